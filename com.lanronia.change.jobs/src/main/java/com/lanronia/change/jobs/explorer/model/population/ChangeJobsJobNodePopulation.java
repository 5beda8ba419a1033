package com.lanronia.change.jobs.explorer.model.population;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.datasource.DatasourceModelUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;

/**
 * Implementation of IChangeJobsNodePopulation for retrieving all jobs belonging
 * to a group from a collection of job objects files for a project
 */
public class ChangeJobsJobNodePopulation implements IChangeJobsNodePopulation {
	private String jobIdentifier;
	private Object parent;

	/**
	 * @param jobIdentifier
	 *            - A string that identifies the type of jobs to add
	 * @param parent
	 *            - A datasource identifier for the parent datasource or a
	 *            project
	 */
	public ChangeJobsJobNodePopulation(String jobIdentifier, Object parent) {
		this.parent = parent;
		this.jobIdentifier = jobIdentifier;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.jobs.explorer.model.population.IChangeJobsNodePopulation
	 * #populateNodeChildren()
	 */
	public Collection<IChangeJobsExplorerNode> populateNodeChildren() {
		// Children are rebuilt on every call; nothing is cached here.
		Collection<IChangeJob> jobs = getJobs();
		return createNodes(jobs);
	}

	/**
	 * @param job
	 * @param parent
	 * @return true if given job is related to given datasource
	 */
	protected boolean isChildOfDatasource(IChangeJob job, ServerIdentifier parent) {
		// A job with no job object never matches. The source item is checked first, then each
		// target in turn. Items whose server identifier is null are skipped, and the first
		// identifier equal to the datasource's unique identifier is a match.
		ChangeJob changeJob = job.getJobObject();
		if (changeJob != null) {
			ChangeJobItem<?> item = changeJob.getSourceItem();
			String identifier = DatasourceModelUtils.getInstance().getServerIdentifier(item);
			if (identifier != null) {
				if (identifier.equals(parent.getUniqueIdentifier())) {
					return true;
				}
			}
			Collection<ChangeJobItem<?>> targets = changeJob.getTargetItems();
			for (ChangeJobItem<?> targetItem : targets) {
				String id = DatasourceModelUtils.getInstance().getServerIdentifier(targetItem);
				if (id != null) {
					if (id.equals(parent.getUniqueIdentifier())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @return List of all job model objects loaded from the job file container
	 */
	private Collection<IChangeJob> getJobs() {
		List<IChangeJob> datasourceJobs = new ArrayList<IChangeJob>();
		IChangeJobDescriptor changeJobDescriptor = ChangeJobDescriptorFactory
				.createChangeJobDescriptor();
		IChangeJobPopulator changeJobPopulator = changeJobDescriptor.getChangeJobPopulator(jobIdentifier);
		Collection<IChangeJob> jobs = changeJobPopulator
				.getChangeJobs();
		// With a datasource parent, a job of this type is kept only if its source or one of its
		// targets resolves to that datasource. A project parent asks the populator for that
		// project's jobs. Any other parent yields an empty list.
		if (parent instanceof ServerIdentifier) {
			ServerIdentifier serverIdentifier = (ServerIdentifier) parent;
			Iterator<IChangeJob> iterator = jobs.iterator();
			while (iterator.hasNext()) {
				IChangeJob job = iterator.next();
				boolean isChild = isChildOfDatasource(job, serverIdentifier);
				if (isChild) {
					datasourceJobs.add(job);
				}
			}
			return datasourceJobs;
		} else if (parent instanceof IContainer) {
			datasourceJobs.addAll(changeJobPopulator
					.getChangeJobs(((IContainer) parent).getProject()));
		}
		return datasourceJobs;
	}

	/**
	 * @param jobs
	 * @return collection of jobs versions of nodes
	 */
	private Collection<IChangeJobsExplorerNode> createNodes(Collection<IChangeJob> jobs) {
		// Each job becomes one node, named after the job and holding it as the model object. Nodes
		// keep the order of the input collection.
		Collection<IChangeJobsExplorerNode> nodes = new ArrayList<IChangeJobsExplorerNode>();
		for (IChangeJob job : jobs) {
			IChangeJobsExplorerNode node = new ChangeJobsExplorerNode();
			node.setName(job.getName());
			node.setModelObj(job);
			nodes.add(node);
		}
		return nodes;
	}

}
