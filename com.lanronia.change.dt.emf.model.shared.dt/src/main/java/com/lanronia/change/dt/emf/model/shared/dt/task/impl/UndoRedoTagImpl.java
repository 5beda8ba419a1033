package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.UndoRedoTag;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Undo Redo Tag</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getOperation <em>Operation</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getTagIndex <em>Tag Index</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getTimestamp <em>Timestamp</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getAddedComponents <em>Added Components</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getDeletedComponents <em>Deleted Components</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getReplacedComponents <em>Replaced Components</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getAddedDatasources <em>Added Datasources</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.UndoRedoTagImpl#getDeletedDatasources <em>Deleted Datasources</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class UndoRedoTagImpl extends EObjectImpl implements UndoRedoTag {
	/**
	 * The default value of the '{@link #getScope() <em>Scope</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScope()
	 * @generated
	 * @ordered
	 */
	protected static final String SCOPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getScope() <em>Scope</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScope()
	 * @generated
	 * @ordered
	 */
	protected String scope = SCOPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOperation() <em>Operation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperation()
	 * @generated
	 * @ordered
	 */
	protected static final String OPERATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperation() <em>Operation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperation()
	 * @generated
	 * @ordered
	 */
	protected String operation = OPERATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTagIndex() <em>Tag Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTagIndex()
	 * @generated
	 * @ordered
	 */
	protected static final int TAG_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTagIndex() <em>Tag Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTagIndex()
	 * @generated
	 * @ordered
	 */
	protected int tagIndex = TAG_INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final Date TIMESTAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimestamp()
	 * @generated
	 * @ordered
	 */
	protected Date timestamp = TIMESTAMP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAddedComponents() <em>Added Components</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddedComponents()
	 * @generated
	 * @ordered
	 */
	protected EList<ComponentInfo> addedComponents;

	/**
	 * The cached value of the '{@link #getDeletedComponents() <em>Deleted Components</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeletedComponents()
	 * @generated
	 * @ordered
	 */
	protected EList<ComponentInfo> deletedComponents;

	/**
	 * The cached value of the '{@link #getReplacedComponents() <em>Replaced Components</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReplacedComponents()
	 * @generated
	 * @ordered
	 */
	protected EList<ComponentInfo> replacedComponents;

	/**
	 * The cached value of the '{@link #getAddedDatasources() <em>Added Datasources</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddedDatasources()
	 * @generated
	 * @ordered
	 */
	protected EList<LogicalDatasource> addedDatasources;

	/**
	 * The cached value of the '{@link #getDeletedDatasources() <em>Deleted Datasources</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeletedDatasources()
	 * @generated
	 * @ordered
	 */
	protected EList<LogicalDatasource> deletedDatasources;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UndoRedoTagImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskPackage.Literals.UNDO_REDO_TAG;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getScope() {
		return scope;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setScope(String newScope) {
		String oldScope = scope;
		scope = newScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.UNDO_REDO_TAG__SCOPE, oldScope, scope));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOperation() {
		return operation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOperation(String newOperation) {
		String oldOperation = operation;
		operation = newOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.UNDO_REDO_TAG__OPERATION, oldOperation, operation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTagIndex() {
		return tagIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTagIndex(int newTagIndex) {
		int oldTagIndex = tagIndex;
		tagIndex = newTagIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.UNDO_REDO_TAG__TAG_INDEX, oldTagIndex, tagIndex));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getTimestamp() {
		return timestamp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTimestamp(Date newTimestamp) {
		Date oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.UNDO_REDO_TAG__TIMESTAMP, oldTimestamp, timestamp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ComponentInfo> getAddedComponents() {
		if (addedComponents == null) {
			addedComponents = new EObjectResolvingEList<ComponentInfo>(ComponentInfo.class, this, TaskPackage.UNDO_REDO_TAG__ADDED_COMPONENTS);
		}
		return addedComponents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ComponentInfo> getDeletedComponents() {
		if (deletedComponents == null) {
			deletedComponents = new EObjectResolvingEList<ComponentInfo>(ComponentInfo.class, this, TaskPackage.UNDO_REDO_TAG__DELETED_COMPONENTS);
		}
		return deletedComponents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ComponentInfo> getReplacedComponents() {
		if (replacedComponents == null) {
			replacedComponents = new EObjectResolvingEList<ComponentInfo>(ComponentInfo.class, this, TaskPackage.UNDO_REDO_TAG__REPLACED_COMPONENTS);
		}
		return replacedComponents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<LogicalDatasource> getAddedDatasources() {
		if (addedDatasources == null) {
			addedDatasources = new EObjectResolvingEList<LogicalDatasource>(LogicalDatasource.class, this, TaskPackage.UNDO_REDO_TAG__ADDED_DATASOURCES);
		}
		return addedDatasources;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<LogicalDatasource> getDeletedDatasources() {
		if (deletedDatasources == null) {
			deletedDatasources = new EObjectResolvingEList<LogicalDatasource>(LogicalDatasource.class, this, TaskPackage.UNDO_REDO_TAG__DELETED_DATASOURCES);
		}
		return deletedDatasources;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the added (0), deleted (1) or replaced (2) components, or null for any other type.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<ComponentInfo> getComponents(int UNDO_REDO_COMP) {
		if (UNDO_REDO_COMP == 0)
			return getAddedComponents();
		else if (UNDO_REDO_COMP == 1)
			return getDeletedComponents();
		else if (UNDO_REDO_COMP == 2)
			return getReplacedComponents();
		else
			return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the added (0) or deleted (1) datasources, or null for any other type.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<LogicalDatasource> getDatasource(int UNDO_REDO_COMP) {
		if (UNDO_REDO_COMP == 0)
			return getAddedDatasources();
		else if (UNDO_REDO_COMP == 1)
			return getDeletedDatasources();
		else
			return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Swaps the added and deleted lists of components and datasources.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void switchUndoRedo() {
		EList<ComponentInfo> saveComps = new BasicEList<ComponentInfo>(getAddedComponents());
		getAddedComponents().clear();
		getAddedComponents().addAll(getDeletedComponents());
		getDeletedComponents().clear();
		getDeletedComponents().addAll(saveComps);

		EList<LogicalDatasource> saveDS = new BasicEList<LogicalDatasource>(getAddedDatasources());
		getAddedDatasources().clear();
		getAddedDatasources().addAll(getDeletedDatasources());
		getDeletedDatasources().clear();
		getDeletedDatasources().addAll(saveDS);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Adds a component or datasource to the list chosen by type: added (0), deleted (1) or replaced (2, components only).
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setComponent(Object obj, int UNDO_REDO_COMP) {
		if (obj instanceof ComponentInfo) {
			final ComponentInfo comp = (ComponentInfo) obj;
			if (UNDO_REDO_COMP == 0)
				getAddedComponents().add(comp);
			if (UNDO_REDO_COMP == 1)
				getDeletedComponents().add(comp);
			if (UNDO_REDO_COMP == 2)
				getReplacedComponents().add(comp);
		}
		if (obj instanceof LogicalDatasource) {
			if (UNDO_REDO_COMP == 0)
				getAddedDatasources().add((LogicalDatasource) obj);
			if (UNDO_REDO_COMP == 1)
				getDeletedDatasources().add((LogicalDatasource) obj);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskPackage.UNDO_REDO_TAG__SCOPE:
				return getScope();
			case TaskPackage.UNDO_REDO_TAG__OPERATION:
				return getOperation();
			case TaskPackage.UNDO_REDO_TAG__TAG_INDEX:
				return new Integer(getTagIndex());
			case TaskPackage.UNDO_REDO_TAG__TIMESTAMP:
				return getTimestamp();
			case TaskPackage.UNDO_REDO_TAG__ADDED_COMPONENTS:
				return getAddedComponents();
			case TaskPackage.UNDO_REDO_TAG__DELETED_COMPONENTS:
				return getDeletedComponents();
			case TaskPackage.UNDO_REDO_TAG__REPLACED_COMPONENTS:
				return getReplacedComponents();
			case TaskPackage.UNDO_REDO_TAG__ADDED_DATASOURCES:
				return getAddedDatasources();
			case TaskPackage.UNDO_REDO_TAG__DELETED_DATASOURCES:
				return getDeletedDatasources();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskPackage.UNDO_REDO_TAG__SCOPE:
				setScope((String) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__OPERATION:
				setOperation((String) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__TAG_INDEX:
				setTagIndex((Integer) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__TIMESTAMP:
				setTimestamp((Date) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__ADDED_COMPONENTS:
				getAddedComponents().clear();
				getAddedComponents().addAll((Collection<? extends ComponentInfo>) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__DELETED_COMPONENTS:
				getDeletedComponents().clear();
				getDeletedComponents().addAll((Collection<? extends ComponentInfo>) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__REPLACED_COMPONENTS:
				getReplacedComponents().clear();
				getReplacedComponents().addAll((Collection<? extends ComponentInfo>) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__ADDED_DATASOURCES:
				getAddedDatasources().clear();
				getAddedDatasources().addAll((Collection<? extends LogicalDatasource>) newValue);
				return;
			case TaskPackage.UNDO_REDO_TAG__DELETED_DATASOURCES:
				getDeletedDatasources().clear();
				getDeletedDatasources().addAll((Collection<? extends LogicalDatasource>) newValue);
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
			case TaskPackage.UNDO_REDO_TAG__SCOPE:
				setScope(SCOPE_EDEFAULT);
				return;
			case TaskPackage.UNDO_REDO_TAG__OPERATION:
				setOperation(OPERATION_EDEFAULT);
				return;
			case TaskPackage.UNDO_REDO_TAG__TAG_INDEX:
				setTagIndex(TAG_INDEX_EDEFAULT);
				return;
			case TaskPackage.UNDO_REDO_TAG__TIMESTAMP:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
			case TaskPackage.UNDO_REDO_TAG__ADDED_COMPONENTS:
				getAddedComponents().clear();
				return;
			case TaskPackage.UNDO_REDO_TAG__DELETED_COMPONENTS:
				getDeletedComponents().clear();
				return;
			case TaskPackage.UNDO_REDO_TAG__REPLACED_COMPONENTS:
				getReplacedComponents().clear();
				return;
			case TaskPackage.UNDO_REDO_TAG__ADDED_DATASOURCES:
				getAddedDatasources().clear();
				return;
			case TaskPackage.UNDO_REDO_TAG__DELETED_DATASOURCES:
				getDeletedDatasources().clear();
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
			case TaskPackage.UNDO_REDO_TAG__SCOPE:
				return SCOPE_EDEFAULT == null ? scope != null : !SCOPE_EDEFAULT.equals(scope);
			case TaskPackage.UNDO_REDO_TAG__OPERATION:
				return OPERATION_EDEFAULT == null ? operation != null : !OPERATION_EDEFAULT.equals(operation);
			case TaskPackage.UNDO_REDO_TAG__TAG_INDEX:
				return tagIndex != TAG_INDEX_EDEFAULT;
			case TaskPackage.UNDO_REDO_TAG__TIMESTAMP:
				return TIMESTAMP_EDEFAULT == null ? timestamp != null : !TIMESTAMP_EDEFAULT.equals(timestamp);
			case TaskPackage.UNDO_REDO_TAG__ADDED_COMPONENTS:
				return addedComponents != null && !addedComponents.isEmpty();
			case TaskPackage.UNDO_REDO_TAG__DELETED_COMPONENTS:
				return deletedComponents != null && !deletedComponents.isEmpty();
			case TaskPackage.UNDO_REDO_TAG__REPLACED_COMPONENTS:
				return replacedComponents != null && !replacedComponents.isEmpty();
			case TaskPackage.UNDO_REDO_TAG__ADDED_DATASOURCES:
				return addedDatasources != null && !addedDatasources.isEmpty();
			case TaskPackage.UNDO_REDO_TAG__DELETED_DATASOURCES:
				return deletedDatasources != null && !deletedDatasources.isEmpty();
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
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (scope: ");
		result.append(scope);
		result.append(", operation: ");
		result.append(operation);
		result.append(", tagIndex: ");
		result.append(tagIndex);
		result.append(", timestamp: ");
		result.append(timestamp);
		result.append(')');
		return result.toString();
	}

} //UndoRedoTagImpl
