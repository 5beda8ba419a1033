package com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl;

import com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Chain Event Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl#getActionId <em>Action Id</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl#getEventName <em>Event Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl#getSourceTaskID <em>Source Task ID</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl#getEventCondition <em>Event Condition</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.ChainEventInfoImpl#isEventStatus <em>Event Status</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ChainEventInfoImpl extends EObjectImpl implements ChainEventInfo {
	/**
	 * The default value of the '{@link #getActionId() <em>Action Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionId()
	 * @generated
	 * @ordered
	 */
	protected static final String ACTION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getActionId() <em>Action Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionId()
	 * @generated
	 * @ordered
	 */
	protected String actionId = ACTION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getEventName() <em>Event Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEventName()
	 * @generated
	 * @ordered
	 */
	protected static final String EVENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventName() <em>Event Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEventName()
	 * @generated
	 * @ordered
	 */
	protected String eventName = EVENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceTaskID() <em>Source Task ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceTaskID()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_TASK_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTaskID() <em>Source Task ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceTaskID()
	 * @generated
	 * @ordered
	 */
	protected String sourceTaskID = SOURCE_TASK_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getEventCondition() <em>Event Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEventCondition()
	 * @generated
	 * @ordered
	 */
	protected static final String EVENT_CONDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventCondition() <em>Event Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEventCondition()
	 * @generated
	 * @ordered
	 */
	protected String eventCondition = EVENT_CONDITION_EDEFAULT;

	/**
	 * The default value of the '{@link #isEventStatus() <em>Event Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEventStatus()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EVENT_STATUS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isEventStatus() <em>Event Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEventStatus()
	 * @generated
	 * @ordered
	 */
	protected boolean eventStatus = EVENT_STATUS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ChainEventInfoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskchainPackage.Literals.CHAIN_EVENT_INFO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getActionId() {
		return actionId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setActionId(String newActionId) {
		String oldActionId = actionId;
		actionId = newActionId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.CHAIN_EVENT_INFO__ACTION_ID, oldActionId, actionId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEventName() {
		return eventName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEventName(String newEventName) {
		String oldEventName = eventName;
		eventName = newEventName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.CHAIN_EVENT_INFO__EVENT_NAME, oldEventName, eventName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSourceTaskID() {
		return sourceTaskID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceTaskID(String newSourceTaskID) {
		String oldSourceTaskID = sourceTaskID;
		sourceTaskID = newSourceTaskID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.CHAIN_EVENT_INFO__SOURCE_TASK_ID, oldSourceTaskID, sourceTaskID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEventCondition() {
		return eventCondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEventCondition(String newEventCondition) {
		String oldEventCondition = eventCondition;
		eventCondition = newEventCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.CHAIN_EVENT_INFO__EVENT_CONDITION, oldEventCondition, eventCondition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isEventStatus() {
		return eventStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEventStatus(boolean newEventStatus) {
		boolean oldEventStatus = eventStatus;
		eventStatus = newEventStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.CHAIN_EVENT_INFO__EVENT_STATUS, oldEventStatus, eventStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskchainPackage.CHAIN_EVENT_INFO__ACTION_ID:
				return getActionId();
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_NAME:
				return getEventName();
			case TaskchainPackage.CHAIN_EVENT_INFO__SOURCE_TASK_ID:
				return getSourceTaskID();
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_CONDITION:
				return getEventCondition();
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_STATUS:
				return isEventStatus() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskchainPackage.CHAIN_EVENT_INFO__ACTION_ID:
				setActionId((String)newValue);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_NAME:
				setEventName((String)newValue);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__SOURCE_TASK_ID:
				setSourceTaskID((String)newValue);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_CONDITION:
				setEventCondition((String)newValue);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_STATUS:
				setEventStatus((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TaskchainPackage.CHAIN_EVENT_INFO__ACTION_ID:
				setActionId(ACTION_ID_EDEFAULT);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_NAME:
				setEventName(EVENT_NAME_EDEFAULT);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__SOURCE_TASK_ID:
				setSourceTaskID(SOURCE_TASK_ID_EDEFAULT);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_CONDITION:
				setEventCondition(EVENT_CONDITION_EDEFAULT);
				return;
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_STATUS:
				setEventStatus(EVENT_STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TaskchainPackage.CHAIN_EVENT_INFO__ACTION_ID:
				return ACTION_ID_EDEFAULT == null ? actionId != null : !ACTION_ID_EDEFAULT.equals(actionId);
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_NAME:
				return EVENT_NAME_EDEFAULT == null ? eventName != null : !EVENT_NAME_EDEFAULT.equals(eventName);
			case TaskchainPackage.CHAIN_EVENT_INFO__SOURCE_TASK_ID:
				return SOURCE_TASK_ID_EDEFAULT == null ? sourceTaskID != null : !SOURCE_TASK_ID_EDEFAULT.equals(sourceTaskID);
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_CONDITION:
				return EVENT_CONDITION_EDEFAULT == null ? eventCondition != null : !EVENT_CONDITION_EDEFAULT.equals(eventCondition);
			case TaskchainPackage.CHAIN_EVENT_INFO__EVENT_STATUS:
				return eventStatus != EVENT_STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (actionId: ");
		result.append(actionId);
		result.append(", eventName: ");
		result.append(eventName);
		result.append(", sourceTaskID: ");
		result.append(sourceTaskID);
		result.append(", eventCondition: ");
		result.append(eventCondition);
		result.append(", eventStatus: ");
		result.append(eventStatus);
		result.append(')');
		return result.toString();
	}

	/**
	 * @ModelOperation
	 * @generated NOT
	 */
	@Override
	public boolean isEnabled() {
		return isEventStatus();
	}

} //ChainEventInfoImpl
