package com.lanronia.change.report.components;

import com.lanronia.change.report.text.EReportTextStyle;
import com.lanronia.change.report.text.FontStyleFactory;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRCommonText;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExpression;
import net.sf.jasperreports.engine.JRHyperlink;
import net.sf.jasperreports.engine.JRImage;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPen;
import net.sf.jasperreports.engine.JRStyle;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignConditionalStyle;
import net.sf.jasperreports.engine.design.JRDesignElement;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignImage;
import net.sf.jasperreports.engine.design.JRDesignLine;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignRectangle;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.EvaluationTimeEnum;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.HyperlinkTypeEnum;
import net.sf.jasperreports.engine.type.LineStyleEnum;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.engine.type.PositionTypeEnum;
import net.sf.jasperreports.engine.type.ScaleImageEnum;
import net.sf.jasperreports.engine.type.StretchTypeEnum;

/**
 * This class defines utility methods for constructing common report components with the common
 * report style
 */
@SuppressWarnings("nls")
public final class CMReportUtil {

	/** The string <code>" - "</code> refers to a separation */
	private static final String SEP = " - ";
	/** The string <code>"."</code> refers to a dot */
	private static final String DOT = ".";
	/** The string <code>"\""</code> refers to a quota */
	private static final String QUOTE = "\"";
	/**
	 * This prefix is followed by the URL object's identity hash to name image parameters.
	 */
	private static final String IMAGE_PARAM_PREFIX = "IMAGE_";//$NON-NLS-1$

	/** Constant representing the spacing in pixels between successive lines */
    public static final int LINE_SPACING = 3;

    /**
     * This is the gap between the label column and the value column in addPropertiesAndValues.
     */
    public static final int GENERAL_SPACING = 4;

    /**
     * This is the top offset of the heading in addExpressionSectionHeading.
     */
    public static final int SECTION_SEPARATION = 6;

    /** Fixed size for the image of the logo */
    public static final int IMAGE_LOGO_WIDTH = 100;
    /** Fixed size for the image of the logo */
    public static final int IMAGE_LOGO_HEIGHT = 100;

    public static final String PRINT_ROW_FIELD = "PRINT_ROW";//$NON-NLS-1$

    /**
     * Hidden constructor
     */
    private CMReportUtil() {
    }

    /**
     * Adds a section heading with an accompanying line below it to a jasper design band
     *
     * @param jasperDesign
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- is the text of the section heading
     * @param bookmark
     *            -- is the name of the bookmark
     * @param accentColor
     *            -- is the color of the line
     * @param level
     *            -- is the bookmark level
     * @return new number of y points lower than the placed line
     */
    public static int addSectionHeading(final JasperDesign jasperDesign, final JRDesignBand band, final String text,
            final String bookmark, final Color accentColor, final int level) throws JRException {
        // The heading starts at the band top. The line goes right under it, followed by two
        // LINE_SPACING gaps. The result is the heading height plus 6.
        int y = 0;
        final int height = EReportTextStyle.SECTION_HEADER.getHeight();

        final Rectangle bounds = new Rectangle(0, y, jasperDesign.getColumnWidth(), height);
        addLabelledAnchor(jasperDesign, band, text, bookmark, bounds, level);
        y += height;
        addLine(jasperDesign, band, accentColor, y);
        y += LINE_SPACING;
        y += LINE_SPACING;
        return y;
    }

    /**
     * Adds a section heading with an accompanying line below it to a jasper design band
     *
     * @param jasperDesign
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- is the text of the section heading by expression
     * @param bookmark
     *            -- is the name of the bookmark by expression
     * @param accentColor
     *            -- is the color of the line
     * @param level
     *            -- is the bookmark level
     * @return new number of y points lower than the placed line
     */
    public static int addExpressionSectionHeading(final JasperDesign jasperDesign, final JRDesignBand band,
            final String text, final String bookmark, final Color accentColor, final int level) throws JRException {
        // Unlike addSectionHeading, this starts SECTION_SEPARATION down. The return is 6 plus the
        // heading height plus 6, and the heading is evaluated at the default time, not page time.
        int y = SECTION_SEPARATION;
        final int height = EReportTextStyle.SECTION_HEADER.getHeight();

        final Rectangle bounds = new Rectangle(0, y, jasperDesign.getColumnWidth(), height);
        addExpressionLabelledAnchor(jasperDesign, band, text, bookmark, bounds, level);
        y += height;
        addLine(jasperDesign, band, accentColor, y);
        y += LINE_SPACING;
        y += LINE_SPACING;
        return y;
    }

    /**
     * Adds a text component with anchor link
     *
     * @param jasperDesign
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- is the text of the section heading
     * @param bookmark
     *            -- is the name of the bookmark
     * @param bounds
     *            -- defines position and size
     * @param level
     *            -- is the bookmark level
     * @throws JRException
     */
    public static void addLabelledAnchor(final JasperDesign jasperDesign, final JRDesignBand band, final String text,
            final String bookmark, final Rectangle bounds, final int level) throws JRException {

        final JRDesignTextField headingText = new JRDesignTextField();
        headingText.setHorizontalAlignment(HorizontalAlignEnum.LEFT);
        final JRDesignExpression exp = new JRDesignExpression();
        exp.setValueClass(String.class);
        // Text and bookmark become string literals, so the anchor name is fixed text rather than
        // an expression. Compare addExpressionLabelledAnchor, which passes raw expressions.
        exp.setText(QUOTE + escapeText(text) + QUOTE);
        headingText.setExpression(exp);
        // Page evaluation delays the value until the page is complete.
        headingText.setEvaluationTime(EvaluationTimeEnum.PAGE);
        final JRDesignExpression anchor = new JRDesignExpression();
        anchor.setValueClass(String.class);
        anchor.setText(QUOTE + escapeText(bookmark) + QUOTE);
        headingText.setAnchorNameExpression(anchor);
        headingText.setBookmarkLevel(level);
        addElement(jasperDesign, band, headingText, EReportTextStyle.SECTION_HEADER, Color.BLACK, bounds);
    }

    /**
     * Adds a text component with anchor link and a result of expressions
     *
     * @param jasperDesign
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- expression as string
     * @param bookmark
     *            -- expression as string
     * @param bounds
     *            -- defines position and size
     * @param level
     *            -- is the bookmark level
     * @throws JRException
     */
    public static void addExpressionLabelledAnchor(final JasperDesign jasperDesign, final JRDesignBand band,
            final String text, final String bookmark, final Rectangle bounds, final int level) throws JRException {

        final JRDesignTextField headingText = new JRDesignTextField();
        headingText.setHorizontalAlignment(HorizontalAlignEnum.LEFT);
        final JRDesignExpression exp = new JRDesignExpression();
        exp.setValueClass(String.class);
        // Text and bookmark are used as raw report expressions, without quoting or escaping. They
        // must be valid expressions that yield a String.
        exp.setText(text);
        headingText.setExpression(exp);
        final JRDesignExpression anchor = new JRDesignExpression();
        anchor.setValueClass(String.class);
        anchor.setText(bookmark);
        headingText.setAnchorNameExpression(anchor);
        headingText.setBookmarkLevel(level);
        addElement(jasperDesign, band, headingText, EReportTextStyle.SECTION_HEADER, Color.BLACK, bounds);
    }

    /**
     * Adds either static, formatted text, or a static link to a DesignBand
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- is the expression
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     *            --
     * @param x
     *            -- is-x coordinate of an element
     * @param y
     *            -- is-y coordinate of an element
     * @throws JRException
     */
    public static void addText(final JasperDesign design, final JRDesignBand band, final String text,
            final EReportTextStyle textStyle, final Color colour, final int x, final int y) throws JRException {
        addText(design, band, text, textStyle, colour, x, y, HorizontalAlignEnum.LEFT);
    }

    /**
     * Adds either static, formatted text, or a static link to a DesignBand
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- is the expression
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     *            --
     * @param x
     *            -- is-x coordinate of an element
     * @param y
     *            -- is-y coordinate of an element
     * @param horizontalAlignment
     *            -- is the horizontal alignment according to the constants in
     *            <code>JRAlignment</code>
     * @throws JRException
     */
    public static void addText(final JasperDesign design, final JRDesignBand band, final String text,
            final EReportTextStyle textStyle, final Color colour, final int x, final int y, final HorizontalAlignEnum horizontalAlignment) throws JRException {
        final int height = textStyle.getHeight();

        // The text spans from x to the right edge of the column, at the fixed height of the text
        // style. Stretching lets it grow beyond that.
        final Rectangle genBounds = new Rectangle(x, y, design.getColumnWidth() - x, height);
        addText(design, band, text, textStyle, colour, genBounds, horizontalAlignment);
    }

    /**
     * Adds either static, formatted text, or a static link to a DesignBand
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- is the expression
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     *            --
     * @param bounds
     *            -- defines position and size
     * @param horizontalAlignment
     *            -- is the horizontal alignment according to the constants in
     *            <code>JRAlignment</code>
     * @throws JRException
     */
    public static JRDesignTextField addText(final JasperDesign design, final JRDesignBand band, final String text,
            final EReportTextStyle textStyle, final Color colour, final Rectangle bounds, final HorizontalAlignEnum horizontalAlignment)
            throws JRException {
        final JRDesignTextField staticText = new JRDesignTextField();
        // Styled text means markup inside the text is interpreted rather than printed as is.
        staticText.setMarkup(JRCommonText.MARKUP_STYLED_TEXT);
        final JRDesignExpression expression = new JRDesignExpression();
        expression.setValueClass(String.class);
        // The literal is built after escaping, so the field always prints the given text as a
        // constant.
        expression.setText(QUOTE + escapeText(text) + QUOTE);
        staticText.setExpression(expression);
        staticText.setStretchWithOverflow(true);
        staticText.setHorizontalAlignment(horizontalAlignment);
        addElement(design, band, staticText, textStyle, colour, bounds);
        return staticText;
    }

    /**
     * Escapes the text for use inside a quoted report expression
     *
     * @param text
     * @return escaped text
     */
    private static String escapeText(final String text) {
        // Escapes the characters that would break a Java string literal once the text is wrapped
        // in QUOTE. For example, a"b becomes a\"b, and a line break becomes the two characters \n.
        // A null text becomes a single space. An empty text stays empty, because the iterator
        // starts at DONE.
        final StringBuilder result = new StringBuilder();
        final String formatText;
        if (text == null) {
            formatText = " ";
        } else {
            formatText = text;
        }
        final StringCharacterIterator iterator = new StringCharacterIterator(formatText);
        char character = iterator.current();
        while (character != CharacterIterator.DONE) {
            if (character == '\r') {
                result.append("\\r");
            } else if (character == '\n') {
                result.append("\\n");
            } else if (character == '\\') {
                result.append("\\\\");
            } else if (character == '\"') {
                result.append("\\\"");
            } else {
                // The char is legit
                result.append(character);
            }
            character = iterator.next();
        }
        return result.toString();
    }

    /**
     * Adds header text bound to a report parameter
     * <p/>
     * Two elements are added: one printed on the first page, one printed on the following pages
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param paramName
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     * @param bounds
     *            -- defines position and size
     * @param horizontalAlignment
     *            -- is the horizontal alignment according to the constants in
     *            <code>JRAlignment</code>
     * @throws JRException
     */
    public static void addParameterizedTextForHeader(final JasperDesign design, final JRDesignBand band,
            final String paramName, final EReportTextStyle textStyle, final Color colour, final Rectangle bounds,
            final HorizontalAlignEnum horizontalAlignment) throws JRException {

        final JRDesignExpression exp = new JRDesignExpression();
        exp.setValueClass(String.class);
        exp.setText("$P{" + paramName + "}");

        // Only declares the String parameter if it is absent, so the same parameter name can back
        // several header texts.
        addParameter(design, paramName, String.class);
        // Two fields share one bounds and one expression. Their print-when conditions on
        // PAGE_NUMBER exclude each other, so exactly one of them prints on any page.
        setParameterizedElement(design, band, textStyle, colour, bounds, horizontalAlignment, getFirstPageCondition(),
                exp);
        setParameterizedElement(design, band, textStyle, colour, bounds, horizontalAlignment,
                getNotFirstPageCondition(), exp);

    }

    /**
     * @return condition for every page except the first
     */
    public static String getNotFirstPageCondition() {
        // PAGE_NUMBER is the report's built-in page counter, starting at 1. The text is a Boolean
        // expression, as print-when expects.
        final String notFirstPageCondition = "new Boolean($V{PAGE_NUMBER}.intValue() != 1)";
        return notFirstPageCondition;
    }

    /**
     * @return condition for the first page
     */
    public static String getFirstPageCondition() {
        final String firstPageCondition = "new Boolean($V{PAGE_NUMBER}.intValue() == 1)";
        return firstPageCondition;
    }

    /**
     * Helper method for {@code addParameterizedTextForHeader} method
     *
     * @param design
     * @param band
     * @param textStyle
     * @param colour
     * @param bounds
     * @param horizontalAlignment
     * @param firstPageCondition
     *            -- is the print-when condition
     * @param exp
     *            -- represent the expression
     * @throws JRException
     */
    private static void setParameterizedElement(final JasperDesign design, final JRDesignBand band,
            final EReportTextStyle textStyle, final Color colour, final Rectangle bounds,
            final HorizontalAlignEnum horizontalAlignment, final String firstPageCondition, final JRDesignExpression exp)
            throws JRException {

        final JRDesignTextField element = new JRDesignTextField();
        element.setHorizontalAlignment(horizontalAlignment);
        element.setExpression(exp);
        element.setEvaluationTime(EvaluationTimeEnum.PAGE);
        addElement(design, band, element, textStyle, colour, bounds);
        // The condition passed in becomes this element's print-when expression. It is used for
        // both the first-page and the other-pages variant.
        element.setPrintWhenExpression(getJRDesignExpressionFor(firstPageCondition));
    }

    /**
     * Creates a boolean expression
     *
     * @param conditionText
     *            -- representation of expression
     * @return new {@code JRDesignExpression}
     */
    public static JRDesignExpression getJRDesignExpressionFor(final String conditionText) {
        final JRDesignExpression exp = new JRDesignExpression();
        // The value class is Boolean, so the text must yield a Boolean object.
        exp.setValueClass(Boolean.class);
        exp.setText(conditionText);
        return exp;
    }

    /**
     * Adds text bound to a report parameter
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param paramName
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     * @param bounds
     *            -- defines position and size
     * @param horizontalAlignment
     *            -- is the horizontal alignment according to the constants in
     *            <code>JRAlignment</code>
     * @throws JRException
     */
    public static void addParameterizedText(final JasperDesign design, final JRDesignBand band, final String paramName,
            final EReportTextStyle textStyle, final Color colour, final Rectangle bounds, final HorizontalAlignEnum horizontalAlignment)
            throws JRException {
        final JRDesignTextField parameterizedElement = new JRDesignTextField();
        parameterizedElement.setHorizontalAlignment(horizontalAlignment);

        final JRDesignExpression exp = new JRDesignExpression();
        exp.setValueClass(String.class);
        exp.setText("$P{" + paramName + "}");

        addParameter(design, paramName, String.class);
        parameterizedElement.setExpression(exp);
        parameterizedElement.setEvaluationTime(EvaluationTimeEnum.PAGE);
        addElement(design, band, parameterizedElement, textStyle, colour, bounds);
    }

    /**
     * Adds an image to a JasperDesign band
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param params
     *            -- holds all parameters for a particular jrxml design
     * @param image
     *            -- is an image
     * @param bounds
     *            -- defines position and size
     */
    public static void addImage(final JasperDesign design, final JRDesignBand band, final Map<String, Object> params,
            final URL image, final Rectangle bounds) throws JRException, IOException {
    	// The parameter name comes from the identity of the URL object, not its text. Passing the
    	// same URL object again reuses one parameter and one opened stream. Two URL objects with
    	// equal text get separate parameters.
    	final String paramName = IMAGE_PARAM_PREFIX + System.identityHashCode(image);
    	addImage(design, band, params, paramName, image, bounds, false);
    }

    /**
     * Adds an image to a JasperDesign band
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param params
     *            -- holds all parameters for a particular jrxml design
     * @param field
     *            -- is a field
     * @param image
     *            -- is an image
     * @param bounds
     *            -- defines position and size
     * @throws JRException
     */
    public static void addFieldImage(final JasperDesign design, final JRDesignBand band,
    		final Map<String, Object> params, final String field, final URL image, final Rectangle bounds)
    throws JRException, IOException {
    	addImage(design, band, params, field, image, bounds, true);
    }

    /**
     * Add a field or parameter as image
     * @param design
     * @param band
     * @param params
     * @param fieldOrParam
     * @param image
     * @param bounds
     * @param isField
     * @throws JRException
     * @throws IOException
     */
    private static void addImage(final JasperDesign design, final JRDesignBand band,
    		final Map<String, Object> params, final String fieldOrParam, final URL image, final Rectangle bounds,
    		final boolean isField) throws JRException, IOException {

    	final JRDesignImage img = new JRDesignImage(design);
    	img.setX(bounds.x);
    	img.setY(bounds.y);
    	img.setWidth(bounds.width);
    	img.setHeight(bounds.height);
    	img.setMode(ModeEnum.OPAQUE);
    	// The image keeps its proportions inside the bounds.
    	img.setScaleImage(ScaleImageEnum.RETAIN_SHAPE);
    	img.setUsingCache(true);

    	final JRDesignExpression exp = new JRDesignExpression();
    	exp.setValueClass(InputStream.class);
    	// For a field image, the field value must itself be an InputStream. The image URL and
    	// params map are not used in that branch.
    	if (isField) {
    		exp.setText("$F{" + fieldOrParam + "}");
    	} else {
    		exp.setText("$P{" + fieldOrParam + "}");
    		// The stream is opened only the first time a parameter name is seen, so repeated calls
    		// with the same name don't open extra streams. The opened stream is handed over
    		// through params.
    		if (!params.containsKey(fieldOrParam)) {
    			params.put(fieldOrParam, image.openStream());
    		}
    		// Registered as an InputStream parameter, to match the expression's value class set
    		// above.
    		addParameter(design, fieldOrParam, InputStream.class);
    	}
        img.setExpression(exp);
    	// The image is added to the band directly, without addElement, so it is neither floated
    	// nor styled.
    	band.addElement(img);
    }

    /**
     * Adds a text that belongs to a JRField
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param fieldName
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     * @param bounds
     *            -- defines position and size
     * @param alignment
     *            -- is the horizontal alignment according to the constants in
     *            <code>JRAlignment</code>
     * @param type
     *            -- is the value class
     * @param includeLink
     * @return JRDesignTextField
     * @throws JRException
     */
    public static JRDesignTextField addFieldText(final JasperDesign design, final JRDesignBand band,
            final String fieldName, final EReportTextStyle textStyle, final Color colour, final Rectangle bounds,
            final HorizontalAlignEnum alignment, @SuppressWarnings(value = "rawtypes") final Class type, final boolean includeLink)
            throws JRException {
        // The colour is set on the style returned for this text style, not on the element itself.
        final JRStyle style = FontStyleFactory.getInstance().getStyle(design, textStyle);
        style.setForecolor(colour);

        return addFieldText(band, fieldName, colour, bounds, alignment, type, includeLink, style);
    }

    /**
     * Adds a text that belongs to a JRField, with an optional background element printed
     * when the given expression is true
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param fieldName
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     * @param bounds
     *            -- defines position and size
     * @param alignment
     *            -- is the horizontal alignment according to the constants in
     *            <code>JRAlignment</code>
     * @param clas
     *            -- is the value class
     * @param includeLink
     * @param designExpression
     *            -- is expression which is used for comparing field values
     * @param conditionBackColor
     *            -- color, which will be used for changing background color
     * @param isIncluded
     * @throws JRException
     */
    public static void addFieldText(final JasperDesign design, final JRDesignBand band, final String fieldName,
            final EReportTextStyle textStyle, final Color colour, final Rectangle bounds, final HorizontalAlignEnum alignment,
            final Class clas, final boolean includeLink, final JRDesignExpression designExpression,
            final Color conditionBackColor, final boolean isIncluded) throws JRException {
        // The blank static text is added to the band before the field text, so it sits underneath
        // it. It shows conditionBackColor only when designExpression is true. A null expression
        // adds no background at all.
        if (designExpression != null) {
            final JRDesignStaticText contentsText = new JRDesignStaticText();
            contentsText.setX(bounds.x);
            contentsText.setY(bounds.y);
            contentsText.setWidth(bounds.width);
            contentsText.setHeight(bounds.height);
            contentsText.setBackcolor(conditionBackColor);
            // A text element is transparent by default, and only an opaque one paints its back colour.
            contentsText.setMode(ModeEnum.OPAQUE);
            contentsText.setPrintWhenExpression(designExpression);
            contentsText.setText(""); // Empty text
            band.addElement(contentsText);
        }
        addFieldText(design, band, fieldName, textStyle, colour, bounds, alignment, clas, includeLink);
    }

    /**
     * @param design
     * @param band
     * @param fieldName
     * @param textStyle
     * @param colour
     * @param bounds
     * @param horizontalAlignment
     * @param clas
     * @param includeLink
     * @param styles
     * @param styleName
     * @param newStyle
     * @throws JRException
     */
    public static void addFieldText(final JasperDesign design, final JRDesignBand band, final String fieldName,
            final EReportTextStyle textStyle, final Color colour, final Rectangle bounds, final HorizontalAlignEnum horizontalAlignment,
            final Class clas, final boolean includeLink, final List<JRDesignConditionalStyle> styles,
            final String styleName, final boolean newStyle) throws JRException {
        JRStyle style = null;
        // A new style named styleName is created, and every conditional style is attached under
        // it. Otherwise the shared style for textStyle is reused.
        if (newStyle) {
            // create new style and add all children styles
            style = FontStyleFactory.getInstance().createNewStyle(design, textStyle, styleName);
            if (styles != null) {
                for (final JRDesignConditionalStyle conditionalStyle : styles) {
                    // Each conditional style must have this new style as its parent.
                    conditionalStyle.setParentStyle(style);
                    ((JRDesignStyle) style).addConditionalStyle(conditionalStyle);
                }
            }
        } else {
            // get the style for the text style
            style = FontStyleFactory.getInstance().getStyle(design, textStyle);
        }
        style.setForecolor(colour);

        addFieldText(band, fieldName, colour, bounds, horizontalAlignment, clas, includeLink, style);
    }

    public static JRDesignTextField addFieldText(final JRDesignBand band, final String fieldName, final Color colour,
            final Rectangle bounds, final HorizontalAlignEnum alignment, @SuppressWarnings(value = "rawtypes") final Class type,
            final boolean includeLink, final JRStyle style) throws JRException {
        final JRDesignTextField contentsText = new JRDesignTextField();
        contentsText.setX(bounds.x);
        contentsText.setY(bounds.y);
        contentsText.setWidth(bounds.width);
        contentsText.setHeight(bounds.height);
        contentsText.setStyle(style);

        contentsText.setHorizontalAlignment(alignment);

        final JRDesignExpression expression = new JRDesignExpression();
        expression.setValueClass(type);
        expression.setText("$F{" + fieldName + "}");

        contentsText.setExpression(expression);
        // A null field value prints as nothing instead of the word null.
        contentsText.setBlankWhenNull(true);
        contentsText.setStretchWithOverflow(true);

        // Float lets the field move down when elements above it stretch, so stacked stretched rows
        // don't overlap.
        contentsText.setPositionType(PositionTypeEnum.FLOAT);

        // Add link functionality, if necessary
        if (includeLink) {
            contentsText.setHyperlinkType(HyperlinkTypeEnum.LOCAL_ANCHOR);
            final JRDesignExpression anchor = new JRDesignExpression();
            anchor.setValueClass(String.class);
            // The anchor is read from a second field named fieldName plus _LINK_TO. For example, a
            // link on NAME needs a NAME_LINK_TO field declared in the design, or the report will
            // not compile.
            anchor.setText("$F{" + fieldName + "_LINK_TO" + "}");
            contentsText.setHyperlinkAnchorExpression(anchor);
            contentsText.setBookmarkLevel(1);
        }

        band.addElement(contentsText);

        return contentsText;
    }

    /**
     * Adds a local anchor link to the jasperReport
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param text
     *            -- is the expression
     * @param ref
     *            -- string link to a target
     * @param bounds
     *            -- defines position and size
     * @throws JRException
     */
    public static void addLink(final JasperDesign design, final JRDesignBand band, final String text, final String ref,
            final Rectangle bounds) throws JRException {
        final JRDesignTextField linkField = new JRDesignTextField();
        linkField.setStyle(FontStyleFactory.getInstance().getStyle(design, EReportTextStyle.TEXT));
        linkField.setHyperlinkType(HyperlinkTypeEnum.LOCAL_ANCHOR);
        final JRDesignExpression exp = new JRDesignExpression();
        exp.setValueClass(String.class);
        exp.setText(QUOTE + escapeText(text) + QUOTE);
        linkField.setExpression(exp);
        final JRDesignExpression anchor = new JRDesignExpression();
        anchor.setValueClass(String.class);
        anchor.setText(QUOTE + escapeText(ref) + QUOTE);
        linkField.setHyperlinkAnchorExpression(anchor);
        linkField.setBookmarkLevel(1);
        addElement(design, band, linkField, EReportTextStyle.LINK, Color.BLACK, bounds);
    }

    /**
     * Adds an element with the given style, colour and bounds to a band
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param element
     * @param textStyle
     *            -- holds text-specific attributes
     * @param colour
     * @param bounds
     *            -- defines position and size
     * @throws JRException
     */
    public static void addElement(final JasperDesign design, final JRDesignBand band, final JRDesignElement element,
            final EReportTextStyle textStyle, final Color colour, final Rectangle bounds) throws JRException {
        // The element's forecolor is set after its style, so the colour passed here takes
        // precedence over the style's for this element.
        element.setX(bounds.x);
        element.setY(bounds.y);
        element.setHeight(bounds.height);
        element.setWidth(bounds.width);
        element.setStyle(FontStyleFactory.getInstance().getStyle(design, textStyle));
        element.setForecolor(colour);

        // Float moves the element down when elements above it in the band stretch.
        element.setPositionType(PositionTypeEnum.FLOAT);

        band.addElement(element);
    }

    /**
     * Adds line
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param colour
     * @param x
     *            -- is-x coordinate of an element
     * @param y
     *            -- is-y coordinate of an element
     * @param hasAlternateX
     * @param alternateX
     */
    public static void addLine(final JasperDesign design, final JRDesignBand band, final Color colour, final int x,
            final int y, final boolean hasAlternateX, final int alternateX) {
        // With an alternate x, two lines are added at the same y. The one starting at x prints
        // only on page 1, and the one starting at alternateX prints on every later page. Both end
        // at the right edge of the column.
        if (hasAlternateX) {
            final JRDesignLine line = new JRDesignLine();
            setLineParams(line, colour, x, y, design.getColumnWidth() - x);
            line.setPrintWhenExpression(getJRDesignExpressionFor(getFirstPageCondition()));
            band.addElement(line);

            final JRDesignLine alternateLine = new JRDesignLine();
            setLineParams(alternateLine, colour, alternateX, y, design.getColumnWidth() - alternateX);
            alternateLine.setPrintWhenExpression(getJRDesignExpressionFor(getNotFirstPageCondition()));

            band.addElement(alternateLine);

        } else {
            addLine(design, band, colour, x, y);
        }

    }

    /**
     * Adds line
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param colour
     * @param y
     *            -- is-y coordinate of an element
     * @return the added line
     */
    public static JRDesignLine addLine(final JasperDesign design, final JRDesignBand band, final Color colour, final int y) {
        return addLine(design, band, colour, 0, y);
    }

    /**
     * Adds line
     *
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param colour
     * @param x
     *            -- is-x coordinate of an element
     * @param y
     *            -- is-y coordinate of an element
     */
    public static JRDesignLine addLine(final JasperDesign design, final JRDesignBand band, final Color colour,
            final int x, final int y) {
    	// The width runs from x to the right edge of the column. For example, a column of 500 with
    	// x = 20 gives a 480-point line.
    	return addLine(design, band, colour, x, y, design.getColumnWidth() - x);
    }

    /**
     * Adds line
     * 
     * @param design
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of jasperReport according to the
     *            syntax in XSD
     * @param colour
     * @param x
     *            -- is-x coordinate of an element
     * @param y
     *            -- is-y coordinate of an element
     */
    public static JRDesignLine addLine(final JasperDesign design, final JRDesignBand band, final Color colour,
            final int x, final int y, final int width) {
        final JRDesignLine line = new JRDesignLine();
        setLineParams(line, colour, x, y, width);
        band.addElement(line);
        return line;
    }

    /**
     * @param line
     * @param colour
     * @param x
     * @param y
     * @param width
     */
    private static void setLineParams(final JRDesignLine line, final Color colour, final int x, final int y, final int width) {
        line.setBackcolor(colour);
        line.setForecolor(colour);
        line.setWidth(width);
        line.setX(x);
        line.setY(y);
        // A 1-point-high element with a 1-point solid pen gives a horizontal rule. The colour is
        // set as both fore and back colour.
        line.setHeight(1);
        line.getLinePen().setLineWidth(1f);
        line.getLinePen().setLineStyle(LineStyleEnum.SOLID);
        // Float keeps the line below any element above it that stretches.
        line.setPositionType(PositionTypeEnum.FLOAT);
    }

    /**
     * @param design
     * @param parameterName
     * @param type
     * @throws JRException
     */
    public static void addParameter(final JasperDesign design, final String parameterName, @SuppressWarnings(value = "rawtypes") final Class type)
    		throws JRException {
        // Scans the whole parameter list so a name is declared at most once.
        // JasperDesign.addParameter rejects a duplicate name with a JRException, and several
        // helpers here register the same name repeatedly.
        boolean alreadyAdded = false;
        for (final JRParameter p : design.getParameters()) {
            if (p.getName().equals(parameterName)) {
                alreadyAdded = true;
            }
        }

        if (!alreadyAdded) {
            final JRDesignParameter param = new JRDesignParameter();
            param.setName(parameterName);
            param.setValueClass(type);
            design.addParameter(param);
        }
    }

    /**
     * Adds any number of properties and values to the jasperReport
     *
     * @param jasperDesign
     *            -- is the coded representation of the root node of the jrxml
     * @param band
     *            -- is the coded representation of the XML tags for child elements of
     *            jasperReport according to the syntax in XSD
     * @param properties
     *            -- is {@code LinkedHashMap}
     * @param initY
     *            -- is the vertical start coordinate
     * @return number of y points added
     * @throws JRException
     */
    public static int addPropertiesAndValues(final JasperDesign jasperDesign, final JRDesignBand band,
            final LinkedHashMap<String, String> properties, final int initY) throws JRException {
        // The value column starts just right of the widest key, measured in the LABEL font. For
        // example, keys 40 and 62 points wide put values at x 66, and labels get 62 points.
        final FontMetrics fm = EReportTextStyle.getFontMetrics(EReportTextStyle.LABEL);
        int valueColumnX = 0;
        int y = initY;
        for (final String key : properties.keySet()) {
            valueColumnX = Math.max(valueColumnX, fm.stringWidth(key));
        }
        valueColumnX += GENERAL_SPACING;

        for (final String key : properties.keySet()) {
            final Rectangle labelBounds = new Rectangle(0, y, valueColumnX - GENERAL_SPACING, EReportTextStyle.LABEL
                    .getHeight());
            addText(jasperDesign, band, key, EReportTextStyle.LABEL, Color.BLACK, labelBounds,
                    HorizontalAlignEnum.LEFT);

            final String propertyValue = properties.get(key);
            // Each value's height is measured for the width left of the column. A long value
            // wraps, and its row pushes the next key down by its full height.
            final int notesHeight = getParagraphHeight(propertyValue, jasperDesign.getColumnWidth() - valueColumnX,
                    EReportTextStyle.TEXT);
            final Rectangle bounds = new Rectangle(valueColumnX, y, jasperDesign.getColumnWidth() - valueColumnX,
                    notesHeight);
            addText(jasperDesign, band, propertyValue, EReportTextStyle.TEXT, Color.BLACK, bounds,
                    HorizontalAlignEnum.LEFT);
            // Rows are stacked with LINE_SPACING between them.
            y += bounds.height + LINE_SPACING;
        }
        // Returns the height used, without the spacing after the last row. For example, rows 15
        // and 30 high return 48. An empty map returns -LINE_SPACING.
        return y - initY - LINE_SPACING;
    }

    /**
     * Method gets the height of the paragraph
     *
     * @param text
     * @param wrappingWidth
     * @param textStyle
     * @return int paragraph's height with the margins covered
     */
    public static int getParagraphHeight(final String text, final int wrappingWidth, final EReportTextStyle textStyle) {
        // The wrapping width must be at least 10 points or this throws. addPropertiesAndValues
        // reaches this when the value column leaves less than 10 points of the column width.
        if (wrappingWidth < 10) {
            throw new RuntimeException(Messages.CMReportUtil_RuntimeException + wrappingWidth);
        }

        // Null or empty text is measured as one space. AttributedString refuses attributes on
        // zero-length text, and a blank value still gets the height of one line.
        final String note;
        if ((text == null) || "".equals(text)) {
            note = " ";
        } else {
            note = text;
        }
        final AttributedString as = new AttributedString(note);
        as.addAttribute(TextAttribute.FONT, EReportTextStyle.getFont(textStyle));

        final AttributedCharacterIterator iterator = as.getIterator();

        final FontRenderContext frc = new FontRenderContext(null, true, false);
        final LineBreakMeasurer lbm = new LineBreakMeasurer(iterator, frc);

        float y = 0f;

        // The font attribute covers the whole text, so there is a single run and its limit is the
        // end of the text. Each pass lays out one wrapped line and adds its ascent, descent and
        // leading.
        while (lbm.getPosition() < iterator.getRunLimit()) {
            final TextLayout tl = lbm.nextLayout(wrappingWidth);

            y += tl.getAscent();
            y += tl.getDescent() + tl.getLeading();
        }
        // Truncation plus 1 keeps the result above the measured height. For example, 25.4 gives
        // 26, and an exact 26.0 gives 27.
        return (int) (y + 1);
    }

    /**
     * Methods calculates how much the color needs to be brightened
     *
     * @param c
     *            -- is the initial color value
     * @return adjusted color value
     */
	public static Color brighten(final Color c) {
        // Each channel is divided by 0.65 and capped at 255. For example, 100 becomes 153, and 200
        // becomes 255 instead of 307. A zero channel stays zero unless all three are zero.
        int r = c.getRed();
        int g = c.getGreen();
        int b = c.getBlue();

        final double factor = 0.65;

        // What is the minimum that will make a difference
        final int i = (int) (1 / (1 - factor));

        // Pure black would stay black under division, so it maps straight to a dark grey of i in
        // every channel. With factor 0.65, i is (int)(1 / 0.35), which is 2.
        if ((r == 0) && (g == 0) && (b == 0))
        {
            return new Color(i, i, i);
        }
        // Make sure the colors are large enough to make a difference
        if ((r > 0) && (r < i)) {
            r = i;
        }
        if ((g > 0) && (g < i)) {
            g = i;
        }
        if ((b > 0) && (b < i)) {
            b = i;
        }

        return new Color(Math.min((int) (r / factor), 255), Math.min((int) (g / factor), 255), Math.min(
                (int) (b / factor), 255));
    }

    /**
     * Method formats up to three integers into desired format for each section in requirements.
     *
     * @param first
     * @param second
     *            -- if it equals to {@code -1}, then the return line will have only the first
     * @param third
     *            -- if it equals to {@code -1}, then the return line will not have it
     * @return new formatted {@code String} line
     */
    public static String formatSection(final int first, final int second, final int third) {
        // A second of -1 drops both the second and the third parts. For example, (3, -1, 5) gives
        // "3 - ", (3, 2, -1) gives "3.2 - ", and (3, 2, 1) gives "3.2.1 - ".
        if (second == -1) {
            return first + SEP;
        } else if (third == -1) {
            return first + DOT + second + SEP;
        }

        return first + DOT + second + DOT + third + SEP;
    }

    /**
     * Method formats two {@code int}s into desired format for each section in requirements.
     *
     * @param first
     * @param second
     *            -- if it equals to {@code -1}, then the return line will not have it
     * @return new formatted {@code String} line
     */
    public static String formatSection(final int first, final int second) {
        // There is no trailing separator here. For example, (3, -1) gives "3" and (3, 2) gives
        // "3.2".
        if (second == -1) {
            return Integer.toString(first);
        }

        return first + DOT + second;
    }

    /**
     * Method adds a field to Jasper report.
     *
     * @param design
     *            -- the obj which represents a jrxml report
     * @param name
     * @param clas
     *            -- the value class of the field
     * @throws JRException
     */
    public static void addField(final JasperDesign design, final String name, @SuppressWarnings(value = "rawtypes") final Class clas)
    		throws JRException {
        // There is no duplicate check here, unlike addParameter. Declaring the same field name
        // twice fails in design.addField.
        final JRDesignField field = new JRDesignField();
        field.setName(name);
        field.setValueClass(clas);
        design.addField(field);
    }

    /**
     * Adds a rectangle
     *
     * @param design
     * @param detail
     * @param bounds
     * @param styleName
     * @param alternateColor
     * @param designExpression
     * @param newStyle
     * @throws JRException
     */
    public static void addRectangle(final JasperDesign design, final JRDesignBand detail, final Rectangle bounds,
            final String styleName, final Color alternateColor, final JRDesignExpression designExpression,
            final boolean newStyle) throws JRException {

        final JRDesignRectangle rectangle = new JRDesignRectangle();
        rectangle.setX(bounds.x);
        rectangle.setY(bounds.y);
        rectangle.setWidth(bounds.width);
        rectangle.setHeight(bounds.height);
        // No line borders
        rectangle.getLinePen().setLineWidth(0f);
        rectangle.setPositionType(PositionTypeEnum.FLOAT);
        // The rectangle grows with the tallest stretched element in the band, so the row
        // background covers wrapped text.
        rectangle.setStretchType(StretchTypeEnum.RELATIVE_TO_TALLEST_OBJECT);

        // A new named style is added to the design on every call. Each call needs a style name not
        // already in the design, because addStyle rejects duplicates.
        final JRDesignStyle designStyle = new JRDesignStyle();
        designStyle.setName(styleName);

        // Only with newStyle does the rectangle get an opaque background, and only in rows where
        // designExpression is true. Without it, the style stays empty.
        if (newStyle) {
            final JRDesignConditionalStyle conditionalStyle = new JRDesignConditionalStyle();
            conditionalStyle.setBackcolor(alternateColor);
            conditionalStyle.setMode(ModeEnum.OPAQUE);
            conditionalStyle.setConditionExpression(designExpression);
            conditionalStyle.setParentStyle(designStyle);
            designStyle.addConditionalStyle(conditionalStyle);
        }
        design.addStyle(designStyle);

        rectangle.setStyle(designStyle);

        detail.addElement(rectangle);
    }

    /**
     * Method adds a header section text.
     *
     * @param design
     *            -- the obj which represents a jrxml report
     * @param designBand
     * @param accentColor
     *            -- the colour of the line
     * @param headerTextHeight
     * @param subHeaderTextHeight
     * @param totalTextHeight
     * @param y
     * @param x
     * @throws JRException
     */
    public static void addHeaderSectionText(final JasperDesign design, final JRDesignBand designBand, final Color accentColor,
            final int headerTextHeight, final int subHeaderTextHeight, final int totalTextHeight, final int y, final int x) throws JRException {

            // add HEADER
            final Rectangle headerBounds = new Rectangle(x, y, design.getColumnWidth() - x, headerTextHeight);
            // This declares a String parameter TITLE, whose value must be supplied when the report
            // is filled. SUBTITLE below works the same way.
            CMReportUtil.addParameterizedTextForHeader(design, designBand, "TITLE", EReportTextStyle.HEADER,
                    Color.BLACK, headerBounds, HorizontalAlignEnum.LEFT);
            // The subheader is placed below the title's fixed height plus LINE_SPACING, no matter
            // how far the title stretches.
            int currentOffset = y + headerBounds.height;

            // Add the accent line
            CMReportUtil.addLine(design, designBand, accentColor, x, totalTextHeight / 2, true, x);

            currentOffset += LINE_SPACING;

            // add SUBHEADER
            final Rectangle subHeaderBounds = new Rectangle(x, currentOffset, design.getColumnWidth() - x,
                    subHeaderTextHeight);
            CMReportUtil.addParameterizedTextForHeader(design, designBand, "SUBTITLE", EReportTextStyle.SUBHEADER,
                    Color.BLACK, subHeaderBounds, HorizontalAlignEnum.LEFT);
    }
}
