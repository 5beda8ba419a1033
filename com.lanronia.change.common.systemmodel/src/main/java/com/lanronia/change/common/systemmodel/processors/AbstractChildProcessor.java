/*
 * Tracks one parent's children as edges in a shared directed graph, one edge from the parent to
 * each child, so adding and removing children only changes edges.
 */
package com.lanronia.change.common.systemmodel.processors;

import com.lanronia.change.common.systemmodel.model.IContainer;

import org.eclipse.core.runtime.Assert;
import org.jgrapht.DirectedGraph;
import org.jgrapht.graph.DefaultEdge;

/*
 * Abstract Child Processor
 */
abstract class AbstractChildProcessor<T extends IContainer> implements IContainerChildProcessor {

    protected T parent = null; 
    protected DirectedGraph<IContainer, DefaultEdge> graph = null;
    
    public AbstractChildProcessor(T parent, DirectedGraph<IContainer, DefaultEdge> graph) {
        // Neither may be null; the graph is held by reference, so edits here show in the caller's
        // graph.
        Assert.isNotNull(parent);
        Assert.isNotNull(graph);
        
        this.parent = parent;
        this.graph = graph;
    }
           
    /*
     * Adds a containerNode to the set of children for this parent
     */
    public void add(IContainer child) {
        // Double edges will not be populated.
        Assert.isTrue(graph.getEdge(parent, child) == null);
        graph.addEdge(parent, child);
    }
              
    public void remove(IContainer child) {
        // A child with no edge from this parent is ignored, so repeated removes are harmless.
        DefaultEdge edge = graph.getEdge(parent, child);
        if (edge != null)
            graph.removeEdge(edge);
    }
}
