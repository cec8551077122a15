package quick.dbtable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.sql.JDBCType;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Stand-in for the table library's DBTable, written from its callers (package evvovik and
 * DBTableModel): a panel with a scrolling JTable over a DBTableModel. It shows Object[][] data,
 * lets the user edit it and hands the edits back through getDataArray, copies and pastes blocks of
 * cells as tab-separated text, and prints. The database settings are here only because
 * DBTableModel reads them; the program never connects a table to a database.
 */
public class DBTable extends JPanel {

	String jdbcUrl, dbDriver, user, password;
	String selectSql, rowCountSql, userRowCountSql;
	boolean debug, useOldColumnProperties, retainConnection, postponeDBInsert;
	boolean autoCommit = true;
	boolean cellValueChangeInProgress;
	Vector errorListenerVector;
	CellPropertiesModel defaultCellModel = new CellPropertiesModel();
	TableCellRenderer header;

	private static final Map<String, String> TEXT = Map.of(
			"EmptyCell", "This cell can't be empty!",
			"DriverNotFound", "Database driver not found.",
			"DatabaseError", "Database Error",
			"InsertError", "Insert Error",
			"UpdateError", "Update Error");

	private DBTableColumnModel columnModel = new DBTableColumnModel();
	private DBTableModel model;
	private JTable table;

	public DBTable() {
		super(new BorderLayout());
		model = new DBTableModel(columnModel, this);
		model.setTableSorter(new TableSorter(model));
		table = new JTable(model, columnModel) {
			// Columns fill the view when they are narrower than it, and scroll sideways when wider.
			public boolean getScrollableTracksViewportWidth() {
				return getParent() != null && getPreferredSize().width < getParent().getWidth();
			}

			public Component prepareRenderer(TableCellRenderer r, int row, int col) {
				return align(super.prepareRenderer(r, row, col), row, col);
			}

			public Component prepareEditor(TableCellEditor e, int row, int col) {
				return align(super.prepareEditor(e, row, col), row, col);
			}
		};
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** Applies the cell properties model's alignment, if it has one for the cell. */
	private Component align(Component c, int row, int viewCol) {
		int a = defaultCellModel.getAlignment(row, table.getColumnModel().getColumn(viewCol).getModelIndex() - 1);
		if (a == 2 || a == 4) {
			int swing = a == 4 ? SwingConstants.CENTER : SwingConstants.LEFT;
			if (c instanceof JLabel) ((JLabel) c).setHorizontalAlignment(swing);
			if (c instanceof AbstractButton) ((AbstractButton) c).setHorizontalAlignment(swing);
		}
		return c;
	}

	public JTable getTable() {
		return table;
	}

	/** Shows data, one Object[] per row. Same-width data keeps the columns and their settings. */
	public void refresh(Object[][] data) throws Exception {
		model.setGridType(DBTableModel.ARRAY_GRID);
		model.refresh(data, null);
	}

	/** The column at index i in the order the columns were created (moving one changes nothing). */
	public Column getColumn(int i) {
		return (Column) columnModel.getColumnAsCreated(i);
	}

	/**
	 * The table's data, one Object[] per row in the order it was given, without the columns added
	 * by addColumn. A cell still being edited is stored first.
	 */
	public Object[][] getDataArray() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		Object[][] data = new Object[model.getRowCount()][];
		for (int r = 0; r < data.length; r++) {
			Vector row = (Vector) model.dataVector.elementAt(r);
			Vector cells = new Vector();
			for (int c = 0; c < row.size() && c < model.getColumnCount(); c++) {
				if (!getColumn(c).isVirtual()) cells.addElement(row.elementAt(c));
			}
			data[r] = cells.toArray();
		}
		return data;
	}

	/** Adds a column that lives only in the grid: its cells start empty and getDataArray leaves it out. */
	public void addColumn(String name) {
		Column c = new Column(columnModel.getColumnCount() + 1, name);
		c.virtual = true;
		model.addColumn();
		columnModel.addColumn(c);
	}

	/**
	 * Shows the column's cells as check boxes (type 1, the only type the program uses): values
	 * maps each stored value to Boolean.TRUE or FALSE, and ticking or clearing a box stores the
	 * value mapped to its new state.
	 */
	public void setCellComponent(Column c, int type, final Hashtable values) {
		final JCheckBox shown = new JCheckBox();
		c.setCellRenderer(new TableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				shown.setSelected(value != null && Boolean.TRUE.equals(values.get(value)));
				shown.setOpaque(true);
				shown.setBackground(isSelected ? t.getSelectionBackground() : t.getBackground());
				return shown;
			}
		});
		c.setCellEditor(new DefaultCellEditor(new JCheckBox()) {
			public Component getTableCellEditorComponent(JTable t, Object value, boolean isSelected, int row, int column) {
				Boolean ticked = Boolean.valueOf(value != null && Boolean.TRUE.equals(values.get(value)));
				return super.getTableCellEditorComponent(t, ticked, isSelected, row, column);
			}

			public Object getCellEditorValue() {
				Object state = super.getCellEditorValue();
				for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					if (state.equals(e.getValue())) return e.getKey();
				}
				return state;
			}
		});
	}

	public void setCellPropertiesModel(CellPropertiesModel cellModel) {
		defaultCellModel = cellModel;
		table.repaint();
	}

	/** Moves a shown column; the data and getColumn keep the created order. */
	public void moveColumn(int from, int to) {
		table.moveColumn(from, to);
	}

	/**
	 * Lets the user select blocks of cells and copy (Ctrl+C) or paste (Ctrl+V) them through the
	 * system clipboard as tab-separated lines, as a spreadsheet does. Calling it again changes
	 * nothing.
	 */
	public void enableExcelCopyPaste() {
		table.setCellSelectionEnabled(true);
		// The look and feel binds Ctrl+C / Ctrl+V (and the copy and paste keys) to these names.
		table.getActionMap().put("copy", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				copyCells();
			}
		});
		table.getActionMap().put("paste", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				pasteCells();
			}
		});
	}

	private void copyCells() {
		int[] rows = table.getSelectedRows();
		int[] cols = table.getSelectedColumns();
		StringBuilder text = new StringBuilder();
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < cols.length; c++) {
				Object value = table.getValueAt(rows[r], cols[c]);
				text.append(c > 0 ? "\t" : "").append(value == null ? "" : value);
			}
			text.append("\n");
		}
		StringSelection selection = new StringSelection(text.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}

	/**
	 * Pastes the clipboard's lines and tab-separated cells from the top left selected cell on;
	 * what falls outside the table or on a read-only cell is skipped.
	 */
	private void pasteCells() {
		int row0 = table.getSelectedRow(), col0 = table.getSelectedColumn();
		if (row0 < 0 || col0 < 0) return;
		String text;
		try {
			text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return;
		}
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		String[] lines = text.split("\r?\n");
		int last = row0;
		for (int i = 0; i < lines.length && row0 + i < table.getRowCount(); i++) {
			String[] cells = lines[i].split("\t", -1);
			for (int j = 0; j < cells.length && col0 + j < table.getColumnCount(); j++) {
				if (table.isCellEditable(row0 + i, col0 + j)) {
					table.setValueAt(cells[j], row0 + i, col0 + j);
				}
			}
			last = row0 + i;
		}
		// DBTableModel.setValueAt fires no event, so the pasted rows are redrawn here.
		model.fireTableRowsUpdated(row0, last);
	}

	/**
	 * Prints the table with its header on pages of the size, less the border, given by props;
	 * a table wider than the page is scaled down to fit, and rows run on over as many pages as
	 * needed.
	 */
	public Printable getPrintable(PrintProperties props) {
		final Printable rows = table.getPrintable(JTable.PrintMode.FIT_WIDTH, null, null);
		int border = props.getBorderWidth();
		Paper paper = new Paper();
		paper.setSize(props.getPaperWidth(), props.getPaperHeight());
		paper.setImageableArea(border, border, props.getPaperWidth() - 2 * border, props.getPaperHeight() - 2 * border);
		final PageFormat page = new PageFormat();
		page.setPaper(paper);
		return new Printable() {
			public int print(Graphics g, PageFormat ignored, int pageIndex) throws PrinterException {
				return rows.print(g, page, pageIndex);
			}
		};
	}

	// Messages are shown as they come; nothing needs doing around them.
	void setMessageStart() {
	}

	void setMessageEnd() {
	}

	Component getParentFrame() {
		return SwingUtilities.getWindowAncestor(this);
	}

	String getString(String key) {
		return TEXT.getOrDefault(key, key);
	}

	int getOriginalColumnIndex(int col) {
		return col;
	}

	/** 0: a changed row is written when another row is selected (never: there is no database). */
	int getDatabaseUpdateMode() {
		return 0;
	}

	boolean isCurrentlyInsertingEmptyRecord() {
		return false;
	}

	String getTypeName(int type) {
		try {
			return JDBCType.valueOf(type).getName();
		} catch (IllegalArgumentException e) {
			return String.valueOf(type);
		}
	}
}
