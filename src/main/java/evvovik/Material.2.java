/*
 * Supplies verse reference lists for each tournament type code and prints summaries of them.
 * getVersesForType picks a list by code, and getPrettyVersesForType turns the first period of each
 * entry into a colon. Both print methods read that colon form to split each reference into book,
 * chapter and verse parts. printBooksForType groups chapters by book and collects every verse
 * number, expanding dashed ranges; printBooksForType2 prints one line per reference.
 */
package evvovik;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Material implements Serializable
{

    // Intermediate verses: the first 406 Senior verses.
    public static String[] getIntVerses() {
        String[] intVerses = new String[(406)];
        
        // arraycopy throws IndexOutOfBoundsException if the Senior list holds fewer than 406
        // entries.
        System.arraycopy(getSrVerses(), 0, intVerses, 0, 406); 
        
        return intVerses;
    }

    // -------------------------------------------------------------------------
    // Utility methods
    // -------------------------------------------------------------------------
    public static String[] getVersesForType(byte type) {
        // Codes 1 and 5 both give the Junior list, and 3 or any unlisted code falls through to the
        // Senior list.
        if (type == 0)
            return getBegVerses();
        else if (type == 1)
            return getJrVerses();
        else if (type == 2)
            return getIntVerses();
        else if (type == 4)
            return getIgniteVerses();
        else if (type == 5)
            return getJrVerses();
        else if (type == 6)
            return getSpanishSrVerses(); // Spanish Senior Verses
        else if (type == 7)
            return getSpanishJrVerses(); // Spanish Jr Verses
        else
            return getSrVerses();
    }

    /**
     * Returns the same verses as getVersesForType(byte type) but with the
     * first period replaced with a colon.
     */
    public static String[] getPrettyVersesForType(byte type) {
        String[] verses = getVersesForType(type);
        for (int i = 0; i < verses.length; i++)
        {
            // replaceFirst takes a regex, so the dot is escaped; the array is changed in place,
            // turning "Abc3.16 ..." into "Abc3:16 ...".
            verses[i] = verses[i].replaceFirst("\\.", ":");
        }
        return verses;
    }


    public static void printBooksForType2(byte type) {

        String[] verses = getPrettyVersesForType(type);
        for (int i=0; i < verses.length; i++)
        {
            // Assumes each entry has a space after the reference, a three-character book prefix
            // and a colon; without the space or colon, indexOf gives -1 and substring throws.
            String ref = verses[i].substring(0, verses[i].indexOf(" "));
            String book = ref.substring(0,3);
            String chap = ref.substring(3, ref.indexOf(":"));
            String chapVerse = ref.substring(ref.indexOf(":") +1, ref.length());
            System.out.println("Ref: " + ref + "     book: " + book + "     chap: " + chap + "    verse: " + chapVerse);
        }
    }

    /**
     * Prints:
     * 1) A list of chapters by book
     * 2) A sorted set of unique verse numbers
     */
    public static void printBooksForType(byte type) {
        String[] verses = getPrettyVersesForType(type);
    
        // Maps book names to a set of unique chapters
        Map<String, Set<Integer>> bookChapters = new LinkedHashMap<>();
    
        // Use Set<Integer> to collect every single verse
        Set<Integer> verseNumbers = new TreeSet<>();
    
        for (String v : verses) {
            // Keep only the reference before the first space
            int space = v.indexOf(' ');
            // Entries with no space or a leading space are skipped, as are references with no
            // colon after the first character.
            if (space > 0) {
                String ref = v.substring(0, space);
                int colon = ref.indexOf(':');
                if (colon > 0) {
                    // Extract book name (includes prefix numbers)
                    int i = colon - 1;
                    while (i >= 0 && Character.isDigit(ref.charAt(i))) i--;
                    // Scanning back over digits from the colon keeps a leading book number in the
                    // book: "1Abc13:4-7" gives book "1Abc" and chapter 13.
                    String book = ref.substring(0, i + 1);
    
                    // Extract chapter
                    int chap = Integer.parseInt(ref.substring(i + 1, colon));
                    // The LinkedHashMap keeps books in first-seen order, and each TreeSet keeps
                    // chapters sorted without duplicates.
                    bookChapters.computeIfAbsent(book, k -> new TreeSet<>()).add(chap);

                    String versePart = ref.substring(colon + 1);
                    
                    // Regex to extract all numbers
                    Matcher m = Pattern.compile("\\d+").matcher(versePart);
                    Integer first = null, prev = null;

                    // Parse numbers from the verse part
                    List<Integer> extracted = new ArrayList<>();
                    while (m.find()) {
                        // Every digit run is collected and separators are dropped, so "4-7" yields
                        // [4, 7].
                        extracted.add(Integer.parseInt(m.group()));
                    }
    
                    // Fill in all verse numbers
                    for (int idx = 0; idx < extracted.size(); idx++) {
                        int num = extracted.get(idx);
                        if (idx == 0) {
                            verseNumbers.add(num);
                            first = num;
                            prev = num;
                        } else {
                            int cur = num;
                        
                            // Detect range: explicit '-' with a gap after the previous number
                            boolean isRange = versePart.contains("-") && cur > prev + 1;
                        
                            if (isRange) {
                                // Fill all verses in the range
                                for (int i2 = prev + 1; i2 <= cur; i2++) {
                                    verseNumbers.add(i2);
                                }
                            }
                        
                            // Add the current verse
                            verseNumbers.add(cur);
                            prev = cur;
                        }
                    }
                }
            }
        }
    
        // Build book-chapter output
        StringBuilder booksOutput = new StringBuilder();
        for (Map.Entry<String, Set<Integer>> e : bookChapters.entrySet()) {
            booksOutput.append("{ book: \"").append(e.getKey()).append("\", chapters: ").append(e.getValue()).append(" }, ");
        }
        // Removes the trailing ", " after the last entry, and is skipped when no book was found.
        if (booksOutput.length() >= 2) booksOutput.setLength(booksOutput.length() - 2);

        // TreeSet.toString lists the numbers in ascending order in brackets, such as [4, 5, 6, 7].
        String verseNumsOut = verseNumbers.toString();

    
        // Print results
         System.out.println(booksOutput);
         System.out.println(verseNumsOut);
    }
    
}
