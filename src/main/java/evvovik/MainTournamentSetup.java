/*
 * Builds the tournament setup screen: a scrolled form holding a tabbed pane with Tournament and
 * Teams tabs, above a Cancel and Help button bar. The Teams tab starts as an empty panel. Each
 * time it is selected, a change listener first checks the tournament's district and asks for
 * confirmation, then puts a freshly built TeamSetupPanel into it. The pane is kept in a static
 * field so editTeams can switch to it, which requires buildSetupGUI to have run first.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * A Tournament and associated Team Setup Wizard using the JGoodies FormsBuilder
 *
 */
public class MainTournamentSetup {

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path) {
        // Resolves the path through the system class loader, relative to the classpath root; a
        // miss is reported on stderr and yields null.
        URL imgURL = ClassLoader.getSystemResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    public JComponent buildSetupGUI() {
        JComponent panel = new TournamentSetupPanel().buildPanel();
        JScrollPane panelView = new JScrollPane(panel);
        // Each arrow or wheel step scrolls 16 pixels; the same step is set on every scroll pane
        // built here.
        panelView.getVerticalScrollBar().setUnitIncrement(16);
        panelView.getHorizontalScrollBar().setUnitIncrement(16);

        tsPanel = new TeamSetupPanel();

        //Create a tabbed pane
        tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Tournament", new JARImage().getImage("tourney.gif"), panelView, "Edit Tournament");
        // Tab 1 starts empty; the change listener fills it each time it is selected.
        tabbedPane.addTab("Teams", new JARImage().getImage("quizzers_setup.gif"), new JPanel(), "Edit Teams");
        tabbedPane.setPreferredSize(new Dimension(570, 570));
        tabbedPane.addChangeListener((ce) -> {
            JTabbedPane pane = (JTabbedPane) ce.getSource();
            int sel = pane.getSelectedIndex();
            if (sel == 1) {
                //dialog querying correct district/region

                if (EvvoVikApp.currentTourney.districtId == EvvoVikApp.currentTourney.getDistricts().length - 1) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "You must choose a district. Only use North American for \nvery large Invitationals, Extravaganzas, and Nationals");
                    pane.setSelectedIndex(0);
                } else {
                    Object[] options = {"Yes", "No"};
                    int answer = JOptionPane.showOptionDialog(EvvoVikApp.frame, "Is this really a " + EvvoVikApp.currentTourney.getDistricts()[EvvoVikApp.currentTourney.districtId] + " " + QuizType.getType(EvvoVikApp.currentTourney.type) + " tournament?\nOnly use Unselected if this is an extravaganza or finals.", "Verify Tournament District/Region and Type", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                    // Only Yes rebuilds the Teams tab, replacing whatever it held. No or closing
                    // the dialog (CLOSED_OPTION, -1) returns to tab 0.
                    if (answer == JOptionPane.YES_OPTION) {
                        JComponent reteamsPanel = new TeamSetupPanel().buildPanel();
                        JScrollPane reteamsPanelView = new JScrollPane(reteamsPanel);
                        reteamsPanelView.getVerticalScrollBar().setUnitIncrement(16);
                        reteamsPanelView.getHorizontalScrollBar().setUnitIncrement(16);
                        // setComponentAt requires tab 1, which is added with the tabbed pane.
                        pane.setComponentAt(1, reteamsPanelView);
                    } else {
                        pane.setSelectedIndex(0);
                    }
                }
            }
        });
        // The mnemonic is the int value of 'X', 88, which matches the key code for X.
        Action cancelChangesAction = new CancelChangesAction("Cancel",
                "Cancel changes.", Integer.valueOf('X'));

        panelView.setMinimumSize(new Dimension(100, 50));
        // One left-aligned column at least 300dlu wide. The rows hold the tabs, a 5dlu gap, and
        // the button bar in row 3 against the bottom right.
        FormLayout layout = new FormLayout("left:max(300dlu;p)", "p, 5dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.border(Borders.DIALOG);

        CellConstraints cc = new CellConstraints();
        builder.add(tabbedPane, cc.xy(1, 1));

        JButton helpBtn = new JButton("Help");
        EvvoVikApp.mainHB.enableHelpOnButton(helpBtn, "createTournament", null);
        builder.add(ButtonBarBuilder.create().
                addButton(new JButton(cancelChangesAction),
                        helpBtn).build(), cc.xy(1, 3, "right, bottom"));
        JScrollPane temppane = new JScrollPane(builder.getPanel());
        temppane.getVerticalScrollBar().setUnitIncrement(16);
        temppane.getHorizontalScrollBar().setUnitIncrement(16);

        return temppane;
    }

    /**
     * Each buildSetupGUI call replaces this; calling editTeams before any build would throw
     * NullPointerException.
     */
    private static JTabbedPane tabbedPane;

    public static class CancelChangesAction extends AbstractAction {

        public CancelChangesAction(String text, String desc, Integer mnemonic) {
            super(text);
            putValue(SHORT_DESCRIPTION, desc);
            putValue(MNEMONIC_KEY, mnemonic);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            EvvoVikApp.cancelAndReset();
        }
    }
    static TeamSetupPanel tsPanel;

    public static void editTeams() {
        // Selecting tab 1 fires the change listener, so the district check and confirmation dialog
        // run before the teams can be edited.
        tabbedPane.setSelectedIndex(1);
    }

}
