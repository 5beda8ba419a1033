/*
 * Holds one comparison result and its version, and lazily builds the controllers of the individual
 * result view. Each controller is constructed with this manager, so it can reach the result and
 * the other controllers through it. Every getter creates its controller on the first call and
 * returns the same instance afterwards. Filter changes fan out to the tree, table and report
 * controllers. A table selection, passed as a Long, goes to the script and object details
 * controllers, and a script tab switch goes to object details only.
 */
package com.lanronia.change.schema.comparison.editor.individualresults;

import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ObjectDetailsController;
import com.lanronia.change.schema.comparison.editor.individualresults.details.script.ScriptDetailsController;
import com.lanronia.change.schema.comparison.editor.individualresults.report.IResultsReportController;
import com.lanronia.change.schema.comparison.editor.individualresults.report.ResultsReportController;
import com.lanronia.change.schema.comparison.editor.individualresults.table.ResultsTableController;
import com.lanronia.change.schema.comparison.editor.individualresults.tree.ResultsTreeController;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.ui.results.ResultsManager;
import com.lanronia.change.schema.ui.results.filter.IResultsTypeFilterController;
import com.lanronia.change.schema.ui.results.filter.ResultTypeFilterEvent;

/**
 * IndividualResultsManager contains all the common data shared between all the Individual result 
 * view tabs. provides methods to initialize controllers and reset the common data when the compare 
 * result is changed.
 */
public class IndividualResultsManager extends ResultsManager implements IIndividualResultsManager
{
    /** selected result */
    private SchemaComparisonResult result;
    
    /**
     * Stays null until getResultsReportController is first called.
     */
    private IResultsReportController reportController;
    
    /**
     * Only their getters set these two fields, but the notify methods below read the fields
     * directly. Their getters must therefore have run before a table selection or a script tab
     * change arrives.
     */
    private ScriptDetailsController scriptDetailsController;
    private ObjectDetailsController objectDetailsController;
    
    /**
     * Constructor
     * @param version
     * @param result
     */
    public IndividualResultsManager(SchemaComparisonVersion version, SchemaComparisonResult result)
    {
        // The version is handed to the base manager, and only the result is kept in this class.
        super(version);
        this.result = result;        
    }
    
    @Override
	public SchemaComparisonResult getResult()
    {
        return this.result;
    }
    
    @Override
	public IResultsReportController getResultsReportController()
    {
        if(this.reportController == null)
        	this.reportController = new ResultsReportController(this); 
        
        return this.reportController;
    }

    @Override
	public ResultsTreeController getResultsTreeController()
    {
        if(this.treeController == null)
        	this.treeController = new ResultsTreeController(this);

        // The inherited field is cast back to the concrete tree controller that this getter stores
        // in it.
        return (ResultsTreeController) this.treeController;
    }
    
    @Override
	public ResultsTableController getResultsTableController()
    {
        if(this.tableController == null)
        	this.tableController = new ResultsTableController(this);

        // The same cast-back pattern as the tree getter, here for the inherited table field.
        return (ResultsTableController) this.tableController;
    }
    
    @Override
    public IResultsTypeFilterController getResultsTypeFilterController()
    {
        // Uses the individual variant of the type filter controller, which updates the
        // selected-object count incrementally as nodes are checked.
        if(this.typeFilterController == null)
        	this.typeFilterController = new IndividualResultsTypeFilterController(this);
        
        return this.typeFilterController;
    }
    
    @Override
	public ScriptDetailsController getScriptDetailsController()
    {
        if(this.scriptDetailsController == null)
        	this.scriptDetailsController = new ScriptDetailsController(this);
        return this.scriptDetailsController;
    }

    @Override
	public ObjectDetailsController getObjectDetailsController()
    {
        if(this.objectDetailsController == null)
        	this.objectDetailsController = new ObjectDetailsController(this);
        return this.objectDetailsController;
    }
    
	/**
	 * The calls go through the getters, so a controller that does not exist yet is created before
	 * it receives the filter. The order is tree, then table, then report.
	 */
	public void notifyResultTypeFilterChanged(ResultTypeFilterEvent event)
    {
        this.getResultsTreeController().updateResultTypeFilter(event);
        this.getResultsTableController().updateResultTypeFilter(event);
        this.getResultsReportController().updateResultTypeFilter(event);
    }

	/**
	 * The new name pattern is passed unchanged to the same three controllers, in the same order.
	 */
	public void notifyResultNameFilterChanged(String newPattern)
    {
        this.getResultsTreeController().updateResultNameFilter(newPattern);
        this.getResultsTableController().updateResultNameFilter(newPattern);
        this.getResultsReportController().updateResultNameFilter(newPattern);
    }    

    /**
     * Signal that the table selection changed. 
     */
    @Override
	public void notifyTableSelectionChanged(Object obj)
    {
       // The selection object must be a Long, or the cast throws ClassCastException. The same id
       // goes to script details first, then to object details.
       scriptDetailsController.notifyScriptChanged((Long)obj );
       objectDetailsController.notifyObjectDetailsChanged((Long)obj );
    }
    
    @Override
	public void notifyScriptTabChanged(String scriptTab)
    {
        objectDetailsController.notifyScriptTabChanged(scriptTab);
    }
}
