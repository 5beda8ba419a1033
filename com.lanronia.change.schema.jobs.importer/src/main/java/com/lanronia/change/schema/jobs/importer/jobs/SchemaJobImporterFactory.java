/*
 * Chooses the importer for a job type name. Each of two exact, case-sensitive type strings selects
 * the matching importer built on the given output resource. Any other name raises a runtime
 * exception that names the type.
 */
package com.lanronia.change.schema.jobs.importer.jobs;

import com.lanronia.dbconnection.utils.ETRuntimeException;

import org.eclipse.emf.ecore.resource.Resource;

public final class SchemaJobImporterFactory
{

    private static final String COMPARISON_JOB_TYPE_NAME = "SchemaComparisonJob"; //$NON-NLS-1$
    private static final String ARCHIVE_JOB_TYPE_NAME = "SchemaArchiveJob"; //$NON-NLS-1$

    private SchemaJobImporterFactory()
    {}

    public static ISchemaJobImporter createJobImporter(String jobType,
            Resource output)
    {
         if (jobType.equals(COMPARISON_JOB_TYPE_NAME))
         {
             return new SchemaComparisonJobImporter(output);
         }
         else if (jobType.equals(ARCHIVE_JOB_TYPE_NAME))
         {
             return new SchemaArchiveJobImporter(output);
         }
         // A null jobType fails earlier, at equals, with a NullPointerException instead of this
         // message.
         throw new ETRuntimeException(Messages.bind(Messages.SchemaJobImporterFactory_NoJobTypeExceptionLabel,
                                                    jobType));
    }

}
