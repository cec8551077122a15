/*
 * Provides the practice-quiz version of the scoresheet screen: it builds the toolbar, message row
 * and scrolling scoresheet around a PracticeQuiz, and overrides how the quiz ends, exits, is saved
 * and is printed. Either buildPanel overload must run first, because it sets quiz and
 * practiceQuiz, creates the edit-teams button that buildMessagePane places, and registers this
 * panel as EvvoVikApp.scoresheet. Ending the quiz compares redSum with yelSum and can show medal
 * results. Exiting saves or discards the sheet, releases HID devices, timers and side windows,
 * stores window geometry in Preferences, and then offers to practice again with the same teams.
 * EditTeamsAction swaps the teams mid-quiz and resizes the seat order arrays and seat combo boxes
 * to match.
 */
package evvovik;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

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
 * Works mostly through fields inherited from GamePanel, such as quiz, the seat combo boxes,
 * redOrder and yellowOrder, and the device handles dev and hid4dev.
 */
public class PracticeGamePanel extends GamePanel{
    /**
     * Refers to the same object as the inherited quiz field but keeps its PracticeQuiz type, so
     * team fields can be set directly; saveQuiz and EditTeamsAction reassign it from quiz by
     * casting.
     */
    PracticeQuiz practiceQuiz;
    JButton editTeamsBtn;
    /**
     * Built with an empty label, the buzzer image, the tooltip "Edit Teams" and the Y key as its
     * mnemonic; editTeamsBtn takes its text, icon and behaviour from it.
     */
    private Action editTeamsAction;
    
    /**
     * Starts a new practice quiz for the two given teams and builds the whole screen around it.
     * The result is a vertical split pane with the controls toolbar on top and the scrolling
     * scoresheet below. Unlike the overload that takes a PracticeQuiz, this one starts the live
     * feed when its box is ticked and attaches the buzzer, and its toolbar cannot float.
     */
    public JComponent buildPanel(Team _red, Team _yellow) {
        // Sets both quiz and practiceQuiz to one new PracticeQuiz before any component is built.
        initializeQuiz(_red,_yellow);
        
        initComponents();
        
        // editTeamsBtn must exist before buildMessagePane runs below, because that method places
        // it in column 15 of the message row.
        editTeamsAction = new EditTeamsAction("",new JARImage().getImage("buzzer.gif"), "Edit Teams", new Integer(KeyEvent.VK_Y));
        editTeamsBtn = new JButton(editTeamsAction);
        
        // There are two content columns separated by a 2dlu gap, and three content rows separated
        // by 1dlu gaps; the message pane in row 5 spans all three columns.
        FormLayout layout = new FormLayout("center:p, 2dlu, center:p", // columns
				       "p, 1dlu, p, 1dlu, p"); // rows
        savebuilder = new PanelBuilder(layout);
        savecc = new CellConstraints();

        // add q timer and notes to first row
        savebuilder.add(buildQuestionTimerPane(), savecc.xy(1,1));
        savebuilder.add(buildNotesPane(), savecc.xy(3,1));
        // add quizzer status panel to second row
        redPane = buildRedStatusPane();
        savebuilder.add(redPane, savecc.xy(1,3));
        yellowPane = buildYellowStatusPane();
        savebuilder.add(yellowPane, savecc.xy(3,3));
        // add messages to third row
        savebuilder.add(buildMessagePane(), savecc.xyw(1, 5, 3));
        
        // create a toolbar and add the first row of controls
        toolbar = new JToolBar();
        // The whole grid panel sits in the toolbar as a single component.
        toolbar.add(savebuilder.getPanel());
        // The toolbar is fixed here, while the other overload lets it be dragged off.
        toolbar.setFloatable(false);
        
        // create split pane with scoresheet on bottom
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        // Create the components and put them in the split pane
        scoresheet = new GamePanel.scoresheetPanel();
        JScrollPane scroller2 = new JScrollPane( scoresheet );
        // Each arrow step moves 16 pixels on both scroll bars.
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);
        splitPane.setTopComponent(toolbar);
        splitPane.setBottomComponent(scroller2);
        
        initializeTimerActions();
                
        // Registers this panel as the application's scoresheet; EditTeamsAction reaches
        // removeActions and addActions through this reference.
        EvvoVikApp.scoresheet = this;
        
        // The live feed connects on its own named thread, so building the panel does not wait for
        // the connection.
        if (liveFeedBox.isSelected()){
    			// start live feed  
    			Thread thread = new Thread(new GamePanel.ConnectLiveFeedThread(), "connect live feed thread");
 			        thread.start();
      	}
        
        attachBuzzer();
        // clearBuzzer runs only when attachBuzzer has left buzzerAttached true.
        if (buzzerAttached){
            clearBuzzer();
        }
        
        
        // A missing coachview preference is written back as "false", so later reads find a value.
        // Any stored value other than "false", in any letter case, selects switchBox.
        String coachview = Preferences.getPreference("coachview");
        if (coachview == null){
            coachview = "false";
            Preferences.setPreference("coachview", "false");
        }
        if (coachview.equalsIgnoreCase("false")){
            switchBox.setSelected(false);
        }
        else{
            switchBox.setSelected(true);
         }
        
      return splitPane;
    }
    /**
     * Lays out the message label and the row of buttons on one 15-column grid. Odd columns hold
     * components and even columns are 1dlu gaps, and the 227dlu first column gives the label most
     * of the width.
     */
    @Override
    public JPanel buildMessagePane(){
         // create title and panel for messages
        FormLayout layout = new FormLayout("227dlu, 1dlu, 25dlu, 1dlu, 25dlu, 1dlu, 23dlu, 1dlu, 12dlu, 1dlu, 12dlu, 1dlu, 12dlu, 1dlu, 12dlu", // columns
				       "p"); // rows
	// specify the layout
	PanelBuilder builder = new PanelBuilder(layout);
	// obtain a reusable constraints object to place components in the grid
	CellConstraints cc = new CellConstraints();
        // add cooresponding Jcomponents to the panel using a name and the cc
        builder.add(messageLbl, cc.xy(1, 1));
        builder.add(redBonusBox, cc.xy(3, 1));
        // endQuizBtn spans columns 3 to 5, the same cells that hold the two bonus boxes. It is
        // hidden below, so the bonus boxes show in that space.
        builder.add(endQuizBtn, cc.xyw(3, 1,3));
        builder.add(yelBonusBox, cc.xy(5, 1));
        builder.add(exitBtn, cc.xy(7, 1));
        builder.add(printBtn, cc.xy(9, 1));
        builder.add(buzzBtn, cc.xy(11, 1));
        builder.add(virtualBuzzBtn, cc.xy(13, 1));
        builder.add(editTeamsBtn, cc.xy(15, 1));
        
        // The button stays in the layout while hidden, and exitAction fires it with doClick.
        endQuizBtn.setVisible(false);
        return builder.getPanel();
    }
    
    /**
     * Rebuilds the screen around an existing PracticeQuiz and lays out the same grid as the team
     * overload. It makes the toolbar floatable, does not start the live feed or attach the buzzer,
     * and opens the buzzer window when the showbuzz preference is "true".
     */
    public JComponent buildPanel(PracticeQuiz pquiz) {
        // Both fields must refer to the same quiz before initComponents, as in the other overload.
        practiceQuiz = pquiz;
        quiz = pquiz;
        initComponents();
        
        // Created before buildMessagePane for the same reason as in the team overload.
        editTeamsAction = new EditTeamsAction("",new JARImage().getImage("buzzer.gif"), "Edit Teams", new Integer(KeyEvent.VK_Y));
        editTeamsBtn = new JButton(editTeamsAction);
        
        FormLayout layout = new FormLayout("center:p, 2dlu, center:p", // columns
				       "p, 1dlu, p, 1dlu, p"); // rows
        savebuilder = new PanelBuilder(layout);
        savecc = new CellConstraints();

        // add q timer and notes to first row
        savebuilder.add(buildQuestionTimerPane(), savecc.xy(1,1));
        savebuilder.add(buildNotesPane(), savecc.xy(3,1));
        // add quizzer status panel to second row
        redPane = buildRedStatusPane();
        savebuilder.add(redPane, savecc.xy(1,3));
        yellowPane = buildYellowStatusPane();
        savebuilder.add(yellowPane, savecc.xy(3,3));
        // add messages to third row
        savebuilder.add(buildMessagePane(), savecc.xyw(1, 5, 3));
        
        // create a toolbar and add the first row of controls
        toolbar = new JToolBar();
        toolbar.add(savebuilder.getPanel());
        // The toolbar can float here, unlike in the team overload.
        toolbar.setFloatable(true);
        
        // create split pane with scoresheet on bottom
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        // Create the components and put them in the split pane
        scoresheet = new GamePanel.scoresheetPanel();
        JScrollPane scroller2 = new JScrollPane( scoresheet );
        scroller2.getVerticalScrollBar().setUnitIncrement(16);
        scroller2.getHorizontalScrollBar().setUnitIncrement(16);
        splitPane.setTopComponent(toolbar);
        splitPane.setBottomComponent(scroller2);
        
        initializeTimerActions();
                
        EvvoVikApp.scoresheet = this;
        
        
        String coachview = Preferences.getPreference("coachview");
        if (coachview == null){
            coachview = "false";
            Preferences.setPreference("coachview", "false");
        }
        if (coachview.equalsIgnoreCase("false")){
            switchBox.setSelected(false);
        }
        else{
            switchBox.setSelected(true);
         }
        
        // Uses the same default-and-write-back pattern as coachview. Only the text "true", in any
        // letter case, opens the buzzer window; any other value leaves it closed.
        String showbuzz = Preferences.getPreference("showbuzz");
        if (showbuzz == null){
            showbuzz = "false";
            Preferences.setPreference("showbuzz", "false");
        }
        if (showbuzz.equalsIgnoreCase("true")){
             showBuzzerWindow();
        }
        
      return splitPane;
    }
    /**
     * Creates one PracticeQuiz and stores it in both practiceQuiz and the inherited quiz, so code
     * working through either field sees the same object.
     */
    private void initializeQuiz(Team _red, Team _yellow) {
        practiceQuiz = new PracticeQuiz(_red, _yellow);
        quiz = practiceQuiz;
    }
    /**
     * Marks the quiz over, scrolls the scoresheet to its end and puts the winner or tie text in
     * messageLbl. When useMedals is on, it also builds medal text for both teams and shows it in
     * the lookup window. Any exception is logged as SEVERE, and because the result text is set
     * last, it is not shown when an exception occurs.
     */
    @Override
    public void endQuizAction() {    
        try {  
            // clear toolbar of buzzer
            clearBuzzer();
            // set quiz over value
            quiz.quiz_over = true;
            // determine the winner
            String finalResult;
            // The winner comes from the inherited running totals redSum and yelSum; equal totals,
            // including 0 against 0, give the tie text.
            if (redSum> yelSum){ 
                finalResult = "   Red Team " + quiz.getRedTeam().getShortName() + " wins!";
            } else if (yelSum> redSum){
                finalResult = "   Yellow Team " + quiz.getYellowTeam().getShortName() + " wins!";
            } else{
                finalResult = "It is a tie game!";
            }
            
            scoresheet.goToEnd();
            scoresheet.repaint();
            
            if (useMedals){
                // qstats[0] holds red and qstats[1] holds yellow, each in the same order as the
                // team's quizzers list, so index i scores the quizzer that quizzers.get(i) names.
                QuizzerStats[][] qstats = quiz.calculateQuizzerStats();
                // More than 20 question entries select the higher thresholds: gold at 120, silver
                // at 75, and team bronze for a pair both at 70 or for a team total of 140.
                // Otherwise the lower thresholds in the else branch apply.
                if (quiz.questions.length > 20){
                    String medals = "";
                    // Each quizzer earns at most one individual medal, because the silver test
                    // runs only when gold fails; a score of 130 gives gold, 80 gives silver and 74
                    // gives nothing.
                    for (int i=0; i < qstats[0].length; i++){
                        if (qstats[0][i].score >=120){
                            medals += "\nGold Medal: " + quiz.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                        }
                        else if (qstats[0][i].score >=75){
                            medals += "\nSilver Medal: " + quiz.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                        }
                    }
                    // check for bronze medals
                    if (qstats[0].length == 2 && qstats[0][0].score >=70 && qstats[0][1].score >=70){
                        medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
                    }
                    else if (redSum>=140){
                        int count40 = 0;
                        int count50 = 0;
                        for (QuizzerStats item : qstats[0]){
                            if (item.score >=50){
                                count50++;
                            }
                            else if (item.score >=40){
                                count40++;
                            }
                        }
                        // && binds tighter than ||, so the test reads as two at 50 plus one at 40,
                        // or else three at 50.
                        if (count50 >= 2 && count40 >=1 || count50 >= 3){
                            medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
                        }
                    }
                    // now do yellow
                    for (int i=0; i < qstats[1].length; i++){
                        if (qstats[1][i].score >=120){
                            medals += "\nGold Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                        }
                        else if (qstats[1][i].score >=75){
                            medals += "\nSilver Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                        }
                    }
                    // check for bronze medals
                    if (qstats[1].length == 2 && qstats[1][0].score >=70 && qstats[1][1].score >=70){
                        medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
                    }
                    else if (yelSum >=140){
                        int count40 = 0;
                        int count50 = 0;
                        for (QuizzerStats item : qstats[1]){
                            if (item.score >=50){
                                count50++;
                            }
                            else if (item.score >=40){
                                count40++;
                            }
                        }
                        if (count50 >= 2 && count40 >=1 || count50 >= 3){
                            medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
                        }
                    }
                    // The lookup window opens only if at least one medal was earned; it receives
                    // the medal text, a 0 and an empty list.
                    if (medals.length() > 0){
                        ArrayList<String> refs = new ArrayList<>();
                        showLookupWindow(new Object[]{medals,0,refs});
                    }
                }
                else {
                    // For shorter quizzes, gold starts at 100 and silver at 70.
                    String medals = "";
                    for (int i=0; i < qstats[0].length; i++){
                        if (qstats[0][i].score >=100){
                            medals += "\nGold Medal: " + quiz.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                        }
                        else if (qstats[0][i].score >=70){
                            medals += "\nSilver Medal: " + quiz.getRedTeam().quizzers.get(i).getName() + " - " + qstats[0][i].score + " Pts\n";
                        }
                    }
                    // check for bronze medals
                    if (qstats[0].length == 2 && qstats[0][0].score >=50 && qstats[0][1].score >=50 && (qstats[0][0].score >=60 || qstats[0][1].score >= 60)){
                        medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
                    }
                    else if (redSum>=110){
                        int count30 = 0;
                        int count40 = 0;
                        for (QuizzerStats item : qstats[0]){
                            if (item.score >=40){
                                count40++;
                            }
                            else if (item.score >=30){
                                count30++;
                            }
                        }
                        if (count40 >= 2 && count30 >=1 || count40 >= 3){
                            medals += "\nBronze Medals: Red Team - " + quiz.getRedTeam().getName() + "\n";
                        }
                    }
                    // now do yellow
                    for (int i=0; i < qstats[1].length; i++){
                        if (qstats[1][i].score >=100){
                            medals += "\nGold Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                        }
                        else if (qstats[1][i].score >=70){
                            medals += "\nSilver Medal: " + quiz.getYellowTeam().quizzers.get(i).getName() + " - " + qstats[1][i].score + " Pts\n";
                        }
                    }
                    // check for bronze medals
                    if (qstats[1].length == 2 && qstats[1][0].score >=50 && qstats[1][1].score >=50 && (qstats[1][0].score >=60 || qstats[1][1].score >=60)){
                        medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
                    }
                    else if (yelSum >=110){
                        int count30 = 0;
                        int count40 = 0;
                        for (QuizzerStats item : qstats[1]){
                            if (item.score >=40){
                                count40++;
                            }
                            else if (item.score >=30){
                                count30++;
                            }
                        }
                        if (count40 >= 2 && count30 >=1 || count40 >= 3){
                            medals += "\nBronze Medals: Yellow Team - " + quiz.getYellowTeam().getName() + "\n";
                        }
                    }
                    if (medals.length() > 0){
                        ArrayList<String> refs = new ArrayList<String>();
                        showLookupWindow(new Object[]{medals,0,refs});
                    }
                }
            }
            
            messageLbl.setText(finalResult);
        }
        catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Leaves the scoresheet in one of three ways, depending on whether the quiz is over and what
     * the user picks. Unless the user backs out, it then asks whether to practice again with the
     * same teams. An ended quiz is saved, while an unfinished one is either ended and saved or
     * discarded. Each leaving path releases the buzzer devices, side windows and timers and stores
     * the call-time setting.
     */
    @Override
    public void exitAction(){
        if (quiz.quiz_over){
            try{
                // Checks the question entry five from the end. When it is blank the user must
                // confirm, and only an explicit No cancels, since closing the dialog returns
                // CLOSED_OPTION and the exit goes on.
                if (quiz.questions[quiz.questions.length - 5].isBlank()){
                     Object[] options = {"Yes","No"}; 
                     int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,"There is no ruling indicated for the last question.  Do you really want to exit the quiz?","Confirm Exit of Quiz",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                    if (n == JOptionPane.NO_OPTION){
                        return;
                    }
                }
                
                clearBuzzer();
                // endQuizBtn is hidden in the message pane, but doClick still fires its action, so
                // the end-of-quiz steps run again before saving.
                endQuizBtn.doClick(); // just in case
                // The wait cursor covers saving and cleanup, and the finally block below restores
                // the default cursor even if a step throws.
                EvvoVikApp.frame.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
                // In this branch the quiz is saved before the devices are closed; the YES branch
                // below closes them first.
                saveQuiz();
                if (frame2 != null){
                    frame2.dispose();
                }
                if (frame3 != null){
                    // The lookup window's size and position are stored as strings under luheight,
                    // luwidth, lulocx and lulocy before the window is disposed.
                    Preferences.setPreference("luheight", "" + frame3.getSize().height);
                    Preferences.setPreference("luwidth", "" + frame3.getSize().width);
                    Preferences.setPreference("lulocx", "" + frame3.getLocation().x);
                    Preferences.setPreference("lulocy", "" + frame3.getLocation().y);
                    frame3.dispose();
                }
                if (buzzerFrame != null){
                    // Only the buzzer window's position is saved. The field is set to null after
                    // disposal, so later null checks treat the window as gone.
                    Preferences.setPreference("buzzlocx", "" + (buzzerFrame.getLocation().x));
                    Preferences.setPreference("buzzlocy", "" + (buzzerFrame.getLocation().y));
                    hideBuzzerWindow();
                    buzzerFrame.dispose();
                    buzzerFrame = null;
                }
                
                detachMainTimers();
                // The buzzer flag is cleared first, and the listener is removed before close, so
                // no more input reports reach this panel.
                buzzerAttached = false;
                if (dev != null){
                    dev.setInputReportListener(null);
                    dev.close();
                }
                if (hid4dev != null){
                    // Closing inside synchronized(hid4dev) keeps the close from overlapping any
                    // other block that locks the same device object. The HID services are shut
                    // down only after the device is closed.
                    synchronized (hid4dev) {
                        hid4dev.close();
                    }
                    hidServices.shutdown();
                }
                // save call time check box status
                if (callTimeBox.isSelected()){
                    // The call-time checkbox is stored as "true" or "false" under the "call"
                    // preference.
                    Preferences.setPreference("call", "true");
                }
                else{
                    Preferences.setPreference("call", "false");
                }
                // switch to homepanel
                EvvoVikApp.resetNavPanel();
            }
            catch (HeadlessException ex){
                // Only HeadlessException is caught here, so other exceptions propagate, although
                // the finally block still resets the cursor.
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }finally{
                EvvoVikApp.frame.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            }
        }
        else{
            // With custom options the dialog returns the chosen option's index. Index 0 matches
            // YES_OPTION and 2 matches CANCEL_OPTION, so 1, "Exit and discard scoresheet", falls
            // to the final else.
            Object[] options = {"End Quiz using scoresheet","Exit and discard scoresheet","Cancel"}; 
                int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,"Quiz has not been ended.  Scoresheet is invalid until quiz is officially ended.","Confirm Exit",
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
                // YES means end the quiz and save it. CANCEL, or closing the dialog, returns without
                // any cleanup. Exit and discard drops the scoresheet without saving but still
                // releases the devices and windows.
                if (n == JOptionPane.YES_OPTION){
                    // Devices are released before saving here, and any exception is logged rather
                    // than thrown.
                    try{
                        clearBuzzer();
                        endQuizBtn.doClick(); // just in case
                        // detach buzzer and stop input report listener
                         buzzerAttached = false;
                         // Both buzzer flags are cleared before the devices are closed.
                         vbconnected = false;
                        if (dev != null){
                            dev.setInputReportListener(null);
                            dev.close();
                        }
                        if (hid4dev != null){
                            synchronized (hid4dev) {
                                hid4dev.close();
                            }
                            hidServices.shutdown();
                        }
                        EvvoVikApp.frame.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
                        saveQuiz();
                        if (frame2 != null){
                            frame2.dispose();
                        }
                        if (frame3 != null){
                             Preferences.setPreference("luheight", "" + frame3.getSize().height);
                            Preferences.setPreference("luwidth", "" + frame3.getSize().width);
                            Preferences.setPreference("lulocx", "" + frame3.getLocation().x);
                            Preferences.setPreference("lulocy", "" + frame3.getLocation().y);
                            frame3.dispose();
                        }
                        if (buzzerFrame != null){
                            Preferences.setPreference("buzzlocx", "" + (buzzerFrame.getLocation().x));
                            Preferences.setPreference("buzzlocy", "" + (buzzerFrame.getLocation().y));
                            hideBuzzerWindow();
                            buzzerFrame.dispose();
                            buzzerFrame = null;
                        }
                        detachMainTimers();
                               
                        // save call time check box status
                        if (callTimeBox.isSelected()){
                            Preferences.setPreference("call", "true");
                        }
                        else{
                            Preferences.setPreference("call", "false");
                        }
                        EvvoVikApp.resetNavPanel();
                    }
                    catch (Exception ex){
                       EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                    }
                    finally{
                        EvvoVikApp.frame.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    }
                }
                else if (n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION){
                    return;
                }
                else{
                    // In the discard path nothing is saved and resetNavPanel is not called.
                    // Devices, windows and timers are still released, and the call preference is
                    // stored as in the other paths.
                    clearBuzzer();
                    // detach buzzer and stop input report listener
                    buzzerAttached = false;
                    vbconnected = false;  
                    if (dev != null){
                        // A failure while removing the listener is swallowed, so dev.close still
                        // runs.
                        try{
                            dev.setInputReportListener(null);
                        }
                        catch (Exception ex){
                        }
                        dev.close();
                    }
                    if (hid4dev != null){
                        synchronized (hid4dev) {
                            hid4dev.close();
                        }
                        hidServices.shutdown();
                    }
                    if (frame2 != null){
                        frame2.dispose();
                    }
                    if (frame3 != null){
                        Preferences.setPreference("luheight", "" + frame3.getSize().height);
                        Preferences.setPreference("luwidth", "" + frame3.getSize().width);
                        Preferences.setPreference("lulocx", "" + frame3.getLocation().x);
                        Preferences.setPreference("lulocy", "" + frame3.getLocation().y);
                        frame3.dispose();
                    }
                    if (buzzerFrame != null){
                        Preferences.setPreference("buzzlocx", "" + (buzzerFrame.getLocation().x));
                        Preferences.setPreference("buzzlocy", "" + (buzzerFrame.getLocation().y));
                        hideBuzzerWindow();
                        buzzerFrame.dispose();
                        buzzerFrame = null;
                    }
                    detachMainTimers();
                   
                    // save call time check box status
                    if (callTimeBox.isSelected()){
                        Preferences.setPreference("call", "true");
                    }
                    else{
                        Preferences.setPreference("call", "false");
                    }
                }
            }
        
        // done editing so see if you want to redo with same teams
        Object[] options = {"Yes","No"}; 
        // Reached after each path that did not return early. Yes is the default, and it reopens a
        // practice scoresheet with practiceQuiz's current teams, including any changes made
        // through EditTeamsAction.
        int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,"Practice again with these same teams?",
        "Practice Again?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        if (n == JOptionPane.YES_OPTION){
            // resetSplitpane runs whichever answer is chosen.
            EvvoVikApp.resetSplitpane();
            EvvoVikApp.editPracticeScoresheet(practiceQuiz.redTeam, practiceQuiz.yellowTeam);
        }
        else{
            EvvoVikApp.resetSplitpane();
        }
    }
    /**
     * Replaces or appends this quiz in the stored list of practice quizzes, then writes the whole
     * list back. Two quizzes match when their toString values are equal ignoring case. The first
     * match is replaced in place, keeping its position, and with no match the quiz is appended.
     * For example, with three stored quizzes where the second matches, the list stays three long
     * and this quiz sits at index 1.
     */
    @Override
    public void saveQuiz(){
        // Throws ClassCastException if quiz is not a PracticeQuiz; both buildPanel overloads set
        // it to one.
        practiceQuiz = (PracticeQuiz) quiz;
        ArrayList<PracticeQuiz> quizzes = PracticeQuiz.getPracticeQuizzes();
        boolean found = false;
        int iter = 0;
        // The loop stops at the first match, leaving iter at the index to replace; any later
        // duplicates are left alone.
        while (!found && iter < quizzes.size()){
            if (practiceQuiz.toString().equalsIgnoreCase(quizzes.get(iter).toString())){
                found = true;
            }
            else{
                iter++;
            }
        }
        if (found){
            // Removing and then adding at the same index keeps the rest of the list in order.
            quizzes.remove(iter);
            quizzes.add(iter, practiceQuiz);
        }
        else{
            quizzes.add(practiceQuiz);
        }
        PracticeQuiz.savePracticeQuizzes(quizzes);
    }
    /**
     * Builds two text lines naming who holds the highest and second-highest quizzer sums across
     * both teams. redSums and yelSums are indexed like each team's quizzers list. Red quizzers are
     * checked before yellow, and the second line becomes "none" when the second score is not above
     * zero.
     */
    @Override
    public String[] getHighScorers(Integer[] redSums, Integer[] yelSums){
        String[] highScorers = new String[2];
        highScorers[0] = "";
        highScorers[1] = "";
        // hs0 and hs1 hold short names only, so each tie rebuilds its line without the full name
        // stored first.
        String hs0 = "";
        String hs1 = "";
        Integer[] highScores = calculateHighScores(redSums, yelSums);
        for (int j=0; j< redSums.length; j++){
            if (redSums[j].intValue() == highScores[0].intValue()){
                // The first holder of a score is named in full. When a second holder is found, the
                // line is rebuilt from short names, so two quizzers tied at 60 read as their short
                // names joined by a comma, then " - 60".
                if (highScorers[0].equalsIgnoreCase("")){
                    highScorers[0] = quiz.getRedTeam().quizzers.get(j).getName();
                    hs0 = quiz.getRedTeam().quizzers.get(j).getShortName();
                }
                else{
                    highScorers[0] = hs0 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
                    hs0 = hs0 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
                }
            }
            else if (highScores[1] > 0 && redSums[j].intValue() == highScores[1].intValue()){
                if (highScorers[1].equalsIgnoreCase("")){
                    highScorers[1] = quiz.getRedTeam().quizzers.get(j).getName();
                    hs1 = quiz.getRedTeam().quizzers.get(j).getShortName();
                }
                else{
                    highScorers[1] = hs1 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
                    hs1 = hs1 + ", " + quiz.getRedTeam().quizzers.get(j).getShortName();
                }
            }
        }
        for (int j=0; j< yelSums.length; j++){
            if (yelSums[j].intValue() == highScores[0].intValue()){
               if (highScorers[0].equalsIgnoreCase("")){
                   highScorers[0] = quiz.getYellowTeam().quizzers.get(j).getName();
                   hs0 = quiz.getYellowTeam().quizzers.get(j).getShortName();
               }
               else{
                    highScorers[0] = hs0 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
                    hs0 = hs0 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
               }
            }
            else if (highScores[1] > 0 && yelSums[j].intValue() == highScores[1].intValue()){
                if (highScorers[1].equalsIgnoreCase("")){
                    highScorers[1] = quiz.getYellowTeam().quizzers.get(j).getName();
                    hs1 = quiz.getYellowTeam().quizzers.get(j).getShortName();
                }
                else{
                    highScorers[1] = hs1 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
                    hs1 = hs1 + ", " + quiz.getYellowTeam().quizzers.get(j).getShortName();
                }
            }   
        }
        // The score is appended to the names; a high of 80 makes the first line end with " - 80".
        highScorers[0] = highScorers[0] + " - " + highScores[0];
        if (highScores[1] > 0){
            highScorers[1] = highScorers[1] + " - " + highScores[1];
        }
        else{
            highScorers[1] = "none";
        }
        return highScorers;
    }
    /**
     * Returns the highest sum and the highest sum strictly below it, across both arrays. It starts
     * high at redSums[0], so redSums must hold at least one entry. It starts high2 at -1000, which
     * stays if every sum is equal. Example: for red 40, 60, 60 and yellow 50, the first 60 makes
     * high 60 and high2 40, the second 60 is skipped as equal, and 50 replaces 40, giving 60 and
     * 50.
     */
    public Integer[] calculateHighScores(Integer[] redSums, Integer[] yelSums){
        Integer[] highScores = new Integer[2];
        int high = redSums[0];
        int high2 = -1000;
        for (int j=1; j< redSums.length; j++){
            if (redSums[j] > high){
               high2 = high;
               high = redSums[j]; 
            }
            else if (redSums[j] > high2 && redSums[j] != high){
                high2 = redSums[j];
            }
        }
        for (Integer yelSum1 : yelSums) {
            if (yelSum1 > high){
               high2 = high;
               high = yelSum1;
            } else if (yelSum1 > high2 && yelSum1 != high){
               high2 = yelSum1;
            }
        }
        highScores[0] = high;
        highScores[1] = high2;
        return highScores;
    }
    /**
     * Draws the quiz's short date at x 25 and its short time at x 541, and centres the title on x
     * 306, half of 612, all on baseline 25. A title 80 wide starts at 306 - 40 = 266.
     */
    @Override
    public void drawHeader(Graphics2D g2)
    {
        g2.drawString(((PracticeQuiz) quiz).getShortDate(), 25,25);
        g2.drawString("" + DateFormat.getTimeInstance(DateFormat.SHORT).format(((PracticeQuiz) quiz).date),541, 25);
        String text = "Practice Quiz";
        FontMetrics metrics = g2.getFontMetrics();
         Rectangle2D rect = metrics.getStringBounds(text, g2);
        int textPos = (int) (612/2 - rect.getWidth()/2);
        g2.drawString(text, textPos, 25);
    }
    
     /**
      * For practice quizzes the tournament name, location and date slots hold the fixed title, the
      * quiz's short date and its time.
      */
     @Override
    public String gettourneyname(){
        return "Practice Quiz";
    }
    
    @Override
    public String gettourneyloc(){
        return ((PracticeQuiz) quiz).getShortDate();
    }
    
    @Override
    public String gettourneydate(){
        return "" + DateFormat.getTimeInstance(DateFormat.SHORT).format(((PracticeQuiz) quiz).date);
    }
    /**
     * Opens the edit-teams dialog on the current teams. When the dialog returns teams, the action
     * installs them in the quiz, resizes redOrder and yellowOrder to one more than each team's
     * quizzer count, refills the six seat combo boxes and resets the first question's seats.
     */
    public class EditTeamsAction extends AbstractAction
    {
        public EditTeamsAction(String text, ImageIcon icon, String desc, Integer mnemonic) {
                    super(text, icon);
                    // desc becomes the tooltip and mnemonic becomes the keyboard mnemonic.
                    this.putValue(SHORT_DESCRIPTION, desc);
                    this.putValue(MNEMONIC_KEY, mnemonic);
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            Team[] tempteams = new Team[2];
            tempteams[0] = quiz.getRedTeam();
            tempteams[1] = quiz.getYellowTeam();
            tempteams = EditPracticeTeamsDialog.showEditPracticeTeamsDialog(EvvoVikApp.frame,tempteams);
            // A null result from the dialog leaves the quiz and the screen unchanged.
            if (tempteams != null){
                // All changes below run between removeActions and addActions on the registered
                // scoresheet, so the combo boxes are cleared and refilled while those actions are
                // removed.
                EvvoVikApp.scoresheet.removeActions();
                practiceQuiz = (PracticeQuiz) quiz;
                practiceQuiz.redTeam = tempteams[0];
                practiceQuiz.yellowTeam = tempteams[1];
                 //set num quizzers from the edited teams
                numRedQuizzers = practiceQuiz.getRedTeam().getNumQuizzers();
                numYellowQuizzers = practiceQuiz.getYellowTeam().getNumQuizzers();
                
                // The order array holds one more slot than there are quizzers. Shrinking keeps the
                // leading entries. Growing copies the old entries and fills each new slot with its
                // own index, so going from 3 to 5 quizzers turns a length-4 array into length 6,
                // with slots 4 and 5 set to 4 and 5.
                int[] newredOrder = new int[numRedQuizzers + 1];
                if (newredOrder.length < redOrder.length){
                    System.arraycopy(redOrder, 0, newredOrder, 0, newredOrder.length);
                }
                else{
                    System.arraycopy(redOrder, 0, newredOrder, 0, redOrder.length);
                    for (int i = redOrder.length; i< newredOrder.length; i++){
                        newredOrder[i] = i;
                    }
                }
                redOrder = newredOrder;
                r1quizzerBox.removeAllItems();
                r2quizzerBox.removeAllItems();
                r3quizzerBox.removeAllItems();
                for (int i=0; i<numRedQuizzers; i++){
                    r1quizzerBox.addItem(practiceQuiz.getRedTeam().quizzers.get(i).getName());
                    r2quizzerBox.addItem(practiceQuiz.getRedTeam().quizzers.get(i).getName());
                    r3quizzerBox.addItem(practiceQuiz.getRedTeam().quizzers.get(i).getName());
                }
                // "none" is added after the names, so it sits at index numRedQuizzers in each red
                // box.
                r1quizzerBox.addItem("none");
                r2quizzerBox.addItem("none");
                r3quizzerBox.addItem("none");
                // Yellow is resized the same way as red.
                int[] newyellowOrder = new int[numYellowQuizzers + 1];
                if (newyellowOrder.length < yellowOrder.length){
                    System.arraycopy(yellowOrder, 0, newyellowOrder, 0, newyellowOrder.length);
                }
                else{
                    System.arraycopy(yellowOrder, 0, newyellowOrder, 0, yellowOrder.length);
                    for (int i = yellowOrder.length; i< newyellowOrder.length; i++){
                        newyellowOrder[i] = i;
                    }
                }
                yellowOrder = newyellowOrder;
                y1quizzerBox.removeAllItems();
                y2quizzerBox.removeAllItems();
                y3quizzerBox.removeAllItems();
                for (int i=0; i<numYellowQuizzers; i++){
                    y1quizzerBox.addItem(practiceQuiz.getYellowTeam().quizzers.get(i).getName());
                    y2quizzerBox.addItem(practiceQuiz.getYellowTeam().quizzers.get(i).getName());
                    y3quizzerBox.addItem(practiceQuiz.getYellowTeam().quizzers.get(i).getName());
                }
                y1quizzerBox.addItem("none");
                y2quizzerBox.addItem("none");
                y3quizzerBox.addItem("none");
                // The first question's seats are reset to quizzers 0, 1 and 2 on each team. A team
                // with fewer quizzers has the extra seats set to the "none" entry.
                r1quizzerBox.setSelectedIndex(0);
                // Each combo selection is copied into questions[0], so the quiz model and the
                // boxes agree.
                practiceQuiz.questions[0].r1 = 0;
                // With 2 red quizzers, Math.min(1, 2) = 1 picks the second quizzer for r2, and
                // Math.min(2, 2) = 2 picks "none" for r3.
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
                
                // The actions are reattached only after all six boxes and questions[0] are set,
                // and the repaint shows the new names.
                EvvoVikApp.scoresheet.addActions();
                scoresheet.repaint();
            }
        }
    }
}
