/* Stand-in for the maker's database object library (com.lanronia.dbobject): the unchecked exception
 * of an operation on one database object, naming that object when it is known. */
package com.lanronia.dbobject.generic;

public class ObjectRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private ObjectIdentifier objectIdentifier;

	public ObjectRuntimeException(String message) {
		super(message);
	}

	/**
	 * @param objectIdentifier the object the operation failed on
	 */
	public ObjectRuntimeException(String message, Throwable cause, ObjectIdentifier objectIdentifier) {
		super(message, cause);
		this.objectIdentifier = objectIdentifier;
	}

	/** @return the object the operation failed on, or null when it is not known */
	public ObjectIdentifier getObjectIdentifier() {
		return objectIdentifier;
	}
}
