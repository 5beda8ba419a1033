/*
 * Drives the schema mapping page of the change editor. It starts refinement population when the
 * page is shown, reacts to population events, and wires links, menu actions, label providers and
 * the cell modifier into the mapping composite. Population and the two link actions are reported
 * through the editor's shared busy queue, and the page mirrors that queue's messages in its form
 * title via UI jobs. initialize must run with a non-null editor before setActive or dispose, since
 * both use busyQueue and the refinement manager registered there. Link actions report completion
 * through propertyChange, which ends their busy entries, refreshes the mapping view and re-enables
 * the composite.
 */
package com.lanronia.change.schema.mapping.ui.editor;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.action.OverviewEditorFallback;
import com.lanronia.change.common.editor.action.VerifyConnectionAction;
import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.mapping.ui.component.IndependentMappingCellModifier;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeDescriptor;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeModel;
import com.lanronia.change.common.mapping.ui.component.MappingTableCellModifier;
import com.lanronia.change.common.mapping.ui.component.action.ActionMappingMenuItemDescriptor;
import com.lanronia.change.common.mapping.ui.component.action.AutoMapAction;
import com.lanronia.change.common.mapping.ui.component.action.AutoMapChildrenAction;
import com.lanronia.change.common.mapping.ui.component.action.MappingLinkDescriptor;
import com.lanronia.change.common.mapping.ui.page.MappingPage;
import com.lanronia.change.common.mapping.ui.page.actions.AbstractMappingPageAction;
import com.lanronia.change.common.mapping.ui.page.actions.RefreshDBOwnersAction;
import com.lanronia.change.common.mapping.ui.page.actions.RestoreDefaultMappingAction;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.schema.newrefinements.IRefinementsReference;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;
import com.lanronia.change.schema.newrefinements.population.PopulationEvent;
import com.lanronia.change.schema.newrefinements.ui.action.PopulateRefinementJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.progress.UIJob;

/**
 * The top-level UI for the mappings page of the editor.
 */
public abstract class SchemaMappingPage extends MappingPage implements IPopulationListener, BusyQueue.BusyQueueListener,
		IPropertyChangeListener {
	/**
	 * The page id.
	 */
	public static final String PAGE_ID = "com.lanronia.change.schema.migration.editor.mapping.SchemaMappingPage"; //$NON-NLS-1$

	/**
	 * Busy Queue for tracking the status of the action
	 */
	private BusyQueue busyQueue;

	/**
	 * Set by the listener which stores the id generated for refresh DB Owners.
	 */
	private long refreshDB = -1;
	/**
	 * Set by the listener which stores the id generated for restore default.
	 */
	private long restoreDefault = -1;

	/**
	 * Constructor
	 */
	public SchemaMappingPage() {
		super(null, PAGE_ID, Messages.SchemaMappingPage_PageName, true);
	}

	@Override
	public void initialize(FormEditor editor) {
		super.initialize(editor);

		// Listeners are attached only when an editor is given. setActive and dispose dereference
		// busyQueue, so they rely on this branch having run.
		if (editor != null) {
			getRefinementManager().addPopulationListener(this);
			getSchemaEditorManager().setEditorFallback(new OverviewEditorFallback(getEditor()));
			busyQueue = getEditorManager().getBusyQueue();
			busyQueue.addListener(this);
		}
	}

	@Override
	protected void createContent(IManagedForm managedForm, Composite parent) {
		super.createContent(managedForm, parent);
		ChangeJob job = getChangeJob();
		if (job != null) {
			// Done after super has built the content. The page is registered as an adapter on the
			// change job so it receives the job's model notifications; this is skipped when there
			// is no job.
			job.eAdapters().add(this);
		}
	}

	@Override
	public void setActive(boolean active) {
		if (active) {
			// Brings the form title up to date with busy work that started while the page was
			// hidden. If the queue is busy, its current message is shown; otherwise null clears
			// the title and the busy indicator.
			busyMessageChanged(busyQueue.isBusy() ? busyQueue.getCurrentMessage() : null);

			// Population starts at most once from here, only when refinements are neither
			// populated nor populating. Example: returning to the page after population has
			// finished triggers nothing.
			if (!getRefinementManager().isPopulated() && !getRefinementManager().isPopulating()) {
				populateRefinement();
			}
		}

		super.setActive(active);
	}

	@Override
	public void dispose() {
		// Removes both registrations made in initialize, so a disposed page gets no further busy
		// or population callbacks.
		busyQueue.removeListener(this);
		getRefinementManager().removePopulationListener(this);

		super.dispose();
	}

	/**
	 * Runs the refinement population job.
	 */
	private void populateRefinement() {
		VerifyConnectionAction verifyConnectionAction = getSchemaEditorManager().getVerifyConnectionAction();
		// The population job is not scheduled directly but handed to the connection verifier
		// together with busyQueue; null is passed as the second argument.
		verifyConnectionAction.verify(new PopulateRefinementJob(getRefinementManager(), getEditor()), null, busyQueue);
	}

	/**
	 * Returns the refinements manager corresponding to this editor.
	 * 
	 * @return the refinements manager
	 */
	private IRefinementManager getRefinementManager() {
		// Requires the editor manager to also implement IRefinementsReference; otherwise the cast
		// throws ClassCastException.
		return ((IRefinementsReference) getEditorManager()).getRefinementManager();
	}

	/**
	 * Gets the downcasted {@link DefaultChangeEditorManager}.
	 * 
	 * @return the downcasted {@link DefaultChangeEditorManager}
	 */
	private DefaultChangeEditorManager getSchemaEditorManager() {
		// Requires the manager to be a DefaultChangeEditorManager, or the cast throws
		// ClassCastException.
		return (DefaultChangeEditorManager) super.getEditorManager();
	}

	/**
	 * Locks the mapping composite and the editor buttons while refinements populate, and unlocks
	 * them at FINISH unless a comparison job is running. Other event types are ignored.
	 */
	public void notifyPopulation(PopulationEvent event) {
		switch (event.getType()) {
		case START:
			enableComposite(false);
			updateButtons(false);
			break;
		case FINISH:
			// The listener is registered in initialize, before content exists. contentCreated
			// keeps the mapping view from being refreshed before createContent has run.
			if (contentCreated) {
				mappingModelChanged();
			}
			// Example: if a comparison job is running at FINISH, both calls receive false and the
			// page stays locked.
			enableComposite(!getEditor().isComparisonJobRunning());
			updateButtons(!getEditor().isComparisonJobRunning());
			break;
		default:
			break;
		}

	}

	/**
	 * Can be called from any thread, because the title update is scheduled as a UI job. A null msg
	 * turns the busy indicator off and sets an empty title; any other value turns busy on and
	 * shows the text. msg is final because the anonymous job reads it later.
	 */
	public void busyMessageChanged(final String msg) {
		UIJob uiJob = new UIJob(Messages.SchemaMappingPage_UpdatingBusyMsg) {

			public IStatus runInUIThread(IProgressMonitor monitor) {

				// Nothing is drawn when there is no managed form, for instance before the page
				// content is created.
				if (getManagedForm() != null) {
					monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);

					Form form = getManagedForm().getForm().getForm();

					form.setBusy(msg != null);
					form.setText(msg == null ? "" : msg); //$NON-NLS-1$

					monitor.done();
				}

				return Status.OK_STATUS;
			}
		};

		// Short priority and the system flag keep this frequent title update quick and out of the
		// progress view.
		uiJob.setPriority(Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
	}

	/**
	 * Builds the listener for the refresh link. It disables the composite, stores a new busy id in
	 * refreshDB, and runs RefreshDBOwnersAction for the currently selected target root. The page
	 * is added as property listener so that propertyChange can end the busy entry afterwards.
	 */
	private IHyperlinkListener getRefreshDBOwnersLinkListener(final String busyStartTitle) {
		return new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				enableComposite(false);
				refreshDB = busyQueue.setBusyStart(busyStartTitle);
				// Run the action
				String selectedTargetRootId = mappingComposite.getModel().getSelectedTargetRootId();
				RefreshDBOwnersAction action = new RefreshDBOwnersAction(getMappingManager(), selectedTargetRootId,
						getEditor(), refreshDB, getChangeJob());
				action.addPropertyChangeListener(SchemaMappingPage.this);
				action.run();
			}
		};
	}

	/**
	 * Same flow as the refresh link, but the busy id goes into restoreDefault and
	 * RestoreDefaultMappingAction runs instead.
	 */
	private IHyperlinkListener getRestoreDefaultMappingLinkListener(final String busyStartTitle) {
		return new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				enableComposite(false);
				restoreDefault = busyQueue.setBusyStart(busyStartTitle);
				// Run the action
				String selectedTargetRootId = mappingComposite.getModel().getSelectedTargetRootId();
				RestoreDefaultMappingAction action = new RestoreDefaultMappingAction(getMappingManager(),
						selectedTargetRootId, getEditor(), restoreDefault, getChangeJob());
				action.addPropertyChangeListener(SchemaMappingPage.this);
				action.run();
			}
		};
	}

	/**
	 * Handles completion of either link action. Any AbstractMappingPageAction source ends both
	 * recorded busy ids, then the mapping view is refreshed and the composite re-enabled. Events
	 * from other sources are ignored.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		if (source instanceof AbstractMappingPageAction) {
			busyQueue.setBusyEnd(refreshDB);
			busyQueue.setBusyEnd(restoreDefault);
			mappingModelChanged();
			enableComposite(true);
		}
	}

	protected void customizeMappingDescriptor(MappingCompositeDescriptor mappingDescriptor) {
		// mappingComposite must already exist here, because its model is shared by the label
		// provider and the cell modifier.
		MappingCompositeModel model = mappingComposite.getModel();

		mappingDescriptor.setMappingTableLabelProvider(new SchemaMappingTableLabelProvider(model, mappingDescriptor));
		mappingDescriptor.setComboboxLabelProvider(new TreeComboBoxImageProvider());

		MappingLinkDescriptor restorDefaultDescriptor = new MappingLinkDescriptor(
				Messages.SchemaMappingPage_Restore_Default_Mapping,
				getRestoreDefaultMappingLinkListener(Messages.SchemaMappingPage_Restore_Default_Mapping), ChangeEditorImageRegistry
						.getImage(ChangeEditorImageRegistry.IMG_LINK));
		mappingDescriptor.addMappingLinkDescriptor(restorDefaultDescriptor);

		MappingLinkDescriptor refreshDBDescriptor = new MappingLinkDescriptor(
				Messages.SchemaMappingPage_Refresh_Databases_and_Owners,
				getRefreshDBOwnersLinkListener(Messages.SchemaMappingPage_Refresh_Databases_and_Owners), ChangeEditorImageRegistry
						.getImage(ChangeEditorImageRegistry.IMG_REFRESH));
		mappingDescriptor.addMappingLinkDescriptor(refreshDBDescriptor);

		// getChangeJob must be non-null here. The action receives the server id of the job's
		// source item and the server ids of all its target items.
		AutoMapAction autoMappAction = new AutoMapAction(ChangeEMFUtil.getServerId(getChangeJob().getSourceItem()),
				ChangeEMFUtil.getServerIds(getChangeJob().getTargetItems()));

		autoMappAction.setText(Messages.SchemaMappingPage_AutomaticallyMap);

		mappingDescriptor.addMappingMenuItem(new ActionMappingMenuItemDescriptor(autoMappAction));

		AutoMapChildrenAction autoMappChildrenAction = new AutoMapChildrenAction();

		autoMappChildrenAction.setText(Messages.SchemaMappingPage_AutomaticMappingAction);

		mappingDescriptor.addMappingMenuItem(new ActionMappingMenuItemDescriptor(autoMappChildrenAction));

		// The cell modifier comes from the overridable factory below, so subclasses can replace
		// it.
		mappingDescriptor.setMappingTableCellModifier(getMappingCellModifier(model));

		// Keep track of the most recent focus action to determine if
		// comparison can be run
		mappingDescriptor.setComboboxFocusListener(new FocusListener() {
			// While the combo box has focus the run button stays disabled; it is re-enabled when
			// focus leaves.
			public void focusGained(FocusEvent e) {
				setRunButtonEnabled(false);
			}

			public void focusLost(FocusEvent e) {
				setRunButtonEnabled(true);
			}
		});

	}

	/**
	 * Creates the cell modifier to use for the mapping page of the editor that
	 * will replace {@link MappingTableCellModifier}.
	 * 
	 * @param model
	 *            the {@link MappingCompositeModel} bound to the UI.
	 * @return a {@link MappingTableCellModifier} to use.
	 */
	protected MappingTableCellModifier getMappingCellModifier(MappingCompositeModel model) {
		// Default is the independent-mapping modifier bound to the given model; subclasses may
		// return any other MappingTableCellModifier.
		return new IndependentMappingCellModifier(model);
	}

	/**
	 * Enables/disables the buttons that are associated with the rest of the
	 * editor based on the state using the UI thread.
	 * 
	 * @param state
	 *            true if state is enabled, false otherwise
	 */
	private void updateButtons(final boolean state) {
		// Wrapped in a UI job so it can be called from threads other than the UI thread.
		UIJob job = new UIJob("") { //$NON-NLS-1$
			public IStatus runInUIThread(IProgressMonitor monitor) {
				setRunButtonEnabled(state);
				// The run button depends on state alone, while script, schedule and clone also
				// need their own checks to pass. Example: with state true but
				// runCloneButtonEnablementCheck false, only clone stays disabled.
				setScriptButtonEnabled(state && runScriptButtonEnablementCheck());
				setScheduleButtonEnabled(state && runScheduleButtonEnablementCheck());
				setCloneButtonEnabled(state && runCloneButtonEnablementCheck());
				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}
}
