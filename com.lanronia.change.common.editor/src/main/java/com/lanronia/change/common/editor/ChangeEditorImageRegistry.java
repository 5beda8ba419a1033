/*
 * Maps each enum constant to an image file under the bundle's icons folder and loads it into a
 * JFace image registry. initializeRegistry must run against the registry returned by
 * ChangeEditorPlugin, because getImage looks images up there using the constant's name as the key.
 * Each file is stored as a descriptor, so the registry only creates the Image on the first get. A
 * file that cannot be found leaves its key unregistered, and getImage then returns null for it.
 */
package com.lanronia.change.common.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum ChangeEditorImageRegistry
{

    /**
     * Each constant's toString, which is its declared name since it is not overridden, is its
     * registry key, and every constant has a registerImage call in initializeRegistry; a new
     * constant needs one too, or getImage returns null for it.
     */
    IMG_OPTION_SMALL, IMG_OPTION_LARGE, IMG_HISTORY_SMALL, IMG_HISTORY_LARGE, IMG_HISTORY_FULL, IMG_LINK, IMG_SYNC, IMG_SYNC2, IMG_OPTION_EDIT, IMG_SERVER_SOURCE, IMG_SERVER_TARGET, IMG_EDIT, IMG_DATASOURCES, IMG_ICON_SUCCESS, IMG_ICON_ERROR, IMG_ICON_WARNING, IMG_NOT_FOUND, IMG_DID_NOT_MATCH, IMG_MATCHED, IMG_PREV_NAV, IMG_NEXT_NAV, IMG_FIRST_NAV, IMG_FIRST_NAV_DISABLED, IMG_LEFT_NAV, IMG_LEFT_NAV_DISABLED, IMG_RIGHT_NAV, IMG_RIGHT_NAV_DISABLED, IMG_LAST_NAV, IMG_LAST_NAV_DISABLED, IMG_WRAP, IMG_NO_RESOLVE_LEFT, IMG_NO_RESOLVE_RIGHT, IMG_NO_RESOLVE_CLEAR, IMG_RESOLVE_LEFT, IMG_RESOLVE_RIGHT, IMG_RESOLVE_CLEAR, IMG_ADD_TARGET, IMG_REMOVE_TARGET, IMG_REFRESH, IMG_RUN_JOB_NORMAL, IMG_RUN_JOB_HOVER, IMG_RUN_JOB_PRESSED, IMG_RUN_JOB_DISABLED, IMG_STOP_JOB_NORMAL, IMG_STOP_JOB_HOVER, IMG_STOP_JOB_PRESSED, IMG_STOP_JOB_DISABLED, IMG_CLI_JOB_NORMAL, IMG_CLI_JOB_HOVER, IMG_CLI_JOB_PRESSED, IMG_CLI_JOB_DISABLED, IMG_SCHEDULE_JOB_NORMAL, IMG_SCHEDULE_JOB_HOVER, IMG_SCHEDULE_JOB_PRESSED, IMG_SCHEDULE_JOB_DISABLED, IMG_CLONE_JOB_NORMAL, IMG_CLONE_JOB_HOVER, IMG_CLONE_JOB_PRESSED, IMG_CLONE_JOB_DISABLED, NEW_CM_PROJ;

    /**
     * Bundle-relative folder prefixed to every file name, so "link.gif" is looked up as
     * icons/link.gif.
     */
    private static final String GLOBAL_DIR = "icons/";

    /**
     * A second call replaces descriptors whose images have not been created yet; ImageRegistry.put
     * throws for a key whose Image already exists, and registerImage discards that exception.
     */
    public static void initializeRegistry(ImageRegistry reg, Bundle bundle)
    {
        // File names do not always follow the constant names, so check the mapping here rather
        // than deriving it; for example, IMG_SERVER_TARGET uses JobTarget.gif and IMG_MATCHED uses
        // Match.gif.
        registerImage(reg, IMG_OPTION_SMALL.toString(), "option-small.png", bundle);
        registerImage(reg, IMG_OPTION_LARGE.toString(), "option-large.png", bundle);
        registerImage(reg, IMG_HISTORY_SMALL.toString(), "history-small.png", bundle);
        registerImage(reg, IMG_HISTORY_LARGE.toString(), "history-large.png", bundle);
        registerImage(reg, IMG_HISTORY_FULL.toString(), "full-history.png", bundle);
        registerImage(reg, IMG_LINK.toString(), "link.gif", bundle);
        registerImage(reg, IMG_SYNC.toString(), "sync.gif", bundle);
        registerImage(reg, IMG_SYNC2.toString(), "sync2.gif", bundle);
        registerImage(reg, IMG_OPTION_EDIT.toString(), "option-edit.png", bundle);
        registerImage(reg, IMG_SERVER_SOURCE.toString(), "server.gif", bundle);
        registerImage(reg, IMG_SERVER_TARGET.toString(), "JobTarget.gif", bundle);
        registerImage(reg, IMG_EDIT.toString(), "edit.gif", bundle);
        registerImage(reg, IMG_DATASOURCES.toString(), "datasources.png", bundle);
        registerImage(reg, IMG_ICON_SUCCESS.toString(), "Success.png", bundle);
        registerImage(reg, IMG_ICON_ERROR.toString(), "Error.png", bundle);
        registerImage(reg, IMG_ICON_WARNING.toString(), "Warning.png", bundle);
        registerImage(reg, IMG_NOT_FOUND.toString(), "NotFound.gif", bundle);
        registerImage(reg, IMG_DID_NOT_MATCH.toString(), "DidNotMatch.gif", bundle);
        registerImage(reg, IMG_MATCHED.toString(), "Match.gif", bundle);
        registerImage(reg, IMG_PREV_NAV.toString(), "prev_nav.gif", bundle);
        registerImage(reg, IMG_NEXT_NAV.toString(), "next_nav.gif", bundle);
        registerImage(reg, IMG_FIRST_NAV.toString(), "first_nav.gif", bundle);
        registerImage(reg, IMG_FIRST_NAV_DISABLED.toString(), "first_nav_disabled.gif", bundle);
        registerImage(reg, IMG_LEFT_NAV.toString(), "left_nav.gif", bundle);
        registerImage(reg, IMG_LEFT_NAV_DISABLED.toString(), "left_nav_disabled.gif", bundle);
        registerImage(reg, IMG_RIGHT_NAV.toString(), "right_nav.gif", bundle);
        registerImage(reg, IMG_RIGHT_NAV_DISABLED.toString(), "right_nav_disabled.gif", bundle);
        registerImage(reg, IMG_LAST_NAV.toString(), "last_nav.gif", bundle);
        registerImage(reg, IMG_LAST_NAV_DISABLED.toString(), "last_nav_disabled.gif", bundle);
        registerImage(reg, IMG_WRAP.toString(), "wrap.png", bundle);
        // The NO_RESOLVE constants take the notselected and cleardisabled files, while the RESOLVE
        // constants take the selected and clearenabled ones.
        registerImage(reg, IMG_NO_RESOLVE_LEFT.toString(), "leftnotselected.gif", bundle);
        registerImage(reg, IMG_NO_RESOLVE_RIGHT.toString(), "rightnotselected.gif", bundle);
        registerImage(reg, IMG_NO_RESOLVE_CLEAR.toString(), "cleardisabled.gif", bundle);
        registerImage(reg, IMG_RESOLVE_LEFT.toString(), "leftselected.gif", bundle);
        registerImage(reg, IMG_RESOLVE_RIGHT.toString(), "rightselected.gif", bundle);
        registerImage(reg, IMG_RESOLVE_CLEAR.toString(), "clearenabled.gif", bundle);
        registerImage(reg, IMG_ADD_TARGET.toString(), "add-target.gif", bundle);
        registerImage(reg, IMG_REMOVE_TARGET.toString(), "remove-target.gif", bundle);
        registerImage(reg, IMG_REFRESH.toString(), "refresh.gif", bundle);

        // Run Job Images
        registerImage(reg, IMG_RUN_JOB_NORMAL.toString(), "run_normal.png", bundle);
        registerImage(reg, IMG_RUN_JOB_HOVER.toString(), "run_hover.png", bundle);
        registerImage(reg, IMG_RUN_JOB_PRESSED.toString(), "run_pressed.png", bundle);
        registerImage(reg, IMG_RUN_JOB_DISABLED.toString(), "run_disabled.png", bundle);

        // The stop, cli, schedule and clone groups follow the run group: four states per button,
        // normal, hover, pressed and disabled, with files named prefix_state.png, such as
        // stop_hover.png for IMG_STOP_JOB_HOVER.
        registerImage(reg, IMG_STOP_JOB_NORMAL.toString(), "stop_normal.png", bundle);
        registerImage(reg, IMG_STOP_JOB_HOVER.toString(), "stop_hover.png", bundle);
        registerImage(reg, IMG_STOP_JOB_PRESSED.toString(), "stop_pressed.png", bundle);
        registerImage(reg, IMG_STOP_JOB_DISABLED.toString(), "stop_disabled.png", bundle);

        registerImage(reg, IMG_CLI_JOB_NORMAL.toString(), "cli_normal.png", bundle);
        registerImage(reg, IMG_CLI_JOB_HOVER.toString(), "cli_hover.png", bundle);
        registerImage(reg, IMG_CLI_JOB_PRESSED.toString(), "cli_pressed.png", bundle);
        registerImage(reg, IMG_CLI_JOB_DISABLED.toString(), "cli_disabled.png", bundle);

        registerImage(reg, IMG_SCHEDULE_JOB_NORMAL.toString(), "schedule_normal.png", bundle);
        registerImage(reg, IMG_SCHEDULE_JOB_HOVER.toString(), "schedule_hover.png", bundle);
        registerImage(reg, IMG_SCHEDULE_JOB_PRESSED.toString(), "schedule_pressed.png", bundle);
        registerImage(reg, IMG_SCHEDULE_JOB_DISABLED.toString(), "schedule_disabled.png", bundle);

        registerImage(reg, IMG_CLONE_JOB_NORMAL.toString(), "clone_normal.png", bundle);
        registerImage(reg, IMG_CLONE_JOB_HOVER.toString(), "clone_hover.png", bundle);
        registerImage(reg, IMG_CLONE_JOB_PRESSED.toString(), "clone_pressed.png", bundle);
        registerImage(reg, IMG_CLONE_JOB_DISABLED.toString(), "clone_disabled.png", bundle);

        registerImage(reg, NEW_CM_PROJ.toString(), "newCMProject.gif", bundle);
    }

    /**
     * FileLocator.find returns null when the path is not in the bundle, and only a found URL gets
     * a descriptor, so nothing is registered for a missing file.
     */
    private static void registerImage(ImageRegistry reg, String key, String imageFile, Bundle bundle)
    {
        // Any exception thrown while locating or registering is discarded, and initializeRegistry
        // simply continues with the next image.
        try
        {
            IPath path = new Path(GLOBAL_DIR + imageFile);
            // The null map means no path variable substitution is applied before the lookup.
            URL url = FileLocator.find(bundle, path, null);
            if (url != null)
            {
                // The descriptor does not read the file yet; a damaged image only matters when the
                // registry first builds the Image.
                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                reg.put(key, desc);
            }
        }
        catch (Exception e)
        {
        } // We Do Not Care
    }

    /**
     * Goes through the plugin singleton's registry, so initializeRegistry must have filled that
     * same registry; a key that was never registered yields null.
     */
    public static Image getImage(ChangeEditorImageRegistry key)
    {
        return ChangeEditorPlugin.getDefault().getImageRegistry().get(key.toString());
    }
}
