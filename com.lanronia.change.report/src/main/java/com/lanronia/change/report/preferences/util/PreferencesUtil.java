package com.lanronia.change.report.preferences.util;

import com.lanronia.change.report.Activator;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.components.Messages;
import com.lanronia.change.report.paper.Margins;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.report.paper.Unit;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Static helpers that read report settings from the plugin preference store. The class cannot be
 * instantiated.
 */
public final class PreferencesUtil {
	private static final String COMMA = ",";

	public static final String CM_LOGO = "/icons/cm_logo.png";

	public static final String SIDE_IMG = "/icons/side.png";
	
	//232,186,170
	public static final int ACCESS_COLOR_RED = 232;
	public static final int ACCESS_COLOR_GREEN = 186;
	public static final int ACCESS_COLOR_BLUE = 170;
	
	/**
	 * Evaluates to "232,186,170". It is the stored default and also the fallback colour when
	 * parsing fails.
	 */
	public static final String REPORTS_ACCENT_COLOR = ACCESS_COLOR_RED + COMMA +  
													ACCESS_COLOR_GREEN + COMMA + 
													ACCESS_COLOR_BLUE;

	private static Logger logger = Logger.getLogger(PreferencesUtil.class);

	private PreferencesUtil() {
		super();
	}
	
	/**
	 * Returns the image url in the local directory.
	 *
	 * @param relativePath the relative image path
	 */
	private static URL getLocalImageURL(String relativePath) {
		URL url = Activator.getDefault().getBundle().getEntry(relativePath);
		return url;
	}

	/**
	 * Returns true if the corresponding option value is true
	 * @param option
	 * @return
	 */
	public static boolean getIncludeOption(String option) {
		// Only the string "true", in any case, gives true, so an unset or garbled value reads as
		// false.
		Boolean value= Boolean.valueOf(getCorePreference().getString(option));
		return value;
	}
	
	/**
	 * Returns the int value of specified option
	 * @param value
	 * @return
	 */
	public static int getIntValueOption(String value) {
		return getCorePreference().getInt(value);
	}
	
	/**
	 * Returns the url of the selected icon path.
	 * @return
	 */
	public static URL getSelectedLogoURL () {
		String path = getCorePreference().getString("reportsImageLogoPath");
		File file = new File(path);
		
		//if no path or file is not found use default logo
		if (path == null || "".equals(path) || !file.exists()) {
			path = CM_LOGO;
			return PreferencesUtil.getLocalImageURL(path);
		} else {			
			URL toReturn = null;
			try {
				toReturn = new File(path).toURL();
				return toReturn;
			} catch (MalformedURLException e) {
				logger.error(e.getLocalizedMessage(), e);
				throw new ETRuntimeException("Failed to load image " + path, e);
			}
		}
	}
	
	/**
	 * Returns the image input stream of the selected icon path.
	 * @return
	 */
	public static InputStream getSelectedLogoInputStream() {
		// This falls back to SIDE_IMG, not CM_LOGO. Any failure to open the chosen file also falls
		// back, and the caller owns and must close the returned stream.
		String path = PreferencesUtil.getCorePreference().getString("reportsImageLogoPath");
		
		InputStream toReturn = null;
		
		try {
			if (path != null && !path.equals("") ) {
				toReturn = new FileInputStream(path);
			} else {
				toReturn = getImageInputStream(SIDE_IMG);
			}
		} catch (Exception e) {
			logger.error(e);
			toReturn = getImageInputStream(SIDE_IMG);
		}

		return toReturn;
	}
	
	/**
	 * Returns the InputStream of the given image path inside the bundle
	 * @param imgPath
	 * @return
	 */
	public static InputStream getImageInputStream(String imgPath) {
		URL url = getLocalImageURL(imgPath);
		try {
			return url.openStream();
		} catch (IOException e) {
			logger.error(e);
			throw new ETRuntimeException(Messages.PreferencesPage_ETRuntimeException + imgPath, e);
		}
	}

	/**
	 * Gets the selected accent color
	 * @return The selected color
	 */
	public static Color getSelectedAccentColor() {
		String colorValues = PreferencesUtil.getCorePreference().getString("reportsAccentColor");

		// Default colour, kept when parsing fails. With assertions off, fewer than three parts
		// throws ArrayIndexOutOfBoundsException, and components outside 0..255 make Color throw.
		// Both are caught here.
		Color color = new Color(PreferencesUtil.ACCESS_COLOR_RED, 
								PreferencesUtil.ACCESS_COLOR_GREEN, 
								PreferencesUtil.ACCESS_COLOR_BLUE);
		
		try {

			String[] list = colorValues.split(",");

			assert list.length == 3;

			Integer cR = Integer.parseInt(list[0]);
			Integer cG = Integer.parseInt(list[1]);
			Integer cB = Integer.parseInt(list[2]);
			
			color = new Color(cR.intValue(), cG.intValue(), cB.intValue());
			
		} catch (Exception e) {
			logger.error(e);
			// Just use default values.
		}
		
		return color;
	}
	
	/**
	 * Returns the selected page orientation (PORTRAIT | LANDSCAPE)
	 * @return the selected page orientation
	 */
	public static ICMReportBuilder.EOrientation getSelectedOrientation() {
		int orientation = PreferencesUtil.getCorePreference().getInt("reportsPaperOrientation");
		ICMReportBuilder.EOrientation toReturn = null;
		
		// 0 means portrait, 1 means landscape, and anything else means portrait.
		switch (orientation) {
		case 0:
			toReturn = ICMReportBuilder.EOrientation.PORTRAIT;
			break;
		case 1:
			toReturn = ICMReportBuilder.EOrientation.LANDSCAPE;
			break;
		default:
			toReturn = ICMReportBuilder.EOrientation.PORTRAIT;
			break;
		}
		return toReturn;
	}
	
	/**
	 * Returns the Margins object containing the left, top, right and bottom margins
	 * @return the Margins object
	 */
	public static Margins getSelectedMargins() {
		String values = PreferencesUtil.getCorePreference().getString("reportsPaperMargins");
		
		// Default Margins, kept when the stored string fails to parse or has too few parts.
		Margins margins = new Margins();
		
		try {
			String[] list = values.split(",");
			assert list.length == 4;

			Integer left = Integer.parseInt(list[0]);
			Integer top = Integer.parseInt(list[1]);
			Integer right = Integer.parseInt(list[2]);
			Integer bottom = Integer.parseInt(list[3]);
			
			margins = new Margins(left.intValue(), top.intValue(), right.intValue(), bottom.intValue());
		} catch (Exception e) {
			logger.error(e);
			//just return default values
		}
		return margins;
	}
	
	/**
	 * Returns the selected paper size
	 * @return the selected paper size
	 */
	public static PaperSize getSelectedPaperSize() {
		String value = PreferencesUtil.getCorePreference().getString("reportsPaperSize");
		// There is no fallback. An unknown name makes valueOf throw IllegalArgumentException.
		return PaperSize.valueOf(value);
	}
	
	/**
	 * Returns the selected paper unit
	 * @return the selected paper unit
	 */
	public static Unit getUnit() {
		String unit = PreferencesUtil.getCorePreference().getString("reportsPaperUnit");
		// The value is uppercased first, so the stored literal matches the constant name in any
		// case.
		return Unit.valueOf(unit.toUpperCase());
	}
	

	private static IPreferenceStore getCorePreference() {
		return Activator.getDefault().getPreferenceStore();
	}

}
