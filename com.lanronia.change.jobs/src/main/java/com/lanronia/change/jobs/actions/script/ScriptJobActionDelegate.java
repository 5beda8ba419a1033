/*
 * View action delegate that keeps every ChangeJob from the latest selection and, when run,
 * generates one command line script for that whole list. Selection parsing is shared with
 * ScriptJobRetargetAction, and init does nothing.
 */
package com.lanronia.change.jobs.actions.script;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.actions.GenerateCommandlineJobAction;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Generates a command line script for the selected ChangeJobs.
 */
public class ScriptJobActionDelegate implements IViewActionDelegate {
   private List<ChangeJob> jobs = null;

   public ScriptJobActionDelegate() {
      super();
   }

   @Override
   public void init(IViewPart view) {

   }
   
   @Override
   public void run(IAction action) {      
      // jobs stays null until the first selectionChanged, so run() does nothing before then.
      // Afterwards it is a list, possibly empty, passed on as it is.
      if(jobs != null) {
         GenerateCommandlineJobAction cmdLineAction = new GenerateCommandlineJobAction(jobs);
         cmdLineAction.run();
      }
   }

   @Override
   public void selectionChanged(IAction action, ISelection selection) {
      // getFullSelection always returns a list, so from here on jobs is never null.
      this.jobs = ScriptJobRetargetAction.getFullSelection(selection);              
   }

}
