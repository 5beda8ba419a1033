/*
 * Builds the comparison job nodes shown under one server's configuration comparison group.
 * populateNodeChildren fetches the config compare jobs for the server's unique identifier from
 * JobNodeContentProvider. createNodes then wraps each job whose source or target datasource names
 * that identifier in a ConfigComparisonJobNode, which holds the job's name and the job itself as
 * model object. A second path matches jobs through the source datasource of their archive job
 * versions.
 */
package com.lanronia.change.config.jobs.explorer.model.population;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.util.JobNodeContentProvider;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.jobs.explorer.model.ConfigComparisonJobNode;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ConfigComparisonJobsNodePopulation implements IChangeComparisonJobsNodePopulation {
	
	/**
	 * Must be non-null, because getComparisons and createNodes call getUniqueIdentifier on it
	 * without a check.
	 */
	private ServerIdentifier serverIdentifier = null;
	private static final Collection<IChangeComparisonJobsExplorerNode> EMPTY_COLLECTION = new ArrayList<IChangeComparisonJobsExplorerNode>();
	
	public ConfigComparisonJobsNodePopulation(ServerIdentifier serverIdentifier) {
		this.serverIdentifier = serverIdentifier;
	}
	
	@Override
	public Collection<IChangeComparisonJobsExplorerNode> populateNodeChildren() {
		Collection<ConfigComparisonJob> comparisons = getComparisons();
		return createNodes(comparisons);
	}
	
	private Collection<ConfigComparisonJob> getComparisons() {
		// Jobs arrive filtered by type and identifier, but createNodes still checks each job's own
		// datasource items against the identifier.
		return JobNodeContentProvider.getInstance().getJobs(EnumJobType.CONFIG_COMPARE_LITERAL, serverIdentifier.getUniqueIdentifier());
	}

	private Collection<IChangeComparisonJobsExplorerNode> createNodes(Collection<ConfigComparisonJob> comparisons) {
		
		Collection<IChangeComparisonJobsExplorerNode> nodes = new ArrayList<IChangeComparisonJobsExplorerNode>();
		// A job whose source or target datasource matches yields exactly one node, and continue
		// skips the archive check for it; getServerIdentifierItems rebuilds the identifier set for
		// each job.
		for(ConfigComparisonJob comparison : comparisons )
		{
			//do the comparison items first
    		if (getServerIdentifierItems(comparison).contains(serverIdentifier.getUniqueIdentifier()))
			{
				ConfigComparisonJobNode node = new ConfigComparisonJobNode();
				node.setName(comparison.getName());
				node.setModelObj(comparison);
				nodes.add(node);
				continue; //no need to check anything more
			}
    		
    		for(ConfigurationArchiveJobVersion archive : getArchiveJobVersionItems(comparison))
        	{
    			// A version matches when its archive job's source item is a datasource item with
    			// the same identifier, and each matching version adds its own node.
    			String versionServerIdentifier = getSourceItemDatasource(archive.getConfigArchiveJob());
				if (serverIdentifier.getUniqueIdentifier().equals(versionServerIdentifier))
				{
					ConfigComparisonJobNode node = new ConfigComparisonJobNode();
					node.setName(comparison.getName());
					node.setModelObj(comparison);
					nodes.add(node);
				}
        	}
		}
		return nodes;
	}

	private String getSourceItemDatasource(ChangeJob job) {
	    
	    ChangeJobItem<?> jobItem = job.getSourceItem();	    
	    String serverIdentifier = "";
	    
	    // Only datasource items carry an identifier, so any other kind of source item, or a null
	    // one, leaves the default value in place.
	    if (jobItem instanceof ChangeJobDatasourceItem)
	    {
	        ChangeJobDatasourceItem dsJobItem = (ChangeJobDatasourceItem) jobItem ;
	        serverIdentifier = dsJobItem.getUniqueIdentifier();
	    }    
	    return serverIdentifier;
	}

	/**
	 * Collects the source identifier and each target datasource item's identifier into a set, so a
	 * server named as both source and target appears once.
	 */
	private Set<String> getServerIdentifierItems(ConfigComparisonJob comparison)
	{
		Set<String> systemIds = new HashSet<String>();
		if (getSourceItemDatasource(comparison) != null )
		{
			systemIds.add(getSourceItemDatasource(comparison));
		}
		//collect the datasource identifiers of the target items
		if (comparison.getTargetItems() != null)
		{
		    for(ChangeJobItem<?> item : comparison.getTargetItems())
		    {
		        if (item instanceof ChangeJobDatasourceItem)
		        {
		            ChangeJobDatasourceItem dsJobItem = (ChangeJobDatasourceItem) item ;
		            String serverIdentifier = dsJobItem.getUniqueIdentifier();
                    systemIds.add(serverIdentifier);
		        }		       
		    }
		}
		return systemIds; 
	}
	
	/**
	 * Archive version lookup is disabled; always returns an empty set.
	 */
	private Set<ConfigurationArchiveJobVersion> getArchiveJobVersionItems(ConfigComparisonJob comparison) 
	{
		Set<ConfigurationArchiveJobVersion> archives = new HashSet<ConfigurationArchiveJobVersion>();
		return archives; 
	}
}
