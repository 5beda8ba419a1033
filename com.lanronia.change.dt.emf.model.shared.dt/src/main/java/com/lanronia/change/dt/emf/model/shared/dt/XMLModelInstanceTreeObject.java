package com.lanronia.change.dt.emf.model.shared.dt;

/**
 * A representation of the model object '<em><b>XML Model Instance Tree Object</b></em>'.
 */
public interface XMLModelInstanceTreeObject extends AbstractTreeObject, IDataSource {
	/**
	 * Returns the XML data source of this tree object.
	 * 
	 * @return the XML data source.
	 */
	XMLDataSource getXMLDataSource();

} // XMLModelInstanceTreeObject
