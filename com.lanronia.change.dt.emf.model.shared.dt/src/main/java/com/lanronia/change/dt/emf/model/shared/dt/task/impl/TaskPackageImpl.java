/*
 * Builds and publishes the Ecore metamodel for the task model. It covers task definitions, their
 * components, links, connector indexes, logical datasources, attachments and undo/redo tags, with
 * their attributes, references and operations. The static init method gets or creates the single
 * package object and obtains the Dt, Taskchain and Masker packages. It then runs
 * createPackageContents on all four before initializePackageContents on any, and freezes this
 * package. createPackageContents fills the EClass fields in a fixed order, and every feature
 * getter reads a feature back by its position in that order, so the two must change together.
 */
package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.DtPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskerPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ConnectorIndex;
import com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ITaskSegment;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.UndoRedoTag;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class TaskPackageImpl extends EPackageImpl implements TaskPackage
{
	/**
	 * Metaclass for connector indexes; in creation order it holds index (position 0),
	 * tsdConnectorName (1) and isTSDConnector (2). It stays null until createPackageContents runs,
	 * so getConnectorIndex returns null before then and its feature getters throw
	 * NullPointerException.
	 */
	private EClass connectorIndexEClass = null;

	/**
	 * Metaclass for links between components; its seven features, in order, are linkId,
	 * fromComponent, toComponent, taskSegmentConnectorName, then the references startIndex,
	 * endIndex and colInfos at positions 4 to 6.
	 */
	private EClass linkInfoEClass = null;

	/**
	 * Metaclass for a component entry in a task: keyTag, the contained compData,
	 * uniqueComponentTag and idTag, at positions 0 to 3.
	 */
	private EClass componentInfoEClass = null;

	/**
	 * Metaclass carrying a component's detailed data; with 21 features it is the largest class
	 * here, and its positions 0 to 20 are fixed by the order of calls in createPackageContents.
	 */
	private EClass componentDataEClass = null;

	/**
	 * Metaclass for the task itself; its 13 features hold the task name, flags, the contained
	 * datasource, component, attachment and property lists, and the undo/redo state.
	 */
	private EClass taskDefinitionEClass = null;

	/**
	 * Metaclass for logical datasources: four string attributes followed by the contained colInfos
	 * (position 4) and props (position 5).
	 */
	private EClass logicalDatasourceEClass = null;

	/**
	 * Metaclass whose instance class is Map.Entry, with a string key and a contained attachment
	 * info value; TaskDefinition's attachmentInfoList holds entries of this class.
	 */
	private EClass nameToAttachmentMapEntryEClass = null;

	/**
	 * Metaclass for attachment data: a name, a type, string content and a compressed flag.
	 */
	private EClass dtTaskAttachmentInfoEClass = null;

	/**
	 * Metaclass recording one undoable step: scope, operation, tagIndex, timestamp and five
	 * non-containment lists of the components and datasources it touched.
	 */
	private EClass undoRedoTagEClass = null;

	/**
	 * Abstract interface metaclass with no structural features, only the two operations declared
	 * at the end of initializePackageContents.
	 */
	private EClass iTaskSegmentEClass = null;

	/**
	 * Private, so outside code can obtain the package object only through init or the package
	 * registry.
	 */
	private TaskPackageImpl()
	{
		// The second argument binds TaskFactory.eINSTANCE as this package's factory, which
		// getTaskFactory later returns. Given the namespace URI, the EPackageImpl constructor also
		// puts the new package into the global registry, which is what the early return in init
		// relies on.
		super("com/lanronia/change/dt/emf/model/shared/dt/task", TaskFactory.eINSTANCE);
	}

	/**
	 * 防止重复初始化的标志。
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	private static boolean isInited = false;

	/**
	 * 创建并初始化此模型的包及其所依赖的包。
	 * 若已初始化，则直接从注册表返回此包。
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage#eINSTANCE
	 */
	public static TaskPackage init()
	{
		// After the first call the flag is set, so later calls skip all construction and hand back
		// whatever the global registry maps this namespace URI to, cast to TaskPackage.
		if (isInited)
		{
			// The cast relies on the registry still mapping the URI to a TaskPackage; the registry
			// is global, so code that replaces that entry changes what later calls to init return.
			return (TaskPackage) EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task");
		}

		// 获取或创建此包
		//
		TaskPackageImpl theTaskPackage = (TaskPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task") instanceof TaskPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task")
			: new TaskPackageImpl());

		// The flag is raised before the dependent packages are touched: if obtaining
		// DtPackage.eINSTANCE or the others leads back into this init, that call returns the
		// already registered object instead of building a second TaskPackageImpl.
		isInited = true;

		// 获取或创建所依赖的包
		//
		DtPackageImpl theDtPackage = (DtPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt") instanceof DtPackageImpl ? EPackage.Registry.INSTANCE
			.getEPackage("com/lanronia/change/dt/emf/model/shared/dt")
			: DtPackage.eINSTANCE);
		// Each dependent package is taken from the registry when an object of the expected
		// implementation class is already registered, otherwise from its eINSTANCE, which is cast
		// to the implementation class so that its create and initialize methods can be called
		// here.
		TaskchainPackageImpl theTaskchainPackage = (TaskchainPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain") instanceof TaskchainPackageImpl ? EPackage.Registry.INSTANCE
			.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain")
			: TaskchainPackage.eINSTANCE);
		MaskerPackageImpl theMaskerPackage = (MaskerPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker") instanceof MaskerPackageImpl ? EPackage.Registry.INSTANCE
			.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker")
			: MaskerPackage.eINSTANCE);

		// 创建包内容
		theTaskPackage.createPackageContents();
		// All four packages get their classes and features created before any is initialized,
		// because initializePackageContents here refers to DtPackage classifiers such as
		// Cloneable, ColumnInfo, PropertiesObject and Message, which must already exist as
		// objects.
		theDtPackage.createPackageContents();
		theTaskchainPackage.createPackageContents();
		theMaskerPackage.createPackageContents();

		// 初始化创建的包
		theTaskPackage.initializePackageContents();
		// Repeat calls on this package are harmless: the isCreated and isInitialized guards turn a
		// second createPackageContents or initializePackageContents into a no-op.
		theDtPackage.initializePackageContents();
		theTaskchainPackage.initializePackageContents();
		theMaskerPackage.initializePackageContents();

		// 冻结程序包
		theTaskPackage.freeze();

		// The returned object is the instance the constructor registered, now created, initialized
		// and frozen; later calls receive it through the registry branch at the top.
		return theTaskPackage;
	}

	/**
	 * Returns the field filled by createPackageContents, so the result is null if called before
	 * that method has run.
	 */
	@Override
	public EClass getConnectorIndex()
	{
		return connectorIndexEClass;
	}

	/**
	 * Positional lookup: index 0 is the first feature created for this class in
	 * createPackageContents, here CONNECTOR_INDEX__INDEX. The cast to EAttribute holds only
	 * because that slot was made with createEAttribute; reordering the creation calls shifts every
	 * index these getters read.
	 */
	@Override
	public EAttribute getConnectorIndex_Index()
	{
		return (EAttribute) connectorIndexEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConnectorIndex_TsdConnectorName()
	{
		return (EAttribute) connectorIndexEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConnectorIndex_IsTSDConnector()
	{
		return (EAttribute) connectorIndexEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getLinkInfo()
	{
		return linkInfoEClass;
	}

	/**
	 * LinkInfo's four string attributes occupy positions 0 to 3 and its three references 4 to 6,
	 * matching the order of the seven creation calls for linkInfoEClass.
	 */
	@Override
	public EAttribute getLinkInfo_LinkId()
	{
		return (EAttribute) linkInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLinkInfo_FromComponent()
	{
		return (EAttribute) linkInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLinkInfo_ToComponent()
	{
		return (EAttribute) linkInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLinkInfo_TaskSegmentConnectorName()
	{
		return (EAttribute) linkInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * The cast switches to EReference from position 4 on, because the createEReference calls for
	 * startIndex, endIndex and colInfos come after the four attributes.
	 */
	@Override
	public EReference getLinkInfo_StartIndex()
	{
		return (EReference) linkInfoEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getLinkInfo_EndIndex()
	{
		return (EReference) linkInfoEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getLinkInfo_ColInfos()
	{
		return (EReference) linkInfoEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getComponentInfo()
	{
		return componentInfoEClass;
	}

	@Override
	public EAttribute getComponentInfo_KeyTag()
	{
		return (EAttribute) componentInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 is a reference created between attributes, so ComponentInfo's getters alternate
	 * casts: EAttribute at 0, 2 and 3, EReference at 1.
	 */
	@Override
	public EReference getComponentInfo_CompData()
	{
		return (EReference) componentInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getComponentInfo_UniqueComponentTag()
	{
		return (EAttribute) componentInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getComponentInfo_IdTag()
	{
		return (EAttribute) componentInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getComponentData()
	{
		return componentDataEClass;
	}

	/**
	 * ComponentData positions follow its 21 creation calls: attributes 0 to 8, references linkList
	 * 9 and outColumnInfo 10, attributes 11 to 16, then references parent, datasources, properties
	 * and columnRenameMap at 17 to 20.
	 */
	@Override
	public EAttribute getComponentData_ComponentName()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getComponentData_ComponentType()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getComponentData_ClassName()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getComponentData_JarFileName()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getComponentData_SegmentInstance()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getComponentData_Configured()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getComponentData_PreCondition()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getComponentData_Description()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getComponentData_JavaScript()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getComponentData_LinkList()
	{
		return (EReference) componentDataEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getComponentData_OutColumnInfo()
	{
		return (EReference) componentDataEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Although this getter sits between the ones for positions 10 and 11, it reads position 19:
	 * properties is the twentieth creation call for componentDataEClass, after parent and
	 * datasources. Method order in this file does not follow feature order.
	 */
	@Override
	public EReference getComponentData_Properties()
	{
		return (EReference) componentDataEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * transformerObj resumes the sequence at 11, the first attribute created after outColumnInfo.
	 */
	@Override
	public EAttribute getComponentData_TransformerObj()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * columnRenameMap is the last of the 21 creation calls, hence position 20.
	 */
	@Override
	public EReference getComponentData_ColumnRenameMap()
	{
		return (EReference) componentDataEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Worked count: maxInputLinks is the thirteenth createEAttribute or createEReference call on
	 * componentDataEClass, so it sits at position 12; maxOutputLinks, outLinks, inLinks and
	 * taskComponentId follow at 13 to 16.
	 */
	@Override
	public EAttribute getComponentData_MaxInputLinks()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getComponentData_MaxOutputLinks()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getComponentData_OutLinks()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getComponentData_InLinks()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getComponentData_TaskComponentId()
	{
		return (EAttribute) componentDataEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * parent and datasources, the two references created right after taskComponentId, are
	 * positions 17 and 18.
	 */
	@Override
	public EReference getComponentData_Parent()
	{
		return (EReference) componentDataEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getComponentData_Datasources()
	{
		return (EReference) componentDataEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Like the other EClass getters, returns a field assigned once by createPackageContents; the
	 * same object is later passed to initEClass and used as a type for references and operations.
	 */
	@Override
	public EClass getTaskDefinition()
	{
		return taskDefinitionEClass;
	}

	/**
	 * TaskDefinition's order is taskName, taskSegment, description, userId (0 to 3),
	 * logicalDatasourceList 4, componentInfoList 5, undoInProgress 6, enableUndoRedo 7,
	 * attachmentInfoList 8, properties 9, undoStack 10, redoStack 11 and currentUndoTag 12; the
	 * getters below visit these out of order.
	 */
	@Override
	public EAttribute getTaskDefinition_TaskName()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTaskDefinition_TaskSegment()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTaskDefinition_Description()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTaskDefinition_UserId()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 9: properties is created after attachmentInfoList (8) and before undoStack (10).
	 */
	@Override
	public EReference getTaskDefinition_Properties()
	{
		return (EReference) taskDefinitionEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getTaskDefinition_LogicalDatasourceList()
	{
		return (EReference) taskDefinitionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTaskDefinition_ComponentInfoList()
	{
		return (EReference) taskDefinitionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 8 comes from attachmentInfoList being created after the two boolean flags at 6 and
	 * 7.
	 */
	@Override
	public EReference getTaskDefinition_AttachmentInfoList()
	{
		return (EReference) taskDefinitionEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTaskDefinition_UndoInProgress()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTaskDefinition_EnableUndoRedo()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTaskDefinition_UndoStack()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTaskDefinition_RedoStack()
	{
		return (EAttribute) taskDefinitionEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * currentUndoTag is the thirteenth and last creation call for this class, so it is read at
	 * position 12.
	 */
	@Override
	public EReference getTaskDefinition_CurrentUndoTag()
	{
		return (EReference) taskDefinitionEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EClass getLogicalDatasource()
	{
		return logicalDatasourceEClass;
	}

	/**
	 * LogicalDatasource keeps its four string attributes at 0 to 3; colInfos (4) and props (5) are
	 * references.
	 */
	@Override
	public EAttribute getLogicalDatasource_DatasourceName()
	{
		return (EAttribute) logicalDatasourceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLogicalDatasource_UniqueComponentTag()
	{
		return (EAttribute) logicalDatasourceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLogicalDatasource_KeyTag()
	{
		return (EAttribute) logicalDatasourceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLogicalDatasource_DatasourceKeyTag()
	{
		return (EAttribute) logicalDatasourceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * props is read at position 5, after colInfos at 4; the getter for colInfos appears further
	 * down the file.
	 */
	@Override
	public EReference getLogicalDatasource_Props()
	{
		return (EReference) logicalDatasourceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getNameToAttachmentMapEntry()
	{
		return nameToAttachmentMapEntryEClass;
	}

	/**
	 * key is created first and value second, so key is position 0 and value position 1. EMF
	 * recognizes a map-entry class by the Map.Entry instance class together with features named
	 * key and value.
	 */
	@Override
	public EAttribute getNameToAttachmentMapEntry_Key()
	{
		return (EAttribute) nameToAttachmentMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNameToAttachmentMapEntry_Value()
	{
		return (EReference) nameToAttachmentMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDTTaskAttachmentInfo()
	{
		return dtTaskAttachmentInfoEClass;
	}

	/**
	 * Four attributes in creation order: attachmentName 0, attachmentType 1, content 2, compressed
	 * 3.
	 */
	@Override
	public EAttribute getDTTaskAttachmentInfo_AttachmentName()
	{
		return (EAttribute) dtTaskAttachmentInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDTTaskAttachmentInfo_AttachmentType()
	{
		return (EAttribute) dtTaskAttachmentInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDTTaskAttachmentInfo_Content()
	{
		return (EAttribute) dtTaskAttachmentInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDTTaskAttachmentInfo_Compressed()
	{
		return (EAttribute) dtTaskAttachmentInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getUndoRedoTag()
	{
		return undoRedoTagEClass;
	}

	/**
	 * UndoRedoTag's four attributes sit at 0 to 3 and its five references at 4 to 8.
	 */
	@Override
	public EAttribute getUndoRedoTag_Scope()
	{
		return (EAttribute) undoRedoTagEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getUndoRedoTag_Operation()
	{
		return (EAttribute) undoRedoTagEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getUndoRedoTag_TagIndex()
	{
		return (EAttribute) undoRedoTagEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getUndoRedoTag_Timestamp()
	{
		return (EAttribute) undoRedoTagEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * addedComponents is the first reference created for the tag, position 4; deleted and replaced
	 * components follow at 5 and 6, added and deleted datasources at 7 and 8.
	 */
	@Override
	public EReference getUndoRedoTag_AddedComponents()
	{
		return (EReference) undoRedoTagEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getUndoRedoTag_DeletedComponents()
	{
		return (EReference) undoRedoTagEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getUndoRedoTag_ReplacedComponents()
	{
		return (EReference) undoRedoTagEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getUndoRedoTag_AddedDatasources()
	{
		return (EReference) undoRedoTagEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getUndoRedoTag_DeletedDatasources()
	{
		return (EReference) undoRedoTagEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * ITaskSegment gets no features, so there are no positional getters for it; only the EClass
	 * itself is exposed.
	 */
	@Override
	public EClass getITaskSegment()
	{
		return iTaskSegmentEClass;
	}

	/**
	 * Reads position 4, the first reference created on logicalDatasourceEClass. The getter is
	 * placed away from the other LogicalDatasource getters, but the index follows creation order,
	 * not method order.
	 */
	@Override
	public EReference getLogicalDatasource_ColInfos()
	{
		return (EReference) logicalDatasourceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the factory handed to the constructor, narrowed to TaskFactory; the cast holds
	 * because that factory was TaskFactory.eINSTANCE.
	 */
	@Override
	public TaskFactory getTaskFactory()
	{
		return (TaskFactory) getEFactoryInstance();
	}

	/**
	 * 标记包内容是否已创建。
	 */
	private boolean isCreated = false;

	/**
	 * 创建程序包的元模型对象，只执行一次。
	 */
	public void createPackageContents()
	{
		// The guard makes a second call return at once, so the EClass fields are assigned a single
		// time and no feature is appended twice, which would push positions out of line with the
		// getters.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		connectorIndexEClass = createEClass(CONNECTOR_INDEX);
		// Each createEAttribute or createEReference call appends to the class's feature list, so
		// the order of these calls fixes the positions read by the feature getters; the constant
		// supplies the feature ID.
		createEAttribute(connectorIndexEClass, CONNECTOR_INDEX__INDEX);
		createEAttribute(connectorIndexEClass, CONNECTOR_INDEX__TSD_CONNECTOR_NAME);
		createEAttribute(connectorIndexEClass, CONNECTOR_INDEX__IS_TSD_CONNECTOR);

		// Attributes first, then the three references, giving positions 0 to 6.
		linkInfoEClass = createEClass(LINK_INFO);
		createEAttribute(linkInfoEClass, LINK_INFO__LINK_ID);
		createEAttribute(linkInfoEClass, LINK_INFO__FROM_COMPONENT);
		createEAttribute(linkInfoEClass, LINK_INFO__TO_COMPONENT);
		createEAttribute(linkInfoEClass, LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME);
		createEReference(linkInfoEClass, LINK_INFO__START_INDEX);
		createEReference(linkInfoEClass, LINK_INFO__END_INDEX);
		createEReference(linkInfoEClass, LINK_INFO__COL_INFOS);

		// compData is created second, between two attribute groups, which is why
		// getComponentInfo_CompData reads position 1.
		componentInfoEClass = createEClass(COMPONENT_INFO);
		createEAttribute(componentInfoEClass, COMPONENT_INFO__KEY_TAG);
		createEReference(componentInfoEClass, COMPONENT_INFO__COMP_DATA);
		createEAttribute(componentInfoEClass, COMPONENT_INFO__UNIQUE_COMPONENT_TAG);
		createEAttribute(componentInfoEClass, COMPONENT_INFO__ID_TAG);

		componentDataEClass = createEClass(COMPONENT_DATA);
		createEAttribute(componentDataEClass, COMPONENT_DATA__COMPONENT_NAME);
		createEAttribute(componentDataEClass, COMPONENT_DATA__COMPONENT_TYPE);
		createEAttribute(componentDataEClass, COMPONENT_DATA__CLASS_NAME);
		createEAttribute(componentDataEClass, COMPONENT_DATA__JAR_FILE_NAME);
		createEAttribute(componentDataEClass, COMPONENT_DATA__SEGMENT_INSTANCE);
		createEAttribute(componentDataEClass, COMPONENT_DATA__CONFIGURED);
		createEAttribute(componentDataEClass, COMPONENT_DATA__PRE_CONDITION);
		createEAttribute(componentDataEClass, COMPONENT_DATA__DESCRIPTION);
		createEAttribute(componentDataEClass, COMPONENT_DATA__JAVA_SCRIPT);
		// linkList and outColumnInfo interrupt the run of attributes at positions 9 and 10;
		// transformerObj after them is 11.
		createEReference(componentDataEClass, COMPONENT_DATA__LINK_LIST);
		createEReference(componentDataEClass, COMPONENT_DATA__OUT_COLUMN_INFO);
		createEAttribute(componentDataEClass, COMPONENT_DATA__TRANSFORMER_OBJ);
		createEAttribute(componentDataEClass, COMPONENT_DATA__MAX_INPUT_LINKS);
		createEAttribute(componentDataEClass, COMPONENT_DATA__MAX_OUTPUT_LINKS);
		createEAttribute(componentDataEClass, COMPONENT_DATA__OUT_LINKS);
		createEAttribute(componentDataEClass, COMPONENT_DATA__IN_LINKS);
		createEAttribute(componentDataEClass, COMPONENT_DATA__TASK_COMPONENT_ID);
		createEReference(componentDataEClass, COMPONENT_DATA__PARENT);
		createEReference(componentDataEClass, COMPONENT_DATA__DATASOURCES);
		// properties and columnRenameMap are created last, at 19 and 20, even though their getters
		// appear earlier in the file.
		createEReference(componentDataEClass, COMPONENT_DATA__PROPERTIES);
		createEReference(componentDataEClass, COMPONENT_DATA__COLUMN_RENAME_MAP);

		// Thirteen calls here give TaskDefinition positions 0 to 12; attachmentInfoList and
		// properties land at 8 and 9, between the boolean flags and the undo stacks.
		taskDefinitionEClass = createEClass(TASK_DEFINITION);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__TASK_NAME);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__TASK_SEGMENT);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__DESCRIPTION);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__USER_ID);
		createEReference(taskDefinitionEClass, TASK_DEFINITION__LOGICAL_DATASOURCE_LIST);
		createEReference(taskDefinitionEClass, TASK_DEFINITION__COMPONENT_INFO_LIST);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__UNDO_IN_PROGRESS);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__ENABLE_UNDO_REDO);
		createEReference(taskDefinitionEClass, TASK_DEFINITION__ATTACHMENT_INFO_LIST);
		createEReference(taskDefinitionEClass, TASK_DEFINITION__PROPERTIES);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__UNDO_STACK);
		createEAttribute(taskDefinitionEClass, TASK_DEFINITION__REDO_STACK);
		createEReference(taskDefinitionEClass, TASK_DEFINITION__CURRENT_UNDO_TAG);

		logicalDatasourceEClass = createEClass(LOGICAL_DATASOURCE);
		createEAttribute(logicalDatasourceEClass, LOGICAL_DATASOURCE__DATASOURCE_NAME);
		createEAttribute(logicalDatasourceEClass, LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG);
		createEAttribute(logicalDatasourceEClass, LOGICAL_DATASOURCE__KEY_TAG);
		createEAttribute(logicalDatasourceEClass, LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG);
		createEReference(logicalDatasourceEClass, LOGICAL_DATASOURCE__COL_INFOS);
		createEReference(logicalDatasourceEClass, LOGICAL_DATASOURCE__PROPS);

		// Only key and value are created, in that order.
		nameToAttachmentMapEntryEClass = createEClass(NAME_TO_ATTACHMENT_MAP_ENTRY);
		createEAttribute(nameToAttachmentMapEntryEClass, NAME_TO_ATTACHMENT_MAP_ENTRY__KEY);
		createEReference(nameToAttachmentMapEntryEClass, NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE);

		dtTaskAttachmentInfoEClass = createEClass(DT_TASK_ATTACHMENT_INFO);
		createEAttribute(dtTaskAttachmentInfoEClass, DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME);
		createEAttribute(dtTaskAttachmentInfoEClass, DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE);
		createEAttribute(dtTaskAttachmentInfoEClass, DT_TASK_ATTACHMENT_INFO__CONTENT);
		createEAttribute(dtTaskAttachmentInfoEClass, DT_TASK_ATTACHMENT_INFO__COMPRESSED);

		// Attributes before references: 0 to 3, then 4 to 8.
		undoRedoTagEClass = createEClass(UNDO_REDO_TAG);
		createEAttribute(undoRedoTagEClass, UNDO_REDO_TAG__SCOPE);
		createEAttribute(undoRedoTagEClass, UNDO_REDO_TAG__OPERATION);
		createEAttribute(undoRedoTagEClass, UNDO_REDO_TAG__TAG_INDEX);
		createEAttribute(undoRedoTagEClass, UNDO_REDO_TAG__TIMESTAMP);
		createEReference(undoRedoTagEClass, UNDO_REDO_TAG__ADDED_COMPONENTS);
		createEReference(undoRedoTagEClass, UNDO_REDO_TAG__DELETED_COMPONENTS);
		createEReference(undoRedoTagEClass, UNDO_REDO_TAG__REPLACED_COMPONENTS);
		createEReference(undoRedoTagEClass, UNDO_REDO_TAG__ADDED_DATASOURCES);
		createEReference(undoRedoTagEClass, UNDO_REDO_TAG__DELETED_DATASOURCES);

		// No features are created for ITaskSegment; initializePackageContents adds only operations
		// to it.
		iTaskSegmentEClass = createEClass(ITASK_SEGMENT);
	}

	/**
	 * 标记包内容是否已初始化。
	 */
	private boolean isInitialized = false;

	/**
	 * 完成程序包的初始化，只执行一次。
	 */
	public void initializePackageContents()
	{
		// As with creation, a second call returns at once, which keeps supertypes, features and
		// operations from being initialized or added twice.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("task");
		// The name, prefix and URI are set here; the URI repeats the string that init uses as the
		// registry key.
		setNsPrefix("dt");
		setNsURI("com/lanronia/change/dt/emf/model/shared/dt/task");

		// Obtain other dependent packages
		DtPackage theDtPackage = (DtPackage) EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt");

		// Add supertypes to classes
		connectorIndexEClass.getESuperTypes().add(theDtPackage.getCloneable());
		// Six classes get DtPackage's Cloneable as a supertype: ConnectorIndex, LinkInfo,
		// ComponentInfo, ComponentData, LogicalDatasource and DTTaskAttachmentInfo;
		// TaskDefinition, the map entry, UndoRedoTag and ITaskSegment do not. DtPackage is fetched
		// from the registry, so init must have obtained it first.
		linkInfoEClass.getESuperTypes().add(theDtPackage.getCloneable());
		componentInfoEClass.getESuperTypes().add(theDtPackage.getCloneable());
		componentDataEClass.getESuperTypes().add(theDtPackage.getCloneable());
		logicalDatasourceEClass.getESuperTypes().add(theDtPackage.getCloneable());
		dtTaskAttachmentInfoEClass.getESuperTypes().add(theDtPackage.getCloneable());

		// Initialize classes, features, and operations; add parameters
		initEClass(connectorIndexEClass, ConnectorIndex.class, "ConnectorIndex", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		// After the feature, initEAttribute takes: type, name, default literal, lower and upper
		// bound, containing Java class, then the transient, volatile, changeable, unsettable, ID,
		// unique, derived and ordered flags. Bounds 0 and 1 make index an optional single string
		// with no default.
		initEAttribute(getConnectorIndex_Index(), ecorePackage.getEString(), "index", null, 0, 1, ConnectorIndex.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectorIndex_TsdConnectorName(), ecorePackage.getEString(), "tsdConnectorName", null, 0, 1,
			ConnectorIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectorIndex_IsTSDConnector(), ecorePackage.getEBoolean(), "isTSDConnector", null, 0, 1,
			ConnectorIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);

		// addEOperation with no parameters records only the name, return type and bounds of clone;
		// here the return type is a plain Java object.
		addEOperation(connectorIndexEClass, ecorePackage.getEJavaObject(), "clone", 0, 1,
			IS_UNIQUE, IS_ORDERED);

		initEClass(linkInfoEClass, LinkInfo.class, "LinkInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLinkInfo_LinkId(), ecorePackage.getEString(), "linkId", null, 0, 1, LinkInfo.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkInfo_FromComponent(), ecorePackage.getEString(), "fromComponent", null, 0, 1,
			LinkInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
			IS_ORDERED);
		initEAttribute(getLinkInfo_ToComponent(), ecorePackage.getEString(), "toComponent", null, 0, 1,
			LinkInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
			IS_ORDERED);
		initEAttribute(getLinkInfo_TaskSegmentConnectorName(), ecorePackage.getEString(), "taskSegmentConnectorName",
			null, 0, 1, LinkInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// startIndex and endIndex are containment references (IS_COMPOSITE) to ConnectorIndex, so
		// a link owns its index objects, and assigning an index already owned elsewhere moves it
		// into this link. The null third argument means no opposite reference; containment
		// references here do not resolve proxies.
		initEReference(getLinkInfo_StartIndex(), this.getConnectorIndex(), null, "startIndex", null, 0, 1,
			LinkInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLinkInfo_EndIndex(), this.getConnectorIndex(), null, "endIndex", null, 0, 1, LinkInfo.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded: colInfos is a contained, ordered list of DtPackage
		// ColumnInfo objects.
		initEReference(getLinkInfo_ColInfos(), theDtPackage.getColumnInfo(), null, "colInfos", null, 0, -1,
			LinkInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A null return type declares a void operation; addEParameter then appends parameters in
		// call order, which becomes the operation's signature order.
		EOperation op = addEOperation(linkInfoEClass, null, "setComponentId", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "compId", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(linkInfoEClass, null, "setStartIndex", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "strIndex", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(linkInfoEClass, null, "setEndIndex", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "endIndex", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(linkInfoEClass, ecorePackage.getEString(), "getComponentId", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(linkInfoEClass, null, "addColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "col", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(linkInfoEClass, theDtPackage.getColumnInfo(), "removeColumnInfo", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(linkInfoEClass, ecorePackage.getEBoolean(), "sameMetadata", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "cols", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(linkInfoEClass, ecorePackage.getEJavaObject(), "clone", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(linkInfoEClass, null, "removeAllColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A second addColumnInfo, this one with a position parameter; both are kept as separate
		// operations of LinkInfo, told apart by their parameter lists.
		op = addEOperation(linkInfoEClass, null, "addColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "columnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(componentInfoEClass, ComponentInfo.class, "ComponentInfo", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComponentInfo_KeyTag(), ecorePackage.getEString(), "keyTag", null, 0, 1, ComponentInfo.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// compData is contained: each ComponentInfo owns at most one ComponentData.
		initEReference(getComponentInfo_CompData(), this.getComponentData(), null, "compData", null, 0, 1,
			ComponentInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentInfo_UniqueComponentTag(), ecorePackage.getEString(), "uniqueComponentTag", null, 0,
			1, ComponentInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentInfo_IdTag(), ecorePackage.getELong(), "idTag", null, 0, 1, ComponentInfo.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Two getColumnInfo operations follow, one taking type and one taking type and tsdName;
		// both return an unbounded list of ColumnInfo.
		op = addEOperation(componentInfoEClass, theDtPackage.getColumnInfo(), "getColumnInfo", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, theDtPackage.getColumnInfo(), "getColumnInfo", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "tsdName", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The return type is this package's own ComponentInfo class, which is why
		// this.getComponentInfo() must already be non-null here; createPackageContents having run
		// ensures that.
		addEOperation(componentInfoEClass, this.getComponentInfo(), "getPreviousComponents", 0, -1, IS_UNIQUE,
			IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "createWithInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "comptype", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "createWithInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "compType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "isSegment", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, null, "initComponentInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, null, "initFromPDD", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setOutColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "cf", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setOutColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "cf", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "updateLink", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setOutcolumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "cf", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "updateLink", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getPropertiesObject(), "properties", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getPropertiesObject(), "properties", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "append", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The five-parameter addLinkInfo; two shorter ones, taking ln and ln plus initMetadata,
		// are declared further down.
		op = addEOperation(componentInfoEClass, this.getLinkInfo(), "addLinkInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLinkInfo(), "linkInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "initMetadata", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "isFromTSD", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "oldFromComp", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "loadingTDF", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, null, "updateTDFAttachment", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, ecorePackage.getEString(), "getState", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, ecorePackage.getEInt(), "getLinks", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "parm", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "addProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, null, "clearOutColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "clearOutColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "updateLink", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, this.getLinkInfo(), "deleteLink", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "compId", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, ecorePackage.getEInt(), "getMaxLinks", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "addDatasource", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLogicalDatasource(), "lds", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "removeDatasource", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLogicalDatasource(), "ds", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "removeColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "colInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "deleteProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getPropertiesObject(), "props", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, ecorePackage.getEBoolean(), "isNullTransformer", 0, 1, IS_UNIQUE,
			IS_ORDERED);

		addEOperation(componentInfoEClass, ecorePackage.getEString(), "getDatasourceName", 0, -1, IS_UNIQUE,
			IS_ORDERED);

		op = addEOperation(componentInfoEClass, ecorePackage.getEString(), "getDatasourceName", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "modelPart", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setInternalProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, ecorePackage.getEString(), "getInternalProperty", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "addTDFAttachment", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "content", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setJavaScript", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "javaScr", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, null, "setJavascriptFromProps", 0, 1, IS_UNIQUE, IS_ORDERED);

		// validate returns an unbounded list of DtPackage Message objects and takes a verbose
		// flag.
		op = addEOperation(componentInfoEClass, theDtPackage.getMessage(), "validate", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "verbose", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setInColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "colInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, this.getLinkInfo(), "addLinkInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLinkInfo(), "ln", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, this.getLinkInfo(), "addLinkInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLinkInfo(), "ln", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "initMetadata", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(componentInfoEClass, this.getLinkInfo(), "getLink", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "compName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, ecorePackage.getEJavaObject(), "clone", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, this.getLinkInfo(), "getLinkList", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, ecorePackage.getEString(), "getNewStartIndex", 0, 1, IS_UNIQUE,
			IS_ORDERED);

		op = addEOperation(componentInfoEClass, ecorePackage.getEString(), "getNewEndIndex", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "isFromTSD", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "oldFromComp", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, this.getTaskDefinition(), "getParentTask", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentInfoEClass, this.getLogicalDatasource(), "getDatasources", 0, -1, IS_UNIQUE,
			IS_ORDERED);

		addEOperation(componentInfoEClass, this.getComponentInfo(), "getNextComponents", 0, -1, IS_UNIQUE,
			IS_ORDERED);

		op = addEOperation(componentInfoEClass, null, "setMaxLinks", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "inOrOut", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(componentDataEClass, ComponentData.class, "ComponentData", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 marks componentName as required; componentType and maxInputLinks are also
		// 1..1, while the other ComponentData attributes are 0..1.
		initEAttribute(getComponentData_ComponentName(), ecorePackage.getEString(), "componentName", null, 1, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_ComponentType(), ecorePackage.getEString(), "componentType", null, 1, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_ClassName(), ecorePackage.getEString(), "className", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_JarFileName(), ecorePackage.getEString(), "jarFileName", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_SegmentInstance(), ecorePackage.getEBoolean(), "segmentInstance", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_Configured(), ecorePackage.getEBoolean(), "configured", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_PreCondition(), ecorePackage.getEString(), "preCondition", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_Description(), ecorePackage.getEString(), "description", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_JavaScript(), ecorePackage.getEString(), "javaScript", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEReference(getComponentData_LinkList(), this.getLinkInfo(), null, "linkList", null, 0, -1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponentData_OutColumnInfo(), theDtPackage.getColumnInfo(), null, "outColumnInfo", null, 0,
			-1, ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// transformerObj is typed EJavaObject, so any Java object can be stored in it; it is
		// neither transient nor volatile.
		initEAttribute(getComponentData_TransformerObj(), ecorePackage.getEJavaObject(), "transformerObj", null, 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// The default literal "1" is converted through the EInt type, so a new ComponentData reads
		// maxInputLinks as 1 until set. This attribute is required (1..1), unlike maxOutputLinks,
		// which has the same default but lower bound 0.
		initEAttribute(getComponentData_MaxInputLinks(), ecorePackage.getEInt(), "maxInputLinks", "1", 1, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_MaxOutputLinks(), ecorePackage.getEInt(), "maxOutputLinks", "1", 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// outLinks, inLinks and taskComponentId default to the literal "0", read as the int 0.
		initEAttribute(getComponentData_OutLinks(), ecorePackage.getEInt(), "outLinks", "0", 0, 1, ComponentData.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_InLinks(), ecorePackage.getEInt(), "inLinks", "0", 0, 1, ComponentData.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentData_TaskComponentId(), ecorePackage.getEInt(), "taskComponentId", "0", 0, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// parent points to a TaskDefinition without containment and with no opposite (the null
		// third argument), so setting it neither moves the component nor changes the task's
		// componentInfoList. It is required (1..1) and may hold a proxy resolved on access.
		initEReference(getComponentData_Parent(), this.getTaskDefinition(), null, "parent", null, 1, 1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// datasources is a non-containment list: a component refers to LogicalDatasource objects
		// owned elsewhere, such as in the task's contained logicalDatasourceList, without taking
		// them out of it.
		initEReference(getComponentData_Datasources(), this.getLogicalDatasource(), null, "datasources", null, 0, -1,
			ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// properties and columnRenameMap are both contained, unbounded lists of DtPackage
		// PropertiesObject.
		initEReference(getComponentData_Properties(), theDtPackage.getPropertiesObject(), null, "properties", null, 0,
			-1, ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponentData_ColumnRenameMap(), theDtPackage.getPropertiesObject(), null, "columnRenameMap",
			null, 0, -1, ComponentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
			!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(componentDataEClass, ecorePackage.getEJavaObject(), "clone", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(taskDefinitionEClass, TaskDefinition.class, "TaskDefinition", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTaskDefinition_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinition_TaskSegment(), ecorePackage.getEBoolean(), "taskSegment", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinition_Description(), ecorePackage.getEString(), "description", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinition_UserId(), ecorePackage.getEString(), "userId", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// The task owns its datasources and components through these two containment lists;
		// removing an entry takes it out of the task as its container.
		initEReference(getTaskDefinition_LogicalDatasourceList(), this.getLogicalDatasource(), null,
			"logicalDatasourceList", null, 0, -1, TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
			IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTaskDefinition_ComponentInfoList(), this.getComponentInfo(), null, "componentInfoList", null,
			0, -1, TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
			!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinition_UndoInProgress(), ecorePackage.getEBoolean(), "undoInProgress", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinition_EnableUndoRedo(), ecorePackage.getEBoolean(), "enableUndoRedo", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// attachmentInfoList holds map-entry objects, so it acts as a map from attachment name to
		// DTTaskAttachmentInfo value.
		initEReference(getTaskDefinition_AttachmentInfoList(), this.getNameToAttachmentMapEntry(), null,
			"attachmentInfoList", null, 0, -1, TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
			IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTaskDefinition_Properties(), theDtPackage.getPropertiesObject(), null, "properties", null, 0,
			-1, TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both stacks are single EJavaObject values, so the metamodel sees nothing of their inner
		// structure.
		initEAttribute(getTaskDefinition_UndoStack(), ecorePackage.getEJavaObject(), "undoStack", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinition_RedoStack(), ecorePackage.getEJavaObject(), "redoStack", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		// currentUndoTag refers to an UndoRedoTag without owning it; no reference in this package
		// contains UndoRedoTag objects.
		initEReference(getTaskDefinition_CurrentUndoTag(), this.getUndoRedoTag(), null, "currentUndoTag", null, 0, 1,
			TaskDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Lookup operations by name or key tag follow; those returning a single ComponentInfo or
		// LogicalDatasource have upper bound 1, the list ones -1.
		op = addEOperation(taskDefinitionEClass, this.getComponentInfo(), "getPreviousComps", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getComponentInfo(), "getNextComps", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "keyTag", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(taskDefinitionEClass, ecorePackage.getEString(), "getComponentNames", 0, -1, IS_UNIQUE,
			IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, ecorePackage.getEString(), "getComponentNames", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "componentType", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(taskDefinitionEClass, this.getDTTaskAttachmentInfo(), "getAttachmentInfos", 0, -1,
			IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getComponentInfo(), "getComponentInfo", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "componentName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, theDtPackage.getPropertiesObject(), "getComponentProperties", 0, -1,
			IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "componentName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, ecorePackage.getEString(), "getComponentType", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "componentName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getLogicalDatasource(), "getLogicalDatasourceByKeyTag", 0, 1,
			IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "dsTag", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getLogicalDatasource(), "getLogicalDatasourceByDSKeyTag", 0, 1,
			IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "dsTag", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getLinkInfo(), "getInLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getLinkInfo(), "getOutLinks", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		// getAsTaskSegment returns a TaskDefinition and takes two unbounded string lists, ds and
		// comps, plus a createTSDs flag.
		op = addEOperation(taskDefinitionEClass, this.getTaskDefinition(), "getAsTaskSegment", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "ds", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "comps", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "createTSDs", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, null, "setDeployMode", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "mode", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, null, "addTaskProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, theDtPackage.getMessage(), "validateTask", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "filter", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getLogicalDatasource(), "deleteLogicalDatasource", 0, 1,
			IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "dsTag", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, null, "addAttachmentInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDTTaskAttachmentInfo(), "attInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getComponentInfo(), "getComponentsOfState", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "state", 0, 1, IS_UNIQUE, IS_ORDERED);

		// removeComponentInfo and replaceComponentInfo below both take a ComponentInfo named cInfo
		// and return a ComponentInfo.
		op = addEOperation(taskDefinitionEClass, this.getComponentInfo(), "removeComponentInfo", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, this.getComponentInfo(), "cInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, ecorePackage.getEBoolean(), "updateAttachment", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "content", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getComponentInfo(), "getComponentInfoByKeyTag", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "keyTag", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getComponentInfo(), "replaceComponentInfo", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, this.getComponentInfo(), "cInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, null, "addLogicalDatasource", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLogicalDatasource(), "ds", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, null, "addComponentInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getComponentInfo(), "cInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		// initUndoTag returns an UndoRedoTag built from scope and op strings; pushUndoStack,
		// undoAction and redoAction below are void and take no parameters.
		op = addEOperation(taskDefinitionEClass, this.getUndoRedoTag(), "initUndoTag", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "scope", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "op", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(taskDefinitionEClass, null, "pushUndoStack", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(taskDefinitionEClass, null, "undoAction", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(taskDefinitionEClass, null, "redoAction", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, ecorePackage.getEString(), "getAttachment", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		// This getAttachment differs from the one above only by the extra type parameter.
		op = addEOperation(taskDefinitionEClass, ecorePackage.getEString(), "getAttachment", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, null, "cleanupAttachments", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getComponentInfo(), "comp", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(taskDefinitionEClass, this.getDTTaskAttachmentInfo(), "getAttachmentInfo", 0, 1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(logicalDatasourceEClass, LogicalDatasource.class, "LogicalDatasource", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		// datasourceName is the one required attribute of LogicalDatasource (1..1); the other
		// three strings are optional.
		initEAttribute(getLogicalDatasource_DatasourceName(), ecorePackage.getEString(), "datasourceName", null, 1, 1,
			LogicalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLogicalDatasource_UniqueComponentTag(), ecorePackage.getEString(), "uniqueComponentTag",
			null, 0, 1, LogicalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
			IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLogicalDatasource_KeyTag(), ecorePackage.getEString(), "keyTag", null, 0, 1,
			LogicalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLogicalDatasource_DatasourceKeyTag(), ecorePackage.getEString(), "datasourceKeyTag", null, 0,
			1, LogicalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEReference(getLogicalDatasource_ColInfos(), theDtPackage.getColumnInfo(), null, "colInfos", null, 0, -1,
			LogicalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLogicalDatasource_Props(), theDtPackage.getPropertiesObject(), null, "props", null, 0, -1,
			LogicalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(logicalDatasourceEClass, null, "clearAllColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(logicalDatasourceEClass, null, "addColumnInfo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDtPackage.getColumnInfo(), "col", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(logicalDatasourceEClass, ecorePackage.getEJavaObject(), "clone", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Instance class Map.Entry with the generated-instance-class flag off; this map-entry
		// shape lets TaskDefinition's attachmentInfoList be handled as a keyed map.
		initEClass(nameToAttachmentMapEntryEClass, Map.Entry.class, "NameToAttachmentMapEntry", !IS_ABSTRACT,
			!IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameToAttachmentMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value is contained in its entry, so an attachment info placed here is owned by that
		// one map entry.
		initEReference(getNameToAttachmentMapEntry_Value(), this.getDTTaskAttachmentInfo(), null, "value", null, 0, 1,
			Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dtTaskAttachmentInfoEClass, DTTaskAttachmentInfo.class, "DTTaskAttachmentInfo", !IS_ABSTRACT,
			!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDTTaskAttachmentInfo_AttachmentName(), ecorePackage.getEString(), "attachmentName", null, 0,
			1, DTTaskAttachmentInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
			IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDTTaskAttachmentInfo_AttachmentType(), ecorePackage.getEString(), "attachmentType", null, 0,
			1, DTTaskAttachmentInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
			IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDTTaskAttachmentInfo_Content(), ecorePackage.getEString(), "content", null, 0, 1,
			DTTaskAttachmentInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDTTaskAttachmentInfo_Compressed(), ecorePackage.getEBoolean(), "compressed", null, 0, 1,
			DTTaskAttachmentInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);

		addEOperation(dtTaskAttachmentInfoEClass, ecorePackage.getEJavaObject(), "clone", 0, 1, IS_UNIQUE,
			IS_ORDERED);

		initEClass(undoRedoTagEClass, UndoRedoTag.class, "UndoRedoTag", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUndoRedoTag_Scope(), ecorePackage.getEString(), "scope", null, 0, 1, UndoRedoTag.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUndoRedoTag_Operation(), ecorePackage.getEString(), "operation", null, 0, 1,
			UndoRedoTag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
			!IS_DERIVED, IS_ORDERED);
		initEAttribute(getUndoRedoTag_TagIndex(), ecorePackage.getEInt(), "tagIndex", null, 0, 1, UndoRedoTag.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EDate corresponds to java.util.Date.
		initEAttribute(getUndoRedoTag_Timestamp(), ecorePackage.getEDate(), "timestamp", null, 0, 1, UndoRedoTag.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// All five tag lists are non-containment with proxy resolution: recording a component or
		// datasource in a tag leaves it in its current container, whereas a containment list would
		// move it out of the task.
		initEReference(getUndoRedoTag_AddedComponents(), this.getComponentInfo(), null, "addedComponents", null, 0, -1,
			UndoRedoTag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUndoRedoTag_DeletedComponents(), this.getComponentInfo(), null, "deletedComponents", null, 0,
			-1, UndoRedoTag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUndoRedoTag_ReplacedComponents(), this.getComponentInfo(), null, "replacedComponents", null,
			0, -1, UndoRedoTag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUndoRedoTag_AddedDatasources(), this.getLogicalDatasource(), null, "addedDatasources", null,
			0, -1, UndoRedoTag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
			!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUndoRedoTag_DeletedDatasources(), this.getLogicalDatasource(), null, "deletedDatasources",
			null, 0, -1, UndoRedoTag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
			IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getComponents and getDatasource take an int type selector; setComponent takes an untyped
		// object and the same kind of selector.
		op = addEOperation(undoRedoTagEClass, this.getComponentInfo(), "getComponents", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(undoRedoTagEClass, this.getLogicalDatasource(), "getDatasource", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(undoRedoTagEClass, null, "switchUndoRedo", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(undoRedoTagEClass, null, "setComponent", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "obj", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		// IS_ABSTRACT and IS_INTERFACE are both set, marking ITaskSegment as an abstract interface
		// in the model that contributes operation signatures and no features.
		initEClass(iTaskSegmentEClass, ITaskSegment.class, "ITaskSegment", IS_ABSTRACT, IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);

		// Here getColumnInfo takes tsdName before type, the reverse order of the two-parameter
		// getColumnInfo on ComponentInfo.
		op = addEOperation(iTaskSegmentEClass, theDtPackage.getColumnInfo(), "getColumnInfo", 0, -1, IS_UNIQUE,
			IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "tsdName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		// validate on ITaskSegment returns an unbounded list of strings and has no parameters,
		// unlike ComponentInfo's validate, which returns Message objects and takes verbose.
		addEOperation(iTaskSegmentEClass, ecorePackage.getEString(), "validate", 0, -1, IS_UNIQUE, IS_ORDERED);
	}

} // TaskPackageImpl
