package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.util.CommonUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import org.apache.xerces.parsers.SAXParser;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.xml.sax.SAXException;

/**
 * Reads an XML job file with SAX and saves the result as a new job resource in the job's project.
 */
public class CMJobImportFileReader implements ICMJobImportFileReader {
	protected final boolean debug = false;

	protected CMJobStructure jobInfo;

	protected Resource resource;

	private CMImportListener listener = null;

	/********************************************************************************************************************
	 * Creates a new file reader from legacy Change Manager XML Jobs
	 * 
	 * @param listener
	 *            - an object to handle unimportable migrations or compares
	 ********************************************************************************************************************/
	public CMJobImportFileReader(CMImportListener listener) {
		this.listener = listener;
	}

	/******************************************************************************************************************
	 * Generates a new Change Manager schema job file based on the contents of an XML job file
	 * 
	 * @param file
	 *            - the XML job file to read
	 * @param job
	 *            - object containing the name, project, and type of the schema job
	 * @param monitor
	 *            - a progress monitor
	 * @throws CoreException
	 *             - thrown if the project cannot be refreshed
	 ******************************************************************************************************************/
	@Override
	public void readJobXMLFile(String file, CMJobStructure job, IProgressMonitor monitor) throws CoreException,
			IOException, SAXException {
		// jobInfo must be set first, because getResource derives the target file name from it and
		// getHandler passes it on.
		jobInfo = job;

		// Create the resource
		getResource();

		// Read the XML job file
		SAXParser saxParser = new SAXParser();
		// The resource must already exist here, because the handler keeps the reference it is
		// given.
		CMJobHandler myHandler = getHandler();
		saxParser.setContentHandler(myHandler);

		saxParser.parse(file);

		// Relies on the handler having created an importer, which happens at the first non-"xmi"
		// element. The resource is saved only when the importer reports no errors; otherwise only
		// the first error goes to the listener and nothing is written.
		if (myHandler.getImporter().getErrors().size() == 0) {
			// Save the resource
			resource.save(Collections.EMPTY_MAP);
			resource.setModified(true);
			// The refresh makes the workspace see the file that EMF wrote directly to disk.
			ProjectsManager manager = new ProjectsManager("Change Management"); //$NON-NLS-1$
			manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
		} else {
			listener.jobCantBeImported(myHandler.getChangeJob().getName(),
					myHandler.getImporter().getErrors().get(0));
		}

	}

	/********************************************************************************************************************
	 * Gets the handler object to allow the SAX parser to perform XML content parsing
	 * 
	 * @return - the generated handler
	 ********************************************************************************************************************/
	protected CMJobHandler getHandler() {
		return new CMJobHandler(resource, jobInfo, listener);
	}

	/********************************************************************************************************************
	 * Creates and returns a resource based on the job file name
	 * 
	 * @return - the generated resource
	 ********************************************************************************************************************/
	protected Resource getResource() {
		// This also sets the resource field, which readJobXMLFile and getHandler rely on.
		IFile file = getResourceFile();
		String filename = file.getLocation().toString();
		resource = ChangeEMFUtil.createResource(filename);
		return resource;
	}

	/********************************************************************************************************************
	 * Gets the file representing the new Change Manager Resource
	 * 
	 * @return - the resource file
	 ********************************************************************************************************************/
	private IFile getResourceFile() {
		// The job type picks the extension and default base name, ignoring case: Migrate gives
		// smj/SCHEMA_MIGRATION, Compare gives scj/SCHEMA_COMPARE, Capture gives
		// saj/SCHEMA_ARCHIVE. Any other type leaves both null.
		String type = jobInfo.getProperty(CMJobStructure.JobProperty.JOB_TYPE);
		String extension = null;
		String filenameBase = null;
		if (type.equalsIgnoreCase("Migrate")) { //$NON-NLS-1$
			extension = "smj"; //$NON-NLS-1$
			filenameBase = "SCHEMA_MIGRATION"; //$NON-NLS-1$
		} else if (type.equalsIgnoreCase("Compare")) { //$NON-NLS-1$
			extension = "scj"; //$NON-NLS-1$
			filenameBase = "SCHEMA_COMPARE"; //$NON-NLS-1$
		} else if (type.equalsIgnoreCase("Capture")) { //$NON-NLS-1$
			extension = "saj"; //$NON-NLS-1$
			filenameBase = "SCHEMA_ARCHIVE"; //$NON-NLS-1$
		}

		String name = jobInfo.getProperty(CMJobStructure.JobProperty.JOB_NAME);
		// When present, the job name replaces the type-based base name, but the extension still
		// comes from the type.
		if (name != null) {
			filenameBase = name;
		} // END if

		String project = jobInfo.getProject();
		ProjectsManager manager = new ProjectsManager(project);
		IFile file = manager.getFile(extension, CommonUtil.getJobFilename(filenameBase, extension, project));
		return file;
	}
}
