/*
 * Holds the refinement page's job type name, instruction message and job label, bound through NLS
 * to matching keys in this package's messages bundle. The job label takes the job id as its single
 * placeholder.
 */
package com.lanronia.change.config.comparison.editor.view.refinements;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.view.refinements.messages"; //$NON-NLS-1$

    public static String ConfigCompareRefinementPage_ComparisonJobTypeName;
    public static String ConfigCompareRefinementPage_InstructionMessage;
    public static String ConfigCompareRefinementPage_JobLabel;

    
    static { NLS.initializeMessages(BUNDLE_NAME, Messages.class); }

    private Messages () {
        /* empty */
    }

}
