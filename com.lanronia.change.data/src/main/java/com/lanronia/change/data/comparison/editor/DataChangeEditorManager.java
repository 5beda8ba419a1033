/*
 * Keeps the editor state of a data comparison job. When setTarget receives the job, it builds a
 * mapping manager for it, loads any cached mapping, and attaches a NotificationManager whose
 * handlers react to changes in the model. Changes coming from the job can reset the source or
 * target mapping, and they are passed to notifyChanged, which drives the dirty state. An
 * inspection listener turns the job's edit flag off while an inspection runs and back on once none
 * remains. saveChangeJob hands the mapping model and any pending result to a save service, clears
 * that result, resets the dirty state and refreshes the project.
 */
package com.lanronia.change.data.comparison.editor;

import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.data.comparison.util.DataComparisonSaveService;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.jobs.project.DataComparisonResorceType;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.IMappingModel;
import com.lanronia.change.data.mapping.manager.InspectionManager;
import com.lanronia.change.data.mapping.manager.MappingManager;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

/**
 * EditorManager for the Data Comparison Editor.
 */
public class DataChangeEditorManager extends DefaultChangeEditorManager {
	private static final Logger LOG = Logger.getLogger(DataChangeEditorManager.class); 

	/**
	 * Null until setTarget sees a job. After that it is true only when the job's comparison
	 * options hold Boolean.TRUE under the AUTO_SYNC key.
	 */
	private Boolean isAutoSyncJobInitialJobType = null;
	private BusyQueue busyQueue = new BusyQueue();
	/**
	 * Result waiting to be written by the next save. It is cleared after each save and by
	 * setPagesOnSaveAs.
	 */
	private IDataJobResult<?, ?> unsavedResult;
	/**
	 * Created once, in setTarget, when the first job arrives, and null before that. Callers of
	 * getMappingManager must not run earlier.
	 */
	private IMappingManager mappingManager;

	/**
	 * Blocks editing while an inspection runs. The container overloads defer to the no-argument
	 * ones, so every start or end event is handled the same way.
	 */
	private InspectionManager.InspectManagerListener inspectionListener = new InspectionManager.InspectManagerListener() {
		public void inspectionStarted(AssociableAtomContainer container) {
			inspectionStarted();
		}
		public void inspectionStarted() {
			if (getChangeJob().isCanEdit()) {
				getChangeJob().setCanEdit(false);
			}
		}

		public void inspectionEnded(AssociableAtomContainer container) {
			inspectionEnded();
		}

		public void inspectionEnded() {
			// Editing comes back only if the inspection manager no longer reports an inspection in
			// progress. Otherwise the job stays locked until a later end event.
			if (!mappingManager.getInspectionManager().isUnderInspection() && !getChangeJob().isCanEdit()) {
				getChangeJob().setCanEdit(true);
			}
		}

	};

	private NotificationManager notificationManager;

	@Override
	public DataComparisonJob getChangeJob() {
		// Callers rely on the job set by setTarget being a DataComparisonJob. With assertions off,
		// any other type fails at the cast instead.
		assert job instanceof DataComparisonJob;
		return (DataComparisonJob) job;
	}

	public BusyQueue getBusyQueue() {
		return busyQueue;
	}

	public IMappingManager getMappingManager() {
		return mappingManager;
	}

	public boolean supportsCompliance() {
		return true;
	}

	public NotificationManager getNotificationManager() {
		return notificationManager;
	}

	/**
	 * Only a call made while no job is held takes effect, and later calls are ignored. The mapping
	 * manager, the notification handlers and the auto-sync flag are therefore built once per
	 * manager.
	 */
	public void setTarget(Notifier notifier) {
		if (job == null) {
			assert notifier instanceof DataComparisonJob;
			job = (DataComparisonJob) notifier;
			if (mappingManager == null && job != null) {
				initMappingManager();
				
				initNotificationHandler();
			}
			if (job != null) {
				// Boolean.TRUE.equals turns a missing or null option into false instead of
				// failing.
				isAutoSyncJobInitialJobType = Boolean.TRUE.equals(((DataComparisonJob) job).getComparisonOptions().get(new Integer(EnumComparisonOptions.AUTO_SYNC.getValue())));
			}

		}
	}

	private void initNotificationHandler() {
		notificationManager = new NotificationManager((DataComparisonJob) job);
		
		// Feature IDs 2 and 3 reset the source and target mapping respectively
		NotificationHandler mappingHandler = new NotificationHandler() {
			public void handle(Notification notification) {
				if (getChangeJob().equals(notification.getNotifier())) {
					if (Notification.ADD == notification.getEventType() || Notification.SET == notification.getEventType()) {
						Object newValue = notification.getNewValue();
						if (newValue != null && notification.getFeatureID(newValue.getClass()) == 2) {
							mappingManager.resetMapping(IMappingModel.MappingItemType.SOURCE);
						} else if (newValue != null && notification.getFeatureID(newValue.getClass()) == 3) {
							mappingManager.resetMapping(IMappingModel.MappingItemType.TARGET);
						}
					}
				}
			}
		};
		notificationManager.addHandler(mappingHandler);
		
		// Changes to feature ID 6 do not mark the editor dirty
		NotificationHandler dirtyHandler = new NotificationHandler() {
			public void handle(Notification notification) {
				Object newValue = notification.getNewValue();
				if (newValue == null || notification.getFeatureID(newValue.getClass()) != 6) {
					notifyChanged(notification);
				}
			}
		};
		notificationManager.addHandler(dirtyHandler);

	}

	public void setCurrentUnsavedResult(IDataJobResult<?, ?> result) {
		this.unsavedResult = result;
	}
    
	public IDataJobResult<?, ?> getCurrentUnsavedResult(){
		return unsavedResult;
	}

	public void saveChangeJob(ChangeJob changeJob, IProgressMonitor monitor, boolean doingSaveAsOperation) throws ChangeJobSaveException {
		// The save service is built from the mapping model, so setTarget must have run before
		// saving.
		DataComparisonSaveService dataService = new DataComparisonSaveService(mappingManager.getModel());
		if(getCurrentUnsavedResult() != null){
			// A cancelled result is handed to the service as null instead of its job result.
			ChangeJobResult<?> result = unsavedResult.isCancelled() ? null : unsavedResult.getDataChangeJobResult();
			dataService.setCurrentResult(result);
		}

		// The job saved is the one this manager holds, while the project to refresh comes from the
		// changeJob argument.
		dataService.save((DataComparisonJob) job, monitor, doingSaveAsOperation, true);

		// The pending result is cleared before the dirty-state event, so listeners see no unsaved
		// result from then on.
		setCurrentUnsavedResult(null);
		
		cleanAfterSave();
		fireDirtyStateChanged();
		
		// Refreshing the whole project tree lets the workspace see files written by the save. A
		// failure here is only logged, so the save still counts as complete.
		try {
			ProjectsManager manager = new ProjectsManager(changeJob.getProject());
			manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * Creates our mapping manager from the job.  Done when the job is set.
	 */
	private void initMappingManager() {
		mappingManager = new MappingManager();
		mappingManager.getModel().setComparison(getChangeJob());
		
		mappingManager.getInspectionManager().addListener(inspectionListener);

		if (mappingManager.getModel().cacheExists(null)) {
			try {
				mappingManager.loadMappingFromCache(null);
			} catch (MappingLoadOrUpdateException e) {
				// If the cache fails to load, the model is left with no mapping and no source or
				// target server schema, not with partly loaded data.
				mappingManager.getModel().setMapping(null);
				mappingManager.getModel().setServerSchema(null, IMappingModel.MappingItemType.SOURCE);
				mappingManager.getModel().setServerSchema(null, IMappingModel.MappingItemType.TARGET);
			}
		}
	}
	
	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
	}

	public IResourceType getResourceType() {
		return DataComparisonResorceType.INSTANCE;
	}

	public boolean supportsNotificationThresholds() {
		return true;
	}

	/**
	 * Unboxes the field, so calling this before setTarget has seen a job throws
	 * NullPointerException.
	 */
	public boolean isAutoSyncJobInitialJobType() {
		return isAutoSyncJobInitialJobType;
	}

	/**
	 * On Save As, only the pending result is dropped.
	 */
	public void setPagesOnSaveAs(){
		setCurrentUnsavedResult(null);
	}
}
