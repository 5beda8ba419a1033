package com.lanronia.change.masker.ui.explorer.model;

/**
 * Folder for holding Data Masking specific items.
 * This class has no implementation and it is merely here to indicate the type of node.
 *
 */
public class DataMaskingExplorerGroupNode extends AbstractMaskerGroupNode
{
	/**
	 * Constructor
	 */
	public DataMaskingExplorerGroupNode() { }
}
