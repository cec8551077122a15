/*
 * Modal dialog that lets the user choose which quiz program the application uses. initComponents
 * copies the current EvvoVikApp.quizProgram into the static field and preselects the matching
 * radio button. Save replaces that field with a new program instance and persists it through
 * EvvoVikApp.setQuizProgram, while Cancel closes without changing it. showQuizProgramDialog blocks
 * until either button disposes the dialog, then returns the static field.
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;

public class QuizProgramDialog extends JDialog {
  JRadioButton upcBtn;
  JRadioButton wpfBtn;
  JRadioButton aljcBtn;

  /**
   * Static, so it is shared by every dialog instance and is what showQuizProgramDialog returns
   * after the dialog closes.
   */
  static QuizProgram quizProgram;

  public QuizProgramDialog(Frame owner, boolean modal) {
    super(owner, "Select Quiz Program", modal);

    // A failure while building the layout is only logged, so the dialog can still open partly
    // built.
    try {
      initComponents();
    }
    catch (Exception e) {
      EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
    }
  }

  private void initComponents() throws Exception {
    this.setSize(new Dimension(300, 270));
    // Centers the dialog on the screen, with + 0.5 rounding the position. Example: a
    // 1920-pixel-wide screen gives 960 - 150 + 0.5 = 810.5, which truncates to 810.
    this.setLocation((int)(Toolkit.getDefaultToolkit().getScreenSize().width/2.0 - getSize().width/2.0 + 0.5),
                      (int)(Toolkit.getDefaultToolkit().getScreenSize().height/2.0 - getSize().height/2.0 + 0.5));

    quizProgram = EvvoVikApp.quizProgram;

    // Row 2 to 4 hold the three text lines, row 6 the program panel and row 8 the buttons. The dlu
    // rows are spacing.
    FormLayout layout = new FormLayout(
        "p",    // columns
        // rows
        "3dlu, p,p,p, 6dlu, p, 6dlu, p, 3dlu, p");

    PanelBuilder builder = new PanelBuilder(layout);
    builder.border(Borders.DIALOG);

    CellConstraints cc = new CellConstraints();

    builder.addLabel("This software is designed to benefit Bible Quizzing,", cc.xy(1, 2));
    builder.addLabel("regardless of quiz program.  This setting affects", cc.xy(1, 3));
    builder.addLabel("district/region selection, and website connection.", cc.xy(1, 4));

    upcBtn = new JRadioButton(new UPCQuizProgram().title);
    wpfBtn = new JRadioButton(new WPFQuizProgram().title);
    aljcBtn = new JRadioButton("ALJC Quizzing");

    ButtonGroup quizGroup = new ButtonGroup();
    quizGroup.add(upcBtn);
    quizGroup.add(wpfBtn);
    quizGroup.add(aljcBtn);

    // The ALJC choice can be shown as selected but cannot be picked.
    aljcBtn.setEnabled(false);

     if (quizProgram.quizProgram == 0){
      upcBtn.setSelected(true);
    } else if (quizProgram.quizProgram == 1) {
      wpfBtn.setSelected(true);
    } else if (quizProgram.quizProgram == 2) {
      aljcBtn.setSelected(true);
    }

    FormLayout playout = new FormLayout("5dlu, left:max(70dlu;p)",  // columns
        "p, 2dlu, p, 3dlu, p, 3dlu, p, 7dlu"); // rows

    PanelBuilder pbuilder = new PanelBuilder(playout);
    pbuilder.border(BorderFactory.createTitledBorder("Bible Quiz Program"));

    CellConstraints pcc = new CellConstraints();

    pbuilder.add(upcBtn, pcc.xy(2, 1));
    pbuilder.add(wpfBtn, pcc.xy(2, 3));
    pbuilder.add(aljcBtn, pcc.xy(2, 5));

    builder.add(pbuilder.getPanel(), cc.xy(1, 6, "center, bottom"));

    JButton cancelBtn = new JButton();
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener((ActionEvent e) -> {
      cancelBtn_actionPerformed(e);
    });

    JButton saveBtn = new JButton();
    saveBtn.setText("Save");
    saveBtn.addActionListener((ActionEvent e) -> {
      saveBtn_actionPerformed(e);
    });

    builder.add(ButtonBarBuilder.create().
            addButton(saveBtn, cancelBtn).build(), cc.xy(1, 8, "center, bottom"));

    this.getContentPane().add(builder.getPanel(), null);
  }

  public static QuizProgram showQuizProgramDialog(JFrame parent) {
    QuizProgramDialog quizProgramDialog = new QuizProgramDialog(parent, true);
    // Because the dialog is modal, this call returns only after Save or Cancel disposes it. After
    // Cancel the result is the program loaded when the dialog opened.
    quizProgramDialog.setVisible(true);
    return quizProgram;
  }

  private void cancelBtn_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * When the ALJC button is the selected one, neither branch runs, so the existing program is
   * saved again. A failure in saving is logged and the dialog still closes.
   */
  private void saveBtn_actionPerformed(ActionEvent e) {
    if (upcBtn.isSelected()) {
      quizProgram = new UPCQuizProgram();
    } else if (wpfBtn.isSelected()) {
      quizProgram = new WPFQuizProgram();
    }
    
    try {
      EvvoVikApp.setQuizProgram(quizProgram);
    } catch (FileNotFoundException ex) {
     EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
    } catch (IOException ex) {
     EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
    }

    dispose();
  }
}
