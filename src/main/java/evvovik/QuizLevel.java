/*
 * Maps quiz experience levels between byte codes and display text. NOVICE and EXPERIENCED have
 * full and one-letter names, and ANY_EXPERIENCE maps to an empty string.
 */
package evvovik;

public class QuizLevel {
  static final byte ANY_EXPERIENCE = 2;
  static final byte NOVICE = 0;
  static final byte EXPERIENCED = 1;

  public static String getLevel(byte _level) {
    if (isNovice(_level)) {
      return "Novice";
    }
    else if (isExperienced(_level)) {
      return "Experienced";
    }
    else {
       return "";
    }
  }

  public static String getShortLevel(byte _level) {
    if (isNovice(_level)) {
      return "N";
    }
    else if (isExperienced(_level)) {
      return "E";
    }
    else {
       return "";
    }
  }

  /**
   * Matching ignores case. Any unmatched text falls back to ANY_EXPERIENCE, and a null argument
   * throws NullPointerException from equalsIgnoreCase.
   */
  public static byte getLevelFromString(String _level) {
    if (isNovice(_level)) {
      return NOVICE;
    } else if (isExperienced(_level)){
      return EXPERIENCED;
    } else {
       return ANY_EXPERIENCE;
    }
  }

  private static boolean isNovice(byte _level) {
    if (_level == NOVICE) {
      return true;
    }
    return false;
  }

  private static boolean isNovice(String _level) {
    if (_level.equalsIgnoreCase("NOVICE")) {
       return true;
    }
    return false;
  }

  private static boolean isExperienced(byte _level) {
    if (_level == EXPERIENCED) {
      return true;
    }
    return false;
  }

  private static boolean isExperienced(String _level) {
    if (_level.equalsIgnoreCase("EXPERIENCED")) {
       return true;
    }
    return false;
  }
}
