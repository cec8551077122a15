/*
 * Pairs a game number with one flag for the red side and one for yellow.
 */
package evvovik;

public class TempGameStatus {

    int gamenum;
    boolean redFilled;
    boolean yellowFilled;
    
    public TempGameStatus(int _gamenum, boolean rf, boolean yf){
        gamenum = _gamenum;
        redFilled = rf;
        yellowFilled = yf;
    }
    
}
