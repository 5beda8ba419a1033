package com.lanronia.change.common.mapping.ui.component.action;

/**
 * Entry in a mapping menu: either an action or a separator.
 */
public interface IMappingMenuItemDescriptor {

	/**
	 * May be null when isSeparator returns true.
	 */
	MappingAction getAction();

	boolean isSeparator();
}
