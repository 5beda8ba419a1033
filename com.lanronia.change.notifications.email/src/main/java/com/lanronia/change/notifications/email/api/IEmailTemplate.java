package com.lanronia.change.notifications.email.api;

import java.util.Map;

/**
 * An email template providing the subject and the body of an email.
 */
public interface IEmailTemplate {
	
	/**
	 * Return the template ID
	 * @return the ID
	 */
	public String getID();
	
	/**
	 * Return the subject after applying the template properties.
	 * @param properties and their values for substitution
	 * @return the subject after applying the template properties.
	 */
	public String getSubject(Map<String,String> properties);
	
	/**
	 * Return the body after applying the template properties.
	 * @param properties and their values for substitution
	 * @return the body after applying the template properties
	 */
	public String getBody(Map<String,String> properties);
	
	/**
	 * Return the raw subject.
	 * @return the subject
	 */
	public String getSubject();
	
	/**
	 * Return the raw body.
	 * @return the body.
	 */
	public String getBody();
	
	
	/**
	 * Set the raw subject.
	 * @param subject the subject
	 */
	public void setSubject(String subject);
	
	/**
	 * Set the raw body.
	 * @param body the body
	 */
	public void setBody(String body);
	

}
