/*
 * Builds and drives the application's navigation tree: a root with a Practices branch, holding
 * practice summary entries and practice quizzes grouped under month labels, and a Tournaments
 * branch, where each tournament has Matrix, Statistics and Setup children. buildPanel assembles
 * both branches, wraps the tree in a scroll pane and registers this object as the selection
 * listener. valueChanged then turns each selection into a call on EvvoVikApp, chosen by the node's
 * user object class or by its label. The tree and the last chosen nodes live in static fields that
 * other code can read, and MyRenderer adds icons and tooltips to known leaves.
 */
package evvovik;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class NavTreePanel 
        implements TreeSelectionListener
{
     /**
      * Public and static, so it is reachable without a panel instance; each buildPanel call
      * replaces it, and valueChanged reads the selection through it rather than through the event.
      */
     public static JTree navTree;
     /**
      * Tournament node whose name matches the current tournament, found by createNodes and used by
      * buildPanel to preselect its Matrix child; null when none matches.
      */
     private static DefaultMutableTreeNode selNode;
     /**
      * Set to the matching tournament node while the tree is built, then to each newly selected
      * node in valueChanged.
      */
     public static DefaultMutableTreeNode currentNode;

    /**
     * Build tree of tournaments with their matrix, statistics and setup nodes
     * 
     * @param top root node for tree
     */
    private static void createNodes(DefaultMutableTreeNode top) {
        // Reset first so that a rebuild with no matching tournament leaves no stale node from an
        // earlier tree.
        selNode = null;
        // Each tournament gets the same fixed subtree; the labels added below are the strings
        // valueChanged and MyRenderer match on, so renaming one here needs the same change there.
        for (int i = 0; i < EvvoVikApp.tourneys.size(); i++) {
            Tournament thisTourney = (Tournament) EvvoVikApp.tourneys.get(i);
            DefaultMutableTreeNode category = new DefaultMutableTreeNode(thisTourney);
            // Case-insensitive name match; if several tournaments match, the last one wins, and
            // currentTourney must be non-null whenever the list is non-empty or getName throws.
            if (thisTourney.getName().equalsIgnoreCase(EvvoVikApp.currentTourney.getName())) {
                selNode = category;
                currentNode = category;
            }
            top.add(category);
            // Matrix is a direct child of the tournament node, while the Statistics and Setup
            // leaves sit two levels below it, so valueChanged climbs one or two parents to reach
            // the Tournament.
            category.add(new DefaultMutableTreeNode("Matrix"));
            DefaultMutableTreeNode stats = new DefaultMutableTreeNode("Statistics");
            category.add(stats);
            stats.add(new DefaultMutableTreeNode("Scorekeeper Helpers"));
            stats.add(new DefaultMutableTreeNode("Team Stats"));
            stats.add(new DefaultMutableTreeNode("Team BuzzIn Summary"));
            stats.add(new DefaultMutableTreeNode("PPS Team Stats"));
            stats.add(new DefaultMutableTreeNode("Quizzer Stats"));
            stats.add(new DefaultMutableTreeNode("PPS Quizzer Stats"));
            DefaultMutableTreeNode setup = new DefaultMutableTreeNode("Setup");
            category.add(setup);
            setup.add(new DefaultMutableTreeNode("Tournament Setup"));
            setup.add(new DefaultMutableTreeNode("Team Setup"));
            setup.add(new DefaultMutableTreeNode("Quiz Notes Setup"));
        }
    }
    /**
     * Build tree of practice quizzes grouped by month
     * 
     * @param top root node for tree
     */
     private void createPracticeNodes(DefaultMutableTreeNode top) 
     {
         ArrayList<PracticeQuiz> quizzes = PracticeQuiz.getPracticeQuizzes();
         // The two practice summary leaves are added only when at least one practice quiz exists,
         // and they come before the month groups.
         if (quizzes.size()>0 ) {
            top.add(new DefaultMutableTreeNode("Practice BuzzIn Summary"));
            top.add(new DefaultMutableTreeNode("Practice Stats"));            
            }    
         DefaultMutableTreeNode indquiz=null;
         DefaultMutableTreeNode indmonth=null;
         PracticeQuiz thisQuiz=null;
         // Labels are the full month name plus the four-digit year; quizzes that format to the
         // same label can share a month node.
         SimpleDateFormat formatter = new SimpleDateFormat ("MMMM yyyy");
         // The empty start value never equals a formatted month, so the first quiz always opens a
         // new month node, which keeps indmonth non-null at the add below.
         String monString="";
         for (int i=0;i<quizzes.size();i++)
         {
             thisQuiz=quizzes.get(i); 
             indquiz=new DefaultMutableTreeNode(thisQuiz); 
             String tmpString=formatter.format(thisQuiz.date);
             // A new month node starts whenever the label differs from the previous quiz's, so
             // grouping follows list order: quizzes in months A, A, B, A give three month nodes,
             // with A appearing twice.
             if (!monString.equalsIgnoreCase(tmpString)){
                 monString=tmpString;
                 indmonth=new DefaultMutableTreeNode(tmpString);
                 top.add(indmonth);
             }
             indmonth.add(indquiz);
         }
    }
    private void initComponents() {}    
      
    /**
     * Builds the TreePanel
     *
     * @return scroll pane containing the navigation tree
     */
    public JScrollPane buildPanel() {
        initComponents();
        //Build Trees
        DefaultMutableTreeNode top = new DefaultMutableTreeNode("Data");
        DefaultMutableTreeNode practices = new DefaultMutableTreeNode("Practices");
        top.add(practices);
        createPracticeNodes(practices);
        DefaultMutableTreeNode toptourn = new DefaultMutableTreeNode("Tournaments");
        top.add(toptourn);
        createNodes(toptourn);
        navTree = new JTree(top);
        // Only one node can be selected at a time, which valueChanged relies on when it reads the
        // last selected path component.
        navTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Registration is needed for the tooltips that MyRenderer sets to appear.
        ToolTipManager.sharedInstance().registerComponent(navTree);                
        navTree.setCellRenderer(new MyRenderer());
        //Listen for when the selection changes.
        navTree.addTreeSelectionListener(this);
        // The listener is already attached, so this preselection fires valueChanged, which takes
        // the Matrix branch and opens that tournament's matrix at once.
        if (selNode != null) {
            // getFirstChild is the Matrix node, because createNodes adds it first; the path runs
            // from the root down to it.
            TreePath treePath = new TreePath(((DefaultTreeModel) navTree.getModel()).getPathToRoot(selNode.getFirstChild()));
            navTree.setSelectionPath(treePath);
            navTree.expandPath(treePath);
        }
        JScrollPane treeView = new JScrollPane(navTree);
        // Scroll 16 pixels per arrow or wheel step in both directions.
        treeView.getVerticalScrollBar().setUnitIncrement(16);
        treeView.getHorizontalScrollBar().setUnitIncrement(16);
        return treeView;
    }

    /**
     * Required by TreeSelectionListener interface.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
        // Null when the selection was cleared, in which case nothing changes, not even
        // currentNode.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) navTree.getLastSelectedPathComponent();
        if (node == null) {
            return;
        }
        currentNode = node;
        Object nodeInfo = node.getUserObject();
        // Close any open scoresheet windows
        if (EvvoVikApp.scoresheet!=null) {
            if (EvvoVikApp.scoresheet.frame2!=null) {EvvoVikApp.scoresheet.frame2.dispose();}
            if (EvvoVikApp.scoresheet.frame3!=null) {EvvoVikApp.scoresheet.frame3.dispose();}
            if (EvvoVikApp.scoresheet.buzzerFrame!=null) {EvvoVikApp.scoresheet.buzzerFrame.dispose();}
            EvvoVikApp.scoresheet.buzzerAttached=false;
            EvvoVikApp.scoresheet=null;
            EvvoVikApp.cancelAndReset();
        }
        
        // We have a Tournament
        if (nodeInfo.getClass().toString().equalsIgnoreCase("class evvovik.Tournament")) {
            EvvoVikApp.setCurrentTourney((Tournament) nodeInfo);
            EvvoVikApp.displayTournamentSummary();
        }  
     // We have a Practices Quiz - 
        else if (nodeInfo.getClass().toString().equalsIgnoreCase("class evvovik.PracticeQuiz")) {
               // If displaying the quiz throws IOException, the path expansion is skipped and the
               // error is only logged.
               try {
                   EvvoVikApp.displayPracticeQuiz((PracticeQuiz) nodeInfo);
                   TreePath treePath = new TreePath(((DefaultTreeModel) navTree.getModel()).getPathToRoot(node));
                   navTree.expandPath(treePath);
               } catch (IOException ex) {
                   EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
               }
        // Otherwise dispatch on the node's label
        }
        else {
            // Labels are tested in order, some by substring and some exactly; exact matching keeps
            // PPS Team Stats out of the Team Stats branch and PPS Quizzer Stats out of Quizzer
            // Stats. Container labels such as Data, Practices, Tournaments, Statistics, Setup and
            // month names match nothing and trigger no action.
            String nodeString = node.toString();
            // Setup leaves sit under the Setup node, so the tournament is the grandparent; each
            // tournament-scoped branch makes that tournament current before opening its view.
            if (nodeString.indexOf("Tournament Setup") >=0) {
              //Get the 2nd Level Node
                    DefaultMutableTreeNode tourneyNode = 
                        (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());  
                    EvvoVikApp.editTournament();}
            else if (nodeString.indexOf("Team Setup") >=0) {
                    DefaultMutableTreeNode tourneyNode = 
                        (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());  
                    EvvoVikApp.editTournamentTeams(true);}
            else if (nodeString.indexOf("Quiz Notes Setup") >=0) {
                    DefaultMutableTreeNode tourneyNode = 
                        (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    EvvoVikApp.editQuizNotes();}             
            // Matrix sits directly under the tournament node
            else if (nodeString.indexOf("Matrix") >=0) {
                    DefaultMutableTreeNode tourneyNode = 
                            (DefaultMutableTreeNode) node.getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    EvvoVikApp.createMatrix();                                      
            } else if (nodeString.equalsIgnoreCase("Team Stats")) {
                    DefaultMutableTreeNode tourneyNode = 
                            (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    EvvoVikApp.displayTeamStats(); 
            } else if (nodeString.equalsIgnoreCase("Team BuzzIn Summary")) {
                    DefaultMutableTreeNode tourneyNode = 
                            (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    // After the summary is shown, selection moves to row 0, the root, so the next
                    // click on this leaf is a real change and fires again; the nested event for
                    // the root matches no branch.
                    EvvoVikApp.displayTeamBuzzInSummary(); NavTreePanel.navTree.setSelectionRow(0);
            } else if (nodeString.equalsIgnoreCase("PPS Team Stats")) {
                    DefaultMutableTreeNode tourneyNode = 
                            (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    EvvoVikApp.displayPPSTeamStats();
            } else if (nodeString.indexOf("Scorekeeper Helpers")  >=0) {
                    DefaultMutableTreeNode tourneyNode = 
                            (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    EvvoVikApp.displayTeamScoreHelpers();
            }   else if (nodeString.equalsIgnoreCase("Quizzer Stats")) {
                    //Get the 2nd Level Node
                    DefaultMutableTreeNode tourneyNode = 
                            (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    EvvoVikApp.displayQuizzerStats();
            } else if (nodeString.equalsIgnoreCase("PPS Quizzer Stats")) {
                    //Get the 2nd Level Node
                    DefaultMutableTreeNode tourneyNode = 
                            (DefaultMutableTreeNode) node.getParent().getParent();
                    EvvoVikApp.setCurrentTourney((Tournament) tourneyNode.getUserObject());
                    EvvoVikApp.displayPPSQuizzerStats();
            }  else if (nodeString.equalsIgnoreCase("Practice BuzzIn Summary")) {
                   // Practice entries are not tied to a tournament, so the current tournament is
                   // left as it was; the same move to row 0 lets this leaf be chosen repeatedly.
                   EvvoVikApp.displayPracticeBuzzInSummary(); NavTreePanel.navTree.setSelectionRow(0);
            } else if (nodeString.equalsIgnoreCase("Practice Stats")) {
                   EvvoVikApp.displayPracticeStats();  
            }
        }
    }

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path) {
        // Looks the path up among the system class loader's resources; a missing resource is
        // reported on standard error and yields null, so callers must handle a null icon.
        URL iconURL = ClassLoader.getSystemResource(path);
        if (iconURL != null) {
            return new ImageIcon(iconURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
    
    /**
     * JTree reuses one renderer for every visible row, so each call must set the tooltip
     * explicitly or a row would keep the previous row's text.
     */
    private class MyRenderer extends DefaultTreeCellRenderer 
    {
  
        public MyRenderer()
        {
        }
        
        public Component getTreeCellRendererComponent(
                JTree tree,
                Object value,
                boolean sel,
                boolean expanded,
                boolean leaf,
                int row,
                boolean hasFocus)
        {
            // The superclass sets the label text, colors and default icon first; the branches
            // below only replace the icon and tooltip.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            String nodeString = node.toString();
            // Only leaves are decorated, and matching is by substring, so PPS Team Stats takes the
            // Team Stats icon and PPS Quizzer Stats the Quizzer Stats icon, while Team BuzzIn
            // Summary and Quiz Notes Setup fall to the last branch and keep the default icon.
            if (leaf && nodeString.indexOf("Matrix") >= 0)
            {   setIcon(new JARImage().getImage("matrix.gif"));
                setToolTipText("View Matrix");
            } else if (leaf && nodeString.indexOf("Team Stats") >= 0)
            {  
                setIcon(new JARImage().getImage("tourneys.gif"));
                setToolTipText(null);
            } else if (leaf && nodeString.indexOf("Scorekeeper Helpers") >= 0)
            {  
                setIcon(new JARImage().getImage("quizzers.gif"));
                setToolTipText(null);
            } else if (leaf && nodeString.indexOf("Quizzer Stats") >= 0)
            {  
                setIcon(new JARImage().getImage("quizzer.gif"));
                setToolTipText(null);
            } else if (leaf && nodeString.indexOf("Tournament Setup") >= 0)
            {  
                setIcon(new JARImage().getImage("tourney_setup.gif"));
                setToolTipText("Edit Tournament Setup");

            } else if (leaf && nodeString.indexOf("Team Setup") >= 0)
            {  
                setIcon(new JARImage().getImage("quizzers_setup.gif"));
                setToolTipText("Edit Team Setup");
            }else
            {  
                setToolTipText(null);
            }
           return this;   
        }     
    }
}
