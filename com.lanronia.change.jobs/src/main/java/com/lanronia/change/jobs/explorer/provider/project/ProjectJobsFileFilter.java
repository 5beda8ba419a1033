/*
 * Hiding applies only when the parent resolves to a valid CM project, and elements elsewhere are
 * always shown. Files are judged by extension alone, and folders by every ancestor up the resource
 * chain.
 */
package com.lanronia.change.jobs.explorer.provider.project;

import com.lanronia.change.jobs.explorer.model.project.ProjectChangeJobsExplorerModel;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters out job files and the folders below the special root folders of CM projects.
 */
public class ProjectJobsFileFilter extends ViewerFilter
{

  /**
   * Matched exactly against IFile.getFileExtension, which has no dot, so "run.caj" gives "caj" and
   * is hidden, while "run.CAJ" gives "CAJ" and stays visible.
   */
  private static String extensions[] = { "caj", "ccj", "dcj", "saj", "scj", "smj", "aj", "cso", "sco" };

  public ProjectJobsFileFilter()
  {
    super();
  }

  private boolean isJobExtension(String ext)
  {
    for (String jobExt : extensions)
    {
      if (jobExt.equals(ext))
      {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element)
  {
    IProject project = null;
    // The parent is either a TreePath, whose first segment must be the project, or the project
    // itself. Any other parent leaves project null, so the element is shown.
    if (parentElement instanceof TreePath)
    {
      TreePath treePath = (TreePath) parentElement;
      if( treePath.getFirstSegment() instanceof IProject )
        project = (IProject) treePath.getFirstSegment();
    }
    else if (parentElement instanceof IProject)
    {
      project = (IProject)parentElement;
    }

    if (project != null && ProjectsManager.isValidCMProject(project))
    {
      if (element instanceof IFile)
      {
        IFile file = (IFile) element;
        String ext = file.getFileExtension();
        // Files with no extension give null and are kept, as are files whose extension is not
        // listed.
        if (ext != null && ext.length() > 0 && isJobExtension(ext))
        {
          return false;
        }
      }
      else if( element instanceof IContainer )
      {
        IContainer container = (IContainer)element;
        //Filter folders under any of the custom options, jobs, standards, masker or bats root folders
        IContainer parent = container.getParent();
        // Only ancestors are tested, never the container itself, so a root folder stays visible
        // while anything nested at any depth below it is hidden. For example, in /P/Jobs/a/b the
        // walk from b checks a, then Jobs, and stops there.
        while( parent!=null )
        {
          if( ProjectChangeJobsExplorerModel.isCustomOptionsRoot(parent)||
              ProjectChangeJobsExplorerModel.isJobsRoot(parent) || 
              ProjectChangeJobsExplorerModel.isStandardsRoot(parent)||
              ProjectChangeJobsExplorerModel.isMaskerRoot(parent)||
              ProjectChangeJobsExplorerModel.isBatsRoot(parent) )
          {
            return false;
          }
          parent = parent.getParent();
        }
      }
    }
    return true;
  }
}
