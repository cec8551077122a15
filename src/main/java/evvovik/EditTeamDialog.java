/*
 * Shows a modal dialog that edits one Team in place: its name and the first and last names of two
 * to five quizzers. The static showEditTeamDialog builds the dialog, blocks until it closes, and
 * returns the team that Save stored in the static edittedTeam, or null. The spinner and the Use
 * Team button change the team's quizzer list at once and rebuild the quizzer panel in the shared
 * split pane. Typed names reach the Quizzer objects only on Save. Cancel puts back the name and
 * list copied in the constructor.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Provide a Dialog for editting an object of the Team class.
 *
 */
public class EditTeamDialog extends JDialog implements ActionListener, ChangeListener
{

    /**
     * Result of the last dialog. Save sets it to the edited team, and Cancel and
     * showEditTeamDialog reset it to null. Being static, it is shared by every instance.
     */
    private static Team edittedTeam;
    /**
     * The Team being edited. Handlers change its name and quizzer list directly rather than
     * working on a copy.
     */
    private Team editTeam;
    private String origName;
    /**
     * Shallow copy of the list taken before any edit. Cancel restores the list's members and
     * order, but the Quizzer objects are the same ones the team holds.
     */
    private ArrayList<Quizzer> origQuizzers;
    private int gameNum;
    /**
     * When non-null, name changes are checked against the current tournament for duplicates, and
     * the combo box lists the narrower team set.
     */
    private Matrix editMatrix;
    /**
     * Select which known teams the Use Team combo box offers.
     */
    private byte type, level;
    /**
     * Static, so it holds the split pane of the most recently built dialog. stateChanged and
     * actionPerformed swap its bottom component.
     */
    private static JSplitPane splitPane;

    // PANEL 1 COMPONENTS
    private JTextField teamNameField;
    /**
     * Limited to 2 through 5 by its model, and every value change runs stateChanged.
     */
    JSpinner numQuizzersSpinner;

    // QUIZZER 1 COMPONENTS
    JTextField q1FirstNameField;
    /**
     * Each quizzer's pair of fields is replaced whenever createQuizzerPanel runs, and Save reads
     * whichever pair is current.
     */
    JTextField q1LastNameField;

    // QUIZZER 2 COMPONENTS
    JTextField q2FirstNameField;
    JTextField q2LastNameField;

    // QUIZZER 3 COMPONENTS
    JTextField q3FirstNameField;
    /**
     * Fields for quizzers 3 to 5 are rebuilt only while the team has that many, so after a shrink
     * these keep the last fields built for them.
     */
    JTextField q3LastNameField;

    // QUIZZER 4 COMPONENTS
    JTextField q4FirstNameField;
    JTextField q4LastNameField;

    // QUIZZER 5 COMPONENTS
    JTextField q5FirstNameField;
    JTextField q5LastNameField;
    
    //GLOBAL MATCHING TEAMS COMPONENTS
    JComboBox teamBox;
    
    /**
     * Captures the original name and list before anything is edited, so Cancel can restore them.
     */
    public EditTeamDialog(Frame owner, Team team, Matrix mat, byte _type, byte _level, int _gamenum, boolean modal)
    {
        super(owner,"Edit Team " + team.getShortName(),modal);
        editTeam = team;
        origName = team.getName();
        origQuizzers = new ArrayList<Quizzer>(team.quizzers);
        gameNum = _gamenum;
        editMatrix = mat;
        type = _type;
        level = _level;
        // Any exception while building the UI is logged and the dialog is still returned. For
        // example, a team with fewer than two quizzers makes SpinnerNumberModel throw, because the
        // value is below the minimum of 2.
        try
        {
            initComponents();
        }
        catch(Exception e)
        {
            EvvoVikApp.LOGGER.log(Level.SEVERE,null,e);
        }
    }
    
        /**
     * Respond to the 'useTeam' button
     * @param e  an action object
     */
    public void actionPerformed(ActionEvent e)
    {
        
        // Only the Use Team button is registered with this listener and carries this command.
        if(e.getActionCommand().equalsIgnoreCase("useTeam"))
        {
            String selTeamName = (String)teamBox.getSelectedItem();
            Team selTeam = EvvoVikApp.getTeamWithName(selTeamName, editTeam.type, editTeam.level, false, false);
            // For this name the lookup result is discarded and a new team is built with five
            // quizzers created from "Quizzer1" to "Quizzer5".
            if(selTeamName.equalsIgnoreCase("Any Generic Team"))
            {
                ArrayList<Quizzer> myquizzers = new ArrayList<Quizzer>();
                myquizzers.add(new Quizzer("Quizzer1"));
                myquizzers.add(new Quizzer("Quizzer2"));
                myquizzers.add(new Quizzer("Quizzer3"));
                myquizzers.add(new Quizzer("Quizzer4"));
                myquizzers.add(new Quizzer("Quizzer5"));
                selTeam = new Team("Any Generic Team",editTeam.type,myquizzers);
            }
            // An unknown name leaves the team and the fields unchanged.
            if(selTeam == null)
                return;
            // The duplicate check applies only with a matrix, skips "bye", and skips reselecting
            // the team's own name, compared case-insensitively. Example: editing "Eagles" and
            // choosing "Hawks" when "Hawks" is already in the tournament shows the message and
            // changes nothing.
            if((editMatrix != null) && (!selTeamName.equalsIgnoreCase("bye")) && (!editTeam.getName().equalsIgnoreCase(selTeamName)) && (EvvoVikApp.currentTourney.getTeamWithName(selTeamName) != null))
            {
                JOptionPane.showMessageDialog(EvvoVikApp.frame,"This team already exists in this tournament.\nA team cannot be named twice in the same tournament.");
                return;
            }
            else
            {
                editTeam.setName(selTeamName);
                // Copies the selected team's quizzers into editTeam's own list, padded to at least
                // two. Save edits those same Quizzer objects.
                ArrayList<Quizzer> selQuizzers = new ArrayList<Quizzer>(selTeam.quizzers);
                editTeam.quizzers.clear();
                editTeam.quizzers.addAll(selQuizzers);
                // The quizzer panel always reads indices 0 and 1. A selected team with one quizzer
                // therefore gets a second one created from "Quizzer2".
                while(editTeam.getNumQuizzers() < 2)
                    editTeam.quizzers.add(new Quizzer("Quizzer" + (editTeam.getNumQuizzers()+1)));
                teamNameField.setText(selTeam.getName());
                // When the value differs, setValue fires stateChanged. That trims or pads the list
                // to the spinner and rebuilds the panel with text carried over from the previous
                // team's fields. The rebuild below replaces that panel, so the fields show the
                // selected team's names.
                numQuizzersSpinner.setValue(editTeam.getNumQuizzers());
                JScrollPane scroller =  new JScrollPane(createQuizzerPanel());
                scroller.getVerticalScrollBar().setUnitIncrement(16);
                scroller.getHorizontalScrollBar().setUnitIncrement(16);
                splitPane.setBottomComponent(scroller);
                // Replacing the bottom component can move the divider, so it is reset to the same
                // 85 pixels that initComponents uses.
                splitPane.setDividerLocation(85);
            }
        }
    }
    
    private void initComponents()
    {
        this.setSize(new Dimension(600,450));
        // Centers the 600 by 450 dialog on the screen, and the added 0.5 rounds before the int
        // cast truncates. On a 1920 by 1080 screen, x = 960 - 300 + 0.5 = 660.5, giving 660, and y
        // = 540 - 225 + 0.5 = 315.5, giving 315.
        this.setLocation((int)(Toolkit.getDefaultToolkit().getScreenSize().width/2.0 - getSize().width/2.0+0.5), (int)(Toolkit.getDefaultToolkit().getScreenSize().height/2.0 - getSize().height/2.0+0.5));
        
        
        
        this.teamNameField = new JTextField(this.editTeam.getName());
        // With more than five quizzers the spinner starts at its maximum of 5. The list keeps
        // every entry until the spinner changes, and only the first five are shown and saved.
        if(this.editTeam.getNumQuizzers() > 5)
        {
            SpinnerModel model = new SpinnerNumberModel(5, //initial value
            2, //min
            5, //max
            1); //step
            numQuizzersSpinner = new JSpinner(model);
        }
        else
        {
            SpinnerModel model = new SpinnerNumberModel(this.editTeam.getNumQuizzers(),
            2,
            5,
            1);
            numQuizzersSpinner = new JSpinner(model);
        }
            
        numQuizzersSpinner.addChangeListener(this);

        //=======================================================//
        
        FormLayout layout =
        new FormLayout(
                "right:p, 5dlu, 80dlu, 5dlu, p, 5dlu, 30dlu",
                            "2dlu, p, 4dlu, p");
        
        // Row 2 holds the name label and field and then the count label and spinner. Row 4 holds
        // the button bar, spanning all seven columns and aligned right and bottom.
        PanelBuilder builder = new PanelBuilder(layout);
        builder.border(Borders.DIALOG);

        CellConstraints cc = new CellConstraints();

        builder.addLabel("Team", cc.xy(1, 2));
        builder.add(this.teamNameField, cc.xy(3,2));
        
        builder.addLabel("# of Quizzers", cc.xy(5,2));
        builder.add(this.numQuizzersSpinner, cc.xy(7,2));

        JButton cancelBtn = new JButton();
        
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelBtn_actionPerformed(e);
            }
        });
        
        JButton saveBtn = new JButton();
        saveBtn.setText("Save");
        saveBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                    saveBtn_actionPerformed(e);
            }
        });
        
        
        JButton helpBtn = new JButton("Help");
        // Attaches the help topic "editTeams" to the Help button.
        EvvoVikApp.mainHB.enableHelpOnButton(helpBtn, "editTeams", null);
        builder.add(ButtonBarBuilder.create().addButton(saveBtn,cancelBtn,helpBtn).build(),
                    cc.xyw(1,4,7,"right, bottom"));
        
        FormLayout layout2 =
        new FormLayout(
                "80dlu",
                            "1dlu, p, 1dlu, p");
        
        PanelBuilder builder2 = new PanelBuilder(layout2);
        builder2.border(BorderFactory.createTitledBorder("Use Team:"));

        CellConstraints cc2 = new CellConstraints();

        // Without a matrix, the combo box offers every known team of the dialog's type and level.
        // With a matrix, it uses the narrower getTeamNameSet list.
        if(this.editMatrix == null)
            teamBox = EvvoVikApp.getTeamComboBox(EvvoVikApp.getAllTeamNameSet(type,level));
        else
            teamBox = EvvoVikApp.getTeamComboBox(EvvoVikApp.getTeamNameSet(type,level));
        
        builder2.add(teamBox,cc2.xy(1,2));
        
        JButton useTeamBtn = new JButton("Use Team");
        useTeamBtn.setActionCommand("useTeam");
        // Routes the click to this dialog's actionPerformed, which matches the "useTeam" command.
        useTeamBtn.addActionListener(this);
        builder2.add(useTeamBtn,cc2.xy(1,4));
        
        //=========================================================//
        
        FormLayout layout3 =
        new FormLayout(
                "p, 5dlu, p",
                            "p");
        
        PanelBuilder builder3 = new PanelBuilder(layout3);

        CellConstraints cc3 = new CellConstraints();
        
        // The top area puts the edit form on the left and the Use Team box on the right.
        builder3.add(builder.getPanel(),cc3.xy(1,1));
        builder3.add(builder2.getPanel(),cc3.xy(3,1));
        
        JScrollPane scroller =  new JScrollPane(builder3.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        
        JScrollPane scroller2 =  new JScrollPane(createQuizzerPanel());
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);
        
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // The first 85 pixels of height go to the top area, and the rest goes to the quizzer
        // panel.
        splitPane.setDividerLocation(85);
        splitPane.setTopComponent(scroller);
        splitPane.setBottomComponent(scroller2);
        
        this.getContentPane().add(splitPane, null);
    }
    
    // QUIZZERS PANEL
    public JPanel createQuizzerPanel()
    {   
        // Builds a fresh panel from editTeam.quizzers and assigns new text fields for each quizzer
        // shown. At least two quizzers are required, because indices 0 and 1 are read
        // unconditionally. Quizzers 3 to 5 appear only once the count reaches them, so a team of
        // seven shows five.
        JPanel p = new JPanel()
        {
            // Minimum and maximum both report the preferred size, so layouts neither stretch nor
            // shrink the panel. Its width is fixed at 150 pixels and its height follows the
            // content.
            public Dimension getMinimumSize()
            {
                return getPreferredSize();
            }
            public Dimension getPreferredSize()
            {
                return new Dimension(150, super.getPreferredSize().height);
            }
            public Dimension getMaximumSize()
            {
                return getPreferredSize();
            }
        };

        p.setBorder(BorderFactory.createCompoundBorder(
                         BorderFactory.createTitledBorder("Quizzers on " + this.editTeam.getName() + " Team"),
                         BorderFactory.createEmptyBorder(5, 5, 5, 5)));

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        
        FormLayout layout =
        new FormLayout(
                "right:max(35dlu;p)",
                            "");
        
        // Each quizzer's subpanel is appended on its own row of this single-column form.
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);

        // Quizzer 1
       FormLayout qlayout =
        new FormLayout(
                "right:max(40dlu;p), 4dlu, 80dlu, 4dlu, right:p, 4dlu, 80dlu",
                            "p, 1dlu, p");
        
        PanelBuilder qbuilder = new PanelBuilder(qlayout);
        qbuilder.border(BorderFactory.createTitledBorder("Quizzer 1"));

        CellConstraints cc = new CellConstraints();

        // Row 1 of the subpanel stays empty, and both labels and fields go in row 3.
        qbuilder.addLabel("First Name", cc.xy(1, 3));
        this.q1FirstNameField = new JTextField(this.editTeam.quizzers.get(0).first_name);
        qbuilder.add(this.q1FirstNameField, cc.xy(3, 3));
        
        qbuilder.addLabel("Last Name", cc.xy(5,3));
        this.q1LastNameField = new JTextField(this.editTeam.quizzers.get(0).last_name );
        qbuilder.add(this.q1LastNameField, cc.xy(7,3));

        builder.append(qbuilder.getPanel());
        builder.nextLine();
        
        // Quizzer 2
        qlayout = new FormLayout(
                "right:max(40dlu;p), 4dlu, 80dlu, 4dlu, right:p, 4dlu, 80dlu",
                            "p, 1dlu, p");
        
        qbuilder = new PanelBuilder(qlayout);
        qbuilder.border(BorderFactory.createTitledBorder("Quizzer 2"));

        cc = new CellConstraints();

        qbuilder.addLabel("First Name", cc.xy(1, 3));
        this.q2FirstNameField = new JTextField(this.editTeam.quizzers.get(1).first_name);
        qbuilder.add(this.q2FirstNameField, cc.xy(3, 3));
        
        qbuilder.addLabel("Last Name", cc.xy(5,3));
        this.q2LastNameField = new JTextField(this.editTeam.quizzers.get(1).last_name);
        qbuilder.add(this.q2LastNameField, cc.xy(7,3));

        builder.append(qbuilder.getPanel());
        builder.nextLine();
        
        if(this.editTeam.getNumQuizzers() >= 3)
        {
            // Quizzer 3
            qlayout = new FormLayout(
                "right:max(40dlu;p), 4dlu, 80dlu, 4dlu, right:p, 4dlu, 80dlu",
                                "p, 1dlu, p");

            qbuilder = new PanelBuilder(qlayout);
            qbuilder.border(BorderFactory.createTitledBorder("Quizzer 3"));

            cc = new CellConstraints();

            qbuilder.addLabel("First Name", cc.xy(1, 3));
            this.q3FirstNameField = new JTextField(this.editTeam.quizzers.get(2).first_name);
            qbuilder.add(this.q3FirstNameField, cc.xy(3, 3));

            qbuilder.addLabel("Last Name", cc.xy(5,3));
            this.q3LastNameField = new JTextField(this.editTeam.quizzers.get(2).last_name);
            qbuilder.add(this.q3LastNameField, cc.xy(7,3));

            builder.append(qbuilder.getPanel());
            builder.nextLine();
        }
            
        if(this.editTeam.getNumQuizzers() >= 4)
        {
            // Quizzer 4
            qlayout = new FormLayout(
           "right:max(40dlu;p), 4dlu, 80dlu, 4dlu, right:p, 4dlu, 80dlu",
                                "p, 1dlu, p");

            qbuilder = new PanelBuilder(qlayout);
            qbuilder.border(BorderFactory.createTitledBorder("Quizzer 4"));

            cc = new CellConstraints();

            qbuilder.addLabel("First Name", cc.xy(1, 3));
            this.q4FirstNameField = new JTextField(this.editTeam.quizzers.get(3).first_name);
            qbuilder.add(this.q4FirstNameField, cc.xy(3, 3));

            qbuilder.addLabel("Last Name", cc.xy(5,3));
            this.q4LastNameField = new JTextField(this.editTeam.quizzers.get(3).last_name);
            qbuilder.add(this.q4LastNameField, cc.xy(7,3));

            builder.append(qbuilder.getPanel());
            builder.nextLine();
        }
        
        if(this.editTeam.getNumQuizzers() >= 5)
        {
            // Quizzer 5
            qlayout = new FormLayout(
                "right:max(40dlu;p), 4dlu, 80dlu, 4dlu, right:p, 4dlu, 80dlu",
                                "p, 1dlu, p");

            qbuilder = new PanelBuilder(qlayout);
            qbuilder.border(BorderFactory.createTitledBorder("Quizzer 5"));

            cc = new CellConstraints();

            qbuilder.addLabel("First Name", cc.xy(1, 3));
            this.q5FirstNameField = new JTextField(this.editTeam.quizzers.get(4).first_name);
            qbuilder.add(this.q5FirstNameField, cc.xy(3, 3));

            qbuilder.addLabel("Last Name", cc.xy(5,3));
            this.q5LastNameField = new JTextField(this.editTeam.quizzers.get(4).last_name);
            qbuilder.add(this.q5LastNameField, cc.xy(7,3));

            builder.append(qbuilder.getPanel());
            builder.nextLine();
        }
           
        // The subpanels scroll inside the fixed-size panel, and the caller wraps the result in a
        // second scroll pane.
        JScrollPane scroller =  new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        

        p.add(scroller);
        return p;
    }
    /**
     * gamenum is passed through to the constructor. The result is cleared first, so a value left
     * by an earlier dialog is never returned.
     */
    public static Team showEditTeamDialog(JFrame parent, Team teamToEdit, Matrix mat, byte _type, byte _level, int gamenum)
    {
        // Blocks until Save or Cancel closes the modal dialog, because modal is passed as true.
        // Closing it any other way returns null.
        edittedTeam = null;
        EditTeamDialog editTeamDialog = new EditTeamDialog(parent, teamToEdit, mat, _type, _level, gamenum,true);
        editTeamDialog.setVisible(true);
        return edittedTeam;
    }
    // Number of quizzers changed
    public void stateChanged(ChangeEvent e)
    {
        // Grows or shrinks editTeam.quizzers directly to match the spinner, so the Team is changed
        // before Save is pressed. Cancel returns null and restores the original list. New
        // quizzers are named by their 1-based position; going from 3 to 5 adds
        // "Quizzer4" and "Quizzer5".
        int shown = Math.min(5, this.editTeam.getNumQuizzers());
        // Snapshot of the fields before createQuizzerPanel replaces them, so typed text can be
        // carried over.
        JTextField[] oldFields = quizzerFields();
        while(this.editTeam.getNumQuizzers() < ((Integer)(this.numQuizzersSpinner.getValue())).intValue())
        {
            int num = this.editTeam.getNumQuizzers()+1;
            this.editTeam.quizzers.add(new Quizzer("Quizzer" + num));
        }
        while(this.editTeam.getNumQuizzers() > ((Integer)(this.numQuizzersSpinner.getValue())).intValue())
        {
            // Always removes from the end, so names in the first positions survive a shrink. Text
            // typed into the removed rows is lost, and text typed into kept rows is carried over
            // to the rebuilt fields, because only Save copies the fields into the quizzers.
            this.editTeam.quizzers.remove(this.editTeam.getNumQuizzers()-1);
        }
        
        JScrollPane scroller =  new JScrollPane(createQuizzerPanel());
        JTextField[] newFields = quizzerFields();
        // quizzerFields puts quizzer k+1's names at indices 2k and 2k+1, so the loop bound of 2n
        // covers the first n quizzers kept on both sides. Example: from 4 to 3 copies indices 0 to
        // 5. From 2 to 4 copies indices 0 to 3, and quizzers 3 and 4 show what their new Quizzer
        // objects hold.
        for(int i = 0; i < 2*Math.min(shown, Math.min(5, this.editTeam.getNumQuizzers())); i++)
            if(oldFields[i] != null)
                newFields[i].setText(oldFields[i].getText());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        
        splitPane.setBottomComponent(scroller);
        splitPane.setDividerLocation(85);
    }
    
    /**
     * The order pairs first and last name per quizzer, quizzer 1 first, which the index math in
     * stateChanged relies on.
     */
    private JTextField[] quizzerFields()
    {
        return new JTextField[] {q1FirstNameField, q1LastNameField, q2FirstNameField, q2LastNameField,
            q3FirstNameField, q3LastNameField, q4FirstNameField, q4LastNameField, q5FirstNameField, q5LastNameField};
    }
    
    // Cancel button Pressed
    void cancelBtn_actionPerformed(ActionEvent e)
    {
        // Cancel leaves no result and puts back the original name and list. The Quizzer objects
        // need no restoring, because only Save writes names into them.
        edittedTeam = null;
        editTeam.setName(origName);
        editTeam.quizzers.clear();
        editTeam.quizzers.addAll(origQuizzers);
        // Disposing ends the modal wait in showEditTeamDialog.
        this.dispose();
    }
    
    // Save Button Pressed
    void saveBtn_actionPerformed(ActionEvent e)
    {
        // The same duplicate rule as Use Team, applied to the typed name. Retyping "Eagles" as
        // "eagles" passes, because it matches the current name ignoring case.
        if((editMatrix != null) && (!this.teamNameField.getText().equalsIgnoreCase("bye")) && (!editTeam.getName().equalsIgnoreCase(this.teamNameField.getText())) && (EvvoVikApp.currentTourney.getTeamWithName(this.teamNameField.getText()) != null))
        {
            JOptionPane.showMessageDialog(EvvoVikApp.frame,"This team already exists in this tournament.\nA team cannot be named twice in the same tournament.");
            return;
        }
        // Writes into at most the first five Quizzer objects, and rows beyond two are written only
        // when the count reaches them.
        this.editTeam.setName(this.teamNameField.getText());
        this.editTeam.quizzers.get(0).first_name = this.q1FirstNameField.getText();
        this.editTeam.quizzers.get(0).last_name = this.q1LastNameField.getText();
        this.editTeam.quizzers.get(1).first_name = this.q2FirstNameField.getText();
        this.editTeam.quizzers.get(1).last_name = this.q2LastNameField.getText();
        if(this.editTeam.getNumQuizzers() >= 3)
        {
            this.editTeam.quizzers.get(2).first_name = this.q3FirstNameField.getText();
            this.editTeam.quizzers.get(2).last_name = this.q3LastNameField.getText();
        }
        if(this.editTeam.getNumQuizzers() >= 4)
        {
            this.editTeam.quizzers.get(3).first_name = this.q4FirstNameField.getText();
            this.editTeam.quizzers.get(3).last_name = this.q4LastNameField.getText();
        }
        if(this.editTeam.getNumQuizzers() >= 5)
        {
            this.editTeam.quizzers.get(4).first_name = this.q5FirstNameField.getText();
            this.editTeam.quizzers.get(4).last_name = this.q5LastNameField.getText();
        }
        // Set before dispose, so showEditTeamDialog, which resumes after the dialog closes,
        // returns this team.
        edittedTeam = this.editTeam;
        this.dispose();
    }
}
