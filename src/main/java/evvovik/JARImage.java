package evvovik;

import java.awt.Toolkit;
import java.util.logging.Level;

import javax.swing.ImageIcon;

/**
 * Use getImage and specify the path to an image file within the JAR file
 */
public class JARImage {
    /**
     * Always returns a non-null icon. A name missing from /images/ yields a null URL; the
     * exception is logged and an icon with no image is returned.
     */
    protected ImageIcon getImage(String imageName) {
        ImageIcon image = new ImageIcon();
        try {
            image.setImage(Toolkit.getDefaultToolkit().getImage(
                    getClass().getResource("/images/" + imageName)));
        } catch (Exception ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }
        return image;
    }
}
