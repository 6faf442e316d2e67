package com.ibm.ldap.IDSMgmtComponent;

import java.util.Vector;

public class IDSMgmtComponents
{
  private Vector components = new Vector();

  public void addComponent(IDSMgmtComponent component)
  {
    components.add(component);
  }

  public Vector getComponents()
  {
    return components;
  }

  //null when no component has the task
  public IDSMgmtComponentTask getComponentTask(String name)
  {
    // Components are searched in insertion order, then tasks within each, so when two components
    // define the same task name the first one added wins.
    for (int i = 0; i < components.size(); i++)
    {
      Vector tasks = ((IDSMgmtComponent) components.elementAt(i)).getTasks();
      for (int j = 0; j < tasks.size(); j++)
      {
        IDSMgmtComponentTask task = (IDSMgmtComponentTask) tasks.elementAt(j);
        if (task.getName().equals(name))
          return task;
      }//for
    }//for
    return null;
  }
}//IDSMgmtComponents
