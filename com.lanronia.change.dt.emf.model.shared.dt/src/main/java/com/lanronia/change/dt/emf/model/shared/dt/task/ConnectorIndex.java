package com.lanronia.change.dt.emf.model.shared.dt.task;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * CDT task Editor Definition of Connector Index Info for a port
 *
 */
public interface ConnectorIndex extends EObject, Cloneable {


	/**
	 * Returns the Index value
	 * @return
	 */
	public String getIndex();
	
	/**
	 * sets the Index value
	 * @param value
	 */
	public void setIndex(String value);
	
	/**
	 * Returns the CDT Connector Name
	 * @return
	 */
	public String getTsdConnectorName();

	/**
	 * Sets the CDT Connector Name
	 * @param value
	 */
	public void setTsdConnectorName(String value);
	
	/**
	 * returns boolean status, is this a TSD Connector
	 * @return
	 */
	public boolean isIsTSDConnector();

	/**
	 * sets the TSD Connector status flag
	 * @param value
	 */
	public void setIsTSDConnector(boolean value);
	
	
	/**
	 * Create an clone instance of this object.
	 * @return
	 */
	public Object clone();
	
} // ConnectorIndex
