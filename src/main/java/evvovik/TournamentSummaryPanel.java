/*
 * Builds a Swing view of tournament standings and individual honours from the shared
 * EvvoVikApp.currentTourney: a vertical split pane with preference fields, checkboxes and buttons
 * on top, and a styled, scrolling text report below. buildPanel first calls initComponents to seed
 * the fields from the tournament, then lays them out and calls createTextPane, which reads both
 * the stored counts and the checkbox states to write the report. Clicking Update, or toggling any
 * checkbox, runs actionPerformed; behind a password check it parses the fields back into the
 * tournament, rebuilds the report, saves, and swaps the new pane into the static split pane. The
 * report lists top teams, from one of two statistics sources depending on tournament type, and
 * then, for each ticked measure, a highest-scorer list and an All Tournament Team list that grow
 * to take exact ties. A separate method renders a text pane onto a single PDF page, using pixel
 * and point conversions based on the screen resolution.
 */
package evvovik;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.print.PrinterException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Displays a top level summary and highlights for the tournament
 * 
 */
public class TournamentSummaryPanel extends JPanel implements ActionListener 
{
    private final String newline = "\n";

    /**
     * Static, so it holds whichever split pane buildPanel created last, and actionPerformed swaps
     * the report into that pane even if it was called through another instance.
     */
    private static JSplitPane splitPane; //main split panes that cover the entire page
    /**
     * Text field that determines the number of top quizzers to honor
     */
    JTextField topQuizzersFld;
    /**
     * Count of extra All Tournament Team quizzers; stored in numATTQuizzers when Update succeeds.
     */
    JTextField numATTFld;
    /**
     * Minimum number of wins a team needs before its quizzers can appear in either honour list;
     * stored in numATTWins.
     */
    JTextField numWinsFld;
    /**
     * Text field that determines the number of top teams to honor with trophies
     */
    JTextField topTeamsFld;
    /**
     * How many leading standings rows count as top teams, the only teams whose quizzers can enter
     * the highest-scorer list; stored in numTopQTeams.
     */
    JTextField topqteamsFld;
    /**
     * Checkbox that if checked will result in the calculation of all tournament team using
     * actual PPG information
     */
    JCheckBox showActualPPG;
    /**
     * Checkbox that if checked will result in the calculation of all tournament team using
     * percent contribution to the points statistic
     */
    JCheckBox showPercentContribution;
    /**
     * Checkbox that if checked will result in the calculation of all tournament team using
     * projected PPG
     */
    JCheckBox showProjectedPPG;
    /**
     * Button to recalculate the display
     */
    JButton updateBtn;
    /**
     * Icon-only button whose "print" action command sends the current report pane to the printer.
     */
    JButton printBtn;
    /**
     * The report now on screen. Each successful update replaces it, and printing always uses the
     * latest one.
     */
    JTextPane textPane;
    /**
     * Screen resolution in dots per inch, read once when the panel object is created.
     */
    int inch = Toolkit.getDefaultToolkit().getScreenResolution();
    /**
     * Points per screen pixel, with 72 points to an inch; at 96 dpi this gives 0.75, so 100 pixels
     * span 75 points.
     */
    float pixelToPoint = 72.0f / inch;
    
    /**
     * Provides the full tournament summary panel component.
     * @return The tournament summary panel
     */
    public JComponent TournamentSummaryPanel() {

        // Although it is named like the class, this is an ordinary method and not a constructor.
        // Each call runs buildPanel again, making new fields and a new static split pane.
        return buildPanel();
    }
    
    /**
     * Must run before any layout code, because buildPanel adds these fields and buttons to the
     * form and would otherwise add null components. Both buttons route to actionPerformed, which
     * tells them apart by action command.
     */
    private void initComponents()
    {
        // Each int is turned into its decimal text by string concatenation; actionPerformed later
        // reads these texts back with Integer.parseInt.
        this.topQuizzersFld = new JTextField("" + EvvoVikApp.currentTourney.numTopQuizzers);
        this.numATTFld = new JTextField("" + EvvoVikApp.currentTourney.numATTQuizzers);
        this.topTeamsFld = new JTextField("" + EvvoVikApp.currentTourney.numTrophyTeams);
        this.topqteamsFld = new JTextField("" + EvvoVikApp.currentTourney.numTopQTeams);
        this.numWinsFld = new JTextField("" + EvvoVikApp.currentTourney.numATTWins);
        this.updateBtn = new JButton("Update");
        this.updateBtn.setActionCommand("update");
        this.updateBtn.addActionListener(this);
        // The print button gets its image from the application's jar resources and has no text
        // label.
        ImageIcon printIcon = new JARImage().getImage("print.gif");
        this.printBtn = new JButton(printIcon);
        this.printBtn.setActionCommand("print");
        this.printBtn.addActionListener(this);   
    }
    
    
    /**
     * Builds the main tournament summary panel
     * @return The tournament summary panel
     */
    public JComponent buildPanel() {
        // Fields are created first because every builder.add call below places one of them.
        this.initComponents();
        // Column 2 holds the preference rows and column 4 holds the checkboxes and buttons. The
        // odd rows 1 to 11 carry content, with 1dlu gaps between them, so row 3 of column 2 sits
        // beside the first checkbox.
        FormLayout layout = new FormLayout("5dlu, left:p, 2dlu, p, 2dlu",
                "p, 1dlu, p, 1dlu, p, 1dlu, p, 1dlu, p, 1dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        // Each preference sentence is its own small form: a right-aligned lead label, a 15dlu-wide
        // number field, then a trailing label.
        FormLayout tlo = new FormLayout("5dlu, right:p, 2dlu, 15dlu, 2dlu, left:p, 2dlu", "p");
        PanelBuilder tb = new PanelBuilder(tlo);
        CellConstraints tcc = new CellConstraints();
        builder.addSeparator("Set Preferences for Tournament Summary", cc.xy(2, 1));
        tb.addLabel("Honor the top", tcc.xy(2, 1) );
        tb.add(this.topQuizzersFld, tcc.xy(4,1));
        tb.addLabel("quizzers.",tcc.xy(6,1));
        builder.add(tb.getPanel(), cc.xy(2, 3));
        // A new layout, builder and constraints are made for each sentence, so every row becomes
        // its own panel placed into one cell of the outer form.
        tlo = new FormLayout("5dlu, right:p, 2dlu, 15dlu, 2dlu, left:p, 2dlu", "p");
        tb = new PanelBuilder(tlo);
        tcc = new CellConstraints();
        tb.addLabel("Top Quizzers must come from the top", tcc.xy(2, 1) );
        tb.add(this.topqteamsFld, tcc.xy(4,1));
        tb.addLabel("teams.",tcc.xy(6,1));
        builder.add(tb.getPanel(), cc.xy(2, 5));
        tlo = new FormLayout("5dlu, right:p, 2dlu, 15dlu, 2dlu, left:p, 2dlu", "p");
        tb = new PanelBuilder(tlo);
        tcc = new CellConstraints();
        tb.addLabel("Honor an additional",tcc.xy(2,1));
        tb.add(this.numATTFld, tcc.xy(4,1));
        tb.addLabel("All Tournament Team quizzers.",tcc.xy(6,1));
        builder.add(tb.getPanel(), cc.xy(2,7));
        tlo = new FormLayout("5dlu, right:p, 2dlu, 15dlu, 2dlu, left:p, 2dlu", "p"); 
        tb = new PanelBuilder(tlo);
        tcc = new CellConstraints();
        tb.addLabel("All Tournament Team members must be from teams with at least",tcc.xy(2,1));
        tb.add(this.numWinsFld, tcc.xy(4,1));
        tb.addLabel("wins.", tcc.xy(6,1));
        builder.add(tb.getPanel(), cc.xy(2,9));
        tlo = new FormLayout("5dlu, right:p, 2dlu, 15dlu, 2dlu, left:p, 2dlu", "p"); 
        tb = new PanelBuilder(tlo);
        tcc = new CellConstraints();
        tb.addLabel("Trophies are given to the top",tcc.xy(2,1));
        tb.add(this.topTeamsFld, tcc.xy(4,1));
        tb.addLabel("teams.",tcc.xy(6,1));
        builder.add(tb.getPanel(), cc.xy(2,11));
        // The checkboxes are made here rather than in initComponents, and they must exist before
        // createTextPane runs, because that method reads their selection state.
        this.showActualPPG = new JCheckBox("Show Actual PPG Stats");
        this.showActualPPG.setSelected(false);
        // A toggle clicks Update in code. The report refresh therefore also goes through the
        // password prompt and stores whatever numbers are in the fields.
        this.showActualPPG.addActionListener(event -> updateBtn.doClick());
        this.showPercentContribution = new JCheckBox("Show Equivalent Average Stats");
        // Equivalent Average is the only measure selected at first, so a new panel shows only that
        // section of quizzer honours.
        this.showPercentContribution.setSelected(true);
        this.showPercentContribution.addActionListener(event -> updateBtn.doClick());
        this.showProjectedPPG = new JCheckBox("Show Projected PPG Stats");
        this.showProjectedPPG.setSelected(false);
        this.showProjectedPPG.addActionListener(event -> updateBtn.doClick());
        builder.add(this.showActualPPG, cc.xy(4,3));
        builder.add(this.showPercentContribution, cc.xy(4,5));
        builder.add(this.showProjectedPPG, cc.xy(4,7));
        builder.add(this.updateBtn, cc.xy(4,9));
        builder.add(this.printBtn, cc.xy(4, 11));
        // Kept in the static field so actionPerformed can later replace its bottom component.
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // Puts the divider 145 pixels from the top to size the preference area. actionPerformed
        // sets the same value again after each rebuild.
        splitPane.setDividerLocation(145);
        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        // Built after the checkboxes exist, since createTextPane reads showActualPPG,
        // showPercentContribution and showProjectedPPG.
        this.textPane = createTextPane();
        splitPane.setTopComponent(scroller);
        JScrollPane scroller2 = new JScrollPane(this.textPane);
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);
        splitPane.setBottomComponent(scroller2);
        return(splitPane);
    }

    /**
     * The text display which scrolls at the bottom of the tournament summary panel
     * @return The text display portion of the tournament summary panel
     */
    private JTextPane createTextPane() 
    {
        // Header lines: name and team count, then location and long date, then a blank line. Each
        // entry is paired by index with the style name in initStyles.
        String[] initString =
            { "    " + EvvoVikApp.currentTourney.getName() + "  " + EvvoVikApp.currentTourney.num_teams + " Teams\n",
            "    " + EvvoVikApp.currentTourney.location + ":  " + EvvoVikApp.currentTourney.getLongDate() + "\n", "\n"
            };
        String[] initStyles =
            { "bold", "regular", "regular"
            };
        // This local pane shadows the field of the same name; callers store the returned pane
        // themselves.
        JTextPane textPane = new JTextPane();
        // 612 by 792 matches the page size that paintToPDF gives the PDF document.
        textPane.setPreferredSize(new Dimension(612, 792));
        StyledDocument doc = textPane.getStyledDocument();
        // The named styles must be registered before the getStyle lookups below.
        addStylesToDocument(doc);
        // The counts are copied into locals; clamping numTopQTeams below changes only this copy
        // and not the stored tournament value.
        int numTopTeams = EvvoVikApp.currentTourney.numTrophyTeams;
        int numATT = EvvoVikApp.currentTourney.numATTQuizzers;
        int numWins = EvvoVikApp.currentTourney.numATTWins;
        int numTopQuizzers= EvvoVikApp.currentTourney.numTopQuizzers;
        int numTopQTeams = EvvoVikApp.currentTourney.numTopQTeams;

        // Every insert appends at the current document length, so the report reads in call order.
        // A BadLocationException stops the remaining output but still returns the partial pane.
        try {
            for (int i = 0; i < initString.length; i++) {
                doc.insertString(doc.getLength(), initString[i], doc.getStyle(initStyles[i]));
            }

            // Only one of these arrays gets filled, depending on which branch runs below.
            Object[][] teamdata = null;
            Object[][] statdata = null;
            // topteams gets the names in the first numTopQTeams standings rows, and eligTeams
            // every team whose win count is at least numWins. The honour lists later test
            // quizzers' team names against both sets.
            Set<String> topteams = new HashSet<String>();
            Set<String> eligTeams = new HashSet<String>();
            
            // A null winner_locs selects the round-robin report; any other value takes the branch
            // that uses generateTeamStatistics and placement labels.
            if (EvvoVikApp.currentTourney.matrix.winner_locs == null) 
            {
                doc.insertString(doc.getLength(), "    This is a round robin tournament.\n\n", doc.getStyle("bold"));
                // Rows are read as column 0 team name, 1 games played, 2 wins, 3 losses and 7 the
                // MRG figure, and row order is taken as the ranking.
                statdata = new StatisticsGenerator().generateTeamStats();
                boolean sameGames = true;
                // Every row's games-played count is compared with the first row's, so even one
                // difference sets sameGames to false. Reading row 0 assumes at least one team row.
                int numPlayed = ((Integer)statdata[0][1]).intValue();
                for (int i = 1; i < statdata.length; i++) {
                    if (((Integer)statdata[i][1]).intValue() != numPlayed) {
                        sameGames = false;
                    }
                }
                if (sameGames == false) 
                {
                    // When games are uneven, there are more than three results, and the last three
                    // are all finished, the championship caution is printed; with more than three
                    // results otherwise, the uneven-games caution is printed. With ten results
                    // whose last three are finished, the first message appears; with three or
                    // fewer results, neither appears.
                    if (EvvoVikApp.currentTourney.matrix.game_results.length > 3
                            && EvvoVikApp.currentTourney.matrix.game_results[EvvoVikApp.currentTourney.matrix.game_results.length - 3].quiz_over
                            && EvvoVikApp.currentTourney.matrix.game_results[EvvoVikApp.currentTourney.matrix.game_results.length - 2].quiz_over
                            && EvvoVikApp.currentTourney.matrix.game_results[EvvoVikApp.currentTourney.matrix.game_results.length - 1].quiz_over) 
                    {
                        doc.insertString(doc.getLength(), "    Double-Check Team Rankings.\n" + "    Championship Round results are an untested feature...\n\n",
                                doc.getStyle("bold"));
                    } 
                    else if (EvvoVikApp.currentTourney.matrix.game_results.length > 3) 
                    {
                        doc.insertString(doc.getLength(), "    Teams have not played the same number of games.\n"
                                + "    Team rankings may not be accurate...\n\n", doc.getStyle("bold"));
                    }
                }
                // Keeps the loop below within the rows; for example, a request for 8 top teams
                // with 6 rows becomes 6.
                if (numTopQTeams > statdata.length)
                {
                    numTopQTeams = statdata.length;
                }
                // Top teams are simply the first rows in the order the statistics came back.
                for (int i=0;i<numTopQTeams;i++)
                {
                    topteams.add((String)statdata[i][0]);
                }
                for (int i = 0; i < statdata.length; i++) 
                {
                    // Eligibility for quizzer honours is decided here from the wins in column 2
                    // of statdata against numWins.
                    if (((Integer)statdata[i][2]).intValue() >= numWins)
                    {
                        eligTeams.add((String)statdata[i][0]);
                    }
                }
                // The heading shows the requested count, even when there are fewer teams than
                // that.
                doc.insertString(doc.getLength(), "    Top " + numTopTeams + " Teams\n", doc.getStyle("bold"));
                // First place is printed from row 0 whatever numTopTeams is.
                doc.insertString(doc.getLength(), "    1st - " + (String) (statdata[0][0]) + " (" + (Integer) statdata[0][2] + "-" + (Integer) statdata[0][3] + ")" + "   MRG=" + statdata[0][7]
                        + "\n", doc.getStyle("regular"));
                // Second place is printed when at least two trophies are requested.
                if (numTopTeams >= 2) 
                {
                    doc.insertString(doc.getLength(), "    2nd - " + (String) (statdata[1][0]) + " (" + (Integer) statdata[1][2] + "-" + (Integer) statdata[1][3] + ")" + "   MRG=" + statdata[1][7]
                            + "\n", doc.getStyle("regular"));
                }
                // Third place also needs at least three rows to exist.
                if (numTopTeams >= 3 && statdata.length >= 3) 
                {
                    doc.insertString(doc.getLength(), "    3rd - " + (String) (statdata[2][0]) + " (" + (Integer) statdata[2][2] + "-" + (Integer) statdata[2][3] + ")" + "   MRG=" + statdata[2][7]
                            + "\n", doc.getStyle("regular"));
                }
                // Only entered with more than three rows. Labels here are the number followed by
                // "th", and the row index is place minus one.
                if (statdata.length > 3) 
                {
                    // Places 4 and up run to numTopTeams, or to the last row when it is lower.
                    for (int i = 4; i <= numTopTeams && i <= statdata.length; i++) 
                    {
                        doc.insertString(doc.getLength(), "    " + i + "th - " + (String) (statdata[i - 1][0]) + " (" + (Integer) statdata[i - 1][2] + "-" + (Integer) statdata[i - 1][3] + ")"
                                + "   MRG=" + statdata[i - 1][7] + "\n", doc.getStyle("regular"));
                    }
                }
            } 
            else 
            {
                // The non-round-robin statistics are read with the same positions: name in column
                // 0, wins in 2 and losses in 3.
                teamdata = new StatisticsGenerator().generateTeamStatistics();
                // Same clamp and top-team selection as in the round-robin branch, but applied to
                // teamdata.
                if (numTopQTeams > teamdata.length)
                {
                    numTopQTeams = teamdata.length;
                }
                for (int i=0;i<numTopQTeams;i++)
                {
                    topteams.add((String)teamdata[i][0]);
                }
                for (int i = 0; i < teamdata.length; i++) 
                {
                    if (((Integer)teamdata[i][2]).intValue() >= numWins)
                    {
                        eligTeams.add((String)teamdata[i][0]);
                    }
                }
                // Adds a red, larger banner when the tournament reports it is not over.
                if (EvvoVikApp.currentTourney.isOver() == false) 
                {
                    doc.insertString(doc.getLength(), "    * * * Tournament is Still in Progress * * *\n\n", doc.getStyle("bigbold"));
                }
                // Index 0 is a placeholder so that the index equals the place. From fifth on,
                // labels repeat for tied groups: two at 5th, two at 7th, four at 9th, four at 13th
                // and eight at 17th, covering 24 places.
                String[] teampositions =
                    { "hold", "1st", "2nd", "3rd", "4th", "Tied 5th", "Tied 5th", "Tied 7th", "Tied 7th", "Tied 9th", "Tied 9th", "Tied 9th", "Tied 9th", "Tied 13th", "Tied 13th", "Tied 13th",
                            "Tied 13th", "Tied 17th", "Tied 17th", "Tied 17th", "Tied 17th", "Tied 17th", "Tied 17th", "Tied 17th", "Tied 17th"
                    };
                // curpos advances only when a line is printed, so the next label always matches
                // the count of lines already shown.
                int curpos = 1;
                doc.insertString(doc.getLength(), "    Top " + numTopTeams + " Teams\n", doc.getStyle("bold"));
                // Unlike the round-robin report, these lines show the win-loss record without MRG.
                doc.insertString(doc.getLength(), "    " + teampositions[curpos] + " - " + ((String) teamdata[0][0]) + " (" + (Integer) teamdata[0][2] + "-" + (Integer) teamdata[0][3]
                        + ")" + "\n", doc.getStyle("regular"));
                curpos++;
                if (numTopTeams >= 2) 
                {
                    doc.insertString(doc.getLength(), "    " + teampositions[curpos] + " - " + ((String) teamdata[1][0]) + " (" + (Integer) teamdata[1][2] + "-" + (Integer) teamdata[1][3]
                            + ")" + "\n", doc.getStyle("regular"));
                    curpos++;
                }
                if (teamdata.length > 2 && numTopTeams >= 3) 
                {
                    doc.insertString(doc.getLength(), "    " + teampositions[curpos] + " - " + ((String) teamdata[2][0]) + " (" + (Integer) teamdata[2][2] + "-" + (Integer) teamdata[2][3]
                            + ")" + "\n", doc.getStyle("regular"));
                    curpos++;
                }
                // Places 4 to numTopTeams are tried; the check inside skips places that have no
                // matching row.
                for (int i = 4; i <= numTopTeams; i++) 
                {
                    if (teamdata.length > (i - 1)) 
                    {
                        doc.insertString(doc.getLength(), "    " + teampositions[curpos] + " - " + ((String) teamdata[i - 1][0])
                                + " (" + (Integer) teamdata[i - 1][2] + "-" + (Integer) teamdata[i - 1][3] + ")" + "\n", doc.getStyle("regular"));
                        curpos++;
                    }
                }
            }
            // If any single team cannot calculate PPGs, none of the quizzer honour sections are
            // produced; the missing-games notice is printed instead.
            boolean enoughInfo = true;
            for (Team team : EvvoVikApp.currentTourney.teams) 
            {
                if (team.canCalculatePPGs() == false) 
                {
                    enoughInfo = false;
                }
            }
            if (enoughInfo == false) 
            {
                String badgames = "";
                // Lists each finished game that lacks red or yellow individual scores as " G" plus
                // its number; games 3 and 7 would give " G3 G7".
                for (QuizSummary gameResult : EvvoVikApp.currentTourney.matrix.getGameResults()) {
                    if (gameResult.quiz_over && (gameResult.red_ind_scores == null || gameResult.yellow_ind_scores == null)) 
                    {
                        badgames += " G" + gameResult.gamenum;
                    }
                }
                doc.insertString(doc.getLength(), "\n    There is not enough information for all teams for calculations.\n"
                                + "\n    Missing information for games:" + badgames + "\n", doc.getStyle("bold"));
            } 
            else 
            {
                // The pattern shows up to three decimals and drops trailing zeros: 12.5 prints as
                // "12.5" and 12.3456 as "12.346".
                DecimalFormat df = new DecimalFormat("###.###");
                // In every section a quizzer row has the name in column 0 and the team name in
                // column 1. The score column depends on the section: 2 for actual PPG, 4 for
                // equivalent average, 5 for projected PPG.
                Object[][] quizzerstat;
                if (showActualPPG.isSelected()) 
                {
                    // highs and tqcount count filled slots, while total_numTopQuizzers and
                    // total_numATT are the current limits, which go up by one for each tie
                    // admitted.
                    int tqcount = 0;
                    int highs = 0;
                    int total_numTopQuizzers = numTopQuizzers;
                    int total_numATT = numATT;
                    // Fifteen extra slots per list hold admitted ties, and the highs and tqcount
                    // bounds checked in the tie tests keep indexes inside the arrays.
                    Object[][] topHighest = new Object[numTopQuizzers+15][];//adding 15 so there is room for ties 
                    Object[][] topATT = new Object[numATT+15][];//adding 15 so there is room for ties
                    // These actual-PPG rows are used in the order QuizzerStatsPanel returns them;
                    // nothing here sorts them.
                    quizzerstat = (new QuizzerStatsPanel()).getStatistics();
                    int iter = 0;
                    boolean isHighScorer = false;
                    // Walks every quizzer row in the order getStatistics returns them, so a full
                    // list still takes a quizzer tied with its last. Each eligible quizzer goes to
                    // at most one list. A quizzer from a top team fills the highest-scorer list
                    // first, and everyone else eligible falls through to the All Tournament Team
                    // list. The ranking is therefore only as good as the order of quizzerstat,
                    // which is read here as best score first in column 2.
                    while(iter<quizzerstat.length)
                    {
                        isHighScorer = false;
                        if (eligTeams.contains((String)quizzerstat[iter][1])==true)
                        {
                            // A quizzer on a top team takes a highest-scorer slot while any of the
                            // requested slots remain open.
                            if (highs<total_numTopQuizzers && topteams.contains((String)quizzerstat[iter][1])==true)
                            {
                                topHighest[highs] = quizzerstat[iter];
                                highs++;
                                isHighScorer = true;
                            } 
                            else if (highs>0 && highs==total_numTopQuizzers && topteams.contains((String)quizzerstat[iter][1])==true)
                            {
                                // Once the list is full, a top-team quizzer whose column 2 score
                                // exactly equals the last one admitted is added and raises the
                                // limit. With 3 requested and scores 20, 18, 15, a further 15
                                // makes four entries; another 15 is then compared with that newest
                                // 15 and is admitted too.
                                Double attscore = (Double)topHighest[highs-1][2];
                                Double nextscore = (Double)quizzerstat[iter][2];
                                if (attscore.equals(nextscore) && highs<(numTopQuizzers+15))
                                {
                                    topHighest[highs] = quizzerstat[iter];
                                    total_numTopQuizzers++;
                                    highs++;
                                    isHighScorer = true;
                                }
                            }
                        }
                        // Any quizzer not placed in the highest-scorer list falls to the All
                        // Tournament Team list. This includes top-team quizzers who arrive after
                        // that list has closed, which is why eligibility is tested again here.
                        if (isHighScorer == false)
                        {
                            // The All Tournament Team list uses the same rule: fill the requested
                            // slots, then accept only exact ties with the last entry.
                            if (tqcount<total_numATT && eligTeams.contains((String)quizzerstat[iter][1])==true) 
                            {
                                topATT[tqcount] = quizzerstat[iter];
                                tqcount++;
                            } 
                            else if (tqcount>0 && tqcount==total_numATT && eligTeams.contains((String)quizzerstat[iter][1])==true)
                            {
                                // Equality uses Double.equals on column 2, so 15.0 against 14.999
                                // is not a tie, and an unequal score leaves the limit unchanged.
                                Double attscore = (Double)topATT[tqcount-1][2];
                                Double nextscore = (Double)quizzerstat[iter][2];
                                if (attscore.equals(nextscore) && tqcount<(numATT+15))
                                {
                                    topATT[tqcount] = quizzerstat[iter];
                                    total_numATT++;
                                    tqcount++;
                                }
                            }
                        }
                        iter++;
		    }        
                    doc.insertString(doc.getLength(), "\n    ---------- Stats using Actual PPG ----------\n", doc.getStyle("bold"));
                    doc.insertString(doc.getLength(), "\n    Highest Scoring Individuals by Actual PPG\n", doc.getStyle("bold"));
                    doc.insertString(doc.getLength(), "       (top " + numTopQuizzers + " from top " + numTopQTeams + " teams with at least " + numWins + " wins)\n", doc.getStyle("small"));
                    // Index 0 is a placeholder. hspos moves up by one only when a score differs
                    // from the one before, so ties share a label and nothing is skipped: 20, 20,
                    // 18 prints 1st, 1st, 2nd.
                    String[] hspositions =
                        { "hold", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th"
                        };
                    int hspos = 1;
                    // The first three entries are written out separately and the rest come from
                    // the loop starting at index 3. The null checks skip slots that stayed empty
                    // when fewer eligible quizzers existed than were requested.
                    if (total_numTopQuizzers >= 1 && topHighest[0] != null)
                    {
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[0][0]) + " (" + ((String) topHighest[0][1]) + ") - "
                                + df.format((Double) topHighest[0][2]) + "\n", doc.getStyle("regular"));
                    }
                    if (total_numTopQuizzers >= 2 && topHighest[1] != null)
                    {
                        // Double.compare treats only identical values as equal, so the label stays
                        // the same only for exact ties.
                        if (Double.compare(((Double) topHighest[1][2]).doubleValue(), ((Double) topHighest[0][2]).doubleValue()) != 0)
                        {
                            hspos++;
                        }
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[1][0]) + " (" + ((String) topHighest[1][1]) + ") - "
                                + df.format((Double) topHighest[1][2]) + "\n", doc.getStyle("regular"));
                    }
                    if (total_numTopQuizzers >= 3 && topHighest[2] != null) 
                    {
                        if (Double.compare(((Double) topHighest[2][2]).doubleValue(), ((Double) topHighest[1][2]).doubleValue()) != 0) 
                        {
                            hspos++;
                        }
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[2][0]) + " (" + ((String) topHighest[2][1]) + ") - "
                                + df.format((Double) topHighest[2][2]) + "\n", doc.getStyle("regular"));
                    }
                    // The loop runs to the possibly raised limit, so admitted ties are printed
                    // too.
                    for (int i = 3; i < total_numTopQuizzers; i++) 
                    {
                        if (topHighest[i] != null) 
                        {
                            if (Double.compare(((Double) topHighest[i][2]).doubleValue(), ((Double) topHighest[i - 1][2]).doubleValue()) != 0)
                            {
                                hspos++;
                            }
                            doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[i][0]) + " (" + ((String) topHighest[i][1]) + ") - "
                                    + df.format((Double) topHighest[i][2]) + "\n", doc.getStyle("regular"));
                        }
                    }
                    doc.insertString(doc.getLength(), "\n    All Tournament Team by Actual PPG\n", doc.getStyle("bold"));
                    doc.insertString(doc.getLength(), "       (All members must come from teams with at least " + numWins + " wins)\n", doc.getStyle("small"));
                    // The All Tournament Team list ranks in competition style: on each new score
                    // the place jumps to the running count, so 30, 28, 28, 25 prints places 1, 2,
                    // 2, 4.
                    int place = 1;
                    int count = 0;
                    double prev = 0.0;
                    for (int i = 0; i < total_numATT; i++) 
                    {
                        // count goes up for every slot; empty slots can only come after the filled
                        // ones, because filling always starts at index 0.
                        count++;
                        if (topATT[i] != null) 
                        {
                            if (prev != ((Double) topATT[i][2]).doubleValue()) 
                            {
                                place = count;
                                prev = (Double) topATT[i][2];

                            }
                            doc.insertString(doc.getLength(), "    " + place + " - " + ((String) topATT[i][0]) + " (" + ((String) topATT[i][1]) + ") - "
                                    + df.format((Double) topATT[i][2]) + "\n", doc.getStyle("regular"));
                        }
                    }
                    // A limit above the requested count means ties were admitted, so the
                    // extra-trophy warning is printed.
                    if (total_numTopQuizzers > numTopQuizzers) 
                    {
                        doc.insertString(doc.getLength(), "    * * * Additional trophies may be needed due to tie among highest scorers * * *\n\n", doc.getStyle("bold"));
                    }
                    if (total_numATT > numATT) 
                    {
                        doc.insertString(doc.getLength(), "    * * * Additional trophies may be needed due to tie on all tournament team * * *\n\n", doc.getStyle("bold"));
                    }
                }
                // Equivalent Average uses the same selection and printing as the actual PPG
                // section, but reads column 4 of rows from generatePPSStats.
                if (showPercentContribution.isSelected()) 
                {
                    int iter = 0;
                    int tqcount = 0;
                    int highs = 0;
                    int total_numTopQuizzers = numTopQuizzers;
                    int total_numATT = numATT;
                    Object[][] topHighest = new Object[numTopQuizzers+15][];//adding 15 so there is room for ties
                    Object[][] topATT = new Object[numATT+15][];//adding 15 so there is room for ties
                    boolean isHighScorer = false;
                    quizzerstat = new StatisticsGenerator().generatePPSStats();
                    PCComparator pcComp = new PCComparator();
                    // Sorting from highest to lowest column 4 puts equal scores next to each
                    // other, which the tie rule, comparing only with the last admitted score,
                    // depends on.
                    Arrays.sort(quizzerstat, pcComp);
                    while(iter<quizzerstat.length)
                    {
                        
                        isHighScorer = false;
                        if (eligTeams.contains((String)quizzerstat[iter][1])==true)
                        {
                            if (highs<total_numTopQuizzers && topteams.contains((String)quizzerstat[iter][1])==true)
                            {
                                topHighest[highs] = quizzerstat[iter];
                                highs++;
                                isHighScorer = true;
                            } 
                            else if (highs>0 && highs==total_numTopQuizzers && topteams.contains((String)quizzerstat[iter][1])==true)
                            {
                                // The tie test for highest scorers compares column 4 values with
                                // Double.equals.
                                Double attscore = (Double)topHighest[highs-1][4];
                                Double nextscore = (Double)quizzerstat[iter][4];
                                if (attscore.equals(nextscore) && highs<(numTopQuizzers+15))
                                {
                                    topHighest[highs] = quizzerstat[iter];
                                    total_numTopQuizzers++;
                                    highs++;
                                    isHighScorer = true;
                                }
                            }
                        }
                        if (isHighScorer == false)
                        {
                            if (tqcount<total_numATT && eligTeams.contains((String)quizzerstat[iter][1])==true) 
                            {
                                topATT[tqcount] = quizzerstat[iter];
                                tqcount++;
                            } 
                            else if (tqcount>0 && tqcount==total_numATT && eligTeams.contains((String)quizzerstat[iter][1])==true)
                            {
                                // Same exact-equality tie test on column 4, applied to the All
                                // Tournament Team list.
                                Double attscore = (Double)topATT[tqcount-1][4];
                                Double nextscore = (Double)quizzerstat[iter][4];
                                if (attscore.equals(nextscore) && tqcount<(numATT+15))
                                {
                                    topATT[tqcount] = quizzerstat[iter];
                                    total_numATT++;
                                    tqcount++;
                                }
                            }
                        }
                        iter++;
                    }        
                    doc.insertString(doc.getLength(), "\n    ---------- Stats using Equivalent Average ----------\n", doc.getStyle("bold"));
                    // Explains the measure in small type ahead of its two lists.
                    doc.insertString(doc.getLength(),"    ** Equivalent Average uses the average percentage of points earned by a quizzer prior to a quiz becoming locked to obtain an equivalent points per game average. **\n",
                            doc.getStyle("small"));
                    doc.insertString(doc.getLength(), "\n    Highest Scoring Individuals by Equivalent Average\n", doc.getStyle("bold"));
                    doc.insertString(doc.getLength(), "       (top " + numTopQuizzers + " from top " + numTopQTeams + " teams with at least " + numWins + " wins)\n", doc.getStyle("small"));
                    String[] hspositions =
                        { "hold", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th"
                        };
                    // Dense labels as in the actual PPG section, now keyed on column 4: 14.2,
                    // 14.2, 13.9 prints 1st, 1st, 2nd.
                    int hspos = 1;
                    if (total_numTopQuizzers >= 1 && topHighest[0] != null) 
                    {
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[0][0]) + " (" + ((String) topHighest[0][1]) + ") - "
                                + df.format((Double) topHighest[0][4]) + "\n", doc.getStyle("regular"));
                    }
                    if (total_numTopQuizzers >= 2 && topHighest[1] != null)
                    {
                        if (Double.compare(((Double) topHighest[1][4]).doubleValue(), ((Double) topHighest[0][4]).doubleValue()) != 0) 
                        {
                            hspos++;
                        }
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[1][0]) + " (" + ((String) topHighest[1][1]) + ") - "
                                + df.format((Double) topHighest[1][4]) + "\n", doc.getStyle("regular"));
                    }
                    if (total_numTopQuizzers >= 3 && topHighest[2] != null)
                    {
                        if (Double.compare(((Double) topHighest[2][4]).doubleValue(), ((Double) topHighest[1][4]).doubleValue()) != 0) 
                        {
                            hspos++;
                        }
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[2][0]) + " (" + ((String) topHighest[2][1]) + ") - "
                                + df.format((Double) topHighest[2][4]) + "\n", doc.getStyle("regular"));
                    }
                    for (int i = 3; i < total_numTopQuizzers; i++) 
                    {
                        if (topHighest[i] != null)
                        {
                            if (Double.compare(((Double) topHighest[i][4]).doubleValue(), ((Double) topHighest[i - 1][4]).doubleValue()) != 0) 
                            {
                                hspos++;
                            }
                            doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[i][0]) + " (" + ((String) topHighest[i][1]) + ") - "
                                    + df.format((Double) topHighest[i][4]) + "\n", doc.getStyle("regular"));
                        }
                    }
                    doc.insertString(doc.getLength(), "\n    All Tournament Team by Equivalent Average\n", doc.getStyle("bold"));
                    doc.insertString(doc.getLength(), "       (All members must come from teams with at least " + numWins + " wins)\n", doc.getStyle("small"));
                    // Competition-style places as before, keyed on column 4.
                    int place = 1;
                    int count = 0;
                    double prev = 0.0;
                    for (int i = 0; i < total_numATT; i++) 
                    {
                        count++;
                        if (topATT[i] != null) 
                        {
                            if (prev != ((Double) topATT[i][4]).doubleValue())
                            {
                                place = count;
                                prev = (Double) topATT[i][4];
                            }
                            doc.insertString(doc.getLength(), "    " + place + " - " + ((String) topATT[i][0]) + " (" + ((String) topATT[i][1]) + ") - "
                                    + df.format((Double) topATT[i][4]) + "\n", doc.getStyle("regular"));
                        }
                    }
                    // Tie warnings appear only when a limit grew beyond what was requested.
                    if (total_numTopQuizzers > numTopQuizzers)
                    {
                        doc.insertString(doc.getLength(), "    * * * Additional trophies may be needed due to tie among highest scorers * * *\n\n", doc.getStyle("bold"));
                    }
                    if (total_numATT > numATT) 
                    {
                        doc.insertString(doc.getLength(), "    * * * Additional trophies may be needed due to tie on all tournament team * * *\n\n", doc.getStyle("bold"));
                    }
                }
                // Projected PPG reads column 5 of the generatePPSStats rows and takes them in the
                // order they are returned, with no sort applied.
                if (showProjectedPPG.isSelected()) 
                {
                    int tqcount = 0;
                    int highs = 0;
                    int total_numTopQuizzers = numTopQuizzers;
                    int total_numATT = numATT;
                    Object[][] topHighest = new Object[numTopQuizzers+15][];//adding 15 so there is room for ties
                    Object[][] topATT = new Object[numATT+15][];//adding 15 so there is room for ties
                    boolean isHighScorer = false;
                    // A fresh set of rows is generated rather than reusing the array sorted in the
                    // Equivalent Average section.
                    quizzerstat = new StatisticsGenerator().generatePPSStats();
                    int iter = 0;
                    while(iter<quizzerstat.length)
                    {
                        isHighScorer = false;
                        if (eligTeams.contains((String)quizzerstat[iter][1])==true)
                        {
                            if (highs<total_numTopQuizzers && topteams.contains((String)quizzerstat[iter][1])==true)
                            {
                                topHighest[highs] = quizzerstat[iter];
                                highs++;
                                isHighScorer = true;
                            } 
                            else if (highs>0 && highs==total_numTopQuizzers && topteams.contains((String)quizzerstat[iter][1])==true)
                            {
                                // The tie test for highest scorers compares column 5 values with
                                // Double.equals.
                                Double attscore = (Double)topHighest[highs-1][5];
                                Double nextscore = (Double)quizzerstat[iter][5];
                                if (attscore.equals(nextscore) && highs<(numTopQuizzers+15))
                                {
                                    topHighest[highs] = quizzerstat[iter];
                                    total_numTopQuizzers++;
                                    highs++;
                                    isHighScorer = true;
                                }
                            }
                        }
                        if (isHighScorer == false)
                        {
                            if (tqcount<total_numATT && eligTeams.contains((String)quizzerstat[iter][1])==true) 
                            {
                                topATT[tqcount] = quizzerstat[iter];
                                tqcount++;
                            } 
                            else if (tqcount>0 && tqcount==total_numATT && eligTeams.contains((String)quizzerstat[iter][1])==true)
                            {
                                // Same exact-equality tie test on column 5, applied to the All
                                // Tournament Team list.
                                Double attscore = (Double)topATT[tqcount-1][5];
                                Double nextscore = (Double)quizzerstat[iter][5];
                                if (attscore.equals(nextscore) && tqcount<(numATT+15))
                                {
                                    topATT[tqcount] = quizzerstat[iter];
                                    total_numATT++;
                                    tqcount++;
                                }
                            }
                        }
                        iter++;
                    }        
                    doc.insertString(doc.getLength(), "\n    ---------- Stats using Projected PPG ----------\n", doc.getStyle("bold"));
                    // Explains the projected measure in small type ahead of its lists.
                    doc.insertString(doc.getLength(),"    ** Projected PPG measures a quizzer's percent contribution by the lock and also factors in how many questions the quizzer answered correctly by the lock to get its calculated value. **\n",
                            doc.getStyle("small"));
                    doc.insertString(doc.getLength(), "\n    Highest Scoring Individuals by Projected PPG\n", doc.getStyle("bold"));
                    doc.insertString(doc.getLength(), "       (top " + numTopQuizzers + " from top " + numTopQTeams + " teams with at least " + numWins + " wins)\n", doc.getStyle("small"));
                    String[] hspositions =
                        { "hold", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th"
                        };
                    // Dense labels keyed on column 5, following the same rule as the other two
                    // sections.
                    int hspos = 1;
                    if (total_numTopQuizzers >= 1 && topHighest[0] != null) 
                    {
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[0][0]) + " (" + ((String) topHighest[0][1]) + ") - "
                                + df.format((Double) topHighest[0][5]) + "\n", doc.getStyle("regular"));
                    }
                    if (total_numTopQuizzers >= 2 && topHighest[1] != null)
                    {
                        if (Double.compare(((Double) topHighest[1][5]).doubleValue(), ((Double) topHighest[0][5]).doubleValue()) != 0) 
                        {
                            hspos++;
                        }
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[1][0]) + " (" + ((String) topHighest[1][1]) + ") - "
                                + df.format((Double) topHighest[1][5]) + "\n", doc.getStyle("regular"));
                    }
                    if (total_numTopQuizzers >= 3 && topHighest[2] != null)
                    {
                        if (Double.compare(((Double) topHighest[2][5]).doubleValue(), ((Double) topHighest[1][5]).doubleValue()) != 0)
                        {
                            hspos++;
                        }
                        doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[2][0]) + " (" + ((String) topHighest[2][1]) + ") - "
                                + df.format((Double) topHighest[2][5]) + "\n", doc.getStyle("regular"));
                    }
                    for (int i = 3; i < total_numTopQuizzers; i++) 
                    {
                        if (topHighest[i] != null) 
                        {
                            if (Double.compare(((Double) topHighest[i][5]).doubleValue(), ((Double) topHighest[i - 1][5]).doubleValue()) != 0) 
                            {
                                hspos++;
                            }
                            doc.insertString(doc.getLength(), "    " + hspositions[hspos] + " Highest - " + ((String) topHighest[i][0]) + " (" + ((String) topHighest[i][1]) + ") - "
                                    + df.format((Double) topHighest[i][5]) + "\n", doc.getStyle("regular"));
                        }
                    }
                    doc.insertString(doc.getLength(), "\n    All Tournament Team by Projected PPG\n", doc.getStyle("bold"));
                    doc.insertString(doc.getLength(), "       (All members must come from teams with at least " + numWins + " wins)\n", doc.getStyle("small"));
                    // Competition-style places keyed on column 5.
                    int place = 1;
                    int count = 0;
                    double prev = 0.0;
                    for (int i = 0; i < total_numATT; i++) 
                    {
                        count++;
                        if (topATT[i] != null) 
                        {
                            if (prev != ((Double) topATT[i][5]).doubleValue())
                            {
                                place = count;
                                prev = (Double) topATT[i][5];
                            }
                            doc.insertString(doc.getLength(), "    " + place + " - " + ((String) topATT[i][0]) + " (" + ((String) topATT[i][1]) + ") - "
                                    + df.format((Double) topATT[i][5]) + "\n", doc.getStyle("regular"));
                        }
                    }
                    // Tie warnings for the projected lists, under the same condition as the other
                    // sections.
                    if (total_numTopQuizzers > numTopQuizzers)
                    {
                        doc.insertString(doc.getLength(), "    * * * Additional trophies may be needed due to tie among highest scorers * * *\n\n", doc.getStyle("bold"));
                    }
                    if (total_numATT > numATT) 
                    {
                        doc.insertString(doc.getLength(), "    * * * Additional trophies may be needed due to tie on all tournament team * * *\n\n", doc.getStyle("bold"));
                    }
                }
                
            }
        } catch (BadLocationException ble) 
        {
            // The failure is logged and also written to standard error; the pane is still returned
            // with the text inserted so far.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ble);
            System.err.println("Couldn't insert initial text into text pane.");
        }
        // Placing the caret at the start makes the surrounding scroll pane open at the top of the
        // report.
        textPane.setCaretPosition(0);

        return (textPane);
    }

    /**
     * Registers the named styles that createTextPane looks up: "regular" at 14, "bold", "bigbold"
     * at 16 in red, "small" at 10, plus "italic" and "large". All of them inherit through
     * "regular" from the default style.
     */
    protected void addStylesToDocument(StyledDocument doc) {
        //Initialize some styles.
        Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);

        // This changes the default style of the shared default StyleContext, and every style that
        // inherits from it picks up the change.
        StyleConstants.setFontSize(def, 14);

        Style regular = doc.addStyle("regular", def);
        // The font family is set on the parent after "regular" is created; "regular" still
        // inherits SansSerif because its attributes resolve through that parent.
        StyleConstants.setFontFamily(def, "SansSerif");
        StyleConstants.setFontSize(regular, 14);

        Style s = doc.addStyle("italic", regular);
        StyleConstants.setItalic(s, true);

        s = doc.addStyle("bold", regular);
        StyleConstants.setBold(s, true);

        s = doc.addStyle("bigbold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 16);
        StyleConstants.setForeground(s, Color.RED);

        s = doc.addStyle("small", regular);
        StyleConstants.setFontSize(s, 10);

        s = doc.addStyle("large", regular);
        StyleConstants.setFontSize(s, 16);

    }

    /**
     * A fixed 612 by 792 is reported no matter how long the report is.
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(612, 792);
    }
    
    @Override
    public void actionPerformed(ActionEvent evt) 
    {
        // Action commands are matched ignoring case; "update" comes from the Update button and
        // from the programmatic clicks made by the checkboxes.
        if (evt.getActionCommand().equalsIgnoreCase("update"))
        {
            // Nothing is parsed, rebuilt or saved unless the password check passes.
            if (EvvoVikApp.currentTourney.userGivesPassword())
            {
                // Non-integer text makes Integer.parseInt throw NumberFormatException out of this
                // handler. Any fields parsed before it are already stored, and the report is not
                // rebuilt.
                EvvoVikApp.currentTourney.numATTQuizzers = Integer.parseInt(this.numATTFld.getText());
                EvvoVikApp.currentTourney.numTrophyTeams = Integer.parseInt(this.topTeamsFld.getText());
                EvvoVikApp.currentTourney.numTopQuizzers = Integer.parseInt(this.topQuizzersFld.getText());
                EvvoVikApp.currentTourney.numTopQTeams = Integer.parseInt(this.topqteamsFld.getText());
                EvvoVikApp.currentTourney.numATTWins = Integer.parseInt(this.numWinsFld.getText());
                // The report is rebuilt from the newly stored counts, because createTextPane reads
                // them from currentTourney.
                this.textPane = createTextPane();
                EvvoVikApp.saveCurrentTourney();
                JScrollPane scroller3 = new JScrollPane(this.textPane);
                scroller3.getVerticalScrollBar().setUnitIncrement(16);
                scroller3.getHorizontalScrollBar().setUnitIncrement(16);
                // A new scroll pane carrying the rebuilt report replaces the bottom of the static
                // split pane, and the divider is then put back at 145 pixels.
                splitPane.setBottomComponent(scroller3);
                splitPane.setDividerLocation(145);
            }
            else
            {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "Tournament Password Incorrect.\n\nChanges not saved.");
            }
        }
        else if (evt.getActionCommand().equalsIgnoreCase("print"))
        {
            try
            {
                // JTextComponent.print shows a print dialog and prints the report pane as it
                // currently stands.
                this.textPane.print();
            } catch (PrinterException ex) {
                Logger.getLogger(TournamentSummaryPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Renders the given text pane onto one 612 by 792 point page of a PDF file named
     * tourneysum.pdf in the working directory, first resizing the pane to a page-sized pixel area.
     */
    public void paintToPDF(JTextPane ta)
    {
        try
        {
            // The pane is sized by converting points to pixels; at 96 dpi, 554 by 732 points
            // becomes about 738 by 976 pixels after the casts.
            ta.setBounds(0, 0, (int)convertToPixels(554), (int)convertToPixels(732));
            // step 1: creation of a document-object
            Document document = new Document();
                    

            // step 2:
            // we create a writer that listens to the document
            // and directs a PDF-stream to a file
            FileOutputStream fos = new FileOutputStream("tourneysum.pdf");
            // The writer is attached before open, so content added to the document goes to the
            // file stream.
            PdfWriter writer = PdfWriter.getInstance(document, fos);

            // step 3: we create a dc and create a graphics2d object that paints to it
            document.setPageSize(new Rectangle(612, 792));
            // The page size has to be set before open so the first page is 612 by 792 points.
            document.open();

            // Drawing goes onto the page's direct content layer instead of through document
            // elements.
            PdfContentByte cb = writer.getDirectContent();

           
            // saveState and restoreState bracket the drawing; the identity matrix passed to
            // concatCTM leaves coordinates unchanged.
            cb.saveState();
            cb.concatCTM(1, 0, 0, 1, 0, 0);

            // The font mapper turns AWT fonts used by the pane into PDF fonts, drawing on the
            // TrueType fonts in the directory registered on the next line.
            DefaultFontMapper mapper = new DefaultFontMapper(); 
            mapper.insertDirectory("c:/windows/fonts");
            // Creates a page-sized Graphics2D with the mapper; the true flag and 0.95 ask for
            // embedded images to be converted to JPEG at that quality.
            Graphics2D g2 = cb.createGraphics(612, 792, mapper, true, 0.95f);
            
            // Translate is applied before scale, so pane pixels are first multiplied by
            // pixelToPoint and then shifted. At 96 dpi, pixel x 100 becomes 75 points plus a shift
            // of about 26.67 points.
            AffineTransform at = new AffineTransform();
            at.translate(convertToPixels(20), convertToPixels(20));
            at.scale(pixelToPoint, pixelToPoint);
            g2.transform(at);
            // The pane's bounds are filled white, the text view is painted inside the inset area,
            // and a black border is drawn on the bounds.
            g2.setColor(Color.WHITE);
            g2.fill(ta.getBounds());
            java.awt.Rectangle alloc = this.getVisibleEditorRect(ta);
            ta.getUI().getRootView(ta).paint(g2, alloc);
            g2.setColor(Color.BLACK);
            g2.draw(ta.getBounds());
            // The graphics object is disposed before restoreState and close so its drawing is
            // written into the page content.
            g2.dispose();

            cb.restoreState();
           
            

            // step 5: we close the document
            document.close();

            // flush output to the stream
            fos.flush();

            // close the stream
            fos.close();
        } catch (DocumentException ex)
        {
            ex.printStackTrace();
        }catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }
    

    /**
     * Multiplies by points per pixel; at 96 dpi, 96 pixels give 72 points.
     */
    public float convertToPoints(int pixels) {
        return pixels * pixelToPoint;
    }

    /**
     * Inverse of convertToPoints; at 96 dpi, 72 points give 96 pixels.
     */
    public float convertToPixels(int points) {
        return points / pixelToPoint;
    }
    
    /**
     * Returns the pane's content area with its origin moved to 0,0 and its insets removed; bounds
     * of 738 by 976 with insets of 3 on every side give 3,3,732,970. It returns null when the
     * width or height is not positive.
     */
    protected java.awt.Rectangle getVisibleEditorRect(JTextPane ta)
    {
        java.awt.Rectangle alloc = ta.getBounds();
        if (alloc.width > 0 && alloc.height > 0)
        {
            alloc.y = 0;
            alloc.x = 0;
            Insets insets = ta.getInsets();
            alloc.x += insets.left;
            alloc.y += insets.top;
            alloc.width -= insets.left + insets.right;
            alloc.height -= insets.top + insets.bottom;
            return(alloc);
        }
        return(null);
    }
    
    
    /**
     * Orders team rows by wins from column 2, more wins first, then by the head-to-head result,
     * and last by column 7 from high to low. A negative result places obj1 first.
     */
    class TeamComparator implements Comparator<Object[]> 
    {

        @Override
        public int compare(Object[] obj1, Object[] obj2) 
        {
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            int wins2 = ((Integer) row2[2]).intValue();
            int wins1 = ((Integer) row1[2]).intValue();
            if (wins2 < wins1) 
            {
                return -1;
            } 
            else if (wins2 > wins1) 
            {
                return 1;
            } 

            //if a tie, then go with head to head record
            String team1name = (String)row1[0];
            String team2name = (String)row2[0];
            Team team1 = null;
            Team team2 = null;
            int count =0;
            // Walks the tournament's teams by index until both names are found, ignoring case; if
            // both rows carry the same name, one team matches both.
            while (team1 == null || team2 == null) 
            {
                Team thisTeam = EvvoVikApp.currentTourney.getTeam(count);
                if (thisTeam.getName().equalsIgnoreCase(team1name)) 
                {
                    team1 = thisTeam;
                }
                if (thisTeam.getName().equalsIgnoreCase(team2name)) 
                {
                    team2 = thisTeam;
                }
                count++;
            }
            QuizSummary sum;
            // Game numbers in team1's list are used as 1-based indexes into game_results. The
            // first game found between the two teams settles the order.
            for (Integer games_played : team1.games_played) 
            {
                sum = EvvoVikApp.currentTourney.matrix.game_results[games_played.intValue()-1];
                if (sum.getRedTeam().getName().equalsIgnoreCase(team1.getName())) 
                {
                    if (sum.getYellowTeam().getName().equalsIgnoreCase(team2.getName())) 
                    {
                        if (sum.winner == QuizSummary.RED)
                        {
                            return -1;
                        }
                        // Any outcome other than team1's colour winning places team2 first.
                        return 1;
                    }
                } 
                else if (sum.getYellowTeam().getName().equalsIgnoreCase(team1.getName()))
                {
                    if (sum.getRedTeam().getName().equalsIgnoreCase(team2.getName())) 
                    {
                        if (sum.winner == QuizSummary.YELLOW)
                        {
                            return -1;
                        }
                        return 1;
                    }
                }
            }

            //no match was found so go down the absolute tree
            return ((Double) row2[7]).compareTo(((Double) row1[7]));
        }
    }
    
    /**
     * Sorts rows by column 4 from high to low, so 12.0 comes before 9.5. Double.compareTo treats
     * equal values as a tie and ranks NaN above every number, which puts a NaN row first.
     */
    class PCComparator implements Comparator<Object[]> 
    {

        @Override
        public int compare(Object[] obj1, Object[] obj2) 
        {
            Object[] row1 = obj1;
            Object[] row2 = obj2;
            return ((Double) row2[4]).compareTo(((Double) row1[4]));
        }
    }
}
