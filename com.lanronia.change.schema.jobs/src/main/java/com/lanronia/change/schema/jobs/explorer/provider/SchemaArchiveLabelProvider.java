/*
 * Supplies tree labels for archive explorer nodes: the node's name as text, and an icon chosen by
 * node type.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import com.lanronia.change.schema.jobs.SchemaJobsImageRegistry;
import com.lanronia.change.schema.jobs.explorer.model.SchemaArchiveNodeType;
import com.lanronia.change.schema.jobs.explorer.model.population.nodes.ISchemaArchiveExplorerNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class SchemaArchiveLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {

		Image img = null;
		// Only explorer nodes get icons. Root and job nodes map to registry images, while version
		// nodes and any other type fall through to null, which means no image.
		if (element instanceof ISchemaArchiveExplorerNode) {
			switch(((ISchemaArchiveExplorerNode) element).getType()){
			case ROOT_NODE:
				img = SchemaJobsImageRegistry.getImage(SchemaJobsImageRegistry.ICON_ARCHIVE_ROOT_NODE);
				break;
			case JOB_NODE:
				img = SchemaJobsImageRegistry.getImage(SchemaJobsImageRegistry.ICON_ARCHIVE_JOB_NODE);
				break;
			case VERSION_NODE:
				break;
			default:
				break;
			}
		}

		return img;
	}

	@Override
	public String getText(Object element) {

		if (element instanceof ISchemaArchiveExplorerNode) {
			return ((ISchemaArchiveExplorerNode) element).getName();
		}

		// Any element that does not implement the node interface gets null text.
		return null;
	}
}
