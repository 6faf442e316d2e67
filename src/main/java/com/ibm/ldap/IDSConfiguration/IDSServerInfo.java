package com.ibm.ldap.IDSConfiguration;

public class IDSServerInfo
{
  private String host;
  private int port;

  public IDSServerInfo(String host, int port)
  {
    this.host = host;
    this.port = port;
  }

  public String getHost()
  {
    return host;
  }

  public String getURL()
  {
    return "ldap://" + host + ":" + port;
  }
}//IDSServerInfo
