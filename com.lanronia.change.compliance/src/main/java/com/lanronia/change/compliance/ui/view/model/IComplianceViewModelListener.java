/*
 * Callback that a compliance view model invokes after its item list has been rebuilt.
 */
package com.lanronia.change.compliance.ui.view.model;

public interface IComplianceViewModelListener
{
   void modelChanged();
}
