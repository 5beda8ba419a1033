/* Stand-in for the maker's database object library (com.lanronia.dbobject): goes once through the
 * results (or script fragments) of a comparison; closed, it lets go of what it reads from. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import java.util.Iterator;

public interface AlterResultIterator<T> extends Iterator<T> {

	void close();
}
