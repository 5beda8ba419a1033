package com.lanronia.change.common.ui.sourceselection;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;

import java.util.Collection;

/**
 * Lets the user pick the source or target items of a change job. Selectors are contributed to a
 * change editor as "itemSource" elements of the changeEditor extension point; the editor offers a
 * link for each selector whose supported types the job accepts.
 */
public interface IEditorItemSelector {

	/**
	 * Asks the user for items.
	 * 
	 * @return the chosen objects, or null when nothing was chosen
	 */
	Object[] getItems();

	/**
	 * @return the classes of the objects this selector hands out
	 */
	Collection<Class> getSupportedTypes();

	/**
	 * @param project the project of the job the items are chosen for
	 */
	void setProject(String project);

	/**
	 * @param validator decides which items may be combined with the job's other items
	 */
	void setItemValidator(ICrossPlatformItemValidator validator);

	/**
	 * @param isSource true when the source item is chosen, false for targets
	 */
	void setIsSource(boolean isSource);
}
