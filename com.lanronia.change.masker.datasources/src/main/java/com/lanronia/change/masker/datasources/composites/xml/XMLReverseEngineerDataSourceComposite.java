package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.change.dt.emf.model.shared.dt.GrammarType;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.composites.common.FTPWidget;
import com.lanronia.change.masker.datasources.composites.common.FilePathText;
import com.lanronia.change.masker.datasources.helper.WidgetInitializationHelper;
import com.lanronia.change.masker.datasources.utils.StringUtil;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides the combination of the DTD or XML Schema file along with
 * the XML Data source. This is used to Reverse Engineer the xml in the xml
 * editor.
 * 
 */
public class XMLReverseEngineerDataSourceComposite extends
		AbstractDataSourceComposite implements FocusListener {

	/** Logger to be used by this class. */
	private static final Logger LOG = Logger.getLogger(
			XMLReverseEngineerDataSourceComposite.class);

	/**
	 * The text box representing the file name, if FILE_SYSTEM radio button is
	 * selected.
	 */
	private FilePathText txtXMLFileName = null;

	/** The radio button for FILE_SYSTEM. */
	private Button rdbFileSystem = null;

	/** Button for selecting the path using file browser dialog. */
	private Button btnXMLFileBrowse;

	/** The radio button for FTP_SERVER. */
	private Button rdbFTPServer;

	/** DTD type radio button. */
	private Button rdbDTDFile;

	/** XML Schema type radio button. */
	private Button rdbSchemaFile;

	/** The text box representing the grammer file. */
	private FilePathText txtSchemaFile;

	/** Button to open file selection dialog. */
	private Button btnSchemaBrowse;

	/** Indicate that values have been modified. */
	private boolean isInputModified;

	/** Wizard Page. */
	private WizardPage wizPage;

	/** Indicate that an empty file needs to be created. */
	private boolean createEmptyFile = false;

	/** FTP Server Widget. */
	private FTPWidget ftpWidget = null;

	/** Indicates whether input being collected for source or target. */
	private boolean mIsUsedAsTarget;

	/**
	 * File dialog filters used when the DTD radio is selected; the trailing "*.*" still lets any
	 * file be picked.
	 */
	private static final String[] FILE_EXT_DTD = { "*.dtd", "*.*" };

	/**
	 * Filters used for the grammar file when XML Schema is selected.
	 */
	private static final String[] FILE_EXT_SCHEMA = { "*.xsd", "*.xml", "*.*" };

	/**
	 * Filters used for the XML data file.
	 */
	private static final String[] FILE_EXT_DATAFILE = { "*.xml", "*.*" };

	/**
	 * wizPage is set only when the modifier is a WizardPage; otherwise it stays null and every
	 * wizard message or page-complete call in this class does nothing.
	 */
	public XMLReverseEngineerDataSourceComposite(IDataSourceModifier modifier) {
		super(modifier);
		if (modifier instanceof WizardPage) {
			this.wizPage = (WizardPage) modifier;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #createComposite(org.eclipse.swt.widgets.Composite)
	 */
	public Composite createComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;

		composite.setLayoutData(gd);

		Group grpDataFile = new Group(composite, SWT.NONE);
		grpDataFile.setText("XML Data File location");
		GridLayout gl1 = new GridLayout();
		gl1.numColumns = 2;
		grpDataFile.setLayout(gl1);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;

		grpDataFile.setLayoutData(gd);

		this.rdbFileSystem = new Button(grpDataFile, SWT.RADIO);
		this.rdbFileSystem.setText("&File System");
		gd = new GridData();
		gd.horizontalSpan = 2;
		this.rdbFileSystem.setLayoutData(gd);

		this.txtXMLFileName = new FilePathText(grpDataFile);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		this.txtXMLFileName.setLayoutData(gd);
		this.txtXMLFileName.setFocus();

		this.btnXMLFileBrowse = new Button(grpDataFile, SWT.PUSH);
		this.btnXMLFileBrowse.setText("...");

		this.rdbFTPServer = new Button(grpDataFile, SWT.RADIO);
		this.rdbFTPServer.setText("FTP &Server");
		gd = new GridData();
		gd.horizontalSpan = 2;
		this.rdbFTPServer.setLayoutData(gd);

		this.ftpWidget = new FTPWidget(grpDataFile);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.ftpWidget.setLayoutData(gd);

		/** Group for the DTD or XML Schema file settings. */
		Group grpDTDSchema = new Group(composite, SWT.NONE);
		grpDTDSchema.setText("DTD or XML Schema File location");
		GridLayout gl2 = new GridLayout();
		gl2.numColumns = 2;
		grpDTDSchema.setLayout(gl2);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;

		grpDTDSchema.setLayoutData(gd);

		Composite radioComp = new Composite(grpDTDSchema, SWT.NONE);
		GridLayout gl3 = new GridLayout();
		gl3.numColumns = 2;
		radioComp.setLayout(gl3);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		radioComp.setLayoutData(gd);

		this.rdbDTDFile = new Button(radioComp, SWT.RADIO | SWT.LEFT);
		this.rdbDTDFile.setText("&DTD File");

		this.rdbSchemaFile = new Button(radioComp, SWT.RADIO | SWT.LEFT);
		this.rdbSchemaFile.setText("X&ML Schema File");

		this.txtSchemaFile = new FilePathText(grpDTDSchema);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.txtSchemaFile.setLayoutData(gd);
		this.txtSchemaFile.setFocus();

		this.btnSchemaBrowse = new Button(grpDTDSchema, SWT.PUSH);
		this.btnSchemaBrowse.setText("...");
		// File system and DTD are the starting choices, and they must be set before
		// enableDisableWidgets so that the FTP widget starts disabled.
		this.rdbFileSystem.setSelection(true); // default
		this.rdbDTDFile.setSelection(true); // default.

		// mIsUsedAsTarget is still false here unless initComposite already ran, so the grammar
		// fields start enabled; initComposite applies the rules again after setting it.
		enableDisableWidgets();

		return composite;
	}

	/**
	 * Add listeners for browse button widgets and other relevant widgets.
	 */
	public void addListeners() {
		// This composite listens to every widget itself. removeListeners must detach exactly this
		// same set, or a listener stays attached.
		this.rdbFileSystem.addSelectionListener(this);

		this.txtXMLFileName.addModifyListener(this);
		this.btnXMLFileBrowse.addSelectionListener(this);

		rdbFTPServer.addSelectionListener(this);

		this.rdbDTDFile.addSelectionListener(this);
		this.rdbSchemaFile.addSelectionListener(this);

		this.txtSchemaFile.addModifyListener(this);
		this.txtSchemaFile.addFocusListener(this);
		this.btnSchemaBrowse.addSelectionListener(this);
	}

	/**
	 * Listener removal.
	 */
	public void removeListeners() {
		this.rdbFileSystem.removeSelectionListener(this);

		this.txtXMLFileName.removeModifyListener(this);
		this.btnXMLFileBrowse.removeSelectionListener(this);

		rdbFTPServer.removeSelectionListener(this);

		this.rdbDTDFile.removeSelectionListener(this);
		this.rdbSchemaFile.removeSelectionListener(this);
		this.txtSchemaFile.removeModifyListener(this);
		this.txtSchemaFile.removeFocusListener(this);
		this.btnSchemaBrowse.removeSelectionListener(this);
	}

	/**
	 * the enable disable rule as per the selection.
	 */
	private void enableDisableWidgets() {
		// The data file text and browse button are enabled only with File System, and the FTP
		// widget only with FTP Server. The grammar fields are disabled for a target, because
		// validateEntries does not require a grammar path then.
		this.txtXMLFileName.setEnabled(this.rdbFileSystem.getSelection());
		this.btnXMLFileBrowse.setEnabled(this.rdbFileSystem.getSelection());
		this.ftpWidget.setEnabled(this.rdbFTPServer.getSelection());
		this.txtSchemaFile.setEnabled(!mIsUsedAsTarget);
		this.btnSchemaBrowse.setEnabled(!mIsUsedAsTarget);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {

		// Only edits to the data file name run the empty-file check; edits to the grammar path go
		// straight to the common checks.
		if (e.widget == this.txtXMLFileName.getTextWidget()) {
			checkXMLFileValidity();
		}
		/**
		 * There are some validations commonly applied. So please call the super
		 * method.
		 */
		super.modifyText(e);
	}

	/**
	 * XML file name validity checks.
	 */
	private void checkXMLFileValidity() {
		String filePath = this.txtXMLFileName.getText().trim();

		// A blank path only clears the message and leaves createEmptyFile as it was.
		if (filePath.trim().length() != 0) {
			File flatFilePath = new File(filePath);

			// A path that does not exist gives a warning, requests an empty file and forces the
			// page complete. An existing file or directory clears both the flag and the message.
			if (isNewEmptyFile(flatFilePath)) {
				this.setWizardMessage("Creates an empty file", WizardPage.WARNING);
				this.createEmptyFile = true;
				if (this.wizPage != null) {
					this.wizPage.setPageComplete(true);
				}
			} else {
				this.createEmptyFile = false;
				this.clearWizardMessage();
			}
		} else {
			this.clearWizardMessage();
		}
	}

	/**
	 * utility to tell the file is a new empty file.
	 * 
	 * @param file file object.
	 * @return true if the file is neither a directory nor exists yet.
	 */
	private boolean isNewEmptyFile(File file) {
		// isDirectory is false for a missing path, so only an existing directory or an existing
		// file returns false.
		if (!file.isDirectory()) {
			if (!file.exists()) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == this.btnXMLFileBrowse) {
			WidgetInitializationHelper.openFileDialog(this.txtXMLFileName,
					"Select XML Data File", FILE_EXT_DATAFILE);
			// The check runs again here so the empty-file warning reflects the path picked in the
			// dialog.
			checkXMLFileValidity();
		} else if (e.widget == this.btnSchemaBrowse) {
			// The dialog filter follows the grammar radio button. The input is marked modified
			// even if the dialog picks nothing.
			if (this.rdbDTDFile.getSelection()) {
				WidgetInitializationHelper.openFileDialog(this.txtSchemaFile,
						"Select Schema File", FILE_EXT_DTD);
			} else {
				WidgetInitializationHelper.openFileDialog(this.txtSchemaFile,
						"Select Schema File", FILE_EXT_SCHEMA);
			}
			this.isInputModified = true;
		}
		// Every selection, including radio toggles, applies the enable rules again before the
		// common handling runs.
		enableDisableWidgets();
		super.widgetSelected(e);
	}

	/**
	 * Validates combined text fields/Radio Button selections.
	 * 
	 * @param text the text field.
	 * @param rdb the radio button.
	 * @return true if the radio button is selected and the text is not blank.
	 */
	private boolean checkCombinedValidity(Text text, Button rdb) {
		// Text made only of whitespace counts as blank.
		if (rdb.getSelection() && text.getText().trim().length() > 0) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #validateEntries()
	 */
	public boolean validateEntries() {
		// A target needs only a data path; a source needs both a grammar path and a data path.
		// There is no trim here, so a path of only spaces passes.
		if (mIsUsedAsTarget) {
			if (getXMLFilePath() == null || "".equals(getXMLFilePath())) {
				return false;
			}
			return true;
		}
		if (getGrammerFilePath() == null || "".equals(getGrammerFilePath())) {
			return false;
		}
		if (getXMLFilePath() == null || "".equals(getXMLFilePath())) {
			return false;
		}

		return true;
	}

	/**
	 * Get the type of grammer selected.
	 * 
	 * @return grammer type DTD or SCHEMA.
	 */
	public String getGrammerType() {
		// Any state where the DTD radio is not selected, including neither radio selected, reports
		// the schema type.
		if (this.rdbDTDFile.getSelection()) {
			return GrammarType.DTD_GRAMMAR_TYPE.getLiteral();
		}
		return GrammarType.SCHEMA_GRAMMAR_TYPE.getLiteral();
	}

	/**
	 * Returns the grammer file path.
	 * 
	 * @return the grammer File path, can be null/empty.
	 */
	public String getGrammerFilePath() {
		// Returns the raw, untrimmed text; updateDataSource trims it before storing.
		return this.txtSchemaFile.getText();
	}

	/**
	 * get the XML File Path.
	 * 
	 * @return the xml file path
	 */
	public String getXMLFilePath() {
		if (this.rdbFileSystem.getSelection()) {
			return this.txtXMLFileName.getText();
		}

		// With FTP Server selected, the value comes from the FTP widget's URL.
		return this.ftpWidget.getActualURL();
	}

	/**
	 * Return indication indicator if the data has been modified or not.
	 * 
	 * @return true if the content has been modified, else false.
	 */
	public boolean isInputModified() {
		return this.isInputModified;
	}

	/**
	 * Sets the modified content status.
	 * 
	 * @param b input modified status.
	 */
	public void setInputModified(boolean b) {
		this.isInputModified = b;
	}

	/**
	 * Initializes the widgets with the parameter values.
	 * 
	 * @param datasource the datasource.
	 */
	public void initComposite(IDataSource datasource) {
		datasource.getProperties();
		// The datasource must be an XMLModelInstanceTreeObject; any other type throws
		// ClassCastException.
		XMLModelInstanceTreeObject xmlTreeObj = (XMLModelInstanceTreeObject) datasource;
		XMLDataSource xmlDataSource = xmlTreeObj.getXMLDataSource();
		// The target flag is taken even when there is no XMLDataSource, but the enable rules are
		// then not applied again.
		mIsUsedAsTarget = datasource.isUsedAsTarget();
		if (xmlDataSource != null) {
			String xmlFilePath = xmlDataSource.getDataFile();
			if (xmlFilePath.startsWith("ftp://")) {
				this.rdbFTPServer.setSelection(true);
				this.rdbFileSystem.setSelection(false);
				this.ftpWidget.setActualURL(xmlFilePath);
			} else {
				this.rdbFTPServer.setSelection(false);
				this.rdbFileSystem.setSelection(true);
				this.txtXMLFileName.setText(xmlFilePath);
			}

			String xmlGrammarPath = xmlDataSource.getGrammerFilePath();
			this.txtSchemaFile.setText(xmlGrammarPath);

			// The stored type is compared ignoring case; any value other than DTD selects the
			// schema radio.
			if (xmlDataSource.getGrammerType().equalsIgnoreCase(
					GrammarType.DTD_GRAMMAR_TYPE.getLiteral())) {
				this.rdbDTDFile.setSelection(true);
				this.rdbSchemaFile.setSelection(false);
			} else {
				this.rdbSchemaFile.setSelection(true);
				this.rdbDTDFile.setSelection(false);
			}
			enableDisableWidgets();
		}
	}

	/**
	 * Update the datasource with the changed values.
	 * 
	 * @param datasource IDataSource.
	 */
	public void updateDataSource(IDataSource datasource) {
		// Any exception, such as a failed cast or a null XMLDataSource, is logged and thrown again
		// as an IllegalStateException. Fields set before it stay changed.
		try {
			XMLModelInstanceTreeObject xmlTreeObj = (XMLModelInstanceTreeObject) datasource;
			XMLDataSource xmlDataSource = xmlTreeObj.getXMLDataSource();
			// The grammar type is always written. Blank paths are skipped, so an empty field keeps
			// the previously stored path.
			xmlDataSource.setGrammerType(getGrammerType());
			if (!StringUtil.isEmpty(getGrammerFilePath())) {
				xmlDataSource.setGrammerFilePath(getGrammerFilePath().trim());
			}
			if (!StringUtil.isEmpty(getXMLFilePath())) {
				xmlDataSource.setDataFile(getXMLFilePath());
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			throw new IllegalStateException("Unable to update the XML datasource", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Leaving the grammar text marks the input modified even if nothing was typed.
		this.isInputModified = true;
	}

	/**
	 * the current error message.
	 * 
	 * @return the error message string.
	 */
	@SuppressWarnings("unused")
	private String getErrorMessage() {
		if (this.wizPage != null) {
			return this.wizPage.getErrorMessage();
		}
		return null;
	}

	/**
	 * Set the error message to the wizard.
	 * 
	 * @param msg error message.
	 */
	private void setErrorMessage(String msg) {
		if (this.wizPage != null) {
			this.wizPage.setErrorMessage(msg);
		}
	}

	/**
	 * Sets the wizard message.
	 * 
	 * @param msg message.
	 * @param type message type.
	 */
	private void setWizardMessage(String msg, int type) {
		if (this.wizPage != null) {
			this.wizPage.setMessage(msg, type);
		}
	}

	/**
	 * Clear the wizard message.
	 */
	private void clearWizardMessage() {
		if (this.wizPage != null) {
			this.wizPage.setMessage(null);
		}
	}

	/**
	 * Returns can create empty file status.
	 * 
	 * @return true if an empty file is requested.
	 */
	public boolean canCreateEmptyFile() {
		// Reflects the last data file check, not the current text.
		return this.createEmptyFile;
	}

}
