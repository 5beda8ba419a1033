/*
 * Picks from a shared type list the schema-level object types for the given server. A type
 * qualifies only if it is not a server type and not a table or table-dependency type. This
 * ordering means a type that is both a schema type and a table dependency goes to
 * DependenciesTypesProvider. It is one of four providers whose tests split the same list with no
 * overlap.
 */
package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.List;

//******************************************************************************
/**
 * The object type provider with only schema object type elements.
 */
public class SchemaTypesProvider implements ITypeProvider {
    /**
     * Stored by reference and read on each getTypes call, so later edits to the list are
     * reflected.
     */
    private List<ObjectTypeElement> types;
    private ServerIdentifier server;

    //==========================================================================
    /**
     * Constructor
     * @param types the object type list.
     * @param server the server.
     */
    public SchemaTypesProvider(List<ObjectTypeElement> types, ServerIdentifier server) {
        this.types = types;
        this.server = server;
    }

    //==========================================================================
    /**
     * {@inheritDoc}
     */
    public List<ObjectTypeElement> getTypes() {
        // Each call returns a new list in input order and leaves the shared list unchanged.
        List<ObjectTypeElement> schemaTypes = new ArrayList<ObjectTypeElement>();
        for (ObjectTypeElement type : types) {
            if (!RefinementNodeUtil.isServerType(type, server) &&
                    !RefinementNodeUtil.isTableOrDependecyType(type.getObjectType(), server)
                    && RefinementNodeUtil.isSchemaType(type.getObjectType(), server)) {
                schemaTypes.add(type);
            }
        }
        return schemaTypes;
    }
}
