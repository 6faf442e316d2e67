package com.ibm.ldap.IDSServerStatus;

import com.ibm.ldap.IDSConfiguration.IDSServerInfo;
import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.IDSUserManagement.IDSUser;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.ldap.LdapContext;

//reads the root DSE of a server as the user
public class IDSServerStatusBean
{
  private IDSServerInfo serverInfo;
  private IDSUser user;
  private Attributes rootDSE;
  private String error;

  public void setServerInfo(IDSServerInfo serverInfo)
  {
    this.serverInfo = serverInfo;
  }

  public void setUser(IDSUser user)
  {
    this.user = user;
  }

  public void execute()
  {
    try
    {
      LdapContext ldapContext = IDSUserSecurity.bind(serverInfo, user, null);
      // The empty name addresses the root DSE; "*" requests all user attributes and "+" the
      // operational ones, which a plain read leaves out.
      rootDSE = ldapContext.getAttributes("", new String[] {"*", "+"});
      ldapContext.close();
    }//try
    catch (NamingException e)
    {
      error = e.toString();
    }
  }//execute

  public IDSServerInfo getServerInfo()
  {
    return serverInfo;
  }

  public boolean isRunning()
  {
    return rootDSE != null;
  }

  public Attributes getRootDSE()
  {
    return rootDSE;
  }

  public String getError()
  {
    return error;
  }
}//IDSServerStatusBean
