package evvovik;

/**
 * The WPF quiz program: its regions, the last of which is the placeholder used for extravaganzas
 * and finals, and its results server and database.
 */
public class WPFQuizProgram extends QuizProgram {
  static final long serialVersionUID = 1L;

  public WPFQuizProgram() {
    title = "WPF Quizzing";
    quizProgram = 1;
    server = "wpf.quiz.example";
    myDB = "bqstats";
  }

  @Override
  public String[] getDistricts() {
    String[] districts = {"Region 1", "Region 2", "Region 3", "Region 4", "Unselected"};
    return districts;
  }

  @Override
  public String[] getDistrictAbbrevs() {
    String[] districtAbbrevs = {"R1", "R2", "R3", "R4", "UN"};
    return districtAbbrevs;
  }
}
