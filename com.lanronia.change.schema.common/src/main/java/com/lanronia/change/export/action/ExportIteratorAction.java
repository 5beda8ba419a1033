package com.lanronia.change.export.action;

import com.lanronia.change.export.ExportFactory;
import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.schema.common.SchemaCommonPlugin;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Exports an object (a job result, a comparison or archive version) in one output format, as a
 * background job, through the exporter contributed for the object's type and that format. Iterating
 * exporters write one file per part of the object into the directory of the output path.
 */
public class ExportIteratorAction extends Job {
	private static final Logger LOG = LoggersService.createLogger(ExportIteratorAction.class);

	private final Object exportObject;

	private final OutputType outputType;

	private final String outputPath;

	/**
	 * @param exportObject the object to export
	 * @param outputType the format to write
	 * @param outputPath the file to write
	 */
	public ExportIteratorAction(Object exportObject, OutputType outputType, String outputPath) {
		super(new File(outputPath).getName());
		this.exportObject = exportObject;
		this.outputType = outputType;
		this.outputPath = outputPath;
	}

	/**
	 * @param reportType the report format of a notification; NONE has no output format
	 * @param exportObject the object to export
	 * @param outputPath the file to write
	 */
	public ExportIteratorAction(NotificationReportTypeEnum reportType, Object exportObject, String outputPath) {
		this(exportObject, OutputType.valueOf(reportType.name()), outputPath);
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		Exporter<Object> exporter = ExportFactory.INSTANCE.getExporter(outputType, exportObject);
		if (exporter == null) {
			return new Status(IStatus.ERROR, SchemaCommonPlugin.PLUGIN_ID, "No exporter writes " + outputType //$NON-NLS-1$
					+ " for " + exportObject.getClass().getName()); //$NON-NLS-1$
		}
		try {
			exporter.setInput(exportObject);
			exporter.outputToFile(outputPath, false);
			return Status.OK_STATUS;
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return new Status(IStatus.ERROR, SchemaCommonPlugin.PLUGIN_ID, e.getLocalizedMessage(), e);
		}
	}
}
