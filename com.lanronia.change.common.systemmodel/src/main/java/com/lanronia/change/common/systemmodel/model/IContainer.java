package com.lanronia.change.common.systemmodel.model;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The root interface for all containers to be used in a {@link ISystemManager}.
 */
public interface IContainer extends IAdaptable, IModeledObject {
    /**
     * Determines if a node is loaded.
     * 
     * @return boolean True if the node is loaded
     */
    public boolean isLoaded();
    
    /**
     * Sets the node to a loaded state.
     * 
     * @param loaded
     *            A loaded status
     */
    public void setLoaded(boolean loaded);
}
