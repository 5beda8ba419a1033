/*
 * Sets the plug-in's default preferences from an option set. Each option in each category is
 * stored in the plug-in's preference store under a name built from the category name, option name
 * and base name. Its type code picks the typed setDefault call. Subclasses supply the plug-in,
 * base name and option set through the protected constructor.
 */
package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.comparison.options.OptionsUtils;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionCategory;
import com.lanronia.dbconnection.utils.options.OptionSet;

import java.text.MessageFormat;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * This class initializes the preferences of database objects
 */
public class OptionsPreferenceInitializer extends AbstractPreferenceInitializer {
	private static final Logger LOG = Logger.getLogger(OptionsPreferenceInitializer.class);

	private final OptionSet optionSet;

	private final String baseOptionsName;

	private final AbstractUIPlugin plugin;

	protected OptionsPreferenceInitializer(AbstractUIPlugin plugin, String baseOptionsName, OptionSet optionSet) {
		this.plugin = plugin;
		this.optionSet = optionSet;
		this.baseOptionsName = baseOptionsName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore prefStore = plugin.getPreferenceStore();

		// iterate over all plug-in preferences and set default values
		Collection<OptionCategory> categories = optionSet.getCategories();
		for (OptionCategory category : categories) {
			Collection<Option> options = category.getOptions();

			// The try wraps one category at a time, so an exception such as a failed cast skips
			// only the remaining options of that category, and later categories still get their
			// defaults.
			try {
				for (Option option : options) {
					String optionName = OptionsUtils.getOptionName(category.getName(), option.getName(), this.baseOptionsName);
					Object value = option.getValue();

					// option type codes: 1 = boolean, 2 = string, 5 = int
					switch (option.getOptionType().getType()) {
						case 1:
							// Boolean and Integer values are unboxed for setDefault, so a null
							// value here throws; the catch below logs it and skips the rest of
							// this category.
							prefStore.setDefault(optionName, (Boolean) value);
							break;
						case 2:
							prefStore.setDefault(optionName, (String) value);
							break;
						case 5:
							prefStore.setDefault(optionName, (Integer) value);
							break;
						// Any other type code sets no default and is only logged.
						default:
							LOG.error(MessageFormat.format(Messages.UnhandledOption, option.getOptionType().toString()));
							break;
					}
				}
			} catch (Exception e) {
				LOG.error(Messages.ErrorLoadingOptions, e);
			}
		}
	}
}
