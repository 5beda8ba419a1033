/*
 * Holds one recorded error: its type, message, stack trace text, date, a numeric result id, and an
 * owned ObjectIdentifier. Each setter stores the new value and, when listeners are attached, sends
 * an EMF SET notification carrying the old and new values. The reflective eGet, eSet, eUnset and
 * eIsSet methods dispatch on the ERROR__ feature ids from ErrorsPackage to those same accessors.
 * The object identifier is a containment reference, so setting it also updates the identifier's
 * container link through eInverseRemove/eInverseAdd before basicSetObjectIdentifier stores it.
 * Defaults come from the *_EDEFAULT constants, which eUnset restores and eIsSet compares against.
 */
package com.lanronia.change.schema.emf.jobs.model.errors.impl;

import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Error</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl#getErrorType <em>Error Type</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl#getErrorMsg <em>Error Msg</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl#getStackTrace <em>Stack Trace</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl#getDate <em>Date</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl#getObjectIdentifier <em>Object Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl#getResultId <em>Result Id</em>}</li>
 * </ul>
 * </p>
 */
public class ErrorImpl extends EObjectImpl implements Error {
  /**
   * The default value of the '{@link #getErrorType() <em>Error Type</em>}' attribute.
   * @see #getErrorType()
   */
  protected static final EnumErrorType ERROR_TYPE_EDEFAULT = EnumErrorType.ERROR;

  /**
   * The cached value of the '{@link #getErrorType() <em>Error Type</em>}' attribute.
   * @see #getErrorType()
   */
  protected EnumErrorType errorType = ERROR_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getErrorMsg() <em>Error Msg</em>}' attribute.
   * @see #getErrorMsg()
   */
  protected static final String ERROR_MSG_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getErrorMsg() <em>Error Msg</em>}' attribute.
   * @see #getErrorMsg()
   */
  protected String errorMsg = ERROR_MSG_EDEFAULT;

  /**
   * The default value of the '{@link #getStackTrace() <em>Stack Trace</em>}' attribute.
   * @see #getStackTrace()
   */
  protected static final String STACK_TRACE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getStackTrace() <em>Stack Trace</em>}' attribute.
   * @see #getStackTrace()
   */
  protected String stackTrace = STACK_TRACE_EDEFAULT;

  /**
   * The default value of the '{@link #getDate() <em>Date</em>}' attribute.
   * @see #getDate()
   */
  protected static final Date DATE_EDEFAULT = (Date)EcoreFactory.eINSTANCE.createFromString(EcorePackage.eINSTANCE.getEDate(), "1-1-1970");

  /**
   * The cached value of the '{@link #getDate() <em>Date</em>}' attribute.
   * @see #getDate()
   */
  protected Date date = DATE_EDEFAULT;

  /**
   * The cached value of the '{@link #getObjectIdentifier() <em>Object Identifier</em>}' containment reference.
   * @see #getObjectIdentifier()
   */
  protected ObjectIdentifier objectIdentifier;

  /**
   * The default value of the '{@link #getResultId() <em>Result Id</em>}' attribute.
   * @see #getResultId()
   */
  protected static final long RESULT_ID_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getResultId() <em>Result Id</em>}' attribute.
   * @see #getResultId()
   */
  protected long resultId = RESULT_ID_EDEFAULT;

  /**
   * Protected, so code outside this package gets instances from ErrorsFactoryImpl.createError.
   * Each field starts at its *_EDEFAULT value, with no object identifier.
   */
  protected ErrorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Ties this class to the ERROR classifier, whose feature ids 0 to 5 are the cases in the
    // switch statements below.
    return ErrorsPackage.Literals.ERROR;
  }

  public EnumErrorType getErrorType() {
    return errorType;
  }

  public void setErrorType(EnumErrorType newErrorType) {
    EnumErrorType oldErrorType = errorType;
    // This setter replaces null with ERROR, so setting null reads back as ERROR and leaves the
    // error type counted as unset.
    errorType = newErrorType == null ? ERROR_TYPE_EDEFAULT : newErrorType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ErrorsPackage.ERROR__ERROR_TYPE, oldErrorType, errorType));
  }

  public ObjectIdentifier getObjectIdentifier() {
    return objectIdentifier;
  }

  /**
   * Only swaps the field and queues a notification; it does not touch the identifier's container
   * link. Its callers, setObjectIdentifier and eInverseRemove, pass in a chain so that all
   * notifications go out together; with a null chain the new notification starts one.
   */
  public NotificationChain basicSetObjectIdentifier(ObjectIdentifier newObjectIdentifier, NotificationChain msgs) {
    ObjectIdentifier oldObjectIdentifier = objectIdentifier;
    objectIdentifier = newObjectIdentifier;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ErrorsPackage.ERROR__OBJECT_IDENTIFIER, oldObjectIdentifier, newObjectIdentifier);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setObjectIdentifier(ObjectIdentifier newObjectIdentifier) {
    // The identity check means that setting the same instance skips the containment work and, if
    // listeners exist, sends a SET whose old and new values are equal.
    if (newObjectIdentifier != objectIdentifier)
    {
      NotificationChain msgs = null;
      // Detaches the current identifier first, then attaches the new one. EOPPOSITE_FEATURE_BASE
      // minus the feature id tells EMF this is a container link with no opposite feature.
      if (objectIdentifier != null)
        msgs = ((InternalEObject)objectIdentifier).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ErrorsPackage.ERROR__OBJECT_IDENTIFIER, null, msgs);
      if (newObjectIdentifier != null)
        msgs = ((InternalEObject)newObjectIdentifier).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ErrorsPackage.ERROR__OBJECT_IDENTIFIER, null, msgs);
      msgs = basicSetObjectIdentifier(newObjectIdentifier, msgs);
      // Notifications are dispatched only here, after the field already holds the new identifier,
      // so listeners observe the final state.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ErrorsPackage.ERROR__OBJECT_IDENTIFIER, newObjectIdentifier, newObjectIdentifier));
  }

  public long getResultId() {
    return resultId;
  }

  /**
   * Any long is accepted, including 0, which is the default and so reads as unset in eIsSet.
   */
  public void setResultId(long newResultId) {
    long oldResultId = resultId;
    resultId = newResultId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ErrorsPackage.ERROR__RESULT_ID, oldResultId, resultId));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case ErrorsPackage.ERROR__OBJECT_IDENTIFIER:
        // Reached when the identifier is moved into another container; it clears the field without
        // calling back into the identifier, which has already handled its own side.
        return basicSetObjectIdentifier(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setErrorMsg(String newErrorMsg) {
    String oldErrorMsg = errorMsg;
    // Null is allowed and is the default, so setting null makes the message count as unset again.
    errorMsg = newErrorMsg;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ErrorsPackage.ERROR__ERROR_MSG, oldErrorMsg, errorMsg));
  }

  public String getStackTrace() {
    return stackTrace;
  }

  public void setStackTrace(String newStackTrace) {
    String oldStackTrace = stackTrace;
    stackTrace = newStackTrace;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ErrorsPackage.ERROR__STACK_TRACE, oldStackTrace, stackTrace));
  }

  public Date getDate() {
    return date;
  }

  public void setDate(Date newDate) {
    Date oldDate = date;
    // The field keeps the very Date object the caller passed, so later changes to that object show
    // through getDate.
    date = newDate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ErrorsPackage.ERROR__DATE, oldDate, date));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ErrorsPackage.ERROR__ERROR_TYPE:
        return getErrorType();
      case ErrorsPackage.ERROR__ERROR_MSG:
        return getErrorMsg();
      case ErrorsPackage.ERROR__STACK_TRACE:
        return getStackTrace();
      case ErrorsPackage.ERROR__DATE:
        return getDate();
      case ErrorsPackage.ERROR__OBJECT_IDENTIFIER:
        return getObjectIdentifier();
      case ErrorsPackage.ERROR__RESULT_ID:
        // The long is boxed to a Long for the reflective API.
        return getResultId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case ErrorsPackage.ERROR__ERROR_TYPE:
        setErrorType((EnumErrorType)newValue);
        return;
      case ErrorsPackage.ERROR__ERROR_MSG:
        setErrorMsg((String)newValue);
        return;
      case ErrorsPackage.ERROR__STACK_TRACE:
        setStackTrace((String)newValue);
        return;
      case ErrorsPackage.ERROR__DATE:
        setDate((Date)newValue);
        return;
      case ErrorsPackage.ERROR__OBJECT_IDENTIFIER:
        setObjectIdentifier((ObjectIdentifier)newValue);
        return;
      case ErrorsPackage.ERROR__RESULT_ID:
        // Unboxing the Long means a null value throws NullPointerException here, and a value of
        // another boxed type throws ClassCastException.
        setResultId((Long)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case ErrorsPackage.ERROR__ERROR_TYPE:
        setErrorType(ERROR_TYPE_EDEFAULT);
        return;
      case ErrorsPackage.ERROR__ERROR_MSG:
        setErrorMsg(ERROR_MSG_EDEFAULT);
        return;
      case ErrorsPackage.ERROR__STACK_TRACE:
        setStackTrace(STACK_TRACE_EDEFAULT);
        return;
      case ErrorsPackage.ERROR__DATE:
        setDate(DATE_EDEFAULT);
        return;
      case ErrorsPackage.ERROR__OBJECT_IDENTIFIER:
        // Unsetting the identifier goes through the full setter, so the old identifier is also
        // detached from this error.
        setObjectIdentifier((ObjectIdentifier)null);
        return;
      case ErrorsPackage.ERROR__RESULT_ID:
        setResultId(RESULT_ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case ErrorsPackage.ERROR__ERROR_TYPE:
        return errorType != ERROR_TYPE_EDEFAULT;
      case ErrorsPackage.ERROR__ERROR_MSG:
        // With a null default this reduces to errorMsg != null; the same expression also handles a
        // non-null default.
        return ERROR_MSG_EDEFAULT == null ? errorMsg != null : !ERROR_MSG_EDEFAULT.equals(errorMsg);
      case ErrorsPackage.ERROR__STACK_TRACE:
        return STACK_TRACE_EDEFAULT == null ? stackTrace != null : !STACK_TRACE_EDEFAULT.equals(stackTrace);
      case ErrorsPackage.ERROR__DATE:
        // Uses equals, so a different Date object holding the same time as the default counts as
        // unset.
        return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
      case ErrorsPackage.ERROR__OBJECT_IDENTIFIER:
        return objectIdentifier != null;
      case ErrorsPackage.ERROR__RESULT_ID:
        // A result id of 0 counts as unset, so it cannot be told apart from one never assigned.
        return resultId != RESULT_ID_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // Appends the attribute values in a fixed order and leaves out the object identifier; a null
    // message or stack trace prints as "null".
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (errorType: ");
    result.append(errorType);
    result.append(", errorMsg: ");
    result.append(errorMsg);
    result.append(", stackTrace: ");
    result.append(stackTrace);
    result.append(", date: ");
    result.append(date);
    result.append(", resultId: ");
    result.append(resultId);
    result.append(')');
    return result.toString();
  }

} //ErrorImpl
