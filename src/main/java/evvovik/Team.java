/*
 * Models one quiz team: its name, district, type and level codes, a quizzer roster, and the
 * 1-based numbers of the games it played. Game number n is read from
 * EvvoVikApp.currentTourney.matrix.game_results[n - 1]. canCalculatePPGs and getGamesPlayed match
 * the team to a game's red or yellow side by comparing names without regard to case, so after a
 * rename the matrix must be refreshed with updateNameInMatrix. The static updateTeams resizes the
 * current tournament's team array to num_teams, and the remaining methods render the team as
 * display text, a file name or quoted values.
 */
package evvovik;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Team implements Serializable{
    static final long serialVersionUID = 1L;
    
    String name;
    int district_id;
    byte type;
    byte level;
    /**
     * Roster in display order; getTeamString and getLiveTeamString read entries 0 and 1 directly,
     * so both need at least two quizzers.
     */
    ArrayList<Quizzer> quizzers;
    Integer[] buzzerPos;
    long oid;
    /**
     * 1-based game numbers, each used as game_results index plus one.
     */
    ArrayList<Integer> games_played;

    /**
     * Leaves every reference field null, so quizzers, games_played and name must be set before the
     * other methods are used.
     */
    public Team() {
    }

    /**
     * Creates an empty team of the specified type.
     *
     * @param _num
     * @param _type
     * @param _level
     */
    public Team(int _num, byte _type, byte _level) {
        // Names the team by its number, e.g. 4 becomes "4"; updateTeams relies on this to number
        // new slots.
        name = "" + _num;
        district_id = 0;
        type = _type;
        level = _level;
        oid = -999;
        games_played = new ArrayList();

        quizzers = new ArrayList<Quizzer>();
        quizzers.add(new Quizzer("Quizzer1"));
        quizzers.add(new Quizzer("Quizzer2"));
        quizzers.add(new Quizzer("Quizzer3"));
        quizzers.add(new Quizzer("Quizzer4"));
        quizzers.add(new Quizzer("Quizzer5"));

        buzzerPos = new Integer[3];
        buzzerPos[0] = 9;
        buzzerPos[1] = 9;
        buzzerPos[2] = 9;
    }
    
    public Team(byte _type, byte _level) {
        name = "";
        district_id = 0;
        type = _type;
        level = _level;
        oid = -999;
        games_played = new ArrayList();

        quizzers = new ArrayList<Quizzer>();
        quizzers.add(new Quizzer("Quizzer1"));
        quizzers.add(new Quizzer("Quizzer2"));
        quizzers.add(new Quizzer("Quizzer3"));
        quizzers.add(new Quizzer("Quizzer4"));
        quizzers.add(new Quizzer("Quizzer5"));

        buzzerPos = new Integer[3];
        buzzerPos[0] = 9;
        buzzerPos[1] = 9;
        buzzerPos[2] = 9;
    }
    
    public Team(String _name, byte _type, ArrayList<Quizzer> _quizzers) {
        name = _name;
        district_id = 0;
        type = _type;
        level = 2;
        oid = -999;
        games_played = new ArrayList();

        // The given list is stored as is, so later changes to it show up in this team; level is
        // always 2 here.
        quizzers = _quizzers;

        buzzerPos = new Integer[3];
        buzzerPos[0] = 9;
        buzzerPos[1] = 9;
        buzzerPos[2] = 9;
    }

    /**
     * For each recorded game it takes red individual scores when the red team's name matches,
     * otherwise yellow, and returns false if any chosen list is null; with no games recorded it
     * returns true.
     */
    public boolean canCalculatePPGs() {
        boolean enoughInfo = true;

        for (Integer games_played1 : games_played) {
            QuizSummary sum = EvvoVikApp.currentTourney.matrix.game_results[games_played1 - 1];

                ArrayList<Integer> scores;

                if (sum.getRedTeam().getName().equalsIgnoreCase(this.getName())) {
                    scores = sum.red_ind_scores;
                } else {
                    scores = sum.yellow_ind_scores;
                }
                if(scores==null){
                    enoughInfo = false;
                }
        }

        return enoughInfo;
    }

    /**
     * Sets the name of the team.
     *
     * @param _name
     */
    public void setName(String _name) {
        name = _name;
    }

    /**
     * Adds a game (simple integer id) to the list of games_played.
     *
     * @param _gamenum
     */
    public void addGame(int _gamenum) {
        games_played.add(_gamenum);

        //remove any duplicates...
        Set<Integer> setWithoutDuplicates = new LinkedHashSet<Integer>(games_played);
        games_played = new ArrayList<Integer>(setWithoutDuplicates);
    }

    /**     *
     * Returns the list of games 
     * @return games_played for this Team
     */
    public ArrayList<Integer> getGamesPlayed() {
        //actually check the quiz summaries to verify them.
        Set<Integer> setWithoutDuplicates = new LinkedHashSet<Integer>();
        // Keeps only games whose summary still names this team as red or yellow, drops repeats and
        // sorts ascending, e.g. stored [5, 2, 5, 9] where game 9 now lists other teams gives [2,
        // 5]; the field itself is returned, so editing it changes the team.
        for (Integer games_played1 : games_played) {
            QuizSummary sum = EvvoVikApp.currentTourney.matrix.game_results[games_played1 - 1];
            if (sum.getRedTeam().getName().equalsIgnoreCase(this.getName()) || sum.getYellowTeam().getName().equalsIgnoreCase(this.getName())) {
                setWithoutDuplicates.add(games_played1);
            }
        }
        games_played = new ArrayList<Integer>(setWithoutDuplicates);
        Collections.sort(games_played);

        return games_played;
    }

    /**
     * Visits every game slot in mat.game_rects and re-puts teamIdx on each side whose stored index
     * equals it, so the matrix takes up the current name; a null matrix is skipped.
     */
    public void updateNameInMatrix(int teamIdx, Matrix mat) {
        if (mat != null) {
            for (int i = 0; i < mat.game_rects.length; ++i) {
                if (mat.getGameResultRedIndex(i) == teamIdx) {
                    mat.putTeamInMatrix(i, QuizSummary.RED, teamIdx);
                }

                if (mat.getGameResultYellowIndex(i) == teamIdx) {
                    mat.putTeamInMatrix(i, QuizSummary.YELLOW, teamIdx);
                }
            }
        }
    }

    /**
     * Returns the name of the team.
     *
     * @return name
     */
    public String getName() {
        return name;
    }
    
    /**
     * The level label is added only when QuizLevel returns a non-empty one for this level code.
     */
    public String getNameWithType(){
        if(this.getLevel().length()>0)
            return name + " (" + getType() + ", " + getLevel() + ")";
        else
            return name + " (" + getType() + ")";
    }

    private String getType(){
        return QuizType.getType(type);
    }
    
    private String getLevel(){
        return QuizLevel.getLevel(level);
    }
    
    public String getShortName(){
        if(this.getShortLevel().length()>0)
            return name + " (" + getShortLevel() + ")";
        else
            return name;
    }
    
    private String getShortLevel(){
        return QuizLevel.getShortLevel(level);
    }

    @Override
    public String toString() {
        return name;
    }

       
    /**
     * Joins quizzer ids inside a quote and braces, e.g. ids 4, 7, 9 give '{4,7,9}'; the closing
     * part is added after the last id, so an empty roster yields only the opening quote and brace.
     */
    public String getQuizzersString() {
        String quizzerArr = "'{";
        for (int j = 0; j < quizzers.size(); j++) {
            quizzerArr += quizzers.get(j).quizzer_id;
            if (j == quizzers.size() - 1) {
                quizzerArr += "}'";
            } else {
                quizzerArr += ",";
            }
        }
        
        return quizzerArr;
    }
    
    static void updateTeams(){
         // Grows by copying existing teams and adding default teams, e.g. going from 3 to 5 adds
         // teams named "4" and "5", with level 0 when the tournament level is 0 and 2 otherwise.
         if(EvvoVikApp.currentTourney.teams.length < EvvoVikApp.currentTourney.num_teams){
                //need to increase what's in the array.
                Team[] tempteams = new Team[EvvoVikApp.currentTourney.num_teams];
                for(int i=0;i<EvvoVikApp.currentTourney.teams.length;i++){
                    tempteams[i] = EvvoVikApp.currentTourney.getTeam(i);
                }
                
                byte teamlevel;
                if (EvvoVikApp.currentTourney.level == 0) {
                    teamlevel = 0;
                } else {
                    teamlevel = 2;
                }
                
                for(int i=EvvoVikApp.currentTourney.teams.length;i<EvvoVikApp.currentTourney.num_teams;i++){
                    tempteams[i] = new Team(i + 1, EvvoVikApp.currentTourney.type, teamlevel);
                }
                
                EvvoVikApp.currentTourney.setTeams(tempteams);
            }
            // Shrinking keeps the first num_teams teams and drops the rest; when the sizes already
            // agree, neither branch runs.
            if(EvvoVikApp.currentTourney.teams.length > EvvoVikApp.currentTourney.num_teams){
                //need to decrease what's in the array.
                Team[] tempteams = new Team[EvvoVikApp.currentTourney.num_teams];
                for(int i=0;i<EvvoVikApp.currentTourney.num_teams;i++){
                    tempteams[i] = EvvoVikApp.currentTourney.getTeam(i);
                }
                
                EvvoVikApp.currentTourney.setTeams(tempteams);
            }
    }

    public Team makeCopy() {
        Team newTeam = this;

        return newTeam;
    }

    public String getFileName() {
        // Spaces, hyphens and slashes become underscores and the type, level and district digits
        // are appended, e.g. "Red-Team 1" with type 1, level 2, district 0 gives "Red_Team_1120".
        String filename = name.replaceAll(" ", "_");
        filename = filename.replaceAll("-", "_");
        filename = filename.replaceAll("/", "_");

        filename = filename + type + level + district_id;
        return filename;
    }
    
    public int getNumQuizzers(){
        return quizzers.size();
    }

    /**
     * Returns whether or not two teams have the same quizzers.
     * @param otherTeam
     * @return 
     */
    public boolean quizzersMatch(Team otherTeam){
        // Needs equal roster sizes, then checks that each of this team's names appears somewhere
        // in the other roster, ignoring case and order; repeats are not counted, so A, A, B and A,
        // B, B also match.
        if(getNumQuizzers() == otherTeam.getNumQuizzers()){
        for(int i=0;i<getNumQuizzers();i++){
            boolean match = false;
            for(int j=0;j<otherTeam.getNumQuizzers();j++){
                if(this.quizzers.get(i).getName().equalsIgnoreCase(otherTeam.quizzers.get(j).getName())){
                    match = true;
                }
            }
            if(!match){
                return false;
            }
        }
        return true;
        }else{
            return false;
        }
    }
    
    public String getDetails(){
        String det = "Team " + name + " type: " + type + " level: " + level + " numQuizzers: " + getNumQuizzers() + "\n";
        
        for(Quizzer quizzer : quizzers){
            det += "   " + quizzer.getName() + "\n";
        }
        det += "     Games Played: ";
        for(Integer games_played1 : games_played){
            det+= "   " + games_played1;
        }
        return det;
    }
    
    public String getTeamString(){
        // Gives the name followed by all quizzer names, e.g. "Eagles(Ann, Bo, Cy)"; fewer than two
        // quizzers throws IndexOutOfBoundsException.
        String teamString = name + "(" + (quizzers.get(0)).getName() + ", " + (quizzers.get(1)).getName();
        
        for(int i=2;i<getNumQuizzers();i++){
            teamString += ", " + quizzers.get(i).getName();
        }
        teamString += ")";
        
        return teamString;
    }
    
    public String getLiveTeamString(){
        // Quotes each name as an SQL-style literal, doubling embedded single quotes, and pads with
        // 'none' up to five, e.g. O'Neil and Kim give 'O''Neil', 'Kim', 'none', 'none', 'none';
        // rosters over five are listed in full.
        String teamString = "'" + (quizzers.get(0)).getName().replaceAll("'", "''") + "', '" + (quizzers.get(1)).getName().replaceAll("'", "''") + "'";
        
        for(int i=2;i<getNumQuizzers();i++){
            teamString += ", '" + quizzers.get(i).getName().replaceAll("'", "''") + "'";
        }
        for(int i=getNumQuizzers();i<5;i++){
            teamString += ", 'none'";
        }
        return teamString;
    }
}
