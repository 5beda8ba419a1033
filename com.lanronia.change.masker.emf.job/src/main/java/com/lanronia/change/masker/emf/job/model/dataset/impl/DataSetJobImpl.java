/*
 * Holds a dataset masking job as an EMF model object that adds three features to the base change
 * job: a contained list of database mappings, a map from integer to boolean options, and a string
 * path to a published data source. The mapping list and option map are created lazily on first
 * access. The reflective eGet, eSet, eUnset and eIsSet methods route each feature ID to those
 * accessors and pass any other ID to the superclass. getPublishedDatasource resolves the stored
 * path against the current project and loads the data source from that file again on every call,
 * with no caching.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.impl.ChangeJobImpl;
import com.lanronia.change.common.jobs.model.impl.EIntegerToBooleanMapEntryImpl;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingPackage;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Data Set Job</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl#getDatabaseMappings <em>Database Mappings</em>}</li>
 * <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl#getDatasetOptions <em>Dataset Options</em>}</li>
 * <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl#getSourcePublishedDatasource <em>Source Published Datasource</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 19 = database mappings, 20 = dataset options, 21 = source published datasource.
 */
public class DataSetJobImpl extends ChangeJobImpl implements DataSetJob {
    /**
     * The cached value of the '{@link #getDatabaseMappings() <em>Database Mappings</em>}' containment
     * reference list.
     *
     * @see #getDatabaseMappings()
     */
    protected EList<DatabaseMapping> databaseMappings;

    /**
     * The cached value of the '{@link #getDatasetOptions() <em>Dataset Options</em>}' map.
     *
     * @see #getDatasetOptions()
     */
    protected EMap<Integer, Boolean> datasetOptions;

    /**
     * The default value of the '{@link #getSourcePublishedDatasource() <em>Source Published Datasource</em>}' attribute.
     *
     * @see #getSourcePublishedDatasource()
     */
    protected static final String SOURCE_PUBLISHED_DATASOURCE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourcePublishedDatasource() <em>Source Published Datasource</em>}' attribute.
     *
     * @see #getSourcePublishedDatasource()
     */
    protected String sourcePublishedDatasource = SOURCE_PUBLISHED_DATASOURCE_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can construct a job directly.
     */
    protected DataSetJobImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Returns the metaclass that EMF uses to look up this object's features by ID for
        // reflective access.
        return DatasetPackage.Literals.DATA_SET_JOB;
    }

    @Override
    public EList<DatabaseMapping> getDatabaseMappings() {
        // The list is built on first access with this job as owner, so adding a mapping sets that
        // mapping's back reference to this job and removing it clears the reference.
        if (databaseMappings == null) {
            // opposite feature 3 is the job reference on DatabaseMapping
            databaseMappings = new EObjectContainmentWithInverseEList<DatabaseMapping>(
                    DatabaseMapping.class, this, DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS,
                    MappingPackage.DATABASE_MAPPING__DATASET_JOB);
        }
        return databaseMappings;
    }

    @Override
    public EMap<Integer, Boolean> getDatasetOptions() {
        if (datasetOptions == null) {
            // Entries are created as EIntegerToBooleanMapEntryImpl objects contained by this job
            // under the options feature, so removing an entry goes through eInverseRemove below.
            datasetOptions = new EcoreEMap<Integer, Boolean>(
                    ChangeJobPackage.Literals.EINTEGER_TO_BOOLEAN_MAP_ENTRY,
                    EIntegerToBooleanMapEntryImpl.class, this,
                    DatasetPackage.DATA_SET_JOB__DATASET_OPTIONS);
        }
        return datasetOptions;
    }

    @Override
    public String getSourcePublishedDatasource() {
        return sourcePublishedDatasource;
    }

    @Override
    public void setSourcePublishedDatasource(String newSourcePublishedDatasource) {
        // The old value is captured before assignment so the notification can report both values.
        String oldSourcePublishedDatasource = sourcePublishedDatasource;
        sourcePublishedDatasource = newSourcePublishedDatasource;
        // A notification is built only when something is listening, which avoids allocating one on
        // every set.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE,
                    oldSourcePublishedDatasource, sourcePublishedDatasource));
        }
    }

    @Override
    public PublishedDataSource getPublishedDatasource() {
        // A null stored path short-circuits to null without touching the project manager.
        PublishedDataSource publishedDataSource = null;
        String fileLoc = getSourcePublishedDatasource();
        if (fileLoc != null) {
            ProjectsManager manager = new ProjectsManager("Change Management");
            IProject proj = manager.getCurrentIProject();
            // The stored path is read as an OS-style path relative to the current project, not as
            // an absolute file system location.
            IFile file = proj.getFile(Path.fromOSString(fileLoc));
            if (file != null) {
                // Reads the file each time the method is called, so later changes to the file show
                // up in the result.
                publishedDataSource = MaskerUtils.getPublishedDataSource(file);
            }
            return publishedDataSource;
        }
        return null;
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        // Only the mapping list takes inverse adds here; when a mapping's job reference is set to
        // this job from the other side, it is appended without firing a second inverse update back
        // to that mapping.
        case DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getDatabaseMappings()).basicAdd(
                    otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        // Called when a contained mapping or option entry is detached from the other side, so the
        // entry is dropped from the local collection without a further inverse call.
        case DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS:
            return ((InternalEList<?>) getDatabaseMappings()).basicRemove(otherEnd, msgs);
        case DatasetPackage.DATA_SET_JOB__DATASET_OPTIONS:
            return ((InternalEList<?>) getDatasetOptions()).basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS:
            return getDatabaseMappings();
        case DatasetPackage.DATA_SET_JOB__DATASET_OPTIONS:
            // Core callers get the EMap itself, while others get its java.util.Map view.
            if (coreType)
                return getDatasetOptions();
            else
                return getDatasetOptions().map();
        case DatasetPackage.DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE:
            return getSourcePublishedDatasource();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS:
            // Replaces the whole list: for example, with current mappings [c] and a new value [a,
            // b], c is removed first and then a and b are added in that order; a value that is not
            // a Collection throws ClassCastException.
            getDatabaseMappings().clear();
            getDatabaseMappings().addAll((Collection<? extends DatabaseMapping>) newValue);
            return;
        case DatasetPackage.DATA_SET_JOB__DATASET_OPTIONS:
            ((EStructuralFeature.Setting) getDatasetOptions()).set(newValue);
            return;
        case DatasetPackage.DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE:
            setSourcePublishedDatasource((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS:
            // Clearing uses the lazy getter, so unsetting a never-accessed feature still creates
            // an empty list.
            getDatabaseMappings().clear();
            return;
        case DatasetPackage.DATA_SET_JOB__DATASET_OPTIONS:
            getDatasetOptions().clear();
            return;
        case DatasetPackage.DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE:
            setSourcePublishedDatasource(SOURCE_PUBLISHED_DATASOURCE_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS:
            // An empty or never-created collection counts as unset, and checking the field
            // directly avoids creating it.
            return databaseMappings != null && !databaseMappings.isEmpty();
        case DatasetPackage.DATA_SET_JOB__DATASET_OPTIONS:
            return datasetOptions != null && !datasetOptions.isEmpty();
        case DatasetPackage.DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE:
            // Because the default is null, the path counts as set whenever it is non-null.
            return SOURCE_PUBLISHED_DATASOURCE_EDEFAULT == null ? sourcePublishedDatasource != null
                    : !SOURCE_PUBLISHED_DATASOURCE_EDEFAULT.equals(sourcePublishedDatasource);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the base form, because their attribute values have not been loaded.
        if (eIsProxy())
            return super.toString();

        // Appends the path to the base text, for example " (sourcePublishedDatasource: null)" when
        // no path is stored.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sourcePublishedDatasource: ");
        result.append(sourcePublishedDatasource);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean isValidSourceItem(ChangeJobItem item) {
        // Source items are checked by the base job rules unchanged.
        return super.isValidSourceItem(item);
    }

    @Override
    public boolean isValidTargetItem(ChangeJobItem item) {
        // Target items are checked by the base job rules unchanged.
        return super.isValidTargetItem(item);
    }

}
