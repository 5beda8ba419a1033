package com.lanronia.change.common.options.ui.importer.model;

/**
 * Custom option to be imported
 * 
 */
public interface IImportableCustomOptionInfo extends IImportableCustomOption
{
	/**
	 * Get the actual custom option
	 * 
	 * @return the custom option
	 */
	Object getCustomOption();

	/**
	 * Set the actual custom option
	 * 
	 * @param customOption
	 */
	void setCustomOption(Object customOption);

	/**
	 * Project corresponding to this custom option
	 */
	String getProject();

	/**
	 * Set the project corresponding to this custom option
	 */
	void setProject(String project);

}
