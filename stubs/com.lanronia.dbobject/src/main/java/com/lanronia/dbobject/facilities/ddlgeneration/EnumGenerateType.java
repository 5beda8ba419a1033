/* Stand-in for the maker's database object library (com.lanronia.dbobject): the kinds of script the
 * DDL generator writes for an object. */
package com.lanronia.dbobject.facilities.ddlgeneration;

public enum EnumGenerateType {
	/** the script that creates the object, or for a configuration parameter sets its value */
	CREATE
}
