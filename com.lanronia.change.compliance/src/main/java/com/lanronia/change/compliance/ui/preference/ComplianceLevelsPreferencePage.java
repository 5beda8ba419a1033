/*
 * Preference page where the user sets the percentage thresholds for the pass and warn compliance
 * levels, read from and saved to the common plugin's preferences under pass.default.value and
 * warn.default.value. createContents builds one row per level, loads the stored values into the
 * spinners, then attaches listeners so every edit of pass or warn re-runs validate. The fail
 * threshold is fixed at 0 and shown disabled. performOk validates again and writes only changed
 * values before saving to disk.
 */
package com.lanronia.change.compliance.ui.preference;

import com.lanronia.change.CommonPlugin;
import com.lanronia.change.compliance.CommonImageRegistry;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ComplianceLevelsPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	private Preferences preferenceStore;
	private Spinner passTxt;
	private Spinner warnTxt;
	private Spinner failTxt;

	protected Control createContents(Composite parent) {

		// initializeValues and storeValues both read this field, so it must be set before either
		// runs.
		preferenceStore = CommonPlugin.getDefault().getPluginPreferences();

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;

		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);

		Label description = new Label(body, SWT.WRAP);
		description
				.setText(Messages.ComplianceLevelsPreferencePage_ComplianceDescriptionLabel);
		description.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false));

		Group group = new Group(body, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		group.setText(Messages.ComplianceLevelsPrefrencePage_Compliance_Levels);
		group.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(group, SWT.NONE);
		composite
				.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
		// Five columns match the five widgets addLevelRow creates for each level: icon, level
		// name, from label, spinner and percent label.
		composite.setLayout(new GridLayout(5, false));

		addLevelRows(composite);

		initializeValues();

		addModifyListener();

		return body;
	}

	private void addLevelRows(Composite compositet) {
		passTxt = addLevelRow(compositet, CommonImageRegistry.IMG_PASS,
				Messages.ComplianceLevelsPrefrencePage_Pass);
		warnTxt = addLevelRow(compositet, CommonImageRegistry.IMG_WARN,
				Messages.ComplianceLevelsPrefrencePage_Warn);
		failTxt = addLevelRow(compositet, CommonImageRegistry.IMG_FAIL,
				Messages.ComplianceLevelsPrefrencePage_Fail);
		// Fail cannot be edited; its spinner keeps whatever initializeValues or performDefaults
		// put there.
		failTxt.setEnabled(false);
	}

	private Spinner addLevelRow(Composite compositet,
			CommonImageRegistry levelImg, String levelLabel) {

		Label imgLabel = new Label(compositet, SWT.WRAP);
		imgLabel.setImage(CommonImageRegistry.getImage(levelImg));
		imgLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label passLabel = new Label(compositet, SWT.WRAP);
		passLabel.setText(levelLabel);
		passLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label fromLabel = new Label(compositet, SWT.WRAP);
		fromLabel.setText(Messages.ComplianceLevelsPrefrencePage_From);
		fromLabel.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));

		Spinner spinner = new Spinner(compositet, SWT.BORDER);
		// Spinners accept whole percentages from 0 to 100 and step by one for both arrow and page
		// keys.
		spinner.setMinimum(0);
		spinner.setMaximum(100);
		spinner.setIncrement(1);
		spinner.setPageIncrement(1);

		Label percLabel = new Label(compositet, SWT.WRAP);
		percLabel.setText(Messages.ComplianceLevelsPrefrencePage_Percentage);
		percLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		return spinner;
	}

	private void addModifyListener() {

		class SpinnerModifyListener implements ModifyListener {

			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}

		}

		SpinnerModifyListener sml = new SpinnerModifyListener();

		// Fail is disabled, so only pass and warn get the listener.
		passTxt.addModifyListener(sml);
		warnTxt.addModifyListener(sml);
	}

	private void initializeValues() {

		int pass = preferenceStore
				.getInt("pass.default.value");
		int warn = preferenceStore
				.getInt("warn.default.value");
		// Fail is not read from preferences; it is always shown as 0.
		int fail = 0;

		passTxt.setSelection(pass);
		warnTxt.setSelection(warn);
		failTxt.setSelection(fail);

	}

	private void storeValues() {
		int pass = preferenceStore
				.getInt("pass.default.value");
		int warn = preferenceStore
				.getInt("warn.default.value");

		// Only values that differ from the stored ones are written back.
		if (pass != passTxt.getSelection()) {
			preferenceStore.setValue("pass.default.value",
					passTxt.getSelection());
		}
		if (warn != warnTxt.getSelection()) {
			preferenceStore.setValue("warn.default.value",
					warnTxt.getSelection());
		}

		// Save to disk
		CommonPlugin.getDefault().savePluginPreferences();
	}

	public boolean performOk() {
		// Validation runs again here so a page that was never edited is still checked before
		// saving.
		validate();
		if (!isValid())
			return false;
		storeValues();
		return true;
	}

	/**
	 * Requires strictly pass > warn > fail, checking warn against fail first. Example: pass 80,
	 * warn 80, fail 0 passes the first check (80 > 0) but fails the second and shows the
	 * pass-less-than-warn message. Since fail is 0, warn must be at least 1.
	 */
	private void validate() {
		int passValue = passTxt.getSelection();
		int warnValue = warnTxt.getSelection();
		int failValue = failTxt.getSelection();

		// If warn <= fail then error
		// If pass <= warn then error

		if (warnValue <= failValue) {
			setErrorMessage(Messages.ComplianceLevelsPrefrencePage_WarnLessThanFail);
			setValid(false);
		} else if (passValue <= warnValue) {
			setErrorMessage(Messages.ComplianceLevelsPrefrencePage_PassLessThanWarn);
			setValid(false);
		} else {
			setErrorMessage(null);
			setValid(true);
		}
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		// Defaults only update the spinners; nothing is stored until performOk runs.
		passTxt.setSelection(100);
		warnTxt.setSelection(75);
		failTxt.setSelection(0);
	}

	@Override
	public void init(IWorkbench workbench) {
	}

}
