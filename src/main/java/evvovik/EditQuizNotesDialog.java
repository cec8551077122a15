/*
 * A modal dialog that shows one table row per game of the current tournament matrix, labelled
 * "Quiz N" with that game's note, and lets the user edit the notes. The constructor calls
 * initComponents, which builds the rows from game_rects and passes them to resetTable to set up
 * the columns. The button listeners then either fill the table with preset notes, close the
 * dialog, or save. Row i of the table stands for game_rects[i], so saving writes notes back by
 * position.
 */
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
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

/**
 * Use a simple table for editing the game note.
 */
public class EditQuizNotesDialog
        extends JDialog
		implements ActionListener {

    /**
     * Holds the rows as two columns: a read-only quiz label in column 0 and an editable note in
     * column 1.
     */
    DBTable dBTable1;    
    JButton presetBtn;
    JButton cancelBtn;
    JButton saveBtn;
    JScrollPane scrollPane;
    JSplitPane splitPane; // split between instructions pane and table pane

    /**
     * Constructor
     * @param owner Frame owning the dialog.
     * @param modal Whether the dialog is modal.
     */
    public EditQuizNotesDialog(Frame owner, boolean modal) {
        // The dialog is titled here; modality comes from the caller, and showEditQuizNotesDialog
        // always passes true.
        super(owner, "Edit Quiz Notes", modal);
        try {
            initComponents();
        } catch (Exception e) {
            // Any failure while building the GUI is only logged, so the dialog can still appear
            // with part of its content missing.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
        }

    }

    /**
     * Initialize the GUI components for this panel.
     */
    private void initComponents() {
        setSize(new Dimension(620,700));
        
        // Centers the dialog on the screen, and adding 0.5 before the int cast rounds to the
        // nearest pixel. For a 1920x1080 screen, x = 960 - 310 + 0.5 = 650.5, which becomes 650,
        // and y = 540 - 350 + 0.5 = 190.5, which becomes 190.
        int x = (int)((Toolkit.getDefaultToolkit().getScreenSize().width / 2.0) -
                (getSize().width / 2.0) + 0.5);
        int y = (int)((Toolkit.getDefaultToolkit().getScreenSize().height / 2.0) -
                (getSize().height / 2.0) + 0.5);
        setLocation(x, y);

        // The array is sized by games.length but the labels and notes are read from game_rects[i],
        // so it assumes both arrays have the same length.
        Object[][] mydata = new Object[EvvoVikApp.currentTourney.matrix.games.length][];
        for (int i=0 ; i < EvvoVikApp.currentTourney.matrix.games.length ; i++) {
            mydata[i] = new Object[] { "Quiz "+
                        EvvoVikApp.currentTourney.matrix.game_rects[i].gamenum,
                        EvvoVikApp.currentTourney.matrix.game_rects[i].getNote() };
        }

        dBTable1 = new DBTable();
        resetTable(mydata);

        // wrap the table in a scrollpane so that we can add a scroll bar if needed.
        scrollPane = new JScrollPane(dBTable1);
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);

        presetBtn = new JButton();
        presetBtn.setText("Use Default Sessions");
        // Presets are offered only when the tournament has 16 to 96 teams, inclusive; outside that
        // range the button is disabled.
        if ((EvvoVikApp.currentTourney.teams.length < 16) ||
            (EvvoVikApp.currentTourney.teams.length > 96)) {
            presetBtn.setEnabled(false);
        }
        presetBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                presetBtn_actionPerformed(e);
            }

            private void presetBtn_actionPerformed(ActionEvent e) {
                // The preset dialog is given num_teams, while the enable check above uses
                // teams.length.
                String[] newNotes = PresetNotesDialog.showPresetNotesDialog(EvvoVikApp.frame,
                        EvvoVikApp.currentTourney.num_teams);
                // A preset list is applied only if it is non-null and has exactly one note per
                // game; otherwise the table is left unchanged.
                if (newNotes != null &&
                    newNotes.length == EvvoVikApp.currentTourney.matrix.games.length) {
                    Object[][] mydata = new Object[EvvoVikApp.currentTourney.matrix.games.length][];
                    for (int i = 0; i < EvvoVikApp.currentTourney.matrix.games.length; i++) {
                        mydata[i] = new Object[]{"Quiz " +
                                    EvvoVikApp.currentTourney.matrix.game_rects[i].gamenum,
                                    newNotes[i]};
                    }

                    try {
                        // Replaces the table contents with the preset notes in memory only;
                        // nothing reaches the matrix until Save succeeds.
                        dBTable1.refresh(mydata);
                    } catch (Exception ex) {
                        EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                    }
                }
            }
        });

        cancelBtn = new JButton();
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });

        saveBtn = new JButton();
        saveBtn.setText("Save");
        saveBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveBtn_actionPerformed(e);
            }
        });

        // Columns 2 and 4 and rows 2 and 4 hold content; the 5dlu entries are spacing gaps.
        FormLayout layout = new FormLayout(
                "5dlu, p, 5dlu, p, 5dlu, p", // columns
                "5dlu, p, 5dlu, p");      // rows
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        
        // row 2
        builder.addLabel("Enter notes for each quiz, such as session letter.", cc.xy(2, 2));
        builder.addLabel("Notes will appear on the matrix, be extremely brief.", cc.xy(4, 2));
        // row 4
        builder.add(ButtonBarBuilder.create().addButton(presetBtn, saveBtn, cancelBtn).build(),
                cc.xy(4, 4, "center, bottom"));

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // Places the divider 75 pixels down, leaving the instructions and buttons above the table.
        splitPane.setDividerLocation(75);
        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        // The table's own scroll pane is wrapped in a second one, and this outer pane is what the
        // split pane shows.
        JScrollPane scroller2 = new JScrollPane(scrollPane);
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);

        splitPane.setTopComponent(scroller);
        splitPane.setBottomComponent(scroller2);

        getContentPane().add(splitPane, null);
    }

    /**
     * Calls initComponents again, which rebuilds the table, scroll pane and buttons and adds
     * another split pane to the content pane. It then builds a separate instructions panel with
     * only Save and Cancel and returns that split pane.
     */
    public JComponent buildPanel() {
        initComponents();
        
        FormLayout layout = new FormLayout(
                "5dlu, p, 5dlu, p, 5dlu, p", // columns
                "5dlu, p, 5dlu, p");      // rows
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        
        // row 2
        builder.addLabel("Enter notes for each quiz, such as session letter.", cc.xy(2, 2));
        builder.addLabel("Notes will appear on the matrix, be extremely brief.", cc.xy(4, 2));
        // row 4
        builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn).build(),
                cc.xy(4, 4, "center, bottom"));

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // This variant puts the divider at 70 pixels instead of 75.
        splitPane.setDividerLocation(70);
        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        JScrollPane scroller2 = new JScrollPane(scrollPane);
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);

        splitPane.setTopComponent(scroller);
        splitPane.setBottomComponent(scroller2);
        
        return splitPane;
    }
    
    /**
     * Set up the quiz notes table using the specified rows.
     * @param mydata The populated table rows.
     */
    private void resetTable( Object[][] mydata )
    {
        dBTable1.setPreferredSize(new Dimension(550,500));
        // Lets the user paste spreadsheet data into the table cells.
        dBTable1.enableExcelCopyPaste(); // allow user to paste into cell of table
        try {
            // The data must be loaded before getColumn is called, because the columns are
            // configured after this refresh.
            dBTable1.refresh(mydata);

            //Set each of the columns to allow null values and size widths.
            Column c = dBTable1.getColumn(0);
            c.setNullable(true);
            c.setHeaderValue("Quiz #");
            c.setPreferredWidth(115);
            // Quiz labels are read-only so that row order keeps matching game_rects during save.
            c.setReadOnly(true);

            c = dBTable1.getColumn(1);
            c.setNullable(true);
            c.setHeaderValue("Note");
            c.setPreferredWidth(115);
            c.setReadOnly(false);
        } catch (Exception ex) {
            // A failure here is printed rather than logged, and the column setup after the failing
            // call is skipped.
            ex.printStackTrace();
        }
    }

    /**
     * Show the dialog.
     * @param parent - Frame calling the dialog.
     */
    public static void showEditQuizNotesDialog(JFrame parent) {

        // Because the dialog is modal, setVisible blocks until the dialog is disposed.
        EditQuizNotesDialog editQuizNotesDialog = new EditQuizNotesDialog(parent, true);
        editQuizNotesDialog.setVisible(true);

        return;
    }

    void cancelBtn_actionPerformed(ActionEvent e) {
        // close the dialog without doing anything
        dispose();
    }

    void saveBtn_actionPerformed(ActionEvent e) {
    	if (EvvoVikApp.currentTourney.userGivesPassword()) {
            // Reads back the table contents, including any edits or presets; column 1 holds the
            // notes.
            Object[][] changes = dBTable1.getDataArray();

	        for (int i = 0; i < EvvoVikApp.currentTourney.matrix.game_rects.length; i++) {
	            // An empty cell becomes "", and other cells are cast to String and trimmed, so "
	            // A " is saved as "A".
	            EvvoVikApp.currentTourney.matrix.game_rects[i].setNote(changes[i][1] == null ? "" : ((String) changes[i][1]).trim());
	        }
            // Persists and refreshes the application only after every note has been copied into
            // the matrix, then closes the dialog.
            EvvoVikApp.saveAndReset();
        	dispose();
		} else {
			// With a wrong password, no note is changed and the dialog stays open so the user can
			// retry or cancel.
			JOptionPane.showMessageDialog(EvvoVikApp.frame,
		    		"Tournament Password Incorrect.\n\n" +
		    		"Save failed.");
		}
    }

	@Override
	public void actionPerformed(ActionEvent ae) {
		// The buttons use their own anonymous listeners, so this class-level handler throws if
		// anything calls it.
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
