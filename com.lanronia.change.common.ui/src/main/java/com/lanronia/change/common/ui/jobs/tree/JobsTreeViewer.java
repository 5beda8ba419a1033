/*
 * Shows the jobs from the populator as a checkbox tree and reports which job groups are checked.
 * Construction builds the SWT tree, then attaches the content, label and checkstate providers. It
 * sets a root ProjectTreeNode as input and registers a listener that passes each check change to
 * the checkstate strategy. Selection queries start at that input and walk down it.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateStrategy;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

/**
 * Responsible for visualizing the Jobs Tree.
 * 
 */
public final class JobsTreeViewer {

    /**
     * Created in setupTreeLayout, so every later call depends on createTree having run first.
     */
    private ChangeCheckedTreeViewer treeViewer;

    private ICheckstateStrategy strategy;

    /**
     * Creates the tree viewer.
     * 
     * @param parent The parent container.
     * @param jobsPopulator The instance to provides the data.
     */
    public JobsTreeViewer(Composite parent, IJobsPopulator jobsPopulator) {
        createTree(parent, jobsPopulator);
        // The check listener reads this field only when an event fires, so assigning it after
        // createTree still takes effect before any user click.
        strategy = new DefaultCheckstateStrategy();
    }

    /**
     * Returns the groups that have been selected.
     * 
     * @return a not <code>null</code> collection of jobs groups.
     */
    public Collection<GroupTreeNode> getSelectedJobGroups() {
        // If the input is not a ProjectTreeNode, this returns an empty list instead of null.
        Collection<GroupTreeNode> jobs = new LinkedList<GroupTreeNode>();
        if (treeViewer.getInput() instanceof ProjectTreeNode) {
            ProjectTreeNode root = (ProjectTreeNode) treeViewer.getInput();
            jobs.addAll(getSelectedJobGroups(root));
        }
        return jobs;
    }

    /**
     * @return <code>true</code> if any node in the tree has been selected.
     */
    public boolean isSelected() {
        if (treeViewer.getInput() instanceof ProjectTreeNode) {
            ProjectTreeNode root = (ProjectTreeNode) treeViewer.getInput();
            // Only the root's scope is read. Any value other than NONE counts as a selection
            // somewhere in the tree.
            return root != null && root.getScope() != EnumTreeNodeScope.NONE;
        }
        return false;
    }

    private void createTree(Composite parent, IJobsPopulator jobsPopulator) {
        setupTreeLayout(parent);
        treeViewer.setContentProvider(new JobsTreeContentProvider());
        treeViewer.setLabelProvider(new JobsTreeLabelProvider());
        treeViewer.setCheckstateProvider(new JobsTreeCheckstateProvider());
        // The true flag makes this a root node, whose single child is a non-root project node that
        // lists the groups.
        treeViewer.setInput(new ProjectTreeNode(jobsPopulator, true));
        treeViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                // The cast assumes every element in this tree is a JobTreeNode.
                JobTreeNode node = (JobTreeNode) event.getElement();
                strategy.checkstateChanged(node, event.getChecked());
            }
        });
        treeViewer.expandToLevel(2);
    }

    /**
     * Add the checkstate listener to the internal tree viewer.
     * 
     * @param listener
     *            a not-null listener.
     */
    public void addCheckStateListener(ICheckStateListener listener) {
        treeViewer.addCheckStateListener(listener);
    }

    private void setupTreeLayout(Composite parent) {
        // CHECK gives each row a checkbox, and SINGLE limits row selection to one item.
        int style = SWT.CHECK | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER;
        treeViewer = new ChangeCheckedTreeViewer(new Tree(parent, style));
        GridData grid = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Sets a preferred height of 150 pixels, while FILL and grab let the tree grow with the
        // dialog.
        grid.heightHint = 150;
        treeViewer.getControl().setLayoutData(grid);
    }

    private Collection<GroupTreeNode> getSelectedJobGroups(JobTreeNode treeNode) {
        Collection<GroupTreeNode> jobs = new LinkedList<GroupTreeNode>();
        // Subtrees with scope NONE are skipped whole. For example, with groups A checked and B
        // unchecked under a partly checked project, the result is [A].
        if (treeNode.getScope() != EnumTreeNodeScope.NONE) {
            if (treeNode.getJobTreeNodeType() == EnumJobTreeNodeType.JOBS_GROUP) {
                // A group is collected as a unit and its children are not visited.
                jobs.add((GroupTreeNode) treeNode);
            } else {
                List<JobTreeNode> children = treeNode.getChildren();
                // Nodes without children end the recursion.
                if (children != null) {
                    for (JobTreeNode child : children) {
                        jobs.addAll(getSelectedJobGroups(child));
                    }
                }
            }
        }
        return jobs;
    }

}
