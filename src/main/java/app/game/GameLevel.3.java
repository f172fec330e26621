package app.game;

import app.framework.BaseScreen;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that holds one phrase at a time. Each buildPhrase method replaces both noteNames and
 * notes, and notes.get(i) is always the sprite for noteNames[i].
 */
public class GameLevel extends BaseScreen {

    String[] noteNames;
    List<MovingSprite> notes;
    private float noteSpeed;
    private boolean reversed;
    private boolean fastMode;
    private boolean isHeld;
    private boolean altPhrase;
    long startTime;
    private boolean isCantHelp;
    private boolean accented;
    private boolean isAveMaria;
    private boolean isAwayInManger;
    private int barHeight;
    private boolean ended;

    /**
     * Builds the first phrase at speed 218. Its extra gaps are 100, 200 or 260.
     */
    private void buildPhraseOne() {
        noteSpeed = 218;
        noteNames = new String[]{"fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "fLil", "fLil", "gLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "fLil", "fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "gLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "b", "aLil", "aLil", "gLil", "fLil", "fLil", "fLil", "aLil", "fLil", "gLil", "aLil", "gLil", "fLil", "fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "gLil", "gLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "gLil", "fLil", "aLil", "aLil", "aLil", "b", "cLilfar", "aLil", "gLil", "fLil", "fLil", "fLil", "fLil", "gLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "b", "aLil", "aLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "fLil", "gLil", "aLil", "cLilfar", "fLil", "fLil", "fLil", "cLilfar", "b", "aLil", "gLil", "fLil", "f", "fLil", "f", "fLil", "fLil", "cLilfar", "b", "aLil", "gLil", "fLil", "fLil", "fLil", "f", "fLil", "f", "fLil", "fLil", "cLilfar", "b", "aLil", "gLil", "fLil", "fLil", "fLil", "f", "cLilfar", "fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "fLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "cLilfar", "aLil", "gLil", "fLil", "fLil", "fLil", "fLil", "gLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "b", "aLil", "aLil", "fLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "gLil", "fLil", "fLil"};
        // The list is presized to the name count and gets one sprite per name, in order, which
        // keeps the two indexed alike.
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                // The first note anchors the phrase at 0, and every later note sits at a negative
                // position.
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                // Each note is placed 100 below the one before it, measured from that note's final
                // position. An extra gap given at index i therefore pushes every later note back
                // by the same amount. For example, indices 0 to 4 sit at 0, -100, -200, -300 and
                // -400. Index 5 starts at -500, and its extra 260 moves it to -760, so index 6
                // lands at -860.
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                // The test is case-sensitive and matches anywhere in the name, so "cLilfar" and
                // "dLilfar" stop bouncing too.
                notes.get(i).setBouncing(false);
            }

            // These indices count positions in noteNames. Inserting or removing a name shifts
            // which notes get the extra gaps, so recheck every list after editing the array.
            if (i == 164 || i == 176 || i == 184) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 29 || i == 39 || i == 64 || i == 69 || i == 102 || i == 110 || i == 150 ||  i == 154 || i == 187 || i == 200) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            else if (i == 5 || i == 11 ||  i == 34 || i == 76 || i == 96 || i == 192 || i == 218 || i == 225 || i == 233) {
                notes.get(i).setPosition(notes.get(i).position - 260);
            }

        }
    }

    /**
     * Builds the second phrase at speed 205, with extra gaps of 100 or 200.
     */
    private void buildPhraseTwo() {
        noteSpeed = 205;
        noteNames = new String[]{"b", "cLil", "d", "e", "fLil", "d", "fLil", "cLil", "f", "cLil", "f", "e", "c", "e", "b", "cLil", "d", "e", "fLil", "d", "fLil", "b", "a", "fLil", "d", "fLil", "a", "b", "cLil", "d", "e", "fLil", "d", "fLil", "f", "cLil", "f", "e", "c", "e", "b", "cLil", "d", "e", "fLil", "d", "fLil", "b", "a", "fLil", "d", "fLil", "a", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "aLil", "cLilfar", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "aLil", "cLilfar", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "b"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 44 || i == 66 || i == 101) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 25 || i == 53 || i == 77) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    /**
     * Builds the third phrase at speed 215, with extra gaps of 100 or 140.
     */
    private void buildPhraseThree() {
        noteSpeed = 215;
        noteNames = new String[]{"e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "e", "d", "d", "e", "d", "g", "e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "g", "g", "f", "d", "c", "d", "d", "b", "a", "g", "d", "d", "d", "b", "a", "g", "e", "e", "e", "c", "b", "a", "fLil", "d", "e", "d", "c", "a", "b", "d", "d", "b", "a", "g", "d", "d", "d", "b", "a", "g", "e", "e", "e", "c", "b", "a", "d", "d", "d", "d", "e", "d", "c", "a", "g", "d"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // This phrase has no "Lil" check. Index 66 is its only "fLil" entry, so bouncing is
            // switched off by index instead, and the index must follow that name if the array
            // changes.
            if (i == 66) {
                notes.get(i).setBouncing(false);
            } else if (i == 3 || i == 6 || i == 24 || i == 28 || i == 31 || i == 61 || i == 85) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 11 || i == 25 || i == 36 || i == 49 || i == 55 || i == 67 || i == 73 || i == 79) {
                notes.get(i).setPosition(notes.get(i).position - 140);
            }
        }
    }

    /**
     * noteSpeed is not assigned here, so this phrase moves at whatever speed was set last.
     */
    private void buildPhraseFour() {

        noteNames = new String[]{"e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "e", "d", "d", "e", "d", "g", "e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "g", "g", "f", "d", "c"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            if (i == 66) {
                notes.get(i).setBouncing(false);
            } else if (i == 3 || i == 6 || i == 24 || i == 28 || i == 31 || i == 61 || i == 85) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 11 || i == 25 || i == 36 || i == 49 || i == 55 || i == 67 || i == 73 || i == 79) {
                // The larger gap here is 150, where buildPhraseThree uses 140 for the same
                // indices.
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
        }
    }

    /**
     * Builds the fifth phrase at speed 190. Indices 180 and 181 both get an extra 100, so the
     * space before 180 and before 181 widens to 200 each.
     */
    private void buildPhraseFive() {
        noteSpeed = 190;
        noteNames = new String[]{"cLil", "fLil", "a", "gLil", "fLil", "gLil", "cLil", "e", "gLil", "fLil", "e", "fLil", "d", "fLil", "a", "d", "fLil", "a", "cLil", "fLil", "a", "gLil", "fLil", "gLil", "cLil", "e", "gLil", "fLil", "e", "fLil", "b", "d", "fLil", "b", "d", "fLil", "gLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLil", "cLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLil", "cLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLil", "cLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLilfar", "efar", "b", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "e", "cLilfar", "efar", "b", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "e", "fLil", "a", "b", "cLilfar", "b", "fLil", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "e", "fLil", "a", "b", "cLilfar", "b", "e", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "b", "a", "e", "b", "e", "b", "b", "cLilfar", "b", "a", "fLil", "e", "fLil", "fLil", "fLil", "e", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "b", "a", "e", "b", "e", "e", "e", "b", "b", "cLilfar", "b", "a", "fLil", "e", "b", "b", "b", "cLilfar", "b", "a", "fLil", "e"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 38 || i == 111 || i == 180 || i == 181) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 92 || i == 109 || i == 150) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }

        }
    }

    /**
     * Builds the sixth phrase at speed 215. Index 61 gets the largest gap here, 260.
     */
    private void buildPhraseSix() {
        noteSpeed = 215;
        noteNames = new String[]{"cfar", "cfar", "cfar", "cfar", "cfar", "b", "g", "cfar", "cfar", "cfar", "cfar", "cfar", "b", "g", "g", "g", "g", "a", "fLil", "a", "cfar", "b", "a", "b", "g", "cfar", "cfar", "cfar", "cfar", "cfar", "b", "g", "g", "g", "g", "a", "fLil", "a", "cfar", "b", "a", "b", "g", "cfar", "cfar", "cfar", "cfar", "b", "g", "g", "g", "g", "a", "fLil", "a", "cfar", "b", "b", "g", "e", "d", "g", "e", "fLil", "fLil", "e", "fLil", "fLil", "b", "g", "a", "a", "b", "g", "a", "a", "dfar", "cfar", "b", "a", "g", "g", "g"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 72) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 7 || i == 25 || i == 43 || i == 65 || i == 68) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            } else if (i == 61) {
                notes.get(i).setPosition(notes.get(i).position - 260);
            }

        }

    }

    /**
     * Builds the seventh phrase at speed 220, with extra gaps of 100, 200 or 280.
     */
    private void buildPhraseSeven() {
        noteSpeed = 220;
        noteNames = new String[]{"a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "a", "b", "a", "g", "d", "e", "g", "e", "g", "dfar", "b", "g", "a", "b", "a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "a", "b", "a", "g", "d", "e", "g", "e", "g", "dfar", "b", "g", "a", "b", "b", "b", "a", "b", "a", "g", "g", "g", "e", "g", "e", "g", "a", "b", "a", "g", "a", "a", "g", "b", "a", "a", "g", "a", "b", "a", "g", "a", "g", "e", "e", "e", "d", "g", "b", "b", "b", "a", "a", "g", "g", "g", "e", "g", "e", "g", "a", "b", "a", "g", "a", "a", "g", "b", "a", "a", "g", "a", "b", "a", "g", "a", "g", "e", "e", "e", "d", "g", "a", "g", "b", "a", "a", "g", "e"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 19 || i == 26 || i == 30 || i == 40 || i == 42 || i == 49 || i == 52 || i == 59) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 9 || i == 78 || i == 89 || i == 112 || i == 123) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            } else if (i == 33 || i == 66 || i == 100 || i == 134) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }

        }
    }

    private void buildPhraseEight() {

        // In fast mode noteSpeed is kept as already set, so 210 applies only outside fast mode.
        if (!fastMode) {
            noteSpeed = 210;
        }
        noteNames = new String[]{"g", "e", "g", "e", "d", "e", "f", "d", "e", "c", "g", "e", "g", "e", "d", "e", "f", "d", "c"};

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                // Slots come from randomSlotOffset instead of slotOffset, while the spacing still
                // follows the 100-per-note rule.
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Index 10 starts the repeat of the opening names, and the 280 gap splits the two
            // halves.
            if (i == 10) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }

        }
    }

    /**
     * Builds the ninth phrase at speed 245, the highest any builder sets. Index 5 alone gets 200.
     */
    private void buildPhraseNine() {
        noteSpeed = 245;
        noteNames = new String[]{"a", "gLil", "a", "b", "a", "a", "cLilfar", "efar", "efar", "dfar", "dfar", "dfar", "cLilfar", "dfar", "efar", "dfar", "e", "b", "dfar", "dfar", "cLilfar", "cLilfar", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "gLil", "e", "cLil", "a", "gLil", "fLil", "e", "b", "e", "a", "gLil", "a", "b", "a", "a", "cLilfar", "efar", "efar", "dfar", "dfar", "dfar", "cLilfar", "dfar", "efar", "dfar", "e", "b", "dfar", "dfar", "cLilfar", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "gLil", "e", "cLil", "a", "gLil", "fLil", "e", "b", "e"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 7 || i == 11 || i == 16 || i == 22 || i == 45 || i == 51 || i == 56 || i == 87) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 5) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    private void buildPhraseTen(boolean randomSlots) {
        // As in buildPhraseEight, 195 applies only outside fast mode; otherwise the earlier speed
        // stays.
        if (!fastMode) {
            noteSpeed = 195;
        }
        noteNames = new String[]{"c", "c", "c", "g", "f", "e", "e", "e", "d", "c", "c", "c", "g", "f", "e", "e", "e", "c"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (randomSlots) {
                if (i == 0) {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            } else {
                if (i == 0) {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }
            // Index 8 gets just 10 extra, a slight nudge rather than a full gap. These are
            // separate checks, but no index matches both.
            if (i == 8) {
                notes.get(i).setPosition(notes.get(i).position - 10);
            }
            if (i == 17) {
                // The final note gets 200 extra, so it arrives well after the rest.
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }
}
