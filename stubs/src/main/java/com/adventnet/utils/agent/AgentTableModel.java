// Stand-in for the SNMP agent library type com.adventnet.utils.agent.AgentTableModel: only the members its callers use.

package com.adventnet.utils.agent;

public class AgentTableModel {
  public AgentTableModel() {}
  public void addRow(Object a0) {}
  public void deleteRow(Object a0) {}
  public Object get(int[] a0) { return null; }
  public Object getFirstEntry() { return null; }
  public Object getNext(int[] a0) { return null; }
  public Object getNextEntry(Object a0) { return null; }
}
