/*
 * Picks the type provider for a generic type node and gives it the type list and server it was
 * passed, so all four providers start from the same inputs.
 */
package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.schema.newrefinements.population.EnumGenericTypeNode;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.List;

public final class TypeProviderFactory {

	private TypeProviderFactory() {

	}

    public static ITypeProvider getTypeProvider(EnumGenericTypeNode typeNode, List<ObjectTypeElement> types, ServerIdentifier server) {
        switch (typeNode) {
        case SERVER_TYPES:
            return new ServerTypesProvider(types, server);
        case DATABASE_TYPES:
            return new DatabaseTypesProvider(types, server);
        case SCHEMA_TYPES:
            return new SchemaTypesProvider(types, server);
        case TABLES_AND_DEPENDENCIES:
            return new DependenciesTypesProvider(types, server);
        // Any other node value returns null, so callers must check the result.
        default:
            return null;
        }
    }
}
