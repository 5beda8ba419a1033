/*
 * A test exporter that writes a job result's run date as the text run, a comma, and its
 * milliseconds, for example run,5000 for a date of 5000 ms. It reports CSV as its output type.
 */
package com.lanronia.change.schema.common.notification;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Writes the run date of a job result as text: the exporter the tests contribute. */
public class TextResultExporter implements Exporter<Object> {

	private Object input;

	public void setInput(Object input) {
		this.input = input;
	}

	public OutputType getOutputType() {
		return OutputType.CSV;
	}

	public File outputToFile(String path, boolean generateName) throws IOException {
		File file = new File(path);
		// The text is written as UTF-8 to exactly the given path, replacing any existing file.
		Files.write(file.toPath(), outputToString().getBytes(StandardCharsets.UTF_8));
		return file;
	}

	public String outputToString() {
		// The input must be a ChangeJobResult with a run date; it is cast and read without checks.
		return "run," + ((ChangeJobResult<?>) input).getRunDate().getTime();
	}
}
