package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;

import org.eclipse.ui.IStartup;

public class Startup
  implements IStartup
{
  /**
   * Called by the workbench at startup. Only the read of eINSTANCE matters; the local variable is
   * never used.
   */
  public void earlyStartup()
  {
    // Touching the package instance forces the dataset EMF package to initialize
    DatasetPackage eINSTANCE = DatasetPackage.eINSTANCE;
  }
}
