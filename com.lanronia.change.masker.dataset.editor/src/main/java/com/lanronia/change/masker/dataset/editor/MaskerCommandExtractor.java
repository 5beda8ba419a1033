/*
 * Extends the shared job command extractor so that only CSV, HTML, PDF, RTF and XML report types
 * are supported. Every other ReportType, and null, gives false.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.scripts.model.ReportType;

public class MaskerCommandExtractor extends AbstractJobCommandExtractor {

	@Override
	public boolean isSupportedType(ReportType type) {
		if (type == ReportType.CSV || type == ReportType.HTML
				|| type == ReportType.PDF
				|| type == ReportType.RTF || type == ReportType.XML) {
			return true;
		}
		return false;
	}
}
