/*
 * A New-wizard menu that post-processes the items NewWizardMenu produces. Shortcut wizards in the
 * configuration category are enabled only when all three edition features are allowed. The New
 * Project action and the Other entry are removed, and a separator left at the end is dropped.
 */
package com.lanronia.change.common.ui.wizards;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.NewProjectAction;
import org.eclipse.ui.actions.NewWizardMenu;
import org.eclipse.ui.internal.actions.NewWizardShortcutAction;

public class ChangeNewWizardMenu extends NewWizardMenu {

    /**
     * Action definition id used to spot the Other entry.
     */
    private static final String OTHER_WIZARD_ID = "org.eclipse.ui.newWizard";
    

    public ChangeNewWizardMenu() {
        super(ETWorkbenchUtil.getActiveWorkbenchWindow());
    }
    
    public ChangeNewWizardMenu(IWorkbenchWindow window){
        this(window, null);
    }
    
    public ChangeNewWizardMenu(IWorkbenchWindow window, String id){
        super(window, id);
    }
    
    @Override
    protected void addItems(List list) {
        super.addItems(list);
        // Runs after the superclass has filled the list, so it sees every item.
        chechForAllowedActions(list);
    }

    private void chechForAllowedActions(List<IContributionItem> list) {
        Iterator<IContributionItem> iterator = list.iterator();
        List<IContributionItem> removed = new ArrayList<IContributionItem>();
        while(iterator.hasNext()){
            IContributionItem item = iterator.next();
            if (!item.isSeparator()){
                // Every non-separator item is assumed to be an ActionContributionItem; any other
                // kind would make this cast throw.
                ActionContributionItem contItem = (ActionContributionItem) item;
                if (contItem.getAction() instanceof NewWizardShortcutAction){
                    NewWizardShortcutAction wizardAction = (NewWizardShortcutAction) contItem.getAction();
                    if (wizardAction.getWizardDescriptor().getCategory().getId().equals(
                                "com.lanronia.change.config")){
                        // A missing feature leaves the wizard in the menu, but disabled.
                        wizardAction.setEnabled(EditionManager.isAllowed(EFeature.ARCHIVE_CONFIGURATION) && 
                                EditionManager.isAllowed(EFeature.COMPARE_CONFIGURATIONS) && 
                                EditionManager.isAllowed(EFeature.CONFIGURATION_STANDARD));
                    }
                }
    
                String actionDefId = contItem.getAction().getActionDefinitionId();
                if (NewProjectAction.class.isInstance(contItem.getAction()) || 
                        (actionDefId != null && actionDefId.equals(OTHER_WIZARD_ID))){
                    // Collected here and removed after the loop instead of being taken out of the
                    // list while it is being iterated.
                    removed.add(item);
                }
            }
        }
        
        if(!removed.isEmpty())
            list.removeAll(removed);
        
        // Removes last separator if it exists
        if(list.size() > 0){
            // Only one trailing separator is removed; if two were left at the end, the earlier one
            // stays.
            IContributionItem lastItem = list.get(list.size() - 1);
            if(lastItem.isSeparator())
                list.remove(lastItem);
        }
    }
}
