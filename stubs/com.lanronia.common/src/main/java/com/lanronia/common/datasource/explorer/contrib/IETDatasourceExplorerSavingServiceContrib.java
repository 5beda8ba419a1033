/* Stand-in for the maker's data source library (com.lanronia.common): what a plug-in hands the data
 * source explorer so that Save As works on the elements it adds there. */
package com.lanronia.common.datasource.explorer.contrib;

/**
 * Save As for elements of the data source explorer.
 */
public interface IETDatasourceExplorerSavingServiceContrib {

	/** Saves the selected element under a new name. */
	void doSaveAs();

	/** @return whether Save As applies to the selection */
	boolean isSaveAsAllowed();
}
