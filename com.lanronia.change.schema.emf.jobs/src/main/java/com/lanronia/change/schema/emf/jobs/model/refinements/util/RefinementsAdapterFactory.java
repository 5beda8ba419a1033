package com.lanronia.change.schema.emf.jobs.model.refinements.util;

import com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage
 * @generated
 */
public class RefinementsAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static RefinementsPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RefinementsAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RefinementsPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of
	 * the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RefinementsSwitch<Adapter> modelSwitch = new RefinementsSwitch<Adapter>() {
		@Override
		public Adapter caseRefinementsModel(RefinementsModel object) {
			return createRefinementsModelAdapter();
		}

		@Override
		public Adapter caseRefinement(Refinement object) {
			return createRefinementAdapter();
		}

		@Override
		public Adapter caseObjectSelectionRefinement(ObjectSelectionRefinement object) {
			return createObjectSelectionRefinementAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel <em>Model</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
	 * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel
	 * @generated
	 */
	public Adapter createRefinementsModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.Refinement <em>Refinement</em>}'. <!-- begin-user-doc
	 * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.schema.emf.jobs.model.refinements.Refinement
	 * @generated
	 */
	public Adapter createRefinementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement
	 * <em>Object Selection Refinement</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement
	 * @generated
	 */
	public Adapter createObjectSelectionRefinementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} // RefinementsAdapterFactory
