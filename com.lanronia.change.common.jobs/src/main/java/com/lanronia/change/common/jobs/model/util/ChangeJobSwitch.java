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

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.common.jobs.model.ChangeJobPackage
 * @generated
 */
public class ChangeJobSwitch<T> {
  /**
   * The cached model package
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static ChangeJobPackage modelPackage;

  /**
   * Creates an instance of the switch.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ChangeJobSwitch()
  {
    if (modelPackage == null)
    {
      modelPackage = ChangeJobPackage.eINSTANCE;
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  public T doSwitch(EObject theEObject)
  {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected T doSwitch(EClass theEClass, EObject theEObject)
  {
    if (theEClass.eContainer() == modelPackage)
    {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else
    {
      List<EClass> eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch(eSuperTypes.get(0), theEObject);
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected T doSwitch(int classifierID, EObject theEObject)
  {
    switch (classifierID)
    {
      case ChangeJobPackage.CHANGE_JOB:
      {
        ChangeJob changeJob = (ChangeJob)theEObject;
        T result = caseChangeJob(changeJob);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.CHANGE_JOB_ITEM:
      {
        ChangeJobItem<?> changeJobItem = (ChangeJobItem<?>)theEObject;
        T result = caseChangeJobItem(changeJobItem);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.CHANGE_JOB_RESULT:
      {
        ChangeJobResult<?> changeJobResult = (ChangeJobResult<?>)theEObject;
        T result = caseChangeJobResult(changeJobResult);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY:
      {
        @SuppressWarnings("unchecked") Map.Entry<Integer, Boolean> eIntegerToBooleanMapEntry = (Map.Entry<Integer, Boolean>)theEObject;
        T result = caseEIntegerToBooleanMapEntry(eIntegerToBooleanMapEntry);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY:
      {
        @SuppressWarnings("unchecked") Map.Entry<String, NotifierData> notificationsDataMapEntry = (Map.Entry<String, NotifierData>)theEObject;
        T result = caseNotificationsDataMapEntry(notificationsDataMapEntry);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.NOTIFICATION_PROPERTIES_MAP_ENTRY:
      {
        @SuppressWarnings("unchecked") Map.Entry<String, String> notificationPropertiesMapEntry = (Map.Entry<String, String>)theEObject;
        T result = caseNotificationPropertiesMapEntry(notificationPropertiesMapEntry);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.NOTIFIER_DATA:
      {
        NotifierData notifierData = (NotifierData)theEObject;
        T result = caseNotifierData(notifierData);
        if (result == null) result = caseINotifierData(notifierData);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.CHANGE_JOB_DATASOURCE_ITEM:
      {
        ChangeJobDatasourceItem changeJobDatasourceItem = (ChangeJobDatasourceItem)theEObject;
        T result = caseChangeJobDatasourceItem(changeJobDatasourceItem);
        if (result == null) result = caseChangeJobItem(changeJobDatasourceItem);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.CHANGE_DATASOURCE_JOB:
      {
        ChangeDatasourceJob changeDatasourceJob = (ChangeDatasourceJob)theEObject;
        T result = caseChangeDatasourceJob(changeDatasourceJob);
        if (result == null) result = caseChangeJob(changeDatasourceJob);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.CHANGE_JOB_RESULT_DETAIL:
      {
        ChangeJobResultDetail changeJobResultDetail = (ChangeJobResultDetail)theEObject;
        T result = caseChangeJobResultDetail(changeJobResultDetail);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.ISTANDARD_CONFIG:
      {
        IStandardConfig iStandardConfig = (IStandardConfig)theEObject;
        T result = caseIStandardConfig(iStandardConfig);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.GENERATE_DDL_OPTION:
      {
        GenerateDDLOption generateDDLOption = (GenerateDDLOption)theEObject;
        T result = caseGenerateDDLOption(generateDDLOption);
        if (result == null) result = caseAbstractOption(generateDDLOption);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.CHANGE_ERROR:
      {
        ChangeError changeError = (ChangeError)theEObject;
        T result = caseChangeError(changeError);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ChangeJobPackage.CACHE_IDENTIFIER:
      {
        CacheIdentifier cacheIdentifier = (CacheIdentifier)theEObject;
        T result = caseCacheIdentifier(cacheIdentifier);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Change Job</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Change Job</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseChangeJob(ChangeJob object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Change Job Item</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Change Job Item</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public <S> T caseChangeJobItem(ChangeJobItem<S> object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Change Job Result</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Change Job Result</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public <S extends ChangeJobResultDetail> T caseChangeJobResult(ChangeJobResult<S> object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EInteger To Boolean Map Entry</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EInteger To Boolean Map Entry</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseEIntegerToBooleanMapEntry(Map.Entry<Integer, Boolean> object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Notifications Data Map Entry</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Notifications Data Map Entry</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNotificationsDataMapEntry(Map.Entry<String, NotifierData> object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Notification Properties Map Entry</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Notification Properties Map Entry</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNotificationPropertiesMapEntry(Map.Entry<String, String> object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Notifier Data</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Notifier Data</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNotifierData(NotifierData object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>INotifier Data</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>INotifier Data</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseINotifierData(INotifierData object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Notification Report Type</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Notification Report Type</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNotificationReportType(NotificationReportTypeEnum object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Notification Run For</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Notification Run For</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNotificationRunFor(NotificationRunForEnum object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Notification Only On</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Notification Only On</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNotificationOnlyOn(NotificationOnlyEnum object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Server Identifier</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Server Identifier</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseServerIdentifier(ServerIdentifier object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Change Job Datasource Item</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Change Job Datasource Item</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseChangeJobDatasourceItem(ChangeJobDatasourceItem object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Change Datasource Job</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Change Datasource Job</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseChangeDatasourceJob(ChangeDatasourceJob object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Change Job Result Detail</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Change Job Result Detail</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseChangeJobResultDetail(ChangeJobResultDetail object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IStandard Config</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IStandard Config</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIStandardConfig(IStandardConfig object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Generate DDL Option</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Generate DDL Option</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseGenerateDDLOption(GenerateDDLOption object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Change Error</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Change Error</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseChangeError(ChangeError object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Cache Identifier</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Cache Identifier</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseCacheIdentifier(CacheIdentifier object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Abstract Option</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Abstract Option</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseAbstractOption(AbstractOption object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch, but this is the last case anyway.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   * @generated
   */
  public T defaultCase(EObject object)
  {
    return null;
  }

} //ChangeJobSwitch
