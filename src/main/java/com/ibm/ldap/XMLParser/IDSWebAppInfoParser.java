/*
 * Builds the console administrator login from two root-element attributes of the web app info
 * file; absent attributes become empty strings rather than null.
 */
package com.ibm.ldap.XMLParser;

import com.ibm.ldap.IDSConfiguration.IDSWebAppInfo;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

//reads IDSWebAppInfo.xml: root attributes consoleAdmin and consoleAdminPassword
public class IDSWebAppInfoParser
{
  public IDSWebAppInfo loadInIDSWebAppInfo(String file) throws SAXException
  {
    Element root = IDSApplicationParser.parseRoot(file);
    return new IDSWebAppInfo(root.getAttribute("consoleAdmin"), root.getAttribute("consoleAdminPassword"));
  }//loadInIDSWebAppInfo
}//IDSWebAppInfoParser
