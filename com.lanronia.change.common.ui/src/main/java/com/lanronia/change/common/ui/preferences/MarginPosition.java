package com.lanronia.change.common.ui.preferences;

/**
 * Enumeration of margin positions supported see the preference class.
 *
 */
public enum MarginPosition {

	/**
	 * Declaration order fixes ordinal() and the order of values().
	 */
	TOP,
	LEFT,
	RIGHT,
	BOTTOM;
}
