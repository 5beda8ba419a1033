/*
 * Shows a filterable list of published data sources, loaded when the dialog opens from one project
 * or from all projects. Below the list, a group shows the name, database type and host of the
 * highlighted entry. The list widget created by the parent dialog feeds a selection listener that
 * updates these labels. Elements passed in through setElements before open() take the place of the
 * lazy load.
 */
package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.Collection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Opens up a select data source dialog.
 */
public class MaskedDataSourceSelectionDialog extends ElementListSelectionDialog {

	/**
	 * Null means no elements have been supplied, which makes open() load them.
	 */
	private Collection<PublishedDataSource> elements = null;

	private Label host;
	private Label type;
	private Label name;
	/**
	 * Stays null with the one-argument constructor, which makes open() gather sources from all
	 * projects.
	 */
	private String project;
	public MaskedDataSourceSelectionDialog(Shell parent, String project) {
		super(parent, new MaskedDataSourceLabelProvider());
		setMessage(Messages.DSSelectionDialog_Text);
		setTitle(Messages.DSSelectionDialog_Title);
		this.project = project;
	}
	public MaskedDataSourceSelectionDialog(Shell parent) {
		super(parent, new MaskedDataSourceLabelProvider());
		setMessage(Messages.DSSelectionDialog_Text);
		setTitle(Messages.DSSelectionDialog_Title);
	}

	@Override
	public int open() {
		// Loads only when nothing was supplied, so a caller's earlier setElements call is not
		// overwritten.
		if (elements == null) {					
			if( project != null)
				setElements( MaskerUtils.getAllPublishedDataSources(project) );
			else
				setElements( MaskerUtils.getAllPublishedDataSourcesFromAllProjects());
		}
		return super.open();
	}

	/**
	 * Keeps the collection for the check in open(); a null collection is stored but not handed to
	 * the parent dialog.
	 */
	public void setElements(Collection<PublishedDataSource> elements) {
		this.elements = elements;
		if (elements != null) {
			super.setElements(elements.toArray());
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		// The parent dialog builds the filter field and list first; the detail group is added
		// below them.
		Composite contents = (Composite) super.createDialogArea(parent);
		Composite composite = new Group(contents, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		createLabel(composite, Messages.DSSelectionDialog_Name);
		name = createLabel(composite, ""); //$NON-NLS-1$
		name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createLabel(composite, Messages.DSSelectionDialog_Type);
		type = createLabel(composite, ""); //$NON-NLS-1$
		type.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createLabel(composite, Messages.DSSelectionDialog_HostName);
		host = createLabel(composite, ""); //$NON-NLS-1$
		host.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Carries over any selection that already exists in the list when the detail area is
		// built.
		PublishedDataSource node = findSelectedDatasource();
		if( node != null){
			setSelection(new Object[]{node});
		}
		fFilteredList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				PublishedDataSource model = null; 
				if (fFilteredList.getSelection().length > 0) {
					model = (PublishedDataSource) fFilteredList.getSelection()[0];
					// Only entries of type "DSTypeDatabase" update the labels; selecting any other
					// entry leaves the previous text showing.
					if( model.getSourceType().equals( "DSTypeDatabase" ) ){													
						name.setText( model.getName() );
						AbstractDataSource absDS = model.getDataSource();						
						// Type and host come only from a DataSourceModel; otherwise just the name
						// changes.
						if( absDS != null && absDS instanceof DataSourceModel){
							type.setText( ((DataSourceModel)absDS).getDbDisplayString());
							host.setText( ((DataSourceModel)absDS).getMachine());
						}						
					}
				}
			}			
		});
		
		return composite;
	}
	private Label createLabel(Composite parent, String msg){
		Label label = new Label(parent, SWT.WRAP);
		label.setText( msg );
		return label;
	}	
	/**
	 * Returns the first selected entry, or null when nothing is selected or that entry is not a
	 * PublishedDataSource.
	 */
	private PublishedDataSource findSelectedDatasource(){
		Object[] sels = fFilteredList.getSelection();
		if(sels != null && sels.length > 0 && sels[0] instanceof PublishedDataSource){
			return (PublishedDataSource) sels[0];
		}
		return null;
	}
}
