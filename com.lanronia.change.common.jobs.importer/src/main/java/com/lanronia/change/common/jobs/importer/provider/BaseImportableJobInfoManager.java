package com.lanronia.change.common.jobs.importer.provider;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ContainerComparator;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.model.IJobImporter;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;

/**
 * Base implementation for the {@link IImportableJobInfoManager} interface
 * intended for implementation by those clients who wish to provide a jobInfo
 * manager.
 */
public abstract class BaseImportableJobInfoManager implements
		IImportableJobInfoManager {
	
	/**
	 * Data Structure for storing the imported dependencies for each resource extension.
	 */
	protected Map<EnumResourceExtension, Map<String, String>> dependencies;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<IImportableJobInfoContainer> getImportableJobs(File workspace) {
		// ContainerComparator decides both the order and which containers count as duplicates.
		Set<IImportableJobInfoContainer> containers = new TreeSet<IImportableJobInfoContainer>(
				new ContainerComparator());

		// This manager always yields exactly one root container, named by the subclass.
		BaseImportableJobInfoContainer container = 
			new BaseImportableJobInfoContainer(getBaseContainerName(), getEnumJobType(), null, null, null);

		// The subclass fills the container before the empty child set is attached, giving a flat
		// one-level tree.
		populateContainer(container, workspace);
		container.setChildContainers(new HashSet<IImportableJobInfoContainer>());
		containers.add(container);

		return containers;
	}

	/**
	 * Returns the enumeration type for the job type.
	 * 
	 * @return the job type enumeration value.
	 */
	protected abstract EnumJobType getEnumJobType();

	/**
	 * Subclasses need to implement this method to provide a name for the root
	 * container of the jobs provider by the job info manager implementation.
	 * 
	 * @return the base container name.
	 */
	protected abstract String getBaseContainerName();

	/**
	 * Called to populate the supplied base container with the jobs the manager
	 * is responsible for providing
	 * 
	 * @param container
	 *            the base container for the jobInfo manager.
	 * @param workspace
	 *            the current workspace.
	 */
	protected abstract void populateContainer(IImportableJobInfoContainer container, File workspace);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ApplicationVersion getApplicableVersion() {
		return ApplicationVersion.CM_4_0_X;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean requiresEclipseWorkspace() {
		return true;
	}
	
	/**
	 * Get the names of the used jobs of the job type of the specified
	 * container.
	 * 
	 * @param container
	 *            The container whose job type is searched for
	 * @return The list of names of the used jobs
	 */
	protected List<String> getUsedJobNames(IImportableJobInfoContainer container) {
		// Searches the index held by IndexManager.INSTANCE, not an index under the workspace
		// passed to getImportableJobs.
		Query typeQuery = 
		    IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(), 
				container.getJobType().getLiteral());
		IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
		Iterator<IndexSearcherResult> iterator = searcher.search(typeQuery).iterator();
		List<String> names = new ArrayList<String>();
		
		while (iterator.hasNext()) {
			Document doc = iterator.next().getDocument();
			String name = doc.get(EnumChangeJobDocumentFields.NAME.toString());
			// Documents without a NAME field add null to the list.
			names.add(name);
		}
		
		return names;
	}
	
	/**
	 * Compute the dependencies imported so far for the resource extension of the given importer
	 * 
	 * @param importer		The importer which was last used to import jobs
	 */
	protected void computeImportedDependencies(IJobImporter importer) {
		// The dependencies field is not initialised in this class, so a subclass must assign it
		// before this is called. The map from the first import of an extension is stored as is.
		// Later imports merge into it, and later keys overwrite earlier ones.
		if (dependencies.containsKey(importer.getResourceExtension())) {
			dependencies.get(importer.getResourceExtension()).putAll(importer.getImportedIdentifier());
		}
		else {
			dependencies.put(importer.getResourceExtension(), importer.getImportedIdentifier());
		}
	}
}
