/*
 * Byte codes for the top-level game screens, which the canvas's draw loop, its logic loop and the
 * Back key handler switch on.
 */
package com.game.s.saisdj.game;

public class GameState {
    static final byte GS_INIT = 1;
    static final byte GS_LOGO = 2;
    public static final byte GS_MAIN = 3;
    public static final byte GS_PLAY = 4;
    public static final byte GS_EXITGAME = 7;
    static final byte GS_PAUSE = 9;
    static final byte GS_GAMEOVER = 16;
    static final byte GS_FALSH = 18;
}
