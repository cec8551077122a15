package quick.dbtable;

/**
 * Stand-in for the table library's TableSorter, written from its callers. The program never sorts
 * its tables, so view rows and columns are the model's own: every conversion is the identity.
 */
class TableSorter {

	private DBTableModel model;

	TableSorter(DBTableModel model) {
		this.model = model;
	}

	void reallocateAllIndexes() {
	}

	int getRowCount() {
		return model.getRowCount();
	}

	void fireTableDataChanged() {
		model.fireTableDataChanged();
	}

	int convertRowFromFinalModelToView(int row) {
		return row;
	}

	int convertColumnFromFinalModelToView(int col) {
		return col;
	}

	int getRowFromViewToFinalModel(int row) {
		return row;
	}

	void deleteRow(int row) {
	}
}
