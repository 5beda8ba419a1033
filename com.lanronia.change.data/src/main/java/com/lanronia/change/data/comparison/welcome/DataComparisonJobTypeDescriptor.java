/*
 * Describes the data comparison job type to the welcome dialog. It supplies an icon from the
 * shared image registry, a localized name, and an action that opens the data comparison editor.
 */
package com.lanronia.change.data.comparison.welcome;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.startdialog.EWelcomeJobType;
import com.lanronia.change.common.startdialog.WelcomeDialogImageRegistry;
import com.lanronia.change.data.comparison.editor.action.OpenDataComparisonEditor;

import org.eclipse.swt.graphics.Image;

public class DataComparisonJobTypeDescriptor implements EWelcomeJobType
{
    @Override
    public Image getImage()
    {
        return WelcomeDialogImageRegistry.IMG_DATA_COMPARE.getImage();
    }

    @Override
    public String getName()
    {
        return Messages.DataComparisonJobTypeDescriptor_EWelcomeJobType;
    }

    @Override
    public AbstractOpenChangeJobAction getOpenAction()
    {
        // A new action instance is built on every call, so callers never share action state.
        return new OpenDataComparisonEditor();
    }
}
