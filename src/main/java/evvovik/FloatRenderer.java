/*
 * Displays a Float table cell as text with two decimals, so 3.14159f shows as "3.14"; the cell is
 * display-only.
 */
package evvovik;

import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;

import quick.dbtable.CellComponent;

class FloatRenderer extends JLabel implements CellComponent {

    DecimalFormat df = new DecimalFormat("0.00");

    public FloatRenderer() {
        super();
    }

    public void setValue(Object value) {
        // The value must be a Float, otherwise the cast throws ClassCastException.
        setText(df.format((Float) value));
    }

    public javax.swing.JComponent getComponent() {
        return this;
    }

    public Object getValue() {
        return null;
    }

    public void addActionListener(ActionListener listener) {
    }
}
