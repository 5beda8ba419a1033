/*
 * Base class for masking-result exporters that write the text from outputToString to a file.
 * setInput must receive a DataMaskerResult before generateFileName runs, because the file name is
 * built from the result's start time and the lower-cased output type.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.export.impl.DefaultExporter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.Assert;

public abstract class AbstractMaskerExporter extends DefaultExporter {
	
	protected DataMaskerResult result = null;
	
	@Override
	public void setInput(Object input) {
		Assert.isTrue(input instanceof DataMaskerResult);
		this.result = (DataMaskerResult)input;
	}
	
	@Override
	protected String generateFileName() {
		// Produces a fourteen-digit stamp running from year down to second.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return Messages.bind(Messages.DataMaskerXMLExporter_FileName, new Object[] { formatter.format(result.getStartTime()),
							getOutputType().toString().toLowerCase() });
	}
	
	public File outputToFile(String path,boolean generateName) throws IOException{
		File outputFile = getFileFromPath(path, generateName);
		FileWriter writer = new FileWriter(outputFile);
		BufferedWriter buf = new BufferedWriter(writer);
		try {
			buf.write(outputToString());
		} finally {
			// Closing the buffered writer flushes it and closes the FileWriter beneath it.
			buf.close();
		}
		return outputFile;
	}	

}
