package quick.dbtable;

import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Stand-in for the table library's CellComponent, written from its callers: a component that shows
 * (and may edit) one cell value. DBTable draws a column's cells with it after
 * Column.setUserCellRenderer.
 */
public interface CellComponent {
	void setValue(Object value);
	Object getValue();
	JComponent getComponent();
	void addActionListener(ActionListener listener);
}
