package com.lanronia.change.masker.ui.explorer.model;

/**
 * Folder for holding Selection Lists.
 * This class has no implementation and it is merely here to indicate the type of node.
 *
 */
public class SelectionListExplorerGroupNode extends AbstractMaskerGroupNode
{
	/**
	 * Constructor
	 */
	public SelectionListExplorerGroupNode() { }

}
