package com.lanronia.change.common.options.manager;

/**
 * Interface for notifiers to pass up value changes and for listeners to receive
 * them.
 * 
 */
public interface IOptionManagerListener {
	/**
	 * refresh is true when applicability of all options was switched and false for a plain
	 * update().
	 */
	void notifyOptionChanged(String optionName);
	void notifyAllOptionsChanged(boolean refresh);
}
