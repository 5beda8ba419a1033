package com.lanronia.change.common.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IJobDependencyResolver;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.lucene.document.Document;

/**
 * Abstract super class for all EMF based job dependency resolvers
 * 
 */
public abstract class AbstractEMFJobDependencyResolver implements
		IJobDependencyResolver {

	/**
	 * Cache of subclass answers for getAsDependencyNames, keyed by job name and type. It is filled
	 * lazily and never cleared, so each name and type pair reaches the subclass only once per
	 * resolver instance.
	 */
	private Map<JobIdentifier, List<JobIdentifier>> getAsDependencyNamesCache = 
		new HashMap<JobIdentifier, List<JobIdentifier>>();
	
	/**
	 * Cache of subclass answers for getDependencyNames, keyed by the document's NAME field and
	 * type only. The workspace passed with the first request for a key decides the cached entry.
	 */
	private Map<JobIdentifier, List<JobIdentifier>> getDependencyNames = 
		new HashMap<JobIdentifier, List<JobIdentifier>>();
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<IImportableJobInfo> resolveRequiredAsDependecy(
			IImportableJobInfo job, Set<IImportableJobInfo> available) {
		// Ordering and duplicate removal follow ImportableJobsComparator, not equals.
		Set<IImportableJobInfo> dependents =
			new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);
		
		// The job payload must be a Lucene Document; any other object throws ClassCastException
		// here.
		Document document = (Document) job.getJobToImport();
		String type = document.get(EnumChangeJobDocumentFields.TYPE.toString());
		
		// Only jobs of a listed type can have dependents; any other type gets an empty set.
		if (getIsDependencyOfTypes().contains(type)) {
			for (IImportableJobInfo info : available) {
				// Each candidate is asked which names of this job's type it is linked to. A
				// candidate whose list holds this job's name is returned.
				List<String> dependentNames = getAsDependencyNamesCache(info, type);
				// Matching is by name alone; the candidate's container is not compared.
				if (dependentNames != null && dependentNames.contains(job.getName())) {
					dependents.add(info);
				}
			}
			
			return dependents;
		}
		
		return dependents;
	}

	/**
	 * Get the types of the jobs that this resolver processes for this resolver.
	 * If set the job passed to the resolver's
	 * {@link IJobDependencyResolver#resolveRequiredAsDependecy(IImportableJobInfo, Set)}
	 * method must be of one of these types or the call should be effectively
	 * a no-op.
	 * @return The list of applicable job types
	 */
	protected abstract List<String> getIsDependencyOfTypes();
	
	/**
	 * Get the list  of the names of the jobs of the specified type that are
	 * dependent on the specified job if any.
	 * @param job The job to resolve dependents for.
	 * @param jobType The type of the job that is being processed.
	 * @return the list  of the names of the jobs of the specified type that are
	 * dependent on the specified job if any.
	 */
	protected abstract List<String> getAsDependencyNames(IImportableJobInfo job, String jobType);
	
	/**
	 * 
	 * Make a JobID object from the specified arguments.
	 * @param job
	 * @param jobType
	 * @return the JobID that represents the input arguments.
	 */
	private JobIdentifier makeIdFromMethodArguments(IImportableJobInfo job, String jobType) {
		JobIdentifier arg = new JobIdentifier(job.getName(), jobType);
		return arg;
	}
	
	/**
	 * 
	 * Make a JobID object from the specified arguments.
	 * @param jobDoc
	 * @param jobType
	 * @return the JobID that represents the input arguments.
	 */
	private JobIdentifier makeIdFromMethodArguments(Document jobDoc, String jobType) {
		// The NAME field must be present, because JobIdentifier needs a non-null name for equals
		// and hashCode.
		JobIdentifier arg = new JobIdentifier(jobDoc.get(EnumChangeJobDocumentFields.NAME.toString()), jobType);
		return arg;
	}
	
	/**
	 * Looks up the cache and calls the subclass only on a miss. It returns a fresh name list, so
	 * callers cannot alter the cached entry.
	 */
	private List<String> getAsDependencyNamesCache(IImportableJobInfo job, String jobType) {
		JobIdentifier arg = makeIdFromMethodArguments(job, jobType);
		List<JobIdentifier> list = getAsDependencyNamesCache.get(arg);
		
		if (list == null) {
			// The subclass must return a non-null list, because processDependencies iterates it
			// directly.
			List<String> dependencies = getAsDependencyNames(job, jobType);
			list = processDependencies(dependencies, jobType);
			getAsDependencyNamesCache.put(arg, list);
		}
		return getNames(list);
	}
	
	private static List<String> getNames(List<JobIdentifier> jobs) {
		List<String> names = new ArrayList<String>();
		
		for (JobIdentifier id : jobs) {
			names.add(id.getName());
		}
		
		return names;
	}
	
	/**
	 * @param deps the list of job names
	 * @param jobType the job type
	 * @return list of dependent ids
	 */
	private List<JobIdentifier> processDependencies(List<String> deps,
			String jobType) {
		
		// Drops repeated names and keeps the first occurrence in order, e.g. ["a","b","a"] gives
		// ["a","b"]. The contains check is linear, so the cost is quadratic in the list size.
		List<JobIdentifier> list = new ArrayList<JobIdentifier>();
		
		for (String name : deps) {
			JobIdentifier id = new JobIdentifier(name, jobType);
			
			if (!list.contains(id)) {
				list.add(id);
			}
		}
		
		return list;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<IImportableJobInfo> resolveRequiredDependencies(
			IImportableJobInfo job, Set<IImportableJobInfo> available) {
		Document document = (Document) job.getJobToImport();
		String type = document.get(EnumChangeJobDocumentFields.TYPE.toString());
		List<String> types = getDependentJobTypes();
		
		// A null type, a null type list or an unlisted type all fall through to the empty result
		// below.
		if ((type != null) && ((types != null) && types.contains(type))) {
			List<String> dependencies = getDependencyNamesCache(document, type, job.getWorkspace());
			
			if (dependencies != null) {
				return resolveDependencySet(dependencies, available);
			}
		}
		
		// This empty result is a HashSet, while the matched results are comparator-ordered
		// TreeSets.
		return new HashSet<IImportableJobInfo>();
	}
	
	/**
	 * Get the types of the jobs that this resolver processes for this resolver.
	 * If set the job passed to the resolver's
	 * {@link IJobDependencyResolver#resolveRequiredDependencies(IImportableJobInfo, Set)}
	 * method must be of one of these types or the call should be effectively
	 * a no-op.
	 * @return The list of applicable job types
	 */
	protected abstract List<String> getDependentJobTypes();
	
	/**
	 * Get the list of the names of the jobs that the specified job depends on.
	 * @param job The job to resolve dependencies for
	 * @param jobType The type of the job that is being processed.
	 * @param workspace The workspace location.
	 * @return the list of the names of the jobs that the specified job depends
	 * on if any.
	 */
	protected abstract List<String> getDependencyNames(Document job, String jobType, String workspace);
	
	private List<String> getDependencyNamesCache(Document job, String jobType, String workspace) {
		JobIdentifier arg = makeIdFromMethodArguments(job, jobType);
		List<JobIdentifier> list = getDependencyNames.get(arg);
		
		if (list == null) {
			List<String> dependencies = getDependencyNames(job, jobType, workspace);
			list = processDependencies(dependencies, jobType);
			getDependencyNames.put(arg, list);
		}
		
		return getNames(list);
	}
	
	/**
	 * Keeps the available jobs whose name appears in the list. A null available set yields an
	 * empty set.
	 */
	private Set<IImportableJobInfo> resolveDependencySet(List<String> jobs,
			Set<IImportableJobInfo> available) {
		Set<IImportableJobInfo> infos =
			new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);
		
		if (available != null) {
			for (IImportableJobInfo info : available) {
				if (jobs.contains(info.getName())) {
					infos.add(info);
				}
			}
		} else {
			return infos;
		}
		
		return infos;
	}
	
	/**
	 * Cache key. Two keys are equal only when both name and type are equal.
	 */
	private class JobIdentifier {
		
		private String name = null;
		private String type = null;
		
		public JobIdentifier(String jobName, String jobType) {
			// These checks run only with assertions enabled. Without them, a null name or type
			// fails later with a NullPointerException in equals or hashCode.
			assert jobName != null;
			assert jobType != null;
			
			this.name = jobName;
			this.type = jobType;
		}
		
		/**
		 * Get the name of the job.
		 * @return Returns name.
		 */
		public String getName() {
			return name;
		}
		
		/**
		 * Get the type of the job.
		 * @return Returns type.
		 */
		public String getType() {
			return type;
		}
		
		@Override
		public boolean equals(Object object) {
			if (object instanceof JobIdentifier) {
				JobIdentifier id = (JobIdentifier) object;
				return name.equals(id.getName()) && type.equals(id.getType());
			}
			
			return false;
		}
		
		@Override
		public int hashCode() {
			// Consistent with equals. Keys with name and type swapped share a hash but are still
			// unequal.
			return name.hashCode() + type.hashCode();
		}
	}
}
