/*
 * Produces helper output and a lookup window for tournament material. readVerseFile turns a text
 * file of verses separated by blank lines into quoted, comma-terminated strings on standard
 * output, and createMatrixFile prints CSS position rules for a column of bracket games. Each
 * instance owns one frame, created on first use. showLookupWindow takes an array of text, verse
 * index and highlight terms, fills the text area and marks matching terms. Its Previous and Next
 * buttons pass the stored index plus or minus one to lookup and hand the result back to
 * showLookupWindow.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

public class Material
    implements Serializable
{
  /**
   * Joins each run of non-blank lines into one verse, separated by single spaces. At every blank
   * line it removes the space after a book abbreviation, maps some longer or Spanish names to
   * abbreviations, turns the first colon into a period and wraps the result. For example, lines
   * "Rom 8:28 And we" and "know" become " Rom 8:28 And we know", then "\"Rom8.28 And we know\",".
   * A blank line with nothing gathered still adds "\"\",".
   */
  public static void readVerseFile()
  {
    try
    {
      ArrayList<String> readVerses;
      try (BufferedReader file = new BufferedReader(new FileReader("2026 UPCJR Text Dump StudyOrder V2.txt")))
      {
        String verse = "";
        String line;
        readVerses = new ArrayList<>();
        while ((line = file.readLine()) != null)
        {
          if (line.trim().length() == 0)
          {
            // Each replaceFirst changes the first match anywhere in the verse, so a matching word
            // in the verse text is changed when the reference does not start with it.
            verse = verse.replaceFirst("Exo ", "Exo");
            verse = verse.replaceFirst("Lev ", "Lev");
            verse = verse.replaceFirst("Deu ", "Deu");
            verse = verse.replaceFirst("Jos ", "Jos");
            verse = verse.replaceFirst("1Sa ", "1Sa");
            verse = verse.replaceFirst("1Ch ", "1Ch");
            verse = verse.replaceFirst("2Ch ", "2Ch");
            verse = verse.replaceFirst("Job ", "Job");
            verse = verse.replaceFirst("Psa ", "Psa");
            verse = verse.replaceFirst("Isa ", "Isa");
            verse = verse.replaceFirst("Jer ", "Jer");
            verse = verse.replaceFirst("Eze ", "Eze");
            verse = verse.replaceFirst("Pro ", "Pro");
            verse = verse.replaceFirst("Rom ", "Rom");
            verse = verse.replaceFirst("1Co ", "1Co");

            verse = verse.replaceFirst("Job ", "Job");
            verse = verse.replaceFirst("Mat ", "Mat");
            verse = verse.replaceFirst("Mar ", "Mar");
            verse = verse.replaceFirst("Luk ", "Luk");
            verse = verse.replaceFirst("Joh ", "Joh");
            verse = verse.replaceFirst("Act ", "Act");
            verse = verse.replaceFirst("Rom ", "Rom");

            verse = verse.replaceFirst("1Co ", "1Co");
            verse = verse.replaceFirst("2Co ", "2Co");
            verse = verse.replaceFirst("Gal ", "Gal");
            verse = verse.replaceFirst("Eph ", "Eph");
            verse = verse.replaceFirst("Phi ", "Phi");
            verse = verse.replaceFirst("Col ", "Col");
            verse = verse.replaceFirst("1Th ", "1Th");
            verse = verse.replaceFirst("1Ti ", "1Ti");
            verse = verse.replaceFirst("2Ti ", "2Ti");
            verse = verse.replaceFirst("Heb ", "Heb");
            verse = verse.replaceFirst("Jam ", "Jam");
            verse = verse.replaceFirst("1Pe ", "1Pe");
            verse = verse.replaceFirst("2Pe ", "2Pe");
            verse = verse.replaceFirst("1Jo ", "1Jo");
            verse = verse.replaceFirst("Rev ", "Rev");

            verse = verse.replaceFirst("1 Pet ", "1Pe");
            verse = verse.replaceFirst("2 Pet ", "2Pe");
            verse = verse.replaceFirst("1 John ", "1Jo");

          verse = verse.replaceFirst("Santiago ", "San");
          verse = verse.replaceFirst("Romanos ", "Rom");

          verse = verse.replaceFirst("1 Pedro ", "1Pe");
          verse = verse.replaceFirst("2 Pedro ", "2Pe");
          verse = verse.replaceFirst("1 Juan ", "1Ju");

          verse = verse.replaceFirst(":", ".");
            verse = "\"" + verse.trim() + "\",";
            readVerses.add(verse);
            verse = "";
          } else
          {
            // The leading space is harmless because the verse is trimmed before it is quoted.
            verse = verse + " " + line.trim();
          }
        }
        // Text gathered after the last blank line gets only the colon change, not the book-name
        // changes, before it is added.
        verse = verse.replaceFirst(":", ".");
        verse = "\"" + verse.trim() + "\",";
        readVerses.add(verse);
      }
      readVerses.stream().forEach(readVerse ->
      {
        System.out.println(readVerse);
      });
    } catch (Exception e)
    {
      // A missing or unreadable file ends up here. Verses are printed only after the whole file
      // has been read, so nothing is printed on failure.
      EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
    }
  }

  /**
   * Prints three absolutely positioned rules per game: r at the game's top, y one gameSize lower,
   * and w at the midpoint, 150px further right. Example with games 1 to 3, startPos 100, gameSize
   * 40, betweenSize 25, startLeft 10: game 1 gives r 100, y 140, w 120. Game 2 gives r 165, y 205,
   * w 185. Game 3 is odd and the gap is odd, so it gives r 229, y 269, w 249. If startGameNum is
   * not below endGameNum, only the first game is printed.
   */
  public static void createMatrixFile(int startGameNum, int endGameNum, int startPos, int gameSize, int betweenSize, int startLeft)
  {

    int curGameNum = startGameNum;
    int curPos = startPos;
    // Integer division, so an odd gameSize puts the midpoint half a pixel high; 41 gives 20.
    int half = gameSize / 2;
    int halfPos = startPos + half;
    int endLeft = startLeft + 150;
    System.out.println(".lmatrix .g" + curGameNum + "r { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
    curPos = curPos + gameSize;
    System.out.println(".lmatrix .g" + curGameNum + "y { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
    System.out.println(".lmatrix .g" + curGameNum + "w { position:absolute; top:" + halfPos + "px; left:" + endLeft + "px; }");
    System.out.println("");
    while (curGameNum < endGameNum)
    {
      curGameNum++;
      // Taking one pixel off before every odd-numbered game keeps the total drift from an odd gap
      // within one pixel.
      if (betweenSize % 2 == 1 && curGameNum % 2 == 1)
      {
        curPos = curPos + betweenSize - 1;
      } else
      {
        curPos = curPos + betweenSize;
      }
      halfPos = curPos + half;
      System.out.println(".lmatrix .g" + curGameNum + "r { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
      curPos = curPos + gameSize;
      System.out.println(".lmatrix .g" + curGameNum + "y { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
      System.out.println(".lmatrix .g" + curGameNum + "w { position:absolute; top:" + halfPos + "px; left:" + endLeft + "px; }");
      System.out.println("");
    }
  }

  /**
   * Null until the first showLookupWindow call; later calls reuse the same frame and only show it
   * again.
   */
  JFrame frame3;

  /**
   * Expects lookup[0] to be the text, lookup[1] an Integer verse index and lookup[2] a list of
   * terms to highlight. The frame is always placed on the first screen device. When a size or font
   * preference is absent, a default is used and stored.
   */
  public void showLookupWindow(Object[] lookup)
      throws IOException
  {
    if (frame3 == null)
    {
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      GraphicsDevice[] gDevs = ge.getScreenDevices();
      GraphicsConfiguration gc = gDevs[0].getDefaultConfiguration();
      Rectangle gcBounds = gc.getBounds();
      String luheight = Preferences.getPreference("luheight");
      if (luheight == null)
      {
        luheight = "500";
        Preferences.setPreference("luheight", "500");
      }
      String luwidth = Preferences.getPreference("luwidth");
      if (luwidth == null)
      {
        luwidth = "500";
        Preferences.setPreference("luwidth", "500");
      }
      frame3 = new JFrame("Material Lookup", gc);
      frame3.setSize(Integer.parseInt(luwidth), Integer.parseInt(luheight));
      String lufont = Preferences.getPreference("lufont");
      if (lufont == null)
      {
        lufont = "12";
        Preferences.setPreference("lufont", "12");
      }
      lufontSize = Integer.parseInt(lufont);
      lookupArea = new JTextArea("");
      lookupArea.setLineWrap(true);
      lookupArea.setWrapStyleWord(true);
      lookupArea.setEditable(false);
      lookupArea.setFont(new Font("Open Sans", Font.PLAIN, lufontSize));
      JScrollPane panelView = new JScrollPane(lookupArea);
      panelView.getVerticalScrollBar().setUnitIncrement(16);
      panelView.getHorizontalScrollBar().setUnitIncrement(16);
      nextVerseBtn = new JButton("Next Verse");
      Action nextVerseAL = new AbstractAction()
      {
        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
          try
          {
            // Goes back through showLookupWindow, which finds frame3 set and only refreshes the
            // text, index and highlights.
            showLookupWindow(lookup(EvvoVikApp.currentTourney.type, verseIdx + 1));
          } catch (IOException ex)
          {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
          }
        }
      };
      nextVerseBtn.addActionListener(nextVerseAL);
      prevVerseBtn = new JButton("Previous Verse");
      Action prevVerseAL = new AbstractAction()
      {
        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
          try
          {
            showLookupWindow(lookup(EvvoVikApp.currentTourney.type, verseIdx - 1));
          } catch (IOException ex)
          {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
          }
        }
      };
      prevVerseBtn.addActionListener(prevVerseAL);
      FormLayout playout = new FormLayout("p,5px,p,p", "p");
      PanelBuilder pbuilder = new PanelBuilder(playout);
      CellConstraints pcc = new CellConstraints();
      pbuilder.add(ButtonBarBuilder.create()
          .addButton(prevVerseBtn, nextVerseBtn)
          .build(), pcc.xy(1, 1, "center, bottom"));
      pbuilder.addLabel("Font", pcc.xy(3, 1));
      // Font sizes run from 8 to 26 in steps of 2. Each change updates the text area and saves the
      // preference at once.
      SpinnerModel model = new SpinnerNumberModel(lufontSize, 8, 26, 2);
      fontSpinner = new JSpinner(model);
      ChangeListener changeListener = (ChangeEvent changeEvent) ->
      {
        lufontSize = (Integer)fontSpinner.getValue();
        lookupArea.setFont(new Font("Open Sans", Font.PLAIN, lufontSize));
        Preferences.setPreference("lufont", ""+lufontSize);
      };
      fontSpinner.addChangeListener(changeListener);
      pbuilder.add(fontSpinner, pcc.xy(4, 1));
      frame3.getContentPane().add(pbuilder.getPanel(), BorderLayout.PAGE_START);
      frame3.getContentPane().add(panelView, BorderLayout.CENTER);
      String locx = Preferences.getPreference("lulocx");
      // A stored 0 is treated like an unset value. The default puts the frame against the right
      // edge, clamped at 0 if the frame is wider than the screen.
      if (locx == null || locx.equalsIgnoreCase("0"))
      {
        int locationx = Math.max(0, gcBounds.width - frame3.getBounds().width);
        locx = "" + locationx;
        Preferences.setPreference("lulocx", locx);
      }
      String locy = Preferences.getPreference("lulocy");
      if (locy == null || locy.equalsIgnoreCase("0"))
      {
        // Centres the frame vertically within the device bounds, offset by the device's y origin.
        int locationy = Math.max(0, ((gcBounds.height - frame3.getBounds().height) / 2) + gcBounds.y);
        locy = "" + locationy;
        Preferences.setPreference("lulocy", locy);
      }
      frame3.setLocation(Integer.parseInt(locx), Integer.parseInt(locy));
      frame3.setVisible(true);
    } else
    {
      if (!frame3.isVisible())
      {
        frame3.setVisible(true);
      }
    }
    verseIdx = (Integer) lookup[1];
    lookupArea.setText((String) lookup[0]);
    // Moves the caret to the start so the new text is shown from the top, not scrolled to where
    // the previous text was.
    lookupArea.setCaretPosition(0);
    try
    {
      ArrayList<String> refs = (ArrayList<String>) lookup[2];
      // Old marks are cleared first so terms from the previous verse do not stay highlighted.
      removeHighlights(lookupArea);
      // Empty terms are skipped because highlight moves forward by the pattern length, so an empty
      // pattern would match at the same position forever.
      refs.stream().filter(hltext -> (hltext.length() > 0)).forEach(hltext -> highlight(lookupArea, hltext));
    } catch (Exception e)
    { // no highlighting
    }
  }

  /**
   * Matching ignores case because both the text and the pattern are lowercased, and offsets found
   * in the lowercased text are used as document positions. Matches never overlap. For example,
   * "Love and love" with "LOVE" marks 0–4 and 9–13.
   */
  public void highlight(JTextComponent textComp, String pattern)
  {
    // Look for the pattern and highlight it
    try
    {
      Highlighter hilite = textComp.getHighlighter();
      Document doc = textComp.getDocument();
      String text = doc.getText(0, doc.getLength()).toLowerCase();
      int pos = 0;
      // Search for pattern
      while ((pos = text.indexOf(pattern.toLowerCase(), pos)) >= 0)
      {
        // Create highlighter using private painter and apply around pattern
        hilite.addHighlight(pos, pos + pattern.length(), myHighlightPainter);
        pos += pattern.length();
      }
    } catch (BadLocationException e)
    {
    }
  }

  /**
   * Removes only highlights drawn with MyHighlightPainter, so highlights drawn with other
   * painters, such as selection painting, stay. getHighlights returns an array, so removing
   * entries during the loop does not disturb it.
   */
  public void removeHighlights(JTextComponent textComp)
  {
    Highlighter hilite = textComp.getHighlighter();
    Highlighter.Highlight[] hilites = hilite.getHighlights();
    for (Highlighter.Highlight existing : hilites)
    {
      if (existing.getPainter() instanceof MyHighlightPainter)
      {
        hilite.removeHighlight(existing);
      }
    }
  }

  /**
   * A single yellow painter is shared by all highlight calls on this instance.
   */
  Highlighter.HighlightPainter myHighlightPainter = new MyHighlightPainter(Color.yellow);

  /**
   * Its own subclass lets removeHighlights tell this window's marks apart from other highlights by
   * type.
   */
  class MyHighlightPainter
      extends DefaultHighlighter.DefaultHighlightPainter
  {

    public MyHighlightPainter(Color color)
    {
      super(color);
    }
  }
  JTextArea lookupArea;
  int lufontSize;
  JSpinner fontSpinner;
  JButton nextVerseBtn;
  JButton prevVerseBtn;
  /**
   * Set from lookup[1] on every display; the Previous and Next buttons step from it.
   */
  int verseIdx;

}
