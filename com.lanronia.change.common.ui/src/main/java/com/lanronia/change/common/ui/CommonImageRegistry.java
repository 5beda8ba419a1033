/*
 * Each constant doubles as an image key. initializeRegistry stores a descriptor for each constant
 * under its toString() value, read from the bundle's icons folder. getImage and getDescriptor then
 * look up that key in the registry the Activator holds. So initializeRegistry must have run on
 * that same registry before lookups return anything but null. Each constant added here also needs
 * its own registerImage line, or its lookups stay empty.
 */
package com.lanronia.change.common.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum CommonImageRegistry {

	IMG_CM, IMG_CHECKED, IMG_UNCHECKED,
	IMG_EXPORT_WIZ, IMG_VIEW_REPORT,IMG_REFRESH, IMG_NEW_PROJECT,
	FILTER, FILTER_DROP_BACK,
	CLOSE_16P, CLOSE_15P, CLOSE_13P,
	IMG_EXPORT_SQL,IMG_SQL_FILE,
	CM_PROJECT,
	CONFIG_ARCHIVE_JOB,
	CONFIG_ARCHIVE_JOBS,
	CONFIG_ARCHIVE_VERSION,
	CONFIG_COMPARISON_JOB,
	CONFIG_COMPARISON_JOBS,
	CONFIG_COMPARISON_RESULT,
	DATA_COMPARISON,
	DATA_COMPARISON_JOBS,
	DATA_COMPARISON_RESULT,
	SCHEMA_ARCHIVE,
	SCHEMA_COMPARE,
	SCHEMA_COMPARE_RESULT,
	STANDARD,
	STANDARDS;
	
	/**
	 * Prefix for every icon file name, resolved relative to the bundle root, for example
	 * "icons/filter.png".
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	/**
	 * The registry and bundle come from the caller. Each file that fails to register is skipped on
	 * its own, so the rest still load.
	 */
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle){
		registerImage(registry, IMG_CM.toString(), "cm.ico", bundle);
		registerImage(registry, IMG_CHECKED.toString(), "checked.gif", bundle);
		registerImage(registry, IMG_UNCHECKED.toString(), "unchecked.gif", bundle);
		registerImage(registry, IMG_EXPORT_WIZ.toString(), "GenerateReport.png", bundle);
		registerImage(registry, IMG_REFRESH.toString(), "sync.gif", bundle);
		registerImage(registry, IMG_VIEW_REPORT.toString(), "PreviewReport.png", bundle);
		registerImage(registry, IMG_NEW_PROJECT.toString(), "newCMProject.png", bundle);
		registerImage(registry, FILTER.toString(), "filter.png", bundle);
		registerImage(registry, FILTER_DROP_BACK.toString(), "filterback.png", bundle);
		
		registerImage(registry, CLOSE_16P.toString(), "close16p.gif", bundle);
		registerImage(registry, CLOSE_15P.toString(), "close15p.gif", bundle);
		registerImage(registry, CLOSE_13P.toString(), "close13p.gif", bundle);
		registerImage(registry, IMG_EXPORT_SQL.toString(), "export_wiz.gif", bundle);
		registerImage(registry, IMG_SQL_FILE.toString(), "sql_file.gif", bundle);
		
		registerImage(registry, CM_PROJECT.toString(), "cmProject.gif", bundle);
		registerImage(registry, CONFIG_ARCHIVE_JOB.toString(), "configArchiveJob.gif", bundle);
		registerImage(registry, CONFIG_ARCHIVE_JOBS.toString(), "configArchiveJobs.gif", bundle);
		registerImage(registry, CONFIG_ARCHIVE_VERSION.toString(), "configArchiveVersion.gif", bundle);
		registerImage(registry, CONFIG_COMPARISON_JOB.toString(), "configComparisonJob.gif", bundle);
		registerImage(registry, CONFIG_COMPARISON_JOBS.toString(), "configComparisonJobs.gif", bundle);
		registerImage(registry, CONFIG_COMPARISON_RESULT.toString(), "configComparisonResult.png", bundle);
		registerImage(registry, DATA_COMPARISON.toString(), "dataComparisonJob.gif", bundle);
		registerImage(registry, DATA_COMPARISON_JOBS.toString(), "dataComparisonJobs.gif", bundle);
		registerImage(registry, DATA_COMPARISON_RESULT.toString(), "dataComparisonResult.png", bundle);
		registerImage(registry, SCHEMA_ARCHIVE.toString(), "schemaArchiveJob.gif", bundle);
		registerImage(registry, SCHEMA_COMPARE.toString(), "schemaComparisonJob.gif", bundle);
		registerImage(registry, SCHEMA_COMPARE_RESULT.toString(), "schemaComparisonResult.png", bundle);
		registerImage(registry, STANDARD.toString(), "standard.gif", bundle);
		registerImage(registry, STANDARDS.toString(), "standards.gif", bundle);
	}
	
	/**
	 * Works in three steps: it builds a bundle-relative path, finds its URL in the bundle, and
	 * stores a lazy descriptor under the key. No image is created here.
	 */
	private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle){
		try{
			IPath path = new Path(GLOBAL_DIR + fileName);
			URL url = FileLocator.find(bundle, path, null);
			
			// FileLocator.find gives null for a file the bundle does not contain. The key then
			// stays unregistered and later lookups for it return null.
			if (url != null){
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				// JFace throws IllegalArgumentException when a key is already in use. The catch
				// below absorbs it, so after a second initialisation the first registration for
				// each key remains.
				registry.put(key, desc);
			}
		}catch (RuntimeException e) {
			// ignore exception
		}		
	}
	
	/**
	 * The registry builds the image from its descriptor on first request and owns it afterwards.
	 * Callers should therefore not dispose it.
	 */
	public static Image getImage(CommonImageRegistry key){
		return Activator.getDefault().getImageRegistry().get(key.toString());		
	}
	
	public static ImageDescriptor getDescriptor(CommonImageRegistry key){
		return Activator.getDefault().getImageRegistry().getDescriptor(key.toString());		
	}

}
