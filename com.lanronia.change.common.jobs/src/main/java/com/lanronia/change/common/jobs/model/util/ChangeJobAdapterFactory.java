package com.lanronia.change.common.jobs.model.util;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.jobs.model.ChangeError;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.lanronia.change.common.jobs.model.ChangeJobPackage
 * @generated
 */
public class ChangeJobAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * 
	 * @generated
	 */
	protected static ChangeJobPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * 
	 * @generated
	 */
	public ChangeJobAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ChangeJobPackage.eINSTANCE;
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
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * 
	 * @generated
	 */
	protected ChangeJobSwitch<Adapter> modelSwitch = new ChangeJobSwitch<Adapter>() {
		@Override
		public Adapter caseChangeJob(ChangeJob object) {
			return createChangeJobAdapter();
		}

		@Override
        public <S> Adapter caseChangeJobItem(ChangeJobItem<S> object) {
			return createChangeJobItemAdapter();
		}

		@Override
        public <S extends ChangeJobResultDetail> Adapter caseChangeJobResult(
            ChangeJobResult<S> object) {
			return createChangeJobResultAdapter();
		}

		@Override
		public Adapter caseEIntegerToBooleanMapEntry(
				Map.Entry<Integer, Boolean> object) {
			return createEIntegerToBooleanMapEntryAdapter();
		}

		@Override
		public Adapter caseNotificationsDataMapEntry(
				Map.Entry<String, NotifierData> object) {
			return createNotificationsDataMapEntryAdapter();
		}

		@Override
		public Adapter caseNotificationPropertiesMapEntry(
				Map.Entry<String, String> object) {
			return createNotificationPropertiesMapEntryAdapter();
		}

		@Override
		public Adapter caseNotifierData(NotifierData object) {
			return createNotifierDataAdapter();
		}

		@Override
		public Adapter caseINotifierData(INotifierData object) {
			return createINotifierDataAdapter();
		}

		@Override
		public Adapter caseNotificationReportType(
				NotificationReportTypeEnum object) {
			return createNotificationReportTypeAdapter();
		}

		@Override
		public Adapter caseNotificationRunFor(NotificationRunForEnum object) {
			return createNotificationRunForAdapter();
		}

		@Override
		public Adapter caseNotificationOnlyOn(NotificationOnlyEnum object) {
			return createNotificationOnlyOnAdapter();
		}

		@Override
		public Adapter caseServerIdentifier(ServerIdentifier object) {
			return createServerIdentifierAdapter();
		}

		@Override
		public Adapter caseChangeJobDatasourceItem(
				ChangeJobDatasourceItem object) {
			return createChangeJobDatasourceItemAdapter();
		}

		@Override
		public Adapter caseChangeDatasourceJob(ChangeDatasourceJob object) {
			return createChangeDatasourceJobAdapter();
		}

		@Override
		public Adapter caseChangeJobResultDetail(ChangeJobResultDetail object) {
			return createChangeJobResultDetailAdapter();
		}

		@Override
		public Adapter caseIStandardConfig(IStandardConfig object) {
			return createIStandardConfigAdapter();
		}

		@Override
		public Adapter caseGenerateDDLOption(GenerateDDLOption object) {
			return createGenerateDDLOptionAdapter();
		}

		@Override
		public Adapter caseChangeError(ChangeError object) {
			return createChangeErrorAdapter();
		}

		@Override
		public Adapter caseCacheIdentifier(CacheIdentifier object) {
			return createCacheIdentifierAdapter();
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
	 * {@link com.lanronia.change.common.jobs.model.ChangeJob
	 * <em>Change Job</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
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
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobItem
	 * <em>Change Job Item</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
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
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobResult
	 * <em>Change Job Result</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobResult
	 * @generated
	 */
	public Adapter createChangeJobResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EInteger To Boolean Map Entry</em>'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEIntegerToBooleanMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Notifications Data Map Entry</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createNotificationsDataMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Notification Properties Map Entry</em>'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createNotificationPropertiesMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.NotifierData
	 * <em>Notifier Data</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.NotifierData
	 * @generated
	 */
	public Adapter createNotifierDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link com.lanronia.change.notifications.api.INotifierData <em>INotifier Data</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.notifications.api.INotifierData
	 * @generated
	 */
	public Adapter createINotifierDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link com.lanronia.change.notifications.api.NotificationReportTypeEnum <em>Notification Report Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.notifications.api.NotificationReportTypeEnum
	 * @generated
	 */
	public Adapter createNotificationReportTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link com.lanronia.change.notifications.api.NotificationRunForEnum <em>Notification Run For</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.notifications.api.NotificationRunForEnum
	 * @generated
	 */
	public Adapter createNotificationRunForAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link com.lanronia.change.notifications.api.NotificationOnlyEnum <em>Notification Only On</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.notifications.api.NotificationOnlyEnum
	 * @generated
	 */
	public Adapter createNotificationOnlyOnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link com.lanronia.dbconnection.ServerIdentifier <em>Server Identifier</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.dbconnection.ServerIdentifier
	 * @generated
	 */
	public Adapter createServerIdentifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem
	 * <em>Change Job Datasource Item</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem
	 * @generated
	 */
	public Adapter createChangeJobDatasourceItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeDatasourceJob
	 * <em>Change Datasource Job</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeDatasourceJob
	 * @generated
	 */
	public Adapter createChangeDatasourceJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobResultDetail
	 * <em>Change Job Result Detail</em>}'. <!-- begin-user-doc --> This default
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
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.IStandardConfig <em>IStandard Config</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.IStandardConfig
	 * @generated
	 */
	public Adapter createIStandardConfigAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.GenerateDDLOption
	 * <em>Generate DDL Option</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.GenerateDDLOption
	 * @generated
	 */
	public Adapter createGenerateDDLOptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.ChangeError
	 * <em>Change Error</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.ChangeError
	 * @generated
	 */
	public Adapter createChangeErrorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.CacheIdentifier
	 * <em>Cache Identifier</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.CacheIdentifier
	 * @generated
	 */
	public Adapter createCacheIdentifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.lanronia.change.common.jobs.model.options.AbstractOption
	 * <em>Abstract Option</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.lanronia.change.common.jobs.model.options.AbstractOption
	 * @generated
	 */
	public Adapter createAbstractOptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
