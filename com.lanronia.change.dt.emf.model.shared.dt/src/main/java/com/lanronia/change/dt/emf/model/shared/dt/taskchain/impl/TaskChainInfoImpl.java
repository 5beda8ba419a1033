package com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.PropertiesObjectImpl;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Task Chain Info</b></em>': a chain of tasks, the
 * actions that run them and the chain's properties.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl#getTaskChainName <em>Task Chain Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl#getRunTaskActionInfos <em>Run Task Action Infos</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl#getUiInfo <em>Ui Info</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl#getTaskChainStatus <em>Task Chain Status</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskChainInfoImpl#getProperties <em>Properties</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TaskChainInfoImpl extends EObjectImpl implements TaskChainInfo {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_CHAIN_NAME_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String taskChainName = TASK_CHAIN_NAME_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<RunTaskActionInfo> runTaskActionInfos;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String UI_INFO_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String uiInfo = UI_INFO_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_CHAIN_STATUS_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String taskChainStatus = TASK_CHAIN_STATUS_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> properties;

	/**
	 * @generated
	 */
	protected TaskChainInfoImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskchainPackage.Literals.TASK_CHAIN_INFO;
	}

	/**
	 * @generated
	 */
	@Override
	public String getTaskChainName() {
		return taskChainName;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTaskChainName(String newTaskChainName) {
		String oldTaskChainName = taskChainName;
		taskChainName = newTaskChainName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_NAME, oldTaskChainName, taskChainName));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<RunTaskActionInfo> getRunTaskActionInfos() {
		if (runTaskActionInfos == null) {
			runTaskActionInfos = new EObjectContainmentEList<RunTaskActionInfo>(RunTaskActionInfo.class, this, TaskchainPackage.TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS);
		}
		return runTaskActionInfos;
	}

	/**
	 * @generated
	 */
	@Override
	public String getUiInfo() {
		return uiInfo;
	}

	/**
	 * @generated
	 */
	@Override
	public void setUiInfo(String newUiInfo) {
		String oldUiInfo = uiInfo;
		uiInfo = newUiInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.TASK_CHAIN_INFO__UI_INFO, oldUiInfo, uiInfo));
	}

	/**
	 * @generated
	 */
	@Override
	public String getTaskChainStatus() {
		return taskChainStatus;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTaskChainStatus(String newTaskChainStatus) {
		String oldTaskChainStatus = taskChainStatus;
		taskChainStatus = newTaskChainStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_STATUS, oldTaskChainStatus, taskChainStatus));
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<String, String> getProperties() {
		if (properties == null) {
			properties = new EcoreEMap<String,String>(DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this, TaskchainPackage.TASK_CHAIN_INFO__PROPERTIES);
		}
		return properties;
	}

	/**
	 * Prints the chain and each of its actions to standard output.
	 * @generated NOT
	 */
	@Override
	public void toHelpString() {
		System.out.println("\n Task Chain Name \t:  " + this.taskChainName);
		System.out.println("   Status \t:  " + this.taskChainStatus);
		for (RunTaskActionInfo action : getRunTaskActionInfos()) {
			action.toHelpString();
		}
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TaskchainPackage.TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS:
				return ((InternalEList<?>)getRunTaskActionInfos()).basicRemove(otherEnd, msgs);
			case TaskchainPackage.TASK_CHAIN_INFO__PROPERTIES:
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_NAME:
				return getTaskChainName();
			case TaskchainPackage.TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS:
				return getRunTaskActionInfos();
			case TaskchainPackage.TASK_CHAIN_INFO__UI_INFO:
				return getUiInfo();
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_STATUS:
				return getTaskChainStatus();
			case TaskchainPackage.TASK_CHAIN_INFO__PROPERTIES:
				if (coreType) return getProperties();
				else return getProperties().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_NAME:
				setTaskChainName((String)newValue);
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS:
				getRunTaskActionInfos().clear();
				getRunTaskActionInfos().addAll((Collection<? extends RunTaskActionInfo>)newValue);
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__UI_INFO:
				setUiInfo((String)newValue);
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_STATUS:
				setTaskChainStatus((String)newValue);
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__PROPERTIES:
				((EStructuralFeature.Setting)getProperties()).set(newValue);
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
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_NAME:
				setTaskChainName(TASK_CHAIN_NAME_EDEFAULT);
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS:
				getRunTaskActionInfos().clear();
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__UI_INFO:
				setUiInfo(UI_INFO_EDEFAULT);
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_STATUS:
				setTaskChainStatus(TASK_CHAIN_STATUS_EDEFAULT);
				return;
			case TaskchainPackage.TASK_CHAIN_INFO__PROPERTIES:
				getProperties().clear();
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
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_NAME:
				return TASK_CHAIN_NAME_EDEFAULT == null ? taskChainName != null : !TASK_CHAIN_NAME_EDEFAULT.equals(taskChainName);
			case TaskchainPackage.TASK_CHAIN_INFO__RUN_TASK_ACTION_INFOS:
				return runTaskActionInfos != null && !runTaskActionInfos.isEmpty();
			case TaskchainPackage.TASK_CHAIN_INFO__UI_INFO:
				return UI_INFO_EDEFAULT == null ? uiInfo != null : !UI_INFO_EDEFAULT.equals(uiInfo);
			case TaskchainPackage.TASK_CHAIN_INFO__TASK_CHAIN_STATUS:
				return TASK_CHAIN_STATUS_EDEFAULT == null ? taskChainStatus != null : !TASK_CHAIN_STATUS_EDEFAULT.equals(taskChainStatus);
			case TaskchainPackage.TASK_CHAIN_INFO__PROPERTIES:
				return properties != null && !properties.isEmpty();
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
		result.append(" (taskChainName: ");
		result.append(taskChainName);
		result.append(", uiInfo: ");
		result.append(uiInfo);
		result.append(", taskChainStatus: ");
		result.append(taskChainStatus);
		result.append(')');
		return result.toString();
	}

} //TaskChainInfoImpl
