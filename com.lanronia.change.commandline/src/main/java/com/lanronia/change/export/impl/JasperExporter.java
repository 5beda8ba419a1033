package com.lanronia.change.export.impl;

import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;

/**
 * Base of the exporters that write a report: the report builder of the subclass fills the report
 * from the subclass's job information, laid out as the report preferences say (paper, orientation,
 * margins, logo and accent colour); the subclasses write the filled report in their format.
 */
public abstract class JasperExporter extends DefaultExporter {

	private static final Logger LOG = LoggersService.createLogger(JasperExporter.class);

	/**
	 * @return the builder that lays the report out
	 */
	public abstract ICMReportBuilder getReportBuilder();

	/**
	 * @return what the report tells of the job: its name, host, times, sources and results
	 */
	public abstract IReportJobInfo getJobInfo();

	/**
	 * Builds and fills the report, titled with the job type's name.
	 * 
	 * @return the filled report
	 * @throws JRRuntimeException when it could not be built, so that no export writes an empty report
	 */
	public JasperPrint getJasperPrint() {
		IReportJobInfo jobInfo = getJobInfo();
		try {
			return getReportBuilder().buildReport(jobInfo.getJobTypeName(), PreferencesUtil.getSelectedPaperSize(),
					PreferencesUtil.getSelectedOrientation(), PreferencesUtil.getSelectedMargins(), jobInfo,
					PreferencesUtil.getSelectedLogoURL(), PreferencesUtil.getSelectedAccentColor());
		} catch (JRException e) {
			throw new JRRuntimeException(e);
		}
	}

	/**
	 * @return the name of this machine, which the reports name as the job's host; "" when unknown
	 */
	public static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return ""; //$NON-NLS-1$
		}
	}
}
