package com.lanronia.change.schema.emf.jobs.model.refinements.impl;

import com.lanronia.change.common.jobs.ETObjectContainmentEList;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.RefinementManagerUtil;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Refinements Model</b></em>'. <!-- end-user-doc
 * --> <p> The following features are implemented: <ul> <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getOwnerExclusions
 * <em>Owner Exclusions</em>}</li> <li>
 * {@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getTypeExclusions <em>Type
 * Exclusions</em>}</li> <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getSelectionExclusions
 * <em>Selection Exclusions</em>}</li> <li>
 * {@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getInstanceExclusions <em>
 * Instance Exclusions</em>}</li> <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getDatabaseExclusions
 * <em>Database Exclusions</em>}</li> <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getOwnerHints <em>Owner
 * Hints</em>}</li> <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getTypeHints <em>Type Hints</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getSelectionHints <em>Selection Hints</em>}</li> <li>
 * {@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getInstanceHints <em>Instance Hints</em>}</li> <li>
 * {@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getDatabaseHints <em>Database Hints</em>}</li> <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#isOldJob
 * <em>Old Job</em>}</li> <li>{@link com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsModelImpl#getObjectCache <em>Object
 * Cache</em>}</li> </ul> </p> <!-- end-user-doc -->
 * 
 * @generated
 */
public class RefinementsModelImpl extends EObjectImpl implements RefinementsModel {

    /**
     * The cached value of the '{@link #getOwnerExclusions() <em>Owner Exclusions</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getOwnerExclusions()
     * @generated
     * @ordered
     */
    protected EList<Refinement> ownerExclusions;

    /**
     * The cached value of the '{@link #getTypeExclusions() <em>Type Exclusions</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getTypeExclusions()
     * @generated
     * @ordered
     */
    protected EList<Refinement> typeExclusions;

    /**
     * The cached value of the '{@link #getSelectionExclusions() <em>Selection Exclusions</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getSelectionExclusions()
     * @generated
     * @ordered
     */
    protected EList<Refinement> selectionExclusions;

    /**
     * The cached value of the '{@link #getInstanceExclusions() <em>Instance Exclusions</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getInstanceExclusions()
     * @generated
     * @ordered
     */
    protected EList<Refinement> instanceExclusions;

    /**
     * The cached value of the '{@link #getDatabaseExclusions() <em>Database Exclusions</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getDatabaseExclusions()
     * @generated
     * @ordered
     */
    protected EList<Refinement> databaseExclusions;

    /**
     * The cached value of the '{@link #getOwnerHints() <em>Owner Hints</em>}' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOwnerHints()
     * @generated
     * @ordered
     */
    protected EList<Refinement> ownerHints;

    /**
     * The cached value of the '{@link #getTypeHints() <em>Type Hints</em>}' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getTypeHints()
     * @generated
     * @ordered
     */
    protected EList<Refinement> typeHints;

    /**
     * The cached value of the '{@link #getSelectionHints() <em>Selection Hints</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getSelectionHints()
     * @generated
     * @ordered
     */
    protected EList<Refinement> selectionHints;

    /**
     * The cached value of the '{@link #getInstanceHints() <em>Instance Hints</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getInstanceHints()
     * @generated
     * @ordered
     */
    protected EList<Refinement> instanceHints;

    /**
     * The cached value of the '{@link #getDatabaseHints() <em>Database Hints</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getDatabaseHints()
     * @generated
     * @ordered
     */
    protected EList<Refinement> databaseHints;

    /**
     * The default value of the '{@link #isOldJob() <em>Old Job</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isOldJob()
     * @generated
     * @ordered
     */
    protected static final boolean OLD_JOB_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isOldJob() <em>Old Job</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isOldJob()
     * @generated
     * @ordered
     */
    protected boolean oldJob = OLD_JOB_EDEFAULT;

    /**
     * The cached value of the '{@link #getObjectCache() <em>Object Cache</em>}' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getObjectCache()
     * @generated
     * @ordered
     */
    protected EList<ObjectIdentifier> objectCache;

    protected RefinementsModelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RefinementsPackage.Literals.REFINEMENTS_MODEL;
    }

    public EList<Refinement> getOwnerExclusions() {
        if (ownerExclusions == null) {
            ownerExclusions = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__OWNER_EXCLUSIONS);
        }
        return ownerExclusions;
    }

    public EList<Refinement> getTypeExclusions() {
        if (typeExclusions == null) {
            typeExclusions = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__TYPE_EXCLUSIONS);
        }
        return typeExclusions;
    }

    public EList<Refinement> getSelectionExclusions() {
        if (selectionExclusions == null) {
            selectionExclusions = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__SELECTION_EXCLUSIONS);
        }
        return selectionExclusions;
    }

    public EList<Refinement> getInstanceExclusions() {
        if (instanceExclusions == null) {
            instanceExclusions = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS);
        }
        return instanceExclusions;
    }

    public EList<Refinement> getDatabaseExclusions() {
        if (databaseExclusions == null) {
            databaseExclusions = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__DATABASE_EXCLUSIONS);
        }
        return databaseExclusions;
    }

    public EList<Refinement> getOwnerHints() {
        if (ownerHints == null) {
            ownerHints = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__OWNER_HINTS);
        }
        return ownerHints;
    }

    public EList<Refinement> getTypeHints() {
        if (typeHints == null) {
            typeHints = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__TYPE_HINTS);
        }
        return typeHints;
    }

    public EList<Refinement> getSelectionHints() {
        if (selectionHints == null) {
            selectionHints = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__SELECTION_HINTS);
        }
        return selectionHints;
    }

    public EList<Refinement> getInstanceHints() {
        if (instanceHints == null) {
            instanceHints = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_HINTS);
        }
        return instanceHints;
    }

    public EList<Refinement> getDatabaseHints() {
        if (databaseHints == null) {
            databaseHints = new ETObjectContainmentEList<Refinement>(Refinement.class, this, RefinementsPackage.REFINEMENTS_MODEL__DATABASE_HINTS);
        }
        return databaseHints;
    }

    public boolean isOldJob() {
        return oldJob;
    }

    public void setOldJob(boolean newOldJob) {
        boolean oldOldJob = oldJob;
        oldJob = newOldJob;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RefinementsPackage.REFINEMENTS_MODEL__OLD_JOB, oldOldJob, oldJob));
    }

    public EList<ObjectIdentifier> getObjectCache() {
        if (objectCache == null) {
            objectCache = new EObjectContainmentEList<ObjectIdentifier>(ObjectIdentifier.class, this, RefinementsPackage.REFINEMENTS_MODEL__OBJECT_CACHE);
        }
        return objectCache;
    }

    /**
     * {@inheritDoc}
     */
    public void addHint(EnumRefinementType type, Refinement refinement) {
        List<Refinement> hints = getHints(type);
        if (hints != null) {
            if (RefinementManagerUtil.isAllEnumRefinementType(type)) {
                hints.clear();
            }
            hints.add(refinement);
            addToObjectCache(refinement);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void removeHint(EnumRefinementType type, Refinement refinement) {
        List<Refinement> hints = getHints(type);
        if (hints != null) {
            hints.remove(refinement);
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDefaultSelected() {
        boolean isDefault = true;
        isDefault &= RefinementManagerUtil.containsAllTypeHint(getOwnerHints());
        isDefault &= RefinementManagerUtil.containsAllTypeHint(getTypeHints());
        return isDefault;
    }

    public boolean isRefined() {
        boolean containsRefinements = false;

        for (Refinement r : getSelectionHints()) {
            ObjectSelectionRefinement osr = (ObjectSelectionRefinement) r;
            if (!osr.getIncludedOwners().isEmpty() || osr.getScope() != EnumRefinementScope.NONE) {
                containsRefinements = true;
                break;
            }
        }
        return containsRefinements;
    }

    /**
     * Returns the hints for a particular type.
     * 
     * @param type - the type of hint to return (must be non-null)
     * @return - the hints, or null, if none
     */
    private List<Refinement> getHints(EnumRefinementType type) {
        // several refinement type values share the same hint list
        switch (type.getValue()) {
            case 0 :
            case 5 :
                return getOwnerHints();
            case 1 :
            case 7 :
                return getTypeHints();
            case 2 :
                return getSelectionHints();
            case 3 :
            case 8 :
                return getInstanceHints();
            case 4 :
            case 6 :
                return getDatabaseHints();
            default :
                return null;
        }
    }

    /**
     * Adds an object identifier to the object cache (if it isn't already present). Note that equality semantics in {@link ObjectIdentifier} implement
     * the uniqueness requirement.
     * 
     * @param refinement (must be non-null)
     */
    private void addToObjectCache(Refinement refinement) {
        assert refinement != null;

        if (refinement.getObjectIdentifier() != null && !getObjectCache().contains(refinement.getObjectIdentifier())) {
            getObjectCache().add(refinement.getObjectIdentifier());
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_EXCLUSIONS :
                return ((InternalEList<?>) getOwnerExclusions()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_EXCLUSIONS :
                return ((InternalEList<?>) getTypeExclusions()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_EXCLUSIONS :
                return ((InternalEList<?>) getSelectionExclusions()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS :
                return ((InternalEList<?>) getInstanceExclusions()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_EXCLUSIONS :
                return ((InternalEList<?>) getDatabaseExclusions()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_HINTS :
                return ((InternalEList<?>) getOwnerHints()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_HINTS :
                return ((InternalEList<?>) getTypeHints()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_HINTS :
                return ((InternalEList<?>) getSelectionHints()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_HINTS :
                return ((InternalEList<?>) getInstanceHints()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_HINTS :
                return ((InternalEList<?>) getDatabaseHints()).basicRemove(otherEnd, msgs);
            case RefinementsPackage.REFINEMENTS_MODEL__OBJECT_CACHE :
                return ((InternalEList<?>) getObjectCache()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_EXCLUSIONS :
                return getOwnerExclusions();
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_EXCLUSIONS :
                return getTypeExclusions();
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_EXCLUSIONS :
                return getSelectionExclusions();
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS :
                return getInstanceExclusions();
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_EXCLUSIONS :
                return getDatabaseExclusions();
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_HINTS :
                return getOwnerHints();
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_HINTS :
                return getTypeHints();
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_HINTS :
                return getSelectionHints();
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_HINTS :
                return getInstanceHints();
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_HINTS :
                return getDatabaseHints();
            case RefinementsPackage.REFINEMENTS_MODEL__OLD_JOB :
                return isOldJob() ? Boolean.TRUE : Boolean.FALSE;
            case RefinementsPackage.REFINEMENTS_MODEL__OBJECT_CACHE :
                return getObjectCache();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_EXCLUSIONS :
                getOwnerExclusions().clear();
                getOwnerExclusions().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_EXCLUSIONS :
                getTypeExclusions().clear();
                getTypeExclusions().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_EXCLUSIONS :
                getSelectionExclusions().clear();
                getSelectionExclusions().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS :
                getInstanceExclusions().clear();
                getInstanceExclusions().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_EXCLUSIONS :
                getDatabaseExclusions().clear();
                getDatabaseExclusions().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_HINTS :
                getOwnerHints().clear();
                getOwnerHints().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_HINTS :
                getTypeHints().clear();
                getTypeHints().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_HINTS :
                getSelectionHints().clear();
                getSelectionHints().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_HINTS :
                getInstanceHints().clear();
                getInstanceHints().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_HINTS :
                getDatabaseHints().clear();
                getDatabaseHints().addAll((Collection<? extends Refinement>) newValue);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__OLD_JOB :
                setOldJob(((Boolean) newValue).booleanValue());
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__OBJECT_CACHE :
                getObjectCache().clear();
                getObjectCache().addAll((Collection<? extends ObjectIdentifier>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_EXCLUSIONS :
                getOwnerExclusions().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_EXCLUSIONS :
                getTypeExclusions().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_EXCLUSIONS :
                getSelectionExclusions().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS :
                getInstanceExclusions().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_EXCLUSIONS :
                getDatabaseExclusions().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_HINTS :
                getOwnerHints().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_HINTS :
                getTypeHints().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_HINTS :
                getSelectionHints().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_HINTS :
                getInstanceHints().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_HINTS :
                getDatabaseHints().clear();
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__OLD_JOB :
                setOldJob(OLD_JOB_EDEFAULT);
                return;
            case RefinementsPackage.REFINEMENTS_MODEL__OBJECT_CACHE :
                getObjectCache().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_EXCLUSIONS :
                return ownerExclusions != null && !ownerExclusions.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_EXCLUSIONS :
                return typeExclusions != null && !typeExclusions.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_EXCLUSIONS :
                return selectionExclusions != null && !selectionExclusions.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_EXCLUSIONS :
                return instanceExclusions != null && !instanceExclusions.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_EXCLUSIONS :
                return databaseExclusions != null && !databaseExclusions.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__OWNER_HINTS :
                return ownerHints != null && !ownerHints.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__TYPE_HINTS :
                return typeHints != null && !typeHints.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__SELECTION_HINTS :
                return selectionHints != null && !selectionHints.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__INSTANCE_HINTS :
                return instanceHints != null && !instanceHints.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__DATABASE_HINTS :
                return databaseHints != null && !databaseHints.isEmpty();
            case RefinementsPackage.REFINEMENTS_MODEL__OLD_JOB :
                return oldJob != OLD_JOB_EDEFAULT;
            case RefinementsPackage.REFINEMENTS_MODEL__OBJECT_CACHE :
                return objectCache != null && !objectCache.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (oldJob: ");
        result.append(oldJob);
        result.append(')');
        return result.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RefinementsModel)) {
            return false;
        }
        RefinementsModel model = (RefinementsModel) obj;

        if (!new ArrayList<Refinement>(getOwnerHints()).equals(new ArrayList<Refinement>(model.getOwnerHints()))) {
            return false;
        }

        if (!new ArrayList<Refinement>(getTypeHints()).equals(new ArrayList<Refinement>(model.getTypeHints()))) {
            return false;
        }

        if (!new ArrayList<Refinement>(getSelectionHints()).equals(new ArrayList<Refinement>(model.getSelectionHints()))) {
            return false;
        }

        if (!new ArrayList<Refinement>(getInstanceHints()).equals(new ArrayList<Refinement>(model.getInstanceHints()))) {
            return false;
        }

        if (!new ArrayList<Refinement>(getDatabaseHints()).equals(new ArrayList<Refinement>(model.getDatabaseHints()))) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = getOwnerHints().size();
        result = 31 * result + getTypeHints().size();
        result = 31 * result + getSelectionHints().size();
        result = 31 * result + getInstanceHints().size();
        result = 31 * result + getDatabaseHints().size();
        return result;
    }
} // RefinementsModelImpl
