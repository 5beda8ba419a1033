/*
 * Creates a new custom option in a given project with two pages: the first picks a server type,
 * and the second takes a name, a description and a property selection tree. On finish the option
 * is built from both pages, and its name is checked against the project's schema compare options.
 * If the name is rejected, an error dialog opens, focus returns to the name field and the wizard
 * stays open. Otherwise a background job saves the option into the project and refreshes the
 * project, while the wizard closes at once.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.common.ui.dialogs.NameInputValidator;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.ui.util.CustomOptionUtil;
import com.lanronia.change.schema.comparison.customoptions.util.CustomOptionSaveService;
import com.lanronia.change.schema.comparison.customoptions.util.ICustomOptionSaveService;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for creating a new custom option.
 * 
 */
public class NewCustomOptionWizard extends Wizard implements INewWizard {

	private static final Logger LOG = Logger.getLogger(NewCustomOptionWizard.class);

	private NewCustomOptionWizardPage1 page1;
	private NewCustomOptionWizardPage2 page2;
	private String project;

	public NewCustomOptionWizard(String project) {
		this();
		this.project = project;
	}

	public NewCustomOptionWizard() {
		setWindowTitle(Messages.NewCustomOptionWizard_wizardTitle);
	}

	@Override
	public void addPages() {
		page1 = new NewCustomOptionWizardPage1();
		// The second page receives the server type that the first page reports at this moment,
		// before the user has chosen one.
		page2 = new NewCustomOptionWizardPage2(project, page1.getSelectedServerType());
		addPage(page1);
		addPage(page2);
	}

	@Override
	public boolean performFinish() {
		// The option is built before validation and is discarded if its name is rejected.
		final CustomOption customOption = CustomOptionUtil.createCustomOption(page2.getOptionName(),
				page2.getOptionDescription(), page1.getSelectedServerType(),
				page2.getTreeSelections());
		final ICustomOptionSaveService saveService = new CustomOptionSaveService();
		// A non-null message means the name is invalid, and that message is the text shown to the
		// user.
		String message = NameInputValidator.isValid(customOption.getName(), EnumJobOptionType.SCHEMA_COMPARE_OPTION.toString(),
				project);
		if (message != null) {
			MessageDialog.openError(getShell(), Messages.NewCustomOptionWizard_wizardTitle, message);
			page2.nameField.setFocus();
			return false;
		}

		Job saveJob = new Job(Messages.NewCustomOptionWizard_SaveJobTitle) {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					saveService.save(customOption, project);
					new ProjectsManager(project).refresh();
				} catch (Exception exception) {
					LOG.error(exception.getLocalizedMessage(), exception);
					// The wizard has already closed, so the error is reported through the job status.
					return new Status(IStatus.ERROR, "com.lanronia.change.schema.comparison.customoptions.ui", //$NON-NLS-1$
							exception.getLocalizedMessage(), exception);
				}
				return Status.OK_STATUS;
			}
		};
		saveJob.schedule();
		// Returning true closes the wizard even though the save job may still be running.
		return true;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
}
