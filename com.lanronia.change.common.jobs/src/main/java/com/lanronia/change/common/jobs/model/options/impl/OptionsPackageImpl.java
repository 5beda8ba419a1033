package com.lanronia.change.common.jobs.model.options.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.impl.ChangeJobPackageImpl;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class OptionsPackageImpl extends EPackageImpl implements OptionsPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass abstractOptionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass optionCategoryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass optionSetEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass optionsModelEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass legacyOptionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass optionChoiceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iOptionListenerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass customOptionCategoryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass automaticPurgeOptionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum enumOptionTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum enumAutomaticPurgeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType dbconnectionOptionTypeEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType enumObjectTypeEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private OptionsPackageImpl() {
		super(eNS_URI, OptionsFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc -->
	 * This method is used to initialize {@link OptionsPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static OptionsPackage init() {
		if (isInited) return (OptionsPackage)EPackage.Registry.INSTANCE.getEPackage(OptionsPackage.eNS_URI);

		// Obtain or create and register package
		OptionsPackageImpl theOptionsPackage = (OptionsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof OptionsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new OptionsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ChangeJobPackageImpl theChangeJobPackage = (ChangeJobPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ChangeJobPackage.eNS_URI) instanceof ChangeJobPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ChangeJobPackage.eNS_URI) : ChangeJobPackage.eINSTANCE);

		// Create package meta-data objects
		theOptionsPackage.createPackageContents();
		theChangeJobPackage.createPackageContents();

		// Initialize created meta-data
		theOptionsPackage.initializePackageContents();
		theChangeJobPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theOptionsPackage.freeze();

		return theOptionsPackage;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAbstractOption() {
		return abstractOptionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAbstractOption_Name() {
		return (EAttribute)abstractOptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAbstractOption_Value() {
		return (EAttribute)abstractOptionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getOptionChoice() {
		return optionChoiceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOptionChoice_Name() {
		return (EAttribute)optionChoiceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOptionChoice_Value() {
		return (EAttribute)optionChoiceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOptionChoice_Description() {
		return (EAttribute)optionChoiceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getIOptionListener() {
		return iOptionListenerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getCustomOptionCategory() {
		return customOptionCategoryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getCustomOptionCategory_CustomOptions() {
		return (EReference)customOptionCategoryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAutomaticPurgeOption() {
		return automaticPurgeOptionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAutomaticPurgeOption_PossibleChoices() {
		return (EReference)automaticPurgeOptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EDataType getDbconnectionOptionType() {
		return dbconnectionOptionTypeEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EDataType getEnumObjectType() {
		return enumObjectTypeEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getOptionCategory() {
		return optionCategoryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOptionCategory_Name() {
		return (EAttribute)optionCategoryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOptionCategory_DisplayName() {
		return (EAttribute)optionCategoryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getOptionCategory_Options() {
		return (EReference)optionCategoryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getOptionSet() {
		return optionSetEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOptionSet_Name() {
		return (EAttribute)optionSetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getOptionSet_Categories() {
		return (EReference)optionSetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getOptionsModel() {
		return optionsModelEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getOptionsModel_Options() {
		return (EReference)optionsModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getLegacyOption() {
		return legacyOptionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getLegacyOption_TboltOption() {
		return (EAttribute)legacyOptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getEnumOptionType() {
		return enumOptionTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getEnumAutomaticPurge() {
		return enumAutomaticPurgeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OptionsFactory getOptionsFactory() {
		return (OptionsFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc -->
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		abstractOptionEClass = createEClass(ABSTRACT_OPTION);
		createEAttribute(abstractOptionEClass, ABSTRACT_OPTION__NAME);
		createEAttribute(abstractOptionEClass, ABSTRACT_OPTION__VALUE);

		optionCategoryEClass = createEClass(OPTION_CATEGORY);
		createEAttribute(optionCategoryEClass, OPTION_CATEGORY__NAME);
		createEAttribute(optionCategoryEClass, OPTION_CATEGORY__DISPLAY_NAME);
		createEReference(optionCategoryEClass, OPTION_CATEGORY__OPTIONS);

		optionSetEClass = createEClass(OPTION_SET);
		createEAttribute(optionSetEClass, OPTION_SET__NAME);
		createEReference(optionSetEClass, OPTION_SET__CATEGORIES);

		optionsModelEClass = createEClass(OPTIONS_MODEL);
		createEReference(optionsModelEClass, OPTIONS_MODEL__OPTIONS);

		legacyOptionEClass = createEClass(LEGACY_OPTION);
		createEAttribute(legacyOptionEClass, LEGACY_OPTION__TBOLT_OPTION);

		optionChoiceEClass = createEClass(OPTION_CHOICE);
		createEAttribute(optionChoiceEClass, OPTION_CHOICE__NAME);
		createEAttribute(optionChoiceEClass, OPTION_CHOICE__VALUE);
		createEAttribute(optionChoiceEClass, OPTION_CHOICE__DESCRIPTION);

		iOptionListenerEClass = createEClass(IOPTION_LISTENER);

		customOptionCategoryEClass = createEClass(CUSTOM_OPTION_CATEGORY);
		createEReference(customOptionCategoryEClass, CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS);

		automaticPurgeOptionEClass = createEClass(AUTOMATIC_PURGE_OPTION);
		createEReference(automaticPurgeOptionEClass, AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES);

		// Create enums
		enumOptionTypeEEnum = createEEnum(ENUM_OPTION_TYPE);
		enumAutomaticPurgeEEnum = createEEnum(ENUM_AUTOMATIC_PURGE);

		// Create data types
		dbconnectionOptionTypeEDataType = createEDataType(DBCONNECTION_OPTION_TYPE);
		enumObjectTypeEDataType = createEDataType(ENUM_OBJECT_TYPE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * <!-- begin-user-doc -->
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage)EPackage.Registry.INSTANCE.getEPackage(ChangeJobPackage.eNS_URI);

		// Add supertypes to classes
		legacyOptionEClass.getESuperTypes().add(this.getAbstractOption());
		legacyOptionEClass.getESuperTypes().add(this.getIOptionListener());
		customOptionCategoryEClass.getESuperTypes().add(this.getOptionCategory());
		automaticPurgeOptionEClass.getESuperTypes().add(this.getAbstractOption());

		// Initialize classes and features; add operations and parameters
		initEClass(abstractOptionEClass, AbstractOption.class, "AbstractOption", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractOption_Name(), ecorePackage.getEString(), "name", null, 1, 1, AbstractOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractOption_Value(), ecorePackage.getEJavaObject(), "value", null, 1, 1, AbstractOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(abstractOptionEClass, theEcorePackage.getEString(), "getDescription", 0, 1, !IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, theEcorePackage.getEString(), "getDisplayName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, this.getOptionChoice(), "getPossibleChoices", 0, -1, !IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, this.getEnumOptionType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, theEcorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, null, "addListener", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIOptionListener(), "listener", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, theEcorePackage.getEBoolean(), "isApplicable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theChangeJobPackage.getServerIdentifier(), "serverId", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getEnumObjectType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, null, "dispose", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, null, "removeListener", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIOptionListener(), "listener", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, null, "copyDataFrom", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractOption(), "option", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractOptionEClass, this.getOptionChoice(), "find", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "possibleChoiceName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(optionCategoryEClass, OptionCategory.class, "OptionCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOptionCategory_Name(), ecorePackage.getEString(), "name", null, 1, 1, OptionCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOptionCategory_DisplayName(), ecorePackage.getEString(), "displayName", null, 1, 1, OptionCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOptionCategory_Options(), this.getAbstractOption(), null, "options", null, 0, -1, OptionCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(optionCategoryEClass, this.getAbstractOption(), "find", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "optionName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(optionSetEClass, OptionSet.class, "OptionSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOptionSet_Name(), ecorePackage.getEString(), "name", null, 0, 1, OptionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOptionSet_Categories(), this.getOptionCategory(), null, "categories", null, 0, -1, OptionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(optionSetEClass, this.getAbstractOption(), "findOption", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "optionName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(optionSetEClass, this.getOptionCategory(), "findCategory", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "categoryName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(optionSetEClass, this.getCustomOptionCategory(), "getCustomOptionCategories", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(optionsModelEClass, OptionsModel.class, "OptionsModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOptionsModel_Options(), this.getOptionSet(), null, "options", null, 0, 1, OptionsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(optionsModelEClass, this.getAbstractOption(), "findOption", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "optionName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(optionsModelEClass, this.getOptionCategory(), "findCategory", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "categoryName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(optionsModelEClass, null, "addListener", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIOptionListener(), "listener", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(optionsModelEClass, null, "dispose", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(optionsModelEClass, null, "removeListener", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIOptionListener(), "listener", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(legacyOptionEClass, LegacyOption.class, "LegacyOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLegacyOption_TboltOption(), this.getDbconnectionOptionType(), "tboltOption", "", 0, 1, LegacyOption.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(optionChoiceEClass, OptionChoice.class, "OptionChoice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOptionChoice_Name(), ecorePackage.getEString(), "name", null, 1, 1, OptionChoice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOptionChoice_Value(), ecorePackage.getEString(), "value", null, 1, 1, OptionChoice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOptionChoice_Description(), theEcorePackage.getEString(), "description", "", 1, 1, OptionChoice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iOptionListenerEClass, IOptionListener.class, "IOptionListener", IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(customOptionCategoryEClass, CustomOptionCategory.class, "CustomOptionCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCustomOptionCategory_CustomOptions(), this.getAbstractOption(), null, "customOptions", null, 0, -1, CustomOptionCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		op = addEOperation(customOptionCategoryEClass, this.getAbstractOption(), "find", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEResource(), "resource", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(automaticPurgeOptionEClass, AutomaticPurgeOption.class, "AutomaticPurgeOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAutomaticPurgeOption_PossibleChoices(), this.getOptionChoice(), null, "possibleChoices", null, 0, -1, AutomaticPurgeOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(enumOptionTypeEEnum, EnumOptionType.class, "EnumOptionType");
		addEEnumLiteral(enumOptionTypeEEnum, EnumOptionType.BOOLEAN);
		addEEnumLiteral(enumOptionTypeEEnum, EnumOptionType.STRING);
		addEEnumLiteral(enumOptionTypeEEnum, EnumOptionType.STRINGLIST);
		addEEnumLiteral(enumOptionTypeEEnum, EnumOptionType.OBJECT);
		addEEnumLiteral(enumOptionTypeEEnum, EnumOptionType.INTEGER);
		addEEnumLiteral(enumOptionTypeEEnum, EnumOptionType.STRINGCOLLECTION);
		addEEnumLiteral(enumOptionTypeEEnum, EnumOptionType.INTEGERLIST);

		initEEnum(enumAutomaticPurgeEEnum, EnumAutomaticPurge.class, "EnumAutomaticPurge");
		addEEnumLiteral(enumAutomaticPurgeEEnum, EnumAutomaticPurge.DAYS);
		addEEnumLiteral(enumAutomaticPurgeEEnum, EnumAutomaticPurge.VERSIONS);
		addEEnumLiteral(enumAutomaticPurgeEEnum, EnumAutomaticPurge.MB);

		// Initialize data types
		initEDataType(dbconnectionOptionTypeEDataType, Option.class, "DbconnectionOptionType", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(enumObjectTypeEDataType, EnumObjectType.class, "EnumObjectType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}

} //OptionsPackageImpl
