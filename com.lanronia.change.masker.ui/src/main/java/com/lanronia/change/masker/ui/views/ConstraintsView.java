/*
 * Shows one published table as a tree: the table node, four folders for primary, foreign and
 * unique keys and check constraints, and under each folder one node per constraint with a single
 * child holding its value. The view starts with a plain placeholder object as input, so the tree
 * is empty until updateViewFor passes a table. That method stores the object in dataObject and
 * sets it as the viewer input. The content provider then rebuilds the whole node tree from
 * dataObject in getElements, and the label provider reads the text and image of each node.
 */
package com.lanronia.change.masker.ui.views;

import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.model.RootTreeObject;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Displays Primary keys, foriegn keys, Unique keys and Check constraints for
 * tables.
 * 
 */

public class ConstraintsView extends ViewPart {
    /** Logger instance. */
    protected static final Logger LOG = Logger.getLogger(ConstraintsView.class);

    /**
     * Identifier of this view; it must match the id under which the view is declared to the
     * workbench.
     */
    public static final String VIEW_ID = "com.lanronia.change.masker.ui.view.ConstraintsView";

    /**
     * Created in createPartControl, so updateViewFor must not be called before then.
     */
    private TreeViewer viewer = null;

    /**
     * Set by initialize to the visible table node that the four folder nodes are added to.
     */
    private ITreeNode datasourceRoot = null;

    /**
     * Object to be displayed.
     */
    private Object dataObject = new Object();

    /** {@inheritDoc} */
    @Override
    public void createPartControl(final Composite parent) {
        // MULTI lets several nodes be selected at once, and the scroll bars appear when the tree
        // is larger than the part.
        viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
        // The control fills and takes spare space in both directions when the parent uses a
        // GridLayout.
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        viewer.getControl().setLayoutData(gd);
        viewer.setContentProvider(new ViewContentProvider());
        viewer.setLabelProvider(new ViewLabelProvider());
        // The input is the plain placeholder object, which is not a PublishedTableInfo, so
        // getElements falls through to getChildren and the tree starts empty.
        viewer.setInput(dataObject);
    }

    /** {@inheritDoc} */
    @Override
    public void setFocus() {

    }

    /**
     * Display Table name and primary keys, foreign keys, unique keys,and check
     * constraints of the table.
     * 
     * This view in summary view will be used to display table name and its
     * childern that is primary keys, foreign keys, unique keys,and check
     * constraints.
     * 
     * @param obj
     *            -- the object to display; null leaves the view unchanged
     */
    public void updateViewFor(Object obj) {
        // A null argument is ignored, so the tree keeps showing the table it had before.
        if (obj != null) {
            // set global var
            dataObject = obj;
            // bind model to viewer
            viewer.setInput(obj);
            // refresh viewer
            viewer.refresh(true);
        }
    }

    /**
     * Provides display of names and images of tree view.
     * 
     * 
     */
    class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
        /** {@inheritDoc} */
        @Override
        public String getColumnText(Object obj, int index) {
            // Tree nodes show their own display text; any other object falls back to
            // LabelProvider.getText, which uses toString.
            Object datum = obj;
            if (datum instanceof AbstractTreeNode) {
                return ((AbstractTreeNode) datum).getDisplayText();
            }
            return getText(obj);
        }

        /** {@inheritDoc} */
        @Override
        public Image getColumnImage(final Object obj, final int index) {
            // The column index is ignored, so every column shows the same image for a node.
            return getImage(obj);
        }

        /**
         * Image of the tree node.
         * 
         * @return tree image
         */
        @Override
        public Image getImage(final Object obj) {
            // The element is cast without a check, so an element that is not an ITreeNode throws
            // ClassCastException; the content provider hands out ITreeNode children only.
            ITreeNode treeObject = (ITreeNode) obj;
            return treeObject.getImage();

        }
    }

    /**
     * Content provider and child provider for tree.
     * 
     * 
     */
    class ViewContentProvider implements ITreeContentProvider {

        /**
         * Invisible root of the tree.
         */
        private ITreeNode invisibleRoot = null;

        /** {@inheritDoc} */
        @Override
        public void inputChanged(final Viewer v, final Object oldInput,
                final Object newInput) {
            // do nothing
        }

        /** {@inheritDoc} */
        @Override
        public void dispose() {
            // do nothing
        }

        /** {@inheritDoc} */
        @Override
        public Object[] getElements(final Object parent) {
        	
            // For a table input the node tree is built again on each call from dataObject, which
            // updateViewFor sets to the same object it passes as input; a refresh therefore shows
            // the current constraints of that table.
            if (parent instanceof PublishedTableInfo) {
                if (invisibleRoot == null) {
                    initialize(null);
                }
                initialize(dataObject);
                // Returning the children of the invisible root makes the table node the single
                // top-level item.
                return getChildren(invisibleRoot);
            }  else {
            	// Any other input, such as the starting placeholder, is not an ITreeNode, so the
            	// result is an empty array.
            	return getChildren(parent);
            }           
        }

        /** {@inheritDoc} */
        @Override
        public Object[] getChildren(final Object parent) {
            // Returns an empty array instead of null, so the viewer can always iterate over the
            // result.
            if (parent instanceof ITreeNode) {
                return ((ITreeNode) parent).getChildren();
            } else {
                return new Object[] {};
            }
        }

        /** {@inheritDoc} */
        @Override
        public Object getParent(final Object obj) {
            if (obj instanceof ITreeNode) {
                return ((ITreeNode) obj).getParent();
            } else {
                return null;
            }
        }

        /** {@inheritDoc} */
        @Override
        public boolean hasChildren(final Object parent) {
            // The element is cast without a check; the expand arrow is shown only when the node
            // has at least one child.
            ITreeNode o = (ITreeNode) parent;
            if (o.getChildCount() > 0) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Initializes components, that make up the content of viewer.
         * 
         * @param obj
         *            model element
         */
        private void initialize(Object obj) {
            // Each call discards the previous tree and starts from a new empty root, so nodes are
            // never added twice; if obj is not a PublishedTableInfo, the root stays empty.
            invisibleRoot = new RootTreeObject();
            if (obj instanceof PublishedTableInfo) {

                TableInfo tInfo = ((PublishedTableInfo) obj).getMTable();
                // The table node is labelled with the table name only, without catalog or schema.
                RootTreeObject rootNode = new RootTreeObject(tInfo
                        .getTableName(), MaskerUIImageRegistry
                        .getImage(MaskerUIImageRegistry.ICON_TABLE));
                invisibleRoot.addChild(rootNode);
                datasourceRoot = rootNode;

                // The four folders are always added in the order primary, foreign, unique, check,
                // even when a folder gets no constraints.
                RootTreeObject pkNode = new RootTreeObject(
                        Messages.CM_PKEY_NODE, MaskerUIImageRegistry
                                .getImage(MaskerUIImageRegistry.ICON_FOLDER));
                datasourceRoot.addChild(pkNode);

                RootTreeObject fkNode = new RootTreeObject(
                        Messages.CM_FKEY_NODE, MaskerUIImageRegistry
                                .getImage(MaskerUIImageRegistry.ICON_FOLDER));
                datasourceRoot.addChild(fkNode);

                RootTreeObject ukNode = new RootTreeObject(
                        Messages.CM_UKEY_NODE, MaskerUIImageRegistry
                                .getImage(MaskerUIImageRegistry.ICON_FOLDER));
                datasourceRoot.addChild(ukNode);

                RootTreeObject checkNode = new RootTreeObject(
                        Messages.CM_CHECK_NODE, MaskerUIImageRegistry
                                .getImage(MaskerUIImageRegistry.ICON_FOLDER));
                datasourceRoot.addChild(checkNode);

                EList<ConstraintObjectModel> constraints = ((PublishedTableInfo) obj).getMConstraints();
				// A null constraint list leaves all four folders empty.
				if (constraints != null) {
					for (int i = 0; i < constraints.size(); i++){
						ConstraintObjectModel model = constraints.get(i);
						// The type is matched as a string against the name of each ConstraintType
						// literal, and getType must not be null because equals is called on it; a
						// constraint whose type matches none of the four literals is not shown.
						if (model.getType().equals(ConstraintType.PKEY.getName())){

		                	// Each constraint becomes a name node under its folder, with one child
		                	// node that shows the constraint value.
		                	RootTreeObject nameNode = new RootTreeObject(model.getName(),
		                            MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_PKEY));
		                	pkNode.addChild(nameNode);
		                    
	                        RootTreeObject keyNode = new RootTreeObject(model.getValue(),
	                                MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_KEYCOL));
	                        nameNode.addChild(keyNode);

						} else if (model.getType().equals(ConstraintType.FKEY.getName())){

		                	RootTreeObject nameNode = new RootTreeObject(model.getName(),
		                            MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_FKEY));
		                	fkNode.addChild(nameNode);
		                    
	                        // The foreign key child joins the value and the table name; for
	                        // example, value DEPT_ID and table DEPT give the text "DEPT_ID >>
	                        // DEPT".
	                        RootTreeObject keyNode = new RootTreeObject(model.getValue() + " >> " + model.getTableName(),
	                                MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_KEYCOL));
	                        nameNode.addChild(keyNode);

						} else if (model.getType().equals(ConstraintType.UKEY.getName())){

		                	RootTreeObject nameNode = new RootTreeObject(model.getName(),
		                            MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_UKEY));
		                	ukNode.addChild(nameNode);
		                    
	                        RootTreeObject keyNode = new RootTreeObject(model.getValue(),
	                                MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_KEYCOL));
	                        nameNode.addChild(keyNode);

						} else if (model.getType().equals(ConstraintType.CHECK.getName())){
             
		                	// Check constraints follow the same pattern, and their child shows the
		                	// value text as stored on the model.
		                	RootTreeObject nameNode = new RootTreeObject(model.getName(),
		                            MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_CHECK));
		                	checkNode.addChild(nameNode);
		                    
	                        RootTreeObject keyNode = new RootTreeObject(model.getValue(),
	                                MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_KEYCOL));
	                        nameNode.addChild(keyNode);
					
						}
					}
				}
            }
        }
    }
}
