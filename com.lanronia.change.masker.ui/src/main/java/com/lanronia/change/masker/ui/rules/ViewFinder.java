/*
 * Looks up the masker view in the active workbench page by its view id and returns it as a
 * DataMaskerView, or null when that view is not open.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.masker.ui.views.DataMaskerView;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public final class ViewFinder {
   /**
    * The private constructor means the class only offers its static lookup.
    */
   private ViewFinder() {
   }

   public static DataMaskerView findMaskerView() {
      IWorkbench workbench = PlatformUI.getWorkbench();
      IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
      IWorkbenchPage page = window.getActivePage();
      IViewPart part = page
            .findView("com.lanronia.change.masker.ui.view.DataMaskerView");
      return (DataMaskerView) part;
   }
}
