/*
 * Converts the stored settings of a data comparison job into a ResolutionOptions bit set. It also
 * maps integer option ids to their default values. Ids 4, 5 and 8 are the only ones recognized as
 * resolution options, and each has a default of true.
 */
package com.lanronia.change.data.resolution.options;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;

public final class ResolutionOptionsUtil {

	public static final boolean DEFAULT_DROP_FOREIGN_KEYS = true;
	public static final boolean DEFAULT_WRAP_STATEMENTS_IN_TRANSACTION = true;
	public static final boolean DEFAULT_ENABLE_IDENTITY_MODIFICATIONS = true;

	private ResolutionOptionsUtil() {
	}

	public static ResolutionOptions getResolutionOptions(
			DataComparisonJob comparison) {
		// Starts with no bits set, so an option is enabled only when the job's stored comparison
		// option under its key is true.
		ResolutionOptions options = new ResolutionOptions();
		if (comparison.getComparisonOptions().get(
				EnumComparisonOptions.RESOLUTION_OPTION_DROP_FOREIGN_KEYS
						.getKey())) {
			options.enableOption(ResolutionOptions.Option.DROP_FOREIGN_KEYS);
		}
		if (comparison.getComparisonOptions().get(
				EnumComparisonOptions.RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION
						.getKey())) {
			options.enableOption(ResolutionOptions.Option.WRAP_IN_TRANSACTION);
		}
		if (comparison.getComparisonOptions().get(
				EnumComparisonOptions.RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS
						.getKey())) {
			options
					.enableOption(ResolutionOptions.Option.ENABLE_IDENTITY_MODIFICATIONS);
		}
		return options;
	}

	public static boolean isResolutionOption(Integer id) {
		// Any id other than 4, 5 or 8 is rejected. A null id throws NullPointerException when it
		// is unboxed.
		if (id.intValue() != 5 && 
			    id.intValue() != 4 &&
			    id.intValue() != 8){
			return false;
		}
		return true;

	}

	public static boolean getDefaultValue(int id) {
		// Id 4 maps to the identity-modifications default, 5 to drop foreign keys and 8 to the
		// transaction wrapping. Any other id falls through to false.
		switch (id) {
		case 4:
			return DEFAULT_ENABLE_IDENTITY_MODIFICATIONS;
		case 5:
			return DEFAULT_DROP_FOREIGN_KEYS;
		case 8:
			return DEFAULT_WRAP_STATEMENTS_IN_TRANSACTION; 
		}
        return false;
	}

}
