package com.lanronia.change.common.jobs.importer.provider;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ContainerComparator;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.model.IJobDependencyResolver;
import com.lanronia.change.common.jobs.importer.model.IJobImporter;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * A type job info manager that deals entirely with EMF based job definitions
 * that are represented by the various EMF generated classes that extend from
 * {@link ChangeJob}.
 */
public abstract class EMFImportableJobInfoManager implements
		IImportableJobInfoManager {
	
	/**
	 * Null until init runs, and getImportableJobs then returns no containers. importJobs and
	 * resolveDependencies use the map and dependency fields without null checks, so init must run
	 * first.
	 */
	private Set<EMFJobTypeDescriptor> descriptors = null;
	/**
	 * Filled by getImportableJobs and keyed by container object, so lookups depend on the
	 * container's equals and hashCode. Every call adds further entries.
	 */
	private Map<IImportableJobInfoContainer, EMFJobTypeDescriptor> containerToDescriptorMap = null;
	
	/**
	 * Data Structure for storing the imported dependencies for each resource extension.
	 */
	private Map<EnumResourceExtension, Map<String, String>> dependencies;
	
	/**
	 * Initialize the manager for operation
	 * @param descriptors The set of descriptors to define the containers
	 * presented to the user
	 */
	protected void init(Set<EMFJobTypeDescriptor> descriptors) {
		this.descriptors = descriptors;
		this.containerToDescriptorMap = new HashMap<IImportableJobInfoContainer, EMFJobTypeDescriptor>();
		// One map shared by all importers through setImportedDependencies, so identifiers imported
		// by one job are visible to later jobs.
		this.dependencies = new HashMap<EnumResourceExtension, Map<String,String>>();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ApplicationVersion getApplicableVersion() {
		return ApplicationVersion.CM_5_0_X;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<IImportableJobInfoContainer> getImportableJobs(File workspace) {
		Set<IImportableJobInfoContainer> containers = new TreeSet<IImportableJobInfoContainer>(
				new ContainerComparator());
		
		if (descriptors != null) {
			for (EMFJobTypeDescriptor descriptor : descriptors) {
				// One root container per descriptor.
				BaseImportableJobInfoContainer container =
					new BaseImportableJobInfoContainer(descriptor.getContainerName(), descriptor.getJobType() , null, null, null);
				container.setImage(descriptor.getDiplayIcon());
				populateContainer(container, workspace, descriptor);
				container.setChildContainers(new HashSet<IImportableJobInfoContainer>());
				// Registration lets importJobs and resolveDependencies find the descriptor for a
				// job's container.
				containerToDescriptorMap.put(container, descriptor);
				containers.add(container);
			}
			
			return containers;
		} else {
			return containers;
		}
	}
	
	/**
	 * Called to populate the supplied base container with the jobs the manager
	 * is responsible for providing
	 * @param container The base container to be populated
	 * @param workspace The current eclipse workspace
	 * @param descriptor The descriptor being used
	 */
	protected void populateContainer(IImportableJobInfoContainer container, File workspace,
			EMFJobTypeDescriptor descriptor) {
		
		// A HashSet, unlike the comparator-ordered sets elsewhere, so duplicates follow the info's
		// equals.
		Set<IImportableJobInfo> infos =
			new HashSet<IImportableJobInfo>();
		
		// Without an index at this workspace path, the container gets no importable jobs, but its
		// used names are still filled.
		String home = NLS.bind("{0}/.metadata/.plugins/com.lanronia.change.common.index/Index", workspace.toString());
		File indexLocation = new File(home);

		if (indexLocation.exists()) {
		    // A separate manager opened on the workspace's own index with a NULL populator. It is
		    // shut down after the search.
		    IndexManager manager = IndexFactory.createIndexManager(home, IndexFactory.createIndexPopulator(IndexFactory.PopulatorType.NULL));
			manager.startup(false);
			IndexSearcher searcher = IndexFactory.createSearcher(manager.getDirectory());
			Query query = IndexQueryGenerator.generateTermQuery(
					EnumChangeJobDocumentFields.TYPE.toString(), 
					descriptor.getSearchCriteria());
			List<IndexSearcherResult> results = searcher.search(query);
	
			if (results != null) {
				for (IndexSearcherResult result : results) {
					Document doc = result.getDocument();
					IImportableJobInfo info = new BaseImportableJobInfo(
							doc.get(EnumChangeJobDocumentFields.NAME.toString()),
							getApplicableVersion(), container);
					// The Lucene Document itself is the payload; the resolvers later cast it back.
					info.setJobToImport(doc);
					infos.add(info);
				}
			}
			
			manager.shutdown();
		}
		
		container.setImportableJobs(infos);

		// Used names come from IndexManager.INSTANCE, not from the workspace index searched above.
		container.setUsedJobNames(getUsedJobNames(descriptor, container));
	}
	
	/**
	 * Get the names of the used jobs of the job type described by the
	 * specified descriptor.
	 * 
	 * @param descriptor
	 *            The descriptor whose job type is searched for
	 * @param container
	 *            The container being populated
	 * @return The list of names of the used jobs
	 */
	private List<String> getUsedJobNames(EMFJobTypeDescriptor descriptor, IImportableJobInfoContainer container) {
		Query typeQuery = 
		    IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(), 
				descriptor.getSearchCriteria());
		IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
		Iterator<IndexSearcherResult> iterator = searcher.search(typeQuery).iterator();
		List<String> names = new ArrayList<String>();
		
		while (iterator.hasNext()) {
			Document doc = iterator.next().getDocument();
			String name = doc.get(EnumChangeJobDocumentFields.NAME.toString());
			names.add(name);
		}
		
		return names;
	}
	
	/**
	 * {@inheritDoc}
	 * Also adds all the dependencies to the dependency data structure.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void importJobs(Set<IImportableJobInfo> selectedJobs,
			IProgressMonitor monitor) {
		// Jobs are imported in the order given by orderJobs.
		List<IImportableJobInfo> orderedJobs = orderJobs(selectedJobs);
		
		if (orderedJobs != null) {
			for (IImportableJobInfo job : orderedJobs) {
				// Cancelling stops before the next job; jobs already imported stay imported.
				if (monitor.isCanceled()) {
					return;
				}
				// Jobs from unregistered containers are skipped and not counted as work.
				if (containerToDescriptorMap.containsKey(job.getContainer())) {
					EMFJobTypeDescriptor typeDesc = containerToDescriptorMap.get(job.getContainer());
					// The shared map is handed over before the import, so this job sees earlier
					// imports. It is merged after the import, so later jobs see this one.
					typeDesc.getImporter().setImportedDependencies(dependencies);
					typeDesc.getImporter().importJob(job);
					computeImportedDependencies(typeDesc.getImporter());
					monitor.worked(1);
				}
			}
		}
	}

	/**
	 * Create a list of job infos ordered correctly so that dependent jobs have
	 * their supporting jobs imported before them
	 * @param selectedJobs The jobs to order
	 * @return The orderd list of jobs
	 */
	protected List<IImportableJobInfo> orderJobs(Set<IImportableJobInfo> selectedJobs) {
		// The default keeps the set's iteration order; subclasses override this to put supporting
		// jobs first.
		return new ArrayList<IImportableJobInfo>(selectedJobs);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<IImportableJobInfo> resolveDependencies(IImportableJobInfo info,
			boolean isDependency) {		
		// Breadth-first walk over the dependency graph. Visited jobs are tracked by
		// ImportableJobsComparator.
		Set<IImportableJobInfo> completed =
			new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);
			List<IImportableJobInfo> queued= new ArrayList<IImportableJobInfo>();
		queued.add(info);
		
		while (!queued.isEmpty()) {
			IImportableJobInfo current = queued.get(0);
			List<IImportableJobInfo> discovered = new ArrayList<IImportableJobInfo>();
			
			// Every registered resolver is asked, each with its own container's jobs as
			// candidates.
			for (IImportableJobInfoContainer container : containerToDescriptorMap.keySet()) {
				EMFJobTypeDescriptor typeDesc = containerToDescriptorMap.get(container);
				IJobDependencyResolver resolver = typeDesc.getResolver();
				
				// When true, this collects what the current job needs; when false, what needs the
				// current job.
				if (isDependency) {
					discovered.addAll(resolver.resolveRequiredDependencies(
							current, container.getImportableJobs()));
				} else {
					discovered.addAll(resolver.resolveRequiredAsDependecy(
							current, container.getImportableJobs()));
				}
			}
			
			completed.add(current);
			queued.remove(0);
			
			for (IImportableJobInfo discJob : discovered) {
				// Skipping queued and completed jobs ends cycles. For A→B→A, B finds A completed
				// and the walk stops.
				if (!(queued.contains(discJob) || completed.contains(discJob))) {
					queued.add(discJob);
				}
			}
		}
		
		// The start job is removed, so the result is only the other jobs reached transitively.
		completed.remove(info);
		return completed;
	}
	
	/**
	 * Generate a map from the type of an importable job info to the list of job
	 * infos with that type in the supplied collection of jobs.
	 * 
	 * @param jobs
	 *            The collection of jobs
	 * @return The map from job type to the list of all jobs with that type
	 */
	protected static Map<String, List<IImportableJobInfo>> generateTypeToInfoMap(
			Set<IImportableJobInfo> jobs) {
		Map<String, List<IImportableJobInfo>> typeToJobsMap = 
			new HashMap<String, List<IImportableJobInfo>>();
		
		if (jobs != null) {
			for (IImportableJobInfo job : jobs) {
				// Each job must carry a Lucene Document. A missing TYPE field groups the job under
				// a null key.
				Document document = (Document) job.getJobToImport();
				String type = document.get(EnumChangeJobDocumentFields.TYPE.toString());
				
				if (!typeToJobsMap.containsKey(type)) {
					typeToJobsMap.put(type, new ArrayList<IImportableJobInfo>());
				}
				
				typeToJobsMap.get(type).add(job);
			}
			
			return typeToJobsMap;
		} else {
			return typeToJobsMap;
		}
	}
	
	/**
	 * Get the list of all jobs of a given type from the supplied map that maps
	 * job types to lists of jobs with those job types
	 * 
	 * @param type
	 *            The job type
	 * @param typeToJobsMap
	 *            The map of job types to lists of jobs with those job types
	 * @return The list of all jobs with the specified job type.
	 */
	protected static List<IImportableJobInfo> getJobs(String type,
			Map<String, List<IImportableJobInfo>> typeToJobsMap) {

		if (typeToJobsMap != null) {
			if (typeToJobsMap.containsKey(type)) {
				// Returns the stored list itself, so changes by the caller show up in the map.
				return typeToJobsMap.get(type);
			} else {
				return new ArrayList<IImportableJobInfo>();
			}
		} else {
			return new ArrayList<IImportableJobInfo>();
		}
	}
	
	/**
	 * Returns true if the importer manager requires an
	 * Eclipse workspace for the job importing process
	 * @return true if the importer manager requires an
	 * Eclipse workspace for the job importing process.
	 */
	@Override
	public boolean requiresEclipseWorkspace(){
		return true;
	}
	
	/**
	 * Compute the dependencies imported so far for the resource extension of the given importer
	 * 
	 * @param importer		The importer which was last used to import jobs
	 */
	private void computeImportedDependencies(IJobImporter importer) {
		// The first map for an extension is stored as is. Later imports merge into it, and later
		// keys overwrite earlier ones.
		if (dependencies.containsKey(importer.getResourceExtension())) {
			dependencies.get(importer.getResourceExtension()).putAll(importer.getImportedIdentifier());
		}
		else {
			dependencies.put(importer.getResourceExtension(), importer.getImportedIdentifier());
		}
	}
}
