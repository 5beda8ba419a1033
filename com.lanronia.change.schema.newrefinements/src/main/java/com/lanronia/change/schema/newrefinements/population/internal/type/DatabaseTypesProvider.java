/*
 * Picks from a shared type list the database-level object types: those that are neither server
 * types, nor table or table-dependency types, nor schema types for the given server. Its test is
 * the complement of the tests in ServerTypesProvider, DependenciesTypesProvider and
 * SchemaTypesProvider. As a result, each element of the same list lands in exactly one of the four
 * providers' results.
 */
package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.List;

//******************************************************************************
/**
 * The object type provider with only the database object type elements.
 */
public class DatabaseTypesProvider implements ITypeProvider {
    /**
     * Kept by reference and filtered only when getTypes runs, so changes made to the list after
     * construction show up in later results.
     */
    private List<ObjectTypeElement> types;
    private ServerIdentifier server;

    //==========================================================================
    /**
     * Constructor
     * @param types the object type list.
     * @param server the server.
     */
    public DatabaseTypesProvider(List<ObjectTypeElement> types, ServerIdentifier server) {
        this.types = types;
        this.server = server;
    }

    //==========================================================================
    /**
     * {@inheritDoc}
     */
    public List<ObjectTypeElement> getTypes() {
        // A new list is returned on each call. Input order is preserved and the input list is left
        // untouched.
        List<ObjectTypeElement> databaseTypes = new ArrayList<ObjectTypeElement>();
        for (ObjectTypeElement type : types) {
            if (!RefinementNodeUtil.isServerType(type, server) &&
                    !RefinementNodeUtil.isTableOrDependecyType(type.getObjectType(), server) &&
                    !RefinementNodeUtil.isSchemaType(type.getObjectType(), server)) {
                databaseTypes.add(type);
            }
        }
        return databaseTypes;
    }
}
