package com.lanronia.change.schema.jobs.importer.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

import org.apache.log4j.Logger;

/**
 * Reads a stream to its end on a thread of its own (the output of a process, while the caller
 * waits for the process), keeping what it read as text.
 */
class StreamReader extends Thread {
	private static final Logger LOG = Logger.getLogger(StreamReader.class);

	private final InputStream inputStream;

	private final StringWriter result = new StringWriter();

	StreamReader(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	@Override
	public void run() {
		try (Reader reader = new InputStreamReader(inputStream)) {
			char[] buffer = new char[1024];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				result.write(buffer, 0, read);
			}
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * @return the text read; all of it once the thread has ended
	 */
	String getResult() {
		return result.toString();
	}
}
