/*
 * Contract for the compliance view's model: a list of items, listener registration for change
 * notices, and refresh and dispose calls.
 */
package com.lanronia.change.compliance.ui.view.model;

import java.util.List;

public interface IComplianceViewModel
{
   public List<IComplianceViewModelItem> getItems();
   
   public void addListener( IComplianceViewModelListener listener );
   public void removeListener( IComplianceViewModelListener listener );
   
   public void refresh();
   public void dispose();
}
