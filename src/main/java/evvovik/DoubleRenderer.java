/*
 * Shows a Double cell in a quick.dbtable table as a read-only label with three decimals; 2.5 shows
 * as "2.500".
 */
package evvovik;

import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;

import quick.dbtable.CellComponent;

class DoubleRenderer extends JLabel implements CellComponent
{
    DecimalFormat df = new DecimalFormat("0.000");

    public void setValue(Object value)
    {
        setText(df.format(((Double)value).doubleValue()));
    }

    public JComponent getComponent() { return this; }

    /**
     * Returns null, since the label holds no value the user can edit.
     */
    public Object getValue() { return null; }

    public void addActionListener(ActionListener a) { }
}
