/*
 * Shows per-quizzer tournament statistics in a scrolling Swing table. buildPanel fills a DBTable
 * from StatisticsGenerator.generatePPSStats and sets up its first and fifth columns. getStatistics
 * takes a separate path. Constructing the inner table model first stores each game's top two
 * scores, then walks the quizzers of every non-bye team to average their individual scores and
 * count their top and second scores. It leaves the sorted rows in dataVectorOfVectors.
 */
package evvovik;

import java.awt.Component;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import quick.dbtable.Column;
import quick.dbtable.DBTable;
import quick.dbtable.DataMap;

/**
 * This class shows the table of statistics about all Quizzers
 */

public class QuizzerStatsPanel extends JPanel {

    private boolean DEBUG = false;
    

    /**
     * Holds the rows from the most recent MyTableModel construction; getStatistics returns this
     * array.
     */
    Object[][] dataVectorOfVectors;
    /**
     * Top and second-highest individual scores per game, both indexed by game number minus one and
     * filled by calculateHighScores. An entry may be null, which the model treats as a high score
     * that cannot be worked out.
     */
    Integer[] highScores;
    Integer[] high2Scores;

    /**
     * Builds the panel
     * @return the JComponent that shows the statistics
     */
    public JComponent QuizzerStatsPanel(){
        return buildPanel();
    }

    
    /**
     * Any exception while loading or configuring columns is logged. The table is still wrapped in
     * a scroll pane and added, possibly empty.
     */
    private void initComponents() {
        DBTable quizzerTable = new DBTable();
            quizzerTable.setPreferredSize(new Dimension(580,580));
            quizzerTable.enableExcelCopyPaste();
        try {

            quizzerTable.refresh(new StatisticsGenerator().generatePPSStats());

            Column c = quizzerTable.getColumn(0);
            c.setHeaderValue("Quizzer Name");
            c.setPreferredWidth(100);
            c.setReadOnly(true);

            c = quizzerTable.getColumn(4);
            c.setUserCellRenderer(new DoubleRenderer());
            c.setReadOnly(true);
            c.setType(8);   // column type code
            c.setPrecision(10);
            c.setScale(2);
            c.setHeaderValue("PPG");
            c.setPreferredWidth(60);

        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }

        JScrollPane scrollPane = new JScrollPane(quizzerTable);
        // Each arrow click or wheel notch moves 16 pixels.
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
        add(scrollPane);
    }

    /**
     * This method builds the panel
     * @return The JComponent that contains all the statistics
     */
    public JComponent buildPanel(){
        // Each call runs initComponents again and so adds another scroll pane to this panel;
        // revalidate makes the layout account for the new child.
        initComponents();
        revalidate();
        return this;
    }

    class MyTableModel extends AbstractTableModel {

        /**
         * Column positions within each row array. They must match the order of columnNames and of
         * the values written per row; RankComparator reads AVG_PPG through them.
         */
        public static final int QUIZZER_NAME 	= 0;
        public static final int TEAM		= 1;
        public static final int AVG_PPG		= 2;
        public static final int NGP                 = 3;
        public static final int THS                 = 4;
        public static final int T2HS                = 5;

        private String[] columnNames = { "Quizzer Name", "Team", "Avg PPG", "Quizzes Played", "High Scorer", "2nd High Scorer" };

        private Object[][] data;

        public MyTableModel(){
            Team[] teams = EvvoVikApp.currentTourney.teams;

            // Must run before any row is built, since the high scorer checks index highScores and
            // high2Scores by game.
            calculateHighScores();

            // Counting and filling skip teams named bye (in any letter case) with the same test,
            // so the array size equals the number of rows written.
            int numQuizzers = 0;
            for(Team team:teams){
                if(!team.getName().equalsIgnoreCase("bye")) {
                    numQuizzers = numQuizzers + team.getNumQuizzers();
                }
            }
            data = new Object[numQuizzers][columnNames.length];
            int quizzerIdx = 0;
            for(Team team:teams){
                if(!team.getName().equalsIgnoreCase("bye")) {
                    for(int j=0; j< team.getNumQuizzers(); j++){
                        // j is the quizzer's position in the team, and the same j picks that
                        // quizzer's entry out of each game's individual score list.
                        Quizzer thisQuizzer = team.quizzers.get(j);
                        int highScorer = 0;
                        int high2Scorer = 0;
                        boolean hsPossible = true;
                        double ppg = 0.0;
                        int totalplayed = 0;

                        team.getGamesPlayed();
                        // Each entry is a game number starting at 1, so ranknum-1 indexes both the
                        // game results and the high score arrays.
                        for(Integer games_played:team.games_played){
                            int ranknum = games_played;
                            QuizSummary summary = EvvoVikApp.currentTourney.matrix.getGameResult(ranknum-1);
                            if(summary.getRedTeam().getName().equalsIgnoreCase(team.getName())){
                                if(summary.red_ind_scores != null){
                                    // A game counts only if the quizzer has an entry in the list
                                    // and at least one team scored. A 0-0 game adds nothing to the
                                    // average or the game count.
                                    if(ppg != -999.0 && j < summary.red_ind_scores.size() && (summary.red_score != 0 || summary.yellow_score != 0)){
                                        ppg += summary.red_ind_scores.get(j);
                                        totalplayed++;
                                        // Because of the else-if chain, a score equal to both the
                                        // top and the second score counts once, as a top score. A
                                        // null top score with no second-score match marks the high
                                        // scorer columns as unavailable.
                                        if(highScores[ranknum-1] != null && summary.red_ind_scores.get(j).intValue() == highScores[ranknum-1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                highScorer++;
                                            }
                                        }else if(high2Scores[ranknum-1] != null && summary.red_ind_scores.get(j).intValue() == high2Scores[ranknum-1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                high2Scorer++;
                                            }
                                        }else if(highScores[ranknum-1] == null){
                                            hsPossible = false;
                                        }
                                    }
                                }else{
                                    // -999.0 marks a missing score list. It stays in place because
                                    // the ppg != -999.0 test skips all later games.
                                    ppg = -999.0;
                                    hsPossible = false;
                                }
                            }else if(summary.getYellowTeam().getName().equalsIgnoreCase(team.getName())){
                                if(summary.yellow_ind_scores != null){
                                    if(ppg != -999.0 && j < summary.yellow_ind_scores.size() && (summary.red_score != 0 || summary.yellow_score != 0)){
                                        ppg = ppg + summary.yellow_ind_scores.get(j);
                                        totalplayed++;
                                        if(highScores[ranknum-1] != null && summary.yellow_ind_scores.get(j).intValue() == highScores[ranknum-1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                highScorer++;
                                            }
                                        }else if(high2Scores[ranknum-1] != null && summary.yellow_ind_scores.get(j).intValue() == high2Scores[ranknum-1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                high2Scorer++;
                                            }
                                        }else if(highScores[ranknum-1] == null){
                                            hsPossible = false;
                                        }
                                    }
                                }else{
                                    ppg = -999.0;
                                    hsPossible = false;
                                }
                            }
                        }
                        // Counted games of 40, 60 and 20 give 120/3 = 40.0. No counted games, or a
                        // missing score list, gives -999.0 rather than a division by zero.
                        if(ppg == -999.0 || totalplayed == 0){
                            ppg = -999.0;
                        }else{
                            ppg = ppg / (double)totalplayed;
                        }

                        String hsString, hs2String;
                        // Both counts are replaced together, so one uncertain game hides both of
                        // the quizzer's high scorer totals.
                        if(!hsPossible){
                            hsString = "not available";
                            hs2String = "not available";
                        }else{
                            hsString = "" + highScorer;
                            hs2String = "" + high2Scorer;
                        }

                        data[quizzerIdx] = new Object[] {thisQuizzer.getName(), team.getShortName(), ppg, totalplayed, hsString, hs2String};
                        quizzerIdx++;
                    }
                }
            }

            // Sorted from highest average down, so -999.0 rows land at the bottom. Arrays.sort on
            // objects is stable, so equal averages keep their team and roster order.
            Arrays.sort(data, new RankComparator());

            for(int i=0; i<numQuizzers; i++){
                
            }
            dataVectorOfVectors = data;
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public int getRowCount() {
            return data.length;
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        public Class getColumnClass(int column) {
            Class dataType = super.getColumnClass(column);
            return dataType;
        }

        /**
         * Overwrites one cell and fires the update event so an attached JTable repaints it. Rows
         * are not re-sorted after an edit.
         */
        public void setValueAt(Object value, int row, int col) {
            if (DEBUG) {
                System.out.println("Setting value at " + row + "," + col
                                   + " to " + value
                                   + " (an instance of "
                                   + value.getClass() + ")");
            }

            data[row][col] = value;
            fireTableCellUpdated(row, col);

            if (DEBUG) {
                System.out.println("New value of data:");
                printDebugData();
            }
        }

        private void printDebugData() {
            int numRows = getRowCount();
            int numCols = getColumnCount();

            for (int i=0; i < numRows; i++) {
                System.out.print("    row " + i + ":");
                for (int j=0; j < numCols; j++) {
                    System.out.print("  " + data[i][j]);
                }
                System.out.println();
            }
            System.out.println("--------------------------");
        }


    }

 /**
  * Compares val2 with val1, so the larger AVG_PPG comes first: rows averaging 45.5 and 30.0 sort
  * as 45.5 then 30.0. Every row must hold a Double there; the model guarantees this because ppg is
  * a double.
  */
 class RankComparator implements Comparator<Object[]>{
        public int compare(Object[] obj1, Object[] obj2){
            int result = 0;

            Object[] row1 = (Object[])obj1;
            Object[] row2 = (Object[])obj2;

            Double val1 = (Double)(row1[MyTableModel.AVG_PPG]);
            Double val2 = (Double)(row2[MyTableModel.AVG_PPG]);
            // descending by average PPG
            result = Double.valueOf(val2.doubleValue()).compareTo(Double.valueOf(val1.doubleValue()));

            return result;
        }
    }

    class TestRenderer extends DefaultTableCellRenderer {

        private NumberFormat format;

        @Override
        public Component getTableCellRendererComponent(
                              JTable table,
                              Object value,
                              boolean isSelected,
                              boolean hasFocus,
                              int row,
                              int column) {
            super.getTableCellRendererComponent(table, value, isSelected,
                                                hasFocus, row, column);

            // Column 0 is left-aligned and columns other than 0 and 2 are centred. Column 2 is
            // reformatted with at most five fraction digits and none forced, so 41.333333 shows as
            // 41.33333 and -999.0 as -999. The text not available keeps the superclass rendering.
            if(column == 0){
                this.setHorizontalAlignment(SwingConstants.LEFT);
            }else if (column == 2){
                format = NumberFormat.getNumberInstance();
                format.setMaximumFractionDigits(5);
                format.setMinimumFractionDigits(0);
                if(!value.toString().equalsIgnoreCase("not available")){
                    setText(format.format(Float.valueOf(value.toString())));
                }
            }else{
                this.setHorizontalAlignment(SwingConstants.CENTER);
            }

            return this;
        }
    }

    /**
     * Builds one entry per game result, in the matrix order that game numbers minus one refer to.
     * Element 0 of each game's result is used as the top score and element 1 as the second.
     */
    private void calculateHighScores(){
        QuizSummary[] summaries = EvvoVikApp.currentTourney.matrix.getGameResults();

        highScores = new Integer[summaries.length];
        high2Scores = new Integer[summaries.length];

        for(int i=0; i<summaries.length; i++){
            Integer[] ths = summaries[i].calculateHighScores();
            highScores[i] = ths[0];
            high2Scores[i] = ths[1];
        }
    }

    /**
     * This method actually generates the statistics
     * 	by getting the game results and writing them to a table
     * @return the table of statistics
     */
    public Object[][] getStatistics(){
        // Constructing the model does all the work and stores its rows in dataVectorOfVectors. The
        // model instance is discarded, and each call recomputes from the current tournament.
        new MyTableModel();
        return dataVectorOfVectors;
    }

    public class MyMap implements DataMap {

    	DecimalFormat df = new DecimalFormat("0.000");

    	public MyMap(){
    	}

    	/**
    	 * A value of 12.5 displays as 12.500. The cast sits outside the try, so only formatting
    	 * failures are caught, logged and shown as 0.
    	 */
    	public Object convertDataToDisplay(Object val){
    		BigDecimal myNumber = (BigDecimal)val;
    		try{
    			return df.format(myNumber);
    		}catch(Exception e){
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
    			System.out.println("This is where PPG set to zero!");
    			return "0";
    		}
    	}

    	/**
    	 * Parses the displayed text back, so 12.500 is stored as 12.5. Any failure, including a
    	 * value that is not a String, is logged and stored as 0.000.
    	 */
    	public Object convertDataToStore(Object val){
    		try{
    			return BigDecimal.valueOf(df.parse((String)val).doubleValue());
    		}catch(Exception e){
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
    			System.out.println("PPG set to zero in convertDataToStore!");
    			return new BigDecimal("0.000");
    		}
    	}
    }

}
