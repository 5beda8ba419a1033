package com.lanronia.change.dt.emf.model.shared.dt.helper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class overrides the default store and load methods
 * of java.util.Properties to generate a properties file
 * which will conform to the following standards:
 * 
 * key=value
 * where value is a continuous string which can include spaces and quotes.
 * 
 * Lines are split at the first '=' and only leading and trailing
 * whitespace is removed from key and value.
 * 
 */
public class DTProperties extends Properties {
	/**
	 * Store the properties in key=value format, one per line.
	 */
	public void store(OutputStream out, String header) {
		PrintStream p = null;
		String key = null;
				
		try {
			// Values are written unescaped, so a key containing "=" does not read back the same
			// way through load.
			p = new PrintStream(out);
			if (header != null) {
				p.println("# " + header);
			}

			// The following code DOES NOT use table order!
			for (Enumeration e = propertyNames(); e.hasMoreElements();) {
				key = (String) e.nextElement();
				// The original key is used for the lookup and the trimmed key for the output. load
				// also trims keys, so the round trip keeps them equal.
				String value = getProperty(key);
				key = key.trim();
				p.println(key + "=" + value);
			}
		}
		catch (Exception e) {
			// Errors are printed and swallowed, so the output may be partial.
			e.printStackTrace();
		}
		finally {
			try { p.flush(); } catch (Exception x) {}
		}
	}

	/**
	 * Load the properties from an input stream, parsing into key/value pairs.
	 */
	public void load(InputStream inStream) {
		InputStreamReader reader = null;
		LineNumberReader lr = null;
		String s = null;
		String key = null;
		String value = null;
		int index = -1;
		
		try {
			// Decodes with the platform default charset.
			reader = new InputStreamReader(inStream);
			lr = new LineNumberReader(reader);

			// PARSE
			StringBuffer sb = new StringBuffer();
			while ((s = lr.readLine()) != null) {
				sb.delete(0, sb.length());
				index = s.indexOf("=");
				// A line without "=" is skipped, whatever it contains.
				if (index == -1) {
					continue;
				}
				
				// Only a "#" in the very first column marks a comment. A line like " #a=b" loads
				// as key "#a".
				if (s.startsWith("#")) {
					continue;
				}
				// The line is split at the first "=", so values may contain "=". A line "=x"
				// stores the empty key. A repeated key keeps the last value.
				key = s.substring (0, index);
				key = key.trim();
				
				value = (s.substring (index+1));
				value = value.trim();
				
				put(key, value);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Constructor to convert a java.util.Properties object
	 *  into a well-formed DTProperties object.
	 * 
	 *  Very useful when load/parse has to be done on
	 *  a java.util.Properties object created from a file
	 *  of type key=value.
	 * @param props
	 */
	public DTProperties(Properties props) {
		String key = null;
		Object value = null;
		try {
			for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
				key = (String) e.nextElement();
				value = props.getProperty(key);
				key = key.trim();
				// Properties.put would throw on null, so only keys that resolve to a value are
				// copied.
				if (value != null) {
					put (key, value);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public DTProperties () {
		return;
	}
	
	public static void main (String args[])	{
		
	}
}
