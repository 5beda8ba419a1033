/*
 * Decides which option objects stay visible by checking them against the display list an
 * AlterOptionsManager supplies. It implements the Commons Collections Predicate, so it can be
 * handed to a filter such as OptionsConfiguration.setDisplayFilter, which keeps only the options
 * for which evaluate returns true.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.Predicate;
import org.apache.log4j.Logger;

/**
 * Filter options based on whether they apply to the Alter jobs we're about to create
 */
@SuppressWarnings({"rawtypes"})
public class AlterDisplayFilter implements Predicate {
	private static final Logger LOG = Logger.getLogger(AlterDisplayFilter.class);
	private final List<Option> displayOptions;

	public AlterDisplayFilter(AlterOptionsManager optionsManager) {
		@SuppressWarnings("unchecked")
		List<Option> displayOptions = optionsManager.getOptionsForDisplay();
		// A null or empty list from the manager becomes an empty list, so evaluate never meets
		// null: it then rejects every LegacyOption and still accepts all other objects.
		if (displayOptions == null || displayOptions.size() <= 0) {
			if (LOG.isDebugEnabled()) {
				LOG.debug(Messages.NoOptionsToDisplay);
			}
			this.displayOptions = new ArrayList<Option>();
		} else {
			this.displayOptions = displayOptions;
		}
	}

	/**
	 * @see org.apache.commons.collections.Predicate#evaluate(java.lang.Object)
	 */
	@Override
	public boolean evaluate(Object object) {
		// Only a LegacyOption is tested, by looking its wrapped option up in the display list with
		// contains; any other object, null included, is kept.
		if (object instanceof LegacyOption) {
			return displayOptions.contains(((LegacyOption)object).getTboltOption());
		} else {
			return true;
		}
	}
}
