package com.lanronia.change.masker.ui.explorer.model;

/**
 * Folder for holding Other Datasource objects.
 * This class has no implementation and it is merely here to indicate the type of node.
 *
 */
public class OtherDatasourceExplorerGroupNode extends AbstractMaskerGroupNode
{
	/**
	 * Constructor
	 */
	public OtherDatasourceExplorerGroupNode() { }

}
