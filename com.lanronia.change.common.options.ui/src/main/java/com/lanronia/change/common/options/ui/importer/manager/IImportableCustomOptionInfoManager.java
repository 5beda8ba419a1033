package com.lanronia.change.common.options.ui.importer.manager;

import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface for methods needed to import or export the custom options
 * 
 */
public interface IImportableCustomOptionInfoManager
{

	/**
	 * Get the root Custom Options container
	 * 
	 * @return the root node
	 */
	IImportableCustomOptionInfoContainer getRoot();

	/**
	 * Get the root options container for the given file path. If the format is incorrect or there
	 * are no valid options, null may be returned.
	 * 
	 * @param filePath
	 *            location of the file containing the custom options in this managers format.
	 * @return a root options container or null
	 */
	IImportableCustomOptionInfoContainer getRoot(String filePath);

	/**
	 * Perform export
	 * 
	 * @param options
	 *            option to export
	 * @param filePath
	 *            the path to store the result
	 * @param progressMonitor
	 * @param append
	 *            whether to append the options to a file which already exist
	 */
	void exportCustomOptions(Set<IImportableCustomOptionInfo> options, String filePath, IProgressMonitor progressMonitor, boolean append);

	/**
	 * Perform import
	 * 
	 * @param selectedOptions
	 *            the options to import
	 * @param fileName
	 *            the file to import from
	 * @param progressMonitor
	 */
	void importCustomOptions(Set<IImportableCustomOptionInfo> selectedOptions, String fileName, IProgressMonitor progressMonitor);

	/**
	 * Get the title to use for this type of options
	 * 
	 * @param pluralize
	 *            true if the title should be plural
	 * @return a string
	 */
	String getCustomOptionTypeTitle(boolean pluralize);
}
