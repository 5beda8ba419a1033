package com.lanronia.change.config.emf.jobs.model.archive.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 */
@SuppressWarnings("restriction")
public class ConfigArchiveAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static ConfigArchivePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ConfigArchiveAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ConfigArchivePackage.eINSTANCE;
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
		} else {
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConfigArchiveSwitch<Adapter> modelSwitch = new ConfigArchiveSwitch<Adapter>() {
		@Override
		public Adapter caseConfigurationPropertyArchive(
				ConfigurationPropertyArchive object) {
			return createConfigurationPropertyArchiveAdapter();
		}

		@Override
		public Adapter caseArchiveConfigurationProperty(
				ArchiveConfigurationProperty object) {
			return createArchiveConfigurationPropertyAdapter();
		}

		@Override
		public Adapter caseConfigurationArchiveJob(ConfigurationArchiveJob object) {
			return createConfigurationArchiveJobAdapter();
		}

		@Override
		public Adapter caseConfigurationArchiveJobVersion(
				ConfigurationArchiveJobVersion object) {
			return createConfigurationArchiveJobVersionAdapter();
		}

		@Override
		public Adapter caseChangeJobArchiveItem(ChangeJobArchiveItem object) {
			return createChangeJobArchiveItemAdapter();
		}

		@Override
		public Adapter caseConfigurationArchiveJobVersionDetail(
				ConfigurationArchiveJobVersionDetail object) {
			return createConfigurationArchiveJobVersionDetailAdapter();
		}

		@Override
		public Adapter caseChangeJob(ChangeJob object) {
			return createChangeJobAdapter();
		}

		@Override
		public <S extends ChangeJobResultDetail> Adapter caseChangeJobResult(
				ChangeJobResult<S> object) {
			return createChangeJobResultAdapter();
		}

		@Override
		public <S> Adapter caseChangeJobItem(ChangeJobItem<S> object) {
			return createChangeJobItemAdapter();
		}

		@Override
		public Adapter caseChangeJobResultDetail(ChangeJobResultDetail object) {
			return createChangeJobResultDetailAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * This implementation sends all instance classes to the modelSwitch. <!--
	 * end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive
	 * <em>Configuration Property Archive</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive
	 * @generated
	 */
	public Adapter createConfigurationPropertyArchiveAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty
	 * <em>Archive Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty
	 * @generated
	 */
	public Adapter createArchiveConfigurationPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob
	 * <em>Configuration Archive Job</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob
	 * @generated
	 */
	public Adapter createConfigurationArchiveJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion
	 * <em>Configuration Archive Job Version</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion
	 * @generated
	 */
	public Adapter createConfigurationArchiveJobVersionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem
	 * <em>Change Job Archive Item</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem
	 * @generated
	 */
	public Adapter createChangeJobArchiveItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail
	 * <em>Configuration Archive Job Version Detail</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail
	 * @generated
	 */
	public Adapter createConfigurationArchiveJobVersionDetailAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJob
	 * <em>Job</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJob
	 * @generated
	 */
	public Adapter createChangeJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobResult
	 * <em>Result</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobResult
	 * @generated
	 */
	public Adapter createChangeJobResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobItem
	 * <em>Item</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobItem
	 * @generated
	 */
	public Adapter createChangeJobItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobResultDetail
	 * <em>Result Detail</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobResultDetail
	 * @generated
	 */
	public Adapter createChangeJobResultDetailAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
