/*
 * Shows per-quizzer PPS statistics in a read-only grid. buildPanel runs initComponents, which
 * fills a DBTable from StatisticsGenerator.generatePPSStats and then gives each of the 34 columns,
 * addressed by index, a header, width and read-only flag, adding DoubleRenderer or FloatRenderer
 * to most numeric ones. The grid is finally added to this panel inside a scroll pane. The
 * constructor adds nothing, so the panel stays empty until buildPanel is called.
 */
package evvovik;

import java.awt.Dimension;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

class PPSQuizzerStatsPanel extends JPanel {
    /**
     * Creates new PPSQuizzerStatsPanel
     */
    public PPSQuizzerStatsPanel() {
    }

    /**
     * Each call builds a new grid and adds another scroll pane, so calling buildPanel twice leaves
     * two grids on the panel.
     */
    private void initComponents() {
        // Set up the Data Grid and contents
        DBTable dBTable1 = new DBTable();
        // Preferred size of the grid itself; the surrounding scroll pane supplies scrollbars when
        // the visible area is smaller.
        dBTable1.setPreferredSize(new Dimension(600, 590));
        dBTable1.enableExcelCopyPaste();
        // One try covers loading and all column setup: if the generator or any column call throws,
        // the exception is logged, columns not yet reached keep library defaults, and the grid is
        // still added below.
        try {
            Column c;
            // Column setup has to follow this refresh, which fills the grid from the generated
            // statistics; every index below assumes the generator's column order, from 0 to 33.
            dBTable1.refresh(new StatisticsGenerator().generatePPSStats());
            
            // 0 Quizzer Name
            c = dBTable1.getColumn(0);
            c.setHeaderValue("Quizzer Name");
            c.setPreferredWidth(100);
            // Every column is set read-only, so the grid is for viewing only.
            c.setReadOnly(true);     
            
           // 1 Team
            c = dBTable1.getColumn(1);
            c.setHeaderValue("Team");
            c.setPreferredWidth(100);       
            c.setReadOnly(true);
 
           // 2 All
            c = dBTable1.getColumn(2);
            c.setHeaderValue("All");
            c.setPreferredWidth(35);
            c.setReadOnly(true);
  
            // 3 PPS
            
            c = dBTable1.getColumn(3);
            // Columns 3 to 5 use DoubleRenderer; the name columns 0 and 1 and the counts in 2, 6
            // and 9 keep the default renderer; every other column uses FloatRenderer.
            c.setUserCellRenderer(new DoubleRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("PPS");
            c.setPreferredWidth(50);
  
            // 4 Effectiveness Average
            c = dBTable1.getColumn(4);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("EA");
            c.setPreferredWidth(50);
           
            // 5 pPPG
            c = dBTable1.getColumn(5);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setHeaderValue("pPPG");
            c.setPreferredWidth(50);

           // 6 Games Played
            c = dBTable1.getColumn(6);
            c.setReadOnly(true);
            c.setHeaderValue("#GP");
            c.setPreferredWidth(35);
            
           // 7 % All Correct
            c = dBTable1.getColumn(7);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("%C"); 
            c.setPreferredWidth(40);
            
           // 8 % IndCorrect
            c = dBTable1.getColumn(8);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("%IC"); 
            c.setPreferredWidth(40);
            
                      // 9 Question Opportunities
            c = dBTable1.getColumn(9);
            c.setReadOnly(true);
            c.setHeaderValue("#QO");
            c.setPreferredWidth(35);

            // 10 All Correct
            c = dBTable1.getColumn(10);
            // #C and #IC hold counts yet still use FloatRenderer, as does every column from 7 on
            // except #QO.
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#C"); 
            c.setPreferredWidth(40);
            
           // 11 #IC
            c = dBTable1.getColumn(11);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#IC"); 
            c.setPreferredWidth(40);
            
           // 12 %I
            c = dBTable1.getColumn(12);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("%I"); 
            c.setPreferredWidth(40);
            
           // 13 NI
            c = dBTable1.getColumn(13);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("%NI"); 
            c.setPreferredWidth(40);
            
           // 14 RR
            c = dBTable1.getColumn(14);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("%RR"); 
            c.setPreferredWidth(40);
                       
            // 15 %Pts
            c = dBTable1.getColumn(15);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("%Pts");
            c.setPreferredWidth(40);
                       
            // 16 # 10C
            c = dBTable1.getColumn(16);
            // Columns 16 to 33 form three blocks of six, one each for the prefixes 10, 20 and 30,
            // and every block keeps the same order: #C, #IC, pts, rr, ni, i.
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#10C");
            c.setPreferredWidth(40);
            
            // 17 #10IC
            c = dBTable1.getColumn(17);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#10IC");
            c.setPreferredWidth(40);
            
            // 18 10pts
            c = dBTable1.getColumn(18);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("10pts");
            c.setPreferredWidth(40);
            
            // 19 10rr
            c = dBTable1.getColumn(19);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("10rr");
            c.setPreferredWidth(40);

            // 20 10ni
            c = dBTable1.getColumn(20);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("10ni");
            c.setPreferredWidth(40);            
            
            // 21 10i
            c = dBTable1.getColumn(21);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("10i");
            c.setPreferredWidth(40);
            
            
            // 22 #20C
            c = dBTable1.getColumn(22);
            // Second block, in the same six-column order as 16 to 21.
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#20C");
            c.setPreferredWidth(40);            

            // 23  #20IC
            c = dBTable1.getColumn(23);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#20IC");
            c.setPreferredWidth(40);

            // 24  20pts
            c = dBTable1.getColumn(24);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("20pts");
            c.setPreferredWidth(40);            

            // 25  20rr
            c = dBTable1.getColumn(25);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("20rr");
            c.setPreferredWidth(40);            
            
            // 26 20ni
            c = dBTable1.getColumn(26);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("20ni");
            c.setPreferredWidth(40);
            
            // 27 20i
            c = dBTable1.getColumn(27);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("20i");
            c.setPreferredWidth(40);

          // 28  #30C
            c = dBTable1.getColumn(28);
            // Third block; column 33 is the last one configured, so any further generated columns
            // keep library defaults.
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#30C");
            c.setPreferredWidth(40);            

            // 29  #30IC
            c = dBTable1.getColumn(29);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("#30IC");
            c.setPreferredWidth(40);

            // 30  30pts
            c = dBTable1.getColumn(30);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("30pts");
            c.setPreferredWidth(40);            

            // 31  30rr
            c = dBTable1.getColumn(31);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("30rr");
            c.setPreferredWidth(40);            
            
            // 32 30ni
            c = dBTable1.getColumn(32);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("30ni");
            c.setPreferredWidth(40);
            
            // 33 30i
            c = dBTable1.getColumn(33);
            c.setUserCellRenderer(new FloatRenderer()); 
            c.setReadOnly(true);
            c.setHeaderValue("30i");
            c.setPreferredWidth(40);            
            
                          
        }
        catch (Exception ex) {
            // Logged at SEVERE with a null message, so the record carries only the exception; the
            // panel is built either way.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);            
        }
         // Add dataGrid to panel
        JScrollPane scrollPane = new JScrollPane(dBTable1);
        // 16 pixels per scroll step in both directions, the same step the navigation tree uses.
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
        // JPanel's default FlowLayout sizes the scroll pane from the grid's preferred size.
        add(scrollPane);
    }

     /**
      * Entry point for callers: fills the panel and returns it as a plain JComponent; revalidate
      * marks the layout invalid so that the newly added scroll pane is laid out.
      */
     public JComponent buildPanel() {
        initComponents();
        this.revalidate();
        return this;
    }
}
