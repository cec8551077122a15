/*
 * Shows a modal dialog for choosing a start day and an end day, and hands the choice back through
 * a static field. showPracticeDatesDialog builds the dialog, whose initComponents seeds both
 * choosers from the last practice quiz's date. setVisible then blocks until OK or Cancel disposes
 * the dialog. The method returns the shared dateRange array, which property listeners on the two
 * choosers keep in step with the user's picks: start at midnight and end at 23:59:59, or null
 * after Cancel.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.toedter.calendar.JDateChooser;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PracticeDatesDialog extends JDialog implements ActionListener, ChangeListener {

    /**
     * Static, so it outlives the dialog instance and can be read by showPracticeDatesDialog after
     * the modal dialog closes. Index 0 is the start and index 1 the end; a new array replaces it
     * each time a dialog is built.
     */
    private static Date[] dateRange;
    JDateChooser startdateChooser;
    JDateChooser enddateChooser;

    public static Date[] showPracticeDatesDialog(JFrame parent) {
        PracticeDatesDialog practiceDatesDialog = new PracticeDatesDialog(parent, true);
        if (dateRange == null) {
            practiceDatesDialog.dispose();
            return null;
        }
        // Because the dialog is modal, this call blocks until saveBtn or cancelBtn disposes it.
        practiceDatesDialog.setVisible(true);
 
        // Closing the window by its frame button sets nothing, so the range as last edited is
        // returned, the same as OK.
        return dateRange;
    }

    private PracticeDatesDialog(JFrame parent, boolean modal) {
        super(parent, "Select Date Range for Practices of Interest", modal);

        try {
            // With no practice quizzes, get(size-1) in initComponents throws. The failure is
            // logged here and dateRange is set to null, so the dialog is not shown and null is
            // returned as for a cancel.
            initComponents();
        } catch (Exception e) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            dateRange = null;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private void initComponents() {
        setSize(new Dimension(520, 200));
        // Centers the dialog on the screen. With a 1920-pixel-wide screen, x = 960 - 260 + 0.5 =
        // 700.5, and the cast cuts this to 700, so the + 0.5 rounds to the nearest pixel.
        setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().width / 2.0 - getSize().width / 2.0 + 0.5),
                (int) (Toolkit.getDefaultToolkit().getScreenSize().height / 2.0 - getSize().height / 2.0 + 0.5));
        dateRange = new Date[2];
        ArrayList<PracticeQuiz> quizzes = PracticeQuiz.getPracticeQuizzes();
        // Both ends start at the date of the last quiz in the list and are not moved to day bounds
        // until a listener fires.
        dateRange[0] = quizzes.get(quizzes.size()-1).date;
        dateRange[1] = quizzes.get(quizzes.size()-1).date;
        startdateChooser = new JDateChooser();
        startdateChooser.setDate(dateRange[0]);
        // Added after setDate above, so the initial date does not trigger it. It fires on any
        // property change, not only the date, but recomputing is harmless because the result
        // depends only on the chosen dates.
        startdateChooser.addPropertyChangeListener((evt) -> {
            try {
                // dateRange is null only after Cancel; this check keeps late events from writing
                // into it.
                if (dateRange != null) {
                    dateRange[0] = beginningOfDay(startdateChooser.getDate());
                    //if after ending date, update ending date to be same as start date
                    if (dateRange[0].compareTo(enddateChooser.getDate()) > 0) {
                        // Example: setting the start to day 12 while the end shows day 10 moves
                        // the end to day 12 at 23:59:59. setDate then fires the end listener,
                        // which stores the same value again.
                        dateRange[1] = endOfDay(startdateChooser.getDate());
                        enddateChooser.setDate(dateRange[1]);
                    }
                }
            } catch (Exception e) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            }
        });
        enddateChooser = new JDateChooser();
        enddateChooser.setDate(dateRange[1]);
        // Stores the end and, if it falls before the start, moves the start to the same day.
        enddateChooser.addPropertyChangeListener((evt) -> {
            try {
                if (dateRange != null) {
                    dateRange[1] = endOfDay(enddateChooser.getDate());
                    //if before starting date, update starting date to be same as end date
                    if (dateRange[1].compareTo(startdateChooser.getDate()) < 0) {
                        dateRange[0] = beginningOfDay(enddateChooser.getDate());
                        startdateChooser.setDate(dateRange[0]);
                    }
                }
            } catch (Exception e) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
            }
        });
        // Layout components using the form
        FormLayout layout = new FormLayout(
                "right:max(80dlu;p), 5dlu, 80dlu, 5dlu, 115dlu", // cols
                "5dlu, p, 5dlu, p, 5dlu");                     // rows

        // Columns are the label, a 5dlu gap, the start chooser, a gap and the end chooser. Rows
        // are padding, the choosers in row 2, a gap, the buttons in row 4 and padding.
        PanelBuilder builder = new PanelBuilder(layout);
        builder.border(Borders.DIALOG);
        CellConstraints cc = new CellConstraints();

        builder.addLabel("Date(s)", cc.xy(1, 2));
        builder.add(startdateChooser, cc.xy(3, 2));
        builder.add(enddateChooser, cc.xy(5, 2));

        JButton saveBtn = new JButton("OK");
        saveBtn.addActionListener((e) -> {
            saveBtn_actionPerformed(e);
        });

        JButton cancelBtn = new JButton("Cancel");
        cancelBtn.addActionListener((e) -> {
            cancelBtn_actionPerformed(e);
        });

        // The button bar spans all five columns of row 4 and sits at the bottom right.
        builder.add(ButtonBarBuilder.create()
                .addButton(saveBtn, cancelBtn)
                .build(), cc.xyw(1, 4, 5, "right, bottom"));

        getContentPane().add(builder.getPanel(), null);
    }

    void saveBtn_actionPerformed(ActionEvent e) {
        // OK leaves dateRange as the listeners last set it.
        dispose();
    }

    void cancelBtn_actionPerformed(ActionEvent e) {
        // Cleared before dispose, so the resumed showPracticeDatesDialog returns null to signal a
        // cancel.
        dateRange = null;
        dispose();
    }

    /**
     * Returns a new Date at 00:00:00.000 of the same day in the default time zone, without
     * changing the argument. A null date makes cal.setTime throw, which the listeners catch and
     * log.
     */
    public Date beginningOfDay(Date date) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Returns a new Date for the same day at 23:59:59 in the default time zone.
     */
    public Date endOfDay(Date date) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }

}
