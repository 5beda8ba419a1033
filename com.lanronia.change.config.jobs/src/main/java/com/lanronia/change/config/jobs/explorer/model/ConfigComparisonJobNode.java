package com.lanronia.change.config.jobs.explorer.model;

import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;

/**
 * This class represents a Configuration Comparision job in the 
 * Jobs Explorer.
 */
public class ConfigComparisonJobNode extends ConfigComparisonJobsExplorerNode {
	/**
	 * Type name used by the persistence mechanism.
	 */
	private static final String NODE_TYPE = "JobNode"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
	@Override
	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public ChangeComparisonJobsNodeType getType() {
		return ChangeComparisonJobsNodeType.CHANGE_COMPARISON_JOBS_NODE;
	}
	
	@Override
	public boolean equals(Object object) {
		// A node the superclass already finds equal is equal without comparing job ids.
		if(super.equals(object)) {
			return true;
		}
		
		if(object instanceof ConfigComparisonJobNode) {

			// nodes holding jobs with the same job id are equal
			ConfigComparisonJob comparisonObject = (ConfigComparisonJob)((ConfigComparisonJobNode)object).getModelObject();
			if(comparisonObject.getJobId() == ((ConfigComparisonJob)getModelObject()).getJobId()){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode(){
		return super.hashCode();
	}
	

}
