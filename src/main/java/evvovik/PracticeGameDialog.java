/*
 * A modal dialog where the user picks a quiz division and two teams, called red and yellow, then
 * opens a practice scoresheet for them. The constructor builds the form, selects the division that
 * matches the current tournament, loads both teams from that division's practice roster file and
 * shows each team in one half of a split pane. actionPerformed handles every button: a new
 * division reloads both teams, the team buttons replace one team, and the begin button passes both
 * teams to EvvoVikApp and closes the dialog. currentType, redTeam, yellowTeam and splitPane are
 * shared between construction and the handlers, and the teams must be loaded before either panel
 * is built, because the panels read them.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;

/**
 * Dialog for starting a practice quiz
 * 
 */
public class PracticeGameDialog extends JDialog implements ActionListener{
    /**
     * Holds the red panel on the left and the yellow panel on the right, and the handlers swap
     * either side when a team changes. Because it is static, one value is shared by every instance
     * of the dialog.
     */
    private static JSplitPane splitPane;
    private JButton editScoresheetBtn;
    private JButton editRedTeamBtn, editRedPracticeBtn, editYellowTeamBtn, editYellowPracticeBtn;
    /**
     * Their action commands are the strings actionPerformed tests for and passes to
     * QuizType.getTypeFromString.
     */
    JRadioButton beginnerBtn, juniorBtn, intermediateBtn, seniorBtn, igniteBtn, ableBtn;
    ButtonGroup typeGroup;
    JPanel typePanel;
    /**
     * Division code in use. It picks the practice roster file practiceN.txt and decides which
     * scoresheet the begin button opens.
     */
    byte currentType;
    /**
     * Teams shown in the two panels and handed to the scoresheet. Each handler may replace them
     * with a new Team object.
     */
    Team redTeam, yellowTeam;
    /**
     * Construct the practice dialog 
     */
    public PracticeGameDialog(Frame owner, boolean modal) {
        // Any exception while building the form is only logged, so the dialog can still be shown
        // with the form only partly built.
        super(owner, "Practice Quiz", modal);
        try {
            initComponents();         
        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
    }  
    /**
     * Initialize the components of the practice game dialog
     * @throws Exception 
     */
    private void initComponents() throws Exception {
        this.setSize(new Dimension(700,500));
	// Centres the dialog on the screen, and the +.5 rounds to the nearest pixel. On a 1920x1080
	// screen with the 700x500 size, x = 960 - 350 + .5 = 610.5, which becomes 610, and y = 540 -
	// 250 + .5 = 290.5, which becomes 290.
	this.setLocation((int)(Toolkit.getDefaultToolkit().getScreenSize().width / 2.0 - this.getSize().width / 2.0 + .5), (int)(Toolkit.getDefaultToolkit().getScreenSize().height / 2.0 - this.getSize().height / 2.0 + .5));
        // Create the buttons and wire them to their functions
	FormLayout layout = new FormLayout(
                 " [150dlu,pref,250dlu]:grow, 5dlu, [150dlu,pref,250dlu]:grow", // 1st
                   "p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p"); // 2nd
        // Create a builder that assists in adding components to the container.
         PanelBuilder builder = new PanelBuilder(layout);
         // The columns are two growing columns, each between 150 and 250 dlu, with a 5dlu gap
         // between them. The rows alternate content and 3dlu gaps, so content sits on odd rows 1,
         // 3, 5, 7, 9 and 11, and xyw(x, row, 3) spans the full width.
         builder.border(Borders.DIALOG);
         // setup the constraints
         CellConstraints cc = new CellConstraints();
        editScoresheetBtn = new JButton("BEGIN PRACTICE QUIZ");
        // The command "scoresheet" is what actionPerformed matches to open the scoresheet.
        editScoresheetBtn.setActionCommand("scoresheet");
        editScoresheetBtn.addActionListener(this);
        builder.add(editScoresheetBtn,cc.xyw(1, 1,3)); 
        // Create the radio buttons
        beginnerBtn = new JRadioButton("Beginner");  
        beginnerBtn.setActionCommand("Beginner");
        juniorBtn = new JRadioButton("Junior");  
        juniorBtn.setActionCommand("Junior");
        intermediateBtn = new JRadioButton("Intermediate");  
        intermediateBtn.setActionCommand("Intermediate");
        seniorBtn = new JRadioButton("Experienced");  
        // The label reads "Experienced" but the command is "Senior". The command is the string the
        // handler checks and converts, so it must stay in step with QuizType.
        seniorBtn.setActionCommand("Senior");
        igniteBtn = new JRadioButton("Ignite");  
        igniteBtn.setActionCommand("Ignite");
        ableBtn = new JRadioButton("ABLE");  
        ableBtn.setActionCommand("Able");
        //Group the radio buttons
        typeGroup = new ButtonGroup();
        // The group lets only one division be selected at a time.
        typeGroup.add(beginnerBtn);
        typeGroup.add(juniorBtn);
        typeGroup.add(intermediateBtn);
        typeGroup.add(seniorBtn);
        typeGroup.add(igniteBtn);
        typeGroup.add(ableBtn);
        // Set Default state depending upon current tourney type
        if (EvvoVikApp.currentTourney == null) {
            juniorBtn.setSelected(true);
            currentType = (byte) 1;
        } else if (EvvoVikApp.currentTourney.type == 0) {
            beginnerBtn.setSelected(true);
            currentType = (byte) 0;
        } else if (EvvoVikApp.currentTourney.type == 1) {
            juniorBtn.setSelected(true);
            currentType = (byte) 1;
        } else if (EvvoVikApp.currentTourney.type == 2) {
            intermediateBtn.setSelected(true);
            currentType = (byte) 2;
        } else if (EvvoVikApp.currentTourney.type == QuizType.IGNITE) {
            igniteBtn.setSelected(true);
            currentType = QuizType.IGNITE;
        } else if (EvvoVikApp.currentTourney.type == QuizType.ABLE) {
            ableBtn.setSelected(true);
            currentType = QuizType.ABLE;
        } else {
            seniorBtn.setSelected(true);
            currentType = (byte) 3;
        }
        // Add listeners
        beginnerBtn.addActionListener(this);
        juniorBtn.addActionListener(this);
        intermediateBtn.addActionListener(this);
        seniorBtn.addActionListener(this);
        igniteBtn.addActionListener(this);
        ableBtn.addActionListener(this);
        // Create the panel to hold the radio buttons
        FormLayout playout = new FormLayout("p, 2dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p", // 1st
                "p"); // 2nd
        // Create a builder that assists in adding components to the container.
        PanelBuilder pbuilder = new PanelBuilder(playout);
        // The buttons sit in the odd columns 1 to 11, with narrow gaps between them.
        pbuilder.border(BorderFactory.createTitledBorder("Practice Quiz Type"));
        // setup the constraints
        CellConstraints pcc = new CellConstraints();
        pbuilder.add(beginnerBtn,pcc.xy(1,1));   // center center
        pbuilder.add(juniorBtn,pcc.xy(3,1));   // center center
        pbuilder.add(intermediateBtn,pcc.xy(5,1));   // center center
        pbuilder.add(seniorBtn,pcc.xy(7,1));   // center center
        pbuilder.add(igniteBtn,pcc.xy(9,1));   // center center
        pbuilder.add(ableBtn,pcc.xy(11,1));   // center center
        typePanel =  pbuilder.getPanel();
        builder.add(typePanel,cc.xyw(1, 3,3));   
        //Add two teams for practice
        builder.addSeparator("Select Teams for Practice Quiz",cc.xyw(1, 5,3)); 
        // Must run before the two panel builders below, because they dereference redTeam and
        // yellowTeam.
        initializeTeams();
        this.splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        // A 300-pixel divider. It is set again after every panel replacement in actionPerformed.
        this.splitPane.setDividerLocation(300);
        this.splitPane.setLeftComponent(createRedPanel());
        this.splitPane.setRightComponent(createYellowPanel());
        builder.add(splitPane,cc.xyw(1,7,3));
        JButton okBtn  = new JButton();
        okBtn.setText("Quit");
        // The Quit button only disposes of the dialog, and no scoresheet is opened.
        okBtn.addActionListener(e -> {
            okBtn_actionPerformed(e);
        });
        //Add the quit and help buttons
        builder.add(ButtonBarBuilder.create()
        .addButton(okBtn,new JButton("Help")).build(),cc.xyw(1,9,3,"right, bottom"));
         //Attach the content pane to the dialog
         this.getContentPane().add(builder.getPanel(), null);
         // advise the current quiz level in use for reference
         JOptionPane.showMessageDialog(EvvoVikApp.frame, "Your current quiz division setting is: " + QuizType.getShortType(currentType) + "\n\nBe sure to change this setting if needed since it affects\nthe number of questions as well as material lookup.");      
    }    
    /**
     * Each call to readTeamFromTXT builds a new list and a new Team, so both sides start with the
     * same roster but as separate objects. Editing one side does not change the other.
     */
    private void initializeTeams(){
        redTeam = readTeamFromTXT(currentType);
        yellowTeam = readTeamFromTXT(currentType);
    }
    /**
     * Create the left panel for the red team
     */
    private JPanel createRedPanel() {
        // Create a panel with a title and overall
        FormLayout playout = new FormLayout("right:max(50dlu;p), 5dlu, right:max(50dlu;p)", // 1st
                "12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu"); // 2nd
        // Create a builder that assists in adding components to the container.
        PanelBuilder pbuilder = new PanelBuilder(playout);
        // The titled border shows the team's short name, and the panel background is filled with a
        // light red.
        pbuilder.border(BorderFactory.createTitledBorder(redTeam.getShortName()));
        Color redColor = new Color(255,102,102);
        pbuilder.background(redColor);
        // setup the constraints
        CellConstraints pcc = new CellConstraints();
        // add the elements to the panel
        editRedTeamBtn = new JButton("Use Other Team");
        editRedTeamBtn.setActionCommand("editRed");
        editRedTeamBtn.addActionListener(this);
        pbuilder.add(editRedTeamBtn,pcc.xy(3,1));
        editRedPracticeBtn = new JButton("My Quizzers");
        editRedPracticeBtn.setActionCommand("editRedPractice");
        editRedPracticeBtn.addActionListener(this);
        pbuilder.add(editRedPracticeBtn,pcc.xy(1,1));
        pbuilder.addSeparator(redTeam.getShortName()+" Quizzers",pcc.xyw(1, 3,3));
        int scoreIdx;
        // Pads the team's own quizzer list to at least two entries, so the get(0) and get(1) calls
        // below cannot fail. For example, an empty team gains Quizzer1 and Quizzer2.
        while (redTeam.getNumQuizzers() < 2) {
            int mycnt = redTeam.getNumQuizzers() + 1;
            redTeam.quizzers.add(new Quizzer("Quizzer"+mycnt));
        }
        pbuilder.addLabel(""+redTeam.quizzers.get(0).getName(),pcc.xyw(1, 5,3));
        pbuilder.addLabel(""+redTeam.quizzers.get(1).getName(),pcc.xyw(1, 7,3));
        // Names go on the odd rows after the separator: rows 5 and 7, then 9, 11 and 13. With six
        // or more quizzers, the first five names fill rows 5 to 13 and "..." takes row 15, the
        // last row of the layout.
        scoreIdx = 9;
        if (redTeam.getNumQuizzers() >=3){
            pbuilder.addLabel(""+redTeam.quizzers.get(2).getName(),pcc.xyw(1, scoreIdx,3));
            scoreIdx += 2;
        }
        if (redTeam.getNumQuizzers() >=4){
            pbuilder.addLabel(""+redTeam.quizzers.get(3).getName(),pcc.xyw(1, scoreIdx,3));
            scoreIdx += 2;
        }
        if (redTeam.getNumQuizzers() >=5){
            pbuilder.addLabel(""+redTeam.quizzers.get(4).getName(),pcc.xyw(1, scoreIdx,3));
            scoreIdx += 2;
        }
        if (redTeam.getNumQuizzers() >=6){
            pbuilder.addLabel("...",pcc.xyw(1, scoreIdx,3));
        }
        return pbuilder.getPanel();
    }

    /**
     * Create the right panel for the yellow team
     */
    private JPanel createYellowPanel() {
        // Create a panel with a title and overall
        FormLayout playout = new FormLayout("right:max(50dlu;p), 5dlu, right:max(50dlu;p)", // 1st
                "12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu"); // 2nd
        // Create a builder that assists in adding components to the container.
        PanelBuilder pbuilder = new PanelBuilder(playout);
        // Mirrors createRedPanel, with a light yellow background and the yellow team's fields and
        // commands.
        pbuilder.border(BorderFactory.createTitledBorder(""+
            yellowTeam.getShortName()));
        pbuilder.background(new Color(255,255,102));
        // setup the constraints
        CellConstraints pcc = new CellConstraints();
        editYellowTeamBtn = new JButton("Use Other Team");
        editYellowTeamBtn.setActionCommand("editYellow");
        editYellowTeamBtn.addActionListener(this);
         pbuilder.add(editYellowTeamBtn,pcc.xy(3,1));
        editYellowPracticeBtn = new JButton("My Quizzers");
        editYellowPracticeBtn.setActionCommand("editYelPractice");
        editYellowPracticeBtn.addActionListener(this);
        pbuilder.add(editYellowPracticeBtn,pcc.xy(1,1));
        pbuilder.addSeparator(yellowTeam.getShortName()+" Quizzers",pcc.xyw(1, 3,3));
        int scoreIdx;
        // The same padding as in the red panel, so the first two quizzers always exist before they
        // are read.
        while (yellowTeam.getNumQuizzers() < 2) {
            int mycnt = yellowTeam.getNumQuizzers() + 1;
            yellowTeam.quizzers.add(new Quizzer("Quizzer"+mycnt));
        }
        pbuilder.addLabel(""+yellowTeam.quizzers.get(0).getName(),pcc.xyw(1, 5,3));
        if (yellowTeam.getNumQuizzers() < 2){
            yellowTeam.quizzers.add(new Quizzer("Quizzer2"));
        }
        pbuilder.addLabel(""+yellowTeam.quizzers.get(1).getName(),pcc.xyw(1, 7,3));
        // The same row placement as in the red panel: rows 5 and 7 first, then 9, 11 and 13, with
        // "..." on row 15 for six or more.
        scoreIdx = 9;
        if (yellowTeam.getNumQuizzers() >=3){
            pbuilder.addLabel(""+yellowTeam.quizzers.get(2).getName(),pcc.xyw(1, scoreIdx,3));
            scoreIdx += 2;
        }
        if (yellowTeam.getNumQuizzers() >=4){
            pbuilder.addLabel(""+yellowTeam.quizzers.get(3).getName(),pcc.xyw(1, scoreIdx,3));
            scoreIdx += 2;
        }
        if (yellowTeam.getNumQuizzers() >=5){
            pbuilder.addLabel(""+yellowTeam.quizzers.get(4).getName(),pcc.xyw(1, scoreIdx,3));
            scoreIdx += 2;
        }
        if (yellowTeam.getNumQuizzers() >=6){
            pbuilder.addLabel("...",pcc.xyw(1, scoreIdx,3));
        }
        return pbuilder.getPanel();
    }
    /**
     * The Quit button on the practice game dialog
     */
    void okBtn_actionPerformed(ActionEvent e) {
        // Closes the dialog. Because it is modal, this returns control to the caller of
        // showPracticeGameDialog.
        dispose();
    }
    public static void showPracticeGameDialog(JFrame parent ) {
	 // The dialog is created modal, so setVisible blocks until dispose is called.
	 PracticeGameDialog practiceGameDialog = new PracticeGameDialog(parent, true);
	 practiceGameDialog.setVisible(true);
    }
    @Override
    public void actionPerformed(ActionEvent evt){
        // The six division commands are compared case-insensitively.
        if (evt.getActionCommand().equalsIgnoreCase("Beginner") 
                || evt.getActionCommand().equalsIgnoreCase("Junior")
                || evt.getActionCommand().equalsIgnoreCase("Intermediate")
                || evt.getActionCommand().equalsIgnoreCase("Senior") 
                || evt.getActionCommand().equalsIgnoreCase("Ignite") 
                || evt.getActionCommand().equalsIgnoreCase("Able")) {
            // Switching division reloads both teams from the new division's roster file. Any team
            // chosen through the other buttons is discarded, and both panels are rebuilt.
            currentType = QuizType.getTypeFromString(evt.getActionCommand());
            initializeTeams();
            this.splitPane.setLeftComponent(createRedPanel());
            this.splitPane.setRightComponent(createYellowPanel());
            this.splitPane.setDividerLocation(300);            
        }
        else if (evt.getActionCommand().equalsIgnoreCase("scoresheet")){
            // A division code of 5 goes to the ABLE scoresheet call, and every other code uses the
            // general practice scoresheet. Either way, the dialog closes afterwards.
            if (this.currentType == (byte)5) EvvoVikApp.editAblePracticeScoresheet(redTeam,yellowTeam);
            else EvvoVikApp.editPracticeScoresheet(redTeam,yellowTeam);
            dispose();
        }
        else if (evt.getActionCommand().equalsIgnoreCase("editRed")){
            // The existing team is passed in along with its type and level. A null result leaves
            // the team and its panel as they were.
            Team editTeam = EditTeamDialog.showEditTeamDialog(EvvoVikApp.frame, redTeam,null,redTeam.type,redTeam.level,0);
            if (editTeam != null){
                redTeam = editTeam;
                this.splitPane.setLeftComponent(createRedPanel());
                this.splitPane.setDividerLocation(300);             
            }
        }
        else if (evt.getActionCommand().equalsIgnoreCase("editRedPractice")){
            // The roster is reread from the division file before editing, so the editor starts
            // from the saved quizzers, not the team shown. The panel is rebuilt even when the
            // editor returns null.
            redTeam  = readTeamFromTXT(currentType);
            Team editTeam = EditPracticeTeamDialog.showEditPracticeTeamDialog(EvvoVikApp.frame, redTeam);
            if (editTeam != null) {
                redTeam = editTeam;
           }
            this.splitPane.setLeftComponent(createRedPanel());
            this.splitPane.setDividerLocation(300);             
        }        
        else if (evt.getActionCommand().equalsIgnoreCase("editYelPractice")){
            // The same as the red practice branch: reload from the file, edit, then always rebuild
            // the right panel.
            yellowTeam  = readTeamFromTXT(currentType);
            Team editTeam = EditPracticeTeamDialog.showEditPracticeTeamDialog(EvvoVikApp.frame, yellowTeam);
            if (editTeam != null) {
                yellowTeam = editTeam;
            }
            this.splitPane.setRightComponent(createYellowPanel());
            this.splitPane.setDividerLocation(300);  
       }
        else if (evt.getActionCommand().equalsIgnoreCase("editYellow")){
            // The same as editRed, but for the right-hand panel.
            Team editTeam = EditTeamDialog.showEditTeamDialog(EvvoVikApp.frame, yellowTeam,null,yellowTeam.type,yellowTeam.level,0);
            if (editTeam != null){
                yellowTeam  = editTeam;
                this.splitPane.setRightComponent(createYellowPanel());
                this.splitPane.setDividerLocation(300);                
            }
        }               
    } 
    /**
     * Builds a team named "My Quizzers" from bqdata/practices/practiceN.txt, relative to the
     * working directory, where N is the division code; code 1 reads practice1.txt. If the file
     * does not exist, five default quizzers are used. If reading fails, the error is logged and a
     * Team built from the type and 2 is returned.
     */
    private Team readTeamFromTXT(byte teamType) {
        try {
            String fname = "";
            /// check for an txt file with the practice players in it
            fname = "practice"+teamType+".txt";
            File txtfile = new File("bqdata"+File.separator+"practices"+File.separator+fname);
            String line;
            ArrayList<Quizzer> myquizzers = new ArrayList<>();
            if (txtfile.exists()) {
                try (final BufferedReader file = new BufferedReader(new FileReader(txtfile.getAbsolutePath()))) {
                    while ((line = file.readLine()) != null) {
                        // Each non-blank line, trimmed, becomes one quizzer, and blank lines are
                        // skipped. The lines "  Ann ", "" and "Bob" give two quizzers, Ann and
                        // Bob.
                        if (line.trim().length() > 0) {
                            myquizzers.add(new Quizzer(line.trim()));
                        }
                    }
                }                
            }
            else {
                myquizzers.add(new Quizzer("Quizzer1"));
                myquizzers.add(new Quizzer("Quizzer2"));
                myquizzers.add(new Quizzer("Quizzer3"));
                myquizzers.add(new Quizzer("Quizzer4"));
                myquizzers.add(new Quizzer("Quizzer5"));
            }               
           return new Team("My Quizzers",teamType,myquizzers);
        } catch (IOException e) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
        }    
        // Reached only after an IOException has been logged.
        return new Team(teamType,  (byte) 2);
    }    
}
