package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents nodes in which the expected children are job group tree nodes.
 * 
 */
public class ProjectTreeNode extends JobTreeNode {
    private boolean isRoot;

    /**
     * The populator as not to populate the tree.
     * 
     * @param jobsPopulator
     *            a not-null instance.
     */
    private ProjectTreeNode(IJobsPopulator jobsPopulator) {
        // Used only for the inner node that a root node creates under itself. That node is
        // non-root, so it expands into groups.
        this(jobsPopulator, false);
    }

    /**
     * The populator as not to populate the tree.
     * 
     * @param jobsPopulator
     *            a not-null instance.
     * @param root
     *            whether this node should be a primary node or not.
     */
    public ProjectTreeNode(IJobsPopulator jobsPopulator, boolean root) {
        super(jobsPopulator, null);
        this.jobsPopulator = jobsPopulator;
        isRoot = root;
    }

    /**
     * Returns the children of the node. If its children are not loaded then
     * they will be loaded following the requirement:
     * <ul>
     * <li>if the 'root' is already set then it will use that one</li>
     * <li>otherwise it will kick in the loading of the groups through the
     * populator</li>
     * </ul>
     * 
     * @see com.lanronia.change.common.ui.jobs.tree.JobTreeNode#getChildren()
     */
    @Override
    public List<JobTreeNode> getChildren() {
        // Children are built once on first access and cached. Later changes in the populator are
        // not picked up.
        if (children == null) {
            children = populateProjectNode();
        }
        return children;
    }

    /**
     * Method to pupulate the node with its children.
     * 
     * @return a not <code>null</code> collection of children.
     */
    private List<JobTreeNode> populateProjectNode() {
        List<JobTreeNode> nodes = new ArrayList<JobTreeNode>();
        // A non-root node asks the populator for one GroupTreeNode per resource extension. A root
        // node adds a single non-root project node instead, giving the chain root -> project ->
        // groups.
        if (!isRoot) {
            for (EnumResourceExtension ext : jobsPopulator.getGroupNodes()) {
                JobTreeNode node = new GroupTreeNode(jobsPopulator, ext);
                node.setParent(this);
                nodes.add(node);
            }
        } else {
            ProjectTreeNode node = new ProjectTreeNode(jobsPopulator);
            node.setParent(this);
            nodes.add(node);
        }
        return nodes;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.common.ui.jobs.tree.JobTreeNode#
     * getJobTreeNodeType()
     */
    @Override
    public EnumJobTreeNodeType getJobTreeNodeType() {
        return EnumJobTreeNodeType.PROJECT;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.lanronia.change.common.ui.jobs.tree.JobTreeNode#getDisplayName()
     */
    @Override
    public String getDisplayName() {
        return jobsPopulator.getGroupsContainer();
    }

    /**
     * Equals implementation of this job tree node.
     * 
     * @param object
     *            another object to check the equality against.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof ProjectTreeNode) {
            // isRoot is part of equality, so the root and its inner project node never compare
            // equal even though they share a populator.
            return super.equals(object) && ((ProjectTreeNode) object).isRoot == isRoot;
        } else {
            return false;
        }
    }

    /**
     * Computes the hashcode of this job node.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // 17 and 34 keep the root and non-root hashes apart while staying consistent with equals.
        // For example, with a super hash of 2 the results are 79 for the root and 96 for the other
        // node.
        hashCode = 31 * hashCode + (isRoot ? 17 : 34);
        return hashCode;
    }

}
