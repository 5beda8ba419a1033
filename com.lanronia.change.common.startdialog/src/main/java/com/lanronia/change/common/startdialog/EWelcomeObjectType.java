package com.lanronia.change.common.startdialog;

/**
 * Enumeration for defining the object types offered by the welcome dialog.
 */
public enum EWelcomeObjectType {

	/**
	 * SETUP has no cheat sheets. For SETUP, GetStartedUtil opens the workspace import wizard
	 * instead.
	 */
	SETUP(Messages.EWelcomeObjectType_SETUP_TYPE), SCHEMA(Messages.EWelcomeObjectType_SCHEMA_TYPE), DATA(
			Messages.EWelcomeObjectType_DATA_TYPE), CONFIG(Messages.EWelcomeObjectType_CONFIG_TYPE);

	private String displayString;

	private EWelcomeObjectType(String text) {
		displayString = text;
	}

	public String getDisplayString() {
		return displayString;
	}
}
