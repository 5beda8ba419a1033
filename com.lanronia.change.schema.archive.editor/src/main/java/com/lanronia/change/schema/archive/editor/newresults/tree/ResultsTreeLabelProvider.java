/*
 * Builds tree labels from a ResultTreeNode's name and, when the counter decorator is enabled in
 * the workbench, appends a styled suffix. getText reuses the styled text as a plain string, so
 * plain and styled labels match, and any other element gets an empty label.
 */
package com.lanronia.change.schema.archive.editor.newresults.tree;

import com.lanronia.change.schema.archive.editor.Activator;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.ui.results.tree.CommonResultsTreeLabelProvider;
import com.lanronia.change.schema.ui.results.tree.ResultTreeNode;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.ui.IDecoratorManager;

/**
 * Label provider for the result tree.<br>
 * Appends a counter or name suffix as decoration when the counter decorator is enabled.
 */
public class ResultsTreeLabelProvider extends CommonResultsTreeLabelProvider implements
		DelegatingStyledCellLabelProvider.IStyledLabelProvider
{
	/**
	 * MessageFormat pattern that puts the count in parentheses after a space, so a tree count of
	 * 12 gives " (12)".
	 */
	public static final String COUNT_PATTERN = " ({0})";

	/**
	 * @see com.lanronia.change.schema.ui.results.tree.CommonResultsTreeLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element)
	{
		if(element instanceof ResultTreeNode)
			return getStyledText(element).toString();

		return "";
	}

	@Override
	public StyledString getStyledText(Object element)
	{
		StyledString result = new StyledString("");
		if(element instanceof ResultTreeNode)
		{
			result.append(((ResultTreeNode) element).getName());
			ResultNode node = (ResultNode) ((ResultTreeNode) element).getValue();

			IDecoratorManager manager = Activator.getDefault().getWorkbench().getDecoratorManager();
			if(manager.getEnabled("com.lanronia.change.schema.archive.editor.treeCounterDecorator")) //$NON-NLS-1$
			{
				String text = ""; //$NON-NLS-1$
				StyledString.Styler decorator = StyledString.COUNTER_STYLER;

				String name = node.getName();
				// The length of the node's string form marks where the suffix starts inside its
				// name.
				int position = node.toString().length();
				int size = node.getTreeCount();

				// A position strictly inside the name shows the rest of the name in decoration
				// style: name "ABCDEF" with string form "ABC" gives position 3 and text " DEF".
				// Otherwise a positive tree count is shown in counter style, and with neither an
				// empty suffix is appended.
				if(position > 0 && position < name.length())
				{
					decorator = StyledString.DECORATIONS_STYLER;
					text = " " + name.substring(position); //$NON-NLS-1$
				}
				else if(size > 0)
					text = MessageFormat.format(COUNT_PATTERN, size);

				result.append(text, decorator);
			}
		}
		return result;
	}
}
