/*
 * Holds one quizzer's first and last name, age, level and id. Either constructor sets the defaults
 * of age 0, level 2 and id -999, and makeCopy builds an independent copy field by field.
 */
package evvovik;

import java.io.Serializable;

/**
 * Represents a Quizzer in a quiz team
 */
public class Quizzer implements Serializable {

    static final long serialVersionUID = 1L;
    String first_name;
    String last_name;
    int age;
    byte level;
    int quizzer_id;

    /**
     * Creates a new instance of Quizzer
     */
    public Quizzer(String _name) {
        first_name = _name;
        last_name = "";
        age = 0;
        level = 2;
        quizzer_id = -999;
    }

    /**
     * Splits at the first space, so "Mary Ann Smith" gives first name "Mary" and last name "Ann
     * Smith". With no space, the whole trimmed text becomes the first name.
     */
    public Quizzer(String fullname, boolean parseName) {
        int idx = fullname.indexOf(" ");
        if (idx == -1) {
            first_name = fullname.trim();
            last_name = "";
        } else {
            first_name = fullname.substring(0, idx).trim();
            last_name = fullname.substring(idx + 1).trim();
        }
        age = 0;
        level = 2;
        quizzer_id = -999;
    }

    public int getAge() {

        return age;
    }

    public void setAge(int _age) {

        age = _age;
    }

    /**
     * With an empty last name, the result keeps a trailing space.
     */
    public String getName() {

        return first_name + " " + last_name;
    }

    // <firstname>+<space>+<lastinitial>
    public String getShortName() {
        // Shortens the last name to its initial and a period, so a last name of Smith becomes
        // "S.".
        if (last_name.length() > 0) {
            return first_name + " " + (last_name.charAt(0)) + ".";
        }
        return first_name;
    }

    public int getQuizzerId() {
        return quizzer_id;
    }
    
    public Quizzer makeCopy() {
        Quizzer qcopy=new Quizzer(first_name);
        qcopy.last_name=last_name;
        qcopy.age=age;
        qcopy.level=level;
        qcopy.quizzer_id=quizzer_id;
        return qcopy;
    }
}
