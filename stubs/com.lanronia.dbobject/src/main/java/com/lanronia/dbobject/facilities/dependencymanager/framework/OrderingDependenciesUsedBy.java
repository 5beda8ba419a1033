/* Stand-in for the maker's database object library (com.lanronia.dbobject): orders objects by the
 * objects that use them. The independent orderings of this stand-in's population handlers never
 * follow dependencies, so it carries no rule of its own. */
package com.lanronia.dbobject.facilities.dependencymanager.framework;

public class OrderingDependenciesUsedBy {
}
