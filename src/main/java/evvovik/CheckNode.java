package evvovik;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A tree node with a check box; checking or clearing a node does the same to all its children.
 */
public class CheckNode extends DefaultMutableTreeNode {
    static final long serialVersionUID = 1L;
    public boolean isSelected;

    public CheckNode(Object userObject) {
        super(userObject);
    }

    public void setSelected(boolean _isSelected) {
        isSelected = _isSelected;
        Enumeration<TreeNode> nodes = children();
        while (nodes.hasMoreElements()) {
            ((CheckNode) nodes.nextElement()).setSelected(_isSelected);
        }
    }
}
