/* Stand-in for the maker's database object library (com.lanronia.dbobject): the objects of the
 * generic object model. Each keeps its features as dynamic EMF settings of its model class and
 * reads and writes them by feature name. */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.Catalog;
import com.lanronia.dbobject.generic.CheckConstraint;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.Database;
import com.lanronia.dbobject.generic.DatabaseOption;
import com.lanronia.dbobject.generic.Datatype;
import com.lanronia.dbobject.generic.Dependency;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.IndexColumn;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.PrimaryKeyIndex;
import com.lanronia.dbobject.generic.Schema;
import com.lanronia.dbobject.generic.SystemConfiguration;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.UniqueKeyIndex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.MapIterator;
import org.apache.commons.collections.map.LinkedMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

final class ModelObjects {

	private ModelObjects() {
	}

	/** A model object reading and writing its features by name. */
	abstract static class ModelObject extends DynamicEObjectImpl {

		ModelObject(EClass eClass) {
			super(eClass);
		}

		Object get(String feature) {
			return eGet(eClass().getEStructuralFeature(feature));
		}

		void set(String feature, Object value) {
			eSet(eClass().getEStructuralFeature(feature), value);
		}
	}

	static class ObjectIdentifierImpl extends ModelObject implements ObjectIdentifier {

		ObjectIdentifierImpl(EClass eClass) {
			super(eClass);
		}

		public EnumObjectType getType_() {
			return (EnumObjectType) get("type_"); //$NON-NLS-1$
		}

		public void setType_(EnumObjectType type) {
			set("type_", type); //$NON-NLS-1$
		}

		public void setType(EnumObjectType type) {
			setType_(type);
		}

		public EnumObjectType getType() {
			return getType_();
		}

		public String getName() {
			return (String) get("name"); //$NON-NLS-1$
		}

		public void setName(String name) {
			set("name", name); //$NON-NLS-1$
		}

		public String getSchema() {
			return (String) get("schema"); //$NON-NLS-1$
		}

		public void setSchema(String schema) {
			set("schema", schema); //$NON-NLS-1$
		}

		public String getCatalog() {
			return (String) get("catalog"); //$NON-NLS-1$
		}

		public void setCatalog(String catalog) {
			set("catalog", catalog); //$NON-NLS-1$
		}

		public ObjectIdentifier getParent() {
			return (ObjectIdentifier) get("parent"); //$NON-NLS-1$
		}

		public void setParent(ObjectIdentifier parent) {
			set("parent", parent); //$NON-NLS-1$
		}

		public String getSpecific() {
			return (String) get("specific"); //$NON-NLS-1$
		}

		public String getVersion() {
			return (String) get("version"); //$NON-NLS-1$
		}

		public ObjectRoot getObjectRoot() {
			return eContainer() instanceof ObjectRoot ? (ObjectRoot) eContainer() : null;
		}

		public String getUniqueName() {
			if (getType_() == EnumObjectType.DATABASE) {
				return getName();
			}
			String qualifier = getParent() != null ? getParent().getUniqueName() : getCatalog();
			return qualifier == null || qualifier.length() == 0 ? getName() : qualifier + "." + getName(); //$NON-NLS-1$
		}

		@Override
		public Object clone() {
			return EcoreUtil.copy(this);
		}

		/** Identifiers of the same type, name, schema, catalog and parent are equal. */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ObjectIdentifier)) {
				return false;
			}
			ObjectIdentifier id = (ObjectIdentifier) other;
			return getType_() == id.getType_() && Objects.equals(getName(), id.getName())
					&& Objects.equals(getSchema(), id.getSchema()) && Objects.equals(getCatalog(), id.getCatalog())
					&& Objects.equals(getParent(), id.getParent());
		}

		@Override
		public int hashCode() {
			return Objects.hash(getType_(), getName(), getSchema(), getCatalog(), getParent());
		}

		@Override
		public String toString() {
			return getType_() + " " + (getSchema() == null ? "" : getSchema() + ".") + getName(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	static class ObjectRootImpl extends ModelObject implements ObjectRoot {

		/** A new object has empty dependency maps in both directions. */
		ObjectRootImpl(EClass eClass) {
			super(eClass);
			set("uses", new DependencyMapImpl(GenericPackageImpl.init().getDependencyMap())); //$NON-NLS-1$
			set("usedBy", new DependencyMapImpl(GenericPackageImpl.init().getDependencyMap())); //$NON-NLS-1$
		}

		public ObjectIdentifier getObjectIdentifier() {
			return (ObjectIdentifier) get("objectIdentifier"); //$NON-NLS-1$
		}

		public void setObjectIdentifier(ObjectIdentifier identifier) {
			set("objectIdentifier", identifier); //$NON-NLS-1$
		}

		public boolean isInline() {
			return Boolean.TRUE.equals(get("inline")); //$NON-NLS-1$
		}

		public void setInline(boolean inline) {
			set("inline", inline); //$NON-NLS-1$
		}

		public DependencyMap getUses() {
			return (DependencyMap) get("uses"); //$NON-NLS-1$
		}

		public void setUses(DependencyMap uses) {
			set("uses", uses); //$NON-NLS-1$
		}

		public DependencyMap getUsedBy() {
			return (DependencyMap) get("usedBy"); //$NON-NLS-1$
		}

		public void setUsedBy(DependencyMap usedBy) {
			set("usedBy", usedBy); //$NON-NLS-1$
		}

		public String getName() {
			return getObjectIdentifier() == null ? null : getObjectIdentifier().getName();
		}

		public String getSchema() {
			return getObjectIdentifier() == null ? null : getObjectIdentifier().getSchema();
		}

		/** The populations of this stand-in read identifiers and a few properties: no object is fully loaded. */
		public boolean isFullyLoaded() {
			return false;
		}

		@Override
		public Object clone() {
			return EcoreUtil.copy(this);
		}
	}

	static class CatalogImpl extends ObjectRootImpl implements Catalog {

		CatalogImpl(EClass eClass) {
			super(eClass);
		}

		public ObjectRoot getDatabase() {
			return (ObjectRoot) get("database"); //$NON-NLS-1$
		}

		public void setDatabase(ObjectRoot database) {
			set("database", database); //$NON-NLS-1$
		}
	}

	static class SchemaImpl extends ObjectRootImpl implements Schema {

		SchemaImpl(EClass eClass) {
			super(eClass);
		}
	}

	static class DatabaseImpl extends ObjectRootImpl implements Database {

		DatabaseImpl(EClass eClass) {
			super(eClass);
		}

		public boolean isOffline() {
			return Boolean.TRUE.equals(get("offline")); //$NON-NLS-1$
		}

		public boolean isForLoad() {
			return Boolean.TRUE.equals(get("forLoad")); //$NON-NLS-1$
		}

		public List<DatabaseOption> getOptions() {
			return new ArrayList<DatabaseOption>();
		}
	}

	static class SystemConfigurationImpl extends ObjectRootImpl implements SystemConfiguration {

		SystemConfigurationImpl(EClass eClass) {
			super(eClass);
		}

		public String getName() {
			return getObjectIdentifier().getName();
		}

		public String getValue() {
			return (String) get("value"); //$NON-NLS-1$
		}

		public void setValue(String value) {
			set("value", value); //$NON-NLS-1$
		}

		public String getRun() {
			return (String) get("run"); //$NON-NLS-1$
		}

		public String getMinimum() {
			return (String) get("minimum"); //$NON-NLS-1$
		}

		public String getMaximum() {
			return (String) get("maximum"); //$NON-NLS-1$
		}
	}

	static class DependencyImpl extends ModelObject implements Dependency {

		DependencyImpl(EClass eClass) {
			super(eClass);
		}

		public ObjectRoot getObject() {
			return (ObjectRoot) get("object"); //$NON-NLS-1$
		}

		public void setObject(ObjectRoot object) {
			set("object", object); //$NON-NLS-1$
		}
	}

	static class DependencyMapImpl extends ModelObject implements DependencyMap {

		DependencyMapImpl(EClass eClass) {
			super(eClass);
		}

		@SuppressWarnings("unchecked")
		public EMap<EnumObjectType, EList<Dependency>> getMap_() {
			return (EMap<EnumObjectType, EList<Dependency>>) get("map_"); //$NON-NLS-1$
		}

		public MapIterator getMapIterator() {
			LinkedMap objects = new LinkedMap();
			for (Map.Entry<EnumObjectType, EList<Dependency>> entry : getMap_()) {
				objects.put(entry.getKey(), getObjects(entry.getKey(), false));
			}
			return objects.mapIterator();
		}

		public Collection<ObjectRoot> getObjects(EnumObjectType type, boolean populate) {
			EList<Dependency> dependencies = getMap_().get(type);
			if (dependencies == null) {
				return null;
			}
			Collection<ObjectRoot> objects = new ArrayList<ObjectRoot>();
			for (Dependency dependency : dependencies) {
				objects.add(dependency.getObject());
			}
			return objects;
		}

		public boolean containsType(EnumObjectType type) {
			return getMap_().containsKey(type);
		}

		public Collection<ObjectRoot> getAllObjects() {
			Collection<ObjectRoot> objects = new ArrayList<ObjectRoot>();
			for (Map.Entry<EnumObjectType, EList<Dependency>> entry : getMap_()) {
				objects.addAll(getObjects(entry.getKey(), false));
			}
			return objects;
		}
	}

	static class TableImpl extends ObjectRootImpl implements Table {

		TableImpl(EClass eClass) {
			super(eClass);
		}

		@SuppressWarnings("unchecked")
		public EList<Column> getColumns() {
			return (EList<Column>) get("columns"); //$NON-NLS-1$
		}

		@SuppressWarnings("unchecked")
		public EList<PrimaryKeyIndex> getPrimaryKeyConstraints() {
			return (EList<PrimaryKeyIndex>) get("primaryKeyConstraints"); //$NON-NLS-1$
		}

		@SuppressWarnings("unchecked")
		public EList<ForeignKey> getForeignKeyConstraints() {
			return (EList<ForeignKey>) get("foreignKeyConstraints"); //$NON-NLS-1$
		}

		@SuppressWarnings("unchecked")
		public EList<UniqueKeyIndex> getUniqueKeyConstraints() {
			return (EList<UniqueKeyIndex>) get("uniqueKeyConstraints"); //$NON-NLS-1$
		}

		@SuppressWarnings("unchecked")
		public EList<CheckConstraint> getCheckConstraints() {
			return (EList<CheckConstraint>) get("checkConstraints"); //$NON-NLS-1$
		}
	}

	static class ColumnImpl extends ObjectRootImpl implements Column {

		ColumnImpl(EClass eClass) {
			super(eClass);
		}

		public long getSize_() {
			Object size = get("size_"); //$NON-NLS-1$
			return size == null ? 0 : ((Long) size).longValue();
		}

		public Datatype getDatatype() {
			return (Datatype) get("datatype"); //$NON-NLS-1$
		}

		public boolean isPartOfPrimaryKey() {
			return Boolean.TRUE.equals(get("partOfPrimaryKey")); //$NON-NLS-1$
		}

		public boolean isComputed() {
			return Boolean.TRUE.equals(get("computed")); //$NON-NLS-1$
		}

		/** @return whether the column takes NULL */
		boolean isNullable() {
			return Boolean.TRUE.equals(get("nullable")); //$NON-NLS-1$
		}

	}

	static class DatatypeImpl extends ModelObject implements Datatype {

		DatatypeImpl(EClass eClass) {
			super(eClass);
		}

		public String getName() {
			return (String) get("name"); //$NON-NLS-1$
		}

		public int getBaseType_() {
			Object type = get("baseType_"); //$NON-NLS-1$
			return type == null ? 0 : ((Integer) type).intValue();
		}
	}

	static class IndexColumnImpl extends ModelObject implements IndexColumn {

		IndexColumnImpl(EClass eClass) {
			super(eClass);
		}

		public String getName() {
			return (String) get("name"); //$NON-NLS-1$
		}
	}

	static class PrimaryKeyIndexImpl extends ObjectRootImpl implements PrimaryKeyIndex {

		PrimaryKeyIndexImpl(EClass eClass) {
			super(eClass);
		}

		@SuppressWarnings("unchecked")
		public EList<IndexColumn> getColumns() {
			return (EList<IndexColumn>) get("columns"); //$NON-NLS-1$
		}
	}

	static class UniqueKeyIndexImpl extends ObjectRootImpl implements UniqueKeyIndex {

		UniqueKeyIndexImpl(EClass eClass) {
			super(eClass);
		}

		@SuppressWarnings("unchecked")
		public EList<IndexColumn> getColumns() {
			return (EList<IndexColumn>) get("columns"); //$NON-NLS-1$
		}
	}

	/** An index that is no key, named below its table. */
	static class IndexImpl extends ObjectRootImpl {

		IndexImpl(EClass eClass) {
			super(eClass);
		}
	}

	static class ForeignKeyImpl extends ObjectRootImpl implements ForeignKey {

		ForeignKeyImpl(EClass eClass) {
			super(eClass);
		}

		@SuppressWarnings("unchecked")
		public EList<String> getForeignKeyColumns() {
			return (EList<String>) get("foreignKeyColumns"); //$NON-NLS-1$
		}

		/** @return the names of the referenced key's columns, in key order */
		@SuppressWarnings("unchecked")
		EList<String> getReferencedColumns() {
			return (EList<String>) get("referencedColumns"); //$NON-NLS-1$
		}

		public ObjectIdentifier getPrimaryUniqueKey() {
			return (ObjectIdentifier) get("primaryUniqueKey"); //$NON-NLS-1$
		}

		/** @return what a delete of a referenced row does ("CASCADE", "SET NULL"...); null for no action */
		String getDeleteRule() {
			return (String) get("deleteRule"); //$NON-NLS-1$
		}

		/** @return what an update of a referenced key does ("CASCADE", "SET NULL"...); null for no action */
		String getUpdateRule() {
			return (String) get("updateRule"); //$NON-NLS-1$
		}
	}

	static class CheckConstraintImpl extends ObjectRootImpl implements CheckConstraint {

		CheckConstraintImpl(EClass eClass) {
			super(eClass);
		}

		public String getCondition() {
			return (String) get("condition"); //$NON-NLS-1$
		}
	}
}
