package evvovik;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The double elimination tournament matrix. For n teams there are 2n-1 games, indexed from 0 (the
 * game number is the index plus one): the round one (winners) bracket takes indices 0 to n-2, the
 * round two (losers) bracket n-1 to 2n-4, the championship game 2n-3 and the "if necessary" game
 * 2n-2. The winner of game n-2 enters the championship as red and the winner of game 2n-4 as
 * yellow. Within each bracket the games are numbered column by column, top to bottom, so the last
 * round two games decide the places shown on the matrix (3rd, 4th, 5th, 7th, 9th ...).
 *
 * Round one is a balanced bracket over the team slots in order; when the team count is not a power
 * of two the upper half takes the extra team, so the play-in games sit at the top. Round two takes
 * the losers as they drop out of round one: the play-in losers meet the losers of the first full
 * round from the other half of the matrix (two play-in losers below the same game first meet each
 * other), the losers of the first full round are then paired, and the losers of each later round
 * meet the survivors coming from the opposite end of the bracket.
 *
 * RoundRobinMatrix extends this class and leaves winner_locs and loser_locs null.
 */
public class Matrix implements Serializable, Cloneable {

    static final long serialVersionUID = 1L;

    /**
     * One box per game: the red and yellow labels, the game number and the note.
     */
    public GameRectangle[] game_rects;
    /**
     * The part of each box that a mouse click selects.
     */
    public Rectangle2D.Double[] sel_rects;
    public QuizSummary[] game_results;
    /**
     * The scoresheet of each game, parallel to game_results.
     */
    public Quiz[] games;
    /**
     * Where the winner of each game goes (0-based game index and position), for games 0 to 2n-4.
     */
    public GamePos[] winner_locs;
    /**
     * Where the loser of each round one game goes, for games 0 to n-2.
     */
    public GamePos[] loser_locs;

    /**
     * An empty matrix; subclasses build their own games.
     */
    public Matrix() {
    }

    /**
     * Builds the matrix of a tournament with numteams teams and places the team slots into the
     * round one games. The teams are first shuffled when TeamSetupPanel.randomizeTeams is set.
     */
    public Matrix(int numteams, boolean oneQuizmaster, byte type) {
        //make sure the teams array matches the number of teams.
        Team.updateTeams();
        if (TeamSetupPanel.randomizeTeams) {
            (new Randomizer(System.currentTimeMillis())).randomize(EvvoVikApp.currentTourney.teams);
        }
        // Screen layout: 150 pixel wide boxes, one team line every 30 pixels, round one starting
        // below the three heading lines and round two below round one.
        buildBracket(numteams, 150, 30, 150, 30, 80, -90);

        setGameResults(new QuizSummary[game_rects.length]);
        games = new Quiz[game_rects.length];
        for (int i = 0; i < game_rects.length; i++) {
            setGameResult(new QuizSummary(i + 1));
            games[i] = new Quiz(i + 1, type);
        }
        for (int g = 0; g < numteams - 1; g++) {
            for (byte pos = 0; pos < 2; pos++) {
                if (feeders[g][pos] < 0) {
                    putTeamInMatrix(g, pos, -1 - feeders[g][pos]);
                }
            }
        }
    }

    /**
     * Builds a blank matrix to be printed on numpages pages of pagewidth by pageheight pixels (see
     * MatrixImage.createMatrixImages). Round one fills the top of the first page; round two has its
     * own origin, as it is drawn either below round one or on the second page. Team lines are
     * labelled with the slot numbers and there are no game results.
     */
    public Matrix(int numteams, boolean oneQuizMaster, int pagewidth, int pageheight, int numpages, byte type) {
        int fontsize = Math.min(38, MatrixImage.getFontSize(numteams, numpages, pageheight));
        // measure both brackets with a one pixel line pitch, then scale them to the page
        buildBracket(numteams, 1, 1, 1, 1, 0, 0);
        double r1 = extent(0, numteams - 1);
        double r2 = extent(numteams - 1, 2 * numteams - 3);
        double pitch1, pitch2;
        if (numpages == 1) {
            // round one, round two with its heading, and the championship below them
            pitch1 = (pageheight - 7.0 * fontsize - 10) / (r1 + r2 + 6);
            pitch2 = pitch1;
        } else {
            pitch1 = (pageheight - 3.5 * fontsize) / r1;
            // leave room below round two for the footer, and for the championship when it is
            // drawn there
            double below = 400;
            if (numteams < 103) {
                below = Math.max(below, 10 * Math.min(pitch1, 3 * fontsize));
            }
            pitch2 = (pageheight - 2.5 * fontsize - below) / r2;
        }
        pitch1 = Math.min(pitch1, 3 * fontsize);
        pitch2 = Math.min(pitch2, 3 * fontsize);
        double width1 = Math.min(pagewidth / (double) (columns(0, numteams - 1) + 1), 10 * fontsize);
        double width2 = Math.min(pagewidth / (double) (columns(numteams - 1, 2 * numteams - 3) + 1), 10 * fontsize);
        double top2 = (numpages == 1) ? 4.5 * fontsize : 2.5 * fontsize;
        buildBracket(numteams, width1, pitch1, width2, pitch2, 2.5 * fontsize, top2);
        // the team lines show the slot numbers that the teams draw
        for (int g = 0; g < numteams - 1; g++) {
            for (byte pos = 0; pos < 2; pos++) {
                if (feeders[g][pos] < 0) {
                    setLabel(g, pos, "" + (-feeders[g][pos]));
                }
            }
        }
    }

    /*
     * Feeders of the games while the bracket is built: a value >= 0 is the game whose winner plays
     * here, -1-s is team slot s, and LOSER+g is the loser of round one game g.
     */
    private static final int LOSER = 1 << 20;
    private transient int[][] feeders;

    /**
     * Creates game_rects, sel_rects, winner_locs and loser_locs for numteams teams. Round one is laid
     * out with boxes width1 wide and a team line every pitch1 pixels, its top box at top1; round two
     * likewise, its top box at top2, or when top2 is negative, -top2 pixels below round one. The
     * championship games go below round two.
     */
    private void buildBracket(int numteams, double width1, double pitch1, double width2, double pitch2,
            double top1, double top2) {
        int numgames = 2 * numteams - 1;
        game_rects = new GameRectangle[numgames];
        feeders = new int[numgames][];
        winner_locs = new GamePos[2 * numteams - 3];
        loser_locs = new GamePos[numteams - 1];

        // Round one: split the slots in halves (the upper half takes the odd team) down to pairs.
        // Games are first collected bottom up, then numbered by column and from the top.
        ArrayList<int[]> wb = new ArrayList<>(); // {red, yellow, depth}
        split(wb, 0, numteams, 0);
        int maxdepth = 0;
        for (int[] g : wb) {
            maxdepth = Math.max(maxdepth, g[2]);
        }
        int[] number = new int[wb.size()];
        int next = 0;
        for (int d = maxdepth; d >= 0; d--) {
            for (int t = 0; t < wb.size(); t++) {
                if (wb.get(t)[2] == d) {
                    number[t] = next++;
                }
            }
        }
        int[] columnOf = new int[numgames];
        for (int t = 0; t < wb.size(); t++) {
            int[] g = wb.get(t);
            feeders[number[t]] = new int[]{g[0] >= 0 ? number[g[0]] : g[0], g[1] >= 0 ? number[g[1]] : g[1]};
            columnOf[number[t]] = maxdepth - g[2];
        }

        // Round two. The round one games of one depth form a round; full is the largest power of
        // two not above numteams, and the games below the first full round are play-ins.
        int full = Integer.highestOneBit(numteams);
        int rounds = Integer.numberOfTrailingZeros(full);
        int[][] wbRound = new int[rounds + 1][];
        for (int r = 1; r <= rounds; r++) {
            int depth = rounds - r;
            ArrayList<Integer> list = new ArrayList<>();
            for (int g = 0; g < numteams - 1; g++) {
                if (maxdepth - columnOf[g] == depth) {
                    list.add(g);
                }
            }
            wbRound[r] = toArray(list);
        }
        int half = full / 2;
        // play-in games under each first round game, top to bottom
        ArrayList<ArrayList<Integer>> playins = new ArrayList<>();
        for (int x = 0; x < half; x++) {
            ArrayList<Integer> under = new ArrayList<>();
            for (int f : feeders[wbRound[1][x]]) {
                if (f >= 0) {
                    under.add(f);
                }
            }
            playins.add(under);
        }
        // The play-in losers from below each first round game meet the loser of the game in the
        // same place of the other half of the matrix; two such play-in losers play each other
        // first.
        int offset = playins.get(0).isEmpty() ? 0 : full / 4;
        int[] entry = new int[half];
        int[] column = new int[numgames];
        int[] pre = new int[half];
        for (int i = 0; i < half; i++) {
            ArrayList<Integer> under = playins.get(i);
            pre[i] = (under.size() == 2) ? newGame(LOSER + under.get(0), LOSER + under.get(1), 0, column) : -1;
        }
        // the upper games have the most play-ins below them
        int col = (playins.get(0).size() == 2) ? 1 : 0;
        for (int i = 0; i < half; i++) {
            ArrayList<Integer> under = playins.get(i);
            int loser = LOSER + wbRound[1][(i + offset) % half];
            if (under.isEmpty()) {
                entry[i] = loser;
            } else {
                entry[i] = newGame(pre[i] >= 0 ? pre[i] : LOSER + under.get(0), loser, col, column);
            }
        }
        if (offset > 0) {
            col++;
        }
        // Pair the survivors; the losers of each later round come in from the opposite end of the
        // bracket, except in a second round of two games after play-ins, where that would bring
        // back together the teams that met in the first round.
        int[] survivors = pairUp(entry, col++, column);
        for (int r = 2; r <= rounds; r++) {
            int m = wbRound[r].length;
            int[] merged = new int[m];
            for (int g = 0; g < m; g++) {
                int from = (r == 2 && m == 2 && offset > 0) ? g : m - 1 - g;
                merged[g] = newGame(survivors[g], LOSER + wbRound[r][from], col, column);
            }
            col++;
            survivors = (r < rounds) ? pairUp(merged, col++, column) : merged;
        }
        for (int g = 0; g < numteams - 1; g++) {
            column[g] = columnOf[g];
        }

        // routing
        for (int g = 0; g < 2 * numteams - 3; g++) {
            for (int pos = 0; pos < 2; pos++) {
                int f = feeders[g][pos];
                if (f >= LOSER) {
                    loser_locs[f - LOSER] = new GamePos(g, (byte) pos);
                } else if (f >= 0) {
                    winner_locs[f] = new GamePos(g, (byte) pos);
                }
            }
        }
        winner_locs[numteams - 2] = new GamePos(2 * numteams - 3, GamePos.RED);
        winner_locs[2 * numteams - 4] = new GamePos(2 * numteams - 3, GamePos.YELLOW);

        // layout: every team line gets its own row, in bracket order
        double[] row = {0};
        place(numteams - 2, row, pitch1, width1, column);
        double bottom1 = shift(0, numteams - 1, top1);
        row[0] = 0;
        place(2 * numteams - 4, row, pitch2, width2, column);
        shift(numteams - 1, 2 * numteams - 3, top2 < 0 ? bottom1 - top2 : top2);

        // the championship game and the game played if the round two team wins it, 30 pixels below
        // the last round two game, where MatrixImage draws them too
        GameRectangle last = game_rects[2 * numteams - 4];
        double champy = last.y + last.height + 30;
        game_rects[2 * numteams - 3] = new GameRectangle(0, champy, width1, 2 * pitch1, "", "", 2 * numteams - 2);
        game_rects[2 * numteams - 2] = new GameRectangle(width1, champy + pitch1 / 2, width1, 2 * pitch1, "", "",
                2 * numteams - 1);

        // placeholders for the losers still to come
        for (int g = 0; g < numteams - 1; g++) {
            setLabel(loser_locs[g].gamenum, loser_locs[g].position, "L" + (g + 1));
        }
        sel_rects = new Rectangle2D.Double[numgames];
        for (int i = 0; i < numgames; i++) {
            GameRectangle r = game_rects[i];
            double pitch = (i >= numteams - 1 && i < 2 * numteams - 3) ? pitch2 : pitch1;
            // the box and the red team's name above it
            sel_rects[i] = new Rectangle2D.Double(r.x, r.y + r.height / 4 - pitch / 2, r.width, r.height / 2 + pitch / 2);
        }
    }

    /**
     * Adds the games of the slots lo to lo+count-1 to wb and returns the feeder of their winner.
     */
    private static int split(ArrayList<int[]> wb, int lo, int count, int depth) {
        if (count == 1) {
            return -1 - lo;
        }
        int top = (count + 1) / 2;
        int red = split(wb, lo, top, depth + 1);
        int yellow = split(wb, lo + top, count - top, depth + 1);
        wb.add(new int[]{red, yellow, depth});
        return wb.size() - 1;
    }

    /**
     * Pairs neighbouring entries in new round two games of the given column.
     */
    private int[] pairUp(int[] entries, int col, int[] column) {
        int[] winners = new int[entries.length / 2];
        for (int i = 0; i < winners.length; i++) {
            winners[i] = newGame(entries[2 * i], entries[2 * i + 1], col, column);
        }
        return winners;
    }

    /**
     * Adds the next round two game.
     */
    private int newGame(int red, int yellow, int col, int[] column) {
        int g = 0;
        while (feeders[g] != null) {
            g++;
        }
        feeders[g] = new int[]{red, yellow};
        column[g] = col;
        return g;
    }

    private static int[] toArray(ArrayList<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * Lays out game g and the games feeding it, giving each team line the next row, and returns
     * the height of the line its winner leaves on.
     */
    private double place(int g, double[] row, double pitch, double width, int[] column) {
        double[] y = new double[2];
        for (int pos = 0; pos < 2; pos++) {
            int f = feeders[g][pos];
            if (f >= 0 && f < LOSER) {
                y[pos] = place(f, row, pitch, width, column);
            } else {
                y[pos] = row[0]++ * pitch;
            }
        }
        // a box reaching from the middle of the red feeder to the middle of the yellow one
        double x = column[g] * width;
        GameRectangle top = new GameRectangle(x - width, y[0] - pitch, width, 2 * pitch, false);
        GameRectangle bottom = new GameRectangle(x - width, y[1] - pitch, width, 2 * pitch, false);
        game_rects[g] = top.createFromRectangles(top, bottom);
        game_rects[g].gamenum = g + 1;
        return (y[0] + y[1]) / 2;
    }

    /**
     * Moves the boxes from..to-1 down so that the highest one starts at top; returns the bottom of
     * the lowest box as drawn.
     */
    private double shift(int from, int to, double top) {
        double min = Double.MAX_VALUE;
        for (int i = from; i < to; i++) {
            min = Math.min(min, game_rects[i].y);
        }
        double bottom = 0;
        for (int i = from; i < to; i++) {
            game_rects[i].y += top - min;
            bottom = Math.max(bottom, game_rects[i].y + game_rects[i].height * 3 / 4);
        }
        return bottom;
    }

    /**
     * Height of the boxes from..to-1 as drawn.
     */
    private double extent(int from, int to) {
        double min = Double.MAX_VALUE, max = 0;
        for (int i = from; i < to; i++) {
            min = Math.min(min, game_rects[i].y);
            max = Math.max(max, game_rects[i].y + game_rects[i].height * 3 / 4);
        }
        return max - min;
    }

    /**
     * Number of box columns of the games from..to-1 (all boxes are the same width here).
     */
    private int columns(int from, int to) {
        double max = 0;
        for (int i = from; i < to; i++) {
            max = Math.max(max, game_rects[i].x);
        }
        return (int) Math.round(max / game_rects[from].width) + 1;
    }

    private void setLabel(int g, byte pos, String label) {
        if (pos == GamePos.RED) {
            game_rects[g].red = label;
        } else {
            game_rects[g].yellow = label;
        }
    }

    /**
     * Returns the live result of a game; changes to it change the matrix.
     */
    public QuizSummary getGameResult(int idx) {
        return game_results[idx];
    }

    public QuizSummary[] getGameResults() {
        return game_results;
    }

    public void setGameResults(QuizSummary[] results) {
        game_results = results;
    }

    /**
     * Stores the result under its game number.
     */
    public void setGameResult(QuizSummary summary) {
        game_results[summary.gamenum - 1] = summary;
    }

    public int getGameResultsLength() {
        return game_results.length;
    }

    /**
     * The red team's index in the tournament, 999 when no team is placed yet.
     */
    public int getGameResultRedIndex(int idx) {
        return game_results[idx].getRedTeamIdx();
    }

    public int getGameResultYellowIndex(int idx) {
        return game_results[idx].getYellowTeamIdx();
    }

    /**
     * Puts team teamIdx at position pos (QuizSummary.RED or YELLOW) of game gameIdx and shows its
     * name there. The index 999 empties the position.
     */
    public void putTeamInMatrix(int gameIdx, byte pos, int teamIdx) {
        if (teamIdx == 999) {
            removeTeamFromMatrix(gameIdx, pos);
            return;
        }
        if (pos == QuizSummary.RED) {
            game_results[gameIdx].setRedTeamIdx(teamIdx);
            game_rects[gameIdx].red = EvvoVikApp.currentTourney.getTeamName(teamIdx);
        } else {
            game_results[gameIdx].setYellowTeamIdx(teamIdx);
            game_rects[gameIdx].yellow = EvvoVikApp.currentTourney.getTeamName(teamIdx);
        }
    }

    /**
     * Empties position pos of game gameIdx again; a position that takes a loser shows "L" and the
     * game number of that loser, any other shows nothing.
     */
    public void removeTeamFromMatrix(int gameIdx, byte pos) {
        String label = "";
        if (loser_locs != null) {
            for (int g = 0; g < loser_locs.length; g++) {
                if (loser_locs[g].gamenum == gameIdx && loser_locs[g].position == pos) {
                    label = "L" + (g + 1);
                }
            }
        }
        if (pos == QuizSummary.RED) {
            game_results[gameIdx].setRedTeamIdx(999);
            game_rects[gameIdx].red = label;
        } else {
            game_results[gameIdx].setYellowTeamIdx(999);
            game_rects[gameIdx].yellow = label;
        }
    }

    /**
     * The notes of all games, as "Q1: note" items separated by "; ", for comparing two matrices.
     */
    public String getNotesSummary() {
        String summary = "";
        for (GameRectangle rect : game_rects) {
            if (rect.getNote().length() > 0) {
                summary += (summary.length() > 0 ? "; " : "") + "Q" + rect.gamenum + ": " + rect.getNote();
            }
        }
        return summary;
    }

    /**
     * One line per game with a note: the game number, the note and the two teams as far as they
     * are known, separated by tabs.
     */
    public String getNotesForWeb() {
        String notes = "";
        for (GameRectangle rect : game_rects) {
            if (rect.getNote().length() > 0) {
                notes += rect.gamenum + "\t" + rect.getNote() + "\t" + rect.red + "\t" + rect.yellow + "\n";
            }
        }
        return notes;
    }

    /**
     * A deep copy of this matrix, of the same class.
     */
    public Matrix makeCopy() {
        return copy(true);
    }

    /**
     * A deep copy of this matrix without the game notes and the question notes of the scoresheets.
     */
    public Matrix makeCopyNoNotes() {
        return copy(false);
    }

    private Matrix copy(boolean withNotes) {
        Matrix mcopy;
        try {
            mcopy = (Matrix) clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
        if (game_rects != null) {
            mcopy.game_rects = new GameRectangle[game_rects.length];
            for (int i = 0; i < game_rects.length; i++) {
                GameRectangle r = game_rects[i];
                mcopy.game_rects[i] = new GameRectangle(r.x, r.y, r.width, r.height, r.isValid);
                mcopy.game_rects[i].red = r.red;
                mcopy.game_rects[i].yellow = r.yellow;
                mcopy.game_rects[i].gamenum = r.gamenum;
                if (withNotes) {
                    mcopy.game_rects[i].note = r.note;
                }
            }
        }
        if (sel_rects != null) {
            mcopy.sel_rects = new Rectangle2D.Double[sel_rects.length];
            for (int i = 0; i < sel_rects.length; i++) {
                mcopy.sel_rects[i] = (Rectangle2D.Double) sel_rects[i].clone();
            }
        }
        if (game_results != null) {
            mcopy.game_results = new QuizSummary[game_results.length];
            for (int i = 0; i < game_results.length; i++) {
                mcopy.game_results[i] = game_results[i] == null ? null : game_results[i].makeCopy();
            }
        }
        if (games != null) {
            mcopy.games = new Quiz[games.length];
            for (int i = 0; i < games.length; i++) {
                if (games[i] != null) {
                    mcopy.games[i] = withNotes ? games[i].makeCopy() : games[i].makeCopyNoNotes();
                }
            }
        }
        mcopy.winner_locs = copyLocs(winner_locs);
        mcopy.loser_locs = copyLocs(loser_locs);
        return mcopy;
    }

    private static GamePos[] copyLocs(GamePos[] locs) {
        if (locs == null) {
            return null;
        }
        GamePos[] copy = new GamePos[locs.length];
        for (int i = 0; i < locs.length; i++) {
            copy[i] = new GamePos(locs[i].gamenum, locs[i].position);
        }
        return copy;
    }

    /**
     * The matrix with its results as an image for the web, drawn as the matrix screen shows it.
     */
    public BufferedImage createWebMatrix() {
        int numteams = (game_rects.length + 1) / 2;
        GameRectangle[] rects = game_rects;
        double maxx = 600, maxy = 0;
        for (GameRectangle rect : rects) {
            maxx = Math.max(maxx, rect.x + 2 * rect.width + 25);
            maxy = Math.max(maxy, rect.y + rect.height);
        }
        BufferedImage page = new BufferedImage((int) maxx, (int) maxy + 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = page.createGraphics();
        g2.setPaint(Color.white);
        g2.fill(new Rectangle2D.Double(0, 0, page.getWidth(), page.getHeight()));
        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2));

        // tourney name, location and date centred above the matrix
        g2.setFont(new Font("Open Sans", Font.BOLD, 12));
        FontMetrics metrics = g2.getFontMetrics();
        String[] heading = {EvvoVikApp.currentTourney.getName() + " - " + numteams + " Teams",
            EvvoVikApp.currentTourney.location, EvvoVikApp.currentTourney.getLongDate()};
        for (int i = 0; i < heading.length; i++) {
            if (heading[i] != null) {
                Rectangle2D bounds = metrics.getStringBounds(heading[i], g2);
                g2.drawString(heading[i], (int) (450 - bounds.getWidth() / 2), (int) ((i + 1) * bounds.getHeight()));
            }
        }
        g2.drawString("Round One Bracket", 0, (int) rects[0].y - 20);
        g2.drawString("Round Two Bracket", 0, (int) rects[numteams - 1].y - 20);
        g2.drawString("Championship Bracket", 0, (int) rects[2 * numteams - 3].y - 30);

        g2.setFont(new Font("Open Sans", Font.PLAIN, 12));
        for (int i = 0; i < rects.length; i++) {
            QuizSummary sum = getGameResult(i);
            String red = rects[i].red;
            String yellow = rects[i].yellow;
            // a 0-0 result is a bye or forfeit and shows no score
            if (sum.red_score != null && sum.yellow_score != null && (sum.red_score != 0 || sum.yellow_score != 0)) {
                red += " - " + sum.red_score;
                yellow += " - " + sum.yellow_score;
            }
            drawGame(g2, red, yellow, rects[i].gamenum, rects[i], rects[i].getNote());
        }
        // lines into the championship and out to the champion
        int[] outs = {numteams - 2, 2 * numteams - 4, 2 * numteams - 2};
        String[] names = {rects[2 * numteams - 3].red, rects[2 * numteams - 3].yellow, ""};
        QuizSummary champ = getGameResult(2 * numteams - 3);
        if (champ.quiz_over && champ.winner == QuizSummary.RED) {
            names[2] = rects[2 * numteams - 3].red;
        } else if (champ.quiz_over && getGameResult(2 * numteams - 2).quiz_over) {
            names[2] = getGameResult(2 * numteams - 2).winner == QuizSummary.RED
                    ? rects[2 * numteams - 2].red : rects[2 * numteams - 2].yellow;
        }
        for (int i = 0; i < outs.length; i++) {
            GameRectangle rect = rects[outs[i]];
            double midy = rect.y + rect.height / 2;
            g2.draw(new Line2D.Double(rect.x + rect.width, midy, rect.x + 2 * rect.width, midy));
            g2.drawString(names[i], (float) (rect.x + rect.width) + 2, (float) midy - 2);
        }
        g2.dispose();
        return page;
    }

    /**
     * Draws one game box: the red team above its upper line, the yellow team above its lower line
     * (the winner in green once the quiz is over), and the note, the place the game decides and
     * the game number right justified in the box.
     */
    public void drawGame(Graphics2D g2, String red, String yellow, int gamenum, Rectangle2D rect, String note) {
        g2.setPaint(Color.black);
        double startx = rect.getX();
        double starty = rect.getY();
        double distx = rect.getWidth();
        double disty = rect.getHeight();
        FontMetrics metrics = g2.getFontMetrics();

        g2.draw(new Line2D.Double(startx, starty + disty / 4, startx + distx, starty + disty / 4));
        g2.draw(new Line2D.Double(startx, starty + disty - disty / 4, startx + distx, starty + disty - disty / 4));
        g2.draw(new Line2D.Double(startx + distx, starty + disty / 4, startx + distx, starty + disty - disty / 4));

        QuizSummary sum = (game_results == null) ? null : getGameResult(gamenum - 1);
        Color green = new Color(0x00, 0x66, 0x00);
        g2.setPaint(sum != null && sum.quiz_over && sum.winner == QuizSummary.RED ? green : Color.black);
        g2.drawString(red, (float) startx + 4, (float) (starty + disty / 4 - 2));
        g2.setPaint(sum != null && sum.quiz_over && sum.winner != QuizSummary.RED ? green : Color.black);
        g2.drawString(yellow, (float) startx + 4, (float) (starty + disty - disty / 4 - 2));
        g2.setPaint(Color.black);

        int numteams = (game_rects.length + 1) / 2;
        String text = "Q" + gamenum;
        if (gamenum > numteams - 1) {
            if (gamenum >= numteams * 2 - 2) {
                text = "(2nd) " + text;
            } else if (gamenum == numteams * 2 - 3) {
                text = "(3rd) " + text;
            } else if (gamenum == numteams * 2 - 4) {
                text = "(4th) " + text;
            } else if (gamenum >= numteams * 2 - 6) {
                text = "(5th) " + text;
            } else if (gamenum >= numteams * 2 - 8) {
                text = "(7th) " + text;
            } else if (gamenum >= numteams * 2 - 12) {
                text = "(9th) " + text;
            } else if (gamenum >= numteams * 2 - 16) {
                text = "(13th) " + text;
            } else if (gamenum >= numteams * 2 - 24) {
                text = "(17th) " + text;
            }
        }
        text = note + " " + text;
        Rectangle2D rectString = metrics.getStringBounds(text, g2);
        g2.drawString(text, (float) (startx + distx - rectString.getWidth() - 2), (float) (starty + disty / 2 + 5));
    }
}
