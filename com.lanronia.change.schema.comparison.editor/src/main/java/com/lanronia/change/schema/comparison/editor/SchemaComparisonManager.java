/*
 * Keeps the editor state of a schema comparison job: it builds refinement, mapping and options
 * managers once a job is attached, rebuilds them when the job's source or targets change, tracks
 * dirtiness and saves. setTarget must run with a job before anything uses these managers, since
 * saveChangeJob reads the mapping manager without a null check. One shared ChildStateManager
 * adapter on every NotifierData marks the editor dirty when child data changes. Saving hands the
 * refinement manager, mapping container and pending comparison version to
 * SchemaComparisonSaveService, then clears dirty state and refreshes the project.
 */
package com.lanronia.change.schema.comparison.editor;

import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.mapping.IMappingReference;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.comparison.util.SchemaComparisonSaveService;
import com.lanronia.change.schema.comparison.util.SchemaConnectionJobFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.mapping.model.FactoryMappingManager;
import com.lanronia.change.schema.mapping.ui.editor.MappingRefinementPopulationListener;
import com.lanronia.change.schema.newrefinements.IRefinementsReference;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;

public class SchemaComparisonManager extends DefaultChangeEditorManager
		implements IRefinementsReference, IMappingReference
{

	/**
	 * Used only to log a failed project refresh after saving.
	 */
	private static final Logger		LOG					= Logger.getLogger(SchemaComparisonManager.class);

	/**
	 * Stays null until setTarget first sees a job, which is why isDirty checks it for null.
	 */
	private IRefinementManager		refinementManager;
	/**
	 * Replaced on every source change, and on target changes unless the job preserves its target
	 * mapping.
	 */
	private IMappingManager<?>		mappingManager;
	/**
	 * Handed to the save service on save; cleared after a successful save and on save-as.
	 */
	private SchemaComparisonVersion	currentUnsavedVersion	= null;
	/**
	 * Set by ChildStateManager or by a drop in the notifier count; only cleanAfterSave resets it.
	 */
	private boolean					childDirty			= false;
	/**
	 * One instance is shared by all NotifierData entries; the contains checks keep it from being
	 * added twice to the same one.
	 */
	private ChildStateManager		manager				= new ChildStateManager();
	/**
	 * Non-null NotifierData count from the previous notifyChanged; it starts at 0, so the first
	 * call can never look like a deletion.
	 */
	private int						notifierCount		= 0;

	@Override
	public SchemaComparisonJob getChangeJob()
	{
		// The assert only runs with assertions enabled; otherwise a job of another type fails at
		// the cast with ClassCastException, while a null job is returned as null.
		assert (job instanceof SchemaComparisonJob);
		return (SchemaComparisonJob) job;
	}

	protected RefinementModel getRefinementModel()
	{
		return getChangeJob().getNewrefinementModel();
	}

	/**
	 * Create a refinement manager.
	 */
	protected void createRefinementManager()
	{
		// The manager is bound to the job current at this moment, so this must run only after job
		// is set, as setTarget does.
		refinementManager = new RefinementManager(getChangeJob());
		refinementManager.setDirtyStateListener(new DirtyStateListener());
	}

	public IRefinementManager getRefinementManager()
	{
		return refinementManager;
	}

	public InspectConnectionJob getConnectionJob()
	{
		SchemaConnectionJobFactory connectionJob = new SchemaConnectionJobFactory();
		return connectionJob.getConnectionJob(job);
	}

	@Override
	public void saveChangeJob(ChangeJob changeJob, IProgressMonitor monitor, boolean doingSaveAsOperation)
			throws ChangeJobSaveException
	{
		// The mapping model may not exist yet, in which case the save service gets a null
		// container.
		MappingContainer mappingContainer = (mappingManager.getMappingModel() == null) ? null
				: mappingManager.getMappingModel().getMappingContainer();
		SchemaComparisonSaveService service = new SchemaComparisonSaveService(getRefinementManager(),
				mappingContainer);
		service.setCurrentResult(currentUnsavedVersion);
		// If saving throws, the next line is skipped and the pending version is kept for a later
		// attempt.
		saveInternal(monitor, doingSaveAsOperation, service);
		// Cleared so the same version is not handed to the next save again.
		setCurrentUnsavedVersion(null);
	}

	@Override
	protected void saveChildren(Resource resource, IProgressMonitor monitor, boolean doingSaveAsOperation)
			throws ChangeJobSaveException
	{
		MappingContainer mappingContainer = (mappingManager.getMappingModel() == null) ? null
				: mappingManager.getMappingModel().getMappingContainer();
		SchemaComparisonSaveService service = new SchemaComparisonSaveService(getRefinementManager(),
				mappingContainer);
		// Unlike saveChangeJob, no current result is passed, so only child data is written.
		service.saveChildren(resource, getChangeJob(), monitor, doingSaveAsOperation);
	}

	@Override
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);

		SchemaComparisonJob comparisonJob = (SchemaComparisonJob) job;

		// Recounted on every notification; any NotifierData added since the last call gets the
		// shared adapter here.
		int newNotifierCount = 0;
		for (NotifierData d : comparisonJob.getNotificationDataMap().values())
		{
			if (d != null)
			{
				if (!d.eAdapters().contains(manager))
				{
					d.eAdapters().add(manager);
				}
				newNotifierCount++;
			}
		}

		// if notifiers were removed, that necessarily means that an item was
		// deleted
		if (newNotifierCount < notifierCount)
		{
			// Example: three notifiers last time and two now marks the editor dirty. A rise from
			// two to three does not set the flag here.
			childDirty = true;
			fireDirtyStateChanged();
		}
		notifierCount = newNotifierCount;

		// A SET to null, or to an equal value, is not treated as a change, so clearing the source
		// does not trigger a rebuild.
		Object newValue = notification.getNewValue();
		Object oldValue = notification.getOldValue();
		// any add/remove counts as a change
		// if you're replacing the value, it has to change
		if (Notification.ADD == notification.getEventType() || Notification.REMOVE == notification.getEventType()
				|| (Notification.SET == notification.getEventType() && newValue != null && !newValue.equals(oldValue)))
		{
			// feature 2 is the source item, feature 3 the target items
			if (notification.getFeatureID(ChangeJob.class) == 2)
			{
				// The refinement model and mapping are rebuilt for the new source.
				sourceChanged(job.getSourceItem());
			}
			else if (notification.getFeatureID(ChangeJob.class) == 3)
			{
				// Passes the full current target list, not just the added or removed item.
				targetsChanged(job.getTargetItems());
			}
		}
	}

	private void targetsChanged(List<ChangeJobItem<?>> targetItems)
	{
		getRefinementManager().setTargets(targetItems);
		getOptionsManager().setTargets(targetItems);
		// With the preserve flag set, the existing mapping manager is kept even though the targets
		// changed.
		if (!getChangeJob().isPreserveTargetMapping())
		{
			createMappingManager();
		}
	}

	private void sourceChanged(ChangeJobItem<?> source)
	{
		// Order matters: the fresh empty model is stored on the job first and then given to the
		// refinement manager, so both share one model before the mapping manager is rebuilt over
		// it.
		getRefinementManager().setSource(source);
		// It is no longer valid, so create a new one for the source.
		getChangeJob().setNewrefinementModel(NewrefinementsFactory.eINSTANCE.createRefinementModel());
		getRefinementManager().setModel(getChangeJob().getNewrefinementModel());
		getOptionsManager().setSource(source);

		createMappingManager(); // when the source changes, create a new mapping
								// manager
		getChangeJob().setMappingContainer(null);
	}

	@Override
	public boolean isDirty()
	{
		// Dirty if child data changed, refinements changed, or the base class reports a change.
		if (childDirty || (refinementManager != null && refinementManager.isDirty()) || super.isDirty())
		{
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTarget(Notifier arg0)
	{
		super.setTarget(arg0);

		// Runs only once: later calls find the refinement manager already set and skip creation.
		if (getRefinementManager() == null && this.job != null)
		{
			createRefinementManager();

			// Must follow createRefinementManager, because the mapping manager is built over the
			// refinement manager.
			createMappingManager();

			IPopulationListener listener = new MappingRefinementPopulationListener(getBusyQueue(), this);
			getRefinementManager().addPopulationListener(listener);

			if (this.job instanceof SchemaComparisonJob)
			{
				// Creates the options manager lazily if needed, so it can be registered for
				// selected-type changes.
				optionsManager = getOptionsManager();
				getRefinementManager().addSelectedTypesListener((SchemaComparisonOptionsManager) optionsManager);
			}
		}
		SchemaComparisonJob comparisonJob = (SchemaComparisonJob) job;
		// A null job skips attaching; otherwise existing notifiers get the adapter so changes made
		// before the first notifyChanged are still tracked.
		if (comparisonJob != null)
		{
			for (NotifierData d : comparisonJob.getNotificationDataMap().values())
			{
				if (!(d == null) && !d.eAdapters().contains(manager))
				{
					d.eAdapters().add(manager);
				}
			}
		}
	}

	public void setCurrentUnsavedVersion(SchemaComparisonVersion currentUnsavedVersion)
	{
		this.currentUnsavedVersion = currentUnsavedVersion;
	}

	public SchemaComparisonVersion getCurrentUnsavedVersion()
	{
		return currentUnsavedVersion;
	}

	@Override
	public IMappingManager<?> getMappingManager()
	{
		return mappingManager;
	}

	public MappingContainer getMappingContainer()
	{
		return getChangeJob().getMappingContainer();
	}

	@Override
	public SchemaComparisonOptionsManager getOptionsManager()
	{
		// Creates the options manager only for comparison jobs on first request; the value then
		// comes from the base accessor, cast to the comparison type.
		if (optionsManager == null && this.job instanceof SchemaComparisonJob)
		{
			optionsManager = new SchemaComparisonOptionsManager(getChangeJob());
		}

		return (SchemaComparisonOptionsManager) super.getOptionsManager();
	}

	@Override
	public IChangeJobConsistencyUtil getConsistencyUtility()
	{
		// Created on first use and reused afterwards.
		if (consistencyUtil == null)
		{
			consistencyUtil = new SchemaConsistencyUtil();
		}
		return consistencyUtil;
	}

	/**
	 * Create a mapping manager.
	 */
	private void createMappingManager()
	{
		// Replaces any previous mapping manager; with no refinement manager yet, it is built over
		// null.
		mappingManager = FactoryMappingManager.create(getRefinementManager());
	}

	private void saveInternal(IProgressMonitor monitor, boolean doingSaveAsOperation,
			SchemaComparisonSaveService saveService) throws ChangeJobSaveException
	{
		saveService.save((SchemaComparisonJob) job, monitor, doingSaveAsOperation, true);
		// Dirty flags are cleared before the event fires, so listeners see the clean state.
		cleanAfterSave();
		fireDirtyStateChanged();
		try
		{
			// This local manager hides the ChildStateManager field of the same name inside this
			// block.
			ProjectsManager manager = new ProjectsManager(job.getProject());
			// Refreshes the workspace so it sees the files just written; a failure is only logged
			// and does not fail the save.
			manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		}
		catch (CoreException e)
		{
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	@Override
	public void cleanAfterSave()
	{
		// Clears the child flag along with the base class's dirty state.
		childDirty = false;
		super.cleanAfterSave();
	}

	/**
	 * Marks the editor dirty on any notification from a NotifierData, but fires the event only on
	 * the clean-to-dirty transition, so repeated edits do not fire it again.
	 */
	private class ChildStateManager implements Adapter
	{
		@Override
		public void notifyChanged(Notification arg0)
		{
			if (!childDirty)
			{
				childDirty = true;
				fireDirtyStateChanged();
			}
		}

		@Override
		public Notifier getTarget()
		{
			// The target is never stored, which lets one instance serve many notifiers at once.
			return null;
		}

		@Override
		public boolean isAdapterForType(Object obj)
		{
			// Returning false means lookups of adapters by type never find this one.
			return false;
		}

		@Override
		public void setTarget(Notifier arg0)
		{
			// the target is not tracked
		}

	}

	@Override
	public IResourceType getResourceType()
	{
		return SchemaResourceType.INSTANCE;
	}

	@Override
	public boolean supportsCompliance()
	{
		return true;
	}

	@Override
	public void setPagesOnSaveAs()
	{
		// A save-as discards any pending comparison version instead of saving it with the new
		// copy.
		setCurrentUnsavedVersion(null);
	}

}
