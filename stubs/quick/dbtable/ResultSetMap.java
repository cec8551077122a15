package quick.dbtable;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the table library's ResultSetMap, written from its callers: reads a column's value
 * from a ResultSet and binds it to a statement. The program never gives the table a database.
 */
public interface ResultSetMap {
	Object getObject(ResultSet rs, int column) throws SQLException;
	void setObject(PreparedStatement ps, int index, Object value);
}
