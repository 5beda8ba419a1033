/* Stand-in for the maker's database object library (com.lanronia.dbobject): lets a schema archive
 * run show what it is doing and learn that it is to stop. */
package com.lanronia.dbobject.facilities.change.schema.archive.algoritm;

public interface ISchemaArchiveMonitor {

	boolean isCanceled();

	void subTask(String subTaskName);
}
