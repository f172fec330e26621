package app.game;

import app.framework.Sound;
import app.framework.Sprite;
import app.framework.Texture;

/**
 * Global holder for textures, sprites and sounds. No field has an initializer, so each stays null
 * until assigned. Readers such as MainMenuScreen use the fields directly, so assignment must
 * happen before any draw or play.
 */
public class Assets {
	public static Texture assetA, assetB, assetC, assetD, assetE, assetF;
	public static Sprite assetG, assetH, assetI, assetJ, assetK, assetL, assetM, assetN, assetO, assetP, assetQ, assetR, assetS, assetT, assetU, assetV, assetW, assetX, assetY, assetZ;
	public static Sprite icona, iconb, iconc, icond, icone, iconf, icong,  iconh, icon_i, iconj, iconk, iconl, iconm, iconn, icono, iconp, iconq, iconr, icons, icont, iconu, iconv;
	/**
	 * These four are Textures, unlike the Sprite icons declared above.
	 */
	public static Texture iconw, iconx, icony, iconz;
	public static Sprite assetA0, assetB0, assetC0, assetD0, assetE0, assetF0, assetG0, assetH0, assetI0, assetJ0, assetK0, assetL0, assetM0, assetN0, assetO0, assetP0, assetQ0, assetR0, assetS0, assetT0, assetU0, assetV0, assetW0, assetX0, assetY0, assetZ0;
	public static Sprite icona0, iconb0, iconc0, icond0, icone0, iconf0, icong0,  iconh0, icon_i0, iconj0, iconk0, iconl0, iconm0, iconn0, icono0, iconp0, iconq0, iconr0, icons0, icont0, iconu0, iconv0, iconw0, iconx0, icony0, iconz0;
	public static Sprite assetA1, assetB1, assetC1, assetD1, assetE1, assetF1, assetG1, assetH1, assetI1, assetJ1, assetK1, assetL1, assetM1, assetN1, assetO1, assetP1, assetQ1, assetR1, assetS1, assetT1, assetU1, assetV1, assetW1, assetX1, assetY1, assetZ1;
	public static Sprite icona1, iconb1, iconc1, icond1, icone1, iconf1, icong1,  iconh1, icon_i1, iconj1, iconk1, iconl1, iconm1, iconn1, icono1, iconp1, iconq1, iconr1, icons1, icont1, iconu1, iconv1, iconw1, iconx1, icony1, iconz1;
	public static Sound assetA2, assetB2, assetC2, assetD2, assetE2, assetF2, assetG2, assetH2, assetI2, assetJ2, assetK2, assetL2, assetM2, assetN2, assetO2, assetP2, assetQ2, assetR2, assetS2, assetT2, assetU2, assetV2, assetW2, assetX2, assetY2, assetZ2;
	/**
	 * Only iconz2 breaks the pattern; it is declared below as a Sound, not a Sprite.
	 */
	public static Sprite icona2, iconb2, iconc2, icond2, icone2, iconf2, icong2,  iconh2, icon_i2, iconj2, iconk2, iconl2, iconm2, iconn2, icono2, iconp2, iconq2, iconr2, icons2, icont2, iconu2, iconv2, iconw2, iconx2, icony2;
	public static Sound iconz2;
	public static Sound assetA3, assetB3, assetC3, assetD3, assetE3, assetF3, assetG3, assetH3, assetI3, assetJ3, assetK3, assetL3, assetM3, assetN3, assetO3, assetP3, assetQ3, assetR3, assetS3, assetT3, assetU3, assetV3, assetW3, assetX3, assetY3, assetZ3;
	public static Sound icona3, iconb3, iconc3, icond3, icone3, iconf3, icong3,  iconh3, icon_i3, iconj3, iconk3, iconl3, iconm3, iconn3, icono3, iconp3, iconq3, iconr3, icons3, icont3, iconu3, iconv3, iconw3, iconx3, icony3, iconz3;
	public static Sprite stopBeat, beatAnim1, beatAnim2, beatLoader, trackLoader, loadRecs, pauseFreestyle, disc;
	public static Sprite lilDisc, numberOne, numberTwo, numberThree, playGame, pause, oneHand, manyMisses;
	public static Sprite star, blueGradient, loveBig, grandStaff1, grandStaff2, twinkleTimeSignature, padlock, trebleClefFingering;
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
	public static Sprite mexicanHatDance2, stackJump, leftShadow, leftShadowHit, middleShadow, middleShadowHit, rightShadow, rightShadowHit;
	public static Sprite roundBg, freestyle, magicKey, piano, organ, recorder, delete, scoreBg;
	public static Sprite love, like, happy, sad, restart, songPlay, share, mainMenus;
	public static Sprite bluePanel, blackMenuBg, speedSeeker, perfect, good, miss, leftHand1, rightHand1;
	public static Sprite leftHand2, rightHand2, note, recAnimOne, recAnimTwo, rec, pianoTopPanel, pianoScroller;
	public static Sprite c1Piano, c2Piano, c3Piano, c4Piano, c5Piano, c6Piano, pianoNavigator, currentPiano;
	public static Sprite lilShadow, lilShadowHit;
	public static Sound starSound, ohSound, c4Sound, d4Sound, e4Sound, f4Sound, g4Sound, a4Sound;
	public static Sound b4Sound, c5Sound, d5Sound, e5Sound, c4mSound, d4mSound, f4mSound, g4mSound;
	public static Sound a4mSound, c5mSound, d5mSound, f5Sound, g5Sound, a5Sound, b5Sound, c6Sound;
	public static Sound d6Sound, e6Sound, f5mSound, g5mSound, a5mSound, c6mSound, d6mSound, f6mSound;
	public static Sound g6mSound, a6mSound, d7mSound, f3Sound, g3Sound, a3Sound, b3Sound, c3Sound;
	public static Sound d3Sound, e3Sound, c3mSound, d3mSound, f3mSound, g3mSound, a3mSound, f2Sound;
	public static Sound g2Sound, a2Sound, b2Sound, f2mSound, g2mSound, a2mSound, c1Sound, d1Sound;
	public static Sound e1Sound, f1Sound, g1Sound, a1Sound, b1Sound, c2Sound, d2Sound, e2Sound;
	public static Sound c1mSound, d1mSound, f1mSound, g1mSound, a1mSound, c2mSound, d2mSound, f6Sound;
	public static Sound g6Sound, a6Sound, b6Sound, c7Sound, d7Sound, e7Sound, applause;
	public static Texture furEliseMidi, apologizeMidi, greensleevesMidi, canonInDMidi, silentNightMidi, amazingGraceMidi, merryChristmasMidi, jingleBellsMidi;
	public static Texture happyBirthdayMidi, twinkleMidi;
	public static Sprite resultHidden;
	public static Sprite play;
	public static Sprite progress;
	public static Sprite someMissesImage, fewMissesImage, firstTitleBanner, secondTitleBanner, introSprite, titleFooter, mainFooter, messageImage, messageOverlay;
	public static Sprite noteMarker;
}
