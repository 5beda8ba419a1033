package com.lanronia.change.export.impl;

import com.lanronia.change.export.Exporter;

import java.io.File;

/**
 * Base of the exporters: resolves the file an export is written to.
 */
public abstract class DefaultExporter implements Exporter<Object> {

	/**
	 * @return the name of the file to write when the caller leaves the name to the exporter
	 */
	protected abstract String generateFileName();

	/**
	 * Resolves the output file and creates the directories it lies in.
	 * 
	 * @param path the directory when generateName is set, else the file
	 * @param generateName whether the file name comes from generateFileName
	 * @return the file to write
	 */
	protected File getFileFromPath(String path, boolean generateName) {
		File file = generateName ? new File(path, generateFileName()) : new File(path);
		File directory = file.getAbsoluteFile().getParentFile();
		if (directory != null && !directory.exists()) {
			directory.mkdirs();
		}
		return file;
	}
}
