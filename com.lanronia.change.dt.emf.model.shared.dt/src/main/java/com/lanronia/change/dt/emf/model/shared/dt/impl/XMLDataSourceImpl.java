/*
 * Stores an XML data source as an EMF model object. It holds a containment list of column infos
 * and a string-to-string property map. Most typed getters and setters (data file, grammar,
 * schemas, format, grammar type and path) just read or write map entries keyed by EnumXML
 * literals, so the map is the one store for those values. Both collections are built lazily on
 * first access. The reflective eGet, eSet, eUnset and eIsSet methods dispatch by feature id to
 * these collections and pass other ids to the superclass.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumXML;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;

import java.io.File;
import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>XML Data Source</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.XMLDataSourceImpl#getColInfo <em>Col Info</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.XMLDataSourceImpl#getMProperties <em>MProperties</em>}</li>
 * </ul>
 */
public class XMLDataSourceImpl extends AbstractDataSourceImpl implements XMLDataSource {
	/**
	 * The cached value of the '{@link #getColInfo() <em>Col Info</em>}' containment reference list.
	 * @see #getColInfo()
	 */
	protected EList<ColumnInfo> colInfo;

	/**
	 * The cached value of the '{@link #getMProperties() <em>MProperties</em>}' map.
	 * @see #getMProperties()
	 */
	protected EMap<String, String> mProperties;

	/**
	 * Contains the XML option constants from the {@link EnumXML} enumeration.
	 */
	private String [] propertyConstants = new String [] {
		EnumXML.CHUNKSIZE.getLiteral(),
		EnumXML.DATAFILE.getLiteral(),
		EnumXML.INSERT_COLUMN_ROWIDS.getLiteral(),
		EnumXML.IS_XSL_ATTACHED.getLiteral(),
		EnumXML.OUTPUT_COLUMNS.getLiteral(),
		EnumXML.VALIDATE.getLiteral(),
		EnumXML.WITH_DTD.getLiteral(),
		EnumXML.XML_DATA_SCHEMAS.getLiteral(),
		EnumXML.XML_FORMAT.getLiteral(),
		EnumXML.XMLGRAMMAR.getLiteral(),
		EnumXML.XSL_FILE.getLiteral(),
		EnumXML.XMLGRAMMAR_ABSOLUTEPATH.getLiteral(),
		EnumXML.XMLGRAMMAR_TYPE.getLiteral(),
	};

	protected XMLDataSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.XML_DATA_SOURCE;
	}

	@Override
	public EList<ColumnInfo> getColInfo() {
		if (colInfo == null) {
			// The list owns its elements: adding a ColumnInfo makes this object its container, and
			// the feature id lets EMF route removals back through eInverseRemove.
			colInfo = new EObjectContainmentEList<ColumnInfo>(ColumnInfo.class, this, DtPackage.XML_DATA_SOURCE__COL_INFO);
		}
		return colInfo;
	}

	@Override
	public EMap<String, String> getMProperties() {
		if (mProperties == null) {
			// EcoreEMap keeps each entry as a PropertiesObjectImpl entry object, so the map is
			// also a list of entries; eInverseRemove relies on that when it casts the map to
			// InternalEList.
			mProperties = new EcoreEMap<String,String>(DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this, DtPackage.XML_DATA_SOURCE__MPROPERTIES);
		}
		return mProperties;
	}

	@Override
	public String getDataFile() {
		// Gives null when no entry exists for the key, which is the case for any key not yet
		// written.
		return getMProperties().get(EnumXML.DATAFILE.getLiteral());
	}

	@Override
	public String getXMLGrammer() {
		return getMProperties().get(EnumXML.XMLGRAMMAR.getLiteral());
	}

	@Override
	public void setDataFile(String dataFileName) {
		// put replaces any earlier value stored under the same key, so repeated calls keep one
		// entry per key.
		getMProperties().put(EnumXML.DATAFILE.getLiteral(), dataFileName);
	}

	@Override
	public void setXMLGrammer(String xmlGrammer) {
		getMProperties().put(EnumXML.XMLGRAMMAR.getLiteral(), xmlGrammer);
	}

	@Override
	public void setXMLDataSchemas(String xmlDataSchema) {
		getMProperties().put(EnumXML.XML_DATA_SCHEMAS.getLiteral(), xmlDataSchema);
	}

	@Override
	public String getXMLDataSchemas() {
		return getMProperties().get(EnumXML.XML_DATA_SCHEMAS.getLiteral());
	}

	@Override
	public void setXMLDataFormat(String xmlFormat) {
		getMProperties().put(EnumXML.XML_FORMAT.getLiteral(), xmlFormat);
	}

	@Override
	public String getXMLDataFormat() {
		return getMProperties().get(EnumXML.XML_FORMAT.getLiteral());
	}

	@Override
	public String getGrammerType() {
		return getMProperties().get(EnumXML.XMLGRAMMAR_TYPE.getLiteral());
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setGrammerType(String grammerType) {
		getMProperties().put(EnumXML.XMLGRAMMAR_TYPE.getLiteral(), grammerType);
	}

	@Override
	public String getGrammerFilePath() {
		return getMProperties().get(EnumXML.XMLGRAMMAR_ABSOLUTEPATH.getLiteral());
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setGrammerFilePath(String grammerFilePath) {
		// The full path is stored before the file name is derived from it; for example
		// "/a/b/schema.xsd" stores that path and sets the grammar to "schema.xsd". A null path
		// makes the File constructor throw NullPointerException after the path entry is already
		// stored.
		getMProperties().put(EnumXML.XMLGRAMMAR_ABSOLUTEPATH.getLiteral(), grammerFilePath);
		File f = new File(grammerFilePath);
		//Set the XML grammar file name from the given path
		setXMLGrammer(f.getName());

	}

	@Override
	public Object clone() {
		try
		{
			// Both collection fields on the clone are cleared so that its getters build its own
			// list and map instead of reusing this object's.
			XMLDataSource clone = (XMLDataSource)super.clone();
			((XMLDataSourceImpl)clone).colInfo = null;
			((XMLDataSourceImpl)clone).mProperties = null;
			// Entries are copied by key and value into the clone's new map.
			clone.getMProperties().putAll(getMProperties());
			EList<ColumnInfo> infos = new BasicEList<ColumnInfo>();
			// Each column is cloned before it is added, because adding the original to the clone's
			// containment list would move it out of this object's list.
			for(int i=0;i<getColInfo().size();i++)
			{
				ColumnInfo colInfo = getColInfo().get(i);
				ColumnInfo cloneInfo = (ColumnInfo) colInfo.clone();
				clone.getColInfo().add(cloneInfo);
			}
			return clone;
		}
		catch(CloneNotSupportedException e)
		{

		}
		// Reached only when super.clone throws CloneNotSupportedException, so callers get null in
		// that case.
		return null;
	}

	@Override
	public void clearColumnInfos() {
		getColInfo().clear();
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setFromProperties(EMap<String, String> props) {
		// The superclass receives the incoming map, this object's own map as the target, and the
		// list of keys allowed for XML sources.
		super.setFromProperties(props, getMProperties(), getPropertyConstantsList());
	}

	/**
	 * Returns the constants of the {@link #propertyConstants} array as a list.
	 * @return the list of property constants
	 */
	private EList<String> getPropertyConstantsList() {
		// A new list is built on each call, holding the 13 literals in array order, so callers may
		// change it without touching the array.
		EList<String> retVal = new BasicEList<String>();

		for (int i = 0; i < propertyConstants.length; i++)
		{
		    retVal.add(propertyConstants[i]);
		}

		return retVal;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DtPackage.XML_DATA_SOURCE__COL_INFO:
				// Called when a contained column is detached; basicRemove drops it without sending
				// the inverse notification again.
				return ((InternalEList<?>)getColInfo()).basicRemove(otherEnd, msgs);
			case DtPackage.XML_DATA_SOURCE__MPROPERTIES:
				return ((InternalEList<?>)getMProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.XML_DATA_SOURCE__COL_INFO:
				return getColInfo();
			case DtPackage.XML_DATA_SOURCE__MPROPERTIES:
				// With coreType the EMap itself, a list of entry objects, is returned; otherwise
				// its plain java.util.Map view.
				if (coreType) return getMProperties();
				else return getMProperties().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.XML_DATA_SOURCE__COL_INFO:
				getColInfo().clear();
				getColInfo().addAll((Collection<? extends ColumnInfo>)newValue);
				return;
			case DtPackage.XML_DATA_SOURCE__MPROPERTIES:
				((EStructuralFeature.Setting)getMProperties()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DtPackage.XML_DATA_SOURCE__COL_INFO:
				getColInfo().clear();
				return;
			case DtPackage.XML_DATA_SOURCE__MPROPERTIES:
				getMProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DtPackage.XML_DATA_SOURCE__COL_INFO:
				// Reads the fields and not the getters, so this check never creates a collection;
				// null and empty both count as unset.
				return colInfo != null && !colInfo.isEmpty();
			case DtPackage.XML_DATA_SOURCE__MPROPERTIES:
				return mProperties != null && !mProperties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public EMap<String, String> toProperties() {
		// Returns the live map, not a copy, so changes by callers show up at once in the typed
		// getters.
		return getMProperties();
	}
} //XMLDataSourceImpl
