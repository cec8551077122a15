package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

/**
 * Modal dialog that edits the red and yellow teams of one practice quiz side by side. Unlike the
 * single-team dialog, it only updates the Team objects in memory and writes no file.
 */
public class EditPracticeTeamsDialog extends JDialog implements ActionListener, ChangeListener {

    public EditPracticeTeamsDialog(Frame owner, Team[] teams, boolean modal) {
        super(owner, "Edit Teams for this Practice Quiz", modal);
        // Expects an array of at least two teams: index 0 is red and index 1 is yellow.
        this.editRedTeam = teams[0];
        this.editYelTeam = teams[1];

        Object[][] mydataRed = new Object[editRedTeam.getNumQuizzers()][];
        for (int i = 0; i < editRedTeam.getNumQuizzers(); i++) {
            mydataRed[i] = new Object[]{editRedTeam.quizzers.get(i).getName()};
        }

        Object[][] mydataYel = new Object[editYelTeam.getNumQuizzers()][];
        for (int i = 0; i < editYelTeam.getNumQuizzers(); i++) {
            mydataYel[i] = new Object[]{editYelTeam.quizzers.get(i).getName()};
        }

        try {
            initComponents(mydataRed, mydataYel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Team[] showEditPracticeTeamsDialog(JFrame parent, Team[] teamsToEdit) {

        edittedTeams = null;
        EditPracticeTeamsDialog editPracticeTeamsDialog = new EditPracticeTeamsDialog(parent, teamsToEdit, true);
        editPracticeTeamsDialog.setVisible(true);
        // Returns a static field that Save or Cancel sets while the modal dialog blocks. It is
        // null after Cancel, and also null if the window is closed another way.
        return edittedTeams;
    }

    private void initComponents(Object[][] mydataRed, Object[][] mydataYel) {

        this.setSize(new Dimension(600, 410));
        // Centres the 600x410 dialog on the screen, rounded to the nearest pixel.
        this.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().width / 2.0 - this.getSize().width / 2.0 + .5),
                (int) (Toolkit.getDefaultToolkit().getScreenSize().height / 2.0 - this.getSize().height / 2.0 + .5));

        // set up the tables for quizzers on red and yel teams
        // Red Team Quizzers
        dBTableRed = new DBTable();
        resetTable(mydataRed, dBTableRed, "Red Team Quizzers");
        // put the panel with quizzer data entry in a Scrollpane so data fits when long
        scrollPaneRed = new JScrollPane(dBTableRed);
        scrollPaneRed.getVerticalScrollBar().setUnitIncrement(16);
        scrollPaneRed.getHorizontalScrollBar().setUnitIncrement(16);
        // Yellow Team quizzers
        dBTableYel = new DBTable();
        resetTable(mydataYel, dBTableYel, "Yellow Team Quizzers");
        // put the panel with quizzer data entry in a Scrollpane so data fits when long
        scrollPaneYel = new JScrollPane(dBTableYel);
        scrollPaneYel.getVerticalScrollBar().setUnitIncrement(16);
        scrollPaneYel.getHorizontalScrollBar().setUnitIncrement(16);

        addBtn = new JButton();
        addBtn.setText("Add More Quizzers");
        addBtn.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                addBtn_actionPerformed(e);
            }

            // Both tables always grow by 5 rows together, so they stay the same length whichever
            // team needs more rows.
            private void addBtn_actionPerformed(ActionEvent e) {
                try {
                    // Update the Red Team Quizzer table
                    // read all existing data from the quizzer data table
                    Object[][] olddataRed = dBTableRed.getDataArray();
                    // expand the data array by 5 rows
                    Object[][] newdataRed = new Object[olddataRed.length + 5][];
                    // copy the old data to the new
                    System.arraycopy(olddataRed, 0, newdataRed, 0, olddataRed.length);
                    // make the extra 5 data arrays
                    for (int i = newdataRed.length - 5; i < newdataRed.length; i++) {
                        // Empty-string cells let Save trim every row without a null check.
                        newdataRed[i] = new Object[]{""};
                    }
                    // reset the data table with the expanded array
                    resetTable(newdataRed, dBTableRed, "Red Team Quizzers");

                    // Update the Yellow Team Quizzer table
                    // read all existing data from the quizzer data table
                    Object[][] olddataYel = dBTableYel.getDataArray();
                    // expand the data array by 5 rows
                    Object[][] newdataYel = new Object[olddataYel.length + 5][];
                    // copy the old data to the new
                    System.arraycopy(olddataYel, 0, newdataYel, 0, olddataYel.length);
                    // make the extra 5 data arrays
                    for (int i = newdataYel.length - 5; i < newdataYel.length; i++) {
                        // Yellow gets the same 5 blank rows as red.
                        newdataYel[i] = new Object[]{""};
                    }
                    // reset the data table with the expanded array
                    resetTable(newdataYel, dBTableYel, "Yellow Team Quizzers");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        cancelBtn = new JButton();
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        saveBtn = new JButton();
        saveBtn.setText("Save");
        saveBtn.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                saveBtn_actionPerformed(e);
            }
        });

        // JGoodies Forms RAD
        FormLayout layout = new FormLayout(
                "5dlu, p, 5dlu, p, 5dlu, p, 5dlu, p",
                "5dlu, p, 5dlu, p, 5dlu, p, 5dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        /* Obtain a reusable constraints object to place components in the grid. */
        CellConstraints cc = new CellConstraints();

        // The grid's first row: the instructions label spanning several columns
        builder.addLabel("Enter quizzers for the red and yellow teams for this practice quiz.", cc.xyw(2, 2, 4));

        // The grid's second row: note about empty rows and the "Add More Quizzers" button
        builder.addLabel("Empty rows and cells will be ignored.", cc.xy(2, 4));
        builder.add(addBtn, cc.xyw(4, 4, 3));

        // The grid's third row: note about team size and the Save/Cancel buttons
        builder.addLabel("More than 5 " + QuizType.getShortType(editRedTeam.type) + " quizzers are allowed.", cc.xy(2, 6));
        builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn).build(), cc.xy(4, 6, "center, bottom"));

        // Create a split pane for the red and yellow team panes
        splitPaneV = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        // A 300-pixel divider roughly halves the 600-pixel-wide dialog between the red and yellow
        // tables.
        splitPaneV.setDividerLocation(300);
        // put the yellow team tableScrollPane the right side
        JScrollPane scrollerYel = new JScrollPane(scrollPaneYel);
        scrollerYel.getVerticalScrollBar().setUnitIncrement(16);
        scrollerYel.getHorizontalScrollBar().setUnitIncrement(16);

        // Create a split pane with the settings panel on top and the team tables below
        splitPaneH = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // Keeps the instruction panel to about 100 pixels so the two tables get most of the
        // height.
        splitPaneH.setDividerLocation(100);
        // put the setting panel in a Scrollpane so data fits when long
        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        // put the red team tableScrollPane the left side
        JScrollPane scrollerRed = new JScrollPane(scrollPaneRed);
        scrollerRed.getVerticalScrollBar().setUnitIncrement(16);
        scrollerRed.getHorizontalScrollBar().setUnitIncrement(16);

        splitPaneH.setTopComponent(scroller);
        // The horizontal pane holding both team tables becomes the bottom half of the vertical
        // split.
        splitPaneH.setBottomComponent(splitPaneV);
        splitPaneV.setLeftComponent(scrollerRed);
        splitPaneV.setRightComponent(scrollerYel);

        this.getContentPane().add(splitPaneH, null);
    }

    private void cancelBtn_actionPerformed(ActionEvent e) {
        // Cancel button exits without doing anything. Just set return to null
        edittedTeams = null;
        // Cancel leaves both Team objects untouched, because they are only modified in the Save
        // handler.
        this.dispose();
    }

    private void saveBtn_actionPerformed(ActionEvent e) {
        // Save button, extract quizzer names from both teams into the teams to return
        edittedTeams = new Team[2];

        // get the red team quizzers first
        Object[][] mydataRed = dBTableRed.getDataArray();
        String newquizzer, aContents = "";

        ArrayList<Quizzer> myRedquizzers = new ArrayList<>();
        // read the quizzer names from the table's data
        for (Object[] mydata1 : mydataRed) {
            // Blank and whitespace-only entries are skipped. Non-String cell values would cause a
            // ClassCastException here.
            newquizzer = ((String) mydata1[0]).trim();
            // be sure to not save any empty rows or entries
            if (newquizzer.length() > 0) {
                // build the list of quizzers on the "myRedquizzers" team
                myRedquizzers.add(new Quizzer(newquizzer));
                aContents += newquizzer + System.getProperty("line.separator");
            }
        }
        // put the updated quizzer names in the RED team
        editRedTeam.quizzers = myRedquizzers;
        // put the edited team into the edittedTeams[]
        edittedTeams[0] = editRedTeam;

        // get the Yellow team quizzers next
        Object[][] mydataYel = dBTableYel.getDataArray();

        // aContents is built for each team but never written anywhere.
        aContents = ""; // set the string to empty
        ArrayList<Quizzer> myYelquizzers = new ArrayList<>();
        // read the quizzer names from the table's data
        for (Object[] mydata1 : mydataYel) {
            newquizzer = ((String) mydata1[0]).trim();
            // be sure to not save any empty rows or entries
            if (newquizzer.length() > 0) {
                // build the list of quizzers on the "myYelquizzers" team
                myYelquizzers.add(new Quizzer(newquizzer));
                aContents += newquizzer + System.getProperty("line.separator");
            }
        }
        // put the updated quizzer names in the YELLOW team
        editYelTeam.quizzers = myYelquizzers;
        // put the edited team into the edittedTeams[]
        edittedTeams[1] = editYelTeam;

        this.dispose();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // this was required for implement ActionListener but is not used
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // this was required for implement ChangeListener but is not used
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private void resetTable(Object[][] mydata, DBTable dBTable1, String teamcolor) {
        // The preferred size and copy/paste support are reapplied on every call, since this runs
        // again after each row expansion.
        dBTable1.setPreferredSize(new Dimension(500, 400));
        dBTable1.enableExcelCopyPaste();
        // set up the table for quizzer names, no database connection necessary
        try {
            // Reset the Table
            dBTable1.refresh(mydata);
            // The header is set after refresh because refresh replaces the columns. The caller
            // passes the team colour as the header text.
            Column c = dBTable1.getColumn(0);
            c.setNullable(true);
            c.setHeaderValue(teamcolor);
            c.setPreferredWidth(125);
            c.setReadOnly(false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static Team[] edittedTeams;
    private final Team editRedTeam;
    private final Team editYelTeam;

    // The tables holding the quizzer names of each team
    DBTable dBTableRed, dBTableYel;
    JButton cancelBtn, saveBtn, addBtn, printBtn;
    JScrollPane scrollPaneRed, scrollPaneYel;
    JSplitPane splitPaneV, splitPaneH;
    String filename;

}
