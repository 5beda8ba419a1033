package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.task.impl.TaskFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model.
 * 
 * <!-- end-user-doc -->
 * @generated
 */
public interface TaskFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	TaskFactory eINSTANCE = TaskFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Connector Index</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Connector Index</em>'.
	 * @generated
	 */
	ConnectorIndex createConnectorIndex();

	/**
	 * Returns a new object of class '<em>Link Info</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Link Info</em>'.
	 * @generated
	 */
	LinkInfo createLinkInfo();

	/**
	 * Returns a new object of class '<em>Component Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Component Info</em>'.
	 * @generated
	 */
	ComponentInfo createComponentInfo();

	/**
	 * Returns a new object of class '<em>Component Data</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Component Data</em>'.
	 * @generated
	 */
	ComponentData createComponentData();

	/**
	 * Returns a new object of class '<em>Task Definition</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Task Definition</em>'.
	 * @generated
	 */
	TaskDefinition createTaskDefinition();

	/**
	 * Returns a new object of class '<em>Logical Datasource</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Logical Datasource</em>'.
	 * @generated
	 */
	LogicalDatasource createLogicalDatasource();

	/**
	 * Returns a new object of class '<em>DT Task Attachment Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>DT Task Attachment Info</em>'.
	 * @generated
	 */
	DTTaskAttachmentInfo createDTTaskAttachmentInfo();

	/**
	 * Returns a new object of class '<em>Undo Redo Tag</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Undo Redo Tag</em>'.
	 * @generated
	 */
	UndoRedoTag createUndoRedoTag();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	TaskPackage getTaskPackage();

} // TaskFactory
