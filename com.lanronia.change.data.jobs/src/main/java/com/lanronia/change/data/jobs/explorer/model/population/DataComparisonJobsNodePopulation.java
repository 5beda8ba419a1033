package com.lanronia.change.data.jobs.explorer.model.population;

import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class represents a collection of Data Comparison Jobs.
 * This particular Population returns no children for any
 * node that receives a call to <code>populateNodeChildren()</code>
 * because Data Comparison jobs nodes do not have children
 */
public class DataComparisonJobsNodePopulation implements IChangeComparisonJobsNodePopulation {
 
    /**
     * Assigned only in the constructor from an int by autoboxing, so it is never null after
     * construction.
     */
    private Integer systemId = null;
    private static final Collection<IChangeComparisonJobsExplorerNode> EMPTY_COLLECTION =
                new ArrayList<IChangeComparisonJobsExplorerNode>();

    /**
     * Constructor.
     * 
     * @param systemId the id for the system that owns this set of jobs
     */
    public DataComparisonJobsNodePopulation(int systemId)
    {
        super();
        this.systemId = systemId;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation#populateNodeChildren()
     */
    public Collection<IChangeComparisonJobsExplorerNode> populateNodeChildren() {
        // Callers get null here rather than an empty collection.
        return null;
    }
    
}
