package com.lanronia.change.masker.ui.explorer.model;

/**
 * Folder for holding Flat Files.
 * This class has no implementation and it is merely here to indicate the type of node.
 *
 */
public class FlatfilesExplorerGroupNode extends AbstractMaskerGroupNode
{
	/**
	 * Constructor
	 */
	public FlatfilesExplorerGroupNode() { }

}
