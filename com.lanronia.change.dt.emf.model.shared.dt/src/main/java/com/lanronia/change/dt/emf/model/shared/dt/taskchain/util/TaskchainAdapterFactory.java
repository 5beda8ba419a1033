package com.lanronia.change.dt.emf.model.shared.dt.taskchain.util;

import com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage
 */
public class TaskchainAdapterFactory extends AdapterFactoryImpl
{
    /**
     * The cached model package.
     */
    protected static TaskchainPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public TaskchainAdapterFactory()
    {
        // The field is static, so the first instance sets it for every later instance. It is
        // compared by identity in isFactoryForType, and this class only ever assigns it
        // TaskchainPackage.eINSTANCE.
        if (modelPackage == null)
        {
            modelPackage = TaskchainPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * @return whether this factory is applicable for the type of the object.
     */
    public boolean isFactoryForType(Object object)
    {
        // Passing the package itself as the type asks whether this factory serves the whole model.
        // The match is by identity, not equals.
        if (object == modelPackage)
        {
            return true;
        }
        if (object instanceof EObject)
        {
            // An object qualifies only if its class is declared in this exact package instance. An
            // object whose class comes from any other package gets false, even if that class
            // extends a model class.
            if (((EObject)object).eClass().getEPackage() == modelPackage)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected TaskchainSwitch<Adapter> modelSwitch =
        new TaskchainSwitch<Adapter>()
        {
            @Override
            public Adapter caseTaskChainInfo(TaskChainInfo object)
            {
                return createTaskChainInfoAdapter();
            }
            @Override
            public Adapter caseRunTaskActionInfo(RunTaskActionInfo object)
            {
                return createRunTaskActionInfoAdapter();
            }
            @Override
            public Adapter caseChainEventInfo(ChainEventInfo object)
            {
                return createChainEventInfoAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object)
            {
                return createEObjectAdapter();
            }
        };

    /**
     * Creates an adapter for the <code>target</code>.
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
    public Adapter createAdapter(Notifier target)
    {
        // The target must be an EObject; any other Notifier fails this cast with
        // ClassCastException. The switch is an instance field, so each factory has its own.
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo <em>Task Chain Info</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo
     */
    public Adapter createTaskChainInfoAdapter()
    {
        // A null here means this type adds no adapter. Subclasses override only the create methods
        // they need, and leave the rest returning null.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo <em>Run Task Action Info</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo
     */
    public Adapter createRunTaskActionInfoAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo <em>Chain Event Info</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo
     */
    public Adapter createChainEventInfoAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * This default implementation returns null.
     * @return the new adapter.
     */
    public Adapter createEObjectAdapter()
    {
        return null;
    }

} //TaskchainAdapterFactory
