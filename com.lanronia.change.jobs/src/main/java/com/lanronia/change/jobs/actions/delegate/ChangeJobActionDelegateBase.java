package com.lanronia.change.jobs.actions.delegate;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionDelegate;

/**
 * Action delegate that forwards running and enablement to a delegated action of type E. Subclasses
 * create that action in init().
 */
public abstract class ChangeJobActionDelegateBase<E extends Action> extends ActionDelegate {
   protected ISelectionProvider provider = null;   
   protected IWorkbenchWindow window = null;
   private E delegatedAction = null;
   
   
   /**
    * Initializes the delegate with the view associated with this delegate
    * @param view the view
    */
   public void init(IViewPart view) {      
      init(view.getViewSite().getWorkbenchWindow(),  view.getViewSite().getSelectionProvider());
   }
   
   /**
    * Initializes the delegate with the workbench window.
    * @param window the workbench window.
    */
   public void init(IWorkbenchWindow window, ISelectionProvider provider) {
      this.provider = provider;
      this.window = window;        
      // Called last, so subclasses can rely on provider and window being set when they create the
      // delegated action.
      init();
   }
   
   /**
    * Initialization of necessary data (called after both operations in the init method).
    * This method should instantiate the delegated action.
    */
   protected abstract void init();
   
   @Override
   public void run(IAction action) {
      // A disabled proxy action never runs the delegated action.
      if( action.isEnabled() ) {
         getDelegatedAction().run();
      }
   }

   @Override
   public void selectionChanged(IAction action, ISelection selection) {
      // Enablement only moves from enabled to disabled here. Once the proxy action is disabled,
      // this method leaves it disabled.
      if(action.isEnabled()) {
         action.setEnabled(getDelegatedAction().isEnabled());
      }
   }

   /**
    * Disposes the delegate. Called when the delegate is no longer needed.  The 
    * delegate cannot be used again after this call is made.
    */
   @Override
   public void dispose() {
      // After this, getDelegatedAction returns null.
      this.delegatedAction = null;
      super.dispose();
   }
      
   /**
    * Sets the delegated action.
    * @param delegatedAction The delegated action.
    */
   protected void setDelegatedAction(E delegatedAction) {
      this.delegatedAction = delegatedAction;
   }
   
   /**
    * Returns the associated action.
    * @return The associated action.
    */
   public E getDelegatedAction() {
      return this.delegatedAction;
   }
   
   
   
}
