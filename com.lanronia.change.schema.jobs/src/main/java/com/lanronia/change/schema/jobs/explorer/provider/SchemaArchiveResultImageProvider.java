/*
 * Gives every schema archive job result the same schema archive icon from the image registry; the
 * result argument is not inspected.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IResultImageProvider;
import com.lanronia.change.schema.jobs.SchemaJobsImageRegistry;

import org.eclipse.swt.graphics.Image;

public class SchemaArchiveResultImageProvider  implements
		IResultImageProvider {

	public SchemaArchiveResultImageProvider () {
		super();
	}
	
	@Override
	public Image getResultIcon(IChangeJobResult result) {
    	Image image = SchemaJobsImageRegistry.getImage( 
    			SchemaJobsImageRegistry.ICON_SCHEMA_ARCHIVE );
        return image;	
	}
}
