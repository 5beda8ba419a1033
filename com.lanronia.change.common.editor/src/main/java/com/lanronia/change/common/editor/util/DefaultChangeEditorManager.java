package com.lanronia.change.common.editor.util;

import com.lanronia.change.common.editor.action.EditorFallback;
import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.editor.action.VerifyConnectionAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobConsistencyUtil;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.common.ui.dialogs.NameInputValidator;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.DemultiplexingListener;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The default {@link IChangeEditorManager} used by ChangeJob editors.
 */
public class DefaultChangeEditorManager implements IChangeEditorManager {
	private static final Logger LOG = Logger
			.getLogger(DefaultChangeEditorManager.class);

	/** count of how many times we wait to acquire a lock on a change job before giving up */
	private static final int MAX_SAVE_ATTEMPTS = 10;

	// a queue to keep track of all the jobs running in this editor
	private BusyQueue busyQueue = new BusyQueue();
	
	/** a list of listeners being notified on dirty state changes */
	protected ListenerList dirtyListeners = new ListenerList();
	
	/** A list of listeners being notified on ChangeJob name changes */
	protected ListenerList listeners = new ListenerList();

	/** Keeps track of the dirty state of the editor */
	protected boolean dirty;

	/** the job this manager is responsible for */
	protected ChangeJob job;

	/** The options manager used by the editor */
	protected IOptionsManager optionsManager = null;
	
	/** Flag indicated if the dirty state can be changed */
	protected boolean allowChangeDirtyState = true;
	
	/** a consistency utility used by the ChangeJob */
	protected IChangeJobConsistencyUtil consistencyUtil;
	
	private DemultiplexingListener demultiplexingListener = null;

	private VerifyConnectionAction verifyConnectionAction;

	private EditorFallback editorFallback;

	private InspectConnectionJob inspectConnectionJob;
	
	/**
	 * Constructor.
	 *
	 * @param dirtyListener
	 *            an optional dirty state listener. Will be notified when the
	 *            value of {@link #isDirty()} changes.
	 */
	public DefaultChangeEditorManager(final IDirtyStateListener dirtyListener) {
		super();
		if (null != dirtyListener) {
			addDirtyStateListener(dirtyListener);
		}
		// Registered for the whole life of the manager; only dispose() unregisters it, so every
		// instance must be disposed.
		demultiplexingListener = createDemultiplexingListener();
		ChangeEMFUtil.addTransactionListener(demultiplexingListener);
	}

	/**
	 * Creates the demultiplexing listener.
	 *
	 * @return a listener that will be notified when the underlying {@link ChangeJob} resource is
	 * loaded
	 */
	protected DemultiplexingListener createDemultiplexingListener() {
		return new ChangeDemultiplexingListener();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveChangeJob(ChangeJob current, IProgressMonitor monitor, boolean doingSaveAsOperation) throws ChangeJobSaveException {
		// The default always fails; managers able to save a job on its own must override this.
		throw new ChangeJobSaveException();
	}

	/**
	 * Constructor.
	 * 
	 */
	public DefaultChangeEditorManager() {
		this(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> validate() {
		ArrayList<String> errors = new ArrayList<String>();

		if (getChangeJob() != null) {
			String newName = getChangeJob().getName();
			// The URI is null while the job is not yet stored in a resource.
			String uri = getChangeJob().eResource() == null ? null : getChangeJob().eResource().getURI().toString();
			String message = NameInputValidator.isValid(newName, getChangeJob().getJobType().getName(),
					getChangeJob().getProject(), uri);
			// At most one message is returned: the invalid-character check runs only when isValid
			// found nothing and the job already has a resource.
			if (message != null) {
				errors.add(message);
			} else if ((getChangeJob().eResource() != null
					&& NameInputValidator.containsInvalidCharacter(getChangeJob().getName()))) {
				errors.add(com.lanronia.change.common.ui.dialogs.Messages.NameInputValidator_ENameContainsInvalidCharacter);
			}
		}

		return errors;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChangeJob getChangeJob() {
		return job;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IOptionsManager getOptionsManager() {
		return optionsManager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void markDirty(boolean value) {
		// Cleared while a loaded resource is being handled, so those updates cannot change the
		// dirty state.
		if (!allowChangeDirtyState) {
			return;
		}
		
		// Listeners hear only real transitions; repeating the current value notifies nobody.
		if (this.dirty != value) {
			this.dirty = value;
			fireDirtyStateChanged();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Notifier getTarget() {
		return job;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAdapterForType(Object type) {
		// Matches only this exact job instance, by identity.
		if (type == job) {
			return true;
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void notifyChanged(Notification notification) {
		Object value = notification.getNewValue();

		// feature ids 6, 14 and 4 are ChangeJob model features
		if ((null != value)
				&& (notification.getFeatureID(value.getClass()) == 6)) {
			return;
		}
		if ((null != value)
				&& (notification.getFeatureID(value.getClass()) == 14)) {
			// Feature 14 going from null to a value leaves the editor clean.
			Object oldValue = notification.getOldValue();
			if (null == oldValue) {
				return;
			}
		}
		// Only ADD, REMOVE and SET mark the editor dirty; ADD_MANY, REMOVE_MANY, MOVE and others
		// leave it as it is. Listeners fire once, on the clean-to-dirty step.
		if (!isDirty() && allowChangeDirtyState
				&& ((Notification.ADD == notification.getEventType())
						|| (Notification.REMOVE == notification.getEventType()) || (Notification.SET == notification
						.getEventType()))) {
			dirty = true;
			fireDirtyStateChanged();
		}
		
		// Raised only for the job itself, not its children, and also when already dirty.
		if ((null != value)
				&& (notification.getFeatureID(value.getClass()) == 4)
				&& job.equals(notification.getNotifier())) {
			fireChangeJobNameChanged(notification.getOldStringValue(), notification.getNewStringValue());
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTarget(Notifier newTarget) {
		// The target is taken only once; later calls are ignored. Registering as an adapter routes
		// job changes to notifyChanged.
		if (null == job) {
			assert (newTarget instanceof ChangeJob);
			job = (ChangeJob) newTarget;
			job.eAdapters().add(this);
		}	
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh(Resource changeResource) {
		boolean dirtyState = isDirty();
		// Expects the job at index 0, where save() puts it; an empty resource fails here.
		ChangeJob job = (ChangeJob) changeResource.getContents().get(0);
		// Results are copied only when the counts differ; lists of equal size are kept as they
		// are.
		if (this.job.getResults().size() != job.getResults().size()) {
			this.job.getResults().clear();
			this.job.getResults().addAll(job.getResults());
		}

		// Copying results goes through notifyChanged and may mark the editor dirty, so the earlier
		// state is restored.
		if (isDirty() != dirtyState) {
			markDirty(dirtyState);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void save(final Resource resource, IProgressMonitor monitor,
			boolean doingSaveAsOperation) {
		FileOutputStream out = null;
		FileLock lock = null;
		boolean saved = false;

		// A job with neither resource nor creation date is new; it and a "save as" both get a
		// fresh creation date.
		if ((null == job.eResource() && null == job.getCreationDate())
				|| doingSaveAsOperation) {
			// a new job or a "save as" - make sure the creation date is being reset
			job.setCreationDate(new Date());
		}

		try {
			out = new FileOutputStream(resource.getURI().toFileString(), true);
			// acquireLock can throw an unchecked ETRuntimeException, which the catches below do
			// not handle; the finally block still runs.
			lock = acquireLock(out, resource.getURI().toFileString());
			out.getChannel().truncate(0);

			job.setModifiedDate(new Date());

			// Index 0 keeps the job where refresh() reads it.
			resource.getContents().add(0, job);
			// Children go into the same resource before it is written, so a single save stores
			// them all.
			saveChildren(resource, monitor, doingSaveAsOperation);
			resource.save(out, Collections.EMPTY_MAP);
			saved = true;
		} catch (IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} catch (ChangeJobSaveException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);			
		} finally {
			// Runs whether or not the write succeeded: the dirty flag is cleared and listeners are
			// told only when the write succeeded.
			releaseResources(lock, out);
			// Sets the flag directly, so it is cleared even while allowChangeDirtyState is false.
			if (saved) {
				cleanAfterSave();
				fireDirtyStateChanged();
			}

			try {
				ProjectsManager projectsManager = new ProjectsManager(
						job.getProject());
				IProject project = projectsManager.getCurrentIProject();
				// The file was written through java.io, so the workspace is refreshed to pick up
				// the change.
				project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			
			ChangeEMFUtil.updateDomainResource(resource);
		}
	}

	// get the stream to store the resource to
	protected static FileOutputStream getOutputStream(Resource resource)
			throws IOException {
		File file = new File(resource.getURI().toFileString());
		if (!file.exists()) {
			file.createNewFile();
		}

		FileOutputStream out = new FileOutputStream(file);
		return out;
	}

	// attempts to acquire a lock on the given stream
	protected static FileLock acquireLock(FileOutputStream out, String fileName) {
		FileLock lock = null;
		try {
			// tryLock returns null while another process holds the lock. With MAX_SAVE_ATTEMPTS =
			// 10 and 100 ms sleeps there are 11 tries, about one second of waiting, before giving
			// up.
			lock = out.getChannel().tryLock();
			int count = 0;
			while (lock == null) {
				if (count < MAX_SAVE_ATTEMPTS) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						throw new ETRuntimeException(Messages.bind(
								Messages.DefaultChangeEditorManager_AccessFailureExceptionLabel, fileName));
					}
					lock = out.getChannel().tryLock();
					count++;
				} else {
					throw new ETRuntimeException(Messages.bind(
							Messages.DefaultChangeEditorManager_AccessFailureExceptionLabel, fileName));
				}
			}
		} catch (IOException e) {
			// don't do anything 
		}
		return lock;
	}

	// release a lock acquired on a stream
	protected static void releaseResources(FileLock lock, FileOutputStream out) {
		try {
			if (lock != null) {
				// The lock belongs to the stream's channel, so it is released before the stream is
				// closed.
				lock.release();
			}

			if (out != null) {
				out.flush();
				out.close();
			}
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}

	}

	/**
	 * Hook for subclasses; the default writes nothing extra. A ChangeJobSaveException thrown here
	 * is logged by save().
	 */
	protected void saveChildren(Resource resource, IProgressMonitor monitor,
			boolean doingSaveAsOperation) throws ChangeJobSaveException {
	}

	/**
	 * Resets the dirty state after a save.
	 */
	public void cleanAfterSave() {
		dirty = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean supportsCompliance() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean supportsNotificationThresholds() {
		// Overriding supportsCompliance() alone turns on both features.
		return supportsCompliance(); // notification thresholds need
										// compliance
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// remove the job name from the names cache
		if (job != null && ChangeJobNameUtil.isInDefaultNamesCache(job.getName())) {
			ChangeJobNameUtil.removeNameFromCache(job.getName());
		}
		
		if (job != null) {
			job.eAdapters().remove(this);
		}

		// remove the listener
		if (demultiplexingListener != null) {
			ChangeEMFUtil.removeTransactionListener(demultiplexingListener);
		}
		
		// cancel any jobs running for this manager
		cancelJobs();
	}

	// cancel any jobs tha might be scheduled or still running
	private void cancelJobs(){
		// Cancels only jobs whose belongsTo(this) is true.
		Job[] jobsToCancel = Job.getJobManager().find(this);
		for (Job job : jobsToCancel) {
			job.cancel();
		}
	}

	/**
	 * Fires the event for dirty state changed.
	 */
	protected void fireDirtyStateChanged() {
		// getListeners() returns an array, so a listener may add or remove listeners while being
		// notified.
		for (Object obj : dirtyListeners.getListeners()) {
			IDirtyStateListener currentListener = (IDirtyStateListener) obj;
			currentListener.dirtyStateChanged();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addDirtyStateListener(final IDirtyStateListener dirtyListener) {
		dirtyListeners.add(dirtyListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeDirtyStateListener(final IDirtyStateListener dirtyListener) {
		dirtyListeners.remove(dirtyListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IResourceType getResourceType() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IChangeJobConsistencyUtil getConsistencyUtility() {
		// Created lazily unless a subclass has already set the field.
		if (consistencyUtil == null) {
			consistencyUtil = new ChangeJobConsistencyUtil();
		}
		return consistencyUtil;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addManagerListener(IEditorManagerListener listener) {
		listeners.add(listener);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeManagerListener(IEditorManagerListener listener) {
		listeners.remove(listener);
		
	}

	// nop
	@Override
	public void setPagesOnSaveAs() {
		// nop
	}
	
	/**
	 * Fires a changeJobName changed event.
	 *
	 * @param oldName the old name of the ChangeJob
	 * @param newValue the new name of the ChangeJob
	 */
	protected void fireChangeJobNameChanged(final String oldName,
			final String newValue) {
		for (Object obj : listeners.getListeners()) {
			IEditorManagerListener listener = (IEditorManagerListener) obj;
			listener.jobNameChanged(oldName, newValue);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public BusyQueue getBusyQueue() {
		return busyQueue;
	}
	
	/**
	 * Listens for loaded resource events and takes over the name of the
	 * ChangeJob loaded from the resource this manager's job is stored in.
	 */
	protected class ChangeDemultiplexingListener extends DemultiplexingListener {

		@Override
		public NotificationFilter getFilter() {
			return NotificationFilter.RESOURCE_LOADED;
		}

		@Override
		protected void handleNotification(TransactionalEditingDomain domain,
				Notification notification) {
			// While the name is taken over from the reloaded file, the editor must not become
			// dirty.
			allowChangeDirtyState = false;
			Resource resource = (Resource)notification.getNotifier();
			for (EObject eObject : resource.getContents()) {
				if (ChangeJob.class.isInstance(eObject)) {
					ChangeJob modifiedJob = (ChangeJob)eObject;
					// Only a copy loaded from the same URI counts, and only when the name differs.
					if (modifiedJob != null && job != null && job.eResource() != null
							&& modifiedJob.eResource().getURI().equals(job.eResource().getURI())
							&& !Objects.equals(modifiedJob.getName(), job.getName())) { 
						String oldName = job.getName();
						job.setName(modifiedJob.getName());
						fireChangeJobNameChanged(oldName, job.getName());
					}
				}
			}
			allowChangeDirtyState = true;
		}
		
	}
	
	/**
	 * A listener interested in the dirty state.
	 */
	protected class DirtyStateListener implements IDirtyStateListener {
	
		/**
		 * Constructor.
		 *
		 */
		public DirtyStateListener() {
			super();
		}
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void dirtyStateChanged() {
			// Passes a dirty change on to this manager's own listeners.
			fireDirtyStateChanged();
		}	
	}

	@Override
	public VerifyConnectionAction getVerifyConnectionAction() {
		if (verifyConnectionAction == null) {
			// Uses the fallback set at first access; it is null if setEditorFallback was not
			// called first, and later calls to it do not affect the created action.
			createVerifyConnectionAction(getEditorFallback(), getConnectionJob());
		}
		return verifyConnectionAction;
	}

	@Override
	public void createVerifyConnectionAction(EditorFallback fallback, InspectConnectionJob job) {
		verifyConnectionAction = new VerifyConnectionAction(fallback, job);		
	}

	@Override
	public void setEditorFallback(EditorFallback fallback) {
		this.editorFallback = fallback;		
	}

	@Override
	public InspectConnectionJob getConnectionJob() {
		if (inspectConnectionJob == null) {
			// Bound to the job present at first access, which is null before setTarget.
			inspectConnectionJob = new InspectConnectionJob(getChangeJob());
		}
		return inspectConnectionJob;
	}

	@Override
	public EditorFallback getEditorFallback() {
		return editorFallback;
	}
	
}
