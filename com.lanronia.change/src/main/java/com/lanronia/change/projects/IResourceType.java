/*
 * Identifies a kind of resource by a string id.
 */
package com.lanronia.change.projects;

public interface IResourceType {

	public String getId();
}
