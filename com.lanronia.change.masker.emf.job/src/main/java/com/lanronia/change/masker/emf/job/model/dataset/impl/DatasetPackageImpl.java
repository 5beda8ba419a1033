package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails;
import com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions;
import com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.MappingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DatasetPackageImpl extends EPackageImpl implements DatasetPackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 *
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DatasetPackageImpl() {
		// The same URI string is the registry key in init, the nsURI set in
		// initializePackageContents, and the resource name. All of these must stay identical, or
		// lookups by URI will miss.
		super("com/lanronia/change/masker/emf/job/model/dataset", DatasetFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init()} has already run.
	 */
	private static boolean isInited = false;

	/**
	 * Initializes the static package instance. This method ensures that the
	 * package has been initialized once and only once.
	 *
	 * @return the package instance
	 */
	public static DatasetPackage init() {
		// A repeat or re-entrant call returns whatever the registry holds under this URI. During a
		// re-entrant call that instance may still have its contents uncreated.
		if (isInited) {
			// The cast assumes the object registered under this URI is a DatasetPackage.
			return (DatasetPackage) EPackage.Registry.INSTANCE
					.getEPackage("com/lanronia/change/masker/emf/job/model/dataset");
		}

		// Obtain or create and register package
		DatasetPackageImpl theDatasetPackage = (DatasetPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset") instanceof DatasetPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset") : new DatasetPackageImpl());

		// Set before the dependencies are touched. A dependency whose own init calls back here
		// then takes the early return and gets the already registered instance. Without this, the
		// two inits would recurse into each other.
		isInited = true;

		// Initialize simple dependencies
		ChangeJobPackage.eINSTANCE.eClass();
		// Calling eClass() forces each dependency's eINSTANCE to load, and loading registers it
		// under its URI. The registry lookups by URI in initializePackageContents rely on this and
		// would return null otherwise.
		DtPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		DtPackage.eINSTANCE.eClass();
		TaskPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		MappingPackageImpl theMappingPackage = (MappingPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset/mapping") instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset/mapping")
				: MappingPackage.eINSTANCE);

		// Create package meta-data objects
		theDatasetPackage.createPackageContents();
		// Both packages create their contents before either one initializes. Initialization
		// resolves references between them, such as databaseMappings and its opposite
		// DatabaseMapping.datasetJob. Each side's EClasses and features must already exist for
		// that to work.
		theMappingPackage.createPackageContents();

		// Initialize created meta-data
		theDatasetPackage.initializePackageContents();
		// The mapping package is initialized here rather than by its own init. This keeps it in
		// step with this package, because it is added as a subpackage and shares the bidirectional
		// reference.
		theMappingPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatasetPackage.freeze();

		return theDatasetPackage;
	}

	/**
	 * Returns the meta object for class '<em>Data Set Job</em>'.
	 *
	 * @return the meta object for class '<em>Data Set Job</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.DataSetJob
	 */
	@Override
	public EClass getDataSetJob() {
		// Returns null if called before createPackageContents.
		return dataSetJobEClass;
	}

	/**
	 * Returns the meta object for the containment reference list
	 * '<em>Database Mappings</em>'.
	 *
	 * @return the meta object for the containment reference list '
	 *         <em>Database Mappings</em>'.
	 * @see #getDataSetJob()
	 */
	@Override
	public EReference getDataSetJob_DatabaseMappings() {
		// The index is the feature's position in this class's own feature list, not its feature
		// ID. It works only while the createEReference/createEAttribute calls for dataSetJobEClass
		// stay in this order: databaseMappings, datasetOptions, sourcePublishedDatasource.
		return (EReference) dataSetJobEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the map '<em>Dataset Options</em>'.
	 *
	 * @return the meta object for the map '<em>Dataset Options</em>'.
	 * @see #getDataSetJob()
	 */
	@Override
	public EReference getDataSetJob_DatasetOptions() {
		// datasetOptions is an EReference, not an EAttribute, because a map is modeled as a list
		// of contained entry objects.
		return (EReference) dataSetJobEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Source Published
	 * Datasource</em>'.
	 *
	 * @return the meta object for the attribute '<em>Source Published
	 *         Datasource</em>'.
	 * @see #getDataSetJob()
	 */
	@Override
	public EAttribute getDataSetJob_SourcePublishedDatasource() {
		// This is index 2 in dataSetJobEClass's own feature list, matching its creation order.
		return (EAttribute) dataSetJobEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '<em>Change Job Published Source
	 * Item</em>'.
	 *
	 * @return the meta object for class '<em>Change Job Published Source
	 *         Item</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem
	 */
	@Override
	public EClass getChangeJobPublishedSourceItem() {
		return changeJobPublishedSourceItemEClass;
	}

	/**
	 * Returns the meta object for the reference '<em>Published Data
	 * Source</em>'.
	 *
	 * @return the meta object for the reference '<em>Published Data
	 *         Source</em>'.
	 * @see #getChangeJobPublishedSourceItem()
	 */
	@Override
	public EReference getChangeJobPublishedSourceItem_PublishedDataSource() {
		// Index 0 is the only own feature of the class. Inherited features do not count in
		// getEStructuralFeatures().
		return (EReference) changeJobPublishedSourceItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '<em>Change Job FF Data Source
	 * Item</em>'.
	 *
	 * @return the meta object for class '<em>Change Job FF Data Source
	 *         Item</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem
	 */
	@Override
	public EClass getChangeJobFFDataSourceItem() {
		return changeJobFFDataSourceItemEClass;
	}

	/**
	 * Returns the meta object for the containment reference '<em>Ff Data
	 * Source</em>'.
	 *
	 * @return the meta object for the containment reference '<em>Ff Data
	 *         Source</em>'.
	 * @see #getChangeJobFFDataSourceItem()
	 */
	@Override
	public EReference getChangeJobFFDataSourceItem_FfDataSource() {
		return (EReference) changeJobFFDataSourceItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '<em>Change Job Column Info Item</em>'.
	 *
	 * @return the meta object for class '<em>Change Job Column Info Item</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem
	 */
	@Override
	public EClass getChangeJobColumnInfoItem() {
		return changeJobColumnInfoItemEClass;
	}

	/**
	 * Returns the meta object for the containment reference '<em>Column
	 * Info</em>'.
	 *
	 * @return the meta object for the containment reference '<em>Column
	 *         Info</em>'.
	 * @see #getChangeJobColumnInfoItem()
	 */
	@Override
	public EReference getChangeJobColumnInfoItem_ColumnInfo() {
		return (EReference) changeJobColumnInfoItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '<em>Change Job XML Data Source
	 * Item</em>'.
	 *
	 * @return the meta object for class '<em>Change Job XML Data Source
	 *         Item</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem
	 */
	@Override
	public EClass getChangeJobXMLDataSourceItem() {
		return changeJobXMLDataSourceItemEClass;
	}

	/**
	 * Returns the meta object for the containment reference '<em>Xml Data
	 * Source</em>'.
	 *
	 * @return the meta object for the containment reference '<em>Xml Data
	 *         Source</em>'.
	 * @see #getChangeJobXMLDataSourceItem()
	 */
	@Override
	public EReference getChangeJobXMLDataSourceItem_XmlDataSource() {
		return (EReference) changeJobXMLDataSourceItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '<em>Exported Published Source</em>'.
	 *
	 * @return the meta object for class '<em>Exported Published Source</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource
	 */
	@Override
	public EClass getExportedPublishedSource() {
		return exportedPublishedSourceEClass;
	}

	/**
	 * Returns the meta object for the containment reference list
	 * '<em>Published Data Sources</em>'.
	 *
	 * @return the meta object for the containment reference list '
	 *         <em>Published Data Sources</em>'.
	 * @see #getExportedPublishedSource()
	 */
	@Override
	public EReference getExportedPublishedSource_PublishedDataSources() {
		return (EReference) exportedPublishedSourceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list
	 * '<em>Selection Lists</em>'.
	 *
	 * @return the meta object for the containment reference list
	 *         '<em>Selection Lists</em>'.
	 * @see #getExportedPublishedSource()
	 */
	@Override
	public EReference getExportedPublishedSource_SelectionLists() {
		return (EReference) exportedPublishedSourceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '<em>Other Data
	 * Source</em>'.
	 *
	 * @return the meta object for the containment reference '<em>Other Data
	 *         Source</em>'.
	 * @see #getExportedPublishedSource()
	 */
	@Override
	public EReference getExportedPublishedSource_OtherDataSource() {
		return (EReference) exportedPublishedSourceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '<em>Data
	 * Sources</em>'.
	 *
	 * @return the meta object for the containment reference list '<em>Data
	 *         Sources</em>'.
	 * @see #getExportedPublishedSource()
	 */
	@Override
	public EReference getExportedPublishedSource_DataSources() {
		return (EReference) exportedPublishedSourceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '<em>Datasource Details</em>'.
	 *
	 * @return the meta object for class '<em>Datasource Details</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails
	 */
	@Override
	public EClass getDatasourceDetails() {
		return datasourceDetailsEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Alias</em>'.
	 *
	 * @return the meta object for the attribute '<em>Alias</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_Alias() {
		// Indices 0–10 for DatasourceDetails follow the order of the createEAttribute calls in
		// createPackageContents.
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Host Name</em>'.
	 *
	 * @return the meta object for the attribute '<em>Host Name</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_HostName() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Jdbc Driver Class</em>'.
	 *
	 * @return the meta object for the attribute '<em>Jdbc Driver Class</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_JdbcDriverClass() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Password</em>'.
	 *
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_Password() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Port</em>'.
	 *
	 * @return the meta object for the attribute '<em>Port</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_Port() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Remote DB Name</em>'.
	 *
	 * @return the meta object for the attribute '<em>Remote DB Name</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_RemoteDBName() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>User Name</em>'.
	 *
	 * @return the meta object for the attribute '<em>User Name</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_UserName() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>Server Type</em>'.
	 *
	 * @return the meta object for the attribute '<em>Server Type</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_ServerType() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '<em>Server Version</em>'.
	 *
	 * @return the meta object for the attribute '<em>Server Version</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_ServerVersion() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '<em>Service</em>'.
	 *
	 * @return the meta object for the attribute '<em>Service</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_Service() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '<em>Auto Connect</em>'.
	 *
	 * @return the meta object for the attribute '<em>Auto Connect</em>'.
	 * @see #getDatasourceDetails()
	 */
	@Override
	public EAttribute getDatasourceDetails_AutoConnect() {
		return (EAttribute) datasourceDetailsEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for enum '<em>Enum Dataset Options</em>'.
	 *
	 * @return the meta object for enum '<em>Enum Dataset Options</em>'.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions
	 */
	@Override
	public EEnum getEnumDatasetOptions() {
		return enumDatasetOptionsEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 *
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public DatasetFactory getDatasetFactory() {
		// The cast holds because the constructor passes DatasetFactory.eINSTANCE as this package's
		// factory.
		return (DatasetFactory) getEFactoryInstance();
	}

	/**
	 * These fields stay null until createPackageContents runs. Every getter that returns or
	 * indexes them depends on that call having happened first.
	 */
	private EClass dataSetJobEClass = null;

	private EClass changeJobPublishedSourceItemEClass = null;

	private EClass changeJobFFDataSourceItemEClass = null;

	private EClass changeJobColumnInfoItemEClass = null;

	private EClass changeJobXMLDataSourceItemEClass = null;

	private EClass exportedPublishedSourceEClass = null;

	private EClass datasourceDetailsEClass = null;

	private EEnum enumDatasetOptionsEEnum = null;

	/**
	 * Whether {@link #createPackageContents()} has already run.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before any work is done, so a nested call during creation returns
		// immediately instead of creating the classes twice.
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		dataSetJobEClass = createEClass(DATA_SET_JOB);
		// The second argument is the feature ID, and it counts inherited features. Here 19–21
		// follow the features inherited from ChangeJob, which take 0–18. If the supertype gains or
		// loses features, these IDs must shift to match, and so must the list order that the
		// getters index by.
		createEReference(dataSetJobEClass, DATA_SET_JOB__DATABASE_MAPPINGS);
		createEReference(dataSetJobEClass, DATA_SET_JOB__DATASET_OPTIONS);
		createEAttribute(dataSetJobEClass, DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE);

		changeJobPublishedSourceItemEClass = createEClass(CHANGE_JOB_PUBLISHED_SOURCE_ITEM);
		// The ID 6 means each item class inherits features 0–5 from its ChangeJobItem supertype.
		// Its single own feature comes next.
		createEReference(changeJobPublishedSourceItemEClass, CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE);

		changeJobFFDataSourceItemEClass = createEClass(CHANGE_JOB_FF_DATA_SOURCE_ITEM);
		createEReference(changeJobFFDataSourceItemEClass, CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE);

		changeJobColumnInfoItemEClass = createEClass(CHANGE_JOB_COLUMN_INFO_ITEM);
		createEReference(changeJobColumnInfoItemEClass, CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO);

		changeJobXMLDataSourceItemEClass = createEClass(CHANGE_JOB_XML_DATA_SOURCE_ITEM);
		createEReference(changeJobXMLDataSourceItemEClass, CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE);

		exportedPublishedSourceEClass = createEClass(EXPORTED_PUBLISHED_SOURCE);
		// ExportedPublishedSource has no supertype, so its feature IDs start at 0. The order here
		// must match the indices 0–3 used by its getters.
		createEReference(exportedPublishedSourceEClass, EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES);
		createEReference(exportedPublishedSourceEClass, EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS);
		createEReference(exportedPublishedSourceEClass, EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE);
		createEReference(exportedPublishedSourceEClass, EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES);

		datasourceDetailsEClass = createEClass(DATASOURCE_DETAILS);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__ALIAS);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__HOST_NAME);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__JDBC_DRIVER_CLASS);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__PASSWORD);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__PORT);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__REMOTE_DB_NAME);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__USER_NAME);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__SERVER_TYPE);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__SERVER_VERSION);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__SERVICE);
		createEAttribute(datasourceDetailsEClass, DATASOURCE_DETAILS__AUTO_CONNECT);

		// Create enums
		enumDatasetOptionsEEnum = createEEnum(ENUM_DATASET_OPTIONS);

	}

	/**
	 * Whether {@link #initializePackageContents()} has already run.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		// The flag is set first, so a nested call cannot add the supertypes, features or literals
		// a second time.
		isInitialized = true;

		// Initialize package
		setName("dataset");
		setNsPrefix("dataset");
		// This must equal the key used for registry lookups in init.
		setNsURI("com/lanronia/change/masker/emf/job/model/dataset");

		// Obtain other dependent packages
		MappingPackage theMappingPackage = (MappingPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/masker/emf/job/model/dataset/mapping");
		// Unlike the other dependencies, ChangeJobPackage is looked up by an http-style namespace
		// URI rather than a path-style one.
		ChangeJobPackage theChangeJobPackage = (ChangeJobPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.lanronia.com/ChangeManager/5.0");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		MaskerPackage theMaskerPackage = (MaskerPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker");
		DtPackage theDtPackage = (DtPackage) EPackage.Registry.INSTANCE
				.getEPackage("com/lanronia/change/dt/emf/model/shared/dt");

		// Add subpackages
		getESubpackages().add(theMappingPackage);

		// Add supertypes to classes
		dataSetJobEClass.getESuperTypes().add(theChangeJobPackage.getChangeJob());
		// A new EGenericType pair is built for each item class. Generic supertypes are contained
		// by the class they are added to, so reusing one instance would move it from the earlier
		// class to the later one. Each item class ends up with the supertype
		// ChangeJobItem<DataSetJob>.
		EGenericType g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		EGenericType g2 = createEGenericType(getDataSetJob());
		g1.getETypeArguments().add(g2);
		changeJobPublishedSourceItemEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType(getDataSetJob());
		g1.getETypeArguments().add(g2);
		changeJobFFDataSourceItemEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType(getDataSetJob());
		g1.getETypeArguments().add(g2);
		changeJobColumnInfoItemEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theChangeJobPackage.getChangeJobItem());
		g2 = createEGenericType(getDataSetJob());
		g1.getETypeArguments().add(g2);
		changeJobXMLDataSourceItemEClass.getEGenericSuperTypes().add(g1);

		// Initialize classes, features, and operations; add parameters
		initEClass(dataSetJobEClass, DataSetJob.class, "DataSetJob", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This is a containment with an opposite. A DataSetJob owns its mappings, and each
		// mapping's datasetJob points back to it. The list is 0..-1, meaning it has no upper
		// bound.
		initEReference(getDataSetJob_DatabaseMappings(), theMappingPackage.getDatabaseMapping(),
				theMappingPackage.getDatabaseMapping_DatasetJob(), "databaseMappings", null, 0, -1, DataSetJob.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Because the type is the Integer-to-Boolean map entry class, datasetOptions behaves as a
		// map keyed by integer rather than a plain list. It has no opposite.
		initEReference(getDataSetJob_DatasetOptions(), theChangeJobPackage.getEIntegerToBooleanMapEntry(), null,
				"datasetOptions", null, 0, -1, DataSetJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The lower bound of 1 makes sourcePublishedDatasource required. It is the only mandatory
		// feature declared in this package.
		initEAttribute(getDataSetJob_SourcePublishedDatasource(), theEcorePackage.getEString(),
				"sourcePublishedDatasource", null, 1, 1, DataSetJob.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// This is an operation, not a stored feature, so nothing is serialized for it. Its 0..1
		// result means it may return null.
		addEOperation(dataSetJobEClass, theMaskerPackage.getPublishedDataSource(), "getPublishedDatasource", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		initEClass(changeJobPublishedSourceItemEClass, ChangeJobPublishedSourceItem.class,
				"ChangeJobPublishedSourceItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The reference is not composite and resolves proxies. The item only points at a
		// PublishedDataSource held elsewhere, possibly in another resource, and does not own it.
		initEReference(getChangeJobPublishedSourceItem_PublishedDataSource(), theMaskerPackage.getPublishedDataSource(),
				null, "publishedDataSource", null, 0, 1, ChangeJobPublishedSourceItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(changeJobFFDataSourceItemEClass, ChangeJobFFDataSourceItem.class, "ChangeJobFFDataSourceItem",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The reference is composite. Assigning an FFDataSource here takes it out of any container
		// it was previously in.
		initEReference(getChangeJobFFDataSourceItem_FfDataSource(), theDtPackage.getFFDataSource(), null,
				"ffDataSource", null, 0, 1, ChangeJobFFDataSourceItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(changeJobColumnInfoItemEClass, ChangeJobColumnInfoItem.class, "ChangeJobColumnInfoItem",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The reference is composite and holds at most one ColumnInfo per item.
		initEReference(getChangeJobColumnInfoItem_ColumnInfo(), theDtPackage.getColumnInfo(), null, "columnInfo", null,
				0, 1, ChangeJobColumnInfoItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(changeJobXMLDataSourceItemEClass, ChangeJobXMLDataSourceItem.class, "ChangeJobXMLDataSourceItem",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The reference is composite and holds at most one XMLDataSource per item.
		initEReference(getChangeJobXMLDataSourceItem_XmlDataSource(), theDtPackage.getXMLDataSource(), null,
				"xmlDataSource", null, 0, 1, ChangeJobXMLDataSourceItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(exportedPublishedSourceEClass, ExportedPublishedSource.class, "ExportedPublishedSource",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The published data sources and selection lists are owned by the export. They are
		// therefore serialized inside it, not referenced from outside.
		initEReference(getExportedPublishedSource_PublishedDataSources(), theMaskerPackage.getPublishedDataSource(),
				null, "publishedDataSources", null, 0, -1, ExportedPublishedSource.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExportedPublishedSource_SelectionLists(), theMaskerPackage.getSelectionList(), null,
				"selectionLists", null, 0, -1, ExportedPublishedSource.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a single-valued containment. Setting a new OtherDataSource replaces and detaches
		// the old one.
		initEReference(getExportedPublishedSource_OtherDataSource(), theMaskerPackage.getOtherDataSource(), null,
				"otherDataSource", null, 0, 1, ExportedPublishedSource.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The target is this package's own DatasourceDetails, so getDatasourceDetails() must
		// already be created. createPackageContents guarantees that.
		initEReference(getExportedPublishedSource_DataSources(), getDatasourceDetails(), null, "dataSources", null, 0,
				-1, ExportedPublishedSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(datasourceDetailsEClass, DatasourceDetails.class, "DatasourceDetails", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDatasourceDetails_Alias(), theEcorePackage.getEString(), "alias", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_HostName(), theEcorePackage.getEString(), "hostName", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_JdbcDriverClass(), theEcorePackage.getEString(), "jdbcDriverClass", null, 0,
				1, DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_Password(), theEcorePackage.getEString(), "password", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// As a primitive int, an unset port reads as 0, not null.
		initEAttribute(getDatasourceDetails_Port(), theEcorePackage.getEInt(), "port", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_RemoteDBName(), theEcorePackage.getEString(), "remoteDBName", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_UserName(), theEcorePackage.getEString(), "userName", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_ServerType(), theEcorePackage.getEString(), "serverType", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_ServerVersion(), theEcorePackage.getEString(), "serverVersion", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceDetails_Service(), theEcorePackage.getEString(), "service", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// As a primitive boolean, an unset autoConnect reads as false.
		initEAttribute(getDatasourceDetails_AutoConnect(), theEcorePackage.getEBoolean(), "autoConnect", null, 0, 1,
				DatasourceDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(enumDatasetOptionsEEnum, EnumDatasetOptions.class, "EnumDatasetOptions");
		// Literals are added in this order, which is the order they appear in the EEnum.
		addEEnumLiteral(enumDatasetOptionsEEnum, EnumDatasetOptions.GENERATE_VALUE);
		addEEnumLiteral(enumDatasetOptionsEEnum, EnumDatasetOptions.IGNORE_INSERT_ERROR);
		addEEnumLiteral(enumDatasetOptionsEEnum, EnumDatasetOptions.DROP_AND_RECREATE_CONSTRAINTS);
		addEEnumLiteral(enumDatasetOptionsEEnum, EnumDatasetOptions.SELECT_COLUMNS_AUTOMATICALLY);
		addEEnumLiteral(enumDatasetOptionsEEnum, EnumDatasetOptions.SAVE_FOR_NEXT_RUN);
		addEEnumLiteral(enumDatasetOptionsEEnum, EnumDatasetOptions.CLEAR_TARGET_TABLE);

		// Create resource
		createResource("com/lanronia/change/masker/emf/job/model/dataset");
	}

}
