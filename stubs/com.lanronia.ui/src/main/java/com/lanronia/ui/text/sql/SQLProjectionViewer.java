/* Stand-in for the maker's user interface library (com.lanronia.ui): the viewer of SQL text with
 * foldable regions. The folding of SQL blocks is the maker's; this stand-in is the platform's
 * projection viewer, which shows the text as it is. */
package com.lanronia.ui.text.sql;

import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;

public class SQLProjectionViewer extends ProjectionViewer {

	public SQLProjectionViewer(Composite parent, IVerticalRuler ruler, IOverviewRuler overviewRuler,
			boolean showsAnnotationOverview, int styles) {
		super(parent, ruler, overviewRuler, showsAnnotationOverview, styles);
	}
}
