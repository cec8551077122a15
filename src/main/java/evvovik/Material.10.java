/*
 * Analyzes verse lists chosen by a numeric type code, where each verse string starts with a
 * reference such as "Gal2:20" followed by a space. It finds words that occur exactly three times
 * across a list and writes them with their references to a tab-separated file. It finds word runs
 * shared by adjacent verses of the same chapter. It also computes, for each verse, the shortest
 * whole-word opening that no other verse starts with. findConsecutive feeds findCommonPhrases,
 * which relies on getPhrases; the other two public methods stand alone and print their results to
 * standard output.
 */
package evvovik;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * Holds only static helpers that reload their verse list on every call; no state is shared between
 * the methods.
 */
public class Material implements Serializable {
    int verseIdx;

    /**
     * Overwrites a file chosen by type: 0 beg3x.txt, 1 jr3x.txt, 2 int3x.txt, 5 m903x.txt, 6
     * spanish3x.txt, 7 spanjr3x.txt, and any other value exp3x.txt. It also prints one line per
     * verse: that verse's three-time words as a quoted comma list, or an empty line.
     */
    public static void create3xVerseFile(byte type) {
        BufferedWriter bufferedWriter = null;
        String chap = "";
        String vernum;

        try {
            if (type == 0) {
                bufferedWriter = new BufferedWriter(new FileWriter("beg3x.txt"));
            } else if (type == 1) {
                bufferedWriter = new BufferedWriter(new FileWriter("jr3x.txt"));
            } else if (type == 2) {
                bufferedWriter = new BufferedWriter(new FileWriter("int3x.txt"));
            }else if (type == 5) {
                bufferedWriter = new BufferedWriter(new FileWriter("m903x.txt"));
            } else if (type == 6) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanish3x.txt"));
            } else if (type == 7) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanjr3x.txt"));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter("exp3x.txt"));
            }

            String[] verses = getPrettyVersesForType(type);
            // Type 5 keeps only the first 90 verses; a list shorter than 90 makes arraycopy throw
            // an unchecked index exception, which the IOException handlers below do not catch.
            if (type==5) {
                String[] verses2 = new String[90];
                System.arraycopy(verses, 0, verses2, 0, 90);

                verses = verses2;
            }
            // These parallel arrays are indexed like verses. uwords[i] and urefs[i] are always
            // appended together, so their iterators stay in step when written out. powers and
            // powers2 collect the marked reference strings built below.
            ArrayList[] uwords = new ArrayList[verses.length];
            ArrayList[] urefs = new ArrayList[verses.length];
            String powers[] = new String[verses.length];
            List<String>[] powers2  = new List[verses.length];

            for (int i = 0; i < uwords.length; i++) {
                uwords[i] = new ArrayList();
                urefs[i] = new ArrayList();
                powers[i] = "";
            }

            // Maps each word to its total occurrences across all verses, counting repeats inside
            // one verse.
            Map<String, Integer> map = new HashMap<String, Integer>();

            // Count how often each word occurs in all verses.
            for (String verse : verses) {
                String[] words = findWordsInString(verse);
                for (String word : words) {
                    Integer frequency = map.get(word);
                    if (frequency == null) {
                        frequency = 1;
                    } else {
                        frequency++;
                    }
                    map.put(word, frequency);
                }
            }

            Collection<String> keys = map.keySet();
            Iterator keyIter = keys.iterator();
            // Parse through the all the distinct words in the material
            while (keyIter.hasNext()) {
                // Words are visited in HashMap iteration order, so the order of words within one
                // verse's output is neither alphabetical nor textual.
                String word = (String) keyIter.next();
                String twovs= "";

                // Find super power words, which appear in the material 3 times
                if (map.get(word) == 3) {
                    // refs holds the verse index of each of the three occurrences, in order. A
                    // word used twice in one verse fills two slots with the same index. refcount
                    // cannot pass 3, because only words counted exactly 3 times reach here.
                    int totalcount = 0;
                    int refcount = 0;
                    int refs[] = new int[3];

                    boolean found = false;
                    int count = 0;
                    // Walk the verses, collecting a reference for each occurrence,
                    // until all 3 occurrences have been found.
                    while (!found && count < verses.length) {
                        String[] words = findWordsInString(verses[count]);
                        List<String> list = Arrays.asList(words);
                        if (list.contains(word)) {
                            int timesinverse = Collections.frequency(list, word);
                            totalcount += timesinverse;
                            for (int i=0; i<timesinverse; i++) {
                                // Each occurrence adds the verse reference (the text before the
                                // first space) and a bar, e.g. "Gal2:20|Gal2:21|Gal3:1|"; the
                                // trailing bar is cut when stored.
                                twovs+=verses[count].substring(0,verses[count].indexOf(" ")) +"|";
                                refs[refcount]=count;
                                refcount++;
                            }
                            // The word is filed under the verse holding its third occurrence, so
                            // that is the verse it appears under in the file.
                            if (totalcount == 3) {
                                found = true;
                                uwords[count].add(word);
                                urefs[count].add(twovs.substring(0,twovs.length()-1));

                                // For each verse that contains a power word add to
                                // the power word string, marking that verse's reference with "<".
                                if (powers[refs[0]].length() == 0) {
                                    // The entry is the word, " - ", then the three references with
                                    // a space after the three-letter book code, and "<" after the
                                    // reference of the verse being filled. For refs[0] this gives
                                    // e.g. "grace - Gal 2:20<, Gal 2:21, Gal 3:1". A verse's first
                                    // entry starts its string; later entries are joined with ", ".
                                    powers[refs[0]] = powers[refs[0]] + word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" "));
                                    // List.of is wrapped in an ArrayList so that the else branch
                                    // can later add to the same list.
                                    powers2[refs[0]] = new ArrayList<>(List.of(word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" "))));
                                } else {
                                    powers[refs[0]] = powers[refs[0]] + ", " + word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" "));
                                    powers2[refs[0]].add(word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" ")));
                                }
                                // Builds the same entry for the second occurrence's verse, with
                                // the marker moved after the middle reference.
                                if (powers[refs[1]].length() == 0) {
                                    powers[refs[1]] = powers[refs[1]] + word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" "));
                                    powers2[refs[1]] = new ArrayList<>(List.of(word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" "))));
                                } else {
                                    powers[refs[1]] = powers[refs[1]] + ", " + word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" "));
                                    powers2[refs[1]].add(word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) + "<" +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" ")));
                                }
                                // Builds the same entry for the third occurrence's verse, with the
                                // marker after the last reference.
                                if (powers[refs[2]].length() == 0) {
                                    powers[refs[2]] = powers[refs[2]] + word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" ")) + "<";
                                    powers2[refs[2]] = new ArrayList<>(List.of(word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" ")) + "<"));
                                } else {
                                    powers[refs[2]] = powers[refs[2]] + ", " + word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" ")) + "<";
                                    powers2[refs[2]].add(word + " - " + verses[refs[0]].substring(0,3) + " " + verses[refs[0]].substring(3, verses[refs[0]].indexOf(" ")) +
                                            ", " + verses[refs[1]].substring(0,3) + " " + verses[refs[1]].substring(3, verses[refs[1]].indexOf(" ")) +
                                            ", " + verses[refs[2]].substring(0,3) + " " + verses[refs[2]].substring(3, verses[refs[2]].indexOf(" ")) + "<");
                                }
                            }
                        }
                        count++;
                    }
                }
            }

            String pos;
            // This write pass walks the verses in list order, so file lines are grouped by the
            // verse of each word's third occurrence.
            for (int i = 0; i < verses.length; i++) {
                pos = verses[i].substring(0,verses[i].indexOf(" "));
                chap = verses[i].substring(0,verses[i].indexOf(":"));
                // Labels verses by blocks of ten list positions: i = 0..9 give "Verses1to10", and
                // i = 13 gives div 1 and "Verses11to20".
                int div = i / 10;
                int divp1 = (div * 10) + 1;
                int divp10 = (div * 10) + 10;
                vernum = "Verses" + divp1 + "to" + divp10;

                // Expand the book abbreviation into the full book name
                String ref = pos.replace("Gal", "Galatians ");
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

                // The expanded reference overwrites both pos and chap, so the line written below
                // carries the full reference.
                pos = ref;
                chap = ref;

                Iterator itr = uwords[i].iterator();
                Iterator itr2 = urefs[i].iterator();
                String itrnext, itr2next;
                String tmpstr="", tmpstr1;

                // Each line is the word, a tab, its bar-joined references, two tabs, the full
                // reference and a tab, then the block label. Example:
                // "grace\tGal2:20|Gal2:21|Gal3:1\t\tGalatians 3:1\tVerses1to10".
                while (itr.hasNext()) {
                    itrnext = "" + itr.next();
                    itr2next = "" + itr2.next();
                    // tmpstr collects quoted words, each followed by a comma; the last comma is
                    // trimmed before printing.
                    tmpstr1 = "\"" + itrnext + "\"";
                    tmpstr = tmpstr + tmpstr1 + ",";
                    bufferedWriter.write(itrnext + "\t" + itr2next + "\t\t" + chap + "\t" + vernum);
                    bufferedWriter.newLine();
                }
                if (tmpstr.length() > 0) {
                    System.out.println(tmpstr.substring(0,tmpstr.length()-1));
                } else {
                    System.out.println();
                }
            }

        } catch (FileNotFoundException ex) {
            // Open or write failures are logged and the method returns normally. The finally block
            // still flushes and closes any writer that was opened, so lines written before the
            // error are kept.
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
     * Maps each word run shared by two adjacent verses of the same chapter to the references of
     * both verses, in first-found order (LinkedHashMap). A phrase shared by several adjacent pairs
     * gathers all their references, and a verse in two such pairs is listed twice, e.g. [r1, r2,
     * r2, r3]. Every shorter run inside a shared phrase is also shared, so it gets its own entry.
     * Fewer than two verses give an empty map.
     */
    public static Map<String, List<String>> findCommonPhrases(String[] input) {
        Map<String, List<String>> result = new LinkedHashMap<>();

        for (int i = 0; i < input.length - 1; i++) {
            Set<String> phrasesInCurrent = getPhrases(stripExtraNoPunc(input[i]));
            Set<String> phrasesInNext = getPhrases(stripExtraNoPunc(input[i + 1]));

            // The chapter is the reference up to the colon, e.g. "Gal2" for "Gal2:20 ...", so the
            // last verse of one chapter is never paired with the first verse of the next.
            String chap1 = input[i].substring(0,input[i].indexOf(":"));
            String chap2 = input[i+1].substring(0, input[i + 1].indexOf(":"));
            String ref1 = input[i].substring(0,input[i].indexOf(" "));
            String ref2 = input[i+1].substring(0, input[i + 1].indexOf(" "));

            for (String phrase : phrasesInCurrent) {
                // Make sure if the verses are in the same chapter!
                if (phrasesInNext.contains(phrase) && chap1.equals(chap2)) {
                    // computeIfAbsent creates the list the first time a phrase is seen; later
                    // pairs sharing that phrase append to the same list.
                    result.computeIfAbsent(phrase, k -> new ArrayList<>()).add(ref1);
                    result.get(phrase).add(ref2);
                }
            }
        }

        return result;
    }

    /**
     * Returns every contiguous run of whitespace-separated words. n words yield up to n(n+1)/2
     * runs, and the set merges duplicates. Example: "a b c" gives a, a b, a b c, b, b c, c.
     */
    private static Set<String> getPhrases(String sentence) {
        String[] words = sentence.split("\\s+");
        Set<String> phrases = new HashSet<>();

        // Generate all unique phrases
        for (int start = 0; start < words.length; start++) {
            StringBuilder phrase = new StringBuilder();
            for (int end = start; end < words.length; end++) {
                if (phrase.length() > 0) {
                    phrase.append(" ");
                }
                phrase.append(words[end]);
                phrases.add(phrase.toString());
            }
        }

        return phrases;
    }

    /**
     * Prints a header, then one line per shared phrase with its reference list. Type 5 gets the
     * same 90-verse cut as create3xVerseFile. Any exception, including an index error from a list
     * shorter than 90, is logged and ends the method.
     */
    public static void findConsecutive(byte type) {
        System.out.println("BQSuite stuff below");
        try {
            String[] verses = getPrettyVersesForType(type);
            if (type==5) {
                String[] verses2 = new String[90];
                System.arraycopy(verses, 0, verses2, 0, 90);

                verses = verses2;
            }
            Map<String, List<String>> matches = findCommonPhrases(verses);
            for (Map.Entry<String, List<String>> entry : matches.entrySet()) {
                System.out.println("\"" + entry.getKey() + "\" found at: " + entry.getValue());
            }
        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
    }

    // Returns for each verse the shortest beginning, extended to a whole word,
    // that no other verse starts with.
    public static String[] getUniqueBeginnings(byte type) {
        // Chooses the list by type: 4 loads getIgniteVerses, 5 loads the full getJrVerses list
        // with no 90-verse cut, and 3 or any unlisted code falls through to getSrVerses.
        String[] verses;
        if (type == 0) {
            verses = getBegVerses();
        } else if (type == 1) {
            verses = getJrVerses();
        } else if (type == 2) {
            verses = getIntVerses();
        } else if (type == 4) {
            verses = getIgniteVerses();
        } else if (type == 5) {
            verses = getJrVerses();
        } else if (type == 6) {
            verses = getSpanishSrVerses();
        } else if (type == 7) {
            verses = getSpanishJrVerses();
        } else {
            verses = getSrVerses();
        }

        String tempStr;
        // Each entry of the loaded array is overwritten with its stripped text minus everything
        // through the first space, so all comparisons below run on the verse text alone.
        for (int i = 0; i < verses.length; i++) {
            tempStr = stripExtraNoPunc(verses[i]);
            int pos = tempStr.indexOf(" ");
            verses[i] = tempStr.substring(pos + 1);  // Get rid of reference, along with extra space.
        }

        // Now that we have only the Bible verse, we make an array that contains only
        // the 'unique' beginnings.
        int verseIdx;
        int wordidx;
        String[] beginnings = new String[verses.length];

        for (int i = 0; i < verses.length; i++) {
            // foundMatch starts true only so the loop is entered. Each pass tests the prefix of
            // length wordidx against every verse, and the prefix grows by one character while
            // another verse shares it.
            boolean foundMatch = true;
            wordidx = 1;
            // Step through characters until the prefix matches no other verse

            while (foundMatch) {
                foundMatch = false;
                // When the prefix would run past the verse (a duplicate verse, or one that is a
                // prefix of another), the loop ends without growing wordidx, and the whole verse
                // becomes its beginning.
                if (wordidx <= verses[i].length()) {
                    tempStr = verses[i].substring(0, wordidx);

                    verseIdx = 0;
                    while ((verseIdx < verses.length) && (!foundMatch)) {
                        if (verses[verseIdx].startsWith(tempStr)) {
                            // This means we found the same string when we evaluate
                            // a different verse, which means that more characters are
                            // necessary.
                            if (verseIdx != i) {
                                foundMatch = true;
                            }
                        }
                        verseIdx++;
                    }
                    wordidx++;
                }
            }

            // Back up to the shortest prefix length that had no match
            wordidx--;
            int pos = verses[i].indexOf(" ", wordidx - 1);
            if (pos == -1) {
                beginnings[i] = verses[i];
            } else {
                beginnings[i] = verses[i].substring(0, pos);
            }

            int nextIdx = i + 1;
        }  // i for loop

        // The result holds one entry per verse, in the order of the loaded list.
        return (beginnings);
    }  // getUniqueBeginnings
}
