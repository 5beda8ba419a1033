package com.lanronia.change.dt.emf.model.shared.dt.util;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IBaseDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IDataModel;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.ITreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.Message;
import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage
 */
public class DtAdapterFactory extends AdapterFactoryImpl
{
    /**
     * The cached model package.
     */
    protected static DtPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public DtAdapterFactory()
    {
        // This static field is separate from the one in DtSwitch. Both end up holding
        // DtPackage.eINSTANCE once any instance of either class is built.
        if (modelPackage == null)
        {
            modelPackage = DtPackage.eINSTANCE;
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
            // An object whose class is declared in another package gets false, even if it extends
            // a class from this model.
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
    protected DtSwitch<Adapter> modelSwitch =
        new DtSwitch<Adapter>()
        {
            // Each case returns its create method's result. DtSwitch tries cases from the object's
            // own class outward and stops at the first non-null result. So a null from a create
            // method hands the object on to its supertypes' create methods. For example, a
            // FlatFileModelInstanceTreeObject tries its own method, then AbstractTreeObject,
            // IDataSource, ITreeObject, IBaseDataSource, and finally createEObjectAdapter.
            @Override
            public Adapter caseAbstractDataSource(AbstractDataSource object)
            {
                return createAbstractDataSourceAdapter();
            }
            @Override
            public Adapter caseDataSourceModel(DataSourceModel object)
            {
                return createDataSourceModelAdapter();
            }
            @Override
            public Adapter caseFFDataSource(FFDataSource object)
            {
                return createFFDataSourceAdapter();
            }
            @Override
            public Adapter caseXMLDataSource(XMLDataSource object)
            {
                return createXMLDataSourceAdapter();
            }
            @Override
            public Adapter caseTableInfo(TableInfo object)
            {
                return createTableInfoAdapter();
            }
            @Override
            public Adapter caseColumnInfo(ColumnInfo object)
            {
                return createColumnInfoAdapter();
            }
            // The three map entry types (properties, string to IDataSource, string to property
            // group) have no supertype case in the switch. A null from their create method falls
            // straight through to createEObjectAdapter.
            @Override
            public Adapter casePropertiesObject(Map.Entry<String, String> object)
            {
                return createPropertiesObjectAdapter();
            }
            @Override
            public Adapter caseIBaseDataSource(IBaseDataSource object)
            {
                return createIBaseDataSourceAdapter();
            }
            @Override
            public Adapter caseIDataModel(IDataModel object)
            {
                return createIDataModelAdapter();
            }
            @Override
            public Adapter caseIDataSource(IDataSource object)
            {
                return createIDataSourceAdapter();
            }
            @Override
            public Adapter caseStringToIDataSourceMap(Map.Entry<String, IDataSource> object)
            {
                return createStringToIDataSourceMapAdapter();
            }
            @Override
            public Adapter caseITreeObject(ITreeObject object)
            {
                return createITreeObjectAdapter();
            }
            @Override
            public Adapter caseAbstractTreeObject(AbstractTreeObject object)
            {
                return createAbstractTreeObjectAdapter();
            }
            // Comparable and Cloneable have no case of their own in DtSwitch. These two overrides
            // run only as fallbacks: Cloneable for XMLDataSource and ColumnInfo, and Comparable
            // for ColumnInfo only.
            @Override
            public Adapter caseComparable(Comparable<Object> object)
            {
                return createComparableAdapter();
            }
            @Override
            public Adapter caseCloneable(Cloneable object)
            {
                return createCloneableAdapter();
            }
            @Override
            public Adapter caseMessage(Message object)
            {
                return createMessageAdapter();
            }
            @Override
            public Adapter casePropertyGroup(PropertyGroup object)
            {
                return createPropertyGroupAdapter();
            }
            @Override
            public Adapter caseProperty(Property object)
            {
                return createPropertyAdapter();
            }
            @Override
            public Adapter caseRestriction(Restriction object)
            {
                return createRestrictionAdapter();
            }
            @Override
            public Adapter caseStringToPropertyGroupMap(Map.Entry<String, EList<PropertyGroup>> object)
            {
                return createStringToPropertyGroupMapAdapter();
            }
            @Override
            public Adapter caseFlatFileModelInstanceTreeObject(FlatFileModelInstanceTreeObject object)
            {
                return createFlatFileModelInstanceTreeObjectAdapter();
            }
            @Override
            public Adapter caseXMLModelInstanceTreeObject(XMLModelInstanceTreeObject object)
            {
                return createXMLModelInstanceTreeObjectAdapter();
            }
            @Override
            public Adapter caseFlatFileEntityColumnTreeObject(FlatFileEntityColumnTreeObject object)
            {
                return createFlatFileEntityColumnTreeObjectAdapter();
            }
            // This is reached when every more specific create method returned null, and for
            // classifier IDs that the switch has no case for.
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
        // The target must be an EObject; any other Notifier fails this cast. A null result means
        // this factory gives the object no adapter.
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource <em>Abstract Data Source</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource
     */
    public Adapter createAbstractDataSourceAdapter()
    {
        // This is also tried for DataSourceModel, FFDataSource, XMLDataSource and TableInfo when
        // their own create methods return null. Overriding it therefore covers all five types.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel <em>Data Source Model</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel
     */
    public Adapter createDataSourceModelAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.FFDataSource <em>FF Data Source</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.FFDataSource
     */
    public Adapter createFFDataSourceAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource <em>XML Data Source</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource
     */
    public Adapter createXMLDataSourceAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo <em>Table Info</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.TableInfo
     */
    public Adapter createTableInfoAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo <em>Column Info</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo
     */
    public Adapter createColumnInfoAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Properties Object</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see java.util.Map.Entry
     */
    public Adapter createPropertiesObjectAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.IBaseDataSource <em>IBase Data Source</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.IBaseDataSource
     */
    public Adapter createIBaseDataSourceAdapter()
    {
        // This is the last typed fallback for IDataSource and for both model-instance tree
        // objects, just before createEObjectAdapter.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.IDataModel <em>ID Data Model</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.IDataModel
     */
    public Adapter createIDataModelAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.IDataSource <em>ID Data Source</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.IDataSource
     */
    public Adapter createIDataSourceAdapter()
    {
        // This is also a fallback for FlatFileModelInstanceTreeObject and
        // XMLModelInstanceTreeObject. For those two types it is tried after
        // createAbstractTreeObjectAdapter and before createITreeObjectAdapter.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>String To ID Data Source Map</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see java.util.Map.Entry
     */
    public Adapter createStringToIDataSourceMapAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.ITreeObject <em>ITree Object</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.ITreeObject
     */
    public Adapter createITreeObjectAdapter()
    {
        // This is the fallback for AbstractTreeObject and its three tree-object subtypes. For the
        // two model-instance types, createIDataSourceAdapter wins if it returns non-null.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject <em>Abstract Tree Object</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject
     */
    public Adapter createAbstractTreeObjectAdapter()
    {
        // This is tried for the three tree-object subtypes ahead of every interface-based create
        // method.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '<em>Comparable</em>'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see java.lang.Comparable
     */
    public Adapter createComparableAdapter()
    {
        // Only ColumnInfo reaches this, and only after createCloneableAdapter returned null.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '<em>Cloneable</em>'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see java.lang.Cloneable
     */
    public Adapter createCloneableAdapter()
    {
        // XMLDataSource reaches this after createAbstractDataSourceAdapter. ColumnInfo reaches it
        // before createComparableAdapter.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.Message <em>Message</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.Message
     */
    public Adapter createMessageAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup <em>Property Group</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup
     */
    public Adapter createPropertyGroupAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.Property <em>Property</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.Property
     */
    public Adapter createPropertyAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction <em>Restriction</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.Restriction
     */
    public Adapter createRestrictionAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>String To Property Group Map</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see java.util.Map.Entry
     */
    public Adapter createStringToPropertyGroupMapAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject <em>Flat File Model Instance Tree Object</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject
     */
    public Adapter createFlatFileModelInstanceTreeObjectAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject <em>XML Model Instance Tree Object</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject
     */
    public Adapter createXMLModelInstanceTreeObjectAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject <em>Flat File Entity Column Tree Object</em>}'.
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject
     */
    public Adapter createFlatFileEntityColumnTreeObjectAdapter()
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
        // This is the final fallback. A non-null return here gives every model object an adapter,
        // including the map entry types.
        return null;
    }

} //DtAdapterFactory
