/*
 * Hands the viewer the model's data sources as its rows, ignoring the viewer's input; the model is
 * fixed at construction, and input changes and disposal need no work.
 */
package com.lanronia.change.common.ui.licensing.datasources;

import com.lanronia.change.common.ui.licensing.datasources.model.IDatasourceLicenseModel;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Gives the data sources of the licence model as the rows of the table.
 */
public class DatasourceLicenseContentProvider implements IStructuredContentProvider {

    private IDatasourceLicenseModel model = null;

    public DatasourceLicenseContentProvider(IDatasourceLicenseModel model) {
        // The model must not be null; the assert checks this only when assertions are enabled.
        assert model != null;
        this.model = model;
    }

    public Object[] getElements(Object inputElement) {
        // A new array on each call, in the order the model's collection iterates.
        return model.getDatasources().toArray();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
}
