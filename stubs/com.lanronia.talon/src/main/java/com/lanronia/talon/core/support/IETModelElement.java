/* Stand-in for the maker's platform library (com.lanronia.talon): a model object (a data source, a
 * database object) that elements of the maker's trees stand for. */
package com.lanronia.talon.core.support;

public interface IETModelElement {

	/** @return the model object (a data source, a database object) the element is */
	Object getData();
}
