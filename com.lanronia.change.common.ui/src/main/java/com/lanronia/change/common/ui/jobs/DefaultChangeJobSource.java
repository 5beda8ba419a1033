package com.lanronia.change.common.ui.jobs;

/**
 * Implementation of {@link IChangeJobSource}
 */
public class DefaultChangeJobSource implements IChangeJobSource {

	/**
	 * The name of the source/target in this change set
	 */
	private String name = null;

	/**
	 * The source type
	 */
	private SourceType sourceType = null;

	/**
	 * Holds the version string, which getSourceTypeName returns.
	 */
	private String sourceVersion = null;

	/**
	 * Creates a change job source
	 * 
	 * @param name
	 *            the name
	 * @param sourceType
	 *            the source type
	 * @param sourceVersion
	 *            the source version
	 */
	public DefaultChangeJobSource(String name, SourceType sourceType, String sourceVersion) {
		assert (name != null);
		assert (sourceType != null);
		// A version is required; DefaultChangeJob substitutes the unknown text for a target with
		// no stored version.
		assert (sourceVersion != null);

		this.name = name;
		this.sourceType = sourceType;
		this.sourceVersion = sourceVersion;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobSource#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobSource#getSourceType()
	 */
	@Override
	public SourceType getSourceType() {
		return sourceType;
	}

	@Override
	public String getSourceTypeName() {
		return sourceVersion;
	}

}
