/*
 * Represents a flat-file data source as a tree node whose children are column nodes, each of which
 * contains one ColumnInfo. Column data travels through those children: setColumnInfos numbers each
 * ColumnInfo and wraps it in a new child, and getColumnInfos reads them back in child order. Name,
 * description, key tag, configuration state and properties are all forwarded to the node's user
 * object. Only the project attribute is stored on this object, and it is the only feature handled
 * by this class's reflective switch and feature-ID mapping.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IBaseDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IDataModel;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.ITreeObject;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Flat File Model Instance Tree Object</b></em>'.
 */
public class FlatFileModelInstanceTreeObjectImpl extends AbstractTreeObjectImpl implements FlatFileModelInstanceTreeObject {

    /**
     * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
     */
    protected static final String PROJECT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
     */
    protected String project = PROJECT_EDEFAULT;

    /**
     * Constructor.
     */
    protected FlatFileModelInstanceTreeObjectImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DtPackage.Literals.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT;
    }

    @Override
    public String getProject() {
        // When the field is null, the getter falls back to the name of the Eclipse project that
        // owns this object's resource. That fallback is never stored, so eIsSet still reports the
        // project as unset and toString prints null.
        if (project == null) {
            final IProject eclipseProject = ChangeEMFUtil.getProject(eResource());
            // If no project can be found for the resource, the null field itself is returned.
            if (eclipseProject != null) {
                return eclipseProject.getName();
            }
        }
        return project;
    }

    @Override
    public void setProject(String newProject) {
        String oldProject = project;
        project = newProject;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl (this, Notification.SET, 5, oldProject, project));
        }
    }

    @Override
    public String getKeyTag() {
        // Like the other forwarding accessors below, this keeps no state here; it reads the value
        // from the node's user object.
        return getUserObject().getKeyTag();
    }

    @Override
    public IDataModel getParentDataModel() {
        // The parent must be an IDataModel, or this cast throws ClassCastException.
        return (IDataModel)getParent();
    }

    @Override
    public EList<ColumnInfo> getColumnInfos() {
        // Populate the ColumnInfos from the Child Objects
        EList<ITreeObject> children = getChildren();
        EList<ColumnInfo> list = new BasicEList<ColumnInfo>();
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                // Every child must be a column node, because any other child type makes this cast
                // throw. A column with no ColumnInfo adds a null entry to the result.
                FlatFileEntityColumnTreeObject column = (FlatFileEntityColumnTreeObject)children.get(i);
                list.add(column.getColInfo());
            }
            // A new list is built on each call, so adding to it or removing from it leaves the
            // children unchanged. Null or missing children give an empty list, never null.
            return list;
        } else {
        	return list;
        }
    }

    @Override
    public void setColumnInfos(EList<ColumnInfo> columnInfo) {
        // Creating Child Objects from and attaching to the ColumnInfos
        removeAll();
        // With a null or empty argument the method stops right after removeAll, and no column
        // children are added.
        if (columnInfo != null && columnInfo.size() > 0) {
            for (int i = 0; i < columnInfo.size(); i++) {
                ColumnInfo info = columnInfo.get(i);
                // Positions are one-based, follow list order and overwrite whatever the caller had
                // set. For example, a list of three infos ends up with positions 1, 2 and 3.
                info.setOrdinalPosition(i+1);
                FlatFileEntityColumnTreeObject ffColumn = DtFactory.eINSTANCE.createFlatFileEntityColumnTreeObject();
                // The new column becomes the container of info, which takes info out of any column
                // that held it before.
                ffColumn.setColInfo(info);
                addChild(ffColumn);
            }
        } else {
        	return;
        }
    }

    @Override
    public void editSettings() {
    	// Do Nothing
    }
    
    @Override
    public boolean isConfigured() {
        return getUserObject().isConfigured();
    }

    @Override
    public Class<?> getDataSourceModelClass() {
        return null;
    }

    @Override
    public String getName() {
        return getUserObject().getName();
    }

    @Override
    public String getDescription() {
        return getUserObject().getDescription();
    }

    @Override
    public EMap<String, String> getProperties() {
        return getUserObject().toProperties();
    }

    @Override
    public void setName(String name) {
        getUserObject().setName(name);
    }

    @Override
    public void setDescription(String desc) {
        getUserObject().setDescription(desc);
    }

    /**
     * The user object must be an FFDataSource. The given entries are merged into its properties
     * with putAll, so keys absent from props keep their old values.
     */
    @Override
    public void setProperties(EMap<String, String> props) {
        ((FFDataSource)getUserObject()).getMProperties().putAll(props);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
                return getProject();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
                setProject((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
                setProject(PROJECT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
                // The getProject fallback plays no part here; only an explicit non-null field
                // counts as set.
                return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Maps this class's feature ID to the matching ID of a mixed-in interface, so reflective
        // code that works against IDataSource finds the project feature. IBaseDataSource shares
        // none of these features, so every ID maps to -1 for it.
        if (baseClass == IBaseDataSource.class) {
            return -1;
        }
        if (baseClass == IDataSource.class) {
            switch (derivedFeatureID) {
                case DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PROJECT: return DtPackage.IDATA_SOURCE__PROJECT;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // The reverse mapping: IDataSource's project ID maps to this class's project ID, and any
        // other ID maps to -1.
        if (baseClass == IBaseDataSource.class) {
            return -1;
        }
        if (baseClass == IDataSource.class) {
            switch (baseFeatureID) {
                case DtPackage.IDATA_SOURCE__PROJECT: return DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PROJECT;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // An unresolved proxy prints only the inherited text, without the project.
        if (eIsProxy()) {
            return super.toString();
        }
        StringBuffer result = new StringBuffer (super.toString());
        result.append(" (project: ");
        result.append(project);
        result.append(')');
        return result.toString();
    }
}
