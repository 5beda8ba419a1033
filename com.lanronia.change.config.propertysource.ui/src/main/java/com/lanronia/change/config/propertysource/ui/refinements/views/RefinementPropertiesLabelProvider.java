/*
 * Gives the icon and text for each cell of the refinement tree table. The first column shows an
 * icon chosen by the row's type, and every column's text is read from the row using the model's
 * column type at that index. Column indexes must therefore follow the order of the model's
 * getColumnTypes() list.
 */
package com.lanronia.change.config.propertysource.ui.refinements.views;

import com.lanronia.change.config.propertysource.ui.PropertySourceImageRegistry;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowType;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class RefinementPropertiesLabelProvider implements
		ITableLabelProvider {

	private IRefinementTreeTableModel model = null;

	public RefinementPropertiesLabelProvider(IRefinementTreeTableModel model) {
		assert model != null;
		this.model = model;
	}

	/**
	 * Only column 0 has an icon, and only for SOURCE, PROPERTY and LOADING rows. Any other column
	 * or row type falls through to null, meaning no image.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == 0) {
			IRefinementTableRow row = (IRefinementTableRow)element;
			switch (row.getRowType()) {
			case SOURCE:
				return PropertySourceImageRegistry.getImage(PropertySourceImageRegistry.ICON_PROPERTY_SOURCE);
			case PROPERTY:
				return PropertySourceImageRegistry.getImage(PropertySourceImageRegistry.ICON_PROPERTY);
			case LOADING:
				return PropertySourceImageRegistry.getImage(PropertySourceImageRegistry.ICON_BUSY);
			}
		}
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		IRefinementTableRow row = (IRefinementTableRow)element;
		// The column index is mapped to a column type through the model's list, so column 2 reads
		// row.getValue(model.getColumnTypes().get(2)).
		return row.getValue(model.getColumnTypes().get(columnIndex));
	}

	public void addListener(ILabelProviderListener listener) {
	    
	}

	public void dispose() {
	    
	}

	/**
	 * Returning false tells the viewer that no property change ever needs the labels recomputed.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	    
	}
}
