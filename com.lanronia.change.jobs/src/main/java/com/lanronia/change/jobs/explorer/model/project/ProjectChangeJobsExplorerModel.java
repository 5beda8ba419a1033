/*
 * Tree model for the change jobs explorer inside projects, where a project's jobs folder is the
 * root and groupNodes caches group nodes per project. getChildren populates a jobs folder the
 * first time and afterwards returns a copy of the cached groups. add stores new groups and fires
 * an ADD event. addJobs and removeJobs find a job's project from its file path and its group by
 * job identifier, change that group's children, then fire ADD or DELETE events. Elements other
 * than a jobs folder go to the superclass.
 */
package com.lanronia.change.jobs.explorer.model.project;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.jobs.explorer.model.AbstractChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.event.ChangeJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.event.IChangeJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.provider.CMProjectNodes;
import com.lanronia.change.projects.ProjectsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Implementation of the change jobs explorer model, where models will be
 * retrieved from a project's job container(s).
 * 
 */
public class ProjectChangeJobsExplorerModel extends
		AbstractChangeJobsExplorerModel {

	/**
	 * A project with no entry or an empty list counts as not loaded, so its jobs folder is
	 * populated again on the next getChildren.
	 */
	private Map<IProject, List<IChangeJobsExplorerNode>> groupNodes;

	public ProjectChangeJobsExplorerModel() {
		groupNodes = new HashMap<IProject, List<IChangeJobsExplorerNode>>();
	}

	/**
	 * @param root
	 * @return true if given root is the CM Jobs Container in a project
	 */
	public static boolean isJobsRoot(Object root) {
		return isFolder(root, CMProjectNodes.JOBS.getName());
	}

	/**
	 * @param root
	 * @return true if given root is the Standards Container in a project
	 */
	public static boolean isStandardsRoot(Object root) {
		return isFolder(root, CMProjectNodes.STANDARDS.getName());
	}

	/**
	 * @param root
	 * @return true if given root is the Masker Container in a project
	 */
	public static boolean isMaskerRoot(Object root) {
		return isFolder(root, CMProjectNodes.DATA_MASKING.getName());
	}
	
	/**
	 * @param root
	 * @return true if given root is the BATs Container in a project
	 */
	public static boolean isBatsRoot(Object root) {
		return isFolder(root, CMProjectNodes.BATS.getName());
	}

	/**
	 * @param root
	 * @return true if given root is the Custom Options Container in a project
	 */
	public static boolean isCustomOptionsRoot(Object root) {
		return isFolder(root, CMProjectNodes.CUSTOM_OPTIONS.getName());
	}

	/**
	 * True only for a container with the given name that sits directly under its project, in a
	 * project that ProjectsManager.isValidCMProject accepts; a folder with the right name inside a
	 * subfolder gives false.
	 */
	private static boolean isFolder(Object root, String name) {
		if (root instanceof IContainer) {
			IContainer folder = (IContainer) root;
			IProject project = folder.getProject();
			boolean validProject = ProjectsManager.isValidCMProject(project);
			if (!validProject) {
				return false;
			}
			if (folder.getName().equals(name)
					&& folder.getParent().equals(project)) {
				return true;
			}
		}
		return false;
	}

	public Collection<IChangeJobsExplorerNode> getChildren(
			Object parentElement) {
		Collection<IChangeJobsExplorerNode> children = EMPTY_COLLECTION;
		if (isJobsRoot(parentElement)) {
			IContainer container = (IContainer) parentElement;
			if (!isLoaded(parentElement)) {
				children = populateChildren(parentElement, true);
			} else {
				// Once loaded, a new list is returned, so callers changing it do not alter the
				// cached list in groupNodes.
				children = new ArrayList<IChangeJobsExplorerNode>();
				children.addAll(groupNodes.get(container.getProject()));
			}
		} else {
			children = super.getChildren(parentElement);
		}
		return children;
	}

	private IChangeJobsExplorerNode getGroupNode(IProject project,
			String jobIdentifier) {
		List<IChangeJobsExplorerNode> allGroupNodes = groupNodes.get(project);
		if (allGroupNodes == null) {
			return null;
		}
		for (IChangeJobsExplorerNode node : allGroupNodes) {
			// The cast relies on add, which casts each child to ChangeJobsGroupExplorerNode before
			// caching it.
			ChangeJobsGroupExplorerNode groupNode = (ChangeJobsGroupExplorerNode) node;
			if (groupNode.getJobIdentifier().equals(jobIdentifier)) {
				return groupNode;
			}
		}
		return null;
	}

	/**
	 * Flattens the groups of all projects into one new list; the order across projects follows the
	 * HashMap and is unspecified.
	 */
	private List<IChangeJobsExplorerNode> getAllGroupNodes() {
		List<IChangeJobsExplorerNode> all = new ArrayList<IChangeJobsExplorerNode>();
		for (List<IChangeJobsExplorerNode> list : groupNodes.values()) {
			all.addAll(list);
		}
		return all;
	}

	public boolean hasChildren(Object element) {
		// A jobs folder reports children even before any population has happened.
		if (isJobsRoot(element)) {
			return true;
		}
		return super.hasChildren(element);
	}

	public boolean isLoaded(Object element) {
		if (isJobsRoot(element)) {
			IContainer container = (IContainer) element;
			List<IChangeJobsExplorerNode> list = groupNodes.get(container
					.getProject());
			return !(list == null || list.isEmpty());
		}
		return super.isLoaded(element);
	}

	protected void add(Collection<IChangeJobsExplorerNode> children,
			Object parent, boolean sendEvents) throws IllegalArgumentException {
		if (isJobsRoot(parent)) {
			IContainer container = (IContainer) parent;
			IProject project = container.getProject();
			// The list is created on first use and later calls append to it, so adding the same
			// group twice stores it twice.
			if (groupNodes.get(project) == null) {
				groupNodes.put(project, new ArrayList<IChangeJobsExplorerNode>());
			}
			for (IChangeJobsExplorerNode child : children) {
				ChangeJobsGroupExplorerNode group = (ChangeJobsGroupExplorerNode) child;
				groupNodes.get(project).add(group);
				// Each group's parent is set to this jobs container.
				group.setParent(parent);
			}
			if (sendEvents) {
				Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
				parentMap.put(parent, children);
				fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(
						IChangeJobsExplorerModelChangeEvent.EventType.ADD, children, parentMap));
			}
		} else {
			super.add(children, parent, sendEvents);
		}
	}

	protected void addJobs(Collection<IChangeJobsExplorerNode> nodes) {
		Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
		for (IChangeJobsExplorerNode node : nodes) {
			IChangeJob job = (IChangeJob) node.getModelObject();
			// A job outside every project gives a null project, and groupNodes.get(null) then
			// gives no group, so addJobToGroup skips that job.
			IProject project = getProject(job.getJobFilePath());
			IChangeJobsExplorerNode groupNode = getGroupNode(project,
					job.getJobIdentifier());
			addJobToGroup(groupNode, node, parentMap);
		}
		// The event fires only when at least one job was attached, but its node list is still the
		// full input, including any skipped jobs.
		if (!parentMap.keySet().isEmpty()) {
			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(
					IChangeJobsExplorerModelChangeEvent.EventType.ADD, nodes, parentMap));
		}
	}

	private void addJobToGroup(IChangeJobsExplorerNode groupNode,
			IChangeJobsExplorerNode node, Map<Object, Collection> parentMap) {
		// Nothing is attached to a missing group or to a group whose children are still null.
		if (groupNode == null) {
			return;
		}
		Collection<IChangeJobsExplorerNode> rootChildren = groupNode.getChildren();
		if(rootChildren == null) {
			return;
		}
		rootChildren.add(node);
		node.setParent(groupNode);
		// parentMap gathers the attached nodes per group for the single event fired by addJobs.
		Collection childObjs = parentMap.get(groupNode);
		if (childObjs == null) {
			childObjs = new ArrayList();
			parentMap.put(groupNode, childObjs);
		}
		childObjs.add(node);
	}

	/**
	 * In this model the datasource level is made of all cached group nodes across every project.
	 */
	protected Collection<IChangeJobsExplorerNode> getDatasources() {
		return getAllGroupNodes();
	}

	private IProject getProject(String pathString) {
		// Returns the first CM project whose location is a prefix of the job file path. IPath
		// compares whole segments, so a project at /ws/p matches /ws/p/jobs/a.job but not
		// /ws/pq/x. A path outside every project gives null.
		IPath path = Path.fromOSString(pathString);
		ProjectsManager manager = new ProjectsManager("Change Management");
		Collection<IProject> projects = manager.getCMProjects();
		for (IProject project : projects) {
			IPath projectPath = project.getLocation();
			if (projectPath.isPrefixOf(path)) {
				return project;
			}
		}
		return null;
	}

	protected void removeJobs(
			Collection<IChangeJobsExplorerNode> nodes) {
		Collection<IChangeJobsExplorerNode> nodesDeleted = new ArrayList<IChangeJobsExplorerNode>();
		Map<Object, Collection> affectedObjects = new HashMap<Object, Collection>();
		for (IChangeJobsExplorerNode node : nodes) {
			// Children are matched by the id from getJobId, not by node identity, so every child
			// carrying the same id is removed.
			int jobId = getJobId((IChangeJob) node.getModelObject());
			IChangeJob job = (IChangeJob) node.getModelObject();
			IProject project = getProject(job.getJobFilePath());
			IChangeJobsExplorerNode groupNode = getGroupNode(project,
					job.getJobIdentifier());
			// Only loaded groups are changed; a job whose group is missing or not yet loaded is
			// left out of the DELETE event.
			if (groupNode != null && groupNode.isLoaded()) {
				Iterator<IChangeJobsExplorerNode> iter = groupNode.getChildren()
						.iterator();
				// Matches are collected first and removed afterwards so the children collection is
				// not changed during iteration.
				List<IChangeJobsExplorerNode> removeList = new ArrayList<IChangeJobsExplorerNode>();
				while (iter.hasNext()) {
					IChangeJobsExplorerNode childNode = iter.next();
					int childJobId = getJobId((IChangeJob) childNode
							.getModelObject());
					if (jobId == childJobId) {
						removeList.add(childNode);
					}
				}
				for (IChangeJobsExplorerNode removeNode : removeList) {
					groupNode.getChildren().remove(removeNode);
				}
				// The event lists the incoming node rather than the removed child nodes, and it is
				// recorded even when no child matched.
				nodesDeleted.add(node);

				Collection<IChangeJobsExplorerNode> affectedList = affectedObjects
						.get(groupNode);
				if (affectedList == null) {
					affectedList = new ArrayList<IChangeJobsExplorerNode>();
					affectedObjects.put(groupNode, affectedList);
				}
				affectedList.add(node);
			}
		}
		if (!nodesDeleted.isEmpty()) {
			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(
					IChangeJobsExplorerModelChangeEvent.EventType.DELETE, nodesDeleted, affectedObjects));
		}
	}

}
