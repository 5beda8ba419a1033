/*
 * Adds a group that embeds the SQL text as a subreport, built and compiled separately. The
 * constructor declares two parameters on the outer design: one for the compiled subreport and one
 * for its datasource. It puts their values into the caller's params map, so the outer report must
 * be filled with that same map. The SQL is split into lines that fit the outer column width and
 * served one line per detail row through SQLTextTableModel. The subreport's title band holds the
 * section heading, a property list and a separator line. Its detail band holds one text field per
 * model column.
 */
package com.lanronia.change.report.components;

import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.CMReportTableDatasource;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.text.EReportTextStyle;
import com.lanronia.change.report.text.util.TextWrapper;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRReport;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignGroup;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

/**
 * This class adds a report group with subreport that shows the SQL Text displayed with
 * the SQL text style.
 */
public class CMReportSQLTextGroup extends JRDesignGroup {
	private static final long serialVersionUID = 7286922172417073056L;
	/**
	 * Prefix for the parameter holding the compiled subreport. The report name appended to it
	 * keeps each instance's parameter distinct.
	 */
	private static final String P_SQL_PARAM_PREFIX = "P_SQL_";
	private static final String P_SQL_DATASOURCE_PARAM_PREFIX = "P_SQL_DATASOURCE_";

	@SuppressWarnings("unchecked")
	public CMReportSQLTextGroup(JasperDesign design, Map<String, Object> params, String title, String shortTitle, LinkedHashMap<String, String> propertiesAndValues, String sql, int bookmarkLevel,
			Color accentColor) throws JRException {
		// make report and datasource parameter names
		final String reportName = "R" + System.identityHashCode(sql) + "_" + System.nanoTime();
		// Both names share the nanoTime-based report name, so several SQL groups in one design do
		// not collide on parameter names.
		final String reportParamName = P_SQL_PARAM_PREFIX + reportName;
		final String reportDatasourceParamName = P_SQL_DATASOURCE_PARAM_PREFIX + reportName;

		// create band that contains the subreport
		JRDesignSubreport subreport = new JRDesignSubreport(design);
		JRDesignExpression expression = new JRDesignExpression();
		expression.setValueClass(JasperReport.class);
		// The subreport takes its compiled report from the parameter declared below and supplied
		// in params.
		expression.setText("$P{" + reportParamName + "}");
		subreport.setExpression(expression);
		JRDesignExpression dsExpression = new JRDesignExpression();
		dsExpression.setValueClass(JRDataSource.class);
		dsExpression.setText("$P{" + reportDatasourceParamName + "}");
		subreport.setDataSourceExpression(dsExpression);

		// add parameters that will contain the report and its datasource
		addParameter(design, reportParamName, JasperReport.class);
		// Declaring these parameters on the outer design lets the expressions above compile. A
		// duplicate name would make addParameter throw a JRException.
		addParameter(design, reportDatasourceParamName, JRDataSource.class);

		// add subreport band to group
		JRDesignBand subReportBand = new JRDesignBand();
		subReportBand.addElement(subreport);
		// The group name reuses the generated report name, which gives each group a distinct name.
		setName(reportName);
		((JRDesignSection) getGroupHeaderSection()).addBand(subReportBand);

		// convert tabs into three spaces because tabs don't get replaced automatically
		sql = sql.replace("\t", "   ");

		// create table model with wrapped text
		List<String> lines = TextWrapper.breakText(sql, EReportTextStyle.SQLTEXT, design.getColumnWidth());
		ICMReportTableModel tableModel = new SQLTextTableModel(lines);

		// build subreport and add it to parameter map
		try {
			JasperReport report;
			report = getSQLTextReport(params, title, shortTitle, propertiesAndValues, design.getPageWidth(), design.getPageHeight(), design.getLeftMargin(), design.getTopMargin(), 
					design.getRightMargin(), design.getBottomMargin(), tableModel, bookmarkLevel, accentColor);
			// The compiled subreport goes into the caller's map under the parameter name the
			// subreport expression reads.
			params.put(reportParamName, report);
		} catch (IOException e) {
			// IOException from building the subreport is rethrown as JRException to fit the
			// constructor's signature.
			throw new JRException(e);
		}

		// create a datasource that will serve the tableModel to the subreport
		params.put(reportDatasourceParamName, new CMReportTableDatasource(tableModel, null));
	}

	@SuppressWarnings("unchecked")
	private static void addParameter(JasperDesign design, String name, Class valueClass) throws JRException {
		JRDesignParameter variable = new JRDesignParameter();
		variable.setName(name);
		variable.setValueClass(valueClass);
		design.addParameter(variable);
	}

	@SuppressWarnings("unchecked")
	private JasperReport getSQLTextReport(Map<String, Object> params, String title, String shortTitle, LinkedHashMap<String,String> propertyValuePairs, int pageWidth, int pageHeight, int left, int top, int right,
			int bottom, ICMReportTableModel tableModel, int bookmarkLevel, Color accentColor) throws JRException, IOException {
		// make design
		JasperDesign design = new JasperDesign();
		design.setName(Messages.CM_REPORT);
		design.setPageWidth(pageWidth);
		design.setPageHeight(pageHeight);
		design.setLeftMargin(0);
		design.setRightMargin(0);
		design.setTopMargin(0);
		design.setBottomMargin(0);
		design.setColumnCount(1);
		// The inner design keeps the outer page size with zero margins, but its column matches the
		// outer printable width. With page width 595 and side margins of 20 each, the column is
		// 555, so wrapped lines fit the inner column.
		design.setColumnWidth(pageWidth - left - right);

		JRDesignBand band = new JRDesignBand();
		int y = CMReportUtil.addSectionHeading(design, band, title, shortTitle, accentColor, bookmarkLevel);
		y += CMReportUtil.addPropertiesAndValues(design, band, propertyValuePairs, y);
		y += 4;
		CMReportUtil.addLine(design, band, CMReportUtil.brighten(accentColor), y);
		y += 3;
		band.setHeight(y);
		design.setTitle(band);		

		// The detail band is added only when there is at least one SQL line. Empty SQL yields a
		// title-only subreport.
		if ( tableModel.getRowCount() > 0 ) {
			JRDesignBand detail = new JRDesignBand();
			
			int fieldHeight = EReportTextStyle.SQLTEXT.getHeight();
			
			// add all fields using the preferred column order
			for ( int i = 0 ; i < tableModel.getColumnCount(); i++ ) {
				Rectangle bounds = new Rectangle(0, 0, design.getColumnWidth(), fieldHeight);
				String fieldName = tableModel.getColumnName(i);
				// Each text field reads the column's own name, and the matching field declared
				// next lets the table datasource supply it.
				CMReportUtil.addFieldText(design, detail, fieldName, EReportTextStyle.SQLTEXT, Color.BLACK, bounds, HorizontalAlignEnum.LEFT, String.class, false);
				addField(design, fieldName, String.class);						
			}
		
			detail.setHeight(fieldHeight + 3);
			((JRDesignSection) design.getDetailSection()).addBand(detail);
		}
		
		// ALL_SECTIONS_NO_DETAIL keeps the title band printed even when the datasource has no
		// rows.
		design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);

		// compile report from design
		JasperReport report = JasperCompileManager.compileReport(design);

		return report;
	}

	@SuppressWarnings("unchecked")
	private void addField(JasperDesign design, String name, Class valueClass) throws JRException {
		JRDesignField field = new JRDesignField();
		field.setName(name);
		field.setValueClass(valueClass);
		design.addField(field);
	}

	/**
	 * Table model serving the wrapped SQL text lines, one line per row.
	 */
	private static final class SQLTextTableModel extends AbstractCMReportTableModel {
		/**
		 * Each element is one already-wrapped line. The model serves a single column, so
		 * getValueAt ignores the column index.
		 */
		private List<String> lines = new LinkedList<String>();

		public SQLTextTableModel(List<String> lines) {
			this.lines = lines;
		}

		public int getColumnCount() {
			return 1;
		}

		public String getColumnName(int columnIndex) {
			// This name must match the field declared in the subreport design, so both use the
			// same string.
			return "SQLText";
		}

		public EColumnType getColumnType(int columnIndex) {
			return ICMReportTableModel.EColumnType.STRING;
		}

		public int getRowCount() {
			return lines.size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			return lines.get(rowIndex);
		}

		public boolean isLinkColumn(int columnIndex) {
			return false;
		}

		public String getLinkToSection(int rowIndex, int columnIndex) {
			return null;
		}
	}
}
