/*
 * Builds the team setup form: one numbered combo box per tournament slot, plus two checkboxes
 * whose states go into static flags. buildPanel first calls Team.updateTeams so the tournament
 * holds exactly num_teams teams and combo box i maps to team index i. When a box changes,
 * actionPerformed refuses a name that another slot already uses, then fills that slot's Team from
 * a saved team with the same name, type and level or from defaults, renames it, updates the matrix
 * and stores it back.
 */
package evvovik;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.SortedSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This Panel represents the UI for setting up the teams in a tournament. Uses
 * ComboBoxes to select a team.
 *
 */
public class TeamSetupPanel extends JPanel implements ActionListener, ItemListener {

    /**
     * Combo boxes in slot order; a box's position here is the team index it edits.
     */
    ArrayList<JComboBox> teamBoxes;
    
    /**
     * Static, so the value is shared by every panel and outlives rebuilding this one.
     */
    public static boolean randomizeTeams = false;   //randomize the team placement
    private JCheckBox randomCbox;
    
    private JCheckBox useLatestCbox;
    public static boolean useLatestTeams = true;       //whether to use the most recent instance of a team or not.

    /**
     * Sets the preferred size and builds the panel.
     */
    public JComponent TeamSetupPanel() {
        // It declares a return type, so Java treats this as an ordinary method, not a constructor;
        // it must be called to get the built panel.
        setPreferredSize(new Dimension(600, 800));
        revalidate();
        return buildPanel();
    }

    /**
     * Builds the owned panel.
     *
     * @return
     */
    public JComponent buildPanel() {
        String tourneySummary = "There are " + EvvoVikApp.currentTourney.num_teams + " teams in " + EvvoVikApp.currentTourney.getName();
        //make sure the teams array matches the number of teams.
        Team.updateTeams();
        
        // Width is fixed at 150 while height follows the content; minimum and maximum return the
        // preferred size so BoxLayout neither stretches nor shrinks it.
        JPanel p = new JPanel() {
            @Override
            public Dimension getMinimumSize() {
                return getPreferredSize();
            }

            @Override
            public Dimension getPreferredSize() {
                return new Dimension(150, super.getPreferredSize().height);
            }

            @Override
            public Dimension getMaximumSize() {
                return getPreferredSize();
            }
        };

        p.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(tourneySummary),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));

        p.setLayout(new BoxLayout(p, BoxLayout.PAGE_AXIS));
        
        useLatestCbox = new JCheckBox("For Repeat Teams, Use Most Recent");
        useLatestCbox.setMnemonic(KeyEvent.VK_L);                           //L for Latest team...
        useLatestCbox.setSelected(useLatestTeams);
        useLatestCbox.addItemListener(this);
        p.add(useLatestCbox);
        
        randomCbox = new JCheckBox("Randomly Place Teams in Matrix (leave unchecked to enter teams in matrix order)");
        randomCbox.setMnemonic(KeyEvent.VK_R);
        randomCbox.setSelected(randomizeTeams);
        randomCbox.addItemListener(this);
        p.add(randomCbox);

        // Right-aligned number column at least 35dlu wide, a 3dlu gap, then a 200dlu combo column;
        // the builder adds rows as it appends.
        FormLayout layout = new FormLayout("right:max(35dlu;p), 3dlu, 200dlu", "");

        DefaultFormBuilder builder = new DefaultFormBuilder(layout);

        JComboBox teamBox = null;

        teamBoxes = new ArrayList<JComboBox>();
        SortedSet<String> teamSet = EvvoVikApp.getTeamNameSet(EvvoVikApp.currentTourney.type, EvvoVikApp.currentTourney.level);

        for (int i = 0; i < EvvoVikApp.currentTourney.num_teams; ++i) {
            int num = i + 1;
            builder.append(new JLabel("" + num));
            teamBox = EvvoVikApp.getTeamComboBox(teamSet);
            teamBoxes.add(teamBox);
            // Preselects the slot's current name only when it is non-empty, otherwise the box
            // keeps its default selection.
            if(EvvoVikApp.currentTourney.getTeamName(i).length()>0)
                teamBox.setSelectedItem(EvvoVikApp.currentTourney.getTeamName(i));
            builder.append(teamBox);
            builder.nextLine();
        }

        JScrollPane scroller = new JScrollPane(builder.getPanel());
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        p.add(scroller);

        // Listeners go on only after the initial selections, so preselecting names above does not
        // run actionPerformed.
        for (JComboBox teamBoxe : teamBoxes) {
            teamBoxe.addActionListener(this);
            teamBoxe.setActionCommand("changed");
        }

        return p;
    }

    /**
     * ActionPerformed for the lists and buttons.
     *
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase("changed")) {
            JComboBox cb = (JComboBox) e.getSource();
            String teamName = (String) cb.getSelectedItem();
                
            //check for duplicate teams here.
            if(EvvoVikApp.currentTourney.getTeamWithName(teamName) != null && !teamName.equalsIgnoreCase("") && !teamName.equalsIgnoreCase("bye")
                    && !teamName.equalsIgnoreCase(EvvoVikApp.currentTourney.getTeamName(teamBoxes.indexOf(cb)))){
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "A Team with the name " + teamName + " already exists in this tournament.");
                int idx = teamBoxes.indexOf(cb)+1;
                teamName = "" + idx;
                cb.setSelectedItem(teamName);
            }
            
            
            
            // Looks up a saved team with this name for the tournament's type and level, honouring
            // the use-latest flag.
            Team oldTeam = EvvoVikApp.getTeamWithName(teamName, EvvoVikApp.currentTourney.type, EvvoVikApp.currentTourney.level,useLatestTeams, false);
            Team thisTeam = EvvoVikApp.currentTourney.getTeam(teamBoxes.indexOf(cb));

            // With no saved team the slot returns to tournament type and level and five
            // placeholder quizzers; otherwise district, type, level and the saved quizzer list
            // itself are taken over.
            if (oldTeam == null) {
                //if new team, fill with defaults
                thisTeam.district_id = 0;
                thisTeam.type = EvvoVikApp.currentTourney.type;
                thisTeam.level = EvvoVikApp.currentTourney.level;
                thisTeam.oid = -999;
                thisTeam.games_played = new ArrayList();

                thisTeam.quizzers = new ArrayList<Quizzer>();
                thisTeam.quizzers.add(new Quizzer("Quizzer1"));
                thisTeam.quizzers.add(new Quizzer("Quizzer2"));
                thisTeam.quizzers.add(new Quizzer("Quizzer3"));
                thisTeam.quizzers.add(new Quizzer("Quizzer4"));
                thisTeam.quizzers.add(new Quizzer("Quizzer5"));

                thisTeam.buzzerPos = new Integer[3];
                thisTeam.buzzerPos[0] = 9;
                thisTeam.buzzerPos[1] = 9;
                thisTeam.buzzerPos[2] = 9;
            } else {
                //if old team, copy db-fixed fields
                thisTeam.district_id = oldTeam.district_id;
                thisTeam.type = oldTeam.type;
                thisTeam.level = oldTeam.level;
                thisTeam.quizzers = oldTeam.quizzers;
            }

            // Renaming comes before updateNameInMatrix so the matrix gets the new name; games are
            // then cleared because the slot now holds a different team.
            thisTeam.setName(teamName);
            thisTeam.updateNameInMatrix(teamBoxes.indexOf(cb), EvvoVikApp.currentTourney.matrix);

            thisTeam.games_played = new ArrayList();
            EvvoVikApp.currentTourney.setTeam(teamBoxes.indexOf(cb), thisTeam);
        }
    }
    
    @Override
    public void itemStateChanged(ItemEvent e) {
        // Copies the changed checkbox's state into its static flag; events from other sources are
        // ignored.
        Object source = e.getItemSelectable();

        if(source == randomCbox){
            randomizeTeams = randomCbox.isSelected();
        }else if(source == useLatestCbox){
            useLatestTeams = useLatestCbox.isSelected();
        }
    }
    
}
