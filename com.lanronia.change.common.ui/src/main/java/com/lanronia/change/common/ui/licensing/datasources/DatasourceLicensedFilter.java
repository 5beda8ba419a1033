package com.lanronia.change.common.ui.licensing.datasources;

import com.lanronia.change.common.ui.licensing.datasources.model.IDatasourceLicenseModel;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class DatasourceLicensedFilter extends ViewerFilter {

    /**
     * Reference to the model
     */
    private IDatasourceLicenseModel model = null;

    /**
     * Are unlicensed data sources filtered
     */
    private boolean filterUnlicensedDatasources = false;

    /**
     * Constructor sets the initial model to use
     * 
     * @param model
     */
    public DatasourceLicensedFilter(IDatasourceLicenseModel model) {
        assert model != null;
        this.model = model;
    }

    /**
     * @return the filterUnlicensedDatasources
     */
    public boolean isFilterUnlicensedDatasources() {
        // Off by default, so every row passes until the check box is selected.
        return filterUnlicensedDatasources;
    }

    /**
     * @param filterUnlicensedDatasources
     *            the filterUnlicensedDatasources to set
     */
    public void setFilterUnlicensedDatasources(boolean filterUnlicensedDatasources) {
        this.filterUnlicensedDatasources = filterUnlicensedDatasources;
    }

    /**
     * This method determines which elements are filtered if necessary
     */
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        /* Make sure that we have a supported element */
        assert element instanceof ServerIdentifier;

        /* Check if this element should be filtered */
        if (filterUnlicensedDatasources && !model.isLicensed((ServerIdentifier) element)) {
            // Rows are hidden only while the flag is on and the model reports the data source as
            // not licensed.
            return false;
        }
        return true;
    }

}
