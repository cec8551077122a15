/*
 * Loads nine short WAV clips into memory once, at construction, and replays them on demand for the
 * buzz, time, interruption and red and yellow numbered cues. The buzz has a single file, while
 * every other file name is prefixed by the language string passed to the constructor. Each clip is
 * converted to 16-bit signed PCM and rewound, and the buzz clip is started and stopped once so
 * that later playback begins promptly. Any clip field may be null when its resource is missing or
 * unplayable, and every method checks for null, so a missing sound is skipped without error.
 */
package evvovik;

import java.io.IOException;

import javax.sound.sampled.Clip;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * SoundHandler loads all sound resources ONCE at startup and reuses the clips.
 */
public class SoundHandler {
    
    // Pre-loaded clips for instant playback (no per-click file I/O / decoding)
    Clip buzzClip;
    /**
     * Each clip field is null when loadSound could not load its file; every method below checks
     * before use.
     */
    Clip timeClip;
    Clip interruptClip;
    Clip red1Clip;
    Clip red2Clip;
    Clip red3Clip;
    Clip yel1Clip;
    Clip yel2Clip;
    Clip yel3Clip;
    
    /**
     * The language string is joined directly in front of the file name with no separator, giving
     * paths of the form /images/ + language + Red1.wav.
     */
    public SoundHandler(String language) {
        buzzClip = loadSound("/images/buzz.wav");
        timeClip = loadSound("/images/" + language + "Time.wav");
        interruptClip = loadSound("/images/" + language + "Interruption.wav");
        red1Clip = loadSound("/images/" + language + "Red1.wav");
        red2Clip = loadSound("/images/" + language + "Red2.wav");
        red3Clip = loadSound("/images/" + language + "Red3.wav");
        yel1Clip = loadSound("/images/" + language + "Yel1.wav");
        yel2Clip = loadSound("/images/" + language + "Yel2.wav");
        yel3Clip = loadSound("/images/" + language + "Yel3.wav");

        // Rewinds every clip before the warm-up so each starts from its first frame.
        resetSoundClips();
        warmUpAudio();
    }

    /**
     * Pre-warm the audio hardware by starting and stopping the buzz clip,
     * so the first real button press plays without delay.
     */
    private void warmUpAudio() {
        if (buzzClip == null)
            return;
        try {
            // Start and immediately stop to prime the audio pipeline
            buzzClip.setFramePosition(0);
            buzzClip.start();
            buzzClip.stop();
            buzzClip.setFramePosition(0);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Loads a WAV file fully into memory (no streaming) and creates a Clip.
     * The audio is always converted to PCM signed 16-bit little-endian first.
     * Returns null if the resource is missing or cannot be played.
     */
    private javax.sound.sampled.Clip loadSound(String fileString) {
        try {
            // Resolved through EvvoVikApp's class; the leading slash makes the path absolute from
            // the classpath root.
            java.net.URL url = EvvoVikApp.class.getResource(fileString);
            if (url == null) {
                java.util.logging.Logger.getLogger(SoundHandler.class.getName()).severe("Sound resource not found: " + fileString);
                return null;
            }

            try (javax.sound.sampled.AudioInputStream original = javax.sound.sampled.AudioSystem.getAudioInputStream(url)) {
                // The target keeps the source's sample rate and channel count but uses 16-bit
                // signed little-endian samples, two bytes per channel per frame, so a stereo 44100
                // Hz file gets 4-byte frames at 44100 frames per second.
                javax.sound.sampled.AudioFormat baseFormat = original.getFormat();

                // Always convert to PCM_SIGNED 16-bit little-endian for broad compatibility
                javax.sound.sampled.AudioFormat decodedFormat = new javax.sound.sampled.AudioFormat(
                        javax.sound.sampled.AudioFormat.Encoding.PCM_SIGNED,
                        baseFormat.getSampleRate(),
                        16,
                        baseFormat.getChannels(),
                        baseFormat.getChannels() * 2,
                        baseFormat.getSampleRate(),
                        false
                );

                try (javax.sound.sampled.AudioInputStream decoded = javax.sound.sampled.AudioSystem
                        .getAudioInputStream(decodedFormat, original)) {
                    javax.sound.sampled.DataLine.Info info = new javax.sound.sampled.DataLine.Info(
                            javax.sound.sampled.Clip.class, decodedFormat);
                    // An unsupported line is logged as a warning and yields null, so that sound is
                    // simply left out.
                    if (!javax.sound.sampled.AudioSystem.isLineSupported(info)) {
                        java.util.logging.Logger.getLogger(SoundHandler.class.getName()).warning(
                                "Audio disabled (Clip not supported). File=" + fileString + " Format=" + decodedFormat);
                        return null;
                    }

                    javax.sound.sampled.Clip clip = (javax.sound.sampled.Clip) javax.sound.sampled.AudioSystem.getLine(info);
                    // open reads the whole stream into the clip, so both try-with-resources
                    // streams can close on return without affecting playback.
                    clip.open(decoded); // fully load into memory
                    clip.setFramePosition(0);
                    return clip;
                }
            }
        } catch (UnsupportedAudioFileException ex) {
            java.util.logging.Logger.getLogger(SoundHandler.class.getName())
                    .log(java.util.logging.Level.SEVERE, "Unsupported WAV/audio file: " + fileString, ex);
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(SoundHandler.class.getName())
                    .log(java.util.logging.Level.SEVERE, "I/O loading sound: " + fileString, ex);
        } catch (javax.sound.sampled.LineUnavailableException ex) {
            java.util.logging.Logger.getLogger(SoundHandler.class.getName())
                    .log(java.util.logging.Level.SEVERE, "Audio line unavailable for: " + fileString, ex);
        }
        // Reached only after one of the caught exceptions has been logged.
        return null;
    }
    
    /**
     * Stopping a running clip and rewinding makes a repeated press restart the sound from the
     * beginning rather than being ignored.
     */
    private void play(Clip clip) {
        if (clip == null) return;
        if (clip.isRunning())
            clip.stop();
        clip.setFramePosition(0);
        clip.start();
    }
    
    public void playBuzz() {
        play(buzzClip);
    }
    
    public void playInterruption() {
        play(interruptClip);
    }
    
    public void playTime() {
        play(timeClip);
    }
    
    public void playRed1() {
        play(red1Clip);
    }
    
    public void playRed2() {
        play(red2Clip);
    }
    
    public void playRed3() {
        play(red3Clip);
    }
    
    public void playYel1() {
        play(yel1Clip);
    }
    
    public void playYel2() {
        play(yel2Clip);
    }
    
    public void playYel3() {
        play(yel3Clip);
    }
    
    /**
     * Stops every clip, then rewinds all of them so the next play starts from the first frame.
     */
    public void stopAllSounds() {
        if (buzzClip != null)
            buzzClip.stop();
        if (timeClip != null)
            timeClip.stop();
        if (interruptClip != null)
            interruptClip.stop();
        if (red1Clip != null)
            red1Clip.stop();
        if (red2Clip != null)
            red2Clip.stop();
        if (red3Clip != null)
            red3Clip.stop();
        if (yel1Clip != null)
            yel1Clip.stop();
        if (yel2Clip != null)
            yel2Clip.stop();
        if (yel3Clip != null)
            yel3Clip.stop();
        resetSoundClips();
    }
    
    private void resetSoundClips() {
        if (buzzClip != null)
            buzzClip.setMicrosecondPosition(0);
        if (interruptClip != null)
            interruptClip.setMicrosecondPosition(0);
        if (timeClip != null)
            timeClip.setMicrosecondPosition(0);
        if (red1Clip != null)
            red1Clip.setMicrosecondPosition(0);
        if (red2Clip != null)
            red2Clip.setMicrosecondPosition(0);
        if (red3Clip != null)
            red3Clip.setMicrosecondPosition(0);
        if (yel1Clip != null)
            yel1Clip.setMicrosecondPosition(0);
        if (yel2Clip != null)
            yel2Clip.setMicrosecondPosition(0);
        if (yel3Clip != null)
            yel3Clip.setMicrosecondPosition(0);
    }
    
    /**
     * Releases each clip's audio line; the fields keep referring to the closed clips.
     */
    public void closeSoundClips() {
        if (buzzClip != null)
            buzzClip.close();
        if (timeClip != null)
            timeClip.close();
        if (interruptClip != null)
            interruptClip.close();
        if (red1Clip != null)
            red1Clip.close();
        if (red2Clip != null)
            red2Clip.close();
        if (red3Clip != null)
            red3Clip.close();
        if (yel1Clip != null)
            yel1Clip.close();
        if (yel2Clip != null)
            yel2Clip.close();
        if (yel3Clip != null)
            yel3Clip.close();
    }

    /**
     * Stops and rewinds ONLY the time clip.
     */
    public void stopTimeSound() {
        // Stops and rewinds only this clip, leaving any other sound playing, unlike stopAllSounds.
        if (timeClip != null) {
            timeClip.stop();
            timeClip.setMicrosecondPosition(0);
        }
    }
}
