package com.lanronia.change.data.comparison.editor.results;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Data Diff View utility class
 */
public final class DataDiffViewUtil {
    /**
     * Util class constructor, never implemented
     */
    private DataDiffViewUtil() {
    }

    /*
     * view utils
     */

    /**
     * Open data diff view
     * 
     * @return {@link DataDiffView} associated to the newly opened view, null if the view cannot be
     * opened
     */
    public static DataDiffView openDataDiffView() {
        try {
            // showView opens the view or activates it if it is already open. This assumes an
            // active window and page, so it must run on the UI thread. A view that fails to open
            // yields null.
            return castViewPart(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                    .getActivePage().showView(DataDiffView.VIEW_ID));
        } catch (PartInitException e) {
            return null;
        }
    }

    /**
     * Cast the IViewPart into instance of DataDiffView. Returns null if the view is null or if the
     * view is not instance of DataDiffView
     * 
     * @param view
     * @return DataDiffView or null
     */
    private static DataDiffView castViewPart(IViewPart view) {
        if (view != null && view instanceof DataDiffView) {
            return (DataDiffView) view;
        }
        return null;
    }

    /**
     * Returns the instance of the DataDiffView that is currently open
     * 
     * @return DataDiffView, null if not open.
     */
    public static DataDiffView getDataDiffView() {
        // findView never opens the view and returns null when it is not open.
        return castViewPart(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .findView(DataDiffView.VIEW_ID));
    }

    /*
     * content utils
     */

    /**
     * Shows the given row in the data diff view, opening the view if it is not open.
     * 
     * @param row
     *            row index of the difference to open
     * @param bringToFront
     *            brings the view to the front if it already open if true otherwise does nothing
     *            when the view is already visible.
     */
    public static void setContent(int row, boolean bringToFront) {
        // The row is shown with the model already set; an index out of range clears the view.
        DataDiffView diffView = getView(bringToFront);

        if (diffView != null) {
            diffView.setRow(row);
        }
    }

    /**
     * 
     * @param bringToFront
     *            if true, brings the view to the front if it already open if true otherwise does
     *            nothing when the view is already visible. If the view is not already open this
     *            parameter is ignored.
     * @return DataDiffView, null if it cannot be opened.
     */
    private static DataDiffView getView(boolean bringToFront) {
        DataDiffView diffView;
        // If bringToFront is true, the view is always shown and activated. If false, an open view
        // is reused without activating it, and the view is opened only when none is found.
        diffView = bringToFront ? openDataDiffView() : getDataDiffView();
        if (diffView == null && !bringToFront) {
            diffView = openDataDiffView();
        }
        return diffView;
    }

    /*
     * model utils
     */

    /**
     * Set the current model on the DataDiffView. If no DataDiffView is open then one is opened.
     * 
     * @param model
     */
    public static void setModel(IDataDiffViewModel model) {
        // The view's row index is left at -1, so callers must follow this with setContent to show
        // a row.
        DataDiffView diffView = getView(false);

        if (diffView != null) {
            diffView.setModel(model);
        }
    }

    /**
     * Clear the contents of the currently active view. If no DataDiffView is open then this call is
     * ignored.
     */
    public static void clearContent() {
        DataDiffView diffView = getDataDiffView();

        if (diffView != null) {
            // The view is cleared before the model is removed. Afterwards setRow will clear the
            // view and content.
            diffView.clearView();
            diffView.setModel(null);
        }
    }

    /*
     * register / unregister utils
     */

    /**
     * Registers a listener to the current DataDiffView. If there is no DataDiffView instance to
     * register the listener on, this call is ignored.
     * 
     * @param listener
     */
    public static void addModificationListener(DataDiffView.IDiffViewModificationListener listener) {
        // Listeners attach only to an open view. A view opened later starts with an empty list,
        // because createPartControl creates a new one.
        DataDiffView diffView = getDataDiffView();

        if (diffView != null) {
            diffView.addModificationListener(listener);
        }
    }

    /**
     * Registers the given listener and ensures that only this listener is registered.
     * 
     * @param listener
     */
    public static void setModificationListener(DataDiffView.IDiffViewModificationListener listener) {
        DataDiffView diffView = getDataDiffView();

        if (diffView != null) {
            // Passing null leaves the view with no listeners at all.
            diffView.clearModificationListeners();
            diffView.addModificationListener(listener);
        }
    }

    /**
     * Removes the listener for change notifications on the current DataDiffView. If there is no
     * DataDiffView open then this call is ignored.
     * 
     * @param listener
     */
    public static void removeModificationListener(DataDiffView.IDiffViewModificationListener listener) {
        DataDiffView diffView = getDataDiffView();

        if (diffView != null) {
            diffView.removeModificationListener(listener);
        }
    }
}
