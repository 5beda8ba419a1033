/*
 * Feeds a JFace tree viewer from a schema archive explorer model and keeps the viewer in step with
 * the model's change events. The provider registers as a model listener when it is constructed,
 * and dispose unregisters it and disposes the model. getChildren returns the model's children once
 * a parent is loaded and a single placeholder node before that. inputChanged stores the viewer
 * that modelChanged later updates, so events should arrive only after the viewer has set its
 * input. When run, the inner job type queries the model for a parent's children on the UI thread
 * and then removes the placeholder node from the viewer.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import com.lanronia.change.schema.jobs.explorer.model.ISchemaArchiveExplorerModel;
import com.lanronia.change.schema.jobs.explorer.model.ISchemaArchiveModelListener;
import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveExplorerModel;
import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveNodeType;
import com.lanronia.change.schema.jobs.explorer.model.event.ISchemaArchiveExplorerModelChangeEvent;
import com.lanronia.change.schema.jobs.explorer.model.population.nodes.DummySchemaArchiveNode;
import com.lanronia.change.schema.jobs.explorer.model.population.nodes.ISchemaArchiveExplorerNode;
import com.lanronia.talon.ui.jobs.ETEasyJob;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public class SchemaArchiveContentProvider implements ITreeContentProvider,
        ISchemaArchiveModelListener {

    /**
     * Records runtime errors thrown while adding elements to the viewer, before they are rethrown.
     */
    private static final Logger LOG = Logger
            .getLogger(SchemaArchiveContentProvider.class);
    /**
     * Set by inputChanged and null until then; modelChanged and setSelection dereference it.
     */
    private AbstractTreeViewer viewer;
    private ISchemaArchiveExplorerModel model;

    /**
     * The localized family name handed to each population job through the ETEasyJob constructor.
     */
    public static final String POPULATE_JOB_FAMILY = Messages.SchemaArchiveNodePopulationFamily;

    /**
     * The default constructor builds a fresh model, so each provider created this way owns its own
     * model.
     */
    public SchemaArchiveContentProvider() {
        this(new SchemaArchiveExplorerModel());
    }

    public SchemaArchiveContentProvider(final ISchemaArchiveExplorerModel model) {
        super();

        this.model = model;

        // From here on the model can deliver change events to modelChanged; dispose removes this
        // registration.
        this.model.addModelListener(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.
     * Object)
     */
    public Object[] getChildren(Object parentElement) {

        Object[] children = null;

        // An unloaded parent yields one placeholder and a loaded one yields the model's current
        // children. Example: a parent whose children are not set yet returns an array holding one
        // dummy node.
        if ((!(model.isLoaded(parentElement)))) {
            children = firePopulationJob(parentElement);
        } else {
            children = model.getChildren(parentElement).toArray();
        }

        return children;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        // The listener is removed before the model is disposed, so no event reaches this provider
        // during disposal. The model reference is then cleared, and any later call that uses the
        // model fails with a NullPointerException.
        model.removeModelListener(this);
        model.dispose();
        model = null;
    }

    public void modelChanged(final ISchemaArchiveExplorerModelChangeEvent event) {

        switch (event.getType()) {
        case ADD: {

            // Each entry maps a parent element to the collection of new children to add under it.
            final Set addSet = event.getAffectedObjects().entrySet();

            for (final Object element : addSet) {

                final Object[] objs =
                        ((Collection) ((Map.Entry) element).getValue())
                                .toArray();

                try {
                    // Adds all children of one parent in a single viewer call. A runtime failure
                    // is logged and rethrown, so entries after it are not added.
                    viewer.add(((Map.Entry) element).getKey(), objs);
                } catch (final RuntimeException e) {
                    SchemaArchiveContentProvider.LOG.error(
                            e.getLocalizedMessage(), e);
                    throw e;
                }
            }

            // Once every entry is added, the whole viewer is refreshed so that labels and
            // structure match the model.
            if (viewer != null) {
                viewer.refresh();
            }

            // Selects the new object only when the event carries exactly one version or job node.
            setSelection(event.getObjects());
            break;

        }
        case DELETE: {

            // Removes every event object in a single viewer call; the affected-objects map is not
            // consulted for deletions.
            viewer.remove(event.getObjects().toArray());
            break;
        }
        case MODIFY: {

            final Collection objs = event.getObjects();
            for (final Object o : objs) {
            }

            // A single modified version or job node is selected again and revealed.
            setSelection(event.getObjects());
            break;
        }
        default:
            break;
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.
     * Object)
     */
    public Object getParent(Object element) {
        // Parent lookup and hasChildren both defer entirely to the model.
        return model.getParent(element);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.
     * Object)
     */
    public boolean hasChildren(Object element) {
        return model.hasChildren(element);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
     * .lang.Object)
     */
    public Object[] getElements(Object inputElement) {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged
     * (org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(final Viewer viewer, final Object oldInput,
            final Object newInput) {
        // The cast requires an AbstractTreeViewer, and any other viewer type throws
        // ClassCastException. The stored viewer is the one that modelChanged and the population
        // job update.
        this.viewer = (AbstractTreeViewer) viewer;
    }

    // returns a placeholder node to show while the children are not loaded
    private Object[] firePopulationJob(Object parentElement)
    {
        Object[] children;
        // A new placeholder is created on each call, so no two unloaded parents share a dummy
        // instance.
        final DummySchemaArchiveNode dummy = new DummySchemaArchiveNode();
        children = new Object[] { dummy };

        return children;
    }

    
    /**
     * Does nothing unless the collection holds exactly one element, so empty and multi-element
     * collections leave the selection unchanged. That element is cast to
     * ISchemaArchiveExplorerNode. Version and job nodes are selected, and the true argument
     * reveals them; other types are skipped.
     */
    private void setSelection(Collection<ISchemaArchiveExplorerNode> objects) {
        if (objects.size() == 1) {
            final ISchemaArchiveExplorerNode node = objects.iterator().next();

            if (node.getType() == SchemaArchiveNodeType.VERSION_NODE
                    || node.getType() == SchemaArchiveNodeType.JOB_NODE) {
                viewer.setSelection(new StructuredSelection(node), true);
            }
        }
    }

    /**
     * Background job that loads one parent's children and then removes that parent's placeholder
     * from the viewer.
     */
    private class PopulateNodeJob extends ETEasyJob {

        private Object parent;
        private ISchemaArchiveExplorerNode node;

        public PopulateNodeJob(final String jobTitle, final Object parent,
                ISchemaArchiveExplorerNode placeholderNode) {
            super(jobTitle,
                    null,
                    POPULATE_JOB_FAMILY,
                    null);
            this.parent = parent;
            this.node = placeholderNode;
        }

        @Override
        public void onActionCancelled() {
        }

        @Override
        public void performAction(final IProgressMonitor monitor)
                throws Exception {

            // A job cancelled before it does any work returns without touching the model or the
            // viewer; a null monitor counts as not cancelled.
            if (monitor != null && monitor.isCanceled()) {
                return;
            }

            // syncExec runs the block on the SWT display thread and blocks the job thread until it
            // finishes, because SWT widgets may only be accessed from that thread.
            Display.getDefault().syncExec(new Runnable() {
                public void run() {

                    model.getChildren(parent); // get the children
                    // The placeholder is removed in the same UI-thread block, after the model has
                    // been queried for the parent's children.
                    viewer.remove(node);
                }
            });

        }

    }

}
