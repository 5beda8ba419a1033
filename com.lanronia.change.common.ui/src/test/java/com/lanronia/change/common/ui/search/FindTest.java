/*
 * Tests the find support. The first test covers a handler that steps through beans by their listed
 * properties and wraps round to the first match. The second covers how the three FindOptions flags
 * change a string match. Row is the searched bean; its toString is its name, which is what the
 * expected list prints.
 */
package com.lanronia.change.common.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The find dialog's search: matching rules and stepping through the matches.
 */
public class FindTest {

	/** A searched bean. */
	public static class Row {
		private final String name;
		private final String owner;

		public Row(String name, String owner) {
			this.name = name;
			this.owner = owner;
		}

		public String getName() {
			return name;
		}

		public String getOwner() {
			return owner;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	@Test
	public void findStepsThroughTheMatchesOfTheFirstSetPropertyAndWrapsAround() {
		// Each row is expected to be matched on its first non-null property. Row 2 has a null
		// name, so its owner "orders" matches; row 4 has the name "stock" and is skipped although
		// its owner matches.
		List<Row> rows = Arrays.asList(new Row("ORDERS", "sales"), new Row(null, "orders"), new Row("order_lines", "x"),
				new Row("stock", "orders"));
		final List<Row> found = new ArrayList<Row>();
		DefaultFindHandler<Row> handler = new DefaultFindHandler<Row>(
				new IntrospectionFinder<Row>(rows, new String[] { "name", "owner" }), new FindCallback<Row>() {
					public void found(Row target) {
						found.add(target);
					}
				});
		FindOptions options = new FindOptions(false, false, false);
		// Four searches against three matching rows: the fourth wraps round to the first row.
		for (int i = 0; i < 4; i++) {
			handler.find("order", options);
		}
		// The second entry prints as null because Row.toString returns the null name.
		assertEquals("[ORDERS, null, order_lines, ORDERS]", found.toString());
	}

	@Test
	public void matchRules() {
		FindOptions plain = new FindOptions(false, false, false);
		// With no flags set, a match ignores case and accepts a substring.
		assertTrue(FindUtils.match("Sales Orders", "ORDER", plain));
		assertFalse(FindUtils.match("Sales Orders", "ORDER", new FindOptions(true, false, false)));
		assertFalse(FindUtils.match("Sales Orders", "orders", new FindOptions(false, true, false)));
		assertTrue(FindUtils.match("orders", "ORDERS", new FindOptions(false, true, false)));
		assertTrue(FindUtils.match("order_1", "order_\\d", new FindOptions(false, false, true)));
		assertFalse(FindUtils.match("xorder_1", "order_\\d", new FindOptions(true, true, true)));
		// An invalid regular expression gives false instead of an exception, and a null value
		// never matches.
		assertFalse(FindUtils.match("order", "(", new FindOptions(false, false, true)));
		assertFalse(FindUtils.match(null, "a", plain));
	}
}
