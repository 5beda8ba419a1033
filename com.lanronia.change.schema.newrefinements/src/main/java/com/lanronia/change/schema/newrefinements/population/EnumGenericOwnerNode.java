package com.lanronia.change.schema.newrefinements.population;

/**
 * The generic nodes of the owner tree that stand for no owner: the root holding every owner, and
 * the node of the objects a database holds outside its owners. A generic node is told apart by its
 * name, which is the name given here.
 */
public enum EnumGenericOwnerNode {
	ALL_OWNERS(Messages.EnumGenericOwnerNode_AllOwners),
	DATABASE_OBJECTS(Messages.EnumGenericOwnerNode_DatabaseObjects);

	private final String name;

	private EnumGenericOwnerNode(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the generic node
	 */
	public String getName() {
		return name;
	}
}
