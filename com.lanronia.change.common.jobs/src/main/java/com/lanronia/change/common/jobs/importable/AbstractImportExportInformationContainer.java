/*
 * Keeps the project name, the identifier and two derived locations for one import or export, and
 * leaves the resource type to subclasses through getResourceExtension. setLocation must run before
 * createIdentifier is asked for a DSD identifier, because the data source definition path is built
 * from the stored zip location. Folders are looked up through a new ProjectsManager for the stored
 * project on each call.
 */
package com.lanronia.change.common.jobs.importable;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.projects.ProjectsManager;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Base container holding the project, identifier and locations used when
 * importing or exporting project resources.
 */
public abstract class AbstractImportExportInformationContainer<T extends ImportableIdentifier> implements
		ImportExportInformationContainer<T> {

	protected String project;
	protected T identifier;
	/**
	 * Path of the chosen file with its extension removed; only setLocation sets it and
	 * getDsdLocation reads it.
	 */
	protected String zipLocation;
	protected String location;
	
	public void setProject(String project) {
		this.project = project;
	}
	
	public void setIdentifier(T identifier) {
		this.identifier = identifier;
	}
	
	public T getIdentifier() {
		return identifier;
	}
	
	/**
	 * Derives both locations from one path. For /tmp/export.zip the zip location becomes
	 * /tmp/export, and the location becomes /tmp/export/ followed by the resource type's
	 * directory, in the platform's separator form.
	 */
	public void setLocation(String location) {
		IPath loc = Path.fromOSString(location);
		loc = loc.removeFileExtension();
		zipLocation = loc.toOSString();
		loc = loc.addTrailingSeparator();
		loc = loc.append(getResourceExtension().getDirectory());
		this.location = loc.toOSString();
	}
	
	/**
	 * Returns the dependency types of this container; none by default.
	 */
	protected Collection<Class<?>> getDependencyTypes() {
		return new LinkedList<Class<?>>();
	}
	
	protected IContainer getJobFolder() {
		return getFolder(getResourceExtension().getExtension());
	}
	
	protected IContainer getFolder(String extension) {
		IContainer folder = null;
		ProjectsManager manager = new ProjectsManager(project);
		folder = manager.getFolder(extension);
		return folder;
	}
	
	/**
	 * Upper-cases the URI's file extension to find the matching constant, so a resource ending in
	 * .dsd maps to DSD; Enum.valueOf throws IllegalArgumentException when no constant has that
	 * name.
	 */
	protected EnumResourceExtension getResourceExtension(Resource resource) {
		String extension = resource.getURI().fileExtension();
		extension = extension.toUpperCase();
		return EnumResourceExtension.valueOf(extension);
	}
	
	/**
	 * Only DSD resources get the data source identifier, which resolves stored identifiers to
	 * aliases; every other type gets a plain string set.
	 */
	protected HashSetImportableIdentifier createIdentifier(EnumResourceExtension resourceType) {
		if (resourceType == EnumResourceExtension.DSD) {
			return new DataSourceImportableIdentifier(getDsdLocation());
		}
		return new HashSetImportableIdentifier();
	}
	
	private String getDsdLocation() {
		StringBuffer loc = new StringBuffer(zipLocation);
		loc.append(File.separator);
		loc.append(EnumResourceExtension.DSD.getName());
		return loc.toString();
	}
}
