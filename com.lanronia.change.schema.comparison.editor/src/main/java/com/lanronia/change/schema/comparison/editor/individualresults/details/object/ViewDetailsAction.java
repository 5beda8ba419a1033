package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import com.lanronia.change.schema.comparison.editor.individualresults.details.IndividualResultsDetailDialog;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * View details Action
 */
public class ViewDetailsAction extends Action {

    /** The result info */
    private AlterResultInfo resultInfo;

    /** The source name */
    private String sourceName;

    /** The target name */
    private String targetName;

    /**
     * Create a new instance of ViewDetailsAction. This action opens a dialog that shows properties of the selected
     * object.
     * 
     * @param resultInfo the result info
     * @param sourceName the source name
     * @param targetName the target name
     */
    public ViewDetailsAction(AlterResultInfo resultInfo, String sourceName, String targetName) {
        // The fields are captured when the action is built, so the dialog shows the result that
        // was selected when the link was activated.
        super(Messages.Details_ViewDetails);
        this.resultInfo = resultInfo;
        this.sourceName = sourceName;
        this.targetName = targetName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        Runnable dialogRunnable = new Runnable() {
            public void run() {
                IndividualResultsDetailDialog detailDailog = new IndividualResultsDetailDialog(resultInfo, sourceName,
                        targetName);
                detailDailog.open();
            }

        };
        // Display.getCurrent is null off the UI thread. The dialog is then opened on the UI thread
        // through syncExec, which blocks the caller until the runnable returns. On the UI thread
        // it runs directly.
        if (Display.getCurrent() == null) {
            Display.getDefault().syncExec(dialogRunnable);
        } else {
            dialogRunnable.run();
        }
    }
}
