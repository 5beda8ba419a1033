/* Stand-in for the maker's Java utilities (com.lanronia.javautils): the failure to read a key of
 * the Windows registry. */
package com.lanronia.javautils.win32.registry;

public class RegistryKeyException extends Exception {

	private static final long serialVersionUID = 1L;
}
