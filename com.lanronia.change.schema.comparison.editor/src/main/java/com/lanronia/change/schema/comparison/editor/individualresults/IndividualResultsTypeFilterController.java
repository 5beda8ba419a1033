package com.lanronia.change.schema.comparison.editor.individualresults;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.ui.results.filter.ResultsTypeFilterController;

import java.util.Collection;

/**
 * Controller to handle the ResultsTypeFilterView
 * Needs to be an overwritten version to handle the incremental changes between modified to all, none etc
 *
 */
public class IndividualResultsTypeFilterController extends ResultsTypeFilterController
{
    public IndividualResultsTypeFilterController(IIndividualResultsManager manager)
    {
        super(manager);
    }

    /**
     * When the check state changes we keep track of the changed number of elements.
     */
	public void notifyCheckstateChanged(Collection<AbstractResultNode<?>> changedNodes)
    {
    	// The counter label must hold a plain integer, or Long.valueOf throws
    	// NumberFormatException.
    	long checked = Long.valueOf(selectedObjectCounter.getText());
    	long newCount = checked + getSelectedObjectCount(changedNodes);
    	// Clamped to the range 0 to the repository size. With size 10, count 8 plus delta +4 gives
    	// 10, and count 2 plus delta -5 gives 0.
    	newCount = Math.min(Math.max(0, newCount),  ((IIndividualResultsManager)manager).getResult().getAlterRepository().getSize());
    	
        selectedObjectCounter.setText(String.valueOf(newCount));
    }
    
    // count selected objects
    private long getSelectedObjectCount(Collection<? extends AbstractResultNode<?>> changedNodes)
    {
        long result = 0;
        
        for(AbstractResultNode<?> node : changedNodes)
        {
            // only instance nodes count
            if(node.getNodeType() == EnumResultNodeType.INSTANCE)
            {
                // ALL adds one and NONE subtracts one. Any other scope leaves the count unchanged.
                // Children are counted whatever the node type.
                if(node.getScope() == EnumTreeNodeScope.ALL)
                {
                    ++result;
                }
                else if(node.getScope() == EnumTreeNodeScope.NONE)
                {
                    --result;
                }
            }
            
            // always call getSelectedObjectCount on the children
            result += getSelectedObjectCount(node.getChildren());
        }
        
        return result;
    }
}
