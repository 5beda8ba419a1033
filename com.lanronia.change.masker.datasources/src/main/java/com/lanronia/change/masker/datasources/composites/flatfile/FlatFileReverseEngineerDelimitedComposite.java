/*
 * Provides the SWT page content for editing the delimited settings of a flat file: column, row and
 * text-enclosure delimiters, escape character, truncation, null-value marker and whether the first
 * row holds column names. The widgets write their values into the flat-file previewer's property
 * map under keys such as COLTERMINATOR, ROWTERMINATOR, STRING_DELIMITER and METADATA_IN_FILE, and
 * delimiter and first-row changes re-parse the file and rebuild the preview table. The expected
 * order is createComposite, then initComposite, which loads the widgets from the properties with
 * listeners detached and attaches them at the end. updateDataSource later copies the escape,
 * truncate and null-value fields, which have no listeners. The previewer is shared with the owning
 * wizard or edit dialog.
 */
package com.lanronia.change.masker.datasources.composites.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.dialogs.FFColumnHeaderSettingDialog;
import com.lanronia.change.masker.datasources.dialogs.FlatFileDataSourceEditDialog;
import com.lanronia.change.masker.datasources.helper.WidgetInitializationHelper;
import com.lanronia.change.masker.datasources.model.FlatFilePreviewer;
import com.lanronia.change.masker.datasources.model.guess.GuessInfo;
import com.lanronia.change.masker.datasources.utils.StringUtil;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerDelimitedPage;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;
import com.lanronia.dt.shared.parser.PDDManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class has composite for the delimited settings of a flat file
 */
public class FlatFileReverseEngineerDelimitedComposite extends AbstractDataSourceComposite
{
	private final static Logger LOG = Logger.getLogger(FlatFileReverseEngineerDelimitedComposite.class);

	private Combo cmbColDeli = null;

	private Text txtColDeli = null;

	private Combo cmbRowDeli = null;

	private Text txtRowDeli = null;

	private Combo cmbTextDeli = null;

	private Text txtTextDeli = null;

	private Button chkFirstRow = null;

	private FlatFilePreviewer ffPreviewer = null;

	private Table tblPreview = null;

	private Text txtEscChar;

	private Button chkTruncData;

	private static final String CUSTOM = "Custom";

	private static final String TAB = "Tab";

	private static final String SEMICOLON = "Semicolon";

	private static final String COMMA = "Comma";

	private static final String SPACE = "Space";

	private static final String UNIXLF = "Unix(LF)";

	private static final String WINCRLF = "Windows(CR/LF)";

	private static final String SINGLEQUOTES = "Single quote(')";

	private static final String DOUBLEQUOTES = "Double quote(\")";

	private static final String NONE = "None";

	/**
	 * Maps each combo label to the actual delimiter text. Custom has no entry, so lookups for it
	 * return null, and the values are all distinct, so a given character matches at most one
	 * label.
	 */
	private static Map<String, String> delimiterMap = new HashMap<String, String>();

	static
	{
		delimiterMap.put(TAB, "\t");
		delimiterMap.put(SEMICOLON, ";");
		delimiterMap.put(COMMA, ",");
		delimiterMap.put(SPACE, " ");
		delimiterMap.put(UNIXLF, "\n");
		delimiterMap.put(WINCRLF, "\r\n");
		delimiterMap.put(SINGLEQUOTES, "'");
		delimiterMap.put(DOUBLEQUOTES, "\"");
		delimiterMap.put(NONE, "");
	}

	/**
	 * These arrays fix which labels each combo offers and in what order; initDelimiterCombo only
	 * selects a label that is present in the combo, so Tab can be chosen for columns but not for
	 * rows.
	 */
	final static String[] COLDELIMITERS =
		new String[] {
			COMMA, SEMICOLON, SPACE, TAB, CUSTOM };

	final static String[] ROWDELIMITERS = new String[] { WINCRLF, UNIXLF, CUSTOM };

	final static String[] TXTDELIMITERS = new String[] { NONE, SINGLEQUOTES, DOUBLEQUOTES, CUSTOM };

	private Button rdbConsecutive;

	private Button rdbFollowingChar;

	private Text txtFollowingChar;

	private TableViewer tblPreviewViewer;

	private FlatFileReverseEngineerDelimitedPage wizPage;

	private Button btnSetting;

	/**
	 * The previewer comes from the wizard when the modifier is a WizardPage, which must then be
	 * the delimited page inside a FlatFileReverseEngineerWizard or the casts throw; from an edit
	 * dialog, wizPage stays null and all wizard messages are silently dropped.
	 */
	public FlatFileReverseEngineerDelimitedComposite(IDataSourceModifier modifier)
	{
		super(modifier);

		if (modifier instanceof WizardPage)
		{
			wizPage = (FlatFileReverseEngineerDelimitedPage) modifier;
			ffPreviewer = ((FlatFileReverseEngineerWizard) wizPage.getWizard()).getFfPreviewer();
		}
		else if (modifier instanceof FlatFileDataSourceEditDialog)
		{
			ffPreviewer = ((FlatFileDataSourceEditDialog) modifier).getFFPreviewer();
		}
	}

	/**
	 * Lays out a two-column grid: the delimiter group spans two rows on the left, file settings
	 * and null identification sit on the right, and the preview group spans both columns below. No
	 * listeners are attached here; addListeners does that.
	 */
	public Composite createComposite(Composite parent)
	{

		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout(2, false);
		composite.setLayout(gl);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gd);

		Group grpDelimiters = new Group(composite, SWT.MULTI);
		grpDelimiters.setText(Messages.group_text_delimitedsettings);
		GridLayout grplayout = new GridLayout(3, false);
		grpDelimiters.setLayout(grplayout);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.verticalSpan = 2;
		grpDelimiters.setLayoutData(gd);

		// Column delimiter title label
		Label lblColDeli = new Label(grpDelimiters, SWT.LEFT);
		lblColDeli.setText(Messages.lbl_combo_coldelimiter);
		// Column delimiter combo
		cmbColDeli = new Combo(grpDelimiters, SWT.READ_ONLY);
		gd = new GridData();
		gd.widthHint = 80;
		cmbColDeli.setLayoutData(gd);

		// Text for column delimiter
		txtColDeli = new Text(grpDelimiters, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 30;
		txtColDeli.setLayoutData(gd);

		// Row delimiter title label
		Label lblRowDeli = new Label(grpDelimiters, SWT.LEFT);
		lblRowDeli.setText(Messages.lbl_combo_rowdelimiter);

		// Row delimiter combo
		cmbRowDeli = new Combo(grpDelimiters, SWT.READ_ONLY);
		gd = new GridData();
		gd.widthHint = 80;
		cmbRowDeli.setLayoutData(gd);

		// Text for row delimiter
		txtRowDeli = new Text(grpDelimiters, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 30;
		txtRowDeli.setLayoutData(gd);

		// Text enclosure delimiter title label
		Label lblTxtDeli = new Label(grpDelimiters, SWT.LEFT);
		lblTxtDeli.setText(Messages.lbl_combo_textenclosure);

		// Text enclosure Delimiter combo
		cmbTextDeli = new Combo(grpDelimiters, SWT.READ_ONLY);
		gd = new GridData();
		gd.widthHint = 80;
		cmbTextDeli.setLayoutData(gd);

		// Text for Text enclosure delimiter
		txtTextDeli = new Text(grpDelimiters, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 30;
		txtTextDeli.setLayoutData(gd);
		// The enclosure box is only editable once Custom is picked in its combo.
		txtTextDeli.setEnabled(false);

		//file settings
		Group grpFileSettings = new Group(composite, SWT.MULTI);
		grpFileSettings.setText(Messages.group_text_filesettings);
		grplayout = new GridLayout(2, false);
		grpFileSettings.setLayout(grplayout);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		grpFileSettings.setLayoutData(gd);

		Label lblEscChar = new Label(grpFileSettings, SWT.NONE);
		lblEscChar.setText("Escape character:");

		txtEscChar = new Text(grpFileSettings, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 30;
		txtEscChar.setLayoutData(gd);

		chkTruncData = new Button(grpFileSettings, SWT.CHECK);
		chkTruncData.setText("Truncate Data");

		// Null value identification section
		Group grpNullIdentifier = new Group(composite, SWT.NONE);
		grpNullIdentifier.setText(Messages.group_text_nullvalidentification);
		GridLayout grpNulllayout = new GridLayout(2, false);
		grpNullIdentifier.setLayout(grpNulllayout);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		grpNullIdentifier.setLayoutData(gd);

		// Consecutive delimiters radio button
		rdbConsecutive = new Button(grpNullIdentifier, SWT.RADIO);
		rdbConsecutive.setText(Messages.lbl_radio_consecdelimiters);
		gd = new GridData();
		gd.horizontalSpan = 2;
		rdbConsecutive.setLayoutData(gd);
		rdbConsecutive.setSelection(true);

		rdbFollowingChar = new Button(grpNullIdentifier, SWT.RADIO);
		rdbFollowingChar.setText(Messages.lbl_radio_followingchar);

		txtFollowingChar = new Text(grpNullIdentifier, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 30;
		txtFollowingChar.setLayoutData(gd);

		Group grpPreview = new Group(composite, SWT.NONE);
		grpPreview.setText(Messages.group_text_filepreview);
		gl = new GridLayout();
		gl.numColumns = 2;
		grpPreview.setLayout(gl);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 2;
		grpPreview.setLayoutData(gd);

		chkFirstRow = new Button(grpPreview, SWT.CHECK);
		chkFirstRow.setText(Messages.lbl_check_firstrowiscolumns);

		btnSetting = new Button(grpPreview, SWT.PUSH);
		btnSetting.setText("Setting");
		// Enabled only after the first row has been turned into column names, in
		// setMetadataSettings.
		btnSetting.setEnabled(false);

		tblPreview = new Table(grpPreview, SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 2;
		tblPreview.setLayoutData(gd);
		tblPreview.setLinesVisible(true);

		// The viewer's input is a list of String arrays, one per previewed row, as produced by
		// structuredPreview.
		tblPreviewViewer = new TableViewer(tblPreview);
		tblPreviewViewer.setContentProvider(new TablePreviewContentProvider());
		tblPreviewViewer.setLabelProvider(new TablePreviewLabelProvider());

		// Initial conditions
		WidgetInitializationHelper.initCombo(cmbColDeli, COLDELIMITERS);
		WidgetInitializationHelper.initCombo(cmbRowDeli, ROWDELIMITERS);
		WidgetInitializationHelper.initCombo(cmbTextDeli, TXTDELIMITERS);
				
		return composite;
	}

	/**
	 * Adds listeners
	 */
	public void addListeners()
	{
		cmbColDeli.addSelectionListener(this);
		txtColDeli.addModifyListener(this);

		cmbRowDeli.addSelectionListener(this);
		txtRowDeli.addModifyListener(this);

		txtTextDeli.addModifyListener(this);
		cmbTextDeli.addSelectionListener(this);

		chkFirstRow.addSelectionListener(this);

		rdbConsecutive.addSelectionListener(this);
		rdbFollowingChar.addSelectionListener(this);

		btnSetting.addSelectionListener(this);
	}

	/**
	 * Used by initComposite so that programmatic select and setText calls neither write properties
	 * nor trigger re-parsing.
	 */
	public void removeListeners()
	{
		cmbColDeli.removeSelectionListener(this);
		txtColDeli.removeModifyListener(this);

		cmbRowDeli.removeSelectionListener(this);
		txtRowDeli.removeModifyListener(this);

		txtTextDeli.removeModifyListener(this);
		cmbTextDeli.removeSelectionListener(this);

		chkFirstRow.removeSelectionListener(this);

		rdbConsecutive.removeSelectionListener(this);
		rdbFollowingChar.removeSelectionListener(this);

		btnSetting.removeSelectionListener(this);
	}

	private void setWizardMessage(String msg, int type)
	{
		if (wizPage != null)
			wizPage.setMessage(msg, type);
	}

	private void setWizardErrorMessage(String msg)
	{
		if (wizPage != null)
			wizPage.setErrorMessage(msg);
	}

	/**
	 * Normalises the value with StringUtil.parseDelimiter, then looks for the label whose mapped
	 * character equals it and that this combo offers; on a hit it selects that label, shows the
	 * display form and locks the box. Otherwise it selects Custom and leaves the box editable,
	 * e.g. "," selects Comma while "|" falls through to Custom showing "|".
	 */
	private void initDelimiterCombo(Combo combo, Text text, String value)
	{

		Iterator<String> iter = delimiterMap.keySet().iterator();

		while (iter.hasNext())
		{
			String key = iter.next();
			value = StringUtil.parseDelimiter(value);

			if (delimiterMap.get(key).equals(value))
			{
				int index = combo.indexOf(key);
				if (index >= 0)
				{
					combo.select(index);
					String s = StringUtil.getDisplayDelimiter(value);
					text.setText(s);
					text.setEnabled(false);
					return;
				}
			}
		}

		combo.select(combo.indexOf(CUSTOM));
		text.setText(StringUtil.getDisplayDelimiter(value));
		text.setEnabled(true);
	}

	/**
	 * Resolves a property in three steps: the stored value, then the registered
	 * FlatFileTransformer default, then the caller's fallback. With no stored or registered
	 * COLTERMINATOR, "," is returned.
	 */
	private String getValue(EMap<String, String> properties, String property, String userDefault)
	{
		String propValue = properties.get(property);
		if (propValue == null)
		{
			String defaultValue =
				PDDManager.getInstance().getDefaultValue("FlatFileTransformer", property);
			return defaultValue == null ? userDefault : defaultValue;
		}

		return propValue;
	}

	public void initComposite(IDataSource datasource)
	{
		removeListeners();
		EMap<String, String> props = ffPreviewer.getProperties();
		// colDelimiter
		String colDelimVal = getValue(props, "COLTERMINATOR", delimiterMap.get(COMMA));
		initDelimiterCombo(cmbColDeli, txtColDeli, colDelimVal);
		// row delimiter
		String rowDelimVal = getValue(props, "ROWTERMINATOR", delimiterMap.get(UNIXLF));
		initDelimiterCombo(cmbRowDeli, txtRowDeli, rowDelimVal);
		// Text delimiter
		String textDelimVal = getValue(props, "STRING_DELIMITER", "STRING");
		// The enclosure is stored wrapped around the word STRING, so the part before it is the
		// enclosure itself: "\"STRING\"" gives "\"", and the bare default "STRING" gives "", which
		// matches None.
		int index = textDelimVal.indexOf("STRING");
		if (index != -1)
		{
			textDelimVal = textDelimVal.substring(0, index);
		}
		initDelimiterCombo(cmbTextDeli, txtTextDeli, textDelimVal);

		WidgetInitializationHelper.initText(txtEscChar, props, "FlatFileTransformer", "ESCAPE_CHARACTER");
		WidgetInitializationHelper.initOptionButton(chkTruncData, props, "FlatFileTransformer", "TRUNCATE_DATA");
		
		// The presence of NULL_VALUE, not its content, decides which null-identification radio is
		// selected.
		boolean hasKey = props.containsKey("NULL_VALUE");
		rdbConsecutive.setSelection(!hasKey);
		rdbFollowingChar.setSelection(hasKey);
		txtFollowingChar.setText(hasKey ? props.get("NULL_VALUE") : "");
		txtFollowingChar.setEnabled(hasKey);
		
		// Without METADATA_IN_FILE the checkbox keeps whatever state it already had, and the
		// Setting button is not touched here.
		if (props.containsKey("METADATA_IN_FILE"))
			chkFirstRow.setSelection(Boolean.valueOf(props.get("METADATA_IN_FILE")));
		
		// Passing the stored column infos makes the preview use them instead of guessing columns
		// from the data.
		showStructuredFile(datasource.getColumnInfos().toArray(new ColumnInfo[0]));
		addListeners();
	}

	public void visitComposite()
	{
		// Passes no metadata, so the column layout is guessed again from the file.
		showStructuredFile();
	}

	/** Handles selection events of the composite's widgets. */
	public void widgetSelected(SelectionEvent e)
	{
		if (e.widget == cmbColDeli)
		{
			setColumnDelimiter();
		}
		else if (e.widget == cmbRowDeli)
		{
			setRowDelimiter();
		}
		else if (e.widget == cmbTextDeli)
		{
			setTextEnclosure();
		}
		else if (e.widget == chkFirstRow)
		{
			setMetadataSettings();
		}
		else if (e.widget == btnSetting)
		{
			openColumnHeaderSettingDialog();
		}
		else if (e.widget == rdbFollowingChar || e.widget == rdbConsecutive)
		{
			txtFollowingChar.setEnabled(rdbFollowingChar.getSelection());
		}
		super.widgetSelected(e);
	}

	/**
	 * Unchecking always records "false" and disables Setting; a failed attempt to use the first
	 * row as names also clears the checkbox again, so the box, button and property stay in
	 * agreement.
	 */
	private void setMetadataSettings()
	{
		boolean flag = false;
		
		if (chkFirstRow.getSelection())
		{
			flag = setFirstRowAsNames();
		}
		else
		{
			unsetFirstRowAsNames();
		}
		
		ffPreviewer.setProperty("METADATA_IN_FILE", String.valueOf(flag));
		btnSetting.setEnabled(flag);
		chkFirstRow.setSelection(flag);
	}

	/**
	 * The dialog receives the previewer's own property map. Display.getCurrent is only non-null on
	 * the UI thread, so this must run there.
	 */
	private void openColumnHeaderSettingDialog()
	{
		FFColumnHeaderSettingDialog dlg = new FFColumnHeaderSettingDialog(Display.getCurrent().getActiveShell());
		dlg.create();
		dlg.init(ffPreviewer.getProperties());
		dlg.open();
	}

	/**
	 * Updates the delimiter property when a delimiter text changes and
	 * refreshes the preview table
	 */
	public void modifyText(ModifyEvent e)
	{
		// For Custom entries the property is only written when the trimmed text is non-empty and
		// does not end with a backslash, so an escape typed one key at a time, such as the "\"
		// before "t", is not parsed half-finished. For named choices the combo handler already
		// stored the property, so this only refreshes.
		if (e.widget == txtColDeli)
		{
			if (cmbColDeli.getText().equalsIgnoreCase(CUSTOM)){
				String colTerm = txtColDeli.getText().trim();
				if ((colTerm.length() > 0)
					&& (!colTerm.endsWith("\\")))
				{
					ffPreviewer.setProperty("COLTERMINATOR", colTerm);
					showStructuredFile();
				}
			}else{
				showStructuredFile();
			}
		}
		else if (e.widget == txtRowDeli)
		{
			if (cmbRowDeli.getText().equalsIgnoreCase(CUSTOM)){
				String rowTerm = txtRowDeli.getText().trim();
				int len = rowTerm.length();
				if (((len > 0) && (!rowTerm.endsWith("\\"))))
				{
					ffPreviewer.setProperty("ROWTERMINATOR", rowTerm);
					showStructuredFile();
				}
				
			}else{
				showStructuredFile();
			}
		}
		else if (e.widget == txtTextDeli)
		{
			if (cmbTextDeli.getText().equalsIgnoreCase(CUSTOM)){
				if (isValidCustomDelimiter(txtTextDeli.getText().trim()))
				{
					String str = txtTextDeli.getText();
					// Wraps the untrimmed text around STRING, e.g. "~" becomes "~STRING~", the
					// same form initComposite unwraps.
					ffPreviewer.setProperty("STRING_DELIMITER", str + "STRING" + str);
					showStructuredFile();
				}
			}else{
				showStructuredFile();
			}
		}
	}

	/**
	 * Returns null for Custom or any label not in the map.
	 */
	public static String getDelimiterValue(String key)
	{
		return delimiterMap.get(key);
	}

	/**
	 * Only a lone backslash or empty text is rejected; unlike the column and row checks, "a\" with
	 * a trailing backslash is accepted.
	 */
	private boolean isValidCustomDelimiter(String str)
	{
		int len = str.length();

		// valid if the delimiter has at least one character and is not a
		// single backslash
		if (len > 0 && (len != 1 || str.charAt(0) != '\\'))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * True when no DATAFILE path is set or the path does not exist, meaning there is no data to
	 * preview or to take names from.
	 */
	private boolean isNewEmptyFile()
	{
		String filePath = ffPreviewer.getProperties().get("DATAFILE");
		if (filePath != null)
		{
			File file = new File(filePath);
			return !file.exists();
		}
		return true;
	}

	public void showStructuredFile()
	{
		showStructuredFile(null);
	}

	/**
	 * For a file that does not exist, only supplied metadata is shown as headers with no rows.
	 * Otherwise, when the previewer allows it, columns are guessed or taken from the metadata,
	 * stored back in the previewer, and the first ten parsed rows are loaded. Any Throwable is
	 * turned into a wizard error message.
	 */
	public void showStructuredFile(ColumnInfo[] metadata)
	{
		try
		{
			if (isNewEmptyFile())
			{
				if (metadata != null)
				{
					ffPreviewer.setColumnInfo(metadata);
					createColsNFilldata(metadata);
				}
				return;
			}
			if (ffPreviewer.canShowStructuredView())
			{
				if (metadata == null)
				{
					GuessInfo guessColumnInfo = ffPreviewer.guessWorker().parseData(false);
					ColumnInfo[] colInfo = guessColumnInfo.getColumns();
					ffPreviewer.setColumnInfo(colInfo);
					createColsNFilldata(colInfo);
				}
				else
				{
					ffPreviewer.setColumnInfo(metadata);
					createColsNFilldata(metadata);
				}

				// Rows are fetched after the columns are rebuilt so the label provider's column
				// indexes line up with the new headers.
				List<String[]> mPreviewData = ffPreviewer.structuredPreview(10);

				tblPreviewViewer.setInput(mPreviewData);
				setWizardErrorMessage(null);
			}
		}
		catch (Throwable e)
		{
			setWizardErrorMessage("Error parsing file. Try changing the file settings");
		}
	}

	/**
	 * Clears all rows and disposes the old columns before adding new ones at 80 pixels each,
	 * capped at 100. The warning is cleared first so it only shows when the cap is hit, e.g. 150
	 * columns give 100 headers and "File preview is showing first 100 columns of 150". Row data is
	 * supplied separately by the caller.
	 */
	private void createColsNFilldata(ColumnInfo[] info)
	{
		TableLayout layout = new TableLayout();
		tblPreview.setLayout(layout);

		tblPreview.setHeaderVisible(true);
		tblPreview.removeAll();

		try
		{
			TableColumn[] cols = tblPreview.getColumns();
			for (int j = 0; j < cols.length; j++)
			{
				cols[j].dispose();
			}
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage());
		}

		setWizardMessage(null, IMessageProvider.WARNING);
		for (int i = 0; i < info.length; i++)
		{
			if (i >= 100)
			{
				String msg = "File preview is showing first 100 columns of " + info.length;
				setWizardMessage(msg, IMessageProvider.WARNING);
				break;
			}

			TableColumn tc = new TableColumn(tblPreview, SWT.NONE);

			tc.setText(info[i].getName());
			// Fixed column order keeps header positions aligned with the indexes used for row text
			// and column info.
			tc.setMoveable(false);
			ColumnLayoutData data = new ColumnPixelData(80);
			layout.addColumnData(data);
			tc.pack();

		}
	}

	/**
	 * Reverses setFirstRowAsNames: the current headers are inserted back as row 0, and both the
	 * headers and the previewer's column infos are renamed Column1, Column2, and so on. Nothing
	 * happens when the table has no rows.
	 */
	private void unsetFirstRowAsNames()
	{
		if (tblPreview.getItemCount() > 0)
		{
			// move column names as first row in preview
			String[] firstRow = new String[tblPreview.getColumnCount()];
			
			ColumnInfo [] colInfo = ffPreviewer.getColumnInfo();

			for (int i = 0; i < tblPreview.getColumnCount(); i++)
			{
				firstRow[i] = tblPreview.getColumn(i).getText();
				tblPreview.getColumn(i).setText("Column" + (i + 1));
				colInfo[i].setName("Column" + (i + 1));
			}
			TableItem item = new TableItem(tblPreview, SWT.NONE, 0);
			item.setText(firstRow);
		}
	}

	/**
	 * Returns true for a nonexistent file since there is nothing to convert. Duplicate first-row
	 * values show an error and return false, and an empty table also returns false. Otherwise the
	 * first row's cells become header and column-info names and that row is removed from the
	 * table.
	 */
	private boolean setFirstRowAsNames()
	{
		boolean flag = false;
		
		// consider it as success, As there is nothing to convert to column
		// names
		if (isNewEmptyFile())
		{
			return true;
		}

		if (hasDuplicateColumnData())
		{
			WidgetInitializationHelper.showError("Error",
				"Duplicate (or) invalid column data, unable to set first row as column names");
			flag = false;
		}
		else
		{
			// move the first row data to column names
			if (tblPreview.getItemCount() > 0)
			{
				TableItem item = tblPreview.getItem(0);
				ColumnInfo[] colInfo = ffPreviewer.getColumnInfo();
				for (int i = 0; i < tblPreview.getColumnCount(); i++)
				{
					tblPreview.getColumn(i).setText(item.getText(i));
					colInfo[i].setName(item.getText(i));
				} // removing first data row from table.
				tblPreview.remove(0);
				flag =  true;
			}
		}
		
		return flag;
	}

	/**
	 * Compares each first-row cell with every other one ignoring case and stops at the first
	 * match, so "Id" and "ID" count as duplicates. An empty table reports no duplicates.
	 */
	private boolean hasDuplicateColumnData()
	{
		boolean isDuplicate = false;

		if (tblPreview.getItemCount() > 0)
		{
			TableItem item = tblPreview.getItem(0);
			int columnCount = tblPreview.getColumnCount();
			for (int i = 0; i < columnCount && !isDuplicate; i++)
			{
				String name = item.getText(i);

				for (int j = 0; j < columnCount && !isDuplicate; j++)
				{
					if ((i != j) && (name.equalsIgnoreCase(item.getText(j))))
					{						
						isDuplicate = true;
					}
				}
			}
		}
		return isDuplicate;
	}

	/**
	 * Sets column delimiter.
	 */
	private void setColumnDelimiter()
	{
		// Custom clears and unlocks the box and leaves the stored property unchanged until a
		// usable value is typed. A named choice stores the display form from
		// StringUtil.getDisplayDelimiter, the same form a custom box holds, and the setText call
		// fires modifyText, which refreshes the preview.
		String delimKey = cmbColDeli.getText();

		if (delimKey.equalsIgnoreCase(CUSTOM))
		{
			txtColDeli.setEnabled(true);
			txtColDeli.setText("");
		}
		else
		{
			String value = delimiterMap.get(delimKey);
			if (value != null)
			{
				String delimValue = StringUtil.getDisplayDelimiter(value);
				ffPreviewer.setProperty("COLTERMINATOR", delimValue);
				txtColDeli.setText(delimValue);
				txtColDeli.setEnabled(false);
			}
		}
	}

	/**
	 * Sets row delimiter.
	 */
	public void setRowDelimiter()
	{
		// Follows the same steps as setColumnDelimiter but for the row terminator.
		String str = cmbRowDeli.getText();

		if (str.equalsIgnoreCase(CUSTOM))
		{
			txtRowDeli.setEnabled(true);
			txtRowDeli.setText("");
		}
		else
		{
			String value = delimiterMap.get(str);
			if (value != null)
			{
				String delimValue = StringUtil.getDisplayDelimiter(value);
				ffPreviewer.setProperty("ROWTERMINATOR", delimValue);
				txtRowDeli.setText(delimValue);
				txtRowDeli.setEnabled(false);
			}
		}
	}

	/**
	 * Sets text enclosure delimiter.
	 */
	private void setTextEnclosure()
	{
		// Named choices store the wrapped form directly, e.g. Single quote becomes "'STRING'" and
		// None becomes "STRING"; the following setText fires modifyText, which refreshes the
		// preview. Custom only clears and unlocks the box.
		String str = cmbTextDeli.getText();

		if (str.equalsIgnoreCase(SINGLEQUOTES))
		{
			txtTextDeli.setEnabled(false);
			txtTextDeli.setText("'");
			ffPreviewer.setProperty("STRING_DELIMITER", "'STRING'");

		}
		else if (str.equalsIgnoreCase(DOUBLEQUOTES))
		{
			txtTextDeli.setEnabled(false);
			txtTextDeli.setText("\"");
			ffPreviewer.setProperty("STRING_DELIMITER", "\"STRING\"");
		}
		else if (str.equalsIgnoreCase(NONE))
		{
			txtTextDeli.setEnabled(false);
			txtTextDeli.setText("");
			ffPreviewer.setProperty("STRING_DELIMITER", "STRING");
		}
		else if (str.equalsIgnoreCase(CUSTOM))
		{
			txtTextDeli.setEnabled(true);
			txtTextDeli.setText("");
		}
	}

	/**
	 * Gets column delimiter.
	 * 
	 * @return Column delimiter.
	 */
	public String getColDelimiter()
	{
		// Named choices return the real character from the map, while Custom returns the box text
		// exactly as typed.
		String val = cmbColDeli.getText();
		if (val.equalsIgnoreCase(CUSTOM))
		{
			return txtColDeli.getText();
		}
		else
		{
			return getDelimiterValue(val);
		}
	}

	/**
	 * When listeners are attached, the text change inside initDelimiterCombo fires modifyText
	 * before the property below is written.
	 */
	public void setColDelimiter(String colDel)
	{
		initDelimiterCombo(cmbColDeli, txtColDeli, colDel);
		ffPreviewer.setProperty("COLTERMINATOR", StringUtil.getDisplayDelimiter(colDel));
	}

	public void setRowDelimiter(String rowDel)
	{
		initDelimiterCombo(cmbRowDeli, txtRowDeli, rowDel);
		ffPreviewer.setProperty("ROWTERMINATOR", StringUtil.getDisplayDelimiter(rowDel));
	}

	/**
	 * Gets row delimiter.
	 * 
	 * @return Row delimiter.
	 */
	public String getRowDelimiter()
	{
		String val = cmbRowDeli.getText();
		if (val.equalsIgnoreCase(CUSTOM))
		{
			return txtRowDeli.getText();
		}
		else
		{
			return getDelimiterValue(val);
		}
	}

	/**
	 * Gets text enclosure delimiter.
	 * 
	 * @return Text enclosure delimiter.
	 */
	public String getTextDelimiter()
	{
		String val = cmbTextDeli.getText();
		if (val.equalsIgnoreCase(CUSTOM))
		{
			return txtTextDeli.getText();
		}
		else
		{
			return getDelimiterValue(val);
		}
	}

	/**
	 * No delimited-specific checks are added to the superclass validation.
	 */
	public boolean validateEntries()
	{
		return super.validateEntries();
	}

	class TablePreviewContentProvider implements IStructuredContentProvider
	{
		/**
		 * The viewer input must be a List; each element becomes one table row.
		 */
		public Object[] getElements(Object inputElement)
		{
			List list = (List) inputElement;
			return list.toArray();

		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	class TablePreviewLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int index)
		{
			// A null row renders as empty cells.
			String[] items = (String[]) element;

			return (items != null) ? items[index] : "";
		}
	}

	/**
	 * Returns the escape-character box text as typed.
	 */
	public String getEschapeChar() {
		return txtEscChar.getText();
	}

	public boolean isTruncateDataChecked() {
		return chkTruncData.getSelection();
	}
	
	public boolean isFollowingCharChecked(){
		return rdbFollowingChar.getSelection();		
	}
	
	public String getFollowingCharText(){		
		return txtFollowingChar.getText();		
	}

	/**
	 * Copies the three unlisted fields into the previewer properties; NULL_VALUE is written
	 * according to the following-character radio. The delimiters and the first-row flag were
	 * already stored as the user edited them.
	 */
	@Override
	public void updateDataSource(IDataSource datasource) {		
		EMap<String, String> props = ffPreviewer.getProperties();
		WidgetInitializationHelper.updateProperty(txtEscChar, props, "ESCAPE_CHARACTER");				
		WidgetInitializationHelper.updateProperty(chkTruncData, props, "TRUNCATE_DATA");	
		WidgetInitializationHelper.updateProperty(txtFollowingChar, props, "NULL_VALUE", rdbFollowingChar.getSelection());	
	}

}
