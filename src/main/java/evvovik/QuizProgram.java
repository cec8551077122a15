/*
 * Holds the connection settings and account names for one quiz program, and is serializable so it
 * can be stored. This base type returns fixed lists, empty district arrays and fixed database
 * account strings. The dialog assigns it from UPCQuizProgram and WPFQuizProgram instances.
 */
package evvovik;

import java.io.Serializable;

public class QuizProgram implements Serializable {
  static final long serialVersionUID = 1L;
  public String username;
  public String password;
  public String title;
  /**
   * The dialog reads 0, 1 and 2 here to preselect its first, second or third program button.
   */
  public byte quizProgram;
  public String server;
  public String ip;
  public String ftpusername;
  public String ftppassword;
  public String myDB;

  public String[] getPasswords() {
    String[] words = {"PASSWORD_0","PASSWORD_1", "PASSWORD_2", "PASSWORD_3"};
    return words;
  }

  public String[] getDistricts() {
    String [] districts = new String[0];
    return districts;
  }
  
  public String[] getDistrictAbbrevs() {
    String [] districtAbbrevs = new String[0];
    return districtAbbrevs;
  }

  public boolean validCoordinator(String coord) {
    return false;
  }

  /**
   * Fills ip with a default host the first time it is read while null, so later reads return that
   * stored value.
   */
  public String getIP() {
    if (ip == null) {
      ip = "stats.quiz.example";
    }
    return ip;
  }

  public void setUsername(String _username) {
    username = _username;
  }

  /**
   * The argument is an index into getPasswords, not the password itself. Example: "2" stores the
   * third entry. Non-numeric text throws NumberFormatException, and an index outside 0 to 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  public void setPassword(String _password) {
    password = getPasswords()[Integer.parseInt(_password)];
  }

  public void setFtpUsername(String _username) {
    ftpusername = _username;
  }

  public void setFtpPassword(String _password) {
    ftppassword = getPasswords()[Integer.parseInt(_password)];
  }

  public String getFtpusername() {
    return ftpusername;
  }

  public String getFtppassword() {
    return ftppassword;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }
  
  public String getUserReadOnly() {
    return "DB_READ_ONLY_USER";
  }

  public String getPassReadOnly() {
    return "DB_READ_ONLY_PASSWORD";
  }

  public String getUserReadWrite() {
    return "DB_READ_WRITE_USER";
  }

  public String getPassReadWrite() {
    return "DB_READ_WRITE_PASSWORD";
  }
}
