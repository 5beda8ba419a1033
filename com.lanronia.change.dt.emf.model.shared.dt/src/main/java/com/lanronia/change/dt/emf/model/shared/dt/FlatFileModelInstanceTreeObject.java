package com.lanronia.change.dt.emf.model.shared.dt;

/**
 * A representation of the model object '<em><b>Flat File Model Instance Tree Object</b></em>': the
 * tree node of a flat-file data source, whose children are its columns.
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFlatFileModelInstanceTreeObject()
 * @model
 * @generated
 */
public interface FlatFileModelInstanceTreeObject extends AbstractTreeObject, IDataSource {
} // FlatFileModelInstanceTreeObject
