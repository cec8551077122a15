/*
 * Supplies fixed Spanish verse text as plain string arrays, one verse per element, for callers to
 * draw from. getSpanishJrVerses builds two local arrays, one per book, joins them in a list with
 * Galatians first and Hebrews second, and returns the joined result as a new array.
 * getSpanishIntVerses builds nothing itself and hands back whatever getSpanishSrVerses returns.
 * Nothing is shared between calls, since every array is created inside the method that returns it,
 * so no call order is required.
 */
package evvovik;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Marked Serializable, but the members shown are all static, so an instance holds no verse data
 * and callers use the class name directly. The serialized form of an instance carries no state
 * from these methods, and the arrays they return are never stored in a field of this class.
 */
public class Material implements Serializable {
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
        // 1.14, 2.1 to 2.9, 6.1 to 6.12, 9.1 to 9.14, 10.1 to 10.11, 11.1 to 11.10, 12.1 to 12.29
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
            "Heb10.1 Y nos atestigua lo mismo el Espíritu Santo; porque después de haber dicho:",
            "Heb10.2 Este es el pacto que haré con ellos. Después de aquellos días, dice el Señor:  Pondré mis leyes en sus corazones, Y en sus mentes las escribiré,",
            "Heb10.3 añade:  Y nunca más me acordaré de sus pecados y transgresiones.",
            "Heb10.4 Pues donde hay remisión de éstos, no hay más ofrenda por el pecado.",
            "Heb10.5 Así que, hermanos, teniendo libertad para entrar en el Lugar Santísimo por la sangre de Jesucristo,",
            "Heb10.6 por el camino nuevo y vivo que él nos abrió a través del velo, esto es, de su carne,",
            "Heb10.7 y teniendo un gran sacerdote sobre la casa de Dios,",
            "Heb10.8 acerquémonos con corazón sincero, en plena certidumbre de fe, purificados los corazones de mala conciencia, y lavados los cuerpos con agua pura.",
            "Heb10.9 Mantengamos firme, sin fluctuar, la profesión de nuestra esperanza, porque fiel es el que prometió.",
            "Heb10.10 Y considerémonos unos a otros para estimularnos al amor y a las buenas obras;",
            "Heb10.11 no dejando de congregarnos, como algunos tienen por costumbre, sino exhortándonos; y tanto más, cuanto veis que aquel día se acerca.",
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
}
