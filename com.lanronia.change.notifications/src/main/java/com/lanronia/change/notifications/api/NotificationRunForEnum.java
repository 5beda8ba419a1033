package com.lanronia.change.notifications.api;

public enum NotificationRunForEnum {

	WORKBENCH(Messages.NotificationRunForEnum_RunForWorkbench),
	COMMANDLINE(Messages.NotificationRunForEnum_RunForCommandline),
	BOTH(Messages.NotificationRunForEnum_RunForBoth);
	private String stringRepresentation;

	NotificationRunForEnum(String stringRepresentation) {
		this.stringRepresentation = stringRepresentation;
	}

	public String getStringRepresentation() {
		return stringRepresentation;
	}

	/**
	 * Returns enum object for given string name.
	 * 
	 * @param stringRepresentation
	 *            of requested object.
	 * @return enum object for given string name.
	 */
	public static NotificationRunForEnum getType(String stringRepresentation) {
		// Compares against the localized label, ignoring case. Any unknown or null string yields
		// BOTH, so notifications then run in both modes.
		for (NotificationRunForEnum t : NotificationRunForEnum.values()) {
			if (t.getStringRepresentation().equalsIgnoreCase(
					stringRepresentation)) {
				return t;
			}
		}
		return NotificationRunForEnum.BOTH;
	}

}
