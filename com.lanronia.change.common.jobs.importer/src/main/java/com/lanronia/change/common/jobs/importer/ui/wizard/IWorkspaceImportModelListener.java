package com.lanronia.change.common.jobs.importer.ui.wizard;

/**
 * Interface that forces implementors to contain the method that an implementing
 * IWorkspaceImportModel needs to call its listeners.
 */
public interface IWorkspaceImportModelListener
{
   /**
    * Used by the model to notify listeners that workspace data has changed.
    */
   public void workspaceChanged();
}
