/*
 * Supplies cell text for the publish page's constraint table, one ConstraintObjectModel per row.
 * Column indexes map to property names through PublishTablePage.CONSTRAINTSCOLUMNS, and cells show
 * the constraint's name, type, value or table name. No icons are given, and listeners are neither
 * kept nor notified.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SourceConstraintLabelProvider implements ITableLabelProvider {

	/**
	 * Out-of-range indexes match no property, so those cells get the empty default text.
	 */
	private static boolean isPropertyColumn(int index, String column) {
		if (index < 0 ||
			index >= PublishTablePage.CONSTRAINTSCOLUMNS.length)
			return false;
		return PublishTablePage.CONSTRAINTSCOLUMNS[index].equals(column);
	}

    /*
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // Throws for any other element type, even though no image is returned.
        Assert.isTrue(element instanceof ConstraintObjectModel);
        
        return null;
    }

    /*
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText
     */
    public String getColumnText(Object element, int columnIndex) {
        Assert.isTrue(element instanceof ConstraintObjectModel);
        
        ConstraintObjectModel source = (ConstraintObjectModel) element;
        
        if (isPropertyColumn(columnIndex, PublishTablePage.P_CONSTRAINNAME)) {
        	return source.getName();
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_CONSTRAINTYPE)) {
        	return source.getType();
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_CONSTRAINVALUE)) {
			return source.getValue(); 
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_CONSTRAINTABLE)) {
			// Only the table name is mapped from null to an empty string; the other getters are
			// returned as they are.
			return source.getTableName() == null ? "" : source.getTableName(); 
        }
        
        // Any index not matched above shows empty text.
        return "";
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty
     */
    public boolean isLabelProperty(Object element, String property) {
        // Property-based viewer updates never relabel a row.
        return false;
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener
     */
    public void addListener(ILabelProviderListener listener) {
        return;
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener
     */
    public void removeListener(ILabelProviderListener listener) {
        return;
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose
     */
    public void dispose() {
        // nothing to do
    }
}
