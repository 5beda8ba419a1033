/*
 * Builds the Ecore metamodel named dt: 23 classes and 32 enums covering data sources, table and
 * column metadata, tree objects, property groups, restrictions, messages and many sets of named
 * keys. The static init() finds or constructs the single DtPackageImpl and brings in the task,
 * taskchain and masker packages. It then runs createPackageContents on all four before
 * initializePackageContents on all four, and finally freezes this package. createPackageContents
 * only allocates classifiers and their features into private fields, in a fixed order.
 * initializePackageContents then names and types them, adds supertypes, bounds, operations and
 * enum literals, nests the three other packages as subpackages and creates the package resource.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumBulk;
import com.lanronia.change.dt.emf.model.shared.dt.EnumCDCReader;
import com.lanronia.change.dt.emf.model.shared.dt.EnumColumnMap;
import com.lanronia.change.dt.emf.model.shared.dt.EnumColumnsplitter;
import com.lanronia.change.dt.emf.model.shared.dt.EnumDTTaskCapability;
import com.lanronia.change.dt.emf.model.shared.dt.EnumDupElimination;
import com.lanronia.change.dt.emf.model.shared.dt.EnumFirstLogic;
import com.lanronia.change.dt.emf.model.shared.dt.EnumFlatfile;
import com.lanronia.change.dt.emf.model.shared.dt.EnumGroupBy;
import com.lanronia.change.dt.emf.model.shared.dt.EnumImportExport;
import com.lanronia.change.dt.emf.model.shared.dt.EnumJCA;
import com.lanronia.change.dt.emf.model.shared.dt.EnumJDBC;
import com.lanronia.change.dt.emf.model.shared.dt.EnumJMS;
import com.lanronia.change.dt.emf.model.shared.dt.EnumJoin;
import com.lanronia.change.dt.emf.model.shared.dt.EnumMessage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumNMSSQLBulk;
import com.lanronia.change.dt.emf.model.shared.dt.EnumPivot;
import com.lanronia.change.dt.emf.model.shared.dt.EnumRouter;
import com.lanronia.change.dt.emf.model.shared.dt.EnumRowSplitter;
import com.lanronia.change.dt.emf.model.shared.dt.EnumSort;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTDF;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTaskSegmentData;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTaskSegmentInstance;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTempTable;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformer;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformerCommon;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformersWithMultipleOutput;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTrillium;
import com.lanronia.change.dt.emf.model.shared.dt.EnumUnion;
import com.lanronia.change.dt.emf.model.shared.dt.EnumUpdateDelete;
import com.lanronia.change.dt.emf.model.shared.dt.EnumXML;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.GrammarType;
import com.lanronia.change.dt.emf.model.shared.dt.IBaseDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IDataModel;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.ITreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.Message;
import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskerPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.impl.TaskPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DtPackageImpl extends EPackageImpl implements DtPackage {

	/**
	 * Classifier handles stay null until createPackageContents runs. Before then, every classifier
	 * getter below returns null and every feature getter throws NullPointerException.
	 */
	private EClass abstractDataSourceEClass = null;

	/**
	 * The DataSourceModel class handle. It gets its five inherited features only once
	 * initializePackageContents adds AbstractDataSource as its supertype, so before that its full
	 * feature list holds just its own twelve.
	 */
	private EClass dataSourceModelEClass = null;

	/**
	 * FFDataSource handle. Like DataSourceModel, XMLDataSource and TableInfo, it is a subtype of
	 * AbstractDataSource, which is why its own features are numbered from 5.
	 */
	private EClass ffDataSourceEClass = null;

	private EClass xmlDataSourceEClass = null;

	private EClass tableInfoEClass = null;

	private EClass columnInfoEClass = null;

	/**
	 * The classifier used for every properties list in this package. initializePackageContents
	 * binds it to Map.Entry, so a many-valued containment typed with it acts as a string-to-string
	 * map rather than a plain list of objects.
	 */
	private EClass propertiesObjectEClass = null;

	/**
	 * Handle for an interface classifier that declares operations but no features. It becomes the
	 * supertype of IDataSource.
	 */
	private EClass iBaseDataSourceEClass = null;

	private EClass iDataModelEClass = null;

	private EClass iDataSourceEClass = null;

	/**
	 * A second map-entry classifier, from string keys to IDataSource values. It is only the return
	 * type of IDataModel.getDataSources in this package.
	 */
	private EClass stringToIDataSourceMapEClass = null;

	private EClass iTreeObjectEClass = null;

	private EClass abstractTreeObjectEClass = null;

	/**
	 * Comparable and Cloneable are modelled Java interfaces with no features of their own. In this
	 * package they appear only as supertypes: Cloneable of XMLDataSource and ColumnInfo,
	 * Comparable of ColumnInfo.
	 */
	private EClass comparableEClass = null;

	private EClass cloneableEClass = null;

	private EClass messageEClass = null;

	private EClass propertyGroupEClass = null;

	private EClass propertyEClass = null;

	private EClass restrictionEClass = null;

	/**
	 * Map-entry classifier whose value side is a list of property groups.
	 * Restriction.includeGroups is the only feature in this package typed with it.
	 */
	private EClass stringToPropertyGroupMapEClass = null;

	/**
	 * FlatFileModelInstanceTreeObject and XMLModelInstanceTreeObject declare no features. Each
	 * gets all its features from its two supertypes, AbstractTreeObject and IDataSource.
	 */
	private EClass flatFileModelInstanceTreeObjectEClass = null;

	private EClass xmlModelInstanceTreeObjectEClass = null;

	private EClass flatFileEntityColumnTreeObjectEClass = null;

	/**
	 * First of the 32 enum handles. Each EEnum is created empty in createPackageContents and
	 * receives its literals only during initializePackageContents, so reading literals between the
	 * two phases finds none.
	 */
	private EEnum grammarTypeEEnum = null;

	private EEnum enumTransformerEEnum = null;

	private EEnum enumTransformerCommonEEnum = null;

	private EEnum enumColumnMapEEnum = null;

	private EEnum enumCDCReaderEEnum = null;

	private EEnum enumColumnsplitterEEnum = null;

	/**
	 * The largest key enum after EnumJDBC, EnumFlatfile, EnumJMS, EnumBulk and EnumTDF. Its
	 * literals cover task-level settings and attachment kinds.
	 */
	private EEnum enumDTTaskCapabilityEEnum = null;

	private EEnum enumDupEliminationEEnum = null;

	private EEnum enumFirstLogicEEnum = null;

	private EEnum enumFlatfileEEnum = null;

	private EEnum enumGroupByEEnum = null;

	private EEnum enumJCAEEnum = null;

	private EEnum enumImportExportEEnum = null;

	private EEnum enumJDBCEEnum = null;

	private EEnum enumJMSEEnum = null;

	private EEnum enumJoinEEnum = null;

	private EEnum enumPivotEEnum = null;

	private EEnum enumTaskSegmentDataEEnum = null;

	private EEnum enumTaskSegmentInstanceEEnum = null;

	private EEnum enumTrilliumEEnum = null;

	private EEnum enumUnionEEnum = null;

	private EEnum enumRouterEEnum = null;

	private EEnum enumTempTableEEnum = null;

	private EEnum enumRowSplitterEEnum = null;

	private EEnum enumUpdateDeleteEEnum = null;

	private EEnum enumSortEEnum = null;

	private EEnum enumXMLEEnum = null;

	private EEnum enumNMSSQLBulkEEnum = null;

	private EEnum enumBulkEEnum = null;

	private EEnum enumMessageEEnum = null;

	private EEnum enumTransformersWithMultipleOutputEEnum = null;

	/**
	 * Last enum handle declared and the last classifier created, so it closes the package's
	 * classifier list.
	 */
	private EEnum enumTDFEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DtPackageImpl() {
		// The superclass constructor registers this instance in EPackage.Registry under this
		// nsURI. The same string serves as the lookup key in init(), is set by setNsURI, and names
		// the resource created at the end of initialization. All of them must stay identical, or
		// lookups for this package miss.
		super("com/lanronia/change/dt/emf/model/shared/dt", DtFactory.eINSTANCE);
	}

	/**
	 * Static and set only once, by init(). It is never cleared, so init() builds the package at
	 * most once per loaded class.
	 */
	private static boolean isInited = false;

	/**
	 * Creates and initializes the <b>Package</b> for this model, and for any others upon which it depends. 
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DtPackage init() {
		// Once a first call has begun, every later call returns the package the registry holds
		// under this URI. If the later call comes through the re-entrant path described below,
		// that package may still be only partly created or initialized.
		if (isInited)
			return (DtPackage) EPackage.Registry.INSTANCE
					.getEPackage("com/lanronia/change/dt/emf/model/shared/dt");

		// Obtain or create and register package
		DtPackageImpl theDtPackage = (DtPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt") instanceof DtPackageImpl
				? EPackage.Registry.INSTANCE
						.getEPackage("com/lanronia/change/dt/emf/model/shared/dt")
				: new DtPackageImpl());

		// The flag is raised before the dependent packages are touched. Reading
		// TaskPackage.eINSTANCE, TaskchainPackage.eINSTANCE or MaskerPackage.eINSTANCE can run
		// that package's own init(), which may call back into this method. With the flag already
		// set, such a re-entrant call takes the early return above and gets the instance the
		// constructor already placed in the registry. Without it, a second DtPackageImpl would be
		// built.
		isInited = true;

		// Obtain or create and register interdependencies
		TaskPackageImpl theTaskPackage = (TaskPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task") instanceof TaskPackageImpl
				? EPackage.Registry.INSTANCE
						.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task")
				: TaskPackage.eINSTANCE);
		// Each dependent package is taken from the registry when its implementation class is
		// already there. Otherwise eINSTANCE is read, which creates and registers it. The cast
		// assumes eINSTANCE is an instance of the matching implementation class.
		TaskchainPackageImpl theTaskchainPackage = (TaskchainPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain") instanceof TaskchainPackageImpl
				? EPackage.Registry.INSTANCE
						.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain")
				: TaskchainPackage.eINSTANCE);
		MaskerPackageImpl theMaskerPackage = (MaskerPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker") instanceof MaskerPackageImpl
				? EPackage.Registry.INSTANCE
						.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker")
				: MaskerPackage.eINSTANCE);

		// Create package meta-data objects
		theDtPackage.createPackageContents();
		// All four packages create their classifiers before any of them is initialized.
		// Initialization wires supertypes, feature types, operation signatures and subpackages,
		// and those can cross package boundaries. Each package's classifiers must therefore exist
		// before any package starts initializing. The isCreated guard inside each call makes a
		// repeat call, arriving from another package's init(), do nothing.
		theTaskPackage.createPackageContents();
		theTaskchainPackage.createPackageContents();
		theMaskerPackage.createPackageContents();

		// Initialize created meta-data
		theDtPackage.initializePackageContents();
		// Initialization likewise runs at most once per package, guarded by isInitialized. This
		// package's initializePackageContents looks the other three up in the registry, so they
		// must already be registered, which the lines above ensure.
		theTaskPackage.initializePackageContents();
		theTaskchainPackage.initializePackageContents();
		theMaskerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDtPackage.freeze();

		// The package returned here has been frozen, so its metadata is treated as fixed from this
		// point on.
		return theDtPackage;
	}

	/**
	 * Besides outside callers, initializePackageContents uses this handle as supertype of
	 * DataSourceModel, FFDataSource, XMLDataSource and TableInfo. It also uses it as the type of
	 * userObject, of the sameAs parameter and of ITreeObject.getUserObject.
	 */
	@Override
	public EClass getAbstractDataSource() {
		return abstractDataSourceEClass;
	}

	@Override
	public EAttribute getAbstractDataSource_Name() {
		// Feature getters index the class's own feature list by position. Each index must match
		// the order in which createPackageContents adds that class's attributes and references.
		// Inserting a feature there without renumbering these getters returns the wrong feature,
		// or fails the cast when an attribute and a reference trade places.
		return (EAttribute) abstractDataSourceEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Position 1, the second attribute added to AbstractDataSource. It is also feature id 1, since
	 * AbstractDataSource has no supertype with features.
	 */
	@Override
	public EAttribute getAbstractDataSource_Description() {
		return (EAttribute) abstractDataSourceEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Position 2. Like name and sourceType, keyTag is declared with lower bound 1 during
	 * initialization.
	 */
	@Override
	public EAttribute getAbstractDataSource_KeyTag() {
		return (EAttribute) abstractDataSourceEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Position 3. Subclasses see it at the same id, 3, because AbstractDataSource's features come
	 * first in every subclass.
	 */
	@Override
	public EAttribute getAbstractDataSource_SourceType() {
		return (EAttribute) abstractDataSourceEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Position 4, the last AbstractDataSource feature. Asking this list for position 5 raises
	 * IndexOutOfBoundsException, since the subclass features live in the subclasses' own lists.
	 */
	@Override
	public EAttribute getAbstractDataSource_Configured() {
		return (EAttribute) abstractDataSourceEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * DataSourceModel is the second classifier created, right after AbstractDataSource.
	 */
	@Override
	public EClass getDataSourceModel() {
		return dataSourceModelEClass;
	}

	@Override
	public EAttribute getDataSourceModel_DbDisplayString() {
		// These positions count only DataSourceModel's own features. The ids passed to
		// createEAttribute and createEReference start at 5, because the five AbstractDataSource
		// features take ids 0 to 4. For example, mTables is local index 7 and has feature id 5 + 7
		// = 12.
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Local position 1, feature id 6.
	 */
	@Override
	public EAttribute getDataSourceModel_DbType() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Local position 2, so feature id 5 + 2 = 7.
	 */
	@Override
	public EAttribute getDataSourceModel_Url() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Local position 3, feature id 8. port is typed EString during initialization, so a port
	 * number is held as text.
	 */
	@Override
	public EAttribute getDataSourceModel_Port() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Local position 4, feature id 9.
	 */
	@Override
	public EAttribute getDataSourceModel_UserName() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Local position 5, feature id 10.
	 */
	@Override
	public EAttribute getDataSourceModel_Password() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Local position 6, feature id 11, the last attribute before the two references.
	 */
	@Override
	public EAttribute getDataSourceModel_Machine() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(6);
	}

	@Override
	public EReference getDataSourceModel_MTables() {
		// Position 7 is a reference sitting among attributes. The EReference cast holds only while
		// the eighth feature created for this class comes from createEReference.
		return (EReference) dataSourceModelEClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Local position 8, feature id 5 + 8 = 13. Typed as a containment of PropertiesObject entries.
	 */
	@Override
	public EReference getDataSourceModel_Properties() {
		return (EReference) dataSourceModelEClass.getEStructuralFeatures()
				.get(8);
	}

	/**
	 * Attributes resume after the two references: local position 9, feature id 14.
	 */
	@Override
	public EAttribute getDataSourceModel_DriverClassName() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(9);
	}

	/**
	 * Local position 10, feature id 15.
	 */
	@Override
	public EAttribute getDataSourceModel_ServerIdentifier() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(10);
	}

	/**
	 * Local position 11, feature id 16, the last of the twelve DataSourceModel features.
	 */
	@Override
	public EAttribute getDataSourceModel_Database() {
		return (EAttribute) dataSourceModelEClass.getEStructuralFeatures()
				.get(11);
	}

	/**
	 * Third classifier created. Its four own features follow the five inherited from
	 * AbstractDataSource.
	 */
	@Override
	public EClass getFFDataSource() {
		return ffDataSourceEClass;
	}

	@Override
	public EReference getFFDataSource_ColInfo() {
		// Local index 0 here corresponds to feature id 5, the first id after the inherited
		// AbstractDataSource features.
		return (EReference) ffDataSourceEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Local position 1, feature id 6, a containment of PropertiesObject entries.
	 */
	@Override
	public EReference getFFDataSource_MProperties() {
		return (EReference) ffDataSourceEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Local position 2, feature id 7. The getter returns the attribute's metadata, not the names
	 * themselves; columnNames is many-valued.
	 */
	@Override
	public EAttribute getFFDataSource_ColumnNames() {
		return (EAttribute) ffDataSourceEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getFFDataSource_Project() {
		// project is local index 3, feature id 8, the last feature created for FFDataSource.
		return (EAttribute) ffDataSourceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Fourth classifier created. Its supertypes are AbstractDataSource and Cloneable, in that
	 * order.
	 */
	@Override
	public EClass getXMLDataSource() {
		return xmlDataSourceEClass;
	}

	@Override
	public EReference getXMLDataSource_ColInfo() {
		// As for FFDataSource, local index 0 is feature id 5 because AbstractDataSource is the
		// first supertype.
		return (EReference) xmlDataSourceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local position 1, feature id 6, the last XMLDataSource feature.
	 */
	@Override
	public EReference getXMLDataSource_MProperties() {
		return (EReference) xmlDataSourceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Fifth classifier created. Five attributes then one reference follow its five inherited
	 * features.
	 */
	@Override
	public EClass getTableInfo() {
		return tableInfoEClass;
	}

	@Override
	public EAttribute getTableInfo_TableSchema() {
		// TableInfo extends AbstractDataSource, so local index 0 here is feature id 5 and mColumns
		// at index 5 is feature id 10.
		return (EAttribute) tableInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTableInfo_TableCatalog() {
		// Local position 1, feature id 6.
		return (EAttribute) tableInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTableInfo_TableName() {
		return (EAttribute) tableInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTableInfo_TableType() {
		return (EAttribute) tableInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Local position 4, feature id 9, the last attribute before the mColumns reference.
	 */
	@Override
	public EAttribute getTableInfo_TableRemarks() {
		return (EAttribute) tableInfoEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Local position 5. It is cast to EReference because it is the only feature of this class
	 * created with createEReference.
	 */
	@Override
	public EReference getTableInfo_MColumns() {
		return (EReference) tableInfoEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Sixth classifier created. Every one of its eighteen features is an attribute, so each getter
	 * below casts to EAttribute.
	 */
	@Override
	public EClass getColumnInfo() {
		return columnInfoEClass;
	}

	@Override
	public EAttribute getColumnInfo_Name() {
		// ColumnInfo's supertypes, Cloneable and Comparable, declare no features. Its local
		// indexes and feature ids therefore coincide, running 0 to 17.
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getColumnInfo_NativeType() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getColumnInfo_OrdinalPosition() {
		// Position 2, typed EInt during initialization, so an unset value reads as 0.
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getColumnInfo_Precision() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getColumnInfo_Scale() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getColumnInfo_Size() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getColumnInfo_RowIdColumn() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getColumnInfo_PrimaryKey() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8. dataType is an EInt here, unlike the string form taken by the setDataType
	 * operation.
	 */
	@Override
	public EAttribute getColumnInfo_DataType() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getColumnInfo_Alias() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getColumnInfo_Expression() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getColumnInfo_UserDefined() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getColumnInfo_Nullable() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getColumnInfo_CaseSensitive() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getColumnInfo_ColumnDateFormat() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Position 15, the only ColumnInfo attribute given a default value literal during
	 * initialization.
	 */
	@Override
	public EAttribute getColumnInfo_ColMsgType() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getColumnInfo_ForeignKey() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Position 17, the eighteenth and last ColumnInfo attribute.
	 */
	@Override
	public EAttribute getColumnInfo_Computed() {
		return (EAttribute) columnInfoEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns an EClass even though its instance class is Map.Entry. Code that creates instances
	 * of it gets map entries, not a class named PropertiesObject.
	 */
	@Override
	public EClass getPropertiesObject() {
		return propertiesObjectEClass;
	}

	/**
	 * Position 0 holds the key. The map-entry pattern depends on the first feature being named
	 * key.
	 */
	@Override
	public EAttribute getPropertiesObject_Key() {
		return (EAttribute) propertiesObjectEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Position 1 holds the value, an EString, so every PropertiesObject map is string to string.
	 */
	@Override
	public EAttribute getPropertiesObject_Value() {
		return (EAttribute) propertiesObjectEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Only a classifier getter exists because this interface classifier has operations but no
	 * features.
	 */
	@Override
	public EClass getIBaseDataSource() {
		return iBaseDataSourceEClass;
	}

	/**
	 * Same as IBaseDataSource: operations only, no features, so no feature getters.
	 */
	@Override
	public EClass getIDataModel() {
		return iDataModelEClass;
	}

	/**
	 * Returns the interface classifier whose one feature is project. It is a supertype of both
	 * model-instance tree-object classes.
	 */
	@Override
	public EClass getIDataSource() {
		return iDataSourceEClass;
	}

	@Override
	public EAttribute getIDataSource_Project() {
		// IBaseDataSource declares no features, so project is both local index 0 and feature id 0.
		return (EAttribute) iDataSourceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Seventh-from-last of the classes created. Its key is an attribute and its value a reference,
	 * which is why the two getters below cast differently.
	 */
	@Override
	public EClass getStringToIDataSourceMap() {
		return stringToIDataSourceMapEClass;
	}

	/**
	 * Position 0, the EString key.
	 */
	@Override
	public EAttribute getStringToIDataSourceMap_Key() {
		return (EAttribute) stringToIDataSourceMapEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, a non-containment reference to an IDataSource.
	 */
	@Override
	public EReference getStringToIDataSourceMap_Value() {
		return (EReference) stringToIDataSourceMapEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * Interface classifier with only operations; AbstractTreeObject takes it as supertype.
	 */
	@Override
	public EClass getITreeObject() {
		return iTreeObjectEClass;
	}

	/**
	 * Abstract class supplying ids 0 to 4 to every tree-object subclass in this package.
	 */
	@Override
	public EClass getAbstractTreeObject() {
		return abstractTreeObjectEClass;
	}

	@Override
	public EReference getAbstractTreeObject_UserObject() {
		// userObject is position 4, the last feature created, even though its getter comes first
		// here. The creation order is usedAsTarget, children, parent, displayText, userObject.
		return (EReference) abstractTreeObjectEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Position 0, the only boolean among the five AbstractTreeObject features.
	 */
	@Override
	public EAttribute getAbstractTreeObject_UsedAsTarget() {
		return (EAttribute) abstractTreeObjectEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Position 1, a containment reference typed ITreeObject, so a child can be any tree object.
	 */
	@Override
	public EReference getAbstractTreeObject_Children() {
		return (EReference) abstractTreeObjectEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Position 2, a reference to the parent with lower bound 1.
	 */
	@Override
	public EReference getAbstractTreeObject_Parent() {
		return (EReference) abstractTreeObjectEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Position 3, the second and last attribute of AbstractTreeObject.
	 */
	@Override
	public EAttribute getAbstractTreeObject_DisplayText() {
		return (EAttribute) abstractTreeObjectEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * No features or operations, so only this classifier getter exists. It is a supertype of
	 * ColumnInfo only.
	 */
	@Override
	public EClass getComparable() {
		return comparableEClass;
	}

	/**
	 * No features or operations. Both XMLDataSource and ColumnInfo list it as a supertype.
	 */
	@Override
	public EClass getCloneable() {
		return cloneableEClass;
	}

	/**
	 * Message has three attributes and four operations, all named messageConstructor.
	 */
	@Override
	public EClass getMessage() {
		return messageEClass;
	}

	/**
	 * Position 0, the message text attribute, also named message.
	 */
	@Override
	public EAttribute getMessage_Message() {
		return (EAttribute) messageEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, typed EInt, not the EnumMessage enum, so any int can be stored.
	 */
	@Override
	public EAttribute getMessage_Type() {
		return (EAttribute) messageEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, the last Message attribute.
	 */
	@Override
	public EAttribute getMessage_ComponentName() {
		return (EAttribute) messageEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * PropertyGroup holds two attributes followed by two references.
	 */
	@Override
	public EClass getPropertyGroup() {
		return propertyGroupEClass;
	}

	@Override
	public EAttribute getPropertyGroup_Name() {
		return (EAttribute) propertyGroupEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getPropertyGroup_CustomValidator() {
		return (EAttribute) propertyGroupEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Position 2, a non-containment list of Property objects.
	 */
	@Override
	public EReference getPropertyGroup_PropList() {
		return (EReference) propertyGroupEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Position 3, a non-containment list of PropertyGroup, the class's own type.
	 */
	@Override
	public EReference getPropertyGroup_PgList() {
		return (EReference) propertyGroupEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Property has eleven features. Ten are attributes, with one reference at position 9.
	 */
	@Override
	public EClass getProperty() {
		return propertyEClass;
	}

	@Override
	public EAttribute getProperty_Name() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProperty_DisplayName() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProperty_HideDisplay() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProperty_RuntimeProp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProperty_InternalProp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getProperty_MandatoryProp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getProperty_EncryptedProp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getProperty_PreprocessedProp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getProperty_TrimmableProp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, the only reference among Property's features, hence the EReference cast.
	 */
	@Override
	public EReference getProperty_Restriction() {
		return (EReference) propertyEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10. Attributes resume after the restriction reference, so this one casts back to
	 * EAttribute.
	 */
	@Override
	public EAttribute getProperty_ImpactAnalysisQualifier() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Restriction has six attributes then one reference.
	 */
	@Override
	public EClass getRestriction() {
		return restrictionEClass;
	}

	@Override
	public EAttribute getRestriction_DataType() {
		return (EAttribute) restrictionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRestriction_MinValue() {
		return (EAttribute) restrictionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRestriction_MaxValue() {
		return (EAttribute) restrictionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRestriction_DefaultValue() {
		return (EAttribute) restrictionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRestriction_PatternKey() {
		return (EAttribute) restrictionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRestriction_AllowedValues() {
		return (EAttribute) restrictionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, the last Restriction feature and its only reference.
	 */
	@Override
	public EReference getRestriction_IncludeGroups() {
		return (EReference) restrictionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * The map-entry classifier whose value is many-valued. It is the type of
	 * Restriction.includeGroups.
	 */
	@Override
	public EClass getStringToPropertyGroupMap() {
		return stringToPropertyGroupMapEClass;
	}

	@Override
	public EAttribute getStringToPropertyGroupMap_Key() {
		return (EAttribute) stringToPropertyGroupMapEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getStringToPropertyGroupMap_Value() {
		return (EReference) stringToPropertyGroupMapEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * No own features. Its full feature list is formed from AbstractTreeObject followed by
	 * IDataSource.
	 */
	@Override
	public EClass getFlatFileModelInstanceTreeObject() {
		return flatFileModelInstanceTreeObjectEClass;
	}

	/**
	 * No own features. It adds one operation, getXMLDataSource, during initialization.
	 */
	@Override
	public EClass getXMLModelInstanceTreeObject() {
		return xmlModelInstanceTreeObjectEClass;
	}

	/**
	 * The only tree-object subclass here with an own feature, colInfo.
	 */
	@Override
	public EClass getFlatFileEntityColumnTreeObject() {
		return flatFileEntityColumnTreeObjectEClass;
	}

	@Override
	public EReference getFlatFileEntityColumnTreeObject_ColInfo() {
		// The only own feature of this class. It was created with id 5 because AbstractTreeObject
		// supplies ids 0 to 4.
		return (EReference) flatFileEntityColumnTreeObjectEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Enum getters return the EEnum handles. They are null until createPackageContents runs and
	 * have no literals until initializePackageContents has run.
	 */
	@Override
	public EEnum getGrammarType() {
		return grammarTypeEEnum;
	}

	/**
	 * The enum with the most transformer-kind literals. EnumTransformersWithMultipleOutput repeats
	 * one of its names, COLUMNSPLITTERTRANSFORMER.
	 */
	@Override
	public EEnum getEnumTransformer() {
		return enumTransformerEEnum;
	}

	@Override
	public EEnum getEnumTransformerCommon() {
		return enumTransformerCommonEEnum;
	}

	@Override
	public EEnum getEnumColumnMap() {
		return enumColumnMapEEnum;
	}

	@Override
	public EEnum getEnumCDCReader() {
		return enumCDCReaderEEnum;
	}

	@Override
	public EEnum getEnumColumnsplitter() {
		return enumColumnsplitterEEnum;
	}

	@Override
	public EEnum getEnumDTTaskCapability() {
		return enumDTTaskCapabilityEEnum;
	}

	@Override
	public EEnum getEnumDupElimination() {
		return enumDupEliminationEEnum;
	}

	@Override
	public EEnum getEnumFirstLogic() {
		return enumFirstLogicEEnum;
	}

	/**
	 * EnumFlatfile mixes property keys with a few value literals such as the writer modes.
	 */
	@Override
	public EEnum getEnumFlatfile() {
		return enumFlatfileEEnum;
	}

	@Override
	public EEnum getEnumGroupBy() {
		return enumGroupByEEnum;
	}

	@Override
	public EEnum getEnumJCA() {
		return enumJCAEEnum;
	}

	@Override
	public EEnum getEnumImportExport() {
		return enumImportExportEEnum;
	}

	/**
	 * EnumJDBC holds the longest list of keys among the enums created here.
	 */
	@Override
	public EEnum getEnumJDBC() {
		return enumJDBCEEnum;
	}

	@Override
	public EEnum getEnumJMS() {
		return enumJMSEEnum;
	}

	@Override
	public EEnum getEnumJoin() {
		return enumJoinEEnum;
	}

	@Override
	public EEnum getEnumPivot() {
		return enumPivotEEnum;
	}

	@Override
	public EEnum getEnumTaskSegmentData() {
		return enumTaskSegmentDataEEnum;
	}

	@Override
	public EEnum getEnumTaskSegmentInstance() {
		return enumTaskSegmentInstanceEEnum;
	}

	@Override
	public EEnum getEnumTrillium() {
		return enumTrilliumEEnum;
	}

	@Override
	public EEnum getEnumUnion() {
		return enumUnionEEnum;
	}

	@Override
	public EEnum getEnumRouter() {
		return enumRouterEEnum;
	}

	@Override
	public EEnum getEnumTempTable() {
		return enumTempTableEEnum;
	}

	@Override
	public EEnum getEnumRowSplitter() {
		return enumRowSplitterEEnum;
	}

	@Override
	public EEnum getEnumUpdateDelete() {
		return enumUpdateDeleteEEnum;
	}

	@Override
	public EEnum getEnumSort() {
		return enumSortEEnum;
	}

	@Override
	public EEnum getEnumXML() {
		return enumXMLEEnum;
	}

	/**
	 * Returns the enum whose keys mirror several in EnumBulk, such as BATCHSIZE, DATAFILE and
	 * ROWTERMINATOR.
	 */
	@Override
	public EEnum getEnumNMSSQLBulk() {
		return enumNMSSQLBulkEEnum;
	}

	@Override
	public EEnum getEnumBulk() {
		return enumBulkEEnum;
	}

	/**
	 * Four literals: DEBUG, ERROR, INFO and WARNING. The Message.type attribute is an EInt and is
	 * not typed with this enum.
	 */
	@Override
	public EEnum getEnumMessage() {
		return enumMessageEEnum;
	}

	@Override
	public EEnum getEnumTransformersWithMultipleOutput() {
		return enumTransformersWithMultipleOutputEEnum;
	}

	/**
	 * The last classifier handle, created and initialized after every other enum.
	 */
	@Override
	public EEnum getEnumTDF() {
		return enumTDFEEnum;
	}

	@Override
	public DtFactory getDtFactory() {
		// Returns the factory handed to the constructor, DtFactory.eINSTANCE, narrowed to its own
		// interface.
		return (DtFactory) getEFactoryInstance();
	}

	/**
	 * Unlike the static isInited, this flag belongs to the instance. Since the registry holds one
	 * DtPackageImpl, in practice it guards the single package's creation phase.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// A second pass would append duplicate classifiers and features, shifting every position
		// the getters read. The guard keeps repeat calls, including those from another package's
		// init(), harmless.
		if (isCreated)
			return;
		// The flag is raised before any classifier is made. If a create call below throws, later
		// calls still return at once and the package stays half built.
		isCreated = true;

		// Create classes and their features
		abstractDataSourceEClass = createEClass(ABSTRACT_DATA_SOURCE);
		// Each create call appends to this class's feature list, so the order of the calls fixes
		// the positions the getters read. The number argument is the feature id, which counts
		// inherited features first.
		createEAttribute(abstractDataSourceEClass, ABSTRACT_DATA_SOURCE__NAME);
		// Position 1 of AbstractDataSource's list, read by getAbstractDataSource_Description.
		createEAttribute(abstractDataSourceEClass, ABSTRACT_DATA_SOURCE__DESCRIPTION);
		createEAttribute(abstractDataSourceEClass, ABSTRACT_DATA_SOURCE__KEY_TAG);
		createEAttribute(abstractDataSourceEClass, ABSTRACT_DATA_SOURCE__SOURCE_TYPE);
		// Fifth and last AbstractDataSource feature. Subclasses number their own features from the
		// id after it.
		createEAttribute(abstractDataSourceEClass, ABSTRACT_DATA_SOURCE__CONFIGURED);

		// Classes take classifier ids 0 to 22 and the enums continue from 23 to 54. Each create
		// call appends to the package's classifier list, so ids must follow call order without
		// gaps.
		dataSourceModelEClass = createEClass(DATA_SOURCE_MODEL);
		// Ids 5 to 16 cover DataSourceModel's twelve own features. They follow the five from
		// AbstractDataSource, which becomes its supertype in initializePackageContents.
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__DB_DISPLAY_STRING);
		// Local position 1, read by getDataSourceModel_DbType.
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__DB_TYPE);
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__URL);
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__PORT);
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__USER_NAME);
		// Local position 5, feature id 10, read by getDataSourceModel_Password.
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__PASSWORD);
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__MACHINE);
		// mTables and properties are created as references between attributes, which is why the
		// getters cast positions 7 and 8 to EReference.
		createEReference(dataSourceModelEClass, DATA_SOURCE_MODEL__MTABLES);
		// Local position 8. Moving this line above the mTables line would make the two reference
		// getters return each other's feature.
		createEReference(dataSourceModelEClass, DATA_SOURCE_MODEL__PROPERTIES);
		// Attributes resume at local position 9, feature id 14.
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__DRIVER_CLASS_NAME);
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__SERVER_IDENTIFIER);
		// Local position 11, feature id 16, the twelfth DataSourceModel feature.
		createEAttribute(dataSourceModelEClass, DATA_SOURCE_MODEL__DATABASE);

		// Third classifier in the package's classifier list, index 2.
		ffDataSourceEClass = createEClass(FF_DATA_SOURCE);
		// FFDataSource features take ids 5 to 8: two references, then two attributes.
		createEReference(ffDataSourceEClass, FF_DATA_SOURCE__COL_INFO);
		// Local position 1, feature id 6.
		createEReference(ffDataSourceEClass, FF_DATA_SOURCE__MPROPERTIES);
		createEAttribute(ffDataSourceEClass, FF_DATA_SOURCE__COLUMN_NAMES);
		// Local position 3. In this class project is a plain attribute, while IDataSource declares
		// its own project attribute separately.
		createEAttribute(ffDataSourceEClass, FF_DATA_SOURCE__PROJECT);

		// Fourth classifier, index 3. Its two features are both references.
		xmlDataSourceEClass = createEClass(XML_DATA_SOURCE);
		// XMLDataSource uses ids 5 and 6, also after the five inherited AbstractDataSource
		// features.
		createEReference(xmlDataSourceEClass, XML_DATA_SOURCE__COL_INFO);
		createEReference(xmlDataSourceEClass, XML_DATA_SOURCE__MPROPERTIES);

		// Fifth classifier, index 4.
		tableInfoEClass = createEClass(TABLE_INFO);
		// TableInfo's own features take ids 5 to 10, the last being the mColumns reference.
		createEAttribute(tableInfoEClass, TABLE_INFO__TABLE_SCHEMA);
		createEAttribute(tableInfoEClass, TABLE_INFO__TABLE_CATALOG);
		createEAttribute(tableInfoEClass, TABLE_INFO__TABLE_NAME);
		createEAttribute(tableInfoEClass, TABLE_INFO__TABLE_TYPE);
		createEAttribute(tableInfoEClass, TABLE_INFO__TABLE_REMARKS);
		// Sixth TableInfo call, local position 5, feature id 10.
		createEReference(tableInfoEClass, TABLE_INFO__MCOLUMNS);

		// Sixth classifier, index 5. Its eighteen attributes are created in the order the getters
		// read, from name at 0 to computed at 17.
		columnInfoEClass = createEClass(COLUMN_INFO);
		// Ids start at 0 because neither supertype of ColumnInfo brings features.
		createEAttribute(columnInfoEClass, COLUMN_INFO__NAME);
		createEAttribute(columnInfoEClass, COLUMN_INFO__NATIVE_TYPE);
		createEAttribute(columnInfoEClass, COLUMN_INFO__ORDINAL_POSITION);
		createEAttribute(columnInfoEClass, COLUMN_INFO__PRECISION);
		createEAttribute(columnInfoEClass, COLUMN_INFO__SCALE);
		createEAttribute(columnInfoEClass, COLUMN_INFO__SIZE);
		createEAttribute(columnInfoEClass, COLUMN_INFO__ROW_ID_COLUMN);
		// Local position and feature id 7.
		createEAttribute(columnInfoEClass, COLUMN_INFO__PRIMARY_KEY);
		// Local position and feature id 8, read by getColumnInfo_DataType.
		createEAttribute(columnInfoEClass, COLUMN_INFO__DATA_TYPE);
		createEAttribute(columnInfoEClass, COLUMN_INFO__ALIAS);
		createEAttribute(columnInfoEClass, COLUMN_INFO__EXPRESSION);
		createEAttribute(columnInfoEClass, COLUMN_INFO__USER_DEFINED);
		createEAttribute(columnInfoEClass, COLUMN_INFO__NULLABLE);
		createEAttribute(columnInfoEClass, COLUMN_INFO__CASE_SENSITIVE);
		createEAttribute(columnInfoEClass, COLUMN_INFO__COLUMN_DATE_FORMAT);
		// Position 15, the colMsgType attribute that receives a default literal later.
		createEAttribute(columnInfoEClass, COLUMN_INFO__COL_MSG_TYPE);
		createEAttribute(columnInfoEClass, COLUMN_INFO__FOREIGN_KEY);
		// Eighteenth call, position 17. Adding a ColumnInfo feature after this keeps every
		// existing getter valid; adding one earlier does not.
		createEAttribute(columnInfoEClass, COLUMN_INFO__COMPUTED);

		// Seventh classifier, index 6, the first map-entry class created.
		propertiesObjectEClass = createEClass(PROPERTIES_OBJECT);
		// Key first, value second. The getters read the entries at positions 0 and 1.
		createEAttribute(propertiesObjectEClass, PROPERTIES_OBJECT__KEY);
		createEAttribute(propertiesObjectEClass, PROPERTIES_OBJECT__VALUE);

		// Interfaces and marker classes with no own features get only a classifier id here. Their
		// operations are added during initialization.
		iBaseDataSourceEClass = createEClass(IBASE_DATA_SOURCE);

		// Interface with no features. It gets only a classifier id here and its two operations
		// during initialization.
		iDataModelEClass = createEClass(IDATA_MODEL);

		// IDataSource has a single feature, so the next line fixes project at position 0.
		iDataSourceEClass = createEClass(IDATA_SOURCE);
		createEAttribute(iDataSourceEClass, IDATA_SOURCE__PROJECT);

		// Map-entry class: key created first, then value, the order the map-entry pattern reads.
		stringToIDataSourceMapEClass = createEClass(STRING_TO_IDATA_SOURCE_MAP);
		createEAttribute(stringToIDataSourceMapEClass, STRING_TO_IDATA_SOURCE_MAP__KEY);
		createEReference(stringToIDataSourceMapEClass, STRING_TO_IDATA_SOURCE_MAP__VALUE);

		// Interface with operations only; nothing is created for it here beyond the classifier.
		iTreeObjectEClass = createEClass(ITREE_OBJECT);

		abstractTreeObjectEClass = createEClass(ABSTRACT_TREE_OBJECT);
		// Attributes and references alternate here. The getters depend on this exact sequence:
		// attribute, reference, reference, attribute, reference.
		createEAttribute(abstractTreeObjectEClass, ABSTRACT_TREE_OBJECT__USED_AS_TARGET);
		createEReference(abstractTreeObjectEClass, ABSTRACT_TREE_OBJECT__CHILDREN);
		createEReference(abstractTreeObjectEClass, ABSTRACT_TREE_OBJECT__PARENT);
		createEAttribute(abstractTreeObjectEClass, ABSTRACT_TREE_OBJECT__DISPLAY_TEXT);
		createEReference(abstractTreeObjectEClass, ABSTRACT_TREE_OBJECT__USER_OBJECT);

		// Comparable and Cloneable are created as empty classifiers. Their instance classes are
		// set during initialization.
		comparableEClass = createEClass(COMPARABLE);

		cloneableEClass = createEClass(CLONEABLE);

		// Message gets three attributes, read back at positions 0, 1 and 2.
		messageEClass = createEClass(MESSAGE);
		createEAttribute(messageEClass, MESSAGE__MESSAGE);
		createEAttribute(messageEClass, MESSAGE__TYPE);
		createEAttribute(messageEClass, MESSAGE__COMPONENT_NAME);

		// Two attributes then two references, matching the casts in the PropertyGroup getters.
		propertyGroupEClass = createEClass(PROPERTY_GROUP);
		createEAttribute(propertyGroupEClass, PROPERTY_GROUP__NAME);
		createEAttribute(propertyGroupEClass, PROPERTY_GROUP__CUSTOM_VALIDATOR);
		// Position 2, the first PropertyGroup reference.
		createEReference(propertyGroupEClass, PROPERTY_GROUP__PROP_LIST);
		createEReference(propertyGroupEClass, PROPERTY_GROUP__PG_LIST);

		// Property's eleven features are created here, with the only reference as the tenth call.
		propertyEClass = createEClass(PROPERTY);
		createEAttribute(propertyEClass, PROPERTY__NAME);
		createEAttribute(propertyEClass, PROPERTY__DISPLAY_NAME);
		createEAttribute(propertyEClass, PROPERTY__HIDE_DISPLAY);
		createEAttribute(propertyEClass, PROPERTY__RUNTIME_PROP);
		createEAttribute(propertyEClass, PROPERTY__INTERNAL_PROP);
		createEAttribute(propertyEClass, PROPERTY__MANDATORY_PROP);
		createEAttribute(propertyEClass, PROPERTY__ENCRYPTED_PROP);
		createEAttribute(propertyEClass, PROPERTY__PREPROCESSED_PROP);
		createEAttribute(propertyEClass, PROPERTY__TRIMMABLE_PROP);
		// Tenth call, position 9. Placing it elsewhere would break the EReference cast in
		// getProperty_Restriction.
		createEReference(propertyEClass, PROPERTY__RESTRICTION);
		// Eleventh call, position 10, an attribute after the reference.
		createEAttribute(propertyEClass, PROPERTY__IMPACT_ANALYSIS_QUALIFIER);

		// Restriction gets six attributes and one final reference.
		restrictionEClass = createEClass(RESTRICTION);
		createEAttribute(restrictionEClass, RESTRICTION__DATA_TYPE);
		createEAttribute(restrictionEClass, RESTRICTION__MIN_VALUE);
		createEAttribute(restrictionEClass, RESTRICTION__MAX_VALUE);
		createEAttribute(restrictionEClass, RESTRICTION__DEFAULT_VALUE);
		createEAttribute(restrictionEClass, RESTRICTION__PATTERN_KEY);
		createEAttribute(restrictionEClass, RESTRICTION__ALLOWED_VALUES);
		// Seventh call, position 6, read as EReference by getRestriction_IncludeGroups.
		createEReference(restrictionEClass, RESTRICTION__INCLUDE_GROUPS);

		// Second map-entry class with key then value. Here the value is a reference list rather
		// than a string.
		stringToPropertyGroupMapEClass = createEClass(STRING_TO_PROPERTY_GROUP_MAP);
		createEAttribute(stringToPropertyGroupMapEClass, STRING_TO_PROPERTY_GROUP_MAP__KEY);
		createEReference(stringToPropertyGroupMapEClass, STRING_TO_PROPERTY_GROUP_MAP__VALUE);

		// Created with no features. Its features come entirely from its supertypes once they are
		// added.
		flatFileModelInstanceTreeObjectEClass = createEClass(FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT);

		// Also created without features, for the same reason as FlatFileModelInstanceTreeObject.
		xmlModelInstanceTreeObjectEClass = createEClass(XML_MODEL_INSTANCE_TREE_OBJECT);

		flatFileEntityColumnTreeObjectEClass = createEClass(FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT);
		// Id 5 follows the five AbstractTreeObject features.
		createEReference(flatFileEntityColumnTreeObjectEClass, FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO);

		// Create enums
		grammarTypeEEnum = createEEnum(GRAMMAR_TYPE);
		// Enum ids continue the classifier numbering after the last class id, 22. The 32 enums
		// take ids 23 through 54.
		enumTransformerEEnum = createEEnum(ENUM_TRANSFORMER);
		// Enums are appended to the same classifier list as the classes. Each takes the next index
		// after the previous enum.
		enumTransformerCommonEEnum = createEEnum(ENUM_TRANSFORMER_COMMON);
		enumColumnMapEEnum = createEEnum(ENUM_COLUMN_MAP);
		enumCDCReaderEEnum = createEEnum(ENUM_CDC_READER);
		enumColumnsplitterEEnum = createEEnum(ENUM_COLUMNSPLITTER);
		enumDTTaskCapabilityEEnum = createEEnum(ENUM_DT_TASK_CAPABILITY);
		enumDupEliminationEEnum = createEEnum(ENUM_DUP_ELIMINATION);
		enumFirstLogicEEnum = createEEnum(ENUM_FIRST_LOGIC);
		// EnumFlatfile's handle. It becomes one of the longest enums once its literals are added.
		enumFlatfileEEnum = createEEnum(ENUM_FLATFILE);
		enumGroupByEEnum = createEEnum(ENUM_GROUP_BY);
		enumJCAEEnum = createEEnum(ENUM_JCA);
		enumImportExportEEnum = createEEnum(ENUM_IMPORT_EXPORT);
		// EnumJDBC's handle. Its literal list is filled in much later, during initialization.
		enumJDBCEEnum = createEEnum(ENUM_JDBC);
		enumJMSEEnum = createEEnum(ENUM_JMS);
		enumJoinEEnum = createEEnum(ENUM_JOIN);
		enumPivotEEnum = createEEnum(ENUM_PIVOT);
		enumTaskSegmentDataEEnum = createEEnum(ENUM_TASK_SEGMENT_DATA);
		enumTaskSegmentInstanceEEnum = createEEnum(ENUM_TASK_SEGMENT_INSTANCE);
		enumTrilliumEEnum = createEEnum(ENUM_TRILLIUM);
		enumUnionEEnum = createEEnum(ENUM_UNION);
		enumRouterEEnum = createEEnum(ENUM_ROUTER);
		enumTempTableEEnum = createEEnum(ENUM_TEMP_TABLE);
		enumRowSplitterEEnum = createEEnum(ENUM_ROW_SPLITTER);
		enumUpdateDeleteEEnum = createEEnum(ENUM_UPDATE_DELETE);
		enumSortEEnum = createEEnum(ENUM_SORT);
		enumXMLEEnum = createEEnum(ENUM_XML);
		enumNMSSQLBulkEEnum = createEEnum(ENUM_NMSSQL_BULK);
		enumBulkEEnum = createEEnum(ENUM_BULK);
		enumMessageEEnum = createEEnum(ENUM_MESSAGE);
		enumTransformersWithMultipleOutputEEnum = createEEnum(ENUM_TRANSFORMERS_WITH_MULTIPLE_OUTPUT);
		// Last create call. After it every classifier field is non-null, though each is still
		// unnamed and untyped until initializePackageContents runs.
		enumTDFEEnum = createEEnum(ENUM_TDF);

	}

	/**
	 * Instance flag for the second phase, separate from isCreated, so each phase can be triggered
	 * once by any package's init().
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Guarded like createPackageContents. A second pass would add supertypes, operations,
		// parameters and literals twice.
		if (isInitialized)
			return;
		// Raised before any work, so a call that re-enters from a dependent package's
		// initialization returns without adding anything twice.
		isInitialized = true;

		// Initialize package
		setName("dt");
		// The namespace prefix dt is the same string as the package name set just above.
		setNsPrefix("dt");
		// Must equal the registry key used in the constructor and in init(), and the resource name
		// given at the end of this method.
		setNsURI("com/lanronia/change/dt/emf/model/shared/dt");

		// Obtain other dependent packages
		TaskPackage theTaskPackage = (TaskPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task");
		// These lookups rely on init() having registered the dependent packages first. Called
		// outside init(), a package missing from the registry comes back as null.
		TaskchainPackage theTaskchainPackage = (TaskchainPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain");
		// All three lookups use the sub-URI form of this package's nsURI.
		MaskerPackage theMaskerPackage = (MaskerPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker");

		// Add subpackages
		getESubpackages().add(theTaskPackage);
		// The subpackage list is a containment list, so each added package takes this package as
		// its super package.
		getESubpackages().add(theTaskchainPackage);
		// Masker is the third and last subpackage added. getESubpackages lists them in the order
		// task, taskchain, masker.
		getESubpackages().add(theMaskerPackage);

		// Add supertypes to classes
		dataSourceModelEClass.getESuperTypes().add(this.getAbstractDataSource());
		// Same supertype as DataSourceModel, so FFDataSource inherits the five AbstractDataSource
		// features at ids 0 to 4.
		ffDataSourceEClass.getESuperTypes().add(this.getAbstractDataSource());
		xmlDataSourceEClass.getESuperTypes().add(this.getAbstractDataSource());
		// Cloneable contributes no features, so adding it second leaves XMLDataSource's own ids
		// starting at 5.
		xmlDataSourceEClass.getESuperTypes().add(this.getCloneable());
		// TableInfo's only supertype. Its own features therefore take ids 5 to 10.
		tableInfoEClass.getESuperTypes().add(this.getAbstractDataSource());
		// Cloneable is added before Comparable. Neither brings features, so the order affects only
		// getESuperTypes.
		columnInfoEClass.getESuperTypes().add(this.getCloneable());
		// Comparable and Cloneable only mark ColumnInfo with Java interfaces. Neither adds
		// features, matching ColumnInfo ids that start at 0.
		columnInfoEClass.getESuperTypes().add(this.getComparable());
		// IBaseDataSource has no features, so IDataSource's project keeps id 0 after this line.
		iDataSourceEClass.getESuperTypes().add(this.getIBaseDataSource());
		// ITreeObject carries only operations, so AbstractTreeObject's five features keep ids 0 to
		// 4.
		abstractTreeObjectEClass.getESuperTypes().add(this.getITreeObject());
		// Inherits the five AbstractTreeObject features followed by IDataSource's project
		// attribute, and declares none of its own.
		flatFileModelInstanceTreeObjectEClass.getESuperTypes().add(
				this.getAbstractTreeObject());
		// Added second, after AbstractTreeObject, so IDataSource's project comes after the five
		// tree-object features in the combined list.
		flatFileModelInstanceTreeObjectEClass.getESuperTypes().add(
				this.getIDataSource());
		// Same two supertypes, in the same order, as FlatFileModelInstanceTreeObject. project
		// again lands at id 5.
		xmlModelInstanceTreeObjectEClass.getESuperTypes().add(
				this.getAbstractTreeObject());
		xmlModelInstanceTreeObjectEClass.getESuperTypes().add(
				this.getIDataSource());
		// This single supertype is why this class's colInfo was created with id 5.
		flatFileEntityColumnTreeObjectEClass.getESuperTypes().add(
				this.getAbstractTreeObject());

		// Initialize classes, features, and operations; add parameters
		initEClass(abstractDataSourceEClass, AbstractDataSource.class,
				"AbstractDataSource", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A lower bound of 1 marks name as required; keyTag and sourceType below are also
		// required. description and configured have lower bound 0 and are optional. All five are
		// single-valued with no default literal.
		initEAttribute(getAbstractDataSource_Name(), ecorePackage.getEString(),
				"name", null, 1, 1, AbstractDataSource.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Lower bound 0: description may be left unset.
		initEAttribute(getAbstractDataSource_Description(),
				ecorePackage.getEString(), "description", null, 0, 1,
				AbstractDataSource.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Lower bound 1. EMF does not reject an unset value when a field is assigned; such a
		// requirement shows up only when the model is validated.
		initEAttribute(getAbstractDataSource_KeyTag(),
				ecorePackage.getEString(), "keyTag", null, 1, 1,
				AbstractDataSource.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Also lower bound 1, typed EString like name and keyTag.
		initEAttribute(getAbstractDataSource_SourceType(),
				ecorePackage.getEString(), "sourceType", null, 1, 1,
				AbstractDataSource.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// An EBoolean attribute with no default literal starts as false.
		initEAttribute(getAbstractDataSource_Configured(),
				ecorePackage.getEBoolean(), "configured", null, 0, 1,
				AbstractDataSource.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// An upper bound of -1 makes toProperties return a list of PropertiesObject entries.
		addEOperation(abstractDataSourceEClass,
				this.getPropertiesObject(), "toProperties", 0, -1, IS_UNIQUE,
				IS_ORDERED);

		// op is reused for every operation that takes parameters. addEParameter attaches to
		// whichever operation op currently holds, so each parameter call must come after its own
		// addEOperation and before the next one.
		EOperation op = addEOperation(abstractDataSourceEClass, ecorePackage.getEBoolean(),
				"compareProps", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Upper bound -1 makes p1 a many-valued parameter, a list of PropertiesObject entries.
		addEParameter(op, this.getPropertiesObject(), "p1", 0, -1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getPropertiesObject(), "p2", 0, -1, IS_UNIQUE,
				IS_ORDERED);
		// A many-valued EString parameter, so a list of strings despite the singular name.
		addEParameter(op, ecorePackage.getEString(), "propertyConstant", 0,
				-1, IS_UNIQUE, IS_ORDERED);

		// A null return type declares a void operation.
		op = addEOperation(abstractDataSourceEClass, null,
				"setFromProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		// from and to are both lists of PropertiesObject entries.
		addEParameter(op, this.getPropertiesObject(), "from", 0, -1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getPropertiesObject(), "to", 0, -1, IS_UNIQUE,
				IS_ORDERED);
		// Another many-valued EString parameter, the third of setFromProperties' three.
		addEParameter(op, ecorePackage.getEString(), "propertyConstants", 0, -1,
				IS_UNIQUE, IS_ORDERED);

		// Boolean result, single-valued with bounds 0 to 1.
		op = addEOperation(abstractDataSourceEClass, ecorePackage.getEBoolean(),
				"sameAs", 0, 1, IS_UNIQUE, IS_ORDERED);
		// sameAs takes a single AbstractDataSource. Any subclass, such as DataSourceModel or
		// TableInfo, may be passed.
		addEParameter(op, this.getAbstractDataSource(), "ds", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// DataSourceModel is concrete. It is marked neither abstract nor interface.
		initEClass(dataSourceModelEClass, DataSourceModel.class,
				"DataSourceModel", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// All twelve DataSourceModel attributes are optional, with lower bound 0.
		initEAttribute(getDataSourceModel_DbDisplayString(),
				ecorePackage.getEString(), "dbDisplayString", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDataSourceModel_DbType(),
				ecorePackage.getEString(), "dbType", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDataSourceModel_Url(), ecorePackage.getEString(), "url",
				null, 0, 1, DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// port is an EString, matching the text form noted at getDataSourceModel_Port.
		initEAttribute(getDataSourceModel_Port(), ecorePackage.getEString(), "port",
				null, 0, 1, DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDataSourceModel_UserName(),
				ecorePackage.getEString(), "userName", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// An ordinary optional EString, neither transient nor derived, so it is kept like any
		// other attribute.
		initEAttribute(getDataSourceModel_Password(),
				ecorePackage.getEString(), "password", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDataSourceModel_Machine(),
				ecorePackage.getEString(), "machine", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Containment: a TableInfo belongs to one DataSourceModel at a time, and adding it to
		// another list moves it out of the first. Containment references here do not resolve
		// proxies.
		initEReference(getDataSourceModel_MTables(), this.getTableInfo(), null,
				"mTables", null, 0, -1, DataSourceModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Property entries are contained. Because PropertiesObject is a map-entry class, EMF
		// treats this list as a string-to-string map.
		initEReference(getDataSourceModel_Properties(),
				this.getPropertiesObject(), null, "properties", null, 0, -1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Attributes resume after the two containment references, at local position 9.
		initEAttribute(getDataSourceModel_DriverClassName(),
				ecorePackage.getEString(), "driverClassName", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDataSourceModel_ServerIdentifier(),
				ecorePackage.getEString(), "serverIdentifier", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The twelfth and last DataSourceModel feature initialized here.
		initEAttribute(getDataSourceModel_Database(),
				ecorePackage.getEString(), "database", null, 0, 1,
				DataSourceModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// This one-parameter setFromProperties is a separate overload from the three-parameter one
		// declared on AbstractDataSource. It does not redefine that one.
		op = addEOperation(dataSourceModelEClass, null,
				"setFromProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		// props is many-valued, a list of PropertiesObject entries.
		addEParameter(op, this.getPropertiesObject(), "props", 0, -1,
				IS_UNIQUE, IS_ORDERED);

		// FFDataSource is concrete and declares its features and ten operations below.
		initEClass(ffDataSourceEClass, FFDataSource.class, "FFDataSource",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment: a ColumnInfo in this list cannot at the same time sit in a TableInfo's
		// mColumns or in another data source's colInfo. Adding it elsewhere moves it.
		initEReference(getFFDataSource_ColInfo(), this.getColumnInfo(), null,
				"colInfo", null, 0, -1, FFDataSource.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of PropertiesObject entries, making mProperties a string-to-string map.
		initEReference(getFFDataSource_MProperties(), this.getPropertiesObject(),
				null, "mProperties", null, 0, -1, FFDataSource.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A unique many-valued attribute. Adding a name already in the list leaves the list
		// unchanged.
		initEAttribute(getFFDataSource_ColumnNames(),
				ecorePackage.getEString(), "columnNames", null, 0, -1,
				FFDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and derived: project is not written when the model is saved, and its value
		// comes from the implementation rather than stored state.
		initEAttribute(getFFDataSource_Project(), ecorePackage.getEString(),
				"project", "", 0, 1, FFDataSource.class, IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);

		// Nine FFDataSource operations without parameters start here. Each has bounds 0 to 1 and a
		// single result.
		addEOperation(ffDataSourceEClass, ecorePackage.getEString(),
				"getColumnDelimiter", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ffDataSourceEClass, ecorePackage.getEString(),
				"getEncoding", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ffDataSourceEClass, ecorePackage.getEString(),
				"getEscapeChar", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ffDataSourceEClass, ecorePackage.getEString(),
				"getFilePath", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ffDataSourceEClass, ecorePackage.getEString(),
				"getFileFormat", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ffDataSourceEClass, ecorePackage.getEString(),
				"getRowDelimiter", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ffDataSourceEClass, ecorePackage.getEString(),
				"getTextEnclosure", 0, 1, IS_UNIQUE, IS_ORDERED);

		// isDelimited and isTruncateData return EBoolean; the seven operations before them return
		// EString.
		addEOperation(ffDataSourceEClass, ecorePackage.getEBoolean(),
				"isDelimited", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ffDataSourceEClass, ecorePackage.getEBoolean(),
				"isTruncateData", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Another one-parameter overload of setFromProperties, alongside the three-parameter form
		// inherited from AbstractDataSource.
		op = addEOperation(ffDataSourceEClass, null, "setFromProperties", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		// Single parameter props, a list of PropertiesObject entries.
		addEParameter(op, this.getPropertiesObject(), "props", 0, -1, IS_UNIQUE,
				IS_ORDERED);

		// XMLDataSource is concrete. Its supertypes were added above.
		initEClass(xmlDataSourceEClass, XMLDataSource.class, "XMLDataSource",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Same containment rule as FFDataSource.colInfo. A ColumnInfo lives under one owner at a
		// time.
		initEReference(getXMLDataSource_ColInfo(), this.getColumnInfo(), null,
				"colInfo", null, 0, -1, XMLDataSource.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of map entries, the same shape as FFDataSource.mProperties.
		initEReference(getXMLDataSource_MProperties(),
				this.getPropertiesObject(), null, "mProperties", null, 0, -1,
				XMLDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// XMLDataSource declares many getter and setter operations. The names keep their spelling
		// as written, for example getXMLGrammer.
		addEOperation(xmlDataSourceEClass, ecorePackage.getEString(),
				"getDataFile", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(xmlDataSourceEClass, ecorePackage.getEString(),
				"getXMLGrammer", 0, 1, IS_UNIQUE, IS_ORDERED);

		// null return type makes setDataFile a void operation with one EString parameter.
		op = addEOperation(xmlDataSourceEClass, null, "setDataFile", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "dataFileName", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(xmlDataSourceEClass, null, "setXMLGrammer", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "xmlGrammer", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// setXMLDataSchemas takes a single EString, though getXMLDataSchemas below also returns a
		// single EString.
		op = addEOperation(xmlDataSourceEClass, null, "setXMLDataSchemas", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "xmlDataSchema", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		// Return bounds 0 to 1, a single string rather than a list.
		addEOperation(xmlDataSourceEClass, ecorePackage.getEString(),
				"getXMLDataSchemas", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(xmlDataSourceEClass, null, "setXMLDataFormat", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "xmlFormat", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		addEOperation(xmlDataSourceEClass, ecorePackage.getEString(),
				"getXMLDataFormat", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Returns EString. The GrammarType enum is not used as the type here.
		addEOperation(xmlDataSourceEClass, ecorePackage.getEString(),
				"getGrammerType", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(xmlDataSourceEClass, null, "setGrammerType", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "grammerType", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		addEOperation(xmlDataSourceEClass, ecorePackage.getEString(),
				"getGrammerFilePath", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(xmlDataSourceEClass, null, "setGrammerFilePath", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "grammerFilePath", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		// clone is declared with an EJavaObject return, matching Object.clone. That is why
		// XMLDataSource also lists Cloneable as a supertype.
		addEOperation(xmlDataSourceEClass, ecorePackage.getEJavaObject(), "clone",
				0, 1, IS_UNIQUE, IS_ORDERED);

		// null return type and no parameters: a void operation.
		addEOperation(xmlDataSourceEClass, null, "clearColumnInfos", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		op = addEOperation(xmlDataSourceEClass, null, "setFromProperties", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		// Same one-parameter setFromProperties shape as in DataSourceModel and FFDataSource.
		addEParameter(op, this.getPropertiesObject(), "props", 0, -1, IS_UNIQUE,
				IS_ORDERED);

		// TableInfo is concrete, with five optional string attributes and one containment.
		initEClass(tableInfoEClass, TableInfo.class, "TableInfo", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All five TableInfo attributes are optional EStrings with no default.
		initEAttribute(getTableInfo_TableSchema(), ecorePackage.getEString(),
				"tableSchema", null, 0, 1, TableInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableInfo_TableCatalog(), ecorePackage.getEString(),
				"tableCatalog", null, 0, 1, TableInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableInfo_TableName(), ecorePackage.getEString(),
				"tableName", null, 0, 1, TableInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableInfo_TableType(), ecorePackage.getEString(),
				"tableType", null, 0, 1, TableInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableInfo_TableRemarks(), ecorePackage.getEString(),
				"tableRemarks", null, 0, 1, TableInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Containment: the columns of a table are owned by that TableInfo, and moving one to
		// another owner removes it here.
		initEReference(getTableInfo_MColumns(), this.getColumnInfo(), null,
				"mColumns", null, 0, -1, TableInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnInfoEClass, ColumnInfo.class, "ColumnInfo",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ColumnInfo's name is optional here, unlike AbstractDataSource's name, which has lower
		// bound 1.
		initEAttribute(getColumnInfo_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getColumnInfo_NativeType(), ecorePackage.getEString(),
				"nativeType", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// An EInt with no default literal, so it starts at 0.
		initEAttribute(getColumnInfo_OrdinalPosition(), ecorePackage.getEInt(),
				"ordinalPosition", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_Precision(), ecorePackage.getEInt(),
				"precision", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_Scale(), ecorePackage.getEInt(), "scale",
				null, 0, 1, ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getColumnInfo_Size(), ecorePackage.getEInt(), "size",
				null, 0, 1, ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// An EBoolean with no default literal, so it starts as false.
		initEAttribute(getColumnInfo_RowIdColumn(),
				ecorePackage.getEBoolean(), "rowIdColumn", null, 0, 1,
				ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_PrimaryKey(),
				ecorePackage.getEBoolean(), "primaryKey", null, 0, 1,
				ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dataType is held as an int, while setDataType below accepts a JDBC type string. The two
		// describe the same attribute through different representations.
		initEAttribute(getColumnInfo_DataType(), ecorePackage.getEInt(),
				"dataType", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_Alias(), ecorePackage.getEString(), "alias",
				null, 0, 1, ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getColumnInfo_Expression(), ecorePackage.getEString(),
				"expression", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_UserDefined(),
				ecorePackage.getEBoolean(), "userDefined", null, 0, 1,
				ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_Nullable(), ecorePackage.getEBoolean(),
				"nullable", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_CaseSensitive(),
				ecorePackage.getEBoolean(), "caseSensitive", null, 0, 1,
				ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_ColumnDateFormat(),
				ecorePackage.getEString(), "columnDateFormat", null, 0, 1,
				ColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The literal keeps its escaped double quotes, so the default string is six characters,
		// with the quotes as the first and last.
		initEAttribute(getColumnInfo_ColMsgType(), ecorePackage.getEString(),
				"colMsgType", "\"CHAR\"", 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_ForeignKey(), ecorePackage.getEBoolean(),
				"foreignKey", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnInfo_Computed(), ecorePackage.getEBoolean(),
				"computed", null, 0, 1, ColumnInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Returns the type as an EString, beside the EInt dataType attribute.
		addEOperation(columnInfoEClass, ecorePackage.getEString(), "getJDBCType", 0,
				1, IS_UNIQUE, IS_ORDERED);

		addEOperation(columnInfoEClass, ecorePackage.getEString(),
				"getNameWithTable", 0, 1, IS_UNIQUE, IS_ORDERED);

		// ColumnInfo declares clone with the same EJavaObject return as XMLDataSource's.
		addEOperation(columnInfoEClass, ecorePackage.getEJavaObject(), "clone", 0,
				1, IS_UNIQUE, IS_ORDERED);

		// compareTo takes EJavaObject, matching the Comparable<Object> instance type declared for
		// the Comparable classifier.
		op = addEOperation(columnInfoEClass, ecorePackage.getEInt(), "compareTo", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "obj", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		op = addEOperation(columnInfoEClass, null, "setDataType", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "jdbcTypeString", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		addEOperation(columnInfoEClass, ecorePackage.getEString(), "getFullName", 0,
				1, IS_UNIQUE, IS_ORDERED);

		// Takes an EString, while the nullable attribute itself is an EBoolean.
		op = addEOperation(columnInfoEClass, null, "setIsNullable", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "val", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Returns an EString, the string counterpart of the boolean nullable attribute.
		addEOperation(columnInfoEClass, ecorePackage.getEString(), "getIsNullable", 0,
				1, IS_UNIQUE, IS_ORDERED);

		// No parameters and no return value.
		addEOperation(columnInfoEClass, null, "setAsRowIdColumn", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Map.Entry as instance class, with no generated instance class, is the EMF map-entry
		// pattern. A many-valued containment of this type behaves as a map. The features must stay
		// named key and value for EMF to recognise it.
		initEClass(propertiesObjectEClass, Map.Entry.class, "PropertiesObject",
				!IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		// The feature must be named key for EMF to treat the class as a map entry.
		initEAttribute(getPropertiesObject_Key(), ecorePackage.getEString(), "key",
				null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Named value. Both features use Map.Entry.class as the containing class, matching the
		// instance class set above.
		initEAttribute(getPropertiesObject_Value(), ecorePackage.getEString(),
				"value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// IBaseDataSource is abstract and an interface. It contributes operations only, so
		// subtypes inherit no features or ids from it.
		initEClass(iBaseDataSourceEClass, IBaseDataSource.class,
				"IBaseDataSource", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// IBaseDataSource is not a supertype of AbstractDataSource in this model, so this getName
		// operation and AbstractDataSource's name attribute are unrelated at the metamodel level.
		addEOperation(iBaseDataSourceEClass, ecorePackage.getEString(),
				"getName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iBaseDataSourceEClass, ecorePackage.getEString(),
				"getDescription", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Upper bound -1: the operation returns a list of PropertiesObject entries.
		addEOperation(iBaseDataSourceEClass, this.getPropertiesObject(),
				"getProperties", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iBaseDataSourceEClass, null, "setName", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		op = addEOperation(iBaseDataSourceEClass, null, "setDescription", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "desc", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		op = addEOperation(iBaseDataSourceEClass, null, "setProperties", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		// A list parameter, the counterpart of getProperties above.
		addEParameter(op, this.getPropertiesObject(), "props", 0, -1,
				IS_UNIQUE, IS_ORDERED);

		// IDataModel is abstract and an interface, with two operations and no features.
		initEClass(iDataModelEClass, IDataModel.class, "IDataModel",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Boolean lookup by a single EString name.
		op = addEOperation(iDataModelEClass, ecorePackage.getEBoolean(),
				"containsDataSourceName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Returns a list of StringToIDataSourceMap entries, making this operation's result a map
		// from string to IDataSource.
		addEOperation(iDataModelEClass, this.getStringToIDataSourceMap(),
				"getDataSources", 0, -1, IS_UNIQUE, IS_ORDERED);

		// Abstract interface with one feature, project, and eleven operations.
		initEClass(iDataSourceEClass, IDataSource.class, "IDataSource",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Transient and derived as in FFDataSource: project is never saved and is supplied by the
		// implementation.
		initEAttribute(getIDataSource_Project(), ecorePackage.getEString(),
				"project", null, 0, 1, IDataSource.class, IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);

		// Declared here as an operation. AbstractDataSource's keyTag is a separate attribute
		// because it is not a supertype of IDataSource.
		addEOperation(iDataSourceEClass, ecorePackage.getEString(), "getKeyTag", 0,
				1, IS_UNIQUE, IS_ORDERED);

		// Model-instance tree objects get both this operation and the usedAsTarget attribute from
		// AbstractTreeObject.
		addEOperation(iDataSourceEClass, ecorePackage.getEBoolean(),
				"isUsedAsTarget", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Returns the IDataModel interface type, single-valued.
		addEOperation(iDataSourceEClass, this.getIDataModel(),
				"getParentDataModel", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Returns a list of ColumnInfo.
		addEOperation(iDataSourceEClass, this.getColumnInfo(), "getColumnInfos", 0,
				-1, IS_UNIQUE, IS_ORDERED);

		// Takes one EBoolean, paired with isUsedAsTarget above.
		op = addEOperation(iDataSourceEClass, null, "setUsedAsTarget", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "val", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		op = addEOperation(iDataSourceEClass, null, "setColumnInfos", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		// Takes a list of ColumnInfo, the counterpart of getColumnInfos.
		addEParameter(op, this.getColumnInfo(), "columnInfo", 0, -1, IS_UNIQUE,
				IS_ORDERED);

		// void and parameterless.
		addEOperation(iDataSourceEClass, null, "editSettings", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Boolean, returned by an operation rather than read from a feature of this interface.
		addEOperation(iDataSourceEClass, ecorePackage.getEBoolean(), "isConfigured", 0,
				1, IS_UNIQUE, IS_ORDERED);

		// getDataSourceModelClass is declared with a null type first and receives its real return
		// type below. That type, Class<?>, needs a generic type, which the plain addEOperation
		// form cannot express.
		op = addEOperation(iDataSourceEClass, null, "getDataSourceModelClass", 0,
				1, IS_UNIQUE, IS_ORDERED);
		// EJavaClass stands for java.lang.Class. g2 becomes the raw Class type that the wildcard
		// argument below parameterises.
		EGenericType g2 = createEGenericType(ecorePackage.getEJavaClass());
		// Created without a classifier, g3 stands for the wildcard, so g2 describes Class<?>.
		EGenericType g3 = createEGenericType();
		// Adding the unbound g3 as the only type argument turns g2 into Class<?>.
		g2.getETypeArguments().add(g3);
		// Sets the operation's generic return type, replacing the null given to addEOperation.
		initEOperation(op, g2);

		// Another map-entry class, this one from string keys to IDataSource values, returned as a
		// list by IDataModel.getDataSources.
		initEClass(stringToIDataSourceMapEClass, Map.Entry.class,
				"StringToIDataSourceMap", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		// The key is an EString, as in the other two map-entry classes.
		initEAttribute(getStringToIDataSourceMap_Key(),
				ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The map only refers to data sources, which stay in their own containers. A data source
		// held in another resource is reached lazily through a proxy.
		initEReference(getStringToIDataSourceMap_Value(), this.getIDataSource(),
				null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// ITreeObject carries operations only, no features.
		initEClass(iTreeObjectEClass, ITreeObject.class, "ITreeObject",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// getUserObject is declared here on the interface and backed by the userObject containment
		// reference of AbstractTreeObject.
		addEOperation(iTreeObjectEClass, this.getAbstractDataSource(),
				"getUserObject", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Returns ITreeObject, typed at the interface level like children.
		addEOperation(iTreeObjectEClass, this.getITreeObject(), "getParent", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		// Upper bound -1 returns a list of ITreeObject.
		addEOperation(iTreeObjectEClass, this.getITreeObject(), "getChildren", 0,
				-1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iTreeObjectEClass, null, "addChild", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		// addChild takes one ITreeObject, a single-valued parameter.
		addEParameter(op, this.getITreeObject(), "obj", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Returns an EInt count.
		addEOperation(iTreeObjectEClass, ecorePackage.getEInt(), "getChildCount", 0,
				1, IS_UNIQUE, IS_ORDERED);

		// Returns EBoolean, unlike the void addChild.
		op = addEOperation(iTreeObjectEClass, ecorePackage.getEBoolean(),
				"removeChild", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getITreeObject(), "obj", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// void with no parameters.
		addEOperation(iTreeObjectEClass, null, "removeAll", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Boolean, with no parameters.
		addEOperation(iTreeObjectEClass, ecorePackage.getEBoolean(), "isLeaf", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		// Typed EJavaObject, so any Java object may be returned.
		addEOperation(iTreeObjectEClass, ecorePackage.getEJavaObject(), "getImage",
				0, 1, IS_UNIQUE, IS_ORDERED);

		// AbstractTreeObject is abstract, not an interface, and is the supertype of all three
		// concrete tree-object classes.
		initEClass(abstractTreeObjectEClass, AbstractTreeObject.class,
				"AbstractTreeObject", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// An EBoolean with no default literal, so it starts as false.
		initEAttribute(getAbstractTreeObject_UsedAsTarget(),
				ecorePackage.getEBoolean(), "usedAsTarget", null, 0, 1,
				AbstractTreeObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Children are contained. The parent reference below is a separate non-containment
		// reference with no opposite, so setting one does not update the other.
		initEReference(getAbstractTreeObject_Children(),
				this.getITreeObject(), null, "children", null, 0, -1,
				AbstractTreeObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A lower bound of 1 declares parent required. Being non-containment, it resolves proxies
		// instead of owning its target.
		initEReference(getAbstractTreeObject_Parent(), this.getITreeObject(),
				null, "parent", null, 1, 1, AbstractTreeObject.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Optional string, position 3.
		initEAttribute(getAbstractTreeObject_DisplayText(),
				ecorePackage.getEString(), "displayText", null, 0, 1,
				AbstractTreeObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Containment: assigning a data source as the userObject of one tree object removes it
		// from any earlier container. That includes another tree object or a DataSourceModel's
		// mTables list.
		initEReference(getAbstractTreeObject_UserObject(),
				this.getAbstractDataSource(), null, "userObject", null, 0, 1,
				AbstractTreeObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The instance type name gives the generic form, Comparable<Object>, which ColumnInfo's
		// compareTo(Object) matches.
		initEClass(comparableEClass, Comparable.class, "Comparable",
				IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS,
				"java.lang.Comparable<Object>");

		// Cloneable is modelled as abstract but not as an interface. It carries no features or
		// operations of its own.
		initEClass(cloneableEClass, Cloneable.class, "Cloneable", IS_ABSTRACT,
				!IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		// Message is concrete and has no supertypes.
		initEClass(messageEClass, Message.class, "Message", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMessage_Message(), ecorePackage.getEString(), "message",
				null, 0, 1, Message.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// type is an EInt, the same type taken by the int parameter of each messageConstructor
		// below.
		initEAttribute(getMessage_Type(), ecorePackage.getEInt(), "type", null, 0,
				1, Message.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMessage_ComponentName(), ecorePackage.getEString(),
				"componentName", null, 0, 1, Message.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Four operations share the name messageConstructor and differ only in their parameter
		// lists. The first takes (type, msg), while the second takes (key, type) in the opposite
		// order. The last takes a many-valued param. They appear in getEOperations in the order
		// added.
		op = addEOperation(messageEClass, this.getMessage(), "messageConstructor",
				0, 1, IS_UNIQUE, IS_ORDERED);
		// The first overload's parameters: an EInt type, then an EString msg.
		addEParameter(op, ecorePackage.getEInt(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "msg", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(messageEClass, this.getMessage(), "messageConstructor",
				0, 1, IS_UNIQUE, IS_ORDERED);
		// The second overload reverses the kinds: an EString key first, then an EInt type.
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(messageEClass, this.getMessage(), "messageConstructor",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The third overload puts one EJavaObject param between key and type.
		addEParameter(op, ecorePackage.getEJavaObject(), "param", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(messageEClass, this.getMessage(), "messageConstructor",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The fourth overload makes param many-valued, upper bound -1, which is the only
		// difference from the third.
		addEParameter(op, ecorePackage.getEJavaObject(), "param", 0, -1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

		// PropertyGroup is concrete, with two attributes, two reference lists and five operations.
		initEClass(propertyGroupEClass, PropertyGroup.class, "PropertyGroup",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyGroup_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, PropertyGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Optional EString, position 1.
		initEAttribute(getPropertyGroup_CustomValidator(),
				ecorePackage.getEString(), "customValidator", null, 0, 1,
				PropertyGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Properties and nested groups are referenced, not contained, so one Property can appear
		// in several groups. An object reached only through these lists has no container here.
		initEReference(getPropertyGroup_PropList(), this.getProperty(), null,
				"propList", null, 0, -1, PropertyGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// pgList refers to PropertyGroup itself. The model puts no bound on nesting and does not
		// prevent a group from reaching itself.
		initEReference(getPropertyGroup_PgList(), this.getPropertyGroup(), null,
				"pgList", null, 0, -1, PropertyGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// void, one Property parameter.
		op = addEOperation(propertyGroupEClass, null, "addProperty", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getProperty(), "prop", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// void, one PropertyGroup parameter.
		op = addEOperation(propertyGroupEClass, null, "includePropertyGroup", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPropertyGroup(), "pg", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// The first getProperty overload takes one EString and returns a single Property.
		op = addEOperation(propertyGroupEClass, this.getProperty(),
				"getProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "propName", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		// Returns a list of PropertyGroup with no parameters.
		addEOperation(propertyGroupEClass, this.getPropertyGroup(),
				"getIncludedPropertyGroups", 0, -1, IS_UNIQUE, IS_ORDERED);

		// A second getProperty overload. It takes the name as key plus a many-valued string
		// checkRecursive, and is distinct from the one-parameter form above.
		op = addEOperation(propertyGroupEClass, this.getProperty(),
				"getProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "checkRecursive", 0, -1,
				IS_UNIQUE, IS_ORDERED);

		// Property is concrete, with ten attributes, one reference and two operations.
		initEClass(propertyEClass, Property.class, "Property", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name is optional here, lower bound 0.
		initEAttribute(getProperty_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getProperty_DisplayName(), ecorePackage.getEString(),
				"displayName", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The eight boolean flags from here on have no default literal, so each starts as false.
		initEAttribute(getProperty_HideDisplay(), ecorePackage.getEBoolean(),
				"hideDisplay", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_RuntimeProp(), ecorePackage.getEBoolean(),
				"runtimeProp", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_InternalProp(), ecorePackage.getEBoolean(),
				"internalProp", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_MandatoryProp(), ecorePackage.getEBoolean(),
				"mandatoryProp", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_EncryptedProp(), ecorePackage.getEBoolean(),
				"encryptedProp", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_PreprocessedProp(),
				ecorePackage.getEBoolean(), "preprocessedProp", null, 0, 1,
				Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_TrimmableProp(), ecorePackage.getEBoolean(),
				"trimmableProp", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// restriction is a non-containment reference, so several properties can share one
		// Restriction.
		initEReference(getProperty_Restriction(), this.getRestriction(), null,
				"restriction", null, 0, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Unique and many-valued: a qualifier added twice is kept once.
		initEAttribute(getProperty_ImpactAnalysisQualifier(),
				ecorePackage.getEString(), "impactAnalysisQualifier", null, 0, -1,
				Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Takes a single EString, while the impactAnalysisQualifier attribute is many-valued.
		op = addEOperation(propertyEClass, null, "setImpactAnalysisQualifier", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "srchString", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Boolean test taking one EString.
		op = addEOperation(propertyEClass, ecorePackage.getEBoolean(),
				"isImpactAnalysisQualifier", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "str", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Restriction is concrete, with six attributes, one reference and seven operations.
		initEClass(restrictionEClass, Restriction.class, "Restriction",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An EInt with no default literal, starting at 0.
		initEAttribute(getRestriction_DataType(), ecorePackage.getEInt(),
				"dataType", null, 0, 1, Restriction.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// minValue and maxValue are primitive doubles that default to 0.0 and are not unsettable.
		// Whether a bound is present is reported by the separate hasMinValue and hasMaxValue
		// operations.
		initEAttribute(getRestriction_MinValue(), ecorePackage.getEDouble(),
				"minValue", null, 0, 1, Restriction.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestriction_MaxValue(), ecorePackage.getEDouble(),
				"maxValue", null, 0, 1, Restriction.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Optional EString with no default literal.
		initEAttribute(getRestriction_DefaultValue(),
				ecorePackage.getEString(), "defaultValue", null, 0, 1,
				Restriction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional EString, position 4.
		initEAttribute(getRestriction_PatternKey(), ecorePackage.getEString(),
				"patternKey", null, 0, 1, Restriction.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Unique and many-valued: an allowed value added twice is kept once.
		initEAttribute(getRestriction_AllowedValues(),
				ecorePackage.getEString(), "allowedValues", null, 0, -1,
				Restriction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// includeGroups refers to StringToPropertyGroupMap entries without containing them. The
		// entries must be owned somewhere else.
		initEReference(getRestriction_IncludeGroups(),
				this.getStringToPropertyGroupMap(), null, "includeGroups",
				null, 0, -1, Restriction.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The one-parameter addAllowedValue: a single EString.
		op = addEOperation(restrictionEClass, null, "addAllowedValue", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// A second addAllowedValue overload. It pairs the value with a PropertyGroup and is told
		// apart from the one above only by that extra parameter.
		op = addEOperation(restrictionEClass, null, "addAllowedValue", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getPropertyGroup(), "pg", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Boolean, with no parameters.
		addEOperation(restrictionEClass, ecorePackage.getEBoolean(),
				"hasAllowedValues", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(restrictionEClass, ecorePackage.getEBoolean(), "hasMinValue", 0,
				1, IS_UNIQUE, IS_ORDERED);

		addEOperation(restrictionEClass, ecorePackage.getEBoolean(), "hasMaxValue", 0,
				1, IS_UNIQUE, IS_ORDERED);

		// Takes one EString but returns a list of PropertyGroup, upper bound -1.
		op = addEOperation(restrictionEClass, this.getPropertyGroup(),
				"getIncludedPropertyGroup", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Boolean counterpart of getIncludedPropertyGroup, with the same single EString parameter.
		op = addEOperation(restrictionEClass, ecorePackage.getEBoolean(),
				"hasIncludedPropertyGroup", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Third map-entry class, bound to Map.Entry like the other two.
		initEClass(stringToPropertyGroupMapEClass, Map.Entry.class,
				"StringToPropertyGroupMap", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		// EString key, position 0.
		initEAttribute(getStringToPropertyGroupMap_Key(),
				ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value side is many-valued, so each key maps to a list of property groups, referenced
		// rather than contained.
		initEReference(getStringToPropertyGroupMap_Value(),
				this.getPropertyGroup(), null, "value", null, 0, -1,
				Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Concrete with no own features or operations. Everything it offers is inherited.
		initEClass(flatFileModelInstanceTreeObjectEClass,
				FlatFileModelInstanceTreeObject.class,
				"FlatFileModelInstanceTreeObject", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Concrete, with no own features and one operation added below.
		initEClass(xmlModelInstanceTreeObjectEClass,
				XMLModelInstanceTreeObject.class, "XMLModelInstanceTreeObject",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Returns a single XMLDataSource.
		addEOperation(xmlModelInstanceTreeObjectEClass, this.getXMLDataSource(),
				"getXMLDataSource", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Concrete, with the single colInfo containment as its only own feature.
		initEClass(flatFileEntityColumnTreeObjectEClass,
				FlatFileEntityColumnTreeObject.class,
				"FlatFileEntityColumnTreeObject", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Containment with upper bound 1: the ColumnInfo here is owned by this tree object.
		// Assigning one taken from a data source's colInfo list moves it out of that list.
		initEReference(getFlatFileEntityColumnTreeObject_ColInfo(),
				this.getColumnInfo(), null, "colInfo", null, 0, 1,
				FlatFileEntityColumnTreeObject.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(grammarTypeEEnum, GrammarType.class, "GrammarType");
		// Literals join each enum in the order of these calls, which becomes the order of
		// getELiterals. Value and name come from the Java enum constant passed in.
		addEEnumLiteral(grammarTypeEEnum, GrammarType.DTD_GRAMMAR_TYPE);
		// GrammarType has two literals, DTD first and SCHEMA second.
		addEEnumLiteral(grammarTypeEEnum, GrammarType.SCHEMA_GRAMMAR_TYPE);

		// EnumTransformer lists the transformer kinds, ending with TSCONNECTOR and
		// NULLTRANSFORMER.
		initEEnum(enumTransformerEEnum, EnumTransformer.class, "EnumTransformer");
		// First of EnumTransformer's twenty-seven literals, added in the order getELiterals will
		// return them.
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.BULKTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.CDCREADERTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.COLUMNMAPTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.COLUMNSPLITTERTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.DUPELIMINATIONTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.DUPLICATETRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.FIRSTLOGICTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.FLATFILETRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.GROUPBYTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.JCATRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.JDBCTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.JMSTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.JOINTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.NMSSQLBULKTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.PIVOTTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.ROUTERTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.ROWSPLITTERTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.SORTTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.TASKSEGMENTDATA);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.TASKSEGMENTINSTANCE);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.TEMPTABLETRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.TRILLIUMTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.UNIONTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.UPDATEDELETETRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.XMLTRANSFORMER);
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.TSCONNECTOR);
		// NULLTRANSFORMER is added last, after TSCONNECTOR.
		addEEnumLiteral(enumTransformerEEnum,
				EnumTransformer.NULLTRANSFORMER);

		// EnumTransformerCommon holds keys shared across transformers, kept apart from the
		// per-transformer enums that follow.
		initEEnum(enumTransformerCommonEEnum, EnumTransformerCommon.class,
				"EnumTransformerCommon");
		// Eleven literals, starting with the two LOCATION keys.
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.LOCATION_X);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.LOCATION_Y);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.PROPERTY_GROUPS);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.IS_OPTIMIZABLE);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.STATE);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.READER);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.WRITER);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.READERWRITER);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.IS_CONFIGURED);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.DATASOURCE_TAG);
		addEEnumLiteral(enumTransformerCommonEEnum,
				EnumTransformerCommon.DATASOURCE_COUNT);

		// EnumColumnMap, EnumFirstLogic and EnumTrillium each hold the same two literal names,
		// JSCLASSNAME and SCRIPT_TIMEOUT. Literals in different EEnums are separate objects even
		// when their names match.
		initEEnum(enumColumnMapEEnum, EnumColumnMap.class,
				"EnumColumnMap");
		addEEnumLiteral(enumColumnMapEEnum, EnumColumnMap.JSCLASSNAME);
		addEEnumLiteral(enumColumnMapEEnum,
				EnumColumnMap.SCRIPT_TIMEOUT);

		// Thirteen literals for EnumCDCReader.
		initEEnum(enumCDCReaderEEnum, EnumCDCReader.class, "EnumCDCReader");
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.DBNAME);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.CHUNKSIZE);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.PASSWORD);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.CDC_AGENT);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.CDC_START_POINT);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.DATASOURCE);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.USER);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.DRIVER);
		addEEnumLiteral(enumCDCReaderEEnum,
				EnumCDCReader.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.URL);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.INITIAL_COPY);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.TABLENAME);
		addEEnumLiteral(enumCDCReaderEEnum, EnumCDCReader.OWNER);

		// A single literal, NUMBEROFSPLITS.
		initEEnum(enumColumnsplitterEEnum, EnumColumnsplitter.class,
				"EnumColumnsplitter");
		addEEnumLiteral(enumColumnsplitterEEnum,
				EnumColumnsplitter.NUMBEROFSPLITS);

		// Twenty-nine literals, ending with four ATTACHMENT_TYPE entries.
		initEEnum(enumDTTaskCapabilityEEnum, EnumDTTaskCapability.class,
				"EnumDTTaskCapability");
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.DTROWSET_BUFFERS);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.TASK_PRIORITY);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.PRE_TASK_EXECUTION);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.EXECUTION_MODE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.SYSTEM_TASK);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.TASK_RETRY_LIMIT);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.CHUNKSIZE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.LOG_DB_LEVEL);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.DATA_COMMIT_ON_COMPLETION);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.LOG_FILE_LEVEL);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.NO_OF_ROWS);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.IS_RESUMABLE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.PARALLEL_COMPONENT_DATAFLOWS);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.DEFAULT_RUNTIME_PROPERTY_GROUP);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.DT1_FILE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.WRITE_ALL_PROPERTIES);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.TASK_EXECUTION_TYPE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.IO_MODE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.IS_PRE_POST_ENCRYPTED);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.POST_TASK_EXECUTION);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.LINK_QUEUE_SIZE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.IS_ENCRYPTED);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.DEPLOY_MODE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.DEPLOY_MODE_STORE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.DEPLOY_MODE_EXECUTE);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.ATTACHMENT_TYPE_XSL);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.ATTACHMENT_TYPE_XMLGRAMMER);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.ATTACHMENT_TYPE_JAVASCRIPT);
		addEEnumLiteral(enumDTTaskCapabilityEEnum,
				EnumDTTaskCapability.ATTACHMENT_TYPE_LAYOUT);

		// Five literals. MEM_USAGE and DISK_DATA_BLOCK_SIZE also appear in EnumSort and EnumJoin.
		initEEnum(enumDupEliminationEEnum, EnumDupElimination.class,
				"EnumDupElimination");
		addEEnumLiteral(enumDupEliminationEEnum,
				EnumDupElimination.FILTER_CONDITION);
		addEEnumLiteral(enumDupEliminationEEnum,
				EnumDupElimination.TEMP_WORKING_DIR);
		addEEnumLiteral(enumDupEliminationEEnum,
				EnumDupElimination.UNIQUE_COL_LIST);
		addEEnumLiteral(enumDupEliminationEEnum,
				EnumDupElimination.MEM_USAGE);
		addEEnumLiteral(enumDupEliminationEEnum,
				EnumDupElimination.DISK_DATA_BLOCK_SIZE);

		initEEnum(enumFirstLogicEEnum, EnumFirstLogic.class,
				"EnumFirstLogic");
		addEEnumLiteral(enumFirstLogicEEnum, EnumFirstLogic.JSCLASSNAME);
		addEEnumLiteral(enumFirstLogicEEnum,
				EnumFirstLogic.SCRIPT_TIMEOUT);

		// EnumFlatfile's key literals run up to STOP_PROCESSING, and the value literals follow.
		initEEnum(enumFlatfileEEnum, EnumFlatfile.class, "EnumFlatfile");
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.NULL_VALUE);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.METADATA_FORMAT);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.LOCALFILE);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.IGNORE_ERRONEOUS_RECORDS);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.DECIMAL_SEPARATOR);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.COL_TYPES);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.NOOFCOLS);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.TRUNCATE_DATA);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.ERROR_THRESHOLD_VALUE);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.STRING_DELIMITER);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.COL_FORMATS);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.CHUNKSIZE);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.COL_SIZES);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.TEXT_NULL_REPLACEMENT);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.CUSTOM_FORMATTER);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.DATAFILEFORMAT);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.COLTERMINATOR);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.FTP_IDLE_TIMEOUT);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.IS_EXPONENTIAL_FORMAT);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.USE_SOURCE_COLINFO_FORMAT);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.COL_SCALES);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.RENAME_FILE_NAME);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.METADATA_IN_FILE);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.COL_NAMES);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.CURRENCY_SYMBOL);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.PADDING_CHARACTER);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.FIELD_LENGTHS);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.SKIP_ROWS);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.LOG_ERROR_RECORDS);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.NEWLINE_CHARACTER);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.NULL_TREATMENT);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.ESCAPE_CHARACTER);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.NUMERIC_NULL_REPLACEMENT);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.DATE_NULL_REPLACEMENT);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.DATASOURCE);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.ROWTERMINATOR);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.THOUSAND_SEPARATOR);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.DATAFILE);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.WRITER_MODE);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.TEMP_WORKING_DIRECTORY);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.NULL_MODE);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.DATETIME_FORMAT);
		addEEnumLiteral(enumFlatfileEEnum, EnumFlatfile.COL_PRECISIONS);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.STOP_PROCESSING);
		// The writer-mode values sit in the same enum as the keys, after WRITER_MODE itself.
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.WRITER_MODE_APPEND);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.WRITER_MODE_REPLACE);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.WRITER_MODE_RENAME_CREATE);
		// Literal names are used as the Java enum spells them, VAL_DELIMTED included.
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.VAL_DELIMTED);
		addEEnumLiteral(enumFlatfileEEnum,
				EnumFlatfile.VAL_FIXED_WIDTH);

		// Three literals for EnumGroupBy.
		initEEnum(enumGroupByEEnum, EnumGroupBy.class, "EnumGroupBy");
		addEEnumLiteral(enumGroupByEEnum, EnumGroupBy.GROUPBY_COLUMNS);
		addEEnumLiteral(enumGroupByEEnum, EnumGroupBy.AGGCOLUMNS);
		addEEnumLiteral(enumGroupByEEnum, EnumGroupBy.OUTCOLUMNS);

		// Eighteen literals. The DS_ and JCA_ prefixed keys come after the plain ones.
		initEEnum(enumJCAEEnum, EnumJCA.class, "EnumJCA");
		addEEnumLiteral(enumJCAEEnum, EnumJCA.INPUT_XML);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.CHUNKSIZE);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.USERNAME);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.PASSWORD);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.SERVER);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.DATASOURCE);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.LANGUAGE);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.BAPI_NAME);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.SYSTEMNUMBER);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.CLIENT);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.DATA_MAPPING);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.DS_INPUT_XML);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.DS_DATA_MAPPING);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.DS_REQUEST_SCHEMA);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.DS_RESPONSE_SCHEMA);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.JCA_DATA_MAPPING);
		addEEnumLiteral(enumJCAEEnum, EnumJCA.JCA_INPUT_REQUEST);

		// Eight literals, mixing keys with VAL_DATASOURCE_TYPE values.
		initEEnum(enumImportExportEEnum, EnumImportExport.class,
				"EnumImportExport");
		addEEnumLiteral(enumImportExportEEnum,
				EnumImportExport.ATT_DATASOURCE_TYPE);
		addEEnumLiteral(enumImportExportEEnum,
				EnumImportExport.VAL_DATASOURCE_TYPE_DATABASE);
		addEEnumLiteral(enumImportExportEEnum,
				EnumImportExport.DATABASE_DISPLAYNAME);
		addEEnumLiteral(enumImportExportEEnum, EnumImportExport.MACHINE);
		addEEnumLiteral(enumImportExportEEnum, EnumImportExport.VERSION);
		addEEnumLiteral(enumImportExportEEnum,
				EnumImportExport.SERVER_IDENTIFIER);
		addEEnumLiteral(enumImportExportEEnum,
				EnumImportExport.VAL_DATASOURCE_TYPE_FLATFILE);
		addEEnumLiteral(enumImportExportEEnum,
				EnumImportExport.VAL_DATASOURCE_TYPE_XML);

		// The forty-five EnumJDBC literals are added in this order, from IS_STORED_PROCEDURE to
		// OUTPUT_COLUMNS_ALIAS.
		initEEnum(enumJDBCEEnum, EnumJDBC.class, "EnumJDBC");
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.IS_STORED_PROCEDURE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.INSERT_IDENTITY_COLUMN);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.POST_COMPONENT_EXEC);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.DATABASESERVER);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.IGNORE_ERRONEOUS_RECORDS);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.USER);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.RUN_PARALLEL);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.SOURCEDATABASE);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.DRIVER);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.URL);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.COMMIT_ON_COMPLETION);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.END_TRANSACTION_CONDITION);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.COL_FORMATS);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.ERROR_THRESHOLD_VALUE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.TARGETDATABASE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.DROP_AND_RECREATE_TABLE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.LOG_ERROR_RECORDS);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.OWNER);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.SQL_SCRIPT);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.IGNORE_PREPOST_ERRORS);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.TRUNCATE_TABLE);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.CHUNKSIZE);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.PASSWORD);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.PRE_COMPONENT_EXEC);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.OWNER_DELIMITER);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.DATASOURCE);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.CONDITION);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.TEMP_WORKING_DIRECTORY);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.WRITER_MODE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.PARALLEL_EXEC_NUM);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.SELECTQUERY);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.MAP_COLUMNS);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.COLUMN_SPECIFIER);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.CREATE_TABLE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.CASE_SENSITIVE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.PRE_LOAD_SCRIPTS);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.IDENTITY_COLUMN_NAMES);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.TARGETTABLE);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.CREATE_TABLE_QUERY);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.UPDATE_COLUMNS);
		addEEnumLiteral(enumJDBCEEnum, EnumJDBC.CUSTOM_SQL);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.TABLE_ALIAS);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.OUTPUT_COLUMNS);
		addEEnumLiteral(enumJDBCEEnum,
				EnumJDBC.OUTPUT_COLUMNS_ALIAS);

		// EnumJMS keys come first. Value-style literals such as JMSSTREAM, TEXT, XML, DELIMITED
		// and FIXEDLENGTH follow the keys.
		initEEnum(enumJMSEEnum, EnumJMS.class, "EnumJMS");
		addEEnumLiteral(enumJMSEEnum, EnumJMS.OUTPUT_COLUMNS);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.XSL_FILE);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.XML_DATA_SCHEMAS);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.COL_NAMES);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.MESSAGE_TYPE);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.MSG_FIELD_TYPES);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.CHUNKSIZE);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.READER_TIMEOUT);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.TRANSFORMER_TIMEOUT);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.SELECTOR);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.FIELD_LENGTHS);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.COL_TYPES);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.TEXTMSGTYPE);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.XML_FORMAT);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.TRUNCATE_DATA);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.WITH_DTD);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.XMLGRAMMAR);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.IS_XSL_ATTACHED);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.COL_SIZES);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.ROWTERMINATOR);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.MSG_FIELD_NAMES);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.VALIDATE);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.COL_PRECISIONS);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.COLTERMINATOR);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.COL_SCALES);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.MESSAGE_PERSISTENCE);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.MESSAGE_ID_DISABLE);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.MESSAGE_TIMESTAMP_DISABLE);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.MESSAGE_PRIORITY);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.MESSAGE_EXPIRY);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.JMS_SOURCE);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.DESTINATION_NAME);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.DESTINATION_TYPE);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.MESSAGE_ACKMODE);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.NOOFCOLS);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.COL_FORMATS);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.JMSSTREAM);
		addEEnumLiteral(enumJMSEEnum,
				EnumJMS.JMSDELIMITED);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.JMSXML);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.TEXT);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.XML);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.DELIMITED);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.FIXEDLENGTH);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.DS_JMSTYPE);
		addEEnumLiteral(enumJMSEEnum, EnumJMS.DS_DTDPATH);

		// Thirteen literals for EnumJoin.
		initEEnum(enumJoinEEnum, EnumJoin.class, "EnumJoin");
		addEEnumLiteral(enumJoinEEnum,
				EnumJoin.CHAR_FIELD_TRIM_SPACE);
		addEEnumLiteral(enumJoinEEnum,
				EnumJoin.DISK_DATA_BLOCK_SIZE);
		addEEnumLiteral(enumJoinEEnum, EnumJoin.JOIN_CONDITION);
		addEEnumLiteral(enumJoinEEnum,
				EnumJoin.JOIN_EVALUATION_ORDER);
		addEEnumLiteral(enumJoinEEnum, EnumJoin.JOIN_TYPE);
		addEEnumLiteral(enumJoinEEnum, EnumJoin.MEM_USAGE);
		addEEnumLiteral(enumJoinEEnum, EnumJoin.NO_OF_INPUTS);
		addEEnumLiteral(enumJoinEEnum,
				EnumJoin.OUTPUT_COLUMNS);
		addEEnumLiteral(enumJoinEEnum, EnumJoin.RENAME_COLUMNS);
		addEEnumLiteral(enumJoinEEnum,
				EnumJoin.TEMP_WORKING_DIRECTORY);
		addEEnumLiteral(enumJoinEEnum,
				EnumJoin.THREADS_PER_JOIN);
		addEEnumLiteral(enumJoinEEnum, EnumJoin.JOIN_NAME);
		addEEnumLiteral(enumJoinEEnum, EnumJoin.STREAMID_MAP);

		// Three literals for EnumPivot.
		initEEnum(enumPivotEEnum, EnumPivot.class, "EnumPivot");
		addEEnumLiteral(enumPivotEEnum, EnumPivot.DERIVED_COLUMN);
		addEEnumLiteral(enumPivotEEnum, EnumPivot.OUTPUT_COLUMNS);
		addEEnumLiteral(enumPivotEEnum, EnumPivot.TRACKING_COLUMN);

		// Two literals, TSD_INDEX then TSD_TYPE.
		initEEnum(enumTaskSegmentDataEEnum, EnumTaskSegmentData.class,
				"EnumTaskSegmentData");
		addEEnumLiteral(enumTaskSegmentDataEEnum,
				EnumTaskSegmentData.TSD_INDEX);
		addEEnumLiteral(enumTaskSegmentDataEEnum,
				EnumTaskSegmentData.TSD_TYPE);

		// Two literals, MAP_COLUMNS_MAPPING then MAP_COLUMNS.
		initEEnum(enumTaskSegmentInstanceEEnum,
				EnumTaskSegmentInstance.class, "EnumTaskSegmentInstance");
		addEEnumLiteral(enumTaskSegmentInstanceEEnum,
				EnumTaskSegmentInstance.MAP_COLUMNS_MAPPING);
		addEEnumLiteral(enumTaskSegmentInstanceEEnum,
				EnumTaskSegmentInstance.MAP_COLUMNS);

		initEEnum(enumTrilliumEEnum, EnumTrillium.class, "EnumTrillium");
		addEEnumLiteral(enumTrilliumEEnum, EnumTrillium.JSCLASSNAME);
		addEEnumLiteral(enumTrilliumEEnum,
				EnumTrillium.SCRIPT_TIMEOUT);

		// EnumUnion, EnumRouter and EnumTempTable each get a single literal.
		initEEnum(enumUnionEEnum, EnumUnion.class, "EnumUnion");
		addEEnumLiteral(enumUnionEEnum, EnumUnion.COLUMN_ORDER);

		initEEnum(enumRouterEEnum, EnumRouter.class, "EnumRouter");
		addEEnumLiteral(enumRouterEEnum, EnumRouter.MIN_NO_OF_ROWS);

		initEEnum(enumTempTableEEnum, EnumTempTable.class, "EnumTempTable");
		addEEnumLiteral(enumTempTableEEnum,
				EnumTempTable.TEMP_WORKING_DIRECTORY);

		// Seven literals, ending with the target and rejected data-flow keys.
		initEEnum(enumRowSplitterEEnum, EnumRowSplitter.class,
				"EnumRowSplitter");
		addEEnumLiteral(enumRowSplitterEEnum,
				EnumRowSplitter.EXCLUSIVE);
		addEEnumLiteral(enumRowSplitterEEnum,
				EnumRowSplitter.RUN_PARALLEL);
		addEEnumLiteral(enumRowSplitterEEnum, EnumRowSplitter.TRIM_SPACES);
		addEEnumLiteral(enumRowSplitterEEnum,
				EnumRowSplitter.PARALLEL_EXEC_NUM);
		addEEnumLiteral(enumRowSplitterEEnum, EnumRowSplitter.FILTER);
		addEEnumLiteral(enumRowSplitterEEnum,
				EnumRowSplitter.TARGET_DATA_FLOW);
		addEEnumLiteral(enumRowSplitterEEnum,
				EnumRowSplitter.REJECTED_DATA_FLOW);

		// Five literals, with the two action values after the clause keys.
		initEEnum(enumUpdateDeleteEEnum, EnumUpdateDelete.class,
				"EnumUpdateDelete");
		addEEnumLiteral(enumUpdateDeleteEEnum,
				EnumUpdateDelete.ACTION_TYPE);
		addEEnumLiteral(enumUpdateDeleteEEnum,
				EnumUpdateDelete.SET_CLAUSE);
		addEEnumLiteral(enumUpdateDeleteEEnum,
				EnumUpdateDelete.WHERE_CLAUSE);
		addEEnumLiteral(enumUpdateDeleteEEnum,
				EnumUpdateDelete.UPDATE_ACTION);
		addEEnumLiteral(enumUpdateDeleteEEnum,
				EnumUpdateDelete.DELETE_ACTION);

		// Eight literals for EnumSort.
		initEEnum(enumSortEEnum, EnumSort.class, "EnumSort");
		addEEnumLiteral(enumSortEEnum, EnumSort.TEMP_WORKING_DIRECTORY);
		addEEnumLiteral(enumSortEEnum, EnumSort.FILTER_CONDITION);
		addEEnumLiteral(enumSortEEnum, EnumSort.MEM_USAGE);
		addEEnumLiteral(enumSortEEnum, EnumSort.RANK_ORDER);
		addEEnumLiteral(enumSortEEnum, EnumSort.RANK_RECORDS);
		addEEnumLiteral(enumSortEEnum, EnumSort.SORT_ORDER);
		addEEnumLiteral(enumSortEEnum, EnumSort.DISK_DATA_BLOCK_SIZE);
		addEEnumLiteral(enumSortEEnum, EnumSort.SORT_COL_LIST);

		// Fourteen literals, the last three concerning XMLGRAMMAR.
		initEEnum(enumXMLEEnum, EnumXML.class, "EnumXML");
		addEEnumLiteral(enumXMLEEnum, EnumXML.IS_XSL_ATTACHED);
		addEEnumLiteral(enumXMLEEnum, EnumXML.OUTPUT_COLUMNS);
		addEEnumLiteral(enumXMLEEnum, EnumXML.CHUNKSIZE);
		addEEnumLiteral(enumXMLEEnum, EnumXML.XSL_FILE);
		addEEnumLiteral(enumXMLEEnum, EnumXML.XML_DATA_SCHEMAS);
		addEEnumLiteral(enumXMLEEnum, EnumXML.DATAFILE);
		addEEnumLiteral(enumXMLEEnum, EnumXML.VALIDATE);
		addEEnumLiteral(enumXMLEEnum, EnumXML.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumXMLEEnum, EnumXML.XML_FORMAT);
		addEEnumLiteral(enumXMLEEnum, EnumXML.WITH_DTD);
		addEEnumLiteral(enumXMLEEnum, EnumXML.XMLGRAMMAR);
		addEEnumLiteral(enumXMLEEnum, EnumXML.XSL_FILE_PATH);
		addEEnumLiteral(enumXMLEEnum,
				EnumXML.XMLGRAMMAR_ABSOLUTEPATH);
		addEEnumLiteral(enumXMLEEnum, EnumXML.XMLGRAMMAR_TYPE);

		// Twenty-three literals. Several names, such as CHUNKSIZE and PASSWORD, recur in other
		// enums as distinct literals.
		initEEnum(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.class,
				"EnumNMSSQLBulk");
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.INSERT_IDENTITY_COLUMN);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.SERVER);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.DATABASE);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.BATCHSIZE);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.IGNORE_ERRONEOUS_RECORDS);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.USER);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.ERRORLOGFILE);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.RUN_PARALLEL);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.LOG_ERROR_RECORDS);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.OWNER);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.BACKTOBACK);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.SUPPDATABASE);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.CHUNKSIZE);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.TABLE);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.PASSWORD);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.NULLSTRING_AS_DEFAULT);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.ROWTERMINATOR);
		addEEnumLiteral(enumNMSSQLBulkEEnum, EnumNMSSQLBulk.DATAFILE);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.DATAFILEFORMAT);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.PARALLEL_EXEC_NUM);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.RETAINDATAFILE);
		addEEnumLiteral(enumNMSSQLBulkEEnum,
				EnumNMSSQLBulk.COLTERMINATOR);

		// EnumBulk's keys are added in alphabetical order up to USER, followed by the SUPPDATABASE
		// values.
		initEEnum(enumBulkEEnum, EnumBulk.class, "EnumBulk");
		addEEnumLiteral(enumBulkEEnum, EnumBulk.ADDL_BULK_PARAM_NAMES);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.ADDL_BULK_PARAM_VALUES);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.BACKTOBACK);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.BATCHSIZE);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.BULKCOMMAND);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.CHECK_CONSTRAINTS);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.CHUNKSIZE);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COL_FORMATS);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COL_NAMES);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COL_NATIVE_TYPES);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COL_PRECISIONS);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COL_SCALES);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COL_SIZES);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COL_TYPES);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.COLTERMINATOR);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.CONTROLDATA);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.CURRENCY_SYMBOL);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.CUSTOM_FORMATTER);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.DATABASE);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.DATAFILE);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.DATAFILEFORMAT);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.DATE_NULL_REPLACEMENT);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.DATETIME_FORMAT);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.DECIMAL_SEPARATOR);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.DRIVER);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.ERRORLOGFILE);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.ESCAPE_CHARACTER);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.FF_IS_FIXED_LEN);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.FIELD_LENGTHS);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.IGNORE_ERRONEOUS_RECORDS);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.INPUT_SCRIPT);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.INSERT_COLUMN_ROWIDS);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.INSERT_IDENTITY_COLUMN);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.IS_EXPONENTIAL_FORMAT);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.LOADTABLE_SCRIPT);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.LOG_ERROR_RECORDS);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.NEWLINE_CHARACTER);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.NOOFCOLS);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.NULL_TREATMENT);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.NULL_VALUE);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.NULLSTRING_AS_DEFAULT);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.NUMERIC_NULL_REPLACEMENT);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.OWNER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.PADDING_CHARACTER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.PARALLEL_EXEC_NUM);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.PASSWORD);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.PORT);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.POST_COMPONENT_EXEC);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.PRE_COMPONENT_EXEC);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.RETAINDATAFILE);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.ROWTERMINATOR);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.RUN_PARALLEL);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.SERVER);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.SERVICE);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.STRING_DELIMITER);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.SUPPDATABASE);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.TABLE);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.TEXT_NULL_REPLACEMENT);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.THOUSAND_SEPARATOR);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.TRUNCATE_DATA);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.URL);
		addEEnumLiteral(enumBulkEEnum, EnumBulk.USER);
		// The seven SUPPDATABASE_ literals after the keys are the per-server values.
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.SUPPDATABASE_SQL_SERVER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.SUPPDATABASE_ORACLE_SERVER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.SUPPDATABASE_DB2_SERVER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.SUPPDATABASE_SYBASE_SERVER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.SUPPDATABASE_SYBASEIQ_SERVER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.SUPPDATABASE_INFORMIX_SERVER);
		addEEnumLiteral(enumBulkEEnum,
				EnumBulk.SUPPDATABASE_TERADATA_SERVER);

		// Four literals added in alphabetical order, which is also their getELiterals order.
		initEEnum(enumMessageEEnum, EnumMessage.class, "EnumMessage");
		addEEnumLiteral(enumMessageEEnum, EnumMessage.DEBUG);
		addEEnumLiteral(enumMessageEEnum, EnumMessage.ERROR);
		addEEnumLiteral(enumMessageEEnum, EnumMessage.INFO);
		addEEnumLiteral(enumMessageEEnum, EnumMessage.WARNING);

		initEEnum(enumTransformersWithMultipleOutputEEnum,
				EnumTransformersWithMultipleOutput.class,
				"EnumTransformersWithMultipleOutput");
		// Only one literal is defined. COLUMNSPLITTERTRANSFORMER is the single member of this
		// enum.
		addEEnumLiteral(
				enumTransformersWithMultipleOutputEEnum,
				EnumTransformersWithMultipleOutput.COLUMNSPLITTERTRANSFORMER);

		// EnumTDF is the last enum created, classifier id 54, and is initialized last here too.
		initEEnum(enumTDFEEnum, EnumTDF.class, "EnumTDF");
		// Fifty literals. TAG_ and ATT_ entries are interleaved, and the prefix and value
		// constants close the list.
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_DT_TASK_DEF);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_TDF);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_IS_TASK_SEGMENT);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_USER_INFO);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_PROPERTY);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_PROP_NAME);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_PROP_VALUE);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_TASK_ACTION);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_ADDTASK);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_COMPONENT_INFO);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_COMPONENTNAME);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_COMPONENTCLASS);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_COMPONENTJAR);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_TASK);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_TASK_ID);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_NUM_OF_COMP);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_COMPONENT);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_TASK_COMPONENT_ID);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_IS_SEGMENT_INSTANCE);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_UI_PROPERTIES);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_LINKS);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_LINK);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_LINK_ID);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_METADATA);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_COLUMN_INFO);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_NAME);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_OWNER);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_ORDINAL_POSITION);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_PRECISION);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_SCALE);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_SIZE);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_TYPE);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_NATIVE_TYPE);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_NULLS_ALLOWED);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_PRIMARY_KEY);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_CASE_SENSITIVE);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_TSD_NAME);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_START_INDEX);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_END_INDEX);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.COMPONENT_ID_PREFIX);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.LINK_ID_PREFIX);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_DESCRIPTION);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.TAG_ATTACHMENTS);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.ATT_ATTACHMENT_NAME);
		addEEnumLiteral(enumTDFEEnum,
				EnumTDF.ATT_ATTACHMENT_COMPRESSED);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.PRE_CONDITION);
		addEEnumLiteral(enumTDFEEnum, EnumTDF.DEPLOY_MODE);
		addEEnumLiteral(enumTDFEEnum,
				EnumTDF.VAL_TASK_SEGMENT_INSTANCE);
		addEEnumLiteral(enumTDFEEnum,
				EnumTDF.VAL_TASK_SEGMENT_DATA);
		// INTERNAL_PROP_PREFIX is the final literal added. The resource created right after it
		// closes initialization.
		addEEnumLiteral(enumTDFEEnum, EnumTDF.INTERNAL_PROP_PREFIX);

		// Create resource
		createResource("com/lanronia/change/dt/emf/model/shared/dt");
	}

}
