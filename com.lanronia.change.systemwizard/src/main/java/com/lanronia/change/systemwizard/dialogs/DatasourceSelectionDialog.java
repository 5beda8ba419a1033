/*
 * Shows a list of DatasourceNode entries built from every server the datasource manager knows,
 * keeping those the optional validator accepts and dropping JDBC types, with the node matching the
 * given server preselected. open() builds that list when none was set and returns NO_ELEMENTS
 * without showing anything when servers exist but none pass the filter. createDialogArea adds a
 * details group that fills in for a single selection, and a button that runs the
 * register-datasource action and reloads the list. The validator and isSource must be set before
 * open, because building the nodes reads them.
 */
package com.lanronia.change.systemwizard.dialogs;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.explorer.actions.ETRegisterDatasourceDelegate;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class DatasourceSelectionDialog extends ElementListSelectionDialog {
    
    /** Constant indicating that there were no elements. */
    public  static final int NO_ELEMENTS = 2;

    /**
     * Kept alongside the array passed to the superclass so that findSelectedDatasource can scan
     * the nodes for the preselected one.
     */
    private Collection<DatasourceNode> elements;
    
    private Label nameLabel;
    private Label name;
    private Label typeLabel;
    private Label type;
    private Label host;
    private Label hostLabel;
    private ServerIdentifier selectedDatasource; 
    private ICrossPlatformItemValidator validator;
    private boolean isSource;
    
    /**
     * Set to NO_ELEMENTS by getDatasourceSelectionNodes; open() reads it to decide whether to show
     * the dialog.
     */
    private int returnCode = 0;

    /**
     * Constructor.
     * @param parent
     * @param labelProvider
     * @param selectedDatasource
     */
    public DatasourceSelectionDialog(Shell parent, ILabelProvider labelProvider, ServerIdentifier selectedDatasource) {
        // Defaults to single selection.
        this(parent, labelProvider, selectedDatasource, false);
    }

    public DatasourceSelectionDialog(Shell parent, ILabelProvider labelProvider, ServerIdentifier selectedDatasource, boolean multipleSelection) {
        super(parent, labelProvider);
        setMessage(Messages.SystemSelectionDialog_Text);

        setTitle(Messages.SystemSelectionDialog_Title);
        this.selectedDatasource = selectedDatasource;
        setMultipleSelection(multipleSelection);
    }

    @Override
    public int open() {
        // Nodes are built here, not in the constructor, so the validator and isSource set after
        // construction take effect.
        if (elements == null) {
            setElements(getDatasourceSelectionNodes(selectedDatasource));
        }
        // When the filter left nothing, the window is never created and the caller gets
        // NO_ELEMENTS instead of OK or CANCEL.
        if (returnCode != NO_ELEMENTS) {
            return super.open();
        } else {
            return returnCode;
        }
    }

    /**
     * Set the datasource nodes to choose from.
     * @param elements
     */
    public void setElements(Collection<DatasourceNode> elements) {
        this.elements = elements;
        // A null collection is stored but not passed on, so the superclass keeps its previous
        // array.
        if (elements != null) {
            super.setElements(elements.toArray());
        }
    }

    /**
     * Set the item validator method
     * @param validator
     */
    public void setItemValidator(ICrossPlatformItemValidator validator) {
        this.validator = validator;
    }
  
    /**
     * Set isSource
     * @param isSource
     */
    public void setIsSource(boolean isSource) {
        this.isSource = isSource;
    }
    @Override
    protected Control createDialogArea(Composite parent) {
        Control control;

        // The superclass creates the message and filtered list, so fFilteredList is usable from
        // here on.
        Composite contents = (Composite) super.createDialogArea(parent);

        // Two columns, so each row holds a caption label followed by its value label.
        Composite group = new Group(contents, SWT.NONE);
        group.setLayout(new GridLayout(2, false));
        group.setLayoutData(new GridData(GridData.FILL_BOTH));

        nameLabel = createLabel(group, Messages.SystemSelectionDialog_Name);
        name = createLabel(group, ""); //$NON-NLS-1$
        name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        typeLabel = createLabel(group, Messages.SystemSelectionDialog_Type);
        type = createLabel(group, ""); //$NON-NLS-1$
        type.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        hostLabel = createLabel(group, Messages.SystemSelectionDialog_HostName);
        host = createLabel(group, ""); //$NON-NLS-1$
        host.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Needs elements to be non-null, which open() ensures before the dialog area is created.
        DatasourceNode node = findSelectedDatasource();
        if (node != null) {
            setSelection(new Object[] { node });
        }

        fFilteredList.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Details are shown only for exactly one selected entry; with multiple selection,
                // picking two or more hides all six labels.
                if (fFilteredList.getSelection().length == 1) {
                    setLabelsVisible(true);
                    DatasourceNode node = (DatasourceNode) fFilteredList.getSelection()[0];
                    type.setText(node.getType());
                    name.setText(node.getName());
                    // When the server has no host name, the host row is relabelled and shows the
                    // alias; otherwise it shows the host name cached by the node.
                    if (node.getChild().getHostName() == null || node.getChild().getHostName().equals("")) { //$NON-NLS-1$
                        hostLabel.setText(Messages.DatasourceSelectionDialog_Alias);
                        host.setText(node.getChild().getAlias());
                    } else {
                        hostLabel.setText(Messages.SystemSelectionDialog_HostName);
                        host.setText(node.getHost());
                    }
                } else {
                    setLabelsVisible(false);
                }
            }
        });

        Button newDatasourceButton = new Button(contents, SWT.WRAP);
        newDatasourceButton.setText(Messages.SystemSelectionDialog_NewDS);
        newDatasourceButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                ETRegisterDatasourceDelegate delegate = new ETRegisterDatasourceDelegate();
                delegate.run(null);
                //A new datasource may have been added so we re-display the dialog.
                Collection<DatasourceNode> nodes = getDatasourceSelectionNodes(selectedDatasource);
                setElements(nodes);
                setListElements(nodes.toArray());
            }
        });

        // The group is returned, while the button sits in the parent composite below it.
        control = group;
        return control;
    }
        
   /**
    * Hides or shows each caption and its value together, so a row never appears half filled.
    */
   private void setLabelsVisible(boolean visible) {
        name.setVisible(visible);
        nameLabel.setVisible(visible);
        type.setVisible(visible);
        typeLabel.setVisible(visible);
        host.setVisible(visible);
        hostLabel.setVisible(visible);
    }

  
    /**
     * Convenience method for creating the labels.
     * @param parent
     * @param msg
     * @return Label
     */
    private Label createLabel(Composite parent, String msg) {
        Label label = new Label(parent, SWT.WRAP);
        label.setText(msg);
        return label;
    }

    /**
     * Returns the first selected datasource node.
     * @return the selected datasource node, or null if none is selected
     */
    private DatasourceNode findSelectedDatasource() {
        // Several nodes could be marked selected; the first one in collection order wins, and null
        // is returned when none is.
        Iterator iterator = elements.iterator();
        DatasourceNode node;
        while (iterator.hasNext()) {
            node = (DatasourceNode) iterator.next();
            if (node.isSelected()) {
                return node;
            }
        }
        return null;
    }
    
    /**
     * Builds the nodes of the available non-JDBC datasources, marking the one equal to the given server
     * as selected. Called again when new datasources are defined.
     * @param server
     */
    private Collection<DatasourceNode> getDatasourceSelectionNodes(ServerIdentifier server) {
        // Example: servers A (valid, JDBC), B (valid, not JDBC, equal to the given server) and C
        // (rejected by the validator) give the single node B, marked selected.
        Collection<DatasourceNode> sysNodes = new ArrayList<DatasourceNode>();
        Collection<ServerIdentifier> servers = ETDatasourceManager.getInstance().getServerManager().getAllServers();
        

        for (ServerIdentifier sys : servers) {
            // With no validator every server is accepted; isSource is passed through so the
            // validator can judge source and target sides differently.
            if (validator == null || validator.isValid(sys, isSource)) {
                boolean selected = isDatasourceEqual(sys, server);
                DatasourceNode node = new DatasourceNode(sys, selected);
                if (sys != null && sys.getServerType() != EnumServerType.JDBC) {
                    sysNodes.add(node);
                }
            }
        }

        // Only a non-empty server set that was filtered down to nothing sets NO_ELEMENTS; with no
        // servers at all, the dialog opens with an empty list.
        if (!servers.isEmpty() && sysNodes.isEmpty()) {
            returnCode = NO_ELEMENTS;
        }

        return sysNodes;
    }
    
    /**
     * Determines whether two datasources are equal or not
     * @param source
     * @param target
     * @return Boolean
     */
    private boolean isDatasourceEqual(ServerIdentifier source, ServerIdentifier target) {
    	// Both alias and unique identifier must match, and a null on either side counts as
    	// unequal, so a null selectedDatasource preselects nothing.
    	if (source != null && target != null) {
			if ((source.getAlias().equals(target.getAlias()))
					&& (source.getUniqueIdentifier().equals(target
							.getUniqueIdentifier()))) {
				return true;
			}
    	}
    	return false;
    }
}
