/*
 * Turns one schema archive job into a sequence of CSV rows with a state machine: each next call
 * emits the row for the current state and sets the following one. The sequence is an overview row
 * and a data source row, then per catalog a label row and a name row. Per archived type come a
 * column heading, a type row with its object count, an object column heading and one row per
 * object. Catalogs, types and objects are walked by three nested iterators held in fields, and the
 * results are fetched from the job info again at each step.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaArchiveResults;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaObjectArchiveResult;
import com.lanronia.change.util.TimeFormat;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

public class SchemaArchiveIterator
        implements
        Iterable<CSVRow>,
        Iterator<CSVRow>
{

    /**
     * States roughly in emission order. End is the only state where hasNext is false, and next
     * returns null there.
     */
    private enum State
    {
        Overview, Source, Newline, Catalog, CatalogHeading, Type, TypeHeading, Object, ObjectHeading, End
    }

    private State state = State.Overview;
    private SchemaArchiveJobInfo jobInfo = null;

    /**
     * The iterators nest: typeIterator is replaced whenever a catalog is taken and objectIterator
     * whenever a type is taken, so each always belongs to the current catalog and type.
     */
    private Iterator<String> catalogIterator;
    private Iterator<String> typeIterator;
    private Iterator<ISchemaObjectArchiveResult> objectIterator;

    private String catalog;
    private String type;
    private ISchemaObjectArchiveResult object;

    private boolean includeSyncddl;

    /**
     * Package-private. The flag decides whether object rows carry a DDL cell.
     */
    SchemaArchiveIterator( SchemaArchiveJobInfo jobInfo, boolean includeSyncddl )
    {
        this.jobInfo = jobInfo;
        this.includeSyncddl = includeSyncddl;
    }

    @Override
    public Iterator<CSVRow> iterator()
    {
        // Returns itself, so the rows can be walked only once; a second for-each loop resumes from
        // the current state rather than starting over.
        return this;
    }

    @Override
    public boolean hasNext()
    {
        // Rows keep coming until next has moved the state to End, which only doNewline does.
        switch ( state )
        {
            case End:
                return false;
        }
        return true;
    }

    @Override
    public CSVRow next()
    {
        // Example: one catalog c with one type t holding two objects gives eleven rows. They are
        // overview, source, the catalog label, c, the type heading, t with its count, the object
        // heading and two object rows. Then come an empty row as the objects run out and a last
        // empty row from Newline before End.
        switch ( state )
        {
            case Overview:
                return doOverview();
            case Source:
                return doSource();
            case Newline:
                return doNewline();
            case Catalog:
                return doCatalog();
            case CatalogHeading:
                return doCatalogHeading();
            case Type:
                return doType();
            case TypeHeading:
                return doTypeHeading();
            case Object:
                return doObject();
            case ObjectHeading:
                return doObjectHeading();
            default:
                return null;
        }
    }

    private CSVRow doCatalogHeading()
    {
        CSVRow row = new CSVRow();

        // If no catalog remains, or the next name is null, the returned row is empty. A null
        // catalog skips the catalog rows and goes straight to the type heading, with its types
        // already loaded by gotoNextCatalog.
        if ( catalogIterator.hasNext() )
        {
            gotoNextCatalog();

            if ( catalog != null )
            {
                row.addValue( Messages.SchemaArchiveIterator_Catalog );
                state = State.Catalog;
            }
            else
            {
                state = State.TypeHeading;
            }
        }
        else
        {
            state = State.Newline;
        }

        return row;
    }

    private CSVRow doCatalog()
    {
        CSVRow row = new CSVRow();

        row.addValue( catalog );

        state = State.TypeHeading;

        return row;
    }

    private CSVRow doOverview()
    {
        CSVRow row = new CSVRow();
        // Formats the start time in the default locale with a long date style and a short time
        // style.
        final String time = DateFormat
            .getDateTimeInstance(
                DateFormat.LONG, DateFormat.SHORT )
            .format( jobInfo.getExecutionTime() );

        row.addValue( MessageFormat.format(
            Messages.SchemaArchiveIterator_NameLabel,
            jobInfo.getJobName() ) );
        row.addValue( MessageFormat.format( Messages.SchemaArchiveIterator_Project,
            jobInfo.getProject() ) );
        row.addValue( MessageFormat.format(
            Messages.SchemaArchiveIterator_HostLabel, jobInfo.getJobHost() ) );
        row.addValue( MessageFormat.format(
            Messages.SchemaArchiveIterator_StartTimeLabel, time ) );
        row.addValue(
            MessageFormat.format(
                Messages.SchemaArchiveIterator_ElapsedTimeLabel,
                TimeFormat.formatElapsed(
                    jobInfo
                        .getElapsedTimeInMilliseconds() ) ) );
        row.addValue(
            MessageFormat.format(
                Messages.SchemaArchiveIterator_CapturedVersionLabel,
                jobInfo.getVersionName() ) );
        row.addValue(
            MessageFormat.format(
                Messages.SchemaArchiveIterator_NotesLabel,
                jobInfo.getJobNotes() ) );

        state = State.Source;

        return row;
    }

    private CSVRow doSource()
    {
        CSVRow row = new CSVRow();
        // Without a data source this row is empty, but the catalog iterator below is still set up.
        final IReportDataSource source = (IReportDataSource) jobInfo
            .getJobSource();

        if ( source != null )
        {
            row.addValue(
                MessageFormat.format(
                    Messages.SchemaArchiveIterator_DatasourceLabel,
                    source.getName() ) );
            row.addValue(
                MessageFormat.format(
                    Messages.SchemaArchiveIterator_PlatformLabel,
                    source.getPlatform() ) );
            row.addValue(
                MessageFormat.format(
                    Messages.SchemaArchiveIterator_PortLabel, source.getPort() ) );
            row.addValue(
                MessageFormat.format( Messages.SchemaArchiveIterator_UserLabel,
                    source.getUser() ) );
        }

        final ISchemaArchiveResults jobResults = (ISchemaArchiveResults) jobInfo
            .getJobResults( null );
        // This is the only place catalogIterator is created, so the Source state must precede
        // every catalog state.
        catalogIterator = jobResults.getCatalogNames().iterator();

        state = State.CatalogHeading;

        return row;
    }

    private CSVRow doNewline()
    {
        CSVRow row = new CSVRow();
        // The empty row returned here separates catalogs. When no catalog remains and no object is
        // pending, iteration ends.
        if ( catalogIterator.hasNext() )
        {
            state = State.CatalogHeading;
        }
        else
        {
            if ( objectIterator != null && objectIterator.hasNext() )
            {
                gotoNextObject();
                state = State.Object;
            }
            else
            {
                state = State.End;
            }
        }
        return row;
    }

    private void gotoNextCatalog()
    {
        // Taking a catalog loads its archived type names, which doType needs before TypeHeading is
        // reached.
        catalog = catalogIterator.next();
        final ISchemaArchiveResults results = (ISchemaArchiveResults) jobInfo
            .getJobResults( null );
        final List<String> archivedTypes = results.getArchivedTypes( catalog );
        typeIterator = archivedTypes.iterator();
    }

    private void gotoNextType()
    {
        // Taking a type loads the archived objects of the current catalog and type, replacing the
        // previous type's object iterator.
        type = typeIterator.next();
        final ISchemaArchiveResults results = (ISchemaArchiveResults) jobInfo
            .getJobResults( null );
        final List<ISchemaObjectArchiveResult> archivedObjectResults = results
            .getArchivedObjects( catalog, type );
        objectIterator = archivedObjectResults.iterator();
    }

    private CSVRow doType()
    {
        final ISchemaArchiveResults results = (ISchemaArchiveResults) jobInfo
            .getJobResults( null );
        CSVRow row = new CSVRow();

        if ( typeIterator.hasNext() )
        {
            gotoNextType();

            row.addValue( type );
            // The count comes from the results rather than the object list, so it is known before
            // any object row is emitted.
            row.addValue(
                String.valueOf( results.getArchivedObjectCount( catalog, type ) ) );

            state = State.ObjectHeading;
        }
        else
        {
            state = State.Newline;
        }

        return row;

    }

    /**
     * Emitted before every type, including after the last object of a previous type, so each type
     * gets its own pair of heading rows.
     */
    private CSVRow doTypeHeading()
    {
        CSVRow row = new CSVRow();

        row.addValue( Messages.SchemaArchiveIterator_TypeLabel );
        row.addValue( Messages.SchemaArchiveIterator_NumberOfArchivedObjectLabel );

        state = State.Type;

        return row;
    }

    private void gotoNextObject()
    {

        object = objectIterator.next();
    }

    private CSVRow doObjectHeading()
    {
        CSVRow row = new CSVRow();
        row.addValue( Messages.SchemaArchiveIterator_ExtractForLabel );
        row.addValue( Messages.SchemaArchiveIterator_TypeGroupLabel );
        row.addValue( Messages.SchemaArchiveIterator_NameGroupLabel );
        row.addValue( Messages.SchemaArchiveIterator_DLLGroupLabel );

        state = State.Object;

        return row;
    }

    private CSVRow doObject()
    {
        CSVRow row = new CSVRow();

        // The state stays Object while objects remain. On exhaustion the empty row leads to the
        // next type heading if types remain, otherwise to Newline.
        if ( objectIterator.hasNext() )
        {
            gotoNextObject();
            // The empty first cell leaves the extract-for column blank, so type, name and DDL line
            // up under the object heading.
            row.addValue( "" ); //$NON-NLS-1$
            row.addValue( object.getObjectType() );
            row.addValue( object.getObjectName() );
            if ( this.includeSyncddl )
            {
                // Line feeds and tabs in the DDL become spaces so the statement stays on one line,
                // and a null DDL becomes an empty cell.
                row.addValue(
                    object.getDDL() == null
                        ? "" //$NON-NLS-1$
                        : object.getDDL()
                            .replaceAll( "\n", " " ) //$NON-NLS-1$
                            .replaceAll( "\t", " ") //$NON-NLS-1$
                );
            }

            state = State.Object;
        }
        else
        {
            if ( typeIterator.hasNext() )
            {
                state = State.TypeHeading;
            }
            else
            {
                state = State.Newline;
            }
        }

        return row;

    }

    @Override
    public void remove()
    {
        // Removal is unsupported because the rows are generated on demand, not taken from a
        // collection.
        throw new UnsupportedOperationException();
    }
}
