package com.lanronia.change.masker.emf.job.model.dataset;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Datasource Details</b></em>'.
 * 
 */

public interface DatasourceDetails extends EObject{

	/**
	 * Returns the value of the '<em><b>Alias</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Alias</em>' attribute.
	 * @see #setAlias(String)
	 */
	String getAlias();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getAlias <em>Alias</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Alias</em>' attribute.
	 * @see #getAlias()
	 */
	void setAlias(String value);

	/**
	 * Returns the value of the '<em><b>Host Name</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Host Name</em>' attribute.
	 * @see #setHostName(String)
	 */
	String getHostName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getHostName <em>Host Name</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Host Name</em>' attribute.
	 * @see #getHostName()
	 */
	void setHostName(String value);

	/**
	 * Returns the value of the '<em><b>Jdbc Driver Class</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Jdbc Driver Class</em>' attribute.
	 * @see #setJdbcDriverClass(String)
	 */
	String getJdbcDriverClass();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getJdbcDriverClass <em>Jdbc Driver Class</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Jdbc Driver Class</em>' attribute.
	 * @see #getJdbcDriverClass()
	 */
	void setJdbcDriverClass(String value);

	/**
	 * Returns the value of the '<em><b>Password</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Password</em>' attribute.
	 * @see #setPassword(String)
	 */
	String getPassword();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getPassword <em>Password</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Password</em>' attribute.
	 * @see #getPassword()
	 */
	void setPassword(String value);

	/**
	 * Returns the value of the '<em><b>Port</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Port</em>' attribute.
	 * @see #setPort(int)
	 */
	int getPort();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getPort <em>Port</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Port</em>' attribute.
	 * @see #getPort()
	 */
	void setPort(int value);

	/**
	 * Returns the value of the '<em><b>Remote DB Name</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Remote DB Name</em>' attribute.
	 * @see #setRemoteDBName(String)
	 */
	String getRemoteDBName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getRemoteDBName <em>Remote DB Name</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Remote DB Name</em>' attribute.
	 * @see #getRemoteDBName()
	 */
	void setRemoteDBName(String value);

	/**
	 * Returns the value of the '<em><b>User Name</b></em>' attribute.
	 * 
	 * @return the value of the '<em>User Name</em>' attribute.
	 * @see #setUserName(String)
	 */
	String getUserName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails#getUserName <em>User Name</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>User Name</em>' attribute.
	 * @see #getUserName()
	 */
	void setUserName(String value);
	
	/**
	 * Server type, server version, service and auto connect are feature ids 7 to 10 in
	 * DatasetPackage, with DATASOURCE_DETAILS_FEATURE_COUNT at 11. A new attribute here needs its
	 * id, the count and a Literals entry added together, or reflective access misses it.
	 */
	String	getServerType();

	void	setServerType(String value);
	
	/**
	 * Held as a String like server type, so nothing in this interface checks its format or range.
	 */
	String	getServerVersion();

	void	setServerVersion(String value);
	
	String	getService();

	void	setService(String value);
	
	/**
	 * Uses the boolean "is" getter form that the Auto Connect literal in DatasetPackage refers to.
	 * As a primitive it has no unset state apart from true or false, unlike the String attributes
	 * above.
	 */
	boolean	isAutoConnect();
	
	void	setAutoConnect(boolean value);

} // DatasourceDetails
