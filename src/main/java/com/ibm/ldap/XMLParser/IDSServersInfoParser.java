/*
 * Appends one server entry to the given list for each server element in the servers file, in
 * document order.
 */
package com.ibm.ldap.XMLParser;

import com.ibm.ldap.IDSConfiguration.IDSServerInfo;
import com.ibm.ldap.IDSConfiguration.IDSServersInfo;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

//reads IDSServersInfo.xml: <server host=".." port=".."/> list
public class IDSServersInfoParser
{
  public void parseIDSServersInfo(String file, IDSServersInfo info) throws SAXException
  {
    NodeList list = IDSApplicationParser.parseRoot(file).getElementsByTagName("server");
    for (int i = 0; i < list.getLength(); i++)
    {
      Element e = (Element) list.item(i);
      // A missing or non-numeric port makes parseInt throw an unchecked NumberFormatException
      // instead of a SAXException, and servers parsed before it stay in the list.
      info.addServer(new IDSServerInfo(e.getAttribute("host"), Integer.parseInt(e.getAttribute("port"))));
    }//for
  }//parseIDSServersInfo
}//IDSServersInfoParser
