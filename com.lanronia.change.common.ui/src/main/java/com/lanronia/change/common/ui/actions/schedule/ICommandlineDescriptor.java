package com.lanronia.change.common.ui.actions.schedule;

/**
 * This interface defines the methods for objects responsible for describing
 * information about job items and the appropriate extractor required
 * to extract information from those job items.
 * 
 *
 */
public interface ICommandlineDescriptor {
	
	/**
	 * @param jobIdentifier the job id to create an extractor for
	 * @return the extractor or null if not found
	 */
	public ICommandExtractor createExtractor(String jobIdentifier);
	
	/**
	 * @param jobIdentifier the job id to check for
	 * @return true if the job id is supported
	 */
	public boolean supportsExtraction(String jobIdentifier);
}
