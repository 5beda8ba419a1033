package com.lanronia.change.schema.ui.results.table.pagination;

import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Interface for table pagination controller.
 * 
 *
 */
public interface ITablePaginationController {

	/**
	 * Sets the first navigation link.
	 * 
	 * @param firstLink
	 *            the firstLink to set
	 */
	void setFirstLink(ImageHyperlink firstLink);

	/**
	 * Sets the back navigation link.
	 * 
	 * @param backLink
	 *            the backLink to set
	 */
	void setBackLink(ImageHyperlink backLink);

	/**
	 * Sets the next navigation link.
	 * 
	 * @param nextLink
	 *            the nextLink to set
	 */
	void setNextLink(ImageHyperlink nextLink);

	/**
	 * Sets the last navigation link.
	 * 
	 * @param lastLink
	 *            the lastLink to set
	 */
	void setLastLink(ImageHyperlink lastLink);

	/**
	 * Updates the UI of this controller when the table changes.
	 * 
	 * @param hasBack
	 *            <code>true</code> if there is a previous page,
	 *            <code>false</code> otherwise
	 * @param hasNext
	 *            <code>true</code> if the is a next page,
	 *            <code>false</code> otherwise
	 * 
	 */
	void notifyTablePaginationChanged(boolean hasBack, boolean hasNext);

	/**
	 * Sets the text that shows the number of the table page.
	 * 
	 * @param pageNumber
	 *            the pageNumber text control
	 */
	void setPageNumberText(Text pageNumber);
}
