package com.lanronia.change.common.jobs.model.options.impl;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Option Set</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.impl.OptionSetImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.impl.OptionSetImpl#getCategories <em>Categories</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OptionSetImpl extends EObjectImpl implements OptionSet {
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
	 * The cached value of the '{@link #getCategories() <em>Categories</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategories()
	 * @generated
	 * @ordered
	 */
	protected EList<OptionCategory> categories;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OptionSetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OptionsPackage.Literals.OPTION_SET;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OptionsPackage.OPTION_SET__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<OptionCategory> getCategories() {
		if (categories == null) {
			categories = new EObjectContainmentEList<OptionCategory>(OptionCategory.class, this, OptionsPackage.OPTION_SET__CATEGORIES);
		}
		return categories;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Looks the option up in each category in turn and returns the first match, or null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AbstractOption findOption(String optionName) {
		for (OptionCategory category : getCategories()) {
			AbstractOption option = category.find(optionName);
			if (option != null) {
				return option;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the first category with the given name, or null when there is none.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public OptionCategory findCategory(String categoryName) {
		for (OptionCategory category : getCategories()) {
			if (category.getName() != null && category.getName().equals(categoryName)) {
				return category;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The categories of this set that hold custom options, in their order in the set. The list is
	 * a new one on every call.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<CustomOptionCategory> getCustomOptionCategories() {
		EList<CustomOptionCategory> result = new BasicEList<CustomOptionCategory>();
		for (OptionCategory category : getCategories()) {
			if (category instanceof CustomOptionCategory) {
				result.add((CustomOptionCategory) category);
			}
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OptionsPackage.OPTION_SET__CATEGORIES:
				return ((InternalEList<?>)getCategories()).basicRemove(otherEnd, msgs);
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
			case OptionsPackage.OPTION_SET__NAME:
				return getName();
			case OptionsPackage.OPTION_SET__CATEGORIES:
				return getCategories();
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
			case OptionsPackage.OPTION_SET__NAME:
				setName((String)newValue);
				return;
			case OptionsPackage.OPTION_SET__CATEGORIES:
				getCategories().clear();
				getCategories().addAll((Collection<? extends OptionCategory>)newValue);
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
			case OptionsPackage.OPTION_SET__NAME:
				setName(NAME_EDEFAULT);
				return;
			case OptionsPackage.OPTION_SET__CATEGORIES:
				getCategories().clear();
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
			case OptionsPackage.OPTION_SET__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case OptionsPackage.OPTION_SET__CATEGORIES:
				return categories != null && !categories.isEmpty();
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
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //OptionSetImpl
