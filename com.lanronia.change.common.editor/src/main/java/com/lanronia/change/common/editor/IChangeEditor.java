package com.lanronia.change.common.editor;

import com.lanronia.change.common.editor.model.IChangeModel;

/**
 * Lets callers reach an editor's model through this type alone.
 */
public interface IChangeEditor
{
    /*
     * Get the model for this custom editor
     */
    public IChangeModel getModel();

}
