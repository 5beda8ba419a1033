package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides content for the columns table: the masked column infos of the table selected.
 */
public class SourceColumnContentProvider implements IStructuredContentProvider
{
	/** Model being viewed in the table */
	private PublishedDataSource model = null;

	/**
	 * Constructor
	 * @param aModel Published Datasource
	 */
	public SourceColumnContentProvider(PublishedDataSource aModel)
	{
		this.model = aModel;
	}

	/**
	 * The columns of the input, a collection of MaskedColumnInfo; any other input gives no rows.
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection) {
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[] {};
	}

	@Override
	public void dispose() {
		this.model = null;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Nothing to do here.
	}
}
