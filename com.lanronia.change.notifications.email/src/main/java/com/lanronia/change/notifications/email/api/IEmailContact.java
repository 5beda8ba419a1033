package com.lanronia.change.notifications.email.api;

/**
 * This interface is used to store an email contact.
 */
public interface IEmailContact {
	
	/**
	 * Contact is mutable: alias and address can both change after creation.
	 */
	public String getAlias();
	
	public String getAddress();
	
	public void setAlias(String alias);
	
	public void setAddress(String address);
	
}
