/*
 * Creates the archive model objects and converts the EnumExtractOption data type to and from
 * strings, dispatching on each classifier's ID from SchemaArchivePackage. init prefers a factory
 * already registered in the EMF package registry under the package namespace URI, and builds a new
 * one only when none is registered or the lookup throws. Any class or data type not handled here
 * raises IllegalArgumentException.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SchemaArchiveFactoryImpl extends EFactoryImpl implements SchemaArchiveFactory {
    /**
     * Creates the default factory implementation.
     */
    public static SchemaArchiveFactory init()
	{
		// A failed lookup is logged through EcorePlugin and then handled the same as a missing
		// registration.
		try
		{
			SchemaArchiveFactory theSchemaArchiveFactory = (SchemaArchiveFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Schema/Archive"); //$NON-NLS-1$
			if (theSchemaArchiveFactory != null)
			{
				return theSchemaArchiveFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SchemaArchiveFactoryImpl();
	}

    /**
     * Creates an instance of the factory.
     */
    public SchemaArchiveFactoryImpl()
	{
		super();
	}

    public EObject create(EClass eClass)
	{
		// Each case returns a new instance; only the job also has a field set before it is
		// returned.
		switch (eClass.getClassifierID())
		{
			case SchemaArchivePackage.SCHEMA_ARCHIVE_JOB: return createSchemaArchiveJob();
			case SchemaArchivePackage.CHANGE_JOB_SCHEMA_ARCHIVE_ITEM: return createChangeJobSchemaArchiveItem();
			case SchemaArchivePackage.DDL_EXTRACT_ARCHIVE_OPTION: return createDDLExtractArchiveOption();
			case SchemaArchivePackage.INCLUDE_DEPENDENCIES_ARCHIVE_OPTION: return createIncludeDependenciesArchiveOption();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    /**
     * Only the EnumExtractOption data type is handled; any other type throws.
     */
    public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
			case SchemaArchivePackage.ENUM_EXTRACT_OPTION:
				return createEnumExtractOptionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
			case SchemaArchivePackage.ENUM_EXTRACT_OPTION:
				return convertEnumExtractOptionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    public SchemaArchiveJob createSchemaArchiveJob()
	{
		// Every new job is marked with the schema archive job type, so the type is already set
		// before any caller sees the job.
		SchemaArchiveJobImpl schemaArchiveJob = new SchemaArchiveJobImpl();
		schemaArchiveJob.setJobType(EnumJobType.SCHEMA_ARCHIVE_LITERAL);
		return schemaArchiveJob;
	}

    public ChangeJobSchemaArchiveItem createChangeJobSchemaArchiveItem()
	{
		ChangeJobSchemaArchiveItemImpl changeJobSchemaArchiveItem = new ChangeJobSchemaArchiveItemImpl();
		return changeJobSchemaArchiveItem;
	}

    public DDLExtractArchiveOption createDDLExtractArchiveOption()
	{
		DDLExtractArchiveOptionImpl ddlExtractArchiveOption = new DDLExtractArchiveOptionImpl();
		return ddlExtractArchiveOption;
	}

    public IncludeDependenciesArchiveOption createIncludeDependenciesArchiveOption()
	{
		IncludeDependenciesArchiveOptionImpl includeDependenciesArchiveOption = new IncludeDependenciesArchiveOptionImpl();
		return includeDependenciesArchiveOption;
	}

    public EnumExtractOption createEnumExtractOptionFromString(EDataType eDataType, String initialValue)
	{
		// When get returns null, the string is rejected with an IllegalArgumentException naming
		// both the value and the data type.
		EnumExtractOption result = EnumExtractOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

    public String convertEnumExtractOptionToString(EDataType eDataType, Object instanceValue)
	{
		// Null converts to null; any other value uses its toString, so the string form depends on
		// the enumerator's toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SchemaArchivePackage getSchemaArchivePackage() {
		// Casts the package this factory is attached to, which is expected to be a
		// SchemaArchivePackage.
		return (SchemaArchivePackage)getEPackage();
	}

    @Deprecated
    public static SchemaArchivePackage getPackage()
	{
		// Returns the package singleton directly rather than the package this factory instance is
		// attached to.
		return SchemaArchivePackage.eINSTANCE;
	}

} //SchemaArchiveFactoryImpl
