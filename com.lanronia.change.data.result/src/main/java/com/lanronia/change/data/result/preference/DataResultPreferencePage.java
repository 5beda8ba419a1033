/*
 * Builds a workbench preference page with two groups of settings: where comparison results are
 * cached, and a refresh interval in seconds. The cache group has a "use default location" checkbox
 * and, beside it, a label, a text field and a browse button for a custom directory. createContents
 * builds the widgets and then loads values. The two validators share the page's error message and
 * valid flag, and whichever runs last overwrites both. performOk saves only when both checks pass;
 * the cache settings go to the plug-in's preference store and the interval goes through SyncUtils.
 */
package com.lanronia.change.data.result.preference;

import com.lanronia.change.data.result.Activator;
import com.lanronia.change.data.result.util.ComparisonResultCacheUtil;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class DataResultPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {


	private Text location;
	private Button defaultLocation;
	private Label customLocation;
	private Button selectDirectoryButton;
	/**
	 * Value in seconds, as the label beside it shows; it is loaded from and saved through
	 * SyncUtils rather than the preference store.
	 */
	private Spinner refreshInterval;

	public DataResultPreferencePage() {
		super();
	}
	
    @Override
    protected Control createContents(Composite parent) {
		
    	// A zero margin keeps the inner groups flush with the page edges.
    	GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);
		
		Group cacheGroup = new Group(body, SWT.NONE);
		cacheGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		cacheGroup.setText(Messages.DataResultPreferencePage_0);
		cacheGroup.setLayout(new GridLayout(1, false));
		
		
		
		Label lbl = new Label(cacheGroup, SWT.WRAP);
		lbl.setText(Messages.DataResultPreferencePage_1);
		
		defaultLocation = new Button(cacheGroup, SWT.CHECK);
		defaultLocation.setText(Messages.DataResultPreferencePage_2);
		
		 // Both selection callbacks do the same thing: they enable or disable the custom-location
		 // controls and then recheck the location, because unchecking the default makes the typed
		 // path matter.
		 defaultLocation.addSelectionListener(new SelectionListener() {
			
	            @Override
	            public void widgetDefaultSelected(SelectionEvent arg0) {
	            	changeMade();
	            	validate();
	            }
				
	            @Override
	            public void widgetSelected(SelectionEvent arg0) {
	            	changeMade();
	            	validate();
	            }
			});
        
        Composite cacheLocationComp = new Composite(cacheGroup, SWT.NONE);
        cacheLocationComp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        
        // Three columns hold the label, the stretching text field and the browse button on one
        // row.
        cacheLocationComp.setLayout(new GridLayout(3, false));
        
          
        customLocation= new Label(cacheLocationComp, SWT.WRAP);
        customLocation.setText(Messages.DataResultPreferencePage_3);
        
        location = new Text(cacheLocationComp, SWT.BORDER | SWT.SINGLE);
        location.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        // Rechecks on every keystroke, so the error appears or clears while the user types a path.
        location.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent arg0) {
                validate();
            }
        });
        
        selectDirectoryButton = new Button(cacheLocationComp, SWT.NONE);
        selectDirectoryButton.setText(Messages.DataResultPreferencePage_4);
        selectDirectoryButton.addSelectionListener( new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent arg0) {
                DirectoryDialog fd = new DirectoryDialog(PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow().getShell(), SWT.OPEN);
                fd.setText(Messages.DataResultPreferencePage_5);
                // open returns null when the dialog is cancelled, so the current text is kept;
                // validate still runs either way.
                String path = fd.open();
                if (path != null) location.setText(path);
                validate();
            }
        });
        
		
		
		Group refreshGroup = new Group(body, SWT.NONE);
		refreshGroup.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false));
		refreshGroup.setText(Messages.DataResultPreferencePage_Refresh);
		refreshGroup.setLayout(new GridLayout(3, false));

		Label lblRefresh = new Label(refreshGroup, SWT.NONE);
		lblRefresh.setText(Messages.DataResultPreferencePage_RefreshText);

		refreshInterval = new Spinner(refreshGroup, SWT.BORDER);
		refreshInterval.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false));
		refreshInterval.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateRefreshInterval();
			}
		});

		Label lblSecs = new Label(refreshGroup, SWT.NONE);
		lblSecs.setText(Messages.DataResultPreferencePage_Seconds);
	
    	// This must come after all the widgets exist, since it sets their values and calls
    	// changeMade and validate on them.
    	initializeValues();
		return body;
    }
	

	
	/**
	 * A path counts only when the default checkbox is unchecked; with the default checked, any
	 * text passes. Example: unchecked with an empty field gives an error and an invalid page.
	 */
	private void validate() {
	    if(!defaultLocation.getSelection() && !validateDirectory(location.getText())) {
	        this.setErrorMessage(Messages.DataResultPreferencePage_6);
	        setValid(false);
	    } else {
	        this.setErrorMessage(null);
	        setValid(true);
	    }
	}

	/**
	 * Zero or any negative value is rejected; a positive interval clears the error, including one
	 * set earlier by validate.
	 */
	private void validateRefreshInterval() {
		if (refreshInterval.getSelection() <= 0) {
			setErrorMessage(Messages.DataResultPreferencePage_Error);
			setValid(false);
		} else {
			setErrorMessage(null);
			setValid(true);
		}
	}


	/**
	 * Blank or whitespace-only input fails; otherwise the path must exist and be a directory, so a
	 * path to an ordinary file also fails.
	 */
	private boolean validateDirectory(String directory) {
	    File file = new File(directory);
		if(directory == null || directory.trim().equals("")) {
		    return false;
		}
		if(file.exists() && file.isDirectory()) {
		    return true;
		}
        return false;
    }

    /**
     * The custom-location controls are usable only while the default is unchecked; their text is
     * kept while they are disabled.
     */
    private void changeMade() {
		customLocation.setEnabled(!defaultLocation.getSelection());
		location.setEnabled(!defaultLocation.getSelection());
		selectDirectoryButton.setEnabled(!defaultLocation.getSelection());
	}
	
	
	private void initializeValues() {
        IPreferenceStore store = getPreferenceStore();
		// These key strings must match the ones written in storeValues, or saved settings will not
		// load back.
		defaultLocation.setSelection(store.getBoolean("comparison.cache.default.location"));        
		location.setText(store.getString("comparison.cache.location"));
		refreshInterval.setSelection(SyncUtils.getSyncRefreshInterval());
		changeMade();
		validate();
    }

	/**
	 * The custom path is saved even when the default is selected, so it survives switching the
	 * default on and back off.
	 */
	private void storeValues() {
        IPreferenceStore store = getPreferenceStore();
		store.setValue("comparison.cache.location", location.getText());
		store.setValue("comparison.cache.default.location", defaultLocation.getSelection());
		SyncUtils.setSyncRefreshInterval(refreshInterval.getSelection());
		
	}
	
	@Override
    public boolean performOk() {
	    // The location is checked first and the method returns at once on failure. A later
	    // interval check would otherwise reset the valid flag to true and let a bad path be saved.
	    validate();
	    if(!isValid()) {
	        return false;
	    }
	    validateRefreshInterval();
	    if(!isValid()) {
	        return false;
	    }
        storeValues();
        return true;
    }
	
	@Override
	protected void performDefaults() {
		// Only the widgets are reset here; nothing reaches the store until performOk runs.
		super.performDefaults();
		location.setText(ComparisonResultCacheUtil.getDefaultCacheDirectory());
		defaultLocation.setSelection(true);
		refreshInterval.setSelection(SyncUtils.getDefaultSyncRefreshInterval());
		// With the default now checked, this disables the custom-location controls.
		changeMade();
	}

	public void init(IWorkbench workbench) {
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
}
