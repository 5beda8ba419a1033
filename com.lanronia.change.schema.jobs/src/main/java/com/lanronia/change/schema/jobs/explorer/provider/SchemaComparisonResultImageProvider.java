/*
 * Returns the fixed schema comparison result icon for any job result; the result argument itself
 * is never examined.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IResultImageProvider;
import com.lanronia.change.schema.jobs.SchemaJobsImageRegistry;

import org.eclipse.swt.graphics.Image;

public class SchemaComparisonResultImageProvider implements
		IResultImageProvider {

	public SchemaComparisonResultImageProvider () {
		super();
	}
	
	@Override
	public Image getResultIcon(IChangeJobResult result) {
    	Image image = SchemaJobsImageRegistry.getImage( 
    			SchemaJobsImageRegistry.ICON_SCHEMA_COMPARISON_RESULT_NODE );
        return image;	
	}
}
