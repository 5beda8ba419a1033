/*
 * Builds and runs the report preferences page, which edits the logo image, accent color, paper
 * size, orientation, margins and measurement unit, report contents options and the report font
 * path and encoding. When the reporting feature is allowed, createContents calls initValues to
 * read the plugin preference store into fields, then builds four tabs from those fields, then
 * initListeners wires the widgets. Listeners update the shared fields (paperSize, unit, margins
 * kept in pixels, currentImagePath, currentRgbColor) and call validate, which sets the page's
 * valid state and error message. performOk validates and then writes the fields back through
 * storeValues, while performDefaults reloads the store defaults and refreshes every widget.
 */
package com.lanronia.change.common.ui.preferences;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.report.Activator;
import com.lanronia.change.report.paper.Margins;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.report.paper.Unit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.framework.Bundle;

/**
 * Generic Report preferences.
 */
public class ReportsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	public static final String PAGE_ID = "com.lanronia.change.common.ui.preferences.ReportsPreferencePage";
	private static final String COMMA = ",";

	/**
	 * Widgets and images below are created by the tab builders and are only non-null after
	 * createContents ran with the reporting feature allowed.
	 */
	private Label labelImage = null;
	private Label labelColor = null;
	private Label labelSectionLogo = null;
	/**
	 * Image shown in labelImage; the page owns it, disposing the previous one on each replacement
	 * and the last one in dispose.
	 */
	private Image logoImage = null;
	/**
	 * Swatch image shown on colorButton, replaced and disposed by updateColor.
	 */
	private Image colorImage = null;
	/**
	 * Path that storeValues writes for the logo; updateLogo sets it only after an image loads
	 * successfully.
	 */
	private String currentImagePath = null;
	private Button loadButton = null;
	private Button colorButton = null;
	private FileDialog fd = null;
	private ColorDialog cd = null;
	private static String[] filterExt = {"*.jpg", "*.bmp", "*.png"};
	private static final String DEFAULT_IMAGE_PATH = "/icons/side.png";
	private static Logger logger = Logger.getLogger(ReportsPreferencePage.class);
	private RGB currentRgbColor = null;
	/**
	 * Fallback returned by getRGBValueFromString when the stored color string is empty or cannot
	 * be parsed.
	 */
	private RGB defaultRgbColor = null;
	/**
	 * Margins are held in pixels: the spinner listeners convert from the selected unit to pixels
	 * before storing, and setMarginSelection converts back.
	 */
	private Margins margins = null;
	private Unit unit = null;
	private PaperSize paperSize = null;

	private Combo paperSizeCombo = null;
	private Label paperSizeLabel = null;
	private Combo unitCombo = null;

	private Spinner topMarginSpinner = null;
	private Spinner leftMarginSpinner = null;
	private Spinner rightMarginSpinner = null;
	private Spinner bottomMarginSpinner = null;

	private Button portraitOrientation = null;
	private Button landscapeOrientation = null;

	/**
	 * Orientation flags read from the store; if the stored value is neither 0 nor 1, both stay
	 * false and no radio button is selected.
	 */
	private boolean isPortraited = false;
	private boolean isLandscaped = false;

	private ReportContentsOptions optionsContent = null;
	private Button loadFont;
	private Text textFontPath;
	private Text textFontEncoding;

	@Override
	protected Control createContents(Composite parent) {
		// Without the reporting feature, only a note is shown and none of the fields or listeners
		// are initialized.
		if (EditionManager.isAllowed(EFeature.REPORTING)) {
			// Must run before the tabs are built, because the tab builders read paperSize, unit,
			// margins, currentImagePath and currentRgbColor.
			initValues();

			TabFolder tabFolder = new TabFolder(parent, SWT.NONE);
			tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			Composite tab1Comp = new Composite(tabFolder, SWT.NONE);
			tab1Comp.setLayout(new GridLayout());
			final TabItem tab1 = new TabItem(tabFolder, SWT.NONE);
			tab1.setText(Messages.ReportsPreferencePageImageOption);
			createReportStyleTab(tab1Comp);
			tab1.setControl(tab1Comp);

			Composite tab2Comp = new Composite(tabFolder, SWT.NONE);
			tab2Comp.setLayout(new GridLayout());
			final TabItem tab2 = new TabItem(tabFolder, SWT.NONE);
			tab2.setText(Messages.ReportsPreferencePage_PaperSetupLabel);
			createPaperSetupTab(tab2Comp);
			tab2.setControl(tab2Comp);

			Composite tab3Comp = new Composite(tabFolder, SWT.NONE);
			tab3Comp.setLayout(new GridLayout());
			final TabItem tab3 = new TabItem(tabFolder, SWT.NONE);
			tab3.setText(Messages.ReportsPreferencePage_Contents);
			createContentsTab(tab3Comp);
			tab3.setControl(tab3Comp);

			Composite tab4Comp = new Composite(tabFolder, SWT.NONE);
			tab4Comp.setLayout(new GridLayout());
			final TabItem tab4 = new TabItem(tabFolder, SWT.NONE);
			tab4.setText(Messages.Font_Tab_Name);
			createFontComposite(tab4Comp);
			tab4.setControl(tab4Comp);
			// Runs last because it attaches listeners to widgets from the style, paper setup and
			// font tabs.
			initListeners();
		} else {
			createNoLicenseContent(parent);
		}
		return parent;
	}

	/**
	 * Placeholder content shown when the edition does not allow reporting.
	 */
	private Control createNoLicenseContent(Composite parent) {
		Label licenseNote = new Label(parent, SWT.NONE);
		licenseNote.setText(Messages.ReportsPreferencePage_0);
		GridData gd = new GridData(SWT.LEFT, SWT.TOP, true, true);
		licenseNote.setLayoutData(gd);
		return parent;
	}

	private void createPaperSetupTab(Composite composite) {
		createPaperSizeSection(composite);
		createMarginsSection(composite);
		createUnitSection(composite);
	}

	/**
	 * The contents tab is delegated to ReportContentsOptions; performOk, performDefaults and
	 * performApply forward to it when it exists.
	 */
	private void createContentsTab(Composite composite) {
		optionsContent = new ReportContentsOptions();
		optionsContent.createContents(composite);
	}

	/**
	 * Offers every unit except PIXELS, listed by display name, and preselects the unit read from
	 * the store.
	 */
	private void createUnitSection(Composite composite) {
		Composite unitComp = new Composite(composite, SWT.NONE);
		final GridLayout unitGrid = new GridLayout(2, false);
		unitComp.setLayout(unitGrid);
		unitComp.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false));

		final Label unitLabel = new Label(unitComp, SWT.NONE);
		unitLabel.setText(Messages.ReportsPreferencePage_UnitLabel);

		unitCombo = new Combo(unitComp, SWT.DROP_DOWN | SWT.READ_ONLY);
		for (Unit unit : Unit.values()) {
			if (unit != Unit.PIXELS) {
				unitCombo.add(unit.getName());
			}
		}
		unitCombo.select(unitCombo.indexOf(this.unit.getName()));
	}

	/**
	 * Lays the four margin spinners out in two rows of two: top and left, then bottom and right.
	 */
	private void createMarginsSection(Composite composite) {
		Group marginsGroup = new Group(composite, SWT.NONE);
		marginsGroup.setText(Messages.ReportsPreferencePage_MarginsLabel);
		final GridLayout grid = new GridLayout(1, false);
		marginsGroup.setLayout(grid);
		marginsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Composite marginsComp = new Composite(marginsGroup, SWT.NONE);
		GridLayout marginsGrid = new GridLayout(2, true);
		marginsGrid.horizontalSpacing = 20;
		marginsComp.setLayout(marginsGrid);
		marginsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		createMargin(marginsComp, Messages.ReportsPreferencePage_TopLabel, MarginPosition.TOP);
		createMargin(marginsComp, Messages.ReportsPreferencePage_LeftLabel, MarginPosition.LEFT);

		Composite marginsComp2 = new Composite(marginsGroup, SWT.NONE);
		GridLayout marginsGrid2 = new GridLayout(2, true);
		marginsGrid2.horizontalSpacing = 20;
		marginsComp2.setLayout(marginsGrid2);
		marginsComp2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		createMargin(marginsComp2, Messages.ReportsPreferencePage_BottomLabel, MarginPosition.BOTTOM);
		createMargin(marginsComp2, Messages.ReportsPreferencePage_RightLabel, MarginPosition.RIGHT);
	}

	/**
	 * Builds the paper size combo, the orientation radio buttons and a label showing the size in
	 * the current unit.
	 */
	private void createPaperSizeSection(Composite composite) {
		Group paperSizeGroup = new Group(composite, SWT.NONE);
		paperSizeGroup.setText(Messages.ReportsPreferencePage_PaperSizeTabLabel);
		final GridLayout paperGrid = new GridLayout(1, false);
		paperSizeGroup.setLayout(paperGrid);
		paperSizeGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Composite labelsComp = new Composite(paperSizeGroup, SWT.NONE);
		GridLayout labelsGrid = new GridLayout(2, false);
		labelsComp.setLayout(labelsGrid);
		labelsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label label = new Label(labelsComp, SWT.NONE);
		label.setText(Messages.ReportsPreferencePage_PaperSizeLabel);

		paperSizeLabel = new Label(labelsComp, SWT.NONE);
		paperSizeLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Composite comboComp = new Composite(paperSizeGroup, SWT.NONE);
		GridLayout comboGrid = new GridLayout(2, true);
		comboComp.setLayout(comboGrid);
		comboComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		paperSizeCombo = new Combo(comboComp, SWT.DROP_DOWN | SWT.READ_ONLY);
		paperSizeCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Composite orientationComp = new Composite(comboComp, SWT.NONE);
		GridLayout orientationGrid = new GridLayout(2, true);
		orientationComp.setLayout(orientationGrid);
		orientationComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		portraitOrientation = new Button(orientationComp, SWT.RADIO);
		landscapeOrientation = new Button(orientationComp, SWT.RADIO);
		landscapeOrientation.setText(Messages.ReportsPreferencePage_LandscapeLabel);
		portraitOrientation.setText(Messages.ReportsPreferencePage_PortraitLabel);
		// Applies the orientation flags set by initValues to the radio buttons.
		setOrientationSelection();

		for (final PaperSize paper : PaperSize.values()) {
			paperSizeCombo.add(paper.getLiteral());
		}

		// Combo items are the paper sizes' literals, so the stored size is selected by its
		// literal.
		paperSizeCombo.select(paperSizeCombo.indexOf(this.paperSize.getLiteral()));
		setPaperSizeLabel(this.paperSize, this.unit);
	}

	/**
	 * Creates a labeled spinner and stores it in the field matching the position so the unit
	 * listener and resetOptionToDefault can reach it later.
	 */
	private void createMargin(Composite composite, String labelText, MarginPosition position) {
		Composite marginsComp = new Composite(composite, SWT.NONE);
		GridLayout marginsGird = new GridLayout(2, true);
		marginsComp.setLayout(marginsGird);
		marginsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label marginLabel = new Label(marginsComp, SWT.NONE);
		marginLabel.setText(labelText);
		marginLabel.setLayoutData(new GridData());

		switch (position) {
		case TOP:
			topMarginSpinner = new Spinner(marginsComp, SWT.BORDER);
			createMarginSpinner(position, topMarginSpinner);
			break;
		case LEFT:
			leftMarginSpinner = new Spinner(marginsComp, SWT.BORDER);
			createMarginSpinner(position, leftMarginSpinner);
			break;
		case RIGHT:
			rightMarginSpinner = new Spinner(marginsComp, SWT.BORDER);
			createMarginSpinner(position, rightMarginSpinner);
			break;
		case BOTTOM:
			bottomMarginSpinner = new Spinner(marginsComp, SWT.BORDER);
			createMarginSpinner(position, bottomMarginSpinner);
			break;
		}
	}

	/**
	 * With two digits the spinner's integer selection is hundredths of the unit: a selection of
	 * 150 shows 1.50, the maximum 300000 shows 3000.00, the increment steps 0.01 and the page
	 * increment steps 1.00.
	 */
	private void createMarginSpinner(final MarginPosition position, Spinner marginSpinner) {
		marginSpinner.setDigits(2);
		marginSpinner.setMinimum(0);
		marginSpinner.setMaximum(300000);
		marginSpinner.setIncrement(1);
		marginSpinner.setPageIncrement(100);
		// The initial value is set before the modify listener is attached, so loading the stored
		// margin does not rewrite margins or trigger validation.
		setMarginSelection(position, marginSpinner);
		marginSpinner.setLayoutData(new GridData());

		marginSpinner.addModifyListener(new ModifyListener() {
			@Override public void modifyText(ModifyEvent e) {
				Spinner selection = (Spinner)e.getSource();
				int selNo = selection.getSelection();
				// The selection is in hundredths of the current unit; it is converted to pixels
				// and divided by 100, and the cast truncates. If one unit is k pixels, a selection
				// of 150 gives 150k/100, that is 1.5k, cut to an int.
				int convertedSel = (int)(Unit.convert(selNo, unit, Unit.PIXELS) / 100);
				switch (position) {
				case TOP:
					margins.setTop(convertedSel);
					break;
				case LEFT:
					margins.setLeft(convertedSel);
					break;
				case RIGHT:
					margins.setRight(convertedSel);
					break;
				case BOTTOM:
					margins.setBottom(convertedSel);
					break;
				}
				// Every margin change re-checks that the printable area is still large enough.
				validate();
			}
		});
	}

	/**
	 * Inverse of the spinner listener: pixel margins are multiplied by 100 and converted to the
	 * current unit, so the spinner's two digits show the unit value; the int cast truncates.
	 */
	private void setMarginSelection(MarginPosition position, Spinner marginSpinner) {
		switch (position) {
		case TOP:
			marginSpinner.setSelection((int)Unit.convert(margins.getTop() * 100, Unit.PIXELS, unit));
			break;
		case LEFT:
			marginSpinner.setSelection((int)Unit.convert(margins.getLeft() * 100, Unit.PIXELS, unit));
			break;
		case RIGHT:
			marginSpinner.setSelection((int)Unit.convert(margins.getRight() * 100, Unit.PIXELS, unit));
			break;
		case BOTTOM:
			marginSpinner.setSelection((int)Unit.convert(margins.getBottom() * 100, Unit.PIXELS, unit));
			break;
		}
	}

	/**
	 * Adds a wrapping description label followed by a horizontal separator at the top of a tab.
	 */
	private void tabLabel(Composite composite, String text) {
		Composite tabLabelComp = new Composite(composite, SWT.NONE);
		GridData grid1 = new GridData();

		Label labelDescription = new Label(tabLabelComp, SWT.WRAP);
		labelDescription.setText(text);
		tabLabelComp.setLayoutData(grid1);
		tabLabelComp.setLayout(new GridLayout());
		Label buts = new Label(tabLabelComp, SWT.SEPARATOR | SWT.HORIZONTAL);
		buts.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}

	/**
	 * For editions without reporting, the Defaults and Apply buttons are removed; JFace requires
	 * this before the page's controls are created, which init precedes.
	 */
	@Override public void init(IWorkbench workbench) {
		if (!EditionManager.isAllowed(EFeature.REPORTING)) {
			noDefaultAndApplyButton();
		}
	}

	/**
	 * Builds the logo preview with its Load button and the accent color row with its swatch
	 * button.
	 */
	private void createReportStyleTab(Composite composite) {
		tabLabel(composite, Messages.LabelDescription);

		Composite comp = new Composite(composite, SWT.NONE);
		GridLayout grid = new GridLayout(2, true);
		grid.horizontalSpacing = 10;
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		comp.setLayout(grid);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.verticalIndent = 5;

		labelSectionLogo = new Label(comp, SWT.NONE);
		labelSectionLogo.setText(Messages.LogoSectionLabel);
		labelSectionLogo.setLayoutData(gridData);

		Composite intermediate = new Composite(comp, SWT.NONE);
		// The preview composite has no layout, so these explicit bounds stand; the label ends at
		// 100 by 100 because setBounds runs after setSize, and getStretchImage scales to that
		// size.
		intermediate.setBounds(0, 0, 100, 100);
		intermediate.setSize(120, 100);

		labelImage = new Label(intermediate, SWT.BORDER);
		labelImage.setSize(120, 100);
		labelImage.setBounds(0, 0, 100, 100);

		gridData = new GridData();
		gridData.verticalIndent = 5;
		labelImage.setLayoutData(gridData);

		File imageFile = new File(currentImagePath);
		// A custom logo is shown only if the path is non-empty, is not the bundled default path
		// and exists on disk; otherwise the bundled image is loaded.
		if ((currentImagePath != null) && (!currentImagePath.equals("")) && !currentImagePath.equals(DEFAULT_IMAGE_PATH)
				&& imageFile.exists()) {
			updateLogo(currentImagePath);
		} else {
			updateDefaultLogo();
		}

		loadButton = new Button(comp, SWT.PUSH);
		loadButton.setToolTipText(Messages.ReportsPreferencePage_LoadImageToolTip);
		loadButton.setText(Messages.Load);
		gridData = new GridData();
		gridData.verticalIndent = 20;

		labelColor = new Label(comp, SWT.NONE);
		labelColor.setText(Messages.AccentColor);
		labelColor.setLayoutData(gridData);

		gridData = new GridData();
		gridData.widthHint = 60;
		gridData.verticalIndent = 20;
		colorButton = new Button(comp, SWT.PUSH);
		colorButton.setToolTipText(Messages.SelectAccentColorToolTip);
		colorButton.setLayoutData(gridData);
		// Draws the initial swatch from the stored color.
		updateColor(currentRgbColor);
	}

	/**
	 * Scales an image down to the preview label's bounds when either dimension is larger, without
	 * keeping the aspect ratio: a 300 by 50 image becomes 100 by 100. The original is disposed
	 * when replaced, and smaller images are returned unchanged.
	 */
	private Image getStretchImage(Image image) {
		Integer w = labelImage.getBounds().width;
		Integer h = labelImage.getBounds().height;
		if ((image.getImageData().width > w) || (image.getImageData().height > h)) {
			Image scaled = new Image(null, image.getImageData().scaledTo(w, h));
			image.dispose();
			image = scaled;
		}
		return image;
	}

	/**
	 * This method returns the String representation of a RGB color
	 * 
	 * @param rgb
	 *           representation of the color
	 * @return string representation with the 3 components of the color separated by a coma
	 */
	private String getStringValueForRGB(RGB rgb) {
		// For RGB(255, 128, 0) this yields "255,128,0", the format getRGBValueFromString parses.
		String rgbColorString = String.valueOf(rgb.red) + COMMA + String.valueOf(rgb.green) + COMMA + String.valueOf(rgb.blue);
		return rgbColorString;
	}

	/**
	 * This method returns the RGB representation of a RGB color given as a String
	 * 
	 * @param value
	 *           string representation of the color, with the 3 components separated by a coma
	 * @return RGB representation of the color, or the default color if the value can't be parsed
	 */
	private RGB getRGBValueFromString(String value) {
		RGB rgb = defaultRgbColor;
		if ((value != null) && (!value.equals(""))) {
			try {
				String[] list = value.split(COMMA);
				// The assert only acts when assertions are enabled; otherwise a string with too
				// few parts fails at the index and falls into the catch, and extra parts are
				// ignored. For example, "12,34" fails at index 2 and the default color is
				// returned.
				assert (list.length == 3);
				Integer r, g, b;
				r = Integer.parseInt(list[0]);
				g = Integer.parseInt(list[1]);
				b = Integer.parseInt(list[2]);
				rgb = new RGB(r, g, b);
			} catch (Exception e) {
				ReportsPreferencePage.logger.error(e);
			}
		}
		return rgb;
	}

	/**
	 * Writes the page's fields into the plugin preference store under the same keys initValues
	 * reads, with margins stored as pixel values.
	 */
	private void storeValues() {
		final IPreferenceStore corePreferences = getCorePreference();

		corePreferences.setValue("reportsImageLogoPath", currentImagePath);
		corePreferences.setValue("reportsAccentColor", getStringValueForRGB(currentRgbColor));
		corePreferences.setValue("reportsPaperSize", this.paperSize.getLiteral());
		corePreferences.setValue("reportsPaperUnit", this.unit.getLiteral());
		corePreferences.setValue("reportsPaperMargins", getStringValueForMargin(this.margins));
		// 1 = landscape, 0 = portrait, -1 = none selected
		corePreferences.setValue("reportsPaperOrientation",
				landscapeOrientation.getSelection() ? 1
						: portraitOrientation.getSelection() ? 0
								: -1);

		// The font path and encoding are taken straight from the text fields, which are not
		// mirrored in fields.
		corePreferences.setValue("reportsFont", textFontPath.getText());
		corePreferences.setValue("reportsFontEncoding", textFontEncoding.getText());
		// Persists the store so the values survive a restart.
		Activator.getDefault().savePluginPreferences();
	}

	/**
	 * This method returns the String representation of a Margins object
	 * 
	 * @param margin
	 * @return string representation with the 4 components of the margins separated by a coma
	 */
	private String getStringValueForMargin(Margins margin) {
		// The order is left, top, right, bottom, matching getMarginsValueFromString and the
		// Margins constructor: margins 10, 20, 30, 40 in that order give "10,20,30,40".
		String result = String.valueOf(margin.getLeft()) + COMMA + margin.getTop() + COMMA + margin.getRight() + COMMA
				+ margin.getBottom();
		return result;
	}

	/**
	 * Loads the current stored values into fields; enum values are resolved with valueOf, which
	 * throws if the stored string names no constant.
	 */
	private void initValues() {
		final IPreferenceStore store = getCorePreference();
		currentImagePath = store.getString("reportsImageLogoPath");
		currentRgbColor = getRGBValueFromString(store.getString("reportsAccentColor"));
		this.paperSize = PaperSize.valueOf(store.getString("reportsPaperSize"));
		this.unit = Unit.valueOf(store.getString("reportsPaperUnit"));
		// The default margins are parsed first so the margins field is set before the user value
		// is parsed, because getMarginsValueFromString falls back to the current field when the
		// user string is empty or malformed.
		this.margins = getMarginsValueFromString(store.getDefaultString("reportsPaperMargins"));
		this.margins = getMarginsValueFromString(store.getString("reportsPaperMargins"));

		int orientation = store.getInt("reportsPaperOrientation");
		switch (orientation) {
		case 0:
			isPortraited = true;
			break;
		case 1:
			isLandscaped = true;
			break;
		}
	}

	/**
	 * This method returns the Margins object from its String representation
	 * 
	 * @param value
	 *           string representation of the margins
	 * @return margins
	 */
	private Margins getMarginsValueFromString(String value) {
		// Falls back to the current margins field rather than a fixed default, which is why
		// initValues parses the defaults before the user value.
		Margins m = margins;
		if ((value != null) && (!value.equals(""))) {
			try {
				String[] list = value.split(COMMA);
				// Like the color parser, the assert only acts when assertions are enabled; a short
				// string fails at the index, is logged, and leaves the previous margins in place.
				assert (list.length == 4);
				Integer left, top, right, bottom;
				left = Integer.parseInt(list[0]);
				top = Integer.parseInt(list[1]);
				right = Integer.parseInt(list[2]);
				bottom = Integer.parseInt(list[3]);
				m = new Margins(left, top, right, bottom);
			} catch (Exception e) {
				logger.error(e);
			}
		}
		return m;
	}

	/**
	 * Attaches all widget listeners; each one updates the shared fields or widgets first and then
	 * calls validate.
	 */
	private void initListeners() {
		final SelectionListener selectionListener = new SelectionListener() {

			@Override public void widgetDefaultSelected(SelectionEvent e) {
				// do nothing
			}

			// Switching orientation swaps the paper's width and height in validate, so the margins
			// must be checked again.
			@Override public void widgetSelected(SelectionEvent e) {
				validate();
			}
		};
		portraitOrientation.addSelectionListener(selectionListener);
		landscapeOrientation.addSelectionListener(selectionListener);

		loadButton.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(final SelectionEvent event) {
				fd = new FileDialog(getShell(), SWT.OPEN);
				fd.setFilterExtensions(filterExt);
				String selectedPath = fd.open();
				// A cancelled dialog returns null and the current logo is kept, but validation
				// still runs.
				if ((selectedPath != null) && (!selectedPath.equals(""))) {
					updateLogo(selectedPath);
				}
				validate();
			}
		});

		colorButton.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(final SelectionEvent event) {
				cd = new ColorDialog(getShell());
				cd.setText(Messages.SelectAccentColor);
				// open returns null when the dialog is cancelled, leaving the color unchanged.
				RGB rgb = cd.open();
				if (rgb != null) {
					updateColor(rgb);
					currentRgbColor = rgb;

				}
				validate();
			}
		});

		paperSizeCombo.addSelectionListener(new SelectionListener() {
			@Override public void widgetDefaultSelected(SelectionEvent e) {
				// do nothing;
			}

			@Override public void widgetSelected(SelectionEvent e) {
				final Combo selection = (Combo)e.getSource();
				paperSize = PaperSize.valueOf(selection.getText());
				setPaperSizeLabel(paperSize, unit);
				validate();
			}
		});

		unitCombo.addSelectionListener(new SelectionListener() {
			@Override public void widgetDefaultSelected(SelectionEvent e) {
				// do nothing;
			}

			@Override public void widgetSelected(SelectionEvent e) {
				final Combo selection = (Combo)e.getSource();
				// Combo items are unit display names; upper-casing the text is how they are mapped
				// to Unit constants.
				final Unit selUnit = Unit.valueOf(selection.getText().toUpperCase());
				final Unit oldUnit = unit;
				// unit is reassigned before the spinners are converted, so any code that reads a
				// spinner during conversion pairs its new value with the new unit.
				unit = selUnit;
				marginsConverter(oldUnit, selUnit, topMarginSpinner);
				marginsConverter(oldUnit, selUnit, leftMarginSpinner);
				marginsConverter(oldUnit, selUnit, rightMarginSpinner);
				marginsConverter(oldUnit, selUnit, bottomMarginSpinner);
				setPaperSizeLabel(paperSize, unit);
				validate();
			}

			// Reinterprets a spinner's hundredths value in the new unit and rounds to the nearest
			// hundredth. If one old unit equals r new units, a selection of 254 becomes
			// round(254r).
			private void marginsConverter(Unit oldUnit, Unit selUnit, Spinner margin) {
				double marginValue = Double.valueOf(margin.getSelection());
				double convertValue = Unit.convert(marginValue, oldUnit, selUnit);
				int rountedValue = (int)Math.round(convertValue);
				margin.setSelection(rountedValue);
			}
		});

		// Setting the font path text fires the text's modify listener, so choosing a font triggers
		// validation.
		loadFont.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent event) {
				FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
				String selectedPath = fd.open();
				if ((selectedPath != null) && !StringUtils.isEmpty(selectedPath)) {
					textFontPath.setText(selectedPath);
				}
			}
		});

		textFontPath.addModifyListener(new ModifyListener() {

			@Override public void modifyText(ModifyEvent e) {
				validate();
			}
		});
	}

	/**
	 * Loads an image file as the logo; if the file cannot be read, a warning is shown and the
	 * previous logo and path stay in place.
	 */
	private void updateLogo(String path) {
		ImageData data = null;
		try {
			data = new ImageData(path);
		} catch (Exception ex) {
			MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
			msgBox.setText(Messages.ErrorTitle);
			msgBox.setMessage(Messages.ErrorMessage);
			msgBox.open();
			logger.error(ex);
			return;
		}
		Image oldImage = logoImage;
		logoImage = new Image(null, data);
		// getStretchImage may dispose the freshly created image and return a scaled copy, so the
		// field is reassigned to its result.
		logoImage = getStretchImage(logoImage);
		labelImage.setImage(logoImage);
		labelImage.redraw();
		// The old image is disposed only after the label shows the new one, and only if it is a
		// different object.
		if ((oldImage != null) && (oldImage != logoImage)) {
			oldImage.dispose();
		}
		// The path is recorded only after the image loads, so storeValues never writes a path that
		// failed to load.
		currentImagePath = path;
	}

	/**
	 * Shows the image bundled with the plugin; if the stream cannot be opened, logoImage keeps the
	 * old image, and the identity check below keeps that image from being disposed while it is
	 * still displayed.
	 */
	private void updateDefaultLogo() {
		Bundle bundle = Activator.getDefault().getBundle();
		URL url = bundle.getEntry(DEFAULT_IMAGE_PATH);
		Image oldImage = logoImage;
		InputStream stream = null;
		try {
			stream = url.openStream();
			logoImage = new Image(null, stream);
		} catch (IOException e) {
			logger.error(e);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}
		}
		logoImage = getStretchImage(logoImage);
		labelImage.setImage(logoImage);
		labelImage.redraw();
		if ((oldImage != null) && (oldImage != logoImage)) {
			oldImage.dispose();
		}
	}

	/**
	 * Paints a 40 by 10 swatch of the color onto the button; the GC and Color are released at
	 * once, and the previous swatch is disposed after the button takes the new one.
	 */
	private void updateColor(RGB rgb) {
		Image image = new Image(null, 40, 10);
		GC gc = new GC(image);
		Color color = new Color(null, rgb);
		gc.setBackground(color);
		gc.fillRectangle(0, 0, 40, 10);
		gc.dispose();
		color.dispose();
		colorButton.setImage(image);
		if (colorImage != null) {
			colorImage.dispose();
		}
		colorImage = image;
		currentRgbColor = rgb;
	}

	/**
	 * Loads the store defaults into fields and the font texts, then refreshes every widget from
	 * those fields; the order matters because each widget refresh reads the fields.
	 */
	private void resetOptionToDefault() {

		// Here we set the values
		getStoreDefaultValues();
		// The bundled logo is shown even if the default logo path names another file.
		updateDefaultLogo();
		updateColor(currentRgbColor);

		paperSizeCombo.select(paperSizeCombo.indexOf(this.paperSize.getLiteral()));
		unitCombo.select(unitCombo.indexOf(this.unit.getName()));

		setPaperSizeLabel(this.paperSize, this.unit);
		setMarginSelection(MarginPosition.TOP, topMarginSpinner);
		setMarginSelection(MarginPosition.LEFT, leftMarginSpinner);
		setMarginSelection(MarginPosition.RIGHT, rightMarginSpinner);
		setMarginSelection(MarginPosition.BOTTOM, bottomMarginSpinner);
		setOrientationSelection();
	}

	/**
	 * Reads default values rather than user values; an orientation default other than 0 or 1
	 * leaves the flags as they were.
	 */
	private void getStoreDefaultValues() {
		final IPreferenceStore store = getCorePreference();

		currentImagePath = store.getDefaultString("reportsImageLogoPath");
		currentRgbColor = getRGBValueFromString(store.getDefaultString("reportsAccentColor"));
		this.paperSize = PaperSize.valueOf(store.getDefaultString("reportsPaperSize"));
		this.unit = Unit.valueOf(store.getDefaultString("reportsPaperUnit"));
		this.margins = getMarginsValueFromString(store.getDefaultString("reportsPaperMargins"));
		this.textFontPath.setText(store.getDefaultString("reportsFont"));
		this.textFontEncoding.setText(store.getDefaultString("reportsFontEncoding"));

		int orientation = store.getDefaultInt("reportsPaperOrientation");
		switch (orientation) {
		case 0:
			isPortraited = true;
			isLandscaped = false;
			break;
		case 1:
			isPortraited = false;
			isLandscaped = true;
			break;
		}
	}

	private void setOrientationSelection() {
		this.portraitOrientation.setSelection(isPortraited);
		this.landscapeOrientation.setSelection(isLandscaped);
	}

	/**
	 * Runs validation first and returns false to keep the dialog open when the input is invalid.
	 */
	@Override public boolean performOk() {
		validate();
		if (!this.isValid()) {
			return false;
		}
		if (EditionManager.isAllowed(EFeature.REPORTING)) {
			storeValues();
		}
		// optionsContent is null when the page was built without the reporting feature.
		if (optionsContent != null) {
			optionsContent.performOk();
		}
		return super.performOk();
	}

	/**
	 * Validates the page's user input and updates the error message and the valid state of the page.
	 */
	private void validate() {
		if (!EditionManager.isAllowed(EFeature.REPORTING)) {
			this.setValid(true);
			return;
		}
		final PaperSize.PaperPixelDimension pixelSize = this.paperSize.getPixelSize();
		// The minimum is 4 inches; this floored value in the current unit is only used in the
		// error messages.
		final int minimum = (int)Math.floor(Unit.convert(4, Unit.INCHES, this.unit));
		int width = pixelSize.getWidth();
		int height = pixelSize.getHeight();
		// Landscape swaps the paper's pixel width and height before the margins are checked.
		if (landscapeOrientation.getSelection()) {
			width = pixelSize.getHeight();
			height = pixelSize.getWidth();
		}
		// Margins are in pixels, so the width left after the left and right margins must be at
		// least 4 inches in pixels. If the paper is W pixels wide and 4 inches is F pixels, left
		// plus right may be at most W minus F.
		if (width - (this.margins.getLeft() + this.margins.getRight()) < Unit.convert(4, Unit.INCHES, Unit.PIXELS)) {
			this.setErrorMessage(Messages.bind(Messages.ReportsPreferencePage_MinimumWidth, minimum, this.unit.getName()));
			this.setValid(false);
			return;
		}
		if (height - (this.margins.getBottom() + this.margins.getTop()) < Unit.convert(4, Unit.INCHES, Unit.PIXELS)) {
			this.setErrorMessage(Messages.bind(Messages.ReportsPreferencePage_MinimumHeight, minimum, this.unit.getName()));
			this.setValid(false);
			return;
		}
		// The font path must name an existing file for the page to be valid.
		File f = new File(textFontPath.getText());
		if (!f.exists()) {
			this.setErrorMessage(Messages.bind(Messages.NonExistingFile, textFontPath.getText()));
			this.setValid(false);
			return;
		}
		this.setErrorMessage(null);
		this.setValid(true);
	}

	/**
	 * Resets the framework state, then the contents options, then this page's own fields and
	 * widgets.
	 */
	@Override protected void performDefaults() {
		super.performDefaults();
		if (optionsContent != null) {
			optionsContent.performDefaults();
		}
		resetOptionToDefault();
	}

	/**
	 * Releases the images this page created; the widgets are disposed with the parent composite.
	 */
	@Override public void dispose() {
		super.dispose();
		if (logoImage != null) {
			logoImage.dispose();
			logoImage = null;
		}
		if (colorImage != null) {
			colorImage.dispose();
			colorImage = null;
		}
	}

	/**
	 * JFace's default performApply delegates to performOk, so this page's values are validated and
	 * stored before the contents options apply theirs.
	 */
	@Override protected void performApply() {
		super.performApply();
		if (optionsContent != null) {
			optionsContent.performApply();
		}
	}

	/**
	 * Utility method to get Core preference storage.
	 * 
	 * @return preference store
	 */
	private IPreferenceStore getCorePreference() {
		return Activator.getDefault().getPreferenceStore();
	}

	/**
	 * Shows the paper's pixel size converted to the given unit with two decimals: converted sizes
	 * of 210.0 and 297.0 display as "210.00 x 297.00" followed by the unit name.
	 */
	private void setPaperSizeLabel(PaperSize paperSize, Unit unit) {
		final PaperSize.PaperPixelDimension pixelSize = paperSize.getPixelSize();
		final int pixelWidth = pixelSize.getWidth();
		final int pixelHeight = pixelSize.getHeight();

		final DecimalFormat fmt = new DecimalFormat("0.00");
		final double unitWidth = Unit.convert(pixelWidth, Unit.PIXELS, unit);
		final double unitHeight = Unit.convert(pixelHeight, Unit.PIXELS, unit);

		paperSizeLabel.setText(fmt.format(unitWidth) + " x " + fmt.format(unitHeight) + " " + unit.getName());
	}

	/**
	 * Builds a three-column row for the font path and its Load button, then the encoding row; both
	 * texts start from the stored values, not from initValues.
	 */
	private void createFontComposite(Composite parent) {
		tabLabel(parent, Messages.Font_Description);

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout grid = new GridLayout(3, false);
		composite.setLayout(grid);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.verticalIndent = 15;
		composite.setLayoutData(data);

		Label selectedFont = new Label(composite, SWT.NONE);
		selectedFont.setText(Messages.FontPath);

		textFontPath = new Text(composite, SWT.BORDER);
		textFontPath.setText(getCorePreference().getString("reportsFont"));

		loadFont = new Button(composite, SWT.PUSH);
		loadFont.setText(Messages.Load);

		Label fontEncoding = new Label(composite, SWT.NONE);
		fontEncoding.setText(Messages.FontEncoding);

		textFontEncoding = new Text(composite, SWT.BORDER);
		textFontEncoding.setText(getCorePreference().getString("reportsFontEncoding"));

	}
}
