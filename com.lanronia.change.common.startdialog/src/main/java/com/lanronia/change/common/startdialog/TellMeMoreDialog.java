package com.lanronia.change.common.startdialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Dialog that shows the tasks that a user can do from the Welcome Dialog 
 */
public class TellMeMoreDialog extends Dialog
{
	/**
	 * Fonts made by makeLabelBold; they are operating system resources and are disposed when the
	 * content composite is disposed.
	 */
	private List<Font> createdFonts = null;
	
	/**
	 * Constructor
	 * @param parentShell - parent shell
	 */
	public TellMeMoreDialog(Shell parentShell)
	{
	  super(parentShell);
	  createdFonts = new ArrayList<Font>();
	}

	/**
	 * Configures the properties of the Dialog (title, etc...)
	 */ 
	protected void configureShell(Shell newShell)
	{
	  super.configureShell(newShell);
	  
	  newShell.setText(Messages.TellMeMoreDialog_TITLE);		
	  newShell.setDragDetect(true);
	  newShell.setBackground(newShell.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	}

	/**
	 * Creates the Dialog contents
	 */
	protected Control createDialogArea(Composite parent)
	{
	  Composite container = (Composite)super.createDialogArea(parent);
	  container.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	  
	  GridLayout layout = new GridLayout(1, false);
	  layout.marginLeft = 18;
	  layout.marginTop = 12;
	  layout.marginRight = 18;
	  layout.marginTop = 12;
	  container.setLayout(layout);
		  
	  // create question label // TODO: needs nls
	  Label lblQuestion = new Label(container, SWT.NONE);
	  // Display.getCurrent() is non-null only on the UI thread, where dialog creation runs.
	  makeLabelBold(Display.getCurrent(), lblQuestion, true);
	  lblQuestion.setText("What would you like to do?"); 
      lblQuestion.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
	  
      // Only vertical scrolling; the 400 pixel height hint fixes the visible area.
      ScrolledComposite scroll = new ScrolledComposite(container, SWT.V_SCROLL);
      GridData scrollLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
      scrollLayoutData.heightHint = 400;
      scroll.setLayoutData(scrollLayoutData);
      
      
	  // create controls containing composite links and descriptions
	  Composite content = new Composite(scroll, SWT.NONE);
	  GridData contentLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
	  contentLayoutData.heightHint = 400;
	  content.setLayoutData(contentLayoutData);
	  content.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	  GridLayout contentLayout = new GridLayout();
	  contentLayout.marginBottom = 0;
	  contentLayout.marginTop = 0;
	  contentLayout.marginRight = 12;
	  contentLayout.marginLeft = 0;
	  content.setLayout(contentLayout); 
	  
	  List<Label> headingLabels = new ArrayList<Label>();
	  // One bold heading, a wrapped description and a row of links per task, in the enum's
	  // declaration order.
	  for (EWelcomeTask task : EWelcomeTask.values())
	  {
		  Label labelTask = new Label(content, SWT.NONE);
		  labelTask.setText(task.getDisplayString());
		  labelTask.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		  labelTask.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		  makeLabelBold(parent.getDisplay(), labelTask, false);
		  // Headings are collected for the paint listener that draws a line under each.
		  headingLabels.add(labelTask);
		  
		  Label descriptionLabel = new Label(content, SWT.WRAP);
		  descriptionLabel.setText(task.getDescription());
		  descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));		  
		  ((GridData)descriptionLabel.getLayoutData()).widthHint = 500;
		  descriptionLabel.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		  
		  createActionLinks(content, task);
	  }
	      
	  // configure scrollbars
	  content.pack();
	  scroll.setContent(content);
	  scroll.setExpandHorizontal(true);
	  scroll.setExpandVertical(false); 
	  scroll.setAlwaysShowScrollBars(true);	  
	  scroll.setMinHeight(400);
	  scroll.setMinWidth(510);
	  // One arrow click scrolls 50 pixels.
	  scroll.getVerticalBar().setIncrement(50);
	  
	  content.addPaintListener(new UnderlineLabelPaintListener(headingLabels));
	  
	  // attach listener to dispose of created fonts
	  content.addDisposeListener(new DisposeListener()
	  {
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			TellMeMoreDialog.this.dispose();
		}
	  });
	  
	  return container;
	}
	
	/**
	 * Dispose any created Fonts
	 */
	private void dispose()
	{
		// Null and already disposed fonts are skipped, so calling this twice does no harm.
		for (Font font : createdFonts)
		{
			if (font != null && !font.isDisposed())
			{
				font.dispose();
			}
		}		
	}
	
	/**
	 * Creates the picture/link links that allow the user to action the task identified by the task
	 * parameter  
	 */
	private void createActionLinks(Composite composite, EWelcomeTask task)
	{
		// One link per object type the task applies to, in enum order; a task that applies to none
		// gets an empty row.
		Composite actionComposite = new Composite(composite, SWT.NONE);
		actionComposite.setBackground(composite.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		RowLayout rowLayout = new RowLayout();
		rowLayout.marginLeft = 6;
		rowLayout.marginTop = 8;
		rowLayout.marginRight = 0;
		rowLayout.marginBottom = 12;
		rowLayout.spacing = 12;
		actionComposite.setLayout(rowLayout);
		
		for (EWelcomeObjectType type : EWelcomeObjectType.values())
		{
			if (task.appliesTo(type))
			{
				WelcomeHyperlink actionHyperlink = new WelcomeHyperlink(actionComposite, SWT.NONE);
				actionHyperlink.setText(type.getDisplayString());
				actionHyperlink.setImage(WelcomeDialogImageRegistry.IMG_ACTION_BULLET.getImage());
				actionHyperlink.addHyperlinkListener(new HyperlinkListener(type, task));
			}
		}
	}

	/**
	 * Same order as the base dialog: font, then dialog units, then the area, a separator, and the
	 * button bar.
	 */
	protected Control createContents(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		applyDialogFont(composite);
		// Must run before the button bar is created, because button sizes are converted from
		// dialog units using the font metrics recorded here.
		initializeDialogUnits(composite);
		
		// create dialog content
		dialogArea = createDialogArea(composite);

		Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData labelGridData = new GridData(SWT.FILL, SWT.NONE, true, true);
		labelGridData.verticalAlignment = SWT.TOP;
		label.setLayoutData(labelGridData);

		// create dialog buttons
		buttonBar = createButtonBar(composite);

		return composite;
	}
	  
	/**
	  * Modifies the Dialog buttons to just have a Close button
	  */
	protected void createButtonsForButtonBar(Composite parent)
	{
	  createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	protected void buttonPressed(int buttonId)
	{
		// Only Close is handled; it goes through okPressed, so the dialog returns OK.
		if (IDialogConstants.CLOSE_ID == buttonId)
		{
			okPressed();
		}
	}
	  
	/**
	 * Makes the Label text bold by modifying the font used by the Label.
	 * @param display
	 * @param item
	 * @param large - also enlarge the font
	 */
	private void makeLabelBold(Display display, Label item, boolean large)
	{
		Font initialFont = item.getFont();
		FontData[] fontData = initialFont.getFontData();

		for (int i = 0; i < fontData.length; i++)
		{
			fontData[i].setStyle(SWT.BOLD);
			
			if (large)
			{
				fontData[i].setHeight(16);
			}
		}
		Font font = new Font(display, fontData);
		item.setFont(font);
		createdFonts.add(font);
	}
	
	/**
	 * Listens for the user clicking a task link 
	 */
	private final class HyperlinkListener implements IHyperlinkListener
	{
		private EWelcomeObjectType objectType;
		private EWelcomeTask task;
		
		/**
		 * Listens when the user clicks on an icon/link representing the specific objectType.  
		 * @param objectType - define the type of objectType being actioned by the task 
		 * @param task - define the task being actioned (i.e. Create, Open, etc...)
		 */
		private HyperlinkListener(EWelcomeObjectType objectType, EWelcomeTask task) 
		{
			this.objectType = objectType; 
			this.task = task;
		}

		public void linkActivated(HyperlinkEvent e)
		{
			// Both this dialog and its parent, the welcome dialog, are closed before the action
			// runs, and Getting Started becomes the default tab next time.
			TellMeMoreDialog.this.getShell().close();
			TellMeMoreDialog.this.getParentShell().close();
			WelcomePreferences.setDefaultTab(Messages.WelcomeDialog_TAB_GETTING_STARTED);
			
			GetStartedUtil.getStartedAction(objectType, task); 
		}

		public void linkEntered(HyperlinkEvent e){}

		public void linkExited(HyperlinkEvent e){}
	}
}
