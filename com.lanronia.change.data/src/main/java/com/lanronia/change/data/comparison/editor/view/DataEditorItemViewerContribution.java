/*
 * Shows, on a change-editor page, a label and a read-only drop-down of databases for either the
 * source or the target side of a data comparison job, and keeps that drop-down in step with the
 * job's mapping specification. setChangeJobData must run after createFormContent, because it fills
 * the widgets that method creates and registers this object for EMF notifications and mapping-page
 * events. When the list is opened while the mapping manager needs an update, the editor is
 * validated and InitMappingModelAction runs; its "result" property change refills the list. A user
 * selection is written into the mapping's exclusion flags and associations, and mappingChanged()
 * reads them back to decide what each side shows.
 */
package com.lanronia.change.data.comparison.editor.view;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.page.item.IEditorItemViewerContribution;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.NotificationHandler;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.InitMappingModelAction;
import com.lanronia.change.data.comparison.editor.mapping.DataMappingPage;
import com.lanronia.change.data.comparison.editor.mapping.IMappingChangeListener;
import com.lanronia.change.data.comparison.editor.mapping.MappingChangeEvent;
import com.lanronia.change.data.core.software.SoftwareNames;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.change.data.mapping.specification.api.impl.associationmanager.MappingAssociationManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.progress.UIJob;

public class DataEditorItemViewerContribution implements
		IEditorItemViewerContribution , IPropertyChangeListener, 
		IMappingChangeListener {
	
	/**
	 * These labels are also compared as values: UNMAPPED is a target entry that matches no
	 * database, and CUSTOM_MAPPING is what the source shows when the inclusion state cannot be
	 * shown as one database or as all of them.
	 */
	public static final String UNMAPPED = Messages.LabelProvider_Unmapped;
	public static final String CUSTOM_MAPPING = Messages.Custom_Mapping;
	/**
	 * Null until setChangeJobData runs and again after dispose; the notification handler compares
	 * notifiers against it.
	 */
	protected DataComparisonJob model = null;
	/**
	 * Decides which side this instance shows; only the source combo stays enabled with nothing
	 * chosen.
	 */
	private EnumItemType type = null;
	private CustomComboBox dbCombo = null;
	private Label dbLabel = null;
	private ChangeEditor editor = null;
	private IChangeEditorContentDescriptor descriptor = null;
	/**
	 * Non-null only between initMappingModel starting the action and the action reporting
	 * "result", which lets propertyChange tell whether this viewer asked for the load.
	 */
	private InitMappingModelAction inspectAction;

	private NotificationHandler notificationHandler = new NotificationHandler() {
		@Override
		public void handle(Notification notification) {

			Object newValue = notification.getNewValue();
			Object oldValue = notification.getOldValue();

			// numeric values are EMF feature ids of the comparison job and the database mapping
			if (newValue != null) {
				// Each branch checks the notifier as well as the id, because a feature id only has
				// meaning relative to a given class.
				int featureId = notification.getFeatureID(newValue.getClass());
				if (model.equals(notification.getNotifier())
						&& (featureId == 2 || featureId == 3)) {
					// These job features go through refreshDisplay, which clears the list instead
					// of filling it while an update is pending.
					refreshDisplay();
				}
				if (model.equals(notification.getNotifier())
						&& (featureId == 21)) {
					populateComboBox();
				}
				// && binds tighter than ||, so either the database-mapping change or an ADD on the
				// job's feature 19 alone is enough to resync the selection.
				if (notification.getNotifier() instanceof DatabaseMapping && featureId == 0
						|| model.equals(notification.getNotifier()) && notification.getEventType() == Notification.ADD && featureId == 19) {
					mappingChanged();
				}
			}
			else if (oldValue != null) {
				// A removal carries only the old value, so the feature id has to be read from it.
				int featureId = notification.getFeatureID(oldValue.getClass());
				if (model.equals(notification.getNotifier()) && notification.getEventType() == Notification.REMOVE && featureId == 19) {
					mappingChanged();
				}
			}
		}
	};

	/**
	 * The label and combo each span two grid columns; the combo grows horizontally from a width
	 * hint of 200 pixels, and its listeners are attached only once it exists.
	 */
	@Override
	public void createFormContent(Composite parent, FormToolkit toolkit) {
		dbLabel = toolkit.createLabel(parent, null);
		dbLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 2, 1));
		
		dbCombo = new CustomComboBox(parent, SWT.FLAT | SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);
		GridData comboData = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1);
		comboData.widthHint = 200;
		dbCombo.setLayoutData(comboData);
		
		addListeners();
	}

	@Override
	public void dispose() {
		// Runs before editor is nulled, because getDataEditorManager reaches the notification
		// manager through the editor.
		getDataEditorManager().getNotificationManager().removeHandler(notificationHandler);
		dbCombo = null;
		dbLabel = null;
		type = null;
		model = null;
		editor = null;
		descriptor = null;
	}

	@Override
	public void setChangeJobData(EnumItemType type, ChangeJob model,
			IChangeEditorContentDescriptor descriptor) {
		Assert.isNotNull(type);
		Assert.isNotNull(model);
		this.type = type;
		// The cast requires a DataComparisonJob; any other ChangeJob throws ClassCastException
		// here.
		this.model = (DataComparisonJob) model;
		this.descriptor = descriptor;

		List<IFormPage> editorPages = descriptor.getEditorPages();
		if (editorPages.size() > 0) {
			// The editor is taken from the first page; with no pages it stays null and the mapping
			// page is not looked up below.
			editor = (ChangeEditor) editorPages.get(0).getEditor();
		}

		// While the mapping needs an update, only the label is set and the list is cleared; the
		// combo is filled later, by the expand listener or by a mapping event.
		if (getMappingManager().updateNeeded()) {
			jobItemChanged(type);
		} else {
			String serverType = getServerType(type);
			dbLabel.setText(serverType + ":");
			populateComboBox();
		}
		
		// The handler is registered after the first fill, so that fill does not trigger a second
		// one.
		getDataEditorManager().getNotificationManager().addHandler(notificationHandler);
		
		DataMappingPage dataMappingPage = editor != null ? (DataMappingPage) editor.findPage("com.lanronia.change.data.comparison.editor.mapping.DataMappingPage") : null; 
		if(dataMappingPage != null){
			dataMappingPage.addMappingListener(this);
		}
	}

	private void addListeners() {
		Assert.isNotNull(dbCombo);
		
		dbCombo.addExpandListener(new Listener() {

			@Override
			public void handleEvent(Event event) {
				// Opening the drop-down is what starts the lazy load of the mapping model; once no
				// update is needed, opening it does nothing extra.
				if (getMappingManager().updateNeeded()) {
					initMappingModel();
				}
			}
		});
		
		dbCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				MappingSpecification mapping = getMapping();
				if (mapping != null) {
					// Index 0 is always the prompt entry, so choosing it passes null. For example,
					// with target entries prompt, UNMAPPED and "dbA", index 2 passes "dbA" and
					// index 0 passes null. The target combo is disabled again on the prompt, while
					// the source combo stays enabled.
					int selectionIndex = dbCombo.getSelectionIndex();
					dbCombo.setEnabled(type == EnumItemType.SOURCE
							|| selectionIndex > 0 );
					selectionChanged(selectionIndex > 0 ? dbCombo.getText()
							: null);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Can be called from any thread; syncExec blocks the caller until the UI thread has run the
	 * update.
	 */
	public void jobItemChanged(EnumItemType itemType) {
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				addInitialItems(itemType);
			}
		});
	}

	private void addInitialItems(EnumItemType itemType) {
		if (dbCombo != null && !dbCombo.isDisposed()) {
			// An item type that belongs to the other side still clears this combo. For this side,
			// nothing changes unless the job has an item to take a server type from.
			if (itemType != type) {
				dbCombo.removeAll();
				dbCombo.setEnabled(type == EnumItemType.SOURCE);
				
			} else {
				String serverType = getServerType(itemType);
				if (serverType != null) {
					dbLabel.setText(serverType + ":");
					dbCombo.removeAll();
					dbCombo.setEnabled(type == EnumItemType.SOURCE);
				}
			}
		}
	}

	private String getServerType(EnumItemType itemType) {
		// The source side reads the source item; the target side uses only the first target item.
		// Null means the job has no item for that side.
		String serverType
		= itemType == EnumItemType.SOURCE
		? model.getSourceItem() != null ? model.getSourceItem().getType() : null
		: model.getTargetItems() != null && !model.getTargetItems().isEmpty() 
		? ((ChangeJobItem) model.getTargetItems().get(0)).getType() : null;
		
		// One server-type constant selects the owner label, another selects the schema label, and
		// every other type selects the database label.
		return serverType == null ? null :
			SoftwareNames.ORACLE.equals(serverType) ? Messages.Label_Owner
			: SoftwareNames.DB2UDB.equals(serverType) ? Messages.Label_Schema
					: Messages.Label_Database;	
	}

	private boolean validateInput() {
		IFormPage overviewPage = null;
		IFormPage optionsPage = null;
		List<IFormPage> editorPages = descriptor.getEditorPages();
		// If several pages share an id, the last match wins; a page that is missing is passed to
		// the validator as null.
		for (IFormPage page : editorPages) {
			if ("com.lanronia.change.common.editor.OverviewPage".equals(page.getId())) {
				overviewPage = page;
			}
			if ("com.lanronia.change.data.comparison.editor.options.OptionsPage".equals(page.getId())) {
				optionsPage = page;
			}
		}
		List<String> errors = descriptor.getFlowValidator().validate(editor, overviewPage, optionsPage);
		// Only the first error is shown. The dialog is scheduled asynchronously, so this method
		// returns false before the user sees it.
		if (errors.size() > 0) {
			showMessageDialog(MessageFormat.format(com.lanronia.change.common.editor.Messages.ChangeEditor_Name, descriptor.getEditorTitle()), errors.iterator().next());
		}
		if(errors.size() == 0)
			return true;
		return false;
	}

	private static void showMessageDialog(final String title,
			final String msg) {
		// It runs in the UI thread, so Display.getCurrent() is non-null there; as a short-priority
		// system job it stays out of progress views.
		UIJob uiJob = new UIJob(title) {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				MessageDialog.openInformation(Display.getCurrent()
						.getActiveShell(), title, msg);
				return Status.OK_STATUS;
			}
		};
		uiJob.setPriority(Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
	}

	void refreshDisplay() {
		if (getMappingManager().updateNeeded()) {
			jobItemChanged(type);
		} else {
			populateComboBox();
		}
	}

	/**
	 * Each instance reacts only to calls for its own side, which lets mappingChanged() address
	 * both sides through the same method. Null resets to the prompt, while a name enables the
	 * combo even on the target side.
	 */
	void cmbSelect(final EnumItemType itemType, final String item) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				if (type == itemType) {
					if (item == null) {
						dbCombo.select(0);
						dbCombo.setEnabled(type == EnumItemType.SOURCE);
					} else {
						dbCombo.setText(item);
						dbCombo.setEnabled(true);
					}
				}
			}
		});
	}

	void populateComboBox() {

		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {

				// Returns quietly while there is no mapping yet or the widget is gone.
				MappingSpecification mapping = getMappingManager().getModel()
						.getMapping();
				if (dbCombo.isDisposed() || mapping == null) {
					return;
				}

				Server server = type == EnumItemType.SOURCE ? mapping.getSourceServer() : mapping.getTargetServer();
				String serverType = getServerType(type);

				// The list is rebuilt as the prompt, then UNMAPPED on the target side only, then
				// the databases sorted case-insensitively. For example, "beta" and "Alpha" become
				// prompt, Alpha, beta.
				dbCombo.removeAll();
				dbCombo.add(Messages.Combo_First_Item + serverType);
				if (type == EnumItemType.TARGET) {
					dbCombo.add(UNMAPPED);
				}

				ArrayList<? extends Database> dbs
				= (ArrayList<? extends Database>) server.getComponentDatabases();
				Collections.sort(dbs, new Comparator<Database>() {

					@Override
					public int compare(Database o1, Database o2) {
						String str1 = o1.getName().toString();
						String str2 = o2.getName().toString();
						str1 = str1.toLowerCase();
						str2 = str2.toLowerCase();
						return str1.compareTo(str2);
					}
				});

				for (Database db : dbs) {
					dbCombo.add(db.getName().toString());
				}
				dbCombo.select(0);
				dbCombo.setEnabled(EnumItemType.SOURCE == type);
				// After the rebuild the prompt is selected; mappingChanged() then replaces it with
				// the selection the mapping implies.
				mappingChanged();
			}
		});
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (editor == null || editor.isDisposed()) {
			return;
		}
		// The mapping page gets every event first, whether or not this viewer acts on it.
		DataMappingPage dataMappingPage = (DataMappingPage) editor.findPage("com.lanronia.change.data.comparison.editor.mapping.DataMappingPage");
		if(dataMappingPage != null){
			dataMappingPage.propertyChange(event);
		}

		if ("result".equals(event.getProperty())
				&& Boolean.FALSE.equals(event.getNewValue())) {
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					dbCombo.removeAll();
				}
			});
			// A failed load clears the list and forgets the pending action, so a later success
			// will not open the drop-down.
			inspectAction = null;
		}

		if ("result".equals(event.getProperty())
				&& Boolean.TRUE.equals(event.getNewValue())) {

			// A successful load changes the job's mapping, so the editor is marked dirty.
			getDataEditorManager().markDirty(true);

			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					dbCombo.removeAll();
					if (!getMappingManager().updateNeeded()) {
						populateComboBox();
					}
					// The list is reopened only on the source side and only when this viewer
					// started the load, so the user sees the list they tried to open once it is
					// filled.
					if (type == EnumItemType.SOURCE && inspectAction != null
							&& dbCombo != null && !dbCombo.isDisposed()
							&& dbCombo.isVisible()) {
						dbCombo.dropDown(true);
					}
					inspectAction = null;
				}
			});
		}
		if ("busy_queue_property"
				.equals(event.getProperty())) {
			
			DataChangeEditorManager dataChangeEditorManager 
			= (DataChangeEditorManager) editor.getContentDesciptor().getEditorManager();
			// The event value must be a Long holding the busy id that initMappingModel obtained.
			dataChangeEditorManager.getBusyQueue().removeBusyId(
					(Long) event.getNewValue());
		}
	}

	@Override
	public void mappingChanged(MappingChangeEvent event) {
		if (dbCombo == null) {
			return;
		}
		// The load entry is shown only on the source combo, since only that combo starts loads.
		if (event.getType() == MappingChangeEvent.MAPPING_LOADING) {
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					if (type == EnumItemType.SOURCE) {
						dbCombo.add(Messages.Load_Mapping_Item);
						dbCombo.select(0);
					}
				}
			});
		}
		if (event.getType() == MappingChangeEvent.MAPPING_CHANGED) {
			// While an update is pending the list is emptied rather than filled, so no entry is
			// shown from the old state.
			if (getMappingManager().updateNeeded()) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						dbCombo.removeAll();
					}
				});
			} else {
				mappingChanged();
			}
		}
		if (event.getType() == MappingChangeEvent.MAPPING_RELOADED) {
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					populateComboBox();
				}
			});

		}
		if (event.getType() == MappingChangeEvent.MAPPING_ERROR) {
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					dbCombo.removeAll();
				}
			});

		}
	}

	private DataChangeEditorManager getDataEditorManager() {
		// Needs a non-null editor, so every helper built on it does as well.
		return (DataChangeEditorManager) editor
				.getContentDesciptor().getEditorManager();
	}

	private MappingSpecification getMapping() {
		DataChangeEditorManager manager = getDataEditorManager();
		return manager.getMappingManager().getModel().getMapping();
	}

	private IMappingManager getMappingManager() {
		DataChangeEditorManager manager = getDataEditorManager();
		return manager.getMappingManager();
	}

	private void initMappingModel() {
		if(validateInput()){
			// A busy entry is started only when no mapping exists yet; -1 means none was started.
			long busyId = -1;
			if (getMapping() == null) {
				busyId = getDataEditorManager().getBusyQueue()
						.setBusyStart();
			}
			// The action reports back through propertyChange, which refills the list and releases
			// the busy id.
			inspectAction = new InitMappingModelAction(getMappingManager(), editor != null ? editor : this, busyId, model);
			inspectAction.addPropertyChangeListener(this);
			inspectAction.run();
			// Appended after run() and selected as the first entry while loading. When validation
			// fails, the first entry is reselected instead.
			dbCombo.add(Messages.Load_Mapping_Item);
			dbCombo.select(0);
		}else
			dbCombo.select(0);
	}
	
	/**
	 * Derives both selections from the source server. With exactly one included database that has
	 * no owner-slice associations, the source shows its name and the target shows its associate or
	 * UNMAPPED. When all are included, both show their prompt. Every other case shows
	 * CUSTOM_MAPPING on the source. For example, with three databases and two included, the source
	 * shows Custom Mapping and the target shows its prompt; a server with no databases counts as
	 * "all included".
	 */
	private void mappingChanged() {
		MappingSpecification mapping = getMapping();
		if (mapping == null) {
			return;
		}

		String sourceAtomName = null;
		String targetAtomName = null;

		List<AssociableAtomContainer> includedAtoms = getAtomsIncludedInComparison(mapping.getSourceServer());

		if (includedAtoms.size() == 1) {
			AssociableAtomContainer sourceAtomContainer = includedAtoms.get(0);

			// The cast holds because getAssociableContainers only collects Database instances.
			if (!((Database) sourceAtomContainer).allowsOwnerSliceAssociations() ) {
				sourceAtomName = sourceAtomContainer.getName();
				MappingAssociationManager associationManager = mapping.getAssociationManager();
				
				if (associationManager.hasMappingCorespondent(sourceAtomContainer)) 
					targetAtomName = sourceAtomContainer.getAssociate().getName();
					
				else
					targetAtomName = UNMAPPED;
			}
			else {
				sourceAtomName = CUSTOM_MAPPING;
				targetAtomName = null;
			}
		}
		else if (includedAtoms.size() == mapping.getSourceServer().getComponentDatabases().size()) {
			sourceAtomName = null;
			targetAtomName = null;
		}
		else {
			sourceAtomName = CUSTOM_MAPPING;
			targetAtomName = null;
		}
		cmbSelect(EnumItemType.SOURCE, sourceAtomName);
		cmbSelect(EnumItemType.TARGET, targetAtomName);
	}
	
	/**
	 * SOURCE: a name excludes every database and then includes only that one with owner-slice
	 * associations off, null includes all of them, and CUSTOM_MAPPING leaves the mapping
	 * untouched. TARGET: null includes all source databases; a name changes the association only
	 * when exactly one source database is included, and does nothing otherwise.
	 */
	private void selectionChanged(String selectedItem) {
		MappingSpecification mapping = getMapping();
		
		switch (type) {
		case SOURCE: {
			String sourceDbName = selectedItem;
			if (!CUSTOM_MAPPING.equals(sourceDbName)) {
				
				Server server = mapping.getSourceServer();
				AssociableAtomContainer anAtom = getAtomWithName(server, sourceDbName);
				markAsExcludedFromMapping(server, (sourceDbName != null) ? true : false);

				if(anAtom != null){
					Database sourceDb = (Database) anAtom;
					if (sourceDb.allowsOwnerSliceAssociations())
						sourceDb.setAllowsOwnerSliceAssociations(false);
					anAtom.setIsExcludedFromComparison(false);
				}
			}

			break;
		}
		case TARGET: {
			
			String targetDbName = selectedItem;
			// Target choices are stored on the source server's databases, as their associates.
			Server server = mapping.getSourceServer();

			if (targetDbName == null) {
				markAsExcludedFromMapping(server, false);
				return;
			}	
			
			List<AssociableAtomContainer> includedAtoms = getAtomsIncludedInComparison(server);
			if (includedAtoms.size() == 1) {
				
				AssociableAtomContainer sourceAtomContainer = includedAtoms.get(0);
				AssociableAtomContainer targetAtomContainer = getAtomWithName(mapping.getTargetServer(), targetDbName);

				Database sourceDb = (Database) sourceAtomContainer;
				if (sourceDb.allowsOwnerSliceAssociations())
					sourceDb.setAllowsOwnerSliceAssociations(false);
				
				if (targetAtomContainer != null) {
					Database targetDb = (Database) targetAtomContainer;
					if (targetDb.allowsOwnerSliceAssociations())
						targetDb.setAllowsOwnerSliceAssociations(false);
					sourceAtomContainer.setAssociate(targetAtomContainer);
				}
				else {
					// Reached for UNMAPPED or for any other name that matches no target database.
					sourceAtomContainer.dissociate();
				}
				sourceAtomContainer.setIsExcludedFromComparison(false);
			}
			break;
		}
		}
	}
	
	/**
	 * Copied into a list of the supertype so the helpers below can share one element type.
	 */
	private List<AssociableAtomContainer> getAssociableContainers(Server server) {
		Collection<? extends Database> databases = server.getComponentDatabases();
		List<AssociableAtomContainer> containers = new ArrayList<AssociableAtomContainer>();
		for (Database db : databases) {
			containers.add(db);
		}
		return containers;
	}
	
	/**
	 * Returns the first exact, case-sensitive name match; a null name matches nothing.
	 */
	private AssociableAtomContainer getAtomWithName(Server server, String atomName) {
		List<AssociableAtomContainer> atomContainers = getAssociableContainers(server);
		for (AssociableAtomContainer atom : atomContainers) {
			if (atom.getName().equals(atomName)) {
				return atom;
			}
		}
		
		return null;
	}
	
	private List<AssociableAtomContainer> getAtomsIncludedInComparison(Server server) {
		List<AssociableAtomContainer> atomContainers = getAssociableContainers(server);
		List<AssociableAtomContainer> includedAtoms = new ArrayList<AssociableAtomContainer>();
		for (AssociableAtomContainer atom : atomContainers) {
			if (!atom.isExcludedFromComparison()) {
				
				// A database that allows owner-slice associations counts as included only if at
				// least one of its slices is still included.
				if ( atom instanceof Database && ((Database) atom).allowsOwnerSliceAssociations()) {
					Database db = (Database) atom;
					if (hasIncludedComponents(db)) {
						includedAtoms.add(atom);
					}
				} 
				else 
					includedAtoms.add(atom);
				
			}
		}
		return includedAtoms;
	}
	
	private void markAsExcludedFromMapping(Server server, boolean excluded) {
		List<AssociableAtomContainer> atomContainers = getAssociableContainers(server);
		for (AssociableAtomContainer atom : atomContainers) {
			atom.setIsExcludedFromComparison(excluded);
			// Cascading to the owner slices keeps hasIncludedComponents consistent with the
			// database's own flag.
			if (atom instanceof Database && ((Database) atom).allowsOwnerSliceAssociations()) {
				Database db = (Database) atom;
				Collection<? extends OwnerSlice> componentOwnerSlices
					= db.getComponentOwnerSlices();
				for (OwnerSlice slice : componentOwnerSlices) {
					slice.setIsExcludedFromComparison(excluded);
				}
			}
		}
	}
	
	/**
	 * A database with no owner slices reports false.
	 */
	private boolean hasIncludedComponents(Database atom) {
		Collection<? extends OwnerSlice> componentOwnerSlices
			= atom.getComponentOwnerSlices();
		for (OwnerSlice slice : componentOwnerSlices) {
			if (!slice.isExcludedFromComparison()) {
				return true;
			}
		}
		
		return false;
	}
}
