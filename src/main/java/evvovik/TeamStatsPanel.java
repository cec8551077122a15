/*
 * Shows one row of statistics per team in a read-only DBTable. buildPanel runs initComponents,
 * which fills the table from StatisticsGenerator.generateTeamStats() and then gives each of the
 * thirty result columns, indexes 0 to 29 in order, a header, a preferred width, a read-only flag
 * and for some a renderer. The constructor does nothing, so the panel stays empty until buildPanel
 * is called, and each further call adds another scroll pane.
 */
package evvovik;

import java.awt.Dimension;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

class TeamStatsPanel extends JPanel {

   
    /**
     * Leaves the panel empty; buildPanel supplies the content.
     */
    public TeamStatsPanel() {

    }

    /**
     * The column setup is written for a result of at least thirty columns in the order labelled
     * below; an exception from the refresh or any column step jumps to the catch, so later columns
     * keep their defaults.
     */
    private void initComponents() {

        DBTable dBTable1 = new DBTable();
        
        dBTable1.setPreferredSize(new Dimension(600, 590));
        dBTable1.enableExcelCopyPaste();
        try {
            dBTable1.refresh(new StatisticsGenerator().generateTeamStats());

            // Columns 0 to 3 keep the table's default rendering and only get a header, width and
            // read-only flag.
            Column c = dBTable1.getColumn(0);
            c.setHeaderValue("Team Name");
            c.setPreferredWidth(100);
            c.setReadOnly(true);
            c = dBTable1.getColumn(1);
            c.setHeaderValue("#GP");
            c.setPreferredWidth(35);
            c.setReadOnly(true);
            c = dBTable1.getColumn(2);
            c.setHeaderValue("wins");
            c.setPreferredWidth(35);
            c.setReadOnly(true);
            c = dBTable1.getColumn(3);
            c.setReadOnly(true);
            c.setHeaderValue("loss");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(4);
            // Columns 4 to 7 use DoubleRenderer; columns 8 to 13 and 16 to 29 use FloatRenderer.
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("PPG");
            c.setPreferredWidth(50);
            c = dBTable1.getColumn(5);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("PPG2");
            c.setPreferredWidth(50);
            c = dBTable1.getColumn(6);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("PAPG");
            c.setPreferredWidth(50);
            c = dBTable1.getColumn(7);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("MRG");
            c.setPreferredWidth(50);
            c = dBTable1.getColumn(8);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%C");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(9);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%IC");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(10);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%I");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(11);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%NI");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(12);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%RR");
            c.setPreferredWidth(40);            
            c = dBTable1.getColumn(13);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%Pts");
            c.setPreferredWidth(40);
            // Columns 14 and 15, like 0 to 3, have no custom renderer.
            c = dBTable1.getColumn(14);
            c.setReadOnly(true);
            c.setHeaderValue("max");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(15);
            c.setReadOnly(true);
            c.setHeaderValue("min");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(16);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#C");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(17);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#IC");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(18);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            // Columns 18 to 29 are three groups of four with the same header pattern, prefixed 10,
            // 20 and 30.
            c.setHeaderValue("10pts");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(19);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("10rr");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(20);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("10ni");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(21);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("10i");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(22);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20pts");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(23);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20rr");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(24);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20ni");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(25);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20i");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(26);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30pts");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(27);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30rr");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(28);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30ni");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(29);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30i");
            c.setPreferredWidth(40);

        } catch (Exception ex) {
            // Failures are logged at SEVERE with no message, and the scroll pane below is still
            // added around whatever the table holds.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }

        JScrollPane scrollPane = new JScrollPane(dBTable1);
        // Each arrow or wheel step scrolls 16 pixels in both directions.
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);

        add(scrollPane);
    }

    /**
     * Must be called to populate the panel; it revalidates so the new scroll pane is laid out and
     * returns this same panel.
     */
    public JComponent buildPanel() {
        initComponents();
        revalidate();
        return this;
    }
}
