/* Stand-in for the maker's database object library (com.lanronia.dbobject): one step of a schema
 * archive run - its start, one object archived (progress), an error on an object, or its end
 * (success, failure, cancellation) - with its message, the fraction done (-1 when unknown) and the
 * time estimated to remain. */
package com.lanronia.dbobject.facilities.change.schema.archive.listeners;

import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRuntimeException;

public class SchemaArchiveEvent {

	/** The kinds of step. */
	public enum SchemaArchiveEventType {
		START, PROGRESS, ERROR, SUCCESS, FAILURE, CANCELED
	}

	private final SchemaArchiveEventType type;
	private float progress;
	private final String message;
	private long estimatedTimeRemaining;
	private ObjectIdentifier objectIdentifier;
	private ObjectRuntimeException exception;

	/**
	 * @param progress the fraction of the run done, -1 when it is not known
	 */
	public SchemaArchiveEvent(SchemaArchiveEventType type, float progress, String message) {
		this.type = type;
		this.progress = progress;
		this.message = message;
	}

	public SchemaArchiveEventType getType() {
		return type;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public String getMessage() {
		return message;
	}

	/** @return the time estimated to remain, in milliseconds */
	public long getEstimatedTimeRemaining() {
		return estimatedTimeRemaining;
	}

	public void setEstimatedTimeRemaining(long estimatedTimeRemaining) {
		this.estimatedTimeRemaining = estimatedTimeRemaining;
	}

	/** @return the object archived (progress) or failed on (error); null for other steps */
	public ObjectIdentifier getObjectIdentifier() {
		return objectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifier objectIdentifier) {
		this.objectIdentifier = objectIdentifier;
	}

	/** @return the error of an error step */
	public ObjectRuntimeException getException() {
		return exception;
	}

	public void setException(ObjectRuntimeException exception) {
		this.exception = exception;
	}
}
