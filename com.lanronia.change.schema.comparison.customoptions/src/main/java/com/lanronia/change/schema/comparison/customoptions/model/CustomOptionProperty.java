/*
 * Declares a node in a property tree: an integer property ID, a list of child nodes and a link
 * back to the parent node.
 */
package com.lanronia.change.schema.comparison.customoptions.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CustomOptionProperty extends EObject {
	int getPropertyID();

	void setPropertyID(int value);

	EList<CustomOptionProperty> getProperties();

	CustomOptionProperty getParent();

	void setParent(CustomOptionProperty value);

}
