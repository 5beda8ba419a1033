/*
 * Builds the child nodes shown under a job node, with one result node per result of that job.
 * Results are read only while JobLocker holds a lock on the job's file path, and the lock is
 * cleared once every result has been turned into a node.
 */
package com.lanronia.change.jobs.explorer.model.population;

import com.lanronia.change.common.jobs.util.JobLocker;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsResultExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Class that returns the results of a job
 *
 */
public class ChangeJobsJobResultNodePopulation implements IChangeJobsNodePopulation {

    /**
     * The node's model object; only an IChangeJob yields children, and any other value gives an
     * empty collection.
     */
    private Object parent;

    public ChangeJobsJobResultNodePopulation(Object parent) {
        this.parent = parent;

    }

    /**
     * This method gets the job result node children.
     */
    @Override
    public Collection<IChangeJobsExplorerNode> populateNodeChildren() {
        Collection<IChangeJobsExplorerNode> ret = new LinkedList<IChangeJobsExplorerNode>();
        if (parent instanceof IChangeJob) {
            IChangeJob job = (IChangeJob) parent;
            String jobId = job.getJobFilePath();
            // if we can't get a lock, the result is empty
            if (JobLocker.getInstance().tryLock(jobId)) {
                List<IChangeJobResult> results = job.getChangeJobResults();
                for (IChangeJobResult currentResult : results) {
                    IChangeJobsExplorerNode jobNode = new ChangeJobsResultExplorerNode();
                    jobNode.setName(currentResult.getDisplayName());
                    jobNode.setModelObj(currentResult);
                    // Each result node starts with an empty, non-null child list rather than null.
                    jobNode.setChildren(new ArrayList<IChangeJobsExplorerNode>());
                    ret.add(jobNode);
                }
                // Reached only on the path where tryLock succeeded, after all results have become
                // nodes.
                JobLocker.getInstance().clearLock(jobId);
            }
        }
        return ret;
    }

}
