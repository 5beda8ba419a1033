/*
 * Builds the system tray preference page, with one check box per tray option, and writes their
 * states back to the options manager. createContents makes a check box for the show-system-tray
 * option and one for each other option id, storing them in idToWidget by option id. The
 * show-system-tray check box enables or disables all the others, and a read-only styled text shows
 * a session-disabled notice. OK copies check box states into the options and saves them, Cancel
 * reloads options from the preference store, and the page listens for session enablement changes
 * until it is disposed.
 */
package com.lanronia.change.common.ui.systemtray.preferences;

import com.lanronia.change.common.ui.systemtray.Activator;
import com.lanronia.change.common.ui.systemtray.ISessionEnablementListener;
import com.lanronia.change.common.ui.systemtray.SystemTrayManager;
import com.lanronia.change.common.ui.systemtray.options.STOption;
import com.lanronia.change.common.ui.systemtray.options.SystemTrayOptionsManager;
import com.lanronia.change.util.StringFormatUtil;

import java.util.Hashtable;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * A class that handles the preference page controls
 *
 **/
public class SystemTrayPreferencePage extends PreferencePage
	implements IWorkbenchPreferencePage, ISessionEnablementListener
{
	private Composite body;
	/**
	 * Maps option id to its check box; performDefaults, performOk and handleShowSysTray all look
	 * up widgets through this map.
	 */
	private Hashtable<String, Button> idToWidget = new Hashtable<String, Button>();
	private Button btnShowSys;
	private StyledText sessionDisabled;

	@Override
	protected Control createContents(Composite parent)
	{
		// Create the Container
		body = new Composite(parent, SWT.NULL);
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		addPageComment(body);

		// Add the Show System Tray Button
		STOption showSysTrayOption = SystemTrayOptionsManager.getInstance().getOption("SHOW_SYS_TRAY"); //$NON-NLS-1$
		// Kept in a field so handleShowSysTray can read its selection, and created first so it
		// sits above the other options.
		btnShowSys = createButton(body, showSysTrayOption);

		// Enable or disable the other buttons along with the Show System Tray button
		btnShowSys.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleShowSysTray();
			}
		});
		
		// Add all of the other buttons
		for(String key: SystemTrayOptionsManager.getInstance().getOptionsIds())
		{
			// Skipped because the show-system-tray check box was already created above.
			if(!key.equals("SHOW_SYS_TRAY")) //$NON-NLS-1$
			{
				createButton(body, SystemTrayOptionsManager.getInstance().getOption(key));
			}
		}
		
		// Matches the body background and uses an arrow cursor so the notice reads like a label,
		// not an editable field.
		sessionDisabled = new StyledText(body, SWT.WRAP);
		sessionDisabled.setBackground(body.getBackground());
		sessionDisabled.setEditable(false);
		sessionDisabled.setWordWrap(true);
		sessionDisabled.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
		sessionDisabled.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		// Sets the initial enabled state and notice from the saved option values before the page
		// is shown.
		handleShowSysTray();
		handleSession();
	
		// Registered here and removed in dispose, so session changes refresh the notice while the
		// page exists.
		SystemTrayManager.getInstance().addSessionEnablementListener(this);
		
		return body;
	}
	
	private void handleSession()
	{
		if(sessionDisabled != null && !sessionDisabled.isDisposed())
		{
			// Reads the saved option value, not the check box, so the notice follows what
			// performOk last stored.
			if(SystemTrayOptionsManager.getInstance().getOption(
				"SHOW_SYS_TRAY").getValue() //$NON-NLS-1$
				&& !SystemTrayManager.getInstance().isEnabledForThisSession())
			{
				sessionDisabled.setText(Messages.SystemTrayPreferencePage_SessionDisabled);
				
				// Each comma-separated part is bolded at its first occurrence in the notice; for
				// "A,B", A and B each get one bold range.
				String[] boldParts = Messages.SystemTrayPreferencePage_BoldText.split(","); //$NON-NLS-1$
				for(String bold: boldParts)
				{
					StyleRange rangeOk = new StyleRange();
					rangeOk.fontStyle = SWT.BOLD;
					rangeOk.start = Messages.SystemTrayPreferencePage_SessionDisabled.indexOf(bold);
					rangeOk.length = bold.length();
					sessionDisabled.setStyleRange(rangeOk);
				}
			}
			else
			{
				sessionDisabled.setText(""); //$NON-NLS-1$
			}

			// Relayout is needed because the notice text may change from empty to several wrapped
			// lines.
			body.layout(true);
			body.forceFocus();
		}
	}
	
	private void handleShowSysTray()
	{
		if(btnShowSys != null && !btnShowSys.isDisposed())
		{
			// Other check boxes follow this selection, so clearing it greys out every other
			// option.
			Boolean enabled = btnShowSys.getSelection();
			
			for(String key: SystemTrayOptionsManager.getInstance().getOptionsIds())
			{
				if(!key.equals("SHOW_SYS_TRAY")) //$NON-NLS-1$
				{
					Button b = idToWidget.get(key);
					if(b != null && !b.isDisposed())
					{
						b.setEnabled(enabled);
					}
				}
			}
		}
	}
	
	private Button createButton(Composite parent, STOption option)
	{
		Button btn = new Button(parent, SWT.CHECK);
		btn.setText(option.getName());
		btn.setToolTipText(StringFormatUtil.beautifyText(option.getDescription()));
		btn.setSelection(option.getValue());
		idToWidget.put(option.getId(), btn);
		return btn;
	}

	/**
	 * This method will add a comment to the top of the page
	 */
	private void addPageComment(Composite parent)
	{
		Label descriptionLabel = new Label(parent, SWT.WRAP);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		descriptionLabel.setText(Messages.SystemTrayPreferencePage_PageDescription);
	}
	
	/**
	 * This will restore the preferences to their default values
	 */
	@Override
	protected void performDefaults()
	{
		// Resets only the check boxes; option values are not touched until performOk.
		for(String key: idToWidget.keySet())
		{
			Button b = idToWidget.get(key);
			if(b != null && !b.isDisposed())
			{
				Boolean val = SystemTrayOptionsManager.getInstance().getOption(key).getDefaultValue();
				b.setSelection(val);
			}
		}
		handleShowSysTray();
		handleSession();
	}

	/**
	 * This will save off the current values of the preferences to the preference store
	 * (This happens when the user pushes the OK button)
	 */
	@Override
	public boolean performOk()
	{
		// Copies each check box state into its option before the whole set is saved.
		for(String key: idToWidget.keySet())
		{
			STOption option = SystemTrayOptionsManager.getInstance().getOption(key);
			Button b = idToWidget.get(key);
			if(b != null && !b.isDisposed())
			{
				option.setValue(b.getSelection());
			}
		}
		
		SystemTrayOptionsManager.getInstance().saveOptions(Activator.getDefault().getPreferenceStore());
		
		if(body != null && !body.isDisposed())
		{
			body.forceFocus();
		}
		
		// Runs after saving so the notice reflects the newly stored show-system-tray value.
		handleSession();
		
		return super.performOk();
	}

	@Override
	public void dispose()
	{
		// Pairs with the registration in createContents.
		SystemTrayManager.getInstance().removeSessionEnablementListener(this);
		super.dispose();
	}
	
	/**
	 * This will load the preferences back to the previous saved value
	 * (This happens when the user pushes the Cancel button)
	 */
	@Override
	public boolean performCancel()
	{
		// Check box changes never reached the options, so reloading restores the last saved values
		// in the manager.
		SystemTrayOptionsManager.getInstance().loadOptions(Activator.getDefault().getPreferenceStore());
		return super.performCancel();
	}

	public void init(IWorkbench workbench)
	{
	}

	@Override
	public void sessionEnableChanged()
	{
		// Needs to execute on the UI thread
		getShell().getDisplay().syncExec(new Runnable() {
			
			@Override
			public void run()
			{
				handleSession();
			}
		});
	}
}
