/*
 * Draws each CheckNode of a JTree as one shared panel, with a check box on the left that shows the
 * node's isSelected flag and a DefaultTreeCellRenderer in the centre for the usual label and
 * highlight.
 */
package evvovik;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a CheckNode as a check box followed by the node's label.
 */
public class CheckRenderer extends JPanel implements TreeCellRenderer {
    static final long serialVersionUID = 1L;
    private final JCheckBox check = new JCheckBox();
    private final DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

    public CheckRenderer() {
        setLayout(new BorderLayout());
        check.setBackground(UIManager.getColor("Tree.textBackground"));
        setBackground(UIManager.getColor("Tree.textBackground"));
        add(check, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The cast expects every node of the tree to be a CheckNode; any other node throws
        // ClassCastException.
        check.setSelected(((CheckNode) value).isSelected);
        // The returned component is ignored because the label is already a child of this panel, so
        // the call only sets up its text, icon and colours for this row.
        label.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, hasFocus);
        return this;
    }
}
