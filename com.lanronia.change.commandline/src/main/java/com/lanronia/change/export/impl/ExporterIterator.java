package com.lanronia.change.export.impl;

import com.lanronia.change.export.Exporter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Exports a result in parts: for each job information its iterator hands out, a new exporter of
 * the subclass writes one file. The first file has the name asked for (or the one the exporter
 * makes up); each further file has that name with its number before the suffix, e.g.
 * "report_1.pdf".
 * 
 * @param <T> the type of the exporter writing each part
 */
public abstract class ExporterIterator<T extends Exporter<Object>> implements Exporter<Object> {

	/**
	 * @return a new exporter for one part
	 */
	protected abstract T createExporter();

	/**
	 * @return the name of the file the exporter, its input set, writes
	 */
	protected abstract String generateFileName(T exporter);

	/**
	 * @return the iterator over the parts of the input; set up by setInput
	 */
	protected abstract ReportJobInfoIterator getReportJobInfoIterator();

	/**
	 * @return whether a part is left to export
	 */
	public boolean hasNext() {
		return getReportJobInfoIterator().hasNext();
	}

	/**
	 * Writes one file for each part.
	 * 
	 * @param path the directory to write into when generateName is set, else the first file
	 * @return the file written when there was one part, else the directory written into
	 */
	public File outputToFile(String path, boolean generateName) throws IOException {
		AtomicInteger count = new AtomicInteger();
		File file = null;
		ReportJobInfoIterator iterator = getReportJobInfoIterator();
		while (iterator.hasNext()) {
			T exporter = createExporter();
			exporter.setInput(iterator.next());
			file = outputToFile(exporter, count, path, generateName);
		}
		return count.get() == 1 ? file : getOutputDirectory(path);
	}

	/**
	 * Writes the exporter's part as the next file.
	 * 
	 * @param count the number of files written so far; counted up
	 * @return the file written
	 */
	protected File outputToFile(T exporter, AtomicInteger count, String path, boolean generateName) throws IOException {
		File file = generateName ? new File(path, generateFileName(exporter)) : new File(path);
		int number = count.getAndIncrement();
		if (number > 0) {
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			name = dot < 0 ? name + "_" + number : name.substring(0, dot) + "_" + number + name.substring(dot); //$NON-NLS-1$ //$NON-NLS-2$
			file = new File(file.getParentFile(), name);
		}
		return exporter.outputToFile(file.getPath(), false);
	}

	/**
	 * @return the directory the files are written into: the path itself when it is a directory,
	 *         else the directory it lies in
	 */
	protected File getOutputDirectory(String path) {
		File file = new File(path);
		return file.isDirectory() ? file : file.getAbsoluteFile().getParentFile();
	}

	/**
	 * @return the parts exported as text, one after the other
	 */
	public String outputToString() {
		StringBuilder text = new StringBuilder();
		ReportJobInfoIterator iterator = getReportJobInfoIterator();
		while (iterator.hasNext()) {
			T exporter = createExporter();
			exporter.setInput(iterator.next());
			text.append(exporter.outputToString());
		}
		return text.toString();
	}
}
