/* Stand-in for the maker's SQL tool core (com.lanronia.talon): the content (connection context)
 * that SQL editors and script runs of one data source work on. */
package com.lanronia.talon.core.support;

public interface IETContentProvider {

}
