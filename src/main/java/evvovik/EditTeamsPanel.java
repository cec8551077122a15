/*
 * Shows the current tournament's teams in an editable grid, with a row number, the team name and
 * five quizzer slots per row, and writes the edited rows back to the tournament. buildPanel turns
 * EvvoVikApp.currentTourney.teams into the rows and then calls initComponents, which creates the
 * table, the two combo boxes and the three buttons, so every field is null until buildPanel has
 * run. Update copies a stored team into the row chosen in teamBox, but only in the grid. Save
 * validates every row before writing quizzers and names into the tournament teams and the game
 * matrix, then calls saveAndReset; Cancel calls cancelAndReset.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.SortedSet;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import quick.dbtable.Column;
import quick.dbtable.DBTable;

public class EditTeamsPanel extends JPanel {

    /**
     * Row i of this table's data array matches currentTourney.teams[i] and item i of teamBox,
     * because all three are built from the teams array in the same order.
     */
    DBTable dBTable1;
    JButton cancelBtn;
    JButton saveBtn;
    JButton updateBtn;
    JComboBox teamBox;
    JComboBox availTeamBox;
    JScrollPane scrollPane;
    JSplitPane splitPane;

    /**
     * One label per tournament team, 1-based, so team index 0 named "Eagles" becomes "1 - Eagles".
     */
    ArrayList<String> teamset;

    /**
     * Any exception from loading or configuring the table is only logged, and the rest of the
     * panel is still built.
     */
    private void initComponents(Object[][] mydata) {
        dBTable1 = new DBTable();
        dBTable1.setPreferredSize(new Dimension(600, 500));
        dBTable1.enableExcelCopyPaste();

        Column c;
        try {
            // The column settings below come after refresh, and the Update handler applies the
            // same settings again after its own refresh.
            dBTable1.refresh(mydata);

            c = dBTable1.getColumn(0);
            c.setHeaderValue("Pos");
            c.setPreferredWidth(30);
            c.setReadOnly(true);
            
            c = dBTable1.getColumn(1);
            c.setHeaderValue("Team Name");
            c.setPreferredWidth(105);
            c.setReadOnly(false);

            c = dBTable1.getColumn(2);
            c.setHeaderValue("Quizzer 1");
            c.setPreferredWidth(105);
            c.setReadOnly(false);

            c = dBTable1.getColumn(3);
            c.setHeaderValue("Quizzer 2");
            c.setPreferredWidth(105);
            c.setReadOnly(false);

            c = dBTable1.getColumn(4);
            c.setHeaderValue("Quizzer 3");
            c.setNullable(true);
            c.setPreferredWidth(105);
            c.setReadOnly(false);

            c = dBTable1.getColumn(5);
            c.setHeaderValue("Quizzer 4");
            c.setNullable(true);
            c.setPreferredWidth(105);
            c.setReadOnly(false);

            c = dBTable1.getColumn(6);
            c.setHeaderValue("Quizzer 5");
            c.setNullable(true);
            c.setPreferredWidth(105);
            c.setReadOnly(false);

        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }

        scrollPane = new JScrollPane(dBTable1);
        // One arrow click scrolls 16 pixels in either direction.
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);

        updateBtn = new JButton();
        updateBtn.setText("Update");
        updateBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                updateBtn_actionPerformed(e);
            }

            private void updateBtn_actionPerformed(ActionEvent e) {

                Team oldTeam;
                // The only difference between the two lookups is the pair of flags, which follows
                // whether the tournament has imported teams.
                if (EvvoVikApp.currentTourney.getImportedTeams() != null) {
                    oldTeam = EvvoVikApp.getTeamWithName(
                            (String)availTeamBox.getSelectedItem(), 
                            EvvoVikApp.currentTourney.type,
                            EvvoVikApp.currentTourney.level,
                            true, true);              
                } else {
                    oldTeam = EvvoVikApp.getTeamWithName(
                            (String)availTeamBox.getSelectedItem(), 
                            EvvoVikApp.currentTourney.type,
                            EvvoVikApp.currentTourney.level,
                            false, false);                    
                }

                // If no stored team is found, the grid stays as it is.
                if (oldTeam != null) {
                    try {
                        Object[][] teamdata = dBTable1.getDataArray();

                        // The teamBox index is used directly as the row index, which relies on the
                        // shared ordering described on dBTable1.
                        int teamIdx = teamBox.getSelectedIndex();
                        // Only the grid changes here; the tournament itself is modified only by
                        // Save.
                        teamdata[teamIdx][1] = oldTeam.getName();
                        // A stored team with fewer than two quizzers gets the placeholders that
                        // buildPanel shows.
                        teamdata[teamIdx][2] = oldTeam.getNumQuizzers() >= 1 ? oldTeam.quizzers.get(0).getName() : "Q1";
                        teamdata[teamIdx][3] = oldTeam.getNumQuizzers() >= 2 ? oldTeam.quizzers.get(1).getName() : "Q2";

                        if (oldTeam.getNumQuizzers() >= 3) {
                            teamdata[teamIdx][4] = oldTeam.quizzers.get(2).getName();
                        } else {
                            // Slots beyond the stored team's quizzer count are blanked, so names
                            // from the replaced row do not linger. For example, putting a
                            // three-quizzer team into a row that had five quizzers clears Quizzer
                            // 4 and Quizzer 5.
                            teamdata[teamIdx][4] = "";
                        }
                        if (oldTeam.getNumQuizzers() >= 4) {
                            teamdata[teamIdx][5] = oldTeam.quizzers.get(3).getName();
                        } else {
                            teamdata[teamIdx][5] = "";
                        }
                        if (oldTeam.getNumQuizzers() >= 5) {
                            teamdata[teamIdx][6] = oldTeam.quizzers.get(4).getName();
                        } else {
                            teamdata[teamIdx][6] = "";
                        }

                        // Writing into the returned array alone does not redisplay it, so the data
                        // is loaded again and the columns are set up once more.
                        dBTable1.refresh(teamdata);
                        Column c;

                        c = dBTable1.getColumn(0);
                        c.setHeaderValue("Pos");
                        c.setPreferredWidth(30);
                        c.setReadOnly(true);

                        c = dBTable1.getColumn(1);
                        c.setHeaderValue("Team Name");
                        c.setPreferredWidth(105);
                        c.setReadOnly(false);

                        c = dBTable1.getColumn(2);
                        c.setHeaderValue("Quizzer 1");
                        c.setPreferredWidth(105);
                        c.setReadOnly(false);

                        c = dBTable1.getColumn(3);
                        c.setHeaderValue("Quizzer 2");
                        c.setPreferredWidth(105);
                        c.setReadOnly(false);

                        c = dBTable1.getColumn(4);
                        c.setNullable(true);
                        c.setHeaderValue("Quizzer 3");
                        c.setPreferredWidth(105);
                        c.setReadOnly(false);

                        c = dBTable1.getColumn(5);
                        c.setNullable(true);
                        c.setHeaderValue("Quizzer 4");
                        c.setPreferredWidth(105);
                        c.setReadOnly(false);

                        c = dBTable1.getColumn(6);
                        c.setNullable(true);
                        c.setHeaderValue("Quizzer 5");
                        c.setPreferredWidth(105);
                        c.setReadOnly(false);

                    } catch (Exception ex) {
                        EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);

                    }
                }
            }
        });

        cancelBtn = new JButton();
        cancelBtn.setText("Cancel Changes");
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }

            private void cancelBtn_actionPerformed(ActionEvent e) {
                EvvoVikApp.cancelAndReset();
            }
        });

        saveBtn = new JButton();
        saveBtn.setText("Save Changes");
        saveBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                saveBtn_actionPerformed(e);
            }

            private void saveBtn_actionPerformed(ActionEvent e) {

                // Nothing is checked or written unless the password check passes.
                if (EvvoVikApp.currentTourney.userGivesPassword()) {

                    // Check changes for any problems...
                    Object[][] changes = dBTable1.getDataArray();

                    // Team names are collected from column 1 in row order.
                    ArrayList<String> teamnames = new ArrayList<String>() ;
                    String quizzername;
                    for (Object[] change : changes) {
                        teamnames.add( (String)change[1] ) ;
                    }

                    // check 1, for all team names being distinct...
                    for (String teamstr : teamnames) {
                        // A name is a duplicate when its first and last positions in the list
                        // differ. indexOf uses equals, so "Eagles" and "eagles" count as distinct,
                        // while any casing of "bye" may repeat. Two blank names are reported by
                        // this duplicate branch, not by the empty-name branch.
                        if (!teamstr.equalsIgnoreCase("bye") && (teamnames.indexOf(teamstr) != teamnames.lastIndexOf(teamstr))) {
                            JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                    "You have named two teams " + teamstr + ".\nA team cannot "
                                    + "be named twice in the same tournament.");
                            return;
                        } else if (teamstr.equalsIgnoreCase("")) {
                            JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                    "You have failed to name at least one team.\nEvery team "
                                    + "must have a unique name.");
                            return;
                        }
                    }

                    Matrix editMatrix = EvvoVikApp.currentTourney.matrix;
                    // Every rejection up to this point happens before any team is modified, so a
                    // refused save leaves the tournament unchanged.
                    if (EvvoVikApp.currentTourney.teams.length == changes.length) {
                        // Quizzers 1 and 2 of every row are checked before any row is applied.
                        for (Object[] change : changes) {
                            if (((String) change[2]).trim().length() == 0) {
                                JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                        "Each team must have a Quizzer 1.");
                                return;
                            }
                            if (((String) change[3]).trim().length() == 0) {
                                JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                        "Each team must have a Quizzer 2.");
                                return;
                            }
                        }
                        // For each row, a new quizzer list is built. Quizzers 1 and 2 are
                        // required, and slots 3 to 5 are added only when they are non-blank after
                        // trimming, so gaps close up: if Quizzer 3 is blank and Quizzer 4 is
                        // "Sam", Sam becomes the third quizzer.
                        for (int i = 0; i < changes.length; i++) {

                            ArrayList<Quizzer> quizzers = new ArrayList<Quizzer>();

                            quizzername = ((String) changes[i][2]).trim();
                            if (quizzername.length() == 0) {
                                JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                        "Each team must have a Quizzer 1.");
                                return;
                            }
                            quizzers.add(new Quizzer(quizzername, true));

                            quizzername = ((String) changes[i][3]).trim();
                            if (quizzername.length() == 0) {
                                JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                        "Each team must have a Quizzer 2.");
                                return;
                            }
                            quizzers.add(new Quizzer(quizzername, true));

                            quizzername = changes[i][4] == null ? "" : ((String) changes[i][4]).trim();
                            if (quizzername.length() > 0) {
                                quizzers.add(new Quizzer(quizzername, true));
                            }

                            quizzername = changes[i][5] == null ? "" : ((String) changes[i][5]).trim();
                            if (quizzername.length() > 0) {
                                quizzers.add(new Quizzer(quizzername, true));
                            }

                            quizzername = changes[i][6] == null ? "" : ((String) changes[i][6]).trim();
                            if (quizzername.length() > 0) {
                                quizzers.add(new Quizzer(quizzername, true));
                            }

                            // The team's whole quizzer list is replaced, so position in the list
                            // follows the compacted order built above.
                            EvvoVikApp.currentTourney.getTeam(i).quizzers = quizzers;

                            String oldName = EvvoVikApp.currentTourney.getTeamName(i);
                            // The rename and the matrix update run only when the name differs, and
                            // this comparison is case-sensitive.
                            if (!oldName.equals((String) changes[i][1])) {
                                EvvoVikApp.currentTourney.getTeam(i).setName((String) changes[i][1]);
                                // Since there was a name change, it might be the case that the
                                // last team "changed" here was a Bye object and the matrix
                                // will need to be updated with new highlighted game results...
                                if (oldName.equalsIgnoreCase("bye")) {
                                    // A red or yellow slot is refreshed only when it holds team i,
                                    // the rectangle still shows the old bye name, and the game
                                    // result's team already carries the new name.
                                    for (int j = 0; j < editMatrix.getGameResultsLength(); j++) {
                                        if ((editMatrix.getGameResultRedIndex(j) == i)
                                                && ((editMatrix.game_rects[j]).red.equalsIgnoreCase(oldName))
                                                && ((editMatrix.getGameResult(j)).getRedTeam().getName().equalsIgnoreCase(EvvoVikApp.currentTourney.getTeamName(i)))) {
                                            editMatrix.putTeamInMatrix(j, QuizSummary.RED, editMatrix.getGameResultRedIndex(j));
                                        }
                                        if ((editMatrix.getGameResultYellowIndex(j) == i)
                                                && ((editMatrix.game_rects[j]).yellow.equalsIgnoreCase(oldName))
                                                && ((editMatrix.getGameResult(j)).getYellowTeam().getName().equalsIgnoreCase(EvvoVikApp.currentTourney.getTeamName(i)))) {
                                            editMatrix.putTeamInMatrix(j, QuizSummary.YELLOW, editMatrix.getGameResultYellowIndex(j));
                                        }
                                    }
                                } else {
                                    // Go back and change the team in the TourneyInfo and matrix...
                                    EvvoVikApp.currentTourney.getTeam(i).updateNameInMatrix(i, editMatrix);
                                }
                            }
                        }
                        // This runs only after every row has been written.
                        EvvoVikApp.saveAndReset();
                    } else {
                        JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                "The number of teams does not match the number of changes.  ERROR!");
                    }
                } else {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame,
                            "Tournament Password Incorrect.\n\nSave changes failed.");
                }
            }
        });

        // The list is built in team-array order, and teamBox uses it, so combo index and row index
        // match.
        teamset = new ArrayList<String>();
        int idx = 0;
        for (int j = 0; j < EvvoVikApp.currentTourney.teams.length; j++) {
            idx = j + 1;
            teamset.add(new String(idx + " - " + EvvoVikApp.currentTourney.getTeamName(j)));

        }

        teamBox = new JComboBox(teamset.toArray(new String[teamset.size()]));
        teamBox.setEditable(false);
        // Selecting index 0 assumes the tournament has at least one team, since JComboBox rejects
        // an index outside its items.
        teamBox.setSelectedIndex(0);
        teamBox.setMaximumRowCount(35);

        // Candidate replacements are the stored team names for the tournament's type and level;
        // the Update button looks up the selected one.
        SortedSet<String> teamSet = EvvoVikApp.getTeamNameSet(EvvoVikApp.currentTourney.type, EvvoVikApp.currentTourney.level);
        availTeamBox = EvvoVikApp.getTeamComboBox(teamSet);
        availTeamBox.setMaximumRowCount(35);
    }

    /**
     * Each call builds the row data, creates all components again through initComponents, and
     * returns a split pane with the controls on top and the table below. When showWarn is true, a
     * modal warning is shown before the pane is returned.
     */
    public JComponent buildPanel(boolean showWarn) {

        Team[] teamsum = EvvoVikApp.currentTourney.teams;

        Object[][] teamdata = new Object[teamsum.length][];
        String teamname, quizzer1, quizzer2, quizzer3, quizzer4, quizzer5;
        for (int i = 0; i < teamsum.length; i++) {
            teamname = teamsum[i].getName();
            // Missing first and second quizzers show as "Q1" and "Q2". Save accepts any non-blank
            // text, so a placeholder left unchanged is stored as a quizzer's name.
            if (teamsum[i].getNumQuizzers() >= 1) {
                quizzer1 = teamsum[i].quizzers.get(0).getName();
            } else {
                quizzer1 = "Q1";
            }
            if (teamsum[i].getNumQuizzers() >= 2) {
                quizzer2 = teamsum[i].quizzers.get(1).getName();
            } else {
                quizzer2 = "Q2";
            }
            if (teamsum[i].getNumQuizzers() >= 3) {
                quizzer3 = teamsum[i].quizzers.get(2).getName();
            } else {
                quizzer3 = "";
            }
            if (teamsum[i].getNumQuizzers() >= 4) {
                quizzer4 = teamsum[i].quizzers.get(3).getName();
            } else {
                quizzer4 = "";
            }
            if (teamsum[i].getNumQuizzers() >= 5) {
                quizzer5 = teamsum[i].quizzers.get(4).getName();
            } else {
                quizzer5 = "";
            }
            // Column 0 holds the 1-based position as an Integer, and it is the table's only
            // read-only column.
            teamdata[i] = new Object[]{
                        (i + 1), teamname, quizzer1, quizzer2, quizzer3, quizzer4, quizzer5
                    };
        }

        initComponents(teamdata);

        // Columns 2 and 6 hold right-aligned labels, columns 4 and 8 hold the combo boxes, and
        // column 10 holds the 40dlu-wide Update button. Rows 3, 5 and 7 carry content, and rows 2,
        // 4 and 6 are gaps.
        FormLayout layout = new FormLayout(
                "5dlu, right:p, 2dlu, p, 5dlu, right:p, 2dlu, p, 2dlu, 40dlu", //cols
                "p, 2dlu, p, 7dlu, p, 7dlu, p"); //rows

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.addLabel("Replace Current Team", cc.xy(2, 3));
        builder.add(teamBox, cc.xy(4, 3));

        builder.addLabel("with Team", cc.xy(6, 3));
        builder.add(availTeamBox, cc.xy(8, 3));

        builder.add(updateBtn, cc.xy(10, 3));

        ButtonBarBuilder bbuilder = ButtonBarBuilder.create();
        bbuilder.addButton(saveBtn, cancelBtn);
        // xyw spans all ten columns, so the button bar is centred across the full width.
        builder.add(bbuilder.build(), cc.xyw(1, 5, 10, "center, bottom"));

        // The protection notice fills row 7 only for protected tournaments, otherwise that row
        // stays empty.
        if (EvvoVikApp.currentTourney.isProtected()) {
            builder.addLabel("   This tournament is password protected.  Changes " +
                    "CANNOT be saved without the password.", cc.xyw(1, 7, 10, "left, bottom"));
        }

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // A divider at 90 pixels leaves the top pane just the control strip.
        splitPane.setDividerLocation(90);

        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);

        // The table's own scroll pane is wrapped in a second one for the lower half of the split.
        JScrollPane scroller2 = new JScrollPane(scrollPane);
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);

        splitPane.setTopComponent(scroller);
        splitPane.setBottomComponent(scroller2);

        if (showWarn) {
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "If your tournament has already started, do not change the order" +
                    "\nof quizzers or remove quizzers.  You can correct misspellings" +
                    "\nand add new quizzers at ending positions, but DO NOT remove" +
                    "\nquizzers or change quizzer orders." +
                    "\n\nUse the drop-down lists in the scoresheet panel to change quizzer" +
                    "\norders and do quizzer substitutions." +
                    "\n\nYou can rename a quizzer to something like 'nobody' instead" +
                    "\nof totally removing a quizzer after the start of a tournament.");
        }

        return splitPane;
    }

    /**
     * Splits at the first space, so "Mary Ann Smith" gives ["Mary", "Ann Smith"], and a name with
     * no space gives [name, ""].
     */
    public static String[] parseName(String fullname) {
        String[] parsedname = new String[2];
        int idx = fullname.indexOf(" ");
        if (idx == -1) {
            parsedname[0] = fullname;
            parsedname[1] = "";
        } else {
            parsedname[0] = fullname.substring(0, idx);
            parsedname[1] = fullname.substring(idx + 1);
        }
        return parsedname;
    }
}
