/*
 * Builds a job's mapping options from its comparison options map. Six mapping options are turned
 * on, each only when the job's entry for it is true.
 */
package com.lanronia.change.data.mapping.options;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;

import org.eclipse.emf.common.util.EMap;

/**
 * Reads the mapping options from the comparison options of a job.
 */
public final class MappingOptionsUtil {

	private MappingOptionsUtil() {
	}

	/**
	 * @return the mapping options the job's comparison options set; an option the job does not
	 *         hold is off
	 */
	public static MappingOptions getMappingOptions(DataComparisonJob job) {
		MappingOptions options = new MappingOptions();
		// The map is keyed by the integer key of each EnumComparisonOptions constant, and enable
		// looks each one up through getKey().
		EMap<Integer, Boolean> values = job.getComparisonOptions();
		enable(options, values, EnumComparisonOptions.MAPPING_OPTION_IGNORE_CASE, MappingOptions.Option.IGNORE_CASE);
		enable(options, values, EnumComparisonOptions.MAPPING_OPTION_IGNORE_SPACE, MappingOptions.Option.IGNORE_SPACE);
		enable(options, values, EnumComparisonOptions.MAPPING_OPTION_IGNORE_UNDERSCORE, MappingOptions.Option.IGNORE_UNDERSCORE);
		enable(options, values, EnumComparisonOptions.INCLUDE_VIEWS, MappingOptions.Option.INCLUDE_VIEWS);
		enable(options, values, EnumComparisonOptions.MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS, MappingOptions.Option.EXCLUDE_COMPUTED_COLUMNS);
		enable(options, values, EnumComparisonOptions.AUTO_SYNC, MappingOptions.Option.AUTOSYNC_JOB);
		return options;
	}

	private static void enable(MappingOptions options, EMap<Integer, Boolean> values, EnumComparisonOptions key,
			MappingOptions.Option option) {
		// Boolean.TRUE.equals treats a missing entry (null) the same as false. For example, a job
		// without an INCLUDE_VIEWS entry leaves INCLUDE_VIEWS off. Options are only ever enabled
		// here, never disabled.
		if (Boolean.TRUE.equals(values.get(key.getKey()))) {
			options.enableOption(option);
		}
	}
}
