/*
 * Preference page with two groups: a combo choosing a Decisions value for the key
 * MASKING_DEFAULT_APPLIED_TO_CHILDREN, and a checkbox for the key autosynctogglehide. Both
 * controls are filled from the plugin preference store when the page builds its contents.
 * performOk writes both back, while performDefaults resets only the combo, and each then saves the
 * plugin preferences. Because doGetPreferenceStore returns the plugin store, getPreferenceStore
 * and direct plugin-store calls reach the same values that Decisions reads.
 */
package com.lanronia.change.data.comparison.editor.preference;

import com.lanronia.change.data.comparison.editor.DataComparisonEditorPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class GeneralDataPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Combo whose text is a Decisions name; it stays null until createContents runs.
	 */
	private Combo maskingRules;
	
	/**
	 * Checkbox bound to the autosynctogglehide key, created in the same createContents pass as
	 * maskingRules.
	 */
	private Button autoSyncToggleUnmap;
	
	public GeneralDataPreferencePage(){
		//Empty constructor.
	}

	/** 
	 * Overriden to return the Change plug-in preference store
	 */
	protected IPreferenceStore doGetPreferenceStore()
	{
		return DataComparisonEditorPlugin.getDefault().getPreferenceStore();
	}
	
	/*
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
	/**
	 * Stacks the groups in a one-column grid with zero margins; the call order below sets their
	 * top-to-bottom order.
	 */
	protected Control createContents(Composite parent)
	{
		GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        Composite body = new Composite(parent, SWT.NONE);
        body.setLayout(layout);
        body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        createConfirmationGroup(body);
        
        //Don't show again group
        createDontShowAgainGroup(body);
        
        return body;
	}
	
	private void createConfirmationGroup(Composite parent) {
		//group elements
		Group group = new Group(parent, SWT.NONE);
		group.setText(Messages.GeneralDataPreferencePage_RememberedGroup);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		
		//Select menu for default masking rule
		maskingRules = new Combo(group, SWT.BORDER);
		// The combo is editable (SWT.BORDER without READ_ONLY), so its text may be any string.
		// performOk stores it as typed, and getDecision later reads unmatched text as ALWAYS_ASK.
		maskingRules.setItems(Decisions.getStringValus());
		GridData gdata = new GridData(SWT.LEFT, SWT.TOP, false, false);
		maskingRules.setLayoutData(gdata);
		
		//set the initial selection
		Decisions d = Decisions.getDecisionForId("MASKING_DEFAULT_APPLIED_TO_CHILDREN");
		// A missing or unrecognised stored value shows as the always-ask name.
		maskingRules.setText(d.getName());
		
		//message label
		gdata = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The width hint gives the wrapping label a base width, so it wraps within the grabbed
		// space instead of widening the page to fit one long line.
		gdata.widthHint=150;
		Label label = new Label(group, SWT.WRAP);
		label.setLayoutData(gdata);
		label.setText(Messages.GeneralDataPreferencePage_DefaultMaskingMessage);
	}
	
	private void createDontShowAgainGroup(Composite parent)
	{
		IPreferenceStore prefStore = DataComparisonEditorPlugin.getDefault().getPreferenceStore();
		//group elements
		Group group = new Group(parent, SWT.NONE);
		group.setText(Messages.GeneralDataPreferencePage_DontShowAgainGroup);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
				
		//Checkbox to show/don't show the autosyncToggleMessage
		autoSyncToggleUnmap = new Button(group, SWT.CHECK);
		String key = "autosynctogglehide";
		// An unset key reads as false, leaving the box unchecked.
		autoSyncToggleUnmap.setSelection(prefStore.getBoolean(key));
			
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, false);
		gdata.widthHint=150;
		Label label = new Label(group, SWT.WRAP);
		label.setLayoutData(gdata);
		label.setText(Messages.GeneralDataPreferencePage_DefaultMaskingMessage);
		label.setText(com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_MappingUpdatedMessage);
	}
	
	/**
	 * Writes ALWAYS_ASK to the store immediately rather than waiting for OK, and leaves the
	 * checkbox as it is.
	 */
	protected void performDefaults()
	{
		if(maskingRules != null && !maskingRules.isDisposed())
		{
			maskingRules.setText(Decisions.ALWAYS_ASK.getName());
			this.getPreferenceStore().setValue("MASKING_DEFAULT_APPLIED_TO_CHILDREN", Decisions.ALWAYS_ASK.getName());
		}
		DataComparisonEditorPlugin.getDefault().savePluginPreferences();
	}
	
	public boolean performOk()
	{
		// The checkbox is written only inside this guard, which relies on createContents creating
		// both controls together.
		if(maskingRules != null && !maskingRules.isDisposed())
		{
			getPreferenceStore().setValue("MASKING_DEFAULT_APPLIED_TO_CHILDREN", maskingRules.getText());
			getPreferenceStore().setValue("autosynctogglehide", autoSyncToggleUnmap.getSelection());
		}
		DataComparisonEditorPlugin.getDefault().savePluginPreferences();
		return super.performOk();
	}
}
