/*
 * Static, non-instantiable factory that maps a parent object to its archive node population;
 * getPopulation returns null for every argument, so callers need a null check.
 */
package com.lanronia.change.schema.jobs.explorer.model.population;

public final class SchemaArchiveNodePopulationFactory {

    // ----------------------------------------------------------------
    // Construction and Destruction
    // ----------------------------------------------------------------
    private SchemaArchiveNodePopulationFactory() {
    }

    public static ISchemaArchiveNodePopulation getPopulation(Object parentObj) {
        return null;
    }
}
