/*
 * Flattens a list of comparison results into a sequence of (result, result ID) pairs. For each
 * result it walks the selected nodes of that result's node tree, then moves on to the next result.
 * hasNext decides whether the current node iterator still has items or the next result is needed,
 * and records that choice in shouldChangeTarget. next acts on the flag, so it relies on hasNext
 * having just run, which next ensures by calling it first.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.export.report.builder.AbstractReportResultsIterator;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ReportResultsIterator extends AbstractReportResultsIterator<Pair<SchemaComparisonResult, Long>>{
    
    // Iterates through the target list target -> foreach target iterate over nested
    // result nodes
    private Iterator<SchemaComparisonResult> targetsIterator;
    // Iterator over the job result nodes
    private Iterator<ITreeNode<?>> resultsIterator;
    
    // Current Target
    private SchemaComparisonResult currentTarget;
    
    /*
     * Whether we should use the next level targets iterator
     */
    private boolean shouldChangeTarget = false;
    
    public ReportResultsIterator(List<SchemaComparisonResult> results) {
        targetsIterator = results.iterator();
        // With an empty list, currentTarget stays null and hasNext returns false at once.
        if (targetsIterator.hasNext()) {
            setIterators();
        }
    }

    @Override
    public boolean hasNext() {
       if (currentTarget != null && resultsIterator.hasNext()) {
            shouldChangeTarget = false;
            return true;
        } else if (currentTarget != null && targetsIterator.hasNext()) {
            shouldChangeTarget = true;
            return true;
        }
        return false;
    }

    @Override
    public Pair<SchemaComparisonResult, Long> next() {
       if (hasNext()) {
            if (shouldChangeTarget) {
                setIterators();
                if(!resultsIterator.hasNext()) {
                    // If the newly reached result has no selected nodes, next returns null rather
                    // than skipping ahead, so callers can receive null elements.
                    return null;
                }
            }
            // The cast below requires every selected node to be a ComparisonResultNodeAdapter; any
            // other node type throws ClassCastException.
            ITreeNode<?> resultNode = resultsIterator.next();
            
            return new Pair<SchemaComparisonResult, Long>(currentTarget, 
                                                          ((ComparisonResultNodeAdapter)resultNode).getNode().getResultID());
        } 
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
    }
    
    /**
     * Moves to the next result and rebuilds the node iterator from its result node tree, filtered
     * by the inherited getSelectedResultNodes. Callers must first check targetsIterator.hasNext,
     * or targetsIterator.next throws.
     */
    private void setIterators() {
        shouldChangeTarget = false;
        currentTarget = targetsIterator.next();
        
        resultsIterator = (getSelectedResultNodes((ITreeNode) new ComparisonResultNodeAdapter(
           currentTarget.getResultNodeRepository().getResultNodeTree())).iterator());
    }
}
