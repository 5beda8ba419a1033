package com.lanronia.change.masker.datasources.composites.common;

import com.lanronia.change.masker.datasources.dialogs.FTPDialog;
import com.lanronia.dt.shared.util.DESUtil;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A reusable component for entering FTP details.
 * 
 */
public class FTPWidget {
	private static final Logger LOG = Logger.getLogger(FTPWidget.class);

	// Widgets
	private Text text;
	private Button btnBrowse;

	// Constants:
	public static final String PORT_DEFAULT = "21";
	public static final String FTPURL_FORMAT = "ftp://{0}:{1}@{2}:{3}/{4}";

	public static final String FTP_SERVER = "FTP_SERVER";
	public static final String FTP_USER = "FTP_USER";
	public static final String FTP_PASSWORD = "FTP_PASSWORD";
	public static final String FTP_FILE = "FTP_FILE";
	public static final String FTP_PORT = "FTP_PORT";

	private String actualURL = null;
	private String encryptedURL = null;

	public FTPWidget(Composite parent, int style) {
		text = new Text(parent, style);
		btnBrowse = new Button(parent, SWT.PUSH);

		initialize();
	}

	public FTPWidget(Composite parent) {
		this(parent, SWT.BORDER);
	}

	private void initialize() {
		text.setEnabled(false);

		btnBrowse.setText("...");
		btnBrowse.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				openFTPDialog();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	private void openFTPDialog() {
		FTPDialog dlg = new FTPDialog(this);
		dlg.create();
		dlg.init();
		dlg.open();
	}

	public Text getTextWidget() {
		return text;
	}

	public Button getBrowseButton() {
		return btnBrowse;
	}

	public void setText(String url) {
		text.setText(url);
	}

	public String getText() {
		return text.getText();
	}

	public void setEnabled(boolean flag) {
		btnBrowse.setEnabled(flag);
	}

	public void setLayoutData(Object layoutData) {
		text.setLayoutData(layoutData);
	}

	/**
	 * Returns Encrypted FTP URL.
	 * 
	 * @return FTP URL
	 */
	public String getEncryptedFTPURL() {
		return this.encryptedURL;
	}

	/**
	 * Currently always returns null.
	 * 
	 * @return null
	 */
	public String getFTPURLDecrypted(String xmlFilePath) {
		return null;

	}

	/**
	 * Stores the URL with encrypted password, keeps the decrypted URL as the
	 * actual URL and shows the URL in the text widget with the password
	 * replaced by '*' of equal length.
	 * 
	 * @param ftpURL
	 */
	public void setEncryptedFTPURL(String ftpURL) {
		encryptedURL = ftpURL;

		Map<String, String> map = getParsedURLValues(encryptedURL);
		String pwd = map.get(FTP_PASSWORD);
		pwd = DESUtil.decryptForTDF(pwd);
		String[] args = { map.get(FTP_USER), pwd, map.get(FTP_SERVER), map.get(FTP_PORT), map.get(FTP_FILE) };
		actualURL = FTPWidget.getFormatedFTPUrl(args);
		args[1] = pwd.replaceAll(".", "*");
		text.setText(FTPWidget.getFormatedFTPUrl(args));

	}

	/**
	 * Formats the FTP URL from the given values (user, password, server,
	 * port, file).
	 * 
	 * @param args
	 * @return String formatted FTP URL
	 */
	public static String getFormatedFTPUrl(String[] args) {
		return MessageFormat.format(FTPURL_FORMAT, (Object[]) args);
	}

	/**
	 * Parses the text (FTP file URL) and fills the map ( user, password,
	 * server, port, file ) from the given FTP URL
	 * 
	 * @param String
	 * @return String dictionary with key-value pair (user, password, server,
	 *         port, file) values.
	 */
	public static Map<String, String> getParsedURLValues(String sourceURL) {
		Map<String, String> valueMap = new HashMap<String, String>();
		try {
			if (sourceURL != null && sourceURL.length() > 0) {
				MessageFormat mf = new MessageFormat(FTPURL_FORMAT);
				Object[] obj = mf.parse(sourceURL);
				valueMap.put(FTPWidget.FTP_USER, obj == null ? "" : (String) obj[0]);
				valueMap.put(FTPWidget.FTP_PASSWORD, obj == null ? "" : (String) obj[1]);
				valueMap.put(FTPWidget.FTP_SERVER, obj == null ? "" : (String) obj[2]);
				valueMap.put(FTPWidget.FTP_PORT, obj == null ? FTPWidget.PORT_DEFAULT : (String) obj[3]);
				valueMap.put(FTPWidget.FTP_FILE, obj == null ? "" : (String) obj[4]);
			} else {
				setValuesMapDefaults(valueMap);
			}
		} catch (ParseException e) {
			setValuesMapDefaults(valueMap);
			LOG.error(e.getMessage());
		}
		return valueMap;
	}

	/*
	 * Sets user, password, server and file values to empty and port to
	 * default value.
	 */
	private static void setValuesMapDefaults(Map<String, String> valueMap) {
		valueMap.put(FTPWidget.FTP_USER, "");
		valueMap.put(FTPWidget.FTP_PASSWORD, "");
		valueMap.put(FTPWidget.FTP_SERVER, "");
		valueMap.put(FTPWidget.FTP_PORT, FTPWidget.PORT_DEFAULT);
		valueMap.put(FTPWidget.FTP_FILE, "");
	}

	/**
	 * Returns the Actual URL which needs to be used in getting ftp file
	 * 
	 * @return String
	 */
	public String getActualURL() {
		return actualURL;
	}

	/**
	 * Stores the actual URL, shows it in the text widget with the password
	 * masked and keeps a copy with the password encrypted.
	 * 
	 * @param ftpURL
	 */
	public void setActualURL(String ftpURL) {
		actualURL = ftpURL;

		Map<String, String> map = getParsedURLValues(actualURL);
		String pwd = map.get(FTP_PASSWORD);
		String[] args = { map.get(FTP_USER), pwd.replaceAll(".", "*"), map.get(FTP_SERVER), map.get(FTP_PORT), map.get(FTP_FILE) };
		text.setText(FTPWidget.getFormatedFTPUrl(args));
		args[1] = DESUtil.encryptForTDF(pwd);
		encryptedURL = FTPWidget.getFormatedFTPUrl(args);
	}
}
