package com.lanronia.change.common.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.ContainerComparator;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonType;
import com.lanronia.ems.persistence.PersistenceManager;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

/**
 * Base implementation for the {@link IImportableJobInfoManager} interface
 * intended for implementation by those clients who wish to provide a jobInfo
 * manager that obtain {@link ChangeJob}s from the edm database Comparisons.
 */
public abstract class ComparisonImportableJobInfoManager extends
		BaseImportableJobInfoManager {

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Set<IImportableJobInfoContainer> getImportableJobs(File workspace) {
		
		PersistenceManager persistenceManager =
		    PersistenceManager.getInstance();
		
		// Containers are built only when the repository starts.
		if (persistenceManager.startRepository()) {
			return super.getImportableJobs(workspace);
		}
		
		// On repository failure, an empty set with the same comparator keeps the result type
		// consistent for callers.
		return new TreeSet<IImportableJobInfoContainer>(
				new ContainerComparator());
	}

	/**
	 * Populate the supplied container with the comparisons of its type, unless
	 * it is already populated.
	 * 
	 * @param container
	 *            the container to populate.
	 */
	protected void populateContainer(IImportableJobInfoContainer container) {
		// The isPopulated guard makes repeat calls a no-op.
		if (!container.isPopulated()) {
			Set<IImportableJobInfo> infos = new TreeSet<IImportableJobInfo>(
					ImportableJobsComparator.INSTANCE);
			
			for (Comparison comparison : getJobs(container)) {
				// The 128 character limit applies to the escaped text. StringUtils.substring
				// leaves shorter names unchanged and passes null through.
				String name = StringUtils.substring(
						CommonUtils.escapeString(comparison.getName()), 0, 128);
				
				BaseImportableJobInfo info = new BaseImportableJobInfo(
						name, ApplicationVersion.CM_4_0_X, container);
				info.setJobToImport(comparison);
				// Entries the comparator deems equal are kept once.
				infos.add(info);
			}

			// Used names come from the shared index, queried by the container's job type literal.
			container.setUsedJobNames(getUsedJobNames(container));
			container.setImportableJobs(infos);
		}
	}

	/**
	 * Get the set of imported comparisons of the type specified by the
	 * container.
	 * 
	 * @param container
	 *            the container.
	 * @return the set of jobs for that container.
	 */
	@SuppressWarnings("unchecked")
	protected Set<Comparison> getJobs(IImportableJobInfoContainer container) {
		// The comparison type ID is the single positional parameter of the subclass query. The
		// unchecked cast assumes the service returns a Set of Comparison.
		Set<Comparison> comparisons = (Set<Comparison>) ServiceLocator
				.getInstance().getConfigDTOService().getDTOByEJBQL(
						getHSQLQuery(container),
						new Object[] { getComparisonTypeId(container) },
						true, Comparison.class, new Class[] { ComparisonType.class });

		return comparisons;
	}

	/**
	 * Get the HSQL query to use to obtain the imported comparison.
	 * 
	 * @param container
	 *            the current container.
	 * @return the query string.
	 */
	protected abstract String getHSQLQuery(IImportableJobInfoContainer container);

	/**
	 * Get the ID of the comparison type specified by the current container.
	 * 
	 * @param container
	 *            the current container.
	 * @return the ID of the comparison type.
	 */
	protected abstract int getComparisonTypeId(IImportableJobInfoContainer container);
}
