package com.lanronia.change.common.jobs.model.options.impl;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Custom Option Category</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.impl.CustomOptionCategoryImpl#getCustomOptions <em>Custom Options</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CustomOptionCategoryImpl extends OptionCategoryImpl implements CustomOptionCategory {
	/**
	 * 
	 * @generated
	 */
	protected CustomOptionCategoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OptionsPackage.Literals.CUSTOM_OPTION_CATEGORY;
	}

	/**
	 * The cached value of the '{@link #getCustomOptions() <em>Custom Options</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCustomOptions()
	 */
	protected EList<AbstractOption> customOptions;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<AbstractOption> getCustomOptions() {
		if (customOptions == null) {
			customOptions = new EObjectResolvingEList<AbstractOption>(AbstractOption.class,
					this, OptionsPackage.CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS);
		}
		return customOptions;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AbstractOption find(Resource resource) {
		if (resource != null) {
			for (AbstractOption option : getCustomOptions()) {
				if (option.eResource() != null
						&& option.eResource().getURI().toString().equals(resource.getURI().toString())) {
					return option;
				}
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AbstractOption find(String optionName) {
		AbstractOption foundOption = super.find(optionName);
		if (foundOption != null) {
			return foundOption;
		}

		for (AbstractOption option : getCustomOptions()) {
			if (option.getName() != null && option.getName().equals(optionName)) {
				return option;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case OptionsPackage.CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS:
			return getCustomOptions();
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
		case OptionsPackage.CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS:
			getCustomOptions().clear();
			getCustomOptions().addAll((Collection<? extends AbstractOption>)newValue);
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
		case OptionsPackage.CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS:
			getCustomOptions().clear();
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
		case OptionsPackage.CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS:
			return customOptions != null && !customOptions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CustomOptionCategoryImpl
