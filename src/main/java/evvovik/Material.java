/*
 * Supplies two fixed lists of verse strings for different levels and declares per-instance Swing
 * display state. getJrVerses builds the full 267-entry list from string literals on every call.
 * getBegVerses calls it and keeps only the first 169 entries, so the beginner list is always an
 * exact prefix of the junior list, and editing any entry at index 0 through 168 changes both
 * lists. Both methods are static, keep no state between calls and return new arrays, so they may
 * be called in any order, with or without an instance. The instance fields are only declared;
 * nothing here assigns them, so they hold Java's defaults of null and 0 until set.
 */
package evvovik;
import java.io.Serializable;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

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
    /**
     * Null until assigned, because nothing in this class creates a frame. When an instance is
     * serialized, the frame and every component it contains are written with it.
     */
    JFrame frame3;
    /**
     * Plain int defaulting to 0 that no code in this class reads or writes. It has no range check,
     * so any bounds on its value depend entirely on the code that assigns it.
     */
    int lufontSize;
    /**
     * Null until assigned. Like any Swing component, once it is on screen it should only be read
     * or changed on the event dispatch thread, and that includes setting its text or font.
     */
    JTextArea lookupArea;
    /**
     * The two button references start as null and get no listeners here. Whatever enables,
     * disables or wires them has to do so after they are assigned.
     */
    JButton nextVerseBtn;
    JButton prevVerseBtn;
    /**
     * Null until assigned. Nothing in this class connects the spinner's value to lufontSize, so
     * the two values move together only if other code copies one into the other.
     */
    JSpinner fontSpinner;

    /**
     * Defaults to 0, the first entry of either list. Used as an index into getJrVerses its valid
     * range is 0 to 266, and into getBegVerses it is 0 to 168. For example, 200 selects the
     * "Gal5.22" entry in the junior list but throws ArrayIndexOutOfBoundsException on the beginner
     * list. Nothing here clamps it, so any code that moves it has to keep it within the length of
     * the list in use.
     */
    int verseIdx;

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

}
