package app.game;

import app.framework.BaseScreen;
import java.util.ArrayList;
import java.util.List;

// Builds the note sequences of the song sections and spaces out the notes that follow a pause.
public class GameLevel extends BaseScreen {
    /**
     * Refilled by each load method. noteNames[i] names the sprite at notes.get(i).
     */
    String[] noteNames;
    List<MovingSprite> notes;
    private float noteSpeed;

    private boolean introMode;
    private boolean isActive;
    private boolean fastMode;

    long startTime;

    private boolean firstSectionPlaying;
    private boolean secondSectionPlaying;
    private boolean thirdSectionPlaying;
    private boolean fourthSectionPlaying;
    private boolean fifthSectionPlaying;
    private boolean sixthSectionPlaying;
    private boolean seventhSectionPlaying;
    private boolean eighthSectionPlaying;
    private boolean twelfthSectionPlaying;
    private boolean ninthSectionPlaying;
    private boolean tenthSectionPlaying;
    private boolean eleventhSectionPlaying;

    private int barHeight;

    private boolean ended;

    private void loadFirstSection(){
        noteSpeed = 190;
        // The melody is written twice in a row, 25 names each, so 0 to 24 is the first pass and 25
        // to 49 the second. The index checks below count on this layout and must be updated if
        // names are added or removed.
        noteNames = new String[]{"c", "c", "d", "c", "f", "e", "c", "c", "d", "c", "g", "f",
                "c", "c", "c", "a", "f", "e", "d", "aLil", "aLil", "a", "f", "g","f",

                "c", "c", "d", "c", "f", "e", "c", "c", "d", "c", "g", "f",
                "c", "c", "c", "a", "f", "e", "d", "aLil", "aLil", "a", "f", "g","f"};
        // A new list replaces the old one, so loading a section drops the previous section's
        // notes. notes stays index-aligned with noteNames.
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                // The first note anchors the section at 0. Every later note sits lower, and the
                // gap grows with the index.
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                // Each note after the first starts 100 below the note before it, read after that
                // note's own shift, so the gaps add up in index order. The list must be filled
                // strictly in index order for get(i - 1) to work.
                notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
            }
            // Any name containing "Lil", including the "Lilfar" ones, gets a sprite that does not
            // bounce. All other sprites keep their default.
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 6 || i == 12 || i == 19
                    || i == 31 || i == 37 || i == 44) {
                // The next note is placed 100 below this note's position, so this extra 100 also
                // pushes every later note of the section back. Example: notes 0 to 5 sit at 0 to
                // -500, note 6 moves from -600 to -700, and note 7 lands at -800, leaving a double
                // gap.
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 24 || i == 75) {
                // Longer pause before the melody starts its second pass. The 100 shifts at 6, 12
                // and 19 are already applied, so note 24 moves from -2700 to -2880 and note 25
                // starts at -2980.
                notes.get(i).setPosition(notes.get(i).position - 180);
            }

        }
    }

    private void loadSecondSection(){
        noteSpeed = 200;
        noteNames = new String[]{"dLil", "fLil", "f","fLil", "aLil", "b", "aLil", "gLil", "fLil", "f", "dLil", "f", "gLil",
                "cLil", "gLil", "fLil", "f", "fLil", "fLil", "f", "fLil", "aLil", "b", "aLil", "gLil", "fLil", "f",
                "dLil", "f", "gLil", "cLil", "gLil", "fLil", "f", "dLil", "dLil",
                "f", "fLil", "b", "dLil", "f", "fLil", "f", "cLil", "dLil", "f", "dLil",
                "fLil", "dLil", "dLil", "f", "fLil", "b", "dLil", "f", "fLil", "f", "dLil",
                "fLil", "dLil", "f", "dLil", "f", "fLil", "f", "fLil", "aLil", "b", "aLil", "gLil", "fLil", "f", "dLil",
                "f", "gLil", "cLil", "gLil", "fLil", "f", "fLil", "fLil","f", "fLil", "aLil", "b", "aLil", "gLil", "fLil",
                "f", "dLil","f", "gLil", "cLil", "gLil", "fLil", "f", "dLil"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 9 || i == 18 || i == 26 || i == 35
                    || i == 57 || i == 63 || i == 80 || i == 88 || i == 93) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 53) {
                // The one 200 pause in this section, a 300 gap before note 53.
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    private void loadThirdSection(boolean reverse){
        // In fast mode the speed already in place is kept. Only the normal mode resets it for this
        // section.
        if(!fastMode) {
            noteSpeed = 215;
        }
        // None of these names contains "Lil", so no sprite here has bouncing switched off.
        noteNames = new String[]{"c","d","e","c", "c", "d", "e", "c", "e", "f", "g", "e", "f", "g",
                "g", "f", "e", "c" , "g", "f", "e", "c", "c", "g", "c", "c", "g", "c"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // With reverse set, each note's first argument comes from randomSlotOffset instead of
            // slotOffset. The spacing is the same either way.
            if(reverse) {
                if (i == 0) {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }else{
                if (i == 0) {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }
            if (i == 4 || i == 8 || i == 11|| i == 18
                    || i == 18|| i == 18|| i == 22|| i == 25) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 14) {
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
        }
    }

    private void loadFourthSection(){
        noteSpeed = 195;
        noteNames = new String[]{"d","a","d","e","fLil","g","fLil","e","a","b","cLil","d","e","fLil","g","fLil",
                "e","d","d","a","d","e","fLil","g","fLil","e","a","b","cLil","d","e","fLil","g","fLil",
                "e","d","cLil","fLil","a","cLilfar","cLilfar",
                "cLil","fLil","a","cLilfar","b","cLil","fLil","a","cLilfar",
                "cLilfar","a","a","fLil","a","fLil","g",
                "d","d"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            // Extra 100 gives a 200 gap. Consecutive indices such as 11 and 12, or 19 and 20, each
            // widen their own gap.
            if (i == 6||i == 11|| i == 12|| i == 16
                    || i == 19|| i == 20|| i == 25|| i == 31|| i == 34|| i == 58 ) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            // Each index appears in only one of the three shift lists, so each note is shifted
            // once. Notes 1 to 3 each get 200 extra, which spaces the opening notes 300 apart: 0,
            // -300, -600, -900.
            if (i == 1||i == 2|| i == 3|| i == 7
                    || i == 10|| i == 17|| i == 21|| i == 24|| i == 28|| i == 35|| i == 41|| i == 46 ) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }

            // The widest pause in this section, 280 on top of the usual 100, so these notes sit
            // 380 below the note before them.
            if(i == 8||i == 18|| i == 26|| i == 36|| i == 57) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    private void loadFifthSection(){
        noteSpeed = 215;
        noteNames = new String[]{"e","d","a","f","e","d","a","f","c","aLil","f","d","c","aLil","f","d","aLil","a","f","d","aLil","a","a","a",
                "c","d","e","f","g","a",
                "e","d","a","f","e","d","a","f","c","aLil","f","d","c","aLil","f","d","aLil","a","f","d","aLil","a","a","aLil",
                "c","d","e","f","g","a",
                "a","a","g","f","d",
                "d","a","aLil","a", "a","d","f","d","a","g","f","e","d",
                "e","f","g","a","d","e","f","d","c","aLil","a","aLil","a","aLil","a","aLil","a","a","a","g","f","e","d","e","d","f","f","e","e","e","e","d","d",
                "f","d","f","d","g","f","e","d","f","f","f","e","e","e","e","d","d","d","e","e","e","d","c","c",
                "d","c","f","f","f","f","e","e","e","e","d","d","f","d","f","d","g","f","e","d","f","f","f","e","e","e","e","d","d","d","e","e","d","e","f","e","d"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            // This section always takes its first argument from randomSlotOffset, whatever the
            // mode.
            if (i == 24||i == 164){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 65||i == 82||i == 137){
                notes.get(i).setPosition(notes.get(i).position - 180);
            }
        }

    }

    private void loadSixthSection(){
        noteSpeed = 195;
        noteNames = new String[]{"a","cLilfar","dfar","cLilfar","b","a","e","cLilfar","dfar","cLilfar","b","a","a","a","cLilfar","dfar","a","a","a",
                "dfar","cLilfar","b","b",
                "a","cLilfar","a","a",
                "cLilfar","dfar","cLilfar","b",
                "a","cLilfar","e","cLilfar","dfar","cLilfar","b","a","a",
                "a","cLilfar","dfar","a","a","a","dfar","cLilfar","b","b","a",
                "cLilfar","a","a","a","cLilfar","efar","dfar",
                "fLil","fLil","fLil","dLilfar","a",
                "cLilfar","a","fLil","a","a","fLil","a","fLil","b","b","b","gLil","fLil","e","e","e",
                "cLilfar","dfar","cLilfar","b","a","a","e","cLilfar","dfar","cLilfar","b","a","a","a",
                "a","cLilfar","dfar","a","a","a","dfar","cLilfar","b","b","a","cLilfar","a","a","fLil"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            // This section uses 190 and 290 extra instead of the round steps used elsewhere,
            // giving gaps of 290 and 390.
            if ( i == 6||i == 12||i == 33||i == 39||i == 59||i == 71||i == 85||i == 92||i == 107){
                notes.get(i).setPosition(notes.get(i).position - 190);
            }
            if ( i == 27||i == 54||i == 64||i == 78){
                notes.get(i).setPosition(notes.get(i).position - 290);
            }
        }
    }

    private void loadSeventhSection(){
        noteSpeed = 200;
        noteNames = new String[]{"fLil","fLil","fLil","aLil","dLilfar","dLilfar","dLilfar","cLilfar","aLil","aLil","aLil","aLil","f","f","f","dLil","fLil","fLil","dLil",
                "fLil","dLil","fLil",
                "gLil","aLil","fLil","fLil","cLil","aLil","fLil",
                "fLil","f","f","f",
                "f","dLil","fLil","fLil","fLil","dLil","fLil","dLil",
                "fLil","gLil","aLil","fLil","fLil","cLilfar","aLil","fLil",
                "fLil","gLil","aLil","aLil","aLil",
                "fLil","fLil","fLil","aLil","dLilfar","dLilfar","dLilfar","cLilfar","aLil","aLil","aLil","aLil","f","f","f","dLil",
                "fLil","fLil","fLil","aLil","dLilfar","dLilfar","dLilfar","cLilfar","aLil","aLil","aLil","aLil","f","f","f","dLil"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if ( i == 12||i == 16||i == 32||i == 36){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if ( i == 51){
                // Gap of 300 before note 51. The 280 shifts at 28 and 48 give 380 gaps.
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            if (i == 28||i == 48){
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    private void loadEighthSection(){
        noteSpeed = 230;
        noteNames = new String[]{"e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","gLil","b","c",
                "e","e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","c","b","a",
                "e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","gLil","b", "c",
                "c","e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","c","b","a",
                "b", "c", "d","e", "g", "f", "e", "d", "f", "e", "d", "c", "e", "d", "c", "b", "e","e","e","e",
                "e",
                "dLil","e","dLil","e","dLil","e","dLil","e","dLil","e","dLil","e","b","d","c","a","c","e","a","b","e","gLil","b","c",
                "e","e",
                "dLil","e","dLil","e",
                "b","d","c","a","c","e","a",
                "b","e","c","b","a"

        };

        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            // Each listed note gets a 200 gap. Most of them mark the end of a phrase.
            if (i == 9||i == 13||i == 17||i == 27||i == 31||i == 35||i == 44||i == 48||i == 52||i == 62||i == 66||i == 74||i == 78||i == 82
                    ||i == 86||i == 107||i == 111||i == 115||i == 125||i == 129){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 70){
                // Note 70 gets a 300 gap, the longest in this section.
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    /**
     * Same layout as the third section: the speed is kept in fast mode and reverse switches to
     * randomSlotOffset.
     */
    private void loadNinthSection(boolean reverse){
        if(!fastMode) {
            noteSpeed = 200;
        }
        noteNames = new String[]{"f","f","f","g","f","f","c", "d", "c","d", "e","f","f","f","f","f","g","f","f",
        "c","d","c","d","e","f","f"};

        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if(reverse) {
                if (i == 0) {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }else{
                if (i == 0) {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }

            if (i == 24||i == 164){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            // Note 13 is followed by the repeat of the opening phrase, so it gets a 380 gap.
            if (i == 13||i == 65||i == 82||i == 137){
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    private void loadTenthSection(){
        noteSpeed = 215;
        noteNames = new String[]{"c","c","dLil","f","f",
                "f","dLil","f","f",
                "f","f","dLil","f","dLil","f",
                "f","f","f","dLil","f","c","c","dLil","f",
                "f","f","dLil","f","dLil","g","dLil",
                "dLil","c","c","f","dLil","f",
                "f","dLil","f","c","c","dLil","f",
                "cfar","aLil","aLil",
                "gLil","f","gLil","f","f",
                "dLil","c","f","f","f","dLil","f","c","c","dLil","f",
                "f","f","dLil","f",  "g","dLil","dLil","c",
                "c","f","f","dLil","f","dLil","f"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if(i == 20||i == 44){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 59){
                // Note 59 gets a 300 gap. Notes 20 and 44 get 200 gaps.
                notes.get(i).setPosition(notes.get(i).position - 200);
            }

        }
    }

    private void loadEleventhSection(){
        noteSpeed = 195;
        noteNames = new String[]{"b","e","g","fLil","e",
                "b","a","fLil",
                "e","g","fLil",
                "dLil","f","b","g","b","b","efar","g","fLil","e","b",
                "dfar","cLilfar","cfar","gLil","cfar",
                "b","aLil","aLil","g",
                "e","g",
                "b","g","b","g","b","g","cfar",
                "b","aLil",
                "fLil","g","b","aLil","aLil","b","b","b","a",
                "b","g","b","g","b","g",
                "dfar","cLilfar","cfar","gLil","cfar",
                "b","aLil","aLil","g","e"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if(i == 7||i ==8||i ==12||i ==21||i ==42||i ==50){
                // Here every pause is 120 extra, a 220 gap from the previous note.
                notes.get(i).setPosition(notes.get(i).position - 120);
            }
        }

    }

    private void loadTwelfthSection(){
        noteSpeed = 190;
        noteNames = new String[]{"a","aLil","cfar","aLil","a",
                "g","a",
                "c","c","a","a",

                "cfar","aLil","g","a",
                "c","c","a","a",

                "a","cfar","cfar",
                "aLil","aLil","dfar","cfar","dfar","cfar","aLil","a","g","f",
                "a","aLil","cfar","aLil","a",
                "g","a","c",
                "c","a","a",
                "cfar","aLil","g","a",
                 "c","c",
                "a","a",
                "a","cfar","cfar",
                "aLil","aLil","dfar","cfar","dfar","cfar",
                "aLil","a","g","f"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if( i == 7 || i == 49){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 32){
                // Note 32 starts the repeat of the opening phrase after a 300 gap.
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }

    }
}
