package com.lanronia.change.schema.newrefinements.ui.tree;

import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;
import com.lanronia.change.schema.newrefinements.population.EnumGenericTypeNode;

import java.text.CollationKey;
import java.text.Collator;

/**
 * Tree collator is used to sort the tree in a specific manner.
 * 
 */
public class TreeCollator extends Collator {

	/**
	 * Default constructor
	 */
	public TreeCollator() {
		super();
	}

	@Override
	public CollationKey getCollationKey(String source) {
		return null;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Compare function provides the sort order based on the string. This sorts the tree based off the name, server objects are first
	 * then database types.  
	 */
	@Override
	public int compare(String source, String target) {
		// Server names are checked before database names, so server nodes sort ahead of database
		// nodes, which sort ahead of everything else.
		if(source.equals(EnumGenericInstanceNode.SERVER_OBJECTS.getName()) || source.equals(EnumGenericTypeNode.SERVER_TYPES.getName())){
			return Integer.MIN_VALUE;
		} else if (target.equals(EnumGenericInstanceNode.SERVER_OBJECTS.getName()) || target.equals(EnumGenericTypeNode.SERVER_TYPES.getName())){
			return Integer.MAX_VALUE;
		} else if (source.equals(EnumGenericInstanceNode.DATABASE_OBJECTS.getName()) || source.equals(EnumGenericTypeNode.DATABASE_TYPES.getName())){
			return Integer.MIN_VALUE;
		} else if (target.equals(EnumGenericInstanceNode.DATABASE_OBJECTS.getName()) || target.equals(EnumGenericTypeNode.DATABASE_TYPES.getName())){
			return Integer.MAX_VALUE;
		}
		
		// Names that are not generic group nodes fall back to the default-locale collator.
		return getInstance().compare(source, target);
	}
}
