package com.lanronia.change.schema.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.impl.ChangeJobResultDetailImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;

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
 * An implementation of the model object '<em><b>Schema Comparison Result Detail</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultDetailImpl#getResults <em>Results</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultDetailImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultDetailImpl#getSchemaComparisonJob <em>Schema Comparison Job</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SchemaComparisonResultDetailImpl extends
		ChangeJobResultDetailImpl implements SchemaComparisonResultDetail {
	/**
	 * The cached value of the '{@link #getResults() <em>Results</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResults()
	 * @generated
	 * @ordered
	 */
	protected EList<SchemaComparisonResult> results;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @generated
	 * @ordered
	 */
	protected ChangeJobItem<?> source;

	/**
	 * The cached value of the '{@link #getSchemaComparisonJob() <em>Schema Comparison Job</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchemaComparisonJob()
	 * @generated
	 * @ordered
	 */
	protected SchemaComparisonJob schemaComparisonJob;

	protected SchemaComparisonResultDetailImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SchemaComparisonResultsPackage.Literals.SCHEMA_COMPARISON_RESULT_DETAIL;
	}

	public EList<SchemaComparisonResult> getResults() {
		if (results == null) {
			results = new EObjectContainmentEList<SchemaComparisonResult>(SchemaComparisonResult.class, this, 0);
		}
		return results;
	}

	public ChangeJobItem<?> getSource() {
		return source;
	}

	public NotificationChain basicSetSource(ChangeJobItem<?> newSource, NotificationChain msgs) {
		ChangeJobItem<?> oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldSource, newSource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSource(ChangeJobItem<?> newSource) {
		if (newSource != source) {
			NotificationChain msgs = null;
			if (source != null)
				msgs = ((InternalEObject)source).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newSource != null)
				msgs = ((InternalEObject)newSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newSource, newSource));
	}

	public SchemaComparisonJob getSchemaComparisonJob() {
		if (schemaComparisonJob != null && schemaComparisonJob.eIsProxy()) {
			InternalEObject oldSchemaComparisonJob = (InternalEObject)schemaComparisonJob;
			schemaComparisonJob = (SchemaComparisonJob)eResolveProxy(oldSchemaComparisonJob);
			if (schemaComparisonJob != oldSchemaComparisonJob) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldSchemaComparisonJob, schemaComparisonJob));
			}
		}
		return schemaComparisonJob;
	}

	public SchemaComparisonJob basicGetSchemaComparisonJob() {
		return schemaComparisonJob;
	}

	public void setSchemaComparisonJob(SchemaComparisonJob newSchemaComparisonJob) {
		SchemaComparisonJob oldSchemaComparisonJob = schemaComparisonJob;
		schemaComparisonJob = newSchemaComparisonJob;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSchemaComparisonJob, schemaComparisonJob));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getResults()).basicRemove(otherEnd, msgs);
			case 1:
				return basicSetSource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getResults();
			case 1:
				return getSource();
			case 2:
				if (resolve) return getSchemaComparisonJob();
				return basicGetSchemaComparisonJob();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getResults().clear();
				getResults().addAll((Collection<? extends SchemaComparisonResult>)newValue);
				return;
			case 1:
				setSource((ChangeJobItem<?>)newValue);
				return;
			case 2:
				setSchemaComparisonJob((SchemaComparisonJob)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getResults().clear();
				return;
			case 1:
				setSource((ChangeJobItem<?>)null);
				return;
			case 2:
				setSchemaComparisonJob((SchemaComparisonJob)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return results != null && !results.isEmpty();
			case 1:
				return source != null;
			case 2:
				return schemaComparisonJob != null;
		}
		return super.eIsSet(featureID);
	}

} // SchemaComparisonResultDetailImpl
