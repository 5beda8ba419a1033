/*
 * Builds a welcome-dialog page where the user picks an object type from a row of radio buttons,
 * then a task from a page of task radios for that type, and then follows a link to start. Each
 * object type gets its own task page inside a StackLayout. Choosing a type brings that type's page
 * to the top and reloads selectedTask from it. selectedObjectType and selectedTask are the shared
 * state read by the getters and by linkActivated, and each setter enables the start link only when
 * both are set and the task applies to the type. The constructor must build all widgets before the
 * two setters run, because the setters use stackMap, typeButtons and the start link.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.jobs.importer.util.ImportUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class GettingStartedTabComposite extends Composite implements IHyperlinkListener
{
	public GettingStartedTabComposite(Composite parent)
	{
		super(parent, SWT.NONE);
		setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false));

		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		layout.marginTop = 12;
		setLayout(layout);

		// The stored preferences supply the first choices; the task is only a wish, since each
		// type's page checks it only if it applies there.
		EWelcomeObjectType defaultType = WelcomePreferences.getPreferredObjectType();
		EWelcomeTask defaultTask = WelcomePreferences.getPreferredTask();

		createObjectTypes(this, defaultType);
		createToDoStack(this, defaultType, defaultTask);
		createActionLinks(this);

		// A single paint listener underlines both headings.
		addPaintListener(new UnderlineLabelPaintListener(labelType, labelTask));

		// selectedObjectType is still null here, so stackMap.get(null) finds no page, selectedTask
		// becomes null and the start link stays disabled; the next call restores the task from the
		// default type's page.
		setSelectedTask(defaultTask);
		// Unless defaultType is null, it differs from the null field, so this takes the change
		// branch: it shows the default page and reads that page's selected task back.
		setSelectedObjectType(defaultType);
	}

	private void createObjectTypes(Composite parent, EWelcomeObjectType defaultType)
	{
		labelType = new Label(parent, SWT.NONE);
		labelType.setText(Messages.CreateNewTabComposite_TYPE_QUESTION);
		labelType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		labelType.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		makeLabelBold(parent.getDisplay(), labelType);

		Composite objectTypeComposite = new Composite(parent, SWT.NONE);
		objectTypeComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		RowLayout rowLayout = new RowLayout();
		rowLayout.marginLeft = 6;
		rowLayout.marginTop = 8;
		rowLayout.marginRight = 0;
		rowLayout.marginBottom = 12;
		rowLayout.spacing = 12;
		objectTypeComposite.setLayout(rowLayout);

		// Lets setSelectedObjectType find the button for a type when the choice is made in code
		// rather than by a click.
		typeButtons = new HashMap<EWelcomeObjectType, Button>();

		for (EWelcomeObjectType type : EWelcomeObjectType.values())
		{
			Button typeRadioButton = new Button(objectTypeComposite, SWT.RADIO);
			typeRadioButton.setText(type.getDisplayString());
			typeRadioButton.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			typeRadioButton.addSelectionListener(new ObjectTypeSelectionListener());
			// The enum travels on the button, so one listener class can serve every type button.
			typeRadioButton.setData(type);
			typeRadioButton.setSelection(type == defaultType);
			typeButtons.put(type, typeRadioButton);
		}
	}

	private void createToDoStack(Composite parent, EWelcomeObjectType defaultType, EWelcomeTask defaultTask)
	{
		labelTask = new Label(parent, SWT.NONE);
		labelTask.setText(Messages.CreateNewTabComposite_TASK_QUESTION);
		labelTask.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		labelTask.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		makeLabelBold(parent.getDisplay(), labelTask);

		stackMap = new HashMap<EWelcomeObjectType, RadioComposite>();

		stackLayout = new StackLayout();
		stack = new Composite(parent, SWT.NONE);
		stack.setLayout(stackLayout);
		stack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Every type's page is created up front, so switching types later only changes topControl.
		for (EWelcomeObjectType t : EWelcomeObjectType.values())
		{
			RadioComposite comp = createCompositeForObjectType(stack, t, defaultTask);
			stackMap.put(t, comp);
		}
		
		RadioComposite radioComp = stackMap.get(defaultType);
		// The default type's page is shown first; its checked task, or its first task when
		// defaultTask does not apply there, becomes the initial selectedTask.
		stackLayout.topControl = radioComp.getComposite();
		selectedTask = radioComp.getSelectedTask();
	}

	private RadioComposite createCompositeForObjectType(Composite parent, EWelcomeObjectType type, EWelcomeTask defaultTask)
	{
		Composite taskComposite = new Composite(parent, SWT.NONE);
		taskComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		GridLayout columnLayout = new GridLayout(2, false);
		columnLayout.marginLeft = 1;
		columnLayout.marginTop = 8;
		columnLayout.marginRight = 0;
		columnLayout.marginBottom = 12;
		columnLayout.verticalSpacing = 6;
		columnLayout.horizontalSpacing = 5;
		taskComposite.setLayout(columnLayout);
		
		RadioComposite rc = new RadioComposite(taskComposite);

		for (EWelcomeTask task : EWelcomeTask.values())
		{
			// Only tasks that apply to this type get a row; a type with none gets an empty page,
			// whose getSelectedTask returns null.
			if (task.appliesTo(type))
			{
				// The radio has no text of its own; the TaskRadioLabel created next fills the
				// second grid column with the wrapping task text.
				Button taskRadioButton = new Button(taskComposite, SWT.RADIO | SWT.WRAP);
				taskRadioButton.setData(task);
				taskRadioButton.setBackground(taskComposite.getBackground());
				taskRadioButton.addSelectionListener(new TaskSelectionListener());
				// On pages where defaultTask does not apply, no button starts checked until
				// getSelectedTask falls back to the first one.
				taskRadioButton.setSelection(task == defaultTask);
				
				rc.getRadioButtons().add(taskRadioButton);
				
				new TaskRadioLabel(taskComposite, task, taskRadioButton, rc);
			}
		}
		return rc;
	}

	private void createActionLinks(Composite parent)
	{
		Composite actionComposite = new Composite(parent, SWT.NONE);
		actionComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		actionComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		RowLayout actionLayout = new RowLayout();
		actionLayout.marginLeft = 0;
		actionLayout.marginRight = 0;
		actionLayout.marginTop = 0;
		actionLayout.marginBottom = 0;
		actionLayout.spacing = 12;
		actionComposite.setLayout(actionLayout);

		getStartedActionLink = new WelcomeHyperlink(actionComposite, SWT.NONE);
		getStartedActionLink.setText(Messages.CreateNewTabComposite_START_ACTION);
		getStartedActionLink.setImage(WelcomeDialogImageRegistry.IMG_ACTION_BULLET.getImage());
		// Starts disabled; the two setters decide when it becomes usable.
		getStartedActionLink.setEnabled(false);
		getStartedActionLink.addHyperlinkListener(this);

		tellMeMoreActionLink = new WelcomeHyperlink(actionComposite, SWT.NONE);
		tellMeMoreActionLink.setText(Messages.CreateNewTabComposite_TELL_ME_MORE_ACTION);
		tellMeMoreActionLink.setImage(WelcomeDialogImageRegistry.IMG_ACTION_BULLET.getImage());
		tellMeMoreActionLink.addHyperlinkListener(this);
	}

	private void setSelectedObjectType(EWelcomeObjectType selectedObjectType)
	{
		// Re-choosing the current type does nothing, so there is no relayout and the task is not
		// re-read.
		if (this.selectedObjectType != selectedObjectType)
		{
			this.selectedObjectType = selectedObjectType;
			updateStackPage();

			// selectedTask here is the value updateStackPage just read from the new page, so
			// switching to a type reevaluates the link against that page's task.
			getStartedActionLink.setEnabled(selectedObjectType != null && selectedTask != null
					&& selectedTask.appliesTo(selectedObjectType));

			// Select the button associated with this object type 
			Button button = typeButtons.get(selectedObjectType);
			// SWT does not clear sibling radios when a selection is set in code, so when the
			// button is not already checked, the loop checks it and unchecks every other type
			// button.
			if (!button.getSelection())
			{
				for (Button b : typeButtons.values())
				{
					b.setSelection(b == button);
				}
			}
		}
	}

	private void setSelectedTask(EWelcomeTask selectedTask)
	{
		
		// The task is resolved against the page of the current type; with no type chosen yet, the
		// result is null.
		RadioComposite radioComp = stackMap.get(selectedObjectType);
		this.selectedTask = (radioComp == null? null : radioComp.setSelectedTask(selectedTask));
		
		getStartedActionLink.setEnabled(selectedObjectType != null && selectedTask != null
				&& selectedTask.appliesTo(selectedObjectType));
	}

	private void updateStackPage()
	{
		// The guards let this run before the stack exists, after it is disposed, or before any
		// type is chosen.
		if (stackLayout != null && stack != null && !stack.isDisposed() && selectedObjectType != null)
		{
			RadioComposite radioComp = stackMap.get(selectedObjectType);
			stackLayout.topControl = radioComp.getComposite();
			selectedTask = radioComp.getSelectedTask();
			// A StackLayout only shows a new topControl after layout() runs again.
			stack.layout();
		}
	}

	public EWelcomeObjectType getSelectedObjectType()
	{
		return selectedObjectType;
	}

	public EWelcomeTask getSelectedTask()
	{
		return selectedTask;
	}

	private class ObjectTypeSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent e)
		{
			Button button = (Button) e.getSource();
			EWelcomeObjectType type = (EWelcomeObjectType) button.getData();
			setSelectedObjectType(type);
		}

		public void widgetDefaultSelected(SelectionEvent e)
		{
		}
	}

	private class TaskSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent e)
		{
			Button button = (Button) e.getSource();
			EWelcomeTask task = (EWelcomeTask) button.getData();
			setSelectedTask(task);
		}

		public void widgetDefaultSelected(SelectionEvent e)
		{
		}
	}

	/**
	 * Makes the task text beside each radio clickable, so a click on the text selects the task as
	 * a click on the radio would.
	 */
	private class TaskRadioLabel extends MouseAdapter
	{
		private RadioComposite rc;
		private Button radio;
		private EWelcomeTask task;

		public TaskRadioLabel(Composite parent, EWelcomeTask task, Button radio, RadioComposite rc)
		{
			assert (parent != null);

			this.rc = rc;
			this.radio = radio;
			this.task = task;
			
			GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
			data.widthHint = 427;

			Label radioLabel = new Label(parent, SWT.WRAP);
			radioLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			radioLabel.setText(task.getDisplayString());
			radioLabel.setBackground(parent.getBackground());
			radioLabel.setLayoutData(data);
			radioLabel.addMouseListener(this);
		}

		/**
		 * The page normalises the choice first, and its result then goes through setSelectedTask,
		 * which updates the field and the start link; the label's page is the visible top page
		 * whenever it can be clicked.
		 */
		public void mouseUp(MouseEvent e)
		{
			if (radio != null && !radio.isDisposed())
			{
				setSelectedTask(rc.setSelectedTask(task));
			}
		}
	}
	
	/**
	 * Ties one task page to its radio buttons, kept in creation order, which is the order of
	 * EWelcomeTask.values().
	 */
	private class RadioComposite {
		private Composite composite;
		private List<Button> radioButtons;
		
		public RadioComposite(Composite composite)
		{
			super();
			this.composite = composite;
			this.radioButtons = new ArrayList<Button>();
		}
		
		public Composite getComposite()
		{
			return composite;
		}
		
		public List<Button> getRadioButtons()
		{
			return radioButtons;
		}
		
		/**
		 * Checks only the button whose task equals task and clears the rest. It then returns
		 * getSelectedTask, so a task not on this page clears every button and the first button
		 * becomes checked and returned.
		 */
		public EWelcomeTask setSelectedTask(EWelcomeTask task)
		{
			for (Button b : radioButtons)
			{
				if (b.isDisposed() == false )
				{
					EWelcomeTask t = (EWelcomeTask) b.getData();
					boolean selection = t == task;
					// Only buttons whose state differs are touched.
					if (selection != b.getSelection())
					{
						b.setSelection(selection);
					}
				}
			}
			
			return getSelectedTask();
		}
		
		public EWelcomeTask getSelectedTask()
		{
			EWelcomeTask task = null;
			for (Button b : radioButtons)
			{
				if (b.isDisposed() == false && b.getSelection())
				{
					task = (EWelcomeTask) b.getData();
					break;
				}
			}
			
			// When nothing is checked, the first task is checked and returned, so a page with
			// buttons always yields a task and null means an empty page.
			if (task == null && radioButtons.isEmpty() == false)
			{
				task = (EWelcomeTask) radioButtons.get(0).getData();
				radioButtons.get(0).setSelection(true);
			}
				
			return task;			
		}
	}

	public void linkActivated(HyperlinkEvent e)
	{
		Object source = e.getSource();
		if (source == getStartedActionLink)
		{
			// For SETUP the dialog stays open: the workspace import wizard opens and the page then
			// switches to SCHEMA.
			if (selectedObjectType == EWelcomeObjectType.SETUP)
			{
				ImportUtils.openWorkspaceImportWizard();
				setSelectedObjectType(EWelcomeObjectType.SCHEMA);
			}
			else
			{
				// For any other type the dialog closes, this tab is stored as the default tab, and
				// only then does the action run for the chosen type and task.
				getShell().close();
				WelcomePreferences.setDefaultTab(Messages.WelcomeDialog_TAB_GETTING_STARTED);
				GetStartedUtil.getStartedAction(selectedObjectType, selectedTask);
			}
		}
		else if (source == tellMeMoreActionLink)
		{	
			TellMeMoreDialog dialog = new TellMeMoreDialog(getShell());
			dialog.open();
		}
	}

	public void linkEntered(HyperlinkEvent e)
	{
		// nothing
	}

	public void linkExited(HyperlinkEvent e)
	{
		// nothing
	}

	/**
	 * The current choice, kept in step with the visible page and read by the getters and
	 * linkActivated.
	 */
	private EWelcomeObjectType selectedObjectType = null;
	private EWelcomeTask selectedTask = null;

	private ImageHyperlink getStartedActionLink;
	private ImageHyperlink tellMeMoreActionLink;
	private Map<EWelcomeObjectType, Button> typeButtons;
	private Label labelType;
	private Label labelTask;
	private Composite stack;
	private StackLayout stackLayout;
	private Map<EWelcomeObjectType, RadioComposite> stackMap;
	/**
	 * One bold font shared by both headings, created lazily and owned by this composite until
	 * dispose.
	 */
	private Font boldFont;
	
	private void makeLabelBold(Display display, Label item)
	{
		// It is rebuilt only when missing or disposed, so the second heading reuses the font made
		// from the first heading's font.
		if (boldFont == null || boldFont.isDisposed())
		{
			Font initialFont = item.getFont();
			// The font is rebuilt from these FontData entries, so changing them does not alter the
			// label's current font.
			FontData[] fontData = initialFont.getFontData();
			for (int i = 0; i < fontData.length; i++)
			{
				// setStyle replaces the whole style, so any italic in the base font is dropped as
				// well.
				fontData[i].setStyle(SWT.BOLD);
			}
			boldFont = new Font(display, fontData);
		}
		item.setFont(boldFont);
	}

	@Override
	public void dispose()
	{
		// Frees the native font and clears the field before the widget itself is disposed.
		if (boldFont != null)
		{
			boldFont.dispose();
			boldFont = null;
		}
		super.dispose();
	}
}
