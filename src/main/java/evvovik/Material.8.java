/*
 * Static helpers that turn verse strings into quiz material, where each verse string carries its
 * reference before the first space and the verse text after it. Verse lists come from
 * getPrettyVersesForType, getSrVerses and related lookups keyed by a byte type, and the writers
 * send the results to fixed file names in the working directory. The analysis methods count words
 * and phrases across all verses and print each phrase that occurs once, tagged with its verse. I/O
 * errors are logged through EvvoVikApp.LOGGER rather than thrown, so callers get no signal
 * that a file was left incomplete.
 */
package evvovik;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, and no shared state is kept between calls; each method recomputes what
 * it needs from the verse lookups.
 */
public class Material implements Serializable {

    /**
     * Writes an XML file listing the id and reference of every verse of the
     * given type.
     */
    public static void createGameXMLFile(byte type) {
        // Kept outside the try so the finally block can still flush and close it when writing
        // fails partway.
        BufferedWriter bufferedWriter = null;

        try {
            // Types 0, 1 and 2 pick their own file, and every other value falls through to sr.xml,
            // so an unexpected type silently overwrites that file.
            if (type == 0) {
                bufferedWriter = new BufferedWriter(new FileWriter("beg.xml"));
            } else if (type == 1) {
                bufferedWriter = new BufferedWriter(new FileWriter("jr.xml"));
            } else if (type == 2) {
                bufferedWriter = new BufferedWriter(new FileWriter("int.xml"));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter("sr.xml"));
            }

            String[] verses = getPrettyVersesForType(type);
            bufferedWriter.write("<?xml version=\"1.0\"?>");
            bufferedWriter.newLine();
            bufferedWriter.write("<verses> ");
            bufferedWriter.newLine();
            bufferedWriter.write("<items> ");
            bufferedWriter.newLine();
            for (int i = 0; i < verses.length; i++) {
                // Each verse must contain a space, because the reference is everything before it;
                // without a space, indexOf gives -1 and substring throws.
                int pos = verses[i].indexOf(" ");
                // Ids are 1-based positions in the verse array, so the third verse gets id 3.
                int div = i + 1;
                bufferedWriter.write("\t<item>");
                bufferedWriter.newLine();
                bufferedWriter.write("\t\t<id>" + div + "</id>");
                bufferedWriter.newLine();
                bufferedWriter.write("\t\t<ref>" + verses[i].substring(0, pos) + "</ref>");
                bufferedWriter.newLine();
                bufferedWriter.write("\t</item>");
                bufferedWriter.newLine();
            }
            bufferedWriter.write("</items> ");
            bufferedWriter.newLine();
            bufferedWriter.write("</verses> ");
            bufferedWriter.newLine();

        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }

        }
    }

    public static void createVerseBeginningFile(byte type) {
        // Writes one tab-separated line per verse: its beginning, its reference twice, and the
        // label of the ten-verse block it falls in.
        BufferedWriter bufferedWriter = null;

        try {
            // Only 0, 1, 2, 6 and 7 have their own names; any other type writes expbegin.txt.
            if (type == 0) {
                bufferedWriter = new BufferedWriter(new FileWriter("begbegin.txt"));
            } else if (type == 1) {
                bufferedWriter = new BufferedWriter(new FileWriter("jrbegin.txt"));
            } else if (type == 2) {
                bufferedWriter = new BufferedWriter(new FileWriter("intbegin.txt"));
            } else if (type == 6) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanishbegin.txt"));
            } else if (type == 7) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanjrbegin.txt"));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter("expbegin.txt"));
            }

            // beginnings[i] is paired with verses[i] by position, so this array must be at least
            // as long as the verse array or the loop throws.
            String[] beginnings = getUniqueBeginnings(type);
            String[] verses = getPrettyVersesForType(type);

            for (int i = 0; i < verses.length; i++) {
                String pos = verses[i].substring(0, verses[i].indexOf(" "));
                // Each verse must also contain a colon, since this substring runs before chap is
                // replaced below.
                String chap = verses[i].substring(0, verses[i].indexOf(":"));
                // Verses are grouped in tens by zero-based position: i = 23 gives div 2 and the
                // label "Verses21to30".
                int div = i / 10;
                int divp1 = div * 10 + 1;
                int divp10 = div * 10 + 10;
                String vernum = "Verses" + divp1 + "to" + divp10;
                // The value cut at the colon is replaced by the full reference, so the second and
                // fourth columns always hold the same text.
                chap = pos;
                bufferedWriter.write(beginnings[i] + "\t" + pos + "\t\t" + chap + "\t" + vernum);
                bufferedWriter.newLine();
            }
        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }

        }
    }

    public static void createVerseEndingFile(byte type) {
        // Writes one line per verse: its ending, its reference with the book written out, the
        // verse text with a slash inserted, the reference again, and the ten-verse block label.
        BufferedWriter bufferedWriter = null;

        try {
            if (type == 0) {
                bufferedWriter = new BufferedWriter(new FileWriter("begend.txt"));
            } else if (type == 1) {
                bufferedWriter = new BufferedWriter(new FileWriter("jrend.txt"));
            } else if (type == 2) {
                bufferedWriter = new BufferedWriter(new FileWriter("intend.txt"));
            } else if (type == 6) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanishend.txt"));
            } else if (type == 7) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanjrend.txt"));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter("expend.txt"));
            }

            String[] endings = getUniqueEndings(type);
            String[] verses = getPrettyVersesForType(type);
            for (int i = 0; i < verses.length; i++) {
                // posy is the end of the reference; the verse text starts one character after it.
                int posy = verses[i].indexOf(" ");
                String pos = verses[i].substring(0, verses[i].indexOf(" "));
                String chap = verses[i].substring(0, verses[i].indexOf(":"));
                int div = i / 10;
                int divp1 = div * 10 + 1;
                int divp10 = div * 10 + 10;
                String vernum = "Verses" + divp1 + "to" + divp10;
                // Each replace swaps a book abbreviation for a full name plus a space, applied in
                // sequence to the growing result, so a reference such as Rom8:28 comes out as
                // Romans 8:28; a replacement's output can be matched again by a later line, so the
                // order of these lines shapes the result.
                String ref = pos.replace("Mar", "Mark ");
                ref = ref.replace("Act", "Acts ");
                ref = ref.replace("1Ch", "1 Chronicles ");
                ref = ref.replace("2Ch", "2 Chronicles ");
                ref = ref.replace("Col", "Colossians ");
                ref = ref.replace("1Co", "1 Corinthians ");
                ref = ref.replace("2Co", "2 Corinthians ");
                ref = ref.replace("Deu", "Deuteronomy ");
                ref = ref.replace("Ecc", "Ecclesiastes ");
                ref = ref.replace("Eph", "Ephesians ");
                ref = ref.replace("Exo", "Exodus ");
                ref = ref.replace("Eze", "Ezekiel ");
                ref = ref.replace("Gal", "Galatians ");
                ref = ref.replace("Heb", "Hebrews ");
                ref = ref.replace("Hos", "Hosea ");
                ref = ref.replace("Isa", "Isaiah ");
                ref = ref.replace("Jam", "James ");
                ref = ref.replace("Jer", "Jeremiah ");
                ref = ref.replace("Job", "Job ");
                ref = ref.replace("Joe", "Joel ");
                ref = ref.replace("1Jo", "1 John ");
                ref = ref.replace("2Jo", "2 John ");
                ref = ref.replace("3Jo", "3 John ");
                ref = ref.replace("Joh", "John ");
                ref = ref.replace("Jos", "Joshua ");
                ref = ref.replace("1Ki", "1 Kings ");
                ref = ref.replace("Lev", "Leviticus ");
                ref = ref.replace("Luk", "Luke ");
                ref = ref.replace("Mal", "Malachi ");
                ref = ref.replace("Mar", "Mark ");
                ref = ref.replace("Mat", "Matthew ");
                ref = ref.replace("Num", "Numbers ");
                ref = ref.replace("1Pe", "1 Peter ");
                ref = ref.replace("2Pe", "2 Peter ");
                ref = ref.replace("Phi", "Philippians ");
                ref = ref.replace("Phm", "Philemon ");
                ref = ref.replace("Pro", "Proverbs ");
                ref = ref.replace("Psa", "Psalm ");
                ref = ref.replace("Rev", "Revelation ");
                ref = ref.replace("Rom", "Romans ");
                ref = ref.replace("1Sa", "1 Samuel ");
                ref = ref.replace("1Th", "1 Thessalonians ");
                ref = ref.replace("2Th", "2 Thessalonians ");
                ref = ref.replace("1Ti", "1 Timothy ");
                ref = ref.replace("2Ti", "2 Timothy ");
                ref = ref.replace("Tus", "Titus ");
                ref = ref.replace("Zec", "Zechariah ");
                pos = ref;
                chap = ref;
                // Only endings[i].length() is used from here on; the slash is placed by that
                // length, not by comparing the text.
                String text = verses[i].substring(posy + 1);
                // If nothing after the first L characters contains a space, where L is the
                // ending's length, the slash goes at the very end; endings[i] must not be longer
                // than the text or substring throws.
                if (!text.substring(endings[i].length()).contains(" ")) {
                    text = text + "/";
                } else {
                    // The search starts at L and the found index is shifted back by L, so the
                    // slash lands at the first space at or after position L. With an ending of
                    // length 6 and text "and the word", the rest is "e word", the space is at 1,
                    // and the result is "and the/ word".
                    int space = text.substring(endings[i].length()).indexOf(" ") + endings[i].length();
                    text = text.substring(0, space) + "/" + text.substring(space); //insert a slash
                }
                bufferedWriter.write(endings[i] + "\t" + pos + "\t" + text + "\t" + chap + "\t" + vernum);
                bufferedWriter.newLine();
            }
        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }

        }
    }

    /**
     * Counts every contiguous substring of every input, including repeats inside one string: "aa"
     * gives "a" twice and "aa" once. A string of length n yields n(n+1)/2 substrings, so cost
     * grows quickly with length, and an empty array gives an empty map.
     */
    public static Map<String, Integer> countSubstrings(String[] strings) {
        Map<String, Integer> substringCounts = new HashMap<>();

        for (String str : strings) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                for (int j = i + 1; j <= length; j++) {
                    String substring = str.substring(i, j);
                    substringCounts.put(substring, substringCounts.getOrDefault(substring, 0) + 1);
                }
            }
        }

        return substringCounts;
    }

    /**
     * Returns the 1-based position of the first entry containing ref anywhere, not one equal to
     * it, so a short reference can match an earlier, longer one; -1 means no entry matched.
     */
    public static int findIdFromRef(String[] strippedVerses, String ref) {
        for (int count = 0; count < strippedVerses.length; count++) {
            if (strippedVerses[count].contains(ref)) {
                return count + 1;
            }
        }
        return -1; // Return -1 if the reference is not found
    }
    
    /**
     * Builds every run of 2 to 6 consecutive words from each starting word; single words are never
     * added. "a b c" gives "a b", "a b c" and "b c". Splitting on one space means doubled spaces
     * produce empty words.
     */
    public static List<String> generatePhrases(String input) {
        List<String> phrases = new ArrayList<>();
        String[] words = input.split(" ");
        for (int i = 0; i < words.length; i++) {
            StringBuilder phraseBuilder = new StringBuilder(words[i]);
            int wordCount = 1;
            for (int j = i + 1; j < words.length && wordCount < 6; j++, wordCount++) {
                phraseBuilder.append(" ").append(words[j]);
                phrases.add(phraseBuilder.toString());
            }
        }
        return phrases;
    }
        
    /**
     * Two passes over the same inputs: the first counts each word across all verses, and the
     * second counts single words and phrases whose words pass frequency limits. Counts are per
     * occurrence, so a phrase repeated within one verse is counted twice.
     */
    public static Map<String, Integer> generatePhrasesWithCounts(String[] inputs) {
        Map<String, Integer> phraseCounts = new HashMap<>();
        Map<String, Integer> wordFrequency = new HashMap<>();
        
        // First pass: Count the frequency of each word
        for (String input : inputs) {
            // Drops the leading reference and lowercases the text, and splitting on punctuation
            // keeps phrases from crossing a comma, period or bracket.
            String content = input.replaceFirst("^[^\\s]+\\s+", "").toLowerCase();
            String[] clauses = content.split("[,.:;!?()]"); // Include parentheses
            for (String clause : clauses) {
                String[] words = clause.trim().split("\\s+");
                for (String word : words) {
                    if (!word.isEmpty()) {
                        wordFrequency.put(word, wordFrequency.getOrDefault(word, 0) + 1);
                    }
                }
            }
        }

        // Second pass: Count the phrases where all words meet the frequency criteria
        for (String input : inputs) {
            // This preprocessing must match the first pass exactly, or the frequency lookups below
            // would miss words.
            String content = input.replaceFirst("^[^\\s]+\\s+", "").toLowerCase();
            String[] clauses = content.split("[,.:;!?()]"); // Include parentheses
            for (String clause : clauses) {
                String[] words = clause.trim().split("\\s+");
                for (int i = 0; i < words.length; i++) {
                    String word = words[i];
                    int wordCount = wordFrequency.getOrDefault(word, 0);
                    // A single word is kept only with a total frequency from 4 to 40; empty
                    // clauses give the word "", which has frequency 0 and is skipped.
                    if (wordCount >= 4 && wordCount <= 40) {
                        phraseCounts.put(word, phraseCounts.getOrDefault(word, 0) + 1);
                    }
                    StringBuilder phraseBuilder = new StringBuilder(word);
                    int wc = 1;
                    // wc starts at 1 and stops at 7, so phrases run from 2 to 7 words, one longer
                    // than generatePhrases allows.
                    for (int j = i + 1; j < words.length && wc < 7; j++, wc++) {
                        phraseBuilder.append(" ").append(words[j]);
                        String phrase = phraseBuilder.toString();
                        boolean hasQualifiedWord = false;
                        boolean hasDisqualifiedWord = false;
                        for (int k = i; k <= j; k++) {
                            int count = wordFrequency.getOrDefault(words[k], 0);
                            // One word seen 3 times or fewer rules the whole phrase out. A word
                            // seen more than 40 times neither qualifies nor disqualifies, so "the
                            // lord" with frequencies 100 and 30 counts, while a phrase made only
                            // of words above 40 does not.
                            if (count <= 3) {
                                hasDisqualifiedWord = true;
                                break;
                            } else if (count >= 4 && count <= 40) {
                                hasQualifiedWord = true;
                            }
                        }
                        if (hasQualifiedWord && !hasDisqualifiedWord) {
                            phraseCounts.put(phrase, phraseCounts.getOrDefault(phrase, 0) + 1);
                        }
                    }
                }
            }
        }
        return phraseCounts;
    }
    
    /**
     * Pattern.quote makes regex characters in word literal, and the boundaries make "Lord" match
     * in "the LORD." but not in "Lordship".
     */
    public static boolean containsWholeWordIgnoreCase(String input, String word) {
        // Create a regex pattern with word boundaries
        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(word) + "\\b", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        // Check if the pattern matches the input string
        return matcher.find();
    }

    
    /**
     * Prints each phrase counted exactly once in generatePhrasesWithCounts, together with the
     * first verse whose stripped text contains it. Results are grouped by verse order, but HashMap
     * iteration makes the order within one verse arbitrary.
     */
    public static void findPhrasesInString() {
        String[] verses = getSrVerses();
        String[] strippedVerses = new String[verses.length];
        for (int i = 0; i < verses.length; i++) {
            strippedVerses[i] = stripExtraNoPunc(verses[i]);
        }

        // Six parallel lists per verse index are filled in lockstep, so entry j of each list
        // describes the same phrase; the printing loop relies on this.
        ArrayList[] uwords = new ArrayList[verses.length];
        ArrayList[] urefs = new ArrayList[verses.length];
        ArrayList[] urefids = new ArrayList[verses.length];
        ArrayList[] uverses = new ArrayList[verses.length];
        ArrayList[] uindexes = new ArrayList[verses.length];
        ArrayList[] ucount = new ArrayList[verses.length];

        for (int i = 0; i < uwords.length; i++) {
            uwords[i] = new ArrayList();
            urefs[i] = new ArrayList();
            urefids[i] = new ArrayList();
            uverses[i] = new ArrayList();
            uindexes[i] = new ArrayList();
            ucount[i] = new ArrayList();
        }

        Map<String, Integer> phraseCounts = generatePhrasesWithCounts(verses);

        for (Map.Entry<String, Integer> entry : phraseCounts.entrySet()) {
            String twovs = "";
            String dupverses = "";
            String duprefids = "";
            String indexes = "";
            // Only phrases with a count of 1 are looked up, so totalcount reaches the target at
            // the first hit and the search stops there. If no stripped verse contains the phrase,
            // nothing is recorded for it.
            if (entry.getValue() == 1) {
                String dupPhrase = entry.getKey();
                int totalcount = 0;
                boolean found = false;
                for (int count = 0; found == false && count < strippedVerses.length; count++) {
                    if (strippedVerses[count].contains(dupPhrase)) {
                        totalcount++;

                        // Each piece is followed by "|", and the trailing one is cut off with
                        // length() - 1 when the entry is stored.
                        twovs = twovs + verses[count].substring(0, verses[count].indexOf(" ")).replace(".", ":") + "|";
                        dupverses = dupverses + verses[count].substring(verses[count].indexOf(" ") + 1) + "|";
                        // This looks up the reference in the unstripped verses, so it yields the
                        // 1-based id of the first verse containing that reference text.
                        duprefids = duprefids + findIdFromRef(verses, verses[count].
                                substring(0, verses[count].indexOf(" "))) + "|";
                        indexes = indexes + count + "|";
                        if (totalcount == entry.getValue()) {
                            found = true;
                            uwords[count].add(dupPhrase);
                            urefs[count].add(twovs.substring(0, twovs.length() - 1));
                            urefids[count].add(duprefids.substring(0, duprefids.length() - 1));
                            int lastverseIdx = findIdFromRef(verses,
                                    verses[count].substring(0, verses[count].indexOf(" ")));
                            uverses[count].add(dupverses.substring(0, dupverses.length() - 1));
                            uindexes[count].add(lastverseIdx);
                            ucount[count].add(entry.getValue());
                      
                        }
                    }
                }
            }
        }

        for (int i = 0; i < uwords.length; i++) {
            for (int j = 0; j < uwords[i].size(); j++) {
                // Output fields are joined with "%" in the order: id, count, phrase, reference
                // ids, reference, verse text; the last four are quoted.
                System.out.println(uindexes[i].get(j) + "%" + ucount[i].get(j) + "%\"" + uwords[i].get(j) + "\"%\"" + urefids[i].get(j) + "\"%\"" + urefs[i].get(j) + "\"%\"" + uverses[i].get(j) + "\"");
            }
        }
    }
    
    /**
     * Skips the first token, normally the reference, and returns the remaining space-separated
     * words of the stripped text.
     */
    public static String[] findWordsInString(String mystring) {
        String stripped = Material.stripExtraNoPunc(mystring);
        ArrayList<String> parts = new ArrayList();
        int pos, prevpos;
        pos = stripped.indexOf(" ");
        // prevpos is kept one past the start of the next word, so substring(prevpos - 1, pos)
        // yields the word. For "Rom8:28 and we know", pos is 7, and the words found are "and",
        // "we" and the tail "know".
        prevpos = pos + 2;
        while ((pos = stripped.indexOf(" ", prevpos)) >= 0) {
            parts.add(stripped.substring(prevpos - 1, pos));
            prevpos = pos + 2;
        }
        // This picks up the last word, which has no trailing space; a string with no space at all
        // returns the whole string as one word.
        if (stripped.substring(prevpos - 1).length() > 0) {
           parts.add(stripped.substring(prevpos - 1));
        }
        
        String[] words = parts.toArray(new String[parts.size()]);
        
        return words;
    }
        
    /**
     * Prints each senior verse after its word count and two spaces.
     */
    public static void printWordCounts() {
        String[] verses = getSrVerses();
        for (String vs : verses) {
            int wnum = countWordsInString(vs);
            System.out.println(wnum + "  " + vs);
        }
        
    }
    
    /**
     * Repeats the scan in findWordsInString but returns only the count, so a change to one scan
     * must be made in the other to keep the two in agreement.
     */
    public static int countWordsInString(String mystring) {
        String stripped = Material.stripExtraNoPunc(mystring);
        ArrayList<String> parts = new ArrayList();
        int pos, prevpos;
        pos = stripped.indexOf(" ");
        prevpos = pos + 2;
        while ((pos = stripped.indexOf(" ", prevpos)) >= 0) {
            parts.add(stripped.substring(prevpos - 1, pos));
            prevpos = pos + 2;
        }
        if (stripped.substring(prevpos - 1).length() > 0) {
           parts.add(stripped.substring(prevpos - 1));
        }
        
        return parts.size();
    }
	
	
}
