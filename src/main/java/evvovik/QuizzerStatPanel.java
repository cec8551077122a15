/*
 * Shows quizzer statistics as a 20-column, read-only grid in a quick.dbtable DBTable inside a
 * scroll pane added to this panel. The constructor builds nothing. buildPanel takes its rows from
 * DetailedStatsPanel.getStatistics, and buildPracticePanel takes them from
 * PracticeQuiz.getPracticeStats for a date range; both then call revalidate and return the panel.
 * Each build call adds another scroll pane, so one build per instance gives a single grid.
 */
package evvovik;

import java.awt.Dimension;
import java.util.Date;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

class QuizzerStatPanel extends JPanel {

    public QuizzerStatPanel() {
    }

    /**
     * Loads the rows first, then sets headers, widths and renderers by column position, so mydata
     * must supply at least 20 columns in this order. Columns 2 and 7 use DoubleRenderer; columns
     * 9, 10 and 12 through 19 use FloatRenderer; the rest use the table's default display.
     */
    private void initComponents(Object[][] mydata) {

        DBTable dBTable1 = new DBTable();
        dBTable1.setPreferredSize(new Dimension(600, 590));

        dBTable1.enableExcelCopyPaste();

        try {
            dBTable1.refresh(mydata);

            Column c = dBTable1.getColumn(0);
            c.setHeaderValue("Quizzer Name");
            c.setPreferredWidth(100);
            c.setReadOnly(true);
            c = dBTable1.getColumn(1);
            c.setHeaderValue("Team");
            c.setPreferredWidth(100);
            c.setReadOnly(true);
            c = dBTable1.getColumn(2);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("PPG");
            c.setPreferredWidth(50);
            c = dBTable1.getColumn(3);
            c.setReadOnly(true);
            c.setHeaderValue("#GP");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(4);
            c.setReadOnly(true);
            c.setHeaderValue("HS");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(5);
            c.setReadOnly(true);
            c.setHeaderValue("2HS");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(6);
            c.setHeaderValue("All");
            c.setPreferredWidth(35);
            c.setReadOnly(true);
            c = dBTable1.getColumn(7);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("DPPG");
            c.setPreferredWidth(50);
            c = dBTable1.getColumn(8);
            c.setReadOnly(true);
            c.setHeaderValue("DGP");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(9);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%C");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(10);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("%IC");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(11);
            c.setReadOnly(true);
            c.setHeaderValue("#QO");
            c.setPreferredWidth(35);
            c = dBTable1.getColumn(12);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#C");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(13);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#IC");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(14);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#10C");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(15);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#10IC");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(16);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#20C");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(17);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#20IC");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(18);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#30C");
            c.setPreferredWidth(40);
            c = dBTable1.getColumn(19);
            c.setUserCellRenderer(new FloatRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("#30IC");
            c.setPreferredWidth(40);
        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
        JScrollPane scrollPane = new JScrollPane(dBTable1);
        // Sets arrow-button and wheel steps to 16 pixels in both directions.
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
        this.add(scrollPane);
    }

    /**
     * Fetches the statistics when this method is called, not at construction, so the grid shows
     * the data as it stands at build time.
     */
    public JComponent buildPanel() {
        initComponents(new DetailedStatsPanel().getStatistics());
        revalidate();
        return this;
    }

    /**
     * Uses the same column layout as buildPanel, with rows taken from
     * PracticeQuiz.getPracticeStats for the given start and end dates.
     */
    public JComponent buildPracticePanel(Date startdate, Date enddate) {
        initComponents(PracticeQuiz.getPracticeStats(startdate, enddate));
        revalidate();
        return this;
    }
}
