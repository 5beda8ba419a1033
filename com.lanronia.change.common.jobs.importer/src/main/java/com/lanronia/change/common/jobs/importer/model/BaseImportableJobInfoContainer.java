/*
 * Node in a tree of importable jobs. Each container knows its parent, its child containers and its
 * own jobs, plus a list of job names already in use and an optional image. The name, job type and
 * parent are fixed at construction, while the jobs, children, used names and image can be
 * replaced. isPopulated reports whether jobs were ever set through setImportableJobs.
 */
package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.swt.graphics.Image;

/**
 * Base class for IImportableJobInfoContainer
 * Extend it to define a different IImportableJobInfoContainer
 *
 */
public class BaseImportableJobInfoContainer implements IImportableJobInfoContainer {

	protected Set<IImportableJobInfoContainer> containers = new TreeSet<>(new ContainerComparator());
	private final String name;
	private final EnumJobType jobType;
	private Set<IImportableJobInfo> jobs;
	private final IImportableJobInfoContainer parent;
	/**
	 * Starts as an empty list and is handed out directly, so callers can add names to it in place.
	 */
	private List<String> usedJobNames = new ArrayList<>();
	private Image image;
	/**
	 * Becomes true only in setImportableJobs, even when that call passes null or an empty set;
	 * jobs given to the constructor leave it false.
	 */
	private boolean populated;
	
	public BaseImportableJobInfoContainer(String name, EnumJobType jobType, Set<IImportableJobInfo> jobs,Set<IImportableJobInfoContainer> containers,IImportableJobInfoContainer parent){
		this.name = name;
		this.jobType = jobType;
		this.jobs = jobs;
		this.containers = containers;
		this.parent = parent;
	}
	@Override
	public String getName() {
		return name;
	}

	@Override
	public Set<IImportableJobInfo> getImportableJobs() {
		return jobs;
	}

	@Override
	public Set<IImportableJobInfoContainer> getImportableJobsContainers() {
		return containers;
	}

	@Override
	public IImportableJobInfoContainer getParent() {
		return parent;
	}
	@Override
	public void setImportableJobs(Set<IImportableJobInfo> jobs) {
		this.jobs = jobs;
		this.populated = true;
	}
	
	@Override
	public void setChildContainers(Set<IImportableJobInfoContainer> containers) {
		this.containers = containers;
	}
	@Override
	public List<String> getUsedJobNames() {
		return this.usedJobNames;
	}
	@Override
	public void setUsedJobNames(List<String> usedJobNames) {
		this.usedJobNames = usedJobNames;
		
	}
	@Override
	public Image getImage() {
		return image;
	}
	@Override
	public void setImage(Image image) {
		this.image = image;
		
	}
	
	public EnumJobType getJobType() {
		return jobType;
	}
    @Override
    public boolean isPopulated() {
        return populated;
    }
}
