package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The preferences gathered for an import, as the Eclipse preferences service reads an exported
 * preferences file: one "/instance/&lt;plugin&gt;/&lt;key&gt;" entry per preference, plus the
 * file_export_version header.
 */
public class ImportProperties extends Properties {

	private static final long serialVersionUID = 6112450236713917218L;

	/**
	 * @return the entries in the properties file format; the caller closes the stream
	 */
	public InputStream getInputStream() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			store(out, null);
		} catch (IOException e) {
			// a byte array stream does not fail
			throw new UncheckedIOException(e);
		}
		return new ByteArrayInputStream(out.toByteArray());
	}
}
