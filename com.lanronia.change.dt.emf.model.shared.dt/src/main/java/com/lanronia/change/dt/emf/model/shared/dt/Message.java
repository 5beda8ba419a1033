package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Message</b></em>': a validation message of a
 * component, with its type from {@link EnumMessage}.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Message#getMessage <em>Message</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Message#getType <em>Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Message#getComponentName <em>Component Name</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getMessage()
 * @model
 * @generated
 */
public interface Message extends EObject {
	/**
	 * @see #setMessage(String)
	 * @model
	 * @generated
	 */
	String getMessage();

	/**
	 * @generated
	 */
	void setMessage(String value);

	/**
	 * @see #setType(int)
	 * @model
	 * @generated
	 */
	int getType();

	/**
	 * @generated
	 */
	void setType(int value);

	/**
	 * @see #setComponentName(String)
	 * @model
	 * @generated
	 */
	String getComponentName();

	/**
	 * @generated
	 */
	void setComponentName(String value);

	/**
	 * Sets the type and the text of this message and returns it.
	 * @model
	 * @generated
	 */
	Message messageConstructor(int type, String msg);

	/**
	 * Sets the type and the text found under the key in the message bundle, and returns this
	 * message.
	 * @model
	 * @generated
	 */
	Message messageConstructor(String key, int type);

	/**
	 * As {@link #messageConstructor(String, int)}, with the parameter put into the text.
	 * @model
	 * @generated
	 */
	Message messageConstructor(String key, Object param, int type);

	/**
	 * As {@link #messageConstructor(String, int)}, with the parameters put into the text.
	 * @model paramMany="true"
	 * @generated
	 */
	Message messageConstructor(String key, EList<Object> param, int type);

} // Message
