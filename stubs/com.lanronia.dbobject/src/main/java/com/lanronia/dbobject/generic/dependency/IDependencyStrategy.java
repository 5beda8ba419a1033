/* Stand-in for the maker's database object library (com.lanronia.dbobject): tells the objects an
 * operation meets only as the dependencies of the objects chosen for it. */
package com.lanronia.dbobject.generic.dependency;

import com.lanronia.dbobject.generic.ObjectRoot;

public interface IDependencyStrategy {

	/** @return whether the object was not chosen itself, only as what a chosen object depends on */
	boolean isDependency(ObjectRoot root);
}
