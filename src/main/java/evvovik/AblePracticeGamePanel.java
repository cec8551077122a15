/*
 * Builds and runs the scoresheet screen for a practice quiz between a red and a yellow team,
 * extending the shared game panel. One buildPanel overload creates a new PracticeQuiz from two
 * teams and the other reopens an existing one. Each stacks the timer, notes, team status and
 * message rows in a toolbar above a scrolling scoresheet inside a vertical split pane.
 * endQuizAction marks the quiz over, announces the winner and, when useMedals is set, lists
 * medals; exitAction may save through saveQuiz, then closes devices and windows, stores window
 * geometry in Preferences and offers another practice with the same teams. An inner action lets
 * the teams be edited mid-quiz.
 */
package evvovik;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * Practice-quiz variant of the game panel; the inherited quiz field and practiceQuiz are kept
 * pointing at the same PracticeQuiz object.
 */
public class AblePracticeGamePanel extends AbleGamePanel
{

  /**
   * Same object as the inherited quiz, typed as PracticeQuiz so team fields and saving can reach
   * it without casting at each use.
   */
  PracticeQuiz practiceQuiz;

  /**
   * Placed in the last column of the message row by buildMessagePane, so it must exist before that
   * method runs.
   */
  JButton editTeamsBtn;
  private Action editTeamsAction;

  /**
   * Entry point for a new practice quiz. Unlike the PracticeQuiz overload, it keeps the toolbar
   * fixed, may start the live feed, attaches the buzzer, and ignores the showbuzz preference.
   */
  public JComponent buildPanel(Team _red, Team _yellow)
  {
    // Sets both quiz and practiceQuiz before any component is built.
    initializeQuiz(_red, _yellow);

    initComponents();

    editTeamsAction = new EditTeamsAction("",
            new JARImage().getImage("buzzer.gif"),
            "Edit Teams",
            KeyEvent.VK_Y);

    // Created before buildMessagePane is called below, which adds this button; building it later
    // would leave that cell with a null button.
    editTeamsBtn = new JButton(editTeamsAction);

    // build Messages toolbar
    FormLayout layout;
    // Two columns and five rows with thin gaps: row 1 holds timer and notes, row 3 the red and
    // yellow status panes, row 5 the message row spanning all three columns.
    layout = new FormLayout(
            "center:p, 2dlu, center:p",
            "p, 1dlu, p, 1dlu, p");

    // Builder and constraints are kept in fields rather than locals, so they outlive this method.
    savebuilder = new PanelBuilder(layout);
    savecc = new CellConstraints();
    savebuilder.add(buildQuestionTimerPane(), savecc.xy(1, 1));
    savebuilder.add(buildNotesPane(), savecc.xy(3, 1));   
   
    redPane = buildRedStatusPane();
    savebuilder.add(redPane, savecc.xy(1, 3));

    yellowPane = buildYellowStatusPane();
    savebuilder.add(yellowPane, savecc.xy(3, 3));

    savebuilder.add(buildMessagePane(), savecc.xyw(1, 5, 3));

    toolbar = new JToolBar();
    toolbar.add(savebuilder.getPanel());
    toolbar.setFloatable(false);

    // Controls sit in the top half and the scrollable scoresheet in the bottom half.
    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    scoresheet = new AbleGamePanel.scoresheetPanel();
    JScrollPane scroller2 = new JScrollPane(scoresheet);
    // Scrolls 16 pixels per arrow click or wheel step in both directions.
    scroller2.getVerticalScrollBar().setUnitIncrement(16);
    scroller2.getHorizontalScrollBar().setUnitIncrement(16);

    splitPane.setTopComponent(toolbar);
    splitPane.setBottomComponent(scroller2);

    // Runs after the scoresheet exists, at the end of the layout work.
    initializeTimerActions();

    // The live-feed connection runs on its own named thread, so buildPanel returns without waiting
    // for it.
    if (liveFeedBox.isSelected())
    {
      Thread thread = new Thread(
              new ConnectLiveFeedThread(), "connect live feed thread");
      thread.start();
    }

    attachBuzzer();
    // clearBuzzer is only called when attachBuzzer reported a device.
    if(buzzerAttached)
    {
      clearBuzzer();
    }
    
    // A missing coachview preference counts as "false" and is written back so later reads find a
    // value; any other stored text, compared without case, selects switchBox.
    String coachview = Preferences.getPreference("coachview");
    if (coachview == null)
    {
      coachview = "false";
      Preferences.setPreference("coachview", "false");
    }
    if (coachview.equalsIgnoreCase("false"))
    {
      switchBox.setSelected(false);
    } else
    {
      switchBox.setSelected(true);
    }
    return splitPane;
  }

  /**
   * One row of fifteen columns: a wide message label, then the bonus boxes, exit, print, buzzer,
   * virtual buzzer and edit-teams buttons, with 1dlu gaps between them.
   */
  @Override
  public JPanel buildMessagePane()
  {
    FormLayout layout = new FormLayout(
            "227dlu, 1dlu, 25dlu, 1dlu, 25dlu, 1dlu, 23dlu, 1dlu, 12dlu, 1dlu, 12dlu, 1dlu, 12dlu, 1dlu, 12dlu",
            "p");
    PanelBuilder builder = new PanelBuilder(layout);
    CellConstraints cc = new CellConstraints();

    builder.add(messageLbl,
            cc.xy(1, 1));
    builder.add(redBonusBox,
            cc.xy(3, 1));
    // The end-quiz button spans columns 3 to 5, the same cells as both bonus boxes; it is hidden
    // below, so the bonus boxes are what show there.
    builder.add(endQuizBtn,
            cc.xyw(3, 1, 3));
    builder.add(yelBonusBox,
            cc.xy(5, 1));
    builder.add(exitBtn,
            cc.xy(7, 1));
    builder.add(printBtn,
            cc.xy(9, 1));
    builder.add(buzzBtn,
            cc.xy(11, 1));
    builder.add(virtualBuzzBtn,
            cc.xy(13, 1));
    builder.add(editTeamsBtn,
            cc.xy(15, 1));

    endQuizBtn.setVisible(false);
    return builder.getPanel();
  }

  /**
   * Entry point for an existing practice quiz. It adopts the given quiz as is, leaves the toolbar
   * floatable, attaches no buzzer and starts no live feed, but reopens the buzzer window when the
   * showbuzz preference is "true".
   */
  public JComponent buildPanel(PracticeQuiz pquiz)
  {
    quiz = pquiz;
    practiceQuiz = pquiz;

    initComponents();

    editTeamsAction = new EditTeamsAction("",
            new JARImage().getImage("buzzer.gif"),
            "Edit Teams",
            KeyEvent.VK_Y);

    editTeamsBtn = new JButton(editTeamsAction);

    // build Messages toolbar
    FormLayout layout;
    layout = new FormLayout(
            "center:p, 2dlu, center:p",
            "p, 1dlu, p, 1dlu, p");

    savebuilder = new PanelBuilder(layout);
    savecc = new CellConstraints();
    savebuilder.add(buildQuestionTimerPane(), savecc.xy(1, 1));
    savebuilder.add(buildNotesPane(), savecc.xy(3, 1));
    
    redPane = buildRedStatusPane();
    savebuilder.add(redPane, savecc.xy(1, 3));

    yellowPane = buildYellowStatusPane();
    savebuilder.add(yellowPane, savecc.xy(3, 3));

    savebuilder.add(buildMessagePane(), savecc.xyw(1, 5, 3));

    toolbar = new JToolBar();
    toolbar.add(savebuilder.getPanel());
    toolbar.setFloatable(true);

    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    scoresheet = new AbleGamePanel.scoresheetPanel();
    JScrollPane scroller2 = new JScrollPane(scoresheet);
    scroller2.getVerticalScrollBar().setUnitIncrement(16);
    scroller2.getHorizontalScrollBar().setUnitIncrement(16);

    splitPane.setTopComponent(toolbar);
    splitPane.setBottomComponent(scroller2);

    initializeTimerActions();

    String coachview = Preferences.getPreference("coachview");
    if (coachview == null)
    {
      coachview = "false";
      Preferences.setPreference("coachview", "false");
    }
    if (coachview.equalsIgnoreCase("false"))
    {
      switchBox.setSelected(false);
    } else
    {
      switchBox.setSelected(true);
    }

      // A missing showbuzz preference is stored as "false", so the buzzer window opens only after
      // it has been set to "true" elsewhere.
      String showbuzz = Preferences.getPreference("showbuzz");
      if(showbuzz==null)
      {
        showbuzz = "false";
        Preferences.setPreference("showbuzz", "false");
      }
      if(showbuzz.equalsIgnoreCase("true"))
      {
        showBuzzerWindow();
      }

    return splitPane;
  }

  /**
   * Builds a new PracticeQuiz for the two teams and points both quiz fields at it.
   */
  private void initializeQuiz(Team _red, Team _yellow)
  {
    practiceQuiz = new PracticeQuiz(_red, _yellow);
    quiz = practiceQuiz;
  }
    
  /**
   * Ends the quiz: clears the buzzer, sets quiz_over, picks the winner from redSum and yelSum,
   * moves the scoresheet to its end and, when useMedals is set, collects medal lines for both
   * teams. Any exception is logged, and the final message is then left unset, since the label is
   * written last.
   */
  @Override
  public void endQuizAction()
  {
    try
    {
      clearBuzzer();
      // exitAction reads this flag to decide whether the scoresheet counts as ended.
      quiz.quiz_over = true;
      String finalResult;
      if (redSum > yelSum)
      {
        finalResult = "   Red Team " + quiz.getRedTeam().getShortName() + " wins!";
      } else if (yelSum > redSum)
      {
        finalResult = "   Yellow Team " + quiz.getYellowTeam().getShortName() + " wins!";
      } else
      {
        finalResult = "It is a tie game!";
      }
      scoresheet.goToEnd();
      scoresheet.repaint();

      if(useMedals)
      {
       // Row 0 holds red quizzers and row 1 yellow; column i matches quizzers.get(i) of that team,
       // which the name lookups below rely on.
       QuizzerStats[][] qstats = quiz.calculateQuizzerStats();
       // More than 20 question slots selects the higher thresholds: gold at 120, silver at 75,
       // bronze at 70 each for a two-quizzer team or at a team total of 140. Otherwise they are
       // 100, 70 and 50/60 with a total of 110.
       if(quiz.questions.length > 20)
       {
          String medals = "";
          for(int i=0;i<qstats[0].length;i++)
          {
            if(qstats[0][i].score>=120)
              medals += "\nGold Medal: " + quiz.getRedTeam().quizzers.get(i).getName() +
                " - " + qstats[0][i].score + " Pts\n";
            else if(qstats[0][i].score>=75)
              medals += "\nSilver Medal: " + quiz.getRedTeam().quizzers.get(i).getName() +
                " - " + qstats[0][i].score + " Pts\n";
          }
          // check if bronze medal awarded
          if(qstats[0].length == 2 && qstats[0][0].score>=70 && qstats[0][1].score>=70)
            medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
          else if(redSum>=140)
          {
             // Each quizzer is counted once: 50 or more goes only to count50, 40 to 49 only to
             // count40, and lower scores are not counted.
             int count40=0;
            int count50=0;
            for(QuizzerStats item: qstats[0])
            {
              if(item.score>=50)
                count50++;
              else if(item.score>=40)
                count40++;
            }
            // Bronze needs three quizzers at 50 or more, or two at 50 or more plus one at 40 to
            // 49. For example 55, 52 and 44 gives count50=2 and count40=1, a medal when the total
            // is 140 or more; 60, 45 and 45 gives count50=1 and no medal.
            if((count50>=2 && count40>=1) || (count50>=3))
            {
               medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
            }
          }

          // Yellow is scored with the same rules as red, adding its lines after the red ones in
          // the same medal text.
          for(int i=0;i<qstats[1].length;i++)
          {
            if(qstats[1][i].score>=120)
             medals += "\nGold Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() +
                " - " + qstats[1][i].score + " Pts\n";
            else if(qstats[1][i].score>=75)
              medals += "\nSilver Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() +
                " - " + qstats[1][i].score + " Pts\n";
          }
          // check if bronze medal awarded
          if(qstats[1].length == 2 && qstats[1][0].score>=70 && qstats[1][1].score>=70)
            medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
          else if(yelSum>=140)
          {
             int count40=0;
            int count50=0;
            for(QuizzerStats item: qstats[1])
            {
              if(item.score>=50)
                count50++;
              else if(item.score>=40)
                count40++;
            }
            if((count50>=2 && count40>=1) || (count50>=3))
            {
               medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
            }
          }

           // The window opens only when at least one medal line was built; the array carries the
           // text, a zero and an empty reference list.
           if(medals.length()>0)
           {
              ArrayList<String> refs = new ArrayList<String>();
              showLookupWindow(new Object[]{medals,0,refs});
           }
       }
       else
       {
          // Lower-threshold branch for quizzes of 20 or fewer question slots, with the same
          // structure as the branch above.
          String medals = "";
          for(int i=0;i<qstats[0].length;i++)
          {
            if(qstats[0][i].score>=100)
              medals += "\nGold Medal: " + quiz.getRedTeam().quizzers.get(i).getName() +
                " - " + qstats[0][i].score + " Pts\n";
            else if(qstats[0][i].score>=70)
              medals += "\nSilver Medal: " + quiz.getRedTeam().quizzers.get(i).getName() +
                " - " + qstats[0][i].score + " Pts\n";
          }
          // check if bronze medal awarded
          if(qstats[0].length == 2 && qstats[0][0].score>=50 && qstats[0][1].score>=50
                  && (qstats[0][0].score>=60 || qstats[0][1].score>=60))
            medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
          else if(redSum>=110)
          {
            // A score of 40 or more counts only in count40; 30 to 39 counts only in count30.
            int count30=0;
            int count40=0;
            for(QuizzerStats item: qstats[0])
            {
              if(item.score>=40)
                count40++;
              else if(item.score>=30)
                count30++;
            }
            // For example 42, 41 and 30 with a team total of 113 gives count40=2 and count30=1, so
            // bronze is awarded.
            if((count40>=2 && count30>=1) || (count40>=3))
            {
               medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
            }
          }

          for(int i=0;i<qstats[1].length;i++)
          {
            if(qstats[1][i].score>=100)
             medals += "\nGold Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() +
                " - " + qstats[1][i].score + " Pts\n";
            else if(qstats[1][i].score>=70)
              medals += "\nSilver Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() +
                " - " + qstats[1][i].score + " Pts\n";
          }
          // check if bronze medal awarded
          if(qstats[1].length == 2 && qstats[1][0].score>=50 && qstats[1][1].score>=50
                  && (qstats[1][0].score>=60 || qstats[1][1].score>=60))
            medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
          else if(yelSum>=110)
          {
            // Yellow counterpart of the red count above, using the same 40 and 30 bands.
            int count30=0;
            int count40=0;
            for(QuizzerStats item: qstats[1])
            {
              if(item.score>=40)
                count40++;
              else if(item.score>=30)
                count30++;
            }
            if((count40>=2 && count30>=1) || (count40>=3))
            {
               medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
            }
          }

           if(medals.length()>0)
           {
              ArrayList<String> refs = new ArrayList<String>();
              showLookupWindow(new Object[]{medals,0,refs});
           }
       }
      }

      // Set last, so the label shows the result only when every step above succeeded.
      messageLbl.setText(finalResult);
    } catch (Exception ex)
    {
      EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Closes the quiz screen. An ended quiz is saved, a quiz that is not ended can be ended and
   * saved or discarded, and every path that does not return early ends by asking whether to
   * practice again with the same teams.
   */
  @Override
  public void exitAction()
  {    
    if (quiz.quiz_over)
    {
      try
      {
        // When the entry at questions.length - 5 is blank, the user must confirm; answering No
        // returns without saving or closing anything.
        if (quiz.questions[quiz.questions.length - 5].isBlank())
        {
          Object[] options =
          {
            "Yes", "No"
          };
          int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                  "There is no ruling indicated for the last question.  Do you really"
                  + " want to exit the quiz?",
                  "Confirm Exit of Quiz",
                  JOptionPane.YES_NO_OPTION,
                  JOptionPane.QUESTION_MESSAGE,
                  null,
                  options,
                  options[1]);

          // Closing the dialog returns CLOSED_OPTION, not NO_OPTION, so it continues with the
          // exit.
          if (n == JOptionPane.NO_OPTION)
          {
            return;
          }
        }
        // Fires the end-quiz button's action before the quiz is saved.
        endQuizBtn.doClick();
        // The wait cursor is restored in the finally block, even when an exception is logged.
        EvvoVikApp.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        saveQuiz();        
        if(frame2!=null)
          frame2.dispose();

        // Size and position are stored as strings under the lu keys before the window is disposed.
        if (frame3 != null)
        {
          // code to save size of frame
          Preferences.setPreference("luheight", "" + frame3.getSize().height);
          Preferences.setPreference("luwidth", "" + frame3.getSize().width);
          //code to save location of frame
          Preferences.setPreference("lulocx", "" + frame3.getLocation().x);
          Preferences.setPreference("lulocy", "" + frame3.getLocation().y);
          frame3.dispose();
        }

       clearBuzzer();
       // The reference is cleared after dispose, so later null checks skip the closed window.
       if(buzzerFrame!=null)
      {
        // code to save location of buzzerFrame
        Preferences.setPreference("buzzlocx", "" + buzzerFrame.getLocation().x);
        Preferences.setPreference("buzzlocy", "" + buzzerFrame.getLocation().y);
        hideBuzzerWindow();
        buzzerFrame.dispose();
        buzzerFrame = null;
      }

        detachMainTimers();
        buzzerAttached = false;
        // The report listener is removed before close, so the panel stops receiving reports from
        // the device.
        if(dev!=null)
        { dev.setInputReportListener(null); dev.close(); }
        // Closing happens while holding the device's monitor, so it waits for any other block
        // synchronized on the same object; hidServices is shut down afterwards.
        if (hid4dev != null)
        { synchronized (hid4dev) { hid4dev.close(); }  hidServices.shutdown(); }

        // Stores the call-time checkbox state so it can be restored later.
        if (callTimeBox.isSelected())
        {
         Preferences.setPreference("call", "true");
        } 
        else
        { Preferences.setPreference("call", "false"); }

        EvvoVikApp.resetNavPanel();
      } catch (HeadlessException ex)
      {
        EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
      } finally
      {
        EvvoVikApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    } else
    {
      // Button order maps to the result codes: end quiz is YES_OPTION (0), discard is NO_OPTION
      // (1), cancel is CANCEL_OPTION (2) and is the default.
      Object[] options =
      {
        "End Quiz using scoresheet", "Exit and discard scoresheet", "Cancel"
      };
      int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
              "Quiz has not been ended.  Scoresheet is invalid until quiz is officially ended.",
              "Confirm Exit",
              JOptionPane.YES_NO_CANCEL_OPTION,
              JOptionPane.QUESTION_MESSAGE,
              null,
              options,
              options[2]);

      // In this dialog YES_OPTION is the first button, End Quiz using scoresheet.
      if(n==JOptionPane.YES_OPTION)
      {          
        try
        {          
          // Same shutdown as for an ended quiz, except that the devices are closed and vbconnected
          // is cleared before saving.
          endQuizBtn.doClick();
          buzzerAttached = false;
          vbconnected = false;
          if(dev!=null)
          { dev.setInputReportListener(null); dev.close(); }
          if (hid4dev != null)
          { synchronized (hid4dev) { hid4dev.close(); }  hidServices.shutdown(); }

          EvvoVikApp.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          saveQuiz();
          if(frame2!=null)
            frame2.dispose();

          if (frame3 != null)
          {
            // code to save size of frame
            Preferences.setPreference("luheight", "" + frame3.getSize().height);
            Preferences.setPreference("luwidth", "" + frame3.getSize().width);
            //code to save location of frame
            Preferences.setPreference("lulocx", "" + frame3.getLocation().x);
            Preferences.setPreference("lulocy", "" + frame3.getLocation().y);
            frame3.dispose();
          }

          clearBuzzer();
          if(buzzerFrame!=null)
          {
            // code to save location of buzzerFrame
            Preferences.setPreference("buzzlocx", "" + buzzerFrame.getLocation().x);
            Preferences.setPreference("buzzlocy", "" + buzzerFrame.getLocation().y);
            hideBuzzerWindow();
            buzzerFrame.dispose();
            buzzerFrame = null;
          }
          detachMainTimers();

          if (callTimeBox.isSelected())
          {
            Preferences.setPreference("call", "true");
          } else
          {
            Preferences.setPreference("call", "false");
          }

           EvvoVikApp.resetNavPanel();
        }
        catch(Exception ex)
        { EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex); }
        finally
        {
          EvvoVikApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      }
      else
      {
        // Cancel, or closing the dialog, leaves. Exit-and-discard closes the devices and windows
        // without saving.
        if(n==JOptionPane.CANCEL_OPTION || n==JOptionPane.CLOSED_OPTION)
        {
          return;
        }

        // The discard path never calls saveQuiz, never fires the end-quiz button and does not
        // reset the navigation panel.
        buzzerAttached = false;
        vbconnected = false;
        if (dev != null)
        {
          try
          { dev.setInputReportListener(null); }
          catch (Exception e)
          { /* device may already be gone; close it anyway */ }
          // Runs even if removing the listener threw, so the device is still closed.
          dev.close();
        }
        if (hid4dev != null)
        { synchronized (hid4dev) { hid4dev.close(); }  hidServices.shutdown(); }     

        if(frame2!=null)
          frame2.dispose();

        if (frame3 != null)
        {
          // code to save size of frame
          Preferences.setPreference("luheight", "" + frame3.getSize().height);
          Preferences.setPreference("luwidth", "" + frame3.getSize().width);
          //code to save location of frame
          Preferences.setPreference("lulocx", "" + frame3.getLocation().x);
          Preferences.setPreference("lulocy", "" + frame3.getLocation().y);
          frame3.dispose();
        }

        clearBuzzer();
        if(buzzerFrame!=null)
        {
          // code to save location of buzzerFrame
          Preferences.setPreference("buzzlocx", "" + buzzerFrame.getLocation().x);
          Preferences.setPreference("buzzlocy", "" + buzzerFrame.getLocation().y);
          hideBuzzerWindow();
          buzzerFrame.dispose();
          buzzerFrame = null;
        }
        detachMainTimers();

        if (callTimeBox.isSelected())
          {
            Preferences.setPreference("call", "true");
          }
          else
          {Preferences.setPreference("call", "false");}
      }
    }

      // Reached after every branch except the early returns for a blank last ruling or a cancelled
      // dialog.
      Object[] options =
        { "Yes", "No" };
      int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
              "Practice again with these same teams?",
              "Practice Again?",
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE,
              null,
              options,
              options[0]);

      // Yes starts a new scoresheet with the same two team objects; No or closing the dialog only
      // resets the split pane.
      if (n == JOptionPane.YES_OPTION)
      {
        EvvoVikApp.resetSplitpane();
        EvvoVikApp.editPracticeScoresheet(practiceQuiz.redTeam, practiceQuiz.yellowTeam);
      }
      else
      { EvvoVikApp.resetSplitpane(); }
  }

  /**
   * Stores this quiz in the practice quiz list. An entry whose toString matches, ignoring case, is
   * replaced at the same index so the order is kept; otherwise the quiz is appended. The whole
   * list is then written back. With duplicate matches only the first is replaced.
   */
  @Override
  public void saveQuiz()
  {
    practiceQuiz = (PracticeQuiz) quiz;
    ArrayList<PracticeQuiz> quizzes = PracticeQuiz.getPracticeQuizzes();

    // find index of this quiz inside of list (if saved already)
    boolean found = false;
    int iter = 0;
    while (!found && iter < quizzes.size())
    {
      if (practiceQuiz.toString().equalsIgnoreCase(quizzes.get(iter).toString()))
      {
        found = true;
      } else
      {
        iter++;
      }
    }
    if (found)
    {
      quizzes.remove(iter);
      quizzes.add(iter, practiceQuiz);
    } else
    {
      quizzes.add(practiceQuiz);
    }

    PracticeQuiz.savePracticeQuizzes(quizzes);
  }

  /**
   * Returns two strings, the top and second scorers as "names - score", red quizzers first. The
   * first name in a slot is the full name, but each later tie rebuilds the text from short names
   * only. For example two reds tied at 60 give "Ann, Bob - 60". A second-best score of zero or
   * less gives "none".
   */
  @Override
  public String[] getHighScorers(Integer[] redSums, Integer[] yelSums)
  {
    String[] highScorers = new String[2];
    highScorers[0] = "";
    highScorers[1] = "";

    String hs0 = "";
    String hs1 = "";
    Integer[] highScores = calculateHighScores(redSums, yelSums);

    // determine names of high scoring quizzers
    for (int j = 0; j < redSums.length; j++)
    {
      if (redSums[j].intValue() == highScores[0].intValue())
      {
        if (highScorers[0].equalsIgnoreCase(""))
        {
          highScorers[0] = quiz.getRedTeam().quizzers.get(j).getName();
          hs0 = quiz.getRedTeam().quizzers.get(j).getShortName();
        } else
        {
          highScorers[0] = hs0 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
          hs0 = hs0 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
        }
      } else if (highScores[1] > 0 && redSums[j].intValue() == highScores[1].intValue())
      {
        if (highScorers[1].equalsIgnoreCase(""))
        {
          highScorers[1] = quiz.getRedTeam().quizzers.get(j).getName();
          hs1 = quiz.getRedTeam().quizzers.get(j).getShortName();
        } else
        {
          highScorers[1] = hs1 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
          hs1 = hs1 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
        }
      }
    }

    for (int j = 0; j < yelSums.length; j++)
    {
      if (yelSums[j].intValue() == highScores[0].intValue())
      {
        if (highScorers[0].equalsIgnoreCase(""))
        {
          highScorers[0] = quiz.getYellowTeam().quizzers.get(j).getName();
          hs0 = quiz.getYellowTeam().quizzers.get(j).getShortName();
        } else
        {
          highScorers[0] = hs0 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
          hs0 = hs0 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
        }
      } else if (highScores[1] > 0 && yelSums[j].intValue() == highScores[1].intValue())
      {
        if (highScorers[1].equalsIgnoreCase(""))
        {
          highScorers[1] = quiz.getYellowTeam().quizzers.get(j).getName();
          hs1 = quiz.getYellowTeam().quizzers.get(j).getShortName();
        } else
        {
          highScorers[1] = hs1 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
          hs1 = hs1 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
        }
      }
    }
    highScorers[0] = highScorers[0] + " - " + highScores[0];

    if (highScores[1] > 0)
    {
      highScorers[1] = highScorers[1] + " - " + highScores[1];
    } else
    {
      highScorers[1] = "none";
    }
    return highScorers;
  }

  /**
   * Finds the highest and second-highest distinct sums over both teams, with -1000 meaning no
   * second value. redSums needs at least one entry. For example red {40, 60, 60} and yellow {50}:
   * high starts at 40, 60 moves 40 into high2, the repeated 60 is skipped, and 50 beats 40, giving
   * [60, 50].
   */
  public Integer[] calculateHighScores(Integer[] redSums, Integer[] yelSums)
  {
    Integer[] highScores = new Integer[2];
    int high = redSums[0];
    int high2 = -1000;
    for (int j = 1; j < redSums.length; j++)
    {
      if (redSums[j] > high)
      {
        // When a new maximum appears, the old maximum becomes the runner-up.
        high2 = high;
        high = redSums[j];
      } else if (redSums[j] > high2 && redSums[j] != high)
      {
        high2 = redSums[j];
      }
    }
    for (int j = 0; j < yelSums.length; j++)
    {
      if (yelSums[j] > high)
      {
        high2 = high;
        high = yelSums[j];
      } else if (yelSums[j] > high2 && yelSums[j] != high)
      {
        high2 = yelSums[j];
      }
    }
    highScores[0] = high;
    highScores[1] = high2;

    return highScores;
  }

  /**
   * Draws the date, time and header text along the top of the scoreSheet
   */
  @Override
  public void drawHeader(Graphics2D g2)
  {
    // The date is drawn at x=25, the time at x=541, and the title is centered on x=306, all on
    // baseline 25.
    g2.drawString(((PracticeQuiz)quiz).getShortDate(), 25, 25);
    g2.drawString("" + DateFormat.getTimeInstance(DateFormat.SHORT).format(((PracticeQuiz)quiz).date), 541, 25);
    String text = "Practice Quiz";
    FontMetrics metrics = g2.getFontMetrics();
    Rectangle2D rect = metrics.getStringBounds(text, g2);
    // For example a title 80 pixels wide starts at 306 - 40 = 266.
    int textPos = (int) (306 - (rect.getWidth() / 2));
    g2.drawString(text, textPos, 25);
  }

   /**
   * Returns a String containing the name of the tournament to be
   * used in the scoreSheet
   */
  @Override
  public String gettourneyname()
  {
    return "Practice Quiz";
  }

   /**
   * Returns a String containing the short date of the practice quiz to be
   * used in the scoreSheet
   */
     @Override
  public String gettourneyloc()
   {
     return ((PracticeQuiz)quiz).getShortDate();
   }

     /**
   * Returns a String containing the time of the practice quiz to be
   * used in the scoreSheet
   */
      @Override
  public String gettourneydate()
   {
     // Formatted in the default locale's short time style.
     return "" + DateFormat.getTimeInstance(DateFormat.SHORT).format(((PracticeQuiz)quiz).date);
   }

  /**
   * Button action that opens the practice team editor and, when the dialog returns teams, puts
   * them into the running quiz, resizes the lineup order arrays, refills the six quizzer boxes and
   * resets the first question's lineup.
   */
  public class EditTeamsAction extends AbstractAction
  {

    public EditTeamsAction(String text, ImageIcon icon, String desc, Integer mnemonic)
    {
      super(text, icon);

      putValue(SHORT_DESCRIPTION, desc);
      putValue(MNEMONIC_KEY, mnemonic);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      Team[] tempteams =
      {
        quiz.getRedTeam(), quiz.getYellowTeam()
      };

      // A null result means nothing changed, and the quiz is left as it was.
      tempteams = EditPracticeTeamsDialog.showEditPracticeTeamsDialog(
              EvvoVikApp.frame, tempteams);

      if (tempteams != null)
      {
        // update teams
        EvvoVikApp.scoresheet.removeActions();
        practiceQuiz = (PracticeQuiz) quiz;
        practiceQuiz.redTeam = tempteams[0];
        practiceQuiz.yellowTeam = tempteams[1];

        numRedQuizzers = practiceQuiz.getRedTeam().getNumQuizzers();
        numYellowQuizzers = practiceQuiz.getYellowTeam().getNumQuizzers();

        // update redOrder
        int[] newredOrder = new int[numRedQuizzers + 1];
        // The order array holds one more slot than there are quizzers. Shrinking keeps the leading
        // entries; growing copies the old ones and fills each new slot with its own index. For
        // example going from 3 to 5 quizzers grows the array from 4 to 6 slots, and slots 4 and 5
        // get 4 and 5.
        if (newredOrder.length < redOrder.length)
        {
          System.arraycopy(redOrder, 0, newredOrder, 0, newredOrder.length);
        } else
        {
          System.arraycopy(redOrder, 0, newredOrder, 0, redOrder.length);
          for (int i = redOrder.length; i < newredOrder.length; i++)
          {
            newredOrder[i] = i;
          }
        }
        redOrder = newredOrder;

       // update quizzer lists
        r1quizzerBox.removeAllItems();
        r2quizzerBox.removeAllItems();
        r3quizzerBox.removeAllItems();       
        // Each box lists every quizzer and then "none", so "none" sits at index numRedQuizzers.
        for(int i=0;i<numRedQuizzers;i++)
        {
          r1quizzerBox.addItem(practiceQuiz.getRedTeam().quizzers.get(i).getName());
          r2quizzerBox.addItem(practiceQuiz.getRedTeam().quizzers.get(i).getName());
          r3quizzerBox.addItem(practiceQuiz.getRedTeam().quizzers.get(i).getName());
        }
        r1quizzerBox.addItem("none");
        r2quizzerBox.addItem("none");
        r3quizzerBox.addItem("none");

         // update yellowOrder
        int[] newyellowOrder = new int[numYellowQuizzers + 1];
        // Same resizing as for red: a smaller team keeps the leading entries, and a larger one
        // gets its own index in each new slot.
        if (newyellowOrder.length < yellowOrder.length)
        {
          System.arraycopy(yellowOrder, 0, newyellowOrder, 0, newyellowOrder.length);
        } else
        {
          System.arraycopy(yellowOrder, 0, newyellowOrder, 0, yellowOrder.length);
          for (int i = yellowOrder.length; i < newyellowOrder.length; i++)
          {
            newyellowOrder[i] = i;
          }
        }
        yellowOrder = newyellowOrder;

       // update quizzer lists
        y1quizzerBox.removeAllItems();
        y2quizzerBox.removeAllItems();
        y3quizzerBox.removeAllItems();
        for(int i=0;i<numYellowQuizzers;i++)
        {
          y1quizzerBox.addItem(practiceQuiz.getYellowTeam().quizzers.get(i).getName());
          y2quizzerBox.addItem(practiceQuiz.getYellowTeam().quizzers.get(i).getName());
          y3quizzerBox.addItem(practiceQuiz.getYellowTeam().quizzers.get(i).getName());
        }
        y1quizzerBox.addItem("none");
        y2quizzerBox.addItem("none");
        y3quizzerBox.addItem("none");

        //update lineup for first question
        r1quizzerBox.setSelectedIndex(0);
        practiceQuiz.questions[0].r1 = 0;
        // Seats capped by the team size land on the "none" entry. With one quizzer, seats 2 and 3
        // both get index 1, which is "none"; with zero quizzers even seat 1 is "none". The first
        // question stores the same indexes.
        r2quizzerBox.setSelectedIndex(Math.min(1, numRedQuizzers));
        practiceQuiz.questions[0].r2 = Math.min(1, numRedQuizzers);
        r3quizzerBox.setSelectedIndex(Math.min(2, numRedQuizzers));
        practiceQuiz.questions[0].r3 = Math.min(2, numRedQuizzers);
        y1quizzerBox.setSelectedIndex(0);
        practiceQuiz.questions[0].y1 = 0;
        y2quizzerBox.setSelectedIndex(Math.min(1, numYellowQuizzers));
        practiceQuiz.questions[0].y2 = Math.min(1, numYellowQuizzers);
        y3quizzerBox.setSelectedIndex(Math.min(2, numYellowQuizzers));
        practiceQuiz.questions[0].y3 = Math.min(2, numYellowQuizzers);

        EvvoVikApp.scoresheet.addActions();
        // Repaints so the scoresheet shows the new names and lineup.
        scoresheet.repaint();
      }
    }
  }
}
