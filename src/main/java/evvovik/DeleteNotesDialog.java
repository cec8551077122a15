/*
 * Shows a modal checkbox tree of the files in bqdata/notes, grouped by a team count read from each
 * file name, and deletes the checked .txt files once the user confirms. The constructor builds the
 * tree once through initComponents and stores its root in the field top. The delete handler later
 * walks that same root two levels deep, so it sees exactly the nodes built here. If building
 * fails, the error is logged and a message is shown, but the dialog object still exists.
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
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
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
 * A dialog for choosing notes files to delete.
 */
public class DeleteNotesDialog extends JDialog {

    /**
     * Root of the tree: its children are group nodes and their children are file nodes whose user
     * object is the bare file name; it is set in initComponents and read by the delete handler.
     */
    CheckNode top;

    /**
     * Constructs a new <code>DeleteNotesDialog</code>.
     *
     * @param owner the <code>Frame</code> from which the dialog is displayed
     * @param modal true for a modal dialog, false for one that allows other
     * windows open at the same time
     */
    public DeleteNotesDialog(Frame owner, boolean modal) {
        super(owner, "Select Notes Files to Delete", modal);
        // Any exception while listing or building is caught here, so the dialog can still be shown
        // with whatever parts were built before the failure.
        try {
            initComponents();
        } catch (Exception e) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            JOptionPane.showMessageDialog(owner, "Failed to load the notes files.");
        }
    }

    private void initComponents() throws Exception {
        this.setSize(new Dimension(500, 400));
        // Centers the dialog: half the screen width minus half the dialog width, plus 0.5 before
        // the int cast to round, e.g. (1366 / 2.0 - 500 / 2.0 + 0.5) = 433.5 becomes 433.
        this.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().width / 2.0 - this.getSize().width / 2.0 + 0.5),
                (int) (Toolkit.getDefaultToolkit().getScreenSize().height / 2.0 - this.getSize().height / 2.0 + 0.5));

        // One gap column and one preferred-size column, with content rows between two gaps; the
        // button bar goes into cell (2,2), aligned right and bottom.
        FormLayout layout = new FormLayout("5dlu, p", "5dlu, p, 5dlu");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.border(Borders.DIALOG);
        CellConstraints cc = new CellConstraints();
        JButton cancelBtn = new JButton();
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(e -> cancelBtn_actionPerformed(e));
        JButton saveBtn = new JButton();
        saveBtn.setText("Delete Selected Notes Files");
        saveBtn.addActionListener(e -> saveBtn_actionPerformed(e));

        builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn).build(),
                cc.xy(2, 2, "right, bottom"));

        top = new CheckNode("Notes Files");

        // The path is relative, so it resolves against the working directory. list() returns null
        // when the directory is missing, which is treated as an empty folder.
        File dataDir = new File("bqdata" + File.separator + "notes");
        String[] dataFilenames = dataDir.list();
        if (dataFilenames == null) {
            dataFilenames = new String[0];
        }
        // Maps each team-count text to the names of its files; HashMap iteration decides the order
        // the groups appear in, which is not numeric.
        HashMap<String, ArrayList<String>> notesFiles = new HashMap<>();
        String numteams;
        ArrayList<String> list;
        // Groups files by the text between index 5 and the first underscore, which is used as the
        // team count. A name with no underscore, or whose first underscore comes before index 5,
        // is skipped.
        for(String fileName : dataFilenames) {
            if (fileName.indexOf("_") < 5) {
                continue;
            }
            // For example, "notes12_a.txt" has its first underscore at index 7, giving the key
            // "12"; an underscore at exactly index 5 passes the check and gives an empty key.
            numteams = fileName.substring(5, fileName.indexOf("_"));
            if(!notesFiles.containsKey(numteams)) {
                notesFiles.put(numteams, new ArrayList<>());
            }
            list = notesFiles.get(numteams);
            list.add(fileName);
            notesFiles.put(numteams, list);
        }

        CheckNode keyNode, fileNode;
        // Adds one labelled node per key, with one child per file, in the order list() returned
        // them.
        for(String key : notesFiles.keySet()) {
            keyNode = new CheckNode("Notes files for " + key + " teams");
            top.add(keyNode);
            list = notesFiles.get(key);
            for(String list1 : list) {
                fileNode = new CheckNode(list1);
                keyNode.add(fileNode);
            }
        }

        // The renderer and mouse listener are given this tree; the delete handler only reads each
        // file node's isSelected field.
        JTree tree = new JTree(top);
        tree.setCellRenderer(new CheckRenderer());
        // Allows several separate rows to be selected at once.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        tree.putClientProperty("JTree.lineStyle", "Angled");
        tree.addMouseListener(new NodeSelectionListener(tree));
        JScrollPane sp = new JScrollPane(tree);
        // Scrolls 16 pixels per arrow step instead of the default of one.
        sp.getVerticalScrollBar().setUnitIncrement(16);
        sp.getHorizontalScrollBar().setUnitIncrement(16);

        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setTopComponent(sp);
        splitPane.setBottomComponent(builder.getPanel());
        // Leaves 300 of the 400 pixels for the tree and the rest for the button panel.
        splitPane.setDividerLocation(300);
        this.getContentPane().add(splitPane, null);
    }

    /**
     * Passes true for modal, so setVisible blocks until the dialog is disposed.
     */
    public static void showDeleteNotesDialog(JFrame parent) {
        DeleteNotesDialog deleteNotesDialog = new DeleteNotesDialog(parent, true);
        deleteNotesDialog.setVisible(true);
    }

    private void cancelBtn_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * Asks for confirmation, parented to the main frame; the "Yes" option sits at index 0, which
     * equals YES_OPTION, so closing the prompt or choosing Cancel deletes nothing and leaves this
     * dialog open.
     */
    private void saveBtn_actionPerformed(ActionEvent e) {
        Object[] options = {
            "Yes, Permanently Delete",
            "Cancel"
        };
        int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                "The checked notes file(s) will be completely and permanently deleted.\nDo you REALLY want to delete the checked notes file(s)?",
                "Permanently Delete Checked Files",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);
        if (n == JOptionPane.YES_OPTION) {
            CheckNode currTopNode, currNode;
            // Reads only the second level, the file nodes; the checked state of a group node
            // itself is never consulted.
            Enumeration topnodes = top.children();
            while (topnodes.hasMoreElements()) {
                currTopNode = (CheckNode) topnodes.nextElement();
                Enumeration nodes = currTopNode.children();
                while (nodes.hasMoreElements()) {
                    currNode = (CheckNode) nodes.nextElement();
                    // The ".txt" test is case-sensitive, so a listed file with any other ending is
                    // never deleted even when checked.
                    if (currNode.isSelected && ((String) currNode.getUserObject()).endsWith(".txt")) {
                        // Rebuilds the same relative path used for the listing, so the working
                        // directory must not have changed in between.
                        File f = new File("bqdata" + File.separator + "notes" + File.separator + currNode.getUserObject());
                        try {
                            // delete() throws no exception on failure, so a file that stays in
                            // place after a second attempt is reported through the catch below.
                            f.delete();
                            if (f.exists() && !f.delete()) {
                                throw new IOException("Could not delete " + f.getPath());
                            }
                        } catch (Exception ex) {
                            // A failure is logged and reported, and the loop goes on to the next
                            // checked file.
                            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Failed to delete file " + currNode.getUserObject());
                        }
                    }
                }
            }
            // Closes only after every checked file has been tried.
            this.dispose();
        }
    }
}
