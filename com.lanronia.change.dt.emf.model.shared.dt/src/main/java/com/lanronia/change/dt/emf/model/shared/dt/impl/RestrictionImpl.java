package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreEMap;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Restriction</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.RestrictionImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.RestrictionImpl#getMinValue <em>Min Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.RestrictionImpl#getMaxValue <em>Max Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.RestrictionImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.RestrictionImpl#getPatternKey <em>Pattern Key</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.RestrictionImpl#getAllowedValues <em>Allowed Values</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.RestrictionImpl#getIncludeGroups <em>Include Groups</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RestrictionImpl extends EObjectImpl implements Restriction
{
	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected static final int DATA_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected int dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinValue() <em>Min Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinValue()
	 * @generated
	 * @ordered
	 */
	protected static final double MIN_VALUE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getMinValue() <em>Min Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinValue()
	 * @generated
	 * @ordered
	 */
	protected double minValue = MIN_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxValue() <em>Max Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxValue()
	 * @generated
	 * @ordered
	 */
	protected static final double MAX_VALUE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getMaxValue() <em>Max Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxValue()
	 * @generated
	 * @ordered
	 */
	protected double maxValue = MAX_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPatternKey() <em>Pattern Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPatternKey()
	 * @generated
	 * @ordered
	 */
	protected static final String PATTERN_KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPatternKey() <em>Pattern Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPatternKey()
	 * @generated
	 * @ordered
	 */
	protected String patternKey = PATTERN_KEY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAllowedValues() <em>Allowed Values</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAllowedValues()
	 * @generated
	 * @ordered
	 */
	protected EList<String> allowedValues;

	/**
	 * The cached value of the '{@link #getIncludeGroups() <em>Include Groups</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeGroups()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, EList<PropertyGroup>> includeGroups;

	protected RestrictionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DtPackage.Literals.RESTRICTION;
	}

	public int getDataType()
	{
		return dataType;
	}

	public void setDataType(int newDataType)
	{
		int oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.RESTRICTION__DATA_TYPE, oldDataType, dataType));
	}

	public double getMinValue()
	{
		return minValue;
	}

	public void setMinValue(double newMinValue)
	{
		double oldMinValue = minValue;
		minValue = newMinValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.RESTRICTION__MIN_VALUE, oldMinValue, minValue));
	}

	public double getMaxValue()
	{
		return maxValue;
	}

	public void setMaxValue(double newMaxValue)
	{
		double oldMaxValue = maxValue;
		maxValue = newMaxValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.RESTRICTION__MAX_VALUE, oldMaxValue, maxValue));
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue)
	{
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.RESTRICTION__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public String getPatternKey()
	{
		return patternKey;
	}

	public void setPatternKey(String newPatternKey)
	{
		String oldPatternKey = patternKey;
		patternKey = newPatternKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.RESTRICTION__PATTERN_KEY, oldPatternKey, patternKey));
	}

	public EList<String> getAllowedValues()
	{
		if (allowedValues == null)
		{
			allowedValues = new EDataTypeUniqueEList<String>(String.class, this, DtPackage.RESTRICTION__ALLOWED_VALUES);
		}
		return allowedValues;
	}

	public EMap<String, EList<PropertyGroup>> getIncludeGroups()
	{
		if (includeGroups == null)
		{
			includeGroups = new EcoreEMap<String,EList<PropertyGroup>>(DtPackage.Literals.STRING_TO_PROPERTY_GROUP_MAP, StringToPropertyGroupMapImpl.class, this, DtPackage.RESTRICTION__INCLUDE_GROUPS);
		}
		return includeGroups;
	}

	public void addAllowedValue(String value)
	{
		if (!getAllowedValues().contains(value))
		{
			getAllowedValues().add(value);
		}
	}

	public void addAllowedValue(String value, PropertyGroup pg)
	{
		// all the keys are uppercase please
		value = value.toUpperCase();

		addAllowedValue(value);

		EList<PropertyGroup> list = getIncludeGroups().get(value);
		if (list == null)
		{
			list = new BasicEList<PropertyGroup>();
			getIncludeGroups().put(value, list);
		}
		list.add(pg);
	}

	public boolean hasAllowedValues()
	{
		if (getAllowedValues().size() > 0)
		{
			return true;
		}
		return false;
	}

	public boolean hasMinValue()
	{
		Double dbl = new Double(minValue);
		return !dbl.isNaN();
	}

	public boolean hasMaxValue()
	{
		Double dbl = new Double(maxValue);
		return !dbl.isNaN();
	}

	public EList<PropertyGroup> getIncludedPropertyGroup(String value)
	{
		if (hasIncludedPropertyGroup(value))
		{
			if (getDataType() == 1)
			{
				value = value.toUpperCase();
			}

			EList<PropertyGroup> list = getIncludeGroups().get(value);

			int size = list.size();

			EList<PropertyGroup> pgList = new BasicEList<PropertyGroup>(size);

			for (int i = 0; i < size; i++)
			{
				pgList.add(list.get(i));
			}

			return pgList;
		}
		return null;
	}

	public boolean hasIncludedPropertyGroup(String value)
	{
		if (getIncludeGroups() != null)
		{
			if (getDataType() == 1)
			{
				value = value.toUpperCase();
			}
			return getIncludeGroups().containsKey(value);
		}

		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DtPackage.RESTRICTION__DATA_TYPE:
				return new Integer(getDataType());
			case DtPackage.RESTRICTION__MIN_VALUE:
				return new Double(getMinValue());
			case DtPackage.RESTRICTION__MAX_VALUE:
				return new Double(getMaxValue());
			case DtPackage.RESTRICTION__DEFAULT_VALUE:
				return getDefaultValue();
			case DtPackage.RESTRICTION__PATTERN_KEY:
				return getPatternKey();
			case DtPackage.RESTRICTION__ALLOWED_VALUES:
				return getAllowedValues();
			case DtPackage.RESTRICTION__INCLUDE_GROUPS:
				if (coreType) return getIncludeGroups();
				else return getIncludeGroups().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DtPackage.RESTRICTION__DATA_TYPE:
				setDataType((Integer)newValue);
				return;
			case DtPackage.RESTRICTION__MIN_VALUE:
				setMinValue((Double)newValue);
				return;
			case DtPackage.RESTRICTION__MAX_VALUE:
				setMaxValue((Double)newValue);
				return;
			case DtPackage.RESTRICTION__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case DtPackage.RESTRICTION__PATTERN_KEY:
				setPatternKey((String)newValue);
				return;
			case DtPackage.RESTRICTION__ALLOWED_VALUES:
				getAllowedValues().clear();
				getAllowedValues().addAll((Collection<? extends String>)newValue);
				return;
			case DtPackage.RESTRICTION__INCLUDE_GROUPS:
				((EStructuralFeature.Setting)getIncludeGroups()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DtPackage.RESTRICTION__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case DtPackage.RESTRICTION__MIN_VALUE:
				setMinValue(MIN_VALUE_EDEFAULT);
				return;
			case DtPackage.RESTRICTION__MAX_VALUE:
				setMaxValue(MAX_VALUE_EDEFAULT);
				return;
			case DtPackage.RESTRICTION__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case DtPackage.RESTRICTION__PATTERN_KEY:
				setPatternKey(PATTERN_KEY_EDEFAULT);
				return;
			case DtPackage.RESTRICTION__ALLOWED_VALUES:
				getAllowedValues().clear();
				return;
			case DtPackage.RESTRICTION__INCLUDE_GROUPS:
				getIncludeGroups().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DtPackage.RESTRICTION__DATA_TYPE:
				return dataType != DATA_TYPE_EDEFAULT;
			case DtPackage.RESTRICTION__MIN_VALUE:
				return minValue != MIN_VALUE_EDEFAULT;
			case DtPackage.RESTRICTION__MAX_VALUE:
				return maxValue != MAX_VALUE_EDEFAULT;
			case DtPackage.RESTRICTION__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case DtPackage.RESTRICTION__PATTERN_KEY:
				return PATTERN_KEY_EDEFAULT == null ? patternKey != null : !PATTERN_KEY_EDEFAULT.equals(patternKey);
			case DtPackage.RESTRICTION__ALLOWED_VALUES:
				return allowedValues != null && !allowedValues.isEmpty();
			case DtPackage.RESTRICTION__INCLUDE_GROUPS:
				return includeGroups != null && !includeGroups.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataType: ");
		result.append(dataType);
		result.append(", minValue: ");
		result.append(minValue);
		result.append(", maxValue: ");
		result.append(maxValue);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", patternKey: ");
		result.append(patternKey);
		result.append(", allowedValues: ");
		result.append(allowedValues);
		result.append(')');
		return result.toString();
	}

}
