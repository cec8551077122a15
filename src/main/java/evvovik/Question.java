/*
 * Holds the scoring record of one quiz question: its value and kind, each team's timeout, contest
 * and foul state, and per-seat interrupt, correct, error and foul flags for three red and three
 * yellow responders. The numbered constructor sets the start state, in which every seat holds
 * member number 9 and every flag is false. The per-seat setters then record what happened, and the
 * query methods read those flags back. isBlank, isCorrect and findFirstResponder classify the
 * outcome, getType feeds getDescription, and getCode packs the whole record into one digit string.
 * The two copy methods duplicate the record field by field.
 */
package evvovik;

import java.io.Serializable;

public class Question implements Serializable {
  static final long serialVersionUID = 1L;
  /**
   * Three value groups share this byte space: NONE through FOUR_PART, MULTIPLE_PART and LOCATE are
   * used for type; QUOTATION and QUOTATION_COMPLETION are used for quote; the CONTEST_ values are
   * used for red_contest and yel_contest. NONE (0) is the empty value for both type and quote.
   */
  public static byte NONE = 0, DIRECT = 1, TWO_PART = 2, THREE_PART = 3, FOUR_PART = 4,
                        MULTIPLE_PART = 5, CROSS_REFERENCE = 6, QUOTATION = 7,
                        QUOTATION_COMPLETION = 8, CONTEST_NO = 9, CONTEST_WITHDRAWN = 10,
                        CONTEST_DENIED = 11, CONTEST_GRANTED = 12, LOCATE = 13;
  
  int question_num;
  int value;
  byte type;
  byte quote;
  boolean crossref;
  String notes;
  boolean red_to;
  boolean yel_to;
  /**
   * Holds one of the CONTEST_ codes, starting at CONTEST_NO (9).
   */
  byte red_contest;
  byte yel_contest;
  boolean red_foul;
  boolean yel_foul;

  /* r1, r2, r3 and y1, y2, y3 hold the team member number of each responder;
       9 indicates no team member participated */
  int r1;
  int r2;
  int r3;
  int y1;
  int y2;
  int y3;

  /**
   * The suffixes i, c, e and f on these flags mark interrupt, correct, error and foul for that
   * seat, as getSummary labels them.
   */
  boolean r1i;
  boolean r2i;
  boolean r3i;

  boolean r1c;
  boolean r2c;
  boolean r3c;

  boolean r1e;
  boolean r2e;
  boolean r3e;

  boolean r1f;
  boolean r2f;
  boolean r3f;

  boolean y1i;
  boolean y2i;
  boolean y3i;

  boolean y1c;
  boolean y2c;
  boolean y3c;

  boolean y1e;
  boolean y2e;
  boolean y3e;

  boolean y1f;
  boolean y2f;
  boolean y3f;

  boolean noResponse;
  
  /**
   * Holds -1 until setResponseTime is called; getResponseTimeString shows only positive values.
   */
  int responseTime;

  /**
   * Leaves notes null and every member number 0, so an instance built this way is only meant to be
   * filled field by field, as the copy methods do.
   */
  public Question(){}
    
  public Question(int num, int val) {
    question_num = num;
    value = val;

    type = NONE;
    quote = NONE;
    crossref = false;
    notes = "";

    red_to = false;
    yel_to = false;

    red_contest = CONTEST_NO;
    yel_contest = CONTEST_NO;
    
    red_foul = false;
    yel_foul = false;

    r1 = 9;
    r2 = 9;
    r3 = 9;

    y1 = 9;
    y2 = 9;
    y3 = 9;

    r1i = false;
    r2i = false;
    r3i = false;

    r1c = false;
    r2c = false;
    r3c = false;

    r1e = false;
    r2e = false;
    r3e = false;

    r1f = false;
    r2f = false;
    r3f = false;

    y1i = false;
    y2i = false;
    y3i = false;

    y1c = false;
    y2c = false;
    y3c = false;

    y1e = false;
    y2e = false;
    y3e = false;

    y1f = false;
    y2f = false;
    y3f = false;

    noResponse = false;
    
    responseTime = -1;
  }

  /**
   * Interrupt flags are not checked, so a question with only r1i set still counts as blank; any
   * correct, error or foul flag, or noResponse, makes it non-blank.
   */
  public boolean isBlank() {
    boolean isBlank = true;

    if ((noResponse)
        || (r1c)
        || (r2c)
        || (r3c)

        || (r1e)
        || (r2e)
        || (r3e)

        || (r1f)
        || (r2f)
        || (r3f)

        || (y1c)
        || (y2c)
        || (y3c)

        || (y1e)
        || (y2e)
        || (y3e)

        || (y1f)
        || (y2f)
        || (y3f)) {
      isBlank = false;
    }
    return isBlank;
  }

  public boolean isInterrupted() {
    boolean isInterrupted = false;
    if ((r1i)
        || (r2i)
        || (r3i)
        || (y1i)
        || (y2i)
        || (y3i)) {
      isInterrupted = true;
    }
    return isInterrupted;
  }

  /**
   * Only the error flags are checked, so a blank question also reports as correct.
   */
  public boolean isCorrect() {
    boolean isCorrect = true;
    if ((r1e)
        || (r2e)
        || (r3e)
        || (y1e)
        || (y2e)
        || (y3e)) {
      isCorrect = false;
    }

    return isCorrect;
  }

  /**
   * Returns a seat label such as "R2", not a member number. Interrupts take precedence over
   * answers, and seats are scanned red 1 to 3, then yellow 1 to 3. The result is empty on
   * noResponse or when no matching flag is set.
   */
  public String findFirstResponder() {
    String firstResponder = "";
    if (isInterrupted()) {
      if (r1i) {
        firstResponder = "R1";
      } else if (r2i) {
        firstResponder = "R2";
      } else if (r3i) {
        firstResponder = "R3";
      } else if (y1i) {
        firstResponder = "Y1";
      } else if (y2i) {
        firstResponder = "Y2";
      } else if (y3i) {
        firstResponder = "Y3";
      }
    } else {
      if (noResponse) {
        firstResponder = "";
      } else if (r1c || r1e) {
        firstResponder = "R1";
      } else if (r2c || r2e) {
        firstResponder = "R2";
      } else if (r3c || r3e) {
        firstResponder = "R3";
      } else if (y1c || y1e) {
        firstResponder = "Y1";
      } else if (y2c || y2e) {
        firstResponder = "Y2";
      } else if (y3c || y3e) {
        firstResponder = "Y3";
      }
    }
    return firstResponder;
  }

  /**
   * Strips the trailing space that getType leaves. Example: value 20, TWO_PART and crossref give
   * "2 Part CR ", so the result is "[20pt 2 Part CR]", and notes "x" extend it to "[20pt 2 Part
   * CR]: x". Calling this needs a non-null notes.
   */
  public String getDescription() {
    String descr = "[" + value + "pt";
    String typestr = getType();
    if (typestr.length() == 0) {
      descr += ("]");
    } else {
      descr += (" " + typestr.substring(0, typestr.length() - 1) + "]");
    }

    if (notes.length() > 0) {
      descr += (": " + notes);
    }
    return descr;
  }

  /**
   * Each token ends in a space, and DIRECT or NONE add nothing, so the result is empty when no
   * token applies.
   */
  public String getType() {
    String typeStr = "";
    if (type == TWO_PART) {
      typeStr = "2 Part ";
    } else if (type == THREE_PART) {
      typeStr = "3 Part ";
    } else if (type == FOUR_PART) {
      typeStr = "4 Part ";
    } else if (type == MULTIPLE_PART) {
      typeStr = "Mult. Part ";
    } else if (type == LOCATE) {
      typeStr = "Locate ";
    }
    
    if (crossref) {
      typeStr += "CR ";
    }
    if (quote == QUOTATION) {
      typeStr += "Q ";
    } else if (quote == QUOTATION_COMPLETION) {
      typeStr += "QC ";
    }
    return typeStr;
  }

  /**
   * A cross-reference wins unless the division is 1 or below and quote is QUOTATION. Example:
   * crossref with QUOTATION_COMPLETION at division 0 gives CROSS_REFERENCE. Both quote kinds
   * otherwise collapse to QUOTATION, and the raw type is returned last.
   */
  public byte getTypeForDivision(byte division) {
    byte typeStr;
    if (crossref) {
      if (division <= 1 && quote == QUOTATION) {
        typeStr = QUOTATION;
      } else {
        typeStr = CROSS_REFERENCE;
      }
    } else if (quote == QUOTATION || quote == QUOTATION_COMPLETION) {
      typeStr = QUOTATION;
    } else {
      typeStr = type;
    }

    return typeStr;
  }
  
  public void setResponseTime(int seconds) {
    responseTime = seconds;
  }
  
  public String getResponseTimeString() {
    String time = "";
    if (responseTime > 0) {
      time = responseTime + "s";
    }
    return time;
  }

  /**
   * Because code is already a String, each + appends digits rather than summing. Example: question
   * 5, value 20, TWO_PART, no quote and all flags false begin "Q052020000" and then "0909".
   * question_num and the contests are padded to two digits, while value, type and quote are not.
   * notes and responseTime are left out.
   */
  public String getCode() {
    String code = "Q";
    if (question_num < 10) {
      code += "0" + question_num;
    } else {
      code += question_num;
    }

    int t1;
    int t2;
    int t3;
    int t4;
    int t5;
    int t6;

    t1 = (crossref) ? 1 : 0;
    t2 = (red_to) ? 1 : 0;
    t3 = (yel_to) ? 1 : 0;
    t4 = (red_foul) ? 1 : 0;
    t5 = (yel_foul) ? 1 : 0;
    t6 = (noResponse) ? 1 : 0;
    // The cross-reference and both timeout flags come before the contests.
    code = code + value + type + quote + t1 + t2 + t3;

    if (red_contest < 10) {
      code += "0" + red_contest;
    } else {
      code += red_contest;
    }

    if (yel_contest < 10) {
      code += "0" + yel_contest;
    } else {
      code += yel_contest;
    }

    // The foul and noResponse flags are followed by the six member numbers, which take one digit
    // each when they are 0 to 9.
    code = code + t4 + t5 + t6 + r1 + r2 + r3 + y1 + y2 + y3;

    t1 = (r1i) ? 1 : 0;
    t2 = (r2i) ? 1 : 0;
    t3 = (r3i) ? 1 : 0;
    t4 = (r1c) ? 1 : 0;
    t5 = (r2c) ? 1 : 0;
    t6 = (r3c) ? 1 : 0;
    code = code + t1 + t2 + t3 + t4 + t5 + t6;

    t1 = (r1e) ? 1 : 0;
    t2 = (r2e) ? 1 : 0;
    t3 = (r3e) ? 1 : 0;
    t4 = (r1f) ? 1 : 0;
    t5 = (r2f) ? 1 : 0;
    t6 = (r3f) ? 1 : 0;
    code = code + t1 + t2 + t3 + t4 + t5 + t6;

    t1 = (y1i) ? 1 : 0;
    t2 = (y2i) ? 1 : 0;
    t3 = (y3i) ? 1 : 0;
    t4 = (y1c) ? 1 : 0;
    t5 = (y2c) ? 1 : 0;
    t6 = (y3c) ? 1 : 0;
    code = code + t1 + t2 + t3 + t4 + t5 + t6;

    t1 = (y1e) ? 1 : 0;
    t2 = (y2e) ? 1 : 0;
    t3 = (y3e) ? 1 : 0;
    t4 = (y1f) ? 1 : 0;
    t5 = (y2f) ? 1 : 0;
    t6 = (y3f) ? 1 : 0;

    code = code + t1 + t2 + t3 + t4 + t5 + t6;

    return code;
  }

  /**
   * notes shares the same String reference, since Java strings are immutable. A new field must be
   * added here, in makeCopyNoNotes and in getCode to stay in step.
   */
  public Question makeCopy() {
    Question qcopy = new Question();
    qcopy.question_num = question_num;
    qcopy.value = value;
    qcopy.type = type;
    qcopy.quote = quote;
    qcopy.crossref = crossref;
    qcopy.notes = notes;
    qcopy.red_to = red_to;
    qcopy.yel_to = yel_to;
    qcopy.red_contest = red_contest;
    qcopy.yel_contest = yel_contest;
    qcopy.red_foul = red_foul;
    qcopy.yel_foul = yel_foul;

    qcopy.r1 = r1;
    qcopy.r2 = r2;
    qcopy.r3 = r3;
    qcopy.y1 = y1;
    qcopy.y2 = y2;
    qcopy.y3 = y3;
    qcopy.r1i = r1i;
    qcopy.r2i = r2i;
    qcopy.r3i = r3i;
    qcopy.r1c = r1c;
    qcopy.r2c = r2c;
    qcopy.r3c = r3c;
    qcopy.r1e = r1e;
    qcopy.r2e = r2e;
    qcopy.r3e = r3e;
    qcopy.r1f = r1f;
    qcopy.r2f = r2f;
    qcopy.r3f = r3f;
    qcopy.y1i = y1i;
    qcopy.y2i = y2i;
    qcopy.y3i = y3i;
    qcopy.y1c = y1c;
    qcopy.y2c = y2c;
    qcopy.y3c = y3c;
    qcopy.y1e = y1e;
    qcopy.y2e = y2e;
    qcopy.y3e = y3e;
    qcopy.y1f = y1f;
    qcopy.y2f = y2f;
    qcopy.y3f = y3f;
    qcopy.noResponse = noResponse;
    qcopy.responseTime = responseTime;

    return qcopy;
  }
  
   /**
    * Matches makeCopy except that notes is reset to empty.
    */
   public Question makeCopyNoNotes() {
    Question qcopy = new Question();
    qcopy.question_num = question_num;
    qcopy.value = value;
    qcopy.type = type;
    qcopy.quote = quote;
    qcopy.crossref = crossref;
    qcopy.notes = "";
    qcopy.red_to = red_to;
    qcopy.yel_to = yel_to;
    qcopy.red_contest = red_contest;
    qcopy.yel_contest = yel_contest;
    qcopy.red_foul = red_foul;
    qcopy.yel_foul = yel_foul;

    qcopy.r1 = r1;
    qcopy.r2 = r2;
    qcopy.r3 = r3;
    qcopy.y1 = y1;
    qcopy.y2 = y2;
    qcopy.y3 = y3;
    qcopy.r1i = r1i;
    qcopy.r2i = r2i;
    qcopy.r3i = r3i;
    qcopy.r1c = r1c;
    qcopy.r2c = r2c;
    qcopy.r3c = r3c;
    qcopy.r1e = r1e;
    qcopy.r2e = r2e;
    qcopy.r3e = r3e;
    qcopy.r1f = r1f;
    qcopy.r2f = r2f;
    qcopy.r3f = r3f;
    qcopy.y1i = y1i;
    qcopy.y2i = y2i;
    qcopy.y3i = y3i;
    qcopy.y1c = y1c;
    qcopy.y2c = y2c;
    qcopy.y3c = y3c;
    qcopy.y1e = y1e;
    qcopy.y2e = y2e;
    qcopy.y3e = y3e;
    qcopy.y1f = y1f;
    qcopy.y2f = y2f;
    qcopy.y3f = y3f;
    qcopy.noResponse = noResponse;
    qcopy.responseTime = responseTime;

    return qcopy;
  }

  /**
   * Covers yellow seats only and prints the member number held in y1 to y3, not the seat. Example:
   * y2 = 4 with y2c set gives "   Y4 correct". Each entry starts with three spaces.
   */
  public String getSummary() {
    String sum = "";
    if (y1i) {
      sum += ("   Y" + y1 + " interrupt");
    }
    if (y1c) {
      sum += ("   Y" + y1 + " correct");
    }
    if (y1e) {
      sum += ("   Y" + y1 + " error");
    }
    if (y1f) {
      sum += ("   Y" + y1 + " foul");
    }
    if (y2i) {
      sum += ("   Y" + y2 + " interrupt");
    }
    if (y2c) {
      sum += ("   Y" + y2 + " correct");
    }
    if (y2e) {
      sum += ("   Y" + y2 + " error");
    }
    if (y2f) {
      sum += ("   Y" + y2 + " foul");
    }
    if (y3i) {
      sum += ("   Y" + y3 + " interrupt");
    }
    if (y3c) {
      sum += ("   Y" + y3 + " correct");
    }
    if (y3e) {
      sum += ("   Y" + y3 + " error");
    }
    if (y3f) {
      sum += ("   Y" + y3 + " foul");
    }
    return sum;
  }
  
  /**
   * The flag takes value only when the seat's member number is below count, and is forced false
   * otherwise. Example: with count 5, an unassigned r1 of 9 clears r1i even when value is true.
   * The member number must be set before calling this. The other 23 setters repeat this pattern
   * for their own seat and flag.
   */
  public void setr1i(boolean value, int count) {
    if (r1 < count) {
      r1i = value;
    } else {
      r1i = false;
    }
  }
  
  public void setr1c(boolean value, int count) {
    if (r1 < count) {
      r1c = value;
    } else {
      r1c = false;
    }
  }

  public void setr1e(boolean value, int count) {
    if (r1 < count) {
      r1e = value;
    } else {
      r1e = false;
    }
  }

  public void setr1f(boolean value, int count) {
    if (r1 < count) {
      r1f = value;
    } else {
      r1f = false;
    }
  }
  
  public void setr2i(boolean value, int count) {
    if (r2 < count) {
      r2i = value;
    } else {
      r2i = false;
    }
  }
  
  public void setr2c(boolean value, int count) {
    if (r2 < count) {
      r2c = value;
    } else {
      r2c = false;
    }
  }

  public void setr2e(boolean value, int count) {
    if (r2 < count) {
      r2e = value;
    } else {
      r2e = false;
    }
  }

  public void setr2f(boolean value, int count) {
    if (r2 < count) {
      r2f = value;
    } else {
      r2f = false;
    }
  }
  
  public void setr3i(boolean value, int count) {
    if (r3 < count) {
      r3i = value;
    } else {
      r3i = false;
    }
  }
  
  public void setr3c(boolean value, int count) {
    if (r3 < count) {
      r3c = value;
    } else {
      r3c = false;
    }
  }

  public void setr3e(boolean value, int count) {
    if (r3 < count) {
      r3e = value;
    } else {
      r3e = false;
    }
  }

  public void setr3f(boolean value, int count) {
    if (r3 < count) {
      r3f = value;
    } else {
      r3f = false;
    }
  }
  
  public void sety1i(boolean value, int count) {
    if (y1 < count) {
      y1i = value;
    } else {
      y1i = false;
    }
  }
  
  public void sety1c(boolean value, int count) {
    if (y1 < count) {
      y1c = value;
    } else {
      y1c = false;
    }
  }

  public void sety1e(boolean value, int count) {
    if (y1 < count) {
      y1e = value;
    } else {
      y1e = false;
    }
  }

  public void sety1f(boolean value, int count) {
    if (y1 < count) {
      y1f = value;
    } else {
      y1f = false;
    }
  }
  
  public void sety2i(boolean value, int count) {
    if (y2 < count) {
      y2i = value;
    } else {
      y2i = false;
    }
  }
  
  public void sety2c(boolean value, int count) {
    if (y2 < count) {
      y2c = value;
    } else {
      y2c = false;
    }
  }

  public void sety2e(boolean value, int count) {
    if (y2 < count) {
      y2e = value;
    } else {
      y2e = false;
    }
  }

  public void sety2f(boolean value, int count) {
    if (y2 < count) {
      y2f = value;
    } else {
      y2f = false;
    }
  }
  
  public void sety3i(boolean value, int count) {
    if (y3 < count) {
      y3i = value;
    } else {
      y3i = false;
    }
  }
  
  public void sety3c(boolean value, int count) {
    if (y3 < count) {
      y3c = value;
    } else {
      y3c = false;
    }
  }

  public void sety3e(boolean value, int count) {
    if (y3 < count) {
      y3e = value;
    } else {
      y3e = false;
    }
  }

  public void sety3f(boolean value, int count) {
    if (y3 < count) {
      y3f = value;
    } else {
      y3f = false;
    }
  } 
}
