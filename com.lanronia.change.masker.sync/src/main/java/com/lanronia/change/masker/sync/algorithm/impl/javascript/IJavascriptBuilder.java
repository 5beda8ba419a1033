package com.lanronia.change.masker.sync.algorithm.impl.javascript;

import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

/**
 * Generate XML element with CDATA section which will contain column mapping javascript as CDATA.
 *
 *
 */
public interface IJavascriptBuilder {
    /**
     * Generates a masking transformation using JavaScript.
     * @param mapping current table mapping
     * @param columnMapTransformer name of the column map transformer component
     * @return the XML attachment containing the created JavaScript
     */
    public abstract String generateJavascript(ITableMapping mapping, String columnMapTransformer);
}
