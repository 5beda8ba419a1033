package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.job.IArchiveJob;
import com.lanronia.change.commandline.job.IJobObjectProvider;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Provides means for retrieving supported archive types.
 * @see IArchiveJob
 */
public final class ArchiveJobHandlerProvider {
	/**
	 * These initializers run before INSTANCE is built. Any field initializer placed after INSTANCE
	 * would run after populateInternalData and overwrite it.
	 */
	private static Map<String, IConfigurationElement> typeToHandlerMap;
	private static IJobObjectProvider<ArchiveJob> provider = null;
	
	/** The singular instance. */
	public static final ArchiveJobHandlerProvider INSTANCE = new ArchiveJobHandlerProvider();
	
	private ArchiveJobHandlerProvider() {
		populateInternalData();
	}
	
	/**
	 * Fetches the corresponding handler for the given job type and creates 
	 * 	a new instance.
	 *  
	 * @param type
	 * @return <code>IArchiveJob</code>
	 */
	public IArchiveJob createJob(String type) {
		IConfigurationElement elem = typeToHandlerMap.get(type);
		
		IArchiveJob job = null;
		if ( elem != null )
		{
			try
			{
				// Creates a new handler from the "handler" attribute on every call. Returns null
				// for an unregistered type.
				job = (IArchiveJob) elem.createExecutableExtension("handler");   //$NON-NLS-1$
			}
			catch(CoreException e)
			{
				throw new ETRuntimeException(Messages.ComparisonJobHandlerProvider_ErrorJobCreate, e );
			}
		}
		return job;
	}
	
	/**
	 * Determines whether a particular archive type can be handled.
	 * @param type the type for which to check handling support.
	 * @return <code>true</code> if the type can be handled, 
	 * 			<code>false</code> otherwise.
	 */
	public boolean isSupportedType(String type)
	{
		return typeToHandlerMap.containsKey(type);
	}

	/**
	 * Determines whether a particular archive type can be handled.
	 * @param type the type for which to check handling support.
	 * @return <code>true</code> if the type can be handled, 
	 * 			<code>false</code> otherwise.
	 */
	public boolean canHandleType(String type) {
		// Gives the same answer as isSupportedType.
		return typeToHandlerMap.containsKey(type);
	}

	/**
	 * Retrieves all the archive jobs configured.
	 * @param type - Archive type needed to fetch all jobs.
	 * @return a set containing all found archive jobs.
	 */
	public Set<ArchiveJob> getAllArchiveJobs(String type)
	{
		// The provider is created from the first type asked for. It is then cached and reused for
		// every later type.
		if(provider == null)
		{
			IConfigurationElement elem = typeToHandlerMap.get(type);
			if ( elem != null )
			{
				try
				{
					// Set the archive job provider.
					provider = (IJobObjectProvider<ArchiveJob>) elem.createExecutableExtension("jobProvider");    //$NON-NLS-1$
				}
				catch(CoreException e)
				{
					throw new ETRuntimeException(Messages.ComparisonJobHandlerProvider_ErrorRetrieveJobs, e );
				}
			}
		}
		
		return provider.getAllJobs();
	}

	private IExtension[] getExtensions() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// Archive types come only from contributions to this extension point.
		IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.commandline.archiveJobHandler"); //$NON-NLS-1$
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
						// wins.
						typeToHandlerMap.put(type, elem);
					}
				}
			}
		}
	}

	
}
