/*
 * buildPanel must be called before the Update button is used. It makes sure the tournament has a
 * matrix, creates the controls, and places them in a top pane above a scrolling MatrixPanel. When
 * Update is pressed, actionPerformed reads the three inputs and replaces one game's loser
 * location. It then either moves an already-decided loser team or relabels the target slot, and
 * finally repaints the matrix and saves.
 */
package evvovik;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * Lets the user move where a game's loser goes in the tournament matrix so it matches an official
 * bracket, then repaints the matrix and saves the tournament.
 */
public class EditMatrixPanel extends JPanel implements ActionListener{
    /**
     * Static, so it is shared by every instance and replaced each time buildPanel runs.
     */
    private static JSplitPane splitPane;
    JSpinner loserSpinner;
    JTextField newPositionFld;
    JComboBox teamColorBox;
    JButton updateBtn;
    MatrixPanel mpanel;

    private void initComponents() {
        // Create the controls for moving a game's loser
        int temp = EvvoVikApp.currentTourney.matrix.loser_locs.length;
        SpinnerModel model = new
                SpinnerNumberModel(1, //initial value
                1, //min
                temp, //max
                1);   //step

        loserSpinner = new JSpinner(model);
        // The target game defaults to one past the last loser location; with 14 locations the
        // spinner runs 1 to 14 and the field shows "15".
        temp++;
        newPositionFld = new JTextField("" + temp);
        // The selected index is cast to the slot position in actionPerformed, so this order
        // decides which position the matrix receives.
        teamColorBox = new JComboBox(new String[]{"Red", "Yellow"});
        teamColorBox.setSelectedIndex(0);

        updateBtn = new JButton("Update");
        // actionPerformed matches this command string.
        updateBtn.setActionCommand("update");
        updateBtn.addActionListener(this);
    }

    public JComponent buildPanel() {
        // Creates the matrix before initComponents and MatrixPanel read it.
        if(EvvoVikApp.currentTourney.matrix == null){
            // The matrix is built from the team count, the quizmaster setting and the tournament
            // type.
            EvvoVikApp.currentTourney.matrix = new Matrix(EvvoVikApp.currentTourney.num_teams.intValue(), EvvoVikApp.currentTourney.oneQuizmaster,
                    EvvoVikApp.currentTourney.type);
        }

        initComponents();

        // Thirteen columns: labels and controls sit in the odd ones, and column 7 is a fixed 15dlu
        // width for the position field.
        FormLayout layout = new FormLayout(
                "p, 5dlu, p, 5dlu, p, " //col 1-5
                        + "5dlu, 15dlu, 5dlu, " // Col 6-8
                        + "p, 5dlu, p, 5dlu, p", //col 9-13
                "p, 1dlu, p"); //rows

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.addSeparator("Change Matrix to Match Official Matrix (usually not necessary)", cc.xyw(1,1,13));
        builder.addLabel("Change Loser of Game", cc.xy(1, 3));
        builder.add(loserSpinner, cc.xy(3,3));
        builder.addLabel("to Game", cc.xy(5,3));
        builder.add(newPositionFld, cc.xy(7,3));
        builder.addLabel("Position", cc.xy(9,3));
        builder.add(teamColorBox, cc.xy(11, 3));
        builder.add(updateBtn, cc.xy(13,3));

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        // The divider sits 50 pixels from the top, leaving a short strip for the controls.
        splitPane.setDividerLocation(50);

        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);

        mpanel = new MatrixPanel();
        JScrollPane scroller2 = new JScrollPane(mpanel);
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);

        splitPane.setTopComponent(scroller);
        splitPane.setBottomComponent(scroller2);

        return splitPane;
    }

    public void actionPerformed(ActionEvent e){
        if(e.getActionCommand().equalsIgnoreCase("update")){
            // Both inputs are converted to 0-based indexes. For example, spinner 3 and field "15"
            // store game index 14 in loser_locs[2]. Text that is not an integer throws in parseInt
            // before anything changes.
            int locpos = ((Integer)loserSpinner.getValue()).intValue() - 1;
            int pos = Integer.parseInt(newPositionFld.getText()) - 1;
            // The old location is kept so that a decided game's loser can be removed from it.
            GamePos oldPos = EvvoVikApp.currentTourney.matrix.loser_locs[locpos];
            GamePos newPos = new GamePos(pos, (byte)teamColorBox.getSelectedIndex());
            EvvoVikApp.currentTourney.matrix.loser_locs[locpos] = newPos;

            // if this game is already decided ...
            if(EvvoVikApp.currentTourney.matrix.game_results[locpos].quiz_over){
                // the loser's old spot is emptied again, as before any loser arrived there
                EvvoVikApp.currentTourney.matrix.removeTeamFromMatrix(oldPos.gamenum, oldPos.position);
                // The loser is the side that did not win: yellow's team when red won, otherwise
                // red's. It goes into the chosen slot.
                if(EvvoVikApp.currentTourney.matrix.game_results[locpos].winner == QuizSummary.RED){
                    // if this guy is in the red pos ...
                    if(newPos.position == QuizSummary.RED){
                        EvvoVikApp.currentTourney.matrix.putTeamInMatrix(newPos.gamenum, QuizSummary.RED, EvvoVikApp.currentTourney.matrix.game_results[locpos].getYellowTeamIdx());
                    }else{
                        EvvoVikApp.currentTourney.matrix.putTeamInMatrix(newPos.gamenum, QuizSummary.YELLOW, EvvoVikApp.currentTourney.matrix.game_results[locpos].getYellowTeamIdx());
                    }
                }else{
                    if(newPos.position == QuizSummary.RED){
                        EvvoVikApp.currentTourney.matrix.putTeamInMatrix(newPos.gamenum, QuizSummary.RED, EvvoVikApp.currentTourney.matrix.game_results[locpos].getRedTeamIdx());
                    }else{
                        EvvoVikApp.currentTourney.matrix.putTeamInMatrix(newPos.gamenum, QuizSummary.YELLOW, EvvoVikApp.currentTourney.matrix.game_results[locpos].getRedTeamIdx());
                    }
                }
            }else{
                // otherwise, just update the visuals
                int temp = locpos + 1;
                // The slot is labelled with the source game's 1-based number, for example "L3" for
                // the loser of game 3.
                if(newPos.position == QuizSummary.RED){
                    EvvoVikApp.currentTourney.matrix.game_rects[newPos.gamenum].red = "L" + temp;
                }else{
                    EvvoVikApp.currentTourney.matrix.game_rects[newPos.gamenum].yellow = "L" + temp;
                }
            }
            // Repaints, then saves, so the change shows and is stored.
            mpanel.repaint();
            EvvoVikApp.saveCurrentTourney();
        }

    }
}
