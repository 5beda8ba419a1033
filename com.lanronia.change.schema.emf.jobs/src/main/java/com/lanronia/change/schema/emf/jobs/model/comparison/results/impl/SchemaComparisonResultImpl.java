package com.lanronia.change.schema.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.AlterResultStatistics;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.CacheAlterResultNode;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.CacheAlterResultRepository;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.IAlterResultStatistics;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.EnumObjectType;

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
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Schema Comparison Result</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getTarget <em>Target</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getCompareIndex <em>Compare Index</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getEmfAlterRepository <em>Emf Alter Repository</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getSelectedResults <em>Selected Results</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getErrors <em>Errors</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getAutoSyncErrors <em>Auto Sync Errors</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getAutoSyncStatus <em>Auto Sync Status</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl#getCacheIdentifier <em>Cache Identifier</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SchemaComparisonResultImpl extends EObjectImpl implements SchemaComparisonResult
{
	/**
	 * The cached value of the '{@link #getTarget() <em>Target</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTarget()
	 * @generated
	 * @ordered
	 */
	protected ChangeJobItem<?> target;

	/**
	 * The default value of the '{@link #getCompareIndex() <em>Compare Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompareIndex()
	 * @generated
	 * @ordered
	 */
	protected static final double COMPARE_INDEX_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getCompareIndex() <em>Compare Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompareIndex()
	 * @generated
	 * @ordered
	 */
	protected double compareIndex = COMPARE_INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final EnumSchemaComparisonStatus STATUS_EDEFAULT = EnumSchemaComparisonStatus.NOT_STARTED;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected EnumSchemaComparisonStatus status = STATUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEmfAlterRepository() <em>Emf Alter Repository</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEmfAlterRepository()
	 * @generated
	 * @ordered
	 */
	protected AlterResultRepository emfAlterRepository;

	/**
	 * The cached value of the '{@link #getSelectedResults() <em>Selected Results</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedResults()
	 * @generated
	 * @ordered
	 */
	protected EList<Long> selectedResults;

	/**
	 * The cached value of the '{@link #getErrors() <em>Errors</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrors()
	 * @generated
	 * @ordered
	 */
	protected EMap<EnumObjectType, EList<Error>> errors;
	/**
	 * The cached value of the '{@link #getAutoSyncErrors() <em>Auto Sync Errors</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAutoSyncErrors()
	 * @generated
	 * @ordered
	 */
	protected EMap<EnumObjectType, EList<Error>> autoSyncErrors;
	/**
	 * The default value of the '{@link #getAutoSyncStatus() <em>Auto Sync Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAutoSyncStatus()
	 * @generated
	 * @ordered
	 */
	protected static final EnumSchemaComparisonStatus AUTO_SYNC_STATUS_EDEFAULT = EnumSchemaComparisonStatus.NOT_STARTED;

	/**
	 * The cached value of the '{@link #getAutoSyncStatus() <em>Auto Sync Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAutoSyncStatus()
	 * @generated
	 * @ordered
	 */
	protected EnumSchemaComparisonStatus autoSyncStatus = AUTO_SYNC_STATUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCacheIdentifier() <em>Cache Identifier</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCacheIdentifier()
	 * @generated
	 * @ordered
	 */
	protected CacheIdentifier cacheIdentifier;

	private AlterResultRepository alterResultRepository;
	private IResultNodeRepository<AlterResultInfo, ResultNode> resultNodeRepository;
	private IAlterResultStatistics alterResultStatistics;

	protected SchemaComparisonResultImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return SchemaComparisonResultsPackage.Literals.SCHEMA_COMPARISON_RESULT;
	}

	public ChangeJobItem<?> getTarget()
	{
		return target;
	}

	public NotificationChain basicSetTarget(ChangeJobItem<?> newTarget, NotificationChain msgs)
	{
		ChangeJobItem<?> oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					0, oldTarget, newTarget);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setTarget(ChangeJobItem<?> newTarget)
	{
		if (newTarget != target)
		{
			NotificationChain msgs = null;
			if (target != null)
				msgs = ((InternalEObject) target)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE
										- 0,
								null, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject) newTarget)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE
										- 0,
								null, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, newTarget, newTarget));
	}

	public double getCompareIndex()
	{
		return compareIndex;
	}

	public void setCompareIndex(double newCompareIndex)
	{
		double oldCompareIndex = compareIndex;
		compareIndex = newCompareIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldCompareIndex,
					compareIndex));
	}

	public EnumSchemaComparisonStatus getStatus()
	{
		return status;
	}

	public void setStatus(EnumSchemaComparisonStatus newStatus)
	{
		EnumSchemaComparisonStatus oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldStatus, status));
	}

	public AlterResultRepository getEmfAlterRepository()
	{
		return emfAlterRepository;
	}

	public NotificationChain basicSetEmfAlterRepository(AlterResultRepository newEmfAlterRepository,
			NotificationChain msgs)
	{
		AlterResultRepository oldEmfAlterRepository = emfAlterRepository;
		emfAlterRepository = newEmfAlterRepository;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					3,
					oldEmfAlterRepository, newEmfAlterRepository);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setEmfAlterRepository(AlterResultRepository newEmfAlterRepository)
	{
		if (newEmfAlterRepository != emfAlterRepository)
		{
			NotificationChain msgs = null;
			if (emfAlterRepository != null)
				msgs = ((InternalEObject) emfAlterRepository)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE
										- 3,
								null, msgs);
			if (newEmfAlterRepository != null)
				msgs = ((InternalEObject) newEmfAlterRepository)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE
										- 3,
								null, msgs);
			msgs = basicSetEmfAlterRepository(newEmfAlterRepository, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					3,
					newEmfAlterRepository, newEmfAlterRepository));
	}

	public EList<Long> getSelectedResults()
	{
		if (selectedResults == null)
		{
			selectedResults = new EDataTypeUniqueEList<Long>(Long.class, this,
					4);
		}
		return selectedResults;
	}

	public EMap<EnumObjectType, EList<Error>> getErrors()
	{
		if (errors == null)
		{
			errors = new EcoreEMap<EnumObjectType, EList<Error>>(ErrorsPackage.Literals.EOBJECT_TYPE_TO_ERROR,
					EObjectTypeToErrorImpl.class, this,
					5);
		}
		return errors;
	}

	public EMap<EnumObjectType, EList<Error>> getAutoSyncErrors()
	{
		if (autoSyncErrors == null)
		{
			autoSyncErrors = new EcoreEMap<EnumObjectType, EList<Error>>(ErrorsPackage.Literals.EOBJECT_TYPE_TO_ERROR,
					EObjectTypeToErrorImpl.class, this,
					6);
		}
		return autoSyncErrors;
	}

	public EnumSchemaComparisonStatus getAutoSyncStatus()
	{
		return autoSyncStatus;
	}

	public void setAutoSyncStatus(EnumSchemaComparisonStatus newAutoSyncStatus)
	{
		EnumSchemaComparisonStatus oldAutoSyncStatus = autoSyncStatus;
		autoSyncStatus = newAutoSyncStatus == null ? AUTO_SYNC_STATUS_EDEFAULT : newAutoSyncStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldAutoSyncStatus,
					autoSyncStatus));
	}

	public CacheIdentifier getCacheIdentifier()
	{
		return cacheIdentifier;
	}

	public NotificationChain basicSetCacheIdentifier(CacheIdentifier newCacheIdentifier, NotificationChain msgs)
	{
		CacheIdentifier oldCacheIdentifier = cacheIdentifier;
		cacheIdentifier = newCacheIdentifier;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					8, oldCacheIdentifier,
					newCacheIdentifier);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setCacheIdentifier(CacheIdentifier newCacheIdentifier)
	{
		if (newCacheIdentifier != cacheIdentifier)
		{
			NotificationChain msgs = null;
			if (cacheIdentifier != null)
				msgs = ((InternalEObject) cacheIdentifier)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE
										- 8,
								null, msgs);
			if (newCacheIdentifier != null)
				msgs = ((InternalEObject) newCacheIdentifier)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE
										- 8,
								null, msgs);
			msgs = basicSetCacheIdentifier(newCacheIdentifier, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, newCacheIdentifier,
					newCacheIdentifier));
	}

	@Override
	public AlterResultRepository getAlterRepository()
	{
		createAlterRepository(null);
		return alterResultRepository;
	}

	@Override
	public AlterResultRepository getAlterRepository(Integer maxElementsInMemory)
	{
		createAlterRepository(maxElementsInMemory);
		return alterResultRepository;
	}

	// Lazily picks the cache-backed repository when a cache identifier is set, otherwise the EMF one.
	private void createAlterRepository(Integer maxElementsInMemory)
	{
		if (alterResultRepository == null)
		{

			if (getCacheIdentifier() != null)
			{
				alterResultRepository = new CacheAlterResultRepository(getTarget(), getCacheIdentifier(),
						maxElementsInMemory);
				alterResultRepository.addObserver(getAlterStatistics());
			}
			else
			{
				alterResultRepository = getEmfAlterRepository();
			}
		}
	}

	@Override
	public IResultNodeRepository<AlterResultInfo, ResultNode> getResultNodeRepository()
	{
		if (resultNodeRepository == null)
		{
			resultNodeRepository = new CacheAlterResultNode(getTarget(), getCacheIdentifier());
		}
		return resultNodeRepository;
	}

	@Override
	public IAlterResultStatistics getAlterStatistics()
	{
		if (alterResultStatistics == null)
		{
			alterResultStatistics = new AlterResultStatistics(getCacheIdentifier());
		}
		return alterResultStatistics;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 0:
				return basicSetTarget(null, msgs);
			case 3:
				return basicSetEmfAlterRepository(null, msgs);
			case 5:
				return ((InternalEList<?>) getErrors()).basicRemove(otherEnd, msgs);
			case 6:
				return ((InternalEList<?>) getAutoSyncErrors()).basicRemove(otherEnd, msgs);
			case 8:
				return basicSetCacheIdentifier(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getTarget();
			case 1:
				return getCompareIndex();
			case 2:
				return getStatus();
			case 3:
				return getEmfAlterRepository();
			case 4:
				return getSelectedResults();
			case 5:
				if (coreType)
					return getErrors();
				else
					return getErrors().map();
			case 6:
				if (coreType)
					return getAutoSyncErrors();
				else
					return getAutoSyncErrors().map();
			case 7:
				return getAutoSyncStatus();
			case 8:
				return getCacheIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setTarget((ChangeJobItem<?>) newValue);
				return;
			case 1:
				setCompareIndex((Double) newValue);
				return;
			case 2:
				setStatus((EnumSchemaComparisonStatus) newValue);
				return;
			case 3:
				setEmfAlterRepository((AlterResultRepository) newValue);
				return;
			case 4:
				getSelectedResults().clear();
				getSelectedResults().addAll((Collection<? extends Long>) newValue);
				return;
			case 5:
				((EStructuralFeature.Setting) getErrors()).set(newValue);
				return;
			case 6:
				((EStructuralFeature.Setting) getAutoSyncErrors()).set(newValue);
				return;
			case 7:
				setAutoSyncStatus((EnumSchemaComparisonStatus) newValue);
				return;
			case 8:
				setCacheIdentifier((CacheIdentifier) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setTarget((ChangeJobItem<?>) null);
				return;
			case 1:
				setCompareIndex(COMPARE_INDEX_EDEFAULT);
				return;
			case 2:
				setStatus(STATUS_EDEFAULT);
				return;
			case 3:
				setEmfAlterRepository((AlterResultRepository) null);
				return;
			case 4:
				getSelectedResults().clear();
				return;
			case 5:
				getErrors().clear();
				return;
			case 6:
				getAutoSyncErrors().clear();
				return;
			case 7:
				setAutoSyncStatus(AUTO_SYNC_STATUS_EDEFAULT);
				return;
			case 8:
				setCacheIdentifier((CacheIdentifier) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return target != null;
			case 1:
				return compareIndex != COMPARE_INDEX_EDEFAULT;
			case 2:
				return status != STATUS_EDEFAULT;
			case 3:
				return emfAlterRepository != null;
			case 4:
				return selectedResults != null && !selectedResults.isEmpty();
			case 5:
				return errors != null && !errors.isEmpty();
			case 6:
				return autoSyncErrors != null && !autoSyncErrors.isEmpty();
			case 7:
				return autoSyncStatus != AUTO_SYNC_STATUS_EDEFAULT;
			case 8:
				return cacheIdentifier != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (compareIndex: ");
		result.append(compareIndex);
		result.append(", status: ");
		result.append(status);
		result.append(", selectedResults: ");
		result.append(selectedResults);
		result.append(", autoSyncStatus: ");
		result.append(autoSyncStatus);
		result.append(')');
		return result.toString();
	}

} // SchemaComparisonResultImpl
