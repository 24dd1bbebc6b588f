// Stand-in for the application server's IDL object marker. The stubs that carry it do not implement
// org.omg.CORBA.Object themselves: the host's ORB did; here its operations are defaults that say so.
package weblogic.corba.idl;

public interface Object extends org.omg.CORBA.Object {
    default boolean _is_a(String repositoryId) { throw noOrb(); }
    /**
     * Equivalence here is reference identity and _non_existent always answers false without asking
     * anything, while an ORB-backed CORBA object leaves both questions to its ORB delegate.
     */
    default boolean _is_equivalent(org.omg.CORBA.Object other) { return this == other; }
    default boolean _non_existent() { return false; }
    default int _hash(int maximum) { return (hashCode() & 0x7fffffff) % (maximum + 1); }
    default org.omg.CORBA.Object _duplicate() { return this; }
    default void _release() { }
    default org.omg.CORBA.Object _get_interface_def() { throw noOrb(); }
    default org.omg.CORBA.Request _request(String operation) { throw noOrb(); }
    default org.omg.CORBA.Request _create_request(org.omg.CORBA.Context ctx, String operation,
            org.omg.CORBA.NVList args, org.omg.CORBA.NamedValue result) { throw noOrb(); }
    default org.omg.CORBA.Request _create_request(org.omg.CORBA.Context ctx, String operation,
            org.omg.CORBA.NVList args, org.omg.CORBA.NamedValue result,
            org.omg.CORBA.ExceptionList exclist, org.omg.CORBA.ContextList ctxlist) { throw noOrb(); }
    default org.omg.CORBA.Policy _get_policy(int type) { throw noOrb(); }
    default org.omg.CORBA.DomainManager[] _get_domain_managers() { throw noOrb(); }
    default org.omg.CORBA.Object _set_policy_override(org.omg.CORBA.Policy[] policies,
            org.omg.CORBA.SetOverrideType how) { throw noOrb(); }
    // the operations below are those of newer CORBA API jars
    default org.omg.CORBA.InterfaceDef _get_interface() { throw noOrb(); }
    default String _repository_id() { throw noOrb(); }
    default org.omg.CORBA.Object _set_policy_overrides(org.omg.CORBA.Policy[] policies,
            org.omg.CORBA.SetOverrideType how) { throw noOrb(); }
    default org.omg.CORBA.Policy _get_client_policy(int type) { throw noOrb(); }
    default org.omg.CORBA.Policy[] _get_policy_overrides(int[] types) { throw noOrb(); }
    default boolean _validate_connection(org.omg.CORBA.PolicyListHolder inconsistent) { return true; }
    default org.omg.CORBA.Object _get_component() { throw noOrb(); }
    default org.omg.CORBA.ORB _get_orb() { throw noOrb(); }

    static org.omg.CORBA.NO_IMPLEMENT noOrb() {
        return new org.omg.CORBA.NO_IMPLEMENT("no ORB in this stand-in");
    }
}
