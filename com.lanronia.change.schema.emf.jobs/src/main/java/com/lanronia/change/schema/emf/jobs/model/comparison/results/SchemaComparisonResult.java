package com.lanronia.change.schema.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.IAlterResultStatistics;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A representation of a Schema Comparison result in the EMF model.
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Schema Comparison Result</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getTarget <em>Target</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCompareIndex <em>Compare Index</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getStatus <em>Status</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getEmfAlterRepository <em>Emf Alter Repository</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getSelectedResults <em>Selected Results</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getErrors <em>Errors</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getAutoSyncErrors <em>Auto Sync Errors</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getAutoSyncStatus <em>Auto Sync Status</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCacheIdentifier <em>Cache Identifier</em>}</li>
 * </ul>
 *
* @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult()
 * @model annotation="gmf.diagram foo='bar'"
 * @generated
 */
public interface SchemaComparisonResult extends IErrorContainer {
	/**
	 * Returns the value of the '<em><b>Target</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.lanronia.change.common.jobs.model.ChangeJobItem#getTargetResults <em>Target Results</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Target</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target</em>' reference.
	 * @see #setTarget(ChangeJobItem)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_Target()
	 * @see com.lanronia.change.common.jobs.model.ChangeJobItem#getTargetResults
	 * @model opposite="targetResults" required="true" transient="true" ordered="false"
	 * @generated
	 */
	ChangeJobItem<?> getTarget();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getTarget <em>Target</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target</em>' reference.
	 * @see #getTarget()
	 * @generated
	 */
	void setTarget(ChangeJobItem<?> value);

	/**
	 * Returns the value of the '<em><b>Compare Index</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Compare Index</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Compare Index</em>' attribute.
	 * @see #setCompareIndex(double)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_CompareIndex()
	 * @model unique="false" transient="true"
	 * @generated
	 */
	double getCompareIndex();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCompareIndex <em>Compare Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Compare Index</em>' attribute.
	 * @see #getCompareIndex()
	 * @generated
	 */
	void setCompareIndex(double value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * The literals are from the enumeration {@link com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus}.
	 * The default value is <code>"NOT_STARTED"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Status</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Status</em>' attribute.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus
	 * @see #setStatus(EnumSchemaComparisonStatus)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_Status()
	 * @model default="NOT_STARTED" dataType="com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus" required="true" transient="true"
	 * @generated
	 */
	EnumSchemaComparisonStatus getStatus();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getStatus <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Status</em>' attribute.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus
	 * @see #getStatus()
	 * @generated
	 */
	void setStatus(EnumSchemaComparisonStatus value);

	/**
	 * Returns the value of the '<em><b>Emf Alter Repository</b></em>' attribute.
	 * The default value is <code>"SELECT new com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository()"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Emf Alter Repository</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Emf Alter Repository</em>' attribute.
	 * @see #setEmfAlterRepository(AlterResultRepository)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_EmfAlterRepository()
	 * @model default="SELECT new com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository()" dataType="com.lanronia.change.schema.emf.jobs.model.comparison.results.AlterResultRepository" transient="true"
	 * @generated
	 */
	AlterResultRepository getEmfAlterRepository();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getEmfAlterRepository <em>Emf Alter Repository</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Emf Alter Repository</em>' attribute.
	 * @see #getEmfAlterRepository()
	 * @generated
	 */
	void setEmfAlterRepository(AlterResultRepository value);

	/**
	 * Returns the value of the '<em><b>Selected Results</b></em>' trivial operation.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Selected Results</em>' trivial operation isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @model dataType="com.lanronia.change.schema.emf.jobs.model.comparison.results.ListLong" transient="true"
	 * @generated
	 */
	EList<Long> getSelectedResults();

	/**
	 * Returns the value of the '<em><b>Errors</b></em>' map.
	 * The key is of type {@link com.lanronia.dbobject.generic.EnumObjectType},
	 * and the value is of type list of {@link com.lanronia.change.schema.emf.jobs.model.errors.Error},
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Errors</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Errors</em>' map.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_Errors()
	 * @model mapType="com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumObjectTypeListErrorMapEntry<com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumObjectType, com.lanronia.change.schema.emf.jobs.model.comparison.results.ListError>" transient="true"
	 * @generated
	 */
	@Override
	EMap<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>> getErrors();

	/**
	 * Returns the value of the '<em><b>Auto Sync Errors</b></em>' map.
	 * The key is of type {@link com.lanronia.dbobject.generic.EnumObjectType},
	 * and the value is of type list of {@link com.lanronia.change.schema.emf.jobs.model.errors.Error},
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Auto Sync Errors</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Auto Sync Errors</em>' map.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_AutoSyncErrors()
	 * @model mapType="com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumObjectTypeListErrorMapEntry<com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumObjectType, com.lanronia.change.schema.emf.jobs.model.comparison.results.ListError>" transient="true"
	 * @generated
	 */
	EMap<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>> getAutoSyncErrors();

	/**
	 * Returns the value of the '<em><b>Auto Sync Status</b></em>' attribute.
	 * The default value is <code>"NOT_STARTED"</code>.
	 * The literals are from the enumeration {@link com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Auto Sync Status</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Auto Sync Status</em>' attribute.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus
	 * @see #setAutoSyncStatus(EnumSchemaComparisonStatus)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_AutoSyncStatus()
	 * @model default="NOT_STARTED" dataType="com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus" transient="true"
	 * @generated
	 */
	EnumSchemaComparisonStatus getAutoSyncStatus();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getAutoSyncStatus <em>Auto Sync Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Auto Sync Status</em>' attribute.
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus
	 * @see #getAutoSyncStatus()
	 * @generated
	 */
	void setAutoSyncStatus(EnumSchemaComparisonStatus value);

	/**
	 * Returns the value of the '<em><b>Cache Identifier</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Cache Identifier</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cache Identifier</em>' containment reference.
	 * @see #setCacheIdentifier(CacheIdentifier)
	 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage#getSchemaComparisonResult_CacheIdentifier()
	 * @model containment="true"
	 * @generated
	 */
	CacheIdentifier getCacheIdentifier();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult#getCacheIdentifier <em>Cache Identifier</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cache Identifier</em>' containment reference.
	 * @see #getCacheIdentifier()
	 * @generated
	 */
	void setCacheIdentifier(CacheIdentifier value);

	/**
	 * Returns the result compare results.
	 *
	 * @return the version compare results.
	 */
	AlterResultRepository getAlterRepository();
	
	/**
	 * Returns the result compare results.
	 * @param nodeId The id of the node to retrieve
	 * @return the version compare results.
	 */
	AlterResultRepository getAlterRepository(Integer nodeId);
	
	/**
	 * Returns the version compare results.
	 *
	 * @return the version compare results.
	 */
	IResultNodeRepository<AlterResultInfo, ResultNode> getResultNodeRepository();
	
	/**
	 * Returns the alter statistics.
	 *
	 * @return the alter statistics.
	 */
	IAlterResultStatistics getAlterStatistics();
	
} // SchemaComparisonResult
