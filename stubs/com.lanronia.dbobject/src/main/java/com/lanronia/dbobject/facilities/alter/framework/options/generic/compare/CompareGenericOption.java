/* Stand-in for the maker's database object library (com.lanronia.dbobject): a comparison option made
 * at run time (a custom option), which applies to the properties its property trees name; a change
 * of its value is told to its value listener. */
package com.lanronia.dbobject.facilities.alter.framework.options.generic.compare;

import com.lanronia.dbconnection.utils.options.EnumOptionType;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;
import com.lanronia.dbobject.facilities.alter.framework.options.compare.CompareOption;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.OptionValueListener;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.ArrayList;
import java.util.List;

public class CompareGenericOption extends OptionBase implements CompareOption {

	private List<PropertyTreeNode> propertyTrees = new ArrayList<PropertyTreeNode>();

	public CompareGenericOption(EnumOptionType type, String name, Object value, final OptionValueListener listener) {
		super(name, name, name, type, value);
		if (listener != null) {
			addListener(optionName -> listener.optionValueChanged(CompareGenericOption.this));
		}
	}

	/** @param propertyTrees the properties the option applies to, a tree for each object type */
	public void setPropertyTrees(List<PropertyTreeNode> propertyTrees) {
		this.propertyTrees = propertyTrees;
	}

	/** @return whether a tree names the property (any, when null) of objects of the type */
	public boolean isApplicable(EnumObjectType type, EnumTranslatorProperties property) {
		for (PropertyTreeNode tree : propertyTrees) {
			if (names(tree, type, property)) {
				return true;
			}
		}
		return false;
	}

	private static boolean names(PropertyTreeNode node, EnumObjectType type, EnumTranslatorProperties property) {
		if (node.getObjectType() == type && (property == null || node.getProperties().contains(property))) {
			return true;
		}
		for (PropertyTreeNode child : node.getChildren()) {
			if (names(child, type, property)) {
				return true;
			}
		}
		return false;
	}
}
