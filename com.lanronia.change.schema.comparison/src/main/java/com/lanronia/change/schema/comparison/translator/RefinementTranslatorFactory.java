package com.lanronia.change.schema.comparison.translator;

import com.lanronia.change.common.mapping.model.ICatalogMapping;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.comparison.framework.Utils;

/**
 * This class creates the appropriate translator based on the options passed
 * in.
 *
 */
public final class RefinementTranslatorFactory {

    /*********************************************
     *                  Methods                  *
     *********************************************/

    /*
     * Constructor.
     */
    private RefinementTranslatorFactory() {
        // it is not necessary to instantiate this factory
    }

    /*
     * Helper method to determine which type of translator should be created.
     */
    public static MappingRefinementTranslator create(IRefinementManager manager, ICatalogMapping mapping, AlterOptionsManager options) {
        // Comparison is case-sensitive unless IgnoreNameCase is selected.
        boolean caseSensitive = !Utils.isOptionSelected(options, "IdentifierCompareOptions", "IgnoreNameCase");
        // PopulateDependencies selects the translator that also adds filters for objects using
        // populated tables.
        if (Utils.isOptionSelected(options, "AlterOptions", "PopulateDependencies")) {
            return new DependencyRefinementTranslator(manager, mapping, caseSensitive);
        } else {
            return new MappingRefinementTranslator(manager, mapping, caseSensitive);
        }
    }

}
