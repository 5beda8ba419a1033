/*
 * Builds and maintains an SWT form group that shows one side (source or target) of a ChangeJob: a
 * titled header, name/type/host labels for the current item, links for picking a new item, an
 * optional preserve-target-mapping checkbox and an optional viewer contribution. A pick made
 * through a link reaches editInputItem through ItemSelectionAction, is validated, and is written
 * into the job by updateComparisonModel. When notifyChanged receives a change to the job's source
 * or target reference, it refreshes the labels through updateServerDisplay or resetItemGroup.
 * Widget updates from notifications run in short system UIJobs on the UI thread. The flags
 * loadedInvalidArchiveSource, mutableAfterSave and allowChangeItem together decide whether the
 * item may be changed and whether the links stay visible.
 */
package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorUtil;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.jobs.validator.CrossPlatformItemValidatorFactory;
import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.util.ChangeRuntimeException;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.progress.UIJob;

/**
 * Implements ControlListener so that, once createServerGroup registers it on the scrolled form,
 * each resize of the form relayouts the label and link areas.
 */
public class ChangeJobItemGroup extends AbstractChangeJobItemViewer
		implements ControlListener{
	/**
	 * Which side of the job this group shows; generateHeaderLabel accepts only SOURCE and TARGET
	 * and throws for any other value.
	 */
	private EnumItemType type = null;
	private IAction selectAction;
	/**
	 * Each pair holds the caption Label as first and the value CLabel as second; only the second
	 * is cleared or filled with item data.
	 */
	private Pair<Label, CLabel> nameLabels;
	private Pair<Label, CLabel> typeLabels;
	private Pair<Label, CLabel> hostLabels;
	/**
	 * Stays null unless the job is a schema comparison, so every use of it must check for null
	 * first.
	 */
	private Button mappingOption = null;
	private Composite labelComposite = null;
	private IManagedForm form = null;
	private IEditorItemViewerContribution viewerContribution = null;
	private List<EditorSourceLink> sourceLinks;
	private Composite linksArea;
	private Font boldFont = null;
	private String title;
	private Group changeItemGroup;
	private boolean jobSaved = false;
	/**
	 * Set when an archive job loaded from disk has an invalid source; while it is true,
	 * isModifiable returns true and the links are not hidden.
	 */
	private boolean loadedInvalidArchiveSource = false;
	private boolean mutableAfterSave = false;
	/**
	 * Becomes true once resetItemGroup has cleared the display, which lets a saved job's item be
	 * changed again; feature notification 10 clears it.
	 */
	private boolean allowChangeItem = false;
	private ServerControl serverControl;

	public ChangeJobItemGroup(Composite parent, IManagedForm form,
			IChangeEditorContentDescriptor descriptor, ChangeJob changeJob,
			EnumItemType type, String title, boolean mutableAfterSave, ServerControl serverControl) {
		// The asserts only run after the super constructor has finished, and only when assertions
		// are enabled.
		super(parent, form, descriptor, changeJob, type);
		assert type != null;
		assert changeJob != null;
		this.type = type;
		this.mutableAfterSave = mutableAfterSave;
		this.changeJob = changeJob;
		this.form = form;
		this.title = title;
		this.serverControl = serverControl;

		// The contribution may be null; createServerGroup adds the separator and the extra area
		// only when it is not.
		viewerContribution = descriptor.createItemViewerContribution();
		// The links must exist before createServerGroup, which sizes the links grid with one
		// column per link.
		sourceLinks = descriptor.createItemSelectorLinks(changeJob, type,
				EnumChangeJobItemCount.ONE);
		createServerGroup(form.getToolkit());
		setActive(true);
	}
	
	/*
	 * Checks the data source reference of the source comparison item. The source is
	 * invalid when there is no source item or it does not adapt to a ServerIdentifier.
	 */
	private boolean isSourceDatasourceInvalid()
	{
		// Only the SOURCE side can be invalid; for a TARGET group this method always returns
		// false.
		boolean invalid = false;	
		if(type.equals(EnumItemType.SOURCE))
		{
			if(changeJob != null)
			{
				ChangeJobItem<?> item = changeJob.getSourceItem();
					if(item == null)
					{
						invalid = true;
					}
					else
					{
						// A source item that cannot adapt to a ServerIdentifier counts as invalid,
						// the same as a missing source item.
						Object identifier = item.adapt(ServerIdentifier.class);
						if(identifier == null)
						{
							invalid = true;
						}
					}	
			}
		}
		return invalid;
	}
	
	/*
	 * Returns true for configuration and schema archive jobs.
	 */
	private boolean isArchiveJob()
	{
		if(changeJob.getJobType() == EnumJobType.CONFIG_ARCHIVE_LITERAL ||changeJob.getJobType() == EnumJobType.SCHEMA_ARCHIVE_LITERAL)
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Returns true for schema comparison jobs, which offer the preserve target mapping option.
	 */
	private boolean isSchemaComparisonJob()
	{
		if(changeJob.getJobType() == EnumJobType.SCHEMA_COMPARE_LITERAL)
		{
			return true;
		}
		return false;
	}
	
	/*
	 * This is a simple check to determine whether the job has been saved to the disk.  If the EObject has a resource attached
	 * it can be assumed that the EObject is not entirely in memory. 
	 */
	private boolean isJobLoadedFromDrive()
	{
		if(changeJob.eResource() != null)
		{
			return true;
		}
		return false;
	}

	@Override
	protected boolean isModifiable() {
		// For example, an archive job read from disk with a valid source returns false, while the
		// same job with an invalid source returns true because loadedInvalidArchiveSource is
		// checked first.
		if(isArchiveJob())
		{
			if(loadedInvalidArchiveSource)
			{
				return true;
			}
			if(jobSaved || isJobLoadedFromDrive())
				return false;
		}
		// A non-archive job built with mutableAfterSave that was loaded from disk, has a valid
		// source and has not been reset through resetItemGroup is read-only.
		if(mutableAfterSave && isJobLoadedFromDrive() && !isSourceDatasourceInvalid() && !allowChangeItem)
		{
			return false;
		}
		return true;
	}

	private void createServerGroup(FormToolkit toolkit) {
		GridData gd = null;
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);

		changeItemGroup = new Group(this, SWT.SHADOW_NONE);
		toolkit.adapt(changeItemGroup);
		changeItemGroup.setLayout(new GridLayout(1, false));

		changeItemGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false));

		// This shell belongs to the active workbench window and is handed to each link so that it
		// can open its selection UI.
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();

		// *** title ***
		generateHeaderLabel(changeItemGroup, type, form.getForm());

		// *** server info labels ***
		labelComposite = toolkit.createComposite(changeItemGroup);
		// Spans two columns even though the enclosing group has a single column.
		labelComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		// Two columns put the captions on the left and the values on the right, giving three rows:
		// name, type and host.
		layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		labelComposite.setLayout(layout);

		Label nameLbl = toolkit.createLabel(labelComposite,
				Messages.ChangeJobItemGroup_Name);

		CLabel nameValue = new CLabel(labelComposite, SWT.LEFT);
		toolkit.adapt(nameValue);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.widthHint = 200;
		nameValue.setLayoutData(gd);
		// The bold font comes from CommonFontRegistry and is not stored in the boldFont field, so
		// dispose does not release it.
		nameValue.setFont(CommonFontRegistry.getBoldFont(nameValue.getFont()));
		nameLabels = new Pair<Label, CLabel>(nameLbl, nameValue);

		Label typeLbl = toolkit.createLabel(labelComposite,
				Messages.ChangeJobItemGroup_Type);

		CLabel typeValue = new CLabel(labelComposite, SWT.LEFT);
		toolkit.adapt(typeValue);
		gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		typeValue.setLayoutData(gd);
		typeLabels = new Pair<Label, CLabel>(typeLbl, typeValue);

		Label hostLbl = toolkit.createLabel(labelComposite,
				Messages.ChangeJobItemGroup_Host);

		CLabel hostValue = new CLabel(labelComposite, SWT.LEFT);
		toolkit.adapt(hostValue);
		gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		hostValue.setLayoutData(gd);
		hostLabels = new Pair<Label, CLabel>(hostLbl, hostValue);

		if (isSchemaComparisonJob()) {
			// ** preserve target mapping option
			mappingOption = toolkit.createButton(changeItemGroup,
					Messages.PreserveTargetMapping, SWT.CHECK);
			mappingOption
					.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			// The checkbox is created hidden and is shown further down only on the TARGET side.
			mappingOption.setVisible(false);
			mappingOption.setSelection(changeJob.isPreserveTargetMapping());
			// Disabled when the job has exactly one target and that target's server is InterBase
			// or Firebird; see isMappingOptionEnable.
			mappingOption.setEnabled(isMappingOptionEnable());
			mappingOption.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					// Double-click or Enter is handled the same way as a normal toggle: the
					// selection is written straight into the job.
					widgetSelected(e);
				}

				@Override
				public void widgetSelected(SelectionEvent e) {
					changeJob
							.setPreserveTargetMapping(mappingOption
									.getSelection());

				}
			});
			if (EnumItemType.TARGET.equals(type))
				mappingOption.setVisible(true);
			// ** end preserve target mapping option section
		}

		// ** server linked commands ***

		layout = new GridLayout(sourceLinks.size(), false);
		layout.marginHeight = 0;

		linksArea = toolkit.createComposite(changeItemGroup, SWT.NONE);

		gd = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		linksArea.setLayout(layout);
		linksArea.setLayoutData(gd);
		// Each link receives the current item and a new ItemSelectionAction, so every pick goes
		// through editInputItem.
		ChangeJobItem<?> currentItem = resolveChangeJobItem(changeJob, type);

		for (EditorSourceLink link : sourceLinks) {
			Composite linkWidget = link.createContent(shell, linksArea,
					toolkit, new ItemSelectionAction(), currentItem,
					EnumChangeJobItemCount.ONE);

			linkWidget.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
					false, 1, 1));
		}
		// ** end server linked commands section

		// *** Additional Command Area ***
		if (viewerContribution != null) {
			Label label = toolkit.createSeparator(changeItemGroup,
					SWT.HORIZONTAL);
			label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
					2, 1));
			viewerContribution.createFormContent(changeItemGroup, toolkit);
			viewerContribution.setChangeJobData(type, changeJob, descriptor);
		}
		// *** end additional area ***

		// *** add listener to layout the commands ***
		form.getForm().addControlListener(this);

		// Fills the labels from the existing item; when the side has no item yet, the labels stay
		// empty.
		ChangeJobItem<?> item = resolveChangeJobItem(changeJob, type);
		if (item != null)
			updateServerDisplay(item);

		// This flag is set after updateServerDisplay is scheduled, but the UIJob only runs once
		// this UI-thread code returns, so the job already sees the flag.
		if(isArchiveJob() && isJobLoadedFromDrive())
		{
			if(isSourceDatasourceInvalid())
			{
				loadedInvalidArchiveSource = true;
			}		
		}
	}

	/**
	 * Called after a single target replaces the old targets: re-evaluates whether the checkbox is
	 * enabled and writes its current state back into the job.
	 */
	private void notifyTargetChanged() {
		if (mappingOption != null) {
			mappingOption.setEnabled(isMappingOptionEnable());
			changeJob.setPreserveTargetMapping(mappingOption.getSelection());
		}
	}

	/**
	 * Returns true when the job is null, when it has zero or several targets, or when its single
	 * target has no server id or a server type other than InterBase or Firebird. One Firebird
	 * target gives false.
	 */
	private boolean isMappingOptionEnable() {

		if (changeJob == null)
			return true;

		if (changeJob.getTargetItems().size() == 1) {

			ChangeJobItem<?> target = changeJob.getTargetItems().get(0);
			ServerIdentifier serverId = ChangeEMFUtil.getServerId(target);
			if (serverId != null) {
				EnumServerType serverType = serverId.getServerType();
				if (serverType == EnumServerType.INTERBASE
						|| serverType == EnumServerType.FIREBIRD)
					return false;
			}
		}

		return true;

	}

	/**
	 * For TARGET only the first target is returned; an empty or null target list, or any other
	 * type, gives null.
	 */
	private static ChangeJobItem<?> resolveChangeJobItem(ChangeJob changeJob,
			EnumItemType type) {
		switch (type) {
		case SOURCE:
			return changeJob.getSourceItem();
		case TARGET: {
			List<ChangeJobItem<?>> items = changeJob.getTargetItems();
			if (items != null && !items.isEmpty()) {
				return items.iterator().next();
			}
			break;
		}
		default:
			break;
		}
		return null;
	}

	/**
	 * Generate the header label text and location depending on the comparison
	 * type.
	 * 
	 * @param group
	 * @param type
	 * @param form
	 */
	private void generateHeaderLabel(Composite group, EnumItemType type,
			ScrolledForm form) {

		// The localized title is formatted with the title field, and the image depends on the
		// side; a null type would throw a NullPointerException at this switch.
		switch (type) {
		case SOURCE: {
			String title = MessageFormat.format(Messages.ChangeJobItemGroup_Source,
					this.title);
			ChangeEditorUtil.createImagedLabel(group, this.form.getToolkit(), title,
					ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SERVER_SOURCE),
					getTitleFont());
			break;
		}
		case TARGET: {
			String title = MessageFormat.format(
					Messages.ChangeJobItemGroup_Target, this.title);
			ChangeEditorUtil.createImagedLabel(group, this.form.getToolkit(), title,
					ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SERVER_TARGET),
					getTitleFont());
			break;
		}
		default:
			throw new ChangeRuntimeException(MessageFormat.format(
					Messages.ChangeJobItemGroup_UnknownComparisonType, type));
		}
	}

	public IAction getSelectAction() {
		return selectAction;
	}

	/**
	 * Sets up the selector with the job's project, a cross-platform validator built from the
	 * current source and target server ids, and the side, and then reads the picked objects.
	 */
	private void editInputItem(IEditorItemSelector selector) {

		IChangeJobConsistencyUtil consistencyUtil = descriptor
				.getEditorManager().getConsistencyUtility();

		selector.setProject(changeJob.getProject());

		selector.setItemValidator(CrossPlatformItemValidatorFactory
				.createValidator(changeJob.getJobType(),
						ChangeEMFUtil.getServerId(changeJob.getSourceItem()),
						ChangeEMFUtil.getServerIds(changeJob.getTargetItems())));

		selector.setIsSource(type == EnumItemType.SOURCE);
		Object[] objects = selector.getItems();
		// A null result leaves the job unchanged; when objects are returned, only the first
		// element is used.
		if (objects == null) {
			return;
		}

		Object object = objects[0];
		// If the picked object fails the consistency check, the joined errors are shown in one
		// dialog after the fixed message and a blank line, and the job is not changed.
		List<Status> errors = consistencyUtil.validateConsistency(object);
		if (errors != null && !errors.isEmpty()) {
			String consistencyErrors = consistencyUtil
					.conctenateErrors(errors);
			MessageDialog.openError(
					Display.getDefault().getActiveShell(),
					Messages.Invalid_Object_Title,
					new StringBuilder(Messages.Invalid_Object_Informations)
							.append("\n\n").append(consistencyErrors)
							.append("\n").toString());
			return;
		}

		// The item class is chosen from the runtime class of the picked object, and the raw cast
		// allows init to receive an untyped object.
		ChangeJobItem<?> item = descriptor.createDefaultChangeJobItem(object
				.getClass());
		((ChangeJobItem) item).init(object);

		switch (type) {
		case SOURCE: {
			if (changeJob.isValidSourceItem(item)) {
				List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
				items.add(item);
				updateComparisonModel(items);
			} else {
				// An invalid pick that equals the current source is dropped without an error
				// dialog.
				if (changeJob.getSourceItem() != null && changeJob.getSourceItem().equals(item)) {
					return;
				}
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getShell();
				MessageDialog.openError(shell,
						Messages.ChangeJobItemGroup_InvalidSelection,
						MessageFormat.format(
								Messages.ChangeJobItemGroup_Unsupported, ""));
			}
			break;
		}
		case TARGET: {
			if (changeJob.isValidTargetItem(item)) {
				List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
				items.add(item);
				updateComparisonModel(items);
			} else {
				// In the same way, a target that has an equivalent in the existing target list is
				// ignored without a dialog.
				if (ChangeEMFUtil.findEquivalent(changeJob.getTargetItems(),
						item) != null) {
					return;
				}
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getShell();
				MessageDialog.openError(shell,
						Messages.ChangeJobItemGroup_InvalidSelection,
						MessageFormat.format(
								Messages.ChangeJobItemGroup_Unsupported, ""));
			}
			break;
		}
		}
	}

	@Override
	protected void updateComparisonModel(List<ChangeJobItem<?>> items) {
		// For SOURCE the first item replaces the source. For TARGET, when the job allows multiple
		// targets and several items are given, old targets [A] and items [B,C] become [A,B,C];
		// otherwise, for example with the single item from editInputItem, [A] becomes [B].
		switch (type) {
		case SOURCE: {
			changeJob.setSourceItem(items.iterator().next());
			break;
		}
		case TARGET: {
			List<ChangeJobItem<?>> temp = new ArrayList<ChangeJobItem<?>>();
			// The copy must be taken before clear, because the live list is emptied and the old
			// targets are only added back in the multiple-target branch.
			temp.addAll(changeJob.getTargetItems());
			changeJob.getTargetItems().clear();
			

			if (changeJob.allowMultipleTargets() && items.size() > 1) {

				changeJob.getTargetItems().addAll(temp);
				changeJob.getTargetItems().addAll(items);
				// activateManyTargets is told about multiple targets only here, and
				// notifyTargetChanged is called only in the single-target branch.
				serverControl.activateManyTargets(true);
				
			} else {
				changeJob.getTargetItems().add(items.iterator().next());				
				notifyTargetChanged();
				

			}

			break;
		}
		}
	}

	
	/*
	 * Hides the data source links on the UI thread, unless the archive was loaded with an invalid source.
	 */
	private void disableDatasourceLink()
	{
		// An archive loaded with an invalid source keeps its links visible so that the user can
		// still choose a new source.
		if(loadedInvalidArchiveSource)
			return;

		
		if (linksArea != null && !linksArea.isDisposed()) {
			UIJob uiJob = new UIJob("") {
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					// Disposal is checked again inside the job because the composite may be
					// disposed between scheduling the job and running it.
					if (linksArea != null && !linksArea.isDisposed())
					{
						linksArea.setVisible(false);
					}	

					return Status.OK_STATUS;
				}
			};
			uiJob.setSystem(true);
			uiJob.setPriority(Job.SHORT);
			uiJob.schedule();			
		}
}
	
	

	@Override
	public void notifyChanged(Notification notification) {

		// A null new value skips both feature-ID checks, but the reference check below still runs.
		Object newValue = notification.getNewValue();
		if (newValue != null) {
			int featureId = notification.getFeatureID(newValue.getClass());
			// For feature ID 6 from the job itself, the new value is cast to Boolean and the whole
			// group is enabled or disabled on the UI thread.
			if (changeJob.equals(notification.getNotifier())
					&& featureId == 6) {
				UIJob refreshJob = new UIJob("") {
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
						if (!changeItemGroup.isDisposed()) {
							changeItemGroup.setEnabled((Boolean) newValue);
						}
						return Status.OK_STATUS;
					}
				};
				refreshJob.setSystem(true);
				refreshJob.setPriority(Job.SHORT);
				refreshJob.schedule();
			}
			
			// Feature ID 10 from the job clears allowChangeItem, and for archive jobs also clears
			// the invalid-source flag and hides the links.
			if (changeJob.equals(notification.getNotifier())
					&& featureId == 10) {
				allowChangeItem = false;
				if(isArchiveJob())
				{
					loadedInvalidArchiveSource = false;
					disableDatasourceLink();

				}
			}
			
		}
		// Only source-item or target-items reference changes refresh this group; a TARGET group
		// with no targets left is reset instead of showing stale data.
		if (notification.getFeature() instanceof EReference) {
			EReference eRef = (EReference) notification.getFeature();

			if (eRef.getFeatureID() == ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM
					|| eRef.getFeatureID() == ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS) {
				switch (type) {
				case SOURCE:
					updateServerDisplay(changeJob.getSourceItem());
					break;
				case TARGET:
					if (!changeJob.getTargetItems().isEmpty()) {
						updateServerDisplay(changeJob.getTargetItems().get(0));
					} else if (!isDisposed()){

						resetItemGroup();
					}
					break;
				default:
					break;
				}
			}
		}

	}

	/**
	 * Runs later on the UI thread: fills the three values and tooltips from the item, then either
	 * refreshes the links with the item or hides them, and finally relayouts.
	 */
	private void updateServerDisplay(final ChangeJobItem<?> item) {
		UIJob updateJob = new UIJob("") { //$NON-NLS-1$
			public IStatus runInUIThread(IProgressMonitor monitor) {

				if (!isDisposed() && item != null) {
					hostLabels.first().setText(
							Messages.ChangeJobItemGroup_Host);
					nameLabels.second().setText(item.getName());
					typeLabels.second().setText(item.getType());
					hostLabels.second().setText(item.getSource());

					nameLabels.second().setToolTipText(item.getName());
					typeLabels.second().setToolTipText(item.getType());
					hostLabels.second().setToolTipText(item.getSource());
					
					// The links stay usable unless every check fails. For example, with
					// mutableAfterSave true, an item stored in a resource, allowChangeItem false
					// and no invalid archive source, the links are hidden.
					if(loadedInvalidArchiveSource || !mutableAfterSave || item.eResource()==null || allowChangeItem )
					{
						for (EditorSourceLink link : sourceLinks) {
							link.inputChanged(item, EnumChangeJobItemCount.ONE);
						}					
					}
					else
					{
						if(!linksArea.isDisposed())
						{
							linksArea.setVisible(false);
						}							
					}					

					refreshLayout();
				} else {

					// A null item clears the group only when the widget is still alive; a disposed
					// widget is left untouched.
					if (!isDisposed() && item == null) {
						resetItemGroup();

					}
				}
				return Status.OK_STATUS;
			}
		};
		updateJob.setSystem(true);
		updateJob.setPriority(Job.SHORT);
		updateJob.schedule();

	}
	
	/**
	 * Clears the three values and tooltips, shows the links again and resets them with no input,
	 * then sets allowChangeItem so that a later updateServerDisplay keeps the links visible.
	 */
	private void resetItemGroup()
	{
		UIJob resetGroupInfo = new UIJob("") { //$NON-NLS-1$
			public IStatus runInUIThread(IProgressMonitor monitor) {
				nameLabels.second().setText(""); //$NON-NLS-1$
				typeLabels.second().setText(""); //$NON-NLS-1$
				hostLabels.second().setText(""); //$NON-NLS-1$

				nameLabels.second().setToolTipText(""); //$NON-NLS-1$
				typeLabels.second().setToolTipText(""); //$NON-NLS-1$
				hostLabels.second().setToolTipText(""); //$NON-NLS-1$

				// The labels are updated without a disposal check, while linksArea is checked.
				if (!linksArea.isDisposed()) {
					if (!linksArea.isVisible()) {
						linksArea.setVisible(true);
					}
					for (EditorSourceLink link : sourceLinks) {
						link.inputChanged(null, EnumChangeJobItemCount.ONE);
					}
				}

				refreshLayout();
				allowChangeItem = true;
				return Status.OK_STATUS;
			}
		};
		resetGroupInfo.setSystem(true);
		resetGroupInfo.setPriority(Job.SHORT);
		resetGroupInfo.schedule();
	}

	@Override
	public void dispose() {
		// Disposes the links and the contribution before super.dispose, skipping any null entries.
		if (sourceLinks != null) {
			for (EditorSourceLink link : sourceLinks) {
				if (link != null)
					link.dispose();
			}
		}
		if (boldFont != null && !boldFont.isDisposed())
			boldFont.dispose();

		if (viewerContribution != null)
			viewerContribution.dispose();
		super.dispose();
	}

	/**
	 * Acts only on events of type ItemSelectionEventData; any other event is ignored.
	 */
	private class ItemSelectionAction extends Action {
		@Override
		public void runWithEvent(Event event) {

			if (event instanceof EditorSourceLink.ItemSelectionEventData) {
				IEditorItemSelector selector = ((EditorSourceLink.ItemSelectionEventData) event)
						.getSelector();
				editInputItem(selector);
			}
		}
	}

	/**
	 * Lays out the label composite first and then the links area, but only when the links area has
	 * not been disposed.
	 */
	private void refreshLayout() {
		labelComposite.layout();
		if (!linksArea.isDisposed()) {
			linksArea.layout();
		}
	}

	/**
	 * Moving the form needs no relayout, so this callback does nothing.
	 */
	@Override
	public void controlMoved(ControlEvent e) {
	}

	@Override
	public void controlResized(ControlEvent e) {
		refreshLayout();
	}
	
	
}
