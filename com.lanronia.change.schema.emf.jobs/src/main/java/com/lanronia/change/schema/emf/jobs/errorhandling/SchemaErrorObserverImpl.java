/*
 * Turns reported failures into log entries and, for errors tied to a known object, into Error
 * records kept per object type in an error container. setObjectIdentifier must be called before
 * observe for the message to be rebuilt from the object's catalog, schema and name, and for any
 * record to be stored; without an identifier the failure is only logged. The two-argument observe
 * adapts the generic Observer callback, taking the error type from a ThunderboltError's severity.
 */
package com.lanronia.change.schema.emf.jobs.errorhandling;

import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsFactory;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.dbobject.facilities.objectpopulation.ErrorSeverity;
import com.lanronia.dbobject.facilities.objectpopulation.framework.ThunderboltError;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class SchemaErrorObserverImpl implements ISchemaErrorObserver {
	/**
	 * Null when built with the no-argument constructor, in which case observe only logs.
	 */
	private final IErrorContainer	errorContainer;
	private ObjectIdentifier		objectIdentifier;

	private static final Logger		LOG	= Logger.getLogger(SchemaErrorObserverImpl.class);

	public SchemaErrorObserverImpl() {
		errorContainer = null;
	}

	public SchemaErrorObserverImpl(IErrorContainer errorContainer) {
		this.errorContainer = errorContainer;
	}

	public void observe(Exception e, EnumErrorType type, String message) {
		// When an object is set, the caller's message is dropped and replaced by one naming that
		// object.
		if (objectIdentifier != null) {
			message = getMessage();
		}
		log(e, type, message);
		if (errorContainer != null && objectIdentifier != null) {
			// Only ERROR entries are recorded; INFO and WARNING reach the log alone.
			if (type == EnumErrorType.ERROR) {
				EnumObjectType objectType = objectIdentifier.getType_();
				EList<Error> errors = errorContainer.getErrors().get(objectType);
				// The first error of an object type creates that type's list and registers it in
				// the container's map.
				if (errors == null) {
					final EList<Error> l = new BasicEList<Error>();
					errorContainer.getErrors().put(objectType, l);
					errors = errorContainer.getErrors().get(objectType);
				}
				Error currentError = ErrorsFactory.eINSTANCE.createError();
				currentError.setErrorType(type);
				currentError.setObjectIdentifier((ObjectIdentifier) objectIdentifier.clone());
				CharArrayWriter charWriter = new CharArrayWriter();
				// The full stack trace is captured as text so the record keeps it after the
				// exception is gone.
				e.printStackTrace(new PrintWriter(charWriter));
				currentError.setStackTrace(charWriter.toString());
				currentError.setErrorMsg(message);
				currentError.setDate(new Date());
				errors.add(currentError);
			}
		}

	}

	public void setObjectIdentifier(ObjectIdentifier objectIdentifier) {
		this.objectIdentifier = objectIdentifier;
	}

	/**
	 * Severity of a ThunderboltError chooses the type; any other exception is reported as ERROR,
	 * using its localized message, and the call then returns true.
	 */
	public boolean observe(Object e, Object t) {
		Exception exception = (Exception) e;
		EnumErrorType type = EnumErrorType.ERROR;
        if (e instanceof ThunderboltError) {
        	type = getErrorType(((ThunderboltError) e).getSeverity());
        }
		observe(exception, type, exception.getLocalizedMessage());
		return true;
	}

	/**
	 * INFO and WARNING carry over; any other severity, including null, becomes ERROR.
	 */
	private EnumErrorType getErrorType(ErrorSeverity severity) {
		EnumErrorType type = EnumErrorType.ERROR;
		if (severity == ErrorSeverity.INFO) {
			type = EnumErrorType.INFO;
		}
		if (severity == ErrorSeverity.WARNING) {
			type = EnumErrorType.WARNING;
		}
		return type;
	}

	/**
	 * INFO logs the message without the exception; WARNING and every other type log it with the
	 * stack trace.
	 */
	private void log(Exception e, EnumErrorType type, String message) {
		if (type == EnumErrorType.INFO) {
			LOG.info(message);
		} else if (type == EnumErrorType.WARNING) {
			LOG.warn(message, e);
		} else {
			LOG.error(message, e);
		}
	}

	/**
	 * Joins the non-null parts among catalog, schema and name with the Dot separator. Example:
	 * catalog null, schema S, name T gives S and T joined, bound into PopulationError_Object;
	 * schema S with no name gives PopulationError_Owner; no catalog and no schema gives
	 * PopulationError_NoOwner with only the type, even when a name is set.
	 */
	private String getMessage() {
		StringBuffer objectName = new StringBuffer();
		// both appends are always evaluated so that catalog and schema both end up in the name
		boolean noOwner = true;
		noOwner = noOwner & !appendWithSeparator(objectName, objectIdentifier.getCatalog());
		noOwner = noOwner & !appendWithSeparator(objectName, objectIdentifier.getSchema());
		if (noOwner) {
			return Messages.bind(Messages.PopulationError_NoOwner, objectIdentifier.getType_());
		}
		if (appendWithSeparator(objectName, objectIdentifier.getName())) {
			return Messages.bind(Messages.PopulationError_Object, objectIdentifier.getType_(),
					objectName.toString());
		} else {
			return Messages.bind(Messages.PopulationError_Owner, objectIdentifier.getType_(),
					objectName.toString());
		}
	}

	/**
	 * Adds the separator only when the buffer already has text, and returns whether anything was
	 * added; an empty string still counts as added.
	 */
	private boolean appendWithSeparator(StringBuffer stringBuffer, String string) {
		if (string != null) {
			if (stringBuffer.length() > 0) {
				stringBuffer.append(Messages.PopulationError_Dot);
			}
			stringBuffer.append(string);
			return true;
		}
		return false;
	}
}
