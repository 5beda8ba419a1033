/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of one
 * object type that a custom comparison option applies to, and the objects of other types held by
 * those (a table's keys, say) with their own properties. */
package com.lanronia.dbobject.facilities.alter.framework.options.generic.compare;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.ArrayList;
import java.util.List;

public class PropertyTreeNode {

	private final EnumObjectType objectType;
	private final List<EnumTranslatorProperties> properties = new ArrayList<EnumTranslatorProperties>();
	private final List<PropertyTreeNode> children = new ArrayList<PropertyTreeNode>();

	/** @param objectType the type whose properties the node names; null when not known */
	public PropertyTreeNode(EnumObjectType objectType) {
		this.objectType = objectType;
	}

	public EnumObjectType getObjectType() {
		return objectType;
	}

	/** @return the properties of the type, changed in place */
	public List<EnumTranslatorProperties> getProperties() {
		return properties;
	}

	/** @return the nodes of the objects of other types the type holds, changed in place */
	public List<PropertyTreeNode> getChildren() {
		return children;
	}
}
