/*
 * Provides icons and styled labels for the archive result tree in the jobs explorer.
 * AbstractResultTreeNode elements get an icon chosen by their node type, and their label text
 * comes from toString. A count is appended to that text when the tree counter decorator is
 * enabled. All other elements fall back to the parent label provider's image, and getText is
 * derived from the styled text so that the two labels always agree.
 */
package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.jobs.explorer.provider.ChangeJobsLabelProvider;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.jobs.Activator;
import com.lanronia.change.schema.ui.ObjectTypeImageEnum;
import com.lanronia.change.schema.ui.SchemaRefinementsImageRegistry;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IDecoratorManager;

/**
 * Label provider for results in the jobs explorer.
 */
public class SchemaArchiveResultsLabelProvider extends
ChangeJobsLabelProvider
implements
DelegatingStyledCellLabelProvider.IStyledLabelProvider 
{

	@Override
	public Image getImage(Object element) 
	{
		if (element instanceof AbstractResultTreeNode )
		{
			ResultNode node = (( AbstractResultTreeNode)element).getValue();
			// GENERIC and CATALOG nodes share the databases icon, and OWNER nodes use the users
			// icon.
			switch(node.getNodeType())
			{
				case GENERIC:
				{
					return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_DATABASES);
				}
				case CATALOG:
				{
					return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_DATABASES);
				}
				case OWNER:
				{
				   return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_USERS);
				}
				// TYPE and INSTANCE nodes both take their icon from the node's object type rather
				// than from the node type.
				case TYPE:
				case INSTANCE:
				{
					return ObjectTypeImageEnum.findImageForType(node.getObjectType());
					
				}
				// Any other node type breaks out of the switch and falls through to the parent
				// provider's image.
				default:
					break;
			}
		}
		return super.getImage(element);
	}

	public String getText(Object element)
	{
		return getStyledText(element).toString();
	}

	public StyledString getStyledText(Object element) 
	{	
		StyledString styledText = new StyledString();

        // Elements other than result tree nodes get an empty styled string and so an empty text
        // label.
        if (element instanceof AbstractResultTreeNode) 
        {
        	AbstractResultTreeNode node = (AbstractResultTreeNode)element;
            styledText.append(node.toString());
            IDecoratorManager manager = Activator.getDefault().getWorkbench().getDecoratorManager();
            // The count is shown only while the user has this decorator enabled in the workbench.
            if (manager.getEnabled("com.lanronia.change.schema.jobs.archive.treeCounterDecorator")) //$NON-NLS-1$
            {	
            	Integer count = node.getTreeCount();
            	// A null count means no counter suffix is shown; the node's text stays as it is.
            	if( count != null)
            	{
            		styledText.append(MessageFormat.format(
            				Messages.SchemaArchiveResultsLabelProvider_CounterPattern,
            				node.getTreeCount()),
            				StyledString.COUNTER_STYLER);
            	}
            }
            
        }
        return  styledText;
		
	}
}
