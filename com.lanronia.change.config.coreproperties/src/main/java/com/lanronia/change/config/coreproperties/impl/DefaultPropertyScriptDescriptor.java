/*
 * Passes property scripts through unchanged and says the original batch delimiter should still be
 * used.
 */
package com.lanronia.change.config.coreproperties.impl;

import com.lanronia.change.config.coreproperties.IPropertyScriptDescriptor;

public class DefaultPropertyScriptDescriptor implements IPropertyScriptDescriptor {

    @Override
    public String completeScript(String script) {
        return script;
    }

    @Override
    public boolean useOriginalBatchDelimiter() {
        return true;
    }

}
