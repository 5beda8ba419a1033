/* Stand-in for the maker's utility library (com.lanronia.utils): one status message of an operation
 * on database objects - its kind, its text and the object it is about. */
package com.lanronia.utils.status;

import com.lanronia.dbconnection.utils.status.EnumMessageStatusType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

public class StatusMessageItem {

	private final EnumMessageStatusType type;
	private final String message;
	private final ObjectIdentifier objectIdentifier;

	/** @param objectIdentifier the object the message is about; null for none */
	public StatusMessageItem(EnumMessageStatusType type, String message, ObjectIdentifier objectIdentifier) {
		this.type = type;
		this.message = message;
		this.objectIdentifier = objectIdentifier;
	}

	public EnumMessageStatusType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	/** @return the object the message is about, or null */
	public ObjectIdentifier getObjectIdentifier() {
		return objectIdentifier;
	}
}
