/* Stand-in for the maker's database object library (com.lanronia.dbobject): what tells listeners of
 * the steps of a schema archive run. */
package com.lanronia.dbobject.facilities.change.schema.archive.listeners;

public interface ISchemaArchiveEventGenerator {

	void addListener(ISchemaArchiveListener listener);

	void removeListener(ISchemaArchiveListener listener);
}
