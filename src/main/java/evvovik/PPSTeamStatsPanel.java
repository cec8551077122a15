/*
 * Builds a scrollable, read-only grid of per-team statistics. A caller constructs the panel and
 * then calls buildPanel, which runs initComponents. initComponents fills a DBTable from
 * StatisticsGenerator.generateTeamPPSStats, then sets each of the 33 columns' header text, width
 * and read-only flag by position. Numeric columns get DoubleRenderer or FloatRenderer. The table
 * is wrapped in a scroll pane and added to this panel, which buildPanel hands back.
 */
package evvovik;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

class PPSTeamStatsPanel extends JPanel {

    /**
     * Leaves the panel empty; the table only appears once buildPanel is called.
     */
    public PPSTeamStatsPanel() {
    }

    /**
     * Creates a new table and scroll pane on every call and adds them to this panel, so each call
     * adds one more scroll pane.
     */
    private void initComponents() {
        DBTable table = new DBTable();
        // The preferred widths set on the columns below sum to 1425 pixels, more than this
        // 600-pixel width.
        table.setPreferredSize(new Dimension(600, 590));
        table.enableExcelCopyPaste();
        try {
            // Loads the rows. Every getColumn below looks a column up by position, so the
            // generated result must have at least 33 columns in exactly this order. If refresh or
            // any getColumn call throws, the columns after the failing one keep their defaults and
            // the scroll pane is still added below.
            table.refresh(new StatisticsGenerator().generateTeamPPSStats());
            // Set header, width and read-only state of each column
            Column c = table.getColumn(0);
            c.setHeaderValue("Team Name");
            c.setPreferredWidth(100);
            c.setReadOnly(true);

            c = table.getColumn(1);
            c.setHeaderValue("#GP");
            c.setPreferredWidth(35);
            c.setReadOnly(true);

            c = table.getColumn(2);
            c.setHeaderValue("wins");
            c.setPreferredWidth(35);
            c.setReadOnly(true);

            c = table.getColumn(3);
            c.setReadOnly(true);
            c.setHeaderValue("loss");
            c.setPreferredWidth(35);

            c = table.getColumn(4);
            // Columns 4 through 10 are drawn with DoubleRenderer at 50 pixels each; columns 0 to 3
            // set no renderer and keep the table's default.
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("PPS");
            c.setPreferredWidth(50);

            c = table.getColumn(5);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("PPS2");
            c.setPreferredWidth(50);

            c = table.getColumn(6);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("PAPS");
            c.setPreferredWidth(50);

            c = table.getColumn(7);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("EA");
            c.setPreferredWidth(50);

            c = table.getColumn(8);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("EA2");
            c.setPreferredWidth(50);

            c = table.getColumn(9);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("EAA");
            c.setPreferredWidth(50);

            c = table.getColumn(10);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("MRG");
            c.setPreferredWidth(50);

            c = table.getColumn(11);
            // Columns 11 to 16, and later 19 to 32, use FloatRenderer at 40 pixels each.
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%C");
            c.setPreferredWidth(40);

            c = table.getColumn(12);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%IC");
            c.setPreferredWidth(40);

            c = table.getColumn(13);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%I");
            c.setPreferredWidth(40);

            c = table.getColumn(14);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%NI");
            c.setPreferredWidth(40);

            c = table.getColumn(15);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%RR");
            c.setPreferredWidth(40);

            c = table.getColumn(16);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%Pts");
            c.setPreferredWidth(40);

            c = table.getColumn(17);
            // Like columns 0 to 3, max and min get no custom renderer and are only narrowed to 35
            // pixels.
            c.setReadOnly(true);
            c.setHeaderValue("max");
            c.setPreferredWidth(35);

            c = table.getColumn(18);
            c.setReadOnly(true);
            c.setHeaderValue("min");
            c.setPreferredWidth(35);

            c = table.getColumn(19);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#C");
            c.setPreferredWidth(40);

            c = table.getColumn(20);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#IC");
            c.setPreferredWidth(40);

            c = table.getColumn(21);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("10pts");
            c.setPreferredWidth(40);

            c = table.getColumn(22);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("10rr");
            c.setPreferredWidth(40);

            c = table.getColumn(23);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("10ni");
            c.setPreferredWidth(40);

            c = table.getColumn(24);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("10i");
            c.setPreferredWidth(40);

            c = table.getColumn(25);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20pts");
            c.setPreferredWidth(40);

            c = table.getColumn(26);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20rr");
            c.setPreferredWidth(40);

            c = table.getColumn(27);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20ni");
            c.setPreferredWidth(40);

            c = table.getColumn(28);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("20i");
            c.setPreferredWidth(40);

            c = table.getColumn(29);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30pts");
            c.setPreferredWidth(40);

            c = table.getColumn(30);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30rr");
            c.setPreferredWidth(40);

            c = table.getColumn(31);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30ni");
            c.setPreferredWidth(40);

            c = table.getColumn(32);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("30i");
            c.setPreferredWidth(40);
        } catch (Exception ex) {
            // The error only goes to standard error; the user sees the table with whatever column
            // setup finished before the failure.
            ex.printStackTrace();
        }
        JScrollPane sp = new JScrollPane(table);
        // Arrow clicks and wheel steps on either bar move 16 pixels at a time.
        sp.getVerticalScrollBar().setUnitIncrement(16);
        sp.getHorizontalScrollBar().setUnitIncrement(16);
        // The panel keeps JPanel's default FlowLayout, so the scroll pane is shown at its
        // preferred size rather than stretched to fill the panel.
        add(sp);
    }

    public JComponent buildPanel() {

        // initComponents must run before the panel is shown; revalidate then has Swing lay out the
        // scroll pane that was just added.
        initComponents();
        this.revalidate();
        // Returns this panel itself, ready to be placed in a container.
        return this;
    }
}
