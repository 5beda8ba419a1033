/*
 * Adds a group to the base summary dialog that lists each alter-type label with its count, taken
 * from the summary when the dialog is built.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.summary;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.ui.results.summary.ResultsSummaryDialog;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * The summary information dialog for the individual comparison results editor.
 * 
 *
 */
public class IndividualResultsSummaryDialog extends ResultsSummaryDialog<ComparisonResultNodeAdapter> {

    private Map<String, Long> alterTypesSummaryMap;

    public IndividualResultsSummaryDialog(IndividualResultsSummary summary) {

        super(summary);
        // Reading the map here runs the summary's computation if it has not run yet, so the counts
        // are ready before the dialog area is created.
        alterTypesSummaryMap = summary.getAlterTypesSummaryMap();
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        Composite composite = (Composite) super.createDialogArea(parent);

        // The group is left out when no objects are selected.
        if (selectedObjectsCount != 0) {

            Group alterTypesGroup = createGroup(composite, Messages.IndividualResultsSummaryDialog_SelectedObjectActions);

            Composite alterTypesComposite = createComposite(alterTypesGroup);

            // Rows follow the map's key order, which is alphabetical for the TreeMap built by the
            // summary.
            for (String alterTypeText : alterTypesSummaryMap.keySet()) {
                createLabels(alterTypesComposite, alterTypeText, alterTypesSummaryMap.get(alterTypeText));
            }

        }

        return composite;

    }

}
