/*
 * Narrows the data source table by the typed pattern. Because no element counts as matching
 * through its children, each row is kept or hidden only on its own text.
 */
package com.lanronia.change.common.ui.licensing.datasources;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

public class DatasourceLicensePatternFilter extends PatternFilter {

    /**
     * Overriden to return false
     * 
     * @see org.eclipse.ui.dialogs.PatternFilter#isParentMatch(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object)
     */
    @Override
    protected boolean isParentMatch(Viewer viewer, Object element) {
        return false;
    }

}
