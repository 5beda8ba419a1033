/* Stand-in for the maker's platform library (com.lanronia.talon): an element that a tree of the
 * maker's views shows under a label - of a kind (a data source, a database, a folder...), below
 * another element, standing for a model element or (a folder) for none. */
package com.lanronia.talon.core.model;

import com.lanronia.common.datasource.core.support.ETElementTypeEnum;
import com.lanronia.talon.core.support.IETModelElement;

/**
 * An element shown in a tree.
 */
public interface IETPresentationElement {

	/** @return the text the tree shows for the element */
	String getLabel();

	/** @return the name of what the element stands for */
	String getName();

	/** @return the elements the tree shows under this one */
	IETPresentationElement[] getChildren();

	/** @return the element the tree shows this one under, or null at the top */
	IETPresentationElement getParent();

	/** @return the kind of element */
	ETElementTypeEnum getElementType();

	/** @return the model element the element stands for, or null for one that stands for none (a folder) */
	IETModelElement getModelElement();

	/** @return whether the tree shows elements under this one */
	boolean hasChildren();
}
