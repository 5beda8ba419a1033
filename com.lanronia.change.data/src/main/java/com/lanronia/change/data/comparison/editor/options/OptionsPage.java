/*
 * Builds an editor form page of checkboxes that edit the boolean comparison options of a data
 * comparison job, and keeps the widgets and the job's option map in step. Options are grouped into
 * execution, mapping, comparison and resolution sections. The checkbox map ties each option box to
 * its enum key, and a shared selection listener uses it to write changes into the model before
 * re-syncing every box through updateButtonEnablement. Two hyperlinks copy the options to the
 * plugin preference store or back from it. Model notifications can switch the whole page on or off
 * through isPageEnable.
 */
package com.lanronia.change.data.comparison.editor.options;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.data.comparison.algorithm.OptionSupportManager;
import com.lanronia.change.data.comparison.editor.DataChangeJobBasePage;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.jobs.DataJobsPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * <p>
 *        Options Page for option selection in data comparison.
 * </p>
 * 
 */

public class OptionsPage extends DataChangeJobBasePage {

	/**
	 * Identifier passed to the base page constructor, so it is public for code that looks the page
	 * up by id.
	 */
	public static final String PAGE_ID = "com.lanronia.change.data.comparison.editor.options.OptionsPage"; //$NON-NLS-1$

	/**
	 * Pixel indent applied to every description text so that it sits under the checkbox label
	 * rather than the box itself.
	 */
	public static final int DESCRIPTION_HORIZONTAL_INDENT = 18;

	// Sections
	private Section comparisonSection;
	/**
	 * Kept as fields because selecting automatic synchronization collapses both of these sections.
	 */
	private Section resolutionSection;

	// Execution Controls
	private Button useHash;
	/**
	 * Created in createExecutionOptionsSection, but only automaticallySync and useHash are read
	 * again outside creation.
	 */
	private Button generateDDL;
	private Button automaticallySync;

	// Comparison Controls
	private Button ignoreCase;
	private Button ignoreSpace;
	private Button matchEmptyWithNull;

	// Name Mapping Controls
	private Button mappingIgnoreCase;
	private Button mappingIgnoreSpace;
	private Button mappingIgnoreUnderscore;
	private Button includeViews;
	private Button dropForeignKeys;
	private Button resolutionStatementsInTransactions;
	private Button cacheLongDataTypes;
	private Button resolutionEnableIdentityModifications;
	private Button mappingExcludeComputedColumns;
	/**
	 * These two boxes also carry an extra listener that stops both from being unchecked at once.
	 */
	private Button checkRowsFromSource;
	private Button checkRowsFromTarget;

	/**
	 * Each option checkbox mapped to its enum option. Both the shared listener and
	 * updateButtonEnablement iterate this map, so a box left out of it is neither saved to the
	 * model nor re-synced.
	 */
	private Map<Button, EnumComparisonOptions> checkboxMap;

	/**
	 * One listener instance is shared by every option checkbox. It tells them apart through
	 * checkboxMap.
	 */
	private CheckSelectionListener listener;

	/**
	 * Created in createContent from the current job. It answers per option whether the option is
	 * supported now, which drives both enablement and the displayed checked state.
	 */
	private OptionSupportManager optionSupportManager;

	private Composite preferencesComposite = null;
	private Hyperlink makeDefaults = null;
	private Hyperlink restoreDefaults = null;
	/**
	 * Taken from the model notification handled in notifyChanged. When false, every checkbox and
	 * both preference links are disabled.
	 */
	private boolean isPageEnable = true;

	/**
	 * Indicates if page was modified.
	 * 
	 * Set when the job already has a resource, when an option checkbox is
	 * selected or when the live model reports a page operation change.
	 * Cleared when default values are restored.
	 */
	private boolean modified = false;

	/**
	 * Passes a null editor to the main constructor.
	 */
	public OptionsPage() {
		this(null);
	}

	/**
	 * The map and listener are built here rather than in createContent so that setActive can
	 * safely iterate an empty map before any widget exists.
	 */
	public OptionsPage(ChangeEditor editor) {
		super(editor, PAGE_ID, Messages.OptionsPage_17, true);
		checkboxMap = new HashMap<Button, EnumComparisonOptions>();
		listener = new CheckSelectionListener();
	}

	/**
	 * Before createContent runs, checkboxMap is empty and both links are null, so the enablement
	 * update then changes nothing.
	 */
	@Override
	public void setActive(boolean active) {
		if (active) {
			// Re-syncs enablement and checked state from the model each time the page is shown, so
			// changes made elsewhere appear on the page.
			updateButtonEnablement();
		}

		super.setActive(active);
		if (active) {
			// The page always reports itself complete once active. None of these options blocks
			// completion.
			setPageComplete(true);
		}
	}

	/**
	 * Builds the whole page: the preferences links row first, then the four option sections, all
	 * inside one filling composite.
	 */
	protected void createContent(IManagedForm managedForm, Composite parent) {

		// Must exist before the sections are built, because creating the useHash box and the
		// resolution boxes queries support through it.
		optionSupportManager = new OptionSupportManager(getDataComparisonJob());

		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 10;
		parent.setLayout(layout);

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		parent.setLayoutData(data);

		Composite comp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		comp.setLayout(new GridLayout());
		data = new GridData(SWT.FILL, SWT.FILL, true, true);
		comp.setLayoutData(data);

		// A job that already belongs to a resource counts as modified. The preference links then
		// enable on the next enablement update.
		if (getChangeJob().eResource() != null) {
			modified = true;
		}

		// The links are parented on preferencesComposite, so it has to be created before either
		// link.
		createPreferencesComposite(managedForm.getToolkit(), comp);

		// Make defaults is created before restore defaults, so in the two-column row it sits on
		// the left.
		makeDefaults = createMakeDefaultButton(managedForm.getToolkit(), preferencesComposite);

		restoreDefaults = createRestoreDefaultsButton(managedForm.getToolkit(), preferencesComposite);

		createSections(managedForm, comp);

		// Recomputes the form layout after all sections and links have been added.
		managedForm.reflow(true);
	}

	/**
	 * Creates all the option sections.
	 */
	private void createSections(IManagedForm managedForm, Composite parent) {

		// Execution Options
		createExecutionOptionsSection(managedForm, parent);

		// Mapping Options
		createMappingOptionsSection(managedForm, parent);

		// Comparison Options
		createComparisonOptionsSection(managedForm, parent);

		// Comparison Resolution Options
		createComparisonResolutionSection(managedForm, parent);
	}

	/**
	 * Creates the Execution Options Section.
	 * 
	 * @param managedForm The managed form in which to create this section.
	 * @param parent The parent composite.
	 */
	private void createExecutionOptionsSection(IManagedForm managedForm, Composite parent) {

		// The section's client is the inner composite built by createSectionComp, so the cast
		// below holds.
		Section executionSection = createSectionComp(managedForm, parent, Messages.OptionsPage_0);

		Composite comp = (Composite) executionSection.getClient();

		// automatic synchronization option
		automaticallySync = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.AUTO_SYNC.getKey()),
				Messages.OptionsPage_AutoSyncTitle, Messages.OptionsPage_AutoSyncDescription,
				OptionsContextHelpIds.FOREIGN_KEYS.getContextHelpId());
		// Each option follows the same pattern: create the box from the model value, register it
		// in checkboxMap, and attach the shared listener.
		automaticallySync.setToolTipText(Messages.OptionsPage_AutoSyncToolTip);
		checkboxMap.put(automaticallySync, EnumComparisonOptions.AUTO_SYNC);
		// The shared listener collapses the comparison and resolution sections when this box gets
		// checked.
		automaticallySync.addSelectionListener(listener);

		// hash comparison option
		boolean hashSupported = optionSupportManager.isCurrentlySupported(EnumComparisonOptions.USE_HASH);

		// When hashing is unsupported the model is not read and the box starts unchecked and
		// disabled. When supported, a missing USE_HASH entry shows as unchecked.
		useHash = createCheckSection(managedForm, comp,
				hashSupported ? getOptionsFromModel()
						.get(EnumComparisonOptions.USE_HASH.getKey()) : Boolean.FALSE,

						Messages.OptionsPage_1, Messages.OptionsPage_2,
						OptionsContextHelpIds.COMPRESSION_COMPARISON.getContextHelpId());

		// Disabling here is only the initial state. updateButtonEnablement later recomputes
		// enablement for this box from support and isPageEnable.
		if (!hashSupported) {
			useHash.setEnabled(false);
		}
		checkboxMap.put(useHash, EnumComparisonOptions.USE_HASH);
		useHash.addSelectionListener(listener);

		// DDL Generation options package
		generateDDL = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.GENERATE_DDL.getKey()),
				Messages.OptionsPage_ExtractDDLTitle, Messages.OptionsPage_ExtractDDLDescription,
				OptionsContextHelpIds.GENERATE_DDL.getContextHelpId());
		checkboxMap.put(generateDDL, EnumComparisonOptions.GENERATE_DDL);
		generateDDL.addSelectionListener(listener);

		// An empty label adds a trailing spacer row inside the section.
		new Label(comp, SWT.NONE);
	}

	/**
	 * Creates the Mapping Options Section.
	 * 
	 * @param managedForm The managed form in which to create this section.
	 * @param parent The parent composite.
	 */
	private void createMappingOptionsSection(IManagedForm managedForm, Composite parent) {

		// The mapping options read their initial state straight from the model map, so a missing
		// key shows as unchecked.
		Section mappingSection = createSectionComp(managedForm, parent, Messages.OptionsPage_3);

		Composite comp = (Composite) mappingSection.getClient();

		// Mapping Ignore Case Package
		mappingIgnoreCase = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.MAPPING_OPTION_IGNORE_CASE.getKey()),
				Messages.OptionsPage_4, Messages.OptionsPage_5,
				OptionsContextHelpIds.MAPPING_CASE.getContextHelpId());
		checkboxMap.put(mappingIgnoreCase, EnumComparisonOptions.MAPPING_OPTION_IGNORE_CASE);
		mappingIgnoreCase.addSelectionListener(listener);

		// Mapping Ignore Space Package
		mappingIgnoreSpace = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.MAPPING_OPTION_IGNORE_SPACE.getKey()),
				Messages.OptionsPage_6, Messages.OptionsPage_7,
				OptionsContextHelpIds.MAPPING_SPACE.getContextHelpId());
		checkboxMap.put(mappingIgnoreSpace, EnumComparisonOptions.MAPPING_OPTION_IGNORE_SPACE);
		mappingIgnoreSpace.addSelectionListener(listener);

		// Mapping Ignore Underscore Package
		mappingIgnoreUnderscore = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.MAPPING_OPTION_IGNORE_UNDERSCORE.getKey()),
				Messages.OptionsPage_8, Messages.OptionsPage_9,
				OptionsContextHelpIds.MAPPING_UNDERSCORE.getContextHelpId());
		checkboxMap.put(mappingIgnoreUnderscore, EnumComparisonOptions.MAPPING_OPTION_IGNORE_UNDERSCORE);
		mappingIgnoreUnderscore.addSelectionListener(listener);

		// Include Views
		includeViews = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.INCLUDE_VIEWS.getKey()),
				Messages.OptionsPage_IncludeViewsTitle, Messages.OptionsPage_IncludeViewsSummary,
				OptionsContextHelpIds.SHOW_VIEWS.getContextHelpId());
		checkboxMap.put(includeViews, EnumComparisonOptions.INCLUDE_VIEWS);
		includeViews.addSelectionListener(listener);

		// Skip Computed Columns
		mappingExcludeComputedColumns = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS.getKey()),
				Messages.OptionsPage_ComputedColumnsTitle, Messages.OptionsPage_ComputedColumnsSummary,
				OptionsContextHelpIds.SHOW_VIEWS.getContextHelpId());
		// This option reuses the help context id of the views option.
		checkboxMap.put(mappingExcludeComputedColumns, EnumComparisonOptions.MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS);
		mappingExcludeComputedColumns.addSelectionListener(listener);

		// Trailing spacer row, as in the execution section.
		new Label(comp, SWT.NONE);
	}

	/**
	 * Creates the Comparison Options Section.
	 * 
	 * @param managedForm The managed form in which to create this section.
	 * @param parent The parent composite.
	 */
	private void createComparisonOptionsSection(IManagedForm managedForm, Composite parent) {
		// Stored in a field so that the automatic synchronization handler can collapse it later.
		comparisonSection = createSectionComp(managedForm, parent, Messages.OptionsPage_10);

		Composite comp = (Composite) comparisonSection.getClient();

		// Ignore Case Package
		ignoreCase = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.IGNORE_CASE.getKey()), Messages.OptionsPage_11,
				Messages.OptionsPage_12, OptionsContextHelpIds.COMPARISON_CASE.getContextHelpId());
		checkboxMap.put(ignoreCase, EnumComparisonOptions.IGNORE_CASE);
		ignoreCase.addSelectionListener(listener);

		// Ignore Space Package
		ignoreSpace = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.IGNORE_SPACE.getKey()), Messages.OptionsPage_13,
				Messages.OptionsPage_14, OptionsContextHelpIds.COMPARISON_SPACE.getContextHelpId());
		checkboxMap.put(ignoreSpace, EnumComparisonOptions.IGNORE_SPACE);
		ignoreSpace.addSelectionListener(listener);

		// Match Empty with Null Package
		matchEmptyWithNull = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.MATCH_EMPTY_WITH_NULL.getKey()),
				Messages.OptionsPage_15, Messages.OptionsPage_16,
				OptionsContextHelpIds.COMPARISON_EMPTY_NULL.getContextHelpId());
		checkboxMap.put(matchEmptyWithNull, EnumComparisonOptions.MATCH_EMPTY_WITH_NULL);
		matchEmptyWithNull.addSelectionListener(listener);

		// Cache Long Data Types Package
		cacheLongDataTypes = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.CACHE_LONG_DATA_TYPES.getKey()),
				Messages.OptionsPage_OptionLongDataTypesTitle, Messages.OptionsPage_Option_LongDataTypesDescription,
				OptionsContextHelpIds.LONG_DATA_TYPE.getContextHelpId());
		checkboxMap.put(cacheLongDataTypes, EnumComparisonOptions.CACHE_LONG_DATA_TYPES);
		cacheLongDataTypes.addSelectionListener(listener);

		// Check rows from Source
		checkRowsFromSource = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.CHECK_ROWS_FROM_SOURCE.getKey()),
				Messages.OptionsPage_18, Messages.OptionsPage_19,
				OptionsContextHelpIds.FROM_SOURCE.getContextHelpId());
		// The shared listener for the two row checks is added after the exclusion listener below,
		// not here.
		checkboxMap.put(checkRowsFromSource, EnumComparisonOptions.CHECK_ROWS_FROM_SOURCE);

		// Check rows from Target
		checkRowsFromTarget = createCheckSection(managedForm, comp,
				getOptionsFromModel().get(EnumComparisonOptions.CHECK_ROWS_FROM_TARGET.getKey()),
				Messages.OptionsPage_20, Messages.OptionsPage_21,
				OptionsContextHelpIds.FROM_TARGET.getContextHelpId());
		// The same rule as for source applies to the target box.
		checkboxMap.put(checkRowsFromTarget, EnumComparisonOptions.CHECK_ROWS_FROM_TARGET);

		// enforce never un-check both row options
		SelectionListener exclusionListener = new SelectionAdapter() {
			// Example: source checked and target unchecked, the user unchecks source. Both are now
			// false, so the clicked box (source) is checked again.
			public void widgetSelected(SelectionEvent e) {
				if (!checkRowsFromSource.getSelection() && !checkRowsFromTarget.getSelection()) {
					Button source = (Button) e.widget;
					source.setSelection(true);
				}
			}
		};

		// The exclusion listeners are registered before the shared listener, so any forced
		// re-check happens before the shared listener reads the selection and writes it to the
		// model.
		checkRowsFromSource.addSelectionListener(exclusionListener);
		checkRowsFromTarget.addSelectionListener(exclusionListener);
		checkRowsFromSource.addSelectionListener(listener);
		checkRowsFromTarget.addSelectionListener(listener);
	}

	/**
	 * An unsupported option always reads as unchecked. A supported option reads as checked only
	 * when the model holds Boolean.TRUE for its key, so a null map, a missing key or FALSE all
	 * give false.
	 */
	private boolean isOptionChecked(EnumComparisonOptions option) {

		assert option != null;

		// The support check comes first, so the model is not consulted for unsupported options.
		boolean optionSupported = optionSupportManager.isCurrentlySupported(option);
		if (optionSupported) {
			if (getOptionsFromModel() != null && Boolean.TRUE.equals(getOptionsFromModel().get(option.getKey()))) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * Creates the Comparison Resolution Options Section.
	 * 
	 * @param managedForm The managed form in which to create this section.
	 * @param parent The parent composite.
	 */
	private void createComparisonResolutionSection(IManagedForm managedForm, Composite parent) {
		// Unlike the earlier sections, these boxes start from isOptionChecked, so unsupported
		// resolution options start unchecked whatever the model holds.
		resolutionSection = createSectionComp(managedForm, parent, Messages.OptionsPage_ResolutionSectionTitle);
		Composite comp = (Composite) resolutionSection.getClient();

		// Drop FK Package
		dropForeignKeys = createCheckSection(managedForm, comp,
				isOptionChecked(EnumComparisonOptions.RESOLUTION_OPTION_DROP_FOREIGN_KEYS),
				Messages.OptionsPage_Option_DropForeignKeysTitle, Messages.OptionsPage_Option_DropForeignKeysDescription,
				OptionsContextHelpIds.FOREIGN_KEYS.getContextHelpId());
		// The remaining resolution options are registered the same way and go through the same
		// support-aware enablement.
		checkboxMap.put(dropForeignKeys, EnumComparisonOptions.RESOLUTION_OPTION_DROP_FOREIGN_KEYS);
		dropForeignKeys.addSelectionListener(listener);

		// Resolution Statements in Transaction Package
		resolutionStatementsInTransactions = createCheckSection(managedForm, comp,
				isOptionChecked(EnumComparisonOptions.RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION),
				Messages.OptionsPage_OptionWrapInTransactionTitle,
				Messages.OptionsPage_Option_WrapInTransactionDescription,
				OptionsContextHelpIds.WRAP_STATEMENTS.getContextHelpId());
		checkboxMap.put(resolutionStatementsInTransactions,
				EnumComparisonOptions.RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION);
		resolutionStatementsInTransactions.addSelectionListener(listener);

		// Enable Identity Column Modifications
		resolutionEnableIdentityModifications = createCheckSection(managedForm, comp,
				isOptionChecked(EnumComparisonOptions.RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS),
				Messages.OptionsPage_EnableIdentityModificationsTitle,
				Messages.OptionsPage_EnableIdentityModificationsDescription,
				OptionsContextHelpIds.IDENTITY.getContextHelpId());

		// Registering in the map lets updateButtonEnablement disable this box when identity
		// modification is unsupported.
		checkboxMap.put(resolutionEnableIdentityModifications,
				EnumComparisonOptions.RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS);
		resolutionEnableIdentityModifications.addSelectionListener(listener);
	}

	/**
	 * Creates a section (without a description).
	 * 
	 * @param managedForm The managed form in which to create this section.
	 * @param parent The parent composite
	 * @param title The section title
	 */
	private Section createSectionComp(IManagedForm managedForm, Composite parent, String title) {
		// A twistie title bar lets the user collapse the section. It starts expanded, and COMPACT
		// keeps the collapsed width small.
		Section section = managedForm.getToolkit().createSection(parent,
				Section.TWISTIE | Section.COMPACT | Section.EXPANDED | Section.TITLE_BAR);
		// Callers fetch the inner composite through getClient and add their options to it.
		section.setText(title);
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Composite comp = managedForm.getToolkit().createComposite(section, SWT.NONE);
		comp.setLayout(new GridLayout());
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		section.setClient(comp);
		return section;
	}

	/**
	 * Creates a check box option.
	 * 
	 * @param managedForm The managed form in which to create this section.
	 * @param parent The parent composite.
	 * @param checked true if this option is checked
	 * @param name The name of the option
	 * @param description The description of the option
	 * @return The check button for this option.
	 */
	private Button createCheckSection(IManagedForm managedForm, Composite parent, Boolean checked, String name,
			String description, String contextHelpId) {

		// Two-column grid: the checkbox and an empty filler label form the first row, and the
		// description text wraps onto the next row's first column.
		Composite comp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Button check = new Button(comp, SWT.CHECK);
		// A null value, for example an option missing from the model map, gives an unchecked box.
		check.setSelection(checked != null && checked);
		check.setText(name);
		new Label(comp, SWT.NULL);

		// A disabled wrapping Text serves as the description. Its width hint of 600 sets where
		// lines wrap, and the dark shadow colour marks it as read-only text.
		Text descriptionLabel = new Text(comp, SWT.WRAP);
		descriptionLabel.setText(description);
		descriptionLabel.setEnabled(false);

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint = 600;
		data.horizontalIndent = DESCRIPTION_HORIZONTAL_INDENT;
		descriptionLabel.setLayoutData(data);
		descriptionLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));

		// The same help context goes on the option's composite and on the description, so help
		// requested on either opens the same topic.
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();

		// push help to both the option composite and description
		helpSystem.setHelp(comp, contextHelpId);
		helpSystem.setHelp(descriptionLabel, contextHelpId);

		// Only the checkbox is returned. Callers never need the description widget again.
		return check;
	}

	/**
	 * Always true here, so the preferences composite and both links are always built.
	 */
	protected boolean canResetDefaultPreferences() {
		return true;
	}

	/**
	 * Copies the preference store's value for every known option into the model map. getBoolean
	 * yields false for a name the store does not hold, so options never saved come back unchecked.
	 */
	protected void resetToDefaultValues() {
		IPreferenceStore store = DataJobsPlugin.getDefault().getPreferenceStore();
		EMap<Integer, Boolean> modelOptions = getOptionsFromModel();
		// The store keys by option name while the model keys by option key, so both come from the
		// same enum value.
		for (EnumComparisonOptions option : EnumComparisonOptions.VALUES) {
			Boolean value = store.getBoolean(option.getName());
			if (value != null) {
				modelOptions.put(option.getKey(), value);
			}
		}
	}

	/**
	 * Writes every option to the preference store under its name, with a missing model entry saved
	 * as false. For example, a model holding only USE_HASH=true stores true for USE_HASH and false
	 * for every other option.
	 */
	protected void storeDefaultValues() {

		EMap<Integer, Boolean> modelOptions = getOptionsFromModel();

		IPreferenceStore store = DataJobsPlugin.getDefault().getPreferenceStore();
		for (EnumComparisonOptions option : EnumComparisonOptions.VALUES) {
			Boolean value = modelOptions.get(option.getKey());
			if (value == null) {
				value = Boolean.FALSE;
			}
			store.setValue(option.getName(), value.booleanValue());
		}
	}

	/**
	 * Create the preferences composite on which will reside the make defaults
	 * button.
	 */
	private void createPreferencesComposite(FormToolkit toolkit, Composite composite) {
		// When the parent is null or disposed, preferencesComposite stays null.
		if (canResetDefaultPreferences()) {
			if (composite == null || composite.isDisposed()) {
				return;
			}

			preferencesComposite = toolkit.createComposite(composite, SWT.NONE);
			GridLayout layout = new GridLayout(2, false);
			layout.horizontalSpacing = 10;
			preferencesComposite.setLayout(layout);
			preferencesComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.NONE, true, false));
		}
	}

	/**
	 * Create the restore defaults link placed to the right of the make defaults link.
	 * 
	 * @return Hyperlink
	 */
	private Hyperlink createRestoreDefaultsButton(FormToolkit toolkit, Composite composite) {
		// The link starts disabled and without underline. It becomes active only after a checkbox
		// changes the model or updateButtonEnablement finds the page modified.
		if (canResetDefaultPreferences()) {

			restoreDefaults = toolkit.createHyperlink(composite, Messages.OptionsPage_Restore_Defaults, SWT.NONE);

			restoreDefaults.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
			restoreDefaults.setEnabled(false);
			restoreDefaults.setUnderlined(false);
			restoreDefaults.addHyperlinkListener(new HyperlinkAdapter() {
				/**
				 * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
				 */
				public void linkActivated(HyperlinkEvent e) {
					// Clearing modified before the enablement update makes that update turn both
					// links off. The explicit calls below then make sure of it.
					modified = false;
					resetToDefaultValues();

					// Re-syncs every checkbox from the model values just restored.
					updateButtonEnablement();

					makeDefaults.setEnabled(false);
					makeDefaults.setUnderlined(false);
					restoreDefaults.setEnabled(false);
					restoreDefaults.setUnderlined(false);
				}
			});
		}
		return restoreDefaults;
	}

	/**
	 * Create the make defaults link which stores the current values as defaults.
	 * 
	 */
	private Hyperlink createMakeDefaultButton(FormToolkit toolkit, Composite composite) {
		// Same initial look as the restore link: disabled and not underlined until an option
		// changes.
		if (canResetDefaultPreferences()) {
			makeDefaults = toolkit.createHyperlink(composite, Messages.OptionsPage_Make_These_values_defaults,
					SWT.NONE);
			makeDefaults.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
			makeDefaults.setEnabled(false);
			makeDefaults.setUnderlined(false);
			makeDefaults.addHyperlinkListener(new HyperlinkAdapter() {
				/**
				 * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
				 */
				public void linkActivated(HyperlinkEvent e) {
					// After saving, both links stay disabled until a checkbox next differs from
					// the model, or until the next enablement update while the page counts as
					// modified.
					storeDefaultValues();
					makeDefaults.setEnabled(false);
					makeDefaults.setUnderlined(false);
					restoreDefaults.setEnabled(false);
					restoreDefaults.setUnderlined(false);
				}
			});

			return makeDefaults;
		} else {
			return makeDefaults;
		}
	}

	/**
	 * The page reads and writes option values through the map returned here. Its keys are the
	 * integer keys of EnumComparisonOptions.
	 */
	protected EMap<Integer, Boolean> getOptionsFromModel() {
		EMap<Integer, Boolean> fromModelOptions = getDataComparisonJob().getComparisonOptions();
		return fromModelOptions;
	}

	/**
	 * Passes every notification to the base page first, then handles only the page operation
	 * state.
	 */
	@Override
	public void notifyChanged(Notification notification) {

		super.notifyChanged(notification);

		Object newValue = notification.getNewValue();

		if (newValue != null) {
			// feature 6 is the page operation state
			if (notification.getFeatureID(newValue.getClass()) == 6) {
				// The new value is cast to Boolean. Any such notification also marks the page
				// modified, so the links enable whenever the page is enabled.
				isPageEnable = (Boolean) newValue;
				modified = true;
				// syncExec runs the widget update on the UI thread and waits for it, because SWT
				// widgets may only be touched from that thread.
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						updateButtonEnablement();
					}

				});
			}
		}

	}

	// Common selection listener
	private class CheckSelectionListener implements SelectionListener {

		/**
		 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetDefaultSelected(SelectionEvent e) {

		}

		/**
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e) {
			// Events from widgets outside checkboxMap skip the model update but still reach the
			// final enablement refresh.
			Object source = e.getSource();
			if (checkboxMap.containsKey(source)) {
				modified = true;

				boolean selectionValue = ((Button) source).getSelection();

				// Check to see if selection changed
				EMap<Integer, Boolean> optionsFromModel = getOptionsFromModel();

				// A missing entry counts as false. Example: with no key stored, checking the box
				// gives false against true, so true is written. Unchecking it gives false against
				// false, so nothing is written.
				Boolean option = optionsFromModel.get(checkboxMap.get(source).getKey());
				boolean fromModelValue = option != null && option;

				// The links are only enabled when the model value really changes.
				if (fromModelValue != selectionValue) {
					optionsFromModel.put(checkboxMap.get(source).getKey(), selectionValue);

					if (makeDefaults != null && !makeDefaults.isDisposed()) {
						makeDefaults.setEnabled(true);
						makeDefaults.setUnderlined(true);
						restoreDefaults.setEnabled(true);
						restoreDefaults.setUnderlined(true);
					} 
				}
			}

			// Only checking an enabled auto sync box collapses the sections. Unchecking it leaves
			// them as the user set them.
			if (source == automaticallySync && !automaticallySync.isDisposed() && automaticallySync.getSelection()
					&& automaticallySync.getEnabled()) {

				// The comparison and resolution sections keep their own settings.
				// They are collapsed instead of disabling their controls.
				comparisonSection.setExpanded(false);
				resolutionSection.setExpanded(false);

			}

			// Compliance is only supported without automatic synchronization.
			if (source == automaticallySync) {
				// Runs on both check and uncheck, so the job's compliance flag always mirrors the
				// box inverted.
				getChangeJob().setComplianceSupported(!automaticallySync.getSelection());
			}

			// The final refresh re-reads every option through isOptionChecked, so a box for an
			// unsupported option snaps back to unchecked even after a click.
			updateButtonEnablement();
		}

	}

	/**
	 * Applies one rule to every mapped checkbox: enabled only when the page is enabled and the
	 * option is supported, and checked only when isOptionChecked says so.
	 */
	private void updateButtonEnablement() {

		for (Map.Entry<Button, EnumComparisonOptions> entry : checkboxMap.entrySet()) {
			// Enable only supported buttons
			entry.getKey()
					.setEnabled(isPageEnable && optionSupportManager.isCurrentlySupported(entry.getValue()));

			boolean selected = isOptionChecked(entry.getValue());

			// The selection is written only when it differs, which avoids redundant widget
			// updates.
			if (selected != entry.getKey().getSelection()) {
				entry.getKey().setSelection(selected);
			}
		}

		// Both links share this state. Example: page enabled and a job with a resource enables
		// them, while a disabled page or a fresh unmodified job disables them.
		final boolean resourceOptionsEnabled = isPageEnable && modified;

		// The links may be null if the preferences row was never built, or disposed after the page
		// is closed, hence the guards.
		if (restoreDefaults != null && !restoreDefaults.isDisposed()) {
			restoreDefaults.setEnabled(resourceOptionsEnabled);
			restoreDefaults.setUnderlined(resourceOptionsEnabled);
		}

		if (makeDefaults != null && !makeDefaults.isDisposed()) {
			makeDefaults.setEnabled(resourceOptionsEnabled);
			makeDefaults.setUnderlined(resourceOptionsEnabled);
		}
	}

	/**
	 * Supplies the localized instruction text for this page.
	 */
	public String getInstructionMessage() {
		return Messages.OptionsPage_InstructionMessage;
	}

}
