/*
 * Form page that builds one collapsible section per option category from the options manager's
 * model and keeps those widgets in step with option changes, editability and busy state.
 * createContent registers the page with the manager and builds a page composite inside the given
 * parent. A full refresh disposes that composite and rebuilds it, refilling the widgets map keyed
 * by option name. Edits arrive through markDirty, and manager notifications either refresh one
 * widget or set needRefresh so the rebuild waits until the page is next activated. Subclasses
 * supply the manager, the busy queue and the connection check.
 */
package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.options.manager.IOptionManagerListener;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.common.ui.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.progress.UIJob;

/**
 * Base class for any page showing the options value widgets.
 * 
 * 
 */
public abstract class BaseOptionsPage extends ChangeJobBasePage implements IDirtyListener, IOptionManagerListener, BusyQueue.BusyQueueListener
{
	/**
	 * Set when a full rebuild is deferred; setActive checks it on activation and the rebuild
	 * clears it.
	 */
	protected Boolean needRefresh = false;
	private Composite parentComposite = null;
	private Composite pageComposite = null;
	private IManagedForm managedForm = null;
	private BusyQueue busyQueue = null;
	private IOptionsManager optionsManager = null;
	/**
	 * Keyed by option name and cleared by createSections. If two displayed options share a name,
	 * only the widget created last stays reachable for notifyOptionChanged.
	 */
	private Map<String, IOptionWidget> widgets = new HashMap<String, IOptionWidget>();
	private Composite preferencesComposite = null;
	/**
	 * Both links stay null unless canResetDefaultPreferences returns true; in that case they are
	 * created again on every rebuild.
	 */
	private Hyperlink makeDefaults = null;
	private Hyperlink restoreDefaults = null;
	public static final int PREFERENCE_OPTIONS_HORIZONTAL_SPACING = 10;

	public BaseOptionsPage()
	{
		super();
	}

	/**
	 * Construct the form editor page
	 * 
	 * @param editor
	 * @param pageID
	 * @param pageName
	 * @param showButtons
	 *            true if the buttons on the form heading should be shown
	 */
	public BaseOptionsPage(FormEditor editor, String pageID, String pageName, boolean showButtons)
	{
		super(editor, pageID, pageName, showButtons);
		// The page starts complete, and setActive marks it complete again on every activation.
		pageComplete = true;
	}

	@Override
	public void setActive(boolean active)
	{
		if (active)
		{
			setPageComplete(true);
			// The deferred rebuild is handed to the subclass's verifyConnection, which decides
			// when the runnable runs.
			if (needRefresh)
			{
				Runnable runnable = new Runnable()
				{

					@Override
					public void run()
					{
						refreshOptionWidgets();
					}
				};
				verifyConnection(runnable);
			}
		}
		super.setActive(active);
	}

	@Override
	public void initialize(FormEditor editor)
	{
		super.initialize(editor);

		// Without an editor no busy queue is fetched, and dispose then skips removing the
		// listener.
		if (editor != null)
		{
			busyQueue = getBusyQueue();
			busyQueue.addListener(this);
		}
	}

	@Override
	public void dispose()
	{
		if (busyQueue != null)
		{
			busyQueue.removeListener(this);
		}
		super.dispose();
	}

	/**
	 * Rebuilds all option widgets in a UI job
	 */
	protected void refreshOptionWidgets()
	{
		// The rebuild touches SWT widgets, so it is scheduled as a UI job; this lets a refresh be
		// requested from any thread.
		UIJob job = new UIJob("")
		{
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				refreshOptionsWidgetsNoUIJob();
				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.SHORT);
		job.schedule();
	}

	private void refreshOptionsWidgetsNoUIJob()
	{
		// Rebuild the page composite from scratch
		pageComposite.dispose();
		// Disposing and recreating the composite drops every old section and link. createSections
		// then refills the widgets map and creates the links again in their disabled state.
		pageComposite = managedForm.getToolkit().createComposite(parentComposite, SWT.NONE);
		pageComposite.setLayout(new GridLayout());
		pageComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createSections(managedForm.getToolkit(), pageComposite);
		// Reflow and layout are needed because the new children are added after the form was first
		// laid out.
		managedForm.reflow(true);
		parentComposite.layout(true);
		needRefresh = false;
	}

	private void refreshOptionsWidgetsDisableRestoreDefaults()
	{
		refreshOptionsWidgetsNoUIJob();
		// Reached only from the restore link's listener, so restoreDefaults has already been
		// created again by the rebuild that runs just before.
		restoreDefaults.setEnabled(false);
		restoreDefaults.setUnderlined(false);
	}

	private void enableWidgets()
	{
		if (widgets.isEmpty())
		{
			return;
		}
		for (IOptionWidget widget : widgets.values())
		{
			// Each widget is enabled only when the manager judges its option valid, the same rule
			// createSection uses for the initial state.
			widget.enable(optionsManager.isValid(widget.getOption()));
		}
	}

	protected void createContent(IManagedForm managedForm, Composite parent)
	{
		// initPage must run first, because createSections reads the option model through
		// optionsManager, which is null until then.
		initPage();
		this.managedForm = managedForm;
		parentComposite = parent;
		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 10;
		parentComposite.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.NONE, true, true);
		data.widthHint = 600;
		parentComposite.setLayoutData(data);
		pageComposite = managedForm.getToolkit().createComposite(parentComposite, SWT.NONE);
		pageComposite.setLayout(new GridLayout());
		pageComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createSections(managedForm.getToolkit(), pageComposite);
		managedForm.reflow(true);
		parentComposite.layout(true);
	}

	private void initPage()
	{
		optionsManager = getOptionsManager();
		optionsManager.addListener(this);
	}

	private void createSections(FormToolkit toolkit, Composite composite)
	{
		// Each rebuild creates new widget objects; without clearing, entries for disposed widgets
		// would stay and be refreshed by notifyOptionChanged.
		widgets.clear();
		createPreferencesComposite(toolkit, composite);
		// The link builders return before touching preferencesComposite when defaults cannot be
		// reset, which is exactly when it was never created.
		createMakeDefaultButton(toolkit, preferencesComposite);
		createRestoreDefaultButton(toolkit, preferencesComposite);
		for (OptionCategory category : optionsManager.getOptionsModel().getOptions().getCategories())
		{
			createSection(category.getDisplayName(), category.getOptions(), toolkit, composite);
			// A custom category gets two sections: its regular options, then its custom options
			// under the same display name through the overridable callback.
			if (category instanceof CustomOptionCategory)
			{
				createCustomOptionsSection((CustomOptionCategory) category, toolkit, composite);
			}
		}
	}

	/**
	 * Callback method for creating the custom options options section
	 * 
	 * @param category
	 *            Custom options category
	 * @param toolkit
	 *            to use
	 * @param composite
	 *            parent composite for the section
	 */
	protected void createCustomOptionsSection(CustomOptionCategory category, FormToolkit toolkit, Composite composite)
	{
		createSection(category.getDisplayName(), category.getCustomOptions(), toolkit, composite);
		managedForm.reflow(true);
	}

	private void createPreferencesComposite(FormToolkit toolkit, Composite composite)
	{
		if (!canResetDefaultPreferences())
		{
			return;
		}
		if (composite != null && !composite.isDisposed())
		{
			preferencesComposite = toolkit.createComposite(composite, SWT.NONE);
			GridLayout layout = new GridLayout(2, false);
			layout.horizontalSpacing = 5;
			preferencesComposite.setLayout(layout);
			preferencesComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.NONE, true, false));
		}
	}

	private void createMakeDefaultButton(FormToolkit toolkit, Composite composite)
	{
		if (!canResetDefaultPreferences())
		{
			return;
		}
		if (!composite.isDisposed())
		{
			makeDefaults = toolkit.createHyperlink(composite, Messages.BaseOptionsPage_MakeDefault, SWT.NONE);
			makeDefaults.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, true));
			// Both links start disabled and become active only through markDirty or a canEdit
			// notification.
			makeDefaults.setEnabled(false);
			makeDefaults.setUnderlined(false);
			makeDefaults.addHyperlinkListener(new HyperlinkAdapter()
			{
				@Override
				public void linkActivated(HyperlinkEvent e)
				{
					// After storing, both links are switched off until markDirty turns them on
					// again.
					storeDefaultValues();
					makeDefaults.setEnabled(false);
					makeDefaults.setUnderlined(false);
					restoreDefaults.setEnabled(false);
					restoreDefaults.setUnderlined(false);
				}
			});
		}
	}

	private void createRestoreDefaultButton(FormToolkit toolkit, Composite composite)
	{
		if (!canResetDefaultPreferences())
		{
			return;
		}
		if (!composite.isDisposed())
		{
			restoreDefaults = toolkit.createHyperlink(composite, Messages.BaseOptionsPage_RestoreDefaults, SWT.NONE);
			restoreDefaults.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, true));
			restoreDefaults.setEnabled(false);
			restoreDefaults.setUnderlined(false);
			restoreDefaults.addHyperlinkListener(new HyperlinkAdapter()
			{
				@Override
				public void linkActivated(HyperlinkEvent e)
				{

					// The rebuild runs directly rather than as a UIJob because the hyperlink
					// callback is already on the UI thread.
					resetToDefaultValues();
					refreshOptionsWidgetsDisableRestoreDefaults();
				}
			});
		}
	}

	/**
	 * Creates a section holding the widgets of the displayable options
	 * 
	 * @param categoryDisplayName
	 *            title of the section
	 * @param options
	 *            options to show
	 * @param toolkit
	 *            to use
	 * @param mainComposite
	 *            parent composite for the section
	 * @return the section composite, or null if no option was displayed
	 */
	protected Composite createSection(String categoryDisplayName, EList<AbstractOption> options, FormToolkit toolkit, Composite mainComposite)
	{
		Composite sectionComposite = null;
		if (!mainComposite.isDisposed())
		{
			for (AbstractOption option : options)
			{
				// A section is created only on the first displayable option, so a category with
				// none gets no section and the method returns null.
				if (optionsManager.isOptionForDisplay(option))
				{
					if (sectionComposite == null)
					{
						sectionComposite = createSectionComposite(toolkit, mainComposite, categoryDisplayName);
					}

					IOptionWidget opt = OptionWidgetFactory.createOption(sectionComposite, optionsManager, option, getSelectedListener(option));
					// The widget reports edits back to this page through markDirty.
					opt.addOptionListener(this);
					widgets.put(opt.getOption().getName(), opt);
					opt.enable(optionsManager.isValid(opt.getOption()));
				}
			}
			if (sectionComposite != null)
			{
				// Add padding to preserve vertical spaces between sections
				new Label(mainComposite, SWT.NONE);
			}
		}
		return sectionComposite;
	}

	private Composite createSectionComposite(FormToolkit toolkit, Composite parent, String title)
	{
		Composite composite = UIUtil.createSection(toolkit, parent, title, ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		return composite;
	}

	/**
	 * Calling method needs to retrieve the option manager
	 * 
	 * @return the options manager
	 */
	public abstract IOptionsManager getOptionsManager();

	/**
	 * Calling method needs to create the server connection and set it against a different manager
	 * if necessary
	 * 
	 * @param runnable
	 */
	public abstract void verifyConnection(Runnable runnable);

	/**
	 * Calling method needs to retrieve the busy queue to be able to show the progress in the form
	 * 
	 * @return busy queue
	 */
	public abstract BusyQueue getBusyQueue();

	/**
	 * Callback method that is called when calling the reset to default values
	 */
	protected void resetToDefaultValues()
	{
		// Override to provide specific implementation
	}

	/**
	 * Callback method that is called when storing the current values as default values
	 */
	protected void storeDefaultValues()
	{
		// Override to provide specific implementation
	}

	/**
	 * @return true if the page offers links to make and restore default values
	 */
	protected boolean canResetDefaultPreferences()
	{
		// With false, no preferences composite and no default links are built.
		return false;
	}

	@Override
	public void markDirty(String optionId, Object newValue)
	{
		// The links are null when defaults are not offered, or disposed during a rebuild, hence
		// the two guards.
		if (makeDefaults != null && !makeDefaults.isDisposed())
		{
			makeDefaults.setEnabled(true);
			makeDefaults.setUnderlined(true);
		}
		if (restoreDefaults != null && !restoreDefaults.isDisposed())
		{
			restoreDefaults.setEnabled(true);
			restoreDefaults.setUnderlined(true);

		}

		getEditorManager().markDirty(true);
	}

	public void notifyOptionChanged(String optionName)
	{
		if (optionName == null)
		{
			// A null name means all options changed; passing false defers the rebuild until the
			// next activation instead of rebuilding now.
			notifyAllOptionsChanged(false);
		}
		else
		{
			IOptionWidget optionWidget = widgets.get(optionName);
			if (optionWidget != null)
			{
				optionWidget.refresh();
			}
		}
	}

	public void notifyAllOptionsChanged(boolean refresh)
	{
		// needRefresh is the inverse of refresh. For example, false sets needRefresh to true with
		// no rebuild, while true clears it and schedules the rebuild at once.
		needRefresh = !refresh;
		if (refresh)
		{
			refreshOptionWidgets();
		}
	}

	public void busyMessageChanged(final String msg)
	{
		UIJob uiJob = new UIJob("")
		{

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				// The form may be disposed between scheduling and running the job, so the update
				// is skipped then.
				if (getManagedForm() != null && !getManagedForm().getForm().isDisposed())
				{
					monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
					Form form = getManagedForm().getForm().getForm();
					// A null message clears the busy indicator and empties the heading text; any
					// other message turns on both.
					form.setBusy(msg != null);
					form.setText(msg == null ? "" : msg);
					monitor.done();
				}
				return Status.OK_STATUS;
			}
		};
		uiJob.setPriority(Job.SHORT);
		// As a system job it is hidden from the progress UI.
		uiJob.setSystem(true);
		uiJob.schedule();
	}

	@Override
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);
		final Object newValue = notification.getNewValue();
		// The job's canEdit feature carries the editable state of the options
		if (newValue != null && notification.getFeatureID(newValue.getClass()) == ChangeJobPackage.CHANGE_JOB__CAN_EDIT)
		{
			// Reached only for a non-null new value on the CHANGE_JOB__CAN_EDIT feature, and the
			// cast relies on that feature carrying a Boolean.
			final Boolean canEdit = (Boolean) newValue;
			// syncExec blocks the notifying thread until the widgets are updated on the UI thread.
			Display.getDefault().syncExec(new Runnable()
			{

				@Override
				public void run()
				{
					// Widget enablement is recomputed from validity alone; only the default links
					// take canEdit directly.
					enableWidgets();
					if (makeDefaults != null && !makeDefaults.isDisposed())
					{
						makeDefaults.setEnabled(canEdit);
						makeDefaults.setUnderlined(canEdit);
						restoreDefaults.setEnabled(canEdit);
						restoreDefaults.setUnderlined(canEdit);
					}
				}
			});
		}
	}

	/**
	 * Selection listener that does nothing
	 */
	private final SelectionAdapter emptySelectionListener = new SelectionAdapter()
	{
		// Do nothing
	};

	/**
	 * Callback method to get the selected listener
	 */
	protected SelectionListener getSelectedListener(AbstractOption option)
	{
		// All options share this no-op listener unless a subclass overrides the method.
		return emptySelectionListener;
	}

	/**
	 * Callback method to update the button states
	 */
	protected void updateButtons(final boolean enabled)
	{
		UIJob job = new UIJob("")
		{
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				setRunButtonEnabled(enabled);
				// The run button follows enabled alone; the script, schedule and clone buttons
				// also need their own checks to pass.
				setScriptButtonEnabled(enabled && runScriptButtonEnablementCheck());
				setScheduleButtonEnabled(enabled && runScheduleButtonEnablementCheck());
				setCloneButtonEnabled(enabled && runCloneButtonEnablementCheck());
				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}
}
