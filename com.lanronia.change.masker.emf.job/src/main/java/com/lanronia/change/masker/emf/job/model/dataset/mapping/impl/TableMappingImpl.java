/*
 * Holds the mapping between one source table and one target table inside an EMF model: table names
 * and schemas, a flag, a where-clause string, column mappings, source and target constraint lists,
 * and two string-to-string property maps. Each attribute is a plain field whose setter fires an
 * EMF SET notification. Each list or map is created on first access, so a feature that is never
 * used allocates nothing. The object lives inside a DatabaseMapping, and setDatabaseMapping,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature keep that container link and
 * the container's table list in step in both directions. The reflective eGet, eSet, eUnset and
 * eIsSet dispatch on MappingPackage feature IDs to the same accessors, so typed and reflective
 * access behave alike.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.PropertiesObjectImpl;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ConstraintObject;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Table Mapping</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getSourceTableName <em>Source Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getTargetTableName <em>Target Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#isMustNotBeMapped <em>Must Not Be Mapped</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getColumnMappings <em>Column Mappings</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getDatabaseMapping <em>Database Mapping</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getWhereClause <em>Where Clause</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getSourceConstraints <em>Source Constraints</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getTargetConstraints <em>Target Constraints</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getSourceProperties <em>Source Properties</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getTargetProperties <em>Target Properties</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getSourceTableSchema <em>Source Table Schema</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.TableMappingImpl#getTargetTableSchema <em>Target Table Schema</em>}</li>
 * </ul>
 * </p>
 */
public class TableMappingImpl extends EObjectImpl implements TableMapping
{
	/**
	 * The default value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected static final String SOURCE_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetTableName() <em>Target Table Name</em>}' attribute.
	 * @see #getTargetTableName()
	 */
	protected static final String TARGET_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetTableName() <em>Target Table Name</em>}' attribute.
	 * @see #getTargetTableName()
	 */
	protected String targetTableName = TARGET_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isMustNotBeMapped() <em>Must Not Be Mapped</em>}' attribute.
	 * @see #isMustNotBeMapped()
	 */
	protected static final boolean MUST_NOT_BE_MAPPED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMustNotBeMapped() <em>Must Not Be Mapped</em>}' attribute.
	 * @see #isMustNotBeMapped()
	 */
	protected boolean mustNotBeMapped = MUST_NOT_BE_MAPPED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnMappings() <em>Column Mappings</em>}' containment reference list.
	 * @see #getColumnMappings()
	 */
	protected EList<ColumnMapping> columnMappings;

	/**
	 * The default value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * @see #getWhereClause()
	 */
	protected static final String WHERE_CLAUSE_EDEFAULT = "100";

	/**
	 * The cached value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * @see #getWhereClause()
	 */
	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSourceConstraints() <em>Source Constraints</em>}' containment reference list.
	 * @see #getSourceConstraints()
	 */
	protected EList<ConstraintObject> sourceConstraints;

	/**
	 * The cached value of the '{@link #getTargetConstraints() <em>Target Constraints</em>}' containment reference list.
	 * @see #getTargetConstraints()
	 */
	protected EList<ConstraintObject> targetConstraints;

	/**
	 * The cached value of the '{@link #getSourceProperties() <em>Source Properties</em>}' map.
	 * @see #getSourceProperties()
	 */
	protected EMap<String, String> sourceProperties;

	/**
	 * The cached value of the '{@link #getTargetProperties() <em>Target Properties</em>}' map.
	 * @see #getTargetProperties()
	 */
	protected EMap<String, String> targetProperties;

	/**
	 * The default value of the '{@link #getSourceTableSchema() <em>Source Table Schema</em>}' attribute.
	 * @see #getSourceTableSchema()
	 */
	protected static final String SOURCE_TABLE_SCHEMA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTableSchema() <em>Source Table Schema</em>}' attribute.
	 * @see #getSourceTableSchema()
	 */
	protected String sourceTableSchema = SOURCE_TABLE_SCHEMA_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetTableSchema() <em>Target Table Schema</em>}' attribute.
	 * @see #getTargetTableSchema()
	 */
	protected static final String TARGET_TABLE_SCHEMA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetTableSchema() <em>Target Table Schema</em>}' attribute.
	 * @see #getTargetTableSchema()
	 */
	protected String targetTableSchema = TARGET_TABLE_SCHEMA_EDEFAULT;

	/**
	 * The constructor is protected, so only this package and subclasses can call it. It adds no
	 * state beyond the field initializers, which set every attribute to its default and leave
	 * every list and map null.
	 */
	protected TableMappingImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// EMF uses this EClass for reflective access and to interpret the feature IDs in the
		// switches below; returning another class would make those IDs refer to the wrong
		// features.
		return MappingPackage.Literals.TABLE_MAPPING;
	}

	@Override
	public String getSourceTableName()
	{
		return sourceTableName;
	}

	@Override
	public void setSourceTableName(String newSourceTableName)
	{
		// The old value is captured before the assignment so the notification can carry both
		// values. Listeners are notified only when eNotificationRequired reports attached
		// adapters. There is no equality check, so setting the same name again still fires a SET
		// whose old and new values are equal.
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME,
					oldSourceTableName, sourceTableName));
	}

	@Override
	public String getTargetTableName()
	{
		return targetTableName;
	}

	@Override
	public void setTargetTableName(String newTargetTableName)
	{
		String oldTargetTableName = targetTableName;
		targetTableName = newTargetTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME,
					oldTargetTableName, targetTableName));
	}

	@Override
	public boolean isMustNotBeMapped()
	{
		return mustNotBeMapped;
	}

	@Override
	public void setMustNotBeMapped(boolean newMustNotBeMapped)
	{
		boolean oldMustNotBeMapped = mustNotBeMapped;
		mustNotBeMapped = newMustNotBeMapped;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED,
					oldMustNotBeMapped, mustNotBeMapped));
	}

	@Override
	public EList<ColumnMapping> getColumnMappings()
	{
		// The list is created lazily on the first call and then reused, so every caller sees the
		// same instance. It is a containment list with an inverse: adding a ColumnMapping makes
		// this object its container and sets the ColumnMapping's back reference under
		// COLUMN_MAPPING__TABLE_MAPPING. Adding one that already belongs to another container
		// moves it here.
		if (columnMappings == null)
		{
			// 3 is the ID of the opposite feature in ColumnMapping
			columnMappings = new EObjectContainmentWithInverseEList<ColumnMapping>(ColumnMapping.class, this,
					MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS,
					MappingPackage.COLUMN_MAPPING__TABLE_MAPPING);
		}
		return columnMappings;
	}

	@Override
	public DatabaseMapping getDatabaseMapping()
	{
		// The container is returned only when this object is held under the DATABASE_MAPPING
		// feature. When it is contained under any other feature, or not contained at all, the
		// result is null, so the cast is reached only for that feature.
		if (eContainerFeatureID() != MappingPackage.TABLE_MAPPING__DATABASE_MAPPING)
			return null;
		return (DatabaseMapping) eContainer();
	}

	public NotificationChain basicSetDatabaseMapping(DatabaseMapping newDatabaseMapping, NotificationChain msgs)
	{
		// Sets only the container pointer and feature ID, queuing the notification in msgs. It
		// does not touch the DatabaseMapping's list, so the caller must handle the other side, as
		// setDatabaseMapping and eInverseAdd do.
		msgs = eBasicSetContainer((InternalEObject) newDatabaseMapping,
				MappingPackage.TABLE_MAPPING__DATABASE_MAPPING, msgs);
		return msgs;
	}

	@Override
	public void setDatabaseMapping(DatabaseMapping newDatabaseMapping)
	{
		// The full update runs when the new container differs from the current one, or when it is
		// the same object but this is held under another feature and the new value is non-null.
		// Otherwise (same container and same feature, or null staying null) only a SET
		// notification with equal old and new values is fired.
		if (newDatabaseMapping != eInternalContainer()
				|| (eContainerFeatureID() != MappingPackage.TABLE_MAPPING__DATABASE_MAPPING
						&& newDatabaseMapping != null))
		{
			// isAncestor is true when this object is newDatabaseMapping or contains it at any
			// depth. Accepting that would make the object contain itself, so it is rejected before
			// anything changes.
			if (EcoreUtil.isAncestor(this, newDatabaseMapping))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order matters: the object first leaves its current container, then joins the new
			// container's table list through the inverse feature, and only then is its own
			// container pointer set. All notifications collect in msgs and are dispatched together
			// at the end, so listeners see the move only once both sides agree.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 2 is the ID of the opposite feature in DatabaseMapping
			if (newDatabaseMapping != null)
				msgs = ((InternalEObject) newDatabaseMapping).eInverseAdd(this,
						MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS, DatabaseMapping.class, msgs);
			// When newDatabaseMapping is null this only clears the container pointer; the removal
			// above has already taken the object out of the old list.
			msgs = basicSetDatabaseMapping(newDatabaseMapping, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__DATABASE_MAPPING,
					newDatabaseMapping, newDatabaseMapping));
	}

	@Override
	public String getWhereClause()
	{
		return whereClause;
	}

	@Override
	public void setWhereClause(String newWhereClause)
	{
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__WHERE_CLAUSE,
					oldWhereClause, whereClause));
	}

	public EList<ConstraintObject> getSourceConstraints()
	{
		// Unlike the target list, the source constraints form a containment list with an inverse,
		// so each added ConstraintObject gets its CONSTRAINT_OBJECT__TABLE_MAPPING back reference
		// set to this object. The list is created lazily and then reused.
		if (sourceConstraints == null)
		{
			// 4 is the ID of the opposite feature in ConstraintObject
			sourceConstraints = new EObjectContainmentWithInverseEList<ConstraintObject>(ConstraintObject.class, this,
					MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS,
					MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING);
		}
		return sourceConstraints;
	}

	public EList<ConstraintObject> getTargetConstraints()
	{
		if (targetConstraints == null)
		{
			// A plain containment list: added constraints are contained by this object, but no
			// back reference on the ConstraintObject is maintained, which is why eInverseAdd has
			// no case for this feature.
			targetConstraints = new EObjectContainmentEList<ConstraintObject>(ConstraintObject.class, this,
					MappingPackage.TABLE_MAPPING__TARGET_CONSTRAINTS);
		}
		return targetConstraints;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, String> getSourceProperties()
	{
		if (sourceProperties == null)
		{
			// An EcoreEMap stores its entries as contained PropertiesObjectImpl instances typed by
			// DtPackage's PROPERTIES_OBJECT class. The map is therefore a containment list of
			// entry objects that also offers key lookup, and it is built on first access.
			sourceProperties = new EcoreEMap<String, String>(DtPackage.Literals.PROPERTIES_OBJECT,
					PropertiesObjectImpl.class, this, MappingPackage.TABLE_MAPPING__SOURCE_PROPERTIES);
		}
		return sourceProperties;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, String> getTargetProperties()
	{
		if (targetProperties == null)
		{
			// Same layout as the source properties map but registered under TARGET_PROPERTIES, so
			// the two maps are independent and a key may appear in both.
			targetProperties = new EcoreEMap<String, String>(DtPackage.Literals.PROPERTIES_OBJECT,
					PropertiesObjectImpl.class, this, MappingPackage.TABLE_MAPPING__TARGET_PROPERTIES);
		}
		return targetProperties;
	}

	public String getSourceTableSchema()
	{
		return sourceTableSchema;
	}

	public void setSourceTableSchema(String newSourceTableSchema)
	{
		String oldSourceTableSchema = sourceTableSchema;
		sourceTableSchema = newSourceTableSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__SOURCE_TABLE_SCHEMA,
					oldSourceTableSchema, sourceTableSchema));
	}

	public String getTargetTableSchema()
	{
		return targetTableSchema;
	}

	public void setTargetTableSchema(String newTargetTableSchema)
	{
		String oldTargetTableSchema = targetTableSchema;
		targetTableSchema = newTargetTableSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__TARGET_TABLE_SCHEMA,
					oldTargetTableSchema, targetTableSchema));
	}

	/**
	 * Returns the source constraints whose type is a foreign key.
	 */
	public EList<ConstraintObject> getSourceForeignKeyConstraints()
	{
		// The result is a new BasicEList without containment, so adding to or removing from it
		// neither changes sourceConstraints nor moves any ConstraintObject. Matches keep their
		// original order, and an empty source list yields an empty result.
		EList<ConstraintObject> result = new BasicEList<ConstraintObject>();
		// Reading through the getter rather than the field guarantees a list, creating it if
		// needed, so the loop never meets null.
		EList<ConstraintObject> sourceConstraints = getSourceConstraints();
		for (int i = 0; i < sourceConstraints.size(); i++)
		{
			// The FKEY name is the receiver, so a constraint with a null type is skipped rather
			// than throwing.
			if (ConstraintType.FKEY.getName().equals(sourceConstraints.get(i).getType()))
			{
				result.add(sourceConstraints.get(i));
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		// Called by the other end of a bidirectional reference when that end gains this object.
		// Only column mappings, the database container and source constraints have an inverse, so
		// only they appear here.
		switch (featureID)
		{
		case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
			// basicAdd inserts without calling back the other end, which has already set its own
			// side; a full add here would call back into that end again.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getColumnMappings()).basicAdd(otherEnd, msgs);
		case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
			// Before a new DatabaseMapping adopts it, the object leaves its current container, so
			// it is never in two containers' lists at once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetDatabaseMapping((DatabaseMapping) otherEnd, msgs);
		case MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSourceConstraints()).basicAdd(otherEnd,
					msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
			// basicRemove drops the element without calling back the other end, which started the
			// removal. Target constraints and both property maps appear here but not in
			// eInverseAdd, because contained children of plain containment features are still
			// removed through this method, for example when they move to another container.
			return ((InternalEList<?>) getColumnMappings()).basicRemove(otherEnd, msgs);
		case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
			// Clearing the container pointer is enough, since the DatabaseMapping has already
			// removed this object from its own list.
			return basicSetDatabaseMapping(null, msgs);
		case MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS:
			return ((InternalEList<?>) getSourceConstraints()).basicRemove(otherEnd, msgs);
		case MappingPackage.TABLE_MAPPING__TARGET_CONSTRAINTS:
			return ((InternalEList<?>) getTargetConstraints()).basicRemove(otherEnd, msgs);
		case MappingPackage.TABLE_MAPPING__SOURCE_PROPERTIES:
			return ((InternalEList<?>) getSourceProperties()).basicRemove(otherEnd, msgs);
		case MappingPackage.TABLE_MAPPING__TARGET_PROPERTIES:
			return ((InternalEList<?>) getTargetProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		// Runs when this object leaves its container. When it is held under DATABASE_MAPPING, the
		// DatabaseMapping is asked to drop it from its table list under
		// DATABASE_MAPPING__TABLE_MAPPINGS; other container features fall through to EObjectImpl.
		switch (eContainerFeatureID())
		{
		case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
			// 2 is the ID of the opposite feature in DatabaseMapping
			return eInternalContainer().eInverseRemove(this, MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS,
					DatabaseMapping.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// Each case delegates to the typed getter, so a list or map read reflectively is created
		// on demand; unknown IDs go to the superclass.
		switch (featureID)
		{
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
			return getSourceTableName();
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
			return getTargetTableName();
		case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
			return isMustNotBeMapped();
		case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
			return getColumnMappings();
		case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
			return getDatabaseMapping();
		case MappingPackage.TABLE_MAPPING__WHERE_CLAUSE:
			return getWhereClause();
		case MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS:
			return getSourceConstraints();
		case MappingPackage.TABLE_MAPPING__TARGET_CONSTRAINTS:
			return getTargetConstraints();
		case MappingPackage.TABLE_MAPPING__SOURCE_PROPERTIES:
			// With coreType true the EMap itself, a list of entry objects, is returned for EMF's
			// own machinery; otherwise a java.util.Map view of the same entries is returned.
			if (coreType)
				return getSourceProperties();
			else
				return getSourceProperties().map();
		case MappingPackage.TABLE_MAPPING__TARGET_PROPERTIES:
			if (coreType)
				return getTargetProperties();
			else
				return getTargetProperties().map();
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_SCHEMA:
			return getSourceTableSchema();
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_SCHEMA:
			return getTargetTableSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		// newValue is cast without checks: a value of the wrong type throws ClassCastException,
		// and a null for MUST_NOT_BE_MAPPED throws NullPointerException when it is unboxed.
		switch (featureID)
		{
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
			setSourceTableName((String) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
			setTargetTableName((String) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
			setMustNotBeMapped((Boolean) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
			// Many-valued features are replaced, not merged: clear detaches the old contained
			// children, then addAll adopts the elements of the given collection.
			getColumnMappings().clear();
			getColumnMappings().addAll((Collection<? extends ColumnMapping>) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
			setDatabaseMapping((DatabaseMapping) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__WHERE_CLAUSE:
			setWhereClause((String) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS:
			getSourceConstraints().clear();
			getSourceConstraints().addAll((Collection<? extends ConstraintObject>) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_CONSTRAINTS:
			getTargetConstraints().clear();
			getTargetConstraints().addAll((Collection<? extends ConstraintObject>) newValue);
			return;
		// The map is cast to its EStructuralFeature.Setting view, whose set replaces the whole map
		// content with newValue.
		case MappingPackage.TABLE_MAPPING__SOURCE_PROPERTIES:
			((EStructuralFeature.Setting) getSourceProperties()).set(newValue);
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_PROPERTIES:
			((EStructuralFeature.Setting) getTargetProperties()).set(newValue);
			return;
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_SCHEMA:
			setSourceTableSchema((String) newValue);
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_SCHEMA:
			setTargetTableSchema((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		// Attributes return to their EDEFAULT constants, lists and maps are emptied rather than
		// set to null, and the container is removed through setDatabaseMapping, so the
		// DatabaseMapping's list loses this object too.
		switch (featureID)
		{
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
			setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
			setTargetTableName(TARGET_TABLE_NAME_EDEFAULT);
			return;
		case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
			setMustNotBeMapped(MUST_NOT_BE_MAPPED_EDEFAULT);
			return;
		case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
			getColumnMappings().clear();
			return;
		case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
			setDatabaseMapping((DatabaseMapping) null);
			return;
		case MappingPackage.TABLE_MAPPING__WHERE_CLAUSE:
			// Unsetting restores WHERE_CLAUSE_EDEFAULT, not null, since this attribute's default
			// is a non-null string.
			setWhereClause(WHERE_CLAUSE_EDEFAULT);
			return;
		case MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS:
			getSourceConstraints().clear();
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_CONSTRAINTS:
			getTargetConstraints().clear();
			return;
		case MappingPackage.TABLE_MAPPING__SOURCE_PROPERTIES:
			getSourceProperties().clear();
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_PROPERTIES:
			getTargetProperties().clear();
			return;
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_SCHEMA:
			setSourceTableSchema(SOURCE_TABLE_SCHEMA_EDEFAULT);
			return;
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_SCHEMA:
			setTargetTableSchema(TARGET_TABLE_SCHEMA_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		// An attribute counts as set when it differs from its default, and the ternary uses the
		// null comparison for defaults that are null. For example, a sourceTableName of null is
		// unset and any string is set.
		switch (featureID)
		{
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
			return SOURCE_TABLE_NAME_EDEFAULT == null
					? sourceTableName != null
					: !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
			return TARGET_TABLE_NAME_EDEFAULT == null
					? targetTableName != null
					: !TARGET_TABLE_NAME_EDEFAULT.equals(targetTableName);
		case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
			return mustNotBeMapped != MUST_NOT_BE_MAPPED_EDEFAULT;
		case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
			// The field is read directly rather than through the getter, so the check does not
			// create the list. A list that exists but is empty counts as unset.
			return columnMappings != null && !columnMappings.isEmpty();
		case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
			return getDatabaseMapping() != null;
		case MappingPackage.TABLE_MAPPING__WHERE_CLAUSE:
			// WHERE_CLAUSE_EDEFAULT is non-null, so the equals branch is taken: a whereClause
			// equal to the default is unset, and any other string is set. Null also counts as set,
			// because equals(null) returns false.
			return WHERE_CLAUSE_EDEFAULT == null
					? whereClause != null
					: !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
		case MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS:
			return sourceConstraints != null && !sourceConstraints.isEmpty();
		case MappingPackage.TABLE_MAPPING__TARGET_CONSTRAINTS:
			return targetConstraints != null && !targetConstraints.isEmpty();
		case MappingPackage.TABLE_MAPPING__SOURCE_PROPERTIES:
			return sourceProperties != null && !sourceProperties.isEmpty();
		case MappingPackage.TABLE_MAPPING__TARGET_PROPERTIES:
			return targetProperties != null && !targetProperties.isEmpty();
		case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_SCHEMA:
			return SOURCE_TABLE_SCHEMA_EDEFAULT == null
					? sourceTableSchema != null
					: !SOURCE_TABLE_SCHEMA_EDEFAULT.equals(sourceTableSchema);
		case MappingPackage.TABLE_MAPPING__TARGET_TABLE_SCHEMA:
			return TARGET_TABLE_SCHEMA_EDEFAULT == null
					? targetTableSchema != null
					: !TARGET_TABLE_SCHEMA_EDEFAULT.equals(targetTableSchema);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// For an unresolved proxy only the superclass text is returned, and none of the attribute
		// fields are printed.
		if (eIsProxy())
			return super.toString();

		// Only the six attributes are appended; the container, lists and maps are left out, so the
		// text never walks other objects. Null strings print as "null", and the flag prints as
		// true or false.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceTableName: ");
		result.append(sourceTableName);
		result.append(", targetTableName: ");
		result.append(targetTableName);
		result.append(", mustNotBeMapped: ");
		result.append(mustNotBeMapped);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(", sourceTableSchema: ");
		result.append(sourceTableSchema);
		result.append(", targetTableSchema: ");
		result.append(targetTableSchema);
		result.append(')');
		return result.toString();
	}

} //TableMappingImpl
