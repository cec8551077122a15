package evvovik;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * This class holds all of the attributes and methods relevant to a single quiz (one scoresheet).
 * Each quiz has an array of questions that track the C-E-F codes for each correct/error/foul
 * as well as other question-level specific information such as teams, bonus status, quiz_over, etc.
 * Necessary methods for calculating sums, stats, scoresheet codes, buzzins, team linkages, etc.
 * are also in this class
 */
public class Quiz implements Serializable {

    /**
     * Changing this value makes previously serialized Quiz objects fail to deserialize.
     */
    static final long serialVersionUID = 1L;
    
    /**
     * Position of this game in its pool schedule; copied unchanged into each TeamBuzzIn.
     */
    int gamenum; //gamenum is index within pool schedule
    boolean red_bonus; //red gets bonus
    boolean yellow_bonus; //yellow gets bonus
    Question[] questions; //array of all the questions and their codes (19, 24, or 14 questions depending on quiz type)
    int quiz_out; //number of correct answers needed to quiz out (8, 6, or 4)
    /**
     * Boxed Boolean. calculateSums and calculatePPSQuizzerStats compare it with == true, so it
     * must be set before either is called.
     */
    Boolean quiz_over; //has scorekeeper decided quiz is over and input everything?
    /**
     * 999 means no team assigned yet; getRedTeam and getRedTeamName test for that exact value.
     */
    int red_team_idx; //index into tournament teams array
    int yellow_team_idx; //index into tournament teams array
    /**
     * Free text of buzz-in lines; analyzeBuzzIns parses it by fixed column offsets, so its layout
     * must not change.
     */
    String buzzHistory; //buzzin depths by quizzer on individual questions
      
    /**
     * Default constructor for Quiz objects used in scoresheet queries
     */
    public Quiz() {
        
    }
    
    
    /**
     * This constructor is used to create the individual quizzes for a tournament.
     * 
     * @param _gamenum is the index within pool schedule of the game
     * @param type is the quiz type code
     */
    public Quiz(int _gamenum,byte type) {
        //initialize variables
        gamenum=_gamenum;
        // Both teams start eligible for the 10-point bonus; getRedBonus and getYellowBonus read
        // these flags.
        red_bonus=true;
        yellow_bonus=true;
        // 999 is the "no team" sentinel tested by the team getters; any real index must stay below
        // it.
        red_team_idx=999;
        yellow_team_idx=999; //both of these teams will be set up at the start of each round
        // Types 0 and 1 share one layout: 6+6+3 regular questions (270 points) plus 4 overtime
        // 20-pointers.
        if (type==0||type==1) { //6 to quiz out, 19 questions
            quiz_out=6;
            questions=new Question[19];
            //create first 6 10 pointers
            for (int i=0;i<6;i++) {
                // question_num is 1-based (i+1); analyzeBuzzIns and the lock logic rely on that
                // numbering.
                questions[i]=new Question(i+1,10);
            }
            //next 6 which are 20 pointers
            for (int i=6;i<12;i++) {
                questions[i]=new Question(i+1,20);
            }
            //next 3 which are 30 pointers
            for (int i=12;i<15;i++) {
                questions[i]=new Question(i+1,30);
            }
            //last 4 which are 20 pointers
            for (int i=15;i<19;i++) {
                questions[i]=new Question(i+1,20);
            }
        } else if (type==4) { //24 questions, all worth 10 points
            // 24 questions of 10 points each, so 20 regular questions are worth 200 and overtime
            // is 40.
            quiz_out=8;
            questions=new Question[24];
            //create first 8 10 pointers
            for (int i=0;i<8;i++) {
                questions[i]=new Question(i+1,10);
            }
            //next 9 which are 10 pointers
            for (int i=8;i<17;i++) {
                questions[i]=new Question(i+1,10);
            }
            //next 3 which are 10 pointers
            for (int i=17;i<20;i++) {
                questions[i]=new Question(i+1,10);
            }
            //last 4 which are 10 pointers
            for (int i=20;i<24;i++) {
                questions[i]=new Question(i+1,10);
            }
        } else if (type==5) { //4 to quiz out, 14 questions
            // 4+4+2 regular questions (40+80+60 = 180 points) followed by 4 overtime 20-pointers.
            quiz_out=4;
            questions=new Question[14];
            //create first 4 10 pointers
            for (int i=0;i<4;i++) {
                questions[i]=new Question(i+1,10);
            }
            //next 4 which are 20 pointers
            for (int i=4;i<8;i++) {
                questions[i]=new Question(i+1,20);
            }            
            //next 2 which are 30 pointers
            for (int i=8;i<10;i++) {
                questions[i]=new Question(i+1,30);
            }
            //last 4 which are 20 pointers
            for (int i=10;i<14;i++) {
                questions[i]=new Question(i+1,20);
            }
        } else { //8 to quiz out, 24 questions
            // Any other type uses 8+9+3 regular questions (80+180+90 = 350 points) plus 4 overtime
            // 20-pointers.
            quiz_out=8;
            questions=new Question[24];
            //create first 8 10 pointers
            for (int i=0;i<8;i++) {
                questions[i]=new Question(i+1,10);
            }
            //next 9 which are 20 pointers
            for (int i=8;i<17;i++) {
                questions[i]=new Question(i+1,20);
            }
            //next 3 which are 30 pointers
            for (int i=17;i<20;i++) {
                questions[i]=new Question(i+1,30);
            }
            //last 4 which are 20 pointers
            for (int i=20;i<24;i++) {
                questions[i]=new Question(i+1,20);
            }            
        }
        // A new quiz is open; the sums and PPS stats stay at their defaults until this becomes
        // true.
        quiz_over=false;
    }
    
    
    /**
     * Returns a String of all of the codes recorded for a quiz. This information is
     * used to print the actual scoresheet at the end of a game and is also used to store
     * the codes in the final database version of a quiz. This function omits codes for unplayed
     * questions.
     * 
     * @return code is the concatenated code string for use in printing the Scoresheet
     */
    public String getScoresheetCodes() {
        String code="";
        
        for (Question question : questions) {
            // Unplayed questions contribute nothing, so the string holds only questions that were
            // actually coded.
            if (!question.isBlank()) {
                code+=question.getCode();
            }
        }
        return code;
    }
    
    /**
     * This function grabs the buzzHistory string that contains information on buzz-in depths
     * for a particular quiz.
     */
    public String getBuzzHistory() {
        // Callers always get a string back, never null.
        if (buzzHistory==null)
            return "";
        return buzzHistory;
    }
    
    /**
     * This function sets the buzzHistory string that contains information on buzz-in depths
     * for a particular quiz.
     * 
     * @param _history String containing the quizzer buzzin depths
     */
    public void setBuzzHistory(String _history) {
        buzzHistory=_history;
    }
    
    
    /**
     * Function to return the red team bonus points (10 if eligible, 0 if not eligible for bonus).
     * 
     * @return bonus_pts is 10 if red team eligible for bonus, 0 otherwise
     */
    public int getRedBonus() {
        if (red_bonus) {
            return 10;
        } else {
            return 0;
        }
    }
    
    
    /**
     * Function to return the yellow team bonus points (10 if eligible, 0 if not eligible for bonus).
     * 
     * @return bonus_pts is 10 if yellow team eligible for bonus, 0 otherwise
     */
    public int getYellowBonus() {
        if (yellow_bonus) {
            return 10;
        } else {
            return 0;
        }
    }
    
    
    /**
     * Function to find out which red quizzers have reached some disqualify threshold
     * (can't legally answer another question for the duration of the round). Three reasons
     * to be ineligible for further answering on red team: Full C's, E's, or F's (fouls)
     * 
     * @param curr_qnum is the next question to be answered
     * @return s is a set of quizzer_ids for quizzers no longer eligible to answer
     */
     public Set getIneligibleRedQuizzers(int curr_qnum) {
        // Collects seat indexes (0-based within the red team) that may not answer the next
        // question.
        Set<Integer> s=new HashSet<Integer>();
        try {
            // The arrays are sized to the team roster; seat numbers at or above that size are
            // skipped below.
            Integer[] redCs=new Integer[getRedTeam().getNumQuizzers()];
            Integer[] redEs=new Integer[getRedTeam().getNumQuizzers()];
            Integer[] redFs=new Integer[getRedTeam().getNumQuizzers()];
            int numQuizzers=getRedTeam().getNumQuizzers();
            for (int i=0;i<numQuizzers;i++) {
                redCs[i]=0; redEs[i]=0; redFs[i]=0;
            }
            // Only questions before curr_qnum count, so passing 0 returns an empty set.
            for (int i=0;i<curr_qnum;i++) {
                Question tq=questions[i];
                if (tq.r1c) {
                    // The bounds guard skips seat values outside the roster, such as an unfilled
                    // seat.
                    if (tq.r1<numQuizzers) { redCs[tq.r1]++; }
                }
                if (tq.r2c) { 
                    if (tq.r2<numQuizzers) { redCs[tq.r2]++; }
                }
                if (tq.r3c) { 
                    if (tq.r3<numQuizzers) { redCs[tq.r3]++; }
                }
                if (tq.r1e) { 
                    if (tq.r1<numQuizzers) { redEs[tq.r1]++; }
                }
                if (tq.r2e) { 
                    if (tq.r2<numQuizzers) { redEs[tq.r2]++; }
                }
                if (tq.r3e) {
                    if (tq.r3<numQuizzers) { redEs[tq.r3]++; }
                }
                if (tq.r1f) {
                    if (tq.r1<numQuizzers) { redFs[tq.r1]++; }
                }
                if (tq.r2f) {
                    if (tq.r2<numQuizzers) { redFs[tq.r2]++; }
                }
                if (tq.r3f) {
                    if (tq.r3<numQuizzers) { redFs[tq.r3]++; }
                }
            }
            for (int i=0;i<numQuizzers;i++) {
                // The limits are: quiz_out corrects (quizzed out), 5 errors, or 3 fouls. A quizzer
                // who meets more than one is still listed once, since this is a set.
                if (redCs[i]==quiz_out) {
                    s.add(i);
                }
                // Uses == rather than >=, so the quizzer is added only when the count equals the
                // limit exactly.
                if (redEs[i]==5) {
                    s.add(i);
                }
                if (redFs[i]==3) {
                    s.add(i);
                }
            }
        } catch (Exception e) { }
         return s;
    }
    
    
    /**
     * Function to find out which yellow quizzers have reached some disqualify threshold
     * (can't legally answer another question for the duration of the round). Three reasons
     * to be ineligible for further answering on yellow team: Full C's, E's, or F's (fouls)
     * 
     * @param curr_qnum is the next question to be answered
     * @return s is a set of quizzer_ids for quizzers no longer eligible to answer
     */
    public Set getIneligibleYellowQuizzers(int curr_qnum) {
        // Same rules as the red version, applied to the yellow seats.
        Set<Integer> s=new HashSet<Integer>();
        try {
            Integer[] yelCs=new Integer[getYellowTeam().getNumQuizzers()];
            Integer[] yelEs=new Integer[getYellowTeam().getNumQuizzers()];
            Integer[] yelFs=new Integer[getYellowTeam().getNumQuizzers()];
            int numQuizzers=getYellowTeam().getNumQuizzers();
            for (int i=0;i<numQuizzers;i++) {
                yelCs[i]=0; yelEs[i]=0; yelFs[i]=0;
            }
            for (int i=0;i<curr_qnum;i++) {
                Question tq=questions[i];
                if (tq.y1c) {
                    if (tq.y1<numQuizzers) { yelCs[tq.y1]++; }
                }
                if (tq.y2c) {
                    if (tq.y2<numQuizzers) { yelCs[tq.y2]++; }
                }
                if (tq.y3c) {
                    if (tq.y3<numQuizzers) { yelCs[tq.y3]++; }
                }
                if (tq.y1e) {
                    if (tq.y1<numQuizzers) { yelEs[tq.y1]++; }
                }
                if (tq.y2e) {
                    if (tq.y2<numQuizzers) { yelEs[tq.y2]++; }
                }
                if (tq.y3e) {
                    if (tq.y3<numQuizzers) { yelEs[tq.y3]++; }
                }
                if (tq.y1f) {
                    if (tq.y1<numQuizzers) { yelFs[tq.y1]++; }
                }
                if (tq.y2f) {
                    if (tq.y2<numQuizzers) { yelFs[tq.y2]++; }
                }
                if (tq.y3f) {
                    if (tq.y3<numQuizzers) { yelFs[tq.y3]++; }
                }
            }
            for (int i=0;i<numQuizzers;i++) {
                // Ineligible at quiz_out corrects, 5 errors or 3 fouls.
                if (yelCs[i]==quiz_out) {
                    s.add(i);
                }
                if (yelEs[i]==5) {
                    s.add(i);
                }
                if (yelFs[i]==3) {
                    s.add(i);
                }
            }
        } catch (Exception e) { }
        return s;
    }
    
    
    /**
     * Function to return the quizzer point sums for the red team.
     * All quizzer sums plus the bonus are also summed for the team.
     * 
     * @return sums is an array of the per-quizzer point sums with the team sum last
     */
    public int[] getRedSums() {
        // One slot per quizzer plus a final slot for the team total.
        int count=getRedTeam().getNumQuizzers()+1;
        int[] sums=new int[count];
        int[] numCorrects=new int[count];
        for (int i=0;i<count;i++) {
            sums[i]=0; numCorrects[i]=0;
        }
        if (red_bonus) {
            // The team total starts at the 10-point bonus when red still holds it.
            sums[count-1]=10;
        }
        for (Question tq : questions) {
            if (tq.r1c) {
                sums[tq.r1]+=tq.value;
                numCorrects[tq.r1]++;
            } else if (tq.r2c) {
                sums[tq.r2]+=tq.value;
                numCorrects[tq.r2]++;
            } else if (tq.r3c) {
                sums[tq.r3]+=tq.value;
                numCorrects[tq.r3]++;
            } else if (tq.r1e) {
                sums[tq.r1]-=tq.value/2;
            }
        }
        //give quizzers 10 points if they reached quiz_out
        for (int i=0;i<count; i++) {
            if (numCorrects[i]>=quiz_out) {
                sums[i]+=10;
            }
            // The last slot is skipped so the team total is not added into itself.
            if (i<count-1) { //the last slot is the team sum itself
                sums[count-1]+=sums[i];
            }
        }        
        return sums;
    }
    
    
    /**
     * Method to calculate the QuizzerStats for each quizzer for this particular quiz on the fly.
     * It would not be difficult to create a static method to calculate this on the team level once
     * all of the quizzers are connected.
     * 
     * @return quizzerStats is an array of QuizzerStats objects for all quizzers on both teams
     */
    public QuizzerStats[][] calculateQuizzerStats() {
        if (getRedTeam()==null||getYellowTeam()==null) {
            // With a missing team the result is an empty 0x0 array, not null.
            return new QuizzerStats[0][0]; //if one of the teams isn't set up yet, no stats can be calculated
        }
        QuizzerStats[][] quizzerStats = new QuizzerStats[2][];
        int numRed=getRedTeam().getNumQuizzers(), numYellow=getYellowTeam().getNumQuizzers();
        QuizzerStats[] red_ind_stats=new QuizzerStats[numRed];
        for (int i=0;i<numRed;i++) {
            red_ind_stats[i]=new QuizzerStats();
        }
        QuizzerStats[] yellow_ind_stats=new QuizzerStats[numYellow];
        for (int i=0;i<numYellow;i++) {
            yellow_ind_stats[i]=new QuizzerStats();
        }
        for (Question tq : questions) {
            // Questions are bucketed by point value; any value other than 10 or 20 is counted in
            // the 30-point fields.
            switch (tq.value) {
                case 10: //10 point questions
                    if (tq.r1c) {
                        if (tq.r1<numRed) {
                            // Each correct answer falls into exactly one of three buckets. It is
                            // an individual point when this seat's i flag is set, a rebound when
                            // any opposing seat's i flag is set, and otherwise the plain bucket.
                            if (tq.r1i) { //individual code point
                                red_ind_stats[tq.r1].num10ic++;
                                red_ind_stats[tq.r1].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r1].num10rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r1].num10c++;
                            }
                            red_ind_stats[tq.r1].num_c++;
                            red_ind_stats[tq.r1].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r2c) { 
                        if (tq.r2<numRed) {
                            if (tq.r2i) { //individual code point
                                red_ind_stats[tq.r2].num10ic++;
                                red_ind_stats[tq.r2].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r2].num10rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r2].num10c++;
                            }
                            red_ind_stats[tq.r2].num_c++;
                            red_ind_stats[tq.r2].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r3c) { 
                        if (tq.r3<numRed) {
                            if (tq.r3i) { //individual code point
                                red_ind_stats[tq.r3].num10ic++;
                                red_ind_stats[tq.r3].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r3].num10rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r3].num10c++;
                            }
                            red_ind_stats[tq.r3].num_c++;
                            red_ind_stats[tq.r3].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r1e) { 
                        if (tq.r1<numRed) {
                            if (tq.r1i) { //individual code point
                                red_ind_stats[tq.r1].num10ie++;
                                red_ind_stats[tq.r1].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r1].num10rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r1].num10e++;
                            }
                            red_ind_stats[tq.r1].num_e++;
                            // An error deducts half the question value using integer division: 10
                            // gives 5, 20 gives 10, 30 gives 15.
                            red_ind_stats[tq.r1].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.r2e) { 
                        if (tq.r2<numRed) {
                            if (tq.r2i) { //individual code point
                                red_ind_stats[tq.r2].num10ie++;
                                red_ind_stats[tq.r2].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r2].num10rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r2].num10e++;
                            }
                            red_ind_stats[tq.r2].num_e++;
                            red_ind_stats[tq.r2].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.r3e) {
                        if (tq.r3<numRed) {
                            if (tq.r3i) { //individual code point
                                red_ind_stats[tq.r3].num10ie++;
                                red_ind_stats[tq.r3].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r3].num10rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r3].num10e++;
                            }
                            red_ind_stats[tq.r3].num_e++;
                            red_ind_stats[tq.r3].score-=tq.value/2; //subtract points from score
                        }
                    }
                    if (tq.r1f) {
                        if (tq.r1<numRed) {
                            // A foul is a flat 5 points regardless of the question value.
                            red_ind_stats[tq.r1].score-=5; //subtract points from score
                        }
                    }
                    if (tq.r2f) {
                        if (tq.r2<numRed) {
                            red_ind_stats[tq.r2].score-=5; //subtract points from score
                        }
                    }
                    if (tq.r3f) {
                        if (tq.r3<numRed) {
                            red_ind_stats[tq.r3].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y1c) { 
                        if (tq.y1<numYellow) {
                            if (tq.y1i) { //individual code point
                                yellow_ind_stats[tq.y1].num10ic++;
                                yellow_ind_stats[tq.y1].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y1].num10rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y1].num10c++;
                            }
                            yellow_ind_stats[tq.y1].num_c++;
                            yellow_ind_stats[tq.y1].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y2c) { 
                        if (tq.y2<numYellow) {
                            if (tq.y2i) { //individual code point
                                yellow_ind_stats[tq.y2].num10ic++;
                                yellow_ind_stats[tq.y2].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y2].num10rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y2].num10c++;
                            }
                            yellow_ind_stats[tq.y2].num_c++;
                            yellow_ind_stats[tq.y2].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y3c) { 
                        if (tq.y3<numYellow) {
                            if (tq.y3i) { //individual code point
                                yellow_ind_stats[tq.y3].num10ic++;
                                yellow_ind_stats[tq.y3].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y3].num10rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y3].num10c++;
                            }
                            yellow_ind_stats[tq.y3].num_c++;
                            yellow_ind_stats[tq.y3].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y1e) { 
                        if (tq.y1<numYellow) {
                            if (tq.y1i) { //individual code point
                                yellow_ind_stats[tq.y1].num10ie++;
                                yellow_ind_stats[tq.y1].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y1].num10rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y1].num10e++;
                            }
                            yellow_ind_stats[tq.y1].num_e++;
                            yellow_ind_stats[tq.y1].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.y2e) { 
                        if (tq.y2<numYellow) {
                            if (tq.y2i) { //individual code point
                                yellow_ind_stats[tq.y2].num10ie++;
                                yellow_ind_stats[tq.y2].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y2].num10rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y2].num10e++;
                            }
                            yellow_ind_stats[tq.y2].num_e++;
                            yellow_ind_stats[tq.y2].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.y3e) {
                        if (tq.y3<numYellow) {
                            if (tq.y3i) { //individual code point
                                yellow_ind_stats[tq.y3].num10ie++;
                                yellow_ind_stats[tq.y3].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y3].num10rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y3].num10e++;
                            }
                            yellow_ind_stats[tq.y3].num_e++;
                            yellow_ind_stats[tq.y3].score-=tq.value/2; //subtract points from score
                        }
                    }
                    if (tq.y1f) {
                        if (tq.y1<numYellow) {
                            yellow_ind_stats[tq.y1].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y2f) {
                        if (tq.y2<numYellow) {
                            yellow_ind_stats[tq.y2].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y3f) {
                        if (tq.y3<numYellow) {
                            yellow_ind_stats[tq.y3].score-=5; //subtract points from score
                        }
                    }
                    break;
                case 20: //20 point question
                    if (tq.r1c) {
                        if (tq.r1<numRed) {
                            if (tq.r1i) { //individual code point
                                red_ind_stats[tq.r1].num20ic++;
                                red_ind_stats[tq.r1].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r1].num20rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r1].num20c++;
                            }
                            red_ind_stats[tq.r1].num_c++;
                            red_ind_stats[tq.r1].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r2c) { 
                        if (tq.r2<numRed) {
                            if (tq.r2i) { //individual code point
                                red_ind_stats[tq.r2].num20ic++;
                                red_ind_stats[tq.r2].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r2].num20rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r2].num20c++;
                            }
                            red_ind_stats[tq.r2].num_c++;
                            red_ind_stats[tq.r2].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r3c) { 
                        if (tq.r3<numRed) {
                            if (tq.r3i) { //individual code point
                                red_ind_stats[tq.r3].num20ic++;
                                red_ind_stats[tq.r3].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r3].num20rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r3].num20c++;
                            }
                            red_ind_stats[tq.r3].num_c++;
                            red_ind_stats[tq.r3].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r1e) { 
                        if (tq.r1<numRed) {
                            if (tq.r1i) { //individual code point
                                red_ind_stats[tq.r1].num20ie++;
                                red_ind_stats[tq.r1].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r1].num20rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r1].num20e++;
                            }
                            red_ind_stats[tq.r1].num_e++;
                            red_ind_stats[tq.r1].score-=tq.value/2; //subtract points from score
                        }
                    }  
                    if (tq.r2e) { 
                        if (tq.r2<numRed) {
                            if (tq.r2i) { //individual code point
                                red_ind_stats[tq.r2].num20ie++;
                                red_ind_stats[tq.r2].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r2].num20rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r2].num20e++;
                            }
                            red_ind_stats[tq.r2].num_e++;
                            red_ind_stats[tq.r2].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.r3e) {
                        if (tq.r3<numRed) {
                            if (tq.r3i) { //individual code point
                                red_ind_stats[tq.r3].num20ie++;
                                red_ind_stats[tq.r3].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r3].num20rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r3].num20e++;
                            }
                            red_ind_stats[tq.r3].num_e++;
                            red_ind_stats[tq.r3].score-=tq.value/2; //subtract points from score
                        }
                    }
                    if (tq.r1f) {
                        if (tq.r1<numRed) {
                            red_ind_stats[tq.r1].score-=5; //subtract points from score
                        }
                    }
                    if (tq.r2f) {
                        if (tq.r2<numRed) {
                            red_ind_stats[tq.r2].score-=5; //subtract points from score
                        }
                    }
                    if (tq.r3f) {
                        if (tq.r3<numRed) {
                            red_ind_stats[tq.r3].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y1c) { 
                        if (tq.y1<numYellow) {
                            if (tq.y1i) { //individual code point
                                yellow_ind_stats[tq.y1].num20ic++;
                                yellow_ind_stats[tq.y1].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y1].num20rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y1].num20c++;
                            }
                            yellow_ind_stats[tq.y1].num_c++;
                            yellow_ind_stats[tq.y1].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y2c) { 
                        if (tq.y2<numYellow) {
                            if (tq.y2i) { //individual code point
                                yellow_ind_stats[tq.y2].num20ic++;
                                yellow_ind_stats[tq.y2].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y2].num20rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y2].num20c++;
                            }
                            yellow_ind_stats[tq.y2].num_c++;
                            yellow_ind_stats[tq.y2].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y3c) { 
                        if (tq.y3<numYellow) {
                            if (tq.y3i) { //individual code point
                                yellow_ind_stats[tq.y3].num20ic++;
                                yellow_ind_stats[tq.y3].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y3].num20rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y3].num20c++;
                            }
                            yellow_ind_stats[tq.y3].num_c++;
                            yellow_ind_stats[tq.y3].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y1e) { 
                        if (tq.y1<numYellow) {
                            if (tq.y1i) { //individual code point
                                yellow_ind_stats[tq.y1].num20ie++;
                                yellow_ind_stats[tq.y1].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y1].num20rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y1].num20e++;
                            }
                            yellow_ind_stats[tq.y1].num_e++;
                            yellow_ind_stats[tq.y1].score-=tq.value/2; //subtract points from score
                        }
                    }  
                    if (tq.y2e) { 
                        if (tq.y2<numYellow) {
                            if (tq.y2i) { //individual code point
                                yellow_ind_stats[tq.y2].num20ie++;
                                yellow_ind_stats[tq.y2].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y2].num20rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y2].num20e++;
                            }
                            yellow_ind_stats[tq.y2].num_e++;
                            yellow_ind_stats[tq.y2].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.y3e) {
                        if (tq.y3<numYellow) {
                            if (tq.y3i) { //individual code point
                                yellow_ind_stats[tq.y3].num20ie++;
                                yellow_ind_stats[tq.y3].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y3].num20rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y3].num20e++;
                            }
                            yellow_ind_stats[tq.y3].num_e++;
                            yellow_ind_stats[tq.y3].score-=tq.value/2; //subtract points from score
                        }
                    }
                    if (tq.y1f) {
                        if (tq.y1<numYellow) {
                            yellow_ind_stats[tq.y1].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y2f) {
                        if (tq.y2<numYellow) {
                            yellow_ind_stats[tq.y2].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y3f) {
                        if (tq.y3<numYellow) {
                            yellow_ind_stats[tq.y3].score-=5; //subtract points from score
                        }
                    }
                    break;
                default:
                    if (tq.r1c) {
                        if (tq.r1<numRed) {
                            if (tq.r1i) { //individual code point
                                red_ind_stats[tq.r1].num30ic++;
                                red_ind_stats[tq.r1].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r1].num30rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r1].num30c++;
                            }
                            red_ind_stats[tq.r1].num_c++;
                            red_ind_stats[tq.r1].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r2c) { 
                        if (tq.r2<numRed) {
                            if (tq.r2i) { //individual code point
                                red_ind_stats[tq.r2].num30ic++;
                                red_ind_stats[tq.r2].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r2].num30rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r2].num30c++;
                            }
                            red_ind_stats[tq.r2].num_c++;
                            red_ind_stats[tq.r2].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r3c) { 
                        if (tq.r3<numRed) {
                            if (tq.r3i) { //individual code point
                                red_ind_stats[tq.r3].num30ic++;
                                red_ind_stats[tq.r3].num_ic++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r3].num30rrc++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r3].num30c++;
                            }
                            red_ind_stats[tq.r3].num_c++;
                            red_ind_stats[tq.r3].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.r1e) { 
                        if (tq.r1<numRed) {
                            if (tq.r1i) { //individual code point
                                red_ind_stats[tq.r1].num30ie++;
                                red_ind_stats[tq.r1].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r1].num30rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r1].num30e++;
                            }
                            red_ind_stats[tq.r1].num_e++;
                            red_ind_stats[tq.r1].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.r2e) { 
                        if (tq.r2<numRed) {
                            if (tq.r2i) { //individual code point
                                red_ind_stats[tq.r2].num30ie++;
                                red_ind_stats[tq.r2].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r2].num30rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r2].num30e++;
                            }
                            red_ind_stats[tq.r2].num_e++;
                            red_ind_stats[tq.r2].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.r3e) {
                        if (tq.r3<numRed) {
                            if (tq.r3i) { //individual code point
                                red_ind_stats[tq.r3].num30ie++;
                                red_ind_stats[tq.r3].num_ie++;
                            } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                red_ind_stats[tq.r3].num30rre++;
                            } else { //double co-op - no rebound
                                red_ind_stats[tq.r3].num30e++;
                            }
                            red_ind_stats[tq.r3].num_e++;
                            red_ind_stats[tq.r3].score-=tq.value/2; //subtract points from score
                        }
                    }
                    if (tq.r1f) {
                        if (tq.r1<numRed) {
                            red_ind_stats[tq.r1].score-=5; //subtract points from score
                        }
                    }
                    if (tq.r2f) {
                        if (tq.r2<numRed) {
                            red_ind_stats[tq.r2].score-=5; //subtract points from score
                        }
                    }
                    if (tq.r3f) {
                        if (tq.r3<numRed) {
                            red_ind_stats[tq.r3].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y1c) { 
                        if (tq.y1<numYellow) {
                            if (tq.y1i) { //individual code point
                                yellow_ind_stats[tq.y1].num30ic++;
                                yellow_ind_stats[tq.y1].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y1].num30rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y1].num30c++;
                            }
                            yellow_ind_stats[tq.y1].num_c++;
                            yellow_ind_stats[tq.y1].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y2c) { 
                        if (tq.y2<numYellow) {
                            if (tq.y2i) { //individual code point
                                yellow_ind_stats[tq.y2].num30ic++;
                                yellow_ind_stats[tq.y2].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y2].num30rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y2].num30c++;
                            }
                            yellow_ind_stats[tq.y2].num_c++;
                            yellow_ind_stats[tq.y2].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y3c) { 
                        if (tq.y3<numYellow) {
                            if (tq.y3i) { //individual code point
                                yellow_ind_stats[tq.y3].num30ic++;
                                yellow_ind_stats[tq.y3].num_ic++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y3].num30rrc++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y3].num30c++;
                            }
                            yellow_ind_stats[tq.y3].num_c++;
                            yellow_ind_stats[tq.y3].score+=tq.value; //add points to score
                        }
                    } 
                    if (tq.y1e) { 
                        if (tq.y1<numYellow) {
                            if (tq.y1i) { //individual code point
                                yellow_ind_stats[tq.y1].num30ie++;
                                yellow_ind_stats[tq.y1].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y1].num30rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y1].num30e++;
                            }
                            yellow_ind_stats[tq.y1].num_e++;
                            yellow_ind_stats[tq.y1].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.y2e) { 
                        if (tq.y2<numYellow) {
                            if (tq.y2i) { //individual code point
                                yellow_ind_stats[tq.y2].num30ie++;
                                yellow_ind_stats[tq.y2].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y2].num30rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y2].num30e++;
                            }
                            yellow_ind_stats[tq.y2].num_e++;
                            yellow_ind_stats[tq.y2].score-=tq.value/2; //subtract points from score
                        }
                    } 
                    if (tq.y3e) {
                        if (tq.y3<numYellow) {
                            if (tq.y3i) { //individual code point
                                yellow_ind_stats[tq.y3].num30ie++;
                                yellow_ind_stats[tq.y3].num_ie++;
                            } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                yellow_ind_stats[tq.y3].num30rre++;
                            } else { //double co-op - no rebound
                                yellow_ind_stats[tq.y3].num30e++;
                            }
                            yellow_ind_stats[tq.y3].num_e++;
                            yellow_ind_stats[tq.y3].score-=tq.value/2; //subtract points from score
                        }
                    }
                    if (tq.y1f) {
                        if (tq.y1<numYellow) {
                            yellow_ind_stats[tq.y1].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y2f) {
                        if (tq.y2<numYellow) {
                            yellow_ind_stats[tq.y2].score-=5; //subtract points from score
                        }
                    }
                    if (tq.y3f) {
                        if (tq.y3<numYellow) {
                            yellow_ind_stats[tq.y3].score-=5; //subtract points from score
                        }
                    }
                    break;
            }
        }
        //give quizzers 10 points if they reached quiz_out
        for (int i=0;i<numRed; i++) {
            // The quiz-out bonus of 10 is applied after all questions are counted, once per
            // quizzer, using num_c >= quiz_out.
            if (red_ind_stats[i].num_c>=quiz_out) {
                red_ind_stats[i].score+=10;
            }
        }    
        for (int i=0;i<numYellow; i++) {
            if (yellow_ind_stats[i].num_c>=quiz_out) {
                yellow_ind_stats[i].score+=10;
            }
        }
        // Row 0 holds red and row 1 holds yellow, each indexed by seat.
        quizzerStats[0]=red_ind_stats;
        quizzerStats[1]=yellow_ind_stats;
        return quizzerStats;
    }
    
    
    /**
     * Build a deep copy of the quiz.
     * 
     * @return qcopy is a physical copy of the original quiz that does not use references to the original
     */
    public Quiz makeCopy() {
        //deep clone so the copy shares no question references with the original
        Quiz qcopy=new Quiz();
        qcopy.gamenum=gamenum;
        qcopy.setRedTeamIdx(getRedTeamIdx());
        qcopy.setYellowTeamIdx(getYellowTeamIdx());
        qcopy.red_bonus=this.red_bonus;
        qcopy.yellow_bonus=this.yellow_bonus;
        // A new array with a copy of each question, so edits to the copy do not reach this quiz's
        // questions.
        qcopy.questions=new Question[this.questions.length];
        for (int i=0;i<this.questions.length;i++) {
            qcopy.questions[i]=this.questions[i].makeCopy();
        }
        qcopy.quiz_out=this.quiz_out;
        qcopy.quiz_over=this.quiz_over;
        // buzzHistory is an immutable String, so sharing the reference is harmless.
        qcopy.buzzHistory=this.buzzHistory;
        return qcopy;
    }

    
    /**
     * Same as makeCopy, but the questions are copied without their notes.
     * 
     * @return qcopy is a physical copy of the original quiz that does not use references to the original
     */
    public Quiz makeCopyNoNotes() {
        //deep clone so the copy shares no question references with the original
        Quiz qcopy=new Quiz();
        qcopy.gamenum=gamenum;
        qcopy.setRedTeamIdx(getRedTeamIdx());
        qcopy.setYellowTeamIdx(getYellowTeamIdx());
        qcopy.red_bonus=this.red_bonus;
        qcopy.yellow_bonus=this.yellow_bonus;
        // Same structure as makeCopy, except each question is copied through makeCopyNoNotes.
        qcopy.questions=new Question[this.questions.length];
        for (int i=0;i<this.questions.length;i++) {
            qcopy.questions[i]=this.questions[i].makeCopyNoNotes();
        }
        qcopy.quiz_out=this.quiz_out;
        qcopy.quiz_over=this.quiz_over;
        qcopy.buzzHistory=this.buzzHistory;
        return qcopy;
    }
    
    
    
    /**
     * Returns null until a real team index is set; callers such as calculateQuizzerStats check for
     * this.
     */
    public Team getRedTeam() {
        if (red_team_idx==999) { //quiz not yet assigned to a team
            return null;
        }
        return EvvoVikApp.currentTourney.getTeam(red_team_idx);
    }
    
    public String getRedTeamName() {
        // An empty name is returned for the sentinel value or any index past the tourney's team
        // count.
        if (red_team_idx==999||red_team_idx>=EvvoVikApp.currentTourney.num_teams) {
            return "";
        }
        // Apostrophes are doubled so the name can sit inside a single-quoted SQL string literal.
        return EvvoVikApp.currentTourney.getTeam(red_team_idx).getShortName().replaceAll("'","''");
    }

    /**
     * Produces exactly five quoted, comma-separated names, padded with 'none', in SQL literal
     * form.
     */
    public String getRedLiveTeamString() {
        String teamString;
        Team team=getRedTeam();
        if (team==null) {
            // With no team, all five slots are 'none'.
            teamString="'none', 'none', 'none', 'none', 'none'";
        } else {
            // Requires at least two quizzers on the team; get(0) and get(1) are called
            // unconditionally.
            teamString="'"+team.quizzers.get(0).getName().replaceAll("'","''")+"', '"+team.quizzers.get(1).getName().replaceAll("'","''")+"'"; //first two quizzers
            for (int i=2;i<team.getNumQuizzers();i++) { //need to add leading comma
                teamString+=", '"+team.quizzers.get(i).getName().replaceAll("'","''")+"'";
            }
            // Pads up to five entries; a team of five or more adds no padding.
            for (int i=team.getNumQuizzers();i<5;i++) {
                teamString+=", 'none'";
            }
        }
        return teamString;
    }

    public int getRedTeamIdx() { return red_team_idx; }
    public void setRedTeamIdx(int _red_team_idx) {
        red_team_idx=_red_team_idx;
    }
    
    /**
     * Returns null until a team is assigned, using the 999 sentinel.
     */
    public Team getYellowTeam() {
        if (yellow_team_idx==999) { //quiz not yet assigned to a team
            return null;
        }
        return EvvoVikApp.currentTourney.getTeam(yellow_team_idx);
    }
    
    public String getYellowTeamName() {
        if (yellow_team_idx==999||yellow_team_idx>=EvvoVikApp.currentTourney.num_teams) {
            return "";
        }
        // Apostrophes are doubled for use in a single-quoted SQL literal.
        return EvvoVikApp.currentTourney.getTeam(yellow_team_idx).getShortName().replaceAll("'","''");
    }

    public String getYellowLiveTeamString() {
        String teamString;
        Team team=getYellowTeam();
        if (team==null) {
            teamString="'none', 'none', 'none', 'none', 'none'";
        } else {
            // Requires at least two yellow quizzers; the output is padded to five slots below.
            teamString="'"+team.quizzers.get(0).getName().replaceAll("'","''")+"', '"+team.quizzers.get(1).getName().replaceAll("'","''")+"'"; //first two quizzers
            for (int i=2;i<team.getNumQuizzers();i++) { //need to add leading comma
                teamString+=", '"+team.quizzers.get(i).getName().replaceAll("'","''")+"'";
            }
            for (int i=team.getNumQuizzers();i<5;i++) {
                teamString+=", 'none'";
            }
        }
        return teamString;
    }
    
    public int getYellowTeamIdx() { return yellow_team_idx; }
    public void setYellowTeamIdx(int _yellow_team_idx) {
        yellow_team_idx=_yellow_team_idx;
    }

    
    /**
     * This method calculates the running sums after each question.
     * These sums are all based off bonuses, individual code points, and team deductions.
     * 
     * @return question_num of the first question that locked, or the number of questions.
     */
    public int calculateSums() {
        // Replays the whole quiz question by question, tracking both team scores, to find the
        // first question after which the trailing team could no longer catch up.
        if (quiz_over==true&&getRedTeam()!=null) {
            // Each team's running sum starts at its bonus of 10 or 0.
            int redSum=getRedBonus();
            int yelSum=getYellowBonus();
            int numRed=getRedTeam().getNumQuizzers();
            int numYellow=getYellowTeam().getNumQuizzers();
            int[] redCs=new int[numRed];
            int[] redEs=new int[numRed];
            for (int i=0;i<numRed;i++) {
                redCs[i]=0; redEs[i]=0;
            }
            int[] yelCs=new int[numYellow];
            int[] yelEs=new int[numYellow];
            for (int i=0;i<numYellow;i++) {
                yelCs[i]=0; yelEs[i]=0;
            }
            Question tq;
            // ptsRemaining and questionsLeft describe the regular questions still unplayed. They
            // are decremented before each question is scored, so they count the questions after
            // the current one.
            int ptsRemaining=QuizType.getNumPtsForType(getRedTeam().type);
            int questionsLeft=QuizType.getNumQuestionsForType(getRedTeam().type);
            boolean locked=false;
            int lockedQuestion=0;
            for (int i=0;i<questions.length;i++) {
                tq=questions[i];
                // The first question's value is subtracted first. In a 270-point, 15-question quiz
                // that leaves 260 points and 14 questions after question 1.
                ptsRemaining-=tq.value; questionsLeft--;
                //need to subtract any team deductions here
                if (tq.r1f) {
                    if (tq.r1<numRed) {
                        redSum-=5; //subtract points from score
                    }
                }
                if (tq.r2f) {
                    if (tq.r2<numRed) {
                        redSum-=5; //subtract points from score
                    }
                }
                if (tq.r3f) {
                    if (tq.r3<numRed) {
                        redSum-=5; //subtract points from score
                    }
                }
                if (tq.y1f) {
                    if (tq.y1<numYellow) {
                        yelSum-=5; //subtract points from score
                    }
                }
                if (tq.y2f) {
                    if (tq.y2<numYellow) {
                        yelSum-=5; //subtract points from score
                    }
                }
                if (tq.y3f) {
                    if (tq.y3<numYellow) {
                        yelSum-=5; //subtract points from score
                    }
                }
                // These team fouls are separate from the per-seat fouls above; each costs the team
                // 5.
                if (tq.red_foul) {
                    redSum-=5; //subtract points from red team
                }
                if (tq.yel_foul) {
                    yelSum-=5; //subtract points from yellow team
                }
                if (tq.r1c) {
                    if (tq.r1<numRed) {
                        redCs[tq.r1]++;
                        // The quiz-out bonus is added on the exact correct that reaches quiz_out,
                        // so it is counted once even if more corrects follow.
                        if (redCs[tq.r1]==quiz_out) {
                            redSum+=10; //quizzer reached quiz_out bonus points
                        }
                        redSum+=tq.value; //add points to score
                    }
                }
                if (tq.r1e) {
                    if (tq.r1<numRed) {
                        redEs[tq.r1]++;
                        redSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.r2c) { 
                    if (tq.r2<numRed) {
                        redCs[tq.r2]++; 
                        if (redCs[tq.r2]==quiz_out) {
                            redSum+=10; //quizzer reached quiz_out bonus points
                        }
                        redSum+=tq.value; //add points to score
                    }
                }
                if (tq.r3c) { 
                    if (tq.r3<numRed) {
                        redCs[tq.r3]++;
                        if (redCs[tq.r3]==quiz_out) {
                            redSum+=10; //quizzer reached quiz_out bonus points
                        }
                        redSum+=tq.value; //add points to score
                    }
                }
                if (tq.r2e) { 
                    if (tq.r2<numRed) {
                        redEs[tq.r2]++;
                        redSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.r3e) {
                    if (tq.r3<numRed) {
                        redEs[tq.r3]++;
                        redSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.y1c) { 
                    if (tq.y1<numYellow) {
                        yelCs[tq.y1]++;
                        if (yelCs[tq.y1]==quiz_out) {
                            yelSum+=10; //quizzer reached quiz_out bonus points
                        }
                        yelSum+=tq.value; //add points to score
                    }
                }
                if (tq.y1e) { 
                    if (tq.y1<numYellow) {
                        yelEs[tq.y1]++;
                        yelSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.y2c) { 
                    if (tq.y2<numYellow) {
                        yelCs[tq.y2]++;
                        if (yelCs[tq.y2]==quiz_out) {
                            yelSum+=10; //quizzer reached quiz_out bonus points
                        }
                        yelSum+=tq.value; //add points to score
                    }
                }
                if (tq.y3c) { 
                    if (tq.y3<numYellow) {
                        yelCs[tq.y3]++;
                        if (yelCs[tq.y3]==quiz_out) {
                            yelSum+=10; //quizzer reached quiz_out bonus points
                        }
                        yelSum+=tq.value; //add points to score
                    }
                }
                if (tq.y2e) { 
                    if (tq.y2<numYellow) {
                        yelEs[tq.y2]++;
                        yelSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.y3e) {
                    if (tq.y3<numYellow) {
                        yelEs[tq.y3]++;
                        yelSum-=tq.value/2; //subtract points from score
                    }
                }
                //calculate whether quiz is locked or not
                if (yelSum<redSum) { //yellow is behind
                    // Example: red 150, yellow 40, 100 points left. Then 40+100 < 150, so the quiz
                    // is a candidate to lock at this question.
                    if (!locked&&yelSum+ptsRemaining<redSum) { //lock if yellow can't catch up
                        locked=true;
                        // The 10 here is a quiz-out bonus that could close the gap. Only when the
                        // gap is within that margin are individual yellow quizzers checked.
                        if (yelSum+ptsRemaining+10>=redSum) { //check if yellow has quizzers who can still quiz out, don't lock if they do
                            for (int j=0;j<numYellow;j++) {
                                // A quizzer keeps the quiz open if enough questions remain to
                                // reach quiz_out, any questions remain at all, and the quizzer has
                                // fewer than 5 errors.
                                if (yelCs[j]+questionsLeft>=quiz_out&&questionsLeft>0&&yelEs[j]<5) {
                                    locked=false;
                                }
                            }
                        }
                        // Only the first lock is recorded. A later re-lock after reopening
                        // overwrites it, because lockedQuestion is reassigned each time.
                        if (locked) { //we locked; record the question
                            lockedQuestion=tq.question_num;
                        }
                    } else if (locked&&yelSum+ptsRemaining>=redSum) {
                        //yellow can catch up again, so the quiz is open
                        locked=false;
                    }
                } else { //red is behind or same
                    // Mirror of the yellow case: red trails or ties and cannot reach yellow with
                    // the points left.
                    if (!locked&&redSum+ptsRemaining<yelSum) { //lock if red can't catch up
                        locked=true;
                        if (redSum+ptsRemaining+10>=yelSum) { //check if red has quizzers who can still quiz out, don't lock if they do
                            for (int j=0;j<numRed;j++) {
                                if (redCs[j]+questionsLeft>=quiz_out&&questionsLeft>0&&redEs[j]<5) {
                                    locked=false;
                                }
                            }
                        }
                        if (locked) { //we locked; record the question
                            lockedQuestion=tq.question_num;
                        }
                    } else if (locked&&redSum+ptsRemaining>=yelSum) {
                        //red can catch up again, so the quiz is open
                        locked=false;
                    }
                }
                //reset ptsRemaining and questionsLeft for the extra questions when the quiz is still open
                if (!locked&&questionsLeft==0) {
                    // Overtime is three 20-pointers (60 points), then one more (20). The refill
                    // happens after the last regular question and again after the third overtime
                    // question.
                    switch (quiz_out) {
                        case 4:
                            // With quiz_out 4 the regular questions end at 10, so the first
                            // overtime block follows question 10.
                            if (tq.question_num==10) {
                                ptsRemaining=60; questionsLeft=3;
                            } else if (tq.question_num==13) {
                                ptsRemaining=20; questionsLeft=1;
                            }
                            break;
                        case 6:
                            // With quiz_out 6 the regular questions end at 15; the refill after
                            // question 18 covers question 19.
                            if (tq.question_num==15) {
                                ptsRemaining=60; questionsLeft=3;
                            } else if (tq.question_num==18) {
                                ptsRemaining=20; questionsLeft=1;
                            }
                            break;
                        default:
                            // With quiz_out 8 the regular questions end at 20; the refill after
                            // question 23 covers question 24.
                            if (tq.question_num==20) {
                                ptsRemaining=(getRedTeam().type==4)?30:60; questionsLeft=3;
                            } else if (tq.question_num==23) {
                                ptsRemaining=(getRedTeam().type==4)?10:20; questionsLeft=1;
                            }
                            break;
                    }
                }
            }
            // A quiz that never locked counts all its questions.
            return (lockedQuestion>0)?lockedQuestion:questions.length;
        } else {
            //called before game is finished, return default of unlocked
            if (quiz_out==8) {
                return 20;
            } else if (quiz_out==4) {
                return 10;
            } else {
                return 15;
            }
        }
    }
    /**
     * Same replay as calculateSums, but the starting totals are written out here instead of coming
     * from QuizType.
     */
    public int calculateSumsHOLD() {
        if (quiz_over==true&&getRedTeam()!=null) {
            int redSum=getRedBonus();
            int yelSum=getYellowBonus();
            int numRed=getRedTeam().getNumQuizzers();
            int numYellow=getYellowTeam().getNumQuizzers();
            int[] redCs=new int[numRed];
            int[] redEs=new int[numRed];
            for (int i=0;i<numRed;i++) {
                redCs[i]=0; redEs[i]=0;
            }
            int[] yelCs=new int[numYellow];
            int[] yelEs=new int[numYellow];
            for (int i=0;i<numYellow;i++) {
                yelCs[i]=0; yelEs[i]=0;
            }
            Question tq;
            // 270 = 6×10 + 6×20 + 3×30 over 15 regular questions. This is the starting point for
            // the 6-to-quiz-out format.
            int ptsRemaining=270;
            int questionsLeft=15;
            // Type 4: 20 regular questions × 10 = 200.
            if (getRedTeam().type==4) {
                ptsRemaining=200; 
                questionsLeft=20;
            } else if (quiz_out==4) {
                // 180 = 4×10 + 4×20 + 2×30 over 10 regular questions.
                ptsRemaining=180; 
                questionsLeft=10;
           } else if (quiz_out==8) {
                // 350 = 8×10 + 9×20 + 3×30 over 20 regular questions.
                ptsRemaining=350; 
                questionsLeft=20;
            }
            boolean locked=false;
            int lockedQuestion=0;
            for (int i=0;i<questions.length;i++) {
                tq=questions[i];
                ptsRemaining-=tq.value; questionsLeft--;
                //need to subtract any team deductions here
                if (tq.r1f) {
                    if (tq.r1<numRed) {
                        redSum-=5; //subtract points from score
                    }
                }
                if (tq.r2f) {
                    if (tq.r2<numRed) {
                        redSum-=5; //subtract points from score
                    }
                }
                if (tq.r3f) {
                    if (tq.r3<numRed) {
                        redSum-=5; //subtract points from score
                    }
                }
                if (tq.y1f) {
                    if (tq.y1<numYellow) {
                        yelSum-=5; //subtract points from score
                    }
                }
                if (tq.y2f) {
                    if (tq.y2<numYellow) {
                        yelSum-=5; //subtract points from score
                    }
                }
                if (tq.y3f) {
                    if (tq.y3<numYellow) {
                        yelSum-=5; //subtract points from score
                    }
                }
                if (tq.red_foul) {
                    redSum-=5; //subtract points from red team
                }
                if (tq.yel_foul) {
                    yelSum-=5; //subtract points from yellow team
                }
                if (tq.r1c) {
                    if (tq.r1<numRed) {
                        redCs[tq.r1]++;
                        if (redCs[tq.r1]==quiz_out) {
                            redSum+=10; //quizzer reached quiz_out bonus points
                        }
                        redSum+=tq.value; //add points to score
                    }
                }
                if (tq.r1e) {
                    if (tq.r1<numRed) {
                        redEs[tq.r1]++;
                        redSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.r2c) { 
                    if (tq.r2<numRed) {
                        redCs[tq.r2]++; 
                        if (redCs[tq.r2]==quiz_out) {
                            redSum+=10; //quizzer reached quiz_out bonus points
                        }
                        redSum+=tq.value; //add points to score
                    }
                }
                if (tq.r3c) { 
                    if (tq.r3<numRed) {
                        redCs[tq.r3]++;
                        if (redCs[tq.r3]==quiz_out) {
                            redSum+=10; //quizzer reached quiz_out bonus points
                        }
                        redSum+=tq.value; //add points to score
                    }
                }
                if (tq.r2e) { 
                    if (tq.r2<numRed) {
                        redEs[tq.r2]++;
                        redSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.r3e) {
                    if (tq.r3<numRed) {
                        redEs[tq.r3]++;
                        redSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.y1c) { 
                    if (tq.y1<numYellow) {
                        yelCs[tq.y1]++;
                        if (yelCs[tq.y1]==quiz_out) {
                            yelSum+=10; //quizzer reached quiz_out bonus points
                        }
                        yelSum+=tq.value; //add points to score
                    }
                }
                if (tq.y1e) { 
                    if (tq.y1<numYellow) {
                        yelEs[tq.y1]++;
                        yelSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.y2c) { 
                    if (tq.y2<numYellow) {
                        yelCs[tq.y2]++;
                        if (yelCs[tq.y2]==quiz_out) {
                            yelSum+=10; //quizzer reached quiz_out bonus points
                        }
                        yelSum+=tq.value; //add points to score
                    }
                }
                if (tq.y3c) { 
                    if (tq.y3<numYellow) {
                        yelCs[tq.y3]++;
                        if (yelCs[tq.y3]==quiz_out) {
                            yelSum+=10; //quizzer reached quiz_out bonus points
                        }
                        yelSum+=tq.value; //add points to score
                    }
                }
                if (tq.y2e) { 
                    if (tq.y2<numYellow) {
                        yelEs[tq.y2]++;
                        yelSum-=tq.value/2; //subtract points from score
                    }
                }
                if (tq.y3e) {
                    if (tq.y3<numYellow) {
                        yelEs[tq.y3]++;
                        yelSum-=tq.value/2; //subtract points from score
                    }
                }
                //calculate whether quiz is locked or not
                if (yelSum<redSum) { //yellow is behind
                    if (!locked&&yelSum+ptsRemaining<redSum) { //lock if yellow can't catch up
                        locked=true;
                        if (yelSum+ptsRemaining+10>=redSum) { //check if yellow has quizzers who can still quiz out, don't lock if they do
                            for (int j=0;j<numYellow;j++) {
                                if (yelCs[j]+questionsLeft>=quiz_out&&questionsLeft>0&&yelEs[j]<5) {
                                    locked=false;
                                }
                            }
                        }
                        if (locked) { //we locked; record the question
                            lockedQuestion=tq.question_num;
                        }
                    } else if (locked&&yelSum+ptsRemaining>=redSum) {
                        //yellow can catch up again, so the quiz is open
                        locked=false;
                    }
                } else { //red is behind or same
                    if (!locked&&redSum+ptsRemaining<yelSum) { //lock if red can't catch up
                        locked=true;
                        if (redSum+ptsRemaining+10>=yelSum) { //check if red has quizzers who can still quiz out, don't lock if they do
                            for (int j=0;j<numRed;j++) {
                                if (redCs[j]+questionsLeft>=quiz_out&&questionsLeft>0&&redEs[j]<5) {
                                    locked=false;
                                }
                            }
                        }
                        if (locked) { //we locked; record the question
                            lockedQuestion=tq.question_num;
                        }
                    } else if (locked&&redSum+ptsRemaining>=yelSum) {
                        //red can catch up again, so the quiz is open
                        locked=false;
                    }
                }
                //reset ptsRemaining and questionsLeft for the extra questions when the quiz is still open
                if (!locked&&questionsLeft==0) {
                    switch (quiz_out) {
                        case 4:
                            if (tq.question_num==10) {
                                ptsRemaining=60; questionsLeft=3;
                            } else if (tq.question_num==13) {
                                ptsRemaining=20; questionsLeft=1;
                            }
                            break;
                        case 6:
                            if (tq.question_num==15) {
                                ptsRemaining=60; questionsLeft=3;
                            } else if (tq.question_num==18) {
                                ptsRemaining=20; questionsLeft=1;
                            }
                            break;
                        default:
                            if (getRedTeam().type==4) {
                                if (tq.question_num==20) {
                                    // Type 4 overtime questions are 10 points each, so three of
                                    // them total 30.
                                    ptsRemaining=30; questionsLeft=3;
                                } else if (tq.question_num==23) {
                                    ptsRemaining=10; questionsLeft=1;
                                }
                            } else {
                                if (tq.question_num==20) {
                                    ptsRemaining=60; questionsLeft=3;
                                } else if (tq.question_num==23) {
                                    ptsRemaining=20; questionsLeft=1;
                                }
                            }
                            break;
                    }
                }
            }
            return lockedQuestion;
        } else {
            //called before game is finished, return default of unlocked
            if (quiz_out==8) {
                // Before the quiz is over, the result is 20 for the 8-to-quiz-out format and 15
                // otherwise.
                return 20;
            } else {
                return 15;
            }
        }
    }
    
    
    /**
     * Method to calculate the QuizzerStats for each quizzer up until the point where the quiz locked.
     * 
     * @param lockQuestion is the question number the quiz locked at
     * @return quizzerStats is an array of QuizzerStats objects for all quizzers on both teams
     */
    public QuizzerStats[][] calculatePPSQuizzerStats(int lockQuestion) {
        // Stats are produced only for a finished quiz with an assigned red team; otherwise the
        // result is an empty 0x0 array.
        if (quiz_over==true&&getRedTeam()!=null) {
            // totalPts sums the values of the counted questions.
            int totalPts=0;
            QuizzerStats[][] ppsStats = new QuizzerStats[2][];
            int numRed=getRedTeam().getNumQuizzers(), numYellow=getYellowTeam().getNumQuizzers();
            QuizzerStats[] red_ind_stats=new QuizzerStats[numRed];
            for (int i=0;i<numRed;i++) {
                red_ind_stats[i]=new QuizzerStats();
            }
            QuizzerStats[] yellow_ind_stats=new QuizzerStats[numYellow];
            for (int i=0;i<numYellow;i++) {
                yellow_ind_stats[i]=new QuizzerStats();
            }
            
            //only calculate stats here up until the quiz locked
            int stopQuestion=questions.length;
            
            //stop at the lock question if it falls within the quiz
            if (questions.length>lockQuestion) {
                // This branch is taken for any lockQuestion below questions.length, including 0. A
                // value of 0 leaves every count at zero.
                stopQuestion=lockQuestion;
            }
            
            for (int i=0;i<stopQuestion;i++) { //only use questions up until the point that the quiz locked
                Question tq = questions[i];
                totalPts+=tq.value;
                // Same bucketing by value as calculateQuizzerStats; any value other than 10 or 20
                // lands in the 30-point fields.
                switch (tq.value) {
                    case 10: //10 point questions
                        if (tq.r1c) {
                            if (tq.r1<numRed) {
                                if (tq.r1i) { //individual code point
                                    red_ind_stats[tq.r1].num10ic++;
                                    red_ind_stats[tq.r1].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r1].num10rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r1].num10c++;
                                }
                                red_ind_stats[tq.r1].num_c++;
                                red_ind_stats[tq.r1].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.r2c) { 
                            if (tq.r2<numRed) {
                                if (tq.r2i) { //individual code point
                                    red_ind_stats[tq.r2].num10ic++;
                                    red_ind_stats[tq.r2].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r2].num10rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r2].num10c++;
                                }
                                red_ind_stats[tq.r2].num_c++;
                                red_ind_stats[tq.r2].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.r3c) { 
                            if (tq.r3<numRed) {
                                if (tq.r3i) { //individual code point
                                    red_ind_stats[tq.r3].num10ic++;
                                    red_ind_stats[tq.r3].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r3].num10rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r3].num10c++;
                                }
                                red_ind_stats[tq.r3].num_c++;
                                red_ind_stats[tq.r3].score+=tq.value; //add points to score
                            }
                        }
                        if (tq.r1e) { 
                            if (tq.r1<numRed) {
                                if (tq.r1i) { //individual code point
                                    red_ind_stats[tq.r1].num10ie++;
                                    red_ind_stats[tq.r1].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r1].num10rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r1].num10e++;
                                }
                                red_ind_stats[tq.r1].num_e++;
                                // The error deduction is half the value with integer division: 20
                                // gives 10, 30 gives 15.
                                red_ind_stats[tq.r1].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.r2e) { 
                            if (tq.r2<numRed) {
                                if (tq.r2i) { //individual code point
                                    red_ind_stats[tq.r2].num10ie++;
                                    red_ind_stats[tq.r2].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r2].num10rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r2].num10e++;
                                }
                                red_ind_stats[tq.r2].num_e++;
                                red_ind_stats[tq.r2].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.r3e) {
                            if (tq.r3<numRed) {
                                if (tq.r3i) { //individual code point
                                    red_ind_stats[tq.r3].num10ie++;
                                    red_ind_stats[tq.r3].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r3].num10rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r3].num10e++;
                                }
                                red_ind_stats[tq.r3].num_e++;
                                red_ind_stats[tq.r3].score-=tq.value/2; //subtract points from score
                            }
                        }
                        if (tq.r1f) {
                            if (tq.r1<numRed) {
                                red_ind_stats[tq.r1].score-=5; //subtract points from score
                            }
                        }
                        if (tq.r2f) {
                            if (tq.r2<numRed) {
                                red_ind_stats[tq.r2].score-=5; //subtract points from score
                            }
                        }
                        if (tq.r3f) {
                            if (tq.r3<numRed) {
                                red_ind_stats[tq.r3].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y1c) { 
                            if (tq.y1<numYellow) {
                                if (tq.y1i) { //individual code point
                                    yellow_ind_stats[tq.y1].num10ic++;
                                    yellow_ind_stats[tq.y1].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y1].num10rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y1].num10c++;
                                }
                                yellow_ind_stats[tq.y1].num_c++;
                                yellow_ind_stats[tq.y1].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.y2c) { 
                            if (tq.y2<numYellow) {
                                if (tq.y2i) { //individual code point
                                    yellow_ind_stats[tq.y2].num10ic++;
                                    yellow_ind_stats[tq.y2].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y2].num10rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y2].num10c++;
                                }
                                yellow_ind_stats[tq.y2].num_c++;
                                yellow_ind_stats[tq.y2].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.y3c) { 
                            if (tq.y3<numYellow) {
                                if (tq.y3i) { //individual code point
                                    yellow_ind_stats[tq.y3].num10ic++;
                                    yellow_ind_stats[tq.y3].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y3].num10rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y3].num10c++;
                                }
                                yellow_ind_stats[tq.y3].num_c++;
                                yellow_ind_stats[tq.y3].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.y1e) { 
                            if (tq.y1<numYellow) {
                                if (tq.y1i) { //individual code point
                                    yellow_ind_stats[tq.y1].num10ie++;
                                    yellow_ind_stats[tq.y1].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y1].num10rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y1].num10e++;
                                }
                                yellow_ind_stats[tq.y1].num_e++;
                                yellow_ind_stats[tq.y1].score-=tq.value/2; //subtract points from score
                            }
                        } 
                       if (tq.y2e) { 
                            if (tq.y2<numYellow) {
                                if (tq.y2i) { //individual code point
                                    yellow_ind_stats[tq.y2].num10ie++;
                                    yellow_ind_stats[tq.y2].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y2].num10rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y2].num10e++;
                                }
                                yellow_ind_stats[tq.y2].num_e++;
                                yellow_ind_stats[tq.y2].score-=tq.value/2; //subtract points from score
                            }
                        }   
                        if (tq.y3e) {
                            if (tq.y3<numYellow) {
                                if (tq.y3i) { //individual code point
                                    yellow_ind_stats[tq.y3].num10ie++;
                                    yellow_ind_stats[tq.y3].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y3].num10rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y3].num10e++;
                                }
                                yellow_ind_stats[tq.y3].num_e++;
                                yellow_ind_stats[tq.y3].score-=tq.value/2; //subtract points from score
                            }
                        }
                        if (tq.y1f) {
                            if (tq.y1<numYellow) {
                                yellow_ind_stats[tq.y1].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y2f) {
                            if (tq.y2<numYellow) {
                                yellow_ind_stats[tq.y2].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y3f) {
                            if (tq.y3<numYellow) {
                                yellow_ind_stats[tq.y3].score-=5; //subtract points from score
                            }
                        }
                        break;
                    case 20: //20 point question
                        if (tq.r1c) {
                            if (tq.r1<numRed) {
                                if (tq.r1i) { //individual code point
                                    red_ind_stats[tq.r1].num20ic++;
                                    red_ind_stats[tq.r1].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r1].num20rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r1].num20c++;
                                }
                                red_ind_stats[tq.r1].num_c++;
                                red_ind_stats[tq.r1].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.r2c) { 
                            if (tq.r2<numRed) {
                                if (tq.r2i) { //individual code point
                                    red_ind_stats[tq.r2].num20ic++;
                                    red_ind_stats[tq.r2].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r2].num20rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r2].num20c++;
                                }
                                red_ind_stats[tq.r2].num_c++;
                                red_ind_stats[tq.r2].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.r3c) { 
                            if (tq.r3<numRed) {
                                if (tq.r3i) { //individual code point
                                    red_ind_stats[tq.r3].num20ic++;
                                    red_ind_stats[tq.r3].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r3].num20rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r3].num20c++;
                                }
                                red_ind_stats[tq.r3].num_c++;
                                red_ind_stats[tq.r3].score+=tq.value; //add points to score
                            }
                        }
                        if (tq.r1e) { 
                            if (tq.r1<numRed) {
                                if (tq.r1i) { //individual code point
                                    red_ind_stats[tq.r1].num20ie++;
                                    red_ind_stats[tq.r1].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r1].num20rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r1].num20e++;
                                }
                                red_ind_stats[tq.r1].num_e++;
                                red_ind_stats[tq.r1].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.r2e) { 
                            if (tq.r2<numRed) {
                                if (tq.r2i) { //individual code point
                                    red_ind_stats[tq.r2].num20ie++;
                                    red_ind_stats[tq.r2].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r2].num20rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r2].num20e++;
                                }
                                red_ind_stats[tq.r2].num_e++;
                                red_ind_stats[tq.r2].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.r3e) {
                            if (tq.r3<numRed) {
                                if (tq.r3i) { //individual code point
                                    red_ind_stats[tq.r3].num20ie++;
                                    red_ind_stats[tq.r3].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r3].num20rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r3].num20e++;
                                }
                                red_ind_stats[tq.r3].num_e++;
                                red_ind_stats[tq.r3].score-=tq.value/2; //subtract points from score
                            }
                        }
                        if (tq.r1f) {
                            if (tq.r1<numRed) {
                                red_ind_stats[tq.r1].score-=5; //subtract points from score
                            }
                        }
                        if (tq.r2f) {
                            if (tq.r2<numRed) {
                                red_ind_stats[tq.r2].score-=5; //subtract points from score
                            }
                        }
                        if (tq.r3f) {
                            if (tq.r3<numRed) {
                                red_ind_stats[tq.r3].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y1c) { 
                            if (tq.y1<numYellow) {
                                if (tq.y1i) { //individual code point
                                    yellow_ind_stats[tq.y1].num20ic++;
                                    yellow_ind_stats[tq.y1].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y1].num20rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y1].num20c++;
                                }
                                yellow_ind_stats[tq.y1].num_c++;
                                yellow_ind_stats[tq.y1].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.y2c) { 
                            if (tq.y2<numYellow) {
                                if (tq.y2i) { //individual code point
                                    yellow_ind_stats[tq.y2].num20ic++;
                                    yellow_ind_stats[tq.y2].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y2].num20rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y2].num20c++;
                                }
                                yellow_ind_stats[tq.y2].num_c++;
                                yellow_ind_stats[tq.y2].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.y3c) { 
                            if (tq.y3<numYellow) {
                                if (tq.y3i) { //individual code point
                                    yellow_ind_stats[tq.y3].num20ic++;
                                    yellow_ind_stats[tq.y3].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y3].num20rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y3].num20c++;
                                }
                                yellow_ind_stats[tq.y3].num_c++;
                                yellow_ind_stats[tq.y3].score+=tq.value; //add points to score
                            }
                        }
                        if (tq.y1e) { 
                            if (tq.y1<numYellow) {
                                if (tq.y1i) { //individual code point
                                    yellow_ind_stats[tq.y1].num20ie++;
                                    yellow_ind_stats[tq.y1].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y1].num20rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y1].num20e++;
                                }
                                yellow_ind_stats[tq.y1].num_e++;
                                yellow_ind_stats[tq.y1].score-=tq.value/2; //subtract points from score
                            }
                        }  
                        if (tq.y2e) { 
                            if (tq.y2<numYellow) {
                                if (tq.y2i) { //individual code point
                                    yellow_ind_stats[tq.y2].num20ie++;
                                    yellow_ind_stats[tq.y2].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y2].num20rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y2].num20e++;
                                }
                                yellow_ind_stats[tq.y2].num_e++;
                                yellow_ind_stats[tq.y2].score-=tq.value/2; //subtract points from score
                            }
                        }  
                        if (tq.y3e) {
                            if (tq.y3<numYellow) {
                                if (tq.y3i) { //individual code point
                                    yellow_ind_stats[tq.y3].num20ie++;
                                    yellow_ind_stats[tq.y3].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y3].num20rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y3].num20e++;
                                }
                                yellow_ind_stats[tq.y3].num_e++;
                                yellow_ind_stats[tq.y3].score-=tq.value/2; //subtract points from score
                            }
                        }
                        if (tq.y1f) {
                            if (tq.y1<numYellow) {
                                yellow_ind_stats[tq.y1].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y2f) {
                            if (tq.y2<numYellow) {
                                yellow_ind_stats[tq.y2].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y3f) {
                            if (tq.y3<numYellow) {
                                yellow_ind_stats[tq.y3].score-=5; //subtract points from score
                            }
                        }
                        break;
                    default:
                        if (tq.r1c) {
                            if (tq.r1<numRed) {
                                if (tq.r1i) { //individual code point
                                    red_ind_stats[tq.r1].num30ic++;
                                    red_ind_stats[tq.r1].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r1].num30rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r1].num30c++;
                                }
                                red_ind_stats[tq.r1].num_c++;
                                red_ind_stats[tq.r1].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.r2c) { 
                            if (tq.r2<numRed) {
                                if (tq.r2i) { //individual code point
                                    red_ind_stats[tq.r2].num30ic++;
                                    red_ind_stats[tq.r2].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r2].num30rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r2].num30c++;
                                }
                                red_ind_stats[tq.r2].num_c++;
                                red_ind_stats[tq.r2].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.r3c) { 
                            if (tq.r3<numRed) {
                                if (tq.r3i) { //individual code point
                                    red_ind_stats[tq.r3].num30ic++;
                                    red_ind_stats[tq.r3].num_ic++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r3].num30rrc++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r3].num30c++;
                                }
                                red_ind_stats[tq.r3].num_c++;
                                red_ind_stats[tq.r3].score+=tq.value; //add points to score
                            }
                        }
                        if (tq.r1e) { 
                            if (tq.r1<numRed) {
                                if (tq.r1i) { //individual code point
                                    red_ind_stats[tq.r1].num30ie++;
                                    red_ind_stats[tq.r1].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r1].num30rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r1].num30e++;
                                }
                                red_ind_stats[tq.r1].num_e++;
                                red_ind_stats[tq.r1].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.r2e) { 
                            if (tq.r2<numRed) {
                                if (tq.r2i) { //individual code point
                                    red_ind_stats[tq.r2].num30ie++;
                                    red_ind_stats[tq.r2].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r2].num30rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r2].num30e++;
                                }
                                red_ind_stats[tq.r2].num_e++;
                                red_ind_stats[tq.r2].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.r3e) {
                            if (tq.r3<numRed) {
                                if (tq.r3i) { //individual code point
                                    red_ind_stats[tq.r3].num30ie++;
                                    red_ind_stats[tq.r3].num_ie++;
                                } else if (tq.y1i||tq.y2i||tq.y3i) { //got a rebound
                                    red_ind_stats[tq.r3].num30rre++;
                                } else { //double co-op - no rebound
                                    red_ind_stats[tq.r3].num30e++;
                                }
                                red_ind_stats[tq.r3].num_e++;
                                red_ind_stats[tq.r3].score-=tq.value/2; //subtract points from score
                            }
                        }
                        if (tq.r1f) {
                            if (tq.r1<numRed) {
                                red_ind_stats[tq.r1].score-=5; //subtract points from score
                            }
                        }
                        if (tq.r2f) {
                            if (tq.r2<numRed) {
                                red_ind_stats[tq.r2].score-=5; //subtract points from score
                            }
                        }
                        if (tq.r3f) {
                            if (tq.r3<numRed) {
                                red_ind_stats[tq.r3].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y1c) { 
                            if (tq.y1<numYellow) {
                                if (tq.y1i) { //individual code point
                                    yellow_ind_stats[tq.y1].num30ic++;
                                    yellow_ind_stats[tq.y1].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y1].num30rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y1].num30c++;
                                }
                                yellow_ind_stats[tq.y1].num_c++;
                                yellow_ind_stats[tq.y1].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.y2c) { 
                            if (tq.y2<numYellow) {
                                if (tq.y2i) { //individual code point
                                    yellow_ind_stats[tq.y2].num30ic++;
                                    yellow_ind_stats[tq.y2].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y2].num30rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y2].num30c++;
                                }
                                yellow_ind_stats[tq.y2].num_c++;
                                yellow_ind_stats[tq.y2].score+=tq.value; //add points to score
                            }
                        } 
                        if (tq.y3c) { 
                            if (tq.y3<numYellow) {
                                if (tq.y3i) { //individual code point
                                    yellow_ind_stats[tq.y3].num30ic++;
                                    yellow_ind_stats[tq.y3].num_ic++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y3].num30rrc++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y3].num30c++;
                                }
                                yellow_ind_stats[tq.y3].num_c++;
                                yellow_ind_stats[tq.y3].score+=tq.value; //add points to score
                            }
                        }
                        if (tq.y1e) { 
                            if (tq.y1<numYellow) {
                                if (tq.y1i) { //individual code point
                                    yellow_ind_stats[tq.y1].num30ie++;
                                    yellow_ind_stats[tq.y1].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y1].num30rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y1].num30e++;
                                }
                                yellow_ind_stats[tq.y1].num_e++;
                                yellow_ind_stats[tq.y1].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.y2e) { 
                            if (tq.y2<numYellow) {
                                if (tq.y2i) { //individual code point
                                    yellow_ind_stats[tq.y2].num30ie++;
                                    yellow_ind_stats[tq.y2].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y2].num30rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y2].num30e++;
                                }
                                yellow_ind_stats[tq.y2].num_e++;
                                yellow_ind_stats[tq.y2].score-=tq.value/2; //subtract points from score
                            }
                        } 
                        if (tq.y3e) {
                            if (tq.y3<numYellow) {
                                if (tq.y3i) { //individual code point
                                    yellow_ind_stats[tq.y3].num30ie++;
                                    yellow_ind_stats[tq.y3].num_ie++;
                                } else if (tq.r1i||tq.r2i||tq.r3i) { //got a rebound
                                    yellow_ind_stats[tq.y3].num30rre++;
                                } else { //double co-op - no rebound
                                    yellow_ind_stats[tq.y3].num30e++;
                                }
                                yellow_ind_stats[tq.y3].num_e++;
                                yellow_ind_stats[tq.y3].score-=tq.value/2; //subtract points from score
                            }
                        }
                        if (tq.y1f) {
                            if (tq.y1<numYellow) {
                                yellow_ind_stats[tq.y1].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y2f) {
                            if (tq.y2<numYellow) {
                                yellow_ind_stats[tq.y2].score-=5; //subtract points from score
                            }
                        }
                        if (tq.y3f) {
                            if (tq.y3<numYellow) {
                                yellow_ind_stats[tq.y3].score-=5; //subtract points from score
                            }
                        }
                        break;
                }
            }

           //give quizzers 10 points if they reached quiz_out
            for (int i=0;i<numRed; i++) {
                // The quiz-out bonus is judged only on corrects within the counted range.
                if (red_ind_stats[i].num_c>=quiz_out) {
                    red_ind_stats[i].score+=10;
                }
            }    
            for (int i=0;i<numYellow; i++) {
                if (yellow_ind_stats[i].num_c>=quiz_out) {
                    yellow_ind_stats[i].score+=10;
                }
            }
            ppsStats[0]=red_ind_stats;
            ppsStats[1]=yellow_ind_stats;

            return ppsStats;
        } else {
            //called before game is finished, no stats yet
            return new QuizzerStats[0][0];
        }       
    }
    
    
    /**
     * Method to calculate the TeamBuzzIns for each quizzer for this particular quiz on the fly.
     * 
     * @param team_idx chooses between red_team and yellow_team for which team to get buzzins for
     * @return buzzins TeamBuzzIns array
     */
    public TeamBuzzIn[] analyzeBuzzIns(int team_idx) {
        // Returns null, not an empty array, when no buzz history exists.
        if (buzzHistory==null||buzzHistory.equalsIgnoreCase("")) {
            return null; //no buzzIns have been entered for this quiz yet
        }
        
        //ONLY QUESTIONS UP UNTIL THE POINT THE QUIZ LOCKED AT ARE USED
        int lockquestion=calculateSums();
        // copyOfRange keeps questions[0..lockquestion-1].
        Question[] unlockedQuestions=Arrays.copyOfRange(questions,0,lockquestion);
        
        // Indexed by question_num-1, which matches the 1-based numbering of the unlocked
        // questions.
        TeamBuzzIn[] buzzins=new TeamBuzzIn[lockquestion]; //going to need a buzzIn object for each question
        Question question; TeamBuzzIn buzzin;
        byte division=1; //default division
        // More than 20 questions, as in the 24-question formats, selects division 3 for the red
        // type lookup.
        if (questions.length>20) { 
            division=3;
        }
        String firstResponder; String questString; int buzzloc; String tail; 
        // The team is matched by tournament index. An index matching neither team returns null.
        if (red_team_idx==team_idx) {
            for (int i=0;i<unlockedQuestions.length;i++) { //analyze buzzIns for each question on the red_team
                question=unlockedQuestions[i];
                buzzin=new TeamBuzzIn(gamenum,question.question_num,question.value,question.getTypeForDivision(division),question.isCorrect());
                firstResponder=question.findFirstResponder();
                // An empty first responder leaves this question's TeamBuzzIn with its initial
                // depths.
                if (firstResponder.length()>0) {
                    questString="Q"+question.question_num+" - "+firstResponder;
                    // lastIndexOf picks the most recent entry for this question and responder, so
                    // re-entered lines replace older ones.
                    buzzloc=buzzHistory.lastIndexOf(questString);
                    tail = null;
                    if (buzzloc>=0)
                        tail=buzzHistory.substring(buzzloc);
                    //the tail starts at the last entry for this question and responder
                    if (tail!=null) {
                        //add the buzzIn depth 0s for each valid first_responder
                        if (firstResponder.equalsIgnoreCase("R1")) {
                            // The first responder is recorded with depth 0 at their seat index.
                            buzzin.buzzins[question.r1]=0;
                        } else if (firstResponder.equalsIgnoreCase("R2")) {
                            buzzin.buzzins[question.r2]=0;
                        } else if (firstResponder.equalsIgnoreCase("R3")) {
                            buzzin.buzzins[question.r3]=0;
                        } else {
                            // Slot 5 is the whole-team slot, used when the responder is not R1–R3.
                            buzzin.buzzins[5]=0; //entire team slot
                        }
                        //load the subsequent indented buzzIn lines
                        buzzloc=tail.indexOf("\n")+2;
                        if (buzzloc>=0)
                            tail=tail.substring(buzzloc);
                        // Follow-up buzz lines are indented by six spaces. Parsing stops at the
                        // first line without that indent.
                        while (tail!=null&&tail.startsWith("      ")) {
                            tail=tail.substring(6);
                            // The first two characters after the indent are the seat code, such as
                            // R1.
                            String buzzkid=tail.substring(0,2);
                            // A depth of 6 is kept when no listed prefix matches.
                            byte kidBuzzInType=6;
                            if (tail.substring(7).startsWith("<")||tail.substring(7).startsWith(">")) { //depth marked with < or >
                                // For a marked depth, nine characters after the indent is where the depth number starts.
                                tail=tail.substring(9);
                                // Depth prefixes map to types 1–5, from fastest to slowest. The "0.1"
                                // prefix is tested after "0.01" and "0.05", so those two are not taken
                                // as 0.1.
                                if (tail.startsWith("0.01")||tail.startsWith("0.005")) { //0.005 also counts as the fastest depth
                                    kidBuzzInType=1;
                                } else if (tail.startsWith("0.05")) {
                                    kidBuzzInType=2;
                                } else if (tail.startsWith("0.1")) {
                                    kidBuzzInType=3;
                                } else if (tail.startsWith("0.25")) {
                                    kidBuzzInType=4;
                                } else if (tail.startsWith("0.5")) {
                                    kidBuzzInType=5;
                                }
                            } else { //strip up to the number and cast it to a float buzzin depth
                                tail=tail.substring(7);
                                Float num=Float.valueOf(tail.substring(0, tail.indexOf(" ")));
                                if (num<0.01) {
                                    kidBuzzInType=1;
                                } else if (num<0.05) {
                                    kidBuzzInType=2;
                                } else if (num<0.1) {
                                    kidBuzzInType=3;
                                } else if (num<0.25) {
                                    kidBuzzInType=4;
                                } else if (num<0.5) {
                                    kidBuzzInType=5;
                                }
                            }
                            if (buzzkid.equalsIgnoreCase("R1")) {
                                buzzin.buzzins[question.r1]=kidBuzzInType;
                            } else if (buzzkid.equalsIgnoreCase("R2")) {
                                buzzin.buzzins[question.r2]=kidBuzzInType;
                            } else if (buzzkid.equalsIgnoreCase("R3")) {
                                buzzin.buzzins[question.r3]=kidBuzzInType;
                            } else {
                                // The team slot keeps the smallest, meaning fastest, depth type
                                // seen.
                                buzzin.buzzins[5]=(byte)Math.min(buzzin.buzzins[5],kidBuzzInType);
                            }
                            // Advances to the next line for the indent test.
                            buzzloc=tail.indexOf("\n")+2;
                            if (buzzloc>=0)
                                tail=tail.substring(buzzloc);
                        }
                    }
                } 
                buzzins[question.question_num-1]=buzzin;
            }
        } else if (yellow_team_idx==team_idx) {
            for (int i=0;i<unlockedQuestions.length;i++) { //analyze buzzIns for each question on the yellow_team
                question=unlockedQuestions[i];
                // The yellow version uses the same division-based type as the red version.
                buzzin=new TeamBuzzIn(gamenum,question.question_num,question.value,question.getTypeForDivision(division),question.isCorrect());
                firstResponder=question.findFirstResponder();
                if (firstResponder.length()>0) {
                    questString="Q"+question.question_num+" - "+firstResponder;
                    buzzloc=buzzHistory.lastIndexOf(questString);
                    tail = null;
                    if (buzzloc>=0)
                        tail=buzzHistory.substring(buzzloc);
                    //the tail starts at the last entry for this question and responder
                    if (tail!=null) {
                        //add the buzzIn depth 0s for each valid first_responder
                        if (firstResponder.equalsIgnoreCase("Y1")) {
                            buzzin.buzzins[question.y1]=0;
                        } else if (firstResponder.equalsIgnoreCase("Y2")) {
                            buzzin.buzzins[question.y2]=0;
                        } else if (firstResponder.equalsIgnoreCase("Y3")) {
                            buzzin.buzzins[question.y3]=0;
                        } else {
                            buzzin.buzzins[5]=0; //entire team slot
                        }
                        //load the subsequent indented buzzIn lines
                        buzzloc=tail.indexOf("\n")+2;
                        if (buzzloc>=0)
                            tail=tail.substring(buzzloc);
                        while (tail!=null&&tail.startsWith("      ")) {
                            tail=tail.substring(6);
                            String buzzkid=tail.substring(0,2);
                            byte kidBuzzInType=6;
                            // A < or > at offset 7 marks a prefix-style depth. Otherwise a plain
                            // number follows, ending at the next space.
                            if (tail.substring(7).startsWith("<")||tail.substring(7).startsWith(">")) { //depth marked with < or >
                                tail=tail.substring(9);
                                if (tail.startsWith("0.01")||tail.startsWith("0.005")) { //0.005 also counts as the fastest depth
                                    kidBuzzInType=1;
                                } else if (tail.startsWith("0.05")) {
                                    kidBuzzInType=2;
                                } else if (tail.startsWith("0.1")) {
                                    kidBuzzInType=3;
                                } else if (tail.startsWith("0.25")) {
                                    kidBuzzInType=4;
                                } else if (tail.startsWith("0.5")) {
                                    kidBuzzInType=5;
                                }
                            } else { //strip up to the number and cast it to a float buzzin depth
                                tail=tail.substring(7);
                                // Requires a space after the number; without one, indexOf returns
                                // -1 and substring throws.
                                Float num=Float.valueOf(tail.substring(0, tail.indexOf(" ")));
                                // Thresholds are exclusive. Example: 0.07 is not below 0.05 but is
                                // below 0.1, giving type 3. Values of 0.5 or more stay at 6.
                                if (num<0.01) {
                                    kidBuzzInType=1;
                                } else if (num<0.05) {
                                    kidBuzzInType=2;
                                } else if (num<0.1) {
                                    kidBuzzInType=3;
                                } else if (num<0.25) {
                                    kidBuzzInType=4;
                                } else if (num<0.5) {
                                    kidBuzzInType=5;
                                }
                            }
                            if (buzzkid.equalsIgnoreCase("Y1")) {
                                buzzin.buzzins[question.y1]=kidBuzzInType;
                            } else if (buzzkid.equalsIgnoreCase("Y2")) {
                                buzzin.buzzins[question.y2]=kidBuzzInType;
                            } else if (buzzkid.equalsIgnoreCase("Y3")) {
                                buzzin.buzzins[question.y3]=kidBuzzInType;
                            } else {
                                // The smallest depth type wins for the whole-team slot.
                                buzzin.buzzins[5]=(byte)Math.min(buzzin.buzzins[5],kidBuzzInType);
                            }
                            buzzloc=tail.indexOf("\n")+2;
                            if (buzzloc>=0)
                                tail=tail.substring(buzzloc);
                        }
                    }
                } 
                // Stored by 1-based question number minus one.
                buzzins[question.question_num-1]=buzzin;
            }
        } else {
            return null; //chose some invalid team index 
        }
        
        return buzzins;
    }
    
}
