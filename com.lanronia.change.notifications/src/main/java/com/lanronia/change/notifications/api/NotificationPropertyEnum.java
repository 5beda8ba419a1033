package com.lanronia.change.notifications.api;

/**
 * Placeholder tags replaced in notification text. Messages use the tag text, not the constant
 * name; JOB_SOURCES uses "$Job_Source".
 */
public enum NotificationPropertyEnum {

	JOB_HOST("$Job_Host"), //$NON-NLS-1$
	JOB_TYPE("$Job_Type"), //$NON-NLS-1$
	JOB_NAME("$Job_Name"), //$NON-NLS-1$
	JOB_SOURCES("$Job_Source"), //$NON-NLS-1$
	JOB_TARGETS("$Job_Targets"), //$NON-NLS-1$
	JOB_NOTES("$Job_Notes"), //$NON-NLS-1$
	JOB_OUTCOME("$Job_Outcome"), //$NON-NLS-1$
	MODULE("$Module"), //$NON-NLS-1$
	DATE_TIME("$Date_Time"), //$NON-NLS-1$
	ELAPSED_TIME("$Elapsed_Time"), //$NON-NLS-1$
	COMPARE_INDEX("$Compare_Index"), //$NON-NLS-1$
	COMPLIANCE_LEVEL("$Compliance_Level");
	
	

	private String tag;

	NotificationPropertyEnum(String tag) {
		this.tag = tag;
	}

	/**
	 * Returns the tag.
	 *
	 * @return the tag.
	 */
	public String getTag() {
		return tag;
	}

}
