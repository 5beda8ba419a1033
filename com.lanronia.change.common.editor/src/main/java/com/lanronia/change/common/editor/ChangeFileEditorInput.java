/*
 * Editor input that pairs a ChangeJob with the workspace file holding it; depending on the
 * constructor used, either half may be missing. The job constructor finds the file from the job's
 * resource URI, and getAdapter hands out the file or the job. equals treats two inputs as the same
 * when their jobs' resource URIs match or, failing that, when their files match.
 */
package com.lanronia.change.common.editor;

import com.lanronia.change.common.jobs.model.ChangeJob;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The editor input for the editor associated with a ChangeJob.  
 * 
 */
public class ChangeFileEditorInput implements IEditorInput {

	private ChangeJob job;
	private IFile file;
	
	public ChangeFileEditorInput(ChangeJob job) 
	{
		assert job != null;
		this.job = job;
		
		// Only file URIs are mapped back to the workspace, and the file is set only when exactly
		// one workspace file has that location; zero matches or several, as with linked resources,
		// leave it null, so exists returns false and getName returns an empty string.
		if (job.eResource()!= null && job.eResource().getURI() != null && job.eResource().getURI().isFile())
        {
            IFile[] files = ResourcesPlugin.getWorkspace().getRoot()
                    .findFilesForLocation(new Path(job.eResource().getURI().toFileString()));
            if (files.length == 1)
            {
                this.file = files[0];
            }
        }
	}
	
	public ChangeFileEditorInput(IFile file)
	{
	    // The assert only runs when assertions are enabled, and the job stays null with this
	    // constructor.
	    assert file.exists();
	    this.file = file;
	}

	public ChangeFileEditorInput(ChangeJob job, IFile file) 
	{
		assert job != null && file != null;
		this.job = job;	
		this.file = file;
	}
	
	@Override
	public boolean exists() 
	{
		if (this.file != null && this.file.exists())
		{
			return true;
		}
		
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() 
	{
		return null;
	}

	@Override
	public String getName() 
	{
		return (file == null) ? "" : file.getName();
	}

	public ChangeJob getJob()
	{
		return job;
	}
	
	@Override
	public IPersistableElement getPersistable() 
	{
		return null;
	}

	@Override
	public String getToolTipText() 
	{		
		return (job == null || job.getName() == null) ? "" : job.getName();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object getAdapter(Class adapter) 
	{
		// Compares Class objects by identity; any other adapter type yields null rather than going
		// to a platform adapter manager.
		if (adapter == IFile.class)
		{
			return file;
		}
		else if (adapter == ChangeJob.class)
		{
			return job;
		}
		
		return null;
	}
	
	
	@Override
	public boolean equals(Object obj)
	{		
		if (obj instanceof ChangeFileEditorInput)
		{
		    ChangeFileEditorInput aux = (ChangeFileEditorInput)obj;
		    // Inputs are equal when both jobs have resources with equal URIs; otherwise equality
		    // falls back to the file, so inputs built by different constructors are still equal
		    // when they share a file.
		    if (this.job != null && aux.job != null  
		            && this.job.eResource() != null && this.job.eResource().getURI() != null 
		            && aux.job.eResource() != null && aux.job.eResource().getURI() != null
		            && this.job.eResource().getURI().equals(aux.job.eResource().getURI()))
		    {
		        return true;
		    }
		    else if (this.file != null && this.file.equals(aux.file))
		    {
		        return true;
		    }
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Equality may rest on either the resource URI or the file, so no field-based hash
		// is consistent with it; all inputs share one hash value.
		return ChangeFileEditorInput.class.hashCode();
	}
}
