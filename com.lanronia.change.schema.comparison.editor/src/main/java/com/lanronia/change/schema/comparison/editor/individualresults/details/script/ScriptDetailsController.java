/*
 * Fills three text tabs with the synchronization script, the source DDL and the target DDL for one
 * comparison result, and passes the text of the visible tab to the manager when the user switches
 * tabs. setTabFolder must be called before notifyScriptChanged or widgetSelected, because both
 * read the tab folder. The tabs are read by position, so the folder needs at least three items
 * whose controls are Text widgets, in the order script, source, target.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.details.script;

import com.lanronia.change.schema.comparison.editor.individualresults.IIndividualResultsManager;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareSyncUtil;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.comparison.AlterType;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Handles showing the selected script.
 */
public class ScriptDetailsController extends SelectionAdapter {

    private IIndividualResultsManager manager;

    private TabFolder tabFolder;

    public ScriptDetailsController(IIndividualResultsManager manager) {
        this.manager = manager;

    }

    public void setTabFolder(TabFolder tabFolder) {
        this.tabFolder = tabFolder;

    }

    public void notifyScriptChanged(Long resultId) {

        // When this lookup yields null, both DDL helpers below show empty text.
        AlterResultInfo resultInfo = manager.getResult().getAlterRepository().getAlterResultInfo(resultId);

        // Refresh the contents of each tab area
        TabItem[] tabs = tabFolder.getItems();
        ((Text) tabs[0].getControl()).setText(getSyncScript(resultId));
        ((Text) tabs[1].getControl()).setText(getSourceDDL(resultInfo));
        ((Text) tabs[2].getControl()).setText(getTargetDDL(resultInfo));

    }

    /**
     * A null id gives empty text, so clearing the selection blanks the script tab without calling
     * the sync utility.
     */
    private String getSyncScript(Long resultId) {
        if (resultId == null) {
            return ""; //$NON-NLS-1$
        }
        SchemaCompareSyncUtil syncUtil = new SchemaCompareSyncUtil();

        return syncUtil.getSyncScript(manager.getResult(), resultId);
    }

    private String getSourceDDL(AlterResultInfo resultInfo) {

        // Source DDL is empty for a null info or a DROP result; every other alter type shows the
        // source object's DDL.
        return ((resultInfo == null) || (resultInfo.getAlterType() == AlterType.DROP)) ? "" : resultInfo  //$NON-NLS-1$
                .getSourceObjectDDL();
    }

    private String getTargetDDL(AlterResultInfo resultInfo) {

        // Target DDL is empty for a null info, a CREATE or an INCOMPATIBLE_CREATE result; every
        // other alter type shows the target object's DDL.
        return ((resultInfo == null) || (resultInfo.getAlterType() == AlterType.CREATE)
                || (resultInfo.getAlterType() == AlterType.INCOMPATIBLE_CREATE)) ? "" : resultInfo.getTargetObjectDDL(); //$NON-NLS-1$

    }

    @Override
    public void widgetSelected(SelectionEvent e) {

        // Only tab-item selections are handled. The first tab whose Text control reports visible
        // is taken as the current tab, and only its text is sent to the manager.
        if (e.item instanceof TabItem) {
            TabItem[] tabs = tabFolder.getItems();
            // Load the tab that is visible
            for (int i = 0; i < tabs.length; i++) {

                if (((Text) tabs[i].getControl()).isVisible()) {
                    manager.notifyScriptTabChanged(((Text) tabs[i].getControl()).getText());
                    break;
                }
            }
        }
    }
}
