/*
 * Builds the child nodes shown under a server's config archive root. It asks the singleton job
 * content provider for the config-archive jobs of the server named by the stored unique
 * identifier. Each job is then wrapped in a job explorer node that is named after the job and
 * carries the job as its model object. The static wrapper can also be used by itself on any job
 * collection.
 */
package com.lanronia.change.config.archive.explorer.model.population;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.util.JobNodeContentProvider;
import com.lanronia.change.config.archive.explorer.model.population.nodes.AbstractConfigArchiveExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveJobExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Populates job nodes
 */
public class ConfigArchiveJobNodePopulation implements IConfigArchiveNodePopulation
{

	private String serverUniqueIdentifier;

	/**
	 * Constructor
	 * 
	 * @param serverUniqueIdentifier
	 */
	public ConfigArchiveJobNodePopulation(String serverUniqueIdentifier)
	{
		this.serverUniqueIdentifier = serverUniqueIdentifier;
	}

	/**
	 * Populates the children
	 * 
	 * @return job nodes for the archive jobs of the server
	 */
	@Override
	public Collection<IConfigArchiveExplorerNode> populateNodeChildren()
	{
		Set<ConfigurationArchiveJob> jobs;
		// The identifier passed to the constructor is forwarded unchecked, so the provider decides
		// what a null or unknown server returns.
		jobs = JobNodeContentProvider.getInstance().getJobs(EnumJobType.CONFIG_ARCHIVE_LITERAL, serverUniqueIdentifier);
		return wrapDTOs(jobs);
	}

	/**
	 * Wraps job DTOs
	 * 
	 * @param jobs
	 *            collection of jobs to wrap
	 * @return list of new job nodes
	 */
	public static Collection<IConfigArchiveExplorerNode> wrapDTOs(Collection<ConfigurationArchiveJob> jobs)
	{
		// A new list is built on every call, so callers own the result and may change it.
		Collection<IConfigArchiveExplorerNode> nodes = new ArrayList<IConfigArchiveExplorerNode>();
		// One node is created per job, in the collection's iteration order. An empty collection
		// yields an empty list.
		for (ConfigurationArchiveJob job : jobs)
		{
			AbstractConfigArchiveExplorerNode node = new ConfigArchiveJobExplorerNode();
			node.setName(job.getName());
			node.setModelObj(job);
			nodes.add(node);
		}
		return nodes;
	}
}
