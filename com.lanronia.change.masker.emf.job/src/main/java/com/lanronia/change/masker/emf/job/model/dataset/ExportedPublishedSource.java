package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Exported Published Source</b></em>'.
 * 
 */

public interface ExportedPublishedSource extends EObject{

	/**
	 * Returns the value of the '<em><b>Published Data Sources</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource}.
	 * 
	 * @return the value of the '<em>Published Data Sources</em>' containment reference list.
	 */
	EList<PublishedDataSource> getPublishedDataSources();

	/**
	 * Returns the value of the '<em><b>Selection Lists</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList}.
	 * 
	 * @return the value of the '<em>Selection Lists</em>' containment reference list.
	 */
	EList<SelectionList> getSelectionLists();

	/**
	 * Returns the value of the '<em><b>Other Data Source</b></em>' containment reference.
	 * 
	 * @return the value of the '<em>Other Data Source</em>' containment reference.
	 * @see #setOtherDataSource(OtherDataSource)
	 */
	OtherDataSource getOtherDataSource();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource#getOtherDataSource <em>Other Data Source</em>}' containment reference.
	 * 
	 * @param value the new value of the '<em>Other Data Source</em>' containment reference.
	 * @see #getOtherDataSource()
	 */
	void setOtherDataSource(OtherDataSource value);

	/**
	 * Returns the value of the '<em><b>Data Sources</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails}.
	 * 
	 * @return the value of the '<em>Data Sources</em>' containment reference list.
	 */
	EList<DatasourceDetails> getDataSources();

} // ExportedPublishedSource
