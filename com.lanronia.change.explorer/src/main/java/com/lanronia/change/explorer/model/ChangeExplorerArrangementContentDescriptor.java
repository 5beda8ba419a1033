/*
 * Collects arrangement instances declared as plug-in extensions. At construction it reads the
 * com.lanronia.change.explorer.arrangement extension point and walks each extension's
 * configuration elements. For every child named arrangement, it creates the object from the class
 * attribute and stamps it with the id attribute. The list is built once, and getArrangements
 * returns it as it stands.
 */
package com.lanronia.change.explorer.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ChangeExplorerArrangementContentDescriptor 
  implements IChangeExplorerArrangementContentDescriptor{

	private static final Logger LOG = Logger.getLogger(ChangeExplorerArrangementContentDescriptor.class);
	
	private List<IChangeExplorerArrangement> arrangements;

	public ChangeExplorerArrangementContentDescriptor() {
		arrangements = new ArrayList<IChangeExplorerArrangement>();
		init();
	}
	
	private void init(){
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint(
				"com.lanronia.change.explorer.arrangement"); //$NON-NLS-1$
		for (IExtension ext : ep.getExtensions()) {
			for (IConfigurationElement arrangementConfig : ext
					.getConfigurationElements()) {
				initElement(arrangementConfig);
			}
		}
	}
	
	private void initElement(IConfigurationElement configElement){
		for (IConfigurationElement element : configElement
				.getChildren("arrangement")) { //$NON-NLS-1$
				try {
					IChangeExplorerArrangement arrangement = (IChangeExplorerArrangement) element
							.createExecutableExtension(
									"class"); //$NON-NLS-1$
					
					arrangement.setID(element.getAttribute("id"));
					arrangements.add(arrangement);
				} catch (CoreException e) {
					LOG.error(e.getLocalizedMessage(), e);
				} 
		}
	}

	@Override
	public List<IChangeExplorerArrangement> getArrangements() {
		return this.arrangements;
	}

}
