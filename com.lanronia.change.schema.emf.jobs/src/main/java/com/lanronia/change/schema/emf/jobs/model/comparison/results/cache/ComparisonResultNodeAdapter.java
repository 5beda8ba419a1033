/*
 * Wraps a cache ResultNode so it can serve as an AbstractResultNode tree node. Name, object type,
 * scope and node type are forwarded to the wrapped node, and the node type is converted to the
 * results-package enum. Parent and child adapters are built anew on each call, so equality and
 * hashing follow the wrapped node, not the adapter instance.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.List;

public class ComparisonResultNodeAdapter extends
		AbstractResultNode<ComparisonResultNodeAdapter> {

	private final ResultNode node;
	private static final long serialVersionUID = -7209422577508891283L;

	public ComparisonResultNodeAdapter(ResultNode node) {
		// The superclass receives the converted node type, which is also what getNodeType returns.
		super(node.getNodeType().convert());
		this.node = node;
	}

	@Override
	public String getName() {
		return node.getName();
	}

	@Override
	public EnumObjectType getObjectType() {
		return node.getObjectType();
	}

	public ResultNode getNode() {
		return node;
	}

	@Override
	public List<ComparisonResultNodeAdapter> getChildren() {
		// A new list is built on each call, so adding to or removing from it leaves the wrapped
		// node's children unchanged.
		List<ComparisonResultNodeAdapter> children = new ArrayList<ComparisonResultNodeAdapter>();
		for (ResultNode child : node.getChildren()) {
			children.add(new ComparisonResultNodeAdapter(child));
		}
		return children;
	}

	@Override
	public com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType getNodeType() {
		return node.getNodeType().convert();
	}

	@Override
	public ComparisonResultNodeAdapter getParent() {
		if (node.getParent() != null) {
			// Returns a new adapter on each call; only equals, not identity, matches it to earlier
			// adapters over the same node.
			return new ComparisonResultNodeAdapter(node.getParent());
		}
		return null;
	}

	@Override
	public EnumTreeNodeScope getScope() {
		return node.getScope();
	}

	@Override
	public void setParent(ComparisonResultNodeAdapter parent) {
		super.setParent(parent);
	}

	/**
	 * Adapters over equal nodes are equal, so freshly built parent and child adapters match
	 * adapters created earlier.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof ComparisonResultNodeAdapter)
			return ((ComparisonResultNodeAdapter) obj).getNode().equals(this.node);
		return false;
	}

	@Override
	public int hashCode() {
		return this.getNode().hashCode();
	}

	@Override
	public void setScope(EnumTreeNodeScope scope) {
		// Scope lives on the wrapped node, so every adapter over that node sees the change.
		node.setScope(scope);
	}
}
