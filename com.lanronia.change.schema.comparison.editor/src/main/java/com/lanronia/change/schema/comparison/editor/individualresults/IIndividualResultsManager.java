/*
 * Defines the manager contract for the view of a single comparison result. On top of the shared
 * results manager, it hands out that result, a report controller, and the script and object
 * details controllers. It also accepts a signal when the user switches to another script tab.
 */
package com.lanronia.change.schema.comparison.editor.individualresults;

import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ObjectDetailsController;
import com.lanronia.change.schema.comparison.editor.individualresults.details.script.ScriptDetailsController;
import com.lanronia.change.schema.comparison.editor.individualresults.report.IResultsReportController;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.ui.results.IResultsManager;

public interface IIndividualResultsManager extends IResultsManager
{
    /**
     * Gets the (individual) comparison result
     */
    public SchemaComparisonResult getResult();
    
    /**
     * Gets the results report controller 
     */
    public IResultsReportController getResultsReportController();
    
    /**
     * The implementation creates this controller on its first call and returns the same instance
     * on every later call.
     */
    public ScriptDetailsController getScriptDetailsController();
    
    public ObjectDetailsController getObjectDetailsController();
    
    /**
     * Signal that the script tab changed. 
     */
    public void notifyScriptTabChanged(String scriptTab);

}
