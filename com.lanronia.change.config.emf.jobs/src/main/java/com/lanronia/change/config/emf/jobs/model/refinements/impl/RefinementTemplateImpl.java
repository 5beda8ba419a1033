package com.lanronia.change.config.emf.jobs.model.refinements.impl;

import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage;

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
 * An implementation of the model object '<em><b>Template</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementTemplateImpl#isIsInclusive <em>Is Inclusive</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementTemplateImpl#isIsShareable <em>Is Shareable</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementTemplateImpl#getRefinements <em>Refinements</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RefinementTemplateImpl extends EObjectImpl implements RefinementTemplate {
	/**
	 * The default value of the '{@link #isIsInclusive() <em>Is Inclusive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsInclusive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_INCLUSIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsInclusive() <em>Is Inclusive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsInclusive()
	 * @generated
	 * @ordered
	 */
	protected boolean isInclusive = IS_INCLUSIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsShareable() <em>Is Shareable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsShareable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_SHAREABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsShareable() <em>Is Shareable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsShareable()
	 * @generated
	 * @ordered
	 */
	protected boolean isShareable = IS_SHAREABLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRefinements() <em>Refinements</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRefinements()
	 * @generated
	 * @ordered
	 */
	protected EList<Refinement> refinements;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RefinementTemplateImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RefinementsPackage.Literals.REFINEMENT_TEMPLATE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isIsInclusive() {
		return isInclusive;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIsInclusive(boolean newIsInclusive) {
		boolean oldIsInclusive = isInclusive;
		isInclusive = newIsInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RefinementsPackage.REFINEMENT_TEMPLATE__IS_INCLUSIVE, oldIsInclusive, isInclusive));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isIsShareable() {
		return isShareable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIsShareable(boolean newIsShareable) {
		boolean oldIsShareable = isShareable;
		isShareable = newIsShareable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					RefinementsPackage.REFINEMENT_TEMPLATE__IS_SHAREABLE, oldIsShareable, isShareable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Refinement> getRefinements() {
		if (refinements == null) {
			refinements = new EObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENT_TEMPLATE__REFINEMENTS);
		}
		return refinements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RefinementsPackage.REFINEMENT_TEMPLATE__REFINEMENTS:
				return ((InternalEList)getRefinements()).basicRemove(otherEnd, msgs);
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
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_INCLUSIVE:
				return isIsInclusive() ? Boolean.TRUE : Boolean.FALSE;
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_SHAREABLE:
				return isIsShareable() ? Boolean.TRUE : Boolean.FALSE;
			case RefinementsPackage.REFINEMENT_TEMPLATE__REFINEMENTS:
				return getRefinements();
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
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_INCLUSIVE:
				setIsInclusive((Boolean)newValue);
				return;
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_SHAREABLE:
				setIsShareable((Boolean)newValue);
				return;
			case RefinementsPackage.REFINEMENT_TEMPLATE__REFINEMENTS:
				getRefinements().clear();
				getRefinements().addAll((Collection<? extends Refinement>)newValue);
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
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_INCLUSIVE:
				setIsInclusive(IS_INCLUSIVE_EDEFAULT);
				return;
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_SHAREABLE:
				setIsShareable(IS_SHAREABLE_EDEFAULT);
				return;
			case RefinementsPackage.REFINEMENT_TEMPLATE__REFINEMENTS:
				getRefinements().clear();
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
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_INCLUSIVE:
				return isInclusive != IS_INCLUSIVE_EDEFAULT;
			case RefinementsPackage.REFINEMENT_TEMPLATE__IS_SHAREABLE:
				return isShareable != IS_SHAREABLE_EDEFAULT;
			case RefinementsPackage.REFINEMENT_TEMPLATE__REFINEMENTS:
				return refinements != null && !refinements.isEmpty();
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
		result.append(" (isInclusive: ");
		result.append(isInclusive);
		result.append(", isShareable: ");
		result.append(isShareable);
		result.append(')');
		return result.toString();
	}

} //RefinementTemplateImpl
