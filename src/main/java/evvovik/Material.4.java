/*
 * Supplies fixed sets of quiz verses as string arrays through static methods, so callers take the
 * data without creating a Material. getIgniteVerses builds its set inline, while
 * getSpanishBegVerses hands back the set from getSpanishJrVerses. Every entry pairs a reference
 * with its verse text in one string, so callers must split it themselves.
 */
package evvovik;
import java.io.Serializable;

/**
 * Declares no instance fields and only static methods, so nothing here depends on an object's
 * state or on the order in which methods are called.
 */
public class Material implements Serializable {
    /**
     * Returns 48 entries in a fixed order; consecutive verses of one passage sit next to each
     * other, for example Deu6.6 through Deu6.9 and Luk1.1 through Luk1.3, so keep them grouped
     * when inserting.
     */
    public static String[] getIgniteVerses(){
        // Builds a new array on every call, so a caller that shuffles or overwrites entries
        // changes only its own copy and later calls still get the original order. Each string is a
        // reference, one space, then the text: "Psa119.105 Thy word is a lamp unto my feet, and a
        // light unto my path." splits at the first space into "Psa119.105" and the text. The
        // reference has no space between book abbreviation and chapter, and some start with a
        // digit (1Sa10.25, 2Ti3.16), so a parser cannot treat a leading digit as the chapter. Some
        // texts end mid-sentence with a comma or colon (Jer30.1 ends "saying,") because the next
        // verse finishes it. The comma after the last entry is allowed by Java's array initializer
        // syntax and adds no empty element.
        return new String[]{
                "Exo24.12 And the LORD said unto Moses, Come up to me into the mount, and be there: and I will give thee tables of stone, and a law, and commandments which I have written; that thou mayest teach them.",
                "Deu6.6 And these words, which I command thee this day, shall be in thine heart:",
                "Deu6.7 And thou shalt teach them diligently unto thy children, and shalt talk of them when thou sittest in thine house, and when thou walkest by the way, and when thou liest down, and when thou risest up.",
                "Deu6.8 And thou shalt bind them for a sign upon thine hand, and they shall be as frontlets between thine eyes.",
                "Deu6.9 And thou shalt write them upon the posts of thy house, and on thy gates.",
                "Psa19.7 The law of the LORD is perfect, converting the soul: the testimony of the LORD is sure, making wise the simple.",
                "Psa19.8 The statutes of the LORD are right, rejoicing the heart: the commandment of the LORD is pure, enlightening the eyes.",
                "Psa19.9 The fear of the LORD is clean, enduring for ever: the judgments of the LORD are true and righteous altogether.",
                "Psa19.10 More to be desired are they than gold, yea, than much fine gold: sweeter also than honey and the honeycomb.",
                "Heb4.12 For the word of God is quick, and powerful, and sharper than any twoedged sword, piercing even to the dividing asunder of soul and spirit, and of the joints and marrow, and is a discerner of the thoughts and intents of the heart.",
                "Exo34.27 And the LORD said unto Moses, Write thou these words: for after the tenor of these words I have made a covenant with thee and with Israel.",
                "Deu27.3 And thou shalt write upon them all the words of this law, when thou art passed over, that thou mayest go in unto the land which the LORD thy God giveth thee, a land that floweth with milk and honey; as the LORD God of thy fathers hath promised thee.",
                "Jos24.26 And Joshua wrote these words in the book of the law of God, and took a great stone, and set it up there under an oak, that was by the sanctuary of the LORD.",
                "1Sa10.25 Then Samuel told the people the manner of the kingdom, and wrote it in a book, and laid it up before the LORD. And Samuel sent all the people away, every man to his house.",
                "Isa30.8 Now go, write it before them in a table, and note it in a book, that it may be for the time to come for ever and ever:",
                "Jer30.1 The word that came to Jeremiah from the LORD, saying,",
                "Jer30.2 Thus speaketh the LORD God of Israel, saying, Write thee all the words that I have spoken unto thee in a book.",
                "Luk1.1 Forasmuch as many have taken in hand to set forth in order a declaration of those things which are most surely believed among us,",
                "Luk1.2 Even as they delivered them unto us, which from the beginning were eyewitnesses, and ministers of the word;",
                "Luk1.3 It seemed good to me also, having had perfect understanding of all things from the very first, to write unto thee in order, most excellent Theophilus,",
                "2Ti3.16 All scripture is given by inspiration of God, and is profitable for doctrine, for reproof, for correction, for instruction in righteousness:",
                "2Ti3.17 That the man of God may be perfect, throughly furnished unto all good works.",
                "Heb1.1 God, who at sundry times and in divers manners spake in time past unto the fathers by the prophets,",
                "2Pe1.20 Knowing this first, that no prophecy of the scripture is of any private interpretation.",
                "2Pe1.21 For the prophecy came not in old time by the will of man: but holy men of God spake as they were moved by the Holy Ghost.",
                "Psa12.6 The words of the LORD are pure words: as silver tried in a furnace of earth, purified seven times.",
                "Psa119.9 Wherewithal shall a young man cleanse his way? by taking heed thereto according to thy word.",
                "Psa119.89 For ever, O LORD, thy word is settled in heaven.",
                "Psa119.105 Thy word is a lamp unto my feet, and a light unto my path.",
                "Psa119.130 The entrance of thy words giveth light; it giveth understanding unto the simple.",
                "Pro30.5 Every word of God is pure: he is a shield unto them that put their trust in him.",
                "Isa40.8 The grass withereth, the flower fadeth: but the word of our God shall stand for ever.",
                "Luk21.33 Heaven and earth shall pass away: but my words shall not pass away.",
                "Joh15.3 Now ye are clean through the word which I have spoken unto you.",
                "Joh17.17 Sanctify them through thy truth: thy word is truth.",
                "Joh20.30 And many other signs truly did Jesus in the presence of his disciples, which are not written in this book:",
                "Joh20.31 But these are written, that ye might believe that Jesus is the Christ, the Son of God; and that believing ye might have life through his name.",
                "Rom1.16 For I am not ashamed of the gospel of Christ: for it is the power of God unto salvation to every one that believeth; to the Jew first, and also to the Greek.",
                "Rom15.4 For whatsoever things were written aforetime were written for our learning, that we through patience and comfort of the scriptures might have hope.",
                "1Co10.11 Now all these things happened unto them for ensamples: and they are written for our admonition, upon whom the ends of the world are come.",
                "1Pe1.25 But the word of the Lord endureth for ever. And this is the word which by the gospel is preached unto you.",
                "2Pe1.19 We have also a more sure word of prophecy; whereunto ye do well that ye take heed, as unto a light that shineth in a dark place, until the day dawn, and the day star arise in your hearts:",
                "Deu8.3 And he humbled thee, and suffered thee to hunger, and fed thee with manna, which thou knewest not, neither did thy fathers know; that he might make thee know that man doth not live by bread only, but by every word that proceedeth out of the mouth of the LORD doth man live.",
                "Job23.12 Neither have I gone back from the commandment of his lips; I have esteemed the words of his mouth more than my necessary food.",
                "Psa119.103 How sweet are thy words unto my taste! yea, sweeter than honey to my mouth!",
                "Jer15.16 Thy words were found, and I did eat them; and thy word was unto me the joy and rejoicing of mine heart: for I am called by thy name, O LORD God of hosts.",
                "Mat4.4 But he answered and said, It is written, Man shall not live by bread alone, but by every word that proceedeth out of the mouth of God.",
                "1Pe2.2 As newborn babes, desire the sincere milk of the word, that ye may grow thereby:",
        };
    }

    /**
     * Gives the beginner Spanish set exactly what getSpanishJrVerses returns, so both levels share
     * one list and any change to the junior set also changes this one.
     */
    public static String[] getSpanishBegVerses(){
        // Passes that result straight through with no filtering or copying here, so whether the
        // caller gets a fresh array depends entirely on getSpanishJrVerses.
        return getSpanishJrVerses();

    }

}
