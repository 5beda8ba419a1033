/*
 * Describes the configuration-comparison job type offered by the welcome start dialog: a localized
 * name, an image from the shared welcome image registry, and the action that opens a new
 * comparison.
 */
package com.lanronia.change.config.comparison.editor.welcome;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.startdialog.EWelcomeJobType;
import com.lanronia.change.common.startdialog.WelcomeDialogImageRegistry;
import com.lanronia.change.config.comparison.editor.action.OpenNewConfigComparisonAction;

import org.eclipse.swt.graphics.Image;

public class ConfigComparisonJobTypeDescriptor implements EWelcomeJobType
{

   @Override
   public String getName()
   {
      return Messages.ConfigComparisonJobTypeDescriptor_EWelcomeJobType;
   }

   @Override
   public Image getImage()
   {
      return WelcomeDialogImageRegistry.IMG_CONFIG_COMPARE.getImage();
   }

   @Override
   public AbstractOpenChangeJobAction getOpenAction()
   {
      // A new action instance is built on every call, so callers never share one action object.
      return new OpenNewConfigComparisonAction();
   }

}
