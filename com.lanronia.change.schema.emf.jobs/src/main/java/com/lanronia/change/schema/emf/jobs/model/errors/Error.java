package com.lanronia.change.schema.emf.jobs.model.errors;

import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Error</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorType <em>Error Type</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getObjectIdentifier <em>Object Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getResultId <em>Result Id</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorMsg <em>Error Msg</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getStackTrace <em>Stack Trace</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getDate <em>Date</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getError()
 */
public interface Error extends EObject {
	/**
	 * Returns the value of the '<em><b>Error Type</b></em>' attribute.
	 * The default value is {@link com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType#ERROR}.
	 * The literals are from the enumeration
	 * {@link com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType}.
	 * @return the value of the '<em>Error Type</em>' attribute.
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType
	 * @see #setErrorType(EnumErrorType)
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getError_ErrorType()
	 */
	EnumErrorType getErrorType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorType <em>Error Type</em>}' attribute.
	 * @param value the new value of the '<em>Error Type</em>' attribute.
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType
	 * @see #getErrorType()
	 */
	void setErrorType(EnumErrorType value);

	/**
	 * Returns the value of the '<em><b>Object Identifier</b></em>' containment reference.
	 * @return the value of the '<em>Object Identifier</em>' containment reference.
	 * @see #setObjectIdentifier(ObjectIdentifier)
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getError_ObjectIdentifier()
	 */
	ObjectIdentifier getObjectIdentifier();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getObjectIdentifier <em>Object Identifier</em>}' containment reference.
	 * @param value the new value of the '<em>Object Identifier</em>' containment reference.
	 * @see #getObjectIdentifier()
	 */
	void setObjectIdentifier(ObjectIdentifier value);

	/**
	 * Returns the value of the '<em><b>Result Id</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * @return the value of the '<em>Result Id</em>' attribute.
	 * @see #setResultId(long)
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getError_ResultId()
	 */
	long getResultId();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getResultId <em>Result Id</em>}' attribute.
	 * @param value the new value of the '<em>Result Id</em>' attribute.
	 * @see #getResultId()
	 */
	void setResultId(long value);

	/**
	 * Returns the value of the '<em><b>Error Msg</b></em>' attribute.
	 * @return the value of the '<em>Error Msg</em>' attribute.
	 * @see #setErrorMsg(String)
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getError_ErrorMsg()
	 */
	String getErrorMsg();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorMsg <em>Error Msg</em>}' attribute.
	 * @param value the new value of the '<em>Error Msg</em>' attribute.
	 * @see #getErrorMsg()
	 */
	void setErrorMsg(String value);

	/**
	 * Returns the value of the '<em><b>Stack Trace</b></em>' attribute.
	 * @return the value of the '<em>Stack Trace</em>' attribute.
	 * @see #setStackTrace(String)
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getError_StackTrace()
	 */
	String getStackTrace();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getStackTrace <em>Stack Trace</em>}' attribute.
	 * @param value the new value of the '<em>Stack Trace</em>' attribute.
	 * @see #getStackTrace()
	 */
	void setStackTrace(String value);

	/**
	 * Returns the value of the '<em><b>Date</b></em>' attribute.
	 * The default value is <code>"1-1-1970"</code>.
	 * @return the value of the '<em>Date</em>' attribute.
	 * @see #setDate(Date)
	 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getError_Date()
	 */
	Date getDate();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getDate <em>Date</em>}' attribute.
	 * @param value the new value of the '<em>Date</em>' attribute.
	 * @see #getDate()
	 */
	void setDate(Date value);

} // Error
