/*
 * Builds a workbench preference page with two checkbox groups, one for display options and one for
 * execution options, bound to two boolean keys in the plug-in's preference store. When the
 * contents are created, the boxes are filled from the store, and performOk writes their states
 * back. performDefaults only resets the boxes to the constants in ResolutionConstants, so nothing
 * reaches the store until performOk runs.
 */
package com.lanronia.change.common.resolution.preferences;

import com.lanronia.change.common.resolution.CommonResolutionPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ScriptPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Both buttons are created in createContents, and initilizeValues, storeValues and
	 * performDefaults all rely on them existing.
	 */
	private Button includeHeaderButton;
	private Button autoCommitButton;

    @Override
    protected Control createContents(Composite parent) {
        // no extra margins, so both groups line up with the borders of the page
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;

        Composite bodyComposite = new Composite(parent, SWT.NONE);
        bodyComposite.setLayout(layout);

        Group displayOptionGroup = new Group(bodyComposite, SWT.NONE);
        displayOptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        
        displayOptionGroup.setText(Messages.ScriptExecutionPreferencePage_ScriptDisplayOptions);
        displayOptionGroup.setLayout(new GridLayout(1, false));
        
        includeHeaderButton = new Button(displayOptionGroup, SWT.CHECK);
        includeHeaderButton.setText(Messages.ScriptExecutionPreferencePage_IncludeHeader);
        
        Group executionOptionGroup = new Group(bodyComposite, SWT.NONE);
        executionOptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        
        executionOptionGroup.setText(Messages.ScriptExecutionPreferencePage_ScriptExecutionOptions);
        executionOptionGroup.setLayout(new GridLayout(1, false));

        autoCommitButton = new Button(executionOptionGroup, SWT.CHECK);
        autoCommitButton.setText(Messages.ScriptExecutionPreferencePage_ConnectionAutoCommit);
        
        // Runs last, after both buttons exist, since it sets their selection.
        initilizeValues();
        
        return bodyComposite;
    }
    
    private void initilizeValues() {
        IPreferenceStore pref = getPreferenceStore();
        // getBoolean yields the store's default for the key when no value has been set.
        includeHeaderButton.setSelection(pref.getBoolean(ResolutionConstants.PREF_INCLUDE_HEADER));
        autoCommitButton.setSelection(pref.getBoolean(ResolutionConstants.PREF_CONNECTION_AUTOCOMMIT));
    }
    
    private void storeValues() {
        IPreferenceStore pref = getPreferenceStore();
        
        pref.setValue(ResolutionConstants.PREF_INCLUDE_HEADER, includeHeaderButton.getSelection());
        pref.setValue(ResolutionConstants.PREF_CONNECTION_AUTOCOMMIT, autoCommitButton.getSelection());
        
        pref.getBoolean(ResolutionConstants.PREF_CONNECTION_AUTOCOMMIT);
    }
    
	/**
	 * Saves the checkbox states and returns true so the preference dialog may accept and close.
	 */
	public boolean performOk() {
		storeValues();
		
		return true;
	}

	
	/** 
	 * @see PreferencePage#performDefaults()
	 * 
	 * Sets the default values in the fields
	 */	
	@Override
	protected void performDefaults() {
		// Runs the base page's default handling first; the boxes are then reset, and the store
		// keeps its values until performOk.
		super.performDefaults();

		includeHeaderButton.setSelection(ResolutionConstants.DEFAULT_PREF_INCLUDE_HEADER);
		autoCommitButton.setSelection(ResolutionConstants.DEFAULT_PREF_CONNECTION_AUTOCOMMIT);
	}
	
	@Override
	public void init(IWorkbench workbench) {
	}

    /**
     * @see PreferencePage#doGetPreferenceStore()
     * 
     * Returns the preference store of the preference we are associated with.
     */
    @Override
    protected IPreferenceStore doGetPreferenceStore() {
        // PreferencePage calls this the first time getPreferenceStore is used, so initilizeValues
        // and storeValues work on the plug-in's store, the same one CommonResolution returns.
        return CommonResolutionPlugin.getDefault().getPreferenceStore();
    }
	
}
