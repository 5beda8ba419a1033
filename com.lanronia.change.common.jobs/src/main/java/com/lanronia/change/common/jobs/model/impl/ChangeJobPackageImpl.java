/*
 * Defines and builds, at run time, an EMF Ecore metamodel for change jobs: their source and target
 * items, run results, notification settings, errors, cache identifiers, three enums and a list
 * data type. The static init() returns the shared instance, building it the first time in two
 * phases. createPackageContents allocates every classifier and its features by numeric id, and
 * initializePackageContents then names and types them, links supertypes, generic parameters and
 * opposites, and declares operations and enum literals. Each feature accessor reads its feature by
 * position in its class's own feature list, so those positions must stay in step with the creation
 * order in createPackageContents.
 */
package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.jobs.model.ChangeError;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.change.common.jobs.model.options.impl.OptionsPackageImpl;
import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one field per classifier of the metamodel. Each field stays null until
 * createPackageContents runs, so the getters return null (and the feature getters throw
 * NullPointerException) if called on an instance that has not gone through init().
 */
public class ChangeJobPackageImpl extends EPackageImpl implements ChangeJobPackage {

	/**
	 * Metaclass for a job; its 19 own features get positions 0 to 18 in the order they are created
	 * in createPackageContents.
	 */
	private EClass changeJobEClass = null;

	private EClass changeJobItemEClass = null;

	private EClass changeJobResultEClass = null;

	/**
	 * Map-entry metaclass with an Integer key and a Boolean value; it is typed to Map.Entry in
	 * initializePackageContents.
	 */
	private EClass eIntegerToBooleanMapEntryEClass = null;

	/**
	 * Map-entry metaclass from a String key to a contained NotifierData; it is the element type of
	 * a job's notificationDataMap.
	 */
	private EClass notificationsDataMapEntryEClass = null;

	/**
	 * Map-entry metaclass from String to String, used for a notifier's property map.
	 */
	private EClass notificationPropertiesMapEntryEClass = null;

	private EClass notifierDataEClass = null;

	/**
	 * Featureless metaclass that only lets the external notifier interface serve as a supertype
	 * and a type in this model; the three fields after it play the same role for the notification
	 * enums.
	 */
	private EClass iNotifierDataEClass = null;

	private EClass notificationReportTypeEClass = null;

	private EClass notificationRunForEClass = null;

	private EClass notificationOnlyOnEClass = null;

	/**
	 * Featureless metaclass standing for the external database ServerIdentifier type, used as the
	 * type argument of the datasource item's generic supertype.
	 */
	private EClass serverIdentifierEClass = null;

	private EClass changeJobDatasourceItemEClass = null;

	private EClass changeDatasourceJobEClass = null;

	private EClass changeJobResultDetailEClass = null;

	private EClass iStandardConfigEClass = null;

	private EClass generateDDLOptionEClass = null;

	private EClass changeErrorEClass = null;

	private EClass cacheIdentifierEClass = null;

	private EEnum enumJobTypeEEnum = null;

	private EEnum runTypeEEnum = null;

	private EEnum enumJobOptionTypeEEnum = null;

	/**
	 * Data type mapped to java.util.List with one type parameter T, so operations can declare list
	 * return types such as a list of Class objects.
	 */
	private EDataType eListEDataType = null;

	/**
	 * Private so that instances come only from init(). The base constructor is handed the
	 * namespace URI and the shared factory, and it registers this instance under that URI.
	 */
	private ChangeJobPackageImpl() {
		super("http://www.lanronia.com/ChangeManager/5.0", ChangeJobFactory.eINSTANCE);
	}

	/**
	 * Process-wide flag. Once it is true, init() skips all building and returns whatever the
	 * global registry holds under the namespace URI.
	 */
	private static boolean isInited = false;

	public static ChangeJobPackage init() {
		if (isInited) return (ChangeJobPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0");

		// Reuses an instance already in the registry only when it is this concrete class. Any
		// other kind of entry, or no entry, leads to a fresh instance.
		ChangeJobPackageImpl theChangeJobPackage = (ChangeJobPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0") instanceof ChangeJobPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0") : new ChangeJobPackageImpl());

		// Set before the contents are built, so that a nested call to init() during the steps
		// below returns the registered instance instead of starting the build again.
		isInited = true;

		// Touching the Ecore package forces its own initialization, so the registry lookup of the
		// Ecore URI in initializePackageContents finds a ready package.
		EcorePackage.eINSTANCE.eClass();

		// The options subpackage is taken from the registry when it is already an
		// OptionsPackageImpl. Otherwise its eINSTANCE is used.
		OptionsPackageImpl theOptionsPackage = (OptionsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/options") instanceof OptionsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/options") : OptionsPackage.eINSTANCE);

		// Both packages create their contents before either initializes. Initialization here
		// refers to the options package's AbstractOption and OptionsModel classes, which must
		// already exist as objects.
		theChangeJobPackage.createPackageContents();
		theOptionsPackage.createPackageContents();

		theChangeJobPackage.initializePackageContents();
		theOptionsPackage.initializePackageContents();

		// Freezing marks the finished metamodel so EMF can treat it as complete. It is done only
		// after both packages are fully initialized.
		theChangeJobPackage.freeze();

		return theChangeJobPackage;
	}

	@Override
	public EClass getChangeJob() {
		// Returns the job metaclass itself; its features are reached through the accessors that
		// follow.
		return changeJobEClass;
	}

	@Override
	public EAttribute getChangeJob_JobId() {
		// Position 0 of the job class's own features is jobId, because it is the first feature
		// created for classifier 0. Reordering the create calls without also changing these
		// indexes would hand back the wrong feature, or throw ClassCastException where an
		// attribute and a reference swap places.
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getChangeJob_JobType() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getChangeJob_SourceItem() {
		// Position 2 is a reference, matching the createEReference call for id 2. The cast to
		// EReference depends on that.
		return (EReference)changeJobEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getChangeJob_TargetItems() {
		return (EReference)changeJobEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getChangeJob_Name() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getChangeJob_Description() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getChangeJob_CanEdit() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getChangeJob_EditorId() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getChangeJob_NotificationDataMap() {
		// Position 8 is the containment reference whose elements are NotificationsDataMapEntry
		// objects, which makes the job's notification data a map keyed by string.
		return (EReference)changeJobEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getChangeJob_CreationDate() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getChangeJob_ModifiedDate() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getChangeJob_RunDate() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getChangeJob_Results() {
		// Position 12 is the results containment reference; its opposite is the parentJob
		// reference of ChangeJobResult at position 3.
		return (EReference)changeJobEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getChangeJob_ComplianceJob() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getChangeJob_OptionsModel() {
		// Position 14 is a containment reference typed by the options subpackage's OptionsModel
		// class.
		return (EReference)changeJobEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getChangeJob_DeletedResultsIdentities() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getChangeJob_Project() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getChangeJob_ComplianceSupported() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getChangeJob_PreserveTargetMapping() {
		return (EAttribute)changeJobEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EClass getChangeJobItem() {
		return changeJobItemEClass;
	}

	@Override
	public EAttribute getChangeJobItem_Data() {
		// ChangeJobItem has six own features, positions 0 to 5, read from its own feature list.
		return (EAttribute)changeJobItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getChangeJobItem_Name() {
		return (EAttribute)changeJobItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getChangeJobItem_Source() {
		return (EAttribute)changeJobItemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getChangeJobItem_Type() {
		return (EAttribute)changeJobItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getChangeJobItem_Version() {
		return (EAttribute)changeJobItemEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getChangeJobItem_ContentChanged() {
		return (EAttribute)changeJobItemEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getChangeJobResult() {
		return changeJobResultEClass;
	}

	@Override
	public EAttribute getChangeJobResult_RunDate() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getChangeJobResult_RunType() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getChangeJobResult_RunElapsedTime() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getChangeJobResult_ParentJob() {
		// Position 3 of ChangeJobResult is the only reference among its first five features. It is
		// the container side of the job's results.
		return (EReference)changeJobResultEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getChangeJobResult_PercentMatched() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getChangeJobResult_ChangeJobResultDetail() {
		// Position 5 is a non-containment reference typed by the result's type parameter S.
		return (EReference)changeJobResultEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getChangeJobResult_ResultName() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getChangeJobResult_SourceName() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getChangeJobResult_TargetNames() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getChangeJobResult_HostName() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getChangeJobResult_ComplianceSupported() {
		return (EAttribute)changeJobResultEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getEIntegerToBooleanMapEntry() {
		return eIntegerToBooleanMapEntryEClass;
	}

	@Override
	public EAttribute getEIntegerToBooleanMapEntry_Key() {
		// Map-entry classes keep key at position 0 and value at position 1. EMF relies on exactly
		// those feature names to treat the class as a map entry.
		return (EAttribute)eIntegerToBooleanMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEIntegerToBooleanMapEntry_Value() {
		return (EAttribute)eIntegerToBooleanMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getNotificationsDataMapEntry() {
		return notificationsDataMapEntryEClass;
	}

	@Override
	public EAttribute getNotificationsDataMapEntry_Key() {
		return (EAttribute)notificationsDataMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNotificationsDataMapEntry_Value() {
		// The value here is a reference rather than an attribute, since the entry holds a
		// NotifierData object.
		return (EReference)notificationsDataMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getNotificationPropertiesMapEntry() {
		return notificationPropertiesMapEntryEClass;
	}

	@Override
	public EAttribute getNotificationPropertiesMapEntry_Key() {
		return (EAttribute)notificationPropertiesMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNotificationPropertiesMapEntry_Value() {
		return (EAttribute)notificationPropertiesMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getNotifierData() {
		return notifierDataEClass;
	}

	@Override
	public EAttribute getNotifierData_ReportTypeString() {
		// NotifierData's position 1 is the containment reference for its string property map; the
		// other eight positions are attributes.
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNotifierData_ENotificationProperties() {
		return (EReference)notifierDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getNotifierData_RunForString() {
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getNotifierData_NotifyOnString() {
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getNotifierData_NotificationThresholds() {
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getNotifierData_IncludeLogs() {
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getNotifierData_Enabled() {
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getNotifierData_AttachReports() {
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getNotifierData_PublishReports() {
		return (EAttribute)notifierDataEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getINotifierData() {
		// Classifiers for external interfaces and enums have no features, so they offer only the
		// class getter.
		return iNotifierDataEClass;
	}

	@Override
	public EClass getNotificationReportType() {
		return notificationReportTypeEClass;
	}

	@Override
	public EClass getNotificationRunFor() {
		return notificationRunForEClass;
	}

	@Override
	public EClass getNotificationOnlyOn() {
		return notificationOnlyOnEClass;
	}

	@Override
	public EClass getServerIdentifier() {
		return serverIdentifierEClass;
	}

	@Override
	public EClass getChangeJobDatasourceItem() {
		return changeJobDatasourceItemEClass;
	}

	@Override
	public EAttribute getChangeJobDatasourceItem_UniqueIdentifier() {
		// getEStructuralFeatures lists only features declared on this class, not inherited ones.
		// So uniqueIdentifier sits at position 0 here even though its feature id in
		// createPackageContents is 6, after the six features inherited from ChangeJobItem.
		return (EAttribute)changeJobDatasourceItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getChangeDatasourceJob() {
		// ChangeDatasourceJob declares no features of its own; everything it has comes from its
		// ChangeJob supertype.
		return changeDatasourceJobEClass;
	}

	@Override
	public EClass getChangeJobResultDetail() {
		return changeJobResultDetailEClass;
	}

	@Override
	public EClass getIStandardConfig() {
		return iStandardConfigEClass;
	}

	@Override
	public EAttribute getIStandardConfig_Name() {
		// IStandardConfig's three attributes are name, description and project, at positions 0 to
		// 2.
		return (EAttribute)iStandardConfigEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIStandardConfig_Description() {
		return (EAttribute)iStandardConfigEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getIStandardConfig_Project() {
		return (EAttribute)iStandardConfigEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getGenerateDDLOption() {
		return generateDDLOptionEClass;
	}

	@Override
	public EClass getChangeError() {
		return changeErrorEClass;
	}

	@Override
	public EAttribute getChangeError_Message() {
		// ChangeError holds message, stackTrace and date at positions 0 to 2.
		return (EAttribute)changeErrorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getChangeError_StackTrace() {
		return (EAttribute)changeErrorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getChangeError_Date() {
		return (EAttribute)changeErrorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCacheIdentifier() {
		return cacheIdentifierEClass;
	}

	@Override
	public EAttribute getCacheIdentifier_CacheName() {
		// CacheIdentifier's four string attributes occupy positions 0 to 3 in creation order.
		return (EAttribute)cacheIdentifierEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCacheIdentifier_ProjectName() {
		return (EAttribute)cacheIdentifierEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCacheIdentifier_JobName() {
		return (EAttribute)cacheIdentifierEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCacheIdentifier_IndexCacheName() {
		return (EAttribute)cacheIdentifierEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EEnum getEnumJobType() {
		// Enum classifiers are created after all classes, with ids 19 to 21.
		return enumJobTypeEEnum;
	}

	@Override
	public EEnum getRunType() {
		return runTypeEEnum;
	}

	@Override
	public EEnum getEnumJobOptionType() {
		return enumJobOptionTypeEEnum;
	}

	@Override
	public EDataType getEList() {
		return eListEDataType;
	}

	@Override
	public ChangeJobFactory getChangeJobFactory() {
		// The factory instance is the ChangeJobFactory.eINSTANCE passed to the constructor, so the
		// cast holds unless another factory is set later.
		return (ChangeJobFactory)getEFactoryInstance();
	}

	/**
	 * Guard so the classifier objects are allocated only once per instance, even if this method is
	 * called again directly.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates empty metaobjects only. Each createEClass, createEEnum or createEDataType call
	 * adds a classifier with the given id, and each createEAttribute or createEReference call adds
	 * a feature with the given id to that class. Names, types, bounds and flags stay unset until
	 * initializePackageContents. Classifier ids run 0 to 22 without gaps in the order used here.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Creating the features in this order fixes the list positions the accessors read. For
		// example, the reference at id 2 becomes sourceItem once it is initialized.
		changeJobEClass = createEClass(0);
		createEAttribute(changeJobEClass, 0);
		createEAttribute(changeJobEClass, 1);
		createEReference(changeJobEClass, 2);
		createEReference(changeJobEClass, 3);
		createEAttribute(changeJobEClass, 4);
		createEAttribute(changeJobEClass, 5);
		createEAttribute(changeJobEClass, 6);
		createEAttribute(changeJobEClass, 7);
		createEReference(changeJobEClass, 8);
		createEAttribute(changeJobEClass, 9);
		createEAttribute(changeJobEClass, 10);
		createEAttribute(changeJobEClass, 11);
		createEReference(changeJobEClass, 12);
		createEAttribute(changeJobEClass, 13);
		createEReference(changeJobEClass, 14);
		createEAttribute(changeJobEClass, 15);
		createEAttribute(changeJobEClass, 16);
		createEAttribute(changeJobEClass, 17);
		createEAttribute(changeJobEClass, 18);

		changeJobItemEClass = createEClass(1);
		createEAttribute(changeJobItemEClass, 0);
		createEAttribute(changeJobItemEClass, 1);
		createEAttribute(changeJobItemEClass, 2);
		createEAttribute(changeJobItemEClass, 3);
		createEAttribute(changeJobItemEClass, 4);
		createEAttribute(changeJobItemEClass, 5);

		changeJobResultEClass = createEClass(2);
		createEAttribute(changeJobResultEClass, 0);
		createEAttribute(changeJobResultEClass, 1);
		createEAttribute(changeJobResultEClass, 2);
		createEReference(changeJobResultEClass, 3);
		createEAttribute(changeJobResultEClass, 4);
		createEReference(changeJobResultEClass, 5);
		createEAttribute(changeJobResultEClass, 6);
		createEAttribute(changeJobResultEClass, 7);
		createEAttribute(changeJobResultEClass, 8);
		createEAttribute(changeJobResultEClass, 9);
		createEAttribute(changeJobResultEClass, 10);

		// Each map-entry class gets exactly two features, the key first and the value second.
		eIntegerToBooleanMapEntryEClass = createEClass(3);
		createEAttribute(eIntegerToBooleanMapEntryEClass, 0);
		createEAttribute(eIntegerToBooleanMapEntryEClass, 1);

		notificationsDataMapEntryEClass = createEClass(4);
		createEAttribute(notificationsDataMapEntryEClass, 0);
		createEReference(notificationsDataMapEntryEClass, 1);

		notificationPropertiesMapEntryEClass = createEClass(5);
		createEAttribute(notificationPropertiesMapEntryEClass, 0);
		createEAttribute(notificationPropertiesMapEntryEClass, 1);

		// NotifierData: attribute, reference, then seven attributes, matching the casts in its
		// accessors.
		notifierDataEClass = createEClass(6);
		createEAttribute(notifierDataEClass, 0);
		createEReference(notifierDataEClass, 1);
		createEAttribute(notifierDataEClass, 2);
		createEAttribute(notifierDataEClass, 3);
		createEAttribute(notifierDataEClass, 4);
		createEAttribute(notifierDataEClass, 5);
		createEAttribute(notifierDataEClass, 6);
		createEAttribute(notifierDataEClass, 7);
		createEAttribute(notifierDataEClass, 8);

		// Classifiers 7 to 11 have no features; they only stand for external interfaces and enums
		// so those can be used as types.
		iNotifierDataEClass = createEClass(7);

		notificationReportTypeEClass = createEClass(8);

		notificationRunForEClass = createEClass(9);

		notificationOnlyOnEClass = createEClass(10);

		serverIdentifierEClass = createEClass(11);

		changeJobDatasourceItemEClass = createEClass(12);
		// feature ids continue after the six inherited from ChangeJobItem
		createEAttribute(changeJobDatasourceItemEClass, 6);

		changeDatasourceJobEClass = createEClass(13);

		// Classifiers 13, 14 and 16 are created without features of their own.
		changeJobResultDetailEClass = createEClass(14);

		iStandardConfigEClass = createEClass(15);
		createEAttribute(iStandardConfigEClass, 0);
		createEAttribute(iStandardConfigEClass, 1);
		createEAttribute(iStandardConfigEClass, 2);

		generateDDLOptionEClass = createEClass(16);

		changeErrorEClass = createEClass(17);
		createEAttribute(changeErrorEClass, 0);
		createEAttribute(changeErrorEClass, 1);
		createEAttribute(changeErrorEClass, 2);

		cacheIdentifierEClass = createEClass(18);
		createEAttribute(cacheIdentifierEClass, 0);
		createEAttribute(cacheIdentifierEClass, 1);
		createEAttribute(cacheIdentifierEClass, 2);
		createEAttribute(cacheIdentifierEClass, 3);

		// Enums continue the classifier numbering after the 19 classes (ids 0 to 18), so they take
		// ids 19, 20 and 21.
		enumJobTypeEEnum = createEEnum(19);
		runTypeEEnum = createEEnum(20);
		enumJobOptionTypeEEnum = createEEnum(21);

		// The list data type takes the last classifier id, 22.
		eListEDataType = createEDataType(22);
	}

	/**
	 * Guard so the metamodel is initialized only once. A second call would otherwise add duplicate
	 * supertypes, type parameters, operations and literals.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the objects made by createPackageContents: package identity, subpackage, generic
	 * type parameters and their bounds, supertypes, every feature's name, type, default,
	 * multiplicity and flags, the declared operations, and the enum literals. It needs
	 * createPackageContents to have run first on both this package and the options package.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// The name, namespace prefix and namespace URI identify this package in serialized models.
		setName("model");
		setNsPrefix("jobNS");
		setNsURI("http://www.lanronia.com/ChangeManager/5.0");

		// Both lookups rely on the registry already holding these packages, which init() ensures
		// before it calls this method.
		OptionsPackage theOptionsPackage = (OptionsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.lanronia.com/ChangeManager/5.0/options");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Makes the options package a subpackage nested in this one.
		getESubpackages().add(theOptionsPackage);

		// Declares the type parameters ChangeJobItem<S>, ChangeJobResult<S> and EList<T>.
		ETypeParameter changeJobItemEClass_S = addETypeParameter(changeJobItemEClass, "S");
		ETypeParameter changeJobResultEClass_S = addETypeParameter(changeJobResultEClass, "S");
		addETypeParameter(eListEDataType, "T");

		// Bounds: ChangeJobItem's S extends Java Object, and ChangeJobResult's S extends
		// ChangeJobResultDetail.
		EGenericType g1 = createEGenericType(theEcorePackage.getEJavaObject());
		changeJobItemEClass_S.getEBounds().add(g1);
		g1 = createEGenericType(getChangeJobResultDetail());
		changeJobResultEClass_S.getEBounds().add(g1);

		// NotifierData gets INotifierData as its supertype.
		notifierDataEClass.getESuperTypes().add(getINotifierData());

		EGenericType g2;
		// ChangeJobDatasourceItem extends ChangeJobItem<ServerIdentifier>, so it inherits the six
		// item features and binds S, and with it the item's data, to ServerIdentifier.
		g1 = createEGenericType(getChangeJobItem());
		g2 = createEGenericType(getServerIdentifier());
		g1.getETypeArguments().add(g2);
		changeJobDatasourceItemEClass.getEGenericSuperTypes().add(g1);
		// ChangeDatasourceJob extends ChangeJob, and GenerateDDLOption extends the options
		// package's AbstractOption.
		changeDatasourceJobEClass.getESuperTypes().add(this.getChangeJob());
		generateDDLOptionEClass.getESuperTypes().add(theOptionsPackage.getAbstractOption());

		EGenericType ETypeArg_1;
		// ChangeJob is a concrete class whose instance class is the ChangeJob interface.
		initEClass(changeJobEClass, ChangeJob.class, "ChangeJob", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// jobId is an int with default "0" and is unsettable, so it can report whether it was ever
		// set. It is also the class's ID attribute, which EMF uses to identify a job inside a
		// resource.
		initEAttribute(getChangeJob_JobId(), theEcorePackage.getEInt(), "jobId", "0", 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_JobType(), this.getEnumJobType(), "jobType", "", 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The type ChangeJobItem<?> is built as a generic type with an empty wildcard argument;
		// the same pattern recurs for the targets, the operation parameters and the results.
		g1 = createEGenericType(getChangeJobItem());
		ETypeArg_1 = createEGenericType();
		g1.getETypeArguments().add(ETypeArg_1);
		// sourceItem holds at most one item and is a containment reference, so the item is owned
		// by the job and saved inside it.
		initEReference(getChangeJob_SourceItem(), g1, null, "sourceItem", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(getChangeJobItem());
		ETypeArg_1 = createEGenericType();
		g1.getETypeArguments().add(ETypeArg_1);
		// Upper bound -1 means unbounded, so targetItems is a contained list of any length.
		initEReference(getChangeJob_TargetItems(), g1, null, "targetItems", null, 0, -1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_Name(), theEcorePackage.getEString(), "name", "", 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_Description(), theEcorePackage.getEString(), "description", "", 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// canEdit is transient, so it is not saved; a loaded job starts with the default "true".
		initEAttribute(getChangeJob_CanEdit(), theEcorePackage.getEBoolean(), "canEdit", "true", 0, 1, ChangeJob.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// editorId is derived and not changeable, so it is read-only through the model.
		initEAttribute(getChangeJob_EditorId(), theEcorePackage.getEString(), "editorId", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getChangeJob_NotificationDataMap(), this.getNotificationsDataMapEntry(), null, "notificationDataMap", null, 0, -1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_CreationDate(), theEcorePackage.getEDate(), "creationDate", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_ModifiedDate(), theEcorePackage.getEDate(), "modifiedDate", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_RunDate(), theEcorePackage.getEDate(), "runDate", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Builds ChangeJobResult<? extends ChangeJobResultDetail> by giving the wildcard an upper
		// bound, then types results with it. Results are contained in the job, and each one points
		// back through parentJob.
		g1 = createEGenericType(getChangeJobResult());
		ETypeArg_1 = createEGenericType();
		g1.getETypeArguments().add(ETypeArg_1);
		EGenericType g3 = createEGenericType(getChangeJobResultDetail());
		ETypeArg_1.setEUpperBound(g3);
		initEReference(getChangeJob_Results(), g1, this.getChangeJobResult_ParentJob(), "results", null, 0, -1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_ComplianceJob(), theEcorePackage.getEBoolean(), "complianceJob", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getChangeJob_OptionsModel(), theOptionsPackage.getOptionsModel(), null, "optionsModel", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A transient, many-valued attribute of plain Java objects; it is kept in memory but not
		// saved.
		initEAttribute(getChangeJob_DeletedResultsIdentities(), ecorePackage.getEJavaObject(), "deletedResultsIdentities", null, 0, -1, ChangeJob.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// project is transient and derived, so it is neither stored nor saved.
		initEAttribute(getChangeJob_Project(), theEcorePackage.getEString(), "project", null, 0, 1, ChangeJob.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// complianceSupported defaults to "true", while complianceJob and preserveTargetMapping
		// have no default string.
		initEAttribute(getChangeJob_ComplianceSupported(), theEcorePackage.getEBoolean(), "complianceSupported", "true", 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJob_PreserveTargetMapping(), theEcorePackage.getEBoolean(), "preserveTargetMapping", null, 0, 1, ChangeJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The operations below only declare signatures in the metamodel; their behaviour lives in
		// the model's implementation classes. Both validity checks take a ChangeJobItem<?> and
		// return a boolean.
		EOperation op = addEOperation(changeJobEClass, ecorePackage.getEBoolean(), "isValidSourceItem", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(getChangeJobItem());
		ETypeArg_1 = createEGenericType();
		g1.getETypeArguments().add(ETypeArg_1);
		addEParameter(op, g1, "item", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(changeJobEClass, ecorePackage.getEBoolean(), "isValidTargetItem", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(getChangeJobItem());
		ETypeArg_1 = createEGenericType();
		g1.getETypeArguments().add(ETypeArg_1);
		addEParameter(op, g1, "item", 0, 1, IS_UNIQUE, IS_ORDERED);

		// allowMultipleTargets takes no parameters and returns a boolean.
		addEOperation(changeJobEClass, theEcorePackage.getEBoolean(), "allowMultipleTargets", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The notifier getter and setter are keyed by a string notifierId. The setter has a null
		// return type, which declares it as void.
		op = addEOperation(changeJobEClass, this.getNotifierData(), "getNotifierData", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "notifierId", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(changeJobEClass, null, "setNotifierData", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "notifierId", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNotifierData(), "notifierData", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Takes a ChangeJobResult<?> and returns a plain Java object.
		op = addEOperation(changeJobEClass, ecorePackage.getEJavaObject(), "generateDeletedResultIdentity", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(getChangeJobResult());
		ETypeArg_1 = createEGenericType();
		g1.getETypeArguments().add(ETypeArg_1);
		addEParameter(op, g1, "result", 0, 1, IS_UNIQUE, IS_ORDERED);

		// ChangeJobItem is abstract, so it cannot be instantiated; concrete items such as
		// ChangeJobDatasourceItem extend it.
		initEClass(changeJobItemEClass, ChangeJobItem.class, "ChangeJobItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(changeJobItemEClass_S);
		// data is typed by the class's own parameter S, and it is transient and not changeable.
		initEAttribute(getChangeJobItem_Data(), g1, "data", null, 0, 1, ChangeJobItem.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Features name through contentChanged are transient, volatile and derived, so they keep
		// no field and must be computed by the implementation. They are also not changeable, so
		// they have no setters.
		initEAttribute(getChangeJobItem_Name(), theEcorePackage.getEString(), "name", "", 0, 1, ChangeJobItem.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobItem_Source(), theEcorePackage.getEString(), "source", "", 0, 1, ChangeJobItem.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobItem_Type(), theEcorePackage.getEString(), "type", null, 0, 1, ChangeJobItem.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobItem_Version(), theEcorePackage.getEString(), "version", null, 0, 1, ChangeJobItem.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobItem_ContentChanged(), theEcorePackage.getEBoolean(), "contentChanged", null, 0, 1, ChangeJobItem.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// getSupportedTypes returns EList<Class<?>>. Because that return type is generic, it is
		// set afterwards with initEOperation rather than passed to addEOperation. The operation is
		// declared unordered.
		op = addEOperation(changeJobItemEClass, null, "getSupportedTypes", 0, 1, IS_UNIQUE, !IS_ORDERED);
		g1 = createEGenericType(this.getEList());
		ETypeArg_1 = createEGenericType(theEcorePackage.getEJavaClass());
		g1.getETypeArguments().add(ETypeArg_1);
		EGenericType g4 = createEGenericType();
		ETypeArg_1.getETypeArguments().add(g4);
		initEOperation(op, g1);

		// adapt takes a Class<?> and returns an Object.
		op = addEOperation(changeJobItemEClass, theEcorePackage.getEJavaObject(), "adapt", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEJavaClass());
		ETypeArg_1 = createEGenericType();
		g1.getETypeArguments().add(ETypeArg_1);
		addEParameter(op, g1, "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		// init takes one Java object and returns nothing.
		op = addEOperation(changeJobItemEClass, null, "init", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEJavaObject(), "obj", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(changeJobResultEClass, ChangeJobResult.class, "ChangeJobResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// runDate has lower bound 1, so a result is incomplete without a run date.
		initEAttribute(getChangeJobResult_RunDate(), theEcorePackage.getEDate(), "runDate", null, 1, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobResult_RunType(), this.getRunType(), "runType", null, 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ELongObject maps to java.lang.Long, so the elapsed time can be null.
		initEAttribute(getChangeJobResult_RunElapsedTime(), theEcorePackage.getELongObject(), "runElapsedTime", null, 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentJob is the non-containment opposite of the job's results. Setting one side updates
		// the other, so adding a result to a job sets its parentJob.
		initEReference(getChangeJobResult_ParentJob(), this.getChangeJob(), this.getChangeJob_Results(), "parentJob", null, 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobResult_PercentMatched(), theEcorePackage.getEDouble(), "percentMatched", "0", 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(changeJobResultEClass_S);
		// Typed by S, non-containment and proxy-resolving, so the detail object can live in a
		// different resource and be loaded when it is first accessed. The feature name is
		// capitalized as written.
		initEReference(getChangeJobResult_ChangeJobResultDetail(), g1, null, "ChangeJobResultDetail", null, 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getChangeJobResult_ResultName(), ecorePackage.getEString(), "resultName", null, 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobResult_SourceName(), theEcorePackage.getEString(), "sourceName", null, 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobResult_TargetNames(), theEcorePackage.getEString(), "targetNames", null, 0, -1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobResult_HostName(), theEcorePackage.getEString(), "hostName", "", 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeJobResult_ComplianceSupported(), theEcorePackage.getEBoolean(), "complianceSupported", "true", 0, 1, ChangeJobResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A class with Map.Entry as instance class and key and value features is treated by EMF as
		// a map entry. A many-valued containment of it then behaves as a map: for example,
		// notificationDataMap maps a string key to a NotifierData.
		initEClass(eIntegerToBooleanMapEntryEClass, Map.Entry.class, "EIntegerToBooleanMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEIntegerToBooleanMapEntry_Key(), theEcorePackage.getEIntegerObject(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEIntegerToBooleanMapEntry_Value(), theEcorePackage.getEBooleanObject(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(notificationsDataMapEntryEClass, Map.Entry.class, "NotificationsDataMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNotificationsDataMapEntry_Key(), theEcorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value is a containment, so each NotifierData is owned by its map entry.
		initEReference(getNotificationsDataMapEntry_Value(), this.getNotifierData(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(notificationPropertiesMapEntryEClass, Map.Entry.class, "NotificationPropertiesMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNotificationPropertiesMapEntry_Key(), theEcorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotificationPropertiesMapEntry_Value(), theEcorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(notifierDataEClass, NotifierData.class, "NotifierData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// String defaults: reportTypeString "none", runForString and notifyOnString "both". The
		// boolean flags below all default to "false".
		initEAttribute(getNotifierData_ReportTypeString(), theEcorePackage.getEString(), "reportTypeString", "none", 0, 1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNotifierData_ENotificationProperties(), this.getNotificationPropertiesMapEntry(), null, "eNotificationProperties", null, 0, -1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotifierData_RunForString(), theEcorePackage.getEString(), "runForString", "both", 0, 1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotifierData_NotifyOnString(), theEcorePackage.getEString(), "notifyOnString", "both", 0, 1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// notificationThresholds is a many-valued list of strings.
		initEAttribute(getNotifierData_NotificationThresholds(), theEcorePackage.getEString(), "notificationThresholds", null, 0, -1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotifierData_IncludeLogs(), theEcorePackage.getEBoolean(), "includeLogs", "false", 0, 1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotifierData_Enabled(), theEcorePackage.getEBoolean(), "enabled", "false", 0, 1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotifierData_AttachReports(), theEcorePackage.getEBoolean(), "attachReports", "false", 0, 1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotifierData_PublishReports(), theEcorePackage.getEBoolean(), "publishReports", "false", 0, 1, NotifierData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares getNotificationProperties with return type EMap<String,String>, again set
		// through initEOperation because the type is generic; the setter takes the same map type.
		op = addEOperation(notifierDataEClass, null, "getNotificationProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEMap());
		ETypeArg_1 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(ETypeArg_1);
		ETypeArg_1 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(ETypeArg_1);
		initEOperation(op, g1);

		op = addEOperation(notifierDataEClass, null, "setNotificationProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEMap());
		ETypeArg_1 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(ETypeArg_1);
		ETypeArg_1 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(ETypeArg_1);
		addEParameter(op, g1, "properties", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The report-type, run-for and notify-on accessors are typed by the external enum
		// classifiers declared further down.
		addEOperation(notifierDataEClass, this.getNotificationReportType(), "getReportType", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(notifierDataEClass, null, "setReportType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNotificationReportType(), "reportType", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(notifierDataEClass, this.getNotificationRunFor(), "getRunFor", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(notifierDataEClass, null, "setRunFor", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNotificationRunFor(), "runFor", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(notifierDataEClass, null, "setNotificationProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(notifierDataEClass, this.getNotificationOnlyOn(), "getNotificationOn", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(notifierDataEClass, null, "setNotificationOn", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNotificationOnlyOn(), "on", 0, 1, IS_UNIQUE, IS_ORDERED);

		// These five classifiers are registered as abstract interfaces with existing Java types
		// and no generated instance class, so the model can refer to them as types without owning
		// their code.
		initEClass(iNotifierDataEClass, INotifierData.class, "INotifierData", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(notificationReportTypeEClass, NotificationReportTypeEnum.class, "NotificationReportType", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(notificationRunForEClass, NotificationRunForEnum.class, "NotificationRunFor", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(notificationOnlyOnEClass, NotificationOnlyEnum.class, "NotificationOnlyOn", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(serverIdentifierEClass, ServerIdentifier.class, "ServerIdentifier", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(changeJobDatasourceItemEClass, ChangeJobDatasourceItem.class, "ChangeJobDatasourceItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// uniqueIdentifier is the only attribute declared on the datasource item itself; the rest
		// come from ChangeJobItem.
		initEAttribute(getChangeJobDatasourceItem_UniqueIdentifier(), theEcorePackage.getEString(), "uniqueIdentifier", null, 0, 1, ChangeJobDatasourceItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ChangeDatasourceJob and ChangeJobResultDetail are concrete classes with no features of
		// their own.
		initEClass(changeDatasourceJobEClass, ChangeDatasourceJob.class, "ChangeDatasourceJob", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(changeJobResultDetailEClass, ChangeJobResultDetail.class, "ChangeJobResultDetail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// IStandardConfig is an abstract interface that still has an instance class of its own;
		// its project attribute is transient and derived like the job's.
		initEClass(iStandardConfigEClass, IStandardConfig.class, "IStandardConfig", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIStandardConfig_Name(), theEcorePackage.getEString(), "name", null, 0, 1, IStandardConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIStandardConfig_Description(), theEcorePackage.getEString(), "description", null, 0, 1, IStandardConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIStandardConfig_Project(), theEcorePackage.getEString(), "project", null, 0, 1, IStandardConfig.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// GenerateDDLOption adds nothing to the AbstractOption it extends.
		initEClass(generateDDLOptionEClass, GenerateDDLOption.class, "GenerateDDLOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(changeErrorEClass, ChangeError.class, "ChangeError", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getChangeError_Message(), theEcorePackage.getEString(), "message", null, 0, 1, ChangeError.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChangeError_StackTrace(), theEcorePackage.getEString(), "stackTrace", null, 0, 1, ChangeError.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ChangeError records a message, a stack trace string and a date.
		initEAttribute(getChangeError_Date(), theEcorePackage.getEDate(), "date", null, 0, 1, ChangeError.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacheIdentifierEClass, CacheIdentifier.class, "CacheIdentifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCacheIdentifier_CacheName(), ecorePackage.getEString(), "cacheName", null, 0, 1, CacheIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheIdentifier_ProjectName(), ecorePackage.getEString(), "projectName", null, 0, 1, CacheIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheIdentifier_JobName(), ecorePackage.getEString(), "jobName", null, 0, 1, CacheIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheIdentifier_IndexCacheName(), ecorePackage.getEString(), "indexCacheName", null, 0, 1, CacheIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in this order, which sets their positions within the enum; their
		// values come from the Java literal constants.
		initEEnum(enumJobTypeEEnum, EnumJobType.class, "EnumJobType"); //$NON-NLS-1$
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.SCHEMA_MIGRATION_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.CONFIG_ARCHIVE_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.CONFIG_COMPARE_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.DATA_COMPARE_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.SCHEMA_COMPARE_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.SCHEMA_ARCHIVE_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.MASKER_EXTRACT_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.PUBLISHED_DATASOURCE_LITERAL);
		addEEnumLiteral(enumJobTypeEEnum, EnumJobType.CONFIG_STANDARD_LITERAL);

		initEEnum(runTypeEEnum, RunType.class, "RunType"); //$NON-NLS-1$
		// RunType has two literals, and EnumJobOptionType below has one.
		addEEnumLiteral(runTypeEEnum, RunType.WORKBENCH);
		addEEnumLiteral(runTypeEEnum, RunType.COMMANDLINE);

		initEEnum(enumJobOptionTypeEEnum, EnumJobOptionType.class, "EnumJobOptionType"); //$NON-NLS-1$
		addEEnumLiteral(enumJobOptionTypeEEnum, EnumJobOptionType.SCHEMA_COMPARE_OPTION);

		// Maps the EList data type to java.util.List and marks it serializable.
		initEDataType(eListEDataType, List.class, "EList", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Puts the package into a resource under its namespace URI, so references from model files
		// to these classifiers can be written and resolved through that URI.
		createResource("http://www.lanronia.com/ChangeManager/5.0");
	}

}
