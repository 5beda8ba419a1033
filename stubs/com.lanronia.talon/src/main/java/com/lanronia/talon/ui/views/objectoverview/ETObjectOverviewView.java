/* Stand-in for the maker's object overview view (com.lanronia.talon): the overview of the database
 * object selected in the maker's SQL tools, a product of their own that is not part of this
 * program; like the SQL log view, the view stays empty. */
package com.lanronia.talon.ui.views.objectoverview;

import com.lanronia.talon.sqllog.ui.ETSQLLogView;

public class ETObjectOverviewView extends ETSQLLogView {
}
