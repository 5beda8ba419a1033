/*
 * Shows several source or target datasources as one table group, with one row per datasource. Each
 * datasource becomes a label-to-value map through the inherited buildParameterMap. Those maps feed
 * ManySourcesReportTableModel, which CMReportTableGroup renders. Some labels are folded into one
 * multi-line properties column instead of getting columns of their own.
 */
package com.lanronia.change.report.components;

import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Creates a table group that displays the metadata describing the source/target
 * datasources, one row per datasource.
 */
public class CMReportJobSourceListInfoBand extends AbstractCMReportJobSourceInfoGroup {
	private static final long serialVersionUID = -7140622714162329298L;

	public CMReportJobSourceListInfoBand(JasperDesign jasperDesign, Map<String, Object> reportParams, ESourceTarget sourceTarget, List<IReportJobSource> sources,
			String linePrefix, Color accentColor) throws JRException {
		String title = Messages.SOURCE_DATASOURCES_LABEL;
		if (sourceTarget == ESourceTarget.TARGET)
			title = Messages.TARGET_DATASOURCES_LABEL;

		List<LinkedHashMap<String, String>> data = new LinkedList<LinkedHashMap<String, String>>();
		for (IReportJobSource source : sources) {
			LinkedHashMap<String, String> propertyMap = buildParameterMap(source);
			data.add(propertyMap);
		}

		// The model fixes its column set at construction from these maps, so all rows must be
		// collected first.
		ICMReportTableModel tableModel = new ManySourcesReportTableModel(data);
		CMReportTableGroup group = new CMReportTableGroup(jasperDesign, reportParams, tableModel, linePrefix + title, linePrefix + title, 1, EReportTextStyle.TEXT, true,
				accentColor);
		// The table group is what gets added to the design; it carries the rendered heading and
		// rows.
		jasperDesign.addGroup(group);

		// need a unique name, or JasperReports complains
		setName(getClass().getName() + System.identityHashCode(this));
	}

	private static class ManySourcesReportTableModel extends AbstractCMReportTableModel {
		/**
		 * The order of this list is the column order: labels appear in first-seen order, and the
		 * properties column is always last.
		 */
		private List<String> columnProperties = new LinkedList<String>(); 
		private List<LinkedHashMap<String, String>> data;

		// properties shown together in a single properties column instead of their own columns
		private static final String[] COLLAPSED_PROPERTIES = {
			Messages.TYPE_LABEL, 
			Messages.ARCHIVE_CREATION_DATE_LABEL,
			Messages.USER_LABEL, 
			Messages.HOST_LABEL,
			Messages.ALIAS_LABEL,
			Messages.PORT_LABEL,
			Messages.ORACLE_SID_LABEL,
			Messages.ORACLE_SERVICE_NAME_LABEL,
			Messages.SQL_SERVER_PROTOCOL_LABEL,
			Messages.DB2_SCHEMAID_LABEL,
			Messages.DB2_FUNCTIONPATH_LABEL,
			Messages.DB2_DATABASE_LABEL};		
		
		/**
		 * This label marks the synthetic column that getValueAt fills with the collapsed
		 * properties.
		 */
		private static final String PROP_COLUMN = Messages.PROPERTIES_COLUMN_LABEL;
		
		public ManySourcesReportTableModel(
				List<LinkedHashMap<String, String>> data) {
			this.data = data;

			// Labels are taken from every row, so a label present in only one datasource still
			// gets a column. The contains check keeps a label seen in several rows from being
			// added twice.
			for ( LinkedHashMap<String, String> map : data ) {
				for ( String prop : map.keySet()) {
					if ( !columnProperties.contains(prop) && !isCollapsed(prop) )
						columnProperties.add(prop);
				}
			}
			// The properties column is appended even when no row has any collapsed label; it then
			// shows an empty string.
			columnProperties.add(PROP_COLUMN);
		}

		private static boolean isCollapsed(String prop) {
			for ( String s : COLLAPSED_PROPERTIES ) {
				if ( s.equals(prop) )
					return true;
			}
			
			return false;
		}
		
		public int getColumnCount() {
			return columnProperties.size();
		}

		public String getColumnName(int columnIndex) {
			String name = columnProperties.get(columnIndex);
			// Labels ending in a colon lose it for the column title, so "Host:" becomes "Host".
			if ( name.endsWith(":"))
				name = name.substring(0, name.length() - 1);
			return name;
		}

		public EColumnType getColumnType(int columnIndex) {
			return EColumnType.STRING;
		}

		public int getRowCount() {
			return data.size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			String prop = columnProperties.get(columnIndex);
			// Regular columns return the map value directly, which is null for a datasource that
			// lacks that label.
			if ( !prop.equals(PROP_COLUMN))
				return data.get(rowIndex).get(prop);

			String value = "";
			Map<String, String> map = data.get(rowIndex);
			for ( String p: COLLAPSED_PROPERTIES ) {
				// Labels are emitted in COLLAPSED_PROPERTIES order and skipped when null or blank.
				// A row with only a user and host gives "User: x\nHost: y" after trimming.
				if ( map.containsKey(p) && map.get(p) != null && map.get(p).trim().length() > 0 )
					value = value + p + " " + map.get(p) + "\n";
			}

			// The trim removes the trailing newline left by the last entry.
			return value.trim();
		}

		public boolean isLinkColumn(int columnIndex) {
			return false;
		}

		public String getLinkToSection(int rowIndex, int columnIndex) {
			return null;
		}

		public boolean dontWrapColumn(int columnIndex) {
			// Columns 1 to 3 are kept unwrapped. All other columns follow the base class rule.
			switch ( columnIndex ) {
			case 1:
			case 2:
			case 3:
				return true;
			}

			return super.dontWrapColumn(columnIndex);
		}
	}
}
