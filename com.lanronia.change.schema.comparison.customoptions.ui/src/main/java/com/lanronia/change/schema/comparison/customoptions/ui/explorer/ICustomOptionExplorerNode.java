package com.lanronia.change.schema.comparison.customoptions.ui.explorer;

import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

import org.eclipse.core.resources.IContainer;

/**
 * This interface defines the methods that must be implemented by a custom option node in the explorer (left hand side of
 * the application).
 */
public interface ICustomOptionExplorerNode extends IModeledObject {

    /**
     * {@inheritDoc}
     */
    String getName();

    /**
     * {@inheritDoc}
     */
    void setName(String name);

    /**
     * Returns the node type.
     * 
     * @return ChangeJobsNodeType
     */
    ChangeJobsNodeType getType();

    /**
     * Returns the container.
     * 
     * @return IContainer
     */
    IContainer getContainer();

    /**
     * Sets an input object as the model for the object.
     * 
     * @param modelObject the model object
     */
    void setModelObject(Object modelObject);
}
