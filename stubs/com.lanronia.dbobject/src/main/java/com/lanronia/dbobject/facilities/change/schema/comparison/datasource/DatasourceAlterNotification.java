/* Stand-in for the maker's database object library (com.lanronia.dbobject): what the observers of a
 * comparison are told for each object compared - the target (by name), the source and target
 * objects (either may be null), the result kept, and the error met, if any. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.ObjectRoot;

public class DatasourceAlterNotification {

	private final String target;
	private final ObjectRoot sourceObj;
	private final ObjectRoot targetObj;
	private final AlterResultInfo result;
	private final String errorMessage;
	private final Exception exception;

	DatasourceAlterNotification(String target, ObjectRoot sourceObj, ObjectRoot targetObj, AlterResultInfo result,
			String errorMessage, Exception exception) {
		this.target = target;
		this.sourceObj = sourceObj;
		this.targetObj = targetObj;
		this.result = result;
		this.errorMessage = errorMessage;
		this.exception = exception;
	}

	/** @return the name of the target data source compared */
	public String getTarget() {
		return target;
	}

	/** @return the source's object, or null when only the target holds it */
	public ObjectRoot getSourceObj() {
		return sourceObj;
	}

	/** @return the target's object, or null when only the source holds it */
	public ObjectRoot getTargetObj() {
		return targetObj;
	}

	/** @return the result kept for the object */
	public AlterResultInfo getResult() {
		return result;
	}

	/** @return the message of the error met comparing the object, or null */
	public String getErrorMessage() {
		return errorMessage;
	}

	/** @return the error met comparing the object, or null */
	public Exception getException() {
		return exception;
	}
}
