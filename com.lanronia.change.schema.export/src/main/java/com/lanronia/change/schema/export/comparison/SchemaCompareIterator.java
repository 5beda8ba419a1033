/*
 * Turns one schema comparison job info into CSV rows by running a small state machine. It emits a
 * job overview row and the source row, then for each target a blank separator row, the target row
 * and a status row. When that target's comparison is DONE and has compared types, it adds a type
 * heading, then for each type a counts row, an object heading, one row per object and, optionally,
 * DDL rows. Each next() call builds one row and sets the state for the following call, so the
 * class serves as its own single-pass iterable. The current target, type and object are kept in
 * fields that later states read.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.report.jobinfo.source.IReportArchiveVersion;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.DefaultSchemaComparisonResults;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.EExistence;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ESyncAction;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaComparisonResults;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;
import com.lanronia.change.util.TimeFormat;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Worked example: one target with a DONE comparison, one type and one object, with matching
 * objects included, gives overview, source, blank, target, status, type heading, counts, object
 * heading, object, an empty row that leaves the type, and a final blank row, eleven rows in all.
 */
public class SchemaCompareIterator  implements Iterable<CSVRow>, Iterator<CSVRow> {

    /**
     * Starting state; hasNext turns false only after doNewline finds no more targets and sets End.
     */
    private State                               state                = State.Overview;
    private SchemaCompareJobInfo                jobInfo;

    /**
     * Nested cursors: targetIterator is created once from the job's targets, typeIterator is
     * replaced for each target in gotoNextTarget and objectIterator for each type in gotoNextType,
     * so each one is valid only while the field above it is current.
     */
    private Iterator<IReportJobSource>          targetIterator;
    private Iterator<String>                    typeIterator;
    private Iterator<ISchemaObjectComparisonResult> objectIterator;

    /**
     * Current target, type and object, read by the row builders of later states; target stays null
     * until the first Newline row advances it.
     */
    private IReportJobSource                    target;
    private String                              type;
    private ISchemaObjectComparisonResult       object;
    private boolean                             includeMatchingOption;
    private boolean                             includeSyncddl;

    SchemaCompareIterator(SchemaCompareJobInfo jobInfo, boolean includeMatchingOption, boolean includeSyncddl) {
        this.jobInfo = jobInfo;
        this.targetIterator = jobInfo.getJobTargets().iterator();
        this.includeMatchingOption = includeMatchingOption;
        this.includeSyncddl = includeSyncddl;
    }

    /**
     * Returns the same instance, so a second loop continues from the state the first one left
     * instead of starting over.
     */
    public Iterator<CSVRow> iterator() {
        return this;
    }

    /**
     * Every state but End reports a further row, including Object and Type, whose row may turn out
     * empty.
     */
    public boolean hasNext() {
        switch (state) {
        case End:
            return false;
        default:
            return true;
        }
    }

    /**
     * Dispatches on the current state; End has no case, so a call made there returns null.
     */
    public CSVRow next() {
        switch (state) {
        case Overview:
            return doOverview();
        case Source:
            return doSource();
        case Newline:
            return doNewline();
        case Target:
            return doTarget();
        case Status:
            return doStatus();
        case Type:
            return doType();
        case TypeHeading:
            return doTypeHeading();
        case Object:
            return doObject();
        case ObjectHeading:
            return doObjectHeading();
        case SourceDDL:
            return doObjectSourceDDL();
        case TargetDDL:
            return doObjectTargetDDL();
        case SyncDDL:
            return doObjectSyncDDL();
        }
        return null;
    }

    private CSVRow doOverview() {
        CSVRow row = new CSVRow();
        // The start time uses a long date with a short time in the default locale.
        String time = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(jobInfo.getExecutionTime());
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_DatasourceName, jobInfo.getJobName()));
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_Project, jobInfo.getProject()));
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_DatasourceHost, jobInfo.getJobHost()));
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_StartTime, time));
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_ElapsedTime, TimeFormat.formatElapsed(jobInfo.getElapsedTimeInMilliseconds())));
        state = State.Source;
        return row;
    }

    private CSVRow doSource() {
        CSVRow row = new CSVRow();
        IReportJobSource source = jobInfo.getJobSource();
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_Source, source.getName()));
        addAdditionalDatasourceDetails(row, source);
        state = State.Newline;
        return row;
    }

    private CSVRow doTarget() {
        CSVRow row = new CSVRow();
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_Target, target.getName()));
        addAdditionalDatasourceDetails(row, target);
        state = State.Status;
        return row;
    }

    /**
     * The two type checks are independent: a source implementing both interfaces gets platform,
     * port, user, creation date and version, and one implementing neither gets only its name.
     */
    private void addAdditionalDatasourceDetails(CSVRow row, IReportJobSource source) {
        if (source instanceof IReportDataSource) {
            row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_Platform, ((IReportDataSource) source).getPlatform()));
            row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_Port, ((IReportDataSource) source).getPort()));
            row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_User, ((IReportDataSource) source).getUser()));
        }
        if (source instanceof IReportArchiveVersion) {
            row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_CreationDateVersion, ((IReportArchiveVersion) source).getArchiveCreationDate()));
            row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_Version, ((IReportArchiveVersion) source).getArchiveVersion()));
        }
    }

    private CSVRow doStatus() {
        // The cast relies on every stored result being a DefaultSchemaComparisonResults, which is
        // what SchemaCompareJobInfo.createJobResults builds; the lookup uses the target set by
        // gotoNextTarget.
        DefaultSchemaComparisonResults jobResults = (DefaultSchemaComparisonResults) jobInfo.getJobResults(target);
        List<String> comparedTypes = jobResults.getComparedTypes();

        EnumSchemaComparisonStatus comparisonStatus = jobResults.getComparisonStatus();
        // A DONE comparison with no compared types is reported with the no-result message; any
        // other status shows its own literal.
        String jobStatus = comparisonStatus == EnumSchemaComparisonStatus.DONE && comparedTypes.size() == 0 ? Messages.SchemaComparisonXMLExporter_NoResult : comparisonStatus.getLiteral();
        
        double compareIndex = jobResults.getCompareIndex();

        CSVRow row = new CSVRow();
        // The pattern receives two arguments, the status text and the compare index as a double.
        row.addValue(MessageFormat.format(Messages.SchemaCompareIterator_JobStatus, jobStatus, compareIndex));
        // Only a DONE comparison with at least one compared type goes on to type rows; otherwise
        // the target ends here and the next row is the blank separator that moves to the next
        // target.
        state = comparisonStatus == EnumSchemaComparisonStatus.DONE && comparedTypes.size() != 0 ? State.TypeHeading : State.Newline;
        return row;
    }

    /**
     * Emits an empty separator row and advances to the next target, or to End when none remain; it
     * also runs before the first target, so every target block is preceded by a blank row and the
     * output ends with one.
     */
    private CSVRow doNewline() {
        CSVRow row = new CSVRow();
        if (targetIterator.hasNext()) {
            gotoNextTarget();
            state = State.Target;
        } else {
            state = State.End;
        }
        return row;
    }

    /**
     * Loads the next target and resets the type cursor to its compared types; doStatus,
     * doTypeHeading and all later rows depend on target being set here.
     */
    private void gotoNextTarget() {
        target = targetIterator.next();
        DefaultSchemaComparisonResults jobResults = (DefaultSchemaComparisonResults) jobInfo.getJobResults(target);
        typeIterator = jobResults.getComparedTypes().iterator();
    }

    /**
     * Advances the type and resets the object cursor to that type's objects, so doObject always
     * reads objects of the type named in the last counts row.
     */
    private void gotoNextType() {
        type = typeIterator.next();
        ISchemaComparisonResults results = (ISchemaComparisonResults) jobInfo.getJobResults(target);
        List<ISchemaObjectComparisonResult> comparedObjectResults = results.getComparedObjects(type);
        objectIterator = comparedObjectResults.iterator();
    }

    /**
     * Both paths into TypeHeading check that a type remains, so this state normally finds one;
     * columns follow the heading order of type, only-in-source, matched, not-matched and
     * only-in-target counts.
     */
    private CSVRow doType() {
        ISchemaComparisonResults results = (ISchemaComparisonResults) jobInfo.getJobResults(target);
        CSVRow row = new CSVRow();
        if (typeIterator.hasNext()) {
            gotoNextType();
            row.addValue(type);
            row.addValue(String.valueOf(results.getOnlyInSourceCount(type)));
            row.addValue(String.valueOf(results.getMatchedCount(type)));
            row.addValue(String.valueOf(results.getDidNotMatchCount(type)));
            row.addValue(String.valueOf(results.getOnlyInTargetCount(type)));
            // This column stays in step with doTypeHeading, which adds the sync failures heading
            // under the same autosynchronize test.
            if (results.isAutosynchronize()) {
                row.addValue(String.valueOf(results.getSyncFailureCount(type)));
            }
            state = State.ObjectHeading;
        } else {
            state = State.Newline;
        }
        return row;
    }

    private CSVRow doTypeHeading() {
        CSVRow row = new CSVRow();
        row.addValue(Messages.SchemaCompareIterator_Type);
        row.addValue(Messages.SchemaCompareIterator_OnlyInSource);
        row.addValue(Messages.SchemaCompareIterator_Matched);
        row.addValue(Messages.SchemaCompareIterator_NotMatched);
        row.addValue(Messages.SchemaCompareIterator_OnlyInTarget);
        if (((ISchemaComparisonResults) jobInfo.getJobResults(target)).isAutosynchronize()) {
            row.addValue(Messages.SchemaCompareIterator_SYNC_FAILURES);
        }
        state = State.Type;
        return row;
    }

    private void gotoNextObject() {
        object = objectIterator.next();
    }

    /**
     * The heading names the source and the target themselves, so the existence columns of the
     * object rows line up under them; the two sync columns use the same autosynchronize test as
     * getRowInfo.
     */
    private CSVRow doObjectHeading() {
        CSVRow row = new CSVRow();
        row.addValue(Messages.SchemaCompareIterator_Name);
        row.addValue(jobInfo.getJobSource().getName());
        row.addValue(target.getName());
        row.addValue(Messages.SchemaCompareIterator_Action);
        if (((ISchemaComparisonResults) jobInfo.getJobResults(target)).isAutosynchronize()) {
            row.addValue(Messages.SchemaCompareIterator_SYNC_OUTCOME);
            row.addValue(Messages.SchemaCompareIterator_SYNC_ERRORS);
        }
        state = State.Object;
        return row;
    }

    /**
     * When the object cursor is exhausted, the returned row is empty and the state moves to the
     * next type heading, or to Newline when this was the target's last type.
     */
    private CSVRow doObject() {
        CSVRow row = new CSVRow();
        if (objectIterator.hasNext()) {
            gotoNextObject();
            addRow(row);
        } else {
            if (typeIterator.hasNext()) {
                state = State.TypeHeading;
            } else {
                state = State.Newline;
            }
        }
        return row;
    }
    
    /**
     * Without the include-matching option, objects whose action is NONE are skipped; if the cursor
     * runs out while still on such an object, no values are added and the state stays Object. For
     * example, objects NONE, CREATE, NONE give a CREATE row, then an empty row, then the empty row
     * that leaves the type.
     */
    private void addRow(CSVRow row) {
        if(!includeMatchingOption) {
            while (object.getSyncAction().equals(ESyncAction.NONE) && objectIterator.hasNext()) {
                gotoNextObject();
            }
            if(!object.getSyncAction().equals(ESyncAction.NONE)) {
                getRowInfo(row);
            }
        }
        else {
            getRowInfo(row);
        }
    }

    /**
     * Existence fills two columns: EXISTS_ON_BOTH marks both as present, EXISTS_ON_SOURCE_ONLY
     * only the first and EXISTS_ON_TARGET_ONLY only the second; any other value marks neither.
     */
    private void getRowInfo(CSVRow row) {
        row.addValue(object.getObjectName());
        if (object.getExistence() == EExistence.EXISTS_ON_SOURCE_ONLY || object.getExistence() == EExistence.EXISTS_ON_BOTH) {
            row.addValue(Messages.SchemaCompareIterator_OnSource);
        } else {
            row.addValue(Messages.SchemaCompareIterator_NotOnSource);
        }
        if (object.getExistence() == EExistence.EXISTS_ON_TARGET_ONLY || object.getExistence() == EExistence.EXISTS_ON_BOTH) {
            row.addValue(Messages.SchemaCompareIterator_OnTarget);
        } else {
            row.addValue(Messages.SchemaCompareIterator_NotOnTarget);
        }
        row.addValue(object.getSyncAction().getDisplayName());
        if (((ISchemaComparisonResults) jobInfo.getJobResults(target)).isAutosynchronize()) {
            if (object.getSynchronizationOutcome()) {
                row.addValue(Messages.SchemaCompareIterator_SYNC_OK);
            } else {
                row.addValue(Messages.SchemaCompareIterator_SYNC_FAIL);
            }
            // A null error text is shown as the no-errors message.
            if (object.getSynchronizationErrorText() == null) {
                row.addValue(Messages.SchemaCompareIterator_SYNC_NO_ERRORS);    
            } else {
                row.addValue(object.getSynchronizationErrorText());
            }
        }
        // Picks the rows that follow. With the sync DDL option on and a non-NONE action, CREATE,
        // DROP and INCOMPATIBLE_CREATE go straight to the sync DDL row, while other actions first
        // emit source and target DDL rows; otherwise the next call returns to the object cursor.
        if(object.getSyncAction() != ESyncAction.NONE && includeSyncddl) {
            if(object.getSyncAction() == ESyncAction.CREATE || object.getSyncAction() == ESyncAction.DROP || 
                    object.getSyncAction() == ESyncAction.INCOMPATIBLE_CREATE) 
            {
                state = State.SyncDDL;    
            }
            else {
                state = State.SourceDDL;    
            }
        }
        else {
            state = State.Object;   
        }
    }
    
    /**
     * First row of the longer chain SourceDDL, TargetDDL, SyncDDL, each row holding a label and
     * the object's DDL text.
     */
    private CSVRow doObjectSourceDDL() {
        CSVRow row = new CSVRow();
        row.addValue(Messages.SchemaCompareIterator_SourceDDL);
        row.addValue(object.getSourceDDL());
        state = State.TargetDDL;
        return row;
    }
    
    private CSVRow doObjectTargetDDL() {
        CSVRow row = new CSVRow();
        row.addValue(Messages.SchemaCompareIterator_TargetDDL);
        row.addValue(object.getTargetDDL());
        state = State.SyncDDL;
        return row;
    }
    
    /**
     * Last row of either DDL chain; it hands control back to doObject for the next object.
     */
    private CSVRow doObjectSyncDDL() {
        CSVRow row = new CSVRow();
        row.addValue(Messages.SchemaCompareIterator_SyncDDL);
        row.addValue(object.getSyncSQL());
        state = State.Object;
        return row;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Newline loops back to Target for each further target, and Object loops to itself, into the
     * DDL states, or back to TypeHeading.
     */
    private enum State {
        Overview, Source, Newline, Target, Status, Type, TypeHeading, Object, ObjectHeading, SourceDDL, TargetDDL, SyncDDL, End
    };
}
