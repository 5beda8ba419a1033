package com.lanronia.change.config.emf.jobs.model.refinements;

import com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory
 * @model kind="package"
 * @generated
 */
public interface RefinementsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "refinements";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/config/refinements";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "config-refinements";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	RefinementsPackage eINSTANCE = RefinementsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementTemplateImpl <em>Template</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementTemplateImpl
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinementTemplate()
	 * @generated
	 */
	int REFINEMENT_TEMPLATE = 0;

	/**
	 * The feature id for the '<em><b>Is Inclusive</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT_TEMPLATE__IS_INCLUSIVE = 0;

	/**
	 * The feature id for the '<em><b>Is Shareable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT_TEMPLATE__IS_SHAREABLE = 1;

	/**
	 * The feature id for the '<em><b>Refinements</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT_TEMPLATE__REFINEMENTS = 2;

	/**
	 * The number of structural features of the '<em>Template</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT_TEMPLATE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementImpl <em>Refinement</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementImpl
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinement()
	 * @generated
	 */
	int REFINEMENT = 1;

	/**
	 * The feature id for the '<em><b>Source Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT__SOURCE_IDENTIFIER = 0;

	/**
	 * The feature id for the '<em><b>Proeprty Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT__PROEPRTY_IDENTIFIER = 1;

	/**
	 * The feature id for the '<em><b>Instance Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT__INSTANCE_IDENTIFIER = 2;

	/**
	 * The number of structural features of the '<em>Refinement</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFINEMENT_FEATURE_COUNT = 3;


	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate <em>Template</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Template</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate
	 * @generated
	 */
	EClass getRefinementTemplate();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsInclusive <em>Is Inclusive</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Inclusive</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsInclusive()
	 * @see #getRefinementTemplate()
	 * @generated
	 */
	EAttribute getRefinementTemplate_IsInclusive();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsShareable <em>Is Shareable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Shareable</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#isIsShareable()
	 * @see #getRefinementTemplate()
	 * @generated
	 */
	EAttribute getRefinementTemplate_IsShareable();

	/**
	 * Returns the meta object for the containment reference list '{@link com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#getRefinements <em>Refinements</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Refinements</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate#getRefinements()
	 * @see #getRefinementTemplate()
	 * @generated
	 */
	EReference getRefinementTemplate_Refinements();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement <em>Refinement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Refinement</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.Refinement
	 * @generated
	 */
	EClass getRefinement();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getSourceIdentifier <em>Source Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Source Identifier</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getSourceIdentifier()
	 * @see #getRefinement()
	 * @generated
	 */
	EAttribute getRefinement_SourceIdentifier();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getProeprtyIdentifier <em>Proeprty Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Proeprty Identifier</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getProeprtyIdentifier()
	 * @see #getRefinement()
	 * @generated
	 */
	EAttribute getRefinement_ProeprtyIdentifier();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getInstanceIdentifier <em>Instance Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Instance Identifier</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.refinements.Refinement#getInstanceIdentifier()
	 * @see #getRefinement()
	 * @generated
	 */
	EAttribute getRefinement_InstanceIdentifier();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	RefinementsFactory getRefinementsFactory();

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
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementTemplateImpl <em>Template</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementTemplateImpl
		 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinementTemplate()
		 * @generated
		 */
		EClass REFINEMENT_TEMPLATE = eINSTANCE.getRefinementTemplate();

		/**
		 * The meta object literal for the '<em><b>Is Inclusive</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REFINEMENT_TEMPLATE__IS_INCLUSIVE = eINSTANCE.getRefinementTemplate_IsInclusive();

		/**
		 * The meta object literal for the '<em><b>Is Shareable</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REFINEMENT_TEMPLATE__IS_SHAREABLE = eINSTANCE.getRefinementTemplate_IsShareable();

		/**
		 * The meta object literal for the '<em><b>Refinements</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference REFINEMENT_TEMPLATE__REFINEMENTS = eINSTANCE.getRefinementTemplate_Refinements();

		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementImpl <em>Refinement</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementImpl
		 * @see com.lanronia.change.config.emf.jobs.model.refinements.impl.RefinementsPackageImpl#getRefinement()
		 * @generated
		 */
		EClass REFINEMENT = eINSTANCE.getRefinement();

		/**
		 * The meta object literal for the '<em><b>Source Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REFINEMENT__SOURCE_IDENTIFIER = eINSTANCE.getRefinement_SourceIdentifier();

		/**
		 * The meta object literal for the '<em><b>Proeprty Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REFINEMENT__PROEPRTY_IDENTIFIER = eINSTANCE.getRefinement_ProeprtyIdentifier();

		/**
		 * The meta object literal for the '<em><b>Instance Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REFINEMENT__INSTANCE_IDENTIFIER = eINSTANCE.getRefinement_InstanceIdentifier();

	}

} //RefinementsPackage
