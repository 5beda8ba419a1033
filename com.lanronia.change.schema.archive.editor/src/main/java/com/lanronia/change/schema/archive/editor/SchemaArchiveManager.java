/*
 * Manages the schema archive editor's job. Once a job is attached it builds a refinement manager
 * and an options manager, tracks dirty state from three sources, and saves through
 * SchemaArchiveSaveService. setTarget must run with a job before the refinement manager exists.
 * After that, each job notification re-attaches one shared ChildStateManager adapter to every
 * non-null NotifierData, and the editor is flagged dirty when a child changes or the notifier
 * count drops. A change to the job's source item replaces the refinement model, and saving writes
 * the job, clears the child-dirty flag and the unsaved version, fires a dirty-state event and
 * refreshes the project.
 */
package com.lanronia.change.schema.archive.editor;

import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.archive.options.SchemaArchiveOptionsManager;
import com.lanronia.change.schema.archive.util.SchemaArchiveSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.newrefinements.IRefinementsReference;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.ui.page.RefinementPopulationListener;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;

/**
 *
 * The manager for the Schema Archive Editor
 */
public class SchemaArchiveManager extends DefaultChangeEditorManager
  implements IRefinementsReference
{
    private static final Logger LOG = Logger.getLogger(SchemaArchiveManager.class);
    
    /**
     * Archive version that has been produced but not yet written; it is handed to each save and
     * cleared by cleanAfterSave and setPagesOnSaveAs.
     */
    private SchemaArchiveVersion currentUnsavedVersion = null;
    private IRefinementManager refinementManager;
    
	/**
	 * A single adapter instance shared by every NotifierData, so the contains() checks keep it
	 * from being added twice to the same notifier.
	 */
	private ChildStateManager manager = new ChildStateManager();
	/**
	 * Number of non-null notifiers counted at the last notifyChanged; a lower recount is taken to
	 * mean children were removed.
	 */
	private int notifierCount = 0;
    private boolean childDirty = false;
    
	/**
     * {@inheritDoc}
     * 
	 * @see com.lanronia.change.common.editor.util.DefaultChangeEditorManager#getChangeJob()
	 */
    @Override
    public SchemaArchiveJob getChangeJob()
    {
    	// The assert runs only when assertions are enabled; otherwise a non-archive job fails at
    	// the cast, and a null job is returned as null.
    	assert job instanceof SchemaArchiveJob;
    	return (SchemaArchiveJob) job;
    }
    
    protected RefinementModel getRefinementModel()
    {
    	return getChangeJob().getNewrefinementModel();
    }

    private void createRefinementManager()
    {
        // Created once per manager, from setTarget, and only when a job is present.
        refinementManager = new RefinementManager(this.getChangeJob());
        refinementManager.setDirtyStateListener(new DirtyStateListener());
        refinementManager.addPopulationListener(new RefinementPopulationListener(
                getBusyQueue()));
    }
    
    private void createOptionsManager() 
    {
    	// Only a job without an options model gets a new manager here. If the job already carries
    	// one, optionsManager stays null and getOptionsManager may create it later, once a source
    	// item is set.
    	if (this.getChangeJob().getOptionsModel() == null)
    	{
	    	optionsManager = new com.lanronia.change.schema.archive.options.SchemaArchiveOptionsManager(this.getChangeJob());
	    	this.getChangeJob().setOptionsModel(optionsManager.getOptionsModel());
    	}
    }
    
    /**
     * Get the IRefinementManager for this Manager.
     * 
     * @return the refinement manager
     */
    public IRefinementManager getRefinementManager()
    {
        return refinementManager;
    }

    /**
     * Save the SchemaArchiveJob to the resource.
     * {@inheritDoc}
     */
	public void saveChangeJob(ChangeJob changeJob, IProgressMonitor monitor,
			boolean doingSaveAsOperation) throws ChangeJobSaveException 
	{
        final SchemaArchiveSaveService saveService = new SchemaArchiveSaveService(refinementManager);
        // When no version is pending, null passes through the cast unchanged.
        saveService.setCurrentResult((ChangeJobResult) this.currentUnsavedVersion);
        saveInternal(monitor, doingSaveAsOperation, saveService);
	}

	protected void saveChildren(Resource resource, IProgressMonitor monitor,
			boolean doingSaveAsOperation) throws ChangeJobSaveException 
	{
		SchemaArchiveSaveService saveService = new SchemaArchiveSaveService(refinementManager);
		// Children are written with a NullProgressMonitor, so the caller's monitor shows no
		// progress from this step.
		saveService.saveChildren(resource, getChangeJob(), new NullProgressMonitor(), doingSaveAsOperation);
        // On Save As the pending version is not written to the resource; a checked IOException is
        // rethrown as an unchecked ETRuntimeException carrying Save_Error.
        if (!doingSaveAsOperation)
        {
            try
            {
                SchemaArchiveUtils.saveSchemaArchiveVersionToResource(getChangeJob(), currentUnsavedVersion);
            }
            catch (IOException e)
            {
                throw new ETRuntimeException(Messages.Save_Error, e);
            }
        }
	}

	protected void saveInternal(IProgressMonitor monitor,
			boolean doingSaveAsOperation, SchemaArchiveSaveService saveService)
			throws ChangeJobSaveException 
	{
        saveService.save((SchemaArchiveJob) job, monitor, doingSaveAsOperation, true);
        //Reset the dirty state after saving.
        this.cleanAfterSave();
        
        // Fired after cleanAfterSave so that listeners read the already cleared dirty flags.
        this.fireDirtyStateChanged();
        
        //force a project refresh
        try
        {
        	//use the ProjManager to get the correct current project
        	ProjectsManager proj = new ProjectsManager(job.getProject());
        	
			// A refresh failure is only logged, so the save is still reported as complete.
			proj.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		} 
        catch (CoreException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
		}
        
	}

    /**
     * @see com.lanronia.change.common.editor.util.DefaultChangeEditorManager#validate()
     */
    @Override
    public List<String> validate()
    {
        // The missing-source error is added only when a job exists; a null job returns just the
        // superclass errors.
        final List<String> errors = super.validate();
        //add additional validation
        
        if(this.getChangeJob() != null 
            && this.getChangeJob().getSourceItem() == null )
            {
                //no data source has been selected, we need to display an error
                errors.add(Messages.SchemaArchiveManager_NoDatasource);
            }
        return errors;
    }
	
	@Override
	public boolean isDirty() 
	{
        // Dirty if any child notifier changed or was removed, if the refinement manager reports
        // unsaved edits, or if the superclass is dirty. The null check covers the time before
        // setTarget has run with a job.
        final boolean dirty = childDirty ||
        refinementManager != null && refinementManager.isDirty() ||
        super.isDirty();
        
        return dirty;
	}
	
    /**
     * {@inheritDoc}
     * 
	 * @see com.lanronia.change.common.editor.util.DefaultChangeEditorManager#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);

		final SchemaArchiveJob archiveJob = (SchemaArchiveJob) job;
		int newNotifierCount = 0;
		// Recounts on every notification and attaches the shared adapter to any notifier added
		// since the last pass.
		for (NotifierData d: archiveJob.getNotificationDataMap().values())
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
		
		// Example: three notifiers last time and two now means a child was removed, so the editor
		// turns dirty even though no child sent a change.
		if(newNotifierCount < notifierCount){
		    //fewer notifiers than before means children were removed
		    childDirty = true;
		    fireDirtyStateChanged();
		}
		notifierCount = newNotifierCount;
		
        final Object newValue = notification.getNewValue();
        final Object oldValue = notification.getOldValue();
        //the feature was added, removed, or set to a different value
        if(Notification.ADD == notification.getEventType() || Notification.REMOVE == notification.getEventType()
                || (Notification.SET == notification.getEventType() 
                        && newValue != null  
                        && !newValue.equals(oldValue)))
            {
                final int featureId = notification.getFeatureID(ChangeJob.class);
                //feature 2 is the change job's source item
                if(featureId  == ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM)
                {
                    sourceChanged(this.job.getSourceItem());
                }
            }
	}
	
    // Handles the case where a source is changed and we have to create a new
    // refinements model
    private void sourceChanged(ChangeJobItem<?> source)
    {
        // The order matters: the manager gets the new source, the job gets a fresh empty
        // refinement model, and then the manager is pointed at that model. As a result,
        // refinements made for the old source are dropped.
        this.getRefinementManager().setSource(source);
        this.getChangeJob().setNewrefinementModel(NewrefinementsFactory.eINSTANCE.createRefinementModel());
        this.getRefinementManager().setModel(this.getChangeJob().getNewrefinementModel());
    }
	
    /**
     * {@inheritDoc}
     * 
	 * @see com.lanronia.change.common.editor.util.DefaultChangeEditorManager#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	@Override
	public void setTarget(Notifier arg0)
	{
		super.setTarget(arg0);
		
        // Both managers are created only after the superclass call has left a job in place; a
        // later call keeps any manager that already exists.
        if(refinementManager == null && job != null)
        {
            createRefinementManager();
        }
        if(optionsManager == null && job != null)
        {
        	createOptionsManager();
        }
        
        if (job == null)
        {
            return;
        }
        final SchemaArchiveJob archiveJob = (SchemaArchiveJob) job;
        // Attaches the shared adapter to notifiers already present but leaves notifierCount at its
        // old value. The first notifyChanged therefore sets the baseline from zero without
        // reporting a removal.
        for (NotifierData d: archiveJob.getNotificationDataMap().values())
        {
            if (d != null)
            {
                if (!d.eAdapters().contains(manager))
                {
                    d.eAdapters().add(manager);
                }
            }
        }
	}

	public void setCurrentUnsavedVersion(SchemaArchiveVersion currentUnsavedVersion)
    {
        this.currentUnsavedVersion = currentUnsavedVersion;
    }

	/**
	 * @return the currentUnsavedVersion
	 */
	public SchemaArchiveVersion getCurrentUnsavedVersion() 
	{
		return currentUnsavedVersion;
	}
	
	@Override
	public IOptionsManager getOptionsManager() 
	{
	    // Created lazily, and only once the job has a source item; the superclass result is then
	    // cast to SchemaArchiveOptionsManager.
	    if (optionsManager == null && getChangeJob().getSourceItem() != null && job instanceof SchemaArchiveJob){
	        optionsManager = new SchemaArchiveOptionsManager(getChangeJob()); 
	    }
	    return (SchemaArchiveOptionsManager)super.getOptionsManager();
	}
	
	/**
	 * One instance serves every child notifier, so it keeps no target: getTarget returns null and
	 * setTarget ignores its argument.
	 */
	private class ChildStateManager implements Adapter
	{

		@Override
		public void notifyChanged(Notification arg0)
		{
			// Fires only on the false-to-true change, so a burst of child edits yields one dirty
			// event until a save clears the flag.
			if (!childDirty)
            {
                childDirty = true;
                fireDirtyStateChanged();
            }
		}

		@Override
		public Notifier getTarget()
		{
			return null;
		}

		@Override
		public boolean isAdapterForType(Object arg0)
		{
			return false;
		}

		@Override
		public void setTarget(Notifier arg0)
		{
		}
		
	}

    /**
     * @see com.lanronia.change.common.editor.util.DefaultChangeEditorManager#cleanAfterSave()
     */
    @Override
    public void cleanAfterSave()
    {
        // Local state is cleared before the superclass runs its own cleanup.
        childDirty = false;
        currentUnsavedVersion = null;
        super.cleanAfterSave();
    }

	public IResourceType getResourceType() 
	{
		return SchemaResourceType.INSTANCE;
	}

	/**
	 * When the user selects "Save As..." from the Change Editor, the current unsaved version is cleared.
	 */
	public void setPagesOnSaveAs()
	{
		this.setCurrentUnsavedVersion(null);
		
	}
}
