package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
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
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.Message;
import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>. It creates the objects of every concrete class of
 * the package, the map entries included, and turns the enum literals to and from text.
 * @generated
 */
public class DtFactoryImpl extends EFactoryImpl implements DtFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static DtFactory init() {
		try {
			DtFactory theDtFactory = (DtFactory)EPackage.Registry.INSTANCE.getEFactory("com/lanronia/change/dt/emf/model/shared/dt");
			if (theDtFactory != null) {
				return theDtFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DtFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public DtFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DtPackage.ABSTRACT_DATA_SOURCE: return createAbstractDataSource();
			case DtPackage.DATA_SOURCE_MODEL: return createDataSourceModel();
			case DtPackage.FF_DATA_SOURCE: return createFFDataSource();
			case DtPackage.XML_DATA_SOURCE: return createXMLDataSource();
			case DtPackage.TABLE_INFO: return createTableInfo();
			case DtPackage.COLUMN_INFO: return createColumnInfo();
			case DtPackage.PROPERTIES_OBJECT: return (EObject)createPropertiesObject();
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP: return (EObject)createStringToIDataSourceMap();
			case DtPackage.MESSAGE: return createMessage();
			case DtPackage.PROPERTY_GROUP: return createPropertyGroup();
			case DtPackage.PROPERTY: return createProperty();
			case DtPackage.RESTRICTION: return createRestriction();
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP: return (EObject)createStringToPropertyGroupMap();
			case DtPackage.FLAT_FILE_MODEL_INSTANCE_TREE_OBJECT: return createFlatFileModelInstanceTreeObject();
			case DtPackage.XML_MODEL_INSTANCE_TREE_OBJECT: return createXMLModelInstanceTreeObject();
			case DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT: return createFlatFileEntityColumnTreeObject();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DtPackage.GRAMMAR_TYPE:
				return createGrammarTypeFromString(eDataType, initialValue);
			case DtPackage.ENUM_TRANSFORMER:
				return createEnumTransformerFromString(eDataType, initialValue);
			case DtPackage.ENUM_TRANSFORMER_COMMON:
				return createEnumTransformerCommonFromString(eDataType, initialValue);
			case DtPackage.ENUM_COLUMN_MAP:
				return createEnumColumnMapFromString(eDataType, initialValue);
			case DtPackage.ENUM_CDC_READER:
				return createEnumCDCReaderFromString(eDataType, initialValue);
			case DtPackage.ENUM_COLUMNSPLITTER:
				return createEnumColumnsplitterFromString(eDataType, initialValue);
			case DtPackage.ENUM_DT_TASK_CAPABILITY:
				return createEnumDTTaskCapabilityFromString(eDataType, initialValue);
			case DtPackage.ENUM_DUP_ELIMINATION:
				return createEnumDupEliminationFromString(eDataType, initialValue);
			case DtPackage.ENUM_FIRST_LOGIC:
				return createEnumFirstLogicFromString(eDataType, initialValue);
			case DtPackage.ENUM_FLATFILE:
				return createEnumFlatfileFromString(eDataType, initialValue);
			case DtPackage.ENUM_GROUP_BY:
				return createEnumGroupByFromString(eDataType, initialValue);
			case DtPackage.ENUM_JCA:
				return createEnumJCAFromString(eDataType, initialValue);
			case DtPackage.ENUM_IMPORT_EXPORT:
				return createEnumImportExportFromString(eDataType, initialValue);
			case DtPackage.ENUM_JDBC:
				return createEnumJDBCFromString(eDataType, initialValue);
			case DtPackage.ENUM_JMS:
				return createEnumJMSFromString(eDataType, initialValue);
			case DtPackage.ENUM_JOIN:
				return createEnumJoinFromString(eDataType, initialValue);
			case DtPackage.ENUM_PIVOT:
				return createEnumPivotFromString(eDataType, initialValue);
			case DtPackage.ENUM_TASK_SEGMENT_DATA:
				return createEnumTaskSegmentDataFromString(eDataType, initialValue);
			case DtPackage.ENUM_TASK_SEGMENT_INSTANCE:
				return createEnumTaskSegmentInstanceFromString(eDataType, initialValue);
			case DtPackage.ENUM_TRILLIUM:
				return createEnumTrilliumFromString(eDataType, initialValue);
			case DtPackage.ENUM_UNION:
				return createEnumUnionFromString(eDataType, initialValue);
			case DtPackage.ENUM_ROUTER:
				return createEnumRouterFromString(eDataType, initialValue);
			case DtPackage.ENUM_TEMP_TABLE:
				return createEnumTempTableFromString(eDataType, initialValue);
			case DtPackage.ENUM_ROW_SPLITTER:
				return createEnumRowSplitterFromString(eDataType, initialValue);
			case DtPackage.ENUM_UPDATE_DELETE:
				return createEnumUpdateDeleteFromString(eDataType, initialValue);
			case DtPackage.ENUM_SORT:
				return createEnumSortFromString(eDataType, initialValue);
			case DtPackage.ENUM_XML:
				return createEnumXMLFromString(eDataType, initialValue);
			case DtPackage.ENUM_NMSSQL_BULK:
				return createEnumNMSSQLBulkFromString(eDataType, initialValue);
			case DtPackage.ENUM_BULK:
				return createEnumBulkFromString(eDataType, initialValue);
			case DtPackage.ENUM_MESSAGE:
				return createEnumMessageFromString(eDataType, initialValue);
			case DtPackage.ENUM_TRANSFORMERS_WITH_MULTIPLE_OUTPUT:
				return createEnumTransformersWithMultipleOutputFromString(eDataType, initialValue);
			case DtPackage.ENUM_TDF:
				return createEnumTDFFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DtPackage.GRAMMAR_TYPE:
				return convertGrammarTypeToString(eDataType, instanceValue);
			case DtPackage.ENUM_TRANSFORMER:
				return convertEnumTransformerToString(eDataType, instanceValue);
			case DtPackage.ENUM_TRANSFORMER_COMMON:
				return convertEnumTransformerCommonToString(eDataType, instanceValue);
			case DtPackage.ENUM_COLUMN_MAP:
				return convertEnumColumnMapToString(eDataType, instanceValue);
			case DtPackage.ENUM_CDC_READER:
				return convertEnumCDCReaderToString(eDataType, instanceValue);
			case DtPackage.ENUM_COLUMNSPLITTER:
				return convertEnumColumnsplitterToString(eDataType, instanceValue);
			case DtPackage.ENUM_DT_TASK_CAPABILITY:
				return convertEnumDTTaskCapabilityToString(eDataType, instanceValue);
			case DtPackage.ENUM_DUP_ELIMINATION:
				return convertEnumDupEliminationToString(eDataType, instanceValue);
			case DtPackage.ENUM_FIRST_LOGIC:
				return convertEnumFirstLogicToString(eDataType, instanceValue);
			case DtPackage.ENUM_FLATFILE:
				return convertEnumFlatfileToString(eDataType, instanceValue);
			case DtPackage.ENUM_GROUP_BY:
				return convertEnumGroupByToString(eDataType, instanceValue);
			case DtPackage.ENUM_JCA:
				return convertEnumJCAToString(eDataType, instanceValue);
			case DtPackage.ENUM_IMPORT_EXPORT:
				return convertEnumImportExportToString(eDataType, instanceValue);
			case DtPackage.ENUM_JDBC:
				return convertEnumJDBCToString(eDataType, instanceValue);
			case DtPackage.ENUM_JMS:
				return convertEnumJMSToString(eDataType, instanceValue);
			case DtPackage.ENUM_JOIN:
				return convertEnumJoinToString(eDataType, instanceValue);
			case DtPackage.ENUM_PIVOT:
				return convertEnumPivotToString(eDataType, instanceValue);
			case DtPackage.ENUM_TASK_SEGMENT_DATA:
				return convertEnumTaskSegmentDataToString(eDataType, instanceValue);
			case DtPackage.ENUM_TASK_SEGMENT_INSTANCE:
				return convertEnumTaskSegmentInstanceToString(eDataType, instanceValue);
			case DtPackage.ENUM_TRILLIUM:
				return convertEnumTrilliumToString(eDataType, instanceValue);
			case DtPackage.ENUM_UNION:
				return convertEnumUnionToString(eDataType, instanceValue);
			case DtPackage.ENUM_ROUTER:
				return convertEnumRouterToString(eDataType, instanceValue);
			case DtPackage.ENUM_TEMP_TABLE:
				return convertEnumTempTableToString(eDataType, instanceValue);
			case DtPackage.ENUM_ROW_SPLITTER:
				return convertEnumRowSplitterToString(eDataType, instanceValue);
			case DtPackage.ENUM_UPDATE_DELETE:
				return convertEnumUpdateDeleteToString(eDataType, instanceValue);
			case DtPackage.ENUM_SORT:
				return convertEnumSortToString(eDataType, instanceValue);
			case DtPackage.ENUM_XML:
				return convertEnumXMLToString(eDataType, instanceValue);
			case DtPackage.ENUM_NMSSQL_BULK:
				return convertEnumNMSSQLBulkToString(eDataType, instanceValue);
			case DtPackage.ENUM_BULK:
				return convertEnumBulkToString(eDataType, instanceValue);
			case DtPackage.ENUM_MESSAGE:
				return convertEnumMessageToString(eDataType, instanceValue);
			case DtPackage.ENUM_TRANSFORMERS_WITH_MULTIPLE_OUTPUT:
				return convertEnumTransformersWithMultipleOutputToString(eDataType, instanceValue);
			case DtPackage.ENUM_TDF:
				return convertEnumTDFToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public AbstractDataSource createAbstractDataSource() {
		AbstractDataSourceImpl abstractDataSource = new AbstractDataSourceImpl();
		return abstractDataSource;
	}

	/**
	 * @generated
	 */
	@Override
	public DataSourceModel createDataSourceModel() {
		DataSourceModelImpl dataSourceModel = new DataSourceModelImpl();
		return dataSourceModel;
	}

	/**
	 * @generated
	 */
	@Override
	public FFDataSource createFFDataSource() {
		FFDataSourceImpl ffDataSource = new FFDataSourceImpl();
		return ffDataSource;
	}

	/**
	 * @generated
	 */
	@Override
	public XMLDataSource createXMLDataSource() {
		XMLDataSourceImpl xmlDataSource = new XMLDataSourceImpl();
		return xmlDataSource;
	}

	/**
	 * @generated
	 */
	@Override
	public TableInfo createTableInfo() {
		TableInfoImpl tableInfo = new TableInfoImpl();
		return tableInfo;
	}

	/**
	 * @generated
	 */
	@Override
	public ColumnInfo createColumnInfo() {
		ColumnInfoImpl columnInfo = new ColumnInfoImpl();
		return columnInfo;
	}

	/**
	 * @generated
	 */
	public Map.Entry<String, String> createPropertiesObject() {
		PropertiesObjectImpl propertiesObject = new PropertiesObjectImpl();
		return propertiesObject;
	}

	/**
	 * @generated
	 */
	public Map.Entry<String, IDataSource> createStringToIDataSourceMap() {
		StringToIDataSourceMapImpl stringToIDataSourceMap = new StringToIDataSourceMapImpl();
		return stringToIDataSourceMap;
	}

	/**
	 * @generated
	 */
	@Override
	public Message createMessage() {
		MessageImpl message = new MessageImpl();
		return message;
	}

	/**
	 * @generated
	 */
	@Override
	public PropertyGroup createPropertyGroup() {
		PropertyGroupImpl propertyGroup = new PropertyGroupImpl();
		return propertyGroup;
	}

	/**
	 * @generated
	 */
	@Override
	public Property createProperty() {
		PropertyImpl property = new PropertyImpl();
		return property;
	}

	/**
	 * @generated
	 */
	@Override
	public Restriction createRestriction() {
		RestrictionImpl restriction = new RestrictionImpl();
		return restriction;
	}

	/**
	 * @generated
	 */
	public Map.Entry<String, EList<PropertyGroup>> createStringToPropertyGroupMap() {
		StringToPropertyGroupMapImpl stringToPropertyGroupMap = new StringToPropertyGroupMapImpl();
		return stringToPropertyGroupMap;
	}

	/**
	 * @generated
	 */
	@Override
	public FlatFileModelInstanceTreeObject createFlatFileModelInstanceTreeObject() {
		FlatFileModelInstanceTreeObjectImpl flatFileModelInstanceTreeObject = new FlatFileModelInstanceTreeObjectImpl();
		return flatFileModelInstanceTreeObject;
	}

	/**
	 * @generated
	 */
	@Override
	public XMLModelInstanceTreeObject createXMLModelInstanceTreeObject() {
		XMLModelInstanceTreeObjectImpl xmlModelInstanceTreeObject = new XMLModelInstanceTreeObjectImpl();
		return xmlModelInstanceTreeObject;
	}

	/**
	 * @generated
	 */
	@Override
	public FlatFileEntityColumnTreeObject createFlatFileEntityColumnTreeObject() {
		FlatFileEntityColumnTreeObjectImpl flatFileEntityColumnTreeObject = new FlatFileEntityColumnTreeObjectImpl();
		return flatFileEntityColumnTreeObject;
	}

	/**
	 * @generated
	 */
	public GrammarType createGrammarTypeFromString(EDataType eDataType, String initialValue) {
		GrammarType result = GrammarType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertGrammarTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTransformer createEnumTransformerFromString(EDataType eDataType, String initialValue) {
		EnumTransformer result = EnumTransformer.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTransformerToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTransformerCommon createEnumTransformerCommonFromString(EDataType eDataType, String initialValue) {
		EnumTransformerCommon result = EnumTransformerCommon.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTransformerCommonToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumColumnMap createEnumColumnMapFromString(EDataType eDataType, String initialValue) {
		EnumColumnMap result = EnumColumnMap.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumColumnMapToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumCDCReader createEnumCDCReaderFromString(EDataType eDataType, String initialValue) {
		EnumCDCReader result = EnumCDCReader.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumCDCReaderToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumColumnsplitter createEnumColumnsplitterFromString(EDataType eDataType, String initialValue) {
		EnumColumnsplitter result = EnumColumnsplitter.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumColumnsplitterToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumDTTaskCapability createEnumDTTaskCapabilityFromString(EDataType eDataType, String initialValue) {
		EnumDTTaskCapability result = EnumDTTaskCapability.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumDTTaskCapabilityToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumDupElimination createEnumDupEliminationFromString(EDataType eDataType, String initialValue) {
		EnumDupElimination result = EnumDupElimination.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumDupEliminationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumFirstLogic createEnumFirstLogicFromString(EDataType eDataType, String initialValue) {
		EnumFirstLogic result = EnumFirstLogic.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumFirstLogicToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumFlatfile createEnumFlatfileFromString(EDataType eDataType, String initialValue) {
		EnumFlatfile result = EnumFlatfile.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumFlatfileToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumGroupBy createEnumGroupByFromString(EDataType eDataType, String initialValue) {
		EnumGroupBy result = EnumGroupBy.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumGroupByToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumJCA createEnumJCAFromString(EDataType eDataType, String initialValue) {
		EnumJCA result = EnumJCA.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumJCAToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumImportExport createEnumImportExportFromString(EDataType eDataType, String initialValue) {
		EnumImportExport result = EnumImportExport.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumImportExportToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumJDBC createEnumJDBCFromString(EDataType eDataType, String initialValue) {
		EnumJDBC result = EnumJDBC.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumJDBCToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumJMS createEnumJMSFromString(EDataType eDataType, String initialValue) {
		EnumJMS result = EnumJMS.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumJMSToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumJoin createEnumJoinFromString(EDataType eDataType, String initialValue) {
		EnumJoin result = EnumJoin.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumJoinToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumPivot createEnumPivotFromString(EDataType eDataType, String initialValue) {
		EnumPivot result = EnumPivot.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumPivotToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTaskSegmentData createEnumTaskSegmentDataFromString(EDataType eDataType, String initialValue) {
		EnumTaskSegmentData result = EnumTaskSegmentData.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTaskSegmentDataToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTaskSegmentInstance createEnumTaskSegmentInstanceFromString(EDataType eDataType, String initialValue) {
		EnumTaskSegmentInstance result = EnumTaskSegmentInstance.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTaskSegmentInstanceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTrillium createEnumTrilliumFromString(EDataType eDataType, String initialValue) {
		EnumTrillium result = EnumTrillium.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTrilliumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumUnion createEnumUnionFromString(EDataType eDataType, String initialValue) {
		EnumUnion result = EnumUnion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumUnionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumRouter createEnumRouterFromString(EDataType eDataType, String initialValue) {
		EnumRouter result = EnumRouter.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumRouterToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTempTable createEnumTempTableFromString(EDataType eDataType, String initialValue) {
		EnumTempTable result = EnumTempTable.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTempTableToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumRowSplitter createEnumRowSplitterFromString(EDataType eDataType, String initialValue) {
		EnumRowSplitter result = EnumRowSplitter.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumRowSplitterToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumUpdateDelete createEnumUpdateDeleteFromString(EDataType eDataType, String initialValue) {
		EnumUpdateDelete result = EnumUpdateDelete.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumUpdateDeleteToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumSort createEnumSortFromString(EDataType eDataType, String initialValue) {
		EnumSort result = EnumSort.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumSortToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumXML createEnumXMLFromString(EDataType eDataType, String initialValue) {
		EnumXML result = EnumXML.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumXMLToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumNMSSQLBulk createEnumNMSSQLBulkFromString(EDataType eDataType, String initialValue) {
		EnumNMSSQLBulk result = EnumNMSSQLBulk.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumNMSSQLBulkToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumBulk createEnumBulkFromString(EDataType eDataType, String initialValue) {
		EnumBulk result = EnumBulk.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumBulkToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumMessage createEnumMessageFromString(EDataType eDataType, String initialValue) {
		EnumMessage result = EnumMessage.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumMessageToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTransformersWithMultipleOutput createEnumTransformersWithMultipleOutputFromString(EDataType eDataType, String initialValue) {
		EnumTransformersWithMultipleOutput result = EnumTransformersWithMultipleOutput.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTransformersWithMultipleOutputToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public EnumTDF createEnumTDFFromString(EDataType eDataType, String initialValue) {
		EnumTDF result = EnumTDF.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumTDFToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	@Override
	public DtPackage getDtPackage() {
		return (DtPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DtPackage getPackage() {
		return DtPackage.eINSTANCE;
	}

} //DtFactoryImpl
