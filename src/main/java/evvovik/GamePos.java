/*
 * Serializable record of one side in one game: a game number plus a byte marking red (0) or yellow
 * (1). toString prints, for example, "quiznum: 4 pos: red".
 */
package evvovik;

import java.io.Serializable;

public class GamePos implements Serializable {

    static final long serialVersionUID = 1L;
    static final byte RED = 0;
    static final byte YELLOW = 1;
    public int gamenum;
    public byte position; // (GamePos.RED, GamePos.YELLOW)

    public GamePos(int _gamenum, byte _position) {
        gamenum = _gamenum;
        position = _position;
    }

    public int getGameNum() {
        return gamenum;
    }

    public void setGameNum(int _gamenum) {
        gamenum = _gamenum;
    }

    public byte getPosition() {
        return position;
    }

    public void setPosition(byte _position) {
        position = _position;
    }

    @Override
    public String toString() {
        return new String("quiznum: " + gamenum + " pos: " + getStringPosition());
    }

    private String getStringPosition() {
        // Any position other than RED, not just YELLOW, is reported as "yellow".
        if (position == RED) {
            return "red";
        } else {
            return "yellow";
        }
    }
}
