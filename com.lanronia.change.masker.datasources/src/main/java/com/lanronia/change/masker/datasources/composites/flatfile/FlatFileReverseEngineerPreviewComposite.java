/*
 * Builds the page for picking a flat file: path field with browse button, encoding combo,
 * fixed-width or delimited radio pair, and a read-only preview box. The FlatFilePreviewer comes
 * from the owning wizard or edit dialog and its property map is the shared state: showPreview
 * writes DATAFILE and DATAFILEFORMAT into it, initComposite reads widget values from it, and
 * updateDataSource writes them back. A change to the path or encoding reruns showPreview, which
 * either previews an existing file or, for a path that does not exist, flags that an empty file
 * should be created and seeds terminator defaults. createComposite must run before addListeners,
 * initComposite or showPreview, since they use the widgets it creates.
 */
package com.lanronia.change.masker.datasources.composites.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.composites.common.FilePathText;
import com.lanronia.change.masker.datasources.dialogs.FlatFileDataSourceEditDialog;
import com.lanronia.change.masker.datasources.helper.WidgetInitializationHelper;
import com.lanronia.change.masker.datasources.model.FlatFilePreviewer;
import com.lanronia.change.masker.datasources.utils.StringUtil;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerPreviewPage;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;

import java.io.File;
import java.io.IOException;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class FlatFileReverseEngineerPreviewComposite extends AbstractDataSourceComposite {

	private FilePathText txtFilePath = null;
	private Button btnBrowse;
	private Combo cmbEncoding;

	// This array of buttons will have 2 rows:
	// [0] DATASOURCE-FIXEDWIDTH
	// [1] DATASOURCE-DELIMITED
	//
	private Button[] rdbDataSource;
	private Text txtUnstructuredPreview;

	// For Empty file
	private boolean createEmptyFile = false;

	/**
	 * Set only when the modifier is a wizard page; in dialog mode it stays null and every page
	 * message or completion call below is skipped.
	 */
	private FlatFileReverseEngineerPreviewPage wizPage = null;
	private FlatFilePreviewer ffPreviewer = null;

	public FlatFileReverseEngineerPreviewComposite(IDataSourceModifier mod) {
		super(mod);

		if (mod instanceof WizardPage) {
			// A modifier that is a WizardPage must be this preview page inside a
			// FlatFileReverseEngineerWizard, or these casts throw; the modifier must be that page
			// or the edit dialog, because ffPreviewer is used later without a null check.
			wizPage = (FlatFileReverseEngineerPreviewPage) mod;
			ffPreviewer = ((FlatFileReverseEngineerWizard) wizPage.getWizard()).getFfPreviewer();
		} else if (mod instanceof FlatFileDataSourceEditDialog) {
			ffPreviewer = ((FlatFileDataSourceEditDialog) mod).getFFPreviewer();
		}
	}

	public Composite createComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl;
		GridData gd;

		gl = new GridLayout();
		// Three columns per row: label, field, browse button; the encoding row uses label plus a
		// combo spanning two columns.
		gl.numColumns = 3;
		composite.setLayout(gl);

		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gd);

		Label lblFilePath = new Label(composite, SWT.LEFT);
		lblFilePath.setText(Messages.group_text_filepath);

		txtFilePath = new FilePathText(composite);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		txtFilePath.getTextWidget().setLayoutData(gd);
		txtFilePath.getTextWidget().setFocus();

		btnBrowse = new Button(composite, SWT.PUSH);
		btnBrowse.setText(Messages.label_dots);

		// Row 2
		Label lblEncoding = new Label(composite, SWT.LEFT);
		lblEncoding.setText(Messages.lbl_text_encoding);

		// Read-only, so its text can only be one of the items loaded by initComposite.
		cmbEncoding = new Combo(composite, SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.widthHint = 150;
		cmbEncoding.setLayoutData(gd);

		// Group File Format
		Group grpFileFormat = new Group(composite, SWT.NONE);
		grpFileFormat.setText(Messages.group_text_fileformat);
		gl = new GridLayout();
		gl.numColumns = 1;
		grpFileFormat.setLayout(gl);
		gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		grpFileFormat.setLayoutData(gd);

		rdbDataSource = new Button[2];
		rdbDataSource[0] = new Button(grpFileFormat, SWT.RADIO);
		rdbDataSource[0].setText(Messages.lbl_radio_fixedwidth);
		rdbDataSource[1] = new Button(grpFileFormat, SWT.RADIO);
		rdbDataSource[1].setText(Messages.lbl_radio_delimited);

		// The unstructured preview section
		Group grpUnstructredPreview = new Group(composite, SWT.NONE);
		grpUnstructredPreview.setText(Messages.group_text_filepreview_unstructured);
		gl = new GridLayout();
		gl.numColumns = 1;
		grpUnstructredPreview.setLayout(gl);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 3;
		grpUnstructredPreview.setLayoutData(gd);

		txtUnstructuredPreview = new Text(grpUnstructredPreview, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		// The font is a native resource owned here; the dispose listener frees it together with
		// the preview text.
		final Font previewFont = new Font(Display.getCurrent(), "Courier New", 9, SWT.NORMAL);
		txtUnstructuredPreview.setFont(previewFont);
		txtUnstructuredPreview.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				previewFont.dispose();
			}
		});
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		txtUnstructuredPreview.setLayoutData(gd);
		txtUnstructuredPreview.setEditable(false);

		return composite;
	}

	@Override
	public void addListeners() {
		// This object handles both kinds of event and tells sources apart by widget; the radio
		// buttons get no listener, so switching format does not rerun the preview.
		txtFilePath.addModifyListener(this);
		btnBrowse.addSelectionListener(this);
		cmbEncoding.addModifyListener(this);
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// The path check relies on FilePathText.equals matching its inner Text, while the combo is
		// compared by identity.
		if (txtFilePath.equals(e.widget) || e.widget == cmbEncoding) {
			showPreview();
		}
	}

	private boolean isNewEmptyFile(File file) {
		// True only when nothing exists at the path; an existing file or directory returns false
		// and goes to the preview branch.
		if (!file.isDirectory() && !file.exists()) {
			return true;
		}

		return false;
	}

	public void showPreview() {
		// A blank path returns early, leaving the previous preview and messages untouched.
		String filePath = txtFilePath.getText().trim();
		if (filePath.length() == 0) {
			return;
		}

		File flatFilePath = new File(txtFilePath.getText());
		// DATAFILE gets the absolute form of the text as typed, not the trimmed copy checked
		// above.
		ffPreviewer.setProperty("DATAFILE", flatFilePath.getAbsolutePath());
		ffPreviewer.setProperty("DATAFILEFORMAT", cmbEncoding.getText());

		if (isNewEmptyFile(flatFilePath)) {
			createEmptyFlatFile();
			EMap<String, String> props = ffPreviewer.getProperties();

			if (!props.containsKey("ROWTERMINATOR")) {
				// Defaults are added only when the key is absent, so a row terminator already set
				// is kept; the system line separator is stored in StringUtil's display form.
				props.put("ROWTERMINATOR", StringUtil.getDisplayDelimiter(System.getProperty("line.separator")));
			}

			// Delimited mode adds a comma column terminator if none is set; fixed width removes
			// any column terminator.
			if (isSelectionDelimited()) {
				if (!props.containsKey("COLTERMINATOR")) {
					props.put("COLTERMINATOR", ",");
				}
			} else {
				// For fixed width
				props.remove("COLTERMINATOR");
			}
		} else {
			// Clears any earlier empty-file warning or error before previewing an existing file.
			setWizardMessage(null, WizardPage.WARNING);
			setWizardErrorMessage(null);

			createEmptyFile = false;
			String preview = null;
			try {
				// On an IOException, preview stays null, so the error message set here remains and
				// the success block below is skipped.
				preview = ffPreviewer.unstructuredPreview(10);
			} catch (IOException ioe) {
				this.setWizardErrorMessage("Invalid file path. " + ioe.getMessage());
				txtUnstructuredPreview.setText("");
			}

			if (preview != null) {
				txtUnstructuredPreview.setText(preview);
				setWizardMessage(null, WizardPage.WARNING);
				setWizardErrorMessage(null);
			}

			if (wizPage != null) {
				// In wizard mode the page can finish only when no error message is set.
				wizPage.setPageComplete(wizPage.getErrorMessage() == null);
			}
		}
	}

	private void createEmptyFlatFile() {
		// A missing file is accepted: the page is marked complete and canCreateEmptyFile returns
		// true until a later preview finds an existing file.
		setWizardMessage("Creates an empty file", WizardPage.WARNING);
		createEmptyFile = true;

		if (wizPage != null) {
			wizPage.setPageComplete(true);
		}

		txtUnstructuredPreview.setText("");
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == btnBrowse) {
			// Passes null for the two remaining arguments; a path chosen in the dialog changes the
			// field, which fires modifyText and so showPreview.
			WidgetInitializationHelper.openFileDialog(txtFilePath, null, null);
		}

		super.widgetSelected(e);
	}

	private void setWizardMessage(String msg, int type) {
		if (wizPage != null) {
			wizPage.setMessage(msg, type);
		}
	}

	private void setWizardErrorMessage(String msg) {
		if (wizPage != null) {
			wizPage.setErrorMessage(msg);
		}
	}

	public String getFilePath() {
		return txtFilePath.getText().trim();
	}

	public String getEncoding() {
		// Needs a selected item: with none, the index is -1 and getItem rejects it.
		return cmbEncoding.getItem(cmbEncoding.getSelectionIndex());
	}

	@Override
	public void initComposite(IDataSource ds) {
		EMap<String, String> props = ffPreviewer.getProperties();

		// The three widgets are loaded from the previewer's map under the FlatFileTransformer
		// group, then the preview is refreshed for the loaded path.
		WidgetInitializationHelper.initCombo(cmbEncoding, ffPreviewer.getProperties(), "FlatFileTransformer", "DATAFILEFORMAT");
		WidgetInitializationHelper.initText(txtFilePath.getTextWidget(), props, "FlatFileTransformer", "DATAFILE");
		WidgetInitializationHelper.initOptionButton(rdbDataSource, props, "FlatFileTransformer", "DATASOURCE");

		showPreview();
	}

	@Override
	public boolean validateEntries() {
		// Valid when the trimmed path and the encoding are both non-empty; the format radio
		// buttons are not checked.
		if (txtFilePath.getText().trim().length() > 0 && cmbEncoding.getText().length() > 0) {
			return true;
		}

		return false;
	}

	public boolean isSelectionDelimited() {
		// Index 1 is the delimited button, matching the array layout above.
		return rdbDataSource[1].getSelection();
	}

	public boolean canCreateEmptyFile() {
		// True only when the last showPreview took the missing-file branch.
		return createEmptyFile;
	}

	@Override
	public void updateDataSource(IDataSource ds) {
		// Values are written into the previewer's property map under the same keys initComposite
		// reads.
		EMap<String, String> props = ffPreviewer.getProperties();
		WidgetInitializationHelper.updateProperty(txtFilePath.getTextWidget(), props, "DATAFILE");
		WidgetInitializationHelper.updateProperty(rdbDataSource, props, "DATASOURCE");
		WidgetInitializationHelper.updateProperty(cmbEncoding, props, "DATAFILEFORMAT");
	}
}
