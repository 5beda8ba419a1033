package com.lanronia.change.config.standard.editor;

import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Contributes to the tabs section
 * 
 * 
 */
public interface IStandardViewerContribution {

    /**
     * Creates the contribution's tab.
     * 
     * @param managedForm
     *            IManagedForm managedForm
     * @param parent
     *            Composite parent
     * @return Control control
     */
    Control createContribution(IManagedForm managedForm, Composite parent);

    /**
     * Sets the standard model.
     * 
     * @param standard
     */
    void setStandardModel(IStandardModel standard);

    /**
     * Sets the standard source.
     * 
     * @param standard
     */
    void setStandardSource(IStandardSource standard);

    /**
     * Dispose contribution.
     */
    void dispose();
}
