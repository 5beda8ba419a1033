/*
 * Builds and registers the Ecore metamodel for refinement trees: a RefinementNode class with seven
 * features, a RefinementModel class that holds three node trees, a generic ITreeNode interface, an
 * enum and a serializable data type. init() is the entry point. It fetches or creates the
 * singleton and loads the packages this one refers to. It then runs createPackageContents on every
 * interdependent package before initializePackageContents on any of them, and finally freezes this
 * package. The feature getters read structural features by position, so they depend on the
 * creation order in createPackageContents, and the cached classifier fields stay null until that
 * method has run.
 */
package com.lanronia.change.schema.emf.jobs.model.newrefinements.impl;

import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchivePackageImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;
import com.lanronia.change.schema.emf.jobs.model.migration.impl.SchemaMigrationPackageImpl;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsPackageImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.RepositoryPackage;
import com.lanronia.dbobject.generic.GenericPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class NewrefinementsPackageImpl extends EPackageImpl implements
		NewrefinementsPackage {
	/**
	 * Cached classifier, filled by createPackageContents and completed by
	 * initializePackageContents; until then this field and its getter hold null.
	 */
	private EClass refinementNodeEClass = null;

	private EClass refinementModelEClass = null;

	/**
	 * Classifier for the ITreeNode interface; initializePackageContents gives it the type
	 * parameter T and makes it the generic supertype of RefinementNode.
	 */
	private EClass iTreeNodeEClass = null;

	private EEnum enumRefinementNodeTypeEEnum = null;

	/**
	 * Data type whose values are EnumTreeNodeScope objects, declared serializable in
	 * initializePackageContents.
	 */
	private EDataType enumTreeNodeScopeEDataType = null;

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
	 * @see com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage#eNS_URI
	 * @see #init()
	 */
	private NewrefinementsPackageImpl() {
		// Passing the namespace URI and factory to the EPackageImpl constructor registers the new
		// instance in the global package registry under eNS_URI, which is why init() can find it
		// there on later calls.
		super(eNS_URI, NewrefinementsFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(); once true, init() only returns whatever the
	 * registry holds for eNS_URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static NewrefinementsPackage init() {
		// Later calls build nothing again and just hand back the registry entry for this namespace
		// URI.
		if (isInited) return (NewrefinementsPackage) EPackage.Registry.INSTANCE.getEPackage(NewrefinementsPackage.eNS_URI);

		// Obtain or create and register package
		NewrefinementsPackageImpl theNewrefinementsPackage = (NewrefinementsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(NewrefinementsPackage.eNS_URI) instanceof NewrefinementsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(NewrefinementsPackage.eNS_URI)
				: new NewrefinementsPackageImpl());

		// Set before any other package is touched, so a nested call to init() reached while those
		// packages load returns the registry entry instead of starting a second build of this
		// package.
		isInited = true;

		// Initialize simple dependencies
		MappingPackage.eINSTANCE.eClass();
		// Like the line above, touching eINSTANCE and calling eClass() forces a package that this
		// one only refers to, and does not build jointly, to load and register itself.
		RepositoryPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		SchemaMigrationPackageImpl theSchemaMigrationPackage = (SchemaMigrationPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(SchemaMigrationPackage.eNS_URI) instanceof SchemaMigrationPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaMigrationPackage.eNS_URI)
				: SchemaMigrationPackage.eINSTANCE);
		// As with the migration package above, each interdependent package is reused from the
		// registry when an Impl instance is already there, otherwise taken from its eINSTANCE; the
		// cast expects that instance to be the Impl class.
		RefinementsPackageImpl theRefinementsPackage = (RefinementsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(RefinementsPackage.eNS_URI) instanceof RefinementsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(RefinementsPackage.eNS_URI)
				: RefinementsPackage.eINSTANCE);
		SchemaComparisonPackageImpl theSchemaComparisonPackage = (SchemaComparisonPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonPackage.eNS_URI) instanceof SchemaComparisonPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonPackage.eNS_URI)
				: SchemaComparisonPackage.eINSTANCE);
		SchemaComparisonResultsPackageImpl theSchemaComparisonResultsPackage = (SchemaComparisonResultsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonResultsPackage.eNS_URI) instanceof SchemaComparisonResultsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaComparisonResultsPackage.eNS_URI)
				: SchemaComparisonResultsPackage.eINSTANCE);
		SchemaArchivePackageImpl theSchemaArchivePackage = (SchemaArchivePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchivePackage.eNS_URI) instanceof SchemaArchivePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchivePackage.eNS_URI)
				: SchemaArchivePackage.eINSTANCE);
		SchemaArchiveResultsPackageImpl theSchemaArchiveResultsPackage = (SchemaArchiveResultsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchiveResultsPackage.eNS_URI) instanceof SchemaArchiveResultsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(SchemaArchiveResultsPackage.eNS_URI)
				: SchemaArchiveResultsPackage.eINSTANCE);
		ErrorsPackageImpl theErrorsPackage = (ErrorsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(ErrorsPackage.eNS_URI) instanceof ErrorsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(ErrorsPackage.eNS_URI) : ErrorsPackage.eINSTANCE);

		// Create package meta-data objects
		theNewrefinementsPackage.createPackageContents();
		// Every package creates its classifiers before any of them is initialized, because the
		// initialize step links features to types in other packages, and those type objects must
		// already exist.
		theSchemaMigrationPackage.createPackageContents();
		theRefinementsPackage.createPackageContents();
		theSchemaComparisonPackage.createPackageContents();
		theSchemaComparisonResultsPackage.createPackageContents();
		theSchemaArchivePackage.createPackageContents();
		theSchemaArchiveResultsPackage.createPackageContents();
		theErrorsPackage.createPackageContents();

		// Initialize created meta-data
		theNewrefinementsPackage.initializePackageContents();
		// Initialization follows the same package order as the create phase; for this package the
		// isInitialized guard makes a repeated call do nothing.
		theSchemaMigrationPackage.initializePackageContents();
		theRefinementsPackage.initializePackageContents();
		theSchemaComparisonPackage.initializePackageContents();
		theSchemaComparisonResultsPackage.initializePackageContents();
		theSchemaArchivePackage.initializePackageContents();
		theSchemaArchiveResultsPackage.initializePackageContents();
		theErrorsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theNewrefinementsPackage.freeze();

		// Only this package is frozen by this method; the other packages created and initialized
		// above are not frozen here.
		return theNewrefinementsPackage;
	}

	public EClass getRefinementNode() {
		return refinementNodeEClass;
	}

	public EReference getRefinementNode_ObjectIdentifier() {
		// Index 0 matches the first createEReference call for REFINEMENT_NODE in
		// createPackageContents; the indexes 0 to 6 in these getters must follow that creation
		// order, or each getter casts and returns the wrong feature.
		return (EReference) refinementNodeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRefinementNode_Type() {
		return (EAttribute) refinementNodeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRefinementNode_Scope() {
		return (EAttribute) refinementNodeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRefinementNode_Visible() {
		return (EAttribute) refinementNodeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRefinementNode_Populated() {
		return (EAttribute) refinementNodeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRefinementNode_Parent() {
		// parent is declared with no opposite in initializePackageContents, so the metamodel does
		// not tie it to the children list.
		return (EReference) refinementNodeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRefinementNode_Children() {
		return (EReference) refinementNodeEClass.getEStructuralFeatures().get(6);
	}

	public EClass getRefinementModel() {
		return refinementModelEClass;
	}

	public EReference getRefinementModel_OwnerTree() {
		// Indexes 0 to 2 follow the three createEReference calls for REFINEMENT_MODEL in
		// createPackageContents.
		return (EReference) refinementModelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRefinementModel_TypeTree() {
		return (EReference) refinementModelEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRefinementModel_InstanceTree() {
		return (EReference) refinementModelEClass.getEStructuralFeatures().get(2);
	}

	public EClass getITreeNode() {
		// ITreeNode has no structural features of its own, so only the classifier is exposed.
		return iTreeNodeEClass;
	}

	public EEnum getEnumRefinementNodeType() {
		return enumRefinementNodeTypeEEnum;
	}

	public EDataType getEnumTreeNodeScope() {
		return enumTreeNodeScopeEDataType;
	}

	public NewrefinementsFactory getNewrefinementsFactory() {
		// The factory was given to the constructor, so this cast holds for any instance built by
		// init().
		return (NewrefinementsFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before anything is created, so a second or re-entrant call returns at
		// once instead of adding duplicate classifiers and features.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		refinementNodeEClass = createEClass(REFINEMENT_NODE);
		createEReference(refinementNodeEClass, REFINEMENT_NODE__OBJECT_IDENTIFIER);
		createEAttribute(refinementNodeEClass, REFINEMENT_NODE__TYPE);
		createEAttribute(refinementNodeEClass, REFINEMENT_NODE__SCOPE);
		createEAttribute(refinementNodeEClass, REFINEMENT_NODE__VISIBLE);
		createEAttribute(refinementNodeEClass, REFINEMENT_NODE__POPULATED);
		createEReference(refinementNodeEClass, REFINEMENT_NODE__PARENT);
		createEReference(refinementNodeEClass, REFINEMENT_NODE__CHILDREN);

		refinementModelEClass = createEClass(REFINEMENT_MODEL);
		createEReference(refinementModelEClass, REFINEMENT_MODEL__OWNER_TREE);
		createEReference(refinementModelEClass, REFINEMENT_MODEL__TYPE_TREE);
		createEReference(refinementModelEClass, REFINEMENT_MODEL__INSTANCE_TREE);

		// ITreeNode is created as an empty class here; its type parameter and its abstract and
		// interface flags are added in initializePackageContents.
		iTreeNodeEClass = createEClass(ITREE_NODE);

		// Create enums
		enumRefinementNodeTypeEEnum = createEEnum(ENUM_REFINEMENT_NODE_TYPE);

		// Create data types
		enumTreeNodeScopeEDataType = createEDataType(ENUM_TREE_NODE_SCOPE);
	}

	/**
	 * Separate guard for the second phase, so that create and initialize can run at different
	 * points while init() walks the interdependent packages.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		GenericPackage theGenericPackage = (GenericPackage) EPackage.Registry.INSTANCE.getEPackage(GenericPackage.eNS_URI);
		// GenericPackage supplies the target type of objectIdentifier and EcorePackage the boolean
		// type used by visible and populated.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add type parameters and super types
		ETypeParameter typeParameter = addETypeParameter(iTreeNodeEClass,
				"T"); //$NON-NLS-1$
		// Builds the recursive bound T extends ITreeNode<T>: g1 is ITreeNode, g2 is the type
		// variable T, g2 becomes g1's type argument, and g1 then becomes T's bound.
		EGenericType g1 = createEGenericType(this.getITreeNode());
		EGenericType g2 = createEGenericType(typeParameter);
		g1.getETypeArguments().add(g2);
		typeParameter.getEBounds().add(g1);

		// Reuses g1 and g2 to declare RefinementNode's generic supertype
		// ITreeNode<RefinementNode>, which meets that bound with T = RefinementNode.
		g1 = createEGenericType(this.getITreeNode());
		g2 = createEGenericType(this.getRefinementNode());
		g1.getETypeArguments().add(g2);
		refinementNodeEClass.getEGenericSuperTypes().add(g1);

		// Initialize classes and features; add operations and parameters
		initEClass(refinementNodeEClass, RefinementNode.class, "RefinementNode", false, false, true); //$NON-NLS-1$

		// objectIdentifier is an optional single containment (lower 0, upper 1, containment true,
		// proxy resolving false), so a node owns its identifier object.
		initEReference(getRefinementNode_ObjectIdentifier(), theGenericPackage.getObjectIdentifier(), null,
				"objectIdentifier", null, 0, 1, RefinementNode.class, false, false, true, true, false, false, true, false,
				true);
		initEAttribute(getRefinementNode_Type(), this.getEnumRefinementNodeType(), "type", null, 0, 1, RefinementNode.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getRefinementNode_Scope(), this.getEnumTreeNodeScope(), "scope", null, 0, 1, RefinementNode.class,
				false, false, true, false, false, true, false, true);
		// visible gets the default literal "true" and, unlike the other three attributes, is
		// marked non-unique.
		initEAttribute(getRefinementNode_Visible(), theEcorePackage.getEBoolean(), "visible", "true", 0, 1,
				RefinementNode.class, false, false, true, false, false, false, false, true);
		initEAttribute(getRefinementNode_Populated(), theEcorePackage.getEBoolean(), "populated", null, 0, 1,
				RefinementNode.class, false, false, true, false, false, true, false, true);
		// parent is changeable, not a containment, and has a null opposite, so setting it updates
		// no children list.
		initEReference(getRefinementNode_Parent(), this.getRefinementNode(), null,
				"parent", null, 0, 1, RefinementNode.class, false, false, true, false, false, false, true, false, true);
		// Upper bound -1 makes children many-valued without limit; being a containment, each child
		// node has at most one containing node at a time.
		initEReference(getRefinementNode_Children(), this.getRefinementNode(), null,
				"children", null, 0, -1, RefinementNode.class, false, false, true, true, false, false, true, false, true);

		initEClass(refinementModelEClass, RefinementModel.class, "RefinementModel", false, false, true); //$NON-NLS-1$

		// Each of the three trees is an optional single containment of a RefinementNode, which is
		// why RefinementModelImpl sends inverse add and remove calls to the nodes it stores.
		initEReference(getRefinementModel_OwnerTree(), this.getRefinementNode(), null, "ownerTree", null, 0, 1,
				RefinementModel.class, false, false, true, true, false, false, true, false, true);
		initEReference(getRefinementModel_TypeTree(), this.getRefinementNode(), null, "typeTree", null, 0, 1,
				RefinementModel.class, false, false, true, true, false, false, true, false, true);
		initEReference(getRefinementModel_InstanceTree(), this.getRefinementNode(), null, "instanceTree", null, 0, 1,
				RefinementModel.class, false, false, true, true, false, false, true, false, true);

		// Marked abstract and interface, with the existing ITreeNode Java type as its instance
		// class instead of a generated one.
		initEClass(iTreeNodeEClass, ITreeNode.class, "ITreeNode", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Initialize enums and add enum literals
		initEEnum(enumRefinementNodeTypeEEnum, EnumRefinementNodeType.class, "EnumRefinementNodeType"); //$NON-NLS-1$
		// The order of these literals is the order in which the EEnum lists them.
		addEEnumLiteral(enumRefinementNodeTypeEEnum, EnumRefinementNodeType.GENERIC);
		addEEnumLiteral(enumRefinementNodeTypeEEnum, EnumRefinementNodeType.CATALOG);
		addEEnumLiteral(enumRefinementNodeTypeEEnum, EnumRefinementNodeType.OWNER);
		addEEnumLiteral(enumRefinementNodeTypeEEnum, EnumRefinementNodeType.TYPE);
		addEEnumLiteral(enumRefinementNodeTypeEEnum, EnumRefinementNodeType.INSTANCE);

		// Initialize data types
		initEDataType(enumTreeNodeScopeEDataType, EnumTreeNodeScope.class, "EnumTreeNodeScope", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Create resource
		createResource(eNS_URI);
	}

} //NewrefinementsPackageImpl
