/*
 * Names the editor's icons and loads them into a JFace image registry, keyed by each constant's
 * name. initializeRegistry builds a path under icons/ for each file, resolves it inside the given
 * plugin bundle and stores an image descriptor under that key. getImage later looks the same key
 * up in the activator's registry. Images therefore only appear if initializeRegistry was given
 * that same registry before getImage runs; otherwise get returns null.
 */
package com.lanronia.change.schema.comparison.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum SchemaCompareEditorImageRegistry {

	ICON_SUCCESS,
	ICON_ALERT,
	ICON_SYNCTARGETS,
	ICON_EYEGLASS,
	ICON_COMPARE,
	ICON_GREY_SQUARE,
	ICON_BLUE_SQUARE,
	ICON_CHECKED,
	ICON_UNCHECKED,
	ICON_EXISTS_IN_SOURCE_ONLY,
	ICON_EXISTS_IN_TARGET_ONLY,
	ICON_SOURCE_TARGET_MATCH,
	ICON_SOURCE_TARGET_DO_NOT_MATCH,
	ICON_ERROR,
	ICON_WARNING, 
	ICON_INCOMPATIBLE_CREATE,
	ICON_INCOMPATIBLE_ALTER;

	/**
	 * Folder inside the bundle that holds every icon file; it is prepended to each file name, so
	 * success.png becomes icons/success.png.
	 */
	private static final String	GLOBAL_DIR	= "icons/"; //$NON-NLS-1$
	
	public static void initializeRegistry(ImageRegistry alreadyCreatedRegistry, Bundle pluginBundle)
	{
		// Each key is the enum's default toString, the constant name such as ICON_SUCCESS, which
		// is the same string getImage looks up.
		registerImage(alreadyCreatedRegistry, ICON_SUCCESS.toString(), "success.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_ALERT.toString(), "alert.gif", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_SYNCTARGETS.toString(), "SyncScript.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_EYEGLASS.toString(), "Eyeglass.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_COMPARE.toString(), "compare_view.gif", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_GREY_SQUARE.toString(), "grey_square.PNG", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_BLUE_SQUARE.toString(), "blue_square.PNG", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_CHECKED.toString(), "checked.gif", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_UNCHECKED.toString(), "unchecked.gif", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_EXISTS_IN_SOURCE_ONLY.toString(), "ExistsInSourceOnly.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_EXISTS_IN_TARGET_ONLY.toString(), "ExistsInTargetOnly.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_SOURCE_TARGET_MATCH.toString(), "SourceTargetMatch.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_SOURCE_TARGET_DO_NOT_MATCH.toString(), "SourceTargetDoNotMatch.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_ERROR.toString(), "Error.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_WARNING.toString(), "Warning.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_INCOMPATIBLE_CREATE.toString(), "ExistsInSourceOnlyIncompatible.png", pluginBundle); //$NON-NLS-1$
		registerImage(alreadyCreatedRegistry, ICON_INCOMPATIBLE_ALTER.toString(), "ExistsInSourceAndTargetIncompatible.png", pluginBundle); //$NON-NLS-1$
	}
	
	private static void registerImage(ImageRegistry alreadyCreatedRegistry, String key, String imageFilename, Bundle pluginBundle)
	{
		try
		{
			IPath path = new Path(GLOBAL_DIR + imageFilename);
			// find returns null when the file is absent from the bundle; nothing is then
			// registered, and getImage yields null for that key.
			URL url = FileLocator.find(pluginBundle, path, null);
			if (url != null)
			{
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				// put throws IllegalArgumentException if the key is already in use; the catch
				// below absorbs it, so a second initializeRegistry call on the same registry keeps
				// the first descriptors.
				alreadyCreatedRegistry.put(key, desc);
			}
		}
		catch (Exception e)
		{
		}
	}

	public static Image getImage(SchemaCompareEditorImageRegistry whichImage) {
		return SchemaComparisonEditorActivator.getDefault().getImageRegistry().get(whichImage.toString());
	}
}
