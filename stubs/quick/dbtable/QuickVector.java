package quick.dbtable;

import java.util.Vector;

/**
 * Stand-in for the table library's QuickVector, written from its callers: the Vector that holds
 * the table's rows and each row's cells.
 */
class QuickVector extends Vector {

	QuickVector() {
	}

	QuickVector(int capacity) {
		super(capacity);
	}

	QuickVector(Vector v) {
		super(v);
	}

	QuickVector(Vector rows, boolean convertRows) {
		this(rows.toArray(), convertRows);
	}

	/**
	 * With convertRows, each element that is an Object[] or a Vector (a row) is copied into a
	 * QuickVector of its cells; otherwise the elements are taken as they are.
	 */
	QuickVector(Object[] rows, boolean convertRows) {
		super(rows.length);
		for (int i = 0; i < rows.length; i++) {
			Object r = rows[i];
			if (convertRows && r instanceof Object[]) {
				addElement(new QuickVector((Object[]) r, false));
			} else if (convertRows && r instanceof Vector) {
				addElement(new QuickVector((Vector) r));
			} else {
				addElement(r);
			}
		}
	}
}
