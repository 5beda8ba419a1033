package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;

import java.sql.JDBCType;
import java.sql.Types;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Column Info</b></em>': one column of a table, a
 * flat file or an XML data source. The data type is a java.sql.Types code.
 *
 * @generated
 */
public class ColumnInfoImpl extends CloneableImpl implements ColumnInfo {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getNativeType() <em>NativeType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NATIVE_TYPE_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String nativeType = NATIVE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrdinalPosition() <em>OrdinalPosition</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int ORDINAL_POSITION_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int ordinalPosition = ORDINAL_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int PRECISION_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int precision = PRECISION_EDEFAULT;

	/**
	 * The default value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int SCALE_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int scale = SCALE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int SIZE_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int size = SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #isRowIdColumn() <em>RowIdColumn</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean ROW_ID_COLUMN_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean rowIdColumn = ROW_ID_COLUMN_EDEFAULT;

	/**
	 * The default value of the '{@link #isPrimaryKey() <em>PrimaryKey</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean PRIMARY_KEY_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean primaryKey = PRIMARY_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataType() <em>DataType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int DATA_TYPE_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlias() <em>Alias</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String ALIAS_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String alias = ALIAS_EDEFAULT;

	/**
	 * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String EXPRESSION_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String expression = EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isUserDefined() <em>UserDefined</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean USER_DEFINED_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean userDefined = USER_DEFINED_EDEFAULT;

	/**
	 * The default value of the '{@link #isNullable() <em>Nullable</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean NULLABLE_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean nullable = NULLABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isCaseSensitive() <em>CaseSensitive</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean CASE_SENSITIVE_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean caseSensitive = CASE_SENSITIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumnDateFormat() <em>ColumnDateFormat</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String COLUMN_DATE_FORMAT_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String columnDateFormat = COLUMN_DATE_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getColMsgType() <em>ColMsgType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String COL_MSG_TYPE_EDEFAULT = "\"CHAR\"";

	/**
	 * @generated
	 * @ordered
	 */
	protected String colMsgType = COL_MSG_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isForeignKey() <em>ForeignKey</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean FOREIGN_KEY_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean foreignKey = FOREIGN_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #isComputed() <em>Computed</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPUTED_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean computed = COMPUTED_EDEFAULT;

	/**
	 * @generated
	 */
	protected ColumnInfoImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.COLUMN_INFO;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	public String getNativeType() {
		return nativeType;
	}

	/**
	 * @generated
	 */
	public void setNativeType(String newNativeType) {
		String oldNativeType = nativeType;
		nativeType = newNativeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__NATIVE_TYPE, oldNativeType, nativeType));
	}

	/**
	 * @generated
	 */
	public int getOrdinalPosition() {
		return ordinalPosition;
	}

	/**
	 * @generated
	 */
	public void setOrdinalPosition(int newOrdinalPosition) {
		int oldOrdinalPosition = ordinalPosition;
		ordinalPosition = newOrdinalPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__ORDINAL_POSITION, oldOrdinalPosition, ordinalPosition));
	}

	/**
	 * @generated
	 */
	public int getPrecision() {
		return precision;
	}

	/**
	 * @generated
	 */
	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__PRECISION, oldPrecision, precision));
	}

	/**
	 * @generated
	 */
	public int getScale() {
		return scale;
	}

	/**
	 * @generated
	 */
	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__SCALE, oldScale, scale));
	}

	/**
	 * @generated
	 */
	public int getSize() {
		return size;
	}

	/**
	 * @generated
	 */
	public void setSize(int newSize) {
		int oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__SIZE, oldSize, size));
	}

	/**
	 * @generated
	 */
	public boolean isRowIdColumn() {
		return rowIdColumn;
	}

	/**
	 * @generated
	 */
	public void setRowIdColumn(boolean newRowIdColumn) {
		boolean oldRowIdColumn = rowIdColumn;
		rowIdColumn = newRowIdColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__ROW_ID_COLUMN, oldRowIdColumn, rowIdColumn));
	}

	/**
	 * @generated
	 */
	public boolean isPrimaryKey() {
		return primaryKey;
	}

	/**
	 * @generated
	 */
	public void setPrimaryKey(boolean newPrimaryKey) {
		boolean oldPrimaryKey = primaryKey;
		primaryKey = newPrimaryKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__PRIMARY_KEY, oldPrimaryKey, primaryKey));
	}

	/**
	 * @generated
	 */
	public int getDataType() {
		return dataType;
	}

	/**
	 * @generated
	 */
	public void setDataType(int newDataType) {
		int oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__DATA_TYPE, oldDataType, dataType));
	}

	/**
	 * @generated
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * @generated
	 */
	public void setAlias(String newAlias) {
		String oldAlias = alias;
		alias = newAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__ALIAS, oldAlias, alias));
	}

	/**
	 * @generated
	 */
	public String getExpression() {
		return expression;
	}

	/**
	 * @generated
	 */
	public void setExpression(String newExpression) {
		String oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__EXPRESSION, oldExpression, expression));
	}

	/**
	 * @generated
	 */
	public boolean isUserDefined() {
		return userDefined;
	}

	/**
	 * @generated
	 */
	public void setUserDefined(boolean newUserDefined) {
		boolean oldUserDefined = userDefined;
		userDefined = newUserDefined;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__USER_DEFINED, oldUserDefined, userDefined));
	}

	/**
	 * @generated
	 */
	public boolean isNullable() {
		return nullable;
	}

	/**
	 * @generated
	 */
	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__NULLABLE, oldNullable, nullable));
	}

	/**
	 * @generated
	 */
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	/**
	 * @generated
	 */
	public void setCaseSensitive(boolean newCaseSensitive) {
		boolean oldCaseSensitive = caseSensitive;
		caseSensitive = newCaseSensitive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__CASE_SENSITIVE, oldCaseSensitive, caseSensitive));
	}

	/**
	 * @generated
	 */
	public String getColumnDateFormat() {
		return columnDateFormat;
	}

	/**
	 * @generated
	 */
	public void setColumnDateFormat(String newColumnDateFormat) {
		String oldColumnDateFormat = columnDateFormat;
		columnDateFormat = newColumnDateFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__COLUMN_DATE_FORMAT, oldColumnDateFormat, columnDateFormat));
	}

	/**
	 * @generated
	 */
	public String getColMsgType() {
		return colMsgType;
	}

	/**
	 * @generated
	 */
	public void setColMsgType(String newColMsgType) {
		String oldColMsgType = colMsgType;
		colMsgType = newColMsgType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__COL_MSG_TYPE, oldColMsgType, colMsgType));
	}

	/**
	 * @generated
	 */
	public boolean isForeignKey() {
		return foreignKey;
	}

	/**
	 * @generated
	 */
	public void setForeignKey(boolean newForeignKey) {
		boolean oldForeignKey = foreignKey;
		foreignKey = newForeignKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__FOREIGN_KEY, oldForeignKey, foreignKey));
	}

	/**
	 * @generated
	 */
	public boolean isComputed() {
		return computed;
	}

	/**
	 * @generated
	 */
	public void setComputed(boolean newComputed) {
		boolean oldComputed = computed;
		computed = newComputed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.COLUMN_INFO__COMPUTED, oldComputed, computed));
	}

	/**
	 * Answers the name of the JDBC type of the column, e.g. "VARCHAR" for Types.VARCHAR, or "OTHER"
	 * for a code java.sql.Types does not know.
	 * @generated NOT
	 */
	public String getJDBCType() {
		try {
			return JDBCType.valueOf(dataType).getName();
		} catch (IllegalArgumentException e) {
			return JDBCType.OTHER.getName();
		}
	}

	/**
	 * Sets the data type from the name of a JDBC type, ignoring case; a name java.sql.Types does
	 * not know gives Types.OTHER.
	 * @generated NOT
	 */
	public void setDataType(String jDBCType) {
		int type = Types.OTHER;
		if (jDBCType != null) {
			try {
				type = JDBCType.valueOf(jDBCType.trim().toUpperCase()).getVendorTypeNumber().intValue();
			} catch (IllegalArgumentException e) {
				type = Types.OTHER;
			}
		}
		setDataType(type);
	}

	/**
	 * Answers "table.column" for a column of a table, else the column name.
	 * @generated NOT
	 */
	public String getNameWithTable() {
		String table = getTableName();
		return table == null ? getName() : table + "." + getName(); //$NON-NLS-1$
	}

	/**
	 * Answers the column name qualified with the catalog, schema and table it belongs to, leaving
	 * out the parts that are not known.
	 * @generated NOT
	 */
	public String getFullName() {
		StringBuilder fullName = new StringBuilder();
		EObject container = eContainer();
		if (container instanceof TableInfo) {
			TableInfo table = (TableInfo)container;
			append(fullName, table.getTableCatalog());
			append(fullName, table.getTableSchema());
			append(fullName, getTableName());
		}
		append(fullName, getName());
		return fullName.toString();
	}

	private String getTableName() {
		EObject container = eContainer();
		if (container instanceof TableInfo) {
			TableInfo table = (TableInfo)container;
			return table.getTableName() != null ? table.getTableName() : table.getName();
		}
		return null;
	}

	private static void append(StringBuilder name, String part) {
		if (part != null && part.length() > 0) {
			if (name.length() > 0) {
				name.append('.');
			}
			name.append(part);
		}
	}

	/**
	 * Sets whether the column is nullable from the IS_NULLABLE text of JDBC metadata: "YES" is
	 * nullable, anything else is not.
	 * @generated NOT
	 */
	public void setIsNullable(String isNullable) {
		setNullable("YES".equalsIgnoreCase(isNullable)); //$NON-NLS-1$
	}

	/**
	 * Answers "YES" or "NO", as IS_NULLABLE of JDBC metadata does.
	 * @generated NOT
	 */
	public String getIsNullable() {
		return isNullable() ? "YES" : "NO"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @generated NOT
	 */
	public void setAsRowIdColumn() {
		setRowIdColumn(true);
	}

	/**
	 * Answers a copy of the column with all its values, held by no container.
	 * @generated NOT
	 */
	@Override
	public Object clone() {
		return EcoreUtil.copy(this);
	}

	/**
	 * Orders columns by ordinal position, then by name.
	 * @generated NOT
	 */
	public int compareTo(Object o) {
		ColumnInfo other = (ColumnInfo)o;
		if (getOrdinalPosition() != other.getOrdinalPosition()) {
			return getOrdinalPosition() < other.getOrdinalPosition() ? -1 : 1;
		}
		if (getName() == null) {
			return other.getName() == null ? 0 : -1;
		}
		return other.getName() == null ? 1 : getName().compareTo(other.getName());
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.COLUMN_INFO__NAME:
				return getName();
			case DtPackage.COLUMN_INFO__NATIVE_TYPE:
				return getNativeType();
			case DtPackage.COLUMN_INFO__ORDINAL_POSITION:
				return getOrdinalPosition();
			case DtPackage.COLUMN_INFO__PRECISION:
				return getPrecision();
			case DtPackage.COLUMN_INFO__SCALE:
				return getScale();
			case DtPackage.COLUMN_INFO__SIZE:
				return getSize();
			case DtPackage.COLUMN_INFO__ROW_ID_COLUMN:
				return isRowIdColumn();
			case DtPackage.COLUMN_INFO__PRIMARY_KEY:
				return isPrimaryKey();
			case DtPackage.COLUMN_INFO__DATA_TYPE:
				return getDataType();
			case DtPackage.COLUMN_INFO__ALIAS:
				return getAlias();
			case DtPackage.COLUMN_INFO__EXPRESSION:
				return getExpression();
			case DtPackage.COLUMN_INFO__USER_DEFINED:
				return isUserDefined();
			case DtPackage.COLUMN_INFO__NULLABLE:
				return isNullable();
			case DtPackage.COLUMN_INFO__CASE_SENSITIVE:
				return isCaseSensitive();
			case DtPackage.COLUMN_INFO__COLUMN_DATE_FORMAT:
				return getColumnDateFormat();
			case DtPackage.COLUMN_INFO__COL_MSG_TYPE:
				return getColMsgType();
			case DtPackage.COLUMN_INFO__FOREIGN_KEY:
				return isForeignKey();
			case DtPackage.COLUMN_INFO__COMPUTED:
				return isComputed();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.COLUMN_INFO__NAME:
				setName((String)newValue);
				return;
			case DtPackage.COLUMN_INFO__NATIVE_TYPE:
				setNativeType((String)newValue);
				return;
			case DtPackage.COLUMN_INFO__ORDINAL_POSITION:
				setOrdinalPosition((Integer)newValue);
				return;
			case DtPackage.COLUMN_INFO__PRECISION:
				setPrecision((Integer)newValue);
				return;
			case DtPackage.COLUMN_INFO__SCALE:
				setScale((Integer)newValue);
				return;
			case DtPackage.COLUMN_INFO__SIZE:
				setSize((Integer)newValue);
				return;
			case DtPackage.COLUMN_INFO__ROW_ID_COLUMN:
				setRowIdColumn((Boolean)newValue);
				return;
			case DtPackage.COLUMN_INFO__PRIMARY_KEY:
				setPrimaryKey((Boolean)newValue);
				return;
			case DtPackage.COLUMN_INFO__DATA_TYPE:
				setDataType((Integer)newValue);
				return;
			case DtPackage.COLUMN_INFO__ALIAS:
				setAlias((String)newValue);
				return;
			case DtPackage.COLUMN_INFO__EXPRESSION:
				setExpression((String)newValue);
				return;
			case DtPackage.COLUMN_INFO__USER_DEFINED:
				setUserDefined((Boolean)newValue);
				return;
			case DtPackage.COLUMN_INFO__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case DtPackage.COLUMN_INFO__CASE_SENSITIVE:
				setCaseSensitive((Boolean)newValue);
				return;
			case DtPackage.COLUMN_INFO__COLUMN_DATE_FORMAT:
				setColumnDateFormat((String)newValue);
				return;
			case DtPackage.COLUMN_INFO__COL_MSG_TYPE:
				setColMsgType((String)newValue);
				return;
			case DtPackage.COLUMN_INFO__FOREIGN_KEY:
				setForeignKey((Boolean)newValue);
				return;
			case DtPackage.COLUMN_INFO__COMPUTED:
				setComputed((Boolean)newValue);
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
			case DtPackage.COLUMN_INFO__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__NATIVE_TYPE:
				setNativeType(NATIVE_TYPE_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__ORDINAL_POSITION:
				setOrdinalPosition(ORDINAL_POSITION_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__ROW_ID_COLUMN:
				setRowIdColumn(ROW_ID_COLUMN_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__PRIMARY_KEY:
				setPrimaryKey(PRIMARY_KEY_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__ALIAS:
				setAlias(ALIAS_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__EXPRESSION:
				setExpression(EXPRESSION_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__USER_DEFINED:
				setUserDefined(USER_DEFINED_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__CASE_SENSITIVE:
				setCaseSensitive(CASE_SENSITIVE_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__COLUMN_DATE_FORMAT:
				setColumnDateFormat(COLUMN_DATE_FORMAT_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__COL_MSG_TYPE:
				setColMsgType(COL_MSG_TYPE_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__FOREIGN_KEY:
				setForeignKey(FOREIGN_KEY_EDEFAULT);
				return;
			case DtPackage.COLUMN_INFO__COMPUTED:
				setComputed(COMPUTED_EDEFAULT);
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
			case DtPackage.COLUMN_INFO__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DtPackage.COLUMN_INFO__NATIVE_TYPE:
				return NATIVE_TYPE_EDEFAULT == null ? nativeType != null : !NATIVE_TYPE_EDEFAULT.equals(nativeType);
			case DtPackage.COLUMN_INFO__ORDINAL_POSITION:
				return ordinalPosition != ORDINAL_POSITION_EDEFAULT;
			case DtPackage.COLUMN_INFO__PRECISION:
				return precision != PRECISION_EDEFAULT;
			case DtPackage.COLUMN_INFO__SCALE:
				return scale != SCALE_EDEFAULT;
			case DtPackage.COLUMN_INFO__SIZE:
				return size != SIZE_EDEFAULT;
			case DtPackage.COLUMN_INFO__ROW_ID_COLUMN:
				return rowIdColumn != ROW_ID_COLUMN_EDEFAULT;
			case DtPackage.COLUMN_INFO__PRIMARY_KEY:
				return primaryKey != PRIMARY_KEY_EDEFAULT;
			case DtPackage.COLUMN_INFO__DATA_TYPE:
				return dataType != DATA_TYPE_EDEFAULT;
			case DtPackage.COLUMN_INFO__ALIAS:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case DtPackage.COLUMN_INFO__EXPRESSION:
				return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
			case DtPackage.COLUMN_INFO__USER_DEFINED:
				return userDefined != USER_DEFINED_EDEFAULT;
			case DtPackage.COLUMN_INFO__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
			case DtPackage.COLUMN_INFO__CASE_SENSITIVE:
				return caseSensitive != CASE_SENSITIVE_EDEFAULT;
			case DtPackage.COLUMN_INFO__COLUMN_DATE_FORMAT:
				return COLUMN_DATE_FORMAT_EDEFAULT == null ? columnDateFormat != null : !COLUMN_DATE_FORMAT_EDEFAULT.equals(columnDateFormat);
			case DtPackage.COLUMN_INFO__COL_MSG_TYPE:
				return COL_MSG_TYPE_EDEFAULT == null ? colMsgType != null : !COL_MSG_TYPE_EDEFAULT.equals(colMsgType);
			case DtPackage.COLUMN_INFO__FOREIGN_KEY:
				return foreignKey != FOREIGN_KEY_EDEFAULT;
			case DtPackage.COLUMN_INFO__COMPUTED:
				return computed != COMPUTED_EDEFAULT;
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
		result.append(" (name: ");
		result.append(name);
		result.append(", nativeType: ");
		result.append(nativeType);
		result.append(", ordinalPosition: ");
		result.append(ordinalPosition);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(", size: ");
		result.append(size);
		result.append(", rowIdColumn: ");
		result.append(rowIdColumn);
		result.append(", primaryKey: ");
		result.append(primaryKey);
		result.append(", dataType: ");
		result.append(dataType);
		result.append(", alias: ");
		result.append(alias);
		result.append(", expression: ");
		result.append(expression);
		result.append(", userDefined: ");
		result.append(userDefined);
		result.append(", nullable: ");
		result.append(nullable);
		result.append(", caseSensitive: ");
		result.append(caseSensitive);
		result.append(", columnDateFormat: ");
		result.append(columnDateFormat);
		result.append(", colMsgType: ");
		result.append(colMsgType);
		result.append(", foreignKey: ");
		result.append(foreignKey);
		result.append(", computed: ");
		result.append(computed);
		result.append(')');
		return result.toString();
	}

} // ColumnInfoImpl
