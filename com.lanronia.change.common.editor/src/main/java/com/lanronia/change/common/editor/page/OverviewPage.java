/*
 * Builds an Eclipse forms editor page that shows a change job's name, notes, project details, an
 * optional compliance checkbox and a server source/target section. Edits in the name, notes and
 * checkbox are written straight into the ChangeJob model. Model changes come back through
 * notifyChanged, which recomputes page completeness, copies a changed name back into the text box
 * and toggles editability. An EMF adapter added in createContent keeps the compliance checkbox's
 * enablement in step with the model. dispose removes that adapter, the dirty-state listener and
 * the server control, so createContent must run before notifications reach any widget.
 */
package com.lanronia.change.common.editor.page;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.item.ServerControl;
import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.ui.file.FileInformationDialog;
import com.lanronia.change.common.ui.util.ProjectUIUtil;
import com.lanronia.change.projects.ProjectsManager;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * The overview page that displays the ChangeJob and servers to compare
 */
public class OverviewPage extends ChangeJobBasePage implements IDirtyStateListener
{

	public static final String PAGE_ID = "com.lanronia.change.common.editor.OverviewPage";

	/**
	 * Used as widthHint for the name and notes widgets, so their text does not widen the grid; the
	 * FILL data with horizontal grab then stretches them to the column width.
	 */
	private static final int MAX_WIDTH = 10;

	private static final Logger LOG = Logger.getLogger(OverviewPage.class);

	/**
	 * Created in createSourceTargetSection and null until then, which is why dispose and
	 * enableWidgets check it for null.
	 */
	private ServerControl control;
	/**
	 * Shared with the ServerControl and the notes listener; calling markDirty on it marks the
	 * managed form dirty.
	 */
	private final AbstractFormPart overviewPart;
	private ChangeJobNameControl comparisonText;
	private Button complianceBtn = null;
	/**
	 * Set while the UI job copies the model name into the text box, so the modify listener does
	 * not write that name back into the model.
	 */
	private boolean ignoreNameChanged = false;
	/**
	 * True until the user first edits the name; that first edit removes the previous name from the
	 * ChangeJobNameUtil cache, and later edits skip this step.
	 */
	private boolean defaultName = true;
	private Text notes = null;
	/**
	 * Kept in a field so it can be removed when createContent runs again and on dispose.
	 */
	private Adapter complianceAdapter = null;

	public OverviewPage()
	{
		this(null);
	}

	public OverviewPage(ChangeEditor editor)
	{
		super(editor, PAGE_ID, Messages.OverviewPage_0);

		// Forwards commit only when onSave is true, so a commit that is not a save leaves this
		// part marked dirty.
		overviewPart = new AbstractFormPart()
		{
			@Override
			public void commit(boolean onSave)
			{
				if (onSave)
					super.commit(onSave);
			}
		};
	}

	protected void createContent(IManagedForm managedForm, Composite parent)
	{
		ScrolledForm form = managedForm.getForm();

		// Fills the localized pattern with the content descriptor's editor title.
		String title = MessageFormat.format(Messages.OverviewPage_1, getEditor().getContentDesciptor().getEditorTitle());
		form.setText(title);
		form.setImage(getEditor().getTitleImage());
		// Registering the part lets markDirty affect the managed form's dirty state.
		managedForm.addPart(overviewPart);

		createInfoSection(parent);
		createSourceTargetSection(parent);

		// Any exception while registering is caught and ignored, so the page is still built
		// without the listener.
		try
		{
			getEditor().getContentDesciptor().getEditorManager().addDirtyStateListener(this);
		}
		catch (Exception e)
		{
		}
		// Removing an earlier adapter before adding a new one leaves a single adapter on the job
		// if createContent runs again.
		if (complianceAdapter != null)
			getChangeJob().eAdapters().remove(complianceAdapter);
		complianceAdapter = new Adapter()
		{
			// The adapter records no target: getTarget returns null and setTarget does nothing.
			public Notifier getTarget()
			{
				return null;
			}

			public boolean isAdapterForType(Object type)
			{
				return false;
			}

			public void notifyChanged(Notification notification)
			{
				// feature 17: compliance support of the change job
				if (ChangeJobPackage.CHANGE_JOB__COMPLIANCE_SUPPORTED == notification.getFeatureID(ChangeJob.class) && complianceBtn != null
						&& !complianceBtn.isDisposed())
					complianceBtn.setEnabled(getChangeJob().isComplianceSupported());
			}

			public void setTarget(Notifier newTarget)
			{
			}
		};
		getChangeJob().eAdapters().add(complianceAdapter);
	}

	/**
	 * Creates a section that spans colSpan columns of the parent grid; its client body uses
	 * numColumns equal-width columns with the given horizontal spacing.
	 */
	private Section createSection(Composite parent, int sectionStyle, int numColumns, int horizontalSpacing, int colSpan)
	{
		FormToolkit toolkit = getManagedForm().getToolkit();
		Section section = toolkit.createSection(parent, sectionStyle);
		section.setLayout(new GridLayout());
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		data.horizontalSpan = colSpan;
		section.setLayoutData(data);

		Composite body = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		layout.makeColumnsEqualWidth = true;
		layout.horizontalSpacing = horizontalSpacing;
		body.setLayout(layout);
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		section.setClient(body);
		return section;
	}

	private void createInfoSection(Composite parent)
	{
		IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
		IManagedForm managedForm = getManagedForm();
		FormToolkit toolkit = managedForm.getToolkit();

		// Two equal columns, 20 pixels apart, spanning two parent columns; the first row holds the
		// two labels.
		Section section = createSection(parent, Section.TITLE_BAR, 2, 20, 2);
		section.setText(getInfoSectionText());

		Composite client = (Composite) section.getClient();

		Label l = toolkit.createLabel(client, Messages.OverviewPage_3);
		l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		l = toolkit.createLabel(client, Messages.OverviewPage_4);
		l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		comparisonText = new ChangeJobNameControl(client, 2);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = MAX_WIDTH;
		comparisonText.setLayoutData(data);
		comparisonText.setText(getEditor().getChangeJob().getName());
		comparisonText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// When not suppressed, the first edit clears the old name from the cache, and
				// every edit writes the text into the model, which then notifies notifyChanged.
				if (!ignoreNameChanged)
				{
					if (defaultName)
					{
						String oldName = getChangeJob().getName();
						ChangeJobNameUtil.removeNameFromCache(oldName);
						defaultName = false;
					}
					getChangeJob().setName(comparisonText.getText());
				}
			}

		});
		comparisonText.setData("name", ChangeJobPageUIElements.EDITOR_NAME_TEXT.getName()); //$NON-NLS-1$

		notes = toolkit.createText(client, getChangeJob().getDescription(), SWT.MULTI | SWT.WRAP | SWT.V_SCROLL
				| SWT.BORDER);
		// Notes are capped at 255 characters.
		notes.setTextLimit(255);
		// The name control's GridData also gets the notes height, so both widgets start at the
		// same two-line height.
		data.heightHint = calculateHeightHint(notes);
		GridData dNotes = new GridData(SWT.FILL, SWT.FILL, true, true);
		dNotes.heightHint = calculateHeightHint(notes);
		// Notes span four grid rows.
		dNotes.verticalSpan = 4;
		dNotes.widthHint = MAX_WIDTH;
		notes.setLayoutData(dNotes);

		notes.addModifyListener(new ModifyListener()
		{

			@Override
			public void modifyText(ModifyEvent e)
			{
				// Writes the description into the model immediately and marks the form part dirty.
				getChangeJob().setDescription(((Text) e.getSource()).getText());
				overviewPart.markDirty();
			}

		});

		createProjectComposite(client, toolkit);

		// The checkbox exists only when the editor manager supports compliance; otherwise
		// complianceBtn stays null, which every later use checks for.
		if (descriptor.getEditorManager().supportsCompliance())
		{
			complianceBtn = toolkit.createButton(client, Messages.Compliance, SWT.CHECK);
			complianceBtn.setToolTipText(Messages.OverviewPage_TrackResultsTooltip);
			complianceBtn.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true));
			// The selection shows isComplianceJob, while enablement shows isComplianceSupported;
			// the adapter keeps the enablement up to date afterwards.
			complianceBtn.setSelection(getChangeJob().isComplianceJob());
			complianceBtn.setEnabled(getChangeJob().isComplianceSupported());
			complianceBtn.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					// A default selection is handled the same way as a normal selection.
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					getChangeJob().setComplianceJob(complianceBtn.getSelection());
				}

			});
		}
	}

	private void createProjectComposite(Composite parent, FormToolkit toolkit)
	{
		// Opens a file information dialog for the job's project, showing the location computed by
		// getResourceLocation.
		SelectionListener listener = new SelectionListener()
		{
			/** {@inheritDoc} */
			public void widgetSelected(SelectionEvent e)
			{
				FileInformationDialog dialog = new FileInformationDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell());
				dialog.setData(getChangeJob().getProject(), getResourceLocation());
				dialog.open();
			}

			/** {@inheritDoc} */
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		};

		ProjectUIUtil.createProjectComposite(parent, toolkit, new GridData(SWT.FILL, SWT.FILL, true, false),
				getChangeJob().getProject(), listener);
	}

	/**
	 * Returns the title of the information section.
	 * 
	 */
	protected String getInfoSectionText()
	{
		return Messages.OverviewPage_2;
	}

	/**
	 * Calculates the height needed for the notes text
	 * 
	 */
	private int calculateHeightHint(Text text)
	{
		// Two text lines plus 9 pixels; for a line height of 15 this gives 39.
		return text.getLineHeight() * 2 + 9;
	}

	private void createSourceTargetSection(Composite parent)
	{
		// One column with no spacing, spanning one parent column.
		Section section = createSection(parent, Section.TITLE_BAR, 1, 0, 1);
		section.setText(getSourceTargetSectionText());

		IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
		// hasTargets tells the control whether target servers are part of this page.
		control = new ServerControl(getChangeJob(), getEditorSite().getShell(), overviewPart, descriptor, descriptor
				.getEditorTitle(), hasTargets());
		control.createContent((Composite) section.getClient(), getManagedForm());
		control.registerActions(descriptor.getActionService());
	}

	/**
	 * Returns the title of the source/target section.
	 * 
	 */
	protected String getSourceTargetSectionText()
	{
		return Messages.OverviewPage_5;
	}

	/**
	 * Subclasses may return false; updatePageComplete then requires only a source and a name.
	 */
	protected boolean hasTargets()
	{
		return true;
	}

	public void dispose()
	{
		if (control != null)
		{
			control.dispose();
		}
		// The job can be null at disposal time, so the adapter is removed only when both the job
		// and the adapter exist.
		if (complianceAdapter != null && getChangeJob() != null)
		{
			getChangeJob().eAdapters().remove(complianceAdapter);
			complianceAdapter = null;
		}
		// Exceptions while removing the listener are ignored so that super.dispose still runs.
		try
		{
			getEditor().getContentDesciptor().getEditorManager().removeDirtyStateListener(this);
		}
		catch (Exception e)
		{
		}
		super.dispose();
	}

	/**
	 * The page is complete when the trimmed name is non-empty, a source item is set and, if
	 * hasTargets is true, at least one target exists; for example, the name "  " trims to "" and
	 * leaves the page incomplete.
	 */
	private void updatePageComplete()
	{
		if (getChangeJob() != null)
		{
			String jobName = getChangeJob().getName();
			jobName = jobName == null ? null : jobName.trim();

			ChangeJobItem<?> source = getChangeJob().getSourceItem();
			boolean isComplete = false;
			if (source != null && !StringUtils.isEmpty(jobName))
			{
				boolean hasTargets = hasTargets();
				List<ChangeJobItem<?>> targets = getChangeJob().getTargetItems();
				if (hasTargets)
					isComplete = targets != null && !targets.isEmpty();
				else
					isComplete = true;
			}
			setPageComplete(isComplete);
		}
	}

	@Override
	public void notifyChanged(Notification notification)
	{
		// Completeness is recomputed for every notification, not only for name or edit changes.
		super.notifyChanged(notification);
		updatePageComplete();

		if (notification != null && notification.getFeature() instanceof EAttribute)
		{
			EAttribute att = (EAttribute) notification.getFeature();
			if (att.getFeatureID() == ChangeJobPackage.CHANGE_JOB__NAME)
			{
				// the name attribute changed:
				// update the comparison name text box so that
				// it displays the new name
				final Job nameJob = new UIJob(StringUtils.EMPTY)
				{

					public IStatus runInUIThread(IProgressMonitor monitor)
					{
						String newName = getEditor().getChangeJob().getName();
						// Setting the text only when it differs avoids resetting the field while
						// the user is typing the same value.
						if (newName != null && !comparisonText.isDisposed() && !newName.equals(comparisonText.getText()))
						{
							// only set the text if the actual text in the name field does not match the
							// change job's name
							ignoreNameChanged = true;
							comparisonText.setText(newName);
							ignoreNameChanged = false;
						}
						return Status.OK_STATUS;
					}

				};
				nameJob.setSystem(true);
				nameJob.setPriority(Job.SHORT);
				nameJob.schedule();
			}
			// The class of the new value is used to look up the feature ID; the job is captured in
			// a final variable for the runnable.
			Object newValue = notification.getNewValue();
			if (newValue != null)
			{
				final ChangeJob job = getChangeJob();
				// feature 6: edit permission of the change job
				if (notification.getFeatureID(newValue.getClass()) == 6)
				{
					// syncExec blocks the notifying thread until the widgets have been updated on
					// the UI thread.
					Display.getDefault().syncExec(new Runnable()
					{

						public void run()
						{
							enableWidgets(job.isCanEdit());
						}
					});
				}
			}
		}
	}

	private void enableWidgets(boolean enabled)
	{
		// Widgets change only when the name field, the notes and the server control all exist and
		// are not disposed, so notifications before createContent or after dispose have no effect.
		if (comparisonText != null && !comparisonText.isDisposed() && notes != null && !notes.isDisposed()
				&& control != null && !control.isDisposed())
		{
			comparisonText.setEnabled(enabled);
			if (complianceBtn != null && !complianceBtn.isDisposed())
			{
				// The checkbox is enabled only if editing is allowed and the job also supports
				// compliance.
				complianceBtn.setEnabled(enabled && getChangeJob().isComplianceSupported());
			}
			notes.setEnabled(enabled);
			control.setEnabled(enabled);
		}
	}

	@Override
	public void dirtyStateChanged()
	{
	}

	/**
	 * @return the location of the resource for this ChangeJob
	 */
	private String getResourceLocation()
	{
		// For a job with no resource yet, builds a string from the unsaved prefix, the project
		// folder for the resource type, a separator and a file name derived from the current name
		// text; on an exception it logs the error and returns null. A saved job returns its
		// resource URI as a file path.
		if (getChangeJob() != null && getChangeJob().eResource() == null)
		{
			try
			{
				ProjectsManager manager = new ProjectsManager(getChangeJob().getProject());
				IContainer folder = manager.getFolder(getEditorManager().getResourceType());
				return new StringBuilder(Messages.OverviewPage_Unsaved).append(folder.getLocation().toOSString())
						.append(File.separator).append(getEditor().getNewFileName(comparisonText.getText())).toString();
			}
			catch (Exception e)
			{
				OverviewPage.LOG.error(e.getLocalizedMessage(), e);
				return null;
			}
		}
		else
		{
			return getChangeJob().eResource().getURI().toFileString();
		}
	}

	@Override
	public void setActive(boolean active)
	{
		// Completeness is recomputed each time the page is activated or deactivated.
		super.setActive(active);
		updatePageComplete();
	}

	@Override
	public String getInstructionMessage()
	{
		// A null job, or a job that does not allow multiple targets, gets the one-target
		// instruction.
		if (getChangeJob() != null && getChangeJob().allowMultipleTargets())
		{
			return Messages.OverviewPage_InstructionManyTargets;
		}
		else
		{
			return Messages.OverviewPage_InstructionOneTarget;
		}
	}
}
