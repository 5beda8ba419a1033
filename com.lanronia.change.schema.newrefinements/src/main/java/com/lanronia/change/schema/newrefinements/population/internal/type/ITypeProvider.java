package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.List;

//******************************************************************************
/**
 * Type provider functional interface
 */
public interface ITypeProvider {
    //==========================================================================
    /**
     * Get provided types.
     * 
     * @return a list of {@link ObjectTypeElement}
     */
    List<ObjectTypeElement> getTypes();
}
