/* Stand-in for the maker's database object library (com.lanronia.dbobject): told of each step of a
 * schema archive run. */
package com.lanronia.dbobject.facilities.change.schema.archive.listeners;

public interface ISchemaArchiveListener {

	void archiveEventOccured(SchemaArchiveEvent event);
}
