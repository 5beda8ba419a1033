package com.lanronia.change.notifications.api;

/**
 * Enumeration to have option. to send notifications based on job result.
 * 
 */
public enum NotificationOnlyEnum {

	/**
	 * The job outcomes that trigger a notification. Each label is read from Messages when the enum
	 * loads.
	 */
	ON_SUCCESS(Messages.NotificationOnlyEnum_OnlyOnSuccess), 
	ON_FAILURE(Messages.NotificationOnlyEnum_OnlyOnFailure), 
	ALWAYS(Messages.NotificationOnlyEnum_OnlyAlways);

	private String stringRepresentation;

	NotificationOnlyEnum(String stringRepresentation) {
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
	public static NotificationOnlyEnum getType(String stringRepresentation) {
		// Compares against the localized label, ignoring case. Any unknown or null string yields
		// ALWAYS.
		for (NotificationOnlyEnum t : NotificationOnlyEnum.values()) {
			if (t.getStringRepresentation().equalsIgnoreCase(
					stringRepresentation)) {
				return t;
			}
		}
		return NotificationOnlyEnum.ALWAYS;
	}
}
