package com.lanronia.change.common.ui.scripts;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider of the jobs table: its input is the script generator's list of jobs, shown
 * in list order.
 */
public class JobsContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof List)
		{
			return ((List<?>) inputElement).toArray();
		}
		return new Object[0];
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
