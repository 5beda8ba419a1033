/*
 * Represents an XML model instance as a tree node. It wraps an XMLDataSource held as its user
 * object and passes name, description, key tag, properties and configured state through to it. Its
 * children are column nodes, each wrapping one ColumnInfo: getColumnInfos reads them back and
 * setColumnInfos rebuilds them. The only feature it stores itself is the project name, which falls
 * back to the project of the containing resource. The reflective methods map this project feature
 * onto the IDataSource project feature.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IBaseDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IDataModel;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.ITreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>XML Model Instance Tree Object</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.XMLModelInstanceTreeObjectImpl#getProject <em>Project</em>}</li>
 * </ul>
 */
public class XMLModelInstanceTreeObjectImpl extends AbstractTreeObjectImpl implements XMLModelInstanceTreeObject {
	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @see #getProject()
	 */
	protected static final String PROJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @see #getProject()
	 */
	protected String project = PROJECT_EDEFAULT;

	protected XMLModelInstanceTreeObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.XML_MODEL_INSTANCE_TREE_OBJECT;
	}

	/**
	 * Returns the project name; if none is set, the name of the project
	 * holding this object's resource is returned when it can be resolved.
	 */
	@Override
	public String getProject() {
		if (project == null)
		{
			// The fallback name is computed on each call and never stored, so the field stays null
			// and eIsSet keeps reporting the feature as unset.
			IProject resolvedProject = ChangeEMFUtil.getProject(eResource());
			if (resolvedProject != null) 
			{
				return resolvedProject.getName();
			}
		}
		return project;
	}

	@Override
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT, oldProject, project));
	}

	@Override
	public XMLDataSource getXMLDataSource(){
		// The user object must be an XMLDataSource; any other type throws ClassCastException here.
		return (XMLDataSource) getUserObject();
	}

	@Override
	public String getKeyTag(){
		return getUserObject().getKeyTag();
	}

	@Override
	public IDataModel getParentDataModel(){
		// The parent must be an IDataModel, or the cast fails.
		return (IDataModel) getParent();
	}

	@Override
	public EList<ColumnInfo> getColumnInfos(){
		// Every child must be a FlatFileEntityColumnTreeObject. The result is a new list in child
		// order, and it is empty when there are no children.
		EList<ITreeObject> children = getChildren();
		EList<ColumnInfo> list = new BasicEList<ColumnInfo>();

		if(children != null && children.size() > 0)
		{
			for(int i=0;i<children.size();i++)
			{
				FlatFileEntityColumnTreeObject column = (FlatFileEntityColumnTreeObject)children.get(i);
				list.add(column.getColInfo());
			}
			return list;
		}

		return list;
	}

	@Override
	public void setColumnInfos(EList<ColumnInfo> columnInfo){
		// Old children are removed first, so the call replaces the columns rather than appending
		// to them.
		removeAll();
		if(columnInfo != null && columnInfo.size() > 0)
		{
			for(int i=0;i<columnInfo.size();i++)
			{
				ColumnInfo info = columnInfo.get(i);
				// Positions are renumbered from 1 in list order on the passed ColumnInfo objects
				// themselves; for example, the third element gets 3.
				info.setOrdinalPosition(i+1);

				FlatFileEntityColumnTreeObject ffColumn = DtFactory.eINSTANCE.createFlatFileEntityColumnTreeObject();
				ffColumn.setColInfo(info);
				addChild(ffColumn);
			}
		}
		// Only a null list clears the schemas; an empty list leaves them as they were.
		if(columnInfo == null){
			/**
			 * No column schemas, so set XMLDataSchemas to "".
			 */
			getXMLDataSource().setXMLDataSchemas("");
		}
		// For a target, setGrammerFilePath("") already sets the grammar name to the name of an
		// empty path, which is "", and the next line sets it to "" again.
		if(isUsedAsTarget()){
			//Set XML Grammer file name blank
			getXMLDataSource().setGrammerFilePath("");
			getXMLDataSource().setXMLGrammer("");
			// The default format is applied only when no format is stored, so an existing value is
			// kept.
			if (getXMLDataSource().getXMLDataFormat() == null){
				/**
				 * If no xml data format is set, default it to ELEMENT_CENTRIC
				 */
				getXMLDataSource().setXMLDataFormat("ELEMENT_CENTRIC");
			}
		}
	}

	@Override
	public void editSettings(){
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public boolean isConfigured(){
		return getUserObject().isConfigured();
	}

	@Override
	public Class<?> getDataSourceModelClass() {
		return null;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String getName() {

		// These delegating accessors cast the user object to XMLDataSource, so they need the same
		// user object type as getXMLDataSource.
		return ((XMLDataSource)getUserObject()).getName();
	}
    /**
     * {@inheritDoc}
     */
	@Override
	public String getDescription() {

		return ((XMLDataSource)getUserObject()).getDescription();
	}
    /**
     * {@inheritDoc}
     */
	@Override
	public EMap<String, String> getProperties() {

		// Returns the data source's live property map, so edits made through it change the data
		// source.
		return ((XMLDataSource)getUserObject()).toProperties();
	}
    /**
     * {@inheritDoc}
     */
	@Override
	public void setName(String name) {
		((XMLDataSource)getUserObject()).setName(name);
	}
    /**
     * {@inheritDoc}
     */
	@Override
	public void setDescription(String desc) {
		((XMLDataSource)getUserObject()).setDescription(desc);
	}
	/**
     * {@inheritDoc}
     */
	@Override
	public void setProperties(EMap<String, String> props) {
		
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
				// Goes through getProject, so reflective reads also see the resource-based
				// fallback, while eIsSet below checks only the stored field.
				return getProject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
				setProject((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
				setProject(PROJECT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT:
				// The default is null, so this is true only when a project name was explicitly
				// stored.
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// No feature of this class maps into IBaseDataSource, so every id gives -1.
		if (baseClass == IBaseDataSource.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IDataSource.class) {
			switch (derivedFeatureID) {
				// Maps the local project feature to the IDataSource project feature, so generic
				// code that addresses IDataSource.project reaches this field; the method below
				// does the reverse mapping.
				case DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT: return DtPackage.IDATA_SOURCE__PROJECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IBaseDataSource.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IDataSource.class) {
			switch (baseFeatureID) {
				case DtPackage.IDATA_SOURCE__PROJECT: return DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (project: ");
		// Prints the raw field, so it shows null even when getProject would resolve a name from
		// the resource.
		result.append(project);
		result.append(')');
		return result.toString();
	}

} //XMLModelInstanceTreeObjectImpl
