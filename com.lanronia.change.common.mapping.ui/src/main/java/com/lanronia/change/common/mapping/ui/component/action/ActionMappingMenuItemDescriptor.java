/*
 * Wraps a single MappingAction as a menu entry that is never a separator.
 */
package com.lanronia.change.common.mapping.ui.component.action;

public class ActionMappingMenuItemDescriptor implements IMappingMenuItemDescriptor {

	private final MappingAction action;

	public ActionMappingMenuItemDescriptor(final MappingAction action) {
		this.action = action;
	}

	public MappingAction getAction() {
		return action;
	}

	public boolean isSeparator() {
		return false;
	}

}
