/*
 * Writes the masking report as an RTF file by reusing the Jasper print built by the PDF exporter
 * parent and running the RTF exporter over it. It also gives RTF its own output type, label and
 * timestamped file name.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRRtfExporter;

import org.apache.log4j.Logger;

public class DataMaskerRtfExporter extends DataMaskerPDFExporter {
	
	private static final Logger LOG = Logger.getLogger(DataMaskerRtfExporter.class);

	@Override
	public File outputToFile(String path, boolean generateName) throws IOException {
	  
	  File outputFile = this.getFileFromPath(path, generateName);
    JasperPrint jasperPrint = getJasperPrint();
    
    // Any failure during export, including I/O errors, is logged and rethrown wrapped in an
    // IOException, so callers only ever see that one exception type.
    try {
      JRRtfExporter rtfExporter = new JRRtfExporter();
      OutputStream output = new FileOutputStream(outputFile);
      
      try {
        rtfExporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
        rtfExporter.setParameter(JRExporterParameter.OUTPUT_STREAM, output);
        
        rtfExporter.exportReport();
        
        output.flush();
      } finally {
        // Closing in finally releases the file handle even when exportReport throws; the flush
        // before it only runs when the export succeeds.
        output.close();
      }
    }
    catch (Exception ex) {
      // Export exceptions are logged and rethrown as an IOException.
      LOG.error(ex);
      throw new IOException(ex);
    } 
		
		return outputFile;
	}
	
	/*(non-Javadoc)
     * @see com.lanronia.change.masker.dataset.editor.report.DataMaskerPDFExporter#generateFileName()
     */
    @Override
    protected String generateFileName() {
        // Fourteen-digit timestamp built from the job start time, from year down to seconds, so
        // generated names sort in run order.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return Messages.bind(Messages.DataMaskerRTFExporter_FileName, new Object[] { df.format(this.result.getStartTime()) });
    }

    /**
	 * @see com.lanronia.change.export.ExportingService#getOutputType()
	 */
	@Override
	public OutputType getOutputType() {
		return OutputType.RTF;
	}

	/**
	 * @see com.lanronia.change.export.ExportingService#outputToString()
	 */
	@Override
	public String outputToString() {
		return "RTF";
	}
}
