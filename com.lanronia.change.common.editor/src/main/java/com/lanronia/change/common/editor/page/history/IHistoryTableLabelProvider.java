package com.lanronia.change.common.editor.page.history;

import com.lanronia.change.common.ui.swttable.ITooltipProvider;

import org.eclipse.jface.viewers.ITableLabelProvider;

/**
 * This is a standard Label provider which adds the ability for the ChangeHistoryPage to request
 * optional tooltips from the labelprovider class.
 * 
 * 
 *
 */
public interface IHistoryTableLabelProvider extends
		ITableLabelProvider, ITooltipProvider {

}
