package com.lanronia.change.masker.ui.explorer.model;

/**
 * Folder for holding Published Data Source objects.
 * This class has no implementation and it is merely here to indicate the type of node.
 *
 */
public class PublishedDatasourceExplorerGroupNode extends AbstractMaskerGroupNode
{
	/**
	 * Constructor
	 */
	public PublishedDatasourceExplorerGroupNode() { }

}
