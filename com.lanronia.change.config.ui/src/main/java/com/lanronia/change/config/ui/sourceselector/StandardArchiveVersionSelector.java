/*
 * An archive version selector that passes false to the wizard's create-and-use-new-version flag.
 */
package com.lanronia.change.config.ui.sourceselector;

public class StandardArchiveVersionSelector
    extends ArchiveVersionSelector
{
    @Override
    protected boolean isShowingCreateAndUseNewVersion()
    {
        return false;
    }
}
