package com.lanronia.change.config.standard.editor;

/**
 * Decides whether an object, such as a dragged selection, can be added to the edited standard.
 */
public interface IStandardInputValidator {

    /**
     * Determines whether the specified Object is a valid input for the current
     * standard model.
     * 
     * @param data
     *            The item to validate.
     * @return true if the item is valid, false otherwise
     */
    public boolean isValidStandardItem(Object data);

}
