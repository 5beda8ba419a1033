/*
 * Builds the fixed-width settings page of a flat-file import and keeps it in step with a shared
 * FlatFilePreviewer's property map. The page has a row group (header-row check box, Setting
 * button, text-enclosure and row-delimiter combos with custom text boxes), a null-value group, and
 * a file viewer with a ruler above a positional viewer and a field-length box. Combo and check-box
 * selections write ROWTERMINATOR, STRING_DELIMITER and METADATA_IN_FILE straight into the
 * previewer. initComposite reads those properties back and loads a ten-line preview, and
 * updateDataSource writes the final values and resizes the guessed columns. The field-length box
 * and the viewer's separator field copy changes to each other through modify listeners, so
 * createComposite must run before any other method that touches widgets.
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
import com.lanronia.change.masker.datasources.model.guess.FixedLengthGuessWorker;
import com.lanronia.change.masker.datasources.model.guess.GuessInfo;
import com.lanronia.change.masker.datasources.utils.StringUtil;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FilePositionalViewer;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerFixedWidthPage;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.GraphicRule;
import com.lanronia.dt.shared.parser.PDDManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class FlatFileReverseEngineerFixedWidthComposite extends AbstractDataSourceComposite {
	private static final Logger LOG = Logger.getLogger(FlatFileReverseEngineerFixedWidthComposite.class);

	private GraphicRule graphicRule;
	private ScrolledComposite scrolledCompositeFileViewer;
	private FilePositionalViewer filePositionalViewer;
	private Text fieldSeparatorText;
	private Combo cmbTextDeli;
	private Text txtTextDeli;
	private Combo cmbRowDeli;
	private Text txtRowDeli;
	private Button rdbSpace;
	private Button rdbFollowingChar;
	private Text txtFollowingChar;
	private Button chkFirstRow;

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
	 * Maps combo labels to raw delimiter strings, shared by both combos and by initDelimiterCombo.
	 * CUSTOM has no entry, so looking it up gives null. All values are distinct, so a raw value
	 * matches at most one label.
	 */
	private static Map<String, String> delimiterMap = new HashMap<String, String>();
	static {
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
	 * The array order is the order of the items in the combo. Labels that are missing here, such
	 * as Tab, can never be selected in this combo.
	 */
	private String[] rowDelimiters = {WINCRLF, UNIXLF, CUSTOM};

	private String[] txtDelimiters = {NONE, SINGLEQUOTES, DOUBLEQUOTES, CUSTOM};
	
	/**
	 * Stays null when the modifier is neither a WizardPage nor the edit dialog. Every property
	 * read and write in this class goes through this previewer.
	 */
	private FlatFilePreviewer ffPreviewer = null;
	private FlatFileReverseEngineerFixedWidthPage wizPage; 
	private Button btnSetting;

	public FlatFileReverseEngineerFixedWidthComposite(IDataSourceModifier modifier) {
		super(modifier);
		// A WizardPage modifier is cast to the fixed-width page and the previewer is taken from
		// its wizard. For the edit dialog, the dialog itself supplies the previewer.
		if(modifier instanceof WizardPage){
			wizPage = (FlatFileReverseEngineerFixedWidthPage) modifier;
			ffPreviewer = ((FlatFileReverseEngineerWizard)wizPage.getWizard()).getFfPreviewer();
		}else if(modifier instanceof FlatFileDataSourceEditDialog){
			ffPreviewer = ((FlatFileDataSourceEditDialog)modifier).getFFPreviewer();
		}
		
	}

	public Composite createComposite(Composite parent){
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;

		composite.setLayoutData(gd);

		Group grpDelimiters = new Group(composite, SWT.NONE);
		grpDelimiters.setText(Messages.group_text_rowspecifications);
		GridLayout grplayout = new GridLayout(3, false);
		grpDelimiters.setLayout(grplayout);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		grpDelimiters.setLayoutData(gd);

		// GridLayout places children in creation order. In this three-column group the check box
		// spans two cells and the Setting button takes the third, and then each label, combo and
		// text box fills one row.
		chkFirstRow = new Button(grpDelimiters, SWT.CHECK);
		chkFirstRow.setText(Messages.lbl_check_firstrowiscolumns);
		gd = new GridData();
		gd.horizontalSpan = 2;
		chkFirstRow.setLayoutData(gd);
		
		
		btnSetting = new Button(grpDelimiters, SWT.PUSH);
		btnSetting.setText("Setting");
		// Stays disabled until the header-row box is checked. widgetSelected and initComposite
		// both enable it from the check box state.
		btnSetting.setEnabled(false);

		Label lblTxtDeli = new Label(grpDelimiters, SWT.NONE);
		lblTxtDeli.setText(Messages.lbl_combo_textenclosure);

		cmbTextDeli = new Combo(grpDelimiters, SWT.READ_ONLY);
		gd = new GridData();
		cmbTextDeli.setLayoutData(gd);
		txtTextDeli = new Text(grpDelimiters, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 30;

		txtTextDeli.setLayoutData(gd);
		// Editable only after Custom is picked. For any other choice, the box shows the chosen
		// delimiter in display form.
		txtTextDeli.setEnabled(false);

		Label lblRowDeli = new Label(grpDelimiters, SWT.NONE);
		lblRowDeli.setText(Messages.lbl_combo_rowdelimiter);

		cmbRowDeli = new Combo(grpDelimiters, SWT.READ_ONLY);
		gd = new GridData();
		cmbRowDeli.setLayoutData(gd);
		txtRowDeli = new Text(grpDelimiters, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 30;
		txtRowDeli.setLayoutData(gd);
		txtRowDeli.setEnabled(false);
		
		// Null
		Group grpNullIdentifier = new Group(composite, SWT.NONE);
		grpNullIdentifier.setText(Messages.group_text_nullvalidentification);
		GridLayout grpNulllayout = new GridLayout(2, false);
		grpNullIdentifier.setLayout(grpNulllayout);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		grpNullIdentifier.setLayoutData(gd);

		rdbSpace = new Button(grpNullIdentifier, SWT.RADIO);
		rdbSpace.setText(SPACE);
		gd = new GridData();
		gd.horizontalSpan = 2;
		rdbSpace.setLayoutData(gd);
		// Space is the default choice. initComposite switches to the following-character option
		// when a NULL_VALUE property exists.
		rdbSpace.setSelection(true);

		rdbFollowingChar = new Button(grpNullIdentifier, SWT.RADIO);
		rdbFollowingChar.setText(Messages.lbl_radio_followingchar);
		txtFollowingChar = new Text(grpNullIdentifier, SWT.BORDER);
		gd = new GridData();
		txtFollowingChar.setLayoutData(gd);
		

		Group grpFileViewer = new Group(composite, SWT.NONE);
		grpFileViewer.setText(Messages.group_text_fileviewer);
		grpFileViewer.setLayout(new GridLayout(2, false));
		gd = new GridData();
		gd.horizontalSpan = 4;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		grpFileViewer.setLayoutData(gd);
		
		Composite compositeBorderFileViewer = new Composite(grpFileViewer, SWT.BORDER);
		compositeBorderFileViewer.setLayout(new GridLayout());
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.minimumHeight = 175;
		gridData.heightHint = 175;
		gridData.horizontalSpan = 2;
		compositeBorderFileViewer.setLayoutData(gridData);
		
		
        //création de la règle graphique
		graphicRule = new GraphicRule(compositeBorderFileViewer, SWT.NONE);
		
        //scrolled area holding the positional viewer
		scrolledCompositeFileViewer = new ScrolledComposite(compositeBorderFileViewer, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledCompositeFileViewer.setExpandHorizontal(true);
		scrolledCompositeFileViewer.setExpandVertical(true);
		GridData gridData1 = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData1.widthHint = 300;
		gridData1.heightHint = 150;
		gridData1.horizontalSpan=3;
		scrolledCompositeFileViewer.setLayoutData(gridData1);

		filePositionalViewer = new FilePositionalViewer(scrolledCompositeFileViewer, SWT.LEFT );
		// Raises the ruler above the viewer in sibling order, and the ruler is then tied to the
		// viewer it measures.
		graphicRule.moveAbove(filePositionalViewer);
		graphicRule.setPositionalViewer(filePositionalViewer);
				
		scrolledCompositeFileViewer.setContent(filePositionalViewer);
		// The minimum size is the viewer's preferred size, so the scroll bars appear once the
		// content is larger than the visible area.
		scrolledCompositeFileViewer.setMinSize(filePositionalViewer.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		Label lblFieldSeparator = new Label(grpFileViewer, SWT.NONE);
		lblFieldSeparator.setText("Field Length(s):");

		fieldSeparatorText = new Text(grpFileViewer, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		fieldSeparatorText.setLayoutData(gd);

		// populate delimiter values
		WidgetInitializationHelper.initCombo(cmbRowDeli, rowDelimiters);
		WidgetInitializationHelper.initCombo(cmbTextDeli, txtDelimiters);
		
		//add listeners
		addListeners();
		addFieldsListeners();
		return composite;
	}
	
	/**
	 * Registers listeners
	 */
	@Override
	public void addListeners() {
		// Only these four widgets route to widgetSelected. The radios and the text boxes are read
		// only when updateDataSource runs.
		chkFirstRow.addSelectionListener(this);
		btnSetting.addSelectionListener(this);
		cmbTextDeli.addSelectionListener(this);
		cmbRowDeli.addSelectionListener(this);
	}


	public void setFieldLengthText(String length) {
		fieldSeparatorText.setText(length);
	}
	
	public void setFilePositionViewerText(String text){
		// After the text changes, the layout and the minimum scroll size are recomputed so the
		// scroll area fits the new sample.
		filePositionalViewer.setText(text);
		filePositionalViewer.layout();
		scrolledCompositeFileViewer.setMinSize(filePositionalViewer.computeSize(SWT.DEFAULT,SWT.DEFAULT));
	}

	@Override
	public void widgetSelected(SelectionEvent e) {

		if (e.widget == cmbRowDeli) {
			setRowDelimiter();
		}
		else if (e.widget == cmbTextDeli) {
			setTextEnclosure();
		}else if(e.widget == chkFirstRow){
			boolean metadataInFile = chkFirstRow.getSelection();
			// Stored as "true" or "false". The Setting button is enabled only while a header row
			// is declared.
			ffPreviewer.setProperty("METADATA_IN_FILE", String.valueOf(metadataInFile));
			btnSetting.setEnabled(metadataInFile);
		}else if(e.widget == btnSetting){
			openColumnHeaderSettingDialog();
		}

		// Runs for every selection event, after the local handling above.
		super.widgetSelected(e);
	}

	private void openColumnHeaderSettingDialog() {
		FFColumnHeaderSettingDialog dlg = new FFColumnHeaderSettingDialog(Display.getCurrent().getActiveShell());
		dlg.create();
		// init is called after create and before open, and it receives the previewer's property
		// map.
		dlg.init(ffPreviewer.getProperties());
		dlg.open();
	}

	/*
	 * Method for assigning row delimiter to the properties
	 */
	private void setRowDelimiter() {
		String str = cmbRowDeli.getText();
		// Choosing Custom only unlocks and clears the box and writes no property. The custom value
		// reaches ROWTERMINATOR later, when updateDataSource parses the box.
		if (str.equalsIgnoreCase(CUSTOM)) {
			txtRowDeli.setEnabled(true);
			txtRowDeli.setText("");
		}
		else {
			String value = delimiterMap.get(str);
			if (value != null) {
				// The display form, not the raw value, goes into both the property and the box.
				// updateDataSource later rewrites the property from the box through
				// parseDelimiter.
				String delimValue = StringUtil.getDisplayDelimiter(value);
				ffPreviewer.setProperty("ROWTERMINATOR", delimValue);
				txtRowDeli.setText(delimValue);
				txtRowDeli.setEnabled(false);
			}
		}

	}

	/*
	 * Method for assigning text enclosure to the properties
	 */
	private void setTextEnclosure() {
		String str = cmbTextDeli.getText();
		if (str.equalsIgnoreCase(CUSTOM)) {
			txtTextDeli.setEnabled(true);
			txtTextDeli.setText("");
		}
		else {
			String delimiter = delimiterMap.get(str);
			// The enclosure is wrapped around the literal STRING. For example, Single quote gives
			// 'STRING' and None gives STRING, because NONE maps to an empty string.
			ffPreviewer.setProperty("STRING_DELIMITER",   delimiter + "STRING"+ delimiter);

			txtTextDeli.setText(StringUtil.getDisplayDelimiter(delimiter));
			txtTextDeli.setEnabled(false);
		}

	}

	/**
	 * Each comma-separated entry other than '*' must parse as an integer, otherwise a
	 * NumberFormatException is thrown. The '*' entry is skipped. For example, "10,5,20" gives
	 * [10, 5, 20] and "10,5,*" gives [10, 5]. Empty text gives an empty list.
	 */
	public List<Integer> getFieldLengths() {
		String fieldLengths = fieldSeparatorText.getText();
		List<Integer> list = new ArrayList<Integer>();
		if (fieldLengths.length() > 0) {
			// split drops trailing empty strings, so "10,5," gives [10, 5]. A leading comma, as in
			// ",5", leaves an empty entry that fails to parse.
			String[] data = fieldLengths.split(",");
			for (int i = 0; i < data.length; i++) {
				if (!"*".equals(data[i])) {
					list.add(new Integer(data[i]));
				}
			}
			return list;
		}
		return list;
	}
	 protected void addFieldsListeners() {
			
			// Keeps the ruler aligned with the scrolled text. The left edge is 5 minus the scroll
			// offset, so an offset of 120 puts the ruler at x = -115. The ruler's width follows
			// the viewer's text widget.
			scrolledCompositeFileViewer.getHorizontalBar().addListener(SWT.Selection, new Listener(){
				
				 public void handleEvent(Event e){
					 int hSelection= scrolledCompositeFileViewer.getHorizontalBar().getSelection();
					 int start,wL=5;
					 start=wL-hSelection;
					 graphicRule.setBounds(start,5,filePositionalViewer.getText().getSize().x,graphicRule.getSize().y);
				 }
				 });
			  
			 
			 scrolledCompositeFileViewer.addControlListener(new ControlListener(){

					public void controlMoved(ControlEvent e) {
					
						
					}

					// The ruler is made at least 10000 pixels wide and grows with wider text. Its
					// height is read before setBounds sets it to zero, and setSize then restores
					// that height.
					public void controlResized(ControlEvent e) {
						 int compositeXsize=filePositionalViewer.getText().getSize().x;
						 int compositeYsize=graphicRule.getSize().y;
						 
						 if(compositeXsize<=10000)
						 {
							 graphicRule.setBounds(5, 5, 500,0);
							 graphicRule.setSize(10000,compositeYsize);
						 }
						 else
						 {
							 graphicRule.setBounds(5,5,500,0);
							 graphicRule.setSize(compositeXsize, compositeYsize);
						 }
					}
					
				});
		
			 filePositionalViewer.getFieldSeparatorValue().addModifyListener(new ModifyListener(){


				// Copies the viewer's separator value into the field box and keeps a trailing star
				// if the box has one. For example, viewer "10,5" becomes "10,5,*", and an empty
				// viewer value becomes "*".
				public void modifyText(ModifyEvent e) {
					
						String value= filePositionalViewer.getFieldSeparatorValue().getText();
						String valueToField= value;
						if(fieldSeparatorText.getText().contains("*")){
							if(value.equals("")){
								valueToField = "*";
							}else{
								valueToField = value + ",*";
							}
						}
						// Writing only when the text differs stops an unchanged value from being
						// set on the box again, which would fire the box's own modify listener.
						if(!fieldSeparatorText.getText().equals(valueToField)){
							fieldSeparatorText.setEditable(false);
							fieldSeparatorText.setText(valueToField);
							fieldSeparatorText.setEditable(true);
						}
					
				
					
				
				}
								
			 });
			fieldSeparatorText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {

				// Valid text is normalized and pushed to the viewer. The caret position is
				// captured first and restored afterwards, because the viewer's listener may
				// rewrite this box.
				if ( checkFieldSeparatorValue() ) {
					String value = getValidateFieldSeparator(fieldSeparatorText.getText());
					Point selection = fieldSeparatorText.getSelection();
                    filePositionalViewer.setEnabled(true) ;
                    graphicRule.setEnabled(true);
					filePositionalViewer.setSeparatorValue(value, true);
					fieldSeparatorText.setSelection(selection.x);
				} else {
					// Empty text, or text ending in a comma such as "10,", clears all markers and
					// disables the viewer and the ruler until the text is valid again.
					filePositionalViewer.cleanAllMarkers();
					filePositionalViewer.setEnabled(false);
					graphicRule.setEnabled(false);
				}
			}
		});

		fieldSeparatorText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Setting doit to false drops the key. The check uses the start of the current
				// selection as the insert position.
				e.doit = charIsAcceptedOnFieldSeparator(fieldSeparatorText.getText(), e.character,
						fieldSeparatorText.getSelection().x);
			}

		});
	}

	private boolean checkFieldSeparatorValue() {
		// "10,*" passes this check and "10," does not.
		if ( fieldSeparatorText.getText().endsWith(",") || fieldSeparatorText.getText().length() == 0 ) {
			return false;
		}
		return true;
	}

	/**
	 * Key filter for the field-length box. Control keys such as backspace and delete always pass.
	 * No digit or comma may be typed to the right of an existing '*'. Apart from digits and
	 * commas, only '*' is accepted, and only when typed at the end of the text with no '*' past
	 * index 0. A comma is refused at position 0, right after another comma, or in front of another
	 * comma.
	 */
	protected boolean charIsAcceptedOnFieldSeparator(String string, char character, int position) {
		// For example, in "10,*" with the caret at 4, just past the star, a digit is refused. At
		// caret 0 the same digit is allowed.
		if ( string.lastIndexOf("*") > -1 && ( Character.isDigit(character) || character == Character.valueOf(',') )
				&& string.lastIndexOf("*") < position ) {
			return false;

		}
		if ( Character.getType(character) != Character.CONTROL && !Character.isDigit(character)
				&& character != Character.valueOf(',') ) {
			if ( character != Character.valueOf('*') ) {
				return false;
			} else {
				if ( string.lastIndexOf("*") > 0 ) {
					return false;
				} else {
					if ( position < string.length()) {
						return false;
					}
				}
			}
		} else if (character == Character.valueOf(',') ){
			if(position > 0){
				// For "10," with the caret at 3, the previous character is a comma, so the key is
				// refused. For "10,5" with the caret at 2, the next character is a comma, so it is
				// refused as well.
				if(string.substring(position-1,position).equals(",") ){
					return false;
				} else if (position < string.length() && string.substring(position,position+1).equals(",")) {
					return false;
				}
			}else if (position == 0){
				return false;
			}
		} 	
		return true;

	}

	/**
	 * Normalizes the field-length text for the viewer: it drops one trailing comma, keeps only
	 * digits, commas and stars, and then forces the last star to follow a comma and end the text.
	 */
	protected String getValidateFieldSeparator(String value) {
		// Delete trailing field separator
		if ( value.lastIndexOf(",") == value.length() - 1 ) {
			value = value.substring(0, value.length() - 1);
		}

		// Keep only digits, ',' and '*'
		if ( !"".equals(value) ) {
			String val = "";
			char c;
			String s1;
			for ( int f = 0; f < value.length(); f++ ) {
				c = value.charAt(f);
				s1 = "" + value.charAt(f);

				if ( Character.isDigit(c) || s1.equals(",") || s1.equals("*") ) {
					val += s1;
				}
			}

			value = val;
		}

		if ( value.lastIndexOf("*") > -1 && !value.equals("*") ) {
			if ( value.lastIndexOf("*") > 0 && !( value.substring(value.lastIndexOf("*") - 1, value.lastIndexOf("*"))).equals(",") ) {
				// Puts a comma in front of a star that lacks one, so "10,5*" becomes "10,5,*".
				value = value.substring(0, value.lastIndexOf("*")) + ",*";
			}
			if ( value.lastIndexOf("*") < value.length() - 1 ) {
				// Anything after the last star is cut off, so "10,*5" becomes "10,". The star and
				// the rest of the text go with it.
				value = value.substring(0, value.lastIndexOf("*"));
			}
		}

		return value;
	}
	
	/**
	 * Selects the combo item whose raw value equals the parsed value, if this combo contains that
	 * label. For example, "\n" selects Unix(LF) in the row combo. A value with no match, such as
	 * "|", selects Custom and is shown in the box.
	 */
	private void initDelimiterCombo(Combo combo, Text text, String value) {
		Iterator<String> iter = delimiterMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			value = StringUtil.parseDelimiter(value);
			if (delimiterMap.get(key).equals(value)) {
				int index = combo.indexOf(key);
				if (index >= 0) {
					combo.select(index);
					text.setText(StringUtil.getDisplayDelimiter(value));
					return;
				}
			}
		}

		combo.select(combo.indexOf(CUSTOM));
		text.setText(StringUtil.getDisplayDelimiter(value));
	}

	/**
	 * Precedence is the stored property, then the FlatFileTransformer default from PDDManager,
	 * then the caller's default. The PDDManager lookup runs even when the property is present.
	 */
	private String getValue(EMap<String, String> properties, String property, String userDefault) {
		String defaultValue = PDDManager.getInstance().getDefaultValue("FlatFileTransformer", property);
		String propValue = properties.get(property);
		return propValue != null ? propValue : (defaultValue != null ? defaultValue : userDefault);
	}

	@Override
	public void initComposite(IDataSource datasource) {
		EMap<String, String> props = ffPreviewer.getProperties();
		String rowDelimVal = getValue(props, "ROWTERMINATOR", delimiterMap.get(UNIXLF));
		initDelimiterCombo(cmbRowDeli, txtRowDeli, rowDelimVal);

		// The stored form is X+STRING+X, so the text before STRING recovers X, and "'STRING'"
		// gives "'". A bare STRING gives an empty string, which selects None.
		String textDelimVal = getValue(props, "STRING_DELIMITER", "STRING");
		int index = textDelimVal.indexOf("STRING");
		if ( index != -1 ) {
			textDelimVal = textDelimVal.substring(0, index);
		}

		initDelimiterCombo(cmbTextDeli, txtTextDeli, textDelimVal);

		// If the key is absent, the check box keeps its current state.
		if (props.containsKey("METADATA_IN_FILE"))
			chkFirstRow.setSelection(Boolean.valueOf(props.get("METADATA_IN_FILE")));

		boolean hasKey = props.containsKey("NULL_VALUE");
		rdbSpace.setSelection(!hasKey);
		rdbFollowingChar.setSelection(hasKey);
		txtFollowingChar.setText(hasKey ? props.get("NULL_VALUE") : "");

		btnSetting.setEnabled(chkFirstRow.getSelection());
		
		String fieldLengths = props.get("FIELD_LENGTHS");
		try {
			// The preview is loaded before the field lengths are set, so the field box's modify
			// listener sends the lengths to a viewer that already holds the sample rows. An
			// IOException is only logged, and the lengths are still applied.
			setFilePositionViewerText(ffPreviewer.unstructuredPreview(10));
		} catch (IOException ioe) {
			LOG.error(ioe.getMessage());
		}

		if (fieldLengths != null && fieldLengths.length() > 0) {
			setFieldLengthText(fieldLengths);
		}

	}

	/**
	 * Selects the matching row-delimiter item and shows the value in the box. No property is
	 * written here.
	 */
	public void setRowDelimiter(String colDel) {
		initDelimiterCombo(cmbRowDeli, txtRowDeli, colDel);
	}

	/*
	 * process fixed length file
	 */
	private void processFixedLengthFile(Properties props) {
		try {
			String fieldLengths = props.getProperty("FIELD_LENGTHS");

			// Unlike initComposite, an IOException from the preview skips the field-length update
			// as well.
			setFilePositionViewerText(ffPreviewer.unstructuredPreview(10));

			if (fieldLengths != null && fieldLengths.length() > 0) {
				setFieldLengthText(fieldLengths);
			}
		} catch (IOException ioe) {
			LOG.error(ioe.getMessage());
		}
	}

	public String getFieldSeparator() {
		return fieldSeparatorText.getText();
	}

	public boolean isFollowingCharChecked() {
		return rdbFollowingChar.getSelection();
	}

	public String getFollowingCharText() {
		return txtFollowingChar.getText();
	}

	@Override
	public void updateDataSource(IDataSource datasource) {
		EMap<String, String> props = ffPreviewer.getProperties();
		
		WidgetInitializationHelper.updateProperty(txtFollowingChar, props, "NULL_VALUE", rdbFollowingChar
				.getSelection());
		
		
		// The box holds the display form of the delimiter, and parseDelimiter turns it back into
		// the raw delimiter before it is stored.
		String rowDelimiter = StringUtil.parseDelimiter(txtRowDeli.getText());
		ffPreviewer.setProperty("ROWTERMINATOR", rowDelimiter);
		
		String strDelimiter = StringUtil.parseDelimiter(txtTextDeli.getText());
		ffPreviewer.setProperty("STRING_DELIMITER",  strDelimiter + "STRING"+ strDelimiter);
		
		try {
			// Saved as the raw box text, so a trailing star is kept.
			ffPreviewer.setProperty( "FIELD_LENGTHS",
					getFieldSeparator() );
		
			if(ffPreviewer.canShowStructuredView()){	
				FixedLengthGuessWorker guessWorker = (FixedLengthGuessWorker)ffPreviewer.guessWorker();
				// A NumberFormatException from bad length text ends up in the catch below.
				// Properties already written above are kept, and no column sizes are changed.
				List<Integer> lengths = getFieldLengths();
				guessWorker.setCustomFieldLength(lengths);
				GuessInfo guessColumnInfo = guessWorker.parseData();
				
				ColumnInfo[] colInfo = guessColumnInfo.getColumns();

				// Entered lengths override the guessed sizes by index. With lengths [10, 5] and
				// three guessed columns, the third column keeps its guessed size.
				for (int i = 0; i < colInfo.length; i++) {
					if ( i < lengths.size() ) {
						colInfo[i].setSize(lengths.get(i).intValue());
					}
					
				}

				List<ColumnInfo> columnInfos = new ArrayList<ColumnInfo>(colInfo.length);
				columnInfos.addAll(Arrays.asList(colInfo));

				ffPreviewer.setColumnInfo(colInfo);
				}

		} catch (Exception e) {
			LOG.error(e.getMessage());
		 }
	}
}
