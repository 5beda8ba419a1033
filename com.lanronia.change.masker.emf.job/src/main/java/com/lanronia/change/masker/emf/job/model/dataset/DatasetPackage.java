package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * 
 */
public interface DatasetPackage extends EPackage{
    /**
     * The package name.
     * 
     */
    String eNAME = "dataset";

    /**
     * The package namespace URI.
     * 
     */
    String eNS_URI = "com/lanronia/change/masker/emf/job/model/dataset";

    /**
     * The package namespace name.
     * 
     */
    String eNS_PREFIX = "dataset";

    /**
     * The singleton instance of the package.
     * 
     */
    DatasetPackage eINSTANCE = DatasetPackageImpl.init();

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl <em>Data Set Job</em>}' class.
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getDataSetJob()
     * @generated
     */
    int DATA_SET_JOB = 0;

    /**
     * The feature id for the '<em><b>Job ID</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__JOB_ID = 0;

    /**
     * The feature id for the '<em><b>Job Type</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__JOB_TYPE = 1;

    /**
     * The feature id for the '<em><b>Source Item</b></em>' containment reference.
     * 
     */
    int DATA_SET_JOB__SOURCE_ITEM = 2;

    /**
     * The feature id for the '<em><b>Target Items</b></em>' containment reference list.
     * 
     */
    int DATA_SET_JOB__TARGET_ITEMS = 3;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__NAME = 4;

    /**
     * The feature id for the '<em><b>Description</b></em>' containment reference.
     * 
     */
    int DATA_SET_JOB__DESCRIPTION = 5;

    /**
     * The feature id for the '<em><b>Can Edit</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__CAN_EDIT = 6;

    /**
     * The feature id for the '<em><b>Editor ID</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__EDITOR_ID = 7;

    /**
     * The feature id for the '<em><b>Notification Data Map</b></em>' map.
     * 
     */
    int DATA_SET_JOB__NOTIFICATION_DATA_MAP = 8;

    /**
     * The feature id for the '<em><b>Creation Date</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__CREATION_DATE = 9;

    /**
     * The feature id for the '<em><b>Modified Date</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__MODIFIED_DATE = 10;

    /**
     * The feature id for the '<em><b>Run Date</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__RUN_DATE = 11;

    /**
     * The feature id for the '<em><b>Results</b></em>' containment reference.
     * 
     */
    int DATA_SET_JOB__RESULTS = 12;

    /**
     * The feature id for the '<em><b>Compliance Job</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__COMPLIANCE_JOB = 13;

    /**
     * The feature id for the '<em><b>Options Model</b></em>' reference.
     * 
     */
    int DATA_SET_JOB__OPTIONS_MODEL = 14;

    /**
     * The feature id for the '<em><b>Deleted Results Identities</b></em>' attribute list.
     * 
     */
    int DATA_SET_JOB__DELETED_RESULTS_IDENTITIES = 15;

    /**
     * The feature id for the '<em><b>Database Mappings</b></em>' containment reference list.
     * 
     */
    int DATA_SET_JOB__DATABASE_MAPPINGS = 19;

    /**
     * The feature id for the '<em><b>Dataset Options</b></em>' map.
     * 
     */
    int DATA_SET_JOB__DATASET_OPTIONS = 20;

    /**
     * The feature id for the '<em><b>Source Published Datasource</b></em>' attribute.
     * 
     */
    int DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE = 21;

    /**
     * The number of structural features of the '<em>Data Set Job</em>' class.
     * 
     */
    int DATA_SET_JOB_FEATURE_COUNT = 22;

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobPublishedSourceItemImpl <em>Change Job Published Source Item</em>}' class.
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobPublishedSourceItemImpl
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobPublishedSourceItem()
     * @generated
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM = 1;

    /**
     * The feature id for the '<em><b>Data</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM__DATA = 0;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM__NAME = 1;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM__SOURCE = 2;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM__TYPE = 3;

    /**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM__VERSION = 4;

    /**
     * The feature id for the '<em><b>Content Changed</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM__CONTENT_CHANGED = 5;

    /**
     * The feature id for the '<em><b>Published Data Source</b></em>' reference.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE = 6;

    /**
     * The number of structural features of the '<em>Change Job Published Source Item</em>' class.
     * 
     */
    int CHANGE_JOB_PUBLISHED_SOURCE_ITEM_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobFFDataSourceItemImpl <em>Change Job FF Data Source Item</em>}' class.
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobFFDataSourceItemImpl
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobFFDataSourceItem()
     * @generated
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM = 2;

    /**
     * The feature id for the '<em><b>Data</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM__DATA = 0;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM__NAME = 1;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM__SOURCE = 2;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM__TYPE = 3;

    /**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM__VERSION = 4;

    /**
     * The feature id for the '<em><b>Content Changed</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM__CONTENT_CHANGED = 5;

    /**
     * The feature id for the '<em><b>Ff Data Source</b></em>' reference.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE = 6;

    /**
     * The number of structural features of the '<em>Change Job FF Data Source Item</em>' class.
     * 
     */
    int CHANGE_JOB_FF_DATA_SOURCE_ITEM_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobColumnInfoItemImpl <em>Change Job Column Info Item</em>}' class.
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobColumnInfoItemImpl
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobColumnInfoItem()
     * @generated
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM = 3;

    /**
     * The feature id for the '<em><b>Data</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM__DATA = 0;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM__NAME = 1;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM__SOURCE = 2;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM__TYPE = 3;

    /**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM__VERSION = 4;

    /**
     * The feature id for the '<em><b>Content Changed</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM__CONTENT_CHANGED = 5;

    /**
     * The feature id for the '<em><b>Column Info</b></em>' reference.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO = 6;

    /**
     * The number of structural features of the '<em>Change Job Column Info Item</em>' class.
     * 
     */
    int CHANGE_JOB_COLUMN_INFO_ITEM_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobXMLDataSourceItemImpl <em>Change Job XML Data Source Item</em>}' class.
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobXMLDataSourceItemImpl
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobXMLDataSourceItem()
     * @generated
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM = 4;

    /**
     * The feature id for the '<em><b>Data</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM__DATA = 0;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM__NAME = 1;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM__SOURCE = 2;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM__TYPE = 3;

    /**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM__VERSION = 4;

    /**
     * The feature id for the '<em><b>Content Changed</b></em>' attribute.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM__CONTENT_CHANGED = 5;

    /**
     * The feature id for the '<em><b>Xml Data Source</b></em>' reference.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE = 6;

    /**
     * The number of structural features of the '<em>Change Job XML Data Source Item</em>' class.
     * 
     */
    int CHANGE_JOB_XML_DATA_SOURCE_ITEM_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl <em>Exported Published Source</em>}' class.
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getExportedPublishedSource()
     * @generated
     */
    int EXPORTED_PUBLISHED_SOURCE = 5;

    /**
     * The feature id for the '<em><b>Published Data Sources</b></em>' containment reference.
     * 
     */
    int EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES = 0;

    /**
     * The feature id for the '<em><b>Selection Lists</b></em>' containment reference.
     * 
     */
    int EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS = 1;

    /**
     * The feature id for the '<em><b>Other Data Source</b></em>' containment reference.
     * 
     */
    int EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE = 2;

    /**
     * The feature id for the '<em><b>Data Sources</b></em>' containment reference list.
     * 
     */
    int EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES = 3;

    /**
     * The number of structural features of the '<em>Exported Published Source</em>' class.
     * 
     */
    int EXPORTED_PUBLISHED_SOURCE_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl <em>Datasource Details</em>}' class.
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getDatasourceDetails()
     * @generated
     */
    int DATASOURCE_DETAILS = 6;

    /**
     * The feature id for the '<em><b>Alias</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__ALIAS = 0;

    /**
     * The feature id for the '<em><b>Host Name</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__HOST_NAME = 1;

    /**
     * The feature id for the '<em><b>Jdbc Driver Class</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__JDBC_DRIVER_CLASS = 2;

    /**
     * The feature id for the '<em><b>Password</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__PASSWORD = 3;

    /**
     * The feature id for the '<em><b>Port</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__PORT = 4;

    /**
     * The feature id for the '<em><b>Remote DB Name</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__REMOTE_DB_NAME = 5;

    /**
     * The feature id for the '<em><b>User Name</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__USER_NAME = 6;

    /**
     * The feature id for the '<em><b>Server Type</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__SERVER_TYPE = 7;

    /**
     * The feature id for the '<em><b>Server Version</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__SERVER_VERSION = 8;

    /**
     * The feature id for the '<em><b>Service</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__SERVICE = 9;

    /**
     * The feature id for the '<em><b>Auto Connect</b></em>' attribute.
     * 
     */
    int DATASOURCE_DETAILS__AUTO_CONNECT = 10;

    /**
     * The number of structural features of the '<em>Datasource Details</em>' class.
     * 
     */
    int DATASOURCE_DETAILS_FEATURE_COUNT = 11;

    /**
     * The meta object id for the '{@link com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions <em>Enum Dataset Options</em>}' enum.
     * @see com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions
     * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getEnumDatasetOptions()
     * @generated
     */
    int ENUM_DATASET_OPTIONS = 7;

    /**
     * Returns the meta object for class '{@link com.lanronia.change.masker.emf.job.model.dataset.DataSetJob <em>Data Set Job</em>}'.
     * 
     * @return the meta object for class '<em>Data Set Job</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DataSetJob
     */
    EClass getDataSetJob();

    /**
     * Returns the meta object for the containment reference list '{@link com.lanronia.change.masker.emf.job.model.dataset.DataSetJob#getDatabaseMappings <em>Database Mappings</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Database Mappings</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DataSetJob#getDatabaseMappings()
     */
	EReference getDataSetJob_DatabaseMappings();

    /**
     * Returns the meta object for the map '{@link com.lanronia.change.masker.emf.job.model.dataset.DataSetJob#getDatasetOptions <em>Dataset Options</em>}'.
     * 
     * @return the meta object for the map '<em>Dataset Options</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DataSetJob#getDatasetOptions()
     */
	EReference getDataSetJob_DatasetOptions();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DataSetJob#getSourcePublishedDatasource <em>Source Published Datasource</em>}'.
     * 
     * @return the meta object for the attribute '<em>Source Published Datasource</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DataSetJob#getSourcePublishedDatasource()
     */
	EAttribute getDataSetJob_SourcePublishedDatasource();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem <em>Change Job Published Source Item</em>}'.
     * 
     * @return the meta object for class '<em>Change Job Published Source Item</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem
     */
	EClass getChangeJobPublishedSourceItem();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem#getPublishedDataSource <em>Published Data Source</em>}'.
     * 
     * @return the meta object for the reference '<em>Published Data Source</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem#getPublishedDataSource()
     */
	EReference getChangeJobPublishedSourceItem_PublishedDataSource();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem <em>Change Job FF Data Source Item</em>}'.
     * 
     * @return the meta object for class '<em>Change Job FF Data Source Item</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem
     */
	EClass getChangeJobFFDataSourceItem();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem#getFfDataSource <em>Ff Data Source</em>}'.
     * 
     * @return the meta object for the reference '<em>Ff Data Source</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem#getFfDataSource()
     */
	EReference getChangeJobFFDataSourceItem_FfDataSource();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem <em>Change Job Column Info Item</em>}'.
     * 
     * @return the meta object for class '<em>Change Job Column Info Item</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem
     */
	EClass getChangeJobColumnInfoItem();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem#getColumnInfo <em>Column Info</em>}'.
     * 
     * @return the meta object for the reference '<em>Column Info</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem#getColumnInfo()
     */
	EReference getChangeJobColumnInfoItem_ColumnInfo();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem <em>Change Job XML Data Source Item</em>}'.
     * 
     * @return the meta object for class '<em>Change Job XML Data Source Item</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem
     */
	EClass getChangeJobXMLDataSourceItem();

    /**
     * Returns the meta object for the reference '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem#getXmlDataSource <em>Xml Data Source</em>}'.
     * 
     * @return the meta object for the reference '<em>Xml Data Source</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem#getXmlDataSource()
     */
	EReference getChangeJobXMLDataSourceItem_XmlDataSource();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource <em>Exported Published Source</em>}'.
     * 
     * @return the meta object for class '<em>Exported Published Source</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource
     */
	EClass getExportedPublishedSource();

    /**
     * Returns the meta object for the containment reference '{@link com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getPublishedDataSources <em>Published Data Sources</em>}'.
     * 
     * @return the meta object for the containment reference '<em>Published Data Sources</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getPublishedDataSources()
     */
	EReference getExportedPublishedSource_PublishedDataSources();

    /**
     * Returns the meta object for the containment reference '{@link com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getSelectionLists <em>Selection Lists</em>}'.
     * 
     * @return the meta object for the containment reference '<em>Selection Lists</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getSelectionLists()
     */
	EReference getExportedPublishedSource_SelectionLists();

    /**
     * Returns the meta object for the containment reference '{@link com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getOtherDataSource <em>Other Data Source</em>}'.
     * 
     * @return the meta object for the containment reference '<em>Other Data Source</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getOtherDataSource()
     */
	EReference getExportedPublishedSource_OtherDataSource();

    /**
     * Returns the meta object for the containment reference list '{@link com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getDataSources <em>Data Sources</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Data Sources</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getDataSources()
     */
	EReference getExportedPublishedSource_DataSources();

    /**
     * Returns the meta object for class '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails <em>Datasource Details</em>}'.
     * 
     * @return the meta object for class '<em>Datasource Details</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails
     */
	EClass getDatasourceDetails();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getAlias <em>Alias</em>}'.
     * 
     * @return the meta object for the attribute '<em>Alias</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getAlias()
     */
	EAttribute getDatasourceDetails_Alias();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getHostName <em>Host Name</em>}'.
     * 
     * @return the meta object for the attribute '<em>Host Name</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getHostName()
     */
	EAttribute getDatasourceDetails_HostName();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getJdbcDriverClass <em>Jdbc Driver Class</em>}'.
     * 
     * @return the meta object for the attribute '<em>Jdbc Driver Class</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getJdbcDriverClass()
     */
	EAttribute getDatasourceDetails_JdbcDriverClass();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getPassword <em>Password</em>}'.
     * 
     * @return the meta object for the attribute '<em>Password</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getPassword()
     */
	EAttribute getDatasourceDetails_Password();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getPort <em>Port</em>}'.
     * 
     * @return the meta object for the attribute '<em>Port</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getPort()
     */
	EAttribute getDatasourceDetails_Port();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getRemoteDBName <em>Remote DB Name</em>}'.
     * 
     * @return the meta object for the attribute '<em>Remote DB Name</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getRemoteDBName()
     */
	EAttribute getDatasourceDetails_RemoteDBName();

    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getUserName <em>User Name</em>}'.
     * 
     * @return the meta object for the attribute '<em>User Name</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getUserName()
     */
	EAttribute getDatasourceDetails_UserName();
	
    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getServerType <em>Server Type</em>}'.
     * 
     * @return the meta object for the attribute '<em>Server Type</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getServerType()
     */
	EAttribute getDatasourceDetails_ServerType();
	
    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getServerVersion <em>Server Version</em>}'.
     * 
     * @return the meta object for the attribute '<em>Server Version</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getServerVersion()
     */
	EAttribute getDatasourceDetails_ServerVersion();
	
    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getService <em>Service</em>}'.
     * 
     * @return the meta object for the attribute '<em>Service</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getService()
     */
	EAttribute getDatasourceDetails_Service();
	
    /**
     * Returns the meta object for the attribute '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#isAutoConnect <em>Auto Connect</em>}'.
     * 
     * @return the meta object for the attribute '<em>Auto Connect</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#isAutoConnect()
     */
	EAttribute getDatasourceDetails_AutoConnect();
	
    /**
     * Returns the meta object for enum '{@link com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions <em>Enum Dataset Options</em>}'.
     * 
     * @return the meta object for enum '<em>Enum Dataset Options</em>'.
     * @see com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions
     */
    EEnum getEnumDatasetOptions();

    /**
     * Returns the factory that creates the instances of the model.
     * 
     * @return the factory that creates the instances of the model.
     */
    DatasetFactory getDatasetFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 */
	public interface Literals {
		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl <em>Data Set Job</em>}' class.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DataSetJobImpl
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getDataSetJob()
		 * @generated
		 */
		EClass DATA_SET_JOB = eINSTANCE.getDataSetJob();

		/**
		 * The meta object literal for the '<em><b>Database Mappings</b></em>' containment reference list feature.
		 * 
		 */
		EReference DATA_SET_JOB__DATABASE_MAPPINGS = eINSTANCE.getDataSetJob_DatabaseMappings();
		/**
		 * The meta object literal for the '<em><b>Dataset Options</b></em>' map feature.
		 * 
		 */
		EReference DATA_SET_JOB__DATASET_OPTIONS = eINSTANCE.getDataSetJob_DatasetOptions();
		/**
		 * The meta object literal for the '<em><b>Source Published Datasource</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATA_SET_JOB__SOURCE_PUBLISHED_DATASOURCE = eINSTANCE.getDataSetJob_SourcePublishedDatasource();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobPublishedSourceItemImpl <em>Change Job Published Source Item</em>}' class.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobPublishedSourceItemImpl
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobPublishedSourceItem()
		 * @generated
		 */
		EClass CHANGE_JOB_PUBLISHED_SOURCE_ITEM = eINSTANCE.getChangeJobPublishedSourceItem();

		/**
		 * The meta object literal for the '<em><b>Published Data Source</b></em>' reference feature.
		 * 
		 */
		EReference CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE = eINSTANCE.getChangeJobPublishedSourceItem_PublishedDataSource();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobFFDataSourceItemImpl <em>Change Job FF Data Source Item</em>}' class.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobFFDataSourceItemImpl
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobFFDataSourceItem()
		 * @generated
		 */
		EClass CHANGE_JOB_FF_DATA_SOURCE_ITEM = eINSTANCE.getChangeJobFFDataSourceItem();

		/**
		 * The meta object literal for the '<em><b>Ff Data Source</b></em>' reference feature.
		 * 
		 */
		EReference CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE = eINSTANCE.getChangeJobFFDataSourceItem_FfDataSource();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobColumnInfoItemImpl <em>Change Job Column Info Item</em>}' class.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobColumnInfoItemImpl
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobColumnInfoItem()
		 * @generated
		 */
		EClass CHANGE_JOB_COLUMN_INFO_ITEM = eINSTANCE.getChangeJobColumnInfoItem();

		/**
		 * The meta object literal for the '<em><b>Column Info</b></em>' reference feature.
		 * 
		 */
		EReference CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO = eINSTANCE.getChangeJobColumnInfoItem_ColumnInfo();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobXMLDataSourceItemImpl <em>Change Job XML Data Source Item</em>}' class.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ChangeJobXMLDataSourceItemImpl
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getChangeJobXMLDataSourceItem()
		 * @generated
		 */
		EClass CHANGE_JOB_XML_DATA_SOURCE_ITEM = eINSTANCE.getChangeJobXMLDataSourceItem();

		/**
		 * The meta object literal for the '<em><b>Xml Data Source</b></em>' reference feature.
		 * 
		 */
		EReference CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE = eINSTANCE.getChangeJobXMLDataSourceItem_XmlDataSource();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl <em>Exported Published Source</em>}' class.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getExportedPublishedSource()
		 * @generated
		 */
		EClass EXPORTED_PUBLISHED_SOURCE = eINSTANCE.getExportedPublishedSource();

		/**
		 * The meta object literal for the '<em><b>Published Data Sources</b></em>' containment reference feature.
		 * 
		 */
		EReference EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES = eINSTANCE
				.getExportedPublishedSource_PublishedDataSources();

		/**
		 * The meta object literal for the '<em><b>Selection Lists</b></em>' containment reference feature.
		 * 
		 */
		EReference EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS = eINSTANCE.getExportedPublishedSource_SelectionLists();

		/**
		 * The meta object literal for the '<em><b>Other Data Source</b></em>' containment reference feature.
		 * 
		 */
		EReference EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE = eINSTANCE.getExportedPublishedSource_OtherDataSource();

		/**
		 * The meta object literal for the '<em><b>Data Sources</b></em>' containment reference list feature.
		 * 
		 */
		EReference EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES = eINSTANCE.getExportedPublishedSource_DataSources();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl <em>Datasource Details</em>}' class.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getDatasourceDetails()
		 * @generated
		 */
		EClass DATASOURCE_DETAILS = eINSTANCE.getDatasourceDetails();

		/**
		 * The meta object literal for the '<em><b>Alias</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__ALIAS = eINSTANCE.getDatasourceDetails_Alias();

		/**
		 * The meta object literal for the '<em><b>Host Name</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__HOST_NAME = eINSTANCE.getDatasourceDetails_HostName();

		/**
		 * The meta object literal for the '<em><b>Jdbc Driver Class</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__JDBC_DRIVER_CLASS = eINSTANCE.getDatasourceDetails_JdbcDriverClass();

		/**
		 * The meta object literal for the '<em><b>Password</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__PASSWORD = eINSTANCE.getDatasourceDetails_Password();

		/**
		 * The meta object literal for the '<em><b>Port</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__PORT = eINSTANCE.getDatasourceDetails_Port();

		/**
		 * The meta object literal for the '<em><b>Remote DB Name</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__REMOTE_DB_NAME = eINSTANCE.getDatasourceDetails_RemoteDBName();

		/**
		 * The meta object literal for the '<em><b>User Name</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__USER_NAME = eINSTANCE.getDatasourceDetails_UserName();

		/**
		 * The meta object literal for the '<em><b>Server Type</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__SERVER_TYPE = eINSTANCE.getDatasourceDetails_ServerType();

		/**
		 * The meta object literal for the '<em><b>Server Version</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__SERVER_VERSION = eINSTANCE.getDatasourceDetails_ServerVersion();

		/**
		 * The meta object literal for the '<em><b>Service</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__SERVICE = eINSTANCE.getDatasourceDetails_Service();

		/**
		 * The meta object literal for the '<em><b>Auto Connect</b></em>' attribute feature.
		 * 
		 */
		EAttribute DATASOURCE_DETAILS__AUTO_CONNECT = eINSTANCE.getDatasourceDetails_AutoConnect();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions <em>Enum Dataset Options</em>}' enum.
		 * 
		 * @see com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions
		 * @see com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetPackageImpl#getEnumDatasetOptions()
		 * @generated
		 */
		EEnum ENUM_DATASET_OPTIONS = eINSTANCE.getEnumDatasetOptions();

	}

} // DatasetPackage
