// Stand-in for the application server type weblogic.management.internal.SaveDomainTrigger: when triggered, writes
// the domain's configuration repository back to its file.

package weblogic.management.internal;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.internal.xml.ConfigurationRepository;
import weblogic.management.internal.xml.ConfigurationRepositoryImpl;
import weblogic.time.common.Triggerable;

public class SaveDomainTrigger implements Triggerable {
  public SaveDomainTrigger(MBeanHome home) {
  }

  public void trigger(Object source) {
    ConfigurationRepository r = Admin.getRepository();
    if (r instanceof ConfigurationRepositoryImpl) {
      try {
        ((ConfigurationRepositoryImpl) r).save();
      } catch (ConfigurationException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
