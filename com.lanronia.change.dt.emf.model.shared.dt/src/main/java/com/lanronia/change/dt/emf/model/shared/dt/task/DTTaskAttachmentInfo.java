package com.lanronia.change.dt.emf.model.shared.dt.task;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * CDT Task Editor Definition of Attachment Info in a Task
 *
 */
public interface DTTaskAttachmentInfo extends EObject, Cloneable {
	
	/**
	 * Returns the Attachment Name
	 * @return
	 */
	public String getAttachmentName();
	
	/**
	 * Sets the Attachment Name
	 * @param value
	 */
	public void setAttachmentName(String value);


	/**
	 * Return Attachment Type
	 * @return
	 */
	public String getAttachmentType();

	/**
	 * Sets the Attachment Type
	 * @param value
	 */
	public void setAttachmentType(String value);

	/**
	 * returns the content
	 * @return
	 */
	public String getContent();

	/**
	 * sets the content
	 * @param value
	 */
	public void setContent(String value);
	
	/**
	 * Returns status flag if the content is compressed
	 * @return
	 */
	public boolean isCompressed();

	/**
	 * Sets the Compressed Status flag
	 * @param value
	 */
	public void setCompressed(boolean value);
	
	/**
	 * Clones an instance of this attachment.
	 * @return
	 */
	public Object clone();
	
} // DTTaskAttachmentInfo
