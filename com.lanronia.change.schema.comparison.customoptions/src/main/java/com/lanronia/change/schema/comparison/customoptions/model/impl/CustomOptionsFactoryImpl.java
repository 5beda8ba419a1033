/*
 * Creates the option model objects and supplies the shared factory instance. init first asks the
 * global EPackage registry for a factory registered under the package namespace and returns it
 * when present. A failed lookup is logged and, like a missing entry, leads to a new instance.
 * create dispatches on the classifier ID from the package constants.
 */
package com.lanronia.change.schema.comparison.customoptions.model.impl;

import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsFactory;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CustomOptionsFactoryImpl extends EFactoryImpl
		implements CustomOptionsFactory {
	public static CustomOptionsFactory init() {
		try {
			CustomOptionsFactory theCustomOptionsFactory = (CustomOptionsFactory) EPackage.Registry.INSTANCE
					.getEFactory(CustomOptionsPackage.eNS_URI);
			if (theCustomOptionsFactory != null) {
				return theCustomOptionsFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CustomOptionsFactoryImpl();
	}

	public CustomOptionsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case CustomOptionsPackage.CUSTOM_OPTION:
			return createCustomOption();
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY:
			return createCustomOptionProperty();
		default:
			// Any classifier ID other than the option and the property is rejected with
			// IllegalArgumentException naming the class.
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	@Override
	public CustomOption createCustomOption() {
		CustomOptionImpl customOption = new CustomOptionImpl();
		return customOption;
	}

	@Override
	public CustomOptionProperty createCustomOptionProperty() {
		CustomOptionPropertyImpl customOptionProperty = new CustomOptionPropertyImpl();
		return customOptionProperty;
	}

	@Override
	public CustomOptionsPackage getCustomOptionsPackage() {
		return (CustomOptionsPackage) getEPackage();
	}

	@Deprecated
	public static CustomOptionsPackage getPackage() {
		// Reads the static package instance instead of the package this factory is attached to.
		return CustomOptionsPackage.eINSTANCE;
	}

}
