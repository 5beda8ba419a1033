package com.lanronia.change.notifications.email.api;

/**
 * This interface is used to store an email setting.
 */
public interface IEmailSetting {
	
	public boolean isEnabled();
	
	/**
	 * Name has no setter, so a setting keeps its name; only enabled and value change.
	 */
	public String getName();
	
	public String getValue();
	
	public void setEnabled(boolean enabled);
	
	public void setValue(String value);
	
}
