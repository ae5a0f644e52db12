package com.game.s.saisdj.game;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
