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
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

/**
 * Modal dialog that lists one team's quizzer names in an editable single-column table and, on
 * Save, replaces the team's quizzers and writes the names to that quiz type's practice file.
 */
public class EditPracticeTeamDialog extends JDialog implements ActionListener, ChangeListener {

    public EditPracticeTeamDialog(Frame owner, Team team, boolean modal) {
        super(owner, "Edit My Quizzers", modal);
        // The passed team is edited in place on Save, so the caller's Team object changes even
        // before the return value is read.
        this.editTeam = team;

        // Each row is a one-element array because the table has a single column, the quizzer name.
        Object[][] mydata = new Object[team.getNumQuizzers()][];
        for (int i = 0; i < team.getNumQuizzers(); i++) {
            mydata[i] = new Object[]{team.quizzers.get(i).getName()};
        }

        try {
            initComponents(mydata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Team showEditPracticeTeamDialog(JFrame parent, Team teamToEdit) {

        EditPracticeTeamDialog editPracticeTeamDialog = new EditPracticeTeamDialog(parent, teamToEdit, true);
        edittedTeam = null;
        editPracticeTeamDialog.setVisible(true);
        // The result is a static field, so it is only meaningful because the dialog is modal and
        // setVisible blocks until Save or Done has set it. Closing the window any other way leaves
        // it null.
        return edittedTeam;
    }

    private void initComponents(Object[][] mydata) {

        this.setSize(new Dimension(600, 410));
        // Centres the dialog on the screen, rounding to the nearest pixel. For example, a
        // 1920-wide screen gives 960 - 300 + .5, which truncates to 660.
        this.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().width / 2.0 - this.getSize().width / 2.0 + .5),
                (int) (Toolkit.getDefaultToolkit().getScreenSize().height / 2.0 - this.getSize().height / 2.0 + .5));

        // set up the DBTable for the team's quizzers
        dBTable1 = new DBTable();
        resetTable(mydata);
        // put the panel with quizzer data entry in a Scrollpane so data fits when long
        scrollPane = new JScrollPane(dBTable1);
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);

        addBtn = new JButton();
        addBtn.setText("Add More Quizzers");
        addBtn.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                addBtn_actionPerformed(e);
            }

            private void addBtn_actionPerformed(ActionEvent e) {
                try {
                    // read all existing data from the quizzer data table
                    Object[][] olddata = dBTable1.getDataArray();
                    // expand the data array by 5 rows
                    Object[][] newdata = new Object[olddata.length + 5][];
                    // copy the old data to the new
                    System.arraycopy(olddata, 0, newdata, 0, olddata.length);
                    // make the extra 5 data arrays
                    for (int i = newdata.length - 5; i < newdata.length; i++) {
                        // New rows hold an empty string rather than null, so Save can call trim on
                        // every cell.
                        newdata[i] = new Object[]{""};
                    }
                    // reset the data table with the expanded array
                    resetTable(newdata);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        cancelBtn = new JButton();
        cancelBtn.setText("Done");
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
        builder.addLabel("Enter ALL of your "
                + QuizType.getShortType(editTeam.type)
                + " quizzers that quiz at your church.", cc.xyw(2, 2, 4));

        // The grid's second row: note about empty rows and the "Add More Quizzers" button
        builder.addLabel("Empty rows and cells will be ignored.", cc.xy(2, 4));
        builder.add(addBtn, cc.xyw(4, 4, 3));

        // The grid's third row: note about team size and the Save/Done buttons
        builder.addLabel("More than 5 " + QuizType.getShortType(editTeam.type) + " quizzers are allowed.", cc.xy(2, 6));
        // The Save and Done buttons share the single cell next to the team-size note, aligned to
        // its bottom.
        builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn).build(), cc.xy(4, 6, "center, bottom"));

        // Create a split pane with the settings panel on top and the quizzer table below
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // A fixed 100-pixel divider keeps the instruction panel short and leaves the rest of the
        // 410-pixel height for the table.
        splitPane.setDividerLocation(100);
        // put the setting panel in a Scrollpane so data fits when long
        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        // put the team quizzer table in its own scrollpane
        JScrollPane scroller2 = new JScrollPane(scrollPane);
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);

        splitPane.setTopComponent(scroller);
        splitPane.setBottomComponent(scroller2);

        this.getContentPane().add(splitPane, null);
    }

    private void cancelBtn_actionPerformed(ActionEvent e) {
        // Done button exits without saving. Just set return to null
        edittedTeam = null;
        // Done discards table edits, because the team is only modified in the Save handler.
        this.dispose();
    }

    private void saveBtn_actionPerformed(ActionEvent e) {
        // Save button, extract quizzer names and save them in the team's practice file
        Object[][] mydata = dBTable1.getDataArray();
        String newquizzer, aContents = "";

        ArrayList<Quizzer> myquizzers = new ArrayList<>();
        // read the quizzer names from the table's data and put it in a text file
        for (Object[] mydata1 : mydata) {
            // This assumes every cell is a String. Rows added by this dialog start as "", and
            // trimming means whitespace-only names are dropped along with blank rows.
            newquizzer = ((String) mydata1[0]).trim();
            // be sure to not save any empty rows or entries
            if (newquizzer.length() > 0) {
                // build the list of quizzers on the "myquizzers" team
                myquizzers.add(new Quizzer(newquizzer));
                // Names are written one per line using the platform line separator, in table order
                // and without duplicate checks.
                aContents += newquizzer + System.getProperty("line.separator");
            }
        }
        // put the updated quizzer names in the Team
        editTeam.quizzers = myquizzers;

        // Save the team in a file
        String fname = "practice" + editTeam.type + ".txt";
        // The path is relative to the working directory, and the bqdata/practices folders must
        // already exist, or FileWriter throws an IOException that is reported and keeps the dialog open.
        File txtfile = new File("bqdata" + File.separator + "practices" + File.separator + fname);

        Writer output = null;
        try {
            output = new BufferedWriter(new FileWriter(txtfile));
            try {
                output.write(aContents);
            } finally {
                // The inner finally closes the writer as soon as writing ends, whether or not it
                // succeeded. The outer finally closes it a second time when the writer was opened.
                output.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Could not save the quizzers: " + ex.getMessage(),
                    "Save Error", JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            // the writer is null when the file could not be opened
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // set the team to return
        edittedTeam = editTeam;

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

    private void resetTable(Object[][] mydata) {
        // Called again every time rows are added, so size, copy/paste and column settings are
        // reapplied after each refresh replaces the table model.
        dBTable1.setPreferredSize(new Dimension(500, 400));
        dBTable1.enableExcelCopyPaste();
        // set up the table for quizzer names, no database connection necessary
        try {
            // Reset the Table
            dBTable1.refresh(mydata);
            // Column settings are applied after refresh because refresh rebuilds the columns from
            // the new data.
            Column c = dBTable1.getColumn(0);
            c.setNullable(true);
            c.setHeaderValue("Quizzer Name");
            c.setPreferredWidth(125);
            c.setReadOnly(false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static Team edittedTeam;
    private Team editTeam;
    // The table holding the quizzer names
    DBTable dBTable1;
    JButton cancelBtn, saveBtn, addBtn, printBtn;
    JScrollPane scrollPane;
    JSplitPane splitPane;
    String filename;

}
