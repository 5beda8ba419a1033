package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.schema.ui.ddlcompare.DDLCompareEditorInput;
import com.lanronia.change.schema.ui.ddlcompare.DDLComparisonUtil;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.text.MessageFormat;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareUIPlugin;
import org.eclipse.jface.action.Action;

/**
 * View difference action.
 */
public class ViewDiffAction extends Action {

    /** The result information */
    private AlterResultInfo resultInfo;

    /** The options */
    private OptionsModel optionsModel;

    /**
     * Create a new instance of ViewDiffAction. This action opens a simple text comparison dialog to compare source and
     * target DDLs for the selected object.
     * 
     * @param resultInfo the result info
     * @param optionsModel the options model
     */
    public ViewDiffAction(AlterResultInfo resultInfo, OptionsModel optionsModel) {
        super(Messages.Details_ViewDiff);

        this.resultInfo = resultInfo;
        this.optionsModel = optionsModel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        String sourceDDL = resultInfo.getSourceObjectDDL();
        String targetDDL = resultInfo.getTargetObjectDDL();

        // A missing DDL, as for an object on one side only, is compared as empty text, so that
        // pane is blank.
        if (sourceDDL == null)
            sourceDDL = ""; //$NON-NLS-1$

        if (targetDDL == null)
            targetDDL = ""; //$NON-NLS-1$

        // Without the Compare UI plugin, nothing opens.
        CompareUIPlugin cup = CompareUIPlugin.getDefault();
        if (cup == null)
            return;

        CompareConfiguration cc = new CompareConfiguration();

        // The options model must contain this exact key, since the result is used without a null
        // check. Only a Boolean TRUE value makes whitespace ignored.
        AbstractOption ignoreSpaceOption = optionsModel.findOption("IgnoreTextWhitespace"); //$NON-NLS-1$
        if (ignoreSpaceOption.getValue().equals(Boolean.TRUE)) {
            cc.setProperty(CompareConfiguration.IGNORE_WHITESPACE, Boolean.TRUE);
        }

        // Source DDL is on the left, target DDL on the right.
        cc.setLeftLabel(Messages.Details_SourceDDL);
        cc.setRightLabel(Messages.Details_TargetDDL);

        DDLCompareEditorInput ci = new DDLCompareEditorInput(cc, sourceDDL, targetDDL, resultInfo.getAlterType());

        // alter type code 9: the object is recreated together with its parent
        if (resultInfo.getAlterType().getValue() == 9) {
            // The parent comes from the target object ID. With no parent, the message gets an
            // empty type and name. The type literal is lowercased.
            ObjectIdentifier parentId = resultInfo.getTargetObjectID().getParent();
            String parentType = parentId == null ? "" : parentId.getType_().getLiteral().toLowerCase(); //$NON-NLS-1$
            String parentName = parentId == null ? "" : parentId.getName(); //$NON-NLS-1$

            // MessageFormat fills {0} with the parent type and {1} with the parent name.
            UIUtil.showInfoMessageDialog(Messages.Details_RecreateTitle, MessageFormat.format(
                    Messages.Details_RecreateMessage, new Object[] {parentType, parentName}));
        } else if (cup.compareResultOK((CompareEditorInput) ci, null)) {
            // The dialog opens only when compareResultOK accepts the input.
            DDLComparisonUtil.openDDLCompareDialog((CompareEditorInput) ci);
        }
    }
}
