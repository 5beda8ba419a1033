/* Stand-in for the maker's database object library (com.lanronia.dbobject): how serious an error met
 * while reading database objects is. */
package com.lanronia.dbobject.facilities.objectpopulation;

public enum ErrorSeverity {
	INFO,
	WARNING,
	ERROR
}
