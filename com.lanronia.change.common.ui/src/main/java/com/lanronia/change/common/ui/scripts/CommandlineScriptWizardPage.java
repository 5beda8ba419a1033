package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.Activator;
import com.lanronia.change.common.ui.controls.LocationSelector;
import com.lanronia.change.common.ui.scripts.model.IScriptGenerator;
import com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener;
import com.lanronia.change.common.ui.scripts.model.generators.DefaultScriptTypeFactory;
import com.lanronia.change.common.ui.scripts.model.generators.IPlatformScriptGenerator;
import com.lanronia.change.common.ui.scripts.model.generators.PlatformScriptGeneratorFactory;
import com.lanronia.change.common.ui.scripts.model.generators.ScriptTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * The script page of the command line script wizard.
 */
public class CommandlineScriptWizardPage extends WizardPage implements IScriptGeneratorListener {
	
	private static final String P_SCRIPT_PAGE_ID = "com.lanronia.change.common.ui.script.wizard.scripts"; //$NON-NLS-1$
	
	private static final int P_VERTICAL_INDENT = 8;
	
	private IScriptGenerator generator = null;
	
	private LocationSelector outputLocation = null;
	
	private StyledText scriptTxt = null;
	
	private StyledText batchTxt = null;
	
	private Clipboard clipboard = null;
	
	/**
	 * key used to get the name of the current OS.
	 */
	private static final String OSNAME_KEY = "os.name"; //$NON-NLS-1$
	
	/**
	 * Radio buttons keyed by script type id; it holds only the types shown on the current OS.
	 */
	private Map<Integer, Button> scriptTypeButtons = new HashMap<Integer, Button>();
	
	private Button scheduleButton;
	
	/**
	 * state field to track the selection state of the schedule button.
	 */
	private boolean scheduleValue = false;
	
	/**
	 * Constructor for CommandlineScriptWizardPage.
	 */
	public CommandlineScriptWizardPage(IScriptGenerator generator) {
		super(P_SCRIPT_PAGE_ID, Messages.CommandlineReportWizardPage_REPORTING_WIZARD_PAGE_TITLE, null);
		Assert.isNotNull(generator);
		this.generator = generator;
		// The page listens from construction, before createControl, so listener methods can run
		// while its widgets are still null.
		this.generator.addScriptGeneratorListener(this);
		clipboard = new Clipboard(Display.getDefault());
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		
		// The option section sets the generator platform before the previews exist; scriptChanged
		// returns early until scriptTxt and batchTxt are set.
		createOutputSection(composite);
		createOptionSection(composite, Messages.CommandlineScriptWizardPage_Script_Format);
		createSeparator(composite);
		scriptTxt = createPreviewSection(composite, Messages.CommandlineReportWizardPage_SCRIPT_LABEL);
		createSeparator(composite);
		batchTxt = createPreviewSection(composite, Messages.CommandlineScriptWizardPage_BatchHeader);
		createScheduleSection(composite);
		
		setControl(composite);
		
		setPageComplete(false);
	}
	
	private void createSeparator(Composite parent) {
		Label lblSeperator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData dLblSeperator = new GridData(SWT.FILL, SWT.CENTER, true, false);
		dLblSeperator.verticalIndent = P_VERTICAL_INDENT;
		lblSeperator.setLayoutData(dLblSeperator);
	}
	
	private void createOutputSection(Composite parent) {
		outputLocation = new LocationSelector(parent, Messages.CommandlineReportWizardPage_LOCATION_LABEL);
		outputLocation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		outputLocation.getPath().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Every keystroke pushes the path into the generator, which drives validation and
				// both previews.
				generator.setOutputLocation(outputLocation.getPath().getText());
				if (getContainer().getCurrentPage() != null) {
					getContainer().updateButtons();
				}
			}
		});
		
		outputLocation.getBrowseButton().addSelectionListener(
				new OutputLocationSelector(generator, outputLocation, getShell()));
	}
	
	private StyledText createPreviewSection(Composite parent, String header) {
		Label lblPreview = new Label(parent, SWT.NONE);
		lblPreview.setText(header);
		lblPreview.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		
		StyledText txtScript = new StyledText(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		// Removing the context menu leaves the copy link as the way to copy a preview.
		txtScript.setMenu(null);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		// Keeps each preview at least 50 pixels tall when the page is small.
		data.minimumHeight = 50;
		txtScript.setLayoutData(data);
		txtScript.setEditable(false);
		txtScript.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		
		Hyperlink lnkCopy = new Hyperlink(parent, SWT.NONE);
		lnkCopy.setText(Messages.CommandlineReportWizardPage_COPY_TO_CLIPBOARD_LABEL);
		GridData dLnkCopy = new GridData(SWT.RIGHT, SWT.CENTER, true, false, 4, 1);
		dLnkCopy.verticalIndent = 2;
		lnkCopy.setLayoutData(dLnkCopy);
		lnkCopy.setUnderlined(true);
		
		lnkCopy.addHyperlinkListener(new ClipboardCopyAction(txtScript));
		
		return txtScript;
	}
	
	/**
	 * Create the button used to enable the functionality to schedule a command with the chosen output
	 *
	 * @param parent
	 */
	private void createScheduleSection(Composite parent) {
		scheduleButton = new Button(parent, SWT.CHECK);
		scheduleButton.setText(Messages.CommandlineJobsWizardPage_ScheduleJob);
		scheduleButton.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM, true, true));
		
		// initialize the state of the schedule button
		boolean value = Activator.getDefault().getPreferenceStore().getBoolean("alwaysSchedule"); //$NON-NLS-1$
		// The initial state comes from the "alwaysSchedule" preference, which reads false when it
		// was never stored.
		scheduleButton.setSelection(value);
		scheduleValue = value;
		scheduleButton.addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {
				// do nothing
			}
			
			public void widgetSelected(SelectionEvent e) {
				// Caching the selection lets isScheduleEnabled answer after the widgets are
				// disposed, since SWT rejects reads from a disposed button.
				scheduleValue = ((Button) e.getSource()).getSelection();
			}
		});
	}
	
	/**
	 * @return <code>true</code> if the scheduling option is selected and the
	 * current state of the wizard allows scheduling, false otherwise.
	 */
	public boolean isScheduleEnabled() {
		// A checked box counts only while the generator validates and the script is a batch file.
		if (isScheduleActionValid() && scheduleValue) {
			return true;
		}
		return false;
	}
	
	/**
	 * Creates section to allow changing of script options and extension.
	 *
	 * @param parent the Composite to draw on.
	 * @param header text to on the label describing the choice of script options.
	 */
	private void createOptionSection(Composite parent, String header) {
		Composite comp = new Composite(parent, 26);
		GridLayout layout = new GridLayout();
		// Four columns give the header label plus up to three radio buttons per row before
		// wrapping.
		layout.numColumns = 4;
		comp.setLayout(layout);
		
		Label lblPreview = new Label(comp, SWT.NONE);
		lblPreview.setText(header);
		
		// Populate the buttons available per OS.
		for (ScriptTypes type : ScriptTypes.values()) {
			// Only script types accepted for the current os.name get a button.
			if (type.shouldShow(System.getProperty(OSNAME_KEY))) {
				Button button = createScriptFormatButton(comp, type);
				scriptTypeButtons.put(type.getScriptTypeId(), button);
			}
		}
		
		// This runs after the buttons exist, because it selects one of them.
		initializeScriptFormatOption();
	}
	
	/**
	 * Creates the button and it's actions.
	 *
	 * @param comp composite to draw on.
	 * @param type ScriptType used to populate the button properly.
	 * @return Returns button with already created action.
	 */
	private Button createScriptFormatButton(Composite comp, final ScriptTypes type) {
		final Button button = new Button(comp, SWT.RADIO);
		button.setText((type.getMessage()));
		button.addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {
				// doesn't matter
			}
			
			public void widgetSelected(SelectionEvent e) {
				// Selecting a format gives the generator a new platform instance for that type.
				generator.setScriptGeneratorPlatform(PlatformScriptGeneratorFactory
						.createInstanceFromScriptType(type));
			}
		});
		return button;
	}
	
	/**
	 * Copies the text of a preview section to the clipboard.
	 */
	class ClipboardCopyAction extends HyperlinkAdapter {
		
		private StyledText txt;
		
		public ClipboardCopyAction(StyledText text) {
			this.txt = text;
		}
		
		/**
		 * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
		 */
		public void linkActivated(HyperlinkEvent e) {
			String script = txt.getText();
			// An empty preview leaves the clipboard unchanged.
			if (script != null && !script.equals("")) //$NON-NLS-1$
			{
				TextTransfer transfer = TextTransfer.getInstance();
				
				clipboard.setContents(new Object[] {
					script
				}, new Transfer[] {
					transfer
				});
			}
		}
	}
	
	/**
	 * @see com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener#scriptChanged(com.lanronia.change.common.ui.scripts.model.IScriptGenerator)
	 */
	public void scriptChanged(IScriptGenerator generator) {
		// Notifications can arrive before createControl has built the previews.
		if (scriptTxt == null || batchTxt == null) {
			return;
		}
		
		scriptTxt.setText(generator.getGeneratedScript());
		batchTxt.setText(generator.getBatchScript());
		List<String> errors = generator.validate();
		// The first validation message appears only after a path is typed, so a fresh page does
		// not open with an error.
		if (!errors.isEmpty() && outputLocation.getPath().getText().trim().length() != 0) {
			setErrorMessage(errors.get(0));
		} else {
			setErrorMessage(null);
		}
		
		setDescription(Messages.bind(Messages.CommandlineReportWizardPage_REPORT_PAGE_DESCRIPTION, generator
				.getScriptGeneratorPlatform().getScriptFileExtension()));
		
		// update the state of the 'Schedule' button as well
		scheduleButton.setEnabled(isScheduleActionValid());
	}
	
	/**
	 * @see com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener#generatorOptionsChanged(com.lanronia.change.common.ui.scripts.model.IScriptGenerator)
	 */
	public void generatorOptionsChanged(IScriptGenerator generator) {
		scheduleButton.setEnabled(isScheduleActionValid());
	}
	
	/**
	 * Determines if the scheduling of a command is a valid action.
	 *
	 * The generator has to validate without errors and the output has to be a batch script.
	 *
	 * @return <code>true</code> if scheduling is a valid action.
	 */
	private boolean isScheduleActionValid() {
		// scheduling is only valid when the validation passes
		// and the output is a batch script
		if (generator.validate().isEmpty()) {
			// The comparison is exact and case-sensitive, so only ".bat" enables scheduling.
			if (generator.getScriptGeneratorPlatform().getScriptFileExtension().equals(".bat")) { //$NON-NLS-1$
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Set the last script type saved in the properties or set the set the default if
	 * a user has never generated a script before.  This will also set the scriptTypeButtons
	 * selection as it should.
	 */
	private void initializeScriptFormatOption() {
		IPreferenceStore store = getPreferenceStore();
		
		// Get the integer stored from last connection.
		Integer scriptFormat = store.getInt("script format default"); //$NON-NLS-1$
		// If the integer stored is 0, default has never been saved through preferences
		// Therefore assume this is first time generating a script and use default
		if (scriptFormat == 0 || scriptFormat == null || scriptFormat == -1) {
			// Both 0 and -1 mean no saved choice and fall back to the default type.
			scriptFormat = getDefaultOption();
		}
		
		// Find the scriptGenerator type based on the stored integer.
		IPlatformScriptGenerator platformScriptGenerator = PlatformScriptGeneratorFactory
				.createInstanceFromId(scriptFormat);
		assert (platformScriptGenerator != null);
		// The generator and the radio selection take the same id, so they start in agreement.
		generator.setScriptGeneratorPlatform(platformScriptGenerator);
		
		// Select corresponding type in the buttons.
		scriptTypeButtons.get(scriptFormat).setSelection(true);
	}
	
	/**
	 * Default values for Script Type.
	 *
	 * @see com.lanronia.change.common.ui.scripts.model.generators.ScriptTypes
	 */
	private Integer getDefaultOption() {
		// The default comes from DefaultScriptTypeFactory, not from stored preferences.
		ScriptTypes scriptType = DefaultScriptTypeFactory.getDefaultType();
		return scriptType.getScriptTypeId();
	}
	
	/**
	 * Get's the preference store for the plugin.
	 *
	 * @return preference store for the plugin.
	 */
	private IPreferenceStore getPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#dispose()
	 */
	public void dispose() {
		clipboard.dispose();
		super.dispose();
	}
	
}
