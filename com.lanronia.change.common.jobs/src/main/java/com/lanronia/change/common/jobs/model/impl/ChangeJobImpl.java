package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Job</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getJobId <em>Job Id</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getJobType <em>Job Type</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getSourceItem <em>Source Item</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getTargetItems <em>Target Items</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#isCanEdit <em>Can Edit</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getEditorId <em>Editor Id</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getNotificationDataMap <em>Notification Data Map</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getModifiedDate <em>Modified Date</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getRunDate <em>Run Date</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getResults <em>Results</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#isComplianceJob <em>Compliance Job</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getOptionsModel <em>Options Model</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getDeletedResultsIdentities <em>Deleted Results Identities</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#isComplianceSupported <em>Compliance Supported</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#isPreserveTargetMapping <em>Preserve Target Mapping</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ChangeJobImpl extends EObjectImpl implements ChangeJob {
	private static final String SQL_PATH = "Sync Scripts"; //$NON-NLS-1$

	private static final Logger LOG = Logger.getLogger(ChangeJobImpl.class);

	/**
	 * The default value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobId()
	 * @generated
	 * @ordered
	 */
	protected static final int JOB_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobId()
	 * @generated
	 * @ordered
	 */
	protected int jobId = JOB_ID_EDEFAULT;

	/**
	 * This is true if the Job Id attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean jobIdESet;

	/**
	 * The default value of the '{@link #getJobType() <em>Job Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobType()
	 * @generated
	 * @ordered
	 */
	protected static final EnumJobType JOB_TYPE_EDEFAULT = EnumJobType.SCHEMA_MIGRATION_LITERAL;

	/**
	 * The cached value of the '{@link #getJobType() <em>Job Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobType()
	 * @generated
	 * @ordered
	 */
	protected EnumJobType jobType = JOB_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSourceItem() <em>Source Item</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceItem()
	 * @generated
	 * @ordered
	 */
	protected ChangeJobItem<?> sourceItem;

	/**
	 * The cached value of the '{@link #getTargetItems() <em>Target Items</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetItems()
	 * @generated
	 * @ordered
	 */
	protected EList<ChangeJobItem<?>> targetItems;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isCanEdit() <em>Can Edit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCanEdit()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CAN_EDIT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isCanEdit() <em>Can Edit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCanEdit()
	 * @generated
	 * @ordered
	 */
	protected boolean canEdit = CAN_EDIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getEditorId() <em>Editor Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEditorId()
	 * @generated
	 * @ordered
	 */
	protected static final String EDITOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEditorId() <em>Editor Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEditorId()
	 * @generated
	 * @ordered
	 */
	protected String editorId = EDITOR_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNotificationDataMap() <em>Notification Data Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNotificationDataMap()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, NotifierData> notificationDataMap;

	/**
	 * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected Date creationDate = CREATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedDate() <em>Modified Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date MODIFIED_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifiedDate() <em>Modified Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedDate()
	 * @generated
	 * @ordered
	 */
	protected Date modifiedDate = MODIFIED_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRunDate() <em>Run Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date RUN_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRunDate() <em>Run Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunDate()
	 * @generated
	 * @ordered
	 */
	protected Date runDate = RUN_DATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getResults() <em>Results</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResults()
	 * @generated
	 * @ordered
	 */
	protected EList<ChangeJobResult<? extends ChangeJobResultDetail>> results;

	/**
	 * The default value of the '{@link #isComplianceJob() <em>Compliance Job</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplianceJob()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPLIANCE_JOB_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isComplianceJob() <em>Compliance Job</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplianceJob()
	 * @generated
	 * @ordered
	 */
	protected boolean complianceJob = COMPLIANCE_JOB_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOptionsModel() <em>Options Model</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOptionsModel()
	 * @generated
	 * @ordered
	 */
	protected OptionsModel optionsModel;

	/**
	 * The cached value of the '{@link #getDeletedResultsIdentities() <em>Deleted Results Identities</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeletedResultsIdentities()
	 * @generated
	 * @ordered
	 */
	protected EList<Object> deletedResultsIdentities;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_EDEFAULT = null;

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
	 * The default value of the '{@link #isComplianceSupported() <em>Compliance Supported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplianceSupported()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPLIANCE_SUPPORTED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isComplianceSupported() <em>Compliance Supported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplianceSupported()
	 * @generated
	 * @ordered
	 */
	protected boolean complianceSupported = COMPLIANCE_SUPPORTED_EDEFAULT;

	/**
	 * The default value of the '{@link #isPreserveTargetMapping() <em>Preserve Target Mapping</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPreserveTargetMapping()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PRESERVE_TARGET_MAPPING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPreserveTargetMapping() <em>Preserve Target Mapping</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPreserveTargetMapping()
	 * @generated
	 * @ordered
	 */
	protected boolean preserveTargetMapping = PRESERVE_TARGET_MAPPING_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ChangeJobImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CHANGE_JOB;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getJobId() {
		return jobId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setJobId(int newJobId) {
		int oldJobId = jobId;
		jobId = newJobId;
		boolean oldJobIdESet = jobIdESet;
		jobIdESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__JOB_ID, oldJobId, jobId, !oldJobIdESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetJobId() {
		int oldJobId = jobId;
		boolean oldJobIdESet = jobIdESet;
		jobId = JOB_ID_EDEFAULT;
		jobIdESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ChangeJobPackage.CHANGE_JOB__JOB_ID, oldJobId, JOB_ID_EDEFAULT, oldJobIdESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetJobId() {
		return jobIdESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EnumJobType getJobType() {
		return jobType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setJobType(EnumJobType newJobType) {
		EnumJobType oldJobType = jobType;
		jobType = newJobType == null ? JOB_TYPE_EDEFAULT : newJobType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__JOB_TYPE, oldJobType, jobType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ChangeJobItem<?> getSourceItem() {
		return sourceItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSourceItem(
			ChangeJobItem<?> newSourceItem, NotificationChain msgs) {
		ChangeJobItem<?> oldSourceItem = sourceItem;
		sourceItem = newSourceItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM, oldSourceItem, newSourceItem);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceItem(ChangeJobItem<?> newSourceItem) {
		if (newSourceItem != sourceItem) {
			NotificationChain msgs = null;
			if (sourceItem != null)
				msgs = ((InternalEObject)sourceItem).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM, null, msgs);
			if (newSourceItem != null)
				msgs = ((InternalEObject)newSourceItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM, null, msgs);
			msgs = basicSetSourceItem(newSourceItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM, newSourceItem, newSourceItem));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ChangeJobItem<?>> getTargetItems() {
		if (targetItems == null) {
			targetItems = new EObjectContainmentEList<ChangeJobItem<?>>(ChangeJobItem.class, this, ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS);
		}
		return targetItems;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isCanEdit() {
		return canEdit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCanEdit(boolean newCanEdit) {
		boolean oldCanEdit = canEdit;
		canEdit = newCanEdit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__CAN_EDIT, oldCanEdit, canEdit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEditorId() {
		return editorId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, NotifierData> getNotificationDataMap() {
		if (notificationDataMap == null) {
			notificationDataMap = (EMap<String, NotifierData>) new EcoreEMap<String,NotifierData>(ChangeJobPackage.Literals.NOTIFICATIONS_DATA_MAP_ENTRY, NotificationsDataMapEntryImpl.class, this, ChangeJobPackage.CHANGE_JOB__NOTIFICATION_DATA_MAP);
		}
		return notificationDataMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCreationDate(Date newCreationDate) {
		Date oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__CREATION_DATE, oldCreationDate, creationDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setModifiedDate(Date newModifiedDate) {
		Date oldModifiedDate = modifiedDate;
		modifiedDate = newModifiedDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__MODIFIED_DATE, oldModifiedDate, modifiedDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getRunDate() {
		return runDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRunDate(Date newRunDate) {
		Date oldRunDate = runDate;
		runDate = newRunDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__RUN_DATE, oldRunDate, runDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ChangeJobResult<? extends ChangeJobResultDetail>> getResults() {
		if (results == null) {
			results = new EObjectContainmentWithInverseEList<ChangeJobResult<? extends ChangeJobResultDetail>>(ChangeJobResult.class, this, ChangeJobPackage.CHANGE_JOB__RESULTS, 3);
		}
		return results;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isComplianceJob() {
		return complianceJob;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComplianceJob(boolean newComplianceJob) {
		boolean oldComplianceJob = complianceJob;
		complianceJob = newComplianceJob;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__COMPLIANCE_JOB, oldComplianceJob, complianceJob));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OptionsModel getOptionsModel() {
		return optionsModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOptionsModel(OptionsModel newOptionsModel, NotificationChain msgs) {
		OptionsModel oldOptionsModel = optionsModel;
		optionsModel = newOptionsModel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL, oldOptionsModel, newOptionsModel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOptionsModel(OptionsModel newOptionsModel) {
		if (newOptionsModel != optionsModel) {
			NotificationChain msgs = null;
			if (optionsModel != null)
				msgs = ((InternalEObject)optionsModel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL, null, msgs);
			if (newOptionsModel != null)
				msgs = ((InternalEObject)newOptionsModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL, null, msgs);
			msgs = basicSetOptionsModel(newOptionsModel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL, newOptionsModel, newOptionsModel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Object> getDeletedResultsIdentities() {
		if (deletedResultsIdentities == null) {
			deletedResultsIdentities = new EDataTypeUniqueEList<Object>(Object.class, this, ChangeJobPackage.CHANGE_JOB__DELETED_RESULTS_IDENTITIES);
		}
		return deletedResultsIdentities;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProject() {
		if(project == null){
			IProject resolvedProject = ChangeEMFUtil.getProject(eResource());
			if(resolvedProject != null){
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
	@Override
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__PROJECT, oldProject, project));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isComplianceSupported() {
		return complianceSupported;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComplianceSupported(boolean newComplianceSupported) {
		boolean oldComplianceSupported = complianceSupported;
		complianceSupported = newComplianceSupported;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__COMPLIANCE_SUPPORTED, oldComplianceSupported, complianceSupported));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isPreserveTargetMapping() {
		return preserveTargetMapping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPreserveTargetMapping(boolean newPreserveTargetMapping) {
		boolean oldPreserveTargetMapping = preserveTargetMapping;
		preserveTargetMapping = newPreserveTargetMapping;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__PRESERVE_TARGET_MAPPING, oldPreserveTargetMapping, preserveTargetMapping));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isValidSourceItem(ChangeJobItem item) {
		//abstract
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isValidTargetItem(ChangeJobItem item) {
		//abstract
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean allowMultipleTargets() {
		//abstract
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public NotifierData getNotifierData(String notifierId) {
		return getNotificationDataMap().get(notifierId);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setNotifierData(String notifierId, NotifierData notifierData) {
		NotifierData oldNotifierData = getNotificationDataMap().get(notifierId);
		getNotificationDataMap().put(notifierId, notifierData);
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB__NOTIFICATION_DATA_MAP, oldNotifierData, notifierData));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object generateDeletedResultIdentity(ChangeJobResult<?> result) {
		return result.getRunDate();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB__RESULTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getResults()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM:
				return basicSetSourceItem(null, msgs);
			case ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS:
				return ((InternalEList<?>)getTargetItems()).basicRemove(otherEnd, msgs);
			case ChangeJobPackage.CHANGE_JOB__NOTIFICATION_DATA_MAP:
				return ((InternalEList<?>)getNotificationDataMap()).basicRemove(otherEnd, msgs);
			case ChangeJobPackage.CHANGE_JOB__RESULTS:
				return ((InternalEList<?>)getResults()).basicRemove(otherEnd, msgs);
			case ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL:
				return basicSetOptionsModel(null, msgs);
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
			case ChangeJobPackage.CHANGE_JOB__JOB_ID:
				return getJobId();
			case ChangeJobPackage.CHANGE_JOB__JOB_TYPE:
				return getJobType();
			case ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM:
				return getSourceItem();
			case ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS:
				return getTargetItems();
			case ChangeJobPackage.CHANGE_JOB__NAME:
				return getName();
			case ChangeJobPackage.CHANGE_JOB__DESCRIPTION:
				return getDescription();
			case ChangeJobPackage.CHANGE_JOB__CAN_EDIT:
				return isCanEdit();
			case ChangeJobPackage.CHANGE_JOB__EDITOR_ID:
				return getEditorId();
			case ChangeJobPackage.CHANGE_JOB__NOTIFICATION_DATA_MAP:
				if (coreType) return getNotificationDataMap();
				else return getNotificationDataMap().map();
			case ChangeJobPackage.CHANGE_JOB__CREATION_DATE:
				return getCreationDate();
			case ChangeJobPackage.CHANGE_JOB__MODIFIED_DATE:
				return getModifiedDate();
			case ChangeJobPackage.CHANGE_JOB__RUN_DATE:
				return getRunDate();
			case ChangeJobPackage.CHANGE_JOB__RESULTS:
				return getResults();
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_JOB:
				return isComplianceJob();
			case ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL:
				return getOptionsModel();
			case ChangeJobPackage.CHANGE_JOB__DELETED_RESULTS_IDENTITIES:
				return getDeletedResultsIdentities();
			case ChangeJobPackage.CHANGE_JOB__PROJECT:
				return getProject();
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_SUPPORTED:
				return isComplianceSupported();
			case ChangeJobPackage.CHANGE_JOB__PRESERVE_TARGET_MAPPING:
				return isPreserveTargetMapping();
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
			case ChangeJobPackage.CHANGE_JOB__JOB_ID:
				setJobId((Integer)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__JOB_TYPE:
				setJobType((EnumJobType)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM:
				setSourceItem((ChangeJobItem<?>)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS:
				getTargetItems().clear();
				getTargetItems().addAll((Collection<? extends ChangeJobItem<?>>)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__NAME:
				setName((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__CAN_EDIT:
				setCanEdit((Boolean)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__NOTIFICATION_DATA_MAP:
				((EStructuralFeature.Setting)getNotificationDataMap()).set(newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__CREATION_DATE:
				setCreationDate((Date)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__MODIFIED_DATE:
				setModifiedDate((Date)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__RUN_DATE:
				setRunDate((Date)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__RESULTS:
				getResults().clear();
				getResults().addAll((Collection<? extends ChangeJobResult<? extends ChangeJobResultDetail>>)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_JOB:
				setComplianceJob((Boolean)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL:
				setOptionsModel((OptionsModel)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__DELETED_RESULTS_IDENTITIES:
				getDeletedResultsIdentities().clear();
				getDeletedResultsIdentities().addAll((Collection<? extends Object>)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__PROJECT:
				setProject((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_SUPPORTED:
				setComplianceSupported((Boolean)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB__PRESERVE_TARGET_MAPPING:
				setPreserveTargetMapping((Boolean)newValue);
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
			case ChangeJobPackage.CHANGE_JOB__JOB_ID:
				unsetJobId();
				return;
			case ChangeJobPackage.CHANGE_JOB__JOB_TYPE:
				setJobType(JOB_TYPE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM:
				setSourceItem((ChangeJobItem<?>)null);
				return;
			case ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS:
				getTargetItems().clear();
				return;
			case ChangeJobPackage.CHANGE_JOB__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__CAN_EDIT:
				setCanEdit(CAN_EDIT_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__NOTIFICATION_DATA_MAP:
				getNotificationDataMap().clear();
				return;
			case ChangeJobPackage.CHANGE_JOB__CREATION_DATE:
				setCreationDate(CREATION_DATE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__MODIFIED_DATE:
				setModifiedDate(MODIFIED_DATE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__RUN_DATE:
				setRunDate(RUN_DATE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__RESULTS:
				getResults().clear();
				return;
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_JOB:
				setComplianceJob(COMPLIANCE_JOB_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL:
				setOptionsModel((OptionsModel)null);
				return;
			case ChangeJobPackage.CHANGE_JOB__DELETED_RESULTS_IDENTITIES:
				getDeletedResultsIdentities().clear();
				return;
			case ChangeJobPackage.CHANGE_JOB__PROJECT:
				setProject(PROJECT_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_SUPPORTED:
				setComplianceSupported(COMPLIANCE_SUPPORTED_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB__PRESERVE_TARGET_MAPPING:
				setPreserveTargetMapping(PRESERVE_TARGET_MAPPING_EDEFAULT);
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
			case ChangeJobPackage.CHANGE_JOB__JOB_ID:
				return isSetJobId();
			case ChangeJobPackage.CHANGE_JOB__JOB_TYPE:
				return jobType != JOB_TYPE_EDEFAULT;
			case ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM:
				return sourceItem != null;
			case ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS:
				return targetItems != null && !targetItems.isEmpty();
			case ChangeJobPackage.CHANGE_JOB__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ChangeJobPackage.CHANGE_JOB__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ChangeJobPackage.CHANGE_JOB__CAN_EDIT:
				return canEdit != CAN_EDIT_EDEFAULT;
			case ChangeJobPackage.CHANGE_JOB__EDITOR_ID:
				return EDITOR_ID_EDEFAULT == null ? editorId != null : !EDITOR_ID_EDEFAULT.equals(editorId);
			case ChangeJobPackage.CHANGE_JOB__NOTIFICATION_DATA_MAP:
				return notificationDataMap != null && !notificationDataMap.isEmpty();
			case ChangeJobPackage.CHANGE_JOB__CREATION_DATE:
				return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
			case ChangeJobPackage.CHANGE_JOB__MODIFIED_DATE:
				return MODIFIED_DATE_EDEFAULT == null ? modifiedDate != null : !MODIFIED_DATE_EDEFAULT.equals(modifiedDate);
			case ChangeJobPackage.CHANGE_JOB__RUN_DATE:
				return RUN_DATE_EDEFAULT == null ? runDate != null : !RUN_DATE_EDEFAULT.equals(runDate);
			case ChangeJobPackage.CHANGE_JOB__RESULTS:
				return results != null && !results.isEmpty();
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_JOB:
				return complianceJob != COMPLIANCE_JOB_EDEFAULT;
			case ChangeJobPackage.CHANGE_JOB__OPTIONS_MODEL:
				return optionsModel != null;
			case ChangeJobPackage.CHANGE_JOB__DELETED_RESULTS_IDENTITIES:
				return deletedResultsIdentities != null && !deletedResultsIdentities.isEmpty();
			case ChangeJobPackage.CHANGE_JOB__PROJECT:
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
			case ChangeJobPackage.CHANGE_JOB__COMPLIANCE_SUPPORTED:
				return complianceSupported != COMPLIANCE_SUPPORTED_EDEFAULT;
			case ChangeJobPackage.CHANGE_JOB__PRESERVE_TARGET_MAPPING:
				return preserveTargetMapping != PRESERVE_TARGET_MAPPING_EDEFAULT;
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
		result.append(" (jobId: "); //$NON-NLS-1$
		if (jobIdESet) result.append(jobId); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", jobType: "); //$NON-NLS-1$
		result.append(jobType);
		result.append(", name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", canEdit: "); //$NON-NLS-1$
		result.append(canEdit);
		result.append(", editorId: "); //$NON-NLS-1$
		result.append(editorId);
		result.append(", creationDate: "); //$NON-NLS-1$
		result.append(creationDate);
		result.append(", modifiedDate: "); //$NON-NLS-1$
		result.append(modifiedDate);
		result.append(", runDate: "); //$NON-NLS-1$
		result.append(runDate);
		result.append(", complianceJob: "); //$NON-NLS-1$
		result.append(complianceJob);
		result.append(", deletedResultsIdentities: "); //$NON-NLS-1$
		result.append(deletedResultsIdentities);
		result.append(", project: "); //$NON-NLS-1$
		result.append(project);
		result.append(", complianceSupported: "); //$NON-NLS-1$
		result.append(complianceSupported);
		result.append(", preserveTargetMapping: "); //$NON-NLS-1$
		result.append(preserveTargetMapping);
		result.append(')');
		return result.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		
		if( this == obj ) {
			return true;
		}
		
		if( !(obj instanceof ChangeJobImpl) ) {
			return false;
		}
		
		ChangeJobImpl job = (ChangeJobImpl) obj;
		
		if( ((this.eResource()) != null) && ((job.eResource()) != null) ) {
			
			URI uri = this.eResource().getURI();
			URI objUri = job.eResource().getURI();
			
			if( uri.toFileString().equals( objUri.toFileString())) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		
		int hash = 19;
		hash = (31 * hash) + (getDescription() == null ? 0 : getDescription().hashCode());
		hash = (31 * hash) + (getEditorId() == null ? 0 : getEditorId().hashCode());
		hash = (31 * hash) + getJobId();
		hash = (31 * hash) + (getJobType() == null ? 0 : getJobType().hashCode());
		hash = (31 * hash) + (getName() == null ? 0 : getName().hashCode());
		hash = (31 * hash) + (getSourceItem() == null ? 0 : getSourceItem().hashCode());
		hash = (31 * hash) + (getTargetItems() == null ? 0 : getTargetItems().hashCode());
		hash = (31 * hash) + (isCanEdit() ? 1 : 0);
		hash = (31 * hash) + (isSetJobId() ? 1 : 0);
		
		return hash;
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void deleteResource() {
		deleteSQLFolder();
	}
	
	/**
	 * Deletes the SQL scripts folder when job is deleted.
	 */
	private void deleteSQLFolder() {
		IProject project = new ProjectsManager(getProject()).getCurrentIProject();
		if(project != null) {
			StringBuffer path = new StringBuffer(project.getLocation().toOSString());
			String folderPath = getSQLFolderPath();
			path.append(folderPath).append(File.separator).append(getName());
			
			CommonUtils.deleteFileDirectory(new File(path.toString()), true);
			try {
				IContainer container = project.getFolder(folderPath.toString());
				container.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			} catch (CoreException exception) {
				LOG.error(exception.getLocalizedMessage(), exception);
				
			}
		}
	}

	/**
	 * Gets the path of the SQL scripts folder.
	 * @return Path of the SQL scripts folder.
	 */
	private String getSQLFolderPath() {
		File file = new File(eResource().getURI().toFileString());
		file = new File(file.getParent());
		StringBuffer folderPath = new StringBuffer();
		folderPath.append(File.separator).append(SQL_PATH).append(File.separator).append(file.getName());
		return folderPath.toString();
	}
} //ChangeJobImpl
