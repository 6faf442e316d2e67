/*
 * Holds the configured directory servers in the order they were added and finds one by host name,
 * returning the live Vector rather than a copy.
 */
package com.ibm.ldap.IDSConfiguration;

import java.util.Vector;

public class IDSServersInfo
{
  private Vector servers = new Vector();

  public void addServer(IDSServerInfo server)
  {
    servers.add(server);
  }

  public Vector getServers()
  {
    return servers;
  }

  //null when the host is not configured
  public IDSServerInfo getServer(String host)
  {
    for (int i = 0; i < servers.size(); i++)
    {
      IDSServerInfo server = (IDSServerInfo) servers.elementAt(i);
      // The scan runs in insertion order, so with duplicate hosts the earliest added entry wins.
      if (server.getHost().equals(host))
        return server;
    }//for
    return null;
  }
}//IDSServersInfo
