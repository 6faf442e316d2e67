package com.ibm.ldap.XMLParser;

import com.ibm.ldap.IDSConfiguration.IDSSessionMgmt;

import org.xml.sax.SAXException;

//reads IDSSessionMgmt.xml: root attribute timeout, in minutes
public class IDSSessionMgmtParser
{
  public void parseIDSSessionMgmt(String file, IDSSessionMgmt mgmt) throws SAXException
  {
    mgmt.setSessionTimeout(Integer.parseInt(IDSApplicationParser.parseRoot(file).getAttribute("timeout")));
  }//parseIDSSessionMgmt
}//IDSSessionMgmtParser
