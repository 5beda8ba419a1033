package com.lanronia.change.notifications.api;

public enum NotificationReportToMailEnum {

	ATTACH("Attach"), 
	PUBLISH("Publish");

	private String stringRepresentation;

	NotificationReportToMailEnum(String stringRepresentation) {
		this.stringRepresentation = stringRepresentation;
	}

	public String getStringRepresentation() {
		return stringRepresentation;
	}

	/**
	 * Returns NotificationReportToMailEnum object for given string.
	 *
	 * @param type the string representation of object.
	 * @return NotificationReportToMailEnum object.
	 */
	public static NotificationReportToMailEnum getType(String type) {
		// Unlike the other lookups in this package, unknown or null input returns null, so callers
		// need a null check.
		for(NotificationReportToMailEnum rep : values()){
			if(rep.getStringRepresentation().equalsIgnoreCase(type)){
				return rep;
			}
		}
		return null; 
	}

}
