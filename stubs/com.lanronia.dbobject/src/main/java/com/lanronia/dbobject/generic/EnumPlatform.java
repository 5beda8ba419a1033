/* Stand-in for the maker's database object library (com.lanronia.dbobject): the platforms of the
 * servers of the object model's data sources. */
package com.lanronia.dbobject.generic;

public enum EnumPlatform {
	SQL_SERVER, SYBASE_ASE, ORACLE, DB2LUW
}
