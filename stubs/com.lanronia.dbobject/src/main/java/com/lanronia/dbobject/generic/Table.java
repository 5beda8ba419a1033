/* Stand-in for the maker's database object library (com.lanronia.dbobject): a table, with the
 * foreign keys it holds when they were read with it. */
package com.lanronia.dbobject.generic;

import java.util.Collection;

public interface Table extends ObjectRoot {

	/**
	 * @return the foreign keys of the table that were read with it (as objects that use it), in the
	 *         order read; empty when none were read
	 */
	Collection<ForeignKey> getForeignKeyConstraints();
}
