package com.lanronia.change.config.export.comparison;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Wrapper around comparison job results (EMF data type) describing the 
 * target and source configuration information in a more EMF-agnostic way to
 * help a reporting engine out in creation of a PDF/XLS via format-, and not
 * EMF-specific parameters, should you want to create a single job comparison
 * report instead of a multiple job encompassing you would otherwise want via
 * an archive comparison report.  
 */
public class ConfigComparisonResultsDescriptor {
    protected ComparisonResult result = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResult();
    
    //Resusable source / list of targets items
    private ChangeJobItem source = null;
    private List<ChangeJobItem> targets = new LinkedList<ChangeJobItem>();
    /**
     * Keyed by target position. Filled only by the constructor.
     */
    private Map <Integer, EList<ConfigurationPropertyDifference>> targetsToProperties = new HashMap<Integer, EList<ConfigurationPropertyDifference>>();
    
    /**
     * Initialize and load with the post-execution result
     * @param result post-execution result
     */
    public ConfigComparisonResultsDescriptor(ComparisonResult result){
    	this.result = result;
    	
    	//Set source here by looking at the EList<ComparisonTargetResult,
    	//we keep different sets of diff properties in the source
    	source = result.getChangeJobResultDetail().getSource();
    	
    	//Loop and set all our targets referenced by their index in the etree 
    	//traversal so this map up properly here
    	Integer targetCount = 0;
    	// Keys are positions 0..n-1 in getTargetResults() order, the same order as targets. An
    	// index into getTargets() therefore also selects that target's differences.
    	for (ComparisonTargetResult current: result.getChangeJobResultDetail().getTargetResults()){
    		targets.add(current.getTarget());
    		targetsToProperties.put(targetCount, current.getDifferences());
    		targetCount++;
    	}
    	
    }
    
    /**
     * Pull Etree Differences for an index based into our target list
     * @param targetOrd index into the target list
     * @return The properties as an etree list
     */
    public EList<ConfigurationPropertyDifference> getDiffForTarget(Integer targetOrd){
    	// Returns null for an index outside 0..n-1, because HashMap.get finds no entry for it.
    	return targetsToProperties.get(targetOrd);
    }

    /** 
     * Getter for post-execution result
     * @return post-execution result
     */
	public ComparisonResult getResult() {
		return result;
	}

	/**
	 * Getter for source
	 * @return source (source machine or archive)
	 */
	public ChangeJobItem getSource() {
		return source;
	}

	/**
	 * Getter for list of targets
	 * @return target list
	 */
	public List<ChangeJobItem> getTargets() {
		// Returns the internal list itself, so changes made by the caller alter this descriptor's
		// targets.
		return targets;
	}	
    
}
