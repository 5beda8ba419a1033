package com.lanronia.change.common.ui.dialogs.export;

import com.lanronia.change.export.ExportFactory;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.action.ExportAction;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;

/**
 * The export wizard. It holds the output file path and the selected output
 * type.
 *
 * @see ExportWizardPage
 */
public class ExportWizard extends BaseSchemaArchiveResultWizard {

	protected OutputType outputType = null;

	protected String outputPath = null;

	private List<OutputType> validTypes;

	/**
	 * Constructs a wizard for report generation.
	 * 
	 * @param exportObject
	 *            the object to be exported
	 */
	public ExportWizard(Object exportObject) {
		super(exportObject);
		// The first valid type is preselected. If the list is empty, outputType stays null and
		// canFinish stays false.
		validTypes = ExportFactory.INSTANCE.getValidOutputTypes(exportObject);
		if (validTypes.iterator().hasNext()) {
			outputType = validTypes.iterator().next();
		}

		setWindowTitle(Messages.ExportWizard_DialogTitle);
	}

	@Override
	protected WizardPage createExportPage() {
		return new ExportWizardPage(this);
	}

	@Override
	public boolean canFinish() {
		// The extension check ignores case, e.g. type "PDF" accepts "out.Pdf" but rejects "out".
		if (super.canFinish() && outputType != null && outputPath != null && isValid(getOutputPath().toLowerCase())) {
			return true;
		}
		return false;
	}

	@Override
	public boolean performFinish() {
		try {
			if (!canFinish()) {
				return false;
			}

			File output = new File(outputPath);
			if (output.exists()) {
				boolean overwrite = MessageDialog.openQuestion(getShell(),
						Messages.ExportWizard_ConfirmOverwriteDialogTitle,
						Messages.bind(Messages.ExportWizard_ConfirmOverwriteDialogText, output.getAbsolutePath()));
				if (!overwrite) {
					return false;
				}
				// An existing file is removed only after the user confirms. If deletion fails, the
				// wizard stays open and nothing is scheduled.
				boolean deleted = output.delete();
				if (!deleted) {
					MessageDialog.openInformation(getShell(), Messages.ExportWizard_CannotOverwriteTitle,
							MessageFormat.format(Messages.ExportWizard_CannotOverwriteMessage, output.getAbsolutePath()));
					return false;
				}
			}

			// The export runs as a background job after a 20 ms delay. Returning true closes the
			// wizard before it completes, so job failures never reach this catch.
			getExportAction().schedule(20);
			return true;
		} catch (Exception e) {
			MessageDialog.openError(getShell(), Messages.ExportWizard_ErrorDialogTitle,
					Messages.bind(Messages.ExportWizard_ErrorDialogText, e.getLocalizedMessage()));
			return false;
		}
	}

	protected Job getExportAction() {
		return new ExportAction(getExportObject(), outputType, outputPath);
	}

	/**
	 * Gets the currently selected output file path.
	 * 
	 * @return the output file path
	 */
	protected String getOutputPath() {
		return outputPath;
	}

	/**
	 * Sets the currently selected output file path. Called by the page when the
	 * output location changes.
	 * 
	 * @param outputPath
	 *            the selected output file path
	 */
	protected void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
		// updateButtons re-queries canFinish, keeping the Finish button in step with the path.
		getContainer().updateButtons();
	}

	private boolean isValid(String outputPath) {
		// True only for a non-null path ending in "." plus the lowercased type name, e.g.
		// "report.rtf" for type "RTF".
		if (outputPath != null && getOutputType() != null
				&& (outputPath == null || outputPath.toLowerCase().endsWith("." + getOutputType().getName().toLowerCase()))) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/**
	 * Gets the currently selected output type.
	 * 
	 * @return the output type
	 */
	protected OutputType getOutputType() {
		return outputType;
	}

	/**
	 * Sets the currently selected output type. Called by the page when the output
	 * type changes.
	 * 
	 * @param outputType
	 *            the output type
	 */
	protected void setOutputType(OutputType outputType) {
		this.outputType = outputType;
		getContainer().updateButtons();
	}

	protected void setFailureMessage() {
		// Shows the error when the path does not match the type, and clears it once it does.
		if (outputType != null && !isValid(getOutputPath())) {
			page.setErrorMessage(
					Messages.bind(Messages.ExportWizardPage_FailureMessage, outputType.getName().toLowerCase()));
		} else {
			page.setErrorMessage(null);
		}
	}

	protected List<OutputType> getValidTypes() {
		return validTypes;
	}

}
