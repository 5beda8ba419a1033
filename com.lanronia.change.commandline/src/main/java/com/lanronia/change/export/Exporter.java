package com.lanronia.change.export;

import java.io.File;
import java.io.IOException;

/**
 * Writes one input object in one output format, to a file or to a string.
 *
 * @param <T> the type of input the exporter accepts
 */
public interface Exporter<T> {

	/**
	 * Sets the object to export; must be called before any output method.
	 */
	void setInput(T input);

	/**
	 * @return the format this exporter writes
	 */
	OutputType getOutputType();

	/**
	 * Writes the input to a file.
	 * 
	 * @param path the directory to write into when generateName is set, else the file itself
	 * @param generateName whether the exporter makes up the file name inside the directory path
	 * @return the file written, or null when nothing was written
	 */
	File outputToFile(String path, boolean generateName) throws IOException;

	/**
	 * @return the exported input as text
	 */
	String outputToString();
}
