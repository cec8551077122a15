package evvovik;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Starts the program as its main() does, in the test's working directory, and works its windows
 * as a user would: menus, tree nodes, buttons, fields and the modal dialogs they open. Anything
 * that may open a modal dialog is started with later(); the dialog is then found with
 * dialog(title) and answered.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Closes every window, deletes bqdata and starts the program. */
    static void startFresh() throws Exception {
        closeAll();
        try (Stream<Path> paths = Files.walk(new File("bqdata").toPath())) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ex) {
            // no bqdata yet
        }
        start();
    }

    /** Closes every window and starts the program again on the data there is. */
    static void restart() throws Exception {
        closeAll();
        start();
    }

    private static void start() throws Exception {
        EvvoVikApp.scoresheet = null;
        EvvoVikApp.main(new String[0]);
        sync();
    }

    static void closeAll() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    /** Waits until the event queue has run everything posted so far. */
    static void sync() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception ex) {
                error.set(ex);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /** Runs on the event thread without waiting, for an action that may open a modal dialog. */
    static void later(Runnable action) {
        SwingUtilities.invokeLater(action);
    }

    /** The showing dialog with this title (ending in * for a title that starts so), waited for up to ten seconds. */
    static JDialog dialog(String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            JDialog found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    String t = (w instanceof JDialog) ? ((Dialog) w).getTitle() : "";
                    if (w instanceof JDialog && w.isShowing() && (title.equals(t)
                            || title.endsWith("*") && t.startsWith(title.substring(0, title.length() - 1)))) {
                        return (JDialog) w;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog titled " + title);
    }

    /** Waits for the dialog, then clicks its button. */
    static void answer(String title, String button) throws Exception {
        click(dialog(title), button);
    }

    /** Waits for the dialog, types into its first text field, then clicks its button. */
    static void answer(String title, String text, String button) throws Exception {
        JDialog d = dialog(title);
        onEdt(() -> {
            find(d, JTextComponent.class, f -> f.isEditable()).setText(text);
            return null;
        });
        click(d, button);
    }

    /** Clicks the button with this text, without waiting for what it opens. */
    static void click(Container in, String text) throws Exception {
        AbstractButton button = onEdt(() -> find(in, AbstractButton.class, b -> text.equals(b.getText())));
        later(button::doClick);
    }

    /** Chooses a menu item of the main window's menu bar. */
    static void menu(String menuName, String itemName) throws Exception {
        JMenuItem item = onEdt(() -> {
            for (int i = 0; i < EvvoVikApp.frame.getJMenuBar().getMenuCount(); i++) {
                JMenu menu = EvvoVikApp.frame.getJMenuBar().getMenu(i);
                if (menu.getText().equals(menuName)) {
                    menu.setSelected(true);
                    menu.setSelected(false);
                    for (Component c : menu.getMenuComponents()) {
                        if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(itemName)) {
                            return (JMenuItem) c;
                        }
                    }
                }
            }
            throw new AssertionError("no menu item " + menuName + " - " + itemName);
        });
        if (!item.isEnabled()) {
            throw new AssertionError("menu item disabled: " + itemName);
        }
        later(item::doClick);
    }

    /** Selects the tree node reached by these labels below the root "Data". */
    static void select(String... labels) throws Exception {
        TreePath path = onEdt(() -> {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) NavTreePanel.navTree.getModel().getRoot();
            for (String label : labels) {
                DefaultMutableTreeNode next = null;
                for (int i = 0; i < node.getChildCount(); i++) {
                    DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
                    if (child.toString().equals(label)) {
                        next = child;
                    }
                }
                if (next == null) {
                    throw new AssertionError("no tree node " + label + " under " + node);
                }
                node = next;
            }
            return new TreePath(node.getPath());
        });
        later(() -> NavTreePanel.navTree.setSelectionPath(path));
    }

    /** The labels of the children of the tree node reached by these labels. */
    static List<String> treeChildren(String... labels) throws Exception {
        return onEdt(() -> {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) NavTreePanel.navTree.getModel().getRoot();
            for (String label : labels) {
                for (int i = 0; i < node.getChildCount(); i++) {
                    if (node.getChildAt(i).toString().equals(label)) {
                        node = (DefaultMutableTreeNode) node.getChildAt(i);
                        break;
                    }
                }
            }
            List<String> children = new ArrayList<>();
            for (int i = 0; i < node.getChildCount(); i++) {
                children.add(node.getChildAt(i).toString());
            }
            return children;
        });
    }

    /** The first component of this type, depth first, that the test accepts; null when none. */
    static <T> T find(Container in, Class<T> type, Predicate<T> test) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T inner = find((Container) c, type, test);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Every component of this type inside the container, depth first. */
    static <T> List<T> findAll(Container in, Class<T> type) {
        List<T> all = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) {
                all.add(type.cast(c));
            }
            if (c instanceof Container) {
                all.addAll(findAll((Container) c, type));
            }
        }
        return all;
    }

    /** Polls until the condition holds, up to ten seconds. */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (onEdt(condition)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
