package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;

import java.util.Collection;
import java.util.StringTokenizer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#isHideDisplay <em>Hide Display</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#isRuntimeProp <em>Runtime Prop</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#isInternalProp <em>Internal Prop</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#isMandatoryProp <em>Mandatory Prop</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#isEncryptedProp <em>Encrypted Prop</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#isPreprocessedProp <em>Preprocessed Prop</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#isTrimmableProp <em>Trimmable Prop</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#getRestriction <em>Restriction</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.PropertyImpl#getImpactAnalysisQualifier <em>Impact Analysis Qualifier</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PropertyImpl extends EObjectImpl implements Property
{
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isHideDisplay() <em>Hide Display</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHideDisplay()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HIDE_DISPLAY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHideDisplay() <em>Hide Display</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHideDisplay()
	 * @generated
	 * @ordered
	 */
	protected boolean hideDisplay = HIDE_DISPLAY_EDEFAULT;

	/**
	 * The default value of the '{@link #isRuntimeProp() <em>Runtime Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRuntimeProp()
	 * @generated
	 * @ordered
	 */
	protected static final boolean RUNTIME_PROP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRuntimeProp() <em>Runtime Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRuntimeProp()
	 * @generated
	 * @ordered
	 */
	protected boolean runtimeProp = RUNTIME_PROP_EDEFAULT;

	/**
	 * The default value of the '{@link #isInternalProp() <em>Internal Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInternalProp()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INTERNAL_PROP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInternalProp() <em>Internal Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInternalProp()
	 * @generated
	 * @ordered
	 */
	protected boolean internalProp = INTERNAL_PROP_EDEFAULT;

	/**
	 * The default value of the '{@link #isMandatoryProp() <em>Mandatory Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMandatoryProp()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MANDATORY_PROP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMandatoryProp() <em>Mandatory Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMandatoryProp()
	 * @generated
	 * @ordered
	 */
	protected boolean mandatoryProp = MANDATORY_PROP_EDEFAULT;

	/**
	 * The default value of the '{@link #isEncryptedProp() <em>Encrypted Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEncryptedProp()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENCRYPTED_PROP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEncryptedProp() <em>Encrypted Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEncryptedProp()
	 * @generated
	 * @ordered
	 */
	protected boolean encryptedProp = ENCRYPTED_PROP_EDEFAULT;

	/**
	 * The default value of the '{@link #isPreprocessedProp() <em>Preprocessed Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPreprocessedProp()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PREPROCESSED_PROP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPreprocessedProp() <em>Preprocessed Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPreprocessedProp()
	 * @generated
	 * @ordered
	 */
	protected boolean preprocessedProp = PREPROCESSED_PROP_EDEFAULT;

	/**
	 * The default value of the '{@link #isTrimmableProp() <em>Trimmable Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTrimmableProp()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TRIMMABLE_PROP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTrimmableProp() <em>Trimmable Prop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTrimmableProp()
	 * @generated
	 * @ordered
	 */
	protected boolean trimmableProp = TRIMMABLE_PROP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRestriction() <em>Restriction</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRestriction()
	 * @generated
	 * @ordered
	 */
	protected Restriction restriction;

	/**
	 * The cached value of the '{@link #getImpactAnalysisQualifier() <em>Impact Analysis Qualifier</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImpactAnalysisQualifier()
	 * @generated
	 * @ordered
	 */
	protected EList<String> impactAnalysisQualifier;

	protected PropertyImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DtPackage.Literals.PROPERTY;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__NAME, oldName, name));
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String newDisplayName)
	{
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__DISPLAY_NAME, oldDisplayName, displayName));
	}

	public boolean isHideDisplay()
	{
		return hideDisplay;
	}

	public void setHideDisplay(boolean newHideDisplay)
	{
		boolean oldHideDisplay = hideDisplay;
		hideDisplay = newHideDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__HIDE_DISPLAY, oldHideDisplay, hideDisplay));
	}

	public boolean isRuntimeProp()
	{
		return runtimeProp;
	}

	public void setRuntimeProp(boolean newRuntimeProp)
	{
		boolean oldRuntimeProp = runtimeProp;
		runtimeProp = newRuntimeProp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__RUNTIME_PROP, oldRuntimeProp, runtimeProp));
	}

	public boolean isInternalProp()
	{
		return internalProp;
	}

	public void setInternalProp(boolean newInternalProp)
	{
		boolean oldInternalProp = internalProp;
		internalProp = newInternalProp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__INTERNAL_PROP, oldInternalProp, internalProp));
	}

	public boolean isMandatoryProp()
	{
		return mandatoryProp;
	}

	public void setMandatoryProp(boolean newMandatoryProp)
	{
		boolean oldMandatoryProp = mandatoryProp;
		mandatoryProp = newMandatoryProp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__MANDATORY_PROP, oldMandatoryProp, mandatoryProp));
	}

	public boolean isEncryptedProp()
	{
		return encryptedProp;
	}

	public void setEncryptedProp(boolean newEncryptedProp)
	{
		boolean oldEncryptedProp = encryptedProp;
		encryptedProp = newEncryptedProp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__ENCRYPTED_PROP, oldEncryptedProp, encryptedProp));
	}

	public boolean isPreprocessedProp()
	{
		return preprocessedProp;
	}

	public void setPreprocessedProp(boolean newPreprocessedProp)
	{
		boolean oldPreprocessedProp = preprocessedProp;
		preprocessedProp = newPreprocessedProp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__PREPROCESSED_PROP, oldPreprocessedProp, preprocessedProp));
	}

	public boolean isTrimmableProp()
	{
		return trimmableProp;
	}

	public void setTrimmableProp(boolean newTrimmableProp)
	{
		boolean oldTrimmableProp = trimmableProp;
		trimmableProp = newTrimmableProp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__TRIMMABLE_PROP, oldTrimmableProp, trimmableProp));
	}

	public Restriction getRestriction()
	{
		if (restriction != null && restriction.eIsProxy())
		{
			InternalEObject oldRestriction = (InternalEObject)restriction;
			restriction = (Restriction)eResolveProxy(oldRestriction);
			if (restriction != oldRestriction)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DtPackage.PROPERTY__RESTRICTION, oldRestriction, restriction));
			}
		}
		return restriction;
	}

	public Restriction basicGetRestriction()
	{
		return restriction;
	}

	public void setRestriction(Restriction newRestriction)
	{
		Restriction oldRestriction = restriction;
		restriction = newRestriction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY__RESTRICTION, oldRestriction, restriction));
	}

	public EList<String> getImpactAnalysisQualifier()
	{
		if (impactAnalysisQualifier == null)
		{
			impactAnalysisQualifier = new EDataTypeUniqueEList<String>(String.class, this, DtPackage.PROPERTY__IMPACT_ANALYSIS_QUALIFIER);
		}
		return impactAnalysisQualifier;
	}

	public void setImpactAnalysisQualifier(String srchString)
	{
		if (srchString != null && srchString.length() != 0)
		{
			StringTokenizer strtkn = new StringTokenizer(srchString, ";");

			impactAnalysisQualifier = new BasicEList<String>(strtkn.countTokens());

			while (strtkn.hasMoreTokens())
			{
				String tmp = strtkn.nextToken();
				// a token containing "(" loses its first and last character
				if (tmp.indexOf("(") != -1)
				{
					tmp = tmp.substring(1, tmp.length() - 1);
				}
				impactAnalysisQualifier.add(tmp);
			}
		}
	}

	public boolean isImpactAnalysisQualifier(String qualifier)
	{
		for (int i = 0; i < getImpactAnalysisQualifier().size(); i++)
		{
			if (getImpactAnalysisQualifier().get(i).equalsIgnoreCase(qualifier))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DtPackage.PROPERTY__NAME:
				return getName();
			case DtPackage.PROPERTY__DISPLAY_NAME:
				return getDisplayName();
			case DtPackage.PROPERTY__HIDE_DISPLAY:
				return isHideDisplay() ? Boolean.TRUE : Boolean.FALSE;
			case DtPackage.PROPERTY__RUNTIME_PROP:
				return isRuntimeProp() ? Boolean.TRUE : Boolean.FALSE;
			case DtPackage.PROPERTY__INTERNAL_PROP:
				return isInternalProp() ? Boolean.TRUE : Boolean.FALSE;
			case DtPackage.PROPERTY__MANDATORY_PROP:
				return isMandatoryProp() ? Boolean.TRUE : Boolean.FALSE;
			case DtPackage.PROPERTY__ENCRYPTED_PROP:
				return isEncryptedProp() ? Boolean.TRUE : Boolean.FALSE;
			case DtPackage.PROPERTY__PREPROCESSED_PROP:
				return isPreprocessedProp() ? Boolean.TRUE : Boolean.FALSE;
			case DtPackage.PROPERTY__TRIMMABLE_PROP:
				return isTrimmableProp() ? Boolean.TRUE : Boolean.FALSE;
			case DtPackage.PROPERTY__RESTRICTION:
				if (resolve)
					return getRestriction();
				return basicGetRestriction();
			case DtPackage.PROPERTY__IMPACT_ANALYSIS_QUALIFIER:
				return getImpactAnalysisQualifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DtPackage.PROPERTY__NAME:
				setName((String)newValue);
				return;
			case DtPackage.PROPERTY__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case DtPackage.PROPERTY__HIDE_DISPLAY:
				setHideDisplay((Boolean)newValue);
				return;
			case DtPackage.PROPERTY__RUNTIME_PROP:
				setRuntimeProp((Boolean)newValue);
				return;
			case DtPackage.PROPERTY__INTERNAL_PROP:
				setInternalProp((Boolean)newValue);
				return;
			case DtPackage.PROPERTY__MANDATORY_PROP:
				setMandatoryProp((Boolean)newValue);
				return;
			case DtPackage.PROPERTY__ENCRYPTED_PROP:
				setEncryptedProp((Boolean)newValue);
				return;
			case DtPackage.PROPERTY__PREPROCESSED_PROP:
				setPreprocessedProp((Boolean)newValue);
				return;
			case DtPackage.PROPERTY__TRIMMABLE_PROP:
				setTrimmableProp((Boolean)newValue);
				return;
			case DtPackage.PROPERTY__RESTRICTION:
				setRestriction((Restriction)newValue);
				return;
			case DtPackage.PROPERTY__IMPACT_ANALYSIS_QUALIFIER:
				getImpactAnalysisQualifier().clear();
				getImpactAnalysisQualifier().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DtPackage.PROPERTY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DtPackage.PROPERTY__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case DtPackage.PROPERTY__HIDE_DISPLAY:
				setHideDisplay(HIDE_DISPLAY_EDEFAULT);
				return;
			case DtPackage.PROPERTY__RUNTIME_PROP:
				setRuntimeProp(RUNTIME_PROP_EDEFAULT);
				return;
			case DtPackage.PROPERTY__INTERNAL_PROP:
				setInternalProp(INTERNAL_PROP_EDEFAULT);
				return;
			case DtPackage.PROPERTY__MANDATORY_PROP:
				setMandatoryProp(MANDATORY_PROP_EDEFAULT);
				return;
			case DtPackage.PROPERTY__ENCRYPTED_PROP:
				setEncryptedProp(ENCRYPTED_PROP_EDEFAULT);
				return;
			case DtPackage.PROPERTY__PREPROCESSED_PROP:
				setPreprocessedProp(PREPROCESSED_PROP_EDEFAULT);
				return;
			case DtPackage.PROPERTY__TRIMMABLE_PROP:
				setTrimmableProp(TRIMMABLE_PROP_EDEFAULT);
				return;
			case DtPackage.PROPERTY__RESTRICTION:
				setRestriction((Restriction)null);
				return;
			case DtPackage.PROPERTY__IMPACT_ANALYSIS_QUALIFIER:
				getImpactAnalysisQualifier().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DtPackage.PROPERTY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DtPackage.PROPERTY__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case DtPackage.PROPERTY__HIDE_DISPLAY:
				return hideDisplay != HIDE_DISPLAY_EDEFAULT;
			case DtPackage.PROPERTY__RUNTIME_PROP:
				return runtimeProp != RUNTIME_PROP_EDEFAULT;
			case DtPackage.PROPERTY__INTERNAL_PROP:
				return internalProp != INTERNAL_PROP_EDEFAULT;
			case DtPackage.PROPERTY__MANDATORY_PROP:
				return mandatoryProp != MANDATORY_PROP_EDEFAULT;
			case DtPackage.PROPERTY__ENCRYPTED_PROP:
				return encryptedProp != ENCRYPTED_PROP_EDEFAULT;
			case DtPackage.PROPERTY__PREPROCESSED_PROP:
				return preprocessedProp != PREPROCESSED_PROP_EDEFAULT;
			case DtPackage.PROPERTY__TRIMMABLE_PROP:
				return trimmableProp != TRIMMABLE_PROP_EDEFAULT;
			case DtPackage.PROPERTY__RESTRICTION:
				return restriction != null;
			case DtPackage.PROPERTY__IMPACT_ANALYSIS_QUALIFIER:
				return impactAnalysisQualifier != null && !impactAnalysisQualifier.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", hideDisplay: ");
		result.append(hideDisplay);
		result.append(", runtimeProp: ");
		result.append(runtimeProp);
		result.append(", internalProp: ");
		result.append(internalProp);
		result.append(", mandatoryProp: ");
		result.append(mandatoryProp);
		result.append(", encryptedProp: ");
		result.append(encryptedProp);
		result.append(", preprocessedProp: ");
		result.append(preprocessedProp);
		result.append(", trimmableProp: ");
		result.append(trimmableProp);
		result.append(", impactAnalysisQualifier: ");
		result.append(impactAnalysisQualifier);
		result.append(')');
		return result.toString();
	}

}
