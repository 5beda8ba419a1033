package com.lanronia.change.schema.emf.jobs.model.migration.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeDatasourceJobImpl;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Job</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationJobImpl#getRefinementsModel <em>Refinements Model</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationJobImpl#getMappingContainer <em>Mapping Container</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class SchemaMigrationJobImpl extends ChangeDatasourceJobImpl implements SchemaMigrationJob
{
	/**
	 * The cached value of the '{@link #getRefinementsModel() <em>Refinements Model</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getRefinementsModel()
	 * @generated
	 * @ordered
	 */
	protected RefinementsModel refinementsModel;

	/**
	 * The cached value of the '{@link #getMappingContainer() <em>Mapping Container</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMappingContainer()
	 * @generated
	 * @ordered
	 */
	protected MappingContainer mappingContainer;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SchemaMigrationJobImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return SchemaMigrationPackage.Literals.SCHEMA_MIGRATION_JOB;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RefinementsModel getRefinementsModel()
	{
		return refinementsModel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRefinementsModel(RefinementsModel newRefinementsModel, NotificationChain msgs)
	{
		RefinementsModel oldRefinementsModel = refinementsModel;
		refinementsModel = newRefinementsModel;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL, oldRefinementsModel, newRefinementsModel);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRefinementsModel(RefinementsModel newRefinementsModel)
	{
		if (newRefinementsModel != refinementsModel)
		{
			NotificationChain msgs = null;
			if (refinementsModel != null)
				msgs = ((InternalEObject)refinementsModel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL, null, msgs);
			if (newRefinementsModel != null)
				msgs = ((InternalEObject)newRefinementsModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL, null, msgs);
			msgs = basicSetRefinementsModel(newRefinementsModel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL, newRefinementsModel, newRefinementsModel));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MappingContainer getMappingContainer()
	{
		return mappingContainer;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMappingContainer(MappingContainer newMappingContainer, NotificationChain msgs)
	{
		MappingContainer oldMappingContainer = mappingContainer;
		mappingContainer = newMappingContainer;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER, oldMappingContainer, newMappingContainer);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMappingContainer(MappingContainer newMappingContainer)
	{
		if (newMappingContainer != mappingContainer)
		{
			NotificationChain msgs = null;
			if (mappingContainer != null)
				msgs = ((InternalEObject)mappingContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER, null, msgs);
			if (newMappingContainer != null)
				msgs = ((InternalEObject)newMappingContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER, null, msgs);
			msgs = basicSetMappingContainer(newMappingContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER, newMappingContainer, newMappingContainer));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL:
				return basicSetRefinementsModel(null, msgs);
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER:
				return basicSetMappingContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL:
				return getRefinementsModel();
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER:
				return getMappingContainer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL:
				setRefinementsModel((RefinementsModel)newValue);
				return;
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER:
				setMappingContainer((MappingContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL:
				setRefinementsModel((RefinementsModel)null);
				return;
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER:
				setMappingContainer((MappingContainer)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__REFINEMENTS_MODEL:
				return refinementsModel != null;
			case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB__MAPPING_CONTAINER:
				return mappingContainer != null;
		}
		return super.eIsSet(featureID);
	}

} // SchemaMigrationJobImpl
