/*
 * Rectangles, in double coordinates, that mark one game's area in the tournament matrix, holding
 * the red and yellow team names, the game number, a validity flag and an optional note. The
 * five-argument constructor leaves isValid as given and both names empty, while the seven-argument
 * one always sets isValid to true. A connecting rectangle can be built from two others, either as
 * a new object or by resizing an existing one.
 */
package evvovik;

import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * A Rectangle used for indexing into the QuizSummary matrix.
 *
 */
public class GameRectangle extends Rectangle2D.Double implements Serializable {

    static final long serialVersionUID = 1L;
    public boolean isValid;
    public String red;
    public String yellow;
    public int gamenum;
    public String note;

    public GameRectangle(double _x, double _y, double _w, double _h,
            boolean _isValid) {
        super(_x, _y, _w, _h);
        isValid = _isValid;
        red = "";
        yellow = "";
    }

    public GameRectangle(double _x, double _y, double _w, double _h, String _red,
            String _yellow, int _gamenum) {
        super(_x, _y, _w, _h);
        isValid = true;
        red = _red;
        yellow = _yellow;
        gamenum = _gamenum;
    }

    /**
     * The new rectangle starts at the top rectangle's right edge and is as wide as it. Its height
     * is twice the distance between the two vertical centres, and its centre sits halfway between
     * them. For example, top y=0, h=20 and bottom y=40, h=20 give centres 10 and 50, so height =
     * 80 and y = 10 - 20 = -10, putting the centre at 30.
     */
    public GameRectangle createFromRectangles(GameRectangle rect_top, GameRectangle rect_bot) {
        GameRectangle temp = new GameRectangle(1.0, 1.0, 1.0, 1.0, true);
        temp.red = "";
        temp.yellow = "";
        temp.x = rect_top.x + rect_top.width;
        temp.width = rect_top.width;
        temp.height = (rect_bot.y + rect_bot.height / 2.0 - rect_top.y - rect_top.height / 2.0) * 2.0;
        temp.y = rect_top.y + rect_top.height / 2.0 - temp.height / 4.0;
        return temp;
    }

    /**
     * A note that was never set reads as "".
     */
    public String getNote() {
        if (note == null) {
            return "";
        } else {
            return note;
        }
    }

    public void setNote(String _note) {
        this.note = _note;
    }

    /**
     * Same geometry as createFromRectangles, applied to this rectangle; names, number and note are
     * left unchanged.
     */
    public void resizeFromRectangles(GameRectangle rect_top, GameRectangle rect_bot) {
        this.x = rect_top.x + rect_top.width;
        this.width = rect_top.width;
        this.height = (rect_bot.y + rect_bot.height / 2.0 - rect_top.y - rect_top.height / 2.0) * 2.0;
        this.y = rect_top.y + rect_top.height / 2.0 - this.height / 4.0;
    }

    public void updateFeatures(double _x, double _y, double _w, double _h,
            boolean _isValid) {
        this.x = _x;
        this.y = _y;
        this.width = _w;
        this.height = _h;
        this.isValid = _isValid;
    }
}
