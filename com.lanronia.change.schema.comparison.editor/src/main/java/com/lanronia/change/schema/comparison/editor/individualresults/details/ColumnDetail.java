package com.lanronia.change.schema.comparison.editor.individualresults.details;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;

import org.eclipse.swt.graphics.Image;

/**
 * This class represents an object details column. 
 * It is a model class and contains no UI code.
 */
public abstract class ColumnDetail {

	/**
	 * Returns This column title.
	 * @return Returns This column title.
	 */
	public abstract String getTitle();

	/**
	 * Returns the comparedObject column value.
	 * @param comparedObject
	 * @return Returns the comparedObject column value.
	 */
	public abstract String getValue(AlterResultInfo comparedObject);
	
	/**
	 * Returns the modificationDetail column value.
	 * @param modificationDetail
	 * @return Returns the modificationDetail column value.
	 */
	public abstract String getValue(ModificationDetails modificationDetail);
	
	/**
	 * Returns the comparedObject column image.
	 * @param comparedObject
	 * @return Returns the comparedObject column image.
	 */
	public Image getImage(AlterResultInfo comparedObject) {
		// Null means the column shows no image. Subclasses override this to supply one.
		return null;
	}
	/**
	 * Returns the comparedObject column image.
	 * @param comparedObject
	 * @return Returns the comparedObject column image.
	 */
	public Image getImage(ModificationDetails comparedObject){
		// Null means no image for detail rows either.
		return null;
	}
		
	
	/**
	 * Returns This column width.
	 * @return Returns This column width. The default is 160.
	 */
	public int getWidth() {
		// Subclasses override this to give a column a different width.
		return 160;
	}

}
