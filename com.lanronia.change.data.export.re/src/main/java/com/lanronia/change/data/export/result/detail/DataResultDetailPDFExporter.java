/*
 * Turns the comparison result of one table into a Jasper report and writes it as PDF; the HTML and
 * RTF exporters extend it and reuse the same report setup. setInput must come first: it stores the
 * DataDetailResults and reads the include-matching preference that each builder from
 * getReportBuilder receives. getJasperPrint locks the table's container model around the base
 * exporter's build. getJobInfo assembles the report header from the comparison's parent job, with
 * one source, one target, and a detail result that buildJobResult derives from the table's row
 * counts and column names.
 */
package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.data.export.report.builder.detail.DataDetailReportBuilder;
import com.lanronia.change.data.export.report.jobinfo.results.detail.DefaultDataDetailResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.builder.ICMReportBuilder;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;

/**
 * PDF exporter for data detail results.
 * 
 */
public class DataResultDetailPDFExporter extends JasperExporter {

    private Logger log = Logger.getLogger(DataResultDetailPDFExporter.class);
	/**
	 * Set by setInput; it is protected so the HTML and RTF subclasses can read it when naming
	 * their files.
	 */
	protected DataDetailResults dataSource;

    /**
     * Captured in setInput and passed to every report builder created afterwards.
     */
    private boolean includeMatchingOption;

	public File outputToFile(String path, boolean generateName) throws IOException
    {
	    File outputFile = getFileFromPath(path, generateName);

	    // The report is built outside the try block, so only the write itself is covered by the
	    // JRException handling.
	    JasperPrint jasperPrint = getJasperPrint();

	    try
        {
            // JRException is logged and rethrown as an IOException, so the file object is returned
            // only when the write finished.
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
		IAtomContainerComparisonResult containerModel = dataSource.getContainerModel();
		//Lock the container model while the report is built
		containerModel.setLocked(true);
		try {
			return super.getJasperPrint();
		} finally {
			// Unlocks in finally, so the container is released even when building the report
			// throws.
			containerModel.setLocked(false);
		}
		
	}
	@Override
	public ICMReportBuilder getReportBuilder() {

		// A new builder is created on each call, configured with the preference value read at the
		// last setInput.
		return new DataDetailReportBuilder(includeMatchingOption);
	}

    public IReportJobInfo getJobInfo()
    {
        // All job-level header data comes from the parent job of the table's container.
        IDataJobResult parent = this.dataSource.getContainerModel().getParent();


        IReportJobSource jobSource = FactoryReportDataSource.createReportDataSource(parent.getSourceSystem());
        IReportJobSource jobTarget = FactoryReportDataSource.createReportDataSource(parent.getTargetSystem());

        // Only one target is reported, and the detail result is keyed by that same target source
        // object in the map.
        List<IReportJobSource> targets = new ArrayList<IReportJobSource>();
        targets.add(jobTarget);

        DefaultDataDetailResult jobResult = buildJobResult();

        Map<IReportJobSource, IReportJobResult> resultsMap = new HashMap<IReportJobSource, IReportJobResult>();
        resultsMap.put(jobTarget, jobResult);

        // The arguments are, in order: comparison name, report title, project, job description,
        // host name, comparison time, elapsed time, source, target list and results map.
        IReportJobInfo reportJobInfo = new DefaultReportJobInfo(this.dataSource.getContainerModel().getParent()
                .getComparisonName(), Messages.DataResultDetailPDFExporter_DATA_COMPARISON_REPORT, this.dataSource
                .getContainerModel().getParent().getProject(), this.dataSource.getContainerModel().getParent()
                .getJobDescription(), this.getHostName(), this.dataSource.getContainerModel().getParent()
                .getComparisonTime(), this.dataSource.getContainerModel().getParent().getElapsedTime(),
                jobSource, targets, resultsMap);

        return reportJobInfo;
    }

    /**
     * Builds the detail result for the compared table.
     */
    private DefaultDataDetailResult buildJobResult()
    {
        IAtomComparisonResult atomResult = this.dataSource.getModel();
        // Container names prefix the qualified table names; for example, container db1, owner
        // public and table items give db1.public.items.
        String sourceDB = dataSource.getContainerModel().getSourceAtomContainerName();
        String targetDB = dataSource.getContainerModel().getTargetAtomContainerName();
        // Column name lists are copied into arrays, and their length later becomes the row's
        // column count through getColCount.
        String[] sourceNames = atomResult.getSourceColumnNameList().toArray(new String[0]);
        String[] targetNames = atomResult.getTargetColumnNameList().toArray(new String[0]);

        //convert to tablerowresults
        TableRowResult tableRowResult = new TableRowResult(sourceDB+ "." + atomResult.getSourceOwnerName() + "." + atomResult.getSourceAtomName(),
                        targetDB + "." + atomResult.getTargetOwnerName()
                                + "." + atomResult.getTargetAtomName(),
                        atomResult.getMatchedRowCount().intValue(), 
                        atomResult.getLeftOnlyRowCount().intValue(),
                        atomResult.getRightOnlyRowCount().intValue(), 
                        atomResult.getDifferentRowCount().intValue());

        tableRowResult.setSourceNames(sourceNames);
        tableRowResult.setTargetNames(targetNames);
        tableRowResult.setCacheHandler(atomResult.getCacheHandler());
        // The row count covers only rows that differ or exist on one side, leaving matched rows
        // out; for example, 5 different, 2 source-only and 3 target-only rows give 10 however many
        // matched.
        tableRowResult.setRowCount(atomResult.getDifferentRowCount().intValue() + atomResult.getLeftOnlyRowCount().intValue()
                + atomResult.getRightOnlyRowCount().intValue());
        
        DefaultDataDetailResult jobResult = new DefaultDataDetailResult(tableRowResult);
        
        return jobResult;
    }


	public void setInput(Object input)
    {

        // With assertions enabled, null or a wrong type fails here before anything is stored.
        assert (input != null);
        assert (input instanceof DataDetailResults);

        includeMatchingOption = PreferencesUtil.getIncludeOption("include.matching.data.fields.database.level");

		this.dataSource = (DataDetailResults) input;
	}

	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$

		String date = formatter.format(dataSource
				.getContainerModel().getParent()
				.getComparisonTime());
		// The name holds the table and the comparison time, unlike the CSV name, which also carries
		// the job id.
		return Messages.bind(Messages.DataResultDetailPDFExporter_FileName,
				new Object[]{date, dataSource.getTableName()});
	}

	/**
	 * The HTML and RTF subclasses override this with their own format.
	 */
	public OutputType getOutputType() {
		return OutputType.PDF;
	}

	public String outputToString() {
		// this doesn't really do anything for the pdf export.
		return "PDF"; //$NON-NLS-1$
	}

}
