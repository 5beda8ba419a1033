package com.lanronia.change.logging.ui.dialog;

import java.util.List;

/** Interface for an Change object that can contain errors
 * so that the Change error dialog can display these errors.
 */
public interface ChangeErrorContainer
{
    /** Add a new error to retrive its details in the Change Error Dialog.
     * @param error the error.
     */
    void addChangeError(ChangeError error);

    /** Retrieve Change errors in this container if any
     * @param showRecursive show recursive errors also.
     * @return a list of Change errors
     */
    List<ChangeError> getChangeErrors(boolean showRecursive);

    /** Check if the container has errors.
     * @param showRecursive check also recursively.
     * @return true if contains errors.
     */
    boolean hasChangeError(boolean showRecursive);
}
