/*
 * Builds a Swing view that shows, for one chosen team, each quizzer's per-game points or EA figure
 * and a bottom-row average, drawn over a background image, and lets the sheet be printed.
 * buildPanel must be called first: it runs initComponents, which records finished games on each
 * team, fills the team and stat selectors and picks the first team, then lays out the selectors
 * above a ScoreHelpPanel. actionPerformed updates the shared fields selTeam and showEA and then
 * repaints. The inner panel reads those fields, plus totalPts and eaVal chosen by tourney type,
 * each time it paints.
 */
package evvovik;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

@SuppressWarnings("serial")
public class ScoreHelperPanel extends javax.swing.JPanel implements ActionListener {

    /**
     * Static, so each buildPanel call replaces the split pane and sheet that actionPerformed
     * refers to, for every instance.
     */
    private static JSplitPane splitPane;
    private static ScoreHelpPanel scorehelp;

    /**
     * Background image, read by the first paint and kept for later paints; it stays null if
     * loading fails, so the next paint tries again.
     */
    BufferedImage page = null;
    JComboBox teamBox;
    JComboBox statBox;
    /**
     * True for EA mode, false for PPG; set from statBox and read by paintComponent.
     */
    boolean showEA = true;
    Team selTeam;
    JButton printBtn;
    /**
     * Divisor table for the current tourney type, indexed by the lock value minus one in EA mode;
     * eaVal is the matching scale factor.
     */
    int[] totalPts;
    double eaVal;

    /**
     * Initializes the components of the panel
     */
    private void initComponents() {
        // The TreeSet sorts the team names and drops duplicates, so the selector lists each name
        // once, alphabetically.
        SortedSet<String> set = new TreeSet<>();
        for (int j = 0; j < EvvoVikApp.currentTourney.teams.length; j++) {
            set.add(EvvoVikApp.currentTourney.getTeamName(j));
        }
        // The type picks both the divisor table and the EA scale; any type other than 2, 3, 4 or 5
        // falls through to the last pair.
        if(EvvoVikApp.currentTourney.type==4) {
            totalPts = new int[]{10, 20, 30, 40, 50, 60, 70, 80, 90, 100,
                110, 120, 130, 140, 150, 160, 170, 180, 190, 200,
                210, 220, 230, 240};
            eaVal = 200.0;
        } else if(EvvoVikApp.currentTourney.type==5) {
            totalPts = new int[]{10, 20, 30, 40, 60, 80, 100, 120, 150, 180, 200, 220, 240, 260};
            eaVal = 180.0;
        } else if(EvvoVikApp.currentTourney.type==2||
                EvvoVikApp.currentTourney.type==3) {
            totalPts = new int[]{10, 20, 30, 40, 50, 60, 70, 80, 100, 120, 140, 160, 180,
                200, 220, 240, 260, 290, 320, 350, 370, 390, 410, 430};
            eaVal = 350.0;
        } else {
            totalPts = new int[]{10, 20, 30, 40, 50, 60, 80, 100, 120, 140, 160, 180,
                210, 240, 270, 290, 310, 330, 350};
            eaVal = 270.0;
        }
        // Only finished games whose scores are both set and not both zero are added to each side's
        // games played; the contains check keeps a game from being added twice if this runs again.
        for (QuizSummary editSummary : EvvoVikApp.currentTourney.matrix.game_results) {
            if (editSummary.quiz_over) {
                // add the game to the games played by the red team
                Team myTeam = editSummary.getRedTeam();
                if (!myTeam.getGamesPlayed().contains(editSummary.gamenum) && editSummary.red_score != null && editSummary.yellow_score != null && (editSummary.red_score != 0 || editSummary.yellow_score != 0)) {
                    myTeam.addGame(editSummary.gamenum);
                }
                // add the game to the games played by the yellow team
                myTeam = editSummary.getYellowTeam();
                if (!myTeam.getGamesPlayed().contains(editSummary.gamenum) && editSummary.red_score != null && editSummary.yellow_score != null && (editSummary.red_score != 0 || editSummary.yellow_score != 0)) {
                    myTeam.addGame(editSummary.gamenum);
                }
            }
        }
        // build the team selector
        teamBox = new JComboBox(set.toArray(new String[]{}));
        teamBox.setEditable(false);
        // Selecting before the listener is registered means no "teams" event reaches
        // actionPerformed during setup.
        teamBox.setSelectedIndex(0);

        String selTeamName = (String) teamBox.getSelectedItem();
        selTeam = null;
        int count = 0;
        // Walks teams by index until a case-insensitive name match; the loop ends only when a
        // match is found, so the selected name must belong to a team in the tourney.
        while (selTeam == null) {
            Team thisTeam = EvvoVikApp.currentTourney.getTeam(count);
            if (thisTeam.getName().equalsIgnoreCase(selTeamName)) {
                selTeam = thisTeam;
            }
            count++;
        }
        teamBox.setMaximumRowCount(35);
        teamBox.setActionCommand("teams");
        teamBox.addActionListener(this);
        // The chosen item's text is compared with "EA" in actionPerformed, so renaming it changes
        // the mode test.
        statBox = new JComboBox(new String[]{"EA", "PPG"});
        statBox.setSelectedIndex(0);
        statBox.setActionCommand("stat");
        statBox.addActionListener(this);
        ImageIcon printIcon = new JARImage().getImage("print.gif");
        printBtn = new JButton(printIcon);
        printBtn.setActionCommand("print");
        printBtn.addActionListener(this);
    }

    /**
     * Builds a JSplitPane with the team/stat selectors on top and the
     * scorekeeper helper sheet below
     *
     * @return a JSplitPane holding the scorekeeper helper
     */
    public JComponent buildPanel() {
        // initComponents must run first because the form below adds teamBox, statBox and printBtn,
        // which it creates.
        initComponents();
        // Create a form with column specification and row specification
        FormLayout layout = new FormLayout(
                "5dlu, right:p, 2dlu, left:max(170dlu;p), 10dlu, right:p, 2dlu, left:60dlu, 2dlu, 30dlu",
                "p, 1dlu, p");

        // Row 3 holds the labels, boxes and print button in columns 2, 4, 6, 8 and 10; the
        // separator on row 1 spans columns 2 through 10.
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // Add a titled separator to cell (2, 1) that spans 9 columns
        builder.addSeparator("View Team Scorekeeper Helper",
                cc.xyw(2, 1, 9));

        builder.addLabel("Select Team", cc.xy(2, 3));
        builder.add(teamBox, cc.xy(4, 3));
        builder.addLabel("Stat", cc.xy(6, 3));
        builder.add(statBox, cc.xy(8, 3));
        builder.add(printBtn, cc.xy(10, 3));

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // A divider 50 pixels down leaves room for the selector form above the sheet.
        splitPane.setDividerLocation(50);

        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        scorehelp = new ScoreHelpPanel();
        JScrollPane scroller2 = new JScrollPane(scorehelp);
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);
        splitPane.setTopComponent(scroller);
        splitPane.setBottomComponent(scroller2);

        return splitPane;
    }

    // ActionListener implementation
    /**
     * Implementation of method in ActionListener interface. Handles the
     * "teams", "stat" and "print" action commands.
     *
     * @param evt the ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Each command reads the current widget state rather than the event source, so one
        // listener serves all three controls.
        if (evt.getActionCommand().equalsIgnoreCase("teams")) {
            String selTeamName = (String) teamBox.getSelectedItem();
            selTeam = null;
            int count = 0;
            // Same lookup as in initComponents; selTeam must be set before the repaint so the
            // sheet draws the new team.
            while (selTeam == null) {
                Team thisTeam = EvvoVikApp.currentTourney.getTeam(count);
                if (thisTeam.getName().equalsIgnoreCase(selTeamName)) {
                    selTeam = thisTeam;
                }
                count++;
            }
            scorehelp.repaint();
        } else if (evt.getActionCommand().equalsIgnoreCase("stat")) {
            // Any selected value other than "EA", ignoring case, switches to PPG.
            showEA = "EA".equalsIgnoreCase(String.valueOf(statBox.getSelectedItem()));
            scorehelp.repaint();
        } else if (evt.getActionCommand().equalsIgnoreCase("print")) {
            // Passes the sheet itself, whose print method renders a single page.
            PrintUtilities.printComponent(scorehelp);
        }
    } // end of actionPerformed method

    /**
     * Draws the helper sheet at fixed coordinates on a 612 by 792 area; as an inner class it reads
     * selTeam, showEA, page, totalPts and eaVal from the enclosing panel on every paint.
     */
    public class ScoreHelpPanel extends JPanel implements Printable {

        public ScoreHelpPanel() {
            setPreferredSize(new Dimension(612, 792));
            revalidate();
        }

        @Override
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g;

            g2.setFont(new Font("Open Sans", Font.PLAIN, 14));
            // "###.###" prints up to three decimals and drops trailing zeros, so 15.5 shows as
            // 15.5 and 15.0 as 15.
            DecimalFormat dfEA = new DecimalFormat("###.###");
            DecimalFormat dfPPG = new DecimalFormat("###.###");

            if (page == null) {
                try (InputStream ist = getClass().getClassLoader().getResourceAsStream("images/scorehelp.gif")) {
                    page = ImageIO.read(ist);
                } catch (Exception ex) {
                    EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                }
            }
            g2.drawImage(page, 0, 0, this);
            g2.drawString(selTeam.getNameWithType(), 98, 81);
            g2.drawString("Mode: " + (showEA ? "EA" : "PPG"), 450, 81);
            // draw the quizzer names
            double[] totals = new double[selTeam.getNumQuizzers()];
            int[] played = new int[selTeam.getNumQuizzers()];
            boolean[] available = new boolean[selTeam.getNumQuizzers()];
            for (int i = 0; i < selTeam.getNumQuizzers(); i++) {
                totals[i] = 0.0;
                played[i] = 0;
                available[i] = true;
                g2.drawString(selTeam.quizzers.get(i).getName(), 98, 111 + 30 * i);
                // Quizzer columns start at x 64 and step by 106; game rows below start at y 310
                // and step by 27.
                g2.drawString(selTeam.quizzers.get(i).getShortName(), 64 + 106 * i, 284);
            }
            // EA divisor: starts at the number of games played and drops by one for each 0-0 game
            // met below.
            int validGames = selTeam.getGamesPlayed().size();
            boolean enoughInfo = true;
            // With no games there is nothing to average, so the bottom row is left blank.
            if (selTeam.games_played.isEmpty()) {
                enoughInfo = false;
            } else {
                for (int i = 0; i < selTeam.games_played.size(); i++) {
                    g2.drawString("" + selTeam.games_played.get(i), 24, 310 + 27 * i);
                    // Game numbers are one-based, so game n sits at index n - 1 of both
                    // game_results and games.
                    QuizSummary sum = EvvoVikApp.currentTourney.matrix.game_results[selTeam.games_played.get(i) - 1];
                    if (!showEA) {
                        // A bye or forfeit has both scores present and both zero; it is labelled
                        // and leaves totals and played untouched.
                        boolean byeOrForfeit = (sum.red_score != null) && (sum.yellow_score != null) && sum.red_score == 0 && sum.yellow_score == 0;
                        List<?> indScores = null;
                        // The team's side is chosen by case-insensitive name match; if neither
                        // side matches, indScores stays null.
                        if (sum.getRedTeam().getName().equalsIgnoreCase(selTeam.getName())) {
                            indScores = sum.red_ind_scores;
                        } else if (sum.getYellowTeam().getName().equalsIgnoreCase(selTeam.getName())) {
                            indScores = sum.yellow_ind_scores;
                        }
                        if (indScores == null) {
                            System.out.println("selTeam.getName() = " + selTeam.getName());
                            System.out.println("sum = " + sum.toString());
                            // A game without individual scores for this team marks the sheet as
                            // incomplete, so no averages are drawn in the bottom row.
                            for (int j = 0; j < available.length; j++) {
                                available[j] = false;
                            }
                            g2.drawString("Individual scores not available for this game", 64, 310 + 27 * i);
                            enoughInfo = false;
                        } else if (byeOrForfeit) {
                            g2.drawString("This was a bye/forfeit game so doesn't count", 64, 310 + 27 * i);
                        } else {
                            for (int j = 0; j < selTeam.getNumQuizzers(); j++) {
                                // Quizzers beyond the score list get a blank cell and no played
                                // count, so PPG divides only by games that held a score for them;
                                // 45 points over 3 such games gives 15.
                                if (j < indScores.size()) {
                                    double pts = ((Number) indScores.get(j)).doubleValue();
                                    totals[j] += pts;
                                    played[j]++;
                                    g2.drawString("" + (int) Math.round(pts), 64 + 106 * j, 310 + 27 * i);
                                } else {
                                    g2.drawString("", 64 + 106 * j, 310 + 27 * i);
                                }
                            }
                        }
                    } else {
                        // lockQ, from calculateSums, both picks the divisor totalPts[lockQ - 1]
                        // and is passed to calculatePPSQuizzerStats, whose result holds red stats
                        // at index 0 and yellow at index 1.
                        int lockQ = EvvoVikApp.currentTourney.matrix.games[selTeam.games_played.get(i) - 1].calculateSums();
                        Object[] stats = EvvoVikApp.currentTourney.matrix.games[selTeam.games_played.get(i) - 1].calculatePPSQuizzerStats(lockQ);
                        QuizzerStats[] scores = null;
                        // Red when the red name matches; otherwise the yellow side is taken
                        // without a name check.
                        if (sum.getRedTeam().getName().equalsIgnoreCase(selTeam.getName())) {
                            // We're red
                            if (stats.length > 0) {
                                scores = (QuizzerStats[])stats[0];
                            }
                        } else {
                            if (stats.length > 1) {
                                scores = (QuizzerStats[])stats[1];
                            }
                        }
                        if (scores != null) {
                            // In EA mode, only a 0-0 game is treated as a bye or forfeit and
                            // removed from the divisor.
                            if ((sum.red_score != null) && (sum.yellow_score != null) && sum.red_score == 0 && sum.yellow_score == 0) {
                                g2.drawString("This was a bye/forfeit game so doesn't count", 64, 310 + 27 * i);
                                // Dropping the game from the divisor keeps a bye or forfeit from
                                // lowering every quizzer's EA average.
                                validGames--;
                            } else {
                                for (int j = 0; j < scores.length; j++) {
                                    int smallLockQ = lockQ - 1;
                                    // EA is score / totalPts[lockQ - 1] * eaVal; with the default
                                    // table, lockQ 6 gives totalPts[5] = 60, so a score of 60
                                    // yields 60 / 60 * 270 = 270 and a score of 30 yields 135.
                                    double ea = scores[j].score * 1.0 / (totalPts[lockQ - 1] * 1.0) * eaVal;
                                    // scores may hold more entries than the team has quizzers; the
                                    // extras are drawn but not added to totals.
                                    if (j < totals.length) {
                                        totals[j] += ea;
                                    }
                                    g2.drawString("" + dfEA.format(ea), 64 + 106 * j, 310 + 27 * i);
                                }
                            }
                        } else {
                            boolean byeOrForfeit = (sum.red_score != null) && (sum.yellow_score != null) && sum.red_score == 0 && sum.yellow_score == 0;
                            if (byeOrForfeit) {
                                g2.drawString("This was a bye/forfeit game so doesn't count", 64, 310 + 27 * i);
                                validGames--;
                            } else {
                                System.out.println("selTeam.getName() = " + selTeam.getName());
                                System.out.println("stats = " + stats.toString());
                                g2.drawString("Individual scores not available for this game", 64, 310 + 27 * i);
                                enoughInfo = false;
                            }
                        }
                    }
                }
            }
            // Bottom row at y 759: blank when any game lacked scores, otherwise each quizzer's EA
            // or PPG average.
            for (int i = 0; i < selTeam.getNumQuizzers(); i++) {
                g2.drawString(selTeam.quizzers.get(i).getName(), 98, 111 + 30 * i);
                if (!enoughInfo) {
                    g2.drawString("", 64 + 106 * i, 759);
                } else if (showEA) {
                    // EA divides by the team's valid game count, not per-quizzer games; with no
                    // valid games left it prints -999.
                    double avgEA = (validGames > 0) ? (totals[i] / validGames) : -999.0;
                    g2.drawString("" + dfEA.format(avgEA), 64 + 106 * i, 759);
                } else {
                    // N/A when the quizzer has no scored games, which also avoids dividing by
                    // zero.
                    if (!available[i] || played[i] == 0) {
                        g2.drawString("N/A", 64 + 106 * i, 759);
                    } else {
                        double avgPPG = totals[i] / played[i];
                        g2.drawString("" + dfPPG.format(avgPPG), 64 + 106 * i, 759);
                    }
                }
            }
        }

        @Override
        public Dimension getPreferredSize() {
            // 612 by 792 matches the constructor's size and is a US letter page at 72 points per
            // inch.
            return new Dimension(612, 792);
        }

        // Implement the Printable interface
        @Override
        public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
            // Only page index 0 exists, so the sheet always prints on one page.
            if (pi >= 1) {
                return Printable.NO_SUCH_PAGE;
            }
            Graphics2D g2 = (Graphics2D) g;
            // Moves the origin to the printable area so the sheet starts inside the page margins;
            // paint then reruns paintComponent onto the printer graphics.
            g2.translate(pf.getImageableX(), pf.getImageableY());
            g2.setColor(Color.black);
            paint(g2);
            return Printable.PAGE_EXISTS;
        }
    }
}
