package com.lanronia.change.config.standard.editor;

import com.lanronia.change.config.standard.editor.model.IStandardModel;

import java.util.EventListener;

/**
 * The standard model state listener.
 * 
 * 
 */
public interface IModelStateListener extends EventListener {

    /**
     * Notify when the standard is modified.
     * 
     * @param model
     *            IStandardModel The changed model.
     * @param isDirty
     *            boolean True if dirty, false otherwise.
     */
    void dirtyStateChanged(IStandardModel model, boolean isDirty);
    
    /**
     * Notify when the standard is modifiable.
     * 
     * @param model
     *            IStandardModel The changed model.
     * @param modifiable
     *            boolean True if modifiable, false otherwise.
     */
    void modifiableStateChanged(IStandardModel model, boolean modifiable);

}
