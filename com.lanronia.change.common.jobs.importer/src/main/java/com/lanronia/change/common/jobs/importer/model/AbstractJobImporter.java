package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;

import org.apache.lucene.document.Document;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * An implementation of AbstractImporter intended to be used with jobs.
 * 
 * Subclasses which import changes or archives can extend this class to get 
 * a working importer. Subclasses can override validJob and importResult
 * to provide additional checks or additional result importing that is 
 * unique to the job.
 *
 * @param <T> The type of ChangeJob being imported.
 */
public abstract class AbstractJobImporter<T extends ChangeJob> extends AbstractImporter {

	/**
	 * Source and destination of the latest importJob call, exposed to subclasses through the
	 * getters.
	 */
	private File fromFile;
	private File toFile;

	/** {@inheritDoc} */
	@Override
	public Object importJob(IImportableJobInfo job) {
	    //Init the verification framework, we must ensure that the final name is unique
	    Document document = ((Document) job.getJobToImport());
	    // Must run first: generateName and the folder lookup below both use the extension it sets.
	    init(document);
	    String uriString = document.get(EnumChangeJobDocumentFields.URI.toString());
	    // The document's URI field must be an absolute file URI for new File(URI) to accept it.
	    this.fromFile = Path.fromOSString(new File(getURI(uriString)).getAbsolutePath()).toFile();
		// Step 1: Load file and check if we should import
	    T jobObject = (T) EMFImporterUtils.loadChangeJob(document, job.getWorkspace());
		// A rejected job leaves nothing copied and nothing recorded.
		if (!validJob(jobObject))
			return null;
		// Step 2: build destination file name
		String toName = generateName(getResourceVerifier(job.getProject()), jobObject.getName());
		// Example: toName Nightly_1 with extension ext gives Nightly_1.ext inside the project's
		// job folder.
		this.toFile = getJobFolder(job.getProject(), extension.getExtension()).getLocation().addTrailingSeparator().append(toName).addFileExtension(extension.getExtension()).toFile();
		// Step 3: Copy file
		CommonUtils.copyFile(fromFile, toFile);
		// Keyed by the name in the job info, which may differ from the loaded job's name.
		computeImportedIdentifier(job.getName(), toName);

		// Step 4: fixup copied file
		T fromJob = (T) getChangeJob(fromFile);
		// Both files are loaded after the copy, so toJob is a separate object whose results line
		// up index by index with fromJob's.
		T toJob = (T) getChangeJob(toFile);
		// The copied file still carries the source name.
		toJob.setName(toName); // Patch using a new name
		// Result details are copied before saving, so the saved job references the new detail
		// files.
		importResults(fromJob, toJob, toName);
		saveResource(toJob.eResource());
		return toJob;
	}
	
	protected File getFromFile(){
		return this.fromFile;
	}
	
	protected File getToFile(){
		return this.toFile;
	}

	/**
	 * Assumes both jobs hold the same results in the same order, which holds because toJob was
	 * loaded from a byte copy. Only results with a run date get their detail file copied, but
	 * every result is kept in its original order.
	 */
	protected void importResults(T fromJob, T toJob, String toName){
		Collection<ChangeJobResult<?>> toResults = new LinkedList<>();
		for (int i = 0; i <fromJob.getResults().size(); i++) {
			ChangeJobResult<?> fromResult = fromJob.getResults().get(i);
			ChangeJobResult<?> toResult = toJob.getResults().get(i);
			if (fromResult.getRunDate() != null){
				importResult(fromResult,toResult,toJob);
				toResults.add(toResult);
			}
				else
				toResults.add(toResult);
		}
		toJob.getResults().clear();
		toJob.getResults().addAll(toResults);
	}

	protected void importResult(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult,T toJob){
		// Example: detail r1.xml for job Nightly is copied to <job
		// folder>/.results/Nightly/r1.xml, keeping its file name.
		IPath resultPath = Path.fromOSString(((ChangeJobResultDetail) fromResult.getChangeJobResultDetail()).eResource().getURI().toFileString());
		final String folder = NLS.bind(".results/{0}", toJob.getName());
		IPath toPath = Path.fromOSString(folder).addTrailingSeparator().append(resultPath.lastSegment());
		File toFile = getJobFolder(toJob.getProject(), extension.getExtension()).getLocation().addTrailingSeparator().append(toPath).toFile();
		// The results folder may not exist yet in the destination project.
		new File(toFile.getParent()).mkdirs();
		CommonUtils.copyFile(resultPath.toFile(), toFile);
		// Reloaded from the copy so the detail points at the new file; null if that load fails.
		((ChangeJobResult<ChangeJobResultDetail>) toResult).setChangeJobResultDetail(getResultDetail(toFile));
		// A parent link is set only if the source result had one.
		if (fromResult.getParentJob() != null)
			toResult.setParentJob(toJob);
	}
	
	
	/**
	 * Subclasses can override this to provide additional validation
	 * 
	 * @param jobObject The loaded EMF ChangeJob that can be used to validate the job
	 */
	protected boolean validJob(ChangeJob jobObject) {
		// The default accepts every job.
		return true;
	}
	

    private ChangeJobResultDetail getResultDetail(File file) {
        try {
            // Same lookup as getChangeJob but through the two-argument getResource.
            Resource resource = ChangeEMFUtil.getResource(file, true);
            
            if(null == resource) {
                return null;
            }
            
            Object object = resource.getContents().get(0);
            
            if(!(object instanceof ChangeJobResultDetail)) {
                return null;
            }
            
            return (ChangeJobResultDetail) object;
        } catch (Exception exception) {
            LOG.error(exception.getLocalizedMessage(), exception);
        }
        
        return null;
    }
}
