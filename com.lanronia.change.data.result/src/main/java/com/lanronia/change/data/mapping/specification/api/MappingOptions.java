package com.lanronia.change.data.mapping.specification.api;

/**
 * The options a mapping follows, as a set of flags.
 */
public class MappingOptions {

	/**
	 * The mapping options; each is a distinct bit.
	 */
	public enum Option {
		/** Tables and columns are matched by name regardless of case. */
		IGNORE_CASE(1),
		/** Tables and columns are matched by name regardless of spaces. */
		IGNORE_SPACE(2),
		/** Tables and columns are matched by name regardless of underscores. */
		IGNORE_UNDERSCORE(4),
		/** Views are mapped as well as tables. */
		INCLUDE_VIEWS(8),
		/** Computed columns are not mapped. */
		EXCLUDE_COMPUTED_COLUMNS(16),
		/** The mapping is for a job that synchronizes the target with the source. */
		AUTOSYNC_JOB(32);

		private final int value;

		Option(int value) {
			this.value = value;
		}

		int getValue() {
			return value;
		}
	}

	private int options = 0;

	public MappingOptions(Option... options) {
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
