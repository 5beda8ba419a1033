package com.lanronia.change.config.propertysource.api;

/**
 * Type of DBMS
 * 
 */
public enum DBMSType
{
	/**
	 * Carries no version; IDBMSVersion pairs a type with version numbers.
	 */
	ORACLE, SQLSERVER, DB2, SYBASE, INTERBASE, FIREBIRD;
}
