/*
 * Locates the report font. The singleton's constructor makes sure FreeSerif.ttf exists in a fonts
 * directory under the workspace root, copying it from the plugin bundle if absent.
 * getSelectedFontInfo returns the preference-store font, or that copy with Identity-H when no path
 * is set.
 */
package com.lanronia.change.report.text;

import com.lanronia.change.report.Activator;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 *  Font utilities for the reporting engine.
 *
 */
public final class FontUtils {

    private String sep = System.getProperty("file.separator"); //$NON-NLS-1$

	private String defaultFontPath;
	private String defaultFontEncoding = "Identity-H";
    
    private static FontUtils singleton;

	private static final Logger LOG = Logger.getLogger(FontUtils.class);

	/**
	 * Synchronized so concurrent first calls create one instance and copy the font at most once.
	 */
	public static synchronized FontUtils getInstance() {
		if (singleton == null) {
			singleton = new FontUtils();
		}
		return singleton;
	}

    /**
     *  Constructor
     */
    private FontUtils() {
		initDefaultFontFile();
    }


    /**
	 * Returns the default FontInfo object
	 */
	public FontInfo getDefaultFontInfo() {
		return new FontInfo( defaultFontPath, defaultFontEncoding );
	}


	/**
	 * Returns the selected FontInfo object
	 */	
	public FontInfo getSelectedFontInfo() {
		IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
		String selectedPath = preferenceStore.getString("reportsFont");
		String selectedEncoding = preferenceStore.getString("reportsFontEncoding");
		
		// Only the path decides the fallback; a stored encoding is ignored when the path is empty.
		if( selectedPath == null || StringUtils.isEmpty( selectedPath ) ) {
			return new FontInfo( this.defaultFontPath, this.defaultFontEncoding );
		}
		
		return new FontInfo( selectedPath, selectedEncoding );
	}
	
	private void initDefaultFontFile() {
		String defaultFontDirectory = "fonts";
		String defaultFontFile = "FreeSerif.ttf";
		
		String workspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getAbsolutePath();
		
		// Example: workspace /home/ws with "/" gives /home/ws/fonts/FreeSerif.ttf.
		defaultFontPath = workspaceLocation + sep + defaultFontDirectory + sep + defaultFontFile;
		
		File expectedFontFile = new File(defaultFontPath);
		// An existing file is reused as is, without comparing contents.
		if (!expectedFontFile.exists()) {
			
			URL url = Activator.getDefault().getBundle().getEntry("/fonts/" + defaultFontFile);
			
			InputStream in = null;
			OutputStream out = null;
			try {
				in = url.openStream();
				// The directory must exist before FileOutputStream can create the file.
				new File( workspaceLocation + sep + defaultFontDirectory ).mkdirs();
				out = new FileOutputStream( defaultFontPath );
				byte[] buf = new byte[1024];
				int i = 0;
				while ( ( i = in.read( buf ) ) != -1 ) {
					// Writes only the i bytes just read, so a short final read adds no stale
					// bytes.
					out.write( buf, 0, i );
				}
			} catch (Exception e) {
				// Errors are logged, not thrown, so construction succeeds and defaultFontPath is
				// set even if the copy failed.
				LOG.error(e.getLocalizedMessage(), e);
			} finally {
				// Both streams are closed on success or failure; either may still be null if
				// opening failed.
				closeStream(in);
				closeStream(out);
			}
		}
		assert expectedFontFile.exists();
	}
    
	private void closeStream(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (Exception e) {
			// Close errors are only logged, so closing out still runs after closing in fails.
			LOG.error(e.getLocalizedMessage(), e);			
		}
	}
	

}
