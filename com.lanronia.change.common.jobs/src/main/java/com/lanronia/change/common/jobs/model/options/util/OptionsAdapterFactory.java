package com.lanronia.change.common.jobs.model.options.util;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.dbconnection.utils.options.IOptionListener;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class OptionsAdapterFactory extends AdapterFactoryImpl
{
    /**
     * The cached model package.
     * @generated
     */
    protected static OptionsPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * @generated
     */
    public OptionsAdapterFactory()
    {
        if (modelPackage == null) {
            modelPackage = OptionsPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object)
    {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * @generated
     */
    protected OptionsSwitch<Adapter> modelSwitch =
        new OptionsSwitch<Adapter>() {
            @Override
            public Adapter caseAbstractOption(AbstractOption object) {
                return createAbstractOptionAdapter();
            }
            @Override
            public Adapter caseOptionCategory(OptionCategory object) {
                return createOptionCategoryAdapter();
            }
            @Override
            public Adapter caseOptionSet(OptionSet object) {
                return createOptionSetAdapter();
            }
            @Override
            public Adapter caseOptionsModel(OptionsModel object) {
                return createOptionsModelAdapter();
            }
            @Override
            public Adapter caseLegacyOption(LegacyOption object) {
                return createLegacyOptionAdapter();
            }
            @Override
            public Adapter caseOptionChoice(OptionChoice object) {
                return createOptionChoiceAdapter();
            }
            @Override
            public Adapter caseIOptionListener(IOptionListener object) {
                return createIOptionListenerAdapter();
            }
            @Override
            public Adapter caseCustomOptionCategory(CustomOptionCategory object) {
                return createCustomOptionCategoryAdapter();
            }
            @Override
            public Adapter caseAutomaticPurgeOption(AutomaticPurgeOption object) {
                return createAutomaticPurgeOptionAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * Creates an adapter for the <code>target</code>.
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target)
    {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.AbstractOption <em>Abstract Option</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.AbstractOption
     * @generated
     */
    public Adapter createAbstractOptionAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.OptionCategory <em>Category</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.OptionCategory
     * @generated
     */
    public Adapter createOptionCategoryAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.OptionSet <em>Set</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.OptionSet
     * @generated
     */
    public Adapter createOptionSetAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.OptionsModel <em>Model</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.OptionsModel
     * @generated
     */
    public Adapter createOptionsModelAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.LegacyOption <em>Legacy Option</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.LegacyOption
     * @generated
     */
    public Adapter createLegacyOptionAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.OptionChoice <em>Choice</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.OptionChoice
     * @generated
     */
    public Adapter createOptionChoiceAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.dbconnection.utils.options.IOptionListener <em>IOption Listener</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.dbconnection.utils.options.IOptionListener
     * @generated
     */
    public Adapter createIOptionListenerAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.CustomOptionCategory <em>Custom Option Category</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.CustomOptionCategory
     * @generated
     */
    public Adapter createCustomOptionCategoryAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption <em>Automatic Purge Option</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption
     * @generated
     */
    public Adapter createAutomaticPurgeOptionAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter()
    {
        return null;
    }

}
