/*
 * Adds the tasks declared in a component definition file to an existing component, in document
 * order, after any tasks it already has.
 */
package com.ibm.ldap.XMLParser;

import com.ibm.ldap.IDSMgmtComponent.IDSMgmtComponent;
import com.ibm.ldap.IDSMgmtComponent.IDSMgmtComponentTask;
import com.ibm.ldap.IDSMgmtComponent.IDSSecurityRoles;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

//reads a component file: <task name=".." class=".." roles=".."/> list
public class IDSMgmtComponentParser
{
  public void parseIDSMgmtComponent(String file, IDSMgmtComponent component) throws SAXException
  {
    NodeList list = IDSApplicationParser.parseRoot(file).getElementsByTagName("task");
    for (int i = 0; i < list.getLength(); i++)
    {
      Element e = (Element) list.item(i);
      // Each task gets its own roles object, parsed from the space-separated roles attribute.
      component.addTask(new IDSMgmtComponentTask(e.getAttribute("name"), e.getAttribute("class"),
          new IDSSecurityRoles(e.getAttribute("roles"))));
    }//for
  }//parseIDSMgmtComponent
}//IDSMgmtComponentParser
