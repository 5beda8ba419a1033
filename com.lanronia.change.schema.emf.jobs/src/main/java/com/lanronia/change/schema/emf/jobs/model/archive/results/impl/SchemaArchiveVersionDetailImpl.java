package com.lanronia.change.schema.emf.jobs.model.archive.results.impl;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.impl.ChangeJobResultDetailImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.CacheArchiveResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.CacheArchiveResultRepository;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Archive Version Detail</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.
 * SchemaArchiveVersionDetailImpl#getDatasource <em>Datasource</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.
 * SchemaArchiveVersionDetailImpl#getCacheIdentifier <em>Cache Identifier</em>}
 * </li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.
 * SchemaArchiveVersionDetailImpl#getSource <em>Source</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.
 * SchemaArchiveVersionDetailImpl#getArchiveJob <em>Archive Job</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SchemaArchiveVersionDetailImpl
        extends
            ChangeJobResultDetailImpl
        implements
            SchemaArchiveVersionDetail
{

    /**
     * The cached value of the '{@link #getDatasource() <em>Datasource</em>}'
     * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDatasource()
     * @generated
     * @ordered
     */
    protected DataSource datasource;

    /**
     * The cached value of the '{@link #getCacheIdentifier() <em>Cache
     * Identifier</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @see #getCacheIdentifier()
     * @generated
     * @ordered
     */
    protected CacheIdentifier cacheIdentifier;

    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getSource()
     * @generated
     * @ordered
     */
    protected ChangeJobItem<?> source;

    /**
     * The cached value of the '{@link #getArchiveJob() <em>Archive Job</em>}'
     * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getArchiveJob()
     * @generated
     * @ordered
     */
    protected SchemaArchiveJob archiveJob;

    /**
     * The repository of archive results stored in a cache.
     *
     */
    private IArchiveResultRepository archiveResultRepository;

    /**
     * The repository of result nodes, keyed by object identifier.
     *
     */
    private IResultNodeRepository<ObjectIdentifier, ResultNode> resultNodeRepository;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected SchemaArchiveVersionDetailImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return SchemaArchiveResultsPackage.Literals.SCHEMA_ARCHIVE_VERSION_DETAIL;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public DataSource getDatasource()
    {
        if (datasource != null && datasource.eIsProxy())
        {
            final InternalEObject oldDatasource = (InternalEObject) datasource;
            datasource = (DataSource) eResolveProxy(oldDatasource);
            if (datasource != oldDatasource)
            {
                if (eNotificationRequired())
                {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE,
                            oldDatasource, datasource));
                }
            }
        }
        return datasource;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public DataSource basicGetDatasource()
    {
        return datasource;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDatasource(DataSource newDatasource)
    {
        final DataSource oldDatasource = datasource;
        datasource = newDatasource;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE, oldDatasource,
                    datasource));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public CacheIdentifier getCacheIdentifier()
    {
        return cacheIdentifier;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetCacheIdentifier(CacheIdentifier newCacheIdentifier, NotificationChain msgs)
    {
        final CacheIdentifier oldCacheIdentifier = cacheIdentifier;
        cacheIdentifier = newCacheIdentifier;
        if (eNotificationRequired())
        {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER, oldCacheIdentifier, newCacheIdentifier);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setCacheIdentifier(CacheIdentifier newCacheIdentifier)
    {
        if (newCacheIdentifier != cacheIdentifier)
        {
            NotificationChain msgs = null;
            if (cacheIdentifier != null)
            {
                msgs = ((InternalEObject) cacheIdentifier).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER, null, msgs);
            }
            if (newCacheIdentifier != null)
            {
                msgs = ((InternalEObject) newCacheIdentifier).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER, null, msgs);
            }
            msgs = basicSetCacheIdentifier(newCacheIdentifier, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER,
                    newCacheIdentifier, newCacheIdentifier));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public ChangeJobItem<?> getSource()
    {
        if (source != null && source.eIsProxy())
        {
            final InternalEObject oldSource = (InternalEObject) source;
            source = (ChangeJobItem<?>) eResolveProxy(oldSource);
            if (source != oldSource)
            {
                if (eNotificationRequired())
                {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE, oldSource,
                            source));
                }
            }
        }
        return source;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public ChangeJobItem<?> basicGetSource()
    {
        return source;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setSource(ChangeJobItem<?> newSource)
    {
        final ChangeJobItem<?> oldSource = source;
        source = newSource;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE, oldSource, source));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public SchemaArchiveJob getArchiveJob()
    {
        if (archiveJob != null && archiveJob.eIsProxy())
        {
            final InternalEObject oldArchiveJob = (InternalEObject) archiveJob;
            archiveJob = (SchemaArchiveJob) eResolveProxy(oldArchiveJob);
            if (archiveJob != oldArchiveJob)
            {
                if (eNotificationRequired())
                {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB,
                            oldArchiveJob, archiveJob));
                }
            }
        }
        return archiveJob;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public SchemaArchiveJob basicGetArchiveJob()
    {
        return archiveJob;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setArchiveJob(SchemaArchiveJob newArchiveJob)
    {
        final SchemaArchiveJob oldArchiveJob = archiveJob;
        archiveJob = newArchiveJob;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB, oldArchiveJob,
                    archiveJob));
        }
    }

    /**
     * Lazily creates the result node repository once a source is set.
     */
    @Override
    public IResultNodeRepository<ObjectIdentifier, ResultNode> getResultNodeRepository()
    {
        if (resultNodeRepository == null && getSource() != null)
        {
            resultNodeRepository = new CacheArchiveResultNode(getSource(), getCacheIdentifier());

        }
        return resultNodeRepository;
    }

    @Override
    public void clearResultNodeRepository()
    {
        resultNodeRepository = null;
    }

    @Override
    public IArchiveResultRepository getArchiveRepository()
    {
        createArchiveResultRepository(null);
        return archiveResultRepository;
    }

    @Override
    public IArchiveResultRepository getArchiveRepository(Integer maxElementsInMemory)
    {
        createArchiveResultRepository(maxElementsInMemory);
        return archiveResultRepository;
    }

    /**
     * A helper routine to create the repository if it does not exist yet.
     *
     * @param maxElementsInMemory
     *            The max number of elements in memory
     */
    private void createArchiveResultRepository(Integer maxElementsInMemory)
    {
        if (archiveResultRepository == null)
        {
            archiveResultRepository = new CacheArchiveResultRepository(getCacheIdentifier(), maxElementsInMemory);
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER:
            return basicSetCacheIdentifier(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE:
            if (resolve)
            {
                return getDatasource();
            }
            return basicGetDatasource();
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER:
            return getCacheIdentifier();
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE:
            if (resolve)
            {
                return getSource();
            }
            return basicGetSource();
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB:
            if (resolve)
            {
                return getArchiveJob();
            }
            return basicGetArchiveJob();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE:
            setDatasource((DataSource) newValue);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER:
            setCacheIdentifier((CacheIdentifier) newValue);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE:
            setSource((ChangeJobItem<?>) newValue);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB:
            setArchiveJob((SchemaArchiveJob) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE:
            setDatasource((DataSource) null);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER:
            setCacheIdentifier((CacheIdentifier) null);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE:
            setSource((ChangeJobItem<?>) null);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB:
            setArchiveJob((SchemaArchiveJob) null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__DATASOURCE:
            return datasource != null;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__CACHE_IDENTIFIER:
            return cacheIdentifier != null;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__SOURCE:
            return source != null;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL__ARCHIVE_JOB:
            return archiveJob != null;
        }
        return super.eIsSet(featureID);
    }

} // SchemaArchiveVersionDetailImpl
