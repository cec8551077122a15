package quick.dbtable;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Stand-in for the table library's Proxy, written from its callers: builds columns and rows from
 * plain objects through their getter methods (a grid of objects; the program never makes one).
 */
class Proxy {

	/** One column per method, named by getColumnName and remembering the method as identifier. */
	static Vector getAllColumns(Object sample, String[] methodNames, DBTable dbTable) {
		Vector columns = new Vector();
		for (int i = 0; i < methodNames.length; i++) {
			Column c = new Column(i + 1, getColumnName(methodNames[i]));
			c.setIdentifier(methodNames[i]);
			columns.addElement(c);
		}
		return columns;
	}

	/** One column per public getter of the sample's class. */
	static Vector getAllColumns(Object sample, DBTable dbTable) {
		Vector names = new Vector();
		Method[] methods = sample.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			String name = methods[i].getName();
			if (name.startsWith("get") && methods[i].getParameterCount() == 0 && !name.equals("getClass")) {
				names.addElement(name);
			}
		}
		return getAllColumns(sample, (String[]) names.toArray(new String[0]), dbTable);
	}

	/** "getTeamName" gives "TeamName". */
	static String getColumnName(String methodName) {
		return methodName.startsWith("get") ? methodName.substring(3) : methodName;
	}

	/**
	 * One row per object (at most maxRow), each cell the result of its column's method, with the
	 * object itself added at the end, where DBTableModel.getRow looks for it.
	 */
	static QuickVector getData(Vector objects, DBTable dbTable, int maxRow) throws Exception {
		QuickVector rows = new QuickVector();
		int cols = dbTable.getTable().getColumnModel().getColumnCount();
		for (int i = 0; i < objects.size() && i < maxRow; i++) {
			Object o = objects.elementAt(i);
			QuickVector row = new QuickVector();
			for (int c = 0; c < cols; c++) {
				Column col = dbTable.getColumn(c);
				row.addElement(col.isVirtual() ? "" : o.getClass().getMethod(col.getIdentifier().toString()).invoke(o));
			}
			row.addElement(o);
			rows.addElement(row);
		}
		return rows;
	}
}
