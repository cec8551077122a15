package quick.dbtable;

import java.awt.Component;
import java.sql.Types;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Stand-in for the table library's Column, written from its callers: a table column that also
 * holds the settings DBTableModel reads (read-only, nullable, data type). Its model index is
 * 1-based, as DBTableModel counts columns. New columns are editable, not nullable, VARCHAR.
 */
public class Column extends TableColumn {

	private boolean readOnly = false;
	private boolean nullable = false;
	private int type = Types.VARCHAR;
	private int length, precision, scale;
	private boolean signed;
	// True for a column added with DBTable.addColumn, which lives only in the grid.
	boolean virtual = false;

	public Column(int modelIndex, String name) {
		super(modelIndex);
		setIdentifier(name);
		setHeaderValue(name);
	}

	public boolean isVirtual() { return virtual; }

	public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
	public boolean getReadOnly() { return readOnly; }

	/** A nullable column accepts an emptied cell; any other refuses it with a message. */
	public void setNullable(boolean nullable) { this.nullable = nullable; }
	public boolean getNullable() { return nullable; }

	/** A java.sql.Types code. */
	public void setType(int type) { this.type = type; }
	public int getType() { return type; }

	public void setLength(int length) { this.length = length; }
	public void setPrecision(int precision) { this.precision = precision; }
	public int getPrecision() { return precision; }
	public void setScale(int scale) { this.scale = scale; }
	public void setSigned(boolean signed) { this.signed = signed; }

	// No caller gives a column a data map or a result set map.
	public DataMap getDataMap() { return null; }
	public ResultSetMap getResultSetMap() { return null; }

	/**
	 * Draws the column's cells with c: each non-empty value goes to c.setValue, and c's component
	 * is shown with the table's colours and font for the cell.
	 */
	public void setUserCellRenderer(final CellComponent c) {
		setCellRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {
				Component plain = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (value == null) return plain;
				c.setValue(value);
				JComponent shown = c.getComponent();
				shown.setOpaque(true);
				shown.setBackground(plain.getBackground());
				shown.setForeground(plain.getForeground());
				shown.setFont(plain.getFont());
				shown.setBorder(getBorder());
				return shown;
			}
		});
	}
}
