package com.lanronia.change.data.comparison;

/**
 * The options a data comparison runs with, as a set of flags.
 */
public class ComparisonOptions {

	/**
	 * The comparison options; each is a distinct bit.
	 */
	public enum Option {
		/** Character values that differ only in case match. */
		IGNORE_CASE(1),
		/** Character values that differ only in trailing spaces match. */
		IGNORE_SPACE(2),
		/** An empty character value matches a null value. */
		MATCH_EMPTY_WITH_NULL(4),
		/** The values of large columns are kept with the results. */
		CACHE_LONG_DATA_TYPES(8),
		/** Rows only in the source are looked for. */
		CHECK_ROWS_FROM_SOURCE(16),
		/** Rows only in the target are looked for. */
		CHECK_ROWS_FROM_TARGET(32),
		/** Rows are compared by a hash of their values before their values are. */
		USE_HASH(64),
		/** Views are compared as well as tables. */
		INCLUDE_VIEWS(128);

		private final int value;

		Option(int value) {
			this.value = value;
		}

		int getValue() {
			return value;
		}
	}

	private int options = 0;

	public ComparisonOptions(Option... options) {
		for (Option option : options) {
			enableOption(option);
		}
	}

	public boolean isEnabled(Option option) {
		return (options & option.getValue()) != 0;
	}

	public void enableOption(Option option) {
		options |= option.getValue();
	}

	public void disableOption(Option option) {
		options &= ~option.getValue();
	}
}
