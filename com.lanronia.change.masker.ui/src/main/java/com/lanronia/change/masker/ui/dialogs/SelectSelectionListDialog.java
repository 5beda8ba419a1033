/*
 * Lets the user pick one selection list of a project from a filterable list, and shows the name
 * and description of the highlighted list in a panel below it. On the first open it loads every
 * selection list of the project. When initFilter has set a data type, it keeps only the lists
 * whose valid data types pass MaskerUtils.isValidForDataType, and lists with no valid data types
 * are dropped. A button opens SelectionListWizard, and after OK it reloads and refilters the
 * lists, then selects the new list by name. Calling setElements before open replaces the project
 * lookup.
 */
package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.wizards.selectionlist.SelectionListWizard;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * This is a dialog for selecting selection lists. It provides a preview of the list
 * info.
 */
public class SelectSelectionListDialog extends ElementListSelectionDialog {

    /**
     * Stays null until lists are loaded or given; open loads them only while this is null.
     */
    private Collection<SelectionList> elements = null;

    private Label host;
    private Label desc;
    private Label name;

    /**
     * An empty or null value means no filtering.
     */
    private String filterDataType = "";
    private String project;
    
    /**
     * Constructs a SelectSelectionListDialog; make sure that the project is set
     * 
     * @param parent
     *            the parent of the dialog
     * @param project
     *            the project to read the selection lists from
     */
    public SelectSelectionListDialog(Shell parent, String project) {
        super(parent, new SelectionListLabelProvider());
        setMessage(Messages.SelectionListDialog_Text);
        setTitle(Messages.SelectionListDialog_Title);
        // The project is used both for the first load and for the wizard that creates new lists.
        this.project = project;
    }
    
    /**
     * Retrieve the selection lists, filtered by data type if a filter is set.
     */
    @Override
    public int open() {
        if (elements == null) {
            Vector<SelectionList> filteredList = new Vector<SelectionList>();
            Vector<SelectionList> selectionLists = MaskerUtils.getAllSelectionLists(this.project);
            
            // need to filter by data type?
            if (filterDataType != null && filterDataType.length() > 0) {
                for (int i=0; i<selectionLists.size(); i++) {
                    // When a filter is set, lists whose valid data types are null are skipped.
                    EList<String> validDataTypes = selectionLists.get(i).getValidDataTypes();
                    if (validDataTypes != null) {
                        if (MaskerUtils.isValidForDataType(validDataTypes, filterDataType)) {
                            filteredList.add(selectionLists.get(i));
                        }
                    }
                }
            } else {
                // no filtering
                filteredList.addAll(selectionLists);
            } 
            
            setElements(filteredList);
        }
        
        return super.open();
    }

    /**
     * Must be called before open to affect the first load; a later call only affects the reload
     * after the wizard creates a list.
     */
    public void initFilter(String dType) {
        filterDataType = dType;
    }
    
    /**
     * Set the elements objects in the list
     * 
     * @param elements
     */
    public void setElements(Collection<SelectionList> elements) {
        this.elements = elements;
        if (elements != null) {
            // A null collection clears this field but leaves the earlier elements of the
            // superclass, so the next open loads the lists again.
            super.setElements(elements.toArray());
        }
    }

    /**
     * Create the dialog area with a preview of the selected selection list.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // The superclass builds the message, the filter text and the list, and a group of label
        // pairs is added below them.
        Composite contents = (Composite) super.createDialogArea(parent);

        // revise the composite we've just created.
        Composite composite = new Group(contents, SWT.NULL);
        composite.setLayout(new GridLayout(2, false));
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // name
        createLabel(composite, Messages.SelectionListDialog_Name);
        name = createLabel(composite, ""); //$NON-NLS-1$
        name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        createLabel(composite, Messages.SelectionListDialog_Desc);
        desc = createLabel(composite, ""); //$NON-NLS-1$
        desc.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        createLabel(composite, Messages.SelectionListDialog_Host);
        host = createLabel(composite, ""); //$NON-NLS-1$
        host.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));


        // the iniital selection is passed in.
        SelectionList node = findSelectedSelecitonList();
        if (node != null) {
            setSelection(new Object[] { node });
        }

        // listen to the list
        fFilteredList.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (fFilteredList.getSelection().length > 0) {
                    SelectionList model = (SelectionList) fFilteredList.getSelection()[0];
                    name.setText(model.getName());
                    desc.setText(model.getDescription() == null ? "" : model.getDescription()); //$NON-NLS-1$
                }
            }
        });
        
        // add button for creating a new selection list
        Button newDatasourceButton = new Button(contents, SWT.WRAP);
        newDatasourceButton.setText(Messages.SelectionListDialog_NewDS);
        newDatasourceButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                SelectionListWizard wiz = new SelectionListWizard(project);
                wiz.init(null);
                WizardDialog dlg = new WizardDialogWithOK(Display.getDefault().getActiveShell(), wiz);
                dlg.create();
                int result = dlg.open();
                if (result == WizardDialog.OK) {
                    String listName = wiz.getSelectionList().getName();

                    /*
                     * Get all the selectable nodes again and set the new list.
                     */
                    Vector<SelectionList> nodes = MaskerUtils.getAllSelectionLists(project);
                    // Repeats the filter used in open, so the new list appears only if it passes
                    // the same data type check.
                    if (filterDataType != null && filterDataType.length() > 0) {
                        Vector<SelectionList> filtered = new Vector<SelectionList>();
                        for (int i = 0; i < nodes.size(); i++) {
                            EList<String> validDataTypes = nodes.get(i).getValidDataTypes();
                            if (validDataTypes != null
                                    && MaskerUtils.isValidForDataType(validDataTypes, filterDataType)) {
                                filtered.add(nodes.get(i));
                            }
                        }
                        nodes = filtered;
                    }
                    setElements(nodes);
                    // setElements updates the stored collection and the superclass elements, and
                    // setListElements refreshes the list while the dialog is open.
                    setListElements(nodes.toArray());
                    // see if we can find the one we created.
                    if (nodes != null) {
                        for (int i = 0; i < nodes.size(); i++) {
                            // The first list whose name matches the wizard's list is selected;
                            // nothing is selected if the filter dropped it.
                            if (nodes.get(i).getName().equals(listName)) {
                                setSelection(new Object[] { nodes.get(i) });
                                return;
                            }
                        }
                    }

                }
            }
        });

        return composite;
    }

    private Label createLabel(Composite parent, String msg) {
        Label label = new Label(parent, SWT.WRAP);
        label.setText(msg);
        return label;
    }
    
    /**
     * Returns the first selected element only if it is a SelectionList, and otherwise returns
     * null.
     */
    private SelectionList findSelectedSelecitonList() {
        Object[] sels = fFilteredList.getSelection();
        if (sels != null && sels.length > 0 && (sels[0] instanceof SelectionList)) {
            return (SelectionList) sels[0];
        }
        return null;
    }
}
