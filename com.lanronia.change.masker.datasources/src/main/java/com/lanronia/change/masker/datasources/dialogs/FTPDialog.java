/*
 * Collects an FTP server, user, password, file path and port in a small dialog and writes them
 * back as one formatted URL into the FTPWidget passed to the constructor. Every text field reports
 * edits to the dialog, which reruns check() and enables OK only while server, user and file are
 * non-blank. init() fills the fields from the widget's current URL, so it can only run after
 * createDialogArea has built the text fields. On OK the same check runs again, then the five
 * values are handed to FTPWidget.getFormatedFTPUrl and the result is stored on the widget.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.masker.datasources.composites.common.FTPWidget;
import com.lanronia.change.masker.datasources.helper.WidgetInitializationHelper;

import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class FTPDialog extends Dialog implements ModifyListener
{

	/**
	 * These fields stay null until createDialogArea runs; check(), init() and performServerAction
	 * all dereference them.
	 */
	private Text txtServer;
	private Text txtUser;
	private Text txtPwd;
	private Text txtFile;
	private Text txtPort;
	
	private FTPWidget ftpWidget;
	
	/**
	 * Display.getCurrent() returns null off the UI thread, so the dialog must be constructed on
	 * the SWT UI thread.
	 */
	public FTPDialog(FTPWidget ftpWidget)
	{
		super(Display.getCurrent().getActiveShell());
		this.ftpWidget = ftpWidget;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) 
	{
		Composite control = new Composite(parent, SWT.NONE);
		control.setSize(200, 200);
		// Two columns so that each label lands in the first column and its text field in the
		// second; rows appear in the order the widgets are created.
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		control.setLayout(gl);
		GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.widthHint = 475;
        gd.heightHint = 320;
        control.setLayoutData(gd);
        
        Label lblServer = new Label(control, SWT.NONE);
        lblServer.setText("Server:");
        txtServer = new Text(control, SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        txtServer.setLayoutData(gd);
        // Each field registers this dialog so that any keystroke re-evaluates check() through
        // modifyText.
        txtServer.addModifyListener(this);
        
        Label lblUser = new Label(control, SWT.NONE);
        lblUser.setText("User:");
        txtUser = new Text(control, SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        txtUser.setLayoutData(gd);
        txtUser.addModifyListener(this);
        
        Label lblPwd = new Label(control, SWT.NONE);
        lblPwd.setText("Password:");
        // SWT.PASSWORD masks the typed characters; the text is still read in clear by getText().
        txtPwd = new Text(control, SWT.BORDER | SWT.PASSWORD);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        txtPwd.setLayoutData(gd);
        txtPwd.addModifyListener(this);
        
        Label lblFile = new Label(control, SWT.NONE);
        lblFile.setText("File:");
        txtFile = new Text(control, SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        txtFile.setLayoutData(gd);
        txtFile.addModifyListener(this);
        
        Label lblPort = new Label(control, SWT.NONE);
        lblPort.setText("Port:");
        txtPort = new Text(control, SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        txtPort.setLayoutData(gd);
        txtPort.addModifyListener(this);
        
        return control;
	}
	
	@Override
    protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText("FTP Login Specifications");
		newShell.setSize(220, 200);
		// The location comes from the helper, which is given the dialog's width and height.
		newShell.setLocation(WidgetInitializationHelper.getDialogLocation(220, 220));
	}
	
	/**
	 * Returns null when the input is acceptable, otherwise an error message. Password and port may
	 * be left blank, and values are trimmed only for this test, so a server of "  " with user "a"
	 * and file "f" yields the error.
	 */
	protected String check()
	{
		if (txtServer.getText().trim().length() > 0 && txtUser.getText().trim().length()>0 &&
                txtFile.getText().trim().length()>0)
			return null;
		return "Invalid FTP Specifications";
	}
	
	protected boolean performServerAction()
	{
		StringBuffer buffer = new StringBuffer();
        buffer.append("ftp://");//$NON-NLS-1$
        // The array order is user, password, server, port, file, and getFormatedFTPUrl receives
        // the untrimmed field text in that order.
        String[] args = {txtUser.getText(), txtPwd.getText(), txtServer.getText(), txtPort.getText(), txtFile.getText()};
        ftpWidget.setActualURL(FTPWidget.getFormatedFTPUrl(args));
		return true;
	}
	
	public void modifyText(ModifyEvent e) 
	{
		// The OK button is enabled or disabled to match check(), so it follows the current state
		// of all three required fields.
		Button btn = this.getButton(IDialogConstants.OK_ID);
		
		String error = check();
		if(error==null)
		{
			// Enable the OK button
			btn.setEnabled(true);
		}
		else
		{
			// Disable the OK button
			btn.setEnabled(false);
		}
	}
	
    public void init()
    {
        // Each of the five keys must map to a non-null string, since SWT Text.setText rejects
        // null. Every setText fires a modify event, so the OK button is updated as the fields are
        // filled.
        Map <String,String> valuesMap = FTPWidget.getParsedURLValues(ftpWidget.getActualURL());
        txtUser.setText(valuesMap.get("FTP_USER"));
        txtPwd.setText(valuesMap.get("FTP_PASSWORD"));
        txtServer.setText(valuesMap.get("FTP_SERVER"));
        txtPort.setText(valuesMap.get("FTP_PORT"));
        txtFile.setText(valuesMap.get("FTP_FILE"));
    }
	
	@Override
    protected void okPressed()
	{
		// The check is repeated here because the OK button starts enabled before any modify event
		// has run, so an untouched dialog could otherwise be accepted with empty fields.
		String error = check();
		if(error!=null)
			return;
		boolean retVal = performServerAction();
		if(retVal)
			super.okPressed();
	}
}
