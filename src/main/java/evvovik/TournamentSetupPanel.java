/*
 * Builds the Swing form for creating or editing the current tournament, and writes each edit
 * straight into the shared EvvoVikApp.currentTourney. buildPanel calls initComponents to create
 * the controls from that tournament, then lays them out with JGoodies FormLayout. A tournament
 * with no matrix gets the full creation form; one with a matrix gets the general fields and a Save
 * Changes button. actionPerformed dispatches on action command strings to update the tournament's
 * fields and panel visibility. Its two create paths check the password, district, confirmations
 * and duplicate file names before building a matrix and saving. getByeSet gives fixed bye slots
 * for a slot count.
 */
package evvovik;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.toedter.calendar.JDateChooser;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Registers itself as the ActionListener for the type buttons, the novice box, both kind buttons,
 * both team-file buttons, the district combo and the two create buttons. It is also the
 * ChangeListener for the team-count spinner, so actionPerformed tells these sources apart only by
 * their action commands. The name and location fields and the date choosers use their own
 * listeners instead. Apart from builder and cc, the fields hold controls; tournament data lives in
 * EvvoVikApp.currentTourney, which these listeners write to as the user works.
 */
public class TournamentSetupPanel extends JPanel
        implements ActionListener, ChangeListener, ItemListener {
    /**
     * Every text change in these fields is copied into the tournament by MyDocumentListener, and
     * pressing Enter copies it again through MyTextActionListener. Both listener classes tell the
     * two fields apart by strings, "name" or "location", set as a document property and as the
     * action command.
     */
    JTextField tournamentNameField;
    JTextField tournamentLocationField;
    /**
     * Start and end date pickers. Picking a start later than the current end also moves the end to
     * the new start, in the tournament and in the end picker.
     */
    JDateChooser dateChooser;
    JDateChooser enddateChooser;
    /**
     * District list whose last entry means no district chosen; both create paths refuse to go on
     * while that entry is selected. changeAction discards this combo and assigns a new one when
     * the quiz program title changes, so code must read this field each time instead of keeping an
     * earlier reference.
     */
    JComboBox<String> districts;
    /**
     * Type buttons. actionPerformed matches their action commands, and QuizType.getTypeFromString
     * receives them, not the labels. Two commands differ from their labels: "Int Sr" sends
     * "Intermediate" and "Exp Sr" sends "Senior". A label can change freely, but changing a
     * command breaks the type branch.
     */
    JRadioButton beginnerBtn;
    JRadioButton juniorBtn;
    JRadioButton intermediateBtn;
    JRadioButton seniorBtn;
    JRadioButton igniteBtn;
    JRadioButton ableBtn;
    ButtonGroup typeGroup;
    JPanel typePanel;
    /**
     * Checked means level 0 in the tournament and unchecked means level 2; it starts checked only
     * when the stored level is 0.
     */
    JCheckBox noviceBox;
    /**
     * No action command is set on these two buttons, so Swing reports their text as the command,
     * and actionPerformed compares against these exact labels. Renaming a label needs the matching
     * branch renamed too. The file import path reads only rrBtn.isSelected() to choose between a
     * round robin and an elimination matrix.
     */
    JRadioButton elimBtn;
    JRadioButton rrBtn;
    ButtonGroup ttGroup;
    /**
     * The team-file choice is also dispatched on its label text. Choosing a file shows
     * createImportPanel; choosing no file shows numTeamsPanel in its place.
     */
    JRadioButton haveTeamfileBtn;
    JRadioButton noTeamfileBtn;
    ButtonGroup teamfileGroup;
    JPanel levelPanel;
    /**
     * Holds the team-count spinner and the plain Create Tournament button. It starts hidden
     * because the team-file option starts selected.
     */
    JPanel numTeamsPanel;
    /**
     * Allows 4 to 195 teams in steps of one; stateChanged copies each new value into num_teams.
     */
    JSpinner numTeamsSpinner;
    JButton editTeamsBtn;
    /**
     * The two create buttons send "import" and "makeTourney", the two longest branches of
     * actionPerformed.
     */
    JButton createFromImportBtn;
    JButton createWithNoTFBtn;
    /**
     * Byes to add to the imported teams, from 0 to 4, which is also the largest bye count that
     * getByeSet has entries for.
     */
    JSpinner numByesSpinner;
    JPanel createImportPanel;
    /**
     * Copied into the static TeamSetupPanel.randomizeTeams when a tournament is built from a file.
     * When set, team positions are filled in automatically; otherwise the byes are announced for a
     * draw and the team editor opens after saving.
     */
    JCheckBox randomCbox;
    /**
     * Kept after buildPanel so that changeAction can remove the district combo and add a new one
     * in the same grid cell of the same panel.
     */
    PanelBuilder builder;
    CellConstraints cc;
    /**
     * Shows the quiz program title; it cannot be typed in and only changeAction updates it.
     */
    JTextField quizProgramFld;
    /**
     * Read by both create paths and passed to setPasscode; buildPanel adds it to the layout only
     * for a new tournament.
     */
    JPasswordField passwordField;

    /**
     * Sets this panel's preferred size to 640 by 810 and returns the separate form panel made by
     * buildPanel. Each call recreates every control and reassigns every control field, so a panel
     * returned by an earlier call keeps the old controls, and this object's listeners read the new
     * ones.
     */
    public JComponent TournamentSetupPanel() {
        this.setPreferredSize(new Dimension(640, 810));
        this.revalidate();
        return buildPanel();
    }
    
    /**
     * Builds every control from EvvoVikApp.currentTourney, so that tournament must be set
     * before buildPanel runs.
     */
    private void initComponents() {
        // The current name goes to the constructor before the listeners are attached, so filling
        // the field does not write back into the tournament.
        tournamentNameField = new JTextField(EvvoVikApp.currentTourney.name);
        tournamentNameField.addActionListener(new MyTextActionListener());
        tournamentNameField.setActionCommand("name");
        tournamentNameField.getDocument().addDocumentListener(new MyDocumentListener());
        // The shared document listener reads this property to choose which tournament field to
        // set, so the value must match a string tested in updateLog.
        tournamentNameField.getDocument().putProperty("field", "name");
        
        tournamentLocationField = new JTextField(EvvoVikApp.currentTourney.location);
        tournamentLocationField.addActionListener(new MyTextActionListener());
        tournamentLocationField.setActionCommand("location");
        tournamentLocationField.getDocument().addDocumentListener(new MyDocumentListener());
        tournamentLocationField.getDocument().putProperty("field", "location");
        
        passwordField = new JPasswordField(10);
        dateChooser = new JDateChooser();
        try {
            // The tournament returns its start date as a year, month and day digit string, which
            // is parsed with the same pattern to fill the picker. If parsing fails, the error is
            // logged and the picker stays without a date.
            Date sdate = new SimpleDateFormat("yyyyMMdd").parse(EvvoVikApp.currentTourney.getStartDate());
            dateChooser.setDate(sdate);
        } catch (ParseException ex) {
            Logger.getLogger(TournamentSetupPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Stores the picked start date, then compares it with the end date. For example, if the
        // new start is one day after the end, compareTo is positive, so the end is set to the
        // start in the tournament and in the end picker. The end picker's own listener then writes
        // that same date again. Any exception is logged and not shown to the user.
        dateChooser.addPropertyChangeListener("date", (PropertyChangeEvent evt) -> {
            try {
                EvvoVikApp.currentTourney.setStartDate(dateChooser.getDate());
                if (EvvoVikApp.currentTourney.startdate.compareTo(EvvoVikApp.currentTourney.enddate) > 0) {
                    EvvoVikApp.currentTourney.setEndDate(dateChooser.getDate());
                    enddateChooser.setDate(dateChooser.getDate());
                }
            } catch (Exception e) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            }
        });
        
        enddateChooser = new JDateChooser();
        // The end date is read from the tournament as a Date, so unlike the start it needs no
        // parsing.
        enddateChooser.setDate(EvvoVikApp.currentTourney.enddate);
        enddateChooser.addPropertyChangeListener("date", (PropertyChangeEvent evt) -> {
            try {
                EvvoVikApp.currentTourney.setEndDate(enddateChooser.getDate());
            } catch (Exception e) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            }
        });
        
        
        quizProgramFld = new JTextField(EvvoVikApp.currentTourney.quizProgram.title);
        quizProgramFld.setEditable(false);
        // The combo's entries come from getDistricts; changeAction asks for the list again after
        // the quiz program changes.
        districts = new JComboBox<>(EvvoVikApp.currentTourney.getDistricts());
        // With no matrix the tournament is new, so the district defaults to the last (placeholder)
        // entry, and districtId with it. Existing tournaments show their saved districtId.
        if (EvvoVikApp.currentTourney.matrix == null) {
            EvvoVikApp.currentTourney.districtId = EvvoVikApp.currentTourney.getDistricts().length-1;
            districts.setSelectedIndex(EvvoVikApp.currentTourney.getDistricts().length-1);
        } else {
            districts.setSelectedIndex(EvvoVikApp.currentTourney.districtId);
        }
        // Added after the first selection has been set, so the setSelectedIndex calls above, which
        // fire action events, do not reach actionPerformed. Later picks store the chosen index as
        // districtId.
        districts.setActionCommand("districts");
        districts.addActionListener(this);
        
        beginnerBtn = new JRadioButton("Beginner");
        beginnerBtn.setActionCommand("Beginner");
        juniorBtn = new JRadioButton("Junior");
        juniorBtn.setActionCommand("Junior");
        intermediateBtn = new JRadioButton("Int Sr");
        intermediateBtn.setActionCommand("Intermediate");
        seniorBtn = new JRadioButton("Exp Sr");
        seniorBtn.setActionCommand("Senior");
        igniteBtn = new JRadioButton("Ignite");
        igniteBtn.setActionCommand("Ignite");
        ableBtn = new JRadioButton("ABLE");
        ableBtn.setActionCommand("Able");
        // The group lets at most one type button be selected at a time.
        typeGroup = new ButtonGroup();
        typeGroup.add(beginnerBtn);
        typeGroup.add(juniorBtn);
        typeGroup.add(intermediateBtn);
        typeGroup.add(seniorBtn);
        typeGroup.add(igniteBtn);
        typeGroup.add(ableBtn);
        // Maps the stored type number to its button: 0 Beginner, 1 Junior, 2 Int Sr, 3 Exp Sr, 4
        // Ignite and 5 ABLE. Any other number leaves every type button unselected.
        if (EvvoVikApp.currentTourney.type == 0) {
            beginnerBtn.setSelected(true);
        } else if (EvvoVikApp.currentTourney.type == 1) {
            juniorBtn.setSelected(true);
        } else if (EvvoVikApp.currentTourney.type == 2) {
            intermediateBtn.setSelected(true);
        } else if (EvvoVikApp.currentTourney.type == 3) {
            seniorBtn.setSelected(true);
        } else if (EvvoVikApp.currentTourney.type == 4) {
            igniteBtn.setSelected(true);
        } else if (EvvoVikApp.currentTourney.type == 5) {
            ableBtn.setSelected(true);
        }
        // setSelected fires no action event, so the selection above did not write to the
        // tournament; from here on, only user clicks reach actionPerformed.
        beginnerBtn.addActionListener(this);
        juniorBtn.addActionListener(this);
        intermediateBtn.addActionListener(this);
        seniorBtn.addActionListener(this);
        igniteBtn.addActionListener(this);
        ableBtn.addActionListener(this);
        
        // The first 5dlu column indents column 2, which holds the buttons. The six p rows at odd
        // positions 1 to 11 take the six type buttons, with small gaps between them and a 7dlu gap
        // at the bottom. The same layout object is reused for the level panel.
        FormLayout playout = new FormLayout("5dlu, left:max(70dlu;p)",
                "p, 2dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 7dlu");
        PanelBuilder pbuilder = new PanelBuilder(playout);
        pbuilder.border(BorderFactory.createTitledBorder("Tournament Type"));
        CellConstraints pcc = new CellConstraints();
        pbuilder.add(beginnerBtn, pcc.xy(2, 1));
        pbuilder.add(juniorBtn, pcc.xy(2, 3));
        pbuilder.add(intermediateBtn, pcc.xy(2, 5));
        pbuilder.add(seniorBtn, pcc.xy(2, 7));
        pbuilder.add(igniteBtn, pcc.xy(2, 9));
        pbuilder.add(ableBtn, pcc.xy(2, 11));
        typePanel = pbuilder.getPanel();
        
        noviceBox = new JCheckBox("Novice");
        noviceBox.setActionCommand("Novice");
        // Sets the box to match the stored level: checked only for level 0, unchecked for any
        // other value.
        if (EvvoVikApp.currentTourney.level == 0) {
            noviceBox.setSelected(true);
        } else {
            noviceBox.setSelected(false);
        }
        noviceBox.addActionListener(this);
        
        
        // Double elimination starts selected. This choice is not stored in the tournament; the
        // import path reads it through rrBtn when it builds the matrix.
        elimBtn = new JRadioButton("Double Elimination");
        elimBtn.setSelected(true);
        elimBtn.addActionListener(this);
        rrBtn = new JRadioButton("Round Robin");
        rrBtn.addActionListener(this);
        ttGroup = new ButtonGroup();
        ttGroup.add(elimBtn);
        ttGroup.add(rrBtn);
        
        haveTeamfileBtn = new JRadioButton("Use Team File (Highly Recommended)");
        // Starting with the file option selected matches the starting visibility: numTeamsPanel
        // hidden and createImportPanel shown.
        haveTeamfileBtn.setSelected(true);
        haveTeamfileBtn.addActionListener(this);
        noTeamfileBtn = new JRadioButton("No Team File Ready");
        noTeamfileBtn.addActionListener(this);
        teamfileGroup = new ButtonGroup();
        teamfileGroup.add(haveTeamfileBtn);
        teamfileGroup.add(noTeamfileBtn);
        
        
        pbuilder = new PanelBuilder(playout);
        pbuilder.border(BorderFactory.createTitledBorder("Tournament Level"));
        pcc = new CellConstraints();
        // Placed on row 3 of the shared six-row layout, so the first row stays empty and the box
        // lines up with the second type button.
        pbuilder.add(noviceBox, pcc.xy(2, 3));
        levelPanel = pbuilder.getPanel();
        
        playout = new FormLayout("8dlu, p, 5dlu, p", "p, 5dlu, p, 5dlu, p, 5dlu, p, 10dlu");
        pbuilder = new PanelBuilder(playout);
        pbuilder.border(BorderFactory.createTitledBorder("Teams Information"));
        pcc = new CellConstraints();
        pbuilder.addLabel("Number of Teams", pcc.xy(2, 3));
        // Starts at 4 unless the tournament already has more teams. For example, 12 teams start
        // the spinner at 12, and 3 teams start it at 4, the model's minimum. The number model
        // needs its start value inside its range.
        SpinnerModel model =
                new SpinnerNumberModel(4, 4, 195, 1);     //initial value, min, max, step
        if (EvvoVikApp.currentTourney.num_teams.intValue() > 4) {
            model = new SpinnerNumberModel(EvvoVikApp.currentTourney.num_teams.intValue(), 4, 195, 1);
        }
        numTeamsSpinner = new JSpinner(model);
        // Added after the model is set, so the starting value does not reach stateChanged; only
        // later spins change num_teams.
        numTeamsSpinner.addChangeListener(this);
        pbuilder.add(numTeamsSpinner, pcc.xy(4, 3));
        
        
        // This button sits inside numTeamsPanel, so it can be pressed only after No Team File
        // Ready is chosen.
        createWithNoTFBtn = new JButton("Create Tournament");
        createWithNoTFBtn.setActionCommand("makeTourney");
        createWithNoTFBtn.addActionListener(this);
        pbuilder.add(createWithNoTFBtn, pcc.xyw(2, 7, 3));
        
        
        numTeamsPanel = pbuilder.getPanel();
        // Hidden until the no-file option is chosen; see the team-file branches of
        // actionPerformed.
        numTeamsPanel.setVisible(false);
        
        
        
        // Column 2 holds the byes label, column 4 the byes spinner and column 6 the random
        // checkbox. Both lines of help text span columns 2 to 6.
        playout = new FormLayout("8dlu, p, 5dlu, p, 10dlu, left:max(200dlu;p)", "7dlu, p, 3dlu, p, 5dlu, p, 5dlu, p");
        pbuilder = new PanelBuilder(playout);
        pbuilder.border(BorderFactory.createTitledBorder("Create Tournament from Team Import File"));
        pcc = new CellConstraints();
        pbuilder.addLabel("Use a team import file, along with the selected number of byes and random", pcc.xyw(2, 2, 5));
        pbuilder.addLabel("option, to create the tournament.", pcc.xyw(2, 4, 5));
        
        pbuilder.addLabel("Add Number of Byes", pcc.xy(2, 6));
        // Zero to four byes, starting at none.
        SpinnerModel model2 =
                new SpinnerNumberModel(0, 0, 4, 1);     //initial value, min, max, step
        numByesSpinner = new JSpinner(model2);
        pbuilder.add(numByesSpinner, pcc.xy(4, 6));
        
        
        randomCbox = new JCheckBox("Randomly Place Teams in Matrix");
        randomCbox.setSelected(false);
        pbuilder.add(randomCbox, pcc.xy(6, 6));
        
        // Sends the "import" command, which starts the path that builds a tournament from a team
        // file.
        createFromImportBtn = new JButton("Create Tournament from Team File");
        createFromImportBtn.setActionCommand("import");
        createFromImportBtn.addActionListener(this);
        pbuilder.add(createFromImportBtn, pcc.xyw(2, 8, 5, "left, bottom"));
        
        createImportPanel = pbuilder.getPanel();
    }
    
    /**
     * Creates the controls through initComponents and lays them out on a five-column grid:
     * right-aligned labels in column 1, narrow controls in column 3 and wider ones in column 5.
     * Content goes on odd rows. Rows 1, 3, 5, 7, 11 and 13 hold what every tournament shows. With
     * no matrix yet, row 9 and rows 15 to 21 get the creation controls; otherwise row 15 gets a
     * Save Changes button. builder and cc stay in fields for changeAction, and each call returns a
     * newly built panel.
     */
    public JComponent buildPanel() {
        initComponents();
        FormLayout layout = new FormLayout(
                "right:max(80dlu;p), 5dlu, 80dlu, 5dlu, 125dlu",
                "p, 2dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 7dlu, p, 7dlu, p, 7dlu, p, 7dlu, p");
        builder = new PanelBuilder(layout);
        // Borders.DIALOG gives the form the library's standard dialog padding on every side.
        builder.border(Borders.DIALOG);
        cc = new CellConstraints();
        builder.addSeparator("General Tournament Information", cc.xyw(1, 1, 5));
        builder.addLabel("Tournament Name", cc.xy(1, 3));
        builder.add(tournamentNameField, cc.xyw(3, 3, 3));
        builder.addLabel("Tournament Location", cc.xy(1, 5));
        builder.add(tournamentLocationField, cc.xyw(3, 5, 3));
        builder.addLabel("Date(s)", cc.xy(1, 7));
        builder.add(dateChooser, cc.xy(3, 7));
        builder.add(enddateChooser, cc.xy(5, 7));
        
        
        // Row 9 is left out here; buildPanel fills it with the tournament kind buttons only for a
        // new tournament.
        builder.addLabel("Quiz Program:", cc.xy(1, 11));
        builder.add(quizProgramFld, cc.xy(3, 11));
        JButton changeBtn = new JButton();
        changeBtn.setText("Change Quiz Program");
        // The button is created here rather than in initComponents, so it exists only on the built
        // panel; its click goes to changeAction.
        changeBtn.addActionListener((ActionEvent e) -> {
            changeAction(e);
        });
        builder.add(changeBtn, cc.xy(5, 11));
        builder.addLabel("District", cc.xy(1, 13));
        builder.add(districts, cc.xyw(3, 13, 3));
        
        // No matrix means the tournament is still being created, so the password, kind, type,
        // level and team controls are shown. For an existing tournament these settings are not
        // offered on this form.
        if (EvvoVikApp.currentTourney.matrix == null) {
            builder.addLabel("Tournament Password", cc.xy(1, 15));
            builder.add(passwordField, cc.xy(3, 15));
            // The help text sits in the wide fifth column beside the password field.
            builder.addLabel("* Leave blank for no protection", cc.xy(5, 15));
            
            // Row 19 puts the type, level and team-count panels side by side, and row 21 gives the
            // import panel the full width of all five columns.
            builder.add(typePanel, cc.xy(1, 19));
            
            builder.add(levelPanel, cc.xy(3, 19));
            builder.add(numTeamsPanel, cc.xy(5, 19));
            builder.add(createImportPanel, cc.xyw(1, 21, 5));
            
            builder.addLabel("Tournament is", cc.xy(1, 9));
            builder.add(elimBtn, cc.xy(3, 9));
            builder.add(rrBtn, cc.xy(5, 9));
            
            // The file option spans columns 1 to 3 because its label is longer than the others.
            builder.add(haveTeamfileBtn, cc.xyw(1, 17, 3));
            builder.add(noTeamfileBtn, cc.xy(5, 17));
        }
        else {
            // An existing tournament is edited through the listeners already attached to the
            // general fields, and this button saves those edits.
            JButton saveChangesBtn = new JButton();
            saveChangesBtn.setText("Save Changes");
            saveChangesBtn.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    saveChangesAction(e);
                }
                
                // Saves only if userGivesPassword returns true; otherwise the user is told the
                // changes were not saved. No code here undoes the values the field listeners have
                // already written into the tournament.
                private void saveChangesAction(ActionEvent e) {
                    if (EvvoVikApp.currentTourney.userGivesPassword()) {
                        EvvoVikApp.saveAndReset();
                    } else {
                        javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                "Tournament Password Incorrect.\n\nChanges not saved.");
                    }
                }
            });
            builder.add(saveChangesBtn, cc.xy(1, 15));
        }
        // The returned panel is the one the builder made, not this object.
        return builder.getPanel();
    }
    
    
    
    /**
     * Opens the quiz program dialog and stores its result as the tournament's program. If the new
     * title differs from the old one, ignoring case, the district combo is rebuilt: the old combo
     * is removed, the title field is updated, districtId is reset to the last entry, and a new
     * combo with the same command and listener goes into the same grid cell. If the title is the
     * same, the districts stay as they are, although the program object is still replaced.
     */
    public void changeAction(ActionEvent evt) {
        QuizProgram oldProgram = EvvoVikApp.currentTourney.quizProgram;
        EvvoVikApp.currentTourney.quizProgram = QuizProgramDialog.showQuizProgramDialog(EvvoVikApp.frame);
        if (!oldProgram.title.equalsIgnoreCase(EvvoVikApp.currentTourney.quizProgram.title)) {
            // The old combo's listener is removed first so that nothing done to the discarded
            // combo can still change districtId.
            districts.removeActionListener(this);
            builder.getContainer().remove(districts);
            quizProgramFld.setText(EvvoVikApp.currentTourney.quizProgram.title);
            // A new program starts on the last district entry, which both create paths reject, so
            // the user must pick a district again.
            EvvoVikApp.currentTourney.districtId = EvvoVikApp.currentTourney.getDistricts().length-1;
            districts = new JComboBox<>(EvvoVikApp.currentTourney.getDistricts());
            districts.setSelectedIndex(EvvoVikApp.currentTourney.getDistricts().length-1);
            districts.setActionCommand("districts");
            districts.addActionListener(this);
            // Uses the same cell as buildPanel, row 13 spanning columns 3 to 5, so the new combo
            // takes the old one's place.
            builder.add(districts, cc.xyw(3, 13, 3));
            // validate lays the container out again so the added combo appears.
            builder.getContainer().validate();
        }
    }
    
    /**
     * Tells every registered source apart by its action command, compared ignoring case. Simple
     * commands update one tournament field or the panel visibility. "makeTourney" and "import" run
     * the checks and dialogs that lead to saving a new tournament. A command that matches no
     * branch does nothing.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equalsIgnoreCase("Beginner") ||
                evt.getActionCommand().equalsIgnoreCase("Junior") ||
                evt.getActionCommand().equalsIgnoreCase("Intermediate") ||
                evt.getActionCommand().equalsIgnoreCase("Senior") ||
                evt.getActionCommand().equalsIgnoreCase("Ignite") ||
                evt.getActionCommand().equalsIgnoreCase("Able")) {
            // QuizType turns the command into the stored type number. Every team already in the
            // tournament gets the same type, so the teams agree with the tournament; with an empty
            // teams array the loop does nothing.
            EvvoVikApp.currentTourney.type = QuizType.getTypeFromString(evt.getActionCommand());
            for (int i = 0; i < EvvoVikApp.currentTourney.teams.length; i++) {
                EvvoVikApp.currentTourney.getTeam(i).type = EvvoVikApp.currentTourney.type;
            }
        } else if (evt.getActionCommand().equalsIgnoreCase("Novice")) {
            // Reads the box state after the click: checked stores level 0 and unchecked stores
            // level 2.
            if (noviceBox.isSelected()) {
                EvvoVikApp.currentTourney.level = 0;
            } else {
                EvvoVikApp.currentTourney.level = 2;
            }
        } else if (evt.getActionCommand().equalsIgnoreCase("Round Robin")) {
            // A round robin can only be built from a team file. The file option is forced on, the
            // no-file option is disabled, and the import panel is shown in place of the team-count
            // panel.
            haveTeamfileBtn.setSelected(true);
            noTeamfileBtn.setEnabled(false);
            numTeamsPanel.setVisible(false);
            createImportPanel.setVisible(true);
            
        } else if (evt.getActionCommand().equalsIgnoreCase("Double Elimination")) {
            // Switching back only enables the no-file option again; the visible panel and the
            // team-file choice stay as they were.
            noTeamfileBtn.setEnabled(true);
        } else if (evt.getActionCommand().equalsIgnoreCase("Use Team File (Highly Recommended)")) {
            // With a team file, the team count comes from the file, so the count panel is hidden
            // and the import panel shown.
            numTeamsPanel.setVisible(false);
            createImportPanel.setVisible(true);
        } else if (evt.getActionCommand().equalsIgnoreCase("No Team File Ready")) {
            // With no file, the user sets the team count, and the plain Create Tournament button
            // lives in the panel shown here.
            numTeamsPanel.setVisible(true);
            createImportPanel.setVisible(false);
        } else if (evt.getActionCommand().equalsIgnoreCase("districts")) {
            // Keeps districtId equal to the combo's selected index; the new combo built by
            // changeAction registers the same command.
            EvvoVikApp.currentTourney.districtId = districts.getSelectedIndex();
        } else if (evt.getActionCommand().equalsIgnoreCase("makeTourney")) {
            // A new tournament without a file. setPasscode must accept the password field's
            // contents first; if it refuses, only the failure message at the end of this branch is
            // shown.
            if (EvvoVikApp.currentTourney.setPasscode(passwordField.getPassword())) {
            // One quizmaster is chosen for 14 teams or fewer, using num_teams as last set by the
            // spinner: 14 gives true and 15 gives false.
            EvvoVikApp.currentTourney.oneQuizmaster = EvvoVikApp.currentTourney.num_teams <= 14;
            // The last district entry means none was chosen, so the method returns and the
            // tournament stays unsaved.
            if (districts.getSelectedIndex() == EvvoVikApp.currentTourney.getDistricts().length-1) {
                        javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                "You must choose a district. Only use North American for \nvery large Invitationals, Extravaganzas, and Nationals");
                return;
            }
            Object[] options = {"Yes", "No"};
            // District index 0 gets an extra question that names it, and an answer of No stops the
            // creation.
            if (EvvoVikApp.currentTourney.districtId == 0) {
                
                int n = javax.swing.JOptionPane.showOptionDialog(EvvoVikApp.frame,
                        "Is this really a " + EvvoVikApp.currentTourney.getDistricts()[EvvoVikApp.currentTourney.districtId] + " tournament?",
                        "Verify Tournament District/Region",
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                if (n == javax.swing.JOptionPane.NO_OPTION) {
                    return;
                }
            }
            
            // Only Yes on the type question goes on to the duplicate check and saving; No or
            // closing the dialog leaves the tournament unsaved.
            int n = javax.swing.JOptionPane.showOptionDialog(EvvoVikApp.frame,
                    "Is this really a " + QuizType.getType(EvvoVikApp.currentTourney.type) + " tournament?",
                    "Verify Tournament Type",
                    javax.swing.JOptionPane.YES_NO_OPTION,
                    javax.swing.JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]);
            if (n == javax.swing.JOptionPane.YES_OPTION) {
                // Creation is refused when any loaded tournament has the same file name, compared
                // ignoring case, so two loaded tournaments never share a file name through this
                // path.
                String uniqueid = EvvoVikApp.currentTourney.getFileName();
                for (Tournament tourney : EvvoVikApp.tourneys) {
                    if (uniqueid.equalsIgnoreCase(tourney.getFileName())) {
                        javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                "Tournament already exists!\n\nYou are not allowed to create more than one tournament\n" +
                                        "for a given district on a given day\nfor a given division at a given level.\n\n"+
                                        "Either delete the other tournament, or designate one as Novice and the other not novice,\n."+
                                        "or give the new one a different start date so that you can work around this single tournament requirement.");
                        return;
                    }
                }
                // This path reaches saveAndReset only after every check above has passed.
                EvvoVikApp.saveAndReset();
            }
        } else {
                // Shown when setPasscode refuses the password field's contents.
                javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                        "Tournament Password Verification Failed.\n\n"+
                                "You must re-enter the same password you entered\n" +
                                "on the create tournament screen.\n\n" +
                                "Either change the tournament password, delete it, or try to re-enter it again.");        
            }
        } else if (evt.getActionCommand().equalsIgnoreCase("import")) {
            // Unlike the no-file path, the district is checked before the password, so a missing
            // district is reported even when the password is wrong.
            if (districts.getSelectedIndex() == EvvoVikApp.currentTourney.getDistricts().length-1) {
                        javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                "You must choose a district. Only use North American for \nvery large Invitationals, Extravaganzas, and Nationals");
                return;
            }
            // The password must be accepted before any dialog or file work starts.
            if (EvvoVikApp.currentTourney.setPasscode(passwordField.getPassword())) {
                Object[] options = {"Yes", "No"};
                // One question covers both the district and the type, naming the selected district
                // and the type name. No returns at once. Any other answer that is not Yes, such as
                // closing the dialog, skips the import, and the matrix check further down then
                // returns without saving.
                int n = javax.swing.JOptionPane.showOptionDialog(EvvoVikApp.frame,
                        "Is this really a " + districts.getSelectedItem() + " "+QuizType.getType(EvvoVikApp.currentTourney.type) + " tournament?",
                        "Verify Tournament District/Region and Type",
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                if (n == javax.swing.JOptionPane.NO_OPTION) {
                    return;
                } else if (n == javax.swing.JOptionPane.YES_OPTION) {
                    // The same duplicate rule as the no-file path: a file name already used by a
                    // loaded tournament, ignoring case, stops the import before any file is
                    // chosen.
                    String uniqueid = EvvoVikApp.currentTourney.getFileName();
                    for (Tournament tourney : EvvoVikApp.tourneys) {
                        if (uniqueid.equalsIgnoreCase(tourney.getFileName())) {
                            javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                    "Tournament already exists!\n\nYou are not allowed to create more than one tournament\n" +
                                            "for a given quiz district on a given start date\n"+
                                            "for a given division (beg, jr, int, exp) at a given level (regular or novice).\n\n"+
                                            "Either delete the other tournament, or designate one as Novice and the other not novice,\n"+
                                            "or give the new one a different start date so that you can work around this requirement\n"+
                                            "that each district can only have one tournament for each division at each level on a given start date.");
                            return;
                        }
                    }
                    // The last folder used is kept as the savedir preference. On first use the
                    // chooser's default folder is stored; after that the chooser opens in the
                    // stored folder.
                    String savedir = Preferences.getPreference("savedir");
                    JFileChooser fc = new JFileChooser();
                    if (savedir == null) {
                        savedir = ""+fc.getCurrentDirectory();
                        Preferences.setPreference("savedir", savedir);
                    } else {
                        fc = new JFileChooser(savedir);
                    }
                    // The filter is added as an extra choice, so the user can still switch to
                    // other files; this is why the extension is checked again below.
                    fc.addChoosableFileFilter(new ImportFilter());
                    int returnVal = fc.showDialog(EvvoVikApp.frame, "Import");
                    // Any result other than Approve skips the import and leaves the matrix unset,
                    // so nothing is saved.
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        // The extension test ignores case and checks only the ending, so
                        // "X.XLS" and "foo.txt" are accepted.
                        if (!(file.getName().toLowerCase().endsWith("xls") || file.getName().toLowerCase().endsWith("txt"))) {
                            javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                    "Team import file must be an xls or txt file.  See help documentation.");
                        } else {
                            // The extension, tested ignoring case, picks the reader, and both
                            // readers get the tournament's current type.
                            byte xlsType = EvvoVikApp.currentTourney.type;
                            ArrayList<DatedTeam> importedTeams;
                            if (file.getName().toLowerCase().endsWith("xls")) {
                                importedTeams = EvvoVikApp.importDataFromXLS(file, xlsType, true);
                            } else {
                                importedTeams = EvvoVikApp.importDataFromTXT(file, xlsType);
                            }
                            // An empty result builds nothing and shows no message here; with no
                            // matrix, the check after the chooser returns without saving.
                            if (!importedTeams.isEmpty()) {
                                SortedSet<String> teamset = new TreeSet<>();
                                ArrayList<SimpleTeam> simpTeams = new ArrayList<>();
                                // Each imported row adds its name to a sorted set of unique names
                                // and adds one SimpleTeam with its quizzers to a list. The list
                                // keeps every row, duplicate names included.
                                importedTeams.stream().map((importedTeam) -> {
                                    teamset.add(importedTeam.getName());
                                    return importedTeam;
                                }).forEach((importedTeam) -> {
                                    simpTeams.add(new SimpleTeam(importedTeam.getName(), importedTeam.quizzers));
                                });
                                // The size check counts unique names, not imported rows. The
                                // TreeSet drops duplicate names, so two rows with the same name
                                // count as one team.
                                if (teamset.size() < 2) {
                                    javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                            "Imported team file must contain at least two teams.");
                                    return;
                                }
                                // The tournament gets the sorted unique names, the per-row
                                // SimpleTeams and, as its team count, the number of unique names.
                                EvvoVikApp.currentTourney.setImportedTeams(teamset);
                                EvvoVikApp.currentTourney.setTempTeams(simpTeams);
                                EvvoVikApp.currentTourney.num_teams = teamset.size();
                                // The kind button chosen on the form decides between a round robin
                                // matrix and an elimination matrix with byes.
                                if (rrBtn.isSelected()) {

                                    // totgames is the number of games when every team meets every
                                    // other once, n(n-1)/2, written so that the integer division
                                    // always halves the even factor. For example, 6 teams give
                                    // (6/2)*5 = 15. For 7 teams the first line would give (7/2)*6
                                    // = 18, so the odd case uses 7*(6/2) = 21 instead.
                                    int totgames = Math.round(((teamset.size()/2)* (teamset.size() - 1) ));
                                    if ((teamset.size() % 2) != 0) {
                                        totgames = Math.round((teamset.size() * ((teamset.size() - 1) / 2) ));
                                    }
                                    // The full round count is offered as the default answer, but
                                    // the user may enter any whole number of quizzes.
                                    String s = (String) javax.swing.JOptionPane.showInputDialog(
                                            EvvoVikApp.frame,
                                            "For this "+teamset.size()+" team Round Robin\n" +
                                                    "enter the total number of quizzes you want to play:\n\n"+
                                                    "(Each team playing every other team one time = "+totgames + ")\n\n",
                                            "Enter Number of Quizzes to Play",
                                            javax.swing.JOptionPane.PLAIN_MESSAGE,
                                            null,
                                            null,
                                            totgames);
                                    int rrgames = 0;
                                    // Cancel (null), an empty answer and text that is not a whole
                                    // number all show the same message and return. No matrix is
                                    // built and the folder preference is not updated.
                                    if ((s != null) && (s.length() > 0)) {
                                        try {
                                            rrgames = Integer.parseInt(s);
                                        } catch (NumberFormatException ex) {
                                            javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                            "You must give a valid number for the number of round robin games to play.");
                                            return;
                                        }
                                        
                                    } else {
                                        javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                                "You must give a valid number for the number of round robin games to play.");
                                        return;
                                    }
                                    // The random choice is stored before Team.updateTeams runs and
                                    // the matrix is built. It is read again after saving to decide
                                    // whether the team editor opens.
                                    TeamSetupPanel.randomizeTeams = randomCbox.isSelected();
                                    Team.updateTeams();
                                    // The round robin matrix is sized by the unique team count and
                                    // the number of quizzes entered; no byes are added on this
                                    // path.
                                    EvvoVikApp.currentTourney.matrix = new RoundRobinMatrix(EvvoVikApp.currentTourney.num_teams, rrgames);
                                    if (TeamSetupPanel.randomizeTeams) {
                                        // With random placement, each slot's current name is
                                        // parsed as a number from 1 upward, and Integer.parseInt
                                        // throws if a name is not numeric. The slot named k takes
                                        // the team from row k-1 of the imported list, found
                                        // through getTeamWithName. For example, with 8 rows a slot
                                        // named 3 takes row 2, and a slot named 9 or more becomes
                                        // a bye.
                                        for (int i = 0; i < EvvoVikApp.currentTourney.teams.length; i++) {
                                            String oldName = EvvoVikApp.currentTourney.getTeamName(i);
                                            int idx = Integer.parseInt(oldName);
                                            idx--;
                                            if (idx < importedTeams.size()) {
                                                EvvoVikApp.currentTourney.setTeam(i, EvvoVikApp.getTeamWithName(importedTeams.get(idx).getName(), EvvoVikApp.currentTourney.type, EvvoVikApp.currentTourney.level, true, true));
                                            } else {
                                                EvvoVikApp.currentTourney.getTeam(i).setName("bye");
                                            }
                                            // Each renamed slot is written back into the matrix so
                                            // the matrix shows the new name at that index.
                                            EvvoVikApp.currentTourney.getTeam(i).updateNameInMatrix(i, EvvoVikApp.currentTourney.matrix);
                                        }
                                    }
                                } else {
                                    // For an elimination matrix the slot count is the unique teams
                                    // plus the byes; for example, 10 teams and 2 byes give 12
                                    // slots.
                                    EvvoVikApp.currentTourney.num_teams = ((Integer) numByesSpinner.getValue()).intValue() + teamset.size();
                                    TeamSetupPanel.randomizeTeams = randomCbox.isSelected();
                                    // One quizmaster is chosen for 14 slots or fewer, byes
                                    // included; 12 teams with 3 byes give 15, so false.
                                    EvvoVikApp.currentTourney.oneQuizmaster = EvvoVikApp.currentTourney.num_teams <= 14;
                                    Team.updateTeams();
                                    EvvoVikApp.currentTourney.matrix = new Matrix(EvvoVikApp.currentTourney.num_teams, EvvoVikApp.currentTourney.oneQuizmaster, EvvoVikApp.currentTourney.type);
                                    // The bye slots are zero-based team indices that getByeSet
                                    // looks up for the full slot count; 12 slots with 2 byes give
                                    // {4, 10}.
                                    SortedSet<Integer> byeSet = getByeSet(EvvoVikApp.currentTourney.num_teams, ((Integer) numByesSpinner.getValue()).intValue());
                                    
                                    if (TeamSetupPanel.randomizeTeams) {
                                        // Afterwards each bye slot must be named bye, and the team
                                        // numbers 1 to the team count must sit on non-bye slots.
                                        // Bye slots are visited in ascending order. iter is a
                                        // cursor over the other slots and keeps its place from one
                                        // bye slot to the next.
                                        int iter = 0;
                                        for (Integer element : byeSet) {
                                            // idx is the number now on this bye slot. A number no
                                            // larger than the team count belongs to a real team,
                                            // so it has to move to another slot.
                                            int idx = Integer.parseInt(EvvoVikApp.currentTourney.getTeamName(element.intValue()));
                                            if (idx <= teamset.size()) {
                                                if (byeSet.contains(Integer.valueOf(iter))) {
                                                    iter++;
                                                }
                                                // Moves iter past bye slots and past slots that also
                                                // hold team numbers, stopping at a slot whose number
                                                // exceeds the team count. That slot takes over idx.
                                                // For example, with 12 slots, 10 teams and byes {4,
                                                // 10}, if slot 4 holds 7, the scan stops at the
                                                // first non-bye slot holding 11 or 12. That slot is
                                                // renamed 7 and slot 4 becomes bye.
                                                int currIdx =
                                                        Integer.parseInt(EvvoVikApp.currentTourney.getTeamName(iter));
                                                while (currIdx <= teamset.size()) {
                                                    iter++;
                                                    if (byeSet.contains(Integer.valueOf(iter))) {
                                                        iter++;
                                                    }
                                                    currIdx = Integer.parseInt(EvvoVikApp.currentTourney.getTeamName(iter));
                                                }
                                                EvvoVikApp.currentTourney.getTeam(iter).setName("" + idx);
                                                EvvoVikApp.currentTourney.getTeam(element).setName("bye");
                                                EvvoVikApp.currentTourney.getTeam(element).updateNameInMatrix(element, EvvoVikApp.currentTourney.matrix);
                                            } else {
                                                // A number above the team count is a spare, so this
                                                // slot simply becomes a bye and no other slot
                                                // changes.
                                                EvvoVikApp.currentTourney.getTeam(element).setName("bye");
                                                EvvoVikApp.currentTourney.getTeam(element).updateNameInMatrix(element, EvvoVikApp.currentTourney.matrix);
                                            }
                                        }
                                        // Every non-bye slot now holds a number from 1 to the team
                                        // count, and each takes the team from that row of the
                                        // imported list; number 1 takes row 0.
                                        for (int i = 0; i < EvvoVikApp.currentTourney.teams.length; i++) {
                                            if (!byeSet.contains(Integer.valueOf(i))) {
                                                String oldName = EvvoVikApp.currentTourney.getTeamName(i);
                                                int idx = Integer.parseInt(oldName);
                                                idx--;
                                                EvvoVikApp.currentTourney.setTeam(i, EvvoVikApp.getTeamWithName(importedTeams.get(idx).getName(), EvvoVikApp.currentTourney.type, EvvoVikApp.currentTourney.level, true, true));
                                                EvvoVikApp.currentTourney.getTeam(i).updateNameInMatrix(i, EvvoVikApp.currentTourney.matrix);
                                            }
                                        }
                                    } else {
                                        // Without random placement, the numbers on the bye slots
                                        // are read out for the user, and the slots are renamed bye
                                        // so captains can draw the rest.
                                        Iterator<Integer> it = byeSet.iterator();
                                        String message = "For this " + EvvoVikApp.currentTourney.num_teams
                                                + " team tournament, set aside the\nfollowing numbers for byes:";
                                        while (it.hasNext()) {
                                            Integer element = it.next();
                                            int idx = Integer.parseInt(EvvoVikApp.currentTourney.
                                                    getTeamName(element.intValue()));
                                            
                                            // Each bye slot's number is added in ascending slot
                                            // order before the slot is renamed bye; afterwards the
                                            // number could no longer be read.
                                            message = message + "   " + idx;
                                            EvvoVikApp.currentTourney.getTeam(element).setName("bye");
                                            EvvoVikApp.currentTourney.getTeam(element).updateNameInMatrix(element, EvvoVikApp.currentTourney.matrix);
                                        }
                                        // With no byes, byeSet is empty and no numbers were added,
                                        // so the header is replaced by a plain instruction to draw
                                        // numbers.
                                        if (((Integer) numByesSpinner.getValue()).intValue() > 0) {
                                            message = message + "\nHave team captains draw the remaining numbers\nfor their team positions in the matrix.";
                                        } else {
                                            message = "For this " + EvvoVikApp.currentTourney.num_teams
                                                    + " team tournament, have team captains\ndraw numbers for their team positions in the matrix.";
                                        }
                                        javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                                message);
                                    }
                                }
                            }
                        }
                        // The folder is remembered after any approved file, even when its
                        // extension was rejected or no teams were read. The earlier returns for
                        // too few teams or a bad quiz count skip this step.
                        savedir = "" + fc.getCurrentDirectory();
                        Preferences.setPreference("savedir", savedir);
                    }
                    // Nothing is saved unless a matrix was built, so a cancelled chooser, a
                    // rejected file or an import with no teams leaves the tournament unsaved.
                    if (EvvoVikApp.currentTourney.matrix == null) {
                        return;
                    }
                    // Reached only when a matrix was built by this import. After saving, the team
                    // editor opens only when placement was not random.
                    EvvoVikApp.saveAndReset();
                    if (!TeamSetupPanel.randomizeTeams) {
                        EvvoVikApp.editTournamentTeams(false);
                    }
                }
            } else {
                // Shown when setPasscode refuses the password, before any question, chooser or
                // file work.
                javax.swing.JOptionPane.showMessageDialog(EvvoVikApp.frame,
                        "Tournament Password Verification Failed.\n\n"+
                                "You must re-enter the same password you entered\n" +
                                "on the create tournament screen.\n\n" +
                                "Either change the tournament password, delete it, or try to re-enter it again.");
            }
        }
    }
    
    /**
     * One instance is attached to each text field's document, and each insert or remove copies
     * that field's whole text into the tournament. The document's "field" property picks the
     * target, so the two fields can share this class. Only documents given that property may use
     * it.
     */
    class MyDocumentListener implements DocumentListener {
        @Override
        public void insertUpdate(DocumentEvent e) {
            updateLog(e, "inserted into");
        }
        @Override
        public void removeUpdate(DocumentEvent e) {
            updateLog(e, "removed from");
        }
        @Override
        public void changedUpdate(DocumentEvent e) {
            //Plain text components don't fire these events.
        }
        
        /**
         * Reads the whole document text on every change rather than applying the change itself, so
         * the tournament field matches the text after each keystroke or paste. A
         * BadLocationException is logged and leaves the field as it was.
         */
        public void updateLog(DocumentEvent e, String action) {
            Document doc = (Document)e.getDocument();            
            try {
                if (((String)doc.getProperty("field")).equalsIgnoreCase("name")) {
                    EvvoVikApp.currentTourney.name = doc.getText(0, doc.getLength());
                } else if (((String)doc.getProperty("field")).equalsIgnoreCase("location")) {
                    EvvoVikApp.currentTourney.location = doc.getText(0, doc.getLength());
                }
            } catch (BadLocationException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Runs when Enter is pressed in the name or location field. It selects all the text, so the
     * next typing replaces it, and stores the field's text under the tournament field named by the
     * action command. The document listener also keeps that value current.
     */
    class MyTextActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equalsIgnoreCase("name")) {
                tournamentNameField.selectAll();
                EvvoVikApp.currentTourney.name = tournamentNameField.getText();
            } else if (e.getActionCommand().equalsIgnoreCase("location")) {
                tournamentLocationField.selectAll();
                EvvoVikApp.currentTourney.location = tournamentLocationField.getText();
            }

        }
    }
    
    /**
     * Only the team-count spinner registers this listener, so each change copies the spinner's
     * value into num_teams, which the no-file create path later reads.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        EvvoVikApp.currentTourney.num_teams = ((Integer) numTeamsSpinner.getValue()).intValue();
    }
    
    @Override
   public void itemStateChanged(ItemEvent e) {
   e.getItemSelectable();
  }
    
    
    
    /**
     * Looks up fixed bye positions for a slot count from 4 to 100 and a bye count from 1 to 4. It
     * returns them as zero-based indices into the teams array, sorted ascending by the TreeSet. A
     * bye count of 0 returns the empty set at once. Slot counts outside 4 to 100, and bye counts
     * with no case for that slot count, also give an empty set: 3 or 4 byes for 4 slots, 4 byes
     * for 5 slots, and anything above 4. Callers rely on the ascending order.
     */
    public SortedSet<Integer> getByeSet(int numteams, int numbyes) {
        SortedSet<Integer> byeSet = new TreeSet<>();
        // Zero byes need no table lookup; the import path reaches this with the byes spinner at 0.
        if (numbyes == 0) {
            return byeSet;
        }
        if (numteams == 4) {
            // Four slots: one bye uses index 3 and two byes use indices 1 and 3. The import path
            // reaches this with 3 teams and 1 bye, or 2 teams and 2 byes.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(1));
            }
        } else if (numteams == 5) {
            // Five slots have entries for one to three byes only: {1}, {1, 4} and {1, 2, 4}. With
            // 2 imported teams and 3 byes the result is {1, 2, 4}, which leaves indices 0 and 3
            // for the teams.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(2));
            }
        } else if (numteams == 6) {
            // Six slots give {1}, {1, 4}, {1, 4, 5} and {1, 2, 4, 5}; each larger bye count keeps
            // the smaller count's slots and adds one.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(5));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(2));
            }
        } else if (numteams == 7) {
            // Seven slots give {3}, {3, 5}, {1, 3, 5} and {1, 3, 5, 6}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(5));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(6));
            }
        } else if (numteams == 8) {
            // Eight slots give {7}, {3, 7}, {3, 5, 7} and {1, 3, 5, 7}; with 4 teams and 4 byes,
            // the teams keep indices 0, 2, 4 and 6.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(5));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(1));
            }
        } else if (numteams == 9) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(8));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(8));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(8));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(6));
            }
        } else if (numteams == 10) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(9));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(9));
                    byeSet.add(Integer.valueOf(4));
            }
        } else if (numteams == 11) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(10));
            }
        } else if (numteams == 12) {
            // Twelve slots give {10}, {4, 10}, {4, 7, 10} and {1, 4, 7, 10}. For example, 10
            // imported teams and 2 byes land here with the result {4, 10}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(1));
            }
        } else if (numteams == 13) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(5));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(8));
            }
        } else if (numteams == 14) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(12));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(12));
                    byeSet.add(Integer.valueOf(5));
            }
        } else if (numteams == 15) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(5));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(9));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(9));
                    byeSet.add(Integer.valueOf(13));
            }
        } else if (numteams == 16) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(3));
            }
        } else if (numteams == 17) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(8));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(8));
                    byeSet.add(Integer.valueOf(12));
            }
        } else if (numteams == 18) {
            // Eighteen slots give {1}, {1, 10}, {1, 10, 17} and {1, 8, 10, 17}; the fourth bye
            // falls between earlier ones, and the set still returns the indices sorted.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(8));
            }
        } else if (numteams == 19) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(18));
            }
        } else if (numteams == 20) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(1));
            }
        } else if (numteams == 21) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(12));
            }
        } else if (numteams == 22) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(18));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(7));
            }
        } else if (numteams == 23) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(19));
            }
        } else if (numteams == 24) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(4));
            }
        } else if (numteams == 25) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(17));
            }
        } else if (numteams == 26) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(24));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(24));
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(24));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(24));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(16));
            }
        } else if (numteams == 27) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(25));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(3));
            }
        } else if (numteams == 28) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(24));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(24));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(24));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(24));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(3));
            }
        } else if (numteams == 29) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(18));
            }
        } else if (numteams == 30) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(26));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(11));
            }
        } else if (numteams == 31) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(7));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(27));
            }
        } else if (numteams == 32) {
            // Thirty-two slots give {31}, {15, 31}, {15, 23, 31} and {7, 15, 23, 31}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(31));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(7));
            }
        } else if (numteams == 33) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(32));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(24));
            }
        } else if (numteams == 34) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(18));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(33));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(33));
                    byeSet.add(Integer.valueOf(16));
            }
        } else if (numteams == 35) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(19));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(19));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(19));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(34));
            }
        } else if (numteams == 36) {
            // Thirty-six slots give {28}, {10, 28}, {10, 19, 28} and {1, 10, 19, 28}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(28));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(19));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(19));
                    byeSet.add(Integer.valueOf(1));
            }
        } else if (numteams == 37) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(29));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(29));
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(29));
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(20));
            }
        } else if (numteams == 38) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(25));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(30));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(30));
                    byeSet.add(Integer.valueOf(11));
            }
        } else if (numteams == 39) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(26));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(31));
            }
        } else if (numteams == 40) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(36));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(26));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(6));
            }
        } else if (numteams == 41) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(37));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(27));
            }
        } else if (numteams == 42) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(25));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(38));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(38));
                    byeSet.add(Integer.valueOf(17));
            }
        } else if (numteams == 43) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(26));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(39));
            }
        } else if (numteams == 44) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(37));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(26));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(4));
            }
        } else if (numteams == 45) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(38));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(38));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(38));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(27));
            }
        } else if (numteams == 46) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(33));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(33));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(33));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(39));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(33));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(39));
                    byeSet.add(Integer.valueOf(16));
            }
        } else if (numteams == 47) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(34));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(40));
            }
        } else if (numteams == 48) {
            // Forty-eight slots give {46}, {22, 46}, {22, 34, 46} and {10, 22, 34, 46}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(34));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(10));
            }
        } else if (numteams == 49) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(47));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(47));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(47));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(47));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(35));
            }
        } else if (numteams == 50) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(48));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(48));
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(48));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(28));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(48));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(3));
            }
        } else if (numteams == 51) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(34));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(21));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(21));
                    byeSet.add(Integer.valueOf(49));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(21));
                    byeSet.add(Integer.valueOf(49));
                    byeSet.add(Integer.valueOf(8));
            }
        } else if (numteams == 52) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(11));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(37));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(24));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(11));
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(24));
                    byeSet.add(Integer.valueOf(50));
            }
        } else if (numteams == 53) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(43));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(43));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(43));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(32));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(43));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(51));
            }
        } else if (numteams == 54) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(44));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(44));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(44));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(37));
            }
        } else if (numteams == 55) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(31));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(45));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(45));
                    byeSet.add(Integer.valueOf(38));
            }
        } else if (numteams == 56) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(31));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(17));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(17));
                    byeSet.add(Integer.valueOf(38));
            }
        } else if (numteams == 57) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(51));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(51));
                    byeSet.add(Integer.valueOf(5));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(51));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(30));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(51));
                    byeSet.add(Integer.valueOf(5));
                    byeSet.add(Integer.valueOf(30));
                    byeSet.add(Integer.valueOf(18));
            }
        } else if (numteams == 58) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(52));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(32));
            }
        } else if (numteams == 59) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(35));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(35));
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(35));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(53));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(35));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(3));
            }
        } else if (numteams == 60) {
            // Sixty slots give {52}, {22, 52}, {22, 37, 52} and {7, 22, 37, 52}. The four-bye case
            // adds its values in a different order, which changes nothing because the TreeSet
            // keeps them sorted.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(52));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(7));
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(52));
            }
        } else if (numteams == 61) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(53));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(23));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(23));
                    byeSet.add(Integer.valueOf(38));
            }
        } else if (numteams == 62) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(54));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(54));
                    byeSet.add(Integer.valueOf(23));
            }
        } else if (numteams == 63) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(31));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(47));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(47));
                    byeSet.add(Integer.valueOf(15));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(47));
                    byeSet.add(Integer.valueOf(15));
                    byeSet.add(Integer.valueOf(55));
            }
        } else if (numteams == 64) {
            // Sixty-four slots give {63}, {31, 63}, {31, 47, 63} and {15, 31, 47, 63}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(63));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(63));
                    byeSet.add(Integer.valueOf(31));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(63));
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(47));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(63));
                    byeSet.add(Integer.valueOf(31));
                    byeSet.add(Integer.valueOf(47));
                    byeSet.add(Integer.valueOf(15));
            }
        } else if (numteams == 65) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(64));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(64));
                    byeSet.add(Integer.valueOf(32));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(64));
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(48));
            }
        } else if (numteams == 66) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(34));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(65));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(34));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(65));
                    byeSet.add(Integer.valueOf(32));
            }
        } else if (numteams == 67) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(18));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(35));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(35));
                    byeSet.add(Integer.valueOf(1));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(35));
                    byeSet.add(Integer.valueOf(1));
                    byeSet.add(Integer.valueOf(66));
            }
        } else if (numteams == 68) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(52));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(18));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(35));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(18));
                    byeSet.add(Integer.valueOf(35));
                    byeSet.add(Integer.valueOf(1));
            }
        } else if (numteams == 69) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(53));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(19));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(19));
                    byeSet.add(Integer.valueOf(36));
            }
        } else if (numteams == 70) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(45));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(45));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(45));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(54));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(45));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(54));
                    byeSet.add(Integer.valueOf(19));
            }
        } else if (numteams == 71) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(28));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(55));
            }
        } else if (numteams == 72) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(64));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(64));
                    byeSet.add(Integer.valueOf(28));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(64));
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(64));
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(10));
            }
        } else if (numteams == 73) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(65));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(65));
                    byeSet.add(Integer.valueOf(29));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(65));
                    byeSet.add(Integer.valueOf(29));
                    byeSet.add(Integer.valueOf(47));
            }
        } else if (numteams == 74) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(43));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(43));
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(43));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(66));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(43));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(66));
                    byeSet.add(Integer.valueOf(29));
            }
        } else if (numteams == 75) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(25));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(44));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(44));
                    byeSet.add(Integer.valueOf(6));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(44));
                    byeSet.add(Integer.valueOf(6));
                    byeSet.add(Integer.valueOf(67));
            }
        } else if (numteams == 76) {
            // Seventy-six slots give {63}, {25, 63}, {25, 44, 63} and {6, 25, 44, 63}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(63));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(63));
                    byeSet.add(Integer.valueOf(25));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(63));
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(44));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(63));
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(44));
                    byeSet.add(Integer.valueOf(6));
            }
        } else if (numteams == 77) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(64));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(64));
                    byeSet.add(Integer.valueOf(26));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(64));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(45));
            }
        } else if (numteams == 78) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(55));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(55));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(55));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(65));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(55));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(65));
                    byeSet.add(Integer.valueOf(26));
            }
        } else if (numteams == 79) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(36));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(56));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(56));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(56));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(66));
            }
        } else if (numteams == 80) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(76));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(76));
                    byeSet.add(Integer.valueOf(36));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(76));
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(56));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(76));
                    byeSet.add(Integer.valueOf(36));
                    byeSet.add(Integer.valueOf(56));
                    byeSet.add(Integer.valueOf(16));
            }
        } else if (numteams == 81) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(77));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(77));
                    byeSet.add(Integer.valueOf(37));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(77));
                    byeSet.add(Integer.valueOf(37));
                    byeSet.add(Integer.valueOf(57));
            }
        } else if (numteams == 82) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(45));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(45));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(45));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(78));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(45));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(78));
                    byeSet.add(Integer.valueOf(37));
            }
        } else if (numteams == 83) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(25));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(4));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(4));
                    byeSet.add(Integer.valueOf(79));
            }
        } else if (numteams == 84) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(67));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(67));
                    byeSet.add(Integer.valueOf(25));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(67));
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(67));
                    byeSet.add(Integer.valueOf(25));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(4));
            }
        } else if (numteams == 85) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(68));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(68));
                    byeSet.add(Integer.valueOf(26));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(68));
                    byeSet.add(Integer.valueOf(26));
                    byeSet.add(Integer.valueOf(47));
            }
        } else if (numteams == 86) {
            // Eighty-six slots give {53}, {10, 53}, {10, 53, 69} and {10, 26, 53, 69}.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(53));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(69));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(69));
                    byeSet.add(Integer.valueOf(26));
            }
        } else if (numteams == 87) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(32));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(54));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(54));
                    byeSet.add(Integer.valueOf(10));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(54));
                    byeSet.add(Integer.valueOf(10));
                    byeSet.add(Integer.valueOf(70));
            }
        } else if (numteams == 88) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(76));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(76));
                    byeSet.add(Integer.valueOf(32));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(76));
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(54));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(76));
                    byeSet.add(Integer.valueOf(32));
                    byeSet.add(Integer.valueOf(54));
                    byeSet.add(Integer.valueOf(10));
            }
        } else if (numteams == 89) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(77));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(77));
                    byeSet.add(Integer.valueOf(33));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(77));
                    byeSet.add(Integer.valueOf(33));
                    byeSet.add(Integer.valueOf(55));
            }
        } else if (numteams == 90) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(61));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(61));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(61));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(78));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(61));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(78));
                    byeSet.add(Integer.valueOf(33));
            }
        } else if (numteams == 91) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(39));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(39));
                    byeSet.add(Integer.valueOf(62));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(39));
                    byeSet.add(Integer.valueOf(62));
                    byeSet.add(Integer.valueOf(16));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(39));
                    byeSet.add(Integer.valueOf(62));
                    byeSet.add(Integer.valueOf(16));
                    byeSet.add(Integer.valueOf(79));
            }
        } else if (numteams == 92) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(85));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(85));
                    byeSet.add(Integer.valueOf(39));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(85));
                    byeSet.add(Integer.valueOf(39));
                    byeSet.add(Integer.valueOf(62));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(85));
                    byeSet.add(Integer.valueOf(39));
                    byeSet.add(Integer.valueOf(62));
                    byeSet.add(Integer.valueOf(16));
            }
        } else if (numteams == 93) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(86));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(86));
                    byeSet.add(Integer.valueOf(40));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(86));
                    byeSet.add(Integer.valueOf(40));
                    byeSet.add(Integer.valueOf(63));
            }
        } else if (numteams == 94) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(69));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(69));
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(69));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(87));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(69));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(87));
                    byeSet.add(Integer.valueOf(40));
            }
        } else if (numteams == 95) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(70));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(70));
                    byeSet.add(Integer.valueOf(22));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(70));
                    byeSet.add(Integer.valueOf(22));
                    byeSet.add(Integer.valueOf(88));
            }
        } else if (numteams == 96) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(94));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(94));
                    byeSet.add(Integer.valueOf(46));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(94));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(70));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(94));
                    byeSet.add(Integer.valueOf(46));
                    byeSet.add(Integer.valueOf(70));
                    byeSet.add(Integer.valueOf(22));
            }
        } else if (numteams == 97) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(95));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(95));
                    byeSet.add(Integer.valueOf(47));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(95));
                    byeSet.add(Integer.valueOf(47));
                    byeSet.add(Integer.valueOf(71));
            }
        } else if (numteams == 98) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(52));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(96));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(52));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(96));
                    byeSet.add(Integer.valueOf(47));
            }
        } else if (numteams == 99) {
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(28));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(53));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(3));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(3));
                    byeSet.add(Integer.valueOf(97));
            }
        } else if (numteams == 100) {
            // One hundred slots, the largest count with entries, give {78}, {28, 78}, {28, 53, 78}
            // and {3, 28, 53, 78}. For 101 or more slots, such as 98 teams and 3 byes, no branch
            // matches.
            switch (numbyes) {
                case 1:
                    byeSet.add(Integer.valueOf(78));
                    break;
                case 2:
                    byeSet.add(Integer.valueOf(78));
                    byeSet.add(Integer.valueOf(28));
                    break;
                case 3:
                    byeSet.add(Integer.valueOf(78));
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(53));
                    break;
                case 4:
                    byeSet.add(Integer.valueOf(78));
                    byeSet.add(Integer.valueOf(28));
                    byeSet.add(Integer.valueOf(53));
                    byeSet.add(Integer.valueOf(3));
            }
        }
        // Returns the set filled by the matching branch, or the empty set when no branch or case
        // matched.
        return byeSet;
    }
}
