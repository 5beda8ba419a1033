/* Stand-in for the maker's data source library (com.lanronia.common): lets a product block the use
 * of some SQL filter templates. */
package com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.validation;

import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.model.ETFilterTemplateModel;

/**
 * Decides whether a filter template is blocked.
 */
public interface IFilterBlockingIOC {

	/**
	 * @return true if the template may not be changed or used
	 */
	boolean enableFilterBlocking(ETFilterTemplateModel filterTemplateModel);
}
