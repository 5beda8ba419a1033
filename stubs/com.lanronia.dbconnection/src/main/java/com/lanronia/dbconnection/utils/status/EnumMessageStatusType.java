/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the kinds of status
 * message an operation on a server reports. */
package com.lanronia.dbconnection.utils.status;

public enum EnumMessageStatusType {
	INFO, WARNING, ERROR
}
