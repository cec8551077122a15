package evvovik;

import java.awt.Graphics2D;

/**
 * The scoresheet of an ABLE quiz (type 5): 14 questions and quiz-out at 4, both of which the
 * quiz itself holds, so this panel only draws its own, roomier sheet.
 */
public class AbleGamePanel extends GamePanel {

    @Override
    scoresheetPanel newScoresheet() {
        return new scoresheetPanel();
    }

    @Override
    public void drawHeader(Graphics2D g2) {
        super.drawHeader(g2);
        g2.drawString("ABLE", 25, 40);
    }

    /** The ABLE sheet: its 14 questions get taller rows on the same page. */
    public class scoresheetPanel extends GamePanel.scoresheetPanel {

        @Override
        int rowHeight() {
            return 30;
        }
    }
}
