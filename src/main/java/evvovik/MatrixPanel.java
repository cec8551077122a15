/*
 * Draws a tournament's game bracket from the current tournament's matrix, and lets the user edit a
 * game's result by clicking on it. The constructor sizes the panel and adds a drag listener that
 * scrolls the enclosing view. paintComponent draws a centered header, then lays out either
 * single-elimination rounds (when loser_locs is null) or double-elimination brackets, and calls
 * drawGame for each box. drawGame and paintComponent both write the shared starty and wid fields,
 * which getPreferredSize reads, and paintComponent revalidates so the new size is used.
 * mouseClicked maps a click to a selection rectangle and opens the result dialog; saveQuizSummary
 * then stores the result, moves or clears teams, saves and repaints.
 */
package evvovik;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * 
 * This class is the panel in the interface that displays the 
 * Matrix of matches for the tournament.  Dragging the mouse scrolls
 * the panel so the dragged-to point stays visible.
 *
 */
public class MatrixPanel extends JPanel implements MouseListener
{
  /**
   * Height reported by getPreferredSize. drawGame overwrites it with each box's top, so
   * paintComponent must set it after its last drawGame call.
   */
  private int starty;
  /**
   * Width reported by getPreferredSize, which raises it to at least 600. It is set here in the
   * constructor and again at the end of each paint.
   */
  private int wid;
  /**
   * Click position plus 200 on each axis, recorded whenever a click lands in a selection
   * rectangle. These fields are static, so all instances share them.
   */
  public static int currx = 0;
  public static int curry = 0;
  public static JPanel tempp;

  /**
   * Constructor for creating MatrixPanel
   */
  public MatrixPanel()
  {
    //Make sure it's big enough 
    int hgt = (int)EvvoVikApp.currentTourney.matrix.game_rects[0].height;
    // Half the box count. Single elimination scales it further below; double elimination
    // multiplies it by one box height.
    int mult = EvvoVikApp.currentTourney.matrix.game_rects.length / 2;
    // In double elimination, index 2n-4 is the last round-two game, and its box sets the width.
    int spot = EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 4;
    // A null loser_locs means single elimination, the same test paintComponent uses.
    if (EvvoVikApp.currentTourney.matrix.loser_locs == null)
    {
      wid = 1000;
      {
        int gamesPerRd = EvvoVikApp.currentTourney.num_teams.intValue() / 2;
        int numRounds = EvvoVikApp.currentTourney.matrix.game_rects.length / gamesPerRd;
        int leftoverGames = EvvoVikApp.currentTourney.matrix.game_rects.length % gamesPerRd;
        // For 8 teams and 12 boxes: mult 6, gamesPerRd 4, numRounds 3, so mult = 6*3*4*(3/3+1)+200
        // = 344.
        mult = (mult * numRounds * gamesPerRd) * (numRounds / 3 + 1) + 200;

        // A partial final round is sized as one more full round. For 6 teams and 10 boxes: 3
        // rounds plus 1 leftover, so mult = 5*4*3*(4/3+1)+200 = 320.
        if (leftoverGames > 0)
          mult = ((EvvoVikApp.currentTourney.matrix.game_rects.length / 2) * (numRounds + 1) * gamesPerRd) * ((numRounds + 1) / 3 + 1) + 200;
      }
      // Preferred, minimum and maximum are all set to the same size, at least 600 wide. Layout
      // queries still go through the getPreferredSize override, which uses wid and starty.
      setPreferredSize(new Dimension(Math.max(600, wid), mult));
      setMinimumSize(new Dimension(Math.max(600, wid), mult));
      setMaximumSize(new Dimension(Math.max(600, wid), mult));
    }
    else
    {
      // The width reaches the right end of the connector drawn one box width past the last
      // round-two game.
      wid = (int)(EvvoVikApp.currentTourney.matrix.game_rects[spot].x + 2 * EvvoVikApp.currentTourney.matrix.game_rects[spot].width);
      // Height is half the box count times one box height, plus 100. For example, 15 boxes of
      // height 40 give 7*40+100 = 380.
      setPreferredSize(new Dimension(Math.max(600, wid), mult * hgt + 100));
    }
    // Asks the layout to recompute with the size just set.
    revalidate();
    setBackground(Color.white);

    addMouseListener(this);
    MouseMotionListener doScrollRectToVisible = new MouseMotionAdapter()
    {
      public void mouseDragged(MouseEvent e)
      {
        // A 1x1 rectangle at the pointer asks the enclosing viewport, if there is one, to scroll
        // just enough to keep the dragged-to point on screen.
        Rectangle r = new Rectangle(e.getX(), e.getY(), 1, 1);
        ((JPanel)e.getSource()).scrollRectToVisible(r);
      }
    };
    addMouseMotionListener(doScrollRectToVisible);

  }

  //abstract methods for handling mouse events
  /**
   * Handles mouse button clicks
   * 		 Does nothing
   */
  public void mousePressed(MouseEvent e)
  {
  }

  /**
   * Handles mouse button clicks
   * 		 Does nothing
   */
  public void mouseReleased(MouseEvent e)
  {
  }

  /**
   * Handles mouse button clicks
   * @param MouseEvent e
   * 		Mouse event that caused this handler method to be called
   */
  public void mouseClicked(MouseEvent e)
  {
    //first we have to see which rectangle the mouse click was in
    boolean foundRect = false;
    int iter;
    Rectangle2D.Double[] rects = EvvoVikApp.currentTourney.matrix.sel_rects;

    // The loop stops at the first rectangle that contains the click, so with overlaps the lowest
    // index wins. iter is incremented once more before the test ends the loop, hence iter - 1
    // below.
    for (iter = 0; !foundRect && iter < rects.length; iter++)
    {
      if (rects[iter].contains(e.getX(), e.getY()))
      {
        foundRect = true;
        // Stores the click, offset by 200 on both axes, in the shared static fields.
        currx = e.getX() + 200;
        curry = e.getY() + 200;
      }
    }

    if (foundRect)
    {
      // The selection rectangle's index is also used as the game result index. The dialog gets the
      // object returned by makeCopy, and the stored result changes only through saveQuizSummary.
      QuizSummary quizSum = GameResultDialog.showGameResultDialog(EvvoVikApp.frame,
        EvvoVikApp.currentTourney.matrix.getGameResult(iter - 1).makeCopy());
      // A null return leaves the matrix untouched, and nothing is saved.
      if (quizSum != null)
      {
        saveQuizSummary(quizSum);
      }
    }

  }

  //abstract methods for handling entering of mouse
  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  /**
   * Paint game lines and text on matrix
   * @param Graphics g
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    String redString = "";
    String yellowString = "";
    Graphics2D g2 = (Graphics2D)g;
    Matrix mat = EvvoVikApp.currentTourney.matrix;

    GameRectangle[] rects = mat.game_rects;

    g2.setFont(new Font("Open Sans", Font.BOLD, 12));

    // Doubles the current stroke width for every line drawn afterwards, including the box outlines
    // in drawGame.
    BasicStroke stroke = new BasicStroke(((BasicStroke)g2.getStroke()).getLineWidth() * 2);
    g2.setStroke(stroke);

    //display tourney name
    String text = EvvoVikApp.currentTourney.getName() + " - " + EvvoVikApp.currentTourney.num_teams + " Teams";
    FontMetrics metrics = g2.getFontMetrics();
    Rectangle2D rect = metrics.getStringBounds(text, g2);
    // Centers each header line on x = 450. For example, a 200-pixel-wide name starts at x = 350.
    int textPos = (int)(450.0 - rect.getWidth() / 2.0);
    // Baselines stack by string height: the name at one height, the location at two, and the date
    // at two plus the location's height.
    g2.drawString(text, textPos, (int)rect.getHeight());

    //display location
    int textPosY = (int)(2.0 * rect.getHeight());
    text = EvvoVikApp.currentTourney.location;
    rect = metrics.getStringBounds(text, g2);
    textPos = (int)(450.0 - rect.getWidth() / 2.0);
    g2.drawString(text, textPos, textPosY);

    //display date
    textPosY = (int)(textPosY + rect.getHeight()); // date line
    text = EvvoVikApp.currentTourney.getLongDate();
    rect = metrics.getStringBounds(text, g2);
    textPos = (int)(450.0 - rect.getWidth() / 2.0);
    g2.drawString(text, textPos, textPosY);

    if (mat.loser_locs == null)
    {
      //single elimination rounds
      int numteams = EvvoVikApp.currentTourney.num_teams.intValue();
      int dx = 150;
      int numgames = rects.length;
      int gamesPerRd = numteams / 2;
      // A full round holds numteams/2 games. Boxes are consumed in order through the single index
      // i, which runs across all rounds.
      int numRounds = numgames / gamesPerRd;
      int leftoverGames = numgames % gamesPerRd;  //leftover games
      int i = 0;

      for (int r = 1; r <= numRounds; r++)
      {

        // Round titles cycle through three columns at x = 0, 330 and 660, so round 4 reuses column
        // 0. The boxes' own positions come from the rectangles.
        int sx = ((r - 1) % 3) * (2 * dx + 30);

        //draw round title
        g2.setFont(new Font("Open Sans", Font.BOLD, 12));
        // The title sits 20 pixels above the round's first box.
        g2.drawString("Round " + r, sx, (int)rects[i].y - 20);
        g2.setFont(new Font("Open Sans", Font.PLAIN, 12));

        for (int j = 1; j <= numteams / 2; j++)
        {
          // Invalid boxes are skipped, but i still advances, so later rounds stay aligned with
          // their boxes.
          if (rects[i].isValid)
          {
            
        	  // A missing score, or both scores at zero, shows the name alone. Otherwise the label
        	  // is the name followed by " - " and the score.
        	  if(mat.getGameResult(i).red_score == null)
        	  {
        		  redString = rects[i].red ;
        	  }
        	  else if(mat.getGameResult(i).red_score != null
        		&& (mat.getGameResult(i).red_score == 0 && mat.getGameResult(i).yellow_score == 0)) 
        	  {
        		  redString = rects[i].red;
        	  }
        	  else
        	  {
        		  redString = rects[i].red + " - " + mat.getGameResult(i).red_score;        		        	
        	  }
        	  
        	  if(mat.getGameResult(i).yellow_score == null)
        	  {
        		  yellowString = rects[i].yellow;
        	  }
        	  else if(mat.getGameResult(i).yellow_score != null
            		&& (mat.getGameResult(i).red_score == 0 && mat.getGameResult(i).yellow_score == 0)) 
          	  {
        		  yellowString = rects[i].yellow;
        	  }
          	  else
        	  {
          		  yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;          		  
        	  }
        	  drawGame(g2, redString,yellowString,
              	  		rects[i].gamenum, rects[i], rects[i].getNote());
            
            // The connector runs from the box's right edge out one more box width at mid-height. A
            // finished game's winner name sits 2 pixels above it and 2 pixels right of the edge.
            g2.draw(new Line2D.Double(rects[i].getX() + rects[i].getWidth(), rects[i].getY() + rects[i].getHeight() / 2,
              rects[i].getX() + rects[i].getWidth() * 2, rects[i].getY() + rects[i].getHeight() / 2));
            if (mat.getGameResult(i).quiz_over)
            {
              g2.drawString(mat.getGameResult(i).getWinningTeam().name, (float)(rects[i].getX() + rects[i].getWidth()) + 2, (float)(rects[i].getY() + rects[i].getHeight() / 2) - 2);
            }

          }
          i++;
        }

      }
      // Games beyond the last full round form one extra, shorter round, titled numRounds + 1.
      if (leftoverGames > 0)
      {
        int r = numRounds + 1;
        int sx = ((r - 1) % 3) * (2 * dx + 30);

        //draw round title
        g2.setFont(new Font("Open Sans", Font.BOLD, 12));
        g2.drawString("Round " + r, sx, (int)rects[i].y - 20);
        g2.setFont(new Font("Open Sans", Font.PLAIN, 12));

        // Drawn the same way as a full round, but limited to leftoverGames boxes.
        for (int j = 1; j <= leftoverGames; j++)
        {
          if (rects[i].isValid)
          {
        	  
        	  if(mat.getGameResult(i).red_score == null)
        	  {
        		  redString = rects[i].red ;
        	  }
        	  else if(mat.getGameResult(i).red_score != null
        		&& (mat.getGameResult(i).red_score == 0 && mat.getGameResult(i).yellow_score == 0)) 
        	  {
        		  redString = rects[i].red;
        	  }
        	  else
        	  {
        		  redString = rects[i].red + " - " + mat.getGameResult(i).red_score;        		        	
        	  }
        	  
        	  if(mat.getGameResult(i).yellow_score == null)
        	  {
        		  yellowString = rects[i].yellow;
        	  }
        	  else if(mat.getGameResult(i).yellow_score != null
            		&& (mat.getGameResult(i).red_score == 0 && mat.getGameResult(i).yellow_score == 0)) 
          	  {
        		  yellowString = rects[i].yellow;
        	  }
          	  else
        	  {
          		  yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;          		  
        	  }
        	  drawGame(g2, redString,yellowString,
              	  		rects[i].gamenum, rects[i], rects[i].getNote());
            
            g2.draw(new Line2D.Double(rects[i].getX() + rects[i].getWidth(), rects[i].getY() + rects[i].getHeight() / 2,
              rects[i].getX() + rects[i].getWidth() * 2, rects[i].getY() + rects[i].getHeight() / 2));
            if (mat.getGameResult(i).quiz_over)
            {
              g2.drawString(mat.getGameResult(i).getWinningTeam().name, (float)(rects[i].getX() + rects[i].getWidth()) + 2, (float)(rects[i].getY() + rects[i].getHeight() / 2) - 2);
            }

          }
          i++;
        }        	
      }      
      // The final height is the last box's bottom plus one more box height. This must come after
      // every drawGame call, since drawGame overwrites starty.
      starty = (int)(rects[rects.length - 1].getY()+2.0*rects[rects.length - 1].getHeight());
      wid = 1000;
    }
    else
    {
      //double elimination rounds

      //first round
      g2.drawString("Round One Bracket", 0, (int)rects[0].y - 20);
      int numteams = EvvoVikApp.currentTourney.num_teams.intValue();


      //second round
      //rects[EvvoVikApp.currentTourney.num_teams-1] is the first game in the second round
      g2.drawString("Round Two Bracket", 0, (int)rects[EvvoVikApp.currentTourney.num_teams.intValue() - 1].y - 20);
      g2.setFont(new Font("Open Sans", Font.PLAIN, 12));
      // Every valid box, including the championship pair, is drawn with score-bearing labels. The
      // championship pair is drawn again below with plain names.
      for (int i = 0; i < rects.length; i++)
      {		
        if (rects[i].isValid)
        {
        	
          	  if(mat.getGameResult(i).red_score == null)
        	  {
        		  redString = rects[i].red ;
        	  }
        	  else if(mat.getGameResult(i).red_score != null
        		&& (mat.getGameResult(i).red_score == 0 && mat.getGameResult(i).yellow_score == 0)) 
        	  {
        		  redString = rects[i].red;
        	  }
        	  else
        	  {
        		  redString = rects[i].red + " - " + mat.getGameResult(i).red_score;        		        	
        	  }
        	  
        	  if(mat.getGameResult(i).yellow_score == null)
        	  {
        		  yellowString = rects[i].yellow;
        	  }
        	  else if(mat.getGameResult(i).yellow_score != null
            		&& (mat.getGameResult(i).red_score == 0 && mat.getGameResult(i).yellow_score == 0)) 
          	  {
        		  yellowString = rects[i].yellow;
        	  }
          	  else
        	  {
          		  yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;          		  
        	  }
          drawGame(g2, redString,yellowString,
          rects[i].gamenum, rects[i], rects[i].getNote());
        }
      }

      //draw line from the last round one game, labelled with the championship red team
      int iter = numteams - 2;
      // Index numteams - 2 is the last round-one game. Its connector carries the red team of the
      // championship game at index 2n-3; for 8 teams these are boxes 6 and 13.
      g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(), rects[iter].getY() + rects[iter].getHeight() / 2,
        rects[iter].getX() + rects[iter].getWidth() * 2, rects[iter].getY() + rects[iter].getHeight() / 2));
      g2.drawString(rects[numteams * 2 - 3].red, (float)(rects[iter].getX() + rects[iter].getWidth()) + 2, (float)(rects[iter].getY() + rects[iter].getHeight() / 2) - 2);

      //draw line from the last round two game, labelled with the championship yellow team
      iter = numteams * 2 - 4;
      // Index 2n-4 is the last round-two game (box 12 for 8 teams), and its connector carries the
      // championship's yellow team.
      g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(), rects[iter].getY() + rects[iter].getHeight() / 2,
      rects[iter].getX() + rects[iter].getWidth() * 2, rects[iter].getY() + rects[iter].getHeight() / 2));
      g2.drawString(rects[numteams * 2 - 3].yellow, (float)(rects[iter].getX() + rects[iter].getWidth()) + 2, (float)(rects[iter].getY() + rects[iter].getHeight() / 2 - 2));
      
      //championship bracket
      iter = numteams * 2 - 3;
      // The championship title sits 30 pixels above the first championship box. starty holds its y
      // here and is overwritten again by drawGame.
      starty = (int)(rects[iter].getY() - 30);
      g2.setFont(new Font("Open Sans", Font.BOLD, 12));
      g2.drawString("Championship Bracket", 0, starty);
      g2.setFont(new Font("Open Sans", Font.PLAIN, 12));
      drawGame(g2, rects[iter].red, rects[iter].yellow, rects[iter].gamenum, rects[iter], rects[iter].getNote());

      // Index 2n-2 is the second championship game, which follows the first.
      iter++;
      drawGame(g2, rects[iter].red, rects[iter].yellow, rects[iter].gamenum, rects[iter], rects[iter].getNote());
      //now place the winning team in the appropriate position
      if (mat.getGameResult(iter - 1).quiz_over)
      {
        // If yellow won the first championship game, the champion is known only once the second
        // game is over, and that game's winner name is drawn beside its box.
        if (mat.getGameResult(iter - 1).winner == QuizSummary.YELLOW)
        {
          if (mat.getGameResult(iter).quiz_over)
          {
            if (mat.getGameResult(iter).winner == QuizSummary.YELLOW)
            //place yellow team
            {
              g2.drawString(rects[iter].yellow, (float)(rects[iter].getX() + rects[iter].getWidth()) + 2, (float)(rects[iter].getY() + rects[iter].getHeight() / 2) - 2);
            }
            else
            {
              if (mat.getGameResult(iter).winner == QuizSummary.RED)
              //place red team
              {
                g2.drawString(rects[iter].red, (float)(rects[iter].getX() + rects[iter].getWidth()) + 2, (float)(rects[iter].getY() + rects[iter].getHeight() / 2) - 2);
              }
            }
          }
        }
        else
        {
          // If red won the first game, red's name is drawn beside the second game's connector
          // whether or not that game has been played.
          if (mat.getGameResult(iter - 1).winner == QuizSummary.RED)
          {
            //place red team
            g2.drawString(rects[iter - 1].red, (float)(rects[iter].getX() + rects[iter].getWidth()) + 2, (float)(rects[iter].getY() + rects[iter].getHeight() / 2 - 2));
          }
        }
      }
      g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(), rects[iter].getY() + rects[iter].getHeight() / 2,
        rects[iter].getX() + rects[iter].getWidth() * 2, rects[iter].getY() + rects[iter].getHeight() / 2));

      // Height is the bottom of the second championship box plus one more box height.
      starty = (int)(rects[iter].getY()+2.0*rects[iter].getHeight());
      // iter - 2 is the last round-two game, so this matches the constructor's width plus 25.
      wid = (int)(rects[iter - 2].x + 2*rects[iter - 2].width + 25);
    }
    // Revalidating after painting lets the scroll pane pick up the size from getPreferredSize,
    // which uses the wid and starty just set.
    revalidate();
  }

  /**
   * Draws game number and team names
   * @param Graphics2D g2
   */
  public void drawGame(Graphics2D g2, String red, String yellow, int gamenum, Rectangle2D rect, String note)
  {
    g2.setPaint(Color.black);
    double startx = rect.getX();
    // Writes the shared starty, truncated to int. A caller that needs starty as the panel height
    // must set it after its last drawGame call.
    starty = (int)rect.getY();
    double distx = rect.getWidth();
    double disty = rect.getHeight();
    FontMetrics metrics = g2.getFontMetrics();

    // Draw boxes
    g2.draw(new Line2D.Double(startx, starty + disty / 4, startx + distx, starty + disty / 4));
    g2.draw(new Line2D.Double(startx, starty + disty - disty / 4, startx + distx, starty + disty - disty / 4));
    g2.draw(new Line2D.Double(startx + distx, starty + disty / 4, startx + distx, starty + disty - disty / 4));

    // The result is read at gamenum - 1, so game numbers are 1-based indexes into the results.
    if (EvvoVikApp.currentTourney.matrix.getGameResult(gamenum - 1).quiz_over)
    {
      // Any winner value other than RED on a finished quiz highlights the yellow team.
      if (EvvoVikApp.currentTourney.matrix.getGameResult(gamenum - 1).winner == QuizSummary.RED)
      {
        g2.setPaint(new Color(0x00, 0x66, 0x00)); // green-ish
        // Each name sits 2 pixels above its line and 4 pixels in from the left edge.
        g2.drawString(red, (float)startx + 4, (float)(starty + disty / 4 - 2));
        g2.setPaint(Color.BLACK);
        g2.drawString(yellow, (float)startx + 4, (float)(starty + disty - disty / 4 - 2));
      }
      else
      {
        g2.setPaint(new Color(0x00, 0x66, 0x00)); // green-ish
        g2.drawString(yellow, (float)startx + 4, (float)(starty + disty - disty / 4 - 2));
        g2.setPaint(Color.BLACK);
        g2.drawString(red, (float)startx + 4, (float)(starty + disty / 4 - 2));        	
      }
    }
    else
    {
      g2.drawString(red, (float)startx + 4, (float)(starty + disty / 4 - 2));
      g2.drawString(yellow, (float)startx + 4, (float)(starty + disty - disty / 4 - 2));
    }

    // Game number - right justify
    String text = "Q" + gamenum;

    // Placement labels apply only past the first num_teams - 1 games, and the first matching test
    // wins, so their order matters. For 8 teams: 14 and up is 2nd, 13 is 3rd, 12 is 4th, 10-11 is
    // 5th, and 8-9 is 7th.
    if (gamenum > EvvoVikApp.currentTourney.num_teams.intValue() - 1)
    {
      if (gamenum >= EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 2)
        text = "(2nd) " + text;
      else if (gamenum == EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 3)
        text = "(3rd) " + text;
      else if (gamenum == EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 4)
        text = "(4th) " + text;
      else if (gamenum >= EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 6)
        text = "(5th) " + text;
      else if (gamenum >= EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 8)
        text = "(7th) " + text;
      else if (gamenum >= EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 12)
        text = "(9th) " + text;
      else if (gamenum >= EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 16)
        text = "(13th) " + text;
      else if (gamenum >= EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 24)
        text = "(17th) " + text;
    }
    // The note comes before the label. For example, note "A" on game 12 of 8 teams gives "A (4th)
    // Q12".
    text = note + " " + text;
    Rectangle2D rectString = metrics.getStringBounds(text, g2);
    // The label is right-aligned 2 pixels inside the right edge, with its baseline 5 pixels below
    // mid-height.
    float textPos = (float)(startx + distx - rectString.getWidth() - 2);
    g2.drawString(text, textPos, (float)(starty + disty / 2 + 5));

  }

  /**
   * Saves the results for one game
   * @param QuizSummary quizSum
   */
  public void saveQuizSummary(QuizSummary quizSum)
  {
    // The result is stored before any team moves, so the repaint below shows it.
    EvvoVikApp.currentTourney.matrix.setGameResult(quizSum);

    //	start by seeing what type of tournament we're running
    if (EvvoVikApp.currentTourney.matrix.winner_locs != null)
    {
      // When yellow wins, the two team indexes are written back swapped, so the winner takes the
      // red slot. An unfinished championship clears both slots instead.
      if (quizSum.gamenum == EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 2) //2*nteams-2 is championship game
      {
        //	reverse the teams if the yellow team won
        if (quizSum.quiz_over)
        {
          if (quizSum.winner == QuizSummary.YELLOW)
          {
            EvvoVikApp.currentTourney.matrix.putTeamInMatrix(quizSum.gamenum, QuizSummary.RED, quizSum.getYellowTeamIdx());
            EvvoVikApp.currentTourney.matrix.putTeamInMatrix(quizSum.gamenum, QuizSummary.YELLOW, quizSum.getRedTeamIdx());
          }
        }
        else
        {
          EvvoVikApp.currentTourney.matrix.removeTeamFromMatrix(quizSum.gamenum, QuizSummary.RED);
          EvvoVikApp.currentTourney.matrix.removeTeamFromMatrix(quizSum.gamenum, QuizSummary.YELLOW);
        }
      }
      else
      {
        if (quizSum.gamenum < EvvoVikApp.currentTourney.num_teams.intValue() * 2 - 2) // games before the championship game
        {
          if (EvvoVikApp.currentTourney.matrix.winner_locs != null)
          {
            // winner_locs is read at gamenum - 1. Each entry gives the destination game number and
            // the slot position.
            int nextGameIndex = EvvoVikApp.currentTourney.matrix.winner_locs[quizSum.gamenum - 1].getGameNum(); // Get winner's loc

            if (quizSum.quiz_over)
            {
              int winner, loser;
              if (quizSum.winner == QuizSummary.RED)
              {
                winner = quizSum.getRedTeamIdx();
                loser = quizSum.getYellowTeamIdx();
              }
              else
              {
                winner = quizSum.getYellowTeamIdx();
                loser = quizSum.getRedTeamIdx();
              }

              // If winner is being placed into the top (position == 0) of the next game
              if (EvvoVikApp.currentTourney.matrix.winner_locs[quizSum.gamenum - 1].getPosition() == 0)
              {
                EvvoVikApp.currentTourney.matrix.putTeamInMatrix(nextGameIndex, QuizSummary.RED, winner);
              }
              else
              { // Else winner is being placed into the bottom of the next game
                EvvoVikApp.currentTourney.matrix.putTeamInMatrix(nextGameIndex, QuizSummary.YELLOW, winner);
              }

              //see if we have a losers bracket to advance on as well
              if (quizSum.gamenum < EvvoVikApp.currentTourney.num_teams.intValue())
              {
                nextGameIndex = EvvoVikApp.currentTourney.matrix.loser_locs[quizSum.gamenum - 1].getGameNum(); // Get loser's loc
                if (EvvoVikApp.currentTourney.matrix.loser_locs[quizSum.gamenum - 1].getPosition() == 0)
                {
                  EvvoVikApp.currentTourney.matrix.putTeamInMatrix(nextGameIndex, QuizSummary.RED, loser);
                }
                else
                {
                  EvvoVikApp.currentTourney.matrix.putTeamInMatrix(nextGameIndex, QuizSummary.YELLOW, loser);
                }
              }
            }
            else
            {
              // Quiz not over: clear any team already placed into the next round
              if (EvvoVikApp.currentTourney.matrix.winner_locs[quizSum.gamenum - 1].getPosition() == 0)
              {
                EvvoVikApp.currentTourney.matrix.removeTeamFromMatrix(nextGameIndex, QuizSummary.RED);
              }
              else
              {
                EvvoVikApp.currentTourney.matrix.removeTeamFromMatrix(nextGameIndex, QuizSummary.YELLOW);
              }

              //see if we have a losers bracket to clear as well
              if (quizSum.gamenum < EvvoVikApp.currentTourney.num_teams.intValue())
              {
                nextGameIndex = EvvoVikApp.currentTourney.matrix.loser_locs[quizSum.gamenum - 1].getGameNum();
                if (EvvoVikApp.currentTourney.matrix.loser_locs[quizSum.gamenum - 1].getPosition() == 0)
                {
                  EvvoVikApp.currentTourney.matrix.removeTeamFromMatrix(nextGameIndex, QuizSummary.RED);
                }
                else
                {
                  EvvoVikApp.currentTourney.matrix.removeTeamFromMatrix(nextGameIndex, QuizSummary.YELLOW);
                }
              }
            }
          }
        }
      }
    }
    // Persists the whole tournament after every saved result, then repaints so paintComponent
    // redraws from the updated matrix.
    EvvoVikApp.saveCurrentTourney();

    repaint();
  }

  public Dimension getPreferredSize()
  {
    // The width is never below 600. The height is starty, which stays 0 until the first paint sets
    // it.
    return new Dimension(Math.max(600, wid), starty);

  }
}
