/*
 * Leaf node for one schema comparison job: it has no children, returns null from getChildren and
 * ignores setChildren.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;

import java.util.Collection;

public class SchemaComparisonJobsNode extends SchemaComparisonJobsExplorerNode
{
	private static final String NODE_TYPE = "SchemaComparisonJob"; //$NON-NLS-1$

	@Override
	public String getNodeTypeString()
	{
		return NODE_TYPE;
	}

	@Override
	public ChangeComparisonJobsNodeType getType()
	{
		return ChangeComparisonJobsNodeType.CHANGE_COMPARISON_JOBS_NODE;
	}

	@Override
	public boolean equals(Object object)
	{
		// Equality rests on the superclass; when the superclass does not match, the result is
		// false, even for another node of this class.
		if (super.equals(object))
		{
			return true;
		}

		if (object instanceof SchemaComparisonJobsNode)
		{

		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// A constant hash means any two nodes that are equal also hash alike.
		return 0;
	}

	@Override
	public boolean hasChildren()
	{
		return false;
	}

	@Override
	public Collection<IChangeComparisonJobsExplorerNode> getChildren()
	{
		return null;
	}

	@Override
	public void setChildren(Collection<IChangeComparisonJobsExplorerNode> children)
	{
	}

}
