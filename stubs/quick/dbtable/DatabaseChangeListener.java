package quick.dbtable;

/**
 * Stand-in for the table library's DatabaseChangeListener, written from its callers: told before
 * and after a row is written to the database; a before-method returning false stops the write.
 */
public interface DatabaseChangeListener {
	boolean beforeUpdate(int row);
	void afterUpdate(int row);
	boolean beforeDelete(int row);
	void afterDelete(int row);
	boolean beforeInsert(int row);
	void afterInsert(int row);
}
