/*
 * Runs the live scoresheet of one quiz. buildPanel copies the game out of the tournament matrix,
 * initComponents builds the controls from that copy, and each ruling made through the toolbar, the
 * seat boxes or a click on the drawn sheet writes into a Question and repaints. Scores are never
 * stored per question: runningTotals recomputes them from the marks, and redSum and yelSum cache
 * the final totals that ending, saving, medals and the sheet all read. Buzzes come from a USB hub
 * through one of two HID libraries, or from the buzzer window's seat buttons, and reach buzzIn on
 * the Swing event thread; clearBuzzer files each finished buzz in the quiz's buzz history.
 * exitAction ends and saves the quiz, or discards it, before closeWindowsAndDevices releases the
 * hub, timers, sounds, windows and live feed connection.
 */
package evvovik;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.hid4java.HidManager;
import org.hid4java.HidServices;
import org.hid4java.HidServicesSpecification;

import purejavahidapi.HidDeviceInfo;
import purejavahidapi.PureJavaHidApi;

/**
 * The live scoresheet of one tournament quiz: a toolbar with the question timer, the notes and
 * verse lookup, both teams' seats and scores and a message row, above the sheet itself. The
 * scorekeeper marks each question per quizzer on the sheet (correct, error, interrupt, foul) and
 * per team (team foul, time out, contest). On exit the quiz and its summary go into the
 * tournament's matrix. PracticeGamePanel and AbleGamePanel build on it.
 */
public class GamePanel {

    /**
     * USB ids of the buzzer hub, for both HID libraries. No file of the program gives the hub's
     * ids, so these are placeholders to set when a hub is at hand.
     */
    static final int HUB_VENDOR_ID = 0x04D8;
    static final int HUB_PRODUCT_ID = 0xF2F7;
    /**
     * Seat labels indexed 0-5 for R1 to Y3. buzzOrder, the seat boxes and the seat calls in buzzIn
     * use the same indices.
     */
    static final String[] SEAT_NAMES = HubPackets.NODE_NAMES;
    /**
     * Parallel to TYPE_CODES: the type box's selected index picks the code stored on the question,
     * and showQuestion searches TYPE_CODES to turn a code back into an index.
     */
    static final String[] TYPE_NAMES = {"Regular", "2 Part", "3 Part", "4 Part", "Mult. Part", "Locate"};
    static final byte[] TYPE_CODES = {Question.NONE, Question.TWO_PART, Question.THREE_PART, Question.FOUR_PART, Question.MULTIPLE_PART, Question.LOCATE};
    /**
     * Parallel to QUOTE_CODES in the same way, though showQuestion maps the stored quote code back
     * to index 1, 2 or 0 by hand.
     */
    static final String[] QUOTE_NAMES = {"No Quote", "Quote", "Quote Compl."};
    static final byte[] QUOTE_CODES = {Question.NONE, Question.QUOTATION, Question.QUOTATION_COMPLETION};

    Quiz quiz;
    /** 1-based game number in the tournament; 0 for a practice quiz. */
    int gamenum;
    /** Index of the question being asked. */
    int curQuestion;
    PanelBuilder savebuilder;
    CellConstraints savecc;
    JPanel redPane, yellowPane;
    JToolBar toolbar;
    JSplitPane splitPane;
    scoresheetPanel scoresheet;
    /** The buzz-in history window. */
    JFrame frame2;
    /** The verse lookup window, owned by material. */
    JFrame frame3;
    JFrame buzzerFrame;
    Material material;
    SoundHandler sounds;
    /**
     * Final totals with the bonus, cached by updateScores. endQuizAction, saveQuiz, medalText and
     * the sheet's score row read them, so updateScores must run first whenever the marks may have
     * changed.
     */
    int redSum, yelSum;
    boolean useMedals;
    JLabel messageLbl, questionLbl, timerLbl, callLbl, timeoutLbl, redTeamLbl, yelTeamLbl, redScoreLbl, yelScoreLbl, buzzerStatusLbl;
    JCheckBox redBonusBox, yelBonusBox, callTimeBox, switchBox, liveFeedBox, crossrefBox;
    JButton endQuizBtn, exitBtn, printBtn, buzzBtn, virtualBuzzBtn, prevBtn, nextBtn, startBtn, callBtn, noResponseBtn, redTOBtn, yelTOBtn, lookupBtn;
    /**
     * Six seat boxes, three red and three yellow. Each lists its team's quizzers in team order
     * with "none" last, so a box index is the quizzer index stored in the Question.
     */
    JComboBox<String> r1quizzerBox, r2quizzerBox, r3quizzerBox, y1quizzerBox, y2quizzerBox, y3quizzerBox;
    JComboBox<String> typeBox, quoteBox;
    JTextField notesFld;
    JButton[] seatBtns;
    /** Column order of each team's quizzers on the sheet; the last slot stands for "none". */
    int[] redOrder, yellowOrder;
    /**
     * Team sizes. Each also equals the index of the "none" entry in that team's seat boxes, and it
     * is the bound at or past which a seat counts as empty in scoring.
     */
    int numRedQuizzers, numYellowQuizzers;
    /**
     * buzzerAttached also keeps readHub's loop alive. vbconnected decides whether the buzzer
     * window's seat buttons buzz in.
     */
    boolean buzzerAttached, vbconnected;
    /**
     * attachBuzzer tries dev's library first and opens hid4dev only when that found no hub. Only
     * hid4dev is polled by readHub and sent clearBuzzer's reset.
     */
    purejavahidapi.HidDevice dev;
    org.hid4java.HidDevice hid4dev;
    HidServices hidServices;
    Timer questionTimer, callTimer, timeoutTimer;
    /**
     * questionTenths counts up from 0 in tenths of a second. callSecs and timeoutSecs count down
     * from 5 and from 60.
     */
    int questionTenths, callSecs, timeoutSecs;
    /** The buzz being shown: seats in press order and each one's depth behind the first in ms. */
    int[] buzzOrder = new int[0];
    int[] buzzDepths = new int[0];
    /**
     * System.nanoTime of the first virtual press; later virtual presses measure their depth from
     * it.
     */
    long buzzStart;
    /**
     * Set by ConnectLiveFeedThread on its own thread and cleared by detachMainTimers. postLiveFeed
     * reads it once into a local.
     */
    Connection liveFeedDb;
    /**
     * One listener instance shared by all six seat boxes. It is kept in a field so that
     * removeActions takes off exactly the listener addActions put on.
     */
    private ActionListener seatAction;
    /**
     * True while showQuestion loads a question into the controls. It stops the type, quote, cross
     * reference and notes listeners from writing those values back into the question.
     */
    private boolean updatingQuestion;

    /**
     * Opens the scoresheet of tournament game gamenum (1-based) from the current tournament's
     * matrix.
     */
    public JComponent buildPanel(int _gamenum) {
        gamenum = _gamenum;
        Matrix matrix = EvvoVikApp.currentTourney.matrix;
        // a copy, so that a scoresheet discarded on exit leaves the matrix as it was
        quiz = matrix.games[gamenum - 1].makeCopy();
        // the teams come from the game's summary, where the matrix places them
        quiz.setRedTeamIdx(matrix.getGameResult(gamenum - 1).getRedTeamIdx());
        quiz.setYellowTeamIdx(matrix.getGameResult(gamenum - 1).getYellowTeamIdx());
        initComponents();

        // Two columns by three rows: the timer and notes panes on top, the red and yellow status
        // panes beneath, and the message row spanning both columns.
        FormLayout layout = new FormLayout("center:p, 2dlu, center:p", "p, 1dlu, p, 1dlu, p");
        savebuilder = new PanelBuilder(layout);
        savecc = new CellConstraints();
        savebuilder.add(buildQuestionTimerPane(), savecc.xy(1, 1));
        savebuilder.add(buildNotesPane(), savecc.xy(3, 1));
        redPane = buildRedStatusPane();
        savebuilder.add(redPane, savecc.xy(1, 3));
        yellowPane = buildYellowStatusPane();
        savebuilder.add(yellowPane, savecc.xy(3, 3));
        savebuilder.add(buildMessagePane(), savecc.xyw(1, 5, 3));
        // The whole grid sits in a fixed toolbar above the scrollable sheet in the split pane.
        toolbar = new JToolBar();
        toolbar.add(savebuilder.getPanel());
        toolbar.setFloatable(false);

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        scoresheet = newScoresheet();
        JScrollPane scroller2 = new JScrollPane(scoresheet);
        // Scrolls 16 pixels per wheel step or arrow click.
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);
        splitPane.setTopComponent(toolbar);
        splitPane.setBottomComponent(scroller2);

        // Must follow initComponents. It attaches the Start and 5 Sec buttons' listeners and uses
        // the labels and sounds made there.
        initializeTimerActions();
        // Registers this panel as the application's open scoresheet; exitAction clears it again.
        EvvoVikApp.scoresheet = this;

        if (liveFeedBox.isSelected()) {
            new Thread(new ConnectLiveFeedThread(), "connect live feed thread").start();
        }
        // When a hub is found, clearBuzzer sends the reset report to a hub opened through hid4java
        // before the quiz starts.
        attachBuzzer();
        if (buzzerAttached) {
            clearBuzzer();
        }
        // Coach view comes from the preferences. A missing value is written back as "false", and
        // any value other than "false" turns coach view on.
        String coachview = Preferences.getPreference("coachview");
        if (coachview == null) {
            coachview = "false";
            Preferences.setPreference("coachview", "false");
        }
        switchBox.setSelected(!coachview.equalsIgnoreCase("false"));
        // The buzzer window opens at once only when the showbuzz preference is "true".
        if ("true".equalsIgnoreCase(Preferences.getPreference("showbuzz"))) {
            showBuzzerWindow();
        }
        return splitPane;
    }

    /** The sheet this panel draws; the ABLE panel draws its own. */
    scoresheetPanel newScoresheet() {
        return new scoresheetPanel();
    }

    /**
     * Creates every control from the quiz, which must be set first. Works for a practice quiz,
     * which has no tournament.
     */
    void initComponents() {
        // The history must not be null, because clearBuzzer appends each buzz to it.
        if (quiz.buzzHistory == null) {
            quiz.buzzHistory = "";
        }
        numRedQuizzers = quiz.getRedTeam().getNumQuizzers();
        numYellowQuizzers = quiz.getYellowTeam().getNumQuizzers();
        // Each order starts as the identity and is one slot longer than the team, so the last slot
        // is the "none" index. The sheet draws column c for quizzer order[c].
        redOrder = new int[numRedQuizzers + 1];
        for (int i = 0; i < redOrder.length; i++) {
            redOrder[i] = i;
        }
        yellowOrder = new int[numYellowQuizzers + 1];
        for (int i = 0; i < yellowOrder.length; i++) {
            yellowOrder[i] = i;
        }
        // a new quiz seats each team's first three quizzers
        Question first = quiz.questions[0];
        if (first.r1 == 9 && first.r2 == 9 && first.r3 == 9 && first.y1 == 9 && first.y2 == 9 && first.y3 == 9) {
            // Math.min keeps small teams in range. With two quizzers, r1, r2 and r3 become 0, 1
            // and 2, and 2 is the "none" entry of a two-quizzer seat box.
            first.r1 = Math.min(0, numRedQuizzers);
            first.r2 = Math.min(1, numRedQuizzers);
            first.r3 = Math.min(2, numRedQuizzers);
            first.y1 = Math.min(0, numYellowQuizzers);
            first.y2 = Math.min(1, numYellowQuizzers);
            first.y3 = Math.min(2, numYellowQuizzers);
        }
        // carry on at the first question without a ruling
        curQuestion = 0;
        // The loop stops at the last question even when every question has a ruling, so
        // curQuestion is always a valid index.
        while (curQuestion < quiz.questions.length - 1 && !quiz.questions[curQuestion].isBlank()) {
            curQuestion++;
        }
        material = new Material();
        useMedals = "true".equalsIgnoreCase(Preferences.getPreference("usemedals"));
        String buzzlang = Preferences.getPreference("buzzlang");
        // The sound language comes from the buzzlang preference and is English when the preference
        // is missing.
        sounds = new SoundHandler(buzzlang == null ? "English" : buzzlang);

        messageLbl = new JLabel(" ");
        // The bonus boxes write straight into the quiz and recompute both totals.
        redBonusBox = new JCheckBox("", quiz.red_bonus);
        redBonusBox.setBackground(new Color(255, 190, 190));
        redBonusBox.setToolTipText("Red team bonus (10 points)");
        redBonusBox.addActionListener(e -> {
            quiz.red_bonus = redBonusBox.isSelected();
            updateScores();
        });
        yelBonusBox = new JCheckBox("", quiz.yellow_bonus);
        yelBonusBox.setBackground(new Color(255, 245, 150));
        yelBonusBox.setToolTipText("Yellow team bonus (10 points)");
        yelBonusBox.addActionListener(e -> {
            quiz.yellow_bonus = yelBonusBox.isSelected();
            updateScores();
        });
        // The time call is on unless the call preference reads "false" in any case, so a missing
        // preference means on. closeWindowsAndDevices saves the box's state back to the
        // preference.
        callTimeBox = new JCheckBox("Call Time", !"false".equalsIgnoreCase(Preferences.getPreference("call")));
        callTimeBox.setToolTipText("Sound the time call when the 5 second count ends");
        switchBox = new JCheckBox("Coach View");
        switchBox.setToolTipText("Yellow on the left and red on the right of the scoresheet");
        // Coach view only changes drawing: blockX and refreshBuzzerWindow both read switchBox when
        // they run, so a repaint and a refresh are all a switch needs.
        switchBox.addActionListener(e -> {
            if (scoresheet != null) {
                scoresheet.repaint();
            }
            refreshBuzzerWindow();
        });
        liveFeedBox = new JCheckBox("Live Feed");
        // The live feed needs a tournament game; a practice quiz has game number 0.
        liveFeedBox.setEnabled(gamenum > 0);
        liveFeedBox.addActionListener(e -> {
            // Connects only when no connection exists yet. Unchecking leaves the connection open,
            // but postLiveFeed skips while the box is clear.
            if (liveFeedBox.isSelected() && liveFeedDb == null) {
                new Thread(new ConnectLiveFeedThread(), "connect live feed thread").start();
            }
        });
        endQuizBtn = new JButton("End Quiz");
        endQuizBtn.addActionListener(e -> endQuizAction());
        exitBtn = new JButton("Exit");
        exitBtn.addActionListener(e -> exitAction());
        printBtn = new JButton(new JARImage().getImage("print.gif"));
        printBtn.setToolTipText("Print Scoresheet");
        printBtn.addActionListener(e -> printScoresheet());
        buzzBtn = new JButton(new JARImage().getImage("buzzer.gif"));
        buzzBtn.setToolTipText("Show or Hide the Buzzer Window");
        buzzBtn.addActionListener(e -> {
            if (buzzerFrame != null && buzzerFrame.isVisible()) {
                hideBuzzerWindow();
            } else {
                showBuzzerWindow();
            }
        });
        virtualBuzzBtn = new JButton(new JARImage().getImage("quizzer.gif"));
        virtualBuzzBtn.setToolTipText("Virtual Buzzers: buzz in by clicking the seats in the buzzer window");
        virtualBuzzBtn.addActionListener(e -> {
            // Each click flips the virtual buzzers and shows the buzzer window, whose seat buttons
            // check this flag.
            vbconnected = !vbconnected;
            showBuzzerWindow();
            messageLbl.setText(vbconnected ? "Virtual buzzers on: click a seat in the buzzer window." : "Virtual buzzers off.");
        });

        r1quizzerBox = seatBox(quiz.getRedTeam());
        r2quizzerBox = seatBox(quiz.getRedTeam());
        r3quizzerBox = seatBox(quiz.getRedTeam());
        y1quizzerBox = seatBox(quiz.getYellowTeam());
        y2quizzerBox = seatBox(quiz.getYellowTeam());
        y3quizzerBox = seatBox(quiz.getYellowTeam());
        // Must exist before showQuestion below, whose addActions attaches it to the six seat
        // boxes.
        seatAction = e -> seatChanged((JComboBox) e.getSource());

        questionLbl = new JLabel();
        timerLbl = new JLabel("0.0s");
        callLbl = new JLabel(" ");
        timeoutLbl = new JLabel(" ");
        prevBtn = new JButton("<");
        prevBtn.setToolTipText("Previous Question");
        // setCurrentQuestion ignores an index outside the quiz, so these buttons do nothing at the
        // first and last question.
        prevBtn.addActionListener(e -> setCurrentQuestion(curQuestion - 1));
        nextBtn = new JButton(">");
        nextBtn.setToolTipText("Next Question");
        nextBtn.addActionListener(e -> setCurrentQuestion(curQuestion + 1));
        startBtn = new JButton("Start");
        startBtn.setToolTipText("Start or stop the question timer");
        callBtn = new JButton("5 Sec");
        callBtn.setToolTipText("Start the 5 second count to call time");
        noResponseBtn = new JButton("No Response");
        noResponseBtn.addActionListener(e -> markNoResponse(curQuestion));
        redTOBtn = new JButton("Red TO");
        redTOBtn.addActionListener(e -> timeOut(true));
        yelTOBtn = new JButton("Yel TO");
        yelTOBtn.addActionListener(e -> timeOut(false));

        notesFld = new JTextField(24);
        notesFld.setToolTipText("Question notes; a word or reference here is what Lookup searches for (text after | is not searched)");
        // Any edit stores the notes on the current question. During showQuestion, the guard in
        // notesChanged blocks setText's remove and insert events; the remove event would otherwise
        // store an empty text for a moment.
        notesFld.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) { notesChanged(); }
            @Override
            public void removeUpdate(DocumentEvent e) { notesChanged(); }
            @Override
            public void changedUpdate(DocumentEvent e) { notesChanged(); }
        });
        // Pressing Enter in the notes field runs the same lookup as the button.
        notesFld.addActionListener(e -> lookupVerse());
        lookupBtn = new JButton("Lookup");
        lookupBtn.addActionListener(e -> lookupVerse());
        typeBox = new JComboBox<>(TYPE_NAMES);
        typeBox.addActionListener(e -> {
            if (!updatingQuestion) {
                // The selected index picks the code from the parallel TYPE_CODES array. The
                // updatingQuestion guard also keeps this away from scoresheet, which is still null
                // while buildPanel runs initComponents.
                quiz.questions[curQuestion].type = TYPE_CODES[typeBox.getSelectedIndex()];
                scoresheet.repaint();
            }
        });
        quoteBox = new JComboBox<>(QUOTE_NAMES);
        quoteBox.addActionListener(e -> {
            if (!updatingQuestion) {
                quiz.questions[curQuestion].quote = QUOTE_CODES[quoteBox.getSelectedIndex()];
                scoresheet.repaint();
            }
        });
        crossrefBox = new JCheckBox("CR");
        crossrefBox.setToolTipText("Cross reference");
        crossrefBox.addActionListener(e -> {
            if (!updatingQuestion) {
                quiz.questions[curQuestion].crossref = crossrefBox.isSelected();
                scoresheet.repaint();
            }
        });
        redTeamLbl = new JLabel("Red: " + quiz.getRedTeam().getShortName());
        redTeamLbl.setOpaque(true);
        redTeamLbl.setBackground(new Color(255, 190, 190));
        yelTeamLbl = new JLabel("Yellow: " + quiz.getYellowTeam().getShortName());
        yelTeamLbl.setOpaque(true);
        yelTeamLbl.setBackground(new Color(255, 245, 150));
        redScoreLbl = new JLabel();
        yelScoreLbl = new JLabel();
        redScoreLbl.setFont(redScoreLbl.getFont().deriveFont(Font.BOLD, 16f));
        yelScoreLbl.setFont(yelScoreLbl.getFont().deriveFont(Font.BOLD, 16f));
        // The order matters. showQuestion needs every box and label made above, and updateScores
        // needs the score labels. The sheet doesn't exist yet, which is why updateScores checks it
        // for null.
        showQuestion();
        addActions();
        updateScores();
    }

    /**
     * Quizzer names in team order, then "none" at index getNumQuizzers(). With four quizzers the
     * box holds five items, and index 4 means an empty seat.
     */
    private JComboBox<String> seatBox(Team team) {
        JComboBox<String> box = new JComboBox<>();
        for (int i = 0; i < team.getNumQuizzers(); i++) {
            box.addItem(team.quizzers.get(i).getName());
        }
        box.addItem("none");
        return box;
    }

    JPanel buildQuestionTimerPane() {
        // Three rows: question navigation with No Response, then the question timer with the 5
        // second count, then the time outs and the two switches.
        FormLayout layout = new FormLayout("p, 2dlu, p, 2dlu, p, 2dlu, p, 2dlu, p, 2dlu, p", "p, 1dlu, p, 1dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(prevBtn, cc.xy(1, 1));
        builder.add(questionLbl, cc.xyw(3, 1, 5));
        builder.add(nextBtn, cc.xy(9, 1));
        builder.add(noResponseBtn, cc.xy(11, 1));
        builder.add(startBtn, cc.xy(1, 3));
        builder.add(timerLbl, cc.xy(3, 3));
        builder.add(callBtn, cc.xy(5, 3));
        builder.add(callLbl, cc.xy(7, 3));
        builder.add(callTimeBox, cc.xyw(9, 3, 3));
        builder.add(redTOBtn, cc.xy(1, 5));
        builder.add(yelTOBtn, cc.xy(3, 5));
        builder.add(timeoutLbl, cc.xy(5, 5));
        builder.add(switchBox, cc.xy(9, 5));
        builder.add(liveFeedBox, cc.xy(11, 5));
        return builder.getPanel();
    }

    JPanel buildNotesPane() {
        FormLayout layout = new FormLayout("p, 2dlu, p, 2dlu, p, 2dlu, p", "p, 1dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.addLabel("Notes", cc.xy(1, 1));
        builder.add(notesFld, cc.xyw(3, 1, 3));
        builder.add(lookupBtn, cc.xy(7, 1));
        builder.add(typeBox, cc.xy(3, 3));
        builder.add(quoteBox, cc.xy(5, 3));
        builder.add(crossrefBox, cc.xy(7, 3));
        return builder.getPanel();
    }

    JPanel buildRedStatusPane() {
        return buildStatusPane(redTeamLbl, redScoreLbl, r1quizzerBox, r2quizzerBox, r3quizzerBox);
    }

    JPanel buildYellowStatusPane() {
        return buildStatusPane(yelTeamLbl, yelScoreLbl, y1quizzerBox, y2quizzerBox, y3quizzerBox);
    }

    private JPanel buildStatusPane(JLabel teamLbl, JLabel scoreLbl, JComboBox<String> b1, JComboBox<String> b2, JComboBox<String> b3) {
        // Three fixed 55dlu columns keep both teams' panes the same width whatever the names.
        FormLayout layout = new FormLayout("55dlu, 2dlu, 55dlu, 2dlu, 55dlu", "p, 1dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(teamLbl, cc.xyw(1, 1, 3));
        builder.add(scoreLbl, cc.xy(5, 1));
        builder.add(b1, cc.xy(1, 3));
        builder.add(b2, cc.xy(3, 3));
        builder.add(b3, cc.xy(5, 3));
        return builder.getPanel();
    }

    public JPanel buildMessagePane() {
        FormLayout layout = new FormLayout("227dlu, 1dlu, 12dlu, 1dlu, 12dlu, 1dlu, p, 1dlu, p, 1dlu, 12dlu, 1dlu, 12dlu, 1dlu, 12dlu", "p");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(messageLbl, cc.xy(1, 1));
        builder.add(redBonusBox, cc.xy(3, 1));
        builder.add(yelBonusBox, cc.xy(5, 1));
        builder.add(endQuizBtn, cc.xy(7, 1));
        builder.add(exitBtn, cc.xy(9, 1));
        builder.add(printBtn, cc.xy(11, 1));
        builder.add(buzzBtn, cc.xy(13, 1));
        builder.add(virtualBuzzBtn, cc.xy(15, 1));
        return builder.getPanel();
    }

    /**
     * The question timer counts up in tenths until a buzz or Stop, the 5 second count calls time,
     * and a team time out counts down 60 seconds.
     */
    void initializeTimerActions() {
        questionTimer = new Timer(100, e -> {
            // One tick every 100 ms; 37 ticks show as 3.7s.
            questionTenths++;
            timerLbl.setText(questionTenths / 10 + "." + questionTenths % 10 + "s");
        });
        callTimer = new Timer(1000, e -> {
            // The count starts at 5, and the first tick comes a second after the start. The label
            // therefore reads 4s down to 1s, and the fifth tick stops the timer, shows Time! and
            // sounds the call if Call Time is checked.
            callSecs--;
            callLbl.setText(callSecs + "s");
            if (callSecs <= 0) {
                callTimer.stop();
                callLbl.setText("Time!");
                if (callTimeBox.isSelected()) {
                    sounds.playTime();
                }
            }
        });
        timeoutTimer = new Timer(1000, e -> {
            // Counts down from the 60 set by timeOut. At 0 the time call sounds whatever the Call
            // Time box says.
            timeoutSecs--;
            timeoutLbl.setText("Time out " + timeoutSecs + "s");
            if (timeoutSecs <= 0) {
                timeoutTimer.stop();
                timeoutLbl.setText("Time out over");
                sounds.playTime();
            }
        });
        startBtn.addActionListener(e -> {
            // The button toggles. Each start resets the count to 0, so a stopped question timer
            // starts again from zero.
            if (questionTimer.isRunning()) {
                questionTimer.stop();
                startBtn.setText("Start");
            } else {
                questionTenths = 0;
                questionTimer.start();
                startBtn.setText("Stop");
            }
        });
        callBtn.addActionListener(e -> startCallTime());
    }

    /**
     * Stops the question timer and starts the 5 second count. restart also discards a count
     * already running, so pressing again begins at 5.
     */
    void startCallTime() {
        questionTimer.stop();
        startBtn.setText("Start");
        callSecs = 5;
        callLbl.setText("5s");
        callTimer.restart();
    }

    /**
     * Pressing either team's button while a time out is counting only stops the countdown, and the
     * mark set by the first press stays on the question. Otherwise the press marks the current
     * question for that team and counts down 60 seconds.
     */
    void timeOut(boolean red) {
        if (timeoutTimer.isRunning()) {
            timeoutTimer.stop();
            timeoutLbl.setText(" ");
            return;
        }
        Question q = quiz.questions[curQuestion];
        if (red) {
            q.red_to = true;
        } else {
            q.yel_to = true;
        }
        timeoutSecs = 60;
        timeoutLbl.setText((red ? "Red" : "Yellow") + " time out 60s");
        timeoutTimer.restart();
        scoresheet.repaint();
    }

    /**
     * Stops the three timers and strips their listeners, so a later start can no longer update
     * this panel. It then releases the sound clips and closes the live feed connection.
     */
    void detachMainTimers() {
        for (Timer t : new Timer[]{questionTimer, callTimer, timeoutTimer}) {
            if (t != null) {
                t.stop();
                for (ActionListener l : t.getActionListeners()) {
                    t.removeActionListener(l);
                }
            }
        }
        if (sounds != null) {
            sounds.stopAllSounds();
            sounds.closeSoundClips();
        }
        if (liveFeedDb != null) {
            try {
                liveFeedDb.close();
            } catch (SQLException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
            liveFeedDb = null;
        }
    }

    // ----- questions, seats and marks -----

    /** Makes question q (0-based) the one being asked; a new question takes the lineup before it. */
    void setCurrentQuestion(int q) {
        // An index out of range does nothing, which is what bounds the < and > buttons.
        if (q < 0 || q >= quiz.questions.length) {
            return;
        }
        // Must come before curQuestion changes: clearBuzzer files the buzz in the history under
        // the question it happened on and with that question's lineup.
        clearBuzzer();
        curQuestion = q;
        Question qu = quiz.questions[q];
        // Only a blank question whose six seats all still hold 9 takes the previous lineup, so a
        // lineup already set on a later question is kept.
        if (q > 0 && qu.isBlank() && qu.r1 == 9 && qu.r2 == 9 && qu.r3 == 9 && qu.y1 == 9 && qu.y2 == 9 && qu.y3 == 9) {
            Question prev = quiz.questions[q - 1];
            qu.r1 = prev.r1;
            qu.r2 = prev.r2;
            qu.r3 = prev.r3;
            qu.y1 = prev.y1;
            qu.y2 = prev.y2;
            qu.y3 = prev.y3;
        }
        // A new question starts with the question timer and the 5 second count stopped and zeroed;
        // a time out keeps running.
        questionTimer.stop();
        startBtn.setText("Start");
        questionTenths = 0;
        timerLbl.setText("0.0s");
        callTimer.stop();
        callLbl.setText(" ");
        showQuestion();
        scoresheet.repaint();
        // Scrolls so the row shows with 40 pixels above it and a couple of rows below. Question 5,
        // for example, starts at y 260.
        scoresheet.scrollRectToVisible(new Rectangle(0, scoresheet.rowY(q) - 40, 10, 120));
    }

    /** Shows the current question's number, lineup and notes in the toolbar. */
    void showQuestion() {
        Question qu = quiz.questions[curQuestion];
        questionLbl.setText("Question " + qu.question_num + ": " + qu.value + " pts");
        // The seat listeners come off and the guard goes on before the controls are set.
        // setSelectedIndex fires action events that would otherwise re-enter seatChanged and the
        // other listeners.
        removeActions();
        updatingQuestion = true;
        JComboBox[] boxes = {r1quizzerBox, r2quizzerBox, r3quizzerBox, y1quizzerBox, y2quizzerBox, y3quizzerBox};
        int[] seats = {qu.r1, qu.r2, qu.r3, qu.y1, qu.y2, qu.y3};
        for (int i = 0; i < 6; i++) {
            // A seat index past the end of the box shows as "none": 9 on a four-quizzer team
            // clamps to index 4.
            boxes[i].setSelectedIndex(Math.min(seats[i], boxes[i].getItemCount() - 1));
        }
        notesFld.setText(qu.notes);
        // When no code matches, the type box keeps its previous selection.
        for (int i = 0; i < TYPE_CODES.length; i++) {
            if (TYPE_CODES[i] == qu.type) {
                typeBox.setSelectedIndex(i);
            }
        }
        quoteBox.setSelectedIndex(qu.quote == Question.QUOTATION ? 1 : qu.quote == Question.QUOTATION_COMPLETION ? 2 : 0);
        crossrefBox.setSelected(qu.crossref);
        updatingQuestion = false;
        addActions();
    }

    void removeActions() {
        for (JComboBox<String> box : seatBoxes()) {
            box.removeActionListener(seatAction);
        }
    }

    /**
     * Removing first makes this safe to call repeatedly, so each box carries the listener once,
     * never twice.
     */
    void addActions() {
        for (JComboBox<String> box : seatBoxes()) {
            box.removeActionListener(seatAction);
            box.addActionListener(seatAction);
        }
    }

    private JComboBox<String>[] seatBoxes() {
        return new JComboBox[]{r1quizzerBox, r2quizzerBox, r3quizzerBox, y1quizzerBox, y2quizzerBox, y3quizzerBox};
    }

    /** A seat box changed: the quizzer takes that seat; one already in another seat swaps with it. */
    void seatChanged(JComboBox box) {
        JComboBox<String>[] boxes = seatBoxes();
        // Finds which of the six boxes fired. Boxes 0-2 are red seats and 3-5 yellow, so seat % 3
        // is the seat within the team.
        int seat = 0;
        while (boxes[seat] != box) {
            seat++;
        }
        boolean red = seat < 3;
        Question qu = quiz.questions[curQuestion];
        int[] seats = seats(qu, red);
        int chosen = box.getSelectedIndex();
        int none = red ? numRedQuizzers : numYellowQuizzers;
        int old = seats[seat % 3];
        // Swap: choosing a quizzer who already sits in another seat moves this seat's old occupant
        // there. With seats {0, 1, 2}, picking quizzer 0 in the second seat gives {1, 0, 2}.
        // Choosing "none" never swaps, so several seats can be empty.
        for (int s = 0; s < 3; s++) {
            if (s != seat % 3 && seats[s] == chosen && chosen < none) {
                setSeat(qu, red, s, old);
            }
        }
        setSeat(qu, red, seat % 3, chosen);
        // showQuestion reloads all six boxes, so a swapped seat shows its new quizzer.
        showQuestion();
        scoresheet.repaint();
    }

    private void setSeat(Question qu, boolean red, int s, int quizzer) {
        if (red) {
            if (s == 0) qu.r1 = quizzer; else if (s == 1) qu.r2 = quizzer; else qu.r3 = quizzer;
        } else {
            if (s == 0) qu.y1 = quizzer; else if (s == 1) qu.y2 = quizzer; else qu.y3 = quizzer;
        }
    }

    /**
     * Returns a new array of a team's three seat values; writing to the array changes nothing, so
     * changes go through setSeat.
     */
    static int[] seats(Question qu, boolean red) {
        return red ? new int[]{qu.r1, qu.r2, qu.r3} : new int[]{qu.y1, qu.y2, qu.y3};
    }

    /** Per seat: interrupt, correct, error, foul. */
    static boolean[][] flags(Question qu, boolean red) {
        if (red) {
            return new boolean[][]{{qu.r1i, qu.r1c, qu.r1e, qu.r1f}, {qu.r2i, qu.r2c, qu.r2e, qu.r2f}, {qu.r3i, qu.r3c, qu.r3e, qu.r3f}};
        }
        return new boolean[][]{{qu.y1i, qu.y1c, qu.y1e, qu.y1f}, {qu.y2i, qu.y2c, qu.y2e, qu.y2f}, {qu.y3i, qu.y3c, qu.y3e, qu.y3f}};
    }

    /**
     * Writes all four flags of one seat through the Question setters, passing the team size with
     * each.
     */
    private void setFlags(Question qu, boolean red, int s, boolean i, boolean c, boolean e, boolean f) {
        int n = red ? numRedQuizzers : numYellowQuizzers;
        if (red && s == 0) { qu.setr1i(i, n); qu.setr1c(c, n); qu.setr1e(e, n); qu.setr1f(f, n); }
        if (red && s == 1) { qu.setr2i(i, n); qu.setr2c(c, n); qu.setr2e(e, n); qu.setr2f(f, n); }
        if (red && s == 2) { qu.setr3i(i, n); qu.setr3c(c, n); qu.setr3e(e, n); qu.setr3f(f, n); }
        if (!red && s == 0) { qu.sety1i(i, n); qu.sety1c(c, n); qu.sety1e(e, n); qu.sety1f(f, n); }
        if (!red && s == 1) { qu.sety2i(i, n); qu.sety2c(c, n); qu.sety2e(e, n); qu.sety2f(f, n); }
        if (!red && s == 2) { qu.sety3i(i, n); qu.sety3c(c, n); qu.sety3e(e, n); qu.sety3f(f, n); }
    }

    /**
     * An index at or past the team size, which is the "none" slot, gives "none".
     */
    String quizzerName(boolean red, int idx) {
        Team team = red ? quiz.getRedTeam() : quiz.getYellowTeam();
        return idx < team.getNumQuizzers() ? team.quizzers.get(idx).getName().trim() : "none";
    }

    /**
     * Records a ruling for one quizzer on question q: "C" correct, "E" error, "IC"/"IE" the same
     * after an interruption, "F" foul (added to any other mark), "" clears. The quizzer must be
     * seated, a quizzer out of the quiz can't answer, and a question has only one correct answer.
     * A correct answer on the current question moves on to the next. Returns whether it was taken.
     */
    boolean markQuizzer(int q, boolean red, int quizzer, String code) {
        Question qu = quiz.questions[q];
        int[] seats = seats(qu, red);
        int s = 0;
        // s ends at 3 when the quizzer holds none of this question's three seats.
        while (s < 3 && seats[s] != quizzer) {
            s++;
        }
        String name = quizzerName(red, quizzer);
        if (s == 3) {
            messageLbl.setText(name + " is not seated for question " + qu.question_num + ".");
            return false;
        }
        // Only a ruling containing C or E is an answer. F and "" skip the eligibility check, so a
        // quizzer out of the quiz can still be fouled or cleared.
        boolean answer = code.contains("C") || code.contains("E");
        Set out = red ? quiz.getIneligibleRedQuizzers(q) : quiz.getIneligibleYellowQuizzers(q);
        if (answer && out.contains(quizzer)) {
            messageLbl.setText(name + " is out of the quiz and cannot answer.");
            return false;
        }
        if (code.contains("C")) {
            // Both teams are searched. The seat being marked is skipped, so re-marking a correct
            // answer as IC is allowed.
            for (boolean side : new boolean[]{true, false}) {
                boolean[][] fl = flags(qu, side);
                for (int t = 0; t < 3; t++) {
                    if (fl[t][1] && !(side == red && t == s)) {
                        messageLbl.setText("Question " + qu.question_num + " already has a correct answer.");
                        return false;
                    }
                }
            }
        }
        // F toggles the seat's foul and keeps its other marks. Any other non-empty code replaces
        // the marks but keeps an existing foul, and "" clears everything. So E on a fouled seat
        // gives EF, and F on EF gives E.
        boolean foul = code.equals("F") ? !flags(qu, red)[s][3] : code.length() > 0 && flags(qu, red)[s][3];
        if (code.equals("F")) {
            boolean[] fl = flags(qu, red)[s];
            setFlags(qu, red, s, fl[0], fl[1], fl[2], foul);
        } else {
            setFlags(qu, red, s, code.startsWith("I"), code.contains("C"), code.contains("E"), foul);
        }
        if (answer) {
            qu.noResponse = false;
            // A response time already set by the buzz is kept. Otherwise the question timer's
            // count, if there is one, gives the time rounded up to whole seconds: 23 tenths give
            // (23 + 9) / 10 = 3.
            if (qu.responseTime <= 0 && questionTenths > 0) {
                qu.setResponseTime((questionTenths + 9) / 10);
            }
            questionTimer.stop();
            startBtn.setText("Start");
        }
        updateScores();
        String[] words = {"C", "correct", "E", "error", "IC", "interruption, correct", "IE", "interruption, error", "F", "foul", "", "cleared"};
        // Each code is followed by its word, so the code's index plus one picks the word: "IE" at
        // index 6 gives words[7].
        String msg = name + ", question " + qu.question_num + ": " + words[java.util.Arrays.asList(words).indexOf(code) + 1];
        // Eligibility for this question and for the next are compared, so the message reports a
        // quizzer whom this very ruling put out.
        Set nowOut = red ? quiz.getIneligibleRedQuizzers(q + 1) : quiz.getIneligibleYellowQuizzers(q + 1);
        if (nowOut.contains(quizzer) && !out.contains(quizzer)) {
            msg = name + outReason(red, quizzer, q + 1);
        }
        messageLbl.setText(msg);
        postLiveFeed((red ? "Red " : "Yellow ") + msg);
        // Only a correct answer on the question being asked moves on; editing an earlier row
        // leaves the current question alone.
        if (code.contains("C") && q == curQuestion) {
            setCurrentQuestion(q + 1);
        }
        scoresheet.repaint();
        return true;
    }

    /**
     * Counts the quizzer's corrects and errors in any seat on questions before upto. The reason is
     * picked in this order: quiz_out corrects, then five errors, else a foul-out.
     */
    private String outReason(boolean red, int quizzer, int upto) {
        int c = 0, e = 0;
        for (int q = 0; q < upto; q++) {
            int[] seats = seats(quiz.questions[q], red);
            boolean[][] fl = flags(quiz.questions[q], red);
            for (int s = 0; s < 3; s++) {
                if (seats[s] == quizzer) {
                    c += fl[s][1] ? 1 : 0;
                    e += fl[s][2] ? 1 : 0;
                }
            }
        }
        return c >= quiz.quiz_out ? " has quizzed out!" : e >= 5 ? " has errored out." : " has fouled out.";
    }

    /** Toggles "no response" on question q; set on the current question it moves on. */
    void markNoResponse(int q) {
        Question qu = quiz.questions[q];
        // Setting no response on an earlier row only marks that row.
        qu.noResponse = !qu.noResponse;
        messageLbl.setText("Question " + qu.question_num + (qu.noResponse ? ": no response" : ": no response cleared"));
        if (qu.noResponse && q == curQuestion) {
            setCurrentQuestion(q + 1);
        }
        scoresheet.repaint();
    }

    /** Team marks on question q: "F" team foul, "T" time out, or a contest code. */
    void markTeam(int q, boolean red, String what, byte contest) {
        // F and T toggle. Any other code stores the contest byte given, replacing the team's
        // earlier contest.
        Question qu = quiz.questions[q];
        if (what.equals("F")) {
            if (red) qu.red_foul = !qu.red_foul; else qu.yel_foul = !qu.yel_foul;
        } else if (what.equals("T")) {
            if (red) qu.red_to = !qu.red_to; else qu.yel_to = !qu.yel_to;
        } else {
            if (red) qu.red_contest = contest; else qu.yel_contest = contest;
        }
        updateScores();
        scoresheet.repaint();
    }

    void notesChanged() {
        if (!updatingQuestion) {
            quiz.questions[curQuestion].notes = notesFld.getText();
            scoresheet.repaint();
        }
    }

    // ----- scores -----

    /** Points a team made on one question; cs counts each quizzer's corrects so far (quiz-out bonus). */
    int questionPoints(Question qu, boolean red, int[] cs) {
        int n = red ? numRedQuizzers : numYellowQuizzers;
        int[] seats = seats(qu, red);
        boolean[][] fl = flags(qu, red);
        int pts = 0;
        for (int s = 0; s < 3; s++) {
            // Seat values at or past n, such as "none" or 9, score nothing.
            if (seats[s] < n) {
                if (fl[s][1]) {
                    pts += qu.value;
                    // cs carries each quizzer's correct count across calls, so the 10 point
                    // quiz-out bonus comes once, on the correct that reaches quiz_out exactly.
                    // With quiz_out 4 and a value of 20, that fourth correct is worth 30.
                    if (++cs[seats[s]] == quiz.quiz_out) {
                        pts += 10;
                    }
                }
                if (fl[s][2]) {
                    // An error costs half the value, rounded down by integer division: a 15 point
                    // question costs 7.
                    pts -= qu.value / 2;
                }
                if (fl[s][3]) {
                    pts -= 5;
                }
            }
        }
        // A team foul costs 5 on top of any quizzer fouls.
        if (red ? qu.red_foul : qu.yel_foul) {
            pts -= 5;
        }
        return pts;
    }

    /** Each team's running score after each question, without the bonus: [0] red, [1] yellow. */
    int[][] runningTotals() {
        int[][] run = new int[2][quiz.questions.length];
        // The count arrays live across the whole loop because a quiz-out bonus depends on corrects
        // in earlier questions. A question with no marks adds nothing, so its total repeats the
        // one before.
        int[] redCs = new int[numRedQuizzers + 1];
        int[] yelCs = new int[numYellowQuizzers + 1];
        int red = 0, yel = 0;
        for (int q = 0; q < quiz.questions.length; q++) {
            red += questionPoints(quiz.questions[q], true, redCs);
            yel += questionPoints(quiz.questions[q], false, yelCs);
            run[0][q] = red;
            run[1][q] = yel;
        }
        return run;
    }

    /** Recomputes redSum and yelSum (bonus included) and shows them. */
    void updateScores() {
        int[][] run = runningTotals();
        int last = quiz.questions.length - 1;
        // The totals after the last question are the final totals, whatever question is current.
        // The bonus is added only here.
        redSum = quiz.getRedBonus() + run[0][last];
        yelSum = quiz.getYellowBonus() + run[1][last];
        redScoreLbl.setText("" + redSum);
        yelScoreLbl.setText("" + yelSum);
        if (scoresheet != null) {
            scoresheet.repaint();
        }
    }

    /** Each quizzer's score with the team total last, as the sheet's bottom line shows it. */
    Integer[][] quizzerScores() {
        QuizzerStats[][] stats = quiz.calculateQuizzerStats();
        Integer[][] scores = new Integer[2][];
        for (int t = 0; t < 2; t++) {
            scores[t] = new Integer[stats[t].length];
            for (int i = 0; i < stats[t].length; i++) {
                scores[t][i] = stats[t][i].score;
            }
        }
        return scores;
    }

    // ----- end, save, exit -----

    public void endQuizAction() {
        try {
            // The pending buzz goes into the history before the quiz closes.
            clearBuzzer();
            updateScores();
            // A tie leaves quiz_over false; exitAction checks that to keep the quiz open.
            if (redSum == yelSum) {
                messageLbl.setText("It is a tie game!");
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "The score is tied " + redSum + " to " + yelSum
                        + ".\nA tournament quiz cannot end in a tie: use the overtime questions.", "Tie Game", JOptionPane.WARNING_MESSAGE);
                return;
            }
            quiz.quiz_over = true;
            String finalResult;
            if (redSum > yelSum) {
                finalResult = "   Red Team " + quiz.getRedTeam().getShortName() + " wins!";
            } else {
                finalResult = "   Yellow Team " + quiz.getYellowTeam().getShortName() + " wins!";
            }
            // Scrolls to the totals and result lines below the last row.
            scoresheet.goToEnd();
            scoresheet.repaint();
            // With the medals preference on, the winners appear in the lookup window as text with
            // verse index 0 and no words highlighted.
            if (useMedals) {
                String medals = medalText();
                if (medals.length() > 0) {
                    showLookupWindow(new Object[]{medals, 0, new ArrayList<String>()});
                }
            }
            messageLbl.setText(finalResult);
            postLiveFeed(finalResult);
        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Medal winners by the official rules: gold and silver per quizzer, bronze per team. Quizzes
     * of more than 20 questions use gold 120, silver 75, bronze 70 each for two quizzers or a team
     * of 140; shorter ones gold 100, silver 70, bronze 50 and 60 or a team of 110.
     */
    String medalText() {
        QuizzerStats[][] qstats = quiz.calculateQuizzerStats();
        boolean longQuiz = quiz.questions.length > 20;
        String medals = "";
        for (int t = 0; t < 2; t++) {
            Team team = t == 0 ? quiz.getRedTeam() : quiz.getYellowTeam();
            String color = t == 0 ? "Red" : "Yellow";
            QuizzerStats[] st = qstats[t];
            // Gold and silver are exclusive: a quizzer at the gold score gets only gold.
            for (int i = 0; i < st.length; i++) {
                if (st[i].score >= (longQuiz ? 120 : 100)) {
                    medals += "\nGold Medal: " + team.quizzers.get(i).getName() + " - " + st[i].score + " Pts\n";
                } else if (st[i].score >= (longQuiz ? 75 : 70)) {
                    medals += "\nSilver Medal: " + team.quizzers.get(i).getName() + " - " + st[i].score + " Pts\n";
                }
            }
            boolean bronze;
            // Bronze through two quizzers is tried only when the team's stats hold exactly two
            // entries. A short quiz needs both at 50 or more and one at 60 or more, as with 55 and
            // 62.
            if (st.length == 2) {
                bronze = longQuiz ? st[0].score >= 70 && st[1].score >= 70
                        : st[0].score >= 50 && st[1].score >= 50 && (st[0].score >= 60 || st[1].score >= 60);
            } else {
                bronze = false;
            }
            int sum = t == 0 ? redSum : yelSum;
            // Otherwise the team total with bonus must reach 140 or 110, and then the spread of
            // quizzer scores decides. In a short quiz, 45, 42 and 35 give two at 40 and one at 30,
            // which earns bronze; 45, 42 and 20 give only the two and earn none.
            if (!bronze && sum >= (longQuiz ? 140 : 110)) {
                int high = 0, low = 0;
                for (QuizzerStats item : st) {
                    if (item.score >= (longQuiz ? 50 : 40)) {
                        high++;
                    } else if (item.score >= (longQuiz ? 40 : 30)) {
                        low++;
                    }
                }
                bronze = high >= 2 && low >= 1 || high >= 3;
            }
            if (bronze) {
                medals += "\nBronze Medals: " + color + " Team - " + team.getName() + "\n";
            }
        }
        return medals;
    }

    /**
     * Exits the scoresheet: an ended quiz is saved; one not ended can be ended and saved,
     * discarded, or kept open. Then back to the matrix.
     */
    public void exitAction() {
        // If the quiz isn't ended, the dialog's first option ends and saves it, the second leaves
        // without saving, and Cancel or closing the dialog stays on the sheet.
        if (!quiz.quiz_over) {
            Object[] options = {"End Quiz using scoresheet", "Exit and discard scoresheet", "Cancel"};
            int n = JOptionPane.showOptionDialog(EvvoVikApp.frame, "Quiz has not been ended.  Scoresheet is invalid until quiz is officially ended.", "Confirm Exit",
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
            if (n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION) {
                return;
            }
            // Discard: the matrix keeps its own game because this panel worked on a copy, and the
            // quiz isn't saved.
            if (n != JOptionPane.YES_OPTION) {
                closeWindowsAndDevices();
                EvvoVikApp.scoresheet = null;
                EvvoVikApp.createMatrix();
                return;
            }
        } else if (quiz.questions[quiz.questions.length - 5].isBlank()) {
            Object[] options = {"Yes", "No"};
            int n = JOptionPane.showOptionDialog(EvvoVikApp.frame, "There is no ruling indicated for the last question.  Do you really want to exit the quiz?", "Confirm Exit of Quiz",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
            if (n == JOptionPane.NO_OPTION) {
                return;
            }
        }
        try {
            clearBuzzer();
            if (!quiz.quiz_over) {
                // doClick runs endQuizAction on this thread before returning, so quiz_over can be
                // read right after it.
                endQuizBtn.doClick();
                // a tie does not end, and the quiz stays open for overtime
                if (!quiz.quiz_over) {
                    return;
                }
            }
            // The finally block restores the cursor even when saving fails.
            EvvoVikApp.frame.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
            // The quiz is stored before anything closes, and createMatrix runs only after the game
            // is in the matrix.
            saveQuiz();
            closeWindowsAndDevices();
            EvvoVikApp.scoresheet = null;
            EvvoVikApp.createMatrix();
        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            EvvoVikApp.frame.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        }
    }

    /** Releases the buzzers, timers and windows, keeping the window places for next time. */
    void closeWindowsAndDevices() {
        // Clearing first files any pending buzz and sends the hub its reset while hid4dev is still
        // open.
        clearBuzzer();
        // Dropping buzzerAttached ends readHub's loop at its next check.
        buzzerAttached = false;
        vbconnected = false;
        if (dev != null) {
            try {
                dev.setInputReportListener(null);
            } catch (IllegalStateException ex) {
                // already closed
            }
            dev.close();
            dev = null;
        }
        if (hid4dev != null) {
            // Locking the device waits out any read in progress in readHub, which holds the same
            // lock for up to 500 ms, so the device isn't closed during a read.
            synchronized (hid4dev) {
                hid4dev.close();
            }
            hidServices.shutdown();
            hid4dev = null;
        }
        if (frame2 != null) {
            frame2.dispose();
        }
        if (frame3 != null) {
            // The lookup window's size and place go into the preferences before the window is
            // disposed.
            Preferences.setPreference("luheight", "" + frame3.getSize().height);
            Preferences.setPreference("luwidth", "" + frame3.getSize().width);
            Preferences.setPreference("lulocx", "" + frame3.getLocation().x);
            Preferences.setPreference("lulocy", "" + frame3.getLocation().y);
            frame3.dispose();
        }
        if (buzzerFrame != null) {
            // showBuzzerWindow reads these two values to reopen the window where it was.
            Preferences.setPreference("buzzlocx", "" + buzzerFrame.getLocation().x);
            Preferences.setPreference("buzzlocy", "" + buzzerFrame.getLocation().y);
            hideBuzzerWindow();
            buzzerFrame.dispose();
            buzzerFrame = null;
        }
        // Timers and sounds are released last. The call preference keeps the Call Time box's state
        // for the next quiz, whose initComponents reads it.
        detachMainTimers();
        Preferences.setPreference("call", callTimeBox.isSelected() ? "true" : "false");
    }

    /**
     * Stores the quiz in the tournament's matrix with its summary (winner, scores, quizzer scores,
     * bonus less team fouls), which advances the teams and saves the tournament, and keeps a copy
     * of the scoresheet in bqdata/quizzes.
     */
    public void saveQuiz() {
        Tournament tourney = EvvoVikApp.currentTourney;
        // A copy of the matrix's summary for this game is filled in and handed to saveQuizSummary.
        QuizSummary sum = tourney.matrix.getGameResult(gamenum - 1).makeCopy();
        sum.quiz_over = quiz.quiz_over;
        if (quiz.quiz_over) {
            // Recomputed so the stored scores match the marks even if nothing has updated them
            // since.
            updateScores();
            sum.winner = redSum > yelSum ? QuizSummary.RED : QuizSummary.YELLOW;
            sum.red_score = redSum;
            sum.yellow_score = yelSum;
            Integer[][] scores = quizzerScores();
            sum.red_ind_scores = new ArrayList<>(java.util.Arrays.asList(scores[0]));
            sum.yellow_ind_scores = new ArrayList<>(java.util.Arrays.asList(scores[1]));
            // Each team foul counts 5 and is taken off the stored bonus: a bonus of 10 with two
            // team fouls is stored as 0. The team totals above already include the same deduction.
            int redFouls = 0, yelFouls = 0;
            for (Question qu : quiz.questions) {
                redFouls += qu.red_foul ? 5 : 0;
                yelFouls += qu.yel_foul ? 5 : 0;
            }
            sum.setRedBonus(quiz.getRedBonus() - redFouls);
            sum.setYellowBonus(quiz.getYellowBonus() - yelFouls);
            // These checks keep a game from being listed twice for a team when the quiz is saved
            // again.
            if (!sum.getRedTeam().games_played.contains(gamenum)) {
                sum.getRedTeam().addGame(gamenum);
            }
            if (!sum.getYellowTeam().games_played.contains(gamenum)) {
                sum.getYellowTeam().addGame(gamenum);
            }
        }
        // The edited quiz replaces the game in the matrix itself.
        tourney.matrix.games[gamenum - 1] = quiz;
        new MatrixPanel().saveQuizSummary(sum);
        File dir = new File("bqdata" + File.separator + "quizzes");
        dir.mkdirs();
        // The file name is the tournament file name, then G and the game number, ending in G3.bqf
        // for game 3. The file holds the Quiz written by Java serialization. A write failure is
        // only logged, and by then the matrix has already been updated.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, tourney.getFileName() + "G" + gamenum + ".bqf")))) {
            out.writeObject(quiz);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
    }

    void printScoresheet() {
        int offset = 0;
        // A missing offset preference makes trim throw NullPointerException, and a non-number
        // throws NumberFormatException; both leave the offset at 0.
        try {
            offset = Integer.parseInt(Preferences.getPreference("offset").trim());
        } catch (NullPointerException | NumberFormatException ex) {
            // no offset
        }
        PrintUtilities.printComponent(scoresheet, offset);
        // Resets the sheet to its preferred 612 x 792 size after printing.
        scoresheet.setSize(scoresheet.getPreferredSize());
        scoresheet.repaint();
    }

    // ----- names on the sheet -----

    public String[] getHighScorers(Integer[] redSums, Integer[] yelSums) {
        Integer[] highScores = calculateHighScores(redSums, yelSums);
        String[] highScorers = {"", ""};
        for (int t = 0; t < 2; t++) {
            Integer[] sums = t == 0 ? redSums : yelSums;
            Team team = t == 0 ? quiz.getRedTeam() : quiz.getYellowTeam();
            for (int j = 0; j < sums.length; j++) {
                for (int h = 0; h < 2; h++) {
                    // Every quizzer tied at a score is listed, and the second place is filled only
                    // when its score is above 0. With red {60, 40} and yellow {60, 20}, the first
                    // red and first yellow quizzers share the top line at 60 and the second red
                    // quizzer takes second at 40.
                    if (sums[j].intValue() == highScores[h] && (h == 0 || highScores[1] > 0)) {
                        highScorers[h] += (highScorers[h].length() > 0 ? ", " : "") + team.quizzers.get(j).getName().trim();
                    }
                }
            }
        }
        highScorers[0] = highScorers[0] + " - " + highScores[0];
        // A second score of 0 or less, including the -1000 that means no second score, shows as
        // "none".
        highScorers[1] = highScores[1] > 0 ? highScorers[1] + " - " + highScores[1] : "none";
        return highScorers;
    }

    /** The highest and second-highest distinct quizzer scores of both teams (-1000 if none). */
    public Integer[] calculateHighScores(Integer[] redSums, Integer[] yelSums) {
        // Starts from red's first score, so redSums must not be empty. A score equal to the
        // current high never becomes the second, so the two are distinct: red {60, 40} and yellow
        // {60, 20} give 60 and 40.
        int high = redSums[0];
        int high2 = -1000;
        ArrayList<Integer> all = new ArrayList<>(java.util.Arrays.asList(redSums));
        all.addAll(java.util.Arrays.asList(yelSums));
        for (int s : all) {
            // A new high pushes the old high down to second.
            if (s > high) {
                high2 = high;
                high = s;
            } else if (s > high2 && s != high) {
                high2 = s;
            }
        }
        return new Integer[]{high, high2};
    }

    public void drawHeader(Graphics2D g2) {
        FontMetrics metrics = g2.getFontMetrics();
        // Coordinates are for the 612-point page: the location at the left margin of 25, the date
        // right-aligned to 587 (25 from the right edge), and the name and quiz number centred on
        // 306.
        g2.drawString(gettourneyloc(), 25, 25);
        String date = gettourneydate();
        g2.drawString(date, 587 - metrics.stringWidth(date), 25);
        String text = gettourneyname();
        g2.drawString(text, 306 - metrics.stringWidth(text) / 2, 25);
        text = "Quiz " + gamenum;
        g2.drawString(text, 306 - metrics.stringWidth(text) / 2, 40);
    }

    public String gettourneyname() {
        return EvvoVikApp.currentTourney.getName();
    }

    public String gettourneyloc() {
        return EvvoVikApp.currentTourney.location;
    }

    public String gettourneydate() {
        return EvvoVikApp.currentTourney.getShortDate();
    }

    // ----- verse lookup -----

    /** Shows {text, verse index, words to highlight} in the Material Lookup window. */
    void showLookupWindow(Object[] lookup) throws IOException {
        material.showLookupWindow(lookup);
        frame3 = material.frame3;
    }

    /** Looks up the notes text in the material up to the ending verse set in the preferences. */
    void lookupVerse() {
        String ref = notesFld.getText().trim();
        if (ref.length() == 0) {
            messageLbl.setText("Type a word or reference in Notes to look it up.");
            return;
        }
        // Verses come from the quiz type of the red team.
        byte type = quiz.getRedTeam().type;
        try {
            // The search ends at the last verse of that type, or earlier when the everse
            // preference for the type is lower. A non-number in that preference throws into the
            // catch below, which reports a failed lookup.
            int everse = Material.getVersesForType(type).length - 1;
            String pref = Preferences.getPreference("everse" + type);
            if (pref != null) {
                everse = Math.min(everse, Integer.parseInt(pref));
            }
            Object[] found = Material.lookup(type, everse, ref);
            // An empty text in the first slot of the result means nothing matched.
            if (((String) found[0]).length() == 0) {
                messageLbl.setText("No verse found for " + ref);
                return;
            }
            showLookupWindow(found);
        } catch (IOException | RuntimeException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            messageLbl.setText("Lookup failed for " + ref);
        }
    }

    // ----- buzzers -----

    /** Looks for a buzzer hub through both HID libraries; the quiz goes on without one. */
    void attachBuzzer() {
        buzzerAttached = false;
        try {
            // The first library is tried first. The ids are masked with 0xFFFF so that an id
            // reported as a negative short compares equal to the int constant.
            for (HidDeviceInfo info : PureJavaHidApi.enumerateDevices()) {
                if ((info.getVendorId() & 0xFFFF) == HUB_VENDOR_ID && (info.getProductId() & 0xFFFF) == HUB_PRODUCT_ID) {
                    dev = PureJavaHidApi.openDevice(info);
                    // Each parsed event is passed to hubEvent through invokeLater, so the buzz is
                    // handled on the Swing event thread.
                    dev.setInputReportListener((source, reportId, data, len) -> {
                        HubPackets.Event ev = HubPackets.parseEvent(data, len);
                        if (ev != null) {
                            SwingUtilities.invokeLater(() -> hubEvent(ev));
                        }
                    });
                    buzzerAttached = true;
                    break;
                }
            }
        } catch (IOException | RuntimeException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
        if (!buzzerAttached) {
            try {
                HidServicesSpecification spec = new HidServicesSpecification();
                // Auto start is turned off, and the services are shut down again below when no hub
                // is found.
                spec.setAutoStart(false);
                hidServices = HidManager.getHidServices(spec);
                for (org.hid4java.HidDevice d : hidServices.getAttachedHidDevices()) {
                    if (d.getVendorId() == HUB_VENDOR_ID && d.getProductId() == HUB_PRODUCT_ID && d.open()) {
                        hid4dev = d;
                        buzzerAttached = true;
                        // This path has no report listener, so a thread polls the device in
                        // readHub.
                        new Thread(this::readHub, "buzzer reader").start();
                        break;
                    }
                }
                if (hid4dev == null) {
                    hidServices.shutdown();
                    hidServices = null;
                }
            } catch (RuntimeException | LinkageError ex) {
                EvvoVikApp.LOGGER.log(Level.INFO, "No HID buzzer available", ex);
            }
        }
        refreshBuzzerWindow();
    }

    /** Reads the hub's 16-byte reports until it is closed. */
    private void readHub() {
        // Takes its own reference, so the loop keeps hold of the device after
        // closeWindowsAndDevices nulls the field.
        org.hid4java.HidDevice d = hid4dev;
        byte[] buf = new byte[16];
        while (buzzerAttached && d != null && d.isOpen()) {
            int n;
            synchronized (d) {
                // Checked again inside the lock, because closeWindowsAndDevices may have closed
                // the device while this thread waited.
                if (!buzzerAttached || !d.isOpen()) {
                    break;
                }
                // Waits at most 500 ms, so the loop rechecks buzzerAttached at least that often; a
                // result of 0 just loops again.
                n = d.read(buf, 500);
            }
            if (n < 0) {
                break;
            }
            // Short reports are dropped. A full report is cloned because buf is reused by the next
            // read before the Swing thread handles the report.
            if (n >= 16) {
                byte[] p = buf.clone();
                SwingUtilities.invokeLater(() -> hubReport(p));
            }
        }
    }

    /** A hub report: status, batteries, or a buzz event (one winner bit set). */
    void hubReport(byte[] p) {
        try {
            HidParsers.HidMessage msg = HidParsers.parseReport(p);
            int mask = p[0] & 0x7F;
            // A report the parser doesn't know is a buzz when the low seven bits of its first byte
            // have exactly one bit set. mask & (mask - 1) clears the lowest set bit, so 0x04 gives
            // 0 and is a buzz, while 0x06 gives 0x04 and is not.
            if (msg instanceof HidParsers.UnknownPacket && mask != 0 && (mask & (mask - 1)) == 0) {
                hubEvent(HubPackets.parseEvent(p, p.length));
            } else if (buzzerStatusLbl != null) {
                // Any other report only updates the status line, with its text folded onto one
                // line.
                buzzerStatusLbl.setText(msg.kind() + ": " + msg.pretty().replace('\n', ' '));
            }
        } catch (IllegalStateException ex) {
            EvvoVikApp.LOGGER.log(Level.WARNING, null, ex);
        }
    }

    /** A buzz or reset from the hub. */
    void hubEvent(HubPackets.Event ev) {
        if (ev.isReset()) {
            clearBuzzer();
            if (buzzerStatusLbl != null) {
                buzzerStatusLbl.setText("Reset, batteries " + java.util.Arrays.toString(ev.batt));
            }
            return;
        }
        int[] order = ev.pressedIndices();
        // Index 6 is handled as the quizmaster's handle, as in virtualBuzz, never as a seat.
        if (ev.winnerIndex() == 6) {
            quizmasterHandle();
            return;
        }
        int[] depths = new int[order.length];
        for (int k = 1; k < order.length; k++) {
            // Each later seat's depth is its time minus the first seat's. A first time of 0xFF
            // counts as 0 and negative results are raised to 0, so times 3 and 15 give 12.
            // depths[0] stays 0.
            depths[k] = Math.max(0, ev.times[order[k]] - (ev.times[order[0]] == 0xFF ? 0 : ev.times[order[0]]));
        }
        buzzIn(order, depths);
    }

    /** The quizmaster's handle starts the 5 second count when the preference says so. */
    void quizmasterHandle() {
        if ("true".equalsIgnoreCase(Preferences.getPreference("qm5sec"))) {
            startCallTime();
            messageLbl.setText("Not interrupted: 5 seconds to answer");
        }
    }

    /** A virtual buzz: the seat (0-5 for R1-Y3) pressed now. */
    void virtualBuzz(int seat) {
        if (seat == 6) {
            quizmasterHandle();
            return;
        }
        // A seat already in the order is ignored, so a double click doesn't buzz twice.
        for (int s : buzzOrder) {
            if (s == seat) {
                return;
            }
        }
        if (buzzOrder.length == 0) {
            // The first press starts the clock. Each later press is appended with its depth in ms:
            // a click 230 ms after the first gets 230 and shows as +230ms.
            buzzStart = System.nanoTime();
        }
        // The copies, one element longer, keep the earlier presses in order, so the first seat
        // stays the same and buzzIn treats the press as a later buzz.
        int[] order = java.util.Arrays.copyOf(buzzOrder, buzzOrder.length + 1);
        int[] depths = java.util.Arrays.copyOf(buzzDepths, buzzDepths.length + 1);
        order[buzzOrder.length] = seat;
        depths[buzzOrder.length] = (int) ((System.nanoTime() - buzzStart) / 1000000);
        buzzIn(order, depths);
    }

    /**
     * Shows a buzz: seats in press order (0-5 for R1-Y3) and each one's depth behind the first in
     * ms. The first buzz stops the question timer, gives the response time and is called out.
     */
    void buzzIn(int[] order, int[] depths) {
        if (order.length == 0) {
            return;
        }
        // Only a different first seat counts as a new buzz; later presses behind the same first
        // seat just update the window.
        boolean newBuzz = buzzOrder.length == 0 || buzzOrder[0] != order[0];
        buzzOrder = order;
        buzzDepths = depths;
        if (newBuzz) {
            // A buzz while the question timer runs is an interruption. The timer stops and the
            // response time is the elapsed tenths rounded up, so 47 tenths give 5 seconds.
            boolean interrupted = questionTimer.isRunning();
            if (interrupted) {
                questionTimer.stop();
                startBtn.setText("Start");
                Question qu = quiz.questions[curQuestion];
                qu.setResponseTime((questionTenths + 9) / 10);
            }
            sounds.playBuzz();
            int seat = order[0];
            // The call comes 300 ms after the buzz sound: the interruption sound if there is one,
            // then the seat's own call. seat must be 0-5 to index calls.
            Timer call = new Timer(300, e -> {
                if (interrupted) {
                    sounds.playInterruption();
                }
                Runnable[] calls = {sounds::playRed1, sounds::playRed2, sounds::playRed3, sounds::playYel1, sounds::playYel2, sounds::playYel3};
                calls[seat].run();
            });
            call.setRepeats(false);
            call.start();
            JComboBox<String>[] boxes = seatBoxes();
            // Only the first buzzer's seat box turns orange; the others go back to the default
            // background.
            for (int s = 0; s < 6; s++) {
                boxes[s].setBackground(s == seat ? Color.ORANGE : null);
            }
            messageLbl.setText(SEAT_NAMES[seat] + " " + boxes[seat].getSelectedItem() + " buzzed in" + (interrupted ? " (interruption)" : ""));
        }
        refreshBuzzerWindow();
    }

    /**
     * Ends the buzz being shown: it goes into the buzz-in history ("Q5 - R1 name" and one indented
     * line per later buzz, "      R2 was < 0.05s behind", as Quiz.analyzeBuzzIns reads it), the
     * seats go back to normal and an attached hub is reset.
     */
    void clearBuzzer() {
        // Files nothing when no buzz is showing.
        if (quiz != null && buzzOrder.length > 0) {
            JComboBox<String>[] boxes = seatBoxes();
            // The name is read from the seat box at this moment, so this must run before the
            // lineup or the question changes. Every line ends in "\n " with a trailing space.
            String entry = "Q" + quiz.questions[curQuestion].question_num + " - " + SEAT_NAMES[buzzOrder[0]] + " " + String.valueOf(boxes[buzzOrder[0]].getSelectedItem()).trim() + "\n ";
            for (int k = 1; k < buzzOrder.length; k++) {
                int d = buzzDepths[k];
                // Depths fall into bands: 30 ms is "< 0.05s", 250 ms is "< 0.5s" and 600 ms is ">
                // .5s".
                String depth = d < 10 ? "< 0.01s" : d < 50 ? "< 0.05s" : d < 100 ? "< 0.1s" : d < 250 ? "< 0.25s" : d < 500 ? "< 0.5s" : "> .5s";
                entry += "      " + SEAT_NAMES[buzzOrder[k]] + " was " + depth + " behind\n ";
            }
            quiz.setBuzzHistory(quiz.getBuzzHistory() + entry);
        }
        buzzOrder = new int[0];
        buzzDepths = new int[0];
        if (r1quizzerBox != null) {
            for (JComboBox<String> box : seatBoxes()) {
                box.setBackground(null);
            }
        }
        // Only a hub opened through hid4java is reset, with a 16-byte report that has 'r' first
        // and report id 0.
        if (hid4dev != null && hid4dev.isOpen()) {
            byte[] reset = new byte[16];
            reset[0] = 'r';
            hid4dev.write(reset, 16, (byte) 0);
        }
        refreshBuzzerWindow();
    }

    /** The buzzer status window: a button per seat (virtual buzz), the buzz order, and Clear. */
    void showBuzzerWindow() {
        // Built once and reused. hideBuzzerWindow only hides it; closeWindowsAndDevices disposes
        // it.
        if (buzzerFrame == null) {
            buzzerFrame = new JFrame("Buzzers");
            JPanel seatsPane = new JPanel(new GridLayout(2, 3, 4, 4));
            seatBtns = new JButton[6];
            for (int s = 0; s < 6; s++) {
                // A final copy of the loop index for the lambda, so each button buzzes its own
                // seat.
                int seat = s;
                seatBtns[s] = new JButton();
                seatBtns[s].setOpaque(true);
                seatBtns[s].addActionListener(e -> {
                    if (vbconnected) {
                        virtualBuzz(seat);
                    } else {
                        messageLbl.setText("Turn on the virtual buzzers to buzz in from this window.");
                    }
                });
                seatsPane.add(seatBtns[s]);
            }
            buzzerStatusLbl = new JLabel(" ");
            JButton clearBtn = new JButton("Clear");
            clearBtn.addActionListener(e -> clearBuzzer());
            JButton historyBtn = new JButton("History");
            historyBtn.addActionListener(e -> showBuzzHistory());
            JPanel south = new JPanel();
            south.add(clearBtn);
            south.add(historyBtn);
            buzzerFrame.getContentPane().add(buzzerStatusLbl, java.awt.BorderLayout.NORTH);
            buzzerFrame.getContentPane().add(seatsPane, java.awt.BorderLayout.CENTER);
            buzzerFrame.getContentPane().add(south, java.awt.BorderLayout.SOUTH);
            // The window is small unless the buzzsize preference is "l": 420 x 170, or 640 x 260
            // when large.
            boolean small = !"l".equalsIgnoreCase(Preferences.getPreference("buzzsize"));
            buzzerFrame.setSize(small ? 420 : 640, small ? 170 : 260);
            java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            // The default place is the bottom right corner, 40 pixels above the screen bottom.
            // Integer.parseInt also throws NumberFormatException on a missing value, which keeps
            // the default.
            int x = screen.width - buzzerFrame.getWidth(), y = screen.height - buzzerFrame.getHeight() - 40;
            try {
                x = Integer.parseInt(Preferences.getPreference("buzzlocx"));
                y = Integer.parseInt(Preferences.getPreference("buzzlocy"));
            } catch (NumberFormatException ex) {
                // first use: bottom right
            }
            buzzerFrame.setLocation(x, y);
        }
        refreshBuzzerWindow();
        buzzerFrame.setVisible(true);
    }

    void hideBuzzerWindow() {
        if (buzzerFrame != null) {
            buzzerFrame.setVisible(false);
        }
    }

    /** Seats, names and the current buzz order in the buzzer window (coach view swaps sides). */
    void refreshBuzzerWindow() {
        // There is nothing to do until both the window and the seat boxes exist.
        if (seatBtns == null || r1quizzerBox == null) {
            return;
        }
        JComboBox<String>[] boxes = seatBoxes();
        for (int pos = 0; pos < 6; pos++) {
            // Coach view shows yellow first: position 0 shows seat 3 (Y1), and position 3 shows
            // seat 0 (R1).
            int s = switchBox.isSelected() ? (pos + 3) % 6 : pos;
            String text = "<html><center>" + SEAT_NAMES[s] + "<br>" + boxes[s].getSelectedItem();
            for (int k = 0; k < buzzOrder.length; k++) {
                if (buzzOrder[k] == s) {
                    // The first buzzer reads FIRST; later ones show their place and depth, as in
                    // "#2 +120ms".
                    text += "<br><b>" + (k == 0 ? "FIRST" : "#" + (k + 1) + " +" + buzzDepths[k] + "ms") + "</b>";
                }
            }
            seatBtns[pos].setText(text + "</center></html>");
            seatBtns[pos].setBackground(buzzOrder.length > 0 && buzzOrder[0] == s ? Color.ORANGE
                    : s < 3 ? new Color(255, 190, 190) : new Color(255, 245, 150));
        }
        // The status line is filled only when it is blank, so a hub status already shown there is
        // kept.
        if (buzzerStatusLbl != null && buzzerStatusLbl.getText().trim().length() == 0) {
            buzzerStatusLbl.setText(buzzerAttached ? "Buzzer attached" : vbconnected ? "Virtual buzzers" : "No buzzer attached");
        }
    }

    /** The buzz-in history so far, in its own window. */
    void showBuzzHistory() {
        if (frame2 == null) {
            frame2 = new JFrame("Buzz-In History");
            frame2.setSize(360, 420);
            frame2.setLocationRelativeTo(EvvoVikApp.frame);
        }
        // Rebuilt on every show so it includes buzzes filed since the last time.
        frame2.getContentPane().removeAll();
        frame2.getContentPane().add(new JScrollPane(new JTextArea(quiz.getBuzzHistory())));
        frame2.setVisible(true);
    }

    // ----- live feed -----

    /** Posts one action of this tournament quiz to the live feed, when it is connected. */
    void postLiveFeed(String action) {
        // Reads the connection once, so this method keeps using the same object even if another
        // thread clears the field.
        Connection db = liveFeedDb;
        if (db == null || !liveFeedBox.isSelected() || gamenum == 0) {
            return;
        }
        Tournament t = EvvoVikApp.currentTourney;
        // The tournament label joins part of the tournament file name with the district, the type
        // and the level.
        String tname = t.getFileName().substring(1, 9) + " " + EvvoVikApp.quizProgram.getDistricts()[t.districtId] + " "
                + QuizType.getShortType(t.type) + " " + QuizLevel.getShortLevel(t.level);
        String red = quiz.getRedTeamName();
        String yellow = quiz.getYellowTeamName();
        // Each post runs on its own thread so the insert doesn't hold up the Swing thread; errors
        // are only logged.
        new Thread(() -> {
            try (PreparedStatement st = db.prepareStatement("INSERT INTO livefeed (tourney, quiznum, action, redteam, yellowteam) VALUES (?, ?, ?, ?, ?)")) {
                st.setString(1, tname);
                st.setInt(2, gamenum);
                st.setString(3, action);
                st.setString(4, red);
                st.setString(5, yellow);
                st.executeUpdate();
            } catch (SQLException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }, "live feed post").start();
    }

    /** Opens the live feed's database connection; on failure the live feed is turned off. */
    public class ConnectLiveFeedThread implements Runnable {

        /**
         * Runs off the Swing thread. A null connection is treated as a failure, and the box is
         * unchecked on the Swing thread.
         */
        @Override
        public void run() {
            try {
                liveFeedDb = EvvoVikApp.getDatabaseConnection();
                if (liveFeedDb == null) {
                    throw new SQLException("No live feed database");
                }
            } catch (ClassNotFoundException | SQLException | RuntimeException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                liveFeedDb = null;
                SwingUtilities.invokeLater(() -> liveFeedBox.setSelected(false));
            }
        }
    }

    // ----- the sheet -----

    /**
     * The scoresheet page (612 x 792, as printed): a row per question, a column per quizzer of
     * each team with its marks, the team's running score, team marks (F foul, T time out, contest
     * G/D/W) and the question's notes. Clicking a quizzer's cell gives the rulings, the team
     * column the team marks, the question number makes it current.
     */
    public class scoresheetPanel extends JPanel {
        /**
         * Rows start at y 150; the header and the rotated names go above that.
         */
        static final int TOP = 150;
        static final int QX = 20, QW = 42, COLW = 21, MAXCOLS = 6, TOTW = 34, MARKW = 24;
        /**
         * A team block is 6 * 21 + 34 + 24 = 184 wide: six quizzer columns, the running total and
         * the team marks. NOTESX is 20 + 42 + 2 * 184 = 430, which leaves 162 for notes up to x
         * 592.
         */
        static final int BLOCKW = MAXCOLS * COLW + TOTW + MARKW;
        static final int NOTESX = QX + QW + 2 * BLOCKW;

        public scoresheetPanel() {
            setPreferredSize(new Dimension(612, 792));
            setBackground(Color.WHITE);
            addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    sheetClicked(e);
                }
            });
        }

        int rowHeight() {
            return 22;
        }

        int rowY(int q) {
            // Row q starts at 150 + 22q, so question 5 starts at 260.
            return TOP + q * rowHeight();
        }

        int blockX(boolean red) {
            // Red takes the first block at x 62 unless coach view is on. Then the teams swap, with
            // yellow at 62 and red at 246.
            return QX + QW + ((red == switchBox.isSelected()) ? BLOCKW : 0);
        }

        void goToEnd() {
            // Scrolls to the area from the last row's bottom to the page foot, where the totals
            // and the result are drawn.
            scrollRectToVisible(new Rectangle(0, rowY(quiz.questions.length), 10, 792 - rowY(quiz.questions.length)));
        }

        void sheetClicked(MouseEvent e) {
            // The TOP check is needed because integer division rounds toward zero. A click at y
            // 140 gives (140 - 150) / 22 = 0 and would otherwise hit question 1.
            int q = (e.getY() - TOP) / rowHeight();
            if (e.getY() < TOP || q >= quiz.questions.length) {
                return;
            }
            int x = e.getX();
            JPopupMenu menu = new JPopupMenu();
            // The question column makes the row current without a menu.
            if (x >= QX && x < QX + QW) {
                setCurrentQuestion(q);
                return;
            } else if (x >= NOTESX) {
                addItem(menu, "No Response", () -> markNoResponse(q));
                addItem(menu, "Make Current Question", () -> setCurrentQuestion(q));
            } else {
                // A point inside red's block is red; any other point left of the notes goes to
                // yellow.
                boolean red = x >= blockX(true) && x < blockX(true) + BLOCKW;
                // The column within the block: x 100 in red's block at 62 gives (100 - 62) / 21 =
                // 1, the second column, which is quizzer redOrder[1].
                int col = (x - blockX(red)) / COLW;
                int n = red ? numRedQuizzers : numYellowQuizzers;
                int[] order = red ? redOrder : yellowOrder;
                if (col < Math.min(n, MAXCOLS)) {
                    int quizzer = order[col];
                    menu.add(new JLabel(" " + quizzerName(red, quizzer) + ", question " + (q + 1)));
                    // Each item passes its code to markQuizzer, whose result message appears in
                    // the message row.
                    String[][] items = {{"Correct", "C"}, {"Error", "E"}, {"Interrupt + Correct", "IC"}, {"Interrupt + Error", "IE"}, {"Foul", "F"}, {"Clear", ""}};
                    for (String[] item : items) {
                        addItem(menu, item[0], () -> markQuizzer(q, red, quizzer, item[1]));
                    }
                } else if (x >= blockX(red) + MAXCOLS * COLW + TOTW) {
                    addItem(menu, "Team Foul", () -> markTeam(q, red, "F", (byte) 0));
                    addItem(menu, "Time Out", () -> markTeam(q, red, "T", (byte) 0));
                    addItem(menu, "Contest Granted", () -> markTeam(q, red, "C", Question.CONTEST_GRANTED));
                    addItem(menu, "Contest Denied", () -> markTeam(q, red, "C", Question.CONTEST_DENIED));
                    addItem(menu, "Contest Withdrawn", () -> markTeam(q, red, "C", Question.CONTEST_WITHDRAWN));
                    addItem(menu, "No Contest", () -> markTeam(q, red, "C", Question.CONTEST_NO));
                } else {
                    return;
                }
            }
            menu.show(this, e.getX(), e.getY());
        }

        private void addItem(JPopupMenu menu, String text, Runnable action) {
            JMenuItem item = new JMenuItem(text);
            item.addActionListener(e -> action.run());
            menu.add(item);
        }

        @Override
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setColor(Color.BLACK);
            g2.setFont(new Font("Open Sans", Font.BOLD, 11));
            drawHeader(g2);
            int nq = quiz.questions.length;
            int rh = rowHeight();
            int bottom = rowY(nq);
            // Totals are recomputed from the marks on every paint.
            int[][] run = runningTotals();
            // lastPlayed is the last question with a ruling. Running totals are drawn only up to
            // it, so the rows still ahead stay empty.
            int lastPlayed = -1;
            for (int q = 0; q < nq; q++) {
                if (!quiz.questions[q].isBlank()) {
                    lastPlayed = q;
                }
            }
            // current question
            g2.setColor(new Color(205, 225, 255));
            // Drawn before the team blocks and the text, so they paint over the highlight.
            g2.fillRect(QX, rowY(curQuestion), 592 - QX, rh);
            for (boolean red : new boolean[]{true, false}) {
                drawTeam(g2, red, run[red ? 0 : 1], lastPlayed);
            }
            g2.setColor(Color.BLACK);
            g2.setFont(new Font("Open Sans", Font.PLAIN, 9));
            g2.drawString("Question", QX, TOP - 4);
            g2.drawString("Notes", NOTESX + 4, TOP - 4);
            FontMetrics fm = g2.getFontMetrics();
            for (int q = 0; q < nq; q++) {
                Question qu = quiz.questions[q];
                int y = rowY(q);
                g2.drawLine(QX, y, 592, y);
                g2.drawString(qu.question_num + "  (" + qu.value + ")", QX + 2, y + rh / 2 + 4);
                String notes = qu.getDescription() + (qu.noResponse ? " NR" : "") + " " + qu.getResponseTimeString();
                // Notes that fit are drawn whole. Longer notes lose two characters at a time until
                // they fit in 162 - 6 = 156 points.
                while (notes.length() > 3 && fm.stringWidth(notes) > 592 - NOTESX - 6) {
                    notes = notes.substring(0, notes.length() - 2);
                }
                g2.drawString(notes, NOTESX + 3, y + rh / 2 + 4);
            }
            g2.drawLine(QX, bottom, 592, bottom);
            // overtime rule
            g2.setStroke(new BasicStroke(2));
            // The heavy line sits above the last four rows.
            g2.drawLine(QX, rowY(nq - 4), 592, rowY(nq - 4));
            g2.setStroke(new BasicStroke(1));
            // Vertical borders at x 20, 62, 246, 430 and 592.
            for (int x : new int[]{QX, QX + QW, QX + QW + BLOCKW, NOTESX, 592}) {
                g2.drawLine(x, TOP, x, bottom);
            }
            // totals, winner and high scorers
            int y = bottom + 16;
            g2.setFont(new Font("Open Sans", Font.BOLD, 10));
            g2.drawString("Score", QX + 2, y);
            // Each quizzer's total goes under that quizzer's column; sc[order[c]] follows the same
            // order as the column heads.
            Integer[][] scores = quizzerScores();
            for (boolean red : new boolean[]{true, false}) {
                int bx = blockX(red);
                int[] order = red ? redOrder : yellowOrder;
                Integer[] sc = scores[red ? 0 : 1];
                for (int c = 0; c < Math.min(sc.length, MAXCOLS); c++) {
                    drawCentered(g2, "" + sc[order[c]], bx + c * COLW, COLW, y);
                }
                // The team total with bonus, with the bonus alone beneath it.
                drawCentered(g2, "" + (red ? redSum : yelSum), bx + MAXCOLS * COLW, TOTW, y);
                g2.setFont(new Font("Open Sans", Font.PLAIN, 9));
                g2.drawString("bonus " + (red ? quiz.getRedBonus() : quiz.getYellowBonus()), bx + MAXCOLS * COLW, y + 12);
                g2.setFont(new Font("Open Sans", Font.BOLD, 10));
            }
            // With 24 questions, the bottom line is at y 678, the score row at 694, the result at
            // 724 and the high scorers at 742.
            y += 30;
            g2.setFont(new Font("Open Sans", Font.BOLD, 12));
            if (quiz.quiz_over) {
                String result = redSum > yelSum ? "Red Team " + quiz.getRedTeam().getShortName() + " wins!"
                        : yelSum > redSum ? "Yellow Team " + quiz.getYellowTeam().getShortName() + " wins!" : "It is a tie game!";
                drawCentered(g2, result + "   " + redSum + " - " + yelSum, 0, 612, y);
            }
            y += 18;
            g2.setFont(new Font("Open Sans", Font.PLAIN, 10));
            // The high scorer line appears only when both teams have scores and the top score is
            // above 0.
            if (scores[0].length > 0 && scores[1].length > 0 && calculateHighScores(scores[0], scores[1])[0] > 0) {
                String[] high = getHighScorers(scores[0], scores[1]);
                g2.drawString("High scorer: " + high[0] + "     Second: " + high[1], QX, y);
            }
        }

        private void drawTeam(Graphics2D g2, boolean red, int[] run, int lastPlayed) {
            int bx = blockX(red);
            int nq = quiz.questions.length;
            int rh = rowHeight();
            int n = red ? numRedQuizzers : numYellowQuizzers;
            int[] order = red ? redOrder : yellowOrder;
            Team team = red ? quiz.getRedTeam() : quiz.getYellowTeam();
            g2.setColor(red ? new Color(255, 220, 220) : new Color(255, 250, 200));
            // The block's header band, from y 50 down to the first row.
            g2.fillRect(bx, 50, BLOCKW, TOP - 50);
            g2.setColor(Color.BLACK);
            g2.setFont(new Font("Open Sans", Font.BOLD, 10));
            String title = (red ? "RED: " : "YELLOW: ") + team.getShortName();
            // The title loses one character at a time until it fits in 184 - 6 = 178 points.
            while (title.length() > 4 && g2.getFontMetrics().stringWidth(title) > BLOCKW - 6) {
                title = title.substring(0, title.length() - 1);
            }
            g2.drawString(title, bx + 3, 64);
            // quizzer names, rotated
            g2.setFont(new Font("Open Sans", Font.PLAIN, 9));
            boolean fix = "true".equalsIgnoreCase(Preferences.getPreference("printfix"));
            // Eight heads: six quizzer columns, blank past the team size, then the total and the
            // marks column.
            String[] heads = new String[MAXCOLS + 2];
            for (int c = 0; c < MAXCOLS; c++) {
                heads[c] = c < n ? team.quizzers.get(order[c]).getName() : "";
            }
            heads[MAXCOLS] = "Team Score";
            heads[MAXCOLS + 1] = "F / T / Contest";
            for (int c = 0; c < heads.length; c++) {
                // Head c sits at bx + c * 21 for quizzers, bx + 126 for the total and bx + 160 for
                // the marks; w is 21, 34 or 24.
                int cx = bx + Math.min(c, MAXCOLS) * COLW + (c > MAXCOLS ? TOTW : 0);
                int w = c < MAXCOLS ? COLW : c == MAXCOLS ? TOTW : MARKW;
                AffineTransform saved = g2.getTransform();
                // With printfix, the text turns +90 degrees and reads down from y 70; otherwise it
                // turns -90 degrees and reads up, ending just above the first row. The saved
                // transform is restored after each head so the rotations don't add up.
                if (fix) {
                    g2.rotate(Math.PI / 2, cx + w / 2 - 4, 70);
                    g2.drawString(heads[c], cx + w / 2 - 4, 70);
                } else {
                    g2.rotate(-Math.PI / 2, cx + w / 2 + 4, TOP - 3);
                    g2.drawString(heads[c], cx + w / 2 + 4, TOP - 3);
                }
                g2.setTransform(saved);
            }
            g2.setFont(new Font("Open Sans", Font.BOLD, 10));
            for (int q = 0; q < nq; q++) {
                Question qu = quiz.questions[q];
                int y = rowY(q);
                Set out = red ? quiz.getIneligibleRedQuizzers(q) : quiz.getIneligibleYellowQuizzers(q);
                int[] seats = seats(qu, red);
                boolean[][] fl = flags(qu, red);
                for (int c = 0; c < Math.min(n, MAXCOLS); c++) {
                    int quizzer = order[c];
                    int cx = bx + c * COLW;
                    // A quizzer already out of the quiz by this question gets a grey cell.
                    if (out.contains(quizzer)) {
                        g2.setColor(new Color(200, 200, 200));
                        g2.fillRect(cx + 1, y + 1, COLW - 1, rh - 1);
                    }
                    // A quizzer seated for the question shows the seat number small in the corner
                    // and the marks i, C, E, F, drawn in red when there is an error or a foul.
                    for (int s = 0; s < 3; s++) {
                        if (seats[s] == quizzer) {
                            g2.setColor(Color.GRAY);
                            g2.setFont(new Font("Open Sans", Font.PLAIN, 7));
                            g2.drawString("" + (s + 1), cx + 2, y + 8);
                            g2.setColor(fl[s][2] || fl[s][3] ? new Color(180, 0, 0) : Color.BLACK);
                            g2.setFont(new Font("Open Sans", Font.BOLD, 10));
                            String mark = (fl[s][0] ? "i" : "") + (fl[s][1] ? "C" : "") + (fl[s][2] ? "E" : "") + (fl[s][3] ? "F" : "");
                            drawCentered(g2, mark, cx, COLW, y + rh / 2 + 5);
                        }
                    }
                }
                g2.setColor(Color.BLACK);
                if (q <= lastPlayed) {
                    drawCentered(g2, "" + run[q], bx + MAXCOLS * COLW, TOTW, y + rh / 2 + 4);
                }
                // Team marks: F for a team foul and T for a time out, then G, D or W for a contest
                // granted, denied or withdrawn; no contest shows nothing.
                String marks = ((red ? qu.red_foul : qu.yel_foul) ? "F" : "") + ((red ? qu.red_to : qu.yel_to) ? "T" : "");
                byte contest = red ? qu.red_contest : qu.yel_contest;
                marks += contest == Question.CONTEST_GRANTED ? "G" : contest == Question.CONTEST_DENIED ? "D" : contest == Question.CONTEST_WITHDRAWN ? "W" : "";
                drawCentered(g2, marks, bx + MAXCOLS * COLW + TOTW, MARKW, y + rh / 2 + 4);
            }
            g2.setColor(Color.LIGHT_GRAY);
            for (int c = 1; c <= MAXCOLS; c++) {
                g2.drawLine(bx + c * COLW, TOP, bx + c * COLW, rowY(nq));
            }
            g2.setColor(Color.BLACK);
            g2.drawLine(bx + MAXCOLS * COLW + TOTW, TOP, bx + MAXCOLS * COLW + TOTW, rowY(nq));
        }

        /**
         * Centres the text by half the leftover width: a 10-point text in a 21-point column starts
         * 5 points in, with integer division rounding down.
         */
        void drawCentered(Graphics2D g2, String text, int x, int w, int y) {
            g2.drawString(text, x + (w - g2.getFontMetrics().stringWidth(text)) / 2, y);
        }
    }
}
