package com.lanronia.change.config.emf.jobs.model.refinements.impl;

import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RefinementsFactoryImpl extends EFactoryImpl implements RefinementsFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static RefinementsFactory init() {
		try {
			RefinementsFactory theRefinementsFactory = (RefinementsFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/config/refinements"); 
			if (theRefinementsFactory != null) {
				return theRefinementsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RefinementsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RefinementsFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case RefinementsPackage.REFINEMENT_TEMPLATE: return createRefinementTemplate();
			case RefinementsPackage.REFINEMENT: return createRefinement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RefinementTemplate createRefinementTemplate() {
		RefinementTemplateImpl refinementTemplate = new RefinementTemplateImpl();
		return refinementTemplate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Refinement createRefinement() {
		RefinementImpl refinement = new RefinementImpl();
		return refinement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RefinementsPackage getRefinementsPackage() {
		return (RefinementsPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static RefinementsPackage getPackage() {
		return RefinementsPackage.eINSTANCE;
	}

} //RefinementsFactoryImpl
