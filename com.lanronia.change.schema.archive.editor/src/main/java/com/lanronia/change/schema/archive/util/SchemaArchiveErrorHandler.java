/*
 * Adds schema archive wording to the shared job error checking: it registers under the schema
 * archive job type name, heads errors with the job's name, and appends one line describing the
 * failing element.
 */
package com.lanronia.change.schema.archive.util;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.errorchecking.AbstractJobErrorHandler;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

/**
 * This class is responsible for providing schema archive-specific error checking.
 * 
 * 
 */
public class SchemaArchiveErrorHandler extends AbstractJobErrorHandler
{

    public String getHandlerId()
    {
        return EnumJobType.SCHEMA_ARCHIVE_LITERAL.getName();
    }

    public String getErrorHeader()
    {
        String name = changeJob.getName();

        String message = Messages.bind( Messages.SchemaArchiveErrorHeader, name );
        
        return message;
    }

    @Override
    protected void createErrorMessage()
    {
        // The inherited message is built first; the checks below only add a line to it, chosen by
        // the current child's type and its parent.
        super.createErrorMessage();

        // case 1:  an archive version is missing
        if ( eCurrentChild instanceof ChangeJobResult )
        {
            addErrorString( Messages.SchemaArchiveVersionMissing );
        }

        // case 2:  a version is missing content
        else if ( eCurrentChild instanceof ChangeJobResultDetail
                && eCurrentParent instanceof SchemaArchiveVersion )
        {
            // Reached only for a detail whose parent is a SchemaArchiveVersion; other details get
            // no extra line, and this one names the formatted version number.
            SchemaArchiveVersion version = (SchemaArchiveVersion) eCurrentParent;
            String versionNumber = getVersionString( version.getVersionNumber() );

            String message = Messages.bind( Messages.SchemaArchiveVersionContentMissing, versionNumber );
            addErrorString( message );
        }

    }
}
