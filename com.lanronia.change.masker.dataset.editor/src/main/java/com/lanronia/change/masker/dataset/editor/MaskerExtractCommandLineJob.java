/*
 * Runs a dataset masker extract job saved in a file, for the command line. loadJobFromFile loads
 * the file through an EMF resource set and returns its first root object when that is a
 * DataSetJob; execute puts the job and its name in the result and sets the status from
 * DatasetUtils.runMaskerExtractJob.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class MaskerExtractCommandLineJob implements IFileJob {

	@Override
	public ICommandLineJobResult execute(String filePath) {
		DefaultCommandLineJobResult ret = new DefaultCommandLineJobResult();

		// When the file holds no DataSetJob, the result is returned with no name, job or status
		// set.
		DataSetJob model = loadJobFromFile(filePath);
		if (model != null) {
			ret.setJobName(model.getName());
			ret.setJob(model);
			
			IStatus jobSts = DatasetUtils.runMaskerExtractJob(null, model, null);

			// This compares identity, so only the shared OK_STATUS instance counts as success. Any
			// other status object, even one with OK severity, gives FAILED.
			if (jobSts == Status.OK_STATUS) {
				ret.setStatus(CommandLineJobStatus.SUCCESS);
			} else {
				ret.setStatus(CommandLineJobStatus.FAILED);
			}
		}
		return ret;
	}
	
	/*
	 * Load the job model from file path
	 */
	public static DataSetJob loadJobFromFile(String filePath)
	{
		ResourceSet resourceSet = new ResourceSetImpl();
		URI fileURI = URI.createFileURI(filePath);

		// Passing true makes the resource set load the file now if it is not loaded yet.
		Resource resource = resourceSet.getResource(fileURI, true);

		// Only the first root object is checked, so the file must contain at least one.
		EObject obj = resource.getContents().get(0);

		if ((obj != null) && ((obj instanceof DataSetJob))) {
			DataSetJob job = (DataSetJob)obj;
			return job;
		}
		return null;
	}
}
