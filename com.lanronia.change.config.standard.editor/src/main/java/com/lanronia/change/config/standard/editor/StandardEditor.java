/*
 * Form editor for a ConfigurationStandard. init loads the standard from the input file's EMF
 * resource, runs a consistency fix on it and wraps it in an IStandardModel whose listeners this
 * editor registers. addPages then shows either the overview and refinement pages or, when loading
 * failed, an error page that offers the text editor. Saving validates the model first, then
 * commits it either to a new .cso file in the project, never replacing an existing one, or to its
 * current resource, and afterwards refreshes the project. The consistency check runs again on each
 * setFocus, and dirty events from the model are passed on to the workbench.
 */
package com.lanronia.change.config.standard.editor;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.workflow.WorkflowFormEditor;
import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.dialogs.SaveAsDialog;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.editor.descriptors.IStandardModelDescriptor;
import com.lanronia.change.config.standard.editor.descriptors.IStandardViewDescriptor;
import com.lanronia.change.config.standard.editor.descriptors.StandardEditorDescriptorFactory;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardModelListener;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.model.StandardModelObjectFactory;
import com.lanronia.change.config.standard.editor.model.StandardModelValidationMessage;
import com.lanronia.change.config.standard.editor.view.StandardRefinementPage;
import com.lanronia.change.dependency.IDependencyAnalyst;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.UIJob;

public class StandardEditor extends WorkflowFormEditor implements IModelStateListener, IStandardModelListener, ISaveablePart2,
		IDependencyAnalyst {
	private static final Logger LOG = Logger.getLogger(StandardEditor.class);

	private IStandardModel model = null;

	private IStandardViewDescriptor descriptor = null;

	/**
	 * doLoad sets this to false when the file cannot be read. init then returns early and addPages
	 * shows only the error page, so no model listeners and no view descriptor are set up.
	 */
	private boolean validContent = true;

	private final List<IWorkflowCommand> workflowCommands = new ArrayList<IWorkflowCommand>();

	
	/**
	 * Used by both init and setFocus. Both callers treat a null or empty result from fixStandard
	 * as meaning no problems were found.
	 */
	private ConfigConsistencyUtil consistencyUtil = new ConfigConsistencyUtil();
	/**
	 * Builds the page shown for an input that doLoad could not read: an error icon, a message, and
	 * a button that reopens the same file in the default text editor. Any exception while the page
	 * is built is only logged.
	 */
	private void openErrorPage() {
		try {
			 Composite parent = getContainer();
			 parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			 
		        Composite comp = new Composite(parent, SWT.NONE);
		        // Three columns hold the icon, the message and the button.
		        comp.setLayout(new GridLayout(3, false));
		        comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		        
		        FormToolkit toolkit = getToolkit();
		        // These empty labels are created in the container itself, beside the composite,
		        // not inside the three-column grid.
		        toolkit.createLabel(parent, StringUtils.EMPTY);
		        toolkit.createLabel(parent, StringUtils.EMPTY);
		        toolkit.createLabel(parent, StringUtils.EMPTY);

		        Label label = new Label(comp, SWT.NONE);
		        label.setImage(ChangeEditorImageRegistry
		                .getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR));
		        label.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

		        label = new Label(comp, SWT.NONE);
		        label.setText(Messages.StandardEditor_ProblemOpeningJobError);
		        label.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

		        Button button = new Button(comp, SWT.PUSH);
		        button.setText(Messages.StandardEditor_OpenWithTextEditor);
		        button.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, true));
		        button.addSelectionListener(new SelectionAdapter() {
		            @Override
		            public void widgetSelected(SelectionEvent e) {
		                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		                try {
		                    // MATCH_INPUT combined with MATCH_ID reuses a text editor that is
		                    // already open on this file instead of opening a second one.
		                    page.openEditor(new FileEditorInput(getEditorInput()
		                            .getAdapter(IFile.class)),
		                            "org.eclipse.ui.DefaultTextEditor", true, //$NON-NLS-1$
		                            IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
		                } catch (PartInitException e1) {
		                	LOG.error(e1.getLocalizedMessage(), e1);
		                }
		            };
		        });
		        int pageIndex = addPage(comp);
		        setPageText(pageIndex, Messages.StandardEditor_ErrorTitle);
		} catch (Exception e) {
			 LOG.error(e.getLocalizedMessage(), e);
		}
	}


	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// super.init stores the site and the input, and the getEditorInput call further down
		// relies on that.
		super.init(site, input);

		IStandardModelDescriptor descriptor = StandardEditorDescriptorFactory.getStandardModelDescriptor();

		// A blank model from the descriptor. It stays in place when loading fails and init returns
		// early, so isDirty, dispose and dependsOn still have a model to call.
		model = descriptor.createStandardModel();

		// Only an input with a name is loaded from its file. An input with a blank name must
		// already be a ConfigurationStandardEditorInput, or the cast below fails.
		if (!StringUtils.isBlank(input.getName())) {
			doLoad(input);

			if (!validContent) {
				return;
			}
		}

		// After doLoad, this is the input that doLoad set, not the one passed to init.
		ConfigurationStandardEditorInput standardInput = (ConfigurationStandardEditorInput) getEditorInput();

		final ConfigurationStandard standard = standardInput.getConfigurationStandard();
		
		List<Status> errors = consistencyUtil.fixStandard(standard);
		if (errors != null && !errors.isEmpty()) {
			final String consistencyErrors = getAllErrorsMessage(errors);
			
			// The dialog runs later on the UI thread as a short system job. Because the job reads
			// the model field only when it runs, markDirty reaches the model built from the fixed
			// standard below, and the editor is left dirty so that the repair can be saved.
			UIJob showErrors = new UIJob(StringUtils.EMPTY) {
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					//Open Error
					MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.Invalid_Standard, consistencyErrors + "\n" + Messages.bind(Messages.Standard_Fix_Message, standard.getName()));
					model.markDirty();
					return Status.OK_STATUS;
				}
	            
	        };
	        showErrors.setSystem(true);
	        showErrors.setPriority(Job.SHORT);
	        
	        showErrors.schedule();
			
		}
		
		// Replaces the blank model with one that wraps the loaded standard after it has been
		// fixed.
		model = StandardModelObjectFactory.createStandardModel(descriptor, standard);

		model.addModelStateListener(this);
		model.addStandardModelListener(this);

		this.setPartName(model.getName());

		// This is the view descriptor, not the model descriptor used above, and it is what
		// getViewDescriptor returns.
		this.descriptor = StandardEditorDescriptorFactory.getStandardViewDescriptor();
	}


	/**
	 * Joins the messages one per line, and a message that already ends in a newline gets no second
	 * one. For example, "a\n" and "b" give "a\nb\n".
	 */
	private String getAllErrorsMessage(List<Status> errors) {
		String allErrors = StringUtils.EMPTY;
		for (Status error : errors) {
			if (error.getMessage().endsWith("\n"))
				allErrors += error.getMessage();
			else
				allErrors += error.getMessage() + "\n";
		}
		return allErrors;
	}

	/**
	 * Reads the first root object of the file's EMF resource as the standard. Any failure,
	 * including a file with no contents or a root of another type, leads to an input that holds
	 * only the file, a log entry and a cleared validContent.
	 */
	private void doLoad(IEditorInput input) {
		ConfigurationStandardEditorInput newInput = null;
        try {
            IFile file = input.getAdapter(IFile.class);
            EObject obj = ChangeEMFUtil.getResource(file.getLocation().toString(), true).getContents().get(0);
            
            assert obj instanceof ConfigurationStandard;
            newInput = new ConfigurationStandardEditorInput((ConfigurationStandard) obj, input.getAdapter(IFile.class));
        } catch (Exception e) {
			newInput = new ConfigurationStandardEditorInput(input.getAdapter(IFile.class));
			LOG.error(Messages.bind(Messages.StandardEditor_UnableToOpenEditor, newInput.getName()), e);
			validContent = false;
		}
		// The input is replaced in both outcomes, so afterwards the editor's input is always a
		// ConfigurationStandardEditorInput.
		this.setInput(newInput);

	}

	@Override
	protected void addPages() {
		try {
			
			// An unreadable file gets only the error page, because init skipped the listeners and
			// the view descriptor that the form pages would need.
			if (!validContent) {
				openErrorPage();
			} else {
				IFormPage pg = new StandardOverviewPage(this);

				this.addPage(pg);

				pg = new StandardRefinementPage(this);

				this.addPage(pg);
			}
		} catch (PartInitException e) {
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	    // The validation dialogs run before anything is written. An error, or a warning the user
	    // cancels, cancels the monitor instead of saving.
	    List<StandardModelValidationMessage> messages = model.validate();
	    if (StandardEditorValidationUtil.resolveMessages(messages, Messages.StandardEditor_SAVE_ERROR_LABEL)) {
            	Resource resource = null;
            	// A standard with no EMF resource has never been saved. It gets a new file named
            	// from its trimmed name plus .cso, placed in the project folder for the model's
            	// resource type, and the editor input then moves to that file.
            	if (this.model.getStandard().eResource() == null) {
                   
                    String fileExtension = "cso";
                    String fileName = model.getStandard().getName().trim() + "." + fileExtension;

                    ProjectsManager manager = new ProjectsManager(this.model.getStandard().getProject());
                    
                    IFile file = manager.getFile(this.model.getResourceType(), fileName);
                    
                    // An existing file is never overwritten. The save stops here and cancels
                    // the monitor.
                    if (file.exists()) {
                        MessageDialog.openError(Display.getDefault().getActiveShell(), 
                                com.lanronia.change.common.editor.Messages.ChangeEditor_UnableToSaveJob,
                    			Messages.StandardEditor_Duplicate_Found);
                        monitor.setCanceled(true);
                        return;
                    }

                    String filename = file.getLocation().toString();
                    resource = ChangeEMFUtil.createResource(filename);

                    this.model.commit(resource);

                    setInput(new ConfigurationStandardEditorInput(this.model.getStandard(),file));
            	} else {
            		
            		resource = model.getStandard().eResource();
            		model.commit(resource);
            	}
                    
                    // Both branches end with a refresh of the whole project so the workspace sees
                    // the written file. A refresh failure is only logged, and the save still
                    // stands.
                    try {
                        ProjectsManager manager = new ProjectsManager(model.getStandard().getProject());
                    
                        IProject project = manager.getCurrentIProject();
                        
                        project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
                    } catch (CoreException e) {
                        LOG.error(e.getLocalizedMessage(), e);
                    }
		} else {
			monitor.setCanceled(true);
		}
	}

	
	/**
	 * Each time the editor gains focus, the standard is checked and repaired again. Any problems
	 * are shown at once in a dialog, and the model is marked dirty so the repair can be saved.
	 */
	@Override 
	public void setFocus() {

		ConfigurationStandard standard = model.getStandard();
		List<Status> errors = consistencyUtil.fixStandard(standard);		
		if (errors != null && !errors.isEmpty()) {
			String consistencyErrors = getAllErrorsMessage(errors);
			//Open Error
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.Invalid_Standard, consistencyErrors + "\n" + Messages.bind(Messages.Standard_Fix_Message, standard.getName()));
			model.setStandard(standard);
			model.markDirty();
		}
		
		model.isStandardSourcesContentChanged();
		super.setFocus();
	}
	
    @Override
    public void doSaveAs() {
        // Save As validates just as Save does. It then renames a copy of the standard to the name
        // from the dialog, makes that copy the model's standard and commits it to a new .cso file.
        // The original object is not committed.
        List<StandardModelValidationMessage> messages = model.validate();
        if (StandardEditorValidationUtil.resolveMessages(messages, Messages.StandardEditor_SAVE_ERROR_LABEL)) {
            ConfigurationStandard standard = model.getStandard();
            
            SaveAsDialog dialog = new SaveAsDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    standard.getName(), EnumJobType.CONFIG_STANDARD_LITERAL.toString(), standard.getProject());
            if(dialog.open() != Dialog.OK)
            	return;
            
            String newJobName = dialog.getValue();
            
            // EcoreUtil.copy copies the standard's contained objects, and the refinement template
            // is copied separately so the new standard gets a template of its own.
            ConfigurationStandard newStandard = EcoreUtil.copy(standard);

            newStandard.setRefinementTemplate(
                    EcoreUtil.copy(standard.getRefinementTemplate()));

            newStandard.setName(newJobName);
            model.setStandard(newStandard);
            
            ProjectsManager manager = new ProjectsManager(standard.getProject());

            IFile file = manager.getFile(this.model.getResourceType(), newJobName.trim() + ".cso");
            
            String filename = file.getLocation().toString();
            Resource resource = ChangeEMFUtil.createResource(filename);

            this.setInput(new ConfigurationStandardEditorInput(this.model.getStandard(),file));

            model.commit(resource);

            try {
                ProjectsManager refreshManager = new ProjectsManager(model.getStandard().getProject());
                IProject project = refreshManager.getCurrentIProject();
                
                // This method receives no monitor, so the refresh uses a NullProgressMonitor.
                project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
            } catch (CoreException e) {
            	LOG.error(e.getLocalizedMessage(), e);
            }
        }
    }

	public boolean isSaveAsAllowed() {
		return true;
	}

	public IStandardModel getStandardModel() {
		return this.model;
	}

	public IStandardViewDescriptor getViewDescriptor() {
		return descriptor;
	}

	@Override
	public boolean isDirty() {
		// The model is null until init has created it.
		if (model != null) {
			return model.isDirty();
		}

		return false;
	}

	@Override
	public void dispose() {
		if (model != null) {
			model.dispose();
		}

		super.dispose();
	}

	/**
	 * Keeps the tab title in step with renames made in the model.
	 */
	public void standardNameChanged(IStandardModel model, String oldName, String newName) {
		setPartName(newName);
	}

	public void standardObjectChanged(IStandardModel model, ConfigurationStandard oldStandard, ConfigurationStandard newStandard) {
	}

	public void standardSourcesChanged(IStandardModel model, Collection<IStandardSource> sources) {
	}

	@Override
	public void dirtyStateChanged(IStandardModel model, boolean isDirty) {
		// Fires the editor's dirty property change so the workbench updates its save actions and
		// the dirty marker on the tab.
		editorDirtyStateChanged();
	}

	@Override
	public void modifiableStateChanged(IStandardModel model, boolean newValue) {
	}

    @Override
    public int promptToSaveOnClose() {
        // DEFAULT lets the workbench show its usual save prompt when a dirty editor is closed.
        return ISaveablePart2.DEFAULT;
    }

    @Override
    public boolean dependsOn(Object obj) {
       return model.dependsOn(obj);
    }
    
    @Override
    public List<IWorkflowCommand> getWorkflowCommands() {
    	return workflowCommands;
    }
}
