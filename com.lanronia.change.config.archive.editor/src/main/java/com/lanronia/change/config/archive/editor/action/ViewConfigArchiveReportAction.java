package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.export.AbstractViewReportJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.export.archive.ArchivePDFExporter;
import com.lanronia.change.export.impl.JasperExporter;

import org.eclipse.jface.action.Action;

/**
 * View report action for the Config Archive Version
 *
 */
public class ViewConfigArchiveReportAction extends Action
{
    private ConfigurationArchiveJobVersion input;

    public ViewConfigArchiveReportAction(ConfigurationArchiveJobVersion input)
    {
        this.input = input;
    }

    @Override
    public void run()
    {
        // Check if the version has been evaluated, if so run the report if it has a result.
        if (!ArchiveUtils.isCreateAndUseNewVersion(input))
        {
            // handle the case where our editor object is a dynamic broken link
            ConfigurationArchiveJobVersion version = input;
            // A dynamic version is a link to the most recent or second most recent version of its
            // job. It is resolved to that concrete version so the result file check below has a
            // real target.
            if (ArchiveUtils.isDynamicVersion(version))
            {
                // set the version to the most recent.
                if (ArchiveUtils.isMostRecentVersion(version))
                {
                    version = ArchiveUtils.getMostRecentVersion(version.getConfigArchiveJob());
                }
                else if (ArchiveUtils.isSecondMostRecentVersion(version))
                {
                    version = ArchiveUtils.getSecondMostRecentVersion(version.getConfigArchiveJob());
                }
            }
            // With no result file, nothing is shown and no message appears.
            if (!ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail()))
                return;
        }
        AbstractViewReportJob viewReport = new AbstractViewReportJob()
        {
            @Override
            protected Object getJobInput()
            {
                // The report receives the original input, not the version resolved above.
                return input;
            }

            @Override
            protected JasperExporter getJobExporter()
            {
                return new ArchivePDFExporter();
            }

            @Override
            protected String getJobReportName()
            {
                return Messages.ViewConfigArchiveReportAction_ReportName;
            }

        };
        viewReport.createReport();
    }
}
