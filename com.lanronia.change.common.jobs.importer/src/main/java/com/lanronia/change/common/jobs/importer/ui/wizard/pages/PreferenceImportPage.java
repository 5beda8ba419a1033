/*
 * Lets the user choose which preference types to import and then runs the import. Each
 * PreferenceType gets a check box, checked by default, plus an optional description. Whenever the
 * page is shown, types the model's version does not support are disabled and unchecked, and a
 * change of version resets every enabled box to checked. finish runs a PreferencesImporter on the
 * enabled, checked types, and requiresEclipseRestart then reports what that importer found.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.preference.PreferenceType;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.ui.CommonFontRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class PreferenceImportPage extends WizardPage implements SelectionListener {
	
	private static final Logger LOG = Logger.getLogger(PreferenceImportPage.class);
	private IWorkspaceImportModel model;
	private Label messageLabel;
	private Map<PreferenceType, Button> buttonMap;
	/**
	 * Holds only types whose trimmed description is non-empty, so lookups may return null.
	 */
	private Map<PreferenceType, Label> descriptionMap;
	private Button selectAll;
	private Button selectNone;
	/**
	 * The version for which the check boxes were last reset. It is set only in setVisible, so it
	 * stays null until the page has been shown with a known version, and finish does nothing while
	 * it is null.
	 */
	private ApplicationVersion version;
	/**
	 * Created by finish. Its restart flag is read by requiresEclipseRestart and is set even when
	 * applying the preferences fails.
	 */
	private PreferencesImporter preferenceImporter;

	public PreferenceImportPage(IWorkspaceImportModel model) {
		super("PreferenceImportPage", Messages.PreferenceImportPage_Title, null); //$NON-NLS-1$
		setMessage(Messages.PreferenceImportPage_Message);
		this.model = model;
	}

	public boolean requiresEclipseRestart() {
		if (preferenceImporter != null) {
			return preferenceImporter.isRequireRestart();
		}
		return false;
	}

	@Override
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);

		GridLayout layout = new GridLayout();
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		Composite body = new Composite(parent, SWT.WRAP);

		setControl(body);
		body.setLayout(layout);
		body.setLayoutData(data);

		// Give the user a hint about what this dialog does
		data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint = 200;
		Label label = new Label(body, SWT.WRAP);
		label.setLayoutData(data);
		label.setText(Messages.PreferenceImportPage_LimitedImportNotice);

		data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 200;
		data.widthHint = 300;
		// Scrolls vertically only: the 200 pixel height hint limits the visible area, and the
		// minimum size set at the end makes the bar appear once the list is taller.
		ScrolledComposite scroll = new ScrolledComposite(body, SWT.V_SCROLL | SWT.BORDER);
		scroll.setLayout(new GridLayout());
		scroll.setLayoutData(data);
		
		Composite checkComp = new Composite(scroll, SWT.NONE);
		checkComp.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		checkComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		checkComp.setLayout(new GridLayout());
		scroll.setContent(checkComp);

		buttonMap = new HashMap<PreferenceType, Button>();
		descriptionMap = new HashMap<PreferenceType, Label>();

		for (PreferenceType p : PreferenceType.values()) {
			Button b = new Button(checkComp, SWT.CHECK);
			b.setBackground(checkComp.getBackground());
			b.setText(p.getName());
			b.setSelection(true);
			b.setFont(CommonFontRegistry.getBoldFont(b.getFont()));
			
			buttonMap.put(p, b);

			String description = p.getDescription().trim();
			if (description.length() > 0) {
				GridData descData = new GridData(SWT.FILL, SWT.FILL, true, false);
				descData.widthHint = 300;
				descData.horizontalIndent = 15;
				Label desc = new Label(checkComp, SWT.WRAP);
				desc.setBackground(checkComp.getBackground());
				desc.setText(description);
				desc.setLayoutData(descData);
				
				descriptionMap.put(p, desc);
			}
		}

		data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		Composite selectComp = new Composite(body, SWT.NONE);
		selectComp.setLayout(layout);
		selectComp.setLayoutData(data);

		selectAll = new Button(selectComp, SWT.PUSH);
		selectAll.setText(com.lanronia.change.common.jobs.importer.ui.wizard.pages.Messages.JobsTree_SelectAll);
		selectAll.addSelectionListener(this);

		selectNone = new Button(selectComp, SWT.PUSH);
		selectNone.setText(com.lanronia.change.common.jobs.importer.ui.wizard.pages.Messages.JobsTree_DeselectAll);
		selectNone.addSelectionListener(this);

		new Label(body, SWT.NONE);

		data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint = 200;
		messageLabel = new Label(body, SWT.WRAP);
		messageLabel.setLayoutData(data);
		messageLabel.setText(""); //$NON-NLS-1$

		// Has no effect while the model or its version is null; setVisible repeats it each time
		// the page is shown.
		updatePreferenceTypes();
		
		scroll.setExpandHorizontal(true);
		scroll.setExpandVertical(true);
		// With both expand flags set, the content stretches to fill the scroll area and scrolls
		// only when it is taller than that area.
		scroll.setMinSize(300, checkComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
	}

	private void updatePreferenceTypes() {

		if ((model == null) || (model.getCMVersion() == null)) {
			return;
		}

		for (PreferenceType p : PreferenceType.values()) {
			Button button = buttonMap.get(p);
			Label desc = descriptionMap.get(p);
			if ((button != null) && (!button.isDisposed())) {
				boolean supported = p.supportedByVersion(model.getCMVersion());
				button.setEnabled(supported);
				if (desc != null) {
					desc.setEnabled(supported);
				}
				// Supported types are only re-enabled, not re-checked, so their check state stays
				// as the user or selectAll left it.
				if (!supported) {
					button.setSelection(false);
				}
			}
		}
	}

	private boolean isIncludedForImport(PreferenceType type) {
		Button button = buttonMap.get(type);
		if ((button != null) && (!button.isDisposed())) {
			if ((button.isEnabled()) && (button.getSelection())) {
				return true;
			}
		}
		return false;
	}

	public void finish() {
		if (version == null) {
			return;
		}

		List<PreferenceType> includedTypes = new ArrayList<PreferenceType>();

		for (PreferenceType type : PreferenceType.values()) {
			if (isIncludedForImport(type)) {
				includedTypes.add(type);
			}
		}

		preferenceImporter = new PreferencesImporter(includedTypes, model);

		try {
			if (getContainer() != null) {
				// fork true runs the importer outside the UI thread, and cancelable true lets the
				// user stop it; a cancel's InterruptedException and the importer's
				// InvocationTargetException both land in the catch below.
				getContainer().run(true, true, preferenceImporter);
			} else {
				// Without a container, the import runs directly in the calling thread with no
				// progress reporting.
				preferenceImporter.run(new NullProgressMonitor());
			}
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
			// The container wraps failures of the runnable in InvocationTargetException, so the
			// dialog shows the underlying cause; String.valueOf gives its class name and message.
			Throwable cause = (e instanceof InvocationTargetException) ? e.getCause() : e;
			MessageDialog.openError(getShell(), Messages.PreferenceImportPage_Title, String.valueOf(cause));
		}
	}

	private void updateJobMessage() {
		if ((model == null) || 
				(messageLabel == null)||
				(messageLabel.isDisposed())) {
			return;
		}
		
		// The note is shown for every version other than CM_4_0_X, including when the model has no
		// version yet.
		if (model.getCMVersion() != ApplicationVersion.CM_4_0_X) {
			messageLabel.setText(Messages.PreferenceImportPage_NotePrefDSDir);
		} else {
			messageLabel.setText(""); //$NON-NLS-1$
		}
		
		messageLabel.getParent().layout();
	}
	
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			updatePreferenceTypes();
			if (model != null) {
				if (version != model.getCMVersion()) {
					// Only a change from the last recorded version, such as going back and picking
					// another workspace, re-checks all enabled boxes; reshowing the page with the
					// same version keeps the user's choices.
					selectAll(true);
					version = model.getCMVersion();
				}
			}
			updateJobMessage();
		}

		super.setVisible(visible);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	private void selectAll(boolean check) {
		if (buttonMap == null) {
			return;
		}
		for (Button b : buttonMap.values()) {
			if ((b != null) && (!b.isDisposed()) && (b.getEnabled())) {
				b.setSelection(check);
			}
		}
	}

	public void widgetSelected(SelectionEvent e) {
		// The Select All button checks every enabled box; any other source, here the Deselect All
		// button, clears them.
		selectAll(selectAll == e.getSource());
	}
}
