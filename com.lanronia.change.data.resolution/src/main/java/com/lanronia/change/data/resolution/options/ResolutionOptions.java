/*
 * Keeps a set of resolution options as bit flags in one int, one bit per Option constant. The
 * constructor enables each option it is given. isEnabled, enableOption and disableOption test, set
 * and clear the bit of a single option.
 */
package com.lanronia.change.data.resolution.options;

public class ResolutionOptions {

	public enum Option {
		/**
		 * Each constant overrides getValue with its own power of two (1, 2, 4), so the options can
		 * be combined in one int without overlapping.
		 */
		DROP_FOREIGN_KEYS {

			@Override
			int getValue() {
				return 1;
			}

		},
		WRAP_IN_TRANSACTION {

			@Override
			int getValue() {
				return 2;
			}
		},
		ENABLE_IDENTITY_MODIFICATIONS {

			@Override
			int getValue() {
				return 4;
			}
		};

		/**
		 * Returns 0 by default, and a 0 flag would never test as enabled, so any new constant
		 * needs its own unused power of two.
		 */
		int getValue() {
			return 0;
		}
	}

	private int options = 0;

	public ResolutionOptions(Option... options) {
		// Enabling the same option twice has no extra effect. With no arguments, every option
		// stays off.
		for (int i = 0; i < options.length; i++) {
			enableOption(options[i]);
		}
	}

	public boolean isEnabled(Option option) {
		// Masks out this option's bit, so other enabled bits don't matter. For example, with
		// options 3 (bits 1 and 2), testing ENABLE_IDENTITY_MODIFICATIONS (4) gives 3 & 4 = 0, so
		// the result is false.
		if ((options & option.getValue()) != 0) {
			return true;
		}
		return false;
	}

	public void enableOption(Option option) {
		options |= option.getValue();
	}

	public void disableOption(Option option) {
		// Clears only this option's bit. For example, 7 & ~2 = 5 leaves the other two options
		// enabled.
		options &= ~option.getValue();
	}

}
