/*
 * Supplies the export job tree with the contents of the current project. For a resource extension,
 * it lists the project's files with that extension, loads each one as an EMF resource, and keeps
 * the top-level objects that are change jobs or standard configs. A file that fails to parse is
 * logged and skipped, so the other files still appear in the tree.
 */
package com.lanronia.change.common.jobs.exporter.wizard;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.ui.jobs.tree.AbstractJobsPopulator;
import com.lanronia.change.projects.ProjectsManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class ExportJobsPopulator extends AbstractJobsPopulator {

	private static final Logger LOG = Logger.getLogger(ExportJobsPopulator.class);
		
	public ExportJobsPopulator(String projectName) {
		super(projectName);
	}

	/**
	 * @see com.lanronia.change.common.ui.jobs.tree.AbstractJobsPopulator#getGroupsContainer()
	 */
	@Override
	public String getGroupsContainer() {
		// Groups are kept under the project name itself.
		return projectName;
	}

	@Override
	public List<Object> getChangeJobs(EnumResourceExtension extension) {
		List<Object> jobs = new ArrayList<>();
		ProjectsManager manager = new ProjectsManager(projectName);		
		// A fresh ProjectsManager is built per call, so the file list reflects the project's
		// current state each time the tree asks for jobs.
		for (IFile file : manager.getFiles(manager.getCurrentIProject(), extension.getExtension())) {
			try {
				Resource resource = ChangeEMFUtil.getResource(file.getLocation().toOSString(), true);
				for (EObject object : resource.getContents()) {
					// Only direct resource contents are checked. Objects nested inside them are
					// never added.
					if (object instanceof ChangeJob ||
						object instanceof IStandardConfig) {
						jobs.add(object);
					}						
				}
			} catch (MalformedXMLException exception) {
				LOG.error(exception.getLocalizedMessage(), exception);
			}
		}
		return jobs;
	}

}
