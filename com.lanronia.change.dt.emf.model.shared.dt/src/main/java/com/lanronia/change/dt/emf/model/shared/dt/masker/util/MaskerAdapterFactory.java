package com.lanronia.change.dt.emf.model.shared.dt.masker.util;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage
 */
public class MaskerAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static MaskerPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public MaskerAdapterFactory() {
		// The package is cached in a static field shared by all instances, so only the first
		// construction looks it up.
		if (modelPackage == null) {
			modelPackage = MaskerPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The model's package object itself counts as a type this factory serves.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Identity comparison on the package: only instances whose EClass is declared in this
			// package qualify, not subclasses declared elsewhere.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected MaskerSwitch<Adapter> modelSwitch =
		new MaskerSwitch<Adapter>() {
			// Each case delegates to the matching createXXX method. A null result makes
			// MaskerSwitch fall back to defaultCase, which here yields createEObjectAdapter.
			@Override
			public Adapter casePublishedDataSource(PublishedDataSource object) {
				return createPublishedDataSourceAdapter();
			}
			@Override
			public Adapter casePublishedTableInfo(PublishedTableInfo object) {
				return createPublishedTableInfoAdapter();
			}
			@Override
			public Adapter caseMaskingRule(MaskingRule object) {
				return createMaskingRuleAdapter();
			}
			@Override
			public Adapter caseColumnMaskingRule(ColumnMaskingRule object) {
				return createColumnMaskingRuleAdapter();
			}
			@Override
			public Adapter caseMaskedColumnInfo(MaskedColumnInfo object) {
				return createMaskedColumnInfoAdapter();
			}
			@Override
			public Adapter caseRuleParameter(RuleParameter object) {
				return createRuleParameterAdapter();
			}
			@Override
			public Adapter caseConstraintObjectModel(ConstraintObjectModel object) {
				return createConstraintObjectModelAdapter();
			}
			@Override
			public Adapter caseOtherDataSource(OtherDataSource object) {
				return createOtherDataSourceAdapter();
			}
			@Override
			public Adapter caseSelectionList(SelectionList object) {
				return createSelectionListAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject, or the cast throws ClassCastException. The result can be
		// null, because every createXXX method here returns null unless a subclass overrides it.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource <em>Published Data Source</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource
	 */
	public Adapter createPublishedDataSourceAdapter() {
		// Returning null means objects of this class get no adapter from this factory unless a
		// subclass overrides this method. The same holds for the other createXXX methods below.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo <em>Published Table Info</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo
	 */
	public Adapter createPublishedTableInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule <em>Masking Rule</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule
	 */
	public Adapter createMaskingRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule <em>Column Masking Rule</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule
	 */
	public Adapter createColumnMaskingRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo <em>Column Info</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo
	 */
	public Adapter createMaskedColumnInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter <em>Rule Parameter</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter
	 */
	public Adapter createRuleParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel <em>Constraint Object Model</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel
	 */
	public Adapter createConstraintObjectModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource <em>Other Data Source</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource
	 */
	public Adapter createOtherDataSourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList <em>Selection List</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList
	 */
	public Adapter createSelectionListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Reached for any object whose own case yielded null, so overriding this gives every model
		// object an adapter.
		return null;
	}

} //MaskerAdapterFactory
