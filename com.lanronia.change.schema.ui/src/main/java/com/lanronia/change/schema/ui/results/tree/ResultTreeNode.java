package com.lanronia.change.schema.ui.results.tree;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;

import java.util.Objects;

import org.eclipse.jface.viewers.TreeNode;

/**
 * ResultsTree decorator which provides the children for the results tree.
 *
 */
public class ResultTreeNode extends TreeNode {

    /**
     * When true, the only child is a fresh non-root wrapper of the same value. The value then
     * shows once as the visible top item under this invisible root.
     */
    private boolean isRoot = false;

    /**
     * Default constructor.
     * @param value the underlying instance of the node, this node will delegate most methods to
     */
    public ResultTreeNode(AbstractResultNode<?> value) {
        this(value, false);
    }

    /**
     * Default constructor.
     * @param value the underlying instance of the node, this node will delegate most methods to
     * @param isRoot true if this node is actually the root of a tree
     */
    public ResultTreeNode(AbstractResultNode<?> value, boolean isRoot) {
        super(value);
        this.isRoot = isRoot;
    }

    @Override
    public TreeNode[] getChildren() {
        if (isRoot) {
            // A new wrapper is built on every call and is not cached. Because equals compares the
            // value and the root flag, successive wrappers still compare equal.
            return new TreeNode[] { new ResultTreeNode(this.getValue()) };
        } else if (super.getChildren() == null) {

            TreeNode[] nodes = null;

            // Nodes whose children are INSTANCE nodes stay leaves with null children. Those leaves
            // are recomputed on every call, since null also means "not built yet".
            if (this.getValue().getChildren() != null && !hasInstanceNodesChildren(this.getValue())) {
                nodes = new TreeNode[this.getValue().getChildren().size()];

                for (int i = 0; i < this.getValue().getChildren().size(); i++) {
                    ResultTreeNode node = new ResultTreeNode(this.getValue().getChildren().get(i));
                    // The parent link matters for hashCode, which folds in the whole ancestor
                    // chain.
                    node.setParent(this);
                    nodes[i] = node;
                }
            }
            super.setChildren(nodes);
        }
        return super.getChildren();
    }

    private boolean hasInstanceNodesChildren(AbstractResultNode<?> node) {

        if (node != null && node.getChildren() != null && !node.getChildren().isEmpty()) {

            // Only the first child is inspected. A list is judged as instance-only from that one
            // child.
            AbstractResultNode<?> child = node.getChildren().get(0);

            if (child.getNodeType() == EnumResultNodeType.INSTANCE) {
                return true;
            }

        } else {
            return false;
        }

        return false;
    }

    /**
     * Returns the name of the underlying result node.
     * 
     * @return the name
     */
    public String getName() {
        return getValue().getName();
    }

    @Override
    /**
     * Delegates the result to the instance of the node that this tree node
     * decorates.
     */
    public AbstractResultNode<?> getValue() {
        return (AbstractResultNode<?>) super.getValue();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ResultTreeNode) {
            final ResultTreeNode node = (ResultTreeNode) object;

            // Equality includes the parent, matching hashCode, so the same value under two parents
            // compares unequal.
            if (node.getValue().equals(this.value) && node.isRoot == this.isRoot
                    && Objects.equals(node.getParent(), this.getParent())) {
                return true;
            } else {
                return false;
            }
        }

        return super.equals(object);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (value).hashCode();
        if (getParent() != null) {
            // Recurses through getParent, so the hash covers the value of every ancestor up to the
            // top.
            result = prime * result + getParent().hashCode();
        }
        return result;
    }
}
