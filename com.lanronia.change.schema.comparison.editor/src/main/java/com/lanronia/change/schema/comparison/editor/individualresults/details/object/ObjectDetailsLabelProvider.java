package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the object details table: each row (from ObjectDetailsContentProvider) holds the text
 * of its cells.
 */
public class ObjectDetailsLabelProvider extends LabelProvider implements ITableLabelProvider {

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        Object[] row = (Object[]) element;
        return columnIndex < row.length && row[columnIndex] != null ? row[columnIndex].toString() : ""; //$NON-NLS-1$
    }
}
