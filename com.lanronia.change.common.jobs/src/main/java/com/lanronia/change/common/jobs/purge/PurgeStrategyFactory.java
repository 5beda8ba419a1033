package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Provides the purge strategies registered through the
 * purge action extension point.
 *
 */
public final class PurgeStrategyFactory {

	public static final String EXTENSION_POINT_ID = "com.lanronia.change.common.jobs.purgeAction";

	private static final Logger LOG = Logger.getLogger(PurgeStrategyFactory.class);

	private static Map<EnumJobType, IPurgeVersionStrategy> purgeStrategies;

	private PurgeStrategyFactory() {
		// Nothing
	}

	/**
	 * Reads the strategies from the extension registry on first use.
	 * 
	 * @return The strategy registered for the given job type or null if none
	 *         is registered
	 */
	public static synchronized IPurgeVersionStrategy getStrategy(EnumJobType jobType) {
		// Built once on first call and reused; extensions registered later are not picked up.
		if (purgeStrategies == null) {
			purgeStrategies = new HashMap<EnumJobType, IPurgeVersionStrategy>();
			List<IPurgeVersionStrategy> list = retrieveExtensionPoints(
					EXTENSION_POINT_ID, IPurgeVersionStrategy.class);
			for (IPurgeVersionStrategy iPurgeVersionStrategy : list) {
				// When two strategies report the same job type, the later one in registry order
				// replaces the earlier.
				purgeStrategies.put(iPurgeVersionStrategy.getJobType(), iPurgeVersionStrategy);
			}
		}

		if (jobType != null) {
			return purgeStrategies.get(jobType);
		} else {
			return null;
		}
	}

	/**
	 * Instantiates the class attribute of every configuration element; elements that fail to load
	 * are left out instead of aborting the lookup.
	 */
	private static <E> List<E> retrieveExtensionPoints(String extId, Class<E> clazz) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint(extId);
		IExtension[] extensions = ep.getExtensions();
		List<E> extList = Collections.synchronizedList(new ArrayList<E>());
		for (int i = 0; i < extensions.length; i++) {
			IExtension ext = extensions[i];
			IConfigurationElement[] ce = ext.getConfigurationElements();
			for (int j = 0; j < ce.length; j++) {
				try {
					Object obj = ce[j].createExecutableExtension("class");
					// The cast is unchecked, so a class not implementing the interface fails only
					// later, when the list is read as that type.
					extList.add((E) obj);
				} catch (CoreException ce1) {
					/*
					 * Extension Point provider couldn't be loaded, log and skip it
					 */
					LOG.error(ce1.getLocalizedMessage(), ce1);
				}
			}
		}
		return extList;
	}

}
