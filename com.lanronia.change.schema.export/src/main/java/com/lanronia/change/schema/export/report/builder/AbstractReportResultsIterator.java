/*
 * Base for iterators over a result-node tree: subclasses get the selected instance nodes as a flat
 * list from getSelectedResultNodes and iterate over it. remove does nothing instead of throwing.
 */
package com.lanronia.change.schema.export.report.builder;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractReportResultsIterator<E> implements Iterator<E>
{
	@Override
	public void remove()
	{
		// remove is not supported
	}
	
	/**
	 * Depth-first and in tree order. A child with scope NONE is skipped together with its whole
	 * subtree. Non-instance nodes are descended into, and instance nodes are collected. Each child
	 * must be an AbstractResultNode, or the cast fails.
	 */
	protected List<ITreeNode<?>> getSelectedResultNodes(ITreeNode<?> node)
	{
		List<ITreeNode<?>> resultNodes = new ArrayList<ITreeNode<?>>();
		
		for(ITreeNode<?> child : node.getChildren())
		{
			if(child.getScope() == EnumTreeNodeScope.NONE)
			{
				continue;
			}
			
			if(((AbstractResultNode) child).getNodeType() != EnumResultNodeType.INSTANCE)
			{
				resultNodes.addAll(getSelectedResultNodes(child));
			}
			else
			{
				resultNodes.add(child);
			}
		}
		
		return resultNodes;
	}
}
