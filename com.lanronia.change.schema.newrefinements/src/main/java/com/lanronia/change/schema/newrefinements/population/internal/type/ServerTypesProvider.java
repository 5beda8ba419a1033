/*
 * Picks from a shared type list only the server-level object types for the given server. Its test
 * is checked first by the other three providers, which all exclude server types. Any server type
 * therefore appears here and nowhere else.
 */
package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.List;

//******************************************************************************
/**
 * The object type provider with only the server object type elements.
 */
public class ServerTypesProvider implements ITypeProvider {
    /**
     * Held by reference; filtering happens at getTypes time, so the result follows the list's
     * current contents.
     */
    private List<ObjectTypeElement> types;
    private ServerIdentifier server;

    //==========================================================================
    /**
     * Constructor
     * @param types the object type list.
     * @param server the server.
     */
    public ServerTypesProvider(List<ObjectTypeElement> types, ServerIdentifier server) {
        this.types = types;
        this.server = server;
    }

    //==========================================================================
    /**
     * {@inheritDoc}
     */
    public List<ObjectTypeElement> getTypes() {
        // A fresh list per call, in input order. An empty input or a list with no server types
        // gives an empty result, not null.
        List<ObjectTypeElement> serverTypes = new ArrayList<ObjectTypeElement>();
        for (ObjectTypeElement type : types) {
            if (RefinementNodeUtil.isServerType(type, server)) {
                serverTypes.add(type);
            }
        }
        return serverTypes;
    }
}
