/*
 * Shows a white welcome window with a background image painted at its top-left corner, a five-tab
 * folder below the image, and a button bar holding a show-on-startup check box and a single Close
 * button. createContents builds the dialog area, then a separator, then the button bar.
 * createDialogArea selects the tab whose label matches the stored default tab. The tab font and
 * two gradient colours are static, so every instance shares them; they are created lazily and
 * released in close(). close() also writes the check box state and the getting-started tab's
 * selected object type and task back to WelcomePreferences.
 */
package com.lanronia.change.common.startdialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class WelcomeDialog extends Dialog {
	private Button showOnStartupButton;

	private GettingStartedTabComposite newTabComposite;

	private NewJobTabComposite newJobComposite;

	private RecentlyEditedJobsComposite newJobsComposite;

	private RecentlyRunJobsComposite runJobsComposite;

	private TutorialComposite tutorialComposite;

	/**
	 * Shared by every dialog instance; setTabFont creates it on first use, and close() disposes it
	 * and sets it to null so the next dialog builds a new one.
	 */
	private static Font tabFont;

	/**
	 * Start colour of the selected-tab gradient; initializeTabColors re-creates it whenever it is
	 * null or disposed, which is the state close() leaves it in.
	 */
	private static Color tabSelectionMax;

	private static Color tabSelectionMin;

	public WelcomeDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.WelcomeDialog_WELCOME_TITLE);
		newShell.setDragDetect(true);
		// Stops the user from resizing the shell below 640 by 470 pixels.
		newShell.setMinimumSize(640, 470);
		newShell.setBackground(newShell.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	}

	@Override
	public boolean close() {
		// Disposing here and nulling the field makes setTabFont build a fresh font the next time a
		// dialog opens.
		if ((tabFont != null) && (!tabFont.isDisposed())) {
			tabFont.dispose();
			tabFont = null;
		}
		disposeColor(tabSelectionMax);
		disposeColor(tabSelectionMin);

		disposeComposite(newTabComposite);
		disposeComposite(newJobComposite);
		disposeComposite(newJobsComposite);

		// Runs whichever way the dialog closes, because the Close button goes through okPressed
		// and the window's close box also ends in close().
		WelcomePreferences.setShowOnStartup(showOnStartupButton.getSelection());
		WelcomePreferences.setPreferredObjectType(newTabComposite.getSelectedObjectType());
		WelcomePreferences.setPreferredTask(newTabComposite.getSelectedTask());
		return super.close();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		// Draws the image at (0,0) on every repaint, beneath the child controls; the top margin
		// set below keeps its upper strip uncovered.
		container.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				e.gc.drawImage(WelcomeDialogImageRegistry.IMG_WELCOME.getImage(), 0, 0);
			}
		});
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
		// These fixed pixel margins override the dialog-unit values above: 82 pixels at the top
		// leaves room for the painted image, 12 pixels at each side and none at the bottom.
		gridLayout.marginTop = 82;
		gridLayout.marginLeft = 12;
		gridLayout.marginRight = 12;
		gridLayout.marginBottom = 0;
		container.setLayout(gridLayout);

		CTabFolder tabFolder = new CTabFolder(container, SWT.NONE);
		tabFolder.setBorderVisible(false);
		tabFolder.setTabPosition(SWT.TOP);
		tabFolder.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// INHERIT_FORCE makes the controls on each tab page take on the folder's white background.
		tabFolder.setBackgroundMode(SWT.INHERIT_FORCE);
		tabFolder.setMRUVisible(false);
		tabFolder.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		initializeTabColors(parent.getDisplay());
		// Vertical gradient with tabSelectionMax at 0 percent, tabSelectionMin at 50 percent and
		// white at 100 percent; the colour array always has one more entry than the percent array.
		tabFolder.setSelectionBackground(new Color[] { tabSelectionMax, tabSelectionMin, parent.getDisplay().getSystemColor(SWT.COLOR_WHITE) }, new int[] { 50, 100 }, true);
		tabFolder.setSelectionForeground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		// Falls back to the getting-started tab; a stored value that matches none of the five
		// labels leaves no tab explicitly selected.
		String defaultTab = WelcomePreferences.getDefaultTab();
		if (defaultTab == null) {
			defaultTab = Messages.WelcomeDialog_TAB_GETTING_STARTED;
		}

		CTabItem item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(Messages.WelcomeDialog_TAB_GETTING_STARTED);
		newTabComposite = new GettingStartedTabComposite(tabFolder);
		item.setControl(newTabComposite);
		// Called once for each tab, but the font is built only on the first call and reused after
		// that.
		setTabFont(parent.getDisplay(), item);

		if (defaultTab.equals(item.getText())) {
			tabFolder.setSelection(item);
		}

		item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(Messages.WelcomeDialog_TAB_NEW_JOB);
		newJobComposite = new NewJobTabComposite(tabFolder);
		item.setControl(newJobComposite);
		setTabFont(parent.getDisplay(), item);
		if (defaultTab.equals(item.getText())) {
			tabFolder.setSelection(item);
		}

		item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(Messages.WelcomeDialog_TAB_RECENT_EDIT);
		newJobsComposite = new RecentlyEditedJobsComposite(tabFolder);
		item.setControl(newJobsComposite);
		setTabFont(parent.getDisplay(), item);
		if (defaultTab.equals(item.getText())) {
			tabFolder.setSelection(item);
		}

		item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(Messages.WelcomeDialog_TAB_RECENT_RUN);
		runJobsComposite = new RecentlyRunJobsComposite(tabFolder);
		item.setControl(runJobsComposite);
		setTabFont(parent.getDisplay(), item);
		if (defaultTab.equals(item.getText())) {
			tabFolder.setSelection(item);
		}

		item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(Messages.WelcomeDialog_TAB_TUTORIALS);
		tutorialComposite = new TutorialComposite(tabFolder);
		item.setControl(tutorialComposite);
		setTabFont(parent.getDisplay(), item);
		if (defaultTab.equals(item.getText())) {
			tabFolder.setSelection(item);
		}

		return container;
	}

	/**
	 * Creates the contents of the dialog. Mostly identical to
	 * Dialog#createContents(Composite), but adds a separator line between
	 * the dialog area and the button bar.
	 */
	@Override
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		applyDialogFont(composite);

		// Must run before createDialogArea, because that method converts dialog units to pixels
		// for its margins.
		initializeDialogUnits(composite);

		// Assigns the inherited Dialog fields so the rest of Dialog can find these controls.
		dialogArea = createDialogArea(composite);

		// Top-aligned horizontal line between the tab folder and the button bar.
		Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData labelGridData = new GridData(GridData.FILL, SWT.NONE, true, true);
		labelGridData.verticalAlignment = SWT.TOP;
		label.setLayoutData(labelGridData);

		buttonBar = createButtonBar(composite);

		return composite;
	}

	/**
	 * Creates the button bar. Mostly identical to
	 * Dialog#createButtonBar(Composite), but puts a check box on the
	 * lower-left next to the close button.
	 */
	@Override
	protected Composite createButtonBar(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// The check box takes the first column and grabs the extra width, which pushes Close to
		// the right; createButton adds one column to this layout for each button it creates.
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);

		composite.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		composite.setLayoutData(data);
		composite.setFont(parent.getFont());

		showOnStartupButton = new Button(composite, SWT.CHECK);
		showOnStartupButton.setText(Messages.WelcomeDialog_SHOW_ON_STARTUP);
		showOnStartupButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		// Starts from the stored preference, which initDefaults sets to true.
		showOnStartupButton.setSelection(WelcomePreferences.showOnStartup());
		// Close is the default button, so pressing Enter closes the dialog.
		createButton(composite, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);

		return composite;
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Any other button id is ignored; okPressed sets the OK return code and calls close(),
		// which saves the preferences.
		if (IDialogConstants.CLOSE_ID == buttonId) {
			okPressed();
		}
	}

	/**
	 * Copies the item's current font data with every height set to 10 points; for example, a
	 * 9-point font becomes 10-point. Later items reuse the cached font.
	 */
	private static void setTabFont(Display display, CTabItem item) {
		if ((tabFont == null) || (tabFont.isDisposed())) {
			Font initialFont = item.getFont();
			FontData[] fontData = initialFont.getFontData();
			for (int i = 0; i < fontData.length; i++) {
				fontData[i].setHeight(10);
			}
			tabFont = new Font(display, fontData);
		}
		item.setFont(tabFont);
	}

	/**
	 * Creates each colour only when it is missing or disposed, so a dialog reopened after close()
	 * gets fresh colours.
	 */
	private static void initializeTabColors(Display display) {
		if ((tabSelectionMax == null) || (tabSelectionMax.isDisposed())) {
			tabSelectionMax = new Color(display, 246, 232, 228);
		}
		if ((tabSelectionMin == null) || (tabSelectionMin.isDisposed())) {
			tabSelectionMin = new Color(display, 227, 100, 23);
		}
	}

	/**
	 * Skips a null composite or one that is already disposed.
	 */
	private void disposeComposite(Composite composite) {
		if ((composite != null) && (!composite.isDisposed())) {
			composite.dispose();
			composite = null;
		}
	}

	private void disposeColor(Color color) {
		if ((color != null) && (!color.isDisposed())) {
			color.dispose();
			color = null;
		}
	}
}
