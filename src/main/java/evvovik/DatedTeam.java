/*
 * Extends Team with a date that arrives as a compact year-month-day string, is kept as MM/dd/yyyy
 * text, and is parsed back into a Date on request.
 */
package evvovik;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;

/**
 * The team is on a particular date, with the date string included.
 */
public class DatedTeam extends Team {

    final static long serialVersionUID = -5787388220848694395L;
    public String dateString;

    DatedTeam(String teamname, byte xlsType, ArrayList<Quizzer> realQuizzers, String shortDate) {
        super(teamname, xlsType, realQuizzers);
        setDateString(shortDate);
    }

    public void setDateString(String shortDate) {
        // Takes characters 0-3 as the year, 4-5 as the month and the rest as the day; input
        // shorter than six characters throws StringIndexOutOfBoundsException.
        dateString = shortDate.substring(4, 6) + "/" + shortDate.substring(6) + "/" + shortDate.substring(0, 4);
    }

    public String getDateString() {
        return dateString;
    }

    /**
     * Builds a new formatter on each call; if parsing fails, the error is logged and null is
     * returned.
     */
    public Date getDate() {
        Date date = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            date = df.parse(dateString);
        } catch (Exception err) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, err);
        }
        return date;
    }
}
