package com.lanronia.change.schema.newrefinements.population;

/**
 * The generic nodes of the type tree: its root holding every type, and the categories the types
 * are sorted into (server, database, schema types, and tables with the types that depend on them),
 * in the order the tree shows them. A generic node is told apart by its name.
 */
public enum EnumGenericTypeNode {
	ALL_TYPES(Messages.EnumGenericTypeNode_AllTypes),
	SERVER_TYPES(Messages.EnumGenericTypeNode_ServerTypes),
	DATABASE_TYPES(Messages.EnumGenericTypeNode_DatabaseTypes),
	SCHEMA_TYPES(Messages.EnumGenericTypeNode_SchemaTypes),
	TABLES_AND_DEPENDENCIES(Messages.EnumGenericTypeNode_DependenciesTypes);

	private final String name;

	private EnumGenericTypeNode(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the generic node
	 */
	public String getName() {
		return name;
	}
}
