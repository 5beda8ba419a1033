package com.lanronia.change.common.jobs.util;

/**
 * This exception is thrown when a problem occurs while saving a job.
 * 
 *
 */
public class ChangeJobSaveException extends Exception {

	/**
	 * A fixed serial version keeps serialized instances compatible while the class's serializable
	 * form does not change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructor.
	 */
	public ChangeJobSaveException(){
		super();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param description Exception description.
	 * @param throwable Nested exception.
	 */
	public ChangeJobSaveException(String description, Throwable throwable){
		super(description, throwable);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param description Exception description.
	 */
	public ChangeJobSaveException(String description){
		super(description);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param throwable Nested exception.
	 */
	public ChangeJobSaveException(Throwable throwable){
		super(throwable);
	}

}
