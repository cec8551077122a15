package evvovik;

import java.io.Serializable;
import java.util.ArrayList;

// This class holds the minimum data necessary for reporting simple information to the
// viewers.
public class SimpleTeam implements java.io.Serializable {
    static final long serialVersionUID = 1;
    String name;
    ArrayList<Quizzer> quizzers;
    public SimpleTeam(String _name, ArrayList<Quizzer> _quizzers) {
        name = _name;
        quizzers = _quizzers;
    }
}
