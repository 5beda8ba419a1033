/* Stand-in for the maker's repository library (com.lanronia.repository): the edges (associations,
 * "Class.EDGE") to leave out when records are handed out. */
package com.lanronia.repository.dto.tools;

public class AtCP {

	private final String[] nullEdges;

	public AtCP(String[] nullEdges) {
		this.nullEdges = nullEdges;
	}
}
