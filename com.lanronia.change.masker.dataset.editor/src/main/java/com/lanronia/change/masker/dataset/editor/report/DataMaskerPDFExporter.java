/*
 * Builds a Jasper report from a DataMaskerResult and exports it to a PDF file. setInput stores the
 * result, and getJobInfo turns it into report job info with the job's source item as the source.
 * The target system's data source is the only target and is mapped to the result itself.
 * getReportBuilder supplies DataMaskerReportBuilder, and outputToFile fills the report through
 * getJasperPrint before writing it. DataMaskerHtmlExport extends this class, so changes here also
 * reach HTML output.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.jobinfo.DefaultReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.report.jobinfo.source.FactoryReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;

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
import org.eclipse.core.runtime.Assert;

public class DataMaskerPDFExporter extends JasperExporter {
	
	private Logger log = Logger.getLogger(DataMaskerPDFExporter.class);
	/**
	 * Protected so that DataMaskerHtmlExport can read it; null until setInput is called.
	 */
	protected DataMaskerResult result;

	@Override
	public File outputToFile(String path, boolean generateName) throws IOException {
		File outputFile = getFileFromPath(path, generateName);
		JasperPrint jasperPrint = getJasperPrint();
		
		try {
			// The JRException is logged and wrapped in an IOException to match the method's
			// signature.
			JasperExportManager.exportReportToPdfFile(jasperPrint, outputFile.getAbsolutePath());
		} catch (JRException e) {
			log.error(e);
			throw new IOException(e);
		}
		return outputFile;
	}

	@Override
	public IReportJobInfo getJobInfo() {
		IReportJobSource jobSource = MaskerFactoryReportJobSource.INSTANCE.createJobSource(this.result.getSourceChangeJobItem());
		// The data source is derived from the target system, which the result reads from the first
		// target item of the job.
		IReportDataSource source = FactoryReportDataSource.createReportDataSource(this.result.getTargetSystem());
		List<IReportJobSource> targets = new ArrayList<IReportJobSource>();
		// The same source object serves as the single target and as the map key, which links that
		// target to this result.
		targets.add(source);
		Map<IReportJobSource, IReportJobResult> resultsMap = new HashMap<IReportJobSource, IReportJobResult>();
		resultsMap.put(source, this.result);
		IReportJobInfo reportJobInfo = new DefaultReportJobInfo(this.result.getJobName(),
				Messages.DataMaskerPDFExporter_DATA_MASKING_JOB, this.result.getProject(), this.result.getJobDescription(), this.getHostName(),
				this.result.getStartTime(), this.result.getElapsedTime(), jobSource, targets, resultsMap);
		return reportJobInfo;
	}

	@Override
	public DataMaskerReportBuilder getReportBuilder() {
		return new DataMaskerReportBuilder();
	}

	@Override
	public void setInput(Object input) {
		Assert.isTrue(input instanceof DataMaskerResult);
		this.result = (DataMaskerResult)input;
	}

	@Override
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return Messages.bind(Messages.DataMaskerPDFExporter_FileName, new Object[] { formatter.format(this.result.getStartTime()) });
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.PDF;
	}
	
	public String outputToString() {
		return "PDF";
	}
}
