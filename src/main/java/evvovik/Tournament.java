/*
 * Holds one quiz tournament's setup (name, dates, type, level, district, teams, trophy settings,
 * passcode, link) together with its game matrix, and changes them in place. Its identity is an OID
 * made of the 8-digit start date followed by the type, level and district digits. Once oidstring
 * is cached, it fixes the date that getStartDate, the date strings and the file name report. Team
 * changes pass through setTeam's duplicate-name check. Merging with a loaded copy goes through one
 * dialog per differing group, each gated by userGivesPassword, and live results are pulled from
 * the livefeed table into the matrix. analyzeTeamBuzzins tallies one team's buzz-ins and, with
 * analyzeArrays, writes an HTML chart page; notes files store one line per game rectangle.
 */
package evvovik;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Implements Serializable, so every non-transient field is part of the serialized form, including
 * teams, matrix, quizProgram and the cached date strings; serialVersionUID is fixed at 1.
 */
public class Tournament implements Serializable {

    static final long serialVersionUID = 1L;
    /**
     * Bare tournament name; the getters add type, level and district in parentheses, while merging
     * and dialogs compare and show this raw field.
     */
    String name = "New Tournament";
    String location = "New Location";
    Date startdate = new Date();
    /**
     * Starts as the very same Date object as startdate, so a new tournament's getDate compares
     * equal and prints a single day until setEndDate assigns another object.
     */
    Date enddate = startdate;
    /**
     * type and level are byte codes that QuizType and QuizLevel turn into text; type is also
     * passed to every Team this class creates and is part of the OID.
     */
    byte type = 1;
    byte level = 2;
    /**
     * Team count used by isOver, the notes file prefix and the notes dialogs; setTeam, merging and
     * name lookups use teams.length instead, so the two are expected to agree.
     */
    Integer num_teams;

    /**
     * Indexed by team position; a slot may be null until filled, and makeCopy replaces null slots
     * with bye teams in both the copy and this object.
     */
    Team[] teams;

    /**
     * Game grid used throughout: game_results/getGameResult hold score summaries, games hold the
     * scoresheets with buzz history, and game_rects hold the notes; most methods here dereference
     * it without a null check.
     */
    Matrix matrix;

    /**
     * Read from the application-wide program when the object is built; getQuizProgram falls back
     * to a new UPCQuizProgram whenever this field is null.
     */
    QuizProgram quizProgram = EvvoVikApp.quizProgram;
    /**
     * Index into the quiz program's district arrays; getDistrictAbbrev yields empty text when it
     * is at or past the end of the abbreviation array.
     */
    int districtId = 0;
    /**
     * Trophy settings that mergeWithTournament compares and shows: team trophies, top quizzers
     * taken from top teams, and the ATT quizzer count with its required wins.
     */
    boolean oneQuizmaster;
    int numTrophyTeams;
    int numTopQuizzers;
    int numTopQTeams;
    int numATTQuizzers;
    int numATTWins;
    /**
     * Set and read only through the plain accessor pair below; makeCopy shares the same set object
     * with the copy.
     */
    SortedSet<String> importedTeams;
    /**
     * Teams kept apart from the position array; getDatedTeams stamps each with today's date and
     * this tournament's type.
     */
    ArrayList<SimpleTeam> tempTeams;
    /**
     * Tournament password; an empty array means unprotected, and getPasscode turns a null field
     * into an empty array.
     */
    char[] passcode;

    /**
     * Cached OID text. Once set, getStartDate returns its first 8 characters instead of formatting
     * startdate, so only setStartDate, which nulls it, lets a new start date show through.
     */
    String oidstring;
    /**
     * Display strings built lazily by getLongDate and getShortDate; setStartDate clears them but
     * setEndDate does not, so an end-date change alone leaves the cached text as it was.
     */
    String longDate;
    String shortDate;
    /**
     * Optional link and its title; the getters turn null into empty text so the equals comparisons
     * in mergeWithTournament never meet null.
     */
    String linkUrl;
    String linkTitle;

    /**
     * Builds a 4-team default whose teams are numbered 1 to 4 and created with the current type
     * and level, with trophies for 4 teams, 2 top quizzers from 4 teams, 5 ATT quizzers needing 2
     * wins, no password and an empty link.
     */
    public Tournament() {
        num_teams = 4;      // default tournament has 4 teams
        teams = new Team[num_teams];
        for (int i = 0; i < num_teams; i++) {
            teams[i] = new Team(i + 1, this.type, this.level);
        }
        oneQuizmaster = true;
        numTrophyTeams = 4;
        numTopQuizzers = 2;
        numTopQTeams = 4;
        numATTQuizzers = 5;
        numATTWins = 2;
        passcode = new char[0];
        linkUrl = "";
        linkTitle = "";
    }

    /**
     * Concatenates the 8-digit start date with the decimal type, level and districtId. With the
     * defaults 1, 2 and 0 the tail is '120', giving 11 digits; a district of 10 or more adds a
     * digit, so the length varies.
     */
    public String getOIDstring() {
        return getStartDate() + type + level + districtId;
    }

    /**
     * Stores the string in oidstring as a side effect, which from then on fixes the date prefix
     * getStartDate returns; parseLong throws NumberFormatException if the text is not a valid
     * long.
     */
    public long getOID() {
        oidstring = getOIDstring();
        return Long.parseLong(oidstring);
    }

    /**
     * Replaces a null field with empty text and stores it, so later reads of the field itself also
     * see empty text.
     */
    public String getLinkUrl() {
        if (linkUrl == null) {
            linkUrl = "";
        }
        return linkUrl;
    }

    public void setLinkUrl(String newUrl) {
        linkUrl = newUrl;
    }

    public String getLinkTitle() {
        if (linkTitle == null) {
            linkTitle = "";
        }
        return linkTitle;
    }

    public void setLinkTitle(String newTitle) {
        linkTitle = newTitle;
    }

    /**
     * Delegates to the quiz program, creating the default one first when none is set.
     */
    public String[] getDistricts() {
        return getQuizProgram().getDistricts();
    }

    /**
     * Looks up the abbreviation at districtId. Example: with three abbreviations and districtId 3
     * the length test fails and '' is returned instead of indexing past the end.
     */
    public String getDistrictAbbrev() {
        String[] districts = getQuizProgram().getDistrictAbbrevs();
        if (districts.length > districtId) {
            return districts[districtId];
        } else {
            return "";
        }
    }

    /**
     * Lazily creates a UPCQuizProgram and keeps it in the field, so later calls return the same
     * instance.
     */
    public QuizProgram getQuizProgram() {
        if (quizProgram == null) {
            quizProgram = new UPCQuizProgram();
        }
        return quizProgram;
    }

    /**
     * Stores a team at a position unless another slot already holds a team with exactly the same
     * name (case-sensitive equals). The target position itself, empty slots and existing teams
     * named 'bye' in any case are skipped, so several byes can coexist and a team can be stored
     * over itself. On a clash a message is shown and the slot keeps its old value.
     */
    public void setTeam(int _index, Team _team) {
        //prevent duplicate team names in single tournament
        if (_team == null) {
            // A null team shows the team-file message and then falls through to the store below,
            // so the slot ends up null.
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "There is an error in your team file.\nCheck to make sure you do not have two teams named the same.");
        } else {
            for (int i = 0; i < teams.length; i++) {
                if (i != _index && teams[i] != null
                        && !teams[i].getName().equalsIgnoreCase("bye")
                        && teams[i].getName().equals(_team.getName())) {
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "You have named two teams " + _team.getName() + ".\nA team cannot be named twice in the same tournament.");
                    return;
                }
            }
        }
        teams[_index] = _team;
    }

    /**
     * Replaces the whole array with no duplicate check; makeCopy uses it to install an all-null
     * array that setTeam then fills position by position.
     */
    public void setTeams(Team[] _teams) {
        teams = _teams;
    }

    /**
     * A bad index throws ArrayIndexOutOfBoundsException; getTeamName also throws
     * NullPointerException on an empty slot.
     */
    public Team getTeam(int _index) {
        return teams[_index];
    }

    public String getTeamName(int _index) {
        return teams[_index].getName();
    }

    /**
     * Appends the long type and level in parentheses and drops the level part when its text is
     * empty, giving name + ' (T, L)' or name + ' (T)' with T and L from QuizType and QuizLevel.
     */
    public String getName() {
        if (this.getLevel().length() > 0) {
            return name + " (" + getType() + ", " + getLevel() + ")";
        } else {
            return name + " (" + getType() + ")";
        }
    }

    /**
     * Same shape with short type and level, preceded by the district abbreviation, which is empty
     * when districtId is out of range.
     */
    public String getNameWithDistrict() {
        if (this.getLevel().length() > 0) {
            return name + " (" + this.getDistrictAbbrev() + " " + this.getShortType() + ", " + this.getShortLevel() + ")";
        } else {
            return name + " (" + this.getDistrictAbbrev() + " " + this.getShortType() + ")";
        }
    }

    /**
     * Short form without the district; here the level test uses the short level text.
     */
    public String getShortName() {
        if (this.getShortLevel().length() > 0) {
            return name + " (" + this.getShortType() + ", " + this.getShortLevel() + ")";
        } else {
            return name + " (" + this.getShortType() + ")";
        }
    }

    /**
     * String conversion gives the district form from getNameWithDistrict.
     */
    @Override
    public String toString() {
        return this.getNameWithDistrict();
    }

    /**
     * 'T' followed by the numeric OID; the call caches oidstring through getOID. getLiveUpdates
     * takes characters 1 to 8 of this result as the date, and analyzeTeamBuzzins uses it in the
     * HTML file name.
     */
    public String getFileName() {
        return "T" + this.getOID();
    }

    public SortedSet<String> getImportedTeams() {
        return importedTeams;
    }

    public void setImportedTeams(SortedSet<String> teamset) {
        importedTeams = teamset;
    }

    /**
     * A null field yields a fresh empty list that is not stored, so items added to that returned
     * list are not kept.
     */
    public ArrayList<SimpleTeam> getTempTeams() {
        if (tempTeams == null) {
            return new ArrayList<>();
        } else {
            return tempTeams;
        }
    }

    /**
     * Returns the stored array itself, not a copy, which is why isPasswordCorrect and isProtected
     * clone it before overwriting their working array.
     */
    public char[] getPasscode() {
        if (null == passcode) {
            return new char[0];
        } else {
            return passcode;
        }
    }

    /**
     * A non-empty password is stored only after the user types the same characters again in a
     * password dialog; cancelling, closing or a mismatch returns false and keeps the old one. An
     * empty array skips the dialog, clears protection and returns true.
     */
    public boolean setPasscode(char[] _passcode) {
        //prevent passwords from being typo'd and mistakenly locking out others
        if (_passcode.length != 0) {
            // The dialog has no parent frame, unlike the message dialogs here, which use
            // EvvoVikApp.frame.
            JPasswordField pf = new JPasswordField();      // make a password entry field
            int okCxl = JOptionPane.showConfirmDialog(null, pf, "Re-Enter Tournament Password", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            if (okCxl == JOptionPane.OK_OPTION) {
                // Arrays.equals already returns false for differing lengths; this test only
                // returns earlier.
                if (pf.getPassword().length != _passcode.length) {
                    return false;
                }
                if (Arrays.equals(pf.getPassword(), _passcode)) {
                    passcode = _passcode;
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        // Reached only for an empty array, which removes protection without confirmation.
        passcode = _passcode;
        return true;
    }

    public void setTempTeams(ArrayList<SimpleTeam> teamset) {
        tempTeams = teamset;
    }

    /**
     * Private text forms of the byte codes used by the name getters; getShortType is public and
     * also used by callers outside these getters.
     */
    private String getType() {
        return QuizType.getType(this.type);
    }

    public String getShortType() {
        return QuizType.getShortType(this.type);
    }

    private String getLevel() {
        return QuizLevel.getLevel(this.level);
    }

    private String getShortLevel() {
        return QuizLevel.getShortLevel(this.level);
    }

    /**
     * Builds a new Tournament and copies field by field. Teams and the matrix are duplicated
     * through their makeCopy methods, while startdate, enddate, importedTeams, tempTeams, passcode
     * and the link strings are assigned by reference and so shared with the original. quizProgram
     * is not copied; the copy gets whatever the constructor reads from EvvoVikApp.
     */
    public Tournament makeCopy() {
        //makes complete copy of tournament, including game results and notes
        Tournament tourney = new Tournament();
        tourney.name = this.name;
        tourney.location = this.location;
        tourney.startdate = this.startdate;
        tourney.enddate = this.enddate;
        // Taking the OID string keeps the copy's date prefix equal to the original's, even if the
        // original's startdate no longer matches its cached OID.
        tourney.oidstring = this.getOIDstring();
        tourney.longDate = this.longDate;
        tourney.shortDate = this.shortDate;
        tourney.type = this.type;
        tourney.level = this.level;
        tourney.num_teams = this.num_teams;
        // An all-null array of the same length means setTeam's duplicate check compares only with
        // teams already copied at lower positions.
        tourney.setTeams(new Team[teams.length]);
        for (int i = 0; i < teams.length; i++) {
            if (this.getTeam(i) != null) {
                // If two originals share a name, setTeam refuses the second and that slot stays
                // null in the copy.
                tourney.setTeam(i, this.getTeam(i).makeCopy());
            } else {
                // An empty original slot gets a bye team with five default quizzers, and another
                // bye is written back into this tournament, so both objects end with no null
                // slots; each bye gets its own quizzer list.
                ArrayList<Quizzer> quizzers = new ArrayList<>();
                quizzers.add(new Quizzer("Quizzer1"));
                quizzers.add(new Quizzer("Quizzer2"));
                quizzers.add(new Quizzer("Quizzer3"));
                quizzers.add(new Quizzer("Quizzer4"));
                quizzers.add(new Quizzer("Quizzer5"));
                tourney.setTeam(i, new Team("bye", this.type, quizzers));
                quizzers = new ArrayList<>();
                quizzers.add(new Quizzer("Quizzer1"));
                quizzers.add(new Quizzer("Quizzer2"));
                quizzers.add(new Quizzer("Quizzer3"));
                quizzers.add(new Quizzer("Quizzer4"));
                quizzers.add(new Quizzer("Quizzer5"));
                this.setTeam(i, new Team("bye", this.type, quizzers));
            }
        }
        // A null matrix is carried over as null, so later matrix calls on the copy would throw.
        if (matrix != null) {
            tourney.matrix = matrix.makeCopy();
        } else {
            tourney.matrix = matrix;
        }
        tourney.districtId = districtId;
        tourney.oneQuizmaster = oneQuizmaster;
        tourney.numTrophyTeams = numTrophyTeams;
        tourney.numTopQuizzers = numTopQuizzers;
        tourney.numTopQTeams = numTopQTeams;
        tourney.numATTQuizzers = numATTQuizzers;
        tourney.numATTWins = numATTWins;
        // These collections and the passcode array are shared, so changing them in place on one
        // tournament also changes the other.
        tourney.importedTeams = importedTeams;
        tourney.tempTeams = tempTeams;
        tourney.passcode = passcode;
        tourney.linkUrl = linkUrl;
        tourney.linkTitle = linkTitle;
        return tourney;
    }

    /**
     * Identical to makeCopy except that the matrix is duplicated with makeCopyNoNotes, including
     * the write-back of bye teams into this object; a change to one copy routine has to be made in
     * both.
     */
    public Tournament makeCopyNoNotes() {
        //makes copy of tournament results but without notes
        Tournament tourney = new Tournament();
        tourney.name = this.name;
        tourney.location = this.location;
        tourney.startdate = this.startdate;
        tourney.enddate = this.enddate;
        tourney.oidstring = this.getOIDstring();
        tourney.longDate = this.longDate;
        tourney.shortDate = this.shortDate;
        tourney.type = this.type;
        tourney.level = this.level;
        tourney.num_teams = this.num_teams;
        tourney.setTeams(new Team[teams.length]);
        for (int i = 0; i < teams.length; i++) {
            if (this.getTeam(i) != null) {
                tourney.setTeam(i, this.getTeam(i).makeCopy());
            } else {
                ArrayList<Quizzer> quizzers = new ArrayList<>();
                quizzers.add(new Quizzer("Quizzer1"));
                quizzers.add(new Quizzer("Quizzer2"));
                quizzers.add(new Quizzer("Quizzer3"));
                quizzers.add(new Quizzer("Quizzer4"));
                quizzers.add(new Quizzer("Quizzer5"));
                tourney.setTeam(i, new Team("bye", this.type, quizzers));
                quizzers = new ArrayList<>();
                quizzers.add(new Quizzer("Quizzer1"));
                quizzers.add(new Quizzer("Quizzer2"));
                quizzers.add(new Quizzer("Quizzer3"));
                quizzers.add(new Quizzer("Quizzer4"));
                quizzers.add(new Quizzer("Quizzer5"));
                this.setTeam(i, new Team("bye", this.type, quizzers));
            }
        }
        if (matrix != null) {
            // The only difference from makeCopy: the matrix copy drops the notes.
            tourney.matrix = matrix.makeCopyNoNotes();
        } else {
            tourney.matrix = matrix;
        }
        tourney.districtId = districtId;
        tourney.oneQuizmaster = oneQuizmaster;
        tourney.numTrophyTeams = numTrophyTeams;
        tourney.numTopQuizzers = numTopQuizzers;
        tourney.numTopQTeams = numTopQTeams;
        tourney.numATTQuizzers = numATTQuizzers;
        tourney.numATTWins = numATTWins;
        tourney.importedTeams = importedTeams;
        tourney.tempTeams = tempTeams;
        tourney.passcode = passcode;
        tourney.linkUrl = linkUrl;
        tourney.linkTitle = linkTitle;
        return tourney;
    }

    /**
     * Prefers the cached OID's first 8 characters over startdate, so after getOID or getFileName
     * has run this returns the date the OID was built with.
     */
    public String getStartDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        if (oidstring != null) {
            return oidstring.substring(0, 8);
        } else {
            return formatter.format(startdate);
        }
    }

    /**
     * Only the start date clears the caches; the day span used by the date strings is recomputed
     * from both fields on the next build.
     */
    public void setStartDate(Date _startdate) {
        startdate = _startdate;
        oidstring = null; // clear it so it will be re-created since it uses this date
        longDate = null;
        shortDate = null;
    }

    public void setEndDate(Date _enddate) {
        enddate = _enddate;
    }

    /**
     * Formats with a US locale. Identical instants give one 8-digit date and anything else 'start
     * - end'; compareTo works to the millisecond, so two Dates on the same day but at different
     * times give the range form.
     */
    public String getDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
        if (startdate.compareTo(enddate) == 0) {
            return formatter.format(startdate);
        } else {
            return formatter.format(startdate) + " - " + formatter.format(enddate);
        }
    }

    /**
     * Parses the cached OID's date; without an OID, or after a parse failure that is logged, it
     * falls back to startdate.
     */
    public Date getStartDateFromOID() {
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyyMMdd");
        try {
            if (oidstring != null) {
                return formatter3.parse(oidstring.substring(0, 8));
            }
        } catch (ParseException ex) {
            Logger.getLogger(Tournament.class.getName()).log(Level.SEVERE, null, ex);
        }
        return startdate;
    }

    /**
     * Shifts the end date so the original span is kept relative to the OID date. Example: start
     * and end 2 days 5 hours apart give diffInDays 2, so the result is the OID date plus 2 ×
     * 86,400,000 ms; a zero or negative span returns the OID date itself.
     */
    public Date getEndDateFromOID() {
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyyMMdd");
        try {
            if (oidstring != null) {
                Date convertedDate;
                int diffInDays;
                convertedDate = formatter3.parse(oidstring.substring(0, 8));
                // Integer division truncates partial days, so anything under 24 hours apart counts
                // as 0 days.
                diffInDays = (int) ((enddate.getTime() - startdate.getTime()) / (1000 * 60 * 60 * 24));
                if (diffInDays > 0) {
                    return new Date(convertedDate.getTime() + (diffInDays * (1000 * 60 * 60 * 24)));
                } else {
                    return convertedDate;
                }
            }
        } catch (ParseException ex) {
            Logger.getLogger(Tournament.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Without an OID, or after a logged parse error, the stored enddate comes back unchanged.
        return enddate;
    }

    /**
     * Built once and cached. It calls getOID, which also caches oidstring, and shows one day as
     * 'EEE, MMM d, yyyy' or a span as 'EEE, MMM d - EEE, MMM d, yyyy', with the year only on the
     * end. If parsing fails the cache stays null and null is returned.
     */
    public String getLongDate() {
        if (longDate == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM d, yyyy");
            SimpleDateFormat formatter2 = new SimpleDateFormat("EEE, MMM d");
            SimpleDateFormat formatter3 = new SimpleDateFormat("yyyyMMdd");
            try {
                // Only the first 8 digits of the numeric OID, the start date, are parsed back.
                String tempOID = getOID() + "";
                Date convertedDate;
                int diffInDays;
                convertedDate = formatter3.parse(tempOID.substring(0, 8));
                // Same whole-day span as getEndDateFromOID: the millisecond difference of the two
                // fields divided by 86,400,000, truncated.
                diffInDays = (int) ((enddate.getTime() - startdate.getTime()) / (1000 * 60 * 60 * 24));
                if (diffInDays > 0) {
                    Date newEnddate = new Date(convertedDate.getTime() + (1000 * 60 * 60 * 24 * diffInDays));
                    longDate = formatter2.format(convertedDate) + " - " + formatter.format(newEnddate);
                } else {
                    longDate = formatter.format(convertedDate);
                }
            } catch (ParseException ex) {
                // On failure longDate stays null, so the next call tries again.
                Logger.getLogger(Tournament.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return longDate;
    }

    /**
     * Built and cached like getLongDate, as 'MMM d, yyyy' for one day or 'MMM d - MMM d, yyyy' for
     * a span, with null returned after a parse failure.
     */
    public String getShortDate() {
        if (shortDate == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM d");
            SimpleDateFormat formatter2 = new SimpleDateFormat("MMM d, yyyy");
            SimpleDateFormat formatter3 = new SimpleDateFormat("yyyyMMdd");
            try {
                String tempOID = getOID() + "";
                Date convertedDate;
                int diffInDays;
                convertedDate = formatter3.parse(tempOID.substring(0, 8));
                diffInDays = (int) ((enddate.getTime() - startdate.getTime()) / (1000 * 60 * 60 * 24));
                if (diffInDays > 0) {
                    Date newEnddate = new Date(convertedDate.getTime() + (1000 * 60 * 60 * 24 * diffInDays));
                    shortDate = formatter.format(convertedDate) + " - " + formatter2.format(newEnddate);
                } else {
                    shortDate = formatter2.format(convertedDate);
                }
            } catch (ParseException ex) {
                Logger.getLogger(Tournament.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return shortDate;
    }

    /**
     * Pulls finished-quiz results from the livefeed table and applies them to matching games in
     * this matrix. Rows whose action contains 'wins!' are read in quiznum order. A game is updated
     * only if it is not already over and both team names match case-insensitively, so running this
     * again does not re-apply results. Each updated summary is saved at once.
     */
    void getLiveUpdates() {
        // Kept outside the try so the finally block can close it on every path, swallowing any
        // close error.
        Connection db = null;
        try {
            db = EvvoVikApp.getDatabaseConnection();
            // The feed key is the 8 date digits from the file name, the district name, the short
            // type and the short level, separated by spaces. District, type and level come from
            // EvvoVikApp.currentTourney, not from this object.
            String tname = this.getFileName().substring(1, 9) + " " + EvvoVikApp.quizProgram.getDistricts()[EvvoVikApp.currentTourney.districtId] + " " + QuizType.getShortType(EvvoVikApp.currentTourney.type) + " " + QuizLevel.getShortLevel(EvvoVikApp.currentTourney.level);
            // The tournament key is bound as a parameter and the LIKE pattern is fixed text. The
            // ResultSet is not closed separately; closing the statement at the end of the
            // try-with-resources closes it.
            try (PreparedStatement st = db.prepareStatement("SELECT quiznum, action, redteam, yellowteam FROM livefeed WHERE tourney = ? AND action LIKE '%wins!%' ORDER BY quiznum")) {
                st.setString(1, tname);
                ResultSet rs = st.executeQuery();
                while (rs.next()) {
                    // quiznum is 1-based in the feed and 0-based in the matrix: quiz 7 reads
                    // getGameResult(6).
                    QuizSummary thisSum = this.matrix.getGameResult(rs.getInt(1) - 1);
                    // Both name checks must pass, so a feed row for a game whose pairing changed
                    // locally is ignored.
                    if (!thisSum.quiz_over
                            && thisSum.getRedTeamName().equalsIgnoreCase(rs.getString(3))
                            && thisSum.getYellowTeamName().equalsIgnoreCase(rs.getString(4))) {
                        thisSum.quiz_over = true;
                        // Indexes are looked up by name in this tournament; a name not found gives
                        // teams.length.
                        thisSum.setRedTeamIdx(getTeamIdxWithName(rs.getString(3)));
                        thisSum.setYellowTeamIdx(getTeamIdxWithName(rs.getString(4)));
                        // Any action text containing 'Yellow' makes yellow the winner; everything
                        // else counts as red.
                        if (rs.getString(2).contains("Yellow")) {
                            thisSum.winner = QuizSummary.YELLOW;
                        } else {
                            thisSum.winner = QuizSummary.RED;
                        }
                        // A game number is added to a team's played list once. When both scores
                        // are present and both are 0 the game is treated as a bye and not
                        // recorded: null and null adds it, 0 and 0 skips it, 0 and 20 adds it.
                        if (!thisSum.getRedTeam().games_played.contains(thisSum.gamenum)) {
                            if (thisSum.red_score == null || thisSum.yellow_score == null) {
                                // not a bye or there would be scores = 0
                                thisSum.getRedTeam().addGame(thisSum.gamenum);
                            } else if (thisSum.red_score != 0 || thisSum.yellow_score != 0) {
                                thisSum.getRedTeam().addGame(thisSum.gamenum);
                            }
                        }
                        if (!thisSum.getYellowTeam().games_played.contains(thisSum.gamenum)) {
                            if (thisSum.red_score == null || thisSum.yellow_score == null) {
                                // not a bye or there would be scores = 0
                                thisSum.getYellowTeam().addGame(thisSum.gamenum);
                            } else if (thisSum.red_score != 0 || thisSum.yellow_score != 0) {
                                thisSum.getYellowTeam().addGame(thisSum.gamenum);
                            }
                        }
                        // Each applied result is saved immediately through a freshly created
                        // MatrixPanel.
                        new MatrixPanel().saveQuizSummary(thisSum);
                    }
                }
            }
            db.close();
        } catch (SQLException | ClassNotFoundException ex) {
            // Connection, driver-loading or SQL failures are logged; results already saved before
            // the failure stay saved.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (SQLException ex) {
                }
            }
        }

    }

    /**
     * Reconciles this tournament with a loaded one of the same size, group by group. Each
     * differing group shows a two-button dialog; the second button, 'Use Imported' (index 1),
     * takes the imported values only if userGivesPassword succeeds for this tournament. Closing
     * the dialog returns -1 and keeps the current values. Played-game lists are merged without
     * asking, and scoresheets are taken from the import where it holds more complete data.
     */
    void mergeWithTournament(Tournament importTourney) {
        //merge current tournament with imported (loaded) one
        //do not allow if # of teams are different, but allow setup and note changes
        if (this.teams.length != importTourney.teams.length) {
            // A team-count mismatch stops the whole merge; nothing else is compared or changed.
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "These tournaments do not have the same number of teams.\n\n"
                    + "Current: " + this.name + "    Location: " + this.location + "\n"
                    + "Imported: " + importTourney.name + "    Location: " + importTourney.location + "\n\n"
                    + "Import Failed.");
        } else {
            //check tourney name and location
            if (!this.name.equals(importTourney.name)
                    || !this.location.equals(importTourney.location)) {
                Object[] options = {"Use Current", "Use Imported"};
                int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                        "Tournament name and location are different.\n"
                        + "Current: " + this.name + "    Location: " + this.location + "\n"
                        + "Imported: " + importTourney.name + "    Location: " + importTourney.location + "\n",
                        "Choose correct tournament name and location",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                // n is 1 only for 'Use Imported'; 0 and -1 (dialog closed) leave the current
                // values.
                if (n == 1) {
                    if (userGivesPassword()) {
                        this.name = importTourney.name;
                        this.location = importTourney.location;
                    }
                }
            }
            //check tourney URL
            if (!this.getLinkUrl().equals(importTourney.getLinkUrl())
                    || !this.getLinkTitle().equals(importTourney.getLinkTitle())) {
                // Compared through the getters, so a null link on either side counts as empty
                // text.
                Object[] options = {"Use Current", "Use Imported"};
                int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                        "Tournament link information is different.\n"
                        + "Current: " + this.getLinkUrl() + "    Title: " + this.getLinkTitle() + "\n"
                        + "Imported: " + importTourney.getLinkUrl() + "    Title: " + importTourney.getLinkTitle() + "\n",
                        "Choose correct tournament link information",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                if (n == 1) {
                    if (userGivesPassword()) {
                        this.setLinkUrl(importTourney.getLinkUrl());
                        this.setLinkTitle(importTourney.getLinkTitle());
                    }
                }
            }
            //check trophies
            if (this.numTrophyTeams != importTourney.numTrophyTeams
                    || this.numATTQuizzers != importTourney.numATTQuizzers
                    || this.numATTWins != importTourney.numATTWins
                    || this.numTopQTeams != importTourney.numTopQTeams
                    || this.numTopQuizzers != importTourney.numTopQuizzers) {
                // Any one of the five settings differing triggers a single dialog, and choosing
                // the import copies all five together behind one password prompt.
                Object[] options = {"Use Current", "Use Imported"};
                int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                        "Tournament trophy selections are different.\n"
                        + "Current: Team trophies: " + this.numTrophyTeams + ", " + this.numTopQuizzers + " Top Quizzers From " + this.numTopQTeams + " Top Teams\n"
                        + "         ATT: " + this.numATTQuizzers + " must have " + this.numATTWins + " wins\n"
                        + "Imported: Team trophies: " + importTourney.numTrophyTeams + ", " + importTourney.numTopQuizzers + " Top Quizzers From " + importTourney.numTopQTeams + " Top Teams\n"
                        + "         ATT: " + importTourney.numATTQuizzers + " must have " + importTourney.numATTWins + " wins\n",
                        "Choose correct trophy selections",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                if (n == 1) {
                    if (userGivesPassword()) {
                        this.numATTQuizzers = importTourney.numATTQuizzers;
                        this.numTrophyTeams = importTourney.numTrophyTeams;
                        this.numATTWins = importTourney.numATTWins;
                        this.numTopQuizzers = importTourney.numTopQuizzers;
                        this.numTopQTeams = importTourney.numTopQTeams;
                    }
                }
            }
            //check teams
            for (int i = 0; i < teams.length; i++) {
                if (!(this.getTeam(i).getTeamString().equalsIgnoreCase(importTourney.getTeam(i).getTeamString()))) {
                    int teamnum = i + 1;
                    Object[] options = {"Use Current", "Use Imported"};
                    int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                            "Teams at position " + teamnum + " are different.\n"
                            + "Current: " + this.getTeam(i).getTeamString() + "\n"
                            + "Imported: " + importTourney.getTeam(i).getTeamString() + "\n",
                            "Choose correct team at position " + teamnum,
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null,
                            options,
                            options[0]);
                    if (n == 1) {
                        if (userGivesPassword()) {
                            // Name and quizzers are overwritten on the existing Team object; each
                            // quizzer is taken through makeCopy rather than referenced, and
                            // updateNameInMatrix then pushes the new name into this matrix.
                            this.getTeam(i).setName(importTourney.getTeamName(i));
                            this.getTeam(i).quizzers = new ArrayList<>();
                            for (int j = 0; j < importTourney.getTeam(i).getNumQuizzers(); j++) {
                                this.getTeam(i).quizzers.add(importTourney.getTeam(i).quizzers.get(j).makeCopy());
                            }
                            this.getTeam(i).updateNameInMatrix(i, this.matrix);
                        }
                    }
                }
                //merge list of games played by teams from update check
                for (int j = 0; j < importTourney.getTeam(i).games_played.size(); j++) {
                    // Union of played game numbers: imported numbers missing here are appended
                    // after the current ones and none are removed; this runs whether or not the
                    // team was replaced.
                    if (!this.getTeam(i).games_played.contains(importTourney.getTeam(i).games_played.get(j))) {
                        this.getTeam(i).games_played.add(importTourney.getTeam(i).games_played.get(j));
                    }
                }

            }
            //check game notes
            if (!this.matrix.getNotesSummary().equals(importTourney.matrix.getNotesSummary())) {
                // Notes are compared as one summary string; choosing the import copies the note of
                // each rectangle at the same index.
                Object[] options = {"Use Current", "Use Imported"};
                int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                        "Tournament game notes are different.\n"
                        + "Current: " + this.matrix.getNotesSummary() + "\n\n"
                        + "Imported: " + importTourney.matrix.getNotesSummary() + "\n",
                        "Choose correct tournament game notes",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                if (n == 1) {
                    if (userGivesPassword()) {
                        for (int i = 0; i < this.matrix.game_rects.length; i++) {
                            this.matrix.game_rects[i].setNote(importTourney.matrix.game_rects[i].getNote());
                        }
                    }
                }
            }

            //get data from import for each game
            for (int i = 0; i < this.matrix.getGameResultsLength(); i++) {

                //check if quiz is completed and has scores that are equal
                QuizSummary impSum = importTourney.matrix.getGameResult(i);
                // Rules for scores: imported not over changes nothing here; imported over and
                // current not over takes the import; both over with imported red_score null
                // changes nothing; current red_score null takes the import; current lacking
                // per-question scores while the import has them takes the import; differing totals
                // or per-question strings ask the user.
                QuizSummary thisSum = this.matrix.getGameResult(i);

                // areDiff means the user must choose; useImported means the imported summary will
                // be copied into this one.
                boolean areDiff = false;
                boolean useImported = false;
                if (impSum.quiz_over) {
                    if (thisSum.quiz_over) {
                        if (impSum.red_score != null) { // NPE if not initialized
                            if (thisSum.red_score != null) { // NPE if not initialized
                                if ((impSum.red_score.compareTo(thisSum.red_score) != 0)
                                        || (impSum.yellow_score.compareTo(thisSum.yellow_score) != 0)) {
                                    areDiff = true;
                                }
                                //also check scores by question
                                if (impSum.red_ind_scores != null) {
                                    if (thisSum.red_ind_scores == null) {
                                        useImported = true;
                                    } else {
                                        if (!thisSum.getRedScoresString().equalsIgnoreCase(impSum.getRedScoresString())
                                                || !thisSum.getYellowScoresString().equalsIgnoreCase(impSum.getYellowScoresString())) {
                                            areDiff = true;
                                        }
                                    }
                                }
                            } else {
                                useImported = true;
                            }
                        }
                    } else {
                        useImported = true;
                    }
                    // A difference is settled only by 'Use Imported' plus the correct password;
                    // otherwise the current scores stay.
                    if (areDiff) {
                        Object[] options = {"Use Current", "Use Imported"};
                        int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                                "Scores for Game " + thisSum.gamenum + " are different.\n"
                                + "Current Red Scores: " + thisSum.red_score + " " + thisSum.getRedScoresString()
                                + "\nCurrent Yellow Scores: " + thisSum.yellow_score + " " + thisSum.getYellowScoresString()
                                + "\nImported Red Scores: " + impSum.red_score + " " + impSum.getRedScoresString()
                                + "\nImported Yellow Scores: " + impSum.yellow_score + " " + impSum.getYellowScoresString() + "\n",
                                "Choose correct scores for Game " + thisSum.gamenum,
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null,
                                options,
                                options[0]);
                        if (n == 1) {
                            if (userGivesPassword()) {
                                useImported = true;
                            }
                        }
                    }
                    // This second dialog appears only when the import would replace a finished
                    // scoresheet with an unfinished one. 'No' (index 1) plus the password keeps
                    // the current scoresheet and clears useImported; 'Yes', closing the dialog or
                    // a failed password copies the imported game and leaves useImported true.
                    if (useImported && !importTourney.matrix.games[i].quiz_over && this.matrix.games[i].quiz_over) {
                        // check to see if we should use scores w/o or w/ scoresheet
                        Object[] options = {"Yes", "No"};
                        int n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                                "You have chosen to trust imported data without a scoresheet \n"
                                + "while current data has a scoresheet.\n"
                                + "Really use imported data and discard scoresheet for this game?",
                                "Discard scoresheet for Game " + thisSum.gamenum + "?",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null,
                                options,
                                options[0]);
                        if (n == 1 && userGivesPassword()) {
                            useImported = false;
                        } else { // otherwise save imported data and its scoresheet into current
                            // The team indexes are set explicitly from the imported game after
                            // makeCopy.
                            this.matrix.games[i] = importTourney.matrix.games[i].makeCopy();
                            this.matrix.games[i].setRedTeamIdx(importTourney.matrix.games[i].getRedTeamIdx());
                            this.matrix.games[i].setYellowTeamIdx(importTourney.matrix.games[i].getYellowTeamIdx());
                        }
                    }
                    // Copies every score field, places both teams into this game's matrix slots,
                    // then saves the summary immediately.
                    if (useImported) {
                        thisSum.setRedTeamIdx(impSum.getRedTeamIdx());
                        thisSum.setYellowTeamIdx(impSum.getYellowTeamIdx());
                        this.matrix.putTeamInMatrix(i, QuizSummary.RED, thisSum.getRedTeamIdx());
                        this.matrix.putTeamInMatrix(i, QuizSummary.YELLOW, thisSum.getYellowTeamIdx());
                        thisSum.quiz_over = impSum.quiz_over;
                        thisSum.winner = impSum.winner;
                        thisSum.red_score = impSum.red_score;
                        thisSum.yellow_score = impSum.yellow_score;
                        thisSum.red_ind_scores = impSum.red_ind_scores;
                        thisSum.yellow_ind_scores = impSum.yellow_ind_scores;
                        thisSum.quiz_uid = impSum.quiz_uid;
                        thisSum.red_bonus = impSum.red_bonus;
                        thisSum.yellow_bonus = impSum.yellow_bonus;
                        new MatrixPanel().saveQuizSummary(thisSum);
                    }
                }
                // Apart from the score decision, each imported scoresheet that has a red team is
                // taken whole when this one has no red team, or when the import is finished and
                // this one is not. When both are finished only the longer buzz history is adopted,
                // and equal lengths keep the current history.
                if (importTourney.matrix.games[i].getRedTeam() != null) {
                    if (this.matrix.games[i].getRedTeam() == null) {
                        this.matrix.games[i] = importTourney.matrix.games[i].makeCopy();
                        this.matrix.games[i].setRedTeamIdx(importTourney.matrix.games[i].getRedTeamIdx());
                        this.matrix.games[i].setYellowTeamIdx(importTourney.matrix.games[i].getYellowTeamIdx());
                    } else if (importTourney.matrix.games[i].quiz_over
                            && !this.matrix.games[i].quiz_over) {
                        this.matrix.games[i] = importTourney.matrix.games[i].makeCopy();
                        this.matrix.games[i].setRedTeamIdx(importTourney.matrix.games[i].getRedTeamIdx());
                        this.matrix.games[i].setYellowTeamIdx(importTourney.matrix.games[i].getYellowTeamIdx());
                    } else if (importTourney.matrix.games[i].quiz_over
                            && this.matrix.games[i].quiz_over
                            && importTourney.matrix.games[i].getBuzzHistory().length()
                            > this.matrix.games[i].getBuzzHistory().length()) {
                        //both games are over; keep the longer buzz history
                        this.matrix.games[i].setBuzzHistory(importTourney.matrix.games[i].getBuzzHistory());
                    }
                }
            } //end for each game result
        } //end if same number of teams
    }

    /**
     * First case-insensitive match by position, or null when none matches; an empty slot before
     * the match throws through getTeamName.
     */
    public Team getTeamWithName(String _name) {
        for (int i = 0; i < teams.length; i++) {
            if (this.getTeamName(i).equalsIgnoreCase(_name)) {
                return this.getTeam(i);
            }
        }
        return null;
    }

    /**
     * Returns teams.length, one past the last index, as the not-found value: with 4 teams a
     * missing name gives 4, so a caller must check it before indexing teams.
     */
    public int getTeamIdxWithName(String _name) {
        for (int i = 0; i < teams.length; i++) {
            if (this.getTeamName(i).equalsIgnoreCase(_name)) {
                return i;
            }
        }
        return teams.length;
    }

    /**
     * Reads winner_locs from EvvoVikApp.currentTourney, not from this object. Without
     * winner_locs, the tournament is over when the last game result is over.
     */
    public boolean isOver() {
        // winner_locs is read from EvvoVikApp.currentTourney, while the game results come from
        // this object's matrix.
        boolean ended = false;
        if (EvvoVikApp.currentTourney.matrix.winner_locs == null) {
            if (this.matrix.game_results[this.matrix.game_results.length - 1].quiz_over) {
                ended = true;
            }
        } else {
            // For n teams the deciding results are getGameResult(2n-3) and getGameResult(2n-2);
            // for 4 teams these are 5 and 6. Red winning 5 ends the tournament, yellow winning 5
            // also needs 6 to be over, and 5 unfinished or without a red or yellow winner keeps it
            // open.
            int iter = (this.num_teams * 2) - 2;
            if (this.matrix.getGameResult(iter - 1).quiz_over) {
                if (this.matrix.getGameResult(iter - 1).winner == QuizSummary.YELLOW) {
                    if (this.matrix.getGameResult(iter).quiz_over) {
                        ended = true;
                    }
                } else if (this.matrix.getGameResult(iter - 1).winner == QuizSummary.RED) {
                    ended = true;
                }
            }
        }
        return ended;
    }

    /**
     * Wraps each temp team as a DatedTeam tagged with today's date (yyyyMMdd, default time zone)
     * and this tournament's type; an unset tempTeams gives an empty list.
     */
    ArrayList<DatedTeam> getDatedTeams() {
        ArrayList<DatedTeam> dateTeams = new ArrayList<>();
        ArrayList<SimpleTeam> temp = this.getTempTeams();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String fname = formatter.format(new Date());
        temp.stream().forEach((temp1) -> {
            dateTeams.add(new DatedTeam(temp1.name, this.type, temp1.quizzers, fname));
        });
        return dateTeams;
    }

    /**
     * With no password set, any input, even an empty one, is accepted. Otherwise the lengths must
     * match and Arrays.equals compares each character.
     */
    public boolean isPasswordCorrect(char[] input) {
        boolean isCorrect;
        // Works on a clone, so overwriting it with '0' afterwards leaves the stored passcode
        // intact; the caller's input array is not cleared here.
        char[] correctPassword = getPasscode().clone();

        if (correctPassword.length == 0) {
            //no password set
            isCorrect = true;
        } else if (input.length != correctPassword.length) {
            isCorrect = false;
        } else {
            isCorrect = Arrays.equals(input, correctPassword);
        }

        //Zero out the possible password, for security.
        Arrays.fill(correctPassword, '0');

        return isCorrect;
    }

    //master key to unlock a tournament
    public boolean isMasterCorrect(char[] input) {
        boolean isCorrect;
        // Fixed 11-character key compared the same way as isPasswordCorrect; the local array is
        // rebuilt on every call, so overwriting it afterwards affects only this call.
        char[] correctPassword = {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};
        if (input.length != correctPassword.length) {
            isCorrect = false;
        } else {
            isCorrect = Arrays.equals(input, correctPassword);
        }

        //Zero out the possible password, for security.
        Arrays.fill(correctPassword, '0');

        return isCorrect;
    }

    //get state for prompting a user
    public boolean isProtected() {
        // Same answer as a non-empty passcode: zeroing the clone changes its contents but not its
        // length.
        char[] correctPassword = getPasscode().clone();

        //Zero out the possible password, for security.
        Arrays.fill(correctPassword, '0');

        return (correctPassword.length != 0);
    }

    /**
     * Returns true at once when unprotected; otherwise asks once in a password dialog with no
     * parent frame. Cancel, close or a wrong entry returns false with no retry, so each merge
     * decision gets one attempt.
     */
    public boolean userGivesPassword() {
        if (this.isProtected()) {
            JPasswordField pf = new JPasswordField();      // make a password entry field
            int okCxl = JOptionPane.showConfirmDialog(null, pf, "Enter Tournament Password", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            if (okCxl == JOptionPane.OK_OPTION) {
                return this.isPasswordCorrect(pf.getPassword());
            }
            return false;
        }
        return true;
    }

    /**
     * Collects every buzz-in record from the games this team played and counts them into 6×7
     * tables by quizzer row and buzz position column, split by point value (10, 20, 30), question
     * type, and correct versus missed. It then writes an HTML page of chart scripts under
     * bqdata/stats and opens it in the default browser.
     */
    public void analyzeTeamBuzzins(int teamidx) {
        Team myteam = this.getTeam(teamidx);
        // Rows 0–4 are the team's quizzer slots and row 5 is 'OtherTeams'. Names shorter than 8
        // characters get a trailing tab, and unused slots get 'Quizzer<n>' labels that the chart
        // code skips.
        String[] myquizzers = new String[6];
        int idx = 0;
        for (Quizzer myq : myteam.quizzers) {
            myquizzers[idx] = myq.getName();
            // The tab is part of the label, and escapeJs passes tabs through unchanged into the
            // chart data.
            if (myquizzers[idx].length() < 8) {
                myquizzers[idx] = myquizzers[idx] + "\t";
            }
            idx++;
        }
        // Fills the remaining slots: with 3 quizzers idx is 3, so i runs 4..5 and slots 3 and 4
        // become 'Quizzer4' and 'Quizzer5'; with 5 quizzers i starts at 6 and nothing is written.
        for (int i = idx + 1; i <= 5; i++) {
            myquizzers[i - 1] = "Quizzer" + i;
        }
        // Fixed last row that collects buzz positions recorded for the opposing side in each
        // TeamBuzzIn.
        myquizzers[5] = "OtherTeams";
        ArrayList<Integer> gamesplayed = myteam.games_played;
        ArrayList<TeamBuzzIn> allbuzzins = new ArrayList<>();
        // games_played holds 1-based game numbers, hence the -1 when indexing games; a game whose
        // analyzeBuzzIns returns null adds nothing.
        gamesplayed.stream().map((gamesplayed1) -> this.matrix.games[gamesplayed1 - 1].analyzeBuzzIns(teamidx)).filter((buzzins) -> (buzzins != null)).forEach((buzzins) -> {
            allbuzzins.addAll(Arrays.asList(buzzins));
        });
        // Each table is [row][column]: the row is the slot in myquizzers and the column the buzz
        // position 0–6 from TeamBuzzIn.buzzins. Column 0 is reaching the buzzer first and columns
        // 1–6 are the time-behind bins <0.01s, <0.05s, <0.1s, <0.25s, <0.5s and >0.5s shown in the
        // chart headers. missedArr and correctArr sum all values, the numbered tables one value,
        // and the named tables one value and question type.
        int[][] missedArr = new int[6][7];
        int[][] missed10Arr = new int[6][7];
        int[][] missed20Arr = new int[6][7];
        int[][] missed30Arr = new int[6][7];
        int[][] missedArrdirect10 = new int[6][7];
        int[][] missedArr2part10 = new int[6][7];
        int[][] missedArrquote10 = new int[6][7];
        int[][] missedArrdirect20 = new int[6][7];
        int[][] missedArr2part20 = new int[6][7];
        int[][] missedArr3part20 = new int[6][7];
        int[][] missedArr4part20 = new int[6][7];
        int[][] missedArrquote20 = new int[6][7];
        int[][] missedArrcr20 = new int[6][7];
        int[][] missedArr3part30 = new int[6][7];
        int[][] missedArr4part30 = new int[6][7];
        int[][] missedArrcr30 = new int[6][7];
        int[][] missedArrdirect30 = new int[6][7];
        int[][] missedArrquote30 = new int[6][7];
        int[][] missedArrmult30 = new int[6][7];

        int[][] correctArr = new int[6][7];
        int[][] correct10Arr = new int[6][7];
        int[][] correct20Arr = new int[6][7];
        int[][] correct30Arr = new int[6][7];
        int[][] correctArrdirect10 = new int[6][7];
        int[][] correctArr2part10 = new int[6][7];
        int[][] correctArrquote10 = new int[6][7];
        int[][] correctArrdirect20 = new int[6][7];
        int[][] correctArr2part20 = new int[6][7];
        int[][] correctArr3part20 = new int[6][7];
        int[][] correctArr4part20 = new int[6][7];
        int[][] correctArrcr20 = new int[6][7];
        int[][] correctArrquote20 = new int[6][7];
        int[][] correctArr3part30 = new int[6][7];
        int[][] correctArr4part30 = new int[6][7];
        int[][] correctArrcr30 = new int[6][7];
        int[][] correctArrdirect30 = new int[6][7];
        int[][] correctArrquote30 = new int[6][7];
        int[][] correctArrmult30 = new int[6][7];

        // Keys are a value plus C (correct) or E (missed), the two totals, and type-prefixed forms
        // such as 'quote20C'. Every key is preset to 0, so the get/put increments below never
        // unbox null.
        HashMap<String, Integer> teamAttempts = new HashMap<>();
        teamAttempts.put("10C", 0);
        teamAttempts.put("20C", 0);
        teamAttempts.put("30C", 0);
        teamAttempts.put("TotalC", 0);
        teamAttempts.put("10E", 0);
        teamAttempts.put("20E", 0);
        teamAttempts.put("30E", 0);
        teamAttempts.put("TotalE", 0);
        teamAttempts.put("1pt10C", 0);
        teamAttempts.put("quote10C", 0);
        teamAttempts.put("2pt10C", 0);
        teamAttempts.put("1pt20C", 0);
        teamAttempts.put("2pt20C", 0);
        teamAttempts.put("3pt20C", 0);
        teamAttempts.put("4pt20C", 0);
        teamAttempts.put("cr20C", 0);
        teamAttempts.put("quote20C", 0);
        teamAttempts.put("1pt30C", 0);
        teamAttempts.put("3pt30C", 0);
        teamAttempts.put("4pt30C", 0);
        teamAttempts.put("cr30C", 0);
        teamAttempts.put("mult30C", 0);
        teamAttempts.put("quote30C", 0);
        teamAttempts.put("1pt10E", 0);
        teamAttempts.put("quote10E", 0);
        teamAttempts.put("2pt10E", 0);
        teamAttempts.put("1pt20E", 0);
        teamAttempts.put("2pt20E", 0);
        teamAttempts.put("3pt20E", 0);
        teamAttempts.put("4pt20E", 0);
        teamAttempts.put("cr20E", 0);
        teamAttempts.put("quote20E", 0);
        teamAttempts.put("1pt30E", 0);
        teamAttempts.put("3pt30E", 0);
        teamAttempts.put("4pt30E", 0);
        teamAttempts.put("cr30E", 0);
        teamAttempts.put("mult30E", 0);
        teamAttempts.put("quote30E", 0);

        // Each of the 6 rows is visited for every buzz-in, and a position of 7 or more leaves that
        // row uncounted. Example: a correct 20 with buzzins {0,7,7,7,3,1} adds row 0 column 0, row
        // 4 column 3 and row 5 column 1 to correctArr and correct20Arr, and raises '20C' and
        // 'TotalC' once, at row 0.
        for (TeamBuzzIn buzzin : allbuzzins) {
            // Reset per buzz-in so each record raises the team-level counts at most once.
            boolean attemptCounted = false;
            if (buzzin.correct) {
                // Values other than 10, 20 and 30 match no branch and are not counted anywhere.
                if (buzzin.value == 10) {
                    for (int i = 0; i < 6; i++) {
                        int qpos = buzzin.buzzins[i];
                        if (qpos < 7) {
                            correctArr[i][qpos] = correctArr[i][qpos] + 1;
                            correct10Arr[i][qpos] = correct10Arr[i][qpos] + 1;
                            // DIRECT and NONE share the direct table, and LOCATE, QUOTATION and
                            // QUOTATION_COMPLETION share the quote table. A type with no table at
                            // this value, such as CROSS_REFERENCE at 10, still counts in the
                            // overall and per-value tables.
                            if (buzzin.type == Question.DIRECT
                                    || buzzin.type == Question.NONE) {
                                correctArrdirect10[i][qpos] = correctArrdirect10[i][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE
                                    || buzzin.type == Question.QUOTATION
                                    || buzzin.type == Question.QUOTATION_COMPLETION) {
                                correctArrquote10[i][qpos] = correctArrquote10[i][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART) {
                                correctArr2part10[i][qpos] = correctArr2part10[i][qpos] + 1;
                            }
                            // i < 5 keeps the OtherTeams row from counting as a team attempt, and
                            // attemptCounted stops a second own-team row from counting the same
                            // buzz-in again.
                            if (!attemptCounted && i < 5) {
                                int attemptcnt = teamAttempts.get("10C");
                                teamAttempts.put("10C", attemptcnt + 1);
                                attemptcnt = teamAttempts.get("TotalC");
                                teamAttempts.put("TotalC", attemptcnt + 1);
                                if (buzzin.type == Question.DIRECT
                                        || buzzin.type == Question.NONE) {
                                    attemptcnt = teamAttempts.get("1pt10C");
                                    teamAttempts.put("1pt10C", attemptcnt + 1);
                                } else if (buzzin.type == Question.LOCATE
                                        || buzzin.type == Question.QUOTATION
                                        || buzzin.type == Question.QUOTATION_COMPLETION) {
                                    attemptcnt = teamAttempts.get("quote10C");
                                    teamAttempts.put("quote10C", attemptcnt + 1);
                                } else if (buzzin.type == Question.TWO_PART) {
                                    attemptcnt = teamAttempts.get("2pt10C");
                                    teamAttempts.put("2pt10C", attemptcnt + 1);
                                }
                                attemptCounted = true;
                            }
                        }
                    }
                } else if (buzzin.value == 20) {
                    // Same scheme for 20-point questions, which also have cross-reference, 3-part
                    // and 4-part tables.
                    for (int i = 0; i < 6; i++) {
                        int qpos = buzzin.buzzins[i];
                        if (qpos < 7) {
                            correctArr[i][qpos] = correctArr[i][qpos] + 1;
                            correct20Arr[i][qpos] = correct20Arr[i][qpos] + 1;
                            if (buzzin.type == Question.DIRECT
                                    || buzzin.type == Question.NONE) {
                                correctArrdirect20[i][qpos] = correctArrdirect20[i][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE
                                    || buzzin.type == Question.QUOTATION
                                    || buzzin.type == Question.QUOTATION_COMPLETION) {
                                correctArrquote20[i][qpos] = correctArrquote20[i][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                correctArrcr20[i][qpos] = correctArrcr20[i][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART) {
                                correctArr2part20[i][qpos] = correctArr2part20[i][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART) {
                                correctArr3part20[i][qpos] = correctArr3part20[i][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART) {
                                correctArr4part20[i][qpos] = correctArr4part20[i][qpos] + 1;
                            }
                            if (!attemptCounted && i < 5) {
                                int attemptcnt = teamAttempts.get("20C");
                                teamAttempts.put("20C", attemptcnt + 1);
                                attemptcnt = teamAttempts.get("TotalC");
                                teamAttempts.put("TotalC", attemptcnt + 1);
                                if (buzzin.type == Question.DIRECT
                                        || buzzin.type == Question.NONE) {
                                    attemptcnt = teamAttempts.get("1pt20C");
                                    teamAttempts.put("1pt20C", attemptcnt + 1);
                                } else if (buzzin.type == Question.LOCATE
                                        || buzzin.type == Question.QUOTATION
                                        || buzzin.type == Question.QUOTATION_COMPLETION) {
                                    attemptcnt = teamAttempts.get("quote20C");
                                    teamAttempts.put("quote20C", attemptcnt + 1);
                                } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                    attemptcnt = teamAttempts.get("cr20C");
                                    teamAttempts.put("cr20C", attemptcnt + 1);
                                } else if (buzzin.type == Question.THREE_PART) {
                                    attemptcnt = teamAttempts.get("3pt20C");
                                    teamAttempts.put("3pt20C", attemptcnt + 1);
                                } else if (buzzin.type == Question.FOUR_PART) {
                                    attemptcnt = teamAttempts.get("4pt20C");
                                    teamAttempts.put("4pt20C", attemptcnt + 1);
                                }
                                attemptCounted = true;
                            }
                        }
                    }
                } else if (buzzin.value == 30) {
                    // Same scheme for 30-point questions, which use multiple-part instead of
                    // 2-part.
                    for (int i = 0; i < 6; i++) {
                        int qpos = buzzin.buzzins[i];
                        if (qpos < 7) {
                            correctArr[i][qpos] = correctArr[i][qpos] + 1;
                            correct30Arr[i][qpos] = correct30Arr[i][qpos] + 1;
                            if (buzzin.type == Question.DIRECT
                                    || buzzin.type == Question.NONE) {
                                correctArrdirect30[i][qpos] = correctArrdirect30[i][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE
                                    || buzzin.type == Question.QUOTATION
                                    || buzzin.type == Question.QUOTATION_COMPLETION) {
                                correctArrquote30[i][qpos] = correctArrquote30[i][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                correctArrcr30[i][qpos] = correctArrcr30[i][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART) {
                                correctArr3part30[i][qpos] = correctArr3part30[i][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART) {
                                correctArr4part30[i][qpos] = correctArr4part30[i][qpos] + 1;
                            } else if (buzzin.type == Question.MULTIPLE_PART) {
                                correctArrmult30[i][qpos] = correctArrmult30[i][qpos] + 1;
                            }
                            if (!attemptCounted && i < 5) {
                                int attemptcnt = teamAttempts.get("30C");
                                teamAttempts.put("30C", attemptcnt + 1);
                                attemptcnt = teamAttempts.get("TotalC");
                                teamAttempts.put("TotalC", attemptcnt + 1);
                                if (buzzin.type == Question.DIRECT
                                        || buzzin.type == Question.NONE) {
                                    attemptcnt = teamAttempts.get("1pt30C");
                                    teamAttempts.put("1pt30C", attemptcnt + 1);
                                } else if (buzzin.type == Question.LOCATE
                                        || buzzin.type == Question.QUOTATION
                                        || buzzin.type == Question.QUOTATION_COMPLETION) {
                                    attemptcnt = teamAttempts.get("quote30C");
                                    teamAttempts.put("quote30C", attemptcnt + 1);
                                } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                    attemptcnt = teamAttempts.get("cr30C");
                                    teamAttempts.put("cr30C", attemptcnt + 1);
                                } else if (buzzin.type == Question.THREE_PART) {
                                    attemptcnt = teamAttempts.get("3pt30C");
                                    teamAttempts.put("3pt30C", attemptcnt + 1);
                                } else if (buzzin.type == Question.FOUR_PART) {
                                    attemptcnt = teamAttempts.get("4pt30C");
                                    teamAttempts.put("4pt30C", attemptcnt + 1);
                                } else if (buzzin.type == Question.MULTIPLE_PART) {
                                    attemptcnt = teamAttempts.get("mult30C");
                                    teamAttempts.put("mult30C", attemptcnt + 1);
                                }
                                attemptCounted = true;
                            }
                        }
                    }
                }
            } else { // missed buzzin
                // Missed buzz-ins mirror the correct branch, filling the missed tables and the E
                // keys.
                if (buzzin.value == 10) {
                    for (int i = 0; i < 6; i++) {
                        int qpos = buzzin.buzzins[i];
                        if (qpos < 7) {
                            missedArr[i][qpos] = missedArr[i][qpos] + 1;
                            missed10Arr[i][qpos] = missed10Arr[i][qpos] + 1;
                            if (buzzin.type == Question.DIRECT
                                    || buzzin.type == Question.NONE) {
                                missedArrdirect10[i][qpos] = missedArrdirect10[i][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE
                                    || buzzin.type == Question.QUOTATION
                                    || buzzin.type == Question.QUOTATION_COMPLETION) {
                                missedArrquote10[i][qpos] = missedArrquote10[i][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART) {
                                missedArr2part10[i][qpos] = missedArr2part10[i][qpos] + 1;
                            }
                            if (!attemptCounted && i < 5) {
                                int attemptcnt = teamAttempts.get("10E");
                                teamAttempts.put("10E", attemptcnt + 1);
                                attemptcnt = teamAttempts.get("TotalE");
                                teamAttempts.put("TotalE", attemptcnt + 1);
                                if (buzzin.type == Question.DIRECT
                                        || buzzin.type == Question.NONE) {
                                    attemptcnt = teamAttempts.get("1pt10E");
                                    teamAttempts.put("1pt10E", attemptcnt + 1);
                                } else if (buzzin.type == Question.LOCATE
                                        || buzzin.type == Question.QUOTATION
                                        || buzzin.type == Question.QUOTATION_COMPLETION) {
                                    attemptcnt = teamAttempts.get("quote10E");
                                    teamAttempts.put("quote10E", attemptcnt + 1);
                                } else if (buzzin.type == Question.TWO_PART) {
                                    attemptcnt = teamAttempts.get("2pt10E");
                                    teamAttempts.put("2pt10E", attemptcnt + 1);
                                }
                                attemptCounted = true;
                            }
                        }
                    }
                } else if (buzzin.value == 20) {
                    for (int i = 0; i < 6; i++) {
                        int qpos = buzzin.buzzins[i];
                        if (qpos < 7) {
                            missedArr[i][qpos] = missedArr[i][qpos] + 1;
                            missed20Arr[i][qpos] = missed20Arr[i][qpos] + 1;
                            if (buzzin.type == Question.DIRECT
                                    || buzzin.type == Question.NONE) {
                                missedArrdirect20[i][qpos] = missedArrdirect20[i][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE
                                    || buzzin.type == Question.QUOTATION
                                    || buzzin.type == Question.QUOTATION_COMPLETION) {
                                missedArrquote20[i][qpos] = missedArrquote20[i][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                missedArrcr20[i][qpos] = missedArrcr20[i][qpos] + 1;
                            } else if (buzzin.type == Question.TWO_PART) {
                                missedArr2part20[i][qpos] = missedArr2part20[i][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART) {
                                missedArr3part20[i][qpos] = missedArr3part20[i][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART) {
                                missedArr4part20[i][qpos] = missedArr4part20[i][qpos] + 1;
                            }
                            if (!attemptCounted && i < 5) {
                                int attemptcnt = teamAttempts.get("20E");
                                teamAttempts.put("20E", attemptcnt + 1);
                                attemptcnt = teamAttempts.get("TotalE");
                                teamAttempts.put("TotalE", attemptcnt + 1);
                                if (buzzin.type == Question.DIRECT
                                        || buzzin.type == Question.NONE) {
                                    attemptcnt = teamAttempts.get("1pt20E");
                                    teamAttempts.put("1pt20E", attemptcnt + 1);
                                } else if (buzzin.type == Question.LOCATE
                                        || buzzin.type == Question.QUOTATION
                                        || buzzin.type == Question.QUOTATION_COMPLETION) {
                                    attemptcnt = teamAttempts.get("quote20E");
                                    teamAttempts.put("quote20E", attemptcnt + 1);
                                } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                    attemptcnt = teamAttempts.get("cr20E");
                                    teamAttempts.put("cr20E", attemptcnt + 1);
                                } else if (buzzin.type == Question.THREE_PART) {
                                    attemptcnt = teamAttempts.get("3pt20E");
                                    teamAttempts.put("3pt20E", attemptcnt + 1);
                                } else if (buzzin.type == Question.FOUR_PART) {
                                    attemptcnt = teamAttempts.get("4pt20E");
                                    teamAttempts.put("4pt20E", attemptcnt + 1);
                                }
                                attemptCounted = true;
                            }
                        }
                    }
                } else if (buzzin.value == 30) {
                    for (int i = 0; i < 6; i++) {
                        int qpos = buzzin.buzzins[i];
                        if (qpos < 7) {
                            missedArr[i][qpos] = missedArr[i][qpos] + 1;
                            missed30Arr[i][qpos] = missed30Arr[i][qpos] + 1;
                            if (buzzin.type == Question.DIRECT
                                    || buzzin.type == Question.NONE) {
                                missedArrdirect30[i][qpos] = missedArrdirect30[i][qpos] + 1;
                            } else if (buzzin.type == Question.LOCATE
                                    || buzzin.type == Question.QUOTATION
                                    || buzzin.type == Question.QUOTATION_COMPLETION) {
                                missedArrquote30[i][qpos] = missedArrquote30[i][qpos] + 1;
                            } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                missedArrcr30[i][qpos] = missedArrcr30[i][qpos] + 1;
                            } else if (buzzin.type == Question.THREE_PART) {
                                missedArr3part30[i][qpos] = missedArr3part30[i][qpos] + 1;
                            } else if (buzzin.type == Question.FOUR_PART) {
                                missedArr4part30[i][qpos] = missedArr4part30[i][qpos] + 1;
                            } else if (buzzin.type == Question.MULTIPLE_PART) {
                                missedArrmult30[i][qpos] = missedArrmult30[i][qpos] + 1;
                            }
                            if (!attemptCounted && i < 5) {
                                int attemptcnt = teamAttempts.get("30E");
                                teamAttempts.put("30E", attemptcnt + 1);
                                attemptcnt = teamAttempts.get("TotalE");
                                teamAttempts.put("TotalE", attemptcnt + 1);
                                if (buzzin.type == Question.DIRECT
                                        || buzzin.type == Question.NONE) {
                                    attemptcnt = teamAttempts.get("1pt30E");
                                    teamAttempts.put("1pt30E", attemptcnt + 1);
                                } else if (buzzin.type == Question.LOCATE
                                        || buzzin.type == Question.QUOTATION
                                        || buzzin.type == Question.QUOTATION_COMPLETION) {
                                    attemptcnt = teamAttempts.get("quote30E");
                                    teamAttempts.put("quote30E", attemptcnt + 1);
                                } else if (buzzin.type == Question.CROSS_REFERENCE) {
                                    attemptcnt = teamAttempts.get("cr30E");
                                    teamAttempts.put("cr30E", attemptcnt + 1);
                                } else if (buzzin.type == Question.THREE_PART) {
                                    attemptcnt = teamAttempts.get("3pt30E");
                                    teamAttempts.put("3pt30E", attemptcnt + 1);
                                } else if (buzzin.type == Question.FOUR_PART) {
                                    attemptcnt = teamAttempts.get("4pt30E");
                                    teamAttempts.put("4pt30E", attemptcnt + 1);
                                } else if (buzzin.type == Question.MULTIPLE_PART) {
                                    attemptcnt = teamAttempts.get("mult30E");
                                    teamAttempts.put("mult30E", attemptcnt + 1);
                                }
                                attemptCounted = true;
                            }
                        }
                    }
                }
            }
        }
        // The page is written through two channels: chart functions go straight into the open
        // <script> in the head through bw, while the visible HTML accumulates in bodytext and is
        // written after '</script></head>' at the end. Every analyzeArrays call therefore has to
        // happen before that final write.
        BufferedWriter bw = null;
        SimpleDateFormat formatter = new SimpleDateFormat("MMddyyyy");
        // bqdata/stats/T<OID>_<team index>.html. If the stats directory does not exist, FileWriter
        // throws, bw stays null and the finally block reports the failure.
        String htmlFilename = "bqdata" + File.separator + "stats" + File.separator + this.getFileName() + "_" + teamidx + ".html";
        try {
            bw = new BufferedWriter(new FileWriter(htmlFilename));

            bw.write("<html><head>");
            bw.newLine();
            // The chart loader and font stylesheet are fetched over the network when the page
            // opens, so the charts render only with network access.
            bw.write("<script type=\"text/javascript\" src=\"https://www.google.com/jsapi\"></script>");
            bw.newLine();
            bw.write("<link href='http://fonts.googleapis.com/css?family=Open+Sans' rel='stylesheet' type='text/css'>");
            bw.newLine();
            bw.write("<style type=\"text/css\">");
            bw.newLine();
            bw.write("h1,p,h2,h3 { font-family: 'Open Sans', sans-serif; font-weight: 400; }");
            bw.newLine();
            bw.write("</style>");
            bw.newLine();
            bw.write("<script type=\"text/javascript\">");
            bw.newLine();
            // Loads the corechart package; every draw_ function written later runs after it
            // through setOnLoadCallback.
            bw.write("google.load('visualization', '1', {packages: ['corechart', 'bar']});");
            bw.newLine();
            // Team name, tournament name and short date are HTML-escaped, and a null short date
            // becomes empty text.
            String bodytext = "<body><h1>Performance Summary For Team " + escapeHtml(myteam.getName()) + " in Tournament " + escapeHtml(this.getName()) + " on " + escapeHtml(this.getShortDate()) + "</h1>";
            bodytext = bodytext + "<p>This summary analyzes competitive buzz-ins (first readings of the questions) for all quizzes played by this team.  All non-competitive buzz-ins (re-reads) are ignored.  Also, all buzz-ins after the quiz is locked are ignored.</p>";
            bodytext = bodytext + "<p>A total of " + gamesplayed.size() + " quizzes were played.</p>";
            bodytext = bodytext + "<p>A quizzer 'buzzed in competitively' if they either got to the buzzer first or were less than 0.25s behind the quizzer who buzzed in.</p>";

            // Each value section is the overall analysis, one analysis per question type, then two
            // stacked type-breakdown charts.
            bodytext = bodytext + "<hr/><h2>----- 10 Point Question Analysis -----</h2>";
            // Each analyzeArrays call writes its five chart functions and returns the matching div
            // markup. Its shortdesc argument names both, so every call on the page needs a
            // distinct code, as '3part20' and '3part30' show.
            bodytext = bodytext + analyzeArrays(myquizzers, correct10Arr, missed10Arr, "10", "", "in the 10s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrdirect10, missedArrdirect10, "1pt10", "1-part or unlabeled questions", "in the 10s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArr2part10, missedArr2part10, "2pt10", "2-part questions", "in the 10s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrquote10, missedArrquote10, "quote10", "quote questions", "in the 10s", bw);

            //Sum of correct + missed first buzz-ins, used as the chart maximum
            int totalQuestions = 0;
            // Sums column 0 of all six rows, OtherTeams included, for correct plus missed; the
            // result is the y-axis maximum for both type charts.
            for (int i = 0; i < correct10Arr.length; i++) {
                totalQuestions = totalQuestions + correct10Arr[i][0] + missed10Arr[i][0];
            }

            // Stacked chart of first-on-buzzer correct answers per quizzer by question type; only
            // column 0 of each type table is plotted.
            bw.write("google.setOnLoadCallback(draw_C10bytype);");
            bw.newLine();
            String draw_C = "";
            draw_C = draw_C + "function draw_C10bytype() {";
            draw_C = draw_C + "var data = google.visualization.arrayToDataTable([";
            draw_C = draw_C + "['Quizzer', 'Direct or Unlabeled', '2-Part', 'Quote' ],";
            for (int i = 0; i < correctArrdirect10.length; i++) {
                // Labels starting with 'Quizzer' are padding slots and are left out of the rows.
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_C = draw_C + "        ['" + escapeJs(myquizzers[i]) + "'";
                    draw_C = draw_C + ", " + correctArrdirect10[i][0] + ", " + correctArr2part10[i][0] + ", " + correctArrquote10[i][0] + "],";
                }
            }
            draw_C = draw_C + "                  ]);";
            draw_C = draw_C + "      var options = {";
            draw_C = draw_C + "annotations: {textStyle: {\n"
                    + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                    + "      color: 'black',     // The color of the text.\n"
                    + "      alwaysOutside: true,\n"
                    + "      auraColor: 'white', // The color of the text outline.\n"
                    + "      opacity: 0.8}},";
            draw_C = draw_C + "        legend: { position: 'top', maxLines: 3 },";
            draw_C = draw_C + "        title: 'Question Type Summary of Correct in the 10s',";
            draw_C = draw_C + "        vAxis: { title: 'Number of Total Correct in the 10s', maxValue: " + totalQuestions + " },";
            draw_C = draw_C + "        isStacked: true,";
            draw_C = draw_C + "      };";
            draw_C = draw_C + "      var chartC10bytype = new google.visualization.ColumnChart(";
            draw_C = draw_C + "        document.getElementById('chart_divC10bytype'));";
            draw_C = draw_C + "      chartC10bytype.draw(data, options);";
            draw_C = draw_C + "    }";
            bw.write(draw_C);
            bw.newLine();
            bodytext = bodytext + "<div id=\"chart_divC10bytype\"></div></p>";

            // Missed counterpart to the chart above, built from the missed type tables with the
            // same axis maximum.
            bw.write("google.setOnLoadCallback(draw_E10bytype);");
            bw.newLine();
            String draw_E = "";
            draw_E = draw_E + "function draw_E10bytype() {";
            draw_E = draw_E + "var data = google.visualization.arrayToDataTable([";
            draw_E = draw_E + "['Quizzer', 'Direct or Unlabeled', '2-Part', 'Quote' ],";
            for (int i = 0; i < missedArrdirect10.length; i++) {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_E = draw_E + "        ['" + escapeJs(myquizzers[i]) + "'";
                    draw_E = draw_E + ", " + missedArrdirect10[i][0] + ", " + missedArr2part10[i][0] + ", " + missedArrquote10[i][0] + "],";
                }
            }
            draw_E = draw_E + "                  ]);";
            draw_E = draw_E + "      var options = {";
            draw_E = draw_E + "annotations: {textStyle: {\n"
                    + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                    + "      color: 'black',     // The color of the text.\n"
                    + "      alwaysOutside: true,\n"
                    + "      auraColor: 'white', // The color of the text outline.\n"
                    + "      opacity: 0.8}},";
            draw_E = draw_E + "        legend: { position: 'top', maxLines: 3 },";
            draw_E = draw_E + "        title: 'Question Type Summary of Missed in the 10s',";
            draw_E = draw_E + "        vAxis: { title: 'Number of Total Missed in the 10s', maxValue: " + totalQuestions + " },";
            draw_E = draw_E + "        isStacked: true,";
            draw_E = draw_E + "      };";
            draw_E = draw_E + "      var chartE10bytype = new google.visualization.ColumnChart(";
            draw_E = draw_E + "        document.getElementById('chart_divE10bytype'));";
            draw_E = draw_E + "      chartE10bytype.draw(data, options);";
            draw_E = draw_E + "    }";
            bw.write(draw_E);
            bw.newLine();
            bodytext = bodytext + "<div id=\"chart_divE10bytype\"></div></p>";

            // The 20-point section adds 3-part, 4-part and cross-reference analyses to the
            // 10-point set.
            bodytext = bodytext + "<hr/><h2>----- 20 Point Question Analysis -----</h2>";
            bodytext = bodytext + analyzeArrays(myquizzers, correct20Arr, missed20Arr, "20", "", "in the 20s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrdirect20, missedArrdirect20, "1pt20", "1-part or unlabeled questions", "in the 20s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArr2part20, missedArr2part20, "2pt20", "2-part questions", "in the 20s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArr3part20, missedArr3part20, "3part20", "3-part questions", "in the 20s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArr4part20, missedArr4part20, "4part20", "4-part questions", "in the 20s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrquote20, missedArrquote20, "quote20", "quote questions", "in the 20s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrcr20, missedArrcr20, "cr20", "crossref questions", "in the 20s", bw);

            //Sum of correct + missed first buzz-ins, used as the chart maximum
            totalQuestions = 0;
            // Recomputed for the 20s from the 20-point tables.
            for (int i = 0; i < correct20Arr.length; i++) {
                totalQuestions = totalQuestions + correct20Arr[i][0] + missed20Arr[i][0];
            }

            bw.write("google.setOnLoadCallback(draw_C20bytype);");
            bw.newLine();
            draw_C = "";
            draw_C = draw_C + "function draw_C20bytype() {";
            draw_C = draw_C + "var data = google.visualization.arrayToDataTable([";
            // Header order must match the value order in each row below: direct, 2-part, 3-part,
            // 4-part, quote, cross reference.
            draw_C = draw_C + "['Quizzer', 'Direct or Unlabeled', '2-Part', '3-Part', '4-Part', 'Quote', 'Cross Reference' ],";
            for (int i = 0; i < correctArrdirect20.length; i++) {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_C = draw_C + "        ['" + escapeJs(myquizzers[i]) + "'";
                    draw_C = draw_C + ", " + correctArrdirect20[i][0] + ", " + correctArr2part20[i][0] + ", " + correctArr3part20[i][0] + ", " + correctArr4part20[i][0] + ", " + correctArrquote20[i][0] + ", " + correctArrcr20[i][0] + "],";
                }
            }
            draw_C = draw_C + "                  ]);";
            draw_C = draw_C + "      var options = {";
            draw_C = draw_C + "annotations: {textStyle: {\n"
                    + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                    + "      color: 'black',     // The color of the text.\n"
                    + "      alwaysOutside: true,\n"
                    + "      auraColor: 'white', // The color of the text outline.\n"
                    + "      opacity: 0.8}},";
            draw_C = draw_C + "        legend: { position: 'top', maxLines: 3 },";
            draw_C = draw_C + "        title: 'Question Type Summary of Correct in the 20s',";
            draw_C = draw_C + "        vAxis: { title: 'Number of Total Correct in the 20s', maxValue: " + totalQuestions + " },";
            draw_C = draw_C + "        isStacked: true,";
            draw_C = draw_C + "      };";
            draw_C = draw_C + "      var chartC20bytype = new google.visualization.ColumnChart(";
            draw_C = draw_C + "        document.getElementById('chart_divC20bytype'));";
            draw_C = draw_C + "      chartC20bytype.draw(data, options);";
            draw_C = draw_C + "    }";
            bw.write(draw_C);
            bw.newLine();
            bodytext = bodytext + "<div id=\"chart_divC20bytype\"></div></p>";

            bw.write("google.setOnLoadCallback(draw_E20bytype);");
            bw.newLine();
            draw_E = "";
            draw_E = draw_E + "function draw_E20bytype() {";
            draw_E = draw_E + "var data = google.visualization.arrayToDataTable([";
            draw_E = draw_E + "['Quizzer', 'Direct or Unlabeled', '2-Part', '3-Part', '4-Part', 'Quote', 'Cross Reference' ],";
            for (int i = 0; i < missedArrdirect20.length; i++) {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_E = draw_E + "        ['" + escapeJs(myquizzers[i]) + "'";
                    draw_E = draw_E + ", " + missedArrdirect20[i][0] + ", " + missedArr2part20[i][0] + ", " + missedArr3part20[i][0] + ", " + missedArr4part20[i][0] + ", " + missedArrquote20[i][0] + ", " + missedArrcr20[i][0] + "],";
                }
            }
            draw_E = draw_E + "                  ]);";
            draw_E = draw_E + "      var options = {";
            draw_E = draw_E + "annotations: {textStyle: {\n"
                    + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                    + "      color: 'black',     // The color of the text.\n"
                    + "      alwaysOutside: true,\n"
                    + "      auraColor: 'white', // The color of the text outline.\n"
                    + "      opacity: 0.8}},";
            draw_E = draw_E + "        legend: { position: 'top', maxLines: 3 },";
            draw_E = draw_E + "        title: 'Question Type Summary of Missed in the 20s',";
            draw_E = draw_E + "        vAxis: { title: 'Number of Total Missed in the 20s', maxValue: " + totalQuestions + " },";
            draw_E = draw_E + "        isStacked: true,";
            draw_E = draw_E + "      };";
            draw_E = draw_E + "      var chartE20bytype = new google.visualization.ColumnChart(";
            draw_E = draw_E + "        document.getElementById('chart_divE20bytype'));";
            draw_E = draw_E + "      chartE20bytype.draw(data, options);";
            draw_E = draw_E + "    }";
            bw.write(draw_E);
            bw.newLine();
            bodytext = bodytext + "<div id=\"chart_divE20bytype\"></div></p>";

            // The 30-point section uses 3-part, 4-part, multiple-part, quote and cross-reference
            // tables.
            bodytext = bodytext + "<hr/><h2>----- 30 Point Question Analysis -----</h2>";
            bodytext = bodytext + analyzeArrays(myquizzers, correct30Arr, missed30Arr, "30", "", "in the 30s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrdirect30, missedArrdirect30, "1pt30", "1-part or unlabeled questions", "in the 30s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArr3part30, missedArr3part30, "3part30", "3-part questions", "in the 30s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArr4part30, missedArr4part30, "4part30", "4-part questions", "in the 30s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrmult30, missedArrmult30, "mult30", "multiple-part questions", "in the 30s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrquote30, missedArrquote30, "quote30", "quote questions", "in the 30s", bw);
            bodytext = bodytext + analyzeArrays(myquizzers, correctArrcr30, missedArrcr30, "cr30", "crossref questions", "in the 30s", bw);

            //Sum of correct + missed first buzz-ins, used as the chart maximum
            totalQuestions = 0;
            for (int i = 0; i < correct30Arr.length; i++) {
                totalQuestions = totalQuestions + correct30Arr[i][0] + missed30Arr[i][0];
            }

            bw.write("google.setOnLoadCallback(draw_C30bytype);");
            bw.newLine();
            draw_C = "";
            draw_C = draw_C + "function draw_C30bytype() {";
            draw_C = draw_C + "var data = google.visualization.arrayToDataTable([";
            // Columns differ from the 20s: multiple-part replaces 2-part, and the row values
            // follow this header order.
            draw_C = draw_C + "['Quizzer', 'Direct or Unlabeled', '3-Part', '4-Part', 'Multiple-Part', 'Quote', 'Cross Reference' ],";
            for (int i = 0; i < correctArrdirect20.length; i++) {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_C = draw_C + "        ['" + escapeJs(myquizzers[i]) + "'";
                    draw_C = draw_C + ", " + correctArrdirect30[i][0] + ", " + correctArr3part30[i][0] + ", " + correctArr4part30[i][0] + ", " + correctArrmult30[i][0] + ", " + correctArrquote30[i][0] + ", " + correctArrcr30[i][0] + "],";
                }
            }
            draw_C = draw_C + "                  ]);";
            draw_C = draw_C + "      var options = {";
            draw_C = draw_C + "annotations: {textStyle: {\n"
                    + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                    + "      color: 'black',     // The color of the text.\n"
                    + "      alwaysOutside: true,\n"
                    + "      auraColor: 'white', // The color of the text outline.\n"
                    + "      opacity: 0.8}},";
            draw_C = draw_C + "        legend: { position: 'top', maxLines: 3 },";
            draw_C = draw_C + "        title: 'Question Type Summary of Correct in the 30s',";
            draw_C = draw_C + "        vAxis: { title: 'Number of Total Correct in the 30s', maxValue: " + totalQuestions + " },";
            draw_C = draw_C + "        isStacked: true,";
            draw_C = draw_C + "      };";
            draw_C = draw_C + "      var chartC30bytype = new google.visualization.ColumnChart(";
            draw_C = draw_C + "        document.getElementById('chart_divC30bytype'));";
            draw_C = draw_C + "      chartC30bytype.draw(data, options);";
            draw_C = draw_C + "    }";
            bw.write(draw_C);
            bw.newLine();
            bodytext = bodytext + "<div id=\"chart_divC30bytype\"></div></p>";

            bw.write("google.setOnLoadCallback(draw_E30bytype);");
            bw.newLine();
            draw_E = "";
            draw_E = draw_E + "function draw_E30bytype() {";
            draw_E = draw_E + "var data = google.visualization.arrayToDataTable([";
            draw_E = draw_E + "['Quizzer', 'Direct or Unlabeled', '3-Part', '4-Part', 'Multiple-Part', 'Quote', 'Cross Reference' ],";
            for (int i = 0; i < missedArrdirect20.length; i++) {
                if (!myquizzers[i].startsWith("Quizzer")) {
                    draw_E = draw_E + "        ['" + escapeJs(myquizzers[i]) + "'";
                    draw_E = draw_E + ", " + missedArrdirect30[i][0] + ", " + missedArr3part30[i][0] + ", " + missedArr4part30[i][0] + ", " + missedArrmult30[i][0] + ", " + missedArrquote30[i][0] + ", " + missedArrcr30[i][0] + "],";
                }
            }
            draw_E = draw_E + "                  ]);";
            draw_E = draw_E + "      var options = {";
            draw_E = draw_E + "annotations: {textStyle: {\n"
                    + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                    + "      color: 'black',     // The color of the text.\n"
                    + "      alwaysOutside: true,\n"
                    + "      auraColor: 'white', // The color of the text outline.\n"
                    + "      opacity: 0.8}},";
            draw_E = draw_E + "        legend: { position: 'top', maxLines: 3 },";
            draw_E = draw_E + "        title: 'Question Type Summary of Missed in the 30s',";
            draw_E = draw_E + "        vAxis: { title: 'Number of Total Missed in the 30s', maxValue: " + totalQuestions + " },";
            draw_E = draw_E + "        isStacked: true,";
            draw_E = draw_E + "      };";
            draw_E = draw_E + "      var chartE30bytype = new google.visualization.ColumnChart(";
            draw_E = draw_E + "        document.getElementById('chart_divE30bytype'));";
            draw_E = draw_E + "      chartE30bytype.draw(data, options);";
            draw_E = draw_E + "    }";
            bw.write(draw_E);
            bw.newLine();
            bodytext = bodytext + "<div id=\"chart_divE30bytype\"></div></p>";

            // Final section over correctArr and missedArr, the totals across all point values.
            bodytext = bodytext + "<hr/><h2>----- Summary -----</h2>";
            bodytext = bodytext + analyzeArrays(myquizzers, correctArr, missedArr, "Total", "questions", "total", bw);

            // Closes the script and head, then writes all accumulated body markup at once.
            bw.write("</script></head>" + bodytext);
            bw.newLine();
            bw.write("</body></html>");
            bw.newLine();
            // Shown after the content is written but before the finally block flushes and closes
            // the file.
            JOptionPane.showMessageDialog(EvvoVikApp.frame, "About to create performance summary file.");
        } catch (IOException ex) {
            Logger.getLogger(PracticeQuiz.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Flushes and closes the writer, then opens the page in the default browser through
            // Desktop, except when EvvoVikApp.isMac is set, in which case nothing is opened and no
            // message appears.
            try {
                if (bw != null) {
                    bw.flush();
                    bw.close();

                    File htmlFile = new File(htmlFilename);
                    if (!EvvoVikApp.isMac) {
                        if (Desktop.isDesktopSupported()) {
                            Desktop.getDesktop().browse(htmlFile.toURI());
                        } else {
                            JOptionPane.showMessageDialog(EvvoVikApp.frame, "Unable to open default web browser to view file.");
                        }
                    }
                } else {
                    // A null writer means FileWriter failed before anything was written.
                    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Unable to create performance summary file.");
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Replaces the five HTML-special characters with entities, and null becomes empty text.
     * Example: 'A & <B>' becomes 'A &amp; &lt;B&gt;'.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeJs(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            // Backslash is handled first among the cases, so escape sequences added for the other
            // characters are not escaped again.
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if ((c < 0x20 && c != '\t') || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Writes five chart functions, draw_C, draw_E, draw_numCE, draw_percentC and draw_percentE
     * with shortdesc appended, registers each with setOnLoadCallback, and returns body HTML
     * holding their target divs. For an empty set it writes an empty function of the same name and
     * no div, so every registered callback still exists. An IOException is logged and the text
     * built so far is returned.
     */
    public static String analyzeArrays(String[] myquizzers, int[][] analysisArrC, int[][] analysisArrE, String shortdesc, String beforedesc, String afterdesc, BufferedWriter bw) {
        String btext = "";
        try {
            int idx;
            int totalGot = 0;
            int totalMissed = 0;
            // Pattern '#' formats to whole numbers with DecimalFormat's default half-even
            // rounding: 12.5 gives 12 and 13.5 gives 14.
            DecimalFormat df = new DecimalFormat("#");

            // Callbacks are registered before the functions are defined; that works because they
            // are called only after the chart library loads, by which time the whole script has
            // run.
            bw.write("google.setOnLoadCallback(draw_C" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_E" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_numCE" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_percentC" + shortdesc + ");");
            bw.newLine();
            bw.write("google.setOnLoadCallback(draw_percentE" + shortdesc + ");");
            bw.newLine();

            //Sum the first-buzz-in correct and missed counts (for use in graphs)
            for (int[] row : analysisArrC) {
                totalGot += row[0];
            }
            for (int[] row : analysisArrE) {
                totalMissed += row[0];
            }
            // Only column 0, first on the buzzer, is summed. Example: correct rows with column 0
            // values 3, 1, 0, 0, 2, 4 give totalGot 10.
            int totalAnswered = totalGot + totalMissed;

            // The heading appears only when something was answered; beforedesc may be empty, as in
            // the overall value analyses.
            if (totalAnswered > 0) {
                btext = btext + "<h3>There were " + totalAnswered + " " + beforedesc + " answered " + afterdesc + ": " + totalGot + " Correct, " + totalMissed + " Missed</h3>";
            }

            // With no correct answers a stub replaces the chart so the draw_C callback registered
            // above still resolves.
            if (totalGot == 0) {
                bw.write("function draw_C" + shortdesc + "() {}");
                bw.newLine();
            } else {
                idx = 0;
                String draw_C = "";
                draw_C = draw_C + "function draw_C" + shortdesc + "() {";
                draw_C = draw_C + "var data = google.visualization.arrayToDataTable([";
                // The header has 7 numeric columns matching the 7 table columns, plus an
                // annotation column for the percentage label.
                draw_C = draw_C + "['Quizzer', '" + shortdesc + "C', '<0.01s', '<0.05s', '<0.1s', '<0.25s',";
                draw_C = draw_C + "'<0.5s', '>0.5s', { role: 'annotation' } ],";
                // idx moves through myquizzers in step with the rows, so table rows and names must
                // stay in the same order.
                for (int[] row : analysisArrC) {
                    if (!myquizzers[idx].startsWith("Quizzer")) {
                        draw_C = draw_C + "        ['" + escapeJs(myquizzers[idx]) + "'";
                        for (int col : row) {
                            draw_C = draw_C + ", " + col;
                        }
                        // Example: totalGot 20 and a row starting {5,2,1,0,2,…} give 25% got
                        // (5/20) and 50% attempted (10/20); competitives adds columns 0–4, first
                        // on the buzzer or within 0.25s.
                        double percentGot = (double) row[0] * 1.0 / (double) totalGot * 1.0 * 100.0;
                        int competitives = (int) row[0] + row[1] + row[2] + row[3] + row[4];
                        double percentComp = (double) competitives * 1.0 / (double) totalGot * 1.0 * 100.0;
                        draw_C = draw_C + ", '" + df.format(percentGot) + "% got, " + df.format(percentComp) + "% attempted'],";
                    }
                    idx++;
                }
                draw_C = draw_C + "                  ]);";
                draw_C = draw_C + "      var options = {";
                draw_C = draw_C + "annotations: {textStyle: {\n"
                        + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                        + "      color: 'black',     // The color of the text.\n"
                        + "      alwaysOutside: true,\n"
                        + "      auraColor: 'white', // The color of the text outline.\n"
                        + "      opacity: 0.8}},";
                draw_C = draw_C + "        legend: { position: 'top', maxLines: 3 },";
                draw_C = draw_C + "        title: 'Buzz-in Summary of " + beforedesc + " Correct " + afterdesc + "',";
                // The correct and missed charts both use totalAnswered as their axis maximum, so
                // their bars share one scale.
                draw_C = draw_C + "        vAxis: { title: 'Number of Total " + beforedesc + " Correct " + afterdesc + "', maxValue: " + totalAnswered + " },";
                // Seven shades from dark to light, one per column from first on the buzzer to the
                // slowest bin.
                draw_C = draw_C + "        colors: ['#000099', '#0000CC', '#0000FF', '#3333FF', '#6666FF', '#9999FF', '#CCCCFF'],";
                draw_C = draw_C + "        isStacked: true,";
                draw_C = draw_C + "      };";
                draw_C = draw_C + "      var chartC" + shortdesc + " = new google.visualization.ColumnChart(";
                draw_C = draw_C + "        document.getElementById('chart_divC" + shortdesc + "'));";
                draw_C = draw_C + "      chartC" + shortdesc + ".draw(data, options);";
                draw_C = draw_C + "    }";
                bw.write(draw_C);
                bw.newLine();
                btext = btext + "<div id=\"chart_divC" + shortdesc + "\"></div></p>";
            }
            // Missed counterpart to the block above, with percentages taken over totalMissed.
            if (totalMissed == 0) {
                bw.write("function draw_E" + shortdesc + "() {}");
                bw.newLine();
            } else {
                idx = 0;
                String draw_E = "";
                draw_E = draw_E + "function draw_E" + shortdesc + "() {";
                draw_E = draw_E + "var data = google.visualization.arrayToDataTable([";
                draw_E = draw_E + "['Quizzer', '" + shortdesc + "E', '<0.01s', '<0.05s', '<0.1s', '<0.25s',";
                draw_E = draw_E + "'<0.5s', '>0.5s', { role: 'annotation' } ],";
                for (int[] row : analysisArrE) {
                    if (!myquizzers[idx].startsWith("Quizzer")) {
                        draw_E = draw_E + "        ['" + escapeJs(myquizzers[idx]) + "'";
                        for (int col : row) {
                            draw_E = draw_E + ", " + col;
                        }
                        double percentGot = (double) row[0] * 1.0 / (double) totalMissed * 1.0 * 100.0;
                        int competitives = (int) row[0] + row[1] + row[2] + row[3] + row[4];
                        double percentComp = (double) competitives * 1.0 / (double) totalMissed * 1.0 * 100.0;
                        draw_E = draw_E + ", '" + df.format(percentGot) + "% missed, " + df.format(percentComp) + "% attempted'],";
                    }
                    idx++;
                }
                draw_E = draw_E + "                  ]);";
                draw_E = draw_E + "      var options = {";
                draw_E = draw_E + "annotations: {textStyle: {\n"
                        + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                        + "      color: 'black',     // The color of the text.\n"
                        + "      alwaysOutside: true,\n"
                        + "      auraColor: 'white', // The color of the text outline.\n"
                        + "      opacity: 0.8}},";
                draw_E = draw_E + "        legend: { position: 'top', maxLines: 3 },";
                draw_E = draw_E + "        title: 'Buzz-in Summary of " + beforedesc + " Missed " + afterdesc + "',";
                draw_E = draw_E + "        vAxis: { title: 'Number of Total " + beforedesc + " Missed " + afterdesc + "', maxValue: " + totalAnswered + " },";
                draw_E = draw_E + "        colors: ['#990000', '#CC0000', '#FF0000', '#FF3333', '#FF6666', '#FF9999', '#FFCCCC'],";
                draw_E = draw_E + "        isStacked: true,";
                draw_E = draw_E + "      };";
                draw_E = draw_E + "      var chartE" + shortdesc + " = new google.visualization.ColumnChart(";
                draw_E = draw_E + "        document.getElementById('chart_divE" + shortdesc + "'));";
                draw_E = draw_E + "      chartE" + shortdesc + ".draw(data, options);";
                draw_E = draw_E + "    }";
                bw.write(draw_E);
                bw.newLine();
                btext = btext + "<div id=\"chart_divE" + shortdesc + "\"></div></p>";
            }

            //Percentages graphs
            if (totalAnswered == 0) {
                // Nothing answered: all three remaining callbacks get empty stubs and no markup is
                // returned for them.
                bw.write("function draw_numCE" + shortdesc + "() {}");
                bw.newLine();
                bw.write("function draw_percentC" + shortdesc + "() {}");
                bw.newLine();
                bw.write("function draw_percentE" + shortdesc + "() {}");
                bw.newLine();
            } else {
                // The three charts below share one pass over the rows; draw_numCE is a grouped
                // correct/missed column chart and the other two are pies.
                btext = btext + "<p>";
                idx = 0;
                String draw_numCE = "";
                draw_numCE = draw_numCE + "function draw_numCE" + shortdesc + "() {";
                draw_numCE = draw_numCE + "      var data = new google.visualization.DataTable();";
                draw_numCE = draw_numCE + "      data.addColumn('string', 'Quizzer');";
                draw_numCE = draw_numCE + "      data.addColumn('number', '#" + shortdesc + " Correct');";
                draw_numCE = draw_numCE + "      data.addColumn('number', '#" + shortdesc + " Missed');";
                draw_numCE = draw_numCE + "      data.addColumn({type:'string', role:'annotation'});";

                String draw_percentC = "";
                draw_percentC = draw_percentC + "function draw_percentC" + shortdesc + "() {";
                draw_percentC = draw_percentC + "      var data = new google.visualization.DataTable();";
                draw_percentC = draw_percentC + "      data.addColumn('string', 'Quizzer');";
                draw_percentC = draw_percentC + "      data.addColumn('number', '" + shortdesc + " # Correct');";

                String draw_percentE = "";
                draw_percentE = draw_percentE + "function draw_percentE" + shortdesc + "() {";
                draw_percentE = draw_percentE + "      var data = new google.visualization.DataTable();";
                draw_percentE = draw_percentE + "      data.addColumn('string', 'Quizzer');";
                draw_percentE = draw_percentE + "      data.addColumn('number', '" + shortdesc + " # Missed');";

                draw_numCE = draw_numCE + "      data.addRows([";
                // Each pie starts with an unlabeled slice worth the other outcome's total, missed
                // for the correct pie and correct for the missed pie, drawn transparent by slice
                // 0. Each quizzer's wedge then shows its share of everything answered. Example: 15
                // correct and 5 missed make the blank slice 5 of 20, and a quizzer with 6 correct
                // shows as 30%.
                draw_percentC = draw_percentC + "      data.addRows([[''," + totalMissed + "],";
                draw_percentE = draw_percentE + "      data.addRows([[''," + totalGot + "],";
                for (int[] row : analysisArrC) {
                    if (!myquizzers[idx].startsWith("Quizzer")) {
                        double percentGot = 0;
                        // The per-quizzer percentage uses that quizzer's own correct plus missed;
                        // a quizzer with neither stays at 0% instead of dividing by zero.
                        if ((double) row[0] + (double) analysisArrE[idx][0] > 0) {
                            percentGot = (double) row[0] * 1.0 / ((double) row[0] + (double) analysisArrE[idx][0]) * 1.0 * 100.0;
                        }
                        // OtherTeams does not start with 'Quizzer', so it gets a row here and in
                        // both pies.
                        draw_numCE = draw_numCE + "['" + escapeJs(myquizzers[idx]) + "', " + row[0] + ", " + analysisArrE[idx][0] + ", '" + df.format(percentGot) + "% Correct'],";
                        draw_percentC = draw_percentC + "['" + escapeJs(myquizzers[idx]) + "', " + row[0] + "],";
                        draw_percentE = draw_percentE + "['" + escapeJs(myquizzers[idx]) + "', " + analysisArrE[idx][0] + "],";
                    }
                    idx++;
                }
                draw_numCE = draw_numCE + "      ]);";
                draw_percentC = draw_percentC + "      ]);";
                draw_percentE = draw_percentE + "      ]);";

                draw_numCE = draw_numCE + "      var options = {";
                draw_numCE = draw_numCE + "annotations: {textStyle: {\n"
                        + "      fontName: 'Arial',fontSize: 12,bold: true,italic: false,\n"
                        + "      color: 'black',     // The color of the text.\n"
                        + "      alwaysOutside: true,\n"
                        + "      auraColor: 'white', // The color of the text outline.\n"
                        + "      opacity: 0.8}},";
                draw_numCE = draw_numCE + "        title: 'Summary of " + beforedesc + " " + afterdesc + " Answered',";
                draw_numCE = draw_numCE + "\tcolors: ['green', 'red'],";
                draw_numCE = draw_numCE + "        hAxis: {";
                draw_numCE = draw_numCE + "          title: 'Quizzers',";
                draw_numCE = draw_numCE + "          viewWindow: {";
                draw_numCE = draw_numCE + "            min: [7, 30, 0],";
                draw_numCE = draw_numCE + "            max: [17, 30, 0]";
                draw_numCE = draw_numCE + "          }";
                draw_numCE = draw_numCE + "        },";
                draw_numCE = draw_numCE + "        vAxis: {";
                draw_numCE = draw_numCE + "          title: 'Number of " + beforedesc + " " + afterdesc + " Answered', maxValue: " + totalAnswered;
                draw_numCE = draw_numCE + "        }";
                draw_numCE = draw_numCE + "      };";
                draw_numCE = draw_numCE + "      var chart" + shortdesc + " = new google.visualization.ColumnChart(";
                draw_numCE = draw_numCE + "        document.getElementById('chart_divnumCE" + shortdesc + "'));";
                draw_numCE = draw_numCE + "      chart" + shortdesc + ".draw(data, options);";
                draw_numCE = draw_numCE + "    }";
                bw.write(draw_numCE);
                bw.newLine();

                // Slice colours are numbered to match the pie rows: slice 0 blank, one palette
                // colour per real quizzer in order, then the OtherTeams row in the last colour.
                // Example: with 3 real quizzers sliceIdx ends at 3, is raised to 4, and slice 4
                // gets '#FF4719'.
                String sliceColors = "        slices: {0:{color:'transparent'}";
                int sliceIdx = 0;
                String slices[] = {",1:{color:'#143D29'}", ",2:{color:'#246B47'}", ",3:{color:'#339966'}", ",4:{color:'#5CAD85'}",
                    ",5:{color:'#99CCB2'}", ",6:{color:'#FF4719'}"};
                // Stops before the last slot so OtherTeams is not counted here; its colour is
                // added after the loop.
                for (int i = 0; i < myquizzers.length - 1; i++) {
                    if (!myquizzers[i].startsWith("Quizzer")) {
                        sliceColors = sliceColors + slices[sliceIdx];
                        sliceIdx++;
                    }
                }
                sliceIdx++;
                sliceColors = sliceColors + "," + sliceIdx + ":{color:'#FF4719'}},";

                draw_percentC = draw_percentC + "      var options = {";
                draw_percentC = draw_percentC + "        title: 'Summary of " + beforedesc + " " + afterdesc + " Percent Correct',";
                draw_percentC = draw_percentC + sliceColors;
                draw_percentC = draw_percentC + "        width:400,";
                draw_percentC = draw_percentC + "        height: 300";
                draw_percentC = draw_percentC + "      };";
                draw_percentC = draw_percentC + "      var chartperC" + shortdesc + " = new google.visualization.PieChart(";
                draw_percentC = draw_percentC + "        document.getElementById('chart_divperC" + shortdesc + "'));";
                draw_percentC = draw_percentC + "      chartperC" + shortdesc + ".draw(data, options);";
                draw_percentC = draw_percentC + "    }";
                bw.write(draw_percentC);
                bw.newLine();

                // Rotation of the missed pie, in degrees, from the missed share of all answers: 5
                // missed of 20 answered gives round(0.25 × 360) = 90.
                long startAngle = Math.round(((double) totalMissed * 1.0) / ((double) totalAnswered * 1.0) * 360.0);
                draw_percentE = draw_percentE + "      var options = {";
                draw_percentE = draw_percentE + "        title: 'Summary of " + beforedesc + " " + afterdesc + " Percent Missed',";
                draw_percentE = draw_percentE + sliceColors;
                draw_percentE = draw_percentE + "        pieStartAngle:" + startAngle + ",";
                draw_percentE = draw_percentE + "        width:400,";
                draw_percentE = draw_percentE + "        height: 300";
                draw_percentE = draw_percentE + "      };";
                draw_percentE = draw_percentE + "      var chartperE" + shortdesc + " = new google.visualization.PieChart(";
                draw_percentE = draw_percentE + "        document.getElementById('chart_divperE" + shortdesc + "'));";
                draw_percentE = draw_percentE + "      chartperE" + shortdesc + ".draw(data, options);";
                draw_percentE = draw_percentE + "    }";
                bw.write(draw_percentE);

                bw.newLine();

                // The column chart takes the full width, and the two pies sit side by side in a
                // one-row table.
                btext = btext + "<div id=\"chart_divnumCE" + shortdesc + "\"></div>";
                btext = btext + "<table><tr><td><div id=\"chart_divperC" + shortdesc + "\"></div></td>";
                btext = btext + "<td><div id=\"chart_divperE" + shortdesc + "\"></div></td></tr></table>";
                btext = btext + "</p>";
            }

        } catch (IOException ex) {
            Logger.getLogger(PracticeQuiz.class.getName()).log(Level.SEVERE, null, ex);
        }
        return btext;
    }

    /**
     * Saves each game rectangle's note, one per line in matrix order, to
     * bqdata/notes/notes<n>_<description>.txt, where n is num_teams, so readNotesFile can find it
     * by that prefix. Example: 6 teams and the description 'spring' give notes6_spring.txt. An
     * existing file with the same name is overwritten.
     */
    public void createNotesFile() {
        BufferedWriter bufferedWriter = null;
        boolean saved = false;
        try {
            // The dialog's default text is 'notes', and the description is used in the file name
            // as typed.
            String filename = (String) JOptionPane.showInputDialog(EvvoVikApp.frame,
                    "Provide a description for this " + this.num_teams + "-team notes file\n(such as '3sessions' or 'MarchTourney'):"
                    , "Description", JOptionPane.PLAIN_MESSAGE, null, null, "notes");
            // Cancel returns null; both it and an empty entry become 'no_description'.
            if (filename == null || filename.length() == 0) {
                filename = "no_description";
            }
            bufferedWriter = new BufferedWriter(new FileWriter("bqdata" + File.separator + "notes" + File.separator + "notes" + this.num_teams + "_" + filename + ".txt"));
            for (GameRectangle game_rect : matrix.game_rects) {
                // Each note has to stay on one line, because readNotesFile maps line i back to
                // rectangle i.
                bufferedWriter.write(game_rect.getNote());
                bufferedWriter.newLine();
            }
            // Set only after every note was written; an exception leaves it false.
            saved = true;
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                // A failed flush or close also counts as not saved, even if every write succeeded.
                saved = false;
            }
            // This runs in finally, and reports whether the write succeeded.
            if (saved) {
                // Runs in the finally block, so exactly one outcome message appears whatever
                // happened above.
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "Notes saved.  To use them with another " + this.num_teams + "-team tournament, create the tournament"
                        + "\nthen choose File - Use Notes File from the main menu.");
            } else {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "Unable to save notes file.");
            }
        }
    }

    /**
     * Lists the files in bqdata/notes whose names start with 'notes<n>_' for this team count and
     * offers them in a dialog in reverse listing order. The chosen file's trimmed lines are loaded
     * as notes only when their count equals the number of game rectangles, and on success
     * EvvoVikApp.saveAndReset is called.
     */
    public void readNotesFile() {
        try {
            ArrayList<String> notesFiles = new ArrayList<>();
            File dataDir = new File("bqdata" + File.separator + "notes");
            // File.list returns null when the directory is missing or cannot be read; that is
            // treated as no files.
            String[] dataFilenames = dataDir.list();
            if (dataFilenames == null) {
                dataFilenames = new String[0];
            }
            for (String fileName : dataFilenames) {
                // The trailing underscore keeps team counts apart: with 1 team the prefix
                // 'notes1_' does not match 'notes12_x.txt'. Because the name starts with the
                // prefix, indexOf gives 0 and the whole name is kept.
                if (fileName.startsWith("notes" + this.num_teams + "_")) {
                    notesFiles.add(fileName.substring(fileName.indexOf("notes" + this.num_teams + "_")));
                }
            }
            // File.list guarantees no order, so this only reverses whatever order it returned; the
            // first entry becomes the dialog's default.
            Object[] tourneys = new Object[notesFiles.size()];
            int count = notesFiles.size() - 1;
            for (int i = 0; i < tourneys.length; i++) {
                tourneys[i] = notesFiles.get(count);
                count--;
            }
            if (tourneys.length > 0) {
                String s = (String) JOptionPane.showInputDialog(EvvoVikApp.frame, "Choose a notes file for this " + this.num_teams + "-team matrix:", "Choose Notes File",
                        JOptionPane.PLAIN_MESSAGE, null, tourneys, tourneys[0]);
                if (s != null && s.length() > 0) {
                    String line;
                    ArrayList<String> readNotes;
                    // The chosen name comes from the offered list, so it is always one of the
                    // files just found; try-with-resources closes the reader.
                    try (BufferedReader file = new BufferedReader(new FileReader("bqdata" + File.separator + "notes" + File.separator + s))) {
                        readNotes = new ArrayList<>();
                        while ((line = file.readLine()) != null) {
                            // Leading and trailing whitespace is dropped from each note, so such
                            // spaces do not survive a save and load.
                            readNotes.add(line.trim());
                        }
                    }
                    // A count mismatch, such as a file saved from a matrix with a different number
                    // of games, changes nothing.
                    if (readNotes.size() == this.matrix.game_rects.length) {
                        for (int i = 0; i < this.matrix.game_rects.length; i++) {
                            this.matrix.game_rects[i].setNote(readNotes.get(i));
                        }
                        JOptionPane.showMessageDialog(EvvoVikApp.frame, "Notes added to current matrix.");
                        // Saving and resetting follows only a successful load.
                        EvvoVikApp.saveAndReset();
                    } else {
                        JOptionPane.showMessageDialog(EvvoVikApp.frame, "Notes not added to current matrix because notes file size did not match number of quizzes.");
                    }
                }
            } else {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "There are no " + this.num_teams + "-team notes files available.");
            }
        } catch (IOException e) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
        }
    }
}
