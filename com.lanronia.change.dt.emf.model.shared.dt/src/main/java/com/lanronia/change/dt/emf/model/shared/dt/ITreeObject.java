package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ITree Object</b></em>': a node of a tree with one
 * parent and any number of children, which carries a data source as its user object.
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getITreeObject()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ITreeObject extends EObject {
	/**
	 * @model
	 * @generated
	 */
	AbstractDataSource getUserObject();

	/**
	 * @model
	 * @generated
	 */
	ITreeObject getParent();

	/**
	 * @model
	 * @generated
	 */
	EList<ITreeObject> getChildren();

	/**
	 * @model
	 * @generated
	 */
	void addChild(ITreeObject obj);

	/**
	 * @model
	 * @generated
	 */
	int getChildCount();

	/**
	 * @model
	 * @generated
	 */
	boolean removeChild(ITreeObject obj);

	/**
	 * @model
	 * @generated
	 */
	void removeAll();

	/**
	 * @model
	 * @generated
	 */
	boolean isLeaf();

	/**
	 * @model
	 * @generated
	 */
	Object getImage();

} // ITreeObject
