/*
 * Shows a modal dialog that lists the parent and child tables related to a target atom, one
 * checkbox row each, so the user can include or exclude them. Each row's checkbox stands for its
 * included state, and a row can only be checked when it has a source table from the mapping. The
 * dialog listens to property changes from every row. On each change it enables the OK button only
 * when the rows match the requested mode: all included when including, all excluded when
 * excluding. The alwaysShowOkButton flag turns that check off.
 */
package com.lanronia.change.data.comparison.editor.mapping.dependency;

import com.lanronia.change.common.ui.swttable.TableTooltipRenderer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.validation.impl.migration.AtomChildSorter;
import com.lanronia.change.data.mapping.validation.impl.migration.AtomDependencySorter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * Dialog listing the tables related to a target atom, letting the user include or exclude them.
 */
public class DependencyMapper extends Dialog implements PropertyChangeListener
{
    /**
     * Rows are built in the constructor, before the UI exists; the viewer, the select buttons and
     * propertyChange all read this same list.
     */
    private DependencyMapperRowList dependencyList = new DependencyMapperRowList();
    /**
     * True asks that every related row be included before OK is allowed; false asks that every row
     * be excluded.
     */
    private boolean include= true;
    private boolean alwaysShowOkButton = false;
    private IAtom targetAtom = null;
    private boolean showParentDependencies = true;
    private boolean showChildDependencies = true;
	/**
	 * Creates a new modal dialog.
	 * 
	 * @param include boolean indicating include or exclude
     * @param alwaysShowOkButton if set to true, then the dialog will allow the target table to be included or excluded,
     * regardless of the choices that are made in the table
	 * 
	 */

	public DependencyMapper( Shell shell, IAtom targetAtom, boolean include, boolean alwaysShowOkButton, boolean showParentDependencies, boolean showChildDependencies ) 
	{
	    super(shell);
	    // Blocking on open makes open() return only after the dialog closes, so callers can read
	    // the row states afterward.
	    setBlockOnOpen(true);
	    this.alwaysShowOkButton = alwaysShowOkButton;
	    this.showChildDependencies = showChildDependencies;
	    this.showParentDependencies = showParentDependencies;
	    this.include = include;
	    this.targetAtom  = targetAtom;
	    final AtomDependencySorter sorter = new AtomDependencySorter(targetAtom);
	    final AtomChildSorter childSorter = new AtomChildSorter(targetAtom);
	    
	    // Parent dependencies come first and child dependencies after them, each group only when
	    // its flag is set.
	    final List<IAtom> fullListOfDependencys = new LinkedList<IAtom>();
	    if (showParentDependencies)
	        fullListOfDependencys.addAll(sorter.getFullListOfDependencys(targetAtom));
	    if (showChildDependencies)
	        fullListOfDependencys.addAll(childSorter.getFullListOfDependencys(targetAtom));
	    
	    for (IAtom currentDependency : fullListOfDependencys )
	    {
	        final DependencyMapperRow row = new DependencyMapperRow();
	        row.setTargetTable(currentDependency);
	        IAtom correspondingAtomInMapping = null;
	        if ( currentDependency.isMapped() )
	        {
	            correspondingAtomInMapping = currentDependency.getCorrespondingAtomInMapping();
	        }
	        // A row with no corresponding atom has no source table, and the listeners below keep
	        // it unchecked.
	        if (correspondingAtomInMapping != null)
	        {
	            row.setSourceTable(correspondingAtomInMapping);
	            // A mapped row starts as included only when its source atom is not excluded from
	            // comparison; otherwise it keeps the row's default state.
	            if (!correspondingAtomInMapping.isExcludedFromComparison())
	                row.setIncluded(true);
	        }
	        
	        // The dialog registers as a listener only after the row's initial state is set, so any
	        // change event from that setup reaches no listener before the OK button exists.
	        row.getListeners().add(this);
	        this.dependencyList.add(row);
	    }
	    
	}
	
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText( Messages.DependencyMapper_DependencyDialogTitle );
        // Fixed starting size in pixels.
        newShell.setSize(600, 400);
    }
    
    /**
     * Create the dialog area: a checkbox table with one {@link DependencyMapperRow} per row,
     * and "Select all" and "Select none" buttons below the table.
     */
    @Override
    protected Control createDialogArea(final Composite parent)
    {
        final Composite dialogAreaComposite = new Composite(parent, SWT.NONE);
        // Two columns, so that the labels and the table span both columns while the Select all and
        // Select none buttons sit side by side.
        GridLayout layout = new GridLayout(2, false);
        layout.marginTop =4;
        layout.marginBottom =4;
        layout.marginLeft =4;
        layout.marginRight =4;
        dialogAreaComposite.setLayout(layout);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        dialogAreaComposite.setLayoutData(gd);
        
        final String targetTableName = targetAtom.getName();
        // The description names both the target table and the database of the slice that owns it.
        final String targetDataSourceName = targetAtom.getOwnerSlice().getDatabase().getName();
        final Label label = new Label (dialogAreaComposite, SWT.WRAP);
        label.setText ( Messages.bind( Messages.DependencyMapper_DependencyErrorDescription, targetTableName, targetDataSourceName));
        label.setLayoutData (new GridData (SWT.FILL, SWT.CENTER, true, false, 2, 1));
        
        final Label lblTable = new Label(dialogAreaComposite, SWT.NONE);
        lblTable.setText(Messages.DependencyMapper_WouldYouLikeToIncludeTheRelatedTables);
        final GridData dLblTable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        dLblTable.verticalIndent = 8;
        lblTable.setLayoutData(dLblTable);
                
        final DependencyMapperContentProvider contentProvider = new DependencyMapperContentProvider();
        // SWT.CHECK gives each table item the checkbox that CheckboxTableViewer binds to a row's
        // included state.
        tableViewer = new CheckboxTableViewer(new Table(dialogAreaComposite, SWT.CHECK | SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL));
        // Hash lookup lets the viewer find the table item for a row object quickly when setChecked
        // is called for each row.
        tableViewer.setUseHashlookup(true);
        tableViewer.setColumnProperties(DependencyMapperRow.COLUMN_NAMES);
                final GridData dTableViewer = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
                dTableViewer.verticalIndent = 4;
                tableViewer.getTable().setLayoutData(dTableViewer);
        tableViewer.getTable().setHeaderVisible(true);
        tableViewer.getTable().setLinesVisible(true);
        
        final DependencyMapperLabelProvider dependencyMapperLabelProvider = new DependencyMapperLabelProvider();
        // The tooltip renderer asks the label provider for per-cell tooltip text, which is filled
        // in for the status column.
        final TableTooltipRenderer tableCellRenderer = new TableTooltipRenderer( tableViewer.getTable() );
        tableCellRenderer.setTooltipProvider(dependencyMapperLabelProvider);
        final TableViewerColumn column0 = new TableViewerColumn(tableViewer, SWT.NONE);
        column0.getColumn().setText(DependencyMapperRow.COLUMN_NAMES[0]);
        column0.getColumn().setWidth(25); 
        
        final TableViewerColumn column1 = new TableViewerColumn(tableViewer, SWT.NONE);
        column1.getColumn().setText(DependencyMapperRow.COLUMN_NAMES[1]);
        column1.getColumn().setWidth(150); 
        
        final TableViewerColumn column2 = new TableViewerColumn(tableViewer, SWT.NONE);
        column2.getColumn().setText(DependencyMapperRow.COLUMN_NAMES[2]);
        column2.getColumn().setWidth(150); 
        
        final TableViewerColumn column3 = new TableViewerColumn(tableViewer, SWT.NONE);
        column3.getColumn().setText(DependencyMapperRow.COLUMN_NAMES[3]);
        column3.getColumn().setWidth(150);
        
        tableViewer.setContentProvider(contentProvider);
        tableViewer.setLabelProvider(dependencyMapperLabelProvider);
        // Setting the input passes the row list to the content provider, which turns it into one
        // table item per row.
        tableViewer.setInput(dependencyList);
        
        tableViewer.addCheckStateListener(new RowCheckedListener());
        
        final Button btnSelectAll = new Button(dialogAreaComposite, SWT.PUSH);
        btnSelectAll.setText(Messages.DependencyMapper_SelectAllLabel);
        
        btnSelectAll.addSelectionListener(new SelectRowsListener(true));
        btnSelectAll.setLayoutData( new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1 ));
        final Button btnSelectNone = new Button(dialogAreaComposite, SWT.PUSH);
        btnSelectNone.setText(Messages.DependencyMapper_SelectNoneLabel);
        btnSelectNone.setLayoutData( new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1 ));
        btnSelectNone.addSelectionListener(new SelectRowsListener(false));
        // Syncing after setInput makes the checkboxes show the included states worked out in the
        // constructor.
        syncUI();
        return dialogAreaComposite;
    }
    
    /**
     * Synchronizes the check state of each table row with the included state of
     * the bound <code>DependencyMapperRow</code>.
     */
    private void syncUI()
    {
        for (DependencyMapperRow row : this.dependencyList) { tableViewer.setChecked(row, row.isIncluded()); }
    }
    
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Runs the OK-button check once the button bar exists, because propertyChange looks up
		// button 0 and needs it to be created.
		propertyChange(null);
	}
	
    /**
     * Handles both push buttons: true checks every row that has a source table, false unchecks
     * every row.
     */
    private class SelectRowsListener implements SelectionListener
    {
        private boolean isAll = false;
        public SelectRowsListener( boolean isAll )
        {
            this.isAll = isAll;
        }
        
        public void widgetDefaultSelected(SelectionEvent e)
        {            
        }

        public void widgetSelected(SelectionEvent e)
        {
            for (DependencyMapperRow row : dependencyList )
            {
                // Rows without a source table are forced to unchecked even by Select all, so they
                // cannot count as included.
                if ( row.getSourceTable() != null )
                {
                    row.setIncluded(isAll);
                    tableViewer.setChecked(row, isAll);
                }
                else
                {
                    row.setIncluded(false);
                    tableViewer.setChecked(row, false);
                }
            }
        }
    }
    
    /**
     * Listener when the user changes the checkbox buttons located on each row of the table.
     * It is a reference to the underlying {@link DependencyMapperRow} that is bound to each row
     * of the table viewer
     *
     */
    private class RowCheckedListener implements ICheckStateListener
    {
        /**
         * The viewer toggles the checkbox before this runs, so an unmapped row has to be unchecked
         * again here and its state set back to false.
         */
        public void checkStateChanged(CheckStateChangedEvent event)
        {
            DependencyMapperRow row = (DependencyMapperRow) event.getElement();
            if ( row != null && row.getSourceTable() != null )
            {   
                row.setIncluded(event.getChecked());
            }
            else if ( row != null && row.getSourceTable() == null )
            {
                row.setIncluded(false);
                tableViewer.setChecked(row, false);
            }
        }
    }

    /**
     * Assigned in createDialogArea; syncUI and both listeners depend on it being set.
     */
    private CheckboxTableViewer tableViewer = null;
    
    public IAtom getTargetAtom()
    {
        return targetAtom;
    }

    public void setTargetAtom(IAtom targetAtom)
    {
        this.targetAtom = targetAtom;
    }
    
    public DependencyMapperRowList getDependencyList()
    {
        return dependencyList;
    }

    public void setDependencyList(DependencyMapperRowList dependencyList)
    {
        this.dependencyList = dependencyList;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Button 0 is the OK button in JFace. Example: with include true, OK is enabled only while
        // isAllRowsIncluded reports true; with include false, only while isAllRowExcluded does.
        if (!this.alwaysShowOkButton)
        {
            if ( ( this.dependencyList.isAllRowsIncluded() && this.include ) ||
                    ( this.dependencyList.isAllRowExcluded() && !this.include )  )
                super.getButton(0).setEnabled(true);
            else
                super.getButton(0).setEnabled(false);          
        }
    }
}
