package com.lanronia.change.commandline.internal;

import com.lanronia.change.commandline.core.ICommandLineJob;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Provides means of retrieving information about extensions 
 *  contributed to the plugin extension point.
 * <p>
 * The information is read once when the singleton instance is created
 *  and cached for subsequent uses.
 * @see ICommandLineJob
 */
public final class JobHandlerExtensionProvider {
	/** The singular instance. */
	public static final JobHandlerExtensionProvider INSTANCE = new JobHandlerExtensionProvider();
	
	/**
	 * Filled by the constructor of INSTANCE, so these are ready once the class is loaded. These
	 * fields have no initializer, so nothing resets them after INSTANCE is built.
	 */
	private static Collection<Option> options;
	private static Map<String, IConfigurationElement> optionToClassMap;
	
	private JobHandlerExtensionProvider() {
		populateInternalData();
	}
	
	/**
	 * Provides an instance of a job given the provided option.
	 * @param option the option id for which to get a command line job.
	 * @return the command line job identified by the provided option id.
	 * 			If the option matches no configured command line job, <code>null</code>
	 * 			is returned.
	 */
	public ICommandLineJob getJob(String option) {
		// Returns null for an unknown option. The map key is the option name exactly as given in
		// the extension.
		IConfigurationElement elem = optionToClassMap.get(option);
		
		ICommandLineJob job = null;
		if ( elem != null )
		{
			try
			{
				// Each call builds a new job from the "class" attribute, so parameters set on one
				// job never reach another.
				job = (ICommandLineJob) elem.createExecutableExtension("class");
			}
			catch(CoreException e)
			{
				throw new ETRuntimeException(Messages.JobHandlerExtensionProvider_0, e );
			}
		}
		return job;
	}
	
	/**
	 * Retrieves the configured options for this application.
	 * @return the options configured for this instance of the application.
	 */
	public Collection<Option> getOptions() {
		return options;
	}

	private static IExtension[] getExtensions() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// Every command line option comes from contributions to this extension point.
		IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.commandline.commandLineHandler"); //$NON-NLS-1$
		return ep.getExtensions();
	}
	
	private void populateInternalData() {
		optionToClassMap = new HashMap<String, IConfigurationElement>();
		options = new ArrayList<Option>();
		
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
						IConfigurationElement inputElements[] = elem.getChildren("commandLineInput"); //$NON-NLS-1$
						if ( inputElements != null )
						{
							for ( IConfigurationElement inputElement : inputElements )
							{
								String name = inputElement.getAttribute("name"); //$NON-NLS-1$
								String description = inputElement.getAttribute("description"); //$NON-NLS-1$
								
								String argName = null;
								Boolean allowMultiple = null;
								
								IConfigurationElement argParams[] = inputElement.getChildren("commandLineArg"); //$NON-NLS-1$
								
								if ( argParams != null )
								{
									// When several commandLineArg children exist, only the last
									// one decides the argument name and multiplicity.
									for ( IConfigurationElement argParam : argParams )
									{
										argName = argParam.getAttribute("name");//$NON-NLS-1$
										// A missing allowMultiple attribute gives false, so the
										// option takes a single argument.
										allowMultiple = Boolean.valueOf(argParam.getAttribute("allowMultiple")); //$NON-NLS-1$
									}
								}
								
								// OptionBuilder keeps its settings in static state, and create()
								// consumes them. These calls must come just before create() and on
								// the same thread.
								if ( description != null ) {
									OptionBuilder.withDescription(description);	
								}
								
								if ( argName != null ) {
									OptionBuilder.withArgName(argName);
									
									// allowMultiple is set in the same loop as argName, so it is
									// never null here.
									if ( allowMultiple ) {
										OptionBuilder.hasArgs();
									} else {
										OptionBuilder.hasArg();
									}
								}
								
								options.add( OptionBuilder.create(name) );
								// The option maps to the enclosing handler element, so all inputs
								// of one element share a job class. A later duplicate name
								// replaces the earlier mapping, but both options stay in the list.
								optionToClassMap.put(name, elem);
							}
						}
					}
				}
			}
		}
	}

	
}
