/*
 * Opens the first job picked through the inherited existing-job selection. handleSelection takes
 * the first selected element as a job, and openJob looks up the action provider for that job's
 * identifier and runs the provider's OPEN action on it. Workbench selection changes are ignored.
 */
package com.lanronia.change.jobs.actions;

import com.lanronia.change.common.ui.actions.SelectExistingJobs;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobActionType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

public class OpenExistingJobAction extends SelectExistingJobs {
   
   @Override
   public void handleSelection(Object selection[]) {
      // A null or empty selection does nothing, and only the first element is used. The element
      // must be an IChangeJob, or the cast throws.
      if(selection != null && selection.length > 0) {
         IChangeJob job = (IChangeJob)(selection[0]);
         openJob( job );   
      }
   }
   
   private void openJob(IChangeJob job) {
      // Get the action provider for the job's type and run its OPEN action.
      IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
      ChangeJobActionProvider provider = descriptor.getActionProvider(job.getJobIdentifier());
      // When no provider is registered for the job identifier, nothing opens and nothing is
      // reported.
      if( provider != null ) {
         ChangeJobAction action = provider.getChangeJobAction(ChangeJobActionType.OPEN);
         // The job is set before run() so the action knows which job to open.
         action.setChangeJob( job );
         action.run();
      }
   }

   @Override
   public void selectionChanged(IAction action, ISelection selection) {
   }
}
