package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.jobs.model.ChangeError;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.model.RunType;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class ChangeJobFactoryImpl extends EFactoryImpl implements ChangeJobFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> This is not meant to be an API. <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	public static ChangeJobFactory init() {
		try {
			ChangeJobFactory theChangeJobFactory = (ChangeJobFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.lanronia.com/ChangeManager/5.0");
			if (theChangeJobFactory != null) {
				return theChangeJobFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ChangeJobFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ChangeJobFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ChangeJobPackage.CHANGE_JOB:
				return createChangeJob();
			case ChangeJobPackage.CHANGE_JOB_RESULT:
				return createChangeJobResult();
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY:
				return (EObject) createEIntegerToBooleanMapEntry();
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY:
				return (EObject) createNotificationsDataMapEntry();
			case ChangeJobPackage.NOTIFICATION_PROPERTIES_MAP_ENTRY:
				return (EObject) createNotificationPropertiesMapEntry();
			case ChangeJobPackage.NOTIFIER_DATA:
				return createNotifierData();
			case ChangeJobPackage.CHANGE_JOB_DATASOURCE_ITEM:
				return createChangeJobDatasourceItem();
			case ChangeJobPackage.CHANGE_DATASOURCE_JOB:
				return createChangeDatasourceJob();
			case ChangeJobPackage.CHANGE_JOB_RESULT_DETAIL:
				return createChangeJobResultDetail();
			case ChangeJobPackage.GENERATE_DDL_OPTION:
				return createGenerateDDLOption();
			case ChangeJobPackage.CHANGE_ERROR:
				return createChangeError();
			case ChangeJobPackage.CACHE_IDENTIFIER:
				return createCacheIdentifier();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ChangeJobPackage.ENUM_JOB_TYPE:
				return createEnumJobTypeFromString(eDataType, initialValue);
			case ChangeJobPackage.RUN_TYPE:
				return createRunTypeFromString(eDataType, initialValue);
			case ChangeJobPackage.ENUM_JOB_OPTION_TYPE:
				return createEnumJobOptionTypeFromString(eDataType, initialValue);
			case ChangeJobPackage.ELIST:
				return createEListFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ChangeJobPackage.ENUM_JOB_TYPE:
				return convertEnumJobTypeToString(eDataType, instanceValue);
			case ChangeJobPackage.RUN_TYPE:
				return convertRunTypeToString(eDataType, instanceValue);
			case ChangeJobPackage.ENUM_JOB_OPTION_TYPE:
				return convertEnumJobOptionTypeToString(eDataType, instanceValue);
			case ChangeJobPackage.ELIST:
				return convertEListToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ChangeJob createChangeJob() {
		ChangeJobImpl changeJob = new ChangeJobImpl();
		return changeJob;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public <S extends ChangeJobResultDetail> ChangeJobResult<S> createChangeJobResult() {
		ChangeJobResultImpl<S> changeJobResult = new ChangeJobResultImpl<S>();
		return changeJobResult;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Map.Entry<Integer, Boolean> createEIntegerToBooleanMapEntry() {
		EIntegerToBooleanMapEntryImpl eIntegerToBooleanMapEntry = new EIntegerToBooleanMapEntryImpl();
		return eIntegerToBooleanMapEntry;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Map.Entry<String, NotifierData> createNotificationsDataMapEntry() {
		NotificationsDataMapEntryImpl notificationsDataMapEntry = new NotificationsDataMapEntryImpl();
		return notificationsDataMapEntry;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Map.Entry<String, String> createNotificationPropertiesMapEntry() {
		NotificationPropertiesMapEntryImpl notificationPropertiesMapEntry = new NotificationPropertiesMapEntryImpl();
		return notificationPropertiesMapEntry;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotifierData createNotifierData() {
		NotifierDataImpl notifierData = new NotifierDataImpl();
		return notifierData;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ChangeJobDatasourceItem createChangeJobDatasourceItem() {
		ChangeJobDatasourceItemImpl changeJobDatasourceItem = new ChangeJobDatasourceItemImpl();
		return changeJobDatasourceItem;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public ChangeDatasourceJob createChangeDatasourceJob() {
		ChangeDatasourceJobImpl changeDatasourceJob = new ChangeDatasourceJobImpl();
		return changeDatasourceJob;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ChangeJobResultDetail createChangeJobResultDetail() {
		ChangeJobResultDetailImpl changeJobResultDetail = new ChangeJobResultDetailImpl();
		return changeJobResultDetail;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public GenerateDDLOption createGenerateDDLOption() {
		GenerateDDLOptionImpl generateDDLOption = new GenerateDDLOptionImpl();
		return generateDDLOption;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ChangeError createChangeError() {
		ChangeErrorImpl changeError = new ChangeErrorImpl();
		return changeError;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public CacheIdentifier createCacheIdentifier() {
		CacheIdentifierImpl cacheIdentifier = new CacheIdentifierImpl();
		return cacheIdentifier;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public EnumJobType createEnumJobTypeFromString(EDataType eDataType, String initialValue) {
		EnumJobType result = EnumJobType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String convertEnumJobTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public RunType createRunTypeFromString(EDataType eDataType, String initialValue) {
		RunType result = RunType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String convertRunTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public EnumJobOptionType createEnumJobOptionTypeFromString(EDataType eDataType, String initialValue) {
		EnumJobOptionType result = EnumJobOptionType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String convertEnumJobOptionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<?> createEListFromString(EDataType eDataType, String initialValue) {
		return (List<?>) super.createFromString(initialValue);
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String convertEListToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(instanceValue);
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ChangeJobPackage getChangeJobPackage() {
		return (ChangeJobPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ChangeJobPackage getPackage() {
		return ChangeJobPackage.eINSTANCE;
	}

} // ChangeJobFactoryImpl
