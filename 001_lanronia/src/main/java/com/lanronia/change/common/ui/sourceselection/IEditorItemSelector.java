package com.lanronia.change.common.ui.sourceselection;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;

import java.util.Collection;

/**
 * Lets the user choose the items (data sources, archive versions, standards...) a job editor puts
 * into a job's source or targets. Job editors name their selectors in the itemSource elements of
 * their editor contribution.
 */
public interface IEditorItemSelector {

    /**
     * @param project the project of the job being edited
     */
    void setProject(String project);

    /**
     * @param validator decides which items fit the job (null accepts every item)
     */
    void setItemValidator(ICrossPlatformItemValidator validator);

    /**
     * @param isSource whether the items are chosen for the job's source (otherwise its targets)
     */
    void setIsSource(boolean isSource);

    /**
     * Asks the user for the items.
     *
     * @return the chosen items, or null when nothing was chosen
     */
    Object[] getItems();

    /**
     * @return the types of item this selector chooses
     */
    Collection<Class> getSupportedTypes();
}
