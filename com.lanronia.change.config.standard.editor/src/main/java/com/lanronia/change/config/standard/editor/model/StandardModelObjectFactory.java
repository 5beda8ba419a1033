package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.standard.editor.descriptors.IStandardModelDescriptor;

/**
 * Factory for the standards model and its IStandardSource objects.
 */
public final class StandardModelObjectFactory {

	private StandardModelObjectFactory() {

	}

	/**
	 * 
	 * @param descriptor
	 * @param rawStandard
	 * @return the initialized model
	 */
	public static IStandardModel createStandardModel(
			IStandardModelDescriptor descriptor, ConfigurationStandard rawStandard) {
		assert descriptor != null;
		assert rawStandard != null;
		// The descriptor is given through init before the backing standard is attached.
		IStandardModel model = descriptor.createStandardModel();
		model.init(descriptor);
		model.setStandard(rawStandard);
		return model;
	}

	/**
	 * 
	 * @param descriptor
	 * @param oldObject
	 * @param newObject
	 * @return the initialized source, or null if newObject is null or no source
	 *         can be created for its type
	 */
	public static IStandardSource createStandardSource(
			IStandardModelDescriptor descriptor,
			ConfigurationStandardSource oldObject, Object newObject) {
		// A null object yields no source, so callers must handle null.
		if (newObject == null) {
			return null;
		}
		// The kind of source is chosen from the runtime class of newObject. If the descriptor has
		// none for that class, null is returned and init is never called.
		IStandardSource standardSource = descriptor
				.createStandardSource(newObject.getClass());
		if (standardSource != null) {
			standardSource.init(oldObject, newObject);
		}
		return standardSource;
	}
}
