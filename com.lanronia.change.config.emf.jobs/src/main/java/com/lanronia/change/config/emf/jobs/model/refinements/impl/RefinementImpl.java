package com.lanronia.change.config.emf.jobs.model.refinements.impl;

import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Refinement</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementImpl#getSourceIdentifier <em>Source Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementImpl#getProeprtyIdentifier <em>Proeprty Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementImpl#getInstanceIdentifier <em>Instance Identifier</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RefinementImpl extends EObjectImpl implements Refinement {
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
	 * The default value of the '{@link #getProeprtyIdentifier() <em>Proeprty Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProeprtyIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String PROEPRTY_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProeprtyIdentifier() <em>Proeprty Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProeprtyIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String proeprtyIdentifier = PROEPRTY_IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceIdentifier() <em>Instance Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceIdentifier() <em>Instance Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String instanceIdentifier = INSTANCE_IDENTIFIER_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RefinementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RefinementsPackage.Literals.REFINEMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSourceIdentifier() {
		return sourceIdentifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSourceIdentifier(String newSourceIdentifier) {
		String oldSourceIdentifier = sourceIdentifier;
		sourceIdentifier = newSourceIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RefinementsPackage.REFINEMENT__SOURCE_IDENTIFIER, oldSourceIdentifier, sourceIdentifier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getProeprtyIdentifier() {
		return proeprtyIdentifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProeprtyIdentifier(String newProeprtyIdentifier) {
		String oldProeprtyIdentifier = proeprtyIdentifier;
		proeprtyIdentifier = newProeprtyIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RefinementsPackage.REFINEMENT__PROEPRTY_IDENTIFIER, oldProeprtyIdentifier, proeprtyIdentifier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInstanceIdentifier() {
		return instanceIdentifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceIdentifier(String newInstanceIdentifier) {
		String oldInstanceIdentifier = instanceIdentifier;
		instanceIdentifier = newInstanceIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RefinementsPackage.REFINEMENT__INSTANCE_IDENTIFIER, oldInstanceIdentifier, instanceIdentifier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RefinementsPackage.REFINEMENT__SOURCE_IDENTIFIER:
				return getSourceIdentifier();
			case RefinementsPackage.REFINEMENT__PROEPRTY_IDENTIFIER:
				return getProeprtyIdentifier();
			case RefinementsPackage.REFINEMENT__INSTANCE_IDENTIFIER:
				return getInstanceIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RefinementsPackage.REFINEMENT__SOURCE_IDENTIFIER:
				setSourceIdentifier((String)newValue);
				return;
			case RefinementsPackage.REFINEMENT__PROEPRTY_IDENTIFIER:
				setProeprtyIdentifier((String)newValue);
				return;
			case RefinementsPackage.REFINEMENT__INSTANCE_IDENTIFIER:
				setInstanceIdentifier((String)newValue);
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
			case RefinementsPackage.REFINEMENT__SOURCE_IDENTIFIER:
				setSourceIdentifier(SOURCE_IDENTIFIER_EDEFAULT);
				return;
			case RefinementsPackage.REFINEMENT__PROEPRTY_IDENTIFIER:
				setProeprtyIdentifier(PROEPRTY_IDENTIFIER_EDEFAULT);
				return;
			case RefinementsPackage.REFINEMENT__INSTANCE_IDENTIFIER:
				setInstanceIdentifier(INSTANCE_IDENTIFIER_EDEFAULT);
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
			case RefinementsPackage.REFINEMENT__SOURCE_IDENTIFIER:
				return SOURCE_IDENTIFIER_EDEFAULT == null ? sourceIdentifier != null : !SOURCE_IDENTIFIER_EDEFAULT.equals(sourceIdentifier);
			case RefinementsPackage.REFINEMENT__PROEPRTY_IDENTIFIER:
				return PROEPRTY_IDENTIFIER_EDEFAULT == null ? proeprtyIdentifier != null : !PROEPRTY_IDENTIFIER_EDEFAULT.equals(proeprtyIdentifier);
			case RefinementsPackage.REFINEMENT__INSTANCE_IDENTIFIER:
				return INSTANCE_IDENTIFIER_EDEFAULT == null ? instanceIdentifier != null : !INSTANCE_IDENTIFIER_EDEFAULT.equals(instanceIdentifier);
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
		result.append(" (sourceIdentifier: ");
		result.append(sourceIdentifier);
		result.append(", proeprtyIdentifier: ");
		result.append(proeprtyIdentifier);
		result.append(", instanceIdentifier: ");
		result.append(instanceIdentifier);
		result.append(')');
		return result.toString();
	}

} //RefinementImpl
