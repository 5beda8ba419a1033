/*
 * Action that generates a command line script for the first selected ChangeJob and keeps its
 * enabled state in step with a selection provider. The constructor registers the action as a
 * listener on that provider and sets the initial state, and each selection change re-checks it.
 * The static helpers unwrap ChangeJobs from IModeledObject items and are shared with
 * ScriptJobActionDelegate.
 */
package com.lanronia.change.jobs.actions.script;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.common.ui.actions.GenerateCommandlineJobAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Generates a command line script for the selected ChangeJob.
 */
public class ScriptJobRetargetAction extends Action implements ISelectionChangedListener {
   private ISelectionProvider provider = null;

   public ScriptJobRetargetAction(final ISelectionProvider provider) {
      super();
      // A null provider fails here at construction rather than on first use.
      Assert.isNotNull(provider);
      this.provider = provider;
      provider.addSelectionChangedListener(this);
      // The action is enabled only if some selected item wraps a ChangeJob, because instanceof is
      // false for the null that getSelection returns otherwise.
      this.setEnabled( getSelection(provider.getSelection()) instanceof ChangeJob );
   }
   
   @Override
   public void run() {      
      // The selection is read again at run time, not cached, so the job used is the one the
      // provider holds now.
      ChangeJob bean = getSelection(provider.getSelection());
      if( bean != null ) {
         GenerateCommandlineJobAction cmdLineAction = new GenerateCommandlineJobAction(bean);
         cmdLineAction.run();
      }
   }

   /**
    * Returns the first selected ChangeJob.
    * @param selection The selection.
    * @return The first selected ChangeJob.  Returns null if the selection contains no ChangeJob.
    */
   static ChangeJob getSelection(ISelection selection) {
      List<ChangeJob> beans = getFullSelection(selection);
      // The first match follows the selection's order. For example, the selection [folder, jobA
      // node, jobB node] gives jobA.
      return ((beans != null && beans.size() > 0) ? beans.get(0) : null);
   }

   static List<ChangeJob> getFullSelection(ISelection selection) {
      // Always returns a list, which is empty for a null, non-structured or empty selection.
      List<ChangeJob> beans = new ArrayList<ChangeJob>();
      if(selection != null && selection instanceof IStructuredSelection) {
         IStructuredSelection strSel = (IStructuredSelection)selection;
         if(!strSel.isEmpty()){
            Iterator it = strSel.iterator();
            Object item = null;
                while (it.hasNext()) {
                   item = it.next();
                // An item is kept only if it is an IModeledObject whose model object is a
                // ChangeJob, and other items are skipped silently. The result can therefore be
                // shorter than the selection.
                if(item != null && item instanceof IModeledObject && ((IModeledObject)item).getModelObject() instanceof ChangeJob) {
                   beans.add(((ChangeJob)((IModeledObject)item).getModelObject()));
                }
            }
        }
      }
      return beans;
   }
      
   @Override
   public void selectionChanged(SelectionChangedEvent event) {               
      // Same test as in the constructor, applied to the new selection.
      this.setEnabled( getSelection(event.getSelection()) instanceof ChangeJob );
   }

}
