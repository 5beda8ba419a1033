/*
 * Decides whether script generation may go ahead when rows marked as duplicates would take part in
 * resolution. Each validateScriptGeneration overload resets excludePreference. It then searches
 * the result tree from the data result down through containers to atom results and stops at the
 * first atom with duplicates. If none is found it returns true; otherwise canContinue consults the
 * preference store and either asks the user or takes the stored exclude setting. Read
 * excludeDuplicateRows after a validate call, since it holds the outcome of the latest validation
 * only.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.data.resolution.DataResolution;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.ui.PlatformUI;

public class DuplicateRowValidator{

    /**
     * The direction being checked; null, as left by the no-argument constructor, counts duplicates
     * in both directions.
     */
    private IRowComparisonResult.ResolveDirection direction;
    /**
     * Becomes true only through canContinue or askUser; it stays false when no duplicates are
     * found or the user declines.
     */
    private boolean excludePreference = false;

    public DuplicateRowValidator(){
    }
    
    public DuplicateRowValidator(IRowComparisonResult.ResolveDirection direction){
        this.direction = direction;
    }
    
    public boolean validateScriptGeneration(IDataComparisonResult dataComparisonResult){
        // Reset first so a choice from an earlier call never carries into this one.
        excludePreference = false;
        if (existDuplicateRows(dataComparisonResult)){
            return canContinue();
        }
        return true;
    }

    public boolean validateScriptGeneration(IAtomContainerComparisonResult atomContainerComparisonResult){
        excludePreference = false;
        if (existDuplicateRows(atomContainerComparisonResult)){
            return canContinue();
        }
        return true;
    }
    
    public boolean validateScriptGeneration(IAtomComparisonResult atomComparisonResult){
        excludePreference = false;
        if (existDuplicateRows(atomComparisonResult)){
            return canContinue();
        }
        return true;
    }
    
    //difference between canContinue and warnAboutDuplicateRows is that if PrefereceStore is set to not warn the user about 
    //duplicate rows, the excludePreference is set based on the PreferenceStore
    private boolean canContinue(){
        // With warnings on, both the answer and the exclude choice come from the dialog; with
        // warnings off, the result is true and the stored preference alone decides exclusion.
        if (warnAboutDuplicateRows()){
            return askUser() ;
        }
        excludePreference = DataResolution.getPreferenceStore().getBoolean("scriptgeneration.excludeduplicaterows");
        return true;
    }
    
    private boolean askUser(){
        // The toggle starts from the stored exclude preference, and the two null arguments leave
        // the dialog without a store or key, so the toggle is not saved. The call needs an active
        // workbench window, which exists only on the UI thread.
        MessageDialogWithToggle togleDialog = MessageDialogWithToggle.openYesNoQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                Messages.DuplicateRowValidator_Title, 
                Messages.DuplicateRowValidator_Message, 
                Messages.DuplicateRowValidator_ExcludeDuplicateRows, 
                DataResolution.getPreferenceStore().getBoolean("scriptgeneration.excludeduplicaterows"), 
                null, 
                null);
        // Any answer other than Yes, including closing the dialog, stops generation and leaves
        // excludePreference false.
        if (togleDialog.getReturnCode() != IDialogConstants.YES_ID){
            return false;
        }
        //user wants to continue, then we must verify the toggle state
        excludePreference = togleDialog.getToggleState();
        return true;
    }
    
    private boolean warnAboutDuplicateRows(){
        return DataResolution.getPreferenceStore().getBoolean("scriptgeneration.duplicaterows");
    }
    
    private boolean existDuplicateRows(IDataComparisonResult result){
        for (IAtomContainerComparisonResult atomContainerResult: result.getAtomContainerResults()){
            if (existDuplicateRows(atomContainerResult)){
                return true;
            }
        }
        return false;
    }
    
    private boolean existDuplicateRows(IAtomContainerComparisonResult atomContainerResult){
        // Cancelled containers are skipped and count as having no duplicates.
        if (!atomContainerResult.isCancelled()){
            for(IAtomComparisonResult atomResult : atomContainerResult.getAtomResults()){
                if (existDuplicateRows(atomResult)){
                    return true;
                }
            }
        }
        return false;
    }
    
    private boolean existDuplicateRows(IAtomComparisonResult atomResult){
        // Atoms that are not part of resolution in this direction are ignored.
        if (atomResult.isIncludedInResolution(direction)){
            if (direction == null){
                // With no direction, the marked-duplicate counts of both directions are checked: 0
                // and 3 gives true, while 0 and 0 gives false.
                if (atomResult.getNumberOfMarkedDuplicatedSourceToTargetRows() == 0 &&
                        atomResult.getNumberOfMarkedDuplicatedTargetToSourceRows() == 0){
                    return false;
                }
                return true;
            }
            // With a direction, only the check for that direction is used; DO_NOT_RESOLVE matches
            // neither branch and gives false.
            if ((direction == IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET && atomResult.hasDuplicatedSourceToTargetRows()) ||
                    (direction == IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE && atomResult.hasDuplicatedTargetToSourceRows())){
                return true;            
            }
        }
        return false;
    }
    
    public boolean excludeDuplicateRows(){
        return excludePreference;
    }
}
