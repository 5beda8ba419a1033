package com.lanronia.change.common.systemmodel.model;

/*
 * The interface for all DTO containers.
 *
 */
public interface IDTOContainer extends IContainer {
    
    /**
     * Sets the name of this Node.
     * 
     * @param name
     *            The name to set
     */
    public void setName(final String name);
        
    /**
     * Gets the name of this object.
     * 
     * @return String name to return
     */
    public String getName();
}
