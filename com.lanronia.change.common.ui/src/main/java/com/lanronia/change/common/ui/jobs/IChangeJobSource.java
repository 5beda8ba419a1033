package com.lanronia.change.common.ui.jobs;

/**
 * Models a change job source or target
 */
public interface IChangeJobSource {

	/**
	 * An enum determining the type of source this is
	 */
	public enum SourceType {
		/**
		 * Source.
		 */
		SOURCE,
		/**
		 * Target
		 */
		TARGET
	}

	/**
	 * Gets the name of the source
	 * 
	 * @return the name
	 */
	public String getName();

	/**
	 * Gets the source type
	 * 
	 * @return the source type
	 */
	public SourceType getSourceType();

	/**
	 * Gets the version of the source
	 * 
	 * @return the source version
	 */
	public String getSourceTypeName();
}
