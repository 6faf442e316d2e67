/*
 * Resolves the configuration directory once from the servlet context and returns that same path to
 * each configuration file getter.
 */
package com.ibm.ldap.utils;

import java.io.File;

import javax.servlet.ServletContext;

//every config file lives in WEB-INF/config
public class IDSFileLocator
{
  private String configPath;

  public IDSFileLocator(ServletContext context)
  {
    // The trailing separator lets callers append a file name directly.
    configPath = context.getRealPath("/WEB-INF/config") + File.separator;
  }

  public String getAppRegFilePath()
  {
    return configPath;
  }

  public String getMgmtComponentFilePath()
  {
    return configPath;
  }

  public String getServersInfoFilePath()
  {
    return configPath;
  }

  public String getSessionMgmtFilePath()
  {
    return configPath;
  }

  public String getIDSWebAppInfoFilePath()
  {
    return configPath;
  }
}//IDSFileLocator
