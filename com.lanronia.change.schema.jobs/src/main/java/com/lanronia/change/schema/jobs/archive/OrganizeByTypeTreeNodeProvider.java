package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.List;

/**
 * A type content provider for the result tree
 */
public final class OrganizeByTypeTreeNodeProvider extends
		OrganizeByOwnerTreeNodeProvider {

	// Singleton 
	private static final OrganizeByTypeTreeNodeProvider INSTANCE = new OrganizeByTypeTreeNodeProvider();

	/**
	 * Constructor
	 */
	private OrganizeByTypeTreeNodeProvider() {
		super();
	}

	/**
	 * @return the unique instance for this class
	 */
	public static OrganizeByTypeTreeNodeProvider getInstance() {
		return INSTANCE;
	}

	/**
	 * Populates the supplied parent tree node with child tree elements.
	 * 
	 * @param node ResultNode
	 * @param treeNodes list of children we populate.
	 * @param parent
	 *            flag indicating if we computed the supplied node as parent or child
	 */
	@Override
	protected void computeChildren(ResultNode node,
			List<AbstractResultTreeNode> treeNodes, boolean parent) {

		// An owner node yields one tree node per distinct object type among its children. Later
		// children of an already listed type are dropped here, and they are reached when that type
		// node is expanded.
		if (node.getNodeType() == EnumResultNodeType.OWNER) {

			// owner node: add one tree node per object type
			for (ResultNode child : node.getChildren()) {
				if (findTreeNode(treeNodes, child.getObjectType()) == null) {
					treeNodes.add(new ResultTreeNode(child, getOrganizeBy()));
				}
			}

		} else if (parent
				&& node.getNodeType() == EnumResultNodeType.TYPE
				&& node.getParent() != null
				&& node.getParent().getNodeType() == EnumResultNodeType.OWNER) {

			
			// owner level
			// we will populate the elements of this type from all owners
			// instead of populating the owner folder
			ResultNode root = node.getParent().getParent();
			for (ResultNode owner : root.getChildren()) {
				if (owner.getNodeType() == EnumResultNodeType.OWNER) {
					for (ResultNode child : owner.getChildren()) {
						if (child.getNodeType() == node.getNodeType()
								&& child.getObjectType() == node.getObjectType()) {
							// Calling super avoids re-entering the branch above with the same
							// folder, which would recurse without end.
							super.computeChildren(child, treeNodes, true);
						}
					}
				}
			}
			
		} else {
			super.computeChildren(node, treeNodes, parent);
		}
	}
	
	/**
	 * @return EnumOrganizeBy organize by
	 */
	protected AbstractResultTreeNode.EnumOrganizeBy getOrganizeBy() {
		// Tree nodes built here carry BY_TYPE, so they keep using this provider when expanded.
		return AbstractResultTreeNode.EnumOrganizeBy.BY_TYPE;
	}

	/**
	 * Gets the tree node that matches the specified object type.
	 * 
	 * @param treeNodes all tree nodes
	 * @param type object type to search for
	 * @return the matching tree node, or null if none matches
	 */
	private AbstractResultTreeNode findTreeNode(
			List<AbstractResultTreeNode> treeNodes, EnumObjectType type) {

		// Matches on object type only; the node type is ignored.
		for (AbstractResultTreeNode treeNode : treeNodes) {
			if (treeNode.getValue().getObjectType() == type) {
				return treeNode;
			}
		}

		return null;
	}
}
