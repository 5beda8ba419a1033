/*
 * Builds and exposes the Ecore metamodel for the masker package: nine classes with their
 * attributes, references and operations, plus two enums, all under one slash-separated namespace
 * URI. The static init() is the entry point; it obtains or creates this package and the dt, task
 * and taskchain packages it links to, runs createPackageContents on all four before
 * initializePackageContents on any, then freezes this package. createPackageContents builds bare
 * EClass and EEnum objects and their features in a fixed order, and initializePackageContents then
 * names, types and bounds them. Each feature getter fetches by position from its class's feature
 * list, so the getters rely on that creation order and fail with a null class field if called
 * before creation.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.DtPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
import com.lanronia.change.dt.emf.model.shared.dt.task.impl.TaskPackageImpl;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainPackage;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.impl.TaskchainPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class MaskerPackageImpl extends EPackageImpl implements MaskerPackage
{
  /**
   * Each EClass and EEnum field below stays null until createPackageContents assigns it, and the
   * getters hand these objects out directly; initializePackageContents later fills in their names,
   * instance classes and features, so code holding one of them before init() finishes sees an
   * unnamed, featureless classifier.
   */
  private EClass publishedDataSourceEClass = null;

  private EClass publishedTableInfoEClass = null;

  private EClass maskingRuleEClass = null;

  private EClass columnMaskingRuleEClass = null;

  private EClass maskedColumnInfoEClass = null;

  private EClass ruleParameterEClass = null;

  private EClass constraintObjectModelEClass = null;

  private EClass otherDataSourceEClass = null;

  private EClass selectionListEClass = null;

  /**
   * The enum classifiers are created in the creation phase alongside the classes, even though
   * their literals are only added at the end of initialization, so that attribute types such as
   * SelectionList.sourceType can point at them while the classes are being initialized.
   */
  private EEnum constraintTypeEEnum = null;

  private EEnum selectionListSourceTypeEEnum = null;

  /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry org.eclipse.emf.ecore.EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   */
  private MaskerPackageImpl()
  {
    // Passes the namespace URI and the factory singleton to EPackageImpl, which, as the
    // constructor comment above states, registers this instance in the global package registry
    // under that URI; the constructor is private so that init() is the only way to build one, and
    // init() relies on that registry entry to find the package again.
    super("com/lanronia/change/dt/emf/model/shared/dt/masker", MaskerFactory.eINSTANCE);
  }

  /**
   * Static flag shared by every caller of init(): once set, later calls skip all building and just
   * look the package up in the registry; it is not synchronized, so two threads entering init()
   * for the first time at once are not guarded against each other.
   */
  private static boolean isInited = false;

  /**
   * Creates and initializes the <b>Package</b> for this model, and for
   * the packages upon which it depends.
   * <p>The packages are initialized in two steps: meta-model objects for
   * all of the packages are created before any are initialized, since one
   * package's meta-model objects may refer to those of another.
   * <p>Invocation of this method will not affect any packages that have
   * already been initialized.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static MaskerPackage init()
  {
    // On repeat calls this returns whatever the registry holds for the URI, cast to MaskerPackage;
    // the instance registered by the constructor on the first call is the one returned here.
    if (isInited) return (MaskerPackage)EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker");


    // Obtain or create package
    MaskerPackageImpl theMaskerPackage = (MaskerPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker") instanceof MaskerPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/masker") : new MaskerPackageImpl());

    // The flag is set before the dependent packages are obtained, so any re-entrant call to init()
    // made while they are being fetched or built returns the registry entry instead of
    // constructing a second masker package and looping.
    isInited = true;

    // Obtain dependent packages
    DtPackageImpl theDtPackage = (DtPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt") instanceof DtPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt") : DtPackage.eINSTANCE);
    // Each dependent package is taken from the registry when an implementation instance is already
    // there, otherwise from its eINSTANCE constant; the cast to the Impl type is needed because
    // createPackageContents and initializePackageContents are called on them below.
    TaskPackageImpl theTaskPackage = (TaskPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task") instanceof TaskPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/task") : TaskPackage.eINSTANCE);
    TaskchainPackageImpl theTaskchainPackage = (TaskchainPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain") instanceof TaskchainPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt/taskchain") : TaskchainPackage.eINSTANCE);

    // Create package meta-data objects
    theMaskerPackage.createPackageContents();
    // All four packages create their bare classifiers before any of them is initialized, because
    // initialization here refers to dt classifiers such as AbstractDataSource, TableInfo and
    // ColumnInfo, which must already exist; swapping these two phases would leave those
    // cross-package types null when features are typed.
    theDtPackage.createPackageContents();
    theTaskPackage.createPackageContents();
    theTaskchainPackage.createPackageContents();

    // Initialize created meta-data
    theMaskerPackage.initializePackageContents();
    // Each initializePackageContents call is guarded by its own per-instance flag, so a package
    // that was already initialized elsewhere is left as it is; the same holds for the create calls
    // above.
    theDtPackage.initializePackageContents();
    theTaskPackage.initializePackageContents();
    theTaskchainPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theMaskerPackage.freeze();

    // Only this package is frozen here; the frozen flag lets EMF skip change bookkeeping on the
    // metamodel, and the returned instance is the same object the constructor placed in the
    // registry.
    return theMaskerPackage;
  }

  public EClass getPublishedDataSource()
  {
    return publishedDataSourceEClass;
  }

  public EReference getPublishedDataSource_DataSource()
  {
    // Features are read by position, which equals their creation order in createPackageContents:
    // index 0 is the first feature created for PublishedDataSource, the dataSource reference, and
    // so on; reordering the create calls without matching these indexes would make the cast fail
    // or return the wrong feature.
    return (EReference)publishedDataSourceEClass.getEStructuralFeatures().get(0);
  }

  public EReference getPublishedDataSource_MTables()
  {
    // Index 1, the second feature created for this class, is the mTables containment list of
    // PublishedTableInfo entries.
    return (EReference)publishedDataSourceEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getPublishedDataSource_Name()
  {
    // From index 2 onward this class's features are attributes, so the cast switches to
    // EAttribute; a reference at one of these positions would throw ClassCastException here.
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getPublishedDataSource_Description()
  {
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getPublishedDataSource_SourceType()
  {
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getPublishedDataSource_Dirty()
  {
    // Index 5 is the boolean dirty attribute; dirty flags of the same kind exist on MaskingRule
    // and OtherDataSource, each at its own index within its class.
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getPublishedDataSource_Database()
  {
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(6);
  }

  public EAttribute getPublishedDataSource_ServerIdentifier()
  {
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(7);
  }

  public EAttribute getPublishedDataSource_Version()
  {
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(8);
  }

  public EAttribute getPublishedDataSource_IsImported()
  {
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(9);
  }

  public EAttribute getPublishedDataSource_Project()
  {
    // Index 10 is the eleventh and last feature created for PublishedDataSource, the transient and
    // derived project attribute.
    return (EAttribute)publishedDataSourceEClass.getEStructuralFeatures().get(10);
  }

  public EClass getPublishedTableInfo()
  {
    return publishedTableInfoEClass;
  }

  public EReference getPublishedTableInfo_MColumns()
  {
    // PublishedTableInfo creates its three references first and its two attributes last, which is
    // why indexes 0 to 2 are EReference casts and 3 and 4 are EAttribute casts.
    return (EReference)publishedTableInfoEClass.getEStructuralFeatures().get(0);
  }

  public EReference getPublishedTableInfo_MConstraints()
  {
    return (EReference)publishedTableInfoEClass.getEStructuralFeatures().get(1);
  }

  public EReference getPublishedTableInfo_MTable()
  {
    // Index 2 is the single required table entry, typed from the dt package's TableInfo classifier
    // during initialization.
    return (EReference)publishedTableInfoEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getPublishedTableInfo_WhereClause()
  {
    return (EAttribute)publishedTableInfoEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getPublishedTableInfo_Published()
  {
    return (EAttribute)publishedTableInfoEClass.getEStructuralFeatures().get(4);
  }

  public EClass getMaskingRule()
  {
    // Returns the classifier that describes masking rules, which own their RuleParameter list
    // through the parameters reference.
    return maskingRuleEClass;
  }

  public EAttribute getMaskingRule_Name()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getMaskingRule_Description()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getMaskingRule_ValidOptions()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getMaskingRule_ValidDataTypes()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(3);
  }

  public EReference getMaskingRule_Parameters()
  {
    // MaskingRule is the one class here whose reference sits between attributes: it was created
    // fifth, so it is fetched at index 4 and cast to EReference, while its neighbours at 3 and 5
    // are attributes.
    return (EReference)maskingRuleEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getMaskingRule_Dirty()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getMaskingRule_DisplayName()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(6);
  }

  public EAttribute getMaskingRule_TransformerClassName()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(7);
  }

  public EAttribute getMaskingRule_MethodToCall()
  {
    return (EAttribute)maskingRuleEClass.getEStructuralFeatures().get(8);
  }

  public EClass getColumnMaskingRule()
  {
    return columnMaskingRuleEClass;
  }

  public EAttribute getColumnMaskingRule_MSelectedOptions()
  {
    // ColumnMaskingRule has only attributes; indexes 0 and 1 are multi-valued string lists and
    // index 2 is a single string naming the masking rule.
    return (EAttribute)columnMaskingRuleEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getColumnMaskingRule_MParameterValues()
  {
    return (EAttribute)columnMaskingRuleEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getColumnMaskingRule_MaskingRuleName()
  {
    return (EAttribute)columnMaskingRuleEClass.getEStructuralFeatures().get(2);
  }

  public EClass getMaskedColumnInfo()
  {
    return maskedColumnInfoEClass;
  }

  public EReference getMaskedColumnInfo_MColumn()
  {
    // MaskedColumnInfo holds two references: index 0 to a dt ColumnInfo and index 1 to at most one
    // ColumnMaskingRule.
    return (EReference)maskedColumnInfoEClass.getEStructuralFeatures().get(0);
  }

  public EReference getMaskedColumnInfo_MMaskingRules()
  {
    return (EReference)maskedColumnInfoEClass.getEStructuralFeatures().get(1);
  }

  public EClass getRuleParameter()
  {
    return ruleParameterEClass;
  }

  public EAttribute getRuleParameter_LblToUse()
  {
    // RuleParameter has fifteen attributes, indexes 0 to 14, all created in one block, so each
    // getter below maps one to one to a create call in that block.
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getRuleParameter_ParameterType()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getRuleParameter_DefaultValue()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getRuleParameter_ColumnType()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getRuleParameter_Required()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getRuleParameter_MaxMinIndicator()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getRuleParameter_DependsOn()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(6);
  }

  public EAttribute getRuleParameter_Dimension()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(7);
  }

  public EAttribute getRuleParameter_MinValue()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(8);
  }

  public EAttribute getRuleParameter_MaxValue()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(9);
  }

  public EAttribute getRuleParameter_RangeSpecs()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(10);
  }

  public EAttribute getRuleParameter_AllowMultipleSelection()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(11);
  }

  public EAttribute getRuleParameter_Editable()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(12);
  }

  public EAttribute getRuleParameter_RegularExpression()
  {
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(13);
  }

  public EAttribute getRuleParameter_ArrayType()
  {
    // Index 14, the last of the fifteen, is the boolean arrayType attribute created as the final
    // RuleParameter feature.
    return (EAttribute)ruleParameterEClass.getEStructuralFeatures().get(14);
  }

  public EClass getConstraintObjectModel()
  {
    return constraintObjectModelEClass;
  }

  public EAttribute getConstraintObjectModel_Name()
  {
    // ConstraintObjectModel keeps its constraint type as a plain string attribute at index 1, not
    // as the ConstraintType enum declared in this package.
    return (EAttribute)constraintObjectModelEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getConstraintObjectModel_Type()
  {
    return (EAttribute)constraintObjectModelEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getConstraintObjectModel_Value()
  {
    return (EAttribute)constraintObjectModelEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getConstraintObjectModel_TableName()
  {
    return (EAttribute)constraintObjectModelEClass.getEStructuralFeatures().get(3);
  }

  public EClass getOtherDataSource()
  {
    return otherDataSourceEClass;
  }

  public EReference getOtherDataSource_DataSources()
  {
    // Index 0 is a containment list typed from the dt package's IDataSource classifier; the three
    // attributes follow at indexes 1 to 3.
    return (EReference)otherDataSourceEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getOtherDataSource_Dirty()
  {
    return (EAttribute)otherDataSourceEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getOtherDataSource_Name()
  {
    return (EAttribute)otherDataSourceEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getOtherDataSource_Project()
  {
    return (EAttribute)otherDataSourceEClass.getEStructuralFeatures().get(3);
  }

  public EClass getSelectionList()
  {
    return selectionListEClass;
  }

  public EAttribute getSelectionList_Name()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getSelectionList_Description()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getSelectionList_SourceType()
  {
    // Index 2 is the only attribute in this package typed with a local enum,
    // SelectionListSourceType, rather than a string or boolean.
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getSelectionList_DataSourceName()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getSelectionList_DatabaseName()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getSelectionList_TableName()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getSelectionList_ColumnName()
  {
    // Index 6, columnName, is a multi-valued string list, unlike the single-valued name attributes
    // around it.
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(6);
  }

  public EAttribute getSelectionList_RegexExpression()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(7);
  }

  public EAttribute getSelectionList_ServerIdentifier()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(8);
  }

  public EAttribute getSelectionList_ValidDataTypes()
  {
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(9);
  }

  public EAttribute getSelectionList_Project()
  {
    // Index 10 is the eleventh and last SelectionList feature, the transient and derived project
    // attribute.
    return (EAttribute)selectionListEClass.getEStructuralFeatures().get(10);
  }

  public EEnum getConstraintType()
  {
    // Both enum getters return the objects built in createPackageContents; their literals are only
    // present after initializePackageContents has run.
    return constraintTypeEEnum;
  }

  public EEnum getSelectionListSourceType()
  {
    return selectionListSourceTypeEEnum;
  }

  public MaskerFactory getMaskerFactory()
  {
    // The factory instance is the MaskerFactory.eINSTANCE passed to the constructor, so this cast
    // holds for packages built through init().
    return (MaskerFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard, so repeated calls on the same package object do not create a duplicate set
   * of classifiers.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents()
  {
    // Classifier IDs and feature IDs come from the MaskerPackage constants; each create call
    // appends to the package's or class's list, so the order of these calls fixes the indexes the
    // getters above use.
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    publishedDataSourceEClass = createEClass(PUBLISHED_DATA_SOURCE);
    // References and attributes are interleaved in creation order; changing their relative order
    // shifts every index read by the matching getters.
    createEReference(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__DATA_SOURCE);
    createEReference(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__MTABLES);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__NAME);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__DESCRIPTION);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__SOURCE_TYPE);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__DIRTY);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__DATABASE);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__VERSION);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__IS_IMPORTED);
    createEAttribute(publishedDataSourceEClass, PUBLISHED_DATA_SOURCE__PROJECT);

    // PublishedTableInfo gets its three references first, then the where clause and published
    // attributes, giving indexes 0 to 4.
    publishedTableInfoEClass = createEClass(PUBLISHED_TABLE_INFO);
    createEReference(publishedTableInfoEClass, PUBLISHED_TABLE_INFO__MCOLUMNS);
    createEReference(publishedTableInfoEClass, PUBLISHED_TABLE_INFO__MCONSTRAINTS);
    createEReference(publishedTableInfoEClass, PUBLISHED_TABLE_INFO__MTABLE);
    createEAttribute(publishedTableInfoEClass, PUBLISHED_TABLE_INFO__WHERE_CLAUSE);
    createEAttribute(publishedTableInfoEClass, PUBLISHED_TABLE_INFO__PUBLISHED);

    maskingRuleEClass = createEClass(MASKING_RULE);
    createEAttribute(maskingRuleEClass, MASKING_RULE__NAME);
    createEAttribute(maskingRuleEClass, MASKING_RULE__DESCRIPTION);
    createEAttribute(maskingRuleEClass, MASKING_RULE__VALID_OPTIONS);
    createEAttribute(maskingRuleEClass, MASKING_RULE__VALID_DATA_TYPES);
    // The parameters reference is created in fifth position, matching the index 4 read by
    // getMaskingRule_Parameters.
    createEReference(maskingRuleEClass, MASKING_RULE__PARAMETERS);
    createEAttribute(maskingRuleEClass, MASKING_RULE__DIRTY);
    createEAttribute(maskingRuleEClass, MASKING_RULE__DISPLAY_NAME);
    createEAttribute(maskingRuleEClass, MASKING_RULE__TRANSFORMER_CLASS_NAME);
    createEAttribute(maskingRuleEClass, MASKING_RULE__METHOD_TO_CALL);

    // ColumnMaskingRule gets three attributes, read back at indexes 0, 1 and 2.
    columnMaskingRuleEClass = createEClass(COLUMN_MASKING_RULE);
    createEAttribute(columnMaskingRuleEClass, COLUMN_MASKING_RULE__MSELECTED_OPTIONS);
    createEAttribute(columnMaskingRuleEClass, COLUMN_MASKING_RULE__MPARAMETER_VALUES);
    createEAttribute(columnMaskingRuleEClass, COLUMN_MASKING_RULE__MASKING_RULE_NAME);

    // MaskedColumnInfo is given only two references and no attributes; its isMasked operation is
    // added during initialization, not here.
    maskedColumnInfoEClass = createEClass(MASKED_COLUMN_INFO);
    createEReference(maskedColumnInfoEClass, MASKED_COLUMN_INFO__MCOLUMN);
    createEReference(maskedColumnInfoEClass, MASKED_COLUMN_INFO__MMASKING_RULES);

    // RuleParameter is the largest class here with fifteen attributes, created in the order the
    // getters index them, from 0 for lblToUse to 14 for arrayType.
    ruleParameterEClass = createEClass(RULE_PARAMETER);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__LBL_TO_USE);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__PARAMETER_TYPE);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__DEFAULT_VALUE);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__COLUMN_TYPE);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__REQUIRED);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__MAX_MIN_INDICATOR);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__DEPENDS_ON);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__DIMENSION);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__MIN_VALUE);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__MAX_VALUE);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__RANGE_SPECS);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__EDITABLE);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__REGULAR_EXPRESSION);
    createEAttribute(ruleParameterEClass, RULE_PARAMETER__ARRAY_TYPE);

    // ConstraintObjectModel gets four string attributes; none of them is typed with
    // ConstraintType.
    constraintObjectModelEClass = createEClass(CONSTRAINT_OBJECT_MODEL);
    createEAttribute(constraintObjectModelEClass, CONSTRAINT_OBJECT_MODEL__NAME);
    createEAttribute(constraintObjectModelEClass, CONSTRAINT_OBJECT_MODEL__TYPE);
    createEAttribute(constraintObjectModelEClass, CONSTRAINT_OBJECT_MODEL__VALUE);
    createEAttribute(constraintObjectModelEClass, CONSTRAINT_OBJECT_MODEL__TABLE_NAME);

    // OtherDataSource starts with its dataSources reference at index 0, followed by dirty, name
    // and project.
    otherDataSourceEClass = createEClass(OTHER_DATA_SOURCE);
    createEReference(otherDataSourceEClass, OTHER_DATA_SOURCE__DATA_SOURCES);
    createEAttribute(otherDataSourceEClass, OTHER_DATA_SOURCE__DIRTY);
    createEAttribute(otherDataSourceEClass, OTHER_DATA_SOURCE__NAME);
    createEAttribute(otherDataSourceEClass, OTHER_DATA_SOURCE__PROJECT);

    // SelectionList gets eleven attributes, indexes 0 to 10; sourceType at index 2 will be typed
    // with the enum created just below.
    selectionListEClass = createEClass(SELECTION_LIST);
    createEAttribute(selectionListEClass, SELECTION_LIST__NAME);
    createEAttribute(selectionListEClass, SELECTION_LIST__DESCRIPTION);
    createEAttribute(selectionListEClass, SELECTION_LIST__SOURCE_TYPE);
    createEAttribute(selectionListEClass, SELECTION_LIST__DATA_SOURCE_NAME);
    createEAttribute(selectionListEClass, SELECTION_LIST__DATABASE_NAME);
    createEAttribute(selectionListEClass, SELECTION_LIST__TABLE_NAME);
    createEAttribute(selectionListEClass, SELECTION_LIST__COLUMN_NAME);
    createEAttribute(selectionListEClass, SELECTION_LIST__REGEX_EXPRESSION);
    createEAttribute(selectionListEClass, SELECTION_LIST__SERVER_IDENTIFIER);
    createEAttribute(selectionListEClass, SELECTION_LIST__VALID_DATA_TYPES);
    createEAttribute(selectionListEClass, SELECTION_LIST__PROJECT);

    // Create enums
    constraintTypeEEnum = createEEnum(CONSTRAINT_TYPE);
    // Enums are created only as empty shells here; their names and literals are added at the end
    // of initializePackageContents.
    selectionListSourceTypeEEnum = createEEnum(SELECTION_LIST_SOURCE_TYPE);
  }

  /**
   * Separate guard from isCreated, so creation and initialization each run at most once per
   * instance and can be run in two phases by init().
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents()
  {
    // Must run after createPackageContents on this package and on the dt package, since the calls
    // below fetch features by index and type them with dt classifiers; run earlier, the getters
    // would fail on null class fields.
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("masker");
    // The namespace prefix is the short name used for this package in serialized documents, while
    // the URI set next is the key the package is registered and looked up under.
    setNsPrefix("dt");
    // The URI matches the one given to the constructor and looked up in init(), so registry
    // lookups and serialized documents resolve to this package.
    setNsURI("com/lanronia/change/dt/emf/model/shared/dt/masker");

    // Obtain other dependent packages
    DtPackage theDtPackage = (DtPackage)EPackage.Registry.INSTANCE.getEPackage("com/lanronia/change/dt/emf/model/shared/dt");

    // Initialize classes and features; add operations and parameters
    initEClass(publishedDataSourceEClass, PublishedDataSource.class, "PublishedDataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Multiplicity 1..1 with IS_COMPOSITE makes dataSource a required single contained child; EMF
    // lets an object have only one container, so setting a data source owned elsewhere moves it
    // here. Its type, AbstractDataSource, comes from the dt package obtained from the registry
    // just above.
    initEReference(getPublishedDataSource_DataSource(), theDtPackage.getAbstractDataSource(), null, "dataSource", null, 1, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Lower bound 0 and upper bound -1 mean an unbounded, ordered containment list; for example, a
    // source may hold zero, one or any number of PublishedTableInfo entries, each owned by this
    // source.
    initEReference(getPublishedDataSource_MTables(), this.getPublishedTableInfo(), null, "mTables", null, 0, -1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Single-valued optional string with no default, so an unset name reads as null rather than an
    // empty string.
    initEAttribute(getPublishedDataSource_Name(), ecorePackage.getEString(), "name", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedDataSource_Description(), ecorePackage.getEString(), "description", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedDataSource_SourceType(), ecorePackage.getEString(), "sourceType", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Boolean attribute with no default literal, so it starts at the primitive default of false.
    initEAttribute(getPublishedDataSource_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedDataSource_Database(), ecorePackage.getEString(), "database", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedDataSource_ServerIdentifier(), ecorePackage.getEString(), "serverIdentifier", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedDataSource_Version(), ecorePackage.getEString(), "version", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedDataSource_IsImported(), ecorePackage.getEBoolean(), "isImported", null, 0, 1, PublishedDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // IS_TRANSIENT keeps project out of serialized documents and IS_DERIVED marks it as computed
    // rather than stored; unlike the project attributes on OtherDataSource and SelectionList, its
    // default literal is an empty string instead of null.
    initEAttribute(getPublishedDataSource_Project(), ecorePackage.getEString(), "project", "", 0, 1, PublishedDataSource.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    // Declares an operation in the metamodel only, returning an unbounded list of dt
    // PropertiesObject; the metamodel records the signature, and its body lives with the class
    // that implements PublishedDataSource.
    addEOperation(publishedDataSourceEClass, theDtPackage.getPropertiesObject(), "getProperties", 0, -1, IS_UNIQUE, IS_ORDERED);

    // A null return type declares setProperties as returning nothing; the returned EOperation is
    // kept so the parameter can be attached to it on the next line.
    EOperation op = addEOperation(publishedDataSourceEClass, null, "setProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
    // The props parameter is an unbounded list of dt PropertiesObject, the same type getProperties
    // returns.
    addEParameter(op, theDtPackage.getPropertiesObject(), "props", 0, -1, IS_UNIQUE, IS_ORDERED);

    initEClass(publishedTableInfoEClass, PublishedTableInfo.class, "PublishedTableInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Columns are contained MaskedColumnInfo children typed from this package, so this line needs
    // maskedColumnInfoEClass to exist already, which createPackageContents guarantees.
    initEReference(getPublishedTableInfo_MColumns(), this.getMaskedColumnInfo(), null, "mColumns", null, 0, -1, PublishedTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getPublishedTableInfo_MConstraints(), this.getConstraintObjectModel(), null, "mConstraints", null, 0, -1, PublishedTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // mTable is a required 1..1 contained dt TableInfo; a PublishedTableInfo missing it fails the
    // lower bound during EMF validation.
    initEReference(getPublishedTableInfo_MTable(), theDtPackage.getTableInfo(), null, "mTable", null, 1, 1, PublishedTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedTableInfo_WhereClause(), ecorePackage.getEString(), "whereClause", null, 0, 1, PublishedTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPublishedTableInfo_Published(), ecorePackage.getEBoolean(), "published", null, 0, 1, PublishedTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Declares a boolean isMasked operation with no parameters; MaskedColumnInfo declares one with
    // the same name and type further below.
    addEOperation(publishedTableInfoEClass, ecorePackage.getEBoolean(), "isMasked", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(maskingRuleEClass, MaskingRule.class, "MaskingRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMaskingRule_Name(), ecorePackage.getEString(), "name", null, 0, 1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaskingRule_Description(), ecorePackage.getEString(), "description", null, 0, 1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // validOptions and validDataTypes are unbounded, unique, ordered string lists, so adding a
    // string already present is rejected by the list.
    initEAttribute(getMaskingRule_ValidOptions(), ecorePackage.getEString(), "validOptions", null, 0, -1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaskingRule_ValidDataTypes(), ecorePackage.getEString(), "validDataTypes", null, 0, -1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Parameters are contained RuleParameter children, so removing a rule from its container also
    // detaches its parameters from the resource along with it.
    initEReference(getMaskingRule_Parameters(), this.getRuleParameter(), null, "parameters", null, 0, -1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaskingRule_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 0, 1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaskingRule_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaskingRule_TransformerClassName(), ecorePackage.getEString(), "transformerClassName", null, 0, 1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMaskingRule_MethodToCall(), ecorePackage.getEString(), "methodToCall", null, 0, 1, MaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(columnMaskingRuleEClass, ColumnMaskingRule.class, "ColumnMaskingRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Both value lists are unique and ordered: for example, adding "A", then "B", then "A" again
    // leaves the list as A, B, because the second "A" is refused.
    initEAttribute(getColumnMaskingRule_MSelectedOptions(), ecorePackage.getEString(), "mSelectedOptions", null, 0, -1, ColumnMaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getColumnMaskingRule_MParameterValues(), ecorePackage.getEString(), "mParameterValues", null, 0, -1, ColumnMaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getColumnMaskingRule_MaskingRuleName(), ecorePackage.getEString(), "maskingRuleName", null, 0, 1, ColumnMaskingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(maskedColumnInfoEClass, MaskedColumnInfo.class, "MaskedColumnInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Both references are 0..1 containments, so a column info may exist without a column and
    // without a rule.
    initEReference(getMaskedColumnInfo_MColumn(), theDtPackage.getColumnInfo(), null, "mColumn", null, 0, 1, MaskedColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Upper bound 1 makes mMaskingRules a single-valued reference holding at most one
    // ColumnMaskingRule, not a list.
    initEReference(getMaskedColumnInfo_MMaskingRules(), this.getColumnMaskingRule(), null, "mMaskingRules", null, 0, 1, MaskedColumnInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Declares the operation signature only; the boolean result comes from the class that
    // implements MaskedColumnInfo.
    addEOperation(maskedColumnInfoEClass, ecorePackage.getEBoolean(), "isMasked", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(ruleParameterEClass, RuleParameter.class, "RuleParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRuleParameter_LblToUse(), ecorePackage.getEString(), "lblToUse", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_ParameterType(), ecorePackage.getEString(), "parameterType", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // columnType is typed as boolean here, like rangeSpecs, editable, regularExpression and
    // arrayType further on, while minValue, maxValue and dimension are strings.
    initEAttribute(getRuleParameter_ColumnType(), ecorePackage.getEBoolean(), "columnType", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_Required(), ecorePackage.getEBoolean(), "required", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_MaxMinIndicator(), ecorePackage.getEString(), "maxMinIndicator", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_DependsOn(), ecorePackage.getEString(), "dependsOn", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_Dimension(), ecorePackage.getEString(), "dimension", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Minimum and maximum values are stored as strings, so any numeric comparison against them
    // requires parsing by the code that reads them.
    initEAttribute(getRuleParameter_MinValue(), ecorePackage.getEString(), "minValue", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_MaxValue(), ecorePackage.getEString(), "maxValue", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_RangeSpecs(), ecorePackage.getEBoolean(), "rangeSpecs", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_AllowMultipleSelection(), ecorePackage.getEBoolean(), "allowMultipleSelection", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_Editable(), ecorePackage.getEBoolean(), "editable", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_RegularExpression(), ecorePackage.getEBoolean(), "regularExpression", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuleParameter_ArrayType(), ecorePackage.getEBoolean(), "arrayType", null, 0, 1, RuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(constraintObjectModelEClass, ConstraintObjectModel.class, "ConstraintObjectModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getConstraintObjectModel_Name(), ecorePackage.getEString(), "name", null, 0, 1, ConstraintObjectModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The constraint type is held as free text; nothing in this metamodel ties it to the
    // ConstraintType literals added at the end of this method.
    initEAttribute(getConstraintObjectModel_Type(), ecorePackage.getEString(), "type", null, 0, 1, ConstraintObjectModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConstraintObjectModel_Value(), ecorePackage.getEString(), "value", null, 0, 1, ConstraintObjectModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getConstraintObjectModel_TableName(), ecorePackage.getEString(), "tableName", null, 0, 1, ConstraintObjectModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(otherDataSourceEClass, OtherDataSource.class, "OtherDataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // dataSources is an unbounded containment list typed with dt IDataSource, so the entries are
    // owned by this OtherDataSource.
    initEReference(getOtherDataSource_DataSources(), theDtPackage.getIDataSource(), null, "dataSources", null, 0, -1, OtherDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOtherDataSource_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 0, 1, OtherDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOtherDataSource_Name(), ecorePackage.getEString(), "name", null, 0, 1, OtherDataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Transient and derived like PublishedDataSource.project, but with a null default instead of
    // an empty string.
    initEAttribute(getOtherDataSource_Project(), ecorePackage.getEString(), "project", null, 0, 1, OtherDataSource.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    initEClass(selectionListEClass, SelectionList.class, "SelectionList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSelectionList_Name(), ecorePackage.getEString(), "name", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectionList_Description(), ecorePackage.getEString(), "description", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Typed with this package's SelectionListSourceType enum, which was created in
    // createPackageContents but gets its literals only at the end of this method; that order is
    // allowed because the type link needs only the EEnum object.
    initEAttribute(getSelectionList_SourceType(), this.getSelectionListSourceType(), "sourceType", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectionList_DataSourceName(), ecorePackage.getEString(), "dataSourceName", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectionList_DatabaseName(), ecorePackage.getEString(), "databaseName", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectionList_TableName(), ecorePackage.getEString(), "tableName", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // columnName is multi-valued (0..-1), so a selection list can name several columns of the one
    // table given by tableName.
    initEAttribute(getSelectionList_ColumnName(), ecorePackage.getEString(), "columnName", null, 0, -1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectionList_RegexExpression(), ecorePackage.getEString(), "regexExpression", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectionList_ServerIdentifier(), ecorePackage.getEString(), "serverIdentifier", null, 0, 1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectionList_ValidDataTypes(), ecorePackage.getEString(), "validDataTypes", null, 0, -1, SelectionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Transient and derived, so project is left out of serialized documents, with a null default.
    initEAttribute(getSelectionList_Project(), ecorePackage.getEString(), "project", null, 0, 1, SelectionList.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(constraintTypeEEnum, ConstraintType.class, "ConstraintType");
    // Literals are appended in call order, which fixes their order in the EEnum's literal list;
    // each literal's name and value come from the ConstraintType constant.
    addEEnumLiteral(constraintTypeEEnum, ConstraintType.FKEY);
    addEEnumLiteral(constraintTypeEEnum, ConstraintType.PKEY);
    addEEnumLiteral(constraintTypeEEnum, ConstraintType.UKEY);
    addEEnumLiteral(constraintTypeEEnum, ConstraintType.CHECK);
    addEEnumLiteral(constraintTypeEEnum, ConstraintType.USERKEY);

    initEEnum(selectionListSourceTypeEEnum, SelectionListSourceType.class, "SelectionListSourceType");
    // Four literals for the selection list source type, added in the order JDBC_SOURCE, FF_SOURCE,
    // REGEX_SOURCE, XML_SOURCE; this is the last step of initialization before init() freezes the
    // package.
    addEEnumLiteral(selectionListSourceTypeEEnum, SelectionListSourceType.JDBC_SOURCE);
    addEEnumLiteral(selectionListSourceTypeEEnum, SelectionListSourceType.FF_SOURCE);
    addEEnumLiteral(selectionListSourceTypeEEnum, SelectionListSourceType.REGEX_SOURCE);
    addEEnumLiteral(selectionListSourceTypeEEnum, SelectionListSourceType.XML_SOURCE);
  }

} //MaskerPackageImpl
