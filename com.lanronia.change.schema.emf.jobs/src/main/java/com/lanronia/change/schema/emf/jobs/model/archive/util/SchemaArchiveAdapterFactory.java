package com.lanronia.change.schema.emf.jobs.model.archive.util;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage
 * @generated
 */
public class SchemaArchiveAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SchemaArchivePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SchemaArchiveAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SchemaArchivePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SchemaArchiveSwitch<Adapter> modelSwitch =
		new SchemaArchiveSwitch<Adapter>() {
			@Override
			public Adapter caseSchemaArchiveJob(SchemaArchiveJob object) {
				return createSchemaArchiveJobAdapter();
			}
			@Override
			public Adapter caseChangeJobSchemaArchiveItem(ChangeJobSchemaArchiveItem object) {
				return createChangeJobSchemaArchiveItemAdapter();
			}
			@Override
			public Adapter caseDDLExtractArchiveOption(DDLExtractArchiveOption object) {
				return createDDLExtractArchiveOptionAdapter();
			}
			@Override
			public Adapter caseIncludeDependenciesArchiveOption(
					IncludeDependenciesArchiveOption object) {
				return createIncludeDependenciesArchiveOptionAdapter();
			}
			@Override
			public Adapter caseChangeJob(ChangeJob object) {
				return createChangeJobAdapter();
			}
			@Override
			public Adapter caseChangeDatasourceJob(ChangeDatasourceJob object) {
				return createChangeDatasourceJobAdapter();
			}
			@Override
			public <S> Adapter caseChangeJobItem(ChangeJobItem<S> object) {
				return createChangeJobItemAdapter();
			}
			@Override
			public Adapter caseAbstractOption(AbstractOption object) {
				return createAbstractOptionAdapter();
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
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob <em>Job</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob
	 * @generated
	 */
	public Adapter createSchemaArchiveJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem
	 * @generated
	 */
	public Adapter createChangeJobSchemaArchiveItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption <em>DDL Extract Archive Option</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption
	 * @generated
	 */
	public Adapter createDDLExtractArchiveOptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption <em>Include Dependencies Archive Option</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption
	 * @generated
	 */
	public Adapter createIncludeDependenciesArchiveOptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.ChangeJob <em>Change Job</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJob
	 * @generated
	 */
	public Adapter createChangeJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.ChangeDatasourceJob <em>Change Datasource Job</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeDatasourceJob
	 * @generated
	 */
	public Adapter createChangeDatasourceJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.ChangeJobItem <em>Change Job Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobItem
	 * @generated
	 */
	public Adapter createChangeJobItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.options.AbstractOption <em>Option</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.options.AbstractOption
	 * @generated
	 */
	public Adapter createAbstractOptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
