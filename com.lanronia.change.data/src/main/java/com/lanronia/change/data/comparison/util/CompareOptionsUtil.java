package com.lanronia.change.data.comparison.util;

import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;

import org.eclipse.emf.common.util.EMap;

/**
 * Reads the comparison options of a data comparison job.
 */
public final class CompareOptionsUtil {

	private CompareOptionsUtil() {
	}

	/**
	 * @return whether the job synchronizes the target after comparing (a migration job); a job
	 *         without the option does not
	 */
	public static boolean isAutoSyncEnabled(DataComparisonJob job) {
		return isEnabled(job.getComparisonOptions(), EnumComparisonOptions.AUTO_SYNC);
	}

	/**
	 * @return the options the comparison of the job runs with; an option the job does not hold is
	 *         off
	 */
	public static ComparisonOptions getComparisonOptions(DataComparisonJob job) {
		ComparisonOptions options = new ComparisonOptions();
		EMap<Integer, Boolean> values = job.getComparisonOptions();
		enable(options, values, EnumComparisonOptions.IGNORE_CASE, ComparisonOptions.Option.IGNORE_CASE);
		enable(options, values, EnumComparisonOptions.IGNORE_SPACE, ComparisonOptions.Option.IGNORE_SPACE);
		enable(options, values, EnumComparisonOptions.MATCH_EMPTY_WITH_NULL, ComparisonOptions.Option.MATCH_EMPTY_WITH_NULL);
		enable(options, values, EnumComparisonOptions.CACHE_LONG_DATA_TYPES, ComparisonOptions.Option.CACHE_LONG_DATA_TYPES);
		enable(options, values, EnumComparisonOptions.CHECK_ROWS_FROM_SOURCE, ComparisonOptions.Option.CHECK_ROWS_FROM_SOURCE);
		enable(options, values, EnumComparisonOptions.CHECK_ROWS_FROM_TARGET, ComparisonOptions.Option.CHECK_ROWS_FROM_TARGET);
		enable(options, values, EnumComparisonOptions.USE_HASH, ComparisonOptions.Option.USE_HASH);
		enable(options, values, EnumComparisonOptions.INCLUDE_VIEWS, ComparisonOptions.Option.INCLUDE_VIEWS);
		return options;
	}

	private static void enable(ComparisonOptions options, EMap<Integer, Boolean> values, EnumComparisonOptions key,
			ComparisonOptions.Option option) {
		if (isEnabled(values, key)) {
			options.enableOption(option);
		}
	}

	private static boolean isEnabled(EMap<Integer, Boolean> values, EnumComparisonOptions key) {
		return values != null && Boolean.TRUE.equals(values.get(key.getKey()));
	}
}
