package com.lanronia.change.data.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.impl.ChangeJobResultDetailImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Change Job Result Detail</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultDetailImpl#getSourceItem <em>Source Item</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultDetailImpl#getTargetItem <em>Target Item</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultDetailImpl#getTableContainers <em>Table Containers</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataChangeJobResultDetailImpl extends ChangeJobResultDetailImpl implements DataChangeJobResultDetail {
	/**
	 * The cached value of the '{@link #getSourceItem() <em>Source Item</em>}' containment reference.
	 * @see #getSourceItem()
	 * @generated
	 * @ordered
	 */
	protected ChangeJobItem<?> sourceItem;

	/**
	 * The cached value of the '{@link #getTargetItem() <em>Target Item</em>}' containment reference.
	 * @see #getTargetItem()
	 * @generated
	 * @ordered
	 */
	protected ChangeJobItem<?> targetItem;

	/**
	 * The cached value of the '{@link #getTableContainers() <em>Table Containers</em>}' containment reference list.
	 * @see #getTableContainers()
	 * @generated
	 * @ordered
	 */
	protected EList<DataResultTableContainer> tableContainers;

	/**
	 * @generated
	 */
	protected DataChangeJobResultDetailImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataComparisonResultsPackage.Literals.DATA_CHANGE_JOB_RESULT_DETAIL;
	}

	/**
	 * @generated
	 */
	public ChangeJobItem<?> getSourceItem() {
		return sourceItem;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetSourceItem(ChangeJobItem<?> newSourceItem, NotificationChain msgs) {
		ChangeJobItem<?> oldSourceItem = sourceItem;
		sourceItem = newSourceItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM, oldSourceItem, newSourceItem);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setSourceItem(ChangeJobItem<?> newSourceItem) {
		if (newSourceItem != sourceItem) {
			NotificationChain msgs = null;
			if (sourceItem != null)
				msgs = ((InternalEObject)sourceItem).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM, null, msgs);
			if (newSourceItem != null)
				msgs = ((InternalEObject)newSourceItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM, null, msgs);
			msgs = basicSetSourceItem(newSourceItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM, newSourceItem, newSourceItem));
	}

	/**
	 * @generated
	 */
	public ChangeJobItem<?> getTargetItem() {
		return targetItem;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTargetItem(ChangeJobItem<?> newTargetItem, NotificationChain msgs) {
		ChangeJobItem<?> oldTargetItem = targetItem;
		targetItem = newTargetItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM, oldTargetItem, newTargetItem);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setTargetItem(ChangeJobItem<?> newTargetItem) {
		if (newTargetItem != targetItem) {
			NotificationChain msgs = null;
			if (targetItem != null)
				msgs = ((InternalEObject)targetItem).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM, null, msgs);
			if (newTargetItem != null)
				msgs = ((InternalEObject)newTargetItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM, null, msgs);
			msgs = basicSetTargetItem(newTargetItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM, newTargetItem, newTargetItem));
	}

	/**
	 * @generated
	 */
	public EList<DataResultTableContainer> getTableContainers() {
		if (tableContainers == null) {
			tableContainers = new EObjectContainmentEList<DataResultTableContainer>(DataResultTableContainer.class, this, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS);
		}
		return tableContainers;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM:
				return basicSetSourceItem(null, msgs);
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM:
				return basicSetTargetItem(null, msgs);
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS:
				return ((InternalEList<?>)getTableContainers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM:
				return getSourceItem();
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM:
				return getTargetItem();
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS:
				return getTableContainers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM:
				setSourceItem((ChangeJobItem<?>)newValue);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM:
				setTargetItem((ChangeJobItem<?>)newValue);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS:
				getTableContainers().clear();
				getTableContainers().addAll((Collection<? extends DataResultTableContainer>)newValue);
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
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM:
				setSourceItem((ChangeJobItem<?>)null);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM:
				setTargetItem((ChangeJobItem<?>)null);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS:
				getTableContainers().clear();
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
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__SOURCE_ITEM:
				return sourceItem != null;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TARGET_ITEM:
				return targetItem != null;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL__TABLE_CONTAINERS:
				return tableContainers != null && !tableContainers.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //DataChangeJobResultDetailImpl
