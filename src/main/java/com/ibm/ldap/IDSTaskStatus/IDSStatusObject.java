/*
 * Holds one task's status: the task name, a status string such as the constants below, and a
 * message to show the user.
 */
package com.ibm.ldap.IDSTaskStatus;

public class IDSStatusObject
{
  /**
   * The status manager keys these objects by task name, so storing a new one for a task replaces
   * its earlier status.
   */
  public static final String READY = "Ready";
  public static final String WARNING_COMPLETION = "Completed with warnings";

  private String taskName;
  private String status;
  private String message;

  public IDSStatusObject(String taskName, String status, String message)
  {
    this.taskName = taskName;
    this.status = status;
    this.message = message;
  }

  public String getTaskName()
  {
    return taskName;
  }

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }
}//IDSStatusObject
