package com.lanronia.change.config.emf.jobs.model.archive.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Archive Configuration Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getOperator <em>Operator</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getSourceName <em>Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getSourceIdentifier <em>Source Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getPropertyName <em>Property Name</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getPropertyIdentifier <em>Property Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getPropertyType <em>Property Type</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ArchiveConfigurationPropertyImpl#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ArchiveConfigurationPropertyImpl extends EObjectImpl implements ArchiveConfigurationProperty {
	/**
	 * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperator()
	 * @generated
	 * @ordered
	 */
	protected static final ComparisonOperator OPERATOR_EDEFAULT = ComparisonOperator.EQUALS;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperator()
	 * @generated
	 * @ordered
	 */
	protected ComparisonOperator operator = OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected String sourceName = SOURCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceIdentifier() <em>Source Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceIdentifier() <em>Source Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String sourceIdentifier = SOURCE_IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROPERTY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @generated
	 * @ordered
	 */
	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPropertyIdentifier() <em>Property Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String PROPERTY_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPropertyIdentifier() <em>Property Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String propertyIdentifier = PROPERTY_IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getPropertyType() <em>Property Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyType()
	 * @generated
	 * @ordered
	 */
	protected static final String PROPERTY_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPropertyType() <em>Property Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyType()
	 * @generated
	 * @ordered
	 */
	protected String propertyType = PROPERTY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	protected ArchiveConfigurationPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigArchivePackage.Literals.ARCHIVE_CONFIGURATION_PROPERTY;
	}

	@Override
	public ComparisonOperator getOperator() {
		return operator;
	}

	@Override
	public void setOperator(ComparisonOperator newOperator) {
		ComparisonOperator oldOperator = operator;
		operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOperator, operator));
	}

	@Override
	public String getSourceName() {
		return sourceName;
	}

	@Override
	public void setSourceName(String newSourceName) {
		String oldSourceName = sourceName;
		sourceName = newSourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSourceName, sourceName));
	}

	@Override
	public String getSourceIdentifier() {
		return sourceIdentifier;
	}

	@Override
	public void setSourceIdentifier(String newSourceIdentifier) {
		String oldSourceIdentifier = sourceIdentifier;
		sourceIdentifier = newSourceIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSourceIdentifier, sourceIdentifier));
	}

	@Override
	public String getPropertyName() {
		return propertyName;
	}

	@Override
	public void setPropertyName(String newPropertyName) {
		String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPropertyName, propertyName));
	}

	@Override
	public String getPropertyIdentifier() {
		return propertyIdentifier;
	}

	@Override
	public void setPropertyIdentifier(String newPropertyIdentifier) {
		String oldPropertyIdentifier = propertyIdentifier;
		propertyIdentifier = newPropertyIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPropertyIdentifier, propertyIdentifier));
	}

	@Override
	public String getPropertyType() {
		return propertyType;
	}

	@Override
	public void setPropertyType(String newPropertyType) {
		String oldPropertyType = propertyType;
		propertyType = newPropertyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPropertyType, propertyType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDescription, description));
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID)
		{
			case 0:
				return getOperator();
			case 1:
				return getSourceName();
			case 2:
				return getSourceIdentifier();
			case 3:
				return getPropertyName();
			case 4:
				return getPropertyIdentifier();
			case 5:
				return getPropertyType();
			case 6:
				return getDescription();
			case 7:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID)
		{
			case 0:
				setOperator((ComparisonOperator)newValue);
				return;
			case 1:
				setSourceName((String)newValue);
				return;
			case 2:
				setSourceIdentifier((String)newValue);
				return;
			case 3:
				setPropertyName((String)newValue);
				return;
			case 4:
				setPropertyIdentifier((String)newValue);
				return;
			case 5:
				setPropertyType((String)newValue);
				return;
			case 6:
				setDescription((String)newValue);
				return;
			case 7:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID)
		{
			case 0:
				setOperator(OPERATOR_EDEFAULT);
				return;
			case 1:
				setSourceName(SOURCE_NAME_EDEFAULT);
				return;
			case 2:
				setSourceIdentifier(SOURCE_IDENTIFIER_EDEFAULT);
				return;
			case 3:
				setPropertyName(PROPERTY_NAME_EDEFAULT);
				return;
			case 4:
				setPropertyIdentifier(PROPERTY_IDENTIFIER_EDEFAULT);
				return;
			case 5:
				setPropertyType(PROPERTY_TYPE_EDEFAULT);
				return;
			case 6:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 7:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID)
		{
			case 0:
				return operator != OPERATOR_EDEFAULT;
			case 1:
				return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
			case 2:
				return SOURCE_IDENTIFIER_EDEFAULT == null ? sourceIdentifier != null : !SOURCE_IDENTIFIER_EDEFAULT.equals(sourceIdentifier);
			case 3:
				return PROPERTY_NAME_EDEFAULT == null ? propertyName != null : !PROPERTY_NAME_EDEFAULT.equals(propertyName);
			case 4:
				return PROPERTY_IDENTIFIER_EDEFAULT == null ? propertyIdentifier != null : !PROPERTY_IDENTIFIER_EDEFAULT.equals(propertyIdentifier);
			case 5:
				return PROPERTY_TYPE_EDEFAULT == null ? propertyType != null : !PROPERTY_TYPE_EDEFAULT.equals(propertyType);
			case 6:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 7:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operator: ");
		result.append(operator);
		result.append(", sourceName: ");
		result.append(sourceName);
		result.append(", sourceIdentifier: ");
		result.append(sourceIdentifier);
		result.append(", propertyName: ");
		result.append(propertyName);
		result.append(", propertyIdentifier: ");
		result.append(propertyIdentifier);
		result.append(", propertyType: ");
		result.append(propertyType);
		result.append(", description: ");
		result.append(description);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} // ArchiveConfigurationPropertyImpl
