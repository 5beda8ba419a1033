/* Stand-in for the maker's database object library (com.lanronia.dbobject): names a result that a new
 * comparison result depends on (its parent). */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders;

import com.lanronia.dbobject.generic.ObjectIdentifier;

public class DependencyForwarderInfo {

	private final Long parentID;

	/**
	 * @param parentID the id of the result depended on
	 * @param forwarder the object through which the dependency runs, or null (not kept here)
	 */
	public DependencyForwarderInfo(Long parentID, ObjectIdentifier forwarder) {
		this.parentID = parentID;
	}

	public Long getParentID() {
		return parentID;
	}
}
