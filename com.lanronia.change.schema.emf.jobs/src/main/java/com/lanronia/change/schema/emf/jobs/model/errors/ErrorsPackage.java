package com.lanronia.change.schema.emf.jobs.model.errors;

import com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ErrorsPackage extends EPackage {
  /**
   * The package name.
   */
  String eNAME = "errors";

  /**
   * The package namespace URI.
   */
  String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Schema/Errors";

  /**
   * The package namespace name.
   */
  String eNS_PREFIX = "errors";

  /**
   * The singleton instance of the package.
   */
  ErrorsPackage eINSTANCE = ErrorsPackageImpl.init();

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer <em>IError Container</em>}' class.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer
   * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getIErrorContainer()
   */
  int IERROR_CONTAINER = 0;

  /**
   * The number of structural features of the '<em>IError Container</em>' class.
   */
  int IERROR_CONTAINER_FEATURE_COUNT = 0;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl <em>EObject Type To Error</em>}' class.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl
   * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getEObjectTypeToError()
   */
  int EOBJECT_TYPE_TO_ERROR = 1;

  /**
   * The feature id for the '<em><b>Key</b></em>' attribute.
   */
  int EOBJECT_TYPE_TO_ERROR__KEY = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' containment reference list.
   */
  int EOBJECT_TYPE_TO_ERROR__VALUE = 1;

  /**
   * The number of structural features of the '<em>EObject Type To Error</em>' class.
   */
  int EOBJECT_TYPE_TO_ERROR_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl <em>Error</em>}' class.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl
   * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getError()
   */
  int ERROR = 2;

  /**
   * The feature id for the '<em><b>Error Type</b></em>' attribute.
   */
  int ERROR__ERROR_TYPE = 0;

  /**
   * The feature id for the '<em><b>Error Msg</b></em>' attribute.
   */
  int ERROR__ERROR_MSG = 1;

  /**
   * The feature id for the '<em><b>Stack Trace</b></em>' attribute.
   */
  int ERROR__STACK_TRACE = 2;

  /**
   * The feature id for the '<em><b>Date</b></em>' attribute.
   */
  int ERROR__DATE = 3;

  /**
   * The feature id for the '<em><b>Object Identifier</b></em>' containment reference.
   */
  int ERROR__OBJECT_IDENTIFIER = 4;

  /**
   * The feature id for the '<em><b>Result Id</b></em>' attribute.
   */
  int ERROR__RESULT_ID = 5;

  /**
   * The number of structural features of the '<em>Error</em>' class.
   */
  int ERROR_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType <em>Enum Error Type</em>}' enum.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType
   * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getEnumErrorType()
   */
  int ENUM_ERROR_TYPE = 3;


  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer <em>IError Container</em>}'.
   * @return the meta object for class '<em>IError Container</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer
   */
  EClass getIErrorContainer();

  /**
   * Returns the meta object for class '<em>EObject Type To Error</em>'.
   * @return the meta object for class '<em>EObject Type To Error</em>'.
   */
  EClass getEObjectTypeToError();

  /**
   * Returns the meta object for the attribute '<em>Key</em>'.
   * @return the meta object for the attribute '<em>Key</em>'.
   * @see #getEObjectTypeToError()
   */
  EAttribute getEObjectTypeToError_Key();

  /**
   * Returns the meta object for the containment reference list '<em>Value</em>'.
   * @return the meta object for the containment reference list '<em>Value</em>'.
   * @see #getEObjectTypeToError()
   */
  EReference getEObjectTypeToError_Value();

  /**
   * Returns the meta object for class '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error <em>Error</em>}'.
   * @return the meta object for class '<em>Error</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.Error
   */
  EClass getError();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorType <em>Error Type</em>}'.
   * @return the meta object for the attribute '<em>Error Type</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorType()
   * @see #getError()
   */
  EAttribute getError_ErrorType();

  /**
   * Returns the meta object for the containment reference '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getObjectIdentifier <em>Object Identifier</em>}'.
   * @return the meta object for the containment reference '<em>Object Identifier</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.Error#getObjectIdentifier()
   * @see #getError()
   */
  EReference getError_ObjectIdentifier();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getResultId <em>Result Id</em>}'.
   * @return the meta object for the attribute '<em>Result Id</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.Error#getResultId()
   * @see #getError()
   */
  EAttribute getError_ResultId();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorMsg <em>Error Msg</em>}'.
   * @return the meta object for the attribute '<em>Error Msg</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.Error#getErrorMsg()
   * @see #getError()
   */
  EAttribute getError_ErrorMsg();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getStackTrace <em>Stack Trace</em>}'.
   * @return the meta object for the attribute '<em>Stack Trace</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.Error#getStackTrace()
   * @see #getError()
   */
  EAttribute getError_StackTrace();

  /**
   * Returns the meta object for the attribute '{@link com.lanronia.change.schema.emf.jobs.model.errors.Error#getDate <em>Date</em>}'.
   * @return the meta object for the attribute '<em>Date</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.Error#getDate()
   * @see #getError()
   */
  EAttribute getError_Date();

  /**
   * Returns the meta object for enum '{@link com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType <em>Enum Error Type</em>}'.
   * @return the meta object for enum '<em>Enum Error Type</em>'.
   * @see com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType
   */
  EEnum getEnumErrorType();

  /**
   * Returns the factory that creates the instances of the model.
   * @return the factory that creates the instances of the model.
   */
  ErrorsFactory getErrorsFactory();

  /**
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer <em>IError Container</em>}' class.
     * @see com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer
     * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getIErrorContainer()
     */
    EClass IERROR_CONTAINER = eINSTANCE.getIErrorContainer();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl <em>EObject Type To Error</em>}' class.
     * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl
     * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getEObjectTypeToError()
     */
    EClass EOBJECT_TYPE_TO_ERROR = eINSTANCE.getEObjectTypeToError();

    /**
     * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
     */
    EAttribute EOBJECT_TYPE_TO_ERROR__KEY = eINSTANCE.getEObjectTypeToError_Key();

    /**
     * The meta object literal for the '<em><b>Value</b></em>' containment reference list feature.
     */
    EReference EOBJECT_TYPE_TO_ERROR__VALUE = eINSTANCE.getEObjectTypeToError_Value();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl <em>Error</em>}' class.
     * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorImpl
     * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getError()
     */
    EClass ERROR = eINSTANCE.getError();

    /**
     * The meta object literal for the '<em><b>Error Type</b></em>' attribute feature.
     */
    EAttribute ERROR__ERROR_TYPE = eINSTANCE.getError_ErrorType();

    /**
     * The meta object literal for the '<em><b>Object Identifier</b></em>' containment reference feature.
     */
    EReference ERROR__OBJECT_IDENTIFIER = eINSTANCE.getError_ObjectIdentifier();

    /**
     * The meta object literal for the '<em><b>Result Id</b></em>' attribute feature.
     */
    EAttribute ERROR__RESULT_ID = eINSTANCE.getError_ResultId();

    /**
     * The meta object literal for the '<em><b>Error Msg</b></em>' attribute feature.
     */
    EAttribute ERROR__ERROR_MSG = eINSTANCE.getError_ErrorMsg();

    /**
     * The meta object literal for the '<em><b>Stack Trace</b></em>' attribute feature.
     */
    EAttribute ERROR__STACK_TRACE = eINSTANCE.getError_StackTrace();

    /**
     * The meta object literal for the '<em><b>Date</b></em>' attribute feature.
     */
    EAttribute ERROR__DATE = eINSTANCE.getError_Date();

    /**
     * The meta object literal for the '{@link com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType <em>Enum Error Type</em>}' enum.
     * @see com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType
     * @see com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsPackageImpl#getEnumErrorType()
     */
    EEnum ENUM_ERROR_TYPE = eINSTANCE.getEnumErrorType();

  }

} //ErrorsPackage
