/*
 * Builds the export page: a location row, a preferences button, a separator and one radio button
 * per output type, all on a single grid. It writes each user choice into the owning ExportWizard
 * and, after each change, refreshes the error message and the description. The shared grid width
 * is the number of valid output types plus one. So createControl must set numColumns before the
 * sections that lay out against it.
 */
package com.lanronia.change.common.ui.dialogs.export;

import com.lanronia.change.common.ui.controls.LocationSelector;
import com.lanronia.change.export.OutputType;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * The wizard page that holds the output type buttons and the output location
 * selection UI
 * 
 * @see ExportWizard
 */
public class ExportWizardPage extends BaseSchemaArchiveResultWizardPage {

	public static final String PAGE_ID = "com.lanronia.change.common.ui.dialogs.export.exportpage"; //$NON-NLS-1$

	/**
	 * Vertical gap in pixels added above the horizontal separator.
	 */
	private static final int P_VERTICAL_INDENT = 8;

	private LocationSelector locationControl;
	/**
	 * The owning wizard, which holds the selected type and path and enables the buttons after each
	 * change.
	 */
	private ExportWizard model;
	/**
	 * Maps each radio button back to its output type, so a selection event can find the type from
	 * the widget alone.
	 */
	private Map<Button, OutputType> outputButtons = new HashMap<Button, OutputType>();
	/**
	 * Count of valid output types; stays 0 until createControl runs.
	 */
	private int numColumns = 0;

	/**
	 * Constructs a WizardPage.
	 * 
	 * @param wizard
	 *            the wizard serving as the model
	 */
	public ExportWizardPage(ExportWizard wizard) {
		// The title goes to the base page, which registers under its own PAGE_ID and passes no
		// image.
		super(wizard, Messages.ExportWizardPage_Title);
		model = wizard;

		// Matches what getTopDescription returns while the location is still blank.
		setDescription(Messages.ExportWizardPage_NoFileDescription);
	}

	@Override
	public void createControl(Composite parent) {
		Composite rootComposite = new Composite(parent, SWT.NONE);
		List<OutputType> validTypes = model.getValidTypes();
		// For example, three valid types give a grid of four columns: the location row takes three
		// and the preferences button the fourth.
		numColumns = validTypes.size();
		rootComposite.setLayout(new GridLayout(numColumns + 1, false));

		// Subclass hook; this class leaves it empty, so nothing is added before the location row.
		createTopSection(rootComposite, numColumns);
		createOutputSection(rootComposite);
		createPreferenceSection(rootComposite);

		Label lblSeperator = new Label(rootComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
		// Spans the full row so the separator divides the location area from the format radios.
		GridData dLblSeperator = new GridData(SWT.FILL, SWT.CENTER, true, false, numColumns + 1, 1);
		dLblSeperator.verticalIndent = P_VERTICAL_INDENT;
		lblSeperator.setLayoutData(dLblSeperator);

		createTypeSection(rootComposite, validTypes);

		setControl(rootComposite);
	}

	/**
	 * Create the top display for the wizard
	 * 
	 * @param parent
	 *            the parent
	 * @param numColumns
	 *            the number of columns
	 */
	@Override
	protected void createTopSection(Composite parent, int numColumns) {

	}

	private void createPreferenceSection(Composite rootComposite) {
		Button pref = new Button(rootComposite, SWT.PUSH);
		pref.setText(Messages.ExportWizardPage_Report_Preferences);
		pref.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false, 1, 1));
		pref.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// Not used
			}

			public void widgetSelected(SelectionEvent e) {
				// Opens the workbench preferences dialog on this single page, with only that
				// page's id in the filter list.
				String id = "com.lanronia.change.common.ui.preferences.ReportsPreferencePage";
				PreferenceDialog prefPage = PreferencesUtil.createPreferenceDialogOn(getShell(), id,
						new String[] { id }, null);
				prefPage.open();
			}

		});

	}

	private void createTypeSection(Composite parentComposite, List<OutputType> validTypes) {
		Label outputSectionLabel = new Label(parentComposite, SWT.LEFT);
		outputSectionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, numColumns + 1, 1));
		outputSectionLabel.setText(Messages.ExportWizardPage_FormatLabel);

		for (OutputType type : validTypes) {

			Button button = new Button(parentComposite, SWT.RADIO);
			button.setText(type.getName());
			// Compares by identity, so only the exact object chosen as the wizard's default starts
			// out checked.
			if (type == model.getOutputType()) {
				button.setSelection(true);
			}

			button.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e) {
					Button button = (Button) e.widget;
					if (button.getSelection()) {
						// The check skips the event from the button being cleared, so only the
						// newly checked type reaches the model.
						model.setOutputType(outputButtons.get(button));
						model.setFailureMessage();
						setDescription(getTopDescription());
					}
				}

			});

			outputButtons.put(button, type);
		}

	}

	private void createOutputSection(Composite parentComposite) {

		locationControl = new LocationSelector(parentComposite, Messages.ExportWizardPage_LocationLabel);
		// Spans numColumns columns, leaving the last column for the preferences button.
		GridData dFcTargetDirectory = new GridData(SWT.FILL, SWT.FILL, true, false, numColumns, 1);
		locationControl.setLayoutData(dFcTargetDirectory);
		locationControl.getBrowseButton().addSelectionListener(new OutputLocationSelector());

		locationControl.getPath().addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				String file = locationControl.getPath().getText();
				// Each edit stores the raw text, even when empty, so canFinish and the error
				// message follow the typed path.
				model.setOutputPath(file);
				model.setFailureMessage();
				setDescription(getTopDescription());

			}
		});

	}

	private class OutputLocationSelector implements SelectionListener {

		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}

		public void widgetSelected(SelectionEvent e) {
			FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
			OutputType outputType = model.getOutputType();
			if (outputType != null) {
				dialog.setFilterNames(outputType.getFilterNames());
				dialog.setFilterExtensions(outputType.getFilterExtensions());
			}

			// With a path set, the dialog opens there; otherwise it opens in the user's home
			// folder.
			if (model.getOutputPath() == null || model.getOutputPath().equals("")) {
				dialog.setFilterPath(System.getProperty("user.home"));
			} else {
				dialog.setFilterPath(model.getOutputPath());
			}

			String file = dialog.open();

			if (file != null) {
				// The suffix check ignores case: with a type named CSV, "/tmp/out" becomes
				// "/tmp/out.csv", while "/tmp/out.CSV" stays as it is.
				if (outputType != null && !file.toLowerCase().endsWith("." + outputType.getName().toLowerCase())) {
					file = file.concat("." + model.getOutputType().getName().toLowerCase());
				}
				// The field is set first and the model second, so both end up holding the path
				// with the extension added.
				locationControl.getPath().setText(file);
				model.setOutputPath(file);
			}
			setDescription(getTopDescription());
		}

	}

	protected String getTopDescription() {
		// Uses locationControl, so it may only be called after createOutputSection has run.
		String locationText = locationControl.getPath().getText();

		// The object-selection message takes precedence. Then a blank or whitespace-only location,
		// or no output type, gives the no-file text; otherwise the text names the lowercased type.
		return hasItems() && !hasCheckedItems()
				? Messages.ExportWizardPage_SelectAtLeastAnObject
				: (locationText == null || locationText.trim().length() == 0 || model.getOutputType() == null)
						? Messages.ExportWizardPage_NoFileDescription
						: MessageFormat.format(Messages.ExportWizardPage_SelectedFileDescription,
								model.getOutputType().getName().toLowerCase());

	}

	@Override
	public boolean hasCheckedItems() {
		// With both overrides returning false, the object-selection message is never shown by this
		// page.
		return false;
	}

	@Override
	public boolean hasItems() {
		return false;
	}

}
