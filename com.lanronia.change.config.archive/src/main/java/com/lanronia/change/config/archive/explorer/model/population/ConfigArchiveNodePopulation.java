package com.lanronia.change.config.archive.explorer.model.population;

import com.lanronia.change.config.archive.explorer.model.population.nodes.AbstractConfigArchiveExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveVersionExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Populates nodes with versions of a particular job
 */
public class ConfigArchiveNodePopulation implements IConfigArchiveNodePopulation
{
	private ConfigurationArchiveJob job = null;
	/**
	 * One shared instance is given to every version node. Modifying it through any node changes
	 * the children of all of them.
	 */
	private static final Collection<IConfigArchiveExplorerNode> EMPTY_COLLECTION = new ArrayList<IConfigArchiveExplorerNode>();

	/**
	 * Constructor 
	 * 
	 * @param job the archive job dto that was selected
	 */
	public ConfigArchiveNodePopulation(ConfigurationArchiveJob job)
	{
		this.job = job;
	}
	
	/**
	 * Generates the version nodes of this job; no versions are loaded yet
	 */
	@Override
	public Collection<IConfigArchiveExplorerNode> populateNodeChildren()
	{
		// TODO: populate with versions of selected job
		Set<ConfigurationArchiveJobVersion> versionSet = new HashSet<ConfigurationArchiveJobVersion>();
		
		return wrapDTOs(versionSet);
	}

	/**
	 * Wraps the DTOs in a set of explorer nodes
	 * 
	 * @param archiveJobVersions the collection of archive job versions
	 * @return collection of explorer nodes for archive job versions
	 */
	public static Collection<IConfigArchiveExplorerNode> wrapDTOs(Collection<ConfigurationArchiveJobVersion> archiveJobVersions)
	{
		Collection<IConfigArchiveExplorerNode> nodes = new ArrayList<IConfigArchiveExplorerNode>();
		// An empty collection yields an empty list. A null collection throws a
		// NullPointerException.
		for (ConfigurationArchiveJobVersion archiveJobVersion : archiveJobVersions)
		{
			AbstractConfigArchiveExplorerNode node = new ConfigArchiveVersionExplorerNode();
			// Use an Archive Job Version node, this is different from the Archive Job Node
			node.setName(Messages.bind(Messages.ConfigArchiveNodePopulation_VersionLabel, archiveJobVersion.getVersionNumber()));
			node.setModelObj(archiveJobVersion);
			// Version types are at the lowest level, no children
			node.setChildren(EMPTY_COLLECTION);
			nodes.add(node);
		}
		return nodes;
	}

}
