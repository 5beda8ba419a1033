package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Selection List</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getDataSourceName <em>Data Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getDatabaseName <em>Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getColumnName <em>Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getRegexExpression <em>Regex Expression</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getServerIdentifier <em>Server Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getValidDataTypes <em>Valid Data Types</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.SelectionListImpl#getProject <em>Project</em>}</li>
 * </ul>
 */
public class SelectionListImpl extends EObjectImpl implements SelectionList {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected static final SelectionListSourceType SOURCE_TYPE_EDEFAULT = SelectionListSourceType.JDBC_SOURCE;

	/**
	 * The cached value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected SelectionListSourceType sourceType = SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataSourceName() <em>Data Source Name</em>}' attribute.
	 * @see #getDataSourceName()
	 */
	protected static final String DATA_SOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataSourceName() <em>Data Source Name</em>}' attribute.
	 * @see #getDataSourceName()
	 */
	protected String dataSourceName = DATA_SOURCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 * @see #getDatabaseName()
	 */
	protected static final String DATABASE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 * @see #getDatabaseName()
	 */
	protected String databaseName = DATABASE_NAME_EDEFAULT;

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
	 * The cached value of the '{@link #getColumnName() <em>Column Name</em>}' attribute list.
	 * @see #getColumnName()
	 */
	protected EList<String> columnName;

	/**
	 * The default value of the '{@link #getRegexExpression() <em>Regex Expression</em>}' attribute.
	 * @see #getRegexExpression()
	 */
	protected static final String REGEX_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRegexExpression() <em>Regex Expression</em>}' attribute.
	 * @see #getRegexExpression()
	 */
	protected String regexExpression = REGEX_EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerIdentifier() <em>Server Identifier</em>}' attribute.
	 * @see #getServerIdentifier()
	 */
	protected static final String SERVER_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServerIdentifier() <em>Server Identifier</em>}' attribute.
	 * @see #getServerIdentifier()
	 */
	protected String serverIdentifier = SERVER_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValidDataTypes() <em>Valid Data Types</em>}' attribute list.
	 * @see #getValidDataTypes()
	 */
	protected EList<String> validDataTypes;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @see #getProject()
	 */
	protected static final String PROJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @see #getProject()
	 */
	protected String project = PROJECT_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses cannot call new on this class
	 * directly.
	 */
	protected SelectionListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs switched on in eGet, eSet, eUnset and eIsSet are the ones of the class
		// returned here.
		return MaskerPackage.Literals.SELECTION_LIST;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is kept before assigning so the notification can report both the old and
		// the new value.
		String oldName = name;
		name = newName;
		// A notification is built only when something is listening, so setting a value with no
		// listeners costs no allocation.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__NAME, oldName, name));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__DESCRIPTION, oldDescription, description));
	}

	@Override
	public SelectionListSourceType getSourceType() {
		return sourceType;
	}

	@Override
	public void setSourceType(SelectionListSourceType newSourceType) {
		SelectionListSourceType oldSourceType = sourceType;
		// Null is mapped to JDBC_SOURCE, so sourceType is never null. Setting null reports
		// JDBC_SOURCE as the new value, and eIsSet then reports the feature as unset.
		sourceType = newSourceType == null ? SOURCE_TYPE_EDEFAULT : newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__SOURCE_TYPE, oldSourceType, sourceType));
	}

	@Override
	public String getDataSourceName() {
		return dataSourceName;
	}

	@Override
	public void setDataSourceName(String newDataSourceName) {
		String oldDataSourceName = dataSourceName;
		dataSourceName = newDataSourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__DATA_SOURCE_NAME, oldDataSourceName, dataSourceName));
	}

	@Override
	public String getDatabaseName() {
		return databaseName;
	}

	@Override
	public void setDatabaseName(String newDatabaseName) {
		String oldDatabaseName = databaseName;
		databaseName = newDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__DATABASE_NAME, oldDatabaseName, databaseName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__TABLE_NAME, oldTableName, tableName));
	}

	@Override
	public EList<String> getColumnName() {
		// The list is created on first access, so the field stays null until then. Adds are
		// reported through this object under the COLUMN_NAME feature ID. Being a unique list,
		// adding a value that is already present does not add it again.
		if (columnName == null) {
			columnName = new EDataTypeUniqueEList<String>(String.class, this, MaskerPackage.SELECTION_LIST__COLUMN_NAME);
		}
		return columnName;
	}

	@Override
	public String getRegexExpression() {
		return regexExpression;
	}

	@Override
	public void setRegexExpression(String newRegexExpression) {
		String oldRegexExpression = regexExpression;
		regexExpression = newRegexExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__REGEX_EXPRESSION, oldRegexExpression, regexExpression));
	}

	@Override
	public String getServerIdentifier() {
		return serverIdentifier;
	}

	@Override
	public void setServerIdentifier(String newServerIdentifier) {
		String oldServerIdentifier = serverIdentifier;
		serverIdentifier = newServerIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__SERVER_IDENTIFIER, oldServerIdentifier, serverIdentifier));
	}

	@Override
	public EList<String> getValidDataTypes() {
		if (validDataTypes == null) {
			// Created lazily like columnName, and also unique, so duplicate data type strings
			// collapse into one entry.
			validDataTypes = new EDataTypeUniqueEList<String>(String.class, this, MaskerPackage.SELECTION_LIST__VALID_DATA_TYPES);
		}
		return validDataTypes;
	}

	/**
	 * Falls back to the name of the project owning this object's resource
	 * when no project has been set explicitly.
	 */
	@Override
	public String getProject() {
		// The resource's project name is only returned, never stored, so eIsSet still reports
		// PROJECT as unset and toString prints null. When no project is found either, null is
		// returned.
		if (project== null){
			IProject iprojectd = ChangeEMFUtil.getProject(eResource());
			if (iprojectd!=null)
				return iprojectd.getName();
		}
		return project;
	}

	@Override
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.SELECTION_LIST__PROJECT, oldProject, project));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Derived values go through the getters, so PROJECT may yield the resource's project name
		// and list features are created if absent.
		switch (featureID) {
			case MaskerPackage.SELECTION_LIST__NAME:
				return getName();
			case MaskerPackage.SELECTION_LIST__DESCRIPTION:
				return getDescription();
			case MaskerPackage.SELECTION_LIST__SOURCE_TYPE:
				return getSourceType();
			case MaskerPackage.SELECTION_LIST__DATA_SOURCE_NAME:
				return getDataSourceName();
			case MaskerPackage.SELECTION_LIST__DATABASE_NAME:
				return getDatabaseName();
			case MaskerPackage.SELECTION_LIST__TABLE_NAME:
				return getTableName();
			case MaskerPackage.SELECTION_LIST__COLUMN_NAME:
				return getColumnName();
			case MaskerPackage.SELECTION_LIST__REGEX_EXPRESSION:
				return getRegexExpression();
			case MaskerPackage.SELECTION_LIST__SERVER_IDENTIFIER:
				return getServerIdentifier();
			case MaskerPackage.SELECTION_LIST__VALID_DATA_TYPES:
				return getValidDataTypes();
			case MaskerPackage.SELECTION_LIST__PROJECT:
				return getProject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The cast to Collection is unchecked. A value that is not a collection of strings fails at
	 * the cast or when the elements are added.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MaskerPackage.SELECTION_LIST__NAME:
				setName((String)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__SOURCE_TYPE:
				// A null value is stored as JDBC_SOURCE by the setter rather than as null.
				setSourceType((SelectionListSourceType)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__DATA_SOURCE_NAME:
				setDataSourceName((String)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__DATABASE_NAME:
				setDatabaseName((String)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__TABLE_NAME:
				setTableName((String)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__COLUMN_NAME:
				// The list is cleared before the new values are added, so a failure while adding
				// leaves the old values gone. Duplicates in newValue are kept only once.
				getColumnName().clear();
				getColumnName().addAll((Collection<? extends String>)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__REGEX_EXPRESSION:
				setRegexExpression((String)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__SERVER_IDENTIFIER:
				setServerIdentifier((String)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__VALID_DATA_TYPES:
				getValidDataTypes().clear();
				getValidDataTypes().addAll((Collection<? extends String>)newValue);
				return;
			case MaskerPackage.SELECTION_LIST__PROJECT:
				setProject((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so listeners receive ordinary SET notifications with
		// the default as the new value.
		switch (featureID) {
			case MaskerPackage.SELECTION_LIST__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__SOURCE_TYPE:
				setSourceType(SOURCE_TYPE_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__DATA_SOURCE_NAME:
				setDataSourceName(DATA_SOURCE_NAME_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__DATABASE_NAME:
				setDatabaseName(DATABASE_NAME_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__COLUMN_NAME:
				// List features are cleared rather than set back to null, which eIsSet counts as
				// unset.
				getColumnName().clear();
				return;
			case MaskerPackage.SELECTION_LIST__REGEX_EXPRESSION:
				setRegexExpression(REGEX_EXPRESSION_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__SERVER_IDENTIFIER:
				setServerIdentifier(SERVER_IDENTIFIER_EDEFAULT);
				return;
			case MaskerPackage.SELECTION_LIST__VALID_DATA_TYPES:
				getValidDataTypes().clear();
				return;
			case MaskerPackage.SELECTION_LIST__PROJECT:
				setProject(PROJECT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MaskerPackage.SELECTION_LIST__NAME:
				// With a null default, any non-null value counts as set, including an empty
				// string.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MaskerPackage.SELECTION_LIST__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case MaskerPackage.SELECTION_LIST__SOURCE_TYPE:
				// Identity comparison on the enum literal. An explicitly set JDBC_SOURCE is
				// indistinguishable from never having been set.
				return sourceType != SOURCE_TYPE_EDEFAULT;
			case MaskerPackage.SELECTION_LIST__DATA_SOURCE_NAME:
				return DATA_SOURCE_NAME_EDEFAULT == null ? dataSourceName != null : !DATA_SOURCE_NAME_EDEFAULT.equals(dataSourceName);
			case MaskerPackage.SELECTION_LIST__DATABASE_NAME:
				return DATABASE_NAME_EDEFAULT == null ? databaseName != null : !DATABASE_NAME_EDEFAULT.equals(databaseName);
			case MaskerPackage.SELECTION_LIST__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case MaskerPackage.SELECTION_LIST__COLUMN_NAME:
				// A list that was never created and a list that is empty both count as unset.
				return columnName != null && !columnName.isEmpty();
			case MaskerPackage.SELECTION_LIST__REGEX_EXPRESSION:
				return REGEX_EXPRESSION_EDEFAULT == null ? regexExpression != null : !REGEX_EXPRESSION_EDEFAULT.equals(regexExpression);
			case MaskerPackage.SELECTION_LIST__SERVER_IDENTIFIER:
				return SERVER_IDENTIFIER_EDEFAULT == null ? serverIdentifier != null : !SERVER_IDENTIFIER_EDEFAULT.equals(serverIdentifier);
			case MaskerPackage.SELECTION_LIST__VALID_DATA_TYPES:
				return validDataTypes != null && !validDataTypes.isEmpty();
			case MaskerPackage.SELECTION_LIST__PROJECT:
				// Checks the stored field, not getProject, so a project name derived from the
				// resource does not count as set.
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the inherited form is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", sourceType: ");
		result.append(sourceType);
		result.append(", dataSourceName: ");
		result.append(dataSourceName);
		result.append(", databaseName: ");
		result.append(databaseName);
		result.append(", tableName: ");
		result.append(tableName);
		result.append(", columnName: ");
		// Prints null when the list has never been accessed, and [] once it has been created but
		// left empty.
		result.append(columnName);
		result.append(", regexExpression: ");
		result.append(regexExpression);
		result.append(", serverIdentifier: ");
		result.append(serverIdentifier);
		result.append(", validDataTypes: ");
		result.append(validDataTypes);
		result.append(", project: ");
		// The stored field is printed, not the fallback from getProject.
		result.append(project);
		result.append(')');
		return result.toString();
	}

} //SelectionListImpl
