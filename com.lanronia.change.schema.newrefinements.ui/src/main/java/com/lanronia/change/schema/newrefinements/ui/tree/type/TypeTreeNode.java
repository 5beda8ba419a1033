package com.lanronia.change.schema.newrefinements.ui.tree.type;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

import java.util.List;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The instances in this class do not represent the actual underlying structure.
 * They present a simplified viewer model.
 * 
 */
public class TypeTreeNode extends TreeNode
{

    // Need to simulate a root node whose child is the real root.
    private boolean isRoot;

    public TypeTreeNode(RefinementNode refinementNode)
    {
        this(refinementNode, false);
    }

    public TypeTreeNode(RefinementNode refinementNode, boolean isRoot)
    {
        super(refinementNode);
        this.isRoot = isRoot;
    }

    @Override
    public RefinementNode getValue()
    {
        return (RefinementNode) super.getValue();
    }

    @Override
    public TreeNode[] getChildren()
    {
        // A root caches nothing and makes a new wrapper on each call. These wrappers still match
        // earlier ones under equals, which compares value and root flag.
        if (isRoot)
        {
            TypeTreeNode realRoot = new TypeTreeNode(this.getValue());
            realRoot.setParent(this);

            return new TreeNode[] { realRoot };
        }

        // The inherited getter returns the array cached below, and null means it has not been
        // built yet.
        TreeNode[] result = super.getChildren();

        if (result == null)
        {
            if (this.getValue() != null)
            {

                // For a value of any other type, result stays null and null is stored, so the next
                // call tries the build again.
                if (getValue().getType() == EnumRefinementNodeType.GENERIC)
                {
                    result = getArray(getValue().getChildren());
                }
                else if (getValue().getType() == EnumRefinementNodeType.TYPE)
                {
                    // Caching an empty array keeps TYPE nodes as leaves without rebuilding them.
                    result = new TreeNode[] { };
                }

                super.setChildren(result);
            }
        }

        return result;
    }

    private TreeNode[] getArray(List<RefinementNode> refinements)
    {
        TreeNode[] result = new TreeNode[refinements.size()];

        for (int i = 0; i < refinements.size(); i++)
        {
            result[i] = new TypeTreeNode(refinements.get(i));
            // Setting the parent also feeds into the child's hashCode.
            result[i].setParent(this);
        }

        return result;
    }

    @Override
    public boolean hasChildren()
    {
        // This decides from the wrapped value's child list alone and builds no wrappers.
        if (getValue() == null || getValue().getChildren() == null || getValue().getChildren().size() <= 0)
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof TypeTreeNode)
        {
            TypeTreeNode otherNode = (TypeTreeNode) obj;
            if (otherNode.getValue().equals(this.value) && (otherNode.isRoot == this.isRoot))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The hash folds in the parent chain. With value hash h and no parent it is 31 + h; with
        // parent hash p it is 31 * (31 + h) + p.
        result = prime * result + ((RefinementNode) value).hashCode();
        if (getParent() != null)
        {
            result = prime * result + this.getParent().hashCode();
        }
        return result;
    }
}
