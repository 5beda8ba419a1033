/*
 * Orders table rows by a chosen column, delegating the comparison to that column and reversing the
 * result when sorting descending.
 */
package com.lanronia.change.compliance.ui.view;

import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelItem;
import com.lanronia.change.compliance.ui.view.model.impl.ComplianceColumn;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class ComplianceViewSorter extends ViewerSorter {

    private ComplianceColumn sortColumn = null;
    /**
     * Starts descending, and the first setSortColumn call keeps it so, because no column is
     * current yet.
     */
    private boolean sortAscending = false;

    public int compare(Viewer viewer, Object e1, Object e2) {

        IComplianceViewModelItem item1 = (IComplianceViewModelItem) e1;
        IComplianceViewModelItem item2 = (IComplianceViewModelItem) e2;

        // Null items come first in both directions, because these results are returned before the
        // direction is applied.
        if(item1 == null && item2 == null){
            return 0;
        }else if(item1 == null && item2 != null){
            return -1;
        }else if(item1 != null && item2 == null){
            return 1;
        }
        // setSortColumn must have been called before this, since sortColumn starts as null.
        int compareValue = sortColumn.compare(item1, item2);
        return sortAscending ? compareValue : -compareValue;
    }

    public void setSortColumn(ComplianceColumn column) {
        // check to see if we already have the passed column. If so,
        // toggle the ascending flag.
        if (column.equals(sortColumn)) {
            sortAscending = !sortAscending;
        }
        sortColumn = column;
    }

    public boolean getSortAscending() {
        return sortAscending;
    }

}
