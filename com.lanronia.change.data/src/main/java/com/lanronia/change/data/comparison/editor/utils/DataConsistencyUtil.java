/*
 * Checks that data comparison jobs and their results still exist on disk. validateConsistency
 * sends items that support DataComparisonJob to validateComparisonResult, which checks the job's
 * resource file and then the source server; other items use the parent check.
 * isChangeJobResultDetailValid tests a single result's detail file.
 */
package com.lanronia.change.data.comparison.editor.utils;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobConsistencyUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * Performs consistency checks on Data Comparison jobs.
 */
public class DataConsistencyUtil extends ChangeJobConsistencyUtil {

	public DataConsistencyUtil() {
		super();
	}

	/**
	 * Validates the consistency of a job.
	 *
	 * @param item
	 *            the job
	 *
	 * @return Status indicating if the job is valid
	 */
	@Override
	public Status validateConsistency(
			ChangeJobItem<?> item) {
		// Items whose supported types lack DataComparisonJob go through the generic parent
		// validation.
		if (item.getSupportedTypes().contains(DataComparisonJob.class)) {
			DataComparisonJob job = (DataComparisonJob) item.adapt(DataComparisonJob.class);
			return validateComparisonResult(job);
		} else {
			return super.validateConsistency(item);
		}
	}
	
	public Status validateComparisonResult(DataComparisonJob archiveJob) {
		// A null job or a job with no EMF resource gets the general error, which has no job name
		// or path.
		if (archiveJob != null && archiveJob.eResource() != null) {
			String archivePath = archiveJob.eResource().getURI()
					.toFileString();
			// The source item's server is checked through the parent's validateServer only when
			// the job file exists.
			if (existFile(archivePath) == false) {
				return new Status(Status.ERROR, "com.lanronia.change.data.emf.jobs", -1, //$NON-NLS-1$
						Messages.bind(Messages.Specific_Missing_DataCompare_Result, archiveJob.getName(), archivePath),
						null);
			} else {
				ServerIdentifier sid = (ServerIdentifier) archiveJob.getSourceItem().adapt(ServerIdentifier.class);
				return validateServer(sid);
			}
		} else {
			return new Status(Status.ERROR, "com.lanronia.change.data.emf.jobs", -1, //$NON-NLS-1$
					Messages.General_Missing_DataCompare_Result,
					null);
		}
	}

	@Override
	public List<Status> validateConsistency(Object object) {
		return super.validateConsistency(object);
	}
	
	/**
	 * Returns false for a null result or a null detail; otherwise returns whether the detail has a
	 * file.
	 */
	public boolean isChangeJobResultDetailValid(ChangeJobResult result) {
		if (result == null)
			return false;
		ChangeJobResultDetail detail = result.getChangeJobResultDetail();
		if (detail == null)
			return false;
		
		return ChangeEMFUtil.objectHasFile(detail);
	}
}
