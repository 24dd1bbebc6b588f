/*
 * Stand-in for the application server's descriptor bean MessageDrivenDestinationMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class MessageDrivenDestinationMBeanImpl {
    private String destinationType;
    private String subscriptionDurability;

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setSubscriptionDurability(String subscriptionDurability) {
        this.subscriptionDurability = subscriptionDurability;
    }
}
