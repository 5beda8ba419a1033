package com.lanronia.change.schema.ui.editor.results.summary;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the results summary table: each row (from ResultsSummaryTableContentProvider) holds the
 * text of its cell; the progress row holds a number, which ProgressRenderer paints, so it has no
 * text.
 */
public class ResultsSummaryTableLabelProvider extends LabelProvider implements ITableLabelProvider {

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        Object[] row = (Object[]) element;
        if (columnIndex < row.length && row[columnIndex] instanceof String) {
            return (String) row[columnIndex];
        }
        return ""; //$NON-NLS-1$
    }
}
