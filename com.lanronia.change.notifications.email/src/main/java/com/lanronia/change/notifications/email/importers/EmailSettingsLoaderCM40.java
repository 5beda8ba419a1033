/*
 * Reads mail-server, account and alert-address settings from the current user's Windows registry
 * by running the reg query command once per value. Each getter fills one of the two command
 * templates with a value name and hands it to getAttributeValue, which captures the command output
 * on a helper thread and picks the value out of it. Missing values and failed commands come back
 * as an empty string, which getPort turns into null.
 */
package com.lanronia.change.notifications.email.importers;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

public class EmailSettingsLoaderCM40 implements IEmailSettingsLoader {

	/**
	 * Each %s is replaced by a value name, so one template serves every value under the same key.
	 */
	public static final String BASE_SMTP =  "reg query  \"HKCU\\Software\\IDERA\\SMTP\" /v \"%s\" "; //$NON-NLS-1$
	public static final String BASE_BASELINE_ARCHIVE =  "reg query  \"HKCU\\Software\\IDERA\\Baseline Archive\" /v \"%s\" "; //$NON-NLS-1$

	
	public static final String ALERT_EMAIL = "Alert Email"; //$NON-NLS-1$
	public static final String EMAIL_ADDRESS =  "Email Address"; //$NON-NLS-1$
	public static final String EMAIL_SERVER =  "Email Server"; //$NON-NLS-1$
	public static final String PASSWORD =  "Password"; //$NON-NLS-1$
	public static final String PORT_NUMBER =  "Port Number";//$NON-NLS-1$
	public static final String USER_NAME =  "User Name";//$NON-NLS-1$
	public static final String LOGIN =  "Login";//$NON-NLS-1$


	@Override
	public String getUserName() {
		return getAttributeValue(BASE_SMTP, USER_NAME);
	}
	
	@Override
	public String getAlertEmail() {
		return getAttributeValue(BASE_BASELINE_ARCHIVE, ALERT_EMAIL);
	}
	
	@Override
	public String getUserAddress() {
		return getAttributeValue(BASE_SMTP, EMAIL_ADDRESS);
	}

	@Override
	public String getEmailServer() {
		return getAttributeValue(BASE_SMTP, EMAIL_SERVER);
	}
	
	@Override
	public String getPassword() {
		return getAttributeValue(BASE_SMTP, PASSWORD);
	}
	
	/**
	 * Finds the token equal to the value name and returns the token two places later, skipping the
	 * type column; an output line such as tab Port Number tab REG_DWORD tab 0x19 yields 0x19.
	 * Returns an empty string when the name is absent, has no value token after it, or the command
	 * fails.
	 */
	public String getAttributeValue(String base, String attributeName) {
		String result = null;
		Process process = null;
		try {
			String cmd = String.format(base, attributeName);
			process = Runtime.getRuntime().exec(cmd);
			// Output is drained on a separate thread while waitFor blocks, so the child process is
			// not held up by a full output pipe; join makes sure all of it is read before
			// getOutput.
			StreamReader reader = new StreamReader(process.getInputStream());
			reader.start();
			process.waitFor();
			reader.join();
			result = reader.getOutput();
			String[] aux = result.split("\t|\n"); //$NON-NLS-1$ 
			for(int i = 0; i < aux.length; i++){
				String current = aux[i];
				if(current.trim().equals(attributeName)){ 
					if(attributeName != null && attributeName.length() > 0 && i+2 < aux.length){
						return aux[i+2].trim();
					}
				}
			}
			return ""; //$NON-NLS-1$
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
		finally {
			closeStreams(process);
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Each stream is closed in its own try so one failure does not leave the others open.
	 */
	private static void closeStreams(Process process) {
		if (process == null) {
			return;
		}
		try {
			process.getOutputStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			process.getInputStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			process.getErrorStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.notifications.email.importers.IEmailSettingsLoader#getPort()
	 */
	@Override
	public Integer getPort() {
		Integer ret = null;
		try{
			// Integer.decode accepts hex, so 0x19 becomes 25; an empty or unparsable value throws
			// and gives null.
			ret = Integer.decode(getAttributeValue(BASE_SMTP, PORT_NUMBER));
			return ret;
		}catch(Exception e){
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.notifications.email.importers.IEmailSettingsLoader#getLogin()
	 */
	@Override
	public String getLogin() {
		return getAttributeValue(BASE_SMTP, LOGIN);
	}
	
	private static class StreamReader extends Thread {

		private InputStream inputStream;

		private StringWriter stringWriter;

		StreamReader(InputStream is) {
			this.inputStream = is;
			this.stringWriter = new StringWriter();
		}

		@Override
		public void run() {
			try {
				int aux;
				while ((aux = inputStream.read()) != -1) {
					this.stringWriter.write(aux);
				}
			}
			catch (IOException e) {
				System.out.println(e);
			}
		}

		String getOutput() {
			return stringWriter.toString();
		}
	}
}
