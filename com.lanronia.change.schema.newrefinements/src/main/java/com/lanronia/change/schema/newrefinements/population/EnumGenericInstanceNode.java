package com.lanronia.change.schema.newrefinements.population;

/**
 * The generic nodes of the instance tree that stand for no object: the group of the server-level
 * objects, and the group of the objects of one database (copied from the owner tree, so it bears
 * the owner tree's name for that group). A generic node is told apart by its name.
 */
public enum EnumGenericInstanceNode {
	SERVER_OBJECTS(Messages.EnumGenericInstanceNode_ServerObjects),
	DATABASE_OBJECTS(Messages.EnumGenericOwnerNode_DatabaseObjects);

	private final String name;

	private EnumGenericInstanceNode(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the generic node
	 */
	public String getName() {
		return name;
	}
}
