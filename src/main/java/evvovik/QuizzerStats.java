/*
 * Serializable record of one quizzer's score plus 22 integer counters. The constructor starts
 * every value at zero. toString packs the score and 16 of the counters into one line of short
 * labels; the six rr counters are left out. makeCopy returns a separate object with the same 23
 * values.
 */
package evvovik;

import java.io.Serializable;

public class QuizzerStats implements Serializable {

    /**
     * This class holds the statistics kept for a single quizzer.
     */

    static final long serialVersionUID = 1;

    int score;   
    int num_c;    //number correct
    int num_e;    //number error

    int num_ic;
    int num_ie;

    int num10c;
    int num10ic;
    int num20c;
    int num20ic;
    int num30c;
    int num30ic;

    int num10e;
    int num10ie;
    int num20e;
    int num20ie;
    int num30e;
    int num30ie;

    int num10rrc;
    int num10rre;
    int num20rrc;
    int num20rre;
    int num30rrc;
    int num30rre;

    /**
     * Java already zeroes int fields, so these assignments only make the starting state explicit.
     */
    public QuizzerStats(){
        score = 0;
        num_c = 0;
        num_e = 0;

        num_ic = 0;
        num_ie = 0;

        num10c = 0;
        num10ic = 0;
        num20c = 0;
        num20ic = 0;
        num30c = 0;
        num30ic = 0;

        num10e = 0;
        num10ie = 0;
        num20e = 0;
        num20ie = 0;
        num30e = 0;
        num30ie = 0;

        num10rrc = 0;
        num10rre = 0;
        num20rrc = 0;
        num20rre = 0;
        num30rrc = 0;
        num30rre = 0;

    }

    public String toString(){
        String str = "s" + score +
                           " nc" + num_c +
                           " ne" + num_e +
                           " nic" + num_ic +
                           " nie" + num_ie +
                           " n10c" + num10c +
                           " n10ic" + num10ic +
                           " n20c" + num20c +
                           " n20ic" + num20ic +
                           " n30c" + num30c +
                           " n30ic" + num30ic +
                           " n10e" + num10e +
                           " n10ie" + num10ie +
                           " n20e" + num20e +
                           " n20ie" + num20ie +
                           " n30e" + num30e +
                           " n30ie" + num30ie;
        return str;
    }

    /**
     * Every field is a primitive int, so copying each value gives a fully independent object. A
     * newly added field must also be copied here, or the copy silently keeps it at zero.
     */
    public QuizzerStats makeCopy(){

        QuizzerStats qcopy = new QuizzerStats();
        qcopy.score = score;
        qcopy.num_c = num_c;
        qcopy.num_e = num_e;
        qcopy.num_ic = num_ic;
        qcopy.num_ie = num_ie;
        qcopy.num10c = num10c;
        qcopy.num10ic = num10ic;
        qcopy.num20c = num20c;
        qcopy.num20ic = num20ic;
        qcopy.num30c = num30c;
        qcopy.num30ic = num30ic;
        qcopy.num10e = num10e;
        qcopy.num10ie = num10ie;
        qcopy.num20e = num20e;
        qcopy.num20ie = num20ie;
        qcopy.num30e = num30e;
        qcopy.num30ie = num30ie;
        qcopy.num10rrc = num10rrc;
        qcopy.num10rre = num10rre;
        qcopy.num20rrc = num20rrc;
        qcopy.num20rre = num20rre;
        qcopy.num30rrc = num30rrc;
        qcopy.num30rre = num30rre;

        return qcopy;
    }
}
