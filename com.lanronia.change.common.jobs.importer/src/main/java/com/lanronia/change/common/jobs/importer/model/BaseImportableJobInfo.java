/*
 * Mutable holder for one job offered for import. Its name, source version and container are given
 * at construction, and everything else is filled in through setters. AbstractJobImporter.importJob
 * casts getJobToImport to a Lucene Document and reads getName, getProject and getWorkspace from
 * this object, so those must be set before that call.
 */
package com.lanronia.change.common.jobs.importer.model;

/**
 * Base implementation of the IImportableJobInfo interface
 */
public class BaseImportableJobInfo implements IImportableJobInfo{

	private String name;
	private IImportableJobInfoContainer container;
	/**
	 * Kept separate from name; setting it leaves getName unchanged.
	 */
	private String newName; 
	private Object job;
	private Object importedJob;
	private String project;
	private String workspace = null;
	
	private ApplicationVersion version=null;
	
	public BaseImportableJobInfo(String name, ApplicationVersion version, IImportableJobInfoContainer container){
		// Checked only when assertions are enabled; otherwise a null version is stored as given.
		assert(version!=null);
		this.name = name;
		this.version = version;
		this.container = container;
	}

	public IImportableJobInfoContainer getContainer() {
		return container;
	}

	public String getName() {
		return name;
	}
	
	public void setNewName(String newName) {
		this.newName = newName;
	}

	public ApplicationVersion getVersion() {
		return version;
	}

	public String getNewName() {
		return newName;
	}

	/**
	 * Replaces the container passed to the constructor.
	 */
	@Override
	public void setConteiner(IImportableJobInfoContainer container) {
		this.container = container;
	}


	@Override
	public Object getJobToImport() {
		return job;
	}


	@Override
	public void setJobToImport(Object object) {
		this.job = object;
	}

	public void setName(String name) {
		this.name = name;
	}
	
    public Object getImportedJob() {
        return importedJob;
    }
    
    public void setImportedJob(Object importedJob) {
        this.importedJob = importedJob;
        
    }

    /** {@inheritDoc} */
    @Override
    public String getProject() {
        return project;
    }

    /** {@inheritDoc} */
    @Override
    public void setProject(String project) {
        this.project = project;
        
    }

    /** {@inheritDoc} */
    @Override
    public String getWorkspace() {
        return workspace;
    }

    /** {@inheritDoc} */
    @Override
    public void setWorkspace(String workspace) {
        this.workspace = workspace;
        
    }
}
