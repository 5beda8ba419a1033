/*
 * A checkbox tree viewer whose item check and gray states are always taken from a pluggable
 * provider rather than left as the user clicked them. After each check-state notification, the
 * clicked item, its whole loaded subtree and its chain of ancestors are reset from the provider.
 * On expansion, the newly shown children are set, and after any selection-preserving update, every
 * item in the tree is refreshed. A grayed element is always shown checked as well as grayed. The
 * notification path reads the provider without a null test, so the provider must be set before any
 * checkbox is clicked.
 */
package com.lanronia.change.common.ui.viewers;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

public class ChangeCheckedTreeViewer extends CheckboxTreeViewer {

    /**
     * Source of every check and gray state; null until setCheckstateProvider is called, and the
     * expansion and selection-preserving hooks do nothing while it is null.
     */
    private ICheckstateProvider checkStateProvider;

    public ChangeCheckedTreeViewer(Composite parent) {
        super(parent);
        initViewer();
    }

    public ChangeCheckedTreeViewer(Tree tree) {
        super(tree);
        initViewer();
    }

    public ChangeCheckedTreeViewer(Composite parent, int style) {
        super(parent, style);
        initViewer();
    }

    /**
     * When a node expands, only its direct child items are set from the provider; deeper levels
     * are set when they expand in turn.
     */
    private void initViewer() {
        addTreeListener(new ITreeViewerListener() {

            public void treeCollapsed(TreeExpansionEvent event) {
            }

            public void treeExpanded(TreeExpansionEvent event) {
                if (checkStateProvider != null) {
                    Widget w = findItem(event.getElement());
                    if (w instanceof TreeItem) {
                        TreeItem item = (TreeItem) w;
                        for (TreeItem child : item.getItems()) {
                            Object data = child.getData();
                            child.setChecked(checkStateProvider.isChecked(data));
                            if (checkStateProvider.isGrayed(data)) {
                                child.setChecked(true);
                                child.setGrayed(true);
                            } else {
                                child.setGrayed(false);
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Listeners run first, so whatever model change they make is what the provider reports when
     * the items are reset right after.
     */
    protected void fireCheckStateChanged(final CheckStateChangedEvent event) {
    	super.fireCheckStateChanged(event);
    	
    	doCheckStateChanged(event.getElement());
    }

	/**
	 * Order is the element itself, then its loaded subtree top-down, then its ancestors bottom-up;
	 * clicking a leaf under A/B resets the leaf, its descendants, then B, then A.
	 */
	private void doCheckStateChanged(Object element) {
		Widget item = findItem(element);
    	if (item instanceof TreeItem) {
    		TreeItem treeItem = (TreeItem) item;
    		
    		treeItem.setChecked(checkStateProvider.isChecked(element));
    		if (checkStateProvider.isGrayed(item.getData())) {
    			treeItem.setChecked(true);
    			treeItem.setGrayed(true);
    		} else {
    			treeItem.setGrayed(false);
    		}
    		
    		updateChildrenItems(treeItem);
			updateParentItems(treeItem.getParentItem());
    	}
	}

    /**
     * Recurses toward the root; the null parent of a top-level item ends the walk.
     */
    private void updateParentItems(TreeItem item) {
        if (item == null){return;}
                
        item.setChecked(checkStateProvider.isChecked(item.getData()));
        if (checkStateProvider.isGrayed(item.getData())) {
            item.setChecked(true);
            item.setGrayed(true);
        } else {
            item.setGrayed(false);
        }
        updateParentItems(item.getParentItem());
    }

    /**
     * Depth-first over the child items; an item with null data is skipped together with all its
     * descendants.
     */
    private void updateChildrenItems(TreeItem parent) {
        for (Item curr: getChildren(parent)) {
                TreeItem curr2 = (TreeItem) curr;
                if (curr.getData() != null){
                    curr2.setChecked(checkStateProvider.isChecked(curr.getData()));
                    if (checkStateProvider.isGrayed(curr.getData())) {
                        curr2.setChecked(true);
                        curr2.setGrayed(true);
                    } else {
                        curr2.setGrayed(false);
                    }
                    updateChildrenItems(curr2);
                }
        }
        
    }

    public void setCheckstateProvider(ICheckstateProvider provider) {
        this.checkStateProvider = provider;
    }

    public ICheckstateProvider getCheckstateProvider() {
        return checkStateProvider;
    }

	/**
	 * After any update that preserves the selection, provider states are reapplied to every item
	 * in the tree. Nothing is done while no provider is set.
	 */
	@Override
	protected void preservingSelection(Runnable updateCode) {
		super.preservingSelection(updateCode);
		
		if (checkStateProvider != null) {
			updateCheckedState(getControl());
		}
	}

	/**
	 * Recurses from the Tree control through every item; unlike updateChildrenItems, it still
	 * descends into items whose data is null and only skips setting their own state.
	 */
	private void updateCheckedState(Widget widget) {
		Item[] items = getChildren(widget);
		for (int i = 0; i < items.length; i++) {
			Item item = items[i];
			if (item instanceof TreeItem) {
				Object data = item.getData();
				if(data != null){
    				TreeItem ti = (TreeItem) item;
    				ti.setChecked(checkStateProvider.isChecked(data));					
    				if (checkStateProvider.isGrayed(ti.getData())) {
    					ti.setChecked(true);
    					ti.setGrayed(true);
    				}else {
    					ti.setGrayed(false);
    				}
				}
			}
			
			updateCheckedState(item);
		}
		
	}
}
