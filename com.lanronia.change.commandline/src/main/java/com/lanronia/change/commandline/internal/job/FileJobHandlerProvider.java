package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Maps file extensions to the handler declarations contributed to the file job handler extension
 * point.
 */
public class FileJobHandlerProvider {
	private Map<String, IConfigurationElement> extensionToElementMap = null;

	public FileJobHandlerProvider() {
		extensionToElementMap = new HashMap<String, IConfigurationElement>();
		populateExtensions();
	}

	/**
	 * The registry is read once at construction. Elements with a missing or empty extension are
	 * skipped, and a repeated extension keeps the last element read.
	 */
	private void populateExtensions() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint(JobConstants.EXT_FILE_JOB_HANDLER_ROOT);
		for (IExtension ext : ep.getExtensions()) {
			for (IConfigurationElement element : ext.getConfigurationElements()) {
				String extension = element.getAttribute(JobConstants.EXT_FILE_JOB_ATTR_EXTENTION);
				if (extension != null && !extension.equals("")) {
					extensionToElementMap.put(extension, element);
				}
			}
		}
	}

	/**
	 * Returns a list with all supported extensions.
	 * 
	 * @return String list containing supported extensions. This list may be empty
	 *         if no extension is supported
	 */
	public List<String> getSupportedExtensions() {
		// Returns a copy, so callers cannot change the map; the order follows the hash map and is
		// not fixed.
		return new ArrayList<String>(extensionToElementMap.keySet());
	}

	/**
	 * @param extension
	 *          the extension of the file to create the IFileJob for (i.e: ".sql")
	 * @return an instance of a file job corresponding to the specified extension.
	 *         returns null, if no job is found for the specified extension.
	 */
	public IFileJob createJob(String extension) {
		// An unknown extension returns null instead of throwing. A handler that cannot be created
		// raises a runtime exception.
		if (extensionToElementMap.containsKey(extension)) {
			try {
				return (IFileJob) extensionToElementMap.get(extension).createExecutableExtension(
						JobConstants.EXT_FILE_JOB_ATTR_HANDLER);
			} catch (CoreException e) {
				throw new ETRuntimeException(Messages.bind(Messages.FileJobHandlerProvider_ExtensionJobFailedMessage, extension));
			}
		} else {
			return null;
		}
	}
}
