package com.lanronia.change.dependency;

/**
 * An interface that will to check dependencies between Objects of 
 * any kind. If an Object is found to be dependent, the dependsOn
 * method will return true. For example, if one would like to see
 * if a project is dependent on an Object, they should call 
 * dependsOn(object); If the method returns true, then the object
 * is a dependency and there should be a constraint that would
 * prevent the deleting or alteration of the Object.
 * 
 */
public interface IDependencyAnalyst {

	/**
	 * Returns true if the analyst has determined that the passed in
	 * object is a dependency
	 * @param obj
	 * @return true if the object is a dependency
	 */
	public boolean dependsOn(Object obj);
}
