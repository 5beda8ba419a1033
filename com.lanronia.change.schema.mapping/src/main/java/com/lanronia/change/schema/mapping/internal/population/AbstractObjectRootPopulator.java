/*
 * Base class for owner populators; it holds the change job item that each subclass uses when its
 * populate method builds ObjectRoot results.
 */
package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

public abstract class AbstractObjectRootPopulator implements IObjectRootPopulator {
    protected ChangeJobItem<?> changeJobItem;
    
    /**
     * Constructor.
     * 
     * @param changeJobItem the change job item
     */
    public AbstractObjectRootPopulator(ChangeJobItem<?> changeJobItem) {
        this.changeJobItem = changeJobItem;
    }
}
