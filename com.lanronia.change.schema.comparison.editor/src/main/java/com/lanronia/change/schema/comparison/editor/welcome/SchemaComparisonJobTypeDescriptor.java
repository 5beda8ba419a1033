/*
 * Supplies the welcome dialog with a new schema comparison job type: an image from the shared
 * welcome dialog registry, a localized label from the Messages bundle, and an action that opens
 * the job. Each getter stands alone, with no shared state or required call order.
 */
package com.lanronia.change.schema.comparison.editor.welcome;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.startdialog.EWelcomeJobType;
import com.lanronia.change.common.startdialog.WelcomeDialogImageRegistry;
import com.lanronia.change.schema.comparison.editor.action.OpenNewSchemaComparisonAction;

import org.eclipse.swt.graphics.Image;

/**
 * Descriptor for welcome dialog action for new Schema Comparison jobs.
 */
public class SchemaComparisonJobTypeDescriptor implements
                                              EWelcomeJobType {

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getImage()
     */
    @Override
    public Image getImage() {
        // The image comes from the shared registry entry rather than being loaded here.
        return WelcomeDialogImageRegistry.IMG_SCHEMA_COMPARE.getImage();
                                       
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getName()
     */
    @Override
    public String getName() {        
        // The field is filled when Messages runs its static initializer and loads the bundle.
        return Messages.EWelcomeJobType_SchemaComparison;      
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getOpenAction()
     */
    @Override
    public AbstractOpenChangeJobAction getOpenAction() {
        // Each call builds a fresh action instance; nothing is cached between calls.
        return new OpenNewSchemaComparisonAction();
    }

}
