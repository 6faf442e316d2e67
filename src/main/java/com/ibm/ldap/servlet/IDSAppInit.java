package com.ibm.ldap.servlet;

import com.ibm.ldap.IDSConfiguration.IDSServersInfo;
import com.ibm.ldap.IDSConfiguration.IDSSessionMgmt;
import com.ibm.ldap.IDSConfiguration.IDSWebAppInfo;
import com.ibm.ldap.IDSMgmtComponent.IDSMgmtComponent;
import com.ibm.ldap.IDSMgmtComponent.IDSMgmtComponents;
import com.ibm.ldap.XMLParser.IDSApplicationParser;
import com.ibm.ldap.XMLParser.IDSMgmtComponentParser;
import com.ibm.ldap.XMLParser.IDSServersInfoParser;
import com.ibm.ldap.XMLParser.IDSSessionMgmtParser;
import com.ibm.ldap.XMLParser.IDSWebAppInfoParser;
import com.ibm.ldap.admin.dirEntry.IDSSchemaDataManager;
import com.ibm.ldap.utils.IDSFileLocator;
import com.ibm.ldap.utils.IDSTrace;

import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.xml.sax.SAXException;

/*
Config files read at startup (paths come from IDSFileLocator):
* IDSAppReg.xml
* IDSServersInfo.xml
* IDSSessionMgmt.xml
* IDSWebAppInfo.xml

* one management component file for each component listed in IDSAppReg.xml
 */

public class IDSAppInit extends HttpServlet {
    /**
     * Loads the startup configuration into servlet context attributes, which the other servlets
     * read by name. IDSHome reads IDSServersInfo and IDSSchemaDataManager, and IDSRunTask reads
     * IDSMgmtComponents.
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        ServletContext context = getServletContext();
        IDSFileLocator fileLocator = new IDSFileLocator(context);

        //obtain relevant paths
        String appRegPath = fileLocator.getAppRegFilePath();
        String mgmtCompPath = fileLocator.getMgmtComponentFilePath();
        String serversInfoPath = fileLocator.getServersInfoFilePath();
        String sessionMgmtPath = fileLocator.getSessionMgmtFilePath();
        String webAppInfoPath = fileLocator.getIDSWebAppInfoFilePath();

        //obtain relevant filenames
        String appRegFilename = "IDSAppReg.xml";
        String serversInfoFilename = "IDSServersInfo.xml";
        String sessionMgmtFilename = "IDSSessionMgmt.xml";
        String webAppInfoFilename = "IDSWebAppInfo.xml";


        // Every context attribute is set only after all files have parsed. A SAXException is
        // logged and leaves none of them set, so later lookups of these names find nothing.
        try
        {
            //First, load IDSMgmtComponents from IDSAppReg.xml
            String appRegFile = appRegPath + appRegFilename;
            // Only the component list and file names come from IDSAppReg.xml. The loop below reads
            // each component's own file from the component path.
            IDSApplicationParser appParser = new IDSApplicationParser();
            Vector mgmtComponentVector = appParser.loadInIDSMgmtComponents(appRegFile);

            //Now we have the component (without it's complete data).
            //Must now load each component's data from mgmtComponentsPath
            for(int times = 0; times < mgmtComponentVector.size(); times++)
            {
                IDSMgmtComponentParser parser = new IDSMgmtComponentParser();
                IDSMgmtComponent component = (IDSMgmtComponent)mgmtComponentVector.elementAt(times);
                // The component file name is appended directly to the path, so the path must
                // already end with a separator.
                String mgmtCompFile = mgmtCompPath + component.getComponentFile();
                // Fills the component held in the vector in place; no new object is returned.
                parser.parseIDSMgmtComponent(mgmtCompFile, component);
            }

            //Load servers information from input file in servers path
            IDSServersInfo servers_info = new IDSServersInfo();
            IDSServersInfoParser serversParser = new IDSServersInfoParser();
            String serversInfoFile = serversInfoPath + serversInfoFilename;
            serversParser.parseIDSServersInfo(serversInfoFile, servers_info);

            //Load session management from input file in session management path
            IDSSessionMgmt session_mgmt = new IDSSessionMgmt();
            IDSSessionMgmtParser sessionParser = new IDSSessionMgmtParser();
            String sessionMgmtFile = sessionMgmtPath + sessionMgmtFilename;
            sessionParser.parseIDSSessionMgmt(sessionMgmtFile, session_mgmt);

            //Set all components in IDSMgmtComponents object,
            //Move all parsed mgmt compontents to permanent storage - IDSMgmtComponents
            IDSMgmtComponents mgmt_components = new IDSMgmtComponents();
            // Removing from the front keeps the IDSAppReg.xml order when adding to
            // IDSMgmtComponents, and leaves the vector empty.
            while(mgmtComponentVector.size() != 0)
            {
                IDSMgmtComponent component = (IDSMgmtComponent)mgmtComponentVector.remove(0);
                mgmt_components.addComponent(component);
            }

            //Load WebAppInfo
            IDSWebAppInfoParser webAppParser = new IDSWebAppInfoParser();
            String webAppFile = webAppInfoPath + webAppInfoFilename;
            // Unlike the other parsers, this one returns a new object instead of filling one that
            // is passed in.
            IDSWebAppInfo webAppInfo = webAppParser.loadInIDSWebAppInfo(webAppFile);

            //Write mgmt components object to servlet context
            context.setAttribute("IDSMgmtComponents",mgmt_components);
            //Write IDSFileLocator object into servlet context
            context.setAttribute("IDSFileLocator", fileLocator);
            //Write servers info object to servlet context
            context.setAttribute("IDSServersInfo",servers_info);
            //Write session management object to servlet context
            context.setAttribute("IDSSessionMgmt",session_mgmt);
            //Write webAppInfo object to servlet context
            context.setAttribute("IDSWebAppInfo",webAppInfo);
            //Write schemaDataMgr object to servlet context
            context.setAttribute("IDSSchemaDataManager",new IDSSchemaDataManager());
        }
        catch (SAXException f)
        {
            IDSTrace.logError(f);
        }
    }
}
