package com.lanronia.change.schema.comparison.customoptions.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsFactory;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class CustomOptionsPackageImpl extends EPackageImpl implements CustomOptionsPackage {
	/**
	 * @generated
	 */
	private EClass customOptionEClass = null;

	/**
	 * @generated
	 */
	private EClass customOptionPropertyEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private CustomOptionsPackageImpl() {
		super("http://www.lanronia.com/ChangeManager/5.0/Schema/CustomOptions", CustomOptionsFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <p>This method is used to initialize {@link CustomOptionsPackage#eINSTANCE} when that
	 * field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field
	 * to obtain the package, the method will be invoked then and returns that value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static CustomOptionsPackage init() {
		if (isInited) {
			return (CustomOptionsPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/CustomOptions");
		}

		// Obtain or create and register package
		CustomOptionsPackageImpl theCustomOptionsPackage = (CustomOptionsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/CustomOptions") instanceof CustomOptionsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/Schema/CustomOptions")
				: new CustomOptionsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCustomOptionsPackage.createPackageContents();

		// Initialize created meta-data
		theCustomOptionsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCustomOptionsPackage.freeze();

		// Return the package
		return theCustomOptionsPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getCustomOption() {
		return customOptionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getCustomOption_ServerType() {
		return (EAttribute) customOptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getCustomOption_Description() {
		return (EAttribute) customOptionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getCustomOption_Properties() {
		return (EReference) customOptionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getCustomOption_Project() {
		return (EAttribute) customOptionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getCustomOptionProperty() {
		return customOptionPropertyEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getCustomOptionProperty_PropertyID() {
		return (EAttribute) customOptionPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getCustomOptionProperty_Properties() {
		return (EReference) customOptionPropertyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getCustomOptionProperty_Parent() {
		return (EReference) customOptionPropertyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public CustomOptionsFactory getCustomOptionsFactory() {
		return (CustomOptionsFactory) getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		customOptionEClass = createEClass(0);
		createEAttribute(customOptionEClass, 3);
		createEAttribute(customOptionEClass, 4);
		createEReference(customOptionEClass, 5);
		createEAttribute(customOptionEClass, 6);

		customOptionPropertyEClass = createEClass(1);
		createEAttribute(customOptionPropertyEClass, 0);
		createEReference(customOptionPropertyEClass, 1);
		createEReference(customOptionPropertyEClass, 2);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("model"); 
		setNsPrefix("customoptions"); 
		setNsURI("http://www.lanronia.com/ChangeManager/5.0/Schema/CustomOptions");

		// Obtain other dependent packages
		OptionsPackage theOptionsPackage = (OptionsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0/options");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		customOptionEClass.getESuperTypes().add(theOptionsPackage.getLegacyOption());

		// Initialize classes and features; add operations and parameters
		initEClass(customOptionEClass, CustomOption.class, "CustomOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); 
		initEAttribute(getCustomOption_ServerType(), theEcorePackage.getEInt(), "serverType", null, 0, 1, CustomOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCustomOption_Description(), theEcorePackage.getEString(), "description", null, 0, 1, CustomOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCustomOption_Properties(), getCustomOptionProperty(), null, "properties", null, 0, -1, CustomOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCustomOption_Project(), theEcorePackage.getEString(), "project", null, 0, 1, CustomOption.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(customOptionPropertyEClass, CustomOptionProperty.class, "CustomOptionProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); 
		initEAttribute(getCustomOptionProperty_PropertyID(), theEcorePackage.getEInt(), "propertyID", null, 0, 1, CustomOptionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCustomOptionProperty_Properties(), getCustomOptionProperty(), null, "properties", null, 0, -1, CustomOptionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCustomOptionProperty_Parent(), getCustomOptionProperty(), null, "parent", null, 0, 1, CustomOptionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.lanronia.com/ChangeManager/5.0/Schema/CustomOptions");
	}

} // CustomOptionsPackageImpl
