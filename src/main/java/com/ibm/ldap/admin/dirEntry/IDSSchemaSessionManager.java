package com.ibm.ldap.admin.dirEntry;

import com.ibm.ldap.IDSConfiguration.IDSServerInfo;

//a user's session view of the shared schema data for one server
public class IDSSchemaSessionManager
{
  private IDSSchemaDataManager dataManager;
  private IDSServerInfo serverInfo;

  public IDSSchemaSessionManager(IDSSchemaDataManager dataManager, IDSServerInfo serverInfo)
  {
    this.dataManager = dataManager;
    this.serverInfo = serverInfo;
  }
}//IDSSchemaSessionManager
