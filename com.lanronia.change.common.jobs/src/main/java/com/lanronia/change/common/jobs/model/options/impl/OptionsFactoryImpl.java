package com.lanronia.change.common.jobs.model.options.impl;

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
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class OptionsFactoryImpl extends EFactoryImpl implements OptionsFactory {
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static OptionsFactory init() {
        try {
            OptionsFactory theOptionsFactory = (OptionsFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/options"); 
            if (theOptionsFactory != null) {
                return theOptionsFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new OptionsFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public OptionsFactoryImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case OptionsPackage.OPTION_CATEGORY: return createOptionCategory();
            case OptionsPackage.OPTION_SET: return createOptionSet();
            case OptionsPackage.OPTIONS_MODEL: return createOptionsModel();
            case OptionsPackage.LEGACY_OPTION: return createLegacyOption();
            case OptionsPackage.OPTION_CHOICE: return createOptionChoice();
            case OptionsPackage.CUSTOM_OPTION_CATEGORY: return createCustomOptionCategory();
            case OptionsPackage.AUTOMATIC_PURGE_OPTION: return createAutomaticPurgeOption();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case OptionsPackage.ENUM_OPTION_TYPE:
                return createEnumOptionTypeFromString(eDataType, initialValue);
            case OptionsPackage.ENUM_AUTOMATIC_PURGE:
                return createEnumAutomaticPurgeFromString(eDataType, initialValue);
            case OptionsPackage.ENUM_OBJECT_TYPE:
                return createEnumObjectTypeFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case OptionsPackage.ENUM_OPTION_TYPE:
                return convertEnumOptionTypeToString(eDataType, instanceValue);
            case OptionsPackage.ENUM_AUTOMATIC_PURGE:
                return convertEnumAutomaticPurgeToString(eDataType, instanceValue);
            case OptionsPackage.ENUM_OBJECT_TYPE:
                return convertEnumObjectTypeToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public OptionCategory createOptionCategory() {
        OptionCategoryImpl optionCategory = new OptionCategoryImpl();
        return optionCategory;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public OptionSet createOptionSet() {
        OptionSetImpl optionSet = new OptionSetImpl();
        return optionSet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public OptionsModel createOptionsModel() {
        OptionsModelImpl optionsModel = new OptionsModelImpl();
        return optionsModel;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public LegacyOption createLegacyOption(Option tboltOption) {
        LegacyOptionImpl legacyOption = new LegacyOptionImpl(tboltOption);
        return legacyOption;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public OptionChoice createOptionChoice() {
        OptionChoiceImpl optionChoice = new OptionChoiceImpl();
        return optionChoice;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public CustomOptionCategory createCustomOptionCategory() {
        CustomOptionCategoryImpl customOptionCategory = new CustomOptionCategoryImpl();
        return customOptionCategory;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public AutomaticPurgeOption createAutomaticPurgeOption() {
        AutomaticPurgeOptionImpl automaticPurgeOption = new AutomaticPurgeOptionImpl();
        return automaticPurgeOption;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public OptionChoice createOptionChoice(com.lanronia.dbconnection.utils.options.OptionChoice choice) {
        OptionChoice optionChoice = createOptionChoice();
        optionChoice.setName(choice.getName());
        optionChoice.setValue(choice.getText());
        return optionChoice;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EnumOptionType createOptionType(com.lanronia.dbconnection.utils.options.EnumOptionType optionType) {
        return EnumOptionType.get(optionType.getValue());
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EnumOptionType createEnumOptionTypeFromString(EDataType eDataType, String initialValue) {
        EnumOptionType result = EnumOptionType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertEnumOptionTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EnumAutomaticPurge createEnumAutomaticPurgeFromString(EDataType eDataType, String initialValue) {
        EnumAutomaticPurge result = EnumAutomaticPurge.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertEnumAutomaticPurgeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EnumObjectType createEnumObjectTypeFromString(EDataType eDataType, String initialValue) {
        return (EnumObjectType)super.createFromString(eDataType, initialValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertEnumObjectTypeToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public OptionsPackage getOptionsPackage() {
        return (OptionsPackage)getEPackage();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @deprecated
     * @generated
     */
    @Deprecated
    public static OptionsPackage getPackage() {
        return OptionsPackage.eINSTANCE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public LegacyOption createLegacyOption() {
        LegacyOptionImpl legacyOption = new LegacyOptionImpl(null);
        return legacyOption;
    }

} //OptionsFactoryImpl
