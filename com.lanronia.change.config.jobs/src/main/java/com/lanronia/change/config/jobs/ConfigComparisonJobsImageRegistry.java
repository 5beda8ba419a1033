package com.lanronia.change.config.jobs;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * A registry for all images used in this plug-in
 * 
 * @see {@link Enum}
 */
public enum ConfigComparisonJobsImageRegistry {

	/**
	 * The icon used in the title page of a configuration comparison job
	 */
	ICON_CONFIG_COMPARISON_JOBS_TITLE ("ConfigComparisonJobsTitle.png"), //$NON-NLS-1$
	
	/**
	 * The icon used for the configuration comparison job root node in
	 * the {@link JobExplorer} view
	 */
	ICON_ROOT_NODE ("ExplorerRootNode.gif"), //$NON-NLS-1$
	
	/**
	 * The icon used for a configuration comparison job node in
	 * the {@link JobExplorer} view
	 */
	ICON_CONFIG_COMPARISON_JOB_NODE ("ConfigComparisonJobsNode.gif"), //$NON-NLS-1$
	
	/**
	 * The icon used for a configuration comparison result node in
	 * the {@link JobExplorer} view
	 */
	ICON_CONFIG_COMPARISON_RESULT_NODE ("ConfigCompareResults.png"), //$NON-NLS-1$
	
	/**
	 * The icon used for a archive result node in
	 * the {@link JobExplorer} view
	 */
	ICON_ARCHIVE_RESULT_NODE ("ConfigurationArchiveVersion.gif"), //$NON-NLS-1$
	
	/**
	 * The icon used for a configuration node in the tree under run result node in the 
	 * {@link JobExplorer} view
	 */
	ICON_CONFIG ("Config.gif"); //$NON-NLS-1$
	
	/**
	 * The root directory for all icons used in this plug-in
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	/**
	 * The name of the file containing the desired image
	 */
	private String fileName;
	
	/**
	 * Creates a new {@link ConfigComparisonJobsImageRegistry} object
	 * 
	 * @param aString the file name of the image associated with 
	 * {@link ConfigComparisonJobsImageRegistry}
	 */
	ConfigComparisonJobsImageRegistry(String aString) {
		fileName = aString;
	}
	
	/**
	 * Registers all images of the registry to the provided registry
	 * 
	 * @param aRegistry the {@link ImageRegistry} in which to register all images
	 * @param aBundle the bundle in which the {@link ImageRegistry} is defined
	 */
	public static void initializeRegistry(ImageRegistry aRegistry, Bundle aBundle) {
		 // Each image is stored under its constant's toString() value, which for this enum is the
		 // constant name. getImage looks it up by the same key, so renaming a constant changes the
		 // registry key.
		 for (ConfigComparisonJobsImageRegistry anImage: values())
		        registerImage(aRegistry, anImage.toString(), anImage.fileName, aBundle);
	}
	
	/**
	 * Registers a single image to the provided registry. If any error occurs during the registration process
	 * the registration will simply fail: An image which can not be found must not cause a program failure
	 * 
	 * @param aRegistry the {@link ImageRegistry} in which to register the image
	 * @param anImageId the id the registered image shall have
	 * @param anImageFileName the name of the file containing the image to register
	 * @param aBundle the bundle in which the {@link ImageRegistry} is defined
	 */
	private static void registerImage(ImageRegistry aRegistry, String anImageId, String anImageFileName, Bundle aBundle) {
		// Any exception is swallowed so that a missing or broken icon never stops registration of
		// the other images; the failing image just stays unregistered.
		try {
			// Paths are relative to the bundle root, e.g. ICON_CONFIG resolves to
			// "icons/Config.gif".
			IPath path = new Path(GLOBAL_DIR + anImageFileName);
			URL url = FileLocator.find(aBundle, path, null);
			// FileLocator.find returns null when the file is not in the bundle. Nothing is
			// registered then, and getImage for that id returns null.
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
	                aRegistry.put(anImageId, desc);
			}
		}
		catch (Exception ex) {
		}
	}
	
	/**
	 * Gets an already registered image of a registry
	 * @param anImage the id of the image to get
	 * @return the requested {@link Image}
	 */
	public static Image getImage(ConfigComparisonJobsImageRegistry anImage) {
		// Reads the registry of the default ConfigJobsPlugin instance, so only images registered
		// into that registry are found; an unknown id yields null.
		return ConfigJobsPlugin.getDefault().getImageRegistry().get(anImage.toString());
	}
}
