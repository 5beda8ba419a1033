/* Stand-in for the maker's data source library (com.lanronia.common): a source of importable data
 * sources cannot be read. */
package com.lanronia.common.datasource.importer.exceptions;

public class DatasourceImportException extends Exception {

	private static final long serialVersionUID = 1L;

	public DatasourceImportException(String message, Throwable cause) {
		super(message, cause);
	}
}
