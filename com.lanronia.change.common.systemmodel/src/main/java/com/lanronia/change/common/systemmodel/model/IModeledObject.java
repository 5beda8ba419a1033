package com.lanronia.change.common.systemmodel.model;

/**
 * An interface for {@link IContainer}s to encapsulate an underlying object, usually of type {@link Object}.
 *
 */
public interface IModeledObject {

    /**
     * 
     * @return the modeled Object
     */
    public Object getModelObject();

}
