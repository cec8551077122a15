/*
 * Holds one team's buzz record on a question: game and question numbers, value, type, correctness,
 * and one byte per quizzer slot, all of which toString prints.
 */
package evvovik;

/**
 *
 * Represents a buzz-in event where a team buzzed in on a question.
 * 
 */
public class TeamBuzzIn {
    static final long serialVersionUID = 1L;
    int gamenum;
    int questionnum;
    int value;
    int type;
    boolean correct;
    byte[] buzzins;
    
    public TeamBuzzIn(){
        
    }
    
    public TeamBuzzIn(int _gamenum, int _questionnum, int _value, int _type, boolean _correct){
        gamenum = _gamenum;
        questionnum = _questionnum;
        value = _value;
        type = _type;
        correct = _correct;
        // Always six slots, all given the same starting value.
        buzzins = new byte[6];
        for(int i=0;i<6;i++){
            buzzins[i] = 7;
        }
    }
    
    public TeamBuzzIn(int _gamenum, int _questionnum, int _value, int _type, boolean _correct, int numquizzers){
        gamenum = _gamenum;
        questionnum = _questionnum;
        value = _value;
        type = _type;
        correct = _correct;
        // Slot count follows numquizzers; zero gives an empty array and a negative count throws
        // NegativeArraySizeException.
        buzzins = new byte[numquizzers];
        for(int i=0;i<numquizzers;i++){
            buzzins[i] = 7;
        }
    }
    
    @Override
    public String toString(){
        String buzz = "Quiz " + gamenum +", Question " + questionnum + ", value=" + value + ", type=" + type + " Correct=" + correct + "\n";
        for(int i=0;i<buzzins.length;i++){
            // Slots are labelled from Q0, not Q1.
            buzz += "  Q" + i + "=" + buzzins[i];
        }
        return buzz;
    }
    
}
