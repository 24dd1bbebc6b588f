// Stand-in for the SNMP agent library type com.adventnet.utils.agent.AgentTableModel: the rows of an SNMP table, ordered by their instance OIDs
// (each row's getInstanceOID()), as GETNEXT walks them.

package com.adventnet.utils.agent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AgentTableModel {
  private final List rows = new ArrayList();

  public synchronized void addRow(Object row) {
    int[] oid = oidOf(row);
    int i = 0;
    while (i < rows.size() && compare(oidOf(rows.get(i)), oid) < 0) i++;
    rows.add(i, row);
  }

  public synchronized void deleteRow(Object row) {
    rows.remove(row);
  }

  public synchronized void clear() {
    rows.clear();
  }

  public synchronized Object get(int[] instance) {
    for (int i = 0; i < rows.size(); i++) {
      if (compare(oidOf(rows.get(i)), instance) == 0) return rows.get(i);
    }
    return null;
  }

  public synchronized Object getFirstEntry() {
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** The first row whose instance comes after the given one. */
  public synchronized Object getNext(int[] instance) {
    for (int i = 0; i < rows.size(); i++) {
      if (compare(oidOf(rows.get(i)), instance) > 0) return rows.get(i);
    }
    return null;
  }

  public synchronized Object getNextEntry(Object row) {
    int i = rows.indexOf(row);
    return i < 0 || i + 1 >= rows.size() ? null : rows.get(i + 1);
  }

  static int compare(int[] a, int[] b) {
    for (int i = 0; i < a.length && i < b.length; i++) {
      if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
    }
    return a.length - b.length;
  }

  private static int[] oidOf(Object row) {
    try {
      Method m = row.getClass().getMethod("getInstanceOID", new Class[0]);
      return (int[]) m.invoke(row, new Object[0]);
    } catch (Exception e) {
      throw new IllegalArgumentException("a table row needs getInstanceOID(): " + row.getClass().getName());
    }
  }
}
