package com.lanronia.change.common.jobs.model.options.impl;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbobject.facilities.alter.framework.options.compare.CompareOption;
import com.lanronia.dbobject.facilities.alter.framework.options.decorator.DecoratorOption;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;

import java.util.Collection;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Legacy Option</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.impl.LegacyOptionImpl#getTboltOption <em>Tbolt Option</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LegacyOptionImpl extends AbstractOptionImpl implements LegacyOption {
	/**
	 * The default value of the '{@link #getTboltOption() <em>Tbolt Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTboltOption()
	 */
	protected static final Option TBOLT_OPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTboltOption() <em>Tbolt Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTboltOption()
	 */
	private Option tboltOption;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    protected LegacyOptionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    protected LegacyOptionImpl(Option option) {
        super();
        tboltOption = option;
        if (tboltOption != null) {
            name = tboltOption.getName();
            value = tboltOption.getValue();

            tboltOption.addListener(this);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public Object getValue() {
        return tboltOption == null ? value : tboltOption.getValue();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	protected EClass eStaticClass() {
		return OptionsPackage.Literals.LEGACY_OPTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Option getTboltOption() {
		return tboltOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setTboltOption(Option newTboltOption) {
		if (tboltOption != null) {
			tboltOption.removeListener(this);
		}
		tboltOption = newTboltOption;
		if (tboltOption != null) {
			tboltOption.addListener(this);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OptionsPackage.LEGACY_OPTION__TBOLT_OPTION:
				return getTboltOption();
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
			case OptionsPackage.LEGACY_OPTION__TBOLT_OPTION:
				setTboltOption((Option)newValue);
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
			case OptionsPackage.LEGACY_OPTION__TBOLT_OPTION:
				setTboltOption(TBOLT_OPTION_EDEFAULT);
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
			case OptionsPackage.LEGACY_OPTION__TBOLT_OPTION:
				return TBOLT_OPTION_EDEFAULT == null ? getTboltOption() != null : !TBOLT_OPTION_EDEFAULT.equals(getTboltOption());
		}
		return super.eIsSet(featureID);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public String getDescription() {
        return getTboltOption().getDescription();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public String getDisplayName() {
        return getTboltOption().getDisplay();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public EnumOptionType getType() {
        return OptionsFactoryImpl.eINSTANCE.createOptionType(getTboltOption().getOptionType());
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public EList<OptionChoice> getPossibleChoices() {
        // TODO: have a cache and not recreate model each time ?
        Collection<com.lanronia.dbconnection.utils.options.OptionChoice> choices = getTboltOption().getPossibleChoices();
        EList<OptionChoice> list = new BasicEList<OptionChoice>();
        for (com.lanronia.dbconnection.utils.options.OptionChoice choice : choices) {
            OptionChoice optionChoice = OptionsFactory.eINSTANCE.createOptionChoice(choice);
            list.add(optionChoice);
        }
        return list;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public void setValue(Object newValue) {
        super.setValue(newValue);
        if (getTboltOption() != null) {
            getTboltOption().setValue(newValue);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean isValid() {
        return getTboltOption().areDependenciesMet();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean isApplicable(ServerIdentifier serverId, EnumObjectType type) {
        Option option = getTboltOption();
        if (option instanceof DecoratorOption) {
            return ((DecoratorOption) option).isApplicable(type);
        }
        
        if (option instanceof CompareOption) {
            if (type == null) {
                return false;
            }
            
            Translator translator = FactoryTranslator.create(serverId, type);
            CompareOption compareOption = (CompareOption) option;
            if (translator == null) {
                return false;
            }
            
            if (!isApplicable(compareOption, type, translator.getAllRequestedProperties())) {
                if (!isApplicable(compareOption, type, translator.getIdentifierTranslator().getAllRequestedProperties())) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    private boolean isApplicable(CompareOption option, EnumObjectType type, Collection<EnumTranslatorProperties> properties) {
        for (EnumTranslatorProperties property : properties) {
            if (option.isApplicable(type, property)) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void notifyValueChanged(String optionName) {
        value = tboltOption.getValue();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public void addListener(IOptionListener newListener) {
        if(tboltOption != null) {
            tboltOption.addListener(newListener);
        }
    }

    /**
     *
     * @param listener the listener to remove for the current option
     */
    public void removeListener(IOptionListener listener) {
        if (listener != null && tboltOption != null) {
            tboltOption.removeListener(listener);
        }
    }

    /**
     * @see com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl#dispose()
     * @generated NOT
     */
    @Override
    public void dispose() {
        if (tboltOption != null) {
            tboltOption.removeListener(this);
        }
    }

    /**
     * @see com.lanronia.change.common.jobs.model.options.AbstractOption#copyDataFrom(com.lanronia.change.common.jobs.model.options.AbstractOption)
     * @generated NOT
     */
    public void copyDataFrom(AbstractOption option) {
        super.copyDataFrom(option);
        if (option instanceof LegacyOption) {
            setTboltOption(((LegacyOption) option).getTboltOption());
        }
    }
} //LegacyOptionImpl
