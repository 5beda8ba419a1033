/*
 * Supplies the full-DDL export action for the job explorer menu. For a selected result node it
 * looks up the action provider registered for that result's job. If that provider is the schema
 * archive provider, it builds the extract-DDL wizard action for the result. Every other case
 * returns null, which offers no action.
 */
package com.lanronia.change.schema.jobs.actions.archive.extract;

import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.jobs.actions.JobNodeActionProvider;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.schema.archive.editor.action.OpenExtractDDLAction;
import com.lanronia.change.schema.jobs.archive.SchemaArchiveJobActionProvider;

import java.util.List;

public class ExtractFullDDLActionProvider extends JobNodeActionProvider
{
    @Override
    protected OpenExportWizardAction getFullDDLAction()
    {
        List<IChangeJobsExplorerNode> nodes = getSelectedNodes(IChangeJobsExplorerNode.class);
        // Only the first selected node is used. An empty selection list would throw
        // IndexOutOfBoundsException here.
        IChangeJobsExplorerNode node = nodes.get(0);
        if (node != null && node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE)
        {
            IChangeJobResult result = (IChangeJobResult)node.getModelObject();
            
            IChangeJob changeJob = result.getChangeJob();
            
            IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
            // The provider is chosen by the identifier of the job that produced the result.
            ChangeJobActionProvider actionProvider = descriptor
                .getActionProvider(changeJob.getJobIdentifier());
            
            // Results of any other job type fall through and get no full-DDL action.
            if (actionProvider instanceof SchemaArchiveJobActionProvider)
            {
                // This is the same model object as result, just cast again.
                IChangeJobResult result2 = (IChangeJobResult)node.getModelObject();
                OpenExtractDDLAction action = ((SchemaArchiveJobActionProvider)actionProvider)
                    .createExportDDLWizardAction(result2);
                
                return action;
            }
            
        }
        return null;
    }
}
