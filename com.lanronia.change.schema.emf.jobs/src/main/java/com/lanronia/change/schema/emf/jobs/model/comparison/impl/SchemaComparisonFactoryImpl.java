package com.lanronia.change.schema.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.SynchronizationOption;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class SchemaComparisonFactoryImpl extends EFactoryImpl implements
    SchemaComparisonFactory {
  /**
   * Creates the default factory implementation. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated NOT
   */
  public static SchemaComparisonFactory init() {
    try {
      SchemaComparisonFactory theSchemaComparisonFactory = (SchemaComparisonFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison");
      if (theSchemaComparisonFactory != null) {
        return theSchemaComparisonFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new SchemaComparisonFactoryImpl();
  }

  /**
   * Creates an instance of the factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public SchemaComparisonFactoryImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
    case SchemaComparisonPackage.SCHEMA_COMPARISON_JOB:
      return createSchemaComparisonJob();
    case SchemaComparisonPackage.SYNCHRONIZATION_OPTION:
      return createSynchronizationOption();
    default:
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public Object createFromString(EDataType eDataType, String initialValue) {
    switch (eDataType.getClassifierID()) {
    case SchemaComparisonPackage.ENUM_SYNCHRONIZATION_TYPE:
      return createEnumSynchronizationTypeFromString(eDataType, initialValue);
    case SchemaComparisonPackage.ENUM_COMPARISON_JOB_TASK:
      return createEnumComparisonJobTaskFromString(eDataType, initialValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String convertToString(EDataType eDataType, Object instanceValue) {
    switch (eDataType.getClassifierID()) {
    case SchemaComparisonPackage.ENUM_SYNCHRONIZATION_TYPE:
      return convertEnumSynchronizationTypeToString(eDataType, instanceValue);
    case SchemaComparisonPackage.ENUM_COMPARISON_JOB_TASK:
      return convertEnumComparisonJobTaskToString(eDataType, instanceValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public SchemaComparisonJob createSchemaComparisonJobGen() {
    SchemaComparisonJobImpl schemaComparisonJob = new SchemaComparisonJobImpl();
    return schemaComparisonJob;
  }

  /**
   * Creates a SchemaComparisonJob whose job type is set to
   * <code>EnumJobType.SCHEMA_COMPARE_LITERAL</code>.
   */
  @Override
  public SchemaComparisonJob createSchemaComparisonJob() {
    SchemaComparisonJobImpl schemaComparisonJob = (SchemaComparisonJobImpl) createSchemaComparisonJobGen();
    schemaComparisonJob.setJobType(EnumJobType.SCHEMA_COMPARE_LITERAL);
    return schemaComparisonJob;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public SynchronizationOption createSynchronizationOption() {
    SynchronizationOptionImpl synchronizationOption = new SynchronizationOptionImpl();
    return synchronizationOption;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public EnumSynchronizationType createEnumSynchronizationTypeFromString(EDataType eDataType, String initialValue) {
    EnumSynchronizationType result = EnumSynchronizationType.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String convertEnumSynchronizationTypeToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public EnumComparisonJobTask createEnumComparisonJobTaskFromString(EDataType eDataType, String initialValue) {
    EnumComparisonJobTask result = EnumComparisonJobTask.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String convertEnumComparisonJobTaskToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public SchemaComparisonPackage getSchemaComparisonPackage() {
    return (SchemaComparisonPackage) getEPackage();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @deprecated
   * @generated
   */
  @Deprecated
  public static SchemaComparisonPackage getPackage() {
    return SchemaComparisonPackage.eINSTANCE;
  }

} // SchemaComparisonFactoryImpl
