package quick.dbtable;

/**
 * Stand-in for the table library's DBTableErrorListener, written from its callers: told of an
 * error; returning true means it has dealt with it and no message is shown.
 */
public interface DBTableErrorListener {
	boolean errorOccured(int errorCode, String message, Exception e);
}
