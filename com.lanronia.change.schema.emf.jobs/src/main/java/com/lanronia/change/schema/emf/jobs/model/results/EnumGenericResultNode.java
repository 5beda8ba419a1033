package com.lanronia.change.schema.emf.jobs.model.results;

/**
 * The generic group nodes of a result tree that stand for no database object: the group of the
 * server-level objects and the group of the objects of one database. A generic node is told
 * apart by its name, which is the name given here.
 */
public enum EnumGenericResultNode {
	SERVER_OBJECTS(Messages.EnumGenericResultNode_ServerObjects),
	DATABASE_OBJECTS(Messages.EnumGenericResultNode_DatabaseObjects);

	private final String name;

	private EnumGenericResultNode(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the group node
	 */
	public String getName() {
		return name;
	}
}
