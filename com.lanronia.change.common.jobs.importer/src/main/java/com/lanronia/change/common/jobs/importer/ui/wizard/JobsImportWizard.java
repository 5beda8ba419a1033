package com.lanronia.change.common.jobs.importer.ui.wizard;

import com.lanronia.change.common.editor.action.ProjectHelper;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.ImportJobsTreeWizardPage;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.WorkspaceImportJobsWizardPage;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.ZipImportJobsWizardPage;
import com.lanronia.change.projects.ProjectsManager;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for importing jobs into an existing project.
 */
public class JobsImportWizard extends Wizard implements IImportWizard
{
   private static final Logger LOG = Logger.getLogger(JobsImportWizard.class);
   
   /**
    * The model for importing jobs.
    */
   private IWorkspaceImportModel importModel;

   /**
    * The name of the project to which the jobs are being imported.
    */
   private String projectName;
   
   /**
    * The page that shows the tree of jobs to import.
    */
   private ImportJobsTreeWizardPage<?> treePage;
   
   /**
    * Constructs a jobs import wizard with the given model.
    * @param importModel the model.
    */
   public JobsImportWizard(IWorkspaceImportModel importModel, String projectName)
   {
      setWindowTitle(Messages.JobsImportWizard_WizardWindowTitle);
      this.importModel = importModel;
      this.projectName = projectName;
      setNeedsProgressMonitor(true);
   }
   
   /**
    * Constructs a jobs import wizard with a default model and the default project.
    */
   public JobsImportWizard()
   {
      // The default model starts at the most recent version's default workspace directory.
      this(new WorkspaceImportModel(), ProjectHelper.getDefaultProject());
   } 
   
   @Override
   public void init(IWorkbench workbench, IStructuredSelection selection)
   {
   }

   /*
    * Override method in Wizard. 
    */
   @Override
   public void addPages()
   {   
      treePage = getImportJobsWizardPage();
      addPage(treePage);
   }   
   
   @Override
   public boolean performFinish()
   {
      ImportRunnable job = new ImportRunnable();

      try
      {
         // Not forked, so the import runs on the UI thread, and it can be cancelled. Failures are
         // logged and shown to the user.
         getContainer().run(false, true, job);
      }
      catch (Exception ex)
      {
         Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
         LOG.error(cause.getLocalizedMessage(), cause);
         MessageDialog.openError(getShell(), getWindowTitle(), cause.getLocalizedMessage());
         return false;
      }

      // True only when the import completed, so the wizard closes.
      return true;
   }
   
   /**
    * Overrides method from Wizard.
    * <br><br>
    * @see org.eclipse.jface.wizard.Wizard#performCancel()
    */
   @Override
   public boolean performCancel()
   {
      treePage.cancel();
      return true;
   }
   
   /**
    * Get the wizard page that will display the select Jobs to import tree. If the selected
    * workspace is a zip file, then the wizard page will be returned for importing from zip file.
    * Otherwise, the wizard page for importing from a directory will be returned.
    * @return The page.
    */
   private ImportJobsTreeWizardPage<?> getImportJobsWizardPage()
   {
      // The suffix check ignores case: a name ending in ".ZIP" gets the zip page too.
      if (importModel.getWorkspace().getAbsolutePath().toLowerCase().endsWith(".zip")) //$NON-NLS-1$
      {
         return new ZipImportJobsWizardPage(importModel, projectName);
      }
      else
      {
         return new WorkspaceImportJobsWizardPage(importModel, projectName);
      }
   }

   /**
    * Runnable for import
    */
   private class ImportRunnable implements IRunnableWithProgress
   {
      @Override
      public void run(IProgressMonitor monitor) throws InvocationTargetException,
               InterruptedException
      {
         // A cancel before start skips the import, the project refresh and the progress tick.
         if (monitor.isCanceled())
         {
            return;
         }
         Exception failure = null;
         try
         {
            treePage.finish(monitor);
         }
         catch (Exception ex)
         {
            // Errors are held and rethrown later, so the project refresh below still runs after a
            // failed import.
            failure = ex;
         }
         
         // syncExec blocks until the refresh has run on the UI thread.
         Display.getDefault().syncExec(new Runnable()
         {
            
            /*
             * (non-Javadoc)
             *  
             * @see java.lang.Runnable#run()
             */
            @Override
            public void run()
            {
               ProjectsManager projectsManager = new ProjectsManager(projectName);
               projectsManager.refresh();
            }
         });
         
         monitor.worked(1);
         if (failure != null)
         {
            throw new InvocationTargetException(failure);
         }
      }
   }
}
