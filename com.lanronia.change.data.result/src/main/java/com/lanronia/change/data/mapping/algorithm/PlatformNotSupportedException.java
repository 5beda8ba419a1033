package com.lanronia.change.data.mapping.algorithm;

/**
 * Raised where a kind of data source is met that the data comparison does not work with.
 */
public class PlatformNotSupportedException extends RuntimeException {

	private static final long serialVersionUID = -2250587116398104585L;

	/**
	 * @param platform the name of the kind of data source
	 */
	public PlatformNotSupportedException(String platform) {
		super(platform);
	}
}
