package com.lanronia.change.notifications.api;

public enum NotificationReportTypeEnum {
	
	NONE("None"), CSV("CSV"), XML("XML"), HTML("HTML"), PDF("PDF"), RTF("RTF"); //$NON-NLS-1$
	
	private String stringRepresentation;

	NotificationReportTypeEnum(String stringRepresentation) {
		this.stringRepresentation = stringRepresentation;
	}

	/**
	 * Returns string representation of object.
	 *
	 * @return the string representation of object.
	 */
	public String getStringRepresentation() {
		return stringRepresentation;
	}
	
	/**
	 * Returns the extension.
	 *
	 * @return the extension.
	 */
	public String getExtension(){
		// For example PDF gives ".pdf" and NONE gives ".none".
		return "."+stringRepresentation.toLowerCase(); //$NON-NLS-1$
	}
	

	/**
	 * Returns report type object for given string name.
	 * 
	 * @param stringRepresentation
	 *            of requested object.
	 * @return enum object for given string name.
	 */
	public static NotificationReportTypeEnum getType(String stringRepresentation) {
		// Compares against the fixed labels, ignoring case, so "pdf" finds PDF. Any unknown or
		// null name yields NONE.
		for (NotificationReportTypeEnum t : NotificationReportTypeEnum.values()) {
			if (t.getStringRepresentation().equalsIgnoreCase(
					stringRepresentation)) {
				return t;
			}
		}
		return NotificationReportTypeEnum.NONE;
	}

}
