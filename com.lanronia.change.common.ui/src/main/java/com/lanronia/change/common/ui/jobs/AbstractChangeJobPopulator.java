package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.util.DocumentUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;

/**
 * Purpose: <p>AbstractChangeJobPopulator abstract base class for change job
 * population classes.</p>
 */
public abstract class AbstractChangeJobPopulator<T> implements IChangeJobPopulator {

	/**
	 * The static instance of Logger
	 */
	private static final Logger LOG = Logger.getLogger(AbstractChangeJobPopulator.class);

	/**
	 * Both stay null until init runs; getName, getJobIdentifier and every job built by
	 * getChangeJob(Document) carry these values.
	 */
	private String name = null;
	private String jobIdentifier = null;

	/**
	 * Initializes the change job populator with the appropriate parameters.
	 * 
	 * @param name The name to be given to the job populator.
	 * @param jobIdentifier The type of the job to be generated.
	 */
	public void init(String name, String jobIdentifier) {
		assert name != null;
		assert jobIdentifier != null;

		this.name = name;
		this.jobIdentifier = jobIdentifier;
	}

	@Override
	public final String getJobIdentifier() {
		return jobIdentifier;
	}

	@Override
	public boolean supports(Object object) {
		// A ChangeJob matches on its job type. A Document must have a TYPE field equal to the same
		// type and also pass DocumentUtil.isValidDocument. Any other object, including null, is
		// rejected.
		if (object instanceof ChangeJob) {
			if (((ChangeJob) object).getJobType() == getEnumJobType()) {
				return true;
			} else {
				return false;
			}
		} else if (object instanceof Document) {
			Document document = (Document) object;
			String type = document.get(EnumChangeJobDocumentFields.TYPE.toString());
			if (type != null && type.equals(getEnumJobType().toString())) {
				if (DocumentUtil.isValidDocument(document)) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	@Override
	public IChangeJob getChangeJob(ChangeJob job) {

		// The job must have a resource, because its URI is the key used to find the index
		// document.
		if (supports(job)) {
			Query query = IndexQueryGenerator.generateTermQuery(
					EnumChangeJobDocumentFields.URI.toString(), job
							.eResource().getURI().toString());
			IndexSearcher searcher = IndexFactory
					.createSearcher(IndexManager.INSTANCE.getDirectory());
			List<IndexSearcherResult> results = searcher.search(query);
			// Only an exact single match builds a job; no match or several matches both give null.
			if (results.size() == 1) {
				Document doc = results.get(0).getDocument();
				return getChangeJob(doc);
			}
		}
		return null;
	}
	
	@Override
	public IChangeJob getChangeJob(Document document) {
		if(supports(document)) {
			// createChangeJob may return null, and in that case no job is returned.
			DefaultChangeJob<?> changeJob = createChangeJob(document);	
			
			// initialize the newly created change job
			if(changeJob != null) {
				// Each job gets this populator's name and identifier plus a new filter from
				// getChangeJobResultFilter.
				changeJob.init(name, jobIdentifier, getChangeJobResultFilter());
				return changeJob;
			}
		}
		
		return null;
	}

	@Override
	public Collection<IChangeJob> getChangeJobs() {
		// initialize the results we will return
		List<IChangeJob> jobs = new ArrayList<IChangeJob>();

		// generate the query that will fetch the appropriate results from the
		// index
		Query query = IndexQueryGenerator.generateTermQuery(
				EnumChangeJobDocumentFields.TYPE.toString(),
				getEnumJobType().toString());

		// initialize the searcher (index search) and perform the search
		IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
		List<IndexSearcherResult> results = searcher.search(query);

		// for each of the lucene documents that was represented by our results,
		// convert it into a node and add it to the jobs.
		for (int i = 0; i < results.size(); i++) {
			Document doc = results.get(i).getDocument();
			// Null and invalid documents are skipped, and getChangeJob still drops any document
			// that fails supports.
			if (doc != null && DocumentUtil.isValidDocument(doc)) {
				IChangeJob job = getChangeJob(doc);
				if (job != null) {
					jobs.add(job);
				}
			}
		}

		return jobs;
	}

	@Override
	public Collection<IChangeJob> getChangeJobs(IProject project) {
		// initialize the results we will return
		List<IChangeJob> jobs = new ArrayList<IChangeJob>();

		// generate the query that will fetch the appropriate results from the
		// index
		Query query = IndexQueryGenerator.generateTermQuery(
				EnumChangeJobDocumentFields.TYPE.toString(),
				getEnumJobType().toString());

		// initialize the searcher (index search) and perform the search
		IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
		List<IndexSearcherResult> documents = searcher.search(query);

		// for each of the lucene documents that was represented by our results,
		// convert it into a node and add it to the jobs.
		for (int i = 0; i < documents.size(); i++) {
			Document doc = documents.get(i).getDocument();

			if (doc != null) {
				// for the current document, retrieve the URI that it points to
				String uriString = doc.get(EnumChangeJobDocumentFields.URI.toString());
				try {
					URI uri = new URI(uriString);

					// if the URI (job) belongs to the project that is of 
					// interest to us, then we will add this document(job) to 
					// results.
					if(project.getLocation().isPrefixOf(Path.fromOSString(uri.getPath()))) {
						if (DocumentUtil.isValidDocument(doc)) {
							IChangeJob job = getChangeJob(doc);
							if (job != null) {
								jobs.add(job);
							}
						}
					}
				} catch (URISyntaxException e) {
					// the stored URI is malformed; log it and skip this document
					LOG.error(e);
				}
			}
		}
		return jobs;
	}

	@Override
	public final String getName() {
		return name;
	}
	
	@Override
	public boolean isJobLicensed() {
		return true;
	}	

	/**
	 * Creates the change job represented by the given index document.
	 * 
	 * @param document The index document of the job.
	 * @return The change job, or null if none could be created.
	 */
	protected abstract DefaultChangeJob<?> createChangeJob(Document document);

	/**
	 * Returns the EnumJobType used to set the index data appropriately.
	 * 
	 * @return EnumJobType
	 */
	protected abstract EnumJobType getEnumJobType();

	@Override
	public List<IChangeJobResult> getChangeJobResults(IChangeJob changeJob) {
		// A null job gives null rather than an empty list.
		if (changeJob == null)
			return null;
		
		return changeJob.getChangeJobResults();
	}

	/**
	 * Create a ResultsFilter to use when filtering ChangeJobResults.
	 * 
	 * @return ResultsFilter
	 */
	protected ChangeJobResultFilter getChangeJobResultFilter() {
		// Default behavior is to do no filtering
	    return new ChangeJobResultFilter();
	}
	
	/**
	 * An inner class to allow sub classes to filter change job results.
	 */
	public static class ChangeJobResultFilter {

		/**
		 * This returns the same list instance unchanged; subclasses override it to drop results.
		 */
		public List<ChangeJobResult<?>> filter(List<ChangeJobResult<?>> results) {
			// Base class does NO filtering --- returns all results
			return results;
		}
	}

}
