/*
 * Holds the string keys shared by the exporter code: the extension point id that ExporterFactory
 * reads, plus the element and attribute names it looks up.
 */
package com.lanronia.change.common.jobs.exporter;

public final class ExporterConstants {

    public static final String EXT_PT_EXPORTER = "com.lanronia.change.common.jobs.exporter.resourceExporter";
    public static final String EXPORTER_ATTRIBUTE_NAME = "exporter";
    public static final String EXPORTER_EXTENSION_TYPE = "extensionType";
    public static final String EXPORTER_EXTENSION_ID = "extensionId";

    private ExporterConstants() {
        // No code
    }

}
