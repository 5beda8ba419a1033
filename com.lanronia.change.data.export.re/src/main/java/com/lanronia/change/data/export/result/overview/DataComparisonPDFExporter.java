/*
 * Builds a Jasper report that summarises a data comparison or migration job and writes it as PDF.
 * setInput stores the result and reads two include options. getJobInfo turns the result into
 * source and target report sources plus a DefaultDataOverviewResults holding a DatabaseRowResult
 * for each container that passes the filters, each with TableRowResults for its atoms. A job of
 * type MIGRATION counts as auto sync, which selects both the result-building path and the report
 * builder flag. getJasperPrint locks the result while the inherited code builds the print. The
 * HTML and RTF subclasses reuse all of this with a different writer.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.export.report.builder.overview.DataOverviewReportBuilder;
import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.overview.DefaultDataOverviewResults;
import com.lanronia.change.data.export.report.jobinfo.results.overview.IDataOverviewResults;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.jobinfo.DefaultReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.report.jobinfo.source.FactoryReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;

public class DataComparisonPDFExporter extends JasperExporter
{
    private Logger                log       = Logger.getLogger(DataComparisonPDFExporter.class);

    /**
     * Null until setInput runs; protected so subclasses can name files from its comparison time.
     */
    protected IDataJobResult<?, ?> dataResult;

    /**
     * When false, comparison reports leave out containers whose data fully match or that had
     * nothing to compare, failed or were cancelled.
     */
    private boolean includeMatchingDatabaseLevel;
    
    /**
     * When false, comparison reports leave out tables with no left-only, right-only or different
     * rows.
     */
    private boolean includeMatchingTableLevel;

    public File outputToFile(String path, boolean generateName) throws IOException
    {
        File outputFile = getFileFromPath(path, generateName);

        // Built outside the try, so failures while building the print reach the caller unwrapped.
        JasperPrint jasperPrint = getJasperPrint();
        // A JRException is logged and rethrown as an IOException, so the file is returned only
        // once it was written.
        try
        {
            // exports the report to a PDF file
            JasperExportManager.exportReportToPdfFile(jasperPrint, outputFile.getAbsolutePath());
        }
        catch (JRException e)
        {
            log.error(e);
            throw new IOException(e);
        }
        return outputFile;
    }

    @Override
    public JasperPrint getJasperPrint()
    {
        // ensure that the model is locked while we output to export
        this.dataResult.setLocked(true);
        // The finally block unlocks even when building the print throws, so a failed export never
        // leaves the result locked.
        try
        {        
            return super.getJasperPrint();
        }
        finally
        {
            this.dataResult.setLocked( false );
        }
    }

    public IReportJobInfo getJobInfo()
    {
        IReportJobSource jobSource;
        IReportJobSource jobTarget;
        IReportJobInfo reportJobInfo;

        // Only the target source keys the results map, so the single result set is reported
        // against the target.
        jobSource = FactoryReportDataSource.createReportDataSource(dataResult.getSourceSystem());

        jobTarget = FactoryReportDataSource.createReportDataSource(dataResult.getTargetSystem());

        List<IReportJobSource> targets = new ArrayList<IReportJobSource>();
        targets.add(jobTarget);

        // Rebuilt on every call from the current job type and include options.
        DefaultDataOverviewResults jobResult = buildJobResult();

        Map<IReportJobSource, IReportJobResult> resultsMap = new HashMap<IReportJobSource, IReportJobResult>();
        resultsMap.put(jobTarget, jobResult);

        // The comparison name is the title and a fixed summary message the subtitle. Host name,
        // time and elapsed time come from this exporter and the result.
        reportJobInfo = new DefaultReportJobInfo(dataResult.getComparisonName(),
                Messages.DataComparisonPDFExporter_DATA_COMPARISON_SUMMARY, dataResult.getProject(), dataResult.getJobDescription(),
                getHostName(), dataResult.getComparisonTime(), dataResult.getElapsedTime(), jobSource, targets, resultsMap);

        return reportJobInfo;
    }

    private boolean isAutoSync()
    {
        assert dataResult != null;

        // A null result or any type other than MIGRATION is treated as a comparison.
        if (dataResult != null && dataResult.getType() == DataJobType.MIGRATION)
        {
            return true;
        }
        return false;
    }

    @Override
    public DataOverviewReportBuilder getReportBuilder()
    {
        // The builder receives the database-level option and the auto sync flag that also select
        // the rows built in buildJobResult.
        return new DataOverviewReportBuilder(includeMatchingDatabaseLevel, isAutoSync());
    }

    private DefaultDataOverviewResults buildJobResult()
    {
        // Migration results are cast to IDataSyncResult; every other result must implement
        // IDataComparisonResult for the cast in the comparison path.
        if (isAutoSync())
        {
            return buildJobResultAutoSync();
        }

        return buildJobResultComparison();

    }

    private DefaultDataOverviewResults buildJobResultComparison()
    {
        IDataComparisonResult jobComparisonResult = (IDataComparisonResult) dataResult;

        // The second count is the mismatch total, completed minus matched; for example, 1000
        // completed with 940 matched gives 60.
        DefaultDataOverviewResults jobResult = new DefaultDataOverviewResults(jobComparisonResult.getNumberOfRowsMatched(),
                jobComparisonResult.getNumberOfRowsCompleted() - jobComparisonResult.getNumberOfRowsMatched());

        List<IAtomContainerComparisonResult> atomContainerComparisonResults = jobComparisonResult.getAtomContainerResults();
        for (IAtomContainerComparisonResult atomContainerComparisonResult : atomContainerComparisonResults)
        {
            // DatabaseRow supplies the names, raw progress code and compare index of one
            // container.
            DatabaseRow databaseRow = new DatabaseRow((IAtomContainerResult) atomContainerComparisonResult);
            // The raw progress int is mapped through getProgress before includeContainerResult
            // tests it.
            DatabaseRowResult databaseRowResult = new DatabaseRowResult(databaseRow.getSourceName(), databaseRow.getTargetName(),
                    getProgress(databaseRow.getProgress()), databaseRow.getCompareIndex());

            // The row result is added to jobResult only if it passes the container filter.
            handleContainerResultForComparison(atomContainerComparisonResult, databaseRowResult, jobResult);
        }
        return jobResult;
    }

    private DefaultDataOverviewResults buildJobResultAutoSync()
    {
        IDataSyncResult jobSyncResult = (IDataSyncResult) dataResult;

        // Sync totals carry only the completed row count, with no matched or mismatched split.
        DefaultDataOverviewResults jobResult = new DefaultDataOverviewResults(dataResult.getNumberOfRowsCompleted());

        List<IAtomContainerSyncResult> atomContainerComparisonResults = jobSyncResult.getAtomContainerResults();
        for (IAtomContainerSyncResult syncResult : atomContainerComparisonResults)
        {
            DatabaseRow databaseRow = new DatabaseRow((IAtomContainerResult) syncResult);
            DatabaseRowResult databaseRowResult = new DatabaseRowResult(databaseRow.getSourceName(), databaseRow.getTargetName(),
                    getProgress(databaseRow.getProgress()), databaseRow.getCompareIndex());

            // The container filter is skipped here; only cancelled containers are dropped inside
            // the handler.
            handleContainerResultForAutoSync(syncResult, databaseRowResult, jobResult);
        }
        return jobResult;
    }

    private boolean includeContainerResult(DatabaseRowResult databaseRowResult)
    {
        // Auto sync keeps every container at this stage; cancelled ones are dropped later in
        // handleContainerResultForAutoSync.
        if (isAutoSync())
        {
            return true;
        }
        
        if (!includeMatchingDatabaseLevel)
        {
            // Example with the option off: compare index 100 with DONE is dropped, index 80 with
            // DONE is kept, and a FAILED container is dropped whatever its index.
            if (databaseRowResult.getCompareIndex() == 100 || databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.NOTHING_TO_COMPARE
                 || databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.FAILED || databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.CANCELLED  )
            {
                return false;
            }
        }

        return true;
    }

    private void handleContainerResultForComparison(IAtomContainerComparisonResult atomContainerComparisonResult,
            DatabaseRowResult databaseRowResult, DefaultDataOverviewResults jobResult)
    {
        if ( includeContainerResult( databaseRowResult ) )
        {
            Collection<IAtomComparisonResult> atomComparisonResults = atomContainerComparisonResult.getAtomResults();

            for (IAtomComparisonResult atomComparisonResult : atomComparisonResults)
            {
                // The four counts are unboxed when compared with 0 below, so each must be
                // non-null.
                Integer matchedRowCount = atomComparisonResult.getMatchedRowCount();
                Integer leftOnlyRowCount = atomComparisonResult.getLeftOnlyRowCount();
                Integer rightOnlyRowCount = atomComparisonResult.getRightOnlyRowCount();
                Integer differentRowCount = atomComparisonResult.getDifferentRowCount();
                
                // to include or not include the matching rows (or omit them to save space)
                if ( !includeMatchingTableLevel && leftOnlyRowCount == 0 && rightOnlyRowCount == 0 && differentRowCount == 0 )
                {
                    // With the table-level option off, a table with 500 matched and 0 for each
                    // other count is skipped, but a single different row keeps it.
                    continue;
                }
            
                TableRowResult tableRowResult = new TableRowResult(atomComparisonResult.getSourceAtomName(),
                        atomComparisonResult.getTargetAtomName(), matchedRowCount, leftOnlyRowCount, rightOnlyRowCount, differentRowCount);
                databaseRowResult.addTableRowResult(tableRowResult);
            }

            // The container is added even if every table was skipped, giving a database row with
            // no tables.
            jobResult.addDatabaseRowResult(databaseRowResult);
        }
    }

    private void handleContainerResultForAutoSync(IAtomContainerSyncResult atomContainerSyncResult, DatabaseRowResult databaseRowResult,
            DefaultDataOverviewResults jobResult)
    {
        // cancelled containers are left out of the auto sync report
        if ( databaseRowResult.getProgress() == IDataOverviewResults.EDataProgress.CANCELLED )
        {
            return;
        }
        
        Collection<IAtomSyncResult> atomSyncResults = atomContainerSyncResult.getAtomResults();

        for (IAtomSyncResult atomSyncResult : atomSyncResults)
        {
            // Moved rows are reported as the synchronised count for the table.
            Integer syncRowCount = atomSyncResult.getRowsMoved();
            // The error count is the size of the list returned by getChangeErrors(true).
            Integer syncErrorCount = atomSyncResult.getChangeErrors(true).size();
                        
            // Uses the two-count TableRowResult form for moved rows and errors instead of the four
            // comparison counts.
            TableRowResult tableRowResult = new TableRowResult(atomSyncResult.getSourceAtomName(), atomSyncResult.getTargetAtomName(),
                    syncRowCount, syncErrorCount);
            databaseRowResult.addTableRowResult(tableRowResult);
        }

        // Containers that are not cancelled are added with no matching-level filter.
        jobResult.addDatabaseRowResult(databaseRowResult);
    }

    private IDataOverviewResults.EDataProgress getProgress(int progress)
    {
        // Codes -1, -2 and -3 mean failed, cancelled and nothing to compare; any other value, such
        // as 0 or 57, maps to DONE.
        switch (progress)
        {
            case -1:
                return IDataOverviewResults.EDataProgress.FAILED;
            case -2:
                return IDataOverviewResults.EDataProgress.CANCELLED;
            case -3:
                return IDataOverviewResults.EDataProgress.NOTHING_TO_COMPARE;
        }

        return IDataOverviewResults.EDataProgress.DONE;
    }

    public void setInput(Object input)
    {
        // Both options are refreshed every time input is set, before the result is stored.
        this.includeMatchingDatabaseLevel = PreferencesUtil.getIncludeOption( "include.matching.data.fields.database.level" ); //$NON-NLS-1$

        this.includeMatchingTableLevel = PreferencesUtil.getIncludeOption( "include.matching.data.fields.table.level" ); //$NON-NLS-1$

        // The cast here is only to IDataJobResult; the narrower comparison or sync cast happens in
        // buildJobResult.
        dataResult = (IDataJobResult<?, ?>) input;
    }

    protected String generateFileName()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
        // One timestamp argument, 14 digits from year to second, bound into the PDF file name
        // message.
        return Messages.bind(Messages.DataComparisonPDFExporter_FileName, formatter.format(dataResult.getComparisonTime()));
    }

    public OutputType getOutputType()
    {
        return OutputType.PDF;
    }

    public String outputToString()
    {
        // Returns only the format name, not the report content.
        return "PDF"; //$NON-NLS-1$
    }
}
