package com.lanronia.change.dt.emf.model.shared.dt;

import com.lanronia.change.dt.emf.model.shared.dt.impl.DtPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the data-transformation model. It holds the classifier IDs (the position of
 * each class and enum in this package, in the order DtPackageImpl creates them) and the feature IDs
 * (the position of each feature in its class, counting the features of the supertypes first).
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtFactory
 * @model kind="package"
 * @generated
 */
public interface DtPackage extends EPackage {
	String eNAME = "dt"; //$NON-NLS-1$

	String eNS_URI = "com/lanronia/change/dt/emf/model/shared/dt"; //$NON-NLS-1$

	String eNS_PREFIX = "dt"; //$NON-NLS-1$

	DtPackage eINSTANCE = DtPackageImpl.init();

	int ABSTRACT_DATA_SOURCE = 0;

	int ABSTRACT_DATA_SOURCE__NAME = 0;

	int ABSTRACT_DATA_SOURCE__DESCRIPTION = 1;

	int ABSTRACT_DATA_SOURCE__KEY_TAG = 2;

	int ABSTRACT_DATA_SOURCE__SOURCE_TYPE = 3;

	int ABSTRACT_DATA_SOURCE__CONFIGURED = 4;

	int ABSTRACT_DATA_SOURCE_FEATURE_COUNT = 5;

	int DATA_SOURCE_MODEL = 1;

	int DATA_SOURCE_MODEL__NAME = 0;

	int DATA_SOURCE_MODEL__DESCRIPTION = 1;

	int DATA_SOURCE_MODEL__KEY_TAG = 2;

	int DATA_SOURCE_MODEL__SOURCE_TYPE = 3;

	int DATA_SOURCE_MODEL__CONFIGURED = 4;

	int DATA_SOURCE_MODEL__DB_DISPLAY_STRING = 5;

	int DATA_SOURCE_MODEL__DB_TYPE = 6;

	int DATA_SOURCE_MODEL__URL = 7;

	int DATA_SOURCE_MODEL__PORT = 8;

	int DATA_SOURCE_MODEL__USER_NAME = 9;

	int DATA_SOURCE_MODEL__PASSWORD = 10;

	int DATA_SOURCE_MODEL__MACHINE = 11;

	int DATA_SOURCE_MODEL__MTABLES = 12;

	int DATA_SOURCE_MODEL__PROPERTIES = 13;

	int DATA_SOURCE_MODEL__DRIVER_CLASS_NAME = 14;

	int DATA_SOURCE_MODEL__SERVER_IDENTIFIER = 15;

	int DATA_SOURCE_MODEL__DATABASE = 16;

	int DATA_SOURCE_MODEL_FEATURE_COUNT = 17;

	int FF_DATA_SOURCE = 2;

	int FF_DATA_SOURCE__NAME = 0;

	int FF_DATA_SOURCE__DESCRIPTION = 1;

	int FF_DATA_SOURCE__KEY_TAG = 2;

	int FF_DATA_SOURCE__SOURCE_TYPE = 3;

	int FF_DATA_SOURCE__CONFIGURED = 4;

	int FF_DATA_SOURCE__COL_INFO = 5;

	int FF_DATA_SOURCE__MPROPERTIES = 6;

	int FF_DATA_SOURCE__COLUMN_NAMES = 7;

	int FF_DATA_SOURCE__PROJECT = 8;

	int FF_DATA_SOURCE_FEATURE_COUNT = 9;

	int XML_DATA_SOURCE = 3;

	int XML_DATA_SOURCE__NAME = 0;

	int XML_DATA_SOURCE__DESCRIPTION = 1;

	int XML_DATA_SOURCE__KEY_TAG = 2;

	int XML_DATA_SOURCE__SOURCE_TYPE = 3;

	int XML_DATA_SOURCE__CONFIGURED = 4;

	int XML_DATA_SOURCE__COL_INFO = 5;

	int XML_DATA_SOURCE__MPROPERTIES = 6;

	int XML_DATA_SOURCE_FEATURE_COUNT = 7;

	int TABLE_INFO = 4;

	int TABLE_INFO__NAME = 0;

	int TABLE_INFO__DESCRIPTION = 1;

	int TABLE_INFO__KEY_TAG = 2;

	int TABLE_INFO__SOURCE_TYPE = 3;

	int TABLE_INFO__CONFIGURED = 4;

	int TABLE_INFO__TABLE_SCHEMA = 5;

	int TABLE_INFO__TABLE_CATALOG = 6;

	int TABLE_INFO__TABLE_NAME = 7;

	int TABLE_INFO__TABLE_TYPE = 8;

	int TABLE_INFO__TABLE_REMARKS = 9;

	int TABLE_INFO__MCOLUMNS = 10;

	int TABLE_INFO_FEATURE_COUNT = 11;

	int COLUMN_INFO = 5;

	int COLUMN_INFO__NAME = 0;

	int COLUMN_INFO__NATIVE_TYPE = 1;

	int COLUMN_INFO__ORDINAL_POSITION = 2;

	int COLUMN_INFO__PRECISION = 3;

	int COLUMN_INFO__SCALE = 4;

	int COLUMN_INFO__SIZE = 5;

	int COLUMN_INFO__ROW_ID_COLUMN = 6;

	int COLUMN_INFO__PRIMARY_KEY = 7;

	int COLUMN_INFO__DATA_TYPE = 8;

	int COLUMN_INFO__ALIAS = 9;

	int COLUMN_INFO__EXPRESSION = 10;

	int COLUMN_INFO__USER_DEFINED = 11;

	int COLUMN_INFO__NULLABLE = 12;

	int COLUMN_INFO__CASE_SENSITIVE = 13;

	int COLUMN_INFO__COLUMN_DATE_FORMAT = 14;

	int COLUMN_INFO__COL_MSG_TYPE = 15;

	int COLUMN_INFO__FOREIGN_KEY = 16;

	int COLUMN_INFO__COMPUTED = 17;

	int COLUMN_INFO_FEATURE_COUNT = 18;

	int PROPERTIES_OBJECT = 6;

	int PROPERTIES_OBJECT__KEY = 0;

	int PROPERTIES_OBJECT__VALUE = 1;

	int PROPERTIES_OBJECT_FEATURE_COUNT = 2;

	int IBASE_DATA_SOURCE = 7;

	int IBASE_DATA_SOURCE_FEATURE_COUNT = 0;

	int IDATA_MODEL = 8;

	int IDATA_MODEL_FEATURE_COUNT = 0;

	int IDATA_SOURCE = 9;

	int IDATA_SOURCE__PROJECT = 0;

	int IDATA_SOURCE_FEATURE_COUNT = 1;

	int STRING_TO_IDATA_SOURCE_MAP = 10;

	int STRING_TO_IDATA_SOURCE_MAP__KEY = 0;

	int STRING_TO_IDATA_SOURCE_MAP__VALUE = 1;

	int STRING_TO_IDATA_SOURCE_MAP_FEATURE_COUNT = 2;

	int ITREE_OBJECT = 11;

	int ITREE_OBJECT_FEATURE_COUNT = 0;

	int ABSTRACT_TREE_OBJECT = 12;

	int ABSTRACT_TREE_OBJECT__USED_AS_TARGET = 0;

	int ABSTRACT_TREE_OBJECT__CHILDREN = 1;

	int ABSTRACT_TREE_OBJECT__PARENT = 2;

	int ABSTRACT_TREE_OBJECT__DISPLAY_TEXT = 3;

	int ABSTRACT_TREE_OBJECT__USER_OBJECT = 4;

	int ABSTRACT_TREE_OBJECT_FEATURE_COUNT = 5;

	int COMPARABLE = 13;

	int COMPARABLE_FEATURE_COUNT = 0;

	int CLONEABLE = 14;

	int CLONEABLE_FEATURE_COUNT = 0;

	int MESSAGE = 15;

	int MESSAGE__MESSAGE = 0;

	int MESSAGE__TYPE = 1;

	int MESSAGE__COMPONENT_NAME = 2;

	int MESSAGE_FEATURE_COUNT = 3;

	int PROPERTY_GROUP = 16;

	int PROPERTY_GROUP__NAME = 0;

	int PROPERTY_GROUP__CUSTOM_VALIDATOR = 1;

	int PROPERTY_GROUP__PROP_LIST = 2;

	int PROPERTY_GROUP__PG_LIST = 3;

	int PROPERTY_GROUP_FEATURE_COUNT = 4;

	int PROPERTY = 17;

	int PROPERTY__NAME = 0;

	int PROPERTY__DISPLAY_NAME = 1;

	int PROPERTY__HIDE_DISPLAY = 2;

	int PROPERTY__RUNTIME_PROP = 3;

	int PROPERTY__INTERNAL_PROP = 4;

	int PROPERTY__MANDATORY_PROP = 5;

	int PROPERTY__ENCRYPTED_PROP = 6;

	int PROPERTY__PREPROCESSED_PROP = 7;

	int PROPERTY__TRIMMABLE_PROP = 8;

	int PROPERTY__RESTRICTION = 9;

	int PROPERTY__IMPACT_ANALYSIS_QUALIFIER = 10;

	int PROPERTY_FEATURE_COUNT = 11;

	int RESTRICTION = 18;

	int RESTRICTION__DATA_TYPE = 0;

	int RESTRICTION__MIN_VALUE = 1;

	int RESTRICTION__MAX_VALUE = 2;

	int RESTRICTION__DEFAULT_VALUE = 3;

	int RESTRICTION__PATTERN_KEY = 4;

	int RESTRICTION__ALLOWED_VALUES = 5;

	int RESTRICTION__INCLUDE_GROUPS = 6;

	int RESTRICTION_FEATURE_COUNT = 7;

	int STRING_TO_PROPERTY_GROUP_MAP = 19;

	int STRING_TO_PROPERTY_GROUP_MAP__KEY = 0;

	int STRING_TO_PROPERTY_GROUP_MAP__VALUE = 1;

	int STRING_TO_PROPERTY_GROUP_MAP_FEATURE_COUNT = 2;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT = 20;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__USED_AS_TARGET = 0;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__CHILDREN = 1;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PARENT = 2;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__DISPLAY_TEXT = 3;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__USER_OBJECT = 4;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT__PROJECT = 5;

	int FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT_FEATURE_COUNT = 6;

	int XML_MODEL_INSTANCE_TREE_OBJECT = 21;

	int XML_MODEL_INSTANCE_TREE_OBJECT__USED_AS_TARGET = 0;

	int XML_MODEL_INSTANCE_TREE_OBJECT__CHILDREN = 1;

	int XML_MODEL_INSTANCE_TREE_OBJECT__PARENT = 2;

	int XML_MODEL_INSTANCE_TREE_OBJECT__DISPLAY_TEXT = 3;

	int XML_MODEL_INSTANCE_TREE_OBJECT__USER_OBJECT = 4;

	int XML_MODEL_INSTANCE_TREE_OBJECT__PROJECT = 5;

	int XML_MODEL_INSTANCE_TREE_OBJECT_FEATURE_COUNT = 6;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT = 22;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__USED_AS_TARGET = 0;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__CHILDREN = 1;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__PARENT = 2;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__DISPLAY_TEXT = 3;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__USER_OBJECT = 4;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO = 5;

	int FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT_FEATURE_COUNT = 6;

	int GRAMMAR_TYPE = 23;

	int ENUM_TRANSFORMER = 24;

	int ENUM_TRANSFORMER_COMMON = 25;

	int ENUM_COLUMN_MAP = 26;

	int ENUM_CDC_READER = 27;

	int ENUM_COLUMNSPLITTER = 28;

	int ENUM_DT_TASK_CAPABILITY = 29;

	int ENUM_DUP_ELIMINATION = 30;

	int ENUM_FIRST_LOGIC = 31;

	int ENUM_FLATFILE = 32;

	int ENUM_GROUP_BY = 33;

	int ENUM_JCA = 34;

	int ENUM_IMPORT_EXPORT = 35;

	int ENUM_JDBC = 36;

	int ENUM_JMS = 37;

	int ENUM_JOIN = 38;

	int ENUM_PIVOT = 39;

	int ENUM_TASK_SEGMENT_DATA = 40;

	int ENUM_TASK_SEGMENT_INSTANCE = 41;

	int ENUM_TRILLIUM = 42;

	int ENUM_UNION = 43;

	int ENUM_ROUTER = 44;

	int ENUM_TEMP_TABLE = 45;

	int ENUM_ROW_SPLITTER = 46;

	int ENUM_UPDATE_DELETE = 47;

	int ENUM_SORT = 48;

	int ENUM_XML = 49;

	int ENUM_NMSSQL_BULK = 50;

	int ENUM_BULK = 51;

	int ENUM_MESSAGE = 52;

	int ENUM_TRANSFORMERS_WITH_MULTIPLE_OUTPUT = 53;

	int ENUM_TDF = 54;

	EClass getAbstractDataSource();

	EAttribute getAbstractDataSource_Name();

	EAttribute getAbstractDataSource_Description();

	EAttribute getAbstractDataSource_KeyTag();

	EAttribute getAbstractDataSource_SourceType();

	EAttribute getAbstractDataSource_Configured();

	EClass getDataSourceModel();

	EAttribute getDataSourceModel_DbDisplayString();

	EAttribute getDataSourceModel_DbType();

	EAttribute getDataSourceModel_Url();

	EAttribute getDataSourceModel_Port();

	EAttribute getDataSourceModel_UserName();

	EAttribute getDataSourceModel_Password();

	EAttribute getDataSourceModel_Machine();

	EReference getDataSourceModel_MTables();

	EReference getDataSourceModel_Properties();

	EAttribute getDataSourceModel_DriverClassName();

	EAttribute getDataSourceModel_ServerIdentifier();

	EAttribute getDataSourceModel_Database();

	EClass getFFDataSource();

	EReference getFFDataSource_ColInfo();

	EReference getFFDataSource_MProperties();

	EAttribute getFFDataSource_ColumnNames();

	EAttribute getFFDataSource_Project();

	EClass getXMLDataSource();

	EReference getXMLDataSource_ColInfo();

	EReference getXMLDataSource_MProperties();

	EClass getTableInfo();

	EAttribute getTableInfo_TableSchema();

	EAttribute getTableInfo_TableCatalog();

	EAttribute getTableInfo_TableName();

	EAttribute getTableInfo_TableType();

	EAttribute getTableInfo_TableRemarks();

	EReference getTableInfo_MColumns();

	EClass getColumnInfo();

	EAttribute getColumnInfo_Name();

	EAttribute getColumnInfo_NativeType();

	EAttribute getColumnInfo_OrdinalPosition();

	EAttribute getColumnInfo_Precision();

	EAttribute getColumnInfo_Scale();

	EAttribute getColumnInfo_Size();

	EAttribute getColumnInfo_RowIdColumn();

	EAttribute getColumnInfo_PrimaryKey();

	EAttribute getColumnInfo_DataType();

	EAttribute getColumnInfo_Alias();

	EAttribute getColumnInfo_Expression();

	EAttribute getColumnInfo_UserDefined();

	EAttribute getColumnInfo_Nullable();

	EAttribute getColumnInfo_CaseSensitive();

	EAttribute getColumnInfo_ColumnDateFormat();

	EAttribute getColumnInfo_ColMsgType();

	EAttribute getColumnInfo_ForeignKey();

	EAttribute getColumnInfo_Computed();

	EClass getPropertiesObject();

	EAttribute getPropertiesObject_Key();

	EAttribute getPropertiesObject_Value();

	EClass getIBaseDataSource();

	EClass getIDataModel();

	EClass getIDataSource();

	EAttribute getIDataSource_Project();

	EClass getStringToIDataSourceMap();

	EAttribute getStringToIDataSourceMap_Key();

	EReference getStringToIDataSourceMap_Value();

	EClass getITreeObject();

	EClass getAbstractTreeObject();

	EAttribute getAbstractTreeObject_UsedAsTarget();

	EReference getAbstractTreeObject_Children();

	EReference getAbstractTreeObject_Parent();

	EAttribute getAbstractTreeObject_DisplayText();

	EReference getAbstractTreeObject_UserObject();

	EClass getComparable();

	EClass getCloneable();

	EClass getMessage();

	EAttribute getMessage_Message();

	EAttribute getMessage_Type();

	EAttribute getMessage_ComponentName();

	EClass getPropertyGroup();

	EAttribute getPropertyGroup_Name();

	EAttribute getPropertyGroup_CustomValidator();

	EReference getPropertyGroup_PropList();

	EReference getPropertyGroup_PgList();

	EClass getProperty();

	EAttribute getProperty_Name();

	EAttribute getProperty_DisplayName();

	EAttribute getProperty_HideDisplay();

	EAttribute getProperty_RuntimeProp();

	EAttribute getProperty_InternalProp();

	EAttribute getProperty_MandatoryProp();

	EAttribute getProperty_EncryptedProp();

	EAttribute getProperty_PreprocessedProp();

	EAttribute getProperty_TrimmableProp();

	EReference getProperty_Restriction();

	EAttribute getProperty_ImpactAnalysisQualifier();

	EClass getRestriction();

	EAttribute getRestriction_DataType();

	EAttribute getRestriction_MinValue();

	EAttribute getRestriction_MaxValue();

	EAttribute getRestriction_DefaultValue();

	EAttribute getRestriction_PatternKey();

	EAttribute getRestriction_AllowedValues();

	EReference getRestriction_IncludeGroups();

	EClass getStringToPropertyGroupMap();

	EAttribute getStringToPropertyGroupMap_Key();

	EReference getStringToPropertyGroupMap_Value();

	EClass getFlatFileModelInstanceTreeObject();

	EClass getXMLModelInstanceTreeObject();

	EClass getFlatFileEntityColumnTreeObject();

	EReference getFlatFileEntityColumnTreeObject_ColInfo();

	EEnum getGrammarType();

	EEnum getEnumTransformer();

	EEnum getEnumTransformerCommon();

	EEnum getEnumColumnMap();

	EEnum getEnumCDCReader();

	EEnum getEnumColumnsplitter();

	EEnum getEnumDTTaskCapability();

	EEnum getEnumDupElimination();

	EEnum getEnumFirstLogic();

	EEnum getEnumFlatfile();

	EEnum getEnumGroupBy();

	EEnum getEnumJCA();

	EEnum getEnumImportExport();

	EEnum getEnumJDBC();

	EEnum getEnumJMS();

	EEnum getEnumJoin();

	EEnum getEnumPivot();

	EEnum getEnumTaskSegmentData();

	EEnum getEnumTaskSegmentInstance();

	EEnum getEnumTrillium();

	EEnum getEnumUnion();

	EEnum getEnumRouter();

	EEnum getEnumTempTable();

	EEnum getEnumRowSplitter();

	EEnum getEnumUpdateDelete();

	EEnum getEnumSort();

	EEnum getEnumXML();

	EEnum getEnumNMSSQLBulk();

	EEnum getEnumBulk();

	EEnum getEnumMessage();

	EEnum getEnumTransformersWithMultipleOutput();

	EEnum getEnumTDF();

	DtFactory getDtFactory();

	/**
	 * The meta objects of each class, feature and enum, read once from eINSTANCE.
	 * @generated
	 */
	interface Literals {
		EClass ABSTRACT_DATA_SOURCE = eINSTANCE.getAbstractDataSource();

		EAttribute ABSTRACT_DATA_SOURCE__NAME = eINSTANCE.getAbstractDataSource_Name();

		EAttribute ABSTRACT_DATA_SOURCE__DESCRIPTION = eINSTANCE.getAbstractDataSource_Description();

		EAttribute ABSTRACT_DATA_SOURCE__KEY_TAG = eINSTANCE.getAbstractDataSource_KeyTag();

		EAttribute ABSTRACT_DATA_SOURCE__SOURCE_TYPE = eINSTANCE.getAbstractDataSource_SourceType();

		EAttribute ABSTRACT_DATA_SOURCE__CONFIGURED = eINSTANCE.getAbstractDataSource_Configured();

		EClass DATA_SOURCE_MODEL = eINSTANCE.getDataSourceModel();

		EAttribute DATA_SOURCE_MODEL__DB_DISPLAY_STRING = eINSTANCE.getDataSourceModel_DbDisplayString();

		EAttribute DATA_SOURCE_MODEL__DB_TYPE = eINSTANCE.getDataSourceModel_DbType();

		EAttribute DATA_SOURCE_MODEL__URL = eINSTANCE.getDataSourceModel_Url();

		EAttribute DATA_SOURCE_MODEL__PORT = eINSTANCE.getDataSourceModel_Port();

		EAttribute DATA_SOURCE_MODEL__USER_NAME = eINSTANCE.getDataSourceModel_UserName();

		EAttribute DATA_SOURCE_MODEL__PASSWORD = eINSTANCE.getDataSourceModel_Password();

		EAttribute DATA_SOURCE_MODEL__MACHINE = eINSTANCE.getDataSourceModel_Machine();

		EReference DATA_SOURCE_MODEL__MTABLES = eINSTANCE.getDataSourceModel_MTables();

		EReference DATA_SOURCE_MODEL__PROPERTIES = eINSTANCE.getDataSourceModel_Properties();

		EAttribute DATA_SOURCE_MODEL__DRIVER_CLASS_NAME = eINSTANCE.getDataSourceModel_DriverClassName();

		EAttribute DATA_SOURCE_MODEL__SERVER_IDENTIFIER = eINSTANCE.getDataSourceModel_ServerIdentifier();

		EAttribute DATA_SOURCE_MODEL__DATABASE = eINSTANCE.getDataSourceModel_Database();

		EClass FF_DATA_SOURCE = eINSTANCE.getFFDataSource();

		EReference FF_DATA_SOURCE__COL_INFO = eINSTANCE.getFFDataSource_ColInfo();

		EReference FF_DATA_SOURCE__MPROPERTIES = eINSTANCE.getFFDataSource_MProperties();

		EAttribute FF_DATA_SOURCE__COLUMN_NAMES = eINSTANCE.getFFDataSource_ColumnNames();

		EAttribute FF_DATA_SOURCE__PROJECT = eINSTANCE.getFFDataSource_Project();

		EClass XML_DATA_SOURCE = eINSTANCE.getXMLDataSource();

		EReference XML_DATA_SOURCE__COL_INFO = eINSTANCE.getXMLDataSource_ColInfo();

		EReference XML_DATA_SOURCE__MPROPERTIES = eINSTANCE.getXMLDataSource_MProperties();

		EClass TABLE_INFO = eINSTANCE.getTableInfo();

		EAttribute TABLE_INFO__TABLE_SCHEMA = eINSTANCE.getTableInfo_TableSchema();

		EAttribute TABLE_INFO__TABLE_CATALOG = eINSTANCE.getTableInfo_TableCatalog();

		EAttribute TABLE_INFO__TABLE_NAME = eINSTANCE.getTableInfo_TableName();

		EAttribute TABLE_INFO__TABLE_TYPE = eINSTANCE.getTableInfo_TableType();

		EAttribute TABLE_INFO__TABLE_REMARKS = eINSTANCE.getTableInfo_TableRemarks();

		EReference TABLE_INFO__MCOLUMNS = eINSTANCE.getTableInfo_MColumns();

		EClass COLUMN_INFO = eINSTANCE.getColumnInfo();

		EAttribute COLUMN_INFO__NAME = eINSTANCE.getColumnInfo_Name();

		EAttribute COLUMN_INFO__NATIVE_TYPE = eINSTANCE.getColumnInfo_NativeType();

		EAttribute COLUMN_INFO__ORDINAL_POSITION = eINSTANCE.getColumnInfo_OrdinalPosition();

		EAttribute COLUMN_INFO__PRECISION = eINSTANCE.getColumnInfo_Precision();

		EAttribute COLUMN_INFO__SCALE = eINSTANCE.getColumnInfo_Scale();

		EAttribute COLUMN_INFO__SIZE = eINSTANCE.getColumnInfo_Size();

		EAttribute COLUMN_INFO__ROW_ID_COLUMN = eINSTANCE.getColumnInfo_RowIdColumn();

		EAttribute COLUMN_INFO__PRIMARY_KEY = eINSTANCE.getColumnInfo_PrimaryKey();

		EAttribute COLUMN_INFO__DATA_TYPE = eINSTANCE.getColumnInfo_DataType();

		EAttribute COLUMN_INFO__ALIAS = eINSTANCE.getColumnInfo_Alias();

		EAttribute COLUMN_INFO__EXPRESSION = eINSTANCE.getColumnInfo_Expression();

		EAttribute COLUMN_INFO__USER_DEFINED = eINSTANCE.getColumnInfo_UserDefined();

		EAttribute COLUMN_INFO__NULLABLE = eINSTANCE.getColumnInfo_Nullable();

		EAttribute COLUMN_INFO__CASE_SENSITIVE = eINSTANCE.getColumnInfo_CaseSensitive();

		EAttribute COLUMN_INFO__COLUMN_DATE_FORMAT = eINSTANCE.getColumnInfo_ColumnDateFormat();

		EAttribute COLUMN_INFO__COL_MSG_TYPE = eINSTANCE.getColumnInfo_ColMsgType();

		EAttribute COLUMN_INFO__FOREIGN_KEY = eINSTANCE.getColumnInfo_ForeignKey();

		EAttribute COLUMN_INFO__COMPUTED = eINSTANCE.getColumnInfo_Computed();

		EClass PROPERTIES_OBJECT = eINSTANCE.getPropertiesObject();

		EAttribute PROPERTIES_OBJECT__KEY = eINSTANCE.getPropertiesObject_Key();

		EAttribute PROPERTIES_OBJECT__VALUE = eINSTANCE.getPropertiesObject_Value();

		EClass IBASE_DATA_SOURCE = eINSTANCE.getIBaseDataSource();

		EClass IDATA_MODEL = eINSTANCE.getIDataModel();

		EClass IDATA_SOURCE = eINSTANCE.getIDataSource();

		EAttribute IDATA_SOURCE__PROJECT = eINSTANCE.getIDataSource_Project();

		EClass STRING_TO_IDATA_SOURCE_MAP = eINSTANCE.getStringToIDataSourceMap();

		EAttribute STRING_TO_IDATA_SOURCE_MAP__KEY = eINSTANCE.getStringToIDataSourceMap_Key();

		EReference STRING_TO_IDATA_SOURCE_MAP__VALUE = eINSTANCE.getStringToIDataSourceMap_Value();

		EClass ITREE_OBJECT = eINSTANCE.getITreeObject();

		EClass ABSTRACT_TREE_OBJECT = eINSTANCE.getAbstractTreeObject();

		EAttribute ABSTRACT_TREE_OBJECT__USED_AS_TARGET = eINSTANCE.getAbstractTreeObject_UsedAsTarget();

		EReference ABSTRACT_TREE_OBJECT__CHILDREN = eINSTANCE.getAbstractTreeObject_Children();

		EReference ABSTRACT_TREE_OBJECT__PARENT = eINSTANCE.getAbstractTreeObject_Parent();

		EAttribute ABSTRACT_TREE_OBJECT__DISPLAY_TEXT = eINSTANCE.getAbstractTreeObject_DisplayText();

		EReference ABSTRACT_TREE_OBJECT__USER_OBJECT = eINSTANCE.getAbstractTreeObject_UserObject();

		EClass COMPARABLE = eINSTANCE.getComparable();

		EClass CLONEABLE = eINSTANCE.getCloneable();

		EClass MESSAGE = eINSTANCE.getMessage();

		EAttribute MESSAGE__MESSAGE = eINSTANCE.getMessage_Message();

		EAttribute MESSAGE__TYPE = eINSTANCE.getMessage_Type();

		EAttribute MESSAGE__COMPONENT_NAME = eINSTANCE.getMessage_ComponentName();

		EClass PROPERTY_GROUP = eINSTANCE.getPropertyGroup();

		EAttribute PROPERTY_GROUP__NAME = eINSTANCE.getPropertyGroup_Name();

		EAttribute PROPERTY_GROUP__CUSTOM_VALIDATOR = eINSTANCE.getPropertyGroup_CustomValidator();

		EReference PROPERTY_GROUP__PROP_LIST = eINSTANCE.getPropertyGroup_PropList();

		EReference PROPERTY_GROUP__PG_LIST = eINSTANCE.getPropertyGroup_PgList();

		EClass PROPERTY = eINSTANCE.getProperty();

		EAttribute PROPERTY__NAME = eINSTANCE.getProperty_Name();

		EAttribute PROPERTY__DISPLAY_NAME = eINSTANCE.getProperty_DisplayName();

		EAttribute PROPERTY__HIDE_DISPLAY = eINSTANCE.getProperty_HideDisplay();

		EAttribute PROPERTY__RUNTIME_PROP = eINSTANCE.getProperty_RuntimeProp();

		EAttribute PROPERTY__INTERNAL_PROP = eINSTANCE.getProperty_InternalProp();

		EAttribute PROPERTY__MANDATORY_PROP = eINSTANCE.getProperty_MandatoryProp();

		EAttribute PROPERTY__ENCRYPTED_PROP = eINSTANCE.getProperty_EncryptedProp();

		EAttribute PROPERTY__PREPROCESSED_PROP = eINSTANCE.getProperty_PreprocessedProp();

		EAttribute PROPERTY__TRIMMABLE_PROP = eINSTANCE.getProperty_TrimmableProp();

		EReference PROPERTY__RESTRICTION = eINSTANCE.getProperty_Restriction();

		EAttribute PROPERTY__IMPACT_ANALYSIS_QUALIFIER = eINSTANCE.getProperty_ImpactAnalysisQualifier();

		EClass RESTRICTION = eINSTANCE.getRestriction();

		EAttribute RESTRICTION__DATA_TYPE = eINSTANCE.getRestriction_DataType();

		EAttribute RESTRICTION__MIN_VALUE = eINSTANCE.getRestriction_MinValue();

		EAttribute RESTRICTION__MAX_VALUE = eINSTANCE.getRestriction_MaxValue();

		EAttribute RESTRICTION__DEFAULT_VALUE = eINSTANCE.getRestriction_DefaultValue();

		EAttribute RESTRICTION__PATTERN_KEY = eINSTANCE.getRestriction_PatternKey();

		EAttribute RESTRICTION__ALLOWED_VALUES = eINSTANCE.getRestriction_AllowedValues();

		EReference RESTRICTION__INCLUDE_GROUPS = eINSTANCE.getRestriction_IncludeGroups();

		EClass STRING_TO_PROPERTY_GROUP_MAP = eINSTANCE.getStringToPropertyGroupMap();

		EAttribute STRING_TO_PROPERTY_GROUP_MAP__KEY = eINSTANCE.getStringToPropertyGroupMap_Key();

		EReference STRING_TO_PROPERTY_GROUP_MAP__VALUE = eINSTANCE.getStringToPropertyGroupMap_Value();

		EClass FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT = eINSTANCE.getFlatFileModelInstanceTreeObject();

		EClass XML_MODEL_INSTANCE_TREE_OBJECT = eINSTANCE.getXMLModelInstanceTreeObject();

		EClass FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT = eINSTANCE.getFlatFileEntityColumnTreeObject();

		EReference FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO = eINSTANCE.getFlatFileEntityColumnTreeObject_ColInfo();

		EEnum GRAMMAR_TYPE = eINSTANCE.getGrammarType();

		EEnum ENUM_TRANSFORMER = eINSTANCE.getEnumTransformer();

		EEnum ENUM_TRANSFORMER_COMMON = eINSTANCE.getEnumTransformerCommon();

		EEnum ENUM_COLUMN_MAP = eINSTANCE.getEnumColumnMap();

		EEnum ENUM_CDC_READER = eINSTANCE.getEnumCDCReader();

		EEnum ENUM_COLUMNSPLITTER = eINSTANCE.getEnumColumnsplitter();

		EEnum ENUM_DT_TASK_CAPABILITY = eINSTANCE.getEnumDTTaskCapability();

		EEnum ENUM_DUP_ELIMINATION = eINSTANCE.getEnumDupElimination();

		EEnum ENUM_FIRST_LOGIC = eINSTANCE.getEnumFirstLogic();

		EEnum ENUM_FLATFILE = eINSTANCE.getEnumFlatfile();

		EEnum ENUM_GROUP_BY = eINSTANCE.getEnumGroupBy();

		EEnum ENUM_JCA = eINSTANCE.getEnumJCA();

		EEnum ENUM_IMPORT_EXPORT = eINSTANCE.getEnumImportExport();

		EEnum ENUM_JDBC = eINSTANCE.getEnumJDBC();

		EEnum ENUM_JMS = eINSTANCE.getEnumJMS();

		EEnum ENUM_JOIN = eINSTANCE.getEnumJoin();

		EEnum ENUM_PIVOT = eINSTANCE.getEnumPivot();

		EEnum ENUM_TASK_SEGMENT_DATA = eINSTANCE.getEnumTaskSegmentData();

		EEnum ENUM_TASK_SEGMENT_INSTANCE = eINSTANCE.getEnumTaskSegmentInstance();

		EEnum ENUM_TRILLIUM = eINSTANCE.getEnumTrillium();

		EEnum ENUM_UNION = eINSTANCE.getEnumUnion();

		EEnum ENUM_ROUTER = eINSTANCE.getEnumRouter();

		EEnum ENUM_TEMP_TABLE = eINSTANCE.getEnumTempTable();

		EEnum ENUM_ROW_SPLITTER = eINSTANCE.getEnumRowSplitter();

		EEnum ENUM_UPDATE_DELETE = eINSTANCE.getEnumUpdateDelete();

		EEnum ENUM_SORT = eINSTANCE.getEnumSort();

		EEnum ENUM_XML = eINSTANCE.getEnumXML();

		EEnum ENUM_NMSSQL_BULK = eINSTANCE.getEnumNMSSQLBulk();

		EEnum ENUM_BULK = eINSTANCE.getEnumBulk();

		EEnum ENUM_MESSAGE = eINSTANCE.getEnumMessage();

		EEnum ENUM_TRANSFORMERS_WITH_MULTIPLE_OUTPUT = eINSTANCE.getEnumTransformersWithMultipleOutput();

		EEnum ENUM_TDF = eINSTANCE.getEnumTDF();

	}

} // DtPackage
