/*
 * Supplies the project explorer model to the shared content provider. When the viewer input is
 * itself the jobs root, it shows that root's children as the top-level elements instead of the
 * root node.
 */
package com.lanronia.change.jobs.explorer.provider.project;

import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.project.ProjectChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.ChangeJobsContentProvider;

public class ProjectJobsContentProvider extends ChangeJobsContentProvider
{
	@Override
	protected IChangeJobsExplorerModel getModel() 
	{
		return new ProjectChangeJobsExplorerModel();
	}
	
	@Override
	public Object[] getElements(Object inputElement) 
	{
	  // Only a jobs-root input is unwrapped; any other input is left to the inherited element
	  // lookup.
	  if( ProjectChangeJobsExplorerModel.isJobsRoot(inputElement) )
	  {
	    return getChildren(inputElement);
	  }
	  else
	  {
	    return super.getElements(inputElement);
	  }
	}

}
