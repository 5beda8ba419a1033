/*
 * Creates the errors model's objects and converts its enum type to and from strings. init first
 * asks the global EPackage registry for a factory under the package's namespace URI. It builds a
 * new factory only when none is registered or the lookup fails. create, createFromString and
 * convertToString each switch on the classifier id from ErrorsPackage and throw
 * IllegalArgumentException for any id they do not handle.
 */
package com.lanronia.change.schema.emf.jobs.model.errors.impl;

import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsFactory;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ErrorsFactoryImpl extends EFactoryImpl implements ErrorsFactory {
  /**
   * Returns the factory registered for the package namespace, or a new default factory.
   */
  public static ErrorsFactory init() {
    try {
      // The URI matches ErrorsPackage.eNS_URI. When a factory is already registered under it, that
      // registered instance is returned instead of a new one.
      ErrorsFactory theErrorsFactory = (ErrorsFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Schema/Errors"); 
      if (theErrorsFactory != null) {
        return theErrorsFactory;
      }
    }
    catch (Exception exception) {
      // A failed lookup, including a registered object that fails the cast, is only logged.
      // Initialization then falls through to building a new factory.
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ErrorsFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public ErrorsFactoryImpl() {
    super();
  }

  @Override
  public EObject create(EClass eClass) {
    // Only EOBJECT_TYPE_TO_ERROR (1) and ERROR (2) can be created; IERROR_CONTAINER (0) has no
    // case and reaches the exception.
    switch (eClass.getClassifierID()) {
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR: return (EObject)createEObjectTypeToError();
      case ErrorsPackage.ERROR: return createError();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue) {
    switch (eDataType.getClassifierID()) {
      // ENUM_ERROR_TYPE (3) is the only data type handled, so converting any other data type
      // throws.
      case ErrorsPackage.ENUM_ERROR_TYPE:
        return createEnumErrorTypeFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue) {
    switch (eDataType.getClassifierID()) {
      case ErrorsPackage.ENUM_ERROR_TYPE:
        return convertEnumErrorTypeToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  public Map.Entry<EnumObjectType, EList<Error>> createEObjectTypeToError() {
    EObjectTypeToErrorImpl eObjectTypeToError = new EObjectTypeToErrorImpl();
    return eObjectTypeToError;
  }

  public Error createError() {
    ErrorImpl error = new ErrorImpl();
    return error;
  }

  public EnumErrorType createEnumErrorTypeFromString(EDataType eDataType, String initialValue) {
    // A null result from EnumErrorType.get becomes an IllegalArgumentException that names the
    // rejected text and the data type.
    EnumErrorType result = EnumErrorType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertEnumErrorTypeToString(EDataType eDataType, Object instanceValue) {
    // Null converts to null, and any other value uses its toString.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public ErrorsPackage getErrorsPackage() {
    return (ErrorsPackage)getEPackage();
  }

  @Deprecated
  public static ErrorsPackage getPackage() {
    return ErrorsPackage.eINSTANCE;
  }

} //ErrorsFactoryImpl
