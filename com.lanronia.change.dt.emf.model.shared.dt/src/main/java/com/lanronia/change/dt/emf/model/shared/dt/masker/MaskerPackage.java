/*
 * Describes the masker metamodel as EMF metadata. It defines a singleton package object, integer
 * IDs for each classifier and for each feature of each class, typed accessors that return the
 * matching EClass, EAttribute, EReference and EEnum objects, and a Literals interface that caches
 * those objects as constants. The singleton comes from MaskerPackageImpl.init() when this
 * interface is first initialized, and every Literals constant is read from that singleton. The
 * integer IDs and the accessors describe the same model twice, once by position and once by
 * object, so they must stay in step. The model has nine classes and two enums.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker;

import com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskerPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MaskerPackage extends EPackage {
    /**
     * Package name. The trailing marker tells Eclipse string externalization to skip this literal.
     */
    String eNAME = "masker"; //$NON-NLS-1$

    /**
     * Namespace URI under which EMF registers the package and which it writes into serialized
     * models. Changing it stops files saved with the old value from resolving to this package.
     */
    String eNS_URI = "com/lanronia/change/dt/emf/model/shared/dt/masker"; //$NON-NLS-1$

    /**
     * Namespace prefix EMF uses for this package when it saves models as XML.
     */
    String eNS_PREFIX = "dt"; //$NON-NLS-1$

    /**
     * Reading this field forces MaskerPackageImpl.init() to run during interface initialization.
     * The int and String constants here are compile-time constants that javac inlines, so reading
     * them never triggers init(); reading eINSTANCE or any Literals field does.
     */
    MaskerPackage eINSTANCE = MaskerPackageImpl.init();

    /**
     * Classifier IDs number the classes 0 to 8 and the enums 9 and 10 in one sequence. After each
     * class come its own feature IDs, which start again at 0. They are not offsets from the
     * classifier ID: PUBLISHED_TABLE_INFO is 1, yet its first feature is 0.
     */
    int PUBLISHED_DATA_SOURCE = 0;

    int PUBLISHED_DATA_SOURCE__DATA_SOURCE = 0;

    int PUBLISHED_DATA_SOURCE__MTABLES = 1;

    int PUBLISHED_DATA_SOURCE__NAME = 2;

    int PUBLISHED_DATA_SOURCE__DESCRIPTION = 3;

    int PUBLISHED_DATA_SOURCE__SOURCE_TYPE = 4;

    int PUBLISHED_DATA_SOURCE__DIRTY = 5;

    int PUBLISHED_DATA_SOURCE__DATABASE = 6;

    int PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER = 7;

    int PUBLISHED_DATA_SOURCE__VERSION = 8;

    int PUBLISHED_DATA_SOURCE__IS_IMPORTED = 9;

    int PUBLISHED_DATA_SOURCE__PROJECT = 10;

    /**
     * Each count equals the highest feature ID plus one, so IDs 0 to 10 give 11. Adding a feature
     * to a class means giving it the next ID and raising the count by one.
     */
    int PUBLISHED_DATA_SOURCE_FEATURE_COUNT = 11;

    /**
     * Five features, IDs 0 to 4. By the accessor types below, the first three are references and
     * the last two are attributes.
     */
    int PUBLISHED_TABLE_INFO = 1;

    int PUBLISHED_TABLE_INFO__MCOLUMNS = 0;

    int PUBLISHED_TABLE_INFO__MCONSTRAINTS = 1;

    int PUBLISHED_TABLE_INFO__MTABLE = 2;

    int PUBLISHED_TABLE_INFO__WHERE_CLAUSE = 3;

    int PUBLISHED_TABLE_INFO__PUBLISHED = 4;

    int PUBLISHED_TABLE_INFO_FEATURE_COUNT = 5;

    int MASKING_RULE = 2;

    int MASKING_RULE__NAME = 0;

    int MASKING_RULE__DESCRIPTION = 1;

    int MASKING_RULE__VALID_OPTIONS = 2;

    int MASKING_RULE__VALID_DATA_TYPES = 3;

    /**
     * PARAMETERS is the only reference among this class's nine features, since
     * getMaskingRule_Parameters returns an EReference. The other eight are attributes.
     */
    int MASKING_RULE__PARAMETERS = 4;

    int MASKING_RULE__DIRTY = 5;

    int MASKING_RULE__DISPLAY_NAME = 6;

    int MASKING_RULE__TRANSFORMER_CLASS_NAME = 7;

    int MASKING_RULE__METHOD_TO_CALL = 8;

    int MASKING_RULE_FEATURE_COUNT = 9;

    /**
     * All three features are attributes, so MASKING_RULE_NAME holds the rule as an attribute value
     * rather than as an EReference to a MaskingRule object.
     */
    int COLUMN_MASKING_RULE = 3;

    int COLUMN_MASKING_RULE__MSELECTED_OPTIONS = 0;

    int COLUMN_MASKING_RULE__MPARAMETER_VALUES = 1;

    int COLUMN_MASKING_RULE__MASKING_RULE_NAME = 2;

    int COLUMN_MASKING_RULE_FEATURE_COUNT = 3;

    /**
     * Both features of this class are references: the column and its list of masking rules.
     */
    int MASKED_COLUMN_INFO = 4;

    int MASKED_COLUMN_INFO__MCOLUMN = 0;

    int MASKED_COLUMN_INFO__MMASKING_RULES = 1;

    int MASKED_COLUMN_INFO_FEATURE_COUNT = 2;

    /**
     * Fifteen features, IDs 0 to 14, and every one is an EAttribute by its accessor, so a rule
     * parameter refers to no other model object.
     */
    int RULE_PARAMETER = 5;

    int RULE_PARAMETER__LBL_TO_USE = 0;

    int RULE_PARAMETER__PARAMETER_TYPE = 1;

    int RULE_PARAMETER__DEFAULT_VALUE = 2;

    int RULE_PARAMETER__COLUMN_TYPE = 3;

    int RULE_PARAMETER__REQUIRED = 4;

    int RULE_PARAMETER__MAX_MIN_INDICATOR = 5;

    int RULE_PARAMETER__DEPENDS_ON = 6;

    int RULE_PARAMETER__DIMENSION = 7;

    int RULE_PARAMETER__MIN_VALUE = 8;

    int RULE_PARAMETER__MAX_VALUE = 9;

    int RULE_PARAMETER__RANGE_SPECS = 10;

    int RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION = 11;

    int RULE_PARAMETER__EDITABLE = 12;

    int RULE_PARAMETER__REGULAR_EXPRESSION = 13;

    int RULE_PARAMETER__ARRAY_TYPE = 14;

    int RULE_PARAMETER_FEATURE_COUNT = 15;

    /**
     * Four attribute features; TYPE is where the CONSTRAINT_TYPE enum declared further down is
     * likely used, though this file does not tie the two together.
     */
    int CONSTRAINT_OBJECT_MODEL = 6;

    int CONSTRAINT_OBJECT_MODEL__NAME = 0;

    int CONSTRAINT_OBJECT_MODEL__TYPE = 1;

    int CONSTRAINT_OBJECT_MODEL__VALUE = 2;

    int CONSTRAINT_OBJECT_MODEL__TABLE_NAME = 3;

    int CONSTRAINT_OBJECT_MODEL_FEATURE_COUNT = 4;

    /**
     * DATA_SOURCES, ID 0, is the only reference here; the other three features are attributes.
     */
    int OTHER_DATA_SOURCE = 7;

    int OTHER_DATA_SOURCE__DATA_SOURCES = 0;

    int OTHER_DATA_SOURCE__DIRTY = 1;

    int OTHER_DATA_SOURCE__NAME = 2;

    int OTHER_DATA_SOURCE__PROJECT = 3;

    int OTHER_DATA_SOURCE_FEATURE_COUNT = 4;

    /**
     * Eleven attribute features and no references, so a selection list names its data source,
     * database, table and column by attribute value alone.
     */
    int SELECTION_LIST = 8;

    int SELECTION_LIST__NAME = 0;

    int SELECTION_LIST__DESCRIPTION = 1;

    int SELECTION_LIST__SOURCE_TYPE = 2;

    int SELECTION_LIST__DATA_SOURCE_NAME = 3;

    int SELECTION_LIST__DATABASE_NAME = 4;

    int SELECTION_LIST__TABLE_NAME = 5;

    int SELECTION_LIST__COLUMN_NAME = 6;

    int SELECTION_LIST__REGEX_EXPRESSION = 7;

    int SELECTION_LIST__SERVER_IDENTIFIER = 8;

    int SELECTION_LIST__VALID_DATA_TYPES = 9;

    int SELECTION_LIST__PROJECT = 10;

    int SELECTION_LIST_FEATURE_COUNT = 11;

    /**
     * The two enum classifiers take the IDs after the last class, 8. Enums have no features, so no
     * feature IDs or counts follow them.
     */
    int CONSTRAINT_TYPE = 9;

    int SELECTION_LIST_SOURCE_TYPE = 10;

    /**
     * Each accessor returns the metadata object for one of the IDs above. For example,
     * getPublishedDataSource_MTables() corresponds to PUBLISHED_DATA_SOURCE__MTABLES, which is 1.
     * The return type, EReference or EAttribute, shows which kind of feature each one is.
     */
    EClass getPublishedDataSource();

    /**
     * DataSource is a reference, unlike the attributes that follow apart from MTables.
     */
    EReference getPublishedDataSource_DataSource();

    EReference getPublishedDataSource_MTables();

    EAttribute getPublishedDataSource_Name();

    EAttribute getPublishedDataSource_Description();

    EAttribute getPublishedDataSource_SourceType();

    EAttribute getPublishedDataSource_Dirty();

    EAttribute getPublishedDataSource_Database();

    EAttribute getPublishedDataSource_ServerIdentifier();

    EAttribute getPublishedDataSource_Version();

    EAttribute getPublishedDataSource_IsImported();

    EAttribute getPublishedDataSource_Project();

    EClass getPublishedTableInfo();

    EReference getPublishedTableInfo_MColumns();

    EReference getPublishedTableInfo_MConstraints();

    EReference getPublishedTableInfo_MTable();

    EAttribute getPublishedTableInfo_WhereClause();

    EAttribute getPublishedTableInfo_Published();

    EClass getMaskingRule();

    EAttribute getMaskingRule_Name();

    EAttribute getMaskingRule_Description();

    EAttribute getMaskingRule_ValidOptions();

    EAttribute getMaskingRule_ValidDataTypes();

    EReference getMaskingRule_Parameters();

    EAttribute getMaskingRule_Dirty();

    EAttribute getMaskingRule_DisplayName();

    EAttribute getMaskingRule_TransformerClassName();

    EAttribute getMaskingRule_MethodToCall();

    EClass getColumnMaskingRule();

    EAttribute getColumnMaskingRule_MSelectedOptions();

    EAttribute getColumnMaskingRule_MParameterValues();

    EAttribute getColumnMaskingRule_MaskingRuleName();

    EClass getMaskedColumnInfo();

    EReference getMaskedColumnInfo_MColumn();

    EReference getMaskedColumnInfo_MMaskingRules();

    EClass getRuleParameter();

    EAttribute getRuleParameter_LblToUse();

    EAttribute getRuleParameter_ParameterType();

    EAttribute getRuleParameter_DefaultValue();

    EAttribute getRuleParameter_ColumnType();

    EAttribute getRuleParameter_Required();

    EAttribute getRuleParameter_MaxMinIndicator();

    EAttribute getRuleParameter_DependsOn();

    EAttribute getRuleParameter_Dimension();

    EAttribute getRuleParameter_MinValue();

    EAttribute getRuleParameter_MaxValue();

    EAttribute getRuleParameter_RangeSpecs();

    EAttribute getRuleParameter_AllowMultipleSelection();

    EAttribute getRuleParameter_Editable();

    EAttribute getRuleParameter_RegularExpression();

    EAttribute getRuleParameter_ArrayType();

    EClass getConstraintObjectModel();

    EAttribute getConstraintObjectModel_Name();

    EAttribute getConstraintObjectModel_Type();

    EAttribute getConstraintObjectModel_Value();

    EAttribute getConstraintObjectModel_TableName();

    EClass getOtherDataSource();

    EReference getOtherDataSource_DataSources();

    EAttribute getOtherDataSource_Dirty();

    EAttribute getOtherDataSource_Name();

    EAttribute getOtherDataSource_Project();

    EClass getSelectionList();

    EAttribute getSelectionList_Name();

    EAttribute getSelectionList_Description();

    EAttribute getSelectionList_SourceType();

    EAttribute getSelectionList_DataSourceName();

    EAttribute getSelectionList_DatabaseName();

    EAttribute getSelectionList_TableName();

    EAttribute getSelectionList_ColumnName();

    EAttribute getSelectionList_RegexExpression();

    EAttribute getSelectionList_ServerIdentifier();

    EAttribute getSelectionList_ValidDataTypes();

    EAttribute getSelectionList_Project();

    /**
     * Both enum accessors return EEnum; their literal values are defined elsewhere.
     */
    EEnum getConstraintType();

    EEnum getSelectionListSourceType();

    MaskerFactory getMaskerFactory();

    /**
     * Holds each metadata object as a constant so code can name it directly, for example
     * Literals.MASKING_RULE, instead of calling the accessor. The names mirror the int constants
     * above, but these hold objects, not IDs. Loading this interface reads eINSTANCE, so
     * MaskerPackageImpl.init() has always finished before any constant here is usable.
     */
    interface Literals {
        /**
         * Each initializer calls the singleton's accessor once, when the Literals interface is
         * loaded, and keeps the result.
         */
        EClass PUBLISHED_DATA_SOURCE = eINSTANCE.getPublishedDataSource();

        EReference PUBLISHED_DATA_SOURCE__DATA_SOURCE = eINSTANCE.getPublishedDataSource_DataSource();

        EReference PUBLISHED_DATA_SOURCE__MTABLES = eINSTANCE.getPublishedDataSource_MTables();

        EAttribute PUBLISHED_DATA_SOURCE__NAME = eINSTANCE.getPublishedDataSource_Name();

        EAttribute PUBLISHED_DATA_SOURCE__DESCRIPTION = eINSTANCE.getPublishedDataSource_Description();

        EAttribute PUBLISHED_DATA_SOURCE__SOURCE_TYPE = eINSTANCE.getPublishedDataSource_SourceType();

        EAttribute PUBLISHED_DATA_SOURCE__DIRTY = eINSTANCE.getPublishedDataSource_Dirty();

        EAttribute PUBLISHED_DATA_SOURCE__DATABASE = eINSTANCE.getPublishedDataSource_Database();

        EAttribute PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER = eINSTANCE
                .getPublishedDataSource_ServerIdentifier();

        EAttribute PUBLISHED_DATA_SOURCE__VERSION = eINSTANCE.getPublishedDataSource_Version();

        EAttribute PUBLISHED_DATA_SOURCE__IS_IMPORTED = eINSTANCE.getPublishedDataSource_IsImported();

        EAttribute PUBLISHED_DATA_SOURCE__PROJECT = eINSTANCE.getPublishedDataSource_Project();

        EClass PUBLISHED_TABLE_INFO = eINSTANCE.getPublishedTableInfo();

        EReference PUBLISHED_TABLE_INFO__MCOLUMNS = eINSTANCE.getPublishedTableInfo_MColumns();

        EReference PUBLISHED_TABLE_INFO__MCONSTRAINTS = eINSTANCE.getPublishedTableInfo_MConstraints();

        EReference PUBLISHED_TABLE_INFO__MTABLE = eINSTANCE.getPublishedTableInfo_MTable();

        EAttribute PUBLISHED_TABLE_INFO__WHERE_CLAUSE = eINSTANCE.getPublishedTableInfo_WhereClause();

        EAttribute PUBLISHED_TABLE_INFO__PUBLISHED = eINSTANCE.getPublishedTableInfo_Published();

        EClass MASKING_RULE = eINSTANCE.getMaskingRule();

        EAttribute MASKING_RULE__NAME = eINSTANCE.getMaskingRule_Name();

        EAttribute MASKING_RULE__DESCRIPTION = eINSTANCE.getMaskingRule_Description();

        EAttribute MASKING_RULE__VALID_OPTIONS = eINSTANCE.getMaskingRule_ValidOptions();

        EAttribute MASKING_RULE__VALID_DATA_TYPES = eINSTANCE.getMaskingRule_ValidDataTypes();

        EReference MASKING_RULE__PARAMETERS = eINSTANCE.getMaskingRule_Parameters();

        EAttribute MASKING_RULE__DIRTY = eINSTANCE.getMaskingRule_Dirty();

        EAttribute MASKING_RULE__DISPLAY_NAME = eINSTANCE.getMaskingRule_DisplayName();

        EAttribute MASKING_RULE__TRANSFORMER_CLASS_NAME = eINSTANCE
                .getMaskingRule_TransformerClassName();

        EAttribute MASKING_RULE__METHOD_TO_CALL = eINSTANCE.getMaskingRule_MethodToCall();

        EClass COLUMN_MASKING_RULE = eINSTANCE.getColumnMaskingRule();

        EAttribute COLUMN_MASKING_RULE__MSELECTED_OPTIONS = eINSTANCE
                .getColumnMaskingRule_MSelectedOptions();

        EAttribute COLUMN_MASKING_RULE__MPARAMETER_VALUES = eINSTANCE
                .getColumnMaskingRule_MParameterValues();

        EAttribute COLUMN_MASKING_RULE__MASKING_RULE_NAME = eINSTANCE
                .getColumnMaskingRule_MaskingRuleName();

        EClass MASKED_COLUMN_INFO = eINSTANCE.getMaskedColumnInfo();

        EReference MASKED_COLUMN_INFO__MCOLUMN = eINSTANCE.getMaskedColumnInfo_MColumn();

        EReference MASKED_COLUMN_INFO__MMASKING_RULES = eINSTANCE.getMaskedColumnInfo_MMaskingRules();

        EClass RULE_PARAMETER = eINSTANCE.getRuleParameter();

        EAttribute RULE_PARAMETER__LBL_TO_USE = eINSTANCE.getRuleParameter_LblToUse();

        EAttribute RULE_PARAMETER__PARAMETER_TYPE = eINSTANCE.getRuleParameter_ParameterType();

        EAttribute RULE_PARAMETER__DEFAULT_VALUE = eINSTANCE.getRuleParameter_DefaultValue();

        EAttribute RULE_PARAMETER__COLUMN_TYPE = eINSTANCE.getRuleParameter_ColumnType();

        EAttribute RULE_PARAMETER__REQUIRED = eINSTANCE.getRuleParameter_Required();

        EAttribute RULE_PARAMETER__MAX_MIN_INDICATOR = eINSTANCE.getRuleParameter_MaxMinIndicator();

        EAttribute RULE_PARAMETER__DEPENDS_ON = eINSTANCE.getRuleParameter_DependsOn();

        EAttribute RULE_PARAMETER__DIMENSION = eINSTANCE.getRuleParameter_Dimension();

        EAttribute RULE_PARAMETER__MIN_VALUE = eINSTANCE.getRuleParameter_MinValue();

        EAttribute RULE_PARAMETER__MAX_VALUE = eINSTANCE.getRuleParameter_MaxValue();

        EAttribute RULE_PARAMETER__RANGE_SPECS = eINSTANCE.getRuleParameter_RangeSpecs();

        EAttribute RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION = eINSTANCE
                .getRuleParameter_AllowMultipleSelection();

        EAttribute RULE_PARAMETER__EDITABLE = eINSTANCE.getRuleParameter_Editable();

        EAttribute RULE_PARAMETER__REGULAR_EXPRESSION = eINSTANCE.getRuleParameter_RegularExpression();

        EAttribute RULE_PARAMETER__ARRAY_TYPE = eINSTANCE.getRuleParameter_ArrayType();

        EClass CONSTRAINT_OBJECT_MODEL = eINSTANCE.getConstraintObjectModel();

        EAttribute CONSTRAINT_OBJECT_MODEL__NAME = eINSTANCE.getConstraintObjectModel_Name();

        EAttribute CONSTRAINT_OBJECT_MODEL__TYPE = eINSTANCE.getConstraintObjectModel_Type();

        EAttribute CONSTRAINT_OBJECT_MODEL__VALUE = eINSTANCE.getConstraintObjectModel_Value();

        EAttribute CONSTRAINT_OBJECT_MODEL__TABLE_NAME = eINSTANCE.getConstraintObjectModel_TableName();

        EClass OTHER_DATA_SOURCE = eINSTANCE.getOtherDataSource();

        EReference OTHER_DATA_SOURCE__DATA_SOURCES = eINSTANCE.getOtherDataSource_DataSources();

        EAttribute OTHER_DATA_SOURCE__DIRTY = eINSTANCE.getOtherDataSource_Dirty();

        EAttribute OTHER_DATA_SOURCE__NAME = eINSTANCE.getOtherDataSource_Name();

        EAttribute OTHER_DATA_SOURCE__PROJECT = eINSTANCE.getOtherDataSource_Project();

        EClass SELECTION_LIST = eINSTANCE.getSelectionList();

        EAttribute SELECTION_LIST__NAME = eINSTANCE.getSelectionList_Name();

        EAttribute SELECTION_LIST__DESCRIPTION = eINSTANCE.getSelectionList_Description();

        EAttribute SELECTION_LIST__SOURCE_TYPE = eINSTANCE.getSelectionList_SourceType();

        EAttribute SELECTION_LIST__DATA_SOURCE_NAME = eINSTANCE.getSelectionList_DataSourceName();

        EAttribute SELECTION_LIST__DATABASE_NAME = eINSTANCE.getSelectionList_DatabaseName();

        EAttribute SELECTION_LIST__TABLE_NAME = eINSTANCE.getSelectionList_TableName();

        EAttribute SELECTION_LIST__COLUMN_NAME = eINSTANCE.getSelectionList_ColumnName();

        EAttribute SELECTION_LIST__REGEX_EXPRESSION = eINSTANCE.getSelectionList_RegexExpression();

        EAttribute SELECTION_LIST__SERVER_IDENTIFIER = eINSTANCE.getSelectionList_ServerIdentifier();

        EAttribute SELECTION_LIST__VALID_DATA_TYPES = eINSTANCE.getSelectionList_ValidDataTypes();

        EAttribute SELECTION_LIST__PROJECT = eINSTANCE.getSelectionList_Project();

        /**
         * The last two constants hold EEnum objects; unlike the classes, no feature constants
         * follow them.
         */
        EEnum CONSTRAINT_TYPE = eINSTANCE.getConstraintType();

        EEnum SELECTION_LIST_SOURCE_TYPE = eINSTANCE.getSelectionListSourceType();

    }

}
