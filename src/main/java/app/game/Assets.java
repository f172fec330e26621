/*
 * Holds shared game assets as public static fields that screens read directly. For example,
 * MainMenuScreen draws Assets.learn, Assets.songs, Assets.progress, Assets.stackJump,
 * Assets.scoreBg and Assets.perfect. The class has no methods or initializers, so every field
 * starts as null until other code assigns a Texture, Sprite or Sound to it, and any read before
 * that gets null. Fields with similar names do not always share a type, so check the declaration
 * before assigning.
 */
package app.game;

import app.framework.Sound;
import app.framework.Sprite;
import app.framework.Texture;

public class Assets {
	/**
	 * Six Texture fields. The lettered series below reuse these letters with numeric suffixes but
	 * are declared with other types.
	 */
	public static Texture assetA, assetB, assetC, assetD, assetE, assetF;
	public static Sprite assetG, assetH, assetI, assetJ, assetK, assetL, assetM, assetN, assetO, assetP, assetQ, assetR, assetS, assetT, assetU, assetV, assetW, assetX, assetY, assetZ;
	/**
	 * icona to iconv are Sprite fields, while the unsuffixed iconw to iconz on the next line are
	 * Texture fields. Every icon series spells the ninth letter as icon_i, with an underscore.
	 */
	public static Sprite icona, iconb, iconc, icond, icone, iconf, icong,  iconh, icon_i, iconj, iconk, iconl, iconm, iconn, icono, iconp, iconq, iconr, icons, icont, iconu, iconv;
	public static Texture iconw, iconx, icony, iconz;
	/**
	 * Both suffix 0 series, asset and icon, hold Sprites for all 26 letters. The suffix 1 series
	 * two lines down follow the same pattern.
	 */
	public static Sprite assetA0, assetB0, assetC0, assetD0, assetE0, assetF0, assetG0, assetH0, assetI0, assetJ0, assetK0, assetL0, assetM0, assetN0, assetO0, assetP0, assetQ0, assetR0, assetS0, assetT0, assetU0, assetV0, assetW0, assetX0, assetY0, assetZ0;
	public static Sprite icona0, iconb0, iconc0, icond0, icone0, iconf0, icong0,  iconh0, icon_i0, iconj0, iconk0, iconl0, iconm0, iconn0, icono0, iconp0, iconq0, iconr0, icons0, icont0, iconu0, iconv0, iconw0, iconx0, icony0, iconz0;
	public static Sprite assetA1, assetB1, assetC1, assetD1, assetE1, assetF1, assetG1, assetH1, assetI1, assetJ1, assetK1, assetL1, assetM1, assetN1, assetO1, assetP1, assetQ1, assetR1, assetS1, assetT1, assetU1, assetV1, assetW1, assetX1, assetY1, assetZ1;
	public static Sprite icona1, iconb1, iconc1, icond1, icone1, iconf1, icong1,  iconh1, icon_i1, iconj1, iconk1, iconl1, iconm1, iconn1, icono1, iconp1, iconq1, iconr1, icons1, icont1, iconu1, iconv1, iconw1, iconx1, icony1, iconz1;
	/**
	 * From suffix 2 on, the asset series holds Sound. The icon series with suffix 2 stays Sprite
	 * from icona2 to icony2, and only iconz2 is a Sound.
	 */
	public static Sound assetA2, assetB2, assetC2, assetD2, assetE2, assetF2, assetG2, assetH2, assetI2, assetJ2, assetK2, assetL2, assetM2, assetN2, assetO2, assetP2, assetQ2, assetR2, assetS2, assetT2, assetU2, assetV2, assetW2, assetX2, assetY2, assetZ2;
	public static Sprite icona2, iconb2, iconc2, icond2, icone2, iconf2, icong2,  iconh2, icon_i2, iconj2, iconk2, iconl2, iconm2, iconn2, icono2, iconp2, iconq2, iconr2, icons2, icont2, iconu2, iconv2, iconw2, iconx2, icony2;
	public static Sound iconz2;
	/**
	 * Both suffix 3 series, asset and icon, are Sound fields. This block is the only place where
	 * every member of an icon series is a Sound.
	 */
	public static Sound assetA3, assetB3, assetC3, assetD3, assetE3, assetF3, assetG3, assetH3, assetI3, assetJ3, assetK3, assetL3, assetM3, assetN3, assetO3, assetP3, assetQ3, assetR3, assetS3, assetT3, assetU3, assetV3, assetW3, assetX3, assetY3, assetZ3;
	public static Sound icona3, iconb3, iconc3, icond3, icone3, iconf3, icong3,  iconh3, icon_i3, iconj3, iconk3, iconl3, iconm3, iconn3, icono3, iconp3, iconq3, iconr3, icons3, icont3, iconu3, iconv3, iconw3, iconx3, icony3, iconz3;
	/**
	 * From here to lilShadowHit are named Sprite fields for buttons, screens, piano keys and
	 * lesson pages. Among them, MainMenuScreen draws back, learn, songs, stackJump, scoreBg and
	 * perfect.
	 */
	public static Sprite stopBeat, beatAnim1, beatAnim2, songButton, trackLoader, loadRecs, pauseFreestyle, disc;
	public static Sprite lilDisc, numberOne, numberTwo, numberThree, playGame, pause, oneHand, failResult;
	public static Sprite star, blueGradient, loveBig, grandStaff1, grandStaff2, twinkleTimeSignature, lockIcon, trebleClefFingering;
	public static Sprite bassClefFingering, toc, book1, book2, book3, book4, book5, book6;
	public static Sprite lilBook, prev, next, oneHandInverted, notesCount, assigningCounts, oneTwoThree, trebleClefOptions;
	public static Sprite bassClefOptions, addOneG, addOneC, addOneF, nameNoteOne, nameNoteTwo, cdefg, oneToFive;
	public static Sprite nameNoteThree, melodicIntervals, auClaire, tisket1, tisket2, melodic1, melodic2, melodic3;
	public static Sprite melodic4, melodic5, melodic6, melodic7, harmonicIntervals1, harmonicRockinIntervals1, harmonicRockinIntervals2, harmonicIntervals2;
	public static Sprite harmonicIntervals3, melodic4th5th, goodKing1, goodKing2, myFifth1, myFifth2, melodic4th5th2, melodic4th5th3;
	public static Sprite melodic4th5th4, melodic4th5th5, melodic4th5th6, melodic4th5th7, harmonic4th5ths, harmonic4th5ths2, jingleBells1, jingleBells2;
	public static Sprite jingleBells4, cMajorChord, cMajor2, cMajorChordsLH, cMajorChordsRH, cMajorChordsBH, brotherJohn1, brotherJohn2;
	public static Sprite back, learn, songs, fingersNumber, twoThreePointer, lowHighSounds, twoHands, threeHands;
	public static Sprite rightHandCPosition, leftHandCPosition, trebleClefSign, bassClefSign, rightHandWarmUp, leftHandWarmUp, leftHandWarmUp2, leftHandWarmUp3;
	public static Sprite rightHandWarmUp2, rightHandWarmUp3, odeToJoy1, odeToJoy2, aboutQuarterNote, aboutHalfNote, aboutWholeNote, auraLee1;
	public static Sprite auraLee2, rightLeftHandPosition, grandStaff, timeSignature, timeSignature2, timeSignature4Beats, quarterNoteOneBeat, mexicanHatDance1;
	public static Sprite mexicanHatDance2, stackJump, whiteKeyPressedLeft, leftShadowHit, whiteKeyPressedMiddle, pressedKeyMiddleActive, whiteKeyPressedRight, rightShadowHit;
	public static Sprite roundBg, freestyle, highlightMarker, piano, organ, recorder, delete, scoreBg;
	public static Sprite particleA, celebrationSpriteAlt, correctIcon, wrongIcon, restart, songPlay, share, mainMenus, menuButton;
	public static Sprite bluePanel, blackMenuBg, speedSeeker, perfect, good, miss, leftHand1, rightHand1;
	public static Sprite leftHand2, rightHand2, note, recAnimOne, recAnimTwo, rec, pianoTopPanel, pianoScroller;
	public static Sprite firstOctaveView, secondOctaveView, thirdOctaveView, fourthOctaveView, fifthOctaveView, sixthOctaveView, pianoNavigator, octaveMarker;
	public static Sprite lilShadow, lilShadowHit;
	/**
	 * These are Sound fields: two feedback sounds, single notes named by pitch and octave from 1
	 * to 7, and applause. The notes are not declared in pitch order, so search for a note by its
	 * name rather than by its place in the list.
	 */
	public static Sound correctSound, ohSound, noteC4, noteD4, noteE4, noteF4, noteG4, noteA4;
	public static Sound noteB4, noteC5, noteD5, noteE5, noteCSharp4, noteDSharp4, noteFSharp4, noteGSharp4;
	public static Sound noteASharp4, noteCSharp5, noteDSharp5, noteF5, noteG5, noteA5, noteB5, noteC6;
	public static Sound noteD6, noteE6, noteFSharp5, noteGSharp5, noteASharp5, noteCSharp6, noteDSharp6, noteFSharp6;
	public static Sound noteGSharp6, noteASharp6, noteDSharp7, noteF3, noteG3, noteA3, noteB3, noteC3;
	public static Sound noteD3, noteE3, noteCSharp3, noteDSharp3, noteFSharp3, noteGSharp3, noteASharp3, noteF2;
	public static Sound noteG2, noteA2, noteB2, noteFSharp2, noteGSharp2, noteASharp2, noteC1, noteD1;
	public static Sound noteE1, noteF1, noteG1, noteA1, noteB1, noteC2, noteD2, noteE2;
	public static Sound noteCSharp1, noteDSharp1, noteFSharp1, noteGSharp1, noteASharp1, noteCSharp2, noteDSharp2, noteF6;
	public static Sound noteG6, noteA6, noteB6, noteC7, noteD7, noteE7, applause;
	/**
	 * Ten Texture fields named after songs, declared separately from the note Sounds above.
	 */
	public static Texture furEliseMidi, apologize, greensleeves, canonInD, silentNight, amazingGrace, merryChristmas, jingleBells;
	public static Texture happyBirthday, twinkleStar;
	/**
	 * resultHidden, play and progress are single Sprite fields. MainMenuScreen draws progress
	 * beside its percent label.
	 */
	public static Sprite resultHidden;
	public static Sprite play;
	public static Sprite progress;
	/**
	 * These are Sprite fields for result images, title banners, footers and message overlays.
	 */
	public static Sprite someMissesImage, fewMissesImage, firstTitleBanner, secondTitleBanner, introSprite, titleFooter, mainFooter, messageImage, messageOverlay;
	public static Sprite noteMarker;
}
