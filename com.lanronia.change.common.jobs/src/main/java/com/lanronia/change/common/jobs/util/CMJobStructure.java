package com.lanronia.change.common.jobs.util;

/**
 * A class for retaining the header information from job files.
 */
public class CMJobStructure {

	/**
	 * The job type that is defined in the job file.
	 */
	public static final String MIGRATION_JOB_TYPE = "Migrate";

	/**
	 * The job type that is defined in the job file.
	 */
	public static final String COMPARE_JOB_TYPE = "Compare";

	/**
	 * The capture job type that is defined in the job file.
	 */
	public static final String ARCHIVE_JOB_TYPE = "Capture";

	/**
	 * The properties of a job. Each entry represents a property in the job
	 * file with the same name.
	 */
	public enum JobProperty {
		/**
		 * Each constant maps to exactly one field. A new constant needs a case in both addProperty
		 * and getProperty, or its value is dropped on set and read back as null.
		 */
		JOB_NAME, JOB_TYPE, JOB_FILE, CREATED, MODIFIED, LAST_RUN,
		CREATOR, DESCRIPTION, EMAIL, NETSEND, ARCHIVE_DIRECTORY
	}
	

	/*****************************************************************
	 *       the job information                                     *
	 *****************************************************************/
	private String jobName = null;
	private String jobType = null;
	private String jobFile = null;
	private String jobCreated = null;
	private String jobModified = null;
	private String jobLastRun = null;
	private String jobCreator = null;
	private String jobDescription = null;
	private String jobEmail = null;
	private String jobNetSend = null;
	private String jobArchiveDirectory = null;
	/**
	 * The project is not a JobProperty, so addProperty and getProperty never touch it. Only
	 * setProject sets it, and neither constructor does.
	 */
	private String project;

	/**
	 * This method creates and initializes a CMJobStructure.
	 * 
	 * @param injobName the job name
	 * @param injobType the job type
	 * @param injobFile the job file
	 */
	public CMJobStructure(String injobName, String injobType, String injobFile, String created,
			String modified, String inlastRun, String creator, String description,
			String email, String netSend, String archiveDirectory) {

		this.jobName = injobName;
		this.jobType = injobType;
		this.jobFile = injobFile;
		this.jobCreated = created;
		this.jobModified = modified;
		this.jobLastRun = inlastRun;
		this.jobCreator = creator;
		this.jobDescription = description;
		this.jobEmail = email;
		this.jobNetSend = netSend;
		this.jobArchiveDirectory = archiveDirectory;
	}
	
	/**
	 * Create the empty job structure
	 */
	public CMJobStructure() {
		
	}

	/**
	 * Sets the value of the given property.
	 */
	public void addProperty(JobProperty propId, String value) {
		// A null propId throws NullPointerException from the enum switch. A value of null is
		// stored as given and clears the property.
		switch (propId) {
		case JOB_NAME:
			this.jobName = value;
			break;
		case JOB_TYPE:
			this.jobType = value;
			break;
		case JOB_FILE:
			this.jobFile = value;
			break;
		case CREATED:
			this.jobCreated = value;
			break;
		case MODIFIED:
			this.jobModified = value;
			break;
		case LAST_RUN:
			this.jobLastRun = value;
			break;
		case CREATOR:
			this.jobCreator = value;
			break;
		case DESCRIPTION:
			this.jobDescription = value;
			break;
		case EMAIL:
			this.jobEmail = value;
			break;
		case NETSEND:
			this.jobNetSend = value;
			break;
		case ARCHIVE_DIRECTORY:
			this.jobArchiveDirectory = value;
			break;
		}
	}

	/**
	 * Returns the value of the given property.
	 */
	public String getProperty(JobProperty propId) {
		switch (propId) {
		case JOB_NAME:
			return this.jobName;
		case JOB_TYPE:
			return this.jobType;
		case JOB_FILE:
			return this.jobFile;
		case CREATED:
			return this.jobCreated;
		case MODIFIED:
			return this.jobModified;
		case LAST_RUN:
			return this.jobLastRun;
		case CREATOR:
			return this.jobCreator;
		case DESCRIPTION:
			return this.jobDescription;
		case EMAIL:
			return this.jobEmail;
		case NETSEND:
			return this.jobNetSend;
		case ARCHIVE_DIRECTORY:
			return this.jobArchiveDirectory;
		}
		
		// Reached only for a constant without a case above. Every current constant has one.
		return null;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}
}
