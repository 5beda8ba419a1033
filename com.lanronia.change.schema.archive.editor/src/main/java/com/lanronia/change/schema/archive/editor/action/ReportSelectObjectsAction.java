/*
 * Keeps a change job result supplied from outside and, when run, hands it to a new
 * OpenSchemaArchiveExportAction; until setChangeJobResult is called, that action receives null.
 */
package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

import org.eclipse.jface.action.Action;

public class ReportSelectObjectsAction extends Action {
    private ChangeJobResult<?> changeJobResult;

    public ReportSelectObjectsAction(){
        super();
    }

    @Override
    public void run() {
        new OpenSchemaArchiveExportAction(changeJobResult).run();
    }

    public void setChangeJobResult(ChangeJobResult<?> changeJobResult) {
        this.changeJobResult = changeJobResult;
    }
}
