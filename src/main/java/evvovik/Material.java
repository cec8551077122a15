/*
 * The tournament material: the verse lists of every quiz type, in English and Spanish, the
 * developer tools that derive word lists, unique beginnings and endings, files and SQL from them,
 * and the verse lookup window that the scoresheet opens. The verse lists come from static methods
 * and are rebuilt from literals on every call; the instance fields hold the lookup window's
 * components, which showLookupWindow creates on first use.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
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
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

/**
 * Serializable with no custom writeObject or readObject means default serialization writes every
 * instance field, since none is marked transient. The JFrame, text area, buttons and spinner are
 * therefore written as whole object graphs along with the two int fields. The verse lists come
 * from static methods and never enter the stream; they are rebuilt from literals whenever those
 * methods run.
 */
public class Material implements Serializable {
    /**
     * Serialization compares this value with the one recorded in a stream, and a mismatch makes
     * reading fail with InvalidClassException. Because it is pinned at 1, adding or removing a
     * field does not by itself break old streams: default serialization gives absent fields their
     * defaults and skips fields the class no longer has. Package-private access is accepted
     * because the field is static, final and long.
     */
    static final long serialVersionUID = 1L;
    /** Beginner set: the first 169 verses of the junior set. */
    public static String[] getBegVerses() {
        // Sized to 169 so that the result holds exactly junior indices 0 to 168. The last of them
        // is the "Act2.8" entry, which ends the run of consecutive Act2 verses that starts at
        // index 161.
        String verses[] = new String[169];
        // Each call builds a fresh 267-entry junior array, so every beginner request pays for
        // creating all 267 strings. Nothing is cached between calls.
        String[] jr = getJrVerses();
        // Copies references, not characters. Both arrays point at the same immutable String
        // objects, which is harmless because strings cannot change. The copy needs 169 to be no
        // more than the junior length of 267; if the junior array were ever shorter, arraycopy
        // would throw IndexOutOfBoundsException instead of padding with nulls.
        System.arraycopy(jr, 0, verses, 0, 169);
        // The caller gets its own array and the junior array is dropped, so reordering or
        // overwriting entries in the result affects nothing else. Every slot is non-null because
        // every junior index up to 168 is filled.
        return verses;
    }

    /**
     * Builds a new array on every call and fills every slot from 0 to 266 with a literal, so the
     * result never contains null and callers may change it freely. Each entry is a single string:
     * a reference token, one space, then the verse text. Splitting at the first space separates
     * the two, as in "Joh3.16 For God so loved..." giving "Joh3.16" and the text. The order
     * follows topic, not book order.
     */
    public static String[] getJrVerses() {
        // The length must equal the highest assigned index plus one. Adding an entry at index 267
        // without raising this size throws ArrayIndexOutOfBoundsException as soon as the method
        // runs. Raising the size without filling the new slot leaves a null at the end that any
        // caller would receive.
        String verses[] = new String[267];
		// Every reference starts with a three-character book code, sometimes with a leading digit
		// as in "2Ti" or "1Co", followed at once by chapter digits, a period and verse digits. For
		// "Psa119.105", the first three characters give "Psa", the digits up to the period give
		// chapter 119, and the digits after it give verse 105. Chapters here run to three digits,
		// so a parser must not assume a fixed width. Indices 0 through 47 all speak of the word,
		// law or scripture.
		verses[0] = "Exo24.12 And the LORD said unto Moses, Come up to me into the mount, and be there: and I will give thee tables of stone, and a law, and commandments which I have written; that thou mayest teach them.";
		// Indices 1 to 4 are four consecutive verses of one chapter, Deu6.6 to Deu6.9. Adding one
		// to an index within such a run moves to the verse that follows in the text.
		verses[1] = "Deu6.6 And these words, which I command thee this day, shall be in thine heart:";
		verses[2] = "Deu6.7 And thou shalt teach them diligently unto thy children, and shalt talk of them when thou sittest in thine house, and when thou walkest by the way, and when thou liest down, and when thou risest up.";
		verses[3] = "Deu6.8 And thou shalt bind them for a sign upon thine hand, and they shall be as frontlets between thine eyes.";
		verses[4] = "Deu6.9 And thou shalt write them upon the posts of thy house, and on thy gates.";
		verses[5] = "Psa19.7 The law of the LORD is perfect, converting the soul: the testimony of the LORD is sure, making wise the simple.";
		verses[6] = "Psa19.8 The statutes of the LORD are right, rejoicing the heart: the commandment of the LORD is pure, enlightening the eyes.";
		verses[7] = "Psa19.9 The fear of the LORD is clean, enduring for ever: the judgments of the LORD are true and righteous altogether.";
		verses[8] = "Psa19.10 More to be desired are they than gold, yea, than much fine gold: sweeter also than honey and the honeycomb.";
		verses[9] = "Heb4.12 For the word of God is quick, and powerful, and sharper than any twoedged sword, piercing even to the dividing asunder of soul and spirit, and of the joints and marrow, and is a discerner of the thoughts and intents of the heart.";
		verses[10] = "Exo34.27 And the LORD said unto Moses, Write thou these words: for after the tenor of these words I have made a covenant with thee and with Israel.";
		verses[11] = "Isa30.8 Now go, write it before them in a table, and note it in a book, that it may be for the time to come for ever and ever:";
		// Some entries are not complete sentences and lead straight into the next index. Index 12,
		// "Jer30.1", ends with "saying," and its words continue at index 13. Removing or
		// reordering either one leaves a dangling fragment.
		verses[12] = "Jer30.1 The word that came to Jeremiah from the LORD, saying,";
		verses[13] = "Jer30.2 Thus speaketh the LORD God of Israel, saying, Write thee all the words that I have spoken unto thee in a book.";
		verses[14] = "2Ti3.16 All scripture is given by inspiration of God, and is profitable for doctrine, for reproof, for correction, for instruction in righteousness:";
		verses[15] = "2Ti3.17 That the man of God may be perfect, throughly furnished unto all good works.";
		verses[16] = "Heb1.1 God, who at sundry times and in divers manners spake in time past unto the fathers by the prophets,";
		verses[17] = "2Pe1.20 Knowing this first, that no prophecy of the scripture is of any private interpretation.";
		verses[18] = "2Pe1.21 For the prophecy came not in old time by the will of man: but holy men of God spake as they were moved by the Holy Ghost.";
		verses[19] = "Psa12.6 The words of the LORD are pure words: as silver tried in a furnace of earth, purified seven times.";
		verses[20] = "Psa119.9 Wherewithal shall a young man cleanse his way? by taking heed thereto according to thy word.";
		verses[21] = "Psa119.89 For ever, O LORD, thy word is settled in heaven.";
		verses[22] = "Psa119.105 Thy word is a lamp unto my feet, and a light unto my path.";
		verses[23] = "Psa119.130 The entrance of thy words giveth light; it giveth understanding unto the simple.";
		verses[24] = "Pro30.5 Every word of God is pure: he is a shield unto them that put their trust in him.";
		verses[25] = "Isa40.8 The grass withereth, the flower fadeth: but the word of our God shall stand for ever.";
		verses[26] = "Luk21.33 Heaven and earth shall pass away: but my words shall not pass away.";
		verses[27] = "Joh17.17 Sanctify them through thy truth: thy word is truth.";
		verses[28] = "Joh20.30 And many other signs truly did Jesus in the presence of his disciples, which are not written in this book:";
		verses[29] = "Joh20.31 But these are written, that ye might believe that Jesus is the Christ, the Son of God; and that believing ye might have life through his name.";
		verses[30] = "Rom1.16 For I am not ashamed of the gospel of Christ: for it is the power of God unto salvation to every one that believeth; to the Jew first, and also to the Greek.";
		verses[31] = "Rom15.4 For whatsoever things were written aforetime were written for our learning, that we through patience and comfort of the scriptures might have hope.";
		verses[32] = "1Co10.11 Now all these things happened unto them for ensamples: and they are written for our admonition, upon whom the ends of the world are come.";
		verses[33] = "Job23.12 Neither have I gone back from the commandment of his lips; I have esteemed the words of his mouth more than my necessary food.";
		verses[34] = "Psa119.103 How sweet are thy words unto my taste! yea, sweeter than honey to my mouth!";
		verses[35] = "Jer15.16 Thy words were found, and I did eat them; and thy word was unto me the joy and rejoicing of mine heart: for I am called by thy name, O LORD God of hosts.";
		verses[36] = "Mat4.4 But he answered and said, It is written, Man shall not live by bread alone, but by every word that proceedeth out of the mouth of God.";
		verses[37] = "1Pe2.2 As newborn babes, desire the sincere milk of the word, that ye may grow thereby:";
		verses[38] = "Deu17.19 And it shall be with him, and he shall read therein all the days of his life: that he may learn to fear the LORD his God, to keep all the words of this law and these statutes, to do them:";
		verses[39] = "Jos1.8 This book of the law shall not depart out of thy mouth; but thou shalt meditate therein day and night, that thou mayest observe to do according to all that is written therein: for then thou shalt make thy way prosperous, and then thou shalt have good success.";
		verses[40] = "Psa37.31 The law of his God is in his heart; none of his steps shall slide.";
		verses[41] = "Psa40.8 I delight to do thy will, O my God: yea, thy law is within my heart.";
		verses[42] = "Psa119.11 Thy word have I hid in mine heart, that I might not sin against thee.";
		verses[43] = "Psa119.16 I will delight myself in thy statutes: I will not forget thy word.";
		verses[44] = "Psa119.72 The law of thy mouth is better unto me than thousands of gold and silver.";
		verses[45] = "Psa119.97 O how love I thy law! it is my meditation all the day.";
		verses[46] = "Psa119.140 Thy word is very pure: therefore thy servant loveth it.";
		verses[47] = "Col3.16 Let the word of Christ dwell in you richly in all wisdom; teaching and admonishing one another in psalms and hymns and spiritual songs, singing with grace in your hearts to the Lord.";
		// Indices 48 through 61 turn to the oneness of God and God as Spirit, beginning with
		// Deu4.35 and Deu6.4. Note that Deu6.4 sits here, away from the Deu6.6 to Deu6.9 run near
		// the start, because placement follows topic.
		verses[48] = "Deu4.35 Unto thee it was shewed, that thou mightest know that the LORD he is God; there is none else beside him.";
		verses[49] = "Deu6.4 Hear, O Israel: The LORD our God is one LORD:";
		verses[50] = "Isa43.10 Ye are my witnesses, saith the LORD, and my servant whom I have chosen: that ye may know and believe me, and understand that I am he: before me there was no God formed, neither shall there be after me.";
		verses[51] = "Isa43.11 I, even I, am the LORD; and beside me there is no saviour.";
		verses[52] = "Mar12.29 And Jesus answered him, The first of all the commandments is, Hear, O Israel; The Lord our God is one Lord:";
		verses[53] = "Eph4.5 One Lord, one faith, one baptism,";
		verses[54] = "Eph4.6 One God and Father of all, who is above all, and through all, and in you all.";
		verses[55] = "1Ti2.5 For there is one God, and one mediator between God and men, the man Christ Jesus;";
		verses[56] = "Jam2.19 Thou believest that there is one God; thou doest well: the devils also believe, and tremble.";
		verses[57] = "Rev1.8 I am Alpha and Omega, the beginning and the ending, saith the Lord, which is, and which was, and which is to come, the Almighty.";
		verses[58] = "Joh4.24 God is a Spirit: and they that worship him must worship him in spirit and in truth.";
		verses[59] = "Act17.24 God that made the world and all things therein, seeing that he is Lord of heaven and earth, dwelleth not in temples made with hands;";
		verses[60] = "Act17.25 Neither is worshipped with men's hands, as though he needed any thing, seeing he giveth to all life, and breath, and all things;";
		verses[61] = "2Co3.17 Now the Lord is that Spirit: and where the Spirit of the Lord is, there is liberty.";
		// Indices 62 through 82 concern the Son and God manifest in the flesh. Mat1.20 to Mat1.23
		// at indices 63 to 66 form one continuous passage, and index 65 ends with "saying,"
		// leading into index 66.
		verses[62] = "Isa9.6 For unto us a child is born, unto us a son is given: and the government shall be upon his shoulder: and his name shall be called Wonderful, Counsellor, The mighty God, The everlasting Father, The Prince of Peace.";
		verses[63] = "Mat1.20 But while he thought on these things, behold, the angel of the Lord appeared unto him in a dream, saying, Joseph, thou son of David, fear not to take unto thee Mary thy wife: for that which is conceived in her is of the Holy Ghost.";
		verses[64] = "Mat1.21 And she shall bring forth a son, and thou shalt call his name JESUS: for he shall save his people from their sins.";
		verses[65] = "Mat1.22 Now all this was done, that it might be fulfilled which was spoken of the Lord by the prophet, saying,";
		verses[66] = "Mat1.23 Behold, a virgin shall be with child, and shall bring forth a son, and they shall call his name Emmanuel, which being interpreted is, God with us.";
		verses[67] = "Joh1.1 In the beginning was the Word, and the Word was with God, and the Word was God.";
		verses[68] = "Joh1.14 And the Word was made flesh, and dwelt among us, (and we beheld his glory, the glory as of the only begotten of the Father,) full of grace and truth.";
		verses[69] = "Joh8.57 Then said the Jews unto him, Thou art not yet fifty years old, and hast thou seen Abraham?";
		verses[70] = "Joh8.58 Jesus said unto them, Verily, verily, I say unto you, Before Abraham was, I am.";
		verses[71] = "Joh10.30 I and my Father are one.";
		verses[72] = "Joh14.8 Philip saith unto him, Lord, shew us the Father, and it sufficeth us.";
		verses[73] = "Joh14.9 Jesus saith unto him, Have I been so long time with you, and yet hast thou not known me, Philip? he that hath seen me hath seen the Father; and how sayest thou then, Shew us the Father?";
		verses[74] = "Joh14.10 Believest thou not that I am in the Father, and the Father in me? the words that I speak unto you I speak not of myself: but the Father that dwelleth in me, he doeth the works.";
		verses[75] = "Phi2.5 Let this mind be in you, which was also in Christ Jesus:";
		verses[76] = "Phi2.6 Who, being in the form of God, thought it not robbery to be equal with God:";
		verses[77] = "Phi2.7 But made himself of no reputation, and took upon him the form of a servant, and was made in the likeness of men:";
		verses[78] = "Phi2.8 And being found in fashion as a man, he humbled himself, and became obedient unto death, even the death of the cross.";
		verses[79] = "Col1.19 For it pleased the Father that in him should all fulness dwell;";
		verses[80] = "Col2.9 For in him dwelleth all the fulness of the Godhead bodily.";
		verses[81] = "1Ti3.16 And without controversy great is the mystery of godliness: God was manifest in the flesh, justified in the Spirit, seen of angels, preached unto the Gentiles, believed on in the world, received up into glory.";
		verses[82] = "Act4.12 Neither is there salvation in any other: for there is none other name under heaven given among men, whereby we must be saved.";
		// Indices 83 through 98 all define or describe sin, from Pro21.4 to 1Jo1.8.
		verses[83] = "Pro21.4 An high look, and a proud heart, and the plowing of the wicked, is sin.";
		verses[84] = "Pro24.9 The thought of foolishness is sin: and the scorner is an abomination to men.";
		verses[85] = "Jam4.17 Therefore to him that knoweth to do good, and doeth it not, to him it is sin.";
		verses[86] = "1Jo3.4 Whosoever committeth sin transgresseth also the law: for sin is the transgression of the law.";
		verses[87] = "Psa51.5 Behold, I was shapen in iniquity; and in sin did my mother conceive me.";
		verses[88] = "Isa53.6 All we like sheep have gone astray; we have turned every one to his own way; and the LORD hath laid on him the iniquity of us all.";
		verses[89] = "Rom3.10 As it is written, There is none righteous, no, not one:";
		verses[90] = "Rom3.11 There is none that understandeth, there is none that seeketh after God.";
		verses[91] = "Rom3.12 They are all gone out of the way, they are together become unprofitable; there is none that doeth good, no, not one.";
		verses[92] = "Rom3.23 For all have sinned, and come short of the glory of God;";
		verses[93] = "Rom5.12 Wherefore, as by one man sin entered into the world, and death by sin; and so death passed upon all men, for that all have sinned:";
		verses[94] = "Rom5.19 For as by one man's disobedience many were made sinners, so by the obedience of one shall many be made righteous.";
		verses[95] = "Rom6.23 For the wages of sin is death; but the gift of God is eternal life through Jesus Christ our Lord.";
		verses[96] = "Jam1.14 But every man is tempted, when he is drawn away of his own lust, and enticed.";
		verses[97] = "Jam1.15 Then when lust hath conceived, it bringeth forth sin: and sin, when it is finished, bringeth forth death.";
		verses[98] = "1Jo1.8 If we say that we have no sin, we deceive ourselves, and the truth is not in us.";
		// Indices 99 through 108 speak of salvation and a Saviour. Joh3.14 to Joh3.17 at indices
		// 103 to 106 are four consecutive verses.
		verses[99] = "Isa12.2 Behold, God is my salvation; I will trust, and not be afraid: for the LORD JEHOVAH is my strength and my song; he also is become my salvation.";
		verses[100] = "Luk2.11 For unto you is born this day in the city of David a Saviour, which is Christ the Lord.";
		verses[101] = "Luk19.10 For the Son of man is come to seek and to save that which was lost.";
		verses[102] = "Joh1.29 The next day John seeth Jesus coming unto him, and saith, Behold the Lamb of God, which taketh away the sin of the world.";
		verses[103] = "Joh3.14 And as Moses lifted up the serpent in the wilderness, even so must the Son of man be lifted up:";
		verses[104] = "Joh3.15 That whosoever believeth in him should not perish, but have eternal life.";
		verses[105] = "Joh3.16 For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.";
		verses[106] = "Joh3.17 For God sent not his Son into the world to condemn the world; but that the world through him might be saved.";
		verses[107] = "Joh15.13 Greater love hath no man than this, that a man lay down his life for his friends.";
		verses[108] = "1Ti1.15 This is a faithful saying, and worthy of all acceptation, that Christ Jesus came into the world to save sinners; of whom I am chief.";
		// Indices 109 through 113 each mention blood, and indices 114 through 117 that follow
		// concern obeying.
		verses[109] = "Exo12.13 And the blood shall be to you for a token upon the houses where ye are: and when I see the blood, I will pass over you, and the plague shall not be upon you to destroy you, when I smite the land of Egypt.";
		verses[110] = "Lev17.11 For the life of the flesh is in the blood: and I have given it to you upon the altar to make an atonement for your souls: for it is the blood that maketh an atonement for the soul.";
		verses[111] = "Mat26.28 For this is my blood of the new testament, which is shed for many for the remission of sins.";
		verses[112] = "Rom5.9 Much more then, being now justified by his blood, we shall be saved from wrath through him.";
		verses[113] = "Heb9.14 How much more shall the blood of Christ, who through the eternal Spirit offered himself without spot to God, purge your conscience from dead works to serve the living God?";
		verses[114] = "1Sa15.22 And Samuel said, Hath the LORD as great delight in burnt offerings and sacrifices, as in obeying the voice of the LORD? Behold, to obey is better than sacrifice, and to hearken than the fat of rams.";
		verses[115] = "Joh8.31 Then said Jesus to those Jews which believed on him, If ye continue in my word, then are ye my disciples indeed;";
		verses[116] = "Rom6.16 Know ye not, that to whom ye yield yourselves servants to obey, his servants ye are to whom ye obey; whether of sin unto death, or of obedience unto righteousness?";
		verses[117] = "Rev22.14 Blessed are they that do his commandments, that they may have right to the tree of life, and may enter in through the gates into the city.";
		// Indices 118 through 126 concern believing, confessing and faith. Rom10.9 to Rom10.13 at
		// indices 120 to 124 run unbroken.
		verses[118] = "Mar16.16 He that believeth and is baptized shall be saved; but he that believeth not shall be damned.";
		verses[119] = "Act16.31 And they said, Believe on the Lord Jesus Christ, and thou shalt be saved, and thy house.";
		verses[120] = "Rom10.9 That if thou shalt confess with thy mouth the Lord Jesus, and shalt believe in thine heart that God hath raised him from the dead, thou shalt be saved.";
		verses[121] = "Rom10.10 For with the heart man believeth unto righteousness; and with the mouth confession is made unto salvation.";
		verses[122] = "Rom10.11 For the scripture saith, Whosoever believeth on him shall not be ashamed.";
		verses[123] = "Rom10.12 For there is no difference between the Jew and the Greek: for the same Lord over all is rich unto all that call upon him.";
		verses[124] = "Rom10.13 For whosoever shall call upon the name of the Lord shall be saved.";
		verses[125] = "Eph2.8 For by grace are ye saved through faith; and that not of yourselves: it is the gift of God:";
		verses[126] = "Heb11.6 But without faith it is impossible to please him: for he that cometh to God must believe that he is, and that he is a rewarder of them that diligently seek him.";
		// Indices 127 through 134 call for turning and repenting, from 2Ch7.14 to Act17.30.
		verses[127] = "2Ch7.14 If my people, which are called by my name, shall humble themselves, and pray, and seek my face, and turn from their wicked ways; then will I hear from heaven, and will forgive their sin, and will heal their land.";
		verses[128] = "Psa34.18 The LORD is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.";
		verses[129] = "Isa55.7 Let the wicked forsake his way, and the unrighteous man his thoughts: and let him return unto the LORD, and he will have mercy upon him; and to our God, for he will abundantly pardon.";
		verses[130] = "Eze18.21 But if the wicked will turn from all his sins that he hath committed, and keep all my statutes, and do that which is lawful and right, he shall surely live, he shall not die.";
		verses[131] = "Luk13.3 I tell you, Nay: but, except ye repent, ye shall all likewise perish.";
		verses[132] = "Act2.38 Then Peter said unto them, Repent, and be baptized every one of you in the name of Jesus Christ for the remission of sins, and ye shall receive the gift of the Holy Ghost.";
		verses[133] = "Act3.19 Repent ye therefore, and be converted, that your sins may be blotted out, when the times of refreshing shall come from the presence of the Lord;";
		verses[134] = "Act17.30 And the times of this ignorance God winked at; but now commandeth all men every where to repent:";
		// Indices 135 through 146 concern water and baptism. 1Pe3.20 and 1Pe3.21 at indices 136
		// and 137 read as one sentence, with the first entry ending mid-thought.
		verses[135] = "Joh3.5 Jesus answered, Verily, verily, I say unto thee, Except a man be born of water and of the Spirit, he cannot enter into the kingdom of God.";
		verses[136] = "1Pe3.20 Which sometime were disobedient, when once the longsuffering of God waited in the days of Noah, while the ark was a preparing, wherein few, that is, eight souls were saved by water.";
		verses[137] = "1Pe3.21 The like figure whereunto even baptism doth also now save us (not the putting away of the filth of the flesh, but the answer of a good conscience toward God,) by the resurrection of Jesus Christ:";
		verses[138] = "Act8.12 But when they believed Philip preaching the things concerning the kingdom of God, and the name of Jesus Christ, they were baptized, both men and women.";
		verses[139] = "Act10.47 Can any man forbid water, that these should not be baptized, which have received the Holy Ghost as well as we?";
		verses[140] = "Act10.48 And he commanded them to be baptized in the name of the Lord. Then prayed they him to tarry certain days.";
		verses[141] = "Act19.5 When they heard this, they were baptized in the name of the Lord Jesus.";
		verses[142] = "Rom6.3 Know ye not, that so many of us as were baptized into Jesus Christ were baptized into his death?";
		verses[143] = "Gal3.27 For as many of you as have been baptized into Christ have put on Christ.";
		verses[144] = "Mat3.16 And Jesus, when he was baptized, went up straightway out of the water: and, lo, the heavens were opened unto him, and he saw the Spirit of God descending like a dove, and lighting upon him:";
		verses[145] = "Joh3.23 And John also was baptizing in Aenon near to Salim, because there was much water there: and they came, and were baptized.";
		verses[146] = "Act8.38 And he commanded the chariot to stand still: and they went down both into the water, both Philip and the eunuch; and he baptized him.";
		// Indices 147 through 172 speak of the Spirit and the Holy Ghost. The beginner cut at 169
		// falls inside this group, so the beginner list holds only its first part, indices 147 to
		// 168.
		verses[147] = "Eze36.26 A new heart also will I give you, and a new spirit will I put within you: and I will take away the stony heart out of your flesh, and I will give you an heart of flesh.";
		verses[148] = "Eze36.27 And I will put my spirit within you, and cause you to walk in my statutes, and ye shall keep my judgments, and do them.";
		verses[149] = "Luk24.49 And, behold, I send the promise of my Father upon you: but tarry ye in the city of Jerusalem, until ye be endued with power from on high.";
		verses[150] = "Joh3.7 Marvel not that I said unto thee, Ye must be born again.";
		verses[151] = "Joh3.8 The wind bloweth where it listeth, and thou hearest the sound thereof, but canst not tell whence it cometh, and whither it goeth: so is every one that is born of the Spirit.";
		verses[152] = "Act1.4 And, being assembled together with them, commanded them that they should not depart from Jerusalem, but wait for the promise of the Father, which, saith he, ye have heard of me.";
		verses[153] = "Act1.5 For John truly baptized with water; but ye shall be baptized with the Holy Ghost not many days hence.";
		verses[154] = "Act2.16 But this is that which was spoken by the prophet Joel;";
		verses[155] = "Act2.39 For the promise is unto you, and to your children, and to all that are afar off, even as many as the Lord our God shall call.";
		verses[156] = "Act10.44 While Peter yet spake these words, the Holy Ghost fell on all them which heard the word.";
		verses[157] = "Act10.45 And they of the circumcision which believed were astonished, as many as came with Peter, because that on the Gentiles also was poured out the gift of the Holy Ghost.";
		verses[158] = "Rom8.9 But ye are not in the flesh, but in the Spirit, if so be that the Spirit of God dwell in you. Now if any man have not the Spirit of Christ, he is none of his.";
		verses[159] = "Rom8.10 And if Christ be in you, the body is dead because of sin; but the Spirit is life because of righteousness.";
		verses[160] = "Mar16.17 And these signs shall follow them that believe; In my name shall they cast out devils; they shall speak with new tongues;";
		// Indices 161 to 168 are Act2.1 to Act2.8 in order. They are the last eight entries that
		// getBegVerses keeps, so inserting anything before this point would push Act2.8 out of the
		// beginner list unless its size of 169 also grew.
		verses[161] = "Act2.1 And when the day of Pentecost was fully come, they were all with one accord in one place.";
		verses[162] = "Act2.2 And suddenly there came a sound from heaven as of a rushing mighty wind, and it filled all the house where they were sitting.";
		verses[163] = "Act2.3 And there appeared unto them cloven tongues like as of fire, and it sat upon each of them.";
		verses[164] = "Act2.4 And they were all filled with the Holy Ghost, and began to speak with other tongues, as the Spirit gave them utterance.";
		verses[165] = "Act2.5 And there were dwelling at Jerusalem Jews, devout men, out of every nation under heaven.";
		verses[166] = "Act2.6 Now when this was noised abroad, the multitude came together, and were confounded, because that every man heard them speak in his own language.";
		verses[167] = "Act2.7 And they were all amazed and marvelled, saying one to another, Behold, are not all these which speak Galilaeans?";
		// Index 168 is the final beginner entry; its successor at index 169 is the first entry
		// that appears only in the junior list.
		verses[168] = "Act2.8 And how hear we every man in our own tongue, wherein we were born?";
		// Index 169, Luk12.12, begins the junior-only entries. Its position depends entirely on
		// the count of 169 used by getBegVerses.
		verses[169] = "Luk12.12 For the Holy Ghost shall teach you in the same hour what ye ought to say.";
		verses[170] = "Joh6.63 It is the spirit that quickeneth; the flesh profiteth nothing: the words that I speak unto you, they are spirit, and they are life.";
		verses[171] = "Joh16.13 Howbeit when he, the Spirit of truth, is come, he will guide you into all truth: for he shall not speak of himself; but whatsoever he shall hear, that shall he speak: and he will shew you things to come.";
		verses[172] = "Act1.8 But ye shall receive power, after that the Holy Ghost is come upon you: and ye shall be witnesses unto me both in Jerusalem, and in all Judaea, and in Samaria, and unto the uttermost part of the earth.";
		// Indices 173 through 199 concern holiness and separation from the world. Eph4.22 to
		// Eph4.24 at indices 178 to 180 and Eph4.29 to Eph4.32 at indices 194 to 197 are unbroken
		// runs.
		verses[173] = "Lev20.26 And ye shall be holy unto me: for I the LORD am holy, and have severed you from other people, that ye should be mine.";
		verses[174] = "Psa29.2 Give unto the LORD the glory due unto his name; worship the LORD in the beauty of holiness.";
		verses[175] = "Isa35.8 And an highway shall be there, and a way, and it shall be called The way of holiness; the unclean shall not pass over it; but it shall be for those: the wayfaring men, though fools, shall not err therein.";
		verses[176] = "Mat5.8 Blessed are the pure in heart: for they shall see God.";
		verses[177] = "2Co7.1 Having therefore these promises, dearly beloved, let us cleanse ourselves from all filthiness of the flesh and spirit, perfecting holiness in the fear of God.";
		verses[178] = "Eph4.22 That ye put off concerning the former conversation the old man, which is corrupt according to the deceitful lusts;";
		verses[179] = "Eph4.23 And be renewed in the spirit of your mind;";
		verses[180] = "Eph4.24 And that ye put on the new man, which after God is created in righteousness and true holiness.";
		verses[181] = "Exo23.2 Thou shalt not follow a multitude to do evil; neither shalt thou speak in a cause to decline after many to wrest judgment:";
		verses[182] = "Psa19.14 Let the words of my mouth, and the meditation of my heart, be acceptable in thy sight, O LORD, my strength, and my redeemer.";
		verses[183] = "Psa101.3 I will set no wicked thing before mine eyes: I hate the work of them that turn aside; it shall not cleave to me.";
		verses[184] = "Pro1.10 My son, if sinners entice thee, consent thou not.";
		verses[185] = "Act2.40 And with many other words did he testify and exhort, saying, Save yourselves from this untoward generation.";
		verses[186] = "Rom12.1 I beseech you therefore, brethren, by the mercies of God, that ye present your bodies a living sacrifice, holy, acceptable unto God, which is your reasonable service.";
		verses[187] = "Rom12.2 And be not conformed to this world: but be ye transformed by the renewing of your mind, that ye may prove what is that good, and acceptable, and perfect, will of God.";
		verses[188] = "1Co3.16 Know ye not that ye are the temple of God, and that the Spirit of God dwelleth in you?";
		verses[189] = "1Co3.17 If any man defile the temple of God, him shall God destroy; for the temple of God is holy, which temple ye are.";
		verses[190] = "1Co6.9 Know ye not that the unrighteous shall not inherit the kingdom of God? Be not deceived: neither fornicators, nor idolaters, nor adulterers, nor effeminate, nor abusers of themselves with mankind,";
		verses[191] = "1Co6.10 Nor thieves, nor covetous, nor drunkards, nor revilers, nor extortioners, shall inherit the kingdom of God.";
		verses[192] = "1Co6.11 And such were some of you: but ye are washed, but ye are sanctified, but ye are justified in the name of the Lord Jesus, and by the Spirit of our God.";
		verses[193] = "2Co6.17 Wherefore come out from among them, and be ye separate, saith the Lord, and touch not the unclean thing; and I will receive you,";
		verses[194] = "Eph4.29 Let no corrupt communication proceed out of your mouth, but that which is good to the use of edifying, that it may minister grace unto the hearers.";
		verses[195] = "Eph4.30 And grieve not the holy Spirit of God, whereby ye are sealed unto the day of redemption.";
		verses[196] = "Eph4.31 Let all bitterness, and wrath, and anger, and clamour, and evil speaking, be put away from you, with all malice:";
		verses[197] = "Eph4.32 And be ye kind one to another, tenderhearted, forgiving one another, even as God for Christ's sake hath forgiven you.";
		verses[198] = "Col3.2 Set your affection on things above, not on things on the earth.";
		verses[199] = "1Jo2.15 Love not the world, neither the things that are in the world. If any man love the world, the love of the Father is not in him.";
		// Indices 200 through 208 list the fruit of the Spirit and added virtues. Gal5.22 ends
		// with a comma and continues at index 201, and 2Pe1.5 to 2Pe1.9 at indices 204 to 208 form
		// one passage.
		verses[200] = "Gal5.22 But the fruit of the Spirit is love, joy, peace, longsuffering, gentleness, goodness, faith,";
		verses[201] = "Gal5.23 Meekness, temperance: against such there is no law.";
		verses[202] = "Eph5.8 For ye were sometimes darkness, but now are ye light in the Lord: walk as children of light:";
		verses[203] = "Eph5.9 (for the fruit of the Spirit is in all goodness and righteousness and truth;)";
		verses[204] = "2Pe1.5 And beside this, giving all diligence, add to your faith virtue; and to virtue knowledge;";
		verses[205] = "2Pe1.6 And to knowledge temperance; and to temperance patience; and to patience godliness;";
		verses[206] = "2Pe1.7 And to godliness brotherly kindness; and to brotherly kindness charity.";
		verses[207] = "2Pe1.8 For if these things be in you, and abound, they make you that ye shall neither be barren nor unfruitful in the knowledge of our Lord Jesus Christ.";
		verses[208] = "2Pe1.9 But he that lacketh these things is blind, and cannot see afar off, and hath forgotten that he was purged from his old sins.";
		// Indices 209 through 216 call for praise, thanksgiving and confessing the name. Phi2.9 to
		// Phi2.11 at indices 213 to 215 continue the Phi2.5 to Phi2.8 run found much earlier at
		// indices 75 to 78.
		verses[209] = "Psa47.1 O clap your hands, all ye people; shout unto God with the voice of triumph.";
		verses[210] = "Psa95.1 O come, let us sing unto the LORD: let us make a joyful noise to the rock of our salvation.";
		verses[211] = "Psa95.2 Let us come before his presence with thanksgiving, and make a joyful noise unto him with psalms.";
		verses[212] = "Psa100.4 Enter into his gates with thanksgiving, and into his courts with praise: be thankful unto him, and bless his name.";
		verses[213] = "Phi2.9 Wherefore God also hath highly exalted him, and given him a name which is above every name:";
		verses[214] = "Phi2.10 That at the name of Jesus every knee should bow, of things in heaven, and things in earth, and things under the earth;";
		verses[215] = "Phi2.11 And that every tongue should confess that Jesus Christ is Lord, to the glory of God the Father.";
		verses[216] = "1Pe2.9 But ye are a chosen generation, a royal priesthood, an holy nation, a peculiar people; that ye should shew forth the praises of him who hath called you out of darkness into his marvellous light:";
		// Indices 217 through 240 concern seeking and prayer. They include the unbroken run Mat6.5
		// to Mat6.13 at indices 220 to 228 and Jam5.13 to Jam5.18 at indices 235 to 240.
		verses[217] = "1Ch16.11 Seek the LORD and his strength, seek his face continually.";
		verses[218] = "Psa91.15 He shall call upon me, and I will answer him: I will be with him in trouble; I will deliver him, and honour him.";
		verses[219] = "Jer29.13 And ye shall seek me, and find me, when ye shall search for me with all your heart.";
		verses[220] = "Mat6.5 And when thou prayest, thou shalt not be as the hypocrites are: for they love to pray standing in the synagogues and in the corners of the streets, that they may be seen of men. Verily I say unto you, They have their reward.";
		verses[221] = "Mat6.6 But thou, when thou prayest, enter into thy closet, and when thou hast shut thy door, pray to thy Father which is in secret; and thy Father which seeth in secret shall reward thee openly.";
		verses[222] = "Mat6.7 But when ye pray, use not vain repetitions, as the heathen do: for they think that they shall be heard for their much speaking.";
		verses[223] = "Mat6.8 Be not ye therefore like unto them: for your Father knoweth what things ye have need of, before ye ask him.";
		verses[224] = "Mat6.9 After this manner therefore pray ye: Our Father which art in heaven, Hallowed be thy name.";
		verses[225] = "Mat6.10 Thy kingdom come. Thy will be done in earth, as it is in heaven.";
		verses[226] = "Mat6.11 Give us this day our daily bread.";
		verses[227] = "Mat6.12 And forgive us our debts, as we forgive our debtors.";
		verses[228] = "Mat6.13 And lead us not into temptation, but deliver us from evil: For thine is the kingdom, and the power, and the glory, for ever. Amen.";
		verses[229] = "Mat7.7 Ask, and it shall be given you; seek, and ye shall find; knock, and it shall be opened unto you:";
		verses[230] = "Mat26.41 Watch and pray, that ye enter not into temptation: the spirit indeed is willing, but the flesh is weak.";
		verses[231] = "Joh16.24 Hitherto have ye asked nothing in my name: ask, and ye shall receive, that your joy may be full.";
		verses[232] = "Phi4.6 Be careful for nothing; but in every thing by prayer and supplication with thanksgiving let your requests be made known unto God.";
		verses[233] = "1Th5.17 Pray without ceasing.";
		verses[234] = "1Ti2.8 I will therefore that men pray every where, lifting up holy hands, without wrath and doubting.";
		verses[235] = "Jam5.13 Is any among you afflicted? let him pray. Is any merry? let him sing psalms.";
		verses[236] = "Jam5.14 Is any sick among you? let him call for the elders of the church; and let them pray over him, anointing him with oil in the name of the Lord:";
		verses[237] = "Jam5.15 And the prayer of faith shall save the sick, and the Lord shall raise him up; and if he have committed sins, they shall be forgiven him.";
		verses[238] = "Jam5.16 Confess your faults one to another, and pray one for another, that ye may be healed. The effectual fervent prayer of a righteous man availeth much.";
		verses[239] = "Jam5.17 Elias was a man subject to like passions as we are, and he prayed earnestly that it might not rain: and it rained not on the earth by the space of three years and six months.";
		verses[240] = "Jam5.18 And he prayed again, and the heaven gave rain, and the earth brought forth her fruit.";
		// Indices 241 through 245 concern fasting. Mat6.16 to Mat6.18 at indices 241 to 243 come
		// right after the prayer group's Mat6 verses but are separated from them by other entries.
		verses[241] = "Mat6.16 Moreover when ye fast, be not, as the hypocrites, of a sad countenance: for they disfigure their faces, that they may appear unto men to fast. Verily I say unto you, They have their reward.";
		verses[242] = "Mat6.17 But thou, when thou fastest, anoint thine head, and wash thy face;";
		verses[243] = "Mat6.18 That thou appear not unto men to fast, but unto thy Father which is in secret: and thy Father, which seeth in secret, shall reward thee openly.";
		verses[244] = "Mat17.21 Howbeit this kind goeth not out but by prayer and fasting.";
		verses[245] = "Act13.2 As they ministered to the Lord, and fasted, the Holy Ghost said, Separate me Barnabas and Saul for the work whereunto I have called them.";
		// Indices 246 through 252 concern apparel, hair and adorning. 1Ti2.9 and 1Ti2.10 at
		// indices 249 and 250 form one sentence, and so do 1Pe3.3 and 1Pe3.4 at indices 251 and
		// 252.
		verses[246] = "Deu22.5 The woman shall not wear that which pertaineth unto a man, neither shall a man put on a woman's garment: for all that do so are abomination unto the LORD thy God.";
		verses[247] = "1Co11.14 Doth not even nature itself teach you, that, if a man have long hair, it is a shame unto him?";
		verses[248] = "1Co11.15 But if a woman have long hair, it is a glory to her: for her hair is given her for a covering.";
		verses[249] = "1Ti2.9 In like manner also, that women adorn themselves in modest apparel, with shamefacedness and sobriety; not with broided hair, or gold, or pearls, or costly array;";
		verses[250] = "1Ti2.10 But (which becometh women professing godliness) with good works.";
		verses[251] = "1Pe3.3 Whose adorning let it not be that outward adorning of plaiting the hair, and of wearing of gold, or of putting on of apparel;";
		verses[252] = "1Pe3.4 But let it be the hidden man of the heart, in that which is not corruptible, even the ornament of a meek and quiet spirit, which is in the sight of God of great price.";
		// Indices 253 through 262 speak of the house of the LORD, gathering together and those who
		// have the rule.
		verses[253] = "Psa23.6 Surely goodness and mercy shall follow me all the days of my life: and I will dwell in the house of the LORD for ever.";
		verses[254] = "Psa27.4 One thing have I desired of the LORD, that will I seek after; that I may dwell in the house of the LORD all the days of my life, to behold the beauty of the LORD, and to enquire in his temple.";
		verses[255] = "Psa122.1 I was glad when they said unto me, Let us go into the house of the LORD.";
		verses[256] = "Luk4.16 And he came to Nazareth, where he had been brought up: and, as his custom was, he went into the synagogue on the sabbath day, and stood up for to read.";
		verses[257] = "1Co4.2 Moreover it is required in stewards, that a man be found faithful.";
		verses[258] = "Heb10.25 Not forsaking the assembling of ourselves together, as the manner of some is; but exhorting one another: and so much the more, as ye see the day approaching.";
		verses[259] = "Eph5.21 Submitting yourselves one to another in the fear of God.";
		verses[260] = "1Ti5.17 Let the elders that rule well be counted worthy of double honour, especially they who labour in the word and doctrine.";
		verses[261] = "Heb13.7 Remember them which have the rule over you, who have spoken unto you the word of God: whose faith follow, considering the end of their conversation.";
		verses[262] = "Heb13.17 Obey them that have the rule over you, and submit yourselves: for they watch for your souls, as they that must give account, that they may do it with joy, and not with grief: for that is unprofitable for you.";
		// Indices 263 through 266 concern speaking and giving an answer. They close the junior
		// list.
		verses[263] = "Exo4.12 Now therefore go, and I will be with thy mouth, and teach thee what thou shalt say.";
		verses[264] = "Psa66.16 Come and hear, all ye that fear God, and I will declare what he hath done for my soul.";
		verses[265] = "Act4.20 For we cannot but speak the things which we have seen and heard.";
		// Index 266 is the last slot the length of 267 allows. Any entry added after it needs the
		// size raised to match, as the sizing rule requires.
		verses[266] = "1Pe3.15 But sanctify the Lord God in your hearts: and be ready always to give an answer to every man that asketh you a reason of the hope that is in you with meekness and fear:";
		// The array is returned with all 267 slots filled and is not kept, so the next call builds
		// and returns a new, independent copy.
		return verses;
	}



    /*
     * Supplies verse reference lists for each tournament type code and prints summaries of them.
     * getVersesForType picks a list by code, and getPrettyVersesForType turns the first period of each
     * entry into a colon. Both print methods read that colon form to split each reference into book,
     * chapter and verse parts. printBooksForType groups chapters by book and collects every verse
     * number, expanding dashed ranges; printBooksForType2 prints one line per reference.
     */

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
    


    /*
     * Supplies a fixed list of scripture verses as plain strings through one static method, so no
     * instance of the class is needed to read them. Each call builds the whole array from an inline
     * initializer and hands it back, so callers get the verses in the listed order with nothing shared
     * between calls except the immutable string literals. Every entry starts with a compact reference
     * (book code, chapter, a dot, verse), then one space, then the verse text, and callers that need
     * the two parts must split them themselves.
     */

	/**
	 * Takes no arguments and keeps no state between calls, so the result never depends on call
	 * order. Each call runs the array initializer again and returns a new, non-null, non-empty
	 * array. A caller can therefore sort, shuffle or overwrite slots in its own copy without
	 * changing what later calls return. A random pick such as nextInt(getSrVerses().length) always
	 * lands on a real entry, because the length is fixed by the initializer and is never zero.
	 */
	public static String[] getSrVerses() {
		// Entry format: the reference runs up to the first space, so indexOf(' ') on "Joh3.16 For
		// God so loved..." gives 7 and substring(0, 7) gives "Joh3.16". The text itself holds
		// commas, colons, semicolons, parentheses and apostrophes, so the first space is the only
		// dependable separator. Book codes such as 1Sa, 1Co and 2Ti begin with a digit, so taking
		// the first run of digits would not find the chapter. Split on the last dot before that
		// space instead: "1Co12.4" gives book and chapter "1Co12" and verse "4". The trailing
		// comma after the last entry is legal Java and adds no element.
		String VERSES[] = { 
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
				"Deu17.19 And it shall be with him, and he shall read therein all the days of his life: that he may learn to fear the LORD his God, to keep all the words of this law and these statutes, to do them:",
				"Jos1.8 This book of the law shall not depart out of thy mouth; but thou shalt meditate therein day and night, that thou mayest observe to do according to all that is written therein: for then thou shalt make thy way prosperous, and then thou shalt have good success.",
				"Psa37.31 The law of his God is in his heart; none of his steps shall slide.",
				"Psa40.8 I delight to do thy will, O my God: yea, thy law is within my heart.",
				"Psa119.11 Thy word have I hid in mine heart, that I might not sin against thee.",
				"Psa119.16 I will delight myself in thy statutes: I will not forget thy word.",
				"Psa119.72 The law of thy mouth is better unto me than thousands of gold and silver.",
				"Psa119.97 O how love I thy law! it is my meditation all the day.",
				"Psa119.140 Thy word is very pure: therefore thy servant loveth it.",
				"Isa34.16 Seek ye out of the book of the LORD, and read: no one of these shall fail, none shall want her mate: for my mouth it hath commanded, and his spirit it hath gathered them.",
				"Hos4.6 My people are destroyed for lack of knowledge: because thou hast rejected knowledge, I will also reject thee, that thou shalt be no priest to me: seeing thou hast forgotten the law of thy God, I will also forget thy children.",
				"Mat22.29 Jesus answered and said unto them, Ye do err, not knowing the scriptures, nor the power of God.",
				"Joh5.39 Search the scriptures; for in them ye think ye have eternal life: and they are they which testify of me.",
				"Col3.16 Let the word of Christ dwell in you richly in all wisdom; teaching and admonishing one another in psalms and hymns and spiritual songs, singing with grace in your hearts to the Lord.",
				"2Ti2.15 Study to shew thyself approved unto God, a workman that needeth not to be ashamed, rightly dividing the word of truth.",
				"Heb8.10 For this is the covenant that I will make with the house of Israel after those days, saith the Lord; I will put my laws into their mind, and write them in their hearts: and I will be to them a God, and they shall be to me a people:", 
				"Deu4.35 Unto thee it was shewed, that thou mightest know that the LORD he is God; there is none else beside him.",
				"Deu4.39 Know therefore this day, and consider it in thine heart, that the LORD he is God in heaven above, and upon the earth beneath: there is none else.",
				"Deu6.4 Hear, O Israel: The LORD our God is one LORD:",
				"Deu6.5 And thou shalt love the LORD thy God with all thine heart, and with all thy soul, and with all thy might.",
				"Deu32.39 See now that I, even I, am he, and there is no god with me: I kill, and I make alive; I wound, and I heal: neither is there any that can deliver out of my hand.",
				"Psa86.10 For thou art great, and doest wondrous things: thou art God alone.",
				"Isa42.8 I am the LORD: that is my name: and my glory will I not give to another, neither my praise to graven images.",
				"Isa43.10 Ye are my witnesses, saith the LORD, and my servant whom I have chosen: that ye may know and believe me, and understand that I am he: before me there was no God formed, neither shall there be after me.",
				"Isa43.11 I, even I, am the LORD; and beside me there is no saviour.",
				"Isa44.6 Thus saith the LORD the King of Israel, and his redeemer the LORD of hosts; I am the first, and I am the last; and beside me there is no God.",
				"Isa45.18 For thus saith the LORD that created the heavens; God himself that formed the earth and made it; he hath established it, he created it not in vain, he formed it to be inhabited: I am the LORD; and there is none else.",
				"Isa45.21 Tell ye, and bring them near; yea, let them take counsel together: who hath declared this from ancient time? who hath told it from that time? have not I the LORD? and there is no God else beside me; a just God and a Saviour; there is none beside me.",
				"Isa45.22 Look unto me, and be ye saved, all the ends of the earth: for I am God, and there is none else.",
				"Mar12.29 And Jesus answered him, The first of all the commandments is, Hear, O Israel; The Lord our God is one Lord:",
				"1Co8.4 As concerning therefore the eating of those things that are offered in sacrifice unto idols, we know that an idol is nothing in the world, and that there is none other God but one.",
				"Eph4.5 One Lord, one faith, one baptism,",
				"Eph4.6 One God and Father of all, who is above all, and through all, and in you all.",
				"1Ti2.5 For there is one God, and one mediator between God and men, the man Christ Jesus;",
				"Jam2.19 Thou believest that there is one God; thou doest well: the devils also believe, and tremble.",
				"Rev1.8 I am Alpha and Omega, the beginning and the ending, saith the Lord, which is, and which was, and which is to come, the Almighty.", 
				"1Ki8.27 But will God indeed dwell on the earth? behold, the heaven and heaven of heavens cannot contain thee; how much less this house that I have builded?",
				"Joh4.24 God is a Spirit: and they that worship him must worship him in spirit and in truth.",
				"Act17.24 God that made the world and all things therein, seeing that he is Lord of heaven and earth, dwelleth not in temples made with hands;",
				"Act17.25 Neither is worshipped with men's hands, as though he needed any thing, seeing he giveth to all life, and breath, and all things;",
				"2Co3.17 Now the Lord is that Spirit: and where the Spirit of the Lord is, there is liberty.",
				"1Ti1.17 Now unto the King eternal, immortal, invisible, the only wise God, be honour and glory for ever and ever. Amen.", 
				"Isa9.6 For unto us a child is born, unto us a son is given: and the government shall be upon his shoulder: and his name shall be called Wonderful, Counsellor, The mighty God, The everlasting Father, The Prince of Peace.",
				"Mat1.20 But while he thought on these things, behold, the angel of the Lord appeared unto him in a dream, saying, Joseph, thou son of David, fear not to take unto thee Mary thy wife: for that which is conceived in her is of the Holy Ghost.",
				"Mat1.21 And she shall bring forth a son, and thou shalt call his name JESUS: for he shall save his people from their sins.",
				"Mat1.22 Now all this was done, that it might be fulfilled which was spoken of the Lord by the prophet, saying,",
				"Mat1.23 Behold, a virgin shall be with child, and shall bring forth a son, and they shall call his name Emmanuel, which being interpreted is, God with us.",
				"Joh1.1 In the beginning was the Word, and the Word was with God, and the Word was God.",
				"Joh1.14 And the Word was made flesh, and dwelt among us, (and we beheld his glory, the glory as of the only begotten of the Father,) full of grace and truth.",
				"Joh1.18 No man hath seen God at any time; the only begotten Son, which is in the bosom of the Father, he hath declared him.",
				"Joh8.57 Then said the Jews unto him, Thou art not yet fifty years old, and hast thou seen Abraham?",
				"Joh8.58 Jesus said unto them, Verily, verily, I say unto you, Before Abraham was, I am.",
				"Joh10.30 I and my Father are one.",
				"Joh12.45 And he that seeth me seeth him that sent me.",
				"Joh14.8 Philip saith unto him, Lord, shew us the Father, and it sufficeth us.",
				"Joh14.9 Jesus saith unto him, Have I been so long time with you, and yet hast thou not known me, Philip? he that hath seen me hath seen the Father; and how sayest thou then, Shew us the Father?",
				"Joh14.10 Believest thou not that I am in the Father, and the Father in me? the words that I speak unto you I speak not of myself: but the Father that dwelleth in me, he doeth the works.",
				"2Co4.4 In whom the god of this world hath blinded the minds of them which believe not, lest the light of the glorious gospel of Christ, who is the image of God, should shine unto them.",
				"2Co5.19 To wit, that God was in Christ, reconciling the world unto himself, not imputing their trespasses unto them; and hath committed unto us the word of reconciliation.",
				"Phi2.5 Let this mind be in you, which was also in Christ Jesus:",
				"Phi2.6 Who, being in the form of God, thought it not robbery to be equal with God:",
				"Phi2.7 But made himself of no reputation, and took upon him the form of a servant, and was made in the likeness of men:",
				"Phi2.8 And being found in fashion as a man, he humbled himself, and became obedient unto death, even the death of the cross.",
				"Col1.15 Who is the image of the invisible God, the firstborn of every creature:",
				"Col1.19 For it pleased the Father that in him should all fulness dwell;",
				"Col2.9 For in him dwelleth all the fulness of the Godhead bodily.",
				"1Ti3.16 And without controversy great is the mystery of godliness: God was manifest in the flesh, justified in the Spirit, seen of angels, preached unto the Gentiles, believed on in the world, received up into glory.",
				"Tus2.13 Looking for that blessed hope, and the glorious appearing of the great God and our Saviour Jesus Christ;",
				"Zec14.9 And the LORD shall be king over all the earth: in that day shall there be one LORD, and his name one.", 
				"Mat28.19 Go ye therefore, and teach all nations, baptizing them in the name of the Father, and of the Son, and of the Holy Ghost:",
				"Joh5.43 I am come in my Father's name, and ye receive me not: if another shall come in his own name, him ye will receive.",
				"Joh14.17 Even the Spirit of truth; whom the world cannot receive, because it seeth him not, neither knoweth him: but ye know him; for he dwelleth with you, and shall be in you.",
				"Joh14.18 I will not leave you comfortless: I will come to you.",
				"Joh14.26 But the Comforter, which is the Holy Ghost, whom the Father will send in my name, he shall teach you all things, and bring all things to your remembrance, whatsoever I have said unto you.",
				"Act4.12 Neither is there salvation in any other: for there is none other name under heaven given among men, whereby we must be saved.",
				"Act7.59 And they stoned Stephen, calling upon God, and saying, Lord Jesus, receive my spirit.",
				"Act9.5 And he said, Who art thou, Lord? And the Lord said, I am Jesus whom thou persecutest: it is hard for thee to kick against the pricks.", 
				"Pro21.4 An high look, and a proud heart, and the plowing of the wicked, is sin.",
				"Pro24.9 The thought of foolishness is sin: and the scorner is an abomination to men.",
				"Gal5.19 Now the works of the flesh are manifest, which are these; Adultery, fornication, uncleanness, lasciviousness,",
				"Gal5.20 Idolatry, witchcraft, hatred, variance, emulations, wrath, strife, seditions, heresies,",
				"Gal5.21 Envyings, murders, drunkenness, revellings, and such like: of the which I tell you before, as I have also told you in time past, that they which do such things shall not inherit the kingdom of God.",
				"Jam4.17 Therefore to him that knoweth to do good, and doeth it not, to him it is sin.",
				"1Jo3.4 Whosoever committeth sin transgresseth also the law: for sin is the transgression of the law.",
				
				"Psa51.5 Behold, I was shapen in iniquity, and in sin did my mother conceive me.",
				"Psa53.3 Every one of them is gone back: they are altogether become filthy; there is none that doeth good, no, not one.",
				"Isa53.6 All we like sheep have gone astray; we have turned every one to his own way; and the LORD hath laid on him the iniquity of us all.",
				"Isa64.6 But we are all as an unclean thing, and all our righteousnesses are as filthy rags; and we all do fade as a leaf; and our iniquities, like the wind, have taken us away.",
				"Jer17.9 The heart is deceitful above all things, and desperately wicked: who can know it?",
				"Rom3.10 As it is written, There is none righteous, no, not one:",
				"Rom3.11 There is none that understandeth, there is none that seeketh after God.",
				"Rom3.12 They are all gone out of the way, they are together become unprofitable; there is none that doeth good, no, not one.",
				"Rom3.23 For all have sinned, and come short of the glory of God;",
				"Rom5.12 Wherefore, as by one man sin entered into the world, and death by sin; and so death passed upon all men, for that all have sinned:",
				"Rom5.14 Nevertheless death reigned from Adam to Moses, even over them that had not sinned after the similitude of Adam's transgression, who is the figure of him that was to come.",
				"Rom5.19 For as by one man's disobedience many were made sinners, so by the obedience of one shall many be made righteous.",
				"Rom6.23 For the wages of sin is death; but the gift of God is eternal life through Jesus Christ our Lord.",
				"Jam1.14 But every man is tempted, when he is drawn away of his own lust, and enticed.",
				"Jam1.15 Then when lust hath conceived, it bringeth forth sin: and sin, when it is finished, bringeth forth death.",
				"1Jo1.8 If we say that we have no sin, we deceive ourselves, and the truth is not in us.",
				"Isa12.2 Behold, God is my salvation; I will trust, and not be afraid: for the LORD JEHOVAH is my strength and my song; he also is become my salvation.",
				"Isa53.1 Who hath believed our report? and to whom is the arm of the LORD revealed?",
				"Isa53.2 For he shall grow up before him as a tender plant, and as a root out of a dry ground: he hath no form nor comeliness; and when we shall see him, there is no beauty that we should desire him.",
				"Isa53.3 He is despised and rejected of men; a man of sorrows, and acquainted with grief: and we hid as it were our faces from him; he was despised, and we esteemed him not.",
				"Isa53.4 Surely he hath borne our griefs, and carried our sorrows: yet we did esteem him stricken, smitten of God, and afflicted.",
				"Isa53.5 But he was wounded for our transgressions, he was bruised for our iniquities: the chastisement of our peace was upon him; and with his stripes we are healed.",
				"Isa53.7 He was oppressed, and he was afflicted, yet he opened not his mouth: he is brought as a lamb to the slaughter, and as a sheep before her shearers is dumb, so he openeth not his mouth.",
				"Luk2.11 For unto you is born this day in the city of David a Saviour, which is Christ the Lord.",
				"Luk19.10 For the Son of man is come to seek and to save that which was lost.",
				"Joh1.29 The next day John seeth Jesus coming unto him, and saith, Behold the Lamb of God, which taketh away the sin of the world.",
				"Joh3.14 And as Moses lifted up the serpent in the wilderness, even so must the Son of man be lifted up:",
				"Joh3.15 That whosoever believeth in him should not perish, but have eternal life.",
				"Joh3.16 For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.",
				"Joh3.17 For God sent not his Son into the world to condemn the world; but that the world through him might be saved.",
				"Joh10.11 I am the good shepherd: the good shepherd giveth his life for the sheep.",
				"Joh15.13 Greater love hath no man than this, that a man lay down his life for his friends.",
				"Rom5.6 For when we were yet without strength, in due time Christ died for the ungodly.",
				"1Co15.3 For I delivered unto you first of all that which I also received, how that Christ died for our sins according to the scriptures;",
				"1Ti1.15 This is a faithful saying, and worthy of all acceptation, that Christ Jesus came into the world to save sinners; of whom I am chief.",
				"Heb2.9 But we see Jesus, who was made a little lower than the angels for the suffering of death, crowned with glory and honour; that he by the grace of God should taste death for every man.",
				"Heb9.28 So Christ was once offered to bear the sins of many; and unto them that look for him shall he appear the second time without sin unto salvation.",
				"1Pe2.24 Who his own self bare our sins in his own body on the tree, that we, being dead to sins, should live unto righteousness: by whose stripes ye were healed.",
				"1Pe3.18 For Christ also hath once suffered for sins, the just for the unjust, that he might bring us to God, being put to death in the flesh, but quickened by the Spirit:",
				"Rev5.9 And they sung a new song, saying, Thou art worthy to take the book, and to open the seals thereof: for thou wast slain, and hast redeemed us to God by thy blood out of every kindred, and tongue, and people, and nation;",
				"Exo12.13 And the blood shall be to you for a token upon the houses where ye are: and when I see the blood, I will pass over you, and the plague shall not be upon you to destroy you, when I smite the land of Egypt.",
				"Lev17.11 For the life of the flesh is in the blood: and I have given it to you upon the altar to make an atonement for your souls: for it is the blood that maketh an atonement for the soul.",
				"Mat26.28 For this is my blood of the new testament, which is shed for many for the remission of sins.",
				"Rom5.9 Much more then, being now justified by his blood, we shall be saved from wrath through him.",
				"Heb9.14 How much more shall the blood of Christ, who through the eternal Spirit offered himself without spot to God, purge your conscience from dead works to serve the living God?",
				"Heb9.22 And almost all things are by the law purged with blood; and without shedding of blood is no remission.",
				"1Pe1.18 Forasmuch as ye know that ye were not redeemed with corruptible things, as silver and gold, from your vain conversation received by tradition from your fathers;",
				"1Pe1.19 But with the precious blood of Christ, as of a lamb without blemish and without spot:",
				"1Jo1.7 But if we walk in the light, as he is in the light, we have fellowship one with another, and the blood of Jesus Christ his Son cleanseth us from all sin.", 
				"1Sa15.22 And Samuel said, Hath the LORD as great delight in burnt offerings and sacrifices, as in obeying the voice of the LORD? Behold, to obey is better than sacrifice, and to hearken than the fat of rams.",
				"Joh8.31 Then said Jesus to those Jews which believed on him, If ye continue in my word, then are ye my disciples indeed;",
				"Rom6.16 Know ye not, that to whom ye yield yourselves servants to obey, his servants ye are to whom ye obey; whether of sin unto death, or of obedience unto righteousness?",
				"Jam1.25 But whoso looketh into the perfect law of liberty, and continueth therein, he being not a forgetful hearer, but a doer of the work, this man shall be blessed in his deed.",
				"Rev22.14 Blessed are they that do his commandments, that they may have right to the tree of life, and may enter in through the gates into the city.",
				"Mar16.16 He that believeth and is baptized shall be saved; but he that believeth not shall be damned.",
				"Joh7.38 He that believeth on me, as the scripture hath said, out of his belly shall flow rivers of living water.",
				"Act16.31 And they said, Believe on the Lord Jesus Christ, and thou shalt be saved, and thy house.",
				"Rom10.9 That if thou shalt confess with thy mouth the Lord Jesus, and shalt believe in thine heart that God hath raised him from the dead, thou shalt be saved.",
				"Rom10.10 For with the heart man believeth unto righteousness; and with the mouth confession is made unto salvation.",
				"Rom10.11 For the scripture saith, Whosoever believeth on him shall not be ashamed.",
				"Rom10.12 For there is no difference between the Jew and the Greek: for the same Lord over all is rich unto all that call upon him.",
				"Rom10.13 For whosoever shall call upon the name of the Lord shall be saved.",
				"Eph2.8 For by grace are ye saved through faith; and that not of yourselves: it is the gift of God:",
				"Heb11.6 But without faith it is impossible to please him: for he that cometh to God must believe that he is, and that he is a rewarder of them that diligently seek him.",
				"2Ch7.14 If my people, which are called by my name, shall humble themselves, and pray, and seek my face, and turn from their wicked ways; then will I hear from heaven, and will forgive their sin, and will heal their land.",
				"Psa34.18 The LORD is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.",
				"Isa55.7 Let the wicked forsake his way, and the unrighteous man his thoughts: and let him return unto the LORD, and he will have mercy upon him; and to our God, for he will abundantly pardon.",
				"Eze18.21 But if the wicked will turn from all his sins that he hath committed, and keep all my statutes, and do that which is lawful and right, he shall surely live, he shall not die.",
				"Luk13.3 I tell you, Nay: but, except ye repent, ye shall all likewise perish.",
				"Luk24.47 And that repentance and remission of sins should be preached in his name among all nations, beginning at Jerusalem.",
				"Act2.38 Then Peter said unto them, Repent, and be baptized every one of you in the name of Jesus Christ for the remission of sins, and ye shall receive the gift of the Holy Ghost.",
				"Act3.19 Repent ye therefore, and be converted, that your sins may be blotted out, when the times of refreshing shall come from the presence of the Lord;",
				"Act17.30 And the times of this ignorance God winked at; but now commandeth all men every where to repent:",
				"2Co7.10 For godly sorrow worketh repentance to salvation not to be repented of: but the sorrow of the world worketh death.",
				"2Pe3.9 The Lord is not slack concerning his promise, as some men count slackness; but is longsuffering to us-ward, not willing that any should perish, but that all should come to repentance.",
				"Joh3.3 Jesus answered and said unto him, Verily, verily, I say unto thee, Except a man be born again, he cannot see the kingdom of God.",
				"Joh3.4 Nicodemus saith unto him, How can a man be born when he is old? can he enter the second time into his mother's womb, and be born?",
				"Joh3.5 Jesus answered, Verily, verily, I say unto thee, Except a man be born of water and of the Spirit, he cannot enter into the kingdom of God.",
				"1Pe3.20 Which sometime were disobedient, when once the longsuffering of God waited in the days of Noah, while the ark was a preparing, wherein few, that is, eight souls were saved by water.",
				"1Pe3.21 The like figure whereunto even baptism doth also now save us (not the putting away of the filth of the flesh, but the answer of a good conscience toward God,) by the resurrection of Jesus Christ:",
				"Act8.12 But when they believed Philip preaching the things concerning the kingdom of God, and the name of Jesus Christ, they were baptized, both men and women.",
				"Act8.14 Now when the apostles which were at Jerusalem heard that Samaria had received the word of God, they sent unto them Peter and John:",
				"Act8.15 Who, when they were come down, prayed for them, that they might receive the Holy Ghost:",
				"Act8.16 (For as yet he was fallen upon none of them: only they were baptized in the name of the Lord Jesus.)",
				"Act10.47 Can any man forbid water, that these should not be baptized, which have received the Holy Ghost as well as we?",
				"Act10.48 And he commanded them to be baptized in the name of the Lord. Then prayed they him to tarry certain days.",
				"Act19.1 And it came to pass, that, while Apollos was at Corinth, Paul having passed through the upper coasts came to Ephesus: and finding certain disciples,",
				"Act19.2 He said unto them, Have ye received the Holy Ghost since ye believed? And they said unto him, We have not so much as heard whether there be any Holy Ghost.",
				"Act19.3 And he said unto them, Unto what then were ye baptized? And they said, Unto John's baptism.",
				"Act19.4 Then said Paul, John verily baptized with the baptism of repentance, saying unto the people, that they should believe on him which should come after him, that is, on Christ Jesus.",
				"Act19.5 When they heard this, they were baptized in the name of the Lord Jesus.",
				"Act22.16 And now why tarriest thou? arise, and be baptized, and wash away thy sins, calling on the name of the Lord.",
				"Rom6.3 Know ye not, that so many of us as were baptized into Jesus Christ were baptized into his death?",
				"Rom6.4 Therefore we are buried with him by baptism into death: that like as Christ was raised up from the dead by the glory of the Father, even so we also should walk in newness of life.",
				"Gal3.27 For as many of you as have been baptized into Christ have put on Christ.",
				"Mat3.16 And Jesus, when he was baptized, went up straightway out of the water: and, lo, the heavens were opened unto him, and he saw the Spirit of God descending like a dove, and lighting upon him:",
				"Joh3.23 And John also was baptizing in Aenon near to Salim, because there was much water there: and they came, and were baptized.",
				"Act8.35 Then Philip opened his mouth, and began at the same scripture, and preached unto him Jesus.",
				"Act8.36 And as they went on their way, they came unto a certain water: and the eunuch said, See, here is water; what doth hinder me to be baptized?",
				"Act8.37 And Philip said, If thou believest with all thine heart, thou mayest. And he answered and said, I believe that Jesus Christ is the Son of God.",
				"Act8.38 And he commanded the chariot to stand still: and they went down both into the water, both Philip and the eunuch; and he baptized him.",
				"Act8.39 And when they were come up out of the water, the Spirit of the Lord caught away Philip, that the eunuch saw him no more: and he went on his way rejoicing.",
				"Eze36.26 A new heart also will I give you, and a new spirit will I put within you: and I will take away the stony heart out of your flesh, and I will give you an heart of flesh.",
				"Eze36.27 And I will put my spirit within you, and cause you to walk in my statutes, and ye shall keep my judgments, and do them.",
				"Joe2.28 And it shall come to pass afterward, that I will pour out my spirit upon all flesh; and your sons and your daughters shall prophesy, your old men shall dream dreams, your young men shall see visions:",
				"Joe2.29 And also upon the servants and upon the handmaids in those days will I pour out my spirit.",
				"Mat3.11 I indeed baptize you with water unto repentance: but he that cometh after me is mightier than I, whose shoes I am not worthy to bear: he shall baptize you with the Holy Ghost, and with fire:",
				"Luk11.13 If ye then, being evil, know how to give good gifts unto your children: how much more shall your heavenly Father give the Holy Spirit to them that ask him?",
				"Luk24.49 And, behold, I send the promise of my Father upon you: but tarry ye in the city of Jerusalem, until ye be endued with power from on high.",
				"Joh3.7 Marvel not that I said unto thee, Ye must be born again.",
				"Joh3.8 The wind bloweth where it listeth, and thou hearest the sound thereof, but canst not tell whence it cometh, and whither it goeth: so is every one that is born of the Spirit.",
				"Joh7.37 In the last day, that great day of the feast, Jesus stood and cried, saying, If any man thirst, let him come unto me, and drink.",
				"Joh7.39 (But this spake he of the Spirit, which they that believe on him should receive: for the Holy Ghost was not yet given; because that Jesus was not yet glorified.)",
				"Joh14.16 And I will pray the Father, and he shall give you another Comforter, that he may abide with you for ever;",
				"Act1.4 And, being assembled together with them, commanded them that they should not depart from Jerusalem, but wait for the promise of the Father, which, saith he, ye have heard of me.",
				"Act1.5 For John truly baptized with water; but ye shall be baptized with the Holy Ghost not many days hence.",
				"Act2.16 But this is that which was spoken by the prophet Joel;",
				"Act2.17 And it shall come to pass in the last days, saith God, I will pour out of my Spirit upon all flesh: and your sons and your daughters shall prophesy, and your young men shall see visions, and your old men shall dream dreams:",
				"Act2.18 And on my servants and on my handmaidens I will pour out in those days of my Spirit; and they shall prophesy:",
				"Act2.37 Now when they heard this, they were pricked in their heart, and said unto Peter and to the rest of the apostles, Men and brethren, what shall we do?",
				"Act2.39 For the promise is unto you, and to your children, and to all that are afar off, even as many as the Lord our God shall call.",
				"Act8.17 Then laid they their hands on them, and they received the Holy Ghost.",
				"Act10.44 While Peter yet spake these words, the Holy Ghost fell on all them which heard the word.",
				"Act10.45 And they of the circumcision which believed were astonished, as many as came with Peter, because that on the Gentiles also was poured out the gift of the Holy Ghost.",
				"Act10.46 For they heard them speak with tongues, and magnify God. Then answered Peter,",
				"Act11.16 Then remembered I the word of the Lord, how that he said, John indeed baptized with water; but ye shall be baptized with the Holy Ghost.",
				"Act11.17 Forasmuch then as God gave them the like gift as he did unto us, who believed on the Lord Jesus Christ; what was I, that I could withstand God?",
				"Act11.18 When they heard these things, they held their peace, and glorified God, saying, Then hath God also to the Gentiles granted repentance unto life.",
				"Act19.6 And when Paul had laid his hands upon them, the Holy Ghost came on them; and they spake with tongues, and prophesied.",
				"Rom8.9 But ye are not in the flesh, but in the Spirit, if so be that the Spirit of God dwell in you. Now if any man have not the Spirit of Christ, he is none of his.",
				"Rom8.10 And if Christ be in you, the body is dead because of sin; but the Spirit is life because of righteousness.",
				"Rom8.11 But if the Spirit of him that raised up Jesus from the dead dwell in you, he that raised up Christ from the dead shall also quicken your mortal bodies by his Spirit that dwelleth in you.",
				"Mar16.17 And these signs shall follow them that believe; In my name shall they cast out devils; they shall speak with new tongues;",
				"Act2.1 And when the day of Pentecost was fully come, they were all with one accord in one place.",
				"Act2.2 And suddenly there came a sound from heaven as of a rushing mighty wind, and it filled all the house where they were sitting.",
				"Act2.3 And there appeared unto them cloven tongues like as of fire, and it sat upon each of them.",
				"Act2.4 And they were all filled with the Holy Ghost, and began to speak with other tongues, as the Spirit gave them utterance.",
				"Act2.5 And there were dwelling at Jerusalem Jews, devout men, out of every nation under heaven.",
				"Act2.6 Now when this was noised abroad, the multitude came together, and were confounded, because that every man heard them speak in his own language.",
				"Act2.7 And they were all amazed and marveled, saying one to another, Behold, are not all these which speak Galilaeans?",
				"Act2.8 And how hear we every man in our own tongue, wherein we were born?",
				"Act2.9 Parthians, and Medes, and Elamites, and the dwellers in Mesopotamia, and in Judaea, and Cappadocia, in Pontus, and Asia,",
				"Act2.10 Phrygia, and Pamphylia, in Egypt, and in the parts of Libya about Cyrene, and strangers of Rome, Jews and proselytes,",
				"Act2.11 Cretes and Arabians, we do hear them speak in our tongues the wonderful works of God.",
				"Act2.33 Therefore being by the right hand of God exalted, and having received of the Father the promise of the Holy Ghost, he hath shed forth this, which ye now see and hear.",
				"Zec4.6 Then he answered and spake unto me, saying, This is the word of the LORD unto Zerubbabel, saying, Not by might, nor by power, but by my spirit, saith the LORD of hosts.",
				"Luk12.12 For the Holy Ghost shall teach you in the same hour what ye ought to say.",
				"Joh6.63 It is the spirit that quickeneth; the flesh profiteth nothing: the words that I speak unto you, they are spirit, and they are life.",
				"Joh16.13 Howbeit when he, the Spirit of truth, is come, he will guide you into all truth: for he shall not speak of himself; but whatsoever he shall hear, that shall he speak: and he will shew you things to come.",
				"Act1.8 But ye shall receive power, after that the Holy Ghost is come upon you: and ye shall be witnesses unto me both in Jerusalem, and in all Judaea, and in Samaria, and unto the uttermost part of the earth.",
				"Act4.31 And when they had prayed, the place was shaken where they were assembled together; and they were all filled with the Holy Ghost, and they spake the word of God with boldness.",
				"Act4.32 And the multitude of them that believed were of one heart and of one soul: neither said any of them that ought of the things which he possessed was his own; but they had all things common.",
				"Act4.33 And with great power gave the apostles witness of the resurrection of the Lord Jesus: and great grace was upon them all.",
				"Rom5.5 And hope maketh not ashamed; because the love of God is shed abroad in our hearts by the Holy Ghost which is given unto us.",
				"Rom8.12 Therefore, brethren, we are debtors, not to the flesh, to live after the flesh.",
				"Rom8.13 For if ye live after the flesh, ye shall die: but if ye through the Spirit do mortify the deeds of the body, ye shall live.",
				"Rom8.14 For as many as are led by the Spirit of God, they are the sons of God.",
				"Rom8.15 For ye have not received the spirit of bondage again to fear; but ye have received the Spirit of adoption, whereby we cry, Abba, Father.",
				"Rom8.16 The Spirit itself beareth witness with our spirit, that we are the children of God:",
				"Rom8.17 And if children, then heirs; heirs of God, and joint-heirs with Christ; if so be that we suffer with him, that we may be also glorified together.",
				"Rom8.26 Likewise the Spirit also helpeth our infirmities: for we know not what we should pray for as we ought: but the Spirit itself maketh intercession for us with groanings which cannot be uttered.",
				"Rom8.27 And he that searcheth the hearts knoweth what is the mind of the Spirit, because he maketh intercession for the saints according to the will of God.",
				"1Co12.13 For by one Spirit are we all baptized into one body, whether we be Jews or Gentiles, whether we be bond or free; and have been all made to drink into one Spirit.",
				"2Co3.6 Who also hath made us able ministers of the new testament; not of the letter, but of the spirit: for the letter killeth, but the spirit giveth life.",
				"Gal4.6 And because ye are sons, God hath sent forth the Spirit of his Son into your hearts, crying, Abba, Father.",
				"Eph1.13 In whom ye also trusted, after that ye heard the word of truth, the gospel of your salvation: in whom also after that ye believed, ye were sealed with that holy Spirit of promise,",
				"Eph1.14 Which is the earnest of our inheritance until the redemption of the purchased possession, unto the praise of his glory.",
				"Lev11.45 For I am the LORD that bringeth you up out of the land of Egypt, to be your God: ye shall therefore be holy, for I am holy.",
				"Lev20.26 And ye shall be holy unto me: for I the LORD am holy, and have severed you from other people, that ye should be mine.",
				"Psa5.4 For thou art not a God that hath pleasure in wickedness: neither shall evil dwell with thee.",
				"Psa29.2 Give unto the LORD the glory due unto his name; worship the LORD in the beauty of holiness.",
				"Psa145.17 The LORD is righteous in all his ways, and holy in all his works.",
				"Isa35.8 And an highway shall be there, and a way, and it shall be called The way of holiness; the unclean shall not pass over it; but it shall be for those: the wayfaring men, though fools, shall not err therein.",
				"Mat5.8 Blessed are the pure in heart: for they shall see God.",
				"2Co7.1 Having therefore these promises, dearly beloved, let us cleanse ourselves from all filthiness of the flesh and spirit, perfecting holiness in the fear of God.",
				"Eph4.22 That ye put off concerning the former conversation the old man, which is corrupt according to the deceitful lusts;",
				"Eph4.23 And be renewed in the spirit of your mind;",
				"Eph4.24 And that ye put on the new man, which after God is created in righteousness and true holiness.",
				"Eph5.27 That he might present it to himself a glorious church, not having spot, or wrinkle, or any such thing; but that it should be holy and without blemish.",
				"1Th3.12 And the Lord make you to increase and abound in love one toward another, and toward all men, even as we do toward you:",
				"1Th3.13 To the end he may stablish your hearts unblameable in holiness before God, even our Father, at the coming of our Lord Jesus Christ with all his saints.",
				"Heb12.14 Follow peace with all men, and holiness, without which no man shall see the Lord:",
				"Heb12.15 Looking diligently lest any man fail of the grace of God; lest any root of bitterness springing up trouble you, and thereby many be defiled;",
				"1Pe2.9 But ye are a chosen generation, a royal priesthood, an holy nation, a peculiar people; that ye should shew forth the praises of him who hath called you out of darkness into his marvellous light;",
				"1Jo1.5 This then is the message which we have heard of him, and declare unto you, that God is light, and in him is no darkness at all.",
				"Rev21.27 And there shall in no wise enter into it any thing that defileth, neither whatsoever worketh abomination, or maketh a lie: but they which are written in the Lamb's book of life.", 				
				"Exo23.2 Thou shalt not follow a multitude to do evil; neither shalt thou speak in a cause to decline after many to wrest judgment:",
				"Deu12.30 Take heed to thyself that thou be not snared by following them, after that they be destroyed from before thee; and that thou enquire not after their gods, saying, How did these nations serve their gods? even so will I do likewise.",
				"Psa19.14 Let the words of my mouth, and the meditation of my heart, be acceptable in thy sight, O LORD, my strength, and my redeemer.",
				"Psa101.3 I will set no wicked thing before mine eyes: I hate the work of them that turn aside; it shall not cleave to me.",
				"Pro1.10 My son, if sinners entice thee, consent thou not.",
				"Pro24.1 Be not thou envious against evil men, neither desire to be with them.",
				"Act2.40 And with many other words did he testify and exhort, saying, Save yourselves from this untoward generation.",
				"Rom12.1 I beseech you therefore, brethren, by the mercies of God, that ye present your bodies a living sacrifice, holy, acceptable unto God, which is your reasonable service.",
				"Rom12.2 And be not conformed to this world: but be ye transformed by the renewing of your mind, that ye may prove what is that good, and acceptable, and perfect, will of God.",
				"1Co3.16 Know ye not that ye are the temple of God, and that the Spirit of God dwelleth in you?",
				"1Co3.17 If any man defile the temple of God, him shall God destroy; for the temple of God is holy, which temple ye are.",
				"1Co6.9 Know ye not that the unrighteous shall not inherit the kingdom of God? Be not deceived: neither fornicators, nor idolaters, nor adulterers, nor effeminate, nor abusers of themselves with mankind,",
				"1Co6.10 Nor thieves, nor covetous, nor drunkards, nor revilers, nor extortioners, shall inherit the kingdom of God.",
				"1Co6.11 And such were some of you: but ye are washed, but ye are sanctified, but ye are justified in the name of the Lord Jesus, and by the Spirit of our God.",
				"1Co6.15 Know ye not that your bodies are the members of Christ? shall I then take the members of Christ, and make them the members of an harlot? God forbid.",
				"1Co6.16 What? know ye not that he which is joined to an harlot is one body? for two, saith he, shall be one flesh.",
				"1Co6.17 But he that is joined unto the Lord is one spirit.",
				"1Co6.18 Flee fornication. Every sin that a man doeth is without the body; but he that committeth fornication sinneth against his own body.",
				"1Co6.19 What? know ye not that your body is the temple of the Holy Ghost which is in you, which ye have of God, and ye are not your own?",
				"1Co6.20 For ye are bought with a price: therefore glorify God in your body, and in your spirit, which are God's.",
				"1Co15.33 Be not deceived: evil communications corrupt good manners.",
				"2Co6.14 Be ye not unequally yoked together with unbelievers: for what fellowship hath righteousness with unrighteousness? and what communion hath light with darkness?",
				"2Co6.15 And what concord hath Christ with Belial? or what part hath he that believeth with an infidel?",
				"2Co6.16 And what agreement hath the temple of God with idols? for ye are the temple of the living God; as God hath said, I will dwell in them, and walk in them; and I will be their God, and they shall be my people.",
				"2Co6.17 Wherefore come out from among them, and be ye separate, saith the Lord, and touch not the unclean thing; and I will receive you.",
				"Eph4.29 Let no corrupt communication proceed out of your mouth, but that which is good to the use of edifying, that it may minister grace unto the hearers.",
				"Eph4.30 And grieve not the holy Spirit of God, whereby ye are sealed unto the day of redemption.",
				"Eph4.31 Let all bitterness, and wrath, and anger, and clamour, and evil speaking, be put away from you, with all malice:",
				"Eph4.32 And be ye kind one to another, tenderhearted, forgiving one another, even as God for Christ's sake hath forgiven you.",
				"Eph5.11 And have no fellowship with the unfruitful works of darkness, but rather reprove them.",
				"Col3.2 Set your affection on things above, not on things on the earth.",
				"Col3.8 But now ye also put off all these; anger, wrath, malice, blasphemy, filthy communication out of your mouth.",
				"2Ti2.4 No man that warreth entangleth himself with the affairs of this life; that he may please him who hath chosen him to be a soldier.",
				"Tus2.11 For the grace of God that bringeth salvation hath appeared to all men,",
				"Tus2.12 Teaching us that, denying ungodliness and worldly lusts, we should live soberly, righteously, and godly, in this present world;",
				"Heb11.24 By faith Moses, when he was come to years, refused to be called the son of Pharaoh's daughter;",
				"Heb11.25 Choosing rather to suffer affliction with the people of God, than to enjoy the pleasures of sin for a season;",
				"Jam4.4 Ye adulterers and adulteresses, know ye not that the friendship of the world is enmity with God? whosoever therefore will be a friend of the world is the enemy of God.",
				"1Jo2.15 Love not the world, neither the things that are in the world. If any man love the world, the love of the Father is not in him.",
				"Rev21.8 But the fearful, and unbelieving, and the abominable, and murderers, and whoremongers, and sorcerers, and idolaters, and all liars, shall have their part in the lake which burneth with fire and brimstone: which is the second death.",
				"1Co13.4 Charity suffereth long, and is kind; charity envieth not; charity vaunteth not itself, is not puffed up,",
				"1Co13.5 Doth not behave itself unseemly, seeketh not her own, is not easily provoked, thinketh no evil;",
				"1Co13.6 Rejoiceth not in iniquity, but rejoiceth in the truth;",
				"1Co13.7 Beareth all things, believeth all things, hopeth all things, endureth all things.",
				"1Co13.8 Charity never faileth: but whether there be prophecies, they shall fail; whether there be tongues, they shall cease; whether there be knowledge, it shall vanish away.",
				"Gal5.22 But the fruit of the Spirit is love, joy, peace, longsuffering, gentleness, goodness, faith,",
				"Gal5.23 Meekness, temperance: against such there is no law.",
				"Eph5.8 For ye were sometimes darkness, but now are ye light in the Lord: walk as children of light:",
				"Eph5.9 (For the fruit of the Spirit is in all goodness and righteousness and truth;)",
				"Eph5.10 Proving what is acceptable unto the Lord.",
				"Phi1.9 And this I pray, that your love may abound yet more and more in knowledge and in all judgment;",
				"Phi1.10 That ye may approve things that are excellent; that ye may be sincere and without offence till the day of Christ;",
				"Phi1.11 Being filled with the fruits of righteousness, which are by Jesus Christ, unto the glory and praise of God.",
				"1Co13.11 When I was a child, I spake as a child, I understood as a child, I thought as a child: but when I became a man, I put away childish things.",
				"Eph4.11 And he gave some, apostles; and some, prophets; and some, evangelists; and some, pastors and teachers;",
				"Eph4.12 For the perfecting of the saints, for the work of the ministry, for the edifying of the body of Christ:",
				"Eph4.13 Till we all come in the unity of the faith, and of the knowledge of the Son of God, unto a perfect man, unto the measure of the stature of the fulness of Christ:",
				"Eph4.14 That we henceforth be no more children, tossed to and fro, and carried about with every wind of doctrine, by the sleight of men, and cunning craftiness, whereby they lie in wait to deceive;",
				"Eph4.15 But speaking the truth in love, may grow up into him in all things, which is the head, even Christ:",
				"Eph4.16 From whom the whole body fitly joined together and compacted by that which every joint supplieth, according to the effectual working in the measure of every part, maketh increase of the body unto the edifying of itself in love.",
				"1Pe2.1 Wherefore laying aside all malice, and all guile, and hypocrisies, and envies, and all evil speakings,",
				"1Pe2.3 If so be ye have tasted that the Lord is gracious.",
				"2Pe1.4 Whereby are given unto us exceeding great and precious promises: that by these ye might be partakers of the divine nature, having escaped the corruption that is in the world through lust.",
				"2Pe1.5 And beside this, giving all diligence, add to your faith virtue; and to virtue knowledge;",
				"2Pe1.6 And to knowledge temperance; and to temperance patience; and to patience godliness;",
				"2Pe1.7 And to godliness brotherly kindness; and to brotherly kindness charity.",
				"2Pe1.8 For if these things be in you, and abound, they make you that ye shall neither be barren nor unfruitful in the knowledge of our Lord Jesus Christ.",
				"2Pe1.9 But he that lacketh these things is blind, and cannot see afar off, and hath forgotten that he was purged from his old sins.",
				"2Pe3.18 But grow in grace, and in the knowledge of our Lord and Saviour Jesus Christ. To him be glory both now and for ever. Amen.", 
				"1Co12.4 Now there are diversities of gifts, but the same Spirit.",
				"1Co12.5 And there are differences of administrations, but the same Lord.",
				"1Co12.6 And there are diversities of operations, but it is the same God which worketh all in all.",
				"1Co12.7 But the manifestation of the Spirit is given to every man to profit withal.",
				"1Co12.8 For to one is given by the Spirit the word of wisdom; to another the word of knowledge by the same Spirit;",
				"1Co12.9 To another faith by the same Spirit; to another the gifts of healing by the same Spirit;",
				"1Co12.10 To another the working of miracles; to another prophecy; to another discerning of spirits; to another divers kinds of tongues; to another the interpretation of tongues:",
				"1Co12.11 But all these worketh that one and the selfsame Spirit, dividing to every man severally as he will.",
				"1Co14.1 Follow after charity, and desire spiritual gifts, but rather that ye may prophesy.",
				"1Co14.2 For he that speaketh in an unknown tongue speaketh not unto men, but unto God: for no man understandeth him; howbeit in the spirit he speaketh mysteries.",
				"1Co14.3 But he that prophesieth speaketh unto men to edification, and exhortation, and comfort.",
				"1Co14.4 He that speaketh in an unknown tongue edifieth himself; but he that prophesieth edifieth the church.",
				"1Co14.5 I would that ye all spake with tongues but rather that ye prophesied: for greater is he that prophesieth than he that speaketh with tongues, except he interpret, that the church may receive edifying.",
				"1Co14.26 How is it then, brethren? when ye come together, every one of you hath a psalm, hath a doctrine, hath a tongue, hath a revelation, hath an interpretation. Let all things be done unto edifying.",
				"1Co14.27 If any man speak in an unknown tongue, let it be by two, or at the most by three, and that by course; and let one interpret.",
				"1Co14.28 But if there be no interpreter, let him keep silence in the church; and let him speak to himself, and to God.",
				"1Co14.33 For God is not the author of confusion, but of peace, as in all churches of the saints.",
				"1Co14.39 Wherefore, brethren, covet to prophesy, and forbid not to speak with tongues.",
				"1Co14.40 Let all things be done decently and in order.",  
				"1Ch15.28 Thus all Israel brought up the ark of the covenant of the LORD with shouting, and with sound of the cornet, and with trumpets, and with cymbals, making a noise with psalteries and harps.",
				"1Ch16.29 Give unto the LORD the glory due unto his name: bring an offering, and come before him: worship the LORD in the beauty of holiness.",
				"Psa9.11 Sing praises to the LORD, which dwelleth in Zion: declare among the people his doings.",
				"Psa22.3 But thou art holy, O thou that inhabitest the praises of Israel.",
				"Psa33.2 Praise the LORD with harp: sing unto him with the psaltery and an instrument of ten strings.",
				"Psa47.1 O clap your hands, all ye people; shout unto God with the voice of triumph.",
				"Psa95.1 O come, let us sing unto the LORD: let us make a joyful noise to the rock of our salvation.",
				"Psa95.2 Let us come before his presence with thanksgiving, and make a joyful noise unto him with psalms.",
				"Psa95.6 O come, let us worship and bow down: let us kneel before the LORD our maker.",
				"Psa100.4 Enter into his gates with thanksgiving, and into his courts with praise: be thankful unto him, and bless his name.",
				"Psa150.1 Praise ye the LORD. Praise God in his sanctuary: praise him in the firmament of his power.",
				"Psa150.2 Praise him for his mighty acts: praise him according to his excellent greatness.",
				"Psa150.3 Praise him with the sound of the trumpet: praise him with the psaltery and harp.",
				"Psa150.4 Praise him with the timbrel and dance: praise him with stringed instruments and organs.",
				"Psa150.5 Praise him upon the loud cymbals: praise him upon the high sounding cymbals.",
				"Psa150.6 Let every thing that hath breath praise the LORD. Praise ye the LORD.",
				"Joh4.23 But the hour cometh, and now is, when the true worshippers shall worship the Father in spirit and in truth: for the Father seeketh such to worship him.",
				"Eph5.18 And be not drunk with wine, wherein is excess; but be filled with the Spirit;",
				"Eph5.19 Speaking to yourselves in psalms and hymns and spiritual songs, singing and making melody in your heart to the Lord;",
				"Phi2.9 Wherefore God also hath highly exalted him, and given him a name which is above every name:",
				"Phi2.10 That at the name of Jesus every knee should bow, of things in heaven, and things in earth, and things under the earth;",
				"Phi2.11 And that every tongue should confess that Jesus Christ is Lord, to the glory of God the Father.",
				"Heb13.15 By him therefore let us offer the sacrifice of praise to God continually, that is, the fruit of our lips giving thanks to his name.",
				"1Ch16.11 Seek the LORD and his strength, seek his face continually.",
				"Psa91.15 He shall call upon me, and I will answer him: I will be with him in trouble; I will deliver him, and honour him.",
				"Isa56.7 Even them will I bring to my holy mountain, and make them joyful in my house of prayer: their burnt offerings and their sacrifices shall be accepted upon mine altar; for mine house shall be called an house of prayer for all people.", 
				"Jer29.13 And ye shall seek me, and find me, when ye shall search for me with all your heart.",
				"Mat6.5 And when thou prayest, thou shalt not be as the hypocrites are: for they love to pray standing in the synagogues and in the corners of the streets, that they may be seen of men. Verily I say unto you, They have their reward.",
				"Mat6.6 But thou, when thou prayest, enter into thy closet, and when thou hast shut thy door, pray to thy Father which is in secret; and thy Father which seeth in secret shall reward thee openly.",
				"Mat6.7 But when ye pray, use not vain repetitions, as the heathen do: for they think that they shall be heard for their much speaking.",
				"Mat6.8 Be not ye therefore like unto them: for your Father knoweth what things ye have need of, before ye ask him.",
				"Mat6.9 After this manner therefore pray ye: Our Father which art in heaven, Hallowed be thy name.",
				"Mat6.10 Thy kingdom come, Thy will be done in earth, as it is in heaven.",
				"Mat6.11 Give us this day our daily bread.",
				"Mat6.12 And forgive us our debts, as we forgive our debtors.",
				"Mat6.13 And lead us not into temptation, but deliver us from evil: For thine is the kingdom, and the power, and the glory, for ever. Amen.",
				"Mat7.7 Ask, and it shall be given you; seek, and ye shall find; knock, and it shall be opened unto you:",
				"Mat7.8 For every one that asketh receiveth; and he that seeketh findeth; and to him that knocketh it shall be opened.",
				"Mat7.9 Or what man is there of you, whom if his son ask bread, will he give him a stone?",
				"Mat7.10 Or if he ask a fish, will he give him a serpent?",
				"Mat7.11 If ye then, being evil, know how to give good gifts unto your children, how much more shall your Father which is in heaven give good things to them that ask him?",
				"Mat18.19 Again I say unto you, That if two of you shall agree on earth as touching any thing that they shall ask, it shall be done for them of my Father which is in heaven.",
				"Mat26.41 Watch and pray, that ye enter not into temptation: the spirit indeed is willing, but the flesh is weak.",
				"Luk18.1 And he spake a parable unto them to this end, that men ought always to pray, and not to faint;",
				"Joh16.24 Hitherto have ye asked nothing in my name: ask, and ye shall receive, that your joy may be full.",
				"Eph6.18 Praying always with all prayer and supplication in the Spirit, and watching thereunto with all perseverance and supplication for all saints;",
				"Phi4.6 Be careful for nothing; but in every thing by prayer and supplication with thanksgiving let your requests be made known unto God.",
				"1Th5.17 Pray without ceasing.",
				"1Ti2.8 I will therefore that men pray every where, lifting up holy hands, without wrath and doubting.",
				"Jam5.13 Is any among you afflicted? let him pray. Is any merry? let him sing psalms.",
				"Jam5.14 Is any sick among you? let him call for the elders of the church; and let them pray over him, anointing him with oil in the name of the Lord:",
				"Jam5.15 And the prayer of faith shall save the sick, and the Lord shall raise him up; and if he have committed sins, they shall be forgiven him.",
				"Jam5.16 Confess your faults one to another, and pray one for another, that ye may be healed. The effectual fervent prayer of a righteous man availeth much.",
				"Jam5.17 Elias was a man subject to like passions as we are, and he prayed earnestly that it might not rain: and it rained not on the earth by the space of three years and six months.",
				"Jam5.18 And he prayed again, and the heaven gave rain, and the earth brought forth her fruit.",
				"Joe1.14 Sanctify ye a fast, call a solemn assembly, gather the elders and all the inhabitants of the land into the house of the LORD your God, and cry unto the LORD,",
				"Mat6.16 Moreover when ye fast, be not, as the hypocrites, of a sad countenance: for they disfigure their faces, that they may appear unto men to fast. Verily I say unto you, They have their reward.",
				"Mat6.17 But thou, when thou fastest, anoint thine head, and wash thy face;",
				"Mat6.18 That thou appear not unto men to fast, but unto thy Father which is in secret: and thy Father, which seeth in secret, shall reward thee openly.",
				"Mat17.21 Howbeit this kind goeth not out but by prayer and fasting.",
				"Act13.2 As they ministered to the Lord, and fasted, the Holy Ghost said, Separate me Barnabas and Saul for the work whereunto I have called them.",
				"Act14.23 And when they had ordained them elders in every church, and had prayed with fasting, they commended them to the Lord, on whom they believed.",
				"Deu22.5 The woman shall not wear that which pertaineth unto a man, neither shall a man put on a woman's garment: for all that do so are abomination unto the LORD thy God.",
				"1Co11.3 But I would have you know, that the head of every man is Christ; and the head of the woman is the man; and the head of Christ is God.",
				"1Co11.4 Every man praying or prophesying, having his head covered, dishonoureth his head.",
				"1Co11.5 But every woman that prayeth or prophesieth with her head uncovered dishonoureth her head: for that is even all one as if she were shaven.",
				"1Co11.6 For if the woman be not covered, let her also be shorn: but if it be a shame for a woman to be shorn or shaven, let her be covered.",
				"1Co11.7 For a man indeed ought not to cover his head, forasmuch as he is the image and glory of God: but the woman is the glory of the man.",
				"1Co11.8 For the man is not of the woman: but the woman of the man.",
				"1Co11.9 Neither was the man created for the woman; but the woman for the man.",
				"1Co11.10 For this cause ought the woman to have power on her head because of the angels.", 
				"1Co11.13 Judge in yourselves: is it comely that a woman pray unto God uncovered?",
				"1Co11.14 Doth not even nature itself teach you, that, if a man have long hair, it is a shame unto him?",
				"1Co11.15 But if a woman have long hair, it is a glory to her: for her hair is given her for a covering.",
				"1Co11.16 But if any man seem to be contentious, we have no such custom, neither the churches of God.",
				"1Ti2.9 In like manner also, that women adorn themselves in modest apparel, with shamefacedness and sobriety; not with broided hair, or gold, or pearls, or costly array;",
				"1Ti2.10 But (which becometh women professing godliness) with good works.",
				"1Pe3.3 Whose adorning let it not be that outward adorning of plaiting the hair, and of wearing of gold, or of putting on of apparel;",
				"1Pe3.4 But let it be the hidden man of the heart, in that which is not corruptible, even the ornament of a meek and quiet spirit, which is in the sight of God of great price.",
				"Psa23.6 Surely goodness and mercy shall follow me all the days of my life: and I will dwell in the house of the LORD for ever.",
				"Psa27.4 One thing have I desired of the LORD, that will I seek after; that I may dwell in the house of the LORD all the days of my life, to behold the beauty of the LORD, and to enquire in his temple.",
				"Psa84.4 Blessed are they that dwell in thy house: they will be still praising thee. Selah.",				
				"Psa84.10 For a day in thy courts is better than a thousand. I had rather be a doorkeeper in the house of my God, than to dwell in the tents of wickedness.",
				"Psa122.1 I was glad when they said unto me, Let us go into the house of the LORD.",
				"Luk4.16 And he came to Nazareth, where he had been brought up: and, as his custom was, he went into the synagogue on the sabbath day, and stood up for to read.",
				"1Co4.2 Moreover it is required in stewards, that a man be found faithful.",
				"Heb10.24 And let us consider one another to provoke unto love and to good works:",
				"Heb10.25 Not forsaking the assembling of ourselves together, as the manner of some is; but exhorting one another: and so much the more, as ye see the day approaching.",
				"1Co9.9 For it is written in the law of Moses, thou shalt not muzzle the mouth of the ox that treadeth out the corn. Doth God take care for oxen?",
				"1Co9.13 Do ye not know that they which minister about holy things live of the things of the temple? and they which wait at the altar are partakers with the altar?",
				"1Co9.14 Even so hath the Lord ordained that they which preach the gospel should live of the gospel.",
				"1Co12.28 And God hath set some in the church, first apostles, secondarily prophets, thirdly teachers, after that miracles, then gifts of healings, helps, governments, diversities of tongues.",
				"Eph2.19 Now therefore ye are no more strangers and foreigners, but fellowcitizens with the saints, and of the household of God;",
				"Eph2.20 And are built upon the foundation of the apostles and prophets, Jesus Christ himself being the chief corner stone;",
				"Eph2.21 In whom all the building fitly framed together groweth unto an holy temple in the Lord:",
				"Eph2.22 In whom ye also are builded together for an habitation of God through the Spirit.",
				"Eph5.21 Submitting yourselves one to another in the fear of God.",
				"1Th5.12 And we beseech you, brethren, to know them which labour among you, and are over you in the Lord, and admonish you;",
				"1Th5.13 And to esteem them very highly in love for their work's sake. And be at peace among yourselves.",
				"1Ti5.17 Let the elders that rule well be counted worthy of double honour, especially they who labour in the word and doctrine.",
				"Heb13.7 Remember them which have the rule over you, who have spoken unto you the word of God: whose faith follow, considering the end of their conversation.",
				"Heb13.17 Obey them that have the rule over you, and submit yourselves: for they watch for your souls, as they that must give account, that they may do it with joy, and not with grief: for that is unprofitable for you.",
				"Exo4.12 Now therefore go, and I will be with thy mouth, and teach thee what thou shalt say.",
				"Psa66.16 Come and hear, all ye that fear God, and I will declare what he hath done for my soul.",
				"Jer20.9 Then I said, I will not make mention of him, nor speak any more in his name. But his word was in mine heart as a burning fire shut up in my bones, and I was weary with forbearing, and I could not stay.",
				"Joh13.35 By this shall all men know that ye are my disciples, if ye have love one to another.",
				"Act4.20 For we cannot but speak the things which we have seen and heard.",
				"1Co2.13 Which things also we speak, not in the words which man's wisdom teacheth, but which the Holy Ghost teacheth; comparing spiritual things with spiritual.",
				"2Ti1.8 Be not thou therefore ashamed of the testimony of our Lord, nor of me his prisoner: but be thou partaker of the afflictions of the gospel according to the power of God;",
				"1Pe3.15 But sanctify the Lord God in your hearts: and be ready always to give an answer to every man that asketh you a reason of the hope that is in you with meekness and fear:",
		}; 
	// Returns the freshly built local array itself rather than a copy. Because the initializer
	// above runs on every call, the caller becomes the sole holder of this array, and changes it
	// makes cannot reach any other caller.
	return VERSES; 
	}



    /*
     * Supplies fixed sets of quiz verses as string arrays through static methods, so callers take the
     * data without creating a Material. getIgniteVerses builds its set inline, while
     * getSpanishBegVerses hands back the set from getSpanishJrVerses. Every entry pairs a reference
     * with its verse text in one string, so callers must split it themselves.
     */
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



    /*
     * Supplies fixed Spanish verse text as plain string arrays, one verse per element, for callers to
     * draw from. getSpanishJrVerses builds two local arrays, one per book, joins them in a list with
     * Galatians first and Hebrews second, and returns the joined result as a new array.
     * getSpanishIntVerses builds nothing itself and hands back whatever getSpanishSrVerses returns.
     * Nothing is shared between calls, since every array is created inside the method that returns it,
     * so no call order is required.
     */
    /**
     * Returns 253 strings: the 142 Galatians entries in array order, then the 111 Hebrews entries
     * in array order. Each element has the form "<book><chapter>.<verse> <text>". The reference is
     * everything before the first ordinary space, because no reference contains a space; for
     * example, "Gal1.3 Gracia y paz..." splits into "Gal1.3" and the verse text. Both source
     * arrays are rebuilt on every call, so a caller that edits, shuffles or nulls out elements of
     * the returned array does not change what the next call returns.
     */
    public static String[] getSpanishJrVerses() {
        String gal[] = new String[]{
            "Gal1.1 Pablo, apóstol (no de hombres ni por hombre, sino por Jesucristo y por Dios el Padre que lo resucitó de los muertos),",
            "Gal1.2 y todos los hermanos que están conmigo, a las iglesias de Galacia:",
            "Gal1.3 Gracia y paz sean a vosotros, de Dios el Padre y de nuestro Señor Jesucristo,",
            "Gal1.4 el cual se dio a sí mismo por nuestros pecados para librarnos del presente siglo malo, conforme a la voluntad de nuestro Dios y Padre,",
            "Gal1.5 a quien sea la gloria por los siglos de los siglos. Amén.",
            "Gal1.6 Estoy maravillado de que tan pronto os hayáis alejado del que os llamó por la gracia de Cristo, para seguir un evangelio diferente.",
            "Gal1.7 No que haya otro, sino que hay algunos que os perturban y quieren pervertir el evangelio de Cristo.",
            "Gal1.8 Mas si aun nosotros, o un ángel del cielo, os anunciare otro evangelio diferente del que os hemos anunciado, sea anatema.",
            "Gal1.9 Como antes hemos dicho, también ahora lo repito: Si alguno os predica diferente evangelio del que habéis recibido, sea anatema.",
            "Gal1.10 Pues, ¿busco ahora el favor de los hombres, o el de Dios? ¿O trato de agradar a los hombres? Pues si todavía agradara a los hombres, no sería siervo de Cristo.",
            "Gal1.11 Mas os hago saber, hermanos, que el evangelio anunciado por mí, no es según hombre;",
            "Gal1.12 pues yo ni lo recibí ni lo aprendí de hombre alguno, sino por revelación de Jesucristo.",
            "Gal1.13 Porque ya habéis oído acerca de mi conducta en otro tiempo en el judaísmo, que perseguía sobremanera a la iglesia de Dios, y la asolaba;",
            "Gal1.14 y en el judaísmo aventajaba a muchos de mis contemporáneos en mi nación, siendo mucho más celoso de las tradiciones de mis padres.",
            "Gal1.15 Pero cuando agradó a Dios, que me apartó desde el vientre de mi madre, y me llamó por su gracia,",
            "Gal1.16 revelar a su Hijo en mí, para que yo le predicase entre los gentiles, no consulté en seguida con carne y sangre,",
            "Gal1.17 ni subí a Jerusalén a los que eran apóstoles antes que yo; sino que fui a Arabia, y volví de nuevo a Damasco.",
            "Gal1.18 Después, pasados tres años, subí a Jerusalén para ver a Pedro, y permanecí con él quince días;",
            "Gal1.19 pero no vi a ningún otro de los apóstoles, sino a Jacobo el hermano del Señor. name",
            "Gal1.20 En esto que os escribo, he aquí delante de Dios que no miento.",
            "Gal1.21 Después fui a las regiones de Siria y de Cilicia,",
            "Gal1.22 y no era conocido de vista a las iglesias de Judea, que eran en Cristo;",
            "Gal1.23 solamente oían decir: Aquel que en otro tiempo nos perseguía, ahora predica la fe que en otro tiempo asolaba.",
            "Gal1.24 Y glorificaban a Dios en mí.",
            "Gal2.1 Después, pasados catorce años, subí otra vez a Jerusalén con Bernabé, llevando también conmigo a Tito.",
            "Gal2.2 Pero subí según una revelación, y para no correr o haber corrido en vano, expuse en privado a los que tenían cierta reputación el evangelio que predico entre los gentiles.",
            "Gal2.3 Mas ni aun Tito, que estaba conmigo, con todo y ser griego, fue obligado a circuncidarse;",
            "Gal2.4 y esto a pesar de los falsos hermanos introducidos a escondidas, que entraban para espiar nuestra libertad que tenemos en Cristo Jesús, para reducirnos a esclavitud,",
            "Gal2.5 a los cuales ni por un momento accedimos a someternos, para que la verdad del evangelio permaneciese con vosotros.",
            "Gal2.6 Pero de los que tenían reputación de ser algo (lo que hayan sido en otro tiempo nada me importa; Dios no hace acepción de personas, a mí, pues, los de reputación nada nuevo me comunicaron.",
            "Gal2.7 Antes por el contrario, como vieron que me había sido encomendado el evangelio de la incircuncisión, como a Pedro el de la circuncisión",
            "Gal2.8 (pues el que actuó en Pedro para el apostolado de la circuncisión, actuó también en mí para con los gentiles),",
            "Gal2.9 y reconociendo la gracia que me había sido dada, Jacobo, Cefas y Juan, que eran considerados como columnas, nos dieron a mí y a Bernabé la diestra en señal de compañerismo, para que nosotros fuésemos a los gentiles, y ellos a la circuncisión.",
            "Gal2.10 Solamente nos pidieron que nos acordásemos de los pobres; lo cual también procuré con diligencia hacer.",
            "Gal2.11 Pero cuando Pedro vino a Antioquía, le resistí cara a cara, porque era de condenar.",
            "Gal2.12 Pues antes que viniesen algunos de parte de Jacobo, comía con los gentiles; pero después que vinieron, se retraía y se apartaba, porque tenía miedo de los de la circuncisión.",
            "Gal2.13 Y en su simulación participaban también los otros judíos, de tal manera que aun Bernabé fue también arrastrado por la hipocresía de ellos.",
            "Gal2.14 Pero cuando vi que no andaban rectamente conforme a la verdad del evangelio, dije a Pedro delante de todos: Si tú, siendo judío, vives como los gentiles y no como judío, ¿por qué obligas a los gentiles a judaizar?",
            "Gal2.15 Nosotros, judíos de nacimiento, y no pecadores de entre los gentiles,",
            "Gal2.16 sabiendo que el hombre no es justificado por las obras de la ley, sino por la fe de Jesucristo, nosotros también hemos creído en Jesucristo, para ser justificados por la fe de Cristo y no por las obras de la ley, por cuanto por las obras de la ley nadie será justificado.",
            "Gal2.17 Y si buscando ser justificados en Cristo, también nosotros somos hallados pecadores, ¿es por eso Cristo ministro de pecado? En ninguna manera.",
            "Gal2.18 Porque si las cosas que destruí, las mismas vuelvo a edificar, transgresor me hago.",
            "Gal2.19 Porque yo por la ley soy muerto para la ley, a fin de vivir para dios.",
            "Gal2.20 Con Cristo estoy juntamente crucificado, y ya no vivo yo, mas vive Cristo en mí; y lo que ahora vivo en la carne, lo vivo en la fe del Hijo de Dios, el cual me amó y se entregó a sí mismo por mí.",
            "Gal2.21 No desecho la gracia de Dios; pues si por la ley fuese la justicia, entonces por demás murió Cristo.",
            "Gal3.1 !!Oh gálatas insensatos! ¿quién os fascinó para no obedecer a la verdad, a vosotros ante cuyos ojos Jesucristo fue ya presentado claramente entre vosotros como crucificado?",
            "Gal3.2 Esto solo quiero saber de vosotros: ¿Recibisteis el Espíritu por las obras de la ley, o por el oír con fe?",
            "Gal3.3 ¿Tan necios sois? ¿Habiendo comenzado por el Espíritu, ahora vais a acabar por la carne?",
            "Gal3.4 ¿Tantas cosas habéis padecido en vano? si es que realmente fue en vano.",
            "Gal3.5 Aquel, pues, que os suministra el Espíritu, y hace maravillas entre vosotros, ¿lo hace por las obras de la ley, o por el oír con fe?",
            "Gal3.6 Así Abraham creyó a Dios, y le fue contado por justicia.",
            "Gal3.7 Sabed, por tanto, que los que son de fe, éstos son hijos de Abraham.",
            "Gal3.8 Y la Escritura, previendo que Dios había de justificar por la fe a los gentiles, dio de antemano la buena nueva a Abraham, diciendo: En ti serán benditas todas las naciones.",
            "Gal3.9 De modo que los de la fe son bendecidos con el creyente Abraham.",
            "Gal3.10 Porque todos los que dependen de las obras de la ley están bajo maldición, pues escrito está: Maldito todo aquel que no permaneciere en todas las cosas escritas en el libro de la ley, para hacerlas.",
            "Gal3.11 Y que por la ley ninguno se justifica para con Dios, es evidente, porque: El justo por la fe vivirá;",
            "Gal3.12 y la ley no es de fe, sino que dice: El que hiciere estas cosas vivirá por ellas.",
            "Gal3.13 Cristo nos redimió de la maldición de la ley, hecho por nosotros maldición (porque está escrito: Maldito todo el que es colgado en un madero,",
            "Gal3.14 para que en Cristo Jesús la bendición de Abraham alcanzase a los gentiles, a fin de que por la fe recibiésemos la promesa del Espíritu.",
            "Gal3.15 Hermanos, hablo en términos humanos: Un pacto, aunque sea de hombre, una vez ratificado, nadie lo invalida, ni le añade.",
            "Gal3.16 Ahora bien, a Abraham fueron hechas las promesas, y a su simiente. No dice: Y a las simientes, como si hablase de muchos, sino como de uno: Y a tu simiente, la cual es Cristo.",
            "Gal3.17 Esto, pues, digo: El pacto previamente ratificado por Dios para con Cristo, la ley que vino cuatrocientos treinta años después, no lo abroga, para invalidar la promesa.",
            "Gal3.18 Porque si la herencia es por la ley, ya no es por la promesa; pero Dios la concedió a Abraham mediante la promesa.",
            "Gal3.19 Entonces, ¿para qué sirve la ley? Fue añadida a causa de las transgresiones, hasta que viniese la simiente a quien fue hecha la promesa; y fue ordenada por medio de ángeles en mano de un mediador.",
            "Gal3.20 Y el mediador no lo es de uno solo; pero Dios es uno.",
            "Gal3.21 ¿Luego la ley es contraria a las promesas de Dios? En ninguna manera; porque si la ley dada pudiera vivificar, la justicia fuera verdaderamente por la ley.",
            "Gal3.22 Mas la Escritura lo encerró todo bajo pecado, para que la promesa que es por la fe en Jesucristo fuese dada a los creyentes.",
            "Gal3.23 Pero antes que viniese la fe, estábamos confinados bajo la ley, encerrados para aquella fe que iba a ser revelada.",
            "Gal3.24 De manera que la ley ha sido nuestro ayo, para llevarnos a Cristo, a fin de que fuésemos justificados por la fe.",
            "Gal3.25 Pero venida la fe, ya no estamos bajo ayo,",
            "Gal3.26 pues todos sois hijos de Dios por la fe en Cristo Jesús;",
            "Gal3.27 porque todos los que habéis sido bautizados en Cristo, de Cristo estáis revestidos.",
            "Gal3.28 Ya no hay judío ni griego; no hay esclavo ni libre; no hay varón ni mujer; porque todos vosotros sois uno en Cristo Jesús.",
            "Gal3.29 Y si vosotros sois de Cristo, ciertamente linaje de Abraham sois, y herederos según la promesa.",
            "Gal4.1 Pero también digo: Entre tanto que el heredero es niño, en nada difiere del esclavo, aunque es señor de todo;",
            "Gal4.2 sino que está bajo tutores y curadores hasta el tiempo señalado por el padre.",
            "Gal4.3 Así también nosotros, cuando éramos niños, estábamos en esclavitud bajo los rudimentos del mundo.",
            "Gal4.4 Pero cuando vino el cumplimiento del tiempo, Dios envió a su Hijo, nacido de mujer y nacido bajo la ley,",
            "Gal4.5 para que redimiese a los que estaban bajo la ley, a fin de que recibiésemos la adopción de hijos.",
            "Gal4.6 Y por cuanto sois hijos, Dios envió a vuestros corazones el Espíritu de su Hijo, el cual clama: !!Abba, Padre!",
            "Gal4.7 Así que ya no eres esclavo, sino hijo; y si hijo, también heredero de Dios por medio de Cristo.",
            "Gal4.8 Ciertamente, en otro tiempo, no conociendo a Dios, servíais a los que por naturaleza no son dioses;",
            "Gal4.9 mas ahora, conociendo a Dios, o más bien, siendo conocidos por Dios, ¿cómo es que os volvéis de nuevo a los débiles y pobres rudimentos, a los cuales os queréis volver a esclavizar?",
            "Gal4.10 Guardáis los días, los meses, los tiempos y los años.",
            "Gal4.11 Me temo de vosotros, que haya trabajado en vano con vosotros.",
            "Gal4.12 Os ruego, hermanos, que os hagáis como yo, porque yo también me hice como vosotros. Ningún agravio me habéis hecho.",
            "Gal4.13 Pues vosotros sabéis que a causa de una enfermedad del cuerpo os anuncié el evangelio al principio;",
            "Gal4.14 y no me despreciasteis ni desechasteis por la prueba que tenía en mi cuerpo, antes bien me recibisteis como a un ángel de Dios, como a Cristo Jesús.",
            "Gal4.15 ¿Dónde, pues, está esa satisfacción que experimentabais? Porque os doy testimonio de que si hubieseis podido, os hubierais sacado vuestros propios ojos para dármelos.",
            "Gal4.16 ¿Me he hecho, pues, vuestro enemigo, por deciros la verdad?",
            "Gal4.17 Tienen celo por vosotros, pero no para bien, sino que quieren apartaros de nosotros para que vosotros tengáis celo por ellos.",
            "Gal4.18 Bueno es mostrar celo en lo bueno siempre, y no solamente cuando estoy presente con vosotros.",
            "Gal4.19 Hijitos míos, por quienes vuelvo a sufrir dolores de parto, hasta que Cristo sea formado en vosotros,",
            "Gal4.20 quisiera estar con vosotros ahora mismo y cambiar de tono, pues estoy perplejo en cuanto a vosotros.",
            "Gal4.21 Decidme, los que queréis estar bajo la ley: ¿no habéis oído la ley?",
            "Gal4.22 Porque está escrito que Abraham tuvo dos hijos; uno de la esclava, el otro de la libre.",
            "Gal4.23 Pero el de la esclava nació según la carne; mas el de la libre, por la promesa.",
            "Gal4.24 Lo cual es una alegoría, pues estas mujeres son los dos pactos; el uno proviene del monte Sinaí, el cual da hijos para esclavitud; éste es Agar.",
            "Gal4.25 Porque Agar es el monte Sinaí en Arabia, y corresponde a la Jerusalén actual, pues ésta, junto con sus hijos, está en esclavitud.",
            "Gal4.26 Mas la Jerusalén de arriba, la cual es madre de todos nosotros, es libre.",
            "Gal4.27 Porque está escrito:  Regocíjate, oh estéril, tú que no das a luz;\u00a0Prorrumpe en júbilo y clama, tú que no tienes dolores de parto;\u00a0Porque más son los hijos de la desolada, que de la que tiene marido.",
            "Gal4.28 Así que, hermanos, nosotros, como Isaac, somos hijos de la promesa.",
            "Gal4.29 Pero como entonces el que había nacido según la carne perseguía al que había nacido según el Espíritu, así también ahora.",
            "Gal4.30 Mas ¿qué dice la Escritura? Echa fuera a la esclava y a su hijo, porque no heredará el hijo de la esclava con el hijo de la libre.",
            "Gal4.31 De manera, hermanos, que no somos hijos de la esclava, sino de la libre.",
            "Gal5.1 Estad, pues, firmes en la libertad con que Cristo nos hizo libres, y no estéis otra vez sujetos al yugo de esclavitud.",
            "Gal5.2 He aquí, yo Pablo os digo que si os circuncidáis, de nada os aprovechará Cristo.",
            "Gal5.3 Y otra vez testifico a todo hombre que se circuncida, que está obligado a guardar toda la ley.",
            "Gal5.4 De Cristo os desligasteis, los que por la ley os justificáis; de la gracia habéis caído.",
            "Gal5.5 Pues nosotros por el Espíritu aguardamos por fe la esperanza de la justicia;",
            "Gal5.6 porque en Cristo Jesús ni la circuncisión vale algo, ni la incircuncisión, sino la fe que obra por el amor.",
            "Gal5.7 Vosotros corríais bien; ¿quién os estorbó para no obedecer a la verdad?",
            "Gal5.8 Esta persuasión no procede de aquel que os llama.",
            "Gal5.9 Un poco de levadura leuda toda la masa.",
            "Gal5.10 Yo confío respecto de vosotros en el Señor, que no pensaréis de otro modo; mas el que os perturba llevará la sentencia, quienquiera que sea.",
            "Gal5.11 Y yo, hermanos, si aún predico la circuncisión, ¿por qué padezco persecución todavía? En tal caso se ha quitado el tropiezo de la cruz.",
            "Gal5.12 !!Ojalá se mutilasen los que os perturban!",
            "Gal5.13 Porque vosotros, hermanos, a libertad fuisteis llamados; solamente que no uséis la libertad como ocasión para la carne, sino servíos por amor los unos a los otros.",
            "Gal5.14 Porque toda la ley en esta sola palabra se cumple: Amarás a tu prójimo como a ti mismo.",
            "Gal5.15 Pero si os mordéis y os coméis unos a otros, mirad que también no os consumáis unos a otros.",
            "Gal5.16 Digo, pues: Andad en el Espíritu, y no satisfagáis los deseos de la carne.",
            "Gal5.17 Porque el deseo de la carne es contra el Espíritu, y el del Espíritu es contra la carne; y éstos se oponen entre sí, para que no hagáis lo que quisiereis.",
            "Gal5.18 Pero si sois guiados por el Espíritu, no estáis bajo la ley.",
            "Gal5.19 Y manifiestas son las obras de la carne, que son: adulterio, fornicación, inmundicia, lascivia,",
            "Gal5.20 idolatría, hechicerías, enemistades, pleitos, celos, iras, contiendas, disensiones, herejías,",
            "Gal5.21 envidias, homicidios, borracheras, orgías, y cosas semejantes a estas; acerca de las cuales os amonesto, como ya os lo he dicho antes, que los que practican tales cosas no heredarán el reino de Dios.",
            "Gal5.22 Mas el fruto del Espíritu es amor, gozo, paz, paciencia, benignidad, bondad, fe,",
            "Gal5.23 mansedumbre, templanza; contra tales cosas no hay ley.",
            "Gal5.24 Pero los que son de Cristo han crucificado la carne con sus pasiones y deseos.",
            "Gal5.25 Si vivimos por el Espíritu, andemos también por el Espíritu.",
            "Gal5.26 No nos hagamos vanagloriosos, irritándonos unos a otros, envidiándonos unos a otros.",
            "Gal6.1 Hermanos, si alguno fuere sorprendido en alguna falta, vosotros que sois espirituales, restauradle con espíritu de mansedumbre, considerándote a ti mismo, no sea que tú también seas tentado.",
            "Gal6.2 Sobrellevad los unos las cargas de los otros, y cumplid así la ley de Cristo.",
            "Gal6.3 Porque el que se cree ser algo, no siendo nada, a sí mismo se engaña.",
            "Gal6.4 Así que, cada uno someta a prueba su propia obra, y entonces tendrá motivo de gloriarse sólo respecto de sí mismo, y no en otro;",
            "Gal6.5 porque cada uno llevará su propia carga.",
            "Gal6.6 El que es enseñado en la palabra, haga partícipe de toda cosa buena al que lo instruye.",
            "Gal6.7 No os engañéis; Dios no puede ser burlado: pues todo lo que el hombre sembrare, eso también segará.",
            "Gal6.8 Porque el que siembra para su carne, de la carne segará corrupción; mas el que siembra para el Espíritu, del Espíritu segará vida eterna.",
            "Gal6.9 No nos cansemos, pues, de hacer bien; porque a su tiempo segaremos, si no desmayamos.",
            "Gal6.10 Así que, según tengamos oportunidad, hagamos bien a todos, y mayormente a los de la familia de la fe.",
            "Gal6.11 Mirad con cuán grandes letras os escribo de mi propia mano.",};

        // Hebrews is a selection of passages, not whole chapters in sequence. It holds 1.1 to
        // 1.14, 2.1 to 2.9, 6.1 to 6.12, 9.1 to 9.14, 10.15 to 10.25, 11.1 to 11.10, 12.1 to 12.29
        // and 13.1 to 13.12, for 14 + 9 + 12 + 14 + 11 + 10 + 29 + 12 = 111 entries. A caller must
        // not assume that a chapter's verses after its last listed one exist here. For example,
        // Heb2.9 is followed directly by Heb6.1, so an index one past Heb2.9 lands in chapter 6.
        String heb[] = new String[]{
            "Heb1.1 Dios, habiendo hablado muchas veces y de muchas maneras en otro tiempo a los padres por los profetas,",
            "Heb1.2 en estos postreros días nos ha hablado por el Hijo, a quien constituyó heredero de todo, y por quien asimismo hizo el universo;",
            "Heb1.3 el cual, siendo el resplandor de su gloria, y la imagen misma de su sustancia, y quien sustenta todas las cosas con la palabra de su poder, habiendo efectuado la purificación de nuestros pecados por medio de sí mismo, se sentó a la diestra de la Majestad en las alturas,",
            "Heb1.4 hecho tanto superior a los ángeles, cuanto heredó más excelente nombre que ellos.",
            "Heb1.5 Porque ¿a cuál de los ángeles dijo Dios jamás: Mi Hijo eres tú, Yo te he engendrado hoy, m y otra vez: Yo seré a él Padre, Y él me será a mí hijo?",
            "Heb1.6 Y otra vez, cuando introduce al Primogénito en el mundo, dice: Adórenle todos los ángeles de Dios.",
            "Heb1.7 Ciertamente de los ángeles dice:  El que hace a sus ángeles espíritus, Y a sus ministros llama de fuego.",
            "Heb1.8 Mas del Hijo dice:  Tu trono, oh Dios, por el siglo del siglo; Cetro de equidad es el cetro de tu reino.",
            "Heb1.9 Has amado la justicia, y aborrecido la maldad, Por lo cual te ungió Dios, el Dios tuyo, Con óleo de alegría más que a tus compañeros.",
            "Heb1.10 Y:  Tú, oh Señor, en el principio fundaste la tierra, Y los cielos son obra de tus manos.",
            "Heb1.11 Ellos perecerán, mas tú permaneces; Y todos ellos se envejecerán como una vestidura,",
            "Heb1.12 Y como un vestido los envolverás, y serán mudados; Pero tú eres el mismo, Y tus años no acabarán.",
            "Heb1.13 Pues, ¿a cuál de los ángeles dijo Dios jamás:  Siéntate a mi diestra, Hasta que ponga a tus enemigos por estrado de tus pies?",
            "Heb1.14 ¿No son todos espíritus ministradores, enviados para servicio a favor de los que serán herederos de la salvación",
            "Heb2.1 Por tanto, es necesario que con más diligencia atendamos a las cosas que hemos oído, no sea que nos deslicemos.",
            "Heb2.2 Porque si la palabra dicha por medio de los ángeles fue firme, y toda transgresión y desobediencia recibió justa retribución,",
            "Heb2.3 ¿cómo escaparemos nosotros, si descuidamos una salvación tan grande? La cual, habiendo sido anunciada primeramente por el Señor, nos fue confirmada por los que oyeron,",
            "Heb2.4 testificando Dios juntamente con ellos, con señales y prodigios y diversos milagros y repartimientos del Espíritu Santo según su voluntad.",
            "Heb2.5 Porque no sujetó a los ángeles el mundo venidero, acerca del cual estamos hablando;",
            "Heb2.6 pero alguien testificó en cierto lugar, diciendo:  ¿Qué es el hombre, para que te acuerdes de él, O el hijo del hombre, para que le visites?",
            "Heb2.7 Le hiciste un poco menor que los ángeles, Le coronaste de gloria y de honra, Y le pusiste sobre las obras de tus manos;",
            "Heb2.8 Todo lo sujetaste bajo sus pies. m Porque en cuanto le sujetó todas las cosas, nada dejó que no sea sujeto a él; pero todavía no vemos que todas las cosas le sean sujetas.",
            "Heb2.9 Pero vemos a aquel que fue hecho un poco menor que los ángeles, a Jesús, coronado de gloria y de honra, a causa del padecimiento de la muerte, para que por la gracia de Dios gustase la muerte por todos",
            "Heb6.1 Por tanto, dejando ya los rudimentos de la doctrina de Cristo, vamos adelante a la perfección; no echando otra vez el fundamento del arrepentimiento de obras muertas, de la fe en Dios,",
            "Heb6.2 de la doctrina de bautismos, de la imposición de manos, de la resurrección de los muertos y del juicio eterno.",
            "Heb6.3 Y esto haremos, si Dios en verdad lo permite.",
            "Heb6.4 Porque es imposible que los que una vez fueron iluminados y gustaron del don celestial, y fueron hechos partícipes del Espíritu Santo,",
            "Heb6.5 y asimismo gustaron de la buena palabra de Dios y los poderes del siglo venidero,",
            "Heb6.6 y recayeron, sean otra vez renovados para arrepentimiento, crucificando de nuevo para sí mismos al Hijo de Dios y exponiéndole a vituperio.",
            "Heb6.7 Porque la tierra que bebe la lluvia que muchas veces cae sobre ella, y produce hierba provechosa a aquellos por los cuales es labrada, recibe bendición de Dios;",
            "Heb6.8 pero la que prodúce espinos y abrojos es reprobada, está próxima a ser maldecida, y su fin es el ser quemada.",
            "Heb6.9 Pero en cuanto a vosotros, oh amados, estamos persuadidos de cosas mejores, y que pertenecen a la salvación, aunque hablamos así.",
            "Heb6.10 Porque Dios no es injusto para olvidar vuestra obra y el trabajo de amor que habéis mostrado hacia su nombre, habiendo servido a los santos y sirviéndoles aún.",
            "Heb6.11 Pero deseamos que cada uno de vosotros muestre la misma solicitud hasta el fin, para plena certeza de la esperanza,",
            "Heb6.12 a fin de que no os hagáis perezosos, sino imitadores de aquellos que por la fe y la paciencia heredan las promesas.",
            "Heb9.1 Ahora bien, aun el primer pacto tenía ordenanzas de culto y un santuario terrenal.",
            "Heb9.2 Porque el tabernáculo\u00a0estaba dispuesto así: en la primera parte, llamada el Lugar Santo, estaban el candelabro,\u00a0la mesa y los panes de la proposición.",
            "Heb9.3 Tras el segundo velo estaba la parte del tabernáculo llamada el Lugar Santísimo,",
            "Heb9.4 el cual tenía un incensario de oro\u00a0y el arca del pacto cubierta de oro por todas partes,\u00a0en la que estaba una urna de oro que contenía el maná,\u00a0la vara de Aarón que reverdeció,\u00a0y las tablas del pacto;",
            "Heb9.5 y sobre ella los querubines de gloria que cubrían el propiciatorio;\u00a0de las cuales cosas no se puede ahora hablar en detalle.",
            "Heb9.6 Y así dispuestas estas cosas, en la primera parte del tabernáculo entran los sacerdotes continuamente para cumplir los oficios del culto;",
            "Heb9.7 pero en la segunda parte, sólo el sumo sacerdote una vez al año, no sin sangre, la cual ofrece por sí mismo y por los pecados de ignorancia del pueblo;",
            "Heb9.8 dando el Espíritu Santo a entender con esto que aún no se había manifestado el camino al Lugar Santísimo, entre tanto que la primera parte del tabernáculo estuviese en pie.",
            "Heb9.9 Lo cual es símbolo para el tiempo presente, según el cual se presentan ofrendas y sacrificios que no pueden hacer perfecto, en cuanto a la conciencia, al que practica ese culto,",
            "Heb9.10 ya que consiste solo de comidas y bebidas, de diversas abluciones, y ordenanzas acerca de la carne, impuestas hasta el tiempo de reformar las cosas.",
            "Heb9.11 Pero estando ya presente Cristo, sumo sacerdote de los bienes venideros, por el más amplio y más perfecto tabernáculo, no hecho de manos, es decir, no de esta creación,",
            "Heb9.12 y no por sangre de machos cabríos ni de becerros, sino por su propia sangre, entró una vez para siempre en el Lugar Santísimo, habiendo obtenido eterna redención.",
            "Heb9.13 Porque si la sangre de los toros y de los machos cabríos,\u00a0y las cenizas de la becerra\u00a0rociadas a los inmundos, santifican para la purificación de la carne,",
            "Heb9.14 ¿cuánto más la sangre de Cristo, el cual mediante el Espíritu eterno se ofreció a sí mismo sin mancha a Dios, limpiará vuestras conciencias de obras muertas para que sirváis al Dios vivo?",
            "Heb10.15 Y nos atestigua lo mismo el Espíritu Santo; porque después de haber dicho:",
            "Heb10.16 Este es el pacto que haré con ellos. Después de aquellos días, dice el Señor:  Pondré mis leyes en sus corazones, Y en sus mentes las escribiré,",
            "Heb10.17 añade:  Y nunca más me acordaré de sus pecados y transgresiones.",
            "Heb10.18 Pues donde hay remisión de éstos, no hay más ofrenda por el pecado.",
            "Heb10.19 Así que, hermanos, teniendo libertad para entrar en el Lugar Santísimo por la sangre de Jesucristo,",
            "Heb10.20 por el camino nuevo y vivo que él nos abrió a través del velo, esto es, de su carne,",
            "Heb10.21 y teniendo un gran sacerdote sobre la casa de Dios,",
            "Heb10.22 acerquémonos con corazón sincero, en plena certidumbre de fe, purificados los corazones de mala conciencia, y lavados los cuerpos con agua pura.",
            "Heb10.23 Mantengamos firme, sin fluctuar, la profesión de nuestra esperanza, porque fiel es el que prometió.",
            "Heb10.24 Y considerémonos unos a otros para estimularnos al amor y a las buenas obras;",
            "Heb10.25 no dejando de congregarnos, como algunos tienen por costumbre, sino exhortándonos; y tanto más, cuanto veis que aquel día se acerca.",
            "Heb11.1 Es, pues, la fe la certeza de lo que se espera, la convicción de lo que no se ve.",
            "Heb11.2 Porque por ella alcanzaron buen testimonio los antiguos.",
            "Heb11.3 Por la fe entendemos haber sido constituido el universo por la palabra de Dios, de modo que lo que se ve fue hecho de lo que no se veía.",
            "Heb11.4 Por la fe Abel ofreció a Dios más excelente sacrificio que Caín, por lo cual alcanzó testimonio de que era justo, dando Dios testimonio de sus ofrendas; y muerto, aún habla por ella.",
            "Heb11.5 Por la fe Enoc fue traspuesto para no ver muerte, y no fue hallado, porque lo traspuso Dios; y antes que fuese traspuesto, tuvo testimonio de haber agradado a Dios.",
            "Heb11.6 Pero sin fe es imposible agradar a Dios; porque es necesario que el que se acerca a Dios crea que le hay, y que es galardonador de los que le buscan.",
            "Heb11.7 Por la fe Noé, cuando fue advertido por Dios acerca de cosas que aún no se veían, con temor preparó el arca en que su casa se salvase; y por esa fe condenó al mundo, y fue hecho heredero de la justicia que viene por la fe.",
            "Heb11.8 Por la fe Abraham, siendo llamado, obedeció para salir al lugar que había de recibir como herencia; y salió sin saber a dónde iba.",
            "Heb11.9 Por la fe habitó como extranjero en la tierra prometida como en tierra ajena, morando en tiendas con Isaac y Jacob, coherederos de la misma promesa;",
            "Heb11.10 porque esperaba la ciudad que tiene fundamentos, cuyo arquitecto y constructor es Dios.",
            "Heb12.1 Por tanto, nosotros también, teniendo en derredor nuestro tan grande nube de testigos, despojémonos de todo peso y del pecado que nos asedia, y corramos con paciencia la carrera que tenemos por delante,",
            "Heb12.2 puestos los ojos en Jesús, el autor y consumador de la fe, el cual por el gozo puesto delante de él sufrió la cruz, menospreciando el oprobio, y se sentó a la diestra del trono de Dios.",
            "Heb12.3 Considerad a aquel que sufrió tal contradicción de pecadores contra sí mismo, para que vuestro ánimo no se canse hasta desmayar.",
            "Heb12.4 Porque aún no habéis resistido hasta la sangre, combatiendo contra el pecado;",
            "Heb12.5 y habéis ya olvidado la exhortación que como a hijos se os dirige, diciendo: Hijo mío, no menosprecies la disciplina del Señor, Ni desmayes cuando eres reprendido por él;",
            "Heb12.6 Porque el Señor al que ama, disciplina, Y azota a todo el que recibe por hijo.",
            "Heb12.7 Si soportáis la disciplina, Dios os trata como a hijos; porque ¿qué hijo es aquel a quien el padre no disciplina?",
            "Heb12.8 Pero si se os deja sin disciplina, de la cual todos han sido participantes, entonces sois bastardos, y no hijos.",
            "Heb12.9 Por otra parte, tuvimos a nuestros padres terrenales que nos disciplinaban, y los venerábamos. ¿Por qué no obedeceremos mucho mejor al Padre de los espíritus, y viviremos?",
            "Heb12.10 Y aquellos, ciertamente por pocos días nos disciplinaban como a ellos les parecía, pero este para lo que nos es provechoso, para que participemos de su santidad.",
            "Heb12.11 Es verdad que ninguna disciplina al presente parece ser causa de gozo, sino de tristeza; pero después da fruto apacible de justicia a los que en ella han sido ejercitados.",
            "Heb12.12 Por lo cual, levantad las manos caídas y las rodillas paralizadas;",
            "Heb12.13 y haced sendas derechas para vuestros pies,\u00a0para que lo cojo no se salga del camino, sino que sea sanado.",
            "Heb12.14 Seguid la paz con todos, y la santidad, sin la cual nadie verá al Señor.",
            "Heb12.15 Mirad bien, no sea que alguno deje de alcanzar la gracia de Dios; que brotando alguna raíz de amargura,\u00a0os estorbe, y por ella muchos sean contaminados;",
            "Heb12.16 no sea que haya algún fornicario, o profano, como Esaú, que por una sola comida vendió su primogenitura.",
            "Heb12.17 Porque ya sabéis que aun después, deseando heredar la bendición, fue desechado, y no hubo oportunidad para el arrepentimiento, aunque la procuró con lágrimas.",
            "Heb12.18 Porque no os habéis acercado al monte que se podía palpar, y que ardía en fuego, a la oscuridad, a las tinieblas y a la tempestad,",
            "Heb12.19 al sonido de la trompeta, y a la voz que hablaba, la cual los que la oyeron rogaron que no se les hablase más,",
            "Heb12.20 porque no podían soportar lo que se ordenaba: Si aun una bestia tocare el monte, será apedreada, o pasada con dardo;",
            "Heb12.21 y tan terrible era lo que se veía, que Moisés dijo: Estoy espantado y temblando;",
            "Heb12.22 sino que os habéis acercado al monte de Sion, a la ciudad del Dios vivo, Jerusalén la celestial, a la compañía de muchos millares de ángeles,",
            "Heb12.23 a la congregación de los primogénitos que están inscritos en los cielos, a Dios el Juez de todos, a los espíritus de los justos hechos perfectos,",
            "Heb12.24 a Jesús el Mediador del nuevo pacto, y a la sangre rociada que habla mejor que la de Abel.",
            "Heb12.25 Mirad que no desechéis al que habla. Porque si no escaparon aquellos que desecharon al que los amonestaba en la tierra,\u00a0mucho menos nosotros, si desecháremos al que amonesta desde los cielos.",
            "Heb12.26 La voz del cual conmovió entonces la tierra, pero ahora ha prometido, diciendo: Aún una vez, y conmoveré no solamente la tierra, sino también el cielo.",
            "Heb12.27 Y esta frase: Aún una vez, indica la remoción de las cosas movibles, como cosas hechas, para que queden las inconmovibles.",
            "Heb12.28 Así que, recibiendo nosotros un reino inconmovible, tengamos gratitud, y mediante ella sirvamos a Dios agradándole con temor y reverencia;",
            "Heb12.29 porque nuestro Dios es fuego consumidor.",
            "Heb13.1 Permanezca el amor fraternal.",
            "Heb13.2 No os olvidéis de la hospitalidad, porque por ella algunos, sin saberlo, hospedaron ángeles.",
            "Heb13.3 Acordaos de los presos, como si estuvierais presos juntamente con ellos; y de los maltratados, como que también vosotros mismos estáis en el cuerpo.",
            "Heb13.4 Honroso sea en todos el matrimonio, y el lecho sin mancilla; pero a los fornicarios y a los adúlteros los juzgará Dios",
            "Heb13.5 Sean vuestras costumbres sin avaricia, contentos con lo que tenéis ahora; porque él dijo: No te desampararé, ni te dejaré;",
            "Heb13.6 de manera que podemos decir confiadamente:  El Señor es mi ayudador; no temeré. Lo que me pueda hacer el hombre.",
            "Heb13.7 Acordaos de vuestros pastores, que os hablaron la palabra de Dios; considerad cuál haya sido el resultado de su conducta, e imitad su fe.",
            "Heb13.8 Jesucristo es el mismo ayer, y hoy, y por los siglos.",
            "Heb13.9 No os dejéis llevar de doctrinas diversas y extrañas; porque buena cosa es afirmar el corazón con la gracia, no con viandas, que nunca aprovecharon a los que se han ocupado de ellas.",
            "Heb13.10 Tenemos un altar, del cual no tienen derecho de comer los que sirven al tabernáculo.",
            "Heb13.11 Porque los cuerpos de aquellos animales cuya sangre a causa del pecado es introducida en el santuario por el sumo sacerdote, son quemados fuera del campamento.",
            "Heb13.12 Por lo cual también Jesús, para santificar al pueblo mediante su propia sangre, padeció fuera de la puerta."
        };
        // The list starts at the default capacity and grows as the two addAll calls append. Its
        // final size, 253, is what later forces toArray to allocate a fresh array. A fixed-size
        // array could not grow to hold both books, which is why the entries pass through a list
        // first.
        ArrayList<String> verses = new ArrayList<String>();
        // Galatians is added first, so its entries fill indexes 0 to 141 in the order written:
        // index 0 is Gal1.1 and index 141 is Gal6.11. Arrays.asList wraps gal as a fixed-size
        // view, and addAll copies the references into the list.
        verses.addAll(Arrays.asList(gal));
        // Hebrews is appended after Galatians, so it occupies indexes 142 to 252: index 142 is
        // Heb1.1 and index 252 is Heb13.12. Swapping these two lines would reverse the book order
        // of the returned array, but it would not change the length.
        verses.addAll(Arrays.asList(heb));
        // ArrayList.toArray(T[]) reuses the passed array only when the list fits in it; otherwise
        // it allocates a new array of the same runtime type, here String[]. The list holds 253
        // elements and gal has 142 slots, so a new String[253] is returned and gal itself is left
        // as it was. Passing gal therefore only fixes the element type of the result, which is why
        // the method can return String[] rather than Object[].
        return verses.toArray(gal);
    }

    /**
     * Returns the int set as whatever getSpanishSrVerses produces on that call. Any length, order,
     * element format, or sharing of the returned array between calls is that method's, with
     * nothing added, removed or copied here.
     */
    public static String[] getSpanishIntVerses() {
        // Delegates straight through, so getSpanishSrVerses runs once per call and any exception
        // or null it produces reaches the caller of getSpanishIntVerses unchanged.
        return getSpanishSrVerses();
    }


    /*
     * Holds a fixed set of Spanish verse texts as string literals and hands them out through one
     * static method, with no other logic and no shared state. There are 398 entries: Galatians 1.1 to
     * 6.18 first, then Hebrews 1.1 to 11.40. They are in order of book, then chapter, then verse. Each
     * entry starts with a reference such as "Gal3.11" or "Heb10.5", then a space, then the verse text,
     * so a caller can pull out the reference by cutting at the first ordinary space. Nothing needs to
     * be created or called first, because callers use the static method directly.
     */
    // Supplies an array of Spanish verse texts from the books of Galatians and Hebrews.

    public static String[]getSpanishSrVerses(){
        return new String[]{
   		    "Gal1.1 Pablo, apóstol (no de hombres ni por hombre, sino por Jesucristo y por Dios el Padre que lo resucitó de los muertos),",
		    "Gal1.2 y todos los hermanos que están conmigo, a las iglesias de Galacia:",
	        "Gal1.3 Gracia y paz sean a vosotros, de Dios el Padre y de nuestro Señor Jesucristo,",
	        "Gal1.4 el cual se dio a sí mismo por nuestros pecados para librarnos del presente siglo malo, conforme a la voluntad de nuestro Dios y Padre,",
	        "Gal1.5 a quien sea la gloria por los siglos de los siglos. Amén.",
            "Gal1.6 Estoy maravillado de que tan pronto os hayáis alejado del que os llamó por la gracia de Cristo, para seguir un evangelio diferente.",
            "Gal1.7 No que haya otro, sino que hay algunos que os perturban y quieren pervertir el evangelio de Cristo.",
            "Gal1.8 Mas si aun nosotros, o un ángel del cielo, os anunciare otro evangelio diferente del que os hemos anunciado, sea anatema.",
            "Gal1.9 Como antes hemos dicho, también ahora lo repito: Si alguno os predica diferente evangelio del que habéis recibido, sea anatema.",
            "Gal1.10 Pues, ¿busco ahora el favor de los hombres, o el de Dios? ¿O trato de agradar a los hombres? Pues si todavía agradara a los hombres, no sería siervo de Cristo.",
            "Gal1.11 Mas os hago saber, hermanos, que el evangelio anunciado por mí, no es según hombre;",
            "Gal1.12 pues yo ni lo recibí ni lo aprendí de hombre alguno, sino por revelación de Jesucristo.",
            "Gal1.13 Porque ya habéis oído acerca de mi conducta en otro tiempo en el judaísmo, que perseguía sobremanera a la iglesia de Dios, y la asolaba;",
            "Gal1.14 y en el judaísmo aventajaba a muchos de mis contemporáneos en mi nación, siendo mucho más celoso de las tradiciones de mis padres.",
            "Gal1.15 Pero cuando agradó a Dios, que me apartó desde el vientre de mi madre, y me llamó por su gracia,",
            "Gal1.16 revelar a su Hijo en mí, para que yo le predicase entre los gentiles, no consulté en seguida con carne y sangre,",
            "Gal1.17 ni subí a Jerusalén a los que eran apóstoles antes que yo; sino que fui a Arabia, y volví de nuevo a Damasco.",
            "Gal1.18 Después, pasados tres años, subí a Jerusalén para ver a Pedro, y permanecí con él quince días;",
            "Gal1.19 pero no vi a ningún otro de los apóstoles, sino a Jacobo el hermano del Señor.",
            "Gal1.20 En esto que os escribo, he aquí delante de Dios que no miento.",
            "Gal1.21 Después fui a las regiones de Siria y de Cilicia,",
            "Gal1.22 y no era conocido de vista a las iglesias de Judea, que eran en Cristo;",
            "Gal1.23 solamente oían decir: Aquel que en otro tiempo nos perseguía, ahora predica la fe que en otro tiempo asolaba.",
            "Gal1.24 Y glorificaban a Dios en mí.",
            "Gal2.1 Después, pasados catorce años, subí otra vez a Jerusalén con Bernabé, llevando también conmigo a Tito.",
            "Gal2.2 Pero subí según una revelación, y para no correr o haber corrido en vano, expuse en privado a los que tenían cierta reputación el evangelio que predico entre los gentiles.",
            "Gal2.3 Mas ni aun Tito, que estaba conmigo, con todo y ser griego, fue obligado a circuncidarse;",
            "Gal2.4 y esto a pesar de los falsos hermanos introducidos a escondidas, que entraban para espiar nuestra libertad que tenemos en Cristo Jesús, para reducirnos a esclavitud,",
            "Gal2.5 a los cuales ni por un momento accedimos a someternos, para que la verdad del evangelio permaneciese con vosotros.",
            "Gal2.6 Pero de los que tenían reputación de ser algo (lo que hayan sido en otro tiempo nada me importa; Dios no hace acepción de personas, a mí, pues, los de reputación nada nuevo me comunicaron.",
            "Gal2.7 Antes por el contrario, como vieron que me había sido encomendado el evangelio de la incircuncisión, como a Pedro el de la circuncisión",
            "Gal2.8 (pues el que actuó en Pedro para el apostolado de la circuncisión, actuó también en mí para con los gentiles),",
            "Gal2.9 y reconociendo la gracia que me había sido dada, Jacobo, Cefas y Juan, que eran considerados como columnas, nos dieron a mí y a Bernabé la diestra en señal de compañerismo, para que nosotros fuésemos a los gentiles, y ellos a la circuncisión.",
            "Gal2.10 Solamente nos pidieron que nos acordásemos de los pobres; lo cual también procuré con diligencia hacer.",
            "Gal2.11 Pero cuando Pedro vino a Antioquía, le resistí cara a cara, porque era de condenar.",
            "Gal2.12 Pues antes que viniesen algunos de parte de Jacobo, comía con los gentiles; pero después que vinieron, se retraía y se apartaba, porque tenía miedo de los de la circuncisión.",
            "Gal2.13 Y en su simulación participaban también los otros judíos, de tal manera que aun Bernabé fue también arrastrado por la hipocresía de ellos.",
            "Gal2.14 Pero cuando vi que no andaban rectamente conforme a la verdad del evangelio, dije a Pedro delante de todos: Si tú, siendo judío, vives como los gentiles y no como judío, ¿por qué obligas a los gentiles a judaizar?",
            "Gal2.15 Nosotros, judíos de nacimiento, y no pecadores de entre los gentiles,",
            "Gal2.16 sabiendo que el hombre no es justificado por las obras de la ley, sino por la fe de Jesucristo, nosotros también hemos creído en Jesucristo, para ser justificados por la fe de Cristo y no por las obras de la ley, por cuanto por las obras de la ley nadie será justificado.",
            "Gal2.17 Y si buscando ser justificados en Cristo, también nosotros somos hallados pecadores, ¿es por eso Cristo ministro de pecado? En ninguna manera.",
            "Gal2.18 Porque si las cosas que destruí, las mismas vuelvo a edificar, transgresor me hago.",
            "Gal2.19 Porque yo por la ley soy muerto para la ley, a fin de vivir para Dios.",
            "Gal2.20 Con Cristo estoy juntamente crucificado, y ya no vivo yo, mas vive Cristo en mí; y lo que ahora vivo en la carne, lo vivo en la fe del Hijo de Dios, el cual me amó y se entregó a sí mismo por mí.",
            "Gal2.21 No desecho la gracia de Dios; pues si por la ley fuese la justicia, entonces por demás murió Cristo.",
            "Gal3.1 !!Oh gálatas insensatos! ¿quién os fascinó para no obedecer a la verdad, a vosotros ante cuyos ojos Jesucristo fue ya presentado claramente entre vosotros como crucificado?",
            "Gal3.2 Esto solo quiero saber de vosotros: ¿Recibisteis el Espíritu por las obras de la ley, o por el oír con fe?",
            "Gal3.3 ¿Tan necios sois? ¿Habiendo comenzado por el Espíritu, ahora vais a acabar por la carne?",
            "Gal3.4 ¿Tantas cosas habéis padecido en vano? si es que realmente fue en vano.",
            "Gal3.5 Aquel, pues, que os suministra el Espíritu, y hace maravillas entre vosotros, ¿lo hace por las obras de la ley, o por el oír con fe?",
            "Gal3.6 Así Abraham creyó a Dios, y le fue contado por justicia.",
            "Gal3.7 Sabed, por tanto, que los que son de fe, éstos son hijos de Abraham.",
            "Gal3.8 Y la Escritura, previendo que Dios había de justificar por la fe a los gentiles, dio de antemano la buena nueva a Abraham, diciendo: En ti serán benditas todas las naciones.",
            "Gal3.9 De modo que los de la fe son bendecidos con el creyente Abraham.",
            "Gal3.10 Porque todos los que dependen de las obras de la ley están bajo maldición, pues escrito está: Maldito todo aquel que no permaneciere en todas las cosas escritas en el libro de la ley, para hacerlas.",
            "Gal3.11 Y que por la ley ninguno se justifica para con Dios, es evidente, porque: El justo por la fe vivirá;",
            "Gal3.12 y la ley no es de fe, sino que dice: El que hiciere estas cosas vivirá por ellas.",
            "Gal3.13 Cristo nos redimió de la maldición de la ley, hecho por nosotros maldición (porque está escrito: Maldito todo el que es colgado en un madero,",
            "Gal3.14 para que en Cristo Jesús la bendición de Abraham alcanzase a los gentiles, a fin de que por la fe recibiésemos la promesa del Espíritu.",
            "Gal3.15 Hermanos, hablo en términos humanos: Un pacto, aunque sea de hombre, una vez ratificado, nadie lo invalida, ni le añade.",
            "Gal3.16 Ahora bien, a Abraham fueron hechas las promesas, y a su simiente. No dice: Y a las simientes, como si hablase de muchos, sino como de uno: Y a tu simiente, la cual es Cristo.",
            "Gal3.17 Esto, pues, digo: El pacto previamente ratificado por Dios para con Cristo, la ley que vino cuatrocientos treinta años después, no lo abroga, para invalidar la promesa.",
            "Gal3.18 Porque si la herencia es por la ley, ya no es por la promesa; pero Dios la concedió a Abraham mediante la promesa.",
            "Gal3.19 Entonces, ¿para qué sirve la ley? Fue añadida a causa de las transgresiones, hasta que viniese la simiente a quien fue hecha la promesa; y fue ordenada por medio de ángeles en mano de un mediador.",
            "Gal3.20 Y el mediador no lo es de uno solo; pero Dios es uno.",
            "Gal3.21 ¿Luego la ley es contraria a las promesas de Dios? En ninguna manera; porque si la ley dada pudiera vivificar, la justicia fuera verdaderamente por la ley.",
            "Gal3.22 Mas la Escritura lo encerró todo bajo pecado, para que la promesa que es por la fe en Jesucristo fuese dada a los creyentes.",
            "Gal3.23 Pero antes que viniese la fe, estábamos confinados bajo la ley, encerrados para aquella fe que iba a ser revelada.",
            "Gal3.24 De manera que la ley ha sido nuestro ayo, para llevarnos a Cristo, a fin de que fuésemos justificados por la fe.",
            "Gal3.25 Pero venida la fe, ya no estamos bajo ayo,",
            "Gal3.26 pues todos sois hijos de Dios por la fe en Cristo Jesús;",
            "Gal3.27 porque todos los que habéis sido bautizados en Cristo, de Cristo estáis revestidos.",
            "Gal3.28 Ya no hay judío ni griego; no hay esclavo ni libre; no hay varón ni mujer; porque todos vosotros sois uno en Cristo Jesús.",
            "Gal3.29 Y si vosotros sois de Cristo, ciertamente linaje de Abraham sois, y herederos según la promesa.",
            "Gal4.1 Pero también digo: Entre tanto que el heredero es niño, en nada difiere del esclavo, aunque es señor de todo;",
            "Gal4.2 sino que está bajo tutores y curadores hasta el tiempo señalado por el padre.",
            "Gal4.3 Así también nosotros, cuando éramos niños, estábamos en esclavitud bajo los rudimentos del mundo.",
            "Gal4.4 Pero cuando vino el cumplimiento del tiempo, Dios envió a su Hijo, nacido de mujer y nacido bajo la ley,",
            "Gal4.5 para que redimiese a los que estaban bajo la ley, a fin de que recibiésemos la adopción de hijos.",
            "Gal4.6 Y por cuanto sois hijos, Dios envió a vuestros corazones el Espíritu de su Hijo, el cual clama: !!Abba, Padre!",
            "Gal4.7 Así que ya no eres esclavo, sino hijo; y si hijo, también heredero de Dios por medio de Cristo.",
            "Gal4.8 Ciertamente, en otro tiempo, no conociendo a Dios, servíais a los que por naturaleza no son dioses;",
            "Gal4.9 mas ahora, conociendo a Dios, o más bien, siendo conocidos por Dios, ¿cómo es que os volvéis de nuevo a los débiles y pobres rudimentos, a los cuales os queréis volver a esclavizar?",
            "Gal4.10 Guardáis los días, los meses, los tiempos y los años.",
            "Gal4.11 Me temo de vosotros, que haya trabajado en vano con vosotros.",
            "Gal4.12 Os ruego, hermanos, que os hagáis como yo, porque yo también me hice como vosotros. Ningún agravio me habéis hecho.",
            "Gal4.13 Pues vosotros sabéis que a causa de una enfermedad del cuerpo os anuncié el evangelio al principio;",
            "Gal4.14 y no me despreciasteis ni desechasteis por la prueba que tenía en mi cuerpo, antes bien me recibisteis como a un ángel de Dios, como a Cristo Jesús.",
            "Gal4.15 ¿Dónde, pues, está esa satisfacción que experimentabais? Porque os doy testimonio de que si hubieseis podido, os hubierais sacado vuestros propios ojos para dármelos.",
            "Gal4.16 ¿Me he hecho, pues, vuestro enemigo, por deciros la verdad?",
            "Gal4.17 Tienen celo por vosotros, pero no para bien, sino que quieren apartaros de nosotros para que vosotros tengáis celo por ellos.",
            "Gal4.18 Bueno es mostrar celo en lo bueno siempre, y no solamente cuando estoy presente con vosotros.",
            "Gal4.19 Hijitos míos, por quienes vuelvo a sufrir dolores de parto, hasta que Cristo sea formado en vosotros,",
            "Gal4.20 quisiera estar con vosotros ahora mismo y cambiar de tono, pues estoy perplejo en cuanto a vosotros.",
            "Gal4.21 Decidme, los que queréis estar bajo la ley: ¿no habéis oído la ley?",
            "Gal4.22 Porque está escrito que Abraham tuvo dos hijos; uno de la esclava, el otro de la libre.",
            "Gal4.23 Pero el de la esclava nació según la carne; mas el de la libre, por la promesa.",
            "Gal4.24 Lo cual es una alegoría, pues estas mujeres son los dos pactos; el uno proviene del monte Sinaí, el cual da hijos para esclavitud; éste es Agar.",
            "Gal4.25 Porque Agar es el monte Sinaí en Arabia, y corresponde a la Jerusalén actual, pues ésta, junto con sus hijos, está en esclavitud.",
            "Gal4.26 Mas la Jerusalén de arriba, la cual es madre de todos nosotros, es libre.",
            "Gal4.27 Porque está escrito:  Regocíjate, oh estéril, tú que no das a luz;\u00a0Prorrumpe en júbilo y clama, tú que no tienes dolores de parto;\u00a0Porque más son los hijos de la desolada, que de la que tiene marido.",
            "Gal4.28 Así que, hermanos, nosotros, como Isaac, somos hijos de la promesa.",
            "Gal4.29 Pero como entonces el que había nacido según la carne perseguía al que había nacido según el Espíritu, así también ahora.",
            "Gal4.30 Mas ¿qué dice la Escritura? Echa fuera a la esclava y a su hijo, porque no heredará el hijo de la esclava con el hijo de la libre.",
            "Gal4.31 De manera, hermanos, que no somos hijos de la esclava, sino de la libre.",
            "Gal5.1 Estad, pues, firmes en la libertad con que Cristo nos hizo libres, y no estéis otra vez sujetos al yugo de esclavitud.",
            "Gal5.2 He aquí, yo Pablo os digo que si os circuncidáis, de nada os aprovechará Cristo.",
            "Gal5.3 Y otra vez testifico a todo hombre que se circuncida, que está obligado a guardar toda la ley.",
            "Gal5.4 De Cristo os desligasteis, los que por la ley os justificáis; de la gracia habéis caído.",
            "Gal5.5 Pues nosotros por el Espíritu aguardamos por fe la esperanza de la justicia;",
            "Gal5.6 porque en Cristo Jesús ni la circuncisión vale algo, ni la incircuncisión, sino la fe que obra por el amor.",
            "Gal5.7 Vosotros corríais bien; ¿quién os estorbó para no obedecer a la verdad?",
            "Gal5.8 Esta persuasión no procede de aquel que os llama.",
            "Gal5.9 Un poco de levadura leuda toda la masa.",
            "Gal5.10 Yo confío respecto de vosotros en el Señor, que no pensaréis de otro modo; mas el que os perturba llevará la sentencia, quienquiera que sea.",
            "Gal5.11 Y yo, hermanos, si aún predico la circuncisión, ¿por qué padezco persecución todavía? En tal caso se ha quitado el tropiezo de la cruz.",
            "Gal5.12 !!Ojalá se mutilasen los que os perturban!",
            "Gal5.13 Porque vosotros, hermanos, a libertad fuisteis llamados; solamente que no uséis la libertad como ocasión para la carne, sino servíos por amor los unos a los otros.",
            "Gal5.14 Porque toda la ley en esta sola palabra se cumple: Amarás a tu prójimo como a ti mismo.",
            "Gal5.15 Pero si os mordéis y os coméis unos a otros, mirad que también no os consumáis unos a otros.",
            "Gal5.16 Digo, pues: Andad en el Espíritu, y no satisfagáis los deseos de la carne.",
            "Gal5.17 Porque el deseo de la carne es contra el Espíritu, y el del Espíritu es contra la carne; y éstos se oponen entre sí, para que no hagáis lo que quisiereis.",
            "Gal5.18 Pero si sois guiados por el Espíritu, no estáis bajo la ley.",
            "Gal5.19 Y manifiestas son las obras de la carne, que son: adulterio, fornicación, inmundicia, lascivia,",
            "Gal5.20 idolatría, hechicerías, enemistades, pleitos, celos, iras, contiendas, disensiones, herejías,",
            "Gal5.21 envidias, homicidios, borracheras, orgías, y cosas semejantes a estas; acerca de las cuales os amonesto, como ya os lo he dicho antes, que los que practican tales cosas no heredarán el reino de Dios.",
            "Gal5.22 Mas el fruto del Espíritu es amor, gozo, paz, paciencia, benignidad, bondad, fe,",
            "Gal5.23 mansedumbre, templanza; contra tales cosas no hay ley.",
            "Gal5.24 Pero los que son de Cristo han crucificado la carne con sus pasiones y deseos.",
            "Gal5.25 Si vivimos por el Espíritu, andemos también por el Espíritu.",
            "Gal5.26 No nos hagamos vanagloriosos, irritándonos unos a otros, envidiándonos unos a otros.",
            "Gal6.1 Hermanos, si alguno fuere sorprendido en alguna falta, vosotros que sois espirituales, restauradle con espíritu de mansedumbre, considerándote a ti mismo, no sea que tú también seas tentado.",
            "Gal6.2 Sobrellevad los unos las cargas de los otros, y cumplid así la ley de Cristo.",
            "Gal6.3 Porque el que se cree ser algo, no siendo nada, a sí mismo se engaña.",
            "Gal6.4 Así que, cada uno someta a prueba su propia obra, y entonces tendrá motivo de gloriarse sólo respecto de sí mismo, y no en otro;",
            "Gal6.5 porque cada uno llevará su propia carga.",
            "Gal6.6 El que es enseñado en la palabra, haga partícipe de toda cosa buena al que lo instruye.",
            "Gal6.7 No os engañéis; Dios no puede ser burlado: pues todo lo que el hombre sembrare, eso también segará.",
            "Gal6.8 Porque el que siembra para su carne, de la carne segará corrupción; mas el que siembra para el Espíritu, del Espíritu segará vida eterna.",
            "Gal6.9 No nos cansemos, pues, de hacer bien; porque a su tiempo segaremos, si no desmayamos.",
            "Gal6.10 Así que, según tengamos oportunidad, hagamos bien a todos, y mayormente a los de la familia de la fe.",
            "Gal6.11 Mirad con cuán grandes letras os escribo de mi propia mano.",
            "Gal6.12 Todos los que quieren agradar en la carne, éstos os obligan a que os circuncidéis, solamente para no padecer persecución a causa de la cruz de Cristo.",
            "Gal6.13 Porque ni aun los mismos que se circuncidan guardan la ley; pero quieren que vosotros os circuncidéis, para gloriarse en vuestra carne.",
            "Gal6.14 Pero lejos esté de mí gloriarme, sino en la cruz de nuestro Señor Jesucristo, por quien el mundo me es crucificado a mí, y yo al mundo.",
            "Gal6.15 Porque en Cristo Jesús ni la circuncisión vale nada, ni la incircuncisión, sino una nueva creación.",
            "Gal6.16 Y a todos los que anden conforme a esta regla, paz y misericordia sea a ellos, y al Israel de Dios.",
            "Gal6.17 De aquí en adelante nadie me cause molestias; porque yo traigo en mi cuerpo las marcas del Señor Jesús.",
            "Gal6.18 Hermanos, la gracia de nuestro Señor Jesucristo sea con vuestro espíritu. Amén.",
            "Heb1.1 Dios, habiendo hablado muchas veces y de muchas maneras en otro tiempo a los padres por los profetas,",
            "Heb1.2 en estos postreros días nos ha hablado por el Hijo, a quien constituyó heredero de todo, y por quien asimismo hizo el universo;",
            "Heb1.3 el cual, siendo el resplandor de su gloria, y la imagen misma de su sustancia, y quien sustenta todas las cosas con la palabra de su poder, habiendo efectuado la purificación de nuestros pecados por medio de sí mismo, se sentó a la diestra de la Majestad en las alturas,",
            "Heb1.4 hecho tanto superior a los ángeles, cuanto heredó más excelente nombre que ellos.",
            "Heb1.5 Porque ¿a cuál de los ángeles dijo Dios jamás: Mi Hijo eres tú, Yo te he engendrado hoy, m y otra vez: Yo seré a él Padre, Y él me será a mí hijo?",
            "Heb1.6 Y otra vez, cuando introduce al Primogénito en el mundo, dice: Adórenle todos los ángeles de Dios.",
            "Heb1.7 Ciertamente de los ángeles dice:  El que hace a sus ángeles espíritus, Y a sus ministros llama de fuego.",
            "Heb1.8 Mas del Hijo dice:  Tu trono, oh Dios, por el siglo del siglo; Cetro de equidad es el cetro de tu reino.",
            "Heb1.9 Has amado la justicia, y aborrecido la maldad, Por lo cual te ungió Dios, el Dios tuyo, Con óleo de alegría más que a tus compañeros.",
            "Heb1.10 Y:  Tú, oh Señor, en el principio fundaste la tierra, Y los cielos son obra de tus manos.",
            "Heb1.11 Ellos perecerán, mas tú permaneces; Y todos ellos se envejecerán como una vestidura,",
            "Heb1.12 Y como un vestido los envolverás, y serán mudados; Pero tú eres el mismo, Y tus años no acabarán.",
            "Heb1.13 Pues, ¿a cuál de los ángeles dijo Dios jamás:  Siéntate a mi diestra, Hasta que ponga a tus enemigos por estrado de tus pies?",
            "Heb1.14 ¿No son todos espíritus ministradores, enviados para servicio a favor de los que serán herederos de la salvación",
            "Heb2.1 Por tanto, es necesario que con más diligencia atendamos a las cosas que hemos oído, no sea que nos deslicemos.",
            "Heb2.2 Porque si la palabra dicha por medio de los ángeles fue firme, y toda transgresión y desobediencia recibió justa retribución,",
            "Heb2.3 ¿cómo escaparemos nosotros, si descuidamos una salvación tan grande? La cual, habiendo sido anunciada primeramente por el Señor, nos fue confirmada por los que oyeron,",
            "Heb2.4 testificando Dios juntamente con ellos, con señales y prodigios y diversos milagros y repartimientos del Espíritu Santo según su voluntad.",
            "Heb2.5 Porque no sujetó a los ángeles el mundo venidero, acerca del cual estamos hablando;",
            "Heb2.6 pero alguien testificó en cierto lugar, diciendo:  ¿Qué es el hombre, para que te acuerdes de él,  O el hijo del hombre, para que le visites?",
            "Heb2.7 Le hiciste un poco menor que los ángeles, Le coronaste de gloria y de honra, Y le pusiste sobre las obras de tus manos;",
            "Heb2.8 Todo lo sujetaste bajo sus pies. m Porque en cuanto le sujetó todas las cosas, nada dejó que no sea sujeto a él; pero todavía no vemos que todas las cosas le sean sujetas.",
            "Heb2.9 Pero vemos a aquel que fue hecho un poco menor que los ángeles, a Jesús, coronado de gloria y de honra, a causa del padecimiento de la muerte, para que por la gracia de Dios gustase la muerte por todos.",
            "Heb2.10 Porque convenía a aquel por cuya causa son todas las cosas, y por quien todas las cosas subsisten, que habiendo de llevar muchos hijos a la gloria, perfeccionase por aflicciones al autor de la salvación de ellos.",
            "Heb2.11 Porque el que santifica y los que son santificados, de uno son todos; por lo cual no se averg:uenza de llamarlos hermanos,",
            "Heb2.12 diciendo:  Anunciaré a mis hermanos tu nombre, En medio de la congregación te alabaré.",
            "Heb2.13 Y otra vez:  Yo confiaré en él. m Y de nuevo:  He aquí, yo y los hijos que Dios me dio.",
            "Heb2.14 Así que, por cuanto los hijos participaron de carne y sangre, él también participó de lo mismo, para destruir por medio de la muerte al que tenía el imperio de la muerte, esto es, al diablo,",
            "Heb2.15 y librar a todos los que por el temor de la muerte estaban durante toda la vida sujetos a servidumbre.",
            "Heb2.16 Porque ciertamente no socorrió a los ángeles, sino que socorrió a la descendencia de Abraham.",
            "Heb2.17 Por lo cual debía ser en todo semejante a sus hermanos, para venir a ser misericordioso y fiel sumo sacerdote en lo que a Dios se refiere, para expiar los pecados del pueblo.",
            "Heb2.18 Pues en cuanto él mismo padeció siendo tentado, es poderoso para socorrer a los que son tentados.",
            "Heb3.1 Por tanto, hermanos santos, participantes del llamamiento celestial, considerad al apóstol y sumo sacerdote de nuestra profesión, Cristo Jesús;",
            "Heb3.2 el cual es fiel al que le constituyó, como también lo fue Moisés en toda la casa de Dios.",
            "Heb3.3 Porque de tanto mayor gloria que Moisés es estimado digno éste, cuanto tiene mayor honra que la casa el que la hizo.",
            "Heb3.4 Porque toda casa es hecha por alguno; pero el que hizo todas las cosas es Dios.",
            "Heb3.5 Y Moisés a la verdad fue fiel en toda la casa de Dios, como siervo, para testimonio de lo que se iba a decir;",
            "Heb3.6 pero Cristo como hijo sobre su casa, la cual casa somos nosotros, si retenemos firme hasta el fin la confianza y el gloriarnos en la esperanza.",
            "Heb3.7 Por lo cual, como dice el Espíritu Santo:  Si oyereis hoy su voz,",
            "Heb3.8 No endurezcáis vuestros corazones, Como en la provocación, en el día de la tentación en el desierto,",
            "Heb3.9 Donde me tentaron vuestros padres; me probaron, Y vieron mis obras cuarenta años.",
            "Heb3.10 A causa de lo cual me disgusté contra esa generación, Y dije: Siempre andan vagando en su corazón, Y no han conocido mis caminos.",
            "Heb3.11 Por tanto, juré en mi ira:  No entrarán en mi reposo.",
            "Heb3.12 Mirad, hermanos, que no haya en ninguno de vosotros corazón malo de incredulidad para apartarse del Dios vivo;",
            "Heb3.13 antes exhortaos los unos a los otros cada día, entre tanto que se dice: Hoy; para que ninguno de vosotros se endurezca por el engaño del pecado.",
            "Heb3.14 Porque somos hechos participantes de Cristo, con tal que retengamos firme hasta el fin nuestra confianza del principio,",
            "Heb3.15 entre tanto que se dice:  Si oyereis hoy su voz, No endurezcáis vuestros corazones, como en la provocación.",
            "Heb3.16 ¿Quiénes fueron los que, habiendo oído, le provocaron? ¿No fueron todos los que salieron de Egipto por mano de Moisés?",
            "Heb3.17 ¿Y con quiénes estuvo él disgustado cuarenta años? ¿No fue con los que pecaron, cuyos cuerpos cayeron en el desierto?",
            "Heb3.18 ¿Y a quiénes juró que no entrarían en su reposo, sino a aquellos que desobedecieron?",
            "Heb3.19 Y vemos que no pudieron entrar a causa de incredulidad.",
            "Heb4.1 Temamos, pues, no sea que permaneciendo aún la promesa de entrar en su reposo, alguno de vosotros parezca no haberlo alcanzado.",
            "Heb4.2 Porque también a nosotros se nos ha anunciado la buena nueva como a ellos; pero no les aprovechó el oír la palabra, por no ir acompañada de fe en los que la oyeron.",
            "Heb4.3 Pero los que hemos creído entramos en el reposo, de la manera que dijo:  Por tanto, juré en mi ira, No entrarán en mi reposo; m aunque las obras suyas estaban acabadas desde la fundación del mundo.",
            "Heb4.4 Porque en cierto lugar dijo así del séptimo día: Y reposó Dios de todas sus obras en el séptimo día.",
            "Heb4.5 Y otra vez aquí: No entrarán en mi reposo.",
            "Heb4.6 Por lo tanto, puesto que falta que algunos entren en él, y aquellos a quienes primero se les anunció la buena nueva no entraron por causa de desobediencia,",
            "Heb4.7 otra vez determina un día: Hoy, diciendo después de tanto tiempo, por medio de David, como se dijo:  Si oyereis hoy su voz, No endurezcáis vuestros corazones.",
            "Heb4.8 Porque si Josué les hubiera dado el reposo, no hablaría después de otro día.",
            "Heb4.9 Por tanto, queda un reposo para el pueblo de Dios.",
            "Heb4.10 Porque el que ha entrado en su reposo, también ha reposado de sus obras, como Dios de las suyas.",
            "Heb4.11 Procuremos, pues, entrar en aquel reposo, para que ninguno caiga en semejante ejemplo de desobediencia.",
            "Heb4.12 Porque la palabra de Dios es viva y eficaz, y más cortante que toda espada de dos filos; y penetra hasta partir el alma y el espíritu, las coyunturas y los tuétanos, y discierne los pensamientos y las intenciones del corazón.",
            "Heb4.13 Y no hay cosa creada que no sea manifiesta en su presencia; antes bien todas las cosas están desnudas y abiertas a los ojos de aquel a quien tenemos que dar cuenta.",
            "Heb4.14 Por tanto, teniendo un gran sumo sacerdote que traspasó los cielos, Jesús el Hijo de Dios, retengamos nuestra profesión.",
            "Heb4.15 Porque no tenemos un sumo sacerdote que no pueda compadecerse de nuestras debilidades, sino uno que fue tentado en todo según nuestra semejanza, pero sin pecado.",
            "Heb4.16 Acerquémonos, pues, confiadamente al trono de la gracia, para alcanzar misericordia y hallar gracia para el oportuno socorro.",
            "Heb5.1 Porque todo sumo sacerdote tomado de entre los hombres es constituido a favor de los hombres en lo que a Dios se refiere, para que presente ofrendas y sacrificios por los pecados;",
            "Heb5.2 para que se muestre paciente con los ignorantes y extraviados, puesto que él también está rodeado de debilidad;",
            "Heb5.3 y por causa de ella debe ofrecer por los pecados, tanto por sí mismo como también por el pueblo.",
            "Heb5.4 Y nadie toma para sí esta honra, sino el que es llamado por Dios, como lo fue Aarón.",
            "Heb5.5 Así tampoco Cristo se glorificó a sí mismo haciéndose sumo sacerdote, sino el que le dijo:  Tú eres mi Hijo, Yo te he engendrado hoy.",
            "Heb5.6 Como también dice en otro lugar:  Tú eres sacerdote para siempre, Según el orden de Melquisedec.",
            "Heb5.7 Y Cristo, en los días de su carne, ofreciendo ruegos y súplicas con gran clamor y lágrimas al que le podía librar de la muerte, fue oído a causa de su temor reverente.",
            "Heb5.8 Y aunque era Hijo, por lo que padeció aprendió la obediencia;",
            "Heb5.9 y habiendo sido perfeccionado, vino a ser autor de eterna salvación para todos los que le obedecen;",
            "Heb5.10 y fue declarado por Dios sumo sacerdote según el orden de Melquisedec.",
            "Heb5.11 Acerca de esto tenemos mucho que decir, y difícil de explicar, por cuanto os habéis hecho tardos para oír.",
            "Heb5.12 Porque debiendo ser ya maestros, después de tanto tiempo, tenéis necesidad de que se os vuelva a enseñar cuáles son los primeros rudimentos de las palabras de Dios; y habéis llegado a ser tales que tenéis necesidad de leche, y no de alimento sólido.",
            "Heb5.13 Y todo aquel que participa de la leche es inexperto en la palabra de justicia, porque es niño;",
            "Heb5.14 pero el alimento sólido es para los que han alcanzado madurez, para los que por el uso tienen los sentidos ejercitados en el discernimiento del bien y del mal.",
            "Heb6.1 Por tanto, dejando ya los rudimentos de la doctrina de Cristo, vamos adelante a la perfección; no echando otra vez el fundamento del arrepentimiento de obras muertas, de la fe en Dios,",
            "Heb6.2 de la doctrina de bautismos, de la imposición de manos, de la resurrección de los muertos y del juicio eterno.",
            "Heb6.3 Y esto haremos, si Dios en verdad lo permite.",
            "Heb6.4 Porque es imposible que los que una vez fueron iluminados y gustaron del don celestial, y fueron hechos partícipes del Espíritu Santo,",
            "Heb6.5 y asimismo gustaron de la buena palabra de Dios y los poderes del siglo venidero,",
            "Heb6.6 y recayeron, sean otra vez renovados para arrepentimiento, crucificando de nuevo para sí mismos al Hijo de Dios y exponiéndole a vituperio.",
            "Heb6.7 Porque la tierra que bebe la lluvia que muchas veces cae sobre ella, y produce hierba provechosa a aquellos por los cuales es labrada, recibe bendición de Dios;",
            "Heb6.8 pero la que produce espinos y abrojos es reprobada, está próxima a ser maldecida, y su fin es el ser quemada.",
            "Heb6.9 Pero en cuanto a vosotros, oh amados, estamos persuadidos de cosas mejores, y que pertenecen a la salvación, aunque hablamos así.",
            "Heb6.10 Porque Dios no es injusto para olvidar vuestra obra y el trabajo de amor que habéis mostrado hacia su nombre, habiendo servido a los santos y sirviéndoles aún.",
            "Heb6.11 Pero deseamos que cada uno de vosotros muestre la misma solicitud hasta el fin, para plena certeza de la esperanza,",
            "Heb6.12 a fin de que no os hagáis perezosos, sino imitadores de aquellos que por la fe y la paciencia heredan las promesas.",
            "Heb6.13 Porque cuando Dios hizo la promesa a Abraham, no pudiendo jurar por otro mayor, juró por sí mismo,",
            "Heb6.14 diciendo: De cierto te bendeciré con abundancia y te multiplicaré grandemente.",
            "Heb6.15 Y habiendo esperado con paciencia, alcanzó la promesa.",
            "Heb6.16 Porque los hombres ciertamente juran por uno mayor que ellos, y para ellos el fin de toda controversia es el juramento para confirmación.",
            "Heb6.17 Por lo cual, queriendo Dios mostrar más abundantemente a los herederos de la promesa la inmutabilidad de su consejo, interpuso juramento;",
            "Heb6.18 para que por dos cosas inmutables, en las cuales es imposible que Dios mienta, tengamos un fortísimo consuelo los que hemos acudido para asirnos de la esperanza puesta delante de nosotros.",
            "Heb6.19 La cual tenemos como segura y firme ancla del alma, y que penetra hasta dentro del velo,",
            "Heb6.20 donde Jesús entró por nosotros como precursor, hecho sumo sacerdote para siempre según el orden de Melquisedec.",
            "Heb7.1 Porque este Melquisedec, rey de Salem, sacerdote del Dios Altísimo, que salió a recibir a Abraham que volvía de la derrota de los reyes, y le bendijo,",
            "Heb7.2 a quien asimismo dio Abraham los diezmos de todo; cuyo nombre significa primeramente Rey de justicia, y también Rey de Salem, esto es, Rey de paz;",
            "Heb7.3 sin padre, sin madre, sin genealogía; que ni tiene principio de días, ni fin de vida, sino hecho semejante al Hijo de Dios, permanece sacerdote para siempre.",
            "Heb7.4 Considerad, pues, cuán grande era éste, a quien aun Abraham el patriarca dio diezmos del botín.",
            "Heb7.5 Ciertamente los que de entre los hijos de Leví reciben el sacerdocio, tienen mandamiento de tomar del pueblo los diezmos según la ley, es decir, de sus hermanos, aunque éstos también hayan salido de los lomos de Abraham.",
            "Heb7.6 Pero aquel cuya genealogía no es contada de entre ellos, tomó de Abraham los diezmos, y bendijo al que tenía las promesas.",
            "Heb7.7 Y sin discusión alguna, el menor es bendecido por el mayor.",
            "Heb7.8 Y aquí ciertamente reciben los diezmos hombres mortales; pero allí, uno de quien se da testimonio de que vive.",
            "Heb7.9 Y por decirlo así, en Abraham pagó el diezmo también Leví, que recibe los diezmos;",
            "Heb7.10 porque aún estaba en los lomos de su padre cuando Melquisedec le salió al encuentro.",
            "Heb7.11 Si, pues, la perfección fuera por el sacerdocio levítico (porque bajo él recibió el pueblo la ley), ¿qué necesidad habría aún de que se levantase otro sacerdote, según el orden de Melquisedec, y que no fuese llamado según el orden de Aarón?",
            "Heb7.12 Porque cambiado el sacerdocio, necesario es que haya también cambio de ley;",
            "Heb7.13 y aquel de quien se dice esto, es de otra tribu, de la cual nadie sirvió al altar.",
            "Heb7.14 Porque manifiesto es que nuestro Señor vino de la tribu de Judá, de la cual nada habló Moisés tocante al sacerdocio.",
            "Heb7.15 Y esto es aun más manifiesto, si a semejanza de Melquisedec se levanta un sacerdote distinto,",
            "Heb7.16 no constituido conforme a la ley del mandamiento acerca de la descendencia, sino según el poder de una vida indestructible.",
            "Heb7.17 Pues se da testimonio de él:  Tú eres sacerdote para siempre, Según el orden de Melquisedec.",
            "Heb7.18 Queda, pues, abrogado el mandamiento anterior a causa de su debilidad e ineficacia",
            "Heb7.19 (pues nada perfeccionó la ley), y de la introducción de una mejor esperanza, por la cual nos acercamos a Dios.",
            "Heb7.20 Y esto no fue hecho sin juramento;",
            "Heb7.21 porque los otros ciertamente sin juramento fueron hechos sacerdotes; pero éste, con el juramento del que le dijo: Juró el Señor, y no se arrepentirá:  Tú eres sacerdote para siempre, Según el orden de Melquisedec.",
            "Heb7.22 Por tanto, Jesús es hecho fiador de un mejor pacto.",
            "Heb7.23 Y los otros sacerdotes llegaron a ser muchos, debido a que por la muerte no podían continuar;",
            "Heb7.24 mas éste, por cuanto permanece para siempre, tiene un sacerdocio inmutable;",
            "Heb7.25 por lo cual puede también salvar perpetuamente a los que por él se acercan a Dios, viviendo siempre para interceder por ellos.",
            "Heb7.26 Porque tal sumo sacerdote nos convenía: santo, inocente, sin mancha, apartado de los pecadores, y hecho más sublime que los cielos;",
            "Heb7.27 que no tiene necesidad cada día, como aquellos sumos sacerdotes, de ofrecer primero sacrificios por sus propios pecados, y luego por los del pueblo; porque esto lo hizo una vez para siempre, ofreciéndose a sí mismo.",
            "Heb7.28 Porque la ley constituye sumos sacerdotes a débiles hombres; pero la palabra del juramento, posterior a la ley, al Hijo, hecho perfecto para siempre.",
            "Heb8.1 Ahora bien, el punto principal de lo que venimos diciendo es que tenemos tal sumo sacerdote, el cual se sentó a la diestra del trono de la Majestad en los cielos,",
            "Heb8.2 ministro del santuario, y de aquel verdadero tabernáculo que levantó el Señor, y no el hombre.",
            "Heb8.3 Porque todo sumo sacerdote está constituido para presentar ofrendas y sacrificios; por lo cual es necesario que también éste tenga algo que ofrecer.",
            "Heb8.4 Así que, si estuviese sobre la tierra, ni siquiera sería sacerdote, habiendo aún sacerdotes que presentan las ofrendas según la ley;",
            "Heb8.5 los cuales sirven a lo que es figura y sombra de las cosas celestiales, como se le advirtió a Moisés cuando iba a erigir el tabernáculo, diciéndole: Mira, haz todas las cosas conforme al modelo que se te ha mostrado en el monte.",
            "Heb8.6 Pero ahora tanto mejor ministerio es el suyo, cuanto es mediador de un mejor pacto, establecido sobre mejores promesas.",
            "Heb8.7 Porque si aquel primero hubiera sido sin defecto, ciertamente no se hubiera procurado lugar para el segundo.",
            "Heb8.8 Porque reprendiéndolos dice:  He aquí vienen días, dice el Señor, En que estableceré con la casa de Israel y la casa de Judá un nuevo pacto;",
            "Heb8.9 No como el pacto que hice con sus padres El día que los tomé de la mano para sacarlos de la tierra de Egipto; Porque ellos no permanecieron en mi pacto, Y yo me desentendí de ellos, dice el Señor.",
            "Heb8.10 Por lo cual, este es el pacto que haré con la casa de Israel Después de aquellos días, dice el Señor: Pondré mis leyes en la mente de ellos,Y sobre su corazón las escribiré; Y seré a ellos por Dios, Y ellos me serán a mí por pueblo;",
            "Heb8.11 Y ninguno enseñará a su prójimo, Ni ninguno a su hermano, diciendo: Conoce al Señor; Porque todos me conocerán, Desde el menor hasta el mayor de ellos.",
            "Heb8.12 Porque seré propicio a sus injusticias, Y nunca más me acordaré de sus pecados y de sus iniquidades.",
            "Heb8.13 Al decir: Nuevo pacto, ha dado por viejo al primero; y lo que se da por viejo y se envejece, está próximo a desaparecer.",
            "Heb9.1 Ahora bien, aun el primer pacto tenía ordenanzas de culto y un santuario terrenal.",
            "Heb9.2 Porque el tabernáculo estaba dispuesto así: en la primera parte, llamada el Lugar Santo, estaban el candelabro, la mesa y los panes de la proposición.",
            "Heb9.3 Tras el segundo velo estaba la parte del tabernáculo llamada el Lugar Santísimo,",
            "Heb9.4 el cual tenía un incensario de oro y el arca del pacto cubierta de oro por todas partes, en la que estaba una urna de oro que contenía el maná, la vara de Aarón que reverdeció, y las tablas del pacto;",
            "Heb9.5 y sobre ella los querubines de gloria que cubrían el propiciatorio; de las cuales cosas no se puede ahora hablar en detalle.",
            "Heb9.6 Y así dispuestas estas cosas, en la primera parte del tabernáculo entran los sacerdotes continuamente para cumplir los oficios del culto;",
            "Heb9.7 pero en la segunda parte, sólo el sumo sacerdote una vez al año, no sin sangre, la cual ofrece por sí mismo y por los pecados de ignorancia del pueblo;",
            "Heb9.8 dando el Espíritu Santo a entender con esto que aún no se había manifestado el camino al Lugar Santísimo, entre tanto que la primera parte del tabernáculo estuviese en pie.",
            "Heb9.9 Lo cual es símbolo para el tiempo presente, según el cual se presentan ofrendas y sacrificios que no pueden hacer perfecto, en cuanto a la conciencia, al que practica ese culto,",
            "Heb9.10 ya que consiste sólo de comidas y bebidas, de diversas abluciones, y ordenanzas acerca de la carne, impuestas hasta el tiempo de reformar las cosas.",
            "Heb9.11 Pero estando ya presente Cristo, sumo sacerdote de los bienes venideros, por el más amplio y más perfecto tabernáculo, no hecho de manos, es decir, no de esta creación,",
            "Heb9.12 y no por sangre de machos cabríos ni de becerros, sino por su propia sangre, entró una vez para siempre en el Lugar Santísimo, habiendo obtenido eterna redención.",
            "Heb9.13 Porque si la sangre de los toros y de los machos cabríos, y las cenizas de la becerra rociadas a los inmundos, santifican para la purificación de la carne,",
            "Heb9.14 ¿cuánto más la sangre de Cristo, el cual mediante el Espíritu eterno se ofreció a sí mismo sin mancha a Dios, limpiará vuestras conciencias de obras muertas para que sirváis al Dios vivo?",
            "Heb9.15 Así que, por eso es mediador de un nuevo pacto, para que interviniendo muerte para la remisión de las transgresiones que había bajo el primer pacto, los llamados reciban la promesa de la herencia eterna.",
            "Heb9.16 Porque donde hay testamento, es necesario que intervenga muerte del testador.",
            "Heb9.17 Porque el testamento con la muerte se confirma; pues no es válido entre tanto que el testador vive.",
            "Heb9.18 De donde ni aun el primer pacto fue instituido sin sangre.",
            "Heb9.19 Porque habiendo anunciado Moisés todos los mandamientos de la ley a todo el pueblo, tomó la sangre de los becerros y de los machos cabríos, con agua, lana escarlata e hisopo, y roció el mismo libro y también a todo el pueblo,",
            "Heb9.20 diciendo: Esta es la sangre del pacto que Dios os ha mandado.",
            "Heb9.21 Y además de esto, roció también con la sangre el tabernáculo y todos los vasos del ministerio.",
            "Heb9.22 Y casi todo es purificado, según la ley, con sangre; y sin derramamiento de sangre no se hace remisión.",
            "Heb9.23 Fue, pues, necesario que las figuras de las cosas celestiales fuesen purificadas así; pero las cosas celestiales mismas, con mejores sacrificios que estos.",
            "Heb9.24 Porque no entró Cristo en el santuario hecho de mano, figura del verdadero, sino en el cielo mismo para presentarse ahora por nosotros ante Dios;",
            "Heb9.25 y no para ofrecerse muchas veces, como entra el sumo sacerdote en el Lugar Santísimo cada año con sangre ajena.",
            "Heb9.26 De otra manera le hubiera sido necesario padecer muchas veces desde el principio del mundo; pero ahora, en la consumación de los siglos, se presentó una vez para siempre por el sacrificio de sí mismo para quitar de en medio el pecado.",
            "Heb9.27 Y de la manera que está establecido para los hombres que mueran una sola vez, y después de esto el juicio,",
            "Heb9.28 así también Cristo fue ofrecido una sola vez para llevar los pecados de muchos; y aparecerá por segunda vez, sin relación con el pecado, para salvar a los que le esperan.",
            "Heb10.1 Porque la ley, teniendo la sombra de los bienes venideros, no la imagen misma de las cosas, nunca puede, por los mismos sacrificios que se ofrecen continuamente cada año, hacer perfectos a los que se acercan.",
            "Heb10.2 De otra manera cesarían de ofrecerse, pues los que tributan este culto, limpios una vez, no tendrían ya más conciencia de pecado.",
            "Heb10.3 Pero en estos sacrificios cada año se hace memoria de los pecados;",
            "Heb10.4 porque la sangre de los toros y de los machos cabríos no puede quitar los pecados.",
            "Heb10.5 Por lo cual, entrando en el mundo dice:  Sacrificio y ofrenda no quisiste;  Mas me preparaste cuerpo.",
            "Heb10.6 Holocaustos y expiaciones por el pecado no te agradaron.",
            "Heb10.7 Entonces dije: He aquí que vengo, oh Dios, para hacer tu voluntad, Como en el rollo del libro está escrito de mí.",
            "Heb10.8 Diciendo primero: Sacrificio y ofrenda y holocaustos y expiaciones por el pecado no quisiste, ni te agradaron (las cuales cosas se ofrecen según la ley),",
            "Heb10.9 y diciendo luego: He aquí que vengo, oh Dios, para hacer tu voluntad; quita lo primero, para establecer esto último.",
            "Heb10.10 En esa voluntad somos santificados mediante la ofrenda del cuerpo de Jesucristo hecha una vez para siempre.",
            "Heb10.11 Y ciertamente todo sacerdote está día tras día ministrando y ofreciendo muchas veces los mismos sacrificios, que nunca pueden quitar los pecados;",
            "Heb10.12 pero Cristo, habiendo ofrecido una vez para siempre un solo sacrificio por los pecados, se ha sentado a la diestra de Dios,",
            "Heb10.13 de ahí en adelante esperando hasta que sus enemigos sean puestos por estrado de sus pies;",
            "Heb10.14 porque con una sola ofrenda hizo perfectos para siempre a los santificados.",
            "Heb10.15 Y nos atestigua lo mismo el Espíritu Santo; porque después de haber dicho:",
            "Heb10.16 Este es el pacto que haré con ellos Después de aquellos días, dice el Señor:  Pondré mis leyes en sus corazones, Y en sus mentes las escribiré,",
            "Heb10.17 añade:  Y nunca más me acordaré de sus pecados y transgresiones.",
            "Heb10.18 Pues donde hay remisión de éstos, no hay más ofrenda por el pecado.",
            "Heb10.19 Así que, hermanos, teniendo libertad para entrar en el Lugar Santísimo por la sangre de Jesucristo,",
            "Heb10.20 por el camino nuevo y vivo que él nos abrió a través del velo, esto es, de su carne,",
            "Heb10.21 y teniendo un gran sacerdote sobre la casa de Dios,",
            "Heb10.22 acerquémonos con corazón sincero, en plena certidumbre de fe, purificados los corazones de mala conciencia, y lavados los cuerpos con agua pura.",
            "Heb10.23 Mantengamos firme, sin fluctuar, la profesión de nuestra esperanza, porque fiel es el que prometió.",
            "Heb10.24 Y considerémonos unos a otros para estimularnos al amor y a las buenas obras;",
            "Heb10.25 no dejando de congregarnos, como algunos tienen por costumbre, sino exhortándonos; y tanto más, cuanto veis que aquel día se acerca.",
            "Heb10.26 Porque si pecáremos voluntariamente después de haber recibido el conocimiento de la verdad, ya no queda más sacrificio por los pecados,",
            "Heb10.27 sino una horrenda expectación de juicio, y de hervor de fuego que ha de devorar a los adversarios.",
            "Heb10.28 El que viola la ley de Moisés, por el testimonio de dos o de tres testigos muere irremisiblemente.",
            "Heb10.29 ¿Cuánto mayor castigo pensáis que merecerá el que pisoteare al Hijo de Dios, y tuviere por inmunda la sangre del pacto en la cual fue santificado, e hiciere afrenta al Espíritu de gracia?",
            "Heb10.30 Pues conocemos al que dijo: Mía es la venganza, yo daré el pago, dice el Señor. Y otra vez: El Señor juzgará a su pueblo.",
            "Heb10.31 !!Horrenda cosa es caer en manos del Dios vivo!",
            "Heb10.32 Pero traed a la memoria los días pasados, en los cuales, después de haber sido iluminados, sostuvisteis gran combate de padecimientos;",
            "Heb10.33 por una parte, ciertamente, con vituperios y tribulaciones fuisteis hechos espectáculo; y por otra, llegasteis a ser compañeros de los que estaban en una situación semejante.",
            "Heb10.34 Porque de los presos también os compadecisteis, y el despojo de vuestros bienes sufristeis con gozo, sabiendo que tenéis en vosotros una mejor y perdurable herencia en los cielos.",
            "Heb10.35 No perdáis, pues, vuestra confianza, que tiene grande galardón;",
            "Heb10.36 porque os es necesaria la paciencia, para que habiendo hecho la voluntad de Dios, obtengáis la promesa.",
            "Heb10.37 Porque aún un poquito, Y el que ha de venir vendrá, y no tardará.",
            "Heb10.38 Mas el justo vivirá por fe; Y si retrocediere, no agradará a mi alma.",
            "Heb10.39 Pero nosotros no somos de los que retroceden para perdición, sino de los que tienen fe para preservación del alma.",
            "Heb11.1 Es, pues, la fe la certeza de lo que se espera, la convicción de lo que no se ve.",
            "Heb11.2 Porque por ella alcanzaron buen testimonio los antiguos.",
            "Heb11.3 Por la fe entendemos haber sido constituido el universo por la palabra de Dios, de modo que lo que se ve fue hecho de lo que no se veía.",
            "Heb11.4 Por la fe Abel ofreció a Dios más excelente sacrificio que Caín, por lo cual alcanzó testimonio de que era justo, dando Dios testimonio de sus ofrendas; y muerto, aún habla por ella.",
            "Heb11.5 Por la fe Enoc fue traspuesto para no ver muerte, y no fue hallado, porque lo traspuso Dios; y antes que fuese traspuesto, tuvo testimonio de haber agradado a Dios.",
            "Heb11.6 Pero sin fe es imposible agradar a Dios; porque es necesario que el que se acerca a Dios crea que le hay, y que es galardonador de los que le buscan.",
            "Heb11.7 Por la fe Noé, cuando fue advertido por Dios acerca de cosas que aún no se veían, con temor preparó el arca en que su casa se salvase; y por esa fe condenó al mundo, y fue hecho heredero de la justicia que viene por la fe.",
            "Heb11.8 Por la fe Abraham, siendo llamado, obedeció para salir al lugar que había de recibir como herencia; y salió sin saber a dónde iba.",
            "Heb11.9 Por la fe habitó como extranjero en la tierra prometida como en tierra ajena, morando en tiendas con Isaac y Jacob, coherederos de la misma promesa;",
            "Heb11.10 porque esperaba la ciudad que tiene fundamentos, cuyo arquitecto y constructor es Dios.",
            "Heb11.11 Por la fe también la misma Sara, siendo estéril, recibió fuerza para concebir; y dio a luz aun fuera del tiempo de la edad, porque creyó que era fiel quien lo había prometido.",
            "Heb11.12 Por lo cual también, de uno, y ése ya casi muerto, salieron como las estrellas del cielo en multitud, y como la arena innumerable que está a la orilla del mar.",
            "Heb11.13 Conforme a la fe murieron todos éstos sin haber recibido lo prometido, sino mirándolo de lejos, y creyéndolo, y saludándolo, y confesando que eran extranjeros y peregrinos sobre la tierra.",
            "Heb11.14 Porque los que esto dicen, claramente dan a entender que buscan una patria;",
            "Heb11.15 pues si hubiesen estado pensando en aquella de donde salieron, ciertamente tenían tiempo de volver.",
            "Heb11.16 Pero anhelaban una mejor, esto es, celestial; por lo cual Dios no se averg:uenza de llamarse Dios de ellos; porque les ha preparado una ciudad.",
            "Heb11.17 Por la fe Abraham, cuando fue probado, ofreció a Isaac; y el que había recibido las promesas ofrecía su unigénito,",
            "Heb11.18 habiéndosele dicho: En Isaac te será llamada descendencia;",
            "Heb11.19 pensando que Dios es poderoso para levantar aun de entre los muertos, de donde, en sentido figurado, también le volvió a recibir.",
            "Heb11.20 Por la fe bendijo Isaac a Jacob y a Esaú respecto a cosas venideras.",
            "Heb11.21 Por la fe Jacob, al morir, bendijo a cada uno de los hijos de José, y adoró apoyado sobre el extremo de su bordón.",
            "Heb11.22 Por la fe José, al morir, mencionó la salida de los hijos de Israel, y dio mandamiento acerca de sus huesos.",
            "Heb11.23 Por la fe Moisés, cuando nació, fue escondido por sus padres por tres meses, porque le vieron niño hermoso, y no temieron el decreto del rey.",
            "Heb11.24 Por la fe Moisés, hecho ya grande, rehusó llamarse hijo de la hija de Faraón,",
            "Heb11.25 escogiendo antes ser maltratado con el pueblo de Dios, que gozar de los deleites temporales del pecado,",
            "Heb11.26 teniendo por mayores riquezas el vituperio de Cristo que los tesoros de los egipcios; porque tenía puesta la mirada en el galardón.",
            "Heb11.27 Por la fe dejó a Egipto, no temiendo la ira del rey; porque se sostuvo como viendo al Invisible.",
            "Heb11.28 Por la fe celebró la pascua y la aspersión de la sangre, para que el que destruía a los primogénitos no los tocase a ellos.",
            "Heb11.29 Por la fe pasaron el Mar Rojo como por tierra seca; e intentando los egipcios hacer lo mismo, fueron ahogados.",
            "Heb11.30 Por la fe cayeron los muros de Jericó después de rodearlos siete días.",
            "Heb11.31 Por la fe Rahab la ramera no pereció juntamente con los desobedientes, habiendo recibido a los espías en paz.",
            "Heb11.32 ¿Y qué más digo? Porque el tiempo me faltaría contando de Gedeón, de Barac, de Sansón, de Jefté, de David, así como de Samuel y de los profetas;",
            "Heb11.33 que por fe conquistaron reinos, hicieron justicia, alcanzaron promesas, taparon bocas de leones,",
            "Heb11.34 apagaron fuegos impetuosos, evitaron filo de espada, sacaron fuerzas de debilidad, se hicieron fuertes en batallas, pusieron en fuga ejércitos extranjeros.",
            "Heb11.35 Las mujeres recibieron sus muertos mediante resurrección; mas otros fueron atormentados, no aceptando el rescate, a fin de obtener mejor resurrección.",
            "Heb11.36 Otros experimentaron vituperios y azotes, y a más de esto prisiones y cárceles.",
            "Heb11.37 Fueron apedreados, aserrados, puestos a prueba, muertos a filo de espada; anduvieron de acá para allá cubiertos de pieles de ovejas y de cabras, pobres, angustiados, maltratados;",
            "Heb11.38 de los cuales el mundo no era digno; errando por los desiertos, por los montes, por las cuevas y por las cavernas de la tierra.",
            "Heb11.39 Y todos éstos, aunque alcanzaron buen testimonio mediante la fe, no recibieron lo prometido;",
            "Heb11.40 proveyendo Dios alguna cosa mejor para nosotros, para que no fuesen ellos perfeccionados aparte de nosotros."
		};
    }


    /*
     * Searches a list of verse strings picked by a type code for a query and returns the matching
     * verses, optionally with neighbouring verses around each match. It also writes a verse list out
     * as a tab-separated text file. lookup and lookupSpanish first cut off anything after "|" and read
     * trailing "+" signs as a context width. They then copy the first endverse+1 verses of the chosen
     * list and route the query by its form: "/" splits it into alternatives, a space sends it to
     * parseSpaces for an all-parts match, and a plain term is a substring test. Every search path
     * returns a three-element array holding the joined text, the index of the last matching verse (or
     * -1) and the list of search terms used. createVerseFile does not use the search path and relies
     * only on the pretty verse and unique-beginning lists for the same type.
     */

    /**
     * Precondition: endverse + 1 must not exceed the length of the chosen list, or arraycopy
     * throws IndexOutOfBoundsException. Types 1 and 5 both read the junior list, and any code
     * other than 0, 1, 2, 4 and 5 reads the senior list. Example: "love+|x" becomes "love" with a
     * cushion of 2, and a match at verse 10 appends verses 8 to 12, clipped at the array ends.
     */
    public static Object[] lookup(byte type, int endverse, String ref) {
        // Everything from the first "|" on is ignored, so "faith|note" searches only "faith".
        if (ref.contains("|")) {
            ref = ref.substring(0, ref.indexOf("|"));
        }
        String text = "";
        ArrayList<String> refs = new ArrayList<String>();
        // Stays -1 unless some verse matches; the "*" and "#" searches never update it.
        int index = -1;
        int cushion = 0;
        String lower = ref.toLowerCase();
        // Only the first endverse+1 verses are searched, which limits matches to indices 0 through
        // endverse.
        String[] verses = new String[endverse + 1];
        if (type == 0) {
            System.arraycopy(getBegVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 1) {
            System.arraycopy(getJrVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 2) {
            System.arraycopy(getIntVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 4) {
            System.arraycopy(getIgniteVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 5) {
            System.arraycopy(getJrVerses(), 0, verses, 0, endverse + 1);
        } else {
            System.arraycopy(getSrVerses(), 0, verses, 0, endverse + 1);
        }
        // Each "/"-separated alternative is searched on its own and its results are appended in
        // order, so a verse matching two alternatives appears twice, and index ends as the last
        // match of the last alternative that matched.
        if (lower.contains("/")) {
            StringTokenizer tokens = new StringTokenizer(lower, "/");
            String low1;
            int i, j;
            while (tokens.hasMoreTokens()) {
                low1 = tokens.nextToken();
                // each trailing '+' adds two verses of context on each side of a match
                cushion = countOccurrences(low1, "+");
                // The count of "+" characters is used as the number of characters chopped from the
                // end, so the pluses must be trailing; "hope++" becomes "hope" with a cushion of
                // 4.
                low1 = low1.substring(0, low1.length() - cushion);
                cushion *= 2;
                if (low1.contains(" ")) {
                    Object[] parsed = parseSpaces(verses, low1, cushion);
                    text += (String) parsed[0];
                    if ((Integer) parsed[1] >= 0) {
                        index = (Integer) parsed[1];
                    }
                    refs.addAll((ArrayList) parsed[2]);
                } else {
                    refs.add(low1);
                    // Every verse containing the term matches, not just the first; each match gets
                    // its own block ended by a blank line, and overlapping cushions repeat shared
                    // verses.
                    for (i = 0; i < verses.length; i++) {
                        if (stripExtra(verses[i]).contains(low1)) {
                            // Preceding context is written farthest first so the block keeps verse
                            // order; the bounds checks drop context that would fall before index 0
                            // or past the end.
                            for (j = cushion; j > 0; j--) {
                                if (i - j >= 0) {
                                    text += verses[i - j] + "\n";
                                }
                            }
                            text += verses[i] + "\n";
                            index = i;
                            for (j = 1; j <= cushion; j++) {
                                if (i + j < verses.length) {
                                    text += verses[i + j] + "\n";
                                }
                            }
                            text += "\n";
                        }
                    }
                }
            }
        } else {
            cushion = countOccurrences(lower, "+");
            lower = lower.substring(0, lower.length() - cushion);
            cushion *= 2;
            // The "*" is taken to be the first character, since substring(1) drops only that one;
            // the rest is compared with the verse after its leading reference, meaning the text up
            // to the first space. Cushion, index and refs are not used here, so these matches
            // return index -1 and an empty refs list.
            if (lower.contains("*")) {
                String curverse;
                for (String verse : verses) {
                    curverse = stripExtra(verse);
                    // If the stripped verse has no space, indexOf gives -1 and the whole string is
                    // kept.
                    curverse = curverse.substring(curverse.indexOf(" ") + 1);
                    if (curverse.startsWith(lower.substring(1))) {
                        text += verse + "\n";
                        text += "\n";
                    }
                }
            } else if (lower.contains("#")) {
                String curverse;
                for (String verse : verses) {
                    curverse = stripExtra(verse);
                    curverse = curverse.substring(curverse.indexOf(" ") + 1);
                    // Suffix test, so "#amen" matches verses whose text after the reference
                    // finishes with "amen".
                    if (curverse.endsWith(lower.substring(1))) {
                        text += verse + "\n";
                        text += "\n";
                    }
                }
            } else if (lower.contains(" ")) {
                Object[] parsed = parseSpaces(verses, lower, cushion);
                text += (String) parsed[0];
                index = (Integer) parsed[1];
                refs.addAll((ArrayList) parsed[2]);
            } else {
                // A leading quote marks a literal term: the text up to the closing quote is used
                // and anything after it is dropped. A missing closing quote is supplied, so
                // "'grace" still yields "grace".
                if (lower.startsWith("'")) {
                    int pos = lower.indexOf("'", 1);
                    if (pos == -1) {
                        lower += "'";
                        pos = lower.indexOf("'", 1);
                    }
                    lower = lower.substring(1, pos);
                }
                refs.add(lower);
                int i, j;
                for (i = 0; i < verses.length; i++) {
                    if (stripExtra(verses[i]).contains(lower)) {
                        for (j = cushion; j > 0; j--) {
                            if (i - j >= 0) {
                                text += verses[i - j] + "\n";
                            }
                        }
                        text += verses[i] + "\n";
                        index = i;
                        for (j = 1; j <= cushion; j++) {
                            if (i + j < verses.length) {
                                text += verses[i + j] + "\n";
                            }
                        }
                        text += "\n";
                    }
                }
            }
        }
        return new Object[]{text, index, refs};
    }

    /**
     * Works like lookup but caps the search at the first 400 verses and has no "#" suffix search.
     * It takes the cushion once from the end of the whole reference, so the same width applies to
     * every "/" alternative. Any type other than 0, 1 and 2 reads the senior list.
     */
    public static Object[] lookupSpanish(byte type, int endverse, String ref) {
        int everse = endverse;
        // For example, an endverse of 450 becomes 399 here; smaller values pass
        // unchanged.
        if (endverse > 399) {
            everse = 399;
        }
        if (ref.contains("|")) {
            ref = ref.substring(0, ref.indexOf("|"));
        }
        String text = "";
        ArrayList<String> refs = new ArrayList<String>();
        int index = -1;
        int cushion = countOccurrences(ref, "+");
        // Pluses are cut before lowercasing, on the reference as typed; "amor+" gives "amor" and a
        // cushion of 2.
        String lower = ref.substring(0, ref.length() - cushion);
        cushion *= 2;
        lower = lower.toLowerCase();
        String[] source;
        if (type == 0) {
            source = getSpanishBegVerses();
        } else if (type == 1) {
            source = getSpanishJrVerses();
        } else if (type == 2) {
            source = getSpanishIntVerses();
        } else {
            source = getSpanishSrVerses();
        }
        everse = Math.min(everse, source.length - 1);
        String[] verses = new String[everse + 1];
        System.arraycopy(source, 0, verses, 0, everse + 1);
        if (lower.contains("/")) {
            StringTokenizer tokens = new StringTokenizer(lower, "/");
            String low1;
            int i, j;
            while (tokens.hasMoreTokens()) {
                low1 = tokens.nextToken();
                if (low1.contains(" ")) {
                    Object[] parsed = parseSpaces(verses, low1, cushion);
                    text += (String) parsed[0];
                    if ((Integer) parsed[1] >= 0) {
                        index = (Integer) parsed[1];
                    }
                    refs.addAll((ArrayList) parsed[2]);
                } else {
                    refs.add(low1);
                    for (i = 0; i < verses.length; i++) {
                        if (stripExtra(verses[i]).contains(low1)) {
                            for (j = cushion; j > 0; j--) {
                                if (i - j >= 0) {
                                    text += verses[i - j] + "\n";
                                }
                            }
                            text += verses[i] + "\n";
                            index = i;
                            for (j = 1; j <= cushion; j++) {
                                if (i + j < verses.length) {
                                    text += verses[i + j] + "\n";
                                }
                            }
                            text += "\n";
                        }
                    }
                }
            }
        } else {
            if (lower.contains("*")) {
                String curverse;
                for (String verse : verses) {
                    curverse = stripExtra(verse);
                    curverse = curverse.substring(curverse.indexOf(" ") + 1);
                    if (curverse.startsWith(lower.substring(1))) {
                        text += verse + "\n";
                        text += "\n";
                    }
                }
            } else if (lower.contains(" ")) {
                Object[] parsed = parseSpaces(verses, lower, cushion);
                text += (String) parsed[0];
                index = (Integer) parsed[1];
                refs.addAll((ArrayList) parsed[2]);
            } else {
                if (lower.startsWith("'")) {
                    int pos = lower.indexOf("'", 1);
                    if (pos == -1) {
                        lower += "'";
                        pos = lower.indexOf("'", 1);
                    }
                    lower = lower.substring(1, pos);
                }
                refs.add(lower);
                int i, j;
                for (i = 0; i < verses.length; i++) {
                    if (stripExtra(verses[i]).contains(lower)) {
                        for (j = cushion; j > 0; j--) {
                            if (i - j >= 0) {
                                text += verses[i - j] + "\n";
                            }
                        }
                        text += verses[i] + "\n";
                        index = i;
                        for (j = 1; j <= cushion; j++) {
                            if (i + j < verses.length) {
                                text += verses[i + j] + "\n";
                            }
                        }
                        text += "\n";
                    }
                }
            }
        }
        return new Object[]{text, index, refs};
    }

    /**
     * Splits the query into parts at spaces, keeping a leading quoted phrase as one part, and
     * returns text, last match index and parts in the same layout as lookup. Callers pass only
     * strings containing a space; an unquoted string without one would make substring(0, -1)
     * throw.
     */
    private static Object[] parseSpaces(String[] verses, String lower, int cushion) {
        ArrayList<String> refs = new ArrayList<String>();
        String text = "";
        ArrayList<String> parts = new ArrayList<String>();
        int j, i, pos, prevpos;
        if (lower.startsWith("'")) {
            int pos1 = lower.indexOf("'", 1);
            if (pos1 == -1) {
                lower += "'";
                pos1 = lower.indexOf("'", 1);
            }
            // prevpos is always one past the start of the next part, so the loop reads from
            // prevpos - 1 and searches for the next space from prevpos. After a quoted phrase the
            // next part starts right after the closing quote, so "'by grace' faith" gives the
            // parts "by grace" and " faith".
            prevpos = pos1 + 2;
            parts.add(lower.substring(1, pos1));
            refs.add(parts.get(parts.size() - 1));
        } else {
            pos = lower.indexOf(" ");
            // For "grace faith" the space is at 5, so prevpos is 7 and the next part begins at
            // index 6.
            prevpos = pos + 2;
            parts.add(lower.substring(0, pos));
            refs.add(parts.get(parts.size() - 1));
        }
        // Each further space ends a part; every part is also recorded in refs so callers get the
        // search terms.
        while ((pos = lower.indexOf(" ", prevpos)) >= 0) {
            parts.add(lower.substring(prevpos - 1, pos));
            refs.add(parts.get(parts.size() - 1));
            prevpos = pos + 2;
        }
        // A trailing space leaves an empty tail, which is skipped; "a b " yields only "a" and "b".
        if (lower.substring(prevpos - 1).length() > 0) {
            parts.add(lower.substring(prevpos - 1));
            refs.add(parts.get(parts.size() - 1));
        }
        int index = -1;
        // a verse matches only if it contains every part
        for (i = 0; i < verses.length; i++) {
            boolean ismatch = true;
            for (String part : parts) {
                // Checking continues after a failed part, but the outcome is the same: one missing
                // part rejects the verse.
                if (!stripExtra(verses[i]).contains(part)) {
                    ismatch = false;
                }
            }
            if (ismatch) {
                for (j = cushion; j > 0; j--) {
                    if (i - j >= 0) {
                        text += verses[i - j] + "\n";
                    }
                }
                text += verses[i] + "\n";
                index = i;
                for (j = 1; j <= cushion; j++) {
                    if (i + j < verses.length) {
                        text += verses[i + j] + "\n";
                    }
                }
                text += "\n";
            }
        }
        return new Object[]{text, index, refs};
    }

    /**
     * Writes one line per verse to a fixed file name in the working directory, chosen by type,
     * replacing any existing file. Types 0, 1, 2, 6 and 7 have their own names, and every other
     * type writes expverses.txt. Assumes beginnings has an entry for every verse and that each
     * entry is no longer than that verse's text after its reference.
     */
    public static void createVerseFile(byte type) {
        BufferedWriter bufferedWriter = null;
        try {
            if (type == 0) {
                bufferedWriter = new BufferedWriter(new FileWriter("begverses.txt"));
            } else if (type == 1) {
                bufferedWriter = new BufferedWriter(new FileWriter("jrverses.txt"));
            } else if (type == 2) {
                bufferedWriter = new BufferedWriter(new FileWriter("intverses.txt"));
            } else if (type == 6) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanishverses.txt"));
            } else if (type == 7) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanjrverses.txt"));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter("expverses.txt"));
            }
            int div, divp1, divp10, posy, space;
            String[] verses = getPrettyVersesForType(type);
            String text, vernum, pos2, chap;
            String[] beginnings = getUniqueBeginnings(type);
            for (int i = 0; i < verses.length; i++) {
                // The reference is the text before the first space and the chapter is the text
                // before the first colon; both need those characters, or substring(0, -1) throws.
                pos2 = verses[i].substring(0, verses[i].indexOf(" "));
                chap = verses[i].substring(0, verses[i].indexOf(":"));
                // Verses are grouped in tens by position: i = 23 gives div 2 and the label
                // "Verses21to30".
                div = i / 10;
                divp1 = div * 10 + 1;
                divp10 = div * 10 + 10;
                vernum = "Verses" + divp1 + "to" + divp10;
                // Each replace is a plain substring substitution applied to the previous result,
                // so the order of these calls decides the final text of pos2.
                pos2 = pos2.replace("Mar", "Mark ");
                pos2 = pos2.replace("Act", "Acts ");
                pos2 = pos2.replace("1Ch", "1 Chronicles ");
                pos2 = pos2.replace("2Ch", "2 Chronicles ");
                pos2 = pos2.replace("Col", "Colossians ");
                pos2 = pos2.replace("1Co", "1 Corinthians ");
                pos2 = pos2.replace("2Co", "2 Corinthians ");
                pos2 = pos2.replace("Deu", "Deuteronomy ");
                pos2 = pos2.replace("Ecc", "Ecclesiastes ");
                pos2 = pos2.replace("Eph", "Ephesians ");
                pos2 = pos2.replace("Exo", "Exodus ");
                pos2 = pos2.replace("Eze", "Ezekiel ");
                pos2 = pos2.replace("Gal", "Galatians ");
                pos2 = pos2.replace("Heb", "Hebrews ");
                pos2 = pos2.replace("Hos", "Hosea ");
                pos2 = pos2.replace("Isa", "Isaiah ");
                pos2 = pos2.replace("Jam", "James ");
                pos2 = pos2.replace("Jer", "Jeremiah ");
                pos2 = pos2.replace("Job", "Job ");
                pos2 = pos2.replace("Joe", "Joel ");
                pos2 = pos2.replace("Joh", "John ");
                pos2 = pos2.replace("1Jo", "1 John ");
                pos2 = pos2.replace("2Jo", "2 John ");
                pos2 = pos2.replace("3Jo", "3 John ");
                pos2 = pos2.replace("Jos", "Joshua ");
                pos2 = pos2.replace("1Ki", "1 Kings ");
                pos2 = pos2.replace("Lev", "Leviticus ");
                pos2 = pos2.replace("Luk", "Luke ");
                pos2 = pos2.replace("Mal", "Malachi ");
                pos2 = pos2.replace("Mat", "Matthew ");
                pos2 = pos2.replace("Num", "Numbers ");
                pos2 = pos2.replace("1Pe", "1 Peter ");
                pos2 = pos2.replace("2Pe", "2 Peter ");
                pos2 = pos2.replace("Phi", "Philippians ");
                pos2 = pos2.replace("Phm", "Philemon ");
                pos2 = pos2.replace("Pro", "Proverbs ");
                pos2 = pos2.replace("Psa", "Psalm ");
                pos2 = pos2.replace("Rev", "Revelation ");
                pos2 = pos2.replace("Rom", "Romans ");
                pos2 = pos2.replace("1Sa", "1 Samuel ");
                pos2 = pos2.replace("1Th", "1 Thessalonians ");
                pos2 = pos2.replace("2Th", "2 Thessalonians ");
                pos2 = pos2.replace("1Ti", "1 Timothy ");
                pos2 = pos2.replace("2Ti", "2 Timothy ");
                pos2 = pos2.replace("Tus", "Titus ");
                pos2 = pos2.replace("Zec", "Zechariah ");
                // chap gets the same sequence of substitutions as pos2.
                chap = chap.replace("Mar", "Mark ");
                chap = chap.replace("Act", "Acts ");
                chap = chap.replace("1Ch", "1 Chronicles ");
                chap = chap.replace("2Ch", "2 Chronicles ");
                chap = chap.replace("Col", "Colossians ");
                chap = chap.replace("1Co", "1 Corinthians ");
                chap = chap.replace("2Co", "2 Corinthians ");
                chap = chap.replace("Deu", "Deuteronomy ");
                chap = chap.replace("Ecc", "Ecclesiastes ");
                chap = chap.replace("Eph", "Ephesians ");
                chap = chap.replace("Exo", "Exodus ");
                chap = chap.replace("Eze", "Ezekiel ");
                chap = chap.replace("Gal", "Galatians ");
                chap = chap.replace("Heb", "Hebrews ");
                chap = chap.replace("Hos", "Hosea ");
                chap = chap.replace("Isa", "Isaiah ");
                chap = chap.replace("Jam", "James ");
                chap = chap.replace("Jer", "Jeremiah ");
                chap = chap.replace("Job", "Job ");
                chap = chap.replace("Joe", "Joel ");
                chap = chap.replace("Joh", "John ");
                chap = chap.replace("1Jo", "1 John ");
                chap = chap.replace("2Jo", "2 John ");
                chap = chap.replace("3Jo", "3 John ");
                chap = chap.replace("Jos", "Joshua ");
                chap = chap.replace("1Ki", "1 Kings ");
                chap = chap.replace("Lev", "Leviticus ");
                chap = chap.replace("Luk", "Luke ");
                chap = chap.replace("Mal", "Malachi ");
                chap = chap.replace("Mat", "Matthew ");
                chap = chap.replace("Num", "Numbers ");
                chap = chap.replace("1Pe", "1 Peter ");
                chap = chap.replace("2Pe", "2 Peter ");
                chap = chap.replace("Phi", "Philippians ");
                chap = chap.replace("Phm", "Philemon ");
                chap = chap.replace("Pro", "Proverbs ");
                chap = chap.replace("Psa", "Psalm ");
                chap = chap.replace("Rev", "Revelation ");
                chap = chap.replace("Rom", "Romans ");
                chap = chap.replace("1Sa", "1 Samuel ");
                chap = chap.replace("1Th", "1 Thessalonians ");
                chap = chap.replace("2Th", "2 Thessalonians ");
                chap = chap.replace("1Ti", "1 Timothy ");
                chap = chap.replace("2Ti", "2 Timothy ");
                chap = chap.replace("Tus", "Titus ");
                chap = chap.replace("Zec", "Zechariah ");
                // text is the verse without its leading reference.
                posy = verses[i].indexOf(" ");
                text = verses[i].substring(posy + 1);
                // mark the end of the verse's unique beginning with a slash
                if (!text.substring(beginnings[i].length()).contains(" ")) {
                    // If no space follows the beginning, the slash goes at the very end of the
                    // verse.
                    text = text + "/";
                } else {
                    // The slash goes before the first space at or after the end of the beginning,
                    // so it closes the word the beginning ends in: "for god so loved" with the
                    // beginning "for g" gives space 7 and "for god/ so loved".
                    space = text.substring(beginnings[i].length()).indexOf(" ") + beginnings[i].length();
                    text = text.substring(0, space) + "/" + text.substring(space);
                }
                // Columns are the full reference, the marked text, an empty column, the chapter
                // and the group label.
                bufferedWriter.write(pos2 + "\t" + text + "\t\t" + chap + "\t" + vernum);
                bufferedWriter.newLine();
            }
        } catch (FileNotFoundException ex) {
            // FileNotFoundException is caught before IOException because it is a subclass. Both
            // are only logged, so a failed write leaves a partial or missing file and the caller
            // is not told.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            // Flushing and closing in finally writes the buffered lines even when an exception
            // stopped the loop partway; a failure here is logged as well.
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


    /*
     * Static helpers that turn verse strings into quiz material, where each verse string carries its
     * reference before the first space and the verse text after it. Verse lists come from
     * getPrettyVersesForType, getSrVerses and related lookups keyed by a byte type, and the writers
     * send the results to fixed file names in the working directory. The analysis methods count words
     * and phrases across all verses and print each phrase that occurs once, tagged with its verse. I/O
     * errors are logged through EvvoVikApp.LOGGER rather than thrown, so callers get no signal
     * that a file was left incomplete.
     */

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
                ref = ref.replace("Joh", "John ");
                ref = ref.replace("1Jo", "1 John ");
                ref = ref.replace("2Jo", "2 John ");
                ref = ref.replace("3Jo", "3 John ");
                ref = ref.replace("Jos", "Joshua ");
                ref = ref.replace("1Ki", "1 Kings ");
                ref = ref.replace("Lev", "Leviticus ");
                ref = ref.replace("Luk", "Luke ");
                ref = ref.replace("Mal", "Malachi ");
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
     * Returns the 1-based position of the first entry that equals ref or starts with ref followed
     * by a space; -1 means no entry matched.
     */
    public static int findIdFromRef(String[] strippedVerses, String ref) {
        for (int count = 0; count < strippedVerses.length; count++) {
            if (strippedVerses[count].equals(ref) || strippedVerses[count].startsWith(ref + " ")) {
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
	
	


    /*
     * Builds study lists of words that occur only once, or exactly twice, in a chosen set of verses,
     * and ties each word to a verse. A byte type picks both the verse source and, in the file methods,
     * the output file name. All methods depend on each verse string starting with its reference
     * followed by a space. Each method splits verses with findWordsInString and places a word by
     * rescanning the verses in order. getUniqueWords prints SQL statements to standard output, while
     * the three file methods write tab-separated lines to a file in the working directory and echo
     * each verse's quoted words to standard output.
     */

    /**
     * Chooses a verse list by type: 0, 1, 2, 4 and 5 have their own branches, and any other value,
     * including 3, falls through to getSrVerses. It keeps the words that occur once across the
     * whole list and prints one upsert per word. Only types 0 to 3 print anything. The returned
     * array is always the same placeholder of an empty string, -1 and an empty list, so callers
     * get no data back.
     */
    public static Object[] getUniqueWords(byte type){
        Set<String>set;
        String[]verses;
                if(type == 0){
             verses = getBegVerses();
         }else if(type == 1){
             verses = getJrVerses();
          }else if(type == 2){
             verses = getIntVerses();
          }else if(type == 4){
               verses = getIgniteVerses();
          }else if(type == 5){
             verses =getJrVerses();
            }else{
             verses =getSrVerses();
          }

        // A word seen a second time goes into removeSet, and subtracting it afterwards leaves only
        // words whose total count is one, so a word used twice in a single verse is dropped too.
        set = new HashSet<> ();
        Set<String> removeSet = new HashSet<> ();
        String[] words;
        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                if(set.contains(wordtmp)){
                    removeSet.add(wordtmp);
                }
                set.add(wordtmp);
            }
        }
        set.removeAll(removeSet);

                // Each unique word rescans the verses from the first one, so the work grows with
                // the number of unique words times the number of verses.
                set.stream().forEach((unique)->{
            int count=0;
            boolean found = false;

            // count ends one past the index of the first verse with this word
            while(found == false && count < verses.length){ // repeat until we find a verse with this word
                 String[] verseWords = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(verseWords);
                 if(list.contains(unique)) found = true;
                 count++;
             }
             // ref_id is the 1-based verse position, so a word first found in verses[3] gets
             // ref_id 4. Types 0 and 1 go to the jr table and types 2 and 3 to the sr table, and
             // on a duplicate key each sets only its own level column.
             if(type == 0) System.out.println("INSERT INTO jr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 1,0,0,0)ON DUPLICATE KEY UPDATE beg = 1;");
             if(type == 1) System.out.println("INSERT INTO jr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 0,1,0,0)ON DUPLICATE KEY UPDATE jr = 1;");
             if(type == 2) System.out.println("INSERT INTO sr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 0,0,1,0)ON DUPLICATE KEY UPDATE intsr = 1;");
             if(type == 3) System.out.println("INSERT INTO sr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 0,0,0,1)ON DUPLICATE KEY UPDATE expsr = 1;");

        });// end forEach
       return new Object[]{"", -1, new ArrayList<String>  ()};
    }

    /**
     * Writes one tab-separated line per once-only word with five columns: the quoted word, the
     * verse reference, the verse text with a slash marking where its unique beginning ends, the
     * reference again, and a ten-verse block label. Types 3 and 4, and any unlisted value, write
     * exp1x.txt.
     */
    public static void createUniqueVerseFile(byte type){
        BufferedWriter bufferedWriter = null;
        Set<String>set;
        try {
         if(type == 0){
          bufferedWriter = new BufferedWriter(new FileWriter("beg1x.txt"));
         }else if( type == 1){
            bufferedWriter = new BufferedWriter(new FileWriter("jr1x.txt"));
         }else if( type == 2){
            bufferedWriter = new BufferedWriter(new FileWriter("int1x.txt"));
         }else if(type == 5){
          bufferedWriter = new BufferedWriter(new FileWriter("m901x.txt"));
         }else if( type == 6){
            bufferedWriter = new BufferedWriter(new FileWriter("spanish1x.txt"));
         }else if( type == 7){
            bufferedWriter = new BufferedWriter(new FileWriter("spanjr1x.txt"));
         }else{
            bufferedWriter = new BufferedWriter(new FileWriter("exp1x.txt"));
         }
         String[]verses = getPrettyVersesForType(type);
         // For type 5 only the first 90 verses are used, so uniqueness is judged among those
         // alone, and arraycopy throws if the list holds fewer than 90.
         if(type == 5){
             String[] verses2 = new String[90];
             System.arraycopy(verses, 0, verses2,0, 90);
             verses =  verses2;
         }
        // beginnings is read by verse index, so it needs at least as many entries as verses, and
        // each beginnings[i] must be no longer than that verse's text after the reference.
        String[]beginnings = getUniqueBeginnings(type);
        set = new HashSet<> ();
        Set<String> removeSet = new HashSet<> ();
        // One list per verse index collects the once-only words whose first appearance is in that
        // verse.
        @SuppressWarnings("unchecked")
        ArrayList<String>[] uwords = (ArrayList<String>[])new ArrayList[verses.length];
        for (int i=0; i<uwords.length; i++) uwords[i] = new ArrayList<String>();
        String[] words;

        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                if(set.contains(wordtmp)){
                    removeSet.add(wordtmp);
                }
                set.add(wordtmp);
            }
        }
        set.removeAll(removeSet);

        for(String unique : set){
            int count=0;
            boolean found = false;

            while(found == false && count < verses.length){ // repeat until we find a verse with this word
                 words = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(words);
                 if(list.contains(unique)) found = true;
                 count++;
             }
            // Every word in set came from some verse, so the scan always ends with found true and
            // count-1 is that verse's index.
            uwords [count-1].add(unique);
        }

        int pos,divp1,divp10;
        String chap = "";
        String vernum = "";
            for(int i=0; i<verses.length; i++){
                pos = verses[i].indexOf(" ");
                String pos2 = verses[i].substring(0, verses[i].indexOf(" "));
                chap = verses[i].substring(0, verses[i].indexOf(":"));
                // Verses are labelled in blocks of ten by position: i = 0 gives Verses1to10 and i
                // = 23 gives div 2 and Verses21to30.
                int div = i/ 10;
                divp1 = (div*10)+1;
                divp10=(div*10)+10;
                vernum = "Verses"+(divp1) +"to" +(divp10);
                chap = pos2;
                String text = verses[i].substring(pos+1);
                // mark the end of the first word after the unique beginning with a slash
                if(!text.substring(beginnings[i].length()).contains(" ")) text = text + "/";
                else{
                    // Worked example: with beginning "And th" and text "And the Lord", the rest is
                    // "e Lord", whose first space is at 1, so space is 7 and text becomes "And
                    // the/ Lord". If the beginning already ends on a whole word, the slash lands
                    // right after it.
                    int space = text.substring(beginnings[i].length()).indexOf(" ")+beginnings[i].length();
                    text = text.substring(0,space) +"/" + text.substring(space);
                }

                // A verse with no once-only words writes nothing to the file but still prints an
                // empty line, so standard output keeps one line per verse in verse order.
                Iterator<String>itr = uwords[i].iterator();
                String tmpstr = "";
                String tmpstr1 = "";
                while(itr.hasNext()){
                   tmpstr1 = "\""+itr.next()+"\"";
                   tmpstr += tmpstr1+",";
                   // The reference fills both the second and the fourth column, because chap was
                   // set to pos2 just above.
                   bufferedWriter.write(tmpstr1+"\t"+pos2+"\t" +text+ "\t" + chap  + "\t"+vernum);
                   bufferedWriter.newLine();
                }

                if(tmpstr.length()>0)System.out.println(tmpstr.substring(0,tmpstr.length()-1));
                else System.out.println();

            }

        } catch (FileNotFoundException ex) {
            // Failures in opening or writing are only logged and the method returns normally,
            // leaving whatever lines were already written.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
           EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }finally{
            // Runs on success and on failure, so a partly written file is still flushed and
            // closed.
            try {
                if(bufferedWriter!=null){
                  bufferedWriter.flush();
                  bufferedWriter.close();
                }
           } catch (IOException ex) {
               EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Writes one line per verse: the verse reference, a tab, and then each word
     * that occurs only once in the material and first appears in that verse,
     * every word preceded by two spaces.
     * @param type
     */
    public static void createUniqueVerseFileRefAllWords(byte type){
        // Types other than 0, 1 and 2 all write expUW.txt. Unlike createUniqueVerseFile, type 5 is
        // not cut to 90 verses here.
        BufferedWriter bufferedWriter = null;
        try {
        if(type == 0){
             bufferedWriter = new BufferedWriter(new FileWriter("begUW.txt"));
         }else if( type == 1){
                 bufferedWriter = new BufferedWriter(new FileWriter("jrUW.txt"));
         }else if( type == 2){
                 bufferedWriter = new BufferedWriter(new FileWriter("intUW.txt"));
         }else{
                 bufferedWriter = new BufferedWriter(new FileWriter("expUW.txt"));
         }

         String[]verses = getPrettyVersesForType(type);
        String[]beginnings = getUniqueBeginnings(type);
        Set<String>set = new HashSet<> ();
        Set<String> removeSet = new HashSet<> ();
        @SuppressWarnings("unchecked")
        ArrayList<String>[] uwords = (ArrayList<String>[])new ArrayList[verses.length];
        for (int i=0; i<uwords.length; i++) uwords[i] = new ArrayList<String>();
        String[] words;
        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                if(set.contains(wordtmp)){
                    removeSet.add(wordtmp);
                }
                set.add(wordtmp);
            }
        }
        set.removeAll(removeSet);

        for(Iterator<String> iter =  set.iterator(); iter.hasNext();){
            String mayWord = iter.next();
            int count=0;
            boolean found = false;

            while(found == false && count < verses.length){
                 words = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(words);
                 if(list.contains(mayWord)) found = true;
                 count++;
             }
            // Uses the same first-occurrence placement as createUniqueVerseFile: each once-only
            // word is attached to the earliest verse that contains it.
            uwords [count-1].add(mayWord);
         }
        int pos,divp1,divp10;
        String chap = "";
        String vernum = "";
        String text;
            for(int i=0; i<verses.length; i++){
                pos = verses[i].indexOf(" ");
                chap = verses[i].substring(0,3);
                int div = i/ 10;
                divp1 = (div*10)+1;
                divp10=(div*10)+10;
                vernum = "Verses"+(divp1) +"to" +(divp10);
               text = verses[i].substring(pos+1);
               if(!text.substring(beginnings[i].length()).contains(" ")) text = text + "/";
                else{
                    int space = text.substring(beginnings[i].length()).indexOf(" ")+beginnings[i].length();
                    text = text.substring(0,space) +"/" + text.substring(space);
                }
                Iterator<String>itr = uwords[i].iterator();
                // The reference is everything before the first space. A verse with no once-only
                // words still gets a line holding its reference and a tab.
                bufferedWriter.write(verses[i].substring(0, pos)+ "\t");
                    while(itr.hasNext()){
                    bufferedWriter.write("  "+itr.next());

                }
                bufferedWriter.newLine();
                }

        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
           EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }finally{
            try {
                if(bufferedWriter!=null){
                  bufferedWriter.flush();
                  bufferedWriter.close();
                }
           } catch (IOException ex) {
               EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Lists words that occur exactly twice across the chosen verses. Each word is written on the
     * line of the verse holding its second occurrence, along with both references joined by a bar
     * and a ten-verse block label.
     */
    public static void create2xVerseFile(byte type){
        BufferedWriter bufferedWriter = null;
        // The marker line goes to standard output ahead of the per-verse lists printed below it.
        System.out.println("BQSuite stuff below");

        try {
         if(type == 0){
          bufferedWriter = new BufferedWriter(new FileWriter("beg2x.txt"));
         }else if( type == 1){
            bufferedWriter = new BufferedWriter(new FileWriter("jr2x.txt"));
         }else if( type == 2){
            bufferedWriter = new BufferedWriter(new FileWriter("int2x.txt"));
         }else if(type == 5){
          bufferedWriter = new BufferedWriter(new FileWriter("m902x.txt"));
         }else if( type == 6){
            bufferedWriter = new BufferedWriter(new FileWriter("spanish2x.txt"));
         }else if( type == 7){
            bufferedWriter = new BufferedWriter(new FileWriter("spanjr2x.txt"));
         }else{
            bufferedWriter = new BufferedWriter(new FileWriter("exp2x.txt"));
         }
         String[]verses = getPrettyVersesForType(type);
         if(type == 5){
             String[] verses2 = new String[90];
             System.arraycopy(verses, 0, verses2,0, 90);
             verses =  verses2;
         }
        @SuppressWarnings("unchecked")
        ArrayList<String>[] uwords = (ArrayList<String>[])new ArrayList[verses.length];
        @SuppressWarnings("unchecked")
        ArrayList<String>[] urefs  = (ArrayList<String>[])new ArrayList[verses.length];
        for (int i=0; i<uwords.length; i++){
            uwords[i] = new ArrayList<> ();
            urefs[i] = new ArrayList<> ();
        }
        String[] words;
        // Keeps exact counts instead of the seen-twice set used elsewhere, so a word seen twice
        // can be told apart from one seen three or more times.
        Map<String, Integer>freqs = new HashMap<> ();

        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                Integer count = freqs.get(wordtmp);
                if (count == null) {
                  count = 1;
                } else {
                  count++;
                }
                freqs.put(wordtmp, count);
            }
        }
        Collection<String>keys =freqs.keySet();
        for(Iterator<String> iter =  keys.iterator(); iter.hasNext();){ // go through trying to find words that occur exactly twice
            String mayWord = iter.next();
            String twovs = "";
            int totalcount = 0;
            // The scan stops at the verse where the running total reaches 2. For example, a word
            // once in verses[3] (reference R3) and once in verses[8] (R8) builds "R3|R8|", so
            // uwords[8] gets the word and urefs[8] gets "R3|R8". A word used twice in one verse
            // gets that reference twice.
            if(freqs.get(mayWord) == 2){
                boolean found = false;
             for(int count=0; found == false && count < verses.length; count++) { //go through trying to find verse that has 2 of them
                 words = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(words);
                 if(list.contains(mayWord)){
                     int timesinverse =Collections.frequency(list, mayWord);
                    totalcount+= timesinverse;
                    for(int i=0; i< timesinverse; i++){
                        twovs+=verses[count].substring(0,verses[count].indexOf(" "))+"|";
                    }
                     if(totalcount == 2){
                      found = true;
                      // uwords and urefs are always added to together, so their lists at each
                      // index stay the same length and the output loop can advance both iterators
                      // in step.
                      uwords [count].add(mayWord);
                      urefs[count].add(twovs.substring(0, twovs.length()-1));
                     }
                 }//end if list contains mayword
             }//end for count
            }//end if freqs.get
         }// end for each key
        String chap = "";
        String vernum = "";
            for(int i=0; i<verses.length; i++){
                String pos2 = verses[i].substring(0, verses[i].indexOf(" "));
                chap = verses[i].substring(0, verses[i].indexOf(":"));
                int div = i/ 10;
                int divp1 = (div*10)+1;
                int divp10=(div*10)+10;
                vernum = "Verses"+(divp1) +"to" +(divp10);
                // Three-letter book abbreviations in the reference are expanded by literal
                // replacement; "Rom8:28", for example, becomes "Romans 8:28". Each replace runs on
                // the result of the ones before it.
                pos2 = pos2.replace("Gal", "Galatians ");


                pos2 = pos2.replace("Act", "Acts ");
                pos2 = pos2.replace("1Ch", "1 Chronicles ");
                pos2 = pos2.replace("2Ch", "2 Chronicles ");
                pos2 = pos2.replace("Col", "Colossians ");
                pos2 = pos2.replace("1Co", "1 Corinthians ");
                pos2 = pos2.replace("2Co", "2 Corinthians ");
                pos2 = pos2.replace("Deu", "Deuteronomy ");
                pos2 = pos2.replace("Ecc", "Ecclesiastes ");
                pos2 = pos2.replace("Eph", "Ephesians ");
                pos2 = pos2.replace("Exo", "Exodus ");
                pos2 = pos2.replace("Eze", "Ezekiel ");
                pos2 = pos2.replace("Heb", "Hebrews ");
                pos2 = pos2.replace("Hos", "Hosea ");
                pos2 = pos2.replace("Isa", "Isaiah ");
                pos2 = pos2.replace("Jam", "James ");
                pos2 = pos2.replace("Jer", "Jeremiah ");
                pos2 = pos2.replace("Job", "Job ");
                pos2 = pos2.replace("Joe", "Joel ");
                pos2 = pos2.replace("Joh", "John ");
                pos2 = pos2.replace("1Jo", "1 John ");
                pos2 = pos2.replace("2Jo", "2 John ");
                pos2 = pos2.replace("3Jo", "3 John ");
                pos2 = pos2.replace("Jos", "Joshua ");
                pos2 = pos2.replace("1Ki", "1 Kings ");
                pos2 = pos2.replace("Lev", "Leviticus ");
                pos2 = pos2.replace("Luk", "Luke ");
                pos2 = pos2.replace("Mal", "Malachi ");
                pos2 = pos2.replace("Mar", "Mark ");
                pos2 = pos2.replace("Mat", "Matthew ");
                pos2 = pos2.replace("Num", "Numbers ");
                pos2 = pos2.replace("1Pe", "1 Peter ");
                pos2 = pos2.replace("2Pe", "2 Peter ");
                pos2 = pos2.replace("Phi", "Philippians ");
                pos2 = pos2.replace("Phm", "Philemon ");
                pos2 = pos2.replace("Pro", "Proverbs ");
                pos2 = pos2.replace("Psa", "Psalm ");
                pos2 = pos2.replace("Rev", "Revelation ");
                pos2 = pos2.replace("Rom", "Romans ");
                pos2 = pos2.replace("1Sa", "1 Samuel ");
                pos2 = pos2.replace("1Th", "1 Thessalonians ");
                pos2 = pos2.replace("2Th", "2 Thessalonians ");
                pos2 = pos2.replace("1Ti", "1 Timothy ");
                pos2 = pos2.replace("2Ti", "2 Timothy ");
                pos2 = pos2.replace("Tus", "Titus ");
                pos2 = pos2.replace("Zec", "Zechariah ");
                chap = pos2;
                Iterator<String>itr = uwords[i].iterator();
                Iterator<String>itr2 = urefs[i].iterator();
                String itrnext = "";
                String itr2next = "";
                String tmpstr = "";
                String tmpstr1 = "";
                while(itr.hasNext()){
                    itrnext = itr.next()+"";
                    itr2next = itr2.next()+"";

                   tmpstr1 = "\""+itrnext+"\"";
                   tmpstr += tmpstr1+",";
                   // Columns are the bare word, the bar-joined references, an empty column, the
                   // expanded reference and the block label. Unlike createUniqueVerseFile, the
                   // word is not quoted in the file, only in the console list.
                   bufferedWriter.write(itrnext+"\t"+itr2next +"\t" +"" + "\t" +chap+ "\t"+vernum);
                   bufferedWriter.newLine();
                }

                // Prints the verse's quoted words joined by commas after dropping the trailing
                // comma, or an empty line when the verse has none.
                if(tmpstr.length()>0)System.out.println(tmpstr.substring(0,tmpstr.length()-1));
                else System.out.println();

            }

        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
           EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }finally{
            // Flushes and closes in every case, including after a logged write failure.
            try {
                if(bufferedWriter!=null){
                  bufferedWriter.flush();
                  bufferedWriter.close();
                }
           } catch (IOException ex) {
               EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

 

    /*
     * Analyzes verse lists chosen by a numeric type code, where each verse string starts with a
     * reference such as "Gal2:20" followed by a space. It finds words that occur exactly three times
     * across a list and writes them with their references to a tab-separated file. It finds word runs
     * shared by adjacent verses of the same chapter. It also computes, for each verse, the shortest
     * whole-word opening that no other verse starts with. findConsecutive feeds findCommonPhrases,
     * which relies on getPhrases; the other two public methods stand alone and print their results to
     * standard output.
     */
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
                ref = ref.replace("Heb", "Hebrews ");
                ref = ref.replace("Hos", "Hosea ");
                ref = ref.replace("Isa", "Isaiah ");
                ref = ref.replace("Jam", "James ");
                ref = ref.replace("Jer", "Jeremiah ");
                ref = ref.replace("Job", "Job ");
                ref = ref.replace("Joe", "Joel ");
                ref = ref.replace("Joh", "John ");
                ref = ref.replace("1Jo", "1 John ");
                ref = ref.replace("2Jo", "2 John ");
                ref = ref.replace("3Jo", "3 John ");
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
            int pos = verses[i].indexOf(" ", wordidx);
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


    /*
     * Derives per-verse data from the verse arrays returned by the get*Verses methods, choosing the
     * array by a byte material type. Most methods treat each verse string as a reference, then a
     * space, then the verse text, and split it at that first space. Results go to standard output as
     * JavaScript array literals or SQL statements, except create4xVerseFile, which writes a
     * tab-separated file. The unique beginning and ending methods share one approach: grow a prefix or
     * suffix one character at a time until no other verse shares it, then widen it to whole words.
     * getDatabaseVersesForType chains the reference, beginning and ending methods into one INSERT line
     * per verse.
     */

    
    /**
     * Returns, for each verse of the type, the shortest run of whole trailing words that no other
     * verse ends with, in the same order as the verse array. It also prints one UPDATE line per
     * verse with a 1-based id.
     */
    public static String[] getUniqueEndings(byte bqtype) {
        String[] verses;
        // Types 1 and 5 both read getJrVerses, and type 3 or any unlisted value falls through to
        // getSrVerses.
        if (bqtype == 0) {
            verses = getBegVerses();
        } else if (bqtype == 1) {
            verses = getJrVerses();
        } else if (bqtype == 2) {
            verses = getIntVerses();
        } else if (bqtype == 4) {
            verses = getIgniteVerses();
        } else if (bqtype == 5) {
            verses = getJrVerses();
        } else if (bqtype == 6) {
            verses = getSpanishSrVerses();
        } else if (bqtype == 7) {
            verses = getSpanishJrVerses();
        } else {
            verses = getSrVerses();
        }
        
        // Now retrieve to see if we can find unique verse endings for this material type
        for (int i = 0; i < verses.length; i++) {
            // Punctuation is removed and text lowercased before comparing, so a trailing period or
            // capital does not make two endings differ; the reference before the first space is
            // then dropped.
            String tempStr = stripExtraNoPunc(verses[i]);
            tempStr = tempStr.trim();
            int pos = tempStr.indexOf( " " );
            verses[i] = tempStr.substring(pos+1);
        }   // end strip extra
        
        String[] endings = new String[verses.length];
        for ( int i=0; i<verses.length; i++ ) {
            // Starts at one character and keeps growing the suffix while some other verse still
            // ends with it; the pass that finds no match also increments wordidx, so the loop
            // exits one past the shortest unique length.
            boolean foundMatch = true;
            int wordidx = 1;
            while ( foundMatch ) {
                foundMatch = false;

                // Once the suffix covers the whole verse, foundMatch stays false and the loop
                // ends, so an identical duplicate verse gets its full text as the ending.
                if ( wordidx <= verses[i].length() ) {
                    String tempStr = verses[i].substring(verses[i].length()-wordidx);

                    // Stops scanning at the first other verse sharing the suffix, since one match
                    // is enough to need a longer suffix.
                    for (int verseIdx = 0; verseIdx < verses.length && !foundMatch; verseIdx++) {
                        if (verses[verseIdx].endsWith(tempStr) && verseIdx != i) {
                            foundMatch = true;
                        }
                    }   // end for
                    wordidx++;
                }   // end if
            }   // end while

            // Undoes the extra increment so wordidx is the shortest unique suffix length.
            wordidx--;
            int j;
            // Walks back from where the unique suffix starts to the preceding space, widening it
            // to whole words. Example: "we love one another" against "they pray for one another"
            // is unique at "e one another" (13 chars), so j starts at 6, stops at the space at 2,
            // and the ending becomes "love one another".
            for ( j = verses[i].length()-wordidx; j > 0; j-- ) {
                if ( verses[i].charAt(j) == ' ' ) {
                    break;
                }
            }
            endings[i] = verses[i].substring(j+1);
            int idx = i+1; 
            // The id is the 1-based position of the verse in the array.
            System.out.println( "UPDATE srverses SET ending = '" + endings[i] + "' WHERE id = " + idx + ";" );
        }   // end for
        return endings;
    }
    
    /**
     * Writes one tab-separated line per word that occurs exactly four times across all verses of
     * the type, placed under the verse where its fourth occurrence falls, and prints each verse's
     * list of such words to standard output.
     */
    public static void create4xVerseFile( byte bqtype ) {
        BufferedWriter writer = null;
        try {
            if (bqtype == 0) {
                writer = new BufferedWriter( new FileWriter( "beg4x.txt" ) );
            } else if (bqtype == 1) {
                writer = new BufferedWriter( new FileWriter( "jr4x.txt" ) );
            } else if (bqtype == 2) {
                writer = new BufferedWriter( new FileWriter( "int4x.txt" ) );
            } else if (bqtype == 5) {
                writer = new BufferedWriter( new FileWriter( "m904x.txt" ) );
            } else if (bqtype == 6) {
                writer = new BufferedWriter( new FileWriter( "spanish4x.txt" ) );
            } else if (bqtype == 7) {
                writer = new BufferedWriter( new FileWriter( "spanjr4x.txt" ) );
            } else {
                writer = new BufferedWriter( new FileWriter( "exp4x.txt" ) );
            }
            String verses[] = getPrettyVersesForType(bqtype);
            
            // Type 5 uses only the first 90 verses, so the array must hold at least 90 entries.
            if ( bqtype == 5 ) {
                String uverses[] = new String[90];
                System.arraycopy( verses, 0, uverses, 0, 90 );
                verses = uverses;
            }
            
            // Parallel per-verse lists: uwords[i] holds the four-times words recorded at verse i
            // and urefs[i] the matching pipe-separated references, added together so the two
            // iterators below stay in step.
            ArrayList uwords[] = new ArrayList[verses.length];
            ArrayList urefs[] = new ArrayList[verses.length];
            
            for ( int i=0; i<uwords.length; i++ ) {
                uwords[i] = new ArrayList<>();
                urefs[i] = new ArrayList<>();
            }
            Map<String,Integer> map = new HashMap<>();
            
            // loop over verses and record which words
            // occur four times, and which have it.
            
            for ( String verse : verses ) {
                String words[] = findWordsInString( verse );
                for ( String word : words ) {
                    // First pass: total count of every word over all verses, counting repeats
                    // within one verse.
                    Integer frequency = (Integer) map.get( word );
                    if ( frequency == null ) {
                        frequency = 1;
                    } else {
                        int value = frequency.intValue();
                        frequency = value + 1;
                    }
                    map.put( word, frequency );
                }
            }   // end for
            
            // Iterate again to find words with a frequency of four, and which verses they occur in. 
            
            Collection c = map.keySet();      
            Iterator itr = c.iterator();
            while( itr.hasNext() ) {
                String word = (String) itr.next();
                int frequency = ((Integer) map.get(word)).intValue();
                String twovs = "";
                // Only words with a total of exactly four are placed; twovs is rebuilt from empty
                // for each word.
                if ( frequency == 4 ) {
                    int count = 0;
                    boolean found = false;
                    for (int i=0; !found && i<verses.length; i++) {
                        String words[] = findWordsInString( verses[i] );
                        List<String> list = Arrays.asList(words);
                        if (list.contains(word)) {
                            int timesinverse = Collections.frequency(list, word);
                            count += timesinverse;
                            for ( int j=0; j < timesinverse; j++ ) {
                                // Appends the verse reference once per occurrence in that verse,
                                // so a word used twice in one verse lists that reference twice.
                                twovs = twovs + verses[i].substring(0, verses[i].indexOf(" ") ) + "|";
                            }
                            
                            // Because the total is four, count reaches exactly four at the verse
                            // holding the last occurrence; the trailing pipe is removed before
                            // storing. Example: occurrences in verses 3, 7, 7 and 12 give
                            // "r3|r7|r7|r12" stored at verse 12.
                            if ( count == 4 ) {
                                found = true;
                                uwords[i].add(word);
                                urefs[i].add( twovs.substring(0,twovs.length()-1) );
                            }
                        }
                    }
                }
            }
            
            // Verses are labelled in fixed groups of ten by array position: index 23 gives div 2
            // and the label "Verses21to30".
            final int VERSES_PER_CHAPTER = 10;  // Number of verses per group.
            String chap = "";
            String vernum = "";
            for ( int i=0; i < verses.length; i++ ) {
                String pos = verses[i].substring(0, verses[i].indexOf( " " ) );
                chap = verses[i].substring(0, verses[i].indexOf( ":" ) );   
                int div = (int)(i/VERSES_PER_CHAPTER);
                int divp1 = div*VERSES_PER_CHAPTER+1;
                int divp10 = div*VERSES_PER_CHAPTER+VERSES_PER_CHAPTER;
                vernum = "Verses" + divp1 + "to" + divp10;
                // Proper capitalization for Bible references.                 
                String ref = "";
                // Each replace acts on the whole reference string, turning a book abbreviation
                // into its full name plus a space, e.g. "Eph2:8" becomes "Ephesians 2:8".
                ref = pos.replace("Gal","Galatians ");
                ref = ref.replace("Act","Acts ");
                ref = ref.replace("1Ch","1 Chronicles ");
                ref = ref.replace("2Ch","2 Chronicles ");
                ref = ref.replace("Col","Colossians ");
                ref = ref.replace("1Co","1 Corinthians ");
                ref = ref.replace("2Co","2 Corinthians ");
                ref = ref.replace("Deu","Deuteronomy ");
                ref = ref.replace("Ecc","Ecclesiastes ");
                ref = ref.replace("Eph","Ephesians ");
                ref = ref.replace("Exo","Exodus ");
                ref = ref.replace("Eze","Ezekiel ");
                ref = ref.replace("Heb","Hebrews ");
                ref = ref.replace("Hos","Hosea ");
                ref = ref.replace("Isa","Isaiah ");
                ref = ref.replace("Jam","James ");
                ref = ref.replace("Jer","Jeremiah ");
                ref = ref.replace("Job","Job ");
                ref = ref.replace("Joe","Joel ");
                ref = ref.replace("Joh","John ");
                ref = ref.replace("1Jo","1 John ");
                ref = ref.replace("2Jo","2 John ");
                ref = ref.replace("3Jo","3 John ");
                ref = ref.replace("Jos","Joshua ");
                ref = ref.replace("1Ki","1 Kings ");
                ref = ref.replace("Lev","Leviticus ");
                ref = ref.replace("Luk","Luke ");
                ref = ref.replace("Mal","Malachi ");
                ref = ref.replace("Mar","Mark ");
                ref = ref.replace("Mat","Matthew ");
                ref = ref.replace("Num","Numbers ");
                ref = ref.replace("1Pe","1 Peter ");
                ref = ref.replace("2Pe","2 Peter ");
                ref = ref.replace("Phi","Philippians ");
                ref = ref.replace("Phm","Philemon ");
                ref = ref.replace("Pro","Proverbs ");
                ref = ref.replace("Psa","Psalm ");
                ref = ref.replace("Rev","Revelation ");
                ref = ref.replace("Rom","Romans ");
                ref = ref.replace("1Sa","1 Samuel ");
                ref = ref.replace("1Th","1 Thessalonians ");
                ref = ref.replace("2Th","2 Thessalonians ");
                ref = ref.replace("1Ti","1 Timothy ");
                ref = ref.replace("2Ti","2 Timothy ");
                ref = ref.replace("Tus","Titus ");
                ref = ref.replace("Zec","Zechariah ");
                pos = ref;
                // chap is overwritten here, so the value written to the file is the expanded
                // reference, not the text before the colon.
                chap = ref;
                
                itr = uwords[i].iterator();
                Iterator itr2 = urefs[i].iterator();
                String tmpstr = "";
                while ( itr.hasNext() ) {
                    String itrnext = "" + itr.next();
                    String itr2next = "" + itr2.next();
                    String tmpstr1 = "\"" + itrnext + "\"";
                    tmpstr = tmpstr + tmpstr1 + ",";
                    // Each output line is word, its references, an empty column, the expanded
                    // reference of the verse, and the group label.
                    writer.write( itrnext + "\t" + itr2next + "\t\t" + chap + "\t" + vernum );
                    writer.newLine();
                }   // end while
                // Prints the verse's quoted words joined by commas, or a blank line, so standard
                // output keeps one line per verse.
                if ( tmpstr.length() > 0 ) {
                    System.out.println( tmpstr.substring(0, tmpstr.length()-1) );
                } else {
                    System.out.println();
                }
            }   // end for
        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            // The writer is flushed and closed on every path, including after a logged
            // IOException.
            try {
                if ( writer != null ) {
                    writer.flush();
                    writer.close();
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Returns each reference with its period turned into a colon, the book name expanded, and a
     * 1-based position prefix, e.g. the first entry "Eph2.8 ..." becomes "1 - Ephesians 2:8".
     */
    public static String[] getNumberedRefsForType(byte bqtype) {
        String[] verses = getVersesForType(bqtype);
        String[] refs = new String[verses.length];
        int cnt = 1;
        for ( int i=0; i < verses.length; i++ ) {
            String ref = verses[i].substring(0, verses[i].indexOf( " " ) );  // keep only the reference, drop the verse text
            
            // Replace the period with a colon
            ref = ref.replace('.',':');
            
            // Proper capitalization for Bible references                 
            ref = ref.replace("Act","Acts ");
            ref = ref.replace("1Ch","1 Chronicles ");
            ref = ref.replace("2Ch","2 Chronicles ");
            ref = ref.replace("Col","Colossians ");
            ref = ref.replace("1Co","1 Corinthians ");
            ref = ref.replace("2Co","2 Corinthians ");
            ref = ref.replace("Deu","Deuteronomy ");
            ref = ref.replace("Ecc","Ecclesiastes ");
            ref = ref.replace("Eph","Ephesians ");
            ref = ref.replace("Exo","Exodus ");
            ref = ref.replace("Eze","Ezekiel ");
            ref = ref.replace("Gal","Galatians ");
            ref = ref.replace("Heb","Hebrews ");
            ref = ref.replace("Hos","Hosea ");
            ref = ref.replace("Isa","Isaiah ");
            ref = ref.replace("Jam","James ");
            ref = ref.replace("Jer","Jeremiah ");
            ref = ref.replace("Job","Job ");
            ref = ref.replace("Joe","Joel ");
            ref = ref.replace("Joh","John ");
            ref = ref.replace("1Jo","1 John ");
            ref = ref.replace("2Jo","2 John ");
            ref = ref.replace("3Jo","3 John ");
            ref = ref.replace("Jos","Joshua ");
            ref = ref.replace("1Ki","1 Kings ");
            ref = ref.replace("Lev","Leviticus ");
            ref = ref.replace("Luk","Luke ");
            ref = ref.replace("Mal","Malachi ");
            ref = ref.replace("Mar","Mark ");
            ref = ref.replace("Mat","Matthew ");
            ref = ref.replace("Num","Numbers ");
            ref = ref.replace("1Pe","1 Peter ");
            ref = ref.replace("2Pe","2 Peter ");
            ref = ref.replace("Phi","Philippians ");
            ref = ref.replace("Phm","Philemon ");
            ref = ref.replace("Pro","Proverbs ");
            ref = ref.replace("Psa","Psalm ");
            ref = ref.replace("Rev","Revelation ");
            ref = ref.replace("Rom","Romans ");
            ref = ref.replace("1Sa","1 Samuel ");
            ref = ref.replace("1Th","1 Thessalonians ");
            ref = ref.replace("2Th","2 Thessalonians ");
            ref = ref.replace("1Ti","1 Timothy ");
            ref = ref.replace("2Ti","2 Timothy ");
            ref = ref.replace("Tus","Titus ");
            ref = ref.replace("Zec","Zechariah ");
            
            refs[i] = cnt + " - " + ref;
            cnt++;

        }   // end for
        return refs;
    }   // end method getNumberedRefsForType

    /**
     * Replaces each element of the array from getVersesForType with the text after the first space
     * and prints it as a comma-led quoted entry, then returns that same array.
     */
    public static String[] getJustVersesForType(byte bqtype) {
        String verses[] = getVersesForType(bqtype);
        for ( int i=0; i < verses.length; i++ ) {
            int pos = verses[i].indexOf( " " );
            verses[i] = verses[i].substring(pos+1);
            System.out.println( ",\"" + verses[i] + "\"" );
        }
        return verses;
    }   // end method getJustVersesForType
    
    
    /**
     * Prints a full SQL load for the type: escaped verse texts, then the output of the three
     * helper methods, then one INSERT per verse.
     */
    public static void getDatabaseVersesForType(byte bqtype ) {
        String verses[] = getVersesForType(bqtype);
        for ( int i=0; i < verses.length; i++ ) {
            int pos = verses[i].indexOf( " " );
            verses[i] = verses[i].substring(pos+1);
            // In a replaceAll replacement string a backslash must itself be escaped, so "it's"
            // becomes "it\'s" with a single backslash.
            verses[i] = verses[i].replaceAll( "'", "\\\\'" );
            System.out.println( ",\"" + verses[i] + "\"" );
        }
        
        // Each helper prints its own output here, and all arrays are indexed in parallel with
        // verses, so they must have the same length and order.
        String refs[] = getJustReferencesForType(bqtype);
        String begins[] = getUniqueBeginnings(bqtype);
        String ends[] = getUniqueEndings(bqtype);
        
        int id = 0;
        for (int i = 0; i < verses.length; i++) {
            id = i+1;
            System.out.println("INSERT INTO jrverses VALUES (" + id + ", '" + refs[i] + "', '" + verses[i] + "', '" + begins[i] + "', '" + ends[i] + "');" );
        }
    }   // end method getDatabaseVersesForType
    
    
    /**
     * Returns the reference part of each pretty verse and prints the list as a JavaScript array
     * literal; the trailing comma before ")" is left in.
     */
    public static String[] getJustReferencesForType(byte bqtype) {
        String verses[] = getPrettyVersesForType(bqtype);
        System.out.println( "new Array(" );
        
        for ( int i=0; i < verses.length; i++ ) {
            verses[i] = verses[i].substring(0, verses[i].indexOf( " " ) );
            System.out.print( "\"" + verses[i] + "\"," );
        }
        System.out.println( ");" );
        return verses;
    }   // end method getJustReferencesForType
    
    /**
     * Works on the first 90 senior verses: prints them and their references as array literals,
     * then returns the shortest unique prefix of each verse widened to whole words.
     */
    public static String[] getM90UniqueBeginnings() {
        String verses[] = new String[90];
        System.arraycopy( getSrVerses(), 0, verses, 0, 90 );

        System.out.println( "new Array(" );

        for ( int i=0; i < verses.length; i++ ) {
            // Only the first period in the whole string becomes a colon, which is the one in the
            // reference.
            verses[i] = verses[i].replaceFirst( "\\.", ":" );
            System.out.print( "\"" + verses[i] + "\"," );
        }
        System.out.println( ");" );
        System.out.println( );

        System.out.println( "new Array(" );

        for ( String verse : verses ) {
            String ref = verse.substring(0, verse.indexOf( " " ) );
            System.out.print( "\"" + ref + "\"," );
        }
        System.out.println( ");" );
        System.out.println( );

        for ( int i=0; i < verses.length; i++ ) {
            // stripExtra keeps ? ! and apostrophes, so beginnings here can differ by those marks
            // while getM90UniqueEndings ignores them.
            String tempStr = Material.stripExtra(verses[i]);
            int pos = tempStr.indexOf( " " );
            verses[i] = tempStr.substring(pos+1);
        }   // end for

        String[] beginnings = new String[verses.length];
        // Grows the prefix one character at a time until no other verse starts with it, with the
        // same one-past exit as the ending search.
        for ( int i=0; i < verses.length; i++ ) {
            boolean foundMatch = true;
            int wordidx = 1;
            while ( foundMatch ) {
                foundMatch = false;

                if ( wordidx <= verses[i].length() ) {
                    String tempStr = verses[i].substring(0,wordidx);
                    for (int j = 0; j < verses.length && !foundMatch; j++) {
                        if (verses[j].startsWith(tempStr) && j != i) {
                            foundMatch = true;
                        }
                    }   // end for
                    wordidx++;
                }   // end if
            }   // end while
            wordidx--;
            // Searches for a space from the end of the unique prefix to finish the current word.
            // Example: "for god so loved" against "for all have sinned" is unique at "for g"
            // (k=5), the next space is at 7, giving "for god"; with no later space the whole verse
            // is used.
            int pos = verses[i].indexOf( " ", wordidx );
            if ( pos == -1 ) {
                beginnings[i] = verses[i];
            } else {
                beginnings[i] = verses[i].substring(0,pos);
            }
            System.out.print( "\"" + beginnings[i] + "\"," );
        }
        return beginnings;
    }   // end method getM90UniqueBeginnings

    /**
     * Same suffix search as getUniqueEndings over the first 90 senior verses, printing comma-led
     * quoted endings instead of UPDATE lines; here the stripped text is not trimmed before the
     * reference is dropped.
     */
    public static String[] getM90UniqueEndings() {
        String verses[] = new String[90];
        System.arraycopy( getSrVerses(), 0, verses, 0, 90 );

            for ( int i=0; i < verses.length; i++ ) {
            String tempStr = Material.stripExtraNoPunc(verses[i]);
            int pos = tempStr.indexOf( " " );
            verses[i] = tempStr.substring(pos+1);
        }
        String[] endings = new String[verses.length];
        for ( int i=0; i < verses.length; i++ ) {
            boolean foundMatch = true;
            int wordidx = 1;
            while ( foundMatch ) {
                foundMatch = false;

                if ( wordidx <= verses[i].length() ) {
                    String tempStr = verses[i].substring(verses[i].length()-wordidx);
                    for (int j = 0; j < verses.length && !foundMatch; j++) {
                        if (verses[j].endsWith(tempStr) && j != i) {
                            foundMatch = true;
                        }
                    }   // end for
                    wordidx++;
                }   // end if
            }   // end while

            wordidx--;
            int j;
            for ( j = verses[i].length()-wordidx; j > 0; j-- ) {
                if ( verses[i].charAt(j) == ' ' ) {
                    break;
                }
            }
            endings[i] = verses[i].substring(j+1);
            System.out.print( ",\"" + endings[i] + "\"" );
        }   // end for
        System.out.println( );
        System.out.println( );
        return endings;
    }   // end method getM90UniqueEndings

    // Look up the data
    public static Object[] lookup(byte bqType, int index) {
        // Returns {verse string, index, ""} for the chosen type, or {"", -1, empty list} when
        // reading the element throws, such as for an out-of-range index.
        Object[] ret = new Object[3];
        String[] arrayVerses = {};
        
        if(bqType == 0) {
            arrayVerses = Material.getBegVerses();
        } else if(bqType == 1) {
            arrayVerses = Material.getJrVerses();
        } else if(bqType == 2) {
            arrayVerses = Material.getIntVerses();
        } else if(bqType == 4) {
            arrayVerses = Material.getIgniteVerses();
        } else if(bqType == 5) {
            arrayVerses = Material.getJrVerses();
        } else {
            // Types 3, 6, 7 and any other unlisted value all read getSrVerses here.
            arrayVerses = Material.getSrVerses();
        }
        
        try {
            ret[0] = arrayVerses[index];
            ret[1] = index;
            ret[2] = "";
        } catch (Exception e) {
            ret[0] = "";
            ret[1] = -1;
            ret[2] = new ArrayList<>();
        }
        return ret;
    }

    /**
     * Keeps everything up to and including the first space unchanged, then keeps only spaces,
     * ASCII letters, digits, ? ! ' and the listed accented letters, and lowercases the whole
     * result. Example: "Joh3.16 For God, so loved!" becomes "joh3.16 for god so loved!".
     */
    public static String stripExtra(String s) {
        String good = " abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789?!'\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\u00d1\u00f1";
        // With no space, idx is -1, so the kept head is empty and filtering starts at index 0,
        // covering the whole string.
        int idx = s.indexOf( " " );
        String result = s.substring(0,idx+1);
        for (int i=idx+1; i<s.length(); i++) {
            if (good.indexOf( s.charAt(i)) >= 0) {
                result += s.charAt(i);
            }
        }
        return result.toLowerCase();
    }
    
    /**
     * Same as stripExtra but drops ? ! and apostrophes too, so "loved!" ends as "loved".
     */
    public static String stripExtraNoPunc(String s) {
        String good = " abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\u00d1\u00f1";
        int idx = s.indexOf( " " );
        String result = s.substring(0,idx+1);
        for (int i=idx+1; i<s.length(); i++) {
            if (good.indexOf( s.charAt(i)) >= 0) {
                result += s.charAt(i);
            }
        }
        return result.toLowerCase();
    }

    /**
     * Counts overlapping matches because the search restarts one character after each hit: "aaa"
     * with "aa" gives 2. An empty sub matches at every position up to the end, giving length plus
     * one.
     */
    public static int countOccurrences(String text, String sub) {
        int count = 0, index=0;
        while ((index = text.indexOf(sub, index)) != -1) {
            index++;
            count++;
        }
        return count;
    }



    /*
     * Produces helper output and a lookup window for tournament material. readVerseFile turns a text
     * file of verses separated by blank lines into quoted, comma-terminated strings on standard
     * output, and createMatrixFile prints CSS position rules for a column of bracket games. Each
     * instance owns one frame, created on first use. showLookupWindow takes an array of text, verse
     * index and highlight terms, fills the text area and marks matching terms. Its Previous and Next
     * buttons pass the stored index plus or minus one to lookup and hand the result back to
     * showLookupWindow.
     */
  /**
   * Joins each run of non-blank lines into one verse, separated by single spaces. At every blank
   * line it removes the space after a book abbreviation, maps some longer or Spanish names to
   * abbreviations, turns the first colon into a period and wraps the result. For example, lines
   * "Rom 8:28 And we" and "know" become " Rom 8:28 And we know", then "\"Rom8.28 And we know\",".
   * A blank line with nothing gathered still adds "\"\",".
   */
  public static void readVerseFile()
  {
    try
    {
      ArrayList<String> readVerses;
      try (BufferedReader file = new BufferedReader(new FileReader("2026 UPCJR Text Dump StudyOrder V2.txt")))
      {
        String verse = "";
        String line;
        readVerses = new ArrayList<>();
        while ((line = file.readLine()) != null)
        {
          if (line.trim().length() == 0)
          {
            // Each replaceFirst changes the first match anywhere in the verse, so a matching word
            // in the verse text is changed when the reference does not start with it.
            verse = verse.replaceFirst("Exo ", "Exo");
            verse = verse.replaceFirst("Lev ", "Lev");
            verse = verse.replaceFirst("Deu ", "Deu");
            verse = verse.replaceFirst("Jos ", "Jos");
            verse = verse.replaceFirst("1Sa ", "1Sa");
            verse = verse.replaceFirst("1Ch ", "1Ch");
            verse = verse.replaceFirst("2Ch ", "2Ch");
            verse = verse.replaceFirst("Job ", "Job");
            verse = verse.replaceFirst("Psa ", "Psa");
            verse = verse.replaceFirst("Isa ", "Isa");
            verse = verse.replaceFirst("Jer ", "Jer");
            verse = verse.replaceFirst("Eze ", "Eze");
            verse = verse.replaceFirst("Pro ", "Pro");
            verse = verse.replaceFirst("Rom ", "Rom");
            verse = verse.replaceFirst("1Co ", "1Co");

            verse = verse.replaceFirst("Job ", "Job");
            verse = verse.replaceFirst("Mat ", "Mat");
            verse = verse.replaceFirst("Mar ", "Mar");
            verse = verse.replaceFirst("Luk ", "Luk");
            verse = verse.replaceFirst("Joh ", "Joh");
            verse = verse.replaceFirst("Act ", "Act");
            verse = verse.replaceFirst("Rom ", "Rom");

            verse = verse.replaceFirst("1Co ", "1Co");
            verse = verse.replaceFirst("2Co ", "2Co");
            verse = verse.replaceFirst("Gal ", "Gal");
            verse = verse.replaceFirst("Eph ", "Eph");
            verse = verse.replaceFirst("Phi ", "Phi");
            verse = verse.replaceFirst("Col ", "Col");
            verse = verse.replaceFirst("1Th ", "1Th");
            verse = verse.replaceFirst("1Ti ", "1Ti");
            verse = verse.replaceFirst("2Ti ", "2Ti");
            verse = verse.replaceFirst("Heb ", "Heb");
            verse = verse.replaceFirst("Jam ", "Jam");
            verse = verse.replaceFirst("1Pe ", "1Pe");
            verse = verse.replaceFirst("2Pe ", "2Pe");
            verse = verse.replaceFirst("1Jo ", "1Jo");
            verse = verse.replaceFirst("Rev ", "Rev");

            verse = verse.replaceFirst("1 Pet ", "1Pe");
            verse = verse.replaceFirst("2 Pet ", "2Pe");
            verse = verse.replaceFirst("1 John ", "1Jo");

          verse = verse.replaceFirst("Santiago ", "San");
          verse = verse.replaceFirst("Romanos ", "Rom");

          verse = verse.replaceFirst("1 Pedro ", "1Pe");
          verse = verse.replaceFirst("2 Pedro ", "2Pe");
          verse = verse.replaceFirst("1 Juan ", "1Ju");

          verse = verse.replaceFirst(":", ".");
            verse = "\"" + verse.trim() + "\",";
            readVerses.add(verse);
            verse = "";
          } else
          {
            // The leading space is harmless because the verse is trimmed before it is quoted.
            verse = verse + " " + line.trim();
          }
        }
        // Text gathered after the last blank line gets only the colon change, not the book-name
        // changes, before it is added.
        verse = verse.replaceFirst(":", ".");
        verse = "\"" + verse.trim() + "\",";
        readVerses.add(verse);
      }
      readVerses.stream().forEach(readVerse ->
      {
        System.out.println(readVerse);
      });
    } catch (Exception e)
    {
      // A missing or unreadable file ends up here. Verses are printed only after the whole file
      // has been read, so nothing is printed on failure.
      EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
    }
  }

  /**
   * Prints three absolutely positioned rules per game: r at the game's top, y one gameSize lower,
   * and w at the midpoint, 150px further right. Example with games 1 to 3, startPos 100, gameSize
   * 40, betweenSize 25, startLeft 10: game 1 gives r 100, y 140, w 120. Game 2 gives r 165, y 205,
   * w 185. Game 3 is odd and the gap is odd, so it gives r 229, y 269, w 249. If startGameNum is
   * not below endGameNum, only the first game is printed.
   */
  public static void createMatrixFile(int startGameNum, int endGameNum, int startPos, int gameSize, int betweenSize, int startLeft)
  {

    int curGameNum = startGameNum;
    int curPos = startPos;
    // Integer division, so an odd gameSize puts the midpoint half a pixel high; 41 gives 20.
    int half = gameSize / 2;
    int halfPos = startPos + half;
    int endLeft = startLeft + 150;
    System.out.println(".lmatrix .g" + curGameNum + "r { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
    curPos = curPos + gameSize;
    System.out.println(".lmatrix .g" + curGameNum + "y { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
    System.out.println(".lmatrix .g" + curGameNum + "w { position:absolute; top:" + halfPos + "px; left:" + endLeft + "px; }");
    System.out.println("");
    while (curGameNum < endGameNum)
    {
      curGameNum++;
      // Taking one pixel off before every odd-numbered game keeps the total drift from an odd gap
      // within one pixel.
      if (betweenSize % 2 == 1 && curGameNum % 2 == 1)
      {
        curPos = curPos + betweenSize - 1;
      } else
      {
        curPos = curPos + betweenSize;
      }
      halfPos = curPos + half;
      System.out.println(".lmatrix .g" + curGameNum + "r { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
      curPos = curPos + gameSize;
      System.out.println(".lmatrix .g" + curGameNum + "y { position:absolute; top:" + curPos + "px; left:" + startLeft + "px; }");
      System.out.println(".lmatrix .g" + curGameNum + "w { position:absolute; top:" + halfPos + "px; left:" + endLeft + "px; }");
      System.out.println("");
    }
  }

  /**
   * Null until the first showLookupWindow call; later calls reuse the same frame and only show it
   * again.
   */
  JFrame frame3;

  /**
   * Expects lookup[0] to be the text, lookup[1] an Integer verse index and lookup[2] a list of
   * terms to highlight. The frame is always placed on the first screen device. When a size or font
   * preference is absent, a default is used and stored.
   */
  public void showLookupWindow(Object[] lookup)
      throws IOException
  {
    if (frame3 == null)
    {
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      GraphicsDevice[] gDevs = ge.getScreenDevices();
      GraphicsConfiguration gc = gDevs[0].getDefaultConfiguration();
      Rectangle gcBounds = gc.getBounds();
      String luheight = Preferences.getPreference("luheight");
      if (luheight == null)
      {
        luheight = "500";
        Preferences.setPreference("luheight", "500");
      }
      String luwidth = Preferences.getPreference("luwidth");
      if (luwidth == null)
      {
        luwidth = "500";
        Preferences.setPreference("luwidth", "500");
      }
      frame3 = new JFrame("Material Lookup", gc);
      frame3.setSize(Integer.parseInt(luwidth), Integer.parseInt(luheight));
      String lufont = Preferences.getPreference("lufont");
      if (lufont == null)
      {
        lufont = "12";
        Preferences.setPreference("lufont", "12");
      }
      lufontSize = Integer.parseInt(lufont);
      lookupArea = new JTextArea("");
      lookupArea.setLineWrap(true);
      lookupArea.setWrapStyleWord(true);
      lookupArea.setEditable(false);
      lookupArea.setFont(new Font("Open Sans", Font.PLAIN, lufontSize));
      JScrollPane panelView = new JScrollPane(lookupArea);
      panelView.getVerticalScrollBar().setUnitIncrement(16);
      panelView.getHorizontalScrollBar().setUnitIncrement(16);
      nextVerseBtn = new JButton("Next Verse");
      Action nextVerseAL = new AbstractAction()
      {
        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
          try
          {
            // Goes back through showLookupWindow, which finds frame3 set and only refreshes the
            // text, index and highlights.
            showLookupWindow(lookup(EvvoVikApp.currentTourney.type, verseIdx + 1));
          } catch (IOException ex)
          {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
          }
        }
      };
      nextVerseBtn.addActionListener(nextVerseAL);
      prevVerseBtn = new JButton("Previous Verse");
      Action prevVerseAL = new AbstractAction()
      {
        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
          try
          {
            showLookupWindow(lookup(EvvoVikApp.currentTourney.type, verseIdx - 1));
          } catch (IOException ex)
          {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
          }
        }
      };
      prevVerseBtn.addActionListener(prevVerseAL);
      FormLayout playout = new FormLayout("p,5px,p,p", "p");
      PanelBuilder pbuilder = new PanelBuilder(playout);
      CellConstraints pcc = new CellConstraints();
      pbuilder.add(ButtonBarBuilder.create()
          .addButton(prevVerseBtn, nextVerseBtn)
          .build(), pcc.xy(1, 1, "center, bottom"));
      pbuilder.addLabel("Font", pcc.xy(3, 1));
      // Font sizes run from 8 to 26 in steps of 2. Each change updates the text area and saves the
      // preference at once.
      SpinnerModel model = new SpinnerNumberModel(lufontSize, 8, 26, 2);
      fontSpinner = new JSpinner(model);
      ChangeListener changeListener = (ChangeEvent changeEvent) ->
      {
        lufontSize = (Integer)fontSpinner.getValue();
        lookupArea.setFont(new Font("Open Sans", Font.PLAIN, lufontSize));
        Preferences.setPreference("lufont", ""+lufontSize);
      };
      fontSpinner.addChangeListener(changeListener);
      pbuilder.add(fontSpinner, pcc.xy(4, 1));
      frame3.getContentPane().add(pbuilder.getPanel(), BorderLayout.PAGE_START);
      frame3.getContentPane().add(panelView, BorderLayout.CENTER);
      String locx = Preferences.getPreference("lulocx");
      // A stored 0 is treated like an unset value. The default puts the frame against the right
      // edge, clamped at 0 if the frame is wider than the screen.
      if (locx == null || locx.equalsIgnoreCase("0"))
      {
        int locationx = Math.max(0, gcBounds.width - frame3.getBounds().width);
        locx = "" + locationx;
        Preferences.setPreference("lulocx", locx);
      }
      String locy = Preferences.getPreference("lulocy");
      if (locy == null || locy.equalsIgnoreCase("0"))
      {
        // Centres the frame vertically within the device bounds, offset by the device's y origin.
        int locationy = Math.max(0, ((gcBounds.height - frame3.getBounds().height) / 2) + gcBounds.y);
        locy = "" + locationy;
        Preferences.setPreference("lulocy", locy);
      }
      frame3.setLocation(Integer.parseInt(locx), Integer.parseInt(locy));
      frame3.setVisible(true);
    } else
    {
      if (!frame3.isVisible())
      {
        frame3.setVisible(true);
      }
    }
    verseIdx = (Integer) lookup[1];
    lookupArea.setText((String) lookup[0]);
    // Moves the caret to the start so the new text is shown from the top, not scrolled to where
    // the previous text was.
    lookupArea.setCaretPosition(0);
    try
    {
      ArrayList<String> refs = (ArrayList<String>) lookup[2];
      // Old marks are cleared first so terms from the previous verse do not stay highlighted.
      removeHighlights(lookupArea);
      // Empty terms are skipped because highlight moves forward by the pattern length, so an empty
      // pattern would match at the same position forever.
      refs.stream().filter(hltext -> (hltext.length() > 0)).forEach(hltext -> highlight(lookupArea, hltext));
    } catch (Exception e)
    { // no highlighting
    }
  }

  /**
   * Matching ignores case because both the text and the pattern are lowercased, and offsets found
   * in the lowercased text are used as document positions. Matches never overlap. For example,
   * "Love and love" with "LOVE" marks 0–4 and 9–13.
   */
  public void highlight(JTextComponent textComp, String pattern)
  {
    // Look for the pattern and highlight it
    try
    {
      Highlighter hilite = textComp.getHighlighter();
      Document doc = textComp.getDocument();
      String text = doc.getText(0, doc.getLength()).toLowerCase();
      int pos = 0;
      // Search for pattern
      while ((pos = text.indexOf(pattern.toLowerCase(), pos)) >= 0)
      {
        // Create highlighter using private painter and apply around pattern
        hilite.addHighlight(pos, pos + pattern.length(), myHighlightPainter);
        pos += pattern.length();
      }
    } catch (BadLocationException e)
    {
    }
  }

  /**
   * Removes only highlights drawn with MyHighlightPainter, so highlights drawn with other
   * painters, such as selection painting, stay. getHighlights returns an array, so removing
   * entries during the loop does not disturb it.
   */
  public void removeHighlights(JTextComponent textComp)
  {
    Highlighter hilite = textComp.getHighlighter();
    Highlighter.Highlight[] hilites = hilite.getHighlights();
    for (Highlighter.Highlight existing : hilites)
    {
      if (existing.getPainter() instanceof MyHighlightPainter)
      {
        hilite.removeHighlight(existing);
      }
    }
  }

  /**
   * A single yellow painter is shared by all highlight calls on this instance.
   */
  Highlighter.HighlightPainter myHighlightPainter = new MyHighlightPainter(Color.yellow);

  /**
   * Its own subclass lets removeHighlights tell this window's marks apart from other highlights by
   * type.
   */
  class MyHighlightPainter
      extends DefaultHighlighter.DefaultHighlightPainter
  {

    public MyHighlightPainter(Color color)
    {
      super(color);
    }
  }
  JTextArea lookupArea;
  int lufontSize;
  JSpinner fontSpinner;
  JButton nextVerseBtn;
  JButton prevVerseBtn;
  /**
   * Set from lookup[1] on every display; the Previous and Next buttons step from it.
   */
  int verseIdx;


}
