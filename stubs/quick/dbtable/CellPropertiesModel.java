package quick.dbtable;

/**
 * Stand-in for the table library's CellPropertiesModel, written from its callers: per-cell
 * settings that override the column's. Rows and columns are 0-based, columns in the order they
 * were created (not moved). Subclasses override what they need; -1 means "no opinion".
 */
public class CellPropertiesModel {

	/** 1 makes the cell editable, 0 read-only; anything else leaves it to the column. */
	public int getCellEditable(int row, int col) { return -1; }

	/**
	 * 2 aligns the cell left and 4 centres it (EditTeamFilePanel's centred model gives its check
	 * box column 4); anything else keeps the renderer's own alignment.
	 */
	public int getAlignment(int row, int col) { return -1; }
}
