package com.lanronia.change.schema.comparison.customoptions.util;

import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;

import org.eclipse.core.resources.IFile;

/**
 * getIFile names the file that save writes for a new option, so callers can check for a clash
 * first. save reports every failure as CustomOptionSaveException.
 */
public interface ICustomOptionSaveService {

	/**
	 * Saves the given model object on the given Project. If the model already
	 * existed then it will be saved. If it is new then a new file will be
	 * created on the project.
	 * 
	 * @param customOption
	 *            the model to store.
	 * @param project
	 *            project that will save the model
	 * 
	 * @throws CustomOptionSaveException
	 *             in case that there is an error saving the model object.
	 */
	public void save(final CustomOption customOption, final String project)
			throws CustomOptionSaveException;
	
	/**
	 * Gets the file representing the customOptionName on the given project
	 * @param project the project
	 * @param customOptionName the name of the custom option
	 * @return the IFile with the representing Custom Option File
	 */
	public IFile getIFile(final String project, final String customOptionName);
}
