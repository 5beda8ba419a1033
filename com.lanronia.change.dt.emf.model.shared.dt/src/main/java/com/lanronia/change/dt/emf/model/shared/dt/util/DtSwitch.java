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

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage
 */
public class DtSwitch<T>
{
    /**
     * The cached model package
     */
    protected static DtPackage modelPackage;

    /**
     * Creates an instance of the switch.
     */
    public DtSwitch()
    {
        // This static field is separate from the adapter factory's field. It is set on first
        // construction and compared by identity in doSwitch(EClass, EObject).
        if (modelPackage == null)
        {
            modelPackage = DtPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    public T doSwitch(EObject theEObject)
    {
        // theEObject must not be null, since calling eClass() on null throws NullPointerException.
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(EClass theEClass, EObject theEObject)
    {
        // Classifier IDs only mean something for classes declared directly in this package. This
        // identity check keeps a class from another package from being matched by an unrelated ID.
        if (theEClass.eContainer() == modelPackage)
        {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else
        {
            // Only the first supertype is followed, so cases for any further supertypes of a class
            // from another package are never tried. A chain that runs out of supertypes ends at
            // defaultCase. For example, a class from another package that extends ColumnInfo steps
            // once to ColumnInfo and then continues as case 5.
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        // Case labels must equal DtPackage's classifier IDs; if they drift, the casts below throw
        // ClassCastException or run the wrong chain. Within each case the calls go from the most
        // specific type outward, and the first non-null result wins. The order of the fallback
        // lines therefore decides which override takes effect.
        switch (classifierID)
        {
            case DtPackage.ABSTRACT_DATA_SOURCE:
            {
                AbstractDataSource abstractDataSource = (AbstractDataSource)theEObject;
                T result = caseAbstractDataSource(abstractDataSource);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.DATA_SOURCE_MODEL:
            {
                DataSourceModel dataSourceModel = (DataSourceModel)theEObject;
                T result = caseDataSourceModel(dataSourceModel);
                // DataSourceModel, FFDataSource and TableInfo all fall back to
                // caseAbstractDataSource before defaultCase.
                if (result == null) result = caseAbstractDataSource(dataSourceModel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.FF_DATA_SOURCE:
            {
                FFDataSource ffDataSource = (FFDataSource)theEObject;
                T result = caseFFDataSource(ffDataSource);
                if (result == null) result = caseAbstractDataSource(ffDataSource);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.XML_DATA_SOURCE:
            {
                XMLDataSource xmlDataSource = (XMLDataSource)theEObject;
                T result = caseXMLDataSource(xmlDataSource);
                if (result == null) result = caseAbstractDataSource(xmlDataSource);
                // XMLDataSource tries caseAbstractDataSource before caseCloneable. A non-null
                // caseAbstractDataSource therefore hides caseCloneable for this type.
                if (result == null) result = caseCloneable(xmlDataSource);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.TABLE_INFO:
            {
                TableInfo tableInfo = (TableInfo)theEObject;
                T result = caseTableInfo(tableInfo);
                if (result == null) result = caseAbstractDataSource(tableInfo);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.COLUMN_INFO:
            {
                ColumnInfo columnInfo = (ColumnInfo)theEObject;
                T result = caseColumnInfo(columnInfo);
                // ColumnInfo tries caseCloneable before caseComparable. Unlike the data source
                // types, it never reaches caseAbstractDataSource.
                if (result == null) result = caseCloneable(columnInfo);
                if (result == null) result = caseComparable(columnInfo);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.PROPERTIES_OBJECT:
            {
                // Type arguments are erased, so this unchecked cast cannot check the entry's key
                // and value types. A mismatch only shows up where a key or value is used.
                @SuppressWarnings("unchecked") Map.Entry<String, String> propertiesObject = (Map.Entry<String, String>)theEObject;
                T result = casePropertiesObject(propertiesObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.IBASE_DATA_SOURCE:
            {
                IBaseDataSource iBaseDataSource = (IBaseDataSource)theEObject;
                T result = caseIBaseDataSource(iBaseDataSource);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.IDATA_MODEL:
            {
                IDataModel iDataModel = (IDataModel)theEObject;
                T result = caseIDataModel(iDataModel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.IDATA_SOURCE:
            {
                IDataSource iDataSource = (IDataSource)theEObject;
                T result = caseIDataSource(iDataSource);
                // IDataSource has a single typed fallback, caseIBaseDataSource.
                if (result == null) result = caseIBaseDataSource(iDataSource);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.STRING_TO_IDATA_SOURCE_MAP:
            {
                @SuppressWarnings("unchecked") Map.Entry<String, IDataSource> stringToIDataSourceMap = (Map.Entry<String, IDataSource>)theEObject;
                T result = caseStringToIDataSourceMap(stringToIDataSourceMap);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.ITREE_OBJECT:
            {
                ITreeObject iTreeObject = (ITreeObject)theEObject;
                T result = caseITreeObject(iTreeObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.ABSTRACT_TREE_OBJECT:
            {
                AbstractTreeObject abstractTreeObject = (AbstractTreeObject)theEObject;
                T result = caseAbstractTreeObject(abstractTreeObject);
                if (result == null) result = caseITreeObject(abstractTreeObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // There are no cases for IDs 13 and 14. Objects with those IDs go through the default
            // branch to defaultCase. caseComparable and caseCloneable run only as fallbacks from
            // IDs 3 and 5.
            case DtPackage.MESSAGE:
            {
                Message message = (Message)theEObject;
                T result = caseMessage(message);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.PROPERTY_GROUP:
            {
                PropertyGroup propertyGroup = (PropertyGroup)theEObject;
                T result = casePropertyGroup(propertyGroup);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.PROPERTY:
            {
                Property property = (Property)theEObject;
                T result = caseProperty(property);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.RESTRICTION:
            {
                Restriction restriction = (Restriction)theEObject;
                T result = caseRestriction(restriction);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.STRING_TO_PROPERTY_GROUP_MAP:
            {
                @SuppressWarnings("unchecked") Map.Entry<String, EList<PropertyGroup>> stringToPropertyGroupMap = (Map.Entry<String, EList<PropertyGroup>>)theEObject;
                T result = caseStringToPropertyGroupMap(stringToPropertyGroupMap);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT:
            {
                FlatFileModelInstanceTreeObject flatFileModelInstanceTreeObject = (FlatFileModelInstanceTreeObject)theEObject;
                T result = caseFlatFileModelInstanceTreeObject(flatFileModelInstanceTreeObject);
                // AbstractTreeObject is tried before the interfaces, and IDataSource before
                // ITreeObject. For example, if both caseIDataSource and caseITreeObject return
                // non-null, a FlatFileModelInstanceTreeObject gets caseIDataSource's result.
                if (result == null) result = caseAbstractTreeObject(flatFileModelInstanceTreeObject);
                if (result == null) result = caseIDataSource(flatFileModelInstanceTreeObject);
                if (result == null) result = caseITreeObject(flatFileModelInstanceTreeObject);
                if (result == null) result = caseIBaseDataSource(flatFileModelInstanceTreeObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT:
            {
                XMLModelInstanceTreeObject xmlModelInstanceTreeObject = (XMLModelInstanceTreeObject)theEObject;
                T result = caseXMLModelInstanceTreeObject(xmlModelInstanceTreeObject);
                if (result == null) result = caseAbstractTreeObject(xmlModelInstanceTreeObject);
                if (result == null) result = caseIDataSource(xmlModelInstanceTreeObject);
                if (result == null) result = caseITreeObject(xmlModelInstanceTreeObject);
                if (result == null) result = caseIBaseDataSource(xmlModelInstanceTreeObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT:
            {
                FlatFileEntityColumnTreeObject flatFileEntityColumnTreeObject = (FlatFileEntityColumnTreeObject)theEObject;
                T result = caseFlatFileEntityColumnTreeObject(flatFileEntityColumnTreeObject);
                // Unlike IDs 20 and 21, this type has no IDataSource or IBaseDataSource fallback.
                if (result == null) result = caseAbstractTreeObject(flatFileEntityColumnTreeObject);
                if (result == null) result = caseITreeObject(flatFileEntityColumnTreeObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Any other ID skips every typed case, including 13 and 14.
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Abstract Data Source</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Abstract Data Source</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAbstractDataSource(AbstractDataSource object)
    {
        // Because null is the "not handled" signal, no case can return null as a real result; the
        // switch treats it as a miss and moves on. This case is reached for IDs 0 through 4.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data Source Model</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Source Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseDataSourceModel(DataSourceModel object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>FF Data Source</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>FF Data Source</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseFFDataSource(FFDataSource object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>XML Data Source</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>XML Data Source</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseXMLDataSource(XMLDataSource object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Table Info</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Table Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseTableInfo(TableInfo object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Column Info</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Column Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseColumnInfo(ColumnInfo object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Properties Object</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Properties Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePropertiesObject(Map.Entry<String, String> object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IBase Data Source</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IBase Data Source</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIBaseDataSource(IBaseDataSource object)
    {
        // This is the last typed fallback for IDs 9, 20 and 21.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ID Data Model</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ID Data Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIDataModel(IDataModel object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ID Data Source</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ID Data Source</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIDataSource(IDataSource object)
    {
        // Besides ID 9, this runs as a fallback for IDs 20 and 21, after caseAbstractTreeObject.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>String To ID Data Source Map</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String To ID Data Source Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseStringToIDataSourceMap(Map.Entry<String, IDataSource> object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ITree Object</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ITree Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseITreeObject(ITreeObject object)
    {
        // This runs for ID 11 and as a fallback for IDs 12, 20, 21 and 22.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Abstract Tree Object</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Abstract Tree Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAbstractTreeObject(AbstractTreeObject object)
    {
        // This runs for ID 12 and as the first fallback for IDs 20, 21 and 22.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Comparable</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Comparable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseComparable(Comparable<Object> object)
    {
        // This is reached only from ID 5, after caseCloneable.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Cloneable</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Cloneable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseCloneable(Cloneable object)
    {
        // This is reached from ID 3, after caseAbstractDataSource, and from ID 5, before
        // caseComparable.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Message</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Message</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseMessage(Message object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Property Group</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Property Group</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePropertyGroup(PropertyGroup object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Property</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseProperty(Property object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Restriction</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Restriction</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseRestriction(Restriction object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>String To Property Group Map</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String To Property Group Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseStringToPropertyGroupMap(Map.Entry<String, EList<PropertyGroup>> object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Flat File Model Instance Tree Object</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Flat File Model Instance Tree Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseFlatFileModelInstanceTreeObject(FlatFileModelInstanceTreeObject object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>XML Model Instance Tree Object</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>XML Model Instance Tree Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseXMLModelInstanceTreeObject(XMLModelInstanceTreeObject object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Flat File Entity Column Tree Object</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Flat File Entity Column Tree Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseFlatFileEntityColumnTreeObject(FlatFileEntityColumnTreeObject object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T defaultCase(EObject object)
    {
        // Every path ends here when nothing earlier matched. Its result, null by default, is what
        // doSwitch returns.
        return null;
    }

} //DtSwitch
