package com.ibm.ldap.admin.dirEntry;

//schema data shared by every user of the console
public class IDSSchemaDataManager
{
}//IDSSchemaDataManager
