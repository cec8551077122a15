/*
 * Shows a modal form for entering or correcting one quiz game's result between a red and a yellow
 * team, and writes the checked values into the QuizSummary it was given. Callers use the static
 * showGameResultDialog, which blocks until a handler disposes the dialog and then returns the
 * static gameSummary. That value is the edited summary after Save or Reset, and null after Cancel,
 * closing the window, the scoresheet button or an empty form. Save runs verifyWinner first, then
 * the bonus and individual-score checks through getScore and verifySum, then updates each team's
 * games_played, and asks for the tournament password when a finished game changed. The forfeit and
 * reset handlers also replace the game's slot in the tournament matrix with a new Quiz and delete
 * its stored scoresheet file.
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
import java.io.File;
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
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Extends JDialog and is also the ActionListener for the scoresheet button, both team-edit buttons
 * and the two win radio buttons. Forfeit, Reset, Cancel and Save get their own listeners in
 * initComponents.
 */
public class GameResultDialog extends JDialog implements ActionListener {

     /**
      * Result handed from the dialog's handlers back to showGameResultDialog. It is static, so
      * every instance shares it. showGameResultDialog sets it to null before showing the dialog,
      * and each exit path sets it before dispose: editSummary for Save and Reset, null for Cancel,
      * the scoresheet button and an empty form.
      */
     private static QuizSummary gameSummary;
     private JButton editScoresheetBtn;
     private JButton editRedTeamBtn;
     private JButton editYellowTeamBtn;
     /**
      * The caller's summary object, edited in place. verifyWinner and the save steps write scores,
      * winner and bonuses straight into it, and Save and Reset return this same object through
      * gameSummary.
      */
     private final QuizSummary editSummary; // game currently being edited
     /**
      * Made exclusive by a ButtonGroup in initComponents. When neither is selected, verifyWinner
      * derives the winner from the two team totals.
      */
     private JRadioButton redWinsBtn;
     private JRadioButton yellowWinsBtn;
     /**
      * Team totals. verifyWinner treats empty text here as "no total entered" rather than as zero.
      */
     private JTextField redTeamScoreFld;
     private JTextField yellowTeamScoreFld;
     /**
      * Per-quizzer score fields. r1/r2 and y1/y2 are always created, while the third to fifth
      * fields are created only when the team has that many quizzers and stay null otherwise, so
      * every use is guarded by getNumQuizzers.
      */
     private JTextField r1scoreFld;
     private JTextField r2scoreFld;
     private JTextField r3scoreFld;
     private JTextField r4scoreFld;
     private JTextField r5scoreFld;
     private JTextField y1scoreFld;
     private JTextField y2scoreFld;
     private JTextField y3scoreFld;
     private JTextField y4scoreFld;
     private JTextField y5scoreFld;
     /**
      * Team bonus/foul fields, prefilled from getRedBonus and getYellowBonus when the panels are
      * built. On save each must parse as a multiple of 5.
      */
     private JTextField redBonusFld;
     private JTextField yellowBonusFld;
     private TitledBorder redBorder;
     private JButton forfeitBtn;
     private JButton resetBtn;

     /**
      * The title reads, for example, "Quiz 7 Summary". Any exception from building the components
      * is logged at SEVERE and swallowed, so the dialog still exists with whatever was added
      * before the failure.
      */
     public GameResultDialog(Frame owner, QuizSummary gameResult, boolean modal) {
        super(owner, "Quiz " + gameResult.gamenum + " Summary", modal);
        editSummary = gameResult;
        try {
            initComponents();
        } catch (Exception e) {
            EvvoVikApp.LOGGER.log(Level.SEVERE,null,e);
        }  
     }
     
     
     /**
      * Builds the whole form and loads the summary's existing values into it. The two team panels
      * must be created before the individual scores are filled in, because createRedPanel and
      * createYellowPanel are what assign the score fields.
      */
     private void initComponents() throws Exception {
        // The size is set first because the centering below reads it back. On a 1920x1080 screen,
        // x = 960 - 350 + 0.5 = 610.5, cast to 610, and y = 540 - 250 + 0.5 = 290.5, cast to 290.
        // Adding 0.5 before the int cast rounds halves up for positive values.
        this.setSize(new Dimension(700, 500));

        // Set position of the dialog on the screen
        this.setLocation(
        (int) (((Toolkit.getDefaultToolkit().getScreenSize().width / 2.0) - (this.getSize().width / 2.0)) + 0.5),
        (int) (((Toolkit.getDefaultToolkit().getScreenSize().height / 2.0) - (this.getSize().height / 2.0)) + 0.5) );
        
        // Columns 1 and 3 hold the red and yellow sides. Each grows with the dialog but is bounded
        // between 150dlu and 250dlu around its preferred width, with a 5dlu gap in column 2. Rows
        // 1, 3, 5, 7 and 9 carry content (scoresheet button, separator, win buttons, team panels,
        // button bar), with 3dlu gaps between them.
        FormLayout layout = new FormLayout(" [150dlu,pref,250dlu]:grow, 5dlu, [150dlu,pref,250dlu]:grow",
                "p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        // Borders.DIALOG puts the standard dialog padding around the whole form.
        builder.border(Borders.DIALOG);
        CellConstraints cc = new CellConstraints();

        editScoresheetBtn = new JButton("EDIT SCORESHEET");
        editScoresheetBtn.setActionCommand("scoresheet");
        editScoresheetBtn.addActionListener(this);
        // xyw(1,1,3) spans all three columns, so the button runs across both team sides.
        builder.add(editScoresheetBtn, cc.xyw(1,1,3));            
        builder.addSeparator("Input Results from Quiz " + editSummary.gamenum, cc.xyw(1,3,3));

        // Both teams must be non-null here; showGameResultDialog checks this before it constructs
        // the dialog.
        Team redTeam = editSummary.getRedTeam();
        Team yellowTeam = editSummary.getYellowTeam();
        
        redWinsBtn = new JRadioButton("Red (" + redTeam.getShortName() + ") Wins");
        redWinsBtn.setActionCommand("RedWins");
        yellowWinsBtn = new JRadioButton("Yellow (" + yellowTeam.getShortName() + ") Wins");
        yellowWinsBtn.setActionCommand("YellowWins");
        // The group keeps at most one winner selected. A ButtonGroup cannot be cleared back to
        // "none" by clicking, so once a winner is picked, Save always takes the selected-winner
        // path in verifyWinner.
        ButtonGroup winGroup = new ButtonGroup();
        winGroup.add(redWinsBtn);
        winGroup.add(yellowWinsBtn);
        // A finished game preselects its recorded winner. An unfinished game, or a winner equal to
        // neither constant, leaves both buttons clear, and Save then decides by score.
        if (editSummary.quiz_over == true) {
            if (editSummary.winner == QuizSummary.RED) {
                redWinsBtn.setSelected(true);
            } else if (editSummary.winner == QuizSummary.YELLOW) {
                yellowWinsBtn.setSelected(true);
            } 
        }
        // The radio commands "RedWins" and "YellowWins" match no branch in actionPerformed, so a
        // click only changes the selection.
        redWinsBtn.addActionListener(this);
        yellowWinsBtn.addActionListener(this);
        builder.add(redWinsBtn, cc.xy(1,5));
        builder.add(yellowWinsBtn, cc.xy(3,5));
        
        // Building the panels here is what assigns the score fields that the loading code below
        // writes into.
        builder.add(createRedPanel(), cc.xy(1,7));
        builder.add(createYellowPanel(), cc.xy(3,7));

        // Existing individual scores are shown only when a list was stored. The first two entries
        // are read without a size check, so a non-null list is expected to hold at least two.
        // Entries three to five need both a field (team size) and a list entry: a four-quizzer
        // team with a three-entry list fills r1 to r3 and leaves r4 blank.
        if (editSummary.red_ind_scores != null) {
            r1scoreFld.setText("" + editSummary.red_ind_scores.get(0));
            r2scoreFld.setText("" + editSummary.red_ind_scores.get(1));
            if (redTeam.getNumQuizzers() >= 3 && editSummary.red_ind_scores.size() >= 3) {
                r3scoreFld.setText(""+editSummary.red_ind_scores.get(2));
            }    
            if (redTeam.getNumQuizzers() >= 4 && editSummary.red_ind_scores.size() >= 4) {
                r4scoreFld.setText(""+editSummary.red_ind_scores.get(3));
            }
            if (redTeam.getNumQuizzers() >= 5 && editSummary.red_ind_scores.size() >= 5) {
                r5scoreFld.setText(""+editSummary.red_ind_scores.get(4));
            }            
        }
        // Same loading rule as the red side, applied to the yellow fields and list.
        if (editSummary.yellow_ind_scores != null) {
            y1scoreFld.setText("" + editSummary.yellow_ind_scores.get(0));
            y2scoreFld.setText("" + editSummary.yellow_ind_scores.get(1));
            if (yellowTeam.getNumQuizzers() >= 3 && editSummary.yellow_ind_scores.size() >= 3) {
                y3scoreFld.setText("" + editSummary.yellow_ind_scores.get(2));
            }    
            if (yellowTeam.getNumQuizzers() >= 4 && editSummary.yellow_ind_scores.size() >= 4) {
                y4scoreFld.setText("" + editSummary.yellow_ind_scores.get(3));
            }
            if (yellowTeam.getNumQuizzers() >= 5 && editSummary.yellow_ind_scores.size() >= 5) {
                y5scoreFld.setText("" + editSummary.yellow_ind_scores.get(4));
            }            
        }
        // Forfeit/bye records the selected winner with every score at zero. It needs one win
        // button selected. When the stored game is already finished, it first wipes the game
        // behind a password and a confirmation.
        forfeitBtn = new JButton();
        forfeitBtn.setText("Forfeit/bye");
        forfeitBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                forfeitBtn_actionPerformed(e);
            }
            private void forfeitBtn_actionPerformed(ActionEvent e) {
                // Without a selected winner there is nothing to record, so the user is asked to
                // pick one and click again, and nothing is changed.
                if (!redWinsBtn.isSelected() && !yellowWinsBtn.isSelected()) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Select the winning team by forfeit, then click the forfeit button again.");
                    return;
                }
                // The finished state is read from the tournament matrix slot, not from
                // editSummary. The games array is zero-based while game numbers start at 1, so
                // game 3 is index 2.
                if (EvvoVikApp.currentTourney.matrix.games[editSummary.gamenum-1].quiz_over) {
                   // pop up a verification about deleting quiz results when change is saved
                   if (EvvoVikApp.currentTourney.userGivesPassword() == false) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Tournament password incorrect.\n\nChanges not saved.");
                    return;
                   }
                   // The password is checked before this confirmation. A wrong password, or any
                   // answer other than OK, leaves the game untouched.
                   int response = JOptionPane.showConfirmDialog(null, "This will totally reset this quiz, deleting all completed scores and the scoresheet.\nDo you REALLY want to change this quiz to forfeit/bye?", "Confirm Quiz Change",
                                                                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (response != JOptionPane.OK_OPTION) {
                        return;
                    }
                    // Boxing with Integer.valueOf makes the game number be removed as a value; on
                    // a List, a bare int would select the remove-by-index overload and remove the
                    // wrong entry.
                    editSummary.getYellowTeam().games_played.remove(Integer.valueOf(editSummary.gamenum));
                    editSummary.getRedTeam().games_played.remove(Integer.valueOf(editSummary.gamenum));
                    // The matrix slot is replaced with a new Quiz built from the game number and
                    // the tournament type. The saved scoresheet file for this game,
                    // bqdata/quizzes/<tournament file name>G<game number>.bqf, is then deleted if
                    // present.
                    EvvoVikApp.currentTourney.matrix.games[editSummary.gamenum-1] = new Quiz(editSummary.gamenum, EvvoVikApp.currentTourney.type);
                    File f = new File("bqdata" + File.separator + "quizzes" + File.separator + EvvoVikApp.currentTourney.getFileName() + "G" + editSummary.gamenum + ".bqf");
                    if (f.exists()) {
                        try {
                            // A failure here is logged and not shown to the user, and the forfeit
                            // carries on with zeroing the fields.
                            f.delete();
                        } catch (Exception ex) {
                            EvvoVikApp.LOGGER.log(Level.SEVERE,null,ex);
                        }
                    }
                }

                // use wins box to determine winner, no scores or scoresheet, and save up results
                r1scoreFld.setText("0");
                r2scoreFld.setText("0");
                // Fields for quizzers three to five exist only for larger teams, so each is zeroed
                // behind the same team-size guard used when the panels were built.
                if (editSummary.getRedTeam().getNumQuizzers() >= 3) {
                    r3scoreFld.setText("0");
                }
                if (editSummary.getRedTeam().getNumQuizzers() >= 4) {
                    r4scoreFld.setText("0");
                }
                if (editSummary.getRedTeam().getNumQuizzers() >= 5) {
                    r5scoreFld.setText("0");
                }
                y1scoreFld.setText("0");
                y2scoreFld.setText("0");
                if (editSummary.getYellowTeam().getNumQuizzers() >= 3) {
                    y3scoreFld.setText("0");
                }
                if (editSummary.getYellowTeam().getNumQuizzers() >= 4) {
                    y4scoreFld.setText("0");
                }
                if (editSummary.getYellowTeam().getNumQuizzers() >= 5) {
                    y5scoreFld.setText("0");
                }
                // Both team totals at 0 pass verifyWinner's 0-0 exception for the selected winner,
                // and the games_played step in save skips 0-0 games, so a forfeit is not counted
                // as a played game for either team.
                redTeamScoreFld.setText("0");
                yellowTeamScoreFld.setText("0");
                redBonusFld.setText("0");
                yellowBonusFld.setText("0");

                // save the zeroed results
                saveBtn_actionPerformed(e);                
            }
        }); // end of forfeit button
        // Forfeit sits at the bottom left of column 1 in the last row.
        builder.add(forfeitBtn, cc.xy(1,9,"left, bottom"));

        // Reset, Cancel and Save use lambdas that call package-private handlers, while the forfeit
        // logic lives in its own anonymous listener above.
        resetBtn = new JButton();
        resetBtn.setText("Reset");
        resetBtn.addActionListener(e -> resetBtn_actionPerformed(e));
        JButton cancelBtn = new JButton();
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(e -> cancelBtn_actionPerformed(e));

        JButton saveBtn = new JButton();
        saveBtn.setText("Save");
        saveBtn.addActionListener(e -> saveBtn_actionPerformed(e));
        // xyw(2,9,2) spans the gap column and the yellow column, and the right alignment pins the
        // Save, Cancel, Reset bar to the dialog's right edge.
        builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn, resetBtn).build(), cc.xyw(2,9,2,"right, bottom"));

        this.getContentPane().add(builder.getPanel(), null);
         
     } // end of initComponents()
     
     
     /**
      * Builds the red side and assigns the red score fields as a side effect, which initComponents
      * relies on before filling them. The layout has nine 12dlu content rows at odd indexes 1 to
      * 17. Rows 1 to 9 are fixed (edit button, final score, separator, quizzers 1 and 2). scoreIdx
      * starts at 11 and advances by 2 for each extra quizzer, so the bonus row lands at 11 for two
      * quizzers and at 17 for five.
      */
     private JPanel createRedPanel() {
        FormLayout playout = new FormLayout("right:max(100dlu;p), 5dlu, 30dlu" ,
                                            "12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, "
                                            + "3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu");
        PanelBuilder pbuilder = new PanelBuilder(playout);
        // Reading quizzers.get(0) below requires the team to have at least one quizzer.
        Team redTeam = editSummary.getRedTeam();
        redBorder = BorderFactory.createTitledBorder(redTeam.getShortName());
        pbuilder.border(redBorder);
        // The panel background tints the side in red, matching the yellow tint of the other panel.
        Color redColor = new Color(255, 102, 102);
        pbuilder.background(redColor);
        CellConstraints pcc = new CellConstraints();
        editRedTeamBtn = new JButton("Edit Team " + redTeam.getShortName());
        editRedTeamBtn.setActionCommand("editRed");
        editRedTeamBtn.addActionListener(this);
        pbuilder.add(editRedTeamBtn, pcc.xyw(1,1,3));

        pbuilder.addLabel("Red Final Score", pcc.xy(1,3));
        redTeamScoreFld = new JTextField();
        // A null red_score leaves the field empty, which verifyWinner reads as "no total entered".
        if (editSummary.red_score != null) {
            redTeamScoreFld.setText("" + editSummary.red_score);
        }
        pbuilder.add(redTeamScoreFld, pcc.xy(3,3));
        pbuilder.addSeparator("Individual Quizzer Scores", pcc.xyw(1,5,3));

        pbuilder.addLabel(redTeam.quizzers.get(0).getName() + " Score", pcc.xy(1,7));
        r1scoreFld = new JTextField();
        pbuilder.add(r1scoreFld, pcc.xy(3,7));
        
        // Row 9 is always present. With fewer than two quizzers it gets the generic label "Q2
        // Score", so r2scoreFld still has a place.
        if (redTeam.getNumQuizzers() >= 2) {
            pbuilder.addLabel(redTeam.quizzers.get(1).getName() + " Score", pcc.xy(1,9));
        } else {
            pbuilder.addLabel("Q2 Score", pcc.xy(1,9));
        }
        r2scoreFld = new JTextField();
        pbuilder.add(r2scoreFld, pcc.xy(3,9));
        
        int scoreIdx = 11;
        if (redTeam.getNumQuizzers() >= 3) {
            pbuilder.addLabel( redTeam.quizzers.get(2).getName() + " Score", pcc.xy(1,scoreIdx));
            r3scoreFld = new JTextField();
            pbuilder.add(r3scoreFld,pcc.xy(3,scoreIdx));
            scoreIdx += 2;
        }
        if (redTeam.getNumQuizzers() >= 4) {
            pbuilder.addLabel(redTeam.quizzers.get(3).getName() + " Score", pcc.xy(1, scoreIdx));
            r4scoreFld = new JTextField();
            pbuilder.add(r4scoreFld,pcc.xy(3,scoreIdx));
            scoreIdx += 2;
            
        } 
        if (redTeam.getNumQuizzers() >= 5) {
            pbuilder.addLabel(redTeam.quizzers.get(4).getName() + " Score", pcc.xy(1, scoreIdx));
            r5scoreFld = new JTextField();
            pbuilder.add(r5scoreFld,pcc.xy(3,scoreIdx));
            scoreIdx += 2;
            
        }  
        // The bonus row follows the last quizzer row, wherever scoreIdx has ended up.
        pbuilder.addLabel( "Team Bonus/Fouls", pcc.xy(1, scoreIdx));
        // Unlike the team total, the bonus is always prefilled from the summary, even for a game
        // with no results yet.
        redBonusFld = new JTextField("" + editSummary.getRedBonus());
        pbuilder.add(redBonusFld, pcc.xy(3,scoreIdx));   
         
        return pbuilder.getPanel();
     } // end of createRedPanel()
     
     
     /**
      * Mirror of createRedPanel for the yellow team, with the same row layout and scoreIdx
      * stepping; it assigns the yellow score fields that initComponents fills afterward. Unlike
      * the red panel, it does not keep its titled border in a field.
      */
     private JPanel createYellowPanel() {
        FormLayout playout = new FormLayout("right:max(100dlu;p), 5dlu, 30dlu" ,
                                            "12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu, "
                                            + "3dlu, 12dlu, 3dlu, 12dlu, 3dlu, 12dlu");
        PanelBuilder pbuilder = new PanelBuilder(playout);
        Team yellowTeam = editSummary.getYellowTeam();
        pbuilder.border(BorderFactory.createTitledBorder("" + yellowTeam.getShortName()));
        Color yellowColor = new Color(255, 255, 102);
        pbuilder.background(yellowColor);
        CellConstraints pcc = new CellConstraints();
        editYellowTeamBtn = new JButton("Edit Team " + yellowTeam.getShortName());
        editYellowTeamBtn.setActionCommand("editYellow");
        editYellowTeamBtn.addActionListener(this);
        pbuilder.add(editYellowTeamBtn, pcc.xyw(1,1,3));

        pbuilder.addLabel("Yellow Final Score", pcc.xy(1,3));
        yellowTeamScoreFld = new JTextField();
        // As on the red side, a null yellow_score leaves the total empty.
        if (editSummary.yellow_score != null) {
            yellowTeamScoreFld.setText("" + editSummary.yellow_score);
        }
        pbuilder.add(yellowTeamScoreFld, pcc.xy(3,3));
        pbuilder.addSeparator("Individual Quizzer Scores", pcc.xyw(1,5,3));

        pbuilder.addLabel(yellowTeam.quizzers.get(0).getName() + " Score", pcc.xy(1,7));
        y1scoreFld = new JTextField();
        pbuilder.add(y1scoreFld, pcc.xy(3,7));
        // As on the red side, row 9 always exists and is labelled "Q2 Score" when the team has
        // fewer than two quizzers.
        if (yellowTeam.getNumQuizzers() >= 2) {
            pbuilder.addLabel(yellowTeam.quizzers.get(1).getName() + " Score", pcc.xy(1,9));
        } else {
            pbuilder.addLabel("Q2 Score", pcc.xy(1,9));
        }
        y2scoreFld = new JTextField();
        pbuilder.add(y2scoreFld,pcc.xy(3,9));
        
        int scoreIdx = 11;
        if (yellowTeam.getNumQuizzers() >= 3) {
            pbuilder.addLabel(yellowTeam.quizzers.get(2).getName() + " Score", pcc.xy(1,scoreIdx));
            y3scoreFld = new JTextField();
            pbuilder.add(y3scoreFld,pcc.xy(3,scoreIdx));
            scoreIdx += 2;        
        }
        if (yellowTeam.getNumQuizzers() >= 4) {
            pbuilder.addLabel(yellowTeam.quizzers.get(3).getName() + " Score", pcc.xy(1, scoreIdx));
            y4scoreFld = new JTextField();
            pbuilder.add(y4scoreFld,pcc.xy(3,scoreIdx));
            scoreIdx += 2;
            
        } 
        if (yellowTeam.getNumQuizzers() >= 5) {
            pbuilder.addLabel(yellowTeam.quizzers.get(4).getName() + " Score", pcc.xy(1, scoreIdx));
            y5scoreFld = new JTextField();
            pbuilder.add(y5scoreFld,pcc.xy(3,scoreIdx));
            scoreIdx += 2;
        }  
        pbuilder.addLabel( "Team Bonus/Fouls", pcc.xy(1, scoreIdx));
        // As on the red side, the bonus is prefilled from the summary.
        yellowBonusFld = new JTextField("" + editSummary.getYellowBonus());
        pbuilder.add(yellowBonusFld, pcc.xy(3,scoreIdx));          
         
        return pbuilder.getPanel();
    } // end of createYellowPanel()

    /**
     * Shows the dialog and returns the summary the user saved or reset, or null. Both teams must
     * already be known; otherwise the user is told to enter earlier results first, and no dialog
     * appears.
     */
    public static QuizSummary showGameResultDialog(JFrame parent, QuizSummary gameResult) {
        if (gameResult.getRedTeam() == null || gameResult.getYellowTeam() == null) {
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Previous game results must be entered first.");
            return null;
        }
        GameResultDialog gameResultDialog = new GameResultDialog(parent, gameResult, true);
        // Cleared after construction and before showing, so a value left by an earlier dialog
        // cannot be returned. Any exit that does not set it yields null.
        gameSummary = null;
        // Closing with the window button only disposes and leaves gameSummary null, which the
        // caller sees the same as Cancel.
        gameResultDialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // This call blocks because the dialog is built modal, and it returns once any handler
        // calls dispose.
        gameResultDialog.setVisible(true); // will not return until user hits OK or Cancel, which close dialog
        // if user pressed ok, return game scores, winner, status... otherwise, return null for canceled.
        return gameSummary;
    } // end showGameResultDialog
    
    
    /**
     * Shared listener dispatched on the action command, compared case-insensitively. Only
     * "scoresheet", "editRed" and "editYellow" have branches, so the win radio buttons that also
     * use this listener fall through with no effect.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equalsIgnoreCase("scoresheet")) {
            // The red team's type decides which scoresheet editor opens: type 5 goes to
            // editAbleScoresheet, and any other value goes to editScoresheet. The dialog then
            // closes with a null result, so the caller records nothing from this dialog.
            if (editSummary.getRedTeam().type == 5) {
                EvvoVikApp.editAbleScoresheet(editSummary.gamenum);
            } else {
                EvvoVikApp.editScoresheet(editSummary.gamenum);
            }
            gameSummary = null;
            dispose();
        } else if (evt.getActionCommand().equalsIgnoreCase("editRed")) {
            // Teams are not edited here; both team buttons only point the user to the team setup
            // screen.
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Edit teams using Setup - Team Setup \nin the left-side navigation panel.");
        } else if (evt.getActionCommand().equalsIgnoreCase("editYellow")) {
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Edit teams using Setup - Team Setup \nin the left-side navigation panel.");
        }
    } // end of actionPerformed
    
    
    /**
     * Closes with a null result, so showGameResultDialog reports the edit as canceled.
     */
    void cancelBtn_actionPerformed(ActionEvent e) {
        gameSummary = null;
        dispose();
    }
    
    
    /**
     * Clears the game's results after three gates: the tournament password, an OK/Cancel
     * confirmation, and a two-choice list whose default is "No". Failing or backing out of any
     * gate returns with the dialog still open and nothing changed.
     */
    void resetBtn_actionPerformed(ActionEvent e) {
       if (EvvoVikApp.currentTourney.userGivesPassword() == false ) {
           JOptionPane.showMessageDialog(EvvoVikApp.frame, "Tournament password incorrect.\n\nQuiz not reset.");
           return;
       }       
       int response = JOptionPane.showConfirmDialog(null, "This will totally reset this quiz, deleting all scores and the scoresheet.\nDo you REALLY want to reset this quiz?", "Confirm Quiz Reset",
                                                                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (response != JOptionPane.OK_OPTION) {
                return;
        }    
        Object[] possibilities = {"No, don't erase these results!", "Yes, I DO want to delete these results."};
        // showInputDialog returns the chosen entry, or null when closed, so only an explicit
        // choice of the "Yes" text goes on to delete.
        String s = (String) JOptionPane.showInputDialog(null, "Please verify your choice to reset:", "Seriously, REALLY Delete this quiz?", JOptionPane.PLAIN_MESSAGE, null,
                                                        possibilities, "No, don't erase these results!");        
        if (s != null && s.equalsIgnoreCase("Yes, I DO want to delete these results.")) {
            // Puts the summary back to an unfinished state with no team or individual scores, and
            // sets both bonuses back to 10.
            editSummary.quiz_over = false;
            editSummary.red_score = null;
            editSummary.yellow_score = null;
            editSummary.red_ind_scores = null;
            editSummary.yellow_ind_scores = null;
            editSummary.red_bonus = 10;
            editSummary.yellow_bonus = 10;

            // contains is checked first. With Integer.valueOf, remove takes the game number as a
            // value rather than as an index.
            if (editSummary.getYellowTeam().games_played.contains(editSummary.gamenum)) {
                editSummary.getYellowTeam().games_played.remove(Integer.valueOf(editSummary.gamenum));
            }
            if (editSummary.getRedTeam().games_played.contains(editSummary.gamenum)) {
                editSummary.getRedTeam().games_played.remove(Integer.valueOf(editSummary.gamenum));
            }   
            
            // Same matrix-slot replacement and scoresheet-file deletion as the forfeit path.
            EvvoVikApp.currentTourney.matrix.games[editSummary.gamenum-1] = new Quiz(editSummary.gamenum, EvvoVikApp.currentTourney.type);
            File f = new File("bqdata" + File.separator + "quizzes" + File.separator + EvvoVikApp.currentTourney.getFileName() + "G" + editSummary.gamenum + ".bqf");
            if (f.exists()) {
                try {
                    f.delete();
                } catch (Exception ex) {
                    EvvoVikApp.LOGGER.log(Level.SEVERE,null,ex);
                }
            }
            // The cleared summary is returned instead of null, so the caller stores the reset.
            gameSummary = editSummary;
            dispose();            
        } // end of okay to delete everything         
    } // end of resetBtn_actionPerformed

           
    /**
     * Validates the form and commits it into editSummary in this order: winner and team totals
     * (verifyWinner), red bonus and individual scores, yellow bonus and individual scores, the
     * teams' games_played lists, then the password check for finished games. Each failed check
     * shows a message and returns with the dialog open, and values written by earlier steps stay
     * in editSummary. Only a full pass sets gameSummary and disposes.
     */
    void saveBtn_actionPerformed(ActionEvent e) {
        // verifyWinner also fills red_score, yellow_score, winner and quiz_over, which the sum
        // checks below compare against. A false result can also mean it has already disposed the
        // dialog (no winner and no usable totals).
        boolean haveWinner = verifyWinner();
        if (!haveWinner) {
            return;
        }

        // winner is valid, populate summary object with red scores, yellow scores, bonuses?
        // Validate Team Bonuses
        Integer tempScore = getScore(redBonusFld.getText());
        // An empty or non-numeric bonus fails here, for example "" or "ten"; "0" and "-10" pass as
        // multiples of 5.
        if (tempScore == null) {
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Team Bonus/Fouls score is not a valid score.\nIt must be a number divisible by 5.");
            return;
        }
        // The bonus is stored before the individual checks because verifySum reads it back through
        // getRedBonus.
        editSummary.setRedBonus(tempScore);
       
        // Only team sizes 2 to 5 have a branch; for any other size the red individual fields are
        // not read and red_ind_scores is left as it was. In each branch, all-empty fields skip the
        // block and keep the stored list, a mix of empty and filled is rejected, and all-filled
        // builds a new list in quizzer order.
        if (editSummary.getRedTeam().getNumQuizzers() == 2) {
            if (!r1scoreFld.getText().equalsIgnoreCase("") || !r2scoreFld.getText().equalsIgnoreCase("")) {
                if (r1scoreFld.getText().equalsIgnoreCase("") || r2scoreFld.getText().equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some red team quizzers, must enter scores for all red team quizzers.");
                return;
                }
                // The list is rebuilt from scratch, so its order matches the fields r1, r2.
                editSummary.red_ind_scores = new ArrayList<>();
                tempScore = getScore(r1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                tempScore = getScore(r2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.red_ind_scores, editSummary.getRedBonus(), editSummary.red_score);
                // verifySum compares bonus plus individual scores with red_score as verifyWinner
                // set it. Example: 50 + 40 with a bonus of 10 needs a red total of 100.
                if (!validSum) {
                    return;
                }
            }
        } else if  (editSummary.getRedTeam().getNumQuizzers() == 3) {
            // Three quizzers: any non-empty field means all three must be filled; r3scoreFld
            // exists because the team has at least three quizzers.
            if (!r1scoreFld.getText().equalsIgnoreCase("") || !r2scoreFld.getText().equalsIgnoreCase("") || !r3scoreFld.getText().equalsIgnoreCase("")) {
                if (r1scoreFld.getText().equalsIgnoreCase("") || r2scoreFld.getText().equalsIgnoreCase("") || r3scoreFld.getText().equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some red team quizzers, must enter scores for all red team quizzers.");
                return;
                }
                editSummary.red_ind_scores = new ArrayList<>();
                tempScore = getScore(r1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                tempScore = getScore(r2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                tempScore = getScore(r3scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 3 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);         
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.red_ind_scores, editSummary.getRedBonus(), editSummary.red_score);
                if (!validSum) {
                    return;
                }            
            }
        } else if  (editSummary.getRedTeam().getNumQuizzers() == 4) {
            // Four quizzers: same rule across r1 to r4.
            if (!r1scoreFld.getText().equalsIgnoreCase("") || !r2scoreFld.getText().equalsIgnoreCase("") || !r3scoreFld.getText().equalsIgnoreCase("") || !r4scoreFld.getText().equalsIgnoreCase("")) {
                if (r1scoreFld.getText().equalsIgnoreCase("") || r2scoreFld.getText().equalsIgnoreCase("") || r3scoreFld.getText().equalsIgnoreCase("") || r4scoreFld.getText().equalsIgnoreCase("")) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some red team quizzers, must enter scores for all red team quizzers.");
                    return;
                }
                editSummary.red_ind_scores = new ArrayList<>();
                tempScore = getScore(r1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                tempScore = getScore(r2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                tempScore = getScore(r3scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 3 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);   
                tempScore = getScore(r4scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 4 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);  
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.red_ind_scores, editSummary.getRedBonus(), editSummary.red_score);
                if (!validSum) {
                    return;
                }
            }                    
        } else if  (editSummary.getRedTeam().getNumQuizzers() == 5) {
            // Five quizzers: same rule across r1 to r5.
            if (!r1scoreFld.getText().equalsIgnoreCase("") || !r2scoreFld.getText().equalsIgnoreCase("") || !r3scoreFld.getText().equalsIgnoreCase("") ||
                !r4scoreFld.getText().equalsIgnoreCase("")  ||  !r5scoreFld.getText().equalsIgnoreCase("")) {
                if (r1scoreFld.getText().equalsIgnoreCase("") || r2scoreFld.getText().equalsIgnoreCase("") || r3scoreFld.getText().equalsIgnoreCase("") ||
                r4scoreFld.getText().equalsIgnoreCase("")  ||  r5scoreFld.getText().equalsIgnoreCase("") ) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some red team quizzers, must enter scores for all red team quizzers.");
                return;
                }
                editSummary.red_ind_scores = new ArrayList<>();
                tempScore = getScore(r1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                tempScore = getScore(r2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);
                tempScore = getScore(r3scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame,"Red Quizzer 3 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);   
                tempScore = getScore(r4scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 4 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore) ;    
                tempScore = getScore(r5scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red Quizzer 5 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.red_ind_scores.add(tempScore);   
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.red_ind_scores, editSummary.getRedBonus(), editSummary.red_score);
                if (!validSum) {
                    return;
                }                 
            }            
        } 
        
        // just did red team, now on yellow
        tempScore = getScore(yellowBonusFld.getText());
        // The yellow side is checked only after the red bonus and red individual scores have been
        // written into editSummary.
        if (tempScore == null) {
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Team Bonus/Fouls score is not a valid score.\nIt must be a number divisible by 5.");
            return;
        }
        // Stored before the individual checks, since verifySum reads it back through
        // getYellowBonus.
        editSummary.setYellowBonus(tempScore);
        
        // Same size-by-size rules as red, applied to the y fields and checked against
        // yellow_score.
        if (editSummary.getYellowTeam().getNumQuizzers() == 2) {
            if (!y1scoreFld.getText().equalsIgnoreCase("") || !y2scoreFld.getText().equalsIgnoreCase("")) {
                if (y1scoreFld.getText().equalsIgnoreCase("") || y2scoreFld.getText().equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some yellow team quizzers, must enter scores for all yellow team quizzers.");
                return;
                }
                editSummary.yellow_ind_scores = new ArrayList<>();
                tempScore = getScore(y1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);
                tempScore = getScore(y2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);         
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.yellow_ind_scores, editSummary.getYellowBonus(), editSummary.yellow_score);
                // Example: 35 + 45 with a bonus of 0 must match a yellow total of 80; a total of
                // 75 is rejected with both numbers in the message.
                if (!validSum) {
                    return;
                }                 
            }
        } else if  (editSummary.getYellowTeam().getNumQuizzers() == 3) {
            if (!y1scoreFld.getText().equalsIgnoreCase("") || !y2scoreFld.getText().equalsIgnoreCase("") || !y3scoreFld.getText().equalsIgnoreCase("")) {
                if (y1scoreFld.getText().equalsIgnoreCase("") || y2scoreFld.getText().equalsIgnoreCase("") || y3scoreFld.getText().equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some yellow team quizzers, must enter scores for all yellow team quizzers.");
                return;
                }
                editSummary.yellow_ind_scores = new ArrayList<>();
                tempScore = getScore(y1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);
                tempScore = getScore(y2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);
                tempScore = getScore(y3scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 3 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);         
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.yellow_ind_scores, editSummary.getYellowBonus(), editSummary.yellow_score);
                if (!validSum) {
                    return;
                }                  
            }
        } else if  (editSummary.getYellowTeam().getNumQuizzers() == 4) {
            if (!y1scoreFld.getText().equalsIgnoreCase("") || !y2scoreFld.getText().equalsIgnoreCase("") || !y3scoreFld.getText().equalsIgnoreCase("") || !y4scoreFld.getText().equalsIgnoreCase("")) {
                if (y1scoreFld.getText().equalsIgnoreCase("") || y2scoreFld.getText().equalsIgnoreCase("") || y3scoreFld.getText().equalsIgnoreCase("") || y4scoreFld.getText().equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some yellow team quizzers, must enter scores for all yellow team quizzers.");
                return;
                }
                editSummary.yellow_ind_scores = new ArrayList<>();
                tempScore = getScore(y1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);
                tempScore = getScore(y2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);
                tempScore = getScore(y3scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 3 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);   
                tempScore = getScore(y4scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame,"Yellow Quizzer 4 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);  
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.yellow_ind_scores, editSummary.getYellowBonus(), editSummary.yellow_score);
                if (!validSum) {
                    return;
                }                
            }          
        } else if  (editSummary.getYellowTeam().getNumQuizzers() == 5) {
            if (!y1scoreFld.getText().equalsIgnoreCase("") || !y2scoreFld.getText().equalsIgnoreCase("") || !y3scoreFld.getText().equalsIgnoreCase("") ||
                !y4scoreFld.getText().equalsIgnoreCase("")  ||  !y5scoreFld.getText().equalsIgnoreCase("")) {
                if (y1scoreFld.getText().equalsIgnoreCase("") || y2scoreFld.getText().equalsIgnoreCase("") || y3scoreFld.getText().equalsIgnoreCase("") ||
                y4scoreFld.getText().equalsIgnoreCase("")  ||  y5scoreFld.getText().equalsIgnoreCase("") ) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter scores for some yellow team quizzers, must enter scores for all yellow team quizzers.");
                return;
                }
                editSummary.yellow_ind_scores = new ArrayList<>();
                tempScore = getScore(y1scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 1 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);
                tempScore = getScore(y2scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 2 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);
                tempScore = getScore(y3scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 3 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);   
                tempScore = getScore(y4scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame,"Yellow Quizzer 4 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore) ;    
                tempScore = getScore(y5scoreFld.getText());
                if (tempScore == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow Quizzer 5 score is not a valid score.\nIt must be a number divisible by 5.");
                    return;
                }
                editSummary.yellow_ind_scores.add(tempScore);   
                // verify manually?? sum of quizzer scores + bonus = team score!
                boolean validSum = verifySum(editSummary.yellow_ind_scores, editSummary.getYellowBonus(), editSummary.yellow_score);
                if (!validSum) {
                    return;
                }                 
            }            
        }
        
        // A team gets this game number added to games_played only once. When both totals exist, a
        // 0-0 result (the forfeit path) is not counted; when either total is missing, for example
        // a winner picked without totals, the game is counted. Example: 120-80 adds the game to
        // both teams, while 0-0 adds it to neither.
        if (editSummary.getRedTeam().games_played.contains(editSummary.gamenum) == false) {
            if (editSummary.red_score != null && editSummary.yellow_score != null) {
                if (editSummary.red_score != 0 || editSummary.yellow_score != 0) { // don't count 0-0 scores
                    editSummary.getRedTeam().addGame(editSummary.gamenum);
                }
            } else {
                editSummary.getRedTeam().addGame(editSummary.gamenum);
            }
        }
        // Same rule for yellow; the condition still looks at both teams' totals.
        if (editSummary.getYellowTeam().games_played.contains(editSummary.gamenum) == false) {
            if (editSummary.red_score != null && editSummary.yellow_score != null) {
                if (editSummary.red_score != 0 || editSummary.yellow_score != 0) {
                    editSummary.getYellowTeam().addGame(editSummary.gamenum);
                }
            } else {
                editSummary.getYellowTeam().addGame(editSummary.gamenum);
            }
        }

        // changing a finished quiz needs the tournament password
        if (EvvoVikApp.currentTourney.matrix.games[editSummary.gamenum - 1].quiz_over) {
           if (!editSummary.equalsQuizSummary(EvvoVikApp.backupTourney.matrix.getGameResult(editSummary.gamenum - 1))) {
            if (EvvoVikApp.currentTourney.userGivesPassword() == false ) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "Tournament password incorrect.\n\nChanges not saved.");
                return;
            }    
           }

            // Both branches end the same way, handing editSummary back to the caller and closing.
            gameSummary = editSummary;
            dispose();
        } else {
            gameSummary = editSummary;
            dispose();
        }

   } // end of saveBtn_actionPerformed
    
    
    /**
     * Sets winner and quiz_over, and red_score and yellow_score when totals are given, from the
     * win buttons and the two total fields; it returns true when Save may continue. With a button
     * selected, totals are optional but must come in pairs, and the chosen side must outscore the
     * other unless both are 0. With no button selected, both totals are required and the higher
     * one wins.
     */
    private boolean verifyWinner() {
        //if red wins box is selected, then red score must be higher than yellow score, vice versa. winner verified that way.
        //if no box checked, then verify against scores, whichever team has higher score is winner... should not be tie
        if (redWinsBtn.isSelected()) {
            // Red chosen with no red total: a yellow total on its own is rejected, and with both
            // totals empty the user is asked whether this is a bye or forfeit.
            if (redTeamScoreFld.getText().equalsIgnoreCase("")) {
                if (!yellowTeamScoreFld.getText().equalsIgnoreCase("")) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter score for yellow team, must also enter score for red team.");                
                    return false;
                }
                Object[] options = {"Yes", "No"};
                // Yes is index 0 of the custom options, which equals YES_OPTION. Choosing No or
                // closing the prompt falls through and records the win with the team totals left
                // as they were.
                int n = JOptionPane.showOptionDialog(EvvoVikApp.frame, "Is this a bye/forfeit game?", "Bye/Forfeit?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                        if (n == JOptionPane.YES_OPTION) {
                            // doClick runs the forfeit handler synchronously. It zeroes the fields
                            // and runs a nested save, which calls verifyWinner again with "0" in
                            // both totals. When it returns, this outer call still records RED and
                            // returns true, and the outer save goes on reading the now-zeroed
                            // fields.
                            forfeitBtn.doClick();
                        }
                editSummary.winner = QuizSummary.RED;
                editSummary.quiz_over = true;
            } else {
                if (yellowTeamScoreFld.getText().equalsIgnoreCase("")) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter score for red team, must also enter score for yellow team.");
                    return false;
                }
                // Each total must parse as a multiple of 5 before the two totals are compared.
                editSummary.red_score = getScore(redTeamScoreFld.getText());
                if (editSummary.red_score == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red team score is not a valid quiz team score.\nIt must be a number divisible by 5.");
                    return false;
                }
                editSummary.yellow_score = getScore(yellowTeamScoreFld.getText());
                if (editSummary.yellow_score == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow team score is not a valid quiz team score.\nIt must be a number divisible by 5.");
                    return false;
                }
                // Red must score strictly more; a tie or a lower red total is rejected unless both
                // are 0, the forfeit case. Example: 150-90 passes, 90-150 and 100-100 fail, and
                // 0-0 passes.
                if (editSummary.red_score <= editSummary.yellow_score  && (editSummary.red_score != 0 || editSummary.yellow_score != 0)) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red team is selected as the winner, but the scores show that the yellow team wins.");
                    return false;            
                }
                editSummary.winner = QuizSummary.RED;
                editSummary.quiz_over = true;
            }
        } else if (yellowWinsBtn.isSelected()) {
            // Mirror of the red branch, with yellow as the chosen winner.
            if (yellowTeamScoreFld.getText().equalsIgnoreCase("")) {
                if (!redTeamScoreFld.getText().equalsIgnoreCase("")) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter score for red team, must also enter score for yellow team.");                
                    return false;
                }
                Object[] options = {"Yes", "No"};
                int n = JOptionPane.showOptionDialog(EvvoVikApp.frame, "Is this a bye/forfeit game?", "Bye/Forfeit?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                        if (n == JOptionPane.YES_OPTION) {
                            forfeitBtn.doClick();
                        }
                editSummary.winner = QuizSummary.YELLOW;
                editSummary.quiz_over = true;
            } else {
                if (redTeamScoreFld.getText().equalsIgnoreCase("")) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "If enter score for yellow team, must also enter score for red team.");
                    return false;
                }
                editSummary.red_score = getScore(redTeamScoreFld.getText());
                if (editSummary.red_score == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red team score is not a valid quiz team score.\nIt must be a number divisible by 5.");
                    return false;
                }
                editSummary.yellow_score = getScore(yellowTeamScoreFld.getText());
                if (editSummary.yellow_score == null) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow team score is not a valid quiz team score.\nIt must be a number divisible by 5.");
                    return false;
                }
                // Yellow must outscore red, with 0-0 again let through. With red listed first,
                // 80-120 passes and 120-80 fails.
                if (editSummary.yellow_score <= editSummary.red_score && (editSummary.red_score != 0 || editSummary.yellow_score != 0)) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow team is selected as the winner, but the scores show that the red team wins.");
                    return false;  
                }
                editSummary.winner = QuizSummary.YELLOW;
                editSummary.quiz_over = true;
            }          
        } else {
            // winner is based on score alone
            editSummary.red_score = getScore(redTeamScoreFld.getText());
            // No winner selected: an empty or invalid red total together with an equally unusable
            // yellow total is treated as an empty form, and the dialog closes with a null result
            // instead of showing an error. Example: "" and "" closes the dialog, while "abc" and
            // "100" reports the red total.
            if (editSummary.red_score == null) {
                if (getScore( yellowTeamScoreFld.getText()) == null) {
                    // neither score is valid, just close the dialog
                    gameSummary = null;
                    dispose();
                    return false;
                }
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "Red team score is not a valid quiz team score.\nIt must be a number divisible by 5.");
                return false;
            }
            // Reached only with a valid red total, so a bad yellow total gets its own message.
            editSummary.yellow_score = getScore(yellowTeamScoreFld.getText());
            if (editSummary.yellow_score == null) {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "Yellow team score is not a valid quiz team score.\nIt must be a number divisible by 5.");
                return false;
            }
            // The strictly higher total wins. Equal totals, including 0-0, are rejected because no
            // side was chosen to break the tie.
            if (editSummary.yellow_score > editSummary.red_score) {
                editSummary.winner = QuizSummary.YELLOW;
                editSummary.quiz_over = true;
            } else if (editSummary.red_score > editSummary.yellow_score) {
                editSummary.winner = QuizSummary.RED;
                editSummary.quiz_over = true;
            } else {                    
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "Both teams have the same score.\nTie games are not allowed.");
                return false;                        
            }    
        } 
        return true;
    } // end of verifyWinner
    
    
    /**
     * Parses a score and returns null for anything Integer.parseInt rejects (empty text, spaces,
     * letters, null, values beyond int range) and for numbers not divisible by 5. Negative
     * multiples pass, since -15 % 5 is 0. Examples: "35" gives 35, "-10" gives -10, "12" gives
     * null.
     */
    private Integer getScore(String scoreString) {
        try {
            Integer score = Integer.parseInt(scoreString);
            if((score % 5) != 0) {
                return null; // score not divisible by 5
            } else {
                return score;
            }
        } catch (NumberFormatException ex) {
            return null; // score is null or not a valid number
        }   
    }
      
    
    /**
     * The bonus plus all individual scores must equal the team score. For example, scores of 60,
     * 40 and 20 with a bonus of 10 require a team score of 130. A null total fails the check
     * instead of being unboxed.
     */
    private boolean verifySum(ArrayList<Integer> ind_scores, Integer team_score, Integer total) {
         // The second argument, named team_score, receives the team's bonus at every call in this
         // class, so the sum starts from the bonus.
         int sum = team_score;
         for (Integer ind_score : ind_scores) {
            sum += ind_score;
         }
         if (total != null && sum == total) {
             return true;
         } else {
             // With a null total, the message shows "null" as the team score.
             JOptionPane.showMessageDialog(EvvoVikApp.frame, "The team score " + total + " does not equal the sum of the individual scores " + sum
                                                                      + ".\nDouble check the values and account for bonuses and fouls.");
             return false;
         }
    } // end of verifySum
     
 
}
