package com.lanronia.change.common.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IJobDependencyResolver;
import com.lanronia.change.common.jobs.importer.model.IJobImporter;
import com.lanronia.change.common.jobs.model.EnumJobType;

import org.eclipse.swt.graphics.Image;

/**
 * A descriptor for an EMF based job type handled by the
 * {@link EMFImportableJobInfoManager} framework
 * 
 */
public class EMFJobTypeDescriptor {
	
	private String containerName = null;
	private Image displayIcon = null;
	private EnumJobType jobType = null;
	private IJobImporter importer = null;
	private IJobDependencyResolver resolver = null;

	/**
	 * Public constructor
	 * @param containerName The name to give to the UI container
	 * @param displayIcon The image for the container
	 * @param jobType The job type of jobs represented by the container
	 * @param importer The importer for the job type
	 */
	public EMFJobTypeDescriptor(String containerName, Image displayIcon,
			EnumJobType jobType, IJobImporter importer) {
		// With no resolver given, a NullJobDependencyResolver is used, so getResolver never
		// returns null for descriptors built here.
		this(containerName, displayIcon,jobType, importer, new NullJobDependencyResolver());
	}

	/**
	 * Public constructor
	 * @param containerName The name to give to the UI container
	 * @param displayIcon The image for the container
	 * @param jobType The job type of jobs represented by the container
	 * @param importer The importer for the job type
	 * @param resolver The dependency resolver for the job type 
	 */
	public EMFJobTypeDescriptor(String containerName, Image displayIcon,
			EnumJobType jobType, IJobImporter importer,
			IJobDependencyResolver resolver) {
		super();
		this.containerName = containerName;
		this.displayIcon = displayIcon;
		this.jobType = jobType;
		this.importer = importer;
		this.resolver = resolver;
	}

	/**
	 * Get the container name
	 * @return the container name
	 */
	public String getContainerName() {
		return containerName;
	}

	/**
	 * Get the image for the container
	 * @return the image for the container
	 */
	public Image getDiplayIcon() {
		return displayIcon;
	}
	
	/**
	 * Get the string to include in a search for objects of this type
	 * @return the literal of the job type of the jobs in the container
	 */
	public String getSearchCriteria() {
		// jobType must be non-null. Its literal is the TYPE term used in every index search for
		// this container.
		return jobType.getLiteral();
	}
	
	/**
	 * Get the job importer for the supplied type
	 * @return the job importer for the supplied type
	 */
	public IJobImporter getImporter() {
		// One importer instance serves every job of the container. It receives the shared
		// dependency map before each import.
		return importer;
	}
	
	/**
	 * Get the job dependency resolver
	 * @return the job dependency resolver
	 */
	public IJobDependencyResolver getResolver() {
		return resolver;
	}

	/**
	 * Get the job type
	 * @return the job type
	 */
	public EnumJobType getJobType() {
		return jobType;
	}
}
