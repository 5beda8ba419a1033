package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.Activator;
import com.lanronia.change.common.ui.scripts.model.IScriptGenerator;
import com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener;
import com.lanronia.change.common.ui.scripts.model.ScriptGeneratorException;
import com.lanronia.change.common.ui.scripts.model.impl.DefaultChangeScriptGenerator;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * A new file or project wizard for creating a commandline script for Extraction
 * or Reporting.
 */
public class CommandlineScriptWizard extends Wizard implements INewWizard, IScriptGeneratorListener {
	
	private static final String P_COMMANDLINE_WIZARD_IMAGE = "icons/CommandLineWizard.png";
	
	private IScriptGenerator generator = null;
	
	private CommandlineJobsWizardPage jobsPage = null;
	
	private CommandlineScriptWizardPage scriptPage = null;
	
	/**
	 * Constructor for CommandlineScriptWizard.
	 */
	public CommandlineScriptWizard() {
		// The default generator starts with an empty job list, which satisfies the non-null jobs
		// check in the other constructor.
		this(new DefaultChangeScriptGenerator(new ArrayList<IJobListItem>()));
	}
	
	public CommandlineScriptWizard(IScriptGenerator generator) {
		Assert.isNotNull(generator);
		Assert.isNotNull(generator.getJobs());
		this.generator = generator;
		// Registering as listener lets every generator change refresh the Finish button through
		// canFinish.
		this.generator.addScriptGeneratorListener(this);
		setWindowTitle(Messages.CommandlineScriptWizard_SCRIPT_GENERATION_WIZARD_TITLE);
		
		// The wizard image path is resolved inside this plug-in's bundle.
		URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(P_COMMANDLINE_WIZARD_IMAGE), null);
		setDefaultPageImageDescriptor(ImageDescriptor.createFromURL(url));
	}
	
	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		jobsPage = new CommandlineJobsWizardPage(generator);
		scriptPage = new CommandlineScriptWizardPage(generator);
		addPage(jobsPage);
		addPage(scriptPage);
	}
	
	@Override
	public boolean canFinish() {
		// Finish is enabled only while validation returns no messages.
		return generator.validate().isEmpty();
	}
	
	/**
	 * This method is called when 'Finish' button is pressed in the wizard.
	 * Asks before overwriting an existing output file, then commits the script.
	 */
	public boolean performFinish() {
		try {
			File output = new File(generator.getOutputLocation());
			// An existing file is replaced only after the user agrees; declining returns false and
			// keeps the wizard open.
			if (output.exists()) {
				boolean overwrite = MessageDialog.openQuestion(getShell(),
						Messages.CommandlineScriptWizard_OVERWRITE_DIALOG_TITLE,
						Messages.bind(Messages.CommandlineScriptWizard_OVERWRITE_DIALOG_MESSAGE, output.getName()));
				if (!overwrite) {
					return false;
				}
			}
			generator.commit();
		} catch (ScriptGeneratorException e) {
			// A failed commit shows its message and keeps the wizard open so the user can change
			// the output.
			MessageDialog.openError(getShell(), Messages.CommandlineScriptWizard_SAVE_FAILED_DIALOG_TITLE,
					e.getLocalizedMessage());
			return false;
		}
		
		return true;
	}
	
	/**
	 * The workbench selection is not used by this wizard.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
	
	/**
	 * @see com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener#generatorOptionsChanged(com.lanronia.change.common.ui.scripts.model.IScriptGenerator)
	 */
	public void generatorOptionsChanged(IScriptGenerator generator) {
		scriptChanged(generator);
	}
	
	/**
	 * @see com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener#scriptChanged(com.lanronia.change.common.ui.scripts.model.IScriptGenerator)
	 */
	public void scriptChanged(IScriptGenerator generator) {
		// Buttons are refreshed only once the container shows a page, so notifications that arrive
		// earlier are ignored.
		if (getContainer().getCurrentPage() != null) {
			getContainer().updateButtons();
		}
	}
	
	/**
	 * @return <code>true</code> if the scheduling of a command is enabled for the report that was generated
	 * as a result of this wizard.
	 */
	public boolean isScheduleEnabled() {
		// delegate to the scriptPage
		return scriptPage.isScheduleEnabled();
	}
}
