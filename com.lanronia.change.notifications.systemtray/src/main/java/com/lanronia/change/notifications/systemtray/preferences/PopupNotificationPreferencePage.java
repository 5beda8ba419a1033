package com.lanronia.change.notifications.systemtray.preferences;

import com.lanronia.change.notifications.systemtray.SystemTrayPlugin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Page used to manage the options of the system tray notifications plugin. The
 * {@link SystemTrayPlugin#getPreferenceStore()} is used to save the values entered in this page.
 */
public class PopupNotificationPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Page Id.
	 */
	public static final String PAGE_ID = "com.lanronia.change.notifications.systemtray.options"; //$NON-NLS-1$

	/**
	 * Kept as a field because validate() and the listeners read its value.
	 */
	private BooleanFieldEditor enableSystemTray;
	/**
	 * Stores all the {@link FieldEditor}s on this page, as well as their parent Composites.
	 */
	private final Map<FieldEditor, Composite> editors = new HashMap<FieldEditor, Composite>();

	/**
	 * These three form a chain: play sound enables custom sound, which enables the file chooser.
	 */
	private FileFieldEditor soundSelector;
	private BooleanFieldEditor customSound;
	private BooleanFieldEditor playSound;

	@Override
	public String getDescription() {
		return Messages.SystemTrayPreferencePage_Description;
	}

	@Override
	public void init(IWorkbench workbench) {
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(new GridLayout());

		createGeneralSection(body);

		// Must run after every editor exists, since validate() reads all four editor fields. An
		// invalid loaded state is flagged as soon as the page opens.
		validate();
		return body;
	}

	private void createGeneralSection(Composite body) {
		enableSystemTray = createBooleanOption(body, PopupNotificationPreferences.ENABLE_SYSTEM_TRAY,
				Messages.SystemTrayPreferencePage_EnableDescripton);
		createIntegerOption(createComposite(body), PopupNotificationPreferences.WAIT_TIME,
				Messages.SystemTrayPreferencePage_WaitTime);
		createBooleanOption(body, PopupNotificationPreferences.SHOW_ONLY_MINIMIZED,
				Messages.PopupNotificationPreferencePage_MinimizedToTray);

		// Empty label used as a spacer row.
		new Label(body, SWT.NONE);
		Group mainGroup = new Group(body, SWT.NONE);
		mainGroup.setText(Messages.SystemTrayPreferencePage_MainGroup);
		mainGroup.setLayout(createLayout());
		mainGroup.setLayoutData(createGridData());

		playSound = createBooleanOption(mainGroup, PopupNotificationPreferences.PLAY_SOUND,
				Messages.PopusNotificationPreferencePage_PlaySound);

		// Untitled nested Group that holds the custom-sound checkbox and the file chooser.
		Group composite = new Group(mainGroup, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		customSound = createBooleanOption(composite, PopupNotificationPreferences.CUSTOM_SOUND,
				Messages.PopusNotificationPreferencePage_CustomSound);

		// setEnabled needs the composite an editor was created in. That is why the map keeps each
		// editor's parent.
		Composite fileComposite = new Composite(composite, SWT.NONE);
		fileComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		soundSelector = createFileOption(fileComposite, PopupNotificationPreferences.SOUND_FILE,
				Messages.PopusNotificationPreferencePage_SelectSound);
		soundSelector.setFileExtensions(new String[] { "*.wav" }); //$NON-NLS-1$

		// Enablement is set from the loaded values before listeners are attached.
		enableComposite();
		addListeners();
	}

	private void addListeners() {
		// A FieldEditor holds one listener, so setting another here would replace this one.
		enableSystemTray.setPropertyChangeListener(new IPropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent event) {
				validate();
			}
		});

		customSound.setPropertyChangeListener(new IPropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent event) {
				// A BooleanFieldEditor reports its new value as a Boolean, which this cast relies
				// on.
				soundSelector.setEnabled((Boolean) event.getNewValue(), editors.get(soundSelector));
				validate();
			}
		});

		playSound.setPropertyChangeListener(new IPropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent event) {
				// Turning sound off disables both controls. The file chooser comes back only when
				// play sound and custom sound are both on.
				customSound.setEnabled((Boolean) event.getNewValue(), editors.get(customSound));
				soundSelector.setEnabled((Boolean) event.getNewValue() && customSound.getBooleanValue(),
						editors.get(soundSelector));
				validate();
			}
		});

		soundSelector.setPropertyChangeListener(new IPropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent event) {
				validate();
			}
		});
	}

	@Override
	public boolean performOk() {
		// setValid(false) in validate() keeps OK disabled while the sound file is bad. A wait time
		// that is not a number stops the store here.
		for (FieldEditor editor : editors.keySet()) {
			if (editor instanceof IntegerFieldEditor && !((IntegerFieldEditor) editor).isValid()) {
				setErrorMessage(((IntegerFieldEditor) editor).getErrorMessage());
				return false;
			}
		}
		for (FieldEditor editor : editors.keySet()) {
			editor.store();
		}
		return true;
	}

	@Override
	public void performDefaults() {
		// Enablement and validation are recomputed explicitly after defaults load rather than left
		// to the listeners.
		for (FieldEditor editor : editors.keySet()) {
			editor.loadDefault();
		}
		enableComposite();
		validate();
	}

	/**
	 * Follows play sound and custom sound.
	 */
	private void enableComposite() {
		customSound.setEnabled(playSound.getBooleanValue(), editors.get(customSound));
		soundSelector.setEnabled(playSound.getBooleanValue() && customSound.getBooleanValue(),
				editors.get(soundSelector));
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return SystemTrayPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * @return A standard grid data, used in the padding of the different sections of this preference page.
	 */
	private GridData createGridData() {
		return new GridData(GridData.FILL, GridData.FILL, true, false);
	}

	/**
	 * @return A simple layout, used in the padding of the different sections of this preference page.
	 */
	private GridLayout createLayout() {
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
		BooleanFieldEditor editor = new BooleanFieldEditor(preferenceName, label, parent);
		if (editor != null) {
			editor.setPreferenceStore(getPreferenceStore());
			editor.load();
			editors.put(editor, parent);
		}

		return editor;
	}

	/**
	 * Creates a {@link FileFieldEditor}.
	 * 
	 * @param parent
	 *            The Composite parent.
	 * @param preferenceName
	 *            Name of the preference used to store the selected file.
	 * @param label
	 *            Label placed before the file editor.
	 * @return The created {@link FileFieldEditor}.
	 */
	private FileFieldEditor createFileOption(Composite parent, String preferenceName, String label) {
		FileFieldEditor editor = new FileFieldEditor(preferenceName, label, parent);
		if (editor != null) {
			editor.setPreferenceStore(getPreferenceStore());
			editor.load();
			editors.put(editor, parent);
		}

		return editor;
	}

	/**
	 * Creates an {@link IntegerFieldEditor}.
	 * 
	 * @param parent
	 *            The parent Composite.
	 * @param preferenceName
	 *            The name of the preference inside of the preference store.
	 * @param label
	 *            The label of the editor.
	 * @return The created {@link IntegerFieldEditor}.
	 */
	private IntegerFieldEditor createIntegerOption(Composite parent, String preferenceName, String label) {
		IntegerFieldEditor editor = new IntegerFieldEditor(preferenceName, label, parent);
		if (editor != null) {
			editor.setPreferenceStore(getPreferenceStore());
			editor.load();
			editors.put(editor, parent);
		}
		return editor;
	}

	/**
	 * Accepts only a non-blank path to an existing file. The extension is not checked here; the
	 * *.wav filter applies only to the browse dialog.
	 */
	private boolean validateFile(String filePath) {
		File file = new File(filePath);
		if (filePath == null || filePath.trim().equals("")) { //$NON-NLS-1$
			return false;
		}

		if (!file.exists()) {
			return false;
		}

		return true;
	}

	private void validate() {
		// The file is checked only when the tray, sound and custom sound are all on; otherwise any
		// path is accepted.
		boolean customSoundenabled = (enableSystemTray.getBooleanValue()) && (playSound.getBooleanValue())
				&& (customSound.getBooleanValue());

		if (customSoundenabled && !validateFile(soundSelector.getStringValue())) {
			setErrorMessage(Messages.PopupNotificationPreferencePage_InvalidFile);
			setValid(false);
			return;
		}
		// Clears the message and re-enables OK.
		setErrorMessage(null);
		setValid(true);
	}
}
