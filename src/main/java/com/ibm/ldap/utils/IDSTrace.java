/*
 * Provides static logging helpers over one shared java.util.logging logger named com.ibm.ldap.
 */
package com.ibm.ldap.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IDSTrace
{
  private static final Logger logger = Logger.getLogger("com.ibm.ldap");

  public static void logError(Throwable t)
  {
    logger.log(Level.SEVERE, t.toString(), t);
  }//logError

  //diagnostics are logged at FINE
  public static boolean isDiagnosticTraceEnabled()
  {
    // Callers can check this before building costly diagnostic text, since logDiagnostic drops
    // messages below the logger's level.
    return logger.isLoggable(Level.FINE);
  }//isDiagnosticTraceEnabled

  public static void logDiagnostic(String msg)
  {
    logger.fine(msg);
  }//logDiagnostic
}//IDSTrace
