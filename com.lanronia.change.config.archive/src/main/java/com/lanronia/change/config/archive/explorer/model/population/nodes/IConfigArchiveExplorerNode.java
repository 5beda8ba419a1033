package com.lanronia.change.config.archive.explorer.model.population.nodes;

import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.config.archive.explorer.model.ConfigArchiveNodeType;

/**
 * Interface class for a Configuration Archive Explorer node with the
 * methods to support it.
 * 
 *
 * 
 */

public interface IConfigArchiveExplorerNode extends IModeledObject {
	/**
	 * Determines the type of the node. Look at {@link ConfigArchiveNodeType}
	 * @return the type of the node
	 */
	ConfigArchiveNodeType getType();
	
	/**
	 * @return the name of the node
	 */
	String getName();
	
	/**
	 * Checks to see if a node has been loaded or not
	 * 
	 * @return true if loaded <br>false if not
	 */
	boolean isLoaded();

}
