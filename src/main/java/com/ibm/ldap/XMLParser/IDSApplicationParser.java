/*
 * Loads the application registry file into management components, and supplies the shared DOM
 * parsing helper that the other configuration parsers in this package reuse.
 */
package com.ibm.ldap.XMLParser;

import com.ibm.ldap.IDSMgmtComponent.IDSMgmtComponent;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

//reads IDSAppReg.xml: <component name=".." file=".."/> list
public class IDSApplicationParser
{
  //parse a config file into its root element
  static Element parseRoot(String file) throws SAXException
  {
    // IO and parser setup failures are wrapped in SAXException, so callers handle one checked
    // exception type for any load failure.
    try
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement();
    }
    catch (IOException | ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
  }//parseRoot

  public Vector loadInIDSMgmtComponents(String file) throws SAXException
  {
    Vector components = new Vector();
    // getElementsByTagName searches the whole tree in document order, so component elements nested
    // at any depth are found; a missing name or file attribute yields an empty string, not null.
    NodeList list = parseRoot(file).getElementsByTagName("component");
    for (int i = 0; i < list.getLength(); i++)
    {
      Element e = (Element) list.item(i);
      components.add(new IDSMgmtComponent(e.getAttribute("name"), e.getAttribute("file")));
    }//for
    return components;
  }//loadInIDSMgmtComponents
}//IDSApplicationParser
