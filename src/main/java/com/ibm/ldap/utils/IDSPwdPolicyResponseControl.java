package com.ibm.ldap.utils;

import javax.naming.ldap.BasicControl;

/*
Password policy response control, BER encoded as
SEQUENCE { warning [0] CHOICE { timeBeforeExpiration [0] INTEGER,
                                graceAuthNsRemaining [1] INTEGER } OPTIONAL,
           error [1] ENUMERATED OPTIONAL }
 */
public class IDSPwdPolicyResponseControl extends BasicControl
{
  public static final String OID = "1.3.6.1.4.1.42.2.27.8.5.1";

  private boolean timeBeforeExpRead = false;
  private boolean graceLoginsRead = false;
  private boolean error = false;
  private int warningValue = 0;

  public IDSPwdPolicyResponseControl(byte[] encodedValue)
  {
    super(OID, false, encodedValue);
    //skip the sequence tag and length
    int pos = 2;
    if (pos < encodedValue.length && encodedValue[pos] == (byte) 0xa0)
    {
      //warning: one tagged integer inside
      timeBeforeExpRead = encodedValue[pos + 2] == (byte) 0x80;
      graceLoginsRead = encodedValue[pos + 2] == (byte) 0x81;
      for (int i = 0; i < encodedValue[pos + 3]; i++)
        warningValue = (warningValue << 8) | (encodedValue[pos + 4 + i] & 0xff);
      pos += 2 + encodedValue[pos + 1];
    }//if
    error = pos < encodedValue.length && encodedValue[pos] == (byte) 0x81;
  }

  public boolean isWarning()
  {
    return timeBeforeExpRead || graceLoginsRead;
  }

  public boolean isGraceLoginsRead()
  {
    return graceLoginsRead;
  }

  public boolean isTimeBeforeExpRead()
  {
    return timeBeforeExpRead;
  }

  public int getWarningValue()
  {
    return warningValue;
  }

  public boolean isError()
  {
    return error;
  }
}//IDSPwdPolicyResponseControl
