/* Stand-in for the maker's connection library (com.lanronia.dbconnection): how much an operation on
 * a server writes to its log. */
package com.lanronia.dbconnection.utils;

public enum EnumLoggingType {
	/** What the operation logs unless told otherwise. */
	DEFAULT
}
