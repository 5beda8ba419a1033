/*
 * Shows a resizable dialog in which the user picks a workspace through an embedded selection page,
 * with a hidden error icon and bold error text placed beneath it. createDialogArea builds the page
 * and hands it both error labels. createButtonBar then hands it the OK button and sets that
 * button's enabled state, which works because JFace creates the dialog area before the button bar.
 * On OK, the chosen version and directory are written into the page's model, which callers read
 * with getModel.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.ui.wizard.pages.WorkspaceSelectionPageDialog;
import com.lanronia.change.common.ui.CommonFontRegistry;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for choosing which Eclipse workspace should be used to import jobs.
 */
public class ChooseImportJobsWorkspaceDialog extends Dialog
{
   
   /**
    * Error image and error text shown below the workspace selection.
    */
   private Label errorLabelImage;
   private Label errorLabel;
   
   /**
    * The page that selects the workspace.
    */
   private WorkspaceSelectionPageDialog selectionPage;
   
   /**
    * Create the dialog.
    * 
    * @param parentShell
    */
   public ChooseImportJobsWorkspaceDialog(Shell parentShell)
   {
      super(parentShell);
   }

   /**
    * Overrides method in Dialog.
    * <br><br>
    * @see org.eclipse.jface.window.Window#isResizable()
    */
   @Override
   protected boolean isResizable()
   {
      return true;
   }
   
   /**
    * Overrides method in Dialog.
    * 
    * @param parent
    *  <br><br>
    * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
    */
   @Override
   protected Control createDialogArea(Composite parent)
   {
      getShell().setText(Messages.ChooseImportJobsWorkspaceDialog_WorkspaceSelection);

      Composite sectionClient = new Composite(parent, SWT.NONE);
      sectionClient.setLayout(new GridLayout());
      GridData gridData = new GridData(GridData.FILL, GridData.BEGINNING, true, false);
      sectionClient.setLayoutData(gridData);

      // Each time the area is built, the page gets a fresh model holding the most recent version's
      // default workspace, and getModel later returns that same instance.
      selectionPage = new WorkspaceSelectionPageDialog(new WorkspaceImportModel());
      selectionPage.createControl(sectionClient);

      Composite errorPart = new Composite(sectionClient, SWT.NONE);
      errorPart.setLayout(new GridLayout(2, false));
      GridData gridDataErrorPart = new GridData(GridData.FILL, GridData.FILL, true, true);
      gridDataErrorPart.horizontalIndent = 5;
      errorPart.setLayoutData(gridDataErrorPart);

      errorLabelImage = new Label(errorPart, SWT.NONE);
      errorLabelImage.setImage(JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_ERROR));
      // The icon starts hidden; the page receives it below so it can show it alongside its own
      // error text.
      errorLabelImage.setVisible(false);

      errorLabel = new Label(errorPart, SWT.NONE);
      errorLabel.setFont(CommonFontRegistry.getBoldFont(errorLabel.getFont()));
      GridData gridDataErrorLabel = new GridData(GridData.FILL, GridData.FILL, true, true);
      // Keeps the error text at least 100 pixels wide when the resizable dialog is shrunk.
      gridDataErrorLabel.minimumWidth = 100;
      errorLabel.setLayoutData(gridDataErrorLabel);

      selectionPage.setErrorLabel(errorLabel);
      selectionPage.setErrorLabelImage(errorLabelImage);

      // Called only after both labels are handed over, so the page's first check can use them.
      selectionPage.updatePageComplete();

      return parent;
   }
   
   /*
    * Override method in Dialog.
    */
   @Override
   protected Control createButtonBar(Composite parent)
   {
      Control control = super.createButtonBar(parent);
      // The page is null only if the button bar is built before the dialog area.
      if (selectionPage != null)
      {
         selectionPage.setOkButton(getButton(Window.OK));
         // OK starts enabled only when the initial directory is valid.
         getButton(Window.OK).setEnabled(selectionPage.isValidSelectedDirectory());
      }
      return control;
   }

   /**
    * Return the import model with the provided workspace data.
    * @return the model.
    */
   public IWorkspaceImportModel getModel()
   {
      if (selectionPage != null)
      {
         return selectionPage.getModel();
      }
      // Before the area exists, a new default model is returned, and it is not kept, so changes
      // made to it are not seen on the next call.
      return new WorkspaceImportModel();
   }

   /**
    * Override method okPressed to propagate the selection page results.
    */
   @Override
   protected void okPressed()
   {
      if (selectionPage.getModel() != null)
      {
         // An invalid directory is stored as null, so for any version other than CM_4_0_X the
         // model then reports no valid workspace, because null fails its existence check.
         File dir = selectionPage.isValidSelectedDirectory() ? selectionPage
                  .getSelectedDirectory()
                  : null;
         ApplicationVersion version = selectionPage.getSelectedCMVersion();
         selectionPage.getModel().setWorkspace(version, dir);
      }

      // Closes the dialog with the OK code only after the model has been updated.
      super.okPressed();
   }
}
