/*
 * Extends the generic results summary with a count of nodes per alter-type label. Each node given
 * to populateInfo adds one to its label's count on top of the base class's own bookkeeping. The
 * counts are computed on the first request and kept in a TreeMap, so labels come out in
 * alphabetical order.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.summary;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.summary.ResultsSummary;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Map;
import java.util.TreeMap;

/**
 * The summary information object for the individual comparison results editor.
 * 
 *
 */
public class IndividualResultsSummary extends ResultsSummary<ComparisonResultNodeAdapter> {

    /**
     * Keys are label strings, so alter types that share a label share one count; for example
     * values 7 and 8 both add to the incompatible label.
     */
    private Map<String, Long> alterTypesSummaryMap = new TreeMap<String, Long>();

    public IndividualResultsSummary(ComparisonResultNodeAdapter rootNode, Map<EnumObjectType, String> displayNameMap) {
        super(rootNode, displayNameMap);
    }

    /**
     * Gets the alter types and their corresponding count
     * 
     * @return TreeMap of alterTypesSummaryMap
     */
    public Map<String, Long> getAlterTypesSummaryMap() {
        // When wasComputed is already true, the stored map is returned without walking the tree
        // again.
        if (!wasComputed) {
            computeSummaryInfo(rootNode);
        }
        return alterTypesSummaryMap;
    }

    @Override
    protected void populateInfo(ComparisonResultNodeAdapter selectedNode) {

        // The base class records its own information first.
        super.populateInfo(selectedNode);

        String alterTypeText = getAlterTypeText(selectedNode.getNode().getAlterType());

        // The first node with a label stores 1 and later ones increment it; for example two
        // dropped objects give the drops label a count of 2.
        if (alterTypesSummaryMap.containsKey(alterTypeText))
            alterTypesSummaryMap.put(alterTypeText, alterTypesSummaryMap.get(alterTypeText) + 1);
        else
            alterTypesSummaryMap.put(alterTypeText, (long) 1);
    }

    /**
     * Return appropriate label for the alter type value.
     */
    private String getAlterTypeText(AlterType alterType) {

        // Values 3 and 9 share the match label; any value not listed maps to the empty string and
        // is counted under that empty key.
        switch (alterType.getValue()) {

            case 1:
                return Messages.IndividualResultsSummary_Extended;
            case 2:
                return Messages.IndividualResultsSummary_Alters;
            case 3:
            case 9:
                return Messages.IndividualResultsSummary_Match;
            case 5:
                return Messages.IndividualResultsSummary_Creates;
            case 6:
                return Messages.IndividualResultsSummary_Drops;
            case 7:
            case 8:
                return Messages.IndividualResultsSummary_Incompatible;
            default:
                return ""; //$NON-NLS-1$
        }

    }
}
