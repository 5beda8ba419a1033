package com.lanronia.change.masker.sync.algorithm.impl.javascript;

/**
 * Help find suitable IJavascriptBuilder implementation.
 *
 *
 */
public final class JavaScriptBuilderFactory {
    private JavaScriptBuilderFactory() {
    }
    /**
     * Creates the default IJavascriptBuilder.
     * @return IJavascriptBuilder
     */
    public static IJavascriptBuilder createJavaScriptBuilder() {
        // Each call returns a new builder, so no instance is shared between callers.
        final IJavascriptBuilder builder = new DefaultJavascriptBuilder();

        return builder;
    }
}
