package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.List;
import java.util.Set;

import org.eclipse.swt.graphics.Image;

/**
 * Interface of the ImportableJobInfo Container, which will contain a Set of
 * ImportableJobInfo and a Set of ImportableJobInfoContainer.
 * 
 */
public interface IImportableJobInfoContainer {

	/**
	 * Returns the ImportableJobInfo Set.
	 * 
	 * @return
	 */
	public Set<IImportableJobInfo> getImportableJobs();

	/**
	 * Child containers, which hold jobs the same way as this one; with getImportableJobs this
	 * forms a tree.
	 */
	public Set<IImportableJobInfoContainer> getImportableJobsContainers();

	/**
	 * ContainerComparator sorts containers by calling compareTo on this value directly, so it must
	 * not be null.
	 */
	public String getName();

	public IImportableJobInfoContainer getParent();

	public void setImportableJobs(Set<IImportableJobInfo> jobs);

	/**
	 * Replaces the child set; the used job names are described as covering these children
	 * recursively.
	 */
	public void setChildContainers(Set<IImportableJobInfoContainer> childContainers);

	/**
	 * Stores all of the Job Names used by the children of this container
	 * recursively. This can be used at import time later to ensure uniqueness.
	 * It will include NOT include this containers jobs.
	 * 
	 * @return
	 */
	public List<String> getUsedJobNames();

	/**
	 * Only set this on containers that aren't the top level container. Sets the
	 * list of used job names recursively for children.
	 * 
	 * @param allUsedJobNames
	 */
	public void setUsedJobNames(List<String> allUsedJobNames);

	/**
	 * Returns the node's image
	 * 
	 * @return
	 */
	public Image getImage();

	/**
	 * Default setter for the property
	 * 
	 * @param image
	 */
	public void setImage(Image image);

	/**
	 * Returns the node's type
	 * 
	 * @return
	 */
	public EnumJobType getJobType();

	/**
	 * Returns true if the container is populated already
	 * @return
	 */
	public boolean isPopulated();

}
