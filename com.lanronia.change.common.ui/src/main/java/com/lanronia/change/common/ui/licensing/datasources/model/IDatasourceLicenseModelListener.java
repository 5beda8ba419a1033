package com.lanronia.change.common.ui.licensing.datasources.model;

import java.util.EventListener;

/**
 * Listener used to get notified of changes to a class implementing
 * IDatasourceLicenseModel interface.
 * 
 */
public interface IDatasourceLicenseModelListener extends EventListener {
	
	/**
	 * @param model
	 *            The IDatasourceLicenseModel implementation that has been
	 *            affected.
	 * @param oldValue
	 *            Old number of available licenses.
	 * @param newValue
	 *            New number of available licenses.
	 * @param total
	 *            the total number of licenses available for the data source
	 *            that changed.
	 * 
	 */
	void availableLicensesChanged(final IDatasourceLicenseModel model,
			final int oldValue, final int newValue, int total);

}
