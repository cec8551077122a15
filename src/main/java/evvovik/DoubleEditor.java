/*
 * Edits a Double cell in a quick.dbtable table as text with three decimals, and parses the text
 * back when the table reads the value.
 */
package evvovik;

import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JTextField;

import quick.dbtable.CellComponent;

class DoubleEditor extends JTextField implements CellComponent
{
    DecimalFormat df = new DecimalFormat("0.000");

    public void setValue(Object value)
    {
        // The value must be a Double; 2.5 shows as "2.500".
        setText(df.format(((Double)value).doubleValue()));
    }

    public JComponent getComponent() { return this; }

    public Object getValue()
    {try {
            // Text that fails to parse is logged and read as 0.0.
            return new Double(df.parse(getText()).doubleValue());
        } catch (ParseException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
        return new Double("0");
    }

    /**
     * Registers nothing, so this editor never notifies listeners.
     */
    public void addActionListener(ActionListener a) { }
}
