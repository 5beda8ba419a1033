/*
 * Feeds a JFace tree viewer from an explorer model and keeps the viewer in step with that model.
 * Queries for children, parent and hasChildren go straight to the model. The provider registers
 * itself as the model's listener when it is built, and each change event is replayed on the
 * display thread by adding, removing or refreshing tree items. The viewer is stored only in
 * inputChanged, so an event handled before that finds no viewer. dispose detaches the listener and
 * disposes the model.
 */
package com.lanronia.change.config.archive.explorer.provider;

import com.lanronia.change.config.archive.explorer.model.ConfigArchiveExplorerModel;
import com.lanronia.change.config.archive.explorer.model.ConfigArchiveNodeType;
import com.lanronia.change.config.archive.explorer.model.IConfigArchiveExplorerModel;
import com.lanronia.change.config.archive.explorer.model.IConfigArchiveModelListener;
import com.lanronia.change.config.archive.explorer.model.event.IConfigArchiveExplorerModelChangeEvent;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveJobExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * Content Provider for the Configuration Archive Explorer Tree which uses an
 * {@link IConfigArchiveExplorerModel} to retrieve relevant content.
 * 
 */

public class ConfigArchiveContentProvider implements ITreeContentProvider, IConfigArchiveModelListener {

	/** Tree viewer showing the content */
	private AbstractTreeViewer viewer;

	/** Config archive explorer model that drives all data population */
	private IConfigArchiveExplorerModel model;
	
	/** Job family ID for node population */
	public static final String POPULATE_JOB_FAMILY = "config archive node population"; //$NON-NLS-1$

	/**
	 * Creates a content provider that uses the default model
	 */
	public ConfigArchiveContentProvider() {
		// The no-argument form builds its own model, which dispose later disposes.
		this(new ConfigArchiveExplorerModel());
	}

	/**
	 * Creates a content provider that uses the given explorer model
	 * 
	 * @param model that will be used by this provider
	 */
	public ConfigArchiveContentProvider(IConfigArchiveExplorerModel model) {
		this.model = model;
		// Registering here means model events can reach modelChanged before inputChanged has
		// stored the viewer.
		this.model.addModelListener(this);
	}

	public Object[] getChildren(Object parentElement) {
		// Each call copies the model's collection into a new array.
		return  model.getChildren(parentElement).toArray();
	}

	public Object getParent(Object element) {
		return model.getParent(element);
	}

	public boolean hasChildren(Object element) {
		return model.hasChildren(element);
	}

	public Object[] getElements(Object inputElement) {
		
		return null;
	}

	public void dispose() {
		this.model.removeModelListener(this);
		this.model.dispose();
		// With the model cleared, any later query on this provider fails with a
		// NullPointerException.
		this.model = null;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	    // The viewer must be an AbstractTreeViewer; any other viewer throws ClassCastException
	    // here.
	    this.viewer = (AbstractTreeViewer)viewer;
	}

	@Override
	public void modelChanged(IConfigArchiveExplorerModelChangeEvent event) {
		// syncExec blocks the calling thread until the display thread has applied the event to the
		// viewer.
		Display.getDefault().syncExec(new UpdateViewerJob(event));
		
	}
	
	/**
	 * Applies one change event to the viewer, and runs on the display thread.
	 */
	private class UpdateViewerJob implements Runnable {
		/** The event */
		private IConfigArchiveExplorerModelChangeEvent event = null;

		public UpdateViewerJob (IConfigArchiveExplorerModelChangeEvent event) {
			assert (event != null);
			this.event = event;
		}
		
		@Override
		public void run() {
			switch (event.getType()) {
			case ADD:
				// The affected objects map each parent to a collection of new children. For
				// example, a job mapped to two versions adds both under that job in one call.
				Set addSet = event.getAffectedObjects().entrySet();
				for (Object e : addSet) {
					Object[] objs = ((Collection) ((Map.Entry) e)
							.getValue()).toArray();
					viewer.add(((Map.Entry) e).getKey(), objs);
				}
				// After the additions the whole tree is refreshed, then a single added job or
				// version is selected.
				viewer.refresh();
				setSelection(event.getObjects());
				break;
			case DELETE:
				viewer.remove(event.getObjects().toArray());
				break;
			case MODIFY:
				Collection objs = event.getObjects();
				for (Object obj : objs) {
					// A MODIFY event must hold only job nodes; any other node fails this cast.
					ConfigArchiveJobExplorerNode node = (ConfigArchiveJobExplorerNode) obj;
					// Refreshing the parent with label updates also redraws the job's siblings.
					viewer.refresh(node.getParent(), true);
				}
				setSelection(event.getObjects());
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Selects and reveals the node only when exactly one job or version node was affected. Several
	 * nodes, or a single root node, leave the selection unchanged.
	 */
	private void setSelection(Collection<IConfigArchiveExplorerNode> objects) {
		if (objects.size() == 1) {
			IConfigArchiveExplorerNode node = objects.iterator().next();
			if (node.getType() == ConfigArchiveNodeType.ARCHIVE_NODE || 
					node.getType() == ConfigArchiveNodeType.JOB_NODE)
				viewer.setSelection(new StructuredSelection(node), true);
		}
	}
	
}
