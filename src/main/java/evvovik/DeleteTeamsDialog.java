/*
 * Shows a modal checkbox tree of the files in bqdata/teams under four level nodes, chosen by the
 * digit at index 9 of each file name. Each file is imported so its teams appear as children, and
 * checked .xls file nodes are deleted once the user confirms. initComponents fills the four
 * level-node fields, and the delete handler later walks their direct children. A file that cannot
 * be read or typed is logged and left out, so it cannot be deleted from here.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.TreeSelectionModel;

/**
 * A dialog for choosing team xls files to delete.
 */
public class DeleteTeamsDialog extends JDialog {
    /**
     * Level nodes, kept as fields because the delete handler starts from them; their children are
     * file nodes whose user object is the file name, and the children of those are team labels.
     */
    CheckNode begNode, jrNode, intNode, srNode;
    
    /** Constructs a new <code>DeleteTeamsDialog</code>.
     *
     * @param owner the <code>Frame</code> from which the dialog is displayed
     * @param modal true for a modal dialog, false for one that allows other
     * windows open at the same time
     */
    public DeleteTeamsDialog(Frame owner, boolean modal) {
        super(owner, "Select Teams to Delete", modal);
        // Errors while building are only logged, with no message to the user, so the dialog may
        // open with a partly filled tree.
        try {
            initComponents();
        } catch (Exception e) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
        }
    }

    private void initComponents() throws Exception {
        setSize(new Dimension(500, 400));
        // Centers the dialog on screen, adding 0.5 before the int cast to round to the nearest
        // pixel.
        setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().width / 2.0 - this.getSize().width / 2.0 + 0.5),
                (int) (Toolkit.getDefaultToolkit().getScreenSize().height / 2.0 - this.getSize().height / 2.0 + 0.5));
        
        FormLayout layout = new FormLayout("5dlu, p", "5dlu, p, 5dlu");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.border(Borders.DIALOG);
        CellConstraints cc = new CellConstraints();
        JButton cancelBtn = new JButton();
        cancelBtn.setText("Cancel");
        // Both buttons forward to private handlers through anonymous listeners.
        cancelBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        JButton saveBtn = new JButton();
        saveBtn.setText("Delete Selected xls Files");
        saveBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveBtn_actionPerformed(e);
            }
        });
        
        builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn).build(),
                cc.xy(2, 2, "right, bottom"));
        
        // The root is local because the handler never needs it, only the four level nodes below
        // it.
        CheckNode top = new CheckNode("Team Files");
        
        begNode = new CheckNode("Beginner Team Files");
        jrNode = new CheckNode("Junior Team Files");
        intNode = new CheckNode("Intermediate Team Files");
        srNode = new CheckNode("Senior Team Files");
        
        // The order of these adds is the order in which the levels are displayed.
        top.add(begNode);
        top.add(jrNode);
        top.add(intNode);
        top.add(srNode);
        
        // The path is relative to the working directory. If the directory is missing, list()
        // returns null and no files are listed.
        File dataDir = new File("bqdata" + File.separator + "teams");
        String[] dataFilenames = dataDir.list();
        if(dataFilenames == null)
            dataFilenames = new String[0];
        String fileName;
        byte xlsType;
        ArrayList<DatedTeam> theseTeams;
        CheckNode fileNode = null, teamNode = null;
        // Each file is handled in its own try, so a bad file only drops that file from the tree.
        for(int i = 0; i<dataFilenames.length; i++) {
            fileName = dataFilenames[i];
            File f = new File("bqdata" + File.separator + "teams" + File.separator + fileName);
            try {
                // the tenth character of the file name holds the xls type
                xlsType = Byte.parseByte(fileName.substring(9, 10));
                // Names shorter than ten characters throw StringIndexOutOfBoundsException and a
                // non-digit at index 9 throws NumberFormatException, and both are caught below; a
                // digit from 4 to 9 parses but matches no branch, so that file is imported yet not
                // listed.
                theseTeams = EvvoVikApp.importDataFromXLS(f, xlsType, false);
                // Only one of these four branches can match a given type; each adds a file node
                // under its level node and one child per imported team, labelled with
                // getTeamString.
                if(xlsType==0) {
                    fileNode = new CheckNode(fileName);
                    begNode.add(fileNode);
                    for(int j = 0; j<theseTeams.size(); j++) {
                        teamNode = new CheckNode(theseTeams.get(j).getTeamString());
                        fileNode.add(teamNode);
                    }
                }
                if(xlsType==1) {
                    fileNode = new CheckNode(fileName);
                    jrNode.add(fileNode);
                    for(int j = 0; j<theseTeams.size(); j++) {
                        teamNode = new CheckNode(theseTeams.get(j).getTeamString());
                        fileNode.add(teamNode);
                    }
                }
                if(xlsType==2) {
                    fileNode = new CheckNode(fileName);
                    intNode.add(fileNode);
                    for(int j = 0; j<theseTeams.size(); j++) {
                        teamNode = new CheckNode(theseTeams.get(j).getTeamString());
                        fileNode.add(teamNode);
                    }
                }
                if(xlsType==3) {
                    fileNode = new CheckNode(fileName);
                    srNode.add(fileNode);
                    for(int j = 0; j<theseTeams.size(); j++) {
                        teamNode = new CheckNode(theseTeams.get(j).getTeamString());
                        fileNode.add(teamNode);
                    }
                }
            } catch (Exception e) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            }
        }
        
        // The tree is wired the same way as the notes dialog: the check renderer, a mouse listener
        // given the tree, and discontiguous selection.
        JTree tree = new JTree(top);
        tree.setCellRenderer(new CheckRenderer());
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        tree.putClientProperty("JTree.lineStyle", "Angled");
        tree.addMouseListener(new NodeSelectionListener(tree));
        JScrollPane sp = new JScrollPane(tree);
        // Scrolls 16 pixels per arrow step in both directions.
        sp.getVerticalScrollBar().setUnitIncrement(16);
        sp.getHorizontalScrollBar().setUnitIncrement(16);
        
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setTopComponent(sp);
        splitPane.setBottomComponent(builder.getPanel());
        // Gives the tree 300 pixels of the 400-pixel height, above the button panel.
        splitPane.setDividerLocation(300);
        getContentPane().add(splitPane, null);
    }

    /**
     * Passes true for modal, so setVisible returns only after the dialog is disposed.
     */
    public static void showDeleteTeamsDialog(JFrame parent) {
        DeleteTeamsDialog deleteTeamsDialog = new DeleteTeamsDialog(parent, true);
        deleteTeamsDialog.setVisible(true);
    }

    private void cancelBtn_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * The confirmation is parented to the main frame; only index 0, "Yes", equals YES_OPTION, so
     * Cancel or closing the prompt leaves this dialog open and deletes nothing.
     */
    private void saveBtn_actionPerformed(ActionEvent e) {
        Object[] options = {
            "Yes, Permanently Delete",
            "Cancel"
        };
        int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                "The checked team xls file(s) will be completely and permanently deleted.\nDo you REALLY want to delete the checked team xls file(s)?",
                "Permanently Delete Checked Files",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);
        // Only the direct children of each level node are examined, which are the file nodes. Team
        // nodes under them are never deleted individually, and only names ending in ".xls", in any
        // case, qualify.
        if(n == JOptionPane.YES_OPTION) {
            CheckNode currNode;
            // The four loops below differ only in which level node they read: beginner, then
            // junior, intermediate and senior.
            Enumeration nodes = begNode.children();
            while (nodes.hasMoreElements()) {
                currNode = (CheckNode)nodes.nextElement();
                // A checked file node qualifies whatever the case of its ending, since the name is
                // lowercased before the ".xls" test.
                if(currNode.isSelected && ((String)currNode.getUserObject()).toLowerCase().endsWith(".xls")) {
                    // Uses the same relative path as the listing, so it depends on the working
                    // directory staying unchanged.
                    File f = new File("bqdata" + File.separator + "teams" +  File.separator + currNode.getUserObject());
                    try {
                        // delete() throws no exception on failure, so a file that still exists
                        // afterwards is reported; a SecurityException is caught below.
                        f.delete();
                        // Retries once if the first attempt left the file in place.
                        if(f.exists())
                            f.delete();
                        // A file still present after two attempts is reported, and the loop goes
                        // on without throwing.
                        if(f.exists())
                            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    } catch (Exception ex) {
                        // Covers exceptions such as a SecurityException from delete or exists; the
                        // error is logged, reported, and the next node is tried.
                        EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    }
                }
            }
            // Same deletion steps for the junior file nodes.
            nodes = jrNode.children();
            while (nodes.hasMoreElements()) {
                currNode = (CheckNode)nodes.nextElement();
                if(currNode.isSelected && ((String)currNode.getUserObject()).toLowerCase().endsWith(".xls")) {
                    File f = new File("bqdata" + File.separator + "teams" +  File.separator + currNode.getUserObject());
                    try {
                        f.delete();
                        if(f.exists())
                            f.delete();
                        if(f.exists())
                            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    } catch (Exception ex) {
                        EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    }
                }
            }
            // Same deletion steps for the intermediate file nodes.
            nodes = intNode.children();
            while (nodes.hasMoreElements()) {
                currNode = (CheckNode)nodes.nextElement();
                if(currNode.isSelected && ((String)currNode.getUserObject()).toLowerCase().endsWith(".xls")) {
                    File f = new File("bqdata" + File.separator + "teams" +  File.separator + currNode.getUserObject());
                    try {
                        f.delete();
                        if(f.exists())
                            f.delete();
                        if(f.exists())
                            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    } catch (Exception ex) {
                        EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    }
                }
            }
            // Same deletion steps for the senior file nodes.
            nodes = srNode.children();
            while (nodes.hasMoreElements()) {
                currNode = (CheckNode)nodes.nextElement();
                if(currNode.isSelected && ((String)currNode.getUserObject()).toLowerCase().endsWith(".xls")) {
                    File f = new File("bqdata" + File.separator + "teams" +  File.separator + currNode.getUserObject());
                    try {
                        f.delete();
                        if(f.exists())
                            f.delete();
                        if(f.exists())
                            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    } catch (Exception ex) {
                        EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                    }
                }
            }
            // Closes only after all four levels have been processed, whether or not any deletion
            // failed.
            this.dispose();
        }
    }
}
