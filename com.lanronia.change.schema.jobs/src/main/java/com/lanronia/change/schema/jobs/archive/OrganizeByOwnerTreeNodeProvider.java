package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.TreeNode;

/**
 * A database/owner content provider for the result tree
 */
public class OrganizeByOwnerTreeNodeProvider {

	/** Singleton */
	private static final OrganizeByOwnerTreeNodeProvider INSTANCE = new OrganizeByOwnerTreeNodeProvider();

	/**
	 * Constructor
	 */
	protected OrganizeByOwnerTreeNodeProvider() {
		super();
	}

	/**
	 * @return the unique instance for this class
	 */
	public static OrganizeByOwnerTreeNodeProvider getInstance() {
		// One shared instance serves every tree. The per-call state lives only in the lists passed
		// in.
		return INSTANCE;
	}

	/**
	 * Populates the supplied parent tree node with child tree elements.
	 * 
	 * @param node ResultNode
	 * @return list of children
	 */
	public List<AbstractResultTreeNode> getChildren(ResultNode node) {
		List<AbstractResultTreeNode> treeNodes = new ArrayList<AbstractResultTreeNode>();
		// The supplied node is treated as a parent. Generic levels below it are flattened until
		// real items are reached.
		computeChildren(node, treeNodes, true);
		return treeNodes;
	}

	/**
	 * Computes the child for a given node.
	 * 
	 * @param node ResultNode
	 * @param treeNodes list of children we populate.
	 * @param parent flag indicating if we computed the supplied node as
	 *            parent or child
	 */
	protected void computeChildren(ResultNode node,
			List<AbstractResultTreeNode> treeNodes, boolean parent) {

		// A parent whose object type is DATABASE lists databases. A parent or generic node passes
		// its children through as non-parents, so generic levels vanish from the tree. A real
		// child becomes a tree node whose own children are computed later.
		if (parent && node.getObjectType() == EnumObjectType.DATABASE) {

			// this is a database node
			computeDatabasesChildren(node, treeNodes);

		} else if (parent || isGenericResultNode(node)) {

			// base node or generic node
			for (ResultNode child : node.getChildren()) {
				computeChildren(child, treeNodes, false);
			}

		} else if (!parent) {

			// Catalog children do not appear directly. They are gathered under one shared
			// Databases folder.
			if (node.getNodeType() != EnumResultNodeType.CATALOG) {

				// a non catalog child node
				treeNodes.add(new ResultTreeNode(node, getOrganizeBy()));

			} else {

				// If the whole result tree already holds a TYPE node named like the Databases
				// folder, the catalog is not added here.
				if (getResultNode(getRoot(node), Messages.OrganizeByOwnerTreeNodeProvider_Databases,
						EnumResultNodeType.TYPE) == null) {
					createDatabasesTreeNode(node, treeNodes);
				}

			}
		}
	}

	/**
	 * @return EnumOrganizeBy organize by
	 */
	protected AbstractResultTreeNode.EnumOrganizeBy getOrganizeBy() {
		// Subclasses override this so every created tree node carries their grouping and keeps
		// using the same provider when expanded.
		return AbstractResultTreeNode.EnumOrganizeBy.BY_OWNER;
	}

	/**
	 * Computes the database nodes
	 * 
	 * @param node
	 *            ResultNode
	 * @param treeNodes
	 *            list of children we populate.
	 */
	private void computeDatabasesChildren(ResultNode node,
			List<AbstractResultTreeNode> treeNodes) {

		// A database node that is not an INSTANCE lists every catalog or database in the whole
		// tree, once per name. An INSTANCE node shows the contents of the catalog with the same
		// name, searched from the root. If no such catalog exists, it gets no children.
		if (node.getNodeType() != EnumResultNodeType.INSTANCE) {

			// non instance node: collect all databases
			List<ResultNode> nodes = new ArrayList<ResultNode>();
			computeAllDatabases(getRoot(node), nodes);
			// create the tree for Databases folder
			for (ResultNode child : nodes) {
				treeNodes.add(new ResultTreeNode(child, getOrganizeBy()));
			}

		} else {

			// a database instance node
			ResultNode catalogNode = getResultNode(getRoot(node), node
					.getName(), EnumResultNodeType.CATALOG);
			if (catalogNode != null) {
				computeChildren(catalogNode, treeNodes, true);
			}

		}
	}

	/**
	 * Computes the result node as database only nodes.
	 * 
	 * @param node
	 *            Result node
	 * @param nodes
	 *            list of nodes we populate
	 */
	private void computeAllDatabases(ResultNode node, List<ResultNode> nodes) {

		// Descends through generic nodes and database TYPE folders, and collects catalogs and
		// database objects. The first node found with a given name wins. For example, if two
		// catalogs named SALES sit in different branches, only the first is listed.
		for (ResultNode child : node.getChildren()) {

			if (isGenericResultNode(child)
					|| (child.getNodeType() == EnumResultNodeType.TYPE && child
							.getObjectType() == EnumObjectType.DATABASE)) {

				computeAllDatabases(child, nodes);

			} else if (child.getNodeType() == EnumResultNodeType.CATALOG
					|| child.getObjectType() == EnumObjectType.DATABASE) {

				// do not add duplicate nodes
				if (!containsNode(nodes, child.getName())) {
					nodes.add(child);
				}
			}
		}
	}

	/**
	 * Creates a new tree node for the 'Databases' tree node, if needed
	 * 
	 * @param node ResultNode
	 * @param treeNodes list of children we populate.
	 */
	private void createDatabasesTreeNode(ResultNode node,
			List<AbstractResultTreeNode> treeNodes) {

		// Reuses a Databases folder already in the list, so several catalogs among the same
		// siblings share one folder.
		AbstractResultTreeNode treeNode = findTreeNode(treeNodes, EnumResultNodeType.TYPE,
				EnumObjectType.DATABASE);

		if (treeNode == null) {
			treeNode = createDatabasesTreeNode();
			treeNodes.add(treeNode);
		}

		// This step runs after the folder is in the list, so the folder appears even though its
		// children are filled in afterwards.
		addTreeNodeChild(treeNode, node);
	}

	/**
	 * Creates a new instance of a tree node for the 'Databases' tree node.
	 * 
	 * @return the new 'Databases' tree node
	 */
	private AbstractResultTreeNode createDatabasesTreeNode() {

		// The synthetic folder is a TYPE node with object type DATABASE, which is exactly what
		// findTreeNode searches for on the next catalog.
		ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
		objectId.setName(Messages.OrganizeByOwnerTreeNodeProvider_Databases);
		objectId.setType_(EnumObjectType.DATABASE);
		ResultNode node = new ResultNode(objectId,
				Messages.OrganizeByOwnerTreeNodeProvider_Databases, EnumResultNodeType.TYPE);

		return new ResultTreeNode(node, getOrganizeBy());
	}

	/**
	 * Gets the tree node that matches the specified node type and object type.
	 * 
	 * @param treeNodes all tree nodes
	 * @param nodeType node type to search for
	 * @param objectType object type to search for
	 * @return the matching tree node, or null if none matches
	 */
	private AbstractResultTreeNode findTreeNode(
			List<AbstractResultTreeNode> treeNodes, EnumResultNodeType nodeType, EnumObjectType objectType) {

		for (AbstractResultTreeNode treeNode : treeNodes) {
			if (treeNode.getValue().getNodeType() == nodeType
					&& treeNode.getValue().getObjectType() == objectType) {
				return treeNode;
			}
		}

		return null;
	}

	/**
	 * Adds a tree node as a child of the supplied tree node.
	 * 
	 * @param treeNode ResultTreeNode
	 * @param node the tree node to add
	 */
	private void addTreeNodeChild(AbstractResultTreeNode treeNode, ResultNode node) {

		// TreeNode children are an array, so a new array is built. Existing children keep their
		// order and the new child goes last. Reading getChildren on a folder with unset children
		// first computes them through its provider.
		List<TreeNode> children = new ArrayList<TreeNode>();

		if (treeNode.getChildren() != null) {
			children.addAll(Arrays.asList(treeNode.getChildren()));
		}

		children.add(new ResultTreeNode(node, getOrganizeBy()));
		treeNode.setChildren(children.toArray(new TreeNode[0]));
	}

	/**
	 * Checks if the given result node is a 'generic' result node, that has no
	 * 'real' business meaning. This is the case for generic nodes, and for the
	 * common parent node.
	 * 
	 * @param node ResultNode
	 * @return true if the node does not have 'real' business, otherwise return
	 *         false.
	 */
	private boolean isGenericResultNode(ResultNode node) {

		// A GENERIC node counts as generic only when it has no parent or is named SERVER_OBJECTS
		// or DATABASE_OBJECTS. Any other GENERIC node is treated as a real item.
		if (node.getNodeType() == EnumResultNodeType.GENERIC
				&& (node.getParent() == null
						|| node.getName().equals(EnumGenericResultNode.SERVER_OBJECTS.getName()) || node
						.getName().equals(EnumGenericResultNode.DATABASE_OBJECTS.getName()))) {
			return true;
		}

		return false;
	}

	/**
	 * Gets the root parent node of the supplied node.
	 * 
	 * @param node ResultNode
	 * @return ResultNode
	 */
	private ResultNode getRoot(ResultNode node) {
		// Recurses once per ancestor, so the depth of recursion equals the depth of the node.
		if (node.getParent() != null) {
			return getRoot(node.getParent());
		} else {
			return node;
		}
	}

	/**
	 * Gets a result node that matches the specified name and node type in the subtree of the supplied ResultNode
	 * 
	 * @param node node whose subtree is searched
	 * @param name name to match
	 * @param type  type to match
	 * @return ResultNode
	 */
	private ResultNode getResultNode(ResultNode node, String name, EnumResultNodeType type) {

		// Depth-first and pre-order: the node itself is checked before its children, and the first
		// match is returned. Names are compared case-sensitively.
		if (node.getName().equals(name) && node.getNodeType() == type) {
			return node;
		}

		for (ResultNode child : node.getChildren()) {
			ResultNode foundNode = getResultNode(child, name, type);
			if (foundNode != null) {
				return foundNode;
			}
		}

		return null;
	}

	/**
	 * @param nodes list of nodes
	 * @param name name to match
	 * @return true if a node for the supplied name exists, otherwise false
	 */
	private boolean containsNode(List<ResultNode> nodes, String name) {
		// Exact, case-sensitive name comparison.
		for (ResultNode node : nodes) {
			if (node.getName().equals(name)) {
				return true;
			}
		}

		return false;
	}
}
