package com.lanronia.change.config.standard.editor;

import com.lanronia.change.config.standard.editor.model.StandardModelValidationMessage;
import com.lanronia.change.config.standard.editor.model.StandardModelValidationMessage.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public final class StandardEditorValidationUtil {
    private StandardEditorValidationUtil() {
    }

    /**
     * Test to see if the provided list of {#linkplain "StandardModelValidationMessage"} contains an
     * item of the given type.
     * 
     * @param messages
     *            List of messages, may be null
     * @param type
     *            Type of message to look for
     * @return True if the list contains a message with the given type, false otherwise
     */
    public static boolean containsMessages(List<StandardModelValidationMessage> messages, MessageType type) {
        if (messages != null) {
            for (StandardModelValidationMessage message : messages) {
                if (message.getType() == type) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Get the list of {#linkplain "StandardModelValidationMessage"} contained in the provided list
     * of messages of the given type.
     * 
     * @param messages
     *            List of messages, may be null
     * @param type
     *            Type of message to look for
     * @return A non-null list containing messages of the given type
     */
    public static List<StandardModelValidationMessage> getMessages(List<StandardModelValidationMessage> messages,
            MessageType type) {
        List<StandardModelValidationMessage> filteredMessages = new ArrayList<StandardModelValidationMessage>();

        if (messages != null) {
            for (StandardModelValidationMessage message : messages) {
                if (message.getType() == type) {
                    filteredMessages.add(message);
                }
            }
        }
        
        return filteredMessages;
    }

    /**
     * Displays an error dialog for the first error in the messages, or otherwise a warning dialog
     * for each message that has not been suppressed in the preferences.
     * 
     * @param messages
     *            Messages to display an appropriate dialog for
     * @param errorTitle
     *            Title for an error dialog
     * @return Returns true if the messages allow continued operation, false otherwise
     */
    public static boolean resolveMessages(List<StandardModelValidationMessage> messages, String errorTitle) {
        // Any error blocks the operation. Only the first error's message is shown.
        List<StandardModelValidationMessage> errors = getMessages(messages, MessageType.ERROR);
        
        if (errors != null && !errors.isEmpty()) {
            MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), errorTitle,
            		errors.get(0).getMessage());
            
            return false;
        } else if (messages != null) {
            IPreferenceStore store = StandardEditorPlugin.getDefault().getPreferenceStore();
            
            for (StandardModelValidationMessage message : messages) {
                // A dialog is suppressed only when the preference for the message identifier
                // exists and is true.
                if (!store.contains(message.getIdentifier()) || !store.getBoolean(message.getIdentifier())) {
                    MessageDialogWithToggle dialog = createWarningDialog(message);
                    
                    dialog.open();
                    
                    // The toggle is stored as the preference value. Checking the toggle therefore
                    // suppresses this message on later calls.
                    store.setValue(message.getIdentifier(), dialog.getToggleState());
                    
                    // Closing the dialog returns Window.CANCEL, which equals CANCEL_ID (1), so
                    // closing aborts just like the Cancel button.
                    if (dialog.getReturnCode() == IDialogConstants.CANCEL_ID) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Ignore is button 0 and the default button, and the "don't show again" toggle starts
     * unchecked.
     */
    private static MessageDialogWithToggle createWarningDialog(StandardModelValidationMessage message) {
        return new MessageDialogWithToggle(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
        		Messages.StandardEditorValidationUtil_WARNING_DIALOG_TITLE,
                Display.getDefault().getSystemImage(SWT.ICON_WARNING), message.getMessage(), MessageDialog.WARNING,
                new String[] {IDialogConstants.IGNORE_LABEL, IDialogConstants.CANCEL_LABEL}, 0,
                Messages.StandardEditorValidationUtil_DONT_SHOW_AGAIN_LABEL, false);
    }
}
