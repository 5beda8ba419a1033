package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeError;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Change Error</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeErrorImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeErrorImpl#getStackTrace <em>Stack Trace</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeErrorImpl#getDate <em>Date</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ChangeErrorImpl extends EObjectImpl implements ChangeError {

	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMessage()
	 * @generated
	 * @ordered
	 */
	protected String message = MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStackTrace() <em>Stack Trace</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getStackTrace()
	 * @generated
	 * @ordered
	 */
	protected static final String STACK_TRACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStackTrace() <em>Stack Trace</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getStackTrace()
	 * @generated
	 * @ordered
	 */
	protected String stackTrace = STACK_TRACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected Date date = DATE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected ChangeErrorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CHANGE_ERROR;
	}

	/**
	 * @generated
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @generated
	 */
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_ERROR__MESSAGE, oldMessage, message));
	}

	/**
	 * @generated
	 */
	public String getStackTrace() {
		return stackTrace;
	}

	/**
	 * @generated
	 */
	public void setStackTrace(String newStackTrace) {
		String oldStackTrace = stackTrace;
		stackTrace = newStackTrace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_ERROR__STACK_TRACE, oldStackTrace, stackTrace));
	}

	/**
	 * @generated
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @generated
	 */
	public void setDate(Date newDate) {
		Date oldDate = date;
		date = newDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_ERROR__DATE, oldDate, date));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_ERROR__MESSAGE:
				return getMessage();
			case ChangeJobPackage.CHANGE_ERROR__STACK_TRACE:
				return getStackTrace();
			case ChangeJobPackage.CHANGE_ERROR__DATE:
				return getDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_ERROR__MESSAGE:
				setMessage((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_ERROR__STACK_TRACE:
				setStackTrace((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_ERROR__DATE:
				setDate((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_ERROR__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_ERROR__STACK_TRACE:
				setStackTrace(STACK_TRACE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_ERROR__DATE:
				setDate(DATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_ERROR__MESSAGE:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case ChangeJobPackage.CHANGE_ERROR__STACK_TRACE:
				return STACK_TRACE_EDEFAULT == null ? stackTrace != null : !STACK_TRACE_EDEFAULT.equals(stackTrace);
			case ChangeJobPackage.CHANGE_ERROR__DATE:
				return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (message: "); //$NON-NLS-1$
		result.append(message);
		result.append(", stackTrace: "); //$NON-NLS-1$
		result.append(stackTrace);
		result.append(", date: "); //$NON-NLS-1$
		result.append(date);
		result.append(')');
		return result.toString();
	}

} // ChangeErrorImpl
