package com.ibm.ldap.IDSTaskStatus;

import java.util.Hashtable;

//the status of each task a user has run, by task name
public class IDSStatusManager
{
  public static final String DEFAULT_TASKNAME = "Welcome";

  private Hashtable statusObjects = new Hashtable();
  private String currentTaskId = null;

  public boolean isTaskTracked(String taskName)
  {
    return statusObjects.containsKey(taskName);
  }

  public void putReady(String taskName, String message)
  {
    statusObjects.put(taskName, new IDSStatusObject(taskName, IDSStatusObject.READY, message));
  }

  public void putWarningCompletion(String taskName, String message)
  {
    statusObjects.put(taskName, new IDSStatusObject(taskName, IDSStatusObject.WARNING_COMPLETION, message));
  }

  public void setCurrentTaskId(String taskName)
  {
    currentTaskId = taskName;
  }

  //null when there is no current task
  public IDSStatusObject getStatusForCurrentTask()
  {
    if (currentTaskId == null)
      return null;
    return (IDSStatusObject) statusObjects.get(currentTaskId);
  }
}//IDSStatusManager
