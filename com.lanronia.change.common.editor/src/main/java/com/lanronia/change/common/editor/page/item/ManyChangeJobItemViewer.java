package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorUtil;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.jobs.validator.CrossPlatformItemValidatorFactory;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;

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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.progress.UIJob;

/**
 * Viewer for the items of a change job that holds several of them, in practice its targets. The
 * items are listed in a table (icon, name, source); the selector links add items and the remove
 * link drops the selected ones. ServerControl shows it instead of a {@link ChangeJobItemGroup}
 * once a job that allows multiple targets has more than one.
 */
public class ManyChangeJobItemViewer extends AbstractChangeJobItemViewer {

	private static final int TABLE_HEIGHT = 80;

	private String title = null;
	private Group changeItemGroup = null;
	private TableViewer tableViewer = null;
	private Composite linksArea = null;
	private List<EditorSourceLink> sourceLinks = null;
	private ImageHyperlink lnkRemove = null;

	public ManyChangeJobItemViewer(Composite parent, IManagedForm form,
			IChangeEditorContentDescriptor descriptor, EnumItemType type,
			ChangeJob changeJob, String title) {
		super(parent, form, descriptor, changeJob, type);
		this.title = title;
		sourceLinks = descriptor.createItemSelectorLinks(changeJob, type,
				EnumChangeJobItemCount.MANY);
		createItemGroup(form.getToolkit());
	}

	private void createItemGroup(FormToolkit toolkit) {
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);

		changeItemGroup = new Group(this, SWT.SHADOW_NONE);
		toolkit.adapt(changeItemGroup);
		changeItemGroup.setLayout(new GridLayout(1, false));
		changeItemGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// *** title ***
		if (type == EnumItemType.SOURCE) {
			ChangeEditorUtil.createImagedLabel(changeItemGroup, toolkit,
					MessageFormat.format(Messages.ChangeJobItemGroup_Source, title),
					ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SERVER_SOURCE),
					getTitleFont());
		} else {
			ChangeEditorUtil.createImagedLabel(changeItemGroup, toolkit,
					MessageFormat.format(Messages.ChangeJobItemGroup_Target, title),
					ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SERVER_TARGET),
					getTitleFont());
		}

		// *** item table, one column per ItemColumnType in declaration order ***
		Table table = toolkit.createTable(changeItemGroup, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = TABLE_HEIGHT;
		table.setLayoutData(gd);
		for (ItemColumnType columnType : ItemColumnType.values()) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(columnType.getDisplayName());
			column.setWidth(columnType.getColumnWidth());
		}
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new ItemTableContentProvider(changeJob, type));
		tableViewer.setLabelProvider(new ItemTableLabelProvider(descriptor));
		tableViewer.setInput(changeJob);

		// *** selector links and the remove link ***
		linksArea = toolkit.createComposite(changeItemGroup, SWT.NONE);
		layout = new GridLayout(sourceLinks.size() + 1, false);
		layout.marginHeight = 0;
		linksArea.setLayout(layout);
		linksArea.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		for (EditorSourceLink link : sourceLinks) {
			Composite linkWidget = link.createContent(getShell(), linksArea, toolkit,
					new ItemSelectionAction(), null, EnumChangeJobItemCount.MANY);
			linkWidget.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		}
		lnkRemove = ChangeEditorUtil.createLink(getShell(), linksArea, toolkit,
				Messages.ManyChangeJobItemViewer_Remove,
				ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_REMOVE_TARGET), false);
		lnkRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		lnkRemove.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				removeSelectedItems();
			}
		});

		changeItemGroup.setEnabled(changeJob.isCanEdit());
	}

	/**
	 * Removes the items selected in the table from the job.
	 */
	private void removeSelectedItems() {
		IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
		if (selection.isEmpty() || !changeJob.isCanEdit() || !isModifiable()) {
			return;
		}
		if (type == EnumItemType.SOURCE) {
			if (changeJob.getSourceItem() != null && selection.toList().contains(changeJob.getSourceItem())) {
				changeJob.setSourceItem(null);
			}
			return;
		}
		List<ChangeJobItem<?>> items = getItems();
		for (Object selected : selection.toList()) {
			items.remove(selected);
		}
	}

	/**
	 * The list of the job that this viewer shows: its targets, or a copy holding its source.
	 */
	private List<ChangeJobItem<?>> getItems() {
		if (type == EnumItemType.TARGET) {
			return changeJob.getTargetItems();
		}
		List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
		if (changeJob.getSourceItem() != null) {
			items.add(changeJob.getSourceItem());
		}
		return items;
	}

	/**
	 * Asks the selector for items and adds those that pass the consistency check and that the
	 * job accepts.
	 */
	private void addItems(IEditorItemSelector selector) {
		IChangeJobConsistencyUtil consistencyUtil = descriptor.getEditorManager().getConsistencyUtility();

		selector.setProject(changeJob.getProject());
		selector.setItemValidator(CrossPlatformItemValidatorFactory.createValidator(changeJob.getJobType(),
				ChangeEMFUtil.getServerId(changeJob.getSourceItem()),
				ChangeEMFUtil.getServerIds(changeJob.getTargetItems())));
		selector.setIsSource(type == EnumItemType.SOURCE);
		Object[] objects = selector.getItems();
		if (objects == null) {
			return;
		}

		List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
		List<String> unsupported = new ArrayList<String>();
		for (Object object : objects) {
			List<Status> errors = consistencyUtil.validateConsistency(object);
			// An object that fails the consistency check is reported and nothing is added.
			if (errors != null && !errors.isEmpty()) {
				MessageDialog.openError(Display.getDefault().getActiveShell(),
						Messages.Invalid_Object_Title,
						new StringBuilder(Messages.Invalid_Object_Informations).append("\n\n") //$NON-NLS-1$
								.append(consistencyUtil.conctenateErrors(errors)).append("\n").toString()); //$NON-NLS-1$
				return;
			}
			ChangeJobItem<?> item = descriptor.createDefaultChangeJobItem(object.getClass());
			if (item == null) {
				unsupported.add(String.valueOf(object));
				continue;
			}
			((ChangeJobItem) item).init(object);
			boolean valid = (type == EnumItemType.SOURCE) ? changeJob.isValidSourceItem(item)
					: changeJob.isValidTargetItem(item);
			if (valid) {
				items.add(item);
			} else if (ChangeEMFUtil.findEquivalent(getItems(), item) == null) {
				// Items the job already holds are skipped silently.
				unsupported.add(item.getName());
			}
		}
		if (!items.isEmpty()) {
			updateComparisonModel(items);
		}
		if (!unsupported.isEmpty()) {
			MessageDialog.openError(Display.getDefault().getActiveShell(),
					Messages.ChangeJobItemGroup_InvalidSelection,
					MessageFormat.format(Messages.ChangeJobItemGroup_Unsupported, unsupported));
		}
	}

	/**
	 * Dropped or selected items are added after the job's items; an item equivalent to one the
	 * job holds is left out. A source viewer replaces the source with the first item.
	 */
	@Override
	protected void updateComparisonModel(List<ChangeJobItem<?>> itemsBeingDropped) {
		switch (type) {
		case SOURCE:
			changeJob.setSourceItem(itemsBeingDropped.iterator().next());
			break;
		case TARGET:
			for (ChangeJobItem<?> item : itemsBeingDropped) {
				if (ChangeEMFUtil.findEquivalent(changeJob.getTargetItems(), item) == null) {
					changeJob.getTargetItems().add(item);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void notifyChanged(Notification notification) {
		Object newValue = notification.getNewValue();
		// The job's canEdit attribute (feature 6) enables or disables the whole viewer.
		if (newValue instanceof Boolean && changeJob.equals(notification.getNotifier())
				&& notification.getFeatureID(ChangeJob.class) == ChangeJobPackage.CHANGE_JOB__CAN_EDIT) {
			final boolean enabled = (Boolean) newValue;
			runInUI(new Runnable() {
				public void run() {
					changeItemGroup.setEnabled(enabled);
				}
			});
		}
		// The source (2) and target (3) references refresh the table.
		if (notification.getFeature() instanceof EReference) {
			int featureId = ((EReference) notification.getFeature()).getFeatureID();
			if (featureId == ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM || featureId == ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS) {
				runInUI(new Runnable() {
					public void run() {
						tableViewer.refresh();
					}
				});
			}
		}
	}

	/**
	 * Job notifications may come from any thread, so widgets are changed in a UI job, and only
	 * while the viewer still exists.
	 */
	private void runInUI(final Runnable runnable) {
		UIJob uiJob = new UIJob("") { //$NON-NLS-1$
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				if (!isDisposed() && !changeItemGroup.isDisposed()) {
					runnable.run();
				}
				return Status.OK_STATUS;
			}
		};
		uiJob.setSystem(true);
		uiJob.setPriority(Job.SHORT);
		uiJob.schedule();
	}

	@Override
	public void dispose() {
		if (sourceLinks != null) {
			for (EditorSourceLink link : sourceLinks) {
				if (link != null) {
					link.dispose();
				}
			}
		}
		super.dispose();
	}

	private class ItemSelectionAction extends Action {
		@Override
		public void runWithEvent(Event event) {
			// Only selection events from an EditorSourceLink carry a selector.
			if (event instanceof EditorSourceLink.ItemSelectionEventData) {
				addItems(((EditorSourceLink.ItemSelectionEventData) event).getSelector());
			}
		}
	}
}
