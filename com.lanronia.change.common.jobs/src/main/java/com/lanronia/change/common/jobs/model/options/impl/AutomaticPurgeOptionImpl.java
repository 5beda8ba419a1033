package com.lanronia.change.common.jobs.model.options.impl;

import com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption;
import com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.dbconnection.utils.options.IOptionListener;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Automatic Purge Option</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.impl.AutomaticPurgeOptionImpl#getPossibleChoices <em>Possible Choices</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AutomaticPurgeOptionImpl extends AbstractOptionImpl implements AutomaticPurgeOption {
    /**
     *
     * @generated
     */
    protected AutomaticPurgeOptionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OptionsPackage.Literals.AUTOMATIC_PURGE_OPTION;
    }

    /**
     * The cached value of the '{@link #getPossibleChoices() <em>Possible Choices</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPossibleChoices()
     */
    protected EList<OptionChoice> possibleChoices;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<OptionChoice> getPossibleChoices() {
        if (possibleChoices == null) {
            possibleChoices = new EObjectContainmentEList<OptionChoice>(OptionChoice.class, this, OptionsPackage.AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES);
            initializePossibleChoices();
        }
        return possibleChoices;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public void addListener(IOptionListener newListener) {
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDescription() {
        return Messages.AutomaticPurgeOptionImpl_Description;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDisplayName() {
        return Messages.AutomaticPurgeOptionImpl_DisplayName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case OptionsPackage.AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES:
            return ((InternalEList<?>) getPossibleChoices()).basicRemove(otherEnd, msgs);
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
        case OptionsPackage.AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES:
            return getPossibleChoices();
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
        case OptionsPackage.AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES:
            getPossibleChoices().clear();
            getPossibleChoices().addAll((Collection<? extends OptionChoice>) newValue);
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
        case OptionsPackage.AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES:
            getPossibleChoices().clear();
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
        case OptionsPackage.AUTOMATIC_PURGE_OPTION__POSSIBLE_CHOICES:
            return possibleChoices != null && !possibleChoices.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public EnumOptionType getType() {
        return EnumOptionType.INTEGERLIST;
    }

    private void initializePossibleChoices() {
        if (eResource() == null) {
            OptionChoice optionChoice1 = OptionsFactory.eINSTANCE.createOptionChoice();
            optionChoice1.setName(EnumAutomaticPurge.DAYS.getLiteral());
            OptionChoice optionChoice2 = OptionsFactory.eINSTANCE.createOptionChoice();
            optionChoice2.setName(EnumAutomaticPurge.VERSIONS.getLiteral());
            OptionChoice optionChoice3 = OptionsFactory.eINSTANCE.createOptionChoice();
            optionChoice3.setName(EnumAutomaticPurge.MB.getLiteral());
            possibleChoices.add(optionChoice1);
            possibleChoices.add(optionChoice2);
            possibleChoices.add(optionChoice3);
        }
    }
} //AutomaticPurgeOptionImpl
