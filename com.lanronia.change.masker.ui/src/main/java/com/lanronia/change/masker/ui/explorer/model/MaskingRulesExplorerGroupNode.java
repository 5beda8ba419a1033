package com.lanronia.change.masker.ui.explorer.model;

/**
 * Folder for holding Masking Rules.
 * This class has no implementation and it is merely here to indicate the type of node.
 *
 */
public class MaskingRulesExplorerGroupNode extends AbstractMaskerGroupNode
{
	/**
	 * Constructor
	 */
	public MaskingRulesExplorerGroupNode() { }

}
