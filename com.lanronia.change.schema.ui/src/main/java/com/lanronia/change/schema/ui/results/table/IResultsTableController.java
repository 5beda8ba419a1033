package com.lanronia.change.schema.ui.results.table;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.filter.IResultsFilterContainer;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Interface for results table controllers.
 * 
 *
 */
public interface IResultsTableController extends IResultsFilterContainer {

	/**
	 * Sets the table viewer.
	 * 
	 * @param tableViewer
	 *            the table viewer to set
	 */
	void setTableViewer(TableViewer tableViewer);

	/**
	 * Notifies controller that selection changed on tree viewer.
	 * 
	 * @param node
	 *            the newly selected node
	 */
	void notifyTreeSelectionChanged(AbstractResultNode<?> node);

	/**
	 * Notifies controller that checkstate changed on tree viewer.
	 * 
	 * @param node
	 *            the newly checked node
	 */
	void notifyTreeCheckstateChanged(AbstractResultNode<?> node);

	/**
	 * Notifies that interface print the next table page.
	 */
	void notifyNextPagePressed();

	/**
	 * Notifies that interface print the previous table page.
	 */
	void notifyBackPagePressed();

	/**
	 * Notifies that the user has typed an new page number.
	 */
	void notifyPageNumberChanged(int pageNumber);

	/**
	 * Returns the current page number of the paginator.
	 * 
	 * @return the current page number of the paginator.
	 */
	int getCurrentPageNumber();

}
