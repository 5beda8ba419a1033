/*
 * Keeps a tree of job explorer nodes in step with the job index. Each instance registers as an
 * index listener when built and stays registered until dispose. Each index event is handled on a
 * background system Job. That Job turns the event into adding, replacing or removing job nodes
 * under the top-level nodes that subclasses supply through getDatasources, addJobs and removeJobs.
 * Children are populated lazily on the first getChildren call through a population factory, and
 * each add notifies the model listeners while holding the listener list's lock. If a removed job
 * file cannot be resolved to a job, nodes matched by file path are removed and any editors showing
 * that file are closed.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.common.editor.ChangeFileEditorInput;
import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.jobs.explorer.model.event.ChangeJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.event.IChangeJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.population.ChangeJobsNodePopulationFactory;
import com.lanronia.change.jobs.explorer.model.population.IChangeJobsNodePopulation;
import com.lanronia.change.jobs.explorer.model.population.IChangeJobsNodePopulationFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractChangeJobsExplorerModel implements IndexChangeListener,
		IChangeJobsExplorerModel {

	/**
	 * Reads and writes of this list are guarded by the list's own monitor in add, remove and
	 * fireModelChangedEvent.
	 */
	protected List<IChangeJobsModelListener> listeners = new ArrayList<IChangeJobsModelListener>();
	/**
	 * One shared instance is returned wherever there are no children, so every caller receives the
	 * same list object.
	 */
	protected static final Collection<IChangeJobsExplorerNode> EMPTY_COLLECTION = new ArrayList<IChangeJobsExplorerNode>();
	private static final Logger LOG = Logger.getLogger(AbstractChangeJobsExplorerModel.class);

	public AbstractChangeJobsExplorerModel() {
		// Registering here means events can arrive as soon as construction finishes, even before a
		// subclass has built its tree.
		IndexManager.INSTANCE.addIndexChangeListener(this);
	}

	public void dispose() {
		IndexManager.INSTANCE.removeIndexChangeListener(this);
	}

	public void addModelListener(IChangeJobsModelListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public void removeModelListener(IChangeJobsModelListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public Object getParent(Object element) {

		if (element instanceof IChangeJobsExplorerNode) {
			return ((IChangeJobsExplorerNode) element).getParent();
		}

		return null;
	}

	public boolean hasChildren(Object element) {

		if (element instanceof IChangeJobsExplorerNode) {
			IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) element;
			return node.hasChildren();
		}

		return false;
	}

	public Collection<IChangeJobsExplorerNode> getChildren(Object parentElement) {
		Collection<IChangeJobsExplorerNode> children = EMPTY_COLLECTION;
		if (parentElement instanceof IChangeJobsExplorerNode) {
			// An unloaded node is populated on the first request, and listeners are notified;
			// after that, the cached children are returned without a lookup.
			if (!isLoaded(parentElement)) {
				children = populateChildren(parentElement, true);
			} else {
				IChangeJobsExplorerNode parent = (IChangeJobsExplorerNode) parentElement;
				children = parent.getChildren();

			}
		}

		return children;
	}

	protected Collection<IChangeJobsExplorerNode> populateChildren(Object parent,
			boolean sendEvents) {
		Collection<IChangeJobsExplorerNode> childObjs = EMPTY_COLLECTION;

		IChangeJobsNodePopulation population = getPopulationFactory().getPopulation(parent);

		// With no population, setChildren is never called, so the node stays unloaded and the next
		// getChildren tries again.
		if (population != null) {
			childObjs = getPopulationFactory().getPopulation(parent).populateNodeChildren();

			add(childObjs, parent, sendEvents);
		}

		return childObjs;
	}

	protected IChangeJobsNodePopulationFactory getPopulationFactory() {
		return ChangeJobsNodePopulationFactory.getInstance();
	}

	public void add(Collection<IChangeJobsExplorerNode> children, Object parent) {
		add(children, parent, true);
	}

	/**
	 * Replaces the parent's children, marks the parent loaded and points each child back at it; a
	 * parent that is not a node still gets an ADD event, mapping that parent to the children.
	 */
	protected void add(Collection<IChangeJobsExplorerNode> children, Object parent, boolean sendEvents)
			throws IllegalArgumentException {

		if (parent instanceof IChangeJobsExplorerNode) {
			((IChangeJobsExplorerNode) parent).setChildren(children);
			for (IChangeJobsExplorerNode obj : children) {
				obj.setParent(parent);
			}
		}

		if (sendEvents) {
			Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
			parentMap.put(parent, children);

			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(
					IChangeJobsExplorerModelChangeEvent.EventType.ADD, children, parentMap));
		}
	}

	protected void fireModelChangedEvent(IChangeJobsExplorerModelChangeEvent event) {

		synchronized (listeners) {
			for (IChangeJobsModelListener listener : listeners) {
				listener.modelChanged(event);
			}
		}
	}

	/**
	 * Anything that is not a node counts as loaded, so it is never populated.
	 */
	public boolean isLoaded(Object element) {
		boolean isLoaded = true;
		if (element instanceof IChangeJobsExplorerNode) {
			isLoaded = ((IChangeJobsExplorerNode) element).isLoaded();
		}
		return isLoaded;
	}

	protected abstract void removeJobs(Collection<IChangeJobsExplorerNode> nodes);

	/**
	 * @param event
	 *            the Index change event
	 * @see IndexChangeListener#indexChanged(IndexChangeEvent)
	 */
	@Override
	public void indexChanged(IndexChangeEvent event) {

		final IndexChangeEvent finalEvent = event;
		// Running the handling on a system Job keeps index events off the caller's thread and out
		// of the progress UI; the model is changed asynchronously, after indexChanged returns.
		Job job = new Job("") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				if (finalEvent != null) {
					IChangeJob job = ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJob(finalEvent.getDocument());
					// A resolved job goes through jobChanged; an unresolved document is handled
					// only for a REMOVE of a file, and all other unresolved events are ignored.
					if (job != null) {
						jobChanged(finalEvent.getType(), job);
						
					} else if (finalEvent.getType() == IndexChangeEvent.IndexChangeType.REMOVE
							&& finalEvent.getResource() != null && finalEvent.getResource() instanceof IFile) {
						IFile file = (IFile) finalEvent.getResource();
						removeJobs(getNodesByJobFile(file));
						closeEditor(file);
					}
				}
				// OK is returned whether or not anything matched.
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}

	/**
	 * When a Job file is removed from the project, close any editor that is
	 * currently showing the job
	 */
	private void closeEditor(IFile file) {

		// Jobs loaded from a file are compared by the file's full location. Others are compared by
		// the last path segment only, so files with the same name in different folders or projects
		// match the same editors.
		String fileUri = file.getFullPath().lastSegment();

		// Every editor in every window and page is checked, because the same file can be open in
		// more than one place.
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (final IWorkbenchPage page : window.getPages()) {
				for (IEditorReference editorRef : page.getEditorReferences()) {
					try {
						if (editorRef.getEditorInput() instanceof ChangeFileEditorInput) {
							
							String uri = fileUri;
							String fileString = null;
							
							// A null or empty file name ends the whole method at the first job
							// editor, not just this iteration.
							if (uri != null && uri.length() != 0) {
								ChangeFileEditorInput input = (ChangeFileEditorInput) editorRef
										.getEditorInput();
								ChangeJob job = input.getJob();
								Resource resource = job.eResource();
								// Without a resource, compare the job name with
								// the file name stripped of its extension
								if (resource == null) {
									// For example, a file named a.b.cfg becomes a.b, which is then
									// compared with the job name.
									fileString = job.getName();
									if (uri.contains(".")) {   //$NON-NLS-1$
										uri = uri.substring(0, uri.lastIndexOf(".")); //$NON-NLS-1$
									}
								} else if (resource.getURI().isFile() && file.getLocation() != null) {
									// For a file-based resource, OS paths are compared, so only
									// the exact location matches.
									fileString = resource.getURI().toFileString();
									uri = file.getLocation().toOSString();
								} else {
									fileString = resource.getURI().lastSegment();
								}								
								if (uri.equals(fileString)) {
									final IEditorReference[] editorRefs = { editorRef };
									// Closing must run on the UI thread because this code runs on
									// the background Job; passing false closes without saving, so
									// unsaved edits are discarded.
									Display.getDefault().syncExec(new Runnable() {
										public void run() {
											page.closeEditors(editorRefs, false);
										}
									});
								}
							}
							else return;
						}
					} catch (PartInitException e) {
						LOG.error(e.getLocalizedMessage(), e);
					}
				}
			}
		}

	}

	protected int getJobId(IChangeJob changeJob) {
		// The hash of the job file path serves as the id, so the same path always maps to the same
		// id across descriptor objects; this lets a re-indexed job find its existing nodes.
		return changeJob.getJobFilePath().hashCode();
	}

	/** 
     * add, update or remove a job in the model
     * @param type type of the index change
     * @param changeJob job itself
     */
	private synchronized void jobChanged(
			IndexChangeEvent.IndexChangeType type, IChangeJob changeJob) {

		int jobid = getJobId(changeJob);

		if (type == IndexChangeEvent.IndexChangeType.REMOVE) {
			Collection<IChangeJobsExplorerNode> nodes = getNodesByJobId(jobid);
			// Every node with the same id is removed, including duplicates under different
			// top-level nodes.
			removeJobs(nodes);
		} else {
			Collection<IChangeJobsExplorerNode> nodeCollection = new ArrayList<IChangeJobsExplorerNode>();
			IChangeJobsExplorerNode jobNode = new ChangeJobsExplorerNode();
			jobNode.setName(changeJob.getName());
			jobNode.setModelObj(changeJob);
			nodeCollection.add(jobNode);

			// ADD appends the new node without checking for an existing one with the same id.
			if (type == IndexChangeEvent.IndexChangeType.ADD) {
				Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();
				nodeList.add(jobNode);
				addJobs(nodeList);
			} else if (type == IndexChangeEvent.IndexChangeType.MODIFY) {
				Collection<IChangeJobsExplorerNode> nodesChangedTargets = getNodesByJobId(jobid);
				// MODIFY replaces nodes only when one is already present, so a modified job that
				// is not in the tree is dropped; any other event type builds a node and discards
				// it.
				if (!nodesChangedTargets.isEmpty()) {
					removeJobs(nodesChangedTargets);
					Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();
					nodeList.add(jobNode);
					addJobs(nodeList);
				}
			}
		}
	}

	protected abstract void addJobs(Collection<IChangeJobsExplorerNode> nodes);

	/**
	 * Only two levels are searched: the top-level nodes and their direct children. A node whose
	 * descriptor has no job object is skipped.
	 */
	private Collection<IChangeJobsExplorerNode> getNodesByJobId(Integer jobId) {

		Collection<IChangeJobsExplorerNode> systems = getDatasources();
		Iterator systemIterator = systems.iterator();
		IChangeJobsExplorerNode groupNodes = null;
		Collection jobNodes = new ArrayList();
		Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();

		if (jobId == null) {
			return nodeList;
		}

		while (systemIterator.hasNext()) {
			groupNodes = (IChangeJobsExplorerNode) systemIterator.next();
			if (groupNodes.getChildren() != null) {

				jobNodes = groupNodes.getChildren();
				Iterator jobNodesIterator = jobNodes.iterator();

				while (jobNodesIterator.hasNext()) {
					IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) jobNodesIterator
							.next();
					IChangeJob changeJob = (IChangeJob) node.getModelObject();
					ChangeJob jobModel = ((IChangeJob) node.getModelObject()).getJobObject();
					if (jobModel != null && jobId.equals(getJobId(changeJob))) {
						nodeList.add(node);
					}
				}
			}
		} 
		return nodeList;
	}

	/**
	 * A node matches when its job file path ends with the removed file's workspace path and its
	 * job's project equals the file's project name. For example, /ws/proj/jobs/a.job ends with
	 * /proj/jobs/a.job. Both paths go through File, so the separators agree on the platform.
	 */
	private Collection<IChangeJobsExplorerNode> getNodesByJobFile(IFile jobfile) {

		Collection<IChangeJobsExplorerNode> systems = getDatasources();
		Iterator systemIterator = systems.iterator();
		IChangeJobsExplorerNode groupNodes = null;
		Collection jobNodes = new ArrayList();
		Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();

		if (jobfile == null) {
			return nodeList;
		}
		IPath jobFilePath = jobfile.getFullPath();

		if (null == jobFilePath || jobFilePath.isEmpty()) {
			return nodeList;
		}

		while (systemIterator.hasNext()) {
			groupNodes = (IChangeJobsExplorerNode) systemIterator.next();
			if (groupNodes.getChildren() != null) {

				jobNodes = groupNodes.getChildren();
				Iterator jobNodesIterator = jobNodes.iterator();

				while (jobNodesIterator.hasNext()) {
					IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) jobNodesIterator
							.next();
					IChangeJob changeJob = (IChangeJob) node.getModelObject();
					if (changeJob != null) {
						IPath tempPath = new Path(changeJob.getJobFilePath());
						if (tempPath.toFile().getPath()
								.endsWith(jobFilePath.toFile().getPath())) {
							if (jobfile.getProject().getName()
									.equals(changeJob.getProject())) {
								nodeList.add(node);
							}
						}
					}
				}
			}
		}
		return nodeList;
	}

	/**
	 * Top-level nodes whose direct children are the job nodes that getNodesByJobId and
	 * getNodesByJobFile search.
	 */
	protected abstract Collection<IChangeJobsExplorerNode> getDatasources();
}
