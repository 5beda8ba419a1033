/*
 * Displays rows returned by the engine for a preview request in a table, with a spinner to choose
 * the sample size and a Refresh button that requests the data again. Table columns are built once
 * from the first response's metadata, while the content provider reads the responseDO field each
 * time, so replacing that field and calling refresh shows the new rows. Static helpers build a
 * request from properties, a property-definition parser and attachments, and fetch a response
 * through the engine server handle from EngineUtils. A login helper registers a server with
 * ServerContextManager, logs in when the engine reports security enabled and records the session
 * in CmdLineConsole.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.masker.datasources.helper.WidgetInitializationHelper;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.dt.console.communication.accessor.EngineControlAccessor;
import com.lanronia.dt.console.communication.accessor.PreviewAccessor;
import com.lanronia.dt.console.communication.accessor.SessionAccessor;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.EngineStatusInfo;
import com.lanronia.dt.console.communication.dataobjects.PreviewRequestDataObject;
import com.lanronia.dt.console.communication.dataobjects.PreviewResponseDataObject;
import com.lanronia.dt.console.communication.dataobjects.task.DTTaskAttachmentInfo;
import com.lanronia.dt.console.communication.socket.ServerContextManager;
import com.lanronia.dt.console.communication.socket.ServerHandle;
import com.lanronia.dt.console.communication.util.CmdLineConsole;
import com.lanronia.dt.console.communication.util.Util;
import com.lanronia.dt.shared.objects.ColumnInfo;
import com.lanronia.dt.shared.parser.PropertyDefinitionParser;

import java.net.InetAddress;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class PreviewDialog extends Dialog implements SelectionListener
{
	private Table tblSpec = null;
	private TableViewer tblColumnSpecViewer = null;
	
	private Spinner sizeSpinner;
	private Button btnRefresh;
	
	private PreviewResponseDataObject responseDO;
	private PreviewRequestDataObject requestDO;
	/**
	 * Default sample size, passed as the fallback to Util.convertToInt when the request's record
	 * count is converted.
	 */
	private int sampleRows = 5;
	
	public PreviewDialog(PreviewRequestDataObject prdo,
			PreviewResponseDataObject response) throws DTConsoleException
	{
		super(Display.getCurrent().getActiveShell());
		sampleRows = Util.convertToInt(prdo.getNoOfRecords(), sampleRows);
		this.requestDO = prdo;
		this.responseDO = response;
		// The style must be set before the shell is created; it adds maximise and resize to a
		// modal dialog.
		setShellStyle(SWT.DIALOG_TRIM | SWT.MAX | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}
	
	@Override
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText("title.previewdata");
		newShell.setSize(450, 400);
		newShell.setLocation(WidgetInitializationHelper.getDialogLocation(450, 400));
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) 
	{
		// Only a Close button is created, replacing the usual OK and Cancel; buttonPressed handles
		// it.
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) 
	{
		Composite mControl = new Composite(parent, SWT.NONE);
		
		// Three columns hold the label, spinner and Refresh button on one row; the table below
		// spans all three.
		GridLayout gl = new GridLayout(3, false);
		mControl.setLayout(gl);
		  
        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.widthHint = 650;
        gd.heightHint = 500;
        mControl.setLayoutData(gd);
        
        Label lblSampleSize = new Label(mControl, SWT.LEFT);
        lblSampleSize.setText("Sample Size (Row):");
        sizeSpinner = new Spinner(mControl, SWT.BORDER);
        // The spinner accepts 1 to 1000; SWT adjusts a selection outside that range into it, so a
        // request asking for 5000 rows shows 1000.
        sizeSpinner.setMinimum(1);
        sizeSpinner.setMaximum(1000);
        sizeSpinner.setSelection(sampleRows);
        
        btnRefresh = new Button(mControl, SWT.PUSH | SWT.LEFT);
        btnRefresh.setText("&Refresh");
        btnRefresh.addSelectionListener(this);
                
        createSpecTable(mControl);
		return mControl;
	}
	
protected void createSpecTable(Composite grpComposite) 
{
		tblSpec = new Table(grpComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
	    tblSpec.setLinesVisible(true);
	    tblSpec.setHeaderVisible(true);
	    
	    //table column viewer
	    tblColumnSpecViewer = new TableViewer(tblSpec);
	    
	    GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalSpan = 3;
        tblSpec.setLayoutData(gd);
        
        TableLayout tlyt = new TableLayout();
        tblSpec.setLayout(tlyt);
	    
        // Columns come only from this first response; a refresh does not rebuild them, so later
        // responses must keep the same column layout.
        List columnInfoList = responseDO.getPreviewData().getMetadata().getColumnInfoList();
	    for(int i = 0; i < columnInfoList.size(); i++)
	    {
	    	TableColumn tc = new TableColumn(tblSpec, SWT.NONE, i);
	        tc.setText(((ColumnInfo)columnInfoList.get(i)).getColumnName());
	        tc.setResizable(true);
	        // Each column starts at 110 pixels and can then be resized by the user.
	        ColumnLayoutData cld = new ColumnPixelData(110);
            tlyt.addColumnData(cld);
	    }
	    
	    //set the content provider for the table column spec viewer
	    tblColumnSpecViewer.setContentProvider(new PreviewContentProvider());
	    tblColumnSpecViewer.setLabelProvider(new PreviewLabelProvider());
		// The input is the initial response, but the content provider ignores it and reads the
		// responseDO field directly.
		tblColumnSpecViewer.setInput(responseDO);
	}
	
	// Inner class that provides the data for the table viewer
	class PreviewContentProvider implements IStructuredContentProvider
	{
	    public Object[] getElements(Object inputElement)
	    {
	    	// Reading the field rather than inputElement is what lets widgetSelected swap in a new
	    	// response and simply call refresh().
	    	return responseDO.getPreviewData().getRowList().toArray();  
	    }
	    
	    public void dispose()
	    {
	    	
	    }
	    
	    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	    {
	    	     
	    }
	} 


	// Inner class that provides the formatting to be
    // applied to the table viewer.
	class PreviewLabelProvider extends LabelProvider implements ITableLabelProvider
	{
	    public Image getColumnImage(Object element, int columnIndex)
	    {
			return null;
	    }
	    
	    public String getColumnText(Object obj, int index)
	    {
	    	// Only Row objects produce text; anything else shows as an empty cell.
	    	if(obj instanceof PreviewResponseDataObject.Row)
	    	{
	    		PreviewResponseDataObject.Row row = (PreviewResponseDataObject.Row)obj;
	    		// The column index is used directly, so each row must have at least as many column
	    		// entries as the table has columns.
	    		return row.getColumnDataList().get(index) .getColumnData();
	    	}
	    	return "";
	    }
	}
	
	public void widgetDefaultSelected(SelectionEvent e) { }

	public void widgetSelected(SelectionEvent e) 
	{
		try
		{
		    if(e.widget==btnRefresh)
		    {
		    	// The spinner value is sent as a string, and the same request object is reused
		    	// with only the record count changed.
		    	requestDO.setNoOfRecords(sizeSpinner.getSelection() + "");
		    	responseDO = getPreviewData(requestDO);
		    	// The table is refreshed only when a response arrives; engine errors are shown in
		    	// an error box and the dialog stays open.
		    	if(responseDO!=null)
		    	tblColumnSpecViewer.refresh();
		    }
		}
		catch(DTConsoleException ve)
		{
			MessageDialog.openError(getShell(), "Preview", ve.getMessage());
		}
	}
	
	public static PreviewResponseDataObject getPreviewData(PreviewRequestDataObject prdo) throws DTConsoleException
	{
		// The handle is obtained from EngineUtils and the request is sent through a new
		// PreviewAccessor, which may throw DTConsoleException.
		ServerHandle handle = EngineUtils.getDTEngineServerHandle();
		PreviewAccessor pa = new PreviewAccessor();
		return pa.getPreviewData(handle, prdo);
	}
	
	public static PreviewRequestDataObject createPreviewRequestObject(
			Properties props, PropertyDefinitionParser pdp, List<DTTaskAttachmentInfo>
			attachments, int sampleRows)
	{
		PreviewRequestDataObject prdo = new PreviewRequestDataObject();
		prdo.setNoOfRecords(sampleRows + "");
		// ComponentInfo is an inner class, so it has to be created through the request instance;
		// its values come from the parser's component name, jar and class.
		PreviewRequestDataObject.ComponentInfo componentInfo = prdo.new ComponentInfo(
				pdp.compName, pdp.compJar, pdp.compClass);
		prdo.setComponentInfo(componentInfo);
		prdo.setProperties(props);
		prdo.setAttachmentList(attachments);
		return prdo;
	}
	
	private static ServerHandle getCurrentHandle() 
	{
        return CmdLineConsole.getInstance(new String[]{}).getCurrentHandle();
    }
	
	/**
	 * Returns true once the session is recorded in CmdLineConsole; any failure, including a
	 * non-numeric port, is caught and turns into false.
	 */
	private static boolean login(String userName, String password, String host, String portStr) 
	{
        try
        {
            // "localhost" is replaced by the machine's host name so the server is registered and
            // looked up under that name.
            if ("localhost".equalsIgnoreCase(host)) 
            {
                host = InetAddress.getLocalHost().getHostName();
            }
            int port = Integer.parseInt(portStr);
			ServerContextManager.getInstance().addServer(host, port);
			ServerHandle currenthandle = ServerContextManager.getInstance().getServerHandle(host, port);			
            EngineControlAccessor engineControlAcc = new EngineControlAccessor();
			EngineStatusInfo engStatus = engineControlAcc.getEngineStatus(currenthandle);
			
            // Logging in is only attempted when the engine reports that security is enabled;
            // otherwise the handle is used without credentials.
            if(engStatus.isSecurityEnabled()) {
                SessionAccessor sacc = new SessionAccessor();
                sacc.loginUser(currenthandle, userName, password);
            }	
			engStatus = engineControlAcc.getEngineStatus(currenthandle);
			CmdLineConsole.getInstance(new String[]{}).setLoggedIn(userName, currenthandle);
            return true;
        } 
        catch (DTConsoleException e) 
        {
            return false;
        }
        catch (Exception e) 
		{
			return false;
		}
	}
	
	@Override
	protected void buttonPressed(int buttonId) 
	{
		// Only the Close button is handled here; other button ids are ignored.
		if(IDialogConstants.CLOSE_ID == buttonId)
		{
			close();
		}
	}
}
