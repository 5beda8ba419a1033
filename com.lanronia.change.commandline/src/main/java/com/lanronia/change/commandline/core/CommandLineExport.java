/*
 * Turns the two values of the output option into a target directory and a list of export formats,
 * then writes a job result once per format through ExportFactory. CommandLineProcessor builds it
 * before creating any jobs, so bad output arguments fail the run early, and later passes it each
 * result and, recursively, each nested result. Without the output option the format list stays
 * empty and nothing is written.
 */
package com.lanronia.change.commandline.core;

import com.lanronia.change.export.ExportFactory;
import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.OutputType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Class handles exporting of results based on user specified args
 *
 */
public class CommandLineExport {
	private static final Logger LOG = Logger.getLogger(CommandLineExport.class);
	
	/**
	 * Shared lookup from format words in the parser message bundle to export types, filled once
	 * when the class loads.
	 */
	private static Map<String, OutputType> typeMap = new HashMap<String, OutputType>();
	
	static {
		typeMap.put(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_CSV_FORMAT, OutputType.CSV);
		typeMap.put(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_PDF_FORMAT, OutputType.PDF);
		typeMap.put(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_HTML_FORMAT, OutputType.HTML);
		typeMap.put(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_RTF_FORMAT, OutputType.RTF);
		typeMap.put(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_XML_FORMAT, OutputType.XML);
	}
	
	private String outputDir = null; 
	private List<OutputType> outputTypes = new ArrayList<OutputType>();
	
	/**
	 * A null array means the output option was absent and leaves the format list empty; otherwise
	 * exactly two values are needed, the comma-separated formats first and the directory second,
	 * and one or three values raise JobParseException.
	 */
	protected CommandLineExport(String[] outputArgs) throws JobParseException {
		if (outputArgs != null) {
			if (outputArgs.length != 2) {
				throw new JobParseException(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_OutputNumArgsError);
			}
			outputDir = outputArgs[1];
			outputTypes = parseOutputFormats(outputArgs[0]);
		}
	}
	
	/**
	 * Parse the output types
	 * @param formatString
	 * @throws JobParseException 
	 */
	private List<OutputType> parseOutputFormats(String formatString) throws JobParseException {
		List<OutputType> outputTypes = new ArrayList<OutputType>();
		String[] formats = formatString.split(",");
		// A lone comma splits into zero entries and lands here; split drops trailing empty pieces,
		// so a trailing comma is ignored.
		if (formats == null || formats.length < 1) {
			throw new JobParseException(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_OutputFormatError);
		}
		
		for (String format : formats) {
			// Each entry is lowercased before the lookup, and a single unknown entry rejects the
			// whole list.
			OutputType type = typeMap.get(format.toLowerCase());
			if (type == null) {
				throw new JobParseException(NLS.bind(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_UnknownFormatError, format.toLowerCase()));
			}
			outputTypes.add(type);
		}
		
		return outputTypes;
	}
	
	/**
	 * Process the results of the job
	 * @param result
	 * @throws Exception 
	 */
	public void outputResult(ICommandLineJobResult result) throws Exception {
		if (!outputTypes.isEmpty()) {
			Object resultObject = result.getResultObject();
			for (OutputType type : outputTypes) {
				Exporter<Object> exporter = ExportFactory.INSTANCE.getExporter(type, resultObject);
				if (exporter != null) {
					exporter.setInput(resultObject);
					File file = exporter.outputToFile(outputDir, true);
					if (LOG.isDebugEnabled() && file != null) {
						LOG.debug(NLS.bind(Messages.CommandLineExporter_OutputTo, file.getAbsolutePath()));
					}
				} else {
					// if not nested result, then warn about no exporter
					if (resultObject != null && result.getNestedJobResults().isEmpty()) {
						LOG.warn(NLS.bind(Messages.CommandLineExporter_NoExporter, type.toString(), result.getJobName()));
					}
				}
			}
		}		
	}
	
}
