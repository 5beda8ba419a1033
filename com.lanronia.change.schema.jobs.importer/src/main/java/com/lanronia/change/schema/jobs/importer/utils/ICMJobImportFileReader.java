package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.jobs.util.CMJobStructure;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.xml.sax.SAXException;

/**
 * Converts one generated XML job file into a saved job resource. CMJobImportFileReader reports
 * import errors to its listener instead of saving.
 */
public interface ICMJobImportFileReader {
	/******************************************************************************************************************
	 * Generates a new Change Manager job file based the contents from an XML job file
	 * 
	 * @param file
	 *            - the XML job file to read
	 * @param job
	 *            - object containing the name, project, and type of the schema job
	 * @param monitor
	 *            - a progress monitor
	 ******************************************************************************************************************/
	public void readJobXMLFile(String file, CMJobStructure job, IProgressMonitor monitor) throws CoreException,
			IOException, SAXException;
}
