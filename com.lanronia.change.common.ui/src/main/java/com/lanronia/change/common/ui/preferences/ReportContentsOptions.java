/*
 * Builds a preferences panel of three titled groups: five checkboxes bound to the plugin
 * preference store, plus a spinner for the number of objects per report. createContents must run
 * first, because it assigns the editor and spinner fields that performOk and performDefaults later
 * use. Each checkbox editor loads its value on creation and is kept in a map with its composite,
 * so the other methods can store, reset or enable the whole set. Selecting the database-level data
 * option forces the table-level option to true and disables it, both in the listener and in
 * performDefaults. performApply and performOk write the same values.
 */
package com.lanronia.change.common.ui.preferences;

import com.lanronia.change.report.Activator;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class ReportContentsOptions {
	
	/**
	 * Maps each editor to the composite it was built in, because FieldEditor.setEnabled needs that
	 * parent; HashMap iteration order is unspecified, so stores and resets run in no fixed order.
	 */
	private final Map<FieldEditor, Composite> editors = new HashMap<FieldEditor, Composite>();

	private FieldEditor dataDatabaseLevel;
	private FieldEditor dataTableLevel;
	private Spinner noObjectsSpinner;

	/**
	 * The maximum is parsed from a message string when the class loads, so a non-numeric message
	 * fails class initialisation with NumberFormatException.
	 */
	public static final int MINIMUM_NUMBER_OF_OBJECTS = 1;
	//set the maximum value
	public static final int MAXIMUM_NUMBER_OF_OBJECTS = Integer.parseInt(Messages.ReportContentsOptions_NumberOfObjectsAcceptedMax);
	

	/**
	 * The dependency listener is attached only after both data-level editors exist, because
	 * createBooleanOption assigns those fields as a side effect and the listener dereferences
	 * dataTableLevel.
	 */
	public void createContents(final Composite parent) {
		final Group configGroup = createGroup(parent, Messages.ReportContentsOptionsConfigGroupLabel);
			createBooleanOption(configGroup, 
					"include.matching.configuration.parameters", 
					Messages.ReportContentsOptions_IncludeMatchingConfigParamsLabel, 
					Messages.ReportContentsOptions_IncludeMatchingConfigParamsTooltip);
			
		final Group dataGroup = createGroup(parent, Messages.ReportContentsOptionsDataGroupLabel);
			createBooleanOption(dataGroup, 
					"include.matching.data.fields.database.level", 
					Messages.ReportContentsOptions_IncludeMatchingDataDatabaseLevelLabel, 
					Messages.ReportContentsOptions_IncludeMatchingDataDatabaseLevelTooltip);
			createBooleanOption(dataGroup, 
					"include.matching.data.fields.table.level", 
					Messages.ReportContentsOptions_IncludeMatchingDataTableLevelLabel, 
					Messages.ReportContentsOptions_IncludeMatchingDataTableLevelTooltip);
			createBooleanOption(dataGroup, 
					"include.detail.data.reports.in.notifier", 
					Messages.ReportContentsOptionsIncludeDetailReportsInNotifiersLabel, 
					Messages.ReportContentsOptionsIncludeDetailReportsInNotifiersTooltip);
			
		final Group schemaGroup = createGroup(parent, Messages.ReportContentsOptionsSchemaGroupLabel);
			createBooleanOption(schemaGroup, 
					"include.matching.schema.objects", 
					Messages.ReportContentsOptions_IncludeSchemaObjectsLabel,
					Messages.ReportContentsOptions_IncludeSchemaObjectsTooltip);
			createBooleanOption(schemaGroup, 
					"include.sync.ddl",
					Messages.ReportContentsOptions_IncludeSyncDDL,
					Messages.ReportContentsOptions_IncludeSyncDDLToolTip);
			 
			// Table level data is implied (and locked) while database level data is selected
			dataDatabaseLevel.setPropertyChangeListener(new IPropertyChangeListener() {
				
				@Override
				public void propertyChange(PropertyChangeEvent event) {
					// BooleanFieldEditor reports its new state as a Boolean, so the cast and
					// unboxing hold for events from this editor.
					final Boolean selection = (Boolean)event.getNewValue();
					// Table level is enabled exactly when database level is cleared: checking
					// database level gives setEnabled(false).
					dataTableLevel.setEnabled(!selection, editors.get(dataTableLevel));				
					if(selection) {
						// The forced true goes straight into the store, then load() copies it back
						// into the checkbox so the editor and store agree before performOk stores
						// it again.
						getPreferenceStore().setValue("include.matching.data.fields.table.level", selection);
						dataTableLevel.load();
					}
				}
			});
			
			// The spinner row is appended below the two schema checkboxes, inside the same group.
			createNumberOfObjectsPart(schemaGroup);
	}

	private void createNumberOfObjectsPart(Group schemaGroup) {
		Composite noOfObjectsComp = new Composite(schemaGroup, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.horizontalIndent = -5;
		noOfObjectsComp.setLayoutData(gridData);
		// Three columns hold, in order, the split label, the spinner and the count label.
		noOfObjectsComp.setLayout(new GridLayout(3, false));
		
		/*
		 * Label for 'split reports' option.
		 */
		Label splitReportLabel = new Label(noOfObjectsComp, SWT.NONE);
		splitReportLabel.setText(Messages.ReportContentsOptions_SplitReports);
		splitReportLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		
		/*
		 * Number of objects spinner
		 */
		noObjectsSpinner = new Spinner(noOfObjectsComp, SWT.BORDER);
		noObjectsSpinner.setMinimum(MINIMUM_NUMBER_OF_OBJECTS);
		noObjectsSpinner.setMaximum(MAXIMUM_NUMBER_OF_OBJECTS);
		// Arrow steps move by 10, so from the minimum 1 one click gives 11.
		noObjectsSpinner.setIncrement(10);
		// SWT clamps an out-of-range stored value into [MINIMUM, MAXIMUM], so a stored 0 shows as
		// 1.
		noObjectsSpinner.setSelection(PreferencesUtil.getIntValueOption("number.of.objects.for.report"));
		
		/*
		 * Label for number of objects
		 */
		Label noObjectsLabel = new Label(noOfObjectsComp, SWT.NONE);
		noObjectsLabel.setText(Messages.ReportContentsOptions_NoOfObjectes);
		GridData gdData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		gdData.horizontalIndent = 10;
		noObjectsLabel.setLayoutData(gdData);
		
		/*
		 * Create decoration for showing the accepted range of the spinner.
		 */
		FieldDecoration contentProposalImage = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_INFORMATION);
		//Create for number of objects spinner
		ControlDecoration noObjectsDecoration = new ControlDecoration(noObjectsSpinner, SWT.RIGHT | SWT.TOP);
		// The message receives the minimum and maximum as its two arguments, so the hover text
		// states the accepted range.
		noObjectsDecoration.setDescriptionText(Messages.bind(Messages.ReportContentsOptions_NumberOfObjectsAccepted, MINIMUM_NUMBER_OF_OBJECTS, MAXIMUM_NUMBER_OF_OBJECTS));
		noObjectsDecoration.setImage(contentProposalImage.getImage());		
		
	}

	/**
	 * Each group uses a one-column grid and fills the parent's width without growing vertically.
	 */
	private Group createGroup(final Composite parent, final String text) {
		final Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		final GridLayout grid = createLayout();
		group.setLayout(grid);
		group.setLayoutData(createGridData());
		return group;
	}

	private GridData createGridData() {
		return new GridData(SWT.FILL, SWT.FILL, true, false);
	}

	private GridLayout createLayout() {
		final GridLayout grid = new GridLayout(1, false);
		grid.marginBottom = 5;
		grid.marginLeft = 5;
		grid.marginTop = 5;
		return grid;
	}

	private void createBooleanOption(final Composite parent,
			String preferenceName,
			final String label,
			final String tooltip) {
		
		final Composite optionComposite = createComposite(parent);
		TooltipBooleanFieldEditor editor = 
				new TooltipBooleanFieldEditor(preferenceName, label, optionComposite);
		editor.setTooltip(optionComposite, tooltip);
		
		if(editor != null) {
			
			// The store must be set before load(), because a field editor with no store loads
			// nothing.
			editor.setPreferenceStore(getPreferenceStore());
			editor.load();
			
			editors.put(editor, optionComposite);
			
			// The two data-level editors are recognised by preference key and kept in fields for
			// the dependency logic.
			if(preferenceName.equals("include.matching.data.fields.database.level"))
				this.dataDatabaseLevel = editor;
			
			if(preferenceName.equals("include.matching.data.fields.table.level")) {
				this.dataTableLevel = editor;
				// Initial lock state comes from the stored database-level value, so a saved true
				// opens with table level disabled.
				this.dataTableLevel.setEnabled(!getPreferenceStore().getBoolean(
						"include.matching.data.fields.database.level")
						, optionComposite);

			}
		}
	}
	
	private IPreferenceStore getPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
	
	protected Composite createComposite(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(createLayout());
		composite.setLayoutData(createGridData());
		return composite;
	}
	
	/**
	 * getChangeControl returns the editor's checkbox, so tooltips and selection listeners attach
	 * to the clickable control rather than the label.
	 */
	private class TooltipBooleanFieldEditor extends BooleanFieldEditor {
		
		TooltipBooleanFieldEditor(String name, 
				String label, 
				Composite parent) {
			super(name, label, SWT.NONE, parent);
		}
		
		void setTooltip(Composite parent, String tooltip) {
			super.getChangeControl(parent).setToolTipText(tooltip);
		}		
		
		void addSelectionListener(Composite parent, SelectionAdapter adapter) {
			super.getChangeControl(parent).addSelectionListener(adapter);
		}		
	}

	/**
	 * Every registered editor writes its current checkbox state, then the spinner value is written
	 * as an int; the result is always true.
	 */
	public boolean performOk() {
		final Set<FieldEditor> keySet = editors.keySet();

		for (FieldEditor editor : keySet) {
			editor.store();
		}
		
		//Store the no of objects spinner value into preference
		getPreferenceStore().setValue("number.of.objects.for.report", noObjectsSpinner.getSelection());
		
		return true;
	}

	/**
	 * loadDefault changes only the editors; those values reach the store on the next performOk. If
	 * the database-level default is true, table level is forced true in the store and locked, as
	 * the listener does; otherwise table level is unlocked.
	 */
	public void performDefaults() {
		final Set<FieldEditor> keySet = editors.keySet();
		for (FieldEditor editor : keySet) {
			editor.loadDefault();
		}

		// Reads the store's default rather than the editor's reset state; both come from the same
		// default, so they agree.
		final boolean dbSelection = getPreferenceStore().getDefaultBoolean("include.matching.data.fields.database.level"); 
		if(dbSelection) {
			getPreferenceStore().setValue("include.matching.data.fields.table.level", dbSelection);
			dataTableLevel.load();
		}
		
		// With a default of false, table level is re-enabled even if it was locked before Restore
		// Defaults.
		dataTableLevel.setEnabled(!dbSelection, editors.get(dataTableLevel));
		//set default for no of objects
		getPreferenceStore().setValue("number.of.objects.for.report", 1000);
		// The spinner shows the same 1000 that was just written to the store.
		noObjectsSpinner.setSelection(1000);
	}

	public void performApply() {
		// Apply runs the same save path as OK, so the two buttons persist identical values.
		performOk();
	}
}
