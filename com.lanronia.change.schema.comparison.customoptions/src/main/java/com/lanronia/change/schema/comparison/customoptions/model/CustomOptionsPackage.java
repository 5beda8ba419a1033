/*
 * Describes the option model's metadata for EMF: the package name, namespace and prefix, numeric
 * IDs for each class and feature, and accessors for the matching metadata objects. The integer
 * constants drive the switch statements in the implementation classes. The Literals holder exposes
 * the same metadata as objects. The shared instance is built by the implementation's init when
 * this interface is first used.
 */
package com.lanronia.change.schema.comparison.customoptions.model;

import com.lanronia.change.schema.comparison.customoptions.model.impl.CustomOptionsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CustomOptionsPackage extends EPackage {
	String eNAME = "model";

	String eNS_URI =
			"http://www.lanronia.com/ChangeManager/5.0/Schema/CustomOptions";

	String eNS_PREFIX = "customoptions";

	CustomOptionsPackage eINSTANCE =
			CustomOptionsPackageImpl
					.init();

	int CUSTOM_OPTION = 0;

	/**
	 * Feature IDs 0 to 2 belong to the features inherited from the legacy option, so this class's
	 * own features start at 3.
	 */
	int CUSTOM_OPTION__NAME = 0;

	int CUSTOM_OPTION__VALUE = 1;

	int CUSTOM_OPTION__TBOLT_OPTION = 2;

	int CUSTOM_OPTION__SERVER_TYPE = 3;

	int CUSTOM_OPTION__DESCRIPTION = 4;

	int CUSTOM_OPTION__PROPERTIES = 5;

	int CUSTOM_OPTION__PROJECT = 6;

	/**
	 * Must stay one above the highest feature ID; adding a feature means updating this count.
	 */
	int CUSTOM_OPTION_FEATURE_COUNT = 7;

	/**
	 * Classifier ID read by the factory's create switch to choose which object to build.
	 */
	int CUSTOM_OPTION_PROPERTY = 1;

	int CUSTOM_OPTION_PROPERTY__PROPERTY_ID = 0;

	int CUSTOM_OPTION_PROPERTY__PROPERTIES = 1;

	int CUSTOM_OPTION_PROPERTY__PARENT = 2;

	int CUSTOM_OPTION_PROPERTY_FEATURE_COUNT = 3;

	EClass getCustomOption();

	EAttribute getCustomOption_ServerType();

	EAttribute getCustomOption_Description();

	EReference getCustomOption_Properties();

	EAttribute getCustomOption_Project();

	EClass getCustomOptionProperty();

	EAttribute getCustomOptionProperty_PropertyID();

	EReference getCustomOptionProperty_Properties();

	EReference getCustomOptionProperty_Parent();

	CustomOptionsFactory getCustomOptionsFactory();

	/**
	 * These fields are initialized when the nested interface is first used, by querying the shared
	 * package instance. eStaticClass in both implementations therefore relies on that instance
	 * being ready.
	 */
	public interface Literals {
		EClass CUSTOM_OPTION = eINSTANCE.getCustomOption();

		EAttribute CUSTOM_OPTION__SERVER_TYPE = eINSTANCE.getCustomOption_ServerType();

		EAttribute CUSTOM_OPTION__DESCRIPTION = eINSTANCE.getCustomOption_Description();

		EReference CUSTOM_OPTION__PROPERTIES = eINSTANCE.getCustomOption_Properties();

		EAttribute CUSTOM_OPTION__PROJECT = eINSTANCE.getCustomOption_Project();

		EClass CUSTOM_OPTION_PROPERTY = eINSTANCE.getCustomOptionProperty();

		EAttribute CUSTOM_OPTION_PROPERTY__PROPERTY_ID = eINSTANCE.getCustomOptionProperty_PropertyID();

		EReference CUSTOM_OPTION_PROPERTY__PROPERTIES = eINSTANCE.getCustomOptionProperty_Properties();

		EReference CUSTOM_OPTION_PROPERTY__PARENT = eINSTANCE.getCustomOptionProperty_Parent();

	}

}
