/*
 * Base for Jasper-based archive exporters. setInput stores the job info and reads the
 * include.sync.ddl preference once. getReportBuilder passes that stored flag to a new
 * SchemaArchiveReportBuilder on every call.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.schema.export.report.builder.archive.SchemaArchiveReportBuilder;

public abstract class ArchiveResultJasperExporter extends JasperExporter
{
    protected IReportJobInfo jobInfo;
    protected boolean includeSyncddl;

    @Override
    public void setInput( Object input )
    {
        this.jobInfo = (SchemaArchiveJobInfo) input;
        // The preference is read when input is set, so a later change to it affects only exporters
        // given input afterwards.
        this.includeSyncddl = PreferencesUtil
            .getIncludeOption( "include.sync.ddl" ); //$NON-NLS-1$
    }

    public IReportJobInfo getJobInfo()
    {
        return jobInfo;
    }

    @Override
    public ICMReportBuilder getReportBuilder()
    {
        return new SchemaArchiveReportBuilder( this.includeSyncddl );
    }
}
