/*
 * Groups tasks under a named management component and its component file; addTask appends in call
 * order, and getTasks returns the same Vector, so changing it changes the component.
 */
package com.ibm.ldap.IDSMgmtComponent;

import java.util.Vector;

public class IDSMgmtComponent
{
  private String name;
  private String componentFile;
  private Vector tasks = new Vector();

  public IDSMgmtComponent(String name, String componentFile)
  {
    this.name = name;
    this.componentFile = componentFile;
  }

  public String getName()
  {
    return name;
  }

  public String getComponentFile()
  {
    return componentFile;
  }

  public void addTask(IDSMgmtComponentTask task)
  {
    tasks.add(task);
  }

  public Vector getTasks()
  {
    return tasks;
  }
}//IDSMgmtComponent
