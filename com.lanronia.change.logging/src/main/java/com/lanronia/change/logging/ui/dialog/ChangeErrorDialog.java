/*
 * Non-modal JFace tray dialog that lists the errors of a ChangeErrorContainer, newest first, in a
 * two-column table above a details group. createDialogArea fetches and sorts the error list once
 * and builds all widgets. Selecting a row calls setDetails, which fills in the time, message and
 * stack trace. When the error is a SQLException, it also fills in the error code, SQL state and
 * SQL message. Only an OK button is offered.
 */
package com.lanronia.change.logging.ui.dialog;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/** Change error dialog. */
public class ChangeErrorDialog extends TrayDialog
{
    /**
     * Shown in the SQL error code and SQL state labels when the selected error is not a
     * SQLException.
     */
    private static final String DEFAULT_TEXT = "--"; //$NON-NLS-1$

    private boolean showRecursive;

    private ChangeErrorContainer errorContainer;

    private Composite dialogArea;

    private Composite errorArea;

    /**
     * Viewer over the error table; every change to its selection drives setDetails.
     */
    private TableViewer errorTableViewer;

    /**
     * Laid out again after each detail update so the labels resize to their new text.
     */
    private Group detailsArea;

    private Label timeLabel;

    private Label errorCodeLabel;

    private Label sqlStateLabel;

    private Text sqlMessageText;

    private Text messageText;

    private Text stackTraceText;

    /**
     * Kept as fields so setDetails can repaint these titles next to the SQL values.
     */
    private Label sqlStateTitle;
    private Label errorCodeTitle;

    /** See TrayDialog invocation.
     * @param shell the shell which shall hold the error
     * @param errorContainer the error container to display
     * @param showRecursive recursive error are shown
     */
    public ChangeErrorDialog( Shell shell, ChangeErrorContainer errorContainer, boolean showRecursive )
    {
        super( shell );
        this.errorContainer = errorContainer;
        this.showRecursive = showRecursive;
        // MODELESS lets the user keep working while the dialog is open. TITLE, BORDER and CLOSE
        // give a closable window, and with no RESIZE flag the user cannot resize it.
        setShellStyle( SWT.TITLE | SWT.BORDER | SWT.CLOSE | SWT.MODELESS );
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.TrayDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea( Composite parent )
    {
        // The one-column dialogArea holds errorArea (a title and the table) on top and detailsArea
        // below, both filling the width.
        GridData gd = new GridData( SWT.FILL, SWT.FILL, true, true );
        dialogArea = new Composite( parent, SWT.NONE );
        GridLayout dialogAreaLayout = new GridLayout( 1, false );
        dialogArea.setLayout( dialogAreaLayout );
        dialogArea.setLayoutData( gd );

        errorArea = new Composite( dialogArea, SWT.NONE );
        GridLayout errorLayout = new GridLayout( 1, false );
        errorArea.setLayout( errorLayout );
        gd = new GridData( SWT.FILL, SWT.FILL, true, true );
        errorArea.setLayoutData( gd );

        Label errorSectionTitle = new Label( errorArea, SWT.NONE );
        errorSectionTitle.setText( Messages.SqlErrorDialog_Errors + ":" );//$NON-NLS-1$

        Table errorTable = new Table( errorArea, SWT.BORDER | SWT.FULL_SELECTION
                | SWT.SINGLE );

        errorTable.setHeaderVisible( true );
        errorTable.setLinesVisible( true );

        TableColumn timeColumn = new TableColumn( errorTable, SWT.LEFT );
        timeColumn.setText( Messages.SqlErrorDialog_Time );
        // Widths are in pixels. The table has exactly two columns, matching the indices 0 and 1
        // handled by ErrorTableLabelProvider.
        timeColumn.setWidth( 80 );

        TableColumn messageColumn = new TableColumn( errorTable, SWT.LEFT );
        messageColumn.setText( Messages.SqlErrorDialog_ErrorMessage );
        messageColumn.setWidth( 500 );

        errorTableViewer = new TableViewer( errorTable );

        // ArrayContentProvider turns the List input into table rows, one per ChangeError.
        ArrayContentProvider errorTableContentProvider = new ArrayContentProvider();
        ITableLabelProvider errorTableLabelProvider = new ErrorTableLabelProvider();

        //we attach ITableLabelProvider and
        //IContentProvider with our tableviewer.
        errorTableViewer.setContentProvider( errorTableContentProvider );
        errorTableViewer.setLabelProvider( errorTableLabelProvider );

        List<ChangeError> errors = errorContainer.getChangeErrors( showRecursive );
        // ChangeError compares by timestamp, so reverse order puts the newest error first. The
        // sort reorders whatever list the container returns, and with ChangeLogListener that is
        // its shared list.
        Collections.sort( errors, Collections.reverseOrder() );
        // Rows are computed from the list when the input is set; errors added later show only
        // after a refresh or new input.
        errorTableViewer.setInput( errors );

        // Remove extra space below table
        GridData errorTableData = new GridData( SWT.FILL, SWT.FILL, true, true );
        // heightHint sets the table's preferred height to 100 pixels, so its initial size does not
        // grow with the number of rows.
        errorTableData.heightHint = 100;
        errorTable.setLayoutData( errorTableData );

        detailsArea = new Group( dialogArea, SWT.NONE );
        detailsArea.setText( Messages.SqlErrorDialog_Details + ":" );//$NON-NLS-1$

        // Two columns: each row is a title label followed by its value widget.
        GridLayout detailsLayout = new GridLayout( 2, false );
        detailsArea.setLayout( detailsLayout );
        gd = new GridData( SWT.FILL, SWT.FILL, true, false );
        detailsArea.setLayoutData( gd );

        Label label = new Label( detailsArea, SWT.NONE );
        label.setText( Messages.SqlErrorDialog_Time + ":" );//$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        label.setLayoutData( gd );
        timeLabel = new Label( detailsArea, SWT.NONE );
        timeLabel.setText( "" ); //$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        timeLabel.setLayoutData( gd );

        errorCodeTitle = new Label( detailsArea, SWT.NONE );
        errorCodeTitle.setText( Messages.SqlErrorDialog_SqlErrorCode + ":" );//$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        errorCodeTitle.setLayoutData( gd );
        errorCodeLabel = new Label( detailsArea, SWT.NONE );
        errorCodeLabel.setText( "" ); //$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        errorCodeLabel.setLayoutData( gd );

        sqlStateTitle = new Label( detailsArea, SWT.NONE );
        sqlStateTitle.setText( Messages.SqlErrorDialog_SqlState + ":" ); //$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        sqlStateTitle.setLayoutData( gd );
        sqlStateLabel = new Label( detailsArea, SWT.NONE );
        sqlStateLabel.setText( "" ); //$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        sqlStateLabel.setLayoutData( gd );

        label = new Label( detailsArea, SWT.NONE );
        label.setText( Messages.SqlErrorDialog_Details + ":" );//$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        label.setLayoutData( gd );
        messageText = new Text( detailsArea, SWT.BORDER | SWT.V_SCROLL
                | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP );
        // Placeholder newlines give the empty text boxes an initial preferred height of several
        // lines; the stack trace box gets the most.
        messageText.setText( "\n\n" ); //$NON-NLS-1$
        gd = new GridData( SWT.FILL, SWT.TOP, true, false );
        messageText.setLayoutData( gd );

        label = new Label( detailsArea, SWT.NONE );
        label.setText( Messages.SqlErrorDialog_SqlMessage + ":" );//$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        label.setLayoutData( gd );
        sqlMessageText = new Text( detailsArea, SWT.BORDER
                | SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP );
        sqlMessageText.setText( "\n\n" ); //$NON-NLS-1$
        gd = new GridData( SWT.FILL, SWT.TOP, true, false );
        sqlMessageText.setLayoutData( gd );

        label = new Label( detailsArea, SWT.NONE );
        label.setText( Messages.SqlErrorDialog_StackTrace + ":" );//$NON-NLS-1$
        gd = new GridData( SWT.LEFT, SWT.TOP, false, false );
        label.setLayoutData( gd );
        stackTraceText = new Text( detailsArea, SWT.BORDER
                | SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP );
        stackTraceText.setText( "\n\n\n\n\n\n" ); //$NON-NLS-1$
        // Only the stack trace box grabs extra vertical space.
        gd = new GridData( SWT.FILL, SWT.TOP, true, true );
        stackTraceText.setLayoutData( gd );

        // Every selection change, including a change to an empty selection, calls setDetails.
        errorTableViewer.addSelectionChangedListener(
            new ISelectionChangedListener()
            {
                public void selectionChanged( SelectionChangedEvent event )
                {
                    setDetails();
                }
            }
        );

        // Only sets the header's sort indicator. No sorter is attached, so the row order comes
        // from the reverse sort above.
        errorTable.setSortColumn( timeColumn );
        errorTable.setSortDirection( SWT.DOWN );

        // The shell already exists here because JFace creates it before building the dialog
        // contents.
        getShell().setText( Messages.SqlErrorDialog_9 );

        return dialogArea;
    }

    private void setDetails()
    {
        // getFirstElement returns null for an empty selection, and the check below relies on that.
        ChangeError error = (ChangeError) ((StructuredSelection) errorTableViewer.getSelection()).getFirstElement();
        // Nothing to show when the selection is empty
        if (error == null)
        {
            return;
        }
        // The time instance shows only the time of day in the default locale, without the date.
        timeLabel.setText( DateFormat.getTimeInstance().format( error.getTimestamp() ) );
        Throwable ex = error.getException();
        // For a SQLException, the error code, SQL state and SQL message fill their fields, and a
        // null state or message becomes empty text. Otherwise the code and state show the
        // placeholder and the SQL message is cleared, so values from the previous selection never
        // linger.
        if (( ex != null ) && ( ex instanceof SQLException ))
        {
            SQLException sqlEx = (SQLException) ex;
            errorCodeLabel.setText( Integer.toString( sqlEx.getErrorCode() ) );
            sqlStateLabel.setText( sqlEx.getSQLState() == null ? "" : sqlEx.getSQLState() ); //$NON-NLS-1$
            sqlMessageText.setText( sqlEx.getMessage() == null ? "" : sqlEx.getMessage() ); //$NON-NLS-1$
        }
        else
        {
            errorCodeLabel.setText( DEFAULT_TEXT );
            sqlStateLabel.setText( DEFAULT_TEXT );
            sqlMessageText.setText( "" ); //$NON-NLS-1$
        }

        // Requests an immediate repaint of both title labels.
        errorCodeTitle.update();
        sqlStateTitle.update();
        messageText.setText( error.getMessage() );
        // getStackTrace falls back to printing the exception's trace, or returns empty text when
        // there is neither a stored trace nor an exception.
        stackTraceText.setText( error.getStackTrace() );

        // The label sizes were computed from the previous text; laying out the group again fits
        // them to the new values.
        detailsArea.layout();
    }

    /**
     * Supplies the text for each table cell. It holds no resources, so its listener and dispose
     * methods do nothing.
     */
    private class ErrorTableLabelProvider implements ITableLabelProvider
    {

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage
         *      (java.lang.Object, int)
         */
        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
         */
        public String getColumnText(Object element, int columnIndex)
        {
            ChangeError error = (ChangeError) element;
            switch (columnIndex)
            {
            case 0 :
                return DateFormat.getTimeInstance().format( error.getTimestamp() );
            case 1 :
                Throwable ex = error.getException();
                // The message column prefers the exception's localized message, so a row can
                // differ from the details. For example, an error with message "Save failed" and
                // exception text "Disk full" is listed as "Disk full".
                return ex == null ? error.getMessage() : ex.getLocalizedMessage();
            }
            // Any column index other than 0 or 1 gets no text.
            return null;
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(
         *      org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void addListener(ILabelProviderListener listener)
        {
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
         */
        public void dispose()
        {
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(
         *      java.lang.Object, java.lang.String)
         */
        public boolean isLabelProperty(Object element, String property)
        {
            // Returning true makes the viewer relabel an element on any property change.
            return true;
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(
         *      org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void removeListener(ILabelProviderListener listener)
        {
        }

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(
     *      org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar( Composite parent )
    {
        // Replaces the default OK and Cancel pair with a single default OK button.
        createButton( parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true );
    }
}
