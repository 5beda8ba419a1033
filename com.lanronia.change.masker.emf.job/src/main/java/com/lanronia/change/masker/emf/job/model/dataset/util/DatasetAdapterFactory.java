package com.lanronia.change.masker.emf.job.model.dataset.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails;
import com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an
 * adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage
 * @generated
 */
public class DatasetAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DatasetPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DatasetAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DatasetPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  protected DatasetSwitch<Adapter> modelSwitch = new DatasetSwitch<Adapter>() {
		public Adapter caseDataSetJob(DataSetJob object) {
			return createDataSetJobAdapter();
		}
		public Adapter caseChangeJobPublishedSourceItem(ChangeJobPublishedSourceItem object) {
			return createChangeJobPublishedSourceItemAdapter();
		}
		public Adapter caseChangeJobFFDataSourceItem(ChangeJobFFDataSourceItem object) {
			return createChangeJobFFDataSourceItemAdapter();
		}
		public Adapter caseChangeJobColumnInfoItem(ChangeJobColumnInfoItem object) {
			return createChangeJobColumnInfoItemAdapter();
		}
		public Adapter caseChangeJobXMLDataSourceItem(ChangeJobXMLDataSourceItem object) {
			return createChangeJobXMLDataSourceItemAdapter();
		}
		public Adapter caseExportedPublishedSource(ExportedPublishedSource object) {
			return createExportedPublishedSourceAdapter();
		}
		public Adapter caseDatasourceDetails(DatasourceDetails object) {
			return createDatasourceDetailsAdapter();
		}
		public Adapter caseChangeJob(ChangeJob object) {
			return createChangeJobAdapter();
		}
		public <S> Adapter caseChangeJobItem(ChangeJobItem<S> object) {
			return createChangeJobItemAdapter();
		}
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.masker.emf.job.model.dataset.DataSetJob <em>Job</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.DataSetJob
	 * @generated
	 */
	public Adapter createDataSetJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem <em>Published Source Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem
	 * @generated
	 */
	public Adapter createChangeJobPublishedSourceItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem <em>FF Data Source Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem
	 * @generated
	 */
	public Adapter createChangeJobFFDataSourceItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem <em>Column Info Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem
	 * @generated
	 */
	public Adapter createChangeJobColumnInfoItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem <em>XML Data Source Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem
	 * @generated
	 */
	public Adapter createChangeJobXMLDataSourceItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource <em>Exported Published Source</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource
	 * @generated
	 */
	public Adapter createExportedPublishedSourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails <em>Datasource Details</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails
	 * @generated
	 */
	public Adapter createDatasourceDetailsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.ChangeJob <em>Job</em>}'.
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
	 * Creates a new adapter for an object of class '{@link com.lanronia.change.common.jobs.model.ChangeJobItem <em>Item</em>}'.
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

} // DatasetAdapterFactory
