/*
 * Runs the developers' verse tools and checks the text they produce. Two calls write files to the
 * working directory, which are read back and searched for references. One reference list is turned
 * into a string, and one SQL printout is captured by swapping System.out.
 */
package evvovik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J40: the developers' verse tools write their files and SQL with each book named once. */
class MaterialToolsTest {

    @Test
    void verseFilesAndSqlNameEachBookOnce() throws Exception {
        // These calls write expverses.txt and spanish3x.txt, which are read back below.
        Material.createVerseFile((byte) 3);
        Material.create3xVerseFile((byte) 6);
        String verses = new String(Files.readAllBytes(Paths.get("expverses.txt")), "UTF-8");
        String threeTimes = new String(Files.readAllBytes(Paths.get("spanish3x.txt")), "UTF-8");
        assertTrue(verses.contains("Mark 12:29\t"), verses.substring(0, 200));
        // A fragment such as "Mark k" would mean part of a book name was written a second time
        // after the full name.
        assertFalse(verses.contains("Mark k"));
        assertTrue(threeTimes.contains("\tGalatians 1:9\t"));
        assertFalse(threeTimes.contains("atians atians"));
        // the ending verses that Preferences lists
        String refs = Arrays.toString(Material.getNumberedRefsForType((byte) 1));
        assertTrue(refs.contains("1 John 3:4"));
        assertFalse(refs.contains("John n"));

        // System.out is swapped for a UTF-8 buffer because PopulateVerseBegTable prints its SQL
        // rather than returning it.
        PrintStream out = System.out;
        ByteArrayOutputStream sql = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sql, true, "UTF-8"));
        try {
            GenericScripts.PopulateVerseBegTable();
        } finally {
            System.setOut(out);
        }
        // Only the start of the output is checked: the SQL must begin with an INSERT.
        assertTrue(sql.toString("UTF-8").startsWith("INSERT"));
    }
}
