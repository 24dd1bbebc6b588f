/*
 * Stand-in for the application server's descriptor bean EnterpriseBeansMBeanImpl (the server can't be had):
 * only the members the descriptor loaders and the console's EJB method list call; setters store, adders
 * append, getters read.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseBeansMBeanImpl {
    private final List entities = new ArrayList();
    private final List messageDrivens = new ArrayList();
    private final List sessions = new ArrayList();

    public void addEntity(EntityMBeanImpl o) {
        entities.add(o);
    }

    public void addMessageDriven(MessageDrivenMBeanImpl o) {
        messageDrivens.add(o);
    }

    public void addSession(SessionMBeanImpl o) {
        sessions.add(o);
    }

    public List getEntities() {
        return entities;
    }

    public List getSessions() {
        return sessions;
    }
}
