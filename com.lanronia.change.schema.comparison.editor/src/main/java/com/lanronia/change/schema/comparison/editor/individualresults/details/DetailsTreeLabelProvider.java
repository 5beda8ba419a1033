/*
 * Supplies the text and image for each column of the details tree by delegating to an ordered list
 * of ColumnDetail objects. Column index i maps to element i of the list. A row may be the root
 * AlterResultInfo or a nested ModificationDetails, and each is routed to the matching ColumnDetail
 * overload.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.details;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Table label provider for the table.
 */
public class DetailsTreeLabelProvider implements ITableLabelProvider{

	/**
	 * The list is kept as given, so later changes to the caller's list show up in the columns.
	 */
	private List<ColumnDetail> columns;

	/**
	 * Creates a new DetailsTreeLabelProvider
	 * @param columns a list of {@link ColumnDetail} with all the columns to be shown on the table.
	 */
	public DetailsTreeLabelProvider(List<ColumnDetail> columns) {
		this.columns = columns;
	}

	/**
	 * Listeners are ignored, so viewers never get label change events from this provider.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {

	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// An index past the last column gives null instead of throwing, and so does an element of
		// any other type.
		if(columnIndex>= columns.size())
			return null;
		else if(element instanceof AlterResultInfo)
			return columns.get(columnIndex).getImage((AlterResultInfo)element);
		else if(element instanceof ModificationDetails)
			return columns.get(columnIndex).getImage((ModificationDetails)element);
		else
			return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// DetailsFileExporter asks for columns 0 to 3. If fewer columns are configured, those
		// calls get null here.
		if(columnIndex>= columns.size())
			return null;
		else if(element instanceof AlterResultInfo)
			return columns.get(columnIndex).getValue((AlterResultInfo)element);
		else if(element instanceof ModificationDetails)
			return columns.get(columnIndex).getValue((ModificationDetails)element);
		else
			return null;
	}
}
