package com.lanronia.change.common.ui.sourceselection;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;

import java.util.Collection;

/**
 * Lets the user pick the source or target items of a change job editor (data sources, archive
 * versions, standards...), contributed per item type.
 */
public interface IEditorItemSelector {

	/**
	 * Asks the user for the items.
	 * 
	 * @return the chosen items; null when nothing was chosen
	 */
	public Object[] getItems();

	/**
	 * @return the classes of the items this selector hands out
	 */
	@SuppressWarnings("rawtypes")
	public Collection<Class> getSupportedTypes();

	/**
	 * @param project the project whose items are offered
	 */
	public void setProject(String project);

	/**
	 * @param validator decides which items may be combined with the job's other items
	 */
	public void setItemValidator(ICrossPlatformItemValidator validator);

	/**
	 * @param isSource true when the items are chosen for the job's source
	 */
	public void setIsSource(boolean isSource);
}
