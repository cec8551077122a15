/*
 * Renders tournament brackets into images with Java2D: createMatrix draws one picture of the whole
 * bracket, createMatrixImages lays out one or two print pages with a header, a footer and QR
 * codes, and createRoundRobinImages draws a round-robin schedule on one page. The bracket methods
 * all read the same index layout of mat.game_rects: for n teams, indices 0 to n-2 are round one,
 * n-1 to 2n-4 are round two, and 2n-3 and 2n-2 are the two championship games. calculateRoundSizes
 * fills the six bound fields, and the page layout reads them afterwards, so it must run before any
 * placement. createMatrix and createChampRound move the two championship rectangles in place,
 * which changes the shared Matrix. QR codes are encoded with ZXing to image files in the working
 * directory and then read back.
 */
package evvovik;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * The only state is the six bound fields below; createMatrix and calculateRoundSizes overwrite
 * them on each call, so one instance can be reused between layouts.
 */
public class MatrixImage {

    /**
     * Bounds in pixels of the drawn bracket: the r1 pair is for round-one rectangles, the r2 pair
     * for round-two ones, and maxx and maxy for the overall extent. The y bounds stop a quarter
     * box above each rectangle's bottom, which is where drawGame draws its lower line, not at the
     * rectangle's full height.
     */
    private double maxx, maxy, maxr1x, maxr1y, maxr2x, maxr2y;

    /**
     * Draws round one, round two and the championship onto one image sized from the rectangles,
     * with the tournament name, location and date centred on x = 300 at the top. It reads the
     * current tournament from EvvoVikApp and repositions the two championship rectangles in
     * mat.game_rects as a side effect.
     */
    public RenderedImage createMatrix() {
        Matrix mat = EvvoVikApp.currentTourney.matrix;
        int numteams = EvvoVikApp.currentTourney.num_teams;
        GameRectangle[] rects = mat.game_rects;

        //calculate size by finding right-most and bottom-most rectangle boundaries
        maxx = 600; maxy = 0;
        // Round one is indices 0 to numteams-2; with 8 teams that is indices 0 to 6, seven games.
        // Invalid rectangles are skipped so they cannot stretch the bounds.
        for (int i = 0; i < (numteams-1); i++) {
            if (rects[i].isValid) {
                maxr1x = Math.max(maxr1x, rects[i].x+rects[i].width);
                maxr1y = Math.max(maxr1y, (rects[i].y + rects[i].height - (rects[i].height/4)));
            }
        }
        // Round two runs from numteams-1 up to but excluding 2*numteams-3; with 8 teams that is
        // indices 7 to 12, six games, while 13 and 14 are the championship games handled further
        // down.
        for (int i = (numteams-1); i < (2*numteams-3); i++) {
            if (rects[i].isValid) {
                maxr2x = Math.max(maxr2x, rects[i].x+rects[i].width);
                maxr2y = Math.max(maxr2y, (rects[i].y + rects[i].height - (rects[i].height/4)));
            }
        }
        // Only the round-two bounds feed maxx and maxy here. The 600 floor on maxx keeps the image
        // wide enough for the header lines, which are centred on x = 300.
        maxx = Math.max(maxx, maxr2x);
        maxy = Math.max(maxy, maxr2y);

        // One extra box width leaves room for the line drawn out of the right edge of the last
        // game, which is exactly one box width long. With maxx 1400 and boxes 250 wide, the image
        // is 1650 pixels wide.
        int width = (int)(maxx + rects[0].width);
        // The championship games below go 30 px under the last round two game, the second a
        // quarter box lower, so the height reaches a box past them.
        GameRectangle lastR2 = rects[2 * numteams - 4];
        // Example: with the last round-two box at y 900 and boxes 100 tall, the championship term
        // gives 900 + 100 + 30 + 200 = 1230; the image uses that unless maxy plus one box is
        // larger.
        int height = (int)Math.max(maxy + rects[0].height, lastR2.y + lastR2.height + 30 + 2 * rects[0].height);

        // TYPE_INT_RGB has no alpha channel, so the white fill below is what gives the picture its
        // background.
        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = bufferedImage.createGraphics();

        //initialize background
        g2.setPaint(Color.white);
        g2.fill(new Rectangle2D.Double(0, 0, width, height));
        g2.setColor(Color.black);
        // Doubles the current line width for all bracket lines. The cast relies on the default
        // stroke of a new image graphics being a BasicStroke, which it is.
        BasicStroke stroke = (BasicStroke) g2.getStroke();
        stroke = new BasicStroke(stroke.getLineWidth()*2);
        g2.setStroke(stroke);

        String text = EvvoVikApp.currentTourney.getName();
        FontMetrics metrics = g2.getFontMetrics();
        final Rectangle2D rect = metrics.getStringBounds(text, g2);
        // Each header line is centred on x = 300, half of the 600 minimum width: a name 200 pixels
        // wide starts at x = 200, and one wider than 600 starts left of the image edge.
        int textPos = (int)(300-rect.getWidth()/2.0);
        g2.drawString(text, textPos, (30));

        // Each following header line moves down by the measured height of the line above it, so
        // the location sits one title height below y = 30 and the date one location height below
        // that.
        int textPosY = (int)(30 + rect.getHeight());
        text = EvvoVikApp.currentTourney.location;
        final Rectangle2D rect2 = metrics.getStringBounds(text, g2);
        textPos = (int)(300-rect2.getWidth()/2.0);
        g2.drawString(text, textPos, textPosY);

        textPosY += rect2.getHeight();
        text = EvvoVikApp.currentTourney.getLongDate();
        final Rectangle2D rect3 = metrics.getStringBounds(text, g2);
        textPos = (int)(300-rect3.getWidth()/2.0);
        g2.drawString(text, textPos, textPosY);

        g2.drawString(EvvoVikApp.currentTourney.getShortType() + " Round One Bracket", 30, 60);

        // The round-two label goes 80 pixels below the lowest round-one line, so it clears the
        // last round-one box.
        int starty = (int) (maxr1y + 80);
        g2.drawString(EvvoVikApp.currentTourney.getShortType() + " Round Two Bracket", 30, starty);
        //end initialize background

        for (int i=0; i < rects.length; i++) {
            // A score is appended only when results exist and that side's score is non-null;
            // otherwise the team name alone is shown, so unplayed games render as names only.
            if (rects[i].isValid) {
                // Show team name with score on matrix if game has been played,
                // otherwise just show team name.
                final String redString;
                if (mat.getGameResults() != null && mat.getGameResult(i).red_score != null) {
                    redString = rects[i].red + " - " + mat.getGameResult(i).red_score;
                } else {
                    redString = rects[i].red;
                }
                final String yellowString;
                if (mat.getGameResults() != null && mat.getGameResult(i).yellow_score != null) {
                    yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;
                } else {
                    yellowString = rects[i].yellow;
                }
                drawGame(g2, redString, yellowString, rects[i].gamenum, rects[i], numteams, rects[i].getNote());
            }
        }
        // Index numteams-2 is the last round-one game; its outgoing line runs one box width to the
        // right from the box's vertical middle, leading toward the championship.
        int iter = numteams - 2;
        g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(),
                   rects[iter].getY() + rects[iter].getHeight()/2,
                   rects[iter].getX() + rects[iter].getWidth() * 2,
                   rects[iter].getY() + rects[iter].getHeight()/2));

        // Index 2*numteams-4 is the last round-two game, given the same outgoing line from its
        // middle.
        iter = (2 * numteams) - 4;
        g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(),
                   rects[iter].getY() + rects[iter].getHeight()/2,
                   rects[iter].getX() + rects[iter].getWidth() * 2,
                   rects[iter].getY() + rects[iter].getHeight()/2));

        // The championship label is drawn at the bottom of that last round-two box, and the
        // championship games start 30 pixels lower.
        starty = (int) (rects[iter].getY()+rects[iter].getHeight());

        //  handle the final game, the championship:
        g2.drawString("Championship Bracket", 30,starty);
        // The first championship game is moved under round one's left column with round one's box
        // size, and marked valid so it is always drawn. Its gamenum becomes iter+1, so with 8
        // teams index 13 gets game number 14.
        iter = (2 * numteams) - 3;//last index is championship game
        rects[iter].x = rects[0].x;
        rects[iter].width = rects[0].width;
        rects[iter].y = starty + 30;
        rects[iter].height = rects[0].height;
        rects[iter].gamenum = iter + 1;
        rects[iter].isValid = true;

        drawGame(g2, rects[iter].red, rects[iter].yellow, rects[iter].gamenum, rects[iter], numteams, rects[iter].getNote());
        iter++;
        //second game
        rects[iter].x = rects[0].x + rects[0].width;
        rects[iter].width = rects[0].width;
        // A quarter box lower puts this box's upper line, at y + h/4 of its own box, level with
        // the middle of the first championship box, where the first game's label sits.
        rects[iter].y = starty + 30 + rects[0].height/4;
        rects[iter].height = rects[0].height;
        rects[iter].gamenum = iter + 1;
        rects[iter].isValid = true;
        drawGame(g2, rects[iter].red, rects[iter].yellow, rects[iter].gamenum, rects[iter], numteams, rects[iter].getNote());
        //horizontal line between final two games
        g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(),
                   rects[iter].getY() + rects[iter].getHeight()/2,
                   rects[iter].getX() + rects[iter].getWidth() * 2,
                   rects[iter].getY() + rects[iter].getHeight()/2));

        starty = (int) (rects[iter].getY() + rects[iter].getHeight() * 2);

        // Disposing releases the graphics context only; the image keeps what was drawn and is
        // returned.
        g2.dispose();
        return bufferedImage;
    }

    /**
     *  Draw a game, with providing a note
     */
    public void drawGame(Graphics2D g2, String red, String yellow, int gamenum,
           Rectangle2D rect, int numteams, String note) {
        // Draws an open box: a line a quarter down, a line a quarter up from the bottom and a
        // right edge joining them, with the red name above the upper line and the yellow name
        // above the lower one, each 2 pixels in and 2 pixels above its line. The caller's font is
        // saved here and restored at the end because the label switches to a fixed 24-point font;
        // the colour is left black and the stroke is untouched.
        Font font = g2.getFont();
        final double startx = rect.getX();
        final double starty = rect.getY();
        final double distx = rect.getWidth();
        final double disty = rect.getHeight();

        FontMetrics metrics = g2.getFontMetrics();
        //draw a rectangle
        g2.draw(new Line2D.Double(startx, starty + disty/4,
                  startx + distx, starty + disty/4));
        g2.draw(new Line2D.Double(startx, starty + disty - disty/4,
                  startx + distx, starty + disty - disty/4));
        g2.draw(new Line2D.Double(startx + distx, starty + disty/4,
                  startx + distx, starty + disty - disty/4));

        //draw team names on the rectangle
        g2.drawString(red, (float) startx + 2,
                 (float) (starty + disty/4 - 2));
        g2.drawString(yellow, (float) startx + 2,
                (float)(starty + disty - disty/4 - 2));

        //draw the game number and, for round two games, the place it decides
        String text = "Q" + gamenum;

        // Only game numbers above numteams-1, round two and the championship, get a place label,
        // tested from the highest number down. With 8 teams, 14 and 15 get (2nd), 13 gets (3rd),
        // 12 gets (4th), 10 and 11 get (5th) and 8 and 9 get (7th). The (9th) band first reaches a
        // round-two game at 9 teams, and with more teams games below 2*numteams-12 get no place
        // text.
        if (gamenum > (numteams-1)) {
            if (gamenum >= (2*numteams-2))
                text = "(2nd) " + text;
            else if (gamenum == (2*numteams-3))
                text = "(3rd) " + text;
            else if (gamenum == (2*numteams-4))
                text = "(4th) " + text;
            else if (gamenum >= (2*numteams - 6))
                text = "(5th) " + text;
            else if (gamenum >= (2*numteams - 8))
                text = "(7th) " + text;
            else if (gamenum >= (2*numteams - 12))
                text = "(9th) " + text;
        }

        // The note goes in front of the game label, separated by a space: with 8 teams, note A on
        // game 12 gives A (4th) Q12.
        text = note + " " + text;
        g2.setFont(new Font("Open Sans", Font.PLAIN, 24));
        g2.setColor(Color.black);
        metrics = g2.getFontMetrics();
        Rectangle2D rectString = metrics.getStringBounds(text, g2);
        // Right-aligns the label 2 pixels inside the box's right edge and centres it vertically:
        // the baseline is half the text height below the box middle, raised by the maximum descent
        // so descenders stay within the box.
        float textPos = (float)(startx + distx - rectString.getWidth()-2);
        float textPosY =(float)( starty + disty/2 + rectString.getHeight()/2 -
                  metrics.getMaxDescent() );
        g2.drawString(text, textPos, textPosY);

        // Restoring the saved font keeps the next team names in the caller's font rather than the
        // 24-point label font.
        g2.setFont(font);
        g2.setColor(Color.black);
    }

    /**
     *  Draw a game, but don't include a note.
     */
    public void drawGame(Graphics2D g2, String red, String yellow, int gamenum,
           Rectangle2D rect) {
        // Same box and name layout as the seven-argument drawGame, but the label is just Q plus
        // the game number, drawn in whatever font the caller set, with no note, no place text and
        // no font change. createRoundRobinImages uses this form.
        final double startx = rect.getX();
        final double starty = rect.getY();
        final double distx = rect.getWidth();
        final double disty = rect.getHeight();

        // The metrics are read before drawing and the font never changes in this method, so they
        // measure the label in the font it is drawn with.
        FontMetrics metrics = g2.getFontMetrics();
        //draw a rectangle
        g2.draw(new Line2D.Double(startx, starty + disty/4,
                  startx + distx, starty + disty/4));
        g2.draw(new Line2D.Double(startx, starty + disty - disty/4,
                  startx + distx, starty + disty - disty/4));
        g2.draw(new Line2D.Double(startx + distx, starty + disty/4,
                  startx + distx, starty + disty - disty/4));

        //draw team names on the rectangle
        g2.drawString(red, (float) startx + 2,
                 (float)(starty + disty/4 - 2));
        g2.drawString(yellow, (float) startx + 2,
                (float)(starty + disty - disty/4 - 2));

        //draw the game
        String text = "Q" + gamenum;

        Rectangle2D rectString = metrics.getStringBounds(text, g2);
        float textPos = (float)(startx + distx - rectString.getWidth()-2);
        float textPosY =(float)( starty + disty/2 + rectString.getHeight()/2 -
                  metrics.getMaxDescent() );
        g2.drawString(text, textPos, textPosY);
    }

    /**
     *  Called from the main window when they want to print the Matrix.
     *
     * Pass in how many teams and how many pages the Matrix will be printed on.
     *
     */
    public RenderedImage[] createMatrixImages(int numteams, String name, String location, String date,
              int pagewidth, int pageheight, int numpages, Matrix mat, boolean oneQuizmaster) {

        //choose font size from the page dimensions, at most 38
        int fontsize = getFontSize(numteams, numpages, pageheight);
        // getFontSize can return up to 46, so this cap applies often: any table value of 40, 43 or
        // 46 ends up as 38.
        if (fontsize > 38) fontsize = 38;

        // One slot per page; only numpages 1 and 2 fill slots, so any other count returns an array
        // whose entries stay null.
        RenderedImage[] images = new RenderedImage[numpages];
        GameRectangle[] rects = mat.game_rects;

        //initialize the above variables by calculating them in a single convenient place.
        final Integer[] sizes = calculateRoundSizes(mat, numteams);
        // Copying the returned array back keeps the fields and sizes in step; sizes[6], the
        // leftmost round-two x, has no field and is used only through the array.
        maxr1x = sizes[0];
        maxr1y = sizes[1];
        maxr2x = sizes[2];
        maxr2y = sizes[3];
        maxx = sizes[4];
        maxy = sizes[5];

        int width, height;
        // width is different when numpages = 1
        if (numpages == 1)
            width = (int)(maxr2x + rects[0].width);
        else
            width = (int)(maxr1x + rects[0].width);
        height = (int)(maxr1y + rects[0].height);
        
        //page one of the matrix
        BufferedImage page = new BufferedImage(pagewidth, pageheight, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = page.createGraphics();

        //initialize background
        g2.setPaint(Color.white);
        g2.fill(new Rectangle2D.Double(0, 0, pagewidth, pageheight) );
        g2.setColor(Color.black);
        // Quadruples the default line width so bracket lines stay visible at print resolution.
        BasicStroke stroke = (BasicStroke) g2.getStroke();
        stroke = new BasicStroke(stroke.getLineWidth()*4);
        g2.setStroke(stroke);

        //font size should be big enough for lines of text to be read!!!
        g2.setFont(new Font("Open Sans", Font.BOLD, fontsize));
        
        //draw title page for top of Presentation page
        FontMetrics metrics = g2.getFontMetrics();
        // Measures the four header lines to find the widest and the tallest, so the block is
        // right-aligned as one column starting at pagewidth minus the widest width.
        Rectangle2D rect = metrics.getStringBounds(numteams + " Team Matrix", g2);
        int maxPosX = (int)rect.getWidth();
        int maxPosY = (int)rect.getHeight();
        rect = metrics.getStringBounds(name, g2);
        maxPosX = Math.max(maxPosX, (int)rect.getWidth());
        maxPosY = Math.max(maxPosY, (int)rect.getHeight());
        rect = metrics.getStringBounds(location, g2);
        maxPosX = Math.max(maxPosX, (int)rect.getWidth());
        maxPosY = Math.max(maxPosY, (int)rect.getHeight());
        rect = metrics.getStringBounds(date, g2);
        maxPosX = Math.max(maxPosX, (int)rect.getWidth());
        maxPosY = Math.max(maxPosY, (int)rect.getHeight());
        
        // Each header line sits at a multiple of the tallest height. An empty name, location or
        // date is skipped but keeps its slot, so the date always stays on the fourth line.
        int textPosX = (int)(pagewidth-maxPosX);
        int textPosY = (int)(maxPosY);
        g2.drawString(numteams + " Team Matrix", textPosX, textPosY);

        if (!name.equalsIgnoreCase("")) g2.drawString(name, textPosX, textPosY*2);
        if (!location.equalsIgnoreCase("")) g2.drawString(location, textPosX, textPosY*3);
        if (!date.equalsIgnoreCase("")) g2.drawString(date, textPosX, textPosY*4);
        
        rect = metrics.getStringBounds(EvvoVikApp.currentTourney.getShortType()+" Round One Bracket", g2);
        // Round one's title goes at the left edge with its baseline one text height down, level
        // with the first header line.
        g2.drawString(EvvoVikApp.currentTourney.getShortType()+" Round One Bracket", 0, (int)(rect.getHeight()));
        //end draw title page
        
        //plain font for the games
        g2.setFont(new Font("Open Sans", Font.PLAIN, fontsize));
        // Only round one, indices 0 to numteams-2, is drawn on page one here; round two goes onto
        // its own image below.
        for (int i=0; i < numteams-1; i++) {
            if (rects[i].isValid) {
                final String redString;
                if (mat.getGameResults() != null && mat.getGameResult(i).red_score != null) {
                    redString = rects[i].red + " - " + mat.getGameResult(i).red_score;
                } else {
                    redString = rects[i].red;
                }
                final String yellowString;
                if (mat.getGameResults() != null && mat.getGameResult(i).yellow_score != null) {
                    yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;
                } else {
                    yellowString = rects[i].yellow;
                }
                drawGame(g2, redString, yellowString, rects[i].gamenum, rects[i], numteams, rects[i].getNote());
            }
        }
        //line out of the last round one game, labeled with the championship game's red team
        int iter = numteams - 2;
        g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(),
                   rects[iter].getY() + rects[iter].getHeight()/2,
                   rects[iter].getX() + rects[iter].getWidth() * 2,
                   rects[iter].getY() + rects[iter].getHeight()/2));
        // The label on round one's outgoing line is the red team of the first championship game,
        // index 2*numteams-3, drawn 2 pixels right of the box and just above the line.
        g2.drawString(rects[2*numteams - 3].red, (float)(rects[iter].getX() + rects[iter].getWidth()) + 2, 
                      (float)(rects[iter].getY() + rects[iter].getHeight()/2) - 2);
        

        //height of the round two image
        height = (int)(maxr2y + rects[0].height);

        // Round-two rectangles keep their absolute x, so the image is widened by sizes[6], the
        // leftmost round-two x. Drawing the image at minus sizes[6], or at 150 minus sizes[6] on
        // page two, brings the leftmost round-two box to the page's left edge or margin. Example:
        // with sizes[6] 1100, a box at x 1100 lands at page x 0.
        BufferedImage round2Image = new BufferedImage(pagewidth+sizes[6], height, BufferedImage.TYPE_INT_RGB);
        Graphics2D r2g2 = round2Image.createGraphics();

        //initialize background
        r2g2.setPaint(Color.white);
        r2g2.fill(new Rectangle2D.Double(0, 0, pagewidth+sizes[6], height));
        r2g2.setColor(Color.black);
        stroke = (BasicStroke) r2g2.getStroke();
        stroke = new BasicStroke(stroke.getLineWidth()*4);
        r2g2.setStroke(stroke);

        //font size should be big enough for lines of text to be read!!!
        r2g2.setFont(new Font("Open Sans", Font.BOLD, fontsize));
        //draw title for Round 2
        final Rectangle2D rect1 = metrics.getStringBounds(EvvoVikApp.currentTourney.getShortType()+" Round Two Bracket", r2g2);
        
        //on two pages, also add Team Matrix to upper right corner
        if (numpages == 1) 
            r2g2.drawString(EvvoVikApp.currentTourney.getShortType()+" Round Two Bracket", sizes[6], (int)rect1.getHeight()*3);
        else {
            // On two pages round two opens a new sheet, so its title sits on the first line and
            // the team-count heading and name are repeated at the right, ending at maxr2x. On one
            // page the title drops to three line heights instead, since round two is pasted under
            // round one.
            r2g2.drawString(EvvoVikApp.currentTourney.getShortType()+" Round Two Bracket", sizes[6], (int)rect1.getHeight());
            
            rect = metrics.getStringBounds(numteams + " Team Matrix", r2g2);
            textPosX = (int)(maxr2x-rect.getWidth());
            textPosY = (int)(rect.getHeight());
            r2g2.drawString(numteams + " Team Matrix", textPosX, textPosY);
            if (!name.equalsIgnoreCase("")) r2g2.drawString(name, textPosX, textPosY*2);
            
        }

        // Above 31 teams the round-two games use a fixed 30-point font whatever getFontSize chose;
        // at or below 31 they use the page's size.
        if(numteams > 31)
        {
            r2g2.setFont(new Font("Open Sans", Font.PLAIN, 30));
        }
        else
        {
            //font is practically the same size for main part of the matrix
            r2g2.setFont(new Font("Open Sans", Font.PLAIN, fontsize));
        }
        //draw the round two games
        iter = (2 * numteams - 4);
        // The loop is inclusive of 2*numteams-4, so it covers exactly the round-two indices from
        // numteams-1 up to that bound.
        for (int i=(numteams-1); i <= iter ; i++) {
            if (rects[i].isValid) {
                final String redString;
                if (mat.getGameResults() != null && mat.getGameResult(i).red_score != null) {
                    redString = rects[i].red + " - " + mat.getGameResult(i).red_score;
                } else {
                    redString = rects[i].red;
                }
                final String yellowString;
                if (mat.getGameResults() != null && mat.getGameResult(i).yellow_score != null) {
                    yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;
                } else {
                    yellowString = rects[i].yellow;
                }
                drawGame(r2g2, redString, yellowString, rects[i].gamenum, rects[i], numteams, rects[i].getNote());
            }
        }
        //line out of the last round two game, labeled with the championship game's yellow team
        iter = (2 * numteams - 4);
        r2g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(),
                   rects[iter].getY() + rects[iter].getHeight()/2,
                   rects[iter].getX() + rects[iter].getWidth() * 2,
                   rects[iter].getY() + rects[iter].getHeight()/2));
        // The label on round two's outgoing line is the yellow team of the first championship
        // game, matching the red label drawn out of round one.
        r2g2.drawString(rects[2*numteams - 3].yellow, (float)(rects[iter].getX() + rects[iter].getWidth()) + 2,
                        (float)(rects[iter].getY() + rects[iter].getHeight()/2 - 2));
        // Round two is finished here, before the image is pasted onto a page.
        r2g2.dispose();
        
        // A missing usemedals preference is saved as false so later reads find it. Any value other
        // than false, in any letter case, turns the medal footer on.
        String medalstat = Preferences.getPreference("usemedals");
        if (medalstat == null) {
            medalstat = "false";
            Preferences.setPreference("usemedals","false");
        }
        final boolean useMedals = !(medalstat.equalsIgnoreCase("false"));
        
        // On one page, round two is pasted 10 pixels below round one's lowest line, shifted left
        // by sizes[6].
        if (numpages == 1) {
            //Round Two goes below Round One
            g2.drawImage(round2Image, 0-sizes[6], (int) (maxr1y + 10), round2Image.getWidth(), 
                    round2Image.getHeight(), null);
            // The test adds two box heights for the championship image. Example: maxr1y 900, a
            // round-two image 1200 tall and boxes 100 tall on a page 2400 high give 900 + 10 +
            // 1200 + 200 = 2310, which fits, so the bracket goes full width below round two; on a
            // page 2300 high it goes into the right half instead.
            if (maxr1y+10 + round2Image.getHeight() + rects[0].getHeight()*2 <= pageheight) {
                //championship bracket fits directly below Round Two
                final BufferedImage champImage = createChampRound(pagewidth,(int)(rects[0].getHeight() * 2),mat,numteams, fontsize);
                g2.drawImage(champImage, 0, (int) (maxr1y+10+round2Image.getHeight()), champImage.getWidth(), champImage.getHeight(), null);
            } else {
                //otherwise put the championship bracket on the right half, at the top of Round Two
                final BufferedImage champImage = createChampRound(pagewidth/2,(int)(rects[0].getHeight() * 2),mat,numteams, fontsize);
                // The half-width championship image is right-aligned against pagewidth and starts
                // at the top of round two.
                g2.drawImage(champImage, pagewidth - champImage.getWidth(), (int) (maxr1y + 10), champImage.getWidth(), champImage.getHeight(), null);
            }
            
            g2.dispose();
            // The final page adds a 150-pixel white margin on every side, 300 in total each way,
            // and the drawn page is placed at 150,150. Footer text is right-aligned on
            // pagewidth+150, the drawn page's right edge, and the last footer baseline lies on
            // pageheight+150, its bottom edge.
            final BufferedImage finalpage = new BufferedImage(pagewidth + 300, pageheight + 300, BufferedImage.TYPE_INT_RGB);
            final Graphics2D fg2 = finalpage.createGraphics();
            
            fg2.setPaint(Color.white);
            fg2.fill(new Rectangle2D.Double(0, 0, finalpage.getWidth(), finalpage.getHeight()) );
            
            fg2.drawImage(page,150,150,page.getWidth(),page.getHeight(),null);
            fg2.setPaint(Color.black);
            fg2.setFont(new Font("Open Sans", Font.PLAIN, 34));
            metrics = fg2.getFontMetrics();
            
            // Tournament types 0 and 1 get one set of medal thresholds and every other type gets
            // the other; both branches share the same QR and text layout.
            if (useMedals) {
                if (EvvoVikApp.currentTourney.type != 0 && 
                    EvvoVikApp.currentTourney.type != 1) {
                    // The width of the Get Results line fixes the footer's left edge. When the
                    // tournament has a link URL its QR code is drawn 220 pixels square at that
                    // edge with its title 20 pixels in and 5 pixels above; the live-matrix QR code
                    // sits 230 pixels further right, leaving a 10-pixel gap between the two.
                    rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, fg2);
                    if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                        BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                        fg2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                        fg2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                    }                    
                    //QR code for live format:
                    BufferedImage qrMatrix = createLiveMatrixQRcode();                
                    fg2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                    fg2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                    // The footer lines step down one text height at a time, from three heights
                    // above pageheight+150 to the baseline at pageheight+150 itself.
                    fg2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*3));
                    rect = metrics.getStringBounds("Gold Medal 120 pts and greater", fg2);
                    fg2.drawString("Gold Medal 120 pts and greater", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()*2));
                    rect = metrics.getStringBounds("Silver Medal 75-115 pts", fg2);
                    fg2.drawString("Silver Medal 75-115 pts", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()));
                    rect = metrics.getStringBounds("Bronze 2 man = 70,70; 3 man = 50,50,40", fg2);
                    fg2.drawString("Bronze 2 man = 70,70; 3 man = 50,50,40",(int)(pagewidth+150-rect.getWidth()),pageheight+150);
                } else {    
                    // Same layout as the branch above, with the other set of thresholds.
                    rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, fg2);
                    if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                        BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                        fg2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                        fg2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                    }                    
                    //QR code for live format:
                    BufferedImage qrMatrix = createLiveMatrixQRcode();                    
                    fg2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                    fg2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                    fg2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*3));
                    rect = metrics.getStringBounds("Gold Medal 100 pts and greater", fg2);
                    fg2.drawString("Gold Medal 100 pts and greater", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()*2));
                    rect = metrics.getStringBounds("Silver Medal 70-95 pts", fg2);
                    fg2.drawString("Silver Medal 70-95 pts", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()));
                    rect = metrics.getStringBounds("Bronze 2 man = 60,50; 3 man = 40,40,30", fg2);
                    fg2.drawString("Bronze 2 man = 60,50; 3 man = 40,40,30",(int)(pagewidth+150-rect.getWidth()),pageheight+150);
                }
                
            } else {
                // Without medals, the Get Results line moves down to two lines above the bottom,
                // and the program's name and slogan fill the last two lines.
                rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, fg2);
                if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                    BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                    fg2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                    fg2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                }
                //QR code for Matrix:
                BufferedImage qrMatrix = createLiveMatrixQRcode();                
                fg2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                fg2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                fg2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*2));
                rect = metrics.getStringBounds("EvvoVik Matrix", fg2);
                fg2.drawString("EvvoVik Matrix", (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()));
                rect = metrics.getStringBounds("Learn it. Quiz it. Live it.", fg2);
                fg2.drawString("Learn it. Quiz it. Live it.", (int)(pagewidth + 150-rect.getWidth()), pageheight + 150);
            }
            fg2.dispose();
            
            // The framed page, not the bare drawing, is what the caller receives for page one.
            images[0] = finalpage;
        } else if (numpages == 2) {            
            //done drawing on page one
            g2.dispose();
            //make Presentation Matrix Page 1!              
            final BufferedImage finalpage = new BufferedImage(pagewidth + 300, pageheight + 300, BufferedImage.TYPE_INT_RGB);
            // Page one gets the same margin and footer as the single-page layout, but holds only
            // round one and its header.
            final Graphics2D fg2 = finalpage.createGraphics();
            
            fg2.setPaint(Color.white);
            fg2.fill(new Rectangle2D.Double(0, 0, finalpage.getWidth(), finalpage.getHeight()) );
            
            fg2.drawImage(page,150,150,page.getWidth(),page.getHeight(),null);
            fg2.setPaint(Color.black);
            fg2.setFont(new Font("Open Sans", Font.PLAIN, 34));
            metrics = fg2.getFontMetrics();
            
            
            if (useMedals) {
                if (EvvoVikApp.currentTourney.type != 0 && 
                    EvvoVikApp.currentTourney.type != 1) {
                    rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, fg2);
                    if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                        BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                        fg2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                        fg2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                    }                    
                    //QR code for live format:
                    BufferedImage qrMatrix = createLiveMatrixQRcode();                
                    fg2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                    fg2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                    fg2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*3));
                    rect = metrics.getStringBounds("Gold Medal 120 pts and greater", fg2);
                    fg2.drawString("Gold Medal 120 pts and greater", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()*2));
                    rect = metrics.getStringBounds("Silver Medal 75-115 pts", fg2);
                    fg2.drawString("Silver Medal 75-115 pts", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()));
                    rect = metrics.getStringBounds("Bronze 2 man = 70,70; 3 man = 50,50,40", fg2);
                    fg2.drawString("Bronze 2 man = 70,70; 3 man = 50,50,40",(int)(pagewidth+150-rect.getWidth()),pageheight+150);
                } else {    
                    rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, fg2);
                    if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                        BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                        fg2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                        fg2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                    }                    
                    //QR code for live format:
                    BufferedImage qrMatrix = createLiveMatrixQRcode();                    
                    fg2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                    fg2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                    fg2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*3));
                    rect = metrics.getStringBounds("Gold Medal 100 pts and greater", fg2);
                    fg2.drawString("Gold Medal 100 pts and greater", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()*2));
                    rect = metrics.getStringBounds("Silver Medal 70-95 pts", fg2);
                    fg2.drawString("Silver Medal 70-95 pts", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()));
                    rect = metrics.getStringBounds("Bronze 2 man = 60,50; 3 man = 40,40,30", fg2);
                    fg2.drawString("Bronze 2 man = 60,50; 3 man = 40,40,30",(int)(pagewidth+150-rect.getWidth()),pageheight+150);
                }
            } else {
                rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, fg2);
                if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                    BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                    fg2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                    fg2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                }
                //QR code for Matrix:
                BufferedImage qrMatrix = createLiveMatrixQRcode();                
                fg2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                fg2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                fg2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*2));
                rect = metrics.getStringBounds("EvvoVik Matrix", fg2);
                fg2.drawString("EvvoVik Matrix", (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()));
                rect = metrics.getStringBounds("Learn it. Quiz it. Live it.", fg2);
                fg2.drawString("Learn it. Quiz it. Live it.", (int)(pagewidth + 150-rect.getWidth()), pageheight + 150);
            }
            fg2.dispose();
            
            images[0] = finalpage;           
            

            //Make Presentation Matrix Page 2: Round Two, the championship bracket and the footer.
            page = new BufferedImage(pagewidth + 300, pageheight + 300, BufferedImage.TYPE_INT_RGB);
            // Page two is created at the full framed size directly, so round two is drawn 150 down
            // and 150 minus sizes[6] across to sit inside the same margin.
            Graphics2D p2g2 = page.createGraphics();
            
            p2g2.setPaint(Color.white);
            p2g2.fill(new Rectangle2D.Double(0, 0, page.getWidth(), page.getHeight()) );
            
            p2g2.drawImage(round2Image,150-sizes[6],150,round2Image.getWidth(),round2Image.getHeight(),null);

            // The championship goes below round two when round two plus one box fits the page
            // height and there are fewer than 103 teams. Example: round two 2000 tall with boxes
            // 120 tall on a 2200 page gives 2120, which fits. Otherwise a narrower image,
            // pagewidth/2 - 250 wide, goes at the right, 300 pixels down.
            if ((round2Image.getHeight() + rects[0].getHeight() <= pageheight ) && (numteams < 103)) {
                //championship bracket below Round Two, 3 rectangles high
                final BufferedImage champImage = createChampRound(pagewidth,(int)(rects[0].getHeight() * 3),mat,numteams, fontsize);
                // Round Two was drawn 150 px down, so the bracket goes below its bottom at 150 + height.
                p2g2.drawImage(champImage, 150, (int) (150 + round2Image.getHeight()), champImage.getWidth(), champImage.getHeight(), null);
            } else {
                //put championship matrix in upper right
                final BufferedImage champImage = createChampRound(pagewidth/2-250,(int)(rects[0].getHeight() * 2),mat,numteams, fontsize);
                p2g2.drawImage(champImage, pagewidth - champImage.getWidth(), 300, champImage.getWidth(), champImage.getHeight(), null);
            }
            
            // The footer on page two repeats page one's, chosen by the same medal and type tests.
            p2g2.setPaint(Color.black);
            p2g2.setFont(new Font("Open Sans", Font.PLAIN, 34));
            metrics = p2g2.getFontMetrics();
            
            if (useMedals) {
                if (EvvoVikApp.currentTourney.type != 0 &&
                    EvvoVikApp.currentTourney.type != 1) {
                    rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, p2g2);
                    if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                        BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                        p2g2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                        p2g2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                    }                    
                    //QR code for live format:
                    BufferedImage qrMatrix = createLiveMatrixQRcode();                
                    p2g2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                    p2g2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                    p2g2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*3));
                    rect = metrics.getStringBounds("Gold Medal 120 pts and greater", p2g2);
                    p2g2.drawString("Gold Medal 120 pts and greater", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()*2));
                    rect = metrics.getStringBounds("Silver Medal 75-115 pts", p2g2);
                    p2g2.drawString("Silver Medal 75-115 pts", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()));
                    rect = metrics.getStringBounds("Bronze 2 man = 70,70; 3 man = 50,50,40", p2g2);
                    p2g2.drawString("Bronze 2 man = 70,70; 3 man = 50,50,40",(int)(pagewidth+150-rect.getWidth()),pageheight+150);
                } else {    
                    rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, p2g2);
                    if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                        BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                        p2g2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                        p2g2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                    }                    
                    //QR code for live format:
                    BufferedImage qrMatrix = createLiveMatrixQRcode();                    
                    p2g2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                    p2g2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                    p2g2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*3));
                    rect = metrics.getStringBounds("Gold Medal 100 pts and greater", p2g2);
                    p2g2.drawString("Gold Medal 100 pts and greater", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()*2));
                    rect = metrics.getStringBounds("Silver Medal 70-95 pts", p2g2);
                    p2g2.drawString("Silver Medal 70-95 pts", (int)(pagewidth + 150-rect.getWidth()), (int) (pageheight+150-rect.getHeight()));
                    rect = metrics.getStringBounds("Bronze 2 man = 60,50; 3 man = 40,40,30", p2g2);
                    p2g2.drawString("Bronze 2 man = 60,50; 3 man = 40,40,30",(int)(pagewidth+150-rect.getWidth()),pageheight+150);
                }
            } else {
                rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, p2g2);
                if (EvvoVikApp.currentTourney.getLinkUrl().length() > 0) {
                    BufferedImage qrlinkMatrix = createQRcodeFromLink(EvvoVikApp.currentTourney.getLinkUrl());
                    p2g2.drawImage(qrlinkMatrix, (int) (pagewidth+150-rect.getWidth()), (int) (pageheight - 100 - rect.getHeight()*3), 220, 220, null);
                    p2g2.drawString(EvvoVikApp.currentTourney.getLinkTitle(), (int) (pagewidth+170-rect.getWidth()), (int) (pageheight - 105 - rect.getHeight()*3));
                }
                //QR code for Matrix:
                BufferedImage qrMatrix = createLiveMatrixQRcode();                
                p2g2.drawImage(qrMatrix,(int)(pagewidth+380-rect.getWidth()),(int)(pageheight-100-rect.getHeight()*3),220,220,null);
                p2g2.drawString("Live Matrix", (int)(pagewidth+400-rect.getWidth()), (int)(pageheight-105-rect.getHeight()*3));
                p2g2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*2));
                rect = metrics.getStringBounds("EvvoVik Matrix", p2g2);
                p2g2.drawString("EvvoVik Matrix", (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()));
                rect = metrics.getStringBounds("Learn it. Quiz it. Live it.", p2g2);
                p2g2.drawString("Learn it. Quiz it. Live it.", (int)(pagewidth + 150-rect.getWidth()), pageheight + 150);
            }
            p2g2.dispose();
            images[1] = page;

        } else
            System.out.println("Haven't implemented for more than two pages!");
        
        // Callers must expect null entries whenever numpages is neither 1 nor 2.
        return images;
    }

    /**
     * Picks a size from fixed team-count bands, split first by page count and then by whether
     * pageheight exceeds 3000. Example: one page 2500 high with 18 teams falls in the 16-to-21
     * band and gets 36. Two pages 2500 high give 36 for 29 to 31 teams but 46 for 32 to 56, so
     * larger counts do not always get smaller sizes.
     */
    public static int getFontSize(int numteams, int numpages, int pageheight) {
        final int fontsize;
        if (numpages == 1) {
            if (pageheight > 3000) 
              if (numteams <= 16) fontsize = 46;
              else if (numteams <= 26) fontsize = 40;
              else if (numteams <= 40) fontsize = 36;
              else fontsize = 30;
            else
              if (numteams <= 15) fontsize = 46;
              else if (numteams <= 21) fontsize = 36;
              else fontsize = 30;
        } else {
          if (pageheight > 3000) 
            if (numteams <= 53) fontsize = 46;
            else if (numteams <= 55) fontsize = 43;
            else if (numteams <= 57) fontsize = 40;
            else if (numteams <= 60) fontsize = 36;
            else if (numteams <= 62) fontsize = 33;
            else if (numteams <= 97) fontsize = 30;
            else if (numteams <= 105) fontsize = 24;
            else fontsize = 20;           
          else  
            if (numteams <= 28) fontsize = 46;
            else if (numteams <= 31) fontsize = 36;
            else if (numteams <= 56) fontsize = 46;
            else if (numteams <= 60) fontsize = 40;
            else if (numteams <= 96) fontsize = 36;
            else if (numteams <= 102) fontsize = 30;
            else fontsize = 24;
      }
        return fontsize;
    }

    /**
     * Builds the live results address from the server name, the tournament's OID and a
     * two-character yr taken from characters 2 and 3 of the OID's decimal text; OID 1234567 gives
     * 34. An OID with fewer than four digits makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public BufferedImage createLiveMatrixQRcode() {
        String yr = "" + EvvoVikApp.currentTourney.getOID();
        yr = yr.substring(2,4);
        String liveUrl = "https://www." + EvvoVikApp.quizProgram.server + "/results/mat2.php?id=" + EvvoVikApp.currentTourney.getOID() + "&yr="+yr;

        // The file name is fixed, so each call overwrites the image the previous call left behind.
        String path= "QRcodeImage.png";        
        String charset = "UTF-8"; 
        Map<EncodeHintType, ErrorCorrectionLevel> hashMap
                = new HashMap<EncodeHintType, ErrorCorrectionLevel>();
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        
        try {
            // The code is written to QRcodeImage.png in the working directory and then read back
            // from it. If writing fails, the error is logged and null is returned, as when the
            // read fails.
            generateQRcode(liveUrl, path, charset, hashMap, 400, 400);
        } catch (WriterException | IOException ex) {
            Logger.getLogger(MatrixImage.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
        // qrMatrix starts as null, so the file is always read back. ImageIO.read returns null when
        // no reader recognises the file, and an IOException is logged and also leaves null, so
        // callers can receive null.
        BufferedImage qrMatrix = null;
        if(qrMatrix==null)
        {
            try {
                qrMatrix = ImageIO.read(new File("QRcodeImage.png"));
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }

        return qrMatrix;
    }
    /**
     * Same steps as createLiveMatrixQRcode, encoding the given link unchanged and using its own
     * fixed file name.
     */
    public BufferedImage createQRcodeFromLink(String link) {
        String path= "QRcodeLink.png";        
        String charset = "UTF-8"; 
        Map<EncodeHintType, ErrorCorrectionLevel> hashMap
                = new HashMap<EncodeHintType, ErrorCorrectionLevel>();
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        
        try {
            generateQRcode(link, path, charset, hashMap, 400, 400);
        } catch (WriterException | IOException ex) {
            Logger.getLogger(MatrixImage.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
        BufferedImage qrMatrix = null;
        if(qrMatrix==null)
        {
            try {
                qrMatrix = ImageIO.read(new File("QRcodeLink.png"));
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }

        return qrMatrix;        
    }
    
    /**
     * Encodes data as a QR code w wide and h tall and writes it to path, taking the image format
     * from the text after the last dot, so QRcodeImage.png is written as png; a path without a dot
     * passes the whole path as the format. The data is round-tripped through charset bytes, so
     * characters that charset cannot represent are replaced before encoding. Encoding and write
     * failures propagate to the caller.
     */
    public static void generateQRcode(String data, String path, String charset, Map map, int h, int w) 
   throws WriterException, IOException {
 
      BitMatrix matrix = new MultiFormatWriter().encode(
            new String(data.getBytes(charset), charset), 
            BarcodeFormat.QR_CODE, w, h);
 
      MatrixToImageWriter.writeToFile(matrix, path.substring(path.lastIndexOf('.') + 1), new File(path));
   }
       
    /**
     * Draws a round-robin schedule on one page at a fixed 30-point font. Games are taken from
     * mat.game_rects in order, numteams/2 per round, and each game keeps its own coordinates; only
     * the round titles are placed here, by column. The page then gets the same 150-pixel margin as
     * createMatrixImages with a plain three-line footer and no QR codes.
     */
    public RenderedImage[] createRoundRobinImages(int numteams, String name, String location, String date,
            int pagewidth, int pageheight, Matrix mat) {

        int fontsize = 30;
        
        if (fontsize > 38) fontsize = 38;//38 pts is the max font
        
        int numpages = 1;

        RenderedImage[] images = new RenderedImage[numpages];
        GameRectangle[] rects = mat.game_rects;             
        
        //page of the round robin
        BufferedImage page = new BufferedImage(pagewidth, pageheight, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = page.createGraphics();

        //initialize background
        g2.setPaint(Color.white);
        g2.fill(new Rectangle2D.Double(0, 0, pagewidth, pageheight) );
        g2.setColor(Color.black);
        BasicStroke stroke = (BasicStroke) g2.getStroke();
        stroke = new BasicStroke(stroke.getLineWidth()*4);
        g2.setStroke(stroke);

        //font size should be big enough for lines of text to be read!!!
        g2.setFont(new Font("Open Sans", Font.BOLD, fontsize));
        
        //draw title page for top of Presentation page
        FontMetrics metrics = g2.getFontMetrics();
        Rectangle2D rect = metrics.getStringBounds(numteams + " Team Round Robin", g2);
        int maxPosX = (int)rect.getWidth();
        int maxPosY = (int)rect.getHeight();
        rect = metrics.getStringBounds(name, g2);
        maxPosX = Math.max(maxPosX, (int)rect.getWidth());
        maxPosY = Math.max(maxPosY, (int)rect.getHeight());
        rect = metrics.getStringBounds(location, g2);
        maxPosX = Math.max(maxPosX, (int)rect.getWidth());
        maxPosY = Math.max(maxPosY, (int)rect.getHeight());
        rect = metrics.getStringBounds(date, g2);
        maxPosX = Math.max(maxPosX, (int)rect.getWidth());
        maxPosY = Math.max(maxPosY, (int)rect.getHeight());
        
        // The header block is right-aligned as one column, with empty lines skipped but keeping
        // their slots, as in createMatrixImages.
        int textPosX = (int)(pagewidth-maxPosX);
        int textPosY = (int)(maxPosY);
        g2.drawString(numteams + " Team Round Robin", textPosX, textPosY);

        if (!name.equalsIgnoreCase("")) g2.drawString(name, textPosX, textPosY*2);
        if (!location.equalsIgnoreCase("")) g2.drawString(location, textPosX, textPosY*3);
        if (!date.equalsIgnoreCase("")) g2.drawString(date, textPosX, textPosY*4);
        
        String redString,yellowString;
        int sx=0;
        int dx=300;

        int numgames = rects.length;
        // With 6 teams and 15 rectangles there are 3 games per round, 5 full rounds and no
        // leftover; 16 rectangles would add one leftover game as a sixth round. numteams below 2
        // makes gamesPerRd zero and the division throws ArithmeticException.
        int gamesPerRd = numteams/2;
        int numRounds = numgames/gamesPerRd;
        int leftoverGames = numgames%gamesPerRd; //games of a last, partial round
        int i = 0;
        
        for (int r=1; r<=numRounds; r++) {
            // three rounds side by side
            sx = ((r-1)%3)*(2*dx+80);

            // sx cycles through 0, 680 and 1360, two 300-pixel widths plus 80, for rounds 1 to 3,
            // then returns to 0 for round 4. It moves only the round title, which sits 40 pixels
            // above the round's first game.
            g2.setFont(new Font("Open Sans", Font.BOLD, fontsize));
            g2.drawString("Round " + r, sx, (int) rects[i].y - 40);
            g2.setFont(new Font("Open Sans", Font.PLAIN, fontsize));

            
            // numteams/2 games per round
            for (int j=1; j <= (numteams/2); j++) {
                if (rects[i].isValid) {
                    // A score shows only when that side's score is set and the game is not 0 to 0,
                    // so a 0-0 result is treated as not yet played and shows names alone.
                    if (mat.getGameResult(i).red_score != null && (mat.getGameResult(i).red_score != 0 || mat.getGameResult(i).yellow_score != 0)) {
                        redString = rects[i].red + " - " + mat.getGameResult(i).red_score;
                    } else {
                        redString = rects[i].red;
                    }
                    if (mat.getGameResult(i).yellow_score != null && (mat.getGameResult(i).red_score != 0 || mat.getGameResult(i).yellow_score != 0)) {
                        yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;
                    } else {
                        yellowString = rects[i].yellow;
                    }
                    drawGame(g2, redString, yellowString, rects[i].gamenum, rects[i]);
                    // need to add a line for each game to see result
                    g2.draw(new Line2D.Double(rects[i].getX() + rects[i].getWidth(),
                            rects[i].getY() + rects[i].getHeight()/2,
                            rects[i].getX() + rects[i].getWidth() * 2,
                            rects[i].getY() + rects[i].getHeight()/2));
                    //show winning team if game finished otherwise just show assignment
                    // (g2.drawString doesn't need stroke to be set again since it
                    //assigns a color, and setStroke is only for g2.draw(shapes)
                    if (mat.getGameResult(i).quiz_over)
                        g2.drawString(mat.getGameResult(i).getWinningTeam().name,
                            (float) (rects[i].getX() + rects[i].getWidth()) + 2,
                            (float)(rects[i].getY() + rects[i].getHeight() / 2) - 2);
                }
                // i advances for every slot, valid or not, so the rectangle index and the
                // game-result index stay aligned.
                i++;
            }
        }
        // numRounds%3 places the partial round's title in the column after the last full round;
        // with 5 full rounds it lands at sx 680.
        if (leftoverGames > 0) {
            // the partial round after the full rounds
            int partialRd = numRounds+1;
            sx = (numRounds%3)*(2*dx+80);
            g2.setFont(new Font("Open Sans", Font.BOLD, fontsize));
            g2.drawString("Round " + partialRd, sx, (int) rects[i].y - 40);
            g2.setFont(new Font("Open Sans", Font.PLAIN, fontsize));

            // draw the remaining games
            for (int k = 1; k <= leftoverGames; k++ ) {
                if (rects[i].isValid) {
                    if (mat.getGameResult(i).red_score != null && (mat.getGameResult(i).red_score != 0 || mat.getGameResult(i).yellow_score != 0)) {
                        redString = rects[i].red + " - " + mat.getGameResult(i).red_score;
                    } else {
                        redString = rects[i].red;
                    }
                    if (mat.getGameResult(i).yellow_score != null && (mat.getGameResult(i).red_score != 0 || mat.getGameResult(i).yellow_score != 0)) {
                        yellowString = rects[i].yellow + " - " + mat.getGameResult(i).yellow_score;
                    } else {
                        yellowString = rects[i].yellow;
                    }
                    drawGame(g2, redString, yellowString, rects[i].gamenum, rects[i]);
                    g2.draw(new Line2D.Double(rects[i].getX() + rects[i].getWidth(),
                            rects[i].getY() + rects[i].getHeight()/2,
                            rects[i].getX() + rects[i].getWidth() * 2,
                            rects[i].getY() + rects[i].getHeight()/2));
                    //show winning team if game finished otherwise just show assignment
                    // (g2.drawString doesn't need stroke to be set again since it
                    //assigns a color, and setStroke is only for g2.draw(shapes)
                    if (mat.getGameResult(i).quiz_over)
                        g2.drawString(mat.getGameResult(i).getWinningTeam().name,
                            (float) (rects[i].getX() + rects[i].getWidth()) + 2,
                            (float)(rects[i].getY() + rects[i].getHeight() / 2) - 2);
                }
                i++;
            }
        }
        
        //done drawing the games
        g2.dispose();
        //make Presentation Matrix Page 1!              
        final BufferedImage finalpage = new BufferedImage(pagewidth + 300, pageheight + 300, BufferedImage.TYPE_INT_RGB);
        final Graphics2D fg2 = finalpage.createGraphics();

        fg2.setPaint(Color.white);
        fg2.fill(new Rectangle2D.Double(0, 0, finalpage.getWidth(), finalpage.getHeight()) );

        fg2.drawImage(page,150,150,page.getWidth(),page.getHeight(),null);
        fg2.setPaint(Color.black);
        fg2.setFont(new Font("Open Sans", Font.PLAIN, 34));
        metrics = fg2.getFontMetrics();

        // The footer is right-aligned on the framed page's inner right edge, with the last
        // baseline on its inner bottom edge, as in the bracket pages.
        rect = metrics.getStringBounds("Get Results!  www." + EvvoVikApp.quizProgram.server, fg2);
        fg2.drawString("Get Results!  www." + EvvoVikApp.quizProgram.server, (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()*2));
        rect = metrics.getStringBounds("EvvoVik Matrix", fg2);
        fg2.drawString("EvvoVik Matrix", (int)(pagewidth+150-rect.getWidth()), (int)(pageheight+150-rect.getHeight()));
        rect = metrics.getStringBounds("Learn it. Quiz it. Live it.", fg2);
        fg2.drawString("Learn it. Quiz it. Live it.", (int)(pagewidth + 150-rect.getWidth()), pageheight + 150);
        fg2.dispose();

        images[0] = finalpage;                
        
        return images;
    }

    /**
     *  This is where EvvoVik calculates the sizes of each set of rectangles,
     *  so that if things get changed we don't have to change it multiple times.
     * 
     *  
     *  @return Integer[0..5] with ints maxr1x, maxr1y, maxr2x, maxr2y, maxx, maxy
     *  followed by minr2x which is the starting coordinate for round2 matrix
     */    
    public Integer[] calculateRoundSizes(Matrix mat, int numteams) {
        // Resets the six bound fields, then scans round one and round two as createMatrix does,
        // also tracking the leftmost round-two x. That minimum starts at 2250, so with no valid
        // round-two rectangle, or all of them right of 2250, sizes[6] is 2250. Values are cut to
        // int when stored, so 812.75 becomes 812, and maxx and maxy equal the round-two bounds
        // when those are non-negative.
        final GameRectangle[] rects = mat.game_rects;            

        //calculate size by finding right-most and bottom-most rectangle boundaries
        maxr1x = 0; maxr1y = 0; maxr2x = 0; maxr2y = 0; maxx = 0; maxy = 0;
        
        double minr2x = 2250;
        for (int i = 0; i < (numteams-1); i++) {
            if (rects[i].isValid) {
                maxr1x = Math.max(maxr1x, rects[i].x+rects[i].width);
                maxr1y = Math.max(maxr1y, (rects[i].y + rects[i].height - (rects[i].height/4)));
            }
        }
        for (int i = (numteams-1); i < (2*numteams-3); i++) {
            if (rects[i].isValid) {
                maxr2x = Math.max(maxr2x, rects[i].x+rects[i].width);
                minr2x = Math.min(minr2x, rects[i].x);
                maxr2y = Math.max(maxr2y, (rects[i].y + rects[i].height - (rects[i].height/4)));
            }
        }
        maxx = Math.max(maxx, maxr2x);
        maxy = Math.max(maxy, maxr2y);

        final Integer[] sizes = new Integer[7];
        sizes[0] = (int)(maxr1x);
        sizes[1] = (int)(maxr1y);
        sizes[2] = (int)(maxr2x);
        sizes[3] = (int)(maxr2y);
        sizes[4] = (int)(maxx);
        sizes[5] = (int)(maxy);
        sizes[6] = (int)(minr2x);
        
        return sizes;
    }
    
    /**
     *  Creates image for the Championship Round's Matrix.  Return the buffered
     *  image so it can be drawn onto a page.
     */
    private BufferedImage createChampRound(int width, int height, Matrix mat, int numteams, int fontsize) {
        // Draws the two championship games into a new width-by-height image and moves rectangles
        // 2*numteams-3 and 2*numteams-2 into that image's coordinates, at x 0 and one box width to
        // the right, writing into the shared Matrix. Scores follow the same rule as the other
        // brackets, and a winner's name is added on the outgoing line once the results decide it.
        final GameRectangle[] rects = mat.game_rects;
        
        final BufferedImage champImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g2 = champImage.createGraphics();
        // These metrics belong to the graphics' starting font, and the title below is measured
        // with them rather than with the bold font.
        FontMetrics metrics = g2.getFontMetrics();
        
        g2.setPaint(Color.white);
        g2.fill(new Rectangle2D.Double(0, 0, width, height) );
        g2.setColor(Color.black);
        BasicStroke stroke = (BasicStroke) g2.getStroke();
        stroke = new BasicStroke(stroke.getLineWidth()*4);
        g2.setStroke(stroke);

        g2.setFont(new Font("Open Sans", Font.BOLD, fontsize));
        final Rectangle2D rect = metrics.getStringBounds("Championship Bracket", g2);
        // The title's baseline is three of those measured heights down from the image top.
        g2.drawString("Championship Bracket", 0, (int)(rect.getHeight()*3));
        
        g2.setFont(new Font("Open Sans", Font.PLAIN, fontsize));
        metrics = g2.getFontMetrics();
        // sy is one line height in the plain page font; doubled, it becomes the top of the first
        // championship box.
        int sy = metrics.getMaxAscent() + metrics.getMaxDescent();
        // leave two lines of space below the title
        sy = sy*2;
        // Above 31 teams the championship names use a fixed 24-point font, smaller than round
        // two's fixed 30.
        if(numteams > 31)
        {
            g2.setFont(new Font("Open Sans", Font.PLAIN, 24));
        }
        else
        {
            g2.setFont(new Font("Open Sans", Font.PLAIN, fontsize));
        }

        int iter = (2 * numteams - 3);
        //championship round is drawn in two rectangles only---the final 2 games
        rects[iter].x = 0;
        rects[iter].width = rects[0].width;
        rects[iter].y = 0 + sy;
        rects[iter].height = rects[0].height;
        rects[iter].gamenum = iter + 1;
        rects[iter].isValid = true;

        String redString;
        if (mat.getGameResults() != null && mat.getGameResult(iter).red_score != null) {
            redString = rects[iter].red + " - " + mat.getGameResult(iter).red_score;
        } else {
            redString = rects[iter].red;
        }
        String yellowString;
        if (mat.getGameResults() != null && mat.getGameResult(iter).yellow_score != null) {
            yellowString = rects[iter].yellow + " - " + mat.getGameResult(iter).yellow_score;
        } else {
            yellowString = rects[iter].yellow;
        }
        drawGame(g2, redString, yellowString, rects[iter].gamenum, rects[iter], numteams, rects[iter].getNote());
        iter++;
        //second game

        //put the second game x directly to the right of the first game.  I don't think there's any reason to make it further to the right
        // than this and it would write over our championship bracket on half page landscape matrices
        rects[iter].x = (rects[0].width);//x-coord for page 1

        rects[iter].width = rects[0].width;
        // A quarter box lower puts this box's upper line level with the middle of the first box,
        // so the first game's result leads straight into the second game.
        rects[iter].y = sy + (rects[0].height / 4);
        rects[iter].height = rects[0].height;
        rects[iter].gamenum = iter + 1;
        rects[iter].isValid = true;

        //team names with scores for the final game
        if (mat.getGameResults() != null && mat.getGameResult(iter).red_score != null) {
            redString = rects[iter].red + " - " + mat.getGameResult(iter).red_score;
        } else {
            redString = rects[iter].red;
        }
        if (mat.getGameResults() != null && mat.getGameResult(iter).yellow_score != null) {
            yellowString = rects[iter].yellow + " - " + mat.getGameResult(iter).yellow_score;
        } else {
            yellowString = rects[iter].yellow;
        }
        drawGame(g2, redString, yellowString, rects[iter].gamenum, rects[iter], numteams, rects[iter].getNote());
        //try writing winner of the final game here, but only if game is over
        if (mat.getGameResults() != null && mat.getGameResult(iter-1).quiz_over) {
            if (mat.getGameResult(iter-1).winner == QuizSummary.YELLOW) {
                if (mat.getGameResult(iter).quiz_over) {
                    if (mat.getGameResult(iter).winner == QuizSummary.YELLOW) {
                        g2.drawString(rects[iter].yellow, (float) (rects[iter].getX() + rects[iter].getWidth()) + 2, (float) (rects[iter].getY() + rects[iter].getHeight() / 2) - 2);
                    } else if (mat.getGameResult(iter).winner == QuizSummary.RED) {
                        g2.drawString(rects[iter].red, (float) (rects[iter].getX() + rects[iter].getWidth()) + 2, (float) (rects[iter].getY() + rects[iter].getHeight() / 2) - 2);
                    }
                }
            } else if (mat.getGameResult(iter-1).winner == QuizSummary.RED) {
                //red won the first game, so the second game is not needed; iter-1 is the first game's rectangle
                g2.drawString(rects[iter-1].red, (float) (rects[iter].getX() + rects[iter].getWidth()) + 2, (float) (rects[iter].getY() + rects[iter].getHeight() / 2 - 2));
            }
        }

        //horizontal line between final two games
        g2.draw(new Line2D.Double(rects[iter].getX() + rects[iter].getWidth(),
                   rects[iter].getY() + rects[iter].getHeight()/2,
                   rects[iter].getX() + rects[iter].getWidth() * 2,
                   rects[iter].getY() + rects[iter].getHeight()/2));


        // Disposing releases the graphics context; the returned image keeps everything drawn.
        g2.dispose();

        return champImage;
    }

}
