/*
 * Describes the schema archive job type to the welcome start dialog by supplying an image from the
 * shared welcome image registry, a localized display name, and the action that opens the schema
 * archive editor.
 */
package com.lanronia.change.schema.archive.editor.welcome;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.startdialog.EWelcomeJobType;
import com.lanronia.change.common.startdialog.WelcomeDialogImageRegistry;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveEditorAction;

import org.eclipse.swt.graphics.Image;

public class SchemaArchiveJobTypeDescriptor implements EWelcomeJobType
{

    public SchemaArchiveJobTypeDescriptor()
    {
        super();
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getImage()
     */
    public Image getImage()
    {
        return WelcomeDialogImageRegistry.IMG_SCHEMA_ARCHIVE.getImage();
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getName()
     */
    public String getName()
    {

        return Messages.SchemaArchiveJobTypeDescriptor_EWelcomeJobType;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getOpenAction()
     */
    public AbstractOpenChangeJobAction getOpenAction()
    {
        // A fresh action is built on each call, so separate openings never share one action
        // instance.
        return new OpenSchemaArchiveEditorAction();
    }

}
