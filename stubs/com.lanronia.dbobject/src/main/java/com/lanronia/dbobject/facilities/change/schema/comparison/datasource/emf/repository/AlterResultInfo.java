/* Stand-in for the maker's database object library (com.lanronia.dbobject): the result of comparing
 * one object - what was found, and the source and target objects (either may be null). */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository;

import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.ObjectRoot;

public class AlterResultInfo {

	private final AlterType alterType;
	private final ObjectRoot source;
	private final ObjectRoot target;

	public AlterResultInfo(AlterType alterType, ObjectRoot source, ObjectRoot target) {
		this.alterType = alterType;
		this.source = source;
		this.target = target;
	}

	public AlterType getAlterType() {
		return alterType;
	}

	/** @return the object in the source, or null when it is only in the target */
	public ObjectRoot getSource() {
		return source;
	}

	/** @return the object in the target, or null when it is only in the source */
	public ObjectRoot getTarget() {
		return target;
	}
}
