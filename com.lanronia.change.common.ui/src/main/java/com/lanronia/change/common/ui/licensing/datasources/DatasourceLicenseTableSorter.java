/*
 * Orders rows by the text the viewer's own label provider gives them, so the order follows what
 * the table shows.
 */
package com.lanronia.change.common.ui.licensing.datasources;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts the data sources by their shown text, ignoring case.
 */
@SuppressWarnings("deprecation")
public class DatasourceLicenseTableSorter extends ViewerSorter {

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        // The viewer must be a StructuredViewer with an ILabelProvider, or these casts throw
        // ClassCastException.
        ILabelProvider labels = (ILabelProvider) ((StructuredViewer) viewer).getLabelProvider();
        String text1 = labels.getText(e1);
        String text2 = labels.getText(e2);
        // A null text sorts as the empty string, so it comes first; "Sales" and "sales" compare
        // equal.
        return (text1 == null ? "" : text1).compareToIgnoreCase(text2 == null ? "" : text2); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
