package quick.dbtable;

/**
 * Stand-in for the table library's DBTableCellListener, written from its callers: asked before a
 * cell changes; it returns the value to store, or null to refuse the change.
 */
public interface DBTableCellListener {
	Object cellValueChanged(int row, int col, Object oldValue, Object newValue);
}
