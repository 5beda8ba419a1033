/* Stand-in for the maker's platform library (com.lanronia.talon): an element that a tree of the
 * maker's views shows under a label. */
package com.lanronia.talon.core.model;

/**
 * An element shown in a tree.
 */
public interface IETPresentationElement {

	/** @return the text the tree shows for the element */
	String getLabel();
}
