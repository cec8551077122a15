package evvovik;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * A message with a read-only field of text that the user can select and copy, for example to
 * paste it into an email.
 */
public class CustomInputDialog {

    public static void showInputDialog(String title, String message, String text) {
        JTextField textField = new JTextField(text);
        textField.setEditable(false);
        textField.selectAll();
        JOptionPane.showMessageDialog(EvvoVikApp.frame, new Object[]{message, textField}, title,
                JOptionPane.INFORMATION_MESSAGE);
    }
}
