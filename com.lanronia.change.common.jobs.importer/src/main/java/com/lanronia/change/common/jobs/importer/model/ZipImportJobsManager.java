/*
 * Turns groups of selected job tree nodes into importers and runs them against the workspace
 * archive's location. getImporters builds one importer per group, and doImport then merges those
 * importers and their dependency importers into one importer per resource extension. doImport runs
 * the merged importers in ascending extension value. After each run it copies that importer's
 * imported identifiers into the shared dependencies map, which the importers that run after it
 * receive. deleteUnzip removes the directory whose path is the workspace file's path without its
 * extension.
 */
package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.manager.ImporterFactory;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.ui.jobs.tree.GroupTreeNode;
import com.lanronia.change.common.ui.jobs.tree.JobTreeNode;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

public class ZipImportJobsManager {
	
	private IWorkspaceImportModel importModel;
	private String projectName;
	private Map<EnumResourceExtension, Map<String, String>> dependencies;
	
	/**
	 * Default constructor.
	 * 
	 * @param importModel
	 */
	public ZipImportJobsManager(IWorkspaceImportModel importModel, String projectName) {
		this.importModel = importModel;
		this.projectName = projectName;
		// Created once and never cleared, so imported identifiers build up across every doImport
		// call on this instance.
		this.dependencies = new HashMap<EnumResourceExtension, Map<String, String>>();
	}

	public Collection<Importer<ImportableIdentifier>> getImporters(Collection<GroupTreeNode> jobGroups, DuplicateResourceVerifier verifier) {
		Collection<Importer<ImportableIdentifier>> importers = new LinkedList<Importer<ImportableIdentifier>>();
		
		for (GroupTreeNode group : jobGroups) {
			EnumResourceExtension extension = group.getResourceExtension();
			Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(extension);
			// Every importer gets the workspace's absolute path as its location and the identifier
			// built from the group's nodes.
			importer.setLocation(importModel.getWorkspace().getAbsolutePath());
			importer.setProject(projectName);
			importer.setIdentifier(getIdentifier(group));
			importer.setVerifier(verifier);
			importers.add(importer);
		}
		
		return importers;
	}
	
	/**
	 * Merges the importers by resource extension and runs them in extension order.
	 * 
	 * @param importers
	 * @param monitor
	 */
	public void doImport(Collection<Importer<ImportableIdentifier>> importers, IProgressMonitor monitor) {
		Map<EnumResourceExtension, Importer<ImportableIdentifier>> map = new HashMap<EnumResourceExtension, Importer<ImportableIdentifier>>();
		mergeImporters(map, importers);
		
		// The total is the number of merged extensions plus 2, but the loop below reports only one
		// unit per extension.
		monitor.beginTask(com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_ImportJobTitle, map.size() + 2);
		
		// Runs in ascending extension value, so identifiers imported by lower-valued extensions
		// are already in dependencies when higher-valued ones run.
		for (EnumResourceExtension extension : sortExtensions(map.keySet())) {
			Importer<ImportableIdentifier> importer = map.get(extension);
			// Every importer gets the same map object, which holds what the importers run before
			// it have imported.
			importer.setImportedDependencies(dependencies);
			importer.doImport();
			computeImportedDependencies(importer);
			monitor.worked(1);
		}
	}
	
	/**
	 * Delete the unzip directory that was created to import the jobs.
	 */
	public void deleteUnzip() {
		IPath path = Path.fromOSString(importModel.getWorkspace().getAbsolutePath());
		// For example, a workspace of /tmp/jobs.zip gives the directory /tmp/jobs.
		File unzipFile = path.removeFileExtension().toFile();
		
		if(unzipFile.exists()) {
			CommonUtils.deleteFileDirectory(unzipFile, true);
		}		
	}
	
	private ImportableIdentifier getIdentifier(GroupTreeNode group) {
		// CSO groups use a set of file names. Every other extension maps each file name to the
		// display names of its children.
		if (group.getResourceExtension() == EnumResourceExtension.CSO) {
			 return getSetIdentifier(group);
		}
		
		return getMapIdentifier(group);
	}
	
	private HashSetImportableIdentifier getSetIdentifier(GroupTreeNode group) {
		HashSetImportableIdentifier identifier = new HashSetImportableIdentifier();
		for (JobTreeNode job : group.getChildren()) {
			// Nodes with scope NONE are left out of the identifier.
			if (job.getScope() == EnumTreeNodeScope.NONE) {
				continue;
			}
			identifier.add(job.getFileName());
		}
		
		return identifier;
	}
	
	private HashMapImportableIdentifier getMapIdentifier(GroupTreeNode group) {
		HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
		
		for (JobTreeNode job : group.getChildren()) {
			if (job.getScope() == EnumTreeNodeScope.NONE) {
				continue;
			}
			
			// A job whose children all have scope NONE still gets an entry, with an empty set.
			Set<String> results = new HashSet<String>();
			for (JobTreeNode result : job.getChildren()) {
				if (result.getScope() == EnumTreeNodeScope.NONE) {
					continue;
				}
				
				results.add(result.getDisplayName());
			}
			
			identifier.put(job.getFileName(), results);
		}
		
		return identifier;
	}
	
	/**
	 * Merges the importers (and their dependency importers) into one importer per resource extension.
	 * 
	 * @param map
	 * @param importers
	 */
	private void mergeImporters(Map<EnumResourceExtension, Importer<ImportableIdentifier>> map, Collection<Importer<ImportableIdentifier>> importers) {
		for (Importer<ImportableIdentifier> importer : importers) {
			if (!map.containsKey(importer.getResourceExtension())) {
				// The first importer seen for an extension is kept. Later importers for that
				// extension contribute only their identifiers, so their location, project and
				// verifier are not used.
				map.put(importer.getResourceExtension(), importer);
			} else {
				Importer<ImportableIdentifier> oldImporter = map.get(importer.getResourceExtension());
				oldImporter.getIdentifier().add(importer.getIdentifier());
			}
			
			// Dependency importers are merged as well, so a dependency's extension ends up in the
			// map even if no group had that extension.
			mergeImporters(map, importer.getDependencyImporters());
		}
	}
	
	/**
	 * Sorts the extensions by their value in ascending order.
	 * 
	 * @param extensions
	 * @return
	 */
	private List<EnumResourceExtension> sortExtensions(Collection<EnumResourceExtension> extensions) {
		List<EnumResourceExtension> list = new ArrayList<EnumResourceExtension>(extensions);
		
		Collections.sort(list, new Comparator<EnumResourceExtension>() {

			@Override
			public int compare(EnumResourceExtension o1, EnumResourceExtension o2) {
				// Compares by getValue as an Integer; equal values keep their previous relative
				// order because the sort is stable.
				return Integer.valueOf(o1.getValue()).compareTo(o2.getValue());
			}
		});
		
		return list;
	}
	
	/**
	 * Adds the identifiers imported by the importer to the dependencies of its resource extension.
	 * 
	 * @param importer
	 */
	private void computeImportedDependencies(Importer<ImportableIdentifier> importer) {
		if (dependencies.containsKey(importer.getResourceExtension())) {
			// putAll overwrites the value of any key that was imported earlier for the same
			// extension.
			dependencies.get(importer.getResourceExtension()).putAll(importer.getImportedIdentifier());
		} else {
			// The importer's own returned map is stored, so later putAll calls for this extension
			// write into that map.
			dependencies.put(importer.getResourceExtension(), importer.getImportedIdentifier());
		}
	}
}
