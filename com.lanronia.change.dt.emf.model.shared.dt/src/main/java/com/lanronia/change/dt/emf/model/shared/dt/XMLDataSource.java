package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>XML Data Source</b></em>'.
 */
public interface XMLDataSource extends AbstractDataSource, Cloneable {
	/**
	 * Returns the column infos of this data source.
	 * 
	 * @return the list of column infos.
	 */
	EList<ColumnInfo> getColInfo();

	/**
	 * Returns the properties map of this data source.
	 * 
	 * @return the properties map.
	 */
	EMap<String, String> getMProperties();

    String getDataFile();

    /**
     * The "Grammer" spelling is part of each accessor name, so implementers must use it exactly as
     * written.
     */
    String getXMLGrammer();
    
    void setDataFile(String value);

    void setXMLGrammer(String value);

    void setXMLDataSchemas(String xmlDataSchemas);
    
    String getXMLDataSchemas();

    void setXMLDataFormat(String xmlDataFormat);
    
    String getXMLDataFormat();

    String getGrammerType();

    void setGrammerType(String value);
    
    String getGrammerFilePath();

    void setGrammerFilePath(String value);

	/**
	 * Widens Object.clone to public so callers outside the class hierarchy can copy a data source.
	 */
	public Object clone();
    
    void clearColumnInfos();

     void setFromProperties(EMap<String,String> mProps);

 } // XMLDataSource
