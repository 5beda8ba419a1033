package com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl;

import com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Run Task Action Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl#getTargetTaskId <em>Target Task Id</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl#getPreCondition <em>Pre Condition</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl#getActionId <em>Action Id</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.RunTaskActionInfoImpl#getEventInfos <em>Event Infos</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RunTaskActionInfoImpl extends EObjectImpl implements RunTaskActionInfo {
	/**
	 * The default value of the '{@link #getTargetTaskId() <em>Target Task Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetTaskId()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_TASK_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetTaskId() <em>Target Task Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetTaskId()
	 * @generated
	 * @ordered
	 */
	protected String targetTaskId = TARGET_TASK_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPreCondition() <em>Pre Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreCondition()
	 * @generated
	 * @ordered
	 */
	protected static final String PRE_CONDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPreCondition() <em>Pre Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreCondition()
	 * @generated
	 * @ordered
	 */
	protected String preCondition = PRE_CONDITION_EDEFAULT;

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
	 * The cached value of the '{@link #getEventInfos() <em>Event Infos</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEventInfos()
	 * @generated
	 * @ordered
	 */
	protected EList<ChainEventInfo> eventInfos;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RunTaskActionInfoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskchainPackage.Literals.RUN_TASK_ACTION_INFO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTargetTaskId() {
		return targetTaskId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTargetTaskId(String newTargetTaskId) {
		String oldTargetTaskId = targetTaskId;
		targetTaskId = newTargetTaskId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.RUN_TASK_ACTION_INFO__TARGET_TASK_ID, oldTargetTaskId, targetTaskId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getPreCondition() {
		return preCondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPreCondition(String newPreCondition) {
		String oldPreCondition = preCondition;
		preCondition = newPreCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.RUN_TASK_ACTION_INFO__PRE_CONDITION, oldPreCondition, preCondition));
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
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.RUN_TASK_ACTION_INFO__ACTION_ID, oldActionId, actionId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ChainEventInfo> getEventInfos() {
		if (eventInfos == null) {
			eventInfos = new EObjectContainmentEList<ChainEventInfo>(ChainEventInfo.class, this, TaskchainPackage.RUN_TASK_ACTION_INFO__EVENT_INFOS);
		}
		return eventInfos;
	}

	/**
	 * @ModelOperation
	 * @generated NOT
	 */
	@Override
	public void toHelpString() {
		System.out.println("\n Target TaskId \t:  "+ this.targetTaskId);
		System.out.println("   PreCondition \t:  "+ this.preCondition);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TaskchainPackage.RUN_TASK_ACTION_INFO__EVENT_INFOS:
				return ((InternalEList<?>)getEventInfos()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskchainPackage.RUN_TASK_ACTION_INFO__TARGET_TASK_ID:
				return getTargetTaskId();
			case TaskchainPackage.RUN_TASK_ACTION_INFO__PRE_CONDITION:
				return getPreCondition();
			case TaskchainPackage.RUN_TASK_ACTION_INFO__ACTION_ID:
				return getActionId();
			case TaskchainPackage.RUN_TASK_ACTION_INFO__EVENT_INFOS:
				return getEventInfos();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskchainPackage.RUN_TASK_ACTION_INFO__TARGET_TASK_ID:
				setTargetTaskId((String)newValue);
				return;
			case TaskchainPackage.RUN_TASK_ACTION_INFO__PRE_CONDITION:
				setPreCondition((String)newValue);
				return;
			case TaskchainPackage.RUN_TASK_ACTION_INFO__ACTION_ID:
				setActionId((String)newValue);
				return;
			case TaskchainPackage.RUN_TASK_ACTION_INFO__EVENT_INFOS:
				getEventInfos().clear();
				getEventInfos().addAll((Collection<? extends ChainEventInfo>)newValue);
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
			case TaskchainPackage.RUN_TASK_ACTION_INFO__TARGET_TASK_ID:
				setTargetTaskId(TARGET_TASK_ID_EDEFAULT);
				return;
			case TaskchainPackage.RUN_TASK_ACTION_INFO__PRE_CONDITION:
				setPreCondition(PRE_CONDITION_EDEFAULT);
				return;
			case TaskchainPackage.RUN_TASK_ACTION_INFO__ACTION_ID:
				setActionId(ACTION_ID_EDEFAULT);
				return;
			case TaskchainPackage.RUN_TASK_ACTION_INFO__EVENT_INFOS:
				getEventInfos().clear();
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
			case TaskchainPackage.RUN_TASK_ACTION_INFO__TARGET_TASK_ID:
				return TARGET_TASK_ID_EDEFAULT == null ? targetTaskId != null : !TARGET_TASK_ID_EDEFAULT.equals(targetTaskId);
			case TaskchainPackage.RUN_TASK_ACTION_INFO__PRE_CONDITION:
				return PRE_CONDITION_EDEFAULT == null ? preCondition != null : !PRE_CONDITION_EDEFAULT.equals(preCondition);
			case TaskchainPackage.RUN_TASK_ACTION_INFO__ACTION_ID:
				return ACTION_ID_EDEFAULT == null ? actionId != null : !ACTION_ID_EDEFAULT.equals(actionId);
			case TaskchainPackage.RUN_TASK_ACTION_INFO__EVENT_INFOS:
				return eventInfos != null && !eventInfos.isEmpty();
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
		result.append(" (targetTaskId: ");
		result.append(targetTaskId);
		result.append(", preCondition: ");
		result.append(preCondition);
		result.append(", actionId: ");
		result.append(actionId);
		result.append(')');
		return result.toString();
	}

} //RunTaskActionInfoImpl
