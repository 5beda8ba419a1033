/*
 * Wraps an indexed Lucene document that describes one change job and exposes its stored fields
 * through the IChangeJob interface. Simple getters read string fields keyed by
 * EnumChangeJobDocumentFields, and the date getters parse those strings as millisecond timestamps.
 * The job file path comes from the stored URI and can be moved to another workspace by swapping
 * the current workspace prefix. The full job model is loaded from that file through EMF, and its
 * results are narrowed by the filter supplied to init. Equality and hashing both use the resolved
 * file path, so two wrappers for the same file are equal.
 */
package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Implementation of {@link IChangeJob}
 * 
 * @param <T>
 *            the type of change job
 */
public class DefaultChangeJob<T extends ChangeJob> implements IChangeJob {

	/**
	 * Log object
	 */
	public static final Logger LOG = Logger.getLogger(DefaultChangeJob.class);

	/**
	 * The underlying document
	 */
	protected Document document = null;

	/**
	 * The type of change job
	 */
	private String type = null;

	/**
	 * The identifier of this job
	 */
	private String jobIdentifier = null;

	/**
	 * Set by init and applied in getChangeJobResults to narrow the results loaded from the job
	 * file.
	 */
	private AbstractChangeJobPopulator.ChangeJobResultFilter resultsFilter = null;

	/**
	 * Creates a change job from the supplied document
	 * 
	 * @param document
	 *            the document
	 */
	public DefaultChangeJob(Document document) {
		// Checked only when the JVM runs with assertions enabled; otherwise a null document is
		// stored unchecked.
		assert (document != null);
		this.document = document;
	}

	/**
	 * Initializes this job
	 * 
	 * @param type
	 *            the type
	 * @param jobIdentifier
	 *            the job identifier
	 */
	public void init(String type, String jobIdentifier, AbstractChangeJobPopulator.ChangeJobResultFilter resultsFilter) {
		// Type and identifier come from init rather than the document, so getType and
		// getJobIdentifier return null until init has been called.
		assert (type != null);
		assert (jobIdentifier != null);
		this.type = type;
		this.jobIdentifier = jobIdentifier;
		this.resultsFilter = resultsFilter;
	}

	@Override
	public String getName() {
		return document.get(EnumChangeJobDocumentFields.NAME.toString());
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#isComplianceJob()
	 */
	@Override
	public boolean isComplianceJob() {
		// Boolean.parseBoolean yields false for a missing field or any value other than "true" in
		// any case, so an absent flag means not a compliance job.
		return Boolean.parseBoolean(document.get(EnumChangeJobDocumentFields.COMPLIANCE_JOB.toString()));
	}

	@Override
	public String getDescription() {
		return document.get(EnumChangeJobDocumentFields.DESCRIPTION.toString());
	}

	@Override
	public List<IChangeJobSource> getJobSources() {
		List<IChangeJobSource> sources = new ArrayList<IChangeJobSource>();

		String sourceName = document.get(EnumChangeJobDocumentFields.SOURCE_NAME.toString());
		String sourceVersion = document.get(EnumChangeJobDocumentFields.SOURCE_VERSION.toString());
		// A source entry is added only when both its name and its version are stored; a
		// half-filled pair is dropped.
		if (sourceName != null && sourceVersion != null) {
			sources.add(new DefaultChangeJobSource(sourceName, IChangeJobSource.SourceType.SOURCE, sourceVersion));
		}

		// getValues returns every value of a multi-valued field in stored order, and targets are
		// paired with versions by index. For example, names [A, B] with versions [v1] give A with
		// v1 and B with the unknown label.
		String[] targetNames = document.getValues(EnumChangeJobDocumentFields.TARGET_NAME.toString());
		String[] targetVersions = document.getValues(EnumChangeJobDocumentFields.TARGET_VERSION.toString());
		if (targetNames != null) {
			for (int i = 0; i < targetNames.length; i++) {
				// A target without a stored version is reported as unknown
				boolean hasVersion = targetVersions != null && i < targetVersions.length && targetVersions[i] != null;
				sources.add(
						new DefaultChangeJobSource(targetNames[i], IChangeJobSource.SourceType.TARGET,
								(hasVersion ? targetVersions[i] : Messages.DefaultChangeJob_Unknown)));
			}
		}

		return sources;
	}

	@Override
	public String getJobFilePath() {
		try {

			String uriString = document.get(EnumChangeJobDocumentFields.URI.toString());
			// The stored value must be an absolute file URI for File(URI) to accept it.
			URI uri = new URI(uriString);
			File file = new File(uri);
			return file.getAbsolutePath();
		} catch (URISyntaxException e) {
			LOG.error(Messages.DefaultChangeJob_CanNotResolveJobPath, e);
		}

		// Callers get an empty path rather than null when the URI cannot be parsed.
		return ""; //$NON-NLS-1$
	}

	@Override
	public String getJobFilePath(String workspace) {
		String documentPath = getJobFilePath();

		// The running instance's workspace location as a file path, used as the prefix that gets
		// swapped.
		String currentWorkspace = new File(Platform.getInstanceLocation().getURL().getFile()).getPath();
		if (workspace != null) {
			try {
				// String.replace substitutes every occurrence. For example, /ws1/proj/job.xml with
				// current /ws1 and workspace /ws2 becomes /ws2/proj/job.xml.
				documentPath = documentPath.replace(currentWorkspace, workspace);
			} catch (Throwable t) {
				LOG.error(t.getLocalizedMessage(), t);
			}
		}
		return documentPath;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getProject()
	 */
	@Override
	public String getProject() {
		return document.get(EnumChangeJobDocumentFields.PROJECT.toString());
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getJobObject()
	 */
	@Override
	public ChangeJob getJobObject() {
		return loadJobObject(null, true);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getJobObject(java.lang.String)
	 */
	@Override
	public ChangeJob getJobObject(String workspace) {
		return loadJobObject(workspace, true);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getJobObject(java.lang.String, boolean)
	 */
	@Override
	public ChangeJob getJobObject(String workspace, boolean includeGenericSuffixes) {
		return loadJobObject(workspace, includeGenericSuffixes);
	}

	/**
	 * Loads a change job object from the underlying document and if necessary, corrects the path according to the given workspace
	 * 
	 * @param workspace
	 *            the given workspace
	 * @return a new job object; <code>null</code> if any error occurs
	 */
	private ChangeJob loadJobObject(String workspace, boolean includeGenericSuffixes) {
		try {
			// The path is first rebased onto the given workspace, and a null workspace keeps the
			// original path.
			Resource resource = ChangeEMFUtil.getResource(getJobFilePath(workspace), true, includeGenericSuffixes);
			// The first root object of the loaded resource is taken to be the job.
			return (ChangeJob) resource.getContents().get(0);
		} catch (MalformedXMLException exception) {
			LOG.error(exception.getMessage(), exception);
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getType()
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getJobIdentifier()
	 */
	@Override
	public String getJobIdentifier() {
		return jobIdentifier;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getCreateDate()
	 */
	@Override
	public Date getCreateDate() {
		// The CREATED field holds epoch milliseconds as a decimal string, and Long.parseLong
		// throws NumberFormatException if the field is absent or not numeric.
		return new Date(Long.parseLong(document.get(EnumChangeJobDocumentFields.CREATED.toString())));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getLastModifiedDate()
	 */
	@Override
	public Date getLastModifiedDate() {
		return new Date(Long.parseLong(document.get(EnumChangeJobDocumentFields.MODIFIED.toString())));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getLastRun()
	 */
	@Override
	public Date getLastRun() {
		return new Date(Long.parseLong(document.get(EnumChangeJobDocumentFields.RUN.toString())));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#getChangeJobResults()
	 */
	@Override
	public List<IChangeJobResult> getChangeJobResults() {
		List<IChangeJobResult> ret = new LinkedList<IChangeJobResult>();
		// Each call reloads the job file, so results reflect the file on disk and not a cached
		// model.
		ChangeJob job = getJobObject();
		if (job != null) {
			List<ChangeJobResult<?>> results = job.getResults();
			// Results pass through the filter from init before being wrapped, with each wrapper
			// pointing back to this job.
			results = resultsFilter.filter(results);

			for (ChangeJobResult<?> currentResult : results) {
				ret.add(new DefaultChangeJobResult(currentResult, this));
			}

			return ret;
		} else {
			return ret;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof DefaultChangeJob) {
			DefaultChangeJob<?> job = (DefaultChangeJob<?>) object;
			// Jobs compare by resolved file path, which matches hashCode, so wrappers of the same
			// file collapse in hash-based collections.
			return job.getJobFilePath().equals(getJobFilePath());
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJob#hashCode()
	 */
	@Override
	public int hashCode() {
		return getJobFilePath().hashCode();
	}
}
