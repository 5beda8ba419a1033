package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;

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
 * An implementation of the model object '<em><b>Table Info</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.TableInfoImpl#getTableSchema <em>Table Schema</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.TableInfoImpl#getTableCatalog <em>Table Catalog</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.TableInfoImpl#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.TableInfoImpl#getTableType <em>Table Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.TableInfoImpl#getTableRemarks <em>Table Remarks</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.TableInfoImpl#getMColumns <em>MColumns</em>}</li>
 * </ul>
 */
public class TableInfoImpl extends AbstractDataSourceImpl implements TableInfo {
	/**
	 * The default value of the '{@link #getTableSchema() <em>Table Schema</em>}' attribute.
	 * @see #getTableSchema()
	 */
	protected static final String TABLE_SCHEMA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableSchema() <em>Table Schema</em>}' attribute.
	 * @see #getTableSchema()
	 */
	protected String tableSchema = TABLE_SCHEMA_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableCatalog() <em>Table Catalog</em>}' attribute.
	 * @see #getTableCatalog()
	 */
	protected static final String TABLE_CATALOG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableCatalog() <em>Table Catalog</em>}' attribute.
	 * @see #getTableCatalog()
	 */
	protected String tableCatalog = TABLE_CATALOG_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 */
	protected static final String TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 */
	protected String tableName = TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableType() <em>Table Type</em>}' attribute.
	 * @see #getTableType()
	 */
	protected static final String TABLE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableType() <em>Table Type</em>}' attribute.
	 * @see #getTableType()
	 */
	protected String tableType = TABLE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableRemarks() <em>Table Remarks</em>}' attribute.
	 * @see #getTableRemarks()
	 */
	protected static final String TABLE_REMARKS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableRemarks() <em>Table Remarks</em>}' attribute.
	 * @see #getTableRemarks()
	 */
	protected String tableRemarks = TABLE_REMARKS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMColumns() <em>MColumns</em>}' containment reference list.
	 * @see #getMColumns()
	 */
	protected EList<ColumnInfo> mColumns;

	protected TableInfoImpl() {
		super();
	}

	/**
	 * The feature IDs 5 to 10 used below must follow this class's feature order in DtPackage. Any
	 * other ID is passed on to the superclass.
	 */
	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.TABLE_INFO;
	}

	@Override
	public String getTableSchema() {
		return tableSchema;
	}

	/**
	 * The old value is kept before the assignment so the SET notification carries both values. It
	 * is sent only when adapters are listening, and it is sent even if the value did not change.
	 */
	@Override
	public void setTableSchema(String newTableSchema) {
		String oldTableSchema = tableSchema;
		tableSchema = newTableSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.TABLE_INFO__TABLE_SCHEMA, oldTableSchema, tableSchema));
	}

	@Override
	public String getTableCatalog() {
		return tableCatalog;
	}

	@Override
	public void setTableCatalog(String newTableCatalog) {
		String oldTableCatalog = tableCatalog;
		tableCatalog = newTableCatalog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.TABLE_INFO__TABLE_CATALOG, oldTableCatalog, tableCatalog));
	}

	@Override
	public String getTableName() {
		return tableName;
	}

	@Override
	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.TABLE_INFO__TABLE_NAME, oldTableName, tableName));
	}

	@Override
	public String getTableType() {
		return tableType;
	}

	@Override
	public void setTableType(String newTableType) {
		String oldTableType = tableType;
		tableType = newTableType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.TABLE_INFO__TABLE_TYPE, oldTableType, tableType));
	}

	@Override
	public String getTableRemarks() {
		return tableRemarks;
	}

	@Override
	public void setTableRemarks(String newTableRemarks) {
		String oldTableRemarks = tableRemarks;
		tableRemarks = newTableRemarks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.TABLE_INFO__TABLE_REMARKS, oldTableRemarks, tableRemarks));
	}

	/**
	 * The list is created on first access. Because it is a containment list for feature 10, adding
	 * a ColumnInfo makes this table its container and takes it out of any earlier container.
	 */
	@Override
	public EList<ColumnInfo> getMColumns() {
		if (mColumns == null) {
			mColumns = new EObjectContainmentEList<ColumnInfo>(ColumnInfo.class, this, DtPackage.TABLE_INFO__MCOLUMNS);
		}
		return mColumns;
	}

	/**
	 * EMF calls this when a contained column moves to another container. basicRemove drops it from
	 * this list without sending the inverse notification back.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DtPackage.TABLE_INFO__MCOLUMNS:
				return ((InternalEList<?>)getMColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType flags make no difference to these features. The column list is
	 * returned live, not copied.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.TABLE_INFO__TABLE_SCHEMA:
				return getTableSchema();
			case DtPackage.TABLE_INFO__TABLE_CATALOG:
				return getTableCatalog();
			case DtPackage.TABLE_INFO__TABLE_NAME:
				return getTableName();
			case DtPackage.TABLE_INFO__TABLE_TYPE:
				return getTableType();
			case DtPackage.TABLE_INFO__TABLE_REMARKS:
				return getTableRemarks();
			case DtPackage.TABLE_INFO__MCOLUMNS:
				return getMColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For feature 10, newValue must be a Collection of ColumnInfo, or the cast fails. The string
	 * features accept null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.TABLE_INFO__TABLE_SCHEMA:
				setTableSchema((String)newValue);
				return;
			case DtPackage.TABLE_INFO__TABLE_CATALOG:
				setTableCatalog((String)newValue);
				return;
			case DtPackage.TABLE_INFO__TABLE_NAME:
				setTableName((String)newValue);
				return;
			case DtPackage.TABLE_INFO__TABLE_TYPE:
				setTableType((String)newValue);
				return;
			case DtPackage.TABLE_INFO__TABLE_REMARKS:
				setTableRemarks((String)newValue);
				return;
			case DtPackage.TABLE_INFO__MCOLUMNS:
				// The contents are replaced: the existing columns are cleared first, then the
				// given ones are added in order.
				getMColumns().clear();
				getMColumns().addAll((Collection<? extends ColumnInfo>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the setters, so listeners get a SET notification back to the null
	 * default. Columns are only cleared, and the list stays.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DtPackage.TABLE_INFO__TABLE_SCHEMA:
				setTableSchema(TABLE_SCHEMA_EDEFAULT);
				return;
			case DtPackage.TABLE_INFO__TABLE_CATALOG:
				setTableCatalog(TABLE_CATALOG_EDEFAULT);
				return;
			case DtPackage.TABLE_INFO__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case DtPackage.TABLE_INFO__TABLE_TYPE:
				setTableType(TABLE_TYPE_EDEFAULT);
				return;
			case DtPackage.TABLE_INFO__TABLE_REMARKS:
				setTableRemarks(TABLE_REMARKS_EDEFAULT);
				return;
			case DtPackage.TABLE_INFO__MCOLUMNS:
				getMColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A string attribute counts as set whenever it differs from its null default, so an empty
	 * string counts as set. The column field is read directly so that asking does not create the
	 * list. A list that exists but is empty counts as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DtPackage.TABLE_INFO__TABLE_SCHEMA:
				return TABLE_SCHEMA_EDEFAULT == null ? tableSchema != null : !TABLE_SCHEMA_EDEFAULT.equals(tableSchema);
			case DtPackage.TABLE_INFO__TABLE_CATALOG:
				return TABLE_CATALOG_EDEFAULT == null ? tableCatalog != null : !TABLE_CATALOG_EDEFAULT.equals(tableCatalog);
			case DtPackage.TABLE_INFO__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case DtPackage.TABLE_INFO__TABLE_TYPE:
				return TABLE_TYPE_EDEFAULT == null ? tableType != null : !TABLE_TYPE_EDEFAULT.equals(tableType);
			case DtPackage.TABLE_INFO__TABLE_REMARKS:
				return TABLE_REMARKS_EDEFAULT == null ? tableRemarks != null : !TABLE_REMARKS_EDEFAULT.equals(tableRemarks);
			case DtPackage.TABLE_INFO__MCOLUMNS:
				return mColumns != null && !mColumns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form. The columns are left out of the text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableSchema: ");
		result.append(tableSchema);
		result.append(", tableCatalog: ");
		result.append(tableCatalog);
		result.append(", tableName: ");
		result.append(tableName);
		result.append(", tableType: ");
		result.append(tableType);
		result.append(", tableRemarks: ");
		result.append(tableRemarks);
		result.append(')');
		return result.toString();
	}

} //TableInfoImpl
