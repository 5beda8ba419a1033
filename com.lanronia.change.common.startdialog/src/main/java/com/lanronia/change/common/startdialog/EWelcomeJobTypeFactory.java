package com.lanronia.change.common.startdialog;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.util.Policy;

/**
 * Retrieves the information from the extension points.
 */
public class EWelcomeJobTypeFactory {
	private static final String WELCOME_TYPE_EXTENSION_ID = "com.lanronia.change.common.startdialog.welcomeJobTypeDescriptor"; //$NON-NLS-1$
	private List<EWelcomeJobType> registeredTypes;

	/**
	 * Returns all job types configured in the plugin.xml extension points in
	 * com.lanronia.change.common.startdialog defined through the
	 * welcomeJobTypeDescriptor extension point.
	 * 
	 * @return a List of job types configured in the extention point.
	 */
	public List<EWelcomeJobType> getRegisteredTypes() {
		// Extensions are read once per factory instance. Later calls return the same list, even
		// when it is empty.
		if (registeredTypes == null) {
			registeredTypes = new LinkedList<EWelcomeJobType>();
			// An element that fails to instantiate is logged and skipped. Any other failure stops the
			// loop without reporting. Types added before it are kept and the rest are lost.
			try {
				IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor(
						WELCOME_TYPE_EXTENSION_ID);
				for (IConfigurationElement e : config) {
					// Each element's "class" attribute is instantiated. Objects that are not an
					// EWelcomeJobType are skipped.
					Object o;
					try {
						o = e.createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException ex) {
						Policy.getLog().log(ex.getStatus());
						continue;
					}
					if (o instanceof EWelcomeJobType) {
						registeredTypes.add((EWelcomeJobType) o);
					}
				}
			} catch (Exception e) {
				// nothing
			}
		}
		return registeredTypes;
	}
}
