package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;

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
 * An implementation of the model object '<em><b>Published Table Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedTableInfoImpl#getMColumns <em>MColumns</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedTableInfoImpl#getMConstraints <em>MConstraints</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedTableInfoImpl#getMTable <em>MTable</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedTableInfoImpl#getWhereClause <em>Where Clause</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedTableInfoImpl#isPublished <em>Published</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PublishedTableInfoImpl extends EObjectImpl implements PublishedTableInfo {
	/**
	 * The cached value of the '{@link #getMColumns() <em>MColumns</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMColumns()
	 * @generated
	 * @ordered
	 */
	protected EList<MaskedColumnInfo> mColumns;

	/**
	 * The cached value of the '{@link #getMConstraints() <em>MConstraints</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMConstraints()
	 * @generated
	 * @ordered
	 */
	protected EList<ConstraintObjectModel> mConstraints;

	/**
	 * The cached value of the '{@link #getMTable() <em>MTable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMTable()
	 * @generated
	 * @ordered
	 */
	protected TableInfo mTable;

	/**
	 * The default value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhereClause()
	 * @generated
	 * @ordered
	 */
	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhereClause()
	 * @generated
	 * @ordered
	 */
	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	/**
	 * The default value of the '{@link #isPublished() <em>Published</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPublished()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PUBLISHED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPublished() <em>Published</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPublished()
	 * @generated
	 * @ordered
	 */
	protected boolean published = PUBLISHED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PublishedTableInfoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MaskerPackage.Literals.PUBLISHED_TABLE_INFO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<MaskedColumnInfo> getMColumns() {
		if (mColumns == null) {
			mColumns = new EObjectContainmentEList<MaskedColumnInfo>(MaskedColumnInfo.class, this, MaskerPackage.PUBLISHED_TABLE_INFO__MCOLUMNS);
		}
		return mColumns;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ConstraintObjectModel> getMConstraints() {
		if (mConstraints == null) {
			mConstraints = new EObjectContainmentEList<ConstraintObjectModel>(ConstraintObjectModel.class, this, MaskerPackage.PUBLISHED_TABLE_INFO__MCONSTRAINTS);
		}
		return mConstraints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TableInfo getMTable() {
		return mTable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMTable(TableInfo newMTable, NotificationChain msgs) {
		TableInfo oldMTable = mTable;
		mTable = newMTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE, oldMTable, newMTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMTable(TableInfo newMTable) {
		if (newMTable != mTable) {
			NotificationChain msgs = null;
			if (mTable != null)
				msgs = ((InternalEObject)mTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE, null, msgs);
			if (newMTable != null)
				msgs = ((InternalEObject)newMTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE, null, msgs);
			msgs = basicSetMTable(newMTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE, newMTable, newMTable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getWhereClause() {
		return whereClause;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_TABLE_INFO__WHERE_CLAUSE, oldWhereClause, whereClause));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPublished() {
		return published;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPublished(boolean newPublished) {
		boolean oldPublished = published;
		published = newPublished;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_TABLE_INFO__PUBLISHED, oldPublished, published));
	}
	
	/**
	 * Return true if any column is masked
	 */
	public boolean isMasked() {
		boolean retVal = false;
		if (this.getMColumns() != null){
			for ( int i = 0; i < this.getMColumns().size(); i++) {
				if (getMColumns().get(i).isMasked()){
					retVal = true;
					break;
				}
			}
		}
		
		return retVal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCOLUMNS:
				return ((InternalEList<?>)getMColumns()).basicRemove(otherEnd, msgs);
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCONSTRAINTS:
				return ((InternalEList<?>)getMConstraints()).basicRemove(otherEnd, msgs);
			case MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE:
				return basicSetMTable(null, msgs);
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
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCOLUMNS:
				return getMColumns();
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCONSTRAINTS:
				return getMConstraints();
			case MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE:
				return getMTable();
			case MaskerPackage.PUBLISHED_TABLE_INFO__WHERE_CLAUSE:
				return getWhereClause();
			case MaskerPackage.PUBLISHED_TABLE_INFO__PUBLISHED:
				return isPublished();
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
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCOLUMNS:
				getMColumns().clear();
				getMColumns().addAll((Collection<? extends MaskedColumnInfo>)newValue);
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCONSTRAINTS:
				getMConstraints().clear();
				getMConstraints().addAll((Collection<? extends ConstraintObjectModel>)newValue);
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE:
				setMTable((TableInfo)newValue);
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__WHERE_CLAUSE:
				setWhereClause((String)newValue);
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__PUBLISHED:
				setPublished((Boolean)newValue);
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
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCOLUMNS:
				getMColumns().clear();
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCONSTRAINTS:
				getMConstraints().clear();
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE:
				setMTable((TableInfo)null);
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__WHERE_CLAUSE:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_TABLE_INFO__PUBLISHED:
				setPublished(PUBLISHED_EDEFAULT);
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
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCOLUMNS:
				return mColumns != null && !mColumns.isEmpty();
			case MaskerPackage.PUBLISHED_TABLE_INFO__MCONSTRAINTS:
				return mConstraints != null && !mConstraints.isEmpty();
			case MaskerPackage.PUBLISHED_TABLE_INFO__MTABLE:
				return mTable != null;
			case MaskerPackage.PUBLISHED_TABLE_INFO__WHERE_CLAUSE:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case MaskerPackage.PUBLISHED_TABLE_INFO__PUBLISHED:
				return published != PUBLISHED_EDEFAULT;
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
		result.append(" (whereClause: ");
		result.append(whereClause);
		result.append(", published: ");
		result.append(published);
		result.append(')');
		return result.toString();
	}

} //PublishedTableInfoImpl
