/*
 * Builds a wizard page that loads an exported file chosen through Browse, lists its published data
 * sources in a checkable table, and writes each checked one into the "Change Management" project
 * as its own .dso file. widgetSelected loads the file and replaces the dataSources field, which
 * the nested content provider reads directly. Location edits and check toggles feed
 * isPageComplete. performFinish compares each checked name with the existing sources, asks before
 * replacing a match, commits the source, and then refreshes the project so the workspace sees the
 * written files.
 */
package com.lanronia.change.masker.emf.job.export;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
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

@SuppressWarnings({"nls", "unchecked"})
public class ImportDataSourceWizardPage extends WizardPage 
										implements SelectionListener, ModifyListener
{
	private final static Logger LOG = Logger.getLogger(ImportDataSourceWizardPage.class);
	
	private Text txtLocation = null;
	private Button btnBrowse = null;

	private TableViewer viewer = null;
	
	// Null until a file loads, and the content provider then yields no rows; after a load it
	// refers to the loaded object's own list, so the rows are the loaded model objects.
	private EList<PublishedDataSource> dataSources = null;
	private ExportedPublishedSource eDataSource = null;
	
	static final String P_NAME = Messages.Name_Col;
	static final String P_HOST = Messages.Host_Col;	
	static final String P_DESCRIPTION = Messages.Desc_Col;	
	static final String[] COLUMNS = {P_NAME, P_HOST, P_DESCRIPTION};
	
	public ImportDataSourceWizardPage(String pageName) 
	{
		super(pageName);
		
		setTitle(Messages.ImportPage_Title);
		setDescription(Messages.ImportPage_Description);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_MASKER_NODE));
	}

	@Override
	public void createControl(Composite parent) 
	{
		final Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			
		final Label lblLocation = new Label(comp, SWT.NONE);
		lblLocation.setText(Messages.ImportLocation_Label);
		
		txtLocation = new Text(comp, SWT.BORDER);
		txtLocation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		txtLocation.addModifyListener(this);
		
		btnBrowse = new Button(comp, SWT.PUSH);
		btnBrowse.setText(Messages.Browse_Label);
		btnBrowse.addSelectionListener(this);
		
		   // layout the viewer
		Table tbl = new Table(comp, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER | SWT.CHECK);
		tbl.setLayout(new GridLayout());
		tbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 3));
		   
		viewer = new TableViewer(tbl);
		viewer.setContentProvider (new DatasourceContentProvider());
		viewer.setLabelProvider (new DatasourceLabelProvider());
		
		for(String column: COLUMNS) 
		{		
			TableColumn tableColumn = new TableColumn(viewer.getTable(), SWT.NULL);
			if(column.equals(P_DESCRIPTION))
				tableColumn.setWidth(250);
			else
				tableColumn.setWidth(100);
			tableColumn.setText(column);
		}			
		
		// The input is still null here, so the table starts empty; widgetSelected sets a real
		// input after a successful load.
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
		
		setControl(comp);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}

	@Override
	public void widgetSelected(SelectionEvent e) 
	{
		// Only the Browse path loads a file; typing a location just re-evaluates completeness, and
		// the table keeps whatever was loaded before.
		if(e.widget == btnBrowse)
		{
			final FileDialog dlg = new FileDialog(Display.getDefault().getActiveShell());
			final String fileName = dlg.open();
			
			if(fileName != null && fileName.length() > 0)
			{
				// setText fires modifyText, so completeness is evaluated before the file is
				// loaded.
				txtLocation.setText(fileName);
				
				File file = new File(fileName);
				
				// A chosen path that does not exist leaves the table unchanged.
				if(file.exists())
				{
					Resource res;
					try 
					{
						res = ChangeEMFUtil.createResource(fileName);
						res.load(null);

						// Only the first root object is examined; if it is not an
						// ExportedPublishedSource, the table and the fields stay as they were.
						EObject obj = res.getContents().isEmpty() ? null : res.getContents().get(0);
						
						if(obj instanceof ExportedPublishedSource)
						{
							ExportedPublishedSource eDS = (ExportedPublishedSource)obj;
							
							eDataSource = eDS;
							dataSources = eDS.getPublishedDataSources();
							
							if(dataSources != null)
							{
								viewer.setInput(dataSources);
								viewer.refresh(true);
							}
						}
						
					} 
					catch (IOException e1) 
					{
						// On a load failure the table is cleared and completeness is recomputed;
						// with a location and no rows, isPageComplete returns true.
						LOG.error(e1.getLocalizedMessage(), e1);
						eDataSource = null;
						dataSources = null;
						viewer.setInput(dataSources);
						viewer.refresh(true);
						setPageComplete(isPageComplete());
						MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", "Unable to load file: " + fileName);
					}			
				}
			}
		}		
	}

	// Sets the error message on every call: a blank location fails, an empty table passes, and a
	// filled table needs at least one checked row.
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
	
	public class DatasourceContentProvider implements IStructuredContentProvider
	{
		/**
		 * Ignores inputElement and returns an array of the page's current dataSources, or no rows
		 * while that field is null.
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
		 * Unknown element types and column indices past 2 give an empty string; the host text
		 * comes from MaskerUtils.getHost.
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

	// Fires on each edit and on the setText done by Browse.
	@Override
	public void modifyText(ModifyEvent e) 
	{
		setPageComplete(isPageComplete());
	}	

	// Returns true on every path, so the wizard closes even when rows were skipped or the refresh
	// failed. The existing sources are fetched once before the loop, so the comparison list does
	// not include names written earlier in the same pass.
	public boolean performFinish() 
	{		
		final Vector<PublishedDataSource> sources = MaskerUtils.getAllPublishedDataSources("Change Management");
		ETDatasourceManager.getInstance().getServerManager().getAllServers();
		final TableItem items[] = viewer.getTable().getItems();
			
		
		if (items != null)
		{
			for(int i = 0; i < items.length; ++i)
			{
				if(items[i].getChecked())
				{
					// Item data is the element the provider supplied, an object from the loaded
					// file's list, and it is changed in place before it is written.
					PublishedDataSource model = (PublishedDataSource)items[i].getData();
					
					model.setIsImported(true);
					
					//  Verify if a data source with same name already exists in destination project and if so,
					//  warn user that the data source will be overwritten
					String name = model.getName();
					
					boolean nameFound = false;
					
					if(sources != null && sources.size() > 0)
					{
						for(int j = 0; j < sources.size(); ++j)
						{
							// Names are compared case-sensitively after trimming, matching the
							// trimmed name used for the file name below.
							if(name != null && sources.get(j).getName() != null && sources.get(j).getName().trim().equals(name.trim()))
							{
								nameFound = true;
								break;
							}
						}
					}
					
					boolean proceed = true;
					// A declined confirmation skips only this row, and the loop moves on to the
					// next checked item.
					if(nameFound)
						proceed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.ReplaceDatasource_Title, Messages.bind(Messages.Confirm_DatasourceOverride, name));
					if(proceed)
					{
						String fileExtension = "dso";
						// The file name is the trimmed source name plus ".dso": a source named "
						// Orders " becomes "Orders.dso", looked up through ProjectsManager.getFile
						// with "dso".
						String fileName = model.getName().trim() + "." + fileExtension;
						
						ProjectsManager manager = new ProjectsManager("Change Management");
						IFile file = manager.getFile("dso", fileName);
						
						// Unless the user confirmed replacing a same-named source, an existing
						// file at this location is reported and left untouched.
						if(file.exists() && !nameFound)
						{
						     // continue skips setDirty and the commit for this row only.
						     MessageDialog.openError(Display.getDefault().getActiveShell(),"Error","Duplicate file name found. Please change the data source name.");
						     continue;
						}
						
						model.setDirty(false);
						
						// IFile.getLocation gives the file's local file-system path, not its
						// workspace path, and the resource is created from that path.
						String filename = file.getLocation().toString();
						
						Resource res = ChangeEMFUtil.createResource(filename);
				
						MaskerUtils.commitResource(model, res);	
					}	
				}											
			}
			
			try 
			{
				ProjectsManager manager = new ProjectsManager("Change Management"); 

				// Refreshing the whole project to infinite depth lets the workspace see files
				// written straight to disk above; a CoreException is only logged.
				manager.getCurrentIProject().refreshLocal(IProject.DEPTH_INFINITE, null);
				
				return true;
			} 
			catch (CoreException e) 
			{
				LOG.error(e.getLocalizedMessage(), e);
				return true;
			} 			
		}	
		
		return true;
	}
}
