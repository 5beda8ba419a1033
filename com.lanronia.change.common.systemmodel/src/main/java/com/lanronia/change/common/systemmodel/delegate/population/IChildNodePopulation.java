package com.lanronia.change.common.systemmodel.delegate.population;

import com.lanronia.change.common.systemmodel.model.IContainer;

import java.util.Collection;

/**
 * IChildNodePopulation - The general interface for a hierarchical node population.
 */

public interface IChildNodePopulation {   
    /**
     * 
     * @return a Collection of {@link IContainer} objects for the given {@link IHierarchicalContainer}.
     */
    public Collection<IContainer> populateChildren();
}
