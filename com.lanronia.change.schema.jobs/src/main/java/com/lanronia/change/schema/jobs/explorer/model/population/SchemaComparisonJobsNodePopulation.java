/*
 * Population for a comparison jobs node bound to one system id; populateNodeChildren returns null,
 * so callers must handle a null result.
 */
package com.lanronia.change.schema.jobs.explorer.model.population;

import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;

import java.util.Collection;

public class SchemaComparisonJobsNodePopulation implements
        IChangeComparisonJobsNodePopulation {

    private Integer systemId = null;

    /**
     * The int argument is autoboxed into the Integer field, so systemId is non-null after
     * construction.
     */
    public SchemaComparisonJobsNodePopulation(int systemId) {
        this.systemId = systemId;
    }

    public Collection<IChangeComparisonJobsExplorerNode> populateNodeChildren() {
        return null;
    }

}
