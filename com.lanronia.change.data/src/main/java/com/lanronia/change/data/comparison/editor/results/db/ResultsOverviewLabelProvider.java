/*
 * Turns each atom comparison result into the cells of the overview table. getColumnText gives the
 * source and target atom names and the four row counts as decimal strings, which
 * ResultsOverviewSorter parses back into numbers. getColumnImage adds a status icon to a count
 * column only when that count is above zero. Any element that is not an atom comparison result
 * gets no image and empty text.
 */
package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The label provider is responsible for converting objects into their text and
 * images. Whatever objects are returned by the content provider needs to be
 * handled by a label provider.
 */
public class ResultsOverviewLabelProvider extends LabelProvider implements ITableLabelProvider{
    private static final String EMPTY_STRING = "";//$NON-NLS-1$
    /**
     * Column positions, in the same order as the columns built by
     * ResultsOverviewTableDescriptor.initDescriptor. The source and target names sit at 1 and 2,
     * and the counts at 3 to 6.
     */
    private static final int COL_DUMMY = 0;
    private static final int COL_SOURCE = 1;
    private static final int COL_TARGET = 2;
    private static final int COL_MATCHED = 3;
    private static final int COL_ONLY_IN_SOURCE = 4;
    private static final int COL_ONLY_IN_TARGET = 5;
    private static final int COL_DIFFERENT = 6;

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {
        if(element != null && element instanceof IAtomComparisonResult){
            Image content = null;
            IAtomComparisonResult result = (IAtomComparisonResult)element;
            
            // Only the four count columns can get an icon. The name columns fall to the default
            // branch and show no image.
            switch(columnIndex){
            case COL_DUMMY:
                // The first column has a width = 0 and thus no image
                content = null;
                break;
            // For example, a matched count of 0 leaves content null, while a count of 3 gives the
            // matched-rows icon.
            case COL_MATCHED:
                int value = result.getMatchedRowCount();
                if(value > 0) {
                    content = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ROWS_MATCHED);
                }
                break;
            case COL_ONLY_IN_SOURCE:
                value = result.getLeftOnlyRowCount();
                if(value > 0) {
                    content = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ROWS_IN_SOURCE);
                }
                break;
            case COL_ONLY_IN_TARGET:
                value = result.getRightOnlyRowCount();
                if(value > 0) {
                    content = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ROWS_IN_TARGET);
                }
                break;
            case COL_DIFFERENT:
                value = result.getDifferentRowCount();
                if(value > 0) {
                    content = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ROWS_DIFFERENT);
                }
                break;
            default:
                content = null;
                break;
            }

            return content;
        }
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object element, int columnIndex) {
        // Returned unchanged when the element is null or not an atom comparison result.
        String content = ResultsOverviewLabelProvider.EMPTY_STRING;
        if(element != null && element instanceof IAtomComparisonResult){
            IAtomComparisonResult result = (IAtomComparisonResult)element;
            
            switch(columnIndex){
            case COL_DUMMY:
                // The zero-width first column gets null rather than an empty string.
                content = null;
                break;
            case COL_SOURCE:
                content = result.getSourceAtomName();
                break;
            case COL_TARGET:
                content = result.getTargetAtomName();
                break;
            case COL_MATCHED:
                // The count is written without grouping, for example 1234 becomes "1234", so
                // Integer.valueOf in the sorter can read it back.
                content = Integer.toString(result.getMatchedRowCount());
                break;
            case COL_ONLY_IN_SOURCE:
                content = Integer.toString(result.getLeftOnlyRowCount());
                break;
            case COL_ONLY_IN_TARGET:
                content = Integer.toString(result.getRightOnlyRowCount());
                break;
            case COL_DIFFERENT:
                content = Integer.toString(result.getDifferentRowCount());
                break;
                default:
                    content = null;
                    break;
            }
        }
        return content;
    }

}
