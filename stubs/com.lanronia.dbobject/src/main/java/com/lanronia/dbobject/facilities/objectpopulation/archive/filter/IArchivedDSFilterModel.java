/* Stand-in for the maker's database object library (com.lanronia.dbobject): tells the objects of a
 * stored (archived) model of a data source that its filters keep. */
package com.lanronia.dbobject.facilities.objectpopulation.archive.filter;

import com.lanronia.dbobject.generic.ObjectIdentifier;

public interface IArchivedDSFilterModel {

	/** @return whether the filters keep the object */
	boolean isObjectIncluded(ObjectIdentifier object);
}
