package com.lanronia.change.export.action;

import com.lanronia.change.export.ExportFactory;
import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.util.NLS;

/**
 * Exports a result to a file in the background: the exporter contributed for the result's type and
 * the format writes it.
 */
public class ExportAction extends Job {

	private static final Logger LOG = Logger.getLogger(ExportAction.class);

	private static final String PLUGIN_ID = "com.lanronia.change.common.ui"; //$NON-NLS-1$

	private final Object exportObject;

	private final OutputType outputType;

	private final String outputPath;

	/**
	 * @param exportObject the result to export
	 * @param outputType the format
	 * @param outputPath the file to write
	 */
	public ExportAction(Object exportObject, OutputType outputType, String outputPath) {
		super(NLS.bind(Messages.ExportAction_Name, outputPath));
		this.exportObject = exportObject;
		this.outputType = outputType;
		this.outputPath = outputPath;
	}

	/**
	 * Exports in the format of a notification's report type (any but NONE).
	 */
	public ExportAction(NotificationReportTypeEnum reportType, Object exportObject, String outputPath) {
		this(exportObject, OutputType.valueOf(reportType.name()), outputPath);
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		Exporter<Object> exporter = ExportFactory.INSTANCE.getExporter(outputType, exportObject);
		if (exporter == null) {
			return new Status(IStatus.ERROR, PLUGIN_ID, NLS.bind(Messages.ExportAction_NoExporter, outputType.getName()));
		}
		try {
			exporter.setInput(exportObject);
			exporter.outputToFile(outputPath, false);
			return Status.OK_STATUS;
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return new Status(IStatus.ERROR, PLUGIN_ID, e.getLocalizedMessage(), e);
		}
	}
}
