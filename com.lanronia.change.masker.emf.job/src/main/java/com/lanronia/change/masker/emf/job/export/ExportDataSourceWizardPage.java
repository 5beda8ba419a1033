/*
 * Builds a wizard page that lists every published data source found across all projects in a
 * checkable table and writes the checked ones into one file at a location the user picks.
 * createControl builds the widgets and then fills the shared dataSources field, which the nested
 * content provider reads directly. Location edits and check toggles both feed isPageComplete,
 * which also keeps the page's error message current. performFinish gathers the checked rows into
 * an ExportedPublishedSource, adds connection details, optional selection lists and the other data
 * source, and commits it; if a step fails, it restores any file it deleted.
 */
package com.lanronia.change.masker.emf.job.export;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails;
import com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("nls")
public class ExportDataSourceWizardPage extends WizardPage 
						implements SelectionListener, ModifyListener
{
	protected static final Logger LOG = Logger.getLogger(ExportDataSourceWizardPage.class);

	/**
	 * Browse copies the chosen path into this field, and the field's text is the path that
	 * performFinish writes to.
	 */
	private Text txtLocation = null;
	private Button btnBrowse = null;

	private TableViewer viewer = null;
	/**
	 * Export options that only performFinish reads: chkOverride skips the replace-file
	 * confirmation, and the other two add the selection lists and the other data source to the
	 * exported object.
	 */
	private Button chkOverride = null;
	private Button chkIncludeSelectionLists = null;
	private Button chkIncludeOtherSources = null;
	/**
	 * Starts as an empty list so the content provider has a list to read before initComposite
	 * swaps in the loaded one; both providers read this field, not the viewer input.
	 */
	private List<PublishedDataSource> dataSources = new Vector<PublishedDataSource>();
	
	/**
	 * Column headers in display order; the label provider's indices 0, 1 and 2 map to name, host
	 * and description, so reordering this array needs the same change in getColumnText.
	 */
	static final String P_NAME = Messages.Name_Col;
	static final String P_HOST = Messages.Host_Col;	
	static final String P_DESCRIPTION = Messages.Desc_Col;	
	static final String[] COLUMNS = {P_NAME, P_HOST, P_DESCRIPTION};
	
	public ExportDataSourceWizardPage(String pageName) 
	{
		super(pageName);
		
		setTitle(Messages.ExportPage_Title);
		setDescription(Messages.ExportPage_Description);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_MASKER_NODE));
	}

	@Override
	public void createControl(Composite parent) 
	{
		// Three grid columns: the label, the stretching text field and the Browse button share the
		// first row, while the table and the check boxes span all three.
		final Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			
		final Label lblLocation = new Label(comp, SWT.NONE);
		lblLocation.setText(Messages.ExportLocation_Label);
		
		txtLocation = new Text(comp, SWT.BORDER);
		txtLocation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		txtLocation.addModifyListener(this);
		
		btnBrowse = new Button(comp, SWT.PUSH);
		btnBrowse.setText(Messages.Browse_Label);
		btnBrowse.addSelectionListener(this);

		   // layout the viewer
		Table tbl = new Table(comp, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER | SWT.CHECK);
		tbl.setLayout (new GridLayout());
		tbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 3));
		   
		viewer = new TableViewer(tbl);
		viewer.setContentProvider (new DatasourceContentProvider());
		viewer.setLabelProvider (new DatasourceLabelProvider());
		
		// Columns are matched by header text: the description column gets 250 pixels and the
		// others 100, so a header whose text equals Desc_Col would also get 250.
		for(String column: COLUMNS) 
		{		
			TableColumn tableColumn = new TableColumn(viewer.getTable(), SWT.NULL);
			if(column.equals(P_DESCRIPTION))
				tableColumn.setWidth(250);
			else
				tableColumn.setWidth(100);
			tableColumn.setText(column);
		}			
		
		// The provider ignores which object is the input and always reads the dataSources field; a
		// non-null input is what makes the viewer query the provider.
		viewer.setInput(dataSources);
		viewer.getTable().setLinesVisible (true);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().addListener(SWT.Selection, new Listener() 
		{
	        public void handleEvent(Event e)
	        {
	            // Only check-box toggles change completeness; a plain row selection does not.
	            if(e.detail == SWT.CHECK)
	            	setPageComplete(isPageComplete());
	        }
	    });		
		
		chkIncludeSelectionLists = new Button(comp, SWT.CHECK);
		chkIncludeSelectionLists.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		chkIncludeSelectionLists.setText(Messages.IncludeSelectionLists);
		chkIncludeSelectionLists.addSelectionListener(this);

		chkIncludeOtherSources = new Button(comp, SWT.CHECK);
		chkIncludeOtherSources.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		chkIncludeOtherSources.setText(Messages.IncludeOtherSources);
		chkIncludeOtherSources.addSelectionListener(this);
				
		chkOverride = new Button(comp, SWT.CHECK);
		chkOverride.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		chkOverride.setText(Messages.OverrideFile);
		chkOverride.addSelectionListener(this);
				
		// Runs after the viewer exists, because initComposite refreshes it.
		initComposite();
		
		setControl(comp);
	}
	
	private void initComposite()
	{
		// Replaces the field rather than filling the existing list, so refresh is needed for the
		// viewer to reread it through the provider; on null there is no refresh and the provider
		// yields no rows.
		dataSources = MaskerUtils.getAllPublishedDataSourcesFromAllProjects();
		
		if(dataSources != null)
			viewer.refresh();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}

	@Override
	public void widgetSelected(SelectionEvent e) 
	{
		if(e.widget == btnBrowse)
		{
			final FileDialog dlg = new FileDialog(Display.getDefault().getActiveShell());
			final String fileName = dlg.open();
			
			// FileDialog.open returns null on cancel, so the field keeps its previous text.
			if(fileName != null && fileName.length() > 0)
				txtLocation.setText(fileName);
		}		
	}

	/**
	 * Sets the error message on every call. A blank or whitespace-only location always fails.
	 * Given a location, an empty table passes, but a non-empty table needs at least one checked
	 * row: location "out.xml" with three unchecked rows returns false with the no-source message.
	 */
	@Override
	public boolean isPageComplete() 
	{
		final String location = txtLocation.getText();
		
		if(location == null || location.trim().length() == 0)
		{
			setErrorMessage(Messages.ErrorMsg_LocationNotSpecified);
			return false;
		}
		
		setErrorMessage(null);
		
		final TableItem items[] = viewer.getTable().getItems();
		
		if(items != null && items.length > 0)
		{
			boolean oneChecked = false;
			
			for(int i = 0; i < items.length; ++i)
			{
				if(items[i].getChecked())
				{
					oneChecked = true;
					break;
				}
			}
			
			if(oneChecked)
			{
				setErrorMessage(null);
				return true;
			}
			else
			{
				setErrorMessage(Messages.ErrorMsg_NoSourceSelected);
				return false;
			}
		}
		else
			return true;
	}	
	
   // Supplies the published data sources to the table viewer.
   public class DatasourceContentProvider implements IStructuredContentProvider
   {
      /**
       * Ignores inputElement and returns an array of the enclosing page's current dataSources, or
       * no rows when that field is null.
       */
      public Object[] getElements(Object inputElement) 
      {
         if(dataSources != null)
            return dataSources.toArray();
         else
        	return new Object[0];
      }
      
      public void dispose() 
      {
      }
      
      public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
      {
      }
   }
   
   public class DatasourceLabelProvider implements ITableLabelProvider 
   {

	@Override
	public Image getColumnImage(Object element, int columnIndex) 
	{
		return null;
	}

	/**
	 * Unknown element types and column indices past 2 give an empty string; the host text comes
	 * from MaskerUtils.getHost rather than from a field of the source.
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) 
	{
		if(element instanceof PublishedDataSource)
		{
			final PublishedDataSource parmObj = (PublishedDataSource)element;
			switch(columnIndex) 
			{
				case 0:
					return parmObj.getName();
				case 1:
					return MaskerUtils.getHost(parmObj);
				case 2:
					return parmObj.getDescription(); 
			}
		}
		
		return "";
	}

	@Override
	public void addListener(ILabelProviderListener listener) 
	{
	}

	@Override
	public void dispose() 
	{
	}

	@Override
	public boolean isLabelProperty(Object element, String property) 
	{
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) 
	{
	}
   }

	/**
	 * Fires on each edit and on the setText done by Browse, so completeness is re-evaluated each
	 * time.
	 */
	@Override
	public void modifyText(ModifyEvent e) 
	{
		setPageComplete(isPageComplete());
	}	
	
	/**
	 * Returns true only after the file is committed; a declined replace confirmation or any
	 * exception returns false, which keeps the wizard open.
	 */
	public boolean performFinish()
	{
		boolean retVal = false;
		File replaced = null;
		byte[] previous = null;
		
		try
		{
			boolean proceed = true;
			
			// With chkOverride checked, an existing file is neither confirmed nor deleted here.
			if (!chkOverride.getSelection())
			{
				String fileName = txtLocation.getText();
				
				File file = new File(fileName);
				
				if(file.exists())
				{
					proceed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.ReplaceFile_Title, Messages.bind(Messages.Confirm_FileOverride, fileName));

					if(proceed)
					{
						// The old bytes are read before the delete so the catch block can write
						// them back; if the read fails, nothing has been deleted yet and replaced
						// stays null.
						previous = Files.readAllBytes(file.toPath());
						replaced = file;
						file.delete();
					}
				}
			}
			
			if(proceed)
			{
				// A single export object collects the checked sources, their connection details
				// and the optional extras.
				ExportedPublishedSource eDS = DatasetFactory.eINSTANCE.createExportedPublishedSource();
				
				TableItem items[] = viewer.getTable().getItems();
				
				if(items != null && items.length > 0)
				{
					for(int i = 0; i < items.length; ++i)
					{
						if(items[i].getChecked())
						{
							// TableViewer keeps each row's element as the item data, so this is
							// the PublishedDataSource taken from dataSources.
							Object obj = items[i].getData();
							
							if(obj instanceof PublishedDataSource)
							{
								eDS.getPublishedDataSources().add((PublishedDataSource)obj);
								
								// Details are added only when the source names a server identifier
								// that the datasource manager resolves, so the two lists need not
								// line up: two checked sources, one without an identifier, give
								// two published sources and one DatasourceDetails.
								String sID = ((PublishedDataSource)obj).getServerIdentifier();
								
								if (sID != null)
								{
									ServerIdentifier serverID = ETDatasourceManager.getInstance().getServerIdentifier(sID);
									
									if (serverID != null)
									{
										EList<DatasourceDetails> list = eDS.getDataSources();
										
										if (list != null)
										{
											DatasourceDetails dsDetail = DatasetFactory.eINSTANCE.createDatasourceDetails();
									
											dsDetail.setAlias(serverID.getAlias());
											dsDetail.setAutoConnect(serverID.getAutoConnect());
											dsDetail.setHostName(serverID.getHostName());
											dsDetail.setJdbcDriverClass(serverID.getJdbcDriverClass());
											dsDetail.setPassword(serverID.getPassword());
											dsDetail.setPort(serverID.getPort());
											dsDetail.setRemoteDBName(serverID.getRemoteDBName());
											// Server type and version are stored as strings, as
											// the type's literal and the period-separated version.
											dsDetail.setServerType(serverID.getServerType().getLiteral());
											dsDetail.setServerVersion(serverID.getServerVersion().getPeriodSeparatedString());
											dsDetail.setService(serverID.getService());
											dsDetail.setUserName(serverID.getUserName());
											
											list.add(dsDetail);
										}			
									}			
								}
							}
						}															
					}
				}
				
				if(chkIncludeSelectionLists.getSelection())
				{
					// Selection lists come from the same "Change Management" literal used in the
					// other MaskerUtils calls; a null result adds nothing.
					Vector<SelectionList> selLists = MaskerUtils.getAllSelectionLists("Change Management");
					
					if(selLists != null)
						eDS.getSelectionLists().addAll(selLists);
				}
				
				if(chkIncludeOtherSources.getSelection())
					eDS.setOtherDataSource(MaskerUtils.getOtherDataSource("Change Management"));

				Resource res = ChangeEMFUtil.createResource(txtLocation.getText());
				
				// A false commit result becomes an IOException, so it takes the same error-message
				// and restore path as a thrown failure.
				if(!MaskerUtils.commitResource(eDS, res))
					throw new IOException("Unable to write file: " + txtLocation.getText());
				
				retVal = true;
			}
		}
		catch(Exception e)
		{
			LOG.error(e.getLocalizedMessage(), e);
			retVal = false;
			// Falls back to toString when the exception has no message, so the page shows some
			// error text.
			setErrorMessage(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
			
			// Both fields are set only in the confirmed-replace branch, after the read succeeds,
			// so the original file is rewritten only when this method had read it and removed it.
			if(replaced != null && previous != null)
			{
				try
				{
					Files.write(replaced.toPath(), previous);
				}
				catch(IOException io)
				{
					LOG.error(io.getLocalizedMessage(), io);
				}
			}
		}
		
		return retVal;
	}
}
