package quick.dbtable;

import java.sql.Connection;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Stand-in for the table library's DBTableColumnModel, written from its callers: the columns of a
 * DBTable. Besides the shown order (which moveColumn changes) it keeps the order in which the
 * columns were created, which is the order of the cells in each data row.
 */
class DBTableColumnModel extends DefaultTableColumnModel {

	// True while only the placeholder column of a table without data is shown; the next data then
	// gets new columns.
	boolean defaultColumnsDisplayed = false;
	private Vector created = new Vector();
	private DBTable dbTable;

	void set(DBTable dbTable, DBTableModel model) {
		this.dbTable = dbTable;
	}

	// Columns are never read from a database connection in this stand-in.
	void setConnection(Connection connection) {
	}

	public void addColumn(TableColumn column) {
		created.addElement(column);
		super.addColumn(column);
	}

	TableColumn getColumnAsCreated(int index) {
		return (TableColumn) created.elementAt(index);
	}

	/** Replaces all columns with the given ones, in that order. */
	void createColumnModel(Vector columns) {
		while (getColumnCount() > 0) {
			removeColumn(getColumn(0));
		}
		created.clear();
		for (int i = 0; i < columns.size(); i++) {
			addColumn((TableColumn) columns.elementAt(i));
		}
		defaultColumnsDisplayed = false;
	}

	void createColumnModelFromNames(Vector names) {
		Vector columns = new Vector();
		for (int i = 0; i < names.size(); i++) {
			Column c = new Column(i + 1, String.valueOf(names.elementAt(i)));
			if (dbTable.header != null) c.setHeaderRenderer(dbTable.header);
			columns.addElement(c);
		}
		createColumnModel(columns);
	}

	/** Columns named "Column 1" to "Column n", with default settings. */
	void createDefaultColumns(int count) {
		Vector names = new Vector();
		for (int i = 1; i <= count; i++) {
			names.addElement("Column " + i);
		}
		createColumnModelFromNames(names);
	}

	/** The placeholder shown while a table has no data: one default column. */
	void setDefaultColumns() {
		createDefaultColumns(1);
		defaultColumnsDisplayed = true;
	}
}
