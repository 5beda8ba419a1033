package com.lanronia.change.schema.emf.jobs.model.archive.results.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Archive Version</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl#getCreateDate <em>Create Date</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl#getVersionNumber <em>Version Number</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl#getDDLExtractDirectory <em>DDL Extract
 * Directory</em>}</li>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveVersionImpl#getErrors <em>Errors</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SchemaArchiveVersionImpl
        extends
            ChangeJobResultImpl<SchemaArchiveVersionDetail>
        implements
            SchemaArchiveVersion
{

    /**
     * The default value of the '{@link #getCreateDate() <em>Create Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getCreateDate()
     * @generated
     * @ordered
     */
    protected static final Date CREATE_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCreateDate() <em>Create Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getCreateDate()
     * @generated
     * @ordered
     */
    protected Date createDate = SchemaArchiveVersionImpl.CREATE_DATE_EDEFAULT;

    /**
     * The default value of the '{@link #getVersionNumber() <em>Version Number</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getVersionNumber()
     * @generated
     * @ordered
     */
    protected static final Integer VERSION_NUMBER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVersionNumber() <em>Version Number</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getVersionNumber()
     * @generated
     * @ordered
     */
    protected Integer versionNumber = SchemaArchiveVersionImpl.VERSION_NUMBER_EDEFAULT;

    /**
     * The default value of the '{@link #getDDLExtractDirectory() <em>DDL Extract Directory</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDDLExtractDirectory()
     * @generated
     * @ordered
     */
    protected static final String DDL_EXTRACT_DIRECTORY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDDLExtractDirectory() <em>DDL Extract Directory</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @see #getDDLExtractDirectory()
     * @generated
     * @ordered
     */
    protected String ddlExtractDirectory = SchemaArchiveVersionImpl.DDL_EXTRACT_DIRECTORY_EDEFAULT;

    /**
     * The cached value of the '{@link #getErrors() <em>Errors</em>}' map. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getErrors()
     * @generated
     * @ordered
     */
    protected EMap<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>> errors;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected SchemaArchiveVersionImpl()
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
        return SchemaArchiveResultsPackage.Literals.SCHEMA_ARCHIVE_VERSION;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Date getCreateDate()
    {
        return createDate;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setCreateDate(Date newCreateDate)
    {
        final Date oldCreateDate = createDate;
        createDate = newCreateDate;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__CREATE_DATE, oldCreateDate,
                    createDate));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Integer getVersionNumber()
    {
        return versionNumber;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setVersionNumber(Integer newVersionNumber)
    {
        final Integer oldVersionNumber = versionNumber;
        versionNumber = newVersionNumber;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER, oldVersionNumber,
                    versionNumber));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getDDLExtractDirectory()
    {
        return ddlExtractDirectory;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDDLExtractDirectory(String newDDLExtractDirectory)
    {
        final String oldDDLExtractDirectory = ddlExtractDirectory;
        ddlExtractDirectory = newDDLExtractDirectory;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY, oldDDLExtractDirectory,
                    ddlExtractDirectory));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EMap<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>> getErrors()
    {
        if (errors == null)
        {
            errors = new EcoreEMap.Unsettable<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>>(
                    ErrorsPackage.Literals.EOBJECT_TYPE_TO_ERROR, EObjectTypeToErrorImpl.class, this,
                            SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__ERRORS);
        }
        return errors;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void unsetErrors()
    {
        if (errors != null)
        {
            ((InternalEList.Unsettable<?>) errors).unset();
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isSetErrors()
    {
        if (errors != null)
        {
            return ((InternalEList.Unsettable<?>) errors).isSet();
        }
        return false;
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
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__ERRORS:
            return ((InternalEList<?>) getErrors()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__CREATE_DATE:
            return getCreateDate();
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER:
            return getVersionNumber();
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY:
            return getDDLExtractDirectory();
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__ERRORS:
            if (coreType)
            {
                return getErrors();
            }
            return getErrors().map();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__CREATE_DATE:
            setCreateDate((Date) newValue);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER:
            setVersionNumber((Integer) newValue);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY:
            setDDLExtractDirectory((String) newValue);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__ERRORS:
            ((EStructuralFeature.Setting) getErrors()).set(newValue);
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
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__CREATE_DATE:
            setCreateDate(SchemaArchiveVersionImpl.CREATE_DATE_EDEFAULT);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER:
            setVersionNumber(SchemaArchiveVersionImpl.VERSION_NUMBER_EDEFAULT);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY:
            setDDLExtractDirectory(SchemaArchiveVersionImpl.DDL_EXTRACT_DIRECTORY_EDEFAULT);
            return;
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__ERRORS:
            unsetErrors();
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
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__CREATE_DATE:
            return SchemaArchiveVersionImpl.CREATE_DATE_EDEFAULT == null ? createDate != null : !SchemaArchiveVersionImpl.CREATE_DATE_EDEFAULT
                    .equals(createDate);
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__VERSION_NUMBER:
            return SchemaArchiveVersionImpl.VERSION_NUMBER_EDEFAULT == null ? versionNumber != null : !SchemaArchiveVersionImpl.VERSION_NUMBER_EDEFAULT
                    .equals(versionNumber);
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY:
            return SchemaArchiveVersionImpl.DDL_EXTRACT_DIRECTORY_EDEFAULT == null ? ddlExtractDirectory != null
                    : !SchemaArchiveVersionImpl.DDL_EXTRACT_DIRECTORY_EDEFAULT.equals(ddlExtractDirectory);
        case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__ERRORS:
            return isSetErrors();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        return Messages.bind(Messages.SchemaArchiveVersionImpl_Version, getVersionNumber());
    }

} // SchemaArchiveVersionImpl
