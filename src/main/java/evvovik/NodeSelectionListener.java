/*
 * Mouse listener for a JTree of CheckNode rows. A click is mapped to a row and then to a path, and
 * the node at the end of that path has its selection flipped. The model is then told that node
 * changed, and the tree is repainted.
 */
package evvovik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Toggles the CheckNode that is clicked, with its children, and redraws the tree.
 */
public class NodeSelectionListener extends MouseAdapter {
    private final JTree tree;

    public NodeSelectionListener(JTree _tree) {
        tree = _tree;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // getRowForLocation gives -1 when the point is over no row, so getPathForRow returns null
        // and the click is ignored.
        int row = tree.getRowForLocation(e.getX(), e.getY());
        TreePath path = tree.getPathForRow(row);
        if (path != null) {
            // Every node reached by a click must be a CheckNode; any other node type makes this
            // cast throw ClassCastException.
            CheckNode node = (CheckNode) path.getLastPathComponent();
            node.setSelected(!node.isSelected);
            ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
            tree.repaint();
        }
    }
}
