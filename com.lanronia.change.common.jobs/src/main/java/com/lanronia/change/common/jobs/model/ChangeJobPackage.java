/*
 * Describes a metamodel of change jobs, their items, run results, notifier settings, errors and
 * cache identifiers as an EMF package. Integer constants give each classifier an ID and each
 * structural feature an ID within its class. Getter methods return the matching EClass,
 * EAttribute, EReference, EEnum and EDataType objects. The single instance comes from
 * ChangeJobPackageImpl.init(), and the nested Literals interface copies the getters' results into
 * constants. Reflective access by number, such as a get or set by feature ID or a switch on
 * classifier ID, only works while these integers agree with the objects the getters return.
 */
package com.lanronia.change.common.jobs.model;

import com.lanronia.change.common.jobs.model.impl.ChangeJobPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because it extends EPackage, callers also get the generic lookups, such as
 * getEClassifier(String) and getNsURI(), alongside these typed getters.
 */
public interface ChangeJobPackage extends EPackage {

	/**
	 * EMF matches serialized models to a package by its namespace URI. A document saved under one
	 * URI value is therefore not recognized as this package under another.
	 */
	public static final String eNAME = "model";
	public static final String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0";
	public static final String eNS_PREFIX = "jobNS";
	/**
	 * Evaluated once, when this interface is first initialized, and every getter below is called
	 * on this one object. Reading any constant in Literals forces this line to run first, because
	 * those constants are computed from eINSTANCE.
	 */
	ChangeJobPackage eINSTANCE = ChangeJobPackageImpl.init();
	/**
	 * Classifier IDs run without gaps from CHANGE_JOB at 0 to ELIST at 22, one for each getter
	 * below that returns an EClass, EEnum or EDataType (23 in all). EMF treats a classifier ID as
	 * that classifier's position in getEClassifiers().
	 */
	int CHANGE_JOB = 0;
	/**
	 * A feature ID is the feature's position among its class's structural features, in the same
	 * order as the getChangeJob_* getters. CHANGE_JOB__NAME = 4 is the fifth feature, so a
	 * reflective get with ID 4 on a change job reads its name.
	 */
	int CHANGE_JOB__JOB_ID = 0;
	int CHANGE_JOB__JOB_TYPE = 1;
	int CHANGE_JOB__SOURCE_ITEM = 2;
	int CHANGE_JOB__TARGET_ITEMS = 3;
	int CHANGE_JOB__NAME = 4;
	int CHANGE_JOB__DESCRIPTION = 5;
	int CHANGE_JOB__CAN_EDIT = 6;
	int CHANGE_JOB__EDITOR_ID = 7;
	int CHANGE_JOB__NOTIFICATION_DATA_MAP = 8;
	int CHANGE_JOB__CREATION_DATE = 9;
	int CHANGE_JOB__MODIFIED_DATE = 10;
	int CHANGE_JOB__RUN_DATE = 11;
	int CHANGE_JOB__RESULTS = 12;
	int CHANGE_JOB__COMPLIANCE_JOB = 13;
	int CHANGE_JOB__OPTIONS_MODEL = 14;
	int CHANGE_JOB__DELETED_RESULTS_IDENTITIES = 15;
	int CHANGE_JOB__PROJECT = 16;
	int CHANGE_JOB__COMPLIANCE_SUPPORTED = 17;
	int CHANGE_JOB__PRESERVE_TARGET_MAPPING = 18;
	/**
	 * Every FEATURE_COUNT in this interface is one more than the highest feature ID of its class:
	 * here 18 + 1 = 19. Classes with no features have a count of 0.
	 */
	int CHANGE_JOB_FEATURE_COUNT = 19;
	/**
	 * Classifier 1 has six attributes, numbered 0 to 5, and no references, as the
	 * getChangeJobItem_* return types show.
	 */
	int CHANGE_JOB_ITEM = 1;
	int CHANGE_JOB_ITEM__DATA = 0;
	int CHANGE_JOB_ITEM__NAME = 1;
	int CHANGE_JOB_ITEM__SOURCE = 2;
	int CHANGE_JOB_ITEM__TYPE = 3;
	int CHANGE_JOB_ITEM__VERSION = 4;
	int CHANGE_JOB_ITEM__CONTENT_CHANGED = 5;
	int CHANGE_JOB_ITEM_FEATURE_COUNT = 6;
	/**
	 * PARENT_JOB (3) and CHANGE_JOB_RESULT_DETAIL (5) are the only references of this class, per
	 * the EReference getters below. The other nine features are attributes. Count check: last ID
	 * 10 + 1 = 11.
	 */
	int CHANGE_JOB_RESULT = 2;
	int CHANGE_JOB_RESULT__RUN_DATE = 0;
	int CHANGE_JOB_RESULT__RUN_TYPE = 1;
	int CHANGE_JOB_RESULT__RUN_ELAPSED_TIME = 2;
	int CHANGE_JOB_RESULT__PARENT_JOB = 3;
	int CHANGE_JOB_RESULT__PERCENT_MATCHED = 4;
	int CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL = 5;
	int CHANGE_JOB_RESULT__RESULT_NAME = 6;
	int CHANGE_JOB_RESULT__SOURCE_NAME = 7;
	int CHANGE_JOB_RESULT__TARGET_NAMES = 8;
	int CHANGE_JOB_RESULT__HOST_NAME = 9;
	int CHANGE_JOB_RESULT__COMPLIANCE_SUPPORTED = 10;
	int CHANGE_JOB_RESULT_FEATURE_COUNT = 11;
	/**
	 * Classifiers 3, 4 and 5 each have exactly a KEY feature at 0 and a VALUE feature at 1. That
	 * is the shape EMF requires of entry classes that back an EMap.
	 */
	int EINTEGER_TO_BOOLEAN_MAP_ENTRY = 3;
	int EINTEGER_TO_BOOLEAN_MAP_ENTRY__KEY = 0;
	int EINTEGER_TO_BOOLEAN_MAP_ENTRY__VALUE = 1;
	int EINTEGER_TO_BOOLEAN_MAP_ENTRY_FEATURE_COUNT = 2;
	/**
	 * Here VALUE is a reference (getNotificationsDataMapEntry_Value returns EReference), so each
	 * entry points to an object. The other two map entries hold a plain attribute value.
	 */
	int NOTIFICATIONS_DATA_MAP_ENTRY = 4;
	int NOTIFICATIONS_DATA_MAP_ENTRY__KEY = 0;
	int NOTIFICATIONS_DATA_MAP_ENTRY__VALUE = 1;
	int NOTIFICATIONS_DATA_MAP_ENTRY_FEATURE_COUNT = 2;
	int NOTIFICATION_PROPERTIES_MAP_ENTRY = 5;
	int NOTIFICATION_PROPERTIES_MAP_ENTRY__KEY = 0;
	int NOTIFICATION_PROPERTIES_MAP_ENTRY__VALUE = 1;
	int NOTIFICATION_PROPERTIES_MAP_ENTRY_FEATURE_COUNT = 2;
	/**
	 * INOTIFIER_DATA is declared before NOTIFIER_DATA but has the higher ID, 7 against 6. IDs
	 * follow classifier order in the package, not the order of these lines, so look a classifier
	 * up by its constant rather than by counting declarations.
	 */
	int INOTIFIER_DATA = 7;
	int INOTIFIER_DATA_FEATURE_COUNT = 0;
	/**
	 * Of NOTIFIER_DATA's nine features, only ENOTIFICATION_PROPERTIES (1) is a reference; the
	 * other eight are attributes.
	 */
	int NOTIFIER_DATA = 6;
	int NOTIFIER_DATA__REPORT_TYPE_STRING = 0;
	int NOTIFIER_DATA__ENOTIFICATION_PROPERTIES = 1;
	int NOTIFIER_DATA__RUN_FOR_STRING = 2;
	int NOTIFIER_DATA__NOTIFY_ON_STRING = 3;
	int NOTIFIER_DATA__NOTIFICATION_THRESHOLDS = 4;
	int NOTIFIER_DATA__INCLUDE_LOGS = 5;
	int NOTIFIER_DATA__ENABLED = 6;
	int NOTIFIER_DATA__ATTACH_REPORTS = 7;
	int NOTIFIER_DATA__PUBLISH_REPORTS = 8;
	int NOTIFIER_DATA_FEATURE_COUNT = 9;
	/**
	 * Classifiers 8 to 11 carry no features, so an instance has nothing to get or set
	 * reflectively. The same holds for INOTIFIER_DATA (7) and CHANGE_JOB_RESULT_DETAIL (14).
	 */
	int NOTIFICATION_REPORT_TYPE = 8;
	int NOTIFICATION_REPORT_TYPE_FEATURE_COUNT = 0;
	int NOTIFICATION_RUN_FOR = 9;
	int NOTIFICATION_RUN_FOR_FEATURE_COUNT = 0;
	int NOTIFICATION_ONLY_ON = 10;
	int NOTIFICATION_ONLY_ON_FEATURE_COUNT = 0;
	int SERVER_IDENTIFIER = 11;
	int SERVER_IDENTIFIER_FEATURE_COUNT = 0;
	/**
	 * IDs 12 to 15 are declared together, ahead of their feature tables, which follow in the same
	 * order. CHANGE_JOB_RESULT_DETAIL has no features, so its only entry is the zero count.
	 */
	int CHANGE_JOB_DATASOURCE_ITEM = 12;
	int CHANGE_DATASOURCE_JOB = 13;
	int CHANGE_JOB_RESULT_DETAIL = 14;
	int ISTANDARD_CONFIG = 15;
	/**
	 * Numbers 0 to 5 repeat CHANGE_JOB_ITEM's feature by feature, and UNIQUE_IDENTIFIER adds ID 6.
	 * Only that added feature has its own getter in this interface.
	 */
	int CHANGE_JOB_DATASOURCE_ITEM__DATA = 0;
	int CHANGE_JOB_DATASOURCE_ITEM__NAME = 1;
	int CHANGE_JOB_DATASOURCE_ITEM__SOURCE = 2;
	int CHANGE_JOB_DATASOURCE_ITEM__TYPE = 3;
	int CHANGE_JOB_DATASOURCE_ITEM__VERSION = 4;
	int CHANGE_JOB_DATASOURCE_ITEM__CONTENT_CHANGED = 5;
	int CHANGE_JOB_DATASOURCE_ITEM__UNIQUE_IDENTIFIER = 6;
	int CHANGE_JOB_DATASOURCE_ITEM_FEATURE_COUNT = 7;
	/**
	 * These IDs match CHANGE_JOB's one for one, from JOB_ID at 0 through PRESERVE_TARGET_MAPPING
	 * at 18, with a count of 19. If CHANGE_JOB's numbering changes, this table has to change with
	 * it for the shared IDs to stay equal.
	 */
	int CHANGE_DATASOURCE_JOB__JOB_ID = 0;
	int CHANGE_DATASOURCE_JOB__JOB_TYPE = 1;
	int CHANGE_DATASOURCE_JOB__SOURCE_ITEM = 2;
	int CHANGE_DATASOURCE_JOB__TARGET_ITEMS = 3;
	int CHANGE_DATASOURCE_JOB__NAME = 4;
	int CHANGE_DATASOURCE_JOB__DESCRIPTION = 5;
	int CHANGE_DATASOURCE_JOB__CAN_EDIT = 6;
	int CHANGE_DATASOURCE_JOB__EDITOR_ID = 7;
	int CHANGE_DATASOURCE_JOB__NOTIFICATION_DATA_MAP = 8;
	int CHANGE_DATASOURCE_JOB__CREATION_DATE = 9;
	int CHANGE_DATASOURCE_JOB__MODIFIED_DATE = 10;
	int CHANGE_DATASOURCE_JOB__RUN_DATE = 11;
	int CHANGE_DATASOURCE_JOB__RESULTS = 12;
	int CHANGE_DATASOURCE_JOB__COMPLIANCE_JOB = 13;
	int CHANGE_DATASOURCE_JOB__OPTIONS_MODEL = 14;
	int CHANGE_DATASOURCE_JOB__DELETED_RESULTS_IDENTITIES = 15;
	int CHANGE_DATASOURCE_JOB__PROJECT = 16;
	int CHANGE_DATASOURCE_JOB__COMPLIANCE_SUPPORTED = 17;
	int CHANGE_DATASOURCE_JOB__PRESERVE_TARGET_MAPPING = 18;
	int CHANGE_DATASOURCE_JOB_FEATURE_COUNT = 19;
	int CHANGE_JOB_RESULT_DETAIL_FEATURE_COUNT = 0;
	/**
	 * Three attributes (name, description, project), each with its own getter below.
	 */
	int ISTANDARD_CONFIG__NAME = 0;
	int ISTANDARD_CONFIG__DESCRIPTION = 1;
	int ISTANDARD_CONFIG__PROJECT = 2;
	int ISTANDARD_CONFIG_FEATURE_COUNT = 3;
	/**
	 * Classifier 16 has two features, NAME at 0 and VALUE at 1, giving a count of 2.
	 */
	int GENERATE_DDL_OPTION = 16;
	int GENERATE_DDL_OPTION__NAME = 0;
	int GENERATE_DDL_OPTION__VALUE = 1;
	int GENERATE_DDL_OPTION_FEATURE_COUNT = 2;
	/**
	 * All three ChangeError features (message, stack trace, date) are attributes, per the getters
	 * below.
	 */
	int CHANGE_ERROR = 17;
	int CHANGE_ERROR__MESSAGE = 0;
	int CHANGE_ERROR__STACK_TRACE = 1;
	int CHANGE_ERROR__DATE = 2;
	int CHANGE_ERROR_FEATURE_COUNT = 3;
	/**
	 * Four attributes, each with its own getter below; the count is 3 + 1 = 4.
	 */
	int CACHE_IDENTIFIER = 18;
	int CACHE_IDENTIFIER__CACHE_NAME = 0;
	int CACHE_IDENTIFIER__PROJECT_NAME = 1;
	int CACHE_IDENTIFIER__JOB_NAME = 2;
	int CACHE_IDENTIFIER__INDEX_CACHE_NAME = 3;
	int CACHE_IDENTIFIER_FEATURE_COUNT = 4;
	/**
	 * IDs 19 to 21 are enumerations and 22 is a data type. None of them are classes, so none has
	 * feature IDs or a FEATURE_COUNT.
	 */
	int ENUM_JOB_TYPE = 19;
	int RUN_TYPE = 20;
	int ENUM_JOB_OPTION_TYPE = 21;
	int ELIST = 22;

	/**
	 * Each getter returns the model object named by the constant with the same stem. For example,
	 * getChangeJob() is classifier 0 and getChangeJob_JobId() is its feature 0.
	 */
	EClass getChangeJob();

	EAttribute getChangeJob_JobId();

	EAttribute getChangeJob_JobType();

	/**
	 * Five of a change job's features are references: source item, target items, notification data
	 * map, results and options model. The rest are attributes.
	 */
	EReference getChangeJob_SourceItem();

	EReference getChangeJob_TargetItems();

	EAttribute getChangeJob_Name();

	EAttribute getChangeJob_Description();

	EAttribute getChangeJob_CanEdit();

	EAttribute getChangeJob_EditorId();

	EReference getChangeJob_NotificationDataMap();

	EAttribute getChangeJob_CreationDate();

	EAttribute getChangeJob_ModifiedDate();

	EAttribute getChangeJob_RunDate();

	EReference getChangeJob_Results();

	EAttribute getChangeJob_ComplianceJob();

	EReference getChangeJob_OptionsModel();

	EAttribute getChangeJob_DeletedResultsIdentities();

	EAttribute getChangeJob_Project();

	EAttribute getChangeJob_ComplianceSupported();

	EAttribute getChangeJob_PreserveTargetMapping();

	/**
	 * Only the attribute getters for CHANGE_JOB_ITEM appear here, matching its six feature IDs in
	 * order.
	 */
	EClass getChangeJobItem();

	EAttribute getChangeJobItem_Data();

	EAttribute getChangeJobItem_Name();

	EAttribute getChangeJobItem_Source();

	EAttribute getChangeJobItem_Type();

	EAttribute getChangeJobItem_Version();

	EAttribute getChangeJobItem_ContentChanged();

	EClass getChangeJobResult();

	EAttribute getChangeJobResult_RunDate();

	EAttribute getChangeJobResult_RunType();

	EAttribute getChangeJobResult_RunElapsedTime();

	EReference getChangeJobResult_ParentJob();

	EAttribute getChangeJobResult_PercentMatched();

	EReference getChangeJobResult_ChangeJobResultDetail();

	EAttribute getChangeJobResult_ResultName();

	EAttribute getChangeJobResult_SourceName();

	EAttribute getChangeJobResult_TargetNames();

	EAttribute getChangeJobResult_HostName();

	EAttribute getChangeJobResult_ComplianceSupported();

	/**
	 * The entry-class getters return an EClass whose key and value features follow at IDs 0 and 1.
	 */
	EClass getEIntegerToBooleanMapEntry();

	EAttribute getEIntegerToBooleanMapEntry_Key();

	EAttribute getEIntegerToBooleanMapEntry_Value();

	EClass getNotificationsDataMapEntry();

	EAttribute getNotificationsDataMapEntry_Key();

	EReference getNotificationsDataMapEntry_Value();

	EClass getNotificationPropertiesMapEntry();

	EAttribute getNotificationPropertiesMapEntry_Key();

	EAttribute getNotificationPropertiesMapEntry_Value();

	EClass getNotifierData();

	EAttribute getNotifierData_ReportTypeString();

	EReference getNotifierData_ENotificationProperties();

	EAttribute getNotifierData_RunForString();

	EAttribute getNotifierData_NotifyOnString();

	EAttribute getNotifierData_NotificationThresholds();

	EAttribute getNotifierData_IncludeLogs();

	EAttribute getNotifierData_Enabled();

	EAttribute getNotifierData_AttachReports();

	EAttribute getNotifierData_PublishReports();

	/**
	 * INOTIFIER_DATA and the four classes that follow have no feature getters, consistent with
	 * their zero feature counts.
	 */
	EClass getINotifierData();

	EClass getNotificationReportType();

	EClass getNotificationRunFor();

	EClass getNotificationOnlyOn();

	EClass getServerIdentifier();

	EClass getChangeJobDatasourceItem();

	/**
	 * The only feature getter for the datasource item; the unique identifier is feature 6.
	 */
	EAttribute getChangeJobDatasourceItem_UniqueIdentifier();

	/**
	 * CHANGE_DATASOURCE_JOB has no feature getters of its own, although it has nineteen feature
	 * IDs above.
	 */
	EClass getChangeDatasourceJob();

	EClass getChangeJobResultDetail();

	EClass getIStandardConfig();

	EAttribute getIStandardConfig_Name();

	EAttribute getIStandardConfig_Description();

	EAttribute getIStandardConfig_Project();

	EClass getGenerateDDLOption();

	EClass getChangeError();

	EAttribute getChangeError_Message();

	EAttribute getChangeError_StackTrace();

	EAttribute getChangeError_Date();

	EClass getCacheIdentifier();

	EAttribute getCacheIdentifier_CacheName();

	EAttribute getCacheIdentifier_ProjectName();

	EAttribute getCacheIdentifier_JobName();

	EAttribute getCacheIdentifier_IndexCacheName();

	/**
	 * The three enumerations are classifiers 19, 20 and 21, so they are typed as EEnum rather than
	 * EClass.
	 */
	EEnum getEnumJobType();

	EEnum getRunType();

	EEnum getEnumJobOptionType();

	/**
	 * Returned as an EDataType; it is classifier 22, the last one.
	 */
	EDataType getEList();

	/**
	 * Returns the ChangeJobFactory linked to this package.
	 */
	ChangeJobFactory getChangeJobFactory();

	/**
	 * Each constant holds the result of the matching getter, fetched once when Literals is first
	 * used. Since every line reads eINSTANCE, touching any constant here initializes the outer
	 * interface and runs init() first.
	 */
	public interface Literals {

		/**
		 * Constants keep the outer interface's names, but here they hold model objects instead of
		 * integer IDs. CHANGE_JOB in this interface is the EClass, while
		 * ChangeJobPackage.CHANGE_JOB is the number 0.
		 */
		EClass CHANGE_JOB = eINSTANCE.getChangeJob();
		EAttribute CHANGE_JOB__JOB_ID = eINSTANCE.getChangeJob_JobId();
		EAttribute CHANGE_JOB__JOB_TYPE = eINSTANCE.getChangeJob_JobType();
		EReference CHANGE_JOB__SOURCE_ITEM = eINSTANCE.getChangeJob_SourceItem();
		EReference CHANGE_JOB__TARGET_ITEMS = eINSTANCE.getChangeJob_TargetItems();
		EAttribute CHANGE_JOB__NAME = eINSTANCE.getChangeJob_Name();
		EAttribute CHANGE_JOB__DESCRIPTION = eINSTANCE.getChangeJob_Description();
		EAttribute CHANGE_JOB__CAN_EDIT = eINSTANCE.getChangeJob_CanEdit();
		EAttribute CHANGE_JOB__EDITOR_ID = eINSTANCE.getChangeJob_EditorId();
		EReference CHANGE_JOB__NOTIFICATION_DATA_MAP = eINSTANCE.getChangeJob_NotificationDataMap();
		EAttribute CHANGE_JOB__CREATION_DATE = eINSTANCE.getChangeJob_CreationDate();
		EAttribute CHANGE_JOB__MODIFIED_DATE = eINSTANCE.getChangeJob_ModifiedDate();
		EAttribute CHANGE_JOB__RUN_DATE = eINSTANCE.getChangeJob_RunDate();
		EReference CHANGE_JOB__RESULTS = eINSTANCE.getChangeJob_Results();
		EAttribute CHANGE_JOB__COMPLIANCE_JOB = eINSTANCE.getChangeJob_ComplianceJob();
		EReference CHANGE_JOB__OPTIONS_MODEL = eINSTANCE.getChangeJob_OptionsModel();
		EAttribute CHANGE_JOB__DELETED_RESULTS_IDENTITIES = eINSTANCE.getChangeJob_DeletedResultsIdentities();
		EAttribute CHANGE_JOB__PROJECT = eINSTANCE.getChangeJob_Project();
		EAttribute CHANGE_JOB__COMPLIANCE_SUPPORTED = eINSTANCE.getChangeJob_ComplianceSupported();
		EAttribute CHANGE_JOB__PRESERVE_TARGET_MAPPING = eINSTANCE.getChangeJob_PreserveTargetMapping();
		EClass CHANGE_JOB_ITEM = eINSTANCE.getChangeJobItem();
		EAttribute CHANGE_JOB_ITEM__DATA = eINSTANCE.getChangeJobItem_Data();
		EAttribute CHANGE_JOB_ITEM__NAME = eINSTANCE.getChangeJobItem_Name();
		EAttribute CHANGE_JOB_ITEM__SOURCE = eINSTANCE.getChangeJobItem_Source();
		EAttribute CHANGE_JOB_ITEM__TYPE = eINSTANCE.getChangeJobItem_Type();
		EAttribute CHANGE_JOB_ITEM__VERSION = eINSTANCE.getChangeJobItem_Version();
		EAttribute CHANGE_JOB_ITEM__CONTENT_CHANGED = eINSTANCE.getChangeJobItem_ContentChanged();
		EClass CHANGE_JOB_RESULT = eINSTANCE.getChangeJobResult();
		EAttribute CHANGE_JOB_RESULT__RUN_DATE = eINSTANCE.getChangeJobResult_RunDate();
		EAttribute CHANGE_JOB_RESULT__RUN_TYPE = eINSTANCE.getChangeJobResult_RunType();
		EAttribute CHANGE_JOB_RESULT__RUN_ELAPSED_TIME = eINSTANCE.getChangeJobResult_RunElapsedTime();
		EReference CHANGE_JOB_RESULT__PARENT_JOB = eINSTANCE.getChangeJobResult_ParentJob();
		EAttribute CHANGE_JOB_RESULT__PERCENT_MATCHED = eINSTANCE.getChangeJobResult_PercentMatched();
		EReference CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL = eINSTANCE.getChangeJobResult_ChangeJobResultDetail();
		EAttribute CHANGE_JOB_RESULT__RESULT_NAME = eINSTANCE.getChangeJobResult_ResultName();
		EAttribute CHANGE_JOB_RESULT__SOURCE_NAME = eINSTANCE.getChangeJobResult_SourceName();
		EAttribute CHANGE_JOB_RESULT__TARGET_NAMES = eINSTANCE.getChangeJobResult_TargetNames();
		EAttribute CHANGE_JOB_RESULT__HOST_NAME = eINSTANCE.getChangeJobResult_HostName();
		EAttribute CHANGE_JOB_RESULT__COMPLIANCE_SUPPORTED = eINSTANCE.getChangeJobResult_ComplianceSupported();
		/**
		 * These map-entry constants hold the EClass and its key and value features, in the same
		 * order as the integer IDs 3 to 5.
		 */
		EClass EINTEGER_TO_BOOLEAN_MAP_ENTRY = eINSTANCE.getEIntegerToBooleanMapEntry();
		EAttribute EINTEGER_TO_BOOLEAN_MAP_ENTRY__KEY = eINSTANCE.getEIntegerToBooleanMapEntry_Key();
		EAttribute EINTEGER_TO_BOOLEAN_MAP_ENTRY__VALUE = eINSTANCE.getEIntegerToBooleanMapEntry_Value();
		EClass NOTIFICATIONS_DATA_MAP_ENTRY = eINSTANCE.getNotificationsDataMapEntry();
		EAttribute NOTIFICATIONS_DATA_MAP_ENTRY__KEY = eINSTANCE.getNotificationsDataMapEntry_Key();
		EReference NOTIFICATIONS_DATA_MAP_ENTRY__VALUE = eINSTANCE.getNotificationsDataMapEntry_Value();
		EClass NOTIFICATION_PROPERTIES_MAP_ENTRY = eINSTANCE.getNotificationPropertiesMapEntry();
		EAttribute NOTIFICATION_PROPERTIES_MAP_ENTRY__KEY = eINSTANCE.getNotificationPropertiesMapEntry_Key();
		EAttribute NOTIFICATION_PROPERTIES_MAP_ENTRY__VALUE = eINSTANCE.getNotificationPropertiesMapEntry_Value();
		EClass NOTIFIER_DATA = eINSTANCE.getNotifierData();
		EAttribute NOTIFIER_DATA__REPORT_TYPE_STRING = eINSTANCE.getNotifierData_ReportTypeString();
		EReference NOTIFIER_DATA__ENOTIFICATION_PROPERTIES = eINSTANCE.getNotifierData_ENotificationProperties();
		EAttribute NOTIFIER_DATA__RUN_FOR_STRING = eINSTANCE.getNotifierData_RunForString();
		EAttribute NOTIFIER_DATA__NOTIFY_ON_STRING = eINSTANCE.getNotifierData_NotifyOnString();
		EAttribute NOTIFIER_DATA__NOTIFICATION_THRESHOLDS = eINSTANCE.getNotifierData_NotificationThresholds();
		EAttribute NOTIFIER_DATA__INCLUDE_LOGS = eINSTANCE.getNotifierData_IncludeLogs();
		EAttribute NOTIFIER_DATA__ENABLED = eINSTANCE.getNotifierData_Enabled();
		EAttribute NOTIFIER_DATA__ATTACH_REPORTS = eINSTANCE.getNotifierData_AttachReports();
		EAttribute NOTIFIER_DATA__PUBLISH_REPORTS = eINSTANCE.getNotifierData_PublishReports();
		/**
		 * INOTIFIER_DATA is listed after NOTIFIER_DATA here, following the getters rather than the
		 * integer IDs 6 and 7.
		 */
		EClass INOTIFIER_DATA = eINSTANCE.getINotifierData();
		EClass NOTIFICATION_REPORT_TYPE = eINSTANCE.getNotificationReportType();
		EClass NOTIFICATION_RUN_FOR = eINSTANCE.getNotificationRunFor();
		EClass NOTIFICATION_ONLY_ON = eINSTANCE.getNotificationOnlyOn();
		EClass SERVER_IDENTIFIER = eINSTANCE.getServerIdentifier();
		EClass CHANGE_JOB_DATASOURCE_ITEM = eINSTANCE.getChangeJobDatasourceItem();
		EAttribute CHANGE_JOB_DATASOURCE_ITEM__UNIQUE_IDENTIFIER = eINSTANCE.getChangeJobDatasourceItem_UniqueIdentifier();
		EClass CHANGE_DATASOURCE_JOB = eINSTANCE.getChangeDatasourceJob();
		EClass CHANGE_JOB_RESULT_DETAIL = eINSTANCE.getChangeJobResultDetail();
		EClass ISTANDARD_CONFIG = eINSTANCE.getIStandardConfig();
		EAttribute ISTANDARD_CONFIG__NAME = eINSTANCE.getIStandardConfig_Name();
		EAttribute ISTANDARD_CONFIG__DESCRIPTION = eINSTANCE.getIStandardConfig_Description();
		EAttribute ISTANDARD_CONFIG__PROJECT = eINSTANCE.getIStandardConfig_Project();
		EClass GENERATE_DDL_OPTION = eINSTANCE.getGenerateDDLOption();
		EClass CHANGE_ERROR = eINSTANCE.getChangeError();
		EAttribute CHANGE_ERROR__MESSAGE = eINSTANCE.getChangeError_Message();
		EAttribute CHANGE_ERROR__STACK_TRACE = eINSTANCE.getChangeError_StackTrace();
		EAttribute CHANGE_ERROR__DATE = eINSTANCE.getChangeError_Date();
		EClass CACHE_IDENTIFIER = eINSTANCE.getCacheIdentifier();
		EAttribute CACHE_IDENTIFIER__CACHE_NAME = eINSTANCE.getCacheIdentifier_CacheName();
		EAttribute CACHE_IDENTIFIER__PROJECT_NAME = eINSTANCE.getCacheIdentifier_ProjectName();
		EAttribute CACHE_IDENTIFIER__JOB_NAME = eINSTANCE.getCacheIdentifier_JobName();
		EAttribute CACHE_IDENTIFIER__INDEX_CACHE_NAME = eINSTANCE.getCacheIdentifier_IndexCacheName();
		EEnum ENUM_JOB_TYPE = eINSTANCE.getEnumJobType();
		EEnum RUN_TYPE = eINSTANCE.getRunType();
		EEnum ENUM_JOB_OPTION_TYPE = eINSTANCE.getEnumJobOptionType();
		/**
		 * ELIST is the data type, classifier 22, and the last entry in both this interface and the
		 * integer IDs.
		 */
		EDataType ELIST = eINSTANCE.getEList();
	}
}
