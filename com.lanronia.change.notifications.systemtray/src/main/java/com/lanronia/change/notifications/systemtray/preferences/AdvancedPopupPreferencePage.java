/*
 * Builds a preference page of radio groups and checkboxes that set how notifications are filtered
 * and reported, backed by the system tray plugin's preference store. createContents stacks five
 * titled groups. Each section builder creates its field editors, points them at the store, loads
 * the current value and records them in the editors map. performOk and performDefaults then walk
 * that map, so an editor left out of it is neither saved nor reset. Values reach the store only
 * when the user presses OK or Apply.
 */
package com.lanronia.change.notifications.systemtray.preferences;

import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.notifications.systemtray.SystemTrayPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class AdvancedPopupPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Stores all the {@link FieldEditor}s on this page, as well as their parent Composites.
	 */
	private final Map<FieldEditor, Composite> editors = new HashMap<FieldEditor, Composite>();

	@Override
	protected Control createContents(Composite parent) {
		Composite body = new Composite(parent, SWT.NONE);
		// A default GridLayout has one column, so each group below takes its own row, in the order
		// the section builders are called.
		body.setLayout(new GridLayout());

		createRunFromSection(body);
		createOutcomeSection(body);
		createThresholdSection(body);
		createReportSection(body);
		createLogSection(body);

		return body;
	}

	/**
	 * Nothing is prepared from the workbench here; getPreferenceStore reaches the store through
	 * doGetPreferenceStore on first use.
	 */
	@Override
	public void init(IWorkbench workbench) {
	}

	@Override
	public String getDescription() {
		return Messages.SystemTrayPreferencePage_Description;
	}

	private void createOutcomeSection(Composite parent) {
		Group outcomeGroup = new Group(parent, SWT.NONE);
		outcomeGroup.setText(Messages.SystemTrayPreferencePage_OutcomeGroup);
		outcomeGroup.setLayout(createLayout());
		outcomeGroup.setLayoutData(createGridData());

		Composite outcomeComposite = createComposite(outcomeGroup);
		// Each row uses the same string as label and stored value, so the store holds the enum's
		// string representation. If the stored value matches no row, load selects no button. Three
		// columns put the three choices on one row.
		RadioGroupFieldEditor editor = new RadioGroupFieldEditor(
				PopupNotificationPreferences.JOB_FINISH_TYPE, Messages.SystemTrayPreferencePage_OutcomeDescription, 3,
				new String[][] {
						{ NotificationOnlyEnum.ON_SUCCESS.getStringRepresentation(),
								NotificationOnlyEnum.ON_SUCCESS.getStringRepresentation() },
						{ NotificationOnlyEnum.ON_FAILURE.getStringRepresentation(),
								NotificationOnlyEnum.ON_FAILURE.getStringRepresentation() },
						{ NotificationOnlyEnum.ALWAYS.getStringRepresentation(),
								NotificationOnlyEnum.ALWAYS.getStringRepresentation() } },
				outcomeComposite);
		// load reads from the store set just above, so these two calls must keep this order.
		editor.setPreferenceStore(getPreferenceStore());
		editor.load();
		// The group's inner composite is kept as the map value next to the editor.
		editors.put(editor, outcomeComposite);
	}

	private void createRunFromSection(Composite parent) {
		Group runFromGroup = new Group(parent, SWT.NONE);
		runFromGroup.setText(Messages.SystemTrayNotificationPreferencePage_RunFromGroup);
		runFromGroup.setLayout(createLayout());
		runFromGroup.setLayoutData(createGridData());

		Composite runFromComposite = createComposite(runFromGroup);
		// Same pattern as the outcome group, with NotificationRunForEnum strings as both labels
		// and stored values.
		RadioGroupFieldEditor editor = new RadioGroupFieldEditor(PopupNotificationPreferences.RUN_FROM,
				Messages.SystemTrayNotificationPreferencePage_RunFromText, 3, new String[][] {
						{ NotificationRunForEnum.WORKBENCH.getStringRepresentation(),
								NotificationRunForEnum.WORKBENCH.getStringRepresentation() },
						{ NotificationRunForEnum.COMMANDLINE.getStringRepresentation(),
								NotificationRunForEnum.COMMANDLINE.getStringRepresentation() },
						{ NotificationRunForEnum.BOTH.getStringRepresentation(),
								NotificationRunForEnum.BOTH.getStringRepresentation() } },
				runFromComposite);
		editor.setPreferenceStore(getPreferenceStore());
		editor.load();
		editors.put(editor, runFromComposite);
	}

	private void createThresholdSection(Composite parent) {
		Group threasholdGroup = new Group(parent, SWT.NONE);
		threasholdGroup.setText(Messages.SystemTrayNotificationPreferencePage_ThreasholdGroup);
		threasholdGroup.setLayout(createLayout());
		threasholdGroup.setLayoutData(createGridData());

		// The explaining text sits directly in the group, above the checkboxes.
		Label label = new Label(threasholdGroup, SWT.NONE);
		label.setText(Messages.SystemTrayNotificationPreferencePage_ThreashholdText);

		// One checkbox per ThresholdEnum constant, keyed and labelled by its name, so a new
		// constant adds a checkbox with no change here. The initializer gives each of these keys a
		// default of true.
		for (ThresholdEnum threashold : ThresholdEnum.values()) {
			createBooleanOption(threasholdGroup, threashold.getName(), threashold.getName());
		}
	}

	private void createReportSection(Composite parent) {
		Group reportGroup = new Group(parent, SWT.NONE);
		reportGroup.setText(Messages.SystemTrayPreferencePage_ReportGroup);
		reportGroup.setLayout(createLayout());
		reportGroup.setLayoutData(createGridData());

		Composite reportComposite = createComposite(reportGroup);
		// Six columns for five choices keep all report types on one row; NONE is the default the
		// initializer sets.
		RadioGroupFieldEditor editor = new RadioGroupFieldEditor(
				PopupNotificationPreferences.REPORT_TYPE, Messages.SystemTrayPreferencePage_ReportDescription, 6,
				new String[][] { { NotificationReportTypeEnum.CSV.getStringRepresentation(),
						NotificationReportTypeEnum.CSV.getStringRepresentation() },
						{ NotificationReportTypeEnum.XML.getStringRepresentation(),
								NotificationReportTypeEnum.XML.getStringRepresentation() },
						{ NotificationReportTypeEnum.PDF.getStringRepresentation(),
								NotificationReportTypeEnum.PDF.getStringRepresentation() },
						{ NotificationReportTypeEnum.HTML.getStringRepresentation(),
								NotificationReportTypeEnum.HTML.getStringRepresentation() },
						{ NotificationReportTypeEnum.NONE.getStringRepresentation(),
								NotificationReportTypeEnum.NONE.getStringRepresentation() } },
				reportComposite);
		editor.setPreferenceStore(getPreferenceStore());
		editor.load();
		editors.put(editor, reportComposite);
	}

	private void createLogSection(Composite parent) {
		Group logGroup = new Group(parent, SWT.NONE);
		logGroup.setText(Messages.SystemTrayNotificationPreferencePage_LogGroup);
		logGroup.setLayout(createLayout());
		logGroup.setLayoutData(createGridData());

		Composite logComposite = createComposite(logGroup);
		// Unlike the other groups, the labels come from Messages while the stored values are fixed
		// constants, so translating a label leaves saved values unchanged. Two columns put both
		// choices on one row.
		RadioGroupFieldEditor editor = new RadioGroupFieldEditor(PopupNotificationPreferences.LOG_TYPE,
				Messages.SystemTrayNotificationPreferencePage_LogText, 2,
				new String[][] {
						{ Messages.SystemTrayNotificationPreferencePage_ALWAYS,
								PopupNotificationPreferences.LOG_ALWAYS_VALUE },
						{ Messages.SystemTrayNotificationPreferencePage_ERROR,
								PopupNotificationPreferences.LOG_ONERROR_VALUE } },
				logComposite);
		editor.setPreferenceStore(getPreferenceStore());
		editor.load();
		editors.put(editor, logComposite);
	}

	@Override
	public boolean performOk() {
		// HashMap iteration has no fixed order, which does not matter because each editor writes
		// only its own key.
		for (FieldEditor editor : editors.keySet()) {
			editor.store();
		}
		// No input is checked on this page, so OK and Apply always succeed.
		return true;
	}

	@Override
	public void performDefaults() {
		for (FieldEditor editor : editors.keySet()) {
			// loadDefault only changes what the editors show; the store is changed only if
			// performOk runs afterwards.
			editor.loadDefault();
		}
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// The same plugin store the defaults initializer writes into.
		return SystemTrayPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * @return A standard grid data, used in the padding of the different sections of this preference page.
	 */
	private GridData createGridData() {
		// Fills its cell both ways and takes extra width, but not extra height.
		return new GridData(GridData.FILL, GridData.FILL, true, false);
	}

	/**
	 * @return A simple layout, used in the padding of the different sections of this preference page.
	 */
	private GridLayout createLayout() {
		// One column; these margins add to GridLayout's own margin width and height, and the right
		// side gets no extra inset.
		GridLayout grid = new GridLayout(1, false);
		grid.marginBottom = 5;
		grid.marginLeft = 5;
		grid.marginTop = 5;
		return grid;
	}

	/**
	 * Creates a Composite to hold a set of options.
	 *
	 * @param parent
	 *            The parent Composite.
	 * @return The created Composite.
	 */
	protected Composite createComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(createLayout());
		composite.setLayoutData(createGridData());

		return composite;
	}

	/**
	 * Creates a boolean option.
	 *
	 * @param parent
	 *            The parent composite.
	 * @param preferenceName
	 *            The name of the preference.
	 * @param label
	 *            The label used to describe the option for the user.
	 * @return The created {@link FieldEditor}.
	 */
	private BooleanFieldEditor createBooleanOption(Composite parent, String preferenceName, String label) {
		// Each checkbox gets its own composite inside the group, and that composite is what the
		// map records.
		Composite optionComposite = createComposite(parent);

		BooleanFieldEditor editor = new BooleanFieldEditor(preferenceName, label, optionComposite);
		if (editor != null) {
			// The plugin store is taken directly here; it is the same store doGetPreferenceStore
			// returns.
			editor.setPreferenceStore(SystemTrayPlugin.getDefault().getPreferenceStore());
			editor.load();
			editors.put(editor, optionComposite);
		}

		return editor;
	}
}
