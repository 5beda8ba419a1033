package com.lanronia.change.data.mapping.manager.populators;

import com.lanronia.change.data.mapping.server.schema.DatabaseSchema;
import com.lanronia.change.data.mapping.server.schema.OwnerSliceSchema;
import com.lanronia.change.data.mapping.server.schema.ServerSchema;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;

/**
 * Finds, in what was read of a data source, the part a database or owner slice of a mapping was
 * made from; the part is added when it was not read yet.
 */
public final class SchemaPopulatorFactory {

	private SchemaPopulatorFactory() {
	}

	/**
	 * @return the schema of the database
	 */
	public static DatabaseSchema getDatabaseSchema(ServerSchema serverSchema, Database database) {
		DatabaseSchema schema = serverSchema.getDatabase(database.getName());
		if (schema == null) {
			schema = new DatabaseSchema(database.getName());
			serverSchema.getDatabases().add(schema);
		}
		return schema;
	}

	/**
	 * @return the schema of the owner slice
	 */
	public static OwnerSliceSchema getOwnerSliceSchema(ServerSchema serverSchema, OwnerSlice ownerSlice) {
		DatabaseSchema database = getDatabaseSchema(serverSchema, ownerSlice.getDatabase());
		OwnerSliceSchema schema = database.getOwnerSlice(ownerSlice.getOwnerName());
		if (schema == null) {
			schema = new OwnerSliceSchema(ownerSlice.getOwnerName());
			database.getOwnerSlices().add(schema);
		}
		return schema;
	}
}
