package com.lanronia.change.util;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

/**
 * Utility methods that can only be run inside the Command Line API.
 */
public final class CommandLineUtils {

	private CommandLineUtils() {
	}

	/**
	 * Maps a path inside the current workspace to the same relative path under the workspace's parent directory.
	 * 
	 * @param workspaceLocation a path inside the current workspace
	 * @return the relative part of the path appended to the workspace's parent directory
	 * @throws IllegalArgumentException if the path is not inside the current workspace
	 */

	@SuppressWarnings("nls")
	public static IPath getPathFromParentWorkspace(final IPath workspaceLocation) {

		IPath realWorksSpaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation();

		// Every segment of the workspace root must lead the given path; otherwise the path lies
		// outside the workspace.
		if (workspaceLocation.matchingFirstSegments(realWorksSpaceLocation) != realWorksSpaceLocation.segmentCount()) {
			throw new IllegalArgumentException(Messages.CommandLineUtils_0);
		}

		IPath childPath = workspaceLocation.removeFirstSegments(realWorksSpaceLocation.segmentCount());
		// Example: with root /a/ws and input /a/ws/p/f, the child p/f goes under /a, giving
		// /a/p/f.
		IPath newPath = realWorksSpaceLocation.removeLastSegments(1);
		newPath = newPath.append(childPath);

		return newPath;
	}
}
