package com.lanronia.change.data.jobs.explorer.model;

import com.lanronia.change.data.jobs.explorer.model.population.DataComparisonJobsNodePopulationFactory;
import com.lanronia.change.jobs.explorer.model.AbstractComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;
import com.lanronia.change.util.ChangeCommonRepoConstants;

/**
 * This class contains TreeModel content of the Change Tool explorer and
 * will be one side of an JFace MVC.
 *
 */
public final class DataComparisonJobsExplorerModel extends AbstractComparisonJobsExplorerModel{
	
	/**
	 * Created on the first call to getInstance and shared afterwards. The no-argument content
	 * provider also uses this instance.
	 */
	private static DataComparisonJobsExplorerModel dataComparisonJobsExplorerModel = null;
	
	/**
	 * Retrieves an instance of this singleton
	 * 
	 * @return the singleton explorer model
	 */
	public static DataComparisonJobsExplorerModel getInstance(){
		if(dataComparisonJobsExplorerModel == null){
			dataComparisonJobsExplorerModel = new DataComparisonJobsExplorerModel();
		}
		return dataComparisonJobsExplorerModel;
	}

	/**
	 * Each call returns a new node rather than a shared one.
	 */
	@Override
	protected IChangeComparisonJobsExplorerNode getComparisonJobExplorerNode() {
		return new DataComparisonJobsNode();
	}

	@Override
	protected IComparisonJobsNodePopulationFactory getPopulationFactory() {
		return DataComparisonJobsNodePopulationFactory.getInstance();
	}

	/**
	 * Only id 2 is accepted. A null id throws NullPointerException when intValue() is called.
	 */
	@Override
	protected boolean isCorrectComparisonType(Integer comparisonTypeId) {
		if(comparisonTypeId.intValue()==ChangeCommonRepoConstants.COMPARISON_TYPE_DATA_ID){
			return true;
		}else{
			return false;
		}
	}

}
