package com.lanronia.change.common.jobs.model.options;

import com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the
 * meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.lanronia.change.common.jobs.model.options.OptionsFactory
 * @model kind="package"
 * @generated
 */
public interface OptionsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "options";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/options";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "options";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	OptionsPackage eINSTANCE = OptionsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl <em>Abstract Option</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getAbstractOption()
	 * @generated
	 */
	int ABSTRACT_OPTION = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_OPTION__NAME = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_OPTION__VALUE = 1;

	/**
	 * The number of structural features of the '<em>Abstract Option</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_OPTION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionCategoryImpl <em>Category</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionCategoryImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionCategory()
	 * @generated
	 */
	int OPTION_CATEGORY = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CATEGORY__NAME = 0;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CATEGORY__DISPLAY_NAME = 1;

	/**
	 * The feature id for the '<em><b>Options</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CATEGORY__OPTIONS = 2;

	/**
	 * The number of structural features of the '<em>Category</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CATEGORY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionSetImpl <em>Set</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionSetImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionSet()
	 * @generated
	 */
	int OPTION_SET = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_SET__NAME = 0;

	/**
	 * The feature id for the '<em><b>Categories</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_SET__CATEGORIES = 1;

	/**
	 * The number of structural features of the '<em>Set</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_SET_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionsModelImpl <em>Model</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsModelImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionsModel()
	 * @generated
	 */
	int OPTIONS_MODEL = 3;

	/**
	 * The feature id for the '<em><b>Options</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTIONS_MODEL__OPTIONS = 0;

	/**
	 * The number of structural features of the '<em>Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTIONS_MODEL_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.LegacyOptionImpl <em>Legacy Option</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.LegacyOptionImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getLegacyOption()
	 * @generated
	 */
	int LEGACY_OPTION = 4;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LEGACY_OPTION__NAME = ABSTRACT_OPTION__NAME;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LEGACY_OPTION__VALUE = ABSTRACT_OPTION__VALUE;

	/**
	 * The feature id for the '<em><b>Tbolt Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LEGACY_OPTION__TBOLT_OPTION = ABSTRACT_OPTION_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Legacy Option</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LEGACY_OPTION_FEATURE_COUNT = ABSTRACT_OPTION_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionChoiceImpl <em>Choice</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionChoiceImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionChoice()
	 * @generated
	 */
	int OPTION_CHOICE = 5;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CHOICE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CHOICE__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CHOICE__DESCRIPTION = 2;

	/**
	 * The number of structural features of the '<em>Choice</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPTION_CHOICE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.lanronia.dbconnection.utils.options.IOptionListener <em>IOption Listener</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.dbconnection.utils.options.IOptionListener
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getIOptionListener()
	 * @generated
	 */
	int IOPTION_LISTENER = 6;

	/**
	 * The number of structural features of the '<em>IOption Listener</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IOPTION_LISTENER_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.CustomOptionCategoryImpl <em>Custom Option Category</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.CustomOptionCategoryImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getCustomOptionCategory()
	 * @generated
	 */
	int CUSTOM_OPTION_CATEGORY = 7;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CUSTOM_OPTION_CATEGORY__NAME = OPTION_CATEGORY__NAME;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CUSTOM_OPTION_CATEGORY__DISPLAY_NAME = OPTION_CATEGORY__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Options</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CUSTOM_OPTION_CATEGORY__OPTIONS = OPTION_CATEGORY__OPTIONS;

	/**
	 * The feature id for the '<em><b>Custom Options</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS = OPTION_CATEGORY_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Custom Option Category</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CUSTOM_OPTION_CATEGORY_FEATURE_COUNT = OPTION_CATEGORY_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.impl.AutomaticPurgeOptionImpl <em>Automatic Purge Option</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.impl.AutomaticPurgeOptionImpl
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getAutomaticPurgeOption()
	 * @generated
	 */
	int AUTOMATIC_PURGE_OPTION = 8;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AUTOMATIC_PURGE_OPTION__NAME = ABSTRACT_OPTION__NAME;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AUTOMATIC_PURGE_OPTION__VALUE = ABSTRACT_OPTION__VALUE;

	/**
	 * The feature id for the '<em><b>Possible Choices</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES = ABSTRACT_OPTION_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Automatic Purge Option</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AUTOMATIC_PURGE_OPTION_FEATURE_COUNT = ABSTRACT_OPTION_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.EnumOptionType <em>Option Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.EnumOptionType
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getEnumOptionType()
	 * @generated
	 */
	int ENUM_OPTION_TYPE = 9;

	/**
	 * The meta object id for the '{@link com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge <em>Automatic Purge</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getEnumAutomaticPurge()
	 * @generated
	 */
	int ENUM_AUTOMATIC_PURGE = 10;

	/**
	 * The meta object id for the '<em>DBCONNECTION OPTION TYPE</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.dbconnection.utils.options.EnumOptionType
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getDbconnectionOptionType()
	 * @generated
	 */
	int DBCONNECTION_OPTION_TYPE = 11;

	/**
	 * The meta object id for the '<em>ENUM OBJECT TYPE</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.Object
	 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getEnumObjectType()
	 * @generated
	 */
	int ENUM_OBJECT_TYPE = 12;


	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.AbstractOption <em>Abstract Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Abstract Option</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.AbstractOption
	 * @generated
	 */
	EClass getAbstractOption();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.AbstractOption#getName()
	 * @see #getAbstractOption()
	 * @generated
	 */
	EAttribute getAbstractOption_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.AbstractOption#getValue()
	 * @see #getAbstractOption()
	 * @generated
	 */
	EAttribute getAbstractOption_Value();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.OptionChoice <em>Choice</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Choice</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionChoice
	 * @generated
	 */
	EClass getOptionChoice();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.OptionChoice#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionChoice#getName()
	 * @see #getOptionChoice()
	 * @generated
	 */
	EAttribute getOptionChoice_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.OptionChoice#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionChoice#getValue()
	 * @see #getOptionChoice()
	 * @generated
	 */
	EAttribute getOptionChoice_Value();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.OptionChoice#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionChoice#getDescription()
	 * @see #getOptionChoice()
	 * @generated
	 */
	EAttribute getOptionChoice_Description();

	/**
	 * Returns the meta object for class '{@link com.lanronia.dbconnection.utils.options.IOptionListener <em>IOption Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IOption Listener</em>'.
	 * @see com.lanronia.dbconnection.utils.options.IOptionListener
	 * @generated
	 */
	EClass getIOptionListener();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.CustomOptionCategory <em>Custom Option Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Custom Option Category</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.CustomOptionCategory
	 * @generated
	 */
	EClass getCustomOptionCategory();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.common.jobs.model.options.CustomOptionCategory#getCustomOptions <em>Custom Options</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Custom Options</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.CustomOptionCategory#getCustomOptions()
	 * @see #getCustomOptionCategory()
	 * @generated
	 */
	EReference getCustomOptionCategory_CustomOptions();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption <em>Automatic Purge Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Automatic Purge Option</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption
	 * @generated
	 */
	EClass getAutomaticPurgeOption();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption#getPossibleChoices <em>Possible Choices</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Possible Choices</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption#getPossibleChoices()
	 * @see #getAutomaticPurgeOption()
	 * @generated
	 */
	EReference getAutomaticPurgeOption_PossibleChoices();

	/**
	 * Returns the meta object for data type '{@link com.lanronia.dbconnection.utils.options.EnumOptionType <em>DBCONNECTION OPTION TYPE</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>DBCONNECTION OPTION TYPE</em>'.
	 * @see com.lanronia.dbconnection.utils.options.EnumOptionType
	 * @model instanceClass="com.lanronia.dbconnection.utils.options.EnumOptionType"
	 * @generated
	 */
	EDataType getDbconnectionOptionType();

	EDataType getEnumObjectType();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.OptionCategory <em>Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Category</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionCategory
	 * @generated
	 */
	EClass getOptionCategory();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionCategory#getName()
	 * @see #getOptionCategory()
	 * @generated
	 */
	EAttribute getOptionCategory_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getDisplayName <em>Display Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Display Name</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionCategory#getDisplayName()
	 * @see #getOptionCategory()
	 * @generated
	 */
	EAttribute getOptionCategory_DisplayName();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getOptions <em>Options</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Options</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionCategory#getOptions()
	 * @see #getOptionCategory()
	 * @generated
	 */
	EReference getOptionCategory_Options();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.OptionSet <em>Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Set</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionSet
	 * @generated
	 */
	EClass getOptionSet();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.OptionSet#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionSet#getName()
	 * @see #getOptionSet()
	 * @generated
	 */
	EAttribute getOptionSet_Name();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.common.jobs.model.options.OptionSet#getCategories <em>Categories</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Categories</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionSet#getCategories()
	 * @see #getOptionSet()
	 * @generated
	 */
	EReference getOptionSet_Categories();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.OptionsModel <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Model</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionsModel
	 * @generated
	 */
	EClass getOptionsModel();

	/**
	 * Returns the meta object for the containment reference '{@link com.lanronia.change.common.jobs.model.options.OptionsModel#getOptions <em>Options</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Options</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.OptionsModel#getOptions()
	 * @see #getOptionsModel()
	 * @generated
	 */
	EReference getOptionsModel_Options();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.common.jobs.model.options.LegacyOption <em>Legacy Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Legacy Option</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.LegacyOption
	 * @generated
	 */
	EClass getLegacyOption();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.common.jobs.model.options.LegacyOption#getTboltOption <em>Tbolt Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Tbolt Option</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.LegacyOption#getTboltOption()
	 * @see #getLegacyOption()
	 * @generated
	 */
	EAttribute getLegacyOption_TboltOption();

	/**
	 * Returns the meta object for enum '{@link com.lanronia.change.common.jobs.model.options.EnumOptionType <em>Option Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Option Type</em>'.
	 * @see com.lanronia.change.common.jobs.model.options.EnumOptionType
	 * @generated
	 */
	EEnum getEnumOptionType();

	EEnum getEnumAutomaticPurge();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	OptionsFactory getOptionsFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl <em>Abstract Option</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getAbstractOption()
		 * @generated
		 */
		EClass ABSTRACT_OPTION = eINSTANCE.getAbstractOption();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_OPTION__NAME = eINSTANCE.getAbstractOption_Name();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_OPTION__VALUE = eINSTANCE.getAbstractOption_Value();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionChoiceImpl <em>Choice</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionChoiceImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionChoice()
		 * @generated
		 */
		EClass OPTION_CHOICE = eINSTANCE.getOptionChoice();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPTION_CHOICE__NAME = eINSTANCE.getOptionChoice_Name();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPTION_CHOICE__VALUE = eINSTANCE.getOptionChoice_Value();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPTION_CHOICE__DESCRIPTION = eINSTANCE.getOptionChoice_Description();

		/**
		 * The meta object literal for the '{@link com.lanronia.dbconnection.utils.options.IOptionListener <em>IOption Listener</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.dbconnection.utils.options.IOptionListener
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getIOptionListener()
		 * @generated
		 */
		EClass IOPTION_LISTENER = eINSTANCE.getIOptionListener();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.CustomOptionCategoryImpl <em>Custom Option Category</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.CustomOptionCategoryImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getCustomOptionCategory()
		 * @generated
		 */
		EClass CUSTOM_OPTION_CATEGORY = eINSTANCE.getCustomOptionCategory();

		/**
		 * The meta object literal for the '<em><b>Custom Options</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CUSTOM_OPTION_CATEGORY__CUSTOM_OPTIONS = eINSTANCE.getCustomOptionCategory_CustomOptions();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.AutomaticPurgeOptionImpl <em>Automatic Purge Option</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.AutomaticPurgeOptionImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getAutomaticPurgeOption()
		 * @generated
		 */
		EClass AUTOMATIC_PURGE_OPTION = eINSTANCE.getAutomaticPurgeOption();

		/**
		 * The meta object literal for the '<em><b>Possible Choices</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES = eINSTANCE.getAutomaticPurgeOption_PossibleChoices();

		/**
		 * The meta object literal for the '<em>DBCONNECTION OPTION TYPE</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.dbconnection.utils.options.EnumOptionType
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getDbconnectionOptionType()
		 * @generated
		 */
		EDataType DBCONNECTION_OPTION_TYPE = eINSTANCE.getDbconnectionOptionType();

		/**
		 * The meta object literal for the '<em>ENUM OBJECT TYPE</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.Object
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getEnumObjectType()
		 * @generated
		 */
		EDataType ENUM_OBJECT_TYPE = eINSTANCE.getEnumObjectType();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionCategoryImpl <em>Category</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionCategoryImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionCategory()
		 * @generated
		 */
		EClass OPTION_CATEGORY = eINSTANCE.getOptionCategory();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPTION_CATEGORY__NAME = eINSTANCE.getOptionCategory_Name();

		/**
		 * The meta object literal for the '<em><b>Display Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPTION_CATEGORY__DISPLAY_NAME = eINSTANCE.getOptionCategory_DisplayName();

		/**
		 * The meta object literal for the '<em><b>Options</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OPTION_CATEGORY__OPTIONS = eINSTANCE.getOptionCategory_Options();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionSetImpl <em>Set</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionSetImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionSet()
		 * @generated
		 */
		EClass OPTION_SET = eINSTANCE.getOptionSet();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPTION_SET__NAME = eINSTANCE.getOptionSet_Name();

		/**
		 * The meta object literal for the '<em><b>Categories</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OPTION_SET__CATEGORIES = eINSTANCE.getOptionSet_Categories();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.OptionsModelImpl <em>Model</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsModelImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getOptionsModel()
		 * @generated
		 */
		EClass OPTIONS_MODEL = eINSTANCE.getOptionsModel();

		/**
		 * The meta object literal for the '<em><b>Options</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OPTIONS_MODEL__OPTIONS = eINSTANCE.getOptionsModel_Options();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.impl.LegacyOptionImpl <em>Legacy Option</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.impl.LegacyOptionImpl
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getLegacyOption()
		 * @generated
		 */
		EClass LEGACY_OPTION = eINSTANCE.getLegacyOption();

		/**
		 * The meta object literal for the '<em><b>Tbolt Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LEGACY_OPTION__TBOLT_OPTION = eINSTANCE.getLegacyOption_TboltOption();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.common.jobs.model.options.EnumOptionType <em>Option Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.common.jobs.model.options.EnumOptionType
		 * @see com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl#getEnumOptionType()
		 * @generated
		 */
		EEnum ENUM_OPTION_TYPE = eINSTANCE.getEnumOptionType();

		EEnum ENUM_AUTOMATIC_PURGE = eINSTANCE.getEnumAutomaticPurge();
	}

} //OptionsPackage
