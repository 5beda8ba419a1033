/*
 * Describes a task model's structure in EMF terms: ten classes, from connector indexes and links
 * between components up to task definitions, logical datasources, attachments and undo/redo tags,
 * each with a class ID and numbered features. Code that handles model objects reflectively uses
 * the int constants as fixed IDs, while the getters and the nested Literals interface return the
 * matching EClass, EAttribute and EReference objects. All those objects are read from the single
 * eINSTANCE, so touching any Literals field initialises the package first, whereas reading the int
 * constants does not, since they are compile-time constants inlined at each use.
 */
package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.task.impl.TaskPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extending EPackage means the instance also answers the generic EPackage queries, such as name,
 * namespace URI and classifier list, alongside the typed getters declared here.
 */
public interface TaskPackage extends EPackage {

	/**
	 * Package name, namespace URI and prefix; EMF uses the URI to find the package in its registry
	 * and to match namespaces in serialized models, so changing it stops documents saved under the
	 * old URI from resolving to this package.
	 */
	String eNAME = "task";
	String eNS_URI = "com/lanronia/change/dt/emf/model/shared/dt/task";
	String eNS_PREFIX = "dt";

	/**
	 * The shared package instance, built by TaskPackageImpl.init(); as this field is not a
	 * compile-time constant, the first read of it initialises the TaskPackage interface and runs
	 * that call.
	 */
	TaskPackage eINSTANCE = TaskPackageImpl.init();

	/**
	 * Class ID of ConnectorIndex; the constants after it are its feature IDs, numbered from 0, and
	 * the feature count is the last ID plus one, here 2 + 1 = 3.
	 */
	int CONNECTOR_INDEX = 0;
	int CONNECTOR_INDEX__INDEX = 0;
	int CONNECTOR_INDEX__TSD_CONNECTOR_NAME = 1;
	int CONNECTOR_INDEX__IS_TSD_CONNECTOR = 2;
	int CONNECTOR_INDEX_FEATURE_COUNT = 3;
	/**
	 * Class IDs run from 0 to 9 in the order the classes appear here; LinkInfo is class 1, and its
	 * seven features take IDs 0 to 6, the last three being references according to the getters
	 * below.
	 */
	int LINK_INFO = 1;
	int LINK_INFO__LINK_ID = 0;
	int LINK_INFO__FROM_COMPONENT = 1;
	int LINK_INFO__TO_COMPONENT = 2;
	int LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME = 3;
	int LINK_INFO__START_INDEX = 4;
	int LINK_INFO__END_INDEX = 5;
	int LINK_INFO__COL_INFOS = 6;
	int LINK_INFO_FEATURE_COUNT = 7;
	/**
	 * ComponentInfo has four features, IDs 0 to 3; its getters show COMP_DATA (1) is the only
	 * reference among them.
	 */
	int COMPONENT_INFO = 2;
	int COMPONENT_INFO__KEY_TAG = 0;
	int COMPONENT_INFO__COMP_DATA = 1;
	int COMPONENT_INFO__UNIQUE_COMPONENT_TAG = 2;
	int COMPONENT_INFO__ID_TAG = 3;
	int COMPONENT_INFO_FEATURE_COUNT = 4;
	/**
	 * ComponentData has the largest feature set, IDs 0 to 20, giving a count of 21; in EMF a
	 * feature's ID is its position in the class's feature list, so a new feature needs the next ID
	 * and a count raised by one.
	 */
	int COMPONENT_DATA = 3;
	int COMPONENT_DATA__COMPONENT_NAME = 0;
	int COMPONENT_DATA__COMPONENT_TYPE = 1;
	int COMPONENT_DATA__CLASS_NAME = 2;
	int COMPONENT_DATA__JAR_FILE_NAME = 3;
	int COMPONENT_DATA__SEGMENT_INSTANCE = 4;
	int COMPONENT_DATA__CONFIGURED = 5;
	int COMPONENT_DATA__PRE_CONDITION = 6;
	int COMPONENT_DATA__DESCRIPTION = 7;
	int COMPONENT_DATA__JAVA_SCRIPT = 8;
	int COMPONENT_DATA__LINK_LIST = 9;
	int COMPONENT_DATA__OUT_COLUMN_INFO = 10;
	/**
	 * TRANSFORMER_OBJ has ID 11, yet its getter is declared after getComponentData_Properties,
	 * whose ID is 19; getter order in this interface does not follow the IDs, so take an ID from
	 * its constant, never from where its getter sits.
	 */
	int COMPONENT_DATA__TRANSFORMER_OBJ = 11;
	int COMPONENT_DATA__MAX_INPUT_LINKS = 12;
	int COMPONENT_DATA__MAX_OUTPUT_LINKS = 13;
	int COMPONENT_DATA__OUT_LINKS = 14;
	int COMPONENT_DATA__IN_LINKS = 15;
	int COMPONENT_DATA__TASK_COMPONENT_ID = 16;
	int COMPONENT_DATA__PARENT = 17;
	int COMPONENT_DATA__DATASOURCES = 18;
	int COMPONENT_DATA__PROPERTIES = 19;
	int COMPONENT_DATA__COLUMN_RENAME_MAP = 20;
	int COMPONENT_DATA_FEATURE_COUNT = 21;
	/**
	 * TaskDefinition, class 4, holds its datasource, component info and attachment lists and its
	 * properties as references, with undo/redo state in IDs 6 to 12.
	 */
	int TASK_DEFINITION = 4;
	int TASK_DEFINITION__TASK_NAME = 0;
	int TASK_DEFINITION__TASK_SEGMENT = 1;
	int TASK_DEFINITION__DESCRIPTION = 2;
	int TASK_DEFINITION__USER_ID = 3;
	int TASK_DEFINITION__LOGICAL_DATASOURCE_LIST = 4;
	int TASK_DEFINITION__COMPONENT_INFO_LIST = 5;
	int TASK_DEFINITION__UNDO_IN_PROGRESS = 6;
	int TASK_DEFINITION__ENABLE_UNDO_REDO = 7;
	int TASK_DEFINITION__ATTACHMENT_INFO_LIST = 8;
	int TASK_DEFINITION__PROPERTIES = 9;
	/**
	 * The getters show UNDO_STACK and REDO_STACK (10 and 11) are attributes while CURRENT_UNDO_TAG
	 * (12) is a reference, so only the current tag is held as a link to another model object.
	 */
	int TASK_DEFINITION__UNDO_STACK = 10;
	int TASK_DEFINITION__REDO_STACK = 11;
	int TASK_DEFINITION__CURRENT_UNDO_TAG = 12;
	int TASK_DEFINITION_FEATURE_COUNT = 13;
	/**
	 * LogicalDatasource, class 5, has features 0 to 5 and a count of 6; the getter and Literals
	 * entry for COL_INFOS (4) sit apart from the others, at the end of each list.
	 */
	int LOGICAL_DATASOURCE = 5;
	int LOGICAL_DATASOURCE__DATASOURCE_NAME = 0;
	int LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG = 1;
	int LOGICAL_DATASOURCE__KEY_TAG = 2;
	int LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG = 3;
	int LOGICAL_DATASOURCE__COL_INFOS = 4;
	int LOGICAL_DATASOURCE__PROPS = 5;
	int LOGICAL_DATASOURCE_FEATURE_COUNT = 6;
	/**
	 * A map entry class with exactly two features, KEY (0) and VALUE (1); the getters show the key
	 * is an attribute and the value a reference.
	 */
	int NAME_TO_ATTACHMENT_MAP_ENTRY = 6;
	int NAME_TO_ATTACHMENT_MAP_ENTRY__KEY = 0;
	int NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE = 1;
	int NAME_TO_ATTACHMENT_MAP_ENTRY_FEATURE_COUNT = 2;
	/**
	 * Attachment info, class 7: name, type, content and a compressed setting, IDs 0 to 3, for a
	 * count of 4.
	 */
	int DT_TASK_ATTACHMENT_INFO = 7;
	int DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME = 0;
	int DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE = 1;
	int DT_TASK_ATTACHMENT_INFO__CONTENT = 2;
	int DT_TASK_ATTACHMENT_INFO__COMPRESSED = 3;
	int DT_TASK_ATTACHMENT_INFO_FEATURE_COUNT = 4;
	/**
	 * UndoRedoTag, class 8, has four attributes (0 to 3) followed by five references (4 to 8) to
	 * added, deleted and replaced ComponentInfo objects and to added and deleted LogicalDatasource
	 * objects, for a count of 9.
	 */
	int UNDO_REDO_TAG = 8;
	int UNDO_REDO_TAG__SCOPE = 0;
	int UNDO_REDO_TAG__OPERATION = 1;
	int UNDO_REDO_TAG__TAG_INDEX = 2;
	int UNDO_REDO_TAG__TIMESTAMP = 3;
	int UNDO_REDO_TAG__ADDED_COMPONENTS = 4;
	int UNDO_REDO_TAG__DELETED_COMPONENTS = 5;
	int UNDO_REDO_TAG__REPLACED_COMPONENTS = 6;
	int UNDO_REDO_TAG__ADDED_DATASOURCES = 7;
	int UNDO_REDO_TAG__DELETED_DATASOURCES = 8;
	int UNDO_REDO_TAG_FEATURE_COUNT = 9;

	/**
	 * Class 9 declares no features, so it has no feature ID constants and no feature getters.
	 */
	int ITASK_SEGMENT = 9;

	int ITASK_SEGMENT_FEATURE_COUNT = 0;

	/**
	 * Each getter named after a class returns the EClass for that class ID, and each getter named
	 * Class_Feature returns that feature; its return type, EAttribute or EReference, tells whether
	 * the feature holds plain values or links to other model objects.
	 */
	EClass getConnectorIndex();

	EAttribute getConnectorIndex_Index();

	EAttribute getConnectorIndex_TsdConnectorName();

	EAttribute getConnectorIndex_IsTSDConnector();

	EClass getLinkInfo();

	EAttribute getLinkInfo_LinkId();

	EAttribute getLinkInfo_FromComponent();

	EAttribute getLinkInfo_ToComponent();

	EAttribute getLinkInfo_TaskSegmentConnectorName();

	/**
	 * StartIndex and EndIndex are references rather than attributes, so each points at another
	 * model object instead of holding a number itself.
	 */
	EReference getLinkInfo_StartIndex();

	EReference getLinkInfo_EndIndex();

	EReference getLinkInfo_ColInfos();

	EClass getComponentInfo();

	EAttribute getComponentInfo_KeyTag();

	EReference getComponentInfo_CompData();

	EAttribute getComponentInfo_UniqueComponentTag();

	EAttribute getComponentInfo_IdTag();

	EClass getComponentData();

	EAttribute getComponentData_ComponentName();

	EAttribute getComponentData_ComponentType();

	EAttribute getComponentData_ClassName();

	EAttribute getComponentData_JarFileName();

	EAttribute getComponentData_SegmentInstance();

	EAttribute getComponentData_Configured();

	EAttribute getComponentData_PreCondition();

	EAttribute getComponentData_Description();

	EAttribute getComponentData_JavaScript();

	EReference getComponentData_LinkList();

	EReference getComponentData_OutColumnInfo();

	EReference getComponentData_Properties();

	EAttribute getComponentData_TransformerObj();

	EReference getComponentData_ColumnRenameMap();

	EAttribute getComponentData_MaxInputLinks();

	EAttribute getComponentData_MaxOutputLinks();

	EAttribute getComponentData_OutLinks();

	EAttribute getComponentData_InLinks();

	EAttribute getComponentData_TaskComponentId();

	EReference getComponentData_Parent();

	EReference getComponentData_Datasources();

	EClass getTaskDefinition();

	EAttribute getTaskDefinition_TaskName();

	EAttribute getTaskDefinition_TaskSegment();

	EAttribute getTaskDefinition_Description();

	EAttribute getTaskDefinition_UserId();

	/**
	 * Properties (ID 9) is declared before LogicalDatasourceList (ID 4); as elsewhere, the order
	 * of these methods says nothing about the IDs.
	 */
	EReference getTaskDefinition_Properties();

	EReference getTaskDefinition_LogicalDatasourceList();

	EReference getTaskDefinition_ComponentInfoList();

	EReference getTaskDefinition_AttachmentInfoList();

	EAttribute getTaskDefinition_UndoInProgress();

	EAttribute getTaskDefinition_EnableUndoRedo();

	EAttribute getTaskDefinition_UndoStack();

	EAttribute getTaskDefinition_RedoStack();

	EReference getTaskDefinition_CurrentUndoTag();

	EClass getLogicalDatasource();

	EAttribute getLogicalDatasource_DatasourceName();

	EAttribute getLogicalDatasource_UniqueComponentTag();

	EAttribute getLogicalDatasource_KeyTag();

	EAttribute getLogicalDatasource_DatasourceKeyTag();

	EReference getLogicalDatasource_Props();

	EClass getNameToAttachmentMapEntry();

	EAttribute getNameToAttachmentMapEntry_Key();

	EReference getNameToAttachmentMapEntry_Value();

	EClass getDTTaskAttachmentInfo();

	EAttribute getDTTaskAttachmentInfo_AttachmentName();

	EAttribute getDTTaskAttachmentInfo_AttachmentType();

	EAttribute getDTTaskAttachmentInfo_Content();

	EAttribute getDTTaskAttachmentInfo_Compressed();

	EClass getUndoRedoTag();

	EAttribute getUndoRedoTag_Scope();

	EAttribute getUndoRedoTag_Operation();

	EAttribute getUndoRedoTag_TagIndex();

	EAttribute getUndoRedoTag_Timestamp();

	EReference getUndoRedoTag_AddedComponents();

	EReference getUndoRedoTag_DeletedComponents();

	EReference getUndoRedoTag_ReplacedComponents();

	EReference getUndoRedoTag_AddedDatasources();

	EReference getUndoRedoTag_DeletedDatasources();

	EClass getITaskSegment();

	/**
	 * Declared after getITaskSegment rather than with the other LogicalDatasource getters; it
	 * still returns feature 4 of that class.
	 */
	EReference getLogicalDatasource_ColInfos();

	/**
	 * Returns the factory that goes with this package, through which instances of its classes are
	 * made.
	 */
	TaskFactory getTaskFactory();

	/**
	 * The fields here are implicitly public static final and are all set when the nested interface
	 * is first used, each by one getter call on eINSTANCE, so later accesses are plain field
	 * reads.
	 */
	interface Literals {
		/**
		 * Names match the int constants of the outer interface, but these fields hold the metadata
		 * objects, not IDs: Literals.LINK_INFO is the EClass, while TaskPackage.LINK_INFO is the
		 * number 1.
		 */
		EClass CONNECTOR_INDEX = TaskPackage.eINSTANCE.getConnectorIndex();
		EAttribute CONNECTOR_INDEX__INDEX = TaskPackage.eINSTANCE.getConnectorIndex_Index();
		EAttribute CONNECTOR_INDEX__TSD_CONNECTOR_NAME = TaskPackage.eINSTANCE.getConnectorIndex_TsdConnectorName();
		EAttribute CONNECTOR_INDEX__IS_TSD_CONNECTOR = TaskPackage.eINSTANCE.getConnectorIndex_IsTSDConnector();
		EClass LINK_INFO = TaskPackage.eINSTANCE.getLinkInfo();
		EAttribute LINK_INFO__LINK_ID = TaskPackage.eINSTANCE.getLinkInfo_LinkId();
		EAttribute LINK_INFO__FROM_COMPONENT = TaskPackage.eINSTANCE.getLinkInfo_FromComponent();
		EAttribute LINK_INFO__TO_COMPONENT = TaskPackage.eINSTANCE.getLinkInfo_ToComponent();
		EAttribute LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME = TaskPackage.eINSTANCE.getLinkInfo_TaskSegmentConnectorName();
		EReference LINK_INFO__START_INDEX = TaskPackage.eINSTANCE.getLinkInfo_StartIndex();
		EReference LINK_INFO__END_INDEX = TaskPackage.eINSTANCE.getLinkInfo_EndIndex();
		EReference LINK_INFO__COL_INFOS = TaskPackage.eINSTANCE.getLinkInfo_ColInfos();
		EClass COMPONENT_INFO = TaskPackage.eINSTANCE.getComponentInfo();
		EAttribute COMPONENT_INFO__KEY_TAG = TaskPackage.eINSTANCE.getComponentInfo_KeyTag();
		EReference COMPONENT_INFO__COMP_DATA = TaskPackage.eINSTANCE.getComponentInfo_CompData();
		EAttribute COMPONENT_INFO__UNIQUE_COMPONENT_TAG = TaskPackage.eINSTANCE.getComponentInfo_UniqueComponentTag();
		EAttribute COMPONENT_INFO__ID_TAG = TaskPackage.eINSTANCE.getComponentInfo_IdTag();
		EClass COMPONENT_DATA = TaskPackage.eINSTANCE.getComponentData();
		EAttribute COMPONENT_DATA__COMPONENT_NAME = TaskPackage.eINSTANCE.getComponentData_ComponentName();
		EAttribute COMPONENT_DATA__COMPONENT_TYPE = TaskPackage.eINSTANCE.getComponentData_ComponentType();
		EAttribute COMPONENT_DATA__CLASS_NAME = TaskPackage.eINSTANCE.getComponentData_ClassName();
		EAttribute COMPONENT_DATA__JAR_FILE_NAME = TaskPackage.eINSTANCE.getComponentData_JarFileName();
		EAttribute COMPONENT_DATA__SEGMENT_INSTANCE = TaskPackage.eINSTANCE.getComponentData_SegmentInstance();
		EAttribute COMPONENT_DATA__CONFIGURED = TaskPackage.eINSTANCE.getComponentData_Configured();
		EAttribute COMPONENT_DATA__PRE_CONDITION = TaskPackage.eINSTANCE.getComponentData_PreCondition();
		EAttribute COMPONENT_DATA__DESCRIPTION = TaskPackage.eINSTANCE.getComponentData_Description();
		EAttribute COMPONENT_DATA__JAVA_SCRIPT = TaskPackage.eINSTANCE.getComponentData_JavaScript();
		EReference COMPONENT_DATA__LINK_LIST = TaskPackage.eINSTANCE.getComponentData_LinkList();
		EReference COMPONENT_DATA__OUT_COLUMN_INFO = TaskPackage.eINSTANCE.getComponentData_OutColumnInfo();
		EReference COMPONENT_DATA__PROPERTIES = TaskPackage.eINSTANCE.getComponentData_Properties();
		EAttribute COMPONENT_DATA__TRANSFORMER_OBJ = TaskPackage.eINSTANCE.getComponentData_TransformerObj();
		EReference COMPONENT_DATA__COLUMN_RENAME_MAP = TaskPackage.eINSTANCE.getComponentData_ColumnRenameMap();
		EAttribute COMPONENT_DATA__MAX_INPUT_LINKS = TaskPackage.eINSTANCE.getComponentData_MaxInputLinks();
		EAttribute COMPONENT_DATA__MAX_OUTPUT_LINKS = TaskPackage.eINSTANCE.getComponentData_MaxOutputLinks();
		EAttribute COMPONENT_DATA__OUT_LINKS = TaskPackage.eINSTANCE.getComponentData_OutLinks();
		EAttribute COMPONENT_DATA__IN_LINKS = TaskPackage.eINSTANCE.getComponentData_InLinks();
		EAttribute COMPONENT_DATA__TASK_COMPONENT_ID = TaskPackage.eINSTANCE.getComponentData_TaskComponentId();
		EReference COMPONENT_DATA__PARENT = TaskPackage.eINSTANCE.getComponentData_Parent();
		EReference COMPONENT_DATA__DATASOURCES = TaskPackage.eINSTANCE.getComponentData_Datasources();
		EClass TASK_DEFINITION = TaskPackage.eINSTANCE.getTaskDefinition();
		EAttribute TASK_DEFINITION__TASK_NAME = TaskPackage.eINSTANCE.getTaskDefinition_TaskName();
		EAttribute TASK_DEFINITION__TASK_SEGMENT = TaskPackage.eINSTANCE.getTaskDefinition_TaskSegment();
		EAttribute TASK_DEFINITION__DESCRIPTION = TaskPackage.eINSTANCE.getTaskDefinition_Description();
		EAttribute TASK_DEFINITION__USER_ID = TaskPackage.eINSTANCE.getTaskDefinition_UserId();
		EReference TASK_DEFINITION__PROPERTIES = TaskPackage.eINSTANCE.getTaskDefinition_Properties();
		EReference TASK_DEFINITION__LOGICAL_DATASOURCE_LIST = TaskPackage.eINSTANCE.getTaskDefinition_LogicalDatasourceList();
		EReference TASK_DEFINITION__COMPONENT_INFO_LIST = TaskPackage.eINSTANCE.getTaskDefinition_ComponentInfoList();
		EReference TASK_DEFINITION__ATTACHMENT_INFO_LIST = TaskPackage.eINSTANCE.getTaskDefinition_AttachmentInfoList();
		EAttribute TASK_DEFINITION__UNDO_IN_PROGRESS = TaskPackage.eINSTANCE.getTaskDefinition_UndoInProgress();
		EAttribute TASK_DEFINITION__ENABLE_UNDO_REDO = TaskPackage.eINSTANCE.getTaskDefinition_EnableUndoRedo();
		EAttribute TASK_DEFINITION__UNDO_STACK = TaskPackage.eINSTANCE.getTaskDefinition_UndoStack();
		EAttribute TASK_DEFINITION__REDO_STACK = TaskPackage.eINSTANCE.getTaskDefinition_RedoStack();
		EReference TASK_DEFINITION__CURRENT_UNDO_TAG = TaskPackage.eINSTANCE.getTaskDefinition_CurrentUndoTag();
		EClass LOGICAL_DATASOURCE = TaskPackage.eINSTANCE.getLogicalDatasource();
		EAttribute LOGICAL_DATASOURCE__DATASOURCE_NAME = TaskPackage.eINSTANCE.getLogicalDatasource_DatasourceName();
		EAttribute LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG = TaskPackage.eINSTANCE.getLogicalDatasource_UniqueComponentTag();
		EAttribute LOGICAL_DATASOURCE__KEY_TAG = TaskPackage.eINSTANCE.getLogicalDatasource_KeyTag();
		EAttribute LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG = TaskPackage.eINSTANCE.getLogicalDatasource_DatasourceKeyTag();
		EReference LOGICAL_DATASOURCE__PROPS = TaskPackage.eINSTANCE.getLogicalDatasource_Props();
		EClass NAME_TO_ATTACHMENT_MAP_ENTRY = TaskPackage.eINSTANCE.getNameToAttachmentMapEntry();
		EAttribute NAME_TO_ATTACHMENT_MAP_ENTRY__KEY = TaskPackage.eINSTANCE.getNameToAttachmentMapEntry_Key();
		EReference NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE = TaskPackage.eINSTANCE.getNameToAttachmentMapEntry_Value();
		EClass DT_TASK_ATTACHMENT_INFO = TaskPackage.eINSTANCE.getDTTaskAttachmentInfo();
		EAttribute DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME = TaskPackage.eINSTANCE.getDTTaskAttachmentInfo_AttachmentName();
		EAttribute DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE = TaskPackage.eINSTANCE.getDTTaskAttachmentInfo_AttachmentType();
		EAttribute DT_TASK_ATTACHMENT_INFO__CONTENT = TaskPackage.eINSTANCE.getDTTaskAttachmentInfo_Content();
		EAttribute DT_TASK_ATTACHMENT_INFO__COMPRESSED = TaskPackage.eINSTANCE.getDTTaskAttachmentInfo_Compressed();
		EClass UNDO_REDO_TAG = TaskPackage.eINSTANCE.getUndoRedoTag();
		EAttribute UNDO_REDO_TAG__SCOPE = TaskPackage.eINSTANCE.getUndoRedoTag_Scope();
		EAttribute UNDO_REDO_TAG__OPERATION = TaskPackage.eINSTANCE.getUndoRedoTag_Operation();
		EAttribute UNDO_REDO_TAG__TAG_INDEX = TaskPackage.eINSTANCE.getUndoRedoTag_TagIndex();
		EAttribute UNDO_REDO_TAG__TIMESTAMP = TaskPackage.eINSTANCE.getUndoRedoTag_Timestamp();
		EReference UNDO_REDO_TAG__ADDED_COMPONENTS = TaskPackage.eINSTANCE.getUndoRedoTag_AddedComponents();
		EReference UNDO_REDO_TAG__DELETED_COMPONENTS = TaskPackage.eINSTANCE.getUndoRedoTag_DeletedComponents();
		EReference UNDO_REDO_TAG__REPLACED_COMPONENTS = TaskPackage.eINSTANCE.getUndoRedoTag_ReplacedComponents();
		EReference UNDO_REDO_TAG__ADDED_DATASOURCES = TaskPackage.eINSTANCE.getUndoRedoTag_AddedDatasources();
		EReference UNDO_REDO_TAG__DELETED_DATASOURCES = TaskPackage.eINSTANCE.getUndoRedoTag_DeletedDatasources();
		EClass ITASK_SEGMENT = TaskPackage.eINSTANCE.getITaskSegment();

		/**
		 * Placed last, like its getter, apart from the other LOGICAL_DATASOURCE entries; its place
		 * in this list does not change its feature ID, which stays 4.
		 */
		EReference LOGICAL_DATASOURCE__COL_INFOS = TaskPackage.eINSTANCE.getLogicalDatasource_ColInfos();
	}
}
