package com.lanronia.change.masker.ui.explorer.model;

/**
 * Folder for holding XML Files.
 * This class has no implementation and it is merely here to indicate the type of node.
 *
 */
public class XMLFilesExplorerGroupNode extends AbstractMaskerGroupNode
{
	/**
	 * Constructor
	 */
	public XMLFilesExplorerGroupNode() { }

}
