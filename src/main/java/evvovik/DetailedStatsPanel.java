/*
 * Shows per-quizzer statistics for the current tournament in a scrolling table, and also gives the
 * raw per-quizzer rows to other code through getStatistics. Building a MyTableModel does all the
 * calculation. It first fills highScores and high2Scores from each game summary. It then walks
 * each non-bye team's games, adds up scores and answer counts for each quizzer, and stores the
 * rows both in the model and in the shared dataVectorOfVectors field. buildPanel creates the table
 * on that model, sets column widths and the TestRenderer, and adds the table to this panel inside
 * a scroll pane.
 */
package evvovik;

import java.awt.Component;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.Comparator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class DetailedStatsPanel extends JPanel{

    /**
     * Gates the console tracing in setValueAt and printDebugData; while false, setValueAt writes
     * silently.
     */
    private boolean DEBUG = false;

    /**
     * Holds the 20-value rows of the most recently built MyTableModel; each model construction
     * overwrites it, and getStatistics reads it.
     */
    Object[][] dataVectorOfVectors;
    /**
     * Indexed by game number minus one: the top individual score from that game's summary, or
     * null. high2Scores holds the second highest in the same way. Both are refilled each time a
     * model is built.
     */
    Integer [] highScores;
    Integer [] high2Scores;

    /**
     * This is an ordinary method sharing the class name, not a constructor; each call builds a new
     * table and adds it to this panel.
     */
    public JComponent DetailedStatsPanel(){
        return buildPanel();
    }

    private void initComponents() {
        //Create table w/model
        JTable table = new JTable(new MyTableModel());
        // Disables row selection, so clicks do not highlight whole rows.
        table.setPreferredScrollableViewportSize(new Dimension(600, 500));
        table.setRowSelectionAllowed(false);

        TableCellRenderer renderer = new TestRenderer();
        // AbstractTableModel reports Object.class for every column and the model keeps that, so
        // this renderer draws every cell.
        table.setDefaultRenderer(Object.class, renderer);
        TableColumn column = null;
        // The bound 16 must equal the model's column count, since getColumn throws for an index
        // past the last column. Name and team get 100, PPG (index 3) gets 40, and the others,
        // including All? (index 2), get 25.
        for(int i = 0; i < 16; i++){
            column = table.getColumnModel().getColumn(i);
            if(i < 2)
                column.setPreferredWidth(100);
            else if(i == 3)
                column.setPreferredWidth(40);
            else
                column.setPreferredWidth(25);
        }
        //Create the scroll pane and add the table to it.
        JScrollPane scrollPane = new JScrollPane(table);
        // Each arrow or wheel step scrolls 16 pixels instead of the default single pixel.
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);

        //Add the scroll pane to this panel.
        add(scrollPane);
    }

    public JComponent buildPanel(){
        initComponents();
        // Revalidates after the scroll pane is added so that the layout includes it.
        this.revalidate();
        return this;
    }

    /**
     * Builds one row per quizzer of every team not named "bye". The constants give display column
     * positions, but each row array holds 20 values in a different order, so dataIndex maps a
     * display column to its position in the row.
     */
    class MyTableModel extends AbstractTableModel {
        /**
         * Display column numbers; TestRenderer also compares against them to choose alignment and
         * number formatting.
         */
        public static final int QUIZZER_NAME = 0;
        public static final int TEAM = 1;
        public static final int ALL = 2;
        public static final int AVG_PPG = 3;
        public static final int NGP = 4;
        public static final int PC = 5;
        public static final int PIC = 6;
        public static final int NQO = 7;
        public static final int NC = 8;
        public static final int NIC = 9;
        public static final int N10C = 10;
        public static final int N10IC = 11;
        public static final int N20C = 12;
        public static final int N20IC = 13;
        public static final int N30C = 14;
        public static final int N30IC = 15;
        /**
         * Its length, 16, sets the table's column count.
         */
        private String columnNames[] = { "Quizzer Name", "Team", "All?",
                "PPG", "#G", "%C", "%IC", "#QO", "#C", "#IC", "10C", "10IC", "20C", "20IC", "30C", "30IC"};
        private Object[][] data;

        public MyTableModel(){
            // Teams named "bye" (case ignored) are placeholders and get no rows.
            Team [] teams = EvvoVikApp.currentTourney.teams;
            // Must run before the row loop, which compares each quizzer's game score against
            // highScores and high2Scores.
            calculateHighScores();
            // The first pass counts quizzers to size data. The second pass must skip the same
            // teams so that quizzerIdx ends exactly at numQuizzers.
            int numQuizzers = 0;
            for(Team team: teams){
                if(!team.getName().equalsIgnoreCase("bye"))
                    numQuizzers += team.getNumQuizzers();
            }
            // Each row slot is later replaced by a 20-element array, so the row width set here is
            // not what the rows keep.
            data = new Object[numQuizzers][columnNames.length];
            int quizzerIdx = 0;
            for(Team team: teams){
                if(!team.getName().equalsIgnoreCase("bye")){
                    // j is both the quizzer's position on the team and the index into each game's
                    // individual score list and stats array. Quizzer order must therefore match
                    // the order in the game records.
                    for(int j = 0; j < team.getNumQuizzers(); j++){
                        Quizzer thisQuizzer = team.quizzers.get(j);

                        // Becomes false when the quizzer is missing from the stats of any of the
                        // team's games, with the 0-0 exception handled below.
                        boolean all = true;
                        int highScorer = 0;  // number of games the quizzer scored the most points in
                        int high2Scorer = 0; // number of games the quizzer scored the second most points in
                        double sppg = 0; // points per game from the game summaries (-999 if unavailable)
                        int stotalplayed = 0; // number of games with a score
                        double ppg = 0; // points per game (per quizzer)
                        int totalplayed = 0; // total number of games played
                        double percentC = 0; // percent of correct answers (correct / (correct + wrong response))
                        double percentIC = 0; // percent of incorrect answers
                        int quizOuts = 0; // number of quiz out games
                        double avgNC = 0; //ave num correct
                        double avgNIC = 0; // ave num incorrect
                        double avgNE = 0; // ave num wrong response
                        double   avgNIE = 0; // ave num discarded incorrect questions
                        double avg10C = 0;
                        double avg10IC = 0;
                        double avg20C = 0;
                        double avg20IC = 0;
                        double avg30C = 0;
                        double avg30IC = 0;

                        //////////////////////////////////////
                        // calculate the ppg
                        // & total guys played & all?
                        ///////////////////////////////////////
                        for(int k = 0; k < team.getGamesPlayed().size(); k++){
                            // games_played holds 1-based game numbers, hence the ranknum - 1
                            // indexing into both matrix arrays.
                            int ranknum = team.games_played.get(k);

                            QuizSummary summary = EvvoVikApp.currentTourney.matrix.game_results[ranknum - 1];
                            // The team is matched to a side by case-insensitive name, red first,
                            // then yellow.
                            if(summary.getRedTeam().getName().equalsIgnoreCase(team.getName())){
                                if(summary.red_ind_scores != null){
                                    // A game with both team scores zero is treated as unplayed and
                                    // skipped. Once sppg is -999 it stays -999, because later
                                    // games are no longer added.
                                    if(sppg != -999 && (j < summary.red_ind_scores.size() && (summary.red_score != 0 || summary.yellow_score != 0))){
                                        sppg += summary.red_ind_scores.get(j);
                                        stotalplayed++;
                                        // A score equal to the top score counts as a top score,
                                        // even when tied. Because of the else-if, a score equal to
                                        // both values is counted only once, as a top score.
                                        if(highScores[ranknum - 1] != null && summary.red_ind_scores.get(j).intValue() == highScores[ranknum - 1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                highScorer++;
                                            }
                                        }else if(high2Scores[ranknum - 1] != null && summary.red_ind_scores.get(j).intValue() == high2Scores[ranknum - 1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                high2Scorer++;
                                            }
                                        }
                                    }
                                }else{
                                    // If any game on the team's side lacks individual scores, the
                                    // quizzer's summary average becomes unavailable (-999) for the
                                    // whole tournament.
                                    sppg = -999;
                                }
                            }else if(summary.getYellowTeam().getName().equalsIgnoreCase(team.getName())){
                                if(summary.yellow_ind_scores != null){
                                    if(sppg != -999 && (j < summary.yellow_ind_scores.size() && (summary.red_score != 0 || summary.yellow_score != 0))){
                                        sppg += summary.yellow_ind_scores.get(j);
                                        stotalplayed++;
                                        if(highScores[ranknum - 1] != null && summary.yellow_ind_scores.get(j).intValue() == highScores[ranknum - 1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                highScorer++;
                                            }
                                        }else if(high2Scores[ranknum - 1] != null && summary.yellow_ind_scores.get(j).intValue() == high2Scores[ranknum - 1].intValue()){
                                            if(summary.red_score != 0 || summary.yellow_score != 0){
                                                high2Scorer++;
                                            }
                                        }
                                    }
                                }else{
                                    sppg = -999;
                                }
                            }

                            Quiz qsummary = EvvoVikApp.currentTourney.matrix.games[ranknum - 1];
                            // Row [0] holds the red side's per-quizzer stats and row [1] the
                            // yellow side's; j selects this quizzer.
                            QuizzerStats[][] qstats = qsummary.calculateQuizzerStats();

                            if(qsummary.getRedTeam() != null && qsummary.getRedTeam().getName().equalsIgnoreCase(team.getName())){
                                if(qstats[0] != null && j < qstats[0].length){
                                    ppg += qstats[0][j].score;
                                    // A quiz out is counted when the quizzer's correct count
                                    // equals the game's quiz_out value.
                                    if(qsummary.quiz_out == qstats[0][j].num_c){
                                        quizOuts++;
                                    }
                                    avgNC += qstats[0][j].num_c;
                                    avgNE += qstats[0][j].num_e;
                                    avgNIC += qstats[0][j].num_ic;
                                    avgNIE += qstats[0][j].num_ie;
                                    avg10C += qstats[0][j].num10c;
                                    avg10IC += qstats[0][j].num10ic;
                                    avg20C += qstats[0][j].num20c;
                                    avg20IC += qstats[0][j].num20ic;
                                    avg30C += qstats[0][j].num30c;
                                    avg30IC += qstats[0][j].num30ic;
                                    // Counts only games that have stats for this quizzer; it is
                                    // the divisor for every average below.
                                    totalplayed++;
                                }else{
                                    all = false;
                                }
                            }else if(qsummary.getYellowTeam() != null && qsummary.getYellowTeam().getName().equalsIgnoreCase(team.getName())){
                                if(qstats[1] != null && j < qstats[1].length){
                                    ppg += qstats[1][j].score;
                                    if(qsummary.quiz_out == qstats[1][j].num_c){
                                        quizOuts++;
                                    }
                                    avgNC += qstats[1][j].num_c;
                                    avgNE += qstats[1][j].num_e;
                                    avgNIC += qstats[1][j].num_ic;
                                    avgNIE += qstats[1][j].num_ie;
                                    avg10C += qstats[1][j].num10c;
                                    avg10IC += qstats[1][j].num10ic;
                                    avg20C += qstats[1][j].num20c;
                                    avg20IC += qstats[1][j].num20ic;
                                    avg30C += qstats[1][j].num30c;
                                    avg30IC += qstats[1][j].num30ic;
                                    totalplayed++;
                                }else{
                                    all = false;
                                }
                            }else if(EvvoVikApp.currentTourney.matrix.game_results[ranknum-1] == null || EvvoVikApp.currentTourney.matrix.game_results[ranknum-1].red_score == null || EvvoVikApp.currentTourney.matrix.game_results[ranknum-1].red_score != 0
                                    || EvvoVikApp.currentTourney.matrix.game_results[ranknum-1].yellow_score == null ||  EvvoVikApp.currentTourney.matrix.game_results[ranknum-1].yellow_score != 0){
                                all = false;
                            }
                        }
                        // For example, three scored games totalling 240 points give 80.0. No
                        // scored games, or any unavailable game, gives -999.
                        if(sppg != -999 && stotalplayed != 0){
                            sppg = sppg / stotalplayed;
                        }else{
                            sppg = -999;
                        }

                        // With no stats games, every shown value is zero, which also avoids
                        // dividing by zero.
                        if(totalplayed == 0){
                            ppg = 0;
                            percentC = 0;
                            percentIC = 0;
                            avgNC = 0;
                            avgNIC = 0;
                            avg10C = 0;
                            avg10IC = 0;
                            avg20C = 0;
                            avg20IC = 0;
                            avg30C = 0;
                            avg30IC = 0;
                        }else{
                            ppg = ppg / totalplayed;
                            // The ratio uses totals over all games, not per-game averages. For
                            // example, 12 correct and 4 errors give 75.0.
                            if(avgNC + avgNE == 0.0){
                                percentC = 0;
                            }else{
                                percentC = (double)avgNC / (avgNC + avgNE) * 100;
                            }

                            // Uses num_ic against num_ie. For example, 3 and 1 give 75.0, and 0
                            // and 0 give 0.
                            if(avgNIC + avgNIE == 0.0){
                                percentIC = 0;
                            }else{
                                percentIC = (double)avgNIC / (avgNIC+ avgNIE) * 100;
                            }

                            // The counts become per-game averages. For example, 12 correct over 4
                            // games gives 3.0.
                            avgNC = (double)avgNC / totalplayed;
                            avgNIC = (double)avgNIC / totalplayed;
                            avg10C = (double)avg10C / totalplayed;
                            avg10IC = (double)avg10IC / totalplayed;
                            avg20C = (double)avg20C / totalplayed;
                            avg20IC = (double)avg20IC / totalplayed;
                            avg30C = (double)avg30C / totalplayed;
                            avg30IC = (double)avg30IC / totalplayed;
                        }

                        String allString = "Yes";
                        if(!all){
                            allString = "No";
                        }
                        // This order, 20 values in all, is the layout that getStatistics callers
                        // read. The table shows 16 of them through dataIndex.
                        data[quizzerIdx] = new Object[]{thisQuizzer.getName(), team.getShortName(), new Double(sppg), stotalplayed, highScorer, high2Scorer, allString, new Double(ppg), totalplayed, new Float(percentC),
                                new Float(percentIC), Integer.toString(quizOuts), new Float(avgNC), new Float(avgNIC), new Float(avg10C), new Float(avg10IC), new Float(avg20C), new Float(avg20IC), new Float(avg30C), new Float(avg30IC)};
                        quizzerIdx++;
                    }
                }
            }
            // Publishes the rows so getStatistics can return them after building a model.
            dataVectorOfVectors = data;
        }

        @Override
        public int getColumnCount() {
            // Reports 16 display columns, although each row holds 20 values.
            return columnNames.length;
        }

        @Override
        public int getRowCount() {
            return data.length;
        }

        @Override
        public String getColumnName(int col) {
            return columnNames[col];
        }

        @Override
        public Object getValueAt(int row, int col) {
            // Display columns are translated to row positions, so row order and column order can
            // differ.
            return data[row][dataIndex(col)];
        }

        private int dataIndex(int col) {
            // Col 0 and 1 map to the same positions. ALL (2) maps to 6, the Yes/No string. Col 3
            // (PPG) maps to 7, ppg, and col 15 to 19, avg30IC. Row positions 2 to 5 (summary
            // average, its game count, top and second score counts) are never shown.
            if (col == ALL) return 6;
            return col < ALL ? col : col + 4;
        }

        @Override
        public Class getColumnClass(int column){
            // Keeps AbstractTableModel's Object.class, so the Object renderer set in
            // initComponents applies to every column.
            Class dataType = super.getColumnClass(column);
            return dataType;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
            if (DEBUG) {
                System.out.println("Setting value at " + row + "," + col
                        + " to " + value
                        + " (an instance of "
                        + value.getClass() + ")");
            }

            // Writes to the row position behind the display column, but announces the display
            // column so the right cell repaints. isCellEditable is inherited and returns false, so
            // the table itself never calls this method.
            data[row][dataIndex(col)] = value;
            fireTableCellUpdated(row, col);

            if (DEBUG) {
                System.out.println("New value of data:");
                printDebugData();
            }
        }

        private void printDebugData() {
            int numRows = getRowCount();
            int numCols = getColumnCount();

            for (int i = 0; i < numRows; i++) {
                System.out.print("    row " + i + ":");
                for (int j = 0; j < numCols; j++) {
                    // Prints raw row positions 0 to 15 in row order, not in display order.
                    System.out.print("  " + data[i][j]);
                }
                System.out.println();
            }
            System.out.println("--------------------------");
        }
    }

    /**
     * Orders rows by the String at row position 3, highest number first. Each row must hold a
     * non-empty String there, or the cast or charAt throws.
     */
    class RankComparator implements Comparator<Object[]>{
        @Override
        public int compare(Object[] obj1, Object[] obj2){
            int result = 0;
            Object[] cells1 = obj1;
            Object[] cells2 = obj2;
            String val1 = (String)cells1[3];
            String val2 = (String)cells2[3];
            boolean val1IsANumber = isNumeric(val1.charAt(0));
            boolean val2IsANumber = isNumeric(val2.charAt(0));

            // If the first value is "not available" or does not start with a digit or minus, the
            // result is -1 whatever the second value is, so two such rows each report the other as
            // greater.
            if(val1.equalsIgnoreCase("not available") || !val1IsANumber) {
                result = -1;
            }else if(val2.equalsIgnoreCase("not available") || !val2IsANumber){
                result = 1;
            }else{
                // The arguments are reversed for descending order: "90" sorts before "85.5".
                result = Float.valueOf(val2).compareTo(Float.valueOf(val1));
            }
            return result;
        }
    }

    class TestRenderer extends DefaultTableCellRenderer{
        private NumberFormat format;

        @Override
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Must come first: the super call sets the default text and colors, which the PPG
            // branch then overrides.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Alignment is set on this one shared renderer. The PPG branch sets none, so it keeps
            // the alignment left by the previous cell drawn.
            if(column == MyTableModel.QUIZZER_NAME){
                this.setHorizontalAlignment(SwingConstants.LEFT);
            }else if(column == MyTableModel.AVG_PPG){
                // The PPG value (row position 7) is shown with up to five fraction digits and none
                // forced, in the default locale's format; 85.0 shows as "85" and 80.5 as "80.5".
                format = NumberFormat.getNumberInstance();
                format.setMaximumFractionDigits(5);
                format.setMinimumFractionDigits(0);
                // Text that is "not available" or does not start with a digit or minus keeps the
                // text set by the super call.
                if(!value.toString().equalsIgnoreCase("not available") && isNumeric(value.toString().charAt(0))){
                    setText(format.format(Float.valueOf(value.toString())));
                }
            }else{
                this.setHorizontalAlignment(SwingConstants.CENTER);
            }
            return this;
        }
    }

    /**
     * Checks a single character only; callers pass the first character to decide whether a string
     * is a number. A leading '-' counts as numeric.
     */
    private static boolean isNumeric(char c){
        if((c >= '0' && c <= '9') || (c == '-')){
            return true;
        }
        return false;
    }

    /**
     * Recalculates everything on each call. The returned rows use the 20-value row layout, not the
     * display columns.
     */
    public Object[][] getStatistics(){
        // building the model fills dataVectorOfVectors
        new MyTableModel();
        return dataVectorOfVectors;
    }



    /**
     * Fills one pair of entries for each game summary. Each summary's calculateHighScores returns
     * the top score at [0] and the second at [1]. The loop calls it on every element, so every
     * summary must be non-null.
     */
    private void calculateHighScores() {
        QuizSummary[] summaries = EvvoVikApp.currentTourney.matrix.game_results;
        // Run through the list of games to determine the highest and second highest
        //     scores of each game
        highScores = new Integer[summaries.length];
        high2Scores = new Integer[summaries.length];
        for (int i = 0; i < summaries.length; i++) {
            Integer[] scores =  summaries[i].calculateHighScores();
            highScores[i] = scores[0];
            high2Scores[i] = scores[1];
        }
    }
}
