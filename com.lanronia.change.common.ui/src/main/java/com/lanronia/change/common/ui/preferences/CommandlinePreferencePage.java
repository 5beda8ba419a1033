/*
 * Lets the user pick the default script format for command line execution, with one radio button
 * for each script type that suits the running OS. The chosen type id is saved under the "script
 * format default" key in the plugin's preference store. When the edition does not allow command
 * line execution, the page shows only a note, and init hides the Default and Apply buttons.
 * createContents builds the buttons before initializeValues selects one, because selecting needs
 * the filled map.
 */
package com.lanronia.change.common.ui.preferences;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.Activator;
import com.lanronia.change.common.ui.scripts.model.generators.DefaultScriptTypeFactory;
import com.lanronia.change.common.ui.scripts.model.generators.ScriptTypes;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * 
 * Command line options preference page
 *
 */
public class CommandlinePreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Maps each shown script type id to its radio button. It is filled by createOptionSection and
	 * used when loading, storing and resetting.
	 */
	private Map<Integer, Button> 		scriptTypeButtons;
	
	public CommandlinePreferencePage() {
		scriptTypeButtons = new HashMap<Integer, Button>();
	}
	
    @Override
	protected Control createContents(Composite parent) {
    	if(!EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION)) {
    		return createNoLicenseContent(parent);
    	}
    	Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		
		//Options section
		createOptionSection(composite, Messages.CommandlineScriptWizardPreference_Script_Format);
		
		initializeValues();
		return composite;
    }
	private Control createNoLicenseContent(Composite parent) {
		Label licenseNote = new Label(parent, SWT.NONE);
		licenseNote.setText(Messages.CommandlinePreferencePage_0);
		GridData gd = new GridData(SWT.LEFT, SWT.TOP, true, true);
		licenseNote.setLayoutData(gd);
		return parent;
	}

    /**
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench) {
    	if(!EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION)) {
    		noDefaultAndApplyButton();
    	}
    }
    
    private void createOptionSection(Composite parent, String header)
    {
    	Group group = new Group(parent, SWT.NULL);
		group.setText(header);
		
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		group.setLayoutData(layoutData);
		
    	GridLayout layout = new GridLayout(1, false); 
    	group.setLayout(layout);
    	
		for(ScriptTypes type : ScriptTypes.values()) {
			// Types whose shouldShow rejects the os.name system property get no button, so a
			// stored id for such a type finds no key when values load.
			if(!type.shouldShow(System.getProperty(OSNAME_KEY))) {
				continue;
			}
			
			Button button = new Button(group, SWT.RADIO);
			button.setText(type.getMessage());
			scriptTypeButtons.put(type.getScriptTypeId(), button);
		}
    }

	private void resetOptionToDefault() {
		for(Button button : scriptTypeButtons.values()) {
			button.setSelection(false);
		}
	}
    @Override
	protected void performDefaults() {
    	super.performDefaults();
    	
    	// This clears every radio button instead of selecting the default type, so pressing OK
    	// afterwards stores -1.
    	resetOptionToDefault();
	}
    
    @Override
    public boolean performOk() {
    	// Always returns true, so the page never blocks closing.
    	storeValues();
    	return true;
    }

	 /**
     * @see org.eclipse.jface.preference.PreferenceStorePreferencePage#doGetPreferenceStore()
     */
    protected IPreferenceStore doGetPreferenceStore() {
        return Activator.getDefault().getPreferenceStore();
    }
    
    /**
     * Returns the id of a selected button found while walking the map, or -1 when none is
     * selected, for example after Restore Defaults.
     */
    private Integer getDefaultScriptFormatSelection() {
    	for(Map.Entry<Integer, Button> entry : scriptTypeButtons.entrySet()) {
    		if(entry.getValue().getSelection()) {
    			return entry.getKey();
    		}
    	}
    	
    	// no option selected
    	return -1;
	}
    /**
     * Store all preference values.
     */
    private void storeValues() {
        IPreferenceStore store = getPreferenceStore();
        
        // -1 is written when nothing is selected, and initializeValues later treats that as unset.
        store.setValue("script format default", getDefaultScriptFormatSelection().intValue());
    }
    
    /**
     * Initialize all values based on previous or default values.
     */
    private void initializeValues() {
    	IPreferenceStore store = getPreferenceStore();
    	
    	// IPreferenceStore.getInt gives 0 for a key with no stored or default value.
    	Integer scriptFormat = store.getInt("script format default");
    			
    	//invalid request, use the default
    	if(scriptFormat == null || scriptFormat.intValue() == 0 || scriptFormat.intValue() == -1) {
    		// 0 means the key was never set and -1 means it was saved with no selection. Both
    		// cases fall back to the id from DefaultScriptTypeFactory.
    		scriptFormat = DefaultScriptTypeFactory.getDefaultType().getScriptTypeId();
    	}
    	
		// The id may have no button when its type is hidden on this OS, and then every button is
		// left cleared.
		if(scriptTypeButtons.containsKey(scriptFormat)) {
			scriptTypeButtons.get(scriptFormat).setSelection(true);
		} else {
			//no restored option so reset everything
			resetOptionToDefault();
		}
		
    }
    private static final String OSNAME_KEY = "os.name";
	
}
