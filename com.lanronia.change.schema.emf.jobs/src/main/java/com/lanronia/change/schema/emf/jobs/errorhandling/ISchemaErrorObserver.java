/*
 * Observer contract that receives a failure with its error type and message, plus the identifier
 * of the object it concerns.
 */
package com.lanronia.change.schema.emf.jobs.errorhandling;

import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.generic.ObjectIdentifier;

public interface ISchemaErrorObserver extends Observer {
	public void observe(Exception e, EnumErrorType type, String message);

	public void setObjectIdentifier(ObjectIdentifier objectId);

}
