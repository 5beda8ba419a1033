package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionsModel;

import org.apache.commons.lang.StringUtils;

/**
 * Utility methods to read the automatic purge
 * options.
 * 
 *
 */
public final class PurgeOptionUtil {
	
	private PurgeOptionUtil() {
		// Nothing to do.
	}

	/**
	 * @param optionsModel The options model
	 * @return The number of days to keep versions,
	 * 		0 if nothing is chosen
	 */
	public static long getTimeForPurge(OptionsModel optionsModel) {
		// An absent choice yields an empty string, so zero means no purge by age. A non-numeric
		// value throws NumberFormatException.
		String value = getPurgeOptionChoiceValue(
				optionsModel, EnumAutomaticPurge.DAYS.getLiteral());
		if (value != null && !StringUtils.isEmpty(value)) {
			return Long.parseLong(value);
		}
		
		return 0;
	}
	
	/**
	 * @param optionsModel The options model
	 * @return The number of versions to keep, null
	 * 		if nothing is chosen
	 */
	public static Integer getVersionCountForPurge(OptionsModel optionsModel) {
		// Null rather than zero, because a count of zero is acted on and would purge every dated
		// version.
		String value = getPurgeOptionChoiceValue(
				optionsModel, EnumAutomaticPurge.VERSIONS.getLiteral());
		if (value != null && !StringUtils.isEmpty(value)) {
			return Integer.parseInt(value);
		}
		
		return null;
	}
	
	/**
	 * @param optionsModel The options model
	 * @return The size limit of MB to determine which versions should be kept,
	 * 		0 if nothing is chosen
	 */
	public static long getSizeForPurge(OptionsModel optionsModel) {
		String value = getPurgeOptionChoiceValue(
				optionsModel, EnumAutomaticPurge.MB.getLiteral());
		if (value != null && !StringUtils.isEmpty(value)) {
			return Long.parseLong(value);
		}
		
		return 0;
	}
	
	/**
	 * Scans every category named AUTOMATIC_PURGE_CATEGORY_NAME and every option named
	 * AUTOMATIC_PURGE_OPTION_NAME, returning the first choice with the given name. An empty string
	 * when the model, options or choice is missing.
	 */
	private static String getPurgeOptionChoiceValue(OptionsModel optionsModel, String purgeChoiceName) {
		if (optionsModel != null && optionsModel.getOptions() != null) {
			for (OptionCategory category : optionsModel.getOptions().getCategories()) {
				if (category.getName().equals(
						"AUTOMATIC_PURGE_CATEGORY_NAME")) {
					
					for (AbstractOption option : category.getOptions()) {
						if (option.getName().equals(
								"AUTOMATIC_PURGE_OPTION_NAME")) {
							for (OptionChoice choice : option.getPossibleChoices()) {
								if (StringUtils.equals(choice.getName(), purgeChoiceName)) {
									return choice.getValue();
								}
							}
						}
					}
				}
			}
		}
		
		return "";
	}

}
