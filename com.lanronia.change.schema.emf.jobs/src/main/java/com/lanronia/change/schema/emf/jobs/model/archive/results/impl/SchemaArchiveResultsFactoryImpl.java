package com.lanronia.change.schema.emf.jobs.model.archive.results.impl;

import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>F</b>actory.
 * <!-- end-user-doc -->
 * @generated
 */
public class SchemaArchiveResultsFactoryImpl extends EFactoryImpl implements SchemaArchiveResultsFactory
{

	/**
	 * Creates the default factory implementation.
	 */
	public static SchemaArchiveResultsFactory init()
	{
		try
		{
			SchemaArchiveResultsFactory theSchemaArchiveResultsFactory = (SchemaArchiveResultsFactory)EPackage.Registry.INSTANCE
					.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive/Results");
			if (theSchemaArchiveResultsFactory != null)
			{
				return theSchemaArchiveResultsFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SchemaArchiveResultsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SchemaArchiveResultsFactoryImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
		case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION:
			return createSchemaArchiveVersion();
		case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL:
			return createSchemaArchiveVersionDetail();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaArchiveVersion createSchemaArchiveVersion()
	{
		SchemaArchiveVersionImpl schemaArchiveVersion = new SchemaArchiveVersionImpl();
		return schemaArchiveVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaArchiveVersionDetail createSchemaArchiveVersionDetail()
	{
		SchemaArchiveVersionDetailImpl schemaArchiveVersionDetail = new SchemaArchiveVersionDetailImpl();
		return schemaArchiveVersionDetail;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaArchiveResultsPackage getSchemaArchiveResultsPackage()
	{
		return (SchemaArchiveResultsPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static SchemaArchiveResultsPackage getPackage()
	{
		return SchemaArchiveResultsPackage.eINSTANCE;
	}

} // SchemaArchiveResultsFactoryImpl
