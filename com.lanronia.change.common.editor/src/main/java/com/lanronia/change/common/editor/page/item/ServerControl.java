package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.editor.ChangeEditorActionService;
import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorUtil;
import com.lanronia.change.common.jobs.model.ChangeJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.progress.UIJob;

/**
 * Primary UI element for editing a single Source control and multiple target
 * controls. Also defines a skeleton environment for a source/target control
 * actions.
 * 
 */
public class ServerControl {
	private static final int SOURCE_TARGET_SPACING = 10;
	/**
	 * Stack layout switching between the single and the multiple target
	 * viewers
	 */
	private StackLayout targetLayout = null;

	private ChangeJobItemGroup source = null;
	private ChangeJobItemGroup targetOne = null;
	private Composite cmpTargetContainer = null;
	private ManyChangeJobItemViewer targetMany = null;

	private ChangeJob changeJob = null;
	private Adapter jobAdapter = null;
	private IChangeEditorContentDescriptor descriptor = null;
	private Composite serverControlComposite = null;
	private ImageHyperlink lnkMoreTargets = null;
	private String title;
	private boolean hasTargets;

	/**
	 * Creates a new ServerControl for the specified job input.
	 * 
	 * @param changeJob
	 *            Job input for content creation.
	 * @param shell
	 *            Shell used for content creation.
	 * @param parentPart
	 *            Form part for this control.
	 */
	public ServerControl(ChangeJob changeJob, Shell shell, AbstractFormPart parentPart,
			IChangeEditorContentDescriptor descriptor, String title, boolean hasTargets) {
		this.changeJob = changeJob;
		this.descriptor = descriptor;
		this.title = title;
		this.hasTargets = hasTargets;
		// Every notification on the job is forwarded to handleJobCanEdit, which filters by feature
		// id. getTarget always returns null and setTarget ignores its argument, so this adapter
		// never records which notifier it is attached to.
		this.jobAdapter = new Adapter() {
			@Override
			public Notifier getTarget() {
				return null;
			}

			@Override
			public boolean isAdapterForType(Object type) {
				return false;
			}

			@Override
			public void notifyChanged(Notification notification) {
				handleJobCanEdit(notification);
			}

			@Override
			public void setTarget(Notifier newTarget) {
			}
		};
		changeJob.eAdapters().add(this.jobAdapter);
	}

	/**
	 * Handles a change to the job's 'canEdit' value.
	 * 
	 * @param notification
	 *            Notification pertaining to the job.
	 */
	private void handleJobCanEdit(final Notification notification) {
		final Object newVal = notification.getNewValue();
		// Notifications that unset or clear a value carry a null new value and are ignored, so the
		// link keeps its current enabled state.
		if (newVal == null)
			return;

		final int featureId = notification.getFeatureID(newVal.getClass());
		switch (featureId) {
		// feature id of the job's 'canEdit' attribute
		case 6:
			// The cast assumes feature 6 carries a Boolean. Any other value type for that id
			// throws ClassCastException.
			final boolean enabled = (Boolean) newVal;
			if (this.lnkMoreTargets != null && !this.lnkMoreTargets.isDisposed()) {
				// Job notifications may arrive off the UI thread, so the link is only touched
				// inside a UIJob.
				final UIJob uiJob = new UIJob("LinkEnabler") {
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
						if (!ServerControl.this.lnkMoreTargets.isDisposed())
							ServerControl.this.lnkMoreTargets.setEnabled(enabled);
						return Status.OK_STATUS;
					}
				};
				// A system job stays out of the progress views. SHORT priority keeps the enable
				// toggle prompt.
				uiJob.setSystem(true);
				uiJob.setPriority(Job.SHORT);
				uiJob.schedule();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Creates the control for this ServerControl based on the specified
	 * parent composite and managed form and data backing this action set.
	 * 
	 * @param parent
	 *            Composite parent of the created control.
	 * @param managedForm
	 *            Form managing this part.
	 */
	public void createContent(Composite parent, IManagedForm managedForm) {
		// Create a main composite for this page part and add a grid layout
		this.serverControlComposite = parent;

		FormToolkit toolkit = managedForm.getToolkit();
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// GridLayout's second argument makes columns equal width only when a single target is
		// allowed.
		boolean multipleTargets = changeJob.allowMultipleTargets();
		// Without targets the grid has one column holding only the source, and the method returns
		// early. targetOne, targetMany, targetLayout and cmpTargetContainer stay null on this
		// path.
		if (!this.hasTargets) {
			GridLayout layout = new GridLayout(1, !multipleTargets);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.horizontalSpacing = SOURCE_TARGET_SPACING;
			composite.setLayout(layout);

			// Create source item
			source = new ChangeJobItemGroup(composite, managedForm, descriptor, changeJob, EnumItemType.SOURCE, title,
					true, this);
			GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
			source.setLayoutData(gridData);
			return;
		} else {
			// Two columns: the source goes on the left and the target container on the right. The
			// more-targets row, when created, follows below.
			GridLayout layout = new GridLayout(2, !multipleTargets);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.horizontalSpacing = SOURCE_TARGET_SPACING;
			composite.setLayout(layout);

			// Create source item
			source = new ChangeJobItemGroup(composite, managedForm, descriptor, changeJob, EnumItemType.SOURCE, title,
					false, this);
			GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
			source.setLayoutData(gridData);

			// Create target section that supports one or many targets
			createTargetSection(composite, managedForm, toolkit);
		}

	}

	/**
	 * Create the section that contains one or many targets
	 * 
	 * @param composite
	 *            The composite containing source/target items
	 * @param managedForm
	 *            The parent managed form
	 * @param toolkit
	 *            The SWT forms toolkit
	 */
	private void createTargetSection(Composite composite, IManagedForm managedForm, FormToolkit toolkit) {
		// Create both the many and one target controls, the many will change
		// based on the number of targets

		this.cmpTargetContainer = toolkit.createComposite(composite);

		// StackLayout paints only topControl, so the single and many target viewers share one cell
		// and are switched by activateManyTargets.
		this.targetLayout = new StackLayout();
		this.cmpTargetContainer.setLayout(this.targetLayout);

		this.targetOne = new ChangeJobItemGroup(this.cmpTargetContainer, managedForm, descriptor, changeJob,
				EnumItemType.TARGET, title, false, this);

		// targetMany exists only when the job allows multiple targets. Otherwise it stays null,
		// and activateManyTargets(true) must not be called.
		if (changeJob.allowMultipleTargets()) {
			this.targetMany = new ManyChangeJobItemViewer(this.cmpTargetContainer, managedForm, descriptor,
					EnumItemType.TARGET, changeJob, title);

		}
		this.cmpTargetContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Created after the container so the spacer and link fill the next grid row beneath source
		// and target.
		createMoreTargetsLink(composite, toolkit);

		// Toggle visible controls
		if (showMultipleTargets()) {
			activateManyTargets(true);
		} else {
			activateManyTargets(false);
		}
	}

	/**
	 * Creates a hyperlink that will add a new target item when clicked
	 * 
	 * @param composite
	 *            The composite containing source/target items
	 * @param toolkit
	 *            The SWT forms toolkit
	 */
	private void createMoreTargetsLink(Composite composite, FormToolkit toolkit) {
		// create a link button to add more targets if multiple targets are
		// allowed
		if (changeJob.allowMultipleTargets()) {
			// The 1x1 spacer occupies the source column so the link lands in the target column.
			Composite cmpSpacer = toolkit.createComposite(composite);
			GridData dCmpSpacer = new GridData(SWT.LEFT, SWT.CENTER, false, false);
			dCmpSpacer.widthHint = 1;
			dCmpSpacer.heightHint = 1;
			cmpSpacer.setLayoutData(dCmpSpacer);

			Image imgLink = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LINK);
			lnkMoreTargets = ChangeEditorUtil.createLink(null, composite, toolkit,
					Messages.ServerControl_AddMoreTargets, imgLink, false);
			lnkMoreTargets.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
			lnkMoreTargets.addHyperlinkListener(new AddTargetsListener());

			// Show the add more targets if we are not already showing multiple
			// targets
			lnkMoreTargets.setVisible(!showMultipleTargets());
			// The link starts enabled only if the job is editable. Later 'canEdit' changes reach
			// it through handleJobCanEdit.
			lnkMoreTargets.setEnabled(changeJob.isCanEdit());

		}

	}

	/**
	 * Determines whether to show multiple targets
	 * 
	 * @return True to show multiple targets
	 */
	private boolean showMultipleTargets() {
		if (changeJob.allowMultipleTargets()) {
			// A null list, zero items or one item all mean the single-target view.
			if (changeJob.getTargetItems() != null && changeJob.getTargetItems().size() > 1)
				return true;
		}
		return false;
	}

	/**
	 * Disposes any widgets or resources maintained by this class.
	 */
	public void dispose() {
		// Null checks cover the no-target path and jobs without multiple targets, where these
		// fields are never created.
		if (this.changeJob != null && this.jobAdapter != null)
			this.changeJob.eAdapters().remove(this.jobAdapter);
		if (this.source != null)
			this.source.dispose();
		if (this.targetOne != null)
			this.targetOne.dispose();
		if (this.targetMany != null)
			this.targetMany.dispose();
	}

	/**
	 * Should return true if disposed
	 * 
	 * @return true if disposed
	 */
	public boolean isDisposed() {
		// Reports disposed only when all three viewers are disposed.
		if (this.source.isDisposed() && (this.targetOne == null || this.targetOne.isDisposed())
				&& (this.targetMany == null || this.targetMany.isDisposed()))
			return true;
		return false;
	}

	/**
	 * Registers the any actions provided by the page with the action service.
	 * 
	 * @param actionService
	 *            Receives registered action.
	 */
	public void registerActions(ChangeEditorActionService actionService) {
		if (this.source != null)
			actionService.addAction("com.lanronia.change.editor.action.selectSource", this.source.getSelectAction());
		if (this.targetOne != null)
			actionService.addAction("com.lanronia.change.editor.action.selectTarget",
					this.targetOne.getSelectAction());
	}

	/**
	 * Sets the enabled flag for this control's composite.
	 * 
	 * @param isEnabled
	 *            true, if the Editor is to be enabled.
	 */
	public void setEnabled(boolean isEnabled) {
		if (this.serverControlComposite != null)
			this.serverControlComposite.setEnabled(isEnabled);
	}

	/**
	 * Updates this page based on the specified mutability.
	 * 
	 * @param isMutable
	 *            true, if this page is considered mutable.
	 */
	public void notify(final boolean isMutable) {
		// Runs as a UIJob so callers on any thread may use it. The composite is checked for
		// disposal when the job runs, not when it is scheduled.
		UIJob uiJob = new UIJob(Messages.ServerControl_DisablingUIItemsJobId) {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				if (!ServerControl.this.serverControlComposite.isDisposed())
					ServerControl.this.serverControlComposite.setEnabled(isMutable);
				return Status.OK_STATUS;
			}
		};
		uiJob.setSystem(true);
		uiJob.setPriority(Job.SHORT);
		uiJob.schedule();
	}

	/**
	 * Listener for the add more targets link Listener reveals the many targets
	 * view and hides the single targets view
	 */
	private class AddTargetsListener implements IHyperlinkListener {

		@Override
		public void linkActivated(HyperlinkEvent e) {
			activateManyTargets(true);

		}

		@Override
		public void linkEntered(HyperlinkEvent e) {
		}

		@Override
		public void linkExited(HyperlinkEvent e) {
		}

	}

	/**
	 * Toggle show/hide the various target controls for the addition and
	 * rendering of target items
	 * 
	 * @param goToMany
	 *            True to show target section for multiple targets
	 */
	public void activateManyTargets(boolean goToMany) {
		// Switching to many is one-way from the link: the link is hidden and disabled, and
		// AddTargetsListener never switches back.
		if (goToMany) {
			this.targetOne.setActive(false);
			this.targetLayout.topControl = this.targetMany;
			this.targetMany.setActive(true);
			// layout() is needed after changing topControl, or the stack keeps showing the
			// previous child.
			this.cmpTargetContainer.layout();
			if (lnkMoreTargets != null && !this.lnkMoreTargets.isDisposed()) {
				this.lnkMoreTargets.setEnabled(false);
				this.lnkMoreTargets.setVisible(false);
			}

		} else {
			// targetMany is null when the job allows only one target.
			if (targetMany != null && !targetMany.isDisposed())
				this.targetMany.setActive(false);
			this.targetLayout.topControl = this.targetOne;
			// The single target is active only while the job is editable.
			this.targetOne.setActive(changeJob.isCanEdit());
			this.cmpTargetContainer.layout();
			if (lnkMoreTargets != null && !this.lnkMoreTargets.isDisposed()) {
				this.lnkMoreTargets.setEnabled(changeJob.isCanEdit());
				this.lnkMoreTargets.setVisible(true);
			}
		}

	}

}
