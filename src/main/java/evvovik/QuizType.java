/*
 * Maps the byte codes of six quiz types to long and short labels, parses them back from text, and
 * supplies per-type scoring tables and constants. Each method checks its argument against the
 * codes in a fixed order and sends unmatched values to a default branch, so SENIOR and unknown
 * codes usually share one result. Beginner and Junior share the default tables, and Intermediate
 * shares Senior's. Each table method builds a new array on every call, so a caller can change what
 * it gets without affecting later calls.
 */
package evvovik;

public class QuizType {

    static final byte BEGINNER = 0;
    static final byte JUNIOR = 1;
    static final byte INTERMEDIATE = 2;
    static final byte SENIOR = 3;
    static final byte IGNITE = 4;
    static final byte ABLE = 5;

    /**
     * SENIOR has no branch of its own here: it and any unknown code both give "Experienced".
     */
    public static String getType(byte _type) {
        if (isBeginner(_type)) {
            return "Beginner";
        } else if (isJunior(_type)) {
            return "Junior";
        } else if (isIntermediate(_type)) {
            return "Intermediate";
        } else if (isIgnite(_type)) {
            return "Ignite";
        } else if (isAble(_type)) {
            return "ABLE";
        } else {
            return "Experienced";
        }
    }

    /**
     * Checks codes in the same order as getType. SENIOR and unknown codes give "EXP SR", and
     * Intermediate gives "INT SR".
     */
    public static String getShortType(byte _type) {
        if (isBeginner(_type)) {
            return "BEG";
        } else if (isJunior(_type)) {
            return "JR";
        } else if (isIntermediate(_type)) {
            return "INT SR";
        } else if (isIgnite(_type)) {
            return "IGNITE";
        } else if (isAble(_type)) {
            return "ABLE";
        } else {
            return "EXP SR";
        }
    }

    /**
     * Matches names without regard to case and falls back to SENIOR for anything else, so the
     * "Experienced" label from getType parses back to SENIOR. _type must not be null, because each
     * test calls equalsIgnoreCase on it.
     */
    public static byte getTypeFromString(String _type) {
        if (isBeginner(_type)) {
            return BEGINNER;
        } else if (isJunior(_type)) {
            return JUNIOR;
        } else if (isIntermediate(_type)) {
            return INTERMEDIATE;
        } else if (isIgnite(_type)) {
            return IGNITE;
        } else if (isAble(_type)) {
            return ABLE;
        } else {
            return SENIOR;
        }
    }

    // Cumulative point totals for each step of a quiz of the given type
    public static int[] getTotalPtsForType(byte _type) {
        if (_type == IGNITE) {
            int[] totalPts = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240};
            return totalPts;
        } else if (_type == ABLE) {
            int[] totalPts = {10, 20, 30, 40, 60, 80, 100, 120, 150, 180, 200, 220, 240, 260};
            return totalPts;
        } 
        else {
            // Intermediate and Senior share the 24-entry table, while Beginner, Junior and unknown
            // codes fall through to the 19-entry one.
            if (_type == INTERMEDIATE || _type == SENIOR) {
                int[] totalPts = {10,20,30,40,50,60,70,80,100,120,140,160,180,200,220,240,260,290,320,350,370,390,410,430};
                return totalPts;
            }
            int[] totalPts = {10,20,30,40,50,60,80,100,120,140,160,180,210,240,270,290,310,330,350};
            return totalPts;
        }
    }

    /**
     * Runs parallel to getTotalPtsForType, with the same length for each type. Over the first
     * getNumQuestionsForType entries, total plus remaining equals getNumPtsForType. For example,
     * the default table runs from 10 + 260 up to 270 + 0 at index 14, and Ignite reaches 200 + 0
     * at index 19. The entries after that point do not keep this sum.
     */
    public static int[] getRemainingPtsForType(byte _type) {
        if (_type == IGNITE) {
            int[] remainingPts = {190, 180, 170, 160, 150, 140, 130, 120, 110, 100, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0,20,10,0,0};
            return remainingPts;
        } else if (_type == ABLE) {
            int[] remainingPts = {170, 160, 150, 140, 120, 100, 80, 60, 30, 0,40,20,0,0};
            return remainingPts;
        } 
        else {
            if (_type == INTERMEDIATE || _type == SENIOR) {
                int[] remainingPts = {340, 330, 320, 310, 300, 290, 280, 270, 250, 230, 210, 190, 170, 150, 130, 110, 90,60,30,0,40,20,0,0};
                return remainingPts;
            }
            int[] remainingPts = {260, 250, 240, 230, 220, 210, 190, 170, 150, 130, 110, 90, 60, 30, 0,40,20,0,0};
            return remainingPts;
        }
    }

    /**
     * Returns a fixed constant per type: Intermediate and Senior share 3.5, and every other
     * unmatched code gets 2.7.
     */
    public static double getEANumForType(byte _type) {
        double eanum;
        
        if (_type == IGNITE) {

        	eanum = 2.0; 

        } else if (_type == ABLE) {

        	eanum = 1.8;

        } 
        else {

            if (_type == INTERMEDIATE || _type == SENIOR) {
            	eanum = 3.5;
            } else {
                eanum = 2.7;
            }
        }
        return eanum;
    }
    
    // Total number of points available in a quiz of the given type
    public static int getNumPtsForType(byte _type) {
        int numPts;
        
        if (_type == IGNITE) {

            numPts = 200; 

        } else if (_type == ABLE) {

            numPts = 180;

        } 
        else {

            // Each value equals the getTotalPtsForType entry at index getNumQuestionsForType - 1.
            // For example, the Intermediate and Senior table holds 350 at index 19, and ABLE holds
            // 180 at index 9.
            if (_type == INTERMEDIATE || _type == SENIOR) {
            	numPts = 350;
            } else {
                numPts = 270;
            }
        }
        return numPts;
    }
    
    // Number of questions in a quiz of the given type
    public static int getNumQuestionsForType(byte _type) {
        int numQuestions;
        if (_type == IGNITE) {
            numQuestions = 20;
        } else if (_type == ABLE) {
            numQuestions = 10;
        } else if (_type == INTERMEDIATE || _type == SENIOR) {
            numQuestions = 20;
        } else {
            numQuestions = 15;
        }
        return numQuestions;
    }
    
    /**
     * Each type has a byte overload and a String overload; the String forms ignore case.
     */
    private static boolean isBeginner(byte _type) {
        return (_type == BEGINNER);
    }
    
    private static boolean isBeginner(String _type) {
        return (_type.equalsIgnoreCase("BEGINNER"));
    }
    
    private static boolean isJunior(byte _type) {
        return (_type == JUNIOR);
    }

    private static boolean isJunior(String _type) {
        return (_type.equalsIgnoreCase("JUNIOR"));
    }

    private static boolean isIntermediate(byte _type) {
        return (_type == INTERMEDIATE);
    }

    private static boolean isIntermediate(String _type) {
        return (_type.equalsIgnoreCase("INTERMEDIATE"));
    }

    private static boolean isSenior(byte _type) {
        return (_type == SENIOR);
    }

    private static boolean isSenior(String _type) {
        return (_type.equalsIgnoreCase("SENIOR"));
    }
    
    private static boolean isIgnite(byte _type) {
        return (_type == IGNITE);
    }

    private static boolean isIgnite(String _type) {
        return (_type.equalsIgnoreCase("IGNITE"));
    }
    private static boolean isAble(byte _type) {
        return (_type == ABLE);
    }

    private static boolean isAble(String _type) {
        return (_type.equalsIgnoreCase("ABLE"));
    }
}
