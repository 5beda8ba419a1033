/* Stand-in for the maker's connection library (com.lanronia.dbconnection): watches an operation on
 * a server, which hands it each message (an error, a status) it raises. */
package com.lanronia.dbconnection.utils;

public interface Observer {

	/**
	 * @param object what the operation reports, e.g. an error message
	 * @param param what the report is about, e.g. the exception; may be null
	 * @return whether the operation may go on
	 */
	boolean observe(Object object, Object param);
}
