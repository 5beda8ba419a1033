/*
 * Picks from a shared type list the object types that are tables or depend on a table for the
 * given server. Server types are always excluded first, so a type counted as both a server type
 * and a table dependency goes to ServerTypesProvider instead. It is one of four providers whose
 * tests split the same list with no overlap.
 */
package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.List;

//******************************************************************************
/**
 * The object type provider with object type elements that depends of a table.
 */
public class DependenciesTypesProvider implements ITypeProvider {
    /**
     * Held by reference, so filtering reflects the list's contents when getTypes is called, not
     * when the provider was built.
     */
    private List<ObjectTypeElement> types;
    private ServerIdentifier server;

    //==========================================================================
    /**
     * Constructor
     * @param types the object type list.
     * @param server the server.
     */
    public DependenciesTypesProvider(List<ObjectTypeElement> types, ServerIdentifier server) {
        this.types = types;
        this.server = server;
    }

    //==========================================================================
    /**
     * {@inheritDoc}
     */
    public List<ObjectTypeElement> getTypes() {
        // Built fresh per call, in input order, without modifying the shared list.
        List<ObjectTypeElement> dependencies = new ArrayList<ObjectTypeElement>();
        for (ObjectTypeElement type : types) {
            if (!RefinementNodeUtil.isServerType(type, server) &&
                    RefinementNodeUtil.isTableOrDependecyType(type.getObjectType(), server)) {
                dependencies.add(type);
            }
        }
        return dependencies;
    }
}
