/*
 * Builds a filtered checkbox tree of importable option containers and options, with buttons to
 * select or deselect everything, and keeps the wizard page told of which options are checked. The
 * tree's input is taken once from the page's root when the control is built, and the content and
 * label providers decide what rows appear. A user click, select all and deselect all each cascade
 * the check down through the subtree, then gather every checked option into a set and push it to
 * the page before asking it to update its completion. A user click also recomputes the checked or
 * grayed state of each ancestor container, up to the root. Typing in the filter field clears the
 * checks under the root.
 */
package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Composite containing the tree of options
 */
class CustomOptionsTree extends Composite {

    /**
     * Reference to the import wizard page 
     */
    private AbstractCustomOptionsPage page;
    
    /**
     * Tree to display options that can be imported
     */
    private FilteredTree filteredTree;
    
    /**
     * Select all button
     */
    private Button selectAll;
    
    /**
     * Deselect all button
     */
    private Button deselectAll;

    /**
     * Creates a CustomOptionsTree object
     * 
     * @param parent the parent container.
     * @param patternFilter the pattern filter
     * @param page the wizard page
     */
    protected CustomOptionsTree(Composite parent, PatternFilter patternFilter, AbstractCustomOptionsPage page) {
        // The page must be stored before createControl runs, because createFilteredTree reads the
        // page's root as the viewer input.
        super(parent, SWT.NONE);
        this.page = page;
        createControl(parent, patternFilter);
    }

    /**
     * Creates the custom options tree control
     * 
     * @param parent the parent container
     * @param patternFilter the pattern filter
     */
    private void createControl(Composite parent, PatternFilter patternFilter) {
    	// Zero margins on this composite and on both inner composites, so the nesting adds no
    	// inset around the tree or the buttons.
    	GridLayout layout = new GridLayout();
    	layout.marginHeight = 0;
    	layout.marginWidth = 0;
    	setLayout(layout);
    	setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    	
    	Composite treeComposite = new Composite(this, SWT.NONE);
    	GridLayout treeCompositeLayout = new GridLayout();
    	treeCompositeLayout.marginHeight = 0;
    	treeCompositeLayout.marginWidth = 0;
    	treeComposite.setLayout(treeCompositeLayout);
    	treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        treeComposite.setFont(parent.getFont());
        createFilteredTree(treeComposite, patternFilter);

        Composite buttonComposite = new Composite(this, SWT.NONE);
        // Three equal-width columns are not required; the two buttons take the first two cells and
        // the row does not grab extra space.
        GridLayout buttonCompositeLayout = new GridLayout(3, false);
        buttonCompositeLayout.marginHeight = 0;
        buttonCompositeLayout.marginWidth = 0;
        buttonComposite.setLayout(buttonCompositeLayout);
        buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        buttonComposite.setFont(parent.getFont());
        createSelectionButtons(buttonComposite);
    }

    /**
     * Creates the filtered tree 
     * @param parent the parent container
     * @param patternFilter the pattern filter
     */
    private void createFilteredTree(Composite parent, PatternFilter patternFilter) {
        // With a leading wildcard, the filter text matches anywhere in a label, so typing "port"
        // matches a label such as "Import options" and not only labels that begin with it.
        patternFilter.setIncludeLeadingWildcard(true);
        // The override makes the FilteredTree build a CheckboxTreeViewer, and getViewer relies on
        // this for its cast.
        this.filteredTree = new FilteredTree(parent, SWT.BORDER, patternFilter, true) {
            
            protected TreeViewer doCreateTreeViewer(Composite parent, int style) {
                return new CheckboxTreeViewer(parent, style);
            }

        };
        
        // Each edit of the filter text unchecks every top-level container's whole subtree.
        filteredTree.getFilterControl().addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                // The viewer input must be an IImportableCustomOptionInfoContainer, otherwise this
                // cast throws. It is null while no location is chosen, and then nothing is checked.
                IImportableCustomOptionInfoContainer root = (IImportableCustomOptionInfoContainer) getViewer().getInput();

                if (root != null) {
                    for (IImportableCustomOptionInfoContainer container : root.getImportableCustomOptionsContainers()) {
                        getViewer().setSubtreeChecked(container, false);
                    }
                }
            }
        });

        // The providers are set before the input, so the viewer can resolve the root's children
        // when the input arrives.
        getViewer().setContentProvider(new CustomOptionsTreeContentProvider());
        getViewer().setLabelProvider(new CustomOptionsTreeLabelProvider());
        // The root is read only here. If the page has no root yet, the input is null and both the
        // filter listener and selectCustomOptions skip their loops.
        getViewer().setInput(page.getRoot());
        getViewer().addCheckStateListener(new TreeViewerListener());
    }

    /**
     * Creates the select/deselct button
     * 
     * @param parent the parent container
     */
    private void createSelectionButtons(Composite parent) {
        selectAll = new Button(parent, SWT.PUSH);
        selectAll.setText(Messages.CustomOptionsTree_SelectAll);
        selectAll.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
        selectAll.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                selectCustomOptions(true);
            }

        });
        
        deselectAll = new Button(parent, SWT.PUSH);
        deselectAll.setText(Messages.CustomOptionsTree_DeselectAll);
        deselectAll.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
        deselectAll.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                selectCustomOptions(false);
            }
        });
    }
    
    /**
     * Selects or deselects all options
     * 
     * @param selected <code>true</code> if the options have to be selected,
     *         <code>false</code> otherwise. 
     */
    private void selectCustomOptions(boolean selected) {
        // Only containers directly under the root are walked; setSubtreeChecked then reaches
        // everything nested inside them. With no root yet (no location chosen) there is nothing
        // to walk.
        IImportableCustomOptionInfoContainer root = (IImportableCustomOptionInfoContainer) getViewer().getInput();
        
        if (root != null) {
            for (IImportableCustomOptionInfoContainer container : root.getImportableCustomOptionsContainers()) {
                getViewer().setSubtreeChecked(container, selected);
            }
        }
        
        // The set is rebuilt from the viewer's checked elements, so it reflects the cascade just
        // applied.
        page.setSelectedCustomOptions(getSelectedCustomOptions());
        page.updatePageCompletion();
    }

    /**
     * Gets the tree viewer
     *  
     * @return the tree viewer
     */
    protected CheckboxTreeViewer getViewer() {
        // The cast holds because createFilteredTree's FilteredTree override always returns a
        // CheckboxTreeViewer.
        return (CheckboxTreeViewer) filteredTree.getViewer();
    }
    
    /**
     * Gets the selected custom options
     * 
     * @return the selected custom options
     */
    private Set<IImportableCustomOptionInfo> getSelectedCustomOptions() {
        // Only checked elements that are IImportableCustomOptionInfo are kept; other checked
        // elements are skipped. The HashSet drops duplicates and keeps no tree order.
        Set<IImportableCustomOptionInfo> customOptions = new HashSet<IImportableCustomOptionInfo>();
        for (Object object : getViewer().getCheckedElements()) {
            if (object instanceof IImportableCustomOptionInfo) {
                customOptions.add((IImportableCustomOptionInfo) object);
            }
        }
        
        return customOptions;
    }

    /**
     * Reacts to the user checking or unchecking a single row, keeping the descendants and
     * ancestors of that row consistent with it.
     */
    private class TreeViewerListener implements ICheckStateListener {

        public void checkStateChanged(CheckStateChangedEvent event) {
            boolean checked = event.getChecked();
            IImportableCustomOptionInfoContainer parentContainer = null;
            if (event.getElement() instanceof IImportableCustomOptionInfoContainer) {
                IImportableCustomOptionInfoContainer container = (IImportableCustomOptionInfoContainer)event.getElement();
                // A clicked container loses any partial state. Its whole subtree takes the new
                // state, and the ancestor walk starts at the container itself, which then ends up
                // plainly checked or unchecked because all its children now match.
                getViewer().setGrayed(container, false);
                getViewer().setSubtreeChecked(container, checked);
                parentContainer = container;
            } else if (event.getElement() instanceof IImportableCustomOptionInfo) {
                IImportableCustomOptionInfo customOption = (IImportableCustomOptionInfo) event.getElement();
                // For a clicked option, the walk starts at the container that holds it.
                parentContainer = customOption.getParent();
            }
            
            // If the element is of neither type, or has no parent, parentContainer stays null and
            // no container state is recomputed.
            checkParentContainer(parentContainer, checked);
            page.setSelectedCustomOptions(getSelectedCustomOptions());
            page.updatePageCompletion();
        }

        /**
         * Checks all the hierarchy of containers parents
         * 
         * @param parentContainer the parent container
         * @param checked the element is checked
         */
        private void checkParentContainer(IImportableCustomOptionInfoContainer parentContainer, boolean checked) {
            // The recursion stops when getParent returns null, which is taken to be above the
            // root.
            if (parentContainer != null) {
                boolean grayed = false;

                // Checking makes a container grayed if any direct option or child container is
                // still unchecked. Unchecking makes it grayed if any is still checked. Example:
                // options A, B and C, with only A checked, gives checked true and B unchecked, so
                // the container is grayed. Unchecking A then finds nothing checked, so it is
                // neither grayed nor checked.
                if (checked) {
                	for (IImportableCustomOptionInfo customOption : parentContainer.getImportableCustomOptions()) {
                		if (!getViewer().getChecked(customOption)) {
                			grayed = true;
                			break;
                		}
                	}
                	
                    if (!grayed) {
                    	for (IImportableCustomOptionInfoContainer container : parentContainer.getImportableCustomOptionsContainers()) {
                    		if (!(getViewer().getChecked(container))) {
                    			grayed = true;
                    			break;
                    		}
                    	}
                    }
                } else {
                	for (IImportableCustomOptionInfo customOption : parentContainer.getImportableCustomOptions()) {
                		if (getViewer().getChecked(customOption)) {
                			grayed = true;
                			break;
                		}
                	}
                	
                    if (!grayed) {
                    	for (IImportableCustomOptionInfoContainer container : parentContainer.getImportableCustomOptionsContainers()) {
                    		if (getViewer().getChecked(container)) {
                    			grayed = true;
                    			break;
                    		}
                    	}
                    }
                }
                
                getViewer().setGrayed(parentContainer, grayed);
                // A partially selected container is set checked as well as grayed, so the viewer
                // shows it in the mixed state instead of empty.
                getViewer().setChecked(parentContainer, checked || grayed);
                // Each level up reuses the same checked flag, so every ancestor is judged from its
                // own direct children after the level below has been updated.
                checkParentContainer(parentContainer.getParent(), checked);
            }
        }
    }
}
