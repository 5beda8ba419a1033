package com.lanronia.change.schema.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class SchemaComparisonResultsFactoryImpl extends EFactoryImpl implements SchemaComparisonResultsFactory
{

	/**
	 * Creates the default factory implementation.
	 */
	public static SchemaComparisonResultsFactory init()
	{
		try
		{
			SchemaComparisonResultsFactory theSchemaComparisonResultsFactory = (SchemaComparisonResultsFactory)EPackage.Registry.INSTANCE
					.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Schema/Comparison/Results");
			if (theSchemaComparisonResultsFactory != null)
			{
				return theSchemaComparisonResultsFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SchemaComparisonResultsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SchemaComparisonResultsFactoryImpl()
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
		case SchemaComparisonResultsPackage.SCHEMA_COMPARISON_VERSION:
			return createSchemaComparisonVersion();
		case SchemaComparisonResultsPackage.SCHEMA_COMPARISON_RESULT:
			return createSchemaComparisonResult();
		case SchemaComparisonResultsPackage.SCHEMA_COMPARISON_RESULT_DETAIL:
			return createSchemaComparisonResultDetail();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * The repositories, result node repository and result node types are not serializable, so
	 * only the status enumeration is created from a string.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
		case SchemaComparisonResultsPackage.ENUM_SCHEMA_COMPARISON_STATUS:
			return createEnumSchemaComparisonStatusFromString(eDataType, initialValue);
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
		case SchemaComparisonResultsPackage.ENUM_SCHEMA_COMPARISON_STATUS:
			return convertEnumSchemaComparisonStatusToString(eDataType, instanceValue);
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
	public SchemaComparisonVersion createSchemaComparisonVersion()
	{
		SchemaComparisonVersionImpl schemaComparisonVersion = new SchemaComparisonVersionImpl();
		return schemaComparisonVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaComparisonResult createSchemaComparisonResult()
	{
		SchemaComparisonResultImpl schemaComparisonResult = new SchemaComparisonResultImpl();
		return schemaComparisonResult;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaComparisonResultDetail createSchemaComparisonResultDetail()
	{
		SchemaComparisonResultDetailImpl schemaComparisonResultDetail = new SchemaComparisonResultDetailImpl();
		return schemaComparisonResultDetail;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EnumSchemaComparisonStatus createEnumSchemaComparisonStatusFromString(EDataType eDataType, String initialValue)
	{
		EnumSchemaComparisonStatus result = EnumSchemaComparisonStatus.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertEnumSchemaComparisonStatusToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SchemaComparisonResultsPackage getSchemaComparisonResultsPackage()
	{
		return (SchemaComparisonResultsPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static SchemaComparisonResultsPackage getPackage()
	{
		return SchemaComparisonResultsPackage.eINSTANCE;
	}

} // SchemaComparisonResultsFactoryImpl
