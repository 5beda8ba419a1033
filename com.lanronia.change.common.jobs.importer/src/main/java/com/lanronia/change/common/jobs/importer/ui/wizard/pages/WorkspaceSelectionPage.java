/*
 * First wizard page: the user picks the source application version with one of four radio buttons,
 * then enters a workspace directory, or a zip file for the zip choice, by typing or through a
 * browse dialog. Selecting a radio resets the field to that choice's default location. Each text
 * change fires modifyText, which revalidates the page, sets completion and the error message, and
 * pushes the chosen version and location into the shared import model. Validation needs an
 * existing directory, or an existing file with a zip extension, except that the 4.0 choice needs
 * no location. For the newer-than-5.0 choice the version is read from the selected workspace's
 * version file.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Selection of Change Management and workspace folder
 * 
 */
public class WorkspaceSelectionPage extends WizardPage implements SelectionListener, ModifyListener {

	/**
	 * Compared ignoring case with the path extension when validating and after the file dialog.
	 */
	private static final String ZIP = "zip"; //$NON-NLS-1$
	/**
	 * Used both for the ".zip" suffix check and to join version tokens into a name such as
	 * "5.6.x".
	 */
	private static final String DOT = "."; //$NON-NLS-1$

	private IWorkspaceImportModel model;

	/**
	 * The radios share one parent composite, so SWT keeps only one of them selected at a time; all
	 * four report to widgetSelected.
	 */
	private Button cm40Radio;
	private Button cm50Radio;
	private Button cmNewerThan50Radio;
	private Button importFromZipRadio;
	private Label workspaceLabel;
	private Text workspaceField;

	private Button browseButton;

	/**
	 * Constructor
	 * 
	 * @param model
	 */
	public WorkspaceSelectionPage(IWorkspaceImportModel model) {
		super("workspaceselection", Messages.WorkspaceSelectionPage_WorkspaceSelectionTitle,
				null);
		setMessage(Messages.WorkspaceSelectionPage_WorkspaceSelectionMessage);

		this.model = model;
	}

	/**
	 * Next is enabled whenever the location validates, without also checking that a next page
	 * exists.
	 */
	@Override
	public boolean canFlipToNextPage() {
		return isValidSelectedDirectory();
	}

	@Override
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);

		GridLayout layout = new GridLayout(2, false);
		GridData data = new GridData(GridData.FILL, GridData.CENTER, true, true);
		Composite body = new Composite(parent, SWT.WRAP);
		setControl(body);
		body.setLayout(layout);
		body.setLayoutData(data);

		Label label = new Label(body, SWT.NONE);
		label.setText(Messages.WorkspaceSelectionPage_ChooseVersion);
		label.setLayoutData(createGridData(2));

		cm40Radio = new Button(body, SWT.RADIO);
		cm40Radio.setText(ApplicationVersion.CM_4_0_X.getName());
		cm40Radio.setLayoutData(createGridData(2));
		cm40Radio.addSelectionListener(this);

		cm50Radio = new Button(body, SWT.RADIO);
		cm50Radio.setText(ApplicationVersion.CM_5_0_X.getName());
		cm50Radio.setLayoutData(createGridData(2));
		cm50Radio.addSelectionListener(this);

		cmNewerThan50Radio = new Button(body, SWT.RADIO);
		cmNewerThan50Radio.setText(Messages.WorkspaceSelectionPage_NewerVersion);
		cmNewerThan50Radio.setLayoutData(createGridData(2));
		cmNewerThan50Radio.addSelectionListener(this);
		// Newer-than-5.0 is preselected; it has no default location, so the field starts empty and
		// the page starts incomplete.
		cmNewerThan50Radio.setSelection(true);

		importFromZipRadio = new Button(body, SWT.RADIO);
		importFromZipRadio.setText(Messages.WorkspaceSelectionPage_ZipFile);
		importFromZipRadio.setLayoutData(createGridData(2));
		importFromZipRadio.addSelectionListener(this);

		// On linux the 4.0 choice is disabled and relabelled with the not-found message bound to
		// its name.
		if (Platform.getOS().equals("linux")) {
			cm40Radio.setEnabled(false);
			cm40Radio.setText(
					Messages.bind(Messages.WorkspaceSelectionPage_VersionNotFound, cm40Radio.getText()));
		}

		label = new Label(body, SWT.NONE);
		label.setLayoutData(createGridData(2));

		workspaceLabel = new Label(body, SWT.NONE);
		workspaceLabel.setLayoutData(createGridData(2));
		workspaceLabel.setText(Messages.WorkspaceSelectionPage_SpecifyWSLocation);
		data = createGridData(1);

		workspaceField = new Text(body, SWT.BORDER | SWT.SINGLE);
		workspaceField.setLayoutData(data);

		browseButton = new Button(body, SWT.PUSH);
		browseButton.setText(Messages.WorkspaceSelectionPage_Browse);
		browseButton.addSelectionListener(this);

		// The modify listener is added only after the default text is set, so that setText does
		// not reach modifyText, and completion is computed here instead.
		updateWorkspaceControls();
		updatePageComplete();
		workspaceField.addModifyListener(this);
	}

	/**
	 * 4.0 and 5.0 use their version's default directory, and newer-than-5.0 and zip have none,
	 * which leaves the field empty. The last branch is reached only when no radio is selected and
	 * falls back to the 5.6 default.
	 */
	private File getDefaultLocation() {
		if (isImportFrom40Selected()) {
			return ApplicationVersion.CM_4_0_X.getDefaultWorkspaceDirectory();
		} else if (cm50Radio != null && !cm50Radio.isDisposed() && cm50Radio.getSelection()) {
			return ApplicationVersion.CM_5_0_X.getDefaultWorkspaceDirectory();
		} else if (cmNewerThan50Radio != null && !cmNewerThan50Radio.isDisposed() && cmNewerThan50Radio.getSelection()) {
			return null;
		} else if (isImportFromZipRadioSelected()) {
			return null;
		} else {
			return ApplicationVersion.CM_5_6_X.getDefaultWorkspaceDirectory();
		}
	}

	/**
	 * Enable Browse and set default workspace location
	 */
	private void updateWorkspaceControls() {
		if ((workspaceField == null) || workspaceField.isDisposed()) {
			return;
		}
		// Only the 4.0 choice hides the label, field and browse button. The text is still reset
		// below, so with 4.0 the model receives the 4.0 default directory whether or not it
		// exists.
		boolean enabled = !cm40Radio.getSelection();

		String locationText = importFromZipRadio.getSelection() ? Messages.WorkspaceSelectionPage_SpecifyZipLocation : Messages.WorkspaceSelectionPage_SpecifyWSLocation;
		workspaceLabel.setText(locationText);

		workspaceLabel.setVisible(enabled);
		workspaceField.setVisible(enabled);
		browseButton.setVisible(enabled);

		// Setting the text fires modifyText, which revalidates and updates the model for the new
		// choice.
		File location = getDefaultLocation();
		String text = ((location == null) ? "" : location.getAbsolutePath());
		workspaceField.setText(text);
	}

	/**
	 * Open directory dialog to choose workspace location
	 */
	private void chooseWorkspaceDirectory() {
		if (browseButton.isDisposed()) {
			return;
		}

		String selected = null;
		// The zip file dialog is filtered to *.zip; a chosen name not ending in ".zip" (case
		// ignored) gets it appended, e.g. "backup" becomes "backup.zip", and validation then
		// requires that file to exist.
		if (isImportFromZipRadioSelected()) {
			String[] filterExtensions = { "*." + ZIP }; //$NON-NLS-1$
			FileDialog fileDialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.OPEN);
			fileDialog.setText("");
			fileDialog.setFilterExtensions(filterExtensions);
			selected = fileDialog.open();
			if (selected != null) {
				if (!selected.toLowerCase().endsWith(DOT + ZIP)) {
					selected = selected + DOT + ZIP;
				}
			}
		} else {
			DirectoryDialog dialog = new DirectoryDialog(Display.getDefault().getActiveShell());
			dialog.setMessage(Messages.WorkspaceSelectionPage_BrowseMessage);

			// The directory dialog starts at the field's path only when that path is already an
			// existing directory.
			if (isValidSelectedDirectory()) {
				String defaultPath = workspaceField.getText();
				dialog.setFilterPath(defaultPath);
			}

			selected = dialog.open();
		}

		// Cancelling returns null and leaves the field as it was; a chosen path is written to the
		// field and revalidated through modifyText.
		if (selected != null) {
			workspaceField.setText(selected);
		}
	}

	/**
	 * Get selected workspace directory
	 * 
	 * @return workspace directory
	 */
	public File getSelectedDirectory() {
		String defaultPath = workspaceField.getText();
		// The raw text becomes a File without any check that it exists; empty text gives null.
		if ((defaultPath != null) && (defaultPath.length() > 0)) {
			File dir = new File(defaultPath);

			return dir;
		}

		return null;
	}

	/**
	 * Determine whether path selected in the workspace text field is valid or not
	 * @return
	 */
	public boolean isValidSelectedDirectory() {
		// The 4.0 choice is valid with any field content, even empty.
		if (isImportFrom40Selected()) {
			return true;
		}
		
		String text;
		if (workspaceField == null || (text = workspaceField.getText()) == null || text.length() <= 0) {
			return false;
		}

		// The text is parsed with the running OS's path conventions before the extension or
		// directory is checked.
		IPath path = Path.fromOSString(text);
		
		if (isImportFromZipRadioSelected()) {
			// A zip source needs the extension "zip" in any case and the file must exist. Other
			// choices need an existing directory.
			return ZIP.equalsIgnoreCase(path.getFileExtension()) && path.toFile().exists();
		} else {
			return path.toFile().isDirectory();
		}		
	}

	/**
	 * Determine whether user selected to import from CM 4.x or not
	 * 
	 * @return
	 */
	private boolean isImportFrom40Selected() {
		if ((cm40Radio != null) && !cm40Radio.isDisposed() && cm40Radio.getSelection()) {
			return true;
		}
		return false;
	}

	private boolean isImportFromZipRadioSelected() {
		if ((importFromZipRadio != null) && !importFromZipRadio.isDisposed() && importFromZipRadio.getSelection()) {
			return true;
		}
		return false;
	}
	
	private GridData createGridData(int span) {
		GridData data = new GridData(GridData.FILL, GridData.CENTER, true, false);
		data.horizontalSpan = span;
		return data;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// For a radio, only an event whose button is now selected resets the field, since SWT also
		// sends a selection event to the radio being deselected.
		if (browseButton == e.getSource()) {
			chooseWorkspaceDirectory();
		}

		else if (((Button) e.getSource()).getSelection()) {
			updateWorkspaceControls();
		}

	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		//do nothing
	}

	@Override
	public void modifyText(ModifyEvent e) {
		updatePageComplete();
	}

	/**
	 * Return selected CM version
	 * 
	 * @return cm version
	 */
	public ApplicationVersion getSelectedCMVersion() {
		// Newer-than-5.0 takes the version from the workspace on disk; with no radio selected the
		// most recent version is used.
		if (isImportFrom40Selected()) {
			return ApplicationVersion.CM_4_0_X;
		} else if (cm50Radio != null && !cm50Radio.isDisposed() && cm50Radio.getSelection()) {
			return ApplicationVersion.CM_5_0_X;
		} else if (cmNewerThan50Radio != null && !cmNewerThan50Radio.isDisposed() && cmNewerThan50Radio.getSelection()) {
			return getAppVersionFromSelectedDirectory();
		}

		return ApplicationVersion.getMostRecentVersion();
	}

	/**
	 * 
	 * Return application version from the selected workspace directory
	 * 
	 * @return application version
	 */
	private ApplicationVersion getAppVersionFromSelectedDirectory() {
		// An empty field or a malformed URL also yields the most recent version.
		File dir = getSelectedDirectory();
		if (dir != null) {
			try {
				return getAppVersionFromSpecificLocation(dir.toURL());
			} catch (MalformedURLException e) {
				return ApplicationVersion.getMostRecentVersion();
			}
		}
		return ApplicationVersion.getMostRecentVersion();
	}

	/**
	 * Get application version from workspace version file
	 * 
	 * @param locationURL
	 * @return
	 */
	private ApplicationVersion getAppVersionFromSpecificLocation(URL locationURL) {
		// Reads the workspace's "version" value through CommonUtils; a null result falls through
		// to the most recent version.
		String versionToBeUsed = CommonUtils.readWorkspaceVersion(locationURL, "version");

		if (versionToBeUsed != null) {
			StringTokenizer versionToBeUsedTokenizer = new StringTokenizer(versionToBeUsed, ".");

			// Only the first two dot-separated tokens are kept, e.g. "5.6.2" becomes "5.6.x". That
			// name is compared ignoring case with each ApplicationVersion's version name, and
			// fewer than two tokens or no match gives the most recent version.
			if (versionToBeUsedTokenizer.countTokens() >= 2) {

				String majorVersion = versionToBeUsedTokenizer.nextToken();
				String minorVersion = versionToBeUsedTokenizer.nextToken();

				String versionName = majorVersion + DOT + minorVersion + DOT
						+ "x";

				for (ApplicationVersion appVersion : ApplicationVersion.values()) {
					if (versionName.equalsIgnoreCase(appVersion.getVersionName())) {
						return appVersion;
					}
				}
			}
		}
		return ApplicationVersion.getMostRecentVersion();
	}

	/**
	 * Update page state and update CM version in the import model
	 */
	public void updatePageComplete() {
		boolean valid = isValidSelectedDirectory();
		setPageComplete(valid);
		if (valid) {
			// A valid location clears any error, but an invalid one sets the generic message only
			// when no error is showing, so an existing error text is kept.
			setErrorMessage(null);
		} else if (getErrorMessage() == null) {
			setErrorMessage(Messages.WorkspaceSelectionPage_LocationNotValid);
		}
		// The model is updated on every call; an invalid location is passed as null, while the
		// version is still computed from the radios.
		if (model != null) {
			File dir = (isValidSelectedDirectory() ? getSelectedDirectory() : null);
			ApplicationVersion version = getSelectedCMVersion();
			model.setWorkspace(version, dir);
		}

	}

	/**
	 * Get workspace import model
	 * 
	 * @return
	 */
	public IWorkspaceImportModel getModel() {
		return this.model;
	}

}
