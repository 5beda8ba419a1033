package com.lanronia.change.schema.emf.jobs.model.migration.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationFactory;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class SchemaMigrationFactoryImpl extends EFactoryImpl implements
    SchemaMigrationFactory {
  /**
   * Creates the default factory implementation. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public static SchemaMigrationFactory init() {
    try {
      SchemaMigrationFactory theSchemaMigrationFactory = (SchemaMigrationFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Schema/Migration"); //$NON-NLS-1$
      if (theSchemaMigrationFactory != null) {
        return theSchemaMigrationFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new SchemaMigrationFactoryImpl();
  }

  /**
   * Creates an instance of the factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public SchemaMigrationFactoryImpl() {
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
    case SchemaMigrationPackage.SCHEMA_MIGRATION_JOB:
      return createSchemaMigrationJob();
    default:
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public SchemaMigrationJob createSchemaMigrationJobGen() {
    SchemaMigrationJobImpl schemaMigrationJob = new SchemaMigrationJobImpl();
    return schemaMigrationJob;
  }

  /**
   * <!-- begin-user-doc --> A new job is typed as a schema migration job. <!--
   * end-user-doc -->
   * 
   * @generated NOT
   */
  @Override
  public SchemaMigrationJob createSchemaMigrationJob() {
    SchemaMigrationJobImpl schemaMigrationJob = (SchemaMigrationJobImpl) createSchemaMigrationJobGen();
    schemaMigrationJob.setJobType(EnumJobType.SCHEMA_MIGRATION_LITERAL);
    return schemaMigrationJob;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public SchemaMigrationPackage getSchemaMigrationPackage() {
    return (SchemaMigrationPackage) getEPackage();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @deprecated
   * @generated
   */
  @Deprecated
  public static SchemaMigrationPackage getPackage() {
    return SchemaMigrationPackage.eINSTANCE;
  }

} // SchemaMigrationFactoryImpl
