package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.job.IComparisonJob;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Provides means for retrieving supported comparison types.
 * @see IComparisonJob
 */
public final class ComparisonJobHandlerProvider {
	/**
	 * This initializer must run before INSTANCE is built. The constructor fills the map through
	 * populateInternalData.
	 */
	private static Map<String, IConfigurationElement> typeToHandlerMap;
	
	/** The singular instance. */
	public static final ComparisonJobHandlerProvider INSTANCE = new ComparisonJobHandlerProvider();
	
	private ComparisonJobHandlerProvider() {
		populateInternalData();
	}
	
	/**
	 * Fetches the corresponding handler for the given job type and creates 
	 * 	a new instance.
	 * 
	 * @param type
	 * @return <code>IComparisonJob</code>
	 */
	public IComparisonJob createJob(String type) {
		IConfigurationElement elem = typeToHandlerMap.get(type);
		
		IComparisonJob job = null;
		if ( elem != null )
		{
			try
			{
				// Creates a new handler from the "handler" attribute on every call. Returns null
				// for an unregistered type.
				job = (IComparisonJob) elem.createExecutableExtension("handler"); //$NON-NLS-1$
			}
			catch(CoreException e)
			{
				throw new ETRuntimeException(Messages.ComparisonJobHandlerProvider_ErrorJobCreate, e );
			}
		}
		return job;
	}
	
	/**
	 * Determines whether a particular comparison type can be handled.
	 * @param type the type for which to check handling support.
	 * @return <code>true</code> if the type can be handled, 
	 * 			<code>false</code> otherwise.
	 */
	public boolean isSupportedType(String type)
	{
		return typeToHandlerMap.containsKey(type);
	}

	private IExtension[] getExtensions() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// Comparison types come only from contributions to this extension point.
		IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.commandline.compareJobHandler"); //$NON-NLS-1$
		return ep.getExtensions();
	}
	
	private void populateInternalData() {
		typeToHandlerMap = new HashMap<String, IConfigurationElement>();
		
		IExtension[] extensions = getExtensions();
		
		if ( extensions != null )
		{
			for ( IExtension ext : extensions )
			{
				IConfigurationElement elements[] = ext.getConfigurationElements();
				
				if ( elements != null )
				{
					for ( IConfigurationElement elem : elements)
					{
						String type = elem.getAttribute("type");//$NON-NLS-1$
						// If two elements declare the same type, the later one in registry order
						// replaces the earlier.
						typeToHandlerMap.put(type, elem);
					}
				}
			}
		}
	}

	
}
