package com.lanronia.change.dt.emf.model.shared.dt.task;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An undo-redo tag stores the operation which is to be performed to undo or
 * redo an operation to the undo or redo stack of the TaskDefinition
 */
public interface UndoRedoTag extends EObject {
	/**
	 * Scope is held as a String here, while getComponents and getDatasource take an int scope.
	 */
	String getScope();

	void setScope(String value);

	String getOperation();

	void setOperation(String value);

	/**
	 * Index of this tag, stored as a plain int attribute.
	 */
	int getTagIndex();

	void setTagIndex(int value);

	/**
	 * Timestamp attribute of the tag.
	 */
	Date getTimestamp();

	void setTimestamp(Date value);

	/**
	 * Returns the value of the '<em><b>Added Components</b></em>' reference
	 * list. The list contents are of type {@link ComponentInfo}.
	 * 
	 * @return the value of the '<em>Added Components</em>' reference list.
	 */
	EList<ComponentInfo> getAddedComponents();

	/**
	 * Returns the value of the '<em><b>Deleted Components</b></em>' reference
	 * list. The list contents are of type {@link ComponentInfo}.
	 * 
	 * @return the value of the '<em>Deleted Components</em>' reference list.
	 */
	EList<ComponentInfo> getDeletedComponents();

	/**
	 * Returns the value of the '<em><b>Replaced Components</b></em>' reference
	 * list. The list contents are of type {@link ComponentInfo}.
	 * 
	 * @return the value of the '<em>Replaced Components</em>' reference list.
	 */
	EList<ComponentInfo> getReplacedComponents();

	/**
	 * Returns the value of the '<em><b>Added Datasources</b></em>' reference
	 * list. The list contents are of type {@link LogicalDatasource}.
	 * 
	 * @return the value of the '<em>Added Datasources</em>' reference list.
	 */
	EList<LogicalDatasource> getAddedDatasources();

	/**
	 * Returns the value of the '<em><b>Deleted Datasources</b></em>' reference
	 * list. The list contents are of type {@link LogicalDatasource}.
	 * 
	 * @return the value of the '<em>Deleted Datasources</em>' reference list.
	 */
	EList<LogicalDatasource> getDeletedDatasources();

	/**
	 * Returns one of the component lists, chosen by the given int scope.
	 */
	EList<ComponentInfo> getComponents(int scope);

	/**
	 * Returns one of the datasource lists, chosen by the given int scope.
	 */
	EList<LogicalDatasource> getDatasource(int scope);

	/**
	 * Switches the tag between its undo and redo role.
	 */
	public void switchUndoRedo();

	/**
	 * Takes an untyped component together with an int index.
	 */
	public void setComponent(Object component, int index);

}
