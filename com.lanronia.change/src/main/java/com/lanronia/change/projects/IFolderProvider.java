/*
 * Supplies a folder path and tells which resource types or file extensions it serves.
 */
package com.lanronia.change.projects;

public interface IFolderProvider {

	public boolean isForResourceType(IResourceType resourceType);
	public boolean isForFileExtension(String fileExtension);
	public String getPath();
}
