/*
 * Adds schema-archive checks to the job consistency rules of its parent class. validateConsistency
 * first checks a schema archive job, meaning its file exists and then its server, and otherwise
 * falls back to the parent's checks. isItemAllowed and isItemValid sort items by kind: datasource
 * items depend on a ServerIdentifier, and schema archive items go through isArchiveVersionValid,
 * which picks a file check from the kind of version selected. Result details of schema comparison
 * jobs are always accepted.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.util;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobConsistencyUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SchemaConsistencyUtil extends ChangeJobConsistencyUtil {

	
	@Override
	public Status validateConsistency(ChangeJobItem<?> item)
	{
		// Archive checks run only for items that support SchemaArchiveJob. A non-null status is
		// returned at once, and null lets the parent's checks run.
		if (item.getSupportedTypes().contains(SchemaArchiveJob.class)) {
			Status error = null;
			SchemaArchiveJob archiveJob = (SchemaArchiveJob) item.adapt(SchemaArchiveJob.class);
			error = validateSchemaArchive(archiveJob);
			if(error != null){
				return error;
			}
		}

		return super.validateConsistency(item);
	}



	/**
	 * Returns an error when the job is null or not in a resource. Otherwise it reads the resource
	 * URI as a local file path and reports that path, with the job name, in the specific message
	 * if no such file exists.
	 */
	public Status validateSchemaArchive(SchemaArchiveJob archiveJob) {
		if (archiveJob != null
				&& archiveJob.eResource() != null) {
			String archivePath = archiveJob
					.eResource()
					.getURI()
					.toFileString();
			if (!existFile(archivePath)) {
				return new Status(Status.ERROR,
						"com.lanronia.change.schema.emf.jobs", //$NON-NLS-1$
						-1,
						Messages.bind(Messages.Specific_Schema_Archive_Missing,
								archiveJob.getName(),
								archivePath),
								null);
			}

			// But still, we may be connected to a different server
			ServerIdentifier sid =  (ServerIdentifier) archiveJob.getSourceItem().adapt(ServerIdentifier.class);
			// Once the file exists, the outcome is whatever validateServer reports for the
			// ServerIdentifier adapted from the job's source item.
			return validateServer(sid);
			
		} else {
			// With no job or no resource there is no path to name, so the generic message is used
			// without arguments.
			return new Status(Status.ERROR,
					"com.lanronia.change.schema.emf.jobs", //$NON-NLS-1$
					-1,
					Messages.Generic_Schema_Archive_Missing,
					null);
		}
	}
	/* (non-Javadoc)
	 * validate a ChangeJobItem as part of a job
	 */
	public boolean isItemAllowed(ChangeJobItem<?> item)
	{
		// An archive item with no version chosen is allowed here, unlike in isItemValid. Items of
		// any other kind are allowed only if they are datasource items.
		if(item instanceof ChangeJobSchemaArchiveItem) {
			ChangeJobSchemaArchiveItem sItem = (ChangeJobSchemaArchiveItem) item;
			SchemaArchiveVersion version = sItem.getSchemaArchiveVersion();
			if(version == null){
				return true;
			}
			return isArchiveVersionValid(item, version);
		} else {
			return (item instanceof ChangeJobDatasourceItem);
		}
	}
	/**
	 * Null, an archive item without a version, or an item of any other kind is invalid. A
	 * datasource item is valid when it adapts to a ServerIdentifier.
	 */
	public boolean isItemValid(ChangeJobItem<?> item){
		
		if (item == null){
			return false;
		}
		
		if (item instanceof ChangeJobDatasourceItem)
		{
			return isServerIdentifierValid(item);
		} else if (item instanceof ChangeJobSchemaArchiveItem) {
			ChangeJobSchemaArchiveItem sItem = (ChangeJobSchemaArchiveItem) item;
			SchemaArchiveVersion version = sItem.getSchemaArchiveVersion();
			if (version == null) {
				return false;
			}
			return isArchiveVersionValid(item, version);
		} else {
			return false;
		}
		
		
	}

	/**
	 * Based on the SchemaArchiveVersion and the Job, figure out the most
	 * recent, most relevant version
	 */
	private boolean isArchiveVersionValid(ChangeJobItem<?> item, SchemaArchiveVersion version){
		// Static and second-most-recent versions both replace the argument with the item's static
		// archive version and need its file. Create-and-use-new passes with no file check. Any
		// other kind falls back to the archive job's own file.
		if (SchemaArchiveUtils.isStaticVersion(version)) {
			version = SchemaArchiveUtils.getStaticArchiveVersion(item);
			return SchemaArchiveUtils.archiveHasFile(version);
		} else if (SchemaArchiveUtils.isCreateAndUseNewVersion(version)) {
			return true;
		} else if (SchemaArchiveUtils.isSecondMostRecentVersion(version)) {
			version = SchemaArchiveUtils.getStaticArchiveVersion(item);
			return SchemaArchiveUtils.archiveHasFile(version);
		} else {
			return isSchemaArchiveJobValid(item);
		}
	}
	
	public boolean isSchemaArchiveJobValid(ChangeJobItem<?> item)
	{
		return ChangeEMFUtil.objectHasFile((EObject) item.adapt(SchemaArchiveJob.class));
	}
	public boolean isSchemaArchiveVersionValid(ChangeJobItem<?> item)
	{
		return SchemaArchiveUtils.archiveHasFile((SchemaArchiveVersion) item.adapt(SchemaArchiveVersion.class));
	}
	public boolean isSchemaArchiveVersionValid(ChangeJobResult<?> result)
	{
		// The cast requires the result to be a SchemaArchiveVersion; any other result type throws
		// ClassCastException.
		SchemaArchiveVersion version = (SchemaArchiveVersion) result;
		return SchemaArchiveUtils.archiveHasFile(version);
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.common.jobs.util.ChangeJobConsistencyUtil#isChangeJobResultDetailValid(com.lanronia.change.common.jobs.model.ChangeJobResult)
	 */
	public boolean isChangeJobResultDetailValid(ChangeJobResult<?> result) {
		
		// Outside schema comparison jobs, a result is valid only when its detail is non-null and
		// backed by a file.
		if(result == null){
			return false;
		}

		//SCHEMA_COMPARISON result should always have valid details (inside the version)
		if(result.getParentJob() != null && result.getParentJob().getJobType() == EnumJobType.SCHEMA_COMPARE_LITERAL) {
			
			return true;
		}
		
		ChangeJobResultDetail detail = result.getChangeJobResultDetail();
		if (detail == null) {
			return false;
		} else {
			return ChangeEMFUtil.objectHasFile(detail);
		}
	}



	public boolean isServerIdentifierValid(ChangeJobItem<?> item) {
		// Valid exactly when the item adapts to a non-null ServerIdentifier.
		ServerIdentifier serverIdentifier = (ServerIdentifier) item.adapt(ServerIdentifier.class);
		if (serverIdentifier != null) {
			return true;
		} else {
			return false;
		}
	}

	
}
