/*
 * Base tree node that keeps a user object, an ordered list of children and a link to its parent.
 * Text shown for a node comes from the user object, or is empty when it is null. Adding a child
 * links it back to this node, while removing a child finds it by matching text.
 */
package com.lanronia.change.masker.datasources.model;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This is the base tree node. All tree nodes can extend this class and provide their
 * own functionality. 
 *
 */
public abstract class AbstractTreeNode implements ITreeNode, IAdaptable, Comparable<AbstractTreeNode>
{
    protected Object userObject;
    private List<ITreeNode> children;
    private ITreeNode parent;
    
    public AbstractTreeNode()
    {
        // The default user object is the empty string, so the node's text is "" rather than
        // depending on a null check.
        this("");
    }
    
    /**
     * Constructor 
     * @param userObject node's object.
     */
    public AbstractTreeNode(Object userObject)
    {
        this.userObject = userObject;
        children = new LinkedList<ITreeNode>();
    }

    public Object getUserObject() {
        return userObject;
    }
    
    public void setUserObject(Object obj) {
        userObject = obj;
    }

    public ITreeNode getParent() {
        return parent;
    }

    public ITreeNode[] getChildren() {
        // The array is built fresh on each call, so changing it does not change this node's
        // children.
        return children.toArray(new ITreeNode[0]);
    }
    
    public boolean isLeaf() {
        if (children.size() == 0)
            return true;
        return false;
    }
    
    public int getChildCount() {
        return children.size();
    }
    
    public String toString()
    {
        return (userObject == null)?"":userObject.toString();
    }
    
    protected void setParent(ITreeNode parent) {
        this.parent = parent;
    }

    public void addChild(ITreeNode obj) 
    {
        children.add(obj);
        // Only children that extend this class get a parent link; other node types keep whatever
        // parent they report. Removing a child does not clear its link.
        if (obj instanceof AbstractTreeNode)
        {
	        AbstractTreeNode child = (AbstractTreeNode)obj;
	        child.setParent(this);
        }
    }
    
    public void removeAll()
    {
        children.clear();
    }	

	public boolean removeChild(ITreeNode obj) {
		boolean flag = false;
		// Children are matched by text, not identity. With two children both showing "A", removing
		// either one removes the first.
		String name = obj.toString();

		Iterator<ITreeNode> ite = children.iterator();
		while (ite.hasNext()) {
			ITreeNode item = ite.next();
			if(name.equals(item.toString()) == false) {
				continue;
			}
			flag = children.remove(item);
			// Stopping right after the removal keeps the iterator from being used on the changed
			// list.
			if(flag){
				break;
			}
		}
		return flag;
	}
    
    public Object getAdapter(Class adapter) 
    {
        
        return null;
    }
    
    /**
     * Treats all nodes as equal; subclasses override this to define
     * an order for the children.
     */
    public int compareTo(AbstractTreeNode o) {
    	return 0;
    }

    public String getDisplayText()
    {
        String displayText = "";

        if (getUserObject() != null)
        {
            displayText = getUserObject().toString();
        }

        return displayText;
    }
}
