/* Stand-in for the maker's SQL development library (com.lanronia.ui): the explain plan view. The
 * maker's SQL editor, whose statements' plans it shows, is a product of its own; like the SQL
 * errors view, the view stays empty. */
package com.lanronia.ui.internal.explainplan;

import com.lanronia.ui.internal.sqlerrorsview.SQLErrorView;

public class ExplainPlanView extends SQLErrorView {
}
