package com.lanronia.change.config.jobs.explorer.model;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;

/**
 * This class represents a Configuration Comparison Result in the 
 * Jobs Explorer.
 */
public class ConfigComparisonResultNode extends
		ConfigComparisonJobsExplorerNode {

	private static final String NODE_TYPE = "ConfigComparisonResult"; //$NON-NLS-1$

	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public ChangeComparisonJobsNodeType getType() {
		return ChangeComparisonJobsNodeType.CHANGE_COMPARISON_JOBS_NODE;
	}
	
	/**
	 * Overide hashCode(), and equals() method to compare
	 * configuration comparison results.
	 */
	
	public boolean equals(Object object) {
		// we want to find the result node associated with the desired result object
		if(super.equals(object))
			return true;
		if (object instanceof ConfigComparisonResultNode) {
			
			ComparisonResult resultObject = 
				(ComparisonResult)((ConfigComparisonResultNode)object).getModelObject();
			// Both nodes must hold ComparisonResult objects; equality then rests on
			// ComparisonResult.equals.
			ComparisonResult ourObject = (ComparisonResult)this.getModelObject();
			
			return resultObject.equals(ourObject);
		}
		else
			return false;
	}

	public int hashCode(){
		return super.hashCode();
	}
	
	public boolean hasChildren() {
		//Adding this method so that comparison result nodes
		//don't show a twistie.
		return false;
	}
}
