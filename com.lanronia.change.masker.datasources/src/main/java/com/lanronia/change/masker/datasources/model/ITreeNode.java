package com.lanronia.change.masker.datasources.model;

import org.eclipse.swt.graphics.Image;

/**
 * Interface for tree nodes. 
 */
public interface ITreeNode
{
	/**
	 * @return This node's user object.
	 */
	public Object getUserObject();
	
	/**
	 * @return This node's parent
	 */
	public ITreeNode getParent();
	
	/**
	 * @return This node's children
	 */
	public ITreeNode[] getChildren();
	
    /**
     * Returns this node's string representation.
     * 
     * @return String representation of this node.
     */
	public String toString();
	
	/**
	 * Add given object as a child node. 
	 * @param obj
	 */
	public void addChild(ITreeNode obj);
	
	/**
	 * @return Get the child count.
	 */
	public int getChildCount();
	
	/**
	 * Remove given object as a child. 
	 * @param obj
	 * @return boolean. If removed returns true.
	 */
	public boolean removeChild(ITreeNode obj);
	
	/**
	 * In AbstractTreeNode this only empties the child list, and the former children keep their
	 * parent. getImage below has no implementation there, so each concrete node must supply it.
	 */
	public void removeAll();
	/**
	 * @return A boolean value indiciating whether this node 
	 * is a leaf or not.
	 */
	public boolean isLeaf();
    
    /**
    * @return Image for the tree node.
    */
   public Image getImage();
}
