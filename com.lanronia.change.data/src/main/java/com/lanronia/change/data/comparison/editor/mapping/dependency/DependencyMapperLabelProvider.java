/*
 * Gives the dependency table its cell text, its status icons and its tooltips. Text for each cell
 * comes from the row itself. Column 3 shows an icon for the row's validation state, with a tooltip
 * that lists the matching messages or explains why the target table is unmapped.
 */
package com.lanronia.change.data.comparison.editor.mapping.dependency;

import com.lanronia.change.common.ui.swttable.ITooltipProvider;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class DependencyMapperLabelProvider implements ITableLabelProvider, ITooltipProvider
{
    public Image getImage(Object element)
    {
        return null;
    }

    public void addListener(ILabelProviderListener listener)
    {
        
    }

    public void dispose()
    {
        
    }

    public boolean isLabelProperty(Object element, String property)
    {
        return false;
    }

    public void removeListener(ILabelProviderListener listener)
    {
        
    }
    
    public Image getColumnImage(Object element, int columnIndex)
    {
        if (element instanceof DependencyMapperRow )
        {
            DependencyMapperRow row = (DependencyMapperRow) element;
            // Only column 3 has an image; every other column, and any element that is not a row,
            // gets null.
            if (columnIndex == 3 )
            {
                // The checks run in priority order: unmapped or having errors shows the error
                // icon, otherwise any warning shows the warning icon, and the OK icon is shown
                // only when there are neither.
                if ( !row.isMapped() )
                    return DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ERROR);
                if ( row.getErrors().size() > 0)
                    return DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ERROR);
                else if ( row.getWarnings().size() > 0)
                    return DataEditorImageRegistry.getImage(DataEditorImageRegistry.VALIDATION_WARNING);
                else
                    return DataEditorImageRegistry.getImage(DataEditorImageRegistry.VALIDATION_OK);
            }
        }
        return null;
    }

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof DependencyMapperRow) {
			DependencyMapperRow row = (DependencyMapperRow) element;
			// The row maps each column index to its own text.
			return row.getStringValue(columnIndex);
		}
		return ""; //$NON-NLS-1$
	}

	public String getColumnTooltipText(Object element, int columnIndex) {
		// Tooltips are built only for the status column of a row; other cells return null and show
		// no tooltip.
		if (columnIndex == 3
				&& element instanceof DependencyMapperRow) {
			StringBuffer toolTip = new StringBuffer();
			DependencyMapperRow row = (DependencyMapperRow) element;
			// Mapped rows list every error and then every warning, one line each with its prefix;
			// an unmapped row instead gets a single message naming its target table.
			if (row.isMapped()) {
				List<ValidatorMessage> errors = row.getErrors();
				for (ValidatorMessage currentError : errors) {
					toolTip
							.append(Messages.DependencyMapperLabelProvider_Error
									+ currentError.getMessage() + "\n"); //$NON-NLS-1$
				}
				List<ValidatorMessage> warnings = row.getWarnings();
				for (ValidatorMessage currentWarning : warnings) {
					toolTip
							.append(Messages.DependencyMapperLabelProvider_Warning
									+ currentWarning + "\n"); //$NON-NLS-1$
				}
			} else {
				toolTip
						.append(Messages
								.bind(
										Messages.DependencyMapperLabelProvider_UnmappedTargetTableTooltip,
										row.getTargetTable().getName()));
			}
			return toolTip.toString();
		} else {
			return null;
		}
	}

}
