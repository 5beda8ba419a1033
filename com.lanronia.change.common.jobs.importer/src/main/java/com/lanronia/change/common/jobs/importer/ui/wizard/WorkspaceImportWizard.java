package com.lanronia.change.common.jobs.importer.ui.wizard;

import com.lanronia.change.common.editor.action.ProjectHelper;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.DataSourceImportWrapperPage;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.PreferenceImportPage;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.SyncScriptImportPage;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.WorkspaceSelectionPage;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard for importing workspace data into CM4Studio
 */
public class WorkspaceImportWizard extends Wizard implements IImportWizard, IWorkspaceImportModelListener
{

   /**
    * Location field and browse button for choosing a workspace.
    */
   private WorkspaceSelectionPage workspacePage;

   /**
    * Preference page choice for importing data.
    */
   private PreferenceImportPage preferencePage;
   
   /**
    * Sync Script page for importing sync scripts.
    */
   private SyncScriptImportPage syncScriptPage;
   
   /**
    * Import data source pages for importing data sources.  This page is visible only
    * if there is no valid CM workspace.
    */
   private DataSourceImportWrapperPage datasourcePage;

   /**
    * The wizard for importing jobs.
    */
   private JobsImportWizard jobsWizard;

   /**
    * The model for this dialog.
    */
   private IWorkspaceImportModel model = null;
   
   /**
    * The name of the project the jobs are imported into.
    */
   private String projectName;

   /**
    * Constructs the wizard with a model holding a default value for the workspace.
    */
   public WorkspaceImportWizard()
   {
      this(new WorkspaceImportModel());
   }

   /**
    * Constructs the wizard with the given model.
    * 
    * @param model
    */
   public WorkspaceImportWizard(IWorkspaceImportModel model)
   {
      this.model = model;
      // Registered so that a workspace change drops the cached jobs wizard. Removed again in
      // dispose.
      model.addListener(this);

      setWindowTitle(Messages.WelcomeImportWizard_ImportWorkspaceWizardTitle);
      setNeedsProgressMonitor(true);
      
      // May be null. In that case the jobs page is never offered.
      projectName = ProjectHelper.getProject();
   }

   @Override
   public void init(IWorkbench workbench, IStructuredSelection selection)
   {
   }

   @Override
   public void addPages()
   {
      workspacePage = new WorkspaceSelectionPage(model);
      preferencePage = new PreferenceImportPage(model);
      syncScriptPage = new SyncScriptImportPage(model);
      datasourcePage = new DataSourceImportWrapperPage();
      
      addPage(workspacePage);
      addPage(preferencePage);
      addPage(syncScriptPage);
      addPage(datasourcePage);
   }

   @Override
   public IWizardPage getNextPage(IWizardPage page)
   {
      // If there is no valid CM workspace, go from the workspace selection page to the data source import page.
      if (workspacePage == page && !model.hasValidCMEclipseWorkspace())
      {
         return datasourcePage;
      }
      
      // If the workspace is not a 4.0.x workspace, go from the preference page directly to the sync script page.
      if (preferencePage == page && model.getCMVersion() != ApplicationVersion.CM_4_0_X)
      {
         return syncScriptPage;
      }
      
      // After the data source page, or after the sync script page for a workspace that is not 4.0.x, go to the import jobs page.
      if (datasourcePage == page || syncScriptPage == page && model.getCMVersion() != ApplicationVersion.CM_4_0_X)
      {
         // Display the import jobs wizard
         if (projectName == null)
         {
            // Without a project, there is no page after this one.
            return null;
         }
         
         // Built lazily and reused until workspaceChanged clears it. A new workspace then gets a
         // fresh choice between the zip page and the directory page. Its pages are shown here
         // without being added to this wizard.
         if (jobsWizard == null)
         {
            jobsWizard = new JobsImportWizard(model, projectName);
            jobsWizard.addPages();
         }
         return jobsWizard.getStartingPage();
      }
      return super.getNextPage(page);
   }

   @Override
   public boolean performFinish()
   {
      // Both pages finish even if the route skipped them. The jobs wizard is not finished here:
      // finishing from its pages, the dialog calls its performFinish before this one.
      preferencePage.finish();
      syncScriptPage.finish();

      if (requiresEclipseRestart())
      {
         // Default button index 1 selects No.
         MessageDialog dialog = new MessageDialog(Display.getDefault().getActiveShell(),
                  Messages.WorkspaceImportDialog_RestartTitle, null,
                  Messages.WorkspaceImportDialog_RestartMessage,
                  MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
                           IDialogConstants.NO_LABEL }, 1);
         // open() returns the index of the pressed button. Yes is index 0, the same value as
         // OK_ID.
         if (dialog.open() == IDialogConstants.OK_ID)
         {
            PlatformUI.getWorkbench().restart();
         }
      }
      
      return true;
   }

   /**
    * Return whether an Eclipse restart is required for the choices in this dialog.
    */
   public boolean requiresEclipseRestart()
   {
      return preferencePage.requiresEclipseRestart();
   }

   @Override
   public void workspaceChanged()
   {
      // Forces the next visit to build a new jobs wizard for the changed workspace.
      if (jobsWizard != null)
      {
         jobsWizard.dispose();
      }
      jobsWizard = null;
   }

   @Override
   public void dispose()
   {
      // Unregisters so the model no longer holds this wizard after it is disposed.
      model.removeListener(this);
      if (jobsWizard != null)
      {
         jobsWizard.dispose();
         jobsWizard = null;
      }
      super.dispose();
   }
}
