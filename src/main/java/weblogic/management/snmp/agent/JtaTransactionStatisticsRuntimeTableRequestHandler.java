/*
 * Serves SNMP GET, GETNEXT and SET requests for a table of transaction statistics, with one row
 * per runtime entry obtained through ServerInfo. Each GET or GETNEXT first refreshes the
 * per-server Vector of entries and loads it into the table model when a different Vector object
 * comes back; it rejects the request if the server is down. The request OID is then split into a
 * column sub-identifier and an instance suffix, and the row is looked up in tModelComplete. The
 * per-column processGetRequest writes the value and the final OID into the varbind. SET never
 * writes a column value: it either deletes a row on the REMOVE_ENTRY marker or ends in an error
 * response.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

/**
 * tModelComplete and agentName are not declared here, so they come from BaseTableRequestHandler;
 * this class fills them in its constructor and reads them on every request.
 */
public class JtaTransactionStatisticsRuntimeTableRequestHandler extends BaseTableRequestHandler {


	/**
	 * Column sub-identifiers, taken from the request OID position right after the table prefix;
	 * these values must stay in step with getSubidList and with both switch statements.
	 */
	static final int JTATRANSACTIONSTATISTICSRUNTIMEINDEX                            = 1;
	static final int JTATRANSACTIONSTATISTICSRUNTIMEOBJECTNAME                        = 5;
	static final int JTATRANSACTIONSTATISTICSRUNTIMETYPE                              = 10;
	static final int JTATRANSACTIONSTATISTICSRUNTIMENAME                              = 15;
	static final int JTATRANSACTIONSTATISTICSRUNTIMEPARENT                            = 20;
	static final int JTATRANSACTIONSTATISTICSRUNTIMESECONDSACTIVETOTALCOUNT           = 21;
	static final int JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONABANDONEDTOTALCOUNT    = 22;
	static final int JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT = 23;
	static final int JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT = 24;
	static final int JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT  = 25;
	static final int JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT = 26;


	/**
	 * Table OID prefix of 10 numbers; that length puts the column sub-identifier at index 10 and
	 * the instance suffix from index 11 onward in every request OID.
	 */
	private static final int[] jtaTransactionStatisticsRuntimeTableOidRep=new int[]{1,3,6,1,4,1,140,625,313,1};


	/**
	 * Marker value: a SET carrying SnmpInt -1 deletes the row, and a GET for a missing row writes
	 * -1 into the varbind before failing.
	 */
	private static final int REMOVE_ENTRY                         = -1;

	public static int[] getJtaTransactionStatisticsRuntimeTableOidRep() {
		return jtaTransactionStatisticsRuntimeTableOidRep;
	}

	public int[] getOidRep(){
		return getJtaTransactionStatisticsRuntimeTableOidRep();
	}

	/**
	 * Same values as the column constants above, in ascending order; a new array is built on each
	 * call.
	 */
	protected int[] getSubidList(){
		int subidList[]={1,5,10,15,20,21,22,23,24,25,26};
		return subidList;
	}

	/**
	 * Last Vector handed to setTableVector, compared by reference so the table model is rebuilt
	 * only when ServerInfo returns a different Vector object; it is guarded by the synchronized
	 * blocks.
	 */
	private Vector preVector = null;

	/**
	 * Starts with an empty table model; rows arrive later through setTableVector during
	 * GET/GETNEXT, or through a SET on an unknown instance.
	 */
	public JtaTransactionStatisticsRuntimeTableRequestHandler (BEA_WEBLOGIC_MIB agentName) {
		tModelComplete=new AgentTableModel ();
		this.agentName=agentName;
	}


    /**
     * Entry point for a GET on one varbind: it refreshes the rows, validates the OID, finds the
     * row and delegates the column lookup to the four-argument overload.
     */
    protected void processGetRequest (SnmpVarBind snmpvar, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JtaTransactionStatisticsRuntimeEntry entry=null;

		int oid[]=(int [])snmpvar.getObjectID().toValue ();
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetRequest ");
		// The change event is fired before any validation, so listeners also see requests that
		// later fail with NoSuchInstance.
		fireChangeEvent(createChangeEvent( SnmpAPI.GET_REQ_MSG, node.getSubId(),snmpvar,oid));
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));

		// Locking on the handler keeps the vector refresh, the preVector update and the
		// table-model read together for concurrent GET and GETNEXT calls.
		synchronized(this) {
		    ServerInfo serverInfo = super.setTableVectorForServer(event);
		    // Check if Vector is null or not and Get the values again
		    serverInfo.jtaTransactionStatisticsRuntimeVector = serverInfo.getRuntimeMBeansVector( serverInfo.jtaTransactionStatisticsRuntimeVector, 1207959554, "JtaTransactionStatisticsRuntime", "weblogic.management.snmp.agent.JtaTransactionStatisticsRuntimeEntry", "jtaTransactionStatisticsRuntime" );
		    // Check for Change in the Vector
		    if( preVector != serverInfo.jtaTransactionStatisticsRuntimeVector ) {
			// Reloading the table model here means a row lookup below sees the current set of
			// runtime entries for the server chosen from the event.
			setTableVector( serverInfo.jtaTransactionStatisticsRuntimeVector );
			preVector = serverInfo.jtaTransactionStatisticsRuntimeVector;
		    }

		    int subid;
		    int[] ins;

		    // check if server is up or not
		    if( !serverInfo.isServerUp() ) {
			utils_2.debugPrintLow("JtaTransactionStatisticsTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
			// AgentUtil.throwNoSuchInstance ends the request by throwing, so the lookups below run
			// only for a server that is up.
			AgentUtil.throwNoSuchInstance(event.getVersion());
		    }
		    // Needs at least the prefix, a column and one instance number: with the 10-number
		    // prefix, an OID of 11 numbers fails here, and in a 14-number OID index 10 is the
		    // column (say 22) and indices 11 to 13 form the instance key.
		    if (oid.length < getOidRep().length+2) {
			AgentUtil.throwNoSuchInstance(event.getVersion());
		    }
		    ins=AgentUtil.getInstance(oid,getOidRep().length+1);
		    // The row is found by the instance suffix alone; the column is resolved separately
		    // from the number at index 10.
		    entry =(JtaTransactionStatisticsRuntimeEntry)tModelComplete.get(ins);
		    subid = oid[getOidRep().length];
		    if (entry==null) {
			// The -1 marker is written into the varbind before the NoSuchInstance exception is
			// thrown.
			snmpvar.setVariable(new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(event.getVersion());
		    }


		// Column dispatch happens inside the lock, so the entry cannot be replaced by a concurrent
		// refresh while its getters run.
		processGetRequest(snmpvar,subid,event,entry);
		// This overwrites the OID that the overload set from entry.getInstanceOID(); the reply
		// carries the requested column and the instance parsed from the request.
		snmpvar.setObjectID(AgentUtil.getColumnarOid(getOidRep(),subid,ins));

		}
	}


    /**
     * Fills the varbind from one row and column; a null value or an unknown column throws
     * NoSuchInstance, which processGetNextRequest relies on to skip to the next row.
     */
    protected void processGetRequest (SnmpVarBind snmpvar,int subid, VarBindRequestEvent event, JtaTransactionStatisticsRuntimeEntry entry) throws AgentSnmpException {
	Object retVal=null;
	utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetRequest : req = "+subid);
	switch(subid) {

           case JTATRANSACTIONSTATISTICSRUNTIMEINDEX :
             	// The five text columns (index, object name, type, name, parent) become SnmpString
             	// values.
             	String jtaTransactionStatisticsRuntimeIndex = entry.getJtaTransactionStatisticsRuntimeIndex();
             	if(jtaTransactionStatisticsRuntimeIndex==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpString ((String)jtaTransactionStatisticsRuntimeIndex));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMEOBJECTNAME :
             	String jtaTransactionStatisticsRuntimeObjectName = entry.getJtaTransactionStatisticsRuntimeObjectName();
             	if(jtaTransactionStatisticsRuntimeObjectName==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpString ((String)jtaTransactionStatisticsRuntimeObjectName));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMETYPE :
             	String jtaTransactionStatisticsRuntimeType = entry.getJtaTransactionStatisticsRuntimeType();
             	if(jtaTransactionStatisticsRuntimeType==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpString ((String)jtaTransactionStatisticsRuntimeType));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMENAME :
             	String jtaTransactionStatisticsRuntimeName = entry.getJtaTransactionStatisticsRuntimeName();
             	if(jtaTransactionStatisticsRuntimeName==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpString ((String)jtaTransactionStatisticsRuntimeName));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMEPARENT :
             	String jtaTransactionStatisticsRuntimeParent = entry.getJtaTransactionStatisticsRuntimeParent();
             	if(jtaTransactionStatisticsRuntimeParent==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpString ((String)jtaTransactionStatisticsRuntimeParent));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMESECONDSACTIVETOTALCOUNT :
             	// The counter columns are Integer values wrapped as SnmpInt; null means the row
             	// has no value for that counter.
             	Integer jtaTransactionStatisticsRuntimeSecondsActiveTotalCount = entry.getJtaTransactionStatisticsRuntimeSecondsActiveTotalCount();
             	if(jtaTransactionStatisticsRuntimeSecondsActiveTotalCount==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpInt ((Integer)jtaTransactionStatisticsRuntimeSecondsActiveTotalCount));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONABANDONEDTOTALCOUNT :
             	Integer jtaTransactionStatisticsRuntimeTransactionAbandonedTotalCount = entry.getJtaTransactionStatisticsRuntimeTransactionAbandonedTotalCount();
             	if(jtaTransactionStatisticsRuntimeTransactionAbandonedTotalCount==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpInt ((Integer)jtaTransactionStatisticsRuntimeTransactionAbandonedTotalCount));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT :
             	Integer jtaTransactionStatisticsRuntimeTransactionRolledBackAppTotalCount = entry.getJtaTransactionStatisticsRuntimeTransactionRolledBackAppTotalCount();
             	if(jtaTransactionStatisticsRuntimeTransactionRolledBackAppTotalCount==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpInt ((Integer)jtaTransactionStatisticsRuntimeTransactionRolledBackAppTotalCount));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT :
             	Integer jtaTransactionStatisticsRuntimeTransactionRolledBackResourceTotalCount = entry.getJtaTransactionStatisticsRuntimeTransactionRolledBackResourceTotalCount();
             	if(jtaTransactionStatisticsRuntimeTransactionRolledBackResourceTotalCount==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpInt ((Integer)jtaTransactionStatisticsRuntimeTransactionRolledBackResourceTotalCount));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT :
             	Integer jtaTransactionStatisticsRuntimeTransactionRolledBackSystemTotalCount = entry.getJtaTransactionStatisticsRuntimeTransactionRolledBackSystemTotalCount();
             	if(jtaTransactionStatisticsRuntimeTransactionRolledBackSystemTotalCount==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpInt ((Integer)jtaTransactionStatisticsRuntimeTransactionRolledBackSystemTotalCount));
             	break;

           case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT :
             	Integer jtaTransactionStatisticsRuntimeTransactionRolledBackTimeoutTotalCount = entry.getJtaTransactionStatisticsRuntimeTransactionRolledBackTimeoutTotalCount();
             	if(jtaTransactionStatisticsRuntimeTransactionRolledBackTimeoutTotalCount==null) {
		    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
             	snmpvar.setVariable((SnmpVar)new SnmpInt ((Integer)jtaTransactionStatisticsRuntimeTransactionRolledBackTimeoutTotalCount));
             	break;

           // A column number outside the constants, such as 2 or 27, is reported as NoSuchInstance
           // instead of a generic error.
           default :
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	 		AgentUtil.throwNoSuchInstance (event.getVersion ());
	}
	 // The response OID is rebuilt from the prefix, the column and the row's own instance; for
	 // GETNEXT this is how the reply names the row that was actually found.
	 snmpvar.setObjectID(AgentUtil.getColumnarOid(getOidRep(),subid,entry.getInstanceOID()));
	}


	/**
	 * Handles SET without the lock or the vector refresh used by GET, so it works on whatever rows
	 * tModelComplete holds at that moment.
	 */
	protected void processSetRequest (SnmpVarBind snmpvar,AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JtaTransactionStatisticsRuntimeEntry entry=null;

		int oid[]=(int [])snmpvar.getObjectID().toValue ();
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest ");

		// As in GET, the SET event is fired before any checks.
		fireChangeEvent(createChangeEvent( SnmpAPI.SET_REQ_MSG, node.getSubId(),snmpvar,oid));
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));


		// Uses the same minimum-length rule as GET: prefix, column and at least one instance
		// number.
		if (oid.length < getOidRep().length+2) {
		    AgentUtil.throwNoSuchInstance (event.getVersion ());
		}
		int ins[]=AgentUtil.getInstance(oid,getOidRep().length+1);

		    entry =(JtaTransactionStatisticsRuntimeEntry)tModelComplete.get(ins);
		SnmpVar instanceSnmpvar=snmpvar.getVariable();

		// The removal check runs before index validation and before the column switch, so a -1
		// integer removes the row whatever column the OID names.
		if (instanceSnmpvar instanceof SnmpInt) {
			if (((Integer)(instanceSnmpvar.getVarObject())).intValue()== REMOVE_ENTRY) {
				if (entry!=null) {
					remove(entry);
				}
				// Returning without an exception makes the removal succeed even when no row
				// existed for the instance.
				return ;
			}
		}

		SnmpVar[] objects = new SnmpVar[1];

		// The instance suffix must resolve to an index value through AgentUtil.resolveIndex; if it
		// cannot, the request fails with BadValue.
		SnmpVar indexVar = AgentUtil.resolveIndex( ins ,new byte[]{4});
		if(indexVar == null){
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// When no row exists for a valid instance, a new entry bound to the agent and carrying
		// that instance OID is added to the table model before the column is examined.
		if (entry==null) {
			entry=new JtaTransactionStatisticsRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID( ins );
			tModelComplete.addRow(entry);
		}


		Object retVal=null;
		int subid=node.getSubId();
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : req = "+subid);
		switch(subid) {


		// Every defined column is read-only, so each case answers NoAccess; the break after it is
		// never reached because the call throws.
		case JTATRANSACTIONSTATISTICSRUNTIMEINDEX :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMEOBJECTNAME :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMETYPE :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMENAME :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMEPARENT :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMESECONDSACTIVETOTALCOUNT :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONABANDONEDTOTALCOUNT :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		case JTATRANSACTIONSTATISTICSRUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess (event.getVersion ());
  			break;

		// Column numbers outside the table answer NoSuchInstance, unlike the defined columns,
		// which answer NoAccess.
		default :
			utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
 			AgentUtil.throwNoSuchInstance (event.getVersion ());
		}



	}


	/**
	 * Answers GETNEXT within the column given by the node: it starts after the requested instance,
	 * or at the first row, and returns the first row that has a value in that column.
	 */
	protected void processGetNextRequest(SnmpVarBind snmpvar,AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		JtaTransactionStatisticsRuntimeEntry entry1rst=null;
		JtaTransactionStatisticsRuntimeEntry entry=null;


	     int ins[]=null;
		int oid[]=(int [])snmpvar.getObjectID().toValue ();
		fireChangeEvent(createChangeEvent(SnmpAPI.GETNEXT_REQ_MSG, node.getSubId(),snmpvar,oid));
		utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

		// It takes the same lock and does the same refresh as the GET path, so the row walk sees
		// one consistent table model.
		synchronized(this) {
		    ServerInfo serverInfo = super.setTableVectorForServer(event);
		    // Check if Vector is null or not and Get the values again
		    serverInfo.jtaTransactionStatisticsRuntimeVector = serverInfo.getRuntimeMBeansVector( serverInfo.jtaTransactionStatisticsRuntimeVector, 1207959554, "JtaTransactionStatisticsRuntime", "weblogic.management.snmp.agent.JtaTransactionStatisticsRuntimeEntry", "jtaTransactionStatisticsRuntime" );
		    // Check for Change in the Vector
		    if( preVector != serverInfo.jtaTransactionStatisticsRuntimeVector ) {
			setTableVector( serverInfo.jtaTransactionStatisticsRuntimeVector );
			preVector = serverInfo.jtaTransactionStatisticsRuntimeVector;
		    }

		    // check if server is up or not
		    if( !serverInfo.isServerUp() ) {
			utils_2.debugPrintLow("JtaTransactionStatisticsTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance(event.getVersion());
		    }

			entry1rst=null;
			// An OID that stops at the prefix or the column has no instance yet, so the walk
			// starts at the first row.
			if (oid.length  < getOidRep().length+2) {
				entry1rst=(JtaTransactionStatisticsRuntimeEntry)tModelComplete.getFirstEntry();
			}
			else {
				ins=AgentUtil.getInstance(oid,getOidRep().length+1);
				// getNext returns the row after the given instance, so the requested instance
				// itself is never returned again.
				entry1rst=(JtaTransactionStatisticsRuntimeEntry)tModelComplete.getNext(ins);
			}


			// Rows are tried in table order; a row whose value in this column is null throws
			// inside processGetRequest and is skipped.
			while (entry1rst!=null) {
				utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try {
					// The column comes from node.getSubId(), not from the request OID, so the walk
					// stays inside one column.
					processGetRequest(snmpvar, node.getSubId(), event,entry1rst);
					return;
				}
				catch (AgentSnmpException e) {
					// Any AgentSnmpException moves the walk to the next row; when there are no
					// rows left, entry1rst becomes null and the loop ends.
					entry1rst=(JtaTransactionStatisticsRuntimeEntry)((JtaTransactionStatisticsRuntimeEntry)tModelComplete.getNextEntry(entry1rst));
				}
			}


			// This is reached only after every candidate row was skipped or none existed, which
			// tells the agent to continue past this table.
			if (entry1rst==null) {
				utils_2.debugPrintLow("JtaTransactionStatisticsRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
		}
	}


	/**
	 * Deletes a row for the REMOVE_ENTRY SET; any exception from deleteRow is discarded, so the
	 * SET still returns normally.
	 */
	private void remove(JtaTransactionStatisticsRuntimeEntry entry) {
		try {
			tModelComplete.deleteRow(entry);
		}catch(Exception e) {}
	}
}
