package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumFlatfile;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>FF Data Source</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.FFDataSourceImpl#getColInfo <em>Col Info</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.FFDataSourceImpl#getMProperties <em>MProperties</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.FFDataSourceImpl#getColumnNames <em>Column Names</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.FFDataSourceImpl#getProject <em>Project</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class FFDataSourceImpl extends AbstractDataSourceImpl implements FFDataSource {
	/**
	 * The cached value of the '{@link #getColInfo() <em>Col Info</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColInfo()
	 * @generated
	 * @ordered
	 */
	protected EList<ColumnInfo> colInfo;

	/**
	 * The cached value of the '{@link #getMProperties() <em>MProperties</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMProperties()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> mProperties;

	private String[] propertyConstants = {
			EnumFlatfile.COLTERMINATOR.getLiteral(),
			EnumFlatfile.DATAFILEFORMAT.getLiteral(),
			EnumFlatfile.DATAFILE.getLiteral(),
			EnumFlatfile.ESCAPE_CHARACTER.getLiteral(),
			EnumFlatfile.ROWTERMINATOR.getLiteral(),
			EnumFlatfile.STRING_DELIMITER.getLiteral(),
			EnumFlatfile.DATASOURCE.getLiteral(),
			EnumFlatfile.TRUNCATE_DATA.getLiteral(),
			EnumFlatfile.NOOFCOLS.getLiteral(),
			EnumFlatfile.COL_NAMES.getLiteral(),
			EnumFlatfile.COL_TYPES.getLiteral(),
			EnumFlatfile.COL_FORMATS.getLiteral(),
			EnumFlatfile.COL_PRECISIONS.getLiteral()
		};
	
	/**
	 * The cached value of the '{@link #getColumnNames() <em>Column Names</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnNames()
	 * @generated
	 * @ordered
	 */
	protected EList<String> columnNames;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected String project = PROJECT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected FFDataSourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.FF_DATA_SOURCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ColumnInfo> getColInfo() {
		if (colInfo == null) {
			colInfo = new EObjectContainmentEList<ColumnInfo>(ColumnInfo.class, this, DtPackage.FF_DATA_SOURCE__COL_INFO);
		}
		return colInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, String> getMProperties() {
		if (mProperties == null) {
			mProperties = new EcoreEMap<String,String>(DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this, DtPackage.FF_DATA_SOURCE__MPROPERTIES);
		}
		return mProperties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getColumnNames() {
		if (columnNames == null) {
			columnNames = new EDataTypeUniqueEList<String>(String.class, this, DtPackage.FF_DATA_SOURCE__COLUMN_NAMES);
		}
		return columnNames;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getProject() {
		if (project == null || project.length() == 0) {
			IProject resolvedProject = ChangeEMFUtil.getProject(this.eResource());
			if (resolvedProject != null) {
				return resolvedProject.getName();
			}
		}
		return project;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.FF_DATA_SOURCE__PROJECT, oldProject, project));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getColumnDelimiter() {
		return getMProperties().get(EnumFlatfile.COLTERMINATOR.getLiteral());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getEncoding() {
		return getMProperties().get(EnumFlatfile.DATAFILEFORMAT.getLiteral());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getEscapeChar() {
		return getMProperties().get(EnumFlatfile.ESCAPE_CHARACTER.getLiteral());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getFilePath() {
		return getMProperties().get(EnumFlatfile.DATAFILE.getLiteral());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getFileFormat() {
		return getMProperties().get(EnumFlatfile.DATAFILEFORMAT.getLiteral());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getRowDelimiter() {
		return getMProperties().get(EnumFlatfile.ROWTERMINATOR.getLiteral());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getTextEnclosure() {
		return getMProperties().get(EnumFlatfile.STRING_DELIMITER.getLiteral());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isDelimited() {
		String isDelimited = getMProperties().get(EnumFlatfile.DATASOURCE.getLiteral());
		if (isDelimited != null && isDelimited.equals("DELIMITED")){
			return true;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isTruncateData() {
		return Boolean.valueOf(getMProperties().get(EnumFlatfile.TRUNCATE_DATA.getLiteral()));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setFromProperties(EMap<String, String> props) {
		super.setFromProperties(props, getMProperties(), getPropertyConstantsList());
	}
	
	/**
	 * Converts the property constants array to an EList for use in the
	 * abstract DataSource setFromProperties method
	 * @return EList of constants from this DataSource
	 */
	private EList<String> getPropertyConstantsList() {
		EList<String> retVal = new BasicEList<String>();
		
		for(int i = 0; i < propertyConstants.length; i++) {
			retVal.add(propertyConstants[i]);
		}
		
		return retVal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DtPackage.FF_DATA_SOURCE__COL_INFO:
				return ((InternalEList<?>)getColInfo()).basicRemove(otherEnd, msgs);
			case DtPackage.FF_DATA_SOURCE__MPROPERTIES:
				return ((InternalEList<?>)getMProperties()).basicRemove(otherEnd, msgs);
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
			case DtPackage.FF_DATA_SOURCE__COL_INFO:
				return getColInfo();
			case DtPackage.FF_DATA_SOURCE__MPROPERTIES:
				if (coreType) return getMProperties();
				else return getMProperties().map();
			case DtPackage.FF_DATA_SOURCE__COLUMN_NAMES:
				return getColumnNames();
			case DtPackage.FF_DATA_SOURCE__PROJECT:
				return getProject();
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
			case DtPackage.FF_DATA_SOURCE__COL_INFO:
				getColInfo().clear();
				getColInfo().addAll((Collection<? extends ColumnInfo>)newValue);
				return;
			case DtPackage.FF_DATA_SOURCE__MPROPERTIES:
				((EStructuralFeature.Setting)getMProperties()).set(newValue);
				return;
			case DtPackage.FF_DATA_SOURCE__COLUMN_NAMES:
				getColumnNames().clear();
				getColumnNames().addAll((Collection<? extends String>)newValue);
				return;
			case DtPackage.FF_DATA_SOURCE__PROJECT:
				setProject((String)newValue);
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
			case DtPackage.FF_DATA_SOURCE__COL_INFO:
				getColInfo().clear();
				return;
			case DtPackage.FF_DATA_SOURCE__MPROPERTIES:
				getMProperties().clear();
				return;
			case DtPackage.FF_DATA_SOURCE__COLUMN_NAMES:
				getColumnNames().clear();
				return;
			case DtPackage.FF_DATA_SOURCE__PROJECT:
				setProject(PROJECT_EDEFAULT);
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
			case DtPackage.FF_DATA_SOURCE__COL_INFO:
				return colInfo != null && !colInfo.isEmpty();
			case DtPackage.FF_DATA_SOURCE__MPROPERTIES:
				return mProperties != null && !mProperties.isEmpty();
			case DtPackage.FF_DATA_SOURCE__COLUMN_NAMES:
				return columnNames != null && !columnNames.isEmpty();
			case DtPackage.FF_DATA_SOURCE__PROJECT:
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnNames: ");
		result.append(columnNames);
		result.append(", project: ");
		result.append(project);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EMap<String, String> toProperties(){
		return getMProperties();
	}

} //FFDataSourceImpl
