package quick.dbtable;

/**
 * Stand-in for the table library's DataMap, written from its callers: converts a stored cell value
 * to the value shown, and an entered value back to the value stored.
 */
public interface DataMap {
	Object convertDataToDisplay(Object value);
	Object convertDataToStore(Object value);
}
