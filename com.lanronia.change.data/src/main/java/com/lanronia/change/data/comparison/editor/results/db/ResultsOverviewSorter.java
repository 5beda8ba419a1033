/*
 * Orders the overview rows by the column the table is currently sorted on. It gets each cell's
 * text from the viewer's table label provider. The source and target name columns compare
 * case-insensitively, and the other columns compare as integers. If the table's sort direction is
 * SWT.DOWN, the order is reversed.
 */
package com.lanronia.change.data.comparison.editor.results.db;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Sorter for the results overview table: the name columns sort as text,
 * the count columns sort numerically.
 */

public class ResultsOverviewSorter extends ViewerComparator {
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public int compare(Viewer viewer, Object elem1, Object elem2) {
        int result;
        TableViewer tableViewer = (TableViewer)viewer;
        // The table must have a sort column whose data is an Integer column id. That id is also
        // the index passed to the label provider.
        int id = (Integer)tableViewer.getTable().getSortColumn().getData();
        ITableLabelProvider labeler = (ITableLabelProvider)tableViewer.getLabelProvider();

        switch(id){
        case ResultsOverviewTableDescriptor.SOURCE_INDEX:
        case ResultsOverviewTableDescriptor.TARGET_INDEX:
            String s1 = labeler.getColumnText(elem1, id);
            String s2 = labeler.getColumnText(elem2, id);
            // For example, "Orders" and "accounts" compare as "accounts" before "Orders", whatever
            // their case.
            result = tableViewer.getTable().getSortDirection() == SWT.DOWN ? s2.compareToIgnoreCase(s1) : s1.compareToIgnoreCase(s2);
            break;
        default:
            s1 = labeler.getColumnText(elem1, id);
            s2 = labeler.getColumnText(elem2, id);
                    
            // An empty cell, such as one from an element the label provider does not handle,
            // cannot be parsed, so it falls back to text comparison.
            if (s1.equals("") || s2.equals("")) {
                result = tableViewer.getTable().getSortDirection() == SWT.DOWN ? s2.compareToIgnoreCase(s1) : s1.compareToIgnoreCase(s2);
            } 
            else {
                // Numeric comparison puts "9" before "10", whereas text comparison would put "10"
                // first.
                Integer noMatch1 = Integer.valueOf(s1);
                Integer noMatch2 = Integer.valueOf(s2);
    
                result = tableViewer.getTable().getSortDirection()==SWT.DOWN?noMatch2.compareTo(noMatch1):noMatch1.compareTo(noMatch2);
            }
            
            break;
        }

        return result;
    }
}
