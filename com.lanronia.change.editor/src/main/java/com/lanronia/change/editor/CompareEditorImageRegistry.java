/*
 * Maps each enum constant to an icon file in a bundle's icons/ folder and puts image descriptors
 * for those files into a JFace ImageRegistry, keyed by the constant's name. initializeRegistry
 * does the loading and getImage reads back through the plugin default's registry. getImage
 * therefore finds an image only if initializeRegistry was earlier given that same registry. Icons
 * that cannot be found or loaded are skipped, so lookups for them return null instead of failing.
 */
package com.lanronia.change.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * The constants serve as registry keys through toString, which this enum does not override, so
 * each key is the constant's name, for example "IMG_LINK".
 */
public enum CompareEditorImageRegistry {

	/** The "option - small" image identifier */
	IMG_OPTION_SMALL,
	/** The "option - large" image identifier */
	IMG_OPTION_LARGE,
	/** The "history - small" image identifier */
	IMG_HISTORY_SMALL,
	/** The "history - large" image identifier */
	IMG_HISTORY_LARGE,
	/** The "full-history" image identifier */
	IMG_HISTORY_FULL,
	/** The "compare" image identifier */
	IMG_COMPARE_BUTTON,
	/** The "compare-disabled" image identifier */
	IMG_COMPARE_BUTTON_DISABLED,
	/** The "stop" image identifier */
	IMG_STOP_BUTTON,
	/** The "stop-disabled" image identifier */
	IMG_STOP_BUTTON_DISABLED,
	/** The "pause" image identifier */
	IMG_PAUSE_BUTTON,
	/** The "pause-disabled" image identifier */
	IMG_PAUSE_BUTTON_DISABLED,
	/** The "link" image identifier */
	IMG_LINK,
	/** The "sync" image identifier */
	IMG_SYNC,
	/** The "sync2" image identifier */
	IMG_SYNC2,
	/** Edit Option */
	IMG_OPTION_EDIT,

	/**
	 * Every constant, documented or not, needs its own registerImage call in initializeRegistry; a
	 * constant without one is never put into the registry, and getImage returns null for it.
	 */
	IMG_SERVER_SOURCE,

	IMG_SERVER_TARGET,

	IMG_EDIT,

	IMG_DATASOURCES,

	IMG_ICON_SUCCESS,

	IMG_ICON_ERROR,

	IMG_ICON_WARNING,

	IMG_INSPECT_NOW,

	IMG_NOT_FOUND,

	IMG_DID_NOT_MATCH,

	IMG_MATCHED,

	IMG_SCRIPTRUN,

	IMG_SCRIPTRUN_DIM,

	IMG_PREV_NAV,

	IMG_NEXT_NAV,

	IMG_LEFT_NAV,

	IMG_RIGHT_NAV,

	IMG_WRAP,

	IMG_NO_RESOLVE_LEFT,

	IMG_NO_RESOLVE_RIGHT,

	IMG_NO_RESOLVE_CLEAR,

	IMG_RESOLVE_LEFT,

	IMG_RESOLVE_RIGHT,

	IMG_RESOLVE_CLEAR,

	IMG_ADD_TARGET,

	IMG_REMOVE_TARGET;

	/**
	 * Resolved against the bundle root by FileLocator.find, so "icons/" plus the file name gives
	 * the bundle-relative path of each icon.
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	/*
	 * Register all images
	 */
	public static void initializeRegistry(final ImageRegistry registry, Bundle bundle) {

		// The calls are independent, and their order does not matter. A missing file for one
		// constant does not stop the constants that follow. Calling this twice on the same
		// registry keeps the first descriptors, because ImageRegistry.put rejects a key already in
		// use and registerImage swallows that exception.
		registerImage(registry, CompareEditorImageRegistry.IMG_OPTION_SMALL.toString(), "option-small.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_OPTION_LARGE.toString(), "option-large.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_HISTORY_SMALL.toString(), "history-small.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_HISTORY_LARGE.toString(), "history-large.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_HISTORY_FULL.toString(), "full-history.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_COMPARE_BUTTON.toString(), "play.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_COMPARE_BUTTON_DISABLED.toString(), "playdisabled.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_STOP_BUTTON.toString(), "stop.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_STOP_BUTTON_DISABLED.toString(), "stopdisabled.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_PAUSE_BUTTON.toString(), "pause.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_PAUSE_BUTTON_DISABLED.toString(), "pausedisabled.png", bundle); //$NON-NLS-1$		
		registerImage(registry, CompareEditorImageRegistry.IMG_LINK.toString(), "link.gif", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_SYNC.toString(), "sync.gif", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_SYNC2.toString(), "sync2.gif", bundle); //$NON-NLS-1$		
		registerImage(registry, CompareEditorImageRegistry.IMG_OPTION_EDIT.toString(), "option-edit.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_SERVER_SOURCE.toString(), "server.gif", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_SERVER_TARGET.toString(), "JobTarget.gif", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_EDIT.toString(), "edit.gif", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_DATASOURCES.toString(), "datasources.png", bundle); //$NON-NLS-1$		
		registerImage(registry, CompareEditorImageRegistry.IMG_ICON_SUCCESS.toString(), "Success.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_ICON_ERROR.toString(), "Error.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_ICON_WARNING.toString(), "Warning.png", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_INSPECT_NOW.toString(), "inspectnow.png", bundle); //$NON-NLS-1$		
		registerImage(registry, CompareEditorImageRegistry.IMG_NOT_FOUND.toString(), "NotFound.gif", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_DID_NOT_MATCH.toString(), "DidNotMatch.gif", bundle); //$NON-NLS-1$
		registerImage(registry, CompareEditorImageRegistry.IMG_MATCHED.toString(), "Match.gif", bundle); //$NON-NLS-1$	
		// The file names are matched exactly against bundle entries, so the case and extension
		// must agree with the files in icons/.
		registerImage(registry, CompareEditorImageRegistry.IMG_SCRIPTRUN.toString(), "CommandLineBuilder24_png.png", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_SCRIPTRUN_DIM.toString(), "CommandLineBuilder24_png_dim.png", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_PREV_NAV.toString(), "prev_nav.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_NEXT_NAV.toString(), "next_nav.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_LEFT_NAV.toString(), "left_nav.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_RIGHT_NAV.toString(), "right_nav.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_WRAP.toString(), "wrap.png", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_NO_RESOLVE_LEFT.toString(), "leftnotselected.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_NO_RESOLVE_RIGHT.toString(), "rightnotselected.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_NO_RESOLVE_CLEAR.toString(), "cleardisabled.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_RESOLVE_LEFT.toString(), "leftselected.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_RESOLVE_RIGHT.toString(), "rightselected.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_RESOLVE_CLEAR.toString(), "clearenabled.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_ADD_TARGET.toString(), "add-target.gif", bundle);
		registerImage(registry, CompareEditorImageRegistry.IMG_REMOVE_TARGET.toString(), "remove-target.gif", bundle);				
	}

	/**
	 * For key "IMG_LINK" and file "link.gif", the path becomes "icons/link.gif" and
	 * FileLocator.find searches the bundle for it. When nothing is found, find returns null and no
	 * entry is made, so any failure leaves the key unregistered and no error is reported.
	 */
	private static void registerImage(final ImageRegistry registry, final String key, final String fileName, Bundle bundle) {
		try {
			IPath path = new Path(GLOBAL_DIR + fileName);
			// The null third argument means no substitution map is supplied for variables in the
			// path.
			URL url = FileLocator.find(bundle, path, null);
			if (url != null) {
				// Only a descriptor is stored here. ImageRegistry creates the Image on the first
				// get for the key, keeps it as the owner, and disposes of it itself, so callers
				// must not dispose images they get from getImage.
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (Exception ignore) {
			// ignore error; the image is simply not registered
		}
	}

	/*
	 * Return a registered image
	 */
	public static Image getImage(final CompareEditorImageRegistry enumVal) {
		// This relies on the plugin's shared instance already existing. It returns null when the
		// key was never registered, for example when the icon file is missing, so callers must be
		// ready for a null image.
		return ChangeEditorPlugin.getDefault().getImageRegistry().get(enumVal.toString());
	}
}
