/*
 * Automation interface of the container: create a control, show or hide it, place it, and obtain
 * another container. Every call can fail with IOException or AutomationException.
 */
package com.lantelio.ocxhost;

import com.lantelio.jintegra.AutomationException;

import java.io.IOException;

/**
 * Interface IContainer (2ffdaaad-13f1-11d3-b478-204c4f4f5020) of the OCX container's type library.
 */
public interface IContainer {

  /** Creates the control named by progId and returns an object for it. */
  public Object create(String progId) throws IOException, AutomationException;

  public void setVisible(boolean v) throws IOException, AutomationException;

  /**
   * Position and size are given together in one call.
   */
  public void move(int x, int y, int width, int height) throws IOException, AutomationException;

  public IContainer newContainer() throws IOException, AutomationException;
}
