/* Stand-in for the maker's platform library (com.lanronia.talon): an element of a tree that belongs
 * to a data source and names it. */
package com.lanronia.talon.core.model.tree;

/**
 * Tells the data source an element of a tree belongs to.
 */
public interface IETDatasourceInfo {

	/** @return the unique identifier of the data source; empty when the element belongs to none */
	String getDatasourceID();
}
