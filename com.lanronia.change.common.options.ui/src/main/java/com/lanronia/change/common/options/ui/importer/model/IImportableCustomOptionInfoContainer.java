package com.lanronia.change.common.options.ui.importer.model;

import java.util.Set;

/**
 * Container for the custom options
 * 
 */
public interface IImportableCustomOptionInfoContainer extends IImportableCustomOption
{
	/**
	 * @return the set of custom options containers
	 */
	Set<IImportableCustomOptionInfoContainer> getImportableCustomOptionsContainers();

	/**
	 * Set the custom options containers
	 */
	void setImportableCustomOptionsContainers(Set<IImportableCustomOptionInfoContainer> containers);

	/**
	 * @return the set of custom options
	 */
	Set<IImportableCustomOptionInfo> getImportableCustomOptions();

	/**
	 * Set the importable custom options
	 */
	void setImportableCustomOptions(Set<IImportableCustomOptionInfo> options);
}
